/*
 * Shows airport history or favourite entries as RecyclerView rows, with a multi-select mode for
 * deleting them. Unless the user has purchased or the adapter is read-only, the constructor and
 * updateList both insert placeholder models marked "dummy" at each index where
 * AppUtils.isSevenDayMultiple holds. getItemViewType applies the same test, so those indexes
 * become banner rows. Selection lives in two parallel structures: selectedFlags, indexed by
 * adapter position, and selectedItems, holding the chosen models. The bind-time listeners,
 * selectAll, clearSelection and exitSelectionMode keep these in step and report count changes
 * through clickListener.onHistoryItemDelete.
 */
package com.galrifen.aviationstack.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.galrifen.aviationstack.databinding.AdapterHistoryAirportBinding
import com.galrifen.aviationstack.databinding.AdsLayoutBinding
import com.galrifen.aviationstack.ui.activities.FavouriteActivity
import com.galrifen.aviationstack.ui.activities.HistoryActivity
import com.galrifen.aviationstack.utils.AppUtils
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.squareup.picasso.Picasso
import com.tools.flighttracker.listener.HistoryClickListener
import com.tools.flighttracker.model.AirportDataModel
import com.tools.flighttracker.utils.HistoryEnum
import com.tools.weather.view.hide
import com.tools.weather.view.show
import engine.app.server.v2.Slave

class HistoryAirportAdapter(
    private val context: Context, private val isReadOnly: Boolean, items: List<AirportDataModel>, val clickListener: HistoryClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A copy of the caller's list, so inserting placeholders never changes the list that was
     * passed in.
     */
    private var items: ArrayList<AirportDataModel> = ArrayList(items)
    /**
     * One flag per entry of items, placeholders included. It must be reallocated whenever items is
     * replaced, as init and updateList do, or positions past the old size throw.
     */
    var selectedFlags: BooleanArray
    /**
     * True while checkboxes are shown; a long press sets it, and exitSelectionMode clears it.
     */
    var selectionMode = false
    val selectedItems = ArrayList<AirportDataModel>()

    init {
        if (!Slave.hasPurchased(context) && !isReadOnly) {
            // The bound is re-read on every pass, so indices added by inserts are checked too. Each
            // insert shifts later entries one place right before they are reached.
            var i = 0
            while (i < this.items.size) {
                if (AppUtils.isSevenDayMultiple(i)) {
                    // The "dummy" code is how selectAll later tells placeholders apart from real
                    // airports.
                    val dummyItem = AirportDataModel()
                    dummyItem.airportIata = "dummy"
                    this.items.add(i, dummyItem)
                }
                i++
            }
        }
        // Sized after the insertions so every adapter position has a flag.
        selectedFlags = BooleanArray(this.items.size) { false }
    }

    companion object {
        private const val ITEM_VIEW_TYPE_CONTENT = 1
        private const val ITEM_VIEW_TYPE_AD = 0
    }

    fun getItem(position: Int): AirportDataModel {
        return items[position]
    }

    inner class ContentViewHolder(val binding: AdapterHistoryAirportBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val checkBox: AppCompatCheckBox = itemView.findViewById(R.id.checkbox)
        val rowLayout: ConstraintLayout = itemView.findViewById(R.id.cl)
        val closeIcon: AppCompatImageView = itemView.findViewById(R.id.ivClose)
    }

    inner class AdsViewHolder(val binding: AdsLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int {
        /**
         * Uses the same conditions as the insertion loop, so each placeholder index gets the ad
         * type and its model is never bound as content.
         */
        return if(!Slave.hasPurchased(context) && !isReadOnly && AppUtils.isSevenDayMultiple(position)) {
            ITEM_VIEW_TYPE_AD // Item is a dummy
        } else {
            ITEM_VIEW_TYPE_CONTENT // Item is not a dummy
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            // Unknown types also fall through to a content row.
            ITEM_VIEW_TYPE_CONTENT -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = AdapterHistoryAirportBinding.inflate(inflater, parent, false)
                ContentViewHolder(binding)
            }
            ITEM_VIEW_TYPE_AD -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = AdsLayoutBinding.inflate(inflater, parent)
                AdsViewHolder(binding)
            }
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = AdapterHistoryAirportBinding.inflate(inflater, parent, false)
                ContentViewHolder(binding)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is ContentViewHolder){
            val item = getItem(position)
            holder.binding.let { binding ->
                if (isReadOnly) {
                    binding.checkbox.hide()
                    binding.cvCode.hide()
                    binding.ivClose.show()
                }
                binding.tvCode.text = item.airportIata
                binding.tvName.text = item.airportName
                "${item.cityName}, ${item.countryName}".also { binding.tvLocation.text = it }
                // Picasso loads the flag image asynchronously into the view.
                Picasso.get().load(item.countryFlag).into(binding.ivFlag)
            }
            // Restoring the check from selectedFlags stops a recycled holder from showing the
            // previous row's state.
            val isSelected = selectedFlags[position]
            holder.checkBox.isChecked = isSelected
            if (selectionMode) {
                holder.checkBox.show()
            } else {
                selectionMode = false
                holder.checkBox.hide()
            }
            // The close icon reports a delete and a plain row tap a click, both with the position.
            // These listeners capture the position at bind time. Every change in this class calls notifyDataSetChanged,
            // which rebinds them.
            holder.closeIcon.setOnClickListener {
                clickListener.onHistoryItemDelete(HistoryEnum.Airport, position)
            }
            // Ticking updates the flags and the list together, leaves selection mode when the last
            // tick is removed, and then reports the new count. For example, with two rows ticked,
            // unticking one reports 1.
            holder.checkBox.setOnClickListener { v ->
                val isChecked = (v as AppCompatCheckBox).isChecked
                selectedFlags[position] = isChecked
                if (isChecked) {
                    selectedItems.add(item)
                } else {
                    selectedItems.remove(item)
                }
                if (selectionMode && selectedItems.size == 0) {
                    exitSelectionMode()
                }
                clickListener.onHistoryItemDelete(
                    HistoryEnum.Airport,
                    selectedItems.size
                )
            }
            // While a selection exists, a row tap toggles that row exactly as the checkbox would.
            // With no selection, it is an ordinary click that reports the position.
            holder.rowLayout.setOnClickListener {
                if(selectedItems.isNotEmpty()){
                    holder.checkBox.isChecked = holder.checkBox.isChecked.not()
                    selectedFlags[position] = holder.checkBox.isChecked
                    val rowItem = items[position]
                    if (holder.checkBox.isChecked) {
                        selectedItems.add(rowItem)
                    } else {
                        selectedItems.remove(rowItem)
                    }
                    if (selectionMode && selectedItems.size == 0) {
                        exitSelectionMode()
                    }
                    clickListener.onHistoryItemDelete(
                        HistoryEnum.Airport,
                        selectedItems.size
                    )
                } else{
                    clickListener.onHistoryItemClick(HistoryEnum.Airport, position)
                }
            }
            if (!isReadOnly) {
                // The long press is wired only for editable lists. Outside selection mode, it
                // selects the pressed row, rebinds every row so the checkboxes show, reports the
                // selection count and calls onHistoryClear. Inside selection mode, it exits
                // instead. Returning true consumes the press, so the row's click does not also
                // fire.
                holder.rowLayout.setOnLongClickListener {
                    if (selectionMode) {
                        exitSelectionMode()
                    } else {
                        selectionMode = true
                        selectedFlags[position] = true
                        selectedItems.add(item)
                        notifyDataSetChanged()
                        clickListener.onHistoryItemDelete(
                            HistoryEnum.Airport,
                            selectedItems.size
                        )
                        clickListener.onHistoryClear(HistoryEnum.Airport)
                    }
                    true
                }
            }
        } else if(holder is AdsViewHolder){
            // Each host activity supplies its own banner key; any other context leaves the ad row
            // empty.
            if (context is HistoryActivity) {
                val binding = holder.binding
                binding.layout.removeAllViews()
                val rowView = (binding.layout.context as HistoryActivity).loadBannerRectangle("HISTORY_PAGE")
                binding.layout.addView(rowView)
            } else if(context is FavouriteActivity) {
                val binding = holder.binding
                binding.layout.removeAllViews()
                val rowView = (binding.layout.context as FavouriteActivity).loadBannerRectangle("FAV_PAGE")
                binding.layout.addView(rowView)
            }
        }
    }

    fun updateList(list: List<AirportDataModel>?) {
        // A null list throws here through !!.
        items = ArrayList(list!!)
        // Repeats the placeholder insertion from init, so positions and ad rows stay aligned after
        // a reload.
        if (!Slave.hasPurchased(context) && !isReadOnly) {
            var i = 0
            while (i < items.size) {
                if (AppUtils.isSevenDayMultiple(i)) {
                    val dummyItem = AirportDataModel()
                    dummyItem.airportIata = "dummy"
                    items.add(i, dummyItem)
                }
                i++
            }
        }
        // Every flag starts false for the new list.
        selectedFlags = BooleanArray(items.size)
        notifyDataSetChanged()
    }

    /**
     * Unticks every row and reports 0. selectionMode keeps its value, so the checkboxes stay
     * visible.
     */
    fun clearSelection() {
        for (i in 0 until itemCount) {
            if (selectedFlags[i]) {
                selectedFlags[i] = false
            }
        }
        selectedItems.clear()
        notifyDataSetChanged()
        clickListener.onHistoryItemDelete(HistoryEnum.Airport, selectedItems.size)
    }

    /**
     * Clearing first keeps repeated calls from adding a model twice. Placeholders are skipped by
     * their "dummy" code, so ten entries of which two are placeholders report 8.
     */
    fun selectAll() {
        selectedItems.clear()
        for (i in 0 until itemCount) {
            if(!items[i].airportIata.orEmpty().contains("dummy")){
                selectedFlags[i] = true
                selectedItems.add(items[i])
            }
        }
        notifyDataSetChanged()
        clickListener.onHistoryItemDelete(HistoryEnum.Airport, selectedItems.size)
    }

    /**
     * Resets the mode, list and flags, then rebinds so the checkboxes hide. It does not notify
     * clickListener itself; the checkbox and row handlers report the count of 0 after calling it.
     */
    fun exitSelectionMode() {
        selectionMode = false
        selectedItems.clear()
        for (i in 0 until itemCount) {
            if (selectedFlags[i]) {
                selectedFlags[i] = false
            }
        }
        notifyDataSetChanged()
    }
}
