/*
 * Deletes a stored BoardingDataModel by its id; only rowId is bound, so every other field of the
 * model passed in is ignored.
 */
package com.tools.flighttracker.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tools.flighttracker.model.BoardingDataModel;

class BoardingDaoAccess_Impl$2 extends EntityDeletionOrUpdateAdapter<BoardingDataModel> {
      @Override
      public final void bind(SupportSQLiteStatement stmt, BoardingDataModel value) {
        // A rowId that matches no row deletes nothing.
        stmt.bindLong(1, value.rowId);
      }

      @Override
      public final String createQuery() {
        return "DELETE FROM `BoardingDataModel` WHERE `id` = ?";
      }

      public BoardingDaoAccess_Impl$2(RoomDatabase database) {
        super(database);
      }
    }
