/*
 * Backs the weather Room database with one WeatherModel table. The open helper creates the table
 * and its unique location index, checks the on-disk schema against the expected columns on open,
 * and drops the table on destructive migration. clearAllTables empties the table in a transaction
 * and then compacts the file, and getDao hands out one lazily built DAO per database instance.
 */
package com.tools.weather.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.tools.weather.dao.DaoAccess;
import com.tools.weather.dao.DaoAccess_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class WeatherDatabase_Impl extends WeatherDatabase {
    /**
     * Written once under the lock in getDao; volatile lets the unlocked fast path see a fully
     * built DAO.
     */
    public volatile DaoAccess_Impl daoAccess;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1; the identity string passed after the delegate must equal the one
        // stored in room_master_table.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // AUTOINCREMENT keeps SQLite from reusing ids of deleted rows; only id and
                // created_at are NOT NULL, so other columns may be null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `WeatherModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created_at` INTEGER NOT NULL, `weatherLocation` TEXT, `weatherTemp` REAL, `weatherMaxTemp` REAL, `weatherMinTemp` REAL, `weatherAQ` REAL, `weatherData` TEXT)");
                // Unique, so two rows cannot share a non-null location; SQLite treats nulls as
                // distinct, so rows with no location are not limited.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_WeatherModel_weatherLocation` ON `WeatherModel` (`weatherLocation`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps exactly one row, overwriting the stored
                // schema identity each time tables are created.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ae3a4b672137a7eca5fbc7ccb19f22c9')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Runs on destructive migration: the table goes first, then each registered
                // callback is told, in registration order.
                _db.execSQL("DROP TABLE IF EXISTS `WeatherModel`");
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
                // Stored and tracked before user callbacks run, so their onOpen already sees
                // mDatabase set and invalidation tracking initialised.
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
                // Removes Room's FTS content-sync triggers before any migration changes tables;
                // this schema has no FTS tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each Column gives name, type, NOT NULL flag and primary-key position; id is
                // position 1, and 0 means not in the key.
                final HashMap<String, TableInfo.Column> _columnsWeatherModel = new HashMap<String, TableInfo.Column>(8);
                _columnsWeatherModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWeatherModel.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWeatherModel.put("weatherLocation", new TableInfo.Column("weatherLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWeatherModel.put("weatherTemp", new TableInfo.Column("weatherTemp", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWeatherModel.put("weatherMaxTemp", new TableInfo.Column("weatherMaxTemp", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWeatherModel.put("weatherMinTemp", new TableInfo.Column("weatherMinTemp", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWeatherModel.put("weatherAQ", new TableInfo.Column("weatherAQ", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWeatherModel.put("weatherData", new TableInfo.Column("weatherData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysWeatherModel = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesWeatherModel = new HashSet<TableInfo.Index>(1);
                _indicesWeatherModel.add(new TableInfo.Index("index_WeatherModel_weatherLocation", true, Arrays.asList("weatherLocation"), Arrays.asList("ASC")));
                final TableInfo _infoWeatherModel = new TableInfo("WeatherModel", _columnsWeatherModel, _foreignKeysWeatherModel, _indicesWeatherModel);
                // Compares columns, foreign keys and the ASC unique index with the live table; any
                // difference returns an invalid result describing both.
                final TableInfo _existingWeatherModel = TableInfo.read(_db, "WeatherModel");
                if (! _infoWeatherModel.equals(_existingWeatherModel)) {
                    return new RoomOpenHelper.ValidationResult(false, "WeatherModel(com.tools.weather.model.WeatherModel).\n"
                            + " Expected:\n" + _infoWeatherModel + "\n"
                            + " Found:\n" + _existingWeatherModel);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "ae3a4b672137a7eca5fbc7ccb19f22c9", "441607ab01f9d44e7c5e2ceb8375eb19");
        final SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.Companion.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(_openCallback);
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = builder.build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no FTS shadow tables or views; only WeatherModel
        // is watched for changes.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "WeatherModel");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless main-thread queries were allowed; the delete and VACUUM
        // block on disk I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `WeatherModel`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even if the delete failed, rolling back when not marked successful, then fully
            // checkpoints the WAL into the main file.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction,
            // such as a caller's own, is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(DaoAccess.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations exist for version 1, so nothing is returned and no specs are
        // required.
        return Arrays.asList();
    }

    @Override
    public DaoAccess getDao() {
        // Fast path skips the lock once built; the second null check under the lock stops two
        // threads each creating a DAO.
        if (daoAccess != null) {
            return daoAccess;
        }
        synchronized (this) {
            if (daoAccess == null) {
                daoAccess = new DaoAccess_Impl(this);
            }
            return daoAccess;
        }
    }
}
