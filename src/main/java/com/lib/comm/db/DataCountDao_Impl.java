/*
 * Stores and reads DataCount objects in the data_count table of a RoomDatabase, mapping each
 * object field to one column. The constructor builds one insert adapter, one update adapter and
 * three shared delete statements, all on the same database handle. Each write method runs its
 * statement inside its own transaction, which commits only if the statement finishes without
 * throwing. The two reads bind a pooled query, walk a cursor by column index and release both in
 * finally blocks. Rows are found either by id or by mid, and the select methods return null when
 * nothing matches.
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
public final class DataCountDao_Impl implements DataCountDao {
  // Database handle shared by every adapter and statement below; all transactions and queries go
  // through it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DataCount> __insertionAdapterOfDataCount;

  private final EntityDeletionOrUpdateAdapter<DataCount> __updateAdapterOfDataCount;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByMid;

  public DataCountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDataCount = new EntityInsertionAdapter<DataCount>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so an object whose id is still 0 does not
        // store the literal 0 as its key (id 0 binds NULL, id 7 binds 7). OR ABORT makes a
        // constraint conflict fail the statement with an exception.
        return "INSERT OR ABORT INTO `data_count` (`id`,`mid`,`site`,`line`,`area`,`measure_line`,`electric`,`railway`,`communication`,`municipal`,`highway`,`gas`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataCount value) {
        // Bind positions 1 to 12 must stay in the same order as the column list in the INSERT
        // text; reordering one without the other writes values into the wrong columns.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getMid());
        stmt.bindLong(3, value.getSite());
        stmt.bindLong(4, value.getLine());
        stmt.bindLong(5, value.getArea());
        stmt.bindLong(6, value.getMeasureLine());
        stmt.bindLong(7, value.getElectric());
        stmt.bindLong(8, value.getRailway());
        stmt.bindLong(9, value.getCommunication());
        stmt.bindLong(10, value.getMunicipal());
        stmt.bindLong(11, value.getHighway());
        stmt.bindLong(12, value.getGas());
      }
    };
    this.__updateAdapterOfDataCount = new EntityDeletionOrUpdateAdapter<DataCount>(__db) {
      @Override
      public String createQuery() {
        // Every column, id included, is overwritten, and the WHERE clause picks the row by the id
        // bound last; an object whose id matches no row changes nothing.
        return "UPDATE OR ABORT `data_count` SET `id` = ?,`mid` = ?,`site` = ?,`line` = ?,`area` = ?,`measure_line` = ?,`electric` = ?,`railway` = ?,`communication` = ?,`municipal` = ?,`highway` = ?,`gas` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataCount value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getMid());
        stmt.bindLong(3, value.getSite());
        stmt.bindLong(4, value.getLine());
        stmt.bindLong(5, value.getArea());
        stmt.bindLong(6, value.getMeasureLine());
        stmt.bindLong(7, value.getElectric());
        stmt.bindLong(8, value.getRailway());
        stmt.bindLong(9, value.getCommunication());
        stmt.bindLong(10, value.getMunicipal());
        stmt.bindLong(11, value.getHighway());
        stmt.bindLong(12, value.getGas());
        // Position 13 fills the WHERE id = ?, so the row updated is the one holding the object's
        // current id; position 1 writes that same id back.
        stmt.bindLong(13, value.id);
      }
    };
    // These delete statements are compiled once and shared; the delete methods take the single
    // instance with acquire and hand it back with release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM data_count";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM data_count WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByMid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM data_count WHERE mid = ?";
        return _query;
      }
    };
  }

  // Returns the rowid of the new row, which is the database-assigned value when the id was 0; a
  // conflict throws, and the transaction rolls back, leaving the table unchanged.
  @Override
  public long insert(final DataCount d) {
    // Fails fast if this blocking call is made inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfDataCount.insertAndReturnId(d);
      // Marking success before endTransaction is what commits; if insertAndReturnId throws, this
      // line is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final DataCount d) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, 0 when no row has the id of d.
      _total +=__updateAdapterOfDataCount.handle(d);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released only in finally, after
    // endTransaction, so it is handed back even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns how many rows were removed; 0 for an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The id is bound on the shared statement at each call, replacing whatever the previous caller
    // bound.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, 0 when no row has this id.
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
    _stmt.bindLong(_argIndex, mid);
    __db.beginTransaction();
    try {
      // Removes every row with this mid and returns how many there were, which can be more than 1
      // if several rows share it.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByMid.release(_stmt);
    }
  }

  @Override
  public DataCount selectById(final long id) {
    final String _sql = "SELECT * FROM data_count WHERE id = ?";
    // Takes a pooled query with room for one argument; it is released in the finally block so the
    // pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // false takes the cursor as returned rather than a copied one, and null means no cancellation
    // signal; the cursor is closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before reading; a missing column throws here
      // instead of yielding -1.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfSite = CursorUtil.getColumnIndexOrThrow(_cursor, "site");
      final int _cursorIndexOfLine = CursorUtil.getColumnIndexOrThrow(_cursor, "line");
      final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfMeasureLine = CursorUtil.getColumnIndexOrThrow(_cursor, "measure_line");
      final int _cursorIndexOfElectric = CursorUtil.getColumnIndexOrThrow(_cursor, "electric");
      final int _cursorIndexOfRailway = CursorUtil.getColumnIndexOrThrow(_cursor, "railway");
      final int _cursorIndexOfCommunication = CursorUtil.getColumnIndexOrThrow(_cursor, "communication");
      final int _cursorIndexOfMunicipal = CursorUtil.getColumnIndexOrThrow(_cursor, "municipal");
      final int _cursorIndexOfHighway = CursorUtil.getColumnIndexOrThrow(_cursor, "highway");
      final int _cursorIndexOfGas = CursorUtil.getColumnIndexOrThrow(_cursor, "gas");
      final DataCount _result;
      // Only the first row is read; with no row the method returns null, so callers must check for
      // null.
      if (_cursor.moveToFirst()) {
        _result = new DataCount();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setMid(_cursor.getLong(_cursorIndexOfMid));
        _result.setSite(_cursor.getInt(_cursorIndexOfSite));
        _result.setLine(_cursor.getInt(_cursorIndexOfLine));
        _result.setArea(_cursor.getInt(_cursorIndexOfArea));
        _result.setMeasureLine(_cursor.getInt(_cursorIndexOfMeasureLine));
        _result.setElectric(_cursor.getInt(_cursorIndexOfElectric));
        _result.setRailway(_cursor.getInt(_cursorIndexOfRailway));
        _result.setCommunication(_cursor.getInt(_cursorIndexOfCommunication));
        _result.setMunicipal(_cursor.getInt(_cursorIndexOfMunicipal));
        _result.setHighway(_cursor.getInt(_cursorIndexOfHighway));
        _result.setGas(_cursor.getInt(_cursorIndexOfGas));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DataCount selectByMid(final long mid) {
    // mid may match several rows; with no ORDER BY, which row comes first, and so which one is
    // returned, is left to the database.
    final String _sql = "SELECT * FROM data_count WHERE mid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfSite = CursorUtil.getColumnIndexOrThrow(_cursor, "site");
      final int _cursorIndexOfLine = CursorUtil.getColumnIndexOrThrow(_cursor, "line");
      final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfMeasureLine = CursorUtil.getColumnIndexOrThrow(_cursor, "measure_line");
      final int _cursorIndexOfElectric = CursorUtil.getColumnIndexOrThrow(_cursor, "electric");
      final int _cursorIndexOfRailway = CursorUtil.getColumnIndexOrThrow(_cursor, "railway");
      final int _cursorIndexOfCommunication = CursorUtil.getColumnIndexOrThrow(_cursor, "communication");
      final int _cursorIndexOfMunicipal = CursorUtil.getColumnIndexOrThrow(_cursor, "municipal");
      final int _cursorIndexOfHighway = CursorUtil.getColumnIndexOrThrow(_cursor, "highway");
      final int _cursorIndexOfGas = CursorUtil.getColumnIndexOrThrow(_cursor, "gas");
      final DataCount _result;
      // If several rows share this mid, the others are ignored; null when none has it.
      if (_cursor.moveToFirst()) {
        _result = new DataCount();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setMid(_cursor.getLong(_cursorIndexOfMid));
        _result.setSite(_cursor.getInt(_cursorIndexOfSite));
        _result.setLine(_cursor.getInt(_cursorIndexOfLine));
        _result.setArea(_cursor.getInt(_cursorIndexOfArea));
        _result.setMeasureLine(_cursor.getInt(_cursorIndexOfMeasureLine));
        _result.setElectric(_cursor.getInt(_cursorIndexOfElectric));
        _result.setRailway(_cursor.getInt(_cursorIndexOfRailway));
        _result.setCommunication(_cursor.getInt(_cursorIndexOfCommunication));
        _result.setMunicipal(_cursor.getInt(_cursorIndexOfMunicipal));
        _result.setHighway(_cursor.getInt(_cursorIndexOfHighway));
        _result.setGas(_cursor.getInt(_cursorIndexOfGas));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because no column read or written here needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
