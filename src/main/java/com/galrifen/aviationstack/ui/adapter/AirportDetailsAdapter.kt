/*
 * Shows an airport's flight list in a RecyclerView, with ad slots mixed in when
 * Slave.hasPurchased(context) is false. The given list is copied, either at construction or in
 * setItems, and an empty Data placeholder is inserted at every index where
 * AppUtils.isSevenDayMultiple is true. getItemViewType tests the same predicate on the position,
 * so each placeholder lines up with an ad holder. onCreateViewHolder turns view type 0 into a
 * banner holder and any other type into a flight row, and onBindViewHolder fills each row from the
 * arrival or departure side according to the arrival flag. Row taps go to the supplied listener
 * with the adapter position, which counts the placeholders.
 */
package com.galrifen.aviationstack.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galrifen.aviationstack.databinding.AdapterAirportDetailsBinding
import com.galrifen.aviationstack.databinding.AdsLayoutBinding
import com.galrifen.aviationstack.ui.activities.AirportDetailsActivity
import com.galrifen.aviationstack.utils.AppUtils
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.flighttracker.helper.response.Data
import com.tools.flighttracker.utils.FlightStatus
import com.tools.flighttracker.utils.Utils
import com.tools.weather.listener.RecyclerViewClickListener
import com.tools.weather.view.hide
import com.tools.weather.view.show
import engine.app.server.v2.Slave

/**
 * The arrival flag picks which side of each flight a row describes, and listener receives every
 * tap on a visible flight row.
 */
class AirportDetailsAdapter(
    val context: Context,
    private val arrival: Boolean,
    list: List<Data>,
    private val listener: RecyclerViewClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The bound is re-read on every pass, so the indices that the inserts add are checked too;
     * each insert grows the list and pushes later flights down by one.
     */
    var items = ArrayList<Data>(list).also {
        // Insert empty placeholder items at the ad positions
        if (!Slave.hasPurchased(context)) {
            var i = 0
            while (i < it.size) {
                // After an insert at i, i++ lands on the flight that was just shifted from i to
                // i+1, so each original flight is tested once, at its new index.
                if (AppUtils.isSevenDayMultiple(i)) it.add(i, Data())
                i++
            }
        }
    }

    /**
     * Replaces the whole list, and a null argument throws at the !! before anything changes. The
     * placeholders are rebuilt by the same loop as at construction, so their positions stay in
     * step with getItemViewType.
     */
    fun setItems(list: List<Data>?) {
        items = ArrayList(list!!)

        // Insert empty placeholder items at the ad positions
        if (!Slave.hasPurchased(context)) {
            var i = 0
            while (i < items.size) {
                if (AppUtils.isSevenDayMultiple(i)) items.add(i, Data())
                i++
            }
        }

        // Every row and ad slot is rebound, because the placeholder positions may have moved.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * Must agree with the placeholder insertion. A position is an ad only when the same two checks
     * that inserted a placeholder there still hold, so items[position] for an ad is one of the
     * empty Data entries, provided the purchase state has not changed since the list was built.
     */
    override fun getItemViewType(position: Int): Int {
        when {
            // Ad slot
            !Slave.hasPurchased(context) && AppUtils.isSevenDayMultiple(position) -> return defaultViewType
            else -> return 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 0 is defaultViewType, the ad type. Any other value falls through to the flight row
        // layout below the when.
        when (viewType) {
            1 -> {
                val binding = AdapterAirportDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ContentViewHolder(binding)
            }
            0 -> {
                val binding = AdsLayoutBinding.inflate(LayoutInflater.from(parent.context), parent)
                return AdsViewHolder(binding)
            }
        }
        val binding = AdapterAirportDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ContentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ContentViewHolder -> {
                val item = items[position]
                val binding = holder.binding
                // A row missing either the airline or the flight IATA code is hidden rather than
                // shown half empty. The empty Data placeholders would also end up here if they
                // were bound as content.
                if (item.airline?.iataCode == null || item.flight?.iataCode == null) {
                    binding.cl.hide()
                } else {
                    binding.cl.show()
                    val statusText = Utils.getFlightStatusText(context, item.flightStatus)
                    binding.status.text = statusText
                    binding.flightNo.text = item.flight?.iataCode
                    binding.airlineName.text = item.airline?.airlineName
                    // A status that matches none of the four names, null included, gets the
                    // en-route icon, the same as active.
                    binding.statusIcon.setImageDrawable(
                        when (item.flightStatus) {
                            FlightStatus.active.name -> ContextCompat.getDrawable(context, R.drawable.ic_status_enroute)
                            FlightStatus.landed.name -> ContextCompat.getDrawable(context, R.drawable.ic_status_landed)
                            FlightStatus.scheduled.name -> ContextCompat.getDrawable(context, R.drawable.ic_status_schedule)
                            FlightStatus.cancelled.name -> ContextCompat.getDrawable(context, R.drawable.ic_status_cancel)
                            else -> ContextCompat.getDrawable(context, R.drawable.ic_status_enroute)
                        }
                    )
                    // With arrival set, the row shows the arrival airport's name, terminal and
                    // gate, but takes its times from the departure side. The else branch mirrors
                    // this with the two sides swapped.
                    if (arrival) {
                        binding.airportName.text = item.arrival?.airportName
                        // Example: IATA code JFK, no terminal and gate B2 give
                        // "JFK,Terminal-NA,Gate no.B2". A missing IATA code prints as null.
                        binding.airportFullName.text =
                            "${item.arrival?.iataCode},"+"Terminal-" +"${item.arrival?.terminal ?: "NA"},"+"Gate no.${item.arrival?.gate ?: "NA"}"

                        // A flight counts as delayed only when both delay and actual are present.
                        // In that case the actual time is shown in red instead of the scheduled
                        // time.
                        if (item.departure?.delay != null && item.departure?.actual != null) {
                            binding.delay.setTextColor(ContextCompat.getColor(context, R.color.color_E10000))
                            binding.delay.text = context.resources.getString(R.string.delayed)
                            binding.scheduled.setTextColor(ContextCompat.getColor(context, R.color.color_E10000))
                            binding.scheduled.text = Utils.formatTime(context, item.departure?.actual)
                        } else {
                            binding.delay.setTextColor(ContextCompat.getColor(context, R.color.color_848484))
                            binding.delay.text = context.resources.getString(R.string.no_delay)
                            binding.scheduled.text = Utils.formatTime(context, item.departure?.scheduled)
                        }

                    } else {
                        binding.airportName.text = item.departure?.airportName
                        binding.airportFullName.text =
                            "${item.departure?.iataCode},"+"Terminal-" +"${item.departure?.terminal ?: "NA"},"+"Gate no.${item.departure?.gate ?: "NA"}"

                        if (item.arrival?.delay != null && item.arrival?.actual != null) {
                            binding.delay.setTextColor(ContextCompat.getColor(context, R.color.color_E10000))
                            binding.delay.text = context.resources.getString(R.string.delayed)
                            binding.scheduled.setTextColor(ContextCompat.getColor(context, R.color.color_E10000))
                            binding.scheduled.text = Utils.formatTime(context, item.arrival?.actual)
                        } else {
                            binding.delay.setTextColor(ContextCompat.getColor(context, R.color.color_848484))
                            binding.delay.text = context.resources.getString(R.string.no_delay)
                            binding.scheduled.text = Utils.formatTime(context, item.arrival?.scheduled)
                        }
                    }
                    // adapterPosition is read at tap time, so it is the row's current index in
                    // items, placeholders included. It can be RecyclerView.NO_POSITION while the
                    // row is being removed.
                    binding.cl.setOnClickListener {
                        listener.onItemClick(
                            holder.adapterPosition, it
                        )
                    }
                }
            }
            is AdsViewHolder ->{
                // A banner loads only when the adapter was built with an AirportDetailsActivity as
                // its context; with any other context the slot stays empty.
                if(context is AirportDetailsActivity){
                    var binding = holder.binding;
                    // Clearing the layout first stops a recycled ad holder from stacking a second
                    // banner on top of the old one.
                    binding.layout.removeAllViews()
                    binding.layout.addView((binding.layout.context as AirportDetailsActivity).loadBannerRectangle("AIRPORT_PAGE"))
                }
            }
        }
    }

    inner class ContentViewHolder(val binding: AdapterAirportDetailsBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class AdsViewHolder(val binding: AdsLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    companion object {
        /**
         * The ad view type; flight rows use 1.
         */
        private const val defaultViewType = 0
    }
}
