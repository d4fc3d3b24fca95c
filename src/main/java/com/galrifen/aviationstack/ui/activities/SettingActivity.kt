/*
 * Shows the settings screen for distance unit, temperature unit, clock format and flight
 * notifications, and lets the user change them. onCreate reads the stored values from Prefs into
 * the labels and the switch, then sends clicks from the three spinner rows and the switch to
 * onClick. Each spinner click inflates a two-option radio popup and checks the option matching the
 * stored value. It then gives each radio button a SettingOptionClickListener carrying an index
 * counted from DEFAULT_INDEX. The switch writes its own state straight back to preferences.
 */
package com.galrifen.aviationstack.ui.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.PopupWindow
import android.widget.RadioButton

import androidx.appcompat.widget.LinearLayoutCompat

import com.galrifen.aviationstack.databinding.ActivitySettingBinding
import com.galrifen.aviationstack.ui.base.BaseActivity
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.weather.utils.Prefs

import engine.app.analytics.logAnalyticsEvent

class SettingActivity : BaseActivity(), View.OnClickListener {
    var binding: ActivitySettingBinding? = null
    /**
     * Shared by all three spinners and holds only the most recently shown popup, so the next
     * spinner click can dismiss it before creating a replacement.
     */
    var popupWindow: PopupWindow? = null
    /**
     * Created in onCreate. Each read checks it for null and, when it is missing, shows the second
     * option: miles, Fahrenheit, 24 hours, notifications off.
     */
    var prefs: Prefs? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(
            layoutInflater
        )
        setContentView(binding!!.root)

        setSupportActionBar(binding!!.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        prefs = Prefs(this)
        logAnalyticsEvent(
            this@SettingActivity, "DASHBOARD_SETTING"
        )
        // An unwritten key reads as true, so a fresh install shows kilometers; true means
        // kilometers and false means miles.
        if (prefs != null && prefs!!.preferences.getBoolean("KEY_DISTANCE_UNIT", true)) {
            binding!!.selectedDistance.text = resources.getString(R.string.kilometer)
        } else {
            binding!!.selectedDistance.text = resources.getString(R.string.miles)
        }
        // Same scheme as distance: true, including the unwritten default, means Celsius.
        if (prefs != null && prefs!!.preferences.getBoolean("KEY_WEATHER_TEMP", true)) {
            binding!!.selectedTemp.text = resources.getString(R.string.celsius)
        } else {
            binding!!.selectedTemp.text = resources.getString(R.string.fahrenheit)
        }

        // Unlike the other settings, the clock label uses useTwelveHourFormat rather than a direct
        // key read.
        if (prefs != null && prefs!!.useTwelveHourFormat()
        ) {
            binding!!.selectedTime.text = resources.getString(R.string.hrs_12)
        } else {
            binding!!.selectedTime.text = resources.getString(R.string.hrs_24)
        }
        // Notifications count as on until the key has been written as false.
        if (prefs != null && prefs!!.preferences.getBoolean("KEY_FLIGHT_NOTIFICATION", true)) {
            binding!!.scUpdate.isChecked = true
        } else {
            binding!!.scUpdate.isChecked = false
        }
        // The switch uses a click listener rather than a checked-change listener, so setting
        // isChecked above does not write the preference back.
        binding!!.distanceSpinner.setOnClickListener(this)
        binding!!.timeSpinner.setOnClickListener(this)
        binding!!.tempSpinner.setOnClickListener(this)
        binding!!.scUpdate.setOnClickListener(this)
        if (binding != null) {
            // The view that loadBannerHeader returns for "SETTING_PAGE" goes into the adsBanner
            // container.
            binding!!.adsBanner.addView(loadBannerHeader("SETTING_PAGE"))
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.distanceSpinner -> {
                val mPopup1 = LayoutInflater.from(this).inflate(
                    R.layout.custom_distance_spinner_dialog, null
                )
                // Dismissing the previous popup first keeps at most one popup on screen.
                if (popupWindow != null) {
                    popupWindow!!.dismiss()
                }
                // All three popup layouts use the ids rb1 and rb2. rb1 stands for the preference
                // value true.
                val rb1: RadioButton = mPopup1.findViewById(R.id.rb1)
                val rb2: RadioButton = mPopup1.findViewById(R.id.rb2)
                if (prefs != null && prefs!!.preferences.getBoolean("KEY_DISTANCE_UNIT", true)) {
                    rb1.isChecked = true
                } else {
                    rb2.isChecked = true
                }

                // Each option gets its own index. Distance uses DEFAULT_INDEX and +1, temperature
                // +2 and +3, time +4 and +5, so with DEFAULT_INDEX 0 kilometers is 0 and 24 hours
                // is 5.
                rb1.setOnClickListener(
                    SettingOptionClickListener(
                        this@SettingActivity, DEFAULT_INDEX
                    )
                )
                rb2.setOnClickListener(
                    SettingOptionClickListener(
                        this@SettingActivity, DEFAULT_INDEX + 1
                    )
                )
                // The final true makes the popup focusable, so it takes input focus and the back
                // key closes it.
                popupWindow = PopupWindow(
                    mPopup1, LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT, true
                )
                popupWindow!!.elevation = 20.0f
                // Anchored below the tapped row and shifted 50 pixels to the right.
                popupWindow!!.showAsDropDown(view, 50, 0)
            }

            R.id.tempSpinner -> {
                val popup2 = LayoutInflater.from(this).inflate(
                    R.layout.custom_temp_spinner_dialog, null
                )
                if (popupWindow != null) {
                    popupWindow!!.dismiss()
                }
                val rb21: RadioButton = popup2.findViewById(R.id.rb1)
                val rb22: RadioButton = popup2.findViewById(R.id.rb2)
                if (prefs != null && prefs!!.preferences.getBoolean("KEY_WEATHER_TEMP", true)) {
                    rb21.isChecked = true
                } else {
                    rb22.isChecked = true
                }
                rb21.setOnClickListener(
                    SettingOptionClickListener(
                        this@SettingActivity, DEFAULT_INDEX + 2
                    )
                )
                rb22.setOnClickListener(
                    SettingOptionClickListener(
                        this@SettingActivity, DEFAULT_INDEX + 3
                    )
                )
                popupWindow = PopupWindow(
                    popup2, LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT, true
                )
                popupWindow!!.elevation = 20.0f
                popupWindow!!.showAsDropDown(view, 50, 0)
            }

            R.id.timeSpinner -> {
                val popup3 = LayoutInflater.from(this).inflate(
                    R.layout.custom_time_spinner_dialog, null
                )
                if (popupWindow != null) {
                    popupWindow!!.dismiss()
                }
                val rb31: RadioButton = popup3.findViewById(R.id.rb1)
                val rb32: RadioButton = popup3.findViewById(R.id.rb2)
                // For the clock, rb1 means 12-hour format and rb2 means 24-hour format.
                if (prefs != null && prefs!!.useTwelveHourFormat()) {
                    rb31.isChecked = true
                } else {
                    rb32.isChecked = true
                }
                rb31.setOnClickListener(
                    SettingOptionClickListener(
                        this@SettingActivity, DEFAULT_INDEX + 4
                    )
                )
                rb32.setOnClickListener(
                    SettingOptionClickListener(
                        this@SettingActivity, DEFAULT_INDEX + 5
                    )
                )
                popupWindow = PopupWindow(
                    popup3, LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT, true
                )
                popupWindow!!.elevation = 20.0f
                popupWindow!!.showAsDropDown(view, 50, 0)
            }

            R.id.scUpdate -> {
                if (prefs != null) {
                    // By the time the click listener runs, isChecked already holds the toggled
                    // state, so the new value is what gets stored. apply writes it asynchronously.
                    prefs!!.editor.putBoolean(
                        "KEY_FLIGHT_NOTIFICATION", binding!!.scUpdate.isChecked
                    ).apply()
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in onCreate just finishes this activity.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Base offset for the six option indices handed to SettingOptionClickListener.
         */
        const val DEFAULT_INDEX = 0
    }
}
