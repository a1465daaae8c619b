/*
 * Stores and reads PowerTrans rows in the t_power_trans table through the PowerTransDao interface,
 * on top of one RoomDatabase. The constructor prepares one insert adapter, one update adapter and
 * five shared statements. Each write method runs inside a begin, mark-successful, end-in-finally
 * transaction, so an exception rolls the change back. Reads take a pooled RoomSQLiteQuery, copy at
 * most one cursor row field by field into a new PowerTrans, then close the cursor and release the
 * query in finally. Three timestamp columns drive the sync queries: a row is waiting when
 * timestamp (or cloud_timestamp) is 0 or differs from _timestamp, and deleteAllNoUpdate removes
 * rows where timestamp is nonzero and equal to _timestamp.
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

import com.lib.highvoltage.power.beans.PowerTrans;

import java.util.Collections;
import java.util.List;

/**
 * Implements PowerTransDao for the single database passed to the constructor; every adapter and
 * shared statement it holds is tied to that database, so the instance cannot be pointed at another
 * one.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PowerTransDao_Impl implements PowerTransDao {
  // Database that every adapter, shared statement and query in this class runs against; each write
  // method opens and ends its transaction on it.
  private final RoomDatabase __db;

  // Writes a whole PowerTrans as a new row; its SQL and its bind method below must list the 20
  // columns in the same order, placeholder for placeholder.
  private final EntityInsertionAdapter<PowerTrans> __insertionAdapterOfPowerTrans;

  // Rewrites every column of the row whose id equals the bean's id; only update uses it.
  private final EntityDeletionOrUpdateAdapter<PowerTrans> __updateAdapterOfPowerTrans;

  // Shared statement behind deleteById. A SharedSQLiteStatement keeps one compiled statement for
  // reuse, so each acquire in this class is paired with a release in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Shared statement behind deleteAll; it has no parameters, so nothing is bound before it runs.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Shared statement behind deleteAllNoUpdate; its condition is the counterpart of the one in
  // pickOneWaitUpload.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNoUpdate;

  // Shared statement behind updateId; its two placeholders are new value first, old value second.
  private final SharedSQLiteStatement __preparedStmtOfUpdateId;

  // Shared statement behind updatePointId; it uses the same new-then-old placeholder order as
  // updateId.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePointId;

  // Only builds the adapter and statement objects; none of them compiles SQL here, because each
  // compiles its createQuery text on first acquire.
  public PowerTransDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter reuses its compiled INSERT across calls under the same acquire/release
    // scheme as the shared statements.
    this.__insertionAdapterOfPowerTrans = new EntityInsertionAdapter<PowerTrans>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 20 follow the column list, and bind below must match it. nullif(?, 0)
        // turns a bound id of 0 into NULL, so a bean with id 0 is inserted without an explicit id;
        // when id is the integer primary key, SQLite then assigns one. Any other id is stored as
        // given. OR ABORT makes a conflicting insert raise an exception rather than replace the
        // existing row.
        return "INSERT OR ABORT INTO `t_power_trans` (`id`,`point_id`,`name`,`img_ext`,`terminal_state`,`terminal_desc`,`line_count`,`switch_count`,`comm_count`,`comm_number`,`check_count`,`img_full`,`img_construction`,`img_construction_after`,`img_construction_before`,`desc`,`cloud_timestamp`,`timestamp`,`_timestamp`,`verify_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerTrans value) {
        // id comes from the public field and all other values come through getters. Parameter 1
        // feeds the nullif above, so id 0 here means the database picks the id.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getPointId());
        // Each String column is bound as SQL NULL when its getter returns null, because bindString
        // rejects null. Numeric columns are bound directly, so this adapter never writes NULL into
        // them.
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
        // terminal_state is an int widened to long for bindLong; the same holds for line_count,
        // switch_count, comm_count and check_count.
        stmt.bindLong(5, value.getTerminalState());
        if (value.getTerminalDesc() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTerminalDesc());
        }
        stmt.bindLong(7, value.getLineCount());
        stmt.bindLong(8, value.getSwitchCount());
        stmt.bindLong(9, value.getCommCount());
        if (value.getCommNumber() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCommNumber());
        }
        stmt.bindLong(11, value.getCheckCount());
        if (value.getImageFull() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getImageFull());
        }
        if (value.getImageConstruction() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getImageConstruction());
        }
        if (value.getImageConstructionAfter() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getImageConstructionAfter());
        }
        if (value.getImageConstructionBefore() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getImageConstructionBefore());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDesc());
        }
        // The three timestamps are bound as cloud_timestamp from getCloudTime, timestamp from
        // getServerTime and _timestamp from getLocalTime. The upload queries compare exactly these
        // columns, so swapping two bindings here would change which rows are picked or deleted.
        stmt.bindLong(17, value.getCloudTime());
        stmt.bindLong(18, value.getServerTime());
        stmt.bindLong(19, value.getLocalTime());
        stmt.bindLong(20, value.getVerifyStatus());
      }
    };
    // The update adapter returns affected-row counts from handle instead of row ids, and compiles
    // its UPDATE lazily like the insert adapter.
    this.__updateAdapterOfPowerTrans = new EntityDeletionOrUpdateAdapter<PowerTrans>(__db) {
      @Override
      public String createQuery() {
        // Sets all 20 columns, id included, and matches the row through the 21st placeholder. If
        // no row has that id, nothing changes and the adapter reports 0 rows.
        return "UPDATE OR ABORT `t_power_trans` SET `id` = ?,`point_id` = ?,`name` = ?,`img_ext` = ?,`terminal_state` = ?,`terminal_desc` = ?,`line_count` = ?,`switch_count` = ?,`comm_count` = ?,`comm_number` = ?,`check_count` = ?,`img_full` = ?,`img_construction` = ?,`img_construction_after` = ?,`img_construction_before` = ?,`desc` = ?,`cloud_timestamp` = ?,`timestamp` = ?,`_timestamp` = ?,`verify_status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerTrans value) {
        // Binding order 1 to 20 is identical to the insert adapter, so a column added to one must
        // be added at the same position in the other; only the WHERE parameter is extra.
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
        stmt.bindLong(5, value.getTerminalState());
        if (value.getTerminalDesc() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTerminalDesc());
        }
        stmt.bindLong(7, value.getLineCount());
        stmt.bindLong(8, value.getSwitchCount());
        stmt.bindLong(9, value.getCommCount());
        if (value.getCommNumber() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCommNumber());
        }
        stmt.bindLong(11, value.getCheckCount());
        if (value.getImageFull() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getImageFull());
        }
        if (value.getImageConstruction() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getImageConstruction());
        }
        if (value.getImageConstructionAfter() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getImageConstructionAfter());
        }
        if (value.getImageConstructionBefore() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getImageConstructionBefore());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDesc());
        }
        stmt.bindLong(17, value.getCloudTime());
        stmt.bindLong(18, value.getServerTime());
        stmt.bindLong(19, value.getLocalTime());
        stmt.bindLong(20, value.getVerifyStatus());
        // The same id is bound again for the WHERE clause, so update always writes a row back
        // under its existing id; moving a row to another id goes through updateId.
        stmt.bindLong(21, value.id);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row whose id equals the bound value; executeUpdateDelete later reports how
        // many that was.
        final String _query = "DELETE FROM t_power_trans WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: this clears the whole table, including rows still waiting for upload by
        // either timestamp rule.
        final String _query = "DELETE FROM t_power_trans";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllNoUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes rows whose timestamp is nonzero and equal to _timestamp, which for non-NULL
        // values is the exact complement of pickOneWaitUpload's condition. With _timestamp 500, a
        // row with timestamp 500 is deleted, while timestamp 0 or 400 keeps the row.
        // cloud_timestamp is not checked, so a row still waiting under pickOneWaitUploadByCloud
        // can be removed here.
        final String _query = "DELETE FROM t_power_trans WHERE timestamp !=0 AND timestamp = _timestamp";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new value and the second is the value to match, which is
        // why updateId binds newId before oldId.
        final String _query = "UPDATE  t_power_trans SET id=? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePointId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes point_id on every row carrying the old value, not on just one row.
        final String _query = "UPDATE  t_power_trans SET point_id=? WHERE point_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final PowerTrans bean) {
    // Room's check against blocking database access from within a suspending transaction; it runs
    // before the transaction is opened, so a failing check leaves nothing to roll back.
    __db.assertNotSuspendingTransaction();
    // Same transaction pattern in every write method: begin, run, mark successful, end in finally.
    // If the statement throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // change back.
    __db.beginTransaction();
    try {
      // Returns the row id reported for the new row. When a 0 id was turned into NULL, that is the
      // id the database assigned, which is how a caller learns it.
      long _result = __insertionAdapterOfPowerTrans.insertAndReturnId(bean);
      // Marked successful only after the insert returned, so an exception from the adapter never
      // reaches this line and the transaction is rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and on failure. When the caller already holds an outer transaction, the
      // final commit or rollback happens when that outer one ends.
      __db.endTransaction();
    }
  }

  @Override
  public int update(final PowerTrans bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows the UPDATE changed, and _total starts at 0, so update
      // returns 0 when no row has the bean's id.
      _total += __updateAdapterOfPowerTrans.handle(bean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction opens. If another call is still
    // using the cached statement, acquire compiles a fresh one instead of waiting.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // Single placeholder, so only index 1 is bound.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows deleted, 0 when the id is absent.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction, on failure too, so the cached statement is free for the
      // next deleteById call.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns how many rows were removed, 0 on an empty table.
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
      // Returns the number of rows removed; rows with timestamp 0, or with timestamp unequal to
      // _timestamp, are left in place.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllNoUpdate.release(_stmt);
    }
  }

  // Changes the id of every row that has oldId and returns how many rows changed, 0 when oldId is
  // absent.
  @Override
  public int updateId(final long oldId, final long newId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateId.acquire();
    int _argIndex = 1;
    // newId fills placeholder 1 (SET) and oldId fills placeholder 2 (WHERE). Example: updateId(5,
    // 9) runs SET id=9 WHERE id=5; binding them the other way would rename in the opposite
    // direction.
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

  // Moves every row from one point_id to another and returns how many rows moved.
  @Override
  public int updatePointId(final long oldId, final long newId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePointId.acquire();
    int _argIndex = 1;
    // Same binding order as updateId: updatePointId(3, 7) runs SET point_id=7 WHERE point_id=3 and
    // returns the number of rows moved from 3 to 7.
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
    final String _sql = "SELECT COUNT(*) FROM t_power_trans";
    // Takes a pooled query object sized for zero arguments; it is released in finally and must not
    // be touched after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Read methods open no transaction of their own. false asks DBUtil for the cursor as returned,
    // without a copy, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, so the 0 fallback only covers a cursor that came back
      // without rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, so its results are no longer
      // read once the query object can be reused.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long maxId() {
    // On an empty table MAX(id) still returns one row holding NULL, and Android's cursor reads
    // NULL as 0 in getLong, so maxId returns 0 for an empty table; with ids 3, 8 and 5 present it
    // returns 8.
    final String _sql = "SELECT MAX(id) FROM t_power_trans";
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
    // Returns a count rather than a boolean: 0 means the id is absent and any positive value means
    // it is present.
    final String _sql = "SELECT COUNT(*) FROM t_power_trans WHERE id = ?";
    // Sized for one argument, which is bound at index 1 before the query runs.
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
  public PowerTrans selectById(final long id) {
    // SELECT * with column indices looked up by name below, so the mapping does not depend on the
    // table's column order. A missing column makes getColumnIndexOrThrow throw
    // IllegalArgumentException before any row is read.
    final String _sql = "SELECT * FROM t_power_trans WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageExt = CursorUtil.getColumnIndexOrThrow(_cursor, "img_ext");
      final int _cursorIndexOfTerminalState = CursorUtil.getColumnIndexOrThrow(_cursor, "terminal_state");
      final int _cursorIndexOfTerminalDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "terminal_desc");
      final int _cursorIndexOfLineCount = CursorUtil.getColumnIndexOrThrow(_cursor, "line_count");
      final int _cursorIndexOfSwitchCount = CursorUtil.getColumnIndexOrThrow(_cursor, "switch_count");
      final int _cursorIndexOfCommCount = CursorUtil.getColumnIndexOrThrow(_cursor, "comm_count");
      final int _cursorIndexOfCommNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "comm_number");
      final int _cursorIndexOfCheckCount = CursorUtil.getColumnIndexOrThrow(_cursor, "check_count");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageConstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "img_construction");
      final int _cursorIndexOfImageConstructionAfter = CursorUtil.getColumnIndexOrThrow(_cursor, "img_construction_after");
      final int _cursorIndexOfImageConstructionBefore = CursorUtil.getColumnIndexOrThrow(_cursor, "img_construction_before");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final PowerTrans _result;
      // Only the first row is mapped. When nothing matches, the method returns null rather than an
      // empty bean, so callers must check for null.
      if(_cursor.moveToFirst()) {
        _result = new PowerTrans();
        // id goes straight into the public field; every other column goes through its setter.
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        _result.setPointId(_tmpPointId);
        final String _tmpName;
        // String columns are checked with isNull so SQL NULL becomes Java null, which mirrors the
        // bindNull calls in both adapters.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpImgExt;
        if (_cursor.isNull(_cursorIndexOfImageExt)) {
          _tmpImgExt = null;
        } else {
          _tmpImgExt = _cursor.getString(_cursorIndexOfImageExt);
        }
        _result.setImageExt(_tmpImgExt);
        final int _tmpTerminalState;
        // Numeric columns are read without a NULL check; Android's cursor would return 0 for a
        // NULL stored there.
        _tmpTerminalState = _cursor.getInt(_cursorIndexOfTerminalState);
        _result.setTerminalState(_tmpTerminalState);
        final String _tmpTerminalDesc;
        if (_cursor.isNull(_cursorIndexOfTerminalDesc)) {
          _tmpTerminalDesc = null;
        } else {
          _tmpTerminalDesc = _cursor.getString(_cursorIndexOfTerminalDesc);
        }
        _result.setTerminalDesc(_tmpTerminalDesc);
        final int _tmpLineCount;
        _tmpLineCount = _cursor.getInt(_cursorIndexOfLineCount);
        _result.setLineCount(_tmpLineCount);
        final int _tmpSwitchCount;
        _tmpSwitchCount = _cursor.getInt(_cursorIndexOfSwitchCount);
        _result.setSwitchCount(_tmpSwitchCount);
        final int _tmpCommCount;
        _tmpCommCount = _cursor.getInt(_cursorIndexOfCommCount);
        _result.setCommCount(_tmpCommCount);
        final String _tmpCommNumber;
        if (_cursor.isNull(_cursorIndexOfCommNumber)) {
          _tmpCommNumber = null;
        } else {
          _tmpCommNumber = _cursor.getString(_cursorIndexOfCommNumber);
        }
        _result.setCommNumber(_tmpCommNumber);
        final int _tmpCheckCount;
        _tmpCheckCount = _cursor.getInt(_cursorIndexOfCheckCount);
        _result.setCheckCount(_tmpCheckCount);
        final String _tmpImageFull;
        if (_cursor.isNull(_cursorIndexOfImageFull)) {
          _tmpImageFull = null;
        } else {
          _tmpImageFull = _cursor.getString(_cursorIndexOfImageFull);
        }
        _result.setImageFull(_tmpImageFull);
        final String _tmpImageConstruction;
        if (_cursor.isNull(_cursorIndexOfImageConstruction)) {
          _tmpImageConstruction = null;
        } else {
          _tmpImageConstruction = _cursor.getString(_cursorIndexOfImageConstruction);
        }
        _result.setImageConstruction(_tmpImageConstruction);
        final String _tmpImageConstructionAfter;
        if (_cursor.isNull(_cursorIndexOfImageConstructionAfter)) {
          _tmpImageConstructionAfter = null;
        } else {
          _tmpImageConstructionAfter = _cursor.getString(_cursorIndexOfImageConstructionAfter);
        }
        _result.setImageConstructionAfter(_tmpImageConstructionAfter);
        final String _tmpImageConstructionBefore;
        if (_cursor.isNull(_cursorIndexOfImageConstructionBefore)) {
          _tmpImageConstructionBefore = null;
        } else {
          _tmpImageConstructionBefore = _cursor.getString(_cursorIndexOfImageConstructionBefore);
        }
        _result.setImageConstructionBefore(_tmpImageConstructionBefore);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        final long _tmpCloudTime;
        _tmpCloudTime = _cursor.getLong(_cursorIndexOfCloudTime);
        // cloud_timestamp goes to cloudTime, timestamp to serverTime and _timestamp to localTime.
        // This is the reverse of the insert binding; both sides must stay in step for the upload
        // queries to mean the same thing.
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
        // Absent id yields null, which is different from maxId and count, which return 0.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PowerTrans selectByPointId(final long pointId) {
    // Several rows may share a point_id; only the first row the query yields is returned, and with
    // no ORDER BY, SQLite decides which one that is.
    final String _sql = "SELECT * FROM t_power_trans WHERE point_id = ?";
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
      final int _cursorIndexOfTerminalState = CursorUtil.getColumnIndexOrThrow(_cursor, "terminal_state");
      final int _cursorIndexOfTerminalDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "terminal_desc");
      final int _cursorIndexOfLineCount = CursorUtil.getColumnIndexOrThrow(_cursor, "line_count");
      final int _cursorIndexOfSwitchCount = CursorUtil.getColumnIndexOrThrow(_cursor, "switch_count");
      final int _cursorIndexOfCommCount = CursorUtil.getColumnIndexOrThrow(_cursor, "comm_count");
      final int _cursorIndexOfCommNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "comm_number");
      final int _cursorIndexOfCheckCount = CursorUtil.getColumnIndexOrThrow(_cursor, "check_count");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageConstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "img_construction");
      final int _cursorIndexOfImageConstructionAfter = CursorUtil.getColumnIndexOrThrow(_cursor, "img_construction_after");
      final int _cursorIndexOfImageConstructionBefore = CursorUtil.getColumnIndexOrThrow(_cursor, "img_construction_before");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final PowerTrans _result;
      // Same column-by-column copy as selectById. A change to the PowerTrans columns has to be
      // made in all three reading methods and in both adapters.
      if(_cursor.moveToFirst()) {
        _result = new PowerTrans();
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
        final String _tmpImgExt;
        if (_cursor.isNull(_cursorIndexOfImageExt)) {
          _tmpImgExt = null;
        } else {
          _tmpImgExt = _cursor.getString(_cursorIndexOfImageExt);
        }
        _result.setImageExt(_tmpImgExt);
        final int _tmpTerminalState;
        _tmpTerminalState = _cursor.getInt(_cursorIndexOfTerminalState);
        _result.setTerminalState(_tmpTerminalState);
        final String _tmpTerminalDesc;
        if (_cursor.isNull(_cursorIndexOfTerminalDesc)) {
          _tmpTerminalDesc = null;
        } else {
          _tmpTerminalDesc = _cursor.getString(_cursorIndexOfTerminalDesc);
        }
        _result.setTerminalDesc(_tmpTerminalDesc);
        final int _tmpLineCount;
        _tmpLineCount = _cursor.getInt(_cursorIndexOfLineCount);
        _result.setLineCount(_tmpLineCount);
        final int _tmpSwitchCount;
        _tmpSwitchCount = _cursor.getInt(_cursorIndexOfSwitchCount);
        _result.setSwitchCount(_tmpSwitchCount);
        final int _tmpCommCount;
        _tmpCommCount = _cursor.getInt(_cursorIndexOfCommCount);
        _result.setCommCount(_tmpCommCount);
        final String _tmpCommNumber;
        if (_cursor.isNull(_cursorIndexOfCommNumber)) {
          _tmpCommNumber = null;
        } else {
          _tmpCommNumber = _cursor.getString(_cursorIndexOfCommNumber);
        }
        _result.setCommNumber(_tmpCommNumber);
        final int _tmpCheckCount;
        _tmpCheckCount = _cursor.getInt(_cursorIndexOfCheckCount);
        _result.setCheckCount(_tmpCheckCount);
        final String _tmpImageFull;
        if (_cursor.isNull(_cursorIndexOfImageFull)) {
          _tmpImageFull = null;
        } else {
          _tmpImageFull = _cursor.getString(_cursorIndexOfImageFull);
        }
        _result.setImageFull(_tmpImageFull);
        final String _tmpImageConstruction;
        if (_cursor.isNull(_cursorIndexOfImageConstruction)) {
          _tmpImageConstruction = null;
        } else {
          _tmpImageConstruction = _cursor.getString(_cursorIndexOfImageConstruction);
        }
        _result.setImageConstruction(_tmpImageConstruction);
        final String _tmpImageConstructionAfter;
        if (_cursor.isNull(_cursorIndexOfImageConstructionAfter)) {
          _tmpImageConstructionAfter = null;
        } else {
          _tmpImageConstructionAfter = _cursor.getString(_cursorIndexOfImageConstructionAfter);
        }
        _result.setImageConstructionAfter(_tmpImageConstructionAfter);
        final String _tmpImageConstructionBefore;
        if (_cursor.isNull(_cursorIndexOfImageConstructionBefore)) {
          _tmpImageConstructionBefore = null;
        } else {
          _tmpImageConstructionBefore = _cursor.getString(_cursorIndexOfImageConstructionBefore);
        }
        _result.setImageConstructionBefore(_tmpImageConstructionBefore);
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

  @Override
  public PowerTrans pickOneWaitUpload() {
    // Selects rows whose timestamp is 0 or differs from _timestamp, which are the rows
    // deleteAllNoUpdate keeps. With _timestamp 500, timestamp 0 and 400 match and 500 does not.
    // Only one row is returned, and without ORDER BY its choice is left to SQLite.
    final String _sql = "SELECT * FROM t_power_trans WHERE timestamp =0 OR timestamp != _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageExt = CursorUtil.getColumnIndexOrThrow(_cursor, "img_ext");
      final int _cursorIndexOfTerminalState = CursorUtil.getColumnIndexOrThrow(_cursor, "terminal_state");
      final int _cursorIndexOfTerminalDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "terminal_desc");
      final int _cursorIndexOfLineCount = CursorUtil.getColumnIndexOrThrow(_cursor, "line_count");
      final int _cursorIndexOfSwitchCount = CursorUtil.getColumnIndexOrThrow(_cursor, "switch_count");
      final int _cursorIndexOfCommCount = CursorUtil.getColumnIndexOrThrow(_cursor, "comm_count");
      final int _cursorIndexOfCommNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "comm_number");
      final int _cursorIndexOfCheckCount = CursorUtil.getColumnIndexOrThrow(_cursor, "check_count");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageConstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "img_construction");
      final int _cursorIndexOfImageConstructionAfter = CursorUtil.getColumnIndexOrThrow(_cursor, "img_construction_after");
      final int _cursorIndexOfImageConstructionBefore = CursorUtil.getColumnIndexOrThrow(_cursor, "img_construction_before");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final PowerTrans _result;
      // null means no row is waiting by this rule. A returned row keeps being eligible on later
      // calls until its timestamp is set nonzero and equal to _timestamp.
      if(_cursor.moveToFirst()) {
        _result = new PowerTrans();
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
        final String _tmpImgExt;
        if (_cursor.isNull(_cursorIndexOfImageExt)) {
          _tmpImgExt = null;
        } else {
          _tmpImgExt = _cursor.getString(_cursorIndexOfImageExt);
        }
        _result.setImageExt(_tmpImgExt);
        final int _tmpTerminalState;
        _tmpTerminalState = _cursor.getInt(_cursorIndexOfTerminalState);
        _result.setTerminalState(_tmpTerminalState);
        final String _tmpTerminalDesc;
        if (_cursor.isNull(_cursorIndexOfTerminalDesc)) {
          _tmpTerminalDesc = null;
        } else {
          _tmpTerminalDesc = _cursor.getString(_cursorIndexOfTerminalDesc);
        }
        _result.setTerminalDesc(_tmpTerminalDesc);
        final int _tmpLineCount;
        _tmpLineCount = _cursor.getInt(_cursorIndexOfLineCount);
        _result.setLineCount(_tmpLineCount);
        final int _tmpSwitchCount;
        _tmpSwitchCount = _cursor.getInt(_cursorIndexOfSwitchCount);
        _result.setSwitchCount(_tmpSwitchCount);
        final int _tmpCommCount;
        _tmpCommCount = _cursor.getInt(_cursorIndexOfCommCount);
        _result.setCommCount(_tmpCommCount);
        final String _tmpCommNumber;
        if (_cursor.isNull(_cursorIndexOfCommNumber)) {
          _tmpCommNumber = null;
        } else {
          _tmpCommNumber = _cursor.getString(_cursorIndexOfCommNumber);
        }
        _result.setCommNumber(_tmpCommNumber);
        final int _tmpCheckCount;
        _tmpCheckCount = _cursor.getInt(_cursorIndexOfCheckCount);
        _result.setCheckCount(_tmpCheckCount);
        final String _tmpImageFull;
        if (_cursor.isNull(_cursorIndexOfImageFull)) {
          _tmpImageFull = null;
        } else {
          _tmpImageFull = _cursor.getString(_cursorIndexOfImageFull);
        }
        _result.setImageFull(_tmpImageFull);
        final String _tmpImageConstruction;
        if (_cursor.isNull(_cursorIndexOfImageConstruction)) {
          _tmpImageConstruction = null;
        } else {
          _tmpImageConstruction = _cursor.getString(_cursorIndexOfImageConstruction);
        }
        _result.setImageConstruction(_tmpImageConstruction);
        final String _tmpImageConstructionAfter;
        if (_cursor.isNull(_cursorIndexOfImageConstructionAfter)) {
          _tmpImageConstructionAfter = null;
        } else {
          _tmpImageConstructionAfter = _cursor.getString(_cursorIndexOfImageConstructionAfter);
        }
        _result.setImageConstructionAfter(_tmpImageConstructionAfter);
        final String _tmpImageConstructionBefore;
        if (_cursor.isNull(_cursorIndexOfImageConstructionBefore)) {
          _tmpImageConstructionBefore = null;
        } else {
          _tmpImageConstructionBefore = _cursor.getString(_cursorIndexOfImageConstructionBefore);
        }
        _result.setImageConstructionBefore(_tmpImageConstructionBefore);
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

  @Override
  public PowerTrans pickOneWaitUploadByCloud() {
    // Same rule as pickOneWaitUpload but on cloud_timestamp. With _timestamp 500, timestamp 500
    // and cloud_timestamp 0, a row is returned here but not by pickOneWaitUpload, and
    // deleteAllNoUpdate would still delete it.
    final String _sql = "SELECT * FROM t_power_trans WHERE cloud_timestamp =0 OR cloud_timestamp != _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageExt = CursorUtil.getColumnIndexOrThrow(_cursor, "img_ext");
      final int _cursorIndexOfTerminalState = CursorUtil.getColumnIndexOrThrow(_cursor, "terminal_state");
      final int _cursorIndexOfTerminalDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "terminal_desc");
      final int _cursorIndexOfLineCount = CursorUtil.getColumnIndexOrThrow(_cursor, "line_count");
      final int _cursorIndexOfSwitchCount = CursorUtil.getColumnIndexOrThrow(_cursor, "switch_count");
      final int _cursorIndexOfCommCount = CursorUtil.getColumnIndexOrThrow(_cursor, "comm_count");
      final int _cursorIndexOfCommNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "comm_number");
      final int _cursorIndexOfCheckCount = CursorUtil.getColumnIndexOrThrow(_cursor, "check_count");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageConstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "img_construction");
      final int _cursorIndexOfImageConstructionAfter = CursorUtil.getColumnIndexOrThrow(_cursor, "img_construction_after");
      final int _cursorIndexOfImageConstructionBefore = CursorUtil.getColumnIndexOrThrow(_cursor, "img_construction_before");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final PowerTrans _result;
      // Returns null when every row has cloud_timestamp nonzero and equal to _timestamp, and also
      // on an empty table.
      if(_cursor.moveToFirst()) {
        _result = new PowerTrans();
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
        final String _tmpImgExt;
        if (_cursor.isNull(_cursorIndexOfImageExt)) {
          _tmpImgExt = null;
        } else {
          _tmpImgExt = _cursor.getString(_cursorIndexOfImageExt);
        }
        _result.setImageExt(_tmpImgExt);
        final int _tmpTerminalState;
        _tmpTerminalState = _cursor.getInt(_cursorIndexOfTerminalState);
        _result.setTerminalState(_tmpTerminalState);
        final String _tmpTerminalDesc;
        if (_cursor.isNull(_cursorIndexOfTerminalDesc)) {
          _tmpTerminalDesc = null;
        } else {
          _tmpTerminalDesc = _cursor.getString(_cursorIndexOfTerminalDesc);
        }
        _result.setTerminalDesc(_tmpTerminalDesc);
        final int _tmpLineCount;
        _tmpLineCount = _cursor.getInt(_cursorIndexOfLineCount);
        _result.setLineCount(_tmpLineCount);
        final int _tmpSwitchCount;
        _tmpSwitchCount = _cursor.getInt(_cursorIndexOfSwitchCount);
        _result.setSwitchCount(_tmpSwitchCount);
        final int _tmpCommCount;
        _tmpCommCount = _cursor.getInt(_cursorIndexOfCommCount);
        _result.setCommCount(_tmpCommCount);
        final String _tmpCommNumber;
        if (_cursor.isNull(_cursorIndexOfCommNumber)) {
          _tmpCommNumber = null;
        } else {
          _tmpCommNumber = _cursor.getString(_cursorIndexOfCommNumber);
        }
        _result.setCommNumber(_tmpCommNumber);
        final int _tmpCheckCount;
        _tmpCheckCount = _cursor.getInt(_cursorIndexOfCheckCount);
        _result.setCheckCount(_tmpCheckCount);
        final String _tmpImageFull;
        if (_cursor.isNull(_cursorIndexOfImageFull)) {
          _tmpImageFull = null;
        } else {
          _tmpImageFull = _cursor.getString(_cursorIndexOfImageFull);
        }
        _result.setImageFull(_tmpImageFull);
        final String _tmpImageConstruction;
        if (_cursor.isNull(_cursorIndexOfImageConstruction)) {
          _tmpImageConstruction = null;
        } else {
          _tmpImageConstruction = _cursor.getString(_cursorIndexOfImageConstruction);
        }
        _result.setImageConstruction(_tmpImageConstruction);
        final String _tmpImageConstructionAfter;
        if (_cursor.isNull(_cursorIndexOfImageConstructionAfter)) {
          _tmpImageConstructionAfter = null;
        } else {
          _tmpImageConstructionAfter = _cursor.getString(_cursorIndexOfImageConstructionAfter);
        }
        _result.setImageConstructionAfter(_tmpImageConstructionAfter);
        final String _tmpImageConstructionBefore;
        if (_cursor.isNull(_cursorIndexOfImageConstructionBefore)) {
          _tmpImageConstructionBefore = null;
        } else {
          _tmpImageConstructionBefore = _cursor.getString(_cursorIndexOfImageConstructionBefore);
        }
        _result.setImageConstructionBefore(_tmpImageConstructionBefore);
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

  // Reports no type converters, because every column is read and bound directly as a long, int or
  // String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
