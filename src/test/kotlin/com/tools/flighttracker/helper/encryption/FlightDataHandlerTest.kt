/*
 * Checks both directions of the flight request encryption against ServerCrypto under Robolectric.
 * FlightDataHandler.encryptRequest must put the GetAirportRequest into the FlightDataRequest so
 * that ServerCrypto.decryptHex returns exactly its Gson JSON. A reply encrypted by
 * ServerCrypto.encryptHex must then come back through MCrypt.decrypt as the same text.
 */
package com.tools.flighttracker.helper.encryption

import com.google.gson.Gson
import com.tools.flighttracker.helper.request.FlightDataRequest
import com.tools.flighttracker.helper.request.GetAirportRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.ServerCrypto

@RunWith(RobolectricTestRunner::class)
class FlightDataHandlerTest {
    @Test
    fun requestEncryptionIsReadByTheServerAndItsAnswerByTheApp() {
        val request = GetAirportRequest(RuntimeEnvironment.getApplication(), "São Paulo key")
        val envelope = FlightDataRequest()
        FlightDataHandler.encryptRequest(envelope, request)
        // Each group of 32 lowercase hex digits is 16 bytes, so the payload must be a non-empty
        // run of whole 16-byte groups.
        assertTrue(envelope.data!!.matches(Regex("([0-9a-f]{32})+")))
        assertEquals(Gson().toJson(request), ServerCrypto.decryptHex(envelope.data!!))

        // The non-ASCII text here and in the request key checks that multi-byte UTF-8 survives
        // both directions.
        val answer = """{"message":"success","key":"ключ"}"""
        val text = String(MCrypt().decrypt(ServerCrypto.encryptHex(answer)), Charsets.UTF_8)
        assertEquals(answer, text.trimEnd())
    }
}
