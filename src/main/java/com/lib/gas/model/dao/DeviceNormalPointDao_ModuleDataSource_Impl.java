/*
 * Stores and reads DeviceNormalPoint rows in the SQLite table t_normal_point through a Room
 * RoomDatabase, as the implementation of DeviceNormalPointDao. Writes follow one pattern: take a
 * reusable statement or entity adapter, bind values, run it inside a transaction, mark the
 * transaction successful, then end the transaction and hand the statement back. Reads bind their
 * arguments into a pooled RoomSQLiteQuery, open a cursor, copy the columns into a
 * DeviceNormalPoint or a single number, then close the cursor before releasing the query. Sync
 * state comes from three time columns: timestamp (server time), _timestamp (local time) and
 * cloud_timestamp. Several queries split the rows by comparing these columns.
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
 * Every method blocks and runs on the caller's thread. The constructor only defines SQL text and
 * binding rules, and no statement touches the database until one of the DAO methods is called.
 */
public final class DeviceNormalPointDao_ModuleDataSource_Impl implements DeviceNormalPointDao {
  /**
   * This is the database that every statement, query and transaction in this class runs against.
   * All writes open and close their transactions on it.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the 15-placeholder INSERT for a whole DeviceNormalPoint. insert uses it to
   * return the new row id.
   */
  private final EntityInsertionAdapter<DeviceNormalPoint> __insertionAdapterOfDeviceNormalPoint;

  /**
   * Builds and binds the 16-placeholder UPDATE. The first 15 placeholders rewrite every column and
   * the 16th selects the row by id.
   */
  private final EntityDeletionOrUpdateAdapter<DeviceNormalPoint> __updateAdapterOfDeviceNormalPoint;

  /**
   * Each SharedSQLiteStatement below holds one fixed SQL string. It lets repeated calls reuse a
   * compiled statement through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * This statement backs deleteAll. It has no placeholders, so acquire hands it out ready to run.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * This statement backs deleteAllNoUpdate. Its WHERE clause matches the one in selectAllNoUpdate.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNoUpdate;

  /**
   * This statement backs updateId. It has two placeholders, bound in the order new value, then old
   * value.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateId;

  /**
   * This statement backs updatePointId. Its placeholder order is the same as in updateId.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePointId;

  public DeviceNormalPointDao_ModuleDataSource_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter pairs createQuery's column list with bind's positional values. Adding
    // or reordering a column means changing both together.
    this.__insertionAdapterOfDeviceNormalPoint = new EntityInsertionAdapter<DeviceNormalPoint>(__db) {
      @Override
      public String createQuery() {
        // The fifth placeholder is wrapped in nullif(?, 0). A bean whose id field is 0 writes NULL
        // into id, and SQLite then handles the key itself. Any other id, for example 42, is stored
        // as given. OR ABORT makes a constraint conflict fail the statement with an exception
        // instead of replacing the row.
        return "INSERT OR ABORT INTO `t_normal_point` (`type_device`,`type_burial_depth`,`type_electric_current`,`type_distance`,`id`,`point_id`,`name`,`images`,`desc`,`desc2`,`desc3`,`cloud_timestamp`,`timestamp`,`_timestamp`,`verify_status`) VALUES (?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceNormalPoint value) {
        stmt.bindLong(1, value.getTypeDevice());
        // Android's SQLite bindString does not accept null. So each nullable text value is checked
        // first and written with bindNull, which keeps the column NULL instead of failing the
        // bind.
        if (value.getBurialDepth() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBurialDepth());
        }
        // getElectricCurrent and getDistance feed the type_electric_current and type_distance
        // columns. Their values are widened to long by bindLong.
        stmt.bindLong(3, value.getElectricCurrent());
        stmt.bindLong(4, value.getDistance());
        // The id is read from the public field, not a getter. A value of 0 turns into NULL through
        // the nullif in the SQL.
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
        // The time columns are filled as follows: getCloudTime goes to cloud_timestamp,
        // getServerTime goes to timestamp, and getLocalTime goes to _timestamp. The sync queries
        // below rely on this mapping.
        stmt.bindLong(12, value.getCloudTime());
        stmt.bindLong(13, value.getServerTime());
        stmt.bindLong(14, value.getLocalTime());
        stmt.bindLong(15, value.getVerifyStatus());
      }
    };
    // The update adapter applies to the row whose id equals the bean's id field. If no row has
    // that id, nothing is written and no row is created.
    this.__updateAdapterOfDeviceNormalPoint = new EntityDeletionOrUpdateAdapter<DeviceNormalPoint>(__db) {
      @Override
      public String createQuery() {
        // id itself sits in the SET list, but it receives the same value used in the WHERE clause.
        // So this statement never changes a row's key; updateId does that. OR ABORT turns a
        // constraint conflict into an exception.
        return "UPDATE OR ABORT `t_normal_point` SET `type_device` = ?,`type_burial_depth` = ?,`type_electric_current` = ?,`type_distance` = ?,`id` = ?,`point_id` = ?,`name` = ?,`images` = ?,`desc` = ?,`desc2` = ?,`desc3` = ?,`cloud_timestamp` = ?,`timestamp` = ?,`_timestamp` = ?,`verify_status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceNormalPoint value) {
        // Positions 1 to 15 follow the same column order as the insert binding. Any change to one
        // binder has to be mirrored in the other.
        stmt.bindLong(1, value.getTypeDevice());
        if (value.getBurialDepth() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBurialDepth());
        }
        stmt.bindLong(3, value.getElectricCurrent());
        stmt.bindLong(4, value.getDistance());
        // Position 5 writes id back unchanged. Unlike the insert, there is no nullif here, so an
        // id of 0 is written as 0.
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
        // The 16th placeholder is the WHERE key. With id 42 the statement ends in "WHERE `id` =
        // 42" and touches at most the rows holding 42.
        stmt.bindLong(16, value.id);
      }
    };
    // Matches rows by the numeric id column only, not by point_id.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_normal_point WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every row in t_normal_point is removed, whatever its sync state.
        final String _query = "DELETE FROM t_normal_point";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllNoUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A row is removed only when its server timestamp is nonzero and equal to its local
        // _timestamp. For example, 1000/1000 is removed, 1000/1200 is kept, and 0/0 is kept. If
        // either column is NULL, the comparison is NULL and the row is kept.
        final String _query = "DELETE FROM t_normal_point WHERE timestamp !=0 AND timestamp = _timestamp";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new id and the second is the id to match. The bind order in
        // updateId follows this.
        final String _query = "UPDATE  t_normal_point SET id=? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePointId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row whose point_id equals the old value is changed, not just one row.
        final String _query = "UPDATE  t_normal_point SET point_id=? WHERE point_id = ?";
        return _query;
      }
    };
  }

  /**
   * Runs a single insert inside its own transaction and returns the id reported by
   * insertAndReturnId. If the INSERT aborts, the exception skips setTransactionSuccessful, so
   * endTransaction rolls the work back and nothing is returned.
   */
  @Override
  public long insert(final DeviceNormalPoint point) {
    // Room's guard against calling this blocking method while a suspending transaction is active.
    // It is checked before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfDeviceNormalPoint.insertAndReturnId(point);
      // Marking success before returning is what lets the endTransaction in finally commit rather
      // than roll back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns how many rows the id-matched UPDATE changed. That is 0 when no row has the bean's id,
   * and the bean is not inserted in that case.
   */
  @Override
  public int update(final DeviceNormalPoint point) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle runs the bound UPDATE and yields the affected-row count. _total starts at 0, so the
      // result is exactly that count.
      _total +=__updateAdapterOfDeviceNormalPoint.handle(point);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Binds the id, then runs the DELETE inside a transaction. It returns the number of rows
   * removed, which is 0 when the id is absent.
   */
  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. The release in finally gives it back
    // whether the delete succeeds or throws, so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the count of rows the statement changed. That count is passed
      // straight back to the caller.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement is not handed back while the
      // transaction that used it is still open.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Clears the table and returns the number of rows removed. It returns 0 on an empty table.
   */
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

  /**
   * Removes the rows that selectAllNoUpdate would return, because both use the same WHERE clause.
   * It returns how many were removed.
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
   * Parameters arrive as (oldId, newId), but SQL placeholder 1 is the new value. For example,
   * updateId(5, 12) binds 12 first and 5 second and runs "SET id=12 WHERE id = 5". It returns the
   * number of rows changed.
   */
  @Override
  public int updateId(final long oldId, final long newId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateId.acquire();
    int _argIndex = 1;
    // newId goes to the first placeholder, the SET value. Swapping these two binds would rename
    // rows in the opposite direction.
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

  /**
   * Works like updateId but on point_id. For example, updatePointId(3, 9) moves every row with
   * point_id 3 to 9 and returns how many moved.
   */
  @Override
  public int updatePointId(final long oldId, final long newId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePointId.acquire();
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
      __preparedStmtOfUpdatePointId.release(_stmt);
    }
  }

  /**
   * Returns the total row count. COUNT(*) always yields one row, so the 0 branch runs only if the
   * cursor comes back without rows.
   */
  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM t_normal_point";
    // acquire takes a pooled query object sized for zero arguments. The release in finally returns
    // it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument asks DBUtil not to copy the cursor, and null means no cancellation
    // signal. The cursor stays live until it is closed below.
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
      // The cursor is closed before the query is released, so the pooled query is not reused while
      // its results are still open.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the highest id. On an empty table, MAX yields one row holding NULL, so moveToFirst
   * succeeds and the value comes from getLong on a NULL column rather than from the 0L branch.
   */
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
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Takes the largest server timestamp across all rows, including rows still holding 0. MAX over
   * no rows gives a single NULL row, read through getLong.
   */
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
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getNewestTimestampByLineId(final long lineId) {
    // This query reads t_gas_network as well as t_normal_point. Changing the line_id or point_id
    // columns there affects this method and the cloud variant below.
    final String _sql = "SELECT MAX(timestamp) FROM  t_normal_point  where point_id in (SELECT point_id FROM t_gas_network  where line_id=?)";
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
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same line-based filter as getNewestTimestampByLineId, but it takes the maximum of
   * cloud_timestamp instead of timestamp.
   */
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
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the number of rows with this id rather than a boolean. A result of 0 means absent, and
   * a caller can test for a value greater than 0.
   */
  @Override
  public int hasKey(final long id) {
    final String _sql = "SELECT COUNT(*) FROM t_normal_point WHERE id = ?";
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

  /**
   * Loads every row into a new list, which is empty when the table is empty. Column positions are
   * looked up once by name before the loop, so the column order of SELECT * does not matter.
   * getColumnIndexOrThrow throws if any named column is missing.
   */
  @Override
  public List<DeviceNormalPoint> selectAll() {
    final String _sql = "SELECT * FROM t_normal_point";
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
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      // The list is pre-sized from the cursor's row count, so it does not grow while rows are
      // added.
      final List<DeviceNormalPoint> _result = new ArrayList<DeviceNormalPoint>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and stops after
      // the last.
      while(_cursor.moveToNext()) {
        final DeviceNormalPoint _item;
        // A fresh bean is built for each row and filled column by column through its setters.
        // Items never share state.
        _item = new DeviceNormalPoint();
        final int _tmpTypeDevice;
        _tmpTypeDevice = _cursor.getInt(_cursorIndexOfTypeDevice);
        _item.setTypeDevice(_tmpTypeDevice);
        final String _tmpBurialDepth;
        // Text columns are checked with isNull so that a stored NULL stays a Java null instead of
        // being read as a string.
        if (_cursor.isNull(_cursorIndexOfTypeBurialDepth)) {
          _tmpBurialDepth = null;
        } else {
          _tmpBurialDepth = _cursor.getString(_cursorIndexOfTypeBurialDepth);
        }
        _item.setBurialDepth(_tmpBurialDepth);
        final int _tmpTypeElectricCurrent;
        _tmpTypeElectricCurrent = _cursor.getInt(_cursorIndexOfTypeElectricCurrent);
        _item.setElectricCurrent(_tmpTypeElectricCurrent);
        final int _tmpTypeDistance;
        _tmpTypeDistance = _cursor.getInt(_cursorIndexOfTypeDistance);
        _item.setDistance(_tmpTypeDistance);
        final long _tmpId;
        // id is assigned directly to the public field, which is also how the insert and update
        // binders read it.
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
      // The finally block closes the cursor and returns the pooled query even if reading a column
      // throws partway through the list.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows whose nonzero server timestamp equals the local timestamp. This is exactly
   * the set that deleteAllNoUpdate removes.
   */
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
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      // Same mapping as selectAll. Only the WHERE clause differs, so an empty match gives an empty
      // list.
      final List<DeviceNormalPoint> _result = new ArrayList<DeviceNormalPoint>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeviceNormalPoint _item;
        _item = new DeviceNormalPoint();
        final int _tmpTypeDevice;
        _tmpTypeDevice = _cursor.getInt(_cursorIndexOfTypeDevice);
        _item.setTypeDevice(_tmpTypeDevice);
        final String _tmpBurialDepth;
        if (_cursor.isNull(_cursorIndexOfTypeBurialDepth)) {
          _tmpBurialDepth = null;
        } else {
          _tmpBurialDepth = _cursor.getString(_cursorIndexOfTypeBurialDepth);
        }
        _item.setBurialDepth(_tmpBurialDepth);
        final int _tmpTypeElectricCurrent;
        _tmpTypeElectricCurrent = _cursor.getInt(_cursorIndexOfTypeElectricCurrent);
        _item.setElectricCurrent(_tmpTypeElectricCurrent);
        final int _tmpTypeDistance;
        _tmpTypeDistance = _cursor.getInt(_cursorIndexOfTypeDistance);
        _item.setDistance(_tmpTypeDistance);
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

  /**
   * Selects rows whose timestamp is 0 or differs from _timestamp. For example, 0/500 is included,
   * 1000/1200 is included, and 1000/1000 is excluded. hasUpdate and pickOneWaitUpload use the same
   * condition. A row with NULL in either column falls into neither this set nor
   * selectAllNoUpdate's.
   */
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
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      // Pre-sized and filled row by row like selectAll. The result is never null.
      final List<DeviceNormalPoint> _result = new ArrayList<DeviceNormalPoint>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeviceNormalPoint _item;
        _item = new DeviceNormalPoint();
        final int _tmpTypeDevice;
        _tmpTypeDevice = _cursor.getInt(_cursorIndexOfTypeDevice);
        _item.setTypeDevice(_tmpTypeDevice);
        final String _tmpBurialDepth;
        if (_cursor.isNull(_cursorIndexOfTypeBurialDepth)) {
          _tmpBurialDepth = null;
        } else {
          _tmpBurialDepth = _cursor.getString(_cursorIndexOfTypeBurialDepth);
        }
        _item.setBurialDepth(_tmpBurialDepth);
        final int _tmpTypeElectricCurrent;
        _tmpTypeElectricCurrent = _cursor.getInt(_cursorIndexOfTypeElectricCurrent);
        _item.setElectricCurrent(_tmpTypeElectricCurrent);
        final int _tmpTypeDistance;
        _tmpTypeDistance = _cursor.getInt(_cursorIndexOfTypeDistance);
        _item.setDistance(_tmpTypeDistance);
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

  /**
   * Returns a bean for the row with this id, or null when no row matches. Only the first cursor
   * row is read.
   */
  @Override
  public DeviceNormalPoint selectById(final long id) {
    final String _sql = "SELECT * FROM t_normal_point WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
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
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final DeviceNormalPoint _result;
      // moveToFirst decides between building a bean and returning null, and any rows after the
      // first are ignored.
      if (_cursor.moveToFirst()) {
        _result = new DeviceNormalPoint();
        final int _tmpTypeDevice;
        _tmpTypeDevice = _cursor.getInt(_cursorIndexOfTypeDevice);
        _result.setTypeDevice(_tmpTypeDevice);
        final String _tmpBurialDepth;
        if (_cursor.isNull(_cursorIndexOfTypeBurialDepth)) {
          _tmpBurialDepth = null;
        } else {
          _tmpBurialDepth = _cursor.getString(_cursorIndexOfTypeBurialDepth);
        }
        _result.setBurialDepth(_tmpBurialDepth);
        final int _tmpTypeElectricCurrent;
        _tmpTypeElectricCurrent = _cursor.getInt(_cursorIndexOfTypeElectricCurrent);
        _result.setElectricCurrent(_tmpTypeElectricCurrent);
        final int _tmpTypeDistance;
        _tmpTypeDistance = _cursor.getInt(_cursorIndexOfTypeDistance);
        _result.setDistance(_tmpTypeDistance);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.id = _tmpId;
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
        // No row matched the id, so the caller receives null rather than an empty bean.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * point_id is not used as the key here. If several rows share a point_id, only the first row the
   * cursor returns is mapped, and with no ORDER BY that choice is not fixed.
   */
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
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final DeviceNormalPoint _result;
      if (_cursor.moveToFirst()) {
        _result = new DeviceNormalPoint();
        final int _tmpTypeDevice;
        _tmpTypeDevice = _cursor.getInt(_cursorIndexOfTypeDevice);
        _result.setTypeDevice(_tmpTypeDevice);
        final String _tmpBurialDepth;
        if (_cursor.isNull(_cursorIndexOfTypeBurialDepth)) {
          _tmpBurialDepth = null;
        } else {
          _tmpBurialDepth = _cursor.getString(_cursorIndexOfTypeBurialDepth);
        }
        _result.setBurialDepth(_tmpBurialDepth);
        final int _tmpTypeElectricCurrent;
        _tmpTypeElectricCurrent = _cursor.getInt(_cursorIndexOfTypeElectricCurrent);
        _result.setElectricCurrent(_tmpTypeElectricCurrent);
        final int _tmpTypeDistance;
        _tmpTypeDistance = _cursor.getInt(_cursorIndexOfTypeDistance);
        _result.setDistance(_tmpTypeDistance);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.id = _tmpId;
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

  /**
   * Returns the first row whose name equals the argument, or null. A null argument binds NULL, and
   * name = NULL is never true in SQL, so a null name always yields null.
   */
  @Override
  public DeviceNormalPoint selectByName(final String name) {
    final String _sql = "SELECT * FROM t_normal_point WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The name parameter may be null, so it is bound with bindNull instead of bindString.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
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
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final DeviceNormalPoint _result;
      if (_cursor.moveToFirst()) {
        _result = new DeviceNormalPoint();
        final int _tmpTypeDevice;
        _tmpTypeDevice = _cursor.getInt(_cursorIndexOfTypeDevice);
        _result.setTypeDevice(_tmpTypeDevice);
        final String _tmpBurialDepth;
        if (_cursor.isNull(_cursorIndexOfTypeBurialDepth)) {
          _tmpBurialDepth = null;
        } else {
          _tmpBurialDepth = _cursor.getString(_cursorIndexOfTypeBurialDepth);
        }
        _result.setBurialDepth(_tmpBurialDepth);
        final int _tmpTypeElectricCurrent;
        _tmpTypeElectricCurrent = _cursor.getInt(_cursorIndexOfTypeElectricCurrent);
        _result.setElectricCurrent(_tmpTypeElectricCurrent);
        final int _tmpTypeDistance;
        _tmpTypeDistance = _cursor.getInt(_cursorIndexOfTypeDistance);
        _result.setDistance(_tmpTypeDistance);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.id = _tmpId;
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

  /**
   * Returns the point_id of the first row with this name. It returns 0L when no row matches, and
   * therefore also for a null name, so 0 cannot be told apart from a stored point_id of 0.
   */
  @Override
  public long getPointIdByName(final String name) {
    final String _sql = "SELECT point_id FROM t_normal_point WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        // Column 0 is the only selected column, point_id. A row whose point_id is NULL is read
        // through getLong.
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
   * Counts the rows still waiting to sync, using the same WHERE clause as loadAllUpdated. A
   * nonzero result means pickOneWaitUpload will return a bean.
   */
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

  /**
   * Returns one row from the pending set, or null when nothing is pending. With no ORDER BY or
   * LIMIT, the query may select several rows, but only the first is mapped and which one comes
   * first is not fixed.
   */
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
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final DeviceNormalPoint _result;
      // Only the first pending row is built. Calling this again without changing that row's
      // timestamps can return the same row.
      if (_cursor.moveToFirst()) {
        _result = new DeviceNormalPoint();
        final int _tmpTypeDevice;
        _tmpTypeDevice = _cursor.getInt(_cursorIndexOfTypeDevice);
        _result.setTypeDevice(_tmpTypeDevice);
        final String _tmpBurialDepth;
        if (_cursor.isNull(_cursorIndexOfTypeBurialDepth)) {
          _tmpBurialDepth = null;
        } else {
          _tmpBurialDepth = _cursor.getString(_cursorIndexOfTypeBurialDepth);
        }
        _result.setBurialDepth(_tmpBurialDepth);
        final int _tmpTypeElectricCurrent;
        _tmpTypeElectricCurrent = _cursor.getInt(_cursorIndexOfTypeElectricCurrent);
        _result.setElectricCurrent(_tmpTypeElectricCurrent);
        final int _tmpTypeDistance;
        _tmpTypeDistance = _cursor.getInt(_cursorIndexOfTypeDistance);
        _result.setDistance(_tmpTypeDistance);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.id = _tmpId;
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

  /**
   * Differs from pickOneWaitUpload in its second test, which compares cloud_timestamp with
   * _timestamp instead of timestamp. For example, timestamp 900, cloud 800 and local 900 is picked
   * here but not there. Rows with timestamp 0 are picked by both.
   */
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
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final DeviceNormalPoint _result;
      // Like pickOneWaitUpload, this maps only the first cursor row and returns null when the
      // cloud-pending set is empty.
      if (_cursor.moveToFirst()) {
        _result = new DeviceNormalPoint();
        final int _tmpTypeDevice;
        _tmpTypeDevice = _cursor.getInt(_cursorIndexOfTypeDevice);
        _result.setTypeDevice(_tmpTypeDevice);
        final String _tmpBurialDepth;
        if (_cursor.isNull(_cursorIndexOfTypeBurialDepth)) {
          _tmpBurialDepth = null;
        } else {
          _tmpBurialDepth = _cursor.getString(_cursorIndexOfTypeBurialDepth);
        }
        _result.setBurialDepth(_tmpBurialDepth);
        final int _tmpTypeElectricCurrent;
        _tmpTypeElectricCurrent = _cursor.getInt(_cursorIndexOfTypeElectricCurrent);
        _result.setElectricCurrent(_tmpTypeElectricCurrent);
        final int _tmpTypeDistance;
        _tmpTypeDistance = _cursor.getInt(_cursorIndexOfTypeDistance);
        _result.setDistance(_tmpTypeDistance);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.id = _tmpId;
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

  /**
   * Runs the same query as maxId (the case of MAX does not matter in SQL) and behaves the same on
   * an empty table.
   */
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
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the smallest id among rows whose server timestamp is still 0. When no such row exists,
   * MIN yields one NULL row, which is read through getLong.
   */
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
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column here maps to a long, int or String, so Room needs
   * no type converters for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
