/*
 * Maps rows of the t_power_line table to PowerLine objects and back, using the Room database
 * handle given to the constructor. The constructor defines one insert adapter, one update adapter
 * and four reusable write statements. Each write method runs its statement inside its own
 * transaction. Each read method runs a one-off query, copies every column by name into new
 * PowerLine objects, and closes its cursor before returning. Most filters compare two columns:
 * timestamp, written from getServerTime, and _timestamp, written from getLocalTime. A timestamp of
 * 0 is what the Local methods select, and equal non-zero values are what the NoUpdate methods
 * select.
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
import com.lib.railway.power.beans.PowerLine;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements PowerLineDao with plain blocking calls. Every method runs its SQL on the calling
 * thread and returns only after the database work is done.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PowerLineDao_RailwayPowerDataSource_Impl implements PowerLineDao {
  // Every query, transaction and shared statement in this class goes through this handle.
  private final RoomDatabase __db;

  // Writes a whole PowerLine as one new row. Its SQL and its parameter binding are defined once in
  // the constructor and reused on every insert.
  private final EntityInsertionAdapter<PowerLine> __insertionAdapterOfPowerLine;

  // Rewrites all fourteen columns of the row whose id equals the object's id.
  private final EntityDeletionOrUpdateAdapter<PowerLine> __updateAdapterOfPowerLine;

  // Each SharedSQLiteStatement compiles its SQL on first use and hands the same statement out on
  // acquire. Callers must release it in a finally block so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNoUpdate;

  // Only stores the database and defines SQL text. Nothing is compiled or executed until an
  // adapter or statement is first used by a method below.
  public PowerLineDao_RailwayPowerDataSource_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPowerLine = new EntityInsertionAdapter<PowerLine>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so a PowerLine whose id is still 0 is
        // inserted without an explicit key. With an integer primary key, SQLite then picks the id.
        // OR ABORT makes a constraint conflict throw instead of silently replacing or skipping a
        // row.
        return "INSERT OR ABORT INTO `t_power_line` (`id`,`number`,`name`,`type`,`hook_line_number`,`voltage`,`company_id`,`manager_id`,`desc`,`timestamp`,`_timestamp`,`_line_width`,`_line_color`,`_visible`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerLine value) {
        // Positions 1 to 14 must follow the column list of the INSERT above one for one. Moving a
        // column in the SQL without moving its bind call here would store values in the wrong
        // columns.
        stmt.bindLong(1, value.id);
        // Each nullable string field is bound as SQL NULL when absent, because the platform's
        // bindString rejects a null argument.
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
        // Int fields such as type, voltage and line width widen to long for binding. SQLite stores
        // them all as INTEGER.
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
        // Position 10 (timestamp) gets getServerTime and position 11 (_timestamp) gets
        // getLocalTime. The filtering queries later in this class compare exactly these two
        // columns, so swapping them would invert which rows count as changed.
        stmt.bindLong(10, value.getServerTime());
        stmt.bindLong(11, value.getLocalTime());
        stmt.bindLong(12, value.getLineWidth());
        if (value.getLineColor() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLineColor());
        }
        final int _tmp;
        // SQLite has no boolean type, so visibility is stored as 1 or 0. selectAllVisiable matches
        // the value 1, and the readers turn any non-zero value back into true.
        _tmp = value.isVisible() ? 1 : 0;
        stmt.bindLong(14, _tmp);
      }
    };
    this.__updateAdapterOfPowerLine = new EntityDeletionOrUpdateAdapter<PowerLine>(__db) {
      @Override
      public String createQuery() {
        // The SET list also assigns id, but it receives the same value that the WHERE clause
        // matches, so the row keeps its id. OR ABORT makes a constraint failure throw and undo
        // this statement.
        return "UPDATE OR ABORT `t_power_line` SET `id` = ?,`number` = ?,`name` = ?,`type` = ?,`hook_line_number` = ?,`voltage` = ?,`company_id` = ?,`manager_id` = ?,`desc` = ?,`timestamp` = ?,`_timestamp` = ?,`_line_width` = ?,`_line_color` = ?,`_visible` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerLine value) {
        // The first fourteen positions repeat the insert binding exactly, including the NULL
        // handling for strings and the 1/0 encoding of visibility.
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
        stmt.bindLong(6, value.getVoltage());
        stmt.bindLong(7, value.getCompanyId());
        stmt.bindLong(8, value.getManagerId());
        if (value.getDesc() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDesc());
        }
        stmt.bindLong(10, value.getServerTime());
        stmt.bindLong(11, value.getLocalTime());
        stmt.bindLong(12, value.getLineWidth());
        if (value.getLineColor() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLineColor());
        }
        final int _tmp;
        _tmp = value.isVisible() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        // Position 15 fills the WHERE clause with the object's own id. Example: an object with id
        // 7 updates row 7 and leaves it at id 7. Moving a row to another id needs updateId
        // instead.
        stmt.bindLong(15, value.id);
      }
    };
    this.__preparedStmtOfUpdateId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new id and the second is the old id. updateId binds them in
        // that order, and swapping the binds would rename the wrong row.
        final String _query = "UPDATE  t_power_line SET id=? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes at most the rows whose id equals the bound value. A missing id simply affects no
        // rows.
        final String _query = "DELETE FROM t_power_line WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of the table is removed.
        final String _query = "DELETE FROM t_power_line";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllNoUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes rows whose timestamp is non-zero and equal to _timestamp. This is the same
        // condition selectAllNoUpdate reads, so rows with timestamp 0 or with differing timestamps
        // survive.
        final String _query = "DELETE FROM t_power_line WHERE timestamp !=0 AND timestamp = _timestamp";
        return _query;
      }
    };
  }

  // Returns the row id of the new row. If the insert aborts, the exception leaves the method
  // before setTransactionSuccessful, and endTransaction in finally then rolls the transaction
  // back.
  @Override
  public long insert(final PowerLine powerLine) {
    // Guards against running this blocking call while a Room suspending transaction is active,
    // which this synchronous code cannot take part in.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned id is the only place the database-chosen key appears when the object's id was
      // 0. Callers that need the new id must use this return value.
      long _result = __insertionAdapterOfPowerLine.insertAndReturnId(powerLine);
      // Marking success before endTransaction is what makes the insert commit. Any exception
      // thrown earlier skips this line and the work is discarded.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many rows the UPDATE changed. It is 0 when no row has the object's id, and nothing
  // is inserted in that case.
  @Override
  public int update(final PowerLine value) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds the object through the update adapter and executes it once, returning the
      // changed-row count that is added to the total.
      _total +=__updateAdapterOfPowerLine.handle(value);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Changes a row's id from oldId to newId and returns the number of rows changed. Example: with a
  // row at id 5, updateId(5, 12) moves it to id 12 and returns 1, while updateId(6, 12) with no
  // row 6 returns 0.
  @Override
  public int updateId(final long oldId, final long newId) {
    __db.assertNotSuspendingTransaction();
    // Acquiring the shared statement before the transaction lets the binds happen once. The
    // finally block must release it even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, newId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, oldId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the UPDATE touched. That number is passed
      // back as the result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement is handed back only once this call is
      // completely finished with it.
      __preparedStmtOfUpdateId.release(_stmt);
    }
  }

  // Deletes the row with the given id inside its own transaction. Returns 1 when such a row
  // existed and 0 otherwise, assuming ids are unique.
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

  // Returns every row as a new PowerLine. An empty table gives an empty list, never null.
  @Override
  public List<PowerLine> selectAll() {
    final String _sql = "SELECT * FROM t_power_line";
    // The pooled query object is sized for 0 arguments. It must be released in finally so the pool
    // can hand it out again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is read in place rather than copied, and no cancellation signal is passed, so the
    // query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order of SELECT * does not matter here. A
      // missing column makes this throw before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfHookLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hook_line_number");
      final int _cursorIndexOfVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "voltage");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
      final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manager_id");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_width");
      final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_color");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
      // getCount gives the exact number of rows, so the list is sized once and never grows.
      final List<PowerLine> _result = new ArrayList<PowerLine>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerLine _item;
        _item = new PowerLine();
        final long _tmpId;
        // The id is written straight to the public field, while every other column goes through a
        // setter.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpNumber;
        // Each nullable text column is checked with isNull first, so an absent value reaches the
        // PowerLine as Java null.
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
        final int _tmpVoltage;
        _tmpVoltage = _cursor.getInt(_cursorIndexOfVoltage);
        _item.setVoltage(_tmpVoltage);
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
        // Any non-zero stored value reads as visible. Rows written by this class hold only 1 or 0.
        _tmpVisible = _tmp != 0;
        _item.setVisible(_tmpVisible);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the query runs on both normal return and exceptions.
      // Skipping either would leak the cursor or keep the pooled query out of use.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows whose timestamp is non-zero and equal to _timestamp. Example: timestamp 100 with
  // _timestamp 100 is returned, timestamp 100 with _timestamp 150 is not, and timestamp 0 is never
  // returned.
  @Override
  public List<PowerLine> selectAllNoUpdate() {
    // This condition is the exact complement of the one in loadAllUpdated for the non-null values
    // this class writes, so every row appears in exactly one of the two lists.
    final String _sql = "SELECT * FROM t_power_line WHERE timestamp !=0 AND timestamp = _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Every read method in this class queries the same way: no cursor copy, no cancellation
    // signal.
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
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_width");
      final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_color");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
      // Building and filling the list follows the same column-by-column copy as selectAll, only
      // over the filtered rows.
      final List<PowerLine> _result = new ArrayList<PowerLine>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerLine _item;
        _item = new PowerLine();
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
        final int _tmpVoltage;
        _tmpVoltage = _cursor.getInt(_cursorIndexOfVoltage);
        _item.setVoltage(_tmpVoltage);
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
        // Visibility is decoded the same way in every reader, so all readers agree on which rows
        // are visible.
        _tmpVisible = _tmp != 0;
        _item.setVisible(_tmpVisible);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup order matches selectAll: the cursor is closed before the pooled query is released.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns only rows whose _visible column holds exactly 1. An empty result gives an empty list.
  @Override
  public List<PowerLine> selectAllVisiable() {
    // The filter compares with 1 rather than testing for non-zero. The insert and update adapters
    // only ever store 1 or 0, so for their rows both tests agree.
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
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_width");
      final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_color");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
      // Each returned item has visible set to true, because only rows holding 1 pass the filter.
      final List<PowerLine> _result = new ArrayList<PowerLine>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerLine _item;
        _item = new PowerLine();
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
        final int _tmpVoltage;
        _tmpVoltage = _cursor.getInt(_cursorIndexOfVoltage);
        _item.setVoltage(_tmpVoltage);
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

  // Returns rows with timestamp 0 or with timestamp different from _timestamp. Example: timestamp
  // 0 and _timestamp 80 is returned, timestamp 100 and _timestamp 150 is returned, and timestamp
  // 100 and _timestamp 100 is not.
  @Override
  public List<PowerLine> loadAllUpdated() {
    // Because of the OR, rows picked by selectLocalLine (timestamp 0) are all included here as
    // well.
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
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_width");
      final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_color");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
      // The list may mix rows that only pass the timestamp 0 test with rows whose two timestamps
      // differ. Callers can tell them apart by getServerTime.
      final List<PowerLine> _result = new ArrayList<PowerLine>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerLine _item;
        _item = new PowerLine();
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
        final int _tmpVoltage;
        _tmpVoltage = _cursor.getInt(_cursorIndexOfVoltage);
        _item.setVoltage(_tmpVoltage);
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

  // Returns the row with the given id, or null when none exists. No exception is thrown for a
  // missing id.
  @Override
  public PowerLine selectById(final long id) {
    final String _sql = "SELECT * FROM t_power_line WHERE id = ?";
    // The pooled query is acquired for one argument, which the id fills at position 1 before the
    // query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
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
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_width");
      final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_color");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
      final PowerLine _result;
      // moveToFirst fails on an empty result, which leads to the null branch below. When it
      // succeeds, only the first row is copied.
      if(_cursor.moveToFirst()) {
        _result = new PowerLine();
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
        final int _tmpVoltage;
        _tmpVoltage = _cursor.getInt(_cursorIndexOfVoltage);
        _result.setVoltage(_tmpVoltage);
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
        // Callers must handle null, since a missing id is reported this way rather than by an
        // exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row whose number equals the argument, or null. The query has no ORDER BY, so
  // if several rows share a number, which one comes back is not fixed.
  @Override
  public PowerLine selectByNumber(final String number) {
    final String _sql = "SELECT * FROM t_power_line WHERE number = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL. Since NULL = NULL is never true in SQL, a null number
    // matches no row and the method returns null.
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
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_width");
      final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_color");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
      final PowerLine _result;
      // Only the first matching row is copied, and any further matches are ignored.
      if(_cursor.moveToFirst()) {
        _result = new PowerLine();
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
        final int _tmpVoltage;
        _tmpVoltage = _cursor.getInt(_cursorIndexOfVoltage);
        _result.setVoltage(_tmpVoltage);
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

  // Returns all rows with the given type value, in the order SQLite yields them. A type with no
  // rows gives an empty list.
  @Override
  public List<PowerLine> selectByType(final int type) {
    final String _sql = "SELECT * FROM t_power_line WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int type widens to long for binding, matching how the adapters store it.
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
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_width");
      final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_color");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
      final List<PowerLine> _result = new ArrayList<PowerLine>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerLine _item;
        _item = new PowerLine();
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
        final int _tmpVoltage;
        _tmpVoltage = _cursor.getInt(_cursorIndexOfVoltage);
        _item.setVoltage(_tmpVoltage);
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

  // Returns how many rows have the given id as a count, not a boolean. Callers test it against 0.
  @Override
  public int hasKey(final long id) {
    // COUNT(*) always produces exactly one row, even when nothing matches, so the result is 0
    // rather than an empty cursor for a missing id.
    final String _sql = "SELECT COUNT(*) FROM t_power_line WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The else branch only guards a cursor with no rows at all. For a COUNT query it does not
      // decide the normal result.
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

  // Counts rows matching both number and type. Example: two rows with number A1, one of type 1 and
  // one of type 2, give 1 for (A1, 1) and 0 for (A1, 3).
  @Override
  public int hasNumberAndType(final String number, final int type) {
    final String _sql = "SELECT COUNT(*) FROM t_power_line WHERE number = ? AND type =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null number is bound as NULL, and because NULL never equals anything in SQL the count is
    // then 0.
    if (number == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, number);
    }
    // Position 2 carries the type, matching the second placeholder. Swapping the two binds would
    // compare number against the type value.
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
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

  // Returns the total number of rows in the table. An empty table gives 0.
  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM t_power_line";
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

  // Deletes every row in one transaction and returns how many rows the statement reports as
  // removed.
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

  // Deletes the rows selectAllNoUpdate would return, and only those. The rows loadAllUpdated would
  // return remain in the table.
  @Override
  public int deleteAllNoUpdate() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNoUpdate.acquire();
    __db.beginTransaction();
    try {
      // The delete runs inside a transaction, so if it fails no partial removal is committed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllNoUpdate.release(_stmt);
    }
  }

  // Returns the largest id in the table. MAX over an empty table still yields one row, holding
  // NULL, so moveToFirst succeeds and getLong reads that NULL value.
  @Override
  public long maxId() {
    final String _sql = "SELECT MAX(id) FROM t_power_line";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // The zero fallback applies only when the cursor has no row, which an aggregate without
      // GROUP BY does not produce.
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

  // Runs the same aggregate as maxId. SQL function names ignore case, so both methods return the
  // same value on the same data.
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
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the smallest id among rows with timestamp 0. Example: such rows with ids 3, 9 and 4
  // give 3. With no such rows the aggregate yields NULL in a single row.
  @Override
  public long getMinLocalId() {
    // The filter is the same timestamp = 0 condition used by getLocalCount, getMaxLocalId and
    // selectLocalLine, so all four describe the same set of rows.
    final String _sql = "SELECT min(id) FROM t_power_line WHERE timestamp =0 ";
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

  // Returns how many rows have timestamp 0. It equals the size of the list selectLocalLine returns
  // at the same moment.
  @Override
  public int getLocalCount() {
    // COUNT yields exactly one row even when no row has timestamp 0, so the value returned is then
    // 0.
    final String _sql = "SELECT COUNT(*) FROM t_power_line WHERE timestamp =0 ";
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

  // Returns the largest id among rows with timestamp 0. Example: ids 3, 9 and 4 give 9. With no
  // such rows the single result row holds NULL.
  @Override
  public long getMaxLocalId() {
    final String _sql = "SELECT max(id) FROM t_power_line WHERE timestamp =0 ";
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

  // Returns all rows with timestamp 0, or an empty list when there are none. These rows are a
  // subset of what loadAllUpdated returns.
  @Override
  public List<PowerLine> selectLocalLine() {
    // The filter is the same condition that getLocalCount counts and getMinLocalId/getMaxLocalId
    // aggregate.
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
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_width");
      final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_color");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
      final List<PowerLine> _result = new ArrayList<PowerLine>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerLine _item;
        _item = new PowerLine();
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
        final int _tmpVoltage;
        _tmpVoltage = _cursor.getInt(_cursorIndexOfVoltage);
        _item.setVoltage(_tmpVoltage);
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

  // Returns all rows whose hook_line_number equals the argument. A null argument binds NULL, which
  // matches nothing, so it gives an empty list rather than the rows whose hook line number is
  // absent.
  @Override
  public List<PowerLine> selectByHookNumber(final String hookNumber) {
    final String _sql = "SELECT * FROM t_power_line WHERE hook_line_number =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (hookNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hookNumber);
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
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_width");
      final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_color");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
      // An empty match gives an empty list sized 0, never null.
      final List<PowerLine> _result = new ArrayList<PowerLine>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerLine _item;
        _item = new PowerLine();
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
        final int _tmpVoltage;
        _tmpVoltage = _cursor.getInt(_cursorIndexOfVoltage);
        _item.setVoltage(_tmpVoltage);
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

  // Reports that no type converters are needed. Every PowerLine field handled above maps directly
  // to a string, an integer or the 1/0 visibility value.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
