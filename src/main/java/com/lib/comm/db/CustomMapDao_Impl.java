/*
 * Implements CustomMapDao over a RoomDatabase with its own SQL strings. The constructor builds one
 * insert adapter, one update adapter and one delete statement, all reused across calls. Each write
 * runs in a transaction that is marked successful only after the statement returns, so an
 * exception ends it rolled back. Both reads go through query(), which maps each cursor row to a
 * new CustomMap. Insert and update share bindColumns, so the column lists in both SQL strings must
 * keep the order of slots 2 to 9 there.
 */
package com.lib.comm.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomMapDao_Impl implements CustomMapDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CustomMap> __insertionAdapterOfCustomMap;

  private final EntityDeletionOrUpdateAdapter<CustomMap> __updateAdapterOfCustomMap;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public CustomMapDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomMap = new EntityInsertionAdapter<CustomMap>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite picks the next id: a new CustomMap,
        // whose id is 0, gets one, while a nonzero id is inserted as given and OR ABORT makes the
        // insert fail if that id exists.
        return "INSERT OR ABORT INTO `custom_map` (`id`,`name`,`agreement`,`level`,`type`,`host`,`port`,`url`,`coordinate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomMap value) {
        stmt.bindLong(1, value.id);
        bindColumns(stmt, value);
      }
    };
    this.__updateAdapterOfCustomMap = new EntityDeletionOrUpdateAdapter<CustomMap>(__db) {
      @Override
      public String createQuery() {
        // Slot 1 sets id to itself and slot 10 is the WHERE key; both take value.id, so an update
        // never moves a row to another id.
        return "UPDATE OR ABORT `custom_map` SET `id` = ?,`name` = ?,`agreement` = ?,`level` = ?,`type` = ?,`host` = ?,`port` = ?,`url` = ?,`coordinate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomMap value) {
        stmt.bindLong(1, value.id);
        bindColumns(stmt, value);
        stmt.bindLong(10, value.id);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM custom_map WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Binds slots 2 to 9, the columns after id, for both insert and update.
   */
  private static void bindColumns(SupportSQLiteStatement stmt, CustomMap value) {
    bindString(stmt, 2, value.getName());
    bindString(stmt, 3, value.getAgreement());
    stmt.bindLong(4, value.getLevel());
    stmt.bindLong(5, value.getType());
    bindString(stmt, 6, value.getHost());
    bindString(stmt, 7, value.getPort());
    bindString(stmt, 8, value.getUrl());
    stmt.bindLong(9, value.getCoordinate());
  }

  // A null field is stored as SQL NULL through bindNull instead of being handed to bindString.
  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public long insert(final CustomMap customMap) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite stored, e.g. the one nullif picked for an id of 0.
      final long _result = __insertionAdapterOfCustomMap.insertAndReturnId(customMap);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // In finally, so a failed insert skips setTransactionSuccessful and the transaction is
      // rolled back.
      __db.endTransaction();
    }
  }

  @Override
  public int update(final CustomMap customMap) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the rows changed: 1 when a row has this id, 0 when none does.
      _total +=__updateAdapterOfCustomMap.handle(customMap);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, which must go back through release in the
    // finally block below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Rows removed: 1 for an existing id, 0 for an unknown one.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public CustomMap selectById(final long id) {
    final String _sql = "SELECT * FROM custom_map WHERE id = ?";
    // A pooled query object sized for one argument; query() releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final List<CustomMap> _list = query(_statement);
    // id is the primary key, so at most one row matches.
    return _list.isEmpty() ? null : _list.get(0);
  }

  @Override
  public List<CustomMap> getAll() {
    final String _sql = "SELECT * FROM custom_map ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return query(_statement);
  }

  private List<CustomMap> query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as is, without a copy; null is the cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are found by name once before the loop, so the column order of SELECT * does not
      // matter; a missing column throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAgreement = CursorUtil.getColumnIndexOrThrow(_cursor, "agreement");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
      final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinate");
      final List<CustomMap> _result = new ArrayList<CustomMap>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CustomMap _item = new CustomMap();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        // Text columns check isNull so NULL becomes a Java null; level, type and coordinate use
        // getInt, which reads NULL as 0 on Android's SQLite cursor.
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setAgreement(_cursor.isNull(_cursorIndexOfAgreement) ? null : _cursor.getString(_cursorIndexOfAgreement));
        _item.setLevel(_cursor.getInt(_cursorIndexOfLevel));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setHost(_cursor.isNull(_cursorIndexOfHost) ? null : _cursor.getString(_cursorIndexOfHost));
        _item.setPort(_cursor.isNull(_cursorIndexOfPort) ? null : _cursor.getString(_cursorIndexOfPort));
        _item.setUrl(_cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl));
        _item.setCoordinate(_cursor.getInt(_cursorIndexOfCoordinate));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping a row throws, so the cursor is closed and the query object goes
      // back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column is a long, int or String, which needs no TypeConverter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
