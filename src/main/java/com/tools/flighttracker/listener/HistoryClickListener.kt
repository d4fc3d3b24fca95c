/*
 * Callbacks for history list actions; each names the history list by HistoryEnum and, except
 * clear, an item position.
 */
package com.tools.flighttracker.listener

import com.tools.flighttracker.utils.HistoryEnum

interface HistoryClickListener {
    fun onHistoryItemClick(type: HistoryEnum, position:Int)
    fun onHistoryClear(type: HistoryEnum)
    fun onHistoryItemDelete(type: HistoryEnum, position: Int)
    fun onHistoryItemEdit(type: HistoryEnum, position: Int)
}
