/*
 * Stores DeviceNormalPoint beans in the t_normal_point table and reads them back through the Room
 * runtime, as a blocking implementation of the DeviceNormalPoint DAO interface. Writes go through
 * one insertion adapter, one update adapter and five shared prepared statements, all built in the
 * constructor against the same RoomDatabase. Each write runs in its own transaction and hands its
 * statement back when done. Reads take a pooled RoomSQLiteQuery, run it through DBUtil.query, copy
 * columns into new beans by name, then close the cursor and release the query in a finally block.
 * The timestamp and _timestamp columns, read into the bean as server time and local time, split
 * rows into synced ones (timestamp non-zero and equal to _timestamp) and pending ones (timestamp
 * zero or different), and several queries select on that split.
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

import com.lib.gas.model.beans.DeviceNormalPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements DeviceNormalPointDao for one RoomDatabase. The instance holds no row data of its own,
 * only the database handle and reusable statement holders, so all state lives in the
 * t_normal_point table. Each interface method first asserts that it is not inside a suspending
 * transaction, so none of them may be called from one.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceNormalPointDao_NetDataSource_Impl implements DeviceNormalPointDao {
  // Database that every adapter and statement below is bound to; it supplies the transactions and
  // the connection each method uses.
  private final RoomDatabase __db;

  // Builds and binds the INSERT for a whole bean; insert reuses it, so the statement text is
  // compiled once and bound again for each bean.
  private final EntityInsertionAdapter<DeviceNormalPoint> __insertionAdapterOfDeviceNormalPoint;

  // Writes every column of a bean back to the row whose id matches the bean's id; its handle call
  // returns how many rows changed.
  private final EntityDeletionOrUpdateAdapter<DeviceNormalPoint> __updateAdapterOfDeviceNormalPoint;

  // Pooled statement that deletes one row by id; it is acquired and released around each
  // deleteById call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Pooled statement that empties the table, used only by deleteAll.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Pooled statement that deletes only synced rows, the same row set selectAllNoUpdate returns.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNoUpdate;

  // Pooled statement that moves a row from one id value to another.
  private final SharedSQLiteStatement __preparedStmtOfUpdateId;

  // Pooled statement that rewrites point_id on every row holding the old value, which can be more
  // than one row because nothing limits the WHERE clause to a single match.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePointId;

  // Only creates the statement holders and does not touch the database. Each holder supplies its
  // SQL through createQuery when a statement is first needed.
  public DeviceNormalPointDao_NetDataSource_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous subclass supplies the SQL and the per-bean binding, and the adapter reuses the
    // compiled statement for each insert.
    this.__insertionAdapterOfDeviceNormalPoint = new EntityInsertionAdapter<DeviceNormalPoint>(__db) {
      @Override
      public String createQuery() {
        // Fifteen columns, bound in exactly this order by bind below. nullif(?, 0) turns an id of
        // 0 into NULL, so a bean with no id yet stores NULL there and the table's own key rules
        // pick the value; any non-zero id is stored as given. OR ABORT makes a constraint conflict
        // throw and undo this statement.
        return "INSERT OR ABORT INTO `t_normal_point` (`type_device`,`type_burial_depth`,`type_electric_current`,`type_distance`,`id`,`point_id`,`name`,`images`,`desc`,`desc2`,`desc3`,`cloud_timestamp`,`timestamp`,`_timestamp`,`verify_status`) VALUES (?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceNormalPoint value) {
        // Parameter positions follow the column list in createQuery, from 1 for type_device
        // through 15 for verify_status. Primitive getters are bound with bindLong and can never
        // bind NULL, while each String getter is checked and bound as NULL when absent.
        stmt.bindLong(1, value.getTypeDevice());
        // Burial depth is the only String among the first four columns. A null here stores SQL
        // NULL, which every read path turns back into a Java null.
        if (value.getBurialDepth() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBurialDepth());
        }
        stmt.bindLong(3, value.getElectricCurrent());
        stmt.bindLong(4, value.getDistance());
        // The raw id goes to parameter 5, where nullif in the SQL maps 0 to NULL. It is read from
        // the bean's public field rather than through a getter.
        stmt.bindLong(5, value.id);
        stmt.bindLong(6, value.getPointId());
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        if (value.getImages() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImages());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDesc());
        }
        if (value.getDesc2() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDesc2());
        }
        if (value.getDesc3() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDesc3());
        }
        // The three times go in column order: cloud time to cloud_timestamp, server time to
        // timestamp and local time to _timestamp. The synced and pending filters in the queries
        // below rely on this pairing to compare the intended fields.
        stmt.bindLong(12, value.getCloudTime());
        stmt.bindLong(13, value.getServerTime());
        stmt.bindLong(14, value.getLocalTime());
        stmt.bindLong(15, value.getVerifyStatus());
      }
    };
    // Same binding shape as the insert, plus a sixteenth parameter for the WHERE clause.
    this.__updateAdapterOfDeviceNormalPoint = new EntityDeletionOrUpdateAdapter<DeviceNormalPoint>(__db) {
      @Override
      public String createQuery() {
        // Sets all fifteen columns, id included, and matches the row by id in parameter 16.
        // Because id is set to the value it is matched on, the row keeps its key. A bean whose id
        // is not in the table changes no row. Unlike the insert there is no nullif, so an id of 0
        // is compared as plain 0.
        return "UPDATE OR ABORT `t_normal_point` SET `type_device` = ?,`type_burial_depth` = ?,`type_electric_current` = ?,`type_distance` = ?,`id` = ?,`point_id` = ?,`name` = ?,`images` = ?,`desc` = ?,`desc2` = ?,`desc3` = ?,`cloud_timestamp` = ?,`timestamp` = ?,`_timestamp` = ?,`verify_status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceNormalPoint value) {
        // Parameters 1 to 15 repeat the insert binding exactly. A column added to one adapter must
        // be added to the other at the same position, or values land in the wrong columns.
        stmt.bindLong(1, value.getTypeDevice());
        if (value.getBurialDepth() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBurialDepth());
        }
        stmt.bindLong(3, value.getElectricCurrent());
        stmt.bindLong(4, value.getDistance());
        stmt.bindLong(5, value.id);
        stmt.bindLong(6, value.getPointId());
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        if (value.getImages() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImages());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDesc());
        }
        if (value.getDesc2() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDesc2());
        }
        if (value.getDesc3() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDesc3());
        }
        stmt.bindLong(12, value.getCloudTime());
        stmt.bindLong(13, value.getServerTime());
        stmt.bindLong(14, value.getLocalTime());
        stmt.bindLong(15, value.getVerifyStatus());
        // Parameter 16 feeds the WHERE clause and carries the same id value as parameter 5.
        stmt.bindLong(16, value.id);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Takes a single parameter, which deleteById binds to the row id.
        final String _query = "DELETE FROM t_normal_point WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is removed, pending ones included.
        final String _query = "DELETE FROM t_normal_point";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllNoUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches rows whose server timestamp is non-zero and equal to the local one. Rows with
        // timestamp 5 and _timestamp 5 go, while rows with 0 and 0, or with 5 and 7, stay. Rows
        // written through this DAO always have both values bound with bindLong, so each such row
        // is either matched here or by the pending filter, never by both.
        final String _query = "DELETE FROM t_normal_point WHERE timestamp !=0 AND timestamp = _timestamp";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The new id is parameter 1 and the old id parameter 2, because the SET placeholder comes
        // before the WHERE placeholder; updateId binds them in that order.
        final String _query = "UPDATE  t_normal_point SET id=? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePointId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same layout as the id rename: the new point_id comes first and the old point_id second,
        // and every row carrying the old value is rewritten.
        final String _query = "UPDATE  t_normal_point SET point_id=? WHERE point_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final DeviceNormalPoint bean) {
    // Throws when the thread is inside a suspending transaction; every method below makes the same
    // check before it touches the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfDeviceNormalPoint.insertAndReturnId(bean);
      // Marking success before returning is what lets endTransaction commit. An exception thrown
      // before this line leaves the transaction unmarked, so it rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Commits when success was marked and rolls back otherwise. It runs on every exit path, so
      // the transaction opened above is always closed.
      __db.endTransaction();
    }
  }

  @Override
  public int update(final DeviceNormalPoint bean) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfDeviceNormalPoint.handle(bean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteById(final long mPointId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands back the holder's shared statement, or a fresh one if that statement is still
    // in use elsewhere, so the binding below always goes to a statement this call owns until
    // release.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, mPointId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the DELETE affected, which becomes the
      // method's result once the transaction commits.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Releasing returns the statement to its holder so the next caller can reuse it instead of
      // compiling a new one.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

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

  @Override
  public int updateId(final long originId, final long newId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, newId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, originId);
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

  @Override
  public int updatePointId(final long originPointId, final long newPointId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePointId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, newPointId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, originPointId);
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

  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM t_normal_point";
    // The query takes zero bind arguments. The pooled query object is released in finally so later
    // reads can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false tells DBUtil not to copy the cursor into memory, and null passes no cancellation
    // signal. The live cursor must therefore be closed in the finally block below.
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
      // Closing the cursor and releasing the pooled query happen even when reading throws, so
      // neither stays held after the call.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long maxId() {
    final String _sql = "SELECT MAX(id) FROM t_normal_point";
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

  @Override
  public long getNewestServerTimestamp() {
    final String _sql = "SELECT max(timestamp) FROM t_normal_point";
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

  @Override
  public long getNewestTimestampByLineId(final long lineId) {
    final String _sql = "SELECT MAX(timestamp) FROM  t_normal_point  where point_id in (SELECT point_id FROM t_gas_network  where line_id=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The line id is the only parameter, and it sits inside the subquery rather than in the outer
    // WHERE clause.
    _statement.bindLong(_argIndex, lineId);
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

  @Override
  public long getNewestTimestampByLineIdByCloud(final long lineId) {
    final String _sql = "SELECT MAX(cloud_timestamp) FROM  t_normal_point  where point_id in (SELECT point_id FROM t_gas_network  where line_id=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lineId);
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

  @Override
  public int hasKey(final long key) {
    final String _sql = "SELECT COUNT(*) FROM t_normal_point WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, key);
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

  @Override
  public List<DeviceNormalPoint> selectAll() {
    final String _sql = "SELECT * FROM t_normal_point";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query, so the mapping does not depend on
      // the table's column order. A missing column makes getColumnIndexOrThrow throw before any
      // row is read.
      final int _cursorIndexOfTypeDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "type_device");
      final int _cursorIndexOfTypeBurialDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "type_burial_depth");
      final int _cursorIndexOfTypeElectricCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "type_electric_current");
      final int _cursorIndexOfTypeDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "type_distance");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      // Named Timestamp, this index is for cloud_timestamp. The next two are timestamp and
      // _timestamp, and the setters below route the three to cloud, server and local time
      // respectively.
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfTimestamp1 = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfTimestamp2 = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      // The list's initial capacity is set from the cursor's row count, so it does not need to
      // grow while it fills.
      final List<DeviceNormalPoint> _result = new ArrayList<DeviceNormalPoint>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once and ends at once
      // on an empty result.
      while(_cursor.moveToNext()) {
        final DeviceNormalPoint _item;
        final int _tmpTypeDevice;
        _tmpTypeDevice = _cursor.getInt(_cursorIndexOfTypeDevice);
        final String _tmpBurialDepth;
        // Nullable text columns are checked with isNull first so that SQL NULL becomes Java null.
        // The numeric columns are read directly with getInt or getLong.
        if (_cursor.isNull(_cursorIndexOfTypeBurialDepth)) {
          _tmpBurialDepth = null;
        } else {
          _tmpBurialDepth = _cursor.getString(_cursorIndexOfTypeBurialDepth);
        }
        final int _tmpElectricCurrent;
        _tmpElectricCurrent = _cursor.getInt(_cursorIndexOfTypeElectricCurrent);
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfTypeDistance);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpImages;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmpImages = null;
        } else {
          _tmpImages = _cursor.getString(_cursorIndexOfImages);
        }
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final long _tmpTimestamp1;
        _tmpTimestamp1 = _cursor.getLong(_cursorIndexOfTimestamp1);
        final long _tmpTimestamp2;
        _tmpTimestamp2 = _cursor.getLong(_cursorIndexOfTimestamp2);
        final int _tmpVerifyStatus;
        _tmpVerifyStatus = _cursor.getInt(_cursorIndexOfVerifyStatus);
        // Each bean is built with the no-argument constructor and filled through setters, with id
        // set directly on its public field.
        _item = new DeviceNormalPoint();
        _item.setTypeDevice(_tmpTypeDevice);
        _item.setBurialDepth(_tmpBurialDepth);
        _item.setElectricCurrent(_tmpElectricCurrent);
        _item.setDistance(_tmpDistance);
        _item.id = _tmpId;
        _item.setPointId(_tmpPointId);
        _item.setName(_tmpName);
        _item.setImages(_tmpImages);
        _item.setDesc(_tmpDesc);
        _item.setDesc2(_tmpDesc2);
        _item.setDesc3(_tmpDesc3);
        // The three times are restored in the same pairing the insert binds them: cloud_timestamp
        // to cloud time, timestamp to server time and _timestamp to local time.
        _item.setCloudTime(_tmpTimestamp);
        _item.setServerTime(_tmpTimestamp1);
        _item.setLocalTime(_tmpTimestamp2);
        _item.setVerifyStatus(_tmpVerifyStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DeviceNormalPoint> selectAllNoUpdate() {
    final String _sql = "SELECT * FROM t_normal_point WHERE timestamp !=0 AND timestamp = _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTypeDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "type_device");
      final int _cursorIndexOfTypeBurialDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "type_burial_depth");
      final int _cursorIndexOfTypeElectricCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "type_electric_current");
      final int _cursorIndexOfTypeDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "type_distance");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfTimestamp1 = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfTimestamp2 = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      // An empty result set yields an empty list rather than null.
      final List<DeviceNormalPoint> _result = new ArrayList<DeviceNormalPoint>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeviceNormalPoint _item;
        final int _tmpTypeDevice;
        _tmpTypeDevice = _cursor.getInt(_cursorIndexOfTypeDevice);
        final String _tmpBurialDepth;
        if (_cursor.isNull(_cursorIndexOfTypeBurialDepth)) {
          _tmpBurialDepth = null;
        } else {
          _tmpBurialDepth = _cursor.getString(_cursorIndexOfTypeBurialDepth);
        }
        final int _tmpElectricCurrent;
        _tmpElectricCurrent = _cursor.getInt(_cursorIndexOfTypeElectricCurrent);
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfTypeDistance);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpImages;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmpImages = null;
        } else {
          _tmpImages = _cursor.getString(_cursorIndexOfImages);
        }
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final long _tmpTimestamp1;
        _tmpTimestamp1 = _cursor.getLong(_cursorIndexOfTimestamp1);
        final long _tmpTimestamp2;
        _tmpTimestamp2 = _cursor.getLong(_cursorIndexOfTimestamp2);
        final int _tmpVerifyStatus;
        _tmpVerifyStatus = _cursor.getInt(_cursorIndexOfVerifyStatus);
        _item = new DeviceNormalPoint();
        _item.setTypeDevice(_tmpTypeDevice);
        _item.setBurialDepth(_tmpBurialDepth);
        _item.setElectricCurrent(_tmpElectricCurrent);
        _item.setDistance(_tmpDistance);
        _item.id = _tmpId;
        _item.setPointId(_tmpPointId);
        _item.setName(_tmpName);
        _item.setImages(_tmpImages);
        _item.setDesc(_tmpDesc);
        _item.setDesc2(_tmpDesc2);
        _item.setDesc3(_tmpDesc3);
        _item.setCloudTime(_tmpTimestamp);
        _item.setServerTime(_tmpTimestamp1);
        _item.setLocalTime(_tmpTimestamp2);
        _item.setVerifyStatus(_tmpVerifyStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DeviceNormalPoint> loadAllUpdated() {
    final String _sql = "SELECT * FROM t_normal_point WHERE timestamp =0 OR timestamp != _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTypeDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "type_device");
      final int _cursorIndexOfTypeBurialDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "type_burial_depth");
      final int _cursorIndexOfTypeElectricCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "type_electric_current");
      final int _cursorIndexOfTypeDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "type_distance");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfTimestamp1 = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfTimestamp2 = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      // The same name-based column mapping as selectAll follows, so a column change must be
      // applied to every read method in this class.
      final List<DeviceNormalPoint> _result = new ArrayList<DeviceNormalPoint>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeviceNormalPoint _item;
        final int _tmpTypeDevice;
        _tmpTypeDevice = _cursor.getInt(_cursorIndexOfTypeDevice);
        final String _tmpBurialDepth;
        if (_cursor.isNull(_cursorIndexOfTypeBurialDepth)) {
          _tmpBurialDepth = null;
        } else {
          _tmpBurialDepth = _cursor.getString(_cursorIndexOfTypeBurialDepth);
        }
        final int _tmpElectricCurrent;
        _tmpElectricCurrent = _cursor.getInt(_cursorIndexOfTypeElectricCurrent);
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfTypeDistance);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpImages;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmpImages = null;
        } else {
          _tmpImages = _cursor.getString(_cursorIndexOfImages);
        }
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final long _tmpTimestamp1;
        _tmpTimestamp1 = _cursor.getLong(_cursorIndexOfTimestamp1);
        final long _tmpTimestamp2;
        _tmpTimestamp2 = _cursor.getLong(_cursorIndexOfTimestamp2);
        final int _tmpVerifyStatus;
        _tmpVerifyStatus = _cursor.getInt(_cursorIndexOfVerifyStatus);
        _item = new DeviceNormalPoint();
        _item.setTypeDevice(_tmpTypeDevice);
        _item.setBurialDepth(_tmpBurialDepth);
        _item.setElectricCurrent(_tmpElectricCurrent);
        _item.setDistance(_tmpDistance);
        _item.id = _tmpId;
        _item.setPointId(_tmpPointId);
        _item.setName(_tmpName);
        _item.setImages(_tmpImages);
        _item.setDesc(_tmpDesc);
        _item.setDesc2(_tmpDesc2);
        _item.setDesc3(_tmpDesc3);
        _item.setCloudTime(_tmpTimestamp);
        _item.setServerTime(_tmpTimestamp1);
        _item.setLocalTime(_tmpTimestamp2);
        _item.setVerifyStatus(_tmpVerifyStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DeviceNormalPoint selectById(final long mPointId) {
    final String _sql = "SELECT * FROM t_normal_point WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mPointId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTypeDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "type_device");
      final int _cursorIndexOfTypeBurialDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "type_burial_depth");
      final int _cursorIndexOfTypeElectricCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "type_electric_current");
      final int _cursorIndexOfTypeDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "type_distance");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfTimestamp1 = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfTimestamp2 = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final DeviceNormalPoint _result;
      // moveToFirst decides between a filled bean and null, so a missing row is not treated as an
      // error.
      if(_cursor.moveToFirst()) {
        final int _tmpTypeDevice;
        _tmpTypeDevice = _cursor.getInt(_cursorIndexOfTypeDevice);
        final String _tmpBurialDepth;
        if (_cursor.isNull(_cursorIndexOfTypeBurialDepth)) {
          _tmpBurialDepth = null;
        } else {
          _tmpBurialDepth = _cursor.getString(_cursorIndexOfTypeBurialDepth);
        }
        final int _tmpElectricCurrent;
        _tmpElectricCurrent = _cursor.getInt(_cursorIndexOfTypeElectricCurrent);
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfTypeDistance);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpImages;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmpImages = null;
        } else {
          _tmpImages = _cursor.getString(_cursorIndexOfImages);
        }
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final long _tmpTimestamp1;
        _tmpTimestamp1 = _cursor.getLong(_cursorIndexOfTimestamp1);
        final long _tmpTimestamp2;
        _tmpTimestamp2 = _cursor.getLong(_cursorIndexOfTimestamp2);
        final int _tmpVerifyStatus;
        _tmpVerifyStatus = _cursor.getInt(_cursorIndexOfVerifyStatus);
        _result = new DeviceNormalPoint();
        _result.setTypeDevice(_tmpTypeDevice);
        _result.setBurialDepth(_tmpBurialDepth);
        _result.setElectricCurrent(_tmpElectricCurrent);
        _result.setDistance(_tmpDistance);
        _result.id = _tmpId;
        _result.setPointId(_tmpPointId);
        _result.setName(_tmpName);
        _result.setImages(_tmpImages);
        _result.setDesc(_tmpDesc);
        _result.setDesc2(_tmpDesc2);
        _result.setDesc3(_tmpDesc3);
        _result.setCloudTime(_tmpTimestamp);
        _result.setServerTime(_tmpTimestamp1);
        _result.setLocalTime(_tmpTimestamp2);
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

  @Override
  public DeviceNormalPoint selectByPointId(final long pointId) {
    final String _sql = "SELECT * FROM t_normal_point WHERE point_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pointId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTypeDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "type_device");
      final int _cursorIndexOfTypeBurialDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "type_burial_depth");
      final int _cursorIndexOfTypeElectricCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "type_electric_current");
      final int _cursorIndexOfTypeDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "type_distance");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfTimestamp1 = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfTimestamp2 = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final DeviceNormalPoint _result;
      if(_cursor.moveToFirst()) {
        final int _tmpTypeDevice;
        _tmpTypeDevice = _cursor.getInt(_cursorIndexOfTypeDevice);
        final String _tmpBurialDepth;
        if (_cursor.isNull(_cursorIndexOfTypeBurialDepth)) {
          _tmpBurialDepth = null;
        } else {
          _tmpBurialDepth = _cursor.getString(_cursorIndexOfTypeBurialDepth);
        }
        final int _tmpElectricCurrent;
        _tmpElectricCurrent = _cursor.getInt(_cursorIndexOfTypeElectricCurrent);
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfTypeDistance);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpImages;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmpImages = null;
        } else {
          _tmpImages = _cursor.getString(_cursorIndexOfImages);
        }
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final long _tmpTimestamp1;
        _tmpTimestamp1 = _cursor.getLong(_cursorIndexOfTimestamp1);
        final long _tmpTimestamp2;
        _tmpTimestamp2 = _cursor.getLong(_cursorIndexOfTimestamp2);
        final int _tmpVerifyStatus;
        _tmpVerifyStatus = _cursor.getInt(_cursorIndexOfVerifyStatus);
        _result = new DeviceNormalPoint();
        _result.setTypeDevice(_tmpTypeDevice);
        _result.setBurialDepth(_tmpBurialDepth);
        _result.setElectricCurrent(_tmpElectricCurrent);
        _result.setDistance(_tmpDistance);
        _result.id = _tmpId;
        _result.setPointId(_tmpPointId);
        _result.setName(_tmpName);
        _result.setImages(_tmpImages);
        _result.setDesc(_tmpDesc);
        _result.setDesc2(_tmpDesc2);
        _result.setDesc3(_tmpDesc3);
        _result.setCloudTime(_tmpTimestamp);
        _result.setServerTime(_tmpTimestamp1);
        _result.setLocalTime(_tmpTimestamp2);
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

  @Override
  public DeviceNormalPoint selectByName(final String mName) {
    final String _sql = "SELECT * FROM t_normal_point WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // String arguments need the null check because bindString does not take null, while the
    // numeric lookups above bind with bindLong directly.
    if (mName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTypeDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "type_device");
      final int _cursorIndexOfTypeBurialDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "type_burial_depth");
      final int _cursorIndexOfTypeElectricCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "type_electric_current");
      final int _cursorIndexOfTypeDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "type_distance");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfTimestamp1 = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfTimestamp2 = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final DeviceNormalPoint _result;
      if(_cursor.moveToFirst()) {
        final int _tmpTypeDevice;
        _tmpTypeDevice = _cursor.getInt(_cursorIndexOfTypeDevice);
        final String _tmpBurialDepth;
        if (_cursor.isNull(_cursorIndexOfTypeBurialDepth)) {
          _tmpBurialDepth = null;
        } else {
          _tmpBurialDepth = _cursor.getString(_cursorIndexOfTypeBurialDepth);
        }
        final int _tmpElectricCurrent;
        _tmpElectricCurrent = _cursor.getInt(_cursorIndexOfTypeElectricCurrent);
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfTypeDistance);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpImages;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmpImages = null;
        } else {
          _tmpImages = _cursor.getString(_cursorIndexOfImages);
        }
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final long _tmpTimestamp1;
        _tmpTimestamp1 = _cursor.getLong(_cursorIndexOfTimestamp1);
        final long _tmpTimestamp2;
        _tmpTimestamp2 = _cursor.getLong(_cursorIndexOfTimestamp2);
        final int _tmpVerifyStatus;
        _tmpVerifyStatus = _cursor.getInt(_cursorIndexOfVerifyStatus);
        _result = new DeviceNormalPoint();
        _result.setTypeDevice(_tmpTypeDevice);
        _result.setBurialDepth(_tmpBurialDepth);
        _result.setElectricCurrent(_tmpElectricCurrent);
        _result.setDistance(_tmpDistance);
        _result.id = _tmpId;
        _result.setPointId(_tmpPointId);
        _result.setName(_tmpName);
        _result.setImages(_tmpImages);
        _result.setDesc(_tmpDesc);
        _result.setDesc2(_tmpDesc2);
        _result.setDesc3(_tmpDesc3);
        _result.setCloudTime(_tmpTimestamp);
        _result.setServerTime(_tmpTimestamp1);
        _result.setLocalTime(_tmpTimestamp2);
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

  @Override
  public long getPointIdByName(final String mName) {
    final String _sql = "SELECT point_id FROM t_normal_point WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mName);
    }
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

  @Override
  public int hasUpdate() {
    final String _sql = "SELECT COUNT(*) FROM t_normal_point WHERE timestamp =0 OR timestamp != _timestamp";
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

  @Override
  public DeviceNormalPoint pickOneWaitUpload() {
    final String _sql = "SELECT * FROM t_normal_point WHERE timestamp =0 OR timestamp != _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTypeDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "type_device");
      final int _cursorIndexOfTypeBurialDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "type_burial_depth");
      final int _cursorIndexOfTypeElectricCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "type_electric_current");
      final int _cursorIndexOfTypeDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "type_distance");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfTimestamp1 = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfTimestamp2 = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final DeviceNormalPoint _result;
      // Only the first row of the pending set is converted; the rest of the cursor is dropped when
      // it closes.
      if(_cursor.moveToFirst()) {
        final int _tmpTypeDevice;
        _tmpTypeDevice = _cursor.getInt(_cursorIndexOfTypeDevice);
        final String _tmpBurialDepth;
        if (_cursor.isNull(_cursorIndexOfTypeBurialDepth)) {
          _tmpBurialDepth = null;
        } else {
          _tmpBurialDepth = _cursor.getString(_cursorIndexOfTypeBurialDepth);
        }
        final int _tmpElectricCurrent;
        _tmpElectricCurrent = _cursor.getInt(_cursorIndexOfTypeElectricCurrent);
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfTypeDistance);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpImages;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmpImages = null;
        } else {
          _tmpImages = _cursor.getString(_cursorIndexOfImages);
        }
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final long _tmpTimestamp1;
        _tmpTimestamp1 = _cursor.getLong(_cursorIndexOfTimestamp1);
        final long _tmpTimestamp2;
        _tmpTimestamp2 = _cursor.getLong(_cursorIndexOfTimestamp2);
        final int _tmpVerifyStatus;
        _tmpVerifyStatus = _cursor.getInt(_cursorIndexOfVerifyStatus);
        _result = new DeviceNormalPoint();
        _result.setTypeDevice(_tmpTypeDevice);
        _result.setBurialDepth(_tmpBurialDepth);
        _result.setElectricCurrent(_tmpElectricCurrent);
        _result.setDistance(_tmpDistance);
        _result.id = _tmpId;
        _result.setPointId(_tmpPointId);
        _result.setName(_tmpName);
        _result.setImages(_tmpImages);
        _result.setDesc(_tmpDesc);
        _result.setDesc2(_tmpDesc2);
        _result.setDesc3(_tmpDesc3);
        _result.setCloudTime(_tmpTimestamp);
        _result.setServerTime(_tmpTimestamp1);
        _result.setLocalTime(_tmpTimestamp2);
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

  @Override
  public DeviceNormalPoint pickOneWaitUploadByCloud() {
    final String _sql = "SELECT * FROM t_normal_point WHERE timestamp =0 OR cloud_timestamp != _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTypeDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "type_device");
      final int _cursorIndexOfTypeBurialDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "type_burial_depth");
      final int _cursorIndexOfTypeElectricCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "type_electric_current");
      final int _cursorIndexOfTypeDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "type_distance");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfTimestamp1 = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfTimestamp2 = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final DeviceNormalPoint _result;
      if(_cursor.moveToFirst()) {
        final int _tmpTypeDevice;
        _tmpTypeDevice = _cursor.getInt(_cursorIndexOfTypeDevice);
        final String _tmpBurialDepth;
        if (_cursor.isNull(_cursorIndexOfTypeBurialDepth)) {
          _tmpBurialDepth = null;
        } else {
          _tmpBurialDepth = _cursor.getString(_cursorIndexOfTypeBurialDepth);
        }
        final int _tmpElectricCurrent;
        _tmpElectricCurrent = _cursor.getInt(_cursorIndexOfTypeElectricCurrent);
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfTypeDistance);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpImages;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmpImages = null;
        } else {
          _tmpImages = _cursor.getString(_cursorIndexOfImages);
        }
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final long _tmpTimestamp1;
        _tmpTimestamp1 = _cursor.getLong(_cursorIndexOfTimestamp1);
        final long _tmpTimestamp2;
        _tmpTimestamp2 = _cursor.getLong(_cursorIndexOfTimestamp2);
        final int _tmpVerifyStatus;
        _tmpVerifyStatus = _cursor.getInt(_cursorIndexOfVerifyStatus);
        _result = new DeviceNormalPoint();
        _result.setTypeDevice(_tmpTypeDevice);
        _result.setBurialDepth(_tmpBurialDepth);
        _result.setElectricCurrent(_tmpElectricCurrent);
        _result.setDistance(_tmpDistance);
        _result.id = _tmpId;
        _result.setPointId(_tmpPointId);
        _result.setName(_tmpName);
        _result.setImages(_tmpImages);
        _result.setDesc(_tmpDesc);
        _result.setDesc2(_tmpDesc2);
        _result.setDesc3(_tmpDesc3);
        _result.setCloudTime(_tmpTimestamp);
        _result.setServerTime(_tmpTimestamp1);
        _result.setLocalTime(_tmpTimestamp2);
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

  @Override
  public long getMaxId() {
    final String _sql = "SELECT max(id) FROM t_normal_point";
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

  @Override
  public long getMinLocalId() {
    final String _sql = "SELECT min(id) FROM t_normal_point WHERE timestamp =0 ";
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

  // Returns an empty list because every column maps to a plain int, long or String, so no type
  // converter is involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
