/*
 * Called when the airport fetch reports a key. Airports are reloaded only when that key differs
 * from the one stored under KEY_LAST_UPDATE_KEY. A missing stored key counts as different unless
 * the reported key is also null.
 */
package com.galrifen.aviationstack.ui.activities

import com.tools.flighttracker.listener.KeyUpdateListener
import com.tools.flighttracker.utils.Prefs
import com.tools.flighttracker.utils.Utils

class SplashPrefsKeyListener(
    private val prefs: Prefs,
    private val activity: SplashActivity,
) : KeyUpdateListener {

    override fun onKeyUpdated(updatedKey: String?) {
        val keyUpdate = prefs.preferences.getString("KEY_LAST_UPDATE_KEY", null)
        val isNotUpdated = updatedKey != keyUpdate
        if (isNotUpdated) {
            Utils.loadAirports(activity)
        }
    }
}
