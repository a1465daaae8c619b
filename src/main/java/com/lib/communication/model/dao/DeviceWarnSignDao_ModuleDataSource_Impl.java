/*
 * Stores and reads DeviceWarnSign records in the SQLite table t_warn_sign through a Room database,
 * mapping its twelve columns to and from the bean's fields. A row is treated as pending when its
 * timestamp column is 0 or differs from _timestamp. It is treated as settled when timestamp is
 * nonzero and equals _timestamp, and the pending and settled queries split on exactly that test.
 * Each write opens its own transaction and commits only after its statement returns. Each read
 * acquires a pooled query, walks a cursor and closes both in a finally block. Id and point_id
 * remapping, maximum-timestamp lookups (optionally limited to point ids that t_comm_network lists
 * for one line) and bulk deletes complete the set of operations.
 */
package com.lib.communication.model.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.lib.communication.model.beans.DeviceWarnSign;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements DeviceWarnSignDao against one RoomDatabase. All instance state is the database
 * reference plus the adapters and shared statements built once in the constructor, and no method
 * changes these fields after construction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceWarnSignDao_ModuleDataSource_Impl implements DeviceWarnSignDao {
  // Database that every method runs against: reads go through its query path, and writes are
  // wrapped in its beginTransaction, setTransactionSuccessful and endTransaction calls.
  private final RoomDatabase __db;

  // Writes one complete DeviceWarnSign row. Only insert() uses it, through insertAndReturnId.
  private final EntityInsertionAdapter<DeviceWarnSign> __insertionAdapterOfDeviceWarnSign;

  // Rewrites every column of the row whose id matches the entity's id. Only update() uses it,
  // through handle().
  private final EntityDeletionOrUpdateAdapter<DeviceWarnSign> __updateAdapterOfDeviceWarnSign;

  // Shared statements hold one SQL text each. A method acquires one, binds it, executes it and
  // releases it in a finally block. While one caller holds the cached statement, another acquire
  // gets a separately built statement instead of waiting.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Statement that empties the whole table, pending rows included.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Statement that removes only settled rows, using the opposite filter to the pending-row
  // queries.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNoUpdate;

  // Statement that changes a row's id from one value to another; updateId uses it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateId;

  // Statement that moves rows from one point_id to another; updatePointId uses it.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePointId;

  // Only the SQL text and the binding logic are supplied here. Room prepares each statement from
  // createQuery when it is first acquired, so building this object runs no SQL.
  public DeviceWarnSignDao_ModuleDataSource_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceWarnSign = new EntityInsertionAdapter<DeviceWarnSign>(__db) {
      @Override
      public String createQuery() {
        // The id placeholder is wrapped in nullif(?, 0), so an entity whose id is 0 is written
        // with a NULL id rather than 0. If id is the table's integer primary key, SQLite then
        // assigns a row id, and insertAndReturnId hands that row id back. With OR ABORT, a
        // constraint violation such as a duplicate key throws, and this statement's changes are
        // undone.
        return "INSERT OR ABORT INTO `t_warn_sign` (`type_device`,`id`,`point_id`,`name`,`images`,`desc`,`desc2`,`desc3`,`cloud_timestamp`,`timestamp`,`_timestamp`,`verify_status`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceWarnSign value) {
        if (value.getTypeDevice() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTypeDevice());
        }
        // The raw id is bound here even when it is 0; the nullif in the SQL, not this code, turns
        // 0 into NULL.
        stmt.bindLong(2, value.id);
        stmt.bindLong(3, value.getPointId());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getImages() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImages());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDesc());
        }
        if (value.getDesc2() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDesc2());
        }
        if (value.getDesc3() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDesc3());
        }
        // cloud_timestamp takes getCloudTime, timestamp takes getServerTime and _timestamp takes
        // getLocalTime. The timestamp and _timestamp pair is what the pending and settled filters
        // compare.
        stmt.bindLong(9, value.getCloudTime());
        stmt.bindLong(10, value.getServerTime());
        stmt.bindLong(11, value.getLocalTime());
        stmt.bindLong(12, value.getVerifyStatus());
      }
    };
    this.__updateAdapterOfDeviceWarnSign = new EntityDeletionOrUpdateAdapter<DeviceWarnSign>(__db) {
      @Override
      public String createQuery() {
        // The SET list includes id itself, and its value comes from the same field as the WHERE
        // key, so this update never changes a row's id. An entity whose id matches no row changes
        // nothing.
        return "UPDATE OR ABORT `t_warn_sign` SET `type_device` = ?,`id` = ?,`point_id` = ?,`name` = ?,`images` = ?,`desc` = ?,`desc2` = ?,`desc3` = ?,`cloud_timestamp` = ?,`timestamp` = ?,`_timestamp` = ?,`verify_status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceWarnSign value) {
        if (value.getTypeDevice() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTypeDevice());
        }
        stmt.bindLong(2, value.id);
        stmt.bindLong(3, value.getPointId());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getImages() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImages());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDesc());
        }
        if (value.getDesc2() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDesc2());
        }
        if (value.getDesc3() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDesc3());
        }
        stmt.bindLong(9, value.getCloudTime());
        stmt.bindLong(10, value.getServerTime());
        stmt.bindLong(11, value.getLocalTime());
        stmt.bindLong(12, value.getVerifyStatus());
        // Binds the lookup key. Positions 2 and 13 both come from value.id, so id changes must go
        // through updateId instead.
        stmt.bindLong(13, value.id);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_warn_sign WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_warn_sign";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllNoUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Settled rows only. For example, a row with timestamp 500 and _timestamp 500 is deleted,
        // while rows with timestamp 0, or with 500 and 600, are kept.
        final String _query = "DELETE FROM t_warn_sign WHERE timestamp !=0 AND timestamp = _timestamp";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new id and the second is the id to match; updateId binds
        // serverId first and oldId second.
        final String _query = "UPDATE  t_warn_sign SET id=? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePointId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new point_id and the second is the point_id to match;
        // updatePointId decides which argument fills which.
        final String _query = "UPDATE  t_warn_sign SET point_id=? WHERE point_id = ?";
        return _query;
      }
    };
  }

  @Override
  public int hasKey(final long id) {
    final String _sql = "SELECT COUNT(*) FROM t_warn_sign WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Room check that this blocking call is not made from inside a coroutine-based transaction.
    // Each method runs this check before touching the database.
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor without copying it into memory, and null passes no cancellation
    // signal. The returned cursor must be closed, which the finally block does.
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
  public int hasUpdate() {
    final String _sql = "SELECT COUNT(*) FROM t_warn_sign WHERE timestamp =0 OR timestamp != _timestamp";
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

  @Override
  public DeviceWarnSign pickOneWaitUpload() {
    final String _sql = "SELECT * FROM t_warn_sign WHERE timestamp =0 OR timestamp != _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read, so the mapping does
      // not depend on column order. A missing column makes getColumnIndexOrThrow throw
      // IllegalArgumentException.
      final int _cursorIndexOfTypeDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "type_device");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final DeviceWarnSign _result;
      // Only the first row is converted, even when several rows match.
      if(_cursor.moveToFirst()) {
        _result = new DeviceWarnSign();
        final String _tmpTypeDevice;
        // Each String column is checked with isNull so that SQL NULL becomes Java null. Numeric
        // columns are read directly without that check.
        if (_cursor.isNull(_cursorIndexOfTypeDevice)) {
          _tmpTypeDevice = null;
        } else {
          _tmpTypeDevice = _cursor.getString(_cursorIndexOfTypeDevice);
        }
        _result.setTypeDevice(_tmpTypeDevice);
        // id is assigned through the public field; every other column goes through a setter.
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
        final String _tmpImages;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmpImages = null;
        } else {
          _tmpImages = _cursor.getString(_cursorIndexOfImages);
        }
        _result.setImages(_tmpImages);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        _result.setDesc2(_tmpDesc2);
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        _result.setDesc3(_tmpDesc3);
        final long _tmpCloudTime;
        _tmpCloudTime = _cursor.getLong(_cursorIndexOfCloudTime);
        _result.setCloudTime(_tmpCloudTime);
        final long _tmpServerTime;
        // timestamp is read back into setServerTime and _timestamp into setLocalTime, mirroring
        // the bind order used for writes.
        _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
        _result.setServerTime(_tmpServerTime);
        final long _tmpLocalTime;
        _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
        _result.setLocalTime(_tmpLocalTime);
        final int _tmpVerifyStatus;
        _tmpVerifyStatus = _cursor.getInt(_cursorIndexOfVerifyStatus);
        _result.setVerifyStatus(_tmpVerifyStatus);
      } else {
        // null is the only sign that no pending row exists, so callers must check for it before
        // use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DeviceWarnSign> loadAllUpdated() {
    final String _sql = "SELECT * FROM t_warn_sign WHERE timestamp =0 OR timestamp != _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTypeDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "type_device");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      // The list is sized from getCount so it does not grow again while it is being filled.
      final List<DeviceWarnSign> _result = new ArrayList<DeviceWarnSign>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and
      // stops after the last.
      while(_cursor.moveToNext()) {
        final DeviceWarnSign _item;
        _item = new DeviceWarnSign();
        final String _tmpTypeDevice;
        if (_cursor.isNull(_cursorIndexOfTypeDevice)) {
          _tmpTypeDevice = null;
        } else {
          _tmpTypeDevice = _cursor.getString(_cursorIndexOfTypeDevice);
        }
        _item.setTypeDevice(_tmpTypeDevice);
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
        final String _tmpImages;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmpImages = null;
        } else {
          _tmpImages = _cursor.getString(_cursorIndexOfImages);
        }
        _item.setImages(_tmpImages);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        _item.setDesc2(_tmpDesc2);
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        _item.setDesc3(_tmpDesc3);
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
        // A new DeviceWarnSign is built per row, so no two list entries share an object.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getPointIdByName(final String pointName) {
    final String _sql = "SELECT point_id FROM t_warn_sign WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pointName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pointName);
    }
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

  @Override
  public DeviceWarnSign selectByPointId(final long id) {
    final String _sql = "SELECT * FROM t_warn_sign WHERE point_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTypeDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "type_device");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final DeviceWarnSign _result;
      if(_cursor.moveToFirst()) {
        _result = new DeviceWarnSign();
        final String _tmpTypeDevice;
        if (_cursor.isNull(_cursorIndexOfTypeDevice)) {
          _tmpTypeDevice = null;
        } else {
          _tmpTypeDevice = _cursor.getString(_cursorIndexOfTypeDevice);
        }
        _result.setTypeDevice(_tmpTypeDevice);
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
        final String _tmpImages;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmpImages = null;
        } else {
          _tmpImages = _cursor.getString(_cursorIndexOfImages);
        }
        _result.setImages(_tmpImages);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        _result.setDesc2(_tmpDesc2);
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        _result.setDesc3(_tmpDesc3);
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

  @Override
  public DeviceWarnSign selectById(final long id) {
    final String _sql = "SELECT * FROM t_warn_sign WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTypeDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "type_device");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final DeviceWarnSign _result;
      if(_cursor.moveToFirst()) {
        _result = new DeviceWarnSign();
        final String _tmpTypeDevice;
        if (_cursor.isNull(_cursorIndexOfTypeDevice)) {
          _tmpTypeDevice = null;
        } else {
          _tmpTypeDevice = _cursor.getString(_cursorIndexOfTypeDevice);
        }
        _result.setTypeDevice(_tmpTypeDevice);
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
        final String _tmpImages;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmpImages = null;
        } else {
          _tmpImages = _cursor.getString(_cursorIndexOfImages);
        }
        _result.setImages(_tmpImages);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        _result.setDesc2(_tmpDesc2);
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        _result.setDesc3(_tmpDesc3);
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

  @Override
  public long getNewestServerTimestamp() {
    final String _sql = "SELECT max(timestamp) FROM t_warn_sign";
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

  @Override
  public long getNewestTimestampByLineId(final long lineuid) {
    final String _sql = "SELECT MAX(timestamp) FROM  t_warn_sign  where point_id in (SELECT point_id FROM t_comm_network  where line_id=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lineuid);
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

  @Override
  public long maxId() {
    final String _sql = "SELECT MAX(id) FROM t_warn_sign";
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

  @Override
  public long getMinLocalId() {
    final String _sql = "SELECT min(id) FROM t_warn_sign WHERE timestamp =0 ";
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

  @Override
  public long insert(final DeviceWarnSign item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfDeviceWarnSign.insertAndReturnId(item);
      // Marked successful only after the insert has returned, so endTransaction in the finally
      // block commits only then.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final DeviceWarnSign item) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle() returns the number of rows the single UPDATE touched, and that number is added to
      // the total.
      _total +=__updateAdapterOfDeviceWarnSign.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updatePointId(final long newUid, final long sampPointId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the finally block after the
    // transaction ends, so it goes back to the shared slot on both success and failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePointId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, sampPointId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, newUid);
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
  public int updateId(final long oldId, final long serverId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, serverId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, oldId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the UPDATE changed, and that number is
      // passed straight to the caller.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateId.release(_stmt);
    }
  }

  @Override
  public long getNewestTimestampByLineIdByCloud(final long lineuid) {
    final String _sql = "SELECT MAX(cloud_timestamp) FROM  t_warn_sign  where point_id in (SELECT point_id FROM t_comm_network  where line_id=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lineuid);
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

  @Override
  public List<DeviceWarnSign> selectAll() {
    final String _sql = "SELECT * FROM t_warn_sign";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTypeDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "type_device");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final List<DeviceWarnSign> _result = new ArrayList<DeviceWarnSign>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeviceWarnSign _item;
        _item = new DeviceWarnSign();
        final String _tmpTypeDevice;
        if (_cursor.isNull(_cursorIndexOfTypeDevice)) {
          _tmpTypeDevice = null;
        } else {
          _tmpTypeDevice = _cursor.getString(_cursorIndexOfTypeDevice);
        }
        _item.setTypeDevice(_tmpTypeDevice);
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
        final String _tmpImages;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmpImages = null;
        } else {
          _tmpImages = _cursor.getString(_cursorIndexOfImages);
        }
        _item.setImages(_tmpImages);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        _item.setDesc2(_tmpDesc2);
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        _item.setDesc3(_tmpDesc3);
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

  @Override
  public List<DeviceWarnSign> selectAllNoUpdate() {
    final String _sql = "SELECT * FROM t_warn_sign WHERE timestamp !=0 AND timestamp = _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTypeDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "type_device");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final List<DeviceWarnSign> _result = new ArrayList<DeviceWarnSign>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeviceWarnSign _item;
        _item = new DeviceWarnSign();
        final String _tmpTypeDevice;
        if (_cursor.isNull(_cursorIndexOfTypeDevice)) {
          _tmpTypeDevice = null;
        } else {
          _tmpTypeDevice = _cursor.getString(_cursorIndexOfTypeDevice);
        }
        _item.setTypeDevice(_tmpTypeDevice);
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
        final String _tmpImages;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmpImages = null;
        } else {
          _tmpImages = _cursor.getString(_cursorIndexOfImages);
        }
        _item.setImages(_tmpImages);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        _item.setDesc2(_tmpDesc2);
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        _item.setDesc3(_tmpDesc3);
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
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM t_warn_sign";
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

  @Override
  public long getMaxId() {
    final String _sql = "SELECT max(id) FROM t_warn_sign";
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

  @Override
  public DeviceWarnSign pickOneWaitUploadByCloud() {
    final String _sql = "SELECT * FROM t_warn_sign WHERE timestamp =0 OR cloud_timestamp != _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTypeDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "type_device");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final DeviceWarnSign _result;
      if(_cursor.moveToFirst()) {
        _result = new DeviceWarnSign();
        final String _tmpTypeDevice;
        if (_cursor.isNull(_cursorIndexOfTypeDevice)) {
          _tmpTypeDevice = null;
        } else {
          _tmpTypeDevice = _cursor.getString(_cursorIndexOfTypeDevice);
        }
        _result.setTypeDevice(_tmpTypeDevice);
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
        final String _tmpImages;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmpImages = null;
        } else {
          _tmpImages = _cursor.getString(_cursorIndexOfImages);
        }
        _result.setImages(_tmpImages);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        _result.setDesc2(_tmpDesc2);
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        _result.setDesc3(_tmpDesc3);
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

  // Returns an empty list because no type converters are used: every column binds and reads as a
  // String, long or int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
