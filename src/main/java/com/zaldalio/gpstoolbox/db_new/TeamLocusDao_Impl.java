/*
 * Implements TeamLocusDao on Room. Insert and delete run prepared statements inside a transaction,
 * while the count and list queries read a cursor and map its rows back to TeamLocus. The
 * constructor builds the insert adapter and the shared delete statement once, and every later call
 * reuses them on the same RoomDatabase. The entity's localTime lives in the timestamp column. Each
 * method calls assertNotSuspendingTransaction before it touches the database.
 */
package com.zaldalio.gpstoolbox.db_new;

import android.database.Cursor;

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
 * Room DAO for team_locus.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TeamLocusDao_Impl implements TeamLocusDao {
  private final RoomDatabase __db;

  // Binds all ten columns of a TeamLocus into the INSERT built by createQuery.
  private final EntityInsertionAdapter<TeamLocus> __insertionAdapterOfTeamLocus;

  // A single reusable DELETE statement: acquire it before binding and release it afterwards so
  // later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public TeamLocusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTeamLocus = new EntityInsertionAdapter<TeamLocus>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL; OR ABORT makes a constraint conflict fail the
        // statement.
        return "INSERT OR ABORT INTO `team_locus` (`id`,`time`,`lat`,`lon`,`alt`,`user_id`,`upload`,`accuracy`,`timestamp`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TeamLocus value) {
        // Binding indexes follow the column list in the INSERT, so the two must change together.
        stmt.bindLong(1, value.id);
        // A null time is bound as SQL NULL and does not fall back to the field's default string.
        if (value.getTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTime());
        }
        stmt.bindDouble(3, value.getLat());
        stmt.bindDouble(4, value.getLon());
        stmt.bindDouble(5, value.getAlt());
        stmt.bindLong(6, value.getUserId());
        final int _tmp;
        // The boolean is stored as 1 or 0, the form that the upload = 0 test in hasUpload compares
        // against.
        _tmp = value.isUpload() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindDouble(8, value.getAccuracy());
        // localTime goes into the timestamp column.
        stmt.bindLong(9, value.getLocalTime());
        stmt.bindLong(10, value.getType());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM team_locus WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final TeamLocus locus) {
    __db.assertNotSuspendingTransaction();
    // The insert is committed only if setTransactionSuccessful runs; if it throws, endTransaction
    // rolls it back.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfTeamLocus.insertAndReturnId(locus);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound again on every call because it is reused.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, which is 0 when no row has that id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released in finally, after the transaction ends, so an exception does not leave the
      // statement held.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public int hasUpload(final int userid) {
    // COUNT(*) returns exactly one row, so the moveToFirst fallback to 0 is only a guard.
    final String _sql = "SELECT COUNT(*) FROM team_locus WHERE user_id = ? AND upload = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userid);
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
      // The cursor is closed and the query object released on both the normal and the error path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TeamLocus> selectAllByType(final int userid, final int type) {
    // Returns the user's fixes of one type with the oldest timestamp first, whatever their upload
    // flag.
    final String _sql = "SELECT * FROM team_locus WHERE user_id = ? AND type = ? ORDER BY timestamp ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      // The entity's localTime is read from the timestamp column.
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // Sized from the cursor's row count so the list does not grow while it is filled.
      final List<TeamLocus> _result = new ArrayList<TeamLocus>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TeamLocus _item;
        _item = new TeamLocus();
        // id is a public field, so it is set directly and not through a setter.
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTime;
        // A NULL time comes back as null and overwrites the default string.
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _item.setLon(_cursor.getDouble(_cursorIndexOfLon));
        _item.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
        _item.setUserId(_cursor.getInt(_cursorIndexOfUserId));
        final boolean _tmpUpload;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUpload);
        // Any nonzero value in upload reads as true.
        _tmpUpload = _tmp != 0;
        _item.setUpload(_tmpUpload);
        _item.setAccuracy(_cursor.getFloat(_cursorIndexOfAccuracy));
        _item.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No Room type converters are needed, since every column maps to a primitive or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
