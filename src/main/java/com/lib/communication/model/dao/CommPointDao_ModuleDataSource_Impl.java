/*
 * Implements CommPointDao against a RoomDatabase with explicit SQL, parameter binding and cursor
 * mapping. Each write runs in a transaction that is marked successful only after the statement
 * returns, so a thrown constraint error rolls it back. The id-rewrite and delete statements are
 * reused: they are acquired per call and released in finally. Each read acquires a pooled query,
 * maps rows column by column into CommPoint, and closes the cursor and releases the query even on
 * error.
 */
package com.lib.communication.model.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lib.communication.model.beans.CommPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CommPointDao_ModuleDataSource_Impl implements CommPointDao {
  // Every statement runs on this database; the adapters and shared statements below are bound to
  // it at construction.
  private final RoomDatabase __db;

  // Holds the insert SQL once and binds each CommPoint to it per call.
  private final EntityInsertionAdapter<CommPoint> __insertionAdapterOfCommPoint;

  // Performs the whole-row update keyed by id.
  private final EntityDeletionOrUpdateAdapter<CommPoint> __updateAdapterOfCommPoint;

  // Reused statement for updateId; it is handed out by acquire and must be released after each use
  // so later calls can take it again.
  private final SharedSQLiteStatement __preparedStmtOfUpdateId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public CommPointDao_ModuleDataSource_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommPoint = new EntityInsertionAdapter<CommPoint>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL so the database assigns the key; a nonzero id is
        // written as given, and if that row already exists OR ABORT throws instead of replacing
        // it.
        return "INSERT OR ABORT INTO `t_comm_point` (`id`,`type`,`lat`,`lon`,`alt`,`accuracy`,`cloud_timestamp`,`timestamp`,`_timestamp`,`_visible`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommPoint value) {
        // Binding order follows the column list above, and property names differ from columns:
        // getServerTime goes to timestamp and getLocalTime to _timestamp.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getType());
        stmt.bindDouble(3, value.getLat());
        stmt.bindDouble(4, value.getLon());
        stmt.bindDouble(5, value.getAlt());
        stmt.bindDouble(6, value.getAccuracy());
        stmt.bindLong(7, value.getCloudTime());
        stmt.bindLong(8, value.getServerTime());
        stmt.bindLong(9, value.getLocalTime());
        // SQLite has no boolean type, so visibility is stored as 1 or 0.
        final int _tmp;
        _tmp = value.isVisible() ? 1 : 0;
        stmt.bindLong(10, _tmp);
      }
    };
    this.__updateAdapterOfCommPoint = new EntityDeletionOrUpdateAdapter<CommPoint>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, including id, but the row is found through the 11th
        // parameter; both are bound from the same id, so this update cannot change a key, which is
        // what updateId is for.
        return "UPDATE OR ABORT `t_comm_point` SET `id` = ?,`type` = ?,`lat` = ?,`lon` = ?,`alt` = ?,`accuracy` = ?,`cloud_timestamp` = ?,`timestamp` = ?,`_timestamp` = ?,`_visible` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommPoint value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getType());
        stmt.bindDouble(3, value.getLat());
        stmt.bindDouble(4, value.getLon());
        stmt.bindDouble(5, value.getAlt());
        stmt.bindDouble(6, value.getAccuracy());
        stmt.bindLong(7, value.getCloudTime());
        stmt.bindLong(8, value.getServerTime());
        stmt.bindLong(9, value.getLocalTime());
        final int _tmp;
        _tmp = value.isVisible() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        // WHERE id = ? takes the entity's current id; if no row matches, update returns 0 rather
        // than failing.
        stmt.bindLong(11, value.id);
      }
    };
    this.__preparedStmtOfUpdateId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE  t_comm_point SET id=? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_comm_point WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final CommPoint points) {
    // Guards against calling this blocking method from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted point, which is the freshly assigned key when the input
      // id was 0; this method does not write that id back into points.
      long _result = __insertionAdapterOfCommPoint.insertAndReturnId(points);
      // Reached only if the insert did not throw; otherwise endTransaction below rolls the
      // transaction back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final CommPoint points) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns how many rows the WHERE id matched and changed.
      _total +=__updateAdapterOfCommPoint.handle(points);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateId(final long oldId, final long newId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateId.acquire();
    int _argIndex = 1;
    // newId goes to parameter 1 because SET id=? comes before WHERE id = ?; swapping the bindings
    // would look for newId and rename it to oldId.
    _stmt.bindLong(_argIndex, newId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, oldId);
    __db.beginTransaction();
    try {
      // Returns the number of rows renamed, which is 0 if oldId is absent.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The release happens after endTransaction inside finally, so the shared statement is
      // returned even when the update throws.
      __preparedStmtOfUpdateId.release(_stmt);
    }
  }

  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The acquired statement may have been used before, so each call binds its parameter again
    // before executing.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Number of rows deleted; deleting an absent id is not an error and yields 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM t_comm_point";
    // The second argument is the number of bind parameters, 0 here; the query object comes from a
    // pool and is returned by release below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, and the read runs outside any explicit transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate always yields one row, so the 0 fallback only covers an unexpected empty
      // cursor.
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
    // On an empty table MAX(id) is SQL NULL; moveToFirst still succeeds because the aggregate
    // returns a row, so the result comes from reading NULL as a long, not from the else branch.
    final String _sql = "SELECT MAX(id) FROM t_comm_point";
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
  public int hasKey(final long id) {
    // Counts the rows with this id, so callers test for a nonzero result rather than a boolean.
    final String _sql = "SELECT COUNT(*) FROM t_comm_point WHERE id = ?";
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
  public CommPoint selectById(final long id) {
    final String _sql = "SELECT * FROM t_comm_point WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so a renamed or missing column throws here before any row
      // is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
      final CommPoint _result;
      // Only the first row is mapped; when there is no row the result is null, so callers must
      // check before use.
      if(_cursor.moveToFirst()) {
        _result = new CommPoint();
        // id is a public field and is set directly, while the other properties go through setters.
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        _result.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _result.setLon(_cursor.getDouble(_cursorIndexOfLon));
        _result.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
        // accuracy is bound as a double but read back with getFloat, so it passes through float
        // precision on the way out.
        _result.setAccuracy(_cursor.getFloat(_cursorIndexOfAccuracy));
        _result.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
        _result.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _result.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        // Any nonzero stored value reads as visible, not only 1.
        _result.setVisible(_cursor.getInt(_cursorIndexOfVisible) != 0);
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
  public CommPoint pickOneWaitUpload() {
    // Example: a row with timestamp 100 and _timestamp 150 qualifies; equal values, such as 150
    // and 150, do not.
    final String _sql = "SELECT * FROM t_comm_point WHERE timestamp < _timestamp";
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
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
      final CommPoint _result;
      // Same column mapping as selectById; the result is null when no point waits.
      if(_cursor.moveToFirst()) {
        _result = new CommPoint();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        _result.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _result.setLon(_cursor.getDouble(_cursorIndexOfLon));
        _result.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
        _result.setAccuracy(_cursor.getFloat(_cursorIndexOfAccuracy));
        _result.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
        _result.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _result.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _result.setVisible(_cursor.getInt(_cursorIndexOfVisible) != 0);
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
  public List<CommPoint> selectAll() {
    final String _sql = "SELECT * FROM t_comm_point";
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
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
      // Capacity is preset to the row count; an empty result gives an empty list, never null.
      final List<CommPoint> _result = new ArrayList<CommPoint>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext maps every row including the first.
      while(_cursor.moveToNext()) {
        final CommPoint _item;
        _item = new CommPoint();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _item.setLon(_cursor.getDouble(_cursorIndexOfLon));
        _item.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
        _item.setAccuracy(_cursor.getFloat(_cursorIndexOfAccuracy));
        _item.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
        _item.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _item.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _item.setVisible(_cursor.getInt(_cursorIndexOfVisible) != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CommPoint> selectAllVisible() {
    // _visible =1 matches only rows stored as exactly 1; isVisible is written only as 1 or 0, so
    // this covers every visible point written through this class.
    final String _sql = "SELECT * FROM t_comm_point WHERE _visible =1";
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
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
      final List<CommPoint> _result = new ArrayList<CommPoint>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CommPoint _item;
        _item = new CommPoint();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _item.setLon(_cursor.getDouble(_cursorIndexOfLon));
        _item.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
        _item.setAccuracy(_cursor.getFloat(_cursorIndexOfAccuracy));
        _item.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
        _item.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _item.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _item.setVisible(_cursor.getInt(_cursorIndexOfVisible) != 0);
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
    // Same query as maxId apart from letter case; both return the largest id over all points.
    final String _sql = "SELECT max(id) FROM t_comm_point";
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
    // Smallest id among points whose server timestamp is still 0; with none, min() is NULL and the
    // else branch is still not taken.
    final String _sql = "SELECT min(id) FROM t_comm_point WHERE timestamp =0 ";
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
  public long getMaxLocalId() {
    // Once a point's timestamp is set nonzero, its id drops out of this maximum.
    final String _sql = "SELECT max(id) FROM t_comm_point WHERE timestamp =0 ";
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
  public int getLocalCount() {
    // Counts points with timestamp 0: for such ids 5, 8 and 9 it gives 3, while getMinLocalId and
    // getMaxLocalId give 5 and 9, so these ids need not be contiguous.
    final String _sql = "SELECT COUNT(*) FROM t_comm_point WHERE timestamp =0 ";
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

  // CommPoint's columns bind as plain longs and doubles, so no type converters are required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
