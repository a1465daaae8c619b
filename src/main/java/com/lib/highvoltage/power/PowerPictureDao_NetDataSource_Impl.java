/*
 * Implements PowerPictureDao on a RoomDatabase with explicit SQL. The insert and the update go
 * through entity adapters, and the other writes go through shared statements that the constructor
 * sets up. Each write runs in its own transaction, and that transaction is rolled back if the
 * statement throws. Reads take a pooled RoomSQLiteQuery, run it through DBUtil.query and map the
 * cursor's columns by name onto PowerPicture. The cursor and the query are released in a finally
 * block. The timestamp column maps to the server-time accessors, _timestamp to local time and
 * cloud_timestamp to cloud time, both when writing and when reading.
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

import com.lib.highvoltage.power.beans.PowerPicture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PowerPictureDao_NetDataSource_Impl implements PowerPictureDao {
  // Database that every statement runs on; its beginTransaction/endTransaction pairs frame each
  // write below.
  private final RoomDatabase __db;

  // Holds the INSERT text and binds one PowerPicture per call; only insert uses it.
  private final EntityInsertionAdapter<PowerPicture> __insertionAdapterOfPowerPicture;

  // Binds the whole row plus the key for the WHERE clause; only update uses it.
  private final EntityDeletionOrUpdateAdapter<PowerPicture> __updateAdapterOfPowerPicture;

  // Each SharedSQLiteStatement hands out one reusable compiled statement, so every acquire below
  // is paired with a release in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByPoleId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateId;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePoleId;

  // Only creates the adapters and statement holders; each one supplies its SQL through a
  // createQuery override.
  public PowerPictureDao_NetDataSource_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPowerPicture = new EntityInsertionAdapter<PowerPicture>(__db) {
      @Override
      public String createQuery() {
        // nullif binds an id of 0 as NULL, so a new PowerPicture left at 0 lets SQLite pick the
        // key when id is an integer primary key, while a nonzero id is stored as given; OR ABORT
        // makes a key clash throw rather than replace the existing row.
        return "INSERT OR ABORT INTO `t_power_picture` (`id`,`pole_id`,`lable`,`url`,`desc`,`cloud_timestamp`,`timestamp`,`_timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerPicture value) {
        // Placeholders follow the column list: 1 id, 2 pole_id, 3 to 5 the nullable texts, 6
        // cloud_timestamp, 7 timestamp from getServerTime, 8 _timestamp from getLocalTime.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.poleId);
        // A null string is bound as SQL NULL through bindNull instead of being passed to
        // bindString.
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
        stmt.bindLong(6, value.getCloudTime());
        stmt.bindLong(7, value.getServerTime());
        stmt.bindLong(8, value.getLocalTime());
      }
    };
    this.__updateAdapterOfPowerPicture = new EntityDeletionOrUpdateAdapter<PowerPicture>(__db) {
      @Override
      public String createQuery() {
        // The row is found by its current id and SET id receives that same value, so update never
        // changes a key; updateId does that.
        return "UPDATE OR ABORT `t_power_picture` SET `id` = ?,`pole_id` = ?,`lable` = ?,`url` = ?,`desc` = ?,`cloud_timestamp` = ?,`timestamp` = ?,`_timestamp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerPicture value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.poleId);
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
        stmt.bindLong(6, value.getCloudTime());
        stmt.bindLong(7, value.getServerTime());
        stmt.bindLong(8, value.getLocalTime());
        // Index 9 fills the WHERE id placeholder; if no row has value.id, nothing changes and
        // update returns 0.
        stmt.bindLong(9, value.id);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_power_picture WHERE id = ?";
        return _query;
      }
    };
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
        final String _query = "DELETE FROM t_power_picture";
        return _query;
      }
    };
    // Renames ids in this table only; rows elsewhere that refer to the old id are not touched by
    // this statement.
    this.__preparedStmtOfUpdateId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE  t_power_picture SET id=? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePoleId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE  t_power_picture SET pole_id=? WHERE pole_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final PowerPicture report) {
    // Room guard that throws when this thread carries a suspending transaction's context without
    // being inside that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the new row, which is the chosen key when id went in
      // as 0 and id is the rowid column.
      long _result = __insertionAdapterOfPowerPicture.insertAndReturnId(report);
      // Without this mark, endTransaction in finally rolls the insert back, and that is what
      // happens when the insert throws.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final PowerPicture report) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns how many rows the UPDATE changed, 0 when no row has report.id.
      _total += __updateAdapterOfPowerPicture.handle(report);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction starts; the release in finally returns it for
    // reuse even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Number of rows deleted, 0 when the id is absent.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public int deleteByPoleId(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPoleId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Counts every picture of the pole, so a pole with 3 pictures returns 3.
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
      // No arguments to bind; the whole table is emptied inside one transaction.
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
    // newId fills placeholder 1 because SET comes before WHERE in the SQL; updateId(7, 120) runs
    // SET id=120 WHERE id=7, and swapping the binds would rename in the opposite direction.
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
  public int updatePoleId(final long oldPoleId, final long newPoleId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePoleId.acquire();
    int _argIndex = 1;
    // Same positional order as updateId: updatePoleId(3, 9) moves every picture of pole 3 to pole
    // 9 and returns how many moved.
    _stmt.bindLong(_argIndex, newPoleId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, oldPoleId);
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

  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM t_power_picture";
    // The pooled query is sized to its argument count, here 0; the release in finally hands it
    // back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied and no cancellation signal is passed, so the finally block must
    // close it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, so the 0 fallback only covers a cursor with no rows at
      // all.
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
    final String _sql = "SELECT MAX(id) FROM t_power_picture";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // MAX over an empty table still returns one row holding NULL, so moveToFirst succeeds and
      // the result is whatever getLong gives for NULL, not the 0L below.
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
    final String _sql = "SELECT COUNT(*) FROM t_power_picture WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Counts matches instead of loading a row; 0 means the id is absent, and a nonzero value means
    // a row exists.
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
  public PowerPicture selectById(final long id) {
    final String _sql = "SELECT * FROM t_power_picture WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name, so SELECT * still maps correctly if the table's
      // column order differs; a missing column makes getColumnIndexOrThrow throw.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "pole_id");
      final int _cursorIndexOfLable = CursorUtil.getColumnIndexOrThrow(_cursor, "lable");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final PowerPicture _result;
      // Only the first row is read; with no match the method returns null rather than an empty
      // object.
      if (_cursor.moveToFirst()) {
        _result = new PowerPicture();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.poleId = _cursor.getLong(_cursorIndexOfPoleId);
        // Each nullable text column is tested with isNull so that SQL NULL becomes a null field.
        if (_cursor.isNull(_cursorIndexOfLable)) {
          _result.setLable(null);
        } else {
          _result.setLable(_cursor.getString(_cursorIndexOfLable));
        }
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _result.setUrl(null);
        } else {
          _result.setUrl(_cursor.getString(_cursorIndexOfUrl));
        }
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _result.setDesc(null);
        } else {
          _result.setDesc(_cursor.getString(_cursorIndexOfDesc));
        }
        _result.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
        // timestamp feeds setServerTime and _timestamp feeds setLocalTime, mirroring binds 7 and 8
        // in the adapters.
        _result.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _result.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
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
  public List<PowerPicture> selectByPoleId(final long poleId) {
    final String _sql = "SELECT * FROM t_power_picture WHERE pole_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, poleId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "pole_id");
      final int _cursorIndexOfLable = CursorUtil.getColumnIndexOrThrow(_cursor, "lable");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      // Capacity is the cursor's row count; with no matches the list is empty, never null, and
      // rows come in SQLite's order because the SQL has no ORDER BY.
      final List<PowerPicture> _result = new ArrayList<PowerPicture>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerPicture _item;
        _item = new PowerPicture();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.poleId = _cursor.getLong(_cursorIndexOfPoleId);
        if (_cursor.isNull(_cursorIndexOfLable)) {
          _item.setLable(null);
        } else {
          _item.setLable(_cursor.getString(_cursorIndexOfLable));
        }
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _item.setUrl(null);
        } else {
          _item.setUrl(_cursor.getString(_cursorIndexOfUrl));
        }
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _item.setDesc(null);
        } else {
          _item.setDesc(_cursor.getString(_cursorIndexOfDesc));
        }
        _item.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
        _item.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _item.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PowerPicture> selectAll() {
    final String _sql = "SELECT * FROM t_power_picture";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "pole_id");
      final int _cursorIndexOfLable = CursorUtil.getColumnIndexOrThrow(_cursor, "lable");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      // Same mapping as selectByPoleId without a filter, so the whole table is loaded into memory
      // in one list.
      final List<PowerPicture> _result = new ArrayList<PowerPicture>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerPicture _item;
        _item = new PowerPicture();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.poleId = _cursor.getLong(_cursorIndexOfPoleId);
        if (_cursor.isNull(_cursorIndexOfLable)) {
          _item.setLable(null);
        } else {
          _item.setLable(_cursor.getString(_cursorIndexOfLable));
        }
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _item.setUrl(null);
        } else {
          _item.setUrl(_cursor.getString(_cursorIndexOfUrl));
        }
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _item.setDesc(null);
        } else {
          _item.setDesc(_cursor.getString(_cursorIndexOfDesc));
        }
        _item.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
        _item.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _item.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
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
    final String _sql = "SELECT max(id) FROM t_power_picture";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // Same query as maxId apart from letter case, with the same NULL behaviour on an empty
      // table.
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
  public long getMinLocalId() {
    final String _sql = "SELECT min(id) FROM t_power_picture WHERE timestamp =0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // Only rows with timestamp 0 count; when none exist, MIN still returns one NULL row, handled
      // as in maxId.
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

  // Returns an empty list because every column maps to a long or a String, so Room needs no type
  // converters here.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
