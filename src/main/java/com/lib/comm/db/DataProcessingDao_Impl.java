/*
 * Implements DataProcessingDao against a Room database for the data_processing table, which holds
 * an id, an mid and twelve integer export and import counters. The constructor builds one insert
 * adapter, one update adapter and three reusable delete statements, all tied to the same database.
 * Each write method runs its statement inside its own transaction, so an exception skips the
 * success mark and the change is rolled back. The two lookups map the first matching row back into
 * a DataProcessing by column name. None of these blocking methods may be called from inside a
 * suspending Room transaction.
 */
package com.lib.comm.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DataProcessingDao_Impl implements DataProcessingDao {
  // Database that every adapter and statement below is bound to; each write opens and ends its
  // transaction on it.
  private final RoomDatabase __db;

  // Writes a whole DataProcessing as one new row; used only by insert.
  private final EntityInsertionAdapter<DataProcessing> __insertionAdapterOfDataProcessing;

  // Rewrites every column of the row whose id equals the entity's id; used only by update.
  private final EntityDeletionOrUpdateAdapter<DataProcessing> __updateAdapterOfDataProcessing;

  // Shared statement compiled once and reused by deleteAll; each acquire must be paired with a
  // release so the cached statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Shared statement for deleteById, with one placeholder that the caller binds after each
  // acquire.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Shared statement for deleteByMid, with the same acquire, bind and release pattern as the id
  // delete.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByMid;

  public DataProcessingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDataProcessing = new EntityInsertionAdapter<DataProcessing>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a zero id into NULL, so for an integer primary key SQLite assigns the next
        // rowid: an entity with id 0 gets a fresh key, while one with id 7 is stored as 7 and
        // aborts if 7 is taken.
        return "INSERT OR ABORT INTO `data_processing` (`id`,`mid`,`local_export`,`electric_export`,`railway_export`,`communication_export`,`highway_export`,`local_import`,`electric_import`,`railway_import`,`communication_import`,`highway_import`,`gas_export`,`gas_import`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataProcessing value) {
        // Parameter indexes must follow the column list in createQuery: 1 is id, 2 is mid, then
        // the ten local to highway counters, ending with gas_export at 13 and gas_import at 14.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getMid());
        stmt.bindLong(3, value.getLocalExport());
        stmt.bindLong(4, value.getElectricExport());
        stmt.bindLong(5, value.getRailwayExport());
        stmt.bindLong(6, value.getCommunicationExport());
        stmt.bindLong(7, value.getHighwayExport());
        stmt.bindLong(8, value.getLocalImport());
        stmt.bindLong(9, value.getElectricImport());
        stmt.bindLong(10, value.getRailwayImport());
        stmt.bindLong(11, value.getCommunicationImport());
        stmt.bindLong(12, value.getHighwayImport());
        stmt.bindLong(13, value.getGasExport());
        stmt.bindLong(14, value.getGasImport());
      }
    };
    this.__updateAdapterOfDataProcessing = new EntityDeletionOrUpdateAdapter<DataProcessing>(__db) {
      @Override
      public String createQuery() {
        // The SET list also writes id, but the row is found through the WHERE id, so the entity's
        // own id both selects the row and leaves its key unchanged.
        return "UPDATE OR ABORT `data_processing` SET `id` = ?,`mid` = ?,`local_export` = ?,`electric_export` = ?,`railway_export` = ?,`communication_export` = ?,`highway_export` = ?,`local_import` = ?,`electric_import` = ?,`railway_import` = ?,`communication_import` = ?,`highway_import` = ?,`gas_export` = ?,`gas_import` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataProcessing value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getMid());
        stmt.bindLong(3, value.getLocalExport());
        stmt.bindLong(4, value.getElectricExport());
        stmt.bindLong(5, value.getRailwayExport());
        stmt.bindLong(6, value.getCommunicationExport());
        stmt.bindLong(7, value.getHighwayExport());
        stmt.bindLong(8, value.getLocalImport());
        stmt.bindLong(9, value.getElectricImport());
        stmt.bindLong(10, value.getRailwayImport());
        stmt.bindLong(11, value.getCommunicationImport());
        stmt.bindLong(12, value.getHighwayImport());
        stmt.bindLong(13, value.getGasExport());
        stmt.bindLong(14, value.getGasImport());
        // Index 15 fills the WHERE clause; an entity whose id matches no row changes nothing and
        // yields 0 rather than an error.
        stmt.bindLong(15, value.id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM data_processing";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM data_processing WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByMid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM data_processing WHERE mid = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final DataProcessing dataProcessing) {
    // Room's guard that throws if this blocking call is made while a suspending transaction is in
    // progress.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the new row; a conflict under OR ABORT throws,
      // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
      final long _result = __insertionAdapterOfDataProcessing.insertAndReturnId(dataProcessing);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final DataProcessing dataProcessing) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows the UPDATE changed, so a result of 0 tells the caller no
      // row had that id.
      _total +=__updateAdapterOfDataProcessing.handle(dataProcessing);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and is released in the finally
    // block, whether the delete succeeds or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Number of rows removed; on an empty table this is 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement is no longer in use when it goes back
      // for reuse.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // Binds the id into the single placeholder; the statement is shared, so each call rebinds it
    // before executing.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public int deleteByMid(final long mid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMid.acquire();
    int _argIndex = 1;
    // Every row carrying this mid is deleted, so the count can be more than one.
    _stmt.bindLong(_argIndex, mid);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByMid.release(_stmt);
    }
  }

  @Override
  public DataProcessing selectById(final long id) {
    final String _sql = "SELECT * FROM data_processing WHERE id = ?";
    // Takes a pooled query sized for one argument; it is returned to the pool in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly, without copying it first and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name, so the order of columns that SELECT * returns does not
      // matter; a missing column throws instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfLocalExport = CursorUtil.getColumnIndexOrThrow(_cursor, "local_export");
      final int _cursorIndexOfElectricExport = CursorUtil.getColumnIndexOrThrow(_cursor, "electric_export");
      final int _cursorIndexOfRailwayExport = CursorUtil.getColumnIndexOrThrow(_cursor, "railway_export");
      final int _cursorIndexOfCommunicationExport = CursorUtil.getColumnIndexOrThrow(_cursor, "communication_export");
      final int _cursorIndexOfHighwayExport = CursorUtil.getColumnIndexOrThrow(_cursor, "highway_export");
      final int _cursorIndexOfLocalImport = CursorUtil.getColumnIndexOrThrow(_cursor, "local_import");
      final int _cursorIndexOfElectricImport = CursorUtil.getColumnIndexOrThrow(_cursor, "electric_import");
      final int _cursorIndexOfRailwayImport = CursorUtil.getColumnIndexOrThrow(_cursor, "railway_import");
      final int _cursorIndexOfCommunicationImport = CursorUtil.getColumnIndexOrThrow(_cursor, "communication_import");
      final int _cursorIndexOfHighwayImport = CursorUtil.getColumnIndexOrThrow(_cursor, "highway_import");
      final int _cursorIndexOfGasExport = CursorUtil.getColumnIndexOrThrow(_cursor, "gas_export");
      final int _cursorIndexOfGasImport = CursorUtil.getColumnIndexOrThrow(_cursor, "gas_import");
      final DataProcessing _result;
      // Only the first row is mapped; when no row has this id the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new DataProcessing();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setMid(_cursor.getLong(_cursorIndexOfMid));
        _result.setLocalExport(_cursor.getInt(_cursorIndexOfLocalExport));
        _result.setElectricExport(_cursor.getInt(_cursorIndexOfElectricExport));
        _result.setRailwayExport(_cursor.getInt(_cursorIndexOfRailwayExport));
        _result.setCommunicationExport(_cursor.getInt(_cursorIndexOfCommunicationExport));
        _result.setHighwayExport(_cursor.getInt(_cursorIndexOfHighwayExport));
        _result.setLocalImport(_cursor.getInt(_cursorIndexOfLocalImport));
        _result.setElectricImport(_cursor.getInt(_cursorIndexOfElectricImport));
        _result.setRailwayImport(_cursor.getInt(_cursorIndexOfRailwayImport));
        _result.setCommunicationImport(_cursor.getInt(_cursorIndexOfCommunicationImport));
        _result.setHighwayImport(_cursor.getInt(_cursorIndexOfHighwayImport));
        _result.setGasExport(_cursor.getInt(_cursorIndexOfGasExport));
        _result.setGasImport(_cursor.getInt(_cursorIndexOfGasImport));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees both even when mapping a
      // column throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DataProcessing selectByMid(final long mid) {
    // There is no ORDER BY, so when several rows share an mid, SQLite decides which one comes back
    // first.
    final String _sql = "SELECT * FROM data_processing WHERE mid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfLocalExport = CursorUtil.getColumnIndexOrThrow(_cursor, "local_export");
      final int _cursorIndexOfElectricExport = CursorUtil.getColumnIndexOrThrow(_cursor, "electric_export");
      final int _cursorIndexOfRailwayExport = CursorUtil.getColumnIndexOrThrow(_cursor, "railway_export");
      final int _cursorIndexOfCommunicationExport = CursorUtil.getColumnIndexOrThrow(_cursor, "communication_export");
      final int _cursorIndexOfHighwayExport = CursorUtil.getColumnIndexOrThrow(_cursor, "highway_export");
      final int _cursorIndexOfLocalImport = CursorUtil.getColumnIndexOrThrow(_cursor, "local_import");
      final int _cursorIndexOfElectricImport = CursorUtil.getColumnIndexOrThrow(_cursor, "electric_import");
      final int _cursorIndexOfRailwayImport = CursorUtil.getColumnIndexOrThrow(_cursor, "railway_import");
      final int _cursorIndexOfCommunicationImport = CursorUtil.getColumnIndexOrThrow(_cursor, "communication_import");
      final int _cursorIndexOfHighwayImport = CursorUtil.getColumnIndexOrThrow(_cursor, "highway_import");
      final int _cursorIndexOfGasExport = CursorUtil.getColumnIndexOrThrow(_cursor, "gas_export");
      final int _cursorIndexOfGasImport = CursorUtil.getColumnIndexOrThrow(_cursor, "gas_import");
      final DataProcessing _result;
      // Uses the same mapping as selectById: the first row becomes the result and no match gives
      // null.
      if(_cursor.moveToFirst()) {
        _result = new DataProcessing();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setMid(_cursor.getLong(_cursorIndexOfMid));
        _result.setLocalExport(_cursor.getInt(_cursorIndexOfLocalExport));
        _result.setElectricExport(_cursor.getInt(_cursorIndexOfElectricExport));
        _result.setRailwayExport(_cursor.getInt(_cursorIndexOfRailwayExport));
        _result.setCommunicationExport(_cursor.getInt(_cursorIndexOfCommunicationExport));
        _result.setHighwayExport(_cursor.getInt(_cursorIndexOfHighwayExport));
        _result.setLocalImport(_cursor.getInt(_cursorIndexOfLocalImport));
        _result.setElectricImport(_cursor.getInt(_cursorIndexOfElectricImport));
        _result.setRailwayImport(_cursor.getInt(_cursorIndexOfRailwayImport));
        _result.setCommunicationImport(_cursor.getInt(_cursorIndexOfCommunicationImport));
        _result.setHighwayImport(_cursor.getInt(_cursorIndexOfHighwayImport));
        _result.setGasExport(_cursor.getInt(_cursorIndexOfGasExport));
        _result.setGasImport(_cursor.getInt(_cursorIndexOfGasImport));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // An empty list tells Room that this DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
