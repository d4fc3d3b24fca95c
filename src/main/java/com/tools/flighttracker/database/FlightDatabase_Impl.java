/*
 * Stores tracked flights in SQLite through Room, in a single FlightDataModel table.
 * createOpenHelper hands the configuration's helper factory a RoomOpenHelper. Its delegate builds
 * the table and its unique flight_iata index, checks an existing file against the expected
 * columns, and wires up the invalidation tracker on open. clearAllTables removes every flight and
 * compacts the file. getFlightDao lazily builds one DAO that every caller shares. The hash written
 * into room_master_table equals the first string given to RoomOpenHelper, and both must change
 * together.
 */
package com.tools.flighttracker.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import com.tools.flighttracker.dao.FlightDaoAccess;
import com.tools.flighttracker.dao.FlightDaoAccess_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FlightDatabase_Impl extends FlightDatabase {
  // Filled by getFlightDao on first call. volatile lets the unlocked read there see an instance
  // published by another thread.
  public volatile FlightDaoAccess_Impl _flightDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1. An existing file stored at another version must be moved by a configured
    // migration or, where destructive migration is allowed, dropped and recreated.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FlightDataModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created_at` INTEGER NOT NULL, `flight_iata` TEXT, `flight_number` TEXT, `airline_name` TEXT, `airline_iata` TEXT, `departure_airport` TEXT, `departure_iata` TEXT, `departure_terminal` TEXT, `departure_time` TEXT, `arrival_airport` TEXT, `arrival_iata` TEXT, `arrival_terminal` TEXT, `arrival_time` TEXT, `is_favourite` INTEGER NOT NULL, `is_history` INTEGER NOT NULL)");
        // flight_iata is unique, so inserting a second row with the same flight code conflicts.
        // Null codes can repeat, because SQLite treats nulls as distinct in a unique index.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_FlightDataModel_flight_iata` ON `FlightDataModel` (`flight_iata`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writing with a fixed id of 42 and INSERT OR REPLACE keeps room_master_table at exactly
        // one row, even if creation runs twice.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '55abc185aa2f0c01b6a029a925d178ba')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // room_master_table is left in place. The next createAllTables replaces its single row.
        _db.execSQL("DROP TABLE IF EXISTS `FlightDataModel`");
        // Reading mCallbacks once keeps the null check and the loop on the same list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is kept and change tracking started first, so they are in place before
        // user onOpen callbacks run.
        mDatabase = (FrameworkSQLiteDatabase) _db;
        internalInitInvalidationTracker(_db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Called before any migration runs against an existing file.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape of FlightDataModel, 16 columns in all. Only id has primary-key position
        // 1; the others are 0. created_at, is_favourite and is_history are the only NOT NULL
        // columns besides id. No column has a default value.
        final HashMap<String, TableInfo.Column> _columnsFlightDataModel = new HashMap<String, TableInfo.Column>(16);
        _columnsFlightDataModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsFlightDataModel.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsFlightDataModel.put("flight_iata", new TableInfo.Column("flight_iata", "TEXT", false, 0, null, 1));
        _columnsFlightDataModel.put("flight_number", new TableInfo.Column("flight_number", "TEXT", false, 0, null, 1));
        _columnsFlightDataModel.put("airline_name", new TableInfo.Column("airline_name", "TEXT", false, 0, null, 1));
        _columnsFlightDataModel.put("airline_iata", new TableInfo.Column("airline_iata", "TEXT", false, 0, null, 1));
        _columnsFlightDataModel.put("departure_airport", new TableInfo.Column("departure_airport", "TEXT", false, 0, null, 1));
        _columnsFlightDataModel.put("departure_iata", new TableInfo.Column("departure_iata", "TEXT", false, 0, null, 1));
        _columnsFlightDataModel.put("departure_terminal", new TableInfo.Column("departure_terminal", "TEXT", false, 0, null, 1));
        _columnsFlightDataModel.put("departure_time", new TableInfo.Column("departure_time", "TEXT", false, 0, null, 1));
        _columnsFlightDataModel.put("arrival_airport", new TableInfo.Column("arrival_airport", "TEXT", false, 0, null, 1));
        _columnsFlightDataModel.put("arrival_iata", new TableInfo.Column("arrival_iata", "TEXT", false, 0, null, 1));
        _columnsFlightDataModel.put("arrival_terminal", new TableInfo.Column("arrival_terminal", "TEXT", false, 0, null, 1));
        _columnsFlightDataModel.put("arrival_time", new TableInfo.Column("arrival_time", "TEXT", false, 0, null, 1));
        _columnsFlightDataModel.put("is_favourite", new TableInfo.Column("is_favourite", "INTEGER", true, 0, null, 1));
        _columnsFlightDataModel.put("is_history", new TableInfo.Column("is_history", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFlightDataModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFlightDataModel = new HashSet<TableInfo.Index>(1);
        // The index must agree in name, uniqueness, column and ASC order. Renaming it in the file
        // or in code alone makes validation fail.
        _indicesFlightDataModel.add(new TableInfo.Index("index_FlightDataModel_flight_iata", true, Arrays.asList("flight_iata"), Arrays.asList("ASC")));
        final TableInfo _infoFlightDataModel = new TableInfo("FlightDataModel", _columnsFlightDataModel, _foreignKeysFlightDataModel, _indicesFlightDataModel);
        final TableInfo _existingFlightDataModel = TableInfo.read(_db, "FlightDataModel");
        // TableInfo equality covers columns, foreign keys and indices. Any mismatch returns false
        // with the expected and found descriptions, and the open is stopped with that text.
        if (!_infoFlightDataModel.equals(_existingFlightDataModel)) {
          return new RoomOpenHelper.ValidationResult(false, "FlightDataModel(com.tools.flighttracker.model.FlightDataModel).\n"
                  + " Expected:\n" + _infoFlightDataModel + "\n"
                  + " Found:\n" + _existingFlightDataModel);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "55abc185aa2f0c01b6a029a925d178ba", "ca0fdc738b94625e2fd27bdbd6da8e9c");
    // Only the context, the database name and the callback go into the SQLite configuration. A
    // null name yields an in-memory database.
    final SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.Companion.builder(configuration.context);
    _builder.name(configuration.name);
    _builder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _builder.build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // With no shadow tables or views, the tracker follows writes to FlightDataModel only.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "FlightDataModel");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, as clearing the table and vacuuming block on I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // setTransactionSuccessful is reached only after the delete succeeds. Otherwise
      // endTransaction in finally rolls the delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `FlightDataModel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint first writes logged pages back to the database file. VACUUM is
      // skipped while a caller's outer transaction is still open, because SQLite does not allow it
      // inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // FlightDaoAccess is listed with no converters.
    _typeConvertersMap.put(FlightDaoAccess.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto-migrations exist, so upgrades past version 1 rely on
    // migrations passed in the configuration.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public FlightDaoAccess getFlightDao() {
    // Returns the cached DAO without locking once it exists. The repeated null check under
    // synchronized(this) ensures only one FlightDaoAccess_Impl is ever built, even when two
    // threads arrive together.
    if (_flightDao != null) {
      return _flightDao;
    } else {
      synchronized(this) {
        if(_flightDao == null) {
          _flightDao = new FlightDaoAccess_Impl(this);
        }
        return _flightDao;
      }
    }
  }
}
