/*
 * Wraps one encrypted payload string, serialised under the key "data".
 */
package com.tools.flighttracker.helper.request

import com.google.gson.annotations.SerializedName

data class FlightDataRequest(
     @SerializedName("data")
     var data:String?=null)
