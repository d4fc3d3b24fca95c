package com.tools.flighttracker.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomTrackingLiveData;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.tools.flighttracker.model.NotificationDataModel;

import java.util.ArrayList;

/**
 * Room DAO for NotificationDataModel rows. Every read maps columns by name, and every write runs
 * inside its own transaction.
 */
public final class NotificationDaoAccess_Impl implements NotificationDaoAccess {
  /**
   * Public because ObserveNotificationsCallable runs its query through this database.
   */
  public final RoomDatabase database;

  public final EntityInsertionAdapter insertAdapter;

  public final EntityDeletionOrUpdateAdapter deleteAdapter;

  public final EntityDeletionOrUpdateAdapter updateAdapter;

  /**
   * Each adapter is built once and reused for every call on this DAO.
   */
  public NotificationDaoAccess_Impl(final RoomDatabase __db) {
    this.database = __db;
    this.insertAdapter = new NotificationInsertionAdapter(__db);
    this.deleteAdapter = new NotificationDeleteAdapter(__db);
    this.updateAdapter = new NotificationUpdateAdapter(__db);
  }

  @Override
  public ArrayList<NotificationDataModel> getAllNotifications() {
    final String _sql = "SELECT * FROM NotificationDataModel";
    final RoomSQLiteQuery __statement = RoomSQLiteQuery.c(0, _sql);
    // Room throws here if this blocking call is made inside a suspending transaction, so the check
    // must come before the query runs.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, __statement, false);
    // Everything after the query sits in try so the cursor is closed and the statement released
    // even if mapping a row throws.
    try {
      // Indices are looked up by column name, so the column order produced by SELECT * does not
      // matter here.
      final int _cursorIndexOfId = CursorUtil.b(_cursor, "id");
      final int _cursorIndexOfFlightIata = CursorUtil.b(_cursor, "flight_iata");
      final int _cursorIndexOfFlightNumber = CursorUtil.b(_cursor, "flight_number");
      final int _cursorIndexOfAirlineName = CursorUtil.b(_cursor, "airline_name");
      final int _cursorIndexOfAirlineIata = CursorUtil.b(_cursor, "airline_iata");
      final int _cursorIndexOfDepartureAirport = CursorUtil.b(_cursor, "departure_airport");
      final int _cursorIndexOfDepartureIata = CursorUtil.b(_cursor, "departure_iata");
      final int _cursorIndexOfDepartureTerminal = CursorUtil.b(_cursor, "departure_terminal");
      final int _cursorIndexOfDepartureTimeLong = CursorUtil.b(_cursor, "departure_time_long");
      final int _cursorIndexOfDepartureTime = CursorUtil.b(_cursor, "departure_time");
      final int _cursorIndexOfDepartureTimeZone = CursorUtil.b(_cursor, "departure_time_zone");
      final int _cursorIndexOfArrivalAirport = CursorUtil.b(_cursor, "arrival_airport");
      final int _cursorIndexOfArrivalIata = CursorUtil.b(_cursor, "arrival_iata");
      final int _cursorIndexOfArrivalTerminal = CursorUtil.b(_cursor, "arrival_terminal");
      final int _cursorIndexOfArrivalTime = CursorUtil.b(_cursor, "arrival_time");
      final int _cursorIndexOfArrivalTimeZone = CursorUtil.b(_cursor, "arrival_time_zone");
      final int _cursorIndexOfArrivalTimeLong = CursorUtil.b(_cursor, "arrival_time_long");
      final int _cursorIndexOfSelectedTimerDeparture = CursorUtil.b(_cursor, "selectedTimerDeparture");
      final int _cursorIndexOfSelectedTimerArrival = CursorUtil.b(_cursor, "selectedTimerArrival");
      final int _cursorIndexOfIsNotificationEnable = CursorUtil.b(_cursor, "is_notification_enable");
      // Sized to the row count. An empty table gives an empty list, never null.
      final ArrayList<NotificationDataModel> _result = new ArrayList<NotificationDataModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationDataModel _item;
        _item = new NotificationDataModel();
        final int _tmpId;
        // The id is read without a null check because it goes into a primitive int.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.a = _tmpId;
        final String _tmpFlightIata;
        // Nullable columns are checked first so a NULL stays null in the model instead of becoming
        // an empty or zero value.
        if (_cursor.isNull(_cursorIndexOfFlightIata)) {
          _tmpFlightIata = null;
        } else {
          _tmpFlightIata = _cursor.getString(_cursorIndexOfFlightIata);
        }
        _item.b = _tmpFlightIata;
        final String _tmpFlightNumber;
        if (_cursor.isNull(_cursorIndexOfFlightNumber)) {
          _tmpFlightNumber = null;
        } else {
          _tmpFlightNumber = _cursor.getString(_cursorIndexOfFlightNumber);
        }
        _item.c = _tmpFlightNumber;
        final String _tmpAirlineName;
        if (_cursor.isNull(_cursorIndexOfAirlineName)) {
          _tmpAirlineName = null;
        } else {
          _tmpAirlineName = _cursor.getString(_cursorIndexOfAirlineName);
        }
        _item.d = _tmpAirlineName;
        final String _tmpAirlineIata;
        if (_cursor.isNull(_cursorIndexOfAirlineIata)) {
          _tmpAirlineIata = null;
        } else {
          _tmpAirlineIata = _cursor.getString(_cursorIndexOfAirlineIata);
        }
        _item.e = _tmpAirlineIata;
        final String _tmpDepartureAirport;
        if (_cursor.isNull(_cursorIndexOfDepartureAirport)) {
          _tmpDepartureAirport = null;
        } else {
          _tmpDepartureAirport = _cursor.getString(_cursorIndexOfDepartureAirport);
        }
        _item.f = _tmpDepartureAirport;
        final String _tmpDepartureIata;
        if (_cursor.isNull(_cursorIndexOfDepartureIata)) {
          _tmpDepartureIata = null;
        } else {
          _tmpDepartureIata = _cursor.getString(_cursorIndexOfDepartureIata);
        }
        _item.g = _tmpDepartureIata;
        final String _tmpDepartureTerminal;
        if (_cursor.isNull(_cursorIndexOfDepartureTerminal)) {
          _tmpDepartureTerminal = null;
        } else {
          _tmpDepartureTerminal = _cursor.getString(_cursorIndexOfDepartureTerminal);
        }
        _item.h = _tmpDepartureTerminal;
        // A boxed Long is used so a NULL time stays null. A primitive long could not tell NULL
        // apart from 0.
        final Long _tmpDepartureTimeLong;
        if (_cursor.isNull(_cursorIndexOfDepartureTimeLong)) {
          _tmpDepartureTimeLong = null;
        } else {
          _tmpDepartureTimeLong = _cursor.getLong(_cursorIndexOfDepartureTimeLong);
        }
        _item.i = _tmpDepartureTimeLong;
        final String _tmpDepartureTime;
        if (_cursor.isNull(_cursorIndexOfDepartureTime)) {
          _tmpDepartureTime = null;
        } else {
          _tmpDepartureTime = _cursor.getString(_cursorIndexOfDepartureTime);
        }
        _item.j = _tmpDepartureTime;
        final String _tmpDepartureTimeZone;
        if (_cursor.isNull(_cursorIndexOfDepartureTimeZone)) {
          _tmpDepartureTimeZone = null;
        } else {
          _tmpDepartureTimeZone = _cursor.getString(_cursorIndexOfDepartureTimeZone);
        }
        _item.k = _tmpDepartureTimeZone;
        final String _tmpArrivalAirport;
        if (_cursor.isNull(_cursorIndexOfArrivalAirport)) {
          _tmpArrivalAirport = null;
        } else {
          _tmpArrivalAirport = _cursor.getString(_cursorIndexOfArrivalAirport);
        }
        _item.l = _tmpArrivalAirport;
        final String _tmpArrivalIata;
        if (_cursor.isNull(_cursorIndexOfArrivalIata)) {
          _tmpArrivalIata = null;
        } else {
          _tmpArrivalIata = _cursor.getString(_cursorIndexOfArrivalIata);
        }
        _item.m = _tmpArrivalIata;
        final String _tmpArrivalTerminal;
        if (_cursor.isNull(_cursorIndexOfArrivalTerminal)) {
          _tmpArrivalTerminal = null;
        } else {
          _tmpArrivalTerminal = _cursor.getString(_cursorIndexOfArrivalTerminal);
        }
        _item.n = _tmpArrivalTerminal;
        final String _tmpArrivalTime;
        if (_cursor.isNull(_cursorIndexOfArrivalTime)) {
          _tmpArrivalTime = null;
        } else {
          _tmpArrivalTime = _cursor.getString(_cursorIndexOfArrivalTime);
        }
        _item.o = _tmpArrivalTime;
        final String _tmpArrivalTimeZone;
        if (_cursor.isNull(_cursorIndexOfArrivalTimeZone)) {
          _tmpArrivalTimeZone = null;
        } else {
          _tmpArrivalTimeZone = _cursor.getString(_cursorIndexOfArrivalTimeZone);
        }
        _item.p = _tmpArrivalTimeZone;
        final Long _tmpArrivalTimeLong;
        if (_cursor.isNull(_cursorIndexOfArrivalTimeLong)) {
          _tmpArrivalTimeLong = null;
        } else {
          _tmpArrivalTimeLong = _cursor.getLong(_cursorIndexOfArrivalTimeLong);
        }
        _item.q = _tmpArrivalTimeLong;
        final String _tmpSelectedTimerDeparture;
        if (_cursor.isNull(_cursorIndexOfSelectedTimerDeparture)) {
          _tmpSelectedTimerDeparture = null;
        } else {
          _tmpSelectedTimerDeparture = _cursor.getString(_cursorIndexOfSelectedTimerDeparture);
        }
        _item.r = _tmpSelectedTimerDeparture;
        final String _tmpSelectedTimerArrival;
        if (_cursor.isNull(_cursorIndexOfSelectedTimerArrival)) {
          _tmpSelectedTimerArrival = null;
        } else {
          _tmpSelectedTimerArrival = _cursor.getString(_cursorIndexOfSelectedTimerArrival);
        }
        _item.s = _tmpSelectedTimerArrival;
        final boolean _tmpIsNotificationEnable;
        final int _tmp;
        // The flag is stored as an integer. Any non-zero value reads as true, so both 1 and 2 give
        // true and only 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfIsNotificationEnable);
        _tmpIsNotificationEnable = _tmp != 0;
        _item.t = _tmpIsNotificationEnable;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released. Both happen on every path,
      // including when an exception is thrown.
      _cursor.close();
      __statement.release();
    }
  }

  @Override
  public RoomTrackingLiveData observeNotifications(final String flightIata) {
    // SQL '=' never matches NULL, so rows whose flight_iata is NULL are never returned by this
    // query.
    final String _sql = "SELECT * FROM NotificationDataModel WHERE flight_iata = ?";
    final RoomSQLiteQuery __statement = RoomSQLiteQuery.c(1, _sql);
    int _argIndex = 1;
    // Placeholder indices start at 1, so the flight code fills the single '?'.
    __statement.bindString(_argIndex, flightIata);
    // The statement is not released here. ObserveNotificationsCallable keeps it and re-runs it, so
    // ownership passes to that object.
    return database.getInvalidationTracker().b(new String[]{"NotificationDataModel"},new ObserveNotificationsCallable(this, __statement));
  }

  @Override
  public void insertNotification(final NotificationDataModel modal) {
    // Each write runs in its own transaction. If the adapter throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the change back.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      updateAdapter.handle(modal);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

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

  @Override
  public void deleteNotification(final NotificationDataModel modal) {
    // The same transaction pattern applies here: a failure inside handle leaves the table
    // unchanged.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Only the id of the model is used. Its other fields are ignored, and an id that matches no
      // row deletes nothing without raising an error.
      deleteAdapter.handle(modal);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public NotificationDataModel findNotificationById(final int jId) {
    // The lookup returns null when no row matches. The caller must handle null rather than an
    // empty model.
    final String _sql = "SELECT * FROM NotificationDataModel WHERE id = ?";
    final RoomSQLiteQuery __statement = RoomSQLiteQuery.c(1, _sql);
    int _argIndex = 1;
    // The int id is bound as a long. It widens without loss, so an id of 42 binds as 42L.
    __statement.bindLong(_argIndex, jId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, __statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.b(_cursor, "id");
      final int _cursorIndexOfFlightIata = CursorUtil.b(_cursor, "flight_iata");
      final int _cursorIndexOfFlightNumber = CursorUtil.b(_cursor, "flight_number");
      final int _cursorIndexOfAirlineName = CursorUtil.b(_cursor, "airline_name");
      final int _cursorIndexOfAirlineIata = CursorUtil.b(_cursor, "airline_iata");
      final int _cursorIndexOfDepartureAirport = CursorUtil.b(_cursor, "departure_airport");
      final int _cursorIndexOfDepartureIata = CursorUtil.b(_cursor, "departure_iata");
      final int _cursorIndexOfDepartureTerminal = CursorUtil.b(_cursor, "departure_terminal");
      final int _cursorIndexOfDepartureTimeLong = CursorUtil.b(_cursor, "departure_time_long");
      final int _cursorIndexOfDepartureTime = CursorUtil.b(_cursor, "departure_time");
      final int _cursorIndexOfDepartureTimeZone = CursorUtil.b(_cursor, "departure_time_zone");
      final int _cursorIndexOfArrivalAirport = CursorUtil.b(_cursor, "arrival_airport");
      final int _cursorIndexOfArrivalIata = CursorUtil.b(_cursor, "arrival_iata");
      final int _cursorIndexOfArrivalTerminal = CursorUtil.b(_cursor, "arrival_terminal");
      final int _cursorIndexOfArrivalTime = CursorUtil.b(_cursor, "arrival_time");
      final int _cursorIndexOfArrivalTimeZone = CursorUtil.b(_cursor, "arrival_time_zone");
      final int _cursorIndexOfArrivalTimeLong = CursorUtil.b(_cursor, "arrival_time_long");
      final int _cursorIndexOfSelectedTimerDeparture = CursorUtil.b(_cursor, "selectedTimerDeparture");
      final int _cursorIndexOfSelectedTimerArrival = CursorUtil.b(_cursor, "selectedTimerArrival");
      final int _cursorIndexOfIsNotificationEnable = CursorUtil.b(_cursor, "is_notification_enable");
      final NotificationDataModel _result;
      // Only the first row is mapped. Any further rows the query returns are ignored.
      if(_cursor.moveToFirst()) {
        _result = new NotificationDataModel();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.a = _tmpId;
        final String _tmpFlightIata;
        if (_cursor.isNull(_cursorIndexOfFlightIata)) {
          _tmpFlightIata = null;
        } else {
          _tmpFlightIata = _cursor.getString(_cursorIndexOfFlightIata);
        }
        _result.b = _tmpFlightIata;
        final String _tmpFlightNumber;
        if (_cursor.isNull(_cursorIndexOfFlightNumber)) {
          _tmpFlightNumber = null;
        } else {
          _tmpFlightNumber = _cursor.getString(_cursorIndexOfFlightNumber);
        }
        _result.c = _tmpFlightNumber;
        final String _tmpAirlineName;
        if (_cursor.isNull(_cursorIndexOfAirlineName)) {
          _tmpAirlineName = null;
        } else {
          _tmpAirlineName = _cursor.getString(_cursorIndexOfAirlineName);
        }
        _result.d = _tmpAirlineName;
        final String _tmpAirlineIata;
        if (_cursor.isNull(_cursorIndexOfAirlineIata)) {
          _tmpAirlineIata = null;
        } else {
          _tmpAirlineIata = _cursor.getString(_cursorIndexOfAirlineIata);
        }
        _result.e = _tmpAirlineIata;
        final String _tmpDepartureAirport;
        if (_cursor.isNull(_cursorIndexOfDepartureAirport)) {
          _tmpDepartureAirport = null;
        } else {
          _tmpDepartureAirport = _cursor.getString(_cursorIndexOfDepartureAirport);
        }
        _result.f = _tmpDepartureAirport;
        final String _tmpDepartureIata;
        if (_cursor.isNull(_cursorIndexOfDepartureIata)) {
          _tmpDepartureIata = null;
        } else {
          _tmpDepartureIata = _cursor.getString(_cursorIndexOfDepartureIata);
        }
        _result.g = _tmpDepartureIata;
        final String _tmpDepartureTerminal;
        if (_cursor.isNull(_cursorIndexOfDepartureTerminal)) {
          _tmpDepartureTerminal = null;
        } else {
          _tmpDepartureTerminal = _cursor.getString(_cursorIndexOfDepartureTerminal);
        }
        _result.h = _tmpDepartureTerminal;
        final Long _tmpDepartureTimeLong;
        if (_cursor.isNull(_cursorIndexOfDepartureTimeLong)) {
          _tmpDepartureTimeLong = null;
        } else {
          _tmpDepartureTimeLong = _cursor.getLong(_cursorIndexOfDepartureTimeLong);
        }
        _result.i = _tmpDepartureTimeLong;
        final String _tmpDepartureTime;
        if (_cursor.isNull(_cursorIndexOfDepartureTime)) {
          _tmpDepartureTime = null;
        } else {
          _tmpDepartureTime = _cursor.getString(_cursorIndexOfDepartureTime);
        }
        _result.j = _tmpDepartureTime;
        final String _tmpDepartureTimeZone;
        if (_cursor.isNull(_cursorIndexOfDepartureTimeZone)) {
          _tmpDepartureTimeZone = null;
        } else {
          _tmpDepartureTimeZone = _cursor.getString(_cursorIndexOfDepartureTimeZone);
        }
        _result.k = _tmpDepartureTimeZone;
        final String _tmpArrivalAirport;
        if (_cursor.isNull(_cursorIndexOfArrivalAirport)) {
          _tmpArrivalAirport = null;
        } else {
          _tmpArrivalAirport = _cursor.getString(_cursorIndexOfArrivalAirport);
        }
        _result.l = _tmpArrivalAirport;
        final String _tmpArrivalIata;
        if (_cursor.isNull(_cursorIndexOfArrivalIata)) {
          _tmpArrivalIata = null;
        } else {
          _tmpArrivalIata = _cursor.getString(_cursorIndexOfArrivalIata);
        }
        _result.m = _tmpArrivalIata;
        final String _tmpArrivalTerminal;
        if (_cursor.isNull(_cursorIndexOfArrivalTerminal)) {
          _tmpArrivalTerminal = null;
        } else {
          _tmpArrivalTerminal = _cursor.getString(_cursorIndexOfArrivalTerminal);
        }
        _result.n = _tmpArrivalTerminal;
        final String _tmpArrivalTime;
        if (_cursor.isNull(_cursorIndexOfArrivalTime)) {
          _tmpArrivalTime = null;
        } else {
          _tmpArrivalTime = _cursor.getString(_cursorIndexOfArrivalTime);
        }
        _result.o = _tmpArrivalTime;
        final String _tmpArrivalTimeZone;
        if (_cursor.isNull(_cursorIndexOfArrivalTimeZone)) {
          _tmpArrivalTimeZone = null;
        } else {
          _tmpArrivalTimeZone = _cursor.getString(_cursorIndexOfArrivalTimeZone);
        }
        _result.p = _tmpArrivalTimeZone;
        final Long _tmpArrivalTimeLong;
        if (_cursor.isNull(_cursorIndexOfArrivalTimeLong)) {
          _tmpArrivalTimeLong = null;
        } else {
          _tmpArrivalTimeLong = _cursor.getLong(_cursorIndexOfArrivalTimeLong);
        }
        _result.q = _tmpArrivalTimeLong;
        final String _tmpSelectedTimerDeparture;
        if (_cursor.isNull(_cursorIndexOfSelectedTimerDeparture)) {
          _tmpSelectedTimerDeparture = null;
        } else {
          _tmpSelectedTimerDeparture = _cursor.getString(_cursorIndexOfSelectedTimerDeparture);
        }
        _result.r = _tmpSelectedTimerDeparture;
        final String _tmpSelectedTimerArrival;
        if (_cursor.isNull(_cursorIndexOfSelectedTimerArrival)) {
          _tmpSelectedTimerArrival = null;
        } else {
          _tmpSelectedTimerArrival = _cursor.getString(_cursorIndexOfSelectedTimerArrival);
        }
        _result.s = _tmpSelectedTimerArrival;
        final boolean _tmpIsNotificationEnable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNotificationEnable);
        _tmpIsNotificationEnable = _tmp != 0;
        _result.t = _tmpIsNotificationEnable;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cleanup order matches getAllNotifications: close the cursor first, then release the
      // statement, on every exit path.
      _cursor.close();
      __statement.release();
    }
  }
}
