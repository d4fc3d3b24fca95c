/*
 * Implements the flight DAO over one RoomDatabase. Writes go through three entity adapters built
 * in the constructor, and reads run SELECT queries whose cursor rows are copied field by field
 * into new MyFlightDataModel objects. Insert, update and delete each wrap one adapter call in a
 * transaction that commits only if the call returns normally. The two observe methods hand a
 * callable holding the query to Room's invalidation tracker, which reruns it when the
 * MyFlightDataModel table changes. getAll runs the same favourites query as observeAll, but
 * synchronously.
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

import com.tools.flighttracker.model.MyFlightDataModel;

import java.util.ArrayList;

public final class MyFlightDaoAccess_Impl implements MyFlightDaoAccess {
  /**
   * Shared by the adapters and by the callables, which reach it through their owner reference to
   * run their queries.
   */
  public final RoomDatabase database;

  /**
   * Reused for every insert; it binds all 21 columns and replaces any row that has the same id.
   */
  public final EntityInsertionAdapter<MyFlightDataModel> insertAdapter;

  /**
   * Deletes by id only, so the model passed in needs no other field set.
   */
  public final EntityDeletionOrUpdateAdapter<MyFlightDataModel> deleteAdapter;

  /**
   * Typed with the deletion-or-update base class because Room uses one base for both; the
   * UpdateAdapter instance rewrites a row matched by id.
   */
  public final EntityDeletionOrUpdateAdapter<MyFlightDataModel> updateAdapter;

  public MyFlightDaoAccess_Impl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new InsertAdapter(database);
    this.deleteAdapter = new DeleteAdapter(database);
    this.updateAdapter = new UpdateAdapter(database);
    // created but neither kept nor run by this DAO
    new DeleteByCreatedAtStatement(database);
  }
  
  /**
   * Returns LiveData over the favourite rows, newest created_at first; ObserveAllCallable
   * recomputes the list each time the tracked table is invalidated.
   */
  @Override
  public final LiveData observeAll() {
    RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM MyFlightDataModel WHERE is_favourite = 1 ORDER BY created_at desc", 0);
    // The table-name array tells the tracker which writes invalidate this LiveData, and false
    // means the callable is not run inside a transaction. The query is not released here because
    // the callable reuses it on every rerun.
    return this.database.getInvalidationTracker().createLiveData(new String[] { "MyFlightDataModel" }, false, new ObserveAllCallable(this, roomSQLiteQuery));
  }
  
  /**
   * Returns only rows with is_favourite = 1, newest first, read synchronously on the calling
   * thread.
   */
  @Override
  public final ArrayList getAll() {
    RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM MyFlightDataModel WHERE is_favourite = 1 ORDER BY created_at desc", 0);
    // Room's check that this blocking call is not made inside a suspending transaction.
    this.database.assertNotSuspendingTransaction();
    Cursor cursor = DBUtil.query(this.database, roomSQLiteQuery, false);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // instead of reading the wrong index.
      int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
      int flightIataNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flight_iata_number");
      int flightNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flight_number");
      int airlineNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "airline_name");
      int airlineIataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "airline_iata");
      int departureAirportIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_airport");
      int departureIataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_iata");
      int departureCityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_city");
      int departureTerminalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_terminal");
      int departureGateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_gate");
      int departureTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_time");
      int arrivalAirportIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_airport");
      int arrivalIataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_iata");
      int arrivalCityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_city");
      int arrivalTerminalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_terminal");
      int arrivalBaggageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_baggage");
      int arrivalTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_time");
      int totalTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalTime");
      int totalDistanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalDistance");
      int isFavouriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_favourite");
      // getCount sizes the list up front; an empty result yields an empty list, never null.
      ArrayList<MyFlightDataModel> arrayList = new ArrayList(cursor.getCount());
      // Each pass maps the current row and continues; when moveToNext fails, the filled list is
      // returned from inside the try, so the finally block still runs.
      while (true) {
        if (cursor.moveToNext()) {
          MyFlightDataModel model = new MyFlightDataModel();
          model.id = cursor.getInt(idIndex);
          model.createdAt = cursor.getLong(createdAtIndex);
          String str;
          // A NULL column gives a null field; the single str variable is reassigned for each text
          // column before the field is set.
          if (cursor.isNull(flightIataNumberIndex)) {
            str = null;
          } else {
            str = cursor.getString(flightIataNumberIndex);
          }
          model.flightIataNumber = str;
          if (cursor.isNull(flightNumberIndex)) {
            str = null;
          } else {
            str = cursor.getString(flightNumberIndex);
          }
          model.flightNumber = str;
          if (cursor.isNull(airlineNameIndex)) {
            str = null;
          } else {
            str = cursor.getString(airlineNameIndex);
          }
          model.airlineName = str;
          if (cursor.isNull(airlineIataIndex)) {
            str = null;
          } else {
            str = cursor.getString(airlineIataIndex);
          }
          model.airlineIata = str;
          if (cursor.isNull(departureAirportIndex)) {
            str = null;
          } else {
            str = cursor.getString(departureAirportIndex);
          }
          model.departureAirport = str;
          if (cursor.isNull(departureIataIndex)) {
            str = null;
          } else {
            str = cursor.getString(departureIataIndex);
          }
          model.departureIata = str;
          if (cursor.isNull(departureCityIndex)) {
            str = null;
          } else {
            str = cursor.getString(departureCityIndex);
          }
          model.departureCity = str;
          if (cursor.isNull(departureTerminalIndex)) {
            str = null;
          } else {
            str = cursor.getString(departureTerminalIndex);
          }
          model.departureTerminal = str;
          if (cursor.isNull(departureGateIndex)) {
            str = null;
          } else {
            str = cursor.getString(departureGateIndex);
          }
          model.departureGate = str;
          if (cursor.isNull(departureTimeIndex)) {
            str = null;
          } else {
            str = cursor.getString(departureTimeIndex);
          }
          model.departureTime = str;
          if (cursor.isNull(arrivalAirportIndex)) {
            str = null;
          } else {
            str = cursor.getString(arrivalAirportIndex);
          }
          model.arrivalAirport = str;
          if (cursor.isNull(arrivalIataIndex)) {
            str = null;
          } else {
            str = cursor.getString(arrivalIataIndex);
          }
          model.arrivalIata = str;
          if (cursor.isNull(arrivalCityIndex)) {
            str = null;
          } else {
            str = cursor.getString(arrivalCityIndex);
          }
          model.arrivalCity = str;
          if (cursor.isNull(arrivalTerminalIndex)) {
            str = null;
          } else {
            str = cursor.getString(arrivalTerminalIndex);
          }
          model.arrivalTerminal = str;
          if (cursor.isNull(arrivalBaggageIndex)) {
            str = null;
          } else {
            str = cursor.getString(arrivalBaggageIndex);
          }
          model.arrivalBaggage = str;
          if (cursor.isNull(arrivalTimeIndex)) {
            str = null;
          } else {
            str = cursor.getString(arrivalTimeIndex);
          }
          model.arrivalTime = str;
          if (cursor.isNull(totalTimeIndex)) {
            str = null;
          } else {
            str = cursor.getString(totalTimeIndex);
          }
          model.totalTime = str;
          if (cursor.isNull(totalDistanceIndex)) {
            str = null;
          } else {
            str = cursor.getString(totalDistanceIndex);
          }
          model.totalDistance = str;
          boolean favourite;
          // Any nonzero is_favourite becomes true; this query only selects rows holding 1, so
          // every returned model has isFavourite true.
          if (cursor.getInt(isFavouriteIndex) != 0) {
            favourite = true;
          } else {
            favourite = false;
          }
          model.isFavourite = favourite;
          arrayList.add(model);
          continue;
        }
        return arrayList;
      }
    } finally {
      // The cursor is closed and the query returned to Room's pool on both normal return and
      // exception, and the query must not be used after release.
      cursor.close();
      roomSQLiteQuery.release();
    } 
  }
  
  /**
   * Inserts or replaces one row within a transaction; setTransactionSuccessful is reached only if
   * the adapter call does not throw, so endTransaction commits in that case and rolls back
   * otherwise.
   */
  @Override
  public final void insert(MyFlightDataModel model) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertAdapter.insert(model);
      this.database.setTransactionSuccessful();
      return;
    } finally {
      this.database.endTransaction();
    } 
  }
  
  /**
   * Follows the same transaction pattern as insert; the row to rewrite is chosen by the model's
   * id.
   */
  @Override
  public final void update(MyFlightDataModel model) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.updateAdapter.handle(model);
      this.database.setTransactionSuccessful();
      return;
    } finally {
      this.database.endTransaction();
    } 
  }
  
  /**
   * Returns LiveData over all rows whose flight_iata_number equals the argument, favourite or not;
   * the result is a list because nothing in the query limits it to one row.
   */
  @Override
  public final LiveData observeByFlightIataNumber(String flightIataNumber) {
    RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM MyFlightDataModel WHERE flight_iata_number = ?", 1);
    // The argument is bound once here, and the callable reruns this same bound query on each
    // invalidation.
    roomSQLiteQuery.bindString(1, flightIataNumber);
    return this.database.getInvalidationTracker().createLiveData(new String[] { "MyFlightDataModel" }, false, new ObserveByFlightNumberCallable(this, roomSQLiteQuery));
  }
  
  /**
   * Deletes the row with the model's id inside a transaction, committing only if handle returns
   * normally.
   */
  @Override
  public final void delete(MyFlightDataModel model) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.deleteAdapter.handle(model);
      this.database.setTransactionSuccessful();
      return;
    } finally {
      this.database.endTransaction();
    } 
  }
}
