/*
 * Tests the airport card that `AirportInfoActivity` shows as a dialog for an airport from the stub
 * data. `card` launches the activity with an `AirportData` extra and takes the latest dialog as
 * the card. Tapping favourite updates its label and stores the flag in Room, and a new card reads
 * that flag back. The share, directions and call buttons start intents built from the airport's
 * fields. An airport with no phone number shows the greyed call view instead.
 */
package com.galrifen.aviationstack.ui.activities

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.galrifen.aviationstack.AirportTestSupport
import com.galrifen.aviationstack.AirportTestSupport.airport
import com.galrifen.aviationstack.AirportTestSupport.waitFor
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.flighttracker.repository.AirportRepository
import com.tools.weather.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AirportCardTest {

    @Before
    fun setUp() = AirportTestSupport.startServersAndAirports()

    /**
     * The card is whichever dialog was shown most recently, here the one opened while the activity
     * was set up.
     */
    private fun card(iata: String = "LHR"): Pair<AirportInfoActivity, android.app.Dialog> {
        val intent = Intent(AirportTestSupport.context, AirportInfoActivity::class.java).putExtra("airportData", airport(iata))
        val activity = Robolectric.buildActivity(AirportInfoActivity::class.java, intent).setup().get()
        return activity to ShadowDialog.getLatestDialog()
    }

    @Test
    fun favouriteOnTheCardIsStoredAndShown() {
        val (_, sheet) = card()
        // Lets the card's own startup work finish before the click, so it cannot reset the label
        // afterwards.
        AirportTestSupport.settle()
        val tvAdd = sheet.findViewById<AppCompatTextView>(R.id.tvAdd)
        sheet.findViewById<View>(R.id.cvFav).performClick()
        assertEquals(sheet.context.getString(R.string.added), tvAdd.text.toString())
        val dao = AirportRepository(AirportTestSupport.context).database.getAirportDao()!!
        // The write is asynchronous, so the stored flag is polled through `io`, off the main
        // thread.
        waitFor { AirportTestSupport.io { dao.findAirports("LHR").firstOrNull()?.favorite } == true }

        // A new card for the same airport reads the stored favourite back.
        val (_, again) = card()
        // The new card loads the stored favourite in the background, so its label is waited for.
        waitFor { again.findViewById<AppCompatTextView>(R.id.tvAdd).text.toString() == sheet.context.getString(R.string.added) }
    }

    @Test
    fun shareSendsTheAirportText() {
        val (activity, sheet) = card()
        // Built with the same formatter the card uses, so the expected time matches the shared
        // text.
        val time = Utils.formatTimeInZone(activity, "Europe/London")
        sheet.findViewById<View>(R.id.cvShare).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        // Sharing starts a chooser. The text to share is in the intent nested under
        // `EXTRA_INTENT`.
        val text = (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.contains("Airport name & IATA Code: London Heathrow Airport, LHR"))
        assertTrue(text.contains("Place (city & country): London, United Kingdom"))
        assertTrue(text.contains("Time & Timezone: $time, Europe/London"))
    }

    @Test
    fun directionsOpenTheMapsUrl() {
        val (activity, sheet) = card()
        sheet.findViewById<View>(R.id.cvNavigation).performClick()
        val maps = shadowOf(activity).nextStartedActivity
        // Only the prefix is checked, so the rest of the latitude and the longitude can vary in
        // format.
        assertTrue(maps.dataString!!.startsWith("http://maps.google.com/maps?q=loc:51.47"))
    }

    @Test
    fun callDialsTheAirportsNumberOrIsGreyedWithoutOne() {
        val (activity, sheet) = card()
        sheet.findViewById<View>(R.id.cvCall).performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:+44 844 335 1801", dial.action to dial.dataString)

        val (_, noNumber) = card("LGW")
        // With no number, the call button is gone and the greyed placeholder is visible instead.
        assertEquals(View.GONE to View.VISIBLE, noNumber.findViewById<View>(R.id.cvCall).visibility to noNumber.findViewById<View>(R.id.cvNoCall).visibility)
    }
}
