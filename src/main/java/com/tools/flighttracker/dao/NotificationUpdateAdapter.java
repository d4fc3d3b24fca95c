/*
 * Supplies the UPDATE OR ABORT statement and binds the model's fields to its twenty-one
 * placeholders. The statement rewrites all twenty columns of the row whose id matches the model.
 * Positions 1 to 20 follow the SET list and position 21 is the WHERE key, so the id is bound
 * twice.
 */
package com.tools.flighttracker.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tools.flighttracker.model.NotificationDataModel;

 class NotificationUpdateAdapter extends EntityDeletionOrUpdateAdapter<NotificationDataModel> {
  @Override
  public final String createQuery() {
    // OR ABORT stops only this statement on a constraint conflict, undoes its changes and raises
    // an error. A model whose id matches no row updates nothing, since this statement never
    // inserts a row. Setting id to its own value leaves the key unchanged.
    return "UPDATE OR ABORT `NotificationDataModel` SET `id` = ?,`flight_iata` = ?,`flight_number` = ?,`airline_name` = ?,`airline_iata` = ?,`departure_airport` = ?,`departure_iata` = ?,`departure_terminal` = ?,`departure_time_long` = ?,`departure_time` = ?,`departure_time_zone` = ?,`arrival_airport` = ?,`arrival_iata` = ?,`arrival_terminal` = ?,`arrival_time` = ?,`arrival_time_zone` = ?,`arrival_time_long` = ?,`selectedTimerDeparture` = ?,`selectedTimerArrival` = ?,`is_notification_enable` = ? WHERE `id` = ?";
  }

  @Override
  public final void bind(final SupportSQLiteStatement stmt, final NotificationDataModel value) {
    // This id goes to the SET list, and the same value is bound again at 21 for the WHERE clause,
    // so the row keeps its key.
    stmt.bindLong(1, value.id);
    // Null fields bind NULL and so clear the stored value, because every column is written, not
    // only the ones that changed.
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
    // true becomes 1 and false becomes 0, matching the read side, where any nonzero value is true.
    _tmp = value.isNotificationEnabled ? 1 : 0;
    stmt.bindLong(20, _tmp);
    // This binds the key that selects the row: with id 7, only row 7 is rewritten.
    stmt.bindLong(21, value.id);
  }

  public NotificationUpdateAdapter(RoomDatabase database) {
    super(database);
  }
}
