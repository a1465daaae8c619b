/*
 * Stores and reads records of table t_gas_network through a Room database, implementing
 * GasNetworkDao. Each row ties a line_id and point_id to a super_line_id and super_point_id, with
 * a wire length, a wire type and three timestamps. Write paths use adapters or
 * SharedSQLiteStatement objects built once in the constructor; each call acquires one, binds it,
 * runs it inside a transaction and releases it. Read paths acquire a RoomSQLiteQuery, map cursor
 * rows into GasNetwork objects, then close the cursor and release the query. A row counts as
 * changed when timestamp is 0 or differs from _timestamp: loadAllUpdated returns those rows, and
 * deleteAllNoUpdate removes every other row.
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

import com.lib.gas.model.beans.GasNetwork;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every public method first calls assertNotSuspendingTransaction on the shared RoomDatabase before
 * running SQL. The only instance state is the database and the statement holders built once in the
 * constructor, and every write reuses them.
 */
public final class GasNetworkDao_NetDataSource_Impl implements GasNetworkDao {
  /**
   * Database used by every method here for transactions, statement preparation and cursor queries.
   */
  private final RoomDatabase __db;

  /**
   * Inserts a whole GasNetwork row and returns its row id; used only by insert.
   */
  private final EntityInsertionAdapter<GasNetwork> __insertionAdapterOfGasNetwork;

  /**
   * Rewrites every column of the row whose id matches the entity's id; used only by update.
   */
  private final EntityDeletionOrUpdateAdapter<GasNetwork> __updateAdapterOfGasNetwork;

  /**
   * One reusable statement per fixed write query; acquire hands out the compiled statement and
   * release returns it, so every acquire below is paired with a release in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByPointId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByLineId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAllLineId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAllSuperLineId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAllPointId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAllSuperPointId;

  /**
   * Holder for the delete that keeps only changed rows; its WHERE clause is the exact negation of
   * the loadAllUpdated filter, so the two must be edited together.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNoUpdate;

  /**
   * Builds all statement holders up front but runs no SQL. Each holder returns its query text from
   * createQuery.
   */
  public GasNetworkDao_NetDataSource_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGasNetwork = new EntityInsertionAdapter<GasNetwork>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so the database picks the id for a new entity,
        // while any nonzero id is stored as given. OR ABORT makes a constraint conflict, such as a
        // duplicate id, throw and undo this statement.
        return "INSERT OR ABORT INTO `t_gas_network` (`id`,`line_id`,`point_id`,`super_line_id`,`super_point_id`,`wire_length`,`wire_type`,`cloud_timestamp`,`timestamp`,`_timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GasNetwork entity) {
        // Bind positions must follow the column order in the INSERT text: id first, then line_id
        // through _timestamp as 2 to 10. Moving a column in one without the other shifts every
        // value into the wrong column.
        stmt.bindLong(1, entity.id);
        stmt.bindLong(2, entity.getLineId());
        stmt.bindLong(3, entity.getPointId());
        stmt.bindLong(4, entity.getSuperLineId());
        stmt.bindLong(5, entity.getSuperPointId());
        // wire_length is written with double precision here.
        stmt.bindDouble(6, entity.getWireLength());
        stmt.bindLong(7, entity.getWireType());
        stmt.bindLong(8, entity.getCloudTime());
        stmt.bindLong(9, entity.getServerTime());
        stmt.bindLong(10, entity.getLocalTime());
      }
    };
    this.__updateAdapterOfGasNetwork = new EntityDeletionOrUpdateAdapter<GasNetwork>(__db) {
      @Override
      public String createQuery() {
        // The entity's own id appears twice: once in SET and once in WHERE. So this statement
        // cannot move a row to a new id; updateId does that.
        return "UPDATE OR ABORT `t_gas_network` SET `id` = ?,`line_id` = ?,`point_id` = ?,`super_line_id` = ?,`super_point_id` = ?,`wire_length` = ?,`wire_type` = ?,`cloud_timestamp` = ?,`timestamp` = ?,`_timestamp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GasNetwork entity) {
        stmt.bindLong(1, entity.id);
        stmt.bindLong(2, entity.getLineId());
        stmt.bindLong(3, entity.getPointId());
        stmt.bindLong(4, entity.getSuperLineId());
        stmt.bindLong(5, entity.getSuperPointId());
        stmt.bindDouble(6, entity.getWireLength());
        stmt.bindLong(7, entity.getWireType());
        stmt.bindLong(8, entity.getCloudTime());
        stmt.bindLong(9, entity.getServerTime());
        stmt.bindLong(10, entity.getLocalTime());
        // Eleventh placeholder is the WHERE id. An entity with no matching row updates nothing and
        // update returns 0.
        stmt.bindLong(11, entity.id);
      }
    };
    this.__preparedStmtOfUpdateId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // First placeholder is the new id and second is the old one. updateId binds them in that
        // order.
        final String _query = "UPDATE  t_gas_network SET id=? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_gas_network WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByPointId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_gas_network WHERE point_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByLineId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_gas_network WHERE line_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAllLineId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rewrites the line_id reference in every row that holds the old value, not just one row.
        final String _query = "UPDATE  t_gas_network SET line_id=? WHERE line_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAllSuperLineId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same old-to-new rewrite, applied to super_line_id. Trailing spaces in the query text do
        // not change the SQL.
        final String _query = "UPDATE  t_gas_network SET super_line_id=? WHERE super_line_id = ?  ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAllPointId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same old-to-new rewrite, applied to point_id.
        final String _query = "UPDATE  t_gas_network SET point_id=? WHERE point_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAllSuperPointId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same old-to-new rewrite, applied to super_point_id.
        final String _query = "UPDATE  t_gas_network SET super_point_id=? WHERE super_point_id = ?  ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllNoUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes rows whose timestamp is nonzero and equal to _timestamp. For example, timestamp
        // 5 with _timestamp 5 is deleted. Timestamp 5 with _timestamp 7 is kept, and so is any row
        // with timestamp 0.
        final String _query = "DELETE FROM t_gas_network WHERE timestamp !=0 AND timestamp = _timestamp";
        return _query;
      }
    };
  }

  /**
   * Inserts one row and returns the row id reported by the insertion adapter. With id 0 on the
   * entity, that is the id the database chose.
   */
  @Override
  public long insert(final GasNetwork gasNetwork) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped, so endTransaction in finally
    // rolls the insert back and the exception reaches the caller.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfGasNetwork.insertAndReturnId(gasNetwork);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows changed: 0 when no row has the entity's id, otherwise the rows
   * matched by that id.
   */
  @Override
  public int update(final GasNetwork gasNetwork) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle runs the bound UPDATE and yields its changed-row count; _total just carries that
      // count out of the transaction.
      _total +=__updateAdapterOfGasNetwork.handle(gasNetwork);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Renames a row's id from old to now and returns how many rows changed; 0 means no row had id
   * old. Other rows that point to the old value through line_id or point_id are not touched here.
   */
  @Override
  public int updateId(final long old, final long now) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateId.acquire();
    int _argIndex = 1;
    // now goes into the SET placeholder and old into the WHERE placeholder. For example,
    // updateId(5, 42) turns row 5 into row 42; swapping the binds would look for row 42 instead.
    _stmt.bindLong(_argIndex, now);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, old);
    // Release sits in the outer finally so the shared statement is returned even when the
    // transaction or execution throws. Without it, each failure would leave the statement checked
    // out.
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateId.release(_stmt);
    }
  }

  /**
   * Deletes the row with this id and returns how many rows were removed, 0 when none matched.
   */
  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Deletes every row whose point_id equals point and returns the count removed. Rows that name
   * the value only as super_point_id stay.
   */
  @Override
  public int deleteByPointId(final long point) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPointId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, point);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByPointId.release(_stmt);
    }
  }

  /**
   * Deletes every row whose line_id equals line and returns the count removed. Rows that hold it
   * only as super_line_id stay.
   */
  @Override
  public int deleteByLineId(final long line) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByLineId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, line);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByLineId.release(_stmt);
    }
  }

  @Override
  public int updateAllLineId(final long old, final long now) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllLineId.acquire();
    int _argIndex = 1;
    // now fills the SET placeholder and old fills the WHERE placeholder. The same order holds in
    // the three methods that follow.
    _stmt.bindLong(_argIndex, now);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, old);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateAllLineId.release(_stmt);
    }
  }

  /**
   * Same remap as updateAllLineId, but over super_line_id only. line_id values equal to old are
   * left as they were.
   */
  @Override
  public int updateAllSuperLineId(final long old, final long now) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllSuperLineId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, now);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, old);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateAllSuperLineId.release(_stmt);
    }
  }

  /**
   * Moves every point_id equal to old over to now and returns the changed-row count.
   * super_point_id is not touched; updateAllSuperPointId handles that column.
   */
  @Override
  public int updateAllPointId(final long old, final long now) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllPointId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, now);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, old);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateAllPointId.release(_stmt);
    }
  }

  /**
   * Moves every super_point_id equal to old over to now and returns the changed-row count.
   */
  @Override
  public int updateAllSuperPointId(final long old, final long now) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllSuperPointId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, now);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, old);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateAllSuperPointId.release(_stmt);
    }
  }

  /**
   * Runs the unbound delete described on its statement holder and returns how many rows it
   * removed. Afterwards, only rows that loadAllUpdated would return remain.
   */
  @Override
  public int deleteAllNoUpdate() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNoUpdate.acquire();
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllNoUpdate.release(_stmt);
    }
  }

  /**
   * Returns the total row count of the table, 0 for an empty table.
   */
  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM t_gas_network";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields exactly one row, so the else branch is only a fallback.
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
   * Returns the largest id in the table. On an empty table MAX yields SQL NULL, which the Android
   * SQLite cursor reads back as 0 through getLong.
   */
  @Override
  public long maxId() {
    final String _sql = "SELECT MAX(id) FROM t_gas_network";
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
   * Returns the number of rows with this id rather than a boolean. 0 means absent; a value above 1
   * can only come from repeated ids.
   */
  @Override
  public int hasKey(final long id) {
    final String _sql = "SELECT COUNT(*) FROM t_gas_network WHERE id = ?";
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

  /**
   * Returns the row with this id, or null when none exists.
   */
  @Override
  public GasNetwork selectById(final long id) {
    final String _sql = "SELECT * FROM t_gas_network WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name, so the result does not depend on the table's
      // column order. A missing column makes getColumnIndexOrThrow throw before any row is read.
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
      final GasNetwork _result;
      if(_cursor.moveToFirst()) {
        _result = new GasNetwork();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setLineId(_cursor.getLong(_cursorIndexOfLineId));
        _result.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        _result.setSuperLineId(_cursor.getLong(_cursorIndexOfSuperLineId));
        _result.setSuperPointId(_cursor.getLong(_cursorIndexOfSuperPointId));
        // wire_length is read back with getFloat, so the value passed to setWireLength has float
        // precision even though insert and update bind a double.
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

  /**
   * Returns every row. The list is presized to the cursor's count and is empty, not null, for an
   * empty table.
   */
  @Override
  public List<GasNetwork> selectAll() {
    final String _sql = "SELECT * FROM t_gas_network";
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
      final List<GasNetwork> _result = new ArrayList<GasNetwork>(_cursor.getCount());
      // moveToNext starts before the first row, so this loop visits each row once and skips
      // entirely on an empty result.
      while(_cursor.moveToNext()) {
        final GasNetwork _item;
        _item = new GasNetwork();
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
   * Returns the first row whose line_id and point_id both match, or null. If several rows share
   * the pair, which one comes first is not fixed, since the query has no ORDER BY.
   */
  @Override
  public GasNetwork selectBy(final long line,final long point) {
    final String _sql = "SELECT * FROM t_gas_network WHERE line_id = ? AND point_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, line);
    _argIndex = 2;
    _statement.bindLong(_argIndex, point);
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
      final GasNetwork _result;
      if(_cursor.moveToFirst()) {
        _result = new GasNetwork();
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

  /**
   * Returns all rows whose point_id matches, possibly an empty list. Rows that carry the value
   * only in super_point_id are not included.
   */
  @Override
  public List<GasNetwork> selectByPointId(final long point) {
    final String _sql = "SELECT * FROM t_gas_network WHERE point_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, point);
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
      final List<GasNetwork> _result = new ArrayList<GasNetwork>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GasNetwork _item;
        _item = new GasNetwork();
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
   * Returns all rows whose super_point_id matches, as a possibly empty list.
   */
  @Override
  public List<GasNetwork> selectBySuperPointId(final long superPoint) {
    final String _sql = "SELECT * FROM t_gas_network WHERE super_point_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, superPoint);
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
      final List<GasNetwork> _result = new ArrayList<GasNetwork>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GasNetwork _item;
        _item = new GasNetwork();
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
   * Uses the same SQL as selectByPointId but keeps only the row the cursor lands on first, or null
   * when none match. The query text has no LIMIT, so the database still produces every match.
   */
  @Override
  public GasNetwork selectByPointIdLimit(final long point) {
    final String _sql = "SELECT * FROM t_gas_network WHERE point_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, point);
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
      final GasNetwork _result;
      if(_cursor.moveToFirst()) {
        _result = new GasNetwork();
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

  /**
   * Returns all rows whose line_id matches, as a possibly empty list.
   */
  @Override
  public List<GasNetwork> selectByLineId(final long line) {
    final String _sql = "SELECT * FROM t_gas_network WHERE line_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, line);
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
      final List<GasNetwork> _result = new ArrayList<GasNetwork>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GasNetwork _item;
        _item = new GasNetwork();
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
   * Returns rows whose timestamp is 0 or differs from _timestamp. For example, a row with
   * timestamp 0 is included whatever its _timestamp; 9 and 9 is excluded; 9 and 12 is included.
   */
  @Override
  public List<GasNetwork> loadAllUpdated() {
    final String _sql = "SELECT * FROM t_gas_network WHERE timestamp =0 OR timestamp != _timestamp";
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
      final List<GasNetwork> _result = new ArrayList<GasNetwork>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GasNetwork _item;
        _item = new GasNetwork();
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
   * Same query and NULL-to-0 result as maxId, so both return the same value.
   */
  @Override
  public long getMaxId() {
    final String _sql = "SELECT max(id) FROM t_gas_network";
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
   * Returns the largest point_id stored in this table, with the same NULL-to-0 reading on an empty
   * table. It says nothing about ids in any other table.
   */
  @Override
  public long getMaxPointId() {
    final String _sql = "SELECT max(point_id) FROM t_gas_network";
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
   * Returns the largest super_point_id, read the same way, so an empty table gives 0.
   */
  @Override
  public long getMaxSuperPointId() {
    final String _sql = "SELECT max(super_point_id) FROM t_gas_network";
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
   * Returns the smallest id among rows whose timestamp is 0. When no such row exists, MIN yields
   * NULL and the cursor reads it as 0. A 0 result is therefore ambiguous with a real id of 0.
   */
  @Override
  public long getMinLocalId() {
    final String _sql = "SELECT min(id) FROM t_gas_network WHERE timestamp =0 ";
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
   * Returns rows whose point_id is the id of a t_gas_point row with type 2. This query reads the
   * other table, so it depends on that table existing in the same database.
   */
  @Override
  public List<GasNetwork> queryPhyTypePoint() {
    // The subquery is matched by value only: a point_id with no t_gas_point row is simply left
    // out, not reported.
    final String _sql = "SELECT * FROM t_gas_network WHERE point_id in (SELECT id FROM t_gas_point WHERE type = 2)";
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
      final List<GasNetwork> _result = new ArrayList<GasNetwork>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GasNetwork _item;
        _item = new GasNetwork();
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
   * Empty list: this code reads and writes only plain numeric columns, so it needs no type
   * converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
