/*
 * Parses a sample FlightNumberResponse with Gson and checks that the nested
 * datas.data[0].departure.iata value lands in iataCode. It then saves the response's key with
 * saveLastUpdateKey and reads it back under KEY_LAST_UPDATE_KEY. Saving null must leave no value
 * there at all, so getString falls back to its null default.
 */
package com.tools.flighttracker

import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import com.tools.flighttracker.helper.response.FlightNumberResponse
import com.tools.flighttracker.utils.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrefsTest {
    @Test
    fun updateKeyFromAResponseIsStoredAndANullKeyRemovesIt() {
        val prefs = Prefs(RuntimeEnvironment.getApplication())
        val response = Gson().fromJson(
            """{"message":"success","status":1,"datas":{"key":"k2","data":[{"flight_status":"active","departure":{"iata":"DEL"}}]}}""",
            FlightNumberResponse::class.java)
        // The JSON field "iata" maps to iataCode, and "datas" maps to numberDatas.
        assertEquals("DEL", response.numberDatas!!.data!![0].departure!!.iataCode)
        prefs.saveLastUpdateKey(response.numberDatas!!.key)
        assertEquals("k2", prefs.preferences.getString(Prefs.KEY_LAST_UPDATE_KEY, null))
        // A null key removes the entry rather than storing an empty value.
        prefs.saveLastUpdateKey(null)
        assertNull(prefs.preferences.getString(Prefs.KEY_LAST_UPDATE_KEY, null))
    }
}
