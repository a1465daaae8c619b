/*
 * Saves, deletes and loads TeamInspectionRemark rows through Room's SQLite wrappers. The
 * constructor builds an insertion adapter and a reusable delete statement once, both tied to the
 * same database. Each DAO method binds its parameters, runs the SQL and frees its resources in a
 * finally block. The writes run inside a transaction, while the read uses a pooled query and a
 * cursor and maps at most the first row back into an entity.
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

import java.util.Collections;
import java.util.List;

/**
 * Room DAO for inspection_remark.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TeamInspectionRemarkDao_Impl implements TeamInspectionRemarkDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TeamInspectionRemark> __insertionAdapterOfTeamInspectionRemark;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public TeamInspectionRemarkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTeamInspectionRemark = new EntityInsertionAdapter<TeamInspectionRemark>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite picks a new rowid; any other id is
        // stored as given. OR ABORT makes a conflicting id fail the insert instead of replacing
        // the row.
        return "INSERT OR ABORT INTO `inspection_remark` (`id`,`user_id`,`team_id`,`task_id`,`desc`,`uuid`,`img`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TeamInspectionRemark value) {
        // The indices follow the column order in the INSERT above, so changing one without the
        // other would put values in the wrong columns.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getTeamId());
        stmt.bindLong(4, value.getTaskId());
        // A null string goes through bindNull, so the column holds SQL NULL, which selectById
        // turns back into null.
        if (value.getDesc() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDesc());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUuid());
        }
        if (value.getImg() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImg());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM inspection_remark WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final TeamInspectionRemark remark) {
    // The insert commits only if setTransactionSuccessful is reached. If an exception skips it,
    // endTransaction rolls back. The method returns the new row id.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfTeamInspectionRemark.insertAndReturnId(remark);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // acquire lends out the shared compiled statement, so it must be handed back through release
    // in the finally block. The result is the count of deleted rows, 0 when no row has that id.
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
  public TeamInspectionRemark selectById(final long id) {
    final String _sql = "SELECT * FROM inspection_remark WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The query runs without a cancellation signal, and getColumnIndexOrThrow fails fast if a
    // column is missing from the result.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "team_id");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
      final TeamInspectionRemark _result;
      // Only the first row is read; if no row matches, the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new TeamInspectionRemark();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setUserId(_cursor.getInt(_cursorIndexOfUserId));
        _result.setTeamId(_cursor.getInt(_cursorIndexOfTeamId));
        _result.setTaskId(_cursor.getLong(_cursorIndexOfTaskId));
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _result.setUuid(_tmpUuid);
        final String _tmpImg;
        if (_cursor.isNull(_cursorIndexOfImg)) {
          _tmpImg = null;
        } else {
          _tmpImg = _cursor.getString(_cursorIndexOfImg);
        }
        _result.setImg(_tmpImg);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every stored field is a primitive or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
