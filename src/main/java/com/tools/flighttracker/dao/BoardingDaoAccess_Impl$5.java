/*
 * Reads the whole BoardingDataModel result set into a list of models each time it is called. The
 * DAO's observeAll passes it a query with no arguments and hands it to Room's invalidation
 * tracker, whose LiveData calls it again whenever the table changes. The same query object is
 * therefore reused across calls and released only when this callable is finalized. Each call opens
 * a fresh cursor, resolves column indices by name, copies every row field by field, and closes the
 * cursor before returning.
 */
package com.tools.flighttracker.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.tools.flighttracker.model.BoardingDataModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class BoardingDaoAccess_Impl$5 implements Callable<List<BoardingDataModel>> {
      /**
       * The owning DAO, used only for its database handle when the cursor is opened.
       */
      public final BoardingDaoAccess_Impl dao;

      /**
       * The query that observeAll acquired from Room's pool; it must stay unreleased while the
       * LiveData can still call again, which is why it is released in finalize.
       */
      public final RoomSQLiteQuery _statement;

      public BoardingDaoAccess_Impl$5(BoardingDaoAccess_Impl dao, RoomSQLiteQuery _statement) {
        this.dao = dao;
        this._statement = _statement;
      }

      /**
       * If a column is missing, getColumnIndexOrThrow throws before any row is read, and the
       * finally block still closes the cursor.
       */
      @Override
      public List<BoardingDataModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(dao.database, _statement, false);
        try {
          // Indices are looked up once per call rather than once per row; because the query is
          // SELECT *, their positions come from the cursor and are not assumed.
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfPnr = CursorUtil.getColumnIndexOrThrow(_cursor, "pnr");
          final int _cursorIndexOfPassenger = CursorUtil.getColumnIndexOrThrow(_cursor, "passenger");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfAirlineName = CursorUtil.getColumnIndexOrThrow(_cursor, "airline_name");
          final int _cursorIndexOfAirlineIata = CursorUtil.getColumnIndexOrThrow(_cursor, "airline_iata");
          // These six columns are paired with fields by the same positions the insert and update
          // bindings use (8 to 13), so each value comes back into the field it was written from.
          final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_airport");
          final int _cursorIndexOfDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_city");
          final int _cursorIndexOfDepartureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_iata");
          final int _cursorIndexOfArrivalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_airport");
          final int _cursorIndexOfGate = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_city");
          final int _cursorIndexOfTerminal = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_iata");
          final int _cursorIndexOfFlightNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_number");
          final int _cursorIndexOfSequenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence_number");
          final int _cursorIndexOfSeatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seat_number");
          final int _cursorIndexOfCompartmentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "compartment_code");
          // The list is sized to the row count, so it does not need to grow; an empty table gives
          // a count of 0, the loop body never runs, and an empty list is returned.
          final List<BoardingDataModel> _result = new ArrayList<BoardingDataModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BoardingDataModel _item;
            // Created with the no-argument constructor, then filled through a mix of public fields
            // and setters.
            _item = new BoardingDataModel();
            // id is read with getInt, so rowId holds a 32-bit value even though the bindings write
            // it as a long.
            _item.rowId = _cursor.getInt(_cursorIndexOfRowId);
            _item.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpPnr;
            // The isNull check turns a NULL column into a null field instead of relying on how
            // getString treats NULL.
            if (_cursor.isNull(_cursorIndexOfPnr)) {
              _tmpPnr = null;
            } else {
              _tmpPnr = _cursor.getString(_cursorIndexOfPnr);
            }
            _item.setPnr(_tmpPnr);
            final String _tmpPassenger;
            if (_cursor.isNull(_cursorIndexOfPassenger)) {
              _tmpPassenger = null;
            } else {
              _tmpPassenger = _cursor.getString(_cursorIndexOfPassenger);
            }
            _item.setPassenger(_tmpPassenger);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _item.setDate(_tmpDate);
            final String _tmpAirlineName;
            if (_cursor.isNull(_cursorIndexOfAirlineName)) {
              _tmpAirlineName = null;
            } else {
              _tmpAirlineName = _cursor.getString(_cursorIndexOfAirlineName);
            }
            _item.setAirlineName(_tmpAirlineName);
            final String _tmpAirlineIata;
            if (_cursor.isNull(_cursorIndexOfAirlineIata)) {
              _tmpAirlineIata = null;
            } else {
              _tmpAirlineIata = _cursor.getString(_cursorIndexOfAirlineIata);
            }
            _item.setAirlineIata(_tmpAirlineIata);
            final String _tmpOrigin;
            if (_cursor.isNull(_cursorIndexOfOrigin)) {
              _tmpOrigin = null;
            } else {
              _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
            }
            _item.origin = _tmpOrigin;
            final String _tmpDestination;
            if (_cursor.isNull(_cursorIndexOfDestination)) {
              _tmpDestination = null;
            } else {
              _tmpDestination = _cursor.getString(_cursorIndexOfDestination);
            }
            _item.destination = _tmpDestination;
            final String _tmpDepartureTime;
            if (_cursor.isNull(_cursorIndexOfDepartureTime)) {
              _tmpDepartureTime = null;
            } else {
              _tmpDepartureTime = _cursor.getString(_cursorIndexOfDepartureTime);
            }
            _item.departureTime = _tmpDepartureTime;
            final String _tmpArrivalTime;
            if (_cursor.isNull(_cursorIndexOfArrivalTime)) {
              _tmpArrivalTime = null;
            } else {
              _tmpArrivalTime = _cursor.getString(_cursorIndexOfArrivalTime);
            }
            _item.arrivalTime = _tmpArrivalTime;
            final String _tmpGate;
            if (_cursor.isNull(_cursorIndexOfGate)) {
              _tmpGate = null;
            } else {
              _tmpGate = _cursor.getString(_cursorIndexOfGate);
            }
            _item.gate = _tmpGate;
            final String _tmpTerminal;
            if (_cursor.isNull(_cursorIndexOfTerminal)) {
              _tmpTerminal = null;
            } else {
              _tmpTerminal = _cursor.getString(_cursorIndexOfTerminal);
            }
            _item.terminal = _tmpTerminal;
            final String _tmpFlightNumber;
            if (_cursor.isNull(_cursorIndexOfFlightNumber)) {
              _tmpFlightNumber = null;
            } else {
              _tmpFlightNumber = _cursor.getString(_cursorIndexOfFlightNumber);
            }
            _item.setFlightNumber(_tmpFlightNumber);
            final String _tmpSequenceNumber;
            if (_cursor.isNull(_cursorIndexOfSequenceNumber)) {
              _tmpSequenceNumber = null;
            } else {
              _tmpSequenceNumber = _cursor.getString(_cursorIndexOfSequenceNumber);
            }
            _item.setSequenceNumber(_tmpSequenceNumber);
            final String _tmpSeatNumber;
            if (_cursor.isNull(_cursorIndexOfSeatNumber)) {
              _tmpSeatNumber = null;
            } else {
              _tmpSeatNumber = _cursor.getString(_cursorIndexOfSeatNumber);
            }
            _item.setSeatNumber(_tmpSeatNumber);
            final String _tmpCompartmentCode;
            if (_cursor.isNull(_cursorIndexOfCompartmentCode)) {
              _tmpCompartmentCode = null;
            } else {
              _tmpCompartmentCode = _cursor.getString(_cursorIndexOfCompartmentCode);
            }
            _item.setCompartmentCode(_tmpCompartmentCode);
            // Rows are added in cursor order, which puts the newest created_at first because of
            // the ORDER BY in observeAll.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor on both the normal path and the throwing path; the
          // statement stays open for the next call.
          _cursor.close();
        }
      }

      /**
       * Returns the query to Room's pool only when the garbage collector finalizes this callable,
       * once nothing refers to it, including the LiveData.
       */
      @Override
      public final void finalize() {
        _statement.release();
      }
    }
