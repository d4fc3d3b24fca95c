/*
 * Deletes one MyFlightDataModel row per call, matched only by its id; every other field of the
 * model is ignored.
 */
package com.tools.flighttracker.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tools.flighttracker.model.MyFlightDataModel;

class DeleteAdapter
  extends EntityDeletionOrUpdateAdapter<MyFlightDataModel>
{
  @Override
  public final void bind(SupportSQLiteStatement statement, MyFlightDataModel model)
  {
    // The model's id fills the single placeholder, so a model whose id matches no row deletes
    // nothing.
    statement.bindLong(1, model.id);
  }
  
  public DeleteAdapter(RoomDatabase database)
  {
    super(database);
  }
  
  @Override
  public final String createQuery()
  {
    return "DELETE FROM `MyFlightDataModel` WHERE `id` = ?";
  }
}
