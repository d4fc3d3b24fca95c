/*
 * Turns a broadcast into a daily weather notification for the last searched location. onReceive
 * checks for a network and a saved location, fetches weather, and on "data found" reads the shared
 * report and picks the forecast day matching the city's local date. From that day it builds a
 * WeatherModel, saves the resolved name and request time, and hands the model to a listener. The
 * listener stores the model on the receiver and starts an icon download, passing the receiver as
 * the ImageDownloader. onImagesDownloaded then reads the stored model and context to build a
 * collapsed and an expanded notification, so both fields must be set before the download starts.
 */
package com.tools.weather.receiver

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Build
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.weather.helper.handler.WeatherReportData
import com.tools.weather.helper.response.ForecastDay
import com.tools.weather.helper.response.WeatherData
import com.tools.weather.listener.OnWeatherFindListener
import com.tools.weather.listener.WeatherResponseListener
import com.tools.weather.model.WeatherModel
import com.tools.weather.utils.Prefs
import com.tools.weather.utils.Utils

import engine.app.fcm.imageparser.ImageDownloader
import engine.app.fcm.imageparser.LoadImage
import engine.app.ui.MapperActivity

import java.util.Random

class WeatherReceiver : BroadcastReceiver(), ImageDownloader {

    /**
     * Set by the listener in onReceive before the icon download starts, and read in
     * onImagesDownloaded.
     */
    var model: WeatherModel? = null
    /**
     * Saved in onReceive so the image callback can reach system services; without it the callback
     * returns early.
     */
    var context: Context? = null

    override fun onImagesDownloaded(hashMap: HashMap<String, Bitmap>?) {
        val context = context ?: return
        if (hashMap == null) return

        val model = model
        // The key is the same icon string placed in the download list in onReceive. A key missing
        // from the map gives a null bitmap, and the image views are then set to null.
        val image = hashMap[model?.weatherData?.current?.condition?.icon!!]
        val rn = Random()
        // nextInt(90) yields 0..89, so n falls in 10..99. It serves as both the PendingIntent
        // request code and the notification id, so later notifications usually add rather than
        // replace, though any two of the 90 values can collide.
        val n = 10 + rn.nextInt(90)
        val notiManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val intent = Intent(context, MapperActivity::class.java)
        // The extras ask MapperActivity for the weather deep link. The two task flags start it in
        // a fresh task, clearing any existing one.
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.putExtra("click_type", "deeplink")
        intent.putExtra("click_value", "DL_KEY_WEATHER")
        val contentView = RemoteViews(context.packageName, R.layout.notification_weather_daily)
        // The collapsed title reads "name , temperature condition". Kotlin's nullable plus turns a
        // missing name into the text "null", as in "null , ".
        contentView.setTextViewText(
            R.id.contentTitle,
            model!!.weatherData?.location?.name.plus(" , ").plus(
                Utils.formatTemperatureCompact(
                    model.weatherData?.current?.tempC,
                    context
                )
            ).plus(" ")
                .plus(model.weatherData?.current?.condition?.text)
        )
        contentView.setImageViewBitmap(R.id.image, image)

        // Big View
        val big = RemoteViews(context.packageName, R.layout.notification_weather_daily_big)
        var forecastDay: ForecastDay? = null
        // Throws if forecast or its day list is absent; with an empty list the date is formatted
        // from null.
        val forecastDayList = model.weatherData?.forecast!!.forecastDays!!
        // Only the first forecast day is used, and only for the date shown in the expanded view.
        if (forecastDayList.size > 0) {
            forecastDay = forecastDayList[0]
        }
        big.setTextViewText(
            R.id.tvTemp, Utils.formatTemperatureCompact(
                model.weatherData?.current?.tempC, context
            )
        )
        big.setTextViewText(
            R.id.tvDate, Utils.formatShortDate(forecastDay?.date)
        )
        big.setTextViewText(R.id.tvWeather, model.weatherData?.current?.condition?.text)
        // Reads pm25, not the pm10 stored in the model. Kotlin's toString on a missing value
        // produces "null" in the text.
        val aqi =
            context.resources.getString(
                R.string.aqi_is
            ) + " " + model.weatherData?.current?.airQuality?.pm25.toString() + " " + context.resources.getString(R.string.in_text) +
                    " " + model.weatherData?.location?.name + " " + context.resources.getString(R.string.today)

        big.setTextViewText(R.id.tvAqi, aqi)

        big.setImageViewBitmap(R.id.image, image)
        val pendingIntent: PendingIntent
        // From Android 12 (S), a PendingIntent must declare its mutability, so FLAG_MUTABLE is
        // used there. Earlier versions use FLAG_UPDATE_CURRENT, which replaces the extras of a
        // matching pending intent.
        pendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(
                    context, n, intent, PendingIntent.FLAG_MUTABLE
                )
            } else {
                PendingIntent.getActivity(
                    context, n, intent, PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
        // Channels exist only from Android O. Creating channel "105" again with the same id does
        // not duplicate it. From O onward the channel's settings, including its null sound, govern
        // the alert.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val NOTIFICATION_CHANNEL_ID = "105"
            val notificationChannel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationChannel.setSound(null, null)
            notiManager.createNotificationChannel(notificationChannel)
        }
        val notificationBuilder =
            NotificationCompat.Builder(context, "105")

        notificationBuilder.setContentTitle(model.weatherData?.location?.name)
        notificationBuilder.setSmallIcon(R.drawable.status_app_icon)
        notificationBuilder.setCustomBigContentView(big)
        notificationBuilder.setCustomContentView(contentView)
        notificationBuilder.setContentIntent(pendingIntent)
        val not = notificationBuilder.build()
        not.contentIntent = pendingIntent
        // FLAG_AUTO_CANCEL dismisses the notification when it is tapped.
        not.flags = not.flags or Notification.FLAG_AUTO_CANCEL

        // Default sound and vibration.
        not.defaults = not.defaults or Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE
        notiManager.notify(n, not)
    }

    /**
     * Each broadcast triggers at most one fetch, and through the loop's break, at most one
     * notification.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return
        // Stored for onImagesDownloaded, which runs with no context of its own.
        this.context = context
        val listener: OnWeatherFindListener = object : OnWeatherFindListener {
            override fun onWeatherFound(model: WeatherModel?) {
                if (model != null) {
                    this@WeatherReceiver.model = model
                    // The download starts only for an icon that is non-null, not "NA" in any
                    // letter case, and non-empty. Otherwise no notification is built.
                    if (model.weatherData?.current?.condition?.icon != null && !model.weatherData?.current?.condition?.icon
                            .equals("NA", true) && model.weatherData?.current?.condition?.icon!!.length > 0
                    ) {
                        val iconList = ArrayList<String>()
                        iconList.add(model.weatherData?.current?.condition?.icon!!)
                        // The receiver is passed as the ImageDownloader so onImagesDownloaded can
                        // receive the bitmap keyed by this icon string.
                        LoadImage(context, iconList, this@WeatherReceiver).execute()
                    }
                }
            }
        }
        // Without a network, or without a saved location, the broadcast does nothing.
        if (Utils.isNetworkAvailable(context)) {
            val prefs = Prefs(context)
            val sharedPrefs: SharedPreferences = prefs.preferences
            if (sharedPrefs.getString(
                    "KEY_LAST_SEARCH_LOCATION", null
                ) != null
            ) {
                // toString on the saved location is safe here because the check above confirmed it
                // is non-null.
                Utils.fetchWeather(
                    context, sharedPrefs.getString(
                        "KEY_LAST_SEARCH_LOCATION", null
                    ).toString(), object : WeatherResponseListener {
                        override fun onStart() {}
                        override fun onResult(result: String?) {
                            // Any other result string is ignored. The weather data itself comes
                            // from the WeatherReportData singleton, not from this string.
                            if (result == "data found") {
                                val data = WeatherReportData.getInstance().weatherData
                                val forecast = data.forecast

                                val forecastList = forecast?.forecastDays
                                if (forecastList != null && forecastList.size > 0) {
                                    for (i in forecastList.indices) {
                                        val forecastDay = forecastList[i]
                                        // Only the entry of the city's own today is used: the
                                        // date part of its local time, as the API dates its days.
                                        if (forecastDay.date.equals(
                                                data.location?.localtime?.substringBefore(" "), false
                                            )
                                        ) {
                                            val model = WeatherModel()
                                            model.timestamp = System.currentTimeMillis()
                                            model.maxTemperature = forecastDay.day?.maxtempC
                                            model.minTemperature = forecastDay.day?.mintempC
                                            model.temperature = data.current?.tempC
                                            model.location = data.location?.name
                                            // pm10 is stored as the model's air quality.
                                            model.airQuality = data.current?.airQuality?.pm10
                                            model.weatherData = data
                                            // Overwrites the searched query with the API's
                                            // resolved name, so the next broadcast fetches by that
                                            // name.
                                            val s: String? = data.location?.name
                                            val lastSearchEdit: SharedPreferences.Editor =
                                                prefs.editor!!
                                            lastSearchEdit.putString(
                                                "KEY_LAST_SEARCH_LOCATION",
                                                s
                                            )
                                            lastSearchEdit.apply()
                                            // Records when this successful request happened.
                                            val lastRequestTime: Long = System.currentTimeMillis()
                                            val lastRequestEdit: SharedPreferences.Editor =
                                                prefs.editor!!
                                            lastRequestEdit.putLong(
                                                "KEY_LAST_REQUEST_TIME",
                                                lastRequestTime
                                            )
                                            lastRequestEdit.apply()
                                            // Handing the model to the listener starts the icon
                                            // download, which leads to the notification. The break
                                            // stops after the first matching day.
                                            listener.onWeatherFound(model)
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    })
            }
        }
    }
}
