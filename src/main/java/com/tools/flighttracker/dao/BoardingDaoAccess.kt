/*
 * Room access for stored boarding passes: insert-or-replace, newest-first live listing, and
 * delete.
 */
package com.tools.flighttracker.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.lifecycle.LiveData
import com.tools.flighttracker.model.BoardingDataModel

@Dao
interface BoardingDaoAccess {
    /**
     * A rowId of 0 gets a generated key, while an existing rowId overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: BoardingDataModel)

    @Query("SELECT * FROM BoardingDataModel ORDER BY createdAt DESC")
    fun observeAll(): LiveData<List<BoardingDataModel>>

    @Delete
    fun delete(model: BoardingDataModel)
}
