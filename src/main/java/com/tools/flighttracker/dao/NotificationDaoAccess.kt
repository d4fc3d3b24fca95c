/*
 * Room access to NotificationDataModel rows: single-row writes, blocking reads of every row or of
 * one row by id, and a LiveData query in which one string is compared against both the id and
 * airport_iata_id columns.
 */
package com.tools.flighttracker.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.lifecycle.LiveData
import androidx.room.Update

import com.tools.flighttracker.model.NotificationDataModel

import java.util.ArrayList

@Dao
interface NotificationDaoAccess {

    @Insert
    fun insertNotification(notificationDataModel: NotificationDataModel?)

    @Update
    fun updateNotification(notificationDataModel: NotificationDataModel?)

    @Delete
    fun deleteNotification(notificationDataModel: NotificationDataModel?)

    /**
     * Blocking and unordered; gives an empty list when the table has no rows.
     */
    @Query("SELECT * FROM NotificationDataModel")
    fun getAllNotifications(): ArrayList<NotificationDataModel>

    /**
     * Gives null when no row has this id.
     */
    @Query("SELECT * FROM NotificationDataModel where id = :id")
    fun findNotificationById(id: Int): NotificationDataModel?

    @Query("SELECT * FROM NotificationDataModel where id = :query OR airport_iata_id = :query")
    fun observeNotifications(query: String?): LiveData<ArrayList<NotificationDataModel>>?
}
