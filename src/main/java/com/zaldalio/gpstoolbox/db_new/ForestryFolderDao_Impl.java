/*
 * Maps ForestryFolder objects to and from the `folder` table, with one RoomDatabase shared by
 * every method. The constructor builds three reusable pieces that the write methods share: an
 * insert adapter, an update adapter and a shared delete statement. The two adapters bind the nine
 * columns in one fixed order. insert, update and deleteById each run their statement inside a
 * transaction that commits only if the statement returns normally. The read methods take a pooled
 * RoomSQLiteQuery for each call and turn the cursor into an int count or ForestryFolder objects.
 * They close the cursor and release the query in a finally block, and booleans travel as 0/1
 * integers.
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
 * Each method blocks the calling thread until SQLite finishes, and none returns an asynchronous
 * type.
 */
public final class ForestryFolderDao_Impl implements ForestryFolderDao {
  /**
   * The database that every statement runs against; its beginTransaction, setTransactionSuccessful
   * and endTransaction calls give the write methods their commit-or-rollback behaviour.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insert call; it holds the INSERT text and
   * the code that binds a ForestryFolder into it.
   */
  private final EntityInsertionAdapter<ForestryFolder> __insertionAdapterOfForestryFolder;

  /**
   * Reused by update; it writes every column and finds the target row by the object's id.
   */
  private final EntityDeletionOrUpdateAdapter<ForestryFolder> __updateAdapterOfForestryFolder;

  /**
   * A compiled DELETE that is handed out by acquire and may be reused between calls, so each use
   * must end with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public ForestryFolderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfForestryFolder = new EntityInsertionAdapter<ForestryFolder>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh row id for a new
        // folder. A nonzero id such as 5 is stored as given. If id 5 already exists, OR ABORT
        // makes the statement throw instead of overwriting the row.
        return "INSERT OR ABORT INTO `folder` (`id`,`uuid`,`name`,`parentUuid`,`saveTime`,`is_default`,`visible`,`is_backup`,`backup_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ForestryFolder value) {
        // The parameter indexes must follow the column order of the INSERT text, where index 1 is
        // id and index 9 is backup_time.
        stmt.bindLong(1, value.id);
        // Nullable strings bind SQL NULL explicitly, so a folder with no uuid stores NULL rather
        // than failing in bindString.
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getParentUuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getParentUuid());
        }
        if (value.getSaveTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSaveTime());
        }
        final int _tmp;
        // Booleans are stored as 1 for true and 0 for false; the read methods reverse this with !=
        // 0.
        _tmp = value.isDefault() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isVisible() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isBackuped() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        if (value.getBackupTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBackupTime());
        }
      }
    };
    this.__updateAdapterOfForestryFolder = new EntityDeletionOrUpdateAdapter<ForestryFolder>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, including id. Both the SET id and the WHERE id come from
        // value.id, so this statement never changes a row's key.
        return "UPDATE OR ABORT `folder` SET `id` = ?,`uuid` = ?,`name` = ?,`parentUuid` = ?,`saveTime` = ?,`is_default` = ?,`visible` = ?,`is_backup` = ?,`backup_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ForestryFolder value) {
        stmt.bindLong(1, value.id);
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getParentUuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getParentUuid());
        }
        if (value.getSaveTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSaveTime());
        }
        final int _tmp;
        _tmp = value.isDefault() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isVisible() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isBackuped() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        if (value.getBackupTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBackupTime());
        }
        // Parameter 10 is the WHERE key. A folder whose id is not in the table matches no row, so
        // the update changes nothing.
        stmt.bindLong(10, value.id);
      }
    };
    // Only the statement text is needed here; deleteById binds the id each time it acquires the
    // statement.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM folder WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ForestryFolder line) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the new row id. If OR ABORT throws, setTransactionSuccessful is
      // skipped and endTransaction rolls the insert back.
      final long _result = __insertionAdapterOfForestryFolder.insertAndReturnId(line);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction always runs, and it commits only when setTransactionSuccessful was reached
      // first.
      __db.endTransaction();
    }
  }

  @Override
  public int update(final ForestryFolder line) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed. This is 0 or 1 here, because the WHERE clause
      // matches on the id key.
      _total += __updateAdapterOfForestryFolder.handle(line);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding; parameter 1 is the id in `WHERE id = ?`.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Returns the number of deleted rows, which is 0 when no folder has that id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement is released only after the transaction ends, so the next caller can reuse
      // it.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM folder";
    // Takes a query with no bound arguments from Room's pool; it must be released after use or it
    // is not returned to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first; null means the query has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, so moveToFirst normally succeeds. The 0 branch only covers
      // a cursor that unexpectedly comes back empty.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool, even when reading the
      // cursor throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int hasKey(final long id) {
    // The result is the number of rows with this id, so it is 0 or 1 because id is the key.
    final String _sql = "SELECT COUNT(*) FROM folder WHERE id = ?";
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

  @Override
  public int hasUuid(final String uuid) {
    final String _sql = "SELECT COUNT(*) FROM folder WHERE uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid binds NULL, and `uuid = NULL` is never true in SQL. So hasUuid(null) returns 0
    // even if some folders have no uuid.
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

  @Override
  public int hasParentUuid(final String parentUuid) {
    final String _sql = "SELECT COUNT(*) FROM folder WHERE parentUuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // For the same reason, hasParentUuid(null) does not count folders whose parentUuid is NULL.
    if (parentUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentUuid);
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

  @Override
  public List<ForestryFolder> selectAll() {
    final String _sql = "SELECT * FROM folder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the table lacks one of these nine columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "parentUuid");
      final int _cursorIndexOfSaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfIsBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      // getCount gives the row total, so the list is sized once; an empty table yields an empty
      // list, not null.
      final List<ForestryFolder> _result = new ArrayList<ForestryFolder>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ForestryFolder _item;
        _item = new ForestryFolder();
        // id is read as a plain long with no null check, because it is the row's primary key.
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUuid;
        // Checking isNull first keeps a SQL NULL as Java null rather than relying on getString for
        // NULL columns.
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.setUuid(_tmpUuid);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpParentUuid;
        if (_cursor.isNull(_cursorIndexOfParentUuid)) {
          _tmpParentUuid = null;
        } else {
          _tmpParentUuid = _cursor.getString(_cursorIndexOfParentUuid);
        }
        _item.setParentUuid(_tmpParentUuid);
        final String _tmpSaveTime;
        if (_cursor.isNull(_cursorIndexOfSaveTime)) {
          _tmpSaveTime = null;
        } else {
          _tmpSaveTime = _cursor.getString(_cursorIndexOfSaveTime);
        }
        _item.setSaveTime(_tmpSaveTime);
        final boolean _tmpDefault;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
        // Any nonzero stored value reads as true: 1 and 2 both give true, and only 0 gives false.
        _tmpDefault = _tmp != 0;
        _item.setDefault(_tmpDefault);
        final boolean _tmpVisible;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp_1 != 0;
        _item.setVisible(_tmpVisible);
        final boolean _tmpBackuped;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsBackup);
        _tmpBackuped = _tmp_2 != 0;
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
  public ForestryFolder selectById(final long id) {
    // The query uses at most the first row; when no folder has this id, the method returns null.
    final String _sql = "SELECT * FROM folder WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "parentUuid");
      final int _cursorIndexOfSaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfIsBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      final ForestryFolder _result;
      // When moveToFirst is false, no row matched and the method falls through to the null result.
      if(_cursor.moveToFirst()) {
        _result = new ForestryFolder();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _result.setUuid(_tmpUuid);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpParentUuid;
        if (_cursor.isNull(_cursorIndexOfParentUuid)) {
          _tmpParentUuid = null;
        } else {
          _tmpParentUuid = _cursor.getString(_cursorIndexOfParentUuid);
        }
        _result.setParentUuid(_tmpParentUuid);
        final String _tmpSaveTime;
        if (_cursor.isNull(_cursorIndexOfSaveTime)) {
          _tmpSaveTime = null;
        } else {
          _tmpSaveTime = _cursor.getString(_cursorIndexOfSaveTime);
        }
        _result.setSaveTime(_tmpSaveTime);
        final boolean _tmpDefault;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpDefault = _tmp != 0;
        _result.setDefault(_tmpDefault);
        final boolean _tmpVisible;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp_1 != 0;
        _result.setVisible(_tmpVisible);
        final boolean _tmpBackuped;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsBackup);
        _tmpBackuped = _tmp_2 != 0;
        _result.setBackuped(_tmpBackuped);
        final String _tmpBackupTime;
        if (_cursor.isNull(_cursorIndexOfBackupTime)) {
          _tmpBackupTime = null;
        } else {
          _tmpBackupTime = _cursor.getString(_cursorIndexOfBackupTime);
        }
        _result.setBackupTime(_tmpBackupTime);
      } else {
        // Callers must check for null; no exception signals a missing folder.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ForestryFolder selectByUuid(final String uuid) {
    final String _sql = "SELECT * FROM folder WHERE uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // selectByUuid(null) always returns null, because `uuid = NULL` matches nothing. When several
    // rows share a uuid, only the first row the cursor returns is mapped.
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
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "parentUuid");
      final int _cursorIndexOfSaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfIsBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      final ForestryFolder _result;
      if(_cursor.moveToFirst()) {
        _result = new ForestryFolder();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _result.setUuid(_tmpUuid);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpParentUuid;
        if (_cursor.isNull(_cursorIndexOfParentUuid)) {
          _tmpParentUuid = null;
        } else {
          _tmpParentUuid = _cursor.getString(_cursorIndexOfParentUuid);
        }
        _result.setParentUuid(_tmpParentUuid);
        final String _tmpSaveTime;
        if (_cursor.isNull(_cursorIndexOfSaveTime)) {
          _tmpSaveTime = null;
        } else {
          _tmpSaveTime = _cursor.getString(_cursorIndexOfSaveTime);
        }
        _result.setSaveTime(_tmpSaveTime);
        final boolean _tmpDefault;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpDefault = _tmp != 0;
        _result.setDefault(_tmpDefault);
        final boolean _tmpVisible;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp_1 != 0;
        _result.setVisible(_tmpVisible);
        final boolean _tmpBackuped;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsBackup);
        _tmpBackuped = _tmp_2 != 0;
        _result.setBackuped(_tmpBackuped);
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

  /**
   * An empty list means this DAO needs no type converters; every field maps directly to an SQLite
   * integer or text value.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
