/*
 * Reusable statement that deletes every airport row whose created_at equals the bound timestamp,
 * which may be several rows at once.
 */
package com.tools.flighttracker.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class AirportDaoAccess_Impl$4 extends SharedSQLiteStatement {
    public AirportDaoAccess_Impl$4(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM AirportDataModel WHERE created_at = ?";
    }
}
