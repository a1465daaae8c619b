/*
 * Stores PowerFlaw records in the SQLite table t_power_flaw through Room and implements the
 * PowerFlawDao interface. The constructor builds one insert adapter, one update adapter and five
 * reusable shared statements, all tied to the one RoomDatabase held in __db. Each write method
 * uses one of these objects, binds its arguments and runs it inside a transaction that commits
 * only after the statement returns. The read methods build pooled RoomSQLiteQuery objects instead,
 * run them outside an explicit transaction and copy each row into a new PowerFlaw by column name.
 * Three timestamp columns drive the two pick methods, which find rows whose server or cloud time
 * is zero or differs from the local time.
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

import com.lib.highvoltage.power.beans.PowerFlaw;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every method calls assertNotSuspendingTransaction on __db before it touches the database. Every
 * cursor, query or shared statement a method takes is closed or released in a finally block, so an
 * exception partway through a call does not leave a pooled object checked out.
 */
public final class PowerFlawDao_Impl implements PowerFlawDao {
  /**
   * The single database that every adapter and statement below is bound to. Transactions begin and
   * end on it.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT for a full PowerFlaw. Only insert uses it.
   */
  private final EntityInsertionAdapter<PowerFlaw> __insertionAdapterOfPowerFlaw;

  /**
   * Builds and binds the UPDATE keyed on id. Only update uses it.
   */
  private final EntityDeletionOrUpdateAdapter<PowerFlaw> __updateAdapterOfPowerFlaw;

  /**
   * Each SharedSQLiteStatement keeps one compiled statement for reuse. acquire hands that
   * statement out and release must follow, because while it is held, acquire compiles a fresh copy
   * for the next caller.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateId;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePointId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDevicePointId;

  /**
   * Only stores the database and creates the adapter and statement objects. The SQL returned by
   * each createQuery is compiled later, when that object is first used.
   */
  public PowerFlawDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPowerFlaw = new EntityInsertionAdapter<PowerFlaw>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw and undoes this statement. nullif(?, 0)
        // stores NULL in place of an id of 0, so a new PowerFlaw whose id field is still 0 gets
        // its key chosen by SQLite when id is the integer primary key.
        return "INSERT OR ABORT INTO `t_power_flaw` (`id`,`point_id`,`name`,`img_ext`,`device_point_id`,`flaw_type`,`flaw_status`,`img_flaw`,`img_full`,`img_repair`,`desc`,`detail`,`flaw_degree`,`desc_repair`,`cloud_timestamp`,`timestamp`,`_timestamp`,`verify_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerFlaw value) {
        // Bound as it is. The value 0 then becomes NULL through nullif in the SQL above.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getPointId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getImageExt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageExt());
        }
        stmt.bindLong(5, value.getDeviceId());
        stmt.bindLong(6, value.flawType);
        stmt.bindLong(7, value.flawStatus);
        if (value.getImageFlaw() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImageFlaw());
        }
        if (value.getImageFull() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImageFull());
        }
        if (value.getImageRepair() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImageRepair());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDesc());
        }
        if (value.getDetail() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDetail());
        }
        stmt.bindLong(13, value.flawDegree);
        if (value.getDescRepair() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDescRepair());
        }
        // The three time values are plain longs, so rows written here never hold NULL in those
        // columns. pickOneWaitUpload and pickOneWaitUploadByCloud compare these columns later.
        stmt.bindLong(15, value.getCloudTime());
        stmt.bindLong(16, value.getServerTime());
        stmt.bindLong(17, value.getLocalTime());
        stmt.bindLong(18, value.getVerifyStatus());
      }
    };
    this.__updateAdapterOfPowerFlaw = new EntityDeletionOrUpdateAdapter<PowerFlaw>(__db) {
      @Override
      public String createQuery() {
        // The SET list rewrites every column, including id, and the WHERE clause matches on that
        // same id. This can change every other field of a row but never its key; updateId handles
        // a key change. OR ABORT turns a constraint conflict into an exception.
        return "UPDATE OR ABORT `t_power_flaw` SET `id` = ?,`point_id` = ?,`name` = ?,`img_ext` = ?,`device_point_id` = ?,`flaw_type` = ?,`flaw_status` = ?,`img_flaw` = ?,`img_full` = ?,`img_repair` = ?,`desc` = ?,`detail` = ?,`flaw_degree` = ?,`desc_repair` = ?,`cloud_timestamp` = ?,`timestamp` = ?,`_timestamp` = ?,`verify_status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerFlaw value) {
        // Indexes 1 to 18 mirror the insert binding. There is no nullif here, so an id of 0 is
        // bound and matched as 0.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getPointId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getImageExt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageExt());
        }
        stmt.bindLong(5, value.getDeviceId());
        stmt.bindLong(6, value.flawType);
        stmt.bindLong(7, value.flawStatus);
        if (value.getImageFlaw() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImageFlaw());
        }
        if (value.getImageFull() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImageFull());
        }
        if (value.getImageRepair() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImageRepair());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDesc());
        }
        if (value.getDetail() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDetail());
        }
        stmt.bindLong(13, value.flawDegree);
        if (value.getDescRepair() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDescRepair());
        }
        stmt.bindLong(15, value.getCloudTime());
        stmt.bindLong(16, value.getServerTime());
        stmt.bindLong(17, value.getLocalTime());
        stmt.bindLong(18, value.getVerifyStatus());
        // Index 19 fills the WHERE clause with the same id as index 1. If no row has that id,
        // nothing changes and update returns 0.
        stmt.bindLong(19, value.id);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_power_flaw WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of the table is removed.
        final String _query = "DELETE FROM t_power_flaw";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Argument 1 is the new id and argument 2 is the old one. updateId binds them in that
        // order, even though its parameters arrive as (oldId, newId).
        final String _query = "UPDATE  t_power_flaw SET id=? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePointId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes point_id on every row that holds the old value, not on just one row.
        final String _query = "UPDATE  t_power_flaw SET point_id=? WHERE point_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDevicePointId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Like the point_id statement, this rewrites device_point_id on all rows that match the
        // old value.
        final String _query = "UPDATE  t_power_flaw SET device_point_id=? WHERE device_point_id = ?";
        return _query;
      }
    };
  }

  /**
   * Writes the flaw in a transaction of its own, or nested in the caller's transaction if one is
   * open, and returns the rowid of the new row.
   */
  @Override
  public long insert(final PowerFlaw flaw) {
    // Room's check against a blocking call made from the context of a suspending transaction. It
    // throws rather than run outside that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The PowerFlaw's own id field is not updated here. When it was 0 and nullif let SQLite pick
      // the key, the caller must take the new key from this return value.
      long _result = __insertionAdapterOfPowerFlaw.insertAndReturnId(flaw);
      // The transaction is marked for commit only after the insert returns. If the insert threw,
      // endTransaction in finally rolls it back and the exception reaches the caller.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites every column of the row whose id equals flaw.id and returns how many rows changed.
   */
  @Override
  public int update(final PowerFlaw flaw) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows the UPDATE changed, which is 0 when no row has flaw.id.
      _total += __updateAdapterOfPowerFlaw.handle(flaw);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled DELETE. The finally block gives it back after the transaction
    // ends, whether the call succeeds or fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the count of rows removed, so 0 means no row had this id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Returning the statement in finally keeps it reusable by the next call even when the delete
      // throws.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Empties the table in one transaction.
   */
  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The result is the number of rows the table held before the delete.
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
    // Example: updateId(5, 12) binds 12 at index 1 and 5 at index 2, which gives SET id=12 WHERE
    // id = 5. Swapping these binds would move row 12 to 5 instead.
    _stmt.bindLong(_argIndex, newId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, oldId);
    __db.beginTransaction();
    try {
      // Returns the number of rows whose id changed, which is 0 when no row had oldId. If id is a
      // unique key and newId is already in use, SQLite raises a constraint error and the
      // transaction rolls back.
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
    // Same argument order as updateId: newId fills the SET value and oldId fills the WHERE value.
    _stmt.bindLong(_argIndex, newId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, oldId);
    __db.beginTransaction();
    try {
      // The count can be more than 1, because every row with point_id equal to oldId moves to
      // newId. For example, if three flaws are on point 7, updatePointId(7, 9) moves all of them
      // and returns 3.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePointId.release(_stmt);
    }
  }

  @Override
  public int updateDevicePointId(final long oldId, final long newId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDevicePointId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, newId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, oldId);
    __db.beginTransaction();
    try {
      // Counts every row whose device_point_id was oldId. As with updatePointId, many rows can
      // change in one call, and all of them change inside the same transaction.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDevicePointId.release(_stmt);
    }
  }

  @Override
  public int count() {
    // Unlike the writes above, this read is not wrapped in beginTransaction, because a single
    // SELECT already sees one consistent state.
    final String _sql = "SELECT COUNT(*) FROM t_power_flaw";
    // The 0 is the number of bound arguments. acquire hands out a pooled query, and release in
    // finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil for the cursor as returned rather than a copy, and null passes no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, so the else branch that returns 0 is only a fallback.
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
    // On an empty table, MAX(id) still returns one row that holds NULL. Android's SQLite cursor
    // reads that NULL through getLong as 0, the same value the else branch gives, so an empty
    // table and a table whose largest id is 0 both return 0.
    final String _sql = "SELECT MAX(id) FROM t_power_flaw";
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
  public int hasKey(final long id) {
    // Returns the number of rows with this id, not a boolean. A result of 0 means the id is
    // absent, so callers testing for presence should compare with 0.
    final String _sql = "SELECT COUNT(*) FROM t_power_flaw WHERE id = ?";
    // The 1 tells the pool that this query has one argument, matching the single ? that bindLong
    // fills at index 1.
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

  /**
   * Loads the row with this id, or returns null when there is none.
   */
  @Override
  public PowerFlaw selectById(final long id) {
    final String _sql = "SELECT * FROM t_power_flaw WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the column order of SELECT * does not matter.
      // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing from the
      // table.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageExt = CursorUtil.getColumnIndexOrThrow(_cursor, "img_ext");
      // The device_point_id column feeds setDeviceId below, just as bind reads getDeviceId for it.
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_point_id");
      final int _cursorIndexOfFlawType = CursorUtil.getColumnIndexOrThrow(_cursor, "flaw_type");
      final int _cursorIndexOfFlawStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "flaw_status");
      final int _cursorIndexOfImageFlaw = CursorUtil.getColumnIndexOrThrow(_cursor, "img_flaw");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageRepair = CursorUtil.getColumnIndexOrThrow(_cursor, "img_repair");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
      final int _cursorIndexOfFlawDegree = CursorUtil.getColumnIndexOrThrow(_cursor, "flaw_degree");
      final int _cursorIndexOfDescRepair = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_repair");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      // timestamp holds the server time and _timestamp holds the local time, matching indexes 16
      // and 17 in bind.
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final PowerFlaw _result;
      // Only the first row is read. When no row has this id, the method returns null, so callers
      // must check for null.
      if (_cursor.moveToFirst()) {
        _result = new PowerFlaw();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        final String _tmpName;
        // Text columns are checked with isNull so that a NULL stays null in the object. The
        // integer columns are read directly, so a NULL in one of them would come back as 0.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpImageExt;
        if (_cursor.isNull(_cursorIndexOfImageExt)) {
          _tmpImageExt = null;
        } else {
          _tmpImageExt = _cursor.getString(_cursorIndexOfImageExt);
        }
        _result.setImageExt(_tmpImageExt);
        _result.setDeviceId(_cursor.getLong(_cursorIndexOfDeviceId));
        _result.flawType = _cursor.getInt(_cursorIndexOfFlawType);
        _result.flawStatus = _cursor.getInt(_cursorIndexOfFlawStatus);
        final String _tmpImageFlaw;
        if (_cursor.isNull(_cursorIndexOfImageFlaw)) {
          _tmpImageFlaw = null;
        } else {
          _tmpImageFlaw = _cursor.getString(_cursorIndexOfImageFlaw);
        }
        _result.setImageFlaw(_tmpImageFlaw);
        final String _tmpImageFull;
        if (_cursor.isNull(_cursorIndexOfImageFull)) {
          _tmpImageFull = null;
        } else {
          _tmpImageFull = _cursor.getString(_cursorIndexOfImageFull);
        }
        _result.setImageFull(_tmpImageFull);
        final String _tmpImageRepair;
        if (_cursor.isNull(_cursorIndexOfImageRepair)) {
          _tmpImageRepair = null;
        } else {
          _tmpImageRepair = _cursor.getString(_cursorIndexOfImageRepair);
        }
        _result.setImageRepair(_tmpImageRepair);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        final String _tmpDetail;
        if (_cursor.isNull(_cursorIndexOfDetail)) {
          _tmpDetail = null;
        } else {
          _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
        }
        _result.setDetail(_tmpDetail);
        _result.flawDegree = _cursor.getInt(_cursorIndexOfFlawDegree);
        final String _tmpDescRepair;
        if (_cursor.isNull(_cursorIndexOfDescRepair)) {
          _tmpDescRepair = null;
        } else {
          _tmpDescRepair = _cursor.getString(_cursorIndexOfDescRepair);
        }
        _result.setDescRepair(_tmpDescRepair);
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

  /**
   * Several rows can share a point_id, as updatePointId shows, yet this method builds a PowerFlaw
   * from the first row only. There is no ORDER BY, so SQLite decides which matching row comes
   * first.
   */
  @Override
  public PowerFlaw selectByPointId(final long pointId) {
    final String _sql = "SELECT * FROM t_power_flaw WHERE point_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pointId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageExt = CursorUtil.getColumnIndexOrThrow(_cursor, "img_ext");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_point_id");
      final int _cursorIndexOfFlawType = CursorUtil.getColumnIndexOrThrow(_cursor, "flaw_type");
      final int _cursorIndexOfFlawStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "flaw_status");
      final int _cursorIndexOfImageFlaw = CursorUtil.getColumnIndexOrThrow(_cursor, "img_flaw");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageRepair = CursorUtil.getColumnIndexOrThrow(_cursor, "img_repair");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
      final int _cursorIndexOfFlawDegree = CursorUtil.getColumnIndexOrThrow(_cursor, "flaw_degree");
      final int _cursorIndexOfDescRepair = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_repair");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final PowerFlaw _result;
      // The result is null when no flaw has this point_id.
      if (_cursor.moveToFirst()) {
        _result = new PowerFlaw();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpImageExt;
        if (_cursor.isNull(_cursorIndexOfImageExt)) {
          _tmpImageExt = null;
        } else {
          _tmpImageExt = _cursor.getString(_cursorIndexOfImageExt);
        }
        _result.setImageExt(_tmpImageExt);
        _result.setDeviceId(_cursor.getLong(_cursorIndexOfDeviceId));
        _result.flawType = _cursor.getInt(_cursorIndexOfFlawType);
        _result.flawStatus = _cursor.getInt(_cursorIndexOfFlawStatus);
        final String _tmpImageFlaw;
        if (_cursor.isNull(_cursorIndexOfImageFlaw)) {
          _tmpImageFlaw = null;
        } else {
          _tmpImageFlaw = _cursor.getString(_cursorIndexOfImageFlaw);
        }
        _result.setImageFlaw(_tmpImageFlaw);
        final String _tmpImageFull;
        if (_cursor.isNull(_cursorIndexOfImageFull)) {
          _tmpImageFull = null;
        } else {
          _tmpImageFull = _cursor.getString(_cursorIndexOfImageFull);
        }
        _result.setImageFull(_tmpImageFull);
        final String _tmpImageRepair;
        if (_cursor.isNull(_cursorIndexOfImageRepair)) {
          _tmpImageRepair = null;
        } else {
          _tmpImageRepair = _cursor.getString(_cursorIndexOfImageRepair);
        }
        _result.setImageRepair(_tmpImageRepair);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        final String _tmpDetail;
        if (_cursor.isNull(_cursorIndexOfDetail)) {
          _tmpDetail = null;
        } else {
          _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
        }
        _result.setDetail(_tmpDetail);
        _result.flawDegree = _cursor.getInt(_cursorIndexOfFlawDegree);
        final String _tmpDescRepair;
        if (_cursor.isNull(_cursorIndexOfDescRepair)) {
          _tmpDescRepair = null;
        } else {
          _tmpDescRepair = _cursor.getString(_cursorIndexOfDescRepair);
        }
        _result.setDescRepair(_tmpDescRepair);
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

  /**
   * Returns every match as a list, unlike the single-row selects. There is no ORDER BY, so the
   * list order follows SQLite's scan.
   */
  @Override
  public List<PowerFlaw> selectByDeviceId(final long deviceId) {
    final String _sql = "SELECT * FROM t_power_flaw WHERE device_point_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, deviceId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageExt = CursorUtil.getColumnIndexOrThrow(_cursor, "img_ext");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_point_id");
      final int _cursorIndexOfFlawType = CursorUtil.getColumnIndexOrThrow(_cursor, "flaw_type");
      final int _cursorIndexOfFlawStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "flaw_status");
      final int _cursorIndexOfImageFlaw = CursorUtil.getColumnIndexOrThrow(_cursor, "img_flaw");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageRepair = CursorUtil.getColumnIndexOrThrow(_cursor, "img_repair");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
      final int _cursorIndexOfFlawDegree = CursorUtil.getColumnIndexOrThrow(_cursor, "flaw_degree");
      final int _cursorIndexOfDescRepair = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_repair");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      // The list is presized to the row count. When nothing matches, the loop never runs and an
      // empty list is returned, not null.
      final List<PowerFlaw> _result = new ArrayList<PowerFlaw>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one and the
      // loop ends after the last row.
      while(_cursor.moveToNext()) {
        final PowerFlaw _item;
        _item = new PowerFlaw();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpImageExt;
        if (_cursor.isNull(_cursorIndexOfImageExt)) {
          _tmpImageExt = null;
        } else {
          _tmpImageExt = _cursor.getString(_cursorIndexOfImageExt);
        }
        _item.setImageExt(_tmpImageExt);
        _item.setDeviceId(_cursor.getLong(_cursorIndexOfDeviceId));
        _item.flawType = _cursor.getInt(_cursorIndexOfFlawType);
        _item.flawStatus = _cursor.getInt(_cursorIndexOfFlawStatus);
        final String _tmpImageFlaw;
        if (_cursor.isNull(_cursorIndexOfImageFlaw)) {
          _tmpImageFlaw = null;
        } else {
          _tmpImageFlaw = _cursor.getString(_cursorIndexOfImageFlaw);
        }
        _item.setImageFlaw(_tmpImageFlaw);
        final String _tmpImageFull;
        if (_cursor.isNull(_cursorIndexOfImageFull)) {
          _tmpImageFull = null;
        } else {
          _tmpImageFull = _cursor.getString(_cursorIndexOfImageFull);
        }
        _item.setImageFull(_tmpImageFull);
        final String _tmpImageRepair;
        if (_cursor.isNull(_cursorIndexOfImageRepair)) {
          _tmpImageRepair = null;
        } else {
          _tmpImageRepair = _cursor.getString(_cursorIndexOfImageRepair);
        }
        _item.setImageRepair(_tmpImageRepair);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final String _tmpDetail;
        if (_cursor.isNull(_cursorIndexOfDetail)) {
          _tmpDetail = null;
        } else {
          _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
        }
        _item.setDetail(_tmpDetail);
        _item.flawDegree = _cursor.getInt(_cursorIndexOfFlawDegree);
        final String _tmpDescRepair;
        if (_cursor.isNull(_cursorIndexOfDescRepair)) {
          _tmpDescRepair = null;
        } else {
          _tmpDescRepair = _cursor.getString(_cursorIndexOfDescRepair);
        }
        _item.setDescRepair(_tmpDescRepair);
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

  @Override
  public PowerFlaw pickOneWaitUpload() {
    // Picks a row whose server timestamp is 0 or differs from its local _timestamp, the columns
    // bind fills from getServerTime and getLocalTime. Example: server 0 with local 500 is picked,
    // server 500 with local 500 is skipped, and server 500 with local 600 is picked.
    final String _sql = "SELECT * FROM t_power_flaw WHERE timestamp =0 OR timestamp != _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageExt = CursorUtil.getColumnIndexOrThrow(_cursor, "img_ext");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_point_id");
      final int _cursorIndexOfFlawType = CursorUtil.getColumnIndexOrThrow(_cursor, "flaw_type");
      final int _cursorIndexOfFlawStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "flaw_status");
      final int _cursorIndexOfImageFlaw = CursorUtil.getColumnIndexOrThrow(_cursor, "img_flaw");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageRepair = CursorUtil.getColumnIndexOrThrow(_cursor, "img_repair");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
      final int _cursorIndexOfFlawDegree = CursorUtil.getColumnIndexOrThrow(_cursor, "flaw_degree");
      final int _cursorIndexOfDescRepair = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_repair");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final PowerFlaw _result;
      // Only the first matching row is returned. The result is null when each row has a nonzero
      // timestamp equal to its _timestamp. There is no ORDER BY, so which pending row comes first
      // is not fixed.
      if (_cursor.moveToFirst()) {
        _result = new PowerFlaw();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpImageExt;
        if (_cursor.isNull(_cursorIndexOfImageExt)) {
          _tmpImageExt = null;
        } else {
          _tmpImageExt = _cursor.getString(_cursorIndexOfImageExt);
        }
        _result.setImageExt(_tmpImageExt);
        _result.setDeviceId(_cursor.getLong(_cursorIndexOfDeviceId));
        _result.flawType = _cursor.getInt(_cursorIndexOfFlawType);
        _result.flawStatus = _cursor.getInt(_cursorIndexOfFlawStatus);
        final String _tmpImageFlaw;
        if (_cursor.isNull(_cursorIndexOfImageFlaw)) {
          _tmpImageFlaw = null;
        } else {
          _tmpImageFlaw = _cursor.getString(_cursorIndexOfImageFlaw);
        }
        _result.setImageFlaw(_tmpImageFlaw);
        final String _tmpImageFull;
        if (_cursor.isNull(_cursorIndexOfImageFull)) {
          _tmpImageFull = null;
        } else {
          _tmpImageFull = _cursor.getString(_cursorIndexOfImageFull);
        }
        _result.setImageFull(_tmpImageFull);
        final String _tmpImageRepair;
        if (_cursor.isNull(_cursorIndexOfImageRepair)) {
          _tmpImageRepair = null;
        } else {
          _tmpImageRepair = _cursor.getString(_cursorIndexOfImageRepair);
        }
        _result.setImageRepair(_tmpImageRepair);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        final String _tmpDetail;
        if (_cursor.isNull(_cursorIndexOfDetail)) {
          _tmpDetail = null;
        } else {
          _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
        }
        _result.setDetail(_tmpDetail);
        _result.flawDegree = _cursor.getInt(_cursorIndexOfFlawDegree);
        final String _tmpDescRepair;
        if (_cursor.isNull(_cursorIndexOfDescRepair)) {
          _tmpDescRepair = null;
        } else {
          _tmpDescRepair = _cursor.getString(_cursorIndexOfDescRepair);
        }
        _result.setDescRepair(_tmpDescRepair);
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

  /**
   * Same shape as pickOneWaitUpload, but it reads the cloud time instead of the server time.
   */
  @Override
  public PowerFlaw pickOneWaitUploadByCloud() {
    // A row is picked when its cloud_timestamp is 0 or differs from its _timestamp, whatever its
    // server timestamp holds. One row can therefore be pending here and not in pickOneWaitUpload,
    // or the other way round.
    final String _sql = "SELECT * FROM t_power_flaw WHERE cloud_timestamp =0 OR cloud_timestamp != _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageExt = CursorUtil.getColumnIndexOrThrow(_cursor, "img_ext");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_point_id");
      final int _cursorIndexOfFlawType = CursorUtil.getColumnIndexOrThrow(_cursor, "flaw_type");
      final int _cursorIndexOfFlawStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "flaw_status");
      final int _cursorIndexOfImageFlaw = CursorUtil.getColumnIndexOrThrow(_cursor, "img_flaw");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageRepair = CursorUtil.getColumnIndexOrThrow(_cursor, "img_repair");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
      final int _cursorIndexOfFlawDegree = CursorUtil.getColumnIndexOrThrow(_cursor, "flaw_degree");
      final int _cursorIndexOfDescRepair = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_repair");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final PowerFlaw _result;
      // Only the first qualifying row is read, and the result is null when every row's cloud time
      // is nonzero and equal to its local time.
      if (_cursor.moveToFirst()) {
        _result = new PowerFlaw();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpImageExt;
        if (_cursor.isNull(_cursorIndexOfImageExt)) {
          _tmpImageExt = null;
        } else {
          _tmpImageExt = _cursor.getString(_cursorIndexOfImageExt);
        }
        _result.setImageExt(_tmpImageExt);
        _result.setDeviceId(_cursor.getLong(_cursorIndexOfDeviceId));
        _result.flawType = _cursor.getInt(_cursorIndexOfFlawType);
        _result.flawStatus = _cursor.getInt(_cursorIndexOfFlawStatus);
        final String _tmpImageFlaw;
        if (_cursor.isNull(_cursorIndexOfImageFlaw)) {
          _tmpImageFlaw = null;
        } else {
          _tmpImageFlaw = _cursor.getString(_cursorIndexOfImageFlaw);
        }
        _result.setImageFlaw(_tmpImageFlaw);
        final String _tmpImageFull;
        if (_cursor.isNull(_cursorIndexOfImageFull)) {
          _tmpImageFull = null;
        } else {
          _tmpImageFull = _cursor.getString(_cursorIndexOfImageFull);
        }
        _result.setImageFull(_tmpImageFull);
        final String _tmpImageRepair;
        if (_cursor.isNull(_cursorIndexOfImageRepair)) {
          _tmpImageRepair = null;
        } else {
          _tmpImageRepair = _cursor.getString(_cursorIndexOfImageRepair);
        }
        _result.setImageRepair(_tmpImageRepair);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        final String _tmpDetail;
        if (_cursor.isNull(_cursorIndexOfDetail)) {
          _tmpDetail = null;
        } else {
          _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
        }
        _result.setDetail(_tmpDetail);
        _result.flawDegree = _cursor.getInt(_cursorIndexOfFlawDegree);
        final String _tmpDescRepair;
        if (_cursor.isNull(_cursorIndexOfDescRepair)) {
          _tmpDescRepair = null;
        } else {
          _tmpDescRepair = _cursor.getString(_cursorIndexOfDescRepair);
        }
        _result.setDescRepair(_tmpDescRepair);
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

  /**
   * The list is empty because every mapped field is a long, int or String that binds directly, so
   * no type converter is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
