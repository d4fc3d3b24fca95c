/*
 * Stores and reads route records in a Room database. The constructor builds three statement
 * adapters that turn a RouteDataModel's fields into bound SQL parameters: one for
 * insert-or-replace, one for delete by id and one for update by id. Each write method runs one
 * adapter inside its own transaction. Reads go the other way: a SELECT runs, each column's index
 * is looked up once, and every row is copied into a new RouteDataModel in a list. findRoutes
 * returns that list at once, while the three observe methods give a query callable to the
 * database's invalidation tracker, so the returned LiveData runs it again whenever the
 * RouteDataModel table changes.
 */
package com.tools.flighttracker.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tools.flighttracker.model.RouteDataModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * One instance keeps the same database and the same adapters for its whole life, because every
 * field is final and is set only in the constructor.
 */
public final class RouteDaoAccess_Impl implements RouteDaoAccess {
  /**
   * This database is shared by every adapter, query and LiveData created here. Transactions, query
   * execution and table-change tracking all go through it, so writes made here are seen by the
   * observers built by the observe methods.
   */
  public final RoomDatabase __db;

  /**
   * Used only by insertRoute. Its statement writes all fourteen columns, so a partly filled model
   * overwrites any stored values with whatever its fields hold, including NULLs.
   */
  public final EntityInsertionAdapter<RouteDataModel> __insertionAdapterOfRouteDataModel;

  /**
   * Used only by deleteRoute. It matches rows on id alone.
   */
  public final EntityDeletionOrUpdateAdapter<RouteDataModel> __deletionAdapterOfRouteDataModel;

  /**
   * Used only by updateRoute. It rewrites every column of the row whose id matches.
   */
  public final EntityDeletionOrUpdateAdapter<RouteDataModel> __updateAdapterOfRouteDataModel;

  /**
   * Builds the adapters but runs no SQL here. Each statement is prepared only when its adapter is
   * first used, so creating this object is cheap and does not touch the database file.
   */
  public RouteDaoAccess_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRouteDataModel = new EntityInsertionAdapter<RouteDataModel>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the bind positions used in bind below: id is 1, created_at is 2,
        // and so on up to is_favourite at 14. Reordering or adding a column means renumbering
        // every bind call to match. OR REPLACE means a conflict on a unique key, such as an
        // existing id, deletes the old row and inserts this one in its place.
        return "INSERT OR REPLACE INTO `RouteDataModel` (`id`,`created_at`,`depIata_arrIata`,`departure_airport`,`departure_iata`,`departure_city_name`,`departure_country_iso2`,`departure_country_flag`,`arrival_airport`,`arrival_iata`,`arrival_city_name`,`arrival_country_iso2`,`arrival_country_flag`,`is_favourite`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RouteDataModel value) {
        // nullif(?, 0) in the SQL turns an id of 0 into NULL. This lets SQLite assign a key when
        // id is the table's integer primary key, while any nonzero id is written as given and
        // replaces an existing row with that id.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.createdAt);
        // Each String field is bound with bindNull when it is null, because Android's statements
        // reject a null passed to bindString. A null departure code, for example, is stored as SQL
        // NULL, not as an empty string.
        if (value.depIataArrIata == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.depIataArrIata);
        }
        if (value.departureAirport == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.departureAirport);
        }
        if (value.departureIata == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.departureIata);
        }
        if (value.departureCityName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.departureCityName);
        }
        if (value.departureCountryIso2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.departureCountryIso2);
        }
        if (value.departureCountryFlag == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.departureCountryFlag);
        }
        if (value.arrivalAirport == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.arrivalAirport);
        }
        if (value.arrivalIata == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.arrivalIata);
        }
        if (value.arrivalCityName == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.arrivalCityName);
        }
        if (value.arrivalCountryIso2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.arrivalCountryIso2);
        }
        if (value.arrivalCountryFlag == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.arrivalCountryFlag);
        }
        // The boolean is stored as 1 or 0, since SQLite has no boolean type. Writing exactly 1 for
        // true is what lets observeRouteList's "is_favourite = 1" filter match every favourite.
        final int _tmp;
        _tmp = value.isFavourite ? 1 : 0;
        stmt.bindLong(14, _tmp);
      }
    };
    // Only the id is bound. A model whose other fields are stale or empty still deletes the right
    // row, and an id that matches no row deletes nothing without raising an error.
    this.__deletionAdapterOfRouteDataModel = new EntityDeletionOrUpdateAdapter<RouteDataModel>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause uses the key alone, so at most one row is removed when id is unique.
        return "DELETE FROM `RouteDataModel` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RouteDataModel value) {
        stmt.bindLong(1, value.id);
      }
    };
    // OR ABORT makes a constraint violation during the update throw and undo that statement.
    // Inside updateRoute, the throw also skips setTransactionSuccessful, so nothing is committed.
    this.__updateAdapterOfRouteDataModel = new EntityDeletionOrUpdateAdapter<RouteDataModel>(__db) {
      @Override
      public String createQuery() {
        // The statement has fifteen placeholders. The first fourteen follow the same column order
        // as the insert statement, and the fifteenth is the id in the WHERE clause.
        return "UPDATE OR ABORT `RouteDataModel` SET `id` = ?,`created_at` = ?,`depIata_arrIata` = ?,`departure_airport` = ?,`departure_iata` = ?,`departure_city_name` = ?,`departure_country_iso2` = ?,`departure_country_flag` = ?,`arrival_airport` = ?,`arrival_iata` = ?,`arrival_city_name` = ?,`arrival_country_iso2` = ?,`arrival_country_flag` = ?,`is_favourite` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RouteDataModel value) {
        // Position 1 writes id into the SET list, and position 15 uses the same value to find the
        // row. As a result, an update never moves a row to a different id; it only rewrites the
        // other columns of the row that already has this id.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.createdAt);
        if (value.depIataArrIata == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.depIataArrIata);
        }
        if (value.departureAirport == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.departureAirport);
        }
        if (value.departureIata == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.departureIata);
        }
        if (value.departureCityName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.departureCityName);
        }
        if (value.departureCountryIso2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.departureCountryIso2);
        }
        if (value.departureCountryFlag == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.departureCountryFlag);
        }
        if (value.arrivalAirport == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.arrivalAirport);
        }
        if (value.arrivalIata == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.arrivalIata);
        }
        if (value.arrivalCityName == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.arrivalCityName);
        }
        if (value.arrivalCountryIso2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.arrivalCountryIso2);
        }
        if (value.arrivalCountryFlag == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.arrivalCountryFlag);
        }
        // This matches the insert adapter's 1/0 encoding, so updating a model keeps the favourite
        // filter working.
        final int _tmp;
        _tmp = value.isFavourite ? 1 : 0;
        stmt.bindLong(14, _tmp);
        // If no row has this id, for example a model that was never inserted, the update changes
        // zero rows and nothing new is created.
        stmt.bindLong(15, value.id);
      }
    };
    // The delete-by-creation-time statement is created but not kept
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RouteDataModel WHERE created_at = ?";
        return _query;
      }
    };
  }

  /**
   * Runs the write on the calling thread inside its own transaction. It is blocking, so it needs a
   * thread where database work is allowed.
   */
  @Override
  public void insertRoute(final RouteDataModel dataModel) {
    // This check throws if the caller is inside a coroutine-based Room transaction, where this
    // blocking transaction must not be opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds every field of dataModel and executes the insert. Nothing here writes a
      // database-assigned key back into the model, so a model inserted with id 0 still holds 0
      // afterwards. It must be read back, for example through findRoutes, to learn its key.
      __insertionAdapterOfRouteDataModel.insert(dataModel);
      // This must follow the write and come before endTransaction. If insert throws, this line is
      // skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      // The transaction is ended in finally so it is closed on both success and failure. Without
      // this, a thrown exception would leave the transaction open on this thread.
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the stored row with the same id as dataModel. It uses the same transaction pattern
   * as insertRoute.
   */
  @Override
  public void updateRoute(final RouteDataModel dataModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is dropped here. Callers therefore cannot
      // tell whether any row matched; a zero-row update still commits normally.
      __updateAdapterOfRouteDataModel.handle(dataModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose id equals dataModel.id. It uses the same transaction pattern as
   * insertRoute.
   */
  @Override
  public void deleteRoute(final RouteDataModel dataModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As in updateRoute, the affected-row count is discarded, so deleting a route that is not
      // stored completes silently.
      __deletionAdapterOfRouteDataModel.handle(dataModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the query on the calling thread and returns a new list on every call. The list is empty,
   * not null, when no row has the given key. Unlike observeRoutes, it gives a single snapshot that
   * later writes do not change.
   */
  @Override
  public ArrayList<RouteDataModel> findRoutes(final String depIataArrIata) {
    final String _sql = "SELECT * FROM RouteDataModel WHERE depIata_arrIata = ?";
    // The statement comes from Room's shared pool with one argument slot. It must be returned with
    // release, which the finally block below does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Only rows whose depIata_arrIata equals the argument exactly are returned. Rows storing NULL
    // in that column never match, because an SQL = comparison with NULL is never true.
    _statement.bindString(_argIndex, depIataArrIata);
    __db.assertNotSuspendingTransaction();
    // The query runs immediately. The third argument asks Room not to copy the cursor into memory
    // first, so rows are read straight from the database cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Each column index is looked up once by name before the loop. That keeps the mapping right
      // whatever order SELECT * returns the columns in, and a missing column throws here instead
      // of producing wrong values.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfDepIataArrIata = CursorUtil.getColumnIndexOrThrow(_cursor, "depIata_arrIata");
      final int _cursorIndexOfDepartureAirport = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_airport");
      final int _cursorIndexOfDepartureIata = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_iata");
      final int _cursorIndexOfDepartureCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_city_name");
      final int _cursorIndexOfDepartureCountryIso2 = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_country_iso2");
      final int _cursorIndexOfDepartureCountryFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_country_flag");
      final int _cursorIndexOfArrivalAirport = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_airport");
      final int _cursorIndexOfArrivalIata = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_iata");
      final int _cursorIndexOfArrivalCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_city_name");
      final int _cursorIndexOfArrivalCountryIso2 = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_country_iso2");
      final int _cursorIndexOfArrivalCountryFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_country_flag");
      final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favourite");
      // The row count sets the list's starting capacity. For example, 3 matching rows give a list
      // sized for 3, and 0 rows give an empty list.
      final ArrayList<RouteDataModel> _result = new ArrayList<RouteDataModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RouteDataModel _item;
        _item = new RouteDataModel();
        final int _tmpId;
        // id is read as an int, while created_at on the next lines is read as a long, matching the
        // two fields' types.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id = _tmpId;
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        _item.createdAt = _tmpCreatedAt;
        final String _tmpDepIataArrIata;
        // Each String column is checked with isNull before being read, so a stored NULL comes back
        // as a null field and not as a converted value.
        if (_cursor.isNull(_cursorIndexOfDepIataArrIata)) {
          _tmpDepIataArrIata = null;
        } else {
          _tmpDepIataArrIata = _cursor.getString(_cursorIndexOfDepIataArrIata);
        }
        _item.depIataArrIata = _tmpDepIataArrIata;
        final String _tmpDepartureAirport;
        if (_cursor.isNull(_cursorIndexOfDepartureAirport)) {
          _tmpDepartureAirport = null;
        } else {
          _tmpDepartureAirport = _cursor.getString(_cursorIndexOfDepartureAirport);
        }
        _item.departureAirport = _tmpDepartureAirport;
        final String _tmpDepartureIata;
        if (_cursor.isNull(_cursorIndexOfDepartureIata)) {
          _tmpDepartureIata = null;
        } else {
          _tmpDepartureIata = _cursor.getString(_cursorIndexOfDepartureIata);
        }
        _item.departureIata = _tmpDepartureIata;
        final String _tmpDepartureCityName;
        if (_cursor.isNull(_cursorIndexOfDepartureCityName)) {
          _tmpDepartureCityName = null;
        } else {
          _tmpDepartureCityName = _cursor.getString(_cursorIndexOfDepartureCityName);
        }
        _item.departureCityName = _tmpDepartureCityName;
        final String _tmpDepartureCountryIso2;
        if (_cursor.isNull(_cursorIndexOfDepartureCountryIso2)) {
          _tmpDepartureCountryIso2 = null;
        } else {
          _tmpDepartureCountryIso2 = _cursor.getString(_cursorIndexOfDepartureCountryIso2);
        }
        _item.departureCountryIso2 = _tmpDepartureCountryIso2;
        final String _tmpDepartureCountryFlag;
        if (_cursor.isNull(_cursorIndexOfDepartureCountryFlag)) {
          _tmpDepartureCountryFlag = null;
        } else {
          _tmpDepartureCountryFlag = _cursor.getString(_cursorIndexOfDepartureCountryFlag);
        }
        _item.departureCountryFlag = _tmpDepartureCountryFlag;
        final String _tmpArrivalAirport;
        if (_cursor.isNull(_cursorIndexOfArrivalAirport)) {
          _tmpArrivalAirport = null;
        } else {
          _tmpArrivalAirport = _cursor.getString(_cursorIndexOfArrivalAirport);
        }
        _item.arrivalAirport = _tmpArrivalAirport;
        final String _tmpArrivalIata;
        if (_cursor.isNull(_cursorIndexOfArrivalIata)) {
          _tmpArrivalIata = null;
        } else {
          _tmpArrivalIata = _cursor.getString(_cursorIndexOfArrivalIata);
        }
        _item.arrivalIata = _tmpArrivalIata;
        final String _tmpArrivalCityName;
        if (_cursor.isNull(_cursorIndexOfArrivalCityName)) {
          _tmpArrivalCityName = null;
        } else {
          _tmpArrivalCityName = _cursor.getString(_cursorIndexOfArrivalCityName);
        }
        _item.arrivalCityName = _tmpArrivalCityName;
        final String _tmpArrivalCountryIso2;
        if (_cursor.isNull(_cursorIndexOfArrivalCountryIso2)) {
          _tmpArrivalCountryIso2 = null;
        } else {
          _tmpArrivalCountryIso2 = _cursor.getString(_cursorIndexOfArrivalCountryIso2);
        }
        _item.arrivalCountryIso2 = _tmpArrivalCountryIso2;
        final String _tmpArrivalCountryFlag;
        if (_cursor.isNull(_cursorIndexOfArrivalCountryFlag)) {
          _tmpArrivalCountryFlag = null;
        } else {
          _tmpArrivalCountryFlag = _cursor.getString(_cursorIndexOfArrivalCountryFlag);
        }
        _item.arrivalCountryFlag = _tmpArrivalCountryFlag;
        final boolean _tmpIsFavourite;
        final int _tmp;
        // Any nonzero stored value reads back as true. A row holding 1 gives true and a row
        // holding 0 gives false, the reverse of the 1/0 encoding used when binding.
        _tmp = _cursor.getInt(_cursorIndexOfIsFavourite);
        _tmpIsFavourite = _tmp != 0;
        _item.isFavourite = _tmpIsFavourite;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both happen even if reading a
      // row throws. This returns the pooled statement exactly once for each call to findRoutes.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns LiveData holding every stored route, newest first. The ordering is by created_at
   * descending, so a row with created_at 200 comes before one with 100. The LiveData has no type
   * argument, so callers must cast its value to a list of RouteDataModel.
   */
  @Override
  public LiveData observeAllRoutes() {
    final String _sql = "SELECT * FROM RouteDataModel ORDER BY created_at desc";
    // The statement has no arguments and is acquired once for each call to this method. It is then
    // reused every time the LiveData recomputes, which is why it is not released after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Listing only RouteDataModel means any write to that table through this database triggers a
    // new run, even one that changes no visible value. The false flag means each run is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"RouteDataModel"}, false, new Callable<ArrayList<RouteDataModel>>() {
      @Override
      public ArrayList<RouteDataModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfDepIataArrIata = CursorUtil.getColumnIndexOrThrow(_cursor, "depIata_arrIata");
          final int _cursorIndexOfDepartureAirport = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_airport");
          final int _cursorIndexOfDepartureIata = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_iata");
          final int _cursorIndexOfDepartureCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_city_name");
          final int _cursorIndexOfDepartureCountryIso2 = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_country_iso2");
          final int _cursorIndexOfDepartureCountryFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_country_flag");
          final int _cursorIndexOfArrivalAirport = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_airport");
          final int _cursorIndexOfArrivalIata = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_iata");
          final int _cursorIndexOfArrivalCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_city_name");
          final int _cursorIndexOfArrivalCountryIso2 = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_country_iso2");
          final int _cursorIndexOfArrivalCountryFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_country_flag");
          final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favourite");
          // An empty table yields an empty list, so observers receive an empty list and not null
          // once a query has run.
          final ArrayList<RouteDataModel> _result = new ArrayList<RouteDataModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RouteDataModel _item;
            _item = new RouteDataModel();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.id = _tmpId;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item.createdAt = _tmpCreatedAt;
            final String _tmpDepIataArrIata;
            if (_cursor.isNull(_cursorIndexOfDepIataArrIata)) {
              _tmpDepIataArrIata = null;
            } else {
              _tmpDepIataArrIata = _cursor.getString(_cursorIndexOfDepIataArrIata);
            }
            _item.depIataArrIata = _tmpDepIataArrIata;
            final String _tmpDepartureAirport;
            if (_cursor.isNull(_cursorIndexOfDepartureAirport)) {
              _tmpDepartureAirport = null;
            } else {
              _tmpDepartureAirport = _cursor.getString(_cursorIndexOfDepartureAirport);
            }
            _item.departureAirport = _tmpDepartureAirport;
            final String _tmpDepartureIata;
            if (_cursor.isNull(_cursorIndexOfDepartureIata)) {
              _tmpDepartureIata = null;
            } else {
              _tmpDepartureIata = _cursor.getString(_cursorIndexOfDepartureIata);
            }
            _item.departureIata = _tmpDepartureIata;
            final String _tmpDepartureCityName;
            if (_cursor.isNull(_cursorIndexOfDepartureCityName)) {
              _tmpDepartureCityName = null;
            } else {
              _tmpDepartureCityName = _cursor.getString(_cursorIndexOfDepartureCityName);
            }
            _item.departureCityName = _tmpDepartureCityName;
            final String _tmpDepartureCountryIso2;
            if (_cursor.isNull(_cursorIndexOfDepartureCountryIso2)) {
              _tmpDepartureCountryIso2 = null;
            } else {
              _tmpDepartureCountryIso2 = _cursor.getString(_cursorIndexOfDepartureCountryIso2);
            }
            _item.departureCountryIso2 = _tmpDepartureCountryIso2;
            final String _tmpDepartureCountryFlag;
            if (_cursor.isNull(_cursorIndexOfDepartureCountryFlag)) {
              _tmpDepartureCountryFlag = null;
            } else {
              _tmpDepartureCountryFlag = _cursor.getString(_cursorIndexOfDepartureCountryFlag);
            }
            _item.departureCountryFlag = _tmpDepartureCountryFlag;
            final String _tmpArrivalAirport;
            if (_cursor.isNull(_cursorIndexOfArrivalAirport)) {
              _tmpArrivalAirport = null;
            } else {
              _tmpArrivalAirport = _cursor.getString(_cursorIndexOfArrivalAirport);
            }
            _item.arrivalAirport = _tmpArrivalAirport;
            final String _tmpArrivalIata;
            if (_cursor.isNull(_cursorIndexOfArrivalIata)) {
              _tmpArrivalIata = null;
            } else {
              _tmpArrivalIata = _cursor.getString(_cursorIndexOfArrivalIata);
            }
            _item.arrivalIata = _tmpArrivalIata;
            final String _tmpArrivalCityName;
            if (_cursor.isNull(_cursorIndexOfArrivalCityName)) {
              _tmpArrivalCityName = null;
            } else {
              _tmpArrivalCityName = _cursor.getString(_cursorIndexOfArrivalCityName);
            }
            _item.arrivalCityName = _tmpArrivalCityName;
            final String _tmpArrivalCountryIso2;
            if (_cursor.isNull(_cursorIndexOfArrivalCountryIso2)) {
              _tmpArrivalCountryIso2 = null;
            } else {
              _tmpArrivalCountryIso2 = _cursor.getString(_cursorIndexOfArrivalCountryIso2);
            }
            _item.arrivalCountryIso2 = _tmpArrivalCountryIso2;
            final String _tmpArrivalCountryFlag;
            if (_cursor.isNull(_cursorIndexOfArrivalCountryFlag)) {
              _tmpArrivalCountryFlag = null;
            } else {
              _tmpArrivalCountryFlag = _cursor.getString(_cursorIndexOfArrivalCountryFlag);
            }
            _item.arrivalCountryFlag = _tmpArrivalCountryFlag;
            final boolean _tmpIsFavourite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavourite);
            _tmpIsFavourite = _tmp != 0;
            _item.isFavourite = _tmpIsFavourite;
            _result.add(_item);
          }
          // The list becomes the LiveData's new value. Rows reflect the table as it stood when
          // this run's query executed.
          return _result;
        } finally {
          // Only the cursor is closed here. The statement must survive for the next invalidation,
          // when call runs again with it.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Like observeAllRoutes, but it keeps only routes marked as favourites, newest first.
   */
  @Override
  public LiveData observeRouteList() {
    // The filter matches the value 1 exactly. Because bind always writes 1 for true, every
    // favourite saved through this class appears here. A row holding any other nonzero value would
    // read back as true elsewhere but would be left out of this list.
    final String _sql = "SELECT * FROM RouteDataModel WHERE is_favourite = 1 ORDER BY created_at desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Un-marking a favourite through updateRoute is itself a write to RouteDataModel, so it
    // triggers a rerun that drops that route from the emitted list.
    return __db.getInvalidationTracker().createLiveData(new String[] {"RouteDataModel"}, false, new Callable<ArrayList<RouteDataModel>>() {
      @Override
      public ArrayList<RouteDataModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfDepIataArrIata = CursorUtil.getColumnIndexOrThrow(_cursor, "depIata_arrIata");
          final int _cursorIndexOfDepartureAirport = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_airport");
          final int _cursorIndexOfDepartureIata = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_iata");
          final int _cursorIndexOfDepartureCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_city_name");
          final int _cursorIndexOfDepartureCountryIso2 = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_country_iso2");
          final int _cursorIndexOfDepartureCountryFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_country_flag");
          final int _cursorIndexOfArrivalAirport = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_airport");
          final int _cursorIndexOfArrivalIata = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_iata");
          final int _cursorIndexOfArrivalCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_city_name");
          final int _cursorIndexOfArrivalCountryIso2 = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_country_iso2");
          final int _cursorIndexOfArrivalCountryFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_country_flag");
          final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favourite");
          // When no favourites exist, the emitted value is an empty list.
          final ArrayList<RouteDataModel> _result = new ArrayList<RouteDataModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RouteDataModel _item;
            _item = new RouteDataModel();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.id = _tmpId;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item.createdAt = _tmpCreatedAt;
            final String _tmpDepIataArrIata;
            if (_cursor.isNull(_cursorIndexOfDepIataArrIata)) {
              _tmpDepIataArrIata = null;
            } else {
              _tmpDepIataArrIata = _cursor.getString(_cursorIndexOfDepIataArrIata);
            }
            _item.depIataArrIata = _tmpDepIataArrIata;
            final String _tmpDepartureAirport;
            if (_cursor.isNull(_cursorIndexOfDepartureAirport)) {
              _tmpDepartureAirport = null;
            } else {
              _tmpDepartureAirport = _cursor.getString(_cursorIndexOfDepartureAirport);
            }
            _item.departureAirport = _tmpDepartureAirport;
            final String _tmpDepartureIata;
            if (_cursor.isNull(_cursorIndexOfDepartureIata)) {
              _tmpDepartureIata = null;
            } else {
              _tmpDepartureIata = _cursor.getString(_cursorIndexOfDepartureIata);
            }
            _item.departureIata = _tmpDepartureIata;
            final String _tmpDepartureCityName;
            if (_cursor.isNull(_cursorIndexOfDepartureCityName)) {
              _tmpDepartureCityName = null;
            } else {
              _tmpDepartureCityName = _cursor.getString(_cursorIndexOfDepartureCityName);
            }
            _item.departureCityName = _tmpDepartureCityName;
            final String _tmpDepartureCountryIso2;
            if (_cursor.isNull(_cursorIndexOfDepartureCountryIso2)) {
              _tmpDepartureCountryIso2 = null;
            } else {
              _tmpDepartureCountryIso2 = _cursor.getString(_cursorIndexOfDepartureCountryIso2);
            }
            _item.departureCountryIso2 = _tmpDepartureCountryIso2;
            final String _tmpDepartureCountryFlag;
            if (_cursor.isNull(_cursorIndexOfDepartureCountryFlag)) {
              _tmpDepartureCountryFlag = null;
            } else {
              _tmpDepartureCountryFlag = _cursor.getString(_cursorIndexOfDepartureCountryFlag);
            }
            _item.departureCountryFlag = _tmpDepartureCountryFlag;
            final String _tmpArrivalAirport;
            if (_cursor.isNull(_cursorIndexOfArrivalAirport)) {
              _tmpArrivalAirport = null;
            } else {
              _tmpArrivalAirport = _cursor.getString(_cursorIndexOfArrivalAirport);
            }
            _item.arrivalAirport = _tmpArrivalAirport;
            final String _tmpArrivalIata;
            if (_cursor.isNull(_cursorIndexOfArrivalIata)) {
              _tmpArrivalIata = null;
            } else {
              _tmpArrivalIata = _cursor.getString(_cursorIndexOfArrivalIata);
            }
            _item.arrivalIata = _tmpArrivalIata;
            final String _tmpArrivalCityName;
            if (_cursor.isNull(_cursorIndexOfArrivalCityName)) {
              _tmpArrivalCityName = null;
            } else {
              _tmpArrivalCityName = _cursor.getString(_cursorIndexOfArrivalCityName);
            }
            _item.arrivalCityName = _tmpArrivalCityName;
            final String _tmpArrivalCountryIso2;
            if (_cursor.isNull(_cursorIndexOfArrivalCountryIso2)) {
              _tmpArrivalCountryIso2 = null;
            } else {
              _tmpArrivalCountryIso2 = _cursor.getString(_cursorIndexOfArrivalCountryIso2);
            }
            _item.arrivalCountryIso2 = _tmpArrivalCountryIso2;
            final String _tmpArrivalCountryFlag;
            if (_cursor.isNull(_cursorIndexOfArrivalCountryFlag)) {
              _tmpArrivalCountryFlag = null;
            } else {
              _tmpArrivalCountryFlag = _cursor.getString(_cursorIndexOfArrivalCountryFlag);
            }
            _item.arrivalCountryFlag = _tmpArrivalCountryFlag;
            final boolean _tmpIsFavourite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavourite);
            _tmpIsFavourite = _tmp != 0;
            _item.isFavourite = _tmpIsFavourite;
            _result.add(_item);
          }
          // Each emission is a new list built from this run's cursor, ordered newest first by
          // created_at.
          return _result;
        } finally {
          // The statement stays acquired so later runs can reuse it; only this run's cursor is
          // closed.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // As in observeAllRoutes, the pooled statement goes back to the pool only once this
        // callable is collected.
        _statement.release();
      }
    });
  }

  /**
   * The key is bound once, when this method is called, and every later recomputation reuses that
   * binding. Watching a different route therefore needs a new call and a new LiveData.
   */
  @Override
  public LiveData observeRoutes(final String depIataArrIata) {
    final String _sql = "SELECT * FROM RouteDataModel WHERE depIata_arrIata = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in findRoutes, rows storing NULL in depIata_arrIata never match this argument.
    _statement.bindString(_argIndex, depIataArrIata);
    // The LiveData is invalidated by any change to the RouteDataModel table, not only by changes
    // to rows with this key. A write to an unrelated route still triggers a rerun that emits an
    // equal list.
    return __db.getInvalidationTracker().createLiveData(new String[] {"RouteDataModel"}, false, new Callable<ArrayList<RouteDataModel>>() {
      @Override
      public ArrayList<RouteDataModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfDepIataArrIata = CursorUtil.getColumnIndexOrThrow(_cursor, "depIata_arrIata");
          final int _cursorIndexOfDepartureAirport = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_airport");
          final int _cursorIndexOfDepartureIata = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_iata");
          final int _cursorIndexOfDepartureCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_city_name");
          final int _cursorIndexOfDepartureCountryIso2 = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_country_iso2");
          final int _cursorIndexOfDepartureCountryFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_country_flag");
          final int _cursorIndexOfArrivalAirport = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_airport");
          final int _cursorIndexOfArrivalIata = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_iata");
          final int _cursorIndexOfArrivalCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_city_name");
          final int _cursorIndexOfArrivalCountryIso2 = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_country_iso2");
          final int _cursorIndexOfArrivalCountryFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_country_flag");
          final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favourite");
          // If no row has the key, each run emits an empty list. If a matching row is later
          // inserted, the next run includes it.
          final ArrayList<RouteDataModel> _result = new ArrayList<RouteDataModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RouteDataModel _item;
            _item = new RouteDataModel();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.id = _tmpId;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item.createdAt = _tmpCreatedAt;
            final String _tmpDepIataArrIata;
            if (_cursor.isNull(_cursorIndexOfDepIataArrIata)) {
              _tmpDepIataArrIata = null;
            } else {
              _tmpDepIataArrIata = _cursor.getString(_cursorIndexOfDepIataArrIata);
            }
            _item.depIataArrIata = _tmpDepIataArrIata;
            final String _tmpDepartureAirport;
            if (_cursor.isNull(_cursorIndexOfDepartureAirport)) {
              _tmpDepartureAirport = null;
            } else {
              _tmpDepartureAirport = _cursor.getString(_cursorIndexOfDepartureAirport);
            }
            _item.departureAirport = _tmpDepartureAirport;
            final String _tmpDepartureIata;
            if (_cursor.isNull(_cursorIndexOfDepartureIata)) {
              _tmpDepartureIata = null;
            } else {
              _tmpDepartureIata = _cursor.getString(_cursorIndexOfDepartureIata);
            }
            _item.departureIata = _tmpDepartureIata;
            final String _tmpDepartureCityName;
            if (_cursor.isNull(_cursorIndexOfDepartureCityName)) {
              _tmpDepartureCityName = null;
            } else {
              _tmpDepartureCityName = _cursor.getString(_cursorIndexOfDepartureCityName);
            }
            _item.departureCityName = _tmpDepartureCityName;
            final String _tmpDepartureCountryIso2;
            if (_cursor.isNull(_cursorIndexOfDepartureCountryIso2)) {
              _tmpDepartureCountryIso2 = null;
            } else {
              _tmpDepartureCountryIso2 = _cursor.getString(_cursorIndexOfDepartureCountryIso2);
            }
            _item.departureCountryIso2 = _tmpDepartureCountryIso2;
            final String _tmpDepartureCountryFlag;
            if (_cursor.isNull(_cursorIndexOfDepartureCountryFlag)) {
              _tmpDepartureCountryFlag = null;
            } else {
              _tmpDepartureCountryFlag = _cursor.getString(_cursorIndexOfDepartureCountryFlag);
            }
            _item.departureCountryFlag = _tmpDepartureCountryFlag;
            final String _tmpArrivalAirport;
            if (_cursor.isNull(_cursorIndexOfArrivalAirport)) {
              _tmpArrivalAirport = null;
            } else {
              _tmpArrivalAirport = _cursor.getString(_cursorIndexOfArrivalAirport);
            }
            _item.arrivalAirport = _tmpArrivalAirport;
            final String _tmpArrivalIata;
            if (_cursor.isNull(_cursorIndexOfArrivalIata)) {
              _tmpArrivalIata = null;
            } else {
              _tmpArrivalIata = _cursor.getString(_cursorIndexOfArrivalIata);
            }
            _item.arrivalIata = _tmpArrivalIata;
            final String _tmpArrivalCityName;
            if (_cursor.isNull(_cursorIndexOfArrivalCityName)) {
              _tmpArrivalCityName = null;
            } else {
              _tmpArrivalCityName = _cursor.getString(_cursorIndexOfArrivalCityName);
            }
            _item.arrivalCityName = _tmpArrivalCityName;
            final String _tmpArrivalCountryIso2;
            if (_cursor.isNull(_cursorIndexOfArrivalCountryIso2)) {
              _tmpArrivalCountryIso2 = null;
            } else {
              _tmpArrivalCountryIso2 = _cursor.getString(_cursorIndexOfArrivalCountryIso2);
            }
            _item.arrivalCountryIso2 = _tmpArrivalCountryIso2;
            final String _tmpArrivalCountryFlag;
            if (_cursor.isNull(_cursorIndexOfArrivalCountryFlag)) {
              _tmpArrivalCountryFlag = null;
            } else {
              _tmpArrivalCountryFlag = _cursor.getString(_cursorIndexOfArrivalCountryFlag);
            }
            _item.arrivalCountryFlag = _tmpArrivalCountryFlag;
            final boolean _tmpIsFavourite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavourite);
            _tmpIsFavourite = _tmp != 0;
            _item.isFavourite = _tmpIsFavourite;
            _result.add(_item);
          }
          // The result is not sorted, since this query has no ORDER BY, so row order should not be
          // relied on.
          return _result;
        } finally {
          // Only this run's cursor is closed; the bound statement is kept for the next
          // invalidation.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The statement, with its bound key, returns to the pool only after this callable is
        // garbage collected.
        _statement.release();
      }
    });
  }
}
