/*
 * Maps PowerNetwork objects to and from rows of the t_power_network SQLite table through Room, as
 * the implementation of PowerNetworkDao. The constructor builds one insert adapter, one update
 * adapter and six reusable write statements, all tied to the same RoomDatabase. Every write method
 * binds its arguments and runs inside its own transaction. It ends that transaction in a finally
 * block and hands back any shared statement it acquired. The read methods open no transaction:
 * they run a pooled query through DBUtil, copy columns into new PowerNetwork objects or read one
 * aggregate value, then close the cursor and release the query. The timestamp and _timestamp
 * columns split rows into two complementary sets, listed by loadAllUpdated and deleted by
 * deleteAllNoUpdate.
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

import com.lib.railway.power.beans.PowerNetwork;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PowerNetworkDao_RailwayPowerDataSource_Impl implements PowerNetworkDao {
  // Database that every adapter and shared statement in this class is created against, and on
  // which each method opens its transactions or queries.
  private final RoomDatabase __db;

  // Writes one PowerNetwork per call with the INSERT text from its createQuery; used only by
  // insert.
  private final EntityInsertionAdapter<PowerNetwork> __insertionAdapterOfPowerNetwork;

  // Rewrites a whole row found by its current id; used only by update.
  private final EntityDeletionOrUpdateAdapter<PowerNetwork> __updateAdapterOfPowerNetwork;

  // This field and the five statement fields after it each wrap one fixed SQL text. A method
  // acquires the compiled statement, binds it and runs it, and must then release it so a later
  // acquire can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByPointId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAllPointId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAllSuperPointId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNoUpdate;

  // Only stores the adapters and statements; each one supplies its SQL through createQuery, and no
  // query runs here.
  public PowerNetworkDao_RailwayPowerDataSource_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPowerNetwork = new EntityInsertionAdapter<PowerNetwork>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL and leaves any other id as it is. An entity
        // with id 0 is inserted with a NULL key, which lets SQLite assign one if id is its row-id
        // key, while id 57 is stored as 57. OR ABORT makes a constraint clash, such as a second
        // row with the same key, throw instead of being skipped.
        return "INSERT OR ABORT INTO `t_power_network` (`id`,`line_id`,`point_id`,`super_line_id`,`super_point_id`,`wire_length`,`wire_type`,`timestamp`,`_timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerNetwork value) {
        // Positions follow the column list in the query: serverTime goes to timestamp at 8,
        // localTime goes to _timestamp at 9, and wire length is sent as a double at 6.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getLineId());
        stmt.bindLong(3, value.getPointId());
        stmt.bindLong(4, value.getSuperLineId());
        stmt.bindLong(5, value.getSuperPointId());
        stmt.bindDouble(6, value.getWireLength());
        stmt.bindLong(7, value.getWireType());
        stmt.bindLong(8, value.getServerTime());
        stmt.bindLong(9, value.getLocalTime());
      }
    };
    this.__updateAdapterOfPowerNetwork = new EntityDeletionOrUpdateAdapter<PowerNetwork>(__db) {
      @Override
      public String createQuery() {
        // The key appears both in SET and in WHERE, so the row is found by the entity's current id
        // and that id is written back unchanged; changing a key needs updateId instead.
        return "UPDATE OR ABORT `t_power_network` SET `id` = ?,`line_id` = ?,`point_id` = ?,`super_line_id` = ?,`super_point_id` = ?,`wire_length` = ?,`wire_type` = ?,`timestamp` = ?,`_timestamp` = ? WHERE `id` = ?";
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
        stmt.bindLong(8, value.getServerTime());
        stmt.bindLong(9, value.getLocalTime());
        // Tenth placeholder is the WHERE id and repeats the value bound at position 1.
        stmt.bindLong(10, value.id);
      }
    };
    this.__preparedStmtOfUpdateId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // First placeholder is the new id and the second is the old one; updateId binds them in
        // that order even though it takes the old id first.
        final String _query = "UPDATE  t_power_network SET id=? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_power_network WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByPointId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on point_id rather than the key, so one call can remove several rows.
        final String _query = "DELETE FROM t_power_network WHERE point_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAllPointId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rewrites point_id on every row holding the old value, not just on one row.
        final String _query = "UPDATE  t_power_network SET point_id=? WHERE point_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAllSuperPointId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same rewrite as the point_id statement but on super_point_id; point_id is left as it
        // was.
        final String _query = "UPDATE  t_power_network SET super_point_id=? WHERE super_point_id = ?  ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllNoUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes rows whose timestamp is nonzero and equal to _timestamp, the exact opposite of
        // the loadAllUpdated filter. Example: timestamp 100 with _timestamp 100 is deleted, while
        // 100 with 120, or 0 with anything, is kept. A row whose timestamp is NULL, or whose
        // _timestamp is NULL while timestamp is nonzero, matches neither filter.
        final String _query = "DELETE FROM t_power_network WHERE timestamp !=0 AND timestamp = _timestamp";
        return _query;
      }
    };
  }

  @Override
  public long insert(final PowerNetwork pn) {
    // Throws when the current thread is inside a suspending transaction opened through Room's
    // coroutine API, which blocking calls like this one must not join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite gave the new row; a clash under OR ABORT throws here instead.
      final long _result = __insertionAdapterOfPowerNetwork.insertAndReturnId(pn);
      // Reached only when the insert did not throw; without this mark, endTransaction in the
      // finally block rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final PowerNetwork pn) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns how many rows the UPDATE changed, which is 0 when no row has the entity's
      // id; the total only ever holds this one count.
      _total +=__updateAdapterOfPowerNetwork.handle(pn);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateId(final long oId, final long nId) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction begins, and the statement is handed back in
    // finally whether or not execution succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateId.acquire();
    int _argIndex = 1;
    // Example: updateId(5, 9) binds 9 and then 5, turning the row with id 5 into id 9, and returns
    // 1, or 0 when no row has id 5. If id is unique and 9 is already taken, the update throws and
    // the transaction rolls back.
    _stmt.bindLong(_argIndex, nId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, oId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement is returned even when executeUpdateDelete
      // throws.
      __preparedStmtOfUpdateId.release(_stmt);
    }
  }

  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Number of rows deleted, 0 when no row has that id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public int deleteByPointId(final long pointId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPointId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, pointId);
    __db.beginTransaction();
    try {
      // Number of rows removed, which can be above 1 when several rows share the point_id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByPointId.release(_stmt);
    }
  }

  @Override
  public int updateAllPointId(final long oId, final long nId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllPointId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, nId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, oId);
    __db.beginTransaction();
    try {
      // Example: updateAllPointId(3, 8) changes every row with point_id 3 to point_id 8 and
      // returns how many rows that was. Rows already at 8 are untouched, so afterwards they cannot
      // be told apart from the moved ones.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAllPointId.release(_stmt);
    }
  }

  @Override
  public int updateAllSuperPointId(final long oId, final long nId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllSuperPointId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, nId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, oId);
    __db.beginTransaction();
    try {
      // Returns the number of rows whose super_point_id moved from oId to nId; a result of 0 means
      // the table is unchanged.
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
    // No arguments to bind, because the filter compares two columns of the same row.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNoUpdate.acquire();
    __db.beginTransaction();
    try {
      // Number of rows removed, 0 when none matched.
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
    final String _sql = "SELECT COUNT(*) FROM t_power_network";
    // Takes a query object from Room's shared pool sized for 0 arguments; it must go back through
    // release once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil for the cursor as it is rather than a copied one, and null passes no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row even on an empty table, so this branch is the one normally taken
      // and an empty table gives 0; the else branch only covers a cursor with no row.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the query object goes back to the pool, and both happen even
      // if reading throws.
      _statement.release();
    }
  }

  @Override
  public long maxId() {
    // MAX(id) returns a single row holding NULL when the table is empty, so the else branch with 0
    // covers only a cursor with no row at all.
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
    // Returns a count rather than a boolean, so callers test it against 0. Example: an id present
    // once gives 1 and an unknown id gives 0.
    final String _sql = "SELECT COUNT(*) FROM t_power_network WHERE id = ?";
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
  public PowerNetwork selectById(final long id) {
    final String _sql = "SELECT * FROM t_power_network WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name, so the column order of SELECT * does not matter; a missing
      // column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "line_id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfSuperLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_line_id");
      final int _cursorIndexOfSuperPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_point_id");
      final int _cursorIndexOfWireLength = CursorUtil.getColumnIndexOrThrow(_cursor, "wire_length");
      final int _cursorIndexOfWireType = CursorUtil.getColumnIndexOrThrow(_cursor, "wire_type");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final PowerNetwork _result;
      // Only the first row is read; when there is no row the result is null, so callers must check
      // it before use.
      if(_cursor.moveToFirst()) {
        _result = new PowerNetwork();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setLineId(_cursor.getLong(_cursorIndexOfLineId));
        _result.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        _result.setSuperLineId(_cursor.getLong(_cursorIndexOfSuperLineId));
        _result.setSuperPointId(_cursor.getLong(_cursorIndexOfSuperPointId));
        // wire_length is written with bindDouble but read here through getFloat, so the value
        // comes back at float precision.
        _result.setWireLength(_cursor.getFloat(_cursorIndexOfWireLength));
        _result.setWireType(_cursor.getInt(_cursorIndexOfWireType));
        // timestamp feeds serverTime and _timestamp feeds localTime, matching how both adapters
        // bind them.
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
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      // Capacity comes from the row count; an empty table yields an empty list, never null.
      final List<PowerNetwork> _result = new ArrayList<PowerNetwork>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits the first row first and stops
      // after the last.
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
    // Both conditions must hold; if several rows share the pair, the first row the cursor returns
    // is used and the rest are ignored.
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
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final PowerNetwork _result;
      if(_cursor.moveToFirst()) {
        _result = new PowerNetwork();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setLineId(_cursor.getLong(_cursorIndexOfLineId));
        _result.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        _result.setSuperLineId(_cursor.getLong(_cursorIndexOfSuperLineId));
        _result.setSuperPointId(_cursor.getLong(_cursorIndexOfSuperPointId));
        _result.setWireLength(_cursor.getFloat(_cursorIndexOfWireLength));
        _result.setWireType(_cursor.getInt(_cursorIndexOfWireType));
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
    // Returns every row for the point; an unknown pointId gives an empty list.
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
  public List<PowerNetwork> selectBySuperPointId(final long superPointId) {
    // Filters on super_point_id; a value that no row holds gives an empty list.
    final String _sql = "SELECT * FROM t_power_network WHERE super_point_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, superPointId);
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
    // Same SQL as selectByPointId, with no LIMIT or ORDER BY. The method keeps the first row the
    // cursor returns, and the SQL fixes no particular order for that row.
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
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final PowerNetwork _result;
      if(_cursor.moveToFirst()) {
        _result = new PowerNetwork();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setLineId(_cursor.getLong(_cursorIndexOfLineId));
        _result.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        _result.setSuperLineId(_cursor.getLong(_cursorIndexOfSuperLineId));
        _result.setSuperPointId(_cursor.getLong(_cursorIndexOfSuperPointId));
        _result.setWireLength(_cursor.getFloat(_cursorIndexOfWireLength));
        _result.setWireType(_cursor.getInt(_cursorIndexOfWireType));
        _result.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _result.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
      } else {
        // No row with that point_id gives null.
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
    // All rows for one line_id, in whatever order SQLite returns them; an unknown lineId gives an
    // empty list.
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
    // Picks rows whose timestamp is 0 or differs from _timestamp. Example: timestamp 0 with
    // _timestamp 50 is picked, and so is 100 with 120. A row with 100 and 100 is not picked, and
    // deleteAllNoUpdate is the method that removes it.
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
    // Same aggregate as maxId; SQLite function names are case-insensitive, so both run the same
    // query.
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
    // Largest point_id in the table, whatever row it sits in; it is unrelated to the id column.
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
    // Largest super_point_id in the table, read the same way as getMaxPointId.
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
    // Smallest id among rows whose timestamp is 0. When no row has timestamp 0, MIN yields one row
    // holding NULL rather than no row, so the else branch is not what handles that case.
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
    // Keeps rows whose point_id appears as an id in t_power_point with type 2; a point_id with no
    // row in t_power_point is left out. Columns still come only from t_power_network.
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

  // Empty because every column is bound and read directly as a long, double, float or int, with no
  // type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
