/*
 * Passed with history callbacks; the boarding-pass rows report Flight.
 */
package com.tools.flighttracker.utils

/**
 * Which kind of history/favourite list a screen shows.
 */
enum class HistoryEnum {
    Flight, Airport, Route
}
