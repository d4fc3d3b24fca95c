/*
 * Top-level reply carrying a message, a key and a status. The key "datas" maps to numberDatas,
 * which holds the flight list, and this class is not Serializable.
 */
package com.tools.flighttracker.helper.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FlightNumberResponse(
        @SerializedName("message")
        val message: String?,
        @SerializedName("key")
        @Expose
        val key: String?,
        @SerializedName("status")
        val status:Int,
        @SerializedName("datas")
        val numberDatas: NumberDatas?
)
