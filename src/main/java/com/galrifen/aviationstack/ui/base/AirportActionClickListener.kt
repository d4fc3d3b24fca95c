/*
 * Click handler for an airport row. Case index 0 opens the dialer pre-filled with the airport's
 * phone number, and any other index opens a maps URL at the airport's coordinates. Both paths
 * clear AppOpenAdsHandler.showAppOpenAd before launching. Any exception from startActivity is
 * caught and printed, so a device with no app to handle the intent just does nothing.
 */
package com.galrifen.aviationstack.ui.base

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.tools.flighttracker.helper.response.AirportData
import engine.app.openads.AppOpenAdsHandler

class AirportActionClickListener(
    private val context: Context,
    private val airportData: AirportData,
    private val caseIndex: Int,
): View.OnClickListener {

    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> {
                // The string template turns a null phoneNumber into the text "null" rather than
                // failing.
                val phone = "${airportData.phoneNumber}"
                // Leaving the app for an external screen, so no app-open ad on return.
                AppOpenAdsHandler.showAppOpenAd = false
                try {
                    val callIntent = Intent(Intent.ACTION_DIAL)
                    callIntent.data = Uri.parse("tel:$phone")
                    context.startActivity(callIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            else -> {
                // Coordinates such as 51.47 and -0.45 become the query q=loc:51.47,-0.45.
                val latitude = "${airportData.latitude}"
                val longitude = "${airportData.longitude}"
                AppOpenAdsHandler.showAppOpenAd = false
                try {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://maps.google.com/maps?q=loc:$latitude,$longitude")
                    )
                    // Only the map path adds NEW_TASK, which lets startActivity work even when
                    // context is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
