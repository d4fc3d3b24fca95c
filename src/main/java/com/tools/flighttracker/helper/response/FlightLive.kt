/*
 * Holds live tracking values for a Data entry. Unlike the other models, its numbers are Doubles
 * and isGround is a Boolean, so Gson parses them directly and a value of the wrong type fails the
 * parse.
 */
package com.tools.flighttracker.helper.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class FlightLive : Serializable {
    @SerializedName("updated")
    @Expose
    var updated: String? = null

    @SerializedName("latitude")
    @Expose
    var latitude: Double? = null

    @SerializedName("longitude")
    @Expose
    var longitude: Double? = null

    @SerializedName("altitude")
    @Expose
    var altitude: Double? = null

    @SerializedName("direction")
    @Expose
    var direction: Double? = null

    @SerializedName("speed_horizontal")
    @Expose
    var speedHorizontal: Double? = null

    @SerializedName("speed_vertical")
    @Expose
    var speedVertical: Double? = null

    /**
     * This is nullable, so null means unknown rather than airborne.
     */
    @SerializedName("is_ground")
    @Expose
    var isGround: Boolean? = null
}
