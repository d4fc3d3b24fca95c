/*
 * Room DAO implementation for AirportDataModel rows. Writes go through the entity adapters built
 * in the constructor, and each call runs in its own transaction. findAirports reads at once on the
 * calling thread. The two observe methods return LiveData whose helper callables rerun their
 * queries when the AirportDataModel table is invalidated. The database and adapters are shared by
 * every call on this object.
 */
package com.tools.flighttracker.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.tools.flighttracker.model.AirportDataModel;

import java.util.ArrayList;
import java.util.List;

public final class AirportDaoAccess_Impl implements AirportDaoAccess {
    /**
     * Public so the helper callables can query through it.
     */
    public final RoomDatabase database;
    public final EntityDeletionOrUpdateAdapter<AirportDataModel> deleteAdapter;
    public final EntityInsertionAdapter<AirportDataModel> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<AirportDataModel> updateAdapter;

    /**
     * Insert uses INSERT OR REPLACE, delete matches on id only, and update rewrites every column
     * by id.
     */
    public AirportDaoAccess_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new AirportDaoAccess_Impl$1(roomDatabase);
        this.deleteAdapter = new AirportDaoAccess_Impl$2(roomDatabase);
        this.updateAdapter = new AirportDaoAccess_Impl$3(roomDatabase);
        new AirportDaoAccess_Impl$4(roomDatabase);
    }

    @Override
    public void updateAirport(AirportDataModel airportDataModel) {
        // Throws if a suspending transaction is open on this thread. setTransactionSuccessful is
        // reached only when handle does not throw, so endTransaction commits on success and rolls
        // back on failure.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // A model whose id matches no row changes nothing and raises no error.
            this.updateAdapter.handle(airportDataModel);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public LiveData<List<AirportDataModel>> observeAirportUpdates() {
        // Only rows with is_favourite exactly 1 are returned, newest created_at first; the query
        // has no arguments, so acquire gets 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM AirportDataModel WHERE is_favourite = 1 ORDER BY created_at desc", 0);
        // false means the query is not wrapped in a transaction. The callable reruns the query
        // whenever the AirportDataModel table changes while the LiveData is active.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"AirportDataModel"}, false, new AirportDaoAccess_Impl$6(this, query));
    }

    @Override
    public ArrayList<AirportDataModel> findAirports(String airportIata) {
        // Exact match on airport_iata. The result is empty when nothing matches and may hold
        // several rows if the same code was stored more than once.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM AirportDataModel WHERE airport_iata = ?", 1);
        query.bindString(1, airportIata);
        this.database.assertNotSuspendingTransaction();
        // Unlike the observe methods, this runs immediately on the caller's thread.
        Cursor cursor = DBUtil.query(this.database, query, false);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
            int airportIataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "airport_iata");
            int cityIataCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city_iata_code");
            int icaoCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icao_code");
            int countryIso2Index = CursorUtil.getColumnIndexOrThrow(cursor, "country_iso2");
            int airportNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "airport_name");
            int countryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "country_name");
            int cityNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city_name");
            int countryFlagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "country_flag");
            int timezoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timezone");
            int gmtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gmt");
            int isFavouriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_favourite");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                AirportDataModel airportDataModel = new AirportDataModel();
                airportDataModel.airportId = cursor.getInt(idIndex);
                airportDataModel.timestamp = cursor.getLong(createdAtIndex);
                // Each nullable text column maps SQL NULL to a null field; is_favourite counts any
                // non-zero value as true.
                airportDataModel.setAirportIata(cursor.isNull(airportIataIndex) ? null : cursor.getString(airportIataIndex));
                airportDataModel.setCityIataCode(cursor.isNull(cityIataCodeIndex) ? null : cursor.getString(cityIataCodeIndex));
                airportDataModel.setIcaoCode(cursor.isNull(icaoCodeIndex) ? null : cursor.getString(icaoCodeIndex));
                airportDataModel.setCountryIso2(cursor.isNull(countryIso2Index) ? null : cursor.getString(countryIso2Index));
                airportDataModel.setAirportName(cursor.isNull(airportNameIndex) ? null : cursor.getString(airportNameIndex));
                airportDataModel.setCountryName(cursor.isNull(countryNameIndex) ? null : cursor.getString(countryNameIndex));
                airportDataModel.setCityName(cursor.isNull(cityNameIndex) ? null : cursor.getString(cityNameIndex));
                airportDataModel.setCountryFlag(cursor.isNull(countryFlagIndex) ? null : cursor.getString(countryFlagIndex));
                airportDataModel.setTimezone(cursor.isNull(timezoneIndex) ? null : cursor.getString(timezoneIndex));
                airportDataModel.setGmt(cursor.isNull(gmtIndex) ? null : cursor.getString(gmtIndex));
                airportDataModel.favorite = cursor.getInt(isFavouriteIndex) != 0;
                arrayList.add(airportDataModel);
            }
            return arrayList;
        } finally {
            cursor.close();
            // Released here because this query is used once, unlike the observe queries that are
            // kept for reruns.
            query.release();
        }
    }

    @Override
    public LiveData<List<AirportDataModel>> observeAllAirports() {
        // Every row, favourite or not, newest created_at first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM AirportDataModel ORDER BY created_at desc", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"AirportDataModel"}, false, new AirportDaoAccess_Impl$5(this, query));
    }

    @Override
    public void deleteAirport(AirportDataModel airportDataModel) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Only the model's airportId picks the row to delete; a missing id deletes nothing.
            this.deleteAdapter.handle(airportDataModel);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertAirport(AirportDataModel airportDataModel) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Because of INSERT OR REPLACE, a model whose id already exists overwrites that row,
            // while id 0 becomes NULL in the SQL.
            this.insertAdapter.insert(airportDataModel);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
