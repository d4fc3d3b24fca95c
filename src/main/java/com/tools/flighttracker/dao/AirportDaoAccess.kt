/*
 * Room access to AirportDataModel rows: insert, update and delete write single rows, two LiveData
 * queries watch rows whose hits column is 1, newest fetched_at first, and findAirports blocks
 * while matching its airporticao argument against the iata_code column.
 */
package com.tools.flighttracker.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.lifecycle.LiveData
import androidx.room.Update

import com.tools.flighttracker.model.AirportDataModel

import java.util.ArrayList

@Dao
interface AirportDaoAccess {

    @Insert
    fun insertAirport(airportdatamodel: AirportDataModel?)

    @Update
    fun updateAirport(airportdatamodel: AirportDataModel?)

    @Delete
    fun deleteAirport(airportdatamodel: AirportDataModel?)

    /**
     * observeAirportUpdates runs the same filter and order but keeps only the first 10 rows.
     */
    @Query("SELECT * FROM AirportDataModel WHERE hits = 1 ORDER BY fetched_at desc;")
    fun observeAllAirports(): LiveData<List<AirportDataModel>>?

    @Query("select * from AirportDataModel where hits = 1 ORDER by fetched_at desc limit 10")
    fun observeAirportUpdates(): LiveData<List<AirportDataModel>>?

    @Query("select * from AirportDataModel where iata_code = :airporticao")
    fun findAirports(airporticao: String?): ArrayList<AirportDataModel>

}
