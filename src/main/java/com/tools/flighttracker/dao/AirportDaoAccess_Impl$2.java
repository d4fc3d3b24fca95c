/*
 * Room adapter that deletes an AirportDataModel by id alone. bind fills the single placeholder
 * with airportId, so the model's other fields play no part in choosing the row.
 */
package com.tools.flighttracker.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tools.flighttracker.model.AirportDataModel;

class AirportDaoAccess_Impl$2 extends EntityDeletionOrUpdateAdapter<AirportDataModel> {
    public AirportDaoAccess_Impl$2(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `AirportDataModel` WHERE `id` = ?";
    }

    public void bind(SupportSQLiteStatement statement, AirportDataModel model) {
        statement.bindLong(1, model.airportId);
    }
}
