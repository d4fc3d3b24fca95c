/*
 * Implements the notification DAO on a Room database by mapping rows of the NotificationDataModel
 * table to model objects and back. The three adapters built in the constructor hold the delete,
 * update and insert statements, and each write method wraps one adapter call in a transaction. The
 * two one-shot reads take a pooled query, map each row field by field, then close the cursor and
 * release the query. observeNotifications instead gives its bound query to
 * ObserveNotificationsCallable, so Room can rerun it whenever the table changes. Every path works
 * through the one RoomDatabase passed to the constructor.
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

import com.tools.flighttracker.model.NotificationDataModel;

import java.util.ArrayList;

public final class NotificationDaoAccess_Impl implements NotificationDaoAccess {
  /**
   * ObserveNotificationsCallable reads this field directly, so it has to stay visible within the
   * package.
   */
  public final RoomDatabase database;

  /**
   * Writes rows with INSERT OR REPLACE; NotificationInsertionAdapter shows how an id of 0 is
   * handled.
   */
  public final EntityInsertionAdapter insertAdapter;

  /**
   * Removes a row by its id; the model's other fields play no part.
   */
  public final EntityDeletionOrUpdateAdapter deleteAdapter;

  /**
   * Rewrites every column of the row whose id equals the model's id.
   */
  public final EntityDeletionOrUpdateAdapter updateAdapter;

  /**
   * All three adapters use the same database, so their statements run inside whatever transaction
   * the write methods open on it.
   */
  public NotificationDaoAccess_Impl(final RoomDatabase __db) {
    this.database = __db;
    this.insertAdapter = new NotificationInsertionAdapter(__db);
    this.deleteAdapter = new NotificationDeleteAdapter(__db);
    this.updateAdapter = new NotificationUpdateAdapter(__db);
  }

  /**
   * Reads every row of the table into a new list in cursor order. The SQL has no ORDER BY, so
   * callers must not rely on a sequence. An empty table yields an empty list, never null.
   */
  @Override
  public ArrayList<NotificationDataModel> getAllNotifications() {
    // SELECT * works here because the columns are found by name below, so the column order in the
    // table does not matter.
    final String _sql = "SELECT * FROM NotificationDataModel";
    // The 0 is the number of bind arguments. acquire takes a query object from Room's shared pool,
    // which is why the finally block must release it.
    final RoomSQLiteQuery __statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This is Room's guard against calling a blocking method from inside a suspending transaction;
    // it throws instead of running the query.
    database.assertNotSuspendingTransaction();
    // The false tells Room not to copy the cursor, so rows are read straight from the query's own
    // cursor until it is closed.
    final Cursor _cursor = DBUtil.query(database, __statement, false);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if any of these twenty columns is missing, so a renamed column fails here instead of
      // filling the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFlightIata = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_iata");
      final int _cursorIndexOfFlightNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_number");
      final int _cursorIndexOfAirlineName = CursorUtil.getColumnIndexOrThrow(_cursor, "airline_name");
      final int _cursorIndexOfAirlineIata = CursorUtil.getColumnIndexOrThrow(_cursor, "airline_iata");
      final int _cursorIndexOfDepartureAirport = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_airport");
      final int _cursorIndexOfDepartureIata = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_iata");
      final int _cursorIndexOfDepartureTerminal = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_terminal");
      // Column and field names differ. departure_time_long fills departureReminderTime and
      // departure_time fills departureScheduled, and the arrival pair below maps the same way.
      final int _cursorIndexOfDepartureTimeLong = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_time_long");
      final int _cursorIndexOfDepartureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_time");
      final int _cursorIndexOfDepartureTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_time_zone");
      final int _cursorIndexOfArrivalAirport = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_airport");
      final int _cursorIndexOfArrivalIata = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_iata");
      final int _cursorIndexOfArrivalTerminal = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_terminal");
      final int _cursorIndexOfArrivalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_time");
      final int _cursorIndexOfArrivalTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_time_zone");
      final int _cursorIndexOfArrivalTimeLong = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_time_long");
      // selectedTimerDeparture and selectedTimerArrival fill departureReminder and
      // arrivalReminder, not fields named after the columns.
      final int _cursorIndexOfSelectedTimerDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedTimerDeparture");
      final int _cursorIndexOfSelectedTimerArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedTimerArrival");
      final int _cursorIndexOfIsNotificationEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_notification_enable");
      // The capacity is set to the row count so the list does not have to grow while it fills.
      final ArrayList<NotificationDataModel> _result = new ArrayList<NotificationDataModel>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row, including the
      // first, and returns false once the rows run out.
      while(_cursor.moveToNext()) {
        final NotificationDataModel _item;
        _item = new NotificationDataModel();
        final int _tmpId;
        // id and the enable flag are read directly, with no NULL check, unlike the nullable text
        // and Long columns.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpFlightIata;
        // Each nullable column is checked first, so a NULL cell becomes null in the model.
        if (_cursor.isNull(_cursorIndexOfFlightIata)) {
          _tmpFlightIata = null;
        } else {
          _tmpFlightIata = _cursor.getString(_cursorIndexOfFlightIata);
        }
        // flight_iata fills flightIataCode. The airline, departure and arrival IATA columns
        // likewise fill fields ending in IataCode.
        _item.flightIataCode = _tmpFlightIata;
        final String _tmpFlightNumber;
        if (_cursor.isNull(_cursorIndexOfFlightNumber)) {
          _tmpFlightNumber = null;
        } else {
          _tmpFlightNumber = _cursor.getString(_cursorIndexOfFlightNumber);
        }
        _item.flightNumber = _tmpFlightNumber;
        final String _tmpAirlineName;
        if (_cursor.isNull(_cursorIndexOfAirlineName)) {
          _tmpAirlineName = null;
        } else {
          _tmpAirlineName = _cursor.getString(_cursorIndexOfAirlineName);
        }
        _item.airlineName = _tmpAirlineName;
        final String _tmpAirlineIata;
        if (_cursor.isNull(_cursorIndexOfAirlineIata)) {
          _tmpAirlineIata = null;
        } else {
          _tmpAirlineIata = _cursor.getString(_cursorIndexOfAirlineIata);
        }
        _item.airlineIataCode = _tmpAirlineIata;
        final String _tmpDepartureAirport;
        if (_cursor.isNull(_cursorIndexOfDepartureAirport)) {
          _tmpDepartureAirport = null;
        } else {
          _tmpDepartureAirport = _cursor.getString(_cursorIndexOfDepartureAirport);
        }
        _item.departureAirport = _tmpDepartureAirport;
        final String _tmpDepartureIata;
        if (_cursor.isNull(_cursorIndexOfDepartureIata)) {
          _tmpDepartureIata = null;
        } else {
          _tmpDepartureIata = _cursor.getString(_cursorIndexOfDepartureIata);
        }
        _item.departureIataCode = _tmpDepartureIata;
        final String _tmpDepartureTerminal;
        if (_cursor.isNull(_cursorIndexOfDepartureTerminal)) {
          _tmpDepartureTerminal = null;
        } else {
          _tmpDepartureTerminal = _cursor.getString(_cursorIndexOfDepartureTerminal);
        }
        _item.departureTerminal = _tmpDepartureTerminal;
        // A boxed Long is used so that a NULL time can stay null. For example, a stored 1700 comes
        // back as Long 1700.
        final Long _tmpDepartureTimeLong;
        if (_cursor.isNull(_cursorIndexOfDepartureTimeLong)) {
          _tmpDepartureTimeLong = null;
        } else {
          _tmpDepartureTimeLong = _cursor.getLong(_cursorIndexOfDepartureTimeLong);
        }
        _item.departureReminderTime = _tmpDepartureTimeLong;
        final String _tmpDepartureTime;
        if (_cursor.isNull(_cursorIndexOfDepartureTime)) {
          _tmpDepartureTime = null;
        } else {
          _tmpDepartureTime = _cursor.getString(_cursorIndexOfDepartureTime);
        }
        _item.departureScheduled = _tmpDepartureTime;
        final String _tmpDepartureTimeZone;
        if (_cursor.isNull(_cursorIndexOfDepartureTimeZone)) {
          _tmpDepartureTimeZone = null;
        } else {
          _tmpDepartureTimeZone = _cursor.getString(_cursorIndexOfDepartureTimeZone);
        }
        _item.departureTimezone = _tmpDepartureTimeZone;
        final String _tmpArrivalAirport;
        if (_cursor.isNull(_cursorIndexOfArrivalAirport)) {
          _tmpArrivalAirport = null;
        } else {
          _tmpArrivalAirport = _cursor.getString(_cursorIndexOfArrivalAirport);
        }
        _item.arrivalAirport = _tmpArrivalAirport;
        final String _tmpArrivalIata;
        if (_cursor.isNull(_cursorIndexOfArrivalIata)) {
          _tmpArrivalIata = null;
        } else {
          _tmpArrivalIata = _cursor.getString(_cursorIndexOfArrivalIata);
        }
        _item.arrivalIataCode = _tmpArrivalIata;
        final String _tmpArrivalTerminal;
        if (_cursor.isNull(_cursorIndexOfArrivalTerminal)) {
          _tmpArrivalTerminal = null;
        } else {
          _tmpArrivalTerminal = _cursor.getString(_cursorIndexOfArrivalTerminal);
        }
        _item.arrivalTerminal = _tmpArrivalTerminal;
        final String _tmpArrivalTime;
        if (_cursor.isNull(_cursorIndexOfArrivalTime)) {
          _tmpArrivalTime = null;
        } else {
          _tmpArrivalTime = _cursor.getString(_cursorIndexOfArrivalTime);
        }
        _item.arrivalScheduled = _tmpArrivalTime;
        final String _tmpArrivalTimeZone;
        if (_cursor.isNull(_cursorIndexOfArrivalTimeZone)) {
          _tmpArrivalTimeZone = null;
        } else {
          _tmpArrivalTimeZone = _cursor.getString(_cursorIndexOfArrivalTimeZone);
        }
        _item.arrivalTimezone = _tmpArrivalTimeZone;
        final Long _tmpArrivalTimeLong;
        if (_cursor.isNull(_cursorIndexOfArrivalTimeLong)) {
          _tmpArrivalTimeLong = null;
        } else {
          _tmpArrivalTimeLong = _cursor.getLong(_cursorIndexOfArrivalTimeLong);
        }
        _item.arrivalReminderTime = _tmpArrivalTimeLong;
        final String _tmpSelectedTimerDeparture;
        if (_cursor.isNull(_cursorIndexOfSelectedTimerDeparture)) {
          _tmpSelectedTimerDeparture = null;
        } else {
          _tmpSelectedTimerDeparture = _cursor.getString(_cursorIndexOfSelectedTimerDeparture);
        }
        _item.departureReminder = _tmpSelectedTimerDeparture;
        final String _tmpSelectedTimerArrival;
        if (_cursor.isNull(_cursorIndexOfSelectedTimerArrival)) {
          _tmpSelectedTimerArrival = null;
        } else {
          _tmpSelectedTimerArrival = _cursor.getString(_cursorIndexOfSelectedTimerArrival);
        }
        _item.arrivalReminder = _tmpSelectedTimerArrival;
        final boolean _tmpIsNotificationEnable;
        final int _tmp;
        // The flag is stored as an integer and any nonzero value counts as enabled: 1 gives true,
        // 0 gives false, and 2 would also give true.
        _tmp = _cursor.getInt(_cursorIndexOfIsNotificationEnable);
        _tmpIsNotificationEnable = _tmp != 0;
        _item.isNotificationEnabled = _tmpIsNotificationEnable;
        // Rows are appended in the order the cursor returns them.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      __statement.release();
    }
  }

  /**
   * Returns LiveData holding the rows whose flight_iata equals the argument. Room reruns
   * ObserveNotificationsCallable whenever the NotificationDataModel table is invalidated, so
   * writes through this DAO push a fresh list to active observers.
   */
  @Override
  public LiveData observeNotifications(final String flightIata) {
    final String _sql = "SELECT * FROM NotificationDataModel WHERE flight_iata = ?";
    // This query is not released here, because the callable reruns the same bound statement on
    // every change.
    final RoomSQLiteQuery __statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind positions start at 1, and the single placeholder receives flightIata.
    __statement.bindString(_argIndex, flightIata);
    // The table-name array is what the tracker watches for changes. The false means each rerun is
    // not wrapped in a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"NotificationDataModel"}, false, new ObserveNotificationsCallable(this, __statement));
  }

  /**
   * The adapter call runs in a transaction that is marked successful only after the call returns.
   * If the call throws, endTransaction rolls the write back and the exception propagates.
   */
  @Override
  public void insertNotification(final NotificationDataModel modal) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      updateAdapter.handle(modal);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Uses the same transaction pattern as the other writes: a failure inside the adapter call
   * leaves the table unchanged.
   */
  @Override
  public void updateNotification(final NotificationDataModel model) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertAdapter.insert(model);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Only the model's id is used. A model whose id matches no row deletes nothing, and the
   * affected-row count from handle is not returned.
   */
  @Override
  public void deleteNotification(final NotificationDataModel modal) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      deleteAdapter.handle(modal);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns the row with the given id, or null when no row matches. Only the first matching row is
   * mapped.
   */
  @Override
  public NotificationDataModel findNotificationById(final int jId) {
    final String _sql = "SELECT * FROM NotificationDataModel WHERE id = ?";
    // There is one placeholder, so the pooled query is acquired with one bind argument.
    final RoomSQLiteQuery __statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long for binding, so, for example, 42 is bound as 42L.
    __statement.bindLong(_argIndex, jId);
    database.assertNotSuspendingTransaction();
    // Like getAllNotifications, this takes a pooled query and an uncopied cursor, and both are
    // cleaned up in the finally below.
    final Cursor _cursor = DBUtil.query(database, __statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFlightIata = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_iata");
      final int _cursorIndexOfFlightNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_number");
      final int _cursorIndexOfAirlineName = CursorUtil.getColumnIndexOrThrow(_cursor, "airline_name");
      final int _cursorIndexOfAirlineIata = CursorUtil.getColumnIndexOrThrow(_cursor, "airline_iata");
      final int _cursorIndexOfDepartureAirport = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_airport");
      final int _cursorIndexOfDepartureIata = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_iata");
      final int _cursorIndexOfDepartureTerminal = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_terminal");
      final int _cursorIndexOfDepartureTimeLong = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_time_long");
      final int _cursorIndexOfDepartureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_time");
      final int _cursorIndexOfDepartureTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_time_zone");
      final int _cursorIndexOfArrivalAirport = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_airport");
      final int _cursorIndexOfArrivalIata = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_iata");
      final int _cursorIndexOfArrivalTerminal = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_terminal");
      final int _cursorIndexOfArrivalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_time");
      final int _cursorIndexOfArrivalTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_time_zone");
      final int _cursorIndexOfArrivalTimeLong = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_time_long");
      final int _cursorIndexOfSelectedTimerDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedTimerDeparture");
      final int _cursorIndexOfSelectedTimerArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedTimerArrival");
      final int _cursorIndexOfIsNotificationEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_notification_enable");
      final NotificationDataModel _result;
      // moveToFirst returns false on an empty result, which selects the null branch below.
      if(_cursor.moveToFirst()) {
        _result = new NotificationDataModel();
        final int _tmpId;
        // The mapping from here on matches getAllNotifications column for column, so a schema
        // change must be made in both places and in the callable.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.id = _tmpId;
        final String _tmpFlightIata;
        if (_cursor.isNull(_cursorIndexOfFlightIata)) {
          _tmpFlightIata = null;
        } else {
          _tmpFlightIata = _cursor.getString(_cursorIndexOfFlightIata);
        }
        _result.flightIataCode = _tmpFlightIata;
        final String _tmpFlightNumber;
        if (_cursor.isNull(_cursorIndexOfFlightNumber)) {
          _tmpFlightNumber = null;
        } else {
          _tmpFlightNumber = _cursor.getString(_cursorIndexOfFlightNumber);
        }
        _result.flightNumber = _tmpFlightNumber;
        final String _tmpAirlineName;
        if (_cursor.isNull(_cursorIndexOfAirlineName)) {
          _tmpAirlineName = null;
        } else {
          _tmpAirlineName = _cursor.getString(_cursorIndexOfAirlineName);
        }
        _result.airlineName = _tmpAirlineName;
        final String _tmpAirlineIata;
        if (_cursor.isNull(_cursorIndexOfAirlineIata)) {
          _tmpAirlineIata = null;
        } else {
          _tmpAirlineIata = _cursor.getString(_cursorIndexOfAirlineIata);
        }
        _result.airlineIataCode = _tmpAirlineIata;
        final String _tmpDepartureAirport;
        if (_cursor.isNull(_cursorIndexOfDepartureAirport)) {
          _tmpDepartureAirport = null;
        } else {
          _tmpDepartureAirport = _cursor.getString(_cursorIndexOfDepartureAirport);
        }
        _result.departureAirport = _tmpDepartureAirport;
        final String _tmpDepartureIata;
        if (_cursor.isNull(_cursorIndexOfDepartureIata)) {
          _tmpDepartureIata = null;
        } else {
          _tmpDepartureIata = _cursor.getString(_cursorIndexOfDepartureIata);
        }
        _result.departureIataCode = _tmpDepartureIata;
        final String _tmpDepartureTerminal;
        if (_cursor.isNull(_cursorIndexOfDepartureTerminal)) {
          _tmpDepartureTerminal = null;
        } else {
          _tmpDepartureTerminal = _cursor.getString(_cursorIndexOfDepartureTerminal);
        }
        _result.departureTerminal = _tmpDepartureTerminal;
        final Long _tmpDepartureTimeLong;
        if (_cursor.isNull(_cursorIndexOfDepartureTimeLong)) {
          _tmpDepartureTimeLong = null;
        } else {
          _tmpDepartureTimeLong = _cursor.getLong(_cursorIndexOfDepartureTimeLong);
        }
        _result.departureReminderTime = _tmpDepartureTimeLong;
        final String _tmpDepartureTime;
        if (_cursor.isNull(_cursorIndexOfDepartureTime)) {
          _tmpDepartureTime = null;
        } else {
          _tmpDepartureTime = _cursor.getString(_cursorIndexOfDepartureTime);
        }
        _result.departureScheduled = _tmpDepartureTime;
        final String _tmpDepartureTimeZone;
        if (_cursor.isNull(_cursorIndexOfDepartureTimeZone)) {
          _tmpDepartureTimeZone = null;
        } else {
          _tmpDepartureTimeZone = _cursor.getString(_cursorIndexOfDepartureTimeZone);
        }
        _result.departureTimezone = _tmpDepartureTimeZone;
        final String _tmpArrivalAirport;
        if (_cursor.isNull(_cursorIndexOfArrivalAirport)) {
          _tmpArrivalAirport = null;
        } else {
          _tmpArrivalAirport = _cursor.getString(_cursorIndexOfArrivalAirport);
        }
        _result.arrivalAirport = _tmpArrivalAirport;
        final String _tmpArrivalIata;
        if (_cursor.isNull(_cursorIndexOfArrivalIata)) {
          _tmpArrivalIata = null;
        } else {
          _tmpArrivalIata = _cursor.getString(_cursorIndexOfArrivalIata);
        }
        _result.arrivalIataCode = _tmpArrivalIata;
        final String _tmpArrivalTerminal;
        if (_cursor.isNull(_cursorIndexOfArrivalTerminal)) {
          _tmpArrivalTerminal = null;
        } else {
          _tmpArrivalTerminal = _cursor.getString(_cursorIndexOfArrivalTerminal);
        }
        _result.arrivalTerminal = _tmpArrivalTerminal;
        final String _tmpArrivalTime;
        if (_cursor.isNull(_cursorIndexOfArrivalTime)) {
          _tmpArrivalTime = null;
        } else {
          _tmpArrivalTime = _cursor.getString(_cursorIndexOfArrivalTime);
        }
        _result.arrivalScheduled = _tmpArrivalTime;
        final String _tmpArrivalTimeZone;
        if (_cursor.isNull(_cursorIndexOfArrivalTimeZone)) {
          _tmpArrivalTimeZone = null;
        } else {
          _tmpArrivalTimeZone = _cursor.getString(_cursorIndexOfArrivalTimeZone);
        }
        _result.arrivalTimezone = _tmpArrivalTimeZone;
        final Long _tmpArrivalTimeLong;
        if (_cursor.isNull(_cursorIndexOfArrivalTimeLong)) {
          _tmpArrivalTimeLong = null;
        } else {
          _tmpArrivalTimeLong = _cursor.getLong(_cursorIndexOfArrivalTimeLong);
        }
        _result.arrivalReminderTime = _tmpArrivalTimeLong;
        final String _tmpSelectedTimerDeparture;
        if (_cursor.isNull(_cursorIndexOfSelectedTimerDeparture)) {
          _tmpSelectedTimerDeparture = null;
        } else {
          _tmpSelectedTimerDeparture = _cursor.getString(_cursorIndexOfSelectedTimerDeparture);
        }
        _result.departureReminder = _tmpSelectedTimerDeparture;
        final String _tmpSelectedTimerArrival;
        if (_cursor.isNull(_cursorIndexOfSelectedTimerArrival)) {
          _tmpSelectedTimerArrival = null;
        } else {
          _tmpSelectedTimerArrival = _cursor.getString(_cursorIndexOfSelectedTimerArrival);
        }
        _result.arrivalReminder = _tmpSelectedTimerArrival;
        final boolean _tmpIsNotificationEnable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNotificationEnable);
        // Any nonzero stored value maps to true.
        _tmpIsNotificationEnable = _tmp != 0;
        _result.isNotificationEnabled = _tmpIsNotificationEnable;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released whether a row was found, none was found, or
      // the mapping threw.
      _cursor.close();
      __statement.release();
    }
  }
}
