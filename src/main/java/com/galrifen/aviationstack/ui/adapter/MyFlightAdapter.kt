/*
 * Shows a list of flight records as RecyclerView rows, each with flight number, airline, duration,
 * distance, departure and arrival details, and a seek bar placing the current time between
 * departure and arrival. The caller must set context and flights before the list is laid out,
 * because both are read with !! and a null throws; clickListener may stay null. A tap on a row
 * reports the row's current position to the listener.
 */
package com.galrifen.aviationstack.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galrifen.aviationstack.databinding.AdapterMyFlightBinding
import com.galrifen.aviationstack.utils.AppUtils
import com.tools.flighttracker.model.MyFlightDataModel
import com.tools.flighttracker.utils.Utils
import com.tools.weather.listener.RecyclerViewClickListener

class MyFlightAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var context: Context? = null
    var clickListener: RecyclerViewClickListener? = null
    var flights: ArrayList<MyFlightDataModel>? = null

    inner class ContentViewHolder(val binding: AdapterMyFlightBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        /**
         * Throws when flights has not been set, rather than reporting zero rows.
         */
        return flights!!.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (holder is ContentViewHolder) {
            val start = flights!![position]
            start.run {
                // Departure, current and arrival times mapped onto the seek bar range
                val min = AppUtils.parseTime(departureTime!!)
                // The current time goes through the same parser as the flight times, so all three
                // values share one scale on the bar.
                val progress = AppUtils.parseTime(AppUtils.getCurrentTime())
                val max = AppUtils.parseTime(arrivalTime!!)
                holder.binding.apply {
                    seekBar.apply {
                        // ProgressBar limits a new min to the current max, so when the new min is
                        // above the old max, max is raised first so that min is stored as given.
                        if (min > this.max) this.max = max
                        this.min = min
                        this.max = max
                        this.progress = progress
                    }
                    tvFlightNo.text = flightIataNumber
                    tvAirline.text = airlineName
                    tvDuration.text = "Total $totalTime"
                    tvTotal.text = totalDistance.toString()
                    // A missing terminal becomes an empty string, so the label then reads just
                    // "-T".
                    val departureTerminal = this@run.departureTerminal ?: ""
                    tvDepartureAirport.text = departureAirport
                    tvDepartureTerminal.text = "-T$departureTerminal"
                    tvDepartureCity.text = departureCity
                    val start = departureTime
                    tvDepartureTime.text = Utils.formatTime(context!!, start) + " " + departureIata
                    tvDepartureDate.text = Utils.formatDate(start)
                    val arrivalTerminal = this@run.arrivalTerminal ?: ""
                    tvArrivalAirport.text = arrivalAirport
                    tvArrivalTerminal.text = "-T$arrivalTerminal"
                    tvArrivalCity.text = arrivalCity
                    val end = arrivalTime
                    tvArrivalTime.text = Utils.formatTime(context!!, end) + " " + arrivalIata
                    tvArrivalDate.text = Utils.formatDate(end)
                    clMain.setOnClickListener {
                        // adapterPosition is read when the tap happens, so it follows later moves
                        // of the row; it is RecyclerView.NO_POSITION if the row is no longer
                        // bound.
                        clickListener?.onItemClick(holder.adapterPosition, it)
                    }
                }

            }

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        return ContentViewHolder(
            AdapterMyFlightBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

}
