/*
 * Callback pair for a network call: an int with an untyped result, or an error.
 */
package com.tools.weather.listener

interface OnNetworkListener {
    fun onResult(i: Int, obj: Any?)
    fun onError()
}
