/*
 * Reads the context's default shared preferences; the time-format flag counts as true when it was
 * never saved.
 */
package com.tools.weather.utils

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

class Prefs(context: Context) {
    val preferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)
    /**
     * Edits made through this editor persist only after apply or commit.
     */
    val editor: SharedPreferences.Editor = preferences.edit()

    fun useTwelveHourFormat(): Boolean {
        return preferences.getBoolean("KEY_TIME_FORMAT", true)
    }

    companion object
}
