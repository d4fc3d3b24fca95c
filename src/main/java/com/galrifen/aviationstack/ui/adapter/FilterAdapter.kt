/*
 * Lists filter choices as labelled checkboxes. setItems copies the given list and redraws every
 * row. Each bound row shows the item's title, passed through Utils.getFlightStatusText when the
 * item's type contains "Status", and ticks its box from item.selected. Check changes go to a
 * FilterItemCheckListener built from this adapter and the holder.
 */
package com.galrifen.aviationstack.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galrifen.aviationstack.databinding.AdapterFilterItemBinding
import com.galrifen.aviationstack.filter.FilterItem
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.flighttracker.utils.Utils

class FilterAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items = ArrayList<FilterItem>()

    fun setItems(data: List<FilterItem>) {
        items = ArrayList(data)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ContentViewHolder(
            AdapterFilterItemBinding.bind(
                LayoutInflater.from(parent.context). inflate(R.layout.adapter_filter_item, parent, false)
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = items[position]
        when (holder) {
            is ContentViewHolder -> {
                holder.binding.tv.text =
                    if (item.type?.contains("Status") == true)
                        Utils.getFlightStatusText(holder.itemView.context, item.title)
                    else
                        item.title
                // The old listener is detached before isChecked is set. Otherwise, restoring the
                // state of a recycled row could fire a listener left over from the item that row
                // showed before.
                holder.binding.cb.setOnCheckedChangeListener(null)
                holder.binding.cb.isChecked = item.selected
                holder.binding.cb.setOnCheckedChangeListener(FilterItemCheckListener(this, holder))
            }
        }
    }

    inner class ContentViewHolder(val binding: AdapterFilterItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
