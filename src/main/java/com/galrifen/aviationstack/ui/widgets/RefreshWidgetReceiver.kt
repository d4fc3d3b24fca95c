/*
 * Handles the widget's refresh tap by looking up all MyFlightWidget instances. If any exist, it
 * sends an explicit ACTION_APPWIDGET_UPDATE broadcast to the provider, which makes
 * MyFlightWidget.onUpdate redraw them.
 */
package com.galrifen.aviationstack.ui.widgets

import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent

class RefreshWidgetReceiver : BroadcastReceiver() {

    companion object {}

    override fun onReceive(context: Context, intent: Intent?) {
        println("RefreshWidgetReceiver.onReceive")
        // Returns without broadcasting when AppWidgetManager is unavailable or no widget is
        // placed.
        val ids = AppWidgetManager.getInstance(context)
            ?.getAppWidgetIds(ComponentName(context, MyFlightWidget::class.java))
            ?: return
        if (ids.isEmpty()) return
        val update = Intent(context, MyFlightWidget::class.java)
            .apply {
                action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                putExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_IDS, ids
                )
            }
        context.sendBroadcast(update)
    }

}
