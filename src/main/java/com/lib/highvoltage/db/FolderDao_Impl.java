/*
 * Implements FolderDao on a RoomDatabase. The constructor builds one insertion adapter that holds
 * the INSERT statement and binds a Folder's nine fields to it. insert runs that adapter inside a
 * transaction, and selectAll runs a query and maps each cursor row back into a new Folder. Both
 * methods fail their assertion if called inside a suspending transaction, and each frees its
 * statement or transaction in a finally block.
 */
package com.lib.highvoltage.db;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.lang.Override;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room access to t_folder.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FolderDao_Impl implements FolderDao {
  private final RoomDatabase __db;

  // Created once in the constructor and reused for every insert call.
  private final EntityInsertionAdapter<Folder> __insertionAdapterOfFolder;

  public FolderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFolder = new EntityInsertionAdapter<Folder>(__db) {
      @Override
      public String createQuery() {
        // With id 0 the first parameter becomes NULL and the table picks the id, say 5, which
        // insert returns. If id 5 is passed while a row with id 5 already exists, OR ABORT throws
        // instead of overwriting that row.
        return "INSERT OR ABORT INTO `t_folder` (`id`,`uuid`,`name`,`parentUuid`,`saveTime`,`is_default`,`visible`,`is_backup`,`backup_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Folder value) {
        // Parameter numbers follow the column order in the SQL above. uuid, name, parentUuid,
        // saveTime and backupTime bind NULL when null.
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
        // Each flag is stored as 1 for true and 0 for false.
        final int _tmpDefaultFolder = value.isDefaultFolder() ? 1 : 0;
        stmt.bindLong(6, _tmpDefaultFolder);
        final int _tmpVisible = value.isVisible() ? 1 : 0;
        stmt.bindLong(7, _tmpVisible);
        final int _tmpBackup = value.isBackup() ? 1 : 0;
        stmt.bindLong(8, _tmpBackup);
        if (value.getBackupTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBackupTime());
        }
      }
    };
  }

  @Override
  public long insert(final Folder folder) {
    // Fails at once if called inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
      // rolls it back, so no partial row stays.
      long _result = __insertionAdapterOfFolder.insertAndReturnId(folder);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Folder> selectAll() {
    final String _sql = "SELECT * FROM t_folder";
    // The query takes no arguments. The pooled statement is handed back by release in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so a missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "parentUuid");
      final int _cursorIndexOfSaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfDefaultFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      // An empty table yields an empty list, not null.
      final List<Folder> _result = new ArrayList<Folder>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Folder _item;
        _item = new Folder();
        // The id column is read without a null check.
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUuid;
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
        final boolean _tmpDefaultFolder;
        final int _tmp_DefaultFolder;
        // Any nonzero stored value reads as true, so 2 would load as true and save back as 1.
        _tmp_DefaultFolder = _cursor.getInt(_cursorIndexOfDefaultFolder);
        _tmpDefaultFolder = _tmp_DefaultFolder != 0;
        _item.setDefaultFolder(_tmpDefaultFolder);
        final boolean _tmpVisible;
        final int _tmp_Visible;
        _tmp_Visible = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp_Visible != 0;
        _item.setVisible(_tmpVisible);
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
      // The cursor is closed and the statement released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list since every field is a long, String or boolean that needs no converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
