package com.tools.flighttracker.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tools.flighttracker.model.NotificationDataModel;

 /**
  * Rewrites every column of the row whose id matches the model's id.
  */
 class NotificationUpdateAdapter extends EntityDeletionOrUpdateAdapter<NotificationDataModel> {
  @Override
  public final String createQuery() {
    // There are 21 placeholders: 20 in SET plus one in WHERE. With OR ABORT, a constraint
    // violation undoes this statement and raises an error. An id that matches no row changes
    // nothing.
    return "UPDATE OR ABORT `NotificationDataModel` SET `id` = ?,`flight_iata` = ?,`flight_number` = ?,`airline_name` = ?,`airline_iata` = ?,`departure_airport` = ?,`departure_iata` = ?,`departure_terminal` = ?,`departure_time_long` = ?,`departure_time` = ?,`departure_time_zone` = ?,`arrival_airport` = ?,`arrival_iata` = ?,`arrival_terminal` = ?,`arrival_time` = ?,`arrival_time_zone` = ?,`arrival_time_long` = ?,`selectedTimerDeparture` = ?,`selectedTimerArrival` = ?,`is_notification_enable` = ? WHERE `id` = ?";
  }

  @Override
  public final void bind(final SupportSQLiteStatement stmt, final NotificationDataModel value) {
    // Binding the id to itself in SET keeps the column list in the same order as the insert
    // statement.
    stmt.bindLong(1, value.a);
    if (value.b == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.b);
    }
    if (value.c == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.c);
    }
    if (value.d == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.d);
    }
    if (value.e == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.e);
    }
    if (value.f == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.f);
    }
    if (value.g == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.g);
    }
    if (value.h == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.h);
    }
    // The column order here matches the insert statement: departure_time_long at 9, then
    // departure_time at 10.
    if (value.i == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindLong(9, value.i);
    }
    if (value.j == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.j);
    }
    if (value.k == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.k);
    }
    if (value.l == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, value.l);
    }
    if (value.m == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindString(13, value.m);
    }
    if (value.n == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindString(14, value.n);
    }
    if (value.o == null) {
      stmt.bindNull(15);
    } else {
      stmt.bindString(15, value.o);
    }
    if (value.p == null) {
      stmt.bindNull(16);
    } else {
      stmt.bindString(16, value.p);
    }
    if (value.q == null) {
      stmt.bindNull(17);
    } else {
      stmt.bindLong(17, value.q);
    }
    if (value.r == null) {
      stmt.bindNull(18);
    } else {
      stmt.bindString(18, value.r);
    }
    if (value.s == null) {
      stmt.bindNull(19);
    } else {
      stmt.bindString(19, value.s);
    }
    final int _tmp;
    // Stored as 1 or 0, the same encoding the insert statement uses.
    _tmp = value.t ? 1 : 0;
    stmt.bindLong(20, _tmp);
    // Position 21 is the WHERE id. It must match the id bound at 1, or the update targets a
    // different row than the one it rewrites.
    stmt.bindLong(21, value.a);
  }

  public NotificationUpdateAdapter(RoomDatabase database) {
    super(database);
  }
}
