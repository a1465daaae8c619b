/*
 * Stores and reads PowerPicture rows in the t_power_picture table through the Room database passed
 * to the constructor. The constructor builds one insert adapter, one update adapter and five
 * reusable SQL statements against that database, and each later method borrows one of them. Write
 * methods run inside their own transaction and return the new row id or the number of rows
 * changed. Read methods run a pooled query, map cursor columns by name onto PowerPicture setters,
 * and close the cursor and release the query in finally. Lookups by pole return every matching
 * picture, while lookups by id return one picture or null.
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
import com.lib.railway.power.beans.PowerPicture;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PowerPictureDao_RailwayPowerDataSource_Impl implements PowerPictureDao {
  // Database that every adapter and statement below is created against; it also opens and ends the
  // transactions of the write methods.
  private final RoomDatabase __db;

  // Builds and binds the INSERT for a whole PowerPicture; only insert uses it.
  private final EntityInsertionAdapter<PowerPicture> __insertionAdapterOfPowerPicture;

  // Builds and binds the UPDATE that finds a row by its id; only update uses it.
  private final EntityDeletionOrUpdateAdapter<PowerPicture> __updateAdapterOfPowerPicture;

  // This and the following SharedSQLiteStatement fields each hold one compiled statement reused
  // across calls. Each method acquires it, binds, executes, and releases it in finally so the next
  // call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByPoleId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateId;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePoleId;

  // No SQL runs here; each anonymous class only supplies its query text and, for the adapters, how
  // a PowerPicture fills the placeholders.
  public PowerPictureDao_RailwayPowerDataSource_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPowerPicture = new EntityInsertionAdapter<PowerPicture>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a picture left with id 0 gets a key assigned
        // by the database, while a nonzero id is stored as given. OR ABORT makes a duplicate id
        // fail the statement instead of replacing the row.
        return "INSERT OR ABORT INTO `t_power_picture` (`id`,`pole_id`,`lable`,`url`,`desc`,`timestamp`,`_timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerPicture value) {
        // Placeholders 1 to 7 follow the column list in createQuery, so moving a column there
        // needs the same change here.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getPoleId());
        // Text fields may be null, so each one is bound with bindNull instead of bindString when
        // absent.
        if (value.getLable() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLable());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDesc());
        }
        // getServerTime fills the timestamp column and getLocalTime fills _timestamp; the read
        // methods map them back the same way.
        stmt.bindLong(6, value.getServerTime());
        stmt.bindLong(7, value.getLocalTime());
      }
    };
    this.__updateAdapterOfPowerPicture = new EntityDeletionOrUpdateAdapter<PowerPicture>(__db) {
      @Override
      public String createQuery() {
        // id appears in both SET and WHERE, and both placeholders get the same value, so the row
        // is found by its current id and its id stays unchanged; changing an id is the job of
        // updateId.
        return "UPDATE OR ABORT `t_power_picture` SET `id` = ?,`pole_id` = ?,`lable` = ?,`url` = ?,`desc` = ?,`timestamp` = ?,`_timestamp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerPicture value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getPoleId());
        if (value.getLable() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLable());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDesc());
        }
        stmt.bindLong(6, value.getServerTime());
        stmt.bindLong(7, value.getLocalTime());
        // Placeholder 8 is the WHERE id; a picture whose id has no row changes nothing, and handle
        // then returns 0.
        stmt.bindLong(8, value.id);
      }
    };
    // Removes at most the one row whose key equals the bound id.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_power_picture WHERE id = ? ";
        return _query;
      }
    };
    // Removes every picture attached to the bound pole id, however many there are.
    this.__preparedStmtOfDeleteByPoleId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_power_picture WHERE pole_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_power_picture ";
        return _query;
      }
    };
    // Placeholder 1 is the new id and placeholder 2 the old one, so callers must bind them in that
    // order.
    this.__preparedStmtOfUpdateId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE t_power_picture SET id=? WHERE id = ? ";
        return _query;
      }
    };
    // Moves every picture from one pole id to another in a single statement.
    this.__preparedStmtOfUpdatePoleId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE t_power_picture SET pole_id=? WHERE pole_id = ? ";
        return _query;
      }
    };
  }

  // Returns the row id that SQLite reports for the inserted row; for a picture passed with id 0,
  // this is the newly assigned key.
  @Override
  public long insert(final PowerPicture p) {
    // Room's check on the calling context, made before this method opens a blocking transaction of
    // its own.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPowerPicture.insertAndReturnId(p);
      // Marked successful only after the insert has returned. If the insert throws, endTransaction
      // in finally rolls it back and the exception reaches the caller.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final PowerPicture p) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns how many rows the UPDATE changed: 1 when the id exists, 0 otherwise.
      _total +=__updateAdapterOfPowerPicture.handle(p);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction begins and released in finally after
    // endTransaction, so it is handed back whether the delete succeeds or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows; 0 means no picture had that id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public int deleteByPoleId(final long poleId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPoleId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, poleId);
    __db.beginTransaction();
    try {
      // Example: with three pictures on pole 12, deleteByPoleId(12) returns 3.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByPoleId.release(_stmt);
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Clears the whole table and returns how many rows were removed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Rewrites one picture's key from oldId to newId and returns 1 if oldId existed, 0 if not. If
  // newId is already taken, the key conflict fails the statement and the transaction rolls back.
  @Override
  public int updateId(final long oldId, final long newId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateId.acquire();
    int _argIndex = 1;
    // newId goes to placeholder 1 (SET) and oldId to placeholder 2 (WHERE), the reverse of the
    // parameter order.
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
  public int updatePoleId(final long oldId, final long newId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePoleId.acquire();
    int _argIndex = 1;
    // Example: updatePoleId(5, 9) binds 9 first and 5 second, moves every picture on pole 5 to
    // pole 9, and returns how many rows moved.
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
      __preparedStmtOfUpdatePoleId.release(_stmt);
    }
  }

  // Read methods open no transaction. COUNT(*) always yields exactly one row, so the else branch
  // is only a fallback.
  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM t_power_picture ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false tells DBUtil not to copy the cursor into memory, and null means no cancellation signal
    // is attached.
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

  // On an empty table, MAX(id) still returns one row holding NULL, so the result comes from
  // getLong reading that NULL rather than from the else branch. This runs the same query as
  // getMaxId.
  @Override
  public long maxId() {
    final String _sql = "SELECT MAX(id) FROM t_power_picture ";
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

  // Returns the number of rows with that id, which is 0 or 1 because the update adapter treats id
  // as the key, so it works as a presence flag.
  @Override
  public int hasKey(final long id) {
    final String _sql = "SELECT COUNT(*) FROM t_power_picture WHERE id = ? ";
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

  // Returns null when no row has the id; otherwise it builds one PowerPicture from the first row.
  @Override
  public PowerPicture selectById(final long id) {
    final String _sql = "SELECT * FROM t_power_picture WHERE id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once before reading. getColumnIndexOrThrow throws if
      // any of these columns is missing, so a renamed column fails here instead of reading a wrong
      // index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "pole_id");
      final int _cursorIndexOfLable = CursorUtil.getColumnIndexOrThrow(_cursor, "lable");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final PowerPicture _result;
      // moveToFirst is false on an empty result, which is how the null return below is reached.
      if(_cursor.moveToFirst()) {
        _result = new PowerPicture();
        final long _tmpId;
        // id is a public field and is assigned directly; the other values go through setters.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.id = _tmpId;
        final long _tmpPoleId;
        _tmpPoleId = _cursor.getLong(_cursorIndexOfPoleId);
        _result.setPoleId(_tmpPoleId);
        final String _tmpLable;
        // Text columns are checked with isNull first, so a stored NULL comes back as null.
        if (_cursor.isNull(_cursorIndexOfLable)) {
          _tmpLable = null;
        } else {
          _tmpLable = _cursor.getString(_cursorIndexOfLable);
        }
        _result.setLable(_tmpLable);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _result.setUrl(_tmpUrl);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        final long _tmpServerTime;
        // Numeric columns are read without a NULL check; the adapters here always write them with
        // bindLong.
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

  // Returns every picture on the given pole in the order the database yields them; with no match
  // the list is empty, not null.
  @Override
  public List<PowerPicture> selectByPoleId(final long polePhyId) {
    final String _sql = "SELECT * FROM t_power_picture WHERE pole_id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, polePhyId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "pole_id");
      final int _cursorIndexOfLable = CursorUtil.getColumnIndexOrThrow(_cursor, "lable");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      // The list is presized to the cursor's row count, so adding each row does not grow it.
      final List<PowerPicture> _result = new ArrayList<PowerPicture>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once and stops after
      // the last one.
      while(_cursor.moveToNext()) {
        final PowerPicture _item;
        _item = new PowerPicture();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final long _tmpPoleId;
        _tmpPoleId = _cursor.getLong(_cursorIndexOfPoleId);
        _item.setPoleId(_tmpPoleId);
        final String _tmpLable;
        if (_cursor.isNull(_cursorIndexOfLable)) {
          _tmpLable = null;
        } else {
          _tmpLable = _cursor.getString(_cursorIndexOfLable);
        }
        _item.setLable(_tmpLable);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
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

  // Loads the whole table with the same mapping as selectByPoleId and holds every picture in
  // memory at once.
  @Override
  public List<PowerPicture> selectAll() {
    final String _sql = "SELECT * FROM t_power_picture ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "pole_id");
      final int _cursorIndexOfLable = CursorUtil.getColumnIndexOrThrow(_cursor, "lable");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final List<PowerPicture> _result = new ArrayList<PowerPicture>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerPicture _item;
        _item = new PowerPicture();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final long _tmpPoleId;
        _tmpPoleId = _cursor.getLong(_cursorIndexOfPoleId);
        _item.setPoleId(_tmpPoleId);
        final String _tmpLable;
        if (_cursor.isNull(_cursorIndexOfLable)) {
          _tmpLable = null;
        } else {
          _tmpLable = _cursor.getString(_cursorIndexOfLable);
        }
        _item.setLable(_tmpLable);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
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

  // Same query as maxId apart from letter case, so both return the same value, including the
  // NULL-read value on an empty table.
  @Override
  public long getMaxId() {
    final String _sql = "SELECT max(id) FROM t_power_picture";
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

  // Returns the smallest id among pictures whose timestamp column, written from getServerTime, is
  // 0; if none match, MIN returns one NULL row and getLong supplies the result. Example: rows with
  // id 4 and id 7, both with timestamp 0, give 4.
  @Override
  public long getMinLocalId() {
    final String _sql = "SELECT min(id) FROM t_power_picture WHERE timestamp =0 ";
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

  // Reports that these queries need no Room type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
