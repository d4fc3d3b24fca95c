/*
 * Implements DaoAccess directly on a RoomDatabase. insert sends one WeatherModel through a
 * prepared INSERT OR REPLACE adapter inside a transaction. observeWeatherByLocation returns
 * LiveData whose query runs again whenever the WeatherModel table is invalidated. Writes bind
 * fields to numbered placeholders in column order, and reads map cursor columns back by name, so
 * the column lists in the SQL, the bind indexes and the cursor names must stay in agreement.
 * weatherData moves in and out of the database as Gson JSON text, with the same TypeToken on write
 * and read.
 */
package com.tools.weather.dao

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tools.weather.helper.response.WeatherData
import com.tools.weather.model.WeatherModel
import com.tools.weather.utils.WeatherDataConverter
import java.lang.reflect.Type
import java.util.concurrent.Callable

class DaoAccess_Impl(__db: RoomDatabase) : DaoAccess {
    private val converter: WeatherDataConverter = WeatherDataConverter()
    private val __db: RoomDatabase
    /**
     * Built once in init and reused by every insert call.
     */
    private val __insertionAdapterOfWeatherModel: EntityInsertionAdapter<WeatherModel>
    private val __deletionAdapterOfWeatherModel: EntityDeletionOrUpdateAdapter<WeatherModel>
    private val __updateAdapterOfWeatherModel: EntityDeletionOrUpdateAdapter<WeatherModel>
    private val __preparedStmtOfDeleteOldWeather: SharedSQLiteStatement

    init {
        this.__db = __db
        this.__insertionAdapterOfWeatherModel =
            object : EntityInsertionAdapter<WeatherModel>(__db) {
                override fun createQuery(): String {
                    // nullif(?, 0) turns a bound id of 0 into NULL, so a model whose sequence is
                    // still 0 is written with a NULL id and SQLite picks the key if id is the
                    // integer primary key; a model with sequence 7 keeps id 7. OR REPLACE then
                    // deletes any existing row that conflicts on a unique key, such as an equal
                    // id, before the new row is written.
                    return "INSERT OR REPLACE INTO `WeatherModel` (`id`,`created_at`,`weatherLocation`,`weatherTemp`,`weatherMaxTemp`,`weatherMinTemp`,`weatherAQ`,`weatherData`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"
                }

                override fun bind(
                    stmt: SupportSQLiteStatement,
                    value: WeatherModel
                ) {
                    // Placeholder indexes are 1-based and follow the column order in createQuery:
                    // 1 id, 2 created_at, 3 weatherLocation, 4 to 6 the three temperatures, 7
                    // weatherAQ, 8 weatherData. Moving a column in one place without the other
                    // writes values into the wrong columns.
                    stmt.bindLong(1, value.sequence.toLong())
                    stmt.bindLong(2, value.timestamp)
                    val location = value.location
                    // bindString and bindDouble take non-null values, so each nullable field is
                    // checked first and written as SQL NULL when absent; the reader later detects
                    // this with isNull.
                    if (location == null) {
                        stmt.bindNull(3)
                    } else {
                        stmt.bindString(3, location)
                    }
                    val temperature = value.temperature
                    if (temperature == null) {
                        stmt.bindNull(4)
                    } else {
                        stmt.bindDouble(4, temperature)
                    }
                    val maxTemperature = value.maxTemperature
                    if (maxTemperature == null) {
                        stmt.bindNull(5)
                    } else {
                        stmt.bindDouble(5, maxTemperature)
                    }
                    val minTemperature = value.minTemperature
                    if (minTemperature == null) {
                        stmt.bindNull(6)
                    } else {
                        stmt.bindDouble(6, minTemperature)
                    }
                    val airQuality = value.airQuality
                    if (airQuality == null) {
                        stmt.bindNull(7)
                    } else {
                        stmt.bindDouble(7, airQuality)
                    }
                    // weatherData is stored as its Gson JSON form
                    val _tmpType: Type = object : TypeToken<WeatherData>() {}.type
                    val _tmp: String
                    // The TypeToken passes the declared WeatherData type to Gson. A null
                    // weatherData serializes to the text null rather than SQL NULL, so column 8
                    // never holds NULL from this path.
                    _tmp = Gson().toJson(value.weatherData, _tmpType)
                    stmt.bindString(8, _tmp)
                }
            }
        this.__deletionAdapterOfWeatherModel =
            object : EntityDeletionOrUpdateAdapter<WeatherModel>(__db) {
                override fun createQuery(): String {
                    return "DELETE FROM `WeatherModel` WHERE `id` = ?"
                }

                override fun bind(
                    stmt: SupportSQLiteStatement,
                    value: WeatherModel
                ) {
                    stmt.bindLong(1, value.sequence.toLong())
                }
            }
        this.__updateAdapterOfWeatherModel =
            object : EntityDeletionOrUpdateAdapter<WeatherModel>(__db) {
                override fun createQuery(): String {
                    return "UPDATE OR ABORT `WeatherModel` SET `id` = ?,`created_at` = ?,`weatherLocation` = ?,`weatherTemp` = ?,`weatherMaxTemp` = ?,`weatherMinTemp` = ?,`weatherAQ` = ?,`weatherData` = ? WHERE `id` = ?"
                }

                override fun bind(
                    stmt: SupportSQLiteStatement,
                    value: WeatherModel
                ) {
                    stmt.bindLong(1, value.sequence.toLong())
                    stmt.bindLong(2, value.timestamp)
                    val location = value.location
                    if (location == null) {
                        stmt.bindNull(3)
                    } else {
                        stmt.bindString(3, location)
                    }
                    val temperature = value.temperature
                    if (temperature == null) {
                        stmt.bindNull(4)
                    } else {
                        stmt.bindDouble(4, temperature)
                    }
                    val maxTemperature = value.maxTemperature
                    if (maxTemperature == null) {
                        stmt.bindNull(5)
                    } else {
                        stmt.bindDouble(5, maxTemperature)
                    }
                    val minTemperature = value.minTemperature
                    if (minTemperature == null) {
                        stmt.bindNull(6)
                    } else {
                        stmt.bindDouble(6, minTemperature)
                    }
                    val airQuality = value.airQuality
                    if (airQuality == null) {
                        stmt.bindNull(7)
                    } else {
                        stmt.bindDouble(7, airQuality)
                    }
                    // weatherData is stored as its Gson JSON form
                    val _tmpType: Type = object : TypeToken<WeatherData>() {}.type
                    val _tmp: String
                    _tmp = Gson().toJson(value.weatherData, _tmpType)
                    stmt.bindString(8, _tmp)
                    stmt.bindLong(9, value.sequence.toLong())
                }
            }
        this.__preparedStmtOfDeleteOldWeather = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String {
                val _query: String = "DELETE FROM WeatherModel WHERE created_at = ?"
                return _query
            }
        }
    }

    /**
     * The single insert runs inside a transaction. endTransaction in finally commits only if
     * setTransactionSuccessful was reached, so an exception from binding or from SQLite rolls the
     * write back and still reaches the caller.
     */
    override fun insert(weather: WeatherModel) {
        // Throws when called from inside a suspending Room transaction, where this blocking
        // transaction is not allowed.
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfWeatherModel.insert(weather)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun observeWeatherByLocation(location: String): LiveData<List<WeatherModel>> {
        val _sql: String = "SELECT * FROM WeatherModel WHERE weatherLocation = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, location)
        // The Callable runs on Room's query executor when the LiveData becomes active. It runs
        // again after each change the invalidation tracker reports for the WeatherModel table, for
        // example after insert replaces a row, and observers receive the fresh list.
        return __db.invalidationTracker.createLiveData(arrayOf("WeatherModel"), object : Callable<List<WeatherModel>?> {
            override fun call(): List<WeatherModel>? {
                // Passing false tells Room not to copy the cursor into memory, so rows are read
                // straight from the database cursor.
                val _cursor: Cursor =
                    query(__db, _statement, false)
                try {
                    // Indexes are looked up by column name on every run, so the column order of
                    // SELECT * does not matter. A missing column throws IllegalArgumentException
                    // before any row is read.
                    val _cursorIndexOfSequence: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "created_at")
                    val _cursorIndexOfLocation: Int =
                        getColumnIndexOrThrow(_cursor, "weatherLocation")
                    val _cursorIndexOfTemperature: Int = getColumnIndexOrThrow(_cursor, "weatherTemp")
                    val _cursorIndexOfMaxTemperature: Int =
                        getColumnIndexOrThrow(_cursor, "weatherMaxTemp")
                    val _cursorIndexOfMinTemperature: Int =
                        getColumnIndexOrThrow(_cursor, "weatherMinTemp")
                    val _cursorIndexOfAirQuality: Int = getColumnIndexOrThrow(_cursor, "weatherAQ")
                    val _cursorIndexOfWeatherData: Int =
                        getColumnIndexOrThrow(_cursor, "weatherData")
                    // The list is sized by the row count. A location with no rows yields an empty
                    // list, not null.
                    val _result: MutableList<WeatherModel> =
                        ArrayList<WeatherModel>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: WeatherModel
                        _item = WeatherModel()
                        val _tmpSequence: Int
                        // id and created_at are read without isNull checks, so a NULL in either
                        // comes back from the cursor as 0.
                        _tmpSequence = _cursor.getInt(_cursorIndexOfSequence)
                        _item.sequence = _tmpSequence
                        val _tmpTimestamp: Long
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp)
                        _item.timestamp = _tmpTimestamp
                        // Nullable columns are checked with isNull first because getDouble returns
                        // 0.0 for NULL, which would turn a missing temperature into a real reading
                        // of 0.0.
                        val _tmpLocation: String?
                        if (_cursor.isNull(_cursorIndexOfLocation)) {
                            _tmpLocation = null
                        } else {
                            _tmpLocation = _cursor.getString(_cursorIndexOfLocation)
                        }
                        _item.location = _tmpLocation
                        val _tmpTemperature: Double?
                        if (_cursor.isNull(_cursorIndexOfTemperature)) {
                            _tmpTemperature = null
                        } else {
                            _tmpTemperature = _cursor.getDouble(_cursorIndexOfTemperature)
                        }
                        _item.temperature = _tmpTemperature
                        val _tmpMaxTemperature: Double?
                        if (_cursor.isNull(_cursorIndexOfMaxTemperature)) {
                            _tmpMaxTemperature = null
                        } else {
                            _tmpMaxTemperature = _cursor.getDouble(_cursorIndexOfMaxTemperature)
                        }
                        _item.maxTemperature = _tmpMaxTemperature
                        val _tmpMinTemperature: Double?
                        if (_cursor.isNull(_cursorIndexOfMinTemperature)) {
                            _tmpMinTemperature = null
                        } else {
                            _tmpMinTemperature = _cursor.getDouble(_cursorIndexOfMinTemperature)
                        }
                        _item.minTemperature = _tmpMinTemperature
                        val _tmpAirQuality: Double?
                        if (_cursor.isNull(_cursorIndexOfAirQuality)) {
                            _tmpAirQuality = null
                        } else {
                            _tmpAirQuality = _cursor.getDouble(_cursorIndexOfAirQuality)
                        }
                        _item.airQuality = _tmpAirQuality
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfWeatherData)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfWeatherData)
                        }
                        // weatherData is read back from its Gson JSON form
                        val _tmpType: Type = object : TypeToken<WeatherData>() {}.type
                        // Gson returns null for both a NULL column and the stored text null, so
                        // either case gives a null weatherData. Malformed JSON throws
                        // JsonSyntaxException out of call, and the cursor is still closed by
                        // finally.
                        _item.weatherData = Gson().fromJson<WeatherData>(_tmp, _tmpType)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // Closing in finally releases the cursor on every exit, including exceptions
                    // from a column lookup or from JSON parsing.
                    _cursor.close()
                }
            }

            // The statement goes back to Room's pool only when this Callable is garbage collected.
            // It must stay bound for every rerun while the LiveData is alive.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    private class UnusedCallable : Callable<Any?> {
        public override fun call(): Any? {
            throw NullPointerException()
        }

        protected fun finalize() {
            throw NullPointerException()
        }
    }
}
