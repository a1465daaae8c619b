/*
 * Reads and writes PowerBoxItem rows of the SQLite table t_power_box_item through Room, mapping
 * each row's eleven columns to the item's fields and back. The constructor builds every write
 * statement once: an insert adapter, an update adapter and five shared statements for deletes and
 * key rewrites, each acquired, run and released per call. Each write runs inside its own
 * transaction on __db and is marked successful only after its statement returns, so a failure
 * rolls it back and the exception reaches the caller. Reads bind their arguments into a pooled
 * query, walk the cursor, and close the cursor and release the query in a finally block.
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

import com.lib.highvoltage.power.beans.PowerBoxItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each method that touches the database calls assertNotSuspendingTransaction, Room's guard for
 * blocking access, before it queries or opens a transaction.
 */
public final class PowerBoxItemDao_NetDataSource_Impl implements PowerBoxItemDao {
  /**
   * Database that owns the connection and the transactions; every adapter and shared statement
   * below is bound to it, so they all share its transaction state.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter used by insert; it compiles the INSERT once and binds an item's fields on each
   * call.
   */
  private final EntityInsertionAdapter<PowerBoxItem> __insertionAdapterOfPowerBoxItem;

  /**
   * Update adapter used by update; it finds the row by the item's own id, so it cannot move a row
   * to a new key.
   */
  private final EntityDeletionOrUpdateAdapter<PowerBoxItem> __updateAdapterOfPowerBoxItem;

  /**
   * Each shared statement holds one compiled SQL statement for reuse. A method must acquire it,
   * bind it, run it and release it. The release in each finally block hands it back for the next
   * call, even after an exception.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByBoxId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBoxId;

  public PowerBoxItemDao_NetDataSource_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPowerBoxItem = new EntityInsertionAdapter<PowerBoxItem>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 11 follow the column list, and bind fills them in that order.
        // nullif(?, 0) stores an id of 0 as NULL, so an item passed with id 0 is inserted without
        // a key of its own. OR ABORT makes a constraint conflict abort this statement and throw.
        return "INSERT OR ABORT INTO `t_power_box_item` (`id`,`box_id`,`box_row_index`,`box_col_index`,`number`,`img_number`,`img_code`,`img_super`,`cloud_timestamp`,`timestamp`,`_timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerBoxItem value) {
        // id is read as a public field while the other values come from getters; every read below
        // makes the same split and assigns id directly.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getBoxId());
        stmt.bindLong(3, value.getRowIndex());
        stmt.bindLong(4, value.getColIndex());
        // Each text column gets SQL NULL when its getter returns null and a string otherwise. The
        // same test repeats for number, img_number, img_code and img_super.
        if (value.getNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNumber());
        }
        if (value.getImageNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImageNumber());
        }
        if (value.getImageCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImageCode());
        }
        if (value.getImageSuper() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImageSuper());
        }
        // Column names differ from the getters: getCloudTime goes to cloud_timestamp,
        // getServerTime to timestamp and getLocalTime to _timestamp. getMinLocalId filters on the
        // timestamp column, so it sees the server-time value.
        stmt.bindLong(9, value.getCloudTime());
        stmt.bindLong(10, value.getServerTime());
        stmt.bindLong(11, value.getLocalTime());
      }
    };
    this.__updateAdapterOfPowerBoxItem = new EntityDeletionOrUpdateAdapter<PowerBoxItem>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten from the item, and the 12th placeholder picks the row by id.
        return "UPDATE OR ABORT `t_power_box_item` SET `id` = ?,`box_id` = ?,`box_row_index` = ?,`box_col_index` = ?,`number` = ?,`img_number` = ?,`img_code` = ?,`img_super` = ?,`cloud_timestamp` = ?,`timestamp` = ?,`_timestamp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerBoxItem value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getBoxId());
        stmt.bindLong(3, value.getRowIndex());
        stmt.bindLong(4, value.getColIndex());
        if (value.getNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNumber());
        }
        if (value.getImageNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImageNumber());
        }
        if (value.getImageCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImageCode());
        }
        if (value.getImageSuper() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImageSuper());
        }
        stmt.bindLong(9, value.getCloudTime());
        stmt.bindLong(10, value.getServerTime());
        stmt.bindLong(11, value.getLocalTime());
        // The key is bound twice, as the new id at 1 and as the WHERE value at 12, so id stays the
        // same. updateId is the call that changes a key.
        stmt.bindLong(12, value.id);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_power_box_item WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByBoxId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_power_box_item WHERE box_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_power_box_item";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The new id is the first placeholder and the old id the second. That is the reverse of
        // updateId's (idold, idnew) parameter order, and updateId binds them accordingly.
        final String _query = "UPDATE  t_power_box_item SET id=? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBoxId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The order is the same as above, new box id first and old box id second, so every item of
        // the old box moves to the new one.
        final String _query = "UPDATE  t_power_box_item SET box_id=? WHERE box_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final PowerBoxItem powerBoxItem) {
    __db.assertNotSuspendingTransaction();
    // If insertAndReturnId throws, setTransactionSuccessful is skipped, and endTransaction in
    // finally rolls the transaction back before the exception propagates.
    __db.beginTransaction();
    try {
      // The returned long is the rowid that SQLite reports for the new row.
      long _result = __insertionAdapterOfPowerBoxItem.insertAndReturnId(powerBoxItem);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final PowerBoxItem powerBoxItem) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows the UPDATE changed. It returns 0 when no row has the item's
      // id, so a caller can tell a missing row from a saved one.
      int _tmp = __updateAdapterOfPowerBoxItem.handle(powerBoxItem);
      _total +=_tmp;
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts. It is released only after
    // endTransaction, so it is handed back even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // executeUpdateDelete gives the number of rows removed, or 0 when nothing matched the id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public int deleteByBoxId(final long boxId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByBoxId.acquire();
    int _argIndex = 1;
    // Deletes all items of one box; for a box holding 4 items the result is 4.
    _stmt.bindLong(_argIndex, boxId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByBoxId.release(_stmt);
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // Empties the table in one statement inside a transaction; a rollback leaves every row in
    // place, and on success the result is the number of rows the table held.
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

  @Override
  public int updateId(final long idold, final long idnew) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateId.acquire();
    int _argIndex = 1;
    // Placeholder 1 gets the new id and placeholder 2 the old one. For example, updateId(5, 120)
    // runs SET id=120 WHERE id = 5 and returns 1 if a row with id 5 existed, else 0.
    _stmt.bindLong(_argIndex, idnew);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, idold);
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
  public int updateBoxId(final long idold, final long idnew) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBoxId.acquire();
    int _argIndex = 1;
    // Re-points every item of a box. For example, updateBoxId(5, 120) moves all rows with box_id 5
    // to box_id 120 and returns how many moved. Items already in box 120 are left as they are, so
    // the two sets merge.
    _stmt.bindLong(_argIndex, idnew);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, idold);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBoxId.release(_stmt);
    }
  }

  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM t_power_box_item";
    // The second argument is the number of placeholders to bind, 0 here. The pooled query is
    // released in finally together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) returns exactly one row even on an empty table, so an empty table reads as 0 from
      // that row itself.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, so both are returned even when reading
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long maxId() {
    // MAX(id) also yields one row on an empty table, but that row's value is SQL NULL rather than
    // a number. The else branch runs only if no row comes back at all.
    final String _sql = "SELECT MAX(id) FROM t_power_box_item";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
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
    // Returns a count rather than a boolean; callers test it against 0 to learn whether the id is
    // stored.
    final String _sql = "SELECT COUNT(*) FROM t_power_box_item WHERE id = ?";
    // One argument slot is reserved here for the id bound just below.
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
  public PowerBoxItem selectById(final long id) {
    // Returns the row with this id, or null when none exists.
    final String _sql = "SELECT * FROM t_power_box_item WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the row is read. getColumnIndexOrThrow
      // throws if the result lacks one of these columns, so a renamed column fails here rather
      // than feeding a wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBoxId = CursorUtil.getColumnIndexOrThrow(_cursor, "box_id");
      final int _cursorIndexOfRowIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "box_row_index");
      final int _cursorIndexOfColIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "box_col_index");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfImageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "img_number");
      final int _cursorIndexOfImageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "img_code");
      final int _cursorIndexOfImageSuper = CursorUtil.getColumnIndexOrThrow(_cursor, "img_super");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final PowerBoxItem _result;
      if(_cursor.moveToFirst()) {
        _result = new PowerBoxItem();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final long _tmpBoxId;
        _tmpBoxId = _cursor.getLong(_cursorIndexOfBoxId);
        _result.setBoxId(_tmpBoxId);
        final int _tmpRowIndex;
        _tmpRowIndex = _cursor.getInt(_cursorIndexOfRowIndex);
        _result.setRowIndex(_tmpRowIndex);
        final int _tmpColIndex;
        _tmpColIndex = _cursor.getInt(_cursorIndexOfColIndex);
        _result.setColIndex(_tmpColIndex);
        final String _tmpNumber;
        // A NULL text column stays null on the item instead of being read as a string.
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _result.setNumber(_tmpNumber);
        final String _tmpImageNumber;
        if (_cursor.isNull(_cursorIndexOfImageNumber)) {
          _tmpImageNumber = null;
        } else {
          _tmpImageNumber = _cursor.getString(_cursorIndexOfImageNumber);
        }
        _result.setImageNumber(_tmpImageNumber);
        final String _tmpImageCode;
        if (_cursor.isNull(_cursorIndexOfImageCode)) {
          _tmpImageCode = null;
        } else {
          _tmpImageCode = _cursor.getString(_cursorIndexOfImageCode);
        }
        _result.setImageCode(_tmpImageCode);
        final String _tmpImageSuper;
        if (_cursor.isNull(_cursorIndexOfImageSuper)) {
          _tmpImageSuper = null;
        } else {
          _tmpImageSuper = _cursor.getString(_cursorIndexOfImageSuper);
        }
        _result.setImageSuper(_tmpImageSuper);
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
        // With no matching row the result is null, so callers must check it before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PowerBoxItem selectByNumber(final String number) {
    // Exact match on number. A null argument binds SQL NULL, and number = NULL is never true in
    // SQL, so a null argument returns null.
    final String _sql = "SELECT * FROM t_power_box_item WHERE number = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (number == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, number);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBoxId = CursorUtil.getColumnIndexOrThrow(_cursor, "box_id");
      final int _cursorIndexOfRowIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "box_row_index");
      final int _cursorIndexOfColIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "box_col_index");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfImageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "img_number");
      final int _cursorIndexOfImageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "img_code");
      final int _cursorIndexOfImageSuper = CursorUtil.getColumnIndexOrThrow(_cursor, "img_super");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final PowerBoxItem _result;
      // Only the first matching row is read. The query has no ORDER BY, so among duplicates of the
      // same number the row that comes first is not fixed.
      if(_cursor.moveToFirst()) {
        _result = new PowerBoxItem();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final long _tmpBoxId;
        _tmpBoxId = _cursor.getLong(_cursorIndexOfBoxId);
        _result.setBoxId(_tmpBoxId);
        final int _tmpRowIndex;
        _tmpRowIndex = _cursor.getInt(_cursorIndexOfRowIndex);
        _result.setRowIndex(_tmpRowIndex);
        final int _tmpColIndex;
        _tmpColIndex = _cursor.getInt(_cursorIndexOfColIndex);
        _result.setColIndex(_tmpColIndex);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _result.setNumber(_tmpNumber);
        final String _tmpImageNumber;
        if (_cursor.isNull(_cursorIndexOfImageNumber)) {
          _tmpImageNumber = null;
        } else {
          _tmpImageNumber = _cursor.getString(_cursorIndexOfImageNumber);
        }
        _result.setImageNumber(_tmpImageNumber);
        final String _tmpImageCode;
        if (_cursor.isNull(_cursorIndexOfImageCode)) {
          _tmpImageCode = null;
        } else {
          _tmpImageCode = _cursor.getString(_cursorIndexOfImageCode);
        }
        _result.setImageCode(_tmpImageCode);
        final String _tmpImageSuper;
        if (_cursor.isNull(_cursorIndexOfImageSuper)) {
          _tmpImageSuper = null;
        } else {
          _tmpImageSuper = _cursor.getString(_cursorIndexOfImageSuper);
        }
        _result.setImageSuper(_tmpImageSuper);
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
  public PowerBoxItem selectByBoxIdAndIndex(final long boxId, final int rowIndex,
      final int colIndex) {
    // Finds the item at one cell of a box: box 5, row 2, column 3 matches box_id 5, box_row_index
    // 2 and box_col_index 3. The int indices are bound as longs.
    final String _sql = "SELECT * FROM t_power_box_item WHERE box_id = ? AND box_row_index = ? AND box_col_index = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, boxId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, rowIndex);
    _argIndex = 3;
    _statement.bindLong(_argIndex, colIndex);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBoxId = CursorUtil.getColumnIndexOrThrow(_cursor, "box_id");
      final int _cursorIndexOfRowIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "box_row_index");
      final int _cursorIndexOfColIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "box_col_index");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfImageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "img_number");
      final int _cursorIndexOfImageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "img_code");
      final int _cursorIndexOfImageSuper = CursorUtil.getColumnIndexOrThrow(_cursor, "img_super");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final PowerBoxItem _result;
      // If two items share the same cell, only the first row read is returned.
      if(_cursor.moveToFirst()) {
        _result = new PowerBoxItem();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final long _tmpBoxId;
        _tmpBoxId = _cursor.getLong(_cursorIndexOfBoxId);
        _result.setBoxId(_tmpBoxId);
        final int _tmpRowIndex;
        _tmpRowIndex = _cursor.getInt(_cursorIndexOfRowIndex);
        _result.setRowIndex(_tmpRowIndex);
        final int _tmpColIndex;
        _tmpColIndex = _cursor.getInt(_cursorIndexOfColIndex);
        _result.setColIndex(_tmpColIndex);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _result.setNumber(_tmpNumber);
        final String _tmpImageNumber;
        if (_cursor.isNull(_cursorIndexOfImageNumber)) {
          _tmpImageNumber = null;
        } else {
          _tmpImageNumber = _cursor.getString(_cursorIndexOfImageNumber);
        }
        _result.setImageNumber(_tmpImageNumber);
        final String _tmpImageCode;
        if (_cursor.isNull(_cursorIndexOfImageCode)) {
          _tmpImageCode = null;
        } else {
          _tmpImageCode = _cursor.getString(_cursorIndexOfImageCode);
        }
        _result.setImageCode(_tmpImageCode);
        final String _tmpImageSuper;
        if (_cursor.isNull(_cursorIndexOfImageSuper)) {
          _tmpImageSuper = null;
        } else {
          _tmpImageSuper = _cursor.getString(_cursorIndexOfImageSuper);
        }
        _result.setImageSuper(_tmpImageSuper);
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
  public PowerBoxItem selectByNumberLikeSingle(final String number) {
    // The pattern is used exactly as given, with no wildcards added, so the caller supplies them,
    // as in "%12%" for any number containing 12. Without wildcards it acts as an equality test
    // that ignores ASCII case, as SQLite LIKE does by default.
    final String _sql = "SELECT * FROM t_power_box_item WHERE number LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (number == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, number);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBoxId = CursorUtil.getColumnIndexOrThrow(_cursor, "box_id");
      final int _cursorIndexOfRowIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "box_row_index");
      final int _cursorIndexOfColIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "box_col_index");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfImageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "img_number");
      final int _cursorIndexOfImageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "img_code");
      final int _cursorIndexOfImageSuper = CursorUtil.getColumnIndexOrThrow(_cursor, "img_super");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final PowerBoxItem _result;
      // Only the first match is built, even when the pattern fits several rows; selectByNumberLike
      // returns all of them.
      if(_cursor.moveToFirst()) {
        _result = new PowerBoxItem();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final long _tmpBoxId;
        _tmpBoxId = _cursor.getLong(_cursorIndexOfBoxId);
        _result.setBoxId(_tmpBoxId);
        final int _tmpRowIndex;
        _tmpRowIndex = _cursor.getInt(_cursorIndexOfRowIndex);
        _result.setRowIndex(_tmpRowIndex);
        final int _tmpColIndex;
        _tmpColIndex = _cursor.getInt(_cursorIndexOfColIndex);
        _result.setColIndex(_tmpColIndex);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _result.setNumber(_tmpNumber);
        final String _tmpImageNumber;
        if (_cursor.isNull(_cursorIndexOfImageNumber)) {
          _tmpImageNumber = null;
        } else {
          _tmpImageNumber = _cursor.getString(_cursorIndexOfImageNumber);
        }
        _result.setImageNumber(_tmpImageNumber);
        final String _tmpImageCode;
        if (_cursor.isNull(_cursorIndexOfImageCode)) {
          _tmpImageCode = null;
        } else {
          _tmpImageCode = _cursor.getString(_cursorIndexOfImageCode);
        }
        _result.setImageCode(_tmpImageCode);
        final String _tmpImageSuper;
        if (_cursor.isNull(_cursorIndexOfImageSuper)) {
          _tmpImageSuper = null;
        } else {
          _tmpImageSuper = _cursor.getString(_cursorIndexOfImageSuper);
        }
        _result.setImageSuper(_tmpImageSuper);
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
  public int hasNumber(final String number) {
    // Counts rows whose number equals the argument; a null argument matches nothing and yields 0.
    final String _sql = "SELECT COUNT(*) FROM t_power_box_item WHERE number = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (number == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, number);
    }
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
  public int hasNumberLike(final String number) {
    // Counts rows matching the LIKE pattern as given; for example "A%" counts numbers starting
    // with A or a.
    final String _sql = "SELECT COUNT(*) FROM t_power_box_item WHERE number LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (number == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, number);
    }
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
  public List<PowerBoxItem> selectByNumberLike(final String number) {
    // Same pattern rules as selectByNumberLikeSingle, but every matching row is returned.
    final String _sql = "SELECT * FROM t_power_box_item WHERE number LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (number == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, number);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBoxId = CursorUtil.getColumnIndexOrThrow(_cursor, "box_id");
      final int _cursorIndexOfRowIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "box_row_index");
      final int _cursorIndexOfColIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "box_col_index");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfImageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "img_number");
      final int _cursorIndexOfImageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "img_code");
      final int _cursorIndexOfImageSuper = CursorUtil.getColumnIndexOrThrow(_cursor, "img_super");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      // The list is sized to the cursor's row count, and moveToNext starts from before the first
      // row, so each row is visited once. No match gives an empty list, not null.
      final List<PowerBoxItem> _result = new ArrayList<PowerBoxItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerBoxItem _item;
        _item = new PowerBoxItem();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final long _tmpBoxId;
        _tmpBoxId = _cursor.getLong(_cursorIndexOfBoxId);
        _item.setBoxId(_tmpBoxId);
        final int _tmpRowIndex;
        _tmpRowIndex = _cursor.getInt(_cursorIndexOfRowIndex);
        _item.setRowIndex(_tmpRowIndex);
        final int _tmpColIndex;
        _tmpColIndex = _cursor.getInt(_cursorIndexOfColIndex);
        _item.setColIndex(_tmpColIndex);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _item.setNumber(_tmpNumber);
        final String _tmpImageNumber;
        if (_cursor.isNull(_cursorIndexOfImageNumber)) {
          _tmpImageNumber = null;
        } else {
          _tmpImageNumber = _cursor.getString(_cursorIndexOfImageNumber);
        }
        _item.setImageNumber(_tmpImageNumber);
        final String _tmpImageCode;
        if (_cursor.isNull(_cursorIndexOfImageCode)) {
          _tmpImageCode = null;
        } else {
          _tmpImageCode = _cursor.getString(_cursorIndexOfImageCode);
        }
        _item.setImageCode(_tmpImageCode);
        final String _tmpImageSuper;
        if (_cursor.isNull(_cursorIndexOfImageSuper)) {
          _tmpImageSuper = null;
        } else {
          _tmpImageSuper = _cursor.getString(_cursorIndexOfImageSuper);
        }
        _item.setImageSuper(_tmpImageSuper);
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

  @Override
  public List<PowerBoxItem> selectByBoxId(final long boxId) {
    // Returns all items of one box, in no set order, since the query has no ORDER BY.
    final String _sql = "SELECT * FROM t_power_box_item WHERE box_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, boxId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBoxId = CursorUtil.getColumnIndexOrThrow(_cursor, "box_id");
      final int _cursorIndexOfRowIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "box_row_index");
      final int _cursorIndexOfColIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "box_col_index");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfImageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "img_number");
      final int _cursorIndexOfImageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "img_code");
      final int _cursorIndexOfImageSuper = CursorUtil.getColumnIndexOrThrow(_cursor, "img_super");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final List<PowerBoxItem> _result = new ArrayList<PowerBoxItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerBoxItem _item;
        _item = new PowerBoxItem();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final long _tmpBoxId;
        _tmpBoxId = _cursor.getLong(_cursorIndexOfBoxId);
        _item.setBoxId(_tmpBoxId);
        final int _tmpRowIndex;
        _tmpRowIndex = _cursor.getInt(_cursorIndexOfRowIndex);
        _item.setRowIndex(_tmpRowIndex);
        final int _tmpColIndex;
        _tmpColIndex = _cursor.getInt(_cursorIndexOfColIndex);
        _item.setColIndex(_tmpColIndex);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _item.setNumber(_tmpNumber);
        final String _tmpImageNumber;
        if (_cursor.isNull(_cursorIndexOfImageNumber)) {
          _tmpImageNumber = null;
        } else {
          _tmpImageNumber = _cursor.getString(_cursorIndexOfImageNumber);
        }
        _item.setImageNumber(_tmpImageNumber);
        final String _tmpImageCode;
        if (_cursor.isNull(_cursorIndexOfImageCode)) {
          _tmpImageCode = null;
        } else {
          _tmpImageCode = _cursor.getString(_cursorIndexOfImageCode);
        }
        _item.setImageCode(_tmpImageCode);
        final String _tmpImageSuper;
        if (_cursor.isNull(_cursorIndexOfImageSuper)) {
          _tmpImageSuper = null;
        } else {
          _tmpImageSuper = _cursor.getString(_cursorIndexOfImageSuper);
        }
        _item.setImageSuper(_tmpImageSuper);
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

  @Override
  public List<PowerBoxItem> selectAll() {
    // Loads the whole table into memory at once, one PowerBoxItem per row.
    final String _sql = "SELECT * FROM t_power_box_item";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBoxId = CursorUtil.getColumnIndexOrThrow(_cursor, "box_id");
      final int _cursorIndexOfRowIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "box_row_index");
      final int _cursorIndexOfColIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "box_col_index");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfImageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "img_number");
      final int _cursorIndexOfImageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "img_code");
      final int _cursorIndexOfImageSuper = CursorUtil.getColumnIndexOrThrow(_cursor, "img_super");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final List<PowerBoxItem> _result = new ArrayList<PowerBoxItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerBoxItem _item;
        _item = new PowerBoxItem();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final long _tmpBoxId;
        _tmpBoxId = _cursor.getLong(_cursorIndexOfBoxId);
        _item.setBoxId(_tmpBoxId);
        final int _tmpRowIndex;
        _tmpRowIndex = _cursor.getInt(_cursorIndexOfRowIndex);
        _item.setRowIndex(_tmpRowIndex);
        final int _tmpColIndex;
        _tmpColIndex = _cursor.getInt(_cursorIndexOfColIndex);
        _item.setColIndex(_tmpColIndex);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _item.setNumber(_tmpNumber);
        final String _tmpImageNumber;
        if (_cursor.isNull(_cursorIndexOfImageNumber)) {
          _tmpImageNumber = null;
        } else {
          _tmpImageNumber = _cursor.getString(_cursorIndexOfImageNumber);
        }
        _item.setImageNumber(_tmpImageNumber);
        final String _tmpImageCode;
        if (_cursor.isNull(_cursorIndexOfImageCode)) {
          _tmpImageCode = null;
        } else {
          _tmpImageCode = _cursor.getString(_cursorIndexOfImageCode);
        }
        _item.setImageCode(_tmpImageCode);
        final String _tmpImageSuper;
        if (_cursor.isNull(_cursorIndexOfImageSuper)) {
          _tmpImageSuper = null;
        } else {
          _tmpImageSuper = _cursor.getString(_cursorIndexOfImageSuper);
        }
        _item.setImageSuper(_tmpImageSuper);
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

  @Override
  public long getMaxId() {
    // Runs the same query as maxId, so both return the same value for the same table, including
    // the NULL row on an empty table.
    final String _sql = "SELECT max(id) FROM t_power_box_item";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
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
  public long getMinLocalId() {
    // Returns the smallest id among rows whose timestamp column, the value bound from
    // getServerTime, is 0. For example, with rows (id 3, 0), (id 8, 0) and (id 10, 55) the result
    // is 3. When no row has timestamp 0, MIN yields a single NULL row, as MAX does above.
    final String _sql = "SELECT min(id) FROM t_power_box_item WHERE timestamp =0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, because every column maps to a long, int or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
