/*
 * Wraps the app's default SharedPreferences under three fixed keys: the last update key and the
 * stored airline and airport file paths. One editor is created per instance and each write calls
 * apply, so changes save in the background while reads see them at once.
 */
package com.tools.flighttracker.utils

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

class Prefs(context: Context) {
    val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    val editor: SharedPreferences.Editor = preferences.edit()

    /**
     * A null key removes the entry, so later reads get their null default.
     */
    fun saveLastUpdateKey(key:String?){
        editor.putString(KEY_LAST_UPDATE_KEY,key).apply()
    }
    fun getAirportPath():String?{
        return preferences.getString(KEY_AIRPORT_PATH,null)
    }
    fun getAirlinePath():String?{
        return preferences.getString(KEY_AIRLINE_PATH,null)
    }
    // The same two paths read as properties (prefs.airportPath), as most callers spell them.
    val airportPath: String? @JvmName("airportPathProperty") get() = getAirportPath()
    val airlinePath: String? @JvmName("airlinePathProperty") get() = getAirlinePath()

    companion object{
        const val KEY_LAST_UPDATE_KEY = "KEY_LAST_UPDATE_KEY"
        const val KEY_AIRLINE_PATH = "KEY_AIRLINE_PATH"
        const val KEY_AIRPORT_PATH = "KEY_AIRPORT_PATH"
    }
}
