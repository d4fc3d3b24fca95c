/*
 * Lists favourite flights grouped under section headers, optionally with one ad row, backed by the
 * private items list. Headers are type 1, ad rows type 0 and flight rows type 2, and
 * onCreateViewHolder maps any unknown type to a flight row. While autoExpand is true, binding an
 * unexpanded header inserts a type-2 entry per flight after it, may add an ad placeholder, and
 * posts a full refresh. New data comes in through updateItems, which replaces the list and re-arms
 * auto-expansion.
 */
package com.galrifen.aviationstack.ui.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.galrifen.aviationstack.databinding.AdapterFavFlightBinding
import com.galrifen.aviationstack.databinding.AdsLayoutBinding
import com.galrifen.aviationstack.databinding.LayoutAddTitleBinding
import com.galrifen.aviationstack.ui.activities.FavouriteActivity
import com.galrifen.aviationstack.utils.MyFlightItem
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.flighttracker.listener.HistoryClickListener
import com.tools.flighttracker.utils.Utils
import com.tools.weather.view.hideView
import com.tools.weather.view.showView
import engine.app.RewardedUtils
import engine.app.server.v2.Slave

class FavFlightAdapter(
    private val context: Context,
    private var adsEnabled: Boolean,
    list: ArrayList<MyFlightItem>,
    private val historyClickListener: HistoryClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var checkVisible = false
    var pendingItems: ArrayList<MyFlightItem> = ArrayList()
    /**
     * Starts true, so headers expand as soon as they are first bound; updateItems sets it back to
     * true.
     */
    var autoExpand = true
    var allSelected = false
    /**
     * A copy of the constructor list, so expansion inserts never change the caller's list.
     */
    private var items: ArrayList<MyFlightItem> = ArrayList(list)


    /**
     * Only the list is copied, not its entries, so a header object already marked expanded stays
     * expanded and will not insert its flights again.
     */
    fun updateItems(updatedList: ArrayList<MyFlightItem>, ads: Boolean) {
        autoExpand = true
        pendingItems = ArrayList()
        items = ArrayList(updatedList)
        adsEnabled = ads
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The entry's type picks the holder: 0 gives an ad row, 1 a header, and 2 or any other value a
     * flight row.
     */
    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {

        when (i) {
            0 -> {
                val adsBinding =
                    AdsLayoutBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                return AdsViewHolder(adsBinding)
            }

            1 -> {
                val sectionBinding =
                    LayoutAddTitleBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                return SectionViewHolder(sectionBinding)
            }

            2 -> {
                val contentBinding =
                    AdapterFavFlightBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                return ContentViewHolder(contentBinding)
            }

            else -> {
                val contentBinding =
                    AdapterFavFlightBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                return ContentViewHolder(contentBinding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is SectionViewHolder) {
            val title = item.parentTitle
            if (title != null) {
                val size = item.subList.size
                // Counts are padded to two digits, so 5 flights read "05" and 14 read "14".
                val strVal = if (size < 10) "0$size" else size.toString()
                holder.binding.date.text = title
                holder.binding.size.text = strVal
            }

            if (autoExpand) {

                val parent = items[position]

                val id = parent.subList
                // Returning once a header is expanded stops the posted refresh, which rebinds this
                // header, from inserting its flights a second time.
                if (parent.type != 1) return
                if (parent.isExpanded) return

                parent.isExpanded = true

                var insertIndex = position

                // Insert one content row per flight below the section header
                for (i in id) {
                    println("FavFlightAdapter.expandParentRow $insertIndex")
                    val childItem = MyFlightItem(type = 2, subList = arrayListOf(i))
                    items.add(++insertIndex, childItem)
                    println("FavFlightAdapter.expandParentRow $insertIndex")

                    // An ad placeholder goes in only when a flight has just landed at index 2.
                    // With the header at 0 and flights A, B, C, A goes to 1 and B to 2; the
                    // placeholder then takes 2 and pushes B to 3, and C goes to 4. With the header
                    // at 1, the first flight is the one pushed down. A header at 2 or later never
                    // reaches index 2, so it gets no ad.
                    if (adsEnabled && !Slave.hasPurchased(context)) {
                        if (insertIndex == 2) {
                            val dummy = MyFlightItem(
                                title = "dummy",
                                type = 0,
                                subList = ArrayList(),
                                isDummy = true
                            )
                            items.add(insertIndex, dummy)
                            // The ad row pushed the last flight down, so later flights go after it
                            insertIndex++
                        }
                    }
                }
                // A header with no flights inserts nothing, so no refresh is posted, though the
                // header is still marked expanded.
                if (insertIndex > position) {
                    // Rows were added during bind, so the change is reported once layout has finished.
                    holder.itemView.post { notifyDataSetChanged() }
                }
            }
        } else if (holder is ContentViewHolder) {
            // first() throws on an empty subList, so every flight row must carry at least one
            // flight; rows built by expansion carry exactly one.
            val data = item.subList.first()

            holder.binding.flightNo.text = data.flightNo
            holder.binding.airline.text = data.airline
            holder.binding.departureCode.text = data.departureCode
            holder.binding.time.text =
                Utils.getTime(context, data.departureTime)
            holder.binding.date.text = Utils.getDate(data.departureTime)
            holder.binding.arrivalCode.text = data.arrivalCode
            holder.binding.time2.text =
                Utils.getTime(context, data.arrivalTime)
            holder.binding.date2.text = Utils.getDate(data.arrivalTime)


            // The context is cast to Activity here, so binding a flight row fails unless the
            // adapter was created with an Activity; the lock layout is shown when isUnlocked
            // returns true.
            if (RewardedUtils((context as Activity)).isUnlocked(context, "REWARDED_FEATURE_10")) {
                holder.binding.llLock.showView()
            } else {
                holder.binding.llLock.hideView()
            }
            // The check layout shows only when checkVisible and allSelected are both true.
            if (checkVisible) {
                if (allSelected) {
                    holder.checkLayout.showView()
                } else {
                    holder.checkLayout.hideView()
                }
            } else {
                checkVisible = false
                holder.checkLayout.hideView()
            }

            // Listeners are rebuilt on each bind so they capture the current position and entry,
            // which change as headers expand and ad rows are inserted.
            holder.mainLayout.setOnClickListener(
                AdapterClickListener(
                    position,
                    1,
                    this,
                    holder,
                    item
                )
            )
            holder.mainLayout.setOnLongClickListener(
                AdapterLongClickListener(
                    position,
                    1,
                    this,
                    holder,
                    item
                )
            )


        } else if (holder is AdsViewHolder) {
            // Ads are filled only when the adapter belongs to a FavouriteActivity. The container
            // is emptied first so a recycled holder does not stack a new ad view next to the old
            // one.
            if (context is FavouriteActivity) {
                holder.binding.adsContainer.removeAllViews()
                holder.binding.adsContainer.addView(
                    (holder.binding.adsContainer.context as FavouriteActivity).getAdView("FAV_PAGE")
                )
            }


        }


    }

    private inner class ContentViewHolder(val binding: AdapterFavFlightBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val mainLayout: ConstraintLayout = binding.root.findViewById(R.id.cl)
        val checkLayout: LinearLayoutCompat = binding.root.findViewById(R.id.llCheck)
    }


    private inner class SectionViewHolder(val binding: LayoutAddTitleBinding) :
        RecyclerView.ViewHolder(binding.root)

    private inner class AdsViewHolder(val binding: AdsLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)
}
