/*
 * Maps GasLine objects to rows of the SQLite table t_gas_line and back, through Room's
 * RoomDatabase and its statement helpers. The constructor builds one insert adapter, one update
 * adapter and four reusable write statements, all tied to the same database. Each write method
 * binds its arguments, runs inside a transaction and hands the statement back in a finally block.
 * Each read method borrows a pooled query, runs it through DBUtil, copies the columns of each row
 * into a fresh GasLine by column name, and closes the cursor before releasing the query. The
 * `timestamp` and `_timestamp` columns sort rows into three groups that several queries select,
 * count or delete by: local rows (timestamp 0), unchanged rows (timestamp equal to _timestamp) and
 * changed rows.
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
 * Implements GasLineDao against one RoomDatabase. Every method runs synchronously on the calling
 * thread and returns only after SQLite has answered, so the caller decides which thread does the
 * database work. The annotation only silences unchecked and deprecation warnings and has no effect
 * at run time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GasLineDao_NetDataSource_Impl implements GasLineDao {
  // The single database that every adapter, shared statement and pooled query in this class runs
  // against. beginTransaction on it nests inside any transaction the caller already holds on the
  // same thread, so a write made here is committed only when that outer transaction commits.
  private final RoomDatabase __db;

  // Holds the INSERT statement, compiled on first use and then rebound for each GasLine passed to
  // insert, so repeated inserts do not recompile the SQL.
  private final EntityInsertionAdapter<GasLine> __insertionAdapterOfGasLine;

  // Holds the full-row UPDATE statement, keyed on id, that update runs. It is reused the same way
  // as the insertion adapter.
  private final EntityDeletionOrUpdateAdapter<GasLine> __updateAdapterOfGasLine;

  // Each SharedSQLiteStatement field keeps one compiled statement that is reused between calls. A
  // method must acquire it, bind it, execute it and release it. While one caller holds the shared
  // instance, a concurrent acquire gets a freshly compiled copy instead of waiting.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNoUpdate;

  private final SharedSQLiteStatement __preparedStmtOfUpdateId;

  // Only creates the adapter and statement objects. No SQL is compiled or run here, because each
  // statement is compiled when it is first acquired. A mismatch between these queries and the real
  // table therefore surfaces on the first call that uses the query, not when the DAO is
  // constructed.
  public GasLineDao_NetDataSource_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGasLine = new EntityInsertionAdapter<GasLine>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict stop this statement and raise an error, rather than
        // replacing or skipping the row. `nullif(?, 0)` turns an id of 0 into NULL. A GasLine
        // whose id is still 0 is therefore inserted without a key, and the database assigns one if
        // the column is an integer primary key. Any other id, for example 42, is stored as given
        // and conflicts if row 42 already exists.
        return "INSERT OR ABORT INTO `t_gas_line` (`id`,`number`,`name`,`type`,`hook_line_number`,`company_id`,`manager_id`,`desc`,`desc2`,`desc3`,`cloud_timestamp`,`timestamp`,`_timestamp`,`_line_width`,`_line_color`,`_visible`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GasLine value) {
        // Parameter positions follow the column list in the query above, from 1 for id through 16
        // for _visible. Reordering one side without the other silently writes values into the
        // wrong columns.
        stmt.bindLong(1, value.id);
        // A nullable String field is bound with bindNull when it is null, so the column holds SQL
        // NULL rather than text. The read methods check isNull and turn that back into a Java
        // null.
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
        // Primitive fields are bound straight as integers: type, company and manager ids, the
        // three timestamps and the line width. A row written through this adapter never has NULL
        // in those columns.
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
        // Fields map to columns by position, not by matching names. cloudTime goes to
        // cloud_timestamp, serverTime to timestamp, and localTime to _timestamp. The
        // timestamp/_timestamp pair is what the NoUpdate and Updated queries compare.
        stmt.bindLong(11, value.getCloudTime());
        stmt.bindLong(12, value.getServerTime());
        stmt.bindLong(13, value.getLocalTime());
        stmt.bindLong(14, value.getLineWidth());
        if (value.getLineColor() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLineColor());
        }
        // SQLite has no boolean type, so visibility is stored as 1 for true and 0 for false.
        // selectAllVisiable filters on exactly 1, which matches what this binding writes.
        final int _tmp;
        _tmp = value.isVisible() ? 1 : 0;
        stmt.bindLong(16, _tmp);
      }
    };
    // Rewrites every column of the row whose id equals the item's id. handle reports how many rows
    // changed, which is 0 when no row has that id. In that case nothing is inserted, so this is
    // not an upsert.
    this.__updateAdapterOfGasLine = new EntityDeletionOrUpdateAdapter<GasLine>(__db) {
      @Override
      public String createQuery() {
        // The SET list includes `id = ?`, but update binds the same value there as in the WHERE
        // clause, so the key stays unchanged. Moving a row to a new key goes through updateId
        // instead. OR ABORT again turns a constraint conflict, for example on number or name if
        // they carry one, into an exception.
        return "UPDATE OR ABORT `t_gas_line` SET `id` = ?,`number` = ?,`name` = ?,`type` = ?,`hook_line_number` = ?,`company_id` = ?,`manager_id` = ?,`desc` = ?,`desc2` = ?,`desc3` = ?,`cloud_timestamp` = ?,`timestamp` = ?,`_timestamp` = ?,`_line_width` = ?,`_line_color` = ?,`_visible` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GasLine value) {
        // Positions 1 to 16 repeat the insert binding exactly, including id. Adding or reordering
        // a column means editing both adapters and all the read mappings together.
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
        final int _tmp;
        _tmp = value.isVisible() ? 1 : 0;
        stmt.bindLong(16, _tmp);
        // Position 17 feeds `WHERE id = ?` with the same value.id used at position 1. A GasLine
        // with id 7 therefore rewrites row 7 in place and never touches another row.
        stmt.bindLong(17, value.id);
      }
    };
    // Removes at most the rows carrying the bound id. deleteById fills the single placeholder.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_gas_line WHERE id = ?";
        return _query;
      }
    };
    // Has no WHERE clause, so it empties the table, including local rows whose timestamp is still
    // 0.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_gas_line";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllNoUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes only rows whose server timestamp is set (non-zero) and equals the local
        // timestamp. For example, (timestamp 500, _timestamp 500) is deleted, while (500, 700) and
        // (0, 700) both stay. This is the same WHERE clause that selectAllNoUpdate reads with.
        final String _query = "DELETE FROM t_gas_line WHERE timestamp !=0 AND timestamp = _timestamp";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder receives the new id and the second receives the old one. updateId
        // binds them in that order, even though its own parameters are declared as (oldId, id).
        final String _query = "UPDATE  t_gas_line SET id=? WHERE id = ?";
        return _query;
      }
    };
  }

  // Returns the row id that SQLite reports for the new row. When item.id is 0, that is the only
  // place the assigned key appears, because the passed GasLine is not updated with it here. A
  // conflict under OR ABORT throws instead of returning.
  @Override
  public long insert(final GasLine item) {
    // Room's guard for this blocking call. It throws rather than running when the call comes from
    // inside a suspending (coroutine) transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfGasLine.insertAndReturnId(item);
      // Success is marked only after the insert has returned. If insertAndReturnId throws, this
      // line is skipped and endTransaction in the finally block rolls the insert back instead of
      // committing it.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both the success and the failure path, so the transaction opened above is always
      // closed, even when the insert throws.
      __db.endTransaction();
    }
  }

  // Returns how many rows the UPDATE changed: 1 when a row with item.id exists and 0 otherwise. A
  // caller that needs the row to exist must check for 0 itself.
  @Override
  public int update(final GasLine item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle binds the item into the shared UPDATE and runs it once. Because the total starts at
      // 0 and adds that single result, an item with no matching id yields 0.
      _total +=__updateAdapterOfGasLine.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many rows were removed: 1 when the id existed and 0 when it did not. Deleting an
  // unknown id is not an error.
  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction begins. It is released in the
    // finally block after endTransaction, so it returns to the shared slot even when the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports the number of rows the DELETE touched. That number becomes the
      // method result once the transaction is marked successful.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Returns the number of rows removed, which is 0 on an empty table. The count is taken inside
  // the transaction, so it reflects exactly what was deleted.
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

  // Removes the rows selectAllNoUpdate would list at the same moment, because both use the same
  // filter. Rows that are local (timestamp 0) or changed (timestamp differs from _timestamp)
  // survive. Returns how many rows went.
  @Override
  public int deleteAllNoUpdate() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNoUpdate.acquire();
    __db.beginTransaction();
    try {
      // The count comes from the same execution that deletes the rows, so a caller can compare it
      // with an earlier selectAllNoUpdate().size() to see whether rows changed in between.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllNoUpdate.release(_stmt);
    }
  }

  // Moves one row from oldId to id and returns 1 if a row moved or 0 if oldId was absent. For
  // example, updateId(5, 120) gives the row keyed 5 the key 120 and leaves its other columns as
  // they were. Only t_gas_line is changed here.
  @Override
  public int updateId(final long oldId, final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateId.acquire();
    int _argIndex = 1;
    // The binding order matters. The new id fills `SET id=?` at position 1 and oldId fills `WHERE
    // id = ?` at position 2. Swapping them would look up the new key and either move the wrong row
    // or none.
    _stmt.bindLong(_argIndex, id);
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

  // Counts every row in the table. COUNT(*) always produces exactly one result row, so an empty
  // table reaches the first branch and yields 0 from the count itself.
  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM t_gas_line";
    // Borrows a query object from Room's pool, sized for 0 arguments. The size passed to acquire
    // must match the number of ? in the SQL. The object goes back to the pool in the finally
    // block, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query with cursor copying turned off (false) and no cancellation signal (null). The
    // returned cursor belongs to this method, which closes it in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The else branch only covers a cursor with no rows at all. The aggregate queries in this
      // class always return one row, so for them it is a fallback that does not normally run.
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

  // Returns the highest id in the table. On an empty table MAX yields one row holding NULL, so
  // moveToFirst still succeeds, and getLong reads that NULL as 0 on Android's SQLite cursor.
  // getMaxId runs the same query and returns the same value.
  @Override
  public long maxId() {
    final String _sql = "SELECT MAX(id) FROM t_gas_line";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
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

  // Returns how many rows carry this id rather than a boolean. Callers treat 0 as absent and
  // anything else as present. The id is bound as an integer, matching how the adapters store it.
  @Override
  public int hasKey(final long id) {
    final String _sql = "SELECT COUNT(*) FROM t_gas_line WHERE id = ?";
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

  // Returns a new GasLine built from the row with this id, or null when no row matches. Only the
  // cursor's first row is read.
  @Override
  public GasLine selectById(final long id) {
    final String _sql = "SELECT * FROM t_gas_line WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once per call, before any row is read.
      // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing, so a renamed
      // column fails at once instead of filling the GasLine with data from the wrong column.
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
      // moveToFirst returns false when the result is empty, and that is the only path to a null
      // result.
      if(_cursor.moveToFirst()) {
        _result = new GasLine();
        // id is written as a public field while every other value goes through a setter. Each read
        // here mirrors the matching bind in the adapters, column for column.
        _result.id = _cursor.getLong(_cursorIndexOfId);
        // Checking isNull first keeps a NULL column as a Java null, so a GasLine read back
        // compares equal, field for field, to one whose nullable strings were never set.
        _result.setNumber(_cursor.isNull(_cursorIndexOfNumber) ? null : _cursor.getString(_cursorIndexOfNumber));
        _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        _result.setHookLineNumber(_cursor.isNull(_cursorIndexOfHookLineNumber) ? null : _cursor.getString(_cursorIndexOfHookLineNumber));
        _result.setCompanyId(_cursor.getLong(_cursorIndexOfCompanyId));
        _result.setManagerId(_cursor.getLong(_cursorIndexOfManagerId));
        _result.setDesc(_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc));
        _result.setDesc2(_cursor.isNull(_cursorIndexOfDesc2) ? null : _cursor.getString(_cursorIndexOfDesc2));
        _result.setDesc3(_cursor.isNull(_cursorIndexOfDesc3) ? null : _cursor.getString(_cursorIndexOfDesc3));
        _result.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
        _result.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _result.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _result.setLineWidth(_cursor.getInt(_cursorIndexOfLineWidth));
        _result.setLineColor(_cursor.isNull(_cursorIndexOfLineColor) ? null : _cursor.getString(_cursorIndexOfLineColor));
        // Any non-zero _visible reads as true and 0 reads as false. Rows written through this
        // class only ever hold 1 or 0.
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp != 0;
        _result.setVisible(_tmpVisible);
      } else {
        // An id with no row gives null rather than an empty GasLine, so callers must null-check
        // before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists rows whose server timestamp is set and equals the local one. This is the set
  // deleteAllNoUpdate removes. It returns an empty list, never null, when no row qualifies.
  @Override
  public List<GasLine> selectAllNoUpdate() {
    // For rows written through this class, timestamp is never NULL, so this filter and the one in
    // loadAllUpdated split those rows into two groups with no overlap and nothing left over.
    final String _sql = "SELECT * FROM t_gas_line WHERE timestamp !=0 AND timestamp = _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      // The list is presized to the cursor's row count. When nothing matches, the capacity is 0
      // and the method still returns an empty, non-null list.
      final List<GasLine> _result = new ArrayList<GasLine>(_cursor.getCount());
      // Starting from the position before the first row, moveToNext visits each row once in the
      // order SQLite produces them. There is no ORDER BY, so callers must not rely on any
      // ordering.
      while(_cursor.moveToNext()) {
        final GasLine _item;
        _item = new GasLine();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setNumber(_cursor.isNull(_cursorIndexOfNumber) ? null : _cursor.getString(_cursorIndexOfNumber));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setHookLineNumber(_cursor.isNull(_cursorIndexOfHookLineNumber) ? null : _cursor.getString(_cursorIndexOfHookLineNumber));
        _item.setCompanyId(_cursor.getLong(_cursorIndexOfCompanyId));
        _item.setManagerId(_cursor.getLong(_cursorIndexOfManagerId));
        _item.setDesc(_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc));
        _item.setDesc2(_cursor.isNull(_cursorIndexOfDesc2) ? null : _cursor.getString(_cursorIndexOfDesc2));
        _item.setDesc3(_cursor.isNull(_cursorIndexOfDesc3) ? null : _cursor.getString(_cursorIndexOfDesc3));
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists every row that is local or changed, which for rows written here is the complement of
  // selectAllNoUpdate. For example, (timestamp 0, _timestamp 700) and (500, 700) are returned,
  // while (500, 500) is not. Local rows therefore appear both here and in selectLocalLine.
  @Override
  public List<GasLine> loadAllUpdated() {
    // A row qualifies if either condition holds. A row with timestamp 0 is included whatever
    // _timestamp holds, even if _timestamp is also 0.
    final String _sql = "SELECT * FROM t_gas_line WHERE timestamp =0 OR timestamp != _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      // Like the other list reads, this returns an empty list, never null, when no row is local or
      // changed. A caller can loop over the result without a null check.
      final List<GasLine> _result = new ArrayList<GasLine>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GasLine _item;
        _item = new GasLine();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setNumber(_cursor.isNull(_cursorIndexOfNumber) ? null : _cursor.getString(_cursorIndexOfNumber));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setHookLineNumber(_cursor.isNull(_cursorIndexOfHookLineNumber) ? null : _cursor.getString(_cursorIndexOfHookLineNumber));
        _item.setCompanyId(_cursor.getLong(_cursorIndexOfCompanyId));
        _item.setManagerId(_cursor.getLong(_cursorIndexOfManagerId));
        _item.setDesc(_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc));
        _item.setDesc2(_cursor.isNull(_cursorIndexOfDesc2) ? null : _cursor.getString(_cursorIndexOfDesc2));
        _item.setDesc3(_cursor.isNull(_cursorIndexOfDesc3) ? null : _cursor.getString(_cursorIndexOfDesc3));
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row whose number equals the argument, or null when none does. If several
  // rows share the number, which one is returned depends on SQLite's scan order, because there is
  // no ORDER BY.
  @Override
  public GasLine selectByNumber(final String number) {
    final String _sql = "SELECT * FROM t_gas_line WHERE number = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL, and `number = NULL` is never true in SQL. Passing null
    // therefore always yields null, even when rows with a NULL number exist.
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
      // Only the first matching row is mapped. Any further rows with the same number stay unread
      // and are dropped when the cursor closes.
      if(_cursor.moveToFirst()) {
        _result = new GasLine();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setNumber(_cursor.isNull(_cursorIndexOfNumber) ? null : _cursor.getString(_cursorIndexOfNumber));
        _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        _result.setHookLineNumber(_cursor.isNull(_cursorIndexOfHookLineNumber) ? null : _cursor.getString(_cursorIndexOfHookLineNumber));
        _result.setCompanyId(_cursor.getLong(_cursorIndexOfCompanyId));
        _result.setManagerId(_cursor.getLong(_cursorIndexOfManagerId));
        _result.setDesc(_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc));
        _result.setDesc2(_cursor.isNull(_cursorIndexOfDesc2) ? null : _cursor.getString(_cursorIndexOfDesc2));
        _result.setDesc3(_cursor.isNull(_cursorIndexOfDesc3) ? null : _cursor.getString(_cursorIndexOfDesc3));
        _result.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
        _result.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _result.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _result.setLineWidth(_cursor.getInt(_cursorIndexOfLineWidth));
        _result.setLineColor(_cursor.isNull(_cursorIndexOfLineColor) ? null : _cursor.getString(_cursorIndexOfLineColor));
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

  // Returns the first row whose name equals the argument, or null. The name comparison is plain
  // SQL equality, so case and spacing must match exactly, and a null name never matches.
  @Override
  public GasLine selectByName(final String name) {
    final String _sql = "SELECT * FROM t_gas_line WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding null here produces `name = NULL`, which matches nothing, so selectByName(null)
    // returns null rather than a row with an unset name.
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
      if(_cursor.moveToFirst()) {
        _result = new GasLine();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setNumber(_cursor.isNull(_cursorIndexOfNumber) ? null : _cursor.getString(_cursorIndexOfNumber));
        _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        _result.setHookLineNumber(_cursor.isNull(_cursorIndexOfHookLineNumber) ? null : _cursor.getString(_cursorIndexOfHookLineNumber));
        _result.setCompanyId(_cursor.getLong(_cursorIndexOfCompanyId));
        _result.setManagerId(_cursor.getLong(_cursorIndexOfManagerId));
        _result.setDesc(_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc));
        _result.setDesc2(_cursor.isNull(_cursorIndexOfDesc2) ? null : _cursor.getString(_cursorIndexOfDesc2));
        _result.setDesc3(_cursor.isNull(_cursorIndexOfDesc3) ? null : _cursor.getString(_cursorIndexOfDesc3));
        _result.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
        _result.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _result.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _result.setLineWidth(_cursor.getInt(_cursorIndexOfLineWidth));
        _result.setLineColor(_cursor.isNull(_cursorIndexOfLineColor) ? null : _cursor.getString(_cursorIndexOfLineColor));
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

  // Returns the first row matching both number and type, or null. Both conditions must hold, so a
  // row with the right number but another type is not returned.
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
    // The second placeholder is the type, bound as a long. It compares equal to the integer the
    // adapters stored for the same int value.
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
      if(_cursor.moveToFirst()) {
        _result = new GasLine();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setNumber(_cursor.isNull(_cursorIndexOfNumber) ? null : _cursor.getString(_cursorIndexOfNumber));
        _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        _result.setHookLineNumber(_cursor.isNull(_cursorIndexOfHookLineNumber) ? null : _cursor.getString(_cursorIndexOfHookLineNumber));
        _result.setCompanyId(_cursor.getLong(_cursorIndexOfCompanyId));
        _result.setManagerId(_cursor.getLong(_cursorIndexOfManagerId));
        _result.setDesc(_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc));
        _result.setDesc2(_cursor.isNull(_cursorIndexOfDesc2) ? null : _cursor.getString(_cursorIndexOfDesc2));
        _result.setDesc3(_cursor.isNull(_cursorIndexOfDesc3) ? null : _cursor.getString(_cursorIndexOfDesc3));
        _result.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
        _result.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _result.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _result.setLineWidth(_cursor.getInt(_cursorIndexOfLineWidth));
        _result.setLineColor(_cursor.isNull(_cursorIndexOfLineColor) ? null : _cursor.getString(_cursorIndexOfLineColor));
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

  // Returns the first row matching both name and type, or null. As with selectByNumberAndType, a
  // null name finds nothing whatever the type.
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
    // The type is bound as an integer at position 2, after the name at position 1, following the
    // order of the placeholders in the SQL.
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      if(_cursor.moveToFirst()) {
        _result = new GasLine();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setNumber(_cursor.isNull(_cursorIndexOfNumber) ? null : _cursor.getString(_cursorIndexOfNumber));
        _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        _result.setHookLineNumber(_cursor.isNull(_cursorIndexOfHookLineNumber) ? null : _cursor.getString(_cursorIndexOfHookLineNumber));
        _result.setCompanyId(_cursor.getLong(_cursorIndexOfCompanyId));
        _result.setManagerId(_cursor.getLong(_cursorIndexOfManagerId));
        _result.setDesc(_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc));
        _result.setDesc2(_cursor.isNull(_cursorIndexOfDesc2) ? null : _cursor.getString(_cursorIndexOfDesc2));
        _result.setDesc3(_cursor.isNull(_cursorIndexOfDesc3) ? null : _cursor.getString(_cursorIndexOfDesc3));
        _result.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
        _result.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _result.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _result.setLineWidth(_cursor.getInt(_cursorIndexOfLineWidth));
        _result.setLineColor(_cursor.isNull(_cursorIndexOfLineColor) ? null : _cursor.getString(_cursorIndexOfLineColor));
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

  // Returns how many rows have this number and type, not a boolean. The value can exceed 1 unless
  // a table constraint, not checked here, prevents duplicates. A null number always gives 0.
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
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // COUNT(*) always yields one row, so this reads the real count, including 0 when nothing
        // matches.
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

  // Returns every row, local ones included, all loaded into memory at once. Memory use grows with
  // the table size, and there is no paging.
  @Override
  public List<GasLine> selectAll() {
    final String _sql = "SELECT * FROM t_gas_line";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      final List<GasLine> _result = new ArrayList<GasLine>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GasLine _item;
        _item = new GasLine();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setNumber(_cursor.isNull(_cursorIndexOfNumber) ? null : _cursor.getString(_cursorIndexOfNumber));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setHookLineNumber(_cursor.isNull(_cursorIndexOfHookLineNumber) ? null : _cursor.getString(_cursorIndexOfHookLineNumber));
        _item.setCompanyId(_cursor.getLong(_cursorIndexOfCompanyId));
        _item.setManagerId(_cursor.getLong(_cursorIndexOfManagerId));
        _item.setDesc(_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc));
        _item.setDesc2(_cursor.isNull(_cursorIndexOfDesc2) ? null : _cursor.getString(_cursorIndexOfDesc2));
        _item.setDesc3(_cursor.isNull(_cursorIndexOfDesc3) ? null : _cursor.getString(_cursorIndexOfDesc3));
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all rows of the given type, or an empty list. The type is bound as an integer, the
  // same way the adapters store it, so equal int values match.
  @Override
  public List<GasLine> selectByType(final int type) {
    final String _sql = "SELECT * FROM t_gas_line WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      final List<GasLine> _result = new ArrayList<GasLine>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GasLine _item;
        _item = new GasLine();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setNumber(_cursor.isNull(_cursorIndexOfNumber) ? null : _cursor.getString(_cursorIndexOfNumber));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setHookLineNumber(_cursor.isNull(_cursorIndexOfHookLineNumber) ? null : _cursor.getString(_cursorIndexOfHookLineNumber));
        _item.setCompanyId(_cursor.getLong(_cursorIndexOfCompanyId));
        _item.setManagerId(_cursor.getLong(_cursorIndexOfManagerId));
        _item.setDesc(_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc));
        _item.setDesc2(_cursor.isNull(_cursorIndexOfDesc2) ? null : _cursor.getString(_cursorIndexOfDesc2));
        _item.setDesc3(_cursor.isNull(_cursorIndexOfDesc3) ? null : _cursor.getString(_cursorIndexOfDesc3));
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows whose _visible is exactly 1. Rows stored with 0 are left out, and the query
  // does not look at type or timestamps.
  @Override
  public List<GasLine> selectAllVisiable() {
    // The constant 1 is the value the adapters write for isVisible() true, so this matches every
    // row saved as visible through this class.
    final String _sql = "SELECT * FROM t_gas_line WHERE _visible =1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      final List<GasLine> _result = new ArrayList<GasLine>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GasLine _item;
        _item = new GasLine();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setNumber(_cursor.isNull(_cursorIndexOfNumber) ? null : _cursor.getString(_cursorIndexOfNumber));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setHookLineNumber(_cursor.isNull(_cursorIndexOfHookLineNumber) ? null : _cursor.getString(_cursorIndexOfHookLineNumber));
        _item.setCompanyId(_cursor.getLong(_cursorIndexOfCompanyId));
        _item.setManagerId(_cursor.getLong(_cursorIndexOfManagerId));
        _item.setDesc(_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc));
        _item.setDesc2(_cursor.isNull(_cursorIndexOfDesc2) ? null : _cursor.getString(_cursorIndexOfDesc2));
        _item.setDesc3(_cursor.isNull(_cursorIndexOfDesc3) ? null : _cursor.getString(_cursorIndexOfDesc3));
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows of type 1 whose hook_line_number equals the argument. The type is fixed in
  // the SQL, not passed in. selectByHookNumber applies the same hook filter without the type
  // condition, so its result contains this one.
  @Override
  public List<GasLine> selectRegionByLineNumber(final String lineNumber) {
    // A null lineNumber makes `hook_line_number = NULL`, which matches nothing, so the list comes
    // back empty instead of listing rows with no hook set.
    final String _sql = "SELECT * FROM t_gas_line WHERE type = 1 AND hook_line_number =?";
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
      final List<GasLine> _result = new ArrayList<GasLine>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GasLine _item;
        _item = new GasLine();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setNumber(_cursor.isNull(_cursorIndexOfNumber) ? null : _cursor.getString(_cursorIndexOfNumber));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setHookLineNumber(_cursor.isNull(_cursorIndexOfHookLineNumber) ? null : _cursor.getString(_cursorIndexOfHookLineNumber));
        _item.setCompanyId(_cursor.getLong(_cursorIndexOfCompanyId));
        _item.setManagerId(_cursor.getLong(_cursorIndexOfManagerId));
        _item.setDesc(_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc));
        _item.setDesc2(_cursor.isNull(_cursorIndexOfDesc2) ? null : _cursor.getString(_cursorIndexOfDesc2));
        _item.setDesc3(_cursor.isNull(_cursorIndexOfDesc3) ? null : _cursor.getString(_cursorIndexOfDesc3));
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row, of any type, whose hook_line_number equals the argument. It returns an
  // empty list when none match or when the argument is null.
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
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      final List<GasLine> _result = new ArrayList<GasLine>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GasLine _item;
        _item = new GasLine();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setNumber(_cursor.isNull(_cursorIndexOfNumber) ? null : _cursor.getString(_cursorIndexOfNumber));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setHookLineNumber(_cursor.isNull(_cursorIndexOfHookLineNumber) ? null : _cursor.getString(_cursorIndexOfHookLineNumber));
        _item.setCompanyId(_cursor.getLong(_cursorIndexOfCompanyId));
        _item.setManagerId(_cursor.getLong(_cursorIndexOfManagerId));
        _item.setDesc(_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc));
        _item.setDesc2(_cursor.isNull(_cursorIndexOfDesc2) ? null : _cursor.getString(_cursorIndexOfDesc2));
        _item.setDesc3(_cursor.isNull(_cursorIndexOfDesc3) ? null : _cursor.getString(_cursorIndexOfDesc3));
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the largest server timestamp in the table. Local rows hold 0, so they never raise it.
  // If every row is local the result is 0. On an empty table MAX yields NULL, which getLong reads
  // as 0.
  @Override
  public long getNewestServerTimestamp() {
    // The aggregate covers all rows without filtering, so a changed row (timestamp differing from
    // _timestamp) still counts with its server timestamp.
    final String _sql = "SELECT max(timestamp) FROM t_gas_line";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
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

  // Runs the same MAX(id) query as maxId and so returns the same value, with the same empty-table
  // result of 0.
  @Override
  public long getMaxId() {
    final String _sql = "SELECT max(id) FROM t_gas_line";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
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

  // Returns the smallest id among local rows (timestamp 0). With no local rows, MIN yields NULL,
  // which getLong reads as 0. Use getLocalCount to tell that case apart from a real id of 0.
  @Override
  public long getMinLocalId() {
    // Local rows are selected by timestamp alone. A row's id plays no part in deciding whether it
    // is local.
    final String _sql = "SELECT min(id) FROM t_gas_line WHERE timestamp =0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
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

  // Returns the largest id among local rows, or 0 when there are none. Together with getMinLocalId
  // it gives the id range the local rows occupy.
  @Override
  public long getMaxLocalId() {
    final String _sql = "SELECT max(id) FROM t_gas_line WHERE timestamp =0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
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

  // Returns how many rows have timestamp 0. This is the size of the list selectLocalLine would
  // return at the same moment.
  @Override
  public int getLocalCount() {
    final String _sql = "SELECT COUNT(*) FROM t_gas_line WHERE timestamp =0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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

  // Returns the local rows, those whose timestamp is still 0. It is the same set getLocalCount
  // counts and that getMinLocalId and getMaxLocalId bound.
  @Override
  public List<GasLine> selectLocalLine() {
    final String _sql = "SELECT * FROM t_gas_line WHERE timestamp =0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      final List<GasLine> _result = new ArrayList<GasLine>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GasLine _item;
        _item = new GasLine();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setNumber(_cursor.isNull(_cursorIndexOfNumber) ? null : _cursor.getString(_cursorIndexOfNumber));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setHookLineNumber(_cursor.isNull(_cursorIndexOfHookLineNumber) ? null : _cursor.getString(_cursorIndexOfHookLineNumber));
        _item.setCompanyId(_cursor.getLong(_cursorIndexOfCompanyId));
        _item.setManagerId(_cursor.getLong(_cursorIndexOfManagerId));
        _item.setDesc(_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc));
        _item.setDesc2(_cursor.isNull(_cursorIndexOfDesc2) ? null : _cursor.getString(_cursorIndexOfDesc2));
        _item.setDesc3(_cursor.isNull(_cursorIndexOfDesc3) ? null : _cursor.getString(_cursorIndexOfDesc3));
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because no column needs a type converter. Every value is bound and read
  // as a long, an int, a 1/0 integer for the boolean or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
