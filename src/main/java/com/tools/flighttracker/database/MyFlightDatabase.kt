/*
 * Room database holding only the saved-flight table, reached through myFlightDao.
 */
package com.tools.flighttracker.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.tools.flighttracker.dao.MyFlightDaoAccess
import com.tools.flighttracker.model.MyFlightDataModel

/**
 * Any entity change needs a version bump and migration.
 */
@Database(entities = [MyFlightDataModel::class], version = 1, exportSchema = false)
abstract class MyFlightDatabase : RoomDatabase() {
    abstract fun myFlightDao(): MyFlightDaoAccess
}
