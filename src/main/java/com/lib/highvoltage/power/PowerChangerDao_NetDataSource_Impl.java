/*
 * Stores and reads PowerChanger records in the SQLite table t_power_changer through Room, using
 * the RoomDatabase passed to the constructor. Writes go through an insertion adapter, an update
 * adapter and five shared statements. Each write runs inside a begin, setTransactionSuccessful,
 * end transaction, so a thrown exception leaves the table unchanged. Reads acquire a
 * RoomSQLiteQuery, map the cursor column by column, and close and release both in finally. Three
 * long columns track sync state: timestamp, _timestamp and cloud_timestamp. Rows with timestamp 0,
 * or with timestamp different from _timestamp, are read by loadAllUpdated, hasUpdate and
 * pickOneWaitUpload; selectAllNoUpdate and deleteAllNoUpdate work on the rows outside that set.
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
 * Implements the PowerChangerDao methods against the one table. Every method blocks the calling
 * thread, and each one first calls assertNotSuspendingTransaction, so none may be called from
 * inside a suspending transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PowerChangerDao_NetDataSource_Impl implements PowerChangerDao {
  // The single database that every adapter, shared statement and read query in this class works
  // on; the write methods open and end their transactions on it.
  private final RoomDatabase __db;

  // Builds and binds the INSERT for a whole PowerChanger. insert calls insertAndReturnId on it, so
  // the caller gets back the row id SQLite reports for the new row.
  private final EntityInsertionAdapter<PowerChanger> __insertionAdapterOfPowerChanger;

  // Builds and binds the UPDATE keyed on the entity's current id. update calls handle on it, which
  // returns how many rows were changed.
  private final EntityDeletionOrUpdateAdapter<PowerChanger> __updateAdapterOfPowerChanger;

  // Holds the DELETE-by-id text. deleteById acquires a statement from it, binds one id, and
  // releases the statement afterwards so later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Statement that empties the table. Only deleteAll uses it, and it takes no arguments.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Statement that deletes the rows outside the upload set, meaning those whose timestamp is
  // non-zero and equal to _timestamp; deleteAllNoUpdate uses it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNoUpdate;

  // Statement that rewrites one id value to another. updateId binds the new id first and the old
  // id second, to match the placeholder order.
  private final SharedSQLiteStatement __preparedStmtOfUpdateId;

  // Statement that moves every row from one point_id to another. updatePointId uses it with the
  // same new-then-old binding order as the id rewrite.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePointId;

  // Gives each helper its SQL text and binding code, all tied to the same database. Nothing is
  // executed here; the work happens when the DAO methods acquire and run these helpers.
  public PowerChangerDao_NetDataSource_Impl(RoomDatabase __db) {
    this.__db = __db;
    // createQuery supplies the SQL text, and bind fills the placeholders for each entity in the
    // order of the column list.
    this.__insertionAdapterOfPowerChanger = new EntityInsertionAdapter<PowerChanger>(__db) {
      @Override
      public String createQuery() {
        // The column list and the 23 placeholders must stay in the same order as the bind indexes
        // below. OR ABORT makes a constraint conflict raise an error instead of replacing the
        // existing row. nullif(?, 0) turns an id of 0 into NULL, so 0 is never written as a
        // literal key value.
        return "INSERT OR ABORT INTO `t_power_changer` (`id`,`point_id`,`number`,`name`,`is_assets_private`,`assets_owner_number`,`assets_owner_name`,`type`,`switcher_count`,`img_full`,`img_name`,`img_station`,`img_ext`,`desc`,`cloud_timestamp`,`timestamp`,`_timestamp`,`verify_status`,`switcher_type`,`pillar`,`fuse`,`knife`,`other`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerChanger value) {
        // The raw id goes in place 1, and the nullif in the SQL decides what is stored. For
        // example, id 0 is sent as NULL, while id 15 is stored as 15.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getPointId());
        // Every nullable String column follows this shape. A null field is written with bindNull,
        // so the column holds SQL NULL, and the readers below turn that back into a null field
        // through isNull.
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
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The readers treat any
        // non-zero integer as true.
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
        // The int fields are widened to long for bindLong and read back with getInt, so they
        // round-trip unchanged.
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
        // The three time fields and their columns have different names: cloudTime goes to
        // cloud_timestamp, serverTime to timestamp, and localTime to _timestamp. The upload and
        // no-update queries compare timestamp or cloud_timestamp with _timestamp, so swapping
        // these bindings would change which rows those queries select.
        stmt.bindLong(15, value.getCloudTime());
        stmt.bindLong(16, value.getServerTime());
        stmt.bindLong(17, value.getLocalTime());
        stmt.bindLong(18, value.getVerifyStatus());
        stmt.bindLong(19, value.getSwitcherType());
        // The four component flags (pillar, fuse, knife, other) are stored as 1 or 0 in places 20
        // through 23, which are the last placeholders of the INSERT.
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
      }
    };
    // Update adapter with the same binding as the insert, plus one extra place for the WHERE key.
    this.__updateAdapterOfPowerChanger = new EntityDeletionOrUpdateAdapter<PowerChanger>(__db) {
      @Override
      public String createQuery() {
        // SET writes all 23 columns, including id, and the trailing WHERE id = ? picks the row. If
        // the PowerChanger's id matches no row, nothing changes and handle returns 0 instead of
        // failing.
        return "UPDATE OR ABORT `t_power_changer` SET `id` = ?,`point_id` = ?,`number` = ?,`name` = ?,`is_assets_private` = ?,`assets_owner_number` = ?,`assets_owner_name` = ?,`type` = ?,`switcher_count` = ?,`img_full` = ?,`img_name` = ?,`img_station` = ?,`img_ext` = ?,`desc` = ?,`cloud_timestamp` = ?,`timestamp` = ?,`_timestamp` = ?,`verify_status` = ?,`switcher_type` = ?,`pillar` = ?,`fuse` = ?,`knife` = ?,`other` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerChanger value) {
        // Places 1 to 23 are bound exactly as in the insertion adapter, so both adapters write the
        // same column layout.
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
        // The time columns fill places 15 to 17. An update overwrites all three with the entity's
        // current values, so whatever the object holds replaces the row's sync state.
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
        // Place 24 is the WHERE key and gets the same value.id as place 1, so this update never
        // changes a row's id. Moving a row to another id goes through updateId instead.
        stmt.bindLong(24, value.id);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on id only; deleteById binds one long to it.
        final String _query = "DELETE FROM t_power_changer WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in the table is removed, whatever its sync state.
        final String _query = "DELETE FROM t_power_changer";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllNoUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes the rows outside the upload set. Example: a row with timestamp 500 and
        // _timestamp 500 is removed; a row with timestamp 500 and _timestamp 700 stays, and so
        // does any row with timestamp 0.
        final String _query = "DELETE FROM t_power_changer WHERE timestamp !=0 AND timestamp = _timestamp";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new id and the second is the old one. Every row that
        // matches the old id gets the new value.
        final String _query = "UPDATE  t_power_changer SET id=? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePointId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rewrites point_id on every row that holds the old value, not just on one row. The first
        // placeholder is the new value and the second is the old one.
        final String _query = "UPDATE  t_power_changer SET point_id=? WHERE point_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final PowerChanger powerChanger) {
    // The assertion rejects calls made from inside a suspending transaction. The insert then runs
    // in its own transaction, and setTransactionSuccessful is reached only if insertAndReturnId
    // did not throw.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns SQLite's row id for the inserted row. On an OR ABORT conflict the call throws
      // instead, and the finally block ends the transaction without marking it successful.
      long _result = __insertionAdapterOfPowerChanger.insertAndReturnId(powerChanger);
      // Marks the transaction for commit. This line runs only when insertAndReturnId returned
      // normally.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and failure. If setTransactionSuccessful was not reached, ending the
      // transaction discards the change.
      __db.endTransaction();
    }
  }

  @Override
  public int update(final PowerChanger powerChanger) {
    // Uses the same transaction pattern as insert. The returned count lets callers tell an update
    // that found its row from one that found none (0).
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // Only one entity is handled, so _total ends up equal to the single handle result.
      _total +=__updateAdapterOfPowerChanger.handle(powerChanger);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction begins. The finally block ends
    // the transaction first and then releases the statement, so the statement is returned for
    // reuse even when executeUpdateDelete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    // Bind indexes start at 1, matching the single placeholder.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows were removed; an id that is not in the table
      // gives 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement is handed back only once the
      // transaction is finished with it.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquires the shared statement, runs it in a transaction and returns the number of rows that
    // were in the table, which is 0 when the table was already empty.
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

  // Removes only the rows the upload queries would skip, and returns how many were removed. Rows
  // still in the upload set, such as those with timestamp 0, are kept.
  @Override
  public int deleteAllNoUpdate() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after it, the same order every shared-statement
    // method here follows.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNoUpdate.acquire();
    __db.beginTransaction();
    try {
      // Counts the rows deleted. If every row is in the upload set, this returns 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllNoUpdate.release(_stmt);
    }
  }

  // updateId takes the old id first and the new id second, but the SQL needs them the other way
  // round, which is why the bind order below is swapped. Example: updateId(7, 42) runs SET id=42
  // WHERE id = 7 and returns 1 if a row with id 7 existed, otherwise 0.
  @Override
  public int updateId(final long orgKeyId, final long newkeyId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateId.acquire();
    int _argIndex = 1;
    // Place 1 is the SET value (the new id) and place 2 is the WHERE value (the old id). Reversing
    // them would move the wrong row, or none.
    _stmt.bindLong(_argIndex, newkeyId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, orgKeyId);
    __db.beginTransaction();
    try {
      // If id is a unique key and the new id is already in use, SQLite raises a constraint error
      // here and the transaction is rolled back.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateId.release(_stmt);
    }
  }

  // Same argument order as updateId: old value first, new value second. Example: updatePointId(3,
  // 8) moves every row with point_id 3 to point_id 8 and returns how many rows moved.
  @Override
  public int updatePointId(final long orgKeyId, final long newkeyId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePointId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, newkeyId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, orgKeyId);
    __db.beginTransaction();
    try {
      // Returns the number of rows whose point_id changed, which is 0 when no row had the old
      // value.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePointId.release(_stmt);
    }
  }

  // Reads run without an explicit transaction. DBUtil.query runs the statement and returns a
  // cursor, and the finally block closes that cursor and releases the RoomSQLiteQuery.
  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM t_power_changer";
    // The 0 passed to acquire means the SQL has no placeholders to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, so the else branch is only a guard. An empty table returns
      // 0 through getInt.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // release returns the query object to Room's pool, so it has to come after the cursor is
      // finished with it.
      _statement.release();
    }
  }

  // On an empty table, MAX yields one row holding NULL. The result then comes from getLong on that
  // null value, not from the else branch, which runs only if the cursor has no row at all.
  @Override
  public long maxId() {
    final String _sql = "SELECT MAX(id) FROM t_power_changer";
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

  // Takes the largest value in the timestamp column, the column filled from the serverTime field.
  // Rows holding 0 there take part in the maximum as 0.
  @Override
  public long getNewestServerTimestamp() {
    final String _sql = "SELECT max(timestamp) FROM t_power_changer";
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

  @Override
  public long getNewestTimestampByLineId(final long lineId) {
    final String _sql = "SELECT MAX(timestamp) FROM  t_power_changer  where point_id in (SELECT point_id FROM t_power_network  where line_id=?)";
    // The 1 passed to acquire is the number of bind arguments, and it must match the single ? in
    // the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // lineId is compared with t_power_network.line_id, not with any column of t_power_changer.
    _statement.bindLong(_argIndex, lineId);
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

  // Uses the same line filter as getNewestTimestampByLineId, but takes the maximum over
  // cloud_timestamp (the cloudTime field) instead of timestamp.
  @Override
  public long getNewestTimestampByLineIdByCloud(final long lineId) {
    final String _sql = "SELECT MAX(cloud_timestamp) FROM  t_power_changer  where point_id in (SELECT point_id FROM t_power_network  where line_id=?)";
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
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a count, not a boolean. 0 means no row has that id, so callers test for a positive
  // value. Example: after updateId(7, 42) has changed a row, hasKey(42) returns at least 1.
  @Override
  public int hasKey(final long keyId) {
    final String _sql = "SELECT COUNT(*) FROM t_power_changer WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // keyId is bound as a long and compared with id. If no row matches, the count stays 0.
    _statement.bindLong(_argIndex, keyId);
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
  public List<PowerChanger> selectAll() {
    // Returns every row as a new PowerChanger. An empty table gives an empty list, never null.
    final String _sql = "SELECT * FROM t_power_changer";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the cursor lacks a column, so renaming a column requires changing these names together
      // with the INSERT and UPDATE text.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIsAssetsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_assets_private");
      final int _cursorIndexOfAssetsOwnerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "assets_owner_number");
      final int _cursorIndexOfAssetsOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "assets_owner_name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSwitcherCount = CursorUtil.getColumnIndexOrThrow(_cursor, "switcher_count");
      final int _cursorIndexOfImgFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "img_name");
      final int _cursorIndexOfImgStation = CursorUtil.getColumnIndexOrThrow(_cursor, "img_station");
      final int _cursorIndexOfImgExt = CursorUtil.getColumnIndexOrThrow(_cursor, "img_ext");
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
      // Presized to the cursor's row count; the loop then adds one item per row.
      final List<PowerChanger> _result = new ArrayList<PowerChanger>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances it and ends the loop
      // when the rows run out.
      while (_cursor.moveToNext()) {
        final PowerChanger _item;
        _item = new PowerChanger();
        // id is a public field and is set directly. Every other column goes through a setter, so
        // any logic in those setters runs for each loaded row.
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        _item.setPointId(_tmpPointId);
        final String _tmpNumber;
        // isNull is checked first so that SQL NULL reliably becomes a Java null, without depending
        // on what getString returns for a null column.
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
        // Any non-zero stored value reads as true: 1 gives true, 0 gives false, and a stored 2
        // would also give true.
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
        if (_cursor.isNull(_cursorIndexOfImgFull)) {
          _tmpImageFull = null;
        } else {
          _tmpImageFull = _cursor.getString(_cursorIndexOfImgFull);
        }
        _item.setImageFull(_tmpImageFull);
        final String _tmpImageName;
        if (_cursor.isNull(_cursorIndexOfImgName)) {
          _tmpImageName = null;
        } else {
          _tmpImageName = _cursor.getString(_cursorIndexOfImgName);
        }
        _item.setImageName(_tmpImageName);
        final String _tmpImageStation;
        if (_cursor.isNull(_cursorIndexOfImgStation)) {
          _tmpImageStation = null;
        } else {
          _tmpImageStation = _cursor.getString(_cursorIndexOfImgStation);
        }
        _item.setImageStation(_tmpImageStation);
        final String _tmpImageExt;
        if (_cursor.isNull(_cursorIndexOfImgExt)) {
          _tmpImageExt = null;
        } else {
          _tmpImageExt = _cursor.getString(_cursorIndexOfImgExt);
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
        // cloud_timestamp, timestamp and _timestamp are read into cloudTime, serverTime and
        // localTime, the reverse of the bind mapping.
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
      // The returned list belongs to the caller; the cursor it was built from is closed in the
      // finally block below.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PowerChanger> selectAllNoUpdate() {
    // Returns the rows with a non-zero timestamp equal to _timestamp, the same set
    // deleteAllNoUpdate removes. For non-null values, each row is in either this set or the
    // loadAllUpdated set, never both. Example: timestamp 500 with _timestamp 500 lands here;
    // timestamp 500 with _timestamp 700, or timestamp 0, lands in the other set.
    final String _sql = "SELECT * FROM t_power_changer WHERE timestamp !=0 AND timestamp = _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The mapping below matches selectAll column for column, so a column change has to be made
      // in every reader in this class.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIsAssetsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_assets_private");
      final int _cursorIndexOfAssetsOwnerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "assets_owner_number");
      final int _cursorIndexOfAssetsOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "assets_owner_name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSwitcherCount = CursorUtil.getColumnIndexOrThrow(_cursor, "switcher_count");
      final int _cursorIndexOfImgFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "img_name");
      final int _cursorIndexOfImgStation = CursorUtil.getColumnIndexOrThrow(_cursor, "img_station");
      final int _cursorIndexOfImgExt = CursorUtil.getColumnIndexOrThrow(_cursor, "img_ext");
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
      final List<PowerChanger> _result = new ArrayList<PowerChanger>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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
        if (_cursor.isNull(_cursorIndexOfImgFull)) {
          _tmpImageFull = null;
        } else {
          _tmpImageFull = _cursor.getString(_cursorIndexOfImgFull);
        }
        _item.setImageFull(_tmpImageFull);
        final String _tmpImageName;
        if (_cursor.isNull(_cursorIndexOfImgName)) {
          _tmpImageName = null;
        } else {
          _tmpImageName = _cursor.getString(_cursorIndexOfImgName);
        }
        _item.setImageName(_tmpImageName);
        final String _tmpImageStation;
        if (_cursor.isNull(_cursorIndexOfImgStation)) {
          _tmpImageStation = null;
        } else {
          _tmpImageStation = _cursor.getString(_cursorIndexOfImgStation);
        }
        _item.setImageStation(_tmpImageStation);
        final String _tmpImageExt;
        if (_cursor.isNull(_cursorIndexOfImgExt)) {
          _tmpImageExt = null;
        } else {
          _tmpImageExt = _cursor.getString(_cursorIndexOfImgExt);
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
    // Returns the rows with timestamp 0, or whose timestamp differs from _timestamp, as a full
    // list. hasUpdate counts the same rows, and pickOneWaitUpload returns the first of them.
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
      final int _cursorIndexOfImgFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "img_name");
      final int _cursorIndexOfImgStation = CursorUtil.getColumnIndexOrThrow(_cursor, "img_station");
      final int _cursorIndexOfImgExt = CursorUtil.getColumnIndexOrThrow(_cursor, "img_ext");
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
      // An empty result gives an empty list, so callers can iterate over it without a null check.
      final List<PowerChanger> _result = new ArrayList<PowerChanger>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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
        if (_cursor.isNull(_cursorIndexOfImgFull)) {
          _tmpImageFull = null;
        } else {
          _tmpImageFull = _cursor.getString(_cursorIndexOfImgFull);
        }
        _item.setImageFull(_tmpImageFull);
        final String _tmpImageName;
        if (_cursor.isNull(_cursorIndexOfImgName)) {
          _tmpImageName = null;
        } else {
          _tmpImageName = _cursor.getString(_cursorIndexOfImgName);
        }
        _item.setImageName(_tmpImageName);
        final String _tmpImageStation;
        if (_cursor.isNull(_cursorIndexOfImgStation)) {
          _tmpImageStation = null;
        } else {
          _tmpImageStation = _cursor.getString(_cursorIndexOfImgStation);
        }
        _item.setImageStation(_tmpImageStation);
        final String _tmpImageExt;
        if (_cursor.isNull(_cursorIndexOfImgExt)) {
          _tmpImageExt = null;
        } else {
          _tmpImageExt = _cursor.getString(_cursorIndexOfImgExt);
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
    // Reads at most one row. When no row has the id, the method returns null instead of throwing.
    final String _sql = "SELECT * FROM t_power_changer WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes come from the cursor itself, so the column order produced by SELECT * does not
      // affect the mapping.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIsAssetsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_assets_private");
      final int _cursorIndexOfAssetsOwnerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "assets_owner_number");
      final int _cursorIndexOfAssetsOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "assets_owner_name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSwitcherCount = CursorUtil.getColumnIndexOrThrow(_cursor, "switcher_count");
      final int _cursorIndexOfImgFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "img_name");
      final int _cursorIndexOfImgStation = CursorUtil.getColumnIndexOrThrow(_cursor, "img_station");
      final int _cursorIndexOfImgExt = CursorUtil.getColumnIndexOrThrow(_cursor, "img_ext");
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
      // Only the first row is mapped. The column indexes above are still looked up even when the
      // cursor is empty.
      if (_cursor.moveToFirst()) {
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
        if (_cursor.isNull(_cursorIndexOfImgFull)) {
          _tmpImageFull = null;
        } else {
          _tmpImageFull = _cursor.getString(_cursorIndexOfImgFull);
        }
        _result.setImageFull(_tmpImageFull);
        final String _tmpImageName;
        if (_cursor.isNull(_cursorIndexOfImgName)) {
          _tmpImageName = null;
        } else {
          _tmpImageName = _cursor.getString(_cursorIndexOfImgName);
        }
        _result.setImageName(_tmpImageName);
        final String _tmpImageStation;
        if (_cursor.isNull(_cursorIndexOfImgStation)) {
          _tmpImageStation = null;
        } else {
          _tmpImageStation = _cursor.getString(_cursorIndexOfImgStation);
        }
        _result.setImageStation(_tmpImageStation);
        final String _tmpImageExt;
        if (_cursor.isNull(_cursorIndexOfImgExt)) {
          _tmpImageExt = null;
        } else {
          _tmpImageExt = _cursor.getString(_cursorIndexOfImgExt);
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
        // When no row matched, null is returned, so callers must check the result before using it.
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
    // The WHERE clause can match several rows, but only the first is mapped and returned. With no
    // ORDER BY, SQLite decides which of them comes first.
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
      final int _cursorIndexOfImgFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "img_name");
      final int _cursorIndexOfImgStation = CursorUtil.getColumnIndexOrThrow(_cursor, "img_station");
      final int _cursorIndexOfImgExt = CursorUtil.getColumnIndexOrThrow(_cursor, "img_ext");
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
      // moveToFirst returns false on an empty result, which leads to the null branch below.
      if (_cursor.moveToFirst()) {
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
        if (_cursor.isNull(_cursorIndexOfImgFull)) {
          _tmpImageFull = null;
        } else {
          _tmpImageFull = _cursor.getString(_cursorIndexOfImgFull);
        }
        _result.setImageFull(_tmpImageFull);
        final String _tmpImageName;
        if (_cursor.isNull(_cursorIndexOfImgName)) {
          _tmpImageName = null;
        } else {
          _tmpImageName = _cursor.getString(_cursorIndexOfImgName);
        }
        _result.setImageName(_tmpImageName);
        final String _tmpImageStation;
        if (_cursor.isNull(_cursorIndexOfImgStation)) {
          _tmpImageStation = null;
        } else {
          _tmpImageStation = _cursor.getString(_cursorIndexOfImgStation);
        }
        _result.setImageStation(_tmpImageStation);
        final String _tmpImageExt;
        if (_cursor.isNull(_cursorIndexOfImgExt)) {
          _tmpImageExt = null;
        } else {
          _tmpImageExt = _cursor.getString(_cursorIndexOfImgExt);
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
    // Counts the rows in the upload set. The result is a number, and it is 0 when every row has a
    // non-zero timestamp equal to _timestamp.
    final String _sql = "SELECT COUNT(*) FROM t_power_changer WHERE timestamp =0 OR timestamp != _timestamp";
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

  @Override
  public PowerChanger pickOneWaitUpload() {
    // Uses the same filter as loadAllUpdated, but maps only the first row of the result. With no
    // ORDER BY or LIMIT, the row chosen is whichever SQLite returns first, and null comes back
    // when the set is empty.
    final String _sql = "SELECT * FROM t_power_changer WHERE timestamp =0 OR timestamp != _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The whole matching set is queried, but only its first row is read before the cursor is
    // closed.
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
      final int _cursorIndexOfImgFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "img_name");
      final int _cursorIndexOfImgStation = CursorUtil.getColumnIndexOrThrow(_cursor, "img_station");
      final int _cursorIndexOfImgExt = CursorUtil.getColumnIndexOrThrow(_cursor, "img_ext");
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
      if (_cursor.moveToFirst()) {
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
        if (_cursor.isNull(_cursorIndexOfImgFull)) {
          _tmpImageFull = null;
        } else {
          _tmpImageFull = _cursor.getString(_cursorIndexOfImgFull);
        }
        _result.setImageFull(_tmpImageFull);
        final String _tmpImageName;
        if (_cursor.isNull(_cursorIndexOfImgName)) {
          _tmpImageName = null;
        } else {
          _tmpImageName = _cursor.getString(_cursorIndexOfImgName);
        }
        _result.setImageName(_tmpImageName);
        final String _tmpImageStation;
        if (_cursor.isNull(_cursorIndexOfImgStation)) {
          _tmpImageStation = null;
        } else {
          _tmpImageStation = _cursor.getString(_cursorIndexOfImgStation);
        }
        _result.setImageStation(_tmpImageStation);
        final String _tmpImageExt;
        if (_cursor.isNull(_cursorIndexOfImgExt)) {
          _tmpImageExt = null;
        } else {
          _tmpImageExt = _cursor.getString(_cursorIndexOfImgExt);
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
    // Makes the same test on cloud_timestamp instead of timestamp. Example: a row with
    // cloud_timestamp 0, or with cloud_timestamp 300 and _timestamp 450, qualifies; a row with
    // cloud_timestamp 450 and _timestamp 450 does not, even if its timestamp is 0.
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
      final int _cursorIndexOfImgFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "img_name");
      final int _cursorIndexOfImgStation = CursorUtil.getColumnIndexOrThrow(_cursor, "img_station");
      final int _cursorIndexOfImgExt = CursorUtil.getColumnIndexOrThrow(_cursor, "img_ext");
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
      // A row found here is mapped field for field as in the other readers; if none is found, the
      // result is null.
      if (_cursor.moveToFirst()) {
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
        if (_cursor.isNull(_cursorIndexOfImgFull)) {
          _tmpImageFull = null;
        } else {
          _tmpImageFull = _cursor.getString(_cursorIndexOfImgFull);
        }
        _result.setImageFull(_tmpImageFull);
        final String _tmpImageName;
        if (_cursor.isNull(_cursorIndexOfImgName)) {
          _tmpImageName = null;
        } else {
          _tmpImageName = _cursor.getString(_cursorIndexOfImgName);
        }
        _result.setImageName(_tmpImageName);
        final String _tmpImageStation;
        if (_cursor.isNull(_cursorIndexOfImgStation)) {
          _tmpImageStation = null;
        } else {
          _tmpImageStation = _cursor.getString(_cursorIndexOfImgStation);
        }
        _result.setImageStation(_tmpImageStation);
        final String _tmpImageExt;
        if (_cursor.isNull(_cursorIndexOfImgExt)) {
          _tmpImageExt = null;
        } else {
          _tmpImageExt = _cursor.getString(_cursorIndexOfImgExt);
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
    // Runs the same query as maxId, with max written in lower case, so the two return the same
    // value, including on an empty table.
    final String _sql = "SELECT max(id) FROM t_power_changer";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // An aggregate without GROUP BY always yields one row, so moveToFirst succeeds and the else
      // branch is only a guard.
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

  @Override
  public long getMinLocalId() {
    // Returns the smallest id among rows whose timestamp is still 0. Example: ids 3, 8 and 12 with
    // timestamps 0, 900 and 0 give 3. With no such row, MIN yields a single NULL row, which is
    // read through getLong.
    final String _sql = "SELECT min(id) FROM t_power_changer WHERE timestamp =0 ";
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

  // Returns an empty list, because every column maps to a long, int, boolean or String and no type
  // converters are involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
