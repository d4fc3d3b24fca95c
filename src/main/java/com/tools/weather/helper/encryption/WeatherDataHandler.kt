/*
 * Turns server traffic into app state. encryptRequestData serializes a city request with Gson,
 * encrypts it through MCrypt and hex-encodes the bytes into a WeatherDataRequest. The two parse
 * methods read Gson responses and accept them only when status is 1 and the message is "data
 * found", then report through listener callbacks. parseWeatherResponse also saves the threshold to
 * preferences and publishes the data on the WeatherReportData singleton before calling back.
 */
package com.tools.weather.helper.encryption

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.google.gson.Gson
import com.tools.weather.helper.handler.WeatherReportData
import com.tools.weather.helper.request.WeatherCityRequest
import com.tools.weather.helper.request.WeatherDataRequest
import com.tools.weather.helper.response.WeatherCityResponse
import com.tools.weather.helper.response.WeatherReportResponse
import com.tools.weather.listener.CityFoundData
import com.tools.weather.listener.WeatherResponseListener
import com.tools.weather.utils.Prefs
import org.json.JSONObject

class WeatherDataHandler(context: Context) {
    val crypt: MCrypt = MCrypt()
    private val gson: Gson = Gson()
    private val prefs: Prefs = Prefs(context)

    companion object {
        private const val TAG = "WeatherDataHandler"

        // Writes the encoded result into dataObject.data in place, so the caller keeps using the
        // same object it passed in.
        fun encryptRequestData(dataObject: WeatherDataRequest, request: WeatherCityRequest) {
            // Encrypt data
            val json = Gson().toJson(request)
            val e = MCrypt()
            var encryptedString = ""
            try {
                val encrypted = e.encrypt(json)
                val hexChars = CharArray(encrypted.size * 2)
                for (j in encrypted.indices) {
                    // Byte.toInt sign-extends, so the mask keeps the value in 0..255. For byte -1
                    // this gives 255; 255 ushr 4 = 15 and 255 and 15 = 15 pick the two characters,
                    // high nibble first, so the output is twice the byte count.
                    val v: Int = encrypted[j].toInt() and 0xFF
                    hexChars[j * 2] = MCrypt.HEX_DIGITS[v ushr 4]
                    hexChars[j * 2 + 1] = MCrypt.HEX_DIGITS[v and 0x0F]
                }
                encryptedString = String(hexChars)
            } catch (ex: Exception) {
                Log.d(TAG, "getEncryptedString: ${ex.message}")
                ex.printStackTrace()
            }
            // If encryption threw, data becomes an empty string rather than staying null.
            dataObject.data = encryptedString

            //Create JSON Object
            val dataObjectString = Gson().toJson(dataObject)

            Log.d(TAG, "getJsonObject:  $dataObjectString")
            JSONObject(dataObjectString)
        }
    }

    /**
     * Parses the response string from the weather API and invokes the provided callback with the result.
     *
     * @param response The response string to parse.
     * @param callback The callback to be invoked with the parsed result.
     */
    fun parseCityResponse(response: String, callback: CityFoundData) {
        val cityResponse = gson.fromJson(response, WeatherCityResponse::class.java)
        // Both status 1 and the exact message "data found" are required, and the list must be
        // non-null and non-empty; every other case ends in onFailure.
        if (cityResponse.status == 1 && cityResponse.message == "data found") {
            if (cityResponse.data != null) {
                if (cityResponse.data?.size!! > 0) {
                    // Copies the list into a new ArrayList before handing it to the callback.
                    val cityData = cityResponse.data?.let { ArrayList(it) }

                    Log.d(TAG, "parseDecryptCityWeatherData: cityData ${cityData?.size}")
                    callback.onCityFound(cityData)
                    return
                }
            }
            callback.onFailure()
        } else {
            callback.onFailure()
        }
    }

    fun parseWeatherResponse(response: String, listener: WeatherResponseListener) {
        val weatherResponse = gson.fromJson(response, WeatherReportResponse::class.java)

        if (weatherResponse.status == 1 && weatherResponse.message == "data found") {
            val data = weatherResponse.data
            if (data != null) {
                val threshold = weatherResponse.threshold
                val editor: SharedPreferences.Editor = prefs.editor
                // Stored under KEY_LAST_THRESHOLD_TIME; apply writes asynchronously, so the value
                // is visible in memory at once but may not be on disk yet.
                editor.putLong("KEY_LAST_THRESHOLD_TIME", threshold)
                editor.apply()

                // Set on the shared singleton before the listener runs, so onResult handlers can
                // read it from there.
                WeatherReportData.getInstance().weatherData = weatherResponse.data

                // Handling ForecastDays
                if (data.forecast?.forecastDays?.size!! > 0) {
                    // Receives the message, which is always "data found" on this path; every other
                    // outcome calls onStart with no data.
                    listener.onResult(weatherResponse.message)
                } else {
                    listener.onStart()
                }
            } else {
                listener.onStart()
            }
        } else {
            listener.onStart()
        }
    }

}
