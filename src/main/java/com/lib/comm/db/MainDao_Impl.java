/*
 * Implements MainDao on a Room database for the main table, whose columns are id, date,
 * upload_status and update_time. The boolean upload flag is stored as 1 or 0 and read back as
 * nonzero meaning true. A nullable date is bound as SQL NULL. Writes run in per-call transactions,
 * using one insert adapter, one update adapter and two reusable delete statements. Reads map rows
 * by column name, giving a list for the upload status and the first row for a date.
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
public final class MainDao_Impl implements MainDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Main> __insertionAdapterOfMain;

  private final EntityDeletionOrUpdateAdapter<Main> __updateAdapterOfMain;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public MainDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMain = new EntityInsertionAdapter<Main>(__db) {
      @Override
      public String createQuery() {
        // A zero id is bound as NULL through nullif, which for an integer primary key lets SQLite
        // choose the next rowid.
        return "INSERT OR ABORT INTO `main` (`id`,`date`,`upload_status`,`update_time`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Main value) {
        stmt.bindLong(1, value.id);
        // A null date has to go through bindNull, because bindString rejects null on Android.
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        // The flag is stored as 1 or 0, so selectByUpload has to be given 1 or 0 to match
        // anything.
        final int _tmp = value.isUpload() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.getUpdateTime());
      }
    };
    this.__updateAdapterOfMain = new EntityDeletionOrUpdateAdapter<Main>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `main` SET `id` = ?,`date` = ?,`upload_status` = ?,`update_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Main value) {
        stmt.bindLong(1, value.id);
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        final int _tmp = value.isUpload() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.getUpdateTime());
        // Index 5 fills WHERE id, so the row that is updated is the one whose key equals value.id.
        stmt.bindLong(5, value.id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM main";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM main WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Main main) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new rowid; a constraint conflict throws, and the transaction then ends without
      // being marked successful, so nothing is kept.
      final long _result = __insertionAdapterOfMain.insertAndReturnId(main);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final Main main) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // The count of changed rows, 0 when no row has this id.
      _total +=__updateAdapterOfMain.handle(main);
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
    __db.beginTransaction();
    try {
      // Number of rows removed; an empty table gives 0.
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
    // The shared statement is rebound on every call, because the same compiled statement serves
    // each deleteById.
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
  public List<Main> selectByUpload(final int status) {
    final String _sql = "SELECT * FROM main WHERE upload_status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The status is compared with the stored 1 or 0: passing 0 lists rows not yet marked uploaded,
    // and passing 2 gives an empty list.
    _statement.bindLong(_argIndex, status);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_status");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      // Presized from the cursor's row count; when nothing matches, the result is an empty list,
      // never null.
      final List<Main> _result = new ArrayList<Main>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Main _item;
        _item = new Main();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        // A NULL date column is kept as a null date instead of being read as a string.
        _item.setDate(_cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate));
        // Any nonzero stored value reads back as true.
        _item.setUpload(_cursor.getInt(_cursorIndexOfUpload) != 0);
        _item.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Main selectByDate(final String date) {
    final String _sql = "SELECT * FROM main WHERE date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null date is bound as NULL, but in SQL "date = NULL" is never true, so selectByDate(null)
    // returns null even when some rows have no date.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_status");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final Main _result;
      // Only the first row is used when several share a date; with no ORDER BY, which row comes
      // first is up to SQLite.
      if(_cursor.moveToFirst()) {
        _result = new Main();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setDate(_cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate));
        _result.setUpload(_cursor.getInt(_cursorIndexOfUpload) != 0);
        _result.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed in finally whether or not mapping succeeds.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty: this DAO relies on no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
