/*
 * Base screen class that adds the app's shared prompts on top of the weather base activity: an
 * airport detail bottom sheet, a full-screen network-error dialog holding a banner ad, permission
 * and attention alerts, and a flight reminder bottom sheet. Each prompt inflates its layout, fills
 * views from the passed data and gives every tappable view a small listener object plus an int
 * that tells that listener which control it serves. The outcome therefore reaches callers through
 * those listeners, the ADialogClicked interface or the reminder lambda, not through return values.
 * The airport sheet reads its favourite flag on an IO coroutine and shares it with the favourite
 * listener through Ref holders. The activity's base context is wrapped by ViewPump.
 */
package com.galrifen.aviationstack.ui.base

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.applovin.impl.adview.activity.b.ActivityClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galrifen.aviationstack.ui.activities.BottomSheetShowListener
import com.galrifen.aviationstack.ui.activities.DialogDismissListener
import com.galrifen.aviationstack.ui.activities.RouteActionClickListener
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.squareup.picasso.Picasso
import com.tools.flighttracker.helper.response.AirportData
import com.tools.flighttracker.model.AirportDataModel
import com.tools.flighttracker.repository.AirportRepository
import com.tools.weather.helper.handler.WeatherReportData
import com.tools.weather.utils.Prefs
import com.tools.weather.utils.Utils
import com.tools.weather.view.hide
import com.tools.weather.view.show
import engine.app.adshandler.AHandler
import engine.app.analytics.logEvent
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Abstract, so only concrete screens are created; they inherit every prompt below and cannot
 * change how the base context is attached, because attachBaseContext is final.
 */
abstract class BaseActivity : com.tools.weather.base.BaseActivity() {

    companion object {
        const val requestCode = 0

        /**
         * Returns true at the first permission for which the system would show a rationale; a null
         * activity or an empty array gives false. Example: for [CAMERA, LOCATION] where only
         * LOCATION has a rationale, the loop returns true on its second pass.
         */
        @JvmStatic
        fun hasPermissionRationale(activity: Activity?, permissions: Array<String>): Boolean {
            for (permission in permissions) {
                if (activity != null && activity.shouldShowRequestPermissionRationale(permission)) {
                    return true
                }
            }
            return false
        }

        /**
         * The network-error prompt for a screen given as a plain Activity: close or retry.
         */
        @JvmStatic
        fun showDialogRetry1(activity: Activity, clicked: ADialogClicked) {
            (activity as BaseActivity).showNetworkErrorPrompt(activity, clicked)
        }

        /**
         * Clears the selected state of every non-null view passed, so their selector drawables go
         * back to the unselected look together.
         */
        @JvmStatic
        fun deselectViews(
            cardView: LinearLayoutCompat?,
            imageView: AppCompatImageView?,
            textView: AppCompatTextView?
        ) {
            cardView?.isSelected = false
            imageView?.isSelected = false
            textView?.isSelected = false
        }
    }

    /**
     * Builds and shows the airport bottom sheet and logs AIRPORTS_PROMPT. The favourite label can
     * change after the sheet is on screen, because its state is loaded asynchronously.
     * showFavoriteOption decides whether the favourite card or the view button stays visible.
     */
    fun showAirportDetails(context: Context, data: AirportData, showFavoriteOption: Boolean) {
        logEvent(this, "AIRPORTS_PROMPT")
        // The same repository serves the lookup below and is passed to the favourite listener.
        val airportRepository = AirportRepository(context)

        // Shared with the favourite click listener, which reads the state loaded below
        val airport = Ref.ObjectRef<AirportDataModel?>()
        val fav = Ref.BooleanRef()
        // Starts empty and is handed to the show listener, together with mode 3, when the sheet is
        // displayed.
        val sheetInternal = Ref.ObjectRef<FrameLayout?>()
        val sheetDialog = BottomSheetDialog(context)
        // The current time in the airport's timezone; it fills the local-time label and is also
        // passed to the share listener.
        val timeZone = Utils.formatTimeInZone(this, data.timezone)
        // Inflated without a parent because setContentView on the sheet supplies the container.
        val view: View = layoutInflater.inflate(R.layout.custom_airport_details, null)
        sheetDialog.setContentView(view)
        val localTimeTV = view.findViewById<AppCompatTextView>(R.id.tvLocalTime)
        localTimeTV.text = resources.getString(R.string.local_time, timeZone)
        val btnView = view.findViewById<MaterialButton>(R.id.btnView)
        val cvNavigation = view.findViewById<MaterialCardView>(R.id.cvNavigation)
        val cvFav = view.findViewById<MaterialCardView>(R.id.cvFav)
        val tvAdd = view.findViewById<AppCompatTextView>(R.id.tvAdd)
        val cvCall = view.findViewById<MaterialCardView>(R.id.cvCall)
        val cvNoCall = view.findViewById<MaterialCardView>(R.id.cvNoCall)
        val cvShare = view.findViewById<MaterialCardView>(R.id.cvShare)
        // A missing phone number swaps the call card for the no-call card, so exactly one of the
        // two is visible.
        if (data.phoneNumber != null) {
            cvCall.show()
            cvNoCall.hide()
        } else {
            cvCall.hide()
            cvNoCall.show()
        }

        // Looks the airport up by IATA code off the main thread; tvAdd.post moves the label change
        // onto the UI thread. The new scope is not tied to the activity, so the lookup can finish
        // after the sheet has closed.
        CoroutineScope(Dispatchers.IO).launch {
            val find = airportRepository.database?.getAirportDao()?.findAirports(
                data.iataCode.toString()
            )
            // Only the first match is used. When one exists, fav mirrors its favorite flag and the
            // label reads Added or Add; when none exists, fav keeps BooleanRef's default false and
            // the label stays as inflated.
            if (find?.size != 0) {
                airport.element = find!![0]
                if (airport.element?.favorite == true) {
                    fav.element = true
                    tvAdd.post { tvAdd.text = resources.getString(R.string.added) }
                } else {
                    fav.element = false
                    tvAdd.post { tvAdd.text = resources.getString(R.string.add) }
                }
            }
        }

        // The trailing int separates the call card (0) from the navigation card (1), which share
        // one listener class.
        cvCall.setOnClickListener(
            AirportActionClickListener(
                context,
                data,
                0
            )
        )
        cvNavigation.setOnClickListener(
            AirportActionClickListener(
                context,
                data,
                1
            )
        )


        // Share gets mode 1 with the airport data and the formatted local time; the view button
        // below uses mode 2 of the same class.
        cvShare.setOnClickListener(
            ActivityClickListener(
                context,
                1,
                data,
                timeZone
            )
        )
        // Exactly one control remains: with showFavoriteOption true the view button is hidden and
        // the favourite card shows; with false the favourite card is hidden.
        if (showFavoriteOption) btnView.hide() else cvFav.hide()
        btnView.setOnClickListener(ActivityClickListener(this, 2, context, data))
        // The favourite listener receives the same fav and airport holders that the coroutine
        // fills, so a tap sees whatever the lookup has stored by then, or the empty defaults if it
        // hasn't finished.
        cvFav.setOnClickListener(
            RouteActionClickListener(
                fav,
                tvAdd,
                this,

                airport,
                airportRepository,
                data, 3
            )
        )
        val ivClose = view.findViewById<AppCompatImageView>(R.id.ivClose)
        // This sheet closes through DialogDismissListener mode 2, while the reminder sheet uses
        // mode 3.
        ivClose.setOnClickListener(DialogDismissListener(sheetDialog, 2))
        val ivWeather = view.findViewById<AppCompatImageView>(R.id.ivWeather)
        val tvTemp = view.findViewById<AppCompatTextView>(R.id.tvTemp)
        val tvDate = view.findViewById<AppCompatTextView>(R.id.tvDate)
        val name = data.cityName
        // Weather is requested only when a city name exists; otherwise the weather views keep
        // their inflated defaults.
        if (null != name) {
            // The callback takes no result and reads the latest report from the WeatherReportData
            // singleton; any null along the chain reaches the formatters as null.
            requestForWeather(name) {
                val report = WeatherReportData.getInstance().weatherData
                tvTemp.text = Utils.formatTemperatureCompact(report?.current?.tempC, context)
                tvDate.text = Utils.formatDateTime(report?.location?.localtime)
                val icon = report?.current?.condition?.icon
                // An icon path without a scheme is prefixed with https:, so a path starting with
                // // becomes a full https address before Picasso loads it.
                if (Utils.isHttpUrl(icon.toString())) {
                    Picasso.get().load(icon).into(ivWeather)
                } else {
                    Picasso.get().load("https:$icon").into(ivWeather)
                }
            }
        }
        // tvIata shows the city's IATA code, while tvIATA further down shows the airport's own
        // code.
        val tvIata = view.findViewById<AppCompatTextView>(R.id.tvIata)
        tvIata.text = data.cityIataCode
        val tvAirport = view.findViewById<AppCompatTextView>(R.id.tvAirport)
        tvAirport.text = data.airportName
        val tvLocation = view.findViewById<AppCompatTextView>(R.id.tvLocation)
        tvLocation.text = data.cityName
        val tvCity = view.findViewById<AppCompatTextView>(R.id.tvCity)
        tvCity.text = data.cityName
        val tvCountry = view.findViewById<AppCompatTextView>(R.id.tvCountry)
        tvCountry.text = data.countryName
        val tvTimeZone = view.findViewById<AppCompatTextView>(R.id.tvTimeZone)
        tvTimeZone.text = data.timezone
        val tvGMT = view.findViewById<AppCompatTextView>(R.id.tvGMT)
        tvGMT.text = data.gmt
        val tvAirport2 = view.findViewById<AppCompatTextView>(R.id.tvAirport2)
        tvAirport2.text = data.airportName
        val tvIATA = view.findViewById<AppCompatTextView>(R.id.tvIATA)
        tvIATA.text = data.iataCode
        val tvICAO = view.findViewById<AppCompatTextView>(R.id.tvICAO)
        tvICAO.text = data.icaoCode
        val tvCountryISO = view.findViewById<AppCompatTextView>(R.id.tvCountryISO)
        tvCountryISO.text = data.countryIso2
        // Registered before show() so that it fires for this display; it receives the empty sheet
        // holder and mode 3.
        sheetDialog.setOnShowListener(
            BottomSheetShowListener(
                sheetInternal,
                3
            )
        )
        sheetDialog.show()
    }
    /**
     * Builds a full-screen black dialog that back presses and outside taps cannot close, so the
     * user has to choose close or retry. Returns at once when the activity is finishing, so no
     * window is attached to a screen that is going away. setLayout runs twice with the same
     * full-screen size.
     */
    fun showNetworkErrorPrompt(activity: BaseActivity, showNetworkAlertCallBack:ADialogClicked) {
        if (activity.isFinishing) return
        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.custom_network_error_prompt)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.BLACK))
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        dialog.setCancelable(false)
        val rlPremium = dialog.findViewById<LinearLayout>(R.id.rlPremium)
        val ivClose = dialog.findViewById<ImageView>(R.id.cross_icon)

        val linearLayoutNative = dialog.findViewById<LinearLayout>(R.id.adsLayout)
        // A rectangle banner keyed NETWORK_PROMPT is created and added to the ad container each
        // time the prompt is built.
        val adView: View= loadBannerRectangle("NETWORK_PROMPT")
        linearLayoutNative.addView(adView)


        // Modes 0 and 1 tell the close icon apart from the rlPremium row, which share one listener
        // class and the caller's callback.
        ivClose.setOnClickListener(DialogDismissClickListener(dialog,showNetworkAlertCallBack,0))
        rlPremium.setOnClickListener(DialogDismissClickListener(dialog,showNetworkAlertCallBack,1))
        dialog.show()
    }

    /**
     * The wording depends on the rationale check. If any permission would show a rationale, the
     * normal header is used. Otherwise the "don't ask" header is used, which covers both
     * permanently denied permissions and permissions never requested. Grant and Deny feed one
     * AllPermissionListener as modes 0 and 1, and the dialog cannot be closed any other way.
     */
    fun showAllPermission(activity: Activity, permissions: Array<String>) {
        val message =
            if (hasPermissionRationale(activity, permissions)) getResources().getString(
                R.string.permission_header
            ) else getResources().getString(
                R.string.dont_ask_permission_header
            )
        val permissionListener = AllPermissionListener(this, activity, permissions)
        val builder =
            MaterialAlertDialogBuilder(
                this,
                R.style.MyDialogTheme
            )
        builder.setIcon(R.mipmap.ic_launcher)
        builder.setMessage(message)
        builder.setCancelable(false)
        builder.setPositiveButton("Grant",
            DialogClickListener(permissionListener,0))
        builder.setNegativeButton("Deny",
            DialogClickListener(permissionListener,1))
        val alertDialog = builder.create()
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
    }

    /**
     * Shows the same dialog as showAllPermission under another name; askPermissions below does the
     * same.
     */
    fun showAllPermissionDialog(activity: Activity, permissions: Array<String>) =
        showAllPermission(activity, permissions)

    fun askPermissions(activity: Activity, permissions: Array<String>) =
        showAllPermission(activity, permissions)

    /**
     * Without the location permission no map is drawn, so the progress dialog is closed.
     */
    fun onLocationPermissionMissing() = dismissDialog()

    /**
     * A dialog with the given message that can only be left by retry (premium callback) or close.
     */
    fun showDialogATTENTION(clicked: ADialogClicked, message: String) {
        // Not cancelable, so back presses and outside taps are ignored. Retry is mode 0 and close
        // is mode 1 on the caller's ADialogClicked.
        val builder = MaterialAlertDialogBuilder(this, R.style.MyDialogTheme)
        builder.setTitle("Attention")
        builder.setMessage(message)
        builder.setCancelable(false)
        builder.setPositiveButton(R.string.start_retry, DialogClickListener(clicked, 0))
        builder.setNegativeButton(R.string.start_close, DialogClickListener(clicked, 1))
        builder.create().show()
    }

    /**
     * Both of these names return the header banner built by loadBannerHeader for the given key.
     */
    fun getBannerAd(adsName: String): View = loadBannerHeader(adsName)

    fun createBannerView(adsName: String): View = loadBannerHeader(adsName)

    /**
     * Unlike the two banner helpers above, this asks AHandler directly for the view keyed by
     * adsName.
     */
    fun getAdView(adsName: String): View = AHandler.getInstance().getAdView(this, adsName)

    /**
     * Opens the reminder sheet only when the KEY_FLIGHT_NOTIFICATION preference is on, which is
     * also the case when it was never set; otherwise a short toast asks the user to enable it.
     * departureString and arrivalString preselect one radio button in each group. The callback is
     * handed to every option listener, and each listener also receives the sheet.
     */
    fun showReminderPrompt(
        context: Context,
        status: String,
        departureString: String,
        arrivalString: String,
        callback: (depReminder: String, arrivalReminder: String) -> Unit
    ) {
        logEvent(this, "REMINDER_PROMPT")
        if (Prefs(context).preferences.getBoolean("KEY_FLIGHT_NOTIFICATION", true)) {
            val bottomSheetInternal = Ref.ObjectRef<FrameLayout?>()
            val sheetDialog = BottomSheetDialog(context)
            val view = layoutInflater.inflate(R.layout.custom_reminder_prompt, null)
            sheetDialog.setContentView(view)
            val ivClose = view.findViewById<AppCompatImageView>(R.id.ivClose)
            ivClose.setOnClickListener(DialogDismissListener(sheetDialog, 3))
            val cvDeparture = view.findViewById<MaterialCardView>(R.id.cvDeparture)
            // Flights whose status is enroute or active lose the departure card, which leaves only
            // the arrival choices.
            if (status == "enroute" || status == "active") cvDeparture.hide()
            val rbNoDeparture = view.findViewById<RadioButton>(R.id.rbNoDeparture)
            val rb6HrDep = view.findViewById<RadioButton>(R.id.rb6HrDep)
            val rb3HrDep = view.findViewById<RadioButton>(R.id.rb3HrDep)
            val rb1HrDep = view.findViewById<RadioButton>(R.id.rb1HrDep)
            println("BaseActivity.showReminderPrompt $departureString $arrivalString $status")
            // The match is exact and case-sensitive, and any value that doesn't match falls back
            // to no reminder. Example: "Departure_Before_2_hrs" checks rbNoDeparture. isSelected
            // is set together with isChecked so that selector styling follows the check.
            if (departureString.equals("Departure_Before_6_hrs")) {
                rb6HrDep.isChecked = true
                rb6HrDep.isSelected = true
            } else if (departureString.equals("Departure_Before_3_hrs")) {
                rb3HrDep.isChecked = true
                rb3HrDep.isSelected = true
            } else if (departureString.equals("Departure_Before_1_hrs")) {
                rb1HrDep.isChecked = true
                rb1HrDep.isSelected = true
            } else if (departureString.equals("Departure_No_Reminder")) {
                rbNoDeparture.isChecked = true
                rbNoDeparture.isSelected = true
            } else {
                rbNoDeparture.isChecked = true
                rbNoDeparture.isSelected = true
            }
            // Options are numbered 0–3 for departure (none, 6 h, 3 h, 1 h) and 4–7 for arrival
            // (none, 1 h, 30 min, 15 min).
            rbNoDeparture.setOnClickListener(
                NotificationOptionClickListener(
                    rbNoDeparture,
                    callback,
                    sheetDialog,
                    0
                )
            )
            rb6HrDep.setOnClickListener(
                NotificationOptionClickListener(
                    rb6HrDep,
                    callback,
                    sheetDialog,
                    1
                )
            )
            rb3HrDep.setOnClickListener(
                NotificationOptionClickListener(
                    rb3HrDep,
                    callback,
                    sheetDialog,
                    2
                )
            )
            rb1HrDep.setOnClickListener(
                NotificationOptionClickListener(
                    rb1HrDep,
                    callback,
                    sheetDialog,
                    3
                )
            )
            val rbNoArrival = view.findViewById<RadioButton>(R.id.rbNoArrival)
            val rbHourArrival = view.findViewById<RadioButton>(R.id.rbHourArrival)
            val rb30Arrival = view.findViewById<RadioButton>(R.id.rb30Arrival)
            val rb15Arrival = view.findViewById<RadioButton>(R.id.rb15Arrival)
            // Arrival keys spell minutes as "mint", and a caller's stored string must match them
            // exactly; anything else checks rbNoArrival.
            if (arrivalString.equals("Arrival_Before_1_hrs")) {
                rbHourArrival.isChecked = true
                rbHourArrival.isSelected = true
            } else if (arrivalString.equals("Arrival_Before_30_mint")) {
                rb30Arrival.isChecked = true
                rb30Arrival.isSelected = true
            } else if (arrivalString.equals("Arrival_Before_15_mint")) {
                rb15Arrival.isChecked = true
                rb15Arrival.isSelected = true
            } else if (arrivalString.equals("Arrival_No_Reminder")) {
                rbNoArrival.isChecked = true
                rbNoArrival.isSelected = true
            } else {
                rbNoArrival.isChecked = true
                rbNoArrival.isSelected = true
            }
            rbNoArrival.setOnClickListener(
                NotificationOptionClickListener(
                    rbNoArrival,
                    callback,
                    sheetDialog,
                    4
                )
            )
            // The fully qualified name refers to the same class as the short
            // NotificationOptionClickListener used for the other options.
            rbHourArrival.setOnClickListener(
                com.galrifen.aviationstack.ui.base.NotificationOptionClickListener(
                    rbHourArrival,
                    callback,
                    sheetDialog,
                    5
                )
            )
            rb30Arrival.setOnClickListener(
                com.galrifen.aviationstack.ui.base.NotificationOptionClickListener(
                    rb30Arrival,
                    callback,
                    sheetDialog,
                    6
                )
            )
            rb15Arrival.setOnClickListener(
                NotificationOptionClickListener(
                    rb15Arrival,
                    callback,
                    sheetDialog,
                    7
                )
            )
            // The reminder sheet's show listener uses mode 2, while the airport sheet uses mode 3.
            sheetDialog.setOnShowListener(
                BottomSheetShowListener(
                    bottomSheetInternal,
                    2
                )
            )
            sheetDialog.show()
        } else {
            Toast.makeText(
                this,
                getString(R.string.flight_status_is_off_please_enable_it),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Sets the selected state on every non-null view passed, so their selector states switch
     * together.
     */
    fun selectViews(
        cardView: LinearLayoutCompat?,
        imageView: AppCompatImageView?,
        textView: AppCompatTextView?
    ) {
        cardView?.isSelected = true
        imageView?.isSelected = true
        textView?.isSelected = true
    }

    /**
     * Wrapping with ViewPump lets every view this activity inflates pass through its interceptors;
     * because the method is final, subclasses cannot skip the wrapping.
     */
    final override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    interface CalendarDialogClicked {
        fun onDateSelected(dateText: String, apiRequestText: String)
    }

    /**
     * The callback used by the network-error and attention prompts; each method receives the
     * dialog that was tapped.
     */
    interface ADialogClicked {
        fun onCloseClicked(dialog: DialogInterface)
        fun onPremiumClicked( dialog: DialogInterface)
    }
}
