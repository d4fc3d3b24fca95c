package app.runnable

import android.view.View

import com.applovin.impl.mediation.nativeAds.a.c_2
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.testSuite.a_2
import com.unity3d.ads.IUnityAdsTokenListener
import com.unity3d.services.ads.UnityAdsImplementation

import engine.app.inapp.BillingListActivitytheme2

/**
 * Runs one of several actions on a target object, chosen by an index.
 *
 * @param target The object to act on
 * @param actionId Which action to perform (0-3; any other value runs the Unity Ads action)
 */
class DeferredAction(val target: Any, val actionId: Int) : Runnable {

    override fun run() {
        // The target must have the type the chosen branch casts to, or run throws
        // ClassCastException.
        when (actionId) {

            0 -> {
                c_2.a(target as c_2)
            }

            // Action 1: Hide the billing screen's video placeholder views
            1 -> {
                val billingActivity = target as BillingListActivitytheme2
                println("BillingListActivitytheme2.startVideo late")
                // Both views must be set before this runs, since !! throws on null.
                billingActivity.lottieView!!.visibility = View.GONE
                billingActivity.defaultImageView!!.visibility = View.GONE
            }

            2 -> {
                LevelPlayNativeAd.c(target as LevelPlayNativeAd)
            }

            3 -> {
                a_2.c(target as a_2)
            }

            else -> {
                // Every actionId outside 0-3 lands here.
                UnityAdsImplementation.a(target as IUnityAdsTokenListener)
            }
        }
    }
}
