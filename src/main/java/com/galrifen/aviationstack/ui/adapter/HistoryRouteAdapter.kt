/*
 * Lists saved departure-to-arrival routes in a RecyclerView with interleaved ad rows, multi-select
 * for deletion, and a readOnly mode. Without a purchase, and when not readOnly, placeholder
 * RouteDataModel objects go into items wherever AppUtils.isSevenDayMultiple passes, and
 * getItemViewType repeats that test so they become ad rows. In readOnly mode no placeholders are
 * inserted, long press is not wired, and bind starts by hiding the checkbox and showing a close
 * icon. checkedStates and selectedItems track the selection by adapter position, and every change
 * is reported through historyClickListener.
 */
package com.galrifen.aviationstack.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.galrifen.aviationstack.databinding.AdapterHistoryRouteBinding
import com.galrifen.aviationstack.databinding.AdsLayoutBinding
import com.galrifen.aviationstack.ui.activities.FavouriteActivity
import com.galrifen.aviationstack.ui.activities.HistoryActivity
import com.galrifen.aviationstack.utils.AppUtils
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.squareup.picasso.Picasso
import com.tools.flighttracker.listener.HistoryClickListener
import com.tools.flighttracker.model.RouteDataModel
import com.tools.flighttracker.utils.HistoryEnum
import com.tools.weather.view.hide
import com.tools.weather.view.show
import engine.app.server.v2.Slave

class HistoryRouteAdapter(
    context: Context,
    private val readOnly: Boolean,
    list: List<RouteDataModel>,
    val historyClickListener: HistoryClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Kept as a property so getItemViewType and the ad binding can test the purchase state and the
     * host activity.
     */
    private val context = context
    /**
     * The list shown, placeholders included; assigned in init and replaced by updateItems.
     */
    var items: ArrayList<RouteDataModel>
    var selectionMode = false
    /**
     * One flag per entry of items by adapter position; init and updateItems recreate it whenever
     * items changes.
     */
    var checkedStates: BooleanArray

    /**
     * Checked routes in tick order; its size is the count passed to onHistoryItemDelete for
     * selection changes.
     */
    val selectedItems = ArrayList<RouteDataModel>()

    init {
        items = ArrayList(list)
        // Placeholders are skipped for purchasers and in readOnly mode, so items then matches list
        // one to one.
        if (!Slave.hasPurchased(context) && !readOnly) {
            // The bound is re-read on every pass. Each placeholder stays at its index i
            // because later inserts land at higher indices.
            var i = 0
            while (i < items.size) {
                if (AppUtils.isSevenDayMultiple(i)) {
                    // The "dummy" depIataArrIata marks a placeholder so selectAll can skip it.
                    items.add(i, RouteDataModel().apply { depIataArrIata = "dummy" }) // dummy item
                }
                i++
            }
        }
        // Created after the inserts so ad positions also have a flag.
        checkedStates = BooleanArray(items.size)
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside items, as ArrayList access does.
     */
    fun getItem(position: Int): RouteDataModel {
        return items[position]
    }

    inner class ContentViewHolder(val binding: AdapterHistoryRouteBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val checkBox: AppCompatCheckBox = itemView.findViewById(R.id.checkbox)
        val container: ConstraintLayout = itemView.findViewById(R.id.clMain)
        /**
         * Per-row delete control; bind makes it visible only in readOnly mode.
         */
        val closeIcon: AppCompatImageView = itemView.findViewById(R.id.ivClose)
    }

    inner class AdsViewHolder(val binding: AdsLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Returned by getItemViewType and mapped back in onCreateViewHolder; unknown values become
     * content rows.
     */
    companion object {
        const val TYPE_AD = 0
        const val TYPE_CONTENT = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_CONTENT -> {
                val binding = AdapterHistoryRouteBinding.inflate(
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
                val binding = AdapterHistoryRouteBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ContentViewHolder(binding)
            }

        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Mirrors the init test, readOnly included, so TYPE_AD positions coincide with the placeholder
     * positions.
     */
    override fun getItemViewType(position: Int): Int {
        return if (!Slave.hasPurchased(context) && !readOnly &&
            AppUtils.isSevenDayMultiple(position)
        ) TYPE_AD else TYPE_CONTENT
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ContentViewHolder -> {
                val route = getItem(position)
                holder.binding.apply {
                    // readOnly only hides the checkbox and shows the close icon here; the
                    // selectionMode branch below then sets the checkbox's visibility again for
                    // every row.
                    if (readOnly) {
                        checkbox.hide()
                        ivClose.show()
                    }
                    iataCode.text = route.departureIata
                    tvAirport.text = route.departureAirport
                    tvCity.text = route.departureCityName
                    // Picasso fetches each flag image asynchronously into its ImageView.
                    Picasso.get().load(route.departureCountryFlag).into(ivCountry)
                    iataCode2.text = route.arrivalIata
                    tvAirport2.text = route.arrivalAirport
                    tvCity2.text = route.arrivalCityName
                    Picasso.get().load(route.arrivalCountryFlag).into(ivCountry2)
                    // Restoring from checkedStates keeps a recycled holder from showing the
                    // previous row's tick.
                    holder.checkBox.isChecked = checkedStates[position]

                    if (selectionMode) holder.checkBox.show() else {
                        selectionMode = false
                        holder.checkBox.hide()
                    }
                    // The close icon handler is attached in both modes; every listener captures
                    // this bind's position and route.
                    holder.closeIcon.setOnClickListener {
                        onHistoryItemClick(position, route, type = 3)
                    }
                    holder.checkBox.setOnClickListener {
                        onHistoryItemClick(position, route, type = 4)
                    }
                    holder.container.setOnClickListener {
                        onHistoryItemClick(position, route, type = 5)
                    }
                    // Long press, which starts selection mode, is available only when not
                    // readOnly.
                    if (!readOnly)
                        holder.container.setOnLongClickListener {
                            onHistoryItemClick(position, route, 2)
                        }
                }
            }

            is AdsViewHolder -> {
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
     * Dispatches gestures by type: 2 long press, 3 close icon, 4 checkbox, and anything else (5
     * for a row tap, or the default 1) toggles or opens. Only the long-press path returns true,
     * marking the long click consumed.
     */
    private fun onHistoryItemClick(
        position: Int,
        route: RouteDataModel,
        type: Int = 1
    ): Boolean {
        when (type) {
            2 -> {
                // Starts selection with this row checked; while already selecting, a long press is
                // consumed without change. Only this row is rebound, so other rows show their
                // checkbox when they are next bound.
                if (!selectionMode) {
                    selectionMode = true
                    checkedStates[position] = true
                    selectedItems.add(route)
                    notifyItemChanged(position)
                    historyClickListener.onHistoryItemDelete(HistoryEnum.Route, selectedItems.size)
                    historyClickListener.onHistoryClear(HistoryEnum.Route)
                }
                return true
            }

            // The close icon passes the row position as the second argument, unlike the selection
            // paths, which pass a count; it changes no local state.
            3 -> {
                notifyItemChanged(position)
                historyClickListener.onHistoryItemDelete(HistoryEnum.Route, position)
            }

            4 -> {
                // Works only in selection mode: it flips the flag and adds or removes route. For
                // example, ticking a third route with two already chosen sends 3.
                if (selectionMode) {
                    val isChecked = !checkedStates[position]
                    checkedStates[position] = isChecked
                    if (isChecked) selectedItems.add(route) else selectedItems.remove(route)
                    notifyItemChanged(position)
                    historyClickListener.onHistoryItemDelete(HistoryEnum.Route, selectedItems.size)
                }
            }

            else -> {
                if (selectionMode) {
                    val isChecked = !checkedStates[position]
                    checkedStates[position] = isChecked
                    if (isChecked) selectedItems.add(route) else selectedItems.remove(route)
                    notifyItemChanged(position)
                    historyClickListener.onHistoryItemDelete(HistoryEnum.Route, selectedItems.size)
                } else {
                    // Outside selection mode a tap opens the route at its adapter position, which
                    // counts placeholders.
                    historyClickListener.onHistoryItemClick(
                        HistoryEnum.Route,
                        position
                    )
                }
            }
        }
        return false
    }

    /**
     * Replaces items, adds placeholders as in init, and recreates checkedStates all false.
     * selectionMode and selectedItems are left unchanged, and newItems must not be null because of
     * the !! assertion.
     */
    fun updateItems(newItems: List<RouteDataModel>?) {
        items = ArrayList(newItems!!)
        if (!Slave.hasPurchased(context) && !readOnly) {
            var i = 0
            while (i < items.size) {
                if (AppUtils.isSevenDayMultiple(i)) {
                    items.add(i, RouteDataModel().apply { depIataArrIata = "dummy" }) // dummy item
                }
                i++
            }
        }
        checkedStates = BooleanArray(items.size)
        notifyDataSetChanged()
    }

    /**
     * Leaves selection mode and clears every flag in place, since tempCheckedStates is the same
     * array; historyClickListener is not called.
     */
    fun clearSelection() {
        selectionMode = false
        selectedItems.clear()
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
     * Checks every route whose depIataArrIata does not contain "dummy" and rebuilds selectedItems;
     * for example, [placeholder, R1, R2] gives a count of 2. selectionMode stays as it is.
     */
    fun selectAll() {
        selectedItems.clear()
        val tempCheckedStates = checkedStates
        for (i in 0 until itemCount) {
            val r = items[i]
            if (!r.depIataArrIata.orEmpty().contains("dummy")) {
                tempCheckedStates[i] = true
                selectedItems.add(r)
            }
        }
        checkedStates = tempCheckedStates
        notifyDataSetChanged()
        historyClickListener.onHistoryItemDelete(HistoryEnum.Route, selectedItems.size)
    }

    /**
     * Clears all flags and selectedItems and reports 0, but keeps selectionMode, unlike
     * clearSelection.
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
        historyClickListener.onHistoryItemDelete(HistoryEnum.Route, selectedItems.size)
    }

}
