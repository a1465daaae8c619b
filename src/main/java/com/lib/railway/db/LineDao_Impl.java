/*
 * Implements LineDao on a RoomDatabase, turning each call into a single SQLite statement on t_line
 * and copying rows to and from Line objects. Writes use either the insertion and update adapters
 * or shared prepared statements, and each write runs in its own transaction, which commits only if
 * the statement finishes without throwing. Synchronous reads acquire a pooled query, walk its
 * cursor to copy every column into new Line objects, and then close the cursor and release the
 * query in a finally block. Only selectAllAsyn defers its query until an RxJava subscriber asks
 * for it.
 */
package com.lib.railway.db;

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

import java.lang.Override;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access to t_line, the distribution lines.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LineDao_Impl implements LineDao {
  // Supplies the transactions, the compiled-statement reuse and the query runner. Every adapter
  // and shared statement below is bound to it.
  private final RoomDatabase __db;

  // The whole-row insert, compiled on first use and reused by both insert and insertAll.
  private final EntityInsertionAdapter<Line> __insertionAdapterOfLine;

  // The whole-row update keyed on id, used by update.
  private final EntityDeletionOrUpdateAdapter<Line> __updateAdapterOfLine;

  // Shared statements keep compiled SQL between calls. Each caller acquires one, binds its
  // arguments, executes it and releases it. If the cached statement is already in use, a fresh one
  // is compiled for that caller.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByFolderUuid;

  private final SharedSQLiteStatement __preparedStmtOfChangeVisiableByFolderId;

  // Builds every adapter and shared statement once per DAO. Their SQL is compiled when each one is
  // first acquired, not here.
  public LineDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR ABORT makes a second row with an existing id fail with a constraint error instead
    // of replacing the stored row. nullif(?, 0) turns an id of 0 into NULL so SQLite picks the id.
    // For example, a Line with id 0 gets the next free id, while one with id 7 is stored as 7, or
    // fails if 7 is already taken.
    this.__insertionAdapterOfLine = new EntityInsertionAdapter<Line>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `t_line` (`id`,`uuid`,`type`,`folder_uuid`,`begin_time`,`end_time`,`distance`,`name`,`desc`,`line_width`,`line_color`,`visible`,`is_backup`,`backup_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Line value) {
        stmt.bindLong(1, value.id);
        // Null strings are bound explicitly as SQL NULL. Each nullable text field repeats this
        // pattern.
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        // type and lineWidth are primitive ints, so they are always bound as numbers and never as
        // NULL.
        stmt.bindLong(3, value.getType());
        if (value.getFolderUuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFolderUuid());
        }
        if (value.getBeginTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBeginTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEndTime());
        }
        if (value.getDistance() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDistance());
        }
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDesc());
        }
        stmt.bindLong(10, value.getLineWidth());
        if (value.getLineColor() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLineColor());
        }
        // SQLite has no boolean type, so visible and backup are written as 1 for true and 0 for
        // false.
        final int _tmpVisible = value.isVisible() ? 1 : 0;
        stmt.bindLong(12, _tmpVisible);
        final int _tmpBackup = value.isBackup() ? 1 : 0;
        stmt.bindLong(13, _tmpBackup);
        if (value.getBackupTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBackupTime());
        }
      }
    };
    // Sets every column, including id itself, on the row whose id matches. If no row has that id,
    // nothing changes and the adapter reports 0. OR ABORT makes a constraint failure throw and
    // undoes this statement.
    this.__updateAdapterOfLine = new EntityDeletionOrUpdateAdapter<Line>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `t_line` SET `id` = ?,`uuid` = ?,`type` = ?,`folder_uuid` = ?,`begin_time` = ?,`end_time` = ?,`distance` = ?,`name` = ?,`desc` = ?,`line_width` = ?,`line_color` = ?,`visible` = ?,`is_backup` = ?,`backup_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Line value) {
        // Positions 1 to 14 follow the SET list in the same order as the insert's columns.
        stmt.bindLong(1, value.id);
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        stmt.bindLong(3, value.getType());
        if (value.getFolderUuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFolderUuid());
        }
        if (value.getBeginTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBeginTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEndTime());
        }
        if (value.getDistance() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDistance());
        }
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDesc());
        }
        stmt.bindLong(10, value.getLineWidth());
        if (value.getLineColor() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLineColor());
        }
        final int _tmpVisible = value.isVisible() ? 1 : 0;
        stmt.bindLong(12, _tmpVisible);
        final int _tmpBackup = value.isBackup() ? 1 : 0;
        stmt.bindLong(13, _tmpBackup);
        if (value.getBackupTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBackupTime());
        }
        // Position 15 fills the WHERE clause. Because the same id is bound to both the SET and the
        // WHERE, the row keeps its key.
        stmt.bindLong(15, value.id);
      }
    };
    // Removes a single row by primary key. Matching no row is not an error; the statement simply
    // affects 0 rows.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_line WHERE id = ?";
        return _query;
      }
    };
    // folder_uuid = ? never matches a NULL column. Root lines stored with a NULL folder are
    // therefore untouched, and passing null removes nothing.
    this.__preparedStmtOfDeleteByFolderUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_line WHERE folder_uuid = ?";
        return _query;
      }
    };
    // Parameter 1 is the new visible value and parameter 2 is the folder. The value is stored
    // exactly as bound, with no mapping to 0 or 1.
    this.__preparedStmtOfChangeVisiableByFolderId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE t_line SET visible=? WHERE folder_uuid=?";
        return _query;
      }
    };
  }

  // Inserts one line in its own transaction and returns the row id SQLite assigned or kept. The id
  // is only returned: nothing here writes it back into line, so a caller that keeps using the
  // object must set its id itself.
  @Override
  public long insert(final Line line) {
    // Throws if called from inside a Room suspending transaction instead of blocking there. Every
    // synchronous method of this DAO starts with this check.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Acquires the shared insert statement, binds line through the adapter's bind, executes it
      // and releases the statement.
      long _result = __insertionAdapterOfLine.insertAndReturnId(line);
      // Marks the transaction for commit. This line is reached only when the insert did not throw.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs even when an exception propagates. It commits if the transaction was marked
      // successful and rolls back otherwise.
      __db.endTransaction();
    }
  }

  // Returns the number of rows changed. Because the statement matches on the primary key, the
  // result is 0 or 1, and 0 means no stored row had this id.
  @Override
  public int update(final Line line) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds line through the update adapter and returns its changed-row count. With a
      // single entity, _total is just that count.
      _total +=__updateAdapterOfLine.handle(line);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Lists every line sorted by name, descending. In SQLite NULL sorts lowest, so unnamed lines
  // come last. Names compare byte by byte under the default collation, so in this descending order
  // "b" comes before "B".
  @Override
  public List<Line> selectAll() {
    final String _sql = "SELECT * FROM t_line ORDER BY name DESC";
    // Takes a query object from Room's pool, sized for 0 arguments. It must be handed back with
    // release, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passing false skips copying the cursor into memory first, and null means no cancellation
    // signal is supplied.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, by name, before the loop. getColumnIndexOrThrow
      // throws if the result lacks a column, so a renamed column fails here instead of reading the
      // wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "line_width");
      final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "line_color");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      // The list is sized from the row count up front. An empty table gives an empty list, never
      // null.
      final List<Line> _result = new ArrayList<Line>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Line _item;
        _item = new Line();
        // id is a public field and is set directly. Every other column goes through its setter.
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUuid;
        // Each nullable text column is checked with isNull first, so a stored NULL becomes a Java
        // null.
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.setUuid(_tmpUuid);
        final int _tmpType;
        // Columns read into primitive int fields are read without a null check.
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpFolderUuid;
        if (_cursor.isNull(_cursorIndexOfFolderUuid)) {
          _tmpFolderUuid = null;
        } else {
          _tmpFolderUuid = _cursor.getString(_cursorIndexOfFolderUuid);
        }
        _item.setFolderUuid(_tmpFolderUuid);
        final String _tmpBeginTime;
        if (_cursor.isNull(_cursorIndexOfBeginTime)) {
          _tmpBeginTime = null;
        } else {
          _tmpBeginTime = _cursor.getString(_cursorIndexOfBeginTime);
        }
        _item.setBeginTime(_tmpBeginTime);
        final String _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        }
        _item.setEndTime(_tmpEndTime);
        final String _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getString(_cursorIndexOfDistance);
        }
        _item.setDistance(_tmpDistance);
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
        final int _tmpLineWidth;
        _tmpLineWidth = _cursor.getInt(_cursorIndexOfLineWidth);
        _item.setLineWidth(_tmpLineWidth);
        final String _tmpLineColor;
        if (_cursor.isNull(_cursorIndexOfLineColor)) {
          _tmpLineColor = null;
        } else {
          _tmpLineColor = _cursor.getString(_cursorIndexOfLineColor);
        }
        _item.setLineColor(_tmpLineColor);
        final boolean _tmpVisible;
        final int _tmp_Visible;
        // Any nonzero stored value reads as true. For example, a stored 2 becomes visible = true.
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
      // The cursor is closed before the query is released. Both are returned even when a column
      // read throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Uses the same row mapping as selectAll, limited to rows whose visible column is exactly 1. A
  // row stored with 2 through changeVisiableByFolderId would read as visible yet be left out here.
  @Override
  public List<Line> selectAllVisiable() {
    final String _sql = "SELECT * FROM t_line WHERE visible = 1 ORDER BY name DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "line_width");
      final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "line_color");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      final List<Line> _result = new ArrayList<Line>(_cursor.getCount());
      // The column-to-field copying is repeated in every read method of this class. A change to
      // how one column is read has to be made in each of them.
      while(_cursor.moveToNext()) {
        final Line _item;
        _item = new Line();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.setUuid(_tmpUuid);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpFolderUuid;
        if (_cursor.isNull(_cursorIndexOfFolderUuid)) {
          _tmpFolderUuid = null;
        } else {
          _tmpFolderUuid = _cursor.getString(_cursorIndexOfFolderUuid);
        }
        _item.setFolderUuid(_tmpFolderUuid);
        final String _tmpBeginTime;
        if (_cursor.isNull(_cursorIndexOfBeginTime)) {
          _tmpBeginTime = null;
        } else {
          _tmpBeginTime = _cursor.getString(_cursorIndexOfBeginTime);
        }
        _item.setBeginTime(_tmpBeginTime);
        final String _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        }
        _item.setEndTime(_tmpEndTime);
        final String _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getString(_cursorIndexOfDistance);
        }
        _item.setDistance(_tmpDistance);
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
        final int _tmpLineWidth;
        _tmpLineWidth = _cursor.getInt(_cursorIndexOfLineWidth);
        _item.setLineWidth(_tmpLineWidth);
        final String _tmpLineColor;
        if (_cursor.isNull(_cursorIndexOfLineColor)) {
          _tmpLineColor = null;
        } else {
          _tmpLineColor = _cursor.getString(_cursorIndexOfLineColor);
        }
        _item.setLineColor(_tmpLineColor);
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
      // Every row is collected before returning, so the caller gets a detached list that later
      // writes do not change.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Root-folder lines are those whose folder_uuid is NULL or the empty string. Both tests are
  // needed, because folder_uuid = '' alone never matches NULL. There is no ORDER BY, so rows come
  // back in whatever order SQLite produces.
  @Override
  public List<Line> selectInRootFolder() {
    final String _sql = "SELECT * FROM t_line WHERE folder_uuid IS NULL OR folder_uuid = ''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "line_width");
      final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "line_color");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      final List<Line> _result = new ArrayList<Line>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Line _item;
        _item = new Line();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.setUuid(_tmpUuid);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpFolderUuid;
        if (_cursor.isNull(_cursorIndexOfFolderUuid)) {
          _tmpFolderUuid = null;
        } else {
          _tmpFolderUuid = _cursor.getString(_cursorIndexOfFolderUuid);
        }
        _item.setFolderUuid(_tmpFolderUuid);
        final String _tmpBeginTime;
        if (_cursor.isNull(_cursorIndexOfBeginTime)) {
          _tmpBeginTime = null;
        } else {
          _tmpBeginTime = _cursor.getString(_cursorIndexOfBeginTime);
        }
        _item.setBeginTime(_tmpBeginTime);
        final String _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        }
        _item.setEndTime(_tmpEndTime);
        final String _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getString(_cursorIndexOfDistance);
        }
        _item.setDistance(_tmpDistance);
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
        final int _tmpLineWidth;
        _tmpLineWidth = _cursor.getInt(_cursorIndexOfLineWidth);
        _item.setLineWidth(_tmpLineWidth);
        final String _tmpLineColor;
        if (_cursor.isNull(_cursorIndexOfLineColor)) {
          _tmpLineColor = null;
        } else {
          _tmpLineColor = _cursor.getString(_cursorIndexOfLineColor);
        }
        _item.setLineColor(_tmpLineColor);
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
      _cursor.close();
      _statement.release();
    }
  }

  // Combines the root-folder test with visible = 1. The parentheses keep the OR inside, so the
  // visible filter applies to both branches. Without them AND would bind first, and hidden lines
  // with a NULL folder would be returned.
  @Override
  public List<Line> selectInRootFolderWithVisiable() {
    final String _sql = "SELECT * FROM t_line WHERE visible = 1 AND (folder_uuid IS NULL OR folder_uuid = '')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "line_width");
      final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "line_color");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      final List<Line> _result = new ArrayList<Line>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Line _item;
        _item = new Line();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.setUuid(_tmpUuid);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpFolderUuid;
        if (_cursor.isNull(_cursorIndexOfFolderUuid)) {
          _tmpFolderUuid = null;
        } else {
          _tmpFolderUuid = _cursor.getString(_cursorIndexOfFolderUuid);
        }
        _item.setFolderUuid(_tmpFolderUuid);
        final String _tmpBeginTime;
        if (_cursor.isNull(_cursorIndexOfBeginTime)) {
          _tmpBeginTime = null;
        } else {
          _tmpBeginTime = _cursor.getString(_cursorIndexOfBeginTime);
        }
        _item.setBeginTime(_tmpBeginTime);
        final String _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        }
        _item.setEndTime(_tmpEndTime);
        final String _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getString(_cursorIndexOfDistance);
        }
        _item.setDistance(_tmpDistance);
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
        final int _tmpLineWidth;
        _tmpLineWidth = _cursor.getInt(_cursorIndexOfLineWidth);
        _item.setLineWidth(_tmpLineWidth);
        final String _tmpLineColor;
        if (_cursor.isNull(_cursorIndexOfLineColor)) {
          _tmpLineColor = null;
        } else {
          _tmpLineColor = _cursor.getString(_cursorIndexOfLineColor);
        }
        _item.setLineColor(_tmpLineColor);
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
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the lines in one named folder, unordered. A null argument is bound as NULL, and
  // folder_uuid = NULL is never true, so null yields an empty list; root lines come from
  // selectInRootFolder instead.
  @Override
  public List<Line> selectByFolderUuid(final String folderUuid) {
    final String _sql = "SELECT * FROM t_line WHERE folder_uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The query has one placeholder, at position 1. A null folder is bound with bindNull.
    if (folderUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderUuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "line_width");
      final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "line_color");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      final List<Line> _result = new ArrayList<Line>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Line _item;
        _item = new Line();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.setUuid(_tmpUuid);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpFolderUuid;
        if (_cursor.isNull(_cursorIndexOfFolderUuid)) {
          _tmpFolderUuid = null;
        } else {
          _tmpFolderUuid = _cursor.getString(_cursorIndexOfFolderUuid);
        }
        _item.setFolderUuid(_tmpFolderUuid);
        final String _tmpBeginTime;
        if (_cursor.isNull(_cursorIndexOfBeginTime)) {
          _tmpBeginTime = null;
        } else {
          _tmpBeginTime = _cursor.getString(_cursorIndexOfBeginTime);
        }
        _item.setBeginTime(_tmpBeginTime);
        final String _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        }
        _item.setEndTime(_tmpEndTime);
        final String _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getString(_cursorIndexOfDistance);
        }
        _item.setDistance(_tmpDistance);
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
        final int _tmpLineWidth;
        _tmpLineWidth = _cursor.getInt(_cursorIndexOfLineWidth);
        _item.setLineWidth(_tmpLineWidth);
        final String _tmpLineColor;
        if (_cursor.isNull(_cursorIndexOfLineColor)) {
          _tmpLineColor = null;
        } else {
          _tmpLineColor = _cursor.getString(_cursorIndexOfLineColor);
        }
        _item.setLineColor(_tmpLineColor);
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
      _cursor.close();
      _statement.release();
    }
  }

  // Works like selectByFolderUuid but keeps only rows whose visible column is exactly 1.
  @Override
  public List<Line> selectByFolderUuidWithVisiable(final String folderUuid) {
    final String _sql = "SELECT * FROM t_line WHERE visible = 1 AND folder_uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (folderUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderUuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "line_width");
      final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "line_color");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      // A folder with no visible lines gives an empty list, not null.
      final List<Line> _result = new ArrayList<Line>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Line _item;
        _item = new Line();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.setUuid(_tmpUuid);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpFolderUuid;
        if (_cursor.isNull(_cursorIndexOfFolderUuid)) {
          _tmpFolderUuid = null;
        } else {
          _tmpFolderUuid = _cursor.getString(_cursorIndexOfFolderUuid);
        }
        _item.setFolderUuid(_tmpFolderUuid);
        final String _tmpBeginTime;
        if (_cursor.isNull(_cursorIndexOfBeginTime)) {
          _tmpBeginTime = null;
        } else {
          _tmpBeginTime = _cursor.getString(_cursorIndexOfBeginTime);
        }
        _item.setBeginTime(_tmpBeginTime);
        final String _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        }
        _item.setEndTime(_tmpEndTime);
        final String _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getString(_cursorIndexOfDistance);
        }
        _item.setDistance(_tmpDistance);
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
        final int _tmpLineWidth;
        _tmpLineWidth = _cursor.getInt(_cursorIndexOfLineWidth);
        _item.setLineWidth(_tmpLineWidth);
        final String _tmpLineColor;
        if (_cursor.isNull(_cursorIndexOfLineColor)) {
          _tmpLineColor = null;
        } else {
          _tmpLineColor = _cursor.getString(_cursorIndexOfLineColor);
        }
        _item.setLineColor(_tmpLineColor);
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
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one line by primary key. It returns null when no row matches, so callers must check
  // for null.
  @Override
  public Line selectById(final long id) {
    final String _sql = "SELECT * FROM t_line WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // id is a primitive long, so it is always bound as a number.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "line_width");
      final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "line_color");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      final Line _result;
      // moveToFirst is false on an empty result, which leads to the null return below. The primary
      // key allows at most one matching row.
      if(_cursor.moveToFirst()) {
        _result = new Line();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _result.setUuid(_tmpUuid);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpFolderUuid;
        if (_cursor.isNull(_cursorIndexOfFolderUuid)) {
          _tmpFolderUuid = null;
        } else {
          _tmpFolderUuid = _cursor.getString(_cursorIndexOfFolderUuid);
        }
        _result.setFolderUuid(_tmpFolderUuid);
        final String _tmpBeginTime;
        if (_cursor.isNull(_cursorIndexOfBeginTime)) {
          _tmpBeginTime = null;
        } else {
          _tmpBeginTime = _cursor.getString(_cursorIndexOfBeginTime);
        }
        _result.setBeginTime(_tmpBeginTime);
        final String _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        }
        _result.setEndTime(_tmpEndTime);
        final String _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getString(_cursorIndexOfDistance);
        }
        _result.setDistance(_tmpDistance);
        final String _tmpName;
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
        final int _tmpLineWidth;
        _tmpLineWidth = _cursor.getInt(_cursorIndexOfLineWidth);
        _result.setLineWidth(_tmpLineWidth);
        final String _tmpLineColor;
        if (_cursor.isNull(_cursorIndexOfLineColor)) {
          _tmpLineColor = null;
        } else {
          _tmpLineColor = _cursor.getString(_cursorIndexOfLineColor);
        }
        _result.setLineColor(_tmpLineColor);
        final boolean _tmpVisible;
        final int _tmp_Visible;
        _tmp_Visible = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp_Visible != 0;
        _result.setVisible(_tmpVisible);
        final boolean _tmpBackup;
        final int _tmp_Backup;
        _tmp_Backup = _cursor.getInt(_cursorIndexOfBackup);
        _tmpBackup = _tmp_Backup != 0;
        _result.setBackup(_tmpBackup);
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

  // Returns the first row whose uuid matches, or null if none matches. Nothing in the entity makes
  // uuid unique, so several rows may match; without ORDER BY, which one comes first is not fixed.
  // A null uuid never matches and returns null.
  @Override
  public Line selectByUuid(final String uuid) {
    final String _sql = "SELECT * FROM t_line WHERE uuid = ?";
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
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "line_width");
      final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "line_color");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      final Line _result;
      if(_cursor.moveToFirst()) {
        _result = new Line();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _result.setUuid(_tmpUuid);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpFolderUuid;
        if (_cursor.isNull(_cursorIndexOfFolderUuid)) {
          _tmpFolderUuid = null;
        } else {
          _tmpFolderUuid = _cursor.getString(_cursorIndexOfFolderUuid);
        }
        _result.setFolderUuid(_tmpFolderUuid);
        final String _tmpBeginTime;
        if (_cursor.isNull(_cursorIndexOfBeginTime)) {
          _tmpBeginTime = null;
        } else {
          _tmpBeginTime = _cursor.getString(_cursorIndexOfBeginTime);
        }
        _result.setBeginTime(_tmpBeginTime);
        final String _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        }
        _result.setEndTime(_tmpEndTime);
        final String _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getString(_cursorIndexOfDistance);
        }
        _result.setDistance(_tmpDistance);
        final String _tmpName;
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
        final int _tmpLineWidth;
        _tmpLineWidth = _cursor.getInt(_cursorIndexOfLineWidth);
        _result.setLineWidth(_tmpLineWidth);
        final String _tmpLineColor;
        if (_cursor.isNull(_cursorIndexOfLineColor)) {
          _tmpLineColor = null;
        } else {
          _tmpLineColor = _cursor.getString(_cursorIndexOfLineColor);
        }
        _result.setLineColor(_tmpLineColor);
        final boolean _tmpVisible;
        final int _tmp_Visible;
        _tmp_Visible = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp_Visible != 0;
        _result.setVisible(_tmpVisible);
        final boolean _tmpBackup;
        final int _tmp_Backup;
        _tmp_Backup = _cursor.getInt(_cursorIndexOfBackup);
        _tmpBackup = _tmp_Backup != 0;
        _result.setBackup(_tmpBackup);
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

  // Returns a Maybe that runs the query only when subscribed, on the subscriber's thread. It
  // yields at most the five lines with the highest ids, highest first. The callable always returns
  // a list, so the Maybe emits a value, an empty list on an empty table, rather than completing
  // empty. A query exception reaches the subscriber as an error.
  @Override
  public Maybe<List<Line>> selectAllAsyn() {
    final String _sql = "SELECT * FROM t_line ORDER BY id DESC LIMIT 5";
    // The pooled query is acquired once here and shared by every subscription to the returned
    // Maybe.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<Line>>() {
      @Override
      public List<Line> call() throws Exception {
        // Each subscription opens its own cursor, and the finally block below closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
          final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "line_width");
          final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "line_color");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final int _cursorIndexOfBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
          final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
          final List<Line> _result = new ArrayList<Line>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Line _item;
            _item = new Line();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            _item.setUuid(_tmpUuid);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpFolderUuid;
            if (_cursor.isNull(_cursorIndexOfFolderUuid)) {
              _tmpFolderUuid = null;
            } else {
              _tmpFolderUuid = _cursor.getString(_cursorIndexOfFolderUuid);
            }
            _item.setFolderUuid(_tmpFolderUuid);
            final String _tmpBeginTime;
            if (_cursor.isNull(_cursorIndexOfBeginTime)) {
              _tmpBeginTime = null;
            } else {
              _tmpBeginTime = _cursor.getString(_cursorIndexOfBeginTime);
            }
            _item.setBeginTime(_tmpBeginTime);
            final String _tmpEndTime;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpEndTime = null;
            } else {
              _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            }
            _item.setEndTime(_tmpEndTime);
            final String _tmpDistance;
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _tmpDistance = null;
            } else {
              _tmpDistance = _cursor.getString(_cursorIndexOfDistance);
            }
            _item.setDistance(_tmpDistance);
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
            final int _tmpLineWidth;
            _tmpLineWidth = _cursor.getInt(_cursorIndexOfLineWidth);
            _item.setLineWidth(_tmpLineWidth);
            final String _tmpLineColor;
            if (_cursor.isNull(_cursorIndexOfLineColor)) {
              _tmpLineColor = null;
            } else {
              _tmpLineColor = _cursor.getString(_cursorIndexOfLineColor);
            }
            _item.setLineColor(_tmpLineColor);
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
          _cursor.close();
        }
      }

      // The shared query is released when this callable is finalized by the garbage collector, not
      // after each run. That keeps it bound for repeated subscriptions.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Deletes the row with this id in its own transaction and returns how many rows were removed: 1
  // if the row existed, otherwise 0.
  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in the finally block
    // after it ends, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the statement removed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Removes every line in the named folder and returns how many were removed. For example, a
  // folder holding three lines returns 3. A null argument matches nothing, so it returns 0 and
  // removes nothing.
  @Override
  public int deleteByFolderUuid(final String folderUuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFolderUuid.acquire();
    int _argIndex = 1;
    if (folderUuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, folderUuid);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByFolderUuid.release(_stmt);
    }
  }

  // Inserts all lines in one transaction. If any insert throws, for example on a duplicate id, the
  // rollback keeps none of them. Returns the row ids in the same order as the array, with ids of 0
  // replaced by those SQLite assigned. An empty array inserts nothing and returns an empty array.
  @Override
  public long[] insertAll(final Line[] lines) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfLine.insertAndReturnIdsArray(lines);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the total number of rows in t_line. COUNT(*) yields exactly one row even on an empty
  // table, so the zero branch is reached only if the cursor has no rows.
  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM t_line";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is the only column of a COUNT result.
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

  // Returns a count rather than a boolean. Because id is the primary key it is 0 or 1, so callers
  // test it with > 0.
  @Override
  public int hasKey(final long id) {
    final String _sql = "SELECT COUNT(*) FROM t_line WHERE id = ?";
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

  // Counts the rows with this uuid. Since nothing makes uuid unique, the result can exceed 1. A
  // null uuid gives 0.
  @Override
  public int hasUuid(final String uuid) {
    final String _sql = "SELECT COUNT(*) FROM t_line WHERE uuid = ?";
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

  // Counts the lines in the named folder. Root lines with a NULL folder_uuid are not counted, and
  // a null argument gives 0.
  @Override
  public int hasFolderUuid(final String folderUuid) {
    final String _sql = "SELECT COUNT(*) FROM t_line WHERE folder_uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (folderUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderUuid);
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

  // Sets visible on every line of one folder with a single statement in its own transaction, and
  // returns how many rows matched. The value is stored unchanged. A 1 makes the lines appear in
  // the visible-only queries. Any other nonzero value makes isVisible() return true on the mapped
  // Line, but those queries still skip the row.
  @Override
  public int changeVisiableByFolderId(final String folderUuid, final int visiable) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeVisiableByFolderId.acquire();
    int _argIndex = 1;
    // Positions follow the SQL text: the visible value comes first and the folder second.
    _stmt.bindLong(_argIndex, visiable);
    _argIndex = 2;
    if (folderUuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, folderUuid);
    }
    __db.beginTransaction();
    try {
      // Returns the number of lines whose visible column was written, including rows that already
      // held the same value.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfChangeVisiableByFolderId.release(_stmt);
    }
  }

  // Finds lines whose name contains the argument anywhere, sorted by name descending. The '%'
  // wrapping is built in SQL, so the argument stays a bound value. SQLite's LIKE ignores case for
  // ASCII letters by default, so "ab" matches "xABy". An empty string matches every line with a
  // non-null name, and null makes the pattern NULL, which returns nothing. A % or _ inside the
  // argument acts as a wildcard.
  @Override
  public List<Line> searchByNameDesc(final String name) {
    final String _sql = "SELECT * FROM t_line WHERE name like '%' || ? || '%' ORDER BY name DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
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
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "line_width");
      final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "line_color");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      // Mapping from here on is the same as in selectAll. Lines whose name is NULL never reach
      // this point, because LIKE on NULL is not true.
      final List<Line> _result = new ArrayList<Line>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Line _item;
        _item = new Line();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.setUuid(_tmpUuid);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpFolderUuid;
        if (_cursor.isNull(_cursorIndexOfFolderUuid)) {
          _tmpFolderUuid = null;
        } else {
          _tmpFolderUuid = _cursor.getString(_cursorIndexOfFolderUuid);
        }
        _item.setFolderUuid(_tmpFolderUuid);
        final String _tmpBeginTime;
        if (_cursor.isNull(_cursorIndexOfBeginTime)) {
          _tmpBeginTime = null;
        } else {
          _tmpBeginTime = _cursor.getString(_cursorIndexOfBeginTime);
        }
        _item.setBeginTime(_tmpBeginTime);
        final String _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        }
        _item.setEndTime(_tmpEndTime);
        final String _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getString(_cursorIndexOfDistance);
        }
        _item.setDistance(_tmpDistance);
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
        final int _tmpLineWidth;
        _tmpLineWidth = _cursor.getInt(_cursorIndexOfLineWidth);
        _item.setLineWidth(_tmpLineWidth);
        final String _tmpLineColor;
        if (_cursor.isNull(_cursorIndexOfLineColor)) {
          _tmpLineColor = null;
        } else {
          _tmpLineColor = _cursor.getString(_cursorIndexOfLineColor);
        }
        _item.setLineColor(_tmpLineColor);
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
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because no type converters are needed: every Line field is a primitive,
  // a boolean or a String that SQLite stores directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
