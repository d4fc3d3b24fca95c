/*
 * Holds a delete of every row whose created_at equals one bound value; the caller fills the single
 * placeholder after acquiring the shared statement.
 */
package com.tools.flighttracker.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class BoardingDaoAccess_Impl$4 extends SharedSQLiteStatement {
      @Override
      public final String createQuery() {
        final String _query = "DELETE FROM BoardingDataModel WHERE created_at = ?";
        return _query;
      }

      public BoardingDaoAccess_Impl$4(RoomDatabase database) {
        super(database);
      }
    }
