/*
 * Produces the result list for the LiveData built by AirportDaoAccess_Impl.observeAirportUpdates,
 * whose SQL keeps only rows with is_favourite = 1, newest created_at first. The invalidation
 * tracker reruns call after every change to the AirportDataModel table. Because the same pooled
 * query is reused each time, it is returned to the pool only from finalize. Each run maps column
 * names to indexes once, then builds one AirportDataModel per cursor row.
 */
package com.tools.flighttracker.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.tools.flighttracker.model.AirportDataModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class AirportDaoAccess_Impl$6 implements Callable<List<AirportDataModel>> {
    /**
     * Source of the RoomDatabase that call queries through.
     */
    public final AirportDaoAccess_Impl dao;
    /**
     * Acquired once by the DAO and kept for every rerun of this callable.
     */
    public final RoomSQLiteQuery query;

    public AirportDaoAccess_Impl$6(AirportDaoAccess_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public void finalize() {
        this.query.release();
    }

    @Override
    public List<AirportDataModel> call() throws Exception {
        // The false argument means the cursor is used directly rather than copied into memory.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false);

        ArrayList<AirportDataModel> result;
        try {
            // A missing column makes getColumnIndexOrThrow throw; the finally block still closes
            // the cursor, and the LiveData sees the failure instead of silently wrong data.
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
            // Pre-sized to the row count. No favourites gives an empty list, never null.
            ArrayList<AirportDataModel> list = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
                AirportDataModel model = new AirportDataModel();
                model.airportId = cursor.getInt(idIndex);
                // created_at is read as a long, the same width bindLong writes.
                model.timestamp = cursor.getLong(createdAtIndex);
                String value;
                // Nullable text columns are tested with isNull so SQL NULL becomes a null field on
                // the model.
                if (cursor.isNull(airportIataIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(airportIataIndex);
                }

                model.setAirportIata(value);
                if (cursor.isNull(cityIataCodeIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(cityIataCodeIndex);
                }

                model.setCityIataCode(value);
                if (cursor.isNull(icaoCodeIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(icaoCodeIndex);
                }

                model.setIcaoCode(value);
                if (cursor.isNull(countryIso2Index)) {
                    value = null;
                } else {
                    value = cursor.getString(countryIso2Index);
                }

                model.setCountryIso2(value);
                if (cursor.isNull(airportNameIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(airportNameIndex);
                }

                model.setAirportName(value);
                if (cursor.isNull(countryNameIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(countryNameIndex);
                }

                model.setCountryName(value);
                if (cursor.isNull(cityNameIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(cityNameIndex);
                }

                model.setCityName(value);
                if (cursor.isNull(countryFlagIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(countryFlagIndex);
                }

                model.setCountryFlag(value);
                if (cursor.isNull(timezoneIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(timezoneIndex);
                }

                model.setTimezone(value);
                if (cursor.isNull(gmtIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(gmtIndex);
                }

                model.setGmt(value);
                boolean favourite;
                // Although the query only selects is_favourite = 1, decoding still treats any
                // non-zero value as true.
                if (cursor.getInt(isFavouriteIndex) != 0) {
                    favourite = true;
                } else {
                    favourite = false;
                }

                model.favorite = favourite;
                list.add(model);
            }

            result = list;
        } finally {
            // The cursor is closed whether mapping succeeds or throws, while the query itself
            // stays held for the next rerun.
            cursor.close();
        }

        return result;
    }
}
