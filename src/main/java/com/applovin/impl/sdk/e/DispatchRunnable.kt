/*
 * Runs one of many deferred calls selected by an integer type, reading the target and value fields
 * as different classes in each branch. Most branches cast both to the types a static method
 * expects and pass them straight through. A few branches act directly: running a wrapped runnable
 * before a latch step, scrolling a billing list to its last item, or inserting a weather model
 * through a repository's DAO. The secondary constructor builds the latch case from a runnable and
 * a CountDownLatch.
 */
package com.applovin.impl.sdk.e

import android.app.Activity
import android.app.job.JobParameters
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.applovin.impl.sdk.AppLovinError
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAd
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.mediation.adapters.NimbusMediationAdapter
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.applovin.sdk.AppLovinAdDisplayListener
import com.applovin.sdk.AppLovinAdVideoPlaybackListener
import com.applovin.sdk.AppLovinPostbackListener
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.common.cache.RemovalListener
import com.google.common.cache.RemovalListeners
import com.google.common.cache.RemovalNotification
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.tools.weather.model.WeatherModel
import com.tools.weather.repository.WeatherRepository
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.operation.show.ShowOperationState
import engine.app.inapp.BillingListActivitytheme1
import engine.app.inapp.BillingListActivitytheme2
import java.util.concurrent.CountDownLatch

/**
 * type picks the branch, and target and value are reinterpreted per branch; a cast to a non-null
 * type throws when it receives null.
 */
class DispatchRunnable(val type: Int, val target: Any, val value: Any?) : Runnable {

    /**
     * This builds type 20 with the latch as target and the runnable as value, the order in which
     * branch 20 casts them.
     */
    constructor(runnable: Runnable, latch: CountDownLatch) : this(20, latch, runnable)

    /**
     * Needed for branch 18, where the casts to generic RemovalListener and RemovalNotification
     * cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Any type outside 0 to 28, negative values included, reaches the weather-insert branch
        // and then requires a WeatherRepository target.
        when (type) {
            // The pass-through branches hand value on as is wherever the cast allows null, so the
            // callee decides what a null value means.
            0 -> q_2.a(target as q_2, value as Runnable?)
            1 -> com.applovin.impl.sdk.j.h(target as com.applovin.impl.sdk.j, value as View?)
            2 -> com.applovin.impl.sdk.m_2.d(target as com.applovin.impl.sdk.m_2, value as String?)
            3 -> com.applovin.impl.sdk.m_2.c(target as com.applovin.impl.sdk.m_2, value as Activity?)
            4 -> com.applovin.impl.sdk.nativeAd.e_2.a(
                target as com.applovin.impl.sdk.nativeAd.e_2,
                value as AppLovinNativeAdImpl?
            )
            5 -> com.applovin.impl.sdk.u.b(target as com.applovin.impl.sdk.u, value as Long?)
            6 -> com.applovin.impl.sdk.utils.f.a(target as com.applovin.impl.sdk.utils.f, value as Runnable?)
            7 -> com.applovin.impl.sdk.utils.l_2.c(target as ImageView?, value as Bitmap?)
            8 -> com.applovin.impl.sdk.utils.m_2.D(target as AppLovinPostbackListener?, value as String?)
            9 -> com.applovin.impl.sdk.utils.m_2.h(target as AppLovinAdClickListener?, value as AppLovinAd?)
            10 -> com.applovin.impl.sdk.utils.m_2.p(target as AppLovinAdDisplayListener?, value as String?)
            11 -> com.applovin.impl.sdk.utils.m_2.c(target as AppLovinNativeAdLoadListener?, value as AppLovinError?)
            12 -> com.applovin.impl.sdk.utils.m_2.J(target as AppLovinAdVideoPlaybackListener?, value as AppLovinAd?)
            13 -> com.applovin.impl.sdk.utils.m_2.O(target as AppLovinNativeAdEventListener?, value as AppLovinNativeAd?)
            14 -> com.applovin.impl.sdk.utils.u.d(target as Context?, value as String?)
            15 -> AppLovinAdapterAdViewListener.a(target as AppLovinAdapterAdViewListener, value as AppLovinAd?)
            16 -> NimbusMediationAdapter.NimbusAdapterAdViewListener.a(
                target as NimbusMediationAdapter.NimbusAdapterAdViewListener?,
                value as AppLovinAd?
            )
            17 -> JobInfoSchedulerService.a(target as JobInfoSchedulerService?, value as JobParameters?)
            // This calls the listener's own onRemoval on the current thread; generic types are
            // erased, so the casts check only the raw interfaces.
            18 -> (target as RemovalListener<Any, Any>).onRemoval(
                value as RemovalNotification<Any, Any>
            )
            19 -> UserMetadata.b(target as UserMetadata, value as List<*>?)
            // The wrapped runnable runs first; if it throws, the DeferredStep line below is not
            // reached and the exception leaves run().
            20 -> {
                (value as Runnable).run()
                // A new DeferredStep is built on each run with the same latch and the code 20,
                // then run at once on this thread.
                app.runnable.DeferredStep(target as CountDownLatch, 20).run()
            }

            21 -> com.ironsource.mediationsdk.testSuite.e.b.b(
                target as com.ironsource.mediationsdk.testSuite.e.b,
                value as String?
            )
            22 -> BiddingBaseManager.a(target as BiddingBaseManager, value as String?)
            23 -> ShowOperationState.b(target as ShowOperationState, value as String?)
            24 -> ShowOperationState.d(target as ShowOperationState, value as UnityAds.UnityAdsShowCompletionState?)
            25 -> {
                // this.value is the same field as value; it must be a non-null RecyclerView, or
                // the cast throws before the try is entered.
                val rv = this.value as RecyclerView
                val activity = target as BillingListActivitytheme1
                // Scroll to the last item once the list holds more than one entry
                try {
                    // A null itemList throws at the !! and the empty catch absorbs it, so the list
                    // stays where it was.
                    if (activity.itemList?.size!! > 1) {
                        // For example, 5 items scroll to position 4, while a single item skips the
                        // scroll because the test needs more than one.
                        rv.smoothScrollToPosition(activity.itemList?.size?.minus(1) ?: 0)
                    }
                } catch (e: Exception) {
                }
            }
            26 -> {
                val rv = this.value as RecyclerView
                val activity = target as BillingListActivitytheme2
                try {
                    // This is the same last-item scroll as the theme1 branch, applied to
                    // BillingListActivitytheme2's itemList.
                    if (activity.itemList?.size!! > 1) {
                        rv.smoothScrollToPosition(activity.itemList?.size?.minus(1) ?: 0)
                    }
                } catch (e: Exception) {
                }
            }
            27 -> LevelPlayNativeAd.e(target as LevelPlayNativeAd?, value as IronSourceError?)
            28 -> com.ironsource.mediationsdk.testSuite.a_2.b(
                target as com.ironsource.mediationsdk.testSuite.a_2,
                value as TestSuiteActivity?
            )
            else -> {
                // A null model fails at insert. A null DAO skips the insert without notice.
                // Errors from insert are printed, not rethrown.
                val model = value as WeatherModel?
                val repository = target as WeatherRepository
                try {
                    // insert is called directly on whatever thread runs this task.
                    repository.database?.getDao()?.insert(model!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
