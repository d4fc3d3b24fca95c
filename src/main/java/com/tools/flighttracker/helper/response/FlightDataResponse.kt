/*
 * Keeps the "data" value as plain text rather than parsing it into model objects.
 */
package com.tools.flighttracker.helper.response

import com.google.gson.annotations.SerializedName

data class FlightDataResponse(
    @SerializedName("data")
    val data: String? = null
)
