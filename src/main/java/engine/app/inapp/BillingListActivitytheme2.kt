/*
 * Shows a purchase page that lists subscription and one-time plans, lets the user buy one through
 * InAppBillingManager and records each stage of the purchase. onCreate reads static values from
 * Slave and the plan lists from two response-handler singletons. It picks how to show the header
 * media from the URL suffix, may start a once-per-second countdown to an experiment end date, and
 * wires both lists into RecyclerViews. A subscribe tap checks the chosen plan against the Slave
 * ownership flags and calls startPurchase. The billing manager then calls onPurchaseSuccess,
 * onPurchaseFailed or onPurchaseCancelled, which update BillingPreference, mirror it into Slave
 * and report through EngineHandler.
 */
package engine.app.inapp

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.applovin.impl.sdk.e.DispatchRunnable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.galrifen.aviationstack.ui.activities.MediaErrorListener
import com.galrifen.aviationstack.ui.activities.VideoPreparedListener
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.squareup.picasso.Picasso

import engine.app.adshandler.AHandler
import engine.app.adshandler.EngineHandler
import engine.app.analytics.logAnalyticsEvent
import engine.app.fcm.GCMPreferences
import engine.app.inapp.adaptor.BillingListAdapterTheme2
import engine.app.inapp.adaptor.BillingListPremiumAdapter
import engine.app.listener.InAppBillingListener
import engine.app.listener.OnBannerAdsIdLoaded
import engine.app.listener.RecyclerViewClickListener
import engine.app.openads.AppOpenAdsHandler
import engine.app.server.v2.Billing
import engine.app.server.v2.BillingPremiumResponseHandler
import engine.app.server.v2.BillingResponseHandler
import engine.app.server.v2.DataHubPreference
import engine.app.server.v2.Slave
import engine.app.serviceprovider.Utils

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * Serves as the adapter's bind and click listener and as the billing manager's purchase listener.
 * List rows, the subscribe button and purchase results therefore all meet here and share
 * billingList, billingAdapter and the Slave flags.
 */
class BillingListActivitytheme2 : Activity(), RecyclerViewClickListener, View.OnClickListener,
    InAppBillingListener {
    /**
     * Plan rows for the main list, read from BillingResponseHandler in onCreate. Adapter positions
     * index straight into it, so it must match what the adapter was given.
     */
    var billingList: ArrayList<Billing>? = null
    /**
     * Read-only accessor that returns the billingList reference itself.
     */
    val itemList: ArrayList<Billing>? get() = billingList
    /**
     * Plans for the second list, which gets an adapter only when this list is non-empty.
     */
    var premiumBillingList: ArrayList<Billing>? = null
    var descriptionView: TextView? = null
    var billingManager: InAppBillingManager? = null
    /**
     * Offer text of the plan last chosen with the subscribe button. showUpgradeDialog prints it,
     * so it is null until a subscribe tap has happened.
     */
    var offerText: String? = null
    var subsButton: Button? = null
    var continueWithAdsView: TextView? = null
    var backButton: ImageView? = null
    var manageSubsView: TextView? = null
    var billingAdapter: BillingListAdapterTheme2? = null
    /**
     * Stores which plan types are owned. Every set call below is read straight back into the
     * matching Slave flag.
     */
    var billingPreference: BillingPreference? = null
    var videoView: VideoView? = null
    var defaultImageView: ImageView? = null
    var offerImageView: ImageView? = null
    var premiumImageView: ImageView? = null
    var lottieView: LottieAnimationView? = null
    /**
     * Header media URL, kept whatever its kind (image, GIF, Lottie or video) and sent with every
     * experiment report. It stays null when there is no URL or no connection.
     */
    var videoUrl: String? = null
    var hoursValueView: TextView? = null
    var hoursLabelView: TextView? = null
    var minutesValueView: TextView? = null
    var minutesLabelView: TextView? = null
    var secondsValueView: TextView? = null
    var secondsLabelView: TextView? = null
    var timerLayout: LinearLayout? = null
    var topTitleView: TextView? = null
    /**
     * Set by onPause and cleared by onResume when the video restarts, so playback restarts only
     * after the page really left the foreground.
     */
    var paused: Boolean = false
    /**
     * True from a reported Attempt until the next cancel callback. onPurchaseCancelled reports
     * only while it is set, so one attempt yields at most one UserCancel report.
     */
    var purchaseInProgress:Boolean = false

    /**
     * Countdown handler and runnable. Both stay null unless the timer experiment is on, and
     * finishWithResult removes the runnable before the page closes.
     */
    var timerHandler: Handler? = null
    var timerTask: Runnable? = null
    var validTillView: TextView? = null
    /**
     * Compared with the string "true", so a missing extra (null) or any other value counts as not
     * opened from splash.
     */
    var fromSplash: String? = "false"
    /**
     * Page id forwarded to reportInAppExperiment; it is null when the extra is absent.
     */
    var pageId: String? = ""
    /**
     * Millisecond units for the countdown: oneMinute is 60,000, oneHour 3,600,000 and oneDay
     * 86,400,000.
     */
    val oneSecond: Long = 1000L
    val oneMinute = 60 * oneSecond
    val oneHour = 60 * oneMinute
    val oneDay = 24 * oneHour
    var gcmPreferences: GCMPreferences? = null

    companion object {
        const val ZERO = 0
    }

    /**
     * Builds the page in a fixed order: extras, views, header media, optional countdown, billing
     * manager, button text and listeners, then the adapters and the banner. The plan lists must be
     * read before the adapters are built. billingManager must exist before any subscribe tap can
     * reach startPurchase.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.billing_list_layout_theme2)
        logAnalyticsEvent(this, "SHOW_BILLING_PAGE2")
        packageName
        if (intent != null) {
            intent.getBooleanExtra("isShowBackArrow", false)
            // Only the exact string "true" makes the continue-with-ads link show further down.
            fromSplash =
                intent.getStringExtra("FromSplash")
            pageId = intent.getStringExtra("Billing_PageId")
        }
        validTillView = findViewById(R.id.expTimerValidTill)
        timerLayout = findViewById(R.id.expTimer)
        hoursValueView = findViewById(R.id.txtHTime)
        hoursLabelView = findViewById(R.id.txtHours)
        minutesValueView = findViewById(R.id.txtMTime)
        minutesLabelView = findViewById(R.id.txtMinutes)
        secondsValueView = findViewById(R.id.txtSTime)
        secondsLabelView = findViewById(R.id.txtSec)
        topTitleView = findViewById(R.id.txtTopTitle)
        gcmPreferences = GCMPreferences(this)
        billingPreference = BillingPreference(this)
        // Either list may be null; the checks done before building each adapter cover that case.
        billingList = BillingResponseHandler.getInstance().billingResponse
        premiumBillingList = BillingPremiumResponseHandler.getInstance().billingResponse
        descriptionView = findViewById(R.id.tvDescription)
        backButton = findViewById(R.id.iv_back)
         manageSubsView = findViewById(R.id.manange_subs)
        manageSubsView?.visibility = View.VISIBLE
        continueWithAdsView = findViewById(R.id.conti_with_ads)
        // ORs the underline bit into the current paint flags so the other text flags are kept. 0
        // is used only when the view is missing.
        continueWithAdsView?.paintFlags = (continueWithAdsView?.paintFlags ?: 0) or Paint.UNDERLINE_TEXT_FLAG
        videoView = findViewById(R.id.videoPlay)
        defaultImageView = findViewById(R.id.defaultImage)
        offerImageView = findViewById(R.id.mgOffer)
        premiumImageView = findViewById(R.id.mgDefaultPremium)
        lottieView = findViewById(R.id.lottieAnim)
        val premiumBenefitTitleView = findViewById<TextView>(R.id.tv_get_premimum)

        // The continue-with-ads link shows only when the page was opened from the splash flow; the
        // back arrow shows in both cases.
        if (fromSplash == "true") {
            continueWithAdsView?.visibility =  View.VISIBLE
            backButton?.visibility =  View.VISIBLE
        } else {
            continueWithAdsView?.visibility =  View.GONE
            backButton?.visibility =  View.VISIBLE
        }
        topTitleView?.text = Slave.INAPP_TOP_TITLE
        premiumBenefitTitleView.text = Slave.INAPP_BENEFIT_TITLE

        val offerImageUrl = Slave.INAPP_THEME2_OFFER_ICON
        val videoOrImageUrl = Slave.INAPP_VIDEO_URL
        val defaultImageUrl = Slave.INAPP_THUMB_URL
        val premiumDefaultImageUrl = Slave.INAPP_THEME2_PREMIUM_DEFAULT
        println("printing inapp page video path .. " + videoOrImageUrl + "  " + defaultImageUrl + "  " + offerImageUrl )

        // Each remote image loads only when its URL is non-empty and a network connection exists.
        // Otherwise the view keeps whatever the layout gives it.
        if ((premiumDefaultImageUrl != null) && premiumDefaultImageUrl.isNotEmpty() && Utils.isNetworkConnected(this)) {
            Picasso.get().load(premiumDefaultImageUrl).into(premiumImageView)
            println("printing inapp page video path 1111.. " + videoOrImageUrl + "  " + defaultImageUrl + "  " + offerImageUrl )

        }
        if ((offerImageUrl != null) && offerImageUrl.isNotEmpty() && Utils.isNetworkConnected(this)) {
            Picasso.get().load(offerImageUrl).into(offerImageView)
            println("printing inapp page video path 222.. " + videoOrImageUrl + "  " + defaultImageUrl + "  " + offerImageUrl )

        }

        // With no thumbnail URL or no connection, the default image gets a bundled background
        // instead.
        if ((defaultImageUrl != null) && (defaultImageUrl.isNotEmpty()) && Utils.isNetworkConnected(this)) {
            Picasso.get().load(defaultImageUrl).into(defaultImageView)
        } else {
            defaultImageView!!.setBackgroundResource(R.drawable.ic_inapp_bg)
        }

        // Header media is chosen by URL suffix. jpeg, jpg or png in all lower or all upper case go
        // to Picasso, .gif goes to Glide, .json to Lottie, and any other suffix is played as
        // video. For example, a URL ending in .mp4 reaches startVideo. With no URL or no
        // connection, the video view is hidden.
        if (videoOrImageUrl != null && !videoOrImageUrl.isEmpty() && Utils.isNetworkConnected(this)) {
            videoUrl = videoOrImageUrl
            if (videoOrImageUrl.endsWith(".jpeg") || videoOrImageUrl.endsWith(".png") || videoOrImageUrl.endsWith(".JPEG") || videoOrImageUrl.endsWith(
                    ".PNG"
                ) || videoOrImageUrl.endsWith(".jpg") || videoOrImageUrl.endsWith(".JPG")
            ) {

                println("printing inapp page video path 4444.. " + videoOrImageUrl + "  " + defaultImageUrl + "  " + offerImageUrl )
                // The still image is loaded into the default image view, which is made visible
                // while the video view is hidden.
                Picasso.get().load(videoOrImageUrl).into(defaultImageView)
                videoView!!.visibility =  View.GONE
                defaultImageView!!.visibility =  View.VISIBLE
            } else  if (videoOrImageUrl.endsWith(".gif")) {
                println("printing inapp page video path ..555 " + videoOrImageUrl + "  " + defaultImageUrl + "  " + offerImageUrl )

                // Glide loads the GIF with the disk cache turned off but the memory cache still
                // allowed.
                Glide.get(this)
                    .requestManagerRetriever
                    .get(this)
                    .load(videoOrImageUrl)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false))
                    .into(defaultImageView!!)

                videoView!!.visibility =  View.GONE
            }   else  if (videoOrImageUrl.endsWith(".json")) {

                println("printing inapp page video path .6666. " + videoOrImageUrl + "  " + defaultImageUrl + "  " + offerImageUrl )
                // The animation loads directly from the URL, and of the three media views only the
                // Lottie view stays visible.
                lottieView!!.setAnimationFromUrl(videoOrImageUrl)
                lottieView!!.visibility =  View.VISIBLE
                defaultImageView!!.visibility =  View.GONE
                videoView!!.visibility =  View.GONE
            }else {
                println("printing inapp page video path .7777. " + videoOrImageUrl + "  " + defaultImageUrl + "  " + offerImageUrl )

                // Any suffix not matched above goes to the VideoView; startVideo makes both the
                // video view and the default image view visible.
                startVideo(videoOrImageUrl)
            }
        } else {
            println("printing inapp page video path 333.. " + videoOrImageUrl + "  " + defaultImageUrl + "  " + offerImageUrl )
            videoView!!.visibility =  View.GONE
        }
        val inappExpStatus = Slave.INAPP_EXPERIMENT_STATUS
        val experimentType = Slave.INAPP_EXPERIMENT_TYPE
        val isTimerExperiment = Slave.INAPP_EXPERIMENT_ISTIMER
        // The countdown runs only when three conditions hold: the experiment status equals "true"
        // ignoring case, the type is exactly "price", and the timer flag is exactly "true", case
        // included. Otherwise both timer views are hidden.
        if (inappExpStatus?.let {
                it.equals("true", ignoreCase = true)
            } == true && experimentType != null && experimentType.equals("price") && isTimerExperiment != null && isTimerExperiment.equals(
                "true"
            )
        ) {
            timerHandler = Handler()
            // Runs on the main thread once a second. It reposts itself first, then compares now
            // with the end date. While the end is not yet past it shows the remaining time; once
            // it is past it hides the timer and removes the queued repeat, which ends the loop.
            timerTask = object : Runnable {
                override fun run() {
                    try {
                        // Because the repost comes before any parsing, the next tick is already
                        // queued if the code below throws. The catch hides the timer views but
                        // leaves that tick queued.
                        timerHandler?.postDelayed(this, 1000L)
                        val currentTime = Date()
                        val instance: Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                        val inappEndDate = Slave.INAPP_EXPERIMENT_END_DATE
                        // The end date is read as epoch milliseconds in UTC. A value that is not a
                        // whole number throws NumberFormatException, and the catch then hides the
                        // timer.
                        instance.setTimeInMillis((inappEndDate.toLong())) // this is end date
                        val future = instance.getTime()
                        // "Not after" includes the exact end instant, which then shows 00:00:00.
                        if (!currentTime.after(future)) {
                            timerLayout?.visibility =  View.VISIBLE
                            validTillView?.visibility =  View.VISIBLE
                            timerLayout?.visibility =  View.VISIBLE
//end date
                            val future = instance.getTime().getTime()

//current date
                            val millis = currentTime.time
//Difference in milliseconds
                            val diff = future - millis

//calculate differences
                            val differenceDates: Long = diff / oneDay
                            // Splits the difference by successive remainders. Example: a diff of
                            // 90,061,000 gives 1 day and leaves 3,661,000. That gives 1 hour and
                            // leaves 61,000, which gives 1 minute and 1 second.
                            var rem = diff % oneDay
                            val hourRemain: Long = rem / oneHour
                            rem = rem % oneHour
                            val minutesRemain: Long = rem / oneMinute
                            rem = rem % oneMinute
                            val secondsRemain: Long = rem / oneSecond
//If day more than 0, add as hours to default hours
                            val hoursRemain = if (differenceDates.toInt() > 0) hourRemain + differenceDates * 24 else hourRemain

                            hoursValueView?.text =
                                String.format("%02d", hoursRemain)
                            hoursLabelView?.text = "HRS"
                            minutesValueView?.text =
                                ":" + String.format("%02d", minutesRemain)
                            minutesLabelView?.text = "MIN"
                            secondsValueView?.text =
                                ":" + String.format("%02d", secondsRemain)
                            secondsLabelView?.text = "SEC"
                        } else {
                            // The callback must be removed because this run already queued the
                            // next tick at its start.
                            timerLayout?.visibility =  View.GONE
                            validTillView?.visibility =  View.GONE
                            timerTask?.let {task->
                                timerHandler?.removeCallbacks(task)
                            }
                        }
                        println("printing inapp page experiment time current time " + currentTime + "  endTime: " + Slave.INAPP_EXPERIMENT_END_DATE + "")

                    } catch (e: Exception) {
                        e.printStackTrace()
                        validTillView?.visibility =  View.GONE
                        timerLayout?.visibility =  View.GONE
                        println("checking timer Exception..." + e.message)
                    }
                }
            }
            // The first tick runs at once; the elvis return cannot fire because timerTask was
            // assigned just above.
            timerHandler?.postDelayed(timerTask ?: return, 0)
        } else {
            validTillView?.visibility =  View.GONE
            timerLayout?.visibility =  View.GONE
        }

        // This activity is both the context and the listener, so purchase results come back to the
        // three purchase callbacks below.
        billingManager = InAppBillingManager(this, this)
        subsButton = findViewById<Button>(R.id.subs_now)
        // Because this runs after the splash check, an existing purchase hides the
        // continue-with-ads link even on the splash flow.
        if (Slave.hasPurchased(this)) {
            continueWithAdsView!!.text =
                this@BillingListActivitytheme2.resources.getString(R.string.continuet)
            continueWithAdsView!!.visibility =  View.GONE
        } else {
            continueWithAdsView!!.text =
                this@BillingListActivitytheme2.resources.getString(R.string.continue_with_ads)
        }
        // All four clickable views share onClick, which branches on the view id.
        subsButton?.setOnClickListener(this)
        continueWithAdsView?.setOnClickListener(this)
        backButton?.setOnClickListener(this)
        manageSubsView?.setOnClickListener(this)

        val recyclerView =
            findViewById<RecyclerView>(R.id.mRecyclerViewTheme2)
        val layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        // delayed callback bound to this page and its billing list
        Handler().postDelayed(DispatchRunnable(26, this, recyclerView), 2000L)

        val recyclerViewPremimum =
            findViewById<RecyclerView>(R.id.premiumRecylerView)
        val layoutManagerPremimun = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerViewPremimum.layoutManager = layoutManagerPremimun
        // Without premium plans, the second list has a layout manager but no adapter, so it stays
        // empty.
        if (premiumBillingList != null && premiumBillingList!!.size > 0) {
            val billingListPremimumAdapter = BillingListPremiumAdapter()
            billingListPremimumAdapter.billingList = premiumBillingList!!
            recyclerViewPremimum.adapter = billingListPremimumAdapter
        }
        // billingAdapter stays null when the list is null or empty. A subscribe tap then does
        // nothing, because onClick checks the adapter first.
        if (billingList != null && billingList!!.isNotEmpty()) {

            val adapter = BillingListAdapterTheme2()
            adapter.context = this
            adapter.billingList = billingList!!
            adapter.listener = this
            billingAdapter = adapter
            recyclerView.adapter = adapter
        }


        // The banner is requested from AHandler under this page's key and added to the adsBanner
        // container. Its load callbacks do nothing here.
        val bannerView =
            AHandler.getInstance().getBannerView(
                this,
                "BillingListActvityTheme2",
                object : OnBannerAdsIdLoaded {
                    override fun onBannerLoaded() {}
                    override fun onBannerFailed() {

                    }
                }
            )

        val cv = bannerView
        val adsContainer =
            findViewById<LinearLayout>(R.id.adsBanner)

        adsContainer.addView(cv)

    }

    /**
     * Called when the adapter binds a row. If a purchase exists, updateButtonState sets the
     * button; otherwise the button shows that row's button text.
     */
    override fun onItemBound(position: Int, mView: View) {

        val billing = billingList!![position]
        if (Slave.hasPurchased(this)) {
            updateButtonState()
        } else {
            subsButton!!.text = billing.button_text
        }
    }

    /**
     * For each purchase, scans the configured plans and stops at the first one with a known type
     * whose product id is among the purchase's products. It saves that plan's flag, mirrors it
     * into Slave and shows the upgrade dialog, so each purchase opens at most one dialog. Types
     * such as free never match here. Every product of the purchase is then reported as Success,
     * matched or not.
     */
    override fun onPurchaseSuccess(purchaseList: ArrayList<out Any>) {
        logAnalyticsEvent(this, "BILLING_PAGE_PURCHASE_SUCCESSFULL2")
        // The cast is unchecked, so an element that is not a Play Billing Purchase fails only when
        // the loop reaches it.
        val purchases = purchaseList as ArrayList<Purchase>
        for (pur in purchases) {
            val produdtIds = pur.products
            logAnalyticsEvent(this, "BILLING_PAGE_SET_PURCHASEDATA2")
            for (billing in BillingResponseHandler.getInstance().billingResponse) {
                // Plans without a billing type are skipped.
                val billingType = billing.billing_type ?: continue
                when (billingType) {
                    "quarterly" -> {
                        if (produdtIds.contains(billing.product_id)) {
                            logAnalyticsEvent(this,
                                "BILLING_PAGE_SUCCESSFULL_Billing_Quarterly2")
                            val isQuarterly = true
                            billingPreference!!.setQuarterly(isQuarterly)
                            // Reading the flag back from the preference keeps Slave equal to what
                            // was stored.
                            Slave.IS_QUARTERLY = billingPreference!!.isQuarterly()
                            showUpgradeDialog(billing.product_id)
                            // This break leaves the loop over configured plans, not just the when
                            // branch.
                            break
                        }
                    }
                    "weekly" -> {
                        if (produdtIds.contains(billing.product_id)) {
                            billingPreference!!.setWeekly(true)
                            logAnalyticsEvent(this,
                                "BILLING_PAGE_SUCCESSFULL_Billing_Weekly2")
                            Slave.IS_WEEKLY = billingPreference!!.isWeekly()
                            showUpgradeDialog(billing.product_id)
                            break
                        }
                    }
                    "yearly" -> {
                        if (produdtIds.contains(billing.product_id)) {
                            logAnalyticsEvent(this,
                                "BILLING_PAGE_SUCCESSFULL_Billing_Yearly2")
                            val isYearly = true
                            billingPreference!!.setYearly(isYearly)
                            Slave.IS_YEARLY = billingPreference!!.isYearly()
                            showUpgradeDialog(billing.product_id)
                            break
                        }
                    }
                    "halfYear" -> {
                        if (produdtIds.contains(billing.product_id)) {
                            val isHalfYearly = true
                            logAnalyticsEvent(this,
                                "BILLING_PAGE_SUCCESSFULL_Billing_HalfYear2")
                            billingPreference!!.setHalfYearly(isHalfYearly)
                            Slave.IS_HALFYEARLY = billingPreference!!.isHalfYearly()
                            showUpgradeDialog(billing.product_id)
                            break
                        }
                    }
                      "pro" -> {
                        if (produdtIds.contains(billing.product_id)) {
                            val pro = true
                            billingPreference!!.setPro(pro)
                            Slave.IS_PRO = billingPreference!!.isPro()
                            logAnalyticsEvent(this,
                                "BILLING_PAGE_SUCCESSFULL_Billing_Pro2")
                            showUpgradeDialog(billing.product_id)
                            break
                        }
                    }
                        "monthly" -> {
                        if (produdtIds.contains(billing.product_id)) {
                            val monthly = true
                            logAnalyticsEvent(this,
                                "BILLING_PAGE_SUCCESSFULL_Billing_Monthly2")
                            billingPreference!!.setMonthly(monthly)
                            Slave.IS_MONTHLY = billingPreference!!.isMonthly()
                            showUpgradeDialog(billing.product_id)
                            break
                        }
                    }
                }
            }

            val arrayList = pur.products
            for (product in arrayList) {
                reportPurchaseEvent(product, "Success")
            }
        }
        Log.d("InAppBillingManager", "onPurchasesUpdated: listener onPurchaseSuccess   ")
    }

    /**
     * A cancel is reported only while an Attempt is pending. The flag is cleared first, so a
     * repeated callback reports nothing.
     */
    override fun onPurchaseCancelled(productId: String) {
        logAnalyticsEvent(this, "BILLING_PAGE_PURCHASE_USER_CANCELED2")
        if (purchaseInProgress) {
            purchaseInProgress = false
            reportPurchaseEvent(productId, "UserCancel")
        }
    }

    override fun onRedirect(mView: View, reDirectUrl: String) {
        // redirects are not handled on this page
    }

    /**
     * Clears the saved flag for every plan type in the configured list, not just for the failed
     * product, and mirrors each one into Slave. It then reports every product in productList as
     * Failed.
     */
    override fun onPurchaseFailed(productList: ArrayList<out Any>) {
        logAnalyticsEvent(this, "BILLING_PAGE_PURCHASE_FAILED2")
        for (billing in BillingResponseHandler.getInstance().billingResponse) {
            val billingType = billing.billing_type ?: continue
            when (billingType) {
                "quarterly" -> {
                    val value = false
                    billingPreference!!.setQuarterly(value)
                    Slave.IS_QUARTERLY = billingPreference!!.isQuarterly()
                }
                "weekly" -> {
                    val value = false
                    billingPreference!!.setWeekly(value)
                    Slave.IS_WEEKLY = billingPreference!!.isWeekly()
                }
                "yearly" -> {
                    val value = false
                    billingPreference!!.setYearly(value)
                    Slave.IS_YEARLY = billingPreference!!.isYearly()
                }
                "halfYear" -> {
                    val value = false
                    billingPreference!!.setHalfYearly(value)
                    Slave.IS_HALFYEARLY = billingPreference!!.isHalfYearly()
                }
                 "pro" -> {
                     val value = false
                     billingPreference!!.setPro(value)
                     Slave.IS_PRO = billingPreference!!.isPro()
                }
                "monthly" -> {
                    val value = false
                    billingPreference!!.setMonthly(value)
                    Slave.IS_MONTHLY = billingPreference!!.isMonthly()
                }
            }
        }
        // Elements are treated as product id strings; the unchecked cast fails only when the loop
        // reaches something else.
        for (product in productList as ArrayList<String>) {
            reportPurchaseEvent(product, "Failed")
        }
        Log.d("InAppBillingManager", "onPurchasesUpdated: listener onPurchaseFailed   ")
    }

    /**
     * Reports one purchase stage for a product; callers pass Attempt, Success, UserCancel or
     * Failed, and Attempt also marks a purchase as pending. The experiment report, carrying pageId
     * and videoUrl, is sent only while the experiment status is "true" ignoring case. The plain
     * purchase report is always sent. Each report uses a new EngineHandler.
     */
    fun reportPurchaseEvent(productId: String, str: String) {
        println("response INApp reporting calling purchase.." + str + "  " + Slave.INAPP_EXPERIMENT_STATUS + "  " + productId)
        if (str == "Attempt") {
            purchaseInProgress = true
        }
        if (
            Slave.INAPP_EXPERIMENT_STATUS?.let {
                it.equals("true", ignoreCase = true)
            } == true
        ) {
            EngineHandler(this)
                .reportInAppExperiment(
                    productId,
                    pageId,
                    Slave.INAPP_EXPERIMENT_TYPE,
                    Slave.INAPP_EXPERIMENT_BANNERID,
                    Slave.INAPP_EXPERIMENT_ID,
                    str,
                    videoUrl
                )
        }
        EngineHandler(this).reportInAppPurchase(productId, str)
    }

    /**
     * Shared exit for the back arrow, continue-with-ads and system back. It returns RESULT_OK in
     * every case and removes the countdown runnable so the countdown stops reposting.
     */
    fun finishWithResult() {
        setResult(RESULT_OK)
        if (timerHandler != null && timerTask != null) {
            timerHandler?.removeCallbacks(timerTask?: return)
        }
        finish()
    }

    /**
     * Reports the Attempt first, then sets the manager's productId and queries product details.
     * Only type pro, ignoring case, is queried as a one-time inapp product; every other type, free
     * included, is queried as a subscription.
     */
    fun startPurchase(billing: Billing) {
        val s = billing.product_id
        reportPurchaseEvent(
            s,
            "Attempt"
        )
        // inapp non subscripion
        if ("pro".equals(billing.billing_type, ignoreCase = true)) {
            val productList: ArrayList<QueryProductDetailsParams.Product> =
                ArrayList()
            productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(billing.product_id)
                    .setProductType("inapp").build()
            )
            billingManager!!.productId = billing.product_id
            billingManager!!.queryProductDetails("inapp", productList, false)
        } else {
            // susbcription
            val productList: ArrayList<QueryProductDetailsParams.Product> =
                ArrayList()
            productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(billing.product_id)
                    .setProductType("subs").build()
            )
            billingManager!!.productId = billing.product_id
            billingManager!!.queryProductDetails("subs", productList, false)
        }
    }

    /**
     * Sets the subscribe button from the Slave ownership flags. An owned halfYear, quarterly,
     * monthly or weekly plan gives an enabled Upgrade Subscription, but only when no higher-tier
     * flag is set. An owned pro or yearly plan gives a disabled Subscribed. If nothing matches,
     * the button keeps its text.
     */
    fun updateButtonState() {
        for (billing in
        BillingResponseHandler.getInstance().billingResponse) {
            // Branches run once for each plan in the list, so a later match overwrites an earlier
            // one. Example: with only IS_MONTHLY set, the monthly row yields Upgrade Subscription.
            // With IS_YEARLY also set, the monthly branch no longer fires and the yearly row
            // yields Subscribed.
            when (billing.billing_type ?: continue) {
                "quarterly" -> {
                    if (billing.billing_type == "quarterly"
                        && !(Slave.IS_PRO || Slave.IS_YEARLY || Slave.IS_HALFYEARLY) && Slave.IS_QUARTERLY
                    ) {
                        subsButton!!.isEnabled = true
                        subsButton!!.text = "Upgrade Subscription"
                    }
                }
                "weekly" -> {
                    if (billing.billing_type == "weekly"
                        && !(Slave.IS_PRO || Slave.IS_YEARLY || Slave.IS_HALFYEARLY || Slave.IS_QUARTERLY || Slave.IS_MONTHLY) && Slave.IS_WEEKLY
                    ) {
                        subsButton!!.isEnabled = true
                        subsButton!!.text = "Upgrade Subscription"
                    }
                }
                  "yearly" -> {
                    if (billing.billing_type == "yearly" && Slave.IS_YEARLY) {
                        subsButton!!.isEnabled = false
                        subsButton!!.text = "Subscribed"
                    }
                }
                "halfYear" -> {
                    if (billing.billing_type == "halfYear" && !(Slave.IS_PRO || Slave.IS_YEARLY)
                        && Slave.IS_HALFYEARLY
                    ) {
                        subsButton!!.isEnabled = true
                        subsButton!!.text = "Upgrade Subscription"
                    }
                }
                "pro" -> {
                    if (
                        billing.billing_type == "pro" && Slave.IS_PRO) {
                        subsButton!!.isEnabled = false
                        subsButton!!.text = "Subscribed"
                    }
                }
                "monthly" -> {
                    if (billing.billing_type == "monthly"
                        && !(Slave.IS_PRO || Slave.IS_YEARLY || Slave.IS_HALFYEARLY || Slave.IS_QUARTERLY)
                        && Slave.IS_MONTHLY
                    ) {
                        subsButton!!.isEnabled = true
                        subsButton!!.text = "Upgrade Subscription"
                    }
                }
            }
        }
    }

    /**
     * Shows a dialog that back and outside taps cannot dismiss. Each of its two buttons gets a
     * RestartDialogClickListener holding the dialog and this activity: 0 for the later button and
     * 1 for the now button.
     */
    fun showUpgradeDialog(productName: String) {
        val builder = Dialog(this, R.style.BaseTheme)
        if (builder.window != null) {
            builder.window!!.setBackgroundDrawable(ColorDrawable(0))
        }
        builder.requestWindowFeature(1)
        builder.setCancelable(false)
        builder.setContentView(R.layout.purchase_ok)
        logAnalyticsEvent(this,
            "BILLING_AFTER_PURCHASE_SUCCESS2_$productName")
        val tvHeader = builder.findViewById<TextView>(R.id.tv_header)
        val tvSubHeader = builder.findViewById<TextView>(R.id.tv_description)
        var appName = DataHubPreference(this).appname!!
        // Every '#' is removed from the stored app name, so "My#App" is shown as "MyApp".
        if (appName.contains("#")) {
            appName = appName.replace("#", "")
        }
        // Html.fromHtml renders the bold tags; any markup inside the app name or offerText is
        // parsed as HTML as well.
        tvHeader.text = Html.fromHtml("<b>$appName</b> User,")
        tvSubHeader.text = Html.fromHtml("You have been upgraded to <b>$offerText</b> successfully.")

        val laterView = builder.findViewById<LinearLayout>(R.id.restartLater)
        val nowView = builder.findViewById<LinearLayout>(R.id.restartNow)
        laterView.setOnClickListener(RestartDialogClickListener(builder, this@BillingListActivitytheme2, 0))
        nowView.setOnClickListener(RestartDialogClickListener(builder, this@BillingListActivitytheme2, 1))
        builder.show()
    }


    /**
     * finishWithResult already calls finish, and super then runs the default back handling.
     */
    override fun onBackPressed() {
        finishWithResult()
        super.onBackPressed()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                logAnalyticsEvent(this, "BILLING_PAGE_EXIT2")
                finishWithResult()
            }
            R.id.subs_now -> {
                logAnalyticsEvent(this, "BILLING_PAGE_ATTEMPT_SUBS_BTN_CLICK2")
                // Nothing happens without an adapter. The adapter's selectedPosition indexes
                // billingList, and the chosen plan's offer text is kept for the upgrade dialog.
                if (billingAdapter != null) {

                    val position = billingAdapter!!.selectedPosition
                    val billing = billingList!![position]
                    offerText = billing.product_offer_text

                    Log.d(
                        "BillingListActivity",
                        "Test onViewClicked....${billing.billing_type} $position"
                    )

                    // A purchase starts only when no owned plan is of the same or a higher tier;
                    // otherwise a toast says the user is already premium. Example: with only
                    // IS_MONTHLY set, quarterly, halfYear, yearly and pro can be bought, but
                    // monthly and weekly show the toast. Free requires no purchase at all, and an
                    // unknown type does nothing.
                    when (billing.billing_type) {

                        "quarterly" -> {
                            if (!(Slave.IS_PRO || Slave.IS_YEARLY || Slave.IS_HALFYEARLY || Slave.IS_QUARTERLY)
                            ) {
                                logAnalyticsEvent(this,
                                    "BILLING_PAGE_ITEM_CLICK_QUARTERLY")
                                startPurchase(billing)
                            } else {

                                Toast.makeText(
                                    this,
                                    "You are already a premium member",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }

                        "weekly" -> {
                            if (!(Slave.IS_PRO || Slave.IS_YEARLY || Slave.IS_HALFYEARLY || Slave.IS_QUARTERLY || Slave.IS_MONTHLY || Slave.IS_WEEKLY)
                            ) {
                                logAnalyticsEvent(this,
                                    "BILLING_PAGE_ITEM_CLICK_WEEKLY2")
                                startPurchase(billing)
                            } else {

                                Toast.makeText(
                                    this,
                                    "You are already a premium member",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                        "yearly" -> {
                            if (!(Slave.IS_PRO || Slave.IS_YEARLY)) {
                                logAnalyticsEvent(this,
                                    "BILLING_PAGE_ITEM_CLICK_YEARLY2")
                                startPurchase(billing)
                            } else {

                                Toast.makeText(
                                    this,
                                    "You are already a premium member",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                        "halfYear" -> {
                            if (!(Slave.IS_PRO || Slave.IS_YEARLY || Slave.IS_HALFYEARLY)) {
                                logAnalyticsEvent(this,
                                    "BILLING_PAGE_ITEM_CLICK_FREE_HALFYEARLY2")
                                startPurchase(billing)
                            } else {

                                Toast.makeText(
                                    this,
                                    "You are already a premium member",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                         "pro" -> {
                            if (!Slave.IS_PRO) {
                                logAnalyticsEvent(this,
                                    "BILLING_PAGE_ITEM_CLICK_PRO2")
                                startPurchase(billing)
                            } else {

                                Toast.makeText(
                                    this,
                                    "You are already a premium member",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                        "free" -> {
                            if (!Slave.hasPurchased(this)) {
                                logAnalyticsEvent(this,
                                    "BILLING_PAGE_ITEM_CLICK_FREE2")
                                startPurchase(billing)
                            } else {
                                Toast.makeText(
                                    this,
                                    "You are already a premium member",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                        "monthly" -> {
                            if (!(Slave.IS_PRO || Slave.IS_YEARLY || Slave.IS_HALFYEARLY || Slave.IS_QUARTERLY || Slave.IS_MONTHLY)
                            ) {
                                logAnalyticsEvent(this,
                                    "BILLING_PAGE_ITEM_CLICK_MONTHLY")
                                startPurchase(billing)
                            } else {

                                Toast.makeText(
                                    this,
                                    "You are already a premium member",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
            }
            R.id.conti_with_ads -> {
                logAnalyticsEvent(this, "BILLING_PAGE_CONTINUE_WITH_ADS2")
                finishWithResult()
            }
            R.id.manange_subs -> {
                logAnalyticsEvent(this, "BILLING_MANAGE_SUBS_CLICK2")
                // Clears the static app-open ad flag before leaving for the Play Store
                // subscriptions page. If no app handles the view intent, the exception is only
                // logged.
                AppOpenAdsHandler.canShowAppOpenAd = false
                try {
                    startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/account/subscriptions")
                        )
                    )
                } catch (e: Exception) {
                    Log.d("BillingListActivity", "Test openPlaystoreAccount.." + e.message)
                }
            }
        }
    }

    /**
     * Shows both the video and default image views, sets the URI and starts playback, then
     * attaches the prepared, completion and error listeners. Calling it again from onResume
     * replaces the listeners on the same VideoView.
     */
    fun startVideo(url: String) {

        videoView!!.visibility =  View.VISIBLE
        defaultImageView!!.visibility =  View.VISIBLE
        videoView!!.setVideoURI(Uri.parse(url))
        println("BillingListActivitytheme2.startVideo")
        videoView!!.start()
        videoView!!.setOnPreparedListener(
            VideoPreparedListener(
                this,
                2
            )
        )
        videoView!!.setOnCompletionListener(VideoCompletionListener())
        videoView!!.setOnErrorListener(MediaErrorListener(this, 2))
    }

    /**
     * Marks the page as paused so onResume knows it may restart the header video.
     */
    override fun onPause() {
        super.onPause()
        this.paused = true
    }

    /**
     * Restarts only after a pause and only for URLs ending in .mp4, .MP4, .3gp or .3GP. Other
     * video URLs played at creation are not restarted, and the network is not checked here.
     */
    override fun onResume() {
        super.onResume()
        val str = Slave.INAPP_VIDEO_URL
        if (this.paused && (str.endsWith(".mp4") ||
                    str.endsWith(".3GP") ||
                    str.endsWith(".MP4") ||
                    str.endsWith(".3gp"))
        ) {
            // Cleared before restarting, so a later resume with no pause in between does not start
            // the video again.
            this.paused = false
            startVideo(str)
        }
    }

    /**
     * Updates the button the same way onItemBound does, then fills the description from the plan's
     * trial text. A '#' marks where the price goes: "Try free, then # a year" with price "$9.99"
     * becomes "Try free, then $9.99 a year". The price passes through Html.fromHtml, so tags and
     * entities come out as plain text.
     */
    override fun showBillingItem(position: Int) {
        val billing = billingList!![position]
        if (Slave.hasPurchased(this)) {
            updateButtonState()
        } else {
                subsButton!!.text = billing.button_text
        }

        billing.iap_trial_des?.let {
            if (it.isNotEmpty() && it.contains("#")) {
                // Trailing empty parts are dropped and only the first two parts are used, so any
                // text after a second '#' is left out.
                val splittedDesc = it.split("#".toRegex()).dropLastWhile { part -> part.isEmpty() }.toTypedArray()
                descriptionView!!.text = ""
                descriptionView!!.text = (splittedDesc.get(0) + Html.fromHtml(billing.product_price).toString() + splittedDesc.get(1))
            } else {
                // Text without a '#' is shown unchanged.
                descriptionView!!.text = billing.iap_trial_des
            }
        } ?: {
            // A null trial description sets null, which TextView shows as empty text.
            descriptionView!!.text = billing.iap_trial_des
        }.invoke()
    }
}
