/*
 * Builds the DELETE statement for a notification row, keyed only on the model's id, for use by the
 * DAO's delete method.
 */
package com.tools.flighttracker.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tools.flighttracker.model.NotificationDataModel;

 class NotificationDeleteAdapter extends EntityDeletionOrUpdateAdapter<NotificationDataModel> {
  @Override
  public final String createQuery() {
    return "DELETE FROM `NotificationDataModel` WHERE `id` = ?";
  }

  @Override
  public final void bind(final SupportSQLiteStatement stmt, final NotificationDataModel value) {
    // There is one placeholder, so only id is bound.
    stmt.bindLong(1, value.id);
  }

  public NotificationDeleteAdapter(RoomDatabase database) {
    super(database);
  }
}
