/*
 * Runs on the UI thread once the pass's lookups have finished. It builds one BoardingDataModel
 * from the scanned fields, writes the shown text into the activity's views, then hands the model
 * to the activity and flags it ready. Every looked-up name falls back to its scanned code, so a
 * failed lookup still fills the pass.
 */
package com.galrifen.aviationstack.ui.activities

import com.galrifen.aviationstack.scanner.specs.Compartment
import com.tools.flighttracker.helper.response.AirlineData
import com.tools.flighttracker.helper.response.AirportData
import com.tools.flighttracker.model.BoardingDataModel

/**
 * Fills BoardingPassActivity from a scanned pass and the airline and airports looked up for it,
 * and readies the pass to be saved. The model's place columns hold, as the boarding table names
 * them: origin departure airport, destination departure city, departureTime departure IATA,
 * arrivalTime arrival airport, gate arrival city, terminal arrival IATA.
 */
class UpdateUiRunnable(
    private val activity: BoardingPassActivity,
    private val departure: AirportData?,
    private val arrival: AirportData?,
    private val name: String?,
    private val pnrCode: String?,
    private val pnr: String?,
    private val flightDate: String,
    private val airline: AirlineData?,
    private val departureCode: String,
    private val arrivalCode: String,
    private val sequenceNumber: String,
    private val seatNumber: String?,
    private val compartment: Compartment
) : Runnable {
    override fun run() {
        // pnrCode is the surname of the name item, name the given names.
        val passenger = listOfNotNull(name, pnrCode).filter { it.isNotEmpty() }.joinToString(" ")
        val data = BoardingDataModel()
        data.createdAt = System.currentTimeMillis()
        data.pnr = pnr
        // With name "GIVEN" and pnrCode "SURNAME" the passenger is "GIVEN SURNAME". A null or
        // empty part is dropped, so when both are missing this is an empty string.
        data.passenger = passenger
        data.date = flightDate
        // If the airline lookup returned nothing, the airline code stands in for the name, so e.g.
        // "AB" ends up as both name and IATA.
        data.airlineName = airline?.airlineName ?: activity.airlineCode
        data.airlineIata = activity.airlineCode
        // Each place column takes the looked-up name when the airport was found and the scanned
        // code otherwise. With no departure airport, both origin and destination hold
        // departureCode.
        data.origin = departure?.airportName ?: departureCode
        data.destination = departure?.cityName ?: departureCode
        data.departureTime = departureCode
        data.arrivalTime = arrival?.airportName ?: arrivalCode
        data.gate = arrival?.cityName ?: arrivalCode
        data.terminal = arrivalCode
        data.flightNumber = activity.flightNumber
        data.sequenceNumber = sequenceNumber
        data.seatNumber = seatNumber
        data.compartmentCode = compartment.name
        // With no binding the views are skipped, yet the model below is still stored and flagged
        // ready.
        activity.binding?.let {
            it.departureCity.text = data.destination
            it.arrivalCity.text = data.gate
            it.tvDepartureAirport.text = data.origin
            it.tvArrivalAirport.text = data.arrivalTime
            it.departureIata.text = departureCode
            it.arrivalIata.text = arrivalCode
            it.tvPassenger.text = passenger
            it.tvPNR.text = pnr
            it.tvDate.text = flightDate
            it.tvAirline.text = data.airlineName
            // Joins the airline code and flight number with one space, so "AB" and "123" give "AB
            // 123".
            it.tvFlightNo.text = data.airlineIata + " " + data.flightNumber
            it.tvSequence.text = sequenceNumber
            it.tvSeat.text = seatNumber
            it.tvClass.text = data.compartmentCode
        }
        activity.boardingData = data
        // Set after boardingData, so code on this thread that sees isReady true finds the model
        // already in place.
        activity.isReady = true
    }
}
