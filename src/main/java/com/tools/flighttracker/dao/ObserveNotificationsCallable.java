/*
 * Produces the list behind the LiveData returned by observeNotifications. Each call runs the DAO's
 * already-bound flight query against the shared database. It maps every row into a
 * NotificationDataModel with the same column-to-field mapping as the DAO's other reads. The query
 * is kept across calls, so each run closes its cursor but not the query; finalize releases the
 * query.
 */
package com.tools.flighttracker.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.tools.flighttracker.model.NotificationDataModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

// Runs the flight query each time the observed table changes.
 class ObserveNotificationsCallable implements Callable<java.util.List<NotificationDataModel>> {
  /**
   * Already holds its bound flight argument and is reused by every call, so it must not be rebound
   * or released between runs.
   */
  public final RoomSQLiteQuery _statement;

  /**
   * Used only for its database field.
   */
  public final NotificationDaoAccess_Impl dao;

  public ObserveNotificationsCallable(NotificationDaoAccess_Impl impl, RoomSQLiteQuery roomSQLiteQuery) {
    this.dao = impl;
    this._statement = roomSQLiteQuery;
  }

  /**
   * Returns a new list on each run, empty when no row matches. Room calls this off the main thread
   * whenever the watched table is invalidated.
   */
  @Override
  public final java.util.List<NotificationDataModel> call() {
    // Holds the arrival reminder time for the current row and is reassigned on every iteration
    // before it is read.
    Long longValue;
    // Unlike the DAO's one-shot reads, this does not release _statement, because the next
    // invalidation reruns the same query.
    Cursor cursor = DBUtil.query(this.dao.database, _statement, false);
    try {
      // Looking up by name throws if a column is missing from the result, so the mapping cannot
      // silently read the wrong column.
      int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int flightIataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flight_iata");
      int flightNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flight_number");
      int airlineNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "airline_name");
      int airlineIataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "airline_iata");
      int departureAirportIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_airport");
      int departureIataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_iata");
      int departureTerminalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_terminal");
      int departureTimeLongIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_time_long");
      int departureTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_time");
      int departureTimeZoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_time_zone");
      int arrivalAirportIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_airport");
      int arrivalIataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_iata");
      int arrivalTerminalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_terminal");
      int arrivalTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_time");
      int arrivalTimeZoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_time_zone");
      int arrivalTimeLongIndex = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_time_long");
      int selectedTimerDepartureIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selectedTimerDeparture");
      int selectedTimerArrivalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selectedTimerArrival");
      int notificationEnableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_notification_enable");
      // A raw list sized to the row count, returned as a List of NotificationDataModel.
      ArrayList arrayList = new ArrayList(cursor.getCount());
      while (cursor.moveToNext()) {
        NotificationDataModel model = new NotificationDataModel();
        model.id = cursor.getInt(idIndex);
        // Nullable columns are checked with isNull so that NULL becomes null. departure_time_long
        // and arrival_time_long fill the reminder time fields, while departure_time and
        // arrival_time fill the scheduled fields.
        model.flightIataCode = cursor.isNull(flightIataIndex) ? null : cursor.getString(flightIataIndex);
        model.flightNumber = cursor.isNull(flightNumberIndex) ? null : cursor.getString(flightNumberIndex);
        model.airlineName = cursor.isNull(airlineNameIndex) ? null : cursor.getString(airlineNameIndex);
        model.airlineIataCode = cursor.isNull(airlineIataIndex) ? null : cursor.getString(airlineIataIndex);
        model.departureAirport = cursor.isNull(departureAirportIndex) ? null : cursor.getString(departureAirportIndex);
        model.departureIataCode = cursor.isNull(departureIataIndex) ? null : cursor.getString(departureIataIndex);
        model.departureTerminal = cursor.isNull(departureTerminalIndex) ? null : cursor.getString(departureTerminalIndex);
        model.departureReminderTime = cursor.isNull(departureTimeLongIndex) ? null : Long.valueOf(cursor.getLong(departureTimeLongIndex));
        model.departureScheduled = cursor.isNull(departureTimeIndex) ? null : cursor.getString(departureTimeIndex);
        model.departureTimezone = cursor.isNull(departureTimeZoneIndex) ? null : cursor.getString(departureTimeZoneIndex);
        model.arrivalAirport = cursor.isNull(arrivalAirportIndex) ? null : cursor.getString(arrivalAirportIndex);
        model.arrivalIataCode = cursor.isNull(arrivalIataIndex) ? null : cursor.getString(arrivalIataIndex);
        model.arrivalTerminal = cursor.isNull(arrivalTerminalIndex) ? null : cursor.getString(arrivalTerminalIndex);
        model.arrivalScheduled = cursor.isNull(arrivalTimeIndex) ? null : cursor.getString(arrivalTimeIndex);
        model.arrivalTimezone = cursor.isNull(arrivalTimeZoneIndex) ? null : cursor.getString(arrivalTimeZoneIndex);
        // Applies the same NULL handling as the departure time above, written out as an if.
        if (cursor.isNull(arrivalTimeLongIndex)) {
          longValue = null;
        } else {
          longValue = Long.valueOf(cursor.getLong(arrivalTimeLongIndex));
        }
        model.arrivalReminderTime = longValue;
        model.departureReminder = cursor.isNull(selectedTimerDepartureIndex) ? null : cursor.getString(selectedTimerDepartureIndex);
        model.arrivalReminder = cursor.isNull(selectedTimerArrivalIndex) ? null : cursor.getString(selectedTimerArrivalIndex);
        // Any nonzero flag reads as enabled: 1 or 2 give true, and 0 gives false.
        boolean z = false;
        if (cursor.getInt(notificationEnableIndex) != 0) {
          z = true;
        }
        model.isNotificationEnabled = z;
        arrayList.add(model);
      }
      return arrayList;
    } finally {
      // Closes the cursor on every path, including a mapping failure.
      cursor.close();
    }
  }

  // The query is released only when this callable is collected.
  @Override
  public final void finalize() {
    // Returns the query to Room's pool, after which it must not be run again.
    this._statement.release();
  }
}
