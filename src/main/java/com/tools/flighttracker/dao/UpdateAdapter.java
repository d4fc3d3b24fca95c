/*
 * Rewrites every column of one existing MyFlightDataModel row from a model, finding the row by the
 * model's id. createQuery supplies the UPDATE statement, and bind fills its 22 placeholders: 21
 * for the SET list in column order and a last one for the WHERE clause.
 * MyFlightDaoAccess_Impl.update runs it through handle inside a transaction.
 */
package com.tools.flighttracker.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tools.flighttracker.model.MyFlightDataModel;

class UpdateAdapter
  extends EntityDeletionOrUpdateAdapter<MyFlightDataModel>
{
  @Override
  public final void bind(SupportSQLiteStatement statement, MyFlightDataModel model)
  {
    // The same id is bound here for the SET list and again at index 22 for WHERE, so for id 7 the
    // row with id 7 is rewritten and keeps id 7.
    statement.bindLong(1, model.id);
    statement.bindLong(2, model.createdAt);
    // Null text fields become SQL NULL, so an update clears a column whenever the model's field is
    // null rather than keeping the old value.
    if (model.flightIataNumber == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, model.flightIataNumber);
    }
    if (model.flightNumber == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, model.flightNumber);
    }
    if (model.airlineName == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, model.airlineName);
    }
    if (model.airlineIata == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, model.airlineIata);
    }
    if (model.departureAirport == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, model.departureAirport);
    }
    if (model.departureIata == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, model.departureIata);
    }
    if (model.departureCity == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, model.departureCity);
    }
    if (model.departureTerminal == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, model.departureTerminal);
    }
    if (model.departureGate == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, model.departureGate);
    }
    if (model.departureTime == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, model.departureTime);
    }
    if (model.arrivalAirport == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, model.arrivalAirport);
    }
    if (model.arrivalIata == null) {
      statement.bindNull(14);
    } else {
      statement.bindString(14, model.arrivalIata);
    }
    if (model.arrivalCity == null) {
      statement.bindNull(15);
    } else {
      statement.bindString(15, model.arrivalCity);
    }
    if (model.arrivalTerminal == null) {
      statement.bindNull(16);
    } else {
      statement.bindString(16, model.arrivalTerminal);
    }
    if (model.arrivalBaggage == null) {
      statement.bindNull(17);
    } else {
      statement.bindString(17, model.arrivalBaggage);
    }
    if (model.arrivalTime == null) {
      statement.bindNull(18);
    } else {
      statement.bindString(18, model.arrivalTime);
    }
    if (model.totalTime == null) {
      statement.bindNull(19);
    } else {
      statement.bindString(19, model.totalTime);
    }
    if (model.totalDistance == null) {
      statement.bindNull(20);
    } else {
      statement.bindString(20, model.totalDistance);
    }
    // true is stored as 1 and false as 0, the same encoding the insert uses.
    statement.bindLong(21, model.isFavourite ? 1L : 0L);
    // If no row has this id, the WHERE clause matches nothing and the update changes no row
    // without raising an error.
    statement.bindLong(22, model.id);
  }
  
  public UpdateAdapter(RoomDatabase database)
  {
    super(database);
  }
  
  @Override
  public final String createQuery()
  {
    // OR ABORT makes a constraint conflict fail the statement with an exception, so the caller's
    // transaction is never marked successful and is rolled back.
    return "UPDATE OR ABORT `MyFlightDataModel` SET `id` = ?,`created_at` = ?,`flight_iata_number` = ?,`flight_number` = ?,`airline_name` = ?,`airline_iata` = ?,`departure_airport` = ?,`departure_iata` = ?,`departure_city` = ?,`departure_terminal` = ?,`departure_gate` = ?,`departure_time` = ?,`arrival_airport` = ?,`arrival_iata` = ?,`arrival_city` = ?,`arrival_terminal` = ?,`arrival_baggage` = ?,`arrival_time` = ?,`totalTime` = ?,`totalDistance` = ?,`is_favourite` = ? WHERE `id` = ?";
  }
}
