/*
 * Runs the favourites query for the LiveData built by MyFlightDaoAccess_Impl.observeAll and turns
 * each cursor row into a new MyFlightDataModel. Room's invalidation tracker calls call() each time
 * the MyFlightDataModel table changes, so one instance and one query run many times. The cursor is
 * closed after every run, but the query itself is released only when the instance is finalized.
 */
package com.tools.flighttracker.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.tools.flighttracker.model.MyFlightDataModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Produces a fresh list on each call; lists already handed to observers are not touched by later
 * runs.
 */
class ObserveAllCallable
  implements Callable<List<MyFlightDataModel>>
{
  /**
   * Gives access to the DAO's database, which each call queries.
   */
  public final MyFlightDaoAccess_Impl owner;
  /**
   * Arrives already built with its SQL and no arguments, and stays owned by this callable from
   * construction until finalize.
   */
  public final RoomSQLiteQuery query;

  /**
   * Stores the owning DAO and the prepared query without running anything; the first query happens
   * when Room first calls call().
   */
  public ObserveAllCallable(MyFlightDaoAccess_Impl owner, RoomSQLiteQuery query) {
    this.owner = owner;
    this.query = query;
  }

  @Override
  public final List<MyFlightDataModel> call() {
    // Executes the query afresh each time; when there are no rows the cursor is empty, so the
    // returned list is empty.
    Cursor cursor = DBUtil.query(owner.database, query, false);
    try {
      // Indexes are resolved by column name on every run; a column absent from the result throws
      // before any row is read.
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
      // Pre-sizes the list to the row count so that adding rows does not grow it.
      ArrayList<MyFlightDataModel> arrayList = new ArrayList(cursor.getCount());
      // Loops until moveToNext reports no further row, then returns the list built so far.
      while (true) {
        if (cursor.moveToNext()) {
          MyFlightDataModel model = new MyFlightDataModel();
          // The primary key is read with getInt and created_at with getLong.
          model.id = cursor.getInt(idIndex);
          model.createdAt = cursor.getLong(createdAtIndex);
          String str;
          // Each nullable text column is checked with isNull first, so a NULL in the table reaches
          // the model as null.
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
          // is_favourite is an integer, with 1 mapping to true and 0 to false; the query's filter
          // keeps only rows holding 1.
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
      // Closing in finally frees the cursor even when mapping throws, but leaves the query open
      // for the next run.
      cursor.close();
    } 
  }
  
  /**
   * Releases the held query back to Room's pool once the callable is garbage-collected, the only
   * place it is released.
   */
  @Override
  public final void finalize() {
    query.release();
  }
}
