/*
 * Binds a FlightDataModel to an INSERT OR REPLACE statement for FlightDaoAccess_Impl.insertFlight.
 * Each field is placed in the column order the SQL lists, so the SQL text and the bind positions
 * must change together.
 */
package com.tools.flighttracker.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tools.flighttracker.model.FlightDataModel;

// Adapter that lets us insert data to our Room db
class FlightInsertAdapter extends EntityInsertionAdapter<FlightDataModel> {

    public FlightInsertAdapter(RoomDatabase db) {
        super(db);
    }

    // Refer the {@link com.tools.flighttracker.model.FlightDataModel} for understanding this schema
    @Override
    public final String createQuery() {
        // INSERT OR REPLACE deletes any row that would break a uniqueness or primary-key
        // constraint before inserting, so inserting a model whose id already exists overwrites
        // that row. nullif(?, 0) turns an id of 0 into NULL. A model with id 0 is therefore
        // inserted with a NULL id, leaving the value to the table's definition, while id 7 is
        // stored as 7.
        return "INSERT OR REPLACE INTO `FlightDataModel` " +
                "(`id`,`created_at`,`flight_iata`,`flight_number`," +
                "`airline_name`,`airline_iata`," +
                "`departure_airport`,`departure_iata`,`departure_terminal`," +
                "`departure_time`,`arrival_airport`,`arrival_iata`," +
                "`arrival_terminal`,`arrival_time`," +
                "`is_favourite`,`is_history`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, FlightDataModel value) {

        FlightDataModel model = (FlightDataModel) value;
        // Positions 1 to 16 follow the column list in createQuery. Changing one without the other
        // shifts values into the wrong columns.
        stmt.bindLong(1, (long) model.id);
        stmt.bindLong(2, model.createdAt);

        String str = model.flightIataCode;
        if (str == null) {
            // A null string is bound as SQL NULL, which the readers map back to null. Positions 3
            // through 14 all follow this rule.
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, str);
        }
        str = model.flightNumber;
        if (str == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, str);
        }
        str = model.airlineName;
        if (str == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, str);
        }
        str = model.airlineIataCode;
        if (str == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, str);
        }
        str = model.departureAirport;
        if (str == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, str);
        }
        str = model.departureIataCode;
        if (str == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, str);
        }
        str = model.departureTerminal;
        if (str == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, str);
        }
        str = model.departureTime;
        if (str == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindString(10, str);
        }
        str = model.arrivalAirport;
        if (str == null) {
            stmt.bindNull(11);
        } else {
            stmt.bindString(11, str);
        }
        str = model.arrivalIataCode;
        if (str == null) {
            stmt.bindNull(12);
        } else {
            stmt.bindString(12, str);
        }
        str = model.arrivalTerminal;
        if (str == null) {
            stmt.bindNull(13);
        } else {
            stmt.bindString(13, str);
        }
        str = model.arrivalTime;
        if (str == null) {
            stmt.bindNull(14);
        } else {
            stmt.bindString(14, str);
        }

        final boolean isFavourite = model.isFavourite;
        // Booleans are stored as 1 or 0, which matches the readers, since they treat any non-zero
        // value as true.
        stmt.bindLong(15, (long) (isFavourite ? 1 : 0));

        final boolean isHistory = model.isHistory;
        stmt.bindLong(16, (long) (isHistory ? 1 : 0));
    }
}
