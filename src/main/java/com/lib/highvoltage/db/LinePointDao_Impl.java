/*
 * Reads and writes LinePoint rows in t_line_point through Room. Writes go through adapters and
 * shared statements that are built once in the constructor. Inserts and updates bind all eleven
 * columns in the same order, and each write runs in its own transaction that commits only if the
 * statement succeeds. Reads acquire a pooled query, bind the arguments, open a cursor, find each
 * column by name and copy every row into a new LinePoint. They then close the cursor and release
 * the query in a finally block. One read instead returns an RxJava Maybe, which runs its query
 * only when subscribed.
 */
package com.lib.highvoltage.db;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Maybe;

import java.lang.Override;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access to t_line_point, the points of the lines.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LinePointDao_Impl implements LinePointDao {
  // The database that every adapter and statement below is bound to; all methods run their SQL on
  // it.
  private final RoomDatabase __db;

  // Built once and shared by insert and insertAll, so both store a point with exactly the same
  // column binding.
  private final EntityInsertionAdapter<LinePoint> __insertionAdapterOfLinePoint;

  // Used by update. It matches the row by id, so the object passed in must carry the id it was
  // stored under.
  private final EntityDeletionOrUpdateAdapter<LinePoint> __updateAdapterOfLinePoint;

  // Holder for the compiled DELETE by id. acquire hands out the statement and release returns it
  // for the next call, and the delete method pairs the two in try/finally.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Same acquire/release pattern for the DELETE that removes every point of a line by mid.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByLineId;

  // Only builds the adapters and statement holders; no SQL runs until a method is called.
  public LinePointDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Parameter positions 1 to 11 follow the column list in the query, and the bind method below
    // must keep that exact order.
    this.__insertionAdapterOfLinePoint = new EntityInsertionAdapter<LinePoint>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a conflict, such as an id already in use, fail with an exception.
        // nullif(?, 0) turns an id of 0 into NULL so that SQLite assigns a new id. Example: a new
        // LinePoint has id 0 and is bound as NULL. If the largest id is 41, it is stored under a
        // new larger id such as 42, which insertAndReturnId returns.
        return "INSERT OR ABORT INTO `t_line_point` (`id`,`uuid`,`mid`,`super_point_id`,`time`,`lat`,`lon`,`alt`,`type`,`is_backup`,`backup_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LinePoint value) {
        // The raw id is bound. A nonzero id is kept, so inserting an object that is already stored
        // collides with its own row and aborts.
        stmt.bindLong(1, value.id);
        // Null strings go through bindNull and are stored as SQL NULL; the same check repeats for
        // time, type and backupTime.
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        // mid and super_point_id are bound as plain longs, so 0 is stored as the number 0, not as
        // NULL.
        stmt.bindLong(3, value.getLineId());
        stmt.bindLong(4, value.getSuperPointId());
        if (value.getTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTime());
        }
        stmt.bindDouble(6, value.getLat());
        stmt.bindDouble(7, value.getLon());
        stmt.bindDouble(8, value.getAlt());
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
        // SQLite has no boolean type, so the flag is stored as 1 or 0.
        final int _tmpBackup = value.isBackup() ? 1 : 0;
        stmt.bindLong(10, _tmpBackup);
        if (value.getBackupTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBackupTime());
        }
      }
    };
    // Binds in the same order as the insertion adapter. A column added to one bind method must be
    // added to the other at matching positions.
    this.__updateAdapterOfLinePoint = new EntityDeletionOrUpdateAdapter<LinePoint>(__db) {
      @Override
      public String createQuery() {
        // Sets id to its own value and matches on it through the twelfth parameter. update can
        // therefore change every other column but never moves a row to a new id.
        return "UPDATE OR ABORT `t_line_point` SET `id` = ?,`uuid` = ?,`mid` = ?,`super_point_id` = ?,`time` = ?,`lat` = ?,`lon` = ?,`alt` = ?,`type` = ?,`is_backup` = ?,`backup_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LinePoint value) {
        stmt.bindLong(1, value.id);
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        stmt.bindLong(3, value.getLineId());
        stmt.bindLong(4, value.getSuperPointId());
        if (value.getTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTime());
        }
        stmt.bindDouble(6, value.getLat());
        stmt.bindDouble(7, value.getLon());
        stmt.bindDouble(8, value.getAlt());
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
        final int _tmpBackup = value.isBackup() ? 1 : 0;
        stmt.bindLong(10, _tmpBackup);
        if (value.getBackupTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBackupTime());
        }
        // The WHERE clause uses the object's id; if no row has that id, nothing changes and update
        // returns 0.
        stmt.bindLong(12, value.id);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes at most one row, because id is the primary key.
        final String _query = "DELETE FROM t_line_point WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByLineId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every point whose mid equals the line id, whatever their super_point_id.
        final String _query = "DELETE FROM t_line_point WHERE mid = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final LinePoint linePoint) {
    // Checks Room's rule against running this blocking call inside a suspending transaction,
    // before any work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id. If the insert aborts, the exception skips
      // setTransactionSuccessful, and endTransaction rolls the transaction back.
      long _result = __insertionAdapterOfLinePoint.insertAndReturnId(linePoint);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always ends the transaction, and commits only when it was marked successful.
      __db.endTransaction();
    }
  }

  // Returns the number of rows changed: 1 when a row with the object's id exists, 0 otherwise.
  @Override
  public int update(final LinePoint linePoint) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds the object and runs the UPDATE. _total starts at 0, so with a single object
      // it ends as that object's row count.
      _total +=__updateAdapterOfLinePoint.handle(linePoint);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every point, highest id first; an empty table gives an empty list.
  @Override
  public List<LinePoint> selectAll() {
    final String _sql = "SELECT * FROM t_line_point ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Opens a cursor on the database; it stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name because the query selects *, so the table's column order does
      // not matter. A missing column throws here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfSuperPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_point_id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      // Sized to the row count so the list does not have to grow while it is filled.
      final List<LinePoint> _result = new ArrayList<LinePoint>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LinePoint _item;
        _item = new LinePoint();
        // id is written to the field directly; the other columns go through the setters.
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUuid;
        // Text columns are checked for NULL first, so a stored NULL comes back as a null
        // reference.
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.setUuid(_tmpUuid);
        final long _tmpLineId;
        // Numeric columns are read without a NULL check; Android's cursor returns 0 for a NULL in
        // getLong and getDouble.
        _tmpLineId = _cursor.getLong(_cursorIndexOfLineId);
        _item.setLineId(_tmpLineId);
        final long _tmpSuperPointId;
        _tmpSuperPointId = _cursor.getLong(_cursorIndexOfSuperPointId);
        _item.setSuperPointId(_tmpSuperPointId);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        _item.setLon(_tmpLon);
        final double _tmpAlt;
        _tmpAlt = _cursor.getDouble(_cursorIndexOfAlt);
        _item.setAlt(_tmpAlt);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final boolean _tmpBackup;
        final int _tmp_Backup;
        _tmp_Backup = _cursor.getInt(_cursorIndexOfBackup);
        // Any nonzero stored value counts as true. For example, 1 or 2 give true and 0 gives
        // false.
        _tmpBackup = _tmp_Backup != 0;
        _item.setBackup(_tmpBackup);
        final String _tmpBackupTime;
        if (_cursor.isNull(_cursorIndexOfBackupTime)) {
          _tmpBackupTime = null;
        } else {
          _tmpBackupTime = _cursor.getString(_cursorIndexOfBackupTime);
        }
        _item.setBackupTime(_tmpBackupTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query is returned to Room's pool even if reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every point of one line. The SQL has no ORDER BY, so callers cannot rely on the row
  // order.
  @Override
  public List<LinePoint> selectByLineId(final long lineId) {
    final String _sql = "SELECT * FROM t_line_point WHERE mid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Query parameter indexes start at 1.
    _statement.bindLong(_argIndex, lineId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfSuperPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_point_id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      final List<LinePoint> _result = new ArrayList<LinePoint>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LinePoint _item;
        _item = new LinePoint();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.setUuid(_tmpUuid);
        final long _tmpLineId;
        _tmpLineId = _cursor.getLong(_cursorIndexOfLineId);
        _item.setLineId(_tmpLineId);
        final long _tmpSuperPointId;
        _tmpSuperPointId = _cursor.getLong(_cursorIndexOfSuperPointId);
        _item.setSuperPointId(_tmpSuperPointId);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        _item.setLon(_tmpLon);
        final double _tmpAlt;
        _tmpAlt = _cursor.getDouble(_cursorIndexOfAlt);
        _item.setAlt(_tmpAlt);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final boolean _tmpBackup;
        final int _tmp_Backup;
        _tmp_Backup = _cursor.getInt(_cursorIndexOfBackup);
        _tmpBackup = _tmp_Backup != 0;
        _item.setBackup(_tmpBackup);
        final String _tmpBackupTime;
        if (_cursor.isNull(_cursorIndexOfBackupTime)) {
          _tmpBackupTime = null;
        } else {
          _tmpBackupTime = _cursor.getString(_cursorIndexOfBackupTime);
        }
        _item.setBackupTime(_tmpBackupTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the points of one line whose id is at most endId, lowest id first. Example: the line
  // holds ids 3, 5 and 9 and endId is 5, so the list is point 3 then point 5. An endId below 3
  // gives an empty list.
  @Override
  public List<LinePoint> selectByLineIdUntil(final long lineId, final long endId) {
    final String _sql = "SELECT * FROM t_line_point WHERE mid = ? AND id <= ? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lineId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfSuperPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_point_id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      final List<LinePoint> _result = new ArrayList<LinePoint>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LinePoint _item;
        _item = new LinePoint();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.setUuid(_tmpUuid);
        final long _tmpLineId;
        _tmpLineId = _cursor.getLong(_cursorIndexOfLineId);
        _item.setLineId(_tmpLineId);
        final long _tmpSuperPointId;
        _tmpSuperPointId = _cursor.getLong(_cursorIndexOfSuperPointId);
        _item.setSuperPointId(_tmpSuperPointId);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        _item.setLon(_tmpLon);
        final double _tmpAlt;
        _tmpAlt = _cursor.getDouble(_cursorIndexOfAlt);
        _item.setAlt(_tmpAlt);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final boolean _tmpBackup;
        final int _tmp_Backup;
        _tmp_Backup = _cursor.getInt(_cursorIndexOfBackup);
        _tmpBackup = _tmp_Backup != 0;
        _item.setBackup(_tmpBackup);
        final String _tmpBackupTime;
        if (_cursor.isNull(_cursorIndexOfBackupTime)) {
          _tmpBackupTime = null;
        } else {
          _tmpBackupTime = _cursor.getString(_cursorIndexOfBackupTime);
        }
        _item.setBackupTime(_tmpBackupTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the points of one line that have the given type, in id order. A null ptype binds NULL,
  // and type = NULL is never true in SQL. The list is then empty, even when some rows have a NULL
  // type.
  @Override
  public List<LinePoint> selectByPtype(final long lineId, final String ptype) {
    final String _sql = "SELECT * FROM t_line_point WHERE mid = ? AND type = ? ORDER BY id ASC";
    // The second argument to acquire is the number of ? placeholders to reserve, here two.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lineId);
    _argIndex = 2;
    if (ptype == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ptype);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfSuperPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_point_id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      final List<LinePoint> _result = new ArrayList<LinePoint>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LinePoint _item;
        _item = new LinePoint();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.setUuid(_tmpUuid);
        final long _tmpLineId;
        _tmpLineId = _cursor.getLong(_cursorIndexOfLineId);
        _item.setLineId(_tmpLineId);
        final long _tmpSuperPointId;
        _tmpSuperPointId = _cursor.getLong(_cursorIndexOfSuperPointId);
        _item.setSuperPointId(_tmpSuperPointId);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        _item.setLon(_tmpLon);
        final double _tmpAlt;
        _tmpAlt = _cursor.getDouble(_cursorIndexOfAlt);
        _item.setAlt(_tmpAlt);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final boolean _tmpBackup;
        final int _tmp_Backup;
        _tmp_Backup = _cursor.getInt(_cursorIndexOfBackup);
        _tmpBackup = _tmp_Backup != 0;
        _item.setBackup(_tmpBackup);
        final String _tmpBackupTime;
        if (_cursor.isNull(_cursorIndexOfBackupTime)) {
          _tmpBackupTime = null;
        } else {
          _tmpBackupTime = _cursor.getString(_cursorIndexOfBackupTime);
        }
        _item.setBackupTime(_tmpBackupTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the point with this id, or null when no row has it.
  @Override
  public LinePoint selectById(final long id) {
    final String _sql = "SELECT * FROM t_line_point WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfSuperPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_point_id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      final LinePoint _result;
      // moveToFirst returns false on an empty result, which leads to the null branch; because id
      // is the primary key, at most one row can match.
      if(_cursor.moveToFirst()) {
        _result = new LinePoint();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _result.setUuid(_tmpUuid);
        final long _tmpLineId;
        _tmpLineId = _cursor.getLong(_cursorIndexOfLineId);
        _result.setLineId(_tmpLineId);
        final long _tmpSuperPointId;
        _tmpSuperPointId = _cursor.getLong(_cursorIndexOfSuperPointId);
        _result.setSuperPointId(_tmpSuperPointId);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _result.setTime(_tmpTime);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _result.setLat(_tmpLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        _result.setLon(_tmpLon);
        final double _tmpAlt;
        _tmpAlt = _cursor.getDouble(_cursorIndexOfAlt);
        _result.setAlt(_tmpAlt);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final boolean _tmpBackup;
        final int _tmp_Backup;
        _tmp_Backup = _cursor.getInt(_cursorIndexOfBackup);
        _tmpBackup = _tmp_Backup != 0;
        _result.setBackup(_tmpBackup);
        final String _tmpBackupTime;
        if (_cursor.isNull(_cursorIndexOfBackupTime)) {
          _tmpBackupTime = null;
        } else {
          _tmpBackupTime = _cursor.getString(_cursorIndexOfBackupTime);
        }
        _result.setBackupTime(_tmpBackupTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the row whose uuid matches, or null if none does. If several rows share a uuid, only
  // the first one the cursor yields is returned. A null uuid binds NULL and never matches.
  @Override
  public LinePoint selectByUuid(final String uuid) {
    final String _sql = "SELECT * FROM t_line_point WHERE uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfSuperPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_point_id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      final LinePoint _result;
      if(_cursor.moveToFirst()) {
        _result = new LinePoint();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _result.setUuid(_tmpUuid);
        final long _tmpLineId;
        _tmpLineId = _cursor.getLong(_cursorIndexOfLineId);
        _result.setLineId(_tmpLineId);
        final long _tmpSuperPointId;
        _tmpSuperPointId = _cursor.getLong(_cursorIndexOfSuperPointId);
        _result.setSuperPointId(_tmpSuperPointId);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _result.setTime(_tmpTime);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _result.setLat(_tmpLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        _result.setLon(_tmpLon);
        final double _tmpAlt;
        _tmpAlt = _cursor.getDouble(_cursorIndexOfAlt);
        _result.setAlt(_tmpAlt);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final boolean _tmpBackup;
        final int _tmp_Backup;
        _tmp_Backup = _cursor.getInt(_cursorIndexOfBackup);
        _tmpBackup = _tmp_Backup != 0;
        _result.setBackup(_tmpBackup);
        final String _tmpBackupTime;
        if (_cursor.isNull(_cursorIndexOfBackupTime)) {
          _tmpBackupTime = null;
        } else {
          _tmpBackupTime = _cursor.getString(_cursorIndexOfBackupTime);
        }
        _result.setBackupTime(_tmpBackupTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a Maybe over the five points with the highest ids, highest first. The query is
  // prepared now, but nothing reads the database until the Maybe is subscribed. Each subscription
  // runs the query again on the subscribing thread.
  @Override
  public Maybe<List<LinePoint>> selectAllAsyn() {
    final String _sql = "SELECT * FROM t_line_point ORDER BY id DESC LIMIT 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<LinePoint>>() {
      @Override
      public List<LinePoint> call() throws Exception {
        // Only the cursor is closed on each call. The query object stays acquired, so a later
        // subscription can run it again.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
          final int _cursorIndexOfSuperPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_point_id");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
          final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
          final List<LinePoint> _result = new ArrayList<LinePoint>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LinePoint _item;
            _item = new LinePoint();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            _item.setUuid(_tmpUuid);
            final long _tmpLineId;
            _tmpLineId = _cursor.getLong(_cursorIndexOfLineId);
            _item.setLineId(_tmpLineId);
            final long _tmpSuperPointId;
            _tmpSuperPointId = _cursor.getLong(_cursorIndexOfSuperPointId);
            _item.setSuperPointId(_tmpSuperPointId);
            final String _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getString(_cursorIndexOfTime);
            }
            _item.setTime(_tmpTime);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            _item.setLat(_tmpLat);
            final double _tmpLon;
            _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            _item.setLon(_tmpLon);
            final double _tmpAlt;
            _tmpAlt = _cursor.getDouble(_cursorIndexOfAlt);
            _item.setAlt(_tmpAlt);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final boolean _tmpBackup;
            final int _tmp_Backup;
            _tmp_Backup = _cursor.getInt(_cursorIndexOfBackup);
            _tmpBackup = _tmp_Backup != 0;
            _item.setBackup(_tmpBackup);
            final String _tmpBackupTime;
            if (_cursor.isNull(_cursorIndexOfBackupTime)) {
              _tmpBackupTime = null;
            } else {
              _tmpBackupTime = _cursor.getString(_cursorIndexOfBackupTime);
            }
            _item.setBackupTime(_tmpBackupTime);
            _result.add(_item);
          }
          // The list is never null, so the Maybe emits it, empty or not, instead of completing
          // without a value.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when the garbage collector finalizes this Callable,
      // since any subscription may still need it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Deletes the point with this id and returns how many rows were removed, 1 or 0. Points whose
  // super_point_id names it are left unchanged.
  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally, so a failed delete
    // still returns it to its holder.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Deletes every point of the line in one statement and returns the count, which is 0 when the
  // line has no points.
  @Override
  public int deleteByLineId(final long lineId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByLineId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, lineId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByLineId.release(_stmt);
    }
  }

  // Inserts all the points in one transaction, so if any insert aborts, none of them are kept. The
  // returned ids follow the array order. Example: three new points with id 0 get three new ids in
  // the same positions.
  @Override
  public long[] insertAll(final LinePoint[] linePoints) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfLinePoint.insertAndReturnIdsArray(linePoints);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the total number of points in the table.
  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM t_line_point";
    // This query has no placeholders, so it is acquired with a count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields exactly one row; the 0 branch covers only a cursor that
      // unexpectedly has no rows.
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

  // Returns 1 if a row has this id and 0 if not, because id is the primary key.
  @Override
  public int hasKey(final long id) {
    final String _sql = "SELECT COUNT(*) FROM t_line_point WHERE id = ?";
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

  // Returns how many rows have this uuid, which can be more than 1. A null uuid gives 0, because
  // uuid = NULL never matches.
  @Override
  public int hasUuid(final String uuid) {
    final String _sql = "SELECT COUNT(*) FROM t_line_point WHERE uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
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

  // Empty because every stored column maps to a long, double, boolean or String, none of which
  // needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
