/*
 * Shows boarding passes grouped under section headers, all driven by the displayedItems list,
 * where type 1 entries are headers and every other type is a pass row. When autoExpand is on,
 * binding an unexpanded header splices one type-2 entry per pass into displayedItems right after
 * it, then posts a full refresh, so the list grows while it is being laid out. Pass rows read only
 * the first pass of their entry. checkVisible and allSelected together decide whether each row's
 * check layout is shown, so changing them takes effect only after a rebind.
 */
package com.galrifen.aviationstack.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.galrifen.aviationstack.databinding.AdapterBoardingHistoryBinding
import com.galrifen.aviationstack.databinding.LayoutAddTitleBinding
import com.galrifen.aviationstack.utils.PassDataItem
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.flighttracker.listener.HistoryClickListener
import com.tools.flighttracker.model.BoardingDataModel
import com.tools.weather.view.hide
import com.tools.weather.view.show

class AddBoardingPassAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Must be assigned before any pass row binds, because binding reads the departure label from
     * its resources, and reading a lateinit property before assignment throws.
     */
    lateinit var context: Context
    lateinit var historyClickListener: HistoryClickListener
    /**
     * These hold only the most recently inflated binding, since each onCreateViewHolder call
     * overwrites them; the holders keep their own bindings for binding data.
     */
    lateinit var contentBinding: AdapterBoardingHistoryBinding
    lateinit var sectionBinding: LayoutAddTitleBinding
    var checkVisible = false
    var items: ArrayList<PassDataItem?>? = null
    /**
     * This is the list the RecyclerView actually shows. It must be set before the adapter is
     * queried, since every access uses !!, and expansion inserts into it in place.
     */
    var displayedItems: ArrayList<PassDataItem?>? = null
    var autoExpand = false
    var allSelected = false

    override fun getItemCount(): Int {
        return displayedItems!!.size
    }

    /**
     * The view type comes straight from the entry's type field, so in onCreateViewHolder a 1
     * selects a header and any other value selects a pass row.
     */
    override fun getItemViewType(position: Int): Int = displayedItems!![position]!!.type

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return if (i == 1) {
            sectionBinding = LayoutAddTitleBinding.inflate(
                LayoutInflater.from(viewGroup.context), viewGroup, false
            )
            SectionViewHolder(sectionBinding)
        } else {
            contentBinding = AdapterBoardingHistoryBinding.inflate(
                LayoutInflater.from(viewGroup.context), viewGroup, false
            )
            ContentViewHolder(contentBinding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dataModels: List<BoardingDataModel>
        var item = displayedItems!![position]
        val subSection = item!!.subList
        if (item.type == 1) {
            if (holder is SectionViewHolder) {
                val data = item
                val title = data.parentTitle
                if (title != null) {
                    val size = data.subList!!.size
                    // Counts are padded to two digits, so 7 passes show "07" and 12 show "12".
                    val strVal = if (size < 10) "0$size" else size.toString()
                    holder.binding.date.text = title
                    holder.binding.size.text = strVal
                }

                // A header expands once; the rows it adds are laid out on the next pass.
                if (autoExpand && !item.isExpanded) {
                    item = displayedItems!![position]
                    dataModels = item!!.subList!!
                    item!!.isExpanded = true
                    if (item!!.type == 1) {
                        // Insert one content row per boarding pass right below the section header
                        for (i in dataModels.indices) {
                            val model = item
                            val newModel = PassDataItem()
                            newModel.type = 2
                            val list: ArrayList<BoardingDataModel> = ArrayList()
                            list.add(model!!.subList!![i])
                            newModel.subList = list
                            // Inserting at position + i + 1 keeps passes in subList order; a
                            // header at 3 with two passes puts them at 4 and 5.
                            displayedItems!!.add(position + i + 1, newModel)
                        }
                        // The refresh is posted rather than called directly because RecyclerView
                        // rejects change notifications while it is computing a layout, which is
                        // when bind runs.
                        holder.itemView.post { notifyDataSetChanged() }
                    }
                }
            }
        } else {
            if (subSection!!.size > 0) {
                if (holder is ContentViewHolder) {
                    // Each entry created by expansion holds exactly one pass, so this picks that
                    // pass.
                    val data = item!!.subList!!.firstOrNull()
                    holder.binding.tvFlightNo.text = data?.flightNumber
                    holder.binding.tvDate.text =
                        context.resources.getString(R.string.departure) + ": " + data?.date
                    holder.binding.tvSeat.text = data?.seatNumber
                    holder.binding.tvPassenger.text = data?.passenger
                    holder.binding.tvArrCity.text = data?.gate
                    holder.binding.tvArrIata.text = data?.terminal
                    holder.binding.tvDepCity.text = data?.destination
                    holder.binding.tvDepIata.text = data?.departureTime

                    // The check layout shows only when checkVisible and allSelected are both true;
                    // any other combination hides it.
                    if (checkVisible) {
                        if (allSelected) {
                            holder.checkLayout.show()
                        } else {
                            holder.checkLayout.hide()
                        }
                    } else {
                        checkVisible = false
                        holder.checkLayout.hide()
                    }

                    // Listeners are recreated on every bind so they carry this row's current
                    // position and entry, which shift whenever a header above expands.
                    holder.mainLayout.setOnClickListener(AdapterClickListener(position, 0, this, holder, item))
                    holder.mainLayout.setOnLongClickListener(AdapterLongClickListener(position, 0, this, holder, item))
                }
            }
        }
    }

    private class ContentViewHolder(binding: AdapterBoardingHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val mainLayout: ConstraintLayout = binding.root.findViewById(R.id.clMain)
        val binding: AdapterBoardingHistoryBinding = binding
        val checkLayout: LinearLayoutCompat = binding.root.findViewById(R.id.llCheck)
    }

    private class SectionViewHolder(binding: LayoutAddTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val binding: LayoutAddTitleBinding = binding
    }
}
