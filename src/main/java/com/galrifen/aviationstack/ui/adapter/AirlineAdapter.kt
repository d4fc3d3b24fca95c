/*
 * RecyclerView adapter for a searchable airline list shown in a dialog fragment. It keeps a fixed
 * copy of the input for searching and a separate displayed list that the Filter replaces. getItem,
 * getItemCount and binding all read the displayed list, and each row click reports that row's
 * position to the listener.
 */
package com.galrifen.aviationstack.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.galrifen.aviationstack.databinding.AdapterAirlineBinding
import com.galrifen.aviationstack.ui.base.BaseDialogFragment
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.flighttracker.helper.response.AirlineData
import com.tools.weather.listener.RecyclerViewClickListener
import java.util.Locale

class AirlineAdapter(
    mContext: BaseDialogFragment,
    list: List<AirlineData>,
    private val clickListener :  RecyclerViewClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    companion object {
        private const val viewType = 0
    }
    private var filteredList: ArrayList<AirlineData>? = null
    /**
     * Never changes after init, and every non-empty search scans it, so an earlier search does not
     * narrow a later one.
     */
    private val originalList: ArrayList<AirlineData>
    /**
     * Rows currently shown; set in init and by setItems, and cleared in place when a search finds
     * nothing.
     */
    private var displayedList: ArrayList<AirlineData>?
    private var binding: AdapterAirlineBinding? = null
    init {
        originalList = ArrayList(list)
        displayedList = ArrayList(list)
    }

    fun getItem(i: Int) = displayedList!![i]

    /**
     * Copies the list, so later changes to the argument do not reach the adapter, then redraws
     * every row; a null argument throws.
     */
    fun setItems(list: List<AirlineData>?) {
        displayedList = ArrayList(list!!)
        notifyDataSetChanged()
    }
    override fun getFilter(): Filter {

        return object : Filter() {
            /**
             * Runs on the Filter's worker thread; publishResults runs on the main thread and reads
             * the results returned here.
             */
            override fun performFiltering(constraint: CharSequence): FilterResults {
                val results = FilterResults()
                filteredList = ArrayList()
                // An empty query passes the current displayed list through unchanged.
                if (constraint.isEmpty()) {
                    results.count = displayedList!!.size
                    results.values = displayedList
                } else {
                    val filterPattern = constraint.toString().lowercase(Locale.ROOT)
                    for (data in originalList) {
                        // Case-insensitive substring match on name or IATA code: the query "ai"
                        // matches the name "Air India" and the code "AI".
                        if (data.airlineName.toString().lowercase(Locale.getDefault()).contains(filterPattern.lowercase(
                            Locale.getDefault()))||data.iataCode.toString().lowercase(Locale.getDefault()).contains(filterPattern.lowercase(Locale.getDefault()))) {
                            filteredList?.add(data)
                            // Count and values are set only on a match, so a query matching
                            // nothing returns null values with count 0.
                            results.count = filteredList!!.size
                            results.values = filteredList
                        }
                    }
                }
                return results
            }

            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                // This is the no-match case from performFiltering; clearing displayedList leaves
                // originalList intact because the two are separate copies.
                if (results.values == null && results.count <= 0) {
                    displayedList?.clear()
                    notifyDataSetChanged()

                } else {
                    // setItems then copies these results into a new list and refreshes all rows.
                    displayedList = results.values as ArrayList<AirlineData>
                    setItems(displayedList)
                }
            }
        }
    }
    override fun getItemCount() = displayedList!!.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        if (holder is ContentViewHolder) {
            // For code AI and name Air India the label reads "(AI) Air India".
            holder.binding.autoCompleteTextViewItem.text = "("+data.iataCode+") "+data.airlineName
            holder.binding.layoutItem.setOnClickListener {
                // The position indexes displayedList, so it identifies an item only through
                // getItem, not through the constructor's list.
                clickListener.onItemClick(position, it)  }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_airline, parent, false)
        val rootView = view as ConstraintLayout
        val autoCompleteTextViewItem = view.findViewById<AppCompatTextView?>(R.id.autoCompleteTextViewItem)
            ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(R.id.autoCompleteTextViewItem)
                    )
                )
            }

        // rootView is passed as both the root and the clickable item layout, so the whole row
        // takes the click; the binding field keeps only the latest binding, while each holder
        // keeps its own.
        binding = AdapterAirlineBinding(rootView,autoCompleteTextViewItem,rootView)

        return ContentViewHolder(binding!!)
    }

    inner class ContentViewHolder(val binding: AdapterAirlineBinding) : RecyclerView.ViewHolder(binding.root)
}
