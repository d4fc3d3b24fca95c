/*
 * Turns the rows of a Room query on the FlightDataModel table into a list of FlightDataModel
 * objects. FlightDaoAccess_Impl.observeAllFlights uses it as the compute step of a LiveData. The
 * owner supplies the database, and the query arrives already built. Each call() runs the query,
 * resolves every column's index by name once, then copies each row into a fresh model. The query
 * object is kept across calls, because the LiveData may run call() again after each table change,
 * and it is released only from finalize(). Which rows come back depends entirely on the query
 * passed in, since this class applies no filter of its own.
 */
package com.tools.flighttracker.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.tools.flighttracker.model.FlightDataModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Implementation class that lets us observe the flights list that is marked as history
 */
class AllFlightsCallable implements Callable {
    /**
     * Query run on every call(). It is not released after a run, so this same instance must stay
     * valid until finalize().
     */
    public final RoomSQLiteQuery query;
    /**
     * Only its db field is read, to get the database the query runs against.
     */
    public final FlightDaoAccess_Impl owner;


    /**
     * Constructor to instantiate the class
     * @param owner {@link FlightDaoAccess_Impl} that lets the implementation class access the
     *                                          db instance
     * @param query {@link RoomSQLiteQuery} instance that lets the caller vibe with the sql query
     */
    public AllFlightsCallable(FlightDaoAccess_Impl owner, RoomSQLiteQuery query) {
        this.owner = owner;
        this.query = query;
    }

    /**
     * Releases the query once this callable is collected
     */
    @Override
    public final void finalize() {
        // Returns the query to Room's pool. This happens here rather than at the end of call()
        // because call() can run many times on the same query.
        query.release();
    }

    /**
     * Each call opens a new cursor and builds a new list, so an empty result gives an empty list
     * rather than null.
     */
    @Override
    public final Object call() {
        // If opening the cursor throws, the exception leaves before the try block, so there is no
        // cursor to close.
        Cursor cursor = DBUtil.query(owner.db, query, false);
        ArrayList result;
        try {
            // Indexes are looked up by column name, so the query may return columns in any order.
            // A missing column throws before any row is read, and the finally block still closes
            // the cursor.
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
            // Sized to the row count so the list does not grow while rows are added.
            ArrayList flights = new ArrayList(cursor.getCount());

            while (cursor.moveToNext()) {
                FlightDataModel model = new FlightDataModel();
                int intValue = cursor.getInt(idColumn);
                model.id = intValue;
                long createdAt = cursor.getLong(createdAtColumn);
                model.createdAt = createdAt;
                String value;
                // Each text column is checked for SQL NULL first, so a NULL stays a null field
                // instead of being read as a string. The same pattern repeats for all twelve text
                // columns.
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
                // The flag columns hold integers, and any non-zero value reads as true. So 1 and
                // also 2 give true, and only 0 gives false.
                intValue = cursor.getInt(isFavouriteColumn);
                boolean isHistory = true;
                boolean isFavourite;
                if (intValue != 0) {
                    isFavourite = true;
                } else {
                    isFavourite = false;
                }
                model.isFavourite = isFavourite;
                // The same rule applies to is_history: isHistory starts true and is cleared only
                // when the stored value is 0.
                intValue = cursor.getInt(isHistoryColumn);
                if (intValue == 0) {
                    isHistory = false;
                }
                model.isHistory = isHistory;
                flights.add(model);
            }

            result = flights;
        } finally {
            // Closed in finally, so a thrown column lookup or read does not leave the cursor open.
            // The query stays open for the next call.
            cursor.close();
        }

        return result;
    }
}
