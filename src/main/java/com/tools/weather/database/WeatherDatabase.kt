/*
 * Room database with WeatherModel as its single entity at schema version 1; it hands out DaoAccess
 * through getDao and does not export the schema.
 */
package com.tools.weather.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.tools.weather.dao.DaoAccess
import com.tools.weather.model.WeatherModel

@Database(
    entities = [WeatherModel::class],
    version = 1, exportSchema = false
)
abstract class WeatherDatabase : RoomDatabase() {
    abstract fun getDao(): DaoAccess?
}
