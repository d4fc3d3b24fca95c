/*
 * Feeds a RecyclerView with past flights and adds banner-ad rows when Slave.hasPurchased(context)
 * is false. It also tracks a multi-select mode for deleting entries. Placeholder FlightDataModel
 * objects whose flightNumber is "dummy" go into items wherever AppUtils.isSevenDayMultiple passes,
 * and getItemViewType repeats that same test so those positions become ad rows. checkedStates runs
 * parallel to items by adapter position, and selectedItems holds the checked models; clicks,
 * selectAll and deselectAll update both and report the selection size through
 * historyClickListener. updateItems rebuilds items and checkedStates together, so the two keep the
 * same length.
 */
package com.galrifen.aviationstack.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.galrifen.aviationstack.databinding.AdapterHistoryFlightBinding
import com.galrifen.aviationstack.databinding.AdsLayoutBinding
import com.galrifen.aviationstack.ui.activities.FavouriteActivity
import com.galrifen.aviationstack.ui.activities.HistoryActivity
import com.galrifen.aviationstack.utils.AppUtils
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.flighttracker.listener.HistoryClickListener
import com.tools.flighttracker.model.FlightDataModel
import com.tools.flighttracker.utils.HistoryEnum
import com.tools.flighttracker.utils.Utils
import com.tools.weather.view.hide
import com.tools.weather.view.show
import engine.app.server.v2.Slave

class HistoryFlightAdapter(
    private val context: Context,
    flights: List<FlightDataModel>?,
    val historyClickListener: HistoryClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list shown, placeholders included, so every position the adapter deals in counts ad
     * rows, including the one handed to historyClickListener.onHistoryItemClick.
     */
    var items = ArrayList(flights)
    /**
     * True while rows show checkboxes; a long press sets it and clearSelection resets it.
     */
    var selectionMode = false
    /**
     * One flag per entry of items, indexed by adapter position; it must be recreated whenever
     * items changes length, as init and updateItems do.
     */
    var checkedStates: BooleanArray
    /**
     * Checked models in the order they were ticked; its size is the count sent to
     * onHistoryItemDelete.
     */
    val selectedItems = ArrayList<FlightDataModel>()

    /**
     * getItemViewType returns these and onCreateViewHolder maps them back; any other value falls
     * back to a flight row.
     */
    companion object {
        private const val TYPE_AD = 0
        private const val TYPE_FLIGHT = 1
    }

    init {
        // Placeholders are added only without a purchase; otherwise items matches the input list
        // one to one.
        if (!Slave.hasPurchased(context)) {
            // The bound is re-read on every pass. Each placeholder goes
            // in at index i, and later inserts land at higher indices, so earlier placeholders
            // keep their positions.
            var i = 0
            while (i < items.size) {
                // For example, if the test passed only at index 0, [A, B] would become
                // [placeholder, A, B]: the insert happens at 0, then i moves to 1, where A now
                // sits.
                if (AppUtils.isSevenDayMultiple(i)) {
                    items.add(i, FlightDataModel().apply { flightNumber = "dummy" }) // dummy item
                }
                i++
            }
        }
        // Sized after the inserts so that every position, ad rows included, has a flag.
        checkedStates = BooleanArray(items.size)
    }

    inner class ContentViewHolder(val binding: AdapterHistoryFlightBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Looked up by id from the bound root, alongside the generated binding fields.
         */
        val checkBox: AppCompatCheckBox = itemView.findViewById(R.id.checkbox)
        val container: ConstraintLayout = itemView.findViewById(R.id.cl)
    }

    inner class AdsViewHolder(val binding: AdsLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_FLIGHT -> {
                val binding = AdapterHistoryFlightBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ContentViewHolder(binding)
            }

            TYPE_AD -> {
                val binding = AdsLayoutBinding.inflate(
                    LayoutInflater.from(parent.context), parent
                )
                AdsViewHolder(binding)
            }

            else -> {
                val binding = AdapterHistoryFlightBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ContentViewHolder(binding)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Uses the same test as init, so the positions typed TYPE_AD are the placeholder positions as
     * long as the purchase state is the same as when items was built.
     */
    override fun getItemViewType(position: Int): Int {
        return if (!Slave.hasPurchased(context) &&
            AppUtils.isSevenDayMultiple(position)
        ) TYPE_AD else TYPE_FLIGHT
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ContentViewHolder -> {
                val f = items[position]
                holder.binding.apply {
                    tvFlightNo.text = f.flightNumber
                    tvAirline.text = f.airlineName
                    departureCode.text = f.departureIataCode
                    tvTime.text = Utils.formatTimeOrNa(context, f.departureTime)
                    tvDate.text = Utils.formatDate(f.departureTime)
                    arrivalCode.text = f.arrivalIataCode
                    tvTime2.text = Utils.formatTimeOrNa(context, f.arrivalTime)
                    tvDate2.text = Utils.formatDate(f.arrivalTime)
                    // The checkbox state comes from checkedStates, so a recycled holder shows the
                    // flag of its new position rather than its old one.
                    holder.checkBox.isChecked = checkedStates[position]
                    if (selectionMode) holder.checkBox.show() else {
                        selectionMode = false
                        holder.checkBox.hide()
                    }
                    // Each listener captures the position and model of this bind and is replaced
                    // every time the row is rebound.
                    holder.checkBox.setOnClickListener {
                        onHistoryItemClick(position, f, type = 2)
                    }
                    holder.container.setOnClickListener { onHistoryItemClick(position, f, type = 3) }
                    holder.container.setOnLongClickListener { onHistoryItemClick(position, f) }
                }
            }

            is AdsViewHolder -> {
                // The banner placement name depends on which activity the adapter was built with;
                // for any other context the slot stays empty. removeAllViews keeps a recycled
                // holder from stacking a second banner.
                if (context is HistoryActivity) {
                    holder.binding.layout.removeAllViews()
                    holder.binding.layout.addView((holder.binding.layout.context as HistoryActivity).loadBannerRectangle("HISTORY_PAGE"))
                } else if (context is FavouriteActivity) {
                    holder.binding.layout.removeAllViews()
                    holder.binding.layout.addView((holder.binding.layout.context as FavouriteActivity).loadBannerRectangle("FAV_PAGE"))
                }
            }
        }
    }

    /**
     * Dispatches row gestures by type: 2 is the checkbox, 3 a tap on the row, and the default 1 a
     * long press. Only the long-press path returns true, which tells Android the long click was
     * consumed.
     */
    private fun onHistoryItemClick(
        position: Int,
        f: FlightDataModel,
        type: Int = 1
    ): Boolean {
        when (type) {
            2 -> {
                // Outside selection mode a checkbox tap changes nothing. Inside it the flag flips:
                // a false flag becomes true and f is appended, so with one earlier selection the
                // listener receives 2.
                if (selectionMode) {
                    val isChecked = !checkedStates[position]
                    checkedStates[position] = isChecked
                    if (isChecked) selectedItems.add(f) else selectedItems.remove(f)
                    notifyItemChanged(position)
                    historyClickListener.onHistoryItemDelete(HistoryEnum.Flight, selectedItems.size)
                }
            }

            3 -> {
                if (selectionMode) {
                    val isChecked = !checkedStates[position]
                    checkedStates[position] = isChecked
                    if (isChecked) selectedItems.add(f) else selectedItems.remove(f)
                    notifyItemChanged(position)
                    historyClickListener.onHistoryItemDelete(HistoryEnum.Flight, selectedItems.size)
                } else {
                    // Outside selection mode a tap opens the entry; the position sent counts
                    // placeholder rows.
                    historyClickListener.onHistoryItemClick(HistoryEnum.Flight, position)
                }
            }

            else -> {
                // A long press starts selection with this row checked; a long press while already
                // selecting changes nothing but is still consumed. Only this row is rebound here,
                // so other rows show their checkbox once they are next bound.
                if (!selectionMode) {
                    selectionMode = true
                    checkedStates[position] = true
                    selectedItems.add(f)
                    notifyItemChanged(position)
                    historyClickListener.onHistoryItemDelete(HistoryEnum.Flight, selectedItems.size)
                    historyClickListener.onHistoryClear(HistoryEnum.Flight)
                }
                return true
            }
        }
        return false
    }

    /**
     * Replaces the list, inserts placeholders as init does, and recreates checkedStates all false
     * at the new size. selectionMode and selectedItems are not touched here.
     */
    fun updateItems(newItems: List<FlightDataModel>?) {
        items = ArrayList(newItems)

        if (!Slave.hasPurchased(context)) {
            var i = 0
            while (i < items.size) {
                if (AppUtils.isSevenDayMultiple(i)) {
                    items.add(i, FlightDataModel().apply { flightNumber = "dummy" }) // dummy item
                }
                i++
            }
        }

        checkedStates = BooleanArray(items.size)
        notifyDataSetChanged()
    }

    /**
     * Leaves selection mode and unchecks every row without calling historyClickListener.
     */
    fun clearSelection() {
        selectionMode = false
        selectedItems.clear()

        // tempCheckedStates is the same array as checkedStates, so the loop clears the flags in
        // place.
        val tempCheckedStates = checkedStates
        for (i in 0 until itemCount) {
            if (tempCheckedStates[i]) {
                tempCheckedStates[i] = false
            }
        }
        checkedStates = tempCheckedStates
        notifyDataSetChanged()
    }

    /**
     * Checks every real row, skipping those whose flightNumber contains "dummy", and rebuilds
     * selectedItems from scratch. For example, [placeholder, A, B] yields selectedItems [A, B] and
     * a count of 2. selectionMode is not changed.
     */
    fun selectAll() {
        selectedItems.clear()

        val tempCheckedStates = checkedStates
        for (i in 0 until itemCount) {
            val item = items[i]
            if (!item.flightNumber.orEmpty().contains("dummy")) {
                tempCheckedStates[i] = true
                selectedItems.add(item)
            }
        }
        checkedStates = tempCheckedStates
        notifyDataSetChanged()
        historyClickListener.onHistoryItemDelete(HistoryEnum.Flight, selectedItems.size)
    }

    /**
     * Unchecks every row and reports a count of 0, but unlike clearSelection it leaves
     * selectionMode as it is.
     */
    fun deselectAll() {
        val tempCheckedStates = checkedStates
        for (i in 0 until itemCount) {
            if (tempCheckedStates[i]) {
                tempCheckedStates[i] = false
            }
        }
        checkedStates = tempCheckedStates
        selectedItems.clear()
        notifyDataSetChanged()
        historyClickListener.onHistoryItemDelete(HistoryEnum.Flight, selectedItems.size)
    }

}
