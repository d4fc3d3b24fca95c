/*
 * Handles a tap on a boarding-pass row. The adapter's checkVisible flag and items list are the
 * selection state it shares with AdapterLongClickListener. While selecting, a tap toggles the
 * row's membership and its llCheck mark; otherwise it passes the bound position to the adapter's
 * historyClickListener.
 */
package com.galrifen.aviationstack.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galrifen.aviationstack.utils.PassDataItem
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.flighttracker.utils.HistoryEnum

/**
 * A row tap. Type 0: a boarding pass row of AddBoardingPassAdapter; in selection mode it toggles
 * the row's selection and reports the count, else it opens the row.
 */
class AdapterClickListener(
    private val position: Int,
    private val type: Int,
    private val adapter: RecyclerView.Adapter<*>,
    private val holder: RecyclerView.ViewHolder,
    private val item: Any?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val passAdapter = adapter as AddBoardingPassAdapter
                val checkLayout = holder.itemView.findViewById<View>(R.id.llCheck)
                if (passAdapter.checkVisible) {
                    // Created on first use and stored back in the adapter, so every row's listener
                    // works on the same list.
                    val items = passAdapter.items ?: ArrayList<PassDataItem?>().also { passAdapter.items = it }
                    // remove matches by equals, so a row already selected is removed. With two
                    // rows selected, tapping one of them reports 1.
                    if (items.remove(item)) {
                        checkLayout.visibility = View.GONE
                    } else {
                        items.add(item as PassDataItem)
                        checkLayout.visibility = View.VISIBLE
                    }
                    passAdapter.historyClickListener.onHistoryItemDelete(HistoryEnum.Flight, items.size)
                } else {
                    // This is the position captured when the listener was made; it is not re-read
                    // from the holder.
                    passAdapter.historyClickListener.onHistoryItemClick(HistoryEnum.Flight, position)
                }
            }
        }
    }
}
