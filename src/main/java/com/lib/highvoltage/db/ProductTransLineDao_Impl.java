/*
 * Stores and reads ProductTransLine rows in the t_product_line table, whose columns id, line_id
 * and voltage_level map to the entity's id field and its line id and voltage level accessors. The
 * constructor builds the insert and update adapters and two reusable delete statements once, and
 * each write method hands them an entity or a key inside a database transaction. Each read method
 * acquires a pooled query, binds the key, walks the cursor into new ProductTransLine objects, and
 * releases the cursor and the query in finally. Every query and write runs synchronously on the
 * calling thread against the same RoomDatabase.
 */
package com.lib.highvoltage.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductTransLineDao_Impl implements ProductTransLineDao {
  // Database that every statement and transaction in this class goes through.
  private final RoomDatabase __db;

  // Binds an entity's three fields into the INSERT built below; shared by insert and insertAll.
  private final EntityInsertionAdapter<ProductTransLine> __insertionAdapterOfProductTransLine;

  // Matches a row by its current id and overwrites all three columns; used by update.
  private final EntityDeletionOrUpdateAdapter<ProductTransLine> __updateAdapterOfProductTransLine;

  // Reusable compiled DELETE; a caller must acquire it before binding and release it after
  // executing, so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByLineId;

  public ProductTransLineDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductTransLine = new EntityInsertionAdapter<ProductTransLine>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new entity with the default id lets SQLite
        // assign the key when id is the integer primary key; OR ABORT makes a conflicting row,
        // such as a duplicate id, fail the statement with an exception.
        return "INSERT OR ABORT INTO `t_product_line` (`id`,`line_id`,`voltage_level`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductTransLine value) {
        // Binding order must match the column list above: 1 is id, 2 is line_id, 3 is
        // voltage_level.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getLineId());
        stmt.bindLong(3, value.getVoltageLevel());
      }
    };
    this.__updateAdapterOfProductTransLine = new EntityDeletionOrUpdateAdapter<ProductTransLine>(__db) {
      @Override
      public String createQuery() {
        // The id goes into both SET and WHERE with the same value, so an update only rewrites a
        // row that already has this id and never changes a row's key.
        return "UPDATE OR ABORT `t_product_line` SET `id` = ?,`line_id` = ?,`voltage_level` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductTransLine value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getLineId());
        stmt.bindLong(3, value.getVoltageLevel());
        // The fourth placeholder is the WHERE id, so the row is found by the entity's own id.
        stmt.bindLong(4, value.id);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_product_line WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByLineId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_product_line WHERE line_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ProductTransLine productTransLine) {
    // Fails at once when called from inside a suspending transaction, keeping this blocking call
    // out of one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id; on a conflict OR ABORT throws, setTransactionSuccessful is
      // skipped, and endTransaction below rolls back.
      final long _result = __insertionAdapterOfProductTransLine.insertAndReturnId(productTransLine);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // If setTransactionSuccessful has not run, ending the transaction rolls it back instead of
      // committing.
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(final ProductTransLine[] productTransLines) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in one transaction, so one failing row aborts the whole batch; the returned
      // ids follow the order of the input array.
      final long[] _result = __insertionAdapterOfProductTransLine.insertAndReturnIdsArray(productTransLines);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final ProductTransLine productTransLine) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns how many rows the UPDATE changed, so 0 means no row had this id.
      _total +=__updateAdapterOfProductTransLine.handle(productTransLine);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // The statement is released in finally, after the transaction ends, so it goes back for reuse
    // even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Number of rows deleted: 0 when no row has this id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public int deleteByLineId(final long lineId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByLineId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, lineId);
    __db.beginTransaction();
    try {
      // Removes every row with this line_id and returns how many were removed; several rows may
      // share one line id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByLineId.release(_stmt);
    }
  }

  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM t_product_line";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) without GROUP BY yields exactly one row; the fallback to 0 only guards an empty
      // cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int hasKey(final long id) {
    // Returns a count rather than a boolean: 0 when absent, and 1 for a present id if id is
    // unique.
    final String _sql = "SELECT COUNT(*) FROM t_product_line WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProductTransLine> selectAll() {
    final String _sql = "SELECT * FROM t_product_line";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once, not per row; a result lacking a named column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "line_id");
      final int _cursorIndexOfVoltageLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "voltage_level");
      // Sized to the row count; an empty table yields an empty list, never null.
      final List<ProductTransLine> _result = new ArrayList<ProductTransLine>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductTransLine _item;
        _item = new ProductTransLine();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setLineId(_cursor.getLong(_cursorIndexOfLineId));
        _item.setVoltageLevel(_cursor.getInt(_cursorIndexOfVoltageLevel));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ProductTransLine selectById(final long id) {
    final String _sql = "SELECT * FROM t_product_line WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "line_id");
      final int _cursorIndexOfVoltageLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "voltage_level");
      final ProductTransLine _result;
      // When no row matches, the result is null, so callers must check it.
      if (_cursor.moveToFirst()) {
        _result = new ProductTransLine();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setLineId(_cursor.getLong(_cursorIndexOfLineId));
        _result.setVoltageLevel(_cursor.getInt(_cursorIndexOfVoltageLevel));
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
  public ProductTransLine selectByLineId(final long lineId) {
    final String _sql = "SELECT * FROM t_product_line WHERE line_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lineId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "line_id");
      final int _cursorIndexOfVoltageLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "voltage_level");
      final ProductTransLine _result;
      // Only the first matching row is mapped; when several rows share the line id, the query has
      // no ORDER BY, so which row comes first is not fixed.
      if (_cursor.moveToFirst()) {
        _result = new ProductTransLine();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setLineId(_cursor.getLong(_cursorIndexOfLineId));
        _result.setVoltageLevel(_cursor.getInt(_cursorIndexOfVoltageLevel));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because all three columns are bound and read as plain integers.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
