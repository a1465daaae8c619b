/*
 * Maps PowerPoint objects to and from rows of t_power_point through Room, with each DAO method
 * running one SQL statement against a shared RoomDatabase. Writes reuse statements built once in
 * the constructor. Each write binds its arguments, runs between beginTransaction and
 * endTransaction, and returns a row count or a new row id. Reads take a pooled RoomSQLiteQuery,
 * copy the ten columns of each cursor row into a fresh PowerPoint, and close the cursor and
 * release the query in a finally block. The filtering reads test type values 2 and 3, the _visible
 * flag, or compare timestamp or cloud_timestamp against _timestamp to find rows still pending.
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
import com.lib.highvoltage.power.beans.PowerPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room access to t_power_point, the located points every device hangs off. Rows with timestamp 0 or timestamp != _timestamp wait for upload; each write runs in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PowerPointDao_PowerDataSource_Impl implements PowerPointDao {
  // Every statement, query and transaction in this DAO goes through this database. The adapters
  // and shared statements below are all bound to it in the constructor.
  private final RoomDatabase __db;

  // Builds and binds the INSERT for a whole PowerPoint. Being a Room shared statement, it is
  // compiled once and reused by every insert call.
  private final EntityInsertionAdapter<PowerPoint> __insertionAdapterOfPowerPoint;

  // Binds a whole PowerPoint into an UPDATE keyed on its current id. Only update uses it.
  private final EntityDeletionOrUpdateAdapter<PowerPoint> __updateAdapterOfPowerPoint;

  // Reused by deleteById. Each use must pair acquire with release, or later calls stop reusing the
  // compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Reused by updateVisible. This statement has no WHERE clause, so it touches the whole table.
  private final SharedSQLiteStatement __preparedStmtOfUpdateVisible;

  // Reused by updateId, the only method here that changes a row's key.
  private final SharedSQLiteStatement __preparedStmtOfUpdateId;

  // The constructor only creates the statement holders. Room asks each createQuery for its SQL
  // when the statement is first needed, so nothing runs against the database here.
  public PowerPointDao_PowerDataSource_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPowerPoint = new EntityInsertionAdapter<PowerPoint>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite can assign the key when id is the
        // table's integer primary key. Any other id is stored as given. OR ABORT makes a clash
        // throw instead of replacing the row: id 0 yields a fresh row id, while an id already
        // present raises a constraint exception.
        return "INSERT OR ABORT INTO `t_power_point` (`id`,`type`,`lat`,`lon`,`alt`,`accuracy`,`cloud_timestamp`,`timestamp`,`_timestamp`,`_visible`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerPoint value) {
        // Bind indexes 1 to 10 follow the column order in createQuery. Reordering one without the
        // other silently stores values in the wrong columns.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getType());
        stmt.bindDouble(3, value.getLat());
        stmt.bindDouble(4, value.getLon());
        stmt.bindDouble(5, value.getAlt());
        // The readers narrow this column back with getFloat when building a PowerPoint.
        stmt.bindDouble(6, value.getAccuracy());
        stmt.bindLong(7, value.getCloudTime());
        // The server time goes to column timestamp and the local time to _timestamp. The
        // pending-row queries compare exactly these two columns.
        stmt.bindLong(8, value.getServerTime());
        stmt.bindLong(9, value.getLocalTime());
        // The boolean is stored as 1 or 0. The readers treat any nonzero value as true.
        final int _tmpVisible = value.isVisible() ? 1 : 0;
        stmt.bindLong(10, _tmpVisible);
      }
    };
    this.__updateAdapterOfPowerPoint = new EntityDeletionOrUpdateAdapter<PowerPoint>(__db) {
      @Override
      public String createQuery() {
        // id is both set and matched with the same bound value, so this statement never changes a
        // key. Use updateId for that.
        return "UPDATE OR ABORT `t_power_point` SET `id` = ?,`type` = ?,`lat` = ?,`lon` = ?,`alt` = ?,`accuracy` = ?,`cloud_timestamp` = ?,`timestamp` = ?,`_timestamp` = ?,`_visible` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerPoint value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getType());
        stmt.bindDouble(3, value.getLat());
        stmt.bindDouble(4, value.getLon());
        stmt.bindDouble(5, value.getAlt());
        stmt.bindDouble(6, value.getAccuracy());
        stmt.bindLong(7, value.getCloudTime());
        stmt.bindLong(8, value.getServerTime());
        stmt.bindLong(9, value.getLocalTime());
        final int _tmpVisible = value.isVisible() ? 1 : 0;
        stmt.bindLong(10, _tmpVisible);
        // Index 11 feeds the WHERE clause with the entity's current id. A PowerPoint whose id has
        // no row updates nothing.
        stmt.bindLong(11, value.id);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_power_point WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateVisible = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, the bound value is written to _visible in every row of the table.
        final String _query = "UPDATE  t_power_point SET _visible=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new id and the second is the old id matched in WHERE.
        // updateId binds them in that order.
        final String _query = "UPDATE  t_power_point SET id=? WHERE id = ?";
        return _query;
      }
    };
  }

  // Returns the row id SQLite reports for the new row. If the insert throws,
  // setTransactionSuccessful is skipped, so endTransaction rolls back before the exception
  // propagates.
  @Override
  public long insert(final PowerPoint power) {
    // Room guard that rejects this blocking call while a suspending transaction is active. Every
    // method in this DAO runs it before touching the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPowerPoint.insertAndReturnId(power);
      // Marking success before returning is what makes endTransaction commit. Without it, the
      // finally block would roll the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows changed: 1 when a row with power.id exists and 0 otherwise. A
  // caller must check it to tell a missed update from a successful one.
  @Override
  public int update(final PowerPoint power) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds the entity, runs the UPDATE and returns the rows it changed. _total adds that
      // count to the starting 0.
      _total +=__updateAdapterOfPowerPoint.handle(power);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns 1 when a row with this id existed and 0 when none did, so deleting twice is harmless
  // and yields 0 the second time.
  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the compiled statement and release returns it. Binding happens before the
    // transaction opens, so a bind failure leaves no transaction behind.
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
      // The release runs after endTransaction, so the statement goes back whether the delete
      // committed or threw.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Returns how many rows were changed, which is the whole table: with 5 rows, updateVisible(0)
  // returns 5. Any int is accepted, but the visible-only queries match exactly 1. After
  // updateVisible(2), those queries skip every row, even though each row still reads back with
  // visible true.
  @Override
  public int updateVisible(final int visible) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVisible.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, visible);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateVisible.release(_stmt);
    }
  }

  // Moves the row keyed lastId to newId and returns the rows changed, or 0 when lastId is absent.
  // Only this table is touched, so anything elsewhere holding lastId keeps the old value.
  @Override
  public int updateId(final long lastId, final long newId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateId.acquire();
    int _argIndex = 1;
    // newId must go to index 1 and lastId to index 2 to match the SET and WHERE placeholders.
    // Swapping them would try to move a row keyed newId back to lastId.
    _stmt.bindLong(_argIndex, newId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, lastId);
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

  // COUNT(*) returns exactly one row even on an empty table, so the result always comes from the
  // cursor. The else branch is only a fallback.
  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM t_power_point";
    // The second argument is the number of placeholders, 0 here. The query object comes from
    // Room's pool and goes back to it through release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for no copied cursor and null passes no cancellation signal. The cursor stays
    // open until the finally block closes it.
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
      // Both cleanups sit in finally, so the cursor is closed and the query object returned to the
      // pool even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  // MAX over no rows still returns one row holding NULL. On an empty table moveToFirst therefore
  // succeeds, the 0L fallback is not taken, and the result is whatever getLong yields for NULL.
  @Override
  public long maxId() {
    final String _sql = "SELECT MAX(id) FROM t_power_point";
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

  // Runs the same query as maxId. SQL function names are case-insensitive, so the two methods give
  // identical results, including on an empty table.
  @Override
  public long getMaxId() {
    final String _sql = "SELECT max(id) FROM t_power_point";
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

  // Highest id among rows whose timestamp column is 0. Example: ids 4 and 9 with timestamp 0 and
  // id 12 with timestamp 5 give 9. With no such row, the NULL aggregate case from maxId applies.
  @Override
  public long getMaxLocalId() {
    final String _sql = "SELECT MAX(id) FROM t_power_point WHERE timestamp =0";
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

  // Lowest id among rows whose timestamp is 0. With the same rows as in getMaxLocalId (ids 4 and 9
  // at 0, id 12 at 5), the result is 4.
  @Override
  public long getMinLocalId() {
    final String _sql = "SELECT min(id) FROM t_power_point WHERE timestamp =0 ";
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

  // Counts rows that are pending on the timestamp test, with no type filter. Example: rows
  // (timestamp 0, _timestamp 7), (5, 5) and (5, 7) give 2. Type-2 rows are counted too, even
  // though pickOneWaitUpload never returns them, so this count can stay above zero while that
  // method returns null.
  @Override
  public int getLocalCount() {
    final String _sql = "SELECT COUNT(*) FROM t_power_point WHERE timestamp =0 OR timestamp != _timestamp";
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

  // Returns a count rather than a boolean: 0 means no row has this id and any positive value means
  // at least one does.
  @Override
  public int hasKey(final long id) {
    final String _sql = "SELECT COUNT(*) FROM t_power_point WHERE id = ?";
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

  // Returns null when no row has this id, so callers must null-check before using the result.
  @Override
  public PowerPoint selectById(final long id) {
    final String _sql = "SELECT * FROM t_power_point WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once per query rather than once per row. A column
      // missing from the table makes getColumnIndexOrThrow throw here, before any row is read.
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
      final PowerPoint _result;
      // Only the first row is mapped. Any further rows the cursor might hold are ignored.
      if(_cursor.moveToFirst()) {
        _result = new PowerPoint();
        // id is a public field assigned directly, while every other column goes through a setter.
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _result.setLat(_tmpLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        _result.setLon(_tmpLon);
        final double _tmpAlt;
        _tmpAlt = _cursor.getDouble(_cursorIndexOfAlt);
        _result.setAlt(_tmpAlt);
        final float _tmpAccuracy;
        // accuracy is read as a float, so any precision beyond float is lost on the way back.
        _tmpAccuracy = _cursor.getFloat(_cursorIndexOfAccuracy);
        _result.setAccuracy(_tmpAccuracy);
        final long _tmpCloudTime;
        _tmpCloudTime = _cursor.getLong(_cursorIndexOfCloudTime);
        _result.setCloudTime(_tmpCloudTime);
        final long _tmpServerTime;
        _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
        _result.setServerTime(_tmpServerTime);
        final long _tmpLocalTime;
        _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
        _result.setLocalTime(_tmpLocalTime);
        final boolean _tmpVisible;
        final int _tmp_Visible;
        _tmp_Visible = _cursor.getInt(_cursorIndexOfVisible);
        // Any nonzero stored value maps to true, not only the 1 that the adapters write.
        _tmpVisible = _tmp_Visible != 0;
        _result.setVisible(_tmpVisible);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the whole table in SQLite's unspecified order. An empty table gives an empty list,
  // never null.
  @Override
  public List<PowerPoint> selectAll() {
    final String _sql = "SELECT * FROM t_power_point";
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
      // Pre-sizing the list with the cursor's row count avoids regrowth while rows are appended.
      final List<PowerPoint> _result = new ArrayList<PowerPoint>(_cursor.getCount());
      // Each row gets a new PowerPoint, so the list never shares objects between rows.
      while(_cursor.moveToNext()) {
        final PowerPoint _item;
        _item = new PowerPoint();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        _item.setLon(_tmpLon);
        final double _tmpAlt;
        _tmpAlt = _cursor.getDouble(_cursorIndexOfAlt);
        _item.setAlt(_tmpAlt);
        final float _tmpAccuracy;
        _tmpAccuracy = _cursor.getFloat(_cursorIndexOfAccuracy);
        _item.setAccuracy(_tmpAccuracy);
        final long _tmpCloudTime;
        _tmpCloudTime = _cursor.getLong(_cursorIndexOfCloudTime);
        _item.setCloudTime(_tmpCloudTime);
        final long _tmpServerTime;
        _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
        _item.setServerTime(_tmpServerTime);
        final long _tmpLocalTime;
        _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
        _item.setLocalTime(_tmpLocalTime);
        final boolean _tmpVisible;
        final int _tmp_Visible;
        _tmp_Visible = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp_Visible != 0;
        _item.setVisible(_tmpVisible);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Keeps only rows whose _visible is exactly 1. A row set to another nonzero value through
  // updateVisible is left out, even though it would map to visible true.
  @Override
  public List<PowerPoint> selectAllVisible() {
    final String _sql = "SELECT * FROM t_power_point WHERE _visible = 1";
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
      final List<PowerPoint> _result = new ArrayList<PowerPoint>(_cursor.getCount());
      // The mapping below is the same column-to-setter copy used by every reader in this DAO. A
      // new column has to be added to each of them.
      while(_cursor.moveToNext()) {
        final PowerPoint _item;
        _item = new PowerPoint();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        _item.setLon(_tmpLon);
        final double _tmpAlt;
        _tmpAlt = _cursor.getDouble(_cursorIndexOfAlt);
        _item.setAlt(_tmpAlt);
        final float _tmpAccuracy;
        _tmpAccuracy = _cursor.getFloat(_cursorIndexOfAccuracy);
        _item.setAccuracy(_tmpAccuracy);
        final long _tmpCloudTime;
        _tmpCloudTime = _cursor.getLong(_cursorIndexOfCloudTime);
        _item.setCloudTime(_tmpCloudTime);
        final long _tmpServerTime;
        _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
        _item.setServerTime(_tmpServerTime);
        final long _tmpLocalTime;
        _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
        _item.setLocalTime(_tmpLocalTime);
        final boolean _tmpVisible;
        final int _tmp_Visible;
        _tmp_Visible = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp_Visible != 0;
        _item.setVisible(_tmpVisible);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Keeps visible rows whose type is neither 3 nor 2. A NULL type makes both comparisons NULL, so
  // such a row is excluded as well.
  @Override
  public List<PowerPoint> selectAllVisibleWithoutPole() {
    final String _sql = "SELECT * FROM t_power_point WHERE _visible = 1 AND type != 3 AND type != 2";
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
      final List<PowerPoint> _result = new ArrayList<PowerPoint>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerPoint _item;
        _item = new PowerPoint();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        _item.setLon(_tmpLon);
        final double _tmpAlt;
        _tmpAlt = _cursor.getDouble(_cursorIndexOfAlt);
        _item.setAlt(_tmpAlt);
        final float _tmpAccuracy;
        _tmpAccuracy = _cursor.getFloat(_cursorIndexOfAccuracy);
        _item.setAccuracy(_tmpAccuracy);
        final long _tmpCloudTime;
        _tmpCloudTime = _cursor.getLong(_cursorIndexOfCloudTime);
        _item.setCloudTime(_tmpCloudTime);
        final long _tmpServerTime;
        _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
        _item.setServerTime(_tmpServerTime);
        final long _tmpLocalTime;
        _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
        _item.setLocalTime(_tmpLocalTime);
        final boolean _tmpVisible;
        final int _tmp_Visible;
        _tmp_Visible = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp_Visible != 0;
        _item.setVisible(_tmpVisible);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Excludes only type 3, so unlike selectAllVisibleWithoutPole it keeps visible rows of type 2.
  @Override
  public List<PowerPoint> selectAllVisibleWithoutPhyPole() {
    final String _sql = "SELECT * FROM t_power_point WHERE _visible = 1 AND type != 3";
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
      final List<PowerPoint> _result = new ArrayList<PowerPoint>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerPoint _item;
        _item = new PowerPoint();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        _item.setLon(_tmpLon);
        final double _tmpAlt;
        _tmpAlt = _cursor.getDouble(_cursorIndexOfAlt);
        _item.setAlt(_tmpAlt);
        final float _tmpAccuracy;
        _tmpAccuracy = _cursor.getFloat(_cursorIndexOfAccuracy);
        _item.setAccuracy(_tmpAccuracy);
        final long _tmpCloudTime;
        _tmpCloudTime = _cursor.getLong(_cursorIndexOfCloudTime);
        _item.setCloudTime(_tmpCloudTime);
        final long _tmpServerTime;
        _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
        _item.setServerTime(_tmpServerTime);
        final long _tmpLocalTime;
        _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
        _item.setLocalTime(_tmpLocalTime);
        final boolean _tmpVisible;
        final int _tmp_Visible;
        _tmp_Visible = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp_Visible != 0;
        _item.setVisible(_tmpVisible);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same type filter as selectAllVisibleWithoutPole but with no _visible condition, so hidden rows
  // are returned too.
  @Override
  public List<PowerPoint> selectAllWithoutPole() {
    final String _sql = "SELECT * FROM t_power_point WHERE type != 3 AND type != 2";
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
      final List<PowerPoint> _result = new ArrayList<PowerPoint>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerPoint _item;
        _item = new PowerPoint();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        _item.setLon(_tmpLon);
        final double _tmpAlt;
        _tmpAlt = _cursor.getDouble(_cursorIndexOfAlt);
        _item.setAlt(_tmpAlt);
        final float _tmpAccuracy;
        _tmpAccuracy = _cursor.getFloat(_cursorIndexOfAccuracy);
        _item.setAccuracy(_tmpAccuracy);
        final long _tmpCloudTime;
        _tmpCloudTime = _cursor.getLong(_cursorIndexOfCloudTime);
        _item.setCloudTime(_tmpCloudTime);
        final long _tmpServerTime;
        _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
        _item.setServerTime(_tmpServerTime);
        final long _tmpLocalTime;
        _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
        _item.setLocalTime(_tmpLocalTime);
        final boolean _tmpVisible;
        final int _tmp_Visible;
        _tmp_Visible = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp_Visible != 0;
        _item.setVisible(_tmpVisible);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Excludes only type 3, whatever _visible holds. This is the widest of the type-filtered reads.
  @Override
  public List<PowerPoint> selectAllWithoutPhyPole() {
    final String _sql = "SELECT * FROM t_power_point WHERE type != 3";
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
      final List<PowerPoint> _result = new ArrayList<PowerPoint>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerPoint _item;
        _item = new PowerPoint();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        _item.setLon(_tmpLon);
        final double _tmpAlt;
        _tmpAlt = _cursor.getDouble(_cursorIndexOfAlt);
        _item.setAlt(_tmpAlt);
        final float _tmpAccuracy;
        _tmpAccuracy = _cursor.getFloat(_cursorIndexOfAccuracy);
        _item.setAccuracy(_tmpAccuracy);
        final long _tmpCloudTime;
        _tmpCloudTime = _cursor.getLong(_cursorIndexOfCloudTime);
        _item.setCloudTime(_tmpCloudTime);
        final long _tmpServerTime;
        _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
        _item.setServerTime(_tmpServerTime);
        final long _tmpLocalTime;
        _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
        _item.setLocalTime(_tmpLocalTime);
        final boolean _tmpVisible;
        final int _tmp_Visible;
        _tmp_Visible = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp_Visible != 0;
        _item.setVisible(_tmpVisible);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // With no ORDER BY, SQLite decides which pending row comes first. A row keeps being returned
  // until its timestamp is nonzero and equal to _timestamp. Example: (timestamp 0, _timestamp 7)
  // is picked, (5, 5) is skipped and (5, 7) is picked. Returns null when nothing of an allowed
  // type is pending.
  @Override
  public PowerPoint pickOneWaitUpload() {
    // A physical-pole point (type 2) is sent with its pole's upload, so it is never picked alone.
    final String _sql = "SELECT * FROM t_power_point WHERE (timestamp =0 OR timestamp != _timestamp) AND type != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Binds the excluded type value 2 to the single placeholder. The query was acquired with an
    // argument count of 1 to match.
    _statement.bindLong(1, 2);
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
      final PowerPoint _result;
      // Only the first matching row is mapped. Repeated calls return the same row until an update
      // makes it stop matching.
      if(_cursor.moveToFirst()) {
        _result = new PowerPoint();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _result.setLat(_tmpLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        _result.setLon(_tmpLon);
        final double _tmpAlt;
        _tmpAlt = _cursor.getDouble(_cursorIndexOfAlt);
        _result.setAlt(_tmpAlt);
        final float _tmpAccuracy;
        _tmpAccuracy = _cursor.getFloat(_cursorIndexOfAccuracy);
        _result.setAccuracy(_tmpAccuracy);
        final long _tmpCloudTime;
        _tmpCloudTime = _cursor.getLong(_cursorIndexOfCloudTime);
        _result.setCloudTime(_tmpCloudTime);
        final long _tmpServerTime;
        _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
        _result.setServerTime(_tmpServerTime);
        final long _tmpLocalTime;
        _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
        _result.setLocalTime(_tmpLocalTime);
        final boolean _tmpVisible;
        final int _tmp_Visible;
        _tmp_Visible = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp_Visible != 0;
        _result.setVisible(_tmpVisible);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Applies the pending test to cloud_timestamp instead of timestamp, so the two upload tracks are
  // independent. Example: cloud_timestamp 0 with timestamp 7 and _timestamp 7 is picked here but
  // not by pickOneWaitUpload.
  @Override
  public PowerPoint pickOneWaitUploadByCloud() {
    // A physical-pole point (type 2) is sent with its pole's upload, so it is never picked alone.
    final String _sql = "SELECT * FROM t_power_point WHERE (cloud_timestamp =0 OR cloud_timestamp != _timestamp) AND type != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Binds the excluded type value 2 to the single placeholder, as pickOneWaitUpload does.
    _statement.bindLong(1, 2);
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
      final PowerPoint _result;
      if(_cursor.moveToFirst()) {
        _result = new PowerPoint();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _result.setLat(_tmpLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        _result.setLon(_tmpLon);
        final double _tmpAlt;
        _tmpAlt = _cursor.getDouble(_cursorIndexOfAlt);
        _result.setAlt(_tmpAlt);
        final float _tmpAccuracy;
        _tmpAccuracy = _cursor.getFloat(_cursorIndexOfAccuracy);
        _result.setAccuracy(_tmpAccuracy);
        final long _tmpCloudTime;
        _tmpCloudTime = _cursor.getLong(_cursorIndexOfCloudTime);
        _result.setCloudTime(_tmpCloudTime);
        final long _tmpServerTime;
        _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
        _result.setServerTime(_tmpServerTime);
        final long _tmpLocalTime;
        _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
        _result.setLocalTime(_tmpLocalTime);
        final boolean _tmpVisible;
        final int _tmp_Visible;
        _tmp_Visible = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp_Visible != 0;
        _result.setVisible(_tmpVisible);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because the bindings and reads above use only long, double, float and
  // int values, so Room needs no TypeConverter instances for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
