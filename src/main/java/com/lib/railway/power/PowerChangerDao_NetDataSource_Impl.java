/*
 * Stores and reads PowerChanger rows in the t_power_changer table through a Room database, one
 * table column per entity field. Every write begins a transaction, marks it successful only after
 * the statement returns, and ends it in a finally block, so a thrown error leaves no partial
 * change. Reads bind their arguments to a pooled query, copy cursor columns into new PowerChanger
 * objects through setters, and close the cursor and release the query in every case. Several
 * queries share one predicate on the two timestamp columns, and deleteAllNoUpdate removes only
 * rows with a nonzero timestamp that the predicate leaves out.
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
import com.lib.railway.power.beans.PowerChanger;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements PowerChangerDao on top of a RoomDatabase; each call runs synchronously on the
 * caller's thread and returns only after the database work is finished.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PowerChangerDao_NetDataSource_Impl implements PowerChangerDao {
  // The database every method runs on; all transactions, statement pools and queries in this class
  // go through it.
  private final RoomDatabase __db;

  // Builds and binds the INSERT statement for whole entities; insert is its only user.
  private final EntityInsertionAdapter<PowerChanger> __insertionAdapterOfPowerChanger;

  // Builds and binds the UPDATE statement for whole entities, keyed by id; update is its only
  // user.
  private final EntityDeletionOrUpdateAdapter<PowerChanger> __updateAdapterOfPowerChanger;

  // Each SharedSQLiteStatement below wraps one fixed SQL text; a method acquires it, binds its
  // arguments and must release it after use so later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNoUpdate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateId;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePointId;

  // Creates every adapter and shared statement once, so all calls on this instance reuse them with
  // the same database.
  public PowerChangerDao_NetDataSource_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPowerChanger = new EntityInsertionAdapter<PowerChanger>(__db) {
      @Override
      public String createQuery() {
        // The sixteen placeholders follow the column list in order, and bind fills them as 1 to
        // 16. Because of nullif, an id of 0 reaches the table as NULL rather than 0; any other id
        // is stored as given. INSERT OR ABORT makes a constraint conflict throw instead of
        // replacing the existing row.
        return "INSERT OR ABORT INTO `t_power_changer` (`id`,`point_id`,`number`,`name`,`is_assets_private`,`assets_owner_number`,`assets_owner_name`,`type`,`switcher_count`,`img_full`,`img_name`,`img_station`,`desc`,`timestamp`,`_timestamp`,`verify_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerChanger value) {
        // The id is bound as is; the nullif in the SQL is what treats 0 specially, so a new entity
        // left at id 0 is not stored with key 0.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getPointId());
        // Nullable strings are bound as SQL NULL when absent, and the readers turn NULL back into
        // null, so null round-trips unchanged.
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
        // The boolean is stored as 1 or 0; the readers test the stored int for nonzero, so any
        // nonzero value read back is true.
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
        // Primitive fields are bound with no null check, since they cannot be absent on the
        // entity.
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
        if (value.getDesc() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDesc());
        }
        // Server time goes into the timestamp column and local time into _timestamp; the
        // pending-row queries and deleteAllNoUpdate compare these two columns.
        stmt.bindLong(14, value.getServerTime());
        stmt.bindLong(15, value.getLocalTime());
        stmt.bindLong(16, value.getVerifyStatus());
      }
    };
    this.__updateAdapterOfPowerChanger = new EntityDeletionOrUpdateAdapter<PowerChanger>(__db) {
      @Override
      public String createQuery() {
        // All sixteen columns are rewritten, including id, and the row is found by the seventeenth
        // placeholder. Since both the SET id and the WHERE id take value.id, this update never
        // changes a row's key; updateId does that. UPDATE OR ABORT throws on a constraint
        // conflict.
        return "UPDATE OR ABORT `t_power_changer` SET `id` = ?,`point_id` = ?,`number` = ?,`name` = ?,`is_assets_private` = ?,`assets_owner_number` = ?,`assets_owner_name` = ?,`type` = ?,`switcher_count` = ?,`img_full` = ?,`img_name` = ?,`img_station` = ?,`desc` = ?,`timestamp` = ?,`_timestamp` = ?,`verify_status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerChanger value) {
        // Parameters 1 to 16 are bound in the same order and with the same null handling as the
        // insert adapter, so the two stay in step with the column list.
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
        if (value.getDesc() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDesc());
        }
        stmt.bindLong(14, value.getServerTime());
        stmt.bindLong(15, value.getLocalTime());
        stmt.bindLong(16, value.getVerifyStatus());
        // The WHERE key is the entity's own id; when no row has that id, nothing changes and
        // update returns 0.
        stmt.bindLong(17, value.id);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the row or rows whose id equals the bound value.
        final String _query = "DELETE FROM t_power_changer WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllNoUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes rows whose timestamp is nonzero and equal to _timestamp, the exact complement of
        // the pending predicate used by loadAllUpdated. Example: timestamp 500 with _timestamp 500
        // is deleted; 500 with 600 is kept; 0 with anything is kept.
        final String _query = "DELETE FROM t_power_changer WHERE timestamp !=0 AND timestamp = _timestamp";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row goes regardless of its timestamps.
        final String _query = "DELETE FROM t_power_changer";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Moves a row from one id to another; the SET placeholder comes first in the SQL, so the
        // new id must be bound before the old one.
        final String _query = "UPDATE  t_power_changer SET id=? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePointId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rewrites point_id on every row that holds the old value, so one call can change several
        // rows.
        final String _query = "UPDATE  t_power_changer SET point_id=? WHERE point_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final PowerChanger value) {
    // Fails fast if the database is inside a suspending transaction, which this blocking call
    // would otherwise try to use.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId runs the INSERT and returns the new row's id; on a conflict the ABORT
      // clause throws, the transaction is not marked successful, and endTransaction rolls it back.
      long _result = __insertionAdapterOfPowerChanger.insertAndReturnId(value);
      // Marking success only after the insert returns means a failure skips this line, and the
      // finally block then discards the change.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and failure alike; it commits only if the transaction was marked
      // successful.
      __db.endTransaction();
    }
  }

  @Override
  public int update(final PowerChanger value) {
    __db.assertNotSuspendingTransaction();
    // Starts at 0 and adds the rows the single update touched, so the result is 0 when no row has
    // the entity's id.
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds the entity and runs the UPDATE, returning the number of rows matched by id.
      _total +=__updateAdapterOfPowerChanger.handle(value);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction begins; the finally block
    // must release it, or the next caller cannot reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Returns how many rows were deleted; 0 means no row had this id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the statement returns to the pool even when the delete
      // throws.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public int deleteAllNoUpdate() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNoUpdate.acquire();
    __db.beginTransaction();
    try {
      // The count covers only rows whose timestamps matched; rows with timestamp 0 or differing
      // timestamps stay in the table.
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
      // Returns the number of rows removed, 0 on an empty table.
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
    // newId fills placeholder 1 for the SET clause and oldId fills placeholder 2 for the WHERE
    // clause, the reverse of the method's argument order.
    _stmt.bindLong(_argIndex, newId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, oldId);
    __db.beginTransaction();
    try {
      // Returns how many rows changed; 0 when no row has oldId.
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
    // Bound in the same reversed order as updateId: the new value first for SET, the old one
    // second for WHERE.
    _stmt.bindLong(_argIndex, newId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, oldId);
    __db.beginTransaction();
    try {
      // The count can exceed 1 when several rows share the old point_id.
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
    // Counts every row with no filter.
    final String _sql = "SELECT COUNT(*) FROM t_power_changer";
    // Takes a pooled query with zero arguments; release in the finally block hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the database and returns an open cursor that the finally block must close.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, so an empty table gives 0 from the column rather than
      // through the else branch.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Cursor first, then query: the query goes back to the pool only after the cursor reading it
      // is closed.
      _statement.release();
    }
  }

  @Override
  public long maxId() {
    // On an empty table MAX yields one row holding NULL, so the result is whatever getLong returns
    // for NULL, not the else branch.
    final String _sql = "SELECT MAX(id) FROM t_power_changer";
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

  // Returns a row count for the id rather than a boolean, so callers test it against 0.
  @Override
  public int hasKey(final long id) {
    final String _sql = "SELECT COUNT(*) FROM t_power_changer WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as placeholder 1 before the query runs; acquire was given 1 as the argument
    // count to match.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Always one row from COUNT, so the result is the number of rows with this id, 0 when
        // none.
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
  public PowerChanger selectByPointId(final long pointId) {
    // point_id is matched without ORDER BY or LIMIT, so when several rows share it only the first
    // row the cursor yields is returned.
    final String _sql = "SELECT * FROM t_power_changer WHERE point_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pointId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read; getColumnIndexOrThrow
      // throws if the table lacks a column, rather than reading the wrong one.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAssetsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_assets_private");
      final int _cursorIndexOfAssetsOwnerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "assets_owner_number");
      final int _cursorIndexOfAssetsOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "assets_owner_name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSwitcherCount = CursorUtil.getColumnIndexOrThrow(_cursor, "switcher_count");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "img_name");
      final int _cursorIndexOfImageStation = CursorUtil.getColumnIndexOrThrow(_cursor, "img_station");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final PowerChanger _result;
      // No matching row leaves moveToFirst false, and the method then returns null instead of an
      // empty entity.
      if(_cursor.moveToFirst()) {
        _result = new PowerChanger();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        // id is written directly to the public field, while every other column goes through a
        // setter.
        _result.id = _tmpId;
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        _result.setPointId(_tmpPointId);
        final String _tmpNumber;
        // The NULL check comes first so a NULL column becomes null on the entity instead of
        // whatever getString would return.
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
        final boolean _tmpAssetsPrivate;
        final int _tmp;
        // The stored flag is read as an int and turned into true for any nonzero value.
        _tmp = _cursor.getInt(_cursorIndexOfAssetsPrivate);
        _tmpAssetsPrivate = _tmp != 0;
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
        final int _tmpType;
        // Integer and long columns are read without a NULL check, so a NULL there reaches the
        // entity as whatever the cursor's getter returns.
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
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        final long _tmpServerTime;
        // The timestamp column fills server time and _timestamp fills local time, mirroring how
        // the insert binds them.
        _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
        _result.setServerTime(_tmpServerTime);
        final long _tmpLocalTime;
        _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
        _result.setLocalTime(_tmpLocalTime);
        final int _tmpVerifyStatus;
        _tmpVerifyStatus = _cursor.getInt(_cursorIndexOfVerifyStatus);
        _result.setVerifyStatus(_tmpVerifyStatus);
      } else {
        // Reached only when the cursor has no rows.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PowerChanger> selectAll() {
    // Reads every row with no filter and no ordering, so the list order is whatever SQLite
    // returns.
    final String _sql = "SELECT * FROM t_power_changer";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAssetsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_assets_private");
      final int _cursorIndexOfAssetsOwnerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "assets_owner_number");
      final int _cursorIndexOfAssetsOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "assets_owner_name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSwitcherCount = CursorUtil.getColumnIndexOrThrow(_cursor, "switcher_count");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "img_name");
      final int _cursorIndexOfImageStation = CursorUtil.getColumnIndexOrThrow(_cursor, "img_station");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      // The list is sized to the cursor's row count up front; an empty table gives an empty list,
      // never null.
      final List<PowerChanger> _result = new ArrayList<PowerChanger>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once and does nothing
      // on an empty result.
      while(_cursor.moveToNext()) {
        final PowerChanger _item;
        _item = new PowerChanger();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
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
        final boolean _tmpAssetsPrivate;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAssetsPrivate);
        _tmpAssetsPrivate = _tmp != 0;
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
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final long _tmpServerTime;
        _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
        _item.setServerTime(_tmpServerTime);
        final long _tmpLocalTime;
        _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
        _item.setLocalTime(_tmpLocalTime);
        final int _tmpVerifyStatus;
        _tmpVerifyStatus = _cursor.getInt(_cursorIndexOfVerifyStatus);
        _item.setVerifyStatus(_tmpVerifyStatus);
        // Each row becomes a new PowerChanger, so changing one returned entity does not affect
        // another.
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
    // id lookup; if several rows carried the same id, only the first would be returned.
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
      final int _cursorIndexOfAssetsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_assets_private");
      final int _cursorIndexOfAssetsOwnerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "assets_owner_number");
      final int _cursorIndexOfAssetsOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "assets_owner_name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSwitcherCount = CursorUtil.getColumnIndexOrThrow(_cursor, "switcher_count");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "img_name");
      final int _cursorIndexOfImageStation = CursorUtil.getColumnIndexOrThrow(_cursor, "img_station");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final PowerChanger _result;
      // Returns null when no row has this id, so callers must check before use.
      if(_cursor.moveToFirst()) {
        _result = new PowerChanger();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.id = _tmpId;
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
        final boolean _tmpAssetsPrivate;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAssetsPrivate);
        _tmpAssetsPrivate = _tmp != 0;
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
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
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
  public List<PowerChanger> loadAllUpdated() {
    // Selects rows where timestamp is 0 or differs from _timestamp. Example: 0 and 700 is
    // included; 500 and 500 is excluded; 500 and 600 is included. hasUpdate counts these same rows
    // and pickOneWaitUpload returns the first of them.
    final String _sql = "SELECT * FROM t_power_changer WHERE timestamp =0 OR timestamp != _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAssetsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_assets_private");
      final int _cursorIndexOfAssetsOwnerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "assets_owner_number");
      final int _cursorIndexOfAssetsOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "assets_owner_name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSwitcherCount = CursorUtil.getColumnIndexOrThrow(_cursor, "switcher_count");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "img_name");
      final int _cursorIndexOfImageStation = CursorUtil.getColumnIndexOrThrow(_cursor, "img_station");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      // An empty list, not null, comes back when no row meets the predicate.
      final List<PowerChanger> _result = new ArrayList<PowerChanger>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerChanger _item;
        _item = new PowerChanger();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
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
        final boolean _tmpAssetsPrivate;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAssetsPrivate);
        _tmpAssetsPrivate = _tmp != 0;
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
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final long _tmpServerTime;
        _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
        _item.setServerTime(_tmpServerTime);
        final long _tmpLocalTime;
        _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
        _item.setLocalTime(_tmpLocalTime);
        final int _tmpVerifyStatus;
        _tmpVerifyStatus = _cursor.getInt(_cursorIndexOfVerifyStatus);
        _item.setVerifyStatus(_tmpVerifyStatus);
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
    // Uses the same predicate as loadAllUpdated, so the count equals the size of that list taken
    // at the same moment.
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
      // 0 means no row has timestamp 0 or differing timestamps.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PowerChanger pickOneWaitUpload() {
    // Same SQL as loadAllUpdated, but only the first row is mapped; with no ORDER BY, which
    // qualifying row comes first is not fixed.
    final String _sql = "SELECT * FROM t_power_changer WHERE timestamp =0 OR timestamp != _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAssetsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_assets_private");
      final int _cursorIndexOfAssetsOwnerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "assets_owner_number");
      final int _cursorIndexOfAssetsOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "assets_owner_name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSwitcherCount = CursorUtil.getColumnIndexOrThrow(_cursor, "switcher_count");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "img_name");
      final int _cursorIndexOfImageStation = CursorUtil.getColumnIndexOrThrow(_cursor, "img_station");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final PowerChanger _result;
      // Returns null once no row meets the predicate, which lets a caller loop until null.
      if(_cursor.moveToFirst()) {
        _result = new PowerChanger();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.id = _tmpId;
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
        final boolean _tmpAssetsPrivate;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAssetsPrivate);
        _tmpAssetsPrivate = _tmp != 0;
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
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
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
  public long getMaxId() {
    // Same result as maxId; the SQL differs only in the case of the function name.
    final String _sql = "SELECT max(id) FROM t_power_changer";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        // On an empty table max yields one NULL row, so the value is getLong's result for NULL, as
        // in maxId.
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
    // Smallest id among rows whose timestamp is still 0; with no such row, min yields one NULL row
    // and the value comes from getLong on that NULL.
    final String _sql = "SELECT min(id) FROM t_power_changer WHERE timestamp =0 ";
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

  // Returns an empty list because every column maps to a primitive, boolean or String field, so no
  // type converter is required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
