/*
 * Forwards a click on a recent flight row to the adapter's history listener, as an edit for kind 0
 * and as an item click otherwise.
 */
package com.galrifen.aviationstack.ui.adapter

import android.view.View
import com.tools.flighttracker.utils.HistoryEnum

class RecentFlightClickListener(
    private val adapter: RecentFlightAdapter,
    private val position: Int, private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> adapter.historyListener.onHistoryItemEdit(HistoryEnum.Flight, position)
            else -> adapter.historyListener.onHistoryItemClick(HistoryEnum.Flight, position)
        }
    }
}
