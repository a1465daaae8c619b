/*
 * Maps rows of t_power_light_bridge to PowerLightBridge objects through Room. The constructor
 * prepares an insert adapter, an update adapter and five reusable write statements. Each write
 * method runs one of these inside its own transaction. Each read builds a pooled query, walks the
 * cursor and copies the columns into new objects. Rows are split by the two time columns: rows
 * where timestamp is non-zero and equal to _timestamp can be removed in bulk, while rows where
 * timestamp is 0 or differs from _timestamp are the ones listed, counted and picked by the
 * pending-row queries.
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

import com.lib.railway.power.beans.PowerLightBridge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every method here blocks the calling thread and must not run inside a suspending Room
 * transaction. Each cursor is closed and each leased statement released in a finally block, so the
 * pools stay usable after an exception.
 */
public final class PowerLightBridgeDao_RailwayPowerDataSource_Impl implements PowerLightBridgeDao {
  /**
   * Shared by every method: each write opens and ends its own transaction on it, and each read
   * queries through it with DBUtil.
   */
  private final RoomDatabase db;

  /**
   * Builds the INSERT with twelve placeholders; its bind method must fill them in the same column
   * order the query lists, or values land in the wrong columns.
   */
  private final EntityInsertionAdapter<PowerLightBridge> __insertionAdapterOfPowerLightBridge;

  /**
   * Updates one row matched by id; its query has thirteen placeholders, and the last one is the
   * WHERE key.
   */
  private final EntityDeletionOrUpdateAdapter<PowerLightBridge> __updateAdapterOfPowerLightBridge;

  /**
   * Each shared statement is compiled once and leased per call: acquire hands it out and release
   * returns it, which every method using one does in finally.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNoUpdate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * updateId and updatePointId bind the new value before the old one, matching the order of the
   * placeholders in these two queries.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateId;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePointId;

  /**
   * Only builds the adapters and statements; no SQL runs until a DAO method is called.
   */
  public PowerLightBridgeDao_RailwayPowerDataSource_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfPowerLightBridge = new EntityInsertionAdapter<PowerLightBridge>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, so the database picks the key for such an object.
        // OR ABORT makes a constraint violation throw and undo this statement.
        return "INSERT OR ABORT INTO `t_power_light_bridge` (`id`,`point_id`,`name`,`img_full`,`img_spot`,`desc`,`timestamp`,`_timestamp`,`verify_status`,`light_count`,`length`,`light_capacity`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerLightBridge value) {
        // Position 1 feeds nullif, so an id of 0 is never written to the column as 0 on insert.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getPointId());
        // Each of the four text fields is bound with bindNull when it is null, because bindString
        // does not accept a null value.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getImageFull() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageFull());
        }
        if (value.getImageSpot() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImageSpot());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDesc());
        }
        // ServerTime goes to the timestamp column and LocalTime to _timestamp; every pending-row
        // query and deleteAllNoUpdate compares these two columns.
        stmt.bindLong(7, value.getServerTime());
        stmt.bindLong(8, value.getLocalTime());
        stmt.bindLong(9, value.getVerifyStatus());
        stmt.bindLong(10, value.getLightCount());
        stmt.bindLong(11, value.getLength());
        // Light capacity is the only floating-point column, so it is the only value bound with
        // bindDouble.
        stmt.bindDouble(12, value.getLightCapacity());
      }
    };
    // Used by update(); handle runs the statement for one object and reports how many rows it
    // changed.
    this.__updateAdapterOfPowerLightBridge = new EntityDeletionOrUpdateAdapter<PowerLightBridge>(__db) {
      @Override
      public String createQuery() {
        // SET writes id with the same value the WHERE clause matches, so a normal update keeps the
        // key as it is; renumbering a row needs updateId.
        return "UPDATE OR ABORT `t_power_light_bridge` SET `id` = ?,`point_id` = ?,`name` = ?,`img_full` = ?,`img_spot` = ?,`desc` = ?,`timestamp` = ?,`_timestamp` = ?,`verify_status` = ?,`light_count` = ?,`length` = ?,`light_capacity` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerLightBridge value) {
        // Positions 1 to 12 bind the same values as the insert but without nullif, so here an id
        // of 0 is written and matched as 0.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getPointId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getImageFull() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageFull());
        }
        if (value.getImageSpot() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImageSpot());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDesc());
        }
        stmt.bindLong(7, value.getServerTime());
        stmt.bindLong(8, value.getLocalTime());
        stmt.bindLong(9, value.getVerifyStatus());
        stmt.bindLong(10, value.getLightCount());
        stmt.bindLong(11, value.getLength());
        stmt.bindDouble(12, value.getLightCapacity());
        // Position 13 is the WHERE key; when no row has this id the statement changes nothing and
        // handle reports 0.
        stmt.bindLong(13, value.id);
      }
    };
    // Holds the single-row delete used by deleteById; its only placeholder is the id.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM t_power_light_bridge WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllNoUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches only rows whose timestamp is non-zero and equal to _timestamp, the exact
        // opposite of the pending-row condition for non-null values. Example: a row with
        // (timestamp 500, _timestamp 500) is deleted, while (0, 0) and (500, 620) are kept.
        String _query = "DELETE FROM t_power_light_bridge WHERE timestamp !=0 AND timestamp = _timestamp";
        return _query;
      }
    };
    // Has no WHERE clause and no placeholders, so running it clears the whole table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM t_power_light_bridge";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder takes the new id and the second the old one.
        String _query = "UPDATE  t_power_light_bridge SET id=? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePointId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes every row that has the old point_id, not only the first one.
        String _query = "UPDATE  t_power_light_bridge SET point_id=? WHERE point_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final PowerLightBridge p) {
    // Room throws here when the call comes from inside a suspending transaction, because this
    // method blocks.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // insertAndReturnId returns the SQLite row id of the new row.
      final long _result = __insertionAdapterOfPowerLightBridge.insertAndReturnId(p);
      // If the insert threw, this line is skipped, so endTransaction rolls back and the exception
      // reaches the caller.
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Writes every column of the object to the row with the same id. It returns the number of rows
   * matched, and 0 when no row has that id.
   */
  @Override
  public int update(final PowerLightBridge p) {
    db.assertNotSuspendingTransaction();
    int _total = 0;
    db.beginTransaction();
    try {
      // handle returns the affected-row count, which is added to the running total of 0.
      _total +=__updateAdapterOfPowerLightBridge.handle(p);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Removes the row with this id and returns how many rows were removed, 0 when none matched.
   */
  @Override
  public int deleteById(final long id) {
    db.assertNotSuspendingTransaction();
    // The statement is leased and bound before the transaction starts; release in finally returns
    // it even when execution throws, so the cached statement can be reused.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public int deleteAllNoUpdate() {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNoUpdate.acquire();
    db.beginTransaction();
    try {
      // Rows with timestamp 0 are never removed here, whatever _timestamp holds, so they stay
      // visible to loadAllUpdated.
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteAllNoUpdate.release(_stmt);
    }
  }

  /**
   * Empties the table and returns the number of rows removed, 0 for a table that was already
   * empty.
   */
  @Override
  public int deleteAll() {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    db.beginTransaction();
    try {
      // Removes every row whatever the time columns hold, including rows that loadAllUpdated would
      // return.
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Moves a row from key oid to key nid and returns the number of rows changed.
   */
  @Override
  public int updateId(final long oid, final long nid) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateId.acquire();
    int _argIndex = 1;
    // nid fills the SET placeholder and oid the WHERE placeholder; swapping them would change the
    // wrong row. Example: updateId(7, 120) turns the row with id 7 into id 120 and returns 1, or
    // returns 0 when no row has id 7.
    _stmt.bindLong(_argIndex, nid);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, oid);
    db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      __preparedStmtOfUpdateId.release(_stmt);
    }
  }

  /**
   * Moves every row from point_id oid to nid; the result counts all the rows that had the old
   * value, so it can be above 1.
   */
  @Override
  public int updatePointId(final long oid, final long nid) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePointId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, nid);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, oid);
    db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      __preparedStmtOfUpdatePointId.release(_stmt);
    }
  }

  /**
   * Returns the total number of rows in the table.
   */
  @Override
  public int count() {
    // COUNT(*) always yields exactly one row, so the else branch only guards against an unexpected
    // empty cursor.
    final String _sql = "SELECT COUNT(*) FROM t_power_light_bridge";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    // false means the cursor is used as returned rather than copied first, and null means no
    // cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp;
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
   * Returns the largest id in the table.
   */
  @Override
  public long maxId() {
    // MAX over an empty table still yields one row holding NULL, so moveToFirst succeeds and the
    // else branch is not what handles an empty table; the result then depends on how getLong reads
    // NULL.
    final String _sql = "SELECT MAX(id) FROM t_power_light_bridge";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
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
   * Returns a count rather than a boolean: 0 when no row has this id, otherwise the number of rows
   * that do.
   */
  @Override
  public int hasKey(final long id) {
    final String _sql = "SELECT COUNT(*) FROM t_power_light_bridge WHERE id = ?";
    // The second argument is the number of placeholders to bind; the pooled query is released in
    // finally once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp;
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
   * Looks up one object by its point_id and returns null when no row has it.
   */
  @Override
  public PowerLightBridge selectByPointId(final long id) {
    // With no ORDER BY and no LIMIT, when several rows share this point_id only the first one the
    // cursor yields is returned, and which one comes first is not fixed.
    final String _sql = "SELECT * FROM t_power_light_bridge WHERE point_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query and throw when a column is missing,
      // so a renamed table column breaks every read that names it.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageSpot = CursorUtil.getColumnIndexOrThrow(_cursor, "img_spot");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final int _cursorIndexOfLightCount = CursorUtil.getColumnIndexOrThrow(_cursor, "light_count");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfLightCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "light_capacity");
      final PowerLightBridge _result;
      // An empty result gives null instead of an exception, so callers must check for null.
      if (_cursor.moveToFirst()) {
        _result = new PowerLightBridge();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        // id is a public field assigned directly, while every other field goes through its setter.
        _result.id =_tmpId;
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        _result.setPointId(_tmpPointId);
        final String _tmpName;
        // Text columns are checked with isNull before getString, so a stored NULL becomes a Java
        // null; numeric columns are read without such a check.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpImageFull;
        if (_cursor.isNull(_cursorIndexOfImageFull)) {
          _tmpImageFull = null;
        } else {
          _tmpImageFull = _cursor.getString(_cursorIndexOfImageFull);
        }
        _result.setImageFull(_tmpImageFull);
        final String _tmpImageSpot;
        if (_cursor.isNull(_cursorIndexOfImageSpot)) {
          _tmpImageSpot = null;
        } else {
          _tmpImageSpot = _cursor.getString(_cursorIndexOfImageSpot);
        }
        _result.setImageSpot(_tmpImageSpot);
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
        final int _tmpVerifyStatus;
        _tmpVerifyStatus = _cursor.getInt(_cursorIndexOfVerifyStatus);
        _result.setVerifyStatus(_tmpVerifyStatus);
        final int _tmpLightCount;
        _tmpLightCount = _cursor.getInt(_cursorIndexOfLightCount);
        _result.setLightCount(_tmpLightCount);
        final int _tmpLength;
        _tmpLength = _cursor.getInt(_cursorIndexOfLength);
        _result.setLength(_tmpLength);
        final double _tmpLightCapacity;
        _tmpLightCapacity = _cursor.getDouble(_cursorIndexOfLightCapacity);
        _result.setLightCapacity(_tmpLightCapacity);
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
   * Returns every row as a new object, in whatever order the cursor yields them.
   */
  @Override
  public List<PowerLightBridge> selectAll() {
    final String _sql = "SELECT * FROM t_power_light_bridge";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageSpot = CursorUtil.getColumnIndexOrThrow(_cursor, "img_spot");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final int _cursorIndexOfLightCount = CursorUtil.getColumnIndexOrThrow(_cursor, "light_count");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfLightCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "light_capacity");
      // The list is sized from the cursor's row count; an empty table gives an empty list, never
      // null.
      final List<PowerLightBridge> _result = new ArrayList<PowerLightBridge>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once.
      while(_cursor.moveToNext()) {
        final PowerLightBridge _item;
        _item = new PowerLightBridge();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        _item.setPointId(_tmpPointId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpImageFull;
        if (_cursor.isNull(_cursorIndexOfImageFull)) {
          _tmpImageFull = null;
        } else {
          _tmpImageFull = _cursor.getString(_cursorIndexOfImageFull);
        }
        _item.setImageFull(_tmpImageFull);
        final String _tmpImageSpot;
        if (_cursor.isNull(_cursorIndexOfImageSpot)) {
          _tmpImageSpot = null;
        } else {
          _tmpImageSpot = _cursor.getString(_cursorIndexOfImageSpot);
        }
        _item.setImageSpot(_tmpImageSpot);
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
        final int _tmpVerifyStatus;
        _tmpVerifyStatus = _cursor.getInt(_cursorIndexOfVerifyStatus);
        _item.setVerifyStatus(_tmpVerifyStatus);
        final int _tmpLightCount;
        _tmpLightCount = _cursor.getInt(_cursorIndexOfLightCount);
        _item.setLightCount(_tmpLightCount);
        final int _tmpLength;
        _tmpLength = _cursor.getInt(_cursorIndexOfLength);
        _item.setLength(_tmpLength);
        final double _tmpLightCapacity;
        _tmpLightCapacity = _cursor.getDouble(_cursorIndexOfLightCapacity);
        _item.setLightCapacity(_tmpLightCapacity);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one object by id and returns null when no row has it, just as selectByPointId does
   * for point_id.
   */
  @Override
  public PowerLightBridge selectById(final long id) {
    final String _sql = "SELECT * FROM t_power_light_bridge WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageSpot = CursorUtil.getColumnIndexOrThrow(_cursor, "img_spot");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final int _cursorIndexOfLightCount = CursorUtil.getColumnIndexOrThrow(_cursor, "light_count");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfLightCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "light_capacity");
      final PowerLightBridge _result;
      if (_cursor.moveToFirst()) {
        _result = new PowerLightBridge();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.id =_tmpId;
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        _result.setPointId(_tmpPointId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpImageFull;
        if (_cursor.isNull(_cursorIndexOfImageFull)) {
          _tmpImageFull = null;
        } else {
          _tmpImageFull = _cursor.getString(_cursorIndexOfImageFull);
        }
        _result.setImageFull(_tmpImageFull);
        final String _tmpImageSpot;
        if (_cursor.isNull(_cursorIndexOfImageSpot)) {
          _tmpImageSpot = null;
        } else {
          _tmpImageSpot = _cursor.getString(_cursorIndexOfImageSpot);
        }
        _result.setImageSpot(_tmpImageSpot);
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
        final int _tmpVerifyStatus;
        _tmpVerifyStatus = _cursor.getInt(_cursorIndexOfVerifyStatus);
        _result.setVerifyStatus(_tmpVerifyStatus);
        final int _tmpLightCount;
        _tmpLightCount = _cursor.getInt(_cursorIndexOfLightCount);
        _result.setLightCount(_tmpLightCount);
        final int _tmpLength;
        _tmpLength = _cursor.getInt(_cursorIndexOfLength);
        _result.setLength(_tmpLength);
        final double _tmpLightCapacity;
        _tmpLightCapacity = _cursor.getDouble(_cursorIndexOfLightCapacity);
        _result.setLightCapacity(_tmpLightCapacity);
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
   * Lists every row that meets the pending-row condition, each as a new object.
   */
  @Override
  public List<PowerLightBridge> loadAllUpdated() {
    // Selects rows whose timestamp is 0 or differs from _timestamp. Example: rows (0, 0), (0, 300)
    // and (500, 620) are returned, while (500, 500) is not.
    final String _sql = "SELECT * FROM t_power_light_bridge WHERE timestamp =0 OR timestamp != _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageSpot = CursorUtil.getColumnIndexOrThrow(_cursor, "img_spot");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final int _cursorIndexOfLightCount = CursorUtil.getColumnIndexOrThrow(_cursor, "light_count");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfLightCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "light_capacity");
      final List<PowerLightBridge> _result = new ArrayList<PowerLightBridge>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerLightBridge _item;
        _item = new PowerLightBridge();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        _item.setPointId(_tmpPointId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpImageFull;
        if (_cursor.isNull(_cursorIndexOfImageFull)) {
          _tmpImageFull = null;
        } else {
          _tmpImageFull = _cursor.getString(_cursorIndexOfImageFull);
        }
        _item.setImageFull(_tmpImageFull);
        final String _tmpImageSpot;
        if (_cursor.isNull(_cursorIndexOfImageSpot)) {
          _tmpImageSpot = null;
        } else {
          _tmpImageSpot = _cursor.getString(_cursorIndexOfImageSpot);
        }
        _item.setImageSpot(_tmpImageSpot);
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
        final int _tmpVerifyStatus;
        _tmpVerifyStatus = _cursor.getInt(_cursorIndexOfVerifyStatus);
        _item.setVerifyStatus(_tmpVerifyStatus);
        final int _tmpLightCount;
        _tmpLightCount = _cursor.getInt(_cursorIndexOfLightCount);
        _item.setLightCount(_tmpLightCount);
        final int _tmpLength;
        _tmpLength = _cursor.getInt(_cursorIndexOfLength);
        _item.setLength(_tmpLength);
        final double _tmpLightCapacity;
        _tmpLightCapacity = _cursor.getDouble(_cursorIndexOfLightCapacity);
        _item.setLightCapacity(_tmpLightCapacity);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the rows that loadAllUpdated would return, without building any objects.
   */
  @Override
  public int hasUpdate() {
    // Uses the same WHERE condition as loadAllUpdated, so the two stay in step only while their
    // query texts match.
    final String _sql = "SELECT COUNT(*) FROM t_power_light_bridge WHERE timestamp =0 OR timestamp != _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp;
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
   * Returns a single pending row, or null when there is none.
   */
  @Override
  public PowerLightBridge pickOneWaitUpload() {
    // Same query as loadAllUpdated, with no LIMIT, but only the first row is converted; which
    // pending row comes first is not fixed.
    final String _sql = "SELECT * FROM t_power_light_bridge WHERE timestamp =0 OR timestamp != _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageSpot = CursorUtil.getColumnIndexOrThrow(_cursor, "img_spot");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final int _cursorIndexOfLightCount = CursorUtil.getColumnIndexOrThrow(_cursor, "light_count");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfLightCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "light_capacity");
      final PowerLightBridge _result;
      if (_cursor.moveToFirst()) {
        _result = new PowerLightBridge();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.id =_tmpId;
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        _result.setPointId(_tmpPointId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpImageFull;
        if (_cursor.isNull(_cursorIndexOfImageFull)) {
          _tmpImageFull = null;
        } else {
          _tmpImageFull = _cursor.getString(_cursorIndexOfImageFull);
        }
        _result.setImageFull(_tmpImageFull);
        final String _tmpImageSpot;
        if (_cursor.isNull(_cursorIndexOfImageSpot)) {
          _tmpImageSpot = null;
        } else {
          _tmpImageSpot = _cursor.getString(_cursorIndexOfImageSpot);
        }
        _result.setImageSpot(_tmpImageSpot);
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
        final int _tmpVerifyStatus;
        _tmpVerifyStatus = _cursor.getInt(_cursorIndexOfVerifyStatus);
        _result.setVerifyStatus(_tmpVerifyStatus);
        final int _tmpLightCount;
        _tmpLightCount = _cursor.getInt(_cursorIndexOfLightCount);
        _result.setLightCount(_tmpLightCount);
        final int _tmpLength;
        _tmpLength = _cursor.getInt(_cursorIndexOfLength);
        _result.setLength(_tmpLength);
        final double _tmpLightCapacity;
        _tmpLightCapacity = _cursor.getDouble(_cursorIndexOfLightCapacity);
        _result.setLightCapacity(_tmpLightCapacity);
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
   * Gives the same value as maxId for the same table state, since both run MAX over id with no
   * filter.
   */
  @Override
  public long getMaxId() {
    final String _sql = "SELECT max(id) FROM t_power_light_bridge";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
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
   * Returns the smallest id among the rows whose timestamp is 0.
   */
  @Override
  public long getMinLocalId() {
    // Example: ids 3, 8 and 12 with timestamps 0, 0 and 900 give 3. When no row has timestamp 0,
    // MIN still yields one NULL row, so the else branch does not handle that case.
    final String _sql = "SELECT min(id) FROM t_power_light_bridge WHERE timestamp =0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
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
   * Returns an empty list, since every column here maps straight to a primitive or String field
   * without a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
