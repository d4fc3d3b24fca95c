/*
 * Handles row clicks for three kinds of list, picked by kind. A language row moves the selection
 * held by a LanguageActivity, while airport and route rows forward the clicked position to their
 * adapter's history click listener.
 */
package com.application.appsrc.activity

import android.view.View

import com.galrifen.aviationstack.ui.adapter.HistoryAirportAdapter
import com.galrifen.aviationstack.ui.adapter.HistoryRouteAdapter
import com.tools.flighttracker.utils.HistoryEnum

/**
 * owner must match kind (LanguageActivity, HistoryAirportAdapter or HistoryRouteAdapter), or the
 * cast in onClick throws.
 */
class ItemClickListener(val position: Int, private val kind: Int, private val owner: Any) :
    View.OnClickListener {
    companion object{
        const val LANGUAGE = 0
        const val AIRPORT = 1
        const val ROUTE = 2
    }
    override fun onClick(view: View?) {
        when(kind){
            LANGUAGE -> {
                val activity = owner as LanguageActivity
                activity.let {
                    val adapter = it.adapter
                    // The old row is unflagged and redrawn before selectedPosition moves, so the
                    // previous row loses its check before the new one gets it.
                    adapter?.items?.get(it.selectedPosition)?.isLanguageSelected = false
                    it.adapter?.notifyItemChanged(it.selectedPosition)
                    it.selectedPosition = position
                    it.adapter?.items?.get(it.selectedPosition)?.isLanguageSelected = true
                    it.adapter?.notifyItemChanged(it.selectedPosition)
                }
            }
            AIRPORT -> {
                val adapter = owner as HistoryAirportAdapter
                adapter.clickListener.onHistoryItemClick(HistoryEnum.Airport, position)
            }
            else -> {
                val adapter = owner as HistoryRouteAdapter
                adapter.historyClickListener.onHistoryItemClick(HistoryEnum.Route, position)
            }

        }
    }

}
