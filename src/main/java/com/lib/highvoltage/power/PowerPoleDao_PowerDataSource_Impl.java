/*
 * Stores, changes and reads pole records in the SQLite table t_power_pole through Room, mapping
 * each row to and from a PowerPole with ten columns. Writes run through the insertion and update
 * adapters or through shared prepared statements built once in the constructor. Each write is
 * wrapped in its own transaction, and each read uses a pooled query and a cursor that are closed
 * and released in a finally block. Three time columns drive the sync queries: timestamp,
 * _timestamp and cloud_timestamp. A row counts as pending when timestamp is 0 or differs from
 * _timestamp, and as settled otherwise.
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

import com.lib.highvoltage.power.beans.PowerPole;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements PowerPoleDao over one RoomDatabase. All statement objects are created once in the
 * constructor and reused for the life of the instance. Each method checks that it is not running
 * inside a suspending transaction before it touches the database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PowerPoleDao_PowerDataSource_Impl implements PowerPoleDao {
  // Database that owns every statement below. It supplies the transactions and the query execution
  // for each method.
  private final RoomDatabase __db;

  // Inserts one PowerPole row. Its query and bind order are fixed in the constructor.
  private final EntityInsertionAdapter<PowerPole> __insertionAdapterOfPowerPole;

  // Updates a whole PowerPole row, located by its current id.
  private final EntityDeletionOrUpdateAdapter<PowerPole> __updateAdapterOfPowerPole;

  // Shared DELETE by id. It is acquired and released per call, so the compiled statement can be
  // reused between calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Shared DELETE with no WHERE clause, which empties the table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Shared DELETE of settled rows, the same filter that selectAllNoUpdate reads.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNoUpdate;

  // Shared statement that rewrites one id value to another.
  private final SharedSQLiteStatement __preparedStmtOfUpdateId;

  // Shared statement that rewrites point_id in every row holding the old value.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePointId;

  // Shared statement that rewrites phy_pole_id in every row holding the old value.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePhyPoleId;

  // Builds every adapter and shared statement against the given database. No SQL runs here: each
  // createQuery only supplies the text that Room compiles when the statement is first used.
  public PowerPoleDao_PowerDataSource_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPowerPole = new EntityInsertionAdapter<PowerPole>(__db) {
      @Override
      public String createQuery() {
        // The ten placeholders follow the column list order, and bind must fill them in that same
        // order. nullif turns a bound id of 0 into NULL, so an entity whose id is still 0 does not
        // store a literal 0 key. With OR ABORT, a constraint conflict fails the statement instead
        // of replacing the existing row.
        return "INSERT OR ABORT INTO `t_power_pole` (`id`,`point_id`,`phy_pole_id`,`prefix`,`number`,`desc`,`cloud_timestamp`,`timestamp`,`_timestamp`,`verify_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerPole value) {
        // id is read as a public field, while the other columns go through getters. The value
        // bound here is the one nullif checks against 0.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getPointId());
        stmt.bindLong(3, value.getPhyPoleId());
        // Text columns may be null. They are bound as SQL NULL, because bindString does not take a
        // null value. The same pattern repeats for number and desc.
        if (value.getPrefix() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPrefix());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNumber());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDesc());
        }
        // Positions 7, 8 and 9 hold the cloud, server and local times, which are cloud_timestamp,
        // timestamp and _timestamp. A mix-up here would swap the values that the pending and
        // settled filters compare.
        stmt.bindLong(7, value.getCloudTime());
        stmt.bindLong(8, value.getServerTime());
        stmt.bindLong(9, value.getLocalTime());
        stmt.bindLong(10, value.getVerifyStatus());
      }
    };
    this.__updateAdapterOfPowerPole = new EntityDeletionOrUpdateAdapter<PowerPole>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, including id, and the row is found by the eleventh
        // placeholder. Because bind fills both the SET id and the WHERE id with value.id, this
        // adapter cannot change a row's key; updateId does that instead.
        return "UPDATE OR ABORT `t_power_pole` SET `id` = ?,`point_id` = ?,`phy_pole_id` = ?,`prefix` = ?,`number` = ?,`desc` = ?,`cloud_timestamp` = ?,`timestamp` = ?,`_timestamp` = ?,`verify_status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerPole value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getPointId());
        stmt.bindLong(3, value.getPhyPoleId());
        if (value.getPrefix() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPrefix());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNumber());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDesc());
        }
        stmt.bindLong(7, value.getCloudTime());
        stmt.bindLong(8, value.getServerTime());
        stmt.bindLong(9, value.getLocalTime());
        stmt.bindLong(10, value.getVerifyStatus());
        // Binds the WHERE key. If no row has this id, nothing changes and update returns 0.
        stmt.bindLong(11, value.id);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Single placeholder for the row key. deleteById binds it before running the statement.
        final String _query = "DELETE FROM t_power_pole WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No placeholders, so deleteAll binds nothing.
        final String _query = "DELETE FROM t_power_pole";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllNoUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Settled rows are those whose server time is set and equals the local time. For example,
        // 500/500 is deleted, while 0/0 and 500/620 are kept.
        final String _query = "DELETE FROM t_power_pole WHERE timestamp !=0 AND timestamp = _timestamp";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new id and the second is the old one. updateId binds them
        // in that order, which is the reverse of its parameter order.
        final String _query = "UPDATE  t_power_pole SET id=? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePointId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new point_id and the second is the old one. All rows
        // matching the old value change, not only one.
        final String _query = "UPDATE  t_power_pole SET point_id=? WHERE point_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePhyPoleId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new phy_pole_id and the second is the old one. All rows
        // matching the old value change.
        final String _query = "UPDATE  t_power_pole SET phy_pole_id=? WHERE phy_pole_id = ?";
        return _query;
      }
    };
  }

  // Inserts one row inside its own transaction and returns the row id that SQLite reports for it.
  // A constraint conflict aborts the statement and throws, and endTransaction then rolls back.
  @Override
  public long insert(final PowerPole item) {
    __db.assertNotSuspendingTransaction();
    // The transaction opens before the adapter runs, so setTransactionSuccessful only commits if
    // insertAndReturnId returned without throwing.
    __db.beginTransaction();
    try {
      // When the entity's id is 0, nullif stores NULL and the returned id is the one SQLite
      // assigned. Callers that need the key must take it from this return value.
      long _result = __insertionAdapterOfPowerPole.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always ends the transaction. Without the earlier setTransactionSuccessful call, this rolls
      // the work back.
      __db.endTransaction();
    }
  }

  // Rewrites the row whose id equals item.id and returns how many rows changed, normally 0 or 1.
  @Override
  public int update(final PowerPole item) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the affected row count for this one entity. The running total stays at that
      // single count.
      _total +=__updateAdapterOfPowerPole.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes rows whose id equals the argument and returns how many were removed; the result is 0
  // when no row matches.
  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. It must be handed back with release in the finally
    // block, or later calls cannot reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // Binding happens before the transaction starts. A bind failure therefore leaves no
    // transaction open, but the finally block that releases the statement is not reached in that
    // case.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the DELETE removed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement is not reused while its transaction
      // is still open.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Removes every row and returns the count removed. It uses the same acquire, transaction and
  // release sequence as deleteById.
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

  // Removes only the settled rows, where timestamp is non-zero and equal to _timestamp, and keeps
  // all pending ones. It returns the number deleted.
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

  // Changes a row key from oldId to newId and returns the number of rows changed. If newId is
  // already used by another row, any key constraint on the table makes the statement fail.
  @Override
  public int updateId(final long oldId, final long newId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateId.acquire();
    int _argIndex = 1;
    // The new value goes into the SET placeholder at position 1.
    _stmt.bindLong(_argIndex, newId);
    _argIndex = 2;
    // The old value goes into the WHERE placeholder at position 2. Swapping these two binds would
    // rename in the wrong direction.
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

  // Replaces oldPointId with newPointId in every matching row and returns the count. For example,
  // three poles on point 7 all move to point 12 in one statement.
  @Override
  public int updatePointId(final long oldPointId, final long newPointId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePointId.acquire();
    int _argIndex = 1;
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

  // Replaces oldPhyPoleId with newPhyPoleId in every matching row and returns the number of rows
  // changed.
  @Override
  public int updatePhyPoleId(final long oldPhyPoleId, final long newPhyPoleId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePhyPoleId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, newPhyPoleId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, oldPhyPoleId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePhyPoleId.release(_stmt);
    }
  }

  // Returns the total row count. COUNT(*) always yields one row, so the 0 fallback is only used if
  // the cursor is unexpectedly empty.
  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM t_power_pole";
    // Takes a pooled query object sized for zero arguments. It must be released after the cursor
    // is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs a plain read with no cursor copy and no cancellation signal. Unlike the writes, no
    // transaction is opened.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Reads the single aggregate column by position, because the result has no named entity
      // columns.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released after the cursor closes, which returns it to Room's pool for
      // reuse.
      _statement.release();
    }
  }

  // Returns the largest id. On an empty table MAX gives one row holding NULL, so moveToFirst
  // succeeds and the value comes from getLong on that NULL column, not from the 0L branch.
  @Override
  public long maxId() {
    final String _sql = "SELECT MAX(id) FROM t_power_pole";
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

  // Returns the largest timestamp in the whole table, read the same way as maxId, including the
  // NULL result on an empty table.
  @Override
  public long getNewestServerTimestamp() {
    final String _sql = "SELECT max(timestamp) FROM t_power_pole";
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

  // Returns the newest timestamp among poles whose point belongs to the given line. The line's
  // points are found by a subquery on t_power_network.
  @Override
  public long getNewestTimestampByLineId(final long lineId) {
    final String _sql = "SELECT MAX(timestamp) FROM  t_power_pole  where point_id in (SELECT point_id FROM t_power_network  where line_id=?)";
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

  // Same as getNewestTimestampByLineId, but it takes the maximum of cloud_timestamp instead of
  // timestamp over the line's points.
  @Override
  public long getNewestTimestampByLineIdByCloud(final long lineId) {
    final String _sql = "SELECT MAX(cloud_timestamp) FROM  t_power_pole  where point_id in (SELECT point_id FROM t_power_network  where line_id=?)";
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

  // Returns how many rows carry this id rather than a boolean. Callers test for a result greater
  // than 0.
  @Override
  public int hasKey(final long id) {
    final String _sql = "SELECT COUNT(*) FROM t_power_pole WHERE id = ?";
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

  // Looks up a row by id and maps it to a new PowerPole, or returns null when no row matches.
  @Override
  public PowerPole selectById(final long id) {
    final String _sql = "SELECT * FROM t_power_pole WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before any row is read. A missing column makes
      // getColumnIndexOrThrow throw, so renaming a column breaks every select here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfPhyPoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "phy_pole_id");
      final int _cursorIndexOfPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "prefix");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final PowerPole _result;
      // Only the first row is mapped. Any further rows with the same id are ignored.
      if (_cursor.moveToFirst()) {
        _result = new PowerPole();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        _result.setPhyPoleId(_cursor.getLong(_cursorIndexOfPhyPoleId));
        // A NULL column sets a null field explicitly, so getString is never called on NULL text.
        if (_cursor.isNull(_cursorIndexOfPrefix)) {
          _result.setPrefix(null);
        } else {
          _result.setPrefix(_cursor.getString(_cursorIndexOfPrefix));
        }
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _result.setNumber(null);
        } else {
          _result.setNumber(_cursor.getString(_cursorIndexOfNumber));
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
      } else {
        // An empty result gives null, so callers must check before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row with the given phy_pole_id as a list. With no matches the list is empty,
  // never null.
  @Override
  public List<PowerPole> selectByPhyPoleId(final long phyPoleId) {
    final String _sql = "SELECT * FROM t_power_pole WHERE phy_pole_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, phyPoleId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfPhyPoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "phy_pole_id");
      final int _cursorIndexOfPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "prefix");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      // The list is presized from the cursor's row count, which avoids regrowing it while rows are
      // added.
      final List<PowerPole> _result = new ArrayList<PowerPole>(_cursor.getCount());
      // moveToNext starts before the first row, so each row is mapped exactly once and the loop
      // ends after the last.
      while(_cursor.moveToNext()) {
        final PowerPole _item;
        _item = new PowerPole();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        _item.setPhyPoleId(_cursor.getLong(_cursorIndexOfPhyPoleId));
        if (_cursor.isNull(_cursorIndexOfPrefix)) {
          _item.setPrefix(null);
        } else {
          _item.setPrefix(_cursor.getString(_cursorIndexOfPrefix));
        }
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _item.setNumber(null);
        } else {
          _item.setNumber(_cursor.getString(_cursorIndexOfNumber));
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the same query as selectByPhyPoleId but maps only the first row returned, or returns null
  // when none match.
  @Override
  public PowerPole selectByPhyPoleIdLimit(final long phyPoleId) {
    final String _sql = "SELECT * FROM t_power_pole WHERE phy_pole_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, phyPoleId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfPhyPoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "phy_pole_id");
      final int _cursorIndexOfPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "prefix");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final PowerPole _result;
      // Only the cursor's first row is mapped here, and any others are left unread.
      if (_cursor.moveToFirst()) {
        _result = new PowerPole();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        _result.setPhyPoleId(_cursor.getLong(_cursorIndexOfPhyPoleId));
        if (_cursor.isNull(_cursorIndexOfPrefix)) {
          _result.setPrefix(null);
        } else {
          _result.setPrefix(_cursor.getString(_cursorIndexOfPrefix));
        }
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _result.setNumber(null);
        } else {
          _result.setNumber(_cursor.getString(_cursorIndexOfNumber));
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
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads the whole table into a list, or an empty list when the table has no rows.
  @Override
  public List<PowerPole> selectAll() {
    final String _sql = "SELECT * FROM t_power_pole";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfPhyPoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "phy_pole_id");
      final int _cursorIndexOfPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "prefix");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final List<PowerPole> _result = new ArrayList<PowerPole>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerPole _item;
        _item = new PowerPole();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        _item.setPhyPoleId(_cursor.getLong(_cursorIndexOfPhyPoleId));
        if (_cursor.isNull(_cursorIndexOfPrefix)) {
          _item.setPrefix(null);
        } else {
          _item.setPrefix(_cursor.getString(_cursorIndexOfPrefix));
        }
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _item.setNumber(null);
        } else {
          _item.setNumber(_cursor.getString(_cursorIndexOfNumber));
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists settled rows, the same set that deleteAllNoUpdate removes.
  @Override
  public List<PowerPole> selectAllNoUpdate() {
    // timestamp !=0 leaves out rows that never got a server time. timestamp = _timestamp keeps
    // only rows whose local time matches the server time.
    final String _sql = "SELECT * FROM t_power_pole WHERE timestamp !=0 AND timestamp = _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfPhyPoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "phy_pole_id");
      final int _cursorIndexOfPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "prefix");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final List<PowerPole> _result = new ArrayList<PowerPole>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerPole _item;
        _item = new PowerPole();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        _item.setPhyPoleId(_cursor.getLong(_cursorIndexOfPhyPoleId));
        if (_cursor.isNull(_cursorIndexOfPrefix)) {
          _item.setPrefix(null);
        } else {
          _item.setPrefix(_cursor.getString(_cursorIndexOfPrefix));
        }
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _item.setNumber(null);
        } else {
          _item.setNumber(_cursor.getString(_cursorIndexOfNumber));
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row with the given point_id, or null if none. Any other rows on the same
  // point are not returned.
  @Override
  public PowerPole selectByPointId(final long pointId) {
    final String _sql = "SELECT * FROM t_power_pole WHERE point_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pointId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfPhyPoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "phy_pole_id");
      final int _cursorIndexOfPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "prefix");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final PowerPole _result;
      if (_cursor.moveToFirst()) {
        _result = new PowerPole();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        _result.setPhyPoleId(_cursor.getLong(_cursorIndexOfPhyPoleId));
        if (_cursor.isNull(_cursorIndexOfPrefix)) {
          _result.setPrefix(null);
        } else {
          _result.setPrefix(_cursor.getString(_cursorIndexOfPrefix));
        }
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _result.setNumber(null);
        } else {
          _result.setNumber(_cursor.getString(_cursorIndexOfNumber));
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
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row whose number equals the argument. A null argument is bound as NULL, and
  // "number = NULL" is never true in SQL, so a null argument always gives an empty list.
  @Override
  public List<PowerPole> selectByAllNumber(final String number) {
    final String _sql = "SELECT * FROM t_power_pole WHERE number = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Text arguments must be bound through bindNull when null, because bindString does not take a
    // null value.
    if (number == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, number);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfPhyPoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "phy_pole_id");
      final int _cursorIndexOfPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "prefix");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final List<PowerPole> _result = new ArrayList<PowerPole>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerPole _item;
        _item = new PowerPole();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        _item.setPhyPoleId(_cursor.getLong(_cursorIndexOfPhyPoleId));
        if (_cursor.isNull(_cursorIndexOfPrefix)) {
          _item.setPrefix(null);
        } else {
          _item.setPrefix(_cursor.getString(_cursorIndexOfPrefix));
        }
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _item.setNumber(null);
        } else {
          _item.setNumber(_cursor.getString(_cursorIndexOfNumber));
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row whose number matches, or null. A null argument matches nothing, for the
  // same SQL reason as in selectByAllNumber.
  @Override
  public PowerPole selectByNumber(final String number) {
    final String _sql = "SELECT * FROM t_power_pole WHERE number = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (number == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, number);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfPhyPoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "phy_pole_id");
      final int _cursorIndexOfPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "prefix");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final PowerPole _result;
      if (_cursor.moveToFirst()) {
        _result = new PowerPole();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        _result.setPhyPoleId(_cursor.getLong(_cursorIndexOfPhyPoleId));
        if (_cursor.isNull(_cursorIndexOfPrefix)) {
          _result.setPrefix(null);
        } else {
          _result.setPrefix(_cursor.getString(_cursorIndexOfPrefix));
        }
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _result.setNumber(null);
        } else {
          _result.setNumber(_cursor.getString(_cursorIndexOfNumber));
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
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists pending rows, the complement of the settled filter for non-NULL times.
  @Override
  public List<PowerPole> loadAllUpdated() {
    // Given server/local times of 0/0, 500/620 and 500/500, the first two are pending and the
    // third is not.
    final String _sql = "SELECT * FROM t_power_pole WHERE timestamp =0 OR timestamp != _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfPhyPoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "phy_pole_id");
      final int _cursorIndexOfPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "prefix");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final List<PowerPole> _result = new ArrayList<PowerPole>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerPole _item;
        _item = new PowerPole();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        _item.setPhyPoleId(_cursor.getLong(_cursorIndexOfPhyPoleId));
        if (_cursor.isNull(_cursorIndexOfPrefix)) {
          _item.setPrefix(null);
        } else {
          _item.setPrefix(_cursor.getString(_cursorIndexOfPrefix));
        }
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _item.setNumber(null);
        } else {
          _item.setNumber(_cursor.getString(_cursorIndexOfNumber));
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts pending rows with the same filter as loadAllUpdated. A non-zero result means at least
  // one row waits.
  @Override
  public int hasUpdate() {
    final String _sql = "SELECT COUNT(*) FROM t_power_pole WHERE timestamp =0 OR timestamp != _timestamp";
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

  // Returns the first pending row by the timestamp filter, or null when none waits. Callers can
  // process rows one at a time with this until it returns null.
  @Override
  public PowerPole pickOneWaitUpload() {
    final String _sql = "SELECT * FROM t_power_pole WHERE timestamp =0 OR timestamp != _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfPhyPoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "phy_pole_id");
      final int _cursorIndexOfPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "prefix");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final PowerPole _result;
      if (_cursor.moveToFirst()) {
        _result = new PowerPole();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        _result.setPhyPoleId(_cursor.getLong(_cursorIndexOfPhyPoleId));
        if (_cursor.isNull(_cursorIndexOfPrefix)) {
          _result.setPrefix(null);
        } else {
          _result.setPrefix(_cursor.getString(_cursorIndexOfPrefix));
        }
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _result.setNumber(null);
        } else {
          _result.setNumber(_cursor.getString(_cursorIndexOfNumber));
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
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row pending against cloud_timestamp instead of timestamp, or null when none
  // waits.
  @Override
  public PowerPole pickOneWaitUploadByCloud() {
    // cloud_timestamp is compared with the same _timestamp local time, so a row can be pending
    // here and settled for the server filter. For example, timestamp 500, cloud 0 and _timestamp
    // 500 is picked only by this query.
    final String _sql = "SELECT * FROM t_power_pole WHERE cloud_timestamp =0 OR cloud_timestamp != _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfPhyPoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "phy_pole_id");
      final int _cursorIndexOfPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "prefix");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final PowerPole _result;
      if (_cursor.moveToFirst()) {
        _result = new PowerPole();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        _result.setPhyPoleId(_cursor.getLong(_cursorIndexOfPhyPoleId));
        if (_cursor.isNull(_cursorIndexOfPrefix)) {
          _result.setPrefix(null);
        } else {
          _result.setPrefix(_cursor.getString(_cursorIndexOfPrefix));
        }
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _result.setNumber(null);
        } else {
          _result.setNumber(_cursor.getString(_cursorIndexOfNumber));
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
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns max(id), computed the same way as maxId, including one NULL row on an empty table.
  @Override
  public long getMaxId() {
    final String _sql = "SELECT max(id) FROM t_power_pole";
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

  // Returns the smallest id among rows with no server time. When no such row exists, MIN yields
  // one NULL row rather than an empty cursor.
  @Override
  public long getMinLocalId() {
    // Only rows whose timestamp is 0 are considered. For example, ids 5, 9 and 12 with timestamps
    // 0, 700 and 0 give 5.
    final String _sql = "SELECT min(id) FROM t_power_pole WHERE timestamp =0 ";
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

  // Empty because every column maps directly to a long, int or String, so no type converter is
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
