/*
 * Builds the request body that asks for airport data. It sends the caller's update key next to the
 * same app and device fields as FlightNumberRequest, and the device values are read from RestUtils
 * and GCMPreferences once, at construction.
 */
package com.tools.flighttracker.helper.request

import android.content.Context
import com.google.gson.annotations.SerializedName
import engine.app.fcm.GCMPreferences
import engine.app.rest.rest_utils.RestUtils
import engine.app.server.v2.DataHubConstant

class GetAirportRequest(context: Context, updateKey: String?) {
    @SerializedName("app_id")
    private var appId: String = DataHubConstant.APP_ID

    @SerializedName("airport_update_key")
    private var airportUpdateKey: String? = null

    @SerializedName("version")
    private var version: String = RestUtils.getVersion(context)

    @SerializedName("unique_id")
    private var uniqueId: String = GCMPreferences(context).uniqueId

    @SerializedName("country")
    private var country: String = RestUtils.getCountryCode(context)

    @SerializedName("screen")
    private var screen: String = RestUtils.getScreenDimens(context)

    @SerializedName("osversion")
    private var osVersion: String = RestUtils.getOSVersion(context)

    @SerializedName("dversion")
    private var deviceVersion: String = RestUtils.getDeviceVersion(context)

    @SerializedName("launchcount")
    private var launchCount: String = RestUtils.getAppLaunchCount()

    @SerializedName("os")
    private var os: String = "1"

    /**
     * This block runs after the field initialisers, so the passed key replaces the null default. A
     * null key stays null, and a default Gson then leaves airport_update_key out of the JSON.
     */
    init {
        airportUpdateKey = updateKey
    }
}
