/*
 * Builds Room database "notification_db" at construction; its type is inferred from the builder as
 * NotificationDatabase.
 */
package com.tools.flighttracker.repository

import android.content.Context

import androidx.room.Room

import com.tools.flighttracker.database.NotificationDatabase

class NotificationRepository(context: Context) {
    val database = Room.databaseBuilder(context,NotificationDatabase::class.java,"notification_db").build()
}
