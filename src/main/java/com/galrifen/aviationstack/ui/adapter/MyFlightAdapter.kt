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
         * Throws if flights was never assigned; set it before the adapter is attached.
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
                val min = AppUtils.c(l!!)
                val progress = AppUtils.c(AppUtils.b())
                val max = AppUtils.c(r!!)
                holder.binding.apply {
                    seekBar.apply {
                        this.min = min
                        this.max = max
                        // Progress is set last so it is clamped against the new min and max rather
                        // than the previous range.
                        this.progress = progress
                    }
                    tvFlightNo.text = c
                    tvAirline.text = e
                    tvDuration.text = "Total $s"
                    tvTotal.text = t.toString()
                    // A null terminal still shows the "-T" prefix with nothing after it.
                    val departureTerminal = j ?: ""
                    tvDepartureAirport.text = g
                    tvDepartureTerminal.text = "-T$departureTerminal"
                    tvDepartureCity.text = i
                    val start = l
                    tvDepartureTime.text = Utils.m(context, start) + " " + h
                    tvDepartureDate.text = Utils.j(start)
                    val arrivalTerminal = p ?: ""
                    tvArrivalAirport.text = m
                    tvArrivalTerminal.text = "-T$arrivalTerminal"
                    tvArrivalCity.text = o
                    val end = r
                    tvArrivalTime.text = Utils.m(context, end) + " " + n
                    tvArrivalDate.text = Utils.j(end)
                    clMain.setOnClickListener {
                        // The position is read at click time so it follows later moves; it can be
                        // RecyclerView.NO_POSITION if the item was removed.
                        clickListener?.onRecyclerViewItemClick(it, holder.adapterPosition)
                    }
                }

            }

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ContentViewHolder(
            AdapterMyFlightBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

}
