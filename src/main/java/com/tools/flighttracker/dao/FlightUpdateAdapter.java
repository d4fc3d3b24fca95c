/*
 * Binds a FlightDataModel to an UPDATE statement for FlightDaoAccess_Impl.updateFlight. The
 * statement rewrites all sixteen columns of the row that has the model's id.
 */
package com.tools.flighttracker.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tools.flighttracker.model.FlightDataModel;

// Adapter that lets us update data to our Room db
class FlightUpdateAdapter extends EntityDeletionOrUpdateAdapter<FlightDataModel> {

    public FlightUpdateAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint violation stop this statement and undo its changes. There
        // are seventeen placeholders: sixteen in SET and one in WHERE.
        return "UPDATE OR ABORT `FlightDataModel` SET `id` = ?,`created_at` = ?,`flight_iata` = ?," +
                "`flight_number` = ?,`airline_name` = ?,`airline_iata` = ?," +
                "`departure_airport` = ?,`departure_iata` = ?,`departure_terminal` = ?," +
                "`departure_time` = ?,`arrival_airport` = ?,`arrival_iata` = ?," +
                "`arrival_terminal` = ?,`arrival_time` = ?," +
                "`is_favourite` = ?,`is_history` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, FlightDataModel value) {

        FlightDataModel model = (FlightDataModel) value;
        // model.id fills both the SET id at position 1 and the WHERE id at position 17, so the row
        // keeps its id. For id 5, the statement sets id to 5 where id is 5.
        stmt.bindLong(1, (long) model.id);
        stmt.bindLong(2, model.createdAt);
        String str = model.flightIataCode;
        if (str == null) {
            // A null field is written as SQL NULL, clearing any earlier value in that column.
            // Positions 3 through 14 all follow this rule.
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

        // true is stored as 1 and false as 0, matching the insert adapter.
        stmt.bindLong(15, (long) (model.isFavourite ? 1 : 0));
        stmt.bindLong(16, (long) (model.isHistory ? 1 : 0));

        // Selects the row to update. A model whose id matches no row updates nothing.
        stmt.bindLong(17, (long) model.id);
    }
}
