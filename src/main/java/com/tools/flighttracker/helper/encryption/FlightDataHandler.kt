/*
 * Turns server data into app state. Airline and airport JSON is stored in the AirlinesAllData and
 * AirportsAllData singletons. Flight lookups are decrypted with MCrypt and reported to a
 * FlightFoundData listener. A successful update response saves its key through Prefs and starts
 * the file downloads. parseFlightDetailsData decrypts a FlightDataResponse and hands the text to
 * parseFlightNumberResponse, so both paths share one success rule. encryptRequest goes the other
 * way: it serialises a request, encrypts it and stores hex text in a FlightDataRequest.
 */
package com.tools.flighttracker.helper.encryption

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.tools.flighttracker.helper.handler.AirlinesAllData
import com.tools.flighttracker.helper.handler.AirportsAllData
import com.tools.flighttracker.helper.request.FlightDataRequest
import com.tools.flighttracker.helper.response.AirlinesResponse
import com.tools.flighttracker.helper.response.AirportsResponse
import com.tools.flighttracker.helper.response.FlightDataResponse
import com.tools.flighttracker.helper.response.FlightNumberResponse
import com.tools.flighttracker.listener.FlightFoundData
import com.tools.flighttracker.utils.DownloadFileFromURL
import com.tools.flighttracker.utils.Prefs
import org.json.JSONObject

class FlightDataHandler(val context: Context) {

    val gson = Gson()
    val crypt = MCrypt()

    /**
     * The singleton list is replaced only when the parsed response has non-null data. A null
     * argument returns at once, and any parse exception is printed and swallowed, so the previous
     * list stays in place.
     */
    fun parseAirlineData(data: String?) {
        if(data==null) return
        try{
            val response = gson.fromJson<AirlinesResponse>(data,
                AirlinesResponse::class.java)
            response.let{
                if(it.data!=null){
                    AirlinesAllData.getInstance().airlines = it.data
                    Log.d(TAG, "parseAirlineData: ${it.data?.size}")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Follows the same rules as parseAirlineData, for the airports singleton.
     */
    fun parseAirportsData(data: String?) {
        if(data==null) return
        try{
            val response = gson.fromJson<AirportsResponse>(data,
                AirportsResponse::class.java)
            response.let{
                if(it.data!=null) {
                    AirportsAllData.getInstance().airports = it.data
                    Log.d(TAG, "parseAirportsData: ${it.data?.size}")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * This method has no try, so a Gson exception propagates to the caller; parseFlightDetailsData
     * catches it and reports no flight.
     */
    fun parseFlightNumberResponse(response:String,listener:FlightFoundData){
        val data = gson.fromJson<FlightNumberResponse>(
            response, FlightNumberResponse::class.java)
        // Only "success" with at least one flight reaches onFlightsFound. Every other case, an
        // empty list included, calls onNoFlightFound exactly once.
        if(data.message=="success"){
            if(data?.numberDatas?.data!=null && data?.numberDatas?.data?.size!! >0){
                Log.d(TAG, "parseDecryptFlightDetailsData: Data ${data?.numberDatas?.data?.size}")
                listener.onFlightsFound(data.numberDatas?.data!!)
            }
            else{
                listener.onNoFlightFound()
            }
           return
        }
        listener.onNoFlightFound()
    }

    /**
     * Nothing happens unless message is "success" and key is non-null. The key is saved before any
     * download starts, and the airport and airline downloads each run only when their own value is
     * present, so either can start without the other.
     */
    fun saveAndDownloadFiles(response:String){
        val data = gson.fromJson<FlightNumberResponse>(
            response, FlightNumberResponse::class.java)
        if(data.message=="success" && data.key!=null){
            Prefs(context).saveLastUpdateKey(data.key)
            if(data?.numberDatas?.airport!=null){
                DownloadFileFromURL(context).downloadAirports(data?.numberDatas?.airport!!)
            }
            if(data?.numberDatas?.airlines!=null){
                DownloadFileFromURL(context).downloadAirlines(data?.numberDatas?.airlines!!)
            }
        }
    }

    fun parseFlightDetailsData(result:Any?, listener: FlightFoundData){
        // Other result types leave the listener uncalled; a decrypt or parse exception is no flight.
        if(result is FlightDataResponse){
            try {
                Log.d(TAG, "parseFlightDetailsData: ${result.data}")
                // result.data is decrypted to bytes and decoded as UTF-8 by Kotlin's
                // String(ByteArray) before it is parsed as a FlightNumberResponse.
                val decryptData = crypt.decrypt(result.data)
                val utfData = String(decryptData)
                Log.d(TAG, "parseFlightDetailsData: decrypt $utfData")
                parseFlightNumberResponse(utfData,listener)
            } catch (e: Exception) {
                e.printStackTrace()
                listener.onNoFlightFound()
            }
        }
    }

    companion object{
        private const val TAG = "FlightDataHandler"

        /**
         * Gson serialises request, null included, and the encrypted JSON is written as hex into
         * dataRequest.data. The caller reads the result from the object it passed in. If
         * encryption throws, the exception is logged and dataRequest.data still receives the
         * initial value of data.
         */
        fun encryptRequest(dataRequest: FlightDataRequest,request:Any?){
            var data = ""
            val gson = Gson()
            val json_string = gson.toJson(request)
            val m_crypt = MCrypt()
            try {
                val encrypted = m_crypt.encrypt(json_string)
                // hex-encode the encrypted bytes
                val result = CharArray(encrypted.size * 2)
                for (i in encrypted.indices) {
                    // Masking with 0xF0 before the shift drops the sign extension from toInt(), so
                    // a byte of -1 gives index 15, never a negative index.
                    result[i * 2] = MCrypt.hexChars[(encrypted[i].toInt() and 0xF0).ushr(4)]
                    result[i * 2 + 1] = MCrypt.hexChars[encrypted[i].toInt() and 0x0F]
                }
                data = String(result)
            } catch (e: Exception) {
                Log.d(TAG, "getEncryptedString: ${e.message}")
                e.printStackTrace()
            }
            dataRequest.data = data
            val jsonRequest = gson.toJson(dataRequest)
            Log.d(TAG, "getJsonObject:  $jsonRequest")
            val jsonObject = JSONObject(jsonRequest)
        }
    }
}
