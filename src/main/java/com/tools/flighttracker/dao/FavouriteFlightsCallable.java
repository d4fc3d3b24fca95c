/*
 * Maps the rows of a favourites query on the FlightDataModel table into FlightDataModel objects.
 * FlightDaoAccess_Impl uses it in two ways. It is the compute step of the LiveData from
 * observeActiveFlights, which may run call() again whenever the table is invalidated, and it is a
 * one-off reader in getFavouriteFlights, which calls call() directly. In both cases the owner
 * builds the query and hands it in, each call() opens and closes its own cursor, and the query
 * itself is released only from finalize().
 */
package com.tools.flighttracker.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.tools.flighttracker.model.FlightDataModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

// Implementation class that lets us observe the flights list that is marked as favourite
class FavouriteFlightsCallable implements Callable {
    /**
     * Reused across calls, so call() must not release it.
     */
    public final RoomSQLiteQuery query;
    /**
     * Provides the database through its db field.
     */
    public final FlightDaoAccess_Impl owner;

    /**
     * Constructor to instantiate the callable
     * @param owner {@link FlightDaoAccess_Impl} that lets the implementation class access the
     *                                          db instance
     * @param query {@link RoomSQLiteQuery} instance that lets the caller vibe with the sql query
     */
    public FavouriteFlightsCallable(FlightDaoAccess_Impl owner, RoomSQLiteQuery query) {
        this.owner = owner;
        this.query = query;
    }

    /**
     * Releases the query once the callable is finalized. A LiveData keeps the callable, and with
     * it the query, for as long as it may rerun it.
     */
    @Override
    public final void finalize() {
        query.release();
    }

    /**
     * Callable method that lets us listen out for any change that occurs in the db
     */
    @Override
    public final Object call() {
        // If opening the cursor throws, the exception leaves call() before the try block and
        // nothing needs closing.
        Cursor cursor = DBUtil.query(owner.db, query, false);
        ArrayList result;
        try {
            // Column indexes are resolved by name once per call. getColumnIndexOrThrow throws if
            // the query result lacks any of these sixteen columns, and the cursor is still closed.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int createdAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
            int flightIataColumn = CursorUtil.getColumnIndexOrThrow(cursor, "flight_iata");
            int flightNumberColumn = CursorUtil.getColumnIndexOrThrow(cursor, "flight_number");
            int airlineNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "airline_name");
            int airlineIataColumn = CursorUtil.getColumnIndexOrThrow(cursor, "airline_iata");
            int departureAirportColumn = CursorUtil.getColumnIndexOrThrow(cursor, "departure_airport");
            int departureIataColumn = CursorUtil.getColumnIndexOrThrow(cursor, "departure_iata");
            int departureTerminalColumn = CursorUtil.getColumnIndexOrThrow(cursor, "departure_terminal");
            int departureTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "departure_time");
            int arrivalAirportColumn = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_airport");
            int arrivalIataColumn = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_iata");
            int arrivalTerminalColumn = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_terminal");
            int arrivalTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_time");
            int isFavouriteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_favourite");
            int isHistoryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_history");
            // Initial capacity equals the row count, so zero matching rows yields an empty list.
            ArrayList flights = new ArrayList(cursor.getCount());

            while (cursor.moveToNext()) {
                FlightDataModel model = new FlightDataModel();
                int id = cursor.getInt(idColumn);
                model.id = id;
                long createdAt = cursor.getLong(createdAtColumn);
                model.createdAt = createdAt;
                String value;
                // An SQL NULL is kept as a null field rather than read as text. Each text column
                // below follows the same check.
                if (cursor.isNull(flightIataColumn)) {
                    value = null;
                } else {
                    value = cursor.getString(flightIataColumn);
                }
                model.flightIataCode = value;
                if (cursor.isNull(flightNumberColumn)) {
                    value = null;
                } else {
                    value = cursor.getString(flightNumberColumn);
                }
                model.flightNumber = value;
                if (cursor.isNull(airlineNameColumn)) {
                    value = null;
                } else {
                    value = cursor.getString(airlineNameColumn);
                }
                model.airlineName = value;
                if (cursor.isNull(airlineIataColumn)) {
                    value = null;
                } else {
                    value = cursor.getString(airlineIataColumn);
                }
                model.airlineIataCode = value;
                if (cursor.isNull(departureAirportColumn)) {
                    value = null;
                } else {
                    value = cursor.getString(departureAirportColumn);
                }
                model.departureAirport = value;
                if (cursor.isNull(departureIataColumn)) {
                    value = null;
                } else {
                    value = cursor.getString(departureIataColumn);
                }
                model.departureIataCode = value;
                if (cursor.isNull(departureTerminalColumn)) {
                    value = null;
                } else {
                    value = cursor.getString(departureTerminalColumn);
                }
                model.departureTerminal = value;
                if (cursor.isNull(departureTimeColumn)) {
                    value = null;
                } else {
                    value = cursor.getString(departureTimeColumn);
                }
                model.departureTime = value;
                if (cursor.isNull(arrivalAirportColumn)) {
                    value = null;
                } else {
                    value = cursor.getString(arrivalAirportColumn);
                }
                model.arrivalAirport = value;
                if (cursor.isNull(arrivalIataColumn)) {
                    value = null;
                } else {
                    value = cursor.getString(arrivalIataColumn);
                }
                model.arrivalIataCode = value;
                if (cursor.isNull(arrivalTerminalColumn)) {
                    value = null;
                } else {
                    value = cursor.getString(arrivalTerminalColumn);
                }
                model.arrivalTerminal = value;
                if (cursor.isNull(arrivalTimeColumn)) {
                    value = null;
                } else {
                    value = cursor.getString(arrivalTimeColumn);
                }
                model.arrivalTime = value;
                // The initial true is overwritten on both branches, so only the stored integer
                // decides: non-zero gives true and 0 gives false.
                boolean flag = true;
                if (cursor.getInt(isFavouriteColumn) != 0) {
                    flag = true;
                } else {
                    flag = false;
                }
                model.isFavourite = flag;
                // is_history uses the same rule, read as an integer where only 0 means false.
                int historyValue = cursor.getInt(isHistoryColumn);
                flag = true;
                if (historyValue == 0) {
                    flag = false;
                }
                model.isHistory = flag;
                flights.add(model);
            }

            result = flights;
        } finally {
            // Always closed, even when a read throws, while the query remains usable for the next
            // run.
            cursor.close();
        }

        return result;
    }
}
