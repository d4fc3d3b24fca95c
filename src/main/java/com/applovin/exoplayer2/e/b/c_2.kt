/*
 * Implements many unrelated callback interfaces in one class: each override casts the stored
 * target b to the type that callback expects and forwards the call, mostly to a static helper on
 * that type. Overrides that serve several cases branch on the integer a, so a and b must be chosen
 * together; a mismatched pair fails with a ClassCastException when the callback fires. Overrides
 * with no branch rely on the type of b alone.
 */
package com.applovin.exoplayer2.e.b

import android.graphics.Canvas
import android.view.Display
import android.view.View
import android.view.ViewGroup

import androidx.core.view.accessibility.AccessibilityViewCommand

import com.applovin.exoplayer2.c.i
import com.applovin.exoplayer2.e.p_2
import com.applovin.exoplayer2.i.d_2
import com.applovin.exoplayer2.i.k_2
import com.applovin.exoplayer2.m.m_2
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationView
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.galrifen.aviationstack.ui.activities.SplashActivity
import com.galrifen.aviationstack.ui.activities.`SplashActivity$requestForAds$1`

import engine.app.adshandler.AHandler
import engine.app.gdpr.ConsentAppListener
import engine.util.LinearLayoutBannerAdsContainer

import java.util.concurrent.CountDownLatch

/**
 * Shared callback for several interfaces; [a] selects the branch and [b] holds the target it works on.
 */
class c_2(@JvmField val b: Any?, @JvmField val a: Int) : com.applovin.exoplayer2.e.a_2.d, i.a_2, m_2.b.a_2,
    com.applovin.impl.privacy.a.c_2.a_2, SynchronizationGuard.CriticalSection<Any?>, AccessibilityViewCommand,
    CanvasCompat.CanvasOperation, Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?>, Transformer<Any?, Any?>,
    ConsentAppListener, OnFailureListener {

    /**
     * Requires b to be a SplashActivity: starts the full-screen ad load with a callback tied to
     * that activity, then wraps a banner view for the "SPLASH_ACTI_" key in a banner container.
     */
    override fun onConsentCompleted() {
        val splashActivity = b as SplashActivity
        AHandler.getInstance().loadFullAds(splashActivity, `SplashActivity$requestForAds$1`(splashActivity))
        val splashAdView: ViewGroup = LinearLayoutBannerAdsContainer(splashActivity, splashActivity)
        splashAdView.addView(AHandler.getInstance().getBannerView(splashActivity, "SPLASH_ACTI_", splashActivity))
        // Clearing the container first means a repeated consent callback replaces the banner
        // instead of stacking a second one.
        splashActivity.binding?.adContainer?.removeAllViews()
        splashActivity.binding?.adContainer?.addView(splashAdView)
    }

    /**
     * Ignores a; b must be an EventGDTLogger and the input a SessionEvent.
     */
    override fun apply(input: Any?): Any? {
        return EventGDTLogger.a(b as EventGDTLogger, input as SessionEvent)
    }

    override fun execute(): Any? {
        // Case 5 cleans up the event store, 6 loads client health metrics, 7 calls the Uploader
        // helper, and every other value, including any unlisted number, falls through to the
        // WorkInitializer helper.
        return when (a) {
            5 -> (b as EventStore).cleanUp()
            6 -> (b as ClientHealthMetricsStore).loadClientMetrics()
            7 -> Uploader.c(b as Uploader)
            else -> WorkInitializer.a(b as WorkInitializer)
        }
    }

    override fun handle(provider: Provider<Any?>) {
        // Case 12 targets the native component proxy; any other value treats b as a remote config
        // listener.
        when (a) {
            12 -> CrashlyticsNativeComponentDeferredProxy.b(b as CrashlyticsNativeComponentDeferredProxy, provider)
            else -> RemoteConfigDeferredProxy.a(b as CrashlyticsRemoteConfigListener, provider)
        }
    }

    override fun onDefaultDisplayChanged(display: Display?) {
        m_2.a(b as m_2, display)
    }

    /**
     * Failures are swallowed with no logging or rethrow.
     */
    override fun onFailure(e: Exception) {}

    override fun onFlowCompleted(flowResult: com.applovin.impl.privacy.a.a_2?) {
        com.applovin.impl.privacy.a.c_2.e(b as com.applovin.impl.privacy.a.c_2, flowResult)
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        return BottomSheetDragHandleView.c(b as BottomSheetDragHandleView, view, arguments)
    }

    override fun releaseOutputBuffer(buffer: i) {
        // Case 1 passes b and the buffer to a static helper; otherwise b releases the buffer
        // itself, and both paths require the buffer to be a k_2.
        when (a) {
            1 -> com.applovin.exoplayer2.i.c_2.a(b as com.applovin.exoplayer2.i.c_2, buffer as k_2)
            else -> (b as d_2).releaseOutputBuffer(buffer as k_2)
        }
    }

    override fun run(canvas: Canvas) {
        // Case 10 draws for a MaskableFrameLayout; anything else draws for a NavigationView.
        when (a) {
            10 -> MaskableFrameLayout.b(b as MaskableFrameLayout, canvas)
            else -> NavigationView.a(b as NavigationView, canvas)
        }
    }

    override fun then(task: Task<Any?>): Any? {
        // Cases 14 to 16 cast b to a SessionReportingCoordinator, a CountDownLatch and a Runnable;
        // any other value expects a SuccessContinuation, and every case passes the task along.
        return when (a) {
            14 -> SessionReportingCoordinator.b(b as SessionReportingCoordinator, task)
            15 -> Utils.a(b as CountDownLatch, task)
            16 -> CrashlyticsWorker.e(b as Runnable, task)
            else -> CrashlyticsWorker.f(b as SuccessContinuation<*, *>, task)
        }
    }

    /**
     * Ignores a and delegates the time conversion to b.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long {
        return (b as p_2).an(timeUs)
    }
}
