/*
 * Maps PowerNetwork objects to and from rows of the t_power_network table through the RoomDatabase
 * passed to the constructor. The constructor builds one insert adapter, one update adapter and
 * nine reusable SQL statements. Each write method binds its arguments into one of these, runs it
 * inside a transaction and releases it. Each read method acquires a one-off RoomSQLiteQuery,
 * copies cursor rows into new PowerNetwork objects, then closes the cursor and releases the query.
 * The timestamp and _timestamp columns divide rows into those deleteAllNoUpdate removes and those
 * loadAllUpdated returns.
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
 * Implements PowerNetworkDao entirely by SQL against one table, except queryPhyTypePoint, which
 * also reads t_power_point. Instances hold no row data, only the database handle and prepared
 * statement holders, so one instance can serve any number of calls.
 */
public final class PowerNetworkDao_PowerDataSource_Impl implements PowerNetworkDao {
  /**
   * The database behind every adapter, shared statement and query in this class. It is fixed at
   * construction and supplies the transaction calls each write method wraps around its statement.
   */
  private final RoomDatabase __db;

  /**
   * Used only by insert. It compiles the INSERT once and binds a PowerNetwork into it on each
   * call.
   */
  private final EntityInsertionAdapter<PowerNetwork> __insertionAdapterOfPowerNetwork;

  /**
   * Used only by update. It matches the target row by the object's id field and overwrites every
   * column.
   */
  private final EntityDeletionOrUpdateAdapter<PowerNetwork> __updateAdapterOfPowerNetwork;

  /**
   * Statement holders like this one compile their SQL on the first acquire. While one caller holds
   * the cached statement, another caller that acquires gets a separate new statement. Each caller
   * must release what it acquired, which the methods below do in their finally blocks.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateId;

  /**
   * Shared by deleteById. It takes the row id as its single argument.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Shared by deleteByPointId. It can remove many rows, because point_id is not a key here.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPointId;

  /**
   * Shared by deleteByLineId. Like the point variant, it removes every row with a matching
   * line_id.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByLineId;

  /**
   * Shared by updateAllLineId. It rewrites one line_id value across all rows that carry it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAllLineId;

  /**
   * Shared by updateAllSuperLineId. It rewrites one super_line_id value across all rows that carry
   * it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAllSuperLineId;

  /**
   * Shared by updateAllPointId. It rewrites one point_id value across all rows that carry it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAllPointId;

  /**
   * Shared by updateAllSuperPointId. It rewrites one super_point_id value across all rows that
   * carry it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAllSuperPointId;

  /**
   * Shared by deleteAllNoUpdate. It takes no arguments.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNoUpdate;

  public PowerNetworkDao_PowerDataSource_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Builds the SQL and binding used by insert. The ten placeholders follow the column order
    // listed in the query text.
    this.__insertionAdapterOfPowerNetwork = new EntityInsertionAdapter<PowerNetwork>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 to SQLite as NULL instead of 0, so callers can pass an
        // unsaved object with id 0. OR ABORT makes a constraint violation fail only this statement
        // and throw, leaving earlier work in the transaction untouched.
        return "INSERT OR ABORT INTO `t_power_network` (`id`,`line_id`,`point_id`,`super_line_id`,`super_point_id`,`wire_length`,`wire_type`,`cloud_timestamp`,`timestamp`,`_timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerNetwork value) {
        // Index 1 is the id slot wrapped by nullif. Indexes 2 to 10 must stay in the same order as
        // the column list above, or values land in the wrong columns.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getLineId());
        stmt.bindLong(3, value.getPointId());
        stmt.bindLong(4, value.getSuperLineId());
        stmt.bindLong(5, value.getSuperPointId());
        // wire_length is bound as a double. The read methods fetch it back with getFloat.
        stmt.bindDouble(6, value.getWireLength());
        stmt.bindLong(7, value.getWireType());
        stmt.bindLong(8, value.getCloudTime());
        // getServerTime fills the column named timestamp and getLocalTime fills _timestamp. The
        // delete and load queries below compare these two columns.
        stmt.bindLong(9, value.getServerTime());
        stmt.bindLong(10, value.getLocalTime());
      }
    };
    // Builds the SQL and binding used by update. The object's own id both selects the row and is
    // written back into it.
    this.__updateAdapterOfPowerNetwork = new EntityDeletionOrUpdateAdapter<PowerNetwork>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint failure throws rather than silently skipping the row. The
        // WHERE id = ? at the end is the eleventh placeholder.
        return "UPDATE OR ABORT `t_power_network` SET `id` = ?,`line_id` = ?,`point_id` = ?,`super_line_id` = ?,`super_point_id` = ?,`wire_length` = ?,`wire_type` = ?,`cloud_timestamp` = ?,`timestamp` = ?,`_timestamp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerNetwork value) {
        // Index 1 writes id into the SET list. Index 11 writes the same id into the WHERE clause,
        // so the row keeps its key.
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
        // If no row has this id, the UPDATE changes nothing and update returns 0. The object is
        // not inserted.
        stmt.bindLong(11, value.id);
      }
    };
    // SQL for updateId. Its first placeholder is the new id and its second is the existing id.
    this.__preparedStmtOfUpdateId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE  t_power_network SET id=? WHERE id = ?";
        return _query;
      }
    };
    // SQL for deleteById.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_power_network WHERE id = ?";
        return _query;
      }
    };
    // SQL for deleteByPointId.
    this.__preparedStmtOfDeleteByPointId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_power_network WHERE point_id = ?";
        return _query;
      }
    };
    // SQL for deleteByLineId.
    this.__preparedStmtOfDeleteByLineId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_power_network WHERE line_id = ?";
        return _query;
      }
    };
    // Like the other UPDATE ... WHERE col = ? statements below, this swaps one value for another
    // across all rows, not one row.
    this.__preparedStmtOfUpdateAllLineId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE  t_power_network SET line_id=? WHERE line_id = ?";
        return _query;
      }
    };
    // SQL for updateAllSuperLineId. The trailing spaces in the text have no effect on what it
    // matches.
    this.__preparedStmtOfUpdateAllSuperLineId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE  t_power_network SET super_line_id=? WHERE super_line_id = ?  ";
        return _query;
      }
    };
    // SQL for updateAllPointId.
    this.__preparedStmtOfUpdateAllPointId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE  t_power_network SET point_id=? WHERE point_id = ?";
        return _query;
      }
    };
    // SQL for updateAllSuperPointId.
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
        // Removes rows whose timestamp is nonzero and equal to _timestamp. For example, timestamp
        // 500 with _timestamp 500 is deleted. Timestamp 500 with _timestamp 620 is kept, and so is
        // timestamp 0. These are exactly the rows loadAllUpdated does not return, leaving aside
        // NULL values.
        final String _query = "DELETE FROM t_power_network WHERE timestamp !=0 AND timestamp = _timestamp";
        return _query;
      }
    };
  }

  /**
   * Inserts one row and returns the row id SQLite reports for it. When id is 0, nullif turns it
   * into NULL, and the returned value is the key the database assigned.
   */
  @Override
  public long insert(final PowerNetwork powerNetwork) {
    // Room throws here if the call happens inside one of its suspending transactions on this
    // thread. Every query and write method below makes the same check.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If OR ABORT raises a constraint error, this line throws. setTransactionSuccessful is then
      // skipped and the finally block rolls the transaction back.
      long _result = __insertionAdapterOfPowerNetwork.insertAndReturnId(powerNetwork);
      // The commit mark must come after the insert succeeds. endTransaction without it rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and failure alike, so the transaction never stays open after this method
      // returns.
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the stored row whose id matches the object's id. It returns the number of rows
   * changed: 1 if found, 0 if not.
   */
  @Override
  public int update(final PowerNetwork powerNetwork) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for one entity and returns its affected-row count. Adding it to
      // _total starting at 0 gives that count unchanged.
      _total +=__updateAdapterOfPowerNetwork.handle(powerNetwork);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Renames a row's key. The first argument is the current id and the second is the new one, the
   * reverse of the placeholder order in the SQL. For example, updateId(5, 12) runs SET id=12 WHERE
   * id=5 and returns 1 if row 5 existed.
   */
  @Override
  public int updateId(final long id, final long targetId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateId.acquire();
    int _argIndex = 1;
    // targetId goes into placeholder 1, the SET value. id goes into placeholder 2, the WHERE
    // value. Swapping them would rename the wrong row.
    _stmt.bindLong(_argIndex, targetId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    // Binding happens before the transaction begins. The acquired statement belongs to this caller
    // until release, so no other thread can change its bindings in between.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows the statement changed. If the new id collides
      // with an existing key, this throws and the change rolls back.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // release comes after endTransaction. It hands the statement back to its holder, and
      // skipping it would leave the cached statement marked as in use.
      __preparedStmtOfUpdateId.release(_stmt);
    }
  }

  /**
   * Deletes at most the one row with this id and returns 0 or 1.
   */
  @Override
  public int deleteById(final long powerNetworkId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, powerNetworkId);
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

  /**
   * Deletes every row with this point_id and returns how many went. A pointId that matches nothing
   * returns 0.
   */
  @Override
  public int deleteByPointId(final long pointId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPointId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, pointId);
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

  /**
   * Deletes every row with this line_id and returns the number removed.
   */
  @Override
  public int deleteByLineId(final long lineId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByLineId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, lineId);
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

  /**
   * Replaces line_id value id with targetId on every row that has it. For example,
   * updateAllLineId(3, 9) turns each line_id 3 into 9 and returns the count changed. Rows already
   * holding 9 are untouched, so afterwards both groups share 9.
   */
  @Override
  public int updateAllLineId(final long id, final long targetId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllLineId.acquire();
    int _argIndex = 1;
    // As in updateId, targetId binds to the SET slot and id to the WHERE slot.
    _stmt.bindLong(_argIndex, targetId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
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

  /**
   * Same pattern as updateAllLineId, applied to super_line_id. It leaves line_id alone, so a row
   * whose line_id and super_line_id were both 3 would end up with line_id 3 and super_line_id 9.
   */
  @Override
  public int updateAllSuperLineId(final long id, final long targetId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllSuperLineId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, targetId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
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

  /**
   * Same pattern applied to point_id. It returns the number of rows whose point_id changed.
   */
  @Override
  public int updateAllPointId(final long id, final long targetId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllPointId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, targetId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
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

  /**
   * Same pattern applied to super_point_id. It returns the number of rows whose super_point_id
   * changed.
   */
  @Override
  public int updateAllSuperPointId(final long id, final long targetId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllSuperPointId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, targetId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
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

  /**
   * Runs the bulk delete described at its statement and returns how many rows it removed. With
   * nothing to bind, it only acquires, executes and releases.
   */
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

  /**
   * Returns the number of rows in the table.
   */
  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM t_power_network";
    // The 0 is the number of arguments the query takes. The pooled RoomSQLiteQuery must be
    // released after use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied before use, and null means no cancellation signal. The
    // cursor reads straight from the query.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always produces one row, even for an empty table, so this branch reads the count.
      // The 0 fallback applies only if the cursor comes back empty.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, on every path, including an exception
      // from getInt.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the largest id in the table. On an empty table, MAX yields one row holding NULL, so
   * the result comes from getLong on that NULL, not from the 0L fallback.
   */
  @Override
  public long maxId() {
    final String _sql = "SELECT MAX(id) FROM t_power_network";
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
   * Returns how many rows have this id, not a boolean. Callers can treat 0 as absent and anything
   * above 0 as present.
   */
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
  public PowerNetwork selectById(final long id) {
    final String _sql = "SELECT * FROM t_power_network WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name, and a missing column throws here before any row is
      // read. The ten lookups cover every column the insert writes.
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
      // Only the first row is read. id is matched as a key, so at most one row is expected.
      if(_cursor.moveToFirst()) {
        _result = new PowerNetwork();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        // id is set as a public field, while all other values go through setters, following the
        // entity's own access.
        _result.id = _tmpId;
        _result.setLineId(_cursor.getLong(_cursorIndexOfLineId));
        _result.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        _result.setSuperLineId(_cursor.getLong(_cursorIndexOfSuperLineId));
        _result.setSuperPointId(_cursor.getLong(_cursorIndexOfSuperPointId));
        // wire_length is read with getFloat, so a value bound as a double passes through single
        // precision on its way back.
        _result.setWireLength(_cursor.getFloat(_cursorIndexOfWireLength));
        _result.setWireType(_cursor.getInt(_cursorIndexOfWireType));
        _result.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
        _result.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _result.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
      } else {
        // An empty cursor yields null rather than an empty object, so callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row in the table. An empty table gives an empty list, never null.
   */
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
      // The list is sized to the cursor's row count up front, so the loop below adds without
      // growing it.
      final List<PowerNetwork> _result = new ArrayList<PowerNetwork>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row exactly once.
      while(_cursor.moveToNext()) {
        final PowerNetwork _item;
        _item = new PowerNetwork();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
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
   * Returns the first row matching both lineId and pointId, or null. The SQL has no ORDER BY, so
   * if several rows share the pair, SQLite decides which one comes back.
   */
  @Override
  public PowerNetwork selectBy(final long lineId, final long pointId) {
    final String _sql = "SELECT * FROM t_power_network WHERE line_id = ? AND point_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // lineId fills the line_id placeholder and pointId the point_id placeholder, matching the
    // order in the SQL text.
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
      if(_cursor.moveToFirst()) {
        _result = new PowerNetwork();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.id = _tmpId;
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
   * Returns all rows with this point_id, in whatever order SQLite yields them, or an empty list.
   */
  @Override
  public List<PowerNetwork> selectByPointId(final long pointId) {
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
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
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
   * The parameter is named pointId, but it is compared against super_point_id. It returns all rows
   * whose super point matches.
   */
  @Override
  public List<PowerNetwork> selectBySuperPointId(final long pointId) {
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
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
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
   * Runs the same query as selectByPointId but keeps only the first row, or returns null if there
   * is none. The first row of an unordered result is up to SQLite.
   */
  @Override
  public PowerNetwork selectByPointIdLimit(final long pointId) {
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
      if(_cursor.moveToFirst()) {
        _result = new PowerNetwork();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.id = _tmpId;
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
   * Returns all rows with this line_id, or an empty list.
   */
  @Override
  public List<PowerNetwork> selectByLineId(final long lineId) {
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
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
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
   * Returns rows whose timestamp is 0 or differs from _timestamp. For example, timestamp 0 is
   * returned, and so is timestamp 500 with _timestamp 620. Timestamp 500 with _timestamp 500 is
   * left out. This set is the complement of what deleteAllNoUpdate removes.
   */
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
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final List<PowerNetwork> _result = new ArrayList<PowerNetwork>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerNetwork _item;
        _item = new PowerNetwork();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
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
    // The same value is bound twice, once for each placeholder. The SQL cannot refer to one
    // argument twice by position.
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
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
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
   * Runs the same MAX(id) query as maxId, differing only in letter case, and gives the same
   * result, including the empty-table NULL case.
   */
  @Override
  public long getMaxId() {
    final String _sql = "SELECT max(id) FROM t_power_network";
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
   * Largest point_id in the table. Like the other MAX queries, an empty table returns one NULL
   * row, read here through getLong.
   */
  @Override
  public long getMaxPointId() {
    final String _sql = "SELECT max(point_id) FROM t_power_network";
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
   * Largest super_point_id, read the same way as getMaxPointId.
   */
  @Override
  public long getMaxSuperPointId() {
    final String _sql = "SELECT max(super_point_id) FROM t_power_network";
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
   * Smallest id among rows whose timestamp is 0. If no row qualifies, MIN still yields one NULL
   * row, so the value again comes from getLong, not from the 0L fallback.
   */
  @Override
  public long getMinLocalId() {
    final String _sql = "SELECT min(id) FROM t_power_network WHERE timestamp =0 ";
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
   * Returns rows whose point_id appears as an id in t_power_point with type 2. It is the one
   * method here that reads another table.
   */
  @Override
  public List<PowerNetwork> queryPhyTypePoint() {
    // The subquery is evaluated inside SQLite. Points of other types, and point_ids with no
    // t_power_point row, are simply absent from the result.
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
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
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
   * No type converters are needed, because every column is read and written as a plain long,
   * double, float or int. Room therefore gets an empty list.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
