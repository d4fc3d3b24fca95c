/*
 * Decodes an error body into a code, a message read from the key "msz", and a data string.
 */
package com.tools.flighttracker.helper.response

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
        @SerializedName("code")
        val errorCode:Int,
        @SerializedName("msz")
        val message:String,
        @SerializedName("data")
        val data:String
)
