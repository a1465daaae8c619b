/*
 * Stores, reads and rewrites PowerPhyPole rows of the SQLite table t_power_phy_pole through Room,
 * turning each object field into one column and back. An insertion adapter and an update adapter
 * bind all 29 columns by position. Four reusable prepared statements handle the delete and
 * key-rewrite calls. Every write runs in its own transaction. Every read borrows a pooled
 * RoomSQLiteQuery, walks a Cursor and releases both in a finally block, so they are freed even
 * when mapping throws. All members share the one RoomDatabase passed to the constructor.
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

import com.lib.highvoltage.power.beans.PowerPhyPole;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements PowerPhyPoleDao with blocking calls only; each method runs on the calling thread, so
 * callers must keep it off the main thread if Room's main-thread check is on.
 */
public final class PowerPhyPoleDao_PowerDataSource_Impl implements PowerPhyPoleDao {
  /**
   * Database that every adapter, statement and query in this class runs against; it also owns the
   * transactions opened here.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT statement; its bind method fills the 29 placeholders in the exact order of
   * the column list in createQuery.
   */
  private final EntityInsertionAdapter<PowerPhyPole> __insertionAdapterOfPowerPhyPole;

  /**
   * Holds the UPDATE statement; it binds the same 29 columns as the insert plus one more
   * placeholder for the WHERE id.
   */
  private final EntityDeletionOrUpdateAdapter<PowerPhyPole> __updateAdapterOfPowerPhyPole;

  /**
   * Reusable compiled statement for deleteById; it is acquired and released around each call so
   * that concurrent callers don't share bound arguments.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Reusable compiled statement for deleteAll, which has no arguments.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable compiled statement for updateId, with the new id in placeholder 1 and the old id in
   * placeholder 2.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateId;

  /**
   * Reusable compiled statement for updatePointId, with the same argument order as updateId.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePointId;

  /**
   * Only builds the adapter and statement objects; no SQL runs here, since each statement is
   * compiled when it is first acquired.
   */
  public PowerPhyPoleDao_PowerDataSource_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPowerPhyPole = new EntityInsertionAdapter<PowerPhyPole>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a fresh object whose id was never set lets
        // the database choose the key instead of inserting 0; OR ABORT makes a constraint
        // violation throw and undo this statement.
        return "INSERT OR ABORT INTO `t_power_phy_pole` (`id`,`point_id`,`high`,`phy_type`,`nature_type`,`is_many_line`,`is_assets_private`,`assets_owner_number`,`assets_owner_name`,`desc`,`cloud_timestamp`,`timestamp`,`_timestamp`,`verify_status`,`line_type`,`distance`,`corss_count`,`stay_count`,`line_model`,`pillar`,`fuse`,`knife`,`other`,`arrester`,`ground_ring`,`fault`,`expel`,`ttu`,`ftu`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerPhyPole value) {
        // The id is read straight from the public field, while every other column goes through a
        // getter; placeholder numbers here must stay in step with the column list above, or values
        // land in the wrong columns.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getPointId());
        stmt.bindLong(3, value.getHigh());
        stmt.bindLong(4, value.getPhyType());
        stmt.bindLong(5, value.getNatureType());
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false; the
        // read methods turn any non-zero value back into true.
        final int _tmp;
        _tmp = value.isManyLine() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isAssetsPrivate() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        // Null strings must go through bindNull, because Android's bindString rejects a null
        // value; the same pattern repeats for owner name, desc and line_model.
        if (value.getAssetsOwnerNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAssetsOwnerNumber());
        }
        if (value.getAssetsOwnerName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAssetsOwnerName());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDesc());
        }
        // Three separate time columns: cloud_timestamp takes getCloudTime, timestamp takes
        // getServerTime and _timestamp takes getLocalTime; getMinLocalId later filters on the
        // timestamp column.
        stmt.bindLong(11, value.getCloudTime());
        stmt.bindLong(12, value.getServerTime());
        stmt.bindLong(13, value.getLocalTime());
        stmt.bindLong(14, value.getVerifyStatus());
        stmt.bindLong(15, value.getLineType());
        stmt.bindLong(16, value.getDistance());
        stmt.bindLong(17, value.getCorssCount());
        stmt.bindLong(18, value.getStayCount());
        if (value.getLineModel() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLineModel());
        }
        // Placeholders 20 to 29 are the ten equipment flags, each stored as 1 or 0 in the same
        // column order as the query text.
        final int _tmp_2;
        _tmp_2 = value.isContainPillar() ? 1 : 0;
        stmt.bindLong(20, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isContainFuse() ? 1 : 0;
        stmt.bindLong(21, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isContainKnife() ? 1 : 0;
        stmt.bindLong(22, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isContainOther() ? 1 : 0;
        stmt.bindLong(23, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isContainArrester() ? 1 : 0;
        stmt.bindLong(24, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isContainGroundRing() ? 1 : 0;
        stmt.bindLong(25, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isContainFault() ? 1 : 0;
        stmt.bindLong(26, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.isContainExpel() ? 1 : 0;
        stmt.bindLong(27, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.isContainTtu() ? 1 : 0;
        stmt.bindLong(28, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.isContainFtu() ? 1 : 0;
        stmt.bindLong(29, _tmp_11);
      }
    };
    this.__updateAdapterOfPowerPhyPole = new EntityDeletionOrUpdateAdapter<PowerPhyPole>(__db) {
      @Override
      public String createQuery() {
        // Every column, id included, is rewritten for the row whose id matches; because
        // placeholders 1 and 30 both take value.id, the key itself never changes through this
        // path. To move a row to another id, use updateId.
        return "UPDATE OR ABORT `t_power_phy_pole` SET `id` = ?,`point_id` = ?,`high` = ?,`phy_type` = ?,`nature_type` = ?,`is_many_line` = ?,`is_assets_private` = ?,`assets_owner_number` = ?,`assets_owner_name` = ?,`desc` = ?,`cloud_timestamp` = ?,`timestamp` = ?,`_timestamp` = ?,`verify_status` = ?,`line_type` = ?,`distance` = ?,`corss_count` = ?,`stay_count` = ?,`line_model` = ?,`pillar` = ?,`fuse` = ?,`knife` = ?,`other` = ?,`arrester` = ?,`ground_ring` = ?,`fault` = ?,`expel` = ?,`ttu` = ?,`ftu` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerPhyPole value) {
        // Bindings 1 to 29 mirror the insert's bind method one for one, so a column added to the
        // table has to be added to both lists and to the three read mappers.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getPointId());
        stmt.bindLong(3, value.getHigh());
        stmt.bindLong(4, value.getPhyType());
        stmt.bindLong(5, value.getNatureType());
        final int _tmp;
        _tmp = value.isManyLine() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isAssetsPrivate() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        if (value.getAssetsOwnerNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAssetsOwnerNumber());
        }
        if (value.getAssetsOwnerName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAssetsOwnerName());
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
        stmt.bindLong(15, value.getLineType());
        stmt.bindLong(16, value.getDistance());
        stmt.bindLong(17, value.getCorssCount());
        stmt.bindLong(18, value.getStayCount());
        if (value.getLineModel() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLineModel());
        }
        final int _tmp_2;
        _tmp_2 = value.isContainPillar() ? 1 : 0;
        stmt.bindLong(20, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isContainFuse() ? 1 : 0;
        stmt.bindLong(21, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isContainKnife() ? 1 : 0;
        stmt.bindLong(22, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isContainOther() ? 1 : 0;
        stmt.bindLong(23, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isContainArrester() ? 1 : 0;
        stmt.bindLong(24, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isContainGroundRing() ? 1 : 0;
        stmt.bindLong(25, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isContainFault() ? 1 : 0;
        stmt.bindLong(26, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.isContainExpel() ? 1 : 0;
        stmt.bindLong(27, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.isContainTtu() ? 1 : 0;
        stmt.bindLong(28, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.isContainFtu() ? 1 : 0;
        stmt.bindLong(29, _tmp_11);
        // The WHERE placeholder comes after all 29 SET values, so its index is 30; adding a column
        // shifts it by one.
        stmt.bindLong(30, value.id);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes at most the rows whose id equals the bound value and reports how many went.
        final String _query = "DELETE FROM t_power_phy_pole WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM t_power_phy_pole";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows whose id equals the second argument get the first as their new id; if no row
        // matches, nothing changes.
        final String _query = "UPDATE  t_power_phy_pole SET id=? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePointId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row sharing the old point_id is moved to the new one, so one call can change
        // several rows.
        final String _query = "UPDATE  t_power_phy_pole SET point_id=? WHERE point_id = ?";
        return _query;
      }
    };
  }

  /**
   * Returns the row id SQLite reports for the new row; if the id field was 0 it is the key the
   * database picked, not the object's field, which this method leaves untouched.
   */
  @Override
  public long insert(final PowerPhyPole model) {
    // Fails fast if called from inside a suspending Room transaction, where a blocking call on
    // this thread could deadlock.
    __db.assertNotSuspendingTransaction();
    // Wrapping the single insert in a transaction lets Room's invalidation tracking and any
    // enclosing transaction see it as one unit.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPowerPhyPole.insertAndReturnId(model);
      // Marking success before endTransaction is what commits; if insertAndReturnId throws, this
      // line is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows changed, which is 0 when no row has the object's id, so callers can
   * tell "not found" from "updated" without a prior select.
   */
  @Override
  public int update(final PowerPhyPole model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle binds the object and runs the UPDATE, adding its changed-row count; with a single
      // object the total is 0 or 1 when id is unique.
      _total += __updateAdapterOfPowerPhyPole.handle(model);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns how many rows were deleted, 0 when the id is absent.
   */
  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // Acquire hands out the shared compiled statement, or a fresh one if another thread holds it;
    // the matching release in the finally block must run or the shared one stays checked out.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    // The argument is bound before the transaction opens, since binding touches only the statement
    // and not the database.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement is returned only once the write is
      // committed or rolled back.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Returns the number of rows removed; on an empty table that is 0.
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
   * Example: updateId(5, 12) runs UPDATE ... SET id=12 WHERE id=5 and returns 1 if row 5 existed,
   * else 0.
   */
  @Override
  public int updateId(final long sourcePoleId, final long newPoleId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateId.acquire();
    int _argIndex = 1;
    // The new id goes to placeholder 1 because SET comes before WHERE in the SQL text, even though
    // it is the second method argument.
    _stmt.bindLong(_argIndex, newPoleId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, sourcePoleId);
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
   * Same shape as updateId, but it matches and rewrites point_id; despite the parameter names,
   * both values are compared with and written to point_id, and the return value counts every row
   * moved.
   */
  @Override
  public int updatePointId(final long sourcePoleId, final long newPoleId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePointId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, newPoleId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, sourcePoleId);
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
   * COUNT(*) always yields one row, so the else branch returning 0 is only a fallback if the
   * cursor comes back empty.
   */
  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM t_power_phy_pole";
    // Borrows a query object from Room's pool sized for 0 arguments; it must be released in the
    // finally block to go back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks Room not to copy the cursor into memory and null means no cancellation signal, so
    // the live cursor is read directly and must be closed.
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
      // The cursor is closed before the query is released, since the cursor may still refer to the
      // query's bound arguments.
      _statement.release();
    }
  }

  /**
   * Same query as getMaxId. On an empty table MAX returns one row holding NULL, so moveToFirst
   * succeeds and the result is whatever getLong gives for NULL rather than the else branch.
   */
  @Override
  public long maxId() {
    final String _sql = "SELECT MAX(id) FROM t_power_phy_pole";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // Column 0 is the only column of the aggregate result.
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

  /**
   * Returns a count rather than a boolean: 0 means the id is absent, and because the update
   * adapter treats id as the key, a present id gives 1.
   */
  @Override
  public int hasKey(final long id) {
    final String _sql = "SELECT COUNT(*) FROM t_power_phy_pole WHERE id = ?";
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
   * Returns the row with the given id mapped to a new PowerPhyPole, or null when none exists;
   * callers must handle null.
   */
  @Override
  public PowerPhyPole selectById(final long id) {
    final String _sql = "SELECT * FROM t_power_phy_pole WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before any row is read, so SELECT * keeps
      // working if column order changes; a missing column throws here instead of reading wrong
      // data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "high");
      final int _cursorIndexOfPhyType = CursorUtil.getColumnIndexOrThrow(_cursor, "phy_type");
      final int _cursorIndexOfNatureType = CursorUtil.getColumnIndexOrThrow(_cursor, "nature_type");
      final int _cursorIndexOfManyLine = CursorUtil.getColumnIndexOrThrow(_cursor, "is_many_line");
      final int _cursorIndexOfAssetsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_assets_private");
      final int _cursorIndexOfAssetsOwnerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "assets_owner_number");
      final int _cursorIndexOfAssetsOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "assets_owner_name");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final int _cursorIndexOfLineType = CursorUtil.getColumnIndexOrThrow(_cursor, "line_type");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfCorssCount = CursorUtil.getColumnIndexOrThrow(_cursor, "corss_count");
      final int _cursorIndexOfStayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_count");
      final int _cursorIndexOfLineModel = CursorUtil.getColumnIndexOrThrow(_cursor, "line_model");
      final int _cursorIndexOfContainPillar = CursorUtil.getColumnIndexOrThrow(_cursor, "pillar");
      final int _cursorIndexOfContainFuse = CursorUtil.getColumnIndexOrThrow(_cursor, "fuse");
      final int _cursorIndexOfContainKnife = CursorUtil.getColumnIndexOrThrow(_cursor, "knife");
      final int _cursorIndexOfContainOther = CursorUtil.getColumnIndexOrThrow(_cursor, "other");
      final int _cursorIndexOfContainArrester = CursorUtil.getColumnIndexOrThrow(_cursor, "arrester");
      final int _cursorIndexOfContainGroundRing = CursorUtil.getColumnIndexOrThrow(_cursor, "ground_ring");
      final int _cursorIndexOfContainFault = CursorUtil.getColumnIndexOrThrow(_cursor, "fault");
      final int _cursorIndexOfContainExpel = CursorUtil.getColumnIndexOrThrow(_cursor, "expel");
      final int _cursorIndexOfContainTtu = CursorUtil.getColumnIndexOrThrow(_cursor, "ttu");
      final int _cursorIndexOfContainFtu = CursorUtil.getColumnIndexOrThrow(_cursor, "ftu");
      final PowerPhyPole _result;
      // Only the first row is used; with id as the key there is at most one.
      if (_cursor.moveToFirst()) {
        _result = new PowerPhyPole();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        _result.setHigh(_cursor.getInt(_cursorIndexOfHigh));
        _result.setPhyType(_cursor.getInt(_cursorIndexOfPhyType));
        _result.setNatureType(_cursor.getInt(_cursorIndexOfNatureType));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfManyLine);
        // Reverses the 1/0 storage from the insert: any non-zero integer becomes true.
        _result.setManyLine(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAssetsPrivate);
        _result.setAssetsPrivate(_tmp_1 != 0);
        // Checking isNull first keeps a NULL column as a Java null instead of relying on what
        // getString returns for NULL.
        if (_cursor.isNull(_cursorIndexOfAssetsOwnerNumber)) {
          _result.setAssetsOwnerNumber(null);
        } else {
          _result.setAssetsOwnerNumber(_cursor.getString(_cursorIndexOfAssetsOwnerNumber));
        }
        if (_cursor.isNull(_cursorIndexOfAssetsOwnerName)) {
          _result.setAssetsOwnerName(null);
        } else {
          _result.setAssetsOwnerName(_cursor.getString(_cursorIndexOfAssetsOwnerName));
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
        _result.setLineType(_cursor.getInt(_cursorIndexOfLineType));
        _result.setDistance(_cursor.getInt(_cursorIndexOfDistance));
        _result.setCorssCount(_cursor.getInt(_cursorIndexOfCorssCount));
        _result.setStayCount(_cursor.getInt(_cursorIndexOfStayCount));
        if (_cursor.isNull(_cursorIndexOfLineModel)) {
          _result.setLineModel(null);
        } else {
          _result.setLineModel(_cursor.getString(_cursorIndexOfLineModel));
        }
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfContainPillar);
        _result.setContainPillar(_tmp_2 != 0);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfContainFuse);
        _result.setContainFuse(_tmp_3 != 0);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfContainKnife);
        _result.setContainKnife(_tmp_4 != 0);
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfContainOther);
        _result.setContainOther(_tmp_5 != 0);
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfContainArrester);
        _result.setContainArrester(_tmp_6 != 0);
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfContainGroundRing);
        _result.setContainGroundRing(_tmp_7 != 0);
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfContainFault);
        _result.setContainFault(_tmp_8 != 0);
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfContainExpel);
        _result.setContainExpel(_tmp_9 != 0);
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfContainTtu);
        _result.setContainTtu(_tmp_10 != 0);
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfContainFtu);
        _result.setContainFtu(_tmp_11 != 0);
      } else {
        // Returning null instead of an empty object is how callers detect a missing id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row whose point_id matches, or null; if several rows share a point_id, which
   * one comes first is up to SQLite because the query has no ORDER BY.
   */
  @Override
  public PowerPhyPole selectByPointId(final long pointId) {
    final String _sql = "SELECT * FROM t_power_phy_pole WHERE point_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pointId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "high");
      final int _cursorIndexOfPhyType = CursorUtil.getColumnIndexOrThrow(_cursor, "phy_type");
      final int _cursorIndexOfNatureType = CursorUtil.getColumnIndexOrThrow(_cursor, "nature_type");
      final int _cursorIndexOfManyLine = CursorUtil.getColumnIndexOrThrow(_cursor, "is_many_line");
      final int _cursorIndexOfAssetsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_assets_private");
      final int _cursorIndexOfAssetsOwnerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "assets_owner_number");
      final int _cursorIndexOfAssetsOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "assets_owner_name");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final int _cursorIndexOfLineType = CursorUtil.getColumnIndexOrThrow(_cursor, "line_type");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfCorssCount = CursorUtil.getColumnIndexOrThrow(_cursor, "corss_count");
      final int _cursorIndexOfStayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_count");
      final int _cursorIndexOfLineModel = CursorUtil.getColumnIndexOrThrow(_cursor, "line_model");
      final int _cursorIndexOfContainPillar = CursorUtil.getColumnIndexOrThrow(_cursor, "pillar");
      final int _cursorIndexOfContainFuse = CursorUtil.getColumnIndexOrThrow(_cursor, "fuse");
      final int _cursorIndexOfContainKnife = CursorUtil.getColumnIndexOrThrow(_cursor, "knife");
      final int _cursorIndexOfContainOther = CursorUtil.getColumnIndexOrThrow(_cursor, "other");
      final int _cursorIndexOfContainArrester = CursorUtil.getColumnIndexOrThrow(_cursor, "arrester");
      final int _cursorIndexOfContainGroundRing = CursorUtil.getColumnIndexOrThrow(_cursor, "ground_ring");
      final int _cursorIndexOfContainFault = CursorUtil.getColumnIndexOrThrow(_cursor, "fault");
      final int _cursorIndexOfContainExpel = CursorUtil.getColumnIndexOrThrow(_cursor, "expel");
      final int _cursorIndexOfContainTtu = CursorUtil.getColumnIndexOrThrow(_cursor, "ttu");
      final int _cursorIndexOfContainFtu = CursorUtil.getColumnIndexOrThrow(_cursor, "ftu");
      final PowerPhyPole _result;
      // Rows beyond the first are ignored, so duplicates under one point_id are silently dropped
      // from the result.
      if (_cursor.moveToFirst()) {
        _result = new PowerPhyPole();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        _result.setHigh(_cursor.getInt(_cursorIndexOfHigh));
        _result.setPhyType(_cursor.getInt(_cursorIndexOfPhyType));
        _result.setNatureType(_cursor.getInt(_cursorIndexOfNatureType));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfManyLine);
        _result.setManyLine(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAssetsPrivate);
        _result.setAssetsPrivate(_tmp_1 != 0);
        if (_cursor.isNull(_cursorIndexOfAssetsOwnerNumber)) {
          _result.setAssetsOwnerNumber(null);
        } else {
          _result.setAssetsOwnerNumber(_cursor.getString(_cursorIndexOfAssetsOwnerNumber));
        }
        if (_cursor.isNull(_cursorIndexOfAssetsOwnerName)) {
          _result.setAssetsOwnerName(null);
        } else {
          _result.setAssetsOwnerName(_cursor.getString(_cursorIndexOfAssetsOwnerName));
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
        _result.setLineType(_cursor.getInt(_cursorIndexOfLineType));
        _result.setDistance(_cursor.getInt(_cursorIndexOfDistance));
        _result.setCorssCount(_cursor.getInt(_cursorIndexOfCorssCount));
        _result.setStayCount(_cursor.getInt(_cursorIndexOfStayCount));
        if (_cursor.isNull(_cursorIndexOfLineModel)) {
          _result.setLineModel(null);
        } else {
          _result.setLineModel(_cursor.getString(_cursorIndexOfLineModel));
        }
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfContainPillar);
        _result.setContainPillar(_tmp_2 != 0);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfContainFuse);
        _result.setContainFuse(_tmp_3 != 0);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfContainKnife);
        _result.setContainKnife(_tmp_4 != 0);
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfContainOther);
        _result.setContainOther(_tmp_5 != 0);
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfContainArrester);
        _result.setContainArrester(_tmp_6 != 0);
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfContainGroundRing);
        _result.setContainGroundRing(_tmp_7 != 0);
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfContainFault);
        _result.setContainFault(_tmp_8 != 0);
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfContainExpel);
        _result.setContainExpel(_tmp_9 != 0);
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfContainTtu);
        _result.setContainTtu(_tmp_10 != 0);
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfContainFtu);
        _result.setContainFtu(_tmp_11 != 0);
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
   * Returns every row as a new list, empty but never null when the table has no rows; order is
   * whatever SQLite returns, as there is no ORDER BY.
   */
  @Override
  public List<PowerPhyPole> selectAll() {
    final String _sql = "SELECT * FROM t_power_phy_pole";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "high");
      final int _cursorIndexOfPhyType = CursorUtil.getColumnIndexOrThrow(_cursor, "phy_type");
      final int _cursorIndexOfNatureType = CursorUtil.getColumnIndexOrThrow(_cursor, "nature_type");
      final int _cursorIndexOfManyLine = CursorUtil.getColumnIndexOrThrow(_cursor, "is_many_line");
      final int _cursorIndexOfAssetsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_assets_private");
      final int _cursorIndexOfAssetsOwnerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "assets_owner_number");
      final int _cursorIndexOfAssetsOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "assets_owner_name");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final int _cursorIndexOfLineType = CursorUtil.getColumnIndexOrThrow(_cursor, "line_type");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfCorssCount = CursorUtil.getColumnIndexOrThrow(_cursor, "corss_count");
      final int _cursorIndexOfStayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_count");
      final int _cursorIndexOfLineModel = CursorUtil.getColumnIndexOrThrow(_cursor, "line_model");
      final int _cursorIndexOfContainPillar = CursorUtil.getColumnIndexOrThrow(_cursor, "pillar");
      final int _cursorIndexOfContainFuse = CursorUtil.getColumnIndexOrThrow(_cursor, "fuse");
      final int _cursorIndexOfContainKnife = CursorUtil.getColumnIndexOrThrow(_cursor, "knife");
      final int _cursorIndexOfContainOther = CursorUtil.getColumnIndexOrThrow(_cursor, "other");
      final int _cursorIndexOfContainArrester = CursorUtil.getColumnIndexOrThrow(_cursor, "arrester");
      final int _cursorIndexOfContainGroundRing = CursorUtil.getColumnIndexOrThrow(_cursor, "ground_ring");
      final int _cursorIndexOfContainFault = CursorUtil.getColumnIndexOrThrow(_cursor, "fault");
      final int _cursorIndexOfContainExpel = CursorUtil.getColumnIndexOrThrow(_cursor, "expel");
      final int _cursorIndexOfContainTtu = CursorUtil.getColumnIndexOrThrow(_cursor, "ttu");
      final int _cursorIndexOfContainFtu = CursorUtil.getColumnIndexOrThrow(_cursor, "ftu");
      // Presizing to the cursor's row count avoids regrowing the list while rows are added.
      final List<PowerPhyPole> _result = new ArrayList<PowerPhyPole>(_cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext visits every row including the
      // first and stops when none remain.
      while (_cursor.moveToNext()) {
        final PowerPhyPole _item;
        _item = new PowerPhyPole();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        _item.setHigh(_cursor.getInt(_cursorIndexOfHigh));
        _item.setPhyType(_cursor.getInt(_cursorIndexOfPhyType));
        _item.setNatureType(_cursor.getInt(_cursorIndexOfNatureType));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfManyLine);
        _item.setManyLine(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAssetsPrivate);
        _item.setAssetsPrivate(_tmp_1 != 0);
        if (_cursor.isNull(_cursorIndexOfAssetsOwnerNumber)) {
          _item.setAssetsOwnerNumber(null);
        } else {
          _item.setAssetsOwnerNumber(_cursor.getString(_cursorIndexOfAssetsOwnerNumber));
        }
        if (_cursor.isNull(_cursorIndexOfAssetsOwnerName)) {
          _item.setAssetsOwnerName(null);
        } else {
          _item.setAssetsOwnerName(_cursor.getString(_cursorIndexOfAssetsOwnerName));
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
        _item.setLineType(_cursor.getInt(_cursorIndexOfLineType));
        _item.setDistance(_cursor.getInt(_cursorIndexOfDistance));
        _item.setCorssCount(_cursor.getInt(_cursorIndexOfCorssCount));
        _item.setStayCount(_cursor.getInt(_cursorIndexOfStayCount));
        if (_cursor.isNull(_cursorIndexOfLineModel)) {
          _item.setLineModel(null);
        } else {
          _item.setLineModel(_cursor.getString(_cursorIndexOfLineModel));
        }
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfContainPillar);
        _item.setContainPillar(_tmp_2 != 0);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfContainFuse);
        _item.setContainFuse(_tmp_3 != 0);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfContainKnife);
        _item.setContainKnife(_tmp_4 != 0);
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfContainOther);
        _item.setContainOther(_tmp_5 != 0);
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfContainArrester);
        _item.setContainArrester(_tmp_6 != 0);
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfContainGroundRing);
        _item.setContainGroundRing(_tmp_7 != 0);
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfContainFault);
        _item.setContainFault(_tmp_8 != 0);
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfContainExpel);
        _item.setContainExpel(_tmp_9 != 0);
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfContainTtu);
        _item.setContainTtu(_tmp_10 != 0);
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfContainFtu);
        _item.setContainFtu(_tmp_11 != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the largest id. On an empty table MAX is NULL, and the value comes from getLong on
   * that NULL column, not from the else branch.
   */
  @Override
  public long getMaxId() {
    final String _sql = "SELECT max(id) FROM t_power_phy_pole";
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

  /**
   * Returns the smallest id among rows whose timestamp column, the one bound from getServerTime,
   * is 0; when no row matches, MIN yields a NULL row, as in getMaxId.
   */
  @Override
  public long getMinLocalId() {
    // The filter compares with the literal 0, so rows with any non-zero timestamp, negative ones
    // included, are excluded.
    final String _sql = "SELECT min(id) FROM t_power_phy_pole WHERE timestamp =0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // An aggregate query always returns one row, so this branch is taken whenever the query
      // succeeds.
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

  /**
   * Empty because every mapped field is a primitive, a boolean stored as an integer, or a String,
   * none of which needs a TypeConverter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
