/*
 * Holds the payload under "datas": a list of Data entries plus key, airport and airlines strings.
 * Its key is separate from FlightNumberResponse.key, and every property defaults to null when
 * absent.
 */
package com.tools.flighttracker.helper.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class NumberDatas(
        @SerializedName("data")
        @Expose
        val data: List<Data>? = null,
        @SerializedName("key")
        @Expose
        val key: String? = null,
        @SerializedName("airport")
        @Expose
        val airport: String? = null,
        @SerializedName("airlines")
        @Expose
        val airlines: String? = null
):Serializable
