/*
 * Supplies the INSERT OR REPLACE statement and binds a NotificationDataModel's twenty fields to
 * its placeholders. Room compiles the text from createQuery and calls bind once for each model
 * before executing it, so the bind positions must follow the column list order exactly.
 */
package com.tools.flighttracker.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tools.flighttracker.model.NotificationDataModel;

class NotificationInsertionAdapter extends EntityInsertionAdapter<NotificationDataModel> {
  @Override
  public final String createQuery() {
    // INSERT OR REPLACE deletes any existing row that conflicts on a unique key, such as the same
    // id, and then inserts the new one. nullif(?, 0) turns an id of 0 into NULL: a model with id 0
    // is not stored with a literal 0 key, while a model with id 5 replaces row 5. If id is an
    // integer primary key, SQLite then assigns the next free id.
    return "INSERT OR REPLACE INTO `NotificationDataModel`"
        + " (`id`,`flight_iata`,`flight_number`,`airline_name`,`airline_iata`,`departure_airport`,`departure_iata`,`departure_terminal`,`departure_time_long`,`departure_time`,`departure_time_zone`,`arrival_airport`,`arrival_iata`,`arrival_terminal`,`arrival_time`,`arrival_time_zone`,`arrival_time_long`,`selectedTimerDeparture`,`selectedTimerArrival`,`is_notification_enable`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(final SupportSQLiteStatement stmt, final NotificationDataModel value) {
    // Position 1 feeds the nullif, so binding 0 here results in NULL for the id column.
    stmt.bindLong(1, value.id);
    // Each null field binds an explicit NULL. The positions follow the column list; for example,
    // departureReminderTime goes to 9, the departure_time_long column.
    if (value.flightIataCode == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.flightIataCode);
    }
    if (value.flightNumber == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.flightNumber);
    }
    if (value.airlineName == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.airlineName);
    }
    if (value.airlineIataCode == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.airlineIataCode);
    }
    if (value.departureAirport == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.departureAirport);
    }
    if (value.departureIataCode == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.departureIataCode);
    }
    if (value.departureTerminal == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.departureTerminal);
    }
    if (value.departureReminderTime == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindLong(9, value.departureReminderTime);
    }
    if (value.departureScheduled == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.departureScheduled);
    }
    if (value.departureTimezone == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.departureTimezone);
    }
    if (value.arrivalAirport == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, value.arrivalAirport);
    }
    if (value.arrivalIataCode == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindString(13, value.arrivalIataCode);
    }
    if (value.arrivalTerminal == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindString(14, value.arrivalTerminal);
    }
    if (value.arrivalScheduled == null) {
      stmt.bindNull(15);
    } else {
      stmt.bindString(15, value.arrivalScheduled);
    }
    if (value.arrivalTimezone == null) {
      stmt.bindNull(16);
    } else {
      stmt.bindString(16, value.arrivalTimezone);
    }
    if (value.arrivalReminderTime == null) {
      stmt.bindNull(17);
    } else {
      stmt.bindLong(17, value.arrivalReminderTime);
    }
    if (value.departureReminder == null) {
      stmt.bindNull(18);
    } else {
      stmt.bindString(18, value.departureReminder);
    }
    if (value.arrivalReminder == null) {
      stmt.bindNull(19);
    } else {
      stmt.bindString(19, value.arrivalReminder);
    }
    final int _tmp;
    // The boolean is stored as 1 or 0, which the read side turns back into true for any nonzero
    // value.
    _tmp = value.isNotificationEnabled ? 1 : 0;
    stmt.bindLong(20, _tmp);
  }

  public NotificationInsertionAdapter(RoomDatabase database) {
    super(database);
  }
}
