/*
 * Binds one BoardingDataModel into Room's insert statement, one model field per placeholder in
 * column order. The owning DAO creates it once and calls its insert, which compiles the query from
 * createQuery and calls bind for each entity before executing. The position numbers in bind must
 * stay in step with the column list in the query, and the query callable reads the same columns
 * back into the same fields.
 */
package com.tools.flighttracker.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tools.flighttracker.model.BoardingDataModel;

class BoardingDaoAccess_Impl$1 extends EntityInsertionAdapter<BoardingDataModel> {
      @Override
      public final void bind(SupportSQLiteStatement stmt, BoardingDataModel value) {
        stmt.bindLong(1, value.rowId);
        stmt.bindLong(2, value.createdAt);
        if (value.getPnr() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPnr());
        }
        if (value.getPassenger() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPassenger());
        }
        if (value.getDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDate());
        }
        if (value.getAirlineName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAirlineName());
        }
        if (value.getAirlineIata() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAirlineIata());
        }
        if (value.origin == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.origin);
        }
        if (value.destination == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.destination);
        }
        if (value.departureTime == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.departureTime);
        }
        if (value.arrivalTime == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.arrivalTime);
        }
        if (value.gate == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.gate);
        }
        if (value.terminal == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.terminal);
        }
        if (value.getFlightNumber() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFlightNumber());
        }
        if (value.getSequenceNumber() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSequenceNumber());
        }
        if (value.getSeatNumber() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSeatNumber());
        }
        if (value.getCompartmentCode() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCompartmentCode());
        }
      }

      /**
       * The first placeholder is wrapped in nullif(?, 0): a rowId of 0 is sent as NULL while a
       * rowId of 7 stays 7, so a model that has not yet been stored does not insert a literal id
       * of 0.
       */
      @Override
      public final String createQuery() {
        // With OR REPLACE, an id clash replaces the existing row.
        return "INSERT OR REPLACE INTO `BoardingDataModel` (`id`,`created_at`,`pnr`,`passenger`,`date`,`airline_name`,`airline_iata`,`departure_airport`,`departure_city`,`departure_iata`,`arrival_airport`,`arrival_city`,`arrival_iata`,`flight_number`,`sequence_number`,`seat_number`,`compartment_code`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      /**
       * Takes the database the statement compiles against; the base adapter reuses one compiled
       * statement across its inserts.
       */
      public BoardingDaoAccess_Impl$1(RoomDatabase database) {
        super(database);
      }
    }
