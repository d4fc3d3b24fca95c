/*
 * Room database holding only the boarding-pass table, reached through boardingDao.
 */
package com.tools.flighttracker.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.tools.flighttracker.dao.BoardingDaoAccess
import com.tools.flighttracker.model.BoardingDataModel

/**
 * Any entity change needs a version bump and migration.
 */
@Database(entities = [BoardingDataModel::class], version = 1, exportSchema = false)
abstract class BoardingDatabase : RoomDatabase() {
    abstract fun boardingDao(): BoardingDaoAccess
}
