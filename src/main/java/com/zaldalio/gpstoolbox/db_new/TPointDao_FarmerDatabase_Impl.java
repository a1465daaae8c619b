/*
 * Stores and reads TPoint records in the SQLite table t_power_point through Room, mapping each of
 * its eleven columns to a TPoint field and back. Each DAO method first checks that it is not
 * inside a suspending transaction, then uses the single RoomDatabase handle held by the instance.
 * Writes go through reusable adapters or shared statements and run inside their own transaction.
 * Reads acquire a pooled query, walk a cursor and turn each row into a new TPoint, and close the
 * cursor and release the query in a finally block. The visible flag is written as 0 or 1 and read
 * back as nonzero or zero.
 */
package com.zaldalio.gpstoolbox.db_new;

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

/**
 * Room-generated implementation of TPointDao. The column order in each SQL string must match the
 * bind indexes below, so a change to TPoint's columns has to be made in all of them together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TPointDao_FarmerDatabase_Impl implements TPointDao {
  // The one database handle that every method uses for the suspending check, its transactions and
  // its cursors.
  private final RoomDatabase __db;

  // Holds no row data. bind is called once per entity, so this one instance serves every call to
  // insert.
  private final EntityInsertionAdapter<TPoint> __insertionAdapterOfTPoint;

  // Matches rows by id, so it can only change a row that already exists under the entity's id.
  private final EntityDeletionOrUpdateAdapter<TPoint> __updateAdapterOfTPoint;

  // A shared statement is handed out by acquire and must be given back with release, or it cannot
  // be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Its single parameter is bound afresh in each call to deleteById, before the statement runs.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Each adapter and shared statement compiles its SQL on first use and then reuses the compiled
  // statement.
  public TPointDao_FarmerDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTPoint = new EntityInsertionAdapter<TPoint>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh row id. Any other id
        // is inserted as given and aborts if that id already exists.
        return "INSERT OR ABORT INTO `t_power_point` (`id`,`type`,`lat`,`lon`,`alt`,`accuracy`,`timestamp`,`_timestamp`,`_visible`,`satellite_count`,`marker_style`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TPoint value) {
        // Example: an id of 0 becomes NULL and SQLite chooses the key. An id of 42 is stored as
        // 42, and inserting 42 a second time aborts, so insert's transaction rolls back and the
        // exception reaches the caller.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getType());
        stmt.bindDouble(3, value.getLat());
        stmt.bindDouble(4, value.getLon());
        stmt.bindDouble(5, value.getAlt());
        // Accuracy is bound as a double here, but the select methods read it back with getFloat.
        stmt.bindDouble(6, value.getAccuracy());
        // getServerTime is written to the column named timestamp and getLocalTime to _timestamp.
        // The select methods map them back in the same way, so these pairs have to change
        // together.
        stmt.bindLong(7, value.getServerTime());
        stmt.bindLong(8, value.getLocalTime());
        final int _tmp;
        // Booleans are stored as 1 or 0.
        _tmp = value.isVisible() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        stmt.bindLong(10, value.getSatelliteCount());
        stmt.bindLong(11, value.getMarkerStyle());
      }
    };
    this.__updateAdapterOfTPoint = new EntityDeletionOrUpdateAdapter<TPoint>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice. Position 1 rewrites the key with its own value, and position 12
        // selects which row to change.
        return "UPDATE OR ABORT `t_power_point` SET `id` = ?,`type` = ?,`lat` = ?,`lon` = ?,`alt` = ?,`accuracy` = ?,`timestamp` = ?,`_timestamp` = ?,`_visible` = ?,`satellite_count` = ?,`marker_style` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TPoint value) {
        // Positions 1 to 11 follow the order of the SET list, which matches the insert order.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getType());
        stmt.bindDouble(3, value.getLat());
        stmt.bindDouble(4, value.getLon());
        stmt.bindDouble(5, value.getAlt());
        stmt.bindDouble(6, value.getAccuracy());
        stmt.bindLong(7, value.getServerTime());
        stmt.bindLong(8, value.getLocalTime());
        final int _tmp;
        _tmp = value.isVisible() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        stmt.bindLong(10, value.getSatelliteCount());
        stmt.bindLong(11, value.getMarkerStyle());
        // Both id positions get the same value, so SET id never moves a row to a new key. If no
        // row has this id, the statement changes nothing.
        stmt.bindLong(12, value.id);
      }
    };
    // Takes no parameters, so the acquired statement runs as it is.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_power_point";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_power_point WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final TPoint client) {
    // Throws if called from inside a suspending transaction, where these blocking calls are not
    // allowed.
    __db.assertNotSuspendingTransaction();
    // Each write runs in its own transaction. If the statement throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the change back.
    __db.beginTransaction();
    try {
      // Returns the row id that SQLite reports for the new row. The id is not copied back into
      // client, so a caller that passed 0 has to use this return value to learn the key.
      final long _result = __insertionAdapterOfTPoint.insertAndReturnId(client);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final TPoint client) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Only one entity is handled, so the total is the row count of that single update: 0 when no
      // row matched the id.
      int _total = 0;
      // handle returns the number of rows changed, which is 0 when no row has this id.
      _total += __updateAdapterOfTPoint.handle(client);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // The statement is acquired before the transaction begins and released after endTransaction,
    // inside finally, so it goes back to the pool even when the delete throws.
    __db.beginTransaction();
    try {
      // Returns the number of rows removed. Example: a table of 7 rows gives 7, and an empty table
      // gives 0 without error.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // SQLite parameter indexes start at 1.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Returns 1 when a row with this id was removed and 0 when none existed. An unknown id is
      // not an error.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public int hasKey(final long id) {
    // Returns a count rather than a boolean. A row with this id gives a positive count and an
    // unknown id gives 0, so callers should test the result against 0.
    final String _sql = "SELECT COUNT(*) FROM t_power_point WHERE id = ?";
    // The second argument is the number of bind arguments. The pooled query object is released in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory, and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields exactly one row, so the 0 fallback only covers an empty cursor.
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
  public int count() {
    // Counts every row, visible or not. countByLocal counts only rows whose _visible is 1.
    final String _sql = "SELECT COUNT(*) FROM t_power_point";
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
  public List<TPoint> selectAll() {
    final String _sql = "SELECT * FROM t_power_point";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is closed and the pooled query released in the finally block, even when mapping a
    // row throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order of SELECT * does not matter. A missing
      // column throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
      final int _cursorIndexOfSatelliteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "satellite_count");
      final int _cursorIndexOfMarkerStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "marker_style");
      // The list is sized to the row count. An empty table gives an empty list, never null.
      final List<TPoint> _result = new ArrayList<TPoint>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TPoint _item;
        _item = new TPoint();
        // id is set directly on the field, while every other column goes through its setter.
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _item.setLon(_cursor.getDouble(_cursorIndexOfLon));
        _item.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
        // Accuracy is read as a float even though it was bound as a double, so it comes back with
        // float precision.
        _item.setAccuracy(_cursor.getFloat(_cursorIndexOfAccuracy));
        // timestamp goes to server time and _timestamp to local time, the reverse of the mapping
        // in the adapters' bind.
        _item.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _item.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        // Any nonzero value is read as visible.
        _tmpVisible = _tmp != 0;
        _item.setVisible(_tmpVisible);
        _item.setSatelliteCount(_cursor.getInt(_cursorIndexOfSatelliteCount));
        _item.setMarkerStyle(_cursor.getInt(_cursorIndexOfMarkerStyle));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TPoint selectById(final long id) {
    final String _sql = "SELECT * FROM t_power_point WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The id is bound before the query runs, and the pooled query is released in finally whichever
    // branch returns.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
      final int _cursorIndexOfSatelliteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "satellite_count");
      final int _cursorIndexOfMarkerStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "marker_style");
      final TPoint _result;
      // Only the first row is read. id is the primary key, so there is at most one row.
      if(_cursor.moveToFirst()) {
        _result = new TPoint();
        // The mapping here matches selectAll column for column, so a change to TPoint's columns
        // has to be made in both places.
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        _result.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _result.setLon(_cursor.getDouble(_cursorIndexOfLon));
        _result.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
        _result.setAccuracy(_cursor.getFloat(_cursorIndexOfAccuracy));
        _result.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _result.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp != 0;
        _result.setVisible(_tmpVisible);
        _result.setSatelliteCount(_cursor.getInt(_cursorIndexOfSatelliteCount));
        _result.setMarkerStyle(_cursor.getInt(_cursorIndexOfMarkerStyle));
      } else {
        // Returns null when no row has this id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TPoint> selectAllVisible() {
    // Matches only rows that store exactly 1. Rows written by the adapters always hold 1 or 0, but
    // a row holding another value, such as 2, appears in neither this list nor the one from
    // selectAllUnVisible, even though the readers would map it as visible.
    final String _sql = "SELECT * FROM t_power_point WHERE _visible =1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
      final int _cursorIndexOfSatelliteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "satellite_count");
      final int _cursorIndexOfMarkerStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "marker_style");
      // An empty result gives an empty list, never null.
      final List<TPoint> _result = new ArrayList<TPoint>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TPoint _item;
        _item = new TPoint();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _item.setLon(_cursor.getDouble(_cursorIndexOfLon));
        _item.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
        _item.setAccuracy(_cursor.getFloat(_cursorIndexOfAccuracy));
        _item.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _item.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        // Every row selected here holds 1, so each item comes back visible.
        _tmpVisible = _tmp != 0;
        _item.setVisible(_tmpVisible);
        _item.setSatelliteCount(_cursor.getInt(_cursorIndexOfSatelliteCount));
        _item.setMarkerStyle(_cursor.getInt(_cursorIndexOfMarkerStyle));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TPoint> selectAllUnVisible() {
    // Matches only rows that store exactly 0, the value the adapters write for a point that is not
    // visible.
    final String _sql = "SELECT * FROM t_power_point WHERE _visible =0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
      final int _cursorIndexOfSatelliteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "satellite_count");
      final int _cursorIndexOfMarkerStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "marker_style");
      // The list keeps the order of the rows in the cursor, since the query has no ORDER BY.
      final List<TPoint> _result = new ArrayList<TPoint>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TPoint _item;
        _item = new TPoint();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _item.setLon(_cursor.getDouble(_cursorIndexOfLon));
        _item.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
        _item.setAccuracy(_cursor.getFloat(_cursorIndexOfAccuracy));
        _item.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _item.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        // Every row selected here holds 0, so each item comes back not visible.
        _tmpVisible = _tmp != 0;
        _item.setVisible(_tmpVisible);
        _item.setSatelliteCount(_cursor.getInt(_cursorIndexOfSatelliteCount));
        _item.setMarkerStyle(_cursor.getInt(_cursorIndexOfMarkerStyle));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countByLocal() {
    // Uses the same filter as selectAllVisible, so with no write in between, this count equals the
    // size of that list.
    final String _sql = "SELECT COUNT(*) FROM t_power_point WHERE _visible = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) with a WHERE clause still returns one row, holding 0 when nothing matches.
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

  // TPoint has only primitive columns, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    // The returned list cannot be modified, so callers must not add to it.
    return Collections.emptyList();
  }
}
