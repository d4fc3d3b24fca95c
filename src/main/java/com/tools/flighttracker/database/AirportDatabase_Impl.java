/*
 * Keeps the flight tracker's airports in SQLite through Room, in one table, AirportDataModel.
 * createOpenHelper wraps a RoomOpenHelper, whose delegate creates, drops, validates and opens that
 * table, in the helper that the configuration's factory supplies. The invalidation tracker watches
 * the same table, clearAllTables deletes its rows, and getAirportDao gives out one DAO shared by
 * all callers. The hash stored in room_master_table by createAllTables matches the first string
 * passed to RoomOpenHelper, and the two must change together.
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

import com.tools.flighttracker.dao.AirportDaoAccess;
import com.tools.flighttracker.dao.AirportDaoAccess_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AirportDatabase_Impl extends AirportDatabase {
  // Created on first use by getAirportDao. It is volatile so the unlocked first check in that
  // method sees a fully built instance published by another thread.
  public volatile AirportDaoAccess_Impl _airportDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) sets the schema version to 1. A stored file at another version has to be moved
    // by a migration from the configuration or, if that is allowed, dropped and rebuilt through
    // dropAllTables and createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AirportDataModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created_at` INTEGER NOT NULL, `airport_iata` TEXT, `city_iata_code` TEXT, `icao_code` TEXT, `country_iso2` TEXT, `airport_name` TEXT, `country_name` TEXT, `city_name` TEXT, `country_flag` TEXT, `timezone` TEXT, `gmt` TEXT, `is_favourite` INTEGER NOT NULL)");
        // Because the index is unique, a second row with the same airport_iata conflicts. Rows
        // whose airport_iata is null never clash, since SQLite treats nulls as distinct in a
        // unique index.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_AirportDataModel_airport_iata` ON `AirportDataModel` (`airport_iata`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // id 42 keeps room_master_table to a single row, and INSERT OR REPLACE overwrites that row
        // rather than failing when creation runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3b8935d840035aae5458e6fbf316a1d3')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the entity table is dropped. room_master_table stays, and its row is overwritten
        // when createAllTables runs.
        _db.execSQL("DROP TABLE IF EXISTS `AirportDataModel`");
        // mCallbacks is read once into a local so the null check and the loop see the same list.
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
        // The connection is stored and the tracker set up before any user onOpen callback receives
        // the database.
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
        // Runs before any migration step on an existing file.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the shape Room expects for AirportDataModel and compares it with what
        // TableInfo.read finds on disk. Each Column carries its name, type and NOT NULL flag, then
        // its position in the primary key (1 for id, 0 for the rest), and no default value.
        final HashMap<String, TableInfo.Column> _columnsAirportDataModel = new HashMap<String, TableInfo.Column>(13);
        _columnsAirportDataModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAirportDataModel.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsAirportDataModel.put("airport_iata", new TableInfo.Column("airport_iata", "TEXT", false, 0, null, 1));
        _columnsAirportDataModel.put("city_iata_code", new TableInfo.Column("city_iata_code", "TEXT", false, 0, null, 1));
        _columnsAirportDataModel.put("icao_code", new TableInfo.Column("icao_code", "TEXT", false, 0, null, 1));
        _columnsAirportDataModel.put("country_iso2", new TableInfo.Column("country_iso2", "TEXT", false, 0, null, 1));
        _columnsAirportDataModel.put("airport_name", new TableInfo.Column("airport_name", "TEXT", false, 0, null, 1));
        _columnsAirportDataModel.put("country_name", new TableInfo.Column("country_name", "TEXT", false, 0, null, 1));
        _columnsAirportDataModel.put("city_name", new TableInfo.Column("city_name", "TEXT", false, 0, null, 1));
        _columnsAirportDataModel.put("country_flag", new TableInfo.Column("country_flag", "TEXT", false, 0, null, 1));
        _columnsAirportDataModel.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0, null, 1));
        _columnsAirportDataModel.put("gmt", new TableInfo.Column("gmt", "TEXT", false, 0, null, 1));
        _columnsAirportDataModel.put("is_favourite", new TableInfo.Column("is_favourite", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAirportDataModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAirportDataModel = new HashSet<TableInfo.Index>(1);
        // The index must match by name, uniqueness, column list and ASC order, so renaming the
        // index alone breaks validation.
        _indicesAirportDataModel.add(new TableInfo.Index("index_AirportDataModel_airport_iata", true, Arrays.asList("airport_iata"), Arrays.asList("ASC")));
        final TableInfo _infoAirportDataModel = new TableInfo("AirportDataModel", _columnsAirportDataModel, _foreignKeysAirportDataModel, _indicesAirportDataModel);
        final TableInfo _existingAirportDataModel = TableInfo.read(_db, "AirportDataModel");
        // Any difference, such as an extra column, a changed nullability or a missing index,
        // returns false with both descriptions, and the helper stops the open with that message.
        if (!_infoAirportDataModel.equals(_existingAirportDataModel)) {
          return new RoomOpenHelper.ValidationResult(false, "AirportDataModel(com.tools.flighttracker.model.AirportDataModel).\n"
                  + " Expected:\n" + _infoAirportDataModel + "\n"
                  + " Found:\n" + _existingAirportDataModel);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3b8935d840035aae5458e6fbf316a1d3", "ce0fa78703a48ebb10b22e6a9d4281fb");
    // The SQLite configuration holds only the context, the file name and the callback above. A
    // null name from the configuration gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.Companion.builder(configuration.context);
    _builder.name(configuration.name);
    _builder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _builder.build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so writes are tracked for AirportDataModel
    // alone.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AirportDataModel");
  }

  @Override
  public void clearAllTables() {
    // Blocks use from the main thread, because the delete, checkpoint and VACUUM below all wait on
    // disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If the delete throws, setTransactionSuccessful is skipped and endTransaction in finally
      // rolls the delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AirportDataModel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full checkpoint copies write-ahead log pages into the main file. VACUUM then shrinks
      // the file, but only when no outer transaction is still open, because SQLite rejects VACUUM
      // inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO maps to an empty list because it needs no type converters.
    _typeConvertersMap.put(AirportDaoAccess.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The spec set is empty and getAutoMigrations returns an empty list. Any move past version 1
    // therefore depends on migrations given in the configuration.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public AirportDaoAccess getAirportDao() {
    // Double-checked locking. The fast path skips the lock once the DAO exists, and the check
    // repeated under the lock stops two racing threads from each building one.
    if (_airportDao != null) {
      return _airportDao;
    } else {
      synchronized(this) {
        if(_airportDao == null) {
          _airportDao = new AirportDaoAccess_Impl(this);
        }
        return _airportDao;
      }
    }
  }
}
