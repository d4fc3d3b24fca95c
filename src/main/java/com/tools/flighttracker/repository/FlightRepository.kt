/*
 * Opens Room database "flight_db" when constructed; each new repository builds its own database
 * instance.
 */
package com.tools.flighttracker.repository

import android.content.Context

import androidx.room.Room

import com.tools.flighttracker.database.FlightDatabase

class FlightRepository(context: Context) {
    val database: FlightDatabase = Room.databaseBuilder(context,
        FlightDatabase::class.java, "flight_db").build()
}
