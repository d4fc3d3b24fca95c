/*
 * Shows airport rows, each with the name and IATA code, the city with its country code, and a flag
 * image loaded by Picasso, and narrows them through the Filterable contract. The filter's
 * background pass scans allItems case-insensitively over city name, airport name and IATA code.
 * publishResults then puts a fresh copy of the result into items and refreshes the whole data set.
 * Row clicks report the position in the shown list to clickListener, so the caller must look it up
 * against items, not against its own original list.
 */
package com.galrifen.aviationstack.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.galrifen.aviationstack.databinding.AdapterRouteAirportBinding
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.squareup.picasso.Picasso
import com.tools.flighttracker.helper.response.AirportData
import com.tools.weather.listener.RecyclerViewClickListener
import java.util.Locale

/**
 * The constructor list is copied twice. items is what is shown and is replaced by each filter
 * pass. allItems keeps the full set and is the only list searched.
 */
class RouteAirportAdapter(airList: List<AirportData>,val clickListener: RecyclerViewClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    var items: ArrayList<AirportData>
    /**
     * Set to a new empty list at the start of every filter pass and filled with the matches; it is
     * public and kept between passes.
     */
    var filteredItems: ArrayList<AirportData>? = null
    private val allItems: ArrayList<AirportData>
    /**
     * Overwritten by each onCreateViewHolder call; holders bind through their own binding.
     */
    private lateinit var binding: AdapterRouteAirportBinding

    init {
        this.items = java.util.ArrayList(airList)
        allItems = java.util.ArrayList(airList)
    }

    inner class ContentViewHolder(val binding: AdapterRouteAirportBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_route_airport, parent, false)
        binding = AdapterRouteAirportBinding.bind(view)
            return ContentViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is ContentViewHolder) {
            // The name and code are joined by a hyphen, e.g. airport Example Field with code EXF
            // shows Example Field-EXF.
            holder.binding.autoCompleteTextViewItem.text= item.airportName + "-" +item.iataCode
            val s= item.cityName + ", " + item.countryIso2
            holder.binding.cityName.text=s
            // Picasso loads the flag URL asynchronously into the row's image view.
            Picasso.get().load(item.countryFlag).into(holder.binding.ivCountry)
            // position indexes items, the currently shown (possibly filtered) list, not
            // allItems.
            holder.binding.layout.setOnClickListener { clickListener.onItemClick(position, it) }
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(searchWord: CharSequence): FilterResults {
                val results = FilterResults()
                filteredItems = java.util.ArrayList()
                // An empty query returns allItems, the full list.
                if (searchWord.isEmpty()) {
                    results.count = allItems.size
                    results.values = allItems
                } else {
                    // Example: the query "Lon" is lowered to "lon" and matches any airport whose
                    // city, name or IATA code contains it, such as the city London.
                    val filterText = searchWord.toString().lowercase(Locale.ROOT)
                    for (item in allItems) {
                        if (item.cityName.toString().lowercase().contains(filterText.lowercase()) ||
                            item.airportName.toString().lowercase().contains(filterText.lowercase()) ||
                            item.iataCode.toString().lowercase().contains(filterText.lowercase())
                        ) {
                            filteredItems!!.add(item)
                            // count and values are set only when a match is found, so a query that
                            // matches nothing leaves values null and count 0, and publishResults
                            // treats that as an empty result.
                            results.count = filteredItems!!.size
                            results.values = filteredItems
                        }
                    }
                }
                return results
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                // Any non-null result, including allItems for an empty query, replaces items.
                if (results.values != null || results.count > 0) {
                    items = results.values as ArrayList<AirportData>
                    // The copy means items never shares storage with allItems or filteredItems, so
                    // the clear() in the else branch cannot empty the full list.
                    items = java.util.ArrayList(items)
                    notifyDataSetChanged()
                } else {
                    // With no match, the shown list is emptied in place.
                    items.clear()
                    notifyDataSetChanged()
                }
            }
        }
    }

}
