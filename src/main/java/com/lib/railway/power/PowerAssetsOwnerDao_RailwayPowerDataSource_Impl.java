/*
 * Stores, reads and deletes PowerAssetsOwner rows in the SQLite table t_power_assets_owner,
 * through the Room database passed to the constructor. Writes run inside a transaction that
 * commits only after setTransactionSuccessful, so a thrown error rolls it back. Reads run one
 * query and map each row to an object field by field. Two timestamp columns split the rows into
 * two sets. Rows whose timestamp is nonzero and equal to _timestamp are the ones deleteAllNoUpdate
 * removes. Every other row is what loadAllUpdated returns.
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
import com.lib.railway.power.beans.PowerAssetsOwner;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements PowerAssetsOwnerDao by holding one insert adapter, one update adapter and four
 * reusable SQL statements, all bound to the same database. Every method first calls
 * assertNotSuspendingTransaction, so each one is blocking and meant for a caller that is not
 * inside a coroutine-held transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PowerAssetsOwnerDao_RailwayPowerDataSource_Impl implements PowerAssetsOwnerDao {
  // The database that every adapter, statement and query in this class runs against; transactions
  // are opened and closed on it.
  private final RoomDatabase __db;

  // Builds and binds the INSERT for one entity; insert uses it to get back the new row id.
  private final EntityInsertionAdapter<PowerAssetsOwner> __insertionAdapterOfPowerAssetsOwner;

  // Builds and binds the UPDATE that matches a row by its id; update uses it to get the count of
  // changed rows.
  private final EntityDeletionOrUpdateAdapter<PowerAssetsOwner> __updateAdapterOfPowerAssetsOwner;

  // Reusable DELETE by id; deleteById acquires it, binds it and releases it around each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Reusable DELETE that drops only rows whose two timestamps are nonzero and equal.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNoUpdate;

  // Reusable DELETE with no WHERE clause, which empties the whole table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable UPDATE that moves a row from one id to another; its first placeholder is the new id
  // and its second is the old one.
  private final SharedSQLiteStatement __preparedStmtOfUpdateId;

  // Creates every adapter and shared statement once, up front, so the methods below only bind
  // values and run them.
  public PowerAssetsOwnerDao_RailwayPowerDataSource_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPowerAssetsOwner = new EntityInsertionAdapter<PowerAssetsOwner>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, so a new entity whose id is 0 is inserted
        // without a caller-chosen id. OR ABORT makes a constraint failure abort the statement, and
        // the error surfaces to insert.
        return "INSERT OR ABORT INTO `t_power_assets_owner` (`id`,`name`,`number`,`address`,`lat`,`lon`,`alt`,`img_nameplate`,`desc`,`timestamp`,`_timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerAssetsOwner value) {
        // Placeholder order must match the column list in createQuery: 1 id, 2 name, 3 number, 4
        // address, 5-7 lat/lon/alt, 8 img_nameplate, 9 desc, 10 timestamp, 11 _timestamp.
        stmt.bindLong(1, value.id);
        // Every nullable String is bound as SQL NULL when absent. Passing a null Java string to
        // bindString would not work, so each one gets its own check.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNumber());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddress());
        }
        // Coordinates are primitive doubles and are always bound, so they are never NULL in the
        // row.
        stmt.bindDouble(5, value.getLat());
        stmt.bindDouble(6, value.getLon());
        stmt.bindDouble(7, value.getAlt());
        if (value.getImageNameplate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImageNameplate());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDesc());
        }
        // getServerTime is written to the timestamp column and getLocalTime to _timestamp; the
        // sync queries below compare these two columns.
        stmt.bindLong(10, value.getServerTime());
        stmt.bindLong(11, value.getLocalTime());
      }
    };
    this.__updateAdapterOfPowerAssetsOwner = new EntityDeletionOrUpdateAdapter<PowerAssetsOwner>(__db) {
      @Override
      public String createQuery() {
        // SET includes id, but the WHERE uses the same id, so an update never moves a row to a
        // different key; updateId does that.
        return "UPDATE OR ABORT `t_power_assets_owner` SET `id` = ?,`name` = ?,`number` = ?,`address` = ?,`lat` = ?,`lon` = ?,`alt` = ?,`img_nameplate` = ?,`desc` = ?,`timestamp` = ?,`_timestamp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerAssetsOwner value) {
        // Placeholders 1-11 follow the same layout as the insert binding, and placeholder 12 is
        // the WHERE id.
        stmt.bindLong(1, value.id);
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNumber());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddress());
        }
        stmt.bindDouble(5, value.getLat());
        stmt.bindDouble(6, value.getLon());
        stmt.bindDouble(7, value.getAlt());
        if (value.getImageNameplate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImageNameplate());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDesc());
        }
        stmt.bindLong(10, value.getServerTime());
        stmt.bindLong(11, value.getLocalTime());
        // Binding value.id again here ties the WHERE clause to the entity's own id. If no row has
        // that id, the update changes nothing and returns 0.
        stmt.bindLong(12, value.id);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_power_assets_owner WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllNoUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches rows that have a server time (nonzero) and whose local time is the same value.
        // For timestamp=500 and _timestamp=500 the row is deleted. For 500/700 or 0/0 it stays.
        final String _query = "DELETE FROM t_power_assets_owner WHERE timestamp !=0 AND timestamp = _timestamp";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_power_assets_owner";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SET comes before WHERE in the text, so the new id must be bound first and the old id
        // second.
        final String _query = "UPDATE  t_power_assets_owner SET id=? WHERE id = ?";
        return _query;
      }
    };
  }

  // Returns the row id SQLite assigned to the inserted row. A failed insert throws, and
  // endTransaction then rolls back because setTransactionSuccessful was never reached.
  @Override
  public long insert(final PowerAssetsOwner value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPowerAssetsOwner.insertAndReturnId(value);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows changed, 0 or more; _total accumulates the adapter's count for the
  // single entity.
  @Override
  public int update(final PowerAssetsOwner value) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds the entity and runs the UPDATE, returning how many rows the WHERE id matched.
      _total +=__updateAdapterOfPowerAssetsOwner.handle(value);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many rows were deleted, 0 when no row has that id.
  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally, after
    // endTransaction, so it can be reused on the next call even if execution throws.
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

  // Removes only the rows whose server and local timestamps agree and are nonzero, and returns how
  // many were removed.
  @Override
  public int deleteAllNoUpdate() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNoUpdate.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllNoUpdate.release(_stmt);
    }
  }

  // Empties the table and returns the number of rows removed, 0 if it was already empty.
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

  // Renumbers one row. For example, updateId(5, 42) runs SET id=42 WHERE id=5 and returns 1 if row
  // 5 existed, else 0.
  @Override
  public int updateId(final long oldId, final long newId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateId.acquire();
    int _argIndex = 1;
    // newId fills placeholder 1 (SET) and oldId fills placeholder 2 (WHERE); swapping them would
    // move the row the other way.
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

  // COUNT(*) always yields exactly one row, so on an empty table the result is 0 from the query
  // itself. The else branch only covers a cursor with no row.
  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM t_power_assets_owner";
    // RoomSQLiteQuery.acquire takes a pooled query object with room for 0 arguments, and the
    // finally block gives it back with release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query runs outside any explicit transaction; the false argument does not request a
    // cancellable query, and no cancellation signal is passed.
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

  // MAX(id) returns one row even on an empty table, but its value is NULL then, which getLong
  // reads as 0 on Android's SQLite cursor; callers see 0 for an empty table.
  @Override
  public long maxId() {
    final String _sql = "SELECT MAX(id) FROM t_power_assets_owner";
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

  // Returns the number of rows with this id rather than a boolean, so callers treat 0 as absent
  // and a positive count as present.
  @Override
  public int hasKey(final long id) {
    final String _sql = "SELECT COUNT(*) FROM t_power_assets_owner WHERE id = ?";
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

  // Loads every row in table order with no ORDER BY; an empty table gives an empty list, never
  // null.
  @Override
  public List<PowerAssetsOwner> selectAll() {
    final String _sql = "SELECT * FROM t_power_assets_owner";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and getColumnIndexOrThrow
      // throws if the table lacks a column. This keeps row mapping independent of the column order
      // in SELECT *.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfImageNameplate = CursorUtil.getColumnIndexOrThrow(_cursor, "img_nameplate");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      // The list is pre-sized to the cursor's row count, so adding rows does not have to grow it.
      final List<PowerAssetsOwner> _result = new ArrayList<PowerAssetsOwner>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerAssetsOwner _item;
        _item = new PowerAssetsOwner();
        final long _tmpId;
        // id is a public field and is set directly, while the other columns go through setters.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpName;
        // String columns are checked with isNull so a SQL NULL becomes a Java null rather than
        // whatever getString would give.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _item.setNumber(_tmpNumber);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final double _tmpLat;
        // Numeric columns are read without a NULL check, so a NULL stored in lat, lon, alt or
        // either timestamp reads back as 0.
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        _item.setLon(_tmpLon);
        final double _tmpAlt;
        _tmpAlt = _cursor.getDouble(_cursorIndexOfAlt);
        _item.setAlt(_tmpAlt);
        final String _tmpImageNameplate;
        if (_cursor.isNull(_cursorIndexOfImageNameplate)) {
          _tmpImageNameplate = null;
        } else {
          _tmpImageNameplate = _cursor.getString(_cursorIndexOfImageNameplate);
        }
        _item.setImageNameplate(_tmpImageNameplate);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final long _tmpServerTime;
        // The timestamp column feeds setServerTime and _timestamp feeds setLocalTime, mirroring
        // how the insert binds them.
        _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
        _item.setServerTime(_tmpServerTime);
        final long _tmpLocalTime;
        _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
        _item.setLocalTime(_tmpLocalTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the matching entity, or null when no row has this id; at most the first matching row
  // is mapped.
  @Override
  public PowerAssetsOwner selectById(final long id) {
    final String _sql = "SELECT * FROM t_power_assets_owner WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfImageNameplate = CursorUtil.getColumnIndexOrThrow(_cursor, "img_nameplate");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final PowerAssetsOwner _result;
      // moveToFirst is false only when nothing matched, which selects the null result below.
      if(_cursor.moveToFirst()) {
        _result = new PowerAssetsOwner();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.id = _tmpId;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _result.setNumber(_tmpNumber);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _result.setAddress(_tmpAddress);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _result.setLat(_tmpLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        _result.setLon(_tmpLon);
        final double _tmpAlt;
        _tmpAlt = _cursor.getDouble(_cursorIndexOfAlt);
        _result.setAlt(_tmpAlt);
        final String _tmpImageNameplate;
        if (_cursor.isNull(_cursorIndexOfImageNameplate)) {
          _tmpImageNameplate = null;
        } else {
          _tmpImageNameplate = _cursor.getString(_cursorIndexOfImageNameplate);
        }
        _result.setImageNameplate(_tmpImageNameplate);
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
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row that is not in deleteAllNoUpdate's set: timestamp is 0, or the two
  // timestamps differ. For example, rows with 0/0 and 500/700 are returned, and a row with 500/500
  // is not.
  @Override
  public List<PowerAssetsOwner> loadAllUpdated() {
    final String _sql = "SELECT * FROM t_power_assets_owner WHERE timestamp =0 OR timestamp != _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfImageNameplate = CursorUtil.getColumnIndexOrThrow(_cursor, "img_nameplate");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      // Mapping below is the same field-by-field copy as selectAll, so both lists hold fully
      // populated entities.
      final List<PowerAssetsOwner> _result = new ArrayList<PowerAssetsOwner>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerAssetsOwner _item;
        _item = new PowerAssetsOwner();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _item.setNumber(_tmpNumber);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        _item.setLon(_tmpLon);
        final double _tmpAlt;
        _tmpAlt = _cursor.getDouble(_cursorIndexOfAlt);
        _item.setAlt(_tmpAlt);
        final String _tmpImageNameplate;
        if (_cursor.isNull(_cursorIndexOfImageNameplate)) {
          _tmpImageNameplate = null;
        } else {
          _tmpImageNameplate = _cursor.getString(_cursorIndexOfImageNameplate);
        }
        _item.setImageNameplate(_tmpImageNameplate);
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the same aggregate as maxId and likewise yields 0 when the table is empty.
  @Override
  public long getMaxId() {
    final String _sql = "SELECT max(id) FROM t_power_assets_owner";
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

  // Smallest id among rows whose timestamp is 0. When no row has timestamp 0, MIN returns NULL and
  // getLong reads it as 0, so 0 also means no such row.
  @Override
  public long getMinLocalId() {
    final String _sql = "SELECT min(id) FROM t_power_assets_owner WHERE timestamp =0 ";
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

  // Returns an empty list because every column maps to a primitive or String and no type converter
  // is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
