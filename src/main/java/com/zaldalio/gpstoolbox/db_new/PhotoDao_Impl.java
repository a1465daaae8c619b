/*
 * Implements PhotoDao against t_photo. Inserts and updates go through statement adapters inside a
 * transaction, while hasKey and selectAll run pooled queries and map cursor rows into Photo
 * objects. The adapters bind Photo fields by position to id, c_md5, local_name, user_id,
 * c_cloud_id, c_cloud_path and c_time, and null strings bind as SQL NULL. Each method first
 * asserts that it is not inside a suspending transaction. The query methods close the cursor and
 * release the statement in finally blocks.
 */
package com.zaldalio.gpstoolbox.db_new;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for t_photo.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PhotoDao_Impl implements PhotoDao {
  // The database that every statement runs on; its transaction calls wrap each write.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Photo> __insertionAdapterOfPhoto;

  private final EntityDeletionOrUpdateAdapter<Photo> __updateAdapterOfPhoto;

  public PhotoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Built once for each DAO instance; the adapter holds the INSERT text below and binds each
    // Photo into it.
    this.__insertionAdapterOfPhoto = new EntityInsertionAdapter<Photo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, leaving the key to the table. A Photo with id 7
        // is inserted with id 7, while one with id 0 gets a key chosen by the database. OR ABORT
        // makes a key clash throw.
        return "INSERT OR ABORT INTO `t_photo` (`id`,`c_md5`,`local_name`,`user_id`,`c_cloud_id`,`c_cloud_path`,`c_time`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Photo value) {
        // The binding order must follow the column list: positions 1 to 7 are id, c_md5,
        // local_name, user_id, c_cloud_id, c_cloud_path and c_time.
        stmt.bindLong(1, value.id);
        if (value.getMd5() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMd5());
        }
        if (value.getLocalName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocalName());
        }
        stmt.bindLong(4, value.getUserId());
        stmt.bindLong(5, value.getCloudId());
        if (value.getCloudPath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCloudPath());
        }
        if (value.getTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTime());
        }
      }
    };
    this.__updateAdapterOfPhoto = new EntityDeletionOrUpdateAdapter<Photo>(__db) {
      @Override
      public String createQuery() {
        // Overwrites all seven columns, including id with its own value, in the row picked by the
        // eighth parameter.
        return "UPDATE OR ABORT `t_photo` SET `id` = ?,`c_md5` = ?,`local_name` = ?,`user_id` = ?,`c_cloud_id` = ?,`c_cloud_path` = ?,`c_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Photo value) {
        stmt.bindLong(1, value.id);
        if (value.getMd5() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMd5());
        }
        if (value.getLocalName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocalName());
        }
        stmt.bindLong(4, value.getUserId());
        stmt.bindLong(5, value.getCloudId());
        if (value.getCloudPath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCloudPath());
        }
        if (value.getTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTime());
        }
        // Position 8 feeds the WHERE clause. It is the same id as position 1, so an update never
        // moves a row to another key.
        stmt.bindLong(8, value.id);
      }
    };
  }

  // Returns the row id of the new row from insertAndReturnId. If the insert throws,
  // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
  @Override
  public long insert(final Photo photo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPhoto.insertAndReturnId(photo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows changed, which is 0 when no row has the Photo's id.
  @Override
  public int update(final Photo photo) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfPhoto.handle(photo);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Counts the rows with the given id, so a result above 0 means the key exists. COUNT(*) returns
  // one row, and the else branch guards only against an empty cursor.
  @Override
  public int hasKey(final long id) {
    final String _sql = "SELECT COUNT(*) FROM t_photo WHERE id = ?";
    // Takes a statement with one argument slot from a pool. It must be released after the cursor
    // closes, as the finally block does.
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

  // Returns every row ordered by ascending id, or an empty list when the table is empty.
  @Override
  public List<Photo> selectAll() {
    final String _sql = "SELECT * FROM t_photo ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name and throw if a column is missing, so a renamed
      // column fails here rather than filling the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "c_md5");
      final int _cursorIndexOfLocalName = CursorUtil.getColumnIndexOrThrow(_cursor, "local_name");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "c_cloud_id");
      final int _cursorIndexOfCloudPath = CursorUtil.getColumnIndexOrThrow(_cursor, "c_cloud_path");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "c_time");
      // Sized to the row count so the list does not need to grow.
      final List<Photo> _result = new ArrayList<Photo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Photo _item;
        _item = new Photo();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpMd5;
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _tmpMd5 = null;
        } else {
          _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        }
        _item.setMd5(_tmpMd5);
        final String _tmpLocalName;
        if (_cursor.isNull(_cursorIndexOfLocalName)) {
          _tmpLocalName = null;
        } else {
          _tmpLocalName = _cursor.getString(_cursorIndexOfLocalName);
        }
        _item.setLocalName(_tmpLocalName);
        // Numeric columns are read directly, without the null checks used for the string columns.
        _item.setUserId(_cursor.getLong(_cursorIndexOfUserId));
        _item.setCloudId(_cursor.getLong(_cursorIndexOfCloudId));
        final String _tmpCloudPath;
        if (_cursor.isNull(_cursorIndexOfCloudPath)) {
          _tmpCloudPath = null;
        } else {
          _tmpCloudPath = _cursor.getString(_cursorIndexOfCloudPath);
        }
        _item.setCloudPath(_tmpCloudPath);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, since every field is a primitive or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
