/*
 * Implements PowerCheckDao on a RoomDatabase for t_power_check_item. The constructor compiles SQL
 * for one insertion adapter, one update adapter and six shared statements. Insert and update run
 * through the adapters; the other writes acquire a shared statement, bind it, execute it inside a
 * database transaction and release it in finally. Reads acquire a pooled RoomSQLiteQuery, map
 * cursor rows onto PowerCheckItem through its setters and public id field, then close the cursor
 * and release the query. Each DAO method first asserts it is not running inside a suspending
 * transaction.
 */
package com.lib.highvoltage.power;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lib.highvoltage.power.beans.PowerCheckItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class PowerCheckDao_Impl implements PowerCheckDao {
  /**
   * The database that every statement, transaction and query here runs against; the adapters and
   * shared statements are bound to it at construction.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR ABORT text and binds the six fields of a PowerCheckItem in column order;
   * insertAndReturnId runs it.
   */
  private final EntityInsertionAdapter<PowerCheckItem> __insertionAdapterOfPowerCheckItem;

  private final EntityDeletionOrUpdateAdapter<PowerCheckItem> __updateAdapterOfPowerCheckItem;

  /**
   * Each SharedSQLiteStatement keeps one compiled statement that acquire hands out and release
   * takes back. It must be released after each acquire to be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByTransId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNoUpdate;

  private final SharedSQLiteStatement __preparedStmtOfUpdateId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTransId;

  public PowerCheckDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPowerCheckItem = new EntityInsertionAdapter<PowerCheckItem>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an item with id 0 gets a key assigned by SQLite.
        // Any nonzero id is inserted as given, and under OR ABORT a clash with an existing id
        // throws.
        return "INSERT OR ABORT INTO `t_power_check_item` (`id`,`trans_id`,`number`,`cloud_timestamp`,`timestamp`,`_timestamp`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerCheckItem value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getTransId());
        // A null number is bound explicitly as SQL NULL, because bindString does not accept null.
        if (value.getNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNumber());
        }
        // The column named timestamp takes getServerTime and _timestamp takes getLocalTime. These
        // are the two values the DAO's deleteAllNoUpdate compares.
        stmt.bindLong(4, value.getCloudTime());
        stmt.bindLong(5, value.getServerTime());
        stmt.bindLong(6, value.getLocalTime());
      }
    };
    this.__updateAdapterOfPowerCheckItem = new EntityDeletionOrUpdateAdapter<PowerCheckItem>(__db) {
      @Override
      public String createQuery() {
        // The row is found by its current id and id is also rewritten, so this statement cannot
        // change a key. Position 7 repeats value.id for the WHERE clause; updateId is the way to
        // move a row to another id.
        return "UPDATE OR ABORT `t_power_check_item` SET `id` = ?,`trans_id` = ?,`number` = ?,`cloud_timestamp` = ?,`timestamp` = ?,`_timestamp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerCheckItem value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getTransId());
        if (value.getNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNumber());
        }
        stmt.bindLong(4, value.getCloudTime());
        stmt.bindLong(5, value.getServerTime());
        stmt.bindLong(6, value.getLocalTime());
        stmt.bindLong(7, value.id);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_power_check_item WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_power_check_item";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByTransId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_power_check_item WHERE trans_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllNoUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_power_check_item WHERE timestamp !=0 AND timestamp = _timestamp";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE  t_power_check_item SET id=? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTransId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE  t_power_check_item SET trans_id=? WHERE trans_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final PowerCheckItem o) {
    // Fails fast when called inside a suspending transaction, where this blocking call is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId yields the new rowid. A constraint failure throws before
      // setTransactionSuccessful, so endTransaction in finally rolls the insert back.
      long _result = __insertionAdapterOfPowerCheckItem.insertAndReturnId(o);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final PowerCheckItem o) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed: 1 when an item with that id exists and 0 when
      // none does.
      _total +=__updateAdapterOfPowerCheckItem.handle(o);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction begins and released in finally after
    // endTransaction, so it returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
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
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns how many rows were removed; the table itself stays.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int deleteByTransId(final long transId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTransId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, transId);
    __db.beginTransaction();
    try {
      // Returns how many items had this trans_id; 0 is not an error.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByTransId.release(_stmt);
    }
  }

  @Override
  public int deleteAllNoUpdate() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNoUpdate.acquire();
    __db.beginTransaction();
    try {
      // Removes only rows whose timestamp is nonzero and equal to _timestamp. Rows with timestamp
      // 0, or with the two columns differing, are kept.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllNoUpdate.release(_stmt);
    }
  }

  @Override
  public int updateId(final long oldId, final long newId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateId.acquire();
    int _argIndex = 1;
    // Placeholder 1 is the SET value and placeholder 2 the WHERE value, the reverse of the
    // parameter order. For example, updateId(3, 10) binds 10 then 3 and renames row 3 to 10.
    _stmt.bindLong(_argIndex, newId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, oldId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateId.release(_stmt);
    }
  }

  @Override
  public int updateTransId(final long oldId, final long newId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTransId.acquire();
    int _argIndex = 1;
    // Uses the same reversed binding as updateId, but on trans_id, so every item in group oldId
    // moves at once.
    _stmt.bindLong(_argIndex, newId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, oldId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTransId.release(_stmt);
    }
  }

  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM t_power_check_item";
    // The second argument is the placeholder count, 0 here; the pooled query must be released in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false tells DBUtil not to copy the cursor, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, so the 0 fallback only guards against an empty cursor.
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
  public long maxId() {
    final String _sql = "SELECT MAX(id) FROM t_power_check_item";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        // On an empty table MAX gives SQL NULL, which getLong reads as 0 on Android's cursor, so
        // an empty table also returns 0.
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int hasKey(final long id) {
    final String _sql = "SELECT COUNT(*) FROM t_power_check_item WHERE id = ?";
    // id is the key the update adapter matches on, so this count is 0 or 1.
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
  public PowerCheckItem selectById(final long id) {
    final String _sql = "SELECT * FROM t_power_check_item WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if any of these columns is missing, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTransId = CursorUtil.getColumnIndexOrThrow(_cursor, "trans_id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final PowerCheckItem _result;
      // Only the first row is mapped; with no row the method returns null rather than an empty
      // item.
      if(_cursor.moveToFirst()) {
        _result = new PowerCheckItem();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final long _tmpTransId;
        _tmpTransId = _cursor.getLong(_cursorIndexOfTransId);
        _result.setTransId(_tmpTransId);
        final String _tmpNumber;
        // A SQL NULL in number is kept as a Java null; the long columns are read with getLong
        // directly, with no NULL check.
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _result.setNumber(_tmpNumber);
        final long _tmpCloudTime;
        _tmpCloudTime = _cursor.getLong(_cursorIndexOfCloudTime);
        _result.setCloudTime(_tmpCloudTime);
        final long _tmpServerTime;
        _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
        _result.setServerTime(_tmpServerTime);
        final long _tmpLocalTime;
        _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
        _result.setLocalTime(_tmpLocalTime);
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
  public List<PowerCheckItem> selectByTransId(final long transId) {
    final String _sql = "SELECT * FROM t_power_check_item WHERE trans_id = ?";
    // Unlike selectById, this maps every matching row, in whatever order SQLite returns them,
    // since the query has no ORDER BY.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, transId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTransId = CursorUtil.getColumnIndexOrThrow(_cursor, "trans_id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      // The list is sized from getCount. A trans_id with no items yields an empty list, never
      // null.
      final List<PowerCheckItem> _result = new ArrayList<PowerCheckItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerCheckItem _item;
        _item = new PowerCheckItem();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final long _tmpTransId;
        _tmpTransId = _cursor.getLong(_cursorIndexOfTransId);
        _item.setTransId(_tmpTransId);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _item.setNumber(_tmpNumber);
        final long _tmpCloudTime;
        _tmpCloudTime = _cursor.getLong(_cursorIndexOfCloudTime);
        _item.setCloudTime(_tmpCloudTime);
        final long _tmpServerTime;
        _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
        _item.setServerTime(_tmpServerTime);
        final long _tmpLocalTime;
        _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
        _item.setLocalTime(_tmpLocalTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, because every column maps to a long or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
