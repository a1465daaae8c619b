/*
 * Implements PowerPictureDao against the t_power_picture table of a Room database. Single-row
 * writes (insert, update) go through entity adapters that bind a PowerPicture's eight columns.
 * Bulk deletes and id rewrites run as shared compiled statements. Reads run pooled RoomSQLiteQuery
 * objects whose cursors are mapped back into PowerPicture objects. Every write first asserts it is
 * not inside a suspending transaction and then wraps its statement in beginTransaction,
 * setTransactionSuccessful and endTransaction, so an exception leaves the change rolled back. The
 * adapters and statements are built once in the constructor and shared by all calls; each shared
 * statement and pooled query is released in a finally block after use.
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

import com.lib.highvoltage.power.beans.PowerPicture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PowerPictureDao_PowerDataSource_Impl implements PowerPictureDao {
  // Database that every adapter and statement is bound to; it also supplies the transactions and
  // the suspending-transaction check used by each method.
  private final RoomDatabase __db;

  // Compiles the INSERT once and binds a PowerPicture into it on each insert call.
  private final EntityInsertionAdapter<PowerPicture> __insertionAdapterOfPowerPicture;

  // Compiles the UPDATE once and binds a PowerPicture into it on each update call.
  private final EntityDeletionOrUpdateAdapter<PowerPicture> __updateAdapterOfPowerPicture;

  // Compiled statements for the fixed-text writes. Each one is acquired for a single call and must
  // be released afterwards so that the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByPoleId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateId;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePoleId;

  public PowerPictureDao_PowerDataSource_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPowerPicture = new EntityInsertionAdapter<PowerPicture>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint conflict makes the statement fail with an exception instead
        // of replacing a row. nullif(?, 0) stores an id of 0 as NULL, so a PowerPicture with id 0
        // is inserted without a caller-chosen id. Any other id, including a negative one, is
        // stored as given.
        return "INSERT OR ABORT INTO `t_power_picture` (`id`,`pole_id`,`lable`,`url`,`desc`,`cloud_timestamp`,`timestamp`,`_timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerPicture value) {
        // Binding positions follow the column list: 1 is id, 2 is pole_id, 3 to 5 are the text
        // columns lable, url and desc, 6 is cloud_timestamp from getCloudTime, 7 is timestamp from
        // getServerTime, and 8 is _timestamp from getLocalTime.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.poleId);
        // Only the three text columns can receive NULL from this path; a null field is bound with
        // bindNull. The id, pole and time fields are always bound as numbers.
        if (value.getLable() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLable());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDesc());
        }
        stmt.bindLong(6, value.getCloudTime());
        stmt.bindLong(7, value.getServerTime());
        stmt.bindLong(8, value.getLocalTime());
      }
    };
    this.__updateAdapterOfPowerPicture = new EntityDeletionOrUpdateAdapter<PowerPicture>(__db) {
      @Override
      public String createQuery() {
        // Parameter 9 in the WHERE clause is bound to the same value.id as the SET id. An update
        // therefore only overwrites the row whose id matches the object and never moves it to a
        // different id; updateId does that.
        return "UPDATE OR ABORT `t_power_picture` SET `id` = ?,`pole_id` = ?,`lable` = ?,`url` = ?,`desc` = ?,`cloud_timestamp` = ?,`timestamp` = ?,`_timestamp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerPicture value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.poleId);
        if (value.getLable() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLable());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDesc());
        }
        stmt.bindLong(6, value.getCloudTime());
        stmt.bindLong(7, value.getServerTime());
        stmt.bindLong(8, value.getLocalTime());
        stmt.bindLong(9, value.id);
      }
    };
    // The SQL for each shared statement comes from createQuery. The methods below bind their
    // values into it per call.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_power_picture WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByPoleId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_power_picture WHERE pole_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this removes every picture row.
        final String _query = "DELETE FROM t_power_picture";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the new id and parameter 2 the old one, which is the reverse of
        // updateId's argument order.
        final String _query = "UPDATE  t_power_picture SET id=? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePoleId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Moves every picture linked to one pole onto another pole id in a single statement.
        final String _query = "UPDATE  t_power_picture SET pole_id=? WHERE pole_id = ?";
        return _query;
      }
    };
  }

  // Runs the adapter's INSERT in its own transaction and returns the inserted row's id from
  // insertAndReturnId. A conflict throws before setTransactionSuccessful, so endTransaction in the
  // finally block rolls the insert back.
  @Override
  public long insert(final PowerPicture picture) {
    // Room throws here if this blocking call is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPowerPicture.insertAndReturnId(picture);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows the UPDATE changed, which is 0 when no row has picture.id. In that
  // case nothing is inserted.
  @Override
  public int update(final PowerPicture picture) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __updateAdapterOfPowerPicture.handle(picture);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Binds the id before opening the transaction and returns executeUpdateDelete's count of removed
  // rows, 0 when none matched. The finally block ends the transaction first and then releases the
  // statement so the next caller can reuse it.
  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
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

  // Despite the parameter name id, this removes every picture whose pole_id equals the argument
  // and returns how many were removed. Several rows can match one pole.
  @Override
  public int deleteByPoleId(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPoleId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByPoleId.release(_stmt);
    }
  }

  // Follows the same acquire, transaction and release pattern with nothing to bind. It returns the
  // number of removed rows, 0 on an empty table.
  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Rewrites a key. For example, updateId(-5, 42) binds 42 at position 1 and -5 at position 2,
  // which runs SET id=42 WHERE id=-5. It returns the number of rows that had id -5.
  @Override
  public int updateId(final long lastId, final long newId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, newId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, lastId);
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

  // Uses the same order swap as updateId. For example, updatePoleId(-3, 7) moves every picture
  // with pole_id -3 to pole_id 7 and returns how many were moved.
  @Override
  public int updatePoleId(final long lastId, final long newId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePoleId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, newId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, lastId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePoleId.release(_stmt);
    }
  }

  // COUNT(*) always yields one row, so an empty table returns 0 through the query itself and the
  // else branch is only a fallback. Reads are not wrapped in a transaction.
  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM t_power_picture";
    // Takes a pooled query object sized for the given argument count, here none. The release call
    // in the finally block returns it to the pool after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as is rather than a copy, and null means no cancellation signal.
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

  // MAX(id) returns one row even on an empty table, where the value is NULL and is read through
  // getLong. If every id is negative, the result is negative.
  @Override
  public long maxId() {
    final String _sql = "SELECT MAX(id) FROM t_power_picture";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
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

  // Returns a count rather than a boolean: 0 when no row has the id, otherwise the number of rows
  // that do.
  @Override
  public int hasKey(final long id) {
    final String _sql = "SELECT COUNT(*) FROM t_power_picture WHERE id = ?";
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

  // Looks up each column index by name once, throwing if a column is missing from the result, and
  // then maps only the first row. Returns null when no row has the id.
  @Override
  public PowerPicture selectById(final long id) {
    final String _sql = "SELECT * FROM t_power_picture WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "pole_id");
      final int _cursorIndexOfLable = CursorUtil.getColumnIndexOrThrow(_cursor, "lable");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final PowerPicture _result;
      if(_cursor.moveToFirst()) {
        _result = new PowerPicture();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.poleId = _cursor.getLong(_cursorIndexOfPoleId);
        final String _tmpLable;
        // Text columns are checked so that SQL NULL becomes a Java null. The three timestamps are
        // read with getLong without such a check.
        if (_cursor.isNull(_cursorIndexOfLable)) {
          _tmpLable = null;
        } else {
          _tmpLable = _cursor.getString(_cursorIndexOfLable);
        }
        _result.setLable(_tmpLable);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _result.setUrl(_tmpUrl);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        _result.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
        _result.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _result.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a list presized to the cursor's row count, in the order SQLite yields the rows because
  // there is no ORDER BY. A pole with no pictures gives an empty list, not null.
  @Override
  public List<PowerPicture> selectByPoleId(final long poleId) {
    final String _sql = "SELECT * FROM t_power_picture WHERE pole_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, poleId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "pole_id");
      final int _cursorIndexOfLable = CursorUtil.getColumnIndexOrThrow(_cursor, "lable");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      // Sizing the list from getCount avoids growing it while rows are added.
      final List<PowerPicture> _result = new ArrayList<PowerPicture>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerPicture _item;
        _item = new PowerPicture();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.poleId = _cursor.getLong(_cursorIndexOfPoleId);
        final String _tmpLable;
        if (_cursor.isNull(_cursorIndexOfLable)) {
          _tmpLable = null;
        } else {
          _tmpLable = _cursor.getString(_cursorIndexOfLable);
        }
        _item.setLable(_tmpLable);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        _item.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
        _item.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _item.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads the whole table into memory with the same column mapping as selectByPoleId. An empty
  // table gives an empty list.
  @Override
  public List<PowerPicture> selectAll() {
    final String _sql = "SELECT * FROM t_power_picture";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "pole_id");
      final int _cursorIndexOfLable = CursorUtil.getColumnIndexOrThrow(_cursor, "lable");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final List<PowerPicture> _result = new ArrayList<PowerPicture>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerPicture _item;
        _item = new PowerPicture();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.poleId = _cursor.getLong(_cursorIndexOfPoleId);
        final String _tmpLable;
        if (_cursor.isNull(_cursorIndexOfLable)) {
          _tmpLable = null;
        } else {
          _tmpLable = _cursor.getString(_cursorIndexOfLable);
        }
        _item.setLable(_tmpLable);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        _item.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
        _item.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _item.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // max and MAX are the same function in SQLite, so this returns the same value as maxId.
  @Override
  public long getMaxId() {
    final String _sql = "SELECT max(id) FROM t_power_picture";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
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

  // Returns the smallest id among rows whose timestamp column, the one bound from getServerTime,
  // is 0. For example, rows -4, -2 and 9 that all have timestamp 0 give -4. When no row has
  // timestamp 0, MIN yields NULL, which is read through getLong.
  @Override
  public long getMinLocalId() {
    final String _sql = "SELECT min(id) FROM t_power_picture WHERE timestamp =0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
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

  // Empty because every column maps directly to a long or a String, so no type converter classes
  // are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
