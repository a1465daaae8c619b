/*
 * Stores and reads hydrant rows with Room in the table t_water_car_hydrant, mapping the timestamp
 * column to the object's server time and _timestamp to its local time. Writes either pass an
 * object through one of two entity adapters built in the constructor or run one of five reusable
 * statements. Each write runs inside a transaction that commits only if the statement returns
 * without throwing. Reads take a pooled query, run it through DBUtil, copy each row column by
 * column into a new WaterCarHydrant, then close the cursor and release the query in a finally
 * block. A row counts as pending when its timestamp is 0 or differs from _timestamp;
 * loadAllUpdated, hasUpdate and pickOneWaitUpload select that set, and deleteAllNoUpdate removes a
 * nonzero timestamp equal to _timestamp, the rows that filter leaves out.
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
import com.lib.railway.power.water.WaterCarHydrant;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every column is a long, int or String, so no type converters are involved, as
 * getRequiredConverters reports.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WaterCarHydrantDao_Impl implements WaterCarHydrantDao {
  // Database that owns every adapter and statement below; all transactions and queries in this
  // class go through it.
  private final RoomDatabase __db;

  // Turns an object into an INSERT with its eight columns; the constructor sets it up and insert
  // uses it.
  private final EntityInsertionAdapter<WaterCarHydrant> __insertionAdapterOfWaterCarHydrant;

  // Turns an object into an UPDATE that locates its row by the object's own id; update uses it.
  private final EntityDeletionOrUpdateAdapter<WaterCarHydrant> __updateAdapterOfWaterCarHydrant;

  // Reusable compiled statements, one per fixed write query; each is acquired, bound, run and
  // released within a single method call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNoUpdate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Rewrites the primary id of one row; the statement binds the new value first and the old value
  // second.
  private final SharedSQLiteStatement __preparedStmtOfUpdateId;

  // Rewrites point_id on every row that carries the old value, not just one.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePointId;

  // Only builds the adapters and statements here; no SQL is run until a DAO method is called.
  public WaterCarHydrantDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWaterCarHydrant = new EntityInsertionAdapter<WaterCarHydrant>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so an object whose id is still 0 is inserted
        // without an explicit id of 0. OR ABORT makes a constraint conflict fail the statement
        // instead of replacing the existing row.
        return "INSERT OR ABORT INTO `t_water_car_hydrant` (`id`,`point_id`,`name`,`img_full`,`desc`,`timestamp`,`_timestamp`,`verify_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WaterCarHydrant value) {
        // Bind positions must follow the column list in createQuery: 1 id, 2 point_id, 3 name, 4
        // img_full, 5 desc, 6 timestamp, 7 _timestamp, 8 verify_status.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getPointId());
        // The three string fields may be null and are bound as SQL NULL; the numeric fields are
        // always bound as numbers.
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
        // Server time goes to the timestamp column and local time to _timestamp; the pending
        // filters compare these two.
        stmt.bindLong(6, value.getServerTime());
        stmt.bindLong(7, value.getLocalTime());
        stmt.bindLong(8, value.getVerifyStatus());
      }
    };
    this.__updateAdapterOfWaterCarHydrant = new EntityDeletionOrUpdateAdapter<WaterCarHydrant>(__db) {
      @Override
      public String createQuery() {
        // SET id and WHERE id both take value.id, so this update can never move a row to a new id;
        // updateId handles that.
        return "UPDATE OR ABORT `t_water_car_hydrant` SET `id` = ?,`point_id` = ?,`name` = ?,`img_full` = ?,`desc` = ?,`timestamp` = ?,`_timestamp` = ?,`verify_status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WaterCarHydrant value) {
        // Positions 1 to 8 match the insert binding; position 9 is the extra WHERE argument.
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
        stmt.bindLong(6, value.getServerTime());
        stmt.bindLong(7, value.getLocalTime());
        stmt.bindLong(8, value.getVerifyStatus());
        // Uses the same id as position 1, so when no row has this id the update changes nothing
        // and returns 0.
        stmt.bindLong(9, value.id);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_water_car_hydrant WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllNoUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes rows whose timestamp is nonzero and equal to _timestamp. With timestamp 5 and
        // _timestamp 5 the row is deleted; with timestamp 0, or 5 against 7, it is kept.
        final String _query = "DELETE FROM t_water_car_hydrant WHERE timestamp !=0 AND timestamp = _timestamp";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_water_car_hydrant";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new id and placeholder 2 the old one, which is the reverse of
        // updateId's parameter order.
        final String _query = "UPDATE  t_water_car_hydrant SET id=? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePointId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE  t_water_car_hydrant SET point_id=? WHERE point_id = ?";
        return _query;
      }
    };
  }

  // Returns the row id that SQLite reports for the inserted row, which is the key it assigned when
  // the bound id was 0.
  @Override
  public long insert(final WaterCarHydrant value) {
    // Room's check that this blocking call is not made inside a suspending transaction, done
    // before anything is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // transaction back.
      long _result = __insertionAdapterOfWaterCarHydrant.insertAndReturnId(value);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs whether or not the insert threw, so the transaction is always closed.
      __db.endTransaction();
    }
  }

  // Returns the number of rows the UPDATE changed, 0 when value.id matches no row.
  @Override
  public int update(final WaterCarHydrant value) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle runs the bound UPDATE for one object and returns its changed-row count.
      _total +=__updateAdapterOfWaterCarHydrant.handle(value);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many rows were removed, 0 if the id is absent.
  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared statement and release in finally hands it back; a statement not
    // released here stays held.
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
      // Released only after the transaction ends, so the statement is not reused while this call
      // still holds it.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Returns the number of removed rows; pending rows are left in place.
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

  // Removes every row without a WHERE clause and returns how many there were.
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

  // Returns the number of rows whose id changed, 0 when oldId is absent.
  @Override
  public int updateId(final long oldId, final long newId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateId.acquire();
    int _argIndex = 1;
    // newId must fill placeholder 1 (SET) and oldId placeholder 2 (WHERE); swapping them would
    // rename the wrong row.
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

  // Returns how many rows had point_id equal to oldId, since every such row is rewritten.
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

  // COUNT(*) always yields exactly one row, so the 0 in the else branch is only a guard.
  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM t_water_car_hydrant";
    // The second argument is the number of ? placeholders; release in finally returns the query
    // object to Room's pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false flag asks DBUtil not to copy the cursor, and null passes no cancellation signal.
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

  // Returns the largest id. getMaxId runs the same query.
  @Override
  public long maxId() {
    // On an empty table MAX yields one row holding NULL, so the else branch does not handle that
    // case; the value then comes from getLong on a NULL column.
    final String _sql = "SELECT MAX(id) FROM t_water_car_hydrant";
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

  // Returns the number of rows with this id, so any value above 0 means the id is present.
  @Override
  public int hasKey(final long id) {
    final String _sql = "SELECT COUNT(*) FROM t_water_car_hydrant WHERE id = ?";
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

  // Without ORDER BY, when several rows share this point_id the first row the cursor returns is
  // the one used and the rest are ignored.
  @Override
  public WaterCarHydrant selectByPointId(final long pointId) {
    final String _sql = "SELECT * FROM t_water_car_hydrant WHERE point_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pointId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up before moving the cursor, so a missing column throws even
      // when no row matches.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final WaterCarHydrant _result;
      // Only the first row is read; the nullable string columns are checked with isNull before
      // getString.
      if(_cursor.moveToFirst()) {
        _result = new WaterCarHydrant();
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

  // Returns every row in cursor order; an empty table gives an empty list, not null.
  @Override
  public List<WaterCarHydrant> selectAll() {
    final String _sql = "SELECT * FROM t_water_car_hydrant";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      // Sized from the cursor's row count so the list does not grow while rows are added.
      final List<WaterCarHydrant> _result = new ArrayList<WaterCarHydrant>(_cursor.getCount());
      // moveToNext starts before the first row, so every row, including the first, is visited
      // once.
      while(_cursor.moveToNext()) {
        final WaterCarHydrant _item;
        _item = new WaterCarHydrant();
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one row by id and builds it the same way as selectByPointId.
  @Override
  public WaterCarHydrant selectById(final long id) {
    final String _sql = "SELECT * FROM t_water_car_hydrant WHERE id = ?";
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
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final WaterCarHydrant _result;
      if(_cursor.moveToFirst()) {
        _result = new WaterCarHydrant();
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

  // Collects the pending rows: timestamp 0, or timestamp not equal to _timestamp. A row with
  // timestamp 0 and _timestamp 9 is included, and so is 5 against 7; 5 against 5 is not.
  @Override
  public List<WaterCarHydrant> loadAllUpdated() {
    final String _sql = "SELECT * FROM t_water_car_hydrant WHERE timestamp =0 OR timestamp != _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final List<WaterCarHydrant> _result = new ArrayList<WaterCarHydrant>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WaterCarHydrant _item;
        _item = new WaterCarHydrant();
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts the same pending rows that loadAllUpdated returns, so a result of 0 means there are
  // none.
  @Override
  public int hasUpdate() {
    final String _sql = "SELECT COUNT(*) FROM t_water_car_hydrant WHERE timestamp =0 OR timestamp != _timestamp";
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

  // Uses the same pending filter as loadAllUpdated but builds only the first row; without ORDER
  // BY, which pending row that is is not fixed.
  @Override
  public WaterCarHydrant pickOneWaitUpload() {
    final String _sql = "SELECT * FROM t_water_car_hydrant WHERE timestamp =0 OR timestamp != _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final WaterCarHydrant _result;
      // The cursor may hold every pending row, but only the first is read before it is closed.
      if(_cursor.moveToFirst()) {
        _result = new WaterCarHydrant();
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

  // Same query as maxId, written with lowercase max.
  @Override
  public long getMaxId() {
    final String _sql = "SELECT max(id) FROM t_water_car_hydrant";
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

  // Returns the smallest id among rows whose timestamp is 0.
  @Override
  public long getMinLocalId() {
    // When no row has timestamp 0, MIN still yields one row holding NULL, and the result comes
    // from getLong on that NULL column.
    final String _sql = "SELECT min(id) FROM t_water_car_hydrant WHERE timestamp =0 ";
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

  // Reports that this DAO uses no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
