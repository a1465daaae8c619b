/*
 * Maps rows of t_power_high_customer_point to PowerHighCustomerPoint objects and back through a
 * Room database, covering inserts, updates by id, deletes, lookups and the bookkeeping queries
 * used for syncing. Each write binds its arguments to a reused adapter or a pooled shared
 * statement, then executes inside a transaction that is marked successful only if execution
 * returns normally. Each read acquires a RoomSQLiteQuery, runs it through DBUtil.query, copies
 * each row's columns into a fresh object by looking up column indices by name, and releases both
 * cursor and query in a finally block. Three long columns drive the sync queries: timestamp is
 * read into ServerTime, _timestamp into LocalTime and cloud_timestamp into CloudTime, and a row
 * counts as pending when its server or cloud value is 0 or differs from the local value.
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
import com.lib.highvoltage.power.beans.PowerHighCustomerPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room access to t_power_high_customer_point. Rows with timestamp 0 or timestamp != _timestamp wait for upload; each write runs in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PowerHighCustomerPointDao_PowerDataSource_Impl implements PowerHighCustomerPointDao {
  // The database that every adapter, shared statement and query in this class runs against; each
  // transaction is begun and ended on it.
  private final RoomDatabase __db;

  // Writes one object as a new row, binding all nine columns in the placeholder order given by its
  // createQuery.
  private final EntityInsertionAdapter<PowerHighCustomerPoint> __insertionAdapterOfPowerHighCustomerPoint;

  // Rewrites every column of the row whose id matches the object's id; the tenth placeholder
  // carries that id for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<PowerHighCustomerPoint> __updateAdapterOfPowerHighCustomerPoint;

  // Pooled compiled statements: each acquire must be paired with a release, which the methods
  // below do in their finally blocks so a statement returns to the pool even when execution
  // throws.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePointId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNoUpdate;

  // Only builds the adapters and shared statements from SQL text; no statement runs against the
  // database until one of the methods below is called.
  public PowerHighCustomerPointDao_PowerDataSource_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPowerHighCustomerPoint = new EntityInsertionAdapter<PowerHighCustomerPoint>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an object whose id is still 0 is inserted
        // without an explicit key value; any other id is stored as given. INSERT OR ABORT makes a
        // constraint conflict throw instead of replacing or skipping the row.
        return "INSERT OR ABORT INTO `t_power_high_customer_point` (`id`,`point_id`,`name`,`img_full`,`desc`,`cloud_timestamp`,`timestamp`,`_timestamp`,`verify_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerHighCustomerPoint value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getPointId());
        // SQL NULL must be bound with bindNull because bindString rejects null; the name, img_full
        // and desc columns all follow this pattern, so a null field is stored as NULL rather than
        // as text.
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
        if (value.getDesc() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDesc());
        }
        // Placeholders 6 to 8 map CloudTime to cloud_timestamp, ServerTime to timestamp and
        // LocalTime to _timestamp; swapping any of them would corrupt the sync queries that
        // compare these columns.
        stmt.bindLong(6, value.getCloudTime());
        stmt.bindLong(7, value.getServerTime());
        stmt.bindLong(8, value.getLocalTime());
        stmt.bindLong(9, value.getVerifyStatus());
      }
    };
    this.__updateAdapterOfPowerHighCustomerPoint = new EntityDeletionOrUpdateAdapter<PowerHighCustomerPoint>(__db) {
      @Override
      public String createQuery() {
        // The SET clause also assigns id, but from the same value the WHERE clause matches, so
        // this update never changes a row's key.
        return "UPDATE OR ABORT `t_power_high_customer_point` SET `id` = ?,`point_id` = ?,`name` = ?,`img_full` = ?,`desc` = ?,`cloud_timestamp` = ?,`timestamp` = ?,`_timestamp` = ?,`verify_status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerHighCustomerPoint value) {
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
        if (value.getDesc() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDesc());
        }
        stmt.bindLong(6, value.getCloudTime());
        stmt.bindLong(7, value.getServerTime());
        stmt.bindLong(8, value.getLocalTime());
        stmt.bindLong(9, value.getVerifyStatus());
        // Binding the object's own id again means an object whose id is not in the table updates
        // nothing; moving a row to a new key needs updateId.
        stmt.bindLong(10, value.id);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_power_high_customer_point WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_power_high_customer_point";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePointId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rewrites point_id in every row that holds the old value, not only the first one.
        final String _query = "UPDATE  t_power_high_customer_point SET point_id=? WHERE point_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE  t_power_high_customer_point SET id=? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllNoUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The exact complement of the pending condition used by hasUpdate and loadAllUpdated, so
        // rows still waiting for upload survive this delete.
        final String _query = "DELETE FROM t_power_high_customer_point WHERE timestamp !=0 AND timestamp = _timestamp";
        return _query;
      }
    };
  }

  // Returns the row id reported for the new row. If the insert throws, for example on a
  // conflicting key, the transaction ends without being marked successful and nothing is written.
  @Override
  public long insert(final PowerHighCustomerPoint o) {
    // Throws if a suspending (coroutine) Room transaction is in progress, since this blocking call
    // must not run inside one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPowerHighCustomerPoint.insertAndReturnId(o);
      // Must come after the write and before the return. When the write throws, this line is
      // skipped and endTransaction rolls the change back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many rows the UPDATE changed: 1 when a row has the object's id, 0 when none does.
  @Override
  public int update(final PowerHighCustomerPoint o) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfPowerHighCustomerPoint.handle(o);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows deleted, 0 when no row has that id.
  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // Arguments are bound before the transaction opens; the bound statement is then executed
    // inside it.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction and inside finally, so the pooled statement is returned
      // whether the delete succeeded or threw.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Removes every row, including rows still waiting for upload, and returns how many were deleted.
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

  // Returns the total number of rows in the table, with no filter.
  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM t_power_high_customer_point";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields exactly one row, so the else branch is only a fallback and an empty
      // table gives 0 from the first branch.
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

  // Loads every row in the order SQLite returns them. An empty table gives an empty list, never
  // null.
  @Override
  public List<PowerHighCustomerPoint> selectAll() {
    final String _sql = "SELECT * FROM t_power_high_customer_point";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up by column name once before the loop, so the table's physical column
      // order does not matter; a missing column throws here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      // The list is pre-sized to the cursor's row count so it does not grow during the loop.
      final List<PowerHighCustomerPoint> _result = new ArrayList<PowerHighCustomerPoint>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row, including the
      // first.
      while(_cursor.moveToNext()) {
        final PowerHighCustomerPoint _item;
        _item = new PowerHighCustomerPoint();
        // id is a public field assigned directly, while the other columns go through setters.
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        _item.setPointId(_tmpPointId);
        final String _tmpName;
        // Each nullable text column is checked with isNull so a SQL NULL becomes a Java null in
        // the object.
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
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final long _tmpCloudTime;
        _tmpCloudTime = _cursor.getLong(_cursorIndexOfCloudTime);
        _item.setCloudTime(_tmpCloudTime);
        final long _tmpServerTime;
        // The timestamp column feeds ServerTime and _timestamp feeds LocalTime, mirroring the
        // bindings used by insert and update.
        _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
        _item.setServerTime(_tmpServerTime);
        final long _tmpLocalTime;
        _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
        _item.setLocalTime(_tmpLocalTime);
        final int _tmpVerifyStatus;
        _tmpVerifyStatus = _cursor.getInt(_cursorIndexOfVerifyStatus);
        _item.setVerifyStatus(_tmpVerifyStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the row with this id, or null when no row matches.
  @Override
  public PowerHighCustomerPoint selectById(final long id) {
    final String _sql = "SELECT * FROM t_power_high_customer_point WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final PowerHighCustomerPoint _result;
      // Reads only the first row; with no match, moveToFirst fails and null is returned.
      if(_cursor.moveToFirst()) {
        _result = new PowerHighCustomerPoint();
        _result.id = _cursor.getLong(_cursorIndexOfId);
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
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        final long _tmpCloudTime;
        _tmpCloudTime = _cursor.getLong(_cursorIndexOfCloudTime);
        _result.setCloudTime(_tmpCloudTime);
        final long _tmpServerTime;
        _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
        _result.setServerTime(_tmpServerTime);
        final long _tmpLocalTime;
        _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
        _result.setLocalTime(_tmpLocalTime);
        final int _tmpVerifyStatus;
        _tmpVerifyStatus = _cursor.getInt(_cursorIndexOfVerifyStatus);
        _result.setVerifyStatus(_tmpVerifyStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The largest id in the table. On an empty table MAX still yields one row holding NULL, so the
  // result comes from getLong on that NULL, not from the 0L branch.
  @Override
  public long maxId() {
    final String _sql = "SELECT MAX(id) FROM t_power_high_customer_point";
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

  // The parameter is matched against point_id, not id. When several rows share the point_id, only
  // the first row returned is used, and with no ORDER BY which one that is is not fixed.
  @Override
  public PowerHighCustomerPoint selectByPointId(final long id) {
    final String _sql = "SELECT * FROM t_power_high_customer_point WHERE point_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final PowerHighCustomerPoint _result;
      if(_cursor.moveToFirst()) {
        _result = new PowerHighCustomerPoint();
        _result.id = _cursor.getLong(_cursorIndexOfId);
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
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        final long _tmpCloudTime;
        _tmpCloudTime = _cursor.getLong(_cursorIndexOfCloudTime);
        _result.setCloudTime(_tmpCloudTime);
        final long _tmpServerTime;
        _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
        _result.setServerTime(_tmpServerTime);
        final long _tmpLocalTime;
        _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
        _result.setLocalTime(_tmpLocalTime);
        final int _tmpVerifyStatus;
        _tmpVerifyStatus = _cursor.getInt(_cursorIndexOfVerifyStatus);
        _result.setVerifyStatus(_tmpVerifyStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Example: updatePointId(5, 9) runs SET point_id=9 WHERE point_id=5 and returns how many rows it
  // changed, 0 when none had point_id 5.
  @Override
  public int updatePointId(final long oldPointId, final long newPointId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePointId.acquire();
    int _argIndex = 1;
    // The new value is bound first because the SET placeholder comes before the WHERE placeholder,
    // the opposite of the parameter order.
    _stmt.bindLong(_argIndex, newPointId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, oldPointId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePointId.release(_stmt);
    }
  }

  // Moves the row with oldId to newId and returns the number of rows changed; the new value binds
  // to the first placeholder, the old one to the second.
  @Override
  public int updateId(final long oldId, final long newId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateId.acquire();
    int _argIndex = 1;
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
      __preparedStmtOfUpdateId.release(_stmt);
    }
  }

  // Returns the count of pending rows rather than a flag. Example: rows with timestamp/_timestamp
  // of 0/500, 400/500 and 500/500 give 2, because only the last one is in sync.
  @Override
  public int hasUpdate() {
    // A row whose timestamp or _timestamp is NULL satisfies neither this condition nor the one in
    // deleteAllNoUpdate under SQL NULL comparison; insert and update here always bind longs to
    // both.
    final String _sql = "SELECT COUNT(*) FROM t_power_high_customer_point WHERE timestamp =0 OR timestamp != _timestamp";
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

  // Returns one pending row, or null when none is pending. With no ORDER BY, which pending row
  // comes back is up to SQLite.
  @Override
  public PowerHighCustomerPoint pickOneWaitUpload() {
    final String _sql = "SELECT * FROM t_power_high_customer_point WHERE timestamp =0 OR timestamp != _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final PowerHighCustomerPoint _result;
      // Only the first row of the pending set is mapped; the rest of the cursor is discarded when
      // it closes.
      if(_cursor.moveToFirst()) {
        _result = new PowerHighCustomerPoint();
        _result.id = _cursor.getLong(_cursorIndexOfId);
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
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        final long _tmpCloudTime;
        _tmpCloudTime = _cursor.getLong(_cursorIndexOfCloudTime);
        _result.setCloudTime(_tmpCloudTime);
        final long _tmpServerTime;
        _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
        _result.setServerTime(_tmpServerTime);
        final long _tmpLocalTime;
        _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
        _result.setLocalTime(_tmpLocalTime);
        final int _tmpVerifyStatus;
        _tmpVerifyStatus = _cursor.getInt(_cursorIndexOfVerifyStatus);
        _result.setVerifyStatus(_tmpVerifyStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same pending condition as hasUpdate, but returns every matching row as a list, which is empty
  // when nothing is pending.
  @Override
  public List<PowerHighCustomerPoint> loadAllUpdated() {
    final String _sql = "SELECT * FROM t_power_high_customer_point WHERE timestamp =0 OR timestamp != _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final List<PowerHighCustomerPoint> _result = new ArrayList<PowerHighCustomerPoint>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerHighCustomerPoint _item;
        _item = new PowerHighCustomerPoint();
        _item.id = _cursor.getLong(_cursorIndexOfId);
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
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final long _tmpCloudTime;
        _tmpCloudTime = _cursor.getLong(_cursorIndexOfCloudTime);
        _item.setCloudTime(_tmpCloudTime);
        final long _tmpServerTime;
        _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
        _item.setServerTime(_tmpServerTime);
        final long _tmpLocalTime;
        _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
        _item.setLocalTime(_tmpLocalTime);
        final int _tmpVerifyStatus;
        _tmpVerifyStatus = _cursor.getInt(_cursorIndexOfVerifyStatus);
        _item.setVerifyStatus(_tmpVerifyStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one row whose cloud copy is pending, or null when none is pending.
  @Override
  public PowerHighCustomerPoint pickOneWaitUploadByCloud() {
    // Tests cloud_timestamp against _timestamp, independently of the timestamp column. Example:
    // timestamp 500, cloud_timestamp 0, _timestamp 500 is pending here but not in
    // pickOneWaitUpload.
    final String _sql = "SELECT * FROM t_power_high_customer_point WHERE cloud_timestamp =0 OR cloud_timestamp != _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final PowerHighCustomerPoint _result;
      if(_cursor.moveToFirst()) {
        _result = new PowerHighCustomerPoint();
        _result.id = _cursor.getLong(_cursorIndexOfId);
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
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        final long _tmpCloudTime;
        _tmpCloudTime = _cursor.getLong(_cursorIndexOfCloudTime);
        _result.setCloudTime(_tmpCloudTime);
        final long _tmpServerTime;
        _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
        _result.setServerTime(_tmpServerTime);
        final long _tmpLocalTime;
        _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
        _result.setLocalTime(_tmpLocalTime);
        final int _tmpVerifyStatus;
        _tmpVerifyStatus = _cursor.getInt(_cursorIndexOfVerifyStatus);
        _result.setVerifyStatus(_tmpVerifyStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns how many rows have this id, so 0 means the key is absent; callers test it as a count,
  // not a boolean.
  @Override
  public int hasKey(final long id) {
    final String _sql = "SELECT COUNT(*) FROM t_power_high_customer_point WHERE id = ?";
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

  // Deletes rows that are in sync, meaning timestamp is non-zero and equal to _timestamp, and
  // returns how many went. Example: 500/500 is deleted, while 0/500 and 400/500 stay.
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

  // Runs the same MAX(id) query as maxId, with the same NULL result on an empty table.
  @Override
  public long getMaxId() {
    final String _sql = "SELECT max(id) FROM t_power_high_customer_point";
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

  // The largest timestamp across all rows, including rows where it is 0. On an empty table the
  // single result row holds NULL.
  @Override
  public long getNewestServerTimestamp() {
    final String _sql = "SELECT max(timestamp) FROM t_power_high_customer_point";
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

  // Limits the maximum to rows whose point_id appears in t_power_network for the given line_id.
  // When no point matches, MAX runs over zero rows and returns NULL in its one row.
  @Override
  public long getNewestTimestampByLineId(final long lineId) {
    final String _sql = "SELECT MAX(timestamp) FROM  t_power_high_customer_point  where point_id in (SELECT point_id FROM t_power_network  where line_id=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lineId);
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

  // Same line filter as getNewestTimestampByLineId, but takes the maximum of cloud_timestamp
  // instead of timestamp.
  @Override
  public long getNewestTimestampByLineIdByCloud(final long lineId) {
    final String _sql = "SELECT MAX(cloud_timestamp) FROM  t_power_high_customer_point  where point_id in (SELECT point_id FROM t_power_network  where line_id=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lineId);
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

  // The smallest id among rows whose timestamp is still 0. When there are none, min returns a
  // single NULL row rather than no row.
  @Override
  public long getMinLocalId() {
    final String _sql = "SELECT min(id) FROM t_power_high_customer_point WHERE timestamp =0 ";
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

  // Returns an empty list because every mapped column is a long, int or String, which need no type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
