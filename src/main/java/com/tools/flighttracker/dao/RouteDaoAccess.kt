/*
 * Room access to RouteDataModel rows: single-row writes, a blocking lookup and LiveData queries,
 * where the filtered ones match departure_iata exactly.
 */
package com.tools.flighttracker.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.lifecycle.LiveData
import androidx.room.Update

import com.tools.flighttracker.model.RouteDataModel

import java.util.ArrayList

@Dao
interface RouteDaoAccess {

    @Insert
    fun insertRoute(routeDataModel: RouteDataModel?)

    @Update
    fun updateRoute(routeDataModel: RouteDataModel?)

    @Delete
    fun deleteRoute(routeDataModel: RouteDataModel?)

    /**
     * observeRouteList runs this same unfiltered query.
     */
    @Query("SELECT * FROM RouteDataModel")
    fun observeAllRoutes(): LiveData<ArrayList<RouteDataModel>>?

    @Query("select * from RouteDataModel where departure_iata = :query")
    fun findRoutes(query: String?): ArrayList<RouteDataModel>

    @Query("SELECT * FROM RouteDataModel")
    fun observeRouteList(): LiveData<ArrayList<RouteDataModel>>?

    @Query("select * from RouteDataModel where departure_iata = :query")
    fun observeRoutes(query: String?): LiveData<ArrayList<RouteDataModel>>?

}
