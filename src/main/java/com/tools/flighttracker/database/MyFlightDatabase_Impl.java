/*
 * Opens and checks a single-table SQLite database through Room, storing saved flight rows in
 * MyFlightDataModel with a unique index on flight_iata_number, and hands out one shared DAO.
 * createOpenHelper wraps a RoomOpenHelper delegate that creates, drops, opens and validates the
 * schema, including that index, then builds the platform open helper from the supplied
 * configuration. When the database opens, the delegate records the connection and starts the
 * invalidation tracker, which watches only this table. myFlightDao builds the DAO lazily, once,
 * and every later call returns that same instance.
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

import com.tools.flighttracker.dao.MyFlightDaoAccess;
import com.tools.flighttracker.dao.MyFlightDaoAccess_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyFlightDatabase_Impl extends MyFlightDatabase {
  // Set only by myFlightDao. It is volatile so that a thread reading a non-null value outside the
  // lock also sees a fully built DAO.
  public volatile MyFlightDaoAccess_Impl _myFlightDaoAccess;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // RoomOpenHelper compares the 1 given here against the file's schema version. It also compares
    // the two strings passed after the delegate with the identity hash that createAllTables stores
    // in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only id, created_at and is_favourite are NOT NULL, and every other column may hold null.
        // is_favourite is stored as INTEGER, so a true or false value is written as 1 or 0 by
        // whatever maps the row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MyFlightDataModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created_at` INTEGER NOT NULL, `flight_iata_number` TEXT, `flight_number` TEXT, `airline_name` TEXT, `airline_iata` TEXT, `departure_airport` TEXT, `departure_iata` TEXT, `departure_city` TEXT, `departure_terminal` TEXT, `departure_gate` TEXT, `departure_time` TEXT, `arrival_airport` TEXT, `arrival_iata` TEXT, `arrival_city` TEXT, `arrival_terminal` TEXT, `arrival_baggage` TEXT, `arrival_time` TEXT, `totalTime` TEXT, `totalDistance` TEXT, `is_favourite` INTEGER NOT NULL)");
        // The unique index rejects a second row with the same non-null flight_iata_number, for
        // example two rows holding the same code. Any conflict strategy the DAO uses then decides
        // the outcome. SQLite does not treat NULLs as equal here, so several rows may leave the
        // column null.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_MyFlightDataModel_flight_iata_number` ON `MyFlightDataModel` (`flight_iata_number`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row at the fixed key, so recreating the tables
        // overwrites the hash rather than duplicating it. The string must equal the first hash
        // passed to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9853e7b86ee7c83f19b3efe1133a0c8a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Dropping the table also drops its unique index, while room_master_table is left for
        // createAllTables to rewrite. Registered callbacks are then told that the data was
        // destroyed.
        _db.execSQL("DROP TABLE IF EXISTS `MyFlightDataModel`");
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
        final HashMap<String, TableInfo.Column> _columnsMyFlightDataModel = new HashMap<String, TableInfo.Column>(21);
        // Arguments are name, type, notNull, primary key position and default value. id is the
        // only column with position 1, and a position of 0 means the column is not part of the
        // key.
        _columnsMyFlightDataModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMyFlightDataModel.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsMyFlightDataModel.put("flight_iata_number", new TableInfo.Column("flight_iata_number", "TEXT", false, 0, null, 1));
        _columnsMyFlightDataModel.put("flight_number", new TableInfo.Column("flight_number", "TEXT", false, 0, null, 1));
        _columnsMyFlightDataModel.put("airline_name", new TableInfo.Column("airline_name", "TEXT", false, 0, null, 1));
        _columnsMyFlightDataModel.put("airline_iata", new TableInfo.Column("airline_iata", "TEXT", false, 0, null, 1));
        _columnsMyFlightDataModel.put("departure_airport", new TableInfo.Column("departure_airport", "TEXT", false, 0, null, 1));
        _columnsMyFlightDataModel.put("departure_iata", new TableInfo.Column("departure_iata", "TEXT", false, 0, null, 1));
        _columnsMyFlightDataModel.put("departure_city", new TableInfo.Column("departure_city", "TEXT", false, 0, null, 1));
        _columnsMyFlightDataModel.put("departure_terminal", new TableInfo.Column("departure_terminal", "TEXT", false, 0, null, 1));
        _columnsMyFlightDataModel.put("departure_gate", new TableInfo.Column("departure_gate", "TEXT", false, 0, null, 1));
        _columnsMyFlightDataModel.put("departure_time", new TableInfo.Column("departure_time", "TEXT", false, 0, null, 1));
        _columnsMyFlightDataModel.put("arrival_airport", new TableInfo.Column("arrival_airport", "TEXT", false, 0, null, 1));
        _columnsMyFlightDataModel.put("arrival_iata", new TableInfo.Column("arrival_iata", "TEXT", false, 0, null, 1));
        _columnsMyFlightDataModel.put("arrival_city", new TableInfo.Column("arrival_city", "TEXT", false, 0, null, 1));
        _columnsMyFlightDataModel.put("arrival_terminal", new TableInfo.Column("arrival_terminal", "TEXT", false, 0, null, 1));
        _columnsMyFlightDataModel.put("arrival_baggage", new TableInfo.Column("arrival_baggage", "TEXT", false, 0, null, 1));
        _columnsMyFlightDataModel.put("arrival_time", new TableInfo.Column("arrival_time", "TEXT", false, 0, null, 1));
        _columnsMyFlightDataModel.put("totalTime", new TableInfo.Column("totalTime", "TEXT", false, 0, null, 1));
        _columnsMyFlightDataModel.put("totalDistance", new TableInfo.Column("totalDistance", "TEXT", false, 0, null, 1));
        // is_favourite must be NOT NULL in the file as well. A table where it allows null would
        // fail the comparison below.
        _columnsMyFlightDataModel.put("is_favourite", new TableInfo.Column("is_favourite", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyFlightDataModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyFlightDataModel = new HashSet<TableInfo.Index>(1);
        // The expected index must match the live one by name, uniqueness, column list and
        // ascending order. For example, a non-unique index with the same name would fail
        // validation.
        _indicesMyFlightDataModel.add(new TableInfo.Index("index_MyFlightDataModel_flight_iata_number", true, Arrays.asList("flight_iata_number"), Arrays.asList("ASC")));
        final TableInfo _infoMyFlightDataModel = new TableInfo("MyFlightDataModel", _columnsMyFlightDataModel, _foreignKeysMyFlightDataModel, _indicesMyFlightDataModel);
        // TableInfo.read inspects the table and its indices as they exist in the file. If the
        // table is missing, the comparison fails and the Found text shows the empty result.
        final TableInfo _existingMyFlightDataModel = TableInfo.read(_db, "MyFlightDataModel");
        // A false result makes RoomOpenHelper fail the open, reporting this Expected/Found text.
        if (!_infoMyFlightDataModel.equals(_existingMyFlightDataModel)) {
          return new RoomOpenHelper.ValidationResult(false, "MyFlightDataModel(com.tools.flighttracker.model.MyFlightDataModel).\n"
                  + " Expected:\n" + _infoMyFlightDataModel + "\n"
                  + " Found:\n" + _existingMyFlightDataModel);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9853e7b86ee7c83f19b3efe1133a0c8a", "6967d2bda7d47a933180dfd14935211e");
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
    // There are no shadow or view tables, so only writes to MyFlightDataModel invalidate
    // observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MyFlightDataModel");
  }

  @Override
  public void clearAllTables() {
    // This throws when called on the main thread unless the configuration allows main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `MyFlightDataModel`");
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
    _typeConvertersMap.put(MyFlightDaoAccess.class, Collections.emptyList());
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
  public MyFlightDaoAccess myFlightDao() {
    // The fast path runs without locking. The second null check inside the lock ensures that two
    // threads racing past the first check still build only one DAO.
    if (_myFlightDaoAccess != null) {
      return _myFlightDaoAccess;
    } else {
      synchronized(this) {
        if(_myFlightDaoAccess == null) {
          _myFlightDaoAccess = new MyFlightDaoAccess_Impl(this);
        }
        return _myFlightDaoAccess;
      }
    }
  }
}
