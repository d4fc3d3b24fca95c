/*
 * Room update adapter that rewrites every column of the row whose id equals the model's airportId.
 * bind fills fourteen placeholders: the thirteen SET values in column order, then the id again for
 * the WHERE clause.
 */
package com.tools.flighttracker.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tools.flighttracker.model.AirportDataModel;

class AirportDaoAccess_Impl$3 extends EntityDeletionOrUpdateAdapter<AirportDataModel> {
    public AirportDaoAccess_Impl$3(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint violation undo this statement and fail the call, instead of
        // replacing or skipping rows. Because id is set to the same value it is matched on, the
        // key itself never changes.
        return "UPDATE OR ABORT `AirportDataModel` SET `id` = ?,`created_at` = ?,`airport_iata` = ?,`city_iata_code` = ?,`icao_code` = ?,`country_iso2` = ?,`airport_name` = ?,`country_name` = ?,`city_name` = ?,`country_flag` = ?,`timezone` = ?,`gmt` = ?,`is_favourite` = ? WHERE `id` = ?";
    }

    public void bind(SupportSQLiteStatement statement, AirportDataModel model) {
        statement.bindLong(1, model.airportId);
        statement.bindLong(2, model.timestamp);
        // Null strings become SQL NULL, so the column is cleared rather than handing null to
        // bindString.
        if (model.getAirportIata() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, model.getAirportIata());
        }

        if (model.getCityIataCode() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, model.getCityIataCode());
        }

        if (model.getIcaoCode() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, model.getIcaoCode());
        }

        if (model.getCountryIso2() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, model.getCountryIso2());
        }

        if (model.getAirportName() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, model.getAirportName());
        }

        if (model.getCountryName() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, model.getCountryName());
        }

        if (model.getCityName() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, model.getCityName());
        }

        if (model.getCountryFlag() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, model.getCountryFlag());
        }

        if (model.getTimezone() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, model.getTimezone());
        }

        if (model.getGmt() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, model.getGmt());
        }

        // Stored as 1 or 0 to match how the query callables decode is_favourite.
        statement.bindLong(13, model.favorite ? 1L : 0L);
        // Index 14 feeds the WHERE id. If no row has this id, the update changes nothing and
        // raises no error.
        statement.bindLong(14, model.airportId);
    }
}
