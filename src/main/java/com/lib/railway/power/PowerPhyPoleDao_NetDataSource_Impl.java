/*
 * Maps PowerPhyPole objects to and from rows of the t_power_phy_pole table through one shared
 * RoomDatabase. The constructor builds two entity adapters and four reusable SQL statements once,
 * and the write methods reuse them: each binds its arguments, runs inside its own transaction, and
 * returns the new row id or the number of rows affected. The read methods build a pooled query per
 * call and run it through DBUtil. They then turn the cursor into a count, an id, a single entity
 * (null when no row matches) or a list. They close the cursor and return the query to its pool
 * whatever happens.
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

import com.lib.railway.power.beans.PowerPhyPole;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PowerPhyPoleDao_NetDataSource_Impl implements PowerPhyPoleDao {
  // Shared by every method. Adapters and statements are bound to it in the constructor, so they
  // must not be used with another database.
  private final RoomDatabase __db;

  // Compiled once and reused by insert(); binds all thirteen columns in the same order as the
  // column list in its SQL.
  private final EntityInsertionAdapter<PowerPhyPole> __insertionAdapterOfPowerPhyPole;

  // Used by update(); matches the target row by the entity's own id.
  private final EntityDeletionOrUpdateAdapter<PowerPhyPole> __updateAdapterOfPowerPhyPole;

  // Each SharedSQLiteStatement below hands out one compiled statement through acquire() and takes
  // it back through release(), so callers must release in a finally block or the statement stays
  // held.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateId;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePointId;

  public PowerPhyPoleDao_NetDataSource_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPowerPhyPole = new EntityInsertionAdapter<PowerPhyPole>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a fresh entity with id 0 lets SQLite choose
        // the key if id is an integer primary key, while id 42 is stored as 42. OR ABORT makes a
        // constraint conflict, such as a duplicate id, throw and undo only this statement.
        return "INSERT OR ABORT INTO `t_power_phy_pole` (`id`,`point_id`,`high`,`phy_type`,`nature_type`,`is_many_line`,`is_assets_private`,`assets_owner_number`,`assets_owner_name`,`desc`,`timestamp`,`_timestamp`,`verify_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerPhyPole value) {
        // The bind indexes must follow the column order in createQuery(); adding or reordering a
        // column means changing both together.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getPointId());
        stmt.bindLong(3, value.getHigh());
        stmt.bindLong(4, value.getPhyType());
        stmt.bindLong(5, value.getNatureType());
        final int _tmp;
        // Booleans are stored as 1 or 0 because SQLite has no boolean type; the read paths turn
        // any nonzero value back into true.
        _tmp = value.isManyLine() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isAssetsPrivate() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        // Nullable strings need an explicit bindNull, because SupportSQLiteStatement.bindString
        // does not take null.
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
        // The server time goes into the column named timestamp and the local time into _timestamp;
        // getMinLocalId() filters on the server-time column.
        stmt.bindLong(11, value.getServerTime());
        stmt.bindLong(12, value.getLocalTime());
        stmt.bindLong(13, value.getVerifyStatus());
      }
    };
    this.__updateAdapterOfPowerPhyPole = new EntityDeletionOrUpdateAdapter<PowerPhyPole>(__db) {
      @Override
      public String createQuery() {
        // id appears both in SET and in WHERE, and both are bound from the same value, so this
        // update rewrites every other column but can never move a row to a new key; updateId()
        // does that.
        return "UPDATE OR ABORT `t_power_phy_pole` SET `id` = ?,`point_id` = ?,`high` = ?,`phy_type` = ?,`nature_type` = ?,`is_many_line` = ?,`is_assets_private` = ?,`assets_owner_number` = ?,`assets_owner_name` = ?,`desc` = ?,`timestamp` = ?,`_timestamp` = ?,`verify_status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerPhyPole value) {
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
        stmt.bindLong(11, value.getServerTime());
        stmt.bindLong(12, value.getLocalTime());
        stmt.bindLong(13, value.getVerifyStatus());
        // The fourteenth slot is the WHERE id; if no row has this id, nothing changes and handle()
        // reports 0.
        stmt.bindLong(14, value.id);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_power_phy_pole WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_power_phy_pole";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE  t_power_phy_pole SET id=? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePointId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE  t_power_phy_pole SET point_id=? WHERE point_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final PowerPhyPole item) {
    // Room's guard against blocking database calls made from inside a suspending transaction;
    // every method here runs it before touching the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the new row; if the insert throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back.
      long _result = __insertionAdapterOfPowerPhyPole.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final PowerPhyPole item) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle() returns the number of rows changed, so 0 means no row had this entity's id and 1
      // means it was found and rewritten.
      _total +=__updateAdapterOfPowerPhyPole.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction begins, and is released only
    // after endTransaction, so it is never handed to another caller while this one still runs.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Returns how many rows were deleted: 0 when the id is absent, otherwise the number of rows
      // with that id.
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
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in one statement and returns how many were removed; an empty table gives
      // 0.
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
    // Slot 1 is the SET value and slot 2 the WHERE value; swapping them would rename rows with
    // newId instead of oldId.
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
    final String _sql = "SELECT COUNT(*) FROM t_power_phy_pole";
    // RoomSQLiteQuery.acquire takes a pooled query object sized for the given number of arguments,
    // here none; it goes back to the pool through release() in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument asks DBUtil not to copy the cursor into memory, and null means the query
    // cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) without GROUP BY always yields exactly one row, so the value comes from column 0
      // and an empty table reads as 0.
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
    // Reads the largest id currently stored; getMaxId() runs the same query and returns the same
    // value.
    final String _sql = "SELECT MAX(id) FROM t_power_phy_pole";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // An aggregate without GROUP BY always returns one row, even for an empty table, so
      // moveToFirst succeeds here and the value is read from column 0.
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
    final String _sql = "SELECT COUNT(*) FROM t_power_phy_pole WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the id to the single argument slot reserved by acquire(_sql, 1).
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
  public PowerPhyPole selectById(final long id) {
    final String _sql = "SELECT * FROM t_power_phy_pole WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before reading any row. getColumnIndexOrThrow
      // throws if the table lacks one of these columns, so renaming a column must be matched here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "high");
      final int _cursorIndexOfPhyType = CursorUtil.getColumnIndexOrThrow(_cursor, "phy_type");
      final int _cursorIndexOfNatureType = CursorUtil.getColumnIndexOrThrow(_cursor, "nature_type");
      final int _cursorIndexOfIsManyLine = CursorUtil.getColumnIndexOrThrow(_cursor, "is_many_line");
      final int _cursorIndexOfIsAssetsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_assets_private");
      final int _cursorIndexOfAssetsOwnerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "assets_owner_number");
      final int _cursorIndexOfAssetsOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "assets_owner_name");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final PowerPhyPole _result;
      // Only the first row is used; id selects at most one row when it is unique, and no row gives
      // a null result that callers must check.
      if(_cursor.moveToFirst()) {
        _result = new PowerPhyPole();
        // id is assigned as a field while the other columns go through setters, mirroring how the
        // bind methods read them.
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        _result.setHigh(_cursor.getInt(_cursorIndexOfHigh));
        _result.setPhyType(_cursor.getInt(_cursorIndexOfPhyType));
        _result.setNatureType(_cursor.getInt(_cursorIndexOfNatureType));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsManyLine);
        // Any nonzero stored value becomes true, so a 2 written by other code still reads as true.
        _result.setManyLine(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAssetsPrivate);
        _result.setAssetsPrivate(_tmp_1 != 0);
        // Null checks keep a NULL column as a null field instead of going through getString.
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
        // The timestamp column fills the server time and _timestamp the local time, the reverse of
        // their names' order in the bind methods' reading.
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
      final int _cursorIndexOfIsManyLine = CursorUtil.getColumnIndexOrThrow(_cursor, "is_many_line");
      final int _cursorIndexOfIsAssetsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_assets_private");
      final int _cursorIndexOfAssetsOwnerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "assets_owner_number");
      final int _cursorIndexOfAssetsOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "assets_owner_name");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final PowerPhyPole _result;
      // The mapping below is the same as in selectById(), so a column added to the entity must be
      // added to all three readers.
      if(_cursor.moveToFirst()) {
        _result = new PowerPhyPole();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        _result.setHigh(_cursor.getInt(_cursorIndexOfHigh));
        _result.setPhyType(_cursor.getInt(_cursorIndexOfPhyType));
        _result.setNatureType(_cursor.getInt(_cursorIndexOfNatureType));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsManyLine);
        _result.setManyLine(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAssetsPrivate);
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
  public List<PowerPhyPole> selectAll() {
    // Reads the whole table with no ORDER BY, so callers should not rely on the order of the list.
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
      final int _cursorIndexOfIsManyLine = CursorUtil.getColumnIndexOrThrow(_cursor, "is_many_line");
      final int _cursorIndexOfIsAssetsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_assets_private");
      final int _cursorIndexOfAssetsOwnerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "assets_owner_number");
      final int _cursorIndexOfAssetsOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "assets_owner_name");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      // The list is sized from the cursor's row count up front; an empty table gives an empty
      // list, never null.
      final List<PowerPhyPole> _result = new ArrayList<PowerPhyPole>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext() both advances and ends the loop
      // once the rows run out.
      while(_cursor.moveToNext()) {
        final PowerPhyPole _item;
        _item = new PowerPhyPole();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        _item.setHigh(_cursor.getInt(_cursorIndexOfHigh));
        _item.setPhyType(_cursor.getInt(_cursorIndexOfPhyType));
        _item.setNatureType(_cursor.getInt(_cursorIndexOfNatureType));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsManyLine);
        _item.setManyLine(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAssetsPrivate);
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
        _item.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _item.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _item.setVerifyStatus(_cursor.getInt(_cursorIndexOfVerifyStatus));
        // Each row gets its own new PowerPhyPole, so entries in the list never share an instance.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getMaxId() {
    // Same query as maxId() written with lowercase max, and it returns the same value; either can
    // be used.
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
    // Only rows whose server-time column is 0 are considered, and the smallest id among them is
    // returned. For example, with rows (id 3, timestamp 0), (id 8, timestamp 0) and (id 1,
    // timestamp 500), the result is 3.
    final String _sql = "SELECT min(id) FROM t_power_phy_pole WHERE timestamp =0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // As with the other aggregates, one row always comes back, so the 0L fallback covers only a
      // cursor with no rows at all.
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

  // Every bound field is a long, int, boolean or String that the adapters handle directly, so no
  // type converters are needed and the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
