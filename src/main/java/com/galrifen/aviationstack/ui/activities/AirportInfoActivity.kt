/*
 * A host with no layout of its own: it asks BaseActivity.showAirportDetails for the card, then
 * watches window focus to know when to close.
 */
package com.galrifen.aviationstack.ui.activities

import android.os.Bundle
import com.galrifen.aviationstack.ui.base.BaseActivity
import com.tools.flighttracker.helper.response.AirportData

/**
 * Airport information opened from the board's airport name ("airportData"): it shows the airport
 * card with the favourite option, the same sheet the board's airport action shows, and closes
 * when the card is closed.
 */
class AirportInfoActivity : BaseActivity() {

    private var cardShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra must be present: casting a missing one to the non-null AirportData throws.
        showAirportDetails(this, intent.getSerializableExtra("airportData") as AirportData, true)
    }

    // The card takes the focus while it is shown; getting it back means the card was closed.
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Example: the card opens and focus goes false, setting cardShown; the card closes, focus
        // returns true, and the screen finishes. A focus gain before any loss does nothing.
        if (!hasFocus) cardShown = true else if (cardShown) finish()
    }
}
