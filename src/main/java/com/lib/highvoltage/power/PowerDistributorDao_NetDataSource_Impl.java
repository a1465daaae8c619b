/*
 * Stores PowerDistributor records in the t_power_distributor table of a Room database and reads
 * them back, implementing PowerDistributorDao. The constructor builds one insert adapter, one
 * update adapter and five shared write statements, and every later call reuses them. Each write
 * method runs its statement inside its own transaction. Each read method takes a pooled query,
 * walks the cursor and copies the columns onto a PowerDistributor through its setters. Sync state
 * lives in three timestamp columns: a row whose timestamp is 0, or differs from _timestamp, counts
 * as pending, and loadAllUpdated, hasUpdate, pickOneWaitUpload and deleteAllNoUpdate all depend on
 * that one predicate, so a change to it must be made in all four places.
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

import com.lib.highvoltage.power.beans.PowerDistributor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The adapters and shared statements are created once in the constructor and reused by every
 * method call. Creating a new instance for each call would throw that reuse away, because each
 * instance compiles its own statements.
 */
public final class PowerDistributorDao_NetDataSource_Impl implements PowerDistributorDao {
  /**
   * Every query, transaction and statement in this class goes through this database. Any other DAO
   * that needs its writes to join these transactions must use the same instance.
   */
  private final RoomDatabase __db;

  /**
   * Writes a single row and hands back its row id. The insert and update adapters bind the same
   * fifteen fields in the same order, so a new column must be added to both.
   */
  private final EntityInsertionAdapter<PowerDistributor> __insertionAdapterOfPowerDistributor;

  /**
   * Rewrites every column of the row whose id matches the entity's id. It returns how many rows
   * changed, so a missing id gives 0 rather than an error.
   */
  private final EntityDeletionOrUpdateAdapter<PowerDistributor> __updateAdapterOfPowerDistributor;

  /**
   * Deletes one row by primary key; a single compiled statement is shared across calls through
   * acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Deletes only rows that are fully synced, which is the exact opposite of the pending predicate
   * used by the read methods.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNoUpdate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Renumbers a row's primary key in place, which the full-row update adapter cannot do because it
   * matches on the same id it writes.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateId;

  /**
   * Moves every row from one point_id to another in a single statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePointId;

  public PowerDistributorDao_NetDataSource_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPowerDistributor = new EntityInsertionAdapter<PowerDistributor>(__db) {
      @Override
      public String createQuery() {
        // The fifteen placeholders map in order to bind indices 1 to 15 below, so the column list
        // and the bind calls must change together. nullif(?, 0) turns an id of 0 into NULL. For an
        // integer primary key, that lets SQLite choose the key instead of storing 0. OR ABORT
        // makes a key conflict throw, so the surrounding transaction rolls back.
        return "INSERT OR ABORT INTO `t_power_distributor` (`id`,`point_id`,`name`,`inputs`,`outputs`,`img_full`,`img_name`,`img_marker`,`img_ext`,`desc`,`cloud_timestamp`,`timestamp`,`_timestamp`,`verify_status`,`distance`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerDistributor value) {
        // The id is read straight from the public field, while every other column goes through a
        // getter.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getPointId());
        // Nullable text columns are bound as SQL NULL explicitly, because the platform's
        // bindString rejects a null argument. The same check repeats for img_full, img_name,
        // img_marker, img_ext and desc.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getInputs());
        stmt.bindLong(5, value.getOutputs());
        if (value.getImageFull() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImageFull());
        }
        if (value.getImageName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImageName());
        }
        if (value.getImageMarker() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImageMarker());
        }
        if (value.getImageExt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImageExt());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDesc());
        }
        // The column names and getter names differ: cloud_timestamp takes getCloudTime, timestamp
        // takes getServerTime and _timestamp takes getLocalTime. The pending and synced predicates
        // in this class compare timestamp against _timestamp, so swapping these bindings would
        // flip which rows count as pending.
        stmt.bindLong(11, value.getCloudTime());
        stmt.bindLong(12, value.getServerTime());
        stmt.bindLong(13, value.getLocalTime());
        // verify_status and distance are written with bindLong and read back with getInt, so
        // values outside the int range would not round-trip.
        stmt.bindLong(14, value.getVerifyStatus());
        stmt.bindLong(15, value.getDistance());
      }
    };
    this.__updateAdapterOfPowerDistributor = new EntityDeletionOrUpdateAdapter<PowerDistributor>(__db) {
      @Override
      public String createQuery() {
        // The SET list writes id as well, but it is bound from the same value as the WHERE clause,
        // so a normal update never moves a row to a new key. Use updateId for that.
        return "UPDATE OR ABORT `t_power_distributor` SET `id` = ?,`point_id` = ?,`name` = ?,`inputs` = ?,`outputs` = ?,`img_full` = ?,`img_name` = ?,`img_marker` = ?,`img_ext` = ?,`desc` = ?,`cloud_timestamp` = ?,`timestamp` = ?,`_timestamp` = ?,`verify_status` = ?,`distance` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerDistributor value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getPointId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getInputs());
        stmt.bindLong(5, value.getOutputs());
        if (value.getImageFull() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImageFull());
        }
        if (value.getImageName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImageName());
        }
        if (value.getImageMarker() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImageMarker());
        }
        if (value.getImageExt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImageExt());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDesc());
        }
        stmt.bindLong(11, value.getCloudTime());
        stmt.bindLong(12, value.getServerTime());
        stmt.bindLong(13, value.getLocalTime());
        stmt.bindLong(14, value.getVerifyStatus());
        stmt.bindLong(15, value.getDistance());
        // Parameter 16 is the WHERE key. If no row has this id, nothing changes and the adapter
        // reports 0 affected rows.
        stmt.bindLong(16, value.id);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_power_distributor WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllNoUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only rows already in sync. For example, timestamp 5 with _timestamp 5 is
        // deleted, timestamp 0 is kept, and timestamp 5 with _timestamp 7 is kept. Rows where
        // either column is NULL match neither this predicate nor the pending one.
        final String _query = "DELETE FROM t_power_distributor WHERE timestamp !=0 AND timestamp = _timestamp";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_power_distributor";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new id and the second is the old id. updateId binds them in
        // that order, even though its parameters arrive as oldId then newId.
        final String _query = "UPDATE  t_power_distributor SET id=? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePointId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row sharing the old point_id is rewritten, not just one row.
        final String _query = "UPDATE  t_power_distributor SET point_id=? WHERE point_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final PowerDistributor distributor) {
    // Blocks a blocking call made from inside a coroutine transaction, which could otherwise
    // deadlock on the connection. Every DAO method in this class starts with this check.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the new row. If the insert throws, setTransactionSuccessful is never
      // reached, so the finally block rolls the transaction back.
      final long _result = __insertionAdapterOfPowerDistributor.insertAndReturnId(distributor);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final PowerDistributor distributor) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows the UPDATE changed. An entity whose id is absent from
      // the table adds 0 and raises no error.
      _total += __updateAdapterOfPowerDistributor.handle(distributor);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction begins. Releasing it in
    // finally lets the next caller reuse the compiled statement.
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
      // Release runs after endTransaction, so the statement is not handed on while this
      // transaction is still open.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public int deleteAllNoUpdate() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNoUpdate.acquire();
    __db.beginTransaction();
    try {
      // Returns how many synced rows were removed. Pending rows survive, and loadAllUpdated can
      // still return them.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllNoUpdate.release(_stmt);
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row, pending ones included, so unsent local changes are lost too.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int updateId(final long oldId, final long newId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateId.acquire();
    int _argIndex = 1;
    // newId goes into the SET slot and oldId into the WHERE slot. The result is the number of rows
    // whose id was old, normally 0 or 1.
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

  @Override
  public int updatePointId(final long oldId, final long newId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePointId.acquire();
    int _argIndex = 1;
    // Same argument order as updateId: newId is bound first, and the result counts every row that
    // had the old point_id.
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

  @Override
  public int count() {
    // COUNT(*) always yields exactly one row, so the else branch only covers an unexpected empty
    // cursor.
    final String _sql = "SELECT COUNT(*) FROM t_power_distributor";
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
  public long maxId() {
    // On an empty table, MAX yields one row holding NULL, so moveToFirst succeeds and the returned
    // value comes from how getLong reads NULL, not from the else branch.
    final String _sql = "SELECT MAX(id) FROM t_power_distributor";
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

  @Override
  public long getNewestServerTimestamp() {
    // The timestamp column holds what the entity calls server time. This returns the newest such
    // value across all rows, with NULL handling as in maxId.
    final String _sql = "SELECT max(timestamp) FROM t_power_distributor";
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

  @Override
  public long getNewestTimestampByLineId(final long lineId) {
    // Restricts the maximum to distributors whose point_id belongs to the given line in
    // t_power_network. A line with no matching points yields a NULL row, read through getLong.
    final String _sql = "SELECT MAX(timestamp) FROM  t_power_distributor  where point_id in (SELECT point_id FROM t_power_network  where line_id=?)";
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
    // Same line filter as getNewestTimestampByLineId, but it returns the newest cloud_timestamp
    // instead of timestamp.
    final String _sql = "SELECT MAX(cloud_timestamp) FROM  t_power_distributor  where point_id in (SELECT point_id FROM t_power_network  where line_id=?)";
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
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int hasKey(final long id) {
    // Returns a count rather than a boolean. Callers test it against 0, and it can exceed 1 only
    // if id values repeat.
    final String _sql = "SELECT COUNT(*) FROM t_power_distributor WHERE id = ?";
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

  @Override
  public PowerDistributor selectById(final long id) {
    final String _sql = "SELECT * FROM t_power_distributor WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column position is looked up by name once, before reading rows. getColumnIndexOrThrow
      // throws if the table lacks a column this mapping expects.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfInputs = CursorUtil.getColumnIndexOrThrow(_cursor, "inputs");
      final int _cursorIndexOfOutputs = CursorUtil.getColumnIndexOrThrow(_cursor, "outputs");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "img_name");
      final int _cursorIndexOfImageMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "img_marker");
      final int _cursorIndexOfImageExt = CursorUtil.getColumnIndexOrThrow(_cursor, "img_ext");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final PowerDistributor _result;
      // Only the first row is read, and null is returned when no row has this id. The
      // column-to-setter mapping mirrors the bind order of the insert adapter.
      if(_cursor.moveToFirst()) {
        _result = new PowerDistributor();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.setName(null);
        } else {
          _result.setName(_cursor.getString(_cursorIndexOfName));
        }
        _result.setInputs(_cursor.getInt(_cursorIndexOfInputs));
        _result.setOutputs(_cursor.getInt(_cursorIndexOfOutputs));
        if (_cursor.isNull(_cursorIndexOfImageFull)) {
          _result.setImageFull(null);
        } else {
          _result.setImageFull(_cursor.getString(_cursorIndexOfImageFull));
        }
        if (_cursor.isNull(_cursorIndexOfImageName)) {
          _result.setImageName(null);
        } else {
          _result.setImageName(_cursor.getString(_cursorIndexOfImageName));
        }
        if (_cursor.isNull(_cursorIndexOfImageMarker)) {
          _result.setImageMarker(null);
        } else {
          _result.setImageMarker(_cursor.getString(_cursorIndexOfImageMarker));
        }
        if (_cursor.isNull(_cursorIndexOfImageExt)) {
          _result.setImageExt(null);
        } else {
          _result.setImageExt(_cursor.getString(_cursorIndexOfImageExt));
        }
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _result.setDesc(null);
        } else {
          _result.setDesc(_cursor.getString(_cursorIndexOfDesc));
        }
        _result.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
        _result.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _result.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _result.setVerifyStatus(_cursor.getInt(_cursorIndexOfVerifyStatus));
        _result.setDistance(_cursor.getInt(_cursorIndexOfDistance));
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
  public PowerDistributor selectByPointId(final long pointId) {
    // point_id is not required to be unique by this query. When several rows share it, only the
    // first is returned, and with no ORDER BY, which row comes first is not guaranteed.
    final String _sql = "SELECT * FROM t_power_distributor WHERE point_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pointId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfInputs = CursorUtil.getColumnIndexOrThrow(_cursor, "inputs");
      final int _cursorIndexOfOutputs = CursorUtil.getColumnIndexOrThrow(_cursor, "outputs");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "img_name");
      final int _cursorIndexOfImageMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "img_marker");
      final int _cursorIndexOfImageExt = CursorUtil.getColumnIndexOrThrow(_cursor, "img_ext");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final PowerDistributor _result;
      if(_cursor.moveToFirst()) {
        _result = new PowerDistributor();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.setName(null);
        } else {
          _result.setName(_cursor.getString(_cursorIndexOfName));
        }
        _result.setInputs(_cursor.getInt(_cursorIndexOfInputs));
        _result.setOutputs(_cursor.getInt(_cursorIndexOfOutputs));
        if (_cursor.isNull(_cursorIndexOfImageFull)) {
          _result.setImageFull(null);
        } else {
          _result.setImageFull(_cursor.getString(_cursorIndexOfImageFull));
        }
        if (_cursor.isNull(_cursorIndexOfImageName)) {
          _result.setImageName(null);
        } else {
          _result.setImageName(_cursor.getString(_cursorIndexOfImageName));
        }
        if (_cursor.isNull(_cursorIndexOfImageMarker)) {
          _result.setImageMarker(null);
        } else {
          _result.setImageMarker(_cursor.getString(_cursorIndexOfImageMarker));
        }
        if (_cursor.isNull(_cursorIndexOfImageExt)) {
          _result.setImageExt(null);
        } else {
          _result.setImageExt(_cursor.getString(_cursorIndexOfImageExt));
        }
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _result.setDesc(null);
        } else {
          _result.setDesc(_cursor.getString(_cursorIndexOfDesc));
        }
        _result.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
        _result.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _result.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _result.setVerifyStatus(_cursor.getInt(_cursorIndexOfVerifyStatus));
        _result.setDistance(_cursor.getInt(_cursorIndexOfDistance));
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
  public List<PowerDistributor> selectAll() {
    final String _sql = "SELECT * FROM t_power_distributor";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfInputs = CursorUtil.getColumnIndexOrThrow(_cursor, "inputs");
      final int _cursorIndexOfOutputs = CursorUtil.getColumnIndexOrThrow(_cursor, "outputs");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "img_name");
      final int _cursorIndexOfImageMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "img_marker");
      final int _cursorIndexOfImageExt = CursorUtil.getColumnIndexOrThrow(_cursor, "img_ext");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      // The list is sized from the row count and is returned empty, never null, when the table is
      // empty.
      final List<PowerDistributor> _result = new ArrayList<PowerDistributor>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerDistributor _item;
        _item = new PowerDistributor();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.setName(null);
        } else {
          _item.setName(_cursor.getString(_cursorIndexOfName));
        }
        _item.setInputs(_cursor.getInt(_cursorIndexOfInputs));
        _item.setOutputs(_cursor.getInt(_cursorIndexOfOutputs));
        if (_cursor.isNull(_cursorIndexOfImageFull)) {
          _item.setImageFull(null);
        } else {
          _item.setImageFull(_cursor.getString(_cursorIndexOfImageFull));
        }
        if (_cursor.isNull(_cursorIndexOfImageName)) {
          _item.setImageName(null);
        } else {
          _item.setImageName(_cursor.getString(_cursorIndexOfImageName));
        }
        if (_cursor.isNull(_cursorIndexOfImageMarker)) {
          _item.setImageMarker(null);
        } else {
          _item.setImageMarker(_cursor.getString(_cursorIndexOfImageMarker));
        }
        if (_cursor.isNull(_cursorIndexOfImageExt)) {
          _item.setImageExt(null);
        } else {
          _item.setImageExt(_cursor.getString(_cursorIndexOfImageExt));
        }
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _item.setDesc(null);
        } else {
          _item.setDesc(_cursor.getString(_cursorIndexOfDesc));
        }
        _item.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
        _item.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _item.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _item.setVerifyStatus(_cursor.getInt(_cursorIndexOfVerifyStatus));
        _item.setDistance(_cursor.getInt(_cursorIndexOfDistance));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PowerDistributor> loadAllUpdated() {
    // Selects pending rows: those never stamped by the server (timestamp 0) and those edited
    // locally since (timestamp differs from _timestamp). For example, timestamp 0 is included,
    // timestamp 5 with _timestamp 7 is included, and timestamp 5 with _timestamp 5 is excluded.
    final String _sql = "SELECT * FROM t_power_distributor WHERE timestamp =0 OR timestamp != _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfInputs = CursorUtil.getColumnIndexOrThrow(_cursor, "inputs");
      final int _cursorIndexOfOutputs = CursorUtil.getColumnIndexOrThrow(_cursor, "outputs");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "img_name");
      final int _cursorIndexOfImageMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "img_marker");
      final int _cursorIndexOfImageExt = CursorUtil.getColumnIndexOrThrow(_cursor, "img_ext");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final List<PowerDistributor> _result = new ArrayList<PowerDistributor>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerDistributor _item;
        _item = new PowerDistributor();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.setName(null);
        } else {
          _item.setName(_cursor.getString(_cursorIndexOfName));
        }
        _item.setInputs(_cursor.getInt(_cursorIndexOfInputs));
        _item.setOutputs(_cursor.getInt(_cursorIndexOfOutputs));
        if (_cursor.isNull(_cursorIndexOfImageFull)) {
          _item.setImageFull(null);
        } else {
          _item.setImageFull(_cursor.getString(_cursorIndexOfImageFull));
        }
        if (_cursor.isNull(_cursorIndexOfImageName)) {
          _item.setImageName(null);
        } else {
          _item.setImageName(_cursor.getString(_cursorIndexOfImageName));
        }
        if (_cursor.isNull(_cursorIndexOfImageMarker)) {
          _item.setImageMarker(null);
        } else {
          _item.setImageMarker(_cursor.getString(_cursorIndexOfImageMarker));
        }
        if (_cursor.isNull(_cursorIndexOfImageExt)) {
          _item.setImageExt(null);
        } else {
          _item.setImageExt(_cursor.getString(_cursorIndexOfImageExt));
        }
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _item.setDesc(null);
        } else {
          _item.setDesc(_cursor.getString(_cursorIndexOfDesc));
        }
        _item.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
        _item.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _item.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _item.setVerifyStatus(_cursor.getInt(_cursorIndexOfVerifyStatus));
        _item.setDistance(_cursor.getInt(_cursorIndexOfDistance));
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
    // Counts the same rows loadAllUpdated returns, without reading them. A nonzero result means at
    // least one row is pending.
    final String _sql = "SELECT COUNT(*) FROM t_power_distributor WHERE timestamp =0 OR timestamp != _timestamp";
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
  public PowerDistributor pickOneWaitUpload() {
    // Uses the same pending predicate but returns only the first row, or null when nothing is
    // pending. Because there is no ORDER BY, repeated calls keep returning a row until its
    // timestamp is made equal to _timestamp, or it is deleted.
    final String _sql = "SELECT * FROM t_power_distributor WHERE timestamp =0 OR timestamp != _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfInputs = CursorUtil.getColumnIndexOrThrow(_cursor, "inputs");
      final int _cursorIndexOfOutputs = CursorUtil.getColumnIndexOrThrow(_cursor, "outputs");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "img_name");
      final int _cursorIndexOfImageMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "img_marker");
      final int _cursorIndexOfImageExt = CursorUtil.getColumnIndexOrThrow(_cursor, "img_ext");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final PowerDistributor _result;
      if(_cursor.moveToFirst()) {
        _result = new PowerDistributor();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.setName(null);
        } else {
          _result.setName(_cursor.getString(_cursorIndexOfName));
        }
        _result.setInputs(_cursor.getInt(_cursorIndexOfInputs));
        _result.setOutputs(_cursor.getInt(_cursorIndexOfOutputs));
        if (_cursor.isNull(_cursorIndexOfImageFull)) {
          _result.setImageFull(null);
        } else {
          _result.setImageFull(_cursor.getString(_cursorIndexOfImageFull));
        }
        if (_cursor.isNull(_cursorIndexOfImageName)) {
          _result.setImageName(null);
        } else {
          _result.setImageName(_cursor.getString(_cursorIndexOfImageName));
        }
        if (_cursor.isNull(_cursorIndexOfImageMarker)) {
          _result.setImageMarker(null);
        } else {
          _result.setImageMarker(_cursor.getString(_cursorIndexOfImageMarker));
        }
        if (_cursor.isNull(_cursorIndexOfImageExt)) {
          _result.setImageExt(null);
        } else {
          _result.setImageExt(_cursor.getString(_cursorIndexOfImageExt));
        }
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _result.setDesc(null);
        } else {
          _result.setDesc(_cursor.getString(_cursorIndexOfDesc));
        }
        _result.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
        _result.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _result.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _result.setVerifyStatus(_cursor.getInt(_cursorIndexOfVerifyStatus));
        _result.setDistance(_cursor.getInt(_cursorIndexOfDistance));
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
  public PowerDistributor pickOneWaitUploadByCloud() {
    // Applies the pending test to cloud_timestamp instead of timestamp. A row can therefore be
    // pending for this path but not for pickOneWaitUpload, and the other way round.
    final String _sql = "SELECT * FROM t_power_distributor WHERE cloud_timestamp =0 OR cloud_timestamp != _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfInputs = CursorUtil.getColumnIndexOrThrow(_cursor, "inputs");
      final int _cursorIndexOfOutputs = CursorUtil.getColumnIndexOrThrow(_cursor, "outputs");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "img_name");
      final int _cursorIndexOfImageMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "img_marker");
      final int _cursorIndexOfImageExt = CursorUtil.getColumnIndexOrThrow(_cursor, "img_ext");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final PowerDistributor _result;
      if(_cursor.moveToFirst()) {
        _result = new PowerDistributor();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.setName(null);
        } else {
          _result.setName(_cursor.getString(_cursorIndexOfName));
        }
        _result.setInputs(_cursor.getInt(_cursorIndexOfInputs));
        _result.setOutputs(_cursor.getInt(_cursorIndexOfOutputs));
        if (_cursor.isNull(_cursorIndexOfImageFull)) {
          _result.setImageFull(null);
        } else {
          _result.setImageFull(_cursor.getString(_cursorIndexOfImageFull));
        }
        if (_cursor.isNull(_cursorIndexOfImageName)) {
          _result.setImageName(null);
        } else {
          _result.setImageName(_cursor.getString(_cursorIndexOfImageName));
        }
        if (_cursor.isNull(_cursorIndexOfImageMarker)) {
          _result.setImageMarker(null);
        } else {
          _result.setImageMarker(_cursor.getString(_cursorIndexOfImageMarker));
        }
        if (_cursor.isNull(_cursorIndexOfImageExt)) {
          _result.setImageExt(null);
        } else {
          _result.setImageExt(_cursor.getString(_cursorIndexOfImageExt));
        }
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _result.setDesc(null);
        } else {
          _result.setDesc(_cursor.getString(_cursorIndexOfDesc));
        }
        _result.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
        _result.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _result.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _result.setVerifyStatus(_cursor.getInt(_cursorIndexOfVerifyStatus));
        _result.setDistance(_cursor.getInt(_cursorIndexOfDistance));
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
    // Runs the same aggregate as maxId, so it behaves identically, including on an empty table.
    final String _sql = "SELECT max(id) FROM t_power_distributor";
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

  @Override
  public long getMinLocalId() {
    // Takes the smallest id among rows with timestamp 0. When no such row exists, MIN yields a
    // NULL row, and the result comes from getLong reading that NULL.
    final String _sql = "SELECT min(id) FROM t_power_distributor WHERE timestamp =0 ";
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

  public static List<Class<?>> getRequiredConverters() {
    // Every mapped column is a long, int or String, so no custom type converters are needed.
    return Collections.emptyList();
  }
}
