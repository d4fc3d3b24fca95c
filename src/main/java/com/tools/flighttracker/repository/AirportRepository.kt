/*
 * Builds the Room database file "airport_db" on construction; Room refuses its queries on the main
 * thread.
 */
package com.tools.flighttracker.repository

import android.content.Context

import androidx.room.Room

import com.tools.flighttracker.database.AirportDatabase

class AirportRepository(context: Context) {
    val database: AirportDatabase = Room.databaseBuilder(context,
        AirportDatabase::class.java, "airport_db").build()
}
