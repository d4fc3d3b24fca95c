/*
 * Room database with the FlightDataModel table alone, schema version 1, unexported, giving its
 * FlightDaoAccess through a getter Room generates.
 */
package com.tools.flighttracker.database

import androidx.room.Database
import androidx.room.RoomDatabase

import com.tools.flighttracker.dao.FlightDaoAccess
import com.tools.flighttracker.model.FlightDataModel

@Database(entities = [FlightDataModel::class], version = 1, exportSchema = false)
abstract class FlightDatabase : RoomDatabase() {
    abstract fun getFlightDao(): FlightDaoAccess?
}
