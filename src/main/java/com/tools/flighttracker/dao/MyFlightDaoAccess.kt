/*
 * Room access for saved flights: insert, update, delete, newest-first live and direct listings,
 * and a live lookup by flight number.
 */
package com.tools.flighttracker.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.lifecycle.LiveData
import androidx.room.Update
import com.tools.flighttracker.model.MyFlightDataModel

@Dao
interface MyFlightDaoAccess {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: MyFlightDataModel)

    @Query("SELECT * FROM my_flight_data_table ORDER BY createdAt DESC")
    fun observeAll(): LiveData<List<MyFlightDataModel>>

    /**
     * Unlike observeAll, this runs as a direct query and returns immediately, so Room rejects it
     * on the main thread.
     */
    @Query("SELECT * FROM my_flight_data_table ORDER BY createdAt DESC")
    fun getAll(): ArrayList<MyFlightDataModel>

    @Update
    fun update(model: MyFlightDataModel)

    /**
     * Exact match on the flightNumber column. The list is empty when no row matches.
     */
    @Query("SELECT * FROM my_flight_data_table WHERE flightNumber = :flightNumber")
    fun observeByFlightIataNumber(flightNumber: String): LiveData<List<MyFlightDataModel>>

    @Delete
    fun delete(model: MyFlightDataModel)
}
