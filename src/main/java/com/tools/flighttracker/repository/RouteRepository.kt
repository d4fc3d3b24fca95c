/*
 * Creates Room database "route_db" once per repository; its queries must run off the main thread.
 */
package com.tools.flighttracker.repository

import android.content.Context

import androidx.room.Room

import com.tools.flighttracker.database.RouteDatabase

class RouteRepository(context: Context) {

    val database : RouteDatabase = Room.databaseBuilder(
        context,
        RouteDatabase::class.java, "route_db"
    ).build()

}
