/*
 * Shows flight search results as cards with departure and arrival codes, terminals, times and
 * dates, plus one banner slot. Callers must set context before the list is laid out, because it is
 * lateinit. They must also set items before getItemCount runs, because it is dereferenced with !!.
 * getItemViewType makes position 1 the ad slot when Slave.hasPurchased is false, and
 * onCreateViewHolder maps that type 0 to a banner holder and type 1 to a flight card.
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

open class FlightNumberAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    lateinit var context: Context
    var items: ArrayList<Data>? = null
    override fun getItemCount() = items!!.size

    /**
     * No empty entry is inserted here. While the ad is shown, the Data at index 1 gets the banner
     * holder and is not bound as a card, but getItemCount still counts it.
     */
    override fun getItemViewType(position: Int): Int {
        when {
            // Ad slot
            !Slave.hasPurchased(context) && position == 1 -> return defaultViewType
            else -> return 1
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            1 -> {
                val binding = AdapterFlightNumberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ContentViewHolder(binding)
            }
            0 -> {
                val binding = AdsLayoutBinding.inflate(LayoutInflater.from(parent.context), parent)
                return AdsViewHolder(binding)
            }
        }
        val binding = AdapterFlightNumberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ContentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ContentViewHolder -> {
                val item = items!![position]
                val binding = holder.binding

                // Example: airline code BA and flight number 117 give "BA 117"; a missing part
                // prints as null.
                binding.tvFlightCode.text = "${item.airline?.iataCode} ${item.flight?.number}"

                // A missing terminal is shown as NA after the terminal string resource.
                val departureTerminal = item.departure?.terminal ?: "NA"
                val departureLocation = item.departure?.iataCode
                binding.tvDepartureLocation.text = departureLocation
                binding.tvDepartureTerminal.text ="${context.resources.getString(R.string.terminal)} $departureTerminal"
                val departureScheduled = item.departure?.scheduled
                // Time and date both come from the scheduled timestamp only; actual times and
                // delays are not shown on these cards.
                binding.tvDepartureTime.text = Utils.formatTime(context, departureScheduled)
                binding.tvDepartureDate.text = Utils.formatDate(departureScheduled)

                val arrivalTerminal = item.arrival?.terminal ?: "NA"
                val arrivalLocation = item.arrival?.iataCode
                binding.tvArrivalLocation.text = arrivalLocation
                binding.tvArrivalTerminal.text = "${context.resources.getString(R.string.terminal)} $arrivalTerminal"
                val arrivalScheduled = item.arrival?.scheduled
                binding.tvArrivalTime.text = Utils.formatTime(context, arrivalScheduled)
                binding.tvArrivalDate.text = Utils.formatDate(arrivalScheduled)

                binding.cvItem.setOnClickListener {
                }
            }
            is AdsViewHolder ->{
                // The banner is added only when context is a FlightNumberActivity. The layout is
                // cleared first so that a recycled holder keeps a single banner.
                if(context is FlightNumberActivity){
                    var binding = holder.binding;
                    binding.layout.removeAllViews()
                    binding.layout.addView((binding.layout.context as FlightNumberActivity).loadBannerRectangle("FLIGHT_LIST"))
                }
            }
        }
    }

    inner class ContentViewHolder(val binding: AdapterFlightNumberBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class AdsViewHolder(val binding: AdsLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    companion object {
        /**
         * Ad view type, returned for position 1; flight cards use 1.
         */
        private const val defaultViewType = 0
    }
}
