package com.tools.flighttracker.listener;

import com.tools.flighttracker.utils.HistoryEnum;

/**
 * The HistoryEnum value selects which history list the position refers to. A Java interface, so
 * implementers may take the type as HistoryEnum or HistoryEnum?.
 */
public interface HistoryClickListener {
    void onHistoryItemClick(HistoryEnum type, int position);
    void onHistoryClear(HistoryEnum type);
    void onHistoryItemDelete(HistoryEnum type, int position);
    void onHistoryItemEdit(HistoryEnum type, int position);
}
