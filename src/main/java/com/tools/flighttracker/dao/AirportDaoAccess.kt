package com.tools.flighttracker.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.lifecycle.LiveData
import androidx.room.Update

import com.tools.flighttracker.model.AirportDataModel

import java.util.ArrayList

/**
 * observeAllAirports gives every stored airport (history), observeAirportUpdates the favourites,
 * both newest created_at first.
 */
@Dao
interface AirportDaoAccess {

    @Insert
    fun insertAirport(airportdatamodel: AirportDataModel?)

    @Update
    fun updateAirport(airportdatamodel: AirportDataModel?)

    @Delete
    fun deleteAirport(airportdatamodel: AirportDataModel?)

    @Query("SELECT * FROM AirportDataModel ORDER BY created_at desc")
    fun observeAllAirports(): LiveData<List<AirportDataModel>>?

    @Query("SELECT * FROM AirportDataModel WHERE is_favourite = 1 ORDER BY created_at desc")
    fun observeAirportUpdates(): LiveData<List<AirportDataModel>>?

    @Query("select * from AirportDataModel WHERE airport_iata = :airporticao")
    fun findAirports(airporticao: String?): ArrayList<AirportDataModel>

}
