/*
 * Saves one display setting picked from a popup in SettingActivity, with mode naming the setting
 * and value: 0 and 1 set distance to kilometres or miles, 2 and 3 set temperature to Celsius or
 * Fahrenheit, 4 sets the 12-hour clock and any other value the 24-hour clock. Each branch puts the
 * chosen label in the matching text view, stores a boolean in prefs and dismisses the popup. A
 * stored true means kilometres, Celsius or 12-hour, and false means the other choice. Label,
 * preference and popup are null-checked separately, so a missing binding still lets the value be
 * saved.
 */
package com.galrifen.aviationstack.ui.activities

import android.view.View
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R

class SettingOptionClickListener (private val activity: SettingActivity, private val mode: Int):
    View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                activity.binding?.selectedDistance?.let {
                    it.text = activity.resources.getString(R.string.kilometer)
                }
                activity.prefs?.editor?.let {
                    it.putBoolean("KEY_DISTANCE_UNIT", true)
                    // apply() writes to storage in the background and reports no failure.
                    it.apply()
                }
                activity.popupWindow?.dismiss()
            }

            1 -> {
                activity.binding?.selectedDistance?.let {
                    it.text = activity.resources.getString(R.string.miles)
                }
                activity.prefs?.editor?.let {
                    it.putBoolean("KEY_DISTANCE_UNIT", false)
                    it.apply()
                }
                activity.popupWindow?.dismiss()
            }

            2 -> {
                activity.binding?.selectedTemp?.let {
                    it.text = activity.resources.getString(R.string.celsius)
                }

                activity.prefs?.editor?.let {
                    it.putBoolean("KEY_WEATHER_TEMP", true)
                    it.apply()
                }
                activity.popupWindow?.dismiss()
            }

            3 -> {
                activity.binding?.selectedTemp?.let {
                    it.text = activity.resources.getString(R.string.fahrenheit)
                }

                activity.prefs?.editor?.let {
                    it.putBoolean("KEY_WEATHER_TEMP", false)
                    it.apply()
                }
                activity.popupWindow?.dismiss()
            }

            4 -> {
                activity.binding?.selectedTime?.let {
                    it.text = activity.resources.getString(R.string.hrs_12)
                }

                activity.prefs?.editor?.let {
                    it.putBoolean("KEY_TIME_FORMAT", true)
                    it.apply()
                }
                activity.popupWindow?.dismiss()
            }

            else -> {
                activity.binding?.selectedTime?.let {
                    it.text = activity.resources.getString(R.string.hrs_24)
                }

                activity.prefs?.editor?.let {
                    it.putBoolean("KEY_TIME_FORMAT", false)
                    it.apply()
                }
                activity.popupWindow?.dismiss()
            }
        }
    }
}
