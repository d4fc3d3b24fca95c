/*
 * Builds a Room database named "weather_db" for each repository instance and exposes it as
 * database.
 */
package com.tools.weather.repository

import android.content.Context

import androidx.room.Room

import com.tools.weather.database.WeatherDatabase

class WeatherRepository(context: Context) {
    val database: WeatherDatabase = Room.databaseBuilder(
        context,
        WeatherDatabase::class.java,
        "weather_db"
    ).build()
}
