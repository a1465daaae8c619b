/*
 * Stores power-pole rows in the SQLite table t_power_pole through Room and maps each row to and
 * from a PowerPole object. All methods share one RoomDatabase, whose write paths run a single
 * statement inside their own transaction, and whose read paths borrow a pooled query, read it
 * through a cursor, and return both in a finally block. Every PowerPole read copies the same ten
 * columns. The timestamp and _timestamp columns split rows into two groups: rows with timestamp 0
 * or with the two values differing, which the pending-row queries return, and all other rows,
 * which deleteAllNoUpdate removes. Id-rewriting methods change keys in place across whole tables
 * of matching rows.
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
import com.lib.railway.power.beans.PowerPole;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PowerPoleDao_RailwayPowerDataSource_Impl implements PowerPoleDao {
  // Database handle shared by every adapter and statement below; all transactions and queries in
  // this class go through it.
  private final RoomDatabase __db;

  // Writes a whole PowerPole as a new row; built once in the constructor and reused for every
  // insert call.
  private final EntityInsertionAdapter<PowerPole> __insertionAdapterOfPowerPole;

  // Rewrites all ten columns of the row whose id matches the bean's id; used only by update.
  private final EntityDeletionOrUpdateAdapter<PowerPole> __updateAdapterOfPowerPole;

  // Each SharedSQLiteStatement below holds one compiled SQL statement that callers borrow with
  // acquire and must hand back with release, so repeated calls avoid recompiling the SQL.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Borrowed by deleteAllNoUpdate to remove rows whose timestamp is non-zero and equal to
  // _timestamp.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNoUpdate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // The three id-rewrite statements bind the new value first and the old value second, matching
  // their SQL placeholders rather than the method parameter order.
  private final SharedSQLiteStatement __preparedStmtOfUpdateId;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePointId;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePhyPoleId;

  // The database must be open and usable before any method here is called; the constructor only
  // builds the adapters and statement holders, and no SQL runs until a method borrows them.
  public PowerPoleDao_RailwayPowerDataSource_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPowerPole = new EntityInsertionAdapter<PowerPole>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL before it reaches the id column, so a fresh bean with
        // id 0 is not written with the literal key 0; OR ABORT makes any constraint conflict
        // throw, which leaves insert's transaction unmarked and rolled back.
        return "INSERT OR ABORT INTO `t_power_pole` (`id`,`point_id`,`phy_pole_id`,`prefix`,`number`,`desc`,`timestamp`,`_timestamp`,`is_superior`,`verify_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerPole value) {
        // Placeholders are numbered from 1 and must follow the column order in the INSERT text; a
        // shifted index would store values in the wrong columns.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getPointId());
        stmt.bindLong(3, value.getPhyPoleId());
        // Each of the three text fields is bound as SQL NULL when absent, so a null prefix, number
        // or desc reads back as null rather than an empty string.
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
        // Column timestamp carries the bean's server time and _timestamp its local time; the
        // pending-row queries compare these two columns.
        stmt.bindLong(7, value.getServerTime());
        stmt.bindLong(8, value.getLocalTime());
        final int _tmp;
        // The boolean is stored as an integer, true as 1 and false as 0; readers treat any
        // non-zero value as true.
        _tmp = value.isSuperior() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        stmt.bindLong(10, value.getVerifyStatus());
      }
    };
    this.__updateAdapterOfPowerPole = new EntityDeletionOrUpdateAdapter<PowerPole>(__db) {
      @Override
      public String createQuery() {
        // The SET list also writes id from the same bean field used in the WHERE clause, so the
        // key itself is left unchanged; OR ABORT makes a constraint conflict throw instead of
        // silently skipping the row.
        return "UPDATE OR ABORT `t_power_pole` SET `id` = ?,`point_id` = ?,`phy_pole_id` = ?,`prefix` = ?,`number` = ?,`desc` = ?,`timestamp` = ?,`_timestamp` = ?,`is_superior` = ?,`verify_status` = ? WHERE `id` = ?";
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
        stmt.bindLong(7, value.getServerTime());
        stmt.bindLong(8, value.getLocalTime());
        final int _tmp;
        _tmp = value.isSuperior() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        stmt.bindLong(10, value.getVerifyStatus());
        // The eleventh placeholder is the WHERE key; a bean whose id matches no row changes
        // nothing and update returns 0.
        stmt.bindLong(11, value.id);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_power_pole WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllNoUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes exactly the rows the pending-row queries leave out: for example timestamp 700
        // and _timestamp 700 is deleted, while timestamp 0 or timestamp 700 with _timestamp 800
        // stays.
        final String _query = "DELETE FROM t_power_pole WHERE timestamp !=0 AND timestamp = _timestamp";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_power_pole";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rewrites the primary key of the row holding the old id; if the new id already belongs to
        // another row, the statement fails with a constraint error, should id be the table's key.
        final String _query = "UPDATE  t_power_pole SET id=? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePointId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Moves every row with the old point_id to the new one, not just one row; the returned
        // count says how many changed.
        final String _query = "UPDATE  t_power_pole SET point_id=? WHERE point_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePhyPoleId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Like the point_id rewrite, every row carrying the old phy_pole_id is changed in one
        // statement.
        final String _query = "UPDATE  t_power_pole SET phy_pole_id=? WHERE phy_pole_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final PowerPole value) {
    // Room's guard that throws when this blocking call is made from inside a suspending
    // transaction, which would otherwise risk a deadlock on the connection.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the insert all-or-nothing; if this call is already nested in an outer
    // transaction, the outer one decides the final commit.
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the new row, which is how a caller learns the key
      // chosen for a bean inserted with id 0.
      long _result = __insertionAdapterOfPowerPole.insertAndReturnId(value);
      // Only reached when the insert did not throw; skipping it makes endTransaction roll back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and on failure, so the transaction is always closed and the connection is
      // not left locked.
      __db.endTransaction();
    }
  }

  @Override
  public int update(final PowerPole value) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows the UPDATE touched, 0 or 1 for a single bean.
      _total +=__updateAdapterOfPowerPole.handle(value);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement; if another caller holds it, acquire hands out a fresh
    // one instead of waiting.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // Binding happens before the transaction starts; a binding failure therefore needs no
    // rollback, though the statement would not be released.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the shared statement is free for the next caller even
      // when the delete threw.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public int deleteAllNoUpdate() {
    __db.assertNotSuspendingTransaction();
    // Takes no arguments, so the borrowed statement is executed as is.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNoUpdate.acquire();
    __db.beginTransaction();
    try {
      // Returns the count of deleted rows; a table with only pending rows yields 0.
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
      // Empties the whole table, pending rows included; the result is the number of rows removed.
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
    // newId fills the SET placeholder and oldId the WHERE placeholder; calling updateId(5, 9)
    // changes the row with id 5 to id 9 and returns 1, or 0 when no row has id 5.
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
    // As in updateId, the first bound value is the replacement; updatePointId(3, 8) rewrites every
    // row with point_id 3 to 8.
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
    // Reads run without an explicit transaction; a pooled RoomSQLiteQuery sized for zero arguments
    // carries the SQL.
    final String _sql = "SELECT COUNT(*) FROM t_power_pole";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, so the 0 fallback applies only if the cursor comes back
      // empty.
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
    // MAX over an empty table still returns one row whose value is NULL, so the result comes from
    // reading that NULL as a long rather than from the else branch.
    final String _sql = "SELECT MAX(id) FROM t_power_pole";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        // The false argument to DBUtil.query above keeps the cursor live on the database instead
        // of copying it into memory first; this is why the cursor must be closed in finally.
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
    // Despite the name, returns a count, not a flag: 1 when a row with the id exists, 0 otherwise,
    // and callers compare it with zero.
    final String _sql = "SELECT COUNT(*) FROM t_power_pole WHERE id = ?";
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
  public PowerPole selectByPointId(final long pointId) {
    // point_id is not used as a unique key here: if several rows share it, only the first row the
    // cursor returns is mapped and the rest are ignored.
    final String _sql = "SELECT * FROM t_power_pole WHERE point_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pointId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query; a missing column throws
      // IllegalArgumentException before any row is read, so a schema rename must be mirrored in
      // these strings.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfPhyPoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "phy_pole_id");
      final int _cursorIndexOfPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "prefix");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfIsSuperior = CursorUtil.getColumnIndexOrThrow(_cursor, "is_superior");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final PowerPole _result;
      // With no matching row the method returns null, so callers must check the result before
      // using it.
      if(_cursor.moveToFirst()) {
        _result = new PowerPole();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.id = _tmpId;
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        _result.setPointId(_tmpPointId);
        final long _tmpPhyPoleId;
        _tmpPhyPoleId = _cursor.getLong(_cursorIndexOfPhyPoleId);
        _result.setPhyPoleId(_tmpPhyPoleId);
        final String _tmpPrefix;
        if (_cursor.isNull(_cursorIndexOfPrefix)) {
          _tmpPrefix = null;
        } else {
          _tmpPrefix = _cursor.getString(_cursorIndexOfPrefix);
        }
        _result.setPrefix(_tmpPrefix);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _result.setNumber(_tmpNumber);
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
        final boolean _tmpIsSuperior;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSuperior);
        // Any non-zero stored value maps to true; for example 1 or 2 both read back as superior.
        _tmpIsSuperior = _tmp != 0;
        _result.setSuperior(_tmpIsSuperior);
        final int _tmpVerifyStatus;
        _tmpVerifyStatus = _cursor.getInt(_cursorIndexOfVerifyStatus);
        _result.setVerifyStatus(_tmpVerifyStatus);
      } else {
        // Empty results become null, not an empty bean.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PowerPole> selectAll() {
    // No ORDER BY, so the list order is whatever SQLite yields and must not be relied upon.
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
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfIsSuperior = CursorUtil.getColumnIndexOrThrow(_cursor, "is_superior");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      // The list is pre-sized to the cursor's row count, which is 0 for an empty table, giving an
      // empty list rather than null.
      final List<PowerPole> _result = new ArrayList<PowerPole>(_cursor.getCount());
      // moveToNext starts before the first row, so every row, including the first, is visited
      // once.
      while(_cursor.moveToNext()) {
        final PowerPole _item;
        _item = new PowerPole();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        _item.setPointId(_tmpPointId);
        final long _tmpPhyPoleId;
        _tmpPhyPoleId = _cursor.getLong(_cursorIndexOfPhyPoleId);
        _item.setPhyPoleId(_tmpPhyPoleId);
        final String _tmpPrefix;
        if (_cursor.isNull(_cursorIndexOfPrefix)) {
          _tmpPrefix = null;
        } else {
          _tmpPrefix = _cursor.getString(_cursorIndexOfPrefix);
        }
        _item.setPrefix(_tmpPrefix);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _item.setNumber(_tmpNumber);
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
        final boolean _tmpIsSuperior;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSuperior);
        _tmpIsSuperior = _tmp != 0;
        _item.setSuperior(_tmpIsSuperior);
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
  public PowerPole selectById(final long id) {
    // Looks up a single row by key; returns null when the id is absent.
    final String _sql = "SELECT * FROM t_power_pole WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfPhyPoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "phy_pole_id");
      final int _cursorIndexOfPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "prefix");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfIsSuperior = CursorUtil.getColumnIndexOrThrow(_cursor, "is_superior");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final PowerPole _result;
      if(_cursor.moveToFirst()) {
        _result = new PowerPole();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.id = _tmpId;
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        _result.setPointId(_tmpPointId);
        final long _tmpPhyPoleId;
        _tmpPhyPoleId = _cursor.getLong(_cursorIndexOfPhyPoleId);
        _result.setPhyPoleId(_tmpPhyPoleId);
        final String _tmpPrefix;
        if (_cursor.isNull(_cursorIndexOfPrefix)) {
          _tmpPrefix = null;
        } else {
          _tmpPrefix = _cursor.getString(_cursorIndexOfPrefix);
        }
        _result.setPrefix(_tmpPrefix);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _result.setNumber(_tmpNumber);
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
        final boolean _tmpIsSuperior;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSuperior);
        _tmpIsSuperior = _tmp != 0;
        _result.setSuperior(_tmpIsSuperior);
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
  public List<PowerPole> loadAllUpdated() {
    // Selects the pending rows: a row with timestamp 0, or one whose timestamp differs from
    // _timestamp, is returned; a row with both at 700 is not.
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
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfIsSuperior = CursorUtil.getColumnIndexOrThrow(_cursor, "is_superior");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      // Same mapping as selectAll, so an empty pending set yields an empty list.
      final List<PowerPole> _result = new ArrayList<PowerPole>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerPole _item;
        _item = new PowerPole();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        _item.setPointId(_tmpPointId);
        final long _tmpPhyPoleId;
        _tmpPhyPoleId = _cursor.getLong(_cursorIndexOfPhyPoleId);
        _item.setPhyPoleId(_tmpPhyPoleId);
        final String _tmpPrefix;
        if (_cursor.isNull(_cursorIndexOfPrefix)) {
          _tmpPrefix = null;
        } else {
          _tmpPrefix = _cursor.getString(_cursorIndexOfPrefix);
        }
        _item.setPrefix(_tmpPrefix);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _item.setNumber(_tmpNumber);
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
        final boolean _tmpIsSuperior;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSuperior);
        _tmpIsSuperior = _tmp != 0;
        _item.setSuperior(_tmpIsSuperior);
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
    // Counts with the same condition as loadAllUpdated, so a non-zero result means loadAllUpdated
    // would return that many rows.
    final String _sql = "SELECT COUNT(*) FROM t_power_pole WHERE timestamp =0 OR timestamp != _timestamp";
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
  public PowerPole pickOneWaitUpload() {
    // Runs the full pending-row query but maps only the first row; with no pending rows the result
    // is null.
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
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfIsSuperior = CursorUtil.getColumnIndexOrThrow(_cursor, "is_superior");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final PowerPole _result;
      // Which pending row is picked is not fixed, since the query has no ordering.
      if(_cursor.moveToFirst()) {
        _result = new PowerPole();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.id = _tmpId;
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        _result.setPointId(_tmpPointId);
        final long _tmpPhyPoleId;
        _tmpPhyPoleId = _cursor.getLong(_cursorIndexOfPhyPoleId);
        _result.setPhyPoleId(_tmpPhyPoleId);
        final String _tmpPrefix;
        if (_cursor.isNull(_cursorIndexOfPrefix)) {
          _tmpPrefix = null;
        } else {
          _tmpPrefix = _cursor.getString(_cursorIndexOfPrefix);
        }
        _result.setPrefix(_tmpPrefix);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _result.setNumber(_tmpNumber);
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
        final boolean _tmpIsSuperior;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSuperior);
        _tmpIsSuperior = _tmp != 0;
        _result.setSuperior(_tmpIsSuperior);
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
    // Same query as maxId, so both methods return the same value for the same table contents.
    final String _sql = "SELECT max(id) FROM t_power_pole";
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
    // Limited to rows with timestamp 0; if none exist, MIN yields a single NULL row rather than no
    // row.
    final String _sql = "SELECT min(id) FROM t_power_pole WHERE timestamp =0 ";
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
  public List<PowerPole> selectByPhyPoleId(final long phyPoleId) {
    // Returns every row for the given phy_pole_id, in no fixed order, or an empty list when none
    // match.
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
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfIsSuperior = CursorUtil.getColumnIndexOrThrow(_cursor, "is_superior");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final List<PowerPole> _result = new ArrayList<PowerPole>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerPole _item;
        _item = new PowerPole();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        _item.setPointId(_tmpPointId);
        final long _tmpPhyPoleId;
        _tmpPhyPoleId = _cursor.getLong(_cursorIndexOfPhyPoleId);
        _item.setPhyPoleId(_tmpPhyPoleId);
        final String _tmpPrefix;
        if (_cursor.isNull(_cursorIndexOfPrefix)) {
          _tmpPrefix = null;
        } else {
          _tmpPrefix = _cursor.getString(_cursorIndexOfPrefix);
        }
        _item.setPrefix(_tmpPrefix);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _item.setNumber(_tmpNumber);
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
        final boolean _tmpIsSuperior;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSuperior);
        _tmpIsSuperior = _tmp != 0;
        _item.setSuperior(_tmpIsSuperior);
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
  public PowerPole selectByPhyPoleIdLimit(final long phyPoleId) {
    // Same SQL as selectByPhyPoleId, but only the first row the cursor yields is mapped and
    // returned.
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
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfIsSuperior = CursorUtil.getColumnIndexOrThrow(_cursor, "is_superior");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final PowerPole _result;
      // With no row for that phy_pole_id the result is null.
      if(_cursor.moveToFirst()) {
        _result = new PowerPole();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.id = _tmpId;
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        _result.setPointId(_tmpPointId);
        final long _tmpPhyPoleId;
        _tmpPhyPoleId = _cursor.getLong(_cursorIndexOfPhyPoleId);
        _result.setPhyPoleId(_tmpPhyPoleId);
        final String _tmpPrefix;
        if (_cursor.isNull(_cursorIndexOfPrefix)) {
          _tmpPrefix = null;
        } else {
          _tmpPrefix = _cursor.getString(_cursorIndexOfPrefix);
        }
        _result.setPrefix(_tmpPrefix);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _result.setNumber(_tmpNumber);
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
        final boolean _tmpIsSuperior;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSuperior);
        _tmpIsSuperior = _tmp != 0;
        _result.setSuperior(_tmpIsSuperior);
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
  public int updatePhyPoleId(final long oldId, final long newId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePhyPoleId.acquire();
    int _argIndex = 1;
    // updatePhyPoleId(4, 6) binds 6 as the new value and 4 as the match, then returns how many
    // rows moved.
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
      __preparedStmtOfUpdatePhyPoleId.release(_stmt);
    }
  }

  // Returns an empty list because every column maps to a primitive or a String, so no type
  // converters are required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
