/*
 * Shows a list of recent flight searches, each row holding the flight number and an airline label.
 * Taps on a row or on its close icon go to a RecentFlightClickListener built with this adapter,
 * the row position and a kind code. historyListener is kept as a public field next to the flights
 * list, and the adapter itself never calls it.
 */
package com.galrifen.aviationstack.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.galrifen.aviationstack.databinding.AdapterRecentFlightBinding
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.flighttracker.listener.HistoryClickListener
import com.tools.flighttracker.model.FlightDataModel

/**
 * Recent flights of the flight search dialog; row and close clicks go to historyListener through
 * RecentFlightClickListener (kind 0 search again, 1 item click).
 */
class RecentFlightAdapter(
    context: Context,
    var flights: ArrayList<FlightDataModel>,
    var historyListener: HistoryClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds only the binding from the latest onCreateViewHolder call; each holder keeps its own
     * binding, and onBindViewHolder reads that one.
     */
    lateinit var binding: AdapterRecentFlightBinding

    inner class ContentViewHolder(val binding: AdapterRecentFlightBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The close icon and the row container are looked up by id on the inflated row instead of
         * through the binding.
         */
        val closeButton: AppCompatImageView = itemView.findViewById(R.id.ivClose)
        val container: ConstraintLayout = itemView.findViewById(R.id.cl)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_recent_flight, parent, false)
        binding = AdapterRecentFlightBinding.bind(view)
        return ContentViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return flights.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = flights[position]
        if (holder is ContentViewHolder) {
            holder.binding.tvFlightNo.text = item.flightNumber
            // The label is the IATA code in parentheses followed by the name with no space, e.g.
            // code XY and name Example Air give (XY)Example Air.
            val number = "(" + item.airlineIataCode + ")" + item.airlineName
            holder.binding.tvAirline.text = number
            // Container clicks carry kind 0 and close clicks carry kind 1; the position is fixed
            // when the row is bound.
            holder.container.setOnClickListener(RecentFlightClickListener(this, position, 0))
            holder.closeButton.setOnClickListener(RecentFlightClickListener(this, position, 1))
        }
    }
}
