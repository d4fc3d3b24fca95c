/*
 * Binds a list of flight records to RecyclerView rows, placing banner-ad rows among them when the
 * user has not purchased. getItemViewType picks the row kind from the position and the purchase
 * check. onCreateViewHolder inflates the matching binding, and onBindViewHolder either fills a
 * flight row from flights or asks FlightNumberActivity for a banner. The context and flights
 * properties are lateinit, so both must be assigned before the adapter is attached, or the first
 * count, type or bind call throws.
 */
package com.galrifen.aviationstack.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galrifen.aviationstack.databinding.AdapterFlightNumberBinding
import com.galrifen.aviationstack.databinding.AdsLayoutBinding
import com.galrifen.aviationstack.ui.activities.FlightNumberActivity
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.flighttracker.helper.response.Data
import com.tools.flighttracker.utils.Utils
import engine.app.server.v2.Slave

class FlightNumberPreviousAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type for ad rows; flight rows use the literal 1, which getItemViewType and
     * onCreateViewHolder both rely on.
     */
    private val defaultType = 0
    lateinit var context: Context
    lateinit var flights: ArrayList<Data>
    /**
     * Spacing of ad rows, read only by getItemViewType.
     */
    private val adBeforeEvery = 6
    override fun getItemCount(): Int {
        return flights.size
    }

    /**
     * Without a purchase, positions 6, 12, 18 and so on are ad rows: 6 through the first branch,
     * and each later multiple of 6 through the second. Position 0, the positions in between, and
     * every position once purchased give a flight row.
     */
    override fun getItemViewType(position: Int): Int {
        return if(position == 6 && !Slave.hasPurchased(context)){
            defaultType
        } else if((position%adBeforeEvery) == 0 && position > 6 && !Slave.hasPurchased(context)){
            defaultType
        } else{
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ContentViewHolder) {
            val data = flights[position]
            val binding = holder.binding
            // Kotlin's String?.plus turns a null IATA code or flight number into the text null
            // rather than throwing.
            binding.tvFlightName.text = data.airline?.iataCode + " " + data.flight?.number

            // A missing departure terminal is shown as NA instead of being left blank.
            var departureTerminal = data.departure?.terminal
            departureTerminal = departureTerminal ?: "NA"

            val departureLocation = data.departure?.iataCode
            binding.tvDepartureCode.text = departureLocation

            // The label is the R.string.terminal text, a space, then the terminal value or NA.
            val departureGate =  context.resources.getString(R.string.terminal) + " " +departureTerminal
            binding.tvDepartureTerminal.text = departureGate

            // time handling (Departure time )
            val dTime = data.departure?.scheduled
            // Time and date are both formatted by Utils from the same scheduled value, which is
            // null when departure or its schedule is missing.
            val depTime = Utils.formatTime(context, dTime)
            binding.tvDepartureTime.text = depTime
            val dDate = Utils.formatDate(dTime)
            binding.tvDepartureDate.text = dDate

            // arrival handling
            val arrivalTerminal = data.arrival?.terminal ?: "NA"
            val arrivalLocation = data.arrival?.iataCode
            binding.tvArrivalCode.text = arrivalLocation

            val arrivalGate =  context.resources.getString(R.string.terminal) + " " +arrivalTerminal
            binding.tvArrivalTerminal.text = arrivalGate

            // Time handling (Arrival time )
            val aTime = data.arrival?.scheduled
            // Arrival fields follow the same pattern as departure, including the NA fallback for
            // the terminal.
            val arrivalTime = Utils.formatTime(context, aTime)
            binding.tvArrivalTime.text = arrivalTime
            val aDate = Utils.formatDate(aTime)
            binding.tvArrivalDate.text = aDate

            binding.cardFlight.setOnClickListener{
            }
        } else if (holder is AdsViewHolder) {
            // A banner is only requested when the adapter's context is FlightNumberActivity;
            // otherwise the ad row stays as inflated.
            if(context is FlightNumberActivity) {
                val binding = holder.binding
                // Clearing first stops a recycled ad holder from ending up with two banners.
                binding.layout.removeAllViews()
                val rowView = ((binding.layout.context) as FlightNumberActivity).loadBannerRectangle("FLIGHT_LIST")
                binding.layout.addView(rowView)
            }
        }
    }

    /**
     * Type 1 and any unknown type inflate a flight row; only defaultType gets the ad layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            1 -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = AdapterFlightNumberBinding.inflate(inflater, parent, false)
                ContentViewHolder(binding)
            }
            defaultType -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = AdsLayoutBinding.inflate(inflater, parent)
                AdsViewHolder(binding)
            }
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = AdapterFlightNumberBinding.inflate(inflater, parent, false)
                ContentViewHolder(binding)
            }
        }
    }

    inner class ContentViewHolder(val binding: AdapterFlightNumberBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class AdsViewHolder(val binding: AdsLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)
}
