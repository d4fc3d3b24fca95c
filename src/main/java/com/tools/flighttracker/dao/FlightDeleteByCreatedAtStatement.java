package com.tools.flighttracker.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

// Statement that deletes the flights created at a given time from our Room db
class FlightDeleteByCreatedAtStatement extends SharedSQLiteStatement {

    public FlightDeleteByCreatedAtStatement(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // Removes every row with exactly that created_at value, not only the first match.
        return "DELETE FROM FlightDataModel WHERE created_at = ?";
    }
}
