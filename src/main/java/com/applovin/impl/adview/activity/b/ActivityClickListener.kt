/*
 * Handles a view click with one of four actions chosen by type, reading host, context and payload
 * as different classes in each. Type 0 passes all three, plus the view, to a static method. Type 1
 * shares a plain-text airport summary through the system chooser. Type 2 shows a rewarded prompt
 * whose callback receives the airport. Any other type submits a star rating from a RatingBar: with
 * no star set it shows a toast and keeps the payload dialog open; otherwise it opens in-app
 * feedback or the rate URL and dismisses that dialog either way.
 */
package com.applovin.impl.adview.activity.b

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.view.View
import android.widget.RatingBar
import android.widget.Toast
import com.galrifen.aviationstack.ui.base.AirportRewardCallback
import com.galrifen.aviationstack.ui.base.BaseActivity
import com.tools.flighttracker.helper.response.AirportData
import engine.app.PrintLog
import engine.app.RewardedUtils
import engine.app.analytics.logAnalyticsEvent
import engine.app.exitapp.ExitAdsActivity
import engine.app.openads.AppOpenAdsHandler
import engine.app.server.v2.Slave

/**
 * The meaning of host, context and payload changes with type, so a wrong combination throws
 * ClassCastException only when the view is clicked.
 */
class ActivityClickListener(val host: Any, val type: Int, val context: Any, val payload: Any?) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> d.w(host as d, context as Activity, payload as com.applovin.impl.sdk.n_2, view)
            1 -> {
                val shareContext = host as Context
                val airportData = context as AirportData
                // A null payload becomes the text "null" here instead of failing, so a missing
                // time shows as "Time & Timezone: null, <timezone>".
                val time = (payload as String?).toString()
                AppOpenAdsHandler.canShowAppOpenAd = false
                // A missing phone number is shown as NA, while other null AirportData fields are
                // put into the template as "null".
                val phone = airportData.phoneNumber ?: "NA"
                AppOpenAdsHandler.canShowAppOpenAd = false
                val shareUrl = Slave.SHARE_URL
                // Html.fromHtml turns the share URL into a Spanned, and concatenating it calls
                // toString, so any markup is dropped and only its text is appended.
                val message =
                    "Airport Located! \ud83d\udeeb\nTake a look at the airport information with your Flight Assistant:\n\n" +
                        "Airport name & IATA Code: ${airportData.airportName}, ${airportData.iataCode}\n" +
                        "Place (city & country): ${airportData.cityName}, ${airportData.countryName}\n" +
                        "Time & Timezone: $time, ${airportData.timezone}\n" +
                        "Phone no: $phone\n" +
                        "Stay updated and enjoy the journey! \ud83c\udf0d\ud83d\udccd\n\n" +
                        Html.fromHtml(shareUrl)
                val shareText = "" + message
                val intent = Intent("android.intent.action.SEND")
                intent.type = "text/plain"
                intent.putExtra("android.intent.extra.TEXT", shareText)
                // 268435456 equals Intent.FLAG_ACTIVITY_NEW_TASK, set on the inner send intent
                // that the chooser hands to the picked app.
                intent.flags = 268435456
                shareContext.startActivity(Intent.createChooser(intent, "Share using"))
            }

            2 -> {
                val activity = host as BaseActivity
                val activityContext = context as Context
                val airportData = payload as AirportData
                // The feature key and callback go to RewardedUtils; what happens after the ad is
                // up to AirportRewardCallback, which receives the click context, the airport and
                // the activity.
                RewardedUtils(activity).showRewardedAndContinuePrompt(
                    "REWARDED_FEATURE_3",
                    AirportRewardCallback(activityContext, airportData, activity)
                )
            }

            else -> {
                val rating = (host as RatingBar).rating
                val rateContext = context as Context
                // The event is logged before the zero check, so taps with no stars selected are
                // counted as submits too.
                if (rateContext is ExitAdsActivity) {
                    logAnalyticsEvent(rateContext, "RATE_US_SUBMIT_BTN_STAR_")
                }
                // Zero means no star was chosen, so the toast appears and the dialog stays open
                // for another try.
                if (rating == 0.0f) {
                    Toast.makeText(rateContext, "Please select rating stars", Toast.LENGTH_SHORT).show()
                } else {
                    val dialog = payload as Dialog
                    // Ratings from 1 to 3 stay in the app; higher ones open the rate URL
                    if (rating <= 3.0f && rating > 0.0f) {
                        PrintLog.print("Rate App URL is 0 PPPP")
                        dialog.dismiss()
                        engine.app.serviceprovider.Utils.openFeedback(rateContext)
                    } else {
                        PrintLog.print("Rate App URL is 0 ")
                        AppOpenAdsHandler.canShowAppOpenAd = false
                        // Failures here, such as no app being able to open the URL, are only
                        // logged, and the dialog is still dismissed after the catch.
                        try {
                            PrintLog.print("Rate App URL is " + Slave.RATE_APP_rateurl)
                            val intent = Intent("android.intent.action.VIEW", Uri.parse(Slave.RATE_APP_rateurl))
                            intent.flags = 268435456
                            rateContext.startActivity(intent)
                        } catch (e: Exception) {
                            PrintLog.print("Rate App URL is exp  " + e.message)
                        }
                        dialog.dismiss()
                    }
                }
            }
        }
    }

}
