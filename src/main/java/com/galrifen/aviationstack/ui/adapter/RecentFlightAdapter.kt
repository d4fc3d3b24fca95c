package com.galrifen.aviationstack.ui.adapter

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
 * flights and historyListener have no default and must be assigned before the adapter is attached;
 * getItemCount reads flights on the first layout pass.
 */
class RecentFlightAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var binding: AdapterRecentFlightBinding
    lateinit var flights: ArrayList<FlightDataModel>
    lateinit var historyListener: HistoryClickListener

    inner class ContentViewHolder(val binding: AdapterRecentFlightBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val closeButton: AppCompatImageView = itemView.findViewById(R.id.ivClose)
        val container: ConstraintLayout = itemView.findViewById(R.id.cl)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_recent_flight, parent, false)
        // This field holds only the most recently inflated row. Each holder keeps its own binding,
        // and binding always goes through the holder's copy.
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
            // Code "AB" and name "Name" render as "(AB)Name", with no space after the bracket.
            val number = "(" + item.airlineCode + ")" + item.airlineName
            holder.binding.tvAirline.text = number
            // Null fields are passed to the listener as empty strings, so it always receives
            // non-null values.
            holder.container.setOnClickListener { _ ->
                historyListener.onClick(
                    position,
                    item.flightNumber ?: "",
                    item.airlineName ?: "",
                    item.flightCode ?: "",
                    item.airlineCode ?: ""
                )
            }
            holder.closeButton.setOnClickListener { _ ->
                historyListener.onFlightsCloseClick(position)
            }
        }
    }
}
