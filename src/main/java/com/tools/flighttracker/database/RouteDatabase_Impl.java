/*
 * Creates, checks and opens the SQLite file that holds RouteDataModel rows, and hands out the one
 * DAO bound to it. createOpenHelper gives the open helper a RoomOpenHelper.Delegate whose methods
 * create the table, notify registered callbacks and compare the on-disk schema with the expected
 * one. onOpen attaches the connection and starts the tracker made by createInvalidationTracker, so
 * writes to RouteDataModel reach observers. clearAllTables wipes the table and compacts the file,
 * and getRouteDao builds the DAO on first use.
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

import com.tools.flighttracker.dao.RouteDaoAccess;
import com.tools.flighttracker.dao.RouteDaoAccess_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RouteDatabase_Impl extends RouteDatabase {
    /**
     * Volatile so that the unlocked first read in getRouteDao sees a fully built instance.
     */
    public volatile RouteDaoAccess_Impl _routeDaoAccess;

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1. The identity hash passed after the delegate is the same string written
        // into room_master_table below; if either changes alone, Room refuses to open the file.
        RoomOpenHelper helper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase db) {
                FrameworkSQLiteDatabase database = (FrameworkSQLiteDatabase) db;
                // created_at and is_favourite are NOT NULL alongside id, so inserting a row
                // without them fails; every other column accepts NULL.
                database.execSQL("CREATE TABLE IF NOT EXISTS `RouteDataModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created_at` INTEGER NOT NULL, `depIata_arrIata` TEXT, `departure_airport` TEXT, `departure_iata` TEXT, `departure_city_name` TEXT, `departure_country_iso2` TEXT, `departure_country_flag` TEXT, `arrival_airport` TEXT, `arrival_iata` TEXT, `arrival_city_name` TEXT, `arrival_country_iso2` TEXT, `arrival_country_flag` TEXT, `is_favourite` INTEGER NOT NULL)");
                // A second row with the same depIata_arrIata value is rejected, though rows whose
                // value is NULL never collide with each other.
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_RouteDataModel_depIata_arrIata` ON `RouteDataModel` (`depIata_arrIata`)");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // REPLACE on id 42 keeps a single hash row however often this runs.
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3c503921f9cbd39e20c775b48c855b94')");
            }

            // The drop removes only RouteDataModel; the hash table is kept.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase db) {
                ((FrameworkSQLiteDatabase) db).execSQL("DROP TABLE IF EXISTS `RouteDataModel`");
                if (RouteDatabase_Impl.this.mCallbacks != null) {
                    // Each registered callback hears of the destructive migration
                    for (int i = 0, size = RouteDatabase_Impl.this.mCallbacks.size(); i < size; i++) {
                        ((RoomDatabase.Callback) RouteDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase db) {
                if (RouteDatabase_Impl.this.mCallbacks != null) {
                    // Each registered callback hears of the creation
                    for (int i = 0, size = RouteDatabase_Impl.this.mCallbacks.size(); i < size; i++) {
                        ((RoomDatabase.Callback) RouteDatabase_Impl.this.mCallbacks.get(i)).onCreate(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase db) {
                FrameworkSQLiteDatabase database = (FrameworkSQLiteDatabase) db;
                // Attaching the connection and tracker before notifying callbacks lets a callback
                // use the database right away.
                RouteDatabase_Impl.this.mDatabase = database;
                RouteDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (RouteDatabase_Impl.this.mCallbacks != null) {
                    for (int i = 0, size = RouteDatabase_Impl.this.mCallbacks.size(); i < size; i++) {
                        ((RoomDatabase.Callback) RouteDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Room calls this to confirm the on-disk table equals the description built here, and
            // raises an error with the message on mismatch.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Capacity 14 for the 14 columns; id alone has primary-key position 1.
                HashMap columns = new HashMap(14);
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                // Expected NOT NULL, matching the CREATE TABLE; a file where created_at allows
                // NULL would not validate.
                columns.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
                columns.put("depIata_arrIata", new TableInfo.Column("depIata_arrIata", "TEXT", false, 0, null, 1));
                columns.put("departure_airport", new TableInfo.Column("departure_airport", "TEXT", false, 0, null, 1));
                columns.put("departure_iata", new TableInfo.Column("departure_iata", "TEXT", false, 0, null, 1));
                columns.put("departure_city_name", new TableInfo.Column("departure_city_name", "TEXT", false, 0, null, 1));
                columns.put("departure_country_iso2", new TableInfo.Column("departure_country_iso2", "TEXT", false, 0, null, 1));
                columns.put("departure_country_flag", new TableInfo.Column("departure_country_flag", "TEXT", false, 0, null, 1));
                columns.put("arrival_airport", new TableInfo.Column("arrival_airport", "TEXT", false, 0, null, 1));
                columns.put("arrival_iata", new TableInfo.Column("arrival_iata", "TEXT", false, 0, null, 1));
                columns.put("arrival_city_name", new TableInfo.Column("arrival_city_name", "TEXT", false, 0, null, 1));
                columns.put("arrival_country_iso2", new TableInfo.Column("arrival_country_iso2", "TEXT", false, 0, null, 1));
                columns.put("arrival_country_flag", new TableInfo.Column("arrival_country_flag", "TEXT", false, 0, null, 1));
                columns.put("is_favourite", new TableInfo.Column("is_favourite", "INTEGER", true, 0, null, 1));
                HashSet foreignKeys = new HashSet(0);
                HashSet indices = new HashSet(1);
                // Expected unique ascending index on depIata_arrIata with the name used at
                // creation.
                indices.add(new TableInfo.Index("index_RouteDataModel_depIata_arrIata", true, Arrays.asList("depIata_arrIata"), Arrays.asList("ASC")));
                TableInfo expected = new TableInfo("RouteDataModel", columns, foreignKeys, indices);
                TableInfo existing = TableInfo.read(db, "RouteDataModel");
                if (!expected.equals(existing)) {
                    // Shows expected and found descriptions together so the differing column or
                    // index can be spotted.
                    return new RoomOpenHelper.ValidationResult(false, "RouteDataModel(com.tools.flighttracker.model.RouteDataModel).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "3c503921f9cbd39e20c775b48c855b94", "e01bb1f669c213d21b3d775d68c15626");
        // The callback set here routes SQLite's create, upgrade and open events through the
        // delegate above.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.Companion.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(helper);
        return configuration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // Tracks only RouteDataModel; no shadow tables or views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "RouteDataModel");
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Rejects calls on the main thread unless the database allows main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            database.execSQL("DELETE FROM `RouteDataModel`");
            super.setTransactionSuccessful();
            super.endTransaction();
            // Commit first, then a full WAL checkpoint, then VACUUM only if no enclosing
            // transaction remains, since SQLite cannot VACUUM inside one.
            database.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!database.inTransaction()) {
                database.execSQL("VACUUM");
            }
        } catch (Throwable e) {
            // Without setTransactionSuccessful the delete is rolled back; cleanup still runs and
            // the error is rethrown.
            super.endTransaction();
            database.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!database.inTransaction()) {
                database.execSQL("VACUUM");
            }
            throw e;
        }
    }

    @Override // androidx.room.RoomDatabase
    public final List getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations, so the spec map is not consulted.
        return Arrays.asList(new Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap typeConverters = new HashMap();
        // RouteDaoAccess needs no type converters.
        typeConverters.put(RouteDaoAccess.class, Collections.emptyList());
        return typeConverters;
    }

    @Override // com.tools.flighttracker.database.RouteDatabase
    public final RouteDaoAccess getRouteDao() {
        // Double-checked creation: the lock is taken only while no DAO exists yet, and the inner
        // check keeps racing threads from building a second instance.
        RouteDaoAccess dao = this._routeDaoAccess;
        if (dao != null) {
            return dao;
        }
        synchronized (this) {
            if (this._routeDaoAccess == null) {
                this._routeDaoAccess = new RouteDaoAccess_Impl(this);
            }
            dao = this._routeDaoAccess;
        }
        return dao;
    }
}
