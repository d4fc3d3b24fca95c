/*
 * Error payload shape; message is read from the JSON key msz.
 */
package com.tools.weather.helper.response

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("code")
    val errorCode: Int = 0,
    @SerializedName("msz")
    val message: String = "",
    @SerializedName("data")
    val data: String = ""
)
