/*
 * Builds the JSON body for a flight lookup, and Gson writes each private field under its
 * @SerializedName key. The six search values come from the constructor and may be null. The app id
 * comes from DataHubConstant, and the device fields come from RestUtils and GCMPreferences. All of
 * these are read once, when the object is built, so a new instance is needed to pick up changed
 * values. A default Gson leaves null fields out of the JSON.
 */
package com.tools.flighttracker.helper.request

import android.content.Context
import com.google.gson.annotations.SerializedName
import engine.app.fcm.GCMPreferences
import engine.app.rest.rest_utils.RestUtils
import engine.app.server.v2.DataHubConstant

class FlightNumberRequest(context: Context, airlineIata: String?, flightNumber: String?, arrIata: String?, depIata: String?, flightStatus: String?, flightDate: String?) {
    @SerializedName("app_id")
    private var appId: String = DataHubConstant.APP_ID

    @SerializedName("airline_iata")
    private var airlineIata: String? = null

    @SerializedName("flight_number")
    private var flightNumber: String? = null

    @SerializedName("arr_iata")
    private var arrIata: String? = null

    @SerializedName("dep_iata")
    private var depIata: String? = null

    @SerializedName("flight_status")
    private var flightStatus: String? = null

    @SerializedName("flight_date")
    private var flightDate: String? = null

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

    /**
     * Every instance sends the fixed string "1" here.
     */
    @SerializedName("os")
    private var os: String = "1"

    /**
     * The init block runs after the property initialisers above, so the constructor values replace
     * the null defaults of the six search fields.
     */
    init {
        this.airlineIata = airlineIata
        this.flightNumber = flightNumber
        this.arrIata = arrIata
        this.depIata = depIata
        this.flightStatus = flightStatus
        this.flightDate = flightDate

    }
}
