package com.tools.flighttracker.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.lifecycle.LiveData
import androidx.room.Update

import com.tools.flighttracker.model.RouteDataModel

import java.util.ArrayList

@Dao
interface RouteDaoAccess {

    /**
     * A row with the same id or the same depIata_arrIata key is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRoute(routeDataModel: RouteDataModel?)

    @Update
    fun updateRoute(routeDataModel: RouteDataModel?)

    @Delete
    fun deleteRoute(routeDataModel: RouteDataModel?)

    @Query("SELECT * FROM RouteDataModel ORDER BY created_at desc")
    fun observeAllRoutes(): LiveData<ArrayList<RouteDataModel>>?

    @Query("select * from RouteDataModel where depIata_arrIata = :query")
    fun findRoutes(query: String?): ArrayList<RouteDataModel>

    /**
     * Favourite routes, newest first.
     */
    @Query("SELECT * FROM RouteDataModel WHERE is_favourite = 1 ORDER BY created_at desc")
    fun observeRouteList(): LiveData<ArrayList<RouteDataModel>>?

    @Query("select * from RouteDataModel where depIata_arrIata = :query")
    fun observeRoutes(query: String?): LiveData<ArrayList<RouteDataModel>>?

}
