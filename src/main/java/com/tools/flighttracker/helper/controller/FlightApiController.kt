/*
 * Sends four kinds of encrypted flight-service requests and routes each reply by the unique ID
 * given to NetworkHelper.makeAPICall: 101 for flight details, 102 for routes, 103 for the airport
 * update key and 104 for resources. Each call method builds a FlightDataRequest, fills it through
 * FlightDataHandler.encryptRequest and starts the call from an IO coroutine, with this controller
 * as the network listener. Replies come back through onNetworkResponse or onNetworkFailure, which
 * do their parsing, decryption or downloads on further IO coroutines. Results reach the caller
 * only through the two listener fields, which the call methods set before their requests start.
 */
package com.tools.flighttracker.helper.controller

import android.content.Context
import android.util.Log
import com.tools.flighttracker.helper.encryption.FlightDataHandler
import com.tools.flighttracker.helper.request.FlightDataRequest
import com.tools.flighttracker.helper.request.FlightNumberRequest
import com.tools.flighttracker.helper.request.FlightRouteRequest
import com.tools.flighttracker.helper.request.GetAirportRequest
import com.tools.flighttracker.helper.response.FlightDataResponse
import com.tools.flighttracker.helper.response.FlightNumberResponse
import com.tools.flighttracker.listener.FlightFoundData
import com.tools.flighttracker.listener.KeyUpdateListener
import com.tools.flighttracker.listener.OnNetworkListener
import com.tools.flighttracker.utils.DownloadFileFromURL
import com.tools.flighttracker.utils.Prefs
import kotlin.text.Charsets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FlightApiController(val context: Context) : OnNetworkListener {
    /**
     * Shared by the 101 and 102 replies, and replaced on each callFlightDetails, so a newer call
     * also receives the replies to an earlier one still in flight.
     */
    var flightFoundData: FlightFoundData? = null
    /**
     * Set by callAirportUpdateKey and may be null, in which case a received key is dropped.
     */
    var keyUpdateListener: KeyUpdateListener? = null

    /**
     * Dispatches on UniqueID alone; TaskCode is only logged. IDs outside 101 to 104 are ignored,
     * and a null or non-FlightDataResponse obj is dropped without notifying anyone.
     */
    override fun onNetworkResponse(TaskCode: Int, UniqueID: Int, obj: Any?) {
        Log.e("FlightApiController", "onSuccess: $TaskCode $UniqueID")
        when (UniqueID) {
            // flight details
            101 -> {
                // Each reply gets a fresh FlightDataHandler and is parsed on an IO thread, so the
                // listener is called from that thread.
                CoroutineScope(Dispatchers.IO).launch {
                    if (obj != null && obj is FlightDataResponse) {
                        FlightDataHandler(context).parseFlightDetailsData(
                            result = obj,
                            listener = flightFoundData!!
                        )
                    }
                }
            }

            // flight routes
            102 -> {
                CoroutineScope(Dispatchers.IO).launch {
                    if (obj != null && obj is FlightDataResponse) {
                        // Routes use the same parser and listener as flight details, so route
                        // results go to whatever flightFoundData was last stored by
                        // callFlightDetails.
                        FlightDataHandler(context).parseFlightDetailsData(
                            result = obj,
                            listener = flightFoundData!!
                        )
                    }
                }
            }

            // airport update key
            103 -> {
                CoroutineScope(Dispatchers.IO).launch {
                    if (obj != null && obj is FlightDataResponse) {
                        val handler = FlightDataHandler(context)
                        // The listener is read before the try; a null keyUpdateListener, which
                        // callAirportUpdateKey accepts, is simply not called when the key
                        // arrives.
                        val listener = keyUpdateListener
                        Log.d("FlightDataHandler", "parseUpdateKey: ${obj.data}")
                        try {
                            // obj.data is decrypted with the handler's crypt and read as UTF-8. A
                            // decryption or JSON failure lands in the catch below, and the
                            // listener is not told.
                            val decrypted = String(handler.crypt.decrypt(obj.data), Charsets.UTF_8)
                            Log.d("FlightDataHandler", "parseUpdateKey: decrypt")
                            val response = handler.gson.fromJson(decrypted, FlightNumberResponse::class.java)
                            // The key is delivered only when message equals "success" exactly and
                            // key is non-null. Any other reply ends silently.
                            if (response.message == "success") {
                                if (response.key != null) {
                                    listener?.onKeyUpdated(response.key)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            // resource download
            104 -> {
                CoroutineScope(Dispatchers.IO).launch {
                    if (obj != null && obj is FlightDataResponse) {
                        Log.e("FlightApiController", "onSuccess: ${obj.data}")
                        val handler = FlightDataHandler(context)
                        Log.d("FlightDataHandler", "parseDecryptGetResource: ${obj.data}")
                        try {
                            // A decryption or saving failure is only printed. Unlike a network
                            // failure for 104, it does not start the fallback downloads.
                            val decrypted = String(handler.crypt.decrypt(obj.data), Charsets.UTF_8)
                            Log.d("FlightDataHandler", "parseDecryptGetResource: decrypt $decrypted")
                            handler.saveAndDownloadFiles(decrypted)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    override fun onNetworkFailure(TaskCode: Int, UniqueID: Int) {
        Log.e("FlightApiController", "onError: $TaskCode $UniqueID")
        // Created once per failure and read later inside the launched coroutines.
        val prefs = Prefs(context)
        when (UniqueID) {
            // flight details
            101 -> {
                // Safe call, so with no listener set the error goes unreported.
                flightFoundData?.onFlightNetworkError()
            }

            // flight routes
            102 -> {
                flightFoundData?.onFlightNetworkError()
            }

            // airport update key: fall back to downloading the files (blocking I/O, so off the
            // callback thread)
            103 -> CoroutineScope(Dispatchers.IO).launch {
                println("FlightApiController.onError ${prefs.airportPath}")
                // Each file is downloaded only while its path is still unset. The two checks are
                // independent: if only the airline path is missing, only airlines are fetched.
                // Each URL can be overridden through a system property and falls back to the
                // default shown.
                if (prefs.airportPath == null) {
                    DownloadFileFromURL(context).downloadAirports(System.getProperty("flight.airports.url", "https://downloads.example/engine/assetsnew/files/flight/airports.txt"))
                }
                if (prefs.airlinePath == null) {
                    DownloadFileFromURL(context).downloadAirlines(System.getProperty("flight.airlines.url", "https://downloads.example/engine/assetsnew/files/flight/airlines.txt"))
                }
            }

            // resource download: fall back to downloading the files
            104 -> CoroutineScope(Dispatchers.IO).launch {
                // Same fallback as for the update key: any file whose path is not yet stored is
                // fetched.
                if (prefs.airportPath == null) {
                    DownloadFileFromURL(context).downloadAirports(System.getProperty("flight.airports.url", "https://downloads.example/engine/assetsnew/files/flight/airports.txt"))
                }
                if (prefs.airlinePath == null) {
                    DownloadFileFromURL(context).downloadAirlines(System.getProperty("flight.airlines.url", "https://downloads.example/engine/assetsnew/files/flight/airlines.txt"))
                }
            }
        }
    }

    /**
     * Stores the listener before launching, so the 101 reply, and any later 102 reply, can reach
     * it. dataRequest may be null and is passed to encryptRequest as is.
     */
    fun callFlightDetails(dataRequest: FlightNumberRequest?, flightFoundData: FlightFoundData) {
        this.flightFoundData = flightFoundData
        CoroutineScope(Dispatchers.IO).launch {
            val requestData = FlightDataRequest()
            FlightDataHandler.encryptRequest(requestData, dataRequest)
            val apiCall = APIClient.getService().getFlightDetails(requestData)
            NetworkHelper.makeAPICall(
                context,
                apiCall,
                this@FlightApiController,
                101
            )
        }
    }

    /**
     * Sets no listener. Results depend on flightFoundData having been stored by an earlier
     * callFlightDetails.
     */
    fun callFlightRoutesDetails(dataRequest: FlightRouteRequest) {
        CoroutineScope(Dispatchers.IO).launch {
            val requestData = FlightDataRequest()
            FlightDataHandler.encryptRequest(requestData, dataRequest)
            val apiCall = APIClient.getService().getRoute(requestData)
            NetworkHelper.makeAPICall(
                context,
                apiCall,
                this@FlightApiController,
                102
            )
        }
    }

    /**
     * Stores the listener, possibly null, before the request starts. A failed request does not
     * notify it; it triggers the file fallback instead.
     */
    fun callAirportUpdateKey(dataRequest: GetAirportRequest?, keyUpdateListener: KeyUpdateListener?) {
        this.keyUpdateListener = keyUpdateListener
        CoroutineScope(Dispatchers.IO).launch {
            val requestData = FlightDataRequest()
            FlightDataHandler.encryptRequest(requestData, dataRequest)
            val apiCall = APIClient.getService().checkUpdateKey(requestData)
            NetworkHelper.makeAPICall(
                context,
                apiCall,
                this@FlightApiController,
                103
            )
        }
    }

    /**
     * Has no listener. The outcome shows only as files saved by saveAndDownloadFiles, or as the
     * fallback downloads if the request fails.
     */
    fun callGetResourceAPI(dataRequest: GetAirportRequest?) {
        CoroutineScope(Dispatchers.IO).launch {
            val requestData = FlightDataRequest()
            FlightDataHandler.encryptRequest(requestData, dataRequest)
            val apiCall = APIClient.getService().getResource(requestData)
            NetworkHelper.makeAPICall(
                context,
                apiCall,
                this@FlightApiController,
                104
            )
        }
    }
}
