/*
 * Implements TeamSyncDao against Room's RoomDatabase for the team_sync table. Writes run in their
 * own transaction. Insert and update go through entity adapters, and deletes reuse shared compiled
 * statements that are acquired, bound, run and released. Reads fill a pooled query, map each
 * Cursor row to a TeamSync and close the cursor and release the query in finally.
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

@SuppressWarnings("unchecked")
public final class TeamSyncDao_Impl implements TeamSyncDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TeamSync> __insertionAdapterOfTeamSync;

  private final EntityDeletionOrUpdateAdapter<TeamSync> __updateAdapterOfTeamSync;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByDataId;

  public TeamSyncDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTeamSync = new EntityInsertionAdapter<TeamSync>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends NULL for an id of 0 so SQLite assigns the row id; any other id is
        // stored as given.
        return "INSERT OR ABORT INTO `team_sync` (`id`,`user_id`,`data_id`,`type`,`team_id`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TeamSync value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getUserid());
        stmt.bindLong(3, value.getDataid());
        stmt.bindLong(4, value.getType());
        // A null team id is bound as SQL NULL.
        if (value.getTeamid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTeamid());
        }
      }
    };
    this.__updateAdapterOfTeamSync = new EntityDeletionOrUpdateAdapter<TeamSync>(__db) {
      @Override
      public String createQuery() {
        // id appears in both SET and WHERE with the same value, so the key stays unchanged and the
        // other four columns are replaced.
        return "UPDATE OR ABORT `team_sync` SET `id` = ?,`user_id` = ?,`data_id` = ?,`type` = ?,`team_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TeamSync value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getUserid());
        stmt.bindLong(3, value.getDataid());
        stmt.bindLong(4, value.getType());
        if (value.getTeamid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTeamid());
        }
        // Second binding of id, for the WHERE placeholder.
        stmt.bindLong(6, value.id);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM team_sync WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByDataId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM team_sync WHERE data_id = ? AND type = ? AND user_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final TeamSync sync) {
    __db.assertNotSuspendingTransaction();
    // Without setTransactionSuccessful before endTransaction, the insert is rolled back, which is
    // what happens when insertAndReturnId throws.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfTeamSync.insertAndReturnId(sync);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final TeamSync sync) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      int _tmp;
      // Rows changed, 0 when no row has this id.
      _tmp = __updateAdapterOfTeamSync.handle(sync);
      _total +=_tmp;
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement must be released in finally or it stays checked out.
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
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public int deleteByDataId(final long id, final int type, final int userid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDataId.acquire();
    int _argIndex = 1;
    // Binding order follows the SQL text: data id, then type, then user id.
    _stmt.bindLong(_argIndex, id);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, type);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, userid);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByDataId.release(_stmt);
    }
  }

  @Override
  public List<TeamSync> selectAll(final long id) {
    // Returns all rows for one user id, or an empty list.
    final String _sql = "SELECT * FROM team_sync WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfDataid = CursorUtil.getColumnIndexOrThrow(_cursor, "data_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTeamid = CursorUtil.getColumnIndexOrThrow(_cursor, "team_id");
      final List<TeamSync> _result = new ArrayList<TeamSync>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TeamSync _item;
        _item = new TeamSync();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setUserid(_cursor.getLong(_cursorIndexOfUserid));
        _item.setDataid(_cursor.getLong(_cursorIndexOfDataid));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        final String _tmpTeamid;
        // A NULL team_id column becomes a null field.
        if (_cursor.isNull(_cursorIndexOfTeamid)) {
          _tmpTeamid = null;
        } else {
          _tmpTeamid = _cursor.getString(_cursorIndexOfTeamid);
        }
        _item.setTeamid(_tmpTeamid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int hasKey(final long userid, final long dataid, final int type) {
    final String _sql = "SELECT COUNT(*) FROM team_sync WHERE data_id = ? AND user_id = ? AND type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The SQL lists data_id before user_id, so dataid is bound first although userid is the first
    // parameter; for userid 3 and dataid 9 the query becomes data_id = 9 AND user_id = 3.
    _statement.bindLong(_argIndex, dataid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userid);
    _argIndex = 3;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always returns one row; 0 is only the fallback for an empty cursor.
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
