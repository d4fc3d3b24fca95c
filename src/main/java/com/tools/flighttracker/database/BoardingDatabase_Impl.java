/*
 * Opens and checks a single-table SQLite database through Room, storing boarding pass rows in
 * BoardingDataModel, and hands out one shared DAO. createOpenHelper wraps a RoomOpenHelper
 * delegate that creates, drops, opens and validates the schema, then builds the platform open
 * helper from the supplied configuration. When the database opens, the delegate records the
 * connection and starts the invalidation tracker, which createInvalidationTracker sets to watch
 * this one table. boardingDao builds the DAO lazily, once, and every later call returns that same
 * instance.
 */
package com.tools.flighttracker.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.tools.flighttracker.dao.BoardingDaoAccess;
import com.tools.flighttracker.dao.BoardingDaoAccess_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BoardingDatabase_Impl extends BoardingDatabase {
  // Set only by boardingDao. It is volatile so that a thread reading a non-null value outside the
  // lock also sees a fully built DAO.
  public volatile BoardingDaoAccess_Impl _boardingDaoAccess;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // RoomOpenHelper compares the 1 given here against the file's schema version. It also compares
    // the two strings passed after the delegate with the identity hash that createAllTables stores
    // in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is AUTOINCREMENT, so SQLite does not reuse ids of deleted rows. Only id and
        // created_at are NOT NULL, which matches the notNull flags checked in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BoardingDataModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created_at` INTEGER NOT NULL, `pnr` TEXT, `passenger` TEXT, `date` TEXT, `airline_name` TEXT, `airline_iata` TEXT, `departure_airport` TEXT, `departure_city` TEXT, `departure_iata` TEXT, `arrival_airport` TEXT, `arrival_city` TEXT, `arrival_iata` TEXT, `flight_number` TEXT, `sequence_number` TEXT, `seat_number` TEXT, `compartment_code` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row at the fixed key, so recreating the tables
        // overwrites the hash rather than duplicating it. The string must equal the first hash
        // passed to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5616b671b54a20a92a4064f05b58d8b8')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the data table is dropped; room_master_table is left for createAllTables to
        // rewrite. Registered callbacks are then told that the data was destroyed.
        _db.execSQL("DROP TABLE IF EXISTS `BoardingDataModel`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before the tracker is initialised and before user callbacks
        // run, so both work against the freshly opened database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsBoardingDataModel = new HashMap<String, TableInfo.Column>(17);
        // Arguments are name, type, notNull, primary key position and default value. id is the
        // only column with position 1, and a position of 0 means the column is not part of the
        // key.
        _columnsBoardingDataModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsBoardingDataModel.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsBoardingDataModel.put("pnr", new TableInfo.Column("pnr", "TEXT", false, 0, null, 1));
        _columnsBoardingDataModel.put("passenger", new TableInfo.Column("passenger", "TEXT", false, 0, null, 1));
        _columnsBoardingDataModel.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
        _columnsBoardingDataModel.put("airline_name", new TableInfo.Column("airline_name", "TEXT", false, 0, null, 1));
        _columnsBoardingDataModel.put("airline_iata", new TableInfo.Column("airline_iata", "TEXT", false, 0, null, 1));
        _columnsBoardingDataModel.put("departure_airport", new TableInfo.Column("departure_airport", "TEXT", false, 0, null, 1));
        _columnsBoardingDataModel.put("departure_city", new TableInfo.Column("departure_city", "TEXT", false, 0, null, 1));
        _columnsBoardingDataModel.put("departure_iata", new TableInfo.Column("departure_iata", "TEXT", false, 0, null, 1));
        _columnsBoardingDataModel.put("arrival_airport", new TableInfo.Column("arrival_airport", "TEXT", false, 0, null, 1));
        _columnsBoardingDataModel.put("arrival_city", new TableInfo.Column("arrival_city", "TEXT", false, 0, null, 1));
        _columnsBoardingDataModel.put("arrival_iata", new TableInfo.Column("arrival_iata", "TEXT", false, 0, null, 1));
        _columnsBoardingDataModel.put("flight_number", new TableInfo.Column("flight_number", "TEXT", false, 0, null, 1));
        _columnsBoardingDataModel.put("sequence_number", new TableInfo.Column("sequence_number", "TEXT", false, 0, null, 1));
        _columnsBoardingDataModel.put("seat_number", new TableInfo.Column("seat_number", "TEXT", false, 0, null, 1));
        _columnsBoardingDataModel.put("compartment_code", new TableInfo.Column("compartment_code", "TEXT", false, 0, null, 1));
        // The expected table has no foreign keys and no indices, and TableInfo.equals compares
        // these sets as well as the columns.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBoardingDataModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBoardingDataModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBoardingDataModel = new TableInfo("BoardingDataModel", _columnsBoardingDataModel, _foreignKeysBoardingDataModel, _indicesBoardingDataModel);
        // TableInfo.read inspects the table as it exists in the file. If the table is missing, the
        // comparison fails and the Found text shows the empty result.
        final TableInfo _existingBoardingDataModel = TableInfo.read(_db, "BoardingDataModel");
        // A false result makes RoomOpenHelper fail the open, reporting this Expected/Found text.
        if (!_infoBoardingDataModel.equals(_existingBoardingDataModel)) {
          return new RoomOpenHelper.ValidationResult(false, "BoardingDataModel(com.tools.flighttracker.model.BoardingDataModel).\n"
                  + " Expected:\n" + _infoBoardingDataModel + "\n"
                  + " Found:\n" + _existingBoardingDataModel);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5616b671b54a20a92a4064f05b58d8b8", "ea2eecd943f539e3af9a6cff47993e55");
    // The file name comes straight from the Room configuration. A null name gives an in-memory
    // database in the platform open helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow or view tables, so only writes to BoardingDataModel invalidate
    // observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BoardingDataModel");
  }

  @Override
  public void clearAllTables() {
    // This throws when called on the main thread unless the configuration allows main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `BoardingDataModel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full WAL checkpoint writes the deletions back into the main file. VACUUM runs only
      // when no outer transaction is still open, because a caller's enclosing transaction keeps
      // inTransaction true after endTransaction and SQLite rejects VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map getRequiredTypeConverters() {
    final HashMap _typeConvertersMap = new HashMap();
    // The DAO is registered with an empty list, meaning it needs no type converters.
    _typeConvertersMap.put(BoardingDaoAccess.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List getAutoMigrations(Map autoMigrationSpecsMap) {
    // No automatic migrations are supplied, so any version change must rely on migrations or
    // fallback options set in the configuration.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public BoardingDaoAccess boardingDao() {
    // The fast path runs without locking. The second null check inside the lock ensures that two
    // threads racing past the first check still build only one DAO.
    if (_boardingDaoAccess != null) {
      return _boardingDaoAccess;
    } else {
      synchronized(this) {
        if(_boardingDaoAccess == null) {
          _boardingDaoAccess = new BoardingDaoAccess_Impl(this);
        }
        return _boardingDaoAccess;
      }
    }
  }
}
