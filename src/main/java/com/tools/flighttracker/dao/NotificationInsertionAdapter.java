package com.tools.flighttracker.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tools.flighttracker.model.NotificationDataModel;

/**
 * Writes all 20 columns. The bind positions must follow the column list in the SQL exactly.
 */
class NotificationInsertionAdapter extends EntityInsertionAdapter<NotificationDataModel> {
  @Override
  public final String createQuery() {
    // nullif turns an id of 0 into NULL so SQLite chooses the key; any other id is written as
    // given. With OR REPLACE, a row that conflicts on a key is deleted and replaced instead of
    // failing.
    return "INSERT OR REPLACE INTO `NotificationDataModel`"
        + " (`id`,`flight_iata`,`flight_number`,`airline_name`,`airline_iata`,`departure_airport`,`departure_iata`,`departure_terminal`,`departure_time_long`,`departure_time`,`departure_time_zone`,`arrival_airport`,`arrival_iata`,`arrival_terminal`,`arrival_time`,`arrival_time_zone`,`arrival_time_long`,`selectedTimerDeparture`,`selectedTimerArrival`,`is_notification_enable`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(final SupportSQLiteStatement stmt, final NotificationDataModel value) {
    // Position 1 is the value fed to nullif, so passing 0 here means "assign a new id".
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
    // departure_time_long comes before departure_time in the column list, so it binds at 9 and
    // departure_time binds at 10.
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
    // arrival_time_long is last among the arrival columns, so it binds at 17, after the time zone
    // at 16.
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
    // The flag is stored as 1 or 0. Reads treat any non-zero value as true.
    _tmp = value.t ? 1 : 0;
    stmt.bindLong(20, _tmp);
  }

  public NotificationInsertionAdapter(RoomDatabase database) {
    super(database);
  }
}
