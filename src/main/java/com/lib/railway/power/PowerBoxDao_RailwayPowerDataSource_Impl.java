/*
 * Maps PowerBox objects to and from rows of the SQLite table t_power_box through the androidx Room
 * runtime, implementing PowerBoxDao. Writes go through adapters and shared statements built once
 * in the constructor. Each write runs inside its own transaction on the shared RoomDatabase,
 * acquiring its statement before use and releasing it afterwards. Reads build a pooled query, run
 * it, copy each row column by column into a new PowerBox, then close the cursor and release the
 * query in a finally block. Several queries and one delete split rows into two groups: those whose
 * timestamp is non-zero and equal to _timestamp, and those whose timestamp is zero or differs from
 * _timestamp.
 */
package com.lib.railway.power;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lib.railway.power.beans.PowerBox;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Silences compiler warnings about unchecked generics and deprecated calls in this class; it has
 * no effect at run time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PowerBoxDao_RailwayPowerDataSource_Impl implements PowerBoxDao {
  // Database that every method here runs against. Each adapter and shared statement below is bound
  // to it in the constructor, so they all share its connection and transaction state.
  private final RoomDatabase __db;

  // Holds the INSERT SQL and the rule for binding a PowerBox to it; insert() is its only user in
  // this class.
  private final EntityInsertionAdapter<PowerBox> __insertionAdapterOfPowerBox;

  // Holds the UPDATE SQL keyed on id and its binding rule; update() is its only user in this
  // class.
  private final EntityDeletionOrUpdateAdapter<PowerBox> __updateAdapterOfPowerBox;

  // Reusable compiled statement for deleteById. Like the other shared statements below, it is
  // acquired at the start of its method and released in the finally block so the next call can
  // reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Statement for deleteAll; it has no parameters, so nothing is bound between acquire and
  // execute.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Statement for deleteAllNoUpdate; its WHERE clause matches the filter of selectAllNoUpdate.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNoUpdate;

  // Statement for updateId, with two parameters: the new id first, the old id second.
  private final SharedSQLiteStatement __preparedStmtOfUpdateId;

  // Statement for updatePointId, with the same parameter order as updateId: new value first, old
  // value second.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePointId;

  // Builds every write statement up front but runs no SQL. Each createQuery is only asked for its
  // text when the statement is first acquired, so constructing this object does not touch the
  // database.
  public PowerBoxDao_RailwayPowerDataSource_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Column order in this SQL fixes the parameter numbers used in bind: 1 is id, 2 is point_id,
    // and so on up to 16 for verify_status.
    this.__insertionAdapterOfPowerBox = new EntityInsertionAdapter<PowerBox>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an object whose id field is 0 is stored with
        // a NULL id and the key is left to the table definition. OR ABORT makes a constraint
        // conflict fail the statement instead of replacing the existing row.
        return "INSERT OR ABORT INTO `t_power_box` (`id`,`point_id`,`name`,`changer_number`,`changer_name`,`number`,`rows`,`cols`,`img_full`,`img_items`,`img_number`,`img_super`,`desc`,`timestamp`,`_timestamp`,`verify_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerBox value) {
        // id is read straight from the field while every other value goes through a getter. A zero
        // bound here reaches the row as NULL because of the nullif in the SQL.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getPointId());
        // Each text column follows the same rule: a null getter result is bound as SQL NULL,
        // because bindString rejects null.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getChangerNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChangerNumber());
        }
        if (value.getChangerName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getChangerName());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNumber());
        }
        // Numeric values go through bindLong with no null branch. An int such as rows = 3 is
        // widened to the long 3.
        stmt.bindLong(7, value.getRows());
        stmt.bindLong(8, value.getCols());
        if (value.getImageFull() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImageFull());
        }
        if (value.getImageItems() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImageItems());
        }
        if (value.getImageNumber() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getImageNumber());
        }
        if (value.getImageSuper() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getImageSuper());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDesc());
        }
        // getServerTime fills the timestamp column and getLocalTime fills _timestamp. The read
        // methods pair them the same way, and the filters elsewhere in this class compare exactly
        // these two columns.
        stmt.bindLong(14, value.getServerTime());
        stmt.bindLong(15, value.getLocalTime());
        stmt.bindLong(16, value.getVerifyStatus());
      }
    };
    // Update adapter; handle() binds one object, runs the statement and reports how many rows
    // changed.
    this.__updateAdapterOfPowerBox = new EntityDeletionOrUpdateAdapter<PowerBox>(__db) {
      @Override
      public String createQuery() {
        // Same sixteen columns in the same order as the insert, plus a seventeenth parameter for
        // the WHERE clause. id is written back to itself, so this cannot change a row's key;
        // updateId does that. Unlike the insert there is no nullif here, so an id of 0 is bound as
        // 0 and matches only a row whose id is 0.
        return "UPDATE OR ABORT `t_power_box` SET `id` = ?,`point_id` = ?,`name` = ?,`changer_number` = ?,`changer_name` = ?,`number` = ?,`rows` = ?,`cols` = ?,`img_full` = ?,`img_items` = ?,`img_number` = ?,`img_super` = ?,`desc` = ?,`timestamp` = ?,`_timestamp` = ?,`verify_status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerBox value) {
        // Parameters 1 to 16 mirror the insert binding one for one. When a column is added, both
        // bind methods and both column lists must change together or values land in the wrong
        // columns.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getPointId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getChangerNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChangerNumber());
        }
        if (value.getChangerName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getChangerName());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNumber());
        }
        stmt.bindLong(7, value.getRows());
        stmt.bindLong(8, value.getCols());
        if (value.getImageFull() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImageFull());
        }
        if (value.getImageItems() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImageItems());
        }
        if (value.getImageNumber() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getImageNumber());
        }
        if (value.getImageSuper() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getImageSuper());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDesc());
        }
        stmt.bindLong(14, value.getServerTime());
        stmt.bindLong(15, value.getLocalTime());
        stmt.bindLong(16, value.getVerifyStatus());
        // Parameter 17 is the WHERE id, taken from the same field as parameter 1. The row to
        // update is therefore chosen by the object's current id.
        stmt.bindLong(17, value.id);
      }
    };
    // Shared delete-by-key statement; its one parameter is bound in deleteById.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by key only. The result is how many rows were removed, which is 0 when no row
        // has the id.
        final String _query = "DELETE FROM t_power_box WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is removed, including rows whose timestamp is 0 or differs
        // from _timestamp.
        final String _query = "DELETE FROM t_power_box";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllNoUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only rows whose timestamp is non-zero and equal to _timestamp. For example,
        // timestamp 500 with _timestamp 500 is deleted, 500 with 620 is kept, and 0 with 0 is
        // kept.
        final String _query = "DELETE FROM t_power_box WHERE timestamp !=0 AND timestamp = _timestamp";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the new id and parameter 2 the old one. updateId binds them in that order
        // even though its arguments arrive as (oldId, newId).
        final String _query = "UPDATE  t_power_box SET id=? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePointId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rewrites point_id on every row carrying the old value, not only the first one.
        final String _query = "UPDATE  t_power_box SET point_id=? WHERE point_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final PowerBox p) {
    // Throws if the calling thread is inside a suspending Room transaction, where this blocking
    // call is not allowed.
    __db.assertNotSuspendingTransaction();
    // The single insert runs in its own transaction. If insertAndReturnId throws,
    // setTransactionSuccessful is skipped and endTransaction in the finally block rolls the insert
    // back.
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the new row. Under OR ABORT a constraint conflict throws an
      // SQLException instead of returning a value.
      long _result = __insertionAdapterOfPowerBox.insertAndReturnId(p);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final PowerBox p) {
    __db.assertNotSuspendingTransaction();
    // _total starts at 0 and gains the number of rows handle() changed: the count of rows whose id
    // equals p.id, so 0 when none exists.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfPowerBox.handle(p);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // The parameter is bound before the transaction begins. Releasing the statement in finally
    // hands it back even if execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the DELETE removed.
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
    // Acquires the shared statement; with no parameters, the transaction can start straight away.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns the count of removed rows; an empty table gives 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int deleteAllNoUpdate() {
    __db.assertNotSuspendingTransaction();
    // Same acquire, transaction and release pattern as deleteAll, applied to the equal-timestamp
    // filter.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNoUpdate.acquire();
    __db.beginTransaction();
    try {
      // Returns how many rows matched the filter and were removed. A table whose rows all have
      // timestamp 0 gives 0.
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
    // Same pattern as deleteById, with two bound parameters instead of one.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateId.acquire();
    int _argIndex = 1;
    // newId fills parameter 1 (the SET) and oldId fills parameter 2 (the WHERE). For example,
    // updateId(7, 12) runs SET id=12 WHERE id = 7.
    _stmt.bindLong(_argIndex, newId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, oldId);
    __db.beginTransaction();
    try {
      // Returns the number of rows changed, which is 0 when no row has oldId. Only the id column
      // of this table is rewritten; point_id values stay as they were.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateId.release(_stmt);
    }
  }

  @Override
  public int updatePointId(final long oldId, final long newId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePointId.acquire();
    int _argIndex = 1;
    // Same binding order as updateId: updatePointId(3, 9) sets point_id to 9 on every row where it
    // was 3.
    _stmt.bindLong(_argIndex, newId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, oldId);
    __db.beginTransaction();
    try {
      // Returns how many rows now carry the new point_id value. This can be more than 1, because
      // the WHERE clause is not a key lookup.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePointId.release(_stmt);
    }
  }

  @Override
  public int count() {
    // COUNT(*) always yields exactly one row, so an empty table reads 0 from that row. The else
    // branch only covers a cursor that comes back with no row at all.
    final String _sql = "SELECT COUNT(*) FROM t_power_box";
    // Pooled query object sized for zero bind arguments; it is released in the finally block so it
    // goes back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false tells DBUtil not to copy the cursor into memory, and null passes no cancellation
    // signal.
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
  public int hasKey(final long id) {
    // Returns a row count rather than a flag: 0 means no row has this id, and any positive value
    // means at least one does.
    final String _sql = "SELECT COUNT(*) FROM t_power_box WHERE id = ?";
    // The 1 must equal the number of ? placeholders in _sql; the id is bound to that single slot.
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
  public long maxId() {
    // MAX over an empty table still returns one row holding NULL, so moveToFirst succeeds and
    // getLong reads that NULL. The else branch is therefore not what handles an empty table. What
    // getLong returns for NULL is left to the cursor implementation.
    final String _sql = "SELECT MAX(id) FROM t_power_box";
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

  @Override
  public PowerBox selectById(final long id) {
    // Looks up one row by key; the result is either a fully filled PowerBox or null.
    final String _sql = "SELECT * FROM t_power_box WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * returns columns in table order, so each index is looked up by name once before
      // reading. A missing column throws IllegalArgumentException rather than reading the wrong
      // value.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfChangerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "changer_number");
      final int _cursorIndexOfChangerName = CursorUtil.getColumnIndexOrThrow(_cursor, "changer_name");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfRows = CursorUtil.getColumnIndexOrThrow(_cursor, "rows");
      final int _cursorIndexOfCols = CursorUtil.getColumnIndexOrThrow(_cursor, "cols");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageItems = CursorUtil.getColumnIndexOrThrow(_cursor, "img_items");
      final int _cursorIndexOfImageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "img_number");
      final int _cursorIndexOfImageSuper = CursorUtil.getColumnIndexOrThrow(_cursor, "img_super");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final PowerBox _result;
      // Only the first row is read. No row at all gives null, so callers must handle an id that is
      // absent.
      if (_cursor.moveToFirst()) {
        _result = new PowerBox();
        // id is assigned to the field directly, matching how bind reads it, while every other
        // column goes through a setter.
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        // Text columns keep SQL NULL as Java null rather than calling getString on a NULL cell.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.setName(null);
        } else {
          _result.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfChangerNumber)) {
          _result.setChangerNumber(null);
        } else {
          _result.setChangerNumber(_cursor.getString(_cursorIndexOfChangerNumber));
        }
        if (_cursor.isNull(_cursorIndexOfChangerName)) {
          _result.setChangerName(null);
        } else {
          _result.setChangerName(_cursor.getString(_cursorIndexOfChangerName));
        }
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _result.setNumber(null);
        } else {
          _result.setNumber(_cursor.getString(_cursorIndexOfNumber));
        }
        // rows and cols are read with getInt and no null check, mirroring how they were bound.
        _result.setRows(_cursor.getInt(_cursorIndexOfRows));
        _result.setCols(_cursor.getInt(_cursorIndexOfCols));
        if (_cursor.isNull(_cursorIndexOfImageFull)) {
          _result.setImageFull(null);
        } else {
          _result.setImageFull(_cursor.getString(_cursorIndexOfImageFull));
        }
        if (_cursor.isNull(_cursorIndexOfImageItems)) {
          _result.setImageItems(null);
        } else {
          _result.setImageItems(_cursor.getString(_cursorIndexOfImageItems));
        }
        if (_cursor.isNull(_cursorIndexOfImageNumber)) {
          _result.setImageNumber(null);
        } else {
          _result.setImageNumber(_cursor.getString(_cursorIndexOfImageNumber));
        }
        if (_cursor.isNull(_cursorIndexOfImageSuper)) {
          _result.setImageSuper(null);
        } else {
          _result.setImageSuper(_cursor.getString(_cursorIndexOfImageSuper));
        }
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _result.setDesc(null);
        } else {
          _result.setDesc(_cursor.getString(_cursorIndexOfDesc));
        }
        // timestamp goes to setServerTime and _timestamp to setLocalTime, matching bind parameters
        // 14 and 15.
        _result.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _result.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _result.setVerifyStatus(_cursor.getInt(_cursorIndexOfVerifyStatus));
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
  public List<PowerBox> selectAll() {
    // Returns every row in whatever order SQLite yields them; no ORDER BY is applied.
    final String _sql = "SELECT * FROM t_power_box";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfChangerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "changer_number");
      final int _cursorIndexOfChangerName = CursorUtil.getColumnIndexOrThrow(_cursor, "changer_name");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfRows = CursorUtil.getColumnIndexOrThrow(_cursor, "rows");
      final int _cursorIndexOfCols = CursorUtil.getColumnIndexOrThrow(_cursor, "cols");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageItems = CursorUtil.getColumnIndexOrThrow(_cursor, "img_items");
      final int _cursorIndexOfImageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "img_number");
      final int _cursorIndexOfImageSuper = CursorUtil.getColumnIndexOrThrow(_cursor, "img_super");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      // The list is sized from the cursor's row count. An empty table gives an empty list, never
      // null.
      final List<PowerBox> _result = new ArrayList<PowerBox>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once. A new PowerBox
      // per row means no object is shared between list entries.
      while(_cursor.moveToNext()) {
        final PowerBox _item;
        _item = new PowerBox();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.setName(null);
        } else {
          _item.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfChangerNumber)) {
          _item.setChangerNumber(null);
        } else {
          _item.setChangerNumber(_cursor.getString(_cursorIndexOfChangerNumber));
        }
        if (_cursor.isNull(_cursorIndexOfChangerName)) {
          _item.setChangerName(null);
        } else {
          _item.setChangerName(_cursor.getString(_cursorIndexOfChangerName));
        }
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _item.setNumber(null);
        } else {
          _item.setNumber(_cursor.getString(_cursorIndexOfNumber));
        }
        _item.setRows(_cursor.getInt(_cursorIndexOfRows));
        _item.setCols(_cursor.getInt(_cursorIndexOfCols));
        if (_cursor.isNull(_cursorIndexOfImageFull)) {
          _item.setImageFull(null);
        } else {
          _item.setImageFull(_cursor.getString(_cursorIndexOfImageFull));
        }
        if (_cursor.isNull(_cursorIndexOfImageItems)) {
          _item.setImageItems(null);
        } else {
          _item.setImageItems(_cursor.getString(_cursorIndexOfImageItems));
        }
        if (_cursor.isNull(_cursorIndexOfImageNumber)) {
          _item.setImageNumber(null);
        } else {
          _item.setImageNumber(_cursor.getString(_cursorIndexOfImageNumber));
        }
        if (_cursor.isNull(_cursorIndexOfImageSuper)) {
          _item.setImageSuper(null);
        } else {
          _item.setImageSuper(_cursor.getString(_cursorIndexOfImageSuper));
        }
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _item.setDesc(null);
        } else {
          _item.setDesc(_cursor.getString(_cursorIndexOfDesc));
        }
        _item.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _item.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _item.setVerifyStatus(_cursor.getInt(_cursorIndexOfVerifyStatus));
        // The item is added only after all sixteen columns are copied, so the list never holds a
        // half-filled object.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PowerBox> selectAllNoUpdate() {
    // Same filter as deleteAllNoUpdate. Calling this and then deleteAllNoUpdate removes exactly
    // the returned rows, provided nothing writes in between, because the two calls run in separate
    // transactions.
    final String _sql = "SELECT * FROM t_power_box WHERE timestamp !=0 AND timestamp = _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfChangerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "changer_number");
      final int _cursorIndexOfChangerName = CursorUtil.getColumnIndexOrThrow(_cursor, "changer_name");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfRows = CursorUtil.getColumnIndexOrThrow(_cursor, "rows");
      final int _cursorIndexOfCols = CursorUtil.getColumnIndexOrThrow(_cursor, "cols");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageItems = CursorUtil.getColumnIndexOrThrow(_cursor, "img_items");
      final int _cursorIndexOfImageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "img_number");
      final int _cursorIndexOfImageSuper = CursorUtil.getColumnIndexOrThrow(_cursor, "img_super");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      // Same row mapping as selectAll; only the WHERE clause differs.
      final List<PowerBox> _result = new ArrayList<PowerBox>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerBox _item;
        _item = new PowerBox();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.setName(null);
        } else {
          _item.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfChangerNumber)) {
          _item.setChangerNumber(null);
        } else {
          _item.setChangerNumber(_cursor.getString(_cursorIndexOfChangerNumber));
        }
        if (_cursor.isNull(_cursorIndexOfChangerName)) {
          _item.setChangerName(null);
        } else {
          _item.setChangerName(_cursor.getString(_cursorIndexOfChangerName));
        }
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _item.setNumber(null);
        } else {
          _item.setNumber(_cursor.getString(_cursorIndexOfNumber));
        }
        _item.setRows(_cursor.getInt(_cursorIndexOfRows));
        _item.setCols(_cursor.getInt(_cursorIndexOfCols));
        if (_cursor.isNull(_cursorIndexOfImageFull)) {
          _item.setImageFull(null);
        } else {
          _item.setImageFull(_cursor.getString(_cursorIndexOfImageFull));
        }
        if (_cursor.isNull(_cursorIndexOfImageItems)) {
          _item.setImageItems(null);
        } else {
          _item.setImageItems(_cursor.getString(_cursorIndexOfImageItems));
        }
        if (_cursor.isNull(_cursorIndexOfImageNumber)) {
          _item.setImageNumber(null);
        } else {
          _item.setImageNumber(_cursor.getString(_cursorIndexOfImageNumber));
        }
        if (_cursor.isNull(_cursorIndexOfImageSuper)) {
          _item.setImageSuper(null);
        } else {
          _item.setImageSuper(_cursor.getString(_cursorIndexOfImageSuper));
        }
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _item.setDesc(null);
        } else {
          _item.setDesc(_cursor.getString(_cursorIndexOfDesc));
        }
        _item.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _item.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _item.setVerifyStatus(_cursor.getInt(_cursorIndexOfVerifyStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PowerBox> selectNewCreate() {
    // Rows whose timestamp is 0, whatever _timestamp holds; the trailing spaces in the SQL have no
    // effect. These rows are a subset of what loadAllUpdated returns.
    final String _sql = "SELECT * FROM t_power_box WHERE timestamp =0  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfChangerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "changer_number");
      final int _cursorIndexOfChangerName = CursorUtil.getColumnIndexOrThrow(_cursor, "changer_name");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfRows = CursorUtil.getColumnIndexOrThrow(_cursor, "rows");
      final int _cursorIndexOfCols = CursorUtil.getColumnIndexOrThrow(_cursor, "cols");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageItems = CursorUtil.getColumnIndexOrThrow(_cursor, "img_items");
      final int _cursorIndexOfImageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "img_number");
      final int _cursorIndexOfImageSuper = CursorUtil.getColumnIndexOrThrow(_cursor, "img_super");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      // As in the other list reads, no matching rows gives an empty list.
      final List<PowerBox> _result = new ArrayList<PowerBox>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerBox _item;
        _item = new PowerBox();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.setName(null);
        } else {
          _item.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfChangerNumber)) {
          _item.setChangerNumber(null);
        } else {
          _item.setChangerNumber(_cursor.getString(_cursorIndexOfChangerNumber));
        }
        if (_cursor.isNull(_cursorIndexOfChangerName)) {
          _item.setChangerName(null);
        } else {
          _item.setChangerName(_cursor.getString(_cursorIndexOfChangerName));
        }
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _item.setNumber(null);
        } else {
          _item.setNumber(_cursor.getString(_cursorIndexOfNumber));
        }
        _item.setRows(_cursor.getInt(_cursorIndexOfRows));
        _item.setCols(_cursor.getInt(_cursorIndexOfCols));
        if (_cursor.isNull(_cursorIndexOfImageFull)) {
          _item.setImageFull(null);
        } else {
          _item.setImageFull(_cursor.getString(_cursorIndexOfImageFull));
        }
        if (_cursor.isNull(_cursorIndexOfImageItems)) {
          _item.setImageItems(null);
        } else {
          _item.setImageItems(_cursor.getString(_cursorIndexOfImageItems));
        }
        if (_cursor.isNull(_cursorIndexOfImageNumber)) {
          _item.setImageNumber(null);
        } else {
          _item.setImageNumber(_cursor.getString(_cursorIndexOfImageNumber));
        }
        if (_cursor.isNull(_cursorIndexOfImageSuper)) {
          _item.setImageSuper(null);
        } else {
          _item.setImageSuper(_cursor.getString(_cursorIndexOfImageSuper));
        }
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _item.setDesc(null);
        } else {
          _item.setDesc(_cursor.getString(_cursorIndexOfDesc));
        }
        _item.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _item.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _item.setVerifyStatus(_cursor.getInt(_cursorIndexOfVerifyStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PowerBox selectByPointId(final long pointId) {
    // If several rows share a point_id, only the first row the cursor yields is returned, and with
    // no ORDER BY which one that is is not fixed. Note that updatePointId changes every matching
    // row, while this method reads only one.
    final String _sql = "SELECT * FROM t_power_box WHERE point_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pointId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfChangerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "changer_number");
      final int _cursorIndexOfChangerName = CursorUtil.getColumnIndexOrThrow(_cursor, "changer_name");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfRows = CursorUtil.getColumnIndexOrThrow(_cursor, "rows");
      final int _cursorIndexOfCols = CursorUtil.getColumnIndexOrThrow(_cursor, "cols");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageItems = CursorUtil.getColumnIndexOrThrow(_cursor, "img_items");
      final int _cursorIndexOfImageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "img_number");
      final int _cursorIndexOfImageSuper = CursorUtil.getColumnIndexOrThrow(_cursor, "img_super");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final PowerBox _result;
      // null when no row has this point_id; otherwise the first match is mapped field by field.
      if (_cursor.moveToFirst()) {
        _result = new PowerBox();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.setName(null);
        } else {
          _result.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfChangerNumber)) {
          _result.setChangerNumber(null);
        } else {
          _result.setChangerNumber(_cursor.getString(_cursorIndexOfChangerNumber));
        }
        if (_cursor.isNull(_cursorIndexOfChangerName)) {
          _result.setChangerName(null);
        } else {
          _result.setChangerName(_cursor.getString(_cursorIndexOfChangerName));
        }
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _result.setNumber(null);
        } else {
          _result.setNumber(_cursor.getString(_cursorIndexOfNumber));
        }
        _result.setRows(_cursor.getInt(_cursorIndexOfRows));
        _result.setCols(_cursor.getInt(_cursorIndexOfCols));
        if (_cursor.isNull(_cursorIndexOfImageFull)) {
          _result.setImageFull(null);
        } else {
          _result.setImageFull(_cursor.getString(_cursorIndexOfImageFull));
        }
        if (_cursor.isNull(_cursorIndexOfImageItems)) {
          _result.setImageItems(null);
        } else {
          _result.setImageItems(_cursor.getString(_cursorIndexOfImageItems));
        }
        if (_cursor.isNull(_cursorIndexOfImageNumber)) {
          _result.setImageNumber(null);
        } else {
          _result.setImageNumber(_cursor.getString(_cursorIndexOfImageNumber));
        }
        if (_cursor.isNull(_cursorIndexOfImageSuper)) {
          _result.setImageSuper(null);
        } else {
          _result.setImageSuper(_cursor.getString(_cursorIndexOfImageSuper));
        }
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _result.setDesc(null);
        } else {
          _result.setDesc(_cursor.getString(_cursorIndexOfDesc));
        }
        _result.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _result.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _result.setVerifyStatus(_cursor.getInt(_cursorIndexOfVerifyStatus));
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
  public List<PowerBox> loadAllUpdated() {
    // Complement of the selectAllNoUpdate filter when both timestamps are non-null: a row is
    // returned when timestamp is 0 or differs from _timestamp. For example, (0, 0) and (500, 620)
    // are returned and (500, 500) is not.
    final String _sql = "SELECT * FROM t_power_box WHERE timestamp =0 OR timestamp != _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfChangerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "changer_number");
      final int _cursorIndexOfChangerName = CursorUtil.getColumnIndexOrThrow(_cursor, "changer_name");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfRows = CursorUtil.getColumnIndexOrThrow(_cursor, "rows");
      final int _cursorIndexOfCols = CursorUtil.getColumnIndexOrThrow(_cursor, "cols");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageItems = CursorUtil.getColumnIndexOrThrow(_cursor, "img_items");
      final int _cursorIndexOfImageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "img_number");
      final int _cursorIndexOfImageSuper = CursorUtil.getColumnIndexOrThrow(_cursor, "img_super");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      // Empty list when every row has a non-zero timestamp equal to its _timestamp.
      final List<PowerBox> _result = new ArrayList<PowerBox>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerBox _item;
        _item = new PowerBox();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.setName(null);
        } else {
          _item.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfChangerNumber)) {
          _item.setChangerNumber(null);
        } else {
          _item.setChangerNumber(_cursor.getString(_cursorIndexOfChangerNumber));
        }
        if (_cursor.isNull(_cursorIndexOfChangerName)) {
          _item.setChangerName(null);
        } else {
          _item.setChangerName(_cursor.getString(_cursorIndexOfChangerName));
        }
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _item.setNumber(null);
        } else {
          _item.setNumber(_cursor.getString(_cursorIndexOfNumber));
        }
        _item.setRows(_cursor.getInt(_cursorIndexOfRows));
        _item.setCols(_cursor.getInt(_cursorIndexOfCols));
        if (_cursor.isNull(_cursorIndexOfImageFull)) {
          _item.setImageFull(null);
        } else {
          _item.setImageFull(_cursor.getString(_cursorIndexOfImageFull));
        }
        if (_cursor.isNull(_cursorIndexOfImageItems)) {
          _item.setImageItems(null);
        } else {
          _item.setImageItems(_cursor.getString(_cursorIndexOfImageItems));
        }
        if (_cursor.isNull(_cursorIndexOfImageNumber)) {
          _item.setImageNumber(null);
        } else {
          _item.setImageNumber(_cursor.getString(_cursorIndexOfImageNumber));
        }
        if (_cursor.isNull(_cursorIndexOfImageSuper)) {
          _item.setImageSuper(null);
        } else {
          _item.setImageSuper(_cursor.getString(_cursorIndexOfImageSuper));
        }
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _item.setDesc(null);
        } else {
          _item.setDesc(_cursor.getString(_cursorIndexOfDesc));
        }
        _item.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _item.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _item.setVerifyStatus(_cursor.getInt(_cursorIndexOfVerifyStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int hasUpdate() {
    // Counts the rows loadAllUpdated would return, using the same WHERE clause, so 0 means none
    // match. Like count(), it always gets one row back from COUNT(*).
    final String _sql = "SELECT COUNT(*) FROM t_power_box WHERE timestamp =0 OR timestamp != _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
  public PowerBox pickOneWaitUpload() {
    // Same filter as loadAllUpdated, but only the first row is mapped and the rest of the cursor
    // is discarded. With no ORDER BY, which matching row comes first is up to SQLite. A caller
    // that loops on this must change a row so it stops matching, or a later call can return that
    // same row again.
    final String _sql = "SELECT * FROM t_power_box WHERE timestamp =0 OR timestamp != _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfChangerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "changer_number");
      final int _cursorIndexOfChangerName = CursorUtil.getColumnIndexOrThrow(_cursor, "changer_name");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfRows = CursorUtil.getColumnIndexOrThrow(_cursor, "rows");
      final int _cursorIndexOfCols = CursorUtil.getColumnIndexOrThrow(_cursor, "cols");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageItems = CursorUtil.getColumnIndexOrThrow(_cursor, "img_items");
      final int _cursorIndexOfImageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "img_number");
      final int _cursorIndexOfImageSuper = CursorUtil.getColumnIndexOrThrow(_cursor, "img_super");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final PowerBox _result;
      // Reads only the first matching row, using the same column mapping as the other single-row
      // reads.
      if (_cursor.moveToFirst()) {
        _result = new PowerBox();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.setName(null);
        } else {
          _result.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfChangerNumber)) {
          _result.setChangerNumber(null);
        } else {
          _result.setChangerNumber(_cursor.getString(_cursorIndexOfChangerNumber));
        }
        if (_cursor.isNull(_cursorIndexOfChangerName)) {
          _result.setChangerName(null);
        } else {
          _result.setChangerName(_cursor.getString(_cursorIndexOfChangerName));
        }
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _result.setNumber(null);
        } else {
          _result.setNumber(_cursor.getString(_cursorIndexOfNumber));
        }
        _result.setRows(_cursor.getInt(_cursorIndexOfRows));
        _result.setCols(_cursor.getInt(_cursorIndexOfCols));
        if (_cursor.isNull(_cursorIndexOfImageFull)) {
          _result.setImageFull(null);
        } else {
          _result.setImageFull(_cursor.getString(_cursorIndexOfImageFull));
        }
        if (_cursor.isNull(_cursorIndexOfImageItems)) {
          _result.setImageItems(null);
        } else {
          _result.setImageItems(_cursor.getString(_cursorIndexOfImageItems));
        }
        if (_cursor.isNull(_cursorIndexOfImageNumber)) {
          _result.setImageNumber(null);
        } else {
          _result.setImageNumber(_cursor.getString(_cursorIndexOfImageNumber));
        }
        if (_cursor.isNull(_cursorIndexOfImageSuper)) {
          _result.setImageSuper(null);
        } else {
          _result.setImageSuper(_cursor.getString(_cursorIndexOfImageSuper));
        }
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _result.setDesc(null);
        } else {
          _result.setDesc(_cursor.getString(_cursorIndexOfDesc));
        }
        _result.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _result.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _result.setVerifyStatus(_cursor.getInt(_cursorIndexOfVerifyStatus));
      } else {
        // null when no row matches the filter, which is the only way this method reports that
        // nothing is left.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getMaxId() {
    // Same query as maxId apart from letter case, which SQL ignores. Both return the same value,
    // including in the empty-table case, where MAX yields NULL.
    final String _sql = "SELECT max(id) FROM t_power_box";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        // Even with no rows, the aggregate returns one row, so this branch runs and reads a NULL.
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
  public long getMinLocalId() {
    // Smallest id among rows whose timestamp is 0. With no such row, MIN yields one row holding
    // NULL, so getLong decides the result, as in maxId.
    final String _sql = "SELECT min(id) FROM t_power_box WHERE timestamp =0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        // The else branch below only runs if the cursor has no row at all, which an aggregate
        // query does not produce.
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

  // Returns an empty list because every column maps to a String or a number that the cursor reads
  // directly, so no type converters need registering.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
