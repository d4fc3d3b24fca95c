/*
 * Holds a reusable statement that deletes every MyFlightDataModel row whose created_at equals one
 * bound value, so all rows sharing that value go together.
 */
package com.tools.flighttracker.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteByCreatedAtStatement
  extends SharedSQLiteStatement
{
  @Override
  public final String createQuery()
  {
    return "DELETE FROM MyFlightDataModel WHERE created_at = ?";
  }
  
  public DeleteByCreatedAtStatement(RoomDatabase database)
  {
    super(database);
  }
}
