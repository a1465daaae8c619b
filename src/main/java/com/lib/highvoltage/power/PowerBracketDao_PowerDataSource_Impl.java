/*
 * Stores and reads PowerBracket records in the t_power_bracket table through one RoomDatabase,
 * implementing PowerBracketDao. The constructor prepares an insertion adapter, an update adapter
 * and five reusable statements, all tied to that database. Each write method acquires its
 * statement, binds arguments, runs it inside a transaction and releases it in a finally block.
 * Each read builds a RoomSQLiteQuery, runs it through DBUtil.query, maps columns by name into new
 * PowerBracket objects, then closes the cursor and releases the query. The pending-upload queries
 * and deleteAllNoUpdate test the timestamp column against _timestamp with opposite predicates, so
 * every row with non-NULL timestamps falls in exactly one of the two sets.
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

import com.lib.highvoltage.power.beans.PowerBracket;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every method begins with db.assertNotSuspendingTransaction, so these blocking calls must not be
 * made from inside a suspending (coroutine) Room transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PowerBracketDao_PowerDataSource_Impl implements PowerBracketDao {
  // Single database handle shared by every adapter and statement below. Each write opens and ends
  // its transaction on this object.
  private final RoomDatabase db;

  // Built once and reused for every insert. Its SQL and bind order must match the ten columns of
  // t_power_bracket.
  private final EntityInsertionAdapter<PowerBracket> __insertionAdapterOfPowerBracket;

  // Reused for every update. Its bind method fills eleven placeholders: ten for the SET list and
  // one for the WHERE key.
  private final EntityDeletionOrUpdateAdapter<PowerBracket> __updateAdapterOfPowerBracket;

  // Each SharedSQLiteStatement field compiles its SQL once and lends the compiled statement out
  // through acquire. The caller must call release afterwards, or later calls cannot reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNoUpdate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateId;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePointId;

  // Only stores the database and builds the adapters and statements. No SQL runs here; each query
  // text is compiled later, through the adapter or statement's own acquire.
  public PowerBracketDao_PowerDataSource_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfPowerBracket = new EntityInsertionAdapter<PowerBracket>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new bean whose id is still 0 lets the
        // database choose the key. For example, id 0 binds as NULL, while id 42 is stored as 42.
        // OR ABORT makes any constraint conflict throw instead of replacing the existing row.
        return "INSERT OR ABORT INTO `t_power_bracket` (`id`,`point_id`,`name`,`img_full`,`img_ext`,`desc`,`cloud_timestamp`,`timestamp`,`_timestamp`,`verify_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerBracket value) {
        // The placeholder positions 1 to 10 follow the column list above in the same order.
        // Reordering either one without the other would write values into the wrong columns.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getPointId());
        // Each of the four text columns is bound as SQL NULL when its getter returns null, because
        // bindString is not used for null values here.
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
        if (value.getImageExt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImageExt());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDesc());
        }
        // The three time values map as follows: cloudTime goes to cloud_timestamp, serverTime goes
        // to timestamp, and localTime goes to _timestamp. The sync queries further down compare
        // these columns.
        stmt.bindLong(7, value.getCloudTime());
        stmt.bindLong(8, value.getServerTime());
        stmt.bindLong(9, value.getLocalTime());
        stmt.bindLong(10, value.getVerifyStatus());
      }
    };
    this.__updateAdapterOfPowerBracket = new EntityDeletionOrUpdateAdapter<PowerBracket>(__db) {
      @Override
      public String createQuery() {
        // The row is found by its current id and rewritten in full, including id set to that same
        // id. This method can therefore never move a row to a new key; updateId does that.
        return "UPDATE OR ABORT `t_power_bracket` SET `id` = ?,`point_id` = ?,`name` = ?,`img_full` = ?,`img_ext` = ?,`desc` = ?,`cloud_timestamp` = ?,`timestamp` = ?,`_timestamp` = ?,`verify_status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerBracket value) {
        // Positions 1 to 10 mirror the insert binding. Position 11 repeats value.id for the WHERE
        // clause, so the row matched is the one whose id equals the bean's id.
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
        if (value.getImageExt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImageExt());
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
        // If no row has this id, the update matches nothing and handle returns 0 rather than
        // inserting.
        stmt.bindLong(11, value.id);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes at most the rows whose id equals the bound value. The method deleteById returns
        // how many were removed.
        final String _query = "DELETE FROM t_power_bracket WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllNoUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes rows whose server timestamp is set and equals the local timestamp. This is the
        // exact complement of the pending-upload predicate used by loadAllUpdated, hasUpdate and
        // pickOneWaitUpload, for rows where neither column is NULL. For example, timestamp 5 with
        // _timestamp 5 is deleted here, while 0/5 or 3/5 is kept.
        final String _query = "DELETE FROM t_power_bracket WHERE timestamp !=0 AND timestamp = _timestamp";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes pending rows as well as synced ones.
        final String _query = "DELETE FROM t_power_bracket";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new id and the second is the old one. This is the reverse
        // of the parameter order of updateId, which binds them accordingly.
        final String _query = "UPDATE  t_power_bracket SET id=? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePointId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rewrites point_id on every row that has the old value, not just one row. The new value
        // is bound first and the old value second.
        final String _query = "UPDATE  t_power_bracket SET point_id=? WHERE point_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final PowerBracket obj) {
    // The transaction wraps a single insert so that a thrown constraint error leaves nothing half
    // written. Without setTransactionSuccessful, the endTransaction call in finally rolls back.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Returns the new row id that the insert produced. For a row inserted with id 0, that is the
      // key the database chose. A conflict throws out of this line before the transaction is
      // marked successful.
      long _result = __insertionAdapterOfPowerBracket.insertAndReturnId(obj);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int update(final PowerBracket obj) {
    // handle returns the number of rows changed, so _total ends as 0 when the id is absent and 1
    // when the id matches a single row.
    int _total = 0;
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      _total += __updateAdapterOfPowerBracket.handle(obj);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int deleteById(final long id) {
    db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released after it ends. The
    // finally block guarantees the release even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    db.beginTransaction();
    try {
      // executeUpdateDelete reports the affected row count. A result of 0 means no row had this
      // id.
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public int deleteAllNoUpdate() {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNoUpdate.acquire();
    db.beginTransaction();
    try {
      // The count returned is the number of already synced rows removed. Pending rows are left for
      // upload.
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
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    db.beginTransaction();
    try {
      // Every row is removed in one statement. Callers get the previous row count back.
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int updateId(final long oldId, final long newId) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateId.acquire();
    int _argIndex = 1;
    // newId goes into the SET placeholder and oldId into the WHERE placeholder. For example,
    // updateId(7, 12) turns the row with id 7 into id 12 and returns 1; it returns 0 if no row has
    // id 7.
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

  @Override
  public int updatePointId(final long oldId, final long newId) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePointId.acquire();
    int _argIndex = 1;
    // Same ordering as updateId. For example, updatePointId(3, 9) moves every bracket at point 3
    // to point 9 and returns how many rows moved.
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
      __preparedStmtOfUpdatePointId.release(_stmt);
    }
  }

  @Override
  public int count() {
    // COUNT(*) always yields one row, even on an empty table. That row holds 0, so the else branch
    // is only a fallback when the cursor has no row at all.
    final String _sql = "SELECT COUNT(*) FROM t_power_bracket";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    // The false argument asks DBUtil for the cursor directly rather than a copied one. The null
    // argument means the query cannot be cancelled.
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
    // On an empty table MAX returns one row whose value is NULL. moveToFirst still succeeds, and
    // the result comes from getLong on that NULL value, not from the 0L fallback.
    final String _sql = "SELECT MAX(id) FROM t_power_bracket";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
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
  public long getNewestServerTimestamp() {
    // Reads the largest server timestamp stored locally, across all rows including pending ones
    // that still hold 0.
    final String _sql = "SELECT max(timestamp) FROM t_power_bracket";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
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
  public long getNewestTimestampByLineId(final long lineId) {
    // The subquery collects every point_id listed for the line in t_power_network. The outer MAX
    // then considers only brackets at those points. If a line has no points, MAX sees no rows and
    // returns a single NULL value.
    final String _sql = "SELECT MAX(timestamp) FROM  t_power_bracket  where point_id in (SELECT point_id FROM t_power_network  where line_id=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lineId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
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
  public long getNewestTimestampByLineIdByCloud(final long lineId) {
    // Same line filter as getNewestTimestampByLineId, but it reads cloud_timestamp instead of
    // timestamp.
    final String _sql = "SELECT MAX(cloud_timestamp) FROM  t_power_bracket  where point_id in (SELECT point_id FROM t_power_network  where line_id=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lineId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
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
  public int hasKey(final long id) {
    // Returns a count rather than a boolean, so callers test for a non-zero value. For example, it
    // returns 0 when the id is absent and 1 when a single row holds it.
    final String _sql = "SELECT COUNT(*) FROM t_power_bracket WHERE id = ?";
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
  public PowerBracket selectByPointId(final long pointId) {
    // No ORDER BY and no LIMIT: if several brackets share a point_id, only the first row SQLite
    // returns is mapped, and which one that is is not fixed.
    final String _sql = "SELECT * FROM t_power_bracket WHERE point_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pointId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query, so mapping does not depend on the
      // table's column order. A missing column makes getColumnIndexOrThrow throw before any row is
      // read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageExt = CursorUtil.getColumnIndexOrThrow(_cursor, "img_ext");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final PowerBracket _result;
      // With no matching row the method returns null. Callers must check for null before using the
      // result.
      if(_cursor.moveToFirst()) {
        _result = new PowerBracket();
        // id is assigned directly to the public field, while the other values go through setters.
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        final String _tmpName;
        // Text columns are checked with isNull first so that a NULL stays null in the bean.
        // Numeric columns are read straight with getLong or getInt.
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
        _result.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
        _result.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _result.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        // verify_status is bound as a long on write but read back with getInt. A stored value
        // outside the int range would not come back unchanged.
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
  public PowerBracket selectById(final long id) {
    // At most one bean is built from the first matching row. The method returns null when the id
    // is absent.
    final String _sql = "SELECT * FROM t_power_bracket WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageExt = CursorUtil.getColumnIndexOrThrow(_cursor, "img_ext");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final PowerBracket _result;
      if(_cursor.moveToFirst()) {
        _result = new PowerBracket();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setPointId(_cursor.getLong(_cursorIndexOfPointId));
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

  @Override
  public List<PowerBracket> selectAll() {
    // Loads the whole table into memory in a single pass.
    final String _sql = "SELECT * FROM t_power_bracket";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageExt = CursorUtil.getColumnIndexOrThrow(_cursor, "img_ext");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      // The list is pre-sized to the cursor's row count. An empty table yields an empty list,
      // never null.
      final List<PowerBracket> _result = new ArrayList<PowerBracket>(_cursor.getCount());
      // moveToNext starts before the first row, so every row, including the first, is visited
      // exactly once.
      while(_cursor.moveToNext()) {
        final PowerBracket _item;
        _item = new PowerBracket();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setPointId(_cursor.getLong(_cursorIndexOfPointId));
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
  public List<PowerBracket> loadAllUpdated() {
    // Selects rows whose server timestamp is still 0 or no longer matches the local timestamp. For
    // example, 0/5 and 3/5 are returned, while 5/5 is not. A row where either column is NULL
    // matches neither this nor the deleteAllNoUpdate predicate.
    final String _sql = "SELECT * FROM t_power_bracket WHERE timestamp =0 OR timestamp != _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageExt = CursorUtil.getColumnIndexOrThrow(_cursor, "img_ext");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      // Empty when nothing is pending. The list is never null.
      final List<PowerBracket> _result = new ArrayList<PowerBracket>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerBracket _item;
        _item = new PowerBracket();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setPointId(_cursor.getLong(_cursorIndexOfPointId));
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
  public int hasUpdate() {
    // Counts the same rows that loadAllUpdated returns, without mapping them. The result is 0 when
    // nothing is pending.
    final String _sql = "SELECT COUNT(*) FROM t_power_bracket WHERE timestamp =0 OR timestamp != _timestamp";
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
  public PowerBracket pickOneWaitUpload() {
    // Runs the full pending query but maps only the first row, or returns null when none is
    // pending. Without an ORDER BY, which pending row comes back is not fixed.
    final String _sql = "SELECT * FROM t_power_bracket WHERE timestamp =0 OR timestamp != _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageExt = CursorUtil.getColumnIndexOrThrow(_cursor, "img_ext");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final PowerBracket _result;
      if(_cursor.moveToFirst()) {
        _result = new PowerBracket();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setPointId(_cursor.getLong(_cursorIndexOfPointId));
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

  @Override
  public PowerBracket pickOneWaitUploadByCloud() {
    // Uses the same pending test as pickOneWaitUpload, but compares cloud_timestamp with
    // _timestamp instead of timestamp. A row can therefore be pending here and not there, or the
    // reverse.
    final String _sql = "SELECT * FROM t_power_bracket WHERE cloud_timestamp =0 OR cloud_timestamp != _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageExt = CursorUtil.getColumnIndexOrThrow(_cursor, "img_ext");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final PowerBracket _result;
      if(_cursor.moveToFirst()) {
        _result = new PowerBracket();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setPointId(_cursor.getLong(_cursorIndexOfPointId));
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

  @Override
  public long getMaxId() {
    // Runs the same query as maxId and returns the same value. On an empty table, the value is
    // read from a NULL MAX result.
    final String _sql = "SELECT max(id) FROM t_power_bracket";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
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
    // Only rows whose server timestamp is 0 are considered. The result is the smallest id among
    // them, read from a NULL MIN result when no such row exists.
    final String _sql = "SELECT min(id) FROM t_power_bracket WHERE timestamp =0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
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

  // Reports that no type converters are needed, since every column maps to a long, int or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
