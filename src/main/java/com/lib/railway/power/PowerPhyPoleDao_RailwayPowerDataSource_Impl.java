/*
 * Maps PowerPhyPole objects to rows of the t_power_phy_pole table and back through Room on one
 * shared RoomDatabase. The constructor builds an insert adapter, an update adapter and four
 * reusable write statements. Each write method checks it is not inside a suspending transaction,
 * binds its arguments, and runs inside a transaction that is marked successful only after the
 * statement returns; any shared statement is released in finally. Read methods acquire a
 * RoomSQLiteQuery, bind it, read the cursor by column name, and always close the cursor and
 * release the query. Booleans are stored as 0/1, and nullable strings map to SQL NULL.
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

/**
 * Implements PowerPhyPoleDao with fixed SQL for each method; every method blocks the calling
 * thread until its database work has finished.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PowerPhyPoleDao_RailwayPowerDataSource_Impl implements PowerPhyPoleDao {
  // Database shared by every adapter and statement below; it owns the transactions that each
  // method opens and closes.
  private final RoomDatabase __db;

  // Holds the INSERT once so insert() can reuse it; insertAndReturnId yields the new row's id.
  private final EntityInsertionAdapter<PowerPhyPole> __insertionAdapterOfPowerPhyPole;

  // Writes every column of an existing row matched by its id; update() returns how many rows it
  // changed.
  private final EntityDeletionOrUpdateAdapter<PowerPhyPole> __updateAdapterOfPowerPhyPole;

  // Shared DELETE statement: a method acquires it, binds, runs it and hands it back with release
  // in finally.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Rekeys a row; see updateId for the binding order.
  private final SharedSQLiteStatement __preparedStmtOfUpdateId;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePointId;

  // Nothing runs against the database here; each query string is only prepared when a method first
  // uses it.
  public PowerPhyPoleDao_RailwayPowerDataSource_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPowerPhyPole = new EntityInsertionAdapter<PowerPhyPole>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an object whose id is still 0 is inserted
        // without a key and the database picks one; any other id is inserted as given, and OR
        // ABORT fails the insert on a conflict.
        return "INSERT OR ABORT INTO `t_power_phy_pole` (`id`,`point_id`,`high`,`phy_type`,`nature_type`,`is_many_line`,`is_assets_private`,`assets_owner_number`,`assets_owner_name`,`desc`,`timestamp`,`_timestamp`,`verify_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerPhyPole value) {
        // Positions 1 to 13 follow the column list in the query above; reordering one without the
        // other writes values into the wrong columns.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getPointId());
        stmt.bindLong(3, value.getHigh());
        stmt.bindLong(4, value.getPhyType());
        stmt.bindLong(5, value.getNatureType());
        // SQLite has no boolean type, so true is written as 1 and false as 0; the readers below
        // treat any non-zero value as true.
        final int _tmp;
        _tmp = value.isManyLine() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isAssetsPrivate() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        // Null strings are bound as SQL NULL instead of being passed to bindString.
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
        // serverTime goes to the `timestamp` column and localTime to `_timestamp`; the readers map
        // them back the same way, and getMinLocalId filters on `timestamp`.
        stmt.bindLong(11, value.getServerTime());
        stmt.bindLong(12, value.getLocalTime());
        stmt.bindLong(13, value.getVerifyStatus());
      }
    };
    this.__updateAdapterOfPowerPhyPole = new EntityDeletionOrUpdateAdapter<PowerPhyPole>(__db) {
      @Override
      public String createQuery() {
        // All 13 columns, including id, are set, and the 14th placeholder picks the row; because
        // both hold the same id, the key itself never changes here, which is what updateId is for.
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
        // The WHERE value is the same id bound at position 1, so a PowerPhyPole whose id has no
        // row updates nothing and update() returns 0.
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
        // The SET value is the first placeholder and the WHERE value the second, which is why
        // updateId binds newId before oldId.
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

  // Returns the id of the new row; if OR ABORT fails the insert, endTransaction runs without the
  // success mark, the transaction is rolled back and the exception reaches the caller.
  @Override
  public long insert(final PowerPhyPole p) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfPowerPhyPole.insertAndReturnId(p);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final PowerPhyPole p) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, 0 when no row has p's id.
      _total +=__updateAdapterOfPowerPhyPole.handle(p);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many rows were removed, 0 if the id is absent.
  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and given back in finally after
    // endTransaction, so it is released even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Empties the table and returns the number of rows removed; 0 on an empty table.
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

  // The arguments arrive as (oldId, newId) but the SQL wants newId first: updateId(7, 120) binds
  // 120 to position 1 and 7 to position 2, turning the row keyed 7 into 120; returns 0 if no row
  // has oldId.
  @Override
  public int updateId(final long oldId, final long newId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateId.acquire();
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
      __preparedStmtOfUpdateId.release(_stmt);
    }
  }

  // Moves every row whose point_id equals oldId to newId, with the same reversed binding as
  // updateId, and returns the count; unlike updateId this can change many rows at once.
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

  // COUNT(*) always yields exactly one row, so the 0 in the else branch is only a fallback.
  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM t_power_phy_pole";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false and null arguments mean the cursor is not copied into memory first and no
    // cancellation signal is used.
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

  // MAX(id) over an empty table still returns one row holding NULL, so moveToFirst succeeds and
  // the else branch is not what handles an empty table; the result is whatever getLong gives for
  // that NULL.
  @Override
  public long maxId() {
    final String _sql = "SELECT MAX(id) FROM t_power_phy_pole";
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

  // Returns the count of rows with this id rather than a boolean; any value above 0 means the id
  // is present.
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

  // Columns are located by name, so their order in the table doesn't matter, but
  // getColumnIndexOrThrow throws if one is missing. Only the first row is read, and null is
  // returned when no row has the id.
  @Override
  public PowerPhyPole selectById(final long id) {
    final String _sql = "SELECT * FROM t_power_phy_pole WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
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
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final PowerPhyPole _result;
      if (_cursor.moveToFirst()) {
        _result = new PowerPhyPole();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        _result.setHigh(_cursor.getInt(_cursorIndexOfHigh));
        _result.setPhyType(_cursor.getInt(_cursorIndexOfPhyType));
        _result.setNatureType(_cursor.getInt(_cursorIndexOfNatureType));
        // Any non-zero stored value reads as true, matching the 1/0 the adapters write.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfManyLine);
        _result.setManyLine(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAssetsPrivate);
        _result.setAssetsPrivate(_tmp_1 != 0);
        final String _tmpAssetsOwnerNumber;
        // A SQL NULL is carried through as a Java null for each nullable string column.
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
        // `timestamp` fills serverTime and `_timestamp` fills localTime, the same pairing the
        // adapters bind.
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

  // Reads the same columns as selectById but matches on point_id; if several rows share that
  // point_id only the first one returned is used, and without ORDER BY which row that is isn't
  // fixed.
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
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final PowerPhyPole _result;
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

  // Returns every row as a new object, or an empty list, not null, for an empty table.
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
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      // Sizing the list with getCount avoids regrowing it while rows are copied.
      final List<PowerPhyPole> _result = new ArrayList<PowerPhyPole>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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

  // Runs the same query as maxId and returns the same value.
  @Override
  public long getMaxId() {
    final String _sql = "SELECT max(id) FROM t_power_phy_pole";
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

  // Smallest id among rows whose `timestamp` (serverTime) is 0; when no row matches, MIN still
  // returns one NULL row, so the result comes from getLong on that NULL rather than from the else
  // branch.
  @Override
  public long getMinLocalId() {
    final String _sql = "SELECT min(id) FROM t_power_phy_pole WHERE timestamp =0 ";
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

  // Every mapped column is a primitive, boolean or string, so no type converters are needed and
  // the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
