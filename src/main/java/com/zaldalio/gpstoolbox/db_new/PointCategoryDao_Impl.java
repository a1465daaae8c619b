/*
 * Stores and loads category rows of t_site_category through Room, mapping the name column to name
 * and memo to desc. The constructor builds an insertion adapter, an update adapter and a shared
 * delete statement once. The write methods run these inside their own transaction. The lookups
 * acquire a pooled query, read the cursor by column name and release both in finally.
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
 * Room DAO for t_site_category.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PointCategoryDao_Impl implements PointCategoryDao {
  private final RoomDatabase __db;

  // Created once in the constructor and reused for every insert; it compiles its statement from
  // createQuery and fills it through bind on each call.
  private final EntityInsertionAdapter<PointCategory> __insertionAdapterOfPointCategory;

  private final EntityDeletionOrUpdateAdapter<PointCategory> __updateAdapterOfPointCategory;

  // One compiled DELETE shared by all deleteById calls. Each call must acquire it and hand it back
  // with release, which deleteById does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public PointCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPointCategory = new EntityInsertionAdapter<PointCategory>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a fresh category with the default id gets a new
        // row id from SQLite. OR ABORT undoes the statement and throws if a constraint such as a
        // duplicate id fails.
        return "INSERT OR ABORT INTO `t_site_category` (`id`,`name`,`memo`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PointCategory value) {
        // The id is bound as is; name and desc go in as NULL when they are unset.
        stmt.bindLong(1, value.id);
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDesc());
        }
      }
    };
    this.__updateAdapterOfPointCategory = new EntityDeletionOrUpdateAdapter<PointCategory>(__db) {
      @Override
      public String createQuery() {
        // The id is written back to itself and also matched in WHERE, so the row keeps its key; a
        // category whose id has no row changes nothing.
        return "UPDATE OR ABORT `t_site_category` SET `id` = ?,`name` = ?,`memo` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PointCategory value) {
        stmt.bindLong(1, value.id);
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDesc());
        }
        // The fourth placeholder is the WHERE id, the same value as the first.
        stmt.bindLong(4, value.id);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_site_category WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final PointCategory category) {
    // Room's check against blocking access from inside a suspending transaction comes first. If
    // insertAndReturnId then throws, setTransactionSuccessful is skipped, and endTransaction in
    // finally rolls the insert back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id, which for an id of 0 is the one SQLite just assigned; nothing
      // here copies it into category.id.
      long _result = __insertionAdapterOfPointCategory.insertAndReturnId(category);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final PointCategory category) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows the UPDATE changed, so the result is 0 when the id does
      // not exist.
      _total +=__updateAdapterOfPointCategory.handle(category);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound per call; the finally block ends the transaction before
    // releasing the statement, even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Returns how many rows were deleted, 0 for an unknown id.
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
    final String _sql = "SELECT COUNT(*) FROM t_site_category WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row even when nothing matches, holding 0; the fallback only covers a
      // cursor with no row at all.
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
  public PointCategory selectById(final long id) {
    // Returns null rather than throwing when no category has this id.
    final String _sql = "SELECT * FROM t_site_category WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so a table without id, name or memo throws here instead of
      // reading the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final PointCategory _result;
      if(_cursor.moveToFirst()) {
        _result = new PointCategory();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        // A NULL column stays null on the bean instead of becoming an empty string.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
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
  public List<PointCategory> selectAll() {
    // Sorted by id, smallest first, so the list order does not depend on how SQLite happens to
    // store the rows.
    final String _sql = "SELECT * FROM t_site_category ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      // Sized from the row count up front; an empty table gives an empty list, never null.
      final List<PointCategory> _result = new ArrayList<PointCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PointCategory _item;
        _item = new PointCategory();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column maps to a long or a String.
    return Collections.emptyList();
  }
}
