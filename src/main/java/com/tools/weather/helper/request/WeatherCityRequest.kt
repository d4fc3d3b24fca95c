/*
 * Request body for a city lookup. Gson sends each private field under its SerializedName key. All
 * fields except city and os are read once from the context and device helpers when the object is
 * built.
 */
package com.tools.weather.helper.request

import android.content.Context
import com.google.gson.annotations.SerializedName
import engine.app.fcm.GCMPreferences
import engine.app.rest.rest_utils.RestUtils
import engine.app.server.v2.DataHubConstant

class WeatherCityRequest (context: Context?, weatherCity: String) {

    //Required
    @SerializedName("app_id")
    private val appId: String
    @SerializedName("version")
    private val version: String
    @SerializedName("city")
    private val city: String
    @SerializedName("unique_id")
    private val uniqueId: String
    @SerializedName("country")
    private val country: String
    @SerializedName("screen")
    private val screen: String
    @SerializedName("osversion")
    private val osVersion: String
    @SerializedName("dversion")
    private val deviceVersion: String
    @SerializedName("launchcount")
    private val launchCount: String
    @SerializedName("os")
    private val os: String

    /**
     * Each field is a val assigned exactly once here, so the object is fixed after construction;
     * Gson reads the private fields by reflection.
     */
    init {
        appId = DataHubConstant.APP_ID
        version = RestUtils.getVersion(context)
        city = weatherCity
        uniqueId = GCMPreferences(context).getUniqueId()
        country = RestUtils.getCountryCode(context)
        screen = RestUtils.getScreenDimens(context)
        osVersion = RestUtils.getOSVersion(context)
        deviceVersion = RestUtils.getDeviceVersion(context)
        launchCount = RestUtils.getAppLaunchCount()
        // os is always sent as the string "1", whatever the context.
        os = "1"
    }
}
