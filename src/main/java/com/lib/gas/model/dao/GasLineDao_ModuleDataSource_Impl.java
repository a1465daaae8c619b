/*
 * Stores and reads gas line records in the t_gas_line SQLite table through Room, mapping each
 * row's sixteen columns to and from a GasLine bean. Writes go through an insertion adapter, an
 * update adapter and four shared statements, all created once in the constructor. Each write runs
 * in its own transaction that commits only once setTransactionSuccessful is reached, so a write
 * that throws is rolled back. Reads take a pooled RoomSQLiteQuery, run it without a transaction,
 * look up column indexes by name and copy rows into new GasLine objects, closing the cursor and
 * releasing the query in finally blocks. Several queries split rows by the timestamp and
 * _timestamp columns: timestamp 0 selects the rows the Local methods count and list, and equal
 * non-zero values select the rows the NoUpdate methods handle.
 */
package com.lib.gas.model.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lib.gas.model.beans.GasLine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every method here begins with assertNotSuspendingTransaction, so callers must not invoke them
 * from inside a Room coroutine transaction; they block the calling thread until SQLite finishes.
 */
public final class GasLineDao_ModuleDataSource_Impl implements GasLineDao {
  /**
   * All adapters and shared statements below are built on this same database, so writes and reads
   * here go through one Room instance and its transaction handling.
   */
  private final RoomDatabase db;

  /**
   * Reused by every insert() call; its SQL column list and its bind order must stay matched
   * position for position, or values land in the wrong columns.
   */
  private final EntityInsertionAdapter<GasLine> insertionAdapterOfGasLine;

  /**
   * Used by update(); its handle method runs the UPDATE for one bean and returns how many rows
   * changed.
   */
  private final EntityDeletionOrUpdateAdapter<GasLine> updateAdapterOfGasLine;

  /**
   * Shared compiled DELETE by id; deleteById acquires it for one call and releases it afterwards
   * so later calls can reuse it.
   */
  private final SharedSQLiteStatement preparedStmtOfDeleteById;

  /**
   * Shared statement that empties the whole table; it takes no parameters, so nothing is bound
   * before execution.
   */
  private final SharedSQLiteStatement preparedStmtOfDeleteAll;

  /**
   * Shared statement that deletes by the same timestamp rule selectAllNoUpdate reads by, so the
   * two stay in step.
   */
  private final SharedSQLiteStatement preparedStmtOfDeleteAllNoUpdate;

  /**
   * Shared statement that renumbers one row; its two placeholders are the new id first and the old
   * id second.
   */
  private final SharedSQLiteStatement preparedStmtOfUpdateId;

  /**
   * Builds the two adapters and four shared statements once; each only supplies its SQL through
   * createQuery, and Room compiles it when it is first acquired, so constructing this object runs
   * no SQL.
   */
  public GasLineDao_ModuleDataSource_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfGasLine = new EntityInsertionAdapter<GasLine>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as a duplicate id, stop the statement with an
        // exception instead of replacing or skipping the row. nullif(?, 0) stores an id of 0 as
        // NULL, which for an integer primary key lets SQLite pick the next rowid; an id of 42
        // passes through unchanged and is stored as 42.
        return "INSERT OR ABORT INTO `t_gas_line` (`id`,`number`,`name`,`type`,`hook_line_number`,`company_id`,`manager_id`,`desc`,`desc2`,`desc3`,`cloud_timestamp`,`timestamp`,`_timestamp`,`_line_width`,`_line_color`,`_visible`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GasLine value) {
        // Placeholder numbers follow the column list in the SQL: 1 is id, 2 number, 3 name, up to
        // 16 for _visible. Each String field is tested for null and sent with bindNull in that
        // case, so a null field becomes SQL NULL.
        stmt.bindLong(1, value.id);
        if (value.getNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNumber());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        // type is an int widened to a long; company and manager ids below are bound the same way
        // without a null test, so these columns always receive a number.
        stmt.bindLong(4, value.getType());
        if (value.getHookLineNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHookLineNumber());
        }
        stmt.bindLong(6, value.getCompanyId());
        stmt.bindLong(7, value.getManagerId());
        if (value.getDesc() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDesc());
        }
        if (value.getDesc2() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDesc2());
        }
        if (value.getDesc3() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDesc3());
        }
        // Positions 11 to 13 carry cloudTime, serverTime and localTime into cloud_timestamp,
        // timestamp and _timestamp. The NoUpdate and Updated queries compare timestamp with
        // _timestamp, so swapping serverTime and localTime here would change which rows they pick.
        stmt.bindLong(11, value.getCloudTime());
        stmt.bindLong(12, value.getServerTime());
        stmt.bindLong(13, value.getLocalTime());
        stmt.bindLong(14, value.getLineWidth());
        if (value.getLineColor() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLineColor());
        }
        // The boolean is stored as 1 for true and 0 for false; the readers below turn any non-zero
        // value back into true, and selectAllVisiable matches only the stored value 1.
        final int _tmp = value.isVisible() ? 1 : 0;
        stmt.bindLong(16, _tmp);
      }
    };
    this.updateAdapterOfGasLine = new EntityDeletionOrUpdateAdapter<GasLine>(__db) {
      @Override
      public String createQuery() {
        // Every column, id included, is set from the bean and the row is chosen by WHERE id = ?,
        // so one update rewrites all sixteen columns of the matching row; null strings and zero
        // numbers in the bean overwrite what was stored. OR ABORT stops the statement with an
        // exception on a constraint conflict.
        return "UPDATE OR ABORT `t_gas_line` SET `id` = ?,`number` = ?,`name` = ?,`type` = ?,`hook_line_number` = ?,`company_id` = ?,`manager_id` = ?,`desc` = ?,`desc2` = ?,`desc3` = ?,`cloud_timestamp` = ?,`timestamp` = ?,`_timestamp` = ?,`_line_width` = ?,`_line_color` = ?,`_visible` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GasLine value) {
        // Positions 1 to 16 are bound exactly as in the insertion adapter, so the two bind methods
        // must change together if a column is added or reordered.
        stmt.bindLong(1, value.id);
        if (value.getNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNumber());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getType());
        if (value.getHookLineNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHookLineNumber());
        }
        stmt.bindLong(6, value.getCompanyId());
        stmt.bindLong(7, value.getManagerId());
        if (value.getDesc() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDesc());
        }
        if (value.getDesc2() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDesc2());
        }
        if (value.getDesc3() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDesc3());
        }
        stmt.bindLong(11, value.getCloudTime());
        stmt.bindLong(12, value.getServerTime());
        stmt.bindLong(13, value.getLocalTime());
        stmt.bindLong(14, value.getLineWidth());
        if (value.getLineColor() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLineColor());
        }
        final int _tmp = value.isVisible() ? 1 : 0;
        stmt.bindLong(16, _tmp);
        // Position 17 is the WHERE id and, like position 1, comes from value.id, so this statement
        // never changes a row's id; renumbering goes through updateId. A bean whose id matches no
        // row changes nothing, and handle then returns 0.
        stmt.bindLong(17, value.id);
      }
    };
    this.preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One placeholder for the id; a missing id deletes nothing and is not an error.
        final String _query = "DELETE FROM t_gas_line WHERE id = ?";
        return _query;
      }
    };
    this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row goes regardless of its timestamps or visibility.
        final String _query = "DELETE FROM t_gas_line";
        return _query;
      }
    };
    this.preparedStmtOfDeleteAllNoUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes rows whose timestamp is non-zero and equal to _timestamp. A row with timestamp
        // 900 and _timestamp 900 is deleted; one with 900 and 950, or with timestamp 0, stays.
        final String _query = "DELETE FROM t_gas_line WHERE timestamp !=0 AND timestamp = _timestamp";
        return _query;
      }
    };
    this.preparedStmtOfUpdateId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SET id=? is the first placeholder and WHERE id = ? the second, so the new id is bound at
        // index 1 and the old id at index 2.
        final String _query = "UPDATE  t_gas_line SET id=? WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Runs the insertion adapter in its own transaction and returns the row id SQLite reports for
   * the new row; when the bean's id was 0 this is the id SQLite chose, since the bean's field is
   * not changed here. If the insert throws, success is never marked, endTransaction rolls back and
   * the exception reaches the caller.
   */
  @Override
  public long insert(final GasLine obj) {
    // Throws when called inside a Room suspending transaction, where opening a blocking
    // transaction on this thread is not allowed; it runs before beginTransaction so nothing is
    // left open.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final long _result = insertionAdapterOfGasLine.insertAndReturnId(obj);
      // Marking success is what makes endTransaction commit; an exception thrown earlier skips
      // this line, so the finally block rolls the insert back.
      db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction sits in finally so the transaction is closed on both the normal and the
      // exception path, committing only if success was marked.
      db.endTransaction();
    }
  }

  /**
   * Returns the number of rows the UPDATE changed, taken from handle: 1 when one row has model.id,
   * 0 when none does. The whole bean is written, so a partly filled bean clears the columns it
   * leaves empty.
   */
  @Override
  public int update(final GasLine model) {
    db.assertNotSuspendingTransaction();
    // The total starts at 0 and receives the single handle result, so the value returned is
    // exactly that row count.
    int _total = 0;
    db.beginTransaction();
    try {
      _total += updateAdapterOfGasLine.handle(model);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      // Closing the transaction in finally rolls back a failed update and commits a successful one
      // before the count is handed back.
      db.endTransaction();
    }
  }

  /**
   * Binds the id into the shared DELETE, runs it in a transaction and returns the number of rows
   * removed: 1 for an existing id, 0 for a missing one.
   */
  @Override
  public int deleteById(final long id) {
    db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement; every acquire must be matched by a release,
    // which the finally block below does even when the delete throws.
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The id fills index 1, the only placeholder; binding happens before the transaction starts,
    // so the transaction covers just the execution.
    _stmt.bindLong(_argIndex, id);
    db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the DELETE affected, which is passed
      // straight back to the caller.
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      // Released only after the transaction has ended, and also when execution throws, so the
      // shared statement always goes back for the next caller.
      preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Deletes every row in one transaction and returns how many were removed, 0 on an empty table;
   * if the delete throws, nothing is removed because the transaction rolls back.
   */
  @Override
  public int deleteAll() {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAll.acquire();
    db.beginTransaction();
    try {
      // The returned count is the number of rows the statement deleted, read before the
      // transaction is committed.
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Removes exactly the rows selectAllNoUpdate would list and returns their count, leaving every
   * row loadAllUpdated would list. For rows with timestamps (0, 0), (500, 500) and (500, 620) it
   * deletes only the second and returns 1.
   */
  @Override
  public int deleteAllNoUpdate() {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAllNoUpdate.acquire();
    db.beginTransaction();
    try {
      // Runs inside the transaction begun just above, so the rows matching the filter are removed
      // together or, on failure, not at all.
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      preparedStmtOfDeleteAllNoUpdate.release(_stmt);
    }
  }

  /**
   * Renumbers a row from fromId to toId and returns the rows changed: 1 when fromId exists, 0 when
   * it does not. If id carries a unique or primary key constraint and toId is already taken, the
   * statement throws and the transaction rolls back, leaving both rows as they were.
   */
  @Override
  public int updateId(final long fromId, final long toId) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = preparedStmtOfUpdateId.acquire();
    int _argIndex = 1;
    // Parameters are bound in SQL order, not argument order: toId fills SET id=? at index 1 and
    // fromId fills WHERE id = ? at index 2; swapping them would move the wrong row, for example
    // updateId(7, 12) renames row 7 to 12, not row 12 to 7.
    _stmt.bindLong(_argIndex, toId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, fromId);
    db.beginTransaction();
    try {
      // The number returned here is the count of rows whose id was rewritten; callers can compare
      // it with 1 to see whether fromId existed.
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      preparedStmtOfUpdateId.release(_stmt);
    }
  }

  /**
   * COUNT(*) always returns one row, so an empty table gives 0 through getInt; the else branch
   * only covers a cursor with no row at all.
   */
  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM t_gas_line";
    // RoomSQLiteQuery.acquire takes a pooled query object sized for the given number of arguments,
    // here 0; release in finally returns it to the pool after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    // The read runs without a transaction, with no cancellation signal and with the copy flag
    // false, so the live cursor is used directly and must be closed in finally.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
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
      // The cursor is closed before the query object is released, so the pooled query is not
      // reused while its cursor is still open.
      _statement.release();
    }
  }

  /**
   * Returns the largest id in the table. MAX over an empty table yields one row holding NULL,
   * which the SQLite cursor reads as 0, so an empty table gives 0. With ids 3, 8 and 5 it returns
   * 8.
   */
  @Override
  public long maxId() {
    final String _sql = "SELECT MAX(id) FROM t_gas_line";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        // getLong reads the single aggregate column at index 0; there are no named columns to look
        // up for this query.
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

  /**
   * Returns a count rather than a boolean: 0 when no row has this id, and a value above 0 when the
   * id is present, which is at most 1 if id is unique.
   */
  @Override
  public int hasKey(final long id) {
    final String _sql = "SELECT COUNT(*) FROM t_gas_line WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound at index 1 before the read begins, as the only argument counted in acquire.
    _statement.bindLong(_argIndex, id);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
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

  /**
   * Loads the row with this id into a new GasLine, or returns null when no row has it. The whole
   * result is built before the cursor is closed, so the bean holds plain copied values.
   */
  @Override
  public GasLine selectById(final long id) {
    final String _sql = "SELECT * FROM t_gas_line WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before reading, so the column order of SELECT
      // * does not matter; getColumnIndexOrThrow throws if the table lacks any of these sixteen
      // columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfHookLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hook_line_number");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
      final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manager_id");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      // The timestamp column fills serverTime and _timestamp fills localTime; this pairing must
      // match the adapters, which write serverTime to timestamp and localTime to _timestamp.
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_width");
      final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_color");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
      final GasLine _result;
      // moveToFirst is false when no row matches, and the method then returns null instead of a
      // bean; when it is true only this first row is read.
      if (_cursor.moveToFirst()) {
        _result = new GasLine();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        // id is assigned to the public field directly, while every other column goes through a
        // setter.
        _result.id = _tmpId;
        final String _tmpNumber;
        // String columns are checked with isNull so a stored NULL becomes a null field; the
        // numeric columns below are read without that check, so a NULL there comes back as 0 from
        // the SQLite cursor.
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _result.setNumber(_tmpNumber);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpHookLineNumber;
        if (_cursor.isNull(_cursorIndexOfHookLineNumber)) {
          _tmpHookLineNumber = null;
        } else {
          _tmpHookLineNumber = _cursor.getString(_cursorIndexOfHookLineNumber);
        }
        _result.setHookLineNumber(_tmpHookLineNumber);
        final long _tmpCompanyId;
        _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
        _result.setCompanyId(_tmpCompanyId);
        final long _tmpManagerId;
        _tmpManagerId = _cursor.getLong(_cursorIndexOfManagerId);
        _result.setManagerId(_tmpManagerId);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        _result.setDesc2(_tmpDesc2);
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        _result.setDesc3(_tmpDesc3);
        final long _tmpCloudTime;
        _tmpCloudTime = _cursor.getLong(_cursorIndexOfCloudTime);
        _result.setCloudTime(_tmpCloudTime);
        final long _tmpServerTime;
        _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
        _result.setServerTime(_tmpServerTime);
        final long _tmpLocalTime;
        _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
        _result.setLocalTime(_tmpLocalTime);
        final int _tmpLineWidth;
        _tmpLineWidth = _cursor.getInt(_cursorIndexOfLineWidth);
        _result.setLineWidth(_tmpLineWidth);
        final String _tmpLineColor;
        if (_cursor.isNull(_cursorIndexOfLineColor)) {
          _tmpLineColor = null;
        } else {
          _tmpLineColor = _cursor.getString(_cursorIndexOfLineColor);
        }
        _result.setLineColor(_tmpLineColor);
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        // Any non-zero stored value reads as visible and 0 reads as not visible, the reverse of
        // the 1 or 0 the adapters write.
        _tmpVisible = _tmp != 0;
        _result.setVisible(_tmpVisible);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing the pooled query after closing the cursor runs on every path, including a throw
      // from getColumnIndexOrThrow.
      _statement.release();
    }
  }

  /**
   * Lists rows whose timestamp is non-zero and equal to _timestamp, the same filter
   * deleteAllNoUpdate deletes by. A row with timestamp 700 and _timestamp 700 is included; one
   * with 700 and 710, or with timestamp 0, is not. Returns an empty list, never null, when none
   * match.
   */
  @Override
  public List<GasLine> selectAllNoUpdate() {
    final String _sql = "SELECT * FROM t_gas_line WHERE timestamp !=0 AND timestamp = _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfHookLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hook_line_number");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
      final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manager_id");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_width");
      final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_color");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
      // The list is presized to the cursor's row count; without ORDER BY the order of rows is
      // whatever SQLite returns.
      final List<GasLine> _result = new ArrayList<GasLine>(_cursor.getCount());
      // moveToNext starts before the first row, so the first call lands on row 0 and the loop
      // stops after the last row; an empty cursor skips the loop entirely.
      while (_cursor.moveToNext()) {
        final GasLine _item;
        _item = new GasLine();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _item.setNumber(_tmpNumber);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpHookLineNumber;
        if (_cursor.isNull(_cursorIndexOfHookLineNumber)) {
          _tmpHookLineNumber = null;
        } else {
          _tmpHookLineNumber = _cursor.getString(_cursorIndexOfHookLineNumber);
        }
        _item.setHookLineNumber(_tmpHookLineNumber);
        final long _tmpCompanyId;
        _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
        _item.setCompanyId(_tmpCompanyId);
        final long _tmpManagerId;
        _tmpManagerId = _cursor.getLong(_cursorIndexOfManagerId);
        _item.setManagerId(_tmpManagerId);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        _item.setDesc2(_tmpDesc2);
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        _item.setDesc3(_tmpDesc3);
        final long _tmpCloudTime;
        _tmpCloudTime = _cursor.getLong(_cursorIndexOfCloudTime);
        _item.setCloudTime(_tmpCloudTime);
        final long _tmpServerTime;
        _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
        _item.setServerTime(_tmpServerTime);
        final long _tmpLocalTime;
        _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
        _item.setLocalTime(_tmpLocalTime);
        final int _tmpLineWidth;
        _tmpLineWidth = _cursor.getInt(_cursorIndexOfLineWidth);
        _item.setLineWidth(_tmpLineWidth);
        final String _tmpLineColor;
        if (_cursor.isNull(_cursorIndexOfLineColor)) {
          _tmpLineColor = null;
        } else {
          _tmpLineColor = _cursor.getString(_cursorIndexOfLineColor);
        }
        _item.setLineColor(_tmpLineColor);
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp != 0;
        _item.setVisible(_tmpVisible);
        // Each row gets its own new GasLine, so beans in the list never share state.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the rows selectAllNoUpdate leaves out: those with timestamp 0 plus those whose timestamp
   * differs from _timestamp. With rows (0, 300), (500, 500) and (500, 620) it returns the first
   * and third. A NULL in either column would match neither filter, but the adapters always bind
   * numbers there.
   */
  @Override
  public List<GasLine> loadAllUpdated() {
    final String _sql = "SELECT * FROM t_gas_line WHERE timestamp =0 OR timestamp != _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfHookLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hook_line_number");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
      final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manager_id");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_width");
      final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_color");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
      // An empty result gives an empty list rather than null, so callers can iterate it directly.
      final List<GasLine> _result = new ArrayList<GasLine>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GasLine _item;
        _item = new GasLine();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _item.setNumber(_tmpNumber);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpHookLineNumber;
        if (_cursor.isNull(_cursorIndexOfHookLineNumber)) {
          _tmpHookLineNumber = null;
        } else {
          _tmpHookLineNumber = _cursor.getString(_cursorIndexOfHookLineNumber);
        }
        _item.setHookLineNumber(_tmpHookLineNumber);
        final long _tmpCompanyId;
        _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
        _item.setCompanyId(_tmpCompanyId);
        final long _tmpManagerId;
        _tmpManagerId = _cursor.getLong(_cursorIndexOfManagerId);
        _item.setManagerId(_tmpManagerId);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        _item.setDesc2(_tmpDesc2);
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        _item.setDesc3(_tmpDesc3);
        final long _tmpCloudTime;
        _tmpCloudTime = _cursor.getLong(_cursorIndexOfCloudTime);
        _item.setCloudTime(_tmpCloudTime);
        final long _tmpServerTime;
        _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
        _item.setServerTime(_tmpServerTime);
        final long _tmpLocalTime;
        _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
        _item.setLocalTime(_tmpLocalTime);
        final int _tmpLineWidth;
        _tmpLineWidth = _cursor.getInt(_cursorIndexOfLineWidth);
        _item.setLineWidth(_tmpLineWidth);
        final String _tmpLineColor;
        if (_cursor.isNull(_cursorIndexOfLineColor)) {
          _tmpLineColor = null;
        } else {
          _tmpLineColor = _cursor.getString(_cursorIndexOfLineColor);
        }
        _item.setLineColor(_tmpLineColor);
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        // Stored 1 reads as true, so a bean updated through the update adapter and read back keeps
        // its visible flag.
        _tmpVisible = _tmp != 0;
        _item.setVisible(_tmpVisible);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row whose number equals the argument, or null. A null argument is bound as
   * SQL NULL, and number = NULL is never true in SQL, so a null argument always gives null even
   * when rows have a NULL number. With several matching rows only the first the cursor yields is
   * returned.
   */
  @Override
  public GasLine selectByNumber(final String number) {
    final String _sql = "SELECT * FROM t_gas_line WHERE number = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null number is sent with bindNull rather than bindString, so a null argument becomes SQL
    // NULL in the comparison.
    if (number == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, number);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfHookLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hook_line_number");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
      final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manager_id");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_width");
      final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_color");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
      final GasLine _result;
      // Only the first matching row is mapped; any further matches stay unread in the cursor and
      // are discarded when it closes.
      if (_cursor.moveToFirst()) {
        _result = new GasLine();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.id = _tmpId;
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _result.setNumber(_tmpNumber);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpHookLineNumber;
        if (_cursor.isNull(_cursorIndexOfHookLineNumber)) {
          _tmpHookLineNumber = null;
        } else {
          _tmpHookLineNumber = _cursor.getString(_cursorIndexOfHookLineNumber);
        }
        _result.setHookLineNumber(_tmpHookLineNumber);
        final long _tmpCompanyId;
        _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
        _result.setCompanyId(_tmpCompanyId);
        final long _tmpManagerId;
        _tmpManagerId = _cursor.getLong(_cursorIndexOfManagerId);
        _result.setManagerId(_tmpManagerId);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        _result.setDesc2(_tmpDesc2);
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        _result.setDesc3(_tmpDesc3);
        final long _tmpCloudTime;
        _tmpCloudTime = _cursor.getLong(_cursorIndexOfCloudTime);
        _result.setCloudTime(_tmpCloudTime);
        final long _tmpServerTime;
        _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
        _result.setServerTime(_tmpServerTime);
        final long _tmpLocalTime;
        _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
        _result.setLocalTime(_tmpLocalTime);
        final int _tmpLineWidth;
        _tmpLineWidth = _cursor.getInt(_cursorIndexOfLineWidth);
        _result.setLineWidth(_tmpLineWidth);
        final String _tmpLineColor;
        if (_cursor.isNull(_cursorIndexOfLineColor)) {
          _tmpLineColor = null;
        } else {
          _tmpLineColor = _cursor.getString(_cursorIndexOfLineColor);
        }
        _result.setLineColor(_tmpLineColor);
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp != 0;
        _result.setVisible(_tmpVisible);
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
   * Works like selectByNumber but matches on name: the first row named exactly as given is
   * returned, or null. Matching uses SQL equality, so a name differing only in letter case does
   * not match under SQLite's default comparison, and a null name never matches.
   */
  @Override
  public GasLine selectByName(final String name) {
    final String _sql = "SELECT * FROM t_gas_line WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Same null handling as the other string lookups: bindNull for null, bindString otherwise.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfHookLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hook_line_number");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
      final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manager_id");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_width");
      final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_color");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
      final GasLine _result;
      // With no match the method returns null rather than an empty bean, so the absence of a row
      // is not confused with a row of empty values.
      if (_cursor.moveToFirst()) {
        _result = new GasLine();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.id = _tmpId;
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _result.setNumber(_tmpNumber);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpHookLineNumber;
        if (_cursor.isNull(_cursorIndexOfHookLineNumber)) {
          _tmpHookLineNumber = null;
        } else {
          _tmpHookLineNumber = _cursor.getString(_cursorIndexOfHookLineNumber);
        }
        _result.setHookLineNumber(_tmpHookLineNumber);
        final long _tmpCompanyId;
        _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
        _result.setCompanyId(_tmpCompanyId);
        final long _tmpManagerId;
        _tmpManagerId = _cursor.getLong(_cursorIndexOfManagerId);
        _result.setManagerId(_tmpManagerId);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        _result.setDesc2(_tmpDesc2);
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        _result.setDesc3(_tmpDesc3);
        final long _tmpCloudTime;
        _tmpCloudTime = _cursor.getLong(_cursorIndexOfCloudTime);
        _result.setCloudTime(_tmpCloudTime);
        final long _tmpServerTime;
        _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
        _result.setServerTime(_tmpServerTime);
        final long _tmpLocalTime;
        _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
        _result.setLocalTime(_tmpLocalTime);
        final int _tmpLineWidth;
        _tmpLineWidth = _cursor.getInt(_cursorIndexOfLineWidth);
        _result.setLineWidth(_tmpLineWidth);
        final String _tmpLineColor;
        if (_cursor.isNull(_cursorIndexOfLineColor)) {
          _tmpLineColor = null;
        } else {
          _tmpLineColor = _cursor.getString(_cursorIndexOfLineColor);
        }
        _result.setLineColor(_tmpLineColor);
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp != 0;
        _result.setVisible(_tmpVisible);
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
   * Both conditions must hold: number "A1" with type 2 matches a row holding "A1" and 2 but not
   * one holding "A1" and 1. Returns the first match or null, and a null number never matches.
   */
  @Override
  public GasLine selectByNumberAndType(final String number, final int type) {
    final String _sql = "SELECT * FROM t_gas_line WHERE number = ? AND type =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (number == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, number);
    }
    // The index moves to 2 for the type placeholder after number has filled index 1, matching the
    // order of the two placeholders in the SQL.
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfHookLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hook_line_number");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
      final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manager_id");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_width");
      final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_color");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
      final GasLine _result;
      // A single row is mapped even if the number and type pair occurs more than once.
      if (_cursor.moveToFirst()) {
        _result = new GasLine();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.id = _tmpId;
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _result.setNumber(_tmpNumber);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpHookLineNumber;
        if (_cursor.isNull(_cursorIndexOfHookLineNumber)) {
          _tmpHookLineNumber = null;
        } else {
          _tmpHookLineNumber = _cursor.getString(_cursorIndexOfHookLineNumber);
        }
        _result.setHookLineNumber(_tmpHookLineNumber);
        final long _tmpCompanyId;
        _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
        _result.setCompanyId(_tmpCompanyId);
        final long _tmpManagerId;
        _tmpManagerId = _cursor.getLong(_cursorIndexOfManagerId);
        _result.setManagerId(_tmpManagerId);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        _result.setDesc2(_tmpDesc2);
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        _result.setDesc3(_tmpDesc3);
        final long _tmpCloudTime;
        _tmpCloudTime = _cursor.getLong(_cursorIndexOfCloudTime);
        _result.setCloudTime(_tmpCloudTime);
        final long _tmpServerTime;
        _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
        _result.setServerTime(_tmpServerTime);
        final long _tmpLocalTime;
        _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
        _result.setLocalTime(_tmpLocalTime);
        final int _tmpLineWidth;
        _tmpLineWidth = _cursor.getInt(_cursorIndexOfLineWidth);
        _result.setLineWidth(_tmpLineWidth);
        final String _tmpLineColor;
        if (_cursor.isNull(_cursorIndexOfLineColor)) {
          _tmpLineColor = null;
        } else {
          _tmpLineColor = _cursor.getString(_cursorIndexOfLineColor);
        }
        _result.setLineColor(_tmpLineColor);
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp != 0;
        _result.setVisible(_tmpVisible);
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
   * Same as selectByNumberAndType with name in place of number: both name and type must match, the
   * first match is returned or null, and a null name never matches.
   */
  @Override
  public GasLine selectByNameAndType(final String name, final int type) {
    final String _sql = "SELECT * FROM t_gas_line WHERE name = ? AND type =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    // type is bound as a long at index 2, after the name at index 1.
    _statement.bindLong(_argIndex, type);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfHookLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hook_line_number");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
      final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manager_id");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_width");
      final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_color");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
      final GasLine _result;
      // When no row has this name and type together, null is returned, even if rows with the name
      // alone exist.
      if (_cursor.moveToFirst()) {
        _result = new GasLine();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.id = _tmpId;
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _result.setNumber(_tmpNumber);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpHookLineNumber;
        if (_cursor.isNull(_cursorIndexOfHookLineNumber)) {
          _tmpHookLineNumber = null;
        } else {
          _tmpHookLineNumber = _cursor.getString(_cursorIndexOfHookLineNumber);
        }
        _result.setHookLineNumber(_tmpHookLineNumber);
        final long _tmpCompanyId;
        _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
        _result.setCompanyId(_tmpCompanyId);
        final long _tmpManagerId;
        _tmpManagerId = _cursor.getLong(_cursorIndexOfManagerId);
        _result.setManagerId(_tmpManagerId);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        _result.setDesc2(_tmpDesc2);
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        _result.setDesc3(_tmpDesc3);
        final long _tmpCloudTime;
        _tmpCloudTime = _cursor.getLong(_cursorIndexOfCloudTime);
        _result.setCloudTime(_tmpCloudTime);
        final long _tmpServerTime;
        _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
        _result.setServerTime(_tmpServerTime);
        final long _tmpLocalTime;
        _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
        _result.setLocalTime(_tmpLocalTime);
        final int _tmpLineWidth;
        _tmpLineWidth = _cursor.getInt(_cursorIndexOfLineWidth);
        _result.setLineWidth(_tmpLineWidth);
        final String _tmpLineColor;
        if (_cursor.isNull(_cursorIndexOfLineColor)) {
          _tmpLineColor = null;
        } else {
          _tmpLineColor = _cursor.getString(_cursorIndexOfLineColor);
        }
        _result.setLineColor(_tmpLineColor);
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp != 0;
        _result.setVisible(_tmpVisible);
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
   * Counts rows matching both number and type, returning 0 when none match; a null number always
   * counts 0. It builds no beans, so it only tells whether, and how often, the pair occurs.
   */
  @Override
  public int hasNumberAndType(final String number, final int type) {
    final String _sql = "SELECT COUNT(*) FROM t_gas_line WHERE number = ? AND type =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (number == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, number);
    }
    _argIndex = 2;
    // type fills the second placeholder after the number at index 1, the same order
    // selectByNumberAndType uses.
    _statement.bindLong(_argIndex, type);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // COUNT(*) returns one row, so this branch is taken even for 0 matches.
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

  /**
   * Loads every row of t_gas_line into memory at once; the list is empty, not null, for an empty
   * table, and its size equals what count() would return at that moment.
   */
  @Override
  public List<GasLine> selectAll() {
    final String _sql = "SELECT * FROM t_gas_line";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfHookLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hook_line_number");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
      final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manager_id");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_width");
      final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_color");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
      // Presizing to getCount avoids growing the list while every row of the table is copied.
      final List<GasLine> _result = new ArrayList<GasLine>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GasLine _item;
        _item = new GasLine();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _item.setNumber(_tmpNumber);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpHookLineNumber;
        if (_cursor.isNull(_cursorIndexOfHookLineNumber)) {
          _tmpHookLineNumber = null;
        } else {
          _tmpHookLineNumber = _cursor.getString(_cursorIndexOfHookLineNumber);
        }
        _item.setHookLineNumber(_tmpHookLineNumber);
        final long _tmpCompanyId;
        _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
        _item.setCompanyId(_tmpCompanyId);
        final long _tmpManagerId;
        _tmpManagerId = _cursor.getLong(_cursorIndexOfManagerId);
        _item.setManagerId(_tmpManagerId);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        _item.setDesc2(_tmpDesc2);
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        _item.setDesc3(_tmpDesc3);
        final long _tmpCloudTime;
        _tmpCloudTime = _cursor.getLong(_cursorIndexOfCloudTime);
        _item.setCloudTime(_tmpCloudTime);
        final long _tmpServerTime;
        _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
        _item.setServerTime(_tmpServerTime);
        final long _tmpLocalTime;
        _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
        _item.setLocalTime(_tmpLocalTime);
        final int _tmpLineWidth;
        _tmpLineWidth = _cursor.getInt(_cursorIndexOfLineWidth);
        _item.setLineWidth(_tmpLineWidth);
        final String _tmpLineColor;
        if (_cursor.isNull(_cursorIndexOfLineColor)) {
          _tmpLineColor = null;
        } else {
          _tmpLineColor = _cursor.getString(_cursorIndexOfLineColor);
        }
        _item.setLineColor(_tmpLineColor);
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp != 0;
        _item.setVisible(_tmpVisible);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all rows with the given type value, or an empty list when none have it; the int is
   * bound as a long, so any int value can be passed.
   */
  @Override
  public List<GasLine> selectByType(final int type) {
    final String _sql = "SELECT * FROM t_gas_line WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfHookLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hook_line_number");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
      final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manager_id");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_width");
      final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_color");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
      // Rows of the requested type are collected in cursor order, one new bean each.
      final List<GasLine> _result = new ArrayList<GasLine>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GasLine _item;
        _item = new GasLine();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _item.setNumber(_tmpNumber);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpHookLineNumber;
        if (_cursor.isNull(_cursorIndexOfHookLineNumber)) {
          _tmpHookLineNumber = null;
        } else {
          _tmpHookLineNumber = _cursor.getString(_cursorIndexOfHookLineNumber);
        }
        _item.setHookLineNumber(_tmpHookLineNumber);
        final long _tmpCompanyId;
        _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
        _item.setCompanyId(_tmpCompanyId);
        final long _tmpManagerId;
        _tmpManagerId = _cursor.getLong(_cursorIndexOfManagerId);
        _item.setManagerId(_tmpManagerId);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        _item.setDesc2(_tmpDesc2);
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        _item.setDesc3(_tmpDesc3);
        final long _tmpCloudTime;
        _tmpCloudTime = _cursor.getLong(_cursorIndexOfCloudTime);
        _item.setCloudTime(_tmpCloudTime);
        final long _tmpServerTime;
        _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
        _item.setServerTime(_tmpServerTime);
        final long _tmpLocalTime;
        _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
        _item.setLocalTime(_tmpLocalTime);
        final int _tmpLineWidth;
        _tmpLineWidth = _cursor.getInt(_cursorIndexOfLineWidth);
        _item.setLineWidth(_tmpLineWidth);
        final String _tmpLineColor;
        if (_cursor.isNull(_cursorIndexOfLineColor)) {
          _tmpLineColor = null;
        } else {
          _tmpLineColor = _cursor.getString(_cursorIndexOfLineColor);
        }
        _item.setLineColor(_tmpLineColor);
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp != 0;
        _item.setVisible(_tmpVisible);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Filters on _visible = 1, the value the adapters store for a true flag. A row holding another
   * non-zero value would read back as visible in the mappers but is not returned here.
   */
  @Override
  public List<GasLine> selectAllVisiable() {
    final String _sql = "SELECT * FROM t_gas_line WHERE _visible =1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfHookLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hook_line_number");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
      final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manager_id");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_width");
      final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_color");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
      // The list holds only rows stored with 1, and every bean in it has visible set to true.
      final List<GasLine> _result = new ArrayList<GasLine>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GasLine _item;
        _item = new GasLine();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _item.setNumber(_tmpNumber);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpHookLineNumber;
        if (_cursor.isNull(_cursorIndexOfHookLineNumber)) {
          _tmpHookLineNumber = null;
        } else {
          _tmpHookLineNumber = _cursor.getString(_cursorIndexOfHookLineNumber);
        }
        _item.setHookLineNumber(_tmpHookLineNumber);
        final long _tmpCompanyId;
        _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
        _item.setCompanyId(_tmpCompanyId);
        final long _tmpManagerId;
        _tmpManagerId = _cursor.getLong(_cursorIndexOfManagerId);
        _item.setManagerId(_tmpManagerId);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        _item.setDesc2(_tmpDesc2);
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        _item.setDesc3(_tmpDesc3);
        final long _tmpCloudTime;
        _tmpCloudTime = _cursor.getLong(_cursorIndexOfCloudTime);
        _item.setCloudTime(_tmpCloudTime);
        final long _tmpServerTime;
        _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
        _item.setServerTime(_tmpServerTime);
        final long _tmpLocalTime;
        _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
        _item.setLocalTime(_tmpLocalTime);
        final int _tmpLineWidth;
        _tmpLineWidth = _cursor.getInt(_cursorIndexOfLineWidth);
        _item.setLineWidth(_tmpLineWidth);
        final String _tmpLineColor;
        if (_cursor.isNull(_cursorIndexOfLineColor)) {
          _tmpLineColor = null;
        } else {
          _tmpLineColor = _cursor.getString(_cursorIndexOfLineColor);
        }
        _item.setLineColor(_tmpLineColor);
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp != 0;
        _item.setVisible(_tmpVisible);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Combines a fixed type of 1 with the hook_line_number argument, so only type 1 rows whose
   * hook_line_number equals lineNumber are returned; selectByHookNumber runs the same match
   * without the type condition. A null lineNumber returns an empty list, since hook_line_number =
   * NULL never holds.
   */
  @Override
  public List<GasLine> selectRegionByLineNumber(final String lineNumber) {
    final String _sql = "SELECT * FROM t_gas_line WHERE type = 1 AND hook_line_number =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single placeholder is the hook line number; the type value 1 is written into the SQL and
    // takes no binding.
    if (lineNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lineNumber);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfHookLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hook_line_number");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
      final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manager_id");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_width");
      final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_color");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
      // Every bean in this list has type 1, because the query fixes it.
      final List<GasLine> _result = new ArrayList<GasLine>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GasLine _item;
        _item = new GasLine();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _item.setNumber(_tmpNumber);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpHookLineNumber;
        if (_cursor.isNull(_cursorIndexOfHookLineNumber)) {
          _tmpHookLineNumber = null;
        } else {
          _tmpHookLineNumber = _cursor.getString(_cursorIndexOfHookLineNumber);
        }
        _item.setHookLineNumber(_tmpHookLineNumber);
        final long _tmpCompanyId;
        _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
        _item.setCompanyId(_tmpCompanyId);
        final long _tmpManagerId;
        _tmpManagerId = _cursor.getLong(_cursorIndexOfManagerId);
        _item.setManagerId(_tmpManagerId);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        _item.setDesc2(_tmpDesc2);
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        _item.setDesc3(_tmpDesc3);
        final long _tmpCloudTime;
        _tmpCloudTime = _cursor.getLong(_cursorIndexOfCloudTime);
        _item.setCloudTime(_tmpCloudTime);
        final long _tmpServerTime;
        _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
        _item.setServerTime(_tmpServerTime);
        final long _tmpLocalTime;
        _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
        _item.setLocalTime(_tmpLocalTime);
        final int _tmpLineWidth;
        _tmpLineWidth = _cursor.getInt(_cursorIndexOfLineWidth);
        _item.setLineWidth(_tmpLineWidth);
        final String _tmpLineColor;
        if (_cursor.isNull(_cursorIndexOfLineColor)) {
          _tmpLineColor = null;
        } else {
          _tmpLineColor = _cursor.getString(_cursorIndexOfLineColor);
        }
        _item.setLineColor(_tmpLineColor);
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp != 0;
        _item.setVisible(_tmpVisible);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose hook_line_number equals lineNumber, of any type, or an empty list; its
   * result contains everything selectRegionByLineNumber returns for the same argument.
   */
  @Override
  public List<GasLine> selectByHookNumber(final String lineNumber) {
    final String _sql = "SELECT * FROM t_gas_line WHERE hook_line_number =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (lineNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lineNumber);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfHookLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hook_line_number");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
      final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manager_id");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_width");
      final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_color");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
      // Rows are mapped in the order the cursor returns them, which this query does not fix.
      final List<GasLine> _result = new ArrayList<GasLine>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GasLine _item;
        _item = new GasLine();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _item.setNumber(_tmpNumber);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpHookLineNumber;
        if (_cursor.isNull(_cursorIndexOfHookLineNumber)) {
          _tmpHookLineNumber = null;
        } else {
          _tmpHookLineNumber = _cursor.getString(_cursorIndexOfHookLineNumber);
        }
        _item.setHookLineNumber(_tmpHookLineNumber);
        final long _tmpCompanyId;
        _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
        _item.setCompanyId(_tmpCompanyId);
        final long _tmpManagerId;
        _tmpManagerId = _cursor.getLong(_cursorIndexOfManagerId);
        _item.setManagerId(_tmpManagerId);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        _item.setDesc2(_tmpDesc2);
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        _item.setDesc3(_tmpDesc3);
        final long _tmpCloudTime;
        _tmpCloudTime = _cursor.getLong(_cursorIndexOfCloudTime);
        _item.setCloudTime(_tmpCloudTime);
        final long _tmpServerTime;
        _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
        _item.setServerTime(_tmpServerTime);
        final long _tmpLocalTime;
        _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
        _item.setLocalTime(_tmpLocalTime);
        final int _tmpLineWidth;
        _tmpLineWidth = _cursor.getInt(_cursorIndexOfLineWidth);
        _item.setLineWidth(_tmpLineWidth);
        final String _tmpLineColor;
        if (_cursor.isNull(_cursorIndexOfLineColor)) {
          _tmpLineColor = null;
        } else {
          _tmpLineColor = _cursor.getString(_cursorIndexOfLineColor);
        }
        _item.setLineColor(_tmpLineColor);
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp != 0;
        _item.setVisible(_tmpVisible);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the largest timestamp value in the table. With timestamps 0, 1200 and 900 it returns
   * 1200; rows with timestamp 0 only decide the result when no row has more. An empty table yields
   * NULL, which the SQLite cursor reads as 0.
   */
  @Override
  public long getNewestServerTimestamp() {
    final String _sql = "SELECT max(timestamp) FROM t_gas_line";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        // max returns one row even on an empty table, so 0 for an empty table comes from reading
        // NULL here, not from the else branch.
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

  /**
   * Runs the same maximum-id query as maxId, spelled with lowercase max, and returns the same
   * value: the largest id, or 0 for an empty table.
   */
  @Override
  public long getMaxId() {
    final String _sql = "SELECT max(id) FROM t_gas_line";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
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

  /**
   * Smallest id among rows with timestamp 0, or 0 when there are none, because min over no rows is
   * NULL and reads as 0. A result of 0 therefore does not by itself show that such rows exist;
   * getLocalCount answers that.
   */
  @Override
  public long getMinLocalId() {
    final String _sql = "SELECT min(id) FROM t_gas_line WHERE timestamp =0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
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

  /**
   * Largest id among rows with timestamp 0, or 0 when none exist. With such rows at ids 4, 9 and 6
   * it returns 9, while getMinLocalId returns 4.
   */
  @Override
  public long getMaxLocalId() {
    final String _sql = "SELECT max(id) FROM t_gas_line WHERE timestamp =0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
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

  /**
   * Counts rows with timestamp 0, the same rows getMinLocalId, getMaxLocalId and selectLocalLine
   * look at; returns 0 when there are none.
   */
  @Override
  public int getLocalCount() {
    final String _sql = "SELECT COUNT(*) FROM t_gas_line WHERE timestamp =0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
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

  /**
   * Lists the rows getLocalCount counts, so its size equals that count when no write runs between
   * the two calls; every bean returned has serverTime 0.
   */
  @Override
  public List<GasLine> selectLocalLine() {
    final String _sql = "SELECT * FROM t_gas_line WHERE timestamp =0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfHookLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hook_line_number");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
      final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manager_id");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_width");
      final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_color");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
      // The list is presized to the number of timestamp 0 rows and is empty, not null, when there
      // are none.
      final List<GasLine> _result = new ArrayList<GasLine>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GasLine _item;
        _item = new GasLine();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _item.setNumber(_tmpNumber);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpHookLineNumber;
        if (_cursor.isNull(_cursorIndexOfHookLineNumber)) {
          _tmpHookLineNumber = null;
        } else {
          _tmpHookLineNumber = _cursor.getString(_cursorIndexOfHookLineNumber);
        }
        _item.setHookLineNumber(_tmpHookLineNumber);
        final long _tmpCompanyId;
        _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
        _item.setCompanyId(_tmpCompanyId);
        final long _tmpManagerId;
        _tmpManagerId = _cursor.getLong(_cursorIndexOfManagerId);
        _item.setManagerId(_tmpManagerId);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        _item.setDesc2(_tmpDesc2);
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        _item.setDesc3(_tmpDesc3);
        final long _tmpCloudTime;
        _tmpCloudTime = _cursor.getLong(_cursorIndexOfCloudTime);
        _item.setCloudTime(_tmpCloudTime);
        final long _tmpServerTime;
        _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
        _item.setServerTime(_tmpServerTime);
        final long _tmpLocalTime;
        _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
        _item.setLocalTime(_tmpLocalTime);
        final int _tmpLineWidth;
        _tmpLineWidth = _cursor.getInt(_cursorIndexOfLineWidth);
        _item.setLineWidth(_tmpLineWidth);
        final String _tmpLineColor;
        if (_cursor.isNull(_cursorIndexOfLineColor)) {
          _tmpLineColor = null;
        } else {
          _tmpLineColor = _cursor.getString(_cursorIndexOfLineColor);
        }
        _item.setLineColor(_tmpLineColor);
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp != 0;
        _item.setVisible(_tmpVisible);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps to a long, int, boolean or String that the
   * binding and cursor code handle directly, so no type converter is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
