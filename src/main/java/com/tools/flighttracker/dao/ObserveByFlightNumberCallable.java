/*
 * Runs the flight_iata_number lookup for the LiveData from
 * MyFlightDaoAccess_Impl.observeByFlightIataNumber and maps each matching cursor row into a
 * MyFlightDataModel. The query arrives with its one argument already bound, so each rerun
 * triggered by a change to the MyFlightDataModel table repeats the same lookup. A cursor lives
 * only for one call, while the query stays held until finalize releases it.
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
 * Matches on flight_iata_number alone, so both favourite and non-favourite rows appear in the
 * result.
 */
class ObserveByFlightNumberCallable
  implements Callable<List<MyFlightDataModel>>
{
  /**
   * Used only to reach the owner's database for each query run.
   */
  public final MyFlightDaoAccess_Impl owner;
  /**
   * Carries the bound IATA number; it must stay unreleased for as long as the LiveData can rerun
   * this callable.
   */
  public final RoomSQLiteQuery query;
  
  public ObserveByFlightNumberCallable(MyFlightDaoAccess_Impl owner, RoomSQLiteQuery query)
  {
    this.owner = owner;
    this.query = query;
  }
  
  @Override
  public final List<MyFlightDataModel> call()
  {
    // Each call opens a fresh cursor; when no row has the number, the cursor is empty and the
    // returned list is empty, not null.
    Cursor cursor = DBUtil.query(this.owner.database, this.query, false);
    try
    {
      // Name lookups happen on every call and throw if the result lacks a column.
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
      // The starting capacity equals the number of matched rows.
      ArrayList<MyFlightDataModel> arrayList = new ArrayList(cursor.getCount());
      // The loop ends when no row is left, and each pass builds exactly one model from the current
      // row.
      while (cursor.moveToNext())
      {
        MyFlightDataModel myFlightDataModel = new MyFlightDataModel();
        // bool holds the converted is_favourite value, which is assigned near the end of each
        // pass.
        boolean bool;
        myFlightDataModel.id = cursor.getInt(idIndex);
        myFlightDataModel.createdAt = cursor.getLong(createdAtIndex);
        String str1;
        // A NULL column becomes a null field, and str1 is reassigned for each text column in turn.
        if (cursor.isNull(flightIataNumberIndex)) {
          str1 = null;
        } else {
          str1 = cursor.getString(flightIataNumberIndex);
        } 
        myFlightDataModel.flightIataNumber = str1;
        if (cursor.isNull(flightNumberIndex)) {
          str1 = null;
        } else {
          str1 = cursor.getString(flightNumberIndex);
        } 
        myFlightDataModel.flightNumber = str1;
        if (cursor.isNull(airlineNameIndex)) {
          str1 = null;
        } else {
          str1 = cursor.getString(airlineNameIndex);
        } 
        myFlightDataModel.airlineName = str1;
        if (cursor.isNull(airlineIataIndex)) {
          str1 = null;
        } else {
          str1 = cursor.getString(airlineIataIndex);
        } 
        myFlightDataModel.airlineIata = str1;
        if (cursor.isNull(departureAirportIndex)) {
          str1 = null;
        } else {
          str1 = cursor.getString(departureAirportIndex);
        } 
        myFlightDataModel.departureAirport = str1;
        if (cursor.isNull(departureIataIndex)) {
          str1 = null;
        } else {
          str1 = cursor.getString(departureIataIndex);
        } 
        myFlightDataModel.departureIata = str1;
        if (cursor.isNull(departureCityIndex)) {
          str1 = null;
        } else {
          str1 = cursor.getString(departureCityIndex);
        } 
        myFlightDataModel.departureCity = str1;
        if (cursor.isNull(departureTerminalIndex)) {
          str1 = null;
        } else {
          str1 = cursor.getString(departureTerminalIndex);
        } 
        myFlightDataModel.departureTerminal = str1;
        if (cursor.isNull(departureGateIndex)) {
          str1 = null;
        } else {
          str1 = cursor.getString(departureGateIndex);
        } 
        myFlightDataModel.departureGate = str1;
        if (cursor.isNull(departureTimeIndex)) {
          str1 = null;
        } else {
          str1 = cursor.getString(departureTimeIndex);
        } 
        myFlightDataModel.departureTime = str1;
        if (cursor.isNull(arrivalAirportIndex)) {
          str1 = null;
        } else {
          str1 = cursor.getString(arrivalAirportIndex);
        } 
        myFlightDataModel.arrivalAirport = str1;
        if (cursor.isNull(arrivalIataIndex)) {
          str1 = null;
        } else {
          str1 = cursor.getString(arrivalIataIndex);
        } 
        myFlightDataModel.arrivalIata = str1;
        if (cursor.isNull(arrivalCityIndex)) {
          str1 = null;
        } else {
          str1 = cursor.getString(arrivalCityIndex);
        } 
        myFlightDataModel.arrivalCity = str1;
        if (cursor.isNull(arrivalTerminalIndex)) {
          str1 = null;
        } else {
          str1 = cursor.getString(arrivalTerminalIndex);
        } 
        myFlightDataModel.arrivalTerminal = str1;
        if (cursor.isNull(arrivalBaggageIndex)) {
          str1 = null;
        } else {
          str1 = cursor.getString(arrivalBaggageIndex);
        } 
        myFlightDataModel.arrivalBaggage = str1;
        if (cursor.isNull(arrivalTimeIndex)) {
          str1 = null;
        } else {
          str1 = cursor.getString(arrivalTimeIndex);
        } 
        myFlightDataModel.arrivalTime = str1;
        if (cursor.isNull(totalTimeIndex)) {
          str1 = null;
        } else {
          str1 = cursor.getString(totalTimeIndex);
        } 
        myFlightDataModel.totalTime = str1;
        if (cursor.isNull(totalDistanceIndex)) {
          str1 = null;
        } else {
          str1 = cursor.getString(totalDistanceIndex);
        } 
        myFlightDataModel.totalDistance = str1;
        // Any nonzero stored value counts as favourite; with the 1 and 0 written by the adapters,
        // 1 gives true and 0 gives false.
        if (cursor.getInt(isFavouriteIndex) != 0) {
          bool = true;
        } else {
          bool = false;
        } 
        myFlightDataModel.isFavourite = bool;
        arrayList.add(myFlightDataModel);
      } 
      // The list is returned only after the loop has consumed every row, so observers always get
      // the whole set of matches.
      return arrayList;
    } finally {
      // The cursor is closed on every exit path, including an exception during mapping.
      cursor.close();
    } 
  }
  
  /**
   * When the callable is garbage-collected, its bound query goes back to Room's pool.
   */
  @Override
  public final void finalize() {
    this.query.release();
  }
}
