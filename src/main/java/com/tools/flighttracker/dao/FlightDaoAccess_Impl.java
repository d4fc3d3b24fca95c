/*
 * Implements FlightDaoAccess on top of a RoomDatabase. Writes go through three adapters built once
 * in the constructor. Reads either run a query directly or hand a Callable to the database's
 * InvalidationTracker to get a LiveData. Each write runs in its own transaction, which commits
 * only if the adapter call returns normally. The LiveData methods watch the FlightDataModel table,
 * so any write to that table makes their callables rerun and deliver a fresh list. The callables
 * reach the database through this object's db field.
 */
package com.tools.flighttracker.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.tools.flighttracker.model.FlightDataModel;

import java.util.ArrayList;

/**
 * Implementation class that lets the caller access the data in the DB
 */
public final class FlightDaoAccess_Impl implements FlightDaoAccess {
    /**
     * Shared with the callables in this package, which run their queries against it.
     */
    public final RoomDatabase db;
    /**
     * Created once per DAO and reused by every insert, delete and update call. Each adapter binds
     * a model to its own SQL statement.
     */
    public final EntityInsertionAdapter insertAdapter;
    public final EntityDeletionOrUpdateAdapter deleteAdapter;
    public final EntityDeletionOrUpdateAdapter updateAdapter;

    /**
     * Constructor to instantiate the class
     *
     * @param db the db instance
     */
    public FlightDaoAccess_Impl(RoomDatabase db) {
        this.db = db;
        this.insertAdapter = new FlightInsertAdapter(db);
        this.deleteAdapter = new FlightDeleteAdapter(db);
        this.updateAdapter = new FlightUpdateAdapter(db);
        new FlightDeleteByCreatedAtStatement(db);
    }

    /**
     * Method that lets the caller insert the {@link FlightDataModel} data to the db
     *
     * @param model the flight model data to be inserted
     */
    @Override
    public final void insertFlight(FlightDataModel model) {
        // Room's guard against use from a coroutine context inherited from a suspending
        // transaction. It throws before any transaction is opened.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            this.insertAdapter.insert(model);
            // Success is marked only after insert returns. If insert throws, endTransaction in
            // finally ends the transaction without it, so the change is rolled back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Method that returns the {@link LiveData} (observable) object
     *
     * @return list of favourite flight data
     */
    @Override
    public final LiveData observeActiveFlights() {
        final String sql = "SELECT * FROM FlightDataModel WHERE is_favourite = 1 ORDER BY created_at desc";
        // The SQL has no placeholders, so the query is acquired with zero bind arguments.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);
        // The LiveData reruns the callable whenever the FlightDataModel table is invalidated. The
        // false argument means the query is not run inside a transaction.
        return db.getInvalidationTracker().createLiveData(new String[]{"FlightDataModel"}, false, new FavouriteFlightsCallable(this, query));
    }

    /**
     * Blocks until the query has run and returns a new list each time, empty when nothing is
     * marked favourite. The cast is needed because call() returns Object. The query is left for
     * the callable's finalize() to release.
     */
    @Override
    public final ArrayList getFavouriteFlights() {
        // The favourites query of observeActiveFlights, run once on the caller's thread.
        db.assertNotSuspendingTransaction();
        return (ArrayList) new FavouriteFlightsCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM FlightDataModel WHERE is_favourite = 1 ORDER BY created_at desc", 0)).call();
    }

    /**
     * Method that lets the caller find the flight data using the [flightIata]
     *
     * @param flightIata the IATA of the flight
     * @return the list of flights identified by the caller
     */
    @Override
    public final ArrayList findFlights(String flightIata) {
        // One placeholder, so the query is acquired with one bind argument.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FlightDataModel WHERE flight_iata = ?", 1);

        // Bind indexes start at 1. SQL equality never matches NULL, so rows whose flight_iata is
        // NULL are never returned.
        query.bindString(1, flightIata);
        db.assertNotSuspendingTransaction();

        Cursor cursor = DBUtil.query(db, query, false);
        try {
            // Columns are found by name. A missing one throws, and the finally block still closes
            // the cursor and releases the query.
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
            ArrayList flights = new ArrayList(cursor.getCount());

            while (cursor.moveToNext()) {
                FlightDataModel model = new FlightDataModel();
                model.id = cursor.getInt(idColumn);

                model.createdAt = cursor.getLong(createdAtColumn);

                String flightIataValue;
                // An SQL NULL stays a null field. Every text column below follows this check.
                if (cursor.isNull(flightIataColumn)) {
                    flightIataValue = null;
                } else {
                    flightIataValue = cursor.getString(flightIataColumn);
                }
                model.flightIataCode = flightIataValue;
                String flightNumberValue;
                if (cursor.isNull(flightNumberColumn)) {
                    flightNumberValue = null;
                } else {
                    flightNumberValue = cursor.getString(flightNumberColumn);
                }
                model.flightNumber = flightNumberValue;
                String airlineNameValue;
                if (cursor.isNull(airlineNameColumn)) {
                    airlineNameValue = null;
                } else {
                    airlineNameValue = cursor.getString(airlineNameColumn);
                }
                model.airlineName = airlineNameValue;
                String airlineIataValue;
                if (cursor.isNull(airlineIataColumn)) {
                    airlineIataValue = null;
                } else {
                    airlineIataValue = cursor.getString(airlineIataColumn);
                }
                model.airlineIataCode = airlineIataValue;
                String departureAirportValue;
                if (cursor.isNull(departureAirportColumn)) {
                    departureAirportValue = null;
                } else {
                    departureAirportValue = cursor.getString(departureAirportColumn);
                }
                model.departureAirport = departureAirportValue;
                String departureIataValue;
                if (cursor.isNull(departureIataColumn)) {
                    departureIataValue = null;
                } else {
                    departureIataValue = cursor.getString(departureIataColumn);
                }
                model.departureIataCode = departureIataValue;
                String departureTerminalValue;
                if (cursor.isNull(departureTerminalColumn)) {
                    departureTerminalValue = null;
                } else {
                    departureTerminalValue = cursor.getString(departureTerminalColumn);
                }
                model.departureTerminal = departureTerminalValue;
                String departureTimeValue;
                if (cursor.isNull(departureTimeColumn)) {
                    departureTimeValue = null;
                } else {
                    departureTimeValue = cursor.getString(departureTimeColumn);
                }
                model.departureTime = departureTimeValue;
                String arrivalAirportValue;
                if (cursor.isNull(arrivalAirportColumn)) {
                    arrivalAirportValue = null;
                } else {
                    arrivalAirportValue = cursor.getString(arrivalAirportColumn);
                }
                model.arrivalAirport = arrivalAirportValue;
                String arrivalIataValue;
                if (cursor.isNull(arrivalIataColumn)) {
                    arrivalIataValue = null;
                } else {
                    arrivalIataValue = cursor.getString(arrivalIataColumn);
                }
                model.arrivalIataCode = arrivalIataValue;
                String arrivalTerminalValue;
                if (cursor.isNull(arrivalTerminalColumn)) {
                    arrivalTerminalValue = null;
                } else {
                    arrivalTerminalValue = cursor.getString(arrivalTerminalColumn);
                }
                model.arrivalTerminal = arrivalTerminalValue;
                String arrivalTimeValue;
                if (cursor.isNull(arrivalTimeColumn)) {
                    arrivalTimeValue = null;
                } else {
                    arrivalTimeValue = cursor.getString(arrivalTimeColumn);
                }
                model.arrivalTime = arrivalTimeValue;
                // The value is normalized to 1 or 0 and then tested against 0, so any non-zero
                // stored value gives true. For example, 2 becomes 1 and reads as true.
                int favouriteValue = cursor.getInt(isFavouriteColumn);
                boolean isHistory = true;
                if (favouriteValue != 0) {
                    favouriteValue = 1;
                } else {
                    favouriteValue = 0;
                }
                model.isFavourite = favouriteValue != 0;
                // is_history reads the same way: isHistory starts true, and only a stored 0 clears
                // it.
                int historyValue = cursor.getInt(isHistoryColumn);
                if (historyValue == 0) {
                    isHistory = false;
                }
                model.isHistory = isHistory;
                flights.add(model);
            }

            return flights;
        } finally {
            // Both the cursor and the query are freed here because this query is used only once.
            // The LiveData queries, by contrast, are kept by the callables until finalize().
            cursor.close();
            query.release();
        }
    }

    /**
     * Method that lets the caller delete the flight data from the db
     *
     * @param model the flight model data to be deleted
     */
    @Override
    public final void deleteFlight(FlightDataModel model) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();

        try {
            // The adapter deletes by id alone, so only model.id matters. A model whose id matches
            // no row deletes nothing, and the transaction still commits.
            this.deleteAdapter.handle(model);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

    }

    /**
     * Method that lets the caller retrieve the history flights from the db
     *
     * @return the flight model data marked as history, newest first
     */
    @Override
    public final LiveData observeAllFlights() {
        final String sql = "SELECT * FROM FlightDataModel WHERE is_history = 1 ORDER BY created_at desc";
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);
        // AllFlightsCallable maps rows the same way as the other callables. The LiveData reruns it
        // after each change to FlightDataModel.
        return db.getInvalidationTracker().createLiveData(new String[]{"FlightDataModel"}, false, new AllFlightsCallable(this, query));
    }

    /**
     * Method that returns the {@link LiveData} (observable) object of tracked flights
     *
     * @param flightIata the IATA of the flight
     * @return the list of flights identified by the observer to listen out for updates
     */
    @Override
    public final LiveData observeFlights(String flightIata) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FlightDataModel WHERE flight_iata = ?", 1);

        // Bound once, before the LiveData is created, so every rerun after a table change uses
        // this same flight IATA value.
        query.bindString(1, flightIata);
        return db.getInvalidationTracker().createLiveData(new String[]{"FlightDataModel"}, false, new FlightsByIataCallable(this, query));
    }

    /**
     * Method that lets the caller update the flight data to the db
     *
     * @param model the flight model data to be updated
     */
    @Override
    public final void updateFlight(FlightDataModel model) {
        // The same guard as the other writes; it throws before the transaction opens.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();

        try {
            // Rewrites every column of the row whose id equals model.id. If no such row exists,
            // nothing changes and the transaction still commits.
            this.updateAdapter.handle(model);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
