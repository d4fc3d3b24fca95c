package com.tools.flighttracker.repository

import android.content.Context
import androidx.room.Room
import com.tools.flighttracker.database.MyFlightDatabase

/**
 * Each instance builds its own my_flight_db database. A null context throws immediately.
 */
class MyFlightRepository constructor(context: Context?) {
    val database = Room.databaseBuilder(context!!, MyFlightDatabase::class.java, "my_flight_db").build()
}
