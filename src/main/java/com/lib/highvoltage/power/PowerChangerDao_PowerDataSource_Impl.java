/*
 * Stores and reads PowerChanger records in the t_power_changer table of a Room database. Writes go
 * through an insertion adapter, an update adapter and five reusable SQL statements, each run in
 * its own transaction. Reads build a pooled query, walk the cursor and copy the 23 columns into
 * new PowerChanger objects. Three timestamp columns drive the sync-style queries. A row whose
 * timestamp is 0 or differs from _timestamp is counted, listed or picked by hasUpdate,
 * loadAllUpdated and pickOneWaitUpload, and cloud_timestamp gives a parallel test. Every call
 * blocks the calling thread and uses the one RoomDatabase passed to the constructor.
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

import com.lib.highvoltage.power.beans.PowerChanger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements PowerChangerDao with plain blocking calls on the Room database. The suppressed
 * warnings cover the unchecked generic casts and the deprecated Room APIs that the method bodies
 * rely on. Each read method opens its own cursor and closes it before returning. Each write method
 * opens and closes its own transaction. Apart from the final fields set in the constructor, the
 * class keeps no state between calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PowerChangerDao_PowerDataSource_Impl implements PowerChangerDao {
  // The database that every adapter and statement below is bound to. Each method asserts against
  // it, opens transactions on it or queries through it, so all work goes to this one connection
  // pool.
  private final RoomDatabase __db;

  // Builds and binds the INSERT used by insert(). It fills all 23 columns from one PowerChanger in
  // a fixed positional order that must match the column list in its query.
  private final EntityInsertionAdapter<PowerChanger> __insertionAdapterOfPowerChanger;

  // Builds and binds the UPDATE used by update(). It rewrites all 23 columns of the row whose id
  // equals the object's id, so a field left at its default on the object overwrites whatever the
  // row held.
  private final EntityDeletionOrUpdateAdapter<PowerChanger> __updateAdapterOfPowerChanger;

  // Reusable compiled statement for deleteById. It is acquired before each use and released
  // afterwards, so repeated deletes can reuse one compiled statement instead of parsing the SQL
  // each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Reusable statement that empties the whole table. It has no parameters, so acquire hands back a
  // statement that can be executed straight away.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable statement that removes only the rows whose timestamp is nonzero and equal to
  // _timestamp. It matches exactly the set of rows that selectAllNoUpdate returns.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNoUpdate;

  // Reusable statement for updateId. Parameter 1 is the new id and parameter 2 is the old one, and
  // the method binds them in that order.
  private final SharedSQLiteStatement __preparedStmtOfUpdateId;

  // Reusable statement for updatePointId. Like updateId, it takes the new value first and the old
  // value second.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePointId;

  // Wires every adapter and shared statement to the given database. None of them compiles its SQL
  // here. Each one supplies its query text through createQuery, and Room compiles it when the
  // statement is first acquired or used.
  public PowerChangerDao_PowerDataSource_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPowerChanger = new EntityInsertionAdapter<PowerChanger>(__db) {
      @Override
      public String createQuery() {
        // Binds 23 placeholders, and the first one is wrapped in nullif(?, 0). An object whose id
        // is 0 is therefore written with a NULL id, which leaves the table's key rules to choose
        // the id. Any other id, such as 15, is stored as given. OR ABORT makes a constraint
        // conflict fail this statement with an exception instead of replacing the existing row.
        return "INSERT OR ABORT INTO `t_power_changer` (`id`,`point_id`,`number`,`name`,`is_assets_private`,`assets_owner_number`,`assets_owner_name`,`type`,`switcher_count`,`img_full`,`img_name`,`img_station`,`img_ext`,`desc`,`cloud_timestamp`,`timestamp`,`_timestamp`,`verify_status`,`switcher_type`,`pillar`,`fuse`,`knife`,`other`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerChanger value) {
        // Placeholder positions follow the column list in createQuery: 1 is id and 23 is other.
        // Reordering either the list or these binds without the other would put values into the
        // wrong columns.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getPointId());
        // Each nullable text field is bound as SQL NULL when it is null, and as text otherwise.
        // This keeps null distinct from an empty string in the table, and the readers below turn
        // NULL back into null.
        if (value.getNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNumber());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        final int _tmp;
        // Booleans are stored as integers, with true written as 1 and false as 0. The readers turn
        // any nonzero value back into true.
        _tmp = value.isAssetsPrivate() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getAssetsOwnerNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAssetsOwnerNumber());
        }
        if (value.getAssetsOwnerName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAssetsOwnerName());
        }
        // Type and switcher count are stored as plain integers with no range check here. Whatever
        // the object holds, including negative values, is written as is.
        stmt.bindLong(8, value.getType());
        stmt.bindLong(9, value.getSwitcherCount());
        if (value.getImageFull() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImageFull());
        }
        if (value.getImageName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getImageName());
        }
        if (value.getImageStation() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getImageStation());
        }
        if (value.getImageExt() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getImageExt());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDesc());
        }
        // Three timestamps fill three columns: getCloudTime goes to cloud_timestamp, getServerTime
        // to timestamp, and getLocalTime to _timestamp. The sync queries further down compare
        // timestamp and cloud_timestamp against _timestamp, so swapping these binds would change
        // which rows count as changed.
        stmt.bindLong(15, value.getCloudTime());
        stmt.bindLong(16, value.getServerTime());
        stmt.bindLong(17, value.getLocalTime());
        stmt.bindLong(18, value.getVerifyStatus());
        stmt.bindLong(19, value.getSwitcherType());
        final int _tmp_1;
        // The four flags pillar, fuse, knife and other use the same 1/0 encoding as
        // is_assets_private.
        _tmp_1 = value.isContainPillar() ? 1 : 0;
        stmt.bindLong(20, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isContainFuse() ? 1 : 0;
        stmt.bindLong(21, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isContainKnife() ? 1 : 0;
        stmt.bindLong(22, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isContainOther() ? 1 : 0;
        stmt.bindLong(23, _tmp_4);
      }
    };
    this.__updateAdapterOfPowerChanger = new EntityDeletionOrUpdateAdapter<PowerChanger>(__db) {
      @Override
      public String createQuery() {
        // Sets every column, id included, and then matches the row by id. Because SET id and WHERE
        // id both take value.id, the key never changes through this path. Changing a row's id
        // needs updateId instead.
        return "UPDATE OR ABORT `t_power_changer` SET `id` = ?,`point_id` = ?,`number` = ?,`name` = ?,`is_assets_private` = ?,`assets_owner_number` = ?,`assets_owner_name` = ?,`type` = ?,`switcher_count` = ?,`img_full` = ?,`img_name` = ?,`img_station` = ?,`img_ext` = ?,`desc` = ?,`cloud_timestamp` = ?,`timestamp` = ?,`_timestamp` = ?,`verify_status` = ?,`switcher_type` = ?,`pillar` = ?,`fuse` = ?,`knife` = ?,`other` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerChanger value) {
        // Positions 1 to 23 match the SET list in the same order as the insert binds. Only
        // position 24 is extra.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getPointId());
        if (value.getNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNumber());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        final int _tmp;
        _tmp = value.isAssetsPrivate() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getAssetsOwnerNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAssetsOwnerNumber());
        }
        if (value.getAssetsOwnerName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAssetsOwnerName());
        }
        stmt.bindLong(8, value.getType());
        stmt.bindLong(9, value.getSwitcherCount());
        if (value.getImageFull() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImageFull());
        }
        if (value.getImageName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getImageName());
        }
        if (value.getImageStation() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getImageStation());
        }
        if (value.getImageExt() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getImageExt());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDesc());
        }
        stmt.bindLong(15, value.getCloudTime());
        stmt.bindLong(16, value.getServerTime());
        stmt.bindLong(17, value.getLocalTime());
        stmt.bindLong(18, value.getVerifyStatus());
        stmt.bindLong(19, value.getSwitcherType());
        final int _tmp_1;
        _tmp_1 = value.isContainPillar() ? 1 : 0;
        stmt.bindLong(20, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isContainFuse() ? 1 : 0;
        stmt.bindLong(21, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isContainKnife() ? 1 : 0;
        stmt.bindLong(22, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isContainOther() ? 1 : 0;
        stmt.bindLong(23, _tmp_4);
        // Position 24 feeds the WHERE clause. If no row has this id, the update changes nothing
        // and handle reports 0.
        stmt.bindLong(24, value.id);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by id. The method returns how many rows were removed, which is 0 when no row has
        // that id.
        final String _query = "DELETE FROM t_power_changer WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in t_power_changer is removed whatever its timestamps
        // hold.
        final String _query = "DELETE FROM t_power_changer";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllNoUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A row is removed only when both conditions hold. For example, timestamp 500 with
        // _timestamp 500 is removed. Timestamp 500 with _timestamp 620 stays, and so does
        // timestamp 0 with _timestamp 0, because timestamp is zero.
        final String _query = "DELETE FROM t_power_changer WHERE timestamp !=0 AND timestamp = _timestamp";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rewrites the key of rows whose id equals the second parameter. The first parameter is
        // the value they get.
        final String _query = "UPDATE  t_power_changer SET id=? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePointId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rewrites point_id on every row that has the old value, not just the first one. Several
        // rows sharing a point_id all move together.
        final String _query = "UPDATE  t_power_changer SET point_id=? WHERE point_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final PowerChanger powerChanger) {
    // Room's check that this blocking call is not made from inside a suspending (coroutine)
    // transaction. It runs before any work starts, so a misuse fails without touching the table.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId binds the object, runs the INSERT and returns the new row's rowid. If
      // the INSERT throws, the transaction is never marked successful.
      final long _result = __insertionAdapterOfPowerChanger.insertAndReturnId(powerChanger);
      // The transaction is marked successful only after the insert returns. If an exception skips
      // this line, endTransaction in the finally block rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always runs, so the transaction is closed whether the insert succeeded or threw. Without
      // it the connection would stay inside an open transaction.
      __db.endTransaction();
    }
  }

  @Override
  public int update(final PowerChanger powerChanger) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle binds the object and runs the UPDATE, returning the number of rows changed. That
      // number is 0 when no row has the object's id, and _total adds it into the result.
      _total += __updateAdapterOfPowerChanger.handle(powerChanger);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement for this delete. If another caller is already using it,
    // Room supplies a separate statement instead, so concurrent calls do not overwrite each
    // other's bindings.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction starts. The statement keeps the binding until it is
    // executed.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows this DELETE removed, and that count is the
      // method's result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement goes back to the shared holder only after the transaction has ended. The
      // next acquire can then hand it out again, and it is released even when the delete throws.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns how many rows were deleted. On an empty table the result is 0, and the commit
      // still happens.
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
      // Returns how many rows met the nonzero, matching-timestamp condition and were removed. Rows
      // of any other kind are left in place.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllNoUpdate.release(_stmt);
    }
  }

  @Override
  public int updateId(final long oldId, final long newId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateId.acquire();
    int _argIndex = 1;
    // newId fills the SET placeholder and oldId fills the WHERE placeholder. For example,
    // updateId(7, 42) turns the row with id 7 into id 42. Swapping the two binds would move 42
    // back to 7 instead.
    _stmt.bindLong(_argIndex, newId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, oldId);
    __db.beginTransaction();
    try {
      // The number of rows whose id changed. It is 0 when no row had oldId. The update runs inside
      // its own transaction, so a failure leaves the table as it was.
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
    // Same binding order as updateId. Here the values are point_id values, not row ids.
    _stmt.bindLong(_argIndex, newId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, oldId);
    __db.beginTransaction();
    try {
      // Can be greater than 1, because every row carrying oldId in point_id is rewritten in this
      // one statement.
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
    // COUNT(*) without GROUP BY always yields exactly one row, so the else branch below is not
    // reached for this query. An empty table gives a count of 0.
    final String _sql = "SELECT COUNT(*) FROM t_power_changer";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query runs outside any explicit transaction. Passing false means the cursor is used
    // directly rather than copied first, and null means there is no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Reads column 0, the single aggregate value. The 0 fallback applies only if the cursor has
      // no row.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query object is released. This order runs even when
      // reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long maxId() {
    // MAX over no rows still returns one row, and that row holds NULL. So on an empty table
    // moveToFirst succeeds, and the result is whatever getLong reads from a NULL column, not the
    // else-branch 0.
    final String _sql = "SELECT MAX(id) FROM t_power_changer";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        // Reads the largest id. For example, with ids 3, 9 and 12 the result is 12.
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
    // Returns the largest value in the timestamp column, the one that backs getServerTime. Rows
    // whose timestamp is 0 do not raise it above any nonzero value.
    final String _sql = "SELECT max(timestamp) FROM t_power_changer";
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
    final String _sql = "SELECT MAX(timestamp) FROM  t_power_changer  where point_id in (SELECT point_id FROM t_power_network  where line_id=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single placeholder is the line id inside the subquery. RoomSQLiteQuery.acquire was told
    // to expect one argument, so exactly one bind is needed.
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
    // The same point filter as getNewestTimestampByLineId, but it takes the maximum of
    // cloud_timestamp instead of timestamp.
    final String _sql = "SELECT MAX(cloud_timestamp) FROM  t_power_changer  where point_id in (SELECT point_id FROM t_power_network  where line_id=?)";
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
    // Counts the rows with this id rather than returning a boolean. Callers get 0 when the id is
    // absent, and the actual number of matches otherwise.
    final String _sql = "SELECT COUNT(*) FROM t_power_changer WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT always returns one row, so the value read here is the count itself.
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
  public List<PowerChanger> selectAll() {
    // Loads every row with no ordering, so the list follows whatever order SQLite returns. An
    // empty table yields an empty list, never null.
    final String _sql = "SELECT * FROM t_power_changer";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, so the later reads are
      // independent of the table's column order. getColumnIndexOrThrow throws if a named column is
      // missing from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIsAssetsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_assets_private");
      final int _cursorIndexOfAssetsOwnerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "assets_owner_number");
      final int _cursorIndexOfAssetsOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "assets_owner_name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSwitcherCount = CursorUtil.getColumnIndexOrThrow(_cursor, "switcher_count");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "img_name");
      final int _cursorIndexOfImageStation = CursorUtil.getColumnIndexOrThrow(_cursor, "img_station");
      final int _cursorIndexOfImageExt = CursorUtil.getColumnIndexOrThrow(_cursor, "img_ext");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final int _cursorIndexOfSwitcherType = CursorUtil.getColumnIndexOrThrow(_cursor, "switcher_type");
      final int _cursorIndexOfContainPillar = CursorUtil.getColumnIndexOrThrow(_cursor, "pillar");
      final int _cursorIndexOfContainFuse = CursorUtil.getColumnIndexOrThrow(_cursor, "fuse");
      final int _cursorIndexOfContainKnife = CursorUtil.getColumnIndexOrThrow(_cursor, "knife");
      final int _cursorIndexOfContainOther = CursorUtil.getColumnIndexOrThrow(_cursor, "other");
      // The list is presized to the cursor's row count, so adding the rows does not grow it step
      // by step.
      final List<PowerChanger> _result = new ArrayList<PowerChanger>(_cursor.getCount());
      // moveToNext starts before the first row, so each pass reads one row and the loop ends after
      // the last one. A row count of zero skips the loop entirely.
      while(_cursor.moveToNext()) {
        final PowerChanger _item;
        _item = new PowerChanger();
        // id is assigned to the public field directly, while every other column goes through a
        // setter.
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        _item.setPointId(_tmpPointId);
        final String _tmpNumber;
        // isNull is checked first so a NULL column becomes a null field, matching how the binders
        // wrote null. It does not pass through getString.
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _item.setNumber(_tmpNumber);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final boolean _tmpIsAssetsPrivate;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAssetsPrivate);
        // Any nonzero stored value becomes true. For example, 1 reads as true, 0 as false, and an
        // unexpected 2 also as true.
        _tmpIsAssetsPrivate = _tmp != 0;
        _item.setAssetsPrivate(_tmpIsAssetsPrivate);
        final String _tmpAssetsOwnerNumber;
        if (_cursor.isNull(_cursorIndexOfAssetsOwnerNumber)) {
          _tmpAssetsOwnerNumber = null;
        } else {
          _tmpAssetsOwnerNumber = _cursor.getString(_cursorIndexOfAssetsOwnerNumber);
        }
        _item.setAssetsOwnerNumber(_tmpAssetsOwnerNumber);
        final String _tmpAssetsOwnerName;
        if (_cursor.isNull(_cursorIndexOfAssetsOwnerName)) {
          _tmpAssetsOwnerName = null;
        } else {
          _tmpAssetsOwnerName = _cursor.getString(_cursorIndexOfAssetsOwnerName);
        }
        _item.setAssetsOwnerName(_tmpAssetsOwnerName);
        final int _tmpType;
        // Integer columns are read with getInt and passed to the setters unchanged, with no range
        // check.
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpSwitcherCount;
        _tmpSwitcherCount = _cursor.getInt(_cursorIndexOfSwitcherCount);
        _item.setSwitcherCount(_tmpSwitcherCount);
        final String _tmpImageFull;
        if (_cursor.isNull(_cursorIndexOfImageFull)) {
          _tmpImageFull = null;
        } else {
          _tmpImageFull = _cursor.getString(_cursorIndexOfImageFull);
        }
        _item.setImageFull(_tmpImageFull);
        final String _tmpImageName;
        if (_cursor.isNull(_cursorIndexOfImageName)) {
          _tmpImageName = null;
        } else {
          _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
        }
        _item.setImageName(_tmpImageName);
        final String _tmpImageStation;
        if (_cursor.isNull(_cursorIndexOfImageStation)) {
          _tmpImageStation = null;
        } else {
          _tmpImageStation = _cursor.getString(_cursorIndexOfImageStation);
        }
        _item.setImageStation(_tmpImageStation);
        final String _tmpImageExt;
        if (_cursor.isNull(_cursorIndexOfImageExt)) {
          _tmpImageExt = null;
        } else {
          _tmpImageExt = _cursor.getString(_cursorIndexOfImageExt);
        }
        _item.setImageExt(_tmpImageExt);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final long _tmpCloudTime;
        // Reverses the write mapping: cloud_timestamp goes to setCloudTime, timestamp to
        // setServerTime, and _timestamp to setLocalTime.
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
        final int _tmpSwitcherType;
        _tmpSwitcherType = _cursor.getInt(_cursorIndexOfSwitcherType);
        _item.setSwitcherType(_tmpSwitcherType);
        final boolean _tmpContainPillar;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfContainPillar);
        // The four flag columns decode like is_assets_private, where zero is false and anything
        // else is true.
        _tmpContainPillar = _tmp_1 != 0;
        _item.setContainPillar(_tmpContainPillar);
        final boolean _tmpContainFuse;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfContainFuse);
        _tmpContainFuse = _tmp_2 != 0;
        _item.setContainFuse(_tmpContainFuse);
        final boolean _tmpContainKnife;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfContainKnife);
        _tmpContainKnife = _tmp_3 != 0;
        _item.setContainKnife(_tmpContainKnife);
        final boolean _tmpContainOther;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfContainOther);
        _tmpContainOther = _tmp_4 != 0;
        _item.setContainOther(_tmpContainOther);
        // Each row becomes a fresh PowerChanger object, so changing one item never affects
        // another.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen on both the normal path and the
      // error path. Skipping the release would keep the query object out of Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PowerChanger> selectAllNoUpdate() {
    // Returns the same rows that deleteAllNoUpdate would remove. For example, timestamp 500 with
    // _timestamp 500 is included, while timestamp 500 with _timestamp 620, or timestamp 0, is not.
    final String _sql = "SELECT * FROM t_power_changer WHERE timestamp !=0 AND timestamp = _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIsAssetsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_assets_private");
      final int _cursorIndexOfAssetsOwnerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "assets_owner_number");
      final int _cursorIndexOfAssetsOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "assets_owner_name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSwitcherCount = CursorUtil.getColumnIndexOrThrow(_cursor, "switcher_count");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "img_name");
      final int _cursorIndexOfImageStation = CursorUtil.getColumnIndexOrThrow(_cursor, "img_station");
      final int _cursorIndexOfImageExt = CursorUtil.getColumnIndexOrThrow(_cursor, "img_ext");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final int _cursorIndexOfSwitcherType = CursorUtil.getColumnIndexOrThrow(_cursor, "switcher_type");
      final int _cursorIndexOfContainPillar = CursorUtil.getColumnIndexOrThrow(_cursor, "pillar");
      final int _cursorIndexOfContainFuse = CursorUtil.getColumnIndexOrThrow(_cursor, "fuse");
      final int _cursorIndexOfContainKnife = CursorUtil.getColumnIndexOrThrow(_cursor, "knife");
      final int _cursorIndexOfContainOther = CursorUtil.getColumnIndexOrThrow(_cursor, "other");
      // Mapping is the same as selectAll. Only the WHERE clause differs.
      final List<PowerChanger> _result = new ArrayList<PowerChanger>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerChanger _item;
        _item = new PowerChanger();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        _item.setPointId(_tmpPointId);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _item.setNumber(_tmpNumber);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final boolean _tmpIsAssetsPrivate;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAssetsPrivate);
        _tmpIsAssetsPrivate = _tmp != 0;
        _item.setAssetsPrivate(_tmpIsAssetsPrivate);
        final String _tmpAssetsOwnerNumber;
        if (_cursor.isNull(_cursorIndexOfAssetsOwnerNumber)) {
          _tmpAssetsOwnerNumber = null;
        } else {
          _tmpAssetsOwnerNumber = _cursor.getString(_cursorIndexOfAssetsOwnerNumber);
        }
        _item.setAssetsOwnerNumber(_tmpAssetsOwnerNumber);
        final String _tmpAssetsOwnerName;
        if (_cursor.isNull(_cursorIndexOfAssetsOwnerName)) {
          _tmpAssetsOwnerName = null;
        } else {
          _tmpAssetsOwnerName = _cursor.getString(_cursorIndexOfAssetsOwnerName);
        }
        _item.setAssetsOwnerName(_tmpAssetsOwnerName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpSwitcherCount;
        _tmpSwitcherCount = _cursor.getInt(_cursorIndexOfSwitcherCount);
        _item.setSwitcherCount(_tmpSwitcherCount);
        final String _tmpImageFull;
        if (_cursor.isNull(_cursorIndexOfImageFull)) {
          _tmpImageFull = null;
        } else {
          _tmpImageFull = _cursor.getString(_cursorIndexOfImageFull);
        }
        _item.setImageFull(_tmpImageFull);
        final String _tmpImageName;
        if (_cursor.isNull(_cursorIndexOfImageName)) {
          _tmpImageName = null;
        } else {
          _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
        }
        _item.setImageName(_tmpImageName);
        final String _tmpImageStation;
        if (_cursor.isNull(_cursorIndexOfImageStation)) {
          _tmpImageStation = null;
        } else {
          _tmpImageStation = _cursor.getString(_cursorIndexOfImageStation);
        }
        _item.setImageStation(_tmpImageStation);
        final String _tmpImageExt;
        if (_cursor.isNull(_cursorIndexOfImageExt)) {
          _tmpImageExt = null;
        } else {
          _tmpImageExt = _cursor.getString(_cursorIndexOfImageExt);
        }
        _item.setImageExt(_tmpImageExt);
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
        final int _tmpSwitcherType;
        _tmpSwitcherType = _cursor.getInt(_cursorIndexOfSwitcherType);
        _item.setSwitcherType(_tmpSwitcherType);
        final boolean _tmpContainPillar;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfContainPillar);
        _tmpContainPillar = _tmp_1 != 0;
        _item.setContainPillar(_tmpContainPillar);
        final boolean _tmpContainFuse;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfContainFuse);
        _tmpContainFuse = _tmp_2 != 0;
        _item.setContainFuse(_tmpContainFuse);
        final boolean _tmpContainKnife;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfContainKnife);
        _tmpContainKnife = _tmp_3 != 0;
        _item.setContainKnife(_tmpContainKnife);
        final boolean _tmpContainOther;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfContainOther);
        _tmpContainOther = _tmp_4 != 0;
        _item.setContainOther(_tmpContainOther);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PowerChanger> loadAllUpdated() {
    // The complement of selectAllNoUpdate for rows holding numbers. For example, timestamp 0 with
    // _timestamp 0 is included because timestamp is zero, and timestamp 500 with _timestamp 620 is
    // included because they differ. Timestamp 500 with _timestamp 500 is left out.
    final String _sql = "SELECT * FROM t_power_changer WHERE timestamp =0 OR timestamp != _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIsAssetsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_assets_private");
      final int _cursorIndexOfAssetsOwnerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "assets_owner_number");
      final int _cursorIndexOfAssetsOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "assets_owner_name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSwitcherCount = CursorUtil.getColumnIndexOrThrow(_cursor, "switcher_count");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "img_name");
      final int _cursorIndexOfImageStation = CursorUtil.getColumnIndexOrThrow(_cursor, "img_station");
      final int _cursorIndexOfImageExt = CursorUtil.getColumnIndexOrThrow(_cursor, "img_ext");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final int _cursorIndexOfSwitcherType = CursorUtil.getColumnIndexOrThrow(_cursor, "switcher_type");
      final int _cursorIndexOfContainPillar = CursorUtil.getColumnIndexOrThrow(_cursor, "pillar");
      final int _cursorIndexOfContainFuse = CursorUtil.getColumnIndexOrThrow(_cursor, "fuse");
      final int _cursorIndexOfContainKnife = CursorUtil.getColumnIndexOrThrow(_cursor, "knife");
      final int _cursorIndexOfContainOther = CursorUtil.getColumnIndexOrThrow(_cursor, "other");
      // The list is empty, not null, when every row has a matching nonzero timestamp.
      final List<PowerChanger> _result = new ArrayList<PowerChanger>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerChanger _item;
        _item = new PowerChanger();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        _item.setPointId(_tmpPointId);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _item.setNumber(_tmpNumber);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final boolean _tmpIsAssetsPrivate;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAssetsPrivate);
        _tmpIsAssetsPrivate = _tmp != 0;
        _item.setAssetsPrivate(_tmpIsAssetsPrivate);
        final String _tmpAssetsOwnerNumber;
        if (_cursor.isNull(_cursorIndexOfAssetsOwnerNumber)) {
          _tmpAssetsOwnerNumber = null;
        } else {
          _tmpAssetsOwnerNumber = _cursor.getString(_cursorIndexOfAssetsOwnerNumber);
        }
        _item.setAssetsOwnerNumber(_tmpAssetsOwnerNumber);
        final String _tmpAssetsOwnerName;
        if (_cursor.isNull(_cursorIndexOfAssetsOwnerName)) {
          _tmpAssetsOwnerName = null;
        } else {
          _tmpAssetsOwnerName = _cursor.getString(_cursorIndexOfAssetsOwnerName);
        }
        _item.setAssetsOwnerName(_tmpAssetsOwnerName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpSwitcherCount;
        _tmpSwitcherCount = _cursor.getInt(_cursorIndexOfSwitcherCount);
        _item.setSwitcherCount(_tmpSwitcherCount);
        final String _tmpImageFull;
        if (_cursor.isNull(_cursorIndexOfImageFull)) {
          _tmpImageFull = null;
        } else {
          _tmpImageFull = _cursor.getString(_cursorIndexOfImageFull);
        }
        _item.setImageFull(_tmpImageFull);
        final String _tmpImageName;
        if (_cursor.isNull(_cursorIndexOfImageName)) {
          _tmpImageName = null;
        } else {
          _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
        }
        _item.setImageName(_tmpImageName);
        final String _tmpImageStation;
        if (_cursor.isNull(_cursorIndexOfImageStation)) {
          _tmpImageStation = null;
        } else {
          _tmpImageStation = _cursor.getString(_cursorIndexOfImageStation);
        }
        _item.setImageStation(_tmpImageStation);
        final String _tmpImageExt;
        if (_cursor.isNull(_cursorIndexOfImageExt)) {
          _tmpImageExt = null;
        } else {
          _tmpImageExt = _cursor.getString(_cursorIndexOfImageExt);
        }
        _item.setImageExt(_tmpImageExt);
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
        final int _tmpSwitcherType;
        _tmpSwitcherType = _cursor.getInt(_cursorIndexOfSwitcherType);
        _item.setSwitcherType(_tmpSwitcherType);
        final boolean _tmpContainPillar;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfContainPillar);
        _tmpContainPillar = _tmp_1 != 0;
        _item.setContainPillar(_tmpContainPillar);
        final boolean _tmpContainFuse;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfContainFuse);
        _tmpContainFuse = _tmp_2 != 0;
        _item.setContainFuse(_tmpContainFuse);
        final boolean _tmpContainKnife;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfContainKnife);
        _tmpContainKnife = _tmp_3 != 0;
        _item.setContainKnife(_tmpContainKnife);
        final boolean _tmpContainOther;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfContainOther);
        _tmpContainOther = _tmp_4 != 0;
        _item.setContainOther(_tmpContainOther);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PowerChanger selectById(final long id) {
    // Looks up one row by id, with a single bound argument.
    final String _sql = "SELECT * FROM t_power_changer WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIsAssetsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_assets_private");
      final int _cursorIndexOfAssetsOwnerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "assets_owner_number");
      final int _cursorIndexOfAssetsOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "assets_owner_name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSwitcherCount = CursorUtil.getColumnIndexOrThrow(_cursor, "switcher_count");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "img_name");
      final int _cursorIndexOfImageStation = CursorUtil.getColumnIndexOrThrow(_cursor, "img_station");
      final int _cursorIndexOfImageExt = CursorUtil.getColumnIndexOrThrow(_cursor, "img_ext");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final int _cursorIndexOfSwitcherType = CursorUtil.getColumnIndexOrThrow(_cursor, "switcher_type");
      final int _cursorIndexOfContainPillar = CursorUtil.getColumnIndexOrThrow(_cursor, "pillar");
      final int _cursorIndexOfContainFuse = CursorUtil.getColumnIndexOrThrow(_cursor, "fuse");
      final int _cursorIndexOfContainKnife = CursorUtil.getColumnIndexOrThrow(_cursor, "knife");
      final int _cursorIndexOfContainOther = CursorUtil.getColumnIndexOrThrow(_cursor, "other");
      final PowerChanger _result;
      // Only the first row is read. If no row matches, the method skips all mapping and returns
      // null.
      if(_cursor.moveToFirst()) {
        _result = new PowerChanger();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        _result.setPointId(_tmpPointId);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _result.setNumber(_tmpNumber);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final boolean _tmpIsAssetsPrivate;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAssetsPrivate);
        _tmpIsAssetsPrivate = _tmp != 0;
        _result.setAssetsPrivate(_tmpIsAssetsPrivate);
        final String _tmpAssetsOwnerNumber;
        if (_cursor.isNull(_cursorIndexOfAssetsOwnerNumber)) {
          _tmpAssetsOwnerNumber = null;
        } else {
          _tmpAssetsOwnerNumber = _cursor.getString(_cursorIndexOfAssetsOwnerNumber);
        }
        _result.setAssetsOwnerNumber(_tmpAssetsOwnerNumber);
        final String _tmpAssetsOwnerName;
        if (_cursor.isNull(_cursorIndexOfAssetsOwnerName)) {
          _tmpAssetsOwnerName = null;
        } else {
          _tmpAssetsOwnerName = _cursor.getString(_cursorIndexOfAssetsOwnerName);
        }
        _result.setAssetsOwnerName(_tmpAssetsOwnerName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final int _tmpSwitcherCount;
        _tmpSwitcherCount = _cursor.getInt(_cursorIndexOfSwitcherCount);
        _result.setSwitcherCount(_tmpSwitcherCount);
        final String _tmpImageFull;
        if (_cursor.isNull(_cursorIndexOfImageFull)) {
          _tmpImageFull = null;
        } else {
          _tmpImageFull = _cursor.getString(_cursorIndexOfImageFull);
        }
        _result.setImageFull(_tmpImageFull);
        final String _tmpImageName;
        if (_cursor.isNull(_cursorIndexOfImageName)) {
          _tmpImageName = null;
        } else {
          _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
        }
        _result.setImageName(_tmpImageName);
        final String _tmpImageStation;
        if (_cursor.isNull(_cursorIndexOfImageStation)) {
          _tmpImageStation = null;
        } else {
          _tmpImageStation = _cursor.getString(_cursorIndexOfImageStation);
        }
        _result.setImageStation(_tmpImageStation);
        final String _tmpImageExt;
        if (_cursor.isNull(_cursorIndexOfImageExt)) {
          _tmpImageExt = null;
        } else {
          _tmpImageExt = _cursor.getString(_cursorIndexOfImageExt);
        }
        _result.setImageExt(_tmpImageExt);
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
        final int _tmpSwitcherType;
        _tmpSwitcherType = _cursor.getInt(_cursorIndexOfSwitcherType);
        _result.setSwitcherType(_tmpSwitcherType);
        final boolean _tmpContainPillar;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfContainPillar);
        _tmpContainPillar = _tmp_1 != 0;
        _result.setContainPillar(_tmpContainPillar);
        final boolean _tmpContainFuse;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfContainFuse);
        _tmpContainFuse = _tmp_2 != 0;
        _result.setContainFuse(_tmpContainFuse);
        final boolean _tmpContainKnife;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfContainKnife);
        _tmpContainKnife = _tmp_3 != 0;
        _result.setContainKnife(_tmpContainKnife);
        final boolean _tmpContainOther;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfContainOther);
        _tmpContainOther = _tmp_4 != 0;
        _result.setContainOther(_tmpContainOther);
      } else {
        // No matching row gives null rather than an empty object, so callers must check for null
        // before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PowerChanger selectByPointId(final long pointId) {
    // point_id is not used as a key here. If several rows share it, only the first row the cursor
    // returns is mapped, and with no ORDER BY that choice is up to SQLite.
    final String _sql = "SELECT * FROM t_power_changer WHERE point_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pointId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIsAssetsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_assets_private");
      final int _cursorIndexOfAssetsOwnerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "assets_owner_number");
      final int _cursorIndexOfAssetsOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "assets_owner_name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSwitcherCount = CursorUtil.getColumnIndexOrThrow(_cursor, "switcher_count");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "img_name");
      final int _cursorIndexOfImageStation = CursorUtil.getColumnIndexOrThrow(_cursor, "img_station");
      final int _cursorIndexOfImageExt = CursorUtil.getColumnIndexOrThrow(_cursor, "img_ext");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final int _cursorIndexOfSwitcherType = CursorUtil.getColumnIndexOrThrow(_cursor, "switcher_type");
      final int _cursorIndexOfContainPillar = CursorUtil.getColumnIndexOrThrow(_cursor, "pillar");
      final int _cursorIndexOfContainFuse = CursorUtil.getColumnIndexOrThrow(_cursor, "fuse");
      final int _cursorIndexOfContainKnife = CursorUtil.getColumnIndexOrThrow(_cursor, "knife");
      final int _cursorIndexOfContainOther = CursorUtil.getColumnIndexOrThrow(_cursor, "other");
      final PowerChanger _result;
      // The same first-row-or-null pattern as selectById.
      if(_cursor.moveToFirst()) {
        _result = new PowerChanger();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        _result.setPointId(_tmpPointId);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _result.setNumber(_tmpNumber);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final boolean _tmpIsAssetsPrivate;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAssetsPrivate);
        _tmpIsAssetsPrivate = _tmp != 0;
        _result.setAssetsPrivate(_tmpIsAssetsPrivate);
        final String _tmpAssetsOwnerNumber;
        if (_cursor.isNull(_cursorIndexOfAssetsOwnerNumber)) {
          _tmpAssetsOwnerNumber = null;
        } else {
          _tmpAssetsOwnerNumber = _cursor.getString(_cursorIndexOfAssetsOwnerNumber);
        }
        _result.setAssetsOwnerNumber(_tmpAssetsOwnerNumber);
        final String _tmpAssetsOwnerName;
        if (_cursor.isNull(_cursorIndexOfAssetsOwnerName)) {
          _tmpAssetsOwnerName = null;
        } else {
          _tmpAssetsOwnerName = _cursor.getString(_cursorIndexOfAssetsOwnerName);
        }
        _result.setAssetsOwnerName(_tmpAssetsOwnerName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final int _tmpSwitcherCount;
        _tmpSwitcherCount = _cursor.getInt(_cursorIndexOfSwitcherCount);
        _result.setSwitcherCount(_tmpSwitcherCount);
        final String _tmpImageFull;
        if (_cursor.isNull(_cursorIndexOfImageFull)) {
          _tmpImageFull = null;
        } else {
          _tmpImageFull = _cursor.getString(_cursorIndexOfImageFull);
        }
        _result.setImageFull(_tmpImageFull);
        final String _tmpImageName;
        if (_cursor.isNull(_cursorIndexOfImageName)) {
          _tmpImageName = null;
        } else {
          _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
        }
        _result.setImageName(_tmpImageName);
        final String _tmpImageStation;
        if (_cursor.isNull(_cursorIndexOfImageStation)) {
          _tmpImageStation = null;
        } else {
          _tmpImageStation = _cursor.getString(_cursorIndexOfImageStation);
        }
        _result.setImageStation(_tmpImageStation);
        final String _tmpImageExt;
        if (_cursor.isNull(_cursorIndexOfImageExt)) {
          _tmpImageExt = null;
        } else {
          _tmpImageExt = _cursor.getString(_cursorIndexOfImageExt);
        }
        _result.setImageExt(_tmpImageExt);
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
        final int _tmpSwitcherType;
        _tmpSwitcherType = _cursor.getInt(_cursorIndexOfSwitcherType);
        _result.setSwitcherType(_tmpSwitcherType);
        final boolean _tmpContainPillar;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfContainPillar);
        _tmpContainPillar = _tmp_1 != 0;
        _result.setContainPillar(_tmpContainPillar);
        final boolean _tmpContainFuse;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfContainFuse);
        _tmpContainFuse = _tmp_2 != 0;
        _result.setContainFuse(_tmpContainFuse);
        final boolean _tmpContainKnife;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfContainKnife);
        _tmpContainKnife = _tmp_3 != 0;
        _result.setContainKnife(_tmpContainKnife);
        final boolean _tmpContainOther;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfContainOther);
        _tmpContainOther = _tmp_4 != 0;
        _result.setContainOther(_tmpContainOther);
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
  public int hasUpdate() {
    // Counts the rows that loadAllUpdated would return, using the same WHERE clause. A result of 0
    // means every row has a nonzero timestamp equal to _timestamp.
    final String _sql = "SELECT COUNT(*) FROM t_power_changer WHERE timestamp =0 OR timestamp != _timestamp";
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
  public PowerChanger pickOneWaitUpload() {
    // Uses the loadAllUpdated condition but maps only the first matching row. It returns null when
    // none qualifies. With no ORDER BY, which of several qualifying rows comes back is up to
    // SQLite.
    final String _sql = "SELECT * FROM t_power_changer WHERE timestamp =0 OR timestamp != _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIsAssetsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_assets_private");
      final int _cursorIndexOfAssetsOwnerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "assets_owner_number");
      final int _cursorIndexOfAssetsOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "assets_owner_name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSwitcherCount = CursorUtil.getColumnIndexOrThrow(_cursor, "switcher_count");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "img_name");
      final int _cursorIndexOfImageStation = CursorUtil.getColumnIndexOrThrow(_cursor, "img_station");
      final int _cursorIndexOfImageExt = CursorUtil.getColumnIndexOrThrow(_cursor, "img_ext");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final int _cursorIndexOfSwitcherType = CursorUtil.getColumnIndexOrThrow(_cursor, "switcher_type");
      final int _cursorIndexOfContainPillar = CursorUtil.getColumnIndexOrThrow(_cursor, "pillar");
      final int _cursorIndexOfContainFuse = CursorUtil.getColumnIndexOrThrow(_cursor, "fuse");
      final int _cursorIndexOfContainKnife = CursorUtil.getColumnIndexOrThrow(_cursor, "knife");
      final int _cursorIndexOfContainOther = CursorUtil.getColumnIndexOrThrow(_cursor, "other");
      final PowerChanger _result;
      // Only one object is built, however many rows qualify. The rest stay in the table for later
      // calls.
      if(_cursor.moveToFirst()) {
        _result = new PowerChanger();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        _result.setPointId(_tmpPointId);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _result.setNumber(_tmpNumber);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final boolean _tmpIsAssetsPrivate;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAssetsPrivate);
        _tmpIsAssetsPrivate = _tmp != 0;
        _result.setAssetsPrivate(_tmpIsAssetsPrivate);
        final String _tmpAssetsOwnerNumber;
        if (_cursor.isNull(_cursorIndexOfAssetsOwnerNumber)) {
          _tmpAssetsOwnerNumber = null;
        } else {
          _tmpAssetsOwnerNumber = _cursor.getString(_cursorIndexOfAssetsOwnerNumber);
        }
        _result.setAssetsOwnerNumber(_tmpAssetsOwnerNumber);
        final String _tmpAssetsOwnerName;
        if (_cursor.isNull(_cursorIndexOfAssetsOwnerName)) {
          _tmpAssetsOwnerName = null;
        } else {
          _tmpAssetsOwnerName = _cursor.getString(_cursorIndexOfAssetsOwnerName);
        }
        _result.setAssetsOwnerName(_tmpAssetsOwnerName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final int _tmpSwitcherCount;
        _tmpSwitcherCount = _cursor.getInt(_cursorIndexOfSwitcherCount);
        _result.setSwitcherCount(_tmpSwitcherCount);
        final String _tmpImageFull;
        if (_cursor.isNull(_cursorIndexOfImageFull)) {
          _tmpImageFull = null;
        } else {
          _tmpImageFull = _cursor.getString(_cursorIndexOfImageFull);
        }
        _result.setImageFull(_tmpImageFull);
        final String _tmpImageName;
        if (_cursor.isNull(_cursorIndexOfImageName)) {
          _tmpImageName = null;
        } else {
          _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
        }
        _result.setImageName(_tmpImageName);
        final String _tmpImageStation;
        if (_cursor.isNull(_cursorIndexOfImageStation)) {
          _tmpImageStation = null;
        } else {
          _tmpImageStation = _cursor.getString(_cursorIndexOfImageStation);
        }
        _result.setImageStation(_tmpImageStation);
        final String _tmpImageExt;
        if (_cursor.isNull(_cursorIndexOfImageExt)) {
          _tmpImageExt = null;
        } else {
          _tmpImageExt = _cursor.getString(_cursorIndexOfImageExt);
        }
        _result.setImageExt(_tmpImageExt);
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
        final int _tmpSwitcherType;
        _tmpSwitcherType = _cursor.getInt(_cursorIndexOfSwitcherType);
        _result.setSwitcherType(_tmpSwitcherType);
        final boolean _tmpContainPillar;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfContainPillar);
        _tmpContainPillar = _tmp_1 != 0;
        _result.setContainPillar(_tmpContainPillar);
        final boolean _tmpContainFuse;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfContainFuse);
        _tmpContainFuse = _tmp_2 != 0;
        _result.setContainFuse(_tmpContainFuse);
        final boolean _tmpContainKnife;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfContainKnife);
        _tmpContainKnife = _tmp_3 != 0;
        _result.setContainKnife(_tmpContainKnife);
        final boolean _tmpContainOther;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfContainOther);
        _tmpContainOther = _tmp_4 != 0;
        _result.setContainOther(_tmpContainOther);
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
  public PowerChanger pickOneWaitUploadByCloud() {
    // Applies the change test to cloud_timestamp instead of timestamp. For example,
    // cloud_timestamp 0 is picked, cloud_timestamp 300 with _timestamp 450 is picked, and 300 with
    // 300 is skipped. It returns null when nothing qualifies.
    final String _sql = "SELECT * FROM t_power_changer WHERE cloud_timestamp =0 OR cloud_timestamp != _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIsAssetsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_assets_private");
      final int _cursorIndexOfAssetsOwnerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "assets_owner_number");
      final int _cursorIndexOfAssetsOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "assets_owner_name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSwitcherCount = CursorUtil.getColumnIndexOrThrow(_cursor, "switcher_count");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "img_name");
      final int _cursorIndexOfImageStation = CursorUtil.getColumnIndexOrThrow(_cursor, "img_station");
      final int _cursorIndexOfImageExt = CursorUtil.getColumnIndexOrThrow(_cursor, "img_ext");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final int _cursorIndexOfSwitcherType = CursorUtil.getColumnIndexOrThrow(_cursor, "switcher_type");
      final int _cursorIndexOfContainPillar = CursorUtil.getColumnIndexOrThrow(_cursor, "pillar");
      final int _cursorIndexOfContainFuse = CursorUtil.getColumnIndexOrThrow(_cursor, "fuse");
      final int _cursorIndexOfContainKnife = CursorUtil.getColumnIndexOrThrow(_cursor, "knife");
      final int _cursorIndexOfContainOther = CursorUtil.getColumnIndexOrThrow(_cursor, "other");
      final PowerChanger _result;
      // The same single-row mapping as pickOneWaitUpload.
      if(_cursor.moveToFirst()) {
        _result = new PowerChanger();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        _result.setPointId(_tmpPointId);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _result.setNumber(_tmpNumber);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final boolean _tmpIsAssetsPrivate;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAssetsPrivate);
        _tmpIsAssetsPrivate = _tmp != 0;
        _result.setAssetsPrivate(_tmpIsAssetsPrivate);
        final String _tmpAssetsOwnerNumber;
        if (_cursor.isNull(_cursorIndexOfAssetsOwnerNumber)) {
          _tmpAssetsOwnerNumber = null;
        } else {
          _tmpAssetsOwnerNumber = _cursor.getString(_cursorIndexOfAssetsOwnerNumber);
        }
        _result.setAssetsOwnerNumber(_tmpAssetsOwnerNumber);
        final String _tmpAssetsOwnerName;
        if (_cursor.isNull(_cursorIndexOfAssetsOwnerName)) {
          _tmpAssetsOwnerName = null;
        } else {
          _tmpAssetsOwnerName = _cursor.getString(_cursorIndexOfAssetsOwnerName);
        }
        _result.setAssetsOwnerName(_tmpAssetsOwnerName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final int _tmpSwitcherCount;
        _tmpSwitcherCount = _cursor.getInt(_cursorIndexOfSwitcherCount);
        _result.setSwitcherCount(_tmpSwitcherCount);
        final String _tmpImageFull;
        if (_cursor.isNull(_cursorIndexOfImageFull)) {
          _tmpImageFull = null;
        } else {
          _tmpImageFull = _cursor.getString(_cursorIndexOfImageFull);
        }
        _result.setImageFull(_tmpImageFull);
        final String _tmpImageName;
        if (_cursor.isNull(_cursorIndexOfImageName)) {
          _tmpImageName = null;
        } else {
          _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
        }
        _result.setImageName(_tmpImageName);
        final String _tmpImageStation;
        if (_cursor.isNull(_cursorIndexOfImageStation)) {
          _tmpImageStation = null;
        } else {
          _tmpImageStation = _cursor.getString(_cursorIndexOfImageStation);
        }
        _result.setImageStation(_tmpImageStation);
        final String _tmpImageExt;
        if (_cursor.isNull(_cursorIndexOfImageExt)) {
          _tmpImageExt = null;
        } else {
          _tmpImageExt = _cursor.getString(_cursorIndexOfImageExt);
        }
        _result.setImageExt(_tmpImageExt);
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
        final int _tmpSwitcherType;
        _tmpSwitcherType = _cursor.getInt(_cursorIndexOfSwitcherType);
        _result.setSwitcherType(_tmpSwitcherType);
        final boolean _tmpContainPillar;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfContainPillar);
        _tmpContainPillar = _tmp_1 != 0;
        _result.setContainPillar(_tmpContainPillar);
        final boolean _tmpContainFuse;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfContainFuse);
        _tmpContainFuse = _tmp_2 != 0;
        _result.setContainFuse(_tmpContainFuse);
        final boolean _tmpContainKnife;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfContainKnife);
        _tmpContainKnife = _tmp_3 != 0;
        _result.setContainKnife(_tmpContainKnife);
        final boolean _tmpContainOther;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfContainOther);
        _tmpContainOther = _tmp_4 != 0;
        _result.setContainOther(_tmpContainOther);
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
    // The same query as maxId, only with lowercase max. Both return the largest id and read NULL
    // the same way on an empty table.
    final String _sql = "SELECT max(id) FROM t_power_changer";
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
    // Takes the smallest id among rows whose timestamp is 0. For example, with ids 4, 7 and 9
    // where only 7 and 9 have timestamp 0, the result is 7. If no row has timestamp 0, MIN yields
    // NULL.
    final String _sql = "SELECT min(id) FROM t_power_changer WHERE timestamp =0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // MIN always returns one row, so the result comes from getLong on that row, even when it
      // holds NULL.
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

  // Returns an empty list because every column here is read and written as a plain long, int or
  // string. No type converter class is needed for this table.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
