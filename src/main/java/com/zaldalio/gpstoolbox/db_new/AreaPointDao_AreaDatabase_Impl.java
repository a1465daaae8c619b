/*
 * Stores and reads area points in the area_item table of the RoomDatabase passed to the
 * constructor, mapping each AreaPoint property to one column: getAreaId to mid, getName to
 * content, getImgs to photoPath and isBackuped to is_backup. Writes go through two entity adapters
 * and three reusable delete statements, all built once in the constructor. Each write opens its
 * own transaction and marks it successful only after the statement has run, so a thrown error
 * rolls that write back. Reads bind their arguments, run the query, copy each row column by column
 * into a new AreaPoint, and close the cursor and release the query in a finally block.
 * selectAllAsyn defers its query until the returned Maybe is subscribed; the other queries run at
 * once on the calling thread.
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

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for area_item in AreaDatabase.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AreaPointDao_AreaDatabase_Impl implements AreaPointDao {
  // The database that every query, transaction and adapter in this class runs against. The
  // adapters and shared statements below are tied to it in the constructor, so they cannot be
  // pointed at another database later.
  private final RoomDatabase __db;

  // Holds the INSERT text and the binding for one point. insert and both insertAll overloads use
  // it, so all three write exactly the same columns in the same order.
  private final EntityInsertionAdapter<AreaPoint> __insertionAdapterOfAreaPoint;

  // Holds the UPDATE keyed on id and its binding. Only update uses it.
  private final EntityDeletionOrUpdateAdapter<AreaPoint> __updateAdapterOfAreaPoint;

  // Compiled DELETE by id that is reused between calls. acquire and release must come in pairs,
  // which deleteById does in its finally block; an acquire without a release would keep the
  // statement held.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Reused DELETE that removes every point whose mid equals the bound value, meaning every point
  // of one area.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByAreaId;

  // DELETE with no placeholder that empties the whole table, so nothing is bound before it runs.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Creates every adapter and shared statement up front against the given database. None of them
  // runs SQL until a DAO method uses it, so building this object does not touch the table.
  public AreaPointDao_AreaDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAreaPoint = new EntityInsertionAdapter<AreaPoint>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure throw and undo just this statement; the caller's
        // transaction then ends without being marked successful, so it is rolled back. nullif(?,
        // 0) stores NULL instead of 0 in the id column, so a point whose id is still 0 is not
        // written with the literal key 0.
        return "INSERT OR ABORT INTO `area_item` (`id`,`mid`,`lat`,`lon`,`alt`,`time`,`content`,`ptype`,`photoPath`,`uuid`,`is_backup`,`backup_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AreaPoint value) {
        // Positions 1 to 12 must follow the column order in the INSERT text; moving a column there
        // without moving its bind puts values in the wrong columns. Each nullable string is bound
        // as NULL when absent, because bindString does not accept null.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getAreaId());
        stmt.bindDouble(3, value.getLat());
        stmt.bindDouble(4, value.getLon());
        stmt.bindDouble(5, value.getAlt());
        // time, content, ptype, photoPath, uuid and backup_time may all be stored as NULL. The
        // readers below turn NULL back into null, so an absent value survives a save and a reload.
        if (value.getTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTime());
        }
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        if (value.getPtype() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPtype());
        }
        if (value.getImgs() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImgs());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUuid());
        }
        final int _tmp;
        // The flag is stored as 1 or 0 because SQLite has no boolean type. Readers turn any
        // nonzero value back into true.
        _tmp = value.isBackuped() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        if (value.getBackupTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBackupTime());
        }
      }
    };
    this.__updateAdapterOfAreaPoint = new EntityDeletionOrUpdateAdapter<AreaPoint>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column, id included, in the row whose id matches. Position 13 is the
        // WHERE value, so 13 placeholders are bound, one more than the insert.
        return "UPDATE OR ABORT `area_item` SET `id` = ?,`mid` = ?,`lat` = ?,`lon` = ?,`alt` = ?,`time` = ?,`content` = ?,`ptype` = ?,`photoPath` = ?,`uuid` = ?,`is_backup` = ?,`backup_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AreaPoint value) {
        // Positions 1 and 13 both take value.id, so the SET leaves the key as it was and the WHERE
        // finds the row by that same id.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getAreaId());
        stmt.bindDouble(3, value.getLat());
        stmt.bindDouble(4, value.getLon());
        stmt.bindDouble(5, value.getAlt());
        if (value.getTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTime());
        }
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        if (value.getPtype() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPtype());
        }
        if (value.getImgs() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImgs());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUuid());
        }
        final int _tmp;
        // Same 1/0 encoding as the insert binding, so both writers agree with the readers' test of
        // != 0.
        _tmp = value.isBackuped() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        if (value.getBackupTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBackupTime());
        }
        // If no row has this id, the UPDATE changes nothing and handle reports 0 instead of
        // throwing.
        stmt.bindLong(13, value.id);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement text is read when the shared statement is acquired; deleteById binds the
        // id at position 1 each time before running it.
        final String _query = "DELETE FROM area_item WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByAreaId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // mid holds the area id (the binders put getAreaId there), so this removes all points of
        // one area in a single statement.
        final String _query = "DELETE FROM area_item WHERE mid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so each row of area_item is removed; the table itself stays.
        final String _query = "DELETE FROM area_item";
        return _query;
      }
    };
  }

  @Override
  public AreaPoint selectById(final long id) {
    // LIMIT 1 together with moveToFirst returns at most the first match. No match gives null, not
    // an exception, so callers have to check the result before using it.
    final String _sql = "SELECT * FROM area_item WHERE id = ? LIMIT 1";
    // Takes a pooled query object sized for one argument. The release in the finally block hands
    // it back to the pool even when reading the row throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Room's guard that rejects this blocking call when it is made inside a suspending (coroutine)
    // transaction.
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as SQLite returns it, without copying it into memory first; null
    // means there is no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. A missing column
      // throws IllegalArgumentException instead of quietly reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfPtype = CursorUtil.getColumnIndexOrThrow(_cursor, "ptype");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      final AreaPoint _result;
      if(_cursor.moveToFirst()) {
        _result = new AreaPoint();
        // id is assigned as a field while the other values go through setters, matching how both
        // binders read value.id directly.
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setAreaId(_cursor.getLong(_cursorIndexOfAreaId));
        _result.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _result.setLon(_cursor.getDouble(_cursorIndexOfLon));
        _result.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
        final String _tmpTime;
        // Each string column is checked with isNull first, so a stored NULL arrives in the point
        // as null.
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _result.setTime(_tmpTime);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpPtype;
        if (_cursor.isNull(_cursorIndexOfPtype)) {
          _tmpPtype = null;
        } else {
          _tmpPtype = _cursor.getString(_cursorIndexOfPtype);
        }
        _result.setPtype(_tmpPtype);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _result.setImgs(_tmpImgs);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _result.setUuid(_tmpUuid);
        final boolean _tmpBackuped;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBackuped);
        // Any nonzero integer counts as backed up: a stored 2 reads as true and a stored 0 as
        // false.
        _tmpBackuped = _tmp != 0;
        _result.setBackuped(_tmpBackuped);
        final String _tmpBackupTime;
        if (_cursor.isNull(_cursorIndexOfBackupTime)) {
          _tmpBackupTime = null;
        } else {
          _tmpBackupTime = _cursor.getString(_cursorIndexOfBackupTime);
        }
        _result.setBackupTime(_tmpBackupTime);
      } else {
        // Reached when no row matches; the method returns null in that case.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees both even when a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AreaPoint selectByUuid(final String uuid) {
    // Finds the first point with this uuid. With several matching rows, which one LIMIT 1 keeps is
    // not fixed, because the query has no ORDER BY.
    final String _sql = "SELECT * FROM area_item WHERE uuid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid is bound as SQL NULL, and uuid = NULL is never true in SQL. A null argument
    // therefore always yields null, even when some rows have a NULL uuid.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same lookup by column name and same row copy as selectById. A change to the columns has to
      // be made in every one of these blocks and in both binders.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfPtype = CursorUtil.getColumnIndexOrThrow(_cursor, "ptype");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      final AreaPoint _result;
      if(_cursor.moveToFirst()) {
        _result = new AreaPoint();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setAreaId(_cursor.getLong(_cursorIndexOfAreaId));
        _result.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _result.setLon(_cursor.getDouble(_cursorIndexOfLon));
        _result.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _result.setTime(_tmpTime);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpPtype;
        if (_cursor.isNull(_cursorIndexOfPtype)) {
          _tmpPtype = null;
        } else {
          _tmpPtype = _cursor.getString(_cursorIndexOfPtype);
        }
        _result.setPtype(_tmpPtype);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _result.setImgs(_tmpImgs);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _result.setUuid(_tmpUuid);
        final boolean _tmpBackuped;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBackuped);
        _tmpBackuped = _tmp != 0;
        _result.setBackuped(_tmpBackuped);
        final String _tmpBackupTime;
        if (_cursor.isNull(_cursorIndexOfBackupTime)) {
          _tmpBackupTime = null;
        } else {
          _tmpBackupTime = _cursor.getString(_cursorIndexOfBackupTime);
        }
        _result.setBackupTime(_tmpBackupTime);
      } else {
        // No point with this uuid was found, so null is returned.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AreaPoint selectByUuidAndAreaId(final String uuid, final long areaId) {
    // Both conditions must hold. Example: a point with uuid "a" stored with mid 4 is not found by
    // a call with areaId 5, which gives null.
    final String _sql = "SELECT * FROM area_item WHERE uuid = ? AND mid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // As in selectByUuid, a null uuid matches nothing, so the result is then null whatever areaId
    // is.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    _argIndex = 2;
    // The second placeholder, mid, takes the area id.
    _statement.bindLong(_argIndex, areaId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfPtype = CursorUtil.getColumnIndexOrThrow(_cursor, "ptype");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      final AreaPoint _result;
      // At most one row can be present because of LIMIT 1, so only the first row is read.
      if(_cursor.moveToFirst()) {
        _result = new AreaPoint();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setAreaId(_cursor.getLong(_cursorIndexOfAreaId));
        _result.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _result.setLon(_cursor.getDouble(_cursorIndexOfLon));
        _result.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _result.setTime(_tmpTime);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpPtype;
        if (_cursor.isNull(_cursorIndexOfPtype)) {
          _tmpPtype = null;
        } else {
          _tmpPtype = _cursor.getString(_cursorIndexOfPtype);
        }
        _result.setPtype(_tmpPtype);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _result.setImgs(_tmpImgs);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _result.setUuid(_tmpUuid);
        final boolean _tmpBackuped;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBackuped);
        _tmpBackuped = _tmp != 0;
        _result.setBackuped(_tmpBackuped);
        final String _tmpBackupTime;
        if (_cursor.isNull(_cursorIndexOfBackupTime)) {
          _tmpBackupTime = null;
        } else {
          _tmpBackupTime = _cursor.getString(_cursorIndexOfBackupTime);
        }
        _result.setBackupTime(_tmpBackupTime);
      } else {
        // Neither a wrong uuid nor a wrong area yields a point; both end here with null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AreaPoint> selectAll() {
    // No ORDER BY, so the list comes back in whatever order SQLite returns; selectAllAsyn sorts by
    // id instead.
    final String _sql = "SELECT * FROM area_item";
    // Zero arguments, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfPtype = CursorUtil.getColumnIndexOrThrow(_cursor, "ptype");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      // getCount sizes the list to the number of rows, so adding each row never makes it grow. An
      // empty table gives an empty list, never null.
      final List<AreaPoint> _result = new ArrayList<AreaPoint>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and
      // stops after the last.
      while(_cursor.moveToNext()) {
        final AreaPoint _item;
        _item = new AreaPoint();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setAreaId(_cursor.getLong(_cursorIndexOfAreaId));
        _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _item.setLon(_cursor.getDouble(_cursorIndexOfLon));
        _item.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpPtype;
        if (_cursor.isNull(_cursorIndexOfPtype)) {
          _tmpPtype = null;
        } else {
          _tmpPtype = _cursor.getString(_cursorIndexOfPtype);
        }
        _item.setPtype(_tmpPtype);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _item.setImgs(_tmpImgs);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.setUuid(_tmpUuid);
        final boolean _tmpBackuped;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBackuped);
        _tmpBackuped = _tmp != 0;
        _item.setBackuped(_tmpBackuped);
        final String _tmpBackupTime;
        if (_cursor.isNull(_cursorIndexOfBackupTime)) {
          _tmpBackupTime = null;
        } else {
          _tmpBackupTime = _cursor.getString(_cursorIndexOfBackupTime);
        }
        _item.setBackupTime(_tmpBackupTime);
        // Each row becomes a new AreaPoint object; no instance is shared between rows.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Maybe<List<AreaPoint>> selectAllAsyn() {
    // Ordered by id ascending, unlike selectAll; points with ids 9, 2 and 5 come back as 2, 5, 9.
    final String _sql = "SELECT * FROM area_item ORDER BY id ASC";
    // The query is acquired here but runs only inside the callable, so nothing reads the database
    // until the Maybe is subscribed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // fromCallable runs call on the subscribing thread unless the caller moves it with
    // subscribeOn, and an exception thrown by call becomes the Maybe's error. call always returns
    // a list, so the Maybe emits a value, possibly an empty list, and never completes empty.
    return Maybe.fromCallable(new Callable<List<AreaPoint>>() {
      @Override
      public List<AreaPoint> call() throws Exception {
        // Each subscription runs the same acquired statement again and opens a new cursor, which
        // the finally below closes.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfPtype = CursorUtil.getColumnIndexOrThrow(_cursor, "ptype");
          final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
          final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
          // Same sizing as the blocking readers; a table with no rows emits an empty list.
          final List<AreaPoint> _result = new ArrayList<AreaPoint>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AreaPoint _item;
            _item = new AreaPoint();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.setAreaId(_cursor.getLong(_cursorIndexOfAreaId));
            _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
            _item.setLon(_cursor.getDouble(_cursorIndexOfLon));
            _item.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
            final String _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getString(_cursorIndexOfTime);
            }
            _item.setTime(_tmpTime);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpPtype;
            if (_cursor.isNull(_cursorIndexOfPtype)) {
              _tmpPtype = null;
            } else {
              _tmpPtype = _cursor.getString(_cursorIndexOfPtype);
            }
            _item.setPtype(_tmpPtype);
            final String _tmpImgs;
            if (_cursor.isNull(_cursorIndexOfImgs)) {
              _tmpImgs = null;
            } else {
              _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
            }
            _item.setImgs(_tmpImgs);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            _item.setUuid(_tmpUuid);
            final boolean _tmpBackuped;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfBackuped);
            _tmpBackuped = _tmp != 0;
            _item.setBackuped(_tmpBackuped);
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
          // Only the cursor is closed here. The statement stays acquired so that later
          // subscriptions can run it again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is handed back only when this callable is garbage-collected, so it
        // stays held for as long as the Maybe can be reached.
        _statement.release();
      }
    });
  }

  @Override
  public List<AreaPoint> selectByAreaId(final long areaId) {
    // Returns every point whose mid equals areaId, in no fixed order. An unknown area gives an
    // empty list.
    final String _sql = "SELECT * FROM area_item WHERE mid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, areaId);
    __db.assertNotSuspendingTransaction();
    // Like the other blocking reads, this runs at once on the calling thread and returns only
    // after each row has been copied.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfPtype = CursorUtil.getColumnIndexOrThrow(_cursor, "ptype");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      // A list of all points of one area; its size equals the number of matching rows.
      final List<AreaPoint> _result = new ArrayList<AreaPoint>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AreaPoint _item;
        _item = new AreaPoint();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setAreaId(_cursor.getLong(_cursorIndexOfAreaId));
        _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _item.setLon(_cursor.getDouble(_cursorIndexOfLon));
        _item.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpPtype;
        if (_cursor.isNull(_cursorIndexOfPtype)) {
          _tmpPtype = null;
        } else {
          _tmpPtype = _cursor.getString(_cursorIndexOfPtype);
        }
        _item.setPtype(_tmpPtype);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _item.setImgs(_tmpImgs);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.setUuid(_tmpUuid);
        final boolean _tmpBackuped;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBackuped);
        _tmpBackuped = _tmp != 0;
        _item.setBackuped(_tmpBackuped);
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

  @Override
  public List<AreaPoint> selectLinePointByAreaId(final long areaId) {
    // ptype is compared with the literal 'line' inside the SQL, so only the area id is bound.
    // ORDER BY time sorts by the stored time values, and SQLite's ascending order puts rows whose
    // time is NULL first.
    final String _sql = "SELECT * FROM area_item WHERE mid = ? AND ptype = 'line' ORDER BY time ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single placeholder is mid; no ptype argument exists for this query.
    _statement.bindLong(_argIndex, areaId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfPtype = CursorUtil.getColumnIndexOrThrow(_cursor, "ptype");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      final List<AreaPoint> _result = new ArrayList<AreaPoint>(_cursor.getCount());
      // Rows arrive already sorted by time, so the list keeps that order and needs no sorting in
      // Java.
      while(_cursor.moveToNext()) {
        final AreaPoint _item;
        _item = new AreaPoint();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setAreaId(_cursor.getLong(_cursorIndexOfAreaId));
        _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _item.setLon(_cursor.getDouble(_cursorIndexOfLon));
        _item.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpPtype;
        if (_cursor.isNull(_cursorIndexOfPtype)) {
          _tmpPtype = null;
        } else {
          _tmpPtype = _cursor.getString(_cursorIndexOfPtype);
        }
        _item.setPtype(_tmpPtype);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _item.setImgs(_tmpImgs);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.setUuid(_tmpUuid);
        final boolean _tmpBackuped;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBackuped);
        _tmpBackuped = _tmp != 0;
        _item.setBackuped(_tmpBackuped);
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

  /**
   * The points of the area up to and including a point; its callers pass that point id.
   */
  @Override
  public List<AreaPoint> selectByAreaIdBefore(final long areaId, final long time) {
    // The second argument is compared with the id column, not with time; time only sets the output
    // order. Example: area 2 holds points with ids 3, 5 and 8; passing 5 returns the points with
    // ids 3 and 5, sorted by their time values.
    final String _sql = "SELECT * FROM area_item WHERE mid = ? AND id <= ? ORDER BY time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, areaId);
    _argIndex = 2;
    // The parameter named time fills the id <= ? placeholder.
    _statement.bindLong(_argIndex, time);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfPtype = CursorUtil.getColumnIndexOrThrow(_cursor, "ptype");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      // An id below every point of the area, such as 0, gives an empty list.
      final List<AreaPoint> _result = new ArrayList<AreaPoint>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AreaPoint _item;
        _item = new AreaPoint();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setAreaId(_cursor.getLong(_cursorIndexOfAreaId));
        _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _item.setLon(_cursor.getDouble(_cursorIndexOfLon));
        _item.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpPtype;
        if (_cursor.isNull(_cursorIndexOfPtype)) {
          _tmpPtype = null;
        } else {
          _tmpPtype = _cursor.getString(_cursorIndexOfPtype);
        }
        _item.setPtype(_tmpPtype);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _item.setImgs(_tmpImgs);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.setUuid(_tmpUuid);
        final boolean _tmpBackuped;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBackuped);
        _tmpBackuped = _tmp != 0;
        _item.setBackuped(_tmpBackuped);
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

  @Override
  public List<AreaPoint> selectByPtype(final long areaId, final String ptype) {
    // Both the area and ptype must match. Passing "line" returns the same rows as
    // selectLinePointByAreaId, but without its ordering by time.
    final String _sql = "SELECT * FROM area_item WHERE mid = ? AND ptype = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, areaId);
    _argIndex = 2;
    // A null ptype binds NULL, and ptype = NULL matches no row, so the result is then an empty
    // list.
    if (ptype == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ptype);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfPtype = CursorUtil.getColumnIndexOrThrow(_cursor, "ptype");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      // Order is not fixed here, because the query has no ORDER BY.
      final List<AreaPoint> _result = new ArrayList<AreaPoint>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AreaPoint _item;
        _item = new AreaPoint();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setAreaId(_cursor.getLong(_cursorIndexOfAreaId));
        _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _item.setLon(_cursor.getDouble(_cursorIndexOfLon));
        _item.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpPtype;
        if (_cursor.isNull(_cursorIndexOfPtype)) {
          _tmpPtype = null;
        } else {
          _tmpPtype = _cursor.getString(_cursorIndexOfPtype);
        }
        _item.setPtype(_tmpPtype);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _item.setImgs(_tmpImgs);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.setUuid(_tmpUuid);
        final boolean _tmpBackuped;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBackuped);
        _tmpBackuped = _tmp != 0;
        _item.setBackuped(_tmpBackuped);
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

  @Override
  public long insert(final AreaPoint point) {
    // The insert runs in its own transaction. setTransactionSuccessful comes only after the
    // adapter returns, so an aborted insert leaves nothing written.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId gives the row id SQLite reports for the new row; a constraint failure
      // throws here before any id is returned.
      long _result = __insertionAdapterOfAreaPoint.insertAndReturnId(point);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction in finally commits only if the success flag was set and otherwise rolls
      // back; it has to run even when the insert throws.
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(final AreaPoint... points) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per point in argument order, so three points give an array of length three.
      // Because all points share one transaction, a failure on the third point undoes the first
      // two as well.
      long[] _result = __insertionAdapterOfAreaPoint.insertAndReturnIdsArray(points);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<AreaPoint> points) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts each point of the list but returns no ids. An empty list writes nothing and the
      // transaction still commits.
      __insertionAdapterOfAreaPoint.insert(points);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final AreaPoint point) {
    __db.assertNotSuspendingTransaction();
    // The count starts at 0, so a point whose id is not in the table gives 0.
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle runs the bound UPDATE and adds the number of rows it changed.
      _total +=__updateAdapterOfAreaPoint.handle(point);
      __db.setTransactionSuccessful();
      // Returned only after the success flag is set; if handle throws, the update is rolled back
      // and nothing is returned.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction starts and released after
    // it ends, in the same finally, so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows were removed; 0 means no row had this id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public int deleteByAreaId(final long areaId) {
    __db.assertNotSuspendingTransaction();
    // Same acquire, bind, run and release order as deleteById, with mid bound in place of id.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAreaId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, areaId);
    __db.beginTransaction();
    try {
      // The count of points removed from this area, for example 7 when the area held seven points,
      // or 0 for an unknown area.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByAreaId.release(_stmt);
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired without binding, because the statement has no placeholder.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed. The table and its schema stay, so inserts work again
      // right afterwards.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int hasKey(final long id) {
    // exists(...) always yields one row holding 1 or 0, so the result is 1 when a point with this
    // id is present and 0 otherwise. It comes back as an int, not a boolean.
    final String _sql = "SELECT exists(SELECT 1 FROM area_item WHERE id = ? limit 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is read by position, because the exists expression has no column name to look
        // up.
        _result = _cursor.getInt(0);
      } else {
        // If the cursor has no row, the result stays 0, the same as "not found".
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int hasUuid(final String uuid) {
    final String _sql = "SELECT exists(SELECT 1 FROM area_item WHERE uuid = ? limit 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid binds NULL, which the = test never matches, so the result is then 0.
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
        // 1 means at least one point carries this uuid; the exact number of such points is not
        // reported.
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
    // count(*) counts each row of the table, across all areas, not just one. The value is read as
    // an int.
    final String _sql = "SELECT count(*) FROM area_item";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // The aggregate always yields one row, so this reads the count; the else branch returns 0
        // if the cursor were empty.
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

  // Every column here is bound and read directly as a long, double, int or String, so there are no
  // type converters to report and the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
