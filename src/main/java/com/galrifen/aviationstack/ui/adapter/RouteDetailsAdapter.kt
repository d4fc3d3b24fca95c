/*
 * Shows the scheduled flights of a route as cards with airline, flight number, departure and
 * arrival airports, terminals, times and duration, and mixes in ad rows for users who have not
 * purchased. The adapter takes no constructor arguments: items, clickListener and context are
 * lateinit and must all be set before the RecyclerView first asks for a count, a view type or a
 * binding. getItemViewType chooses the ad type from Slave.hasPurchased and
 * AppUtils.isSevenDayMultiple on the raw position. onBindViewHolder then fills either a flight
 * card or the ad container.
 */
package com.galrifen.aviationstack.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galrifen.aviationstack.databinding.AdapterRouteDetailsBinding
import com.galrifen.aviationstack.databinding.AdsLayoutBinding
import com.galrifen.aviationstack.ui.activities.RoutesDetailsActivity
import com.galrifen.aviationstack.utils.AppUtils
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.flighttracker.helper.response.Data
import com.tools.flighttracker.utils.Utils
import com.tools.weather.listener.RecyclerViewClickListener
import engine.app.server.v2.Slave

class RouteDetailsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These are the view type codes returned by getItemViewType; onCreateViewHolder falls back to
     * a content row for any other value.
     */
    companion object {
        private const val TYPE_CONTENT = 1
        private const val TYPE_ADS = 0
    }

    lateinit var items: ArrayList<Data>
    lateinit var clickListener: RecyclerViewClickListener
    /**
     * getItemViewType and onBindViewHolder both read this, and the ad branch fills its container
     * only when it is a RoutesDetailsActivity.
     */
    lateinit var context: Context

    inner class ContentViewHolder(val binding: AdapterRouteDetailsBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class AdsViewHolder(mBinding: AdsLayoutBinding) : RecyclerView.ViewHolder(mBinding.root) {
        val binding: AdsLayoutBinding

        init {
            binding = mBinding
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Ad rows take over list positions, so a position picked for an ad still counts in
        // items.size, but the Data at that index is not bound.
        return if (!Slave.hasPurchased(context) && AppUtils.isSevenDayMultiple(position)) TYPE_ADS else TYPE_CONTENT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_CONTENT) {
            val binding = AdapterRouteDetailsBinding.inflate(
                LayoutInflater.from(parent.context), parent
            )
            return ContentViewHolder(binding)
        } else if (viewType == TYPE_ADS) {
            val adsBinding = AdsLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent
            )
            return AdsViewHolder(adsBinding)
        } else {
            val binding = AdapterRouteDetailsBinding.inflate(
                LayoutInflater.from(parent.context), parent
            )
            return ContentViewHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ContentViewHolder) {
            val item = items[position]
            holder.binding.tvAirlineName.text = item.airline?.airlineName
            val s = item.airline?.iataCode + " " + item.flight?.number
            holder.binding.tvAirlineNumber.text = s
            // A null terminal is shown as NA after the localized terminal label and a space.
            val departureTerminal = if (item.departure?.terminal != null) item.departure?.terminal else "NA"
            holder.binding.tvAirport.text = item.departure?.iataCode
            val terminal = context.resources.getString(R.string.terminal) + " " + departureTerminal
            holder.binding.tvTerminal.text = terminal
            holder.binding.tvTime.text =
                Utils.formatTime(context, item.departure?.scheduled)
            val arrivalTerminal = if (item.arrival?.terminal != null) item.arrival?.terminal else "NA"
            holder.binding.tvAirport2.text = item.arrival?.iataCode
            val terminal2 = context.resources.getString(R.string.terminal) + " " + arrivalTerminal
            holder.binding.tvTerminal2.text = terminal2
            holder.binding.tvTime2.text =
                Utils.formatTime(context, item.arrival?.scheduled)
            val scheduledDeparture = item.departure?.scheduled
            val scheduledArrival = item.arrival?.scheduled

            // The duration is computed only when both scheduled times exist, and both airports'
            // time zone values are passed along with them.
            if (scheduledDeparture != null && scheduledArrival != null) {
                val flightDuration = Utils.calculateFlightDuration(scheduledDeparture, scheduledArrival, item.departure?.timezone, item.arrival?.timezone)
                holder.binding.tvDuration.text = flightDuration
            }

            holder.binding.routeCard.setOnClickListener {
                // The position indexes items, so the listener reads the same flight back.
                clickListener.onItemClick(
                    holder.adapterPosition, it
                )
            }
        } else if (holder is AdsViewHolder) {
            val ad = holder.binding
            // The ad view comes from RoutesDetailsActivity.getAdView with the ROUTE_PAGE key; with
            // any other context the ad container is left as it is.
            if (context is RoutesDetailsActivity) {
                // Clearing first keeps a recycled ad holder from holding more than one ad view.
                ad.layout.removeAllViews()
                ad.layout.addView((ad.layout.context as RoutesDetailsActivity).getAdView("ROUTE_PAGE"))
            }
        }

    }

}
