/*
 * Runs on each alarm broadcast and, for four features (scan, flight, airport, routes), decides
 * whether to post an ongoing feature notification, keeping a last-shown time per feature in Prefs.
 * A stored 0 means no time yet: it is seeded with the current time and nothing is shown; otherwise
 * the notification is posted once the elapsed time passes that feature's interval, and the time is
 * reset. Each notification opens MapperActivity with a deep-link extra, and its dismiss button
 * broadcasts to CustomActionReceiver with the same feature key and notification id. After the four
 * checks, NotificationUtils.scheduleDailyAlarm is called with the stored context.
 */
package com.galrifen.aviationstack.receiver

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.galrifen.aviationstack.utils.FeatureNotificationBuilder
import com.galrifen.aviationstack.utils.FlightNotificationView
import com.galrifen.aviationstack.utils.NotificationUtils
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.flighttracker.utils.Prefs
import engine.app.analytics.logAnalyticsEvent
import engine.app.ui.MapperActivity

class MyAlarmReceiver : BroadcastReceiver() {
    /**
     * Both fields are overwritten at the start of every onReceive and read only inside that same
     * call, so nothing is carried between broadcasts through them.
     */
    var prefs: Prefs? = null
    var context: Context? = null

    /**
     * The four checks run one after another in a single call, so one broadcast can post up to four
     * notifications, each under its own id from FlightNotificationView.generateNotificationId.
     */
    override fun onReceive(context: Context, intent: Intent) {
        println("Dana MyAlarmReceiver.onReceive 1111")

        this.context = context
        prefs=Prefs(context)

        // getLong returns the 0 default when the key is absent, and the check below treats 0 as a
        // first run rather than as a real time.
        var scanNotiTime:Long?=prefs?.preferences?.getLong("KEY_SCAN_NOTI_TIME", 0L)
        // Example: stored time T and the alarm fires at T plus 11 days, so the gap is 950,400,000
        // ms, above 864,000,000, and the scan notification is posted; at T plus 9 days
        // (777,600,000 ms) nothing happens and the stored time stays.
        if(scanNotiTime!=0L) {
            // 10 days
            if (System.currentTimeMillis() - (scanNotiTime ?: 0) > 864000000) {
                this.context!!.let { ctx ->
                    val notificationId: Int = FlightNotificationView.generateNotificationId()
                    val notificationManager: NotificationManager =
                        ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager


                    // NEW_TASK is needed to start an activity from outside an activity, and
                    // together with CLEAR_TASK it clears any existing task so MapperActivity opens
                    // on a fresh stack.
                    val deeplinkIntent: Intent = Intent(ctx, MapperActivity::class.java)
                    deeplinkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    deeplinkIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

                    // click_type and click_value together name the deep-link target, and
                    // click_value_feature_notification is set true to flag this launch for
                    // MapperActivity.
                    deeplinkIntent.putExtra("click_type", "deeplink")
                    deeplinkIntent.putExtra(
                        "click_value",
                        "DL_KEY_SCAN"
                    )
                    deeplinkIntent.putExtra("click_value_feature_notification", true)
                    // Since auto-cancel is off and the notification is ongoing, a tap does not
                    // remove it; keynotiId hands its id to the launched activity.
                    deeplinkIntent.putExtra("keynotiId", notificationId)


                    // Android 12 (S) and later reject a PendingIntent without an explicit
                    // mutability flag; older versions use FLAG_UPDATE_CURRENT so that a matching
                    // existing PendingIntent takes these new extras. Using notificationId as the
                    // request code keeps different notifications from sharing one PendingIntent.
                    val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        PendingIntent.getActivity(
                            ctx,
                            notificationId,
                            deeplinkIntent,
                            PendingIntent.FLAG_MUTABLE
                        )
                    } else {
                        PendingIntent.getActivity(
                            ctx,
                            notificationId,
                            deeplinkIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT
                        )

                    }


                    //normal view
                    var notificationLayout = RemoteViews(
                        ctx.packageName,
                        R.layout.notification_feature_scan


                    )


                    // Only the expanded layout gets button handlers; taps on the collapsed layout
                    // go through the notification's content intent.
                    val notificationExpandedLayout =
                        RemoteViews(
                            ctx.packageName,
                            R.layout.notification_feature_scan_expand
                        )

                    //button1
                    val intentCancel = Intent(ctx, CustomActionReceiver::class.java)
                    intentCancel.addCategory(ctx.packageName)
                    // The action must contain the text CustomActionReceiver checks for, or that
                    // receiver ignores the broadcast; actionID is the id it cancels and
                    // actionValue picks the deny analytics event.
                    intentCancel.action = "CUSTOM_NOTIFICATION_ACTION_FOR_CANCEL"
                    intentCancel.putExtra("actionID", notificationId)
                    intentCancel.putExtra(
                        "actionValue",
                        "DL_KEY_SCAN"
                    )
                    intentCancel.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                    // Broadcast and activity PendingIntents are separate kinds, so sharing
                    // notificationId as the request code with pendingIntent above does not make
                    // them collide.
                    var pendingintentButton1: PendingIntent = if (
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        PendingIntent.getBroadcast(
                            ctx,
                            notificationId,
                            intentCancel,
                            PendingIntent.FLAG_MUTABLE
                        )
                    } else {
                        PendingIntent.getBroadcast(
                            ctx,
                            notificationId,
                            intentCancel,
                            PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    }

                    // button1 dismisses through CustomActionReceiver; button2 fires the same deep
                    // link as tapping the notification body.
                    notificationExpandedLayout.setOnClickPendingIntent(
                        R.id.button1,
                        pendingintentButton1
                    )
                    //button2
                    notificationExpandedLayout.setOnClickPendingIntent(
                        R.id.button2,
                        pendingIntent
                    )


                    val notification: Notification
                    // From API 26 a channel must exist before notify, and creating a channel that
                    // already exists does not reset the user's settings for it. This builder is
                    // given no content intent, which is why contentIntent is set after build
                    // below.
                    if (Build.VERSION.SDK_INT >= 26) {
                        notificationManager.createNotificationChannel(FlightNotificationView.createChannel())
                        val builder: Notification.Builder = FeatureNotificationBuilder.create(ctx)
                        builder.setOngoing(true).setAutoCancel(false)
                        builder.setContentText(ctx.resources.getString(R.string.app_name)).setCustomContentView(notificationLayout).setCustomBigContentView(notificationExpandedLayout)

                        builder.setSmallIcon(R.drawable.status_app_icon)

                        notification = builder.build()

                    } else {
                        // Below API 26 there are no channels, so NotificationCompat ignores the
                        // channel id passed here.
                        val builder: NotificationCompat.Builder =
                            NotificationCompat.Builder(ctx, "2511")
                        builder.setOngoing(true)
                        builder.setContentText(ctx.resources.getString(R.string.app_name))
                        builder.setCustomContentView(notificationLayout)
                        builder.setCustomBigContentView(notificationExpandedLayout)
                        builder.setSmallIcon(R.drawable.status_app_icon)
                        builder.setAutoCancel(false)
                        builder.setContentIntent(pendingIntent)
                        builder.setSmallIcon(R.drawable.status_app_icon)
                        notification = builder.build()
                    }

                    // Assigning after build gives both branches the same tap action, including the
                    // API 26+ builder that never received one.
                    notification.contentIntent = pendingIntent

                    // This plain assignment replaces every flag the builders set; ONGOING_EVENT
                    // with NO_CLEAR keeps the notification from being swiped or cleared, so it
                    // goes away only when something cancels it by id, such as button1's broadcast.
                    notification.flags = Notification.FLAG_ONGOING_EVENT or Notification.FLAG_NO_CLEAR
                    // On Android 8 and later the channel decides sound and vibration, so these
                    // default bits mainly affect older versions.
                    notification.defaults =
                        notification.defaults or Notification.DEFAULT_VIBRATE
                    notification.defaults =
                        notification.defaults or Notification.DEFAULT_SOUND

                    // Logged just before posting, so this event counts postings rather than alarm
                    // runs.
                    logAnalyticsEvent(ctx,"NOTI_SCAN")

                    notificationManager.notify(
                        notificationId /* ID of notification */,
                        notification
                    )
                    // Resetting the time after posting restarts the wait: a scan notification
                    // shown on day 10 makes the next one due only after day 20.
                    prefs?.let { currentPrefs ->
                        currentPrefs.editor.putLong("KEY_SCAN_NOTI_TIME", System.currentTimeMillis())
                        currentPrefs.editor.apply()
                    }

                }
            }
        }else{
            // Seeding with the current time means the first scan notification waits a full
            // interval from this alarm instead of appearing at once.
            prefs?.let { currentPrefs ->
                currentPrefs.editor.putLong("KEY_SCAN_NOTI_TIME", System.currentTimeMillis())
                currentPrefs.editor.apply()
            }
        }

        // The flight check repeats the scan steps with its own key, layouts, DL_BY_FLIGHT value
        // and NOTI_FLIGHT event.
        val flightNotiTime: Long? = prefs?.preferences?.getLong("KEY_FLIGHT_NOTI_TIME", 0L)
        if (flightNotiTime!=0L) {
            // 13 days
            if (System.currentTimeMillis() - flightNotiTime!! > 1123200000) {
                this.context!!.let { ctx ->
                    val notificationId: Int = FlightNotificationView.generateNotificationId()
                    val notificationManager: NotificationManager =
                        ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager


                    val deeplinkIntent: Intent = Intent(ctx, MapperActivity::class.java)
                    deeplinkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    deeplinkIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

                    deeplinkIntent.putExtra("click_type", "deeplink")
                    // DL_BY_FLIGHT is both the deep-link value here and the actionValue on the
                    // dismiss intent, which CustomActionReceiver maps to inapp_noti_deny_flight.
                    deeplinkIntent.putExtra("click_value", "DL_BY_FLIGHT")
                    deeplinkIntent.putExtra("click_value_feature_notification", true)
                    deeplinkIntent.putExtra("keynotiId", notificationId)


                    val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        PendingIntent.getActivity(
                            ctx,
                            notificationId,
                            deeplinkIntent,
                            PendingIntent.FLAG_MUTABLE
                        )
                    } else {
                        PendingIntent.getActivity(
                            ctx,
                            notificationId,
                            deeplinkIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT
                        )

                    }


                    //normal view
                    var notificationLayout: RemoteViews = RemoteViews(
                        ctx.getPackageName(),
                        R.layout.notification_feature_flight
                    )

                    val notificationExpandedLayout =
                        RemoteViews(
                            ctx.getPackageName(),
                            R.layout.notification_feature_flight_expand
                        )

                    //button1
                    val intentCancel = Intent(ctx, CustomActionReceiver::class.java)
                    intentCancel.addCategory(ctx.getPackageName())
                    intentCancel.action = "CUSTOM_NOTIFICATION_ACTION_FOR_CANCEL"
                    intentCancel.putExtra("actionID", notificationId)
                    // Without this extra, CustomActionReceiver would still cancel the notification
                    // but log no deny event.
                    intentCancel.putExtra("actionValue", "DL_BY_FLIGHT")
                    intentCancel.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                    val pendingintentButton1: PendingIntent = if (
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    ) {
                        PendingIntent.getBroadcast(
                            ctx,
                            notificationId,
                            intentCancel,
                            PendingIntent.FLAG_MUTABLE
                        )
                    } else {
                        PendingIntent.getBroadcast(
                            ctx,
                            notificationId,
                            intentCancel,
                            PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    }

                    notificationExpandedLayout.setOnClickPendingIntent(
                        R.id.button1,
                        pendingintentButton1
                    )
                    //button2
                    notificationExpandedLayout.setOnClickPendingIntent(
                        R.id.button2,
                        pendingIntent
                    )

                    var notification: Notification
                    // Build.VERSION_CODES.O is API 26, the same cut-off the scan block writes as a
                    // literal.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        notificationManager.createNotificationChannel(FlightNotificationView.createChannel())
                        val builder: Notification.Builder = FeatureNotificationBuilder.create(ctx)
                        builder.setOngoing(true).setAutoCancel(false)
                        builder.setContentText(ctx.resources.getString(R.string.app_name)).setCustomContentView(notificationLayout).setCustomBigContentView(notificationExpandedLayout)

                        builder.setSmallIcon(R.drawable.status_app_icon)

                        notification = builder.build()

                    } else {
                        val builder: NotificationCompat.Builder =
                            NotificationCompat.Builder(ctx, "2511")
                        builder.setOngoing(true)
                        builder.setContentText(ctx.resources.getString(R.string.app_name))
                        builder.setCustomContentView(notificationLayout)
                        builder.setCustomBigContentView(
                            notificationExpandedLayout)
                        builder.setSmallIcon(R.drawable.status_app_icon)
                        builder.setAutoCancel(false)
                        builder.setContentIntent(pendingIntent)
                        builder.setSmallIcon(R.drawable.status_app_icon)
                        notification = builder.build()
                    }

                    // As in the scan block, this is the only tap action the API 26+ notification
                    // gets.
                    notification.contentIntent = pendingIntent

                    notification.flags = Notification.FLAG_ONGOING_EVENT or Notification.FLAG_NO_CLEAR
                    notification.defaults =
                        notification.defaults or Notification.DEFAULT_VIBRATE
                    notification.defaults =
                        notification.defaults or Notification.DEFAULT_SOUND


                    logAnalyticsEvent(ctx,"NOTI_FLIGHT")

                    notificationManager.notify(
                        notificationId /* ID of notification */,
                        notification
                    )
                    // Example of the reset: posted on day 14, the next flight notification is due
                    // only after day 27.
                    prefs?.let { currentPrefs ->
                        currentPrefs.editor.putLong("KEY_FLIGHT_NOTI_TIME", System.currentTimeMillis())
                        currentPrefs.editor.apply()
                    }

                }
            }
        }else{
            // The first flight notification therefore comes no sooner than 13 days after this
            // seeding alarm.
            prefs?.let { currentPrefs ->
                currentPrefs.editor.putLong("KEY_FLIGHT_NOTI_TIME", System.currentTimeMillis())
                currentPrefs.editor.apply()
            }
        }

        // The airport check follows the same steps with the airport layouts, the DL_BY_AIRPORT
        // value and the NOTI_AIRPORT event.
        val airportNotiTime: Long? = prefs?.preferences?.getLong("KEY_AIRPORT_NOTI_TIME", 0L)
        if (airportNotiTime!=0L) {
            // 17 days
            if (System.currentTimeMillis() - airportNotiTime!! > 1468800000) {
                this.context!!.let { ctx ->
                    val notificationId: Int = FlightNotificationView.generateNotificationId()
                    val notificationManager: NotificationManager =
                        ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager


                    val deeplinkIntent: Intent = Intent(ctx, MapperActivity::class.java)
                    deeplinkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    deeplinkIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

                    deeplinkIntent.putExtra("click_type", "deeplink")
                    // This value chooses the deep-link target that MapperActivity receives when
                    // the body or button2 is tapped.
                    deeplinkIntent.putExtra("click_value", "DL_BY_AIRPORT")
                    deeplinkIntent.putExtra("click_value_feature_notification", true)
                    deeplinkIntent.putExtra("keynotiId", notificationId)


                    val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        PendingIntent.getActivity(
                            ctx,
                            notificationId,
                            deeplinkIntent,
                            PendingIntent.FLAG_MUTABLE
                        )
                    } else {
                        PendingIntent.getActivity(
                            ctx,
                            notificationId,
                            deeplinkIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT
                        )

                    }


                    //normal view
                     var notificationLayout:RemoteViews =
                        RemoteViews(
                            ctx.getPackageName(),
                            R.layout.notification_feature_airport
                        )

                     val notificationExpandedLayout =
                        RemoteViews(
                            ctx.getPackageName(),
                            R.layout.notification_feature_airport_expand
                        )

                    //button1
                    val intentCancel = Intent(ctx, CustomActionReceiver::class.java)
                    intentCancel.addCategory(ctx.getPackageName())
                    intentCancel.action = "CUSTOM_NOTIFICATION_ACTION_FOR_CANCEL"
                    intentCancel.putExtra("actionID", notificationId)
                    // CustomActionReceiver turns this value into the inapp_noti_deny_airport event
                    // before cancelling.
                    intentCancel.putExtra("actionValue", "DL_BY_AIRPORT")
                    intentCancel.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                    val pendingintentButton1: PendingIntent = if (
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    ) {
                        PendingIntent.getBroadcast(
                            ctx,
                            notificationId,
                            intentCancel,
                            PendingIntent.FLAG_MUTABLE
                        )
                    } else {
                        PendingIntent.getBroadcast(
                            ctx,
                            notificationId,
                            intentCancel,
                            PendingIntent.FLAG_UPDATE_CURRENT
                        )

                    }

                    // Wiring the buttons on the RemoteViews before the builder takes the layout
                    // means the posted notification already carries both click handlers.
                    notificationExpandedLayout.setOnClickPendingIntent(
                        R.id.button1,
                        pendingintentButton1
                    )
                    //button2
                    notificationExpandedLayout.setOnClickPendingIntent(
                        R.id.button2,
                        pendingIntent
                    )

                    var notification: Notification
                    if (Build.VERSION.SDK_INT >= 26) {
                        notificationManager.createNotificationChannel(FlightNotificationView.createChannel())
                        val builder: Notification.Builder = FeatureNotificationBuilder.create(ctx)
                        builder.setOngoing(true).setAutoCancel(false)
                        builder.setContentText(ctx.resources.getString(R.string.app_name)).setCustomContentView(notificationLayout).setCustomBigContentView(notificationExpandedLayout)

                        builder.setSmallIcon(R.drawable.status_app_icon)

                        notification = builder.build()

                    } else {
                        val builder: NotificationCompat.Builder =
                            NotificationCompat.Builder(ctx, "2511")
                        builder.setOngoing(true)
                        builder.setContentText(ctx.resources.getString(R.string.app_name))
                        builder.setCustomContentView(notificationLayout)
                        builder.setCustomBigContentView(
                            notificationExpandedLayout)
                        builder.setSmallIcon(R.drawable.status_app_icon)
                        builder.setAutoCancel(false)
                        builder.setContentIntent(pendingIntent)
                        builder.setSmallIcon(R.drawable.status_app_icon)
                        notification = builder.build()
                    }

                    notification.contentIntent = pendingIntent

                    // Replacing the flags here also overrides the builders' auto-cancel setting,
                    // so the notification stays until cancelled by id.
                    notification.flags = Notification.FLAG_ONGOING_EVENT or Notification.FLAG_NO_CLEAR
                    notification.defaults =
                        notification.defaults or Notification.DEFAULT_VIBRATE
                    notification.defaults =
                        notification.defaults or Notification.DEFAULT_SOUND


                    logAnalyticsEvent(ctx,"NOTI_AIRPORT")

                    // Posting under notificationId is what lets the dismiss broadcast, which
                    // carries the same id, remove this notification.
                    notificationManager.notify(
                        notificationId /* ID of notification */,
                        notification
                    )
                    // After this reset the next airport notification is due 17 days later at the
                    // earliest.
                    prefs?.let { currentPrefs ->
                        currentPrefs.editor.putLong("KEY_AIRPORT_NOTI_TIME", System.currentTimeMillis())
                        currentPrefs.editor.apply()
                    }

                }
            }
        }else{

            // A missing airport time is seeded here, so nothing airport-related is shown on that
            // alarm.
            prefs?.let { currentPrefs ->
                currentPrefs.editor.putLong("KEY_AIRPORT_NOTI_TIME", System.currentTimeMillis())
                currentPrefs.editor.apply()
            }

        }


        // The routes check has the longest interval and otherwise repeats the same steps with the
        // route layouts and DL_BY_ROUTES.
        val routesNotiTime: Long? = prefs?.preferences?.getLong("KEY_ROUTES_NOTI_TIME", 0L)
        if (routesNotiTime!=0L) {
            // 26 days
            if (System.currentTimeMillis() - routesNotiTime!! > 2246400000) {
                this.context!!.let { ctx ->
                    val notificationId: Int = FlightNotificationView.generateNotificationId()

                    val notificationManager: NotificationManager =
                        ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                    val deeplinkIntent: Intent = Intent(ctx, MapperActivity::class.java)
                    deeplinkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    deeplinkIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

                    deeplinkIntent.putExtra("click_type", "deeplink")
                    // DL_BY_ROUTES keys both the deep link and the dismiss analytics, which
                    // CustomActionReceiver logs as inapp_noti_deny_route.
                    deeplinkIntent.putExtra("click_value", "DL_BY_ROUTES")
                    deeplinkIntent.putExtra("click_value_feature_notification", true)
                    deeplinkIntent.putExtra("keynotiId", notificationId)


                    val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        PendingIntent.getActivity(
                            ctx,
                            notificationId,
                            deeplinkIntent,
                            PendingIntent.FLAG_MUTABLE
                        )
                    } else {
                        PendingIntent.getActivity(
                            ctx,
                            notificationId,
                            deeplinkIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT
                        )

                    }


                    //normal view
                    val notificationLayout = RemoteViews(
                        ctx.packageName,
                        R.layout.notification_feature_route
                    )
                    val notificationExpandedLayout =
                        RemoteViews(
                            ctx.packageName,
                            R.layout.notification_feature_route_expand
                        )

                    //button1
                    val intentCancel = Intent(ctx, CustomActionReceiver::class.java)
                    intentCancel.addCategory(ctx.packageName)
                    intentCancel.action = "CUSTOM_NOTIFICATION_ACTION_FOR_CANCEL"
                    intentCancel.putExtra("actionID", notificationId)
                    intentCancel.putExtra(
                        "actionValue",
                        "DL_BY_ROUTES"
                    )
                    intentCancel.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                    val pendingintentButton1: PendingIntent = if (
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    ) {
                        // The request code is the routes notification's own id, so its dismiss
                        // PendingIntent does not match those of the other features.
                        PendingIntent.getBroadcast(
                            ctx,
                            notificationId,
                            intentCancel,
                            PendingIntent.FLAG_MUTABLE
                        )
                    } else {
                        PendingIntent.getBroadcast(
                            ctx,
                            notificationId,
                            intentCancel,
                            PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    }

                    notificationExpandedLayout.setOnClickPendingIntent(
                        R.id.button1,
                        pendingintentButton1
                    )
                    //button2
                    notificationExpandedLayout.setOnClickPendingIntent(
                        R.id.button2,
                        pendingIntent
                    )

                    val notification: Notification
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {


                        notificationManager.createNotificationChannel(FlightNotificationView.createChannel())
                        val builder: Notification.Builder = FeatureNotificationBuilder.create(ctx)
                        builder.setOngoing(true).setAutoCancel(false)
                        builder.setContentText(ctx.resources.getString(R.string.app_name)).setCustomContentView(notificationLayout).setCustomBigContentView(notificationExpandedLayout)
                        builder.setSmallIcon(R.drawable.status_app_icon)
                        notification = builder.build()

                    } else {
                        val builder: NotificationCompat.Builder =
                            NotificationCompat.Builder(ctx, "2511")
                        builder.setOngoing(true)
                        builder.setContentText(ctx.resources.getString(R.string.app_name))
                        builder.setCustomContentView(notificationLayout)
                        builder.setCustomBigContentView(
                            notificationExpandedLayout)
                        builder.setSmallIcon(R.drawable.status_app_icon)
                        builder.setAutoCancel(false)
                        builder.setContentIntent(pendingIntent)
                        builder.setSmallIcon(R.drawable.status_app_icon)
                        notification = builder.build()
                    }

                    // Set after build so that API 26+ routes notifications open the deep link on
                    // tap too.
                    notification.contentIntent = pendingIntent

                    notification.flags = Notification.FLAG_ONGOING_EVENT or Notification.FLAG_NO_CLEAR
                    notification.defaults =
                        notification.defaults or Notification.DEFAULT_VIBRATE
                    notification.defaults =
                        notification.defaults or Notification.DEFAULT_SOUND


                    // Like the others, this event is logged only when the routes notification is
                    // actually posted.
                    logAnalyticsEvent(ctx,"NOTI_ROUTE")

                    notificationManager.notify(
                        notificationId /* ID of notification */,
                        notification
                    )
                    // Example: posted on day 27, the next routes notification is due only after
                    // day 53.
                    prefs?.let { currentPrefs ->
                        currentPrefs.editor.putLong("KEY_ROUTES_NOTI_TIME", System.currentTimeMillis())
                        currentPrefs.editor.apply()
                    }

                }
            }
        }else{
            // Seeding on the first run delays the first routes notification by the full interval.
            prefs?.let { currentPrefs ->
                currentPrefs.editor.putLong("KEY_ROUTES_NOTI_TIME", System.currentTimeMillis())
                currentPrefs.editor.apply()
            }
        }

        // Reached on every call, whether or not any notification was posted, after all four stored
        // times have been read and possibly updated.
        NotificationUtils.scheduleDailyAlarm(this.context)

    }



}
