/*
 * A single pass over the list sorts each non-null entry into one of two new lists, keeping the
 * input order.
 */
package com.galrifen.aviationstack.ui.activities

import com.tools.flighttracker.helper.response.Data
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Splits flight results from index [start] on by the day of their scheduled departure: flights of
 * today's date (yyyy-MM-dd, default time zone) and all others, the split the top-level
 * ActivityDataRunnable (case 0) does inline. [flag] is not used.
 */
class FlightParser {
    class ParsedFlights(val todayFlightList: ArrayList<Any>, val previousFlightList: ArrayList<Any>)

    fun parseData(flights: List<Any?>, start: Int, flag: Int): ParsedFlights {
        /**
         * Uses the device's default time zone, so "today" is the local calendar day.
         */
        val today = SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().time)
        val parsed = ParsedFlights(ArrayList(), ArrayList())
        /**
         * A start at or past the list size gives two empty lists.
         */
        for (i in start until flights.size) {
            val flight = flights[i] ?: continue
            // Only Data items whose scheduled text begins with today's yyyy-MM-dd go to today;
            // non-Data items and items with no scheduled time go to the other list.
            if ((flight as? Data)?.departure?.scheduled?.startsWith(today) == true) parsed.todayFlightList.add(flight)
            else parsed.previousFlightList.add(flight)
        }
        return parsed
    }
}
