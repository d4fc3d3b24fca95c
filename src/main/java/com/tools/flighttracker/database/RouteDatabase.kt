/*
 * Room database with the RouteDataModel table alone, schema version 1, unexported, giving its
 * RouteDaoAccess through a getter Room generates.
 */
package com.tools.flighttracker.database

import androidx.room.Database
import androidx.room.RoomDatabase

import com.tools.flighttracker.dao.RouteDaoAccess
import com.tools.flighttracker.model.RouteDataModel

@Database(entities = [RouteDataModel::class], version = 1, exportSchema = false)
abstract class RouteDatabase : RoomDatabase() {
    abstract fun getRouteDao(): RouteDaoAccess?
}
