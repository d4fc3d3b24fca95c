/*
 * Each instance builds its own boarding_pass_db database. A null context throws immediately.
 */
package com.tools.flighttracker.repository

import android.content.Context
import androidx.room.Room
import com.tools.flighttracker.database.BoardingDatabase

class BoardingRepository constructor(context: Context?) {
    val database = Room.databaseBuilder(context!!, BoardingDatabase::class.java, "boarding_pass_db").build()
}
