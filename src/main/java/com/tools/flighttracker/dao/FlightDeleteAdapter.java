/*
 * Deletes one FlightDataModel row, matched by id alone, for FlightDaoAccess_Impl.deleteFlight. The
 * model's other fields are ignored.
 */
package com.tools.flighttracker.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tools.flighttracker.model.FlightDataModel;

// Adapter that lets us delete data from our Room db
class FlightDeleteAdapter extends EntityDeletionOrUpdateAdapter<FlightDataModel> {

    public FlightDeleteAdapter(RoomDatabase db) {
        super(db);
    }


    @Override
    public final String createQuery() {
        return "DELETE FROM `FlightDataModel` WHERE `id` = ?";
    }


    @Override
    public final void bind(SupportSQLiteStatement stmt, FlightDataModel value) {
        // The single placeholder takes the model's int id, widened to long.
        stmt.bindLong(1, (long) ((FlightDataModel) value).id);
    }
}
