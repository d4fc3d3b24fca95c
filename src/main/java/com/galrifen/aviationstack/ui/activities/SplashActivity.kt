/*
 * Runs the launch screen. It plays a looping splash video, records whether this is a first run,
 * requests consent, starts the airport fetch and waits for two ad signals. bannerFinished is set
 * by the banner callbacks here, and fullAdsFinished by FullAdsCacheListener. Once both are true, a
 * first run shows the start button and a later run calls launchApp. A LaunchRunnable is posted ten
 * seconds after onCreate. The launched flag makes launchApp start the next screen at most once,
 * however many callers reach it.
 */
package com.galrifen.aviationstack.ui.activities

import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import com.galrifen.aviationstack.databinding.ActivitySplashBinding
import com.galrifen.aviationstack.engine.TransLaunchFullAdsActivity
import com.galrifen.aviationstack.ui.base.BaseActivity
import com.galrifen.aviationstack.utils.AppUtils
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.flighttracker.utils.Prefs
import engine.app.fcm.GCMPreferences
import engine.app.gdpr.ConsentRequestHandler
import engine.app.listener.OnBannerAdsIdLoaded
import engine.app.server.v2.Slave
import engine.app.serviceprovider.Utils

@Suppress("DEPRECATION")
class SplashActivity : BaseActivity(), OnBannerAdsIdLoaded {

    var binding : ActivitySplashBinding? = null
    var preferences: GCMPreferences? = null

    /**
     * This flag guards launchApp against a second start. onCreate resets it.
     */
    var launched = false
    /**
     * Both this flag and fullAdsFinished must be true before the button shows or the app launches.
     */
    var bannerFinished = false
    var fullAdsFinished = false


    fun launchApp(){
        Log.d("Rowan SplashActivity", "launchApp: $launched")
        if (!launched) {
            launched = true
            // Users who have purchased go straight to MainActivity. Everyone else goes through
            // TransLaunchFullAdsActivity.
            val targetActivity =
                if (Slave.hasPurchased(this)) MainActivity::class.java
                else TransLaunchFullAdsActivity::class.java

            val intent = intent
            // Extras that launched the splash are forwarded to the next screen when both
            // click_type and click_value are present.
            val clickType = intent.getStringExtra("click_type")
            val clickValue = intent.getStringExtra("click_value")
            val flightCode = intent.getStringExtra("keyFlightCode")
            val flightNo = intent.getStringExtra("keyFlightNo")
            val manageIntent = intent.getBooleanExtra("manageHistory", false)
            println("MainActivity.handleMapper $flightCode $flightNo")

            try {
                // If either click value is missing, none of the click or flight extras are
                // forwarded, only full_ads_type "Launch".
                if (clickType != null && clickValue != null) {
                    launchWithClickData(
                        targetActivity,
                        clickType,
                        clickValue,
                        flightCode,
                        flightNo,
                        manageIntent
                    )
                } else {
                    startActivity(
                        Intent(this, targetActivity).putExtra("full_ads_type", "Launch")
                    )
                }
            } catch (e: Exception) {
                startActivity(
                    Intent(this, targetActivity).putExtra("full_ads_type", "Launch")
                )
            }

            // The splash finishes once it has started the next screen, so Back does not return to
            // it.
            finish()
        }
    }

    fun launchWithClickData(
        targetActivity: Class<*>,
        clickType: String,
        clickValue: String,
        flightCode: String?,
        flightNo: String?,
        manageIntent: Boolean
    ) {
        startActivity(
            Intent(this, targetActivity)
                .putExtra("click_type", clickType)
                .putExtra("click_value", clickValue)
                .putExtra("full_ads_type", "Launch")
                .putExtra("keyFlightCode", flightCode)
                .putExtra("keyFlightNo", flightNo)
                .putExtra("manageHistory", manageIntent)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // When the task already holds other activities, the splash closes at once and skips the
        // whole launch sequence.
        if (!isTaskRoot) {
            finish();
            return
        }

        launched = false

        preferences = GCMPreferences(this)

        // Only the exact string "true" marks a first run. Any other stored value, null included,
        // records that it is not a first run.
        if (preferences?.firsttimeString == "true") {
            preferences?.setFirstTime(true)
        } else {
            preferences?.setFirstTime(false)
        }

        // Passing false only logs, so on a first run the button stays hidden here until a later
        // call passes true.
        if (preferences!!.isFirsttime) {
            showButtonAfterAdsLoad("isFirsttime false", false)
        }
        val checkBoxPrivacy = findViewById<CheckBox>(R.id.cbPrivacy)

        // The consent callback shows the start button whatever its two arguments hold.
        ConsentRequestHandler(this) { _, _ ->
            showButtonAfterAdsLoad("mGetConsentRequestHandlerListener", true)
        }

        binding?.layoutStart?.setOnClickListener(
            ActivityClickListener(
                checkBoxPrivacy, this, 2
            )
        )

        val textPrivacy = findViewById<LinearLayout>(R.id.layout_tnc)
        Utils.showPrivacyPolicy(this, textPrivacy, preferences!!.isFirsttime)
        val handler = Handler();
        val runnable = LaunchRunnable(this, 1)
        // The runnable is posted for 10000 ms, which is 10 seconds after creation.
        handler.postDelayed(runnable, 10000L)
        val pref = Prefs(this)
        // SplashPrefsKeyListener receives the fetched key and decides whether the airports are
        // reloaded.
        com.tools.flighttracker.utils.Utils.fetchAirports(
            this,
            SplashPrefsKeyListener(pref, this)
        )
        AppUtils.scheduleNotificationTimeSort(this)
    }

    override fun onPause() {
        super.onPause()
        binding?.logo?.pause()
    }

    override fun onResume() {
        super.onResume()

        // The video is set and started on every resume because onPause pauses it. The URI is built
        // from the package name and the raw resource id.
        val uri = Uri.parse("android.resource://" + packageName + "/" + R.raw.splash_new)
        binding?.logo?.setVideoURI(uri)
        binding?.logo?.start()

        // The player is restarted whenever the video size changes after preparation.
        binding?.logo?.setOnPreparedListener { mediaPlayer ->
            mediaPlayer.setOnVideoSizeChangedListener { mp, _, _ ->
                mp.start()
            }
        }

        // Returning false marks the error as unhandled, so VideoView's default error handling
        // still runs.
        binding?.logo?.setOnErrorListener(MediaPlayer.OnErrorListener { _, _, _ ->
            false
        })
    }

    /**
     * Only isShow true changes the UI. str is written to the log and nothing else.
     */
    fun showButtonAfterAdsLoad(str: String, isShow: Boolean) {
        Log.d("Rowan SplashActivity", "showButtonAfterAdsLoad: $str $isShow")
        if (isShow) {
            binding?.layoutStart?.let { it.visibility = View.VISIBLE }
        }
    }

    /**
     * The banner-loaded path sets bannerFinished and makes the same check as onBannerFailToLoad.
     */
    override fun loadandshowBannerAds() {
        println("Rowan SplashActivity.loadandshowBannerAds")
        Log.d("Rowan SplashActivity", "openDashboardThroughBannerFailed: $fullAdsFinished")
        bannerFinished = true
        if (preferences != null && preferences!!.isFirsttime && fullAdsFinished) {
            showButtonAfterAdsLoad("openDashboardThroughBannerLoaded", true)
        }

        // preferences!! relies on onCreate having set preferences before any banner callback
        // arrives.
        if (!preferences!!.isFirsttime && fullAdsFinished) {
            launchApp()
        }
    }
    override fun onBannerFailToLoad() {
        println("Rowan SplashActivity.onBannerFailToLoad")
        bannerFinished = true
        Log.d("Rowan SplashActivity", "openDashboardThroughBannerFailed: $fullAdsFinished")
        if (preferences != null && preferences!!.isFirsttime && fullAdsFinished) {
            showButtonAfterAdsLoad("openDashboardThroughBannerFailed", true)
        }
        if (!preferences!!.isFirsttime && fullAdsFinished) {
            launchApp()
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
