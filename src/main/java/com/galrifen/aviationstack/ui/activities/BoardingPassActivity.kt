/*
 * Shows a boarding pass, either decoded from a scanned bar code or restored from a saved history
 * entry. It keeps the airline code, flight number and request-format date that the click, calendar
 * and reward callbacks read or replace. For a scan, onCreate pulls fields from one segment. A
 * background coroutine then loads the airline and airport lists from files if the shared
 * singletons are empty, matches the codes and posts an UpdateUiRunnable to the main thread. For
 * history, stored fields are copied straight into the views, and if neither extra is present only
 * a toast is shown.
 */
package com.galrifen.aviationstack.ui.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.galrifen.aviationstack.databinding.ActivityBoardingPassBinding
import com.galrifen.aviationstack.scanner.model.BarCodeIata
import com.galrifen.aviationstack.scanner.specs.Compartment
import com.galrifen.aviationstack.scanner.specs.Element
import com.galrifen.aviationstack.ui.base.BaseActivity
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.flighttracker.helper.encryption.FlightDataHandler
import com.tools.flighttracker.helper.handler.AirlinesAllData
import com.tools.flighttracker.helper.handler.AirportsAllData
import com.tools.flighttracker.helper.response.AirlineData
import com.tools.flighttracker.helper.response.AirportData
import com.tools.flighttracker.model.BoardingDataModel
import com.tools.flighttracker.utils.DownloadFileFromURL
import com.tools.flighttracker.utils.Prefs
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BoardingPassActivity : BaseActivity() {

    companion object {
        /**
         * Only the segment at this index is read, so any later legs on a multi-leg pass are
         * ignored.
         */
        const val defaultIndex = 0
    }

    /**
     * Null until onCreate inflates the layout, which is why every view access goes through safe
     * calls.
     */
    var binding: ActivityBoardingPassBinding? = null
    var prefs: Prefs? = null
    /**
     * BoardingPassRewardCallback reads these three fields to open flight details. flightDate is
     * held in yyyy-MM-dd form, and BoardingPassCalendarCallback can replace it.
     */
    var airlineCode: String? = null
    var flightNumber: String? = null
    var flightDate: String? = null
    lateinit var boardingData: BoardingDataModel
    var historyData: BoardingDataModel? = null
    var isReady: Boolean = false

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            ActivityBoardingPassBinding.bind(layoutInflater.inflate(R.layout.activity_boarding_pass, null))
        setContentView(binding?.root)
        setSupportActionBar(binding?.toolbar)
        prefs = Prefs(this)

        // Every control gets the same listener class, and the controls are told apart only by the
        // integer passed with it.
        binding?.toolbar?.setNavigationOnClickListener(BoardingPassClickListener(this, 0))
        binding?.btnCheckFlight?.setOnClickListener(BoardingPassClickListener(this, 4))
        binding?.btnShare?.setOnClickListener(BoardingPassClickListener(this, 2))
        binding?.btnFlight?.setOnClickListener(BoardingPassClickListener(this, 3))
        binding?.btnScan?.setOnClickListener(BoardingPassClickListener(this, 1))
        binding?.tvDate?.setOnClickListener(BoardingPassClickListener(this, 5))

        // The scanned pass takes priority, and the history extra is used only when no scan was
        // passed.
        val boardingPass =
            intent.getSerializableExtra("keyBoardingPass") as BarCodeIata?
        historyData =
            intent.getSerializableExtra("keyBoardingPassHistory") as BoardingDataModel?
        if (boardingPass != null) {
            // Group 1 and group 2 of the same pattern give pnrCode and name, and if the full
            // passenger name does not match, both stay null.
            val pnrCodeMatcher = BarCodeIata.NAME_PATTERN.matcher(boardingPass.getPassengerName())
            var pnrCode = if (pnrCodeMatcher.matches()) pnrCodeMatcher.group(1) else null
            pnrCode = pnrCode?.trim()
            val nameMatcher = BarCodeIata.NAME_PATTERN.matcher(boardingPass.getPassengerName())
            var name = if (nameMatcher.matches()) nameMatcher.group(2) else null
            name = name?.trim()
            val bcbpSegment = boardingPass.segments[defaultIndex]
            val compartmentCode = bcbpSegment.getValue(Element.COMPARTMENT_CODE)
            // A code found in no entry's codes falls back to UNKNOWN.
            val compartment = Compartment.values().firstOrNull {
                it.codes.contains(compartmentCode)
            } ?: Compartment.UNKNOWN

            // Characters up to and including space are stripped from both ends. A blank marketing
            // carrier falls back to the operating carrier, so a marketing value of three spaces
            // with an operating value of "BA " yields "BA".
            airlineCode =
                bcbpSegment.getValue(Element.MARKETING_CARRIER_DESIGNATOR)?.trim { it <= ' ' }
                    .takeIf { !it.isNullOrBlank() }
                    ?: bcbpSegment.getValue(Element.OPERATING_CARRIER_DESIGNATOR)?.trim { it <= ' ' }
            airlineCode = airlineCode?.trim()?.uppercase(Locale.US)
            // Leading zeros are dropped, so "012A" becomes "12A".
            var seatNumber =
                bcbpSegment.getValue(Element.SEAT_NUMBER)?.trimStart('0')?.trim()

            // The !! throws if the segment lacks this element. Leading zeros are dropped, so
            // "0007" becomes "7", while a value of all zeros becomes an empty string.
            val sequenceNumber =
                bcbpSegment.getValue(Element.CHECK_IN_SEQUENCE_NUMBER)!!.trim { it <= ' ' }
                    .trimStart('0')
                    .trim()
            flightNumber = bcbpSegment.getValue(Element.FLIGHT_NUMBER)!!.trim { it <= ' ' }
                .trimStart('0')
                .trim()
            // The same decoded date is formatted twice: dd-MM-yyyy for display and yyyy-MM-dd for
            // the flight request. A null date, or a missing airport code below, returns from
            // onCreate, so no lookup starts and the banner ad at the end is not added.
            val flightDate =
                SimpleDateFormat(
                    "dd-MM-yyyy",
                    Locale.US
                ).format(bcbpSegment.getDate()?.time ?: return)
            this.flightDate =
                SimpleDateFormat("yyyy-MM-dd", Locale.US).format(bcbpSegment.getDate()?.time ?: return)
            val departureAirportCode =
                (bcbpSegment.getValue(Element.FROM_CITY_AIRPORT_CODE) ?: return).trim()
                    .uppercase(Locale.US)
            val arrivalAirportCode =
                (bcbpSegment.getValue(Element.TO_CITY_AIRPORT_CODE) ?: return).trim()
                    .uppercase(Locale.US)
            var pnr =
                bcbpSegment.getValue(Element.OPERATING_CARRIER_PNR_CODE)?.trim { it <= ' ' }?.trim()
            pnr = pnr?.uppercase(Locale.US)
            // The lists are loaded here, off the main thread, and results reach the views only
            // through runOnUiThread.
            CoroutineScope(Dispatchers.IO).launch {
                // A list is loaded only while its shared singleton is still empty and a saved file
                // path exists. Read or parse failures are printed and leave the list null.
                if (AirlinesAllData.getInstance().airlines == null) { /*Get airlines data*/
                    if (prefs?.getAirlinePath() != null) {
                        try {
                            val airlineData =
                                DownloadFileFromURL(this@BoardingPassActivity).readFile(
                                    File(
                                        prefs?.getAirlinePath()
                                            .toString()
                                    )
                                )
                            if (airlineData != null) {
                                FlightDataHandler(this@BoardingPassActivity).parseAirlineData(airlineData)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                if (AirportsAllData.getInstance().airports == null) { /*Get airports data*/
                    if (prefs?.getAirportPath() != null) {
                        try {
                            val airportData =
                                DownloadFileFromURL(this@BoardingPassActivity).readFile(
                                    File(
                                        prefs?.getAirportPath()
                                            .toString()
                                    )
                                )
                            if (airportData != null) {
                                FlightDataHandler(this@BoardingPassActivity).parseAirportsData(airportData)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // Without the airline list nothing is shown, and currentAirline may still be null
                // if no entry matches.
                if (AirlinesAllData.getInstance().airlines != null) {
                    // ##################### airline ###################

                    val currentAirline: AirlineData? =
                        AirlinesAllData.getInstance().airlines?.firstOrNull { l ->
                            l.iataCode.equals(
                                airlineCode, ignoreCase = false
                            )
                        }

                    // Both lists must be loaded before the UI update is posted, otherwise the
                    // scanned fields never reach the views.
                    if (AirportsAllData.getInstance().airports != null) {
                        val starting: AirportData? =
                            AirportsAllData.getInstance().airports?.firstOrNull { l ->
                                l.iataCode.equals(
                                    arrivalAirportCode, ignoreCase = false
                                )
                            }
                        val ending: AirportData? =
                            AirportsAllData.getInstance().airports?.firstOrNull { l ->
                                l.iataCode.equals(
                                    departureAirportCode, ignoreCase = false
                                )
                            }

                        this@BoardingPassActivity.runOnUiThread(
                            UpdateUiRunnable(
                                this@BoardingPassActivity,
                                ending,
                                starting,
                                name,
                                pnrCode,
                                pnr,
                                flightDate,
                                currentAirline,
                                departureAirportCode,
                                arrivalAirportCode,
                                sequenceNumber,
                                seatNumber,
                                compartment
                            )
                        )
                    }
                }
            }
        } else if (historyData != null) {
            // Saved fields are copied into the views as stored, with no airline or airport lookup.
            binding?.arrivalCity?.text = historyData!!.gate
            binding?.departureCity?.text = historyData!!.destination
            binding?.tvArrivalAirport?.text = historyData!!.arrivalTime
            binding?.tvDepartureAirport?.text = historyData!!.origin
            binding?.tvPassenger?.text = historyData!!.passenger
            binding?.tvPNR?.text = historyData!!.pnr
            binding?.tvDate?.text = historyData!!.date
            binding?.tvAirline?.text = historyData!!.airlineName
            binding?.tvFlightNo?.text =
                historyData!!.airlineIata.toString() + " " + historyData!!.flightNumber
            binding?.departureIata?.text = historyData!!.departureTime
            binding?.arrivalIata?.text = historyData!!.terminal
            binding?.tvSequence?.text = historyData!!.sequenceNumber
            binding?.tvSeat?.text = historyData!!.seatNumber
            binding?.tvClass?.text = historyData!!.compartmentCode.toString()
            airlineCode = historyData!!.airlineIata
            flightNumber = historyData!!.flightNumber
            // Starts empty, so a saved date that fails to parse leaves flightDate as an empty
            // string.
            flightDate = ""
            try {
                // Reorders the saved dd-MM-yyyy text into the yyyy-MM-dd form that the scan branch
                // stores. The pattern-only constructors use the default locale.
                flightDate = SimpleDateFormat("yyyy-MM-dd").format(
                    SimpleDateFormat("dd-MM-yyyy").parse(
                        historyData!!.date.toString()
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // A history entry is shown with the selected favourite icon.
            binding?.btnFlight?.icon =
                ContextCompat.getDrawable(this, R.drawable.ic_blue_fav_selected)
        } else {
            // Neither extra was supplied, so only a toast appears and the views keep their layout
            // defaults.
            Toast.makeText(
                this,
                this.resources.getString(R.string.something_went_wrong),
                Toast.LENGTH_SHORT
            ).show()
        }
        // Reached in the history and toast cases, and in the scan case only when no early return
        // fired.
        binding?.adsBanner?.addView(getBannerAd("BOARDING_PAGE"))
    }


}
