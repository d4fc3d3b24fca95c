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
     * History rows, newest first.
     */
    @Query("SELECT * FROM FlightDataModel WHERE is_history = 1 ORDER BY created_at desc")
    fun observeAllFlights(): LiveData<ArrayList<FlightDataModel>>?

    @Query("select * from FlightDataModel where flight_iata = :query")
    fun findFlights(query: String?): ArrayList<FlightDataModel>

    /**
     * Favourite rows, newest first.
     */
    @Query("SELECT * FROM FlightDataModel WHERE is_favourite = 1 ORDER BY created_at desc")
    fun observeActiveFlights(): LiveData<ArrayList<FlightDataModel>>?

    @Query("select * from FlightDataModel where flight_iata = :query")
    fun observeFlights(query: String?): LiveData<ArrayList<FlightDataModel>>?

}
