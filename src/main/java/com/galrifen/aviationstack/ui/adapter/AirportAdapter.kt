/*
 * RecyclerView adapter for a searchable airport list that shows the airport name, city and a
 * country flag on each row. Searches always scan a fixed copy of the input, while their results
 * replace a separate displayed list used for binding. When the host is an AirportSearchFragment,
 * each published result also toggles that fragment's list and empty-state views. Row clicks report
 * the row's position to the listener.
 */
package com.galrifen.aviationstack.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.galrifen.aviationstack.databinding.AdapterAirportAutocompleteBinding
import com.galrifen.aviationstack.ui.base.BaseDialogFragment
import com.galrifen.aviationstack.ui.dialogfragments.AirportSearchFragment
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.squareup.picasso.Picasso
import com.tools.flighttracker.helper.response.AirportData
import com.tools.weather.listener.RecyclerViewClickListener
import com.tools.weather.view.hide
import com.tools.weather.view.show
import java.util.Locale

class AirportAdapter(
    private val fragment: BaseDialogFragment,
    list: List<AirportData>,
    private val clickListener :  RecyclerViewClickListener,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    companion object {
        private const val viewType = 0
    }
    private var filteredList: ArrayList<AirportData>? = null
    /**
     * Fixed after init and used as the search source, so a new query is not limited by an earlier
     * one.
     */
    private val originalList: ArrayList<AirportData>
    private var displayedList: ArrayList<AirportData>?
    private var binding: AdapterAirportAutocompleteBinding? = null
    init {
        originalList = ArrayList(list)
        displayedList = ArrayList(list)
    }

    fun getItem(i: Int) = displayedList!![i]

    /**
     * Replaces the displayed rows with a copy of the list and redraws them all; passing null
     * throws.
     */
    fun setItems(list: List<AirportData>?) {
        displayedList = ArrayList(list!!)
        notifyDataSetChanged()
    }
    override fun getFilter(): Filter {

        return object : Filter() {
            override fun performFiltering(constraint: CharSequence): FilterResults {
                val results = FilterResults()
                filteredList = ArrayList()
                // With no query, the current displayed rows are returned unchanged, even if an
                // earlier search narrowed them.
                if (constraint.isEmpty()) {
                    results.count = displayedList!!.size
                    results.values = displayedList
                } else {
                    val filterPattern = constraint.toString().lowercase(Locale.ROOT)
                    for (data in originalList) {
                        // A row matches when its city, airport name or IATA code contains the
                        // query, ignoring case: the query "lon" matches the city "London".
                        if (data.cityName.toString().lowercase(Locale.getDefault()).contains(filterPattern.lowercase(
                            Locale.getDefault()))||data.airportName.toString().lowercase(Locale.getDefault()).contains(filterPattern.lowercase(Locale.getDefault()))
                            ||data.iataCode.toString().lowercase(Locale.getDefault()).contains(filterPattern.lowercase(Locale.getDefault()))) {
                            filteredList?.add(data)
                            // Results are filled only on a match; with no match, values stay null
                            // and count stays 0, which publishResults treats as empty.
                            results.count = filteredList!!.size
                            results.values = filteredList
                        }
                    }
                }
                return results
            }

            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                // Only a search with no matches lands here; an empty query over an empty list has
                // non-null values and takes the other branch.
                if (results.values == null && results.count <= 0) {
                    // Views are toggled only when the host is an AirportSearchFragment; other
                    // hosts get only the list update.
                    if(fragment is AirportSearchFragment){
                        fragment.binding?.tvNoData?.show()
                        fragment.binding?.mRecyclerView?.hide()
                    }
                    // Clears in place; originalList is a separate copy and is unaffected.
                    displayedList?.clear()
                    notifyDataSetChanged()

                } else {
                    // The cast expects an ArrayList, which both value-setting paths in
                    // performFiltering supply.
                    displayedList = results.values as ArrayList<AirportData>
                    setItems(displayedList)
                    if(fragment is AirportSearchFragment){
                        fragment.binding?.mRecyclerView?.show()
                        fragment.binding?.tvNoData?.hide()
                    }
                }
            }
        }
    }
    override fun getItemCount() = displayedList!!.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        if (holder is ContentViewHolder) {
            holder.binding.autoCompleteTextViewItem.text = data.airportName
            holder.binding.cityName.text = data.cityName
            // Picasso loads the flag asynchronously and drops any earlier request for the same
            // ImageView, so a recycled row is not given a previous row's flag.
            Picasso.get().load(data.countryFlag).into(holder.binding.ivCountry)
            holder.binding.layoutItem.setOnClickListener {
                // The position is an index into displayedList; read the item back through getItem.
                clickListener.onItemClick(position, it)
            }
        }
        }

    /**
     * Builds the binding by hand: each required view is looked up, and a missing one throws
     * NullPointerException naming its resource ID.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_airport_autocomplete, parent, false)
        val rootView = view as ConstraintLayout
        val autoCompleteTextViewItem = view.findViewById<AppCompatTextView?>(R.id.autoCompleteTextViewItem)
            ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(R.id.autoCompleteTextViewItem)
                    )
                )
            }
        val cityName = view.findViewById<AppCompatTextView?>(R.id.cityName)
            ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(R.id.cityName)
                    )
                )
            }
        val ivCountry = view.findViewById<AppCompatImageView?>(R.id.ivCountry)
            ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(R.id.ivCountry)
                    )
                )
            }
        // Arguments follow the binding's constructor order; rootView goes in twice, as the root
        // and as the clickable item layout.
        binding = AdapterAirportAutocompleteBinding(rootView,autoCompleteTextViewItem,cityName,rootView,ivCountry)

        return ContentViewHolder(binding!!)
    }

    inner class ContentViewHolder(val binding: AdapterAirportAutocompleteBinding) : RecyclerView.ViewHolder(binding.root)
}
