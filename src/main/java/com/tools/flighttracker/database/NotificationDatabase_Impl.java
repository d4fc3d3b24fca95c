/*
 * Creates, checks and opens the SQLite file that holds NotificationDataModel rows, and hands out
 * the DAO bound to it. createOpenHelper passes an anonymous RoomOpenHelper.Delegate to the open
 * helper, so table creation, the schema check and callback notifications run inside SQLite's open
 * sequence rather than being called directly. The delegate's onOpen stores the live connection in
 * mDatabase and starts the tracker from createInvalidationTracker, which watches the single table.
 * clearAllTables empties that table and compacts the file, and getNotificationDao builds the DAO
 * lazily, once per database instance.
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

import com.tools.flighttracker.dao.NotificationDaoAccess;
import com.tools.flighttracker.dao.NotificationDaoAccess_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NotificationDatabase_Impl extends NotificationDatabase {
    /**
     * Volatile so that the unlocked first read in getNotificationDao sees an instance that
     * another thread has fully built.
     */
    public volatile NotificationDaoAccess_Impl _notificationDaoAccess;

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 is the schema version this delegate creates and validates. The first string after
        // the delegate equals the identity hash stored by createAllTables; the second is an
        // accepted legacy hash. Room compares the stored hash with these on open, so changing the
        // table definition without changing both places makes opening fail.
        RoomOpenHelper helper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase db) {
                FrameworkSQLiteDatabase database = (FrameworkSQLiteDatabase) db;
                // Only id and is_notification_enable are NOT NULL; AUTOINCREMENT stops SQLite from
                // reusing the id of a deleted row.
                database.execSQL("CREATE TABLE IF NOT EXISTS `NotificationDataModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `flight_iata` TEXT, `flight_number` TEXT, `airline_name` TEXT, `airline_iata` TEXT, `departure_airport` TEXT, `departure_iata` TEXT, `departure_terminal` TEXT, `departure_time_long` INTEGER, `departure_time` TEXT, `departure_time_zone` TEXT, `arrival_airport` TEXT, `arrival_iata` TEXT, `arrival_terminal` TEXT, `arrival_time` TEXT, `arrival_time_zone` TEXT, `arrival_time_long` INTEGER, `selectedTimerDeparture` TEXT, `selectedTimerArrival` TEXT, `is_notification_enable` INTEGER NOT NULL)");
                // A second row with the same flight_iata is rejected, but SQLite treats NULLs as
                // distinct, so any number of rows with a null flight_iata can coexist.
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_NotificationDataModel_flight_iata` ON `NotificationDataModel` (`flight_iata`)");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 overwrites the single row instead of adding
                // one, so repeating creation still leaves exactly one hash row.
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '84b5bd31f34e17474e23d3a53b4da401')");
            }

            // Used on a destructive migration: only the data table is dropped, and
            // room_master_table stays until createAllTables overwrites its row.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase db) {
                ((FrameworkSQLiteDatabase) db).execSQL("DROP TABLE IF EXISTS `NotificationDataModel`");
                if (NotificationDatabase_Impl.this.mCallbacks != null) {
                    // Each registered callback hears of the destructive migration
                    for (int i = 0, size = NotificationDatabase_Impl.this.mCallbacks.size(); i < size; i++) {
                        ((RoomDatabase.Callback) NotificationDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase db) {
                if (NotificationDatabase_Impl.this.mCallbacks != null) {
                    // Each registered callback hears of the creation
                    for (int i = 0, size = NotificationDatabase_Impl.this.mCallbacks.size(); i < size; i++) {
                        ((RoomDatabase.Callback) NotificationDatabase_Impl.this.mCallbacks.get(i)).onCreate(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase db) {
                FrameworkSQLiteDatabase database = (FrameworkSQLiteDatabase) db;
                // mDatabase is set and the invalidation tracker bound to this connection before
                // the callbacks run, so a callback that uses the database finds it already
                // attached.
                NotificationDatabase_Impl.this.mDatabase = database;
                NotificationDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (NotificationDatabase_Impl.this.mCallbacks != null) {
                    for (int i = 0, size = NotificationDatabase_Impl.this.mCallbacks.size(); i < size; i++) {
                        ((RoomDatabase.Callback) NotificationDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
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

            // Rebuilds the expected description of the table and compares it with what is on disk;
            // a false result makes Room throw with the message built below.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Capacity 20 matches the 20 columns. Each Column carries name, declared type, a
                // NOT NULL flag and its position in the primary key: 1 for id, 0 for every other
                // column.
                HashMap columns = new HashMap(20);
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columns.put("flight_iata", new TableInfo.Column("flight_iata", "TEXT", false, 0, null, 1));
                columns.put("flight_number", new TableInfo.Column("flight_number", "TEXT", false, 0, null, 1));
                columns.put("airline_name", new TableInfo.Column("airline_name", "TEXT", false, 0, null, 1));
                columns.put("airline_iata", new TableInfo.Column("airline_iata", "TEXT", false, 0, null, 1));
                columns.put("departure_airport", new TableInfo.Column("departure_airport", "TEXT", false, 0, null, 1));
                columns.put("departure_iata", new TableInfo.Column("departure_iata", "TEXT", false, 0, null, 1));
                columns.put("departure_terminal", new TableInfo.Column("departure_terminal", "TEXT", false, 0, null, 1));
                columns.put("departure_time_long", new TableInfo.Column("departure_time_long", "INTEGER", false, 0, null, 1));
                columns.put("departure_time", new TableInfo.Column("departure_time", "TEXT", false, 0, null, 1));
                columns.put("departure_time_zone", new TableInfo.Column("departure_time_zone", "TEXT", false, 0, null, 1));
                columns.put("arrival_airport", new TableInfo.Column("arrival_airport", "TEXT", false, 0, null, 1));
                columns.put("arrival_iata", new TableInfo.Column("arrival_iata", "TEXT", false, 0, null, 1));
                columns.put("arrival_terminal", new TableInfo.Column("arrival_terminal", "TEXT", false, 0, null, 1));
                columns.put("arrival_time", new TableInfo.Column("arrival_time", "TEXT", false, 0, null, 1));
                columns.put("arrival_time_zone", new TableInfo.Column("arrival_time_zone", "TEXT", false, 0, null, 1));
                columns.put("arrival_time_long", new TableInfo.Column("arrival_time_long", "INTEGER", false, 0, null, 1));
                columns.put("selectedTimerDeparture", new TableInfo.Column("selectedTimerDeparture", "TEXT", false, 0, null, 1));
                columns.put("selectedTimerArrival", new TableInfo.Column("selectedTimerArrival", "TEXT", false, 0, null, 1));
                // Must stay NOT NULL to match the CREATE TABLE; a file where this column allows
                // NULL fails validation.
                columns.put("is_notification_enable", new TableInfo.Column("is_notification_enable", "INTEGER", true, 0, null, 1));
                HashSet foreignKeys = new HashSet(0);
                HashSet indices = new HashSet(1);
                // Expected index: unique, ascending on flight_iata, under the same name used in
                // createAllTables.
                indices.add(new TableInfo.Index("index_NotificationDataModel_flight_iata", true, Arrays.asList("flight_iata"), Arrays.asList("ASC")));
                TableInfo expected = new TableInfo("NotificationDataModel", columns, foreignKeys, indices);
                // TableInfo.read inspects the live table; when the table is absent its description
                // has no columns and cannot equal the expected one.
                TableInfo existing = TableInfo.read(db, "NotificationDataModel");
                if (!expected.equals(existing)) {
                    // The message puts both descriptions side by side, so a column expected as
                    // TEXT but found as INTEGER shows up in the two lists.
                    return new RoomOpenHelper.ValidationResult(false, "NotificationDataModel(com.tools.flighttracker.model.NotificationDataModel).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "84b5bd31f34e17474e23d3a53b4da401", "75a763b37686bb295518545b72ebcf68");
        // The helper takes the context and file name from the configuration, with the
        // RoomOpenHelper above as its callback; the configuration's factory decides which SQLite
        // implementation opens the file.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.Companion.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(helper);
        return configuration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views, so observers hear only of writes
        // to NotificationDataModel.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "NotificationDataModel");
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();
        try {
            // The DELETE commits only because setTransactionSuccessful comes before
            // endTransaction; ending in the catch without it rolls the delete back.
            super.beginTransaction();
            database.execSQL("DELETE FROM `NotificationDataModel`");
            super.setTransactionSuccessful();
            super.endTransaction();
            // A full WAL checkpoint copies logged pages into the main file before VACUUM shrinks
            // it; VACUUM is skipped while an outer caller's transaction is still open, because
            // SQLite refuses VACUUM inside a transaction.
            database.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!database.inTransaction()) {
                database.execSQL("VACUUM");
            }
        } catch (Throwable e) {
            // On any failure the transaction ends unsuccessful, the same checkpoint and VACUUM
            // run, and the original Throwable is rethrown.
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
        return Arrays.asList(new Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Declares that NotificationDaoAccess needs no type converters.
        HashMap typeConverters = new HashMap();
        typeConverters.put(NotificationDaoAccess.class, Collections.emptyList());
        return typeConverters;
    }

    @Override // com.tools.flighttracker.database.NotificationDatabase
    public final NotificationDaoAccess getNotificationDao() {
        // The unlocked read returns the cached DAO on every call after the first. The second null
        // check inside the lock stops two threads that both saw null from building two instances,
        // and the local copy keeps the fast path to one volatile read.
        NotificationDaoAccess dao = this._notificationDaoAccess;
        if (dao != null) {
            return dao;
        }
        synchronized (this) {
            if (this._notificationDaoAccess == null) {
                this._notificationDaoAccess = new NotificationDaoAccess_Impl(this);
            }
            dao = this._notificationDaoAccess;
        }
        return dao;
    }
}
