/*
 * Room access to FlightDataModel rows: single-row writes, blocking lookups and LiveData queries
 * that emit again when the table changes. findFlights and observeFlights both match flight_iata
 * exactly; the other queries filter on a status or favourite flag or return every row.
 */
package com.tools.flighttracker.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.lifecycle.LiveData
import androidx.room.Update

import com.tools.flighttracker.model.FlightDataModel

import java.util.ArrayList

@Dao
interface FlightDaoAccess {

    @Insert
    fun insertFlight(flightDataModel: FlightDataModel?)

    @Update
    fun updateFlight(flightDataModel: FlightDataModel?)

    @Delete
    fun deleteFlight(flightDataModel: FlightDataModel?)

    /**
     * Returns every row, unfiltered and in no stated order.
     */
    @Query("SELECT * FROM FlightDataModel")
    fun observeAllFlights(): LiveData<ArrayList<FlightDataModel>>?

    @Query("select * from FlightDataModel where flight_iata = :query")
    fun findFlights(query: String?): ArrayList<FlightDataModel>

    /**
     * Emits only rows whose flight_status is 0.
     */
    @Query("SELECT * FROM FlightDataModel where flight_status = 0")
    fun observeActiveFlights(): LiveData<ArrayList<FlightDataModel>>?

    /**
     * Blocking query of the favourite rows, newest first (the home-screen widget's flights).
     */
    @Query("SELECT * FROM FlightDataModel WHERE is_favourite = 1 ORDER BY created_at desc")
    fun getFavouriteFlights(): ArrayList<FlightDataModel>

    /**
     * Runs the same query as findFlights, but as LiveData rather than a blocking list.
     */
    @Query("select * from FlightDataModel where flight_iata = :query")
    fun observeFlights(query: String?): LiveData<ArrayList<FlightDataModel>>?

}
