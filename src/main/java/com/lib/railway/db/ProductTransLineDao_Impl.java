/*
 * Maps rows of the t_product_line table (id, line_id, voltage_level) to ProductTransLine objects
 * and back, using Room. Each write (insert, insertAll, update and the two deletes) runs in its own
 * transaction. That transaction is marked successful only after the statement returns, so a thrown
 * exception makes endTransaction roll it back. Each read builds a query, runs it through DBUtil,
 * and closes the cursor and releases the query in finally. The two delete statements are created
 * once in the constructor and must be released after each use so they can be reused.
 */
package com.lib.railway.db;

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

@SuppressWarnings("unchecked")
public final class ProductTransLineDao_Impl implements ProductTransLineDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ProductTransLine> __insertionAdapterOfProductTransLine;

  private final EntityDeletionOrUpdateAdapter<ProductTransLine> __updateAdapterOfProductTransLine;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByLineId;

  public ProductTransLineDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductTransLine = new EntityInsertionAdapter<ProductTransLine>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, so an entity whose id is still 0 is inserted
        // without an explicit id, while an id of 7 is inserted as 7. OR ABORT makes a constraint
        // conflict throw and abort the statement.
        return "INSERT OR ABORT INTO `t_product_line` (`id`,`line_id`,`voltage_level`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductTransLine value) {
        // Bind positions follow the column list above: 1 is id, 2 is line_id, 3 is voltage_level.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getLineId());
        stmt.bindLong(3, value.getVoltageLevel());
      }
    };
    this.__updateAdapterOfProductTransLine = new EntityDeletionOrUpdateAdapter<ProductTransLine>(__db) {
      @Override
      public String createQuery() {
        // The row is found by the entity's own id, and the SET clause rewrites that same id, so
        // the key never changes through update.
        return "UPDATE OR ABORT `t_product_line` SET `id` = ?,`line_id` = ?,`voltage_level` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductTransLine value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getLineId());
        stmt.bindLong(3, value.getVoltageLevel());
        // Position 4 fills the WHERE clause and repeats the id bound at position 1.
        stmt.bindLong(4, value.id);
      }
    };
    // Both delete statements are compiled once here; the delete methods acquire them, bind their
    // argument, and hand them back with release.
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
    // Fails fast when called inside a suspending transaction, which these blocking calls must not
    // join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id. On a conflict the adapter throws, setTransactionSuccessful is
      // skipped, and endTransaction rolls back.
      final long _result = __insertionAdapterOfProductTransLine.insertAndReturnId(productTransLine);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(final ProductTransLine[] productTransLines) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in one transaction, so a failure on any element also rolls back the rows
      // before it. The returned ids follow the array order.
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
      // handle returns the number of rows changed, so 0 means no row had this id.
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
    // The statement is bound before the transaction starts and released only after endTransaction.
    // It is therefore handed back for reuse even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Returns the number of rows deleted, which is 0 when the id is absent.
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
      // Every row with this line_id is removed, so the result can be larger than 1.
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
      // COUNT(*) yields one row; the 0 branch only covers a cursor that comes back empty.
      if(_cursor.moveToFirst()) {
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
    // Returns the matching row count rather than a boolean, so callers test for a value above 0.
    final String _sql = "SELECT COUNT(*) FROM t_product_line WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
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
      // Column positions are looked up once before the loop. A missing column throws instead of
      // reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "line_id");
      final int _cursorIndexOfVoltageLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "voltage_level");
      // Capacity comes from the row count. An empty table gives an empty list, not null.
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
      // Only the first row is read; when nothing matches, the method returns null.
      if(_cursor.moveToFirst()) {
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
      // If several rows share this line_id, only the first one the query returns is mapped and the
      // rest are ignored.
      if(_cursor.moveToFirst()) {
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

  /**
   * Empty list: no type converters are declared for this table's columns.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
