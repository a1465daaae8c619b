/*
 * Stores and reads the rows of the t_power_network table through SQL on one shared database
 * handle. Each row links a line id and a point id to a super line and a super point, and carries a
 * wire length, a wire type and three timestamps. The constructor only prepares objects: one
 * insertion adapter, one update adapter and nine reusable write statements. Each write method runs
 * in its own transaction. The nine statement-based writers acquire their statement, bind
 * arguments, execute it and release it, while insert and update go through their adapters. Read
 * methods open no transaction; each fills a pooled query, maps the cursor to PowerNetwork objects
 * or one number, and closes the cursor and releases the query before returning.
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

import com.lib.highvoltage.power.beans.PowerNetwork;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every field is final and assigned once in the constructor, and no method reassigns one. Between
 * calls, only the database content changes, along with which shared statements are currently
 * acquired.
 */
@SuppressWarnings("unchecked")
public final class PowerNetworkDao_NetDataSource_Impl implements PowerNetworkDao {
  /**
   * The handle every adapter and statement below is built on. All guards, transactions and queries
   * in this class go through it.
   */
  private final RoomDatabase __db;

  /**
   * Backs insert. It supplies the INSERT text and binds an entity's ten values to it, so the SQL
   * is compiled once and reused rather than rebuilt per call.
   */
  private final EntityInsertionAdapter<PowerNetwork> __insertionAdapterOfPowerNetwork;

  /**
   * Backs update. The same object binds a row and runs an UPDATE keyed on that row's own id.
   */
  private final EntityDeletionOrUpdateAdapter<PowerNetwork> __updateAdapterOfPowerNetwork;

  /**
   * Used only by updateId. It changes the key of one row and leaves every other column as it was.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByPointId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByLineId;

  /**
   * The four UpdateAll statements starting here rewrite one reference column wherever it holds the
   * old value. They can touch any number of rows, unlike the by-id statements.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAllLineId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAllSuperLineId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAllPointId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAllSuperPointId;

  /**
   * Used by deleteAllNoUpdate. Its SQL has no placeholders, so nothing is bound before it runs.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNoUpdate;

  /**
   * Nothing is compiled or executed here. Each createQuery below is called only when its statement
   * is first acquired, so building this object does not touch the database.
   */
  public PowerNetworkDao_NetDataSource_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPowerNetwork = new EntityInsertionAdapter<PowerNetwork>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so a new entity with id 0 is inserted
        // without an explicit key and SQLite chooses one when id is the integer primary key.
        // Example: id 0 is stored under a key SQLite picks, while id 42 is stored as 42. OR ABORT
        // makes a conflict with an existing row throw instead of replacing it.
        return "INSERT OR ABORT INTO `t_power_network` (`id`,`line_id`,`point_id`,`super_line_id`,`super_point_id`,`wire_length`,`wire_type`,`cloud_timestamp`,`timestamp`,`_timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerNetwork value) {
        // Bind positions 1 to 10 must follow the column order in the INSERT text above. Moving a
        // column there without moving its bind here stores values under the wrong column without
        // any error.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getLineId());
        stmt.bindLong(3, value.getPointId());
        stmt.bindLong(4, value.getSuperLineId());
        stmt.bindLong(5, value.getSuperPointId());
        stmt.bindDouble(6, value.getWireLength());
        stmt.bindLong(7, value.getWireType());
        stmt.bindLong(8, value.getCloudTime());
        // Server time goes to the timestamp column and local time to _timestamp. The sync queries
        // further down, loadAllUpdated and deleteAllNoUpdate, compare exactly these two columns.
        stmt.bindLong(9, value.getServerTime());
        stmt.bindLong(10, value.getLocalTime());
      }
    };
    this.__updateAdapterOfPowerNetwork = new EntityDeletionOrUpdateAdapter<PowerNetwork>(__db) {
      @Override
      public String createQuery() {
        // The WHERE id takes the same field as the SET id, so this UPDATE can never move a row to
        // a different key; updateId exists for that. A row with no match is simply left alone.
        return "UPDATE OR ABORT `t_power_network` SET `id` = ?,`line_id` = ?,`point_id` = ?,`super_line_id` = ?,`super_point_id` = ?,`wire_length` = ?,`wire_type` = ?,`cloud_timestamp` = ?,`timestamp` = ?,`_timestamp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerNetwork value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getLineId());
        stmt.bindLong(3, value.getPointId());
        stmt.bindLong(4, value.getSuperLineId());
        stmt.bindLong(5, value.getSuperPointId());
        stmt.bindDouble(6, value.getWireLength());
        stmt.bindLong(7, value.getWireType());
        stmt.bindLong(8, value.getCloudTime());
        stmt.bindLong(9, value.getServerTime());
        stmt.bindLong(10, value.getLocalTime());
        // Parameter 11 is the WHERE key. When no row has this id, the statement changes nothing
        // and reports 0 rather than failing.
        stmt.bindLong(11, value.id);
      }
    };
    this.__preparedStmtOfUpdateId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SET comes before WHERE in the text, so the new id is placeholder 1 and the old id is
        // placeholder 2. updateId binds them in that order, even though it receives them the other
        // way round.
        final String _query = "UPDATE  t_power_network SET id=? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on the row key only, so at most the rows carrying that exact id are removed.
        final String _query = "DELETE FROM t_power_network WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByPointId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches point_id, not the key, so every row referring to that point goes at once.
        final String _query = "DELETE FROM t_power_network WHERE point_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByLineId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Compares only line_id. Rows that mention the line only in super_line_id are not deleted.
        final String _query = "DELETE FROM t_power_network WHERE line_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAllLineId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Old value is placeholder 2. If old and new are equal, every matching row is still
        // rewritten and counted.
        final String _query = "UPDATE  t_power_network SET line_id=? WHERE line_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAllSuperLineId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE  t_power_network SET super_line_id=? WHERE super_line_id = ?  ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAllPointId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE  t_power_network SET point_id=? WHERE point_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAllSuperPointId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE  t_power_network SET super_point_id=? WHERE super_point_id = ?  ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllNoUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows with a nonzero timestamp equal to _timestamp are removed. Example: (100,100)
        // is deleted, while (100,150) and (0,0) are kept. A NULL in either column makes the
        // comparison unknown, so such rows are kept too.
        final String _query = "DELETE FROM t_power_network WHERE timestamp !=0 AND timestamp = _timestamp";
        return _query;
      }
    };
  }

  @Override
  public long insert(final PowerNetwork powerNetwork) {
    // The guard runs before the transaction opens, so a failing check leaves nothing to roll back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite assigned, which for an integer primary key is the stored id; a
      // caller that passed id 0 learns the new key here. A constraint failure throws before
      // setTransactionSuccessful, so the finally block rolls the insert back.
      long _result = __insertionAdapterOfPowerNetwork.insertAndReturnId(powerNetwork);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran, and rolls back on any
      // exception. This makes each insert all or nothing.
      __db.endTransaction();
    }
  }

  @Override
  public int update(final PowerNetwork powerNetwork) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds the entity and returns how many rows the UPDATE changed. The result is 0 when
      // no row has this id, which is why _total starts at 0.
      int _tmp = __updateAdapterOfPowerNetwork.handle(powerNetwork);
      _total +=_tmp;
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateId(final long oldId, final long newId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a new one if another call currently
    // holds it. The finally block must release it so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateId.acquire();
    int _argIndex = 1;
    // Example: updateId(5, 12) binds 12 first, then 5, which runs SET id=12 WHERE id=5. It returns
    // 1 if a row 5 existed and 0 otherwise.
    _stmt.bindLong(_argIndex, newId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, oldId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the count of rows the statement changed, and that count
      // becomes the method's result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement stays owned by this call until its
      // transaction is closed. Leaving it unreleased would keep it marked in use, and later
      // acquires would compile fresh copies.
      __preparedStmtOfUpdateId.release(_stmt);
    }
  }

  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // Deleting an id that does not exist is not an error; the method just returns 0.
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
  public int deleteByPointId(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPointId.acquire();
    int _argIndex = 1;
    // The parameter is named id but is compared with point_id, not the row key. Every row on that
    // point is removed, and the count is returned.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByPointId.release(_stmt);
    }
  }

  @Override
  public int deleteByLineId(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByLineId.acquire();
    int _argIndex = 1;
    // Only line_id is compared. Rows that name this line as their super_line_id stay in the table.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByLineId.release(_stmt);
    }
  }

  @Override
  public int updateAllLineId(final long oldLineId, final long newLineId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllLineId.acquire();
    int _argIndex = 1;
    // The method takes old then new, but the SQL needs new first, so the binds are swapped here.
    // Example: updateAllLineId(3, 9) turns every line_id 3 into 9 and returns how many rows
    // changed, while any super_line_id of 3 is left alone.
    _stmt.bindLong(_argIndex, newLineId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, oldLineId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAllLineId.release(_stmt);
    }
  }

  @Override
  public int updateAllSuperLineId(final long oldId, final long newId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllSuperLineId.acquire();
    int _argIndex = 1;
    // Only super_line_id changes here; line_id needs updateAllLineId. Each method commits its own
    // transaction, so calling both is atomic as a pair only if the caller wraps them in an outer
    // transaction.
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
      __preparedStmtOfUpdateAllSuperLineId.release(_stmt);
    }
  }

  @Override
  public int updateAllPointId(final long oldId, final long newId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllPointId.acquire();
    int _argIndex = 1;
    // Example: updateAllPointId(4, 8) rewrites each point_id 4 as 8 and returns the number of such
    // rows. The result is 0 when no row used point 4.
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
      __preparedStmtOfUpdateAllPointId.release(_stmt);
    }
  }

  @Override
  public int updateAllSuperPointId(final long oldId, final long newId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllSuperPointId.acquire();
    int _argIndex = 1;
    // Counterpart for super_point_id. If oldId equals newId, the matching rows are still
    // rewritten. The returned count is then the number of rows holding that value, not the number
    // whose value changed.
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
      __preparedStmtOfUpdateAllSuperPointId.release(_stmt);
    }
  }

  @Override
  public int deleteAllNoUpdate() {
    __db.assertNotSuspendingTransaction();
    // No arguments are bound, because the statement's condition is fixed in its SQL.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNoUpdate.acquire();
    __db.beginTransaction();
    try {
      // Returns how many settled rows were removed. Afterwards, the remaining rows are those with
      // timestamp 0, with differing timestamps, or with a NULL in either column.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllNoUpdate.release(_stmt);
    }
  }

  @Override
  public int count() {
    // COUNT(*) always yields exactly one row, holding 0 for an empty table, so the else branch is
    // only defensive.
    final String _sql = "SELECT COUNT(*) FROM t_power_network";
    // The second argument is the number of placeholders, 0 here. acquire takes a pooled query
    // object, which the finally block returns with release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and null passes no cancellation signal. The
    // cursor stays open against the database until closed in finally.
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
    // On an empty table MAX still returns one row holding NULL. moveToFirst therefore succeeds, so
    // the else branch is not what handles an empty table; the result is whatever getLong returns
    // for that NULL.
    final String _sql = "SELECT MAX(id) FROM t_power_network";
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
    // Returns how many rows carry this id, not a boolean, so callers compare it with 0. The result
    // is 0 when no row matches.
    final String _sql = "SELECT COUNT(*) FROM t_power_network WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The only placeholder, so the acquire above reserves exactly one argument slot.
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
  public PowerNetwork selectById(final long id) {
    final String _sql = "SELECT * FROM t_power_network WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. getColumnIndexOrThrow
      // throws if a column is missing, so a renamed column fails here rather than reading a wrong
      // value.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "line_id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfSuperLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_line_id");
      final int _cursorIndexOfSuperPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_point_id");
      final int _cursorIndexOfWireLength = CursorUtil.getColumnIndexOrThrow(_cursor, "wire_length");
      final int _cursorIndexOfWireType = CursorUtil.getColumnIndexOrThrow(_cursor, "wire_type");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final PowerNetwork _result;
      // Only the first row is read. No match gives null, so callers must check for it before use.
      if (_cursor.moveToFirst()) {
        _result = new PowerNetwork();
        // id is assigned directly and the other columns go through setters. The mapping mirrors
        // the insert binds: timestamp feeds setServerTime, and _timestamp feeds setLocalTime.
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setLineId(_cursor.getLong(_cursorIndexOfLineId));
        _result.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        _result.setSuperLineId(_cursor.getLong(_cursorIndexOfSuperLineId));
        _result.setSuperPointId(_cursor.getLong(_cursorIndexOfSuperPointId));
        _result.setWireLength(_cursor.getFloat(_cursorIndexOfWireLength));
        _result.setWireType(_cursor.getInt(_cursorIndexOfWireType));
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

  @Override
  public List<PowerNetwork> selectAll() {
    final String _sql = "SELECT * FROM t_power_network";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "line_id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfSuperLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_line_id");
      final int _cursorIndexOfSuperPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_point_id");
      final int _cursorIndexOfWireLength = CursorUtil.getColumnIndexOrThrow(_cursor, "wire_length");
      final int _cursorIndexOfWireType = CursorUtil.getColumnIndexOrThrow(_cursor, "wire_type");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      // The list's capacity is the cursor's row count, so it does not regrow. An empty table
      // returns an empty list, never null.
      final List<PowerNetwork> _result = new ArrayList<PowerNetwork>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row once, including the
      // first.
      while(_cursor.moveToNext()) {
        final PowerNetwork _item;
        _item = new PowerNetwork();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setLineId(_cursor.getLong(_cursorIndexOfLineId));
        _item.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        _item.setSuperLineId(_cursor.getLong(_cursorIndexOfSuperLineId));
        _item.setSuperPointId(_cursor.getLong(_cursorIndexOfSuperPointId));
        _item.setWireLength(_cursor.getFloat(_cursorIndexOfWireLength));
        _item.setWireType(_cursor.getInt(_cursorIndexOfWireType));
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

  @Override
  public PowerNetwork selectBy(final long lineId, final long pointId) {
    // The query has no ORDER BY. If several rows share this line and point pair, SQLite decides
    // which one comes first and the others are ignored.
    final String _sql = "SELECT * FROM t_power_network WHERE line_id = ? AND point_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lineId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pointId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "line_id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfSuperLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_line_id");
      final int _cursorIndexOfSuperPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_point_id");
      final int _cursorIndexOfWireLength = CursorUtil.getColumnIndexOrThrow(_cursor, "wire_length");
      final int _cursorIndexOfWireType = CursorUtil.getColumnIndexOrThrow(_cursor, "wire_type");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final PowerNetwork _result;
      if (_cursor.moveToFirst()) {
        _result = new PowerNetwork();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setLineId(_cursor.getLong(_cursorIndexOfLineId));
        _result.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        _result.setSuperLineId(_cursor.getLong(_cursorIndexOfSuperLineId));
        _result.setSuperPointId(_cursor.getLong(_cursorIndexOfSuperPointId));
        _result.setWireLength(_cursor.getFloat(_cursorIndexOfWireLength));
        _result.setWireType(_cursor.getInt(_cursorIndexOfWireType));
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

  @Override
  public List<PowerNetwork> selectByPointId(final long pointId) {
    // Returns every row whose point_id matches, in no defined order. The list is empty when none
    // match.
    final String _sql = "SELECT * FROM t_power_network WHERE point_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pointId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "line_id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfSuperLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_line_id");
      final int _cursorIndexOfSuperPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_point_id");
      final int _cursorIndexOfWireLength = CursorUtil.getColumnIndexOrThrow(_cursor, "wire_length");
      final int _cursorIndexOfWireType = CursorUtil.getColumnIndexOrThrow(_cursor, "wire_type");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final List<PowerNetwork> _result = new ArrayList<PowerNetwork>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerNetwork _item;
        _item = new PowerNetwork();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setLineId(_cursor.getLong(_cursorIndexOfLineId));
        _item.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        _item.setSuperLineId(_cursor.getLong(_cursorIndexOfSuperLineId));
        _item.setSuperPointId(_cursor.getLong(_cursorIndexOfSuperPointId));
        _item.setWireLength(_cursor.getFloat(_cursorIndexOfWireLength));
        _item.setWireType(_cursor.getInt(_cursorIndexOfWireType));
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

  @Override
  public List<PowerNetwork> selectBySuperPointId(final long pointId) {
    // Matches super_point_id, so it returns the rows that name this value as their super point,
    // not the rows of the point itself.
    final String _sql = "SELECT * FROM t_power_network WHERE super_point_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pointId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "line_id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfSuperLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_line_id");
      final int _cursorIndexOfSuperPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_point_id");
      final int _cursorIndexOfWireLength = CursorUtil.getColumnIndexOrThrow(_cursor, "wire_length");
      final int _cursorIndexOfWireType = CursorUtil.getColumnIndexOrThrow(_cursor, "wire_type");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final List<PowerNetwork> _result = new ArrayList<PowerNetwork>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerNetwork _item;
        _item = new PowerNetwork();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setLineId(_cursor.getLong(_cursorIndexOfLineId));
        _item.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        _item.setSuperLineId(_cursor.getLong(_cursorIndexOfSuperLineId));
        _item.setSuperPointId(_cursor.getLong(_cursorIndexOfSuperPointId));
        _item.setWireLength(_cursor.getFloat(_cursorIndexOfWireLength));
        _item.setWireType(_cursor.getInt(_cursorIndexOfWireType));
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

  @Override
  public PowerNetwork selectByPointIdLimit(final long pointId) {
    // The SQL is the same as selectByPointId and has no LIMIT clause. The method keeps only the
    // first cursor row and returns null when there is none; among several matches, which one comes
    // first is not defined.
    final String _sql = "SELECT * FROM t_power_network WHERE point_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pointId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "line_id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfSuperLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_line_id");
      final int _cursorIndexOfSuperPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_point_id");
      final int _cursorIndexOfWireLength = CursorUtil.getColumnIndexOrThrow(_cursor, "wire_length");
      final int _cursorIndexOfWireType = CursorUtil.getColumnIndexOrThrow(_cursor, "wire_type");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final PowerNetwork _result;
      if (_cursor.moveToFirst()) {
        _result = new PowerNetwork();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setLineId(_cursor.getLong(_cursorIndexOfLineId));
        _result.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        _result.setSuperLineId(_cursor.getLong(_cursorIndexOfSuperLineId));
        _result.setSuperPointId(_cursor.getLong(_cursorIndexOfSuperPointId));
        _result.setWireLength(_cursor.getFloat(_cursorIndexOfWireLength));
        _result.setWireType(_cursor.getInt(_cursorIndexOfWireType));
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

  @Override
  public List<PowerNetwork> selectByLineId(final long lineId) {
    // Returns every row on this line. Rows that refer to it only through super_line_id are not
    // included.
    final String _sql = "SELECT * FROM t_power_network WHERE line_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lineId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "line_id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfSuperLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_line_id");
      final int _cursorIndexOfSuperPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_point_id");
      final int _cursorIndexOfWireLength = CursorUtil.getColumnIndexOrThrow(_cursor, "wire_length");
      final int _cursorIndexOfWireType = CursorUtil.getColumnIndexOrThrow(_cursor, "wire_type");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final List<PowerNetwork> _result = new ArrayList<PowerNetwork>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerNetwork _item;
        _item = new PowerNetwork();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setLineId(_cursor.getLong(_cursorIndexOfLineId));
        _item.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        _item.setSuperLineId(_cursor.getLong(_cursorIndexOfSuperLineId));
        _item.setSuperPointId(_cursor.getLong(_cursorIndexOfSuperPointId));
        _item.setWireLength(_cursor.getFloat(_cursorIndexOfWireLength));
        _item.setWireType(_cursor.getInt(_cursorIndexOfWireType));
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

  @Override
  public List<PowerNetwork> loadAllUpdated() {
    // This condition is the complement of deleteAllNoUpdate's when both columns are non-null.
    // Example: (0,0) and (100,150) are returned, but (100,100) is not. A row with a NULL
    // timestamp, or a nonzero timestamp with a NULL _timestamp, satisfies neither test and is left
    // out.
    final String _sql = "SELECT * FROM t_power_network WHERE timestamp =0 OR timestamp != _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "line_id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfSuperLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_line_id");
      final int _cursorIndexOfSuperPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_point_id");
      final int _cursorIndexOfWireLength = CursorUtil.getColumnIndexOrThrow(_cursor, "wire_length");
      final int _cursorIndexOfWireType = CursorUtil.getColumnIndexOrThrow(_cursor, "wire_type");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final List<PowerNetwork> _result = new ArrayList<PowerNetwork>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerNetwork _item;
        _item = new PowerNetwork();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setLineId(_cursor.getLong(_cursorIndexOfLineId));
        _item.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        _item.setSuperLineId(_cursor.getLong(_cursorIndexOfSuperLineId));
        _item.setSuperPointId(_cursor.getLong(_cursorIndexOfSuperPointId));
        _item.setWireLength(_cursor.getFloat(_cursorIndexOfWireLength));
        _item.setWireType(_cursor.getInt(_cursorIndexOfWireType));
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

  @Override
  public List<PowerNetwork> selectByLineIdEqual(final long lineId) {
    final String _sql = "SELECT * FROM t_power_network WHERE line_id = ? AND super_line_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lineId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lineId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "line_id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfSuperLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_line_id");
      final int _cursorIndexOfSuperPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_point_id");
      final int _cursorIndexOfWireLength = CursorUtil.getColumnIndexOrThrow(_cursor, "wire_length");
      final int _cursorIndexOfWireType = CursorUtil.getColumnIndexOrThrow(_cursor, "wire_type");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final List<PowerNetwork> _result = new ArrayList<PowerNetwork>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerNetwork _item;
        _item = new PowerNetwork();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setLineId(_cursor.getLong(_cursorIndexOfLineId));
        _item.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        _item.setSuperLineId(_cursor.getLong(_cursorIndexOfSuperLineId));
        _item.setSuperPointId(_cursor.getLong(_cursorIndexOfSuperPointId));
        _item.setWireLength(_cursor.getFloat(_cursorIndexOfWireLength));
        _item.setWireType(_cursor.getInt(_cursorIndexOfWireType));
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

  @Override
  public long getMaxId() {
    // The same query as maxId except for the case of max, which SQLite ignores, so the two methods
    // return the same value.
    final String _sql = "SELECT max(id) FROM t_power_network";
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
  public long getMaxPointId() {
    // The largest point_id across all rows, and point_id only. An empty table yields a single NULL
    // row, as described at maxId.
    final String _sql = "SELECT max(point_id) FROM t_power_network";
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
  public long getMaxSuperPointId() {
    // Reads only super_point_id. The largest point value referenced anywhere in the table is the
    // greater of this result and getMaxPointId.
    final String _sql = "SELECT max(super_point_id) FROM t_power_network";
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
    // The smallest id among rows with timestamp 0, which are the rows loadAllUpdated picks by its
    // first test. Smaller ids in rows with a nonzero timestamp are ignored. With no such row, MIN
    // returns one NULL row, so the else branch does not cover that case.
    final String _sql = "SELECT min(id) FROM t_power_network WHERE timestamp =0 ";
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
  public List<PowerNetwork> queryPhyTypePoint() {
    // Also reads t_power_point: it keeps network rows whose point_id appears as an id there with
    // type 2. If no such point exists, the IN list is empty and an empty list is returned.
    final String _sql = "SELECT * FROM t_power_network WHERE point_id in (SELECT id FROM t_power_point WHERE type = 2)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "line_id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfSuperLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_line_id");
      final int _cursorIndexOfSuperPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_point_id");
      final int _cursorIndexOfWireLength = CursorUtil.getColumnIndexOrThrow(_cursor, "wire_length");
      final int _cursorIndexOfWireType = CursorUtil.getColumnIndexOrThrow(_cursor, "wire_type");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final List<PowerNetwork> _result = new ArrayList<PowerNetwork>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerNetwork _item;
        _item = new PowerNetwork();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setLineId(_cursor.getLong(_cursorIndexOfLineId));
        _item.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        _item.setSuperLineId(_cursor.getLong(_cursorIndexOfSuperLineId));
        _item.setSuperPointId(_cursor.getLong(_cursorIndexOfSuperPointId));
        _item.setWireLength(_cursor.getFloat(_cursorIndexOfWireLength));
        _item.setWireType(_cursor.getInt(_cursorIndexOfWireType));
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

  /**
   * Every column is bound and read with primitive statement and cursor calls, so no type
   * converters are needed and the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
