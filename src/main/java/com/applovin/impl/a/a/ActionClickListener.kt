/*
 * Routes a view click to one of several actions chosen by the integer type given at construction,
 * casting the stored target to the class that action needs. Types 0 to 2 pass the cast target and
 * the clicked view to static helpers, type 4 opens the wireless settings screen, type 5 builds and
 * shows a bottom-sheet filter prompt for a RoutesDetailsActivity, and any type outside 0 to 5
 * dismisses the exitDialog of an ExitAdsType2Activity. In the prompt, the tab listeners share one
 * FilterAdapter, and the button listeners share the dialog instance, so all later filter
 * interaction runs through those listener classes.
 */
package com.applovin.impl.a.a

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.MaterialDatePicker
import com.galrifen.aviationstack.ui.activities.CheckConnectionActivity
import com.galrifen.aviationstack.ui.activities.DialogDismissListener
import com.galrifen.aviationstack.ui.activities.BottomSheetShowListener
import com.galrifen.aviationstack.ui.activities.FilterApplyClickListener
import com.galrifen.aviationstack.ui.activities.RouteActionClickListener
import com.galrifen.aviationstack.ui.activities.RoutesDetailsActivity
import com.galrifen.aviationstack.ui.adapter.FilterAdapter
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.weather.view.hide
import engine.app.analytics.logAnalyticsEvent
import engine.app.exitapp.ExitAdsType2Activity
import engine.app.openads.AppOpenAdsHandler
import kotlin.jvm.internal.Ref

/**
 * target and type must agree, because each branch casts target to one concrete class; a mismatched
 * pair throws ClassCastException on the first click, not at construction.
 */
class ActionClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            // Branches 0 to 2 pass the possibly null clicked view unchanged to a static method,
            // together with the cast target.
            0 -> a_2.g(target as a_2, view)
            1 -> com.applovin.impl.a.a.b.a.c_2.a(target as com.applovin.impl.a.a.b.a.c_2, view)
            2 -> MaxNativeAdView.b(target as MaxNativeAd, view)
            // The date picker's own header-toggle handler is private to the Material library.
            3 -> target as MaterialDatePicker<*>
            4 -> {
                val activity = target as CheckConnectionActivity
                // This shared static flag is cleared before the settings screen opens, and it
                // stays false for any later reader until something sets it again.
                AppOpenAdsHandler.canShowAppOpenAd = false
                // The result of this launch comes back to the activity's onActivityResult, tagged
                // with request code 100.
                activity.startActivityForResult(Intent("android.settings.WIRELESS_SETTINGS"), 100)
            }

            5 -> {
                val activity = target as RoutesDetailsActivity
                logAnalyticsEvent(activity, "FILTER_PROMPT")
                // This starts out holding null and is handed to BottomSheetShowListener, which
                // runs only after dialog.show().
                val sheetRef = Ref.ObjectRef<FrameLayout?>()
                val dialog = BottomSheetDialog(activity)
                // The view is inflated with a null parent, so the root's XML layout params are
                // ignored when it is placed in the sheet by setContentView.
                val dialogView = activity.layoutInflater.inflate(R.layout.custom_filter_prompt, null)
                dialog.setContentView(dialogView)
                val ivClose = dialogView.findViewById<AppCompatImageView>(R.id.ivClose)
                // The close icon dismisses this same dialog object through DialogDismissListener
                // with type 1.
                ivClose.setOnClickListener(DialogDismissListener(dialog, 1))
                val btnClearAll = dialogView.findViewById<AppCompatButton>(R.id.btnClearAll)
                val btnApply = dialogView.findViewById<AppCompatButton>(R.id.btnApply)
                val tvAirline = dialogView.findViewById<AppCompatTextView>(R.id.tvAirline)
                val tvAirport = dialogView.findViewById<AppCompatTextView>(R.id.tvAirport)
                val tvTime = dialogView.findViewById<AppCompatTextView>(R.id.tvTime)
                val tvStatus = dialogView.findViewById<AppCompatTextView>(R.id.tvStatus)
                val recyclerView = dialogView.findViewById<RecyclerView>(R.id.mRecyclerView)
                recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                recyclerView.setHasFixedSize(true)
                // The airport tab is hidden, so only the airline, time and status tabs can be
                // tapped, yet all four views are still passed to selectOnly and to the tab
                // listeners.
                tvAirport.hide()
                val adapter = FilterAdapter()
                recyclerView.adapter = adapter
                // tvAirline goes first here, in step with the airline filters loaded into the
                // adapter next.
                RoutesDetailsActivity.selectOnly(tvAirline, tvStatus, tvTime, tvAirport)
                val filterList = activity.airlineFilters
                // If airlineFilters is null, setItems is skipped and the adapter keeps whatever
                // contents it started with.
                if (filterList != null) {
                    adapter.setItems(filterList)
                }
                // Each tab listener gets its own view first, then the other three views and the
                // shared adapter; the last argument differs per tab: 0 for airline, 1 for time, 2
                // for status.
                tvAirline.setOnClickListener(
                    RouteActionClickListener(activity, tvAirline, tvStatus, tvTime, tvAirport, adapter, 0)
                )
                tvTime.setOnClickListener(
                    RouteActionClickListener(activity, tvTime, tvStatus, tvAirline, tvAirport, adapter, 1)
                )
                tvStatus.setOnClickListener(
                    RouteActionClickListener(activity, tvStatus, tvAirline, tvTime, tvAirport, adapter, 2)
                )
                // Clear-all and apply use the same listener class with the same dialog, told apart
                // only by 0 and 1.
                btnClearAll.setOnClickListener(FilterApplyClickListener(activity, dialog, 0))
                btnApply.setOnClickListener(FilterApplyClickListener(activity, dialog, 1))
                // The show listener is attached before show() so that it is in place when the
                // sheet first appears.
                dialog.setOnShowListener(BottomSheetShowListener(sheetRef, 1))
                dialog.show()
            }

            else -> {
                // The safe call skips the dismiss when exitDialog is null.
                val activity = target as ExitAdsType2Activity
                activity.exitDialog?.dismiss()
            }
        }
    }
}
