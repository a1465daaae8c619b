/*
 * Stores and reads PowerNetwork rows in the SQLite table t_power_network through a Room database,
 * implementing PowerNetworkDao. Writes go through the insert or update adapter or one of six
 * reusable statements; each is bound, run inside its own transaction, and released in a finally
 * block. Reads acquire a pooled RoomSQLiteQuery, copy every column of each cursor row into a new
 * PowerNetwork, then close the cursor and release the query. The timestamp column holds the server
 * time and _timestamp holds the local time, and that pair decides which rows loadAllUpdated
 * returns and which rows deleteAllNoUpdate removes. Every database method first calls
 * assertNotSuspendingTransaction, so none of them may run inside a suspending Room transaction.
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

/**
 * Every adapter and statement below shares the single RoomDatabase passed to the constructor, and
 * the class is final, so its behaviour is fixed entirely by the SQL strings and bind orders
 * written here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PowerNetworkDao_NetDataSource_Impl implements PowerNetworkDao {
  // Database that runs every SELECT and opens and ends the transaction around each write.
  private final RoomDatabase __db;

  // Holds the INSERT OR ABORT statement and its bind logic; only insert uses it.
  private final EntityInsertionAdapter<PowerNetwork> __insertionAdapterOfPowerNetwork;

  // Holds the UPDATE statement that matches rows by id; only update uses it.
  private final EntityDeletionOrUpdateAdapter<PowerNetwork> __updateAdapterOfPowerNetwork;

  // Reusable statement that moves a row to a new id. Each use must acquire it, bind it, and then
  // release it, because a cached compiled statement is handed out again on the next acquire.
  private final SharedSQLiteStatement __preparedStmtOfUpdateId;

  // Reusable statement that deletes the rows carrying a given id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Reusable statement that deletes every row whose point_id matches.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPointId;

  // Reusable statement that rewrites one point_id value to another across all rows.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAllPointId;

  // Reusable statement that rewrites one super_point_id value to another across all rows.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAllSuperPointId;

  // Reusable parameterless statement that deletes rows whose two timestamps are equal and
  // non-zero.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNoUpdate;

  // Creates all adapters and statements up front from their SQL text only; each text is compiled
  // later, when its statement is first acquired, so building this object runs no SQL.
  public PowerNetworkDao_NetDataSource_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPowerNetwork = new EntityInsertionAdapter<PowerNetwork>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, so an entity whose id is still 0 is inserted
        // without an explicit id and the table definition decides its key. OR ABORT makes a
        // constraint conflict throw, which skips setTransactionSuccessful in insert.
        return "INSERT OR ABORT INTO `t_power_network` (`id`,`line_id`,`point_id`,`super_line_id`,`super_point_id`,`wire_length`,`wire_type`,`timestamp`,`_timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerNetwork value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getLineId());
        stmt.bindLong(3, value.getPointId());
        stmt.bindLong(4, value.getSuperLineId());
        stmt.bindLong(5, value.getSuperPointId());
        // Wire length is bound as a double, but the select methods read it back with getFloat, so
        // what comes back has float precision.
        stmt.bindDouble(6, value.getWireLength());
        stmt.bindLong(7, value.getWireType());
        // The timestamp column receives the server time and _timestamp receives the local time;
        // every read and filter in this class relies on this pairing.
        stmt.bindLong(8, value.getServerTime());
        stmt.bindLong(9, value.getLocalTime());
      }
    };
    this.__updateAdapterOfPowerNetwork = new EntityDeletionOrUpdateAdapter<PowerNetwork>(__db) {
      @Override
      public String createQuery() {
        // Rewrites all nine columns of the row selected by the tenth parameter. Because that
        // parameter is the entity's own id, this update never changes a row's id; updateId does
        // that.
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
        // The same id fills both the SET slot and the WHERE slot. For an entity with id 9 the
        // update runs as SET id = 9 ... WHERE id = 9.
        stmt.bindLong(10, value.id);
      }
    };
    this.__preparedStmtOfUpdateId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Slot 1 is the new id and slot 2 is the current one, which is why updateId binds its
        // arguments in reverse.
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
        final String _query = "DELETE FROM t_power_network WHERE point_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAllPointId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Slot 1 is the new point_id and slot 2 is the old one; updateAllPointId binds them in
        // that order.
        final String _query = "UPDATE  t_power_network SET point_id=? WHERE point_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAllSuperPointId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Slot 1 is the new super_point_id and slot 2 is the old one; updateAllSuperPointId binds
        // them in that order.
        final String _query = "UPDATE  t_power_network SET super_point_id=? WHERE super_point_id = ?  ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllNoUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // For non-NULL values this is the exact complement of the loadAllUpdated filter, so a row
        // is either returned by that method or removed by this statement.
        final String _query = "DELETE FROM t_power_network WHERE timestamp !=0 AND timestamp = _timestamp";
        return _query;
      }
    };
  }

  // Inserts one entity in its own transaction and returns the row id that insertAndReturnId
  // reports. If the insert throws, setTransactionSuccessful is never reached and endTransaction
  // rolls back. If the caller already holds a transaction, this one nests inside it and the outer
  // transaction decides whether anything commits.
  @Override
  public long insert(final PowerNetwork powerNetwork) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfPowerNetwork.insertAndReturnId(powerNetwork);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows the update touched: 1 when a row has the entity's id and 0 when
  // none does. No row is inserted in the 0 case.
  @Override
  public int update(final PowerNetwork powerNetwork) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity and runs the UPDATE; _total adds its affected-row count to zero.
      _total +=__updateAdapterOfPowerNetwork.handle(powerNetwork);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Moves the row with id srcId to id longId and returns how many rows changed. For updateId(3,
  // 250), slot 1 gets 250 and slot 2 gets 3, so SQLite runs SET id=250 WHERE id=3 and returns 1 if
  // a row had id 3, otherwise 0. Other rows that point at the old id are not updated here.
  @Override
  public int updateId(final long srcId, final long longId) {
    __db.assertNotSuspendingTransaction();
    // Binding happens before the transaction starts. Release sits in finally after endTransaction,
    // so the statement becomes available again even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, longId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, srcId);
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

  // Deletes the rows with this id and returns how many went; 0 means no row had the id.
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

  // Deletes every row whose point_id equals the argument and returns the count. Rows that use the
  // value only as super_point_id stay in place.
  @Override
  public int deleteByPointId(final long point_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPointId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, point_id);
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

  // Rewrites point_id from old to new everywhere and returns the number of rows changed. For
  // updateAllPointId(5, 12), the SQL runs as SET point_id=12 WHERE point_id=5. super_point_id is
  // left alone; updateAllSuperPointId handles that column.
  @Override
  public int updateAllPointId(final long old_point_id, final long new_point_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllPointId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, new_point_id);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, old_point_id);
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

  // Same rewrite as updateAllPointId, applied to super_point_id. For updateAllSuperPointId(5, 12),
  // every row whose super_point_id was 5 now has 12.
  @Override
  public int updateAllSuperPointId(final long old_point_id, final long new_point_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllSuperPointId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, new_point_id);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, old_point_id);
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

  // Deletes rows whose server timestamp is set and equal to the local timestamp, and returns the
  // count. For example, a row with timestamp 100 and _timestamp 100 is deleted, a row with 100 and
  // 140 is kept, and a row with 0 and 0 is kept because its server timestamp is zero. There is
  // nothing to bind.
  @Override
  public int deleteAllNoUpdate() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNoUpdate.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllNoUpdate.release(_stmt);
    }
  }

  // COUNT(*) without GROUP BY always yields exactly one row, so for an empty table moveToFirst
  // still succeeds and the 0 comes from the count itself. The else branch is only a fallback.
  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM t_power_network";
    // Pooled query sized for zero arguments. It is released in finally after the cursor closes and
    // must not be touched after release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as returned rather than a copy, and null means the query has no
    // cancellation signal.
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

  // MAX(id) returns one row even on an empty table, holding NULL. The else branch therefore does
  // not cover the empty case; the result then depends on how the cursor's getLong reads NULL.
  // getMaxId runs the same query.
  @Override
  public long maxId() {
    final String _sql = "SELECT MAX(id) FROM t_power_network";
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

  // Returns the number of rows with this id rather than a boolean, so callers test for 0 (absent)
  // versus greater than 0 (present).
  @Override
  public int hasKey(final long id) {
    final String _sql = "SELECT COUNT(*) FROM t_power_network WHERE id = ?";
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

  // Returns the first row with this id, or null when none matches.
  @Override
  public PowerNetwork selectById(final long id) {
    final String _sql = "SELECT * FROM t_power_network WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before any row is read. getColumnIndexOrThrow
      // throws if the table lacks one of the nine columns.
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
      if (_cursor.moveToFirst()) {
        _result = new PowerNetwork();
        // The id goes straight into the public field; every other column goes through its setter,
        // mirroring how bind reads the entity.
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final long _tmpLine_id;
        _tmpLine_id = _cursor.getLong(_cursorIndexOfLineId);
        _result.setLineId(_tmpLine_id);
        final long _tmpPoint_id;
        _tmpPoint_id = _cursor.getLong(_cursorIndexOfPointId);
        _result.setPointId(_tmpPoint_id);
        final long _tmpSuper_line_id;
        _tmpSuper_line_id = _cursor.getLong(_cursorIndexOfSuperLineId);
        _result.setSuperLineId(_tmpSuper_line_id);
        final long _tmpSuper_point_id;
        _tmpSuper_point_id = _cursor.getLong(_cursorIndexOfSuperPointId);
        _result.setSuperPointId(_tmpSuper_point_id);
        final float _tmpWire_length;
        // Read as float, so a wire length stored from a double comes back narrowed to float
        // precision.
        _tmpWire_length = _cursor.getFloat(_cursorIndexOfWireLength);
        _result.setWireLength(_tmpWire_length);
        final int _tmpWire_type;
        _tmpWire_type = _cursor.getInt(_cursorIndexOfWireType);
        _result.setWireType(_tmpWire_type);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfServerTime);
        // The timestamp column fills the server time and _timestamp fills the local time, matching
        // the order used when binding.
        _result.setServerTime(_tmpTimestamp);
        final long _tmp_timestamp;
        _tmp_timestamp = _cursor.getLong(_cursorIndexOfLocalTime);
        _result.setLocalTime(_tmp_timestamp);
      } else {
        // Callers must handle null, since a missing id produces no entity.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row in the order the cursor yields them. An empty table gives an empty list,
  // never null.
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
      // getCount sizes the list before the loop. moveToNext starts before the first row, so the
      // loop visits each row once and stops after the last.
      final List<PowerNetwork> _result = new ArrayList<PowerNetwork>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerNetwork _item;
        _item = new PowerNetwork();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final long _tmpLine_id;
        _tmpLine_id = _cursor.getLong(_cursorIndexOfLineId);
        _item.setLineId(_tmpLine_id);
        final long _tmpPoint_id;
        _tmpPoint_id = _cursor.getLong(_cursorIndexOfPointId);
        _item.setPointId(_tmpPoint_id);
        final long _tmpSuper_line_id;
        _tmpSuper_line_id = _cursor.getLong(_cursorIndexOfSuperLineId);
        _item.setSuperLineId(_tmpSuper_line_id);
        final long _tmpSuper_point_id;
        _tmpSuper_point_id = _cursor.getLong(_cursorIndexOfSuperPointId);
        _item.setSuperPointId(_tmpSuper_point_id);
        final float _tmpWire_length;
        _tmpWire_length = _cursor.getFloat(_cursorIndexOfWireLength);
        _item.setWireLength(_tmpWire_length);
        final int _tmpWire_type;
        _tmpWire_type = _cursor.getInt(_cursorIndexOfWireType);
        _item.setWireType(_tmpWire_type);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfServerTime);
        _item.setServerTime(_tmpTimestamp);
        final long _tmp_timestamp;
        _tmp_timestamp = _cursor.getLong(_cursorIndexOfLocalTime);
        _item.setLocalTime(_tmp_timestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row whose line_id and point_id both match, or null. Without an ORDER BY,
  // SQLite chooses which row comes first when several match.
  @Override
  public PowerNetwork selectBy(final long line_id, final long point_id) {
    final String _sql = "SELECT * FROM t_power_network WHERE line_id = ? AND point_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, line_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, point_id);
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
      if (_cursor.moveToFirst()) {
        _result = new PowerNetwork();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final long _tmpLine_id;
        _tmpLine_id = _cursor.getLong(_cursorIndexOfLineId);
        _result.setLineId(_tmpLine_id);
        final long _tmpPoint_id;
        _tmpPoint_id = _cursor.getLong(_cursorIndexOfPointId);
        _result.setPointId(_tmpPoint_id);
        final long _tmpSuper_line_id;
        _tmpSuper_line_id = _cursor.getLong(_cursorIndexOfSuperLineId);
        _result.setSuperLineId(_tmpSuper_line_id);
        final long _tmpSuper_point_id;
        _tmpSuper_point_id = _cursor.getLong(_cursorIndexOfSuperPointId);
        _result.setSuperPointId(_tmpSuper_point_id);
        final float _tmpWire_length;
        _tmpWire_length = _cursor.getFloat(_cursorIndexOfWireLength);
        _result.setWireLength(_tmpWire_length);
        final int _tmpWire_type;
        _tmpWire_type = _cursor.getInt(_cursorIndexOfWireType);
        _result.setWireType(_tmpWire_type);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfServerTime);
        _result.setServerTime(_tmpTimestamp);
        final long _tmp_timestamp;
        _tmp_timestamp = _cursor.getLong(_cursorIndexOfLocalTime);
        _result.setLocalTime(_tmp_timestamp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row whose point_id matches, or an empty list when none does.
  @Override
  public List<PowerNetwork> selectByPointId(final long point_id) {
    final String _sql = "SELECT * FROM t_power_network WHERE point_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, point_id);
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
        final long _tmpLine_id;
        _tmpLine_id = _cursor.getLong(_cursorIndexOfLineId);
        _item.setLineId(_tmpLine_id);
        final long _tmpPoint_id;
        _tmpPoint_id = _cursor.getLong(_cursorIndexOfPointId);
        _item.setPointId(_tmpPoint_id);
        final long _tmpSuper_line_id;
        _tmpSuper_line_id = _cursor.getLong(_cursorIndexOfSuperLineId);
        _item.setSuperLineId(_tmpSuper_line_id);
        final long _tmpSuper_point_id;
        _tmpSuper_point_id = _cursor.getLong(_cursorIndexOfSuperPointId);
        _item.setSuperPointId(_tmpSuper_point_id);
        final float _tmpWire_length;
        _tmpWire_length = _cursor.getFloat(_cursorIndexOfWireLength);
        _item.setWireLength(_tmpWire_length);
        final int _tmpWire_type;
        _tmpWire_type = _cursor.getInt(_cursorIndexOfWireType);
        _item.setWireType(_tmpWire_type);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfServerTime);
        _item.setServerTime(_tmpTimestamp);
        final long _tmp_timestamp;
        _tmp_timestamp = _cursor.getLong(_cursorIndexOfLocalTime);
        _item.setLocalTime(_tmp_timestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The parameter is named point_id but is compared against super_point_id, so this finds the rows
  // that list the given point as their super point.
  @Override
  public List<PowerNetwork> selectBySuperPointId(final long point_id) {
    final String _sql = "SELECT * FROM t_power_network WHERE super_point_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, point_id);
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
        final long _tmpLine_id;
        _tmpLine_id = _cursor.getLong(_cursorIndexOfLineId);
        _item.setLineId(_tmpLine_id);
        final long _tmpPoint_id;
        _tmpPoint_id = _cursor.getLong(_cursorIndexOfPointId);
        _item.setPointId(_tmpPoint_id);
        final long _tmpSuper_line_id;
        _tmpSuper_line_id = _cursor.getLong(_cursorIndexOfSuperLineId);
        _item.setSuperLineId(_tmpSuper_line_id);
        final long _tmpSuper_point_id;
        _tmpSuper_point_id = _cursor.getLong(_cursorIndexOfSuperPointId);
        _item.setSuperPointId(_tmpSuper_point_id);
        final float _tmpWire_length;
        _tmpWire_length = _cursor.getFloat(_cursorIndexOfWireLength);
        _item.setWireLength(_tmpWire_length);
        final int _tmpWire_type;
        _tmpWire_type = _cursor.getInt(_cursorIndexOfWireType);
        _item.setWireType(_tmpWire_type);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfServerTime);
        _item.setServerTime(_tmpTimestamp);
        final long _tmp_timestamp;
        _tmp_timestamp = _cursor.getLong(_cursorIndexOfLocalTime);
        _item.setLocalTime(_tmp_timestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the same query as selectByPointId but keeps only the row at moveToFirst, returning null
  // when nothing matches. Any further matches stay unread in the cursor.
  @Override
  public PowerNetwork selectByPointIdLimit(final long point_id) {
    final String _sql = "SELECT * FROM t_power_network WHERE point_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, point_id);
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
      if (_cursor.moveToFirst()) {
        _result = new PowerNetwork();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final long _tmpLine_id;
        _tmpLine_id = _cursor.getLong(_cursorIndexOfLineId);
        _result.setLineId(_tmpLine_id);
        final long _tmpPoint_id;
        _tmpPoint_id = _cursor.getLong(_cursorIndexOfPointId);
        _result.setPointId(_tmpPoint_id);
        final long _tmpSuper_line_id;
        _tmpSuper_line_id = _cursor.getLong(_cursorIndexOfSuperLineId);
        _result.setSuperLineId(_tmpSuper_line_id);
        final long _tmpSuper_point_id;
        _tmpSuper_point_id = _cursor.getLong(_cursorIndexOfSuperPointId);
        _result.setSuperPointId(_tmpSuper_point_id);
        final float _tmpWire_length;
        _tmpWire_length = _cursor.getFloat(_cursorIndexOfWireLength);
        _result.setWireLength(_tmpWire_length);
        final int _tmpWire_type;
        _tmpWire_type = _cursor.getInt(_cursorIndexOfWireType);
        _result.setWireType(_tmpWire_type);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfServerTime);
        _result.setServerTime(_tmpTimestamp);
        final long _tmp_timestamp;
        _tmp_timestamp = _cursor.getLong(_cursorIndexOfLocalTime);
        _result.setLocalTime(_tmp_timestamp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row whose line_id matches, or an empty list.
  @Override
  public List<PowerNetwork> selectByLineId(final long line_id) {
    final String _sql = "SELECT * FROM t_power_network WHERE line_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, line_id);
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
        final long _tmpLine_id;
        _tmpLine_id = _cursor.getLong(_cursorIndexOfLineId);
        _item.setLineId(_tmpLine_id);
        final long _tmpPoint_id;
        _tmpPoint_id = _cursor.getLong(_cursorIndexOfPointId);
        _item.setPointId(_tmpPoint_id);
        final long _tmpSuper_line_id;
        _tmpSuper_line_id = _cursor.getLong(_cursorIndexOfSuperLineId);
        _item.setSuperLineId(_tmpSuper_line_id);
        final long _tmpSuper_point_id;
        _tmpSuper_point_id = _cursor.getLong(_cursorIndexOfSuperPointId);
        _item.setSuperPointId(_tmpSuper_point_id);
        final float _tmpWire_length;
        _tmpWire_length = _cursor.getFloat(_cursorIndexOfWireLength);
        _item.setWireLength(_tmpWire_length);
        final int _tmpWire_type;
        _tmpWire_type = _cursor.getInt(_cursorIndexOfWireType);
        _item.setWireType(_tmpWire_type);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfServerTime);
        _item.setServerTime(_tmpTimestamp);
        final long _tmp_timestamp;
        _tmp_timestamp = _cursor.getLong(_cursorIndexOfLocalTime);
        _item.setLocalTime(_tmp_timestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows whose server timestamp is 0 or differs from the local timestamp. For example, (0,
  // 0) and (100, 140) are included and (100, 100) is excluded. The excluded rows are exactly the
  // ones deleteAllNoUpdate removes, so after that call this method returns every remaining row, as
  // long as the columns hold no NULLs.
  @Override
  public List<PowerNetwork> loadAllUpdated() {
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
        final long _tmpLine_id;
        _tmpLine_id = _cursor.getLong(_cursorIndexOfLineId);
        _item.setLineId(_tmpLine_id);
        final long _tmpPoint_id;
        _tmpPoint_id = _cursor.getLong(_cursorIndexOfPointId);
        _item.setPointId(_tmpPoint_id);
        final long _tmpSuper_line_id;
        _tmpSuper_line_id = _cursor.getLong(_cursorIndexOfSuperLineId);
        _item.setSuperLineId(_tmpSuper_line_id);
        final long _tmpSuper_point_id;
        _tmpSuper_point_id = _cursor.getLong(_cursorIndexOfSuperPointId);
        _item.setSuperPointId(_tmpSuper_point_id);
        final float _tmpWire_length;
        _tmpWire_length = _cursor.getFloat(_cursorIndexOfWireLength);
        _item.setWireLength(_tmpWire_length);
        final int _tmpWire_type;
        _tmpWire_type = _cursor.getInt(_cursorIndexOfWireType);
        _item.setWireType(_tmpWire_type);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfServerTime);
        _item.setServerTime(_tmpTimestamp);
        final long _tmp_timestamp;
        _tmp_timestamp = _cursor.getLong(_cursorIndexOfLocalTime);
        _item.setLocalTime(_tmp_timestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same query as maxId apart from the case of max, so the two always agree, including the NULL
  // result on an empty table.
  @Override
  public long getMaxId() {
    final String _sql = "SELECT max(id) FROM t_power_network";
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

  // Largest point_id in the table. On an empty table the single result row holds NULL, as with
  // maxId.
  @Override
  public long getMaxPointId() {
    final String _sql = "SELECT max(point_id) FROM t_power_network";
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

  // Largest super_point_id in the table, with the same empty-table behaviour as getMaxPointId.
  @Override
  public long getMaxSuperPointId() {
    final String _sql = "SELECT max(super_point_id) FROM t_power_network";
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

  // Smallest id among rows whose server timestamp is 0. If no row qualifies, MIN still returns one
  // row holding NULL rather than taking the else branch.
  @Override
  public long getMinLocalId() {
    final String _sql = "SELECT min(id) FROM t_power_network WHERE timestamp =0 ";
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

  // Returns rows whose point_id equals the id of a t_power_point row with type 2. That table is
  // read here but never written by this class, so the query fails at run time if the table or its
  // type column is absent.
  @Override
  public List<PowerNetwork> queryPhyTypePoint() {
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
        final long _tmpLine_id;
        _tmpLine_id = _cursor.getLong(_cursorIndexOfLineId);
        _item.setLineId(_tmpLine_id);
        final long _tmpPoint_id;
        _tmpPoint_id = _cursor.getLong(_cursorIndexOfPointId);
        _item.setPointId(_tmpPoint_id);
        final long _tmpSuper_line_id;
        _tmpSuper_line_id = _cursor.getLong(_cursorIndexOfSuperLineId);
        _item.setSuperLineId(_tmpSuper_line_id);
        final long _tmpSuper_point_id;
        _tmpSuper_point_id = _cursor.getLong(_cursorIndexOfSuperPointId);
        _item.setSuperPointId(_tmpSuper_point_id);
        final float _tmpWire_length;
        _tmpWire_length = _cursor.getFloat(_cursorIndexOfWireLength);
        _item.setWireLength(_tmpWire_length);
        final int _tmpWire_type;
        _tmpWire_type = _cursor.getInt(_cursorIndexOfWireType);
        _item.setWireType(_tmpWire_type);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfServerTime);
        _item.setServerTime(_tmpTimestamp);
        final long _tmp_timestamp;
        _tmp_timestamp = _cursor.getLong(_cursorIndexOfLocalTime);
        _item.setLocalTime(_tmp_timestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps to a long, int, float or double through direct
  // bind and get calls, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
