/*
 * Enters selection mode from a long press. It sets the adapter's checkVisible, seeds the shared
 * items list with the pressed row and shows its check mark. It then tells historyClickListener to
 * clear, and reports the count.
 */
package com.galrifen.aviationstack.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galrifen.aviationstack.utils.PassDataItem
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.flighttracker.utils.HistoryEnum

/**
 * A row long press. Type 0: a boarding pass row of AddBoardingPassAdapter; it starts selection
 * mode with this row selected.
 */
class AdapterLongClickListener(
    private val position: Int,
    private val type: Int,
    private val adapter: RecyclerView.Adapter<*>,
    private val holder: RecyclerView.ViewHolder,
    private val item: Any?
) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        when (type) {
            0 -> {
                val passAdapter = adapter as AddBoardingPassAdapter
                if (passAdapter.checkVisible) {
                    // Not consuming the press lets Android deliver the click on release. In
                    // selection mode a long press therefore toggles the row just like a tap.
                    return false
                }
                passAdapter.checkVisible = true
                val items = passAdapter.items ?: ArrayList<PassDataItem?>().also { passAdapter.items = it }
                items.add(item as PassDataItem)
                holder.itemView.findViewById<View>(R.id.llCheck).visibility = View.VISIBLE
                // Clear is reported before the count, which is 1 when the list started empty.
                passAdapter.historyClickListener.onHistoryClear(HistoryEnum.Flight)
                passAdapter.historyClickListener.onHistoryItemDelete(HistoryEnum.Flight, items.size)
                return true
            }
        }
        return false
    }
}
