/*
 * Stores PowerLine objects in the SQLite table t_power_line and reads them back, using Room's
 * runtime helpers. The constructor builds two entity adapters and five shared statements over one
 * RoomDatabase. Each write method checks the calling context, binds its arguments, runs between
 * beginTransaction and endTransaction, and returns a row id or a changed-row count. Each read
 * acquires a pooled RoomSQLiteQuery and runs it through DBUtil.query. It looks up column indices
 * by name and copies rows into new PowerLine objects, then closes the cursor and releases the
 * query in a finally block. Several queries and one delete share filters on timestamp and
 * _timestamp: rows with timestamp 0, rows with a nonzero timestamp equal to _timestamp, and all
 * other rows.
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

import com.lib.highvoltage.power.beans.PowerLine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This is the PowerLineDao for the table t_power_line. Every write runs in its own transaction,
 * and every read is one query. Blocking calls must run off a coroutine-based Room transaction on
 * this thread.
 */
@SuppressWarnings("unchecked")
public final class PowerLineDao_NetDataSource_Impl implements PowerLineDao {
  /**
   * Every statement and query below runs against this database.
   */
  private final RoomDatabase __db;

  /**
   * Binds all sixteen columns of one PowerLine for an insert. Only insert uses it, through
   * insertAndReturnId, which compiles the SQL from createQuery when the statement is first needed.
   */
  private final EntityInsertionAdapter<PowerLine> __insertionAdapterOfPowerLine;

  /**
   * Writes every column of a PowerLine over the row with the same id. Only update uses it, through
   * handle, which binds and executes once for the entity it is given.
   */
  private final EntityDeletionOrUpdateAdapter<PowerLine> __updateAdapterOfPowerLine;

  /**
   * Compiled DELETE with one parameter, the id. deleteById binds a fresh value before each
   * execution, so the id from an earlier call is always replaced.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * DELETE with no parameters and no filter, used only by deleteAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * DELETE used by deleteAllNoUpdate. Its WHERE clause has to stay identical to the filter in
   * selectAllNoUpdate, or the rows listed and the rows removed drift apart.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNoUpdate;

  /**
   * Rekeying statement for updateId. It takes two parameters in a fixed order: the new id first,
   * then the old id.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateId;

  /**
   * Visibility statement for updateVisible. It takes one parameter and touches every row of the
   * table on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateVisible;

  /**
   * The adapters and shared statements are built once here and reused on every call. Their SQL
   * strings must list columns in the same order the bind methods use.
   */
  public PowerLineDao_NetDataSource_Impl(RoomDatabase __db) {
    // The field is set before the adapters are built, and every adapter and statement receives the
    // same database object. Room calls their createQuery only when a statement is first compiled,
    // so building them here runs no SQL.
    this.__db = __db;
    // The bind indices below follow the column list in createQuery one by one. If you add or
    // reorder a column, change both places.
    this.__insertionAdapterOfPowerLine = new EntityInsertionAdapter<PowerLine>(__db) {
      // Room reads this SQL when it compiles the insert statement. The sixteen ? marks must equal
      // the sixteen bind calls in bind below, with nullif wrapping only the first one.
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL through nullif, so SQLite picks the next key itself. Any other
        // id is stored exactly as given. A new row is therefore created by leaving id at 0, not by
        // picking a value. OR ABORT means a row with an existing id fails the statement instead of
        // replacing that row.
        return "INSERT OR ABORT INTO `t_power_line` (`id`,`number`,`name`,`type`,`hook_line_number`,`voltage`,`company_id`,`manager_id`,`desc`,`cloud_timestamp`,`timestamp`,`_timestamp`,`_line_width`,`_line_color`,`_visible`,`line_length`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Room calls this for the entity just before executing the insert. Bind indices start at 1,
      // and index n fills the n-th column in the INSERT column list.
      @Override
      public void bind(SupportSQLiteStatement stmt, PowerLine value) {
        // id is always bound, and 0 here turns into NULL through nullif in the SQL above.
        stmt.bindLong(1, value.id);
        // Nullable strings bind SQL NULL instead of an empty string, so a null number, name, hook
        // number, desc or colour survives a round trip as null.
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
        // Primitive fields are always bound, so these columns never receive NULL through this
        // adapter.
        stmt.bindLong(4, value.getType());
        // hook_line_number follows the same rule as number and name. A null hook number is stored
        // as NULL, which selectByHookNumber and selectRegionByLineNumber can never match, because
        // they compare with = and not IS.
        if (value.getHookLineNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHookLineNumber());
        }
        // The readers load voltage with getInt but company_id and manager_id with getLong. The two
        // ids therefore keep their full long range on a round trip through insert and the select
        // methods.
        stmt.bindLong(6, value.getVoltage());
        stmt.bindLong(7, value.getCompanyId());
        stmt.bindLong(8, value.getManagerId());
        if (value.getDesc() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDesc());
        }
        // Indices 10 to 12 map CloudTime, ServerTime and LocalTime to cloud_timestamp, timestamp
        // and _timestamp, in that order. The sync filters compare timestamp with _timestamp.
        stmt.bindLong(10, value.getCloudTime());
        // As a worked case, ServerTime 500 with LocalTime 500 puts the row in selectAllNoUpdate,
        // and deleteAllNoUpdate would remove it. ServerTime 500 with LocalTime 600 puts it in
        // loadAllUpdated. ServerTime 0 puts it in selectLocalLine and loadAllUpdated, whatever
        // LocalTime holds.
        stmt.bindLong(11, value.getServerTime());
        stmt.bindLong(12, value.getLocalTime());
        // _line_width is read back with getInt. _line_color at index 14 is the last nullable text
        // column in the list.
        stmt.bindLong(13, value.getLineWidth());
        if (value.getLineColor() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLineColor());
        }
        final int _tmp;
        // visible is stored as 1 or 0. selectAllVisiable depends on true being written as exactly
        // 1.
        _tmp = value.isVisible() ? 1 : 0;
        stmt.bindLong(15, _tmp);
        // line_length is the last column, index 16. Adding a column means a new index here, a new
        // ? in createQuery, the same two changes in the update adapter, and a new
        // getColumnIndexOrThrow and setter call in every read method that maps whole rows.
        stmt.bindLong(16, value.getLineLength());
      }
    };
    // Indices 1 to 16 match the SET list, and index 17 is the WHERE id.
    this.__updateAdapterOfPowerLine = new EntityDeletionOrUpdateAdapter<PowerLine>(__db) {
      @Override
      public String createQuery() {
        // id is written from the object and matched on the same value, so it never changes here.
        // Use updateId to rekey a row. OR ABORT turns a constraint conflict into an exception
        // instead of a partial write.
        return "UPDATE OR ABORT `t_power_line` SET `id` = ?,`number` = ?,`name` = ?,`type` = ?,`hook_line_number` = ?,`voltage` = ?,`company_id` = ?,`manager_id` = ?,`desc` = ?,`cloud_timestamp` = ?,`timestamp` = ?,`_timestamp` = ?,`_line_width` = ?,`_line_color` = ?,`_visible` = ?,`line_length` = ? WHERE `id` = ?";
      }

      // Binds the SET values in the same order and with the same null handling as the insert
      // adapter's bind, then binds the key for the WHERE clause last.
      @Override
      public void bind(SupportSQLiteStatement stmt, PowerLine value) {
        // Unlike the insert, id is bound without nullif. An id of 0 is written as 0 and matched as
        // 0, so an unsaved PowerLine with id 0 updates nothing unless some row has id 0.
        stmt.bindLong(1, value.id);
        // From here to index 16 the binds follow the insert adapter's order exactly. A column
        // added to one adapter must be added to the other at the same index, and the WHERE id then
        // moves to the next index after the last column.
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
        stmt.bindLong(6, value.getVoltage());
        stmt.bindLong(7, value.getCompanyId());
        stmt.bindLong(8, value.getManagerId());
        if (value.getDesc() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDesc());
        }
        // Indices 10 to 12 keep the same column-to-accessor pairing as the insert. An update
        // therefore also overwrites timestamp and _timestamp with whatever the object holds, and
        // that can move the row between selectAllNoUpdate and loadAllUpdated.
        stmt.bindLong(10, value.getCloudTime());
        stmt.bindLong(11, value.getServerTime());
        stmt.bindLong(12, value.getLocalTime());
        stmt.bindLong(13, value.getLineWidth());
        if (value.getLineColor() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLineColor());
        }
        final int _tmp;
        // visible is written as 1 or 0 here too. A row that updateVisible set to another nonzero
        // value reads back as true, and an update then stores it as 1.
        _tmp = value.isVisible() ? 1 : 0;
        stmt.bindLong(15, _tmp);
        stmt.bindLong(16, value.getLineLength());
        // The WHERE clause takes value.id. A PowerLine whose id has no row updates nothing, and
        // update() then returns 0 instead of inserting.
        stmt.bindLong(17, value.id);
      }
    };
    // Each SharedSQLiteStatement below holds one compiled statement. acquire hands it to a method
    // and release gives it back for the next call.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_power_line WHERE id = ?";
        return _query;
      }
    };
    // This removes every row, including the timestamp 0 rows that selectLocalLine would return.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_power_line";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllNoUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This deletes exactly the rows that selectAllNoUpdate returns: rows with a nonzero
        // timestamp equal to _timestamp. Rows with timestamp 0, or whose two stamps differ, are
        // kept. For example, 500/500 is deleted, while 500/600 and 0/0 stay.
        final String _query = "DELETE FROM t_power_line WHERE timestamp !=0 AND timestamp = _timestamp";
        return _query;
      }
    };
    // Only the id column of the matched row changes. The other fifteen columns keep their stored
    // values.
    this.__preparedStmtOfUpdateId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // If newid already belongs to another row, the key conflict makes the statement throw, and
        // no row changes. If old does not exist, the result is 0.
        final String _query = "UPDATE  t_power_line SET id=? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateVisible = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this sets _visible on every row of the table at once. The
        // return value is the total row count.
        final String _query = "UPDATE t_power_line SET _visible =?";
        return _query;
      }
    };
  }

  /**
   * Inserts one PowerLine inside its own transaction and returns the id of the new row. Nothing
   * here writes that id back into line, so a caller that needs the key must take the return value.
   */
  @Override
  public long insert(final PowerLine line) {
    // This throws if the calling thread is inside a suspending Room transaction, where blocking
    // calls are not allowed.
    __db.assertNotSuspendingTransaction();
    // beginTransaction comes after the check and before the try. The finally block therefore only
    // calls endTransaction once a transaction is really open.
    __db.beginTransaction();
    try {
      // This returns the new row's id, which is the key SQLite chose when id was 0. A constraint
      // failure throws before setTransactionSuccessful, so endTransaction rolls the insert back.
      final long _result = __insertionAdapterOfPowerLine.insertAndReturnId(line);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction commits when success was marked and rolls back otherwise. It runs after
      // _result is computed but before the value reaches the caller, so the caller only sees an id
      // that was committed or an exception.
      __db.endTransaction();
    }
  }

  /**
   * Writes every column of line over the row whose id equals line.id, inside its own transaction,
   * and returns how many rows changed.
   */
  @Override
  public int update(final PowerLine line) {
    __db.assertNotSuspendingTransaction();
    // _total starts at 0 and takes a single handle result, so the value returned is that one
    // count.
    int _total = 0;
    // This transaction wraps a single statement, like the other writes. If the caller has already
    // begun a transaction, this one nests inside it and commits only with the outer one.
    __db.beginTransaction();
    try {
      // handle returns how many rows the UPDATE changed: 1 when the id exists and 0 when it does
      // not. The caller must check for 0 itself.
      _total +=__updateAdapterOfPowerLine.handle(line);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row with this id in its own transaction and returns how many rows were removed.
   */
  @Override
  public int deleteById(final long id) {
    // The check runs before acquire, so a call from a suspending transaction throws before it
    // takes the shared statement.
    __db.assertNotSuspendingTransaction();
    // The shared statement is compiled once and reused. It must be released after each use, or
    // later calls cannot reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    // Bind indices start at 1, and the only ? in the DELETE takes the id.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    // Binding happens before the transaction begins. This is fine, because the bind only touches
    // the statement, not the database.
    __db.beginTransaction();
    try {
      // This returns the number of rows deleted, which is 0 for an unknown id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction, in the finally block, so a thrown delete
      // still returns it.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Empties the table in one transaction and returns the number of rows removed, which is 0 for a
   * table that was already empty.
   */
  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // No arguments are bound, because this DELETE has no ? marks.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // This removes every row with no filter, and returns how many rows were removed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction lets the next deleteAll reuse the same compiled statement.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Deletes the rows that selectAllNoUpdate would list, in one transaction. Reading that list and
   * then calling this method are two separate steps, so a write between them changes which rows
   * are removed.
   */
  @Override
  public int deleteAllNoUpdate() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNoUpdate.acquire();
    __db.beginTransaction();
    try {
      // This returns the number of rows removed. Rows with timestamp 0 are never counted here.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllNoUpdate.release(_stmt);
    }
  }

  /**
   * Moves one row from key old to key newid in its own transaction. For example, updateId(5, 9)
   * binds 9 and then 5, runs SET id=9 WHERE id=5, and returns 1 when row 5 existed.
   */
  @Override
  public int updateId(final long old, final long newid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateId.acquire();
    int _argIndex = 1;
    // SET id is bound first and WHERE id second, so newid takes index 1 and old takes index 2. If
    // these are swapped, the row keyed by newid is moved instead.
    _stmt.bindLong(_argIndex, newid);
    _argIndex = 2;
    // old fills the WHERE slot. It must be the row's current key, because the statement matches on
    // id and nothing else.
    _stmt.bindLong(_argIndex, old);
    __db.beginTransaction();
    try {
      // If newid equals old, the row still matches and keeps its key, and SQLite counts it as
      // changed, so the result is 1, not 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateId.release(_stmt);
    }
  }

  /**
   * Sets _visible on all rows at once. For example, updateVisible(0) on a 12-row table returns 12,
   * and selectAllVisiable then returns an empty list until a row is written with visible true.
   */
  @Override
  public int updateVisible(final int visible) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVisible.acquire();
    int _argIndex = 1;
    // Any int is stored as given. Only 1 is picked up by selectAllVisiable, while any nonzero
    // value reads back as visible.
    _stmt.bindLong(_argIndex, visible);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateVisible.release(_stmt);
    }
  }

  /**
   * Counts every row, local and synced alike, in one read.
   */
  @Override
  public int count() {
    // COUNT always returns exactly one row, so the result is the row count, which is 0 for an
    // empty table.
    final String _sql = "SELECT COUNT(*) FROM t_power_line";
    // The second argument is the number of bind parameters, which must match the ? marks in the
    // SQL. The pooled query must be released after use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The reads open no explicit transaction. Each one runs as a single query, so two reads called
    // one after the other can see different table contents.
    __db.assertNotSuspendingTransaction();
    // This uses no cancellation signal, so the read runs to completion once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) without GROUP BY always yields exactly one row, so this query never takes the
      // else branch.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, on both the normal path and the
      // throwing path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the largest id in the table. It runs the same MAX(id) query as getMaxId, differing
   * only in letter case, so both methods give the same value.
   */
  @Override
  public long maxId() {
    // MAX over an empty table still returns one row, and that row holds NULL. So the moveToFirst
    // fallback of 0 is not what handles an empty table. The value comes from how getLong reads
    // NULL.
    final String _sql = "SELECT MAX(id) FROM t_power_line";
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

  /**
   * Counts the rows with this id. A caller can treat a nonzero result as the id being present
   * before calling update or updateId.
   */
  @Override
  public int hasKey(final long id) {
    // Because id is the key matched by update, this count is 0 or 1.
    final String _sql = "SELECT COUNT(*) FROM t_power_line WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // id is bound as a long and compared as given, so 0 and negative ids are looked up like any
    // other value.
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

  /**
   * Looks up one row by id and returns a new PowerLine filled from it, or null. Every value is
   * read before the cursor closes, so the returned object does not depend on the cursor
   * afterwards.
   */
  @Override
  public PowerLine selectById(final long id) {
    final String _sql = "SELECT * FROM t_power_line WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The false argument means the cursor is not copied into memory first. Rows are read straight
    // from it, which is why it is closed in finally on every path.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if SELECT * no longer yields that column, so renaming a column breaks
      // every read that maps it.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfHookLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hook_line_number");
      final int _cursorIndexOfVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "voltage");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
      final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manager_id");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      // The column names do not match the accessor names. cloud_timestamp maps to CloudTime,
      // timestamp maps to ServerTime, and _timestamp maps to LocalTime. Keep all three pairings
      // when editing any read or bind.
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_width");
      final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_color");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
      final int _cursorIndexOfLineLength = CursorUtil.getColumnIndexOrThrow(_cursor, "line_length");
      // _result is final and assigned once in each branch, so the compiler checks that both the
      // found path and the not-found path set it.
      final PowerLine _result;
      // Only the first row is mapped. No match returns null, not an empty PowerLine.
      if(_cursor.moveToFirst()) {
        _result = new PowerLine();
        // id is a public field set directly, while every other column goes through its setter.
        _result.id = _cursor.getLong(_cursorIndexOfId);
        // Nullable text columns call isNull before getString, so a stored NULL becomes a Java null
        // rather than whatever getString would give.
        _result.setNumber(_cursor.isNull(_cursorIndexOfNumber) ? null : _cursor.getString(_cursorIndexOfNumber));
        _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        // Numeric columns are read without an isNull check. The adapters bind these columns from
        // primitives, so rows they wrote hold numbers.
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        _result.setHookLineNumber(_cursor.isNull(_cursorIndexOfHookLineNumber) ? null : _cursor.getString(_cursorIndexOfHookLineNumber));
        _result.setVoltage(_cursor.getInt(_cursorIndexOfVoltage));
        _result.setCompanyId(_cursor.getLong(_cursorIndexOfCompanyId));
        _result.setManagerId(_cursor.getLong(_cursorIndexOfManagerId));
        _result.setDesc(_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc));
        _result.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
        _result.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _result.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _result.setLineWidth(_cursor.getInt(_cursorIndexOfLineWidth));
        _result.setLineColor(_cursor.isNull(_cursorIndexOfLineColor) ? null : _cursor.getString(_cursorIndexOfLineColor));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        // Any nonzero stored value reads as true, not just 1.
        _result.setVisible(_tmp != 0);
        _result.setLineLength(_cursor.getInt(_cursorIndexOfLineLength));
      } else {
        _result = null;
      }
      // Each call builds a new object, so two lookups of the same id return two separate PowerLine
      // instances.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PowerLine> selectAllNoUpdate() {
    // This returns rows whose timestamp is nonzero and equal to _timestamp, which is the same set
    // deleteAllNoUpdate removes. If you change this filter, change that statement and
    // loadAllUpdated together, or rows will be missed or counted twice.
    final String _sql = "SELECT * FROM t_power_line WHERE timestamp !=0 AND timestamp = _timestamp";
    // The acquire count is 0 because the filter compares two columns of the same row, and no value
    // comes from the caller.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up once, before the loop, and reused for every row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfHookLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hook_line_number");
      final int _cursorIndexOfVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "voltage");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
      final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manager_id");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_width");
      final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_color");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
      final int _cursorIndexOfLineLength = CursorUtil.getColumnIndexOrThrow(_cursor, "line_length");
      // The list is sized from the row count, and an empty result gives an empty list, never null.
      final List<PowerLine> _result = new ArrayList<PowerLine>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances and ends the loop
      // after the last row. An empty result never enters the body.
      while(_cursor.moveToNext()) {
        final PowerLine _item;
        _item = new PowerLine();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setNumber(_cursor.isNull(_cursorIndexOfNumber) ? null : _cursor.getString(_cursorIndexOfNumber));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setHookLineNumber(_cursor.isNull(_cursorIndexOfHookLineNumber) ? null : _cursor.getString(_cursorIndexOfHookLineNumber));
        _item.setVoltage(_cursor.getInt(_cursorIndexOfVoltage));
        _item.setCompanyId(_cursor.getLong(_cursorIndexOfCompanyId));
        _item.setManagerId(_cursor.getLong(_cursorIndexOfManagerId));
        _item.setDesc(_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc));
        _item.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
        _item.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _item.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _item.setLineWidth(_cursor.getInt(_cursorIndexOfLineWidth));
        _item.setLineColor(_cursor.isNull(_cursorIndexOfLineColor) ? null : _cursor.getString(_cursorIndexOfLineColor));
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        // Any nonzero _visible value maps to true here, as it does in the single-row readers.
        _tmpVisible = _tmp != 0;
        _item.setVisible(_tmpVisible);
        _item.setLineLength(_cursor.getInt(_cursorIndexOfLineLength));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row outside the selectAllNoUpdate set, mapped field for field in the same way,
   * so a PowerLine from either list has the same fields filled.
   */
  @Override
  public List<PowerLine> loadAllUpdated() {
    // This filter is the exact negation of the selectAllNoUpdate filter, so every row falls into
    // exactly one of the two lists. It holds because both columns are always bound as longs and
    // are never NULL through these adapters. For example, 0/0 and 500/600 land here, and 500/500
    // does not.
    final String _sql = "SELECT * FROM t_power_line WHERE timestamp =0 OR timestamp != _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfHookLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hook_line_number");
      final int _cursorIndexOfVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "voltage");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
      final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manager_id");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_width");
      final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_color");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
      final int _cursorIndexOfLineLength = CursorUtil.getColumnIndexOrThrow(_cursor, "line_length");
      final List<PowerLine> _result = new ArrayList<PowerLine>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerLine _item;
        _item = new PowerLine();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setNumber(_cursor.isNull(_cursorIndexOfNumber) ? null : _cursor.getString(_cursorIndexOfNumber));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setHookLineNumber(_cursor.isNull(_cursorIndexOfHookLineNumber) ? null : _cursor.getString(_cursorIndexOfHookLineNumber));
        _item.setVoltage(_cursor.getInt(_cursorIndexOfVoltage));
        _item.setCompanyId(_cursor.getLong(_cursorIndexOfCompanyId));
        _item.setManagerId(_cursor.getLong(_cursorIndexOfManagerId));
        _item.setDesc(_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc));
        _item.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
        _item.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _item.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _item.setLineWidth(_cursor.getInt(_cursorIndexOfLineWidth));
        _item.setLineColor(_cursor.isNull(_cursorIndexOfLineColor) ? null : _cursor.getString(_cursorIndexOfLineColor));
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp != 0;
        _item.setVisible(_tmpVisible);
        _item.setLineLength(_cursor.getInt(_cursorIndexOfLineLength));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PowerLine selectByNumber(final String number) {
    // A null number binds NULL. In SQL, number = NULL is never true, so a null argument always
    // gives null, even when rows with a NULL number exist.
    final String _sql = "SELECT * FROM t_power_line WHERE number = ?";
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
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfHookLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hook_line_number");
      final int _cursorIndexOfVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "voltage");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
      final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manager_id");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_width");
      final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_color");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
      final int _cursorIndexOfLineLength = CursorUtil.getColumnIndexOrThrow(_cursor, "line_length");
      final PowerLine _result;
      // If several rows share the number, moveToFirst takes whichever row SQLite yields first.
      // There is no ORDER BY to fix which row that is.
      if(_cursor.moveToFirst()) {
        _result = new PowerLine();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setNumber(_cursor.isNull(_cursorIndexOfNumber) ? null : _cursor.getString(_cursorIndexOfNumber));
        _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        _result.setHookLineNumber(_cursor.isNull(_cursorIndexOfHookLineNumber) ? null : _cursor.getString(_cursorIndexOfHookLineNumber));
        _result.setVoltage(_cursor.getInt(_cursorIndexOfVoltage));
        _result.setCompanyId(_cursor.getLong(_cursorIndexOfCompanyId));
        _result.setManagerId(_cursor.getLong(_cursorIndexOfManagerId));
        _result.setDesc(_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc));
        _result.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
        _result.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _result.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _result.setLineWidth(_cursor.getInt(_cursorIndexOfLineWidth));
        _result.setLineColor(_cursor.isNull(_cursorIndexOfLineColor) ? null : _cursor.getString(_cursorIndexOfLineColor));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _result.setVisible(_tmp != 0);
        _result.setLineLength(_cursor.getInt(_cursorIndexOfLineLength));
      } else {
        // A missing match gives null, not an exception, so callers must check the result before
        // using it.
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
    // A null number matches no row, so the count is 0. The count can be above 1, because nothing
    // in these queries keeps number unique.
    final String _sql = "SELECT COUNT(*) FROM t_power_line WHERE number = ?";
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
      // For example, with numbers L1, L1 and L2 in the table, hasNumber("L1") returns 2 and
      // hasNumber("L3") returns 0.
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
  public PowerLine selectByName(final String name) {
    // A null name binds NULL and never matches. When several rows share a name, only the first row
    // the cursor yields is returned, and with no ORDER BY that row is unspecified.
    final String _sql = "SELECT * FROM t_power_line WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfHookLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hook_line_number");
      final int _cursorIndexOfVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "voltage");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
      final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manager_id");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_width");
      final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_color");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
      final int _cursorIndexOfLineLength = CursorUtil.getColumnIndexOrThrow(_cursor, "line_length");
      final PowerLine _result;
      if(_cursor.moveToFirst()) {
        _result = new PowerLine();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setNumber(_cursor.isNull(_cursorIndexOfNumber) ? null : _cursor.getString(_cursorIndexOfNumber));
        _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        _result.setHookLineNumber(_cursor.isNull(_cursorIndexOfHookLineNumber) ? null : _cursor.getString(_cursorIndexOfHookLineNumber));
        _result.setVoltage(_cursor.getInt(_cursorIndexOfVoltage));
        _result.setCompanyId(_cursor.getLong(_cursorIndexOfCompanyId));
        _result.setManagerId(_cursor.getLong(_cursorIndexOfManagerId));
        _result.setDesc(_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc));
        _result.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
        _result.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _result.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _result.setLineWidth(_cursor.getInt(_cursorIndexOfLineWidth));
        _result.setLineColor(_cursor.isNull(_cursorIndexOfLineColor) ? null : _cursor.getString(_cursorIndexOfLineColor));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _result.setVisible(_tmp != 0);
        _result.setLineLength(_cursor.getInt(_cursorIndexOfLineLength));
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
  public PowerLine selectByNumberAndType(final String number, final int type) {
    // Both number and type must match. A null number never matches. If several rows qualify, only
    // the first one the cursor yields is returned.
    final String _sql = "SELECT * FROM t_power_line WHERE number = ? AND type =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (number == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, number);
    }
    // The second ? takes type. The index is set to 2 whether or not number was null, so type
    // always lands in the right slot.
    _argIndex = 2;
    // type is widened to long for binding and compared with the stored integer value.
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfHookLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hook_line_number");
      final int _cursorIndexOfVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "voltage");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
      final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manager_id");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_width");
      final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_color");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
      final int _cursorIndexOfLineLength = CursorUtil.getColumnIndexOrThrow(_cursor, "line_length");
      final PowerLine _result;
      if(_cursor.moveToFirst()) {
        _result = new PowerLine();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setNumber(_cursor.isNull(_cursorIndexOfNumber) ? null : _cursor.getString(_cursorIndexOfNumber));
        _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        _result.setHookLineNumber(_cursor.isNull(_cursorIndexOfHookLineNumber) ? null : _cursor.getString(_cursorIndexOfHookLineNumber));
        _result.setVoltage(_cursor.getInt(_cursorIndexOfVoltage));
        _result.setCompanyId(_cursor.getLong(_cursorIndexOfCompanyId));
        _result.setManagerId(_cursor.getLong(_cursorIndexOfManagerId));
        _result.setDesc(_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc));
        _result.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
        _result.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _result.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _result.setLineWidth(_cursor.getInt(_cursorIndexOfLineWidth));
        _result.setLineColor(_cursor.isNull(_cursorIndexOfLineColor) ? null : _cursor.getString(_cursorIndexOfLineColor));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _result.setVisible(_tmp != 0);
        _result.setLineLength(_cursor.getInt(_cursorIndexOfLineLength));
      } else {
        // A row that matches on number but has a different type still gives null here.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PowerLine selectByNameAndType(final String name, final int type) {
    // A null name never matches. Only the first qualifying row is mapped, so duplicates of name
    // and type are silently ignored.
    final String _sql = "SELECT * FROM t_power_line WHERE name = ? AND type =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfHookLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hook_line_number");
      final int _cursorIndexOfVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "voltage");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
      final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manager_id");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_width");
      final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_color");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
      final int _cursorIndexOfLineLength = CursorUtil.getColumnIndexOrThrow(_cursor, "line_length");
      final PowerLine _result;
      // For example, with rows (name A, type 1) and (name A, type 2), selectByNameAndType("A", 2)
      // returns the second row. selectByName("A") can return either of them.
      if(_cursor.moveToFirst()) {
        _result = new PowerLine();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setNumber(_cursor.isNull(_cursorIndexOfNumber) ? null : _cursor.getString(_cursorIndexOfNumber));
        _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        _result.setHookLineNumber(_cursor.isNull(_cursorIndexOfHookLineNumber) ? null : _cursor.getString(_cursorIndexOfHookLineNumber));
        _result.setVoltage(_cursor.getInt(_cursorIndexOfVoltage));
        _result.setCompanyId(_cursor.getLong(_cursorIndexOfCompanyId));
        _result.setManagerId(_cursor.getLong(_cursorIndexOfManagerId));
        _result.setDesc(_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc));
        _result.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
        _result.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _result.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _result.setLineWidth(_cursor.getInt(_cursorIndexOfLineWidth));
        _result.setLineColor(_cursor.isNull(_cursorIndexOfLineColor) ? null : _cursor.getString(_cursorIndexOfLineColor));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _result.setVisible(_tmp != 0);
        _result.setLineLength(_cursor.getInt(_cursorIndexOfLineLength));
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
  public int hasNumberAndType(final String number, final int type) {
    // This counts every row with this number and type, so the result can be above 1. A null number
    // always counts 0.
    final String _sql = "SELECT COUNT(*) FROM t_power_line WHERE number = ? AND type =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (number == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, number);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Used with selectByNumberAndType, a count above 1 shows that the single row that method
      // returns is only one of several matches.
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

  /**
   * Returns every row of the table as new PowerLine objects, in the order SQLite yields them.
   * There is no ORDER BY, so callers must not rely on that order.
   */
  @Override
  public List<PowerLine> selectAll() {
    final String _sql = "SELECT * FROM t_power_line";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // With no WHERE clause, the whole table is read into memory in one call, one PowerLine per
    // row.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfHookLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hook_line_number");
      final int _cursorIndexOfVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "voltage");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
      final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manager_id");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_width");
      final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_color");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
      final int _cursorIndexOfLineLength = CursorUtil.getColumnIndexOrThrow(_cursor, "line_length");
      // getCount sizes the list up front, so adding every row needs no regrowth.
      final List<PowerLine> _result = new ArrayList<PowerLine>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerLine _item;
        _item = new PowerLine();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setNumber(_cursor.isNull(_cursorIndexOfNumber) ? null : _cursor.getString(_cursorIndexOfNumber));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setHookLineNumber(_cursor.isNull(_cursorIndexOfHookLineNumber) ? null : _cursor.getString(_cursorIndexOfHookLineNumber));
        _item.setVoltage(_cursor.getInt(_cursorIndexOfVoltage));
        _item.setCompanyId(_cursor.getLong(_cursorIndexOfCompanyId));
        _item.setManagerId(_cursor.getLong(_cursorIndexOfManagerId));
        _item.setDesc(_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc));
        _item.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
        _item.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _item.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _item.setLineWidth(_cursor.getInt(_cursorIndexOfLineWidth));
        _item.setLineColor(_cursor.isNull(_cursorIndexOfLineColor) ? null : _cursor.getString(_cursorIndexOfLineColor));
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp != 0;
        _item.setVisible(_tmpVisible);
        _item.setLineLength(_cursor.getInt(_cursorIndexOfLineLength));
        // Each row gets its own PowerLine. Changing a returned object leaves the table as it is
        // until the object is passed to update.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PowerLine> selectByType(final int type) {
    // This matches the type exactly and returns every matching row in unspecified order.
    final String _sql = "SELECT * FROM t_power_line WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // type is bound as a long and matched exactly. A type that no row has gives an empty list.
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfHookLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hook_line_number");
      final int _cursorIndexOfVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "voltage");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
      final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manager_id");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_width");
      final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_color");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
      final int _cursorIndexOfLineLength = CursorUtil.getColumnIndexOrThrow(_cursor, "line_length");
      final List<PowerLine> _result = new ArrayList<PowerLine>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerLine _item;
        _item = new PowerLine();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setNumber(_cursor.isNull(_cursorIndexOfNumber) ? null : _cursor.getString(_cursorIndexOfNumber));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setHookLineNumber(_cursor.isNull(_cursorIndexOfHookLineNumber) ? null : _cursor.getString(_cursorIndexOfHookLineNumber));
        _item.setVoltage(_cursor.getInt(_cursorIndexOfVoltage));
        _item.setCompanyId(_cursor.getLong(_cursorIndexOfCompanyId));
        _item.setManagerId(_cursor.getLong(_cursorIndexOfManagerId));
        _item.setDesc(_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc));
        _item.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
        _item.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _item.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _item.setLineWidth(_cursor.getInt(_cursorIndexOfLineWidth));
        _item.setLineColor(_cursor.isNull(_cursorIndexOfLineColor) ? null : _cursor.getString(_cursorIndexOfLineColor));
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp != 0;
        _item.setVisible(_tmpVisible);
        _item.setLineLength(_cursor.getInt(_cursorIndexOfLineLength));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PowerLine> selectAllVisiable() {
    // This matches the stored value 1 only. Reading treats any nonzero value as true. So a row set
    // through updateVisible(2) reads back as visible, yet it is left out of this list.
    final String _sql = "SELECT * FROM t_power_line WHERE _visible =1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfHookLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hook_line_number");
      final int _cursorIndexOfVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "voltage");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
      final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manager_id");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_width");
      final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_color");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
      final int _cursorIndexOfLineLength = CursorUtil.getColumnIndexOrThrow(_cursor, "line_length");
      final List<PowerLine> _result = new ArrayList<PowerLine>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerLine _item;
        _item = new PowerLine();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setNumber(_cursor.isNull(_cursorIndexOfNumber) ? null : _cursor.getString(_cursorIndexOfNumber));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setHookLineNumber(_cursor.isNull(_cursorIndexOfHookLineNumber) ? null : _cursor.getString(_cursorIndexOfHookLineNumber));
        _item.setVoltage(_cursor.getInt(_cursorIndexOfVoltage));
        _item.setCompanyId(_cursor.getLong(_cursorIndexOfCompanyId));
        _item.setManagerId(_cursor.getLong(_cursorIndexOfManagerId));
        _item.setDesc(_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc));
        _item.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
        _item.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _item.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _item.setLineWidth(_cursor.getInt(_cursorIndexOfLineWidth));
        _item.setLineColor(_cursor.isNull(_cursorIndexOfLineColor) ? null : _cursor.getString(_cursorIndexOfLineColor));
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp != 0;
        // Every object in this list ends up with visible set to true, because only rows holding
        // exactly 1 pass the filter.
        _item.setVisible(_tmpVisible);
        _item.setLineLength(_cursor.getInt(_cursorIndexOfLineLength));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PowerLine> selectRegionByLineNumber(final String lineNumber) {
    // type is fixed at 1 in the SQL, so only hook_line_number is a parameter. A null lineNumber
    // matches nothing.
    final String _sql = "SELECT * FROM t_power_line WHERE type = 1 AND hook_line_number =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (lineNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lineNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfHookLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hook_line_number");
      final int _cursorIndexOfVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "voltage");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
      final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manager_id");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_width");
      final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_color");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
      final int _cursorIndexOfLineLength = CursorUtil.getColumnIndexOrThrow(_cursor, "line_length");
      final List<PowerLine> _result = new ArrayList<PowerLine>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerLine _item;
        _item = new PowerLine();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setNumber(_cursor.isNull(_cursorIndexOfNumber) ? null : _cursor.getString(_cursorIndexOfNumber));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        // type is still read from the row, and it is 1 for every item in this list because of the
        // filter.
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setHookLineNumber(_cursor.isNull(_cursorIndexOfHookLineNumber) ? null : _cursor.getString(_cursorIndexOfHookLineNumber));
        _item.setVoltage(_cursor.getInt(_cursorIndexOfVoltage));
        _item.setCompanyId(_cursor.getLong(_cursorIndexOfCompanyId));
        _item.setManagerId(_cursor.getLong(_cursorIndexOfManagerId));
        _item.setDesc(_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc));
        _item.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
        _item.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _item.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _item.setLineWidth(_cursor.getInt(_cursorIndexOfLineWidth));
        _item.setLineColor(_cursor.isNull(_cursorIndexOfLineColor) ? null : _cursor.getString(_cursorIndexOfLineColor));
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp != 0;
        _item.setVisible(_tmpVisible);
        _item.setLineLength(_cursor.getInt(_cursorIndexOfLineLength));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PowerLine> selectByHookNumber(final String lineNumber) {
    // This matches hook_line_number for any type. A null argument returns an empty list, not the
    // rows whose hook_line_number is NULL.
    final String _sql = "SELECT * FROM t_power_line WHERE hook_line_number =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (lineNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lineNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfHookLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hook_line_number");
      final int _cursorIndexOfVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "voltage");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
      final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manager_id");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_width");
      final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_color");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
      final int _cursorIndexOfLineLength = CursorUtil.getColumnIndexOrThrow(_cursor, "line_length");
      final List<PowerLine> _result = new ArrayList<PowerLine>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerLine _item;
        _item = new PowerLine();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setNumber(_cursor.isNull(_cursorIndexOfNumber) ? null : _cursor.getString(_cursorIndexOfNumber));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        // The list can mix types, unlike selectRegionByLineNumber, which keeps only type 1 rows
        // for the same hook number.
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setHookLineNumber(_cursor.isNull(_cursorIndexOfHookLineNumber) ? null : _cursor.getString(_cursorIndexOfHookLineNumber));
        _item.setVoltage(_cursor.getInt(_cursorIndexOfVoltage));
        _item.setCompanyId(_cursor.getLong(_cursorIndexOfCompanyId));
        _item.setManagerId(_cursor.getLong(_cursorIndexOfManagerId));
        _item.setDesc(_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc));
        _item.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
        _item.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _item.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _item.setLineWidth(_cursor.getInt(_cursorIndexOfLineWidth));
        _item.setLineColor(_cursor.isNull(_cursorIndexOfLineColor) ? null : _cursor.getString(_cursorIndexOfLineColor));
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp != 0;
        _item.setVisible(_tmpVisible);
        _item.setLineLength(_cursor.getInt(_cursorIndexOfLineLength));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PowerLine> selectByRepeatNumber() {
    // This returns every row whose number appears more than once, and each such row is returned,
    // not one per number. Rows with a NULL number are never returned, even if several exist,
    // because NULL IN (...) is never true.
    final String _sql = "SELECT * FROM t_power_line WHERE number IN ( SELECT number FROM t_power_line GROUP BY number HAVING COUNT(*) > 1 )";
    // For example, numbers L1, L1, L2, NULL and NULL give two rows, both with number L1. The L2
    // row and the two NULL rows are left out.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The subquery groups the whole table by number on every call, and no values are bound.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfHookLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hook_line_number");
      final int _cursorIndexOfVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "voltage");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
      final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manager_id");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_width");
      final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_color");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
      final int _cursorIndexOfLineLength = CursorUtil.getColumnIndexOrThrow(_cursor, "line_length");
      final List<PowerLine> _result = new ArrayList<PowerLine>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerLine _item;
        _item = new PowerLine();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setNumber(_cursor.isNull(_cursorIndexOfNumber) ? null : _cursor.getString(_cursorIndexOfNumber));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setHookLineNumber(_cursor.isNull(_cursorIndexOfHookLineNumber) ? null : _cursor.getString(_cursorIndexOfHookLineNumber));
        _item.setVoltage(_cursor.getInt(_cursorIndexOfVoltage));
        _item.setCompanyId(_cursor.getLong(_cursorIndexOfCompanyId));
        _item.setManagerId(_cursor.getLong(_cursorIndexOfManagerId));
        _item.setDesc(_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc));
        _item.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
        _item.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _item.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _item.setLineWidth(_cursor.getInt(_cursorIndexOfLineWidth));
        _item.setLineColor(_cursor.isNull(_cursorIndexOfLineColor) ? null : _cursor.getString(_cursorIndexOfLineColor));
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp != 0;
        _item.setVisible(_tmpVisible);
        _item.setLineLength(_cursor.getInt(_cursorIndexOfLineLength));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getNewestServerTimestamp() {
    // Rows with timestamp 0 take part in this MAX. They only decide the result when every row is
    // 0, and then the result is 0.
    final String _sql = "SELECT max(timestamp) FROM t_power_line";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        // For example, timestamps 0, 300 and 500 give 500. An empty table gives one NULL cell,
        // which is read through getLong without an isNull check.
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
  public long getNewestServerTimestampByCloud() {
    // This reads cloud_timestamp, which maps to get/setCloudTime. It is a different column from
    // the timestamp read by getNewestServerTimestamp.
    final String _sql = "SELECT max(cloud_timestamp) FROM t_power_line";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        // For example, cloud_timestamp values 0 and 700 give 700 even when every timestamp is 0,
        // because the two maxima read different columns.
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
   * Returns the largest id over every row. It runs the same query as maxId and reads the single
   * result cell with getLong in the same way.
   */
  @Override
  public long getMaxId() {
    final String _sql = "SELECT max(id) FROM t_power_line";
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
  public long getMinLocalId() {
    // This looks only at rows with timestamp 0. If there are none, the single result row holds
    // NULL, not a missing row, the same as the other MIN and MAX reads.
    final String _sql = "SELECT min(id) FROM t_power_line WHERE timestamp =0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        // For example, local rows with ids 4, 9 and 12 give 4 here and 12 from getMaxLocalId. Rows
        // with a nonzero timestamp are ignored, however small their id.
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
  public long getMaxLocalId() {
    // Like getMinLocalId, this covers only timestamp-0 rows. An empty match gives one NULL row,
    // not an empty cursor.
    final String _sql = "SELECT max(id) FROM t_power_line WHERE timestamp =0 ";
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
  public int getLocalCount() {
    // This counts rows with timestamp 0, which is the same set selectLocalLine returns.
    final String _sql = "SELECT COUNT(*) FROM t_power_line WHERE timestamp =0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // For example, three rows with timestamp 0 and two with timestamp 500 give 3 here, while
        // count() gives 5.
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
  public List<PowerLine> selectLocalLine() {
    // Rows that have never received a timestamp have the value 0 and are returned here.
    final String _sql = "SELECT * FROM t_power_line WHERE timestamp =0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfHookLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hook_line_number");
      final int _cursorIndexOfVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "voltage");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
      final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manager_id");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_width");
      final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_color");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
      final int _cursorIndexOfLineLength = CursorUtil.getColumnIndexOrThrow(_cursor, "line_length");
      // These rows all have ServerTime 0, so each of them also appears in loadAllUpdated, whose
      // filter accepts timestamp 0.
      final List<PowerLine> _result = new ArrayList<PowerLine>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerLine _item;
        _item = new PowerLine();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setNumber(_cursor.isNull(_cursorIndexOfNumber) ? null : _cursor.getString(_cursorIndexOfNumber));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setHookLineNumber(_cursor.isNull(_cursorIndexOfHookLineNumber) ? null : _cursor.getString(_cursorIndexOfHookLineNumber));
        _item.setVoltage(_cursor.getInt(_cursorIndexOfVoltage));
        _item.setCompanyId(_cursor.getLong(_cursorIndexOfCompanyId));
        _item.setManagerId(_cursor.getLong(_cursorIndexOfManagerId));
        _item.setDesc(_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc));
        _item.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
        _item.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _item.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _item.setLineWidth(_cursor.getInt(_cursorIndexOfLineWidth));
        _item.setLineColor(_cursor.isNull(_cursorIndexOfLineColor) ? null : _cursor.getString(_cursorIndexOfLineColor));
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp != 0;
        _item.setVisible(_tmpVisible);
        _item.setLineLength(_cursor.getInt(_cursorIndexOfLineLength));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * This list is empty because every mapped field is a primitive, a boolean or a String, so no
   * type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    // Collections.emptyList is immutable and shared, so a caller cannot add converters to the list
    // returned here.
    return Collections.emptyList();
  }
}
