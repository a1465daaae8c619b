/*
 * Implements PowerPhyPoleDao for the table t_power_phy_pole on top of a Room RoomDatabase, turning
 * PowerPhyPole objects into 29 bound columns and cursor rows back into PowerPhyPole objects. The
 * constructor builds one insertion adapter, one update adapter and four reusable write statements,
 * all tied to the same database handle. Each write method runs its statement between
 * beginTransaction and endTransaction, and calls setTransactionSuccessful only after the statement
 * returns, so an exception rolls the change back. Each read method borrows a pooled
 * RoomSQLiteQuery, runs it through DBUtil.query, looks up columns by name, and closes the cursor
 * and releases the query in a finally block. The column order in the SQL strings, the bind indexes
 * and the cursor lookups must be changed together whenever a column is added, removed or renamed.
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
 * Every DAO method here blocks on the caller's thread, and each one begins with
 * assertNotSuspendingTransaction. Room uses that check to reject blocking calls made from inside a
 * coroutine-based transaction, so these methods must run outside such a block.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PowerPhyPoleDao_NetDataSource_Impl implements PowerPhyPoleDao {
  // This is the single database handle for the class. Every adapter and shared statement below is
  // built against it, and the transactions opened through it wrap each write.
  private final RoomDatabase __db;

  // Used only by insert. As a SharedSQLiteStatement subclass, it compiles its INSERT text once and
  // reuses the compiled statement on later calls, rebinding all 29 parameters each time.
  private final EntityInsertionAdapter<PowerPhyPole> __insertionAdapterOfPowerPhyPole;

  // Used only by update. It rewrites all 29 columns of the row whose id equals the entity's id,
  // which is bound as parameter 30.
  private final EntityDeletionOrUpdateAdapter<PowerPhyPole> __updateAdapterOfPowerPhyPole;

  // Removes at most the rows whose id equals the single bound parameter. It is used by deleteById.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Takes no parameters and empties the whole table. It is used by deleteAll.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Moves a row to a new primary key. Parameter 1 is the new id and parameter 2 is the old id,
  // which is the reverse of the argument order of updateId.
  private final SharedSQLiteStatement __preparedStmtOfUpdateId;

  // Rewrites point_id on every row that holds the old value, not just one row. Parameter 1 is the
  // new value and parameter 2 is the old value.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePointId;

  public PowerPhyPoleDao_NetDataSource_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Maps one PowerPhyPole to the 29 placeholders of the INSERT text. The bind index of each
    // value must match the position of its column in the column list of createQuery.
    this.__insertionAdapterOfPowerPhyPole = new EntityInsertionAdapter<PowerPhyPole>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into SQL NULL, so the table's key rule decides the id
        // for a new object. For example, id 0 becomes NULL, while id 42 is stored as 42. OR ABORT
        // makes a constraint conflict throw and undo only this statement.
        return "INSERT OR ABORT INTO `t_power_phy_pole` (`id`,`point_id`,`high`,`phy_type`,`nature_type`,`is_many_line`,`is_assets_private`,`assets_owner_number`,`assets_owner_name`,`desc`,`cloud_timestamp`,`timestamp`,`_timestamp`,`verify_status`,`line_type`,`distance`,`corss_count`,`stay_count`,`line_model`,`pillar`,`fuse`,`knife`,`other`,`arrester`,`ground_ring`,`fault`,`expel`,`ttu`,`ftu`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerPhyPole value) {
        // The id is read from the public field, not from a getter. Because of nullif in the SQL,
        // the value 0 here means "no id yet" rather than a real key.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getPointId());
        stmt.bindLong(3, value.getHigh());
        stmt.bindLong(4, value.getPhyType());
        stmt.bindLong(5, value.getNatureType());
        // Java booleans are stored as the integers 1 and 0. The readers below treat any nonzero
        // value as true, so this is the only place where the 1 is chosen.
        final int _tmp;
        _tmp = value.isManyLine() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isAssetsPrivate() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        // Nullable text is bound with bindNull, because SupportSQLiteStatement.bindString rejects
        // a null value. The same pattern covers parameters 9, 10 and 19.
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
        // Parameters 11 to 13 go to cloud_timestamp, timestamp and _timestamp, fed in turn from
        // getCloudTime, getServerTime and getLocalTime. getMinLocalId filters on the timestamp
        // column, which holds the getServerTime value.
        stmt.bindLong(11, value.getCloudTime());
        stmt.bindLong(12, value.getServerTime());
        stmt.bindLong(13, value.getLocalTime());
        stmt.bindLong(14, value.getVerifyStatus());
        stmt.bindLong(15, value.getLineType());
        // Parameters 14 to 18 are plain integer fields bound as longs. There is no null case for
        // them, so a missing value reaches the table as whatever number the getter returns.
        stmt.bindLong(16, value.getDistance());
        stmt.bindLong(17, value.getCorssCount());
        stmt.bindLong(18, value.getStayCount());
        if (value.getLineModel() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLineModel());
        }
        // Parameters 20 to 29 are the ten containment flags, in the same order as the columns
        // pillar through ftu. Each flag is stored as 1 or 0 like the earlier booleans.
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
    // Writes every column of an existing row from a PowerPhyPole. The bind body repeats the insert
    // mapping and adds one more parameter for the WHERE clause.
    this.__updateAdapterOfPowerPhyPole = new EntityDeletionOrUpdateAdapter<PowerPhyPole>(__db) {
      @Override
      public String createQuery() {
        // The SET list includes id itself, but it is bound to the same value as the WHERE id, so
        // this update never changes a key. To move a row to another key, use updateId instead. OR
        // ABORT undoes the statement on a constraint conflict.
        return "UPDATE OR ABORT `t_power_phy_pole` SET `id` = ?,`point_id` = ?,`high` = ?,`phy_type` = ?,`nature_type` = ?,`is_many_line` = ?,`is_assets_private` = ?,`assets_owner_number` = ?,`assets_owner_name` = ?,`desc` = ?,`cloud_timestamp` = ?,`timestamp` = ?,`_timestamp` = ?,`verify_status` = ?,`line_type` = ?,`distance` = ?,`corss_count` = ?,`stay_count` = ?,`line_model` = ?,`pillar` = ?,`fuse` = ?,`knife` = ?,`other` = ?,`arrester` = ?,`ground_ring` = ?,`fault` = ?,`expel` = ?,`ttu` = ?,`ftu` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerPhyPole value) {
        // Unlike the insert, there is no nullif here, so an entity whose id is 0 would write 0 and
        // match only a row whose id is actually 0.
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
        // These are the same three time mappings as in the insert: cloud_timestamp from
        // getCloudTime, timestamp from getServerTime and _timestamp from getLocalTime.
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
        // The flag order must match the SET list exactly. Swapping two lines here would silently
        // store each flag in its neighbour's column.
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
        // Parameter 30 selects the row to rewrite. For example, an entity with id 7 overwrites row
        // 7, and if no row has id 7 nothing changes and handle reports 0 rows.
        stmt.bindLong(30, value.id);
      }
    };
    // Each SharedSQLiteStatement holds one compiled statement. acquire hands it out and release
    // makes it available to the next caller, so every acquire below is paired with a release in a
    // finally block.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM t_power_phy_pole WHERE id = ?";
      }
    };
    // Deletes every row with no WHERE clause. executeUpdateDelete then reports how many rows were
    // removed.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM t_power_phy_pole";
      }
    };
    // Example: updateId(3, 10) binds 10 to the SET slot and 3 to the WHERE slot, moving row 3 to
    // id 10. Nothing else in this class changes to follow the new id.
    this.__preparedStmtOfUpdateId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE  t_power_phy_pole SET id=? WHERE id = ?";
      }
    };
    // Every row whose point_id equals the old value is retargeted at once. For example, three
    // poles on point 5 all move to point 9 in one statement.
    this.__preparedStmtOfUpdatePointId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE  t_power_phy_pole SET point_id=? WHERE point_id = ?";
      }
    };
  }

  @Override
  public long insert(final PowerPhyPole access) {
    // A single insert is wrapped in its own transaction. If the caller already has a transaction
    // open, this call nests inside it and the outer transaction decides the final commit.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the row id that SQLite assigned to the new row. If the row
      // conflicts, OR ABORT throws, setTransactionSuccessful is skipped and endTransaction rolls
      // the change back.
      long _result = __insertionAdapterOfPowerPhyPole.insertAndReturnId(access);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final PowerPhyPole access) {
    // _total starts at 0, and the single handle result is added to it. The method therefore
    // returns the number of rows that handle reports as changed.
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity and runs the UPDATE. It returns 0 when no row has the entity's id,
      // so a caller can treat 0 as "row not found".
      int _tmp = __updateAdapterOfPowerPhyPole.handle(access);
      _total +=_tmp;
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction begins. It is released in
    // finally after endTransaction, so it is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed. That is 0 when the id is absent,
      // and it is never negative.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // No arguments need binding. The delete and its row count still go through a transaction so
    // that the change either fully commits or rolls back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The result is the number of rows that were in the table before the delete, for example 12
      // for a table that held twelve poles.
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
    // The arguments arrive as (oldId, newId) but are bound in the reverse order, to match SET id=?
    // WHERE id=?. Swapping these binds would move the wrong row.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, newId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, oldId);
    __db.beginTransaction();
    try {
      // Returns the number of rows whose id was changed, which is 0 when oldId is absent.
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
    // This uses the same acquire, bind, transaction and release sequence as updateId, but on
    // point_id. The count returned can be greater than 1 because point_id is matched on many rows.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePointId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, newId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, oldId);
    __db.beginTransaction();
    try {
      // Example: if rows 4, 6 and 8 all have point_id 5, then updatePointId(5, 9) returns 3.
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
    // COUNT(*) always yields exactly one row, so the else branch only guards a cursor that returns
    // no rows.
    final String _sql = "SELECT COUNT(*) FROM t_power_phy_pole";
    // The second argument is the number of bind parameters. It is 0 here because the query has no
    // placeholders, and the pooled query is handed back by release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // DBUtil.query is called with no cursor copy and no cancellation signal. The live cursor must
    // therefore be closed in finally, which the code does.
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

  @Override
  public long maxId() {
    // MAX over an empty table still returns one row holding NULL. moveToFirst then succeeds, the
    // else branch does not apply, and the value comes from getLong on a NULL cell. Use count()
    // when an empty table must be told apart from a real id.
    final String _sql = "SELECT MAX(id) FROM t_power_phy_pole";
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
  public int hasKey(final long id) {
    // This returns a row count rather than a boolean. Callers compare it with 0 to decide whether
    // the id exists.
    final String _sql = "SELECT COUNT(*) FROM t_power_phy_pole WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound to the single placeholder of the pooled query before it runs.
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

  @Override
  public PowerPhyPole selectById(final long id) {
    // The query returns a whole row for one key. The mapping below is shared in form with
    // selectByPointId and selectAll, and all three must change together when a column changes.
    final String _sql = "SELECT * FROM t_power_phy_pole WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before any row is read. getColumnIndexOrThrow
      // throws IllegalArgumentException if a column is missing, so a renamed column fails here
      // rather than with a wrong value.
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
      // Only the first row is read. When no row matches, the method returns null instead of an
      // empty object.
      if(_cursor.moveToFirst()) {
        _result = new PowerPhyPole();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        // The id is written straight to the public field, mirroring how the adapters read it,
        // while the other values go through setters.
        _result.id = _tmpId;
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        _result.setPointId(_tmpPointId);
        final int _tmpHigh;
        _tmpHigh = _cursor.getInt(_cursorIndexOfHigh);
        _result.setHigh(_tmpHigh);
        final int _tmpPhyType;
        _tmpPhyType = _cursor.getInt(_cursorIndexOfPhyType);
        _result.setPhyType(_tmpPhyType);
        final int _tmpNatureType;
        _tmpNatureType = _cursor.getInt(_cursorIndexOfNatureType);
        _result.setNatureType(_tmpNatureType);
        final boolean _tmpManyLine;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfManyLine);
        // Any nonzero stored value reads back as true. For example, a stored 2 becomes true and a
        // stored 0 becomes false.
        _tmpManyLine = _tmp != 0;
        _result.setManyLine(_tmpManyLine);
        final boolean _tmpAssetsPrivate;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAssetsPrivate);
        _tmpAssetsPrivate = _tmp_1 != 0;
        _result.setAssetsPrivate(_tmpAssetsPrivate);
        final String _tmpAssetsOwnerNumber;
        // A NULL column becomes a Java null. Otherwise getString returns the stored text, so the
        // entity can hold null for this field.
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
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        // These fill setCloudTime, setServerTime and setLocalTime from cloud_timestamp, timestamp
        // and _timestamp, the reverse of the adapters' binding.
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
        final int _tmpLineType;
        _tmpLineType = _cursor.getInt(_cursorIndexOfLineType);
        _result.setLineType(_tmpLineType);
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        _result.setDistance(_tmpDistance);
        final int _tmpCorssCount;
        _tmpCorssCount = _cursor.getInt(_cursorIndexOfCorssCount);
        _result.setCorssCount(_tmpCorssCount);
        final int _tmpStayCount;
        _tmpStayCount = _cursor.getInt(_cursorIndexOfStayCount);
        _result.setStayCount(_tmpStayCount);
        final String _tmpLineModel;
        if (_cursor.isNull(_cursorIndexOfLineModel)) {
          _tmpLineModel = null;
        } else {
          _tmpLineModel = _cursor.getString(_cursorIndexOfLineModel);
        }
        _result.setLineModel(_tmpLineModel);
        // The ten flags pillar through ftu are decoded with the same rule: any nonzero value reads
        // as true.
        final boolean _tmpContainPillar;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfContainPillar);
        _tmpContainPillar = _tmp_2 != 0;
        _result.setContainPillar(_tmpContainPillar);
        final boolean _tmpContainFuse;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfContainFuse);
        _tmpContainFuse = _tmp_3 != 0;
        _result.setContainFuse(_tmpContainFuse);
        final boolean _tmpContainKnife;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfContainKnife);
        _tmpContainKnife = _tmp_4 != 0;
        _result.setContainKnife(_tmpContainKnife);
        final boolean _tmpContainOther;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfContainOther);
        _tmpContainOther = _tmp_5 != 0;
        _result.setContainOther(_tmpContainOther);
        final boolean _tmpContainArrester;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfContainArrester);
        _tmpContainArrester = _tmp_6 != 0;
        _result.setContainArrester(_tmpContainArrester);
        final boolean _tmpContainGroundRing;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfContainGroundRing);
        _tmpContainGroundRing = _tmp_7 != 0;
        _result.setContainGroundRing(_tmpContainGroundRing);
        final boolean _tmpContainFault;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfContainFault);
        _tmpContainFault = _tmp_8 != 0;
        _result.setContainFault(_tmpContainFault);
        final boolean _tmpContainExpel;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfContainExpel);
        _tmpContainExpel = _tmp_9 != 0;
        _result.setContainExpel(_tmpContainExpel);
        final boolean _tmpContainTtu;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfContainTtu);
        _tmpContainTtu = _tmp_10 != 0;
        _result.setContainTtu(_tmpContainTtu);
        final boolean _tmpContainFtu;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfContainFtu);
        _tmpContainFtu = _tmp_11 != 0;
        _result.setContainFtu(_tmpContainFtu);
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
  public PowerPhyPole selectByPointId(final long pointId) {
    // As far as this SQL shows, point_id is not required to be unique, and updatePointId can give
    // several rows the same value.
    final String _sql = "SELECT * FROM t_power_phy_pole WHERE point_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pointId);
    __db.assertNotSuspendingTransaction();
    // The cursor is opened before the try block, so the finally below closes it on every path that
    // follows a successful query.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // As in selectById, each column index is looked up once per call. The lookup throws if the
      // table lacks a column the mapping expects.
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
      // Only the first matching row is mapped. With no ORDER BY, SQLite decides which of several
      // poles on the same point comes first. With no match, the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new PowerPhyPole();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        // The id is set through the public field, so the returned object can be passed back to
        // update to rewrite the same row.
        _result.id = _tmpId;
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        _result.setPointId(_tmpPointId);
        final int _tmpHigh;
        _tmpHigh = _cursor.getInt(_cursorIndexOfHigh);
        _result.setHigh(_tmpHigh);
        final int _tmpPhyType;
        _tmpPhyType = _cursor.getInt(_cursorIndexOfPhyType);
        _result.setPhyType(_tmpPhyType);
        final int _tmpNatureType;
        _tmpNatureType = _cursor.getInt(_cursorIndexOfNatureType);
        _result.setNatureType(_tmpNatureType);
        final boolean _tmpManyLine;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfManyLine);
        _tmpManyLine = _tmp != 0;
        _result.setManyLine(_tmpManyLine);
        final boolean _tmpAssetsPrivate;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAssetsPrivate);
        _tmpAssetsPrivate = _tmp_1 != 0;
        _result.setAssetsPrivate(_tmpAssetsPrivate);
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
        final int _tmpLineType;
        _tmpLineType = _cursor.getInt(_cursorIndexOfLineType);
        _result.setLineType(_tmpLineType);
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        _result.setDistance(_tmpDistance);
        final int _tmpCorssCount;
        _tmpCorssCount = _cursor.getInt(_cursorIndexOfCorssCount);
        _result.setCorssCount(_tmpCorssCount);
        final int _tmpStayCount;
        _tmpStayCount = _cursor.getInt(_cursorIndexOfStayCount);
        _result.setStayCount(_tmpStayCount);
        final String _tmpLineModel;
        if (_cursor.isNull(_cursorIndexOfLineModel)) {
          _tmpLineModel = null;
        } else {
          _tmpLineModel = _cursor.getString(_cursorIndexOfLineModel);
        }
        _result.setLineModel(_tmpLineModel);
        final boolean _tmpContainPillar;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfContainPillar);
        _tmpContainPillar = _tmp_2 != 0;
        _result.setContainPillar(_tmpContainPillar);
        final boolean _tmpContainFuse;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfContainFuse);
        _tmpContainFuse = _tmp_3 != 0;
        _result.setContainFuse(_tmpContainFuse);
        final boolean _tmpContainKnife;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfContainKnife);
        _tmpContainKnife = _tmp_4 != 0;
        _result.setContainKnife(_tmpContainKnife);
        final boolean _tmpContainOther;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfContainOther);
        _tmpContainOther = _tmp_5 != 0;
        _result.setContainOther(_tmpContainOther);
        final boolean _tmpContainArrester;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfContainArrester);
        _tmpContainArrester = _tmp_6 != 0;
        _result.setContainArrester(_tmpContainArrester);
        final boolean _tmpContainGroundRing;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfContainGroundRing);
        _tmpContainGroundRing = _tmp_7 != 0;
        _result.setContainGroundRing(_tmpContainGroundRing);
        final boolean _tmpContainFault;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfContainFault);
        _tmpContainFault = _tmp_8 != 0;
        _result.setContainFault(_tmpContainFault);
        final boolean _tmpContainExpel;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfContainExpel);
        _tmpContainExpel = _tmp_9 != 0;
        _result.setContainExpel(_tmpContainExpel);
        final boolean _tmpContainTtu;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfContainTtu);
        _tmpContainTtu = _tmp_10 != 0;
        _result.setContainTtu(_tmpContainTtu);
        final boolean _tmpContainFtu;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfContainFtu);
        _tmpContainFtu = _tmp_11 != 0;
        _result.setContainFtu(_tmpContainFtu);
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
  public List<PowerPhyPole> selectAll() {
    // Reads the whole table with no filter and no ORDER BY, so the list order is whatever SQLite
    // returns.
    final String _sql = "SELECT * FROM t_power_phy_pole";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The 29 column indexes are resolved once, before the loop, and then reused for every row.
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
      // The list is presized to the cursor's row count. An empty table yields an empty list, never
      // null.
      final List<PowerPhyPole> _result = new ArrayList<PowerPhyPole>(_cursor.getCount());
      // A fresh cursor starts before the first row, so moveToNext visits each row exactly once and
      // returns false after the last one.
      while (_cursor.moveToNext()) {
        final PowerPhyPole _item;
        // A new object is created for each row, so no two list items share state.
        _item = new PowerPhyPole();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        _item.setPointId(_tmpPointId);
        final int _tmpHigh;
        _tmpHigh = _cursor.getInt(_cursorIndexOfHigh);
        _item.setHigh(_tmpHigh);
        final int _tmpPhyType;
        _tmpPhyType = _cursor.getInt(_cursorIndexOfPhyType);
        _item.setPhyType(_tmpPhyType);
        final int _tmpNatureType;
        _tmpNatureType = _cursor.getInt(_cursorIndexOfNatureType);
        _item.setNatureType(_tmpNatureType);
        final boolean _tmpManyLine;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfManyLine);
        _tmpManyLine = _tmp != 0;
        _item.setManyLine(_tmpManyLine);
        final boolean _tmpAssetsPrivate;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAssetsPrivate);
        _tmpAssetsPrivate = _tmp_1 != 0;
        _item.setAssetsPrivate(_tmpAssetsPrivate);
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
        final int _tmpLineType;
        _tmpLineType = _cursor.getInt(_cursorIndexOfLineType);
        _item.setLineType(_tmpLineType);
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        _item.setDistance(_tmpDistance);
        final int _tmpCorssCount;
        _tmpCorssCount = _cursor.getInt(_cursorIndexOfCorssCount);
        _item.setCorssCount(_tmpCorssCount);
        final int _tmpStayCount;
        _tmpStayCount = _cursor.getInt(_cursorIndexOfStayCount);
        _item.setStayCount(_tmpStayCount);
        final String _tmpLineModel;
        if (_cursor.isNull(_cursorIndexOfLineModel)) {
          _tmpLineModel = null;
        } else {
          _tmpLineModel = _cursor.getString(_cursorIndexOfLineModel);
        }
        _item.setLineModel(_tmpLineModel);
        final boolean _tmpContainPillar;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfContainPillar);
        _tmpContainPillar = _tmp_2 != 0;
        _item.setContainPillar(_tmpContainPillar);
        final boolean _tmpContainFuse;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfContainFuse);
        _tmpContainFuse = _tmp_3 != 0;
        _item.setContainFuse(_tmpContainFuse);
        final boolean _tmpContainKnife;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfContainKnife);
        _tmpContainKnife = _tmp_4 != 0;
        _item.setContainKnife(_tmpContainKnife);
        final boolean _tmpContainOther;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfContainOther);
        _tmpContainOther = _tmp_5 != 0;
        _item.setContainOther(_tmpContainOther);
        final boolean _tmpContainArrester;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfContainArrester);
        _tmpContainArrester = _tmp_6 != 0;
        _item.setContainArrester(_tmpContainArrester);
        final boolean _tmpContainGroundRing;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfContainGroundRing);
        _tmpContainGroundRing = _tmp_7 != 0;
        _item.setContainGroundRing(_tmpContainGroundRing);
        final boolean _tmpContainFault;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfContainFault);
        _tmpContainFault = _tmp_8 != 0;
        _item.setContainFault(_tmpContainFault);
        final boolean _tmpContainExpel;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfContainExpel);
        _tmpContainExpel = _tmp_9 != 0;
        _item.setContainExpel(_tmpContainExpel);
        final boolean _tmpContainTtu;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfContainTtu);
        _tmpContainTtu = _tmp_10 != 0;
        _item.setContainTtu(_tmpContainTtu);
        final boolean _tmpContainFtu;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfContainFtu);
        _tmpContainFtu = _tmp_11 != 0;
        _item.setContainFtu(_tmpContainFtu);
        // The item is added only after all 29 columns are set, so the list never holds a
        // half-filled entity.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even if a column read throws
      // partway through the loop.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getMaxId() {
    // This is the same query as maxId, written with a lower-case max, and it gives the same
    // result. That includes the NULL row returned for an empty table.
    final String _sql = "SELECT max(id) FROM t_power_phy_pole";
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
    // The filter is on the timestamp column, which the adapters fill from getServerTime. The
    // method returns the smallest id among rows where that value is 0. When no row qualifies, MIN
    // still yields one NULL row, and that is what getLong reads.
    final String _sql = "SELECT min(id) FROM t_power_phy_pole WHERE timestamp =0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // Like the other single-value queries, this falls back to 0 only if the cursor has no row at
      // all.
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

  // Returns an empty list because every column is handled by bindLong, bindString or bindNull and
  // the matching cursor getters. No type converter takes part in the mapping.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
