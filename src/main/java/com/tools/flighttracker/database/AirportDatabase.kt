/*
 * Room database with the AirportDataModel table alone, schema version 1, unexported, giving its
 * AirportDaoAccess through a getter Room generates.
 */
package com.tools.flighttracker.database

import androidx.room.Database
import androidx.room.RoomDatabase

import com.tools.flighttracker.dao.AirportDaoAccess
import com.tools.flighttracker.model.AirportDataModel

@Database(entities = [AirportDataModel::class], version = 1, exportSchema = false)
abstract class AirportDatabase : RoomDatabase() {
    abstract fun getAirportDao(): AirportDaoAccess?
}
