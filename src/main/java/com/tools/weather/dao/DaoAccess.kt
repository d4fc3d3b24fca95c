/*
 * Room DAO for WeatherModel rows: it observes the rows whose weatherLocation equals the argument
 * as LiveData, and inserts a model, replacing any row it conflicts with.
 */
package com.tools.weather.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tools.weather.model.WeatherModel

@Dao
interface DaoAccess {

    @Query("SELECT * FROM WeatherModel WHERE weatherLocation = :location")
    fun observeWeatherByLocation(location: String): LiveData<List<WeatherModel>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: WeatherModel)
}
