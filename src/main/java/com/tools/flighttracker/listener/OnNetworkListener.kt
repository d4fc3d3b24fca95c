/*
 * Response arrives untyped as Any?, tagged by request code and id.
 */
package com.tools.flighttracker.listener

interface OnNetworkListener {
    fun onNetworkResponse(requestCode: Int, id: Int, response: Any?)

    fun onNetworkFailure(requestCode: Int, id: Int)
}
