/*
 * Stores and reads GPS points in the trace_item table as LinePoint objects, each tied to a line
 * through its mid column, behind the LinePointDao interface. The constructor builds the writers on
 * the one RoomDatabase they share: an insertion adapter, an update adapter and five shared delete
 * statements. Every write opens its own transaction and marks it successful only after the
 * statement returns, so a thrown error leaves nothing committed. Most reads take a pooled query,
 * bind arguments in placeholder order, walk the cursor copying its 18 columns into new LinePoint
 * objects, then close the cursor and release the query in a finally block. One read returns an
 * RxJava Maybe that queries on subscription, and one hands back the raw Cursor.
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
 * Room DAO for trace_item in LineDatabase. Highway piles are the points of type qian and bai.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LinePointDao_LineDatabase_Impl implements LinePointDao {
  // Every statement, query and transaction here runs on this database. The adapters and shared
  // statements are bound to it in the constructor, so their writes join the transactions that the
  // methods below open on it.
  private final RoomDatabase __db;

  // Writes one LinePoint as a new trace_item row. The insert methods call it only between
  // beginTransaction and endTransaction, so a row that fails to insert leaves no partial write
  // behind.
  private final EntityInsertionAdapter<LinePoint> __insertionAdapterOfLinePoint;

  // Overwrites the row picked by the point's id with every field of the point. Its handle method
  // returns how many rows changed, and update passes that count on to the caller.
  private final EntityDeletionOrUpdateAdapter<LinePoint> __updateAdapterOfLinePoint;

  // Deletes the rows of one line whose id is above a given point id. deleteByLineIdBeginPointId
  // reuses it through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByLineIdBeginPointId;

  // Deletes rows by their id column. deleteById uses it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Deletes only the qian and bai rows of one line. deleteByHighwayPile uses it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByHighwayPile;

  // Deletes every row of one line, whatever its ptype. deleteByLineId uses it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByLineId;

  // Deletes every row in the table, with no argument to bind. deleteAll uses it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only stores the database and builds the seven statement holders. Each one compiles its SQL
  // from createQuery the first time a statement is acquired, so building them here does no
  // database work.
  public LinePointDao_LineDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLinePoint = new EntityInsertionAdapter<LinePoint>(__db) {
      @Override
      public String createQuery() {
        // The 18 placeholders follow the column list in order, and bind must fill them in that
        // same order, or values land in the wrong columns. nullif(?, 0) turns an id of 0 into NULL
        // so the database assigns the key: a new point left at id 0 is stored under a key the
        // database picks. OR ABORT makes a constraint clash throw instead of replacing or skipping
        // the row.
        return "INSERT OR ABORT INTO `trace_item` (`id`,`uuid`,`mid`,`time`,`lat`,`lon`,`alt`,`speed`,`content`,`hide`,`ptype`,`photoPath`,`markerStyle`,`desc`,`desc2`,`desc3`,`is_backup`,`backup_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LinePoint value) {
        // The raw id goes in first. Any non-zero id is stored exactly as given, and only 0 is
        // handed to nullif to become NULL.
        stmt.bindLong(1, value.id);
        // Every nullable String field is checked first, because a null value needs bindNull. The
        // same pattern repeats for time, content, ptype, photoPath, desc, desc2, desc3 and
        // backup_time.
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        // The point's line id is stored in the mid column. The line-scoped queries and deletes
        // below filter on that column.
        stmt.bindLong(3, value.getLineId());
        if (value.getTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTime());
        }
        // Latitude, longitude, altitude and speed are bound as doubles. The readers take speed
        // back with getFloat, so a stored speed returns with float precision.
        stmt.bindDouble(5, value.getLat());
        stmt.bindDouble(6, value.getLon());
        stmt.bindDouble(7, value.getAlt());
        stmt.bindDouble(8, value.getSpeed());
        // getName is written to the content column, and the readers put that column back through
        // setName.
        if (value.getName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getName());
        }
        final int _tmp;
        // The hide flag is stored as 1 or 0. selectAllByHide matches it with hide = 1, and the
        // readers turn it back into a boolean with != 0.
        _tmp = value.isHide() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.getPtype() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPtype());
        }
        // getImgs is written to photoPath, the column that hasImg searches with LIKE.
        if (value.getImgs() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getImgs());
        }
        // markerStyle is bound as a long and read back with getInt.
        stmt.bindLong(13, value.getMarkerStyle());
        if (value.getDesc() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDesc());
        }
        if (value.getDesc2() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDesc2());
        }
        if (value.getDesc3() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDesc3());
        }
        final int _tmp_1;
        // isBackuped is written to is_backup as 1 or 0, in the same way as hide.
        _tmp_1 = value.isBackuped() ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        if (value.getBackupTime() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getBackupTime());
        }
      }
    };
    this.__updateAdapterOfLinePoint = new EntityDeletionOrUpdateAdapter<LinePoint>(__db) {
      @Override
      public String createQuery() {
        // Rewrites all 18 columns, id included, for the row whose id matches the 19th placeholder.
        // OR ABORT makes a constraint clash throw, so update ends its transaction without
        // committing.
        return "UPDATE OR ABORT `trace_item` SET `id` = ?,`uuid` = ?,`mid` = ?,`time` = ?,`lat` = ?,`lon` = ?,`alt` = ?,`speed` = ?,`content` = ?,`hide` = ?,`ptype` = ?,`photoPath` = ?,`markerStyle` = ?,`desc` = ?,`desc2` = ?,`desc3` = ?,`is_backup` = ?,`backup_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LinePoint value) {
        // The id set here is the same value bound as the WHERE key at the end. An update therefore
        // never moves a row to a different id.
        stmt.bindLong(1, value.id);
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        stmt.bindLong(3, value.getLineId());
        if (value.getTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTime());
        }
        stmt.bindDouble(5, value.getLat());
        stmt.bindDouble(6, value.getLon());
        stmt.bindDouble(7, value.getAlt());
        stmt.bindDouble(8, value.getSpeed());
        if (value.getName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getName());
        }
        final int _tmp;
        _tmp = value.isHide() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.getPtype() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPtype());
        }
        if (value.getImgs() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getImgs());
        }
        stmt.bindLong(13, value.getMarkerStyle());
        if (value.getDesc() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDesc());
        }
        if (value.getDesc2() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDesc2());
        }
        if (value.getDesc3() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDesc3());
        }
        final int _tmp_1;
        _tmp_1 = value.isBackuped() ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        if (value.getBackupTime() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getBackupTime());
        }
        // The point's own id picks the row. A point with id 42 rewrites row 42; if no row has id
        // 42, nothing changes and handle yields 0.
        stmt.bindLong(19, value.id);
      }
    };
    this.__preparedStmtOfDeleteByLineIdBeginPointId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM trace_item WHERE mid = ? AND id > ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone, across all lines. The count returned is 0 when no row has that id.
        final String _query = "DELETE FROM trace_item WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByHighwayPile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows of type p stay, even though selectHighwaySite returns them together with qian and
        // bai.
        final String _query = "DELETE FROM trace_item WHERE mid = ? AND ptype IN ('qian','bai')";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByLineId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of the line, whatever its ptype, including line, p, qian and bai rows.
        final String _query = "DELETE FROM trace_item WHERE mid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of trace_item goes.
        final String _query = "DELETE FROM trace_item";
        return _query;
      }
    };
  }

  // Returns only the rows of ptype 'line' for one line; its other point types are left out. An
  // empty list, never null, comes back when nothing matches.
  @Override
  public List<LinePoint> selectLinePointByLineId(final long lid) {
    // time holds strings, so ORDER BY compares them as text. Rows whose time is NULL sort first in
    // ascending order.
    final String _sql = "SELECT * FROM trace_item WHERE mid = ? AND ptype = 'line' ORDER BY time ASC";
    // acquire takes a query object from a shared pool, with one argument slot. It must be handed
    // back with release, which the finally block does; otherwise the object is never reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The line id fills the single placeholder, the mid test.
    _statement.bindLong(_argIndex, lid);
    // Throws when the call comes from inside a suspending transaction, where a blocking read like
    // this one is not allowed.
    __db.assertNotSuspendingTransaction();
    // Runs the query on __db without copying the cursor into memory (the false argument) and with
    // no cancellation signal. The cursor stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column is looked up by name once, before the loop. getColumnIndexOrThrow throws if
      // the result lacks any of the 18 columns, so a schema change fails here rather than
      // producing wrong values.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfPtype = CursorUtil.getColumnIndexOrThrow(_cursor, "ptype");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
      final int _cursorIndexOfMarkerStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "markerStyle");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      // The list is sized from the row count, so it does not grow while rows are added.
      final List<LinePoint> _result = new ArrayList<LinePoint>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LinePoint _item;
        _item = new LinePoint();
        // id is assigned as a field, while the other values go through setters.
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUuid;
        // isNull is checked before getString, so a NULL column becomes a null field. The same
        // guard repeats for each String column.
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.setUuid(_tmpUuid);
        // mid comes back as the point's line id, matching how bind stored it.
        _item.setLineId(_cursor.getLong(_cursorIndexOfLineId));
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _item.setLon(_cursor.getDouble(_cursorIndexOfLon));
        _item.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
        // speed is read with getFloat although bind writes it with bindDouble.
        _item.setSpeed(_cursor.getFloat(_cursorIndexOfSpeed));
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        // The content column fills the point's name.
        _item.setName(_tmpName);
        final boolean _tmpHide;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHide);
        // Any non-zero value reads as true. The writers here only ever store 0 or 1.
        _tmpHide = _tmp != 0;
        _item.setHide(_tmpHide);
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
        // photoPath fills the point's imgs field, as bind stored it.
        _item.setImgs(_tmpImgs);
        // markerStyle comes back as an int, narrowed from the long that bind wrote.
        _item.setMarkerStyle(_cursor.getInt(_cursorIndexOfMarkerStyle));
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        _item.setDesc2(_tmpDesc2);
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        _item.setDesc3(_tmpDesc3);
        final boolean _tmpBackuped;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfBackuped);
        _tmpBackuped = _tmp_1 != 0;
        // is_backup goes back into the backuped flag, with the same != 0 rule as hide.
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

  // Returns every row of one line, of any ptype, in ascending id order. These are the same rows
  // getPointCurByMainId exposes as a raw cursor, but copied into objects here. Gives an empty list
  // for a line with no rows.
  @Override
  public List<LinePoint> selectByLineId(final long lid) {
    final String _sql = "SELECT * FROM trace_item WHERE mid = ? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The line id is bound to the one placeholder, mid = ?.
    _statement.bindLong(_argIndex, lid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfPtype = CursorUtil.getColumnIndexOrThrow(_cursor, "ptype");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
      final int _cursorIndexOfMarkerStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "markerStyle");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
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
        _item.setLineId(_cursor.getLong(_cursorIndexOfLineId));
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _item.setLon(_cursor.getDouble(_cursorIndexOfLon));
        _item.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
        _item.setSpeed(_cursor.getFloat(_cursorIndexOfSpeed));
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final boolean _tmpHide;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHide);
        _tmpHide = _tmp != 0;
        _item.setHide(_tmpHide);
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
        _item.setMarkerStyle(_cursor.getInt(_cursorIndexOfMarkerStyle));
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        _item.setDesc2(_tmpDesc2);
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        _item.setDesc3(_tmpDesc3);
        final boolean _tmpBackuped;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfBackuped);
        _tmpBackuped = _tmp_1 != 0;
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

  // Returns every row of the table in id order, wrapped in a Maybe. Nothing runs until
  // subscription, and the subscribing thread runs the query, so a caller chooses the thread with
  // subscribeOn.
  @Override
  public Maybe<List<LinePoint>> selectAllAsyn() {
    final String _sql = "SELECT * FROM trace_item ORDER BY id ASC";
    // Acquired once, when the Maybe is built rather than per subscription, and shared by every
    // subscription to that Maybe. It has no arguments to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable never returns null, so the Maybe always emits one list, empty when the table is
    // empty, rather than completing without a value. A query error reaches the subscriber as
    // onError.
    return Maybe.fromCallable(new Callable<List<LinePoint>>() {
      @Override
      public List<LinePoint> call() throws Exception {
        // Queries anew on each subscription, so a later subscriber sees the table as it is then.
        // Unlike the blocking reads, no suspending-transaction check is made first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
          final int _cursorIndexOfPtype = CursorUtil.getColumnIndexOrThrow(_cursor, "ptype");
          final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
          final int _cursorIndexOfMarkerStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "markerStyle");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
          final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
          final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
          final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
          // Sized from the row count, as in the blocking readers.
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
            _item.setLineId(_cursor.getLong(_cursorIndexOfLineId));
            final String _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getString(_cursorIndexOfTime);
            }
            _item.setTime(_tmpTime);
            _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
            _item.setLon(_cursor.getDouble(_cursorIndexOfLon));
            _item.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
            _item.setSpeed(_cursor.getFloat(_cursorIndexOfSpeed));
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final boolean _tmpHide;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHide);
            _tmpHide = _tmp != 0;
            _item.setHide(_tmpHide);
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
            _item.setMarkerStyle(_cursor.getInt(_cursorIndexOfMarkerStyle));
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            _item.setDesc(_tmpDesc);
            final String _tmpDesc2;
            if (_cursor.isNull(_cursorIndexOfDesc2)) {
              _tmpDesc2 = null;
            } else {
              _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
            }
            _item.setDesc2(_tmpDesc2);
            final String _tmpDesc3;
            if (_cursor.isNull(_cursorIndexOfDesc3)) {
              _tmpDesc3 = null;
            } else {
              _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
            }
            _item.setDesc3(_tmpDesc3);
            final boolean _tmpBackuped;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfBackuped);
            _tmpBackuped = _tmp_1 != 0;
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
          // Only the cursor is closed here. The pooled query stays held because a later
          // subscription runs it again.
          _cursor.close();
        }
      }

      // Returns the query to the pool only when the callable is garbage collected. This ties the
      // query's lifetime to the Maybe that holds the callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns how many rows were deleted. The result is 0 when no row of that line has a higher id
  // than pointId, for example when pointId is the line's last point.
  @Override
  public int deleteByLineIdBeginPointId(final long lid, final long pointId) {
    __db.assertNotSuspendingTransaction();
    // acquire reuses the compiled statement when no other call holds it; otherwise it compiles a
    // fresh statement just for this call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByLineIdBeginPointId.acquire();
    int _argIndex = 1;
    // Placeholder 1 takes the line id for mid and placeholder 2 the point id for the id
    // comparison, in SQL order.
    _stmt.bindLong(_argIndex, lid);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, pointId);
    // The transaction begins after binding. If executeUpdateDelete throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the delete back.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      // Marks the work for commit; the commit itself happens in endTransaction. If the caller
      // already holds an outer transaction, the change lands only when that outer transaction
      // commits.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ends the transaction before the statement is released, on success and on failure alike.
      __db.endTransaction();
      // Returns the statement so the next call can reuse it. Without this, every later call would
      // compile its own statement.
      __preparedStmtOfDeleteByLineIdBeginPointId.release(_stmt);
    }
  }

  // Deletes by id in one transaction and returns the count. Other rows of the same line are
  // untouched.
  @Override
  public int deleteById(final long pointId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, pointId);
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

  // The argument named uuid is a long bound to mid, so it picks a line rather than matching the
  // uuid column. Returns how many qian and bai rows were removed, 0 when the line has none.
  @Override
  public int deleteByHighwayPile(final long uuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByHighwayPile.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, uuid);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByHighwayPile.release(_stmt);
    }
  }

  @Override
  public int hasHighwayPile(final long uuid) {
    final String _sql = "SELECT COUNT(*) FROM trace_item WHERE mid = ? AND ptype IN ('qian','bai')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The long argument fills the mid test, as in deleteByHighwayPile.
    _statement.bindLong(_argIndex, uuid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row even when nothing matches, so the else branch giving 0 only covers
      // a cursor with no rows at all.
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

  // Counts the rows with that exact uuid, across all lines. A null argument is bound as NULL, and
  // uuid = NULL matches no row in SQL, so the result is then 0.
  @Override
  public int hasUuid(final String uuid) {
    final String _sql = "SELECT COUNT(*) FROM trace_item WHERE uuid = ?";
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

  // Counts the rows with that id across all lines; 0 means no such row exists.
  @Override
  public int hasKey(final long id) {
    final String _sql = "SELECT COUNT(*) FROM trace_item WHERE id = ?";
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

  // Counts the rows whose photoPath contains img anywhere, so a name stored as part of a longer
  // photoPath value still counts.
  @Override
  public int hasImg(final String img) {
    // The pattern is built in SQL by wrapping the bound value in %, so an img of a.jpg becomes
    // %a.jpg%. A % or _ inside img acts as a wildcard, and SQLite's LIKE ignores ASCII case by
    // default. A null img makes the whole pattern NULL, so the count is 0.
    final String _sql = "SELECT COUNT(*) FROM trace_item WHERE photoPath LIKE '%'||?||'%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (img == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, img);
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

  // Counts every row in the table, all lines and point types together.
  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM trace_item";
    // The query has no arguments, so it is acquired with zero slots and nothing is bound.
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

  // Removes the line's rows of every ptype in one transaction and returns how many went; the
  // result is 0 for an unknown line.
  @Override
  public int deleteByLineId(final long lid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByLineId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, lid);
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

  // Returns the row id the database reports for the new row. The point's own id field is not
  // updated here, so a caller that needs the key must take it from the return value. A constraint
  // failure throws, and the transaction ends uncommitted.
  @Override
  public long insert(final LinePoint point) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the point through the adapter's bind method and runs the insert once.
      long _result = __insertionAdapterOfLinePoint.insertAndReturnId(point);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the points one after another in a single transaction, so either all of them are
  // written or, if one fails, none are. The new ids are not returned. An empty list writes
  // nothing.
  @Override
  public void insertAll(final List<LinePoint> points) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter loops over the list, binding and running its insert statement once per point.
      __insertionAdapterOfLinePoint.insert(points);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Uses the same single-transaction insert, but returns the new row ids in input order. If the
  // database assigns 8 and 9 to points a and b, the result is [8, 9]. An empty array gives an
  // empty array.
  @Override
  public long[] insertAll(final LinePoint[] points) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfLinePoint.insertAndReturnIdsArray(points);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows whose id matched the point's id, 0 when none did. In that case the
  // point is not inserted.
  @Override
  public int update(final LinePoint point) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds the point, runs the UPDATE and returns its changed-row count, which is added
      // to _total, which starts at 0.
      _total +=__updateAdapterOfLinePoint.handle(point);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Clears the whole table in one transaction and returns how many rows were removed, 0 when it
  // was already empty.
  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Nothing is bound, because the statement has no placeholders.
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

  // Returns the point with that id, or null when no row has it.
  @Override
  public LinePoint selectById(final long itemId) {
    final String _sql = "SELECT * FROM trace_item WHERE id = ?";
    // The id fills the one placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, itemId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfPtype = CursorUtil.getColumnIndexOrThrow(_cursor, "ptype");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
      final int _cursorIndexOfMarkerStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "markerStyle");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      final LinePoint _result;
      // Only the first row is read; if moveToFirst returns false, no row matched.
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
        _result.setLineId(_cursor.getLong(_cursorIndexOfLineId));
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _result.setTime(_tmpTime);
        _result.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _result.setLon(_cursor.getDouble(_cursorIndexOfLon));
        _result.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
        _result.setSpeed(_cursor.getFloat(_cursorIndexOfSpeed));
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final boolean _tmpHide;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHide);
        _tmpHide = _tmp != 0;
        _result.setHide(_tmpHide);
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
        _result.setMarkerStyle(_cursor.getInt(_cursorIndexOfMarkerStyle));
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        _result.setDesc2(_tmpDesc2);
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        _result.setDesc3(_tmpDesc3);
        final boolean _tmpBackuped;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfBackuped);
        _tmpBackuped = _tmp_1 != 0;
        _result.setBackuped(_tmpBackuped);
        final String _tmpBackupTime;
        if (_cursor.isNull(_cursorIndexOfBackupTime)) {
          _tmpBackupTime = null;
        } else {
          _tmpBackupTime = _cursor.getString(_cursorIndexOfBackupTime);
        }
        _result.setBackupTime(_tmpBackupTime);
      } else {
        // A missing row is signalled by null rather than by an empty object, so the result must be
        // checked before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up a point by uuid across all lines. There is no ORDER BY, so when several rows share
  // the uuid, SQLite decides which one comes first and is returned. A null uuid matches nothing
  // and gives null.
  @Override
  public LinePoint selectByUuid(final String uuid) {
    final String _sql = "SELECT * FROM trace_item WHERE uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid is bound as NULL, and the uuid = ? test then matches no row.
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
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfPtype = CursorUtil.getColumnIndexOrThrow(_cursor, "ptype");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
      final int _cursorIndexOfMarkerStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "markerStyle");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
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
        _result.setLineId(_cursor.getLong(_cursorIndexOfLineId));
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _result.setTime(_tmpTime);
        _result.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _result.setLon(_cursor.getDouble(_cursorIndexOfLon));
        _result.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
        _result.setSpeed(_cursor.getFloat(_cursorIndexOfSpeed));
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final boolean _tmpHide;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHide);
        _tmpHide = _tmp != 0;
        _result.setHide(_tmpHide);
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
        _result.setMarkerStyle(_cursor.getInt(_cursorIndexOfMarkerStyle));
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        _result.setDesc2(_tmpDesc2);
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        _result.setDesc3(_tmpDesc3);
        final boolean _tmpBackuped;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfBackuped);
        _tmpBackuped = _tmp_1 != 0;
        _result.setBackuped(_tmpBackuped);
        final String _tmpBackupTime;
        if (_cursor.isNull(_cursorIndexOfBackupTime)) {
          _tmpBackupTime = null;
        } else {
          _tmpBackupTime = _cursor.getString(_cursorIndexOfBackupTime);
        }
        _result.setBackupTime(_tmpBackupTime);
      } else {
        // A missing uuid gives null, as in selectById.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row, with no WHERE and no ORDER BY, so the list comes in whatever order SQLite
  // returns. Uses the same SQL and mapping as selectAll.
  @Override
  public List<LinePoint> getAll() {
    final String _sql = "SELECT * FROM trace_item";
    // The query has no arguments, so it is acquired with zero slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfPtype = CursorUtil.getColumnIndexOrThrow(_cursor, "ptype");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
      final int _cursorIndexOfMarkerStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "markerStyle");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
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
        _item.setLineId(_cursor.getLong(_cursorIndexOfLineId));
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _item.setLon(_cursor.getDouble(_cursorIndexOfLon));
        _item.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
        _item.setSpeed(_cursor.getFloat(_cursorIndexOfSpeed));
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final boolean _tmpHide;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHide);
        _tmpHide = _tmp != 0;
        _item.setHide(_tmpHide);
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
        _item.setMarkerStyle(_cursor.getInt(_cursorIndexOfMarkerStyle));
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        _item.setDesc2(_tmpDesc2);
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        _item.setDesc3(_tmpDesc3);
        final boolean _tmpBackuped;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfBackuped);
        _tmpBackuped = _tmp_1 != 0;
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

  // Runs the same query and mapping as getAll, so the two return the same rows in the same manner;
  // use selectAllAsyn for id order.
  @Override
  public List<LinePoint> selectAll() {
    final String _sql = "SELECT * FROM trace_item";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfPtype = CursorUtil.getColumnIndexOrThrow(_cursor, "ptype");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
      final int _cursorIndexOfMarkerStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "markerStyle");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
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
        _item.setLineId(_cursor.getLong(_cursorIndexOfLineId));
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _item.setLon(_cursor.getDouble(_cursorIndexOfLon));
        _item.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
        _item.setSpeed(_cursor.getFloat(_cursorIndexOfSpeed));
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final boolean _tmpHide;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHide);
        _tmpHide = _tmp != 0;
        _item.setHide(_tmpHide);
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
        _item.setMarkerStyle(_cursor.getInt(_cursorIndexOfMarkerStyle));
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        _item.setDesc2(_tmpDesc2);
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        _item.setDesc3(_tmpDesc3);
        final boolean _tmpBackuped;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfBackuped);
        _tmpBackuped = _tmp_1 != 0;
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

  // Returns the hidden points of every line. Only a stored hide of exactly 1 matches, which is
  // what bind writes for a true flag.
  @Override
  public List<LinePoint> selectAllByHide() {
    final String _sql = "SELECT * FROM trace_item WHERE hide = 1";
    // The filter is written into the SQL, so no argument is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfPtype = CursorUtil.getColumnIndexOrThrow(_cursor, "ptype");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
      final int _cursorIndexOfMarkerStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "markerStyle");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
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
        _item.setLineId(_cursor.getLong(_cursorIndexOfLineId));
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _item.setLon(_cursor.getDouble(_cursorIndexOfLon));
        _item.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
        _item.setSpeed(_cursor.getFloat(_cursorIndexOfSpeed));
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final boolean _tmpHide;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHide);
        _tmpHide = _tmp != 0;
        _item.setHide(_tmpHide);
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
        _item.setMarkerStyle(_cursor.getInt(_cursorIndexOfMarkerStyle));
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        _item.setDesc2(_tmpDesc2);
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        _item.setDesc3(_tmpDesc3);
        final boolean _tmpBackuped;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfBackuped);
        _tmpBackuped = _tmp_1 != 0;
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

  // Matches on both uuid and mid, so the same uuid in another line is ignored. Gives null when no
  // row matches or when uuid is null. Only the first matching row is read.
  @Override
  public LinePoint selectByUuidAndLineId(final String uuid, final long lid) {
    final String _sql = "SELECT * FROM trace_item WHERE uuid = ? AND mid = ?";
    // Two argument slots, one for uuid and one for mid.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // Placeholders are filled by position: 1 is the uuid and 2 is the line id, in the order they
    // appear in the SQL.
    _argIndex = 2;
    _statement.bindLong(_argIndex, lid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfPtype = CursorUtil.getColumnIndexOrThrow(_cursor, "ptype");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
      final int _cursorIndexOfMarkerStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "markerStyle");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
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
        _result.setLineId(_cursor.getLong(_cursorIndexOfLineId));
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _result.setTime(_tmpTime);
        _result.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _result.setLon(_cursor.getDouble(_cursorIndexOfLon));
        _result.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
        _result.setSpeed(_cursor.getFloat(_cursorIndexOfSpeed));
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final boolean _tmpHide;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHide);
        _tmpHide = _tmp != 0;
        _result.setHide(_tmpHide);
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
        _result.setMarkerStyle(_cursor.getInt(_cursorIndexOfMarkerStyle));
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        _result.setDesc2(_tmpDesc2);
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        _result.setDesc3(_tmpDesc3);
        final boolean _tmpBackuped;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfBackuped);
        _tmpBackuped = _tmp_1 != 0;
        _result.setBackuped(_tmpBackuped);
        final String _tmpBackupTime;
        if (_cursor.isNull(_cursorIndexOfBackupTime)) {
          _tmpBackupTime = null;
        } else {
          _tmpBackupTime = _cursor.getString(_cursorIndexOfBackupTime);
        }
        _result.setBackupTime(_tmpBackupTime);
      } else {
        // No row with that uuid in that line gives null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows of one line with the given ptype, in id order; for ptype p this is only the
  // line's p points. A null ptype matches no row and gives an empty list.
  @Override
  public List<LinePoint> selectByPtype(final long lid, final String ptype) {
    final String _sql = "SELECT * FROM trace_item WHERE mid = ? AND ptype = ? ORDER BY id ASC";
    // Two argument slots: the line id first, then ptype.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lid);
    _argIndex = 2;
    // A null ptype is bound as NULL, and ptype = NULL then matches nothing.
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
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfPtype = CursorUtil.getColumnIndexOrThrow(_cursor, "ptype");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
      final int _cursorIndexOfMarkerStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "markerStyle");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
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
        _item.setLineId(_cursor.getLong(_cursorIndexOfLineId));
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _item.setLon(_cursor.getDouble(_cursorIndexOfLon));
        _item.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
        _item.setSpeed(_cursor.getFloat(_cursorIndexOfSpeed));
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final boolean _tmpHide;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHide);
        _tmpHide = _tmp != 0;
        _item.setHide(_tmpHide);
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
        _item.setMarkerStyle(_cursor.getInt(_cursorIndexOfMarkerStyle));
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        _item.setDesc2(_tmpDesc2);
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        _item.setDesc3(_tmpDesc3);
        final boolean _tmpBackuped;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfBackuped);
        _tmpBackuped = _tmp_1 != 0;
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

  // Returns the line's p, qian and bai rows together, sorted by the time text, with NULL times
  // first. Rows of type line are left out; of these three types, deleteByHighwayPile removes only
  // qian and bai.
  @Override
  public List<LinePoint> selectHighwaySite(final long lid) {
    final String _sql = "SELECT * FROM trace_item WHERE mid = ? AND ptype IN ('p','qian','bai') ORDER BY time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The line id fills the mid test; the ptype list is fixed in the SQL.
    _statement.bindLong(_argIndex, lid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfPtype = CursorUtil.getColumnIndexOrThrow(_cursor, "ptype");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
      final int _cursorIndexOfMarkerStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "markerStyle");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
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
        _item.setLineId(_cursor.getLong(_cursorIndexOfLineId));
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _item.setLon(_cursor.getDouble(_cursorIndexOfLon));
        _item.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
        _item.setSpeed(_cursor.getFloat(_cursorIndexOfSpeed));
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final boolean _tmpHide;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHide);
        _tmpHide = _tmp != 0;
        _item.setHide(_tmpHide);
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
        _item.setMarkerStyle(_cursor.getInt(_cursorIndexOfMarkerStyle));
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        _item.setDesc2(_tmpDesc2);
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        _item.setDesc3(_tmpDesc3);
        final boolean _tmpBackuped;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfBackuped);
        _tmpBackuped = _tmp_1 != 0;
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
   * The points of the line up to and including a point; its callers pass that point id.
   */
  @Override
  public List<LinePoint> selectByLineIdUntil(final long lid, final long endTime) {
    final String _sql = "SELECT * FROM trace_item WHERE mid = ? AND id <= ? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lid);
    _argIndex = 2;
    // Placeholder 2 takes endTime for the id comparison.
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfPtype = CursorUtil.getColumnIndexOrThrow(_cursor, "ptype");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
      final int _cursorIndexOfMarkerStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "markerStyle");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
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
        _item.setLineId(_cursor.getLong(_cursorIndexOfLineId));
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _item.setLon(_cursor.getDouble(_cursorIndexOfLon));
        _item.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
        _item.setSpeed(_cursor.getFloat(_cursorIndexOfSpeed));
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final boolean _tmpHide;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHide);
        _tmpHide = _tmp != 0;
        _item.setHide(_tmpHide);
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
        _item.setMarkerStyle(_cursor.getInt(_cursorIndexOfMarkerStyle));
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        _item.setDesc2(_tmpDesc2);
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        _item.setDesc3(_tmpDesc3);
        final boolean _tmpBackuped;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfBackuped);
        _tmpBackuped = _tmp_1 != 0;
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

  // Hands the caller an open cursor over the line's rows in id order, the same rows selectByLineId
  // copies into objects. The caller owns the cursor and must close it, and reads the columns
  // itself by name or index.
  @Override
  public Cursor getPointCurByMainId(final int id) {
    final String _sql = "SELECT * FROM trace_item WHERE mid = ? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long when bound.
    _statement.bindLong(_argIndex, id);
    // Returns the cursor straight from __db.query, still open, with no mapping and no
    // suspending-transaction check first.
    return __db.query(_statement);
  }

  // Returns an empty list. Every column here is bound and read as a number or a String, so no type
  // converters are involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
