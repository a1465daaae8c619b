/*
 * Implements the Room data-access interface for the table t_water_disinfection_device, mapping
 * WaterDisinfectionDevice objects to rows of nine columns and back. Write methods run either an
 * entity adapter or a reusable statement inside a begin, mark-successful, end transaction. Read
 * methods borrow a pooled RoomSQLiteQuery, walk the cursor, then close the cursor and release the
 * query in finally. The columns timestamp and _timestamp, filled from the server-time and
 * local-time getters, split rows into pending ones (timestamp 0, or the two differ) and
 * synchronised ones. loadAllUpdated, hasUpdate, pickOneWaitUpload and deleteAllNoUpdate all build
 * on that split.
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

import com.lib.railway.power.water.WaterDisinfectionDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Silences unchecked and deprecation warnings for the whole class, including the anonymous adapter
 * subclasses built in the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WaterDisinfectionDeviceDao_Impl implements WaterDisinfectionDeviceDao {
  // Shared by every method: it supplies the transactions and the query path, and every adapter and
  // statement below compiles against it.
  private final RoomDatabase db;

  // Turns one entity into an INSERT; insert reuses it, so the SQL is not rebuilt on each call.
  private final EntityInsertionAdapter<WaterDisinfectionDevice> __insertionAdapterOfWaterDisinfectionDevice;

  // Binds all nine columns plus the key for the WHERE clause; update calls handle on it, which
  // returns the number of rows changed.
  private final EntityDeletionOrUpdateAdapter<WaterDisinfectionDevice> __updateAdapterOfWaterDisinfectionDevice;

  // Each SharedSQLiteStatement below holds one fixed SQL string and hands out a reused compiled
  // statement through acquire, which has to be matched by release once the statement has run.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Deletes only synchronised rows; its condition is the exact inverse of the pending filter used
  // by loadAllUpdated, hasUpdate and pickOneWaitUpload.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNoUpdate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Used by updateId to change a row's key; its two placeholders take the new value first and the
  // old value second.
  private final SharedSQLiteStatement __preparedStmtOfUpdateId;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePointId;

  // Only builds the adapter and statement objects around the given database; no SQL runs here, and
  // each createQuery string is read when its statement is acquired.
  public WaterDisinfectionDeviceDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfWaterDisinfectionDevice = new EntityInsertionAdapter<WaterDisinfectionDevice>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, so when id is an integer primary key SQLite
        // picks the key itself; any other id is inserted as given. OR ABORT makes a constraint
        // clash fail the statement with an exception instead of replacing the row.
        return "INSERT OR ABORT INTO `t_water_disinfection_device` (`id`,`point_id`,`name`,`item_count`,`img_full`,`desc`,`timestamp`,`_timestamp`,`verify_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WaterDisinfectionDevice value) {
        // Placeholder order must match the column list in createQuery: id, point_id, name,
        // item_count, img_full, desc, timestamp, _timestamp, verify_status.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getPointId());
        // The three text columns may be null, so each is bound with bindNull in that case; the
        // numeric getters are bound directly.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getItemCount());
        if (value.getImageFull() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImageFull());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDesc());
        }
        // timestamp receives the server time and _timestamp the local time; the pending and
        // synchronised filters compare these two columns.
        stmt.bindLong(7, value.getServerTime());
        stmt.bindLong(8, value.getLocalTime());
        stmt.bindLong(9, value.getVerifyStatus());
      }
    };
    this.__updateAdapterOfWaterDisinfectionDevice = new EntityDeletionOrUpdateAdapter<WaterDisinfectionDevice>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause matches the entity's current id, and SET id writes that same value
        // back, so this adapter never changes a key; updateId is the path for that.
        return "UPDATE OR ABORT `t_water_disinfection_device` SET `id` = ?,`point_id` = ?,`name` = ?,`item_count` = ?,`img_full` = ?,`desc` = ?,`timestamp` = ?,`_timestamp` = ?,`verify_status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WaterDisinfectionDevice value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getPointId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getItemCount());
        if (value.getImageFull() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImageFull());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDesc());
        }
        stmt.bindLong(7, value.getServerTime());
        stmt.bindLong(8, value.getLocalTime());
        stmt.bindLong(9, value.getVerifyStatus());
        // Placeholder 10 is the WHERE id and repeats value.id; binding anything else would update
        // a different row or none.
        stmt.bindLong(10, value.id);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_water_disinfection_device WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllNoUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes rows that have a server time and no newer local change. For example, timestamp
        // 500 with _timestamp 500 is deleted, while timestamp 0, or timestamp 500 with _timestamp
        // 600, stays.
        final String _query = "DELETE FROM t_water_disinfection_device WHERE timestamp !=0 AND timestamp = _timestamp";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties the table with no condition; the count returned by deleteAll is the number of
        // rows removed.
        final String _query = "DELETE FROM t_water_disinfection_device";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new id and the second is the old id it replaces.
        final String _query = "UPDATE  t_water_disinfection_device SET id=? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePointId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Updates every row carrying the old point_id, not only the first one.
        final String _query = "UPDATE  t_water_disinfection_device SET point_id=? WHERE point_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final WaterDisinfectionDevice val) {
    // Room's guard against running this blocking call inside a suspending transaction. Every
    // method in this class performs this check before touching the database.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Returns the row id of the new row. For an entity inserted with id 0, this is the only
      // place the chosen key comes back, because val itself is not modified here.
      long _result = __insertionAdapterOfWaterDisinfectionDevice.insertAndReturnId(val);
      // Without this mark, endTransaction in finally rolls the insert back. An exception from the
      // insert skips this line, so the transaction is undone.
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int update(final WaterDisinfectionDevice val) {
    db.assertNotSuspendingTransaction();
    // Starts at 0, so an entity whose id matches no row yields 0 rather than an error.
    int _total = 0;
    db.beginTransaction();
    try {
      // handle binds val and runs the UPDATE, returning how many rows matched its id.
      _total +=__updateAdapterOfWaterDisinfectionDevice.handle(val);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int deleteById(final long id) {
    db.assertNotSuspendingTransaction();
    // The compiled statement is borrowed and bound before the transaction opens. It is released
    // only after endTransaction in finally, so it returns to its holder even when the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    db.beginTransaction();
    try {
      // Number of rows removed; 0 when no row has that id.
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Counterpart of loadAllUpdated: it clears only synchronised rows, so pending rows survive the
  // call.
  @Override
  public int deleteAllNoUpdate() {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNoUpdate.acquire();
    db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteAllNoUpdate.release(_stmt);
    }
  }

  @Override
  public int deleteAll() {
    // Same transaction and acquire-release pattern as deleteById, but with nothing to bind.
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Changes a row's key. For example, updateId(5, 100) turns the row with id 5 into id 100 and
  // returns 1, or returns 0 when no row has id 5.
  @Override
  public int updateId(final long oldId, final long newId) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateId.acquire();
    int _argIndex = 1;
    // newId goes to placeholder 1 (SET) and oldId to placeholder 2 (WHERE); swapping the two would
    // rename in the opposite direction.
    _stmt.bindLong(_argIndex, newId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, oldId);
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

  // Same pattern as updateId, applied to point_id; the return value counts every row moved and may
  // exceed 1.
  @Override
  public int updatePointId(final long oldPointId, final long newPointId) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePointId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, newPointId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, oldPointId);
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

  @Override
  public int count() {
    // COUNT(*) always yields exactly one row, so an empty table gives 0 from getInt rather than
    // through the else branch.
    final String _sql = "SELECT COUNT(*) FROM t_water_disinfection_device";
    // Borrows a pooled query sized for 0 arguments. The finally block closes the cursor first and
    // then releases the query back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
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
  public long maxId() {
    // On an empty table, MAX yields one row holding NULL rather than no row. The result then comes
    // from getLong on that NULL, not from the else branch.
    final String _sql = "SELECT MAX(id) FROM t_water_disinfection_device";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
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

  // Returns how many rows have this id rather than a boolean; 0 means the id is absent.
  @Override
  public int hasKey(final long id) {
    final String _sql = "SELECT COUNT(*) FROM t_water_disinfection_device WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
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
  public WaterDisinfectionDevice selectByPointId(final long pointId) {
    // point_id may match several rows. With no ORDER BY, only the first row SQLite returns is
    // mapped, and the rest are ignored.
    final String _sql = "SELECT * FROM t_water_disinfection_device WHERE point_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pointId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Indices are looked up by name because SELECT * gives no fixed column order; a missing
      // column throws here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "item_count");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final WaterDisinfectionDevice _result;
      // When no row matches, the method returns null, so callers receive either one device or
      // nothing.
      if(_cursor.moveToFirst()) {
        _result = new WaterDisinfectionDevice();
        // id is assigned as a field while the other columns go through setters. Only the three
        // text columns are checked with isNull; the numeric columns are read straight from the
        // cursor.
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _result.setItemCount(_cursor.getInt(_cursorIndexOfItemCount));
        _result.setImageFull(_cursor.isNull(_cursorIndexOfImageFull) ? null : _cursor.getString(_cursorIndexOfImageFull));
        _result.setDesc(_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc));
        _result.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _result.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _result.setVerifyStatus(_cursor.getInt(_cursorIndexOfVerifyStatus));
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
  public List<WaterDisinfectionDevice> selectAll() {
    final String _sql = "SELECT * FROM t_water_disinfection_device";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "item_count");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final List<WaterDisinfectionDevice> _result = new ArrayList<WaterDisinfectionDevice>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once, in
      // cursor order.
      while(_cursor.moveToNext()) {
        final WaterDisinfectionDevice _item;
        _item = new WaterDisinfectionDevice();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setItemCount(_cursor.getInt(_cursorIndexOfItemCount));
        _item.setImageFull(_cursor.isNull(_cursorIndexOfImageFull) ? null : _cursor.getString(_cursorIndexOfImageFull));
        _item.setDesc(_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc));
        _item.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _item.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _item.setVerifyStatus(_cursor.getInt(_cursorIndexOfVerifyStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WaterDisinfectionDevice selectById(final long id) {
    // Uses the same mapping as selectByPointId, filtered on id instead; returns null when the id
    // is absent.
    final String _sql = "SELECT * FROM t_water_disinfection_device WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "item_count");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final WaterDisinfectionDevice _result;
      if(_cursor.moveToFirst()) {
        _result = new WaterDisinfectionDevice();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _result.setItemCount(_cursor.getInt(_cursorIndexOfItemCount));
        _result.setImageFull(_cursor.isNull(_cursorIndexOfImageFull) ? null : _cursor.getString(_cursorIndexOfImageFull));
        _result.setDesc(_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc));
        _result.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _result.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _result.setVerifyStatus(_cursor.getInt(_cursorIndexOfVerifyStatus));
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
  public List<WaterDisinfectionDevice> loadAllUpdated() {
    // Pending rows are those where timestamp is 0 or differs from _timestamp. For example, rows
    // with (timestamp, _timestamp) of (0, 300) and (500, 600) are returned, while (500, 500) is
    // not.
    final String _sql = "SELECT * FROM t_water_disinfection_device WHERE timestamp =0 OR timestamp != _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "item_count");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      // Presized from the number of pending rows; when none are pending, the list is empty.
      final List<WaterDisinfectionDevice> _result = new ArrayList<WaterDisinfectionDevice>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WaterDisinfectionDevice _item;
        _item = new WaterDisinfectionDevice();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setItemCount(_cursor.getInt(_cursorIndexOfItemCount));
        _item.setImageFull(_cursor.isNull(_cursorIndexOfImageFull) ? null : _cursor.getString(_cursorIndexOfImageFull));
        _item.setDesc(_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc));
        _item.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _item.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _item.setVerifyStatus(_cursor.getInt(_cursorIndexOfVerifyStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int hasUpdate() {
    // Counts the same pending set that loadAllUpdated returns, so this result equals that list's
    // size at the moment of the query.
    final String _sql = "SELECT COUNT(*) FROM t_water_disinfection_device WHERE timestamp =0 OR timestamp != _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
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
  public WaterDisinfectionDevice pickOneWaitUpload() {
    // Queries the whole pending set but maps only its first row; with no ORDER BY, which pending
    // row comes first is up to SQLite.
    final String _sql = "SELECT * FROM t_water_disinfection_device WHERE timestamp =0 OR timestamp != _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "item_count");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final WaterDisinfectionDevice _result;
      if(_cursor.moveToFirst()) {
        _result = new WaterDisinfectionDevice();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _result.setItemCount(_cursor.getInt(_cursorIndexOfItemCount));
        _result.setImageFull(_cursor.isNull(_cursorIndexOfImageFull) ? null : _cursor.getString(_cursorIndexOfImageFull));
        _result.setDesc(_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc));
        _result.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _result.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _result.setVerifyStatus(_cursor.getInt(_cursorIndexOfVerifyStatus));
      } else {
        // null means no row is pending, which matches a hasUpdate result of 0.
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
    // Same query as maxId written with lowercase max; both follow the same empty-table behaviour,
    // where MAX returns a NULL row.
    final String _sql = "SELECT max(id) FROM t_water_disinfection_device";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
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

  @Override
  public long getMinLocalId() {
    // Smallest id among rows whose timestamp is 0. When no such row exists, MIN still yields one
    // NULL row, which is read through getLong as in maxId.
    final String _sql = "SELECT min(id) FROM t_water_disinfection_device WHERE timestamp =0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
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

  // Returns an empty list because every column binds as a long, int or String, so this DAO needs
  // no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
