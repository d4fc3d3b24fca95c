/*
 * Implements the boarding DAO: insert and delete go through Room adapters inside transactions, and
 * all rows are exposed as LiveData. The constructor creates the adapters that these methods use.
 */
package com.tools.flighttracker.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;

import com.tools.flighttracker.model.BoardingDataModel;

public final class BoardingDaoAccess_Impl implements BoardingDaoAccess {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<BoardingDataModel> insertAdapter;

  /**
   * Holds the delete-by-id adapter; calling handle() on it runs a DELETE for the model's rowId.
   */
  public final EntityDeletionOrUpdateAdapter<BoardingDataModel> updateAdapter;

  public BoardingDaoAccess_Impl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new BoardingDaoAccess_Impl$1(database);
    this.updateAdapter = new BoardingDaoAccess_Impl$2(database);
    // The update and delete-by-date statements are built but never used here.
    new BoardingDaoAccess_Impl$3(database);
    new BoardingDaoAccess_Impl$4(database);
  }

  @Override
  public final void insert(final BoardingDataModel travelDataModel) {
    // Fails if called inside a suspending transaction. Because a transaction is begun first, a
    // throw from the adapter skips setTransactionSuccessful, and endTransaction then rolls the
    // insert back.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertAdapter.insert(travelDataModel);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public final void delete(final BoardingDataModel boardingDataModel) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.updateAdapter.handle(boardingDataModel);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public final LiveData observeAll() {
    final String _sql = "SELECT * FROM BoardingDataModel ORDER BY created_at desc";
    // Acquired with zero arguments because the query has no placeholders; the statement is handed
    // to the callable, which releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the BoardingDataModel table and runs the callable again on each change; false means
    // the query is not wrapped in a transaction.
    return this.database.getInvalidationTracker().createLiveData(new String[]{"BoardingDataModel"}, false, new BoardingDaoAccess_Impl$5(this, _statement));
  }
}
