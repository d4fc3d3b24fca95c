/*
 * Room insertion adapter that writes one AirportDataModel row with INSERT OR REPLACE, so a row
 * whose id already exists is replaced instead of being rejected. createQuery supplies the SQL, and
 * bind fills its thirteen placeholders from the model in column order.
 */
package com.tools.flighttracker.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tools.flighttracker.model.AirportDataModel;

class AirportDaoAccess_Impl$1 extends EntityInsertionAdapter<AirportDataModel> {
    public AirportDaoAccess_Impl$1(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) stores NULL in id when airportId is 0; SQLite then assigns a fresh rowid if
        // id is the integer primary key.
        return "INSERT OR REPLACE INTO `AirportDataModel` (`id`,`created_at`,`airport_iata`,`city_iata_code`,`icao_code`,`country_iso2`,`airport_name`,`country_name`,`city_name`,`country_flag`,`timezone`,`gmt`,`is_favourite`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, AirportDataModel model) {
        // Placeholder indexes are 1-based and must follow the column list in createQuery; moving a
        // column there means renumbering every bind call.
        statement.bindLong(1, model.airportId);
        statement.bindLong(2, model.timestamp);
        // Each nullable string is bound as SQL NULL, because bindString does not accept a null
        // value.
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

        // SQLite has no boolean type, so favorite is stored as 1 or 0; the readers treat any
        // non-zero is_favourite as true.
        statement.bindLong(13, model.favorite ? 1L : 0L);
    }
}
