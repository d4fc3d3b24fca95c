/*
 * Maps the rows of a FlightDataModel query, whose flight IATA argument is already bound, into a
 * list of FlightDataModel objects. FlightDaoAccess_Impl.observeFlights creates it and hands it to
 * Room's InvalidationTracker. So call() may run again after each change to the table, each time
 * against the same bound query. Each run opens a cursor, looks up the sixteen column indexes by
 * name, copies every row into a new model and closes the cursor, while the query is kept until
 * finalize() releases it.
 */
package com.tools.flighttracker.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.tools.flighttracker.model.FlightDataModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

// Implementation class that lets us observe the data for the Flight Iata on the db
class FlightsByIataCallable implements Callable {

    /**
     * Bound by the owner before this object is created, and reused unchanged on every call(), so
     * it must outlive each run.
     */
    public final RoomSQLiteQuery query;
    /**
     * Only its db field is read.
     */
    public final FlightDaoAccess_Impl owner;

    public FlightsByIataCallable(FlightDaoAccess_Impl owner, RoomSQLiteQuery query) {
        this.owner = owner;
        this.query = query;
    }

    @Override
    public final void finalize() {
        // Release happens here, not in call(), because the LiveData may invoke call() repeatedly
        // with this same query.
        query.release();
    }

    /**
     * Callable called to listen out for data changes in the db
     */
    @Override
    public final Object call() {
        // If the query fails to open, the exception leaves before the try block and there is no
        // cursor to close.
        Cursor cursor = DBUtil.query(owner.db, query, false);
        ArrayList result;
        try {
            // Indexes are looked up by name on each call. A missing column throws, and the cursor
            // is still closed.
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
            // Capacity is set to the row count, so no matches gives an empty list, never null.
            ArrayList flights = new ArrayList(cursor.getCount());

            while (cursor.moveToNext()) {
                FlightDataModel model = new FlightDataModel();
                int intValue = cursor.getInt(idColumn);
                model.id = intValue;
                long createdAt = cursor.getLong(createdAtColumn);
                model.createdAt = createdAt;
                String value;
                // An SQL NULL is kept as a null field rather than read as text. The same check
                // repeats for each of the twelve text columns.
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
                // The initial true is replaced on both branches: any non-zero is_favourite reads
                // as true, and 0 reads as false.
                boolean flag = true;
                if (cursor.getInt(isFavouriteColumn) != 0) {
                    flag = true;
                } else {
                    flag = false;
                }
                model.isFavourite = flag;
                // The same rule applies to is_history: flag is reset to true and cleared only by a
                // stored 0.
                intValue = cursor.getInt(isHistoryColumn);
                flag = true;
                if (intValue == 0) {
                    flag = false;
                }
                model.isHistory = flag;
                flights.add(model);
            }

            result = flights;
        } finally {
            // Closed in finally even if a read throws. The query is left open for later runs.
            cursor.close();
        }

        return result;
    }
}
