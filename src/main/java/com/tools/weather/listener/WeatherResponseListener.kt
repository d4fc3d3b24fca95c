/*
 * Signals that a fetch has started, then delivers its result string, which may be null.
 */
package com.tools.weather.listener

interface WeatherResponseListener {
    fun onStart()
    fun onResult(result: String?)
}
