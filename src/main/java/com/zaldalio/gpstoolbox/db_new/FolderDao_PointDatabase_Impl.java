/*
 * Maps Folder objects to and from rows of t_folder through Room. Writes go through one insertion
 * adapter, one update adapter and four shared delete statements, all built in the constructor and
 * reused on every call. Reads build a pooled query per call, run it through DBUtil.query and copy
 * each row into a new Folder, column by column. Each write runs in its own transaction that
 * commits only when its statement finishes without throwing; reads open none. Booleans are stored
 * as 1 or 0, and every lookup compares with =, so a null argument matches no row.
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
 * Room DAO for t_folder in PointDatabase. A team id is kept in the backup_time column.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FolderDao_PointDatabase_Impl implements FolderDao {
  // Database that every statement and cursor in this class runs against; it also supplies the
  // beginTransaction, setTransactionSuccessful and endTransaction calls that wrap each write.
  private final RoomDatabase __db;

  // Shared by insert and insertAll; one adapter binds each Folder in turn into the same INSERT, so
  // the column order in createQuery and the bind positions below must stay in step.
  private final EntityInsertionAdapter<Folder> __insertionAdapterOfFolder;

  // Used only by update; the row to change is found by the Folder's id, so a Folder whose id
  // matches no row changes nothing.
  private final EntityDeletionOrUpdateAdapter<Folder> __updateAdapterOfFolder;

  // Backs deleteById; a SharedSQLiteStatement lends out one compiled statement through acquire and
  // needs it back through release before it can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Backs deleteByUuid; it is acquired and released around each call just like the id statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUuid;

  // Backs deleteByUuidAndTeamId; its two placeholders take the uuid first and the team id second.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUuidAndTeamId;

  // Backs deleteByTeamId, which can remove many rows in one call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByTeamId;

  // Building the adapters and shared statements does not touch the database; each one compiles its
  // SQL from createQuery when it is first acquired, so a bad query string only fails on first use.
  public FolderDao_PointDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter's bind positions 1 to 10 follow the column list in its INSERT text one
    // for one.
    this.__insertionAdapterOfFolder = new EntityInsertionAdapter<Folder>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so a new Folder left at id 0 is inserted
        // with a NULL id instead of 0, while an id of 5 is stored as 5. OR ABORT makes a
        // constraint violation end the statement with an exception rather than skip or replace the
        // row.
        return "INSERT OR ABORT INTO `t_folder` (`id`,`uuid`,`name`,`parentUuid`,`saveTime`,`is_default`,`visible`,`hide`,`is_backup`,`backup_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Folder value) {
        // The id is bound as-is even when it is 0; the zero test happens in SQL through nullif,
        // not here.
        stmt.bindLong(1, value.id);
        // bindString does not accept null, so every nullable text field is tested first and sent
        // as SQL NULL when it is null.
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
        // parentUuid links this folder to the uuid of another row; selectByParentUuid and the
        // other parent lookups compare against this value.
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
        // SQLite has no boolean type, so each flag is written as the integer 1 for true and 0 for
        // false; the readers below turn any nonzero value back into true.
        final int _tmp;
        _tmp = value.isDefault() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isVisible() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isHide() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3;
        // is_backup gets the isBackuped flag, a separate column from backup_time bound next.
        _tmp_3 = value.isBackuped() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        // Whatever string Folder carries as its backup time lands in backup_time, the column that
        // hasUuidByTeam, deleteByTeamId and the other team lookups compare their teamId argument
        // with.
        if (value.getBackupTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBackupTime());
        }
      }
    };
    // The update adapter binds the same ten values as the insert adapter and then an eleventh for
    // the WHERE clause.
    this.__updateAdapterOfFolder = new EntityDeletionOrUpdateAdapter<Folder>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, id included, so a partially filled Folder overwrites stored
        // values with its own nulls and false flags. The row is chosen by id, and OR ABORT turns a
        // constraint violation into an exception.
        return "UPDATE OR ABORT `t_folder` SET `id` = ?,`uuid` = ?,`name` = ?,`parentUuid` = ?,`saveTime` = ?,`is_default` = ?,`visible` = ?,`hide` = ?,`is_backup` = ?,`backup_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Folder value) {
        // The id goes to position 1 for SET and again to position 11 for WHERE; both hold the same
        // value, so an update never moves a row to a new id.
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
        // Same 1 or 0 encoding as the insert adapter, so updated rows read back the same way as
        // inserted ones.
        final int _tmp;
        _tmp = value.isDefault() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isVisible() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isHide() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isBackuped() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        if (value.getBackupTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBackupTime());
        }
        // Selects the row to rewrite; when no row has this id, the update changes nothing and
        // handle reports 0.
        stmt.bindLong(11, value.id);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes rows by their id; deleteById binds the single placeholder before running it.
        final String _query = "DELETE FROM t_folder WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches rows by uuid with =, so a null uuid bound here matches nothing.
        final String _query = "DELETE FROM t_folder WHERE uuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByUuidAndTeamId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must hold, so a uuid stored under another team id is left in place.
        final String _query = "DELETE FROM t_folder WHERE uuid = ? AND backup_time = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByTeamId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every folder whose backup_time equals the given team id, whatever its parent or
        // hide flag.
        final String _query = "DELETE FROM t_folder WHERE backup_time = ?";
        return _query;
      }
    };
  }

  // Returns the row id that insertAndReturnId reports for the new row. If OR ABORT raises an
  // exception, setTransactionSuccessful is skipped and the finally block's endTransaction rolls
  // the insert back before the exception reaches the caller.
  @Override
  public long insert(final Folder f) {
    // Room's check that no suspending transaction is under way, since this blocking call cannot
    // take part in one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfFolder.insertAndReturnId(f);
      // Marks the transaction for commit only after the insert returned; endTransaction in the
      // finally block then commits, or rolls back if this line was never reached.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // All folders are inserted inside one transaction and the returned ids follow the array order.
  // Example: with three folders where the third breaks a constraint, the exception skips
  // setTransactionSuccessful, so the first two rows are rolled back too and no ids are returned.
  @Override
  public long[] insertAll(final Folder[] folders) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnIdsArray binds and runs the shared INSERT once per element, reusing the
      // same compiled statement.
      long[] _result = __insertionAdapterOfFolder.insertAndReturnIdsArray(folders);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Counts every row in t_folder, hidden or not.
  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM t_folder";
    // Takes a pooled query object with room for zero arguments; it must go back to the pool
    // through release once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as it comes rather than a copy, and null means the query has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, so the 0 branch only guards against a cursor that comes
      // back empty.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, since release hands that object
      // back to a pool where another call may reuse it.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the Folder whose id matches, or null when no row does.
  @Override
  public Folder selectById(final long id) {
    final String _sql = "SELECT * FROM t_folder WHERE id = ?";
    // One argument slot, filled with the id on the next lines.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name, not by position, because SELECT * returns them in table
      // order; getColumnIndexOrThrow throws IllegalArgumentException if a column is missing, so a
      // schema rename fails here rather than reading the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "parentUuid");
      final int _cursorIndexOfSaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      final Folder _result;
      // Only the first row is read; with no row the method returns null instead of an empty
      // Folder.
      if(_cursor.moveToFirst()) {
        _result = new Folder();
        // id is written straight to the public field, while every other column goes through a
        // setter.
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUuid;
        // The isNull test keeps a SQL NULL as a Java null for each text column, so callers must
        // handle null uuid, name, parentUuid, saveTime and backup time.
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
        _tmp = _cursor.getInt(_cursorIndexOfDefault);
        // Any nonzero stored value reads as true; a row holding 2 in is_default comes back with
        // isDefault true, and only 0 gives false.
        _tmpDefault = _tmp != 0;
        _result.setDefault(_tmpDefault);
        final boolean _tmpVisible;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp_1 != 0;
        _result.setVisible(_tmpVisible);
        final boolean _tmpHide;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHide);
        _tmpHide = _tmp_2 != 0;
        _result.setHide(_tmpHide);
        final boolean _tmpBackuped;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfBackuped);
        _tmpBackuped = _tmp_3 != 0;
        _result.setBackuped(_tmpBackuped);
        final String _tmpBackupTime;
        // backup_time is copied through setBackupTime, so a team id stored in that column comes
        // back in the Folder's backup time field.
        if (_cursor.isNull(_cursorIndexOfBackupTime)) {
          _tmpBackupTime = null;
        } else {
          _tmpBackupTime = _cursor.getString(_cursorIndexOfBackupTime);
        }
        _result.setBackupTime(_tmpBackupTime);
      } else {
        // No matching row yields null, which callers must test before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns how many rows the update changed; 0 means no row had the Folder's id and nothing was
  // written or inserted.
  @Override
  public int update(final Folder folder) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds the Folder into the UPDATE, runs it and returns the number of rows changed,
      // which is added to the running total.
      _total +=__updateAdapterOfFolder.handle(folder);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      // Rolls back if handle threw, because setTransactionSuccessful was then never called.
      __db.endTransaction();
    }
  }

  // Returns only rows whose hide column is exactly 1; a row holding another nonzero value reads as
  // hidden once loaded but is not matched here.
  @Override
  public List<Folder> selectAllByHide() {
    final String _sql = "SELECT * FROM t_folder WHERE hide = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The ten column indexes are found once, before the loop, and reused for every row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "parentUuid");
      final int _cursorIndexOfSaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      // The list is presized to the cursor's row count, so it holds exactly the matching rows in
      // the order the cursor yields them.
      final List<Folder> _result = new ArrayList<Folder>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row; with no match the
      // loop never runs and an empty list is returned, never null.
      while(_cursor.moveToNext()) {
        final Folder _item;
        _item = new Folder();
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
        final boolean _tmpDefault;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDefault);
        _tmpDefault = _tmp != 0;
        _item.setDefault(_tmpDefault);
        final boolean _tmpVisible;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp_1 != 0;
        _item.setVisible(_tmpVisible);
        final boolean _tmpHide;
        final int _tmp_2;
        // hide is read back as a flag like the other three; in this query every row holds 1.
        _tmp_2 = _cursor.getInt(_cursorIndexOfHide);
        _tmpHide = _tmp_2 != 0;
        _item.setHide(_tmpHide);
        final boolean _tmpBackuped;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfBackuped);
        _tmpBackuped = _tmp_3 != 0;
        _item.setBackuped(_tmpBackuped);
        final String _tmpBackupTime;
        if (_cursor.isNull(_cursorIndexOfBackupTime)) {
          _tmpBackupTime = null;
        } else {
          _tmpBackupTime = _cursor.getString(_cursorIndexOfBackupTime);
        }
        _item.setBackupTime(_tmpBackupTime);
        // Each row becomes a new Folder, so changing one list element does not affect another or
        // the database.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns just the uuids of rows whose hide column is 1, without building Folder objects.
  @Override
  public List<String> selectAllUuidByHide() {
    // Only the uuid column is selected, so the cursor has a single column at index 0.
    final String _sql = "SELECT uuid FROM t_folder WHERE hide = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // A row with a NULL uuid still adds an entry, as a null element, so the list length always
        // equals the matched row count.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns visible rows, hide equal to 0, whose name contains the given text anywhere.
  @Override
  public List<Folder> searchByName(final String name) {
    // The argument is wrapped in % on both sides, giving a substring match; under SQLite's default
    // LIKE, ASCII letters match without regard to case, so park finds Car Park and parking. A % or
    // _ inside the argument is not escaped and still acts as a wildcard.
    final String _sql = "SELECT * FROM t_folder WHERE hide = 0 AND name LIKE '%'||?||'%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name makes the concatenated pattern NULL, and LIKE NULL is never true, so the result
    // is an empty list.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "parentUuid");
      final int _cursorIndexOfSaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      // Same row-to-Folder copy as the other list queries; each match becomes one element.
      final List<Folder> _result = new ArrayList<Folder>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Folder _item;
        _item = new Folder();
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
        final boolean _tmpDefault;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDefault);
        _tmpDefault = _tmp != 0;
        _item.setDefault(_tmpDefault);
        final boolean _tmpVisible;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp_1 != 0;
        _item.setVisible(_tmpVisible);
        final boolean _tmpHide;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHide);
        _tmpHide = _tmp_2 != 0;
        _item.setHide(_tmpHide);
        final boolean _tmpBackuped;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfBackuped);
        _tmpBackuped = _tmp_3 != 0;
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

  // Returns every child of the given parent uuid, hidden ones included.
  @Override
  public List<Folder> selectAllByParentUuid(final String parentUuid) {
    // parentUuid is matched with =, so a null argument matches nothing, rows with a NULL
    // parentUuid included; it cannot be used to list folders that have no parent.
    final String _sql = "SELECT * FROM t_folder WHERE parentUuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (parentUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentUuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "parentUuid");
      final int _cursorIndexOfSaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      // The list keeps cursor order; the query has no ORDER BY, so callers should not rely on any
      // order.
      final List<Folder> _result = new ArrayList<Folder>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Folder _item;
        _item = new Folder();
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
        final boolean _tmpDefault;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDefault);
        _tmpDefault = _tmp != 0;
        _item.setDefault(_tmpDefault);
        final boolean _tmpVisible;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp_1 != 0;
        _item.setVisible(_tmpVisible);
        final boolean _tmpHide;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHide);
        _tmpHide = _tmp_2 != 0;
        _item.setHide(_tmpHide);
        final boolean _tmpBackuped;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfBackuped);
        _tmpBackuped = _tmp_3 != 0;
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

  // Same as selectAllByParentUuid except that rows whose hide column is not 0 are left out.
  @Override
  public List<Folder> selectByParentUuid(final String parentUuid) {
    // hide = 0 excludes every nonzero value, so only rows stored with exactly 0 are returned.
    final String _sql = "SELECT * FROM t_folder WHERE parentUuid = ? AND hide = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding null leaves parentUuid = NULL in the query, which is never true, so the result is
    // empty.
    if (parentUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentUuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "parentUuid");
      final int _cursorIndexOfSaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      final List<Folder> _result = new ArrayList<Folder>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Folder _item;
        _item = new Folder();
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
        final boolean _tmpDefault;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDefault);
        _tmpDefault = _tmp != 0;
        _item.setDefault(_tmpDefault);
        final boolean _tmpVisible;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp_1 != 0;
        _item.setVisible(_tmpVisible);
        final boolean _tmpHide;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHide);
        _tmpHide = _tmp_2 != 0;
        _item.setHide(_tmpHide);
        final boolean _tmpBackuped;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfBackuped);
        _tmpBackuped = _tmp_3 != 0;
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

  // Returns the first row under the given parent whose name equals the argument exactly, or null.
  // = on text is case-sensitive by default, so Home does not match home.
  @Override
  public Folder selectByParentUuidAndFolderName(final String parentUuid, final String name) {
    // LIMIT 1 stops at one row; with several equal names under one parent, the query has no ORDER
    // BY, so which one comes back is not fixed.
    final String _sql = "SELECT * FROM t_folder WHERE parentUuid = ? AND name = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (parentUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentUuid);
    }
    // The name goes to the second placeholder, matching the order parentUuid then name in the SQL.
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "parentUuid");
      final int _cursorIndexOfSaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      final Folder _result;
      // Only the one row allowed by LIMIT 1 is read; an empty cursor yields null.
      if(_cursor.moveToFirst()) {
        _result = new Folder();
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
        _tmp = _cursor.getInt(_cursorIndexOfDefault);
        _tmpDefault = _tmp != 0;
        _result.setDefault(_tmpDefault);
        final boolean _tmpVisible;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp_1 != 0;
        _result.setVisible(_tmpVisible);
        final boolean _tmpHide;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHide);
        _tmpHide = _tmp_2 != 0;
        _result.setHide(_tmpHide);
        final boolean _tmpBackuped;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfBackuped);
        _tmpBackuped = _tmp_3 != 0;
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

  // Returns the number of rows with this id rather than a boolean; callers treat any value above 0
  // as present.
  @Override
  public int hasKey(final long id) {
    final String _sql = "SELECT COUNT(*) FROM t_folder WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always produces one row, so 0 here means no row has this id.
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

  // Returns how many rows name the argument as their parentUuid, hidden ones included, so a result
  // above 0 means the folder has children.
  @Override
  public int hasParentUuid(final String parentUuid) {
    final String _sql = "SELECT COUNT(*) FROM t_folder WHERE parentUuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument yields 0, since parentUuid = NULL matches no row.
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

  // Returns the first row with the given uuid, or null; with no ORDER BY, a duplicated uuid gives
  // no fixed choice of row.
  @Override
  public Folder selectByUuid(final String uuid) {
    // Only the uuid column is tested, so a uuid present under several team ids returns just one of
    // those rows.
    final String _sql = "SELECT * FROM t_folder WHERE uuid = ? LIMIT 1";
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
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "parentUuid");
      final int _cursorIndexOfSaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      final Folder _result;
      // On a match the full Folder is rebuilt column by column just as selectById does.
      if(_cursor.moveToFirst()) {
        _result = new Folder();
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
        _tmp = _cursor.getInt(_cursorIndexOfDefault);
        _tmpDefault = _tmp != 0;
        _result.setDefault(_tmpDefault);
        final boolean _tmpVisible;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp_1 != 0;
        _result.setVisible(_tmpVisible);
        final boolean _tmpHide;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHide);
        _tmpHide = _tmp_2 != 0;
        _result.setHide(_tmpHide);
        final boolean _tmpBackuped;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfBackuped);
        _tmpBackuped = _tmp_3 != 0;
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

  // Deletes rows by id and returns how many were removed, 0 when none matched.
  @Override
  public int deleteById(final long fid) {
    __db.assertNotSuspendingTransaction();
    // The compiled statement is borrowed before the transaction starts and bound straight away;
    // binding does not run the SQL.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, fid);
    __db.beginTransaction();
    try {
      // executeUpdateDelete runs the DELETE and reports the number of rows it changed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Commits when setTransactionSuccessful ran and rolls back otherwise.
      __db.endTransaction();
      // The statement goes back to the shared holder after the transaction ends, on both the
      // success and the exception path, so the next call can reuse it.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Deletes every row with this uuid across all team ids and returns the count; a null uuid
  // deletes nothing.
  @Override
  public int deleteByUuid(final String uuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUuid.acquire();
    int _argIndex = 1;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    __db.beginTransaction();
    try {
      // The count can exceed 1 when several rows share a uuid.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByUuid.release(_stmt);
    }
  }

  // Returns the number of rows with this uuid across all team ids; 0 for a null or unknown uuid.
  @Override
  public int hasUuid(final String uuid) {
    final String _sql = "SELECT COUNT(*) FROM t_folder WHERE uuid = ?";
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

  // Loads the whole table, hidden and default folders included, in no fixed order.
  @Override
  public List<Folder> getAll() {
    final String _sql = "SELECT * FROM t_folder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "parentUuid");
      final int _cursorIndexOfSaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      // The list length equals the table's row count; an empty table gives an empty list.
      final List<Folder> _result = new ArrayList<Folder>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Folder _item;
        _item = new Folder();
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
        final boolean _tmpDefault;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDefault);
        _tmpDefault = _tmp != 0;
        _item.setDefault(_tmpDefault);
        final boolean _tmpVisible;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp_1 != 0;
        _item.setVisible(_tmpVisible);
        final boolean _tmpHide;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHide);
        _tmpHide = _tmp_2 != 0;
        _item.setHide(_tmpHide);
        final boolean _tmpBackuped;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfBackuped);
        _tmpBackuped = _tmp_3 != 0;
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

  // Runs the same SQL as getAll and builds the same list, so the two methods return equal
  // contents.
  @Override
  public List<Folder> selectAll() {
    final String _sql = "SELECT * FROM t_folder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "parentUuid");
      final int _cursorIndexOfSaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      // Each call builds new Folder objects; results of two calls share no instances.
      final List<Folder> _result = new ArrayList<Folder>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Folder _item;
        _item = new Folder();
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
        final boolean _tmpDefault;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDefault);
        _tmpDefault = _tmp != 0;
        _item.setDefault(_tmpDefault);
        final boolean _tmpVisible;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp_1 != 0;
        _item.setVisible(_tmpVisible);
        final boolean _tmpHide;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHide);
        _tmpHide = _tmp_2 != 0;
        _item.setHide(_tmpHide);
        final boolean _tmpBackuped;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfBackuped);
        _tmpBackuped = _tmp_3 != 0;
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

  // Returns the children of a parent uuid that also carry the given team id in backup_time, hidden
  // ones included; a null in either argument gives an empty list.
  @Override
  public List<Folder> selectAllByParentUuidAndTeamid(final String parentUuid, final String teamId) {
    // Both conditions use =, so the match is exact and case-sensitive on each value.
    final String _sql = "SELECT * FROM t_folder WHERE parentUuid = ? AND backup_time = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (parentUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentUuid);
    }
    // The team id goes to the second placeholder, the backup_time test.
    _argIndex = 2;
    if (teamId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, teamId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "parentUuid");
      final int _cursorIndexOfSaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      final List<Folder> _result = new ArrayList<Folder>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Folder _item;
        _item = new Folder();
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
        final boolean _tmpDefault;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDefault);
        _tmpDefault = _tmp != 0;
        _item.setDefault(_tmpDefault);
        final boolean _tmpVisible;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp_1 != 0;
        _item.setVisible(_tmpVisible);
        final boolean _tmpHide;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHide);
        _tmpHide = _tmp_2 != 0;
        _item.setHide(_tmpHide);
        final boolean _tmpBackuped;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfBackuped);
        _tmpBackuped = _tmp_3 != 0;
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
   * Its caller, the search inside a folder, passes the search key first and the folder uuid second.
   */
  @Override
  public List<Folder> searchSpecifyByName(final String parentUuid, final String specifyName) {
    // Combines three tests: the row must not be hidden, parentUuid must equal one argument
    // exactly, and name must contain the other as a LIKE substring with both sides wrapped in %.
    final String _sql = "SELECT * FROM t_folder WHERE hide = 0 AND parentUuid = ? AND name LIKE '%'||?||'%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (specifyName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, specifyName);
    }
    _argIndex = 2;
    if (parentUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentUuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "parentUuid");
      final int _cursorIndexOfSaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      // Matches are copied into new Folder objects in cursor order, which the query does not fix.
      final List<Folder> _result = new ArrayList<Folder>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Folder _item;
        _item = new Folder();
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
        final boolean _tmpDefault;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDefault);
        _tmpDefault = _tmp != 0;
        _item.setDefault(_tmpDefault);
        final boolean _tmpVisible;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp_1 != 0;
        _item.setVisible(_tmpVisible);
        final boolean _tmpHide;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHide);
        _tmpHide = _tmp_2 != 0;
        _item.setHide(_tmpHide);
        final boolean _tmpBackuped;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfBackuped);
        _tmpBackuped = _tmp_3 != 0;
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

  // Returns how many rows carry both the uuid and the team id; 0 when either argument is null or
  // the pair is absent.
  @Override
  public int hasUuidByTeam(final String uuid, final String teamId) {
    final String _sql = "SELECT COUNT(*) FROM t_folder WHERE uuid = ? AND backup_time = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    _argIndex = 2;
    if (teamId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, teamId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always returns one row, so the 0 branch is only a guard.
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

  // Deletes only rows that match both the uuid and the team id, so copies of the same uuid under
  // other team ids stay; returns the number removed.
  @Override
  public int deleteByUuidAndTeamId(final String uuid, final String teamId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUuidAndTeamId.acquire();
    int _argIndex = 1;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    // The team id is bound second, matching uuid = ? AND backup_time = ? in the shared statement.
    _argIndex = 2;
    if (teamId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, teamId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      // The delete commits only after executeUpdateDelete returns without throwing.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByUuidAndTeamId.release(_stmt);
    }
  }

  // Returns the first row with both the uuid and the team id, or null when either argument is null
  // or no row matches.
  @Override
  public Folder selectByUuidAndTeamid(final String uuid, final String teamId) {
    final String _sql = "SELECT * FROM t_folder WHERE uuid = ? AND backup_time = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    _argIndex = 2;
    if (teamId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, teamId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "parentUuid");
      final int _cursorIndexOfSaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      final Folder _result;
      // LIMIT 1 leaves at most one row, so only the first position is read.
      if(_cursor.moveToFirst()) {
        _result = new Folder();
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
        _tmp = _cursor.getInt(_cursorIndexOfDefault);
        _tmpDefault = _tmp != 0;
        _result.setDefault(_tmpDefault);
        final boolean _tmpVisible;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp_1 != 0;
        _result.setVisible(_tmpVisible);
        final boolean _tmpHide;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHide);
        _tmpHide = _tmp_2 != 0;
        _result.setHide(_tmpHide);
        final boolean _tmpBackuped;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfBackuped);
        _tmpBackuped = _tmp_3 != 0;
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

  // Removes every folder filed under the team id and returns how many went; a null team id deletes
  // nothing, since backup_time = NULL is never true.
  @Override
  public int deleteByTeamId(final String teamId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTeamId.acquire();
    int _argIndex = 1;
    if (teamId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, teamId);
    }
    __db.beginTransaction();
    try {
      // All matching rows go in one statement inside one transaction, so an exception leaves every
      // one of them in place.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByTeamId.release(_stmt);
    }
  }

  // Returns an empty list because every column maps to long, String or a boolean stored as an int,
  // so no type converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
