/*
 * Implements GasNetworkDao on Room, storing GasNetwork objects as rows of t_gas_network with ten
 * columns that are bound and read in one fixed order. Writes go through an insertion adapter, a
 * whole-row update adapter and nine reusable SharedSQLiteStatement holders. Each write runs in its
 * own transaction, which is marked successful only after the statement returns, so a thrown error
 * rolls it back. Reads take a pooled RoomSQLiteQuery, run it on the shared database, copy each
 * cursor row into a new GasNetwork, then close the cursor and release the query in finally. The
 * timestamp and _timestamp columns split the table between loadAllUpdated and deleteAllNoUpdate.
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
 * All members share the single RoomDatabase given to the constructor. The adapters and statement
 * holders are built once and then reused by every call on the instance, so each statement is
 * compiled at most once while its holder stays free.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GasNetworkDao_ModuleDataSource_Impl implements GasNetworkDao {
  // The database that every statement and query runs against. It also supplies the
  // beginTransaction, setTransactionSuccessful and endTransaction calls that wrap each write
  // method.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR ABORT for a full GasNetwork row. The bind method must follow
  // the column order of its createQuery, because placeholders are matched by position and not by
  // name.
  private final EntityInsertionAdapter<GasNetwork> __insertionAdapterOfGasNetwork;

  // Whole-row UPDATE matched on id. Its handle() returns how many rows changed, which is 0 when no
  // row has the object's id.
  private final EntityDeletionOrUpdateAdapter<GasNetwork> __updateAdapterOfGasNetwork;

  // Holds the UPDATE that renames one id to another. Only updateId uses it, and it leaves every
  // other column of the row untouched.
  private final SharedSQLiteStatement __updateByIdNoCloudId;

  // Holds the DELETE matched on id, used by deleteById.
  private final SharedSQLiteStatement __deleteByIdNoUpdate;

  // Holds the DELETE matched on point_id, used by deleteByPointId. One call can remove many rows.
  private final SharedSQLiteStatement __deleteByPointIdNoUpdate;

  // Holds the DELETE matched on line_id, used by deleteByLineId. One call can remove many rows.
  private final SharedSQLiteStatement __deleteByLineIdNoUpdate;

  // Holds the rewrite of line_id from one value to another across the whole table, used by
  // updateAllLineId.
  private final SharedSQLiteStatement __updatePh;

  // Holds the rewrite of super_line_id from one value to another across the whole table, used by
  // updateAllSuperLineId.
  private final SharedSQLiteStatement __updatePp;

  // Holds the rewrite of point_id from one value to another across the whole table, used by
  // updateAllPointId.
  private final SharedSQLiteStatement __updateLh;

  // Holds the rewrite of super_point_id from one value to another across the whole table, used by
  // updateAllSuperPointId.
  private final SharedSQLiteStatement __updateLp;

  // Holds the DELETE for rows whose timestamp is nonzero and equal to _timestamp, used by
  // deleteAllNoUpdate.
  private final SharedSQLiteStatement __deleteNoUpdate;

  // Only creates the adapter and statement holders. Each holder compiles its SQL when it is first
  // acquired, so constructing this object runs nothing against the database.
  public GasNetworkDao_ModuleDataSource_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGasNetwork = new EntityInsertionAdapter<GasNetwork>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which lets the table assign the key itself,
        // while an id such as 7 is inserted as 7. OR ABORT makes a constraint conflict throw, and
        // the row is then neither replaced nor skipped.
        return "INSERT OR ABORT INTO `t_gas_network` (`id`,`line_id`,`point_id`,`super_line_id`,`super_point_id`,`wire_length`,`wire_type`,`cloud_timestamp`,`timestamp`,`_timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GasNetwork value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getLineId());
        stmt.bindLong(3, value.getPointId());
        stmt.bindLong(4, value.getSuperLineId());
        stmt.bindLong(5, value.getSuperPointId());
        // wire_length is bound as a double here, but every read in this class uses getFloat. The
        // value therefore returns at float precision.
        stmt.bindDouble(6, value.getWireLength());
        stmt.bindLong(7, value.getWireType());
        stmt.bindLong(8, value.getCloudTime());
        stmt.bindLong(9, value.getServerTime());
        stmt.bindLong(10, value.getLocalTime());
      }
    };
    this.__updateAdapterOfGasNetwork = new EntityDeletionOrUpdateAdapter<GasNetwork>(__db) {
      @Override
      public String createQuery() {
        // SET also writes id, and bind gives it the same value as the WHERE id, so the row keeps
        // its key. Renumbering a row goes through updateId instead.
        return "UPDATE OR ABORT `t_gas_network` SET `id` = ?,`line_id` = ?,`point_id` = ?,`super_line_id` = ?,`super_point_id` = ?,`wire_length` = ?,`wire_type` = ?,`cloud_timestamp` = ?,`timestamp` = ?,`_timestamp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GasNetwork value) {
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
        // Index 11 feeds the WHERE clause. Because index 1 holds the same id, the statement can
        // only change the other nine columns of the matched row.
        stmt.bindLong(11, value.id);
      }
    };
    this.__updateByIdNoCloudId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // updateId binds newId to the first placeholder (the SET) and the id to match to the
        // second (the WHERE).
        final String _query = "UPDATE  t_gas_network SET id=? WHERE id = ?";
        return _query;
      }
    };
    this.__deleteByIdNoUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_gas_network WHERE id = ?";
        return _query;
      }
    };
    this.__deleteByPointIdNoUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_gas_network WHERE point_id = ?";
        return _query;
      }
    };
    this.__deleteByLineIdNoUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_gas_network WHERE line_id = ?";
        return _query;
      }
    };
    this.__updatePh = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unlike the id update, this statement changes every row whose line_id matches, not just
        // one row.
        final String _query = "UPDATE  t_gas_network SET line_id=? WHERE line_id = ?";
        return _query;
      }
    };
    this.__updatePp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE  t_gas_network SET super_line_id=? WHERE super_line_id = ?  ";
        return _query;
      }
    };
    this.__updateLh = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE  t_gas_network SET point_id=? WHERE point_id = ?";
        return _query;
      }
    };
    this.__updateLp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE  t_gas_network SET super_point_id=? WHERE super_point_id = ?  ";
        return _query;
      }
    };
    this.__deleteNoUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A row whose timestamp is 0 never matches this statement, whatever its _timestamp holds.
        // Such rows therefore survive deleteAllNoUpdate.
        final String _query = "DELETE FROM t_gas_network WHERE timestamp !=0 AND timestamp = _timestamp";
        return _query;
      }
    };
  }

  // Returns the SQLite row id that insertAndReturnId reports for the new row. When the object's id
  // was 0, that row id is the key the table chose. If the insert aborts on a conflict, it throws
  // before setTransactionSuccessful, and endTransaction then rolls the insert back.
  @Override
  public long insert(final GasNetwork GasNetworkTable) {
    // Room's check against making this blocking call while a suspending transaction is active. It
    // runs before the transaction begins.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfGasNetwork.insertAndReturnId(GasNetworkTable);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs even when the insert throws. If the caller already holds a transaction, this only
      // closes the nested level, and the outer transaction decides whether anything is committed.
      __db.endTransaction();
    }
  }

  // _total starts at 0 and takes the adapter's count of rows whose id equals obj.id. A result of 0
  // therefore means nothing was written, for example when the object was never inserted.
  @Override
  public int update(final GasNetwork obj) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfGasNetwork.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Renames the row keyed by id to newId and returns the number of rows changed. For example,
  // updateId(3, 40) moves row 3 to id 40 and returns 1, or returns 0 when no row has id 3. No
  // other column is touched, so line_id and point_id values that equal 3 stay as they are.
  @Override
  public int updateId(final long id, final long newId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a fresh one if another caller holds it.
    // The finally block must release it, or the holder stays marked as in use and every later call
    // compiles a new statement.
    final SupportSQLiteStatement _stmt = __updateByIdNoCloudId.acquire();
    int _argIndex = 1;
    // Index 1 is the SET value and index 2 the WHERE value, so the two arguments are bound in the
    // reverse of the method's parameter order.
    _stmt.bindLong(_argIndex, newId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // If executeUpdateDelete throws, for instance when the table rejects newId,
      // setTransactionSuccessful is skipped and the rename is rolled back.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement is returned for reuse whether the update
      // succeeded or threw.
      __updateByIdNoCloudId.release(_stmt);
    }
  }

  // Returns how many rows had this id and were deleted. Deleting the same id a second time returns
  // 0.
  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteByIdNoUpdate.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __deleteByIdNoUpdate.release(_stmt);
    }
  }

  // Removes every row whose point_id equals pointId and returns how many were removed. For
  // example, it returns 3 when three rows share that point_id and 0 when none do.
  @Override
  public int deleteByPointId(final long pointId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteByPointIdNoUpdate.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, pointId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __deleteByPointIdNoUpdate.release(_stmt);
    }
  }

  // Removes every row whose line_id equals lineId and returns the count removed, which is 0 when
  // the value is absent.
  @Override
  public int deleteByLineId(final long lineId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteByLineIdNoUpdate.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, lineId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __deleteByLineIdNoUpdate.release(_stmt);
    }
  }

  // Changes every line_id equal to id into newId and returns the number of rows touched. For
  // example, updateAllLineId(5, 9) turns every line_id of 5 into 9. Passing equal values still
  // counts each matching row, because SQLite counts every row the WHERE clause matched.
  @Override
  public int updateAllLineId(final long id, final long newId) {
    __db.assertNotSuspendingTransaction();
    // The acquired statement sets line_id, so newId goes to index 1 and the old value to index 2.
    final SupportSQLiteStatement _stmt = __updatePh.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, newId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __updatePh.release(_stmt);
    }
  }

  // Rewrites super_line_id the same way. If newId already occurs in that column, the rows merge.
  // For example, after (4, 6) the rows that held 4 and the rows that already held 6 all hold 6,
  // and a later call with (6, 4) moves all of them.
  @Override
  public int updateAllSuperLineId(final long id, final long newId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updatePp.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, newId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __updatePp.release(_stmt);
    }
  }

  // Changes every point_id equal to id into newId and returns the number of rows touched. It is 0
  // when no row holds id.
  @Override
  public int updateAllPointId(final long id, final long newId) {
    __db.assertNotSuspendingTransaction();
    // This statement's query sets point_id, even though the holder's name does not say so.
    final SupportSQLiteStatement _stmt = __updateLh.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, newId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __updateLh.release(_stmt);
    }
  }

  // Changes every super_point_id equal to id into newId and returns the number of rows touched.
  // Rows whose point_id equals id are not affected.
  @Override
  public int updateAllSuperPointId(final long id, final long newId) {
    __db.assertNotSuspendingTransaction();
    // This statement's query sets super_point_id, so the argument order matches the other bulk
    // rewrites.
    final SupportSQLiteStatement _stmt = __updateLp.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, newId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __updateLp.release(_stmt);
    }
  }

  // Deletes rows whose timestamp is nonzero and equal to _timestamp, and returns how many were
  // deleted. A row with 5 and 5 is removed, while rows with 5 and 6 or with 0 and 0 stay. The kept
  // rows are exactly what loadAllUpdated returns, apart from rows with NULL in either column,
  // which neither method matches.
  @Override
  public int deleteAllNoUpdate() {
    __db.assertNotSuspendingTransaction();
    // The statement has no placeholders, so it runs without any binding.
    final SupportSQLiteStatement _stmt = __deleteNoUpdate.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __deleteNoUpdate.release(_stmt);
    }
  }

  // COUNT(*) always yields exactly one row, so the else branch only guards against a cursor with
  // no rows. An empty table returns 0 through the first branch.
  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM t_gas_network";
    // A pooled query with no arguments. The release in finally returns it to the pool, so the
    // object must not be touched after this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false tells DBUtil not to copy the cursor into memory, and null means no cancellation signal
    // is passed.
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

  // MAX over an empty table yields one row holding NULL, which the Android cursor reads through
  // getLong as 0. The result is therefore 0 both for an empty table and for a table whose largest
  // id is 0.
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
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a count rather than a boolean. It is 0 when no row has this id, and otherwise the
  // number of rows that do.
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

  // Returns the row with this id mapped into a new GasNetwork, or null when no row matches.
  // Columns are looked up by name first, so a table missing any of the ten columns throws
  // IllegalArgumentException even when no row would match.
  @Override
  public GasNetwork selectById(final long id) {
    final String _sql = "SELECT * FROM t_gas_network WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved once, before any row is read. Reading by index is what keeps the
      // mapping independent of the column order that SELECT * produces.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "line_id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfSuperLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_line_id");
      final int _cursorIndexOfSuperPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_point_id");
      final int _cursorIndexOfWireLength = CursorUtil.getColumnIndexOrThrow(_cursor, "wire_length");
      final int _cursorIndexOfWireType = CursorUtil.getColumnIndexOrThrow(_cursor, "wire_type");
      final int _cursorIndexOfCloudTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfTimestamp1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final GasNetwork _result;
      if(_cursor.moveToFirst()) {
        _result = new GasNetwork();
        // id is assigned straight to the field while the other columns go through setters, which
        // mirrors the direct read of value.id in both binders.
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
        // Stored through bindDouble but read back as a float. For example, a length of
        // 12.345678901 comes back as about 12.345679.
        _tmpWire_length = _cursor.getFloat(_cursorIndexOfWireLength);
        _result.setWireLength(_tmpWire_length);
        final int _tmpWire_type;
        _tmpWire_type = _cursor.getInt(_cursorIndexOfWireType);
        _result.setWireType(_tmpWire_type);
        final long _tmpCloud_timestamp;
        _tmpCloud_timestamp = _cursor.getLong(_cursorIndexOfCloudTimestamp);
        _result.setCloudTime(_tmpCloud_timestamp);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result.setServerTime(_tmpTimestamp);
        final long _tmp_timestamp;
        _tmp_timestamp = _cursor.getLong(_cursorIndexOfTimestamp1);
        _result.setLocalTime(_tmp_timestamp);
      } else {
        // Reached when no row has this id, so callers must check for null before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row in the table, in whatever order SQLite yields them, because the query has no
  // ORDER BY. An empty table gives an empty list, never null.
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
      final int _cursorIndexOfCloudTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfTimestamp1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      // Sized from getCount, so the list never has to grow while the loop appends every row.
      final List<GasNetwork> _result = new ArrayList<GasNetwork>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row 0 and the
      // loop stops after the last row.
      while(_cursor.moveToNext()) {
        final GasNetwork _item;
        _item = new GasNetwork();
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
        final long _tmpCloud_timestamp;
        _tmpCloud_timestamp = _cursor.getLong(_cursorIndexOfCloudTimestamp);
        _item.setCloudTime(_tmpCloud_timestamp);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setServerTime(_tmpTimestamp);
        final long _tmp_timestamp;
        _tmp_timestamp = _cursor.getLong(_cursorIndexOfTimestamp1);
        _item.setLocalTime(_tmp_timestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Matches on both line_id and point_id. It returns null when no row matches, and when several
  // rows share the pair, only the first row the query yields is mapped.
  @Override
  public GasNetwork selectBy(final long lineId, final long pointId) {
    final String _sql = "SELECT * FROM t_gas_network WHERE line_id = ? AND point_id = ?";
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
      final int _cursorIndexOfCloudTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfTimestamp1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final GasNetwork _result;
      if(_cursor.moveToFirst()) {
        _result = new GasNetwork();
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
        final long _tmpCloud_timestamp;
        _tmpCloud_timestamp = _cursor.getLong(_cursorIndexOfCloudTimestamp);
        _result.setCloudTime(_tmpCloud_timestamp);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result.setServerTime(_tmpTimestamp);
        final long _tmp_timestamp;
        _tmp_timestamp = _cursor.getLong(_cursorIndexOfTimestamp1);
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

  // Returns every row whose point_id equals pointId, or an empty list when there are none. The
  // order follows whatever SQLite produces.
  @Override
  public List<GasNetwork> selectByPointId(final long pointId) {
    final String _sql = "SELECT * FROM t_gas_network WHERE point_id = ?";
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
      final int _cursorIndexOfCloudTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfTimestamp1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final List<GasNetwork> _result = new ArrayList<GasNetwork>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GasNetwork _item;
        _item = new GasNetwork();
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
        final long _tmpCloud_timestamp;
        _tmpCloud_timestamp = _cursor.getLong(_cursorIndexOfCloudTimestamp);
        _item.setCloudTime(_tmpCloud_timestamp);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setServerTime(_tmpTimestamp);
        final long _tmp_timestamp;
        _tmp_timestamp = _cursor.getLong(_cursorIndexOfTimestamp1);
        _item.setLocalTime(_tmp_timestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The parameter is named pointId but is compared against super_point_id. The method returns
  // every row whose super_point_id equals it, or an empty list.
  @Override
  public List<GasNetwork> selectBySuperPointId(final long pointId) {
    final String _sql = "SELECT * FROM t_gas_network WHERE super_point_id = ?";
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
      final int _cursorIndexOfCloudTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfTimestamp1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final List<GasNetwork> _result = new ArrayList<GasNetwork>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GasNetwork _item;
        _item = new GasNetwork();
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
        final long _tmpCloud_timestamp;
        _tmpCloud_timestamp = _cursor.getLong(_cursorIndexOfCloudTimestamp);
        _item.setCloudTime(_tmpCloud_timestamp);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setServerTime(_tmpTimestamp);
        final long _tmp_timestamp;
        _tmp_timestamp = _cursor.getLong(_cursorIndexOfTimestamp1);
        _item.setLocalTime(_tmp_timestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the same SQL as selectByPointId but maps only the first row the cursor yields, returning
  // null when nothing matches. With several matches, the query does not fix which row comes first.
  @Override
  public GasNetwork selectByPointIdLimit(final long pointId) {
    final String _sql = "SELECT * FROM t_gas_network WHERE point_id = ?";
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
      final int _cursorIndexOfCloudTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfTimestamp1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final GasNetwork _result;
      if(_cursor.moveToFirst()) {
        _result = new GasNetwork();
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
        final long _tmpCloud_timestamp;
        _tmpCloud_timestamp = _cursor.getLong(_cursorIndexOfCloudTimestamp);
        _result.setCloudTime(_tmpCloud_timestamp);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result.setServerTime(_tmpTimestamp);
        final long _tmp_timestamp;
        _tmp_timestamp = _cursor.getLong(_cursorIndexOfTimestamp1);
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

  // Returns every row whose line_id equals lineId, or an empty list when there are none.
  @Override
  public List<GasNetwork> selectByLineId(final long lineId) {
    final String _sql = "SELECT * FROM t_gas_network WHERE line_id = ?";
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
      final int _cursorIndexOfCloudTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfTimestamp1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final List<GasNetwork> _result = new ArrayList<GasNetwork>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GasNetwork _item;
        _item = new GasNetwork();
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
        final long _tmpCloud_timestamp;
        _tmpCloud_timestamp = _cursor.getLong(_cursorIndexOfCloudTimestamp);
        _item.setCloudTime(_tmpCloud_timestamp);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setServerTime(_tmpTimestamp);
        final long _tmp_timestamp;
        _tmp_timestamp = _cursor.getLong(_cursorIndexOfTimestamp1);
        _item.setLocalTime(_tmp_timestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Selects rows whose timestamp is 0 or differs from _timestamp. For example, rows with 0 and 0
  // or with 5 and 6 are returned, while a row with 5 and 5 is not. The rows left out are exactly
  // those deleteAllNoUpdate removes, NULL values aside.
  @Override
  public List<GasNetwork> loadAllUpdated() {
    // A row with NULL in timestamp or _timestamp makes both tests NULL, so that row is not
    // returned.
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
      final int _cursorIndexOfCloudTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfTimestamp1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final List<GasNetwork> _result = new ArrayList<GasNetwork>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GasNetwork _item;
        _item = new GasNetwork();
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
        final long _tmpCloud_timestamp;
        _tmpCloud_timestamp = _cursor.getLong(_cursorIndexOfCloudTimestamp);
        _item.setCloudTime(_tmpCloud_timestamp);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setServerTime(_tmpTimestamp);
        final long _tmp_timestamp;
        _tmp_timestamp = _cursor.getLong(_cursorIndexOfTimestamp1);
        _item.setLocalTime(_tmp_timestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the same aggregate as maxId, since SQL function names ignore case, so both methods return
  // the same value. The result is 0 for an empty table.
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
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the largest point_id stored in this table, reading only this table's column. An empty
  // table yields NULL, which is read as 0.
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
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the largest super_point_id in this table. It is 0 when the table is empty, because the
  // NULL result is read through getLong.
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
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the smallest id among rows whose timestamp is 0. For example, ids 4 and 9 with
  // timestamp 0 give 4. When no row has timestamp 0, MIN yields NULL and the result is 0, which
  // cannot be told apart from a real id of 0.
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
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Keeps rows whose point_id equals the id of some t_gas_point row with type 2. Because the
  // subquery reads t_gas_point directly, that table must exist in the same database or the query
  // fails at run time.
  @Override
  public List<GasNetwork> queryPhyTypePoint() {
    // IN ignores duplicates from the subquery, so each matching row of t_gas_network is returned
    // once, however many t_gas_point rows match.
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
      final int _cursorIndexOfCloudTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfTimestamp1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final List<GasNetwork> _result = new ArrayList<GasNetwork>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GasNetwork _item;
        _item = new GasNetwork();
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
        final long _tmpCloud_timestamp;
        _tmpCloud_timestamp = _cursor.getLong(_cursorIndexOfCloudTimestamp);
        _item.setCloudTime(_tmpCloud_timestamp);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setServerTime(_tmpTimestamp);
        final long _tmp_timestamp;
        _tmp_timestamp = _cursor.getLong(_cursorIndexOfTimestamp1);
        _item.setLocalTime(_tmp_timestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column here is a primitive bound with bindLong or
  // bindDouble. No type converter is needed to map a GasNetwork.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
