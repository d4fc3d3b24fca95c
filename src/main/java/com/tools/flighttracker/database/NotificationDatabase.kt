/*
 * Room database with the NotificationDataModel table alone, schema version 1, unexported, giving
 * its NotificationDaoAccess through a getter Room generates.
 */
package com.tools.flighttracker.database

import androidx.room.Database
import androidx.room.RoomDatabase

import com.tools.flighttracker.dao.NotificationDaoAccess
import com.tools.flighttracker.model.NotificationDataModel

@Database(entities = [NotificationDataModel::class], version = 1, exportSchema = false)
abstract class NotificationDatabase : RoomDatabase() {
    abstract fun getNotificationDao(): NotificationDaoAccess?
}
