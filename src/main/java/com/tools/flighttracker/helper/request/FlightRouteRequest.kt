/*
 * Declares the JSON keys of a route lookup between a departure and an arrival airport code, next
 * to the same app and device keys as the other requests. Every field is private and starts null;
 * under Gson's default settings, null fields are left out of the output.
 */
package com.tools.flighttracker.helper.request

import com.google.gson.annotations.SerializedName

class FlightRouteRequest {
    @SerializedName("app_id")
    private var appId: String? = null

    @SerializedName("dep_iata")
    private var depIata: String? = null

    @SerializedName("arr_iata")
    private var arrIata: String? = null

    @SerializedName("version")
    private var version: String? = null

    @SerializedName("unique_id")
    private var uniqueId: String? = null

    @SerializedName("country")
    private var country: String? = null

    @SerializedName("screen")
    private var screen: String? = null

    @SerializedName("osversion")
    private var osVersion: String? = null

    @SerializedName("dversion")
    private var deviceVersion: String? = null

    @SerializedName("launchcount")
    private var launchCount: String? = null

    @SerializedName("os")
    private var os: String? = null
}
