/*
 * Stores and reads Area objects in the area_main table, using Room helper classes that are all
 * bound to the one RoomDatabase passed to the constructor. Writes go through an insertion adapter,
 * an update adapter keyed on id, or one of six reusable SQL statements, and each write runs inside
 * its own transaction, so a thrown error leaves nothing committed. The blocking reads build a
 * pooled query, bind arguments in placeholder order, walk the cursor copying every column into a
 * new Area, then close the cursor and release the query in a finally block. Many list reads skip
 * rows whose hide flag is set, and the team-scoped methods add an equality test on ext.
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

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for area_main in TeamDatabase. A team id is kept in the ext column.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AreaDao_TeamDatabase_Impl implements AreaDao {
  // Database that every adapter and statement below is created against. The blocking methods first
  // assert they are not inside a suspending transaction, then run their query or transaction here,
  // so all of them share this one connection pool and transaction state.
  private final RoomDatabase __db;

  // Builds and binds the INSERT used by both insert and insertAll; as a Room shared statement it
  // keeps one compiled statement and rebinds it for each Area, so the bind order below must match
  // its column list exactly.
  private final EntityInsertionAdapter<Area> __insertionAdapterOfArea;

  // Binds the UPDATE used by update; its handle call runs the statement for one Area and reports
  // how many rows changed.
  private final EntityDeletionOrUpdateAdapter<Area> __updateAdapterOfArea;

  // Reusable DELETE keyed on id, acquired and released by deleteById.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Reusable DELETE that needs both uuid and ext to match, used by deleteByUuidAndTeamid, so a
  // uuid stored under another ext value is left untouched.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUuidAndTeamid;

  // Reusable DELETE with no WHERE clause, used by deleteAll to empty the whole table across every
  // ext value and both hide states.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable UPDATE that rewrites the hide flag of every row in one folder, used by
  // changeHideByFolderId.
  private final SharedSQLiteStatement __preparedStmtOfChangeHideByFolderId;

  // Reusable UPDATE that rewrites the visible flag of every row in one folder, used by
  // changeVisiableByFolderId.
  private final SharedSQLiteStatement __preparedStmtOfChangeVisiableByFolderId;

  // Reusable DELETE of every row in one folder, used by deleteByFolderUuid.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByFolderUuid;

  // Only wires each adapter and statement to the database; the SQL text of each is compiled on the
  // first acquire, so building this object runs no query and cannot fail on a schema mismatch.
  public AreaDao_TeamDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfArea = new EntityInsertionAdapter<Area>(__db) {
      @Override
      public String createQuery() {
        // Column list and placeholder order fix the bind indexes used in bind below: index 1 is
        // id, 2 is uuid, and so on up to 18 for backup_time. nullif(?, 0) turns an id of 0 into
        // NULL, so an Area whose id is still 0 is written with a NULL id, while an id of 7 is
        // written as 7. OR ABORT makes a constraint conflict throw and undo this statement.
        return "INSERT OR ABORT INTO `area_main` (`id`,`uuid`,`folder_uuid`,`memo`,`desc`,`stroke_width`,`stroke_color`,`fill_color`,`photoPath`,`begin_time`,`end_time`,`mi`,`area`,`visible`,`hide`,`ext`,`is_backup`,`backup_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Area value) {
        // The id field is read directly and bound as a long; the nullif in the SQL above, not this
        // line, decides whether 0 is sent as NULL.
        stmt.bindLong(1, value.id);
        // Each text property is tested for null first because SQLite statement bindString does not
        // accept null; a null property therefore becomes a SQL NULL in its column.
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        if (value.getFolderUuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFolderUuid());
        }
        // The name property is stored in the memo column, so queries that filter or search by name
        // must use memo, as searchByNameDesc does.
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDesc());
        }
        // Stroke width is a primitive and is bound with no null branch; it widens to a long for
        // bindLong.
        stmt.bindLong(6, value.getStrokeWidth());
        if (value.getStrokeColor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStrokeColor());
        }
        if (value.getFillColor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFillColor());
        }
        // The imgs property is stored in the photoPath column; the reads below map photoPath back
        // to setImgs.
        if (value.getImgs() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImgs());
        }
        if (value.getBeginTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBeginTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEndTime());
        }
        // distanceStr is stored in the mi column and, next, areaStr in the area column; both are
        // strings, so any number they hold is kept as text.
        if (value.getDistanceStr() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDistanceStr());
        }
        if (value.getAreaStr() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAreaStr());
        }
        // The three boolean flags are stored as 1 or 0; the queries in this class test hide and
        // visible against 0 and 1, so these values must stay 1 for true and 0 for false.
        final int _tmp;
        _tmp = value.isVisible() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isHide() ? 1 : 0;
        stmt.bindLong(15, _tmp_1);
        // The ext property is written verbatim; the team-scoped queries compare this column with
        // exact equality, so ext values differing only in case or spacing do not match.
        if (value.getExt() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getExt());
        }
        // The backuped property is stored in the is_backup column, not in hide, even though
        // several methods take an int named backuped and compare it with hide.
        final int _tmp_2;
        _tmp_2 = value.isBackuped() ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
        if (value.getBackupTime() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getBackupTime());
        }
      }
    };
    this.__updateAdapterOfArea = new EntityDeletionOrUpdateAdapter<Area>(__db) {
      @Override
      public String createQuery() {
        // Sets all eighteen columns, id included, and selects the row by id; the id is bound
        // twice, at index 1 and index 19, from the same value, so this statement can never move a
        // row to a new id. OR ABORT makes a conflict throw and undo the statement.
        return "UPDATE OR ABORT `area_main` SET `id` = ?,`uuid` = ?,`folder_uuid` = ?,`memo` = ?,`desc` = ?,`stroke_width` = ?,`stroke_color` = ?,`fill_color` = ?,`photoPath` = ?,`begin_time` = ?,`end_time` = ?,`mi` = ?,`area` = ?,`visible` = ?,`hide` = ?,`ext` = ?,`is_backup` = ?,`backup_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Area value) {
        // Index 1 rewrites id with the value that also chooses the row, so the row keeps its id;
        // every other column is overwritten, which means a null property on the Area writes NULL
        // over stored data.
        stmt.bindLong(1, value.id);
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        if (value.getFolderUuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFolderUuid());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDesc());
        }
        stmt.bindLong(6, value.getStrokeWidth());
        if (value.getStrokeColor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStrokeColor());
        }
        if (value.getFillColor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFillColor());
        }
        if (value.getImgs() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImgs());
        }
        if (value.getBeginTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBeginTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEndTime());
        }
        if (value.getDistanceStr() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDistanceStr());
        }
        if (value.getAreaStr() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAreaStr());
        }
        final int _tmp;
        _tmp = value.isVisible() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isHide() ? 1 : 0;
        stmt.bindLong(15, _tmp_1);
        if (value.getExt() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getExt());
        }
        final int _tmp_2;
        _tmp_2 = value.isBackuped() ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
        if (value.getBackupTime() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getBackupTime());
        }
        // Index 19 is the WHERE key. For an Area with id 42 the statement sets id to 42 where id
        // is 42 and changes one row; for an Area whose id matches no row it changes nothing and
        // handle returns 0.
        stmt.bindLong(19, value.id);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Single placeholder bound from a long in deleteById.
        final String _query = "DELETE FROM area_main WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByUuidAndTeamid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 takes uuid and placeholder 2 takes ext, matching the bind order in
        // deleteByUuidAndTeamid.
        final String _query = "DELETE FROM area_main WHERE uuid = ? AND ext = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No placeholders, so deleteAll binds nothing before running it.
        final String _query = "DELETE FROM area_main";
        return _query;
      }
    };
    this.__preparedStmtOfChangeHideByFolderId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The new flag value comes first and the folder second, following the order of the
        // placeholders, which is why changeHideByFolderId binds the int at index 1.
        final String _query = "UPDATE area_main SET hide = ? WHERE folder_uuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeVisiableByFolderId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same placeholder order as the hide update: flag value at index 1, folder at index 2.
        final String _query = "UPDATE area_main SET visible = ? WHERE folder_uuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByFolderUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A folder bound as NULL makes folder_uuid = NULL, which SQL never treats as true, so such
        // a call deletes no rows.
        final String _query = "DELETE FROM area_main WHERE folder_uuid = ?";
        return _query;
      }
    };
  }

  // Returns every row in the table, hidden or not, visible or not, under any ext value; with no
  // ORDER BY the row order is whatever SQLite yields, and an empty table gives an empty list
  // rather than null.
  @Override
  public List<Area> getAll() {
    final String _sql = "SELECT * FROM area_main";
    // Takes a query object from Room's shared pool; the second argument is the number of
    // placeholders, zero here, and must match the SQL or binding fails.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws when called from inside one of Room's suspending transactions, where this blocking
    // call would tie up the transaction's thread.
    __db.assertNotSuspendingTransaction();
    // The false flag asks Room not to copy the cursor into memory first and the null means no
    // cancellation signal, so the query runs to completion on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws here,
      // so renaming a column in the schema breaks this read at once instead of filling fields from
      // the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfStrokeWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_width");
      final int _cursorIndexOfStrokeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_color");
      final int _cursorIndexOfFillColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fill_color");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfDistanceStr = CursorUtil.getColumnIndexOrThrow(_cursor, "mi");
      final int _cursorIndexOfAreaStr = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      // Sizing the list to the cursor row count avoids regrowth; getCount also makes the cursor
      // count its rows before the loop starts.
      final List<Area> _result = new ArrayList<Area>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Area _item;
        _item = new Area();
        // The id goes straight into the public field; it has no null check, so every row is
        // expected to hold a numeric id.
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUuid;
        // Each text column is tested with isNull before getString so a NULL column reaches the
        // Area as a null property, mirroring the null branches in the bind code.
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.setUuid(_tmpUuid);
        final String _tmpFolderUuid;
        if (_cursor.isNull(_cursorIndexOfFolderUuid)) {
          _tmpFolderUuid = null;
        } else {
          _tmpFolderUuid = _cursor.getString(_cursorIndexOfFolderUuid);
        }
        _item.setFolderUuid(_tmpFolderUuid);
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
        // Stroke width is read with getInt and has no isNull test, unlike the text columns.
        _item.setStrokeWidth(_cursor.getInt(_cursorIndexOfStrokeWidth));
        final String _tmpStrokeColor;
        if (_cursor.isNull(_cursorIndexOfStrokeColor)) {
          _tmpStrokeColor = null;
        } else {
          _tmpStrokeColor = _cursor.getString(_cursorIndexOfStrokeColor);
        }
        _item.setStrokeColor(_tmpStrokeColor);
        final String _tmpFillColor;
        if (_cursor.isNull(_cursorIndexOfFillColor)) {
          _tmpFillColor = null;
        } else {
          _tmpFillColor = _cursor.getString(_cursorIndexOfFillColor);
        }
        _item.setFillColor(_tmpFillColor);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _item.setImgs(_tmpImgs);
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
        final String _tmpDistanceStr;
        if (_cursor.isNull(_cursorIndexOfDistanceStr)) {
          _tmpDistanceStr = null;
        } else {
          _tmpDistanceStr = _cursor.getString(_cursorIndexOfDistanceStr);
        }
        _item.setDistanceStr(_tmpDistanceStr);
        final String _tmpAreaStr;
        if (_cursor.isNull(_cursorIndexOfAreaStr)) {
          _tmpAreaStr = null;
        } else {
          _tmpAreaStr = _cursor.getString(_cursorIndexOfAreaStr);
        }
        _item.setAreaStr(_tmpAreaStr);
        final boolean _tmpVisible;
        final int _tmp;
        // A stored flag becomes true for any nonzero value: 1 reads as true, 0 as false, and a
        // stray 2 would also read as true.
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp != 0;
        _item.setVisible(_tmpVisible);
        final boolean _tmpHide;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHide);
        _tmpHide = _tmp_1 != 0;
        _item.setHide(_tmpHide);
        final String _tmpExt;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(_cursorIndexOfExt);
        }
        _item.setExt(_tmpExt);
        final boolean _tmpBackuped;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBackuped);
        _tmpBackuped = _tmp_2 != 0;
        _item.setBackuped(_tmpBackuped);
        final String _tmpBackupTime;
        if (_cursor.isNull(_cursorIndexOfBackupTime)) {
          _tmpBackupTime = null;
        } else {
          _tmpBackupTime = _cursor.getString(_cursorIndexOfBackupTime);
        }
        _item.setBackupTime(_tmpBackupTime);
        // Rows are appended in cursor order, so the list keeps whatever order SQLite returned.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether mapping succeeded or threw; the cursor is closed before the query object goes
      // back to the pool, and the query must not be touched after release because another caller
      // may reuse it.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns only rows whose hide flag is 0; the visible flag is not checked, so an area with
  // visible 0 and hide 0 is still included.
  @Override
  public List<Area> selectAll() {
    // Rows written by the adapters hold 0 or 1 in hide, so hide = 0 keeps exactly the areas saved
    // with isHide false.
    final String _sql = "SELECT * FROM area_main WHERE hide = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Same cursor flags as getAll: no in-memory copy, no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfStrokeWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_width");
      final int _cursorIndexOfStrokeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_color");
      final int _cursorIndexOfFillColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fill_color");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfDistanceStr = CursorUtil.getColumnIndexOrThrow(_cursor, "mi");
      final int _cursorIndexOfAreaStr = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      // Each row found becomes one new Area; an empty match gives an empty list, never null.
      final List<Area> _result = new ArrayList<Area>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Area _item;
        _item = new Area();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.setUuid(_tmpUuid);
        final String _tmpFolderUuid;
        if (_cursor.isNull(_cursorIndexOfFolderUuid)) {
          _tmpFolderUuid = null;
        } else {
          _tmpFolderUuid = _cursor.getString(_cursorIndexOfFolderUuid);
        }
        _item.setFolderUuid(_tmpFolderUuid);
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
        _item.setStrokeWidth(_cursor.getInt(_cursorIndexOfStrokeWidth));
        final String _tmpStrokeColor;
        if (_cursor.isNull(_cursorIndexOfStrokeColor)) {
          _tmpStrokeColor = null;
        } else {
          _tmpStrokeColor = _cursor.getString(_cursorIndexOfStrokeColor);
        }
        _item.setStrokeColor(_tmpStrokeColor);
        final String _tmpFillColor;
        if (_cursor.isNull(_cursorIndexOfFillColor)) {
          _tmpFillColor = null;
        } else {
          _tmpFillColor = _cursor.getString(_cursorIndexOfFillColor);
        }
        _item.setFillColor(_tmpFillColor);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _item.setImgs(_tmpImgs);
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
        final String _tmpDistanceStr;
        if (_cursor.isNull(_cursorIndexOfDistanceStr)) {
          _tmpDistanceStr = null;
        } else {
          _tmpDistanceStr = _cursor.getString(_cursorIndexOfDistanceStr);
        }
        _item.setDistanceStr(_tmpDistanceStr);
        final String _tmpAreaStr;
        if (_cursor.isNull(_cursorIndexOfAreaStr)) {
          _tmpAreaStr = null;
        } else {
          _tmpAreaStr = _cursor.getString(_cursorIndexOfAreaStr);
        }
        _item.setAreaStr(_tmpAreaStr);
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp != 0;
        _item.setVisible(_tmpVisible);
        final boolean _tmpHide;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHide);
        _tmpHide = _tmp_1 != 0;
        _item.setHide(_tmpHide);
        final String _tmpExt;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(_cursorIndexOfExt);
        }
        _item.setExt(_tmpExt);
        final boolean _tmpBackuped;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBackuped);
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
      // Cursor closed and pooled query released even if any column read throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row, like getAll, but defers the read until the Maybe is subscribed, so the
  // query runs on whatever thread or scheduler the caller subscribes on. The pooled query is taken
  // now, at call time, and it skips the suspending-transaction check that the blocking reads make.
  @Override
  public Maybe<List<Area>> selectAllAsyn() {
    final String _sql = "SELECT * FROM area_main";
    // Acquired outside the callable, so every subscription to the returned Maybe reuses this one
    // query object instead of taking a new one.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable always returns a list, possibly empty, so the Maybe signals success with that
    // list; a thrown SQL or mapping error reaches the subscriber as an error signal.
    return Maybe.fromCallable(new Callable<List<Area>>() {
      @Override
      public List<Area> call() throws Exception {
        // Runs each time the Maybe is subscribed; two subscriptions run the query twice and build
        // two separate lists.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfStrokeWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_width");
          final int _cursorIndexOfStrokeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_color");
          final int _cursorIndexOfFillColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fill_color");
          final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
          final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
          final int _cursorIndexOfDistanceStr = CursorUtil.getColumnIndexOrThrow(_cursor, "mi");
          final int _cursorIndexOfAreaStr = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
          final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
          final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
          final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
          final List<Area> _result = new ArrayList<Area>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Area _item;
            _item = new Area();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            _item.setUuid(_tmpUuid);
            final String _tmpFolderUuid;
            if (_cursor.isNull(_cursorIndexOfFolderUuid)) {
              _tmpFolderUuid = null;
            } else {
              _tmpFolderUuid = _cursor.getString(_cursorIndexOfFolderUuid);
            }
            _item.setFolderUuid(_tmpFolderUuid);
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
            _item.setStrokeWidth(_cursor.getInt(_cursorIndexOfStrokeWidth));
            final String _tmpStrokeColor;
            if (_cursor.isNull(_cursorIndexOfStrokeColor)) {
              _tmpStrokeColor = null;
            } else {
              _tmpStrokeColor = _cursor.getString(_cursorIndexOfStrokeColor);
            }
            _item.setStrokeColor(_tmpStrokeColor);
            final String _tmpFillColor;
            if (_cursor.isNull(_cursorIndexOfFillColor)) {
              _tmpFillColor = null;
            } else {
              _tmpFillColor = _cursor.getString(_cursorIndexOfFillColor);
            }
            _item.setFillColor(_tmpFillColor);
            final String _tmpImgs;
            if (_cursor.isNull(_cursorIndexOfImgs)) {
              _tmpImgs = null;
            } else {
              _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
            }
            _item.setImgs(_tmpImgs);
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
            final String _tmpDistanceStr;
            if (_cursor.isNull(_cursorIndexOfDistanceStr)) {
              _tmpDistanceStr = null;
            } else {
              _tmpDistanceStr = _cursor.getString(_cursorIndexOfDistanceStr);
            }
            _item.setDistanceStr(_tmpDistanceStr);
            final String _tmpAreaStr;
            if (_cursor.isNull(_cursorIndexOfAreaStr)) {
              _tmpAreaStr = null;
            } else {
              _tmpAreaStr = _cursor.getString(_cursorIndexOfAreaStr);
            }
            _item.setAreaStr(_tmpAreaStr);
            final boolean _tmpVisible;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVisible);
            _tmpVisible = _tmp != 0;
            _item.setVisible(_tmpVisible);
            final boolean _tmpHide;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHide);
            _tmpHide = _tmp_1 != 0;
            _item.setHide(_tmpHide);
            final String _tmpExt;
            if (_cursor.isNull(_cursorIndexOfExt)) {
              _tmpExt = null;
            } else {
              _tmpExt = _cursor.getString(_cursorIndexOfExt);
            }
            _item.setExt(_tmpExt);
            final boolean _tmpBackuped;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfBackuped);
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
          // Returning the list ends this subscription; the query object stays held by the callable
          // so later subscriptions can run it again.
          return _result;
        } finally {
          // Only the cursor is closed here; the pooled query is kept because the same Maybe may be
          // subscribed again.
          _cursor.close();
        }
      }

      // The pooled query goes back to the pool only when the callable object is garbage collected,
      // which is when no Maybe holding it can run again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns only rows whose hide flag is 1, the complement of selectAll; visible and ext are not
  // checked.
  @Override
  public List<Area> selectAllByHide() {
    final String _sql = "SELECT * FROM area_main WHERE hide = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread with no in-memory copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfStrokeWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_width");
      final int _cursorIndexOfStrokeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_color");
      final int _cursorIndexOfFillColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fill_color");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfDistanceStr = CursorUtil.getColumnIndexOrThrow(_cursor, "mi");
      final int _cursorIndexOfAreaStr = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      // Each matching row becomes a new Area; with no hidden rows the list is empty.
      final List<Area> _result = new ArrayList<Area>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Area _item;
        _item = new Area();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.setUuid(_tmpUuid);
        final String _tmpFolderUuid;
        if (_cursor.isNull(_cursorIndexOfFolderUuid)) {
          _tmpFolderUuid = null;
        } else {
          _tmpFolderUuid = _cursor.getString(_cursorIndexOfFolderUuid);
        }
        _item.setFolderUuid(_tmpFolderUuid);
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
        _item.setStrokeWidth(_cursor.getInt(_cursorIndexOfStrokeWidth));
        final String _tmpStrokeColor;
        if (_cursor.isNull(_cursorIndexOfStrokeColor)) {
          _tmpStrokeColor = null;
        } else {
          _tmpStrokeColor = _cursor.getString(_cursorIndexOfStrokeColor);
        }
        _item.setStrokeColor(_tmpStrokeColor);
        final String _tmpFillColor;
        if (_cursor.isNull(_cursorIndexOfFillColor)) {
          _tmpFillColor = null;
        } else {
          _tmpFillColor = _cursor.getString(_cursorIndexOfFillColor);
        }
        _item.setFillColor(_tmpFillColor);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _item.setImgs(_tmpImgs);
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
        final String _tmpDistanceStr;
        if (_cursor.isNull(_cursorIndexOfDistanceStr)) {
          _tmpDistanceStr = null;
        } else {
          _tmpDistanceStr = _cursor.getString(_cursorIndexOfDistanceStr);
        }
        _item.setDistanceStr(_tmpDistanceStr);
        final String _tmpAreaStr;
        if (_cursor.isNull(_cursorIndexOfAreaStr)) {
          _tmpAreaStr = null;
        } else {
          _tmpAreaStr = _cursor.getString(_cursorIndexOfAreaStr);
        }
        _item.setAreaStr(_tmpAreaStr);
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp != 0;
        _item.setVisible(_tmpVisible);
        final boolean _tmpHide;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHide);
        _tmpHide = _tmp_1 != 0;
        _item.setHide(_tmpHide);
        final String _tmpExt;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(_cursorIndexOfExt);
        }
        _item.setExt(_tmpExt);
        final boolean _tmpBackuped;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBackuped);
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
      // Cursor and pooled query freed even when a column read throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows with hide 0 whose ext equals teamId exactly. A null teamId is bound as NULL,
  // and ext = NULL is never true in SQL, so the result is an empty list even for rows whose ext is
  // itself NULL.
  @Override
  public List<Area> selectAllByTeamid(final String teamId) {
    final String _sql = "SELECT * FROM area_main WHERE hide = 0 AND ext = ?";
    // One placeholder, bound next with teamId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (teamId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, teamId);
    }
    // Checked after binding but before running the query; binding itself touches no database
    // state.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfStrokeWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_width");
      final int _cursorIndexOfStrokeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_color");
      final int _cursorIndexOfFillColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fill_color");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfDistanceStr = CursorUtil.getColumnIndexOrThrow(_cursor, "mi");
      final int _cursorIndexOfAreaStr = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      // Presized from the match count; each matching row becomes a new Area.
      final List<Area> _result = new ArrayList<Area>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Area _item;
        _item = new Area();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.setUuid(_tmpUuid);
        final String _tmpFolderUuid;
        if (_cursor.isNull(_cursorIndexOfFolderUuid)) {
          _tmpFolderUuid = null;
        } else {
          _tmpFolderUuid = _cursor.getString(_cursorIndexOfFolderUuid);
        }
        _item.setFolderUuid(_tmpFolderUuid);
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
        _item.setStrokeWidth(_cursor.getInt(_cursorIndexOfStrokeWidth));
        final String _tmpStrokeColor;
        if (_cursor.isNull(_cursorIndexOfStrokeColor)) {
          _tmpStrokeColor = null;
        } else {
          _tmpStrokeColor = _cursor.getString(_cursorIndexOfStrokeColor);
        }
        _item.setStrokeColor(_tmpStrokeColor);
        final String _tmpFillColor;
        if (_cursor.isNull(_cursorIndexOfFillColor)) {
          _tmpFillColor = null;
        } else {
          _tmpFillColor = _cursor.getString(_cursorIndexOfFillColor);
        }
        _item.setFillColor(_tmpFillColor);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _item.setImgs(_tmpImgs);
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
        final String _tmpDistanceStr;
        if (_cursor.isNull(_cursorIndexOfDistanceStr)) {
          _tmpDistanceStr = null;
        } else {
          _tmpDistanceStr = _cursor.getString(_cursorIndexOfDistanceStr);
        }
        _item.setDistanceStr(_tmpDistanceStr);
        final String _tmpAreaStr;
        if (_cursor.isNull(_cursorIndexOfAreaStr)) {
          _tmpAreaStr = null;
        } else {
          _tmpAreaStr = _cursor.getString(_cursorIndexOfAreaStr);
        }
        _item.setAreaStr(_tmpAreaStr);
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp != 0;
        _item.setVisible(_tmpVisible);
        final boolean _tmpHide;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHide);
        _tmpHide = _tmp_1 != 0;
        _item.setHide(_tmpHide);
        final String _tmpExt;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(_cursorIndexOfExt);
        }
        _item.setExt(_tmpExt);
        final boolean _tmpBackuped;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBackuped);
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
      // Cursor closed and query returned to the pool on every path out of the method.
      _cursor.close();
      _statement.release();
    }
  }

  // Filters one folder by its hide flag, taking the flag value from the parameter named backuped;
  // it does not look at is_backup. With backuped 0 it returns the folder's shown areas, with 1 its
  // hidden ones, and since rows written here hold only 0 or 1, a value such as 2 matches nothing.
  @Override
  public List<Area> selectByFolderUuid(final String folderUuid, final int backuped) {
    final String _sql = "SELECT * FROM area_main WHERE folder_uuid = ? AND hide = ?";
    // Two placeholders: the folder at index 1, the flag at index 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null folder is bound as NULL, and folder_uuid = NULL is never true, so areas with no
    // folder cannot be fetched this way; selectInRootFolder covers them.
    if (folderUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderUuid);
    }
    _argIndex = 2;
    // The int is bound as a long and compared with the stored 0 or 1 in hide.
    _statement.bindLong(_argIndex, backuped);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfStrokeWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_width");
      final int _cursorIndexOfStrokeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_color");
      final int _cursorIndexOfFillColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fill_color");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfDistanceStr = CursorUtil.getColumnIndexOrThrow(_cursor, "mi");
      final int _cursorIndexOfAreaStr = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      final List<Area> _result = new ArrayList<Area>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Area _item;
        _item = new Area();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.setUuid(_tmpUuid);
        final String _tmpFolderUuid;
        if (_cursor.isNull(_cursorIndexOfFolderUuid)) {
          _tmpFolderUuid = null;
        } else {
          _tmpFolderUuid = _cursor.getString(_cursorIndexOfFolderUuid);
        }
        _item.setFolderUuid(_tmpFolderUuid);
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
        _item.setStrokeWidth(_cursor.getInt(_cursorIndexOfStrokeWidth));
        final String _tmpStrokeColor;
        if (_cursor.isNull(_cursorIndexOfStrokeColor)) {
          _tmpStrokeColor = null;
        } else {
          _tmpStrokeColor = _cursor.getString(_cursorIndexOfStrokeColor);
        }
        _item.setStrokeColor(_tmpStrokeColor);
        final String _tmpFillColor;
        if (_cursor.isNull(_cursorIndexOfFillColor)) {
          _tmpFillColor = null;
        } else {
          _tmpFillColor = _cursor.getString(_cursorIndexOfFillColor);
        }
        _item.setFillColor(_tmpFillColor);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _item.setImgs(_tmpImgs);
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
        final String _tmpDistanceStr;
        if (_cursor.isNull(_cursorIndexOfDistanceStr)) {
          _tmpDistanceStr = null;
        } else {
          _tmpDistanceStr = _cursor.getString(_cursorIndexOfDistanceStr);
        }
        _item.setDistanceStr(_tmpDistanceStr);
        final String _tmpAreaStr;
        if (_cursor.isNull(_cursorIndexOfAreaStr)) {
          _tmpAreaStr = null;
        } else {
          _tmpAreaStr = _cursor.getString(_cursorIndexOfAreaStr);
        }
        _item.setAreaStr(_tmpAreaStr);
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp != 0;
        _item.setVisible(_tmpVisible);
        final boolean _tmpHide;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHide);
        _tmpHide = _tmp_1 != 0;
        _item.setHide(_tmpHide);
        final String _tmpExt;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(_cursorIndexOfExt);
        }
        _item.setExt(_tmpExt);
        final boolean _tmpBackuped;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBackuped);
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
      // An empty folder, or one with no rows in the requested hide state, yields an empty list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same as selectByFolderUuid with an extra exact match on ext. Placeholders run folder, flag,
  // team in that order, matching the parameter order, and a null folder or teamId gives an empty
  // list because equality with NULL is never true.
  @Override
  public List<Area> selectByFolderUuidAndTeamid(final String folderUuid, final int backuped, final String teamId) {
    final String _sql = "SELECT * FROM area_main WHERE folder_uuid = ? AND hide = ? AND ext = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (folderUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderUuid);
    }
    _argIndex = 2;
    // The backuped int again goes to the hide test, not to is_backup.
    _statement.bindLong(_argIndex, backuped);
    _argIndex = 3;
    // The team value is bound last, at index 3, because ext = ? is the third placeholder in the
    // SQL.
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
      final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfStrokeWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_width");
      final int _cursorIndexOfStrokeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_color");
      final int _cursorIndexOfFillColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fill_color");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfDistanceStr = CursorUtil.getColumnIndexOrThrow(_cursor, "mi");
      final int _cursorIndexOfAreaStr = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      final List<Area> _result = new ArrayList<Area>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Area _item;
        _item = new Area();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.setUuid(_tmpUuid);
        final String _tmpFolderUuid;
        if (_cursor.isNull(_cursorIndexOfFolderUuid)) {
          _tmpFolderUuid = null;
        } else {
          _tmpFolderUuid = _cursor.getString(_cursorIndexOfFolderUuid);
        }
        _item.setFolderUuid(_tmpFolderUuid);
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
        _item.setStrokeWidth(_cursor.getInt(_cursorIndexOfStrokeWidth));
        final String _tmpStrokeColor;
        if (_cursor.isNull(_cursorIndexOfStrokeColor)) {
          _tmpStrokeColor = null;
        } else {
          _tmpStrokeColor = _cursor.getString(_cursorIndexOfStrokeColor);
        }
        _item.setStrokeColor(_tmpStrokeColor);
        final String _tmpFillColor;
        if (_cursor.isNull(_cursorIndexOfFillColor)) {
          _tmpFillColor = null;
        } else {
          _tmpFillColor = _cursor.getString(_cursorIndexOfFillColor);
        }
        _item.setFillColor(_tmpFillColor);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _item.setImgs(_tmpImgs);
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
        final String _tmpDistanceStr;
        if (_cursor.isNull(_cursorIndexOfDistanceStr)) {
          _tmpDistanceStr = null;
        } else {
          _tmpDistanceStr = _cursor.getString(_cursorIndexOfDistanceStr);
        }
        _item.setDistanceStr(_tmpDistanceStr);
        final String _tmpAreaStr;
        if (_cursor.isNull(_cursorIndexOfAreaStr)) {
          _tmpAreaStr = null;
        } else {
          _tmpAreaStr = _cursor.getString(_cursorIndexOfAreaStr);
        }
        _item.setAreaStr(_tmpAreaStr);
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp != 0;
        _item.setVisible(_tmpVisible);
        final boolean _tmpHide;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHide);
        _tmpHide = _tmp_1 != 0;
        _item.setHide(_tmpHide);
        final String _tmpExt;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(_cursorIndexOfExt);
        }
        _item.setExt(_tmpExt);
        final boolean _tmpBackuped;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBackuped);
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
      // Rows matching all three tests become Areas in cursor order; no match gives an empty list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the folder's areas that are both visible (1) and not hidden (0); both flags are fixed
  // in the SQL, so only the folder is bound. A null folder gives an empty list.
  @Override
  public List<Area> selectByFolderUuidWithVisiable(final String folderUuid) {
    // visible =1 excludes any row stored with visible false, and hide = 0 excludes any stored with
    // hide true; a row must pass both.
    final String _sql = "SELECT * FROM area_main WHERE folder_uuid = ? AND visible =1 AND hide = 0";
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
      final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfStrokeWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_width");
      final int _cursorIndexOfStrokeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_color");
      final int _cursorIndexOfFillColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fill_color");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfDistanceStr = CursorUtil.getColumnIndexOrThrow(_cursor, "mi");
      final int _cursorIndexOfAreaStr = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      final List<Area> _result = new ArrayList<Area>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Area _item;
        _item = new Area();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.setUuid(_tmpUuid);
        final String _tmpFolderUuid;
        if (_cursor.isNull(_cursorIndexOfFolderUuid)) {
          _tmpFolderUuid = null;
        } else {
          _tmpFolderUuid = _cursor.getString(_cursorIndexOfFolderUuid);
        }
        _item.setFolderUuid(_tmpFolderUuid);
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
        _item.setStrokeWidth(_cursor.getInt(_cursorIndexOfStrokeWidth));
        final String _tmpStrokeColor;
        if (_cursor.isNull(_cursorIndexOfStrokeColor)) {
          _tmpStrokeColor = null;
        } else {
          _tmpStrokeColor = _cursor.getString(_cursorIndexOfStrokeColor);
        }
        _item.setStrokeColor(_tmpStrokeColor);
        final String _tmpFillColor;
        if (_cursor.isNull(_cursorIndexOfFillColor)) {
          _tmpFillColor = null;
        } else {
          _tmpFillColor = _cursor.getString(_cursorIndexOfFillColor);
        }
        _item.setFillColor(_tmpFillColor);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _item.setImgs(_tmpImgs);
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
        final String _tmpDistanceStr;
        if (_cursor.isNull(_cursorIndexOfDistanceStr)) {
          _tmpDistanceStr = null;
        } else {
          _tmpDistanceStr = _cursor.getString(_cursorIndexOfDistanceStr);
        }
        _item.setDistanceStr(_tmpDistanceStr);
        final String _tmpAreaStr;
        if (_cursor.isNull(_cursorIndexOfAreaStr)) {
          _tmpAreaStr = null;
        } else {
          _tmpAreaStr = _cursor.getString(_cursorIndexOfAreaStr);
        }
        _item.setAreaStr(_tmpAreaStr);
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp != 0;
        _item.setVisible(_tmpVisible);
        final boolean _tmpHide;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHide);
        _tmpHide = _tmp_1 != 0;
        _item.setHide(_tmpHide);
        final String _tmpExt;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(_cursorIndexOfExt);
        }
        _item.setExt(_tmpExt);
        final boolean _tmpBackuped;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBackuped);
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
      // Returns an empty list rather than null when the folder has no shown, visible areas.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns non-hidden areas that count as being in the root folder. Four forms of folder_uuid all
  // count as root: SQL NULL, the four-letter text null, the empty string, and the text 0. An area
  // whose folder_uuid is the text 0 is thus listed here, while one with any real folder value is
  // not.
  @Override
  public List<Area> selectInRootFolder() {
    // isNULL is SQLite's postfix null test, true only for a real SQL NULL; the quoted 'null'
    // comparison separately catches rows that stored the word null as text.
    final String _sql = "SELECT * FROM area_main WHERE hide =0 AND (folder_uuid isNULL OR folder_uuid ='null'  OR folder_uuid ='' OR folder_uuid ='0' )";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfStrokeWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_width");
      final int _cursorIndexOfStrokeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_color");
      final int _cursorIndexOfFillColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fill_color");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfDistanceStr = CursorUtil.getColumnIndexOrThrow(_cursor, "mi");
      final int _cursorIndexOfAreaStr = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      // Each root row becomes an Area; an empty root gives an empty list.
      final List<Area> _result = new ArrayList<Area>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Area _item;
        _item = new Area();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.setUuid(_tmpUuid);
        final String _tmpFolderUuid;
        if (_cursor.isNull(_cursorIndexOfFolderUuid)) {
          _tmpFolderUuid = null;
        } else {
          _tmpFolderUuid = _cursor.getString(_cursorIndexOfFolderUuid);
        }
        _item.setFolderUuid(_tmpFolderUuid);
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
        _item.setStrokeWidth(_cursor.getInt(_cursorIndexOfStrokeWidth));
        final String _tmpStrokeColor;
        if (_cursor.isNull(_cursorIndexOfStrokeColor)) {
          _tmpStrokeColor = null;
        } else {
          _tmpStrokeColor = _cursor.getString(_cursorIndexOfStrokeColor);
        }
        _item.setStrokeColor(_tmpStrokeColor);
        final String _tmpFillColor;
        if (_cursor.isNull(_cursorIndexOfFillColor)) {
          _tmpFillColor = null;
        } else {
          _tmpFillColor = _cursor.getString(_cursorIndexOfFillColor);
        }
        _item.setFillColor(_tmpFillColor);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _item.setImgs(_tmpImgs);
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
        final String _tmpDistanceStr;
        if (_cursor.isNull(_cursorIndexOfDistanceStr)) {
          _tmpDistanceStr = null;
        } else {
          _tmpDistanceStr = _cursor.getString(_cursorIndexOfDistanceStr);
        }
        _item.setDistanceStr(_tmpDistanceStr);
        final String _tmpAreaStr;
        if (_cursor.isNull(_cursorIndexOfAreaStr)) {
          _tmpAreaStr = null;
        } else {
          _tmpAreaStr = _cursor.getString(_cursorIndexOfAreaStr);
        }
        _item.setAreaStr(_tmpAreaStr);
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp != 0;
        _item.setVisible(_tmpVisible);
        final boolean _tmpHide;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHide);
        _tmpHide = _tmp_1 != 0;
        _item.setHide(_tmpHide);
        final String _tmpExt;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(_cursorIndexOfExt);
        }
        _item.setExt(_tmpExt);
        final boolean _tmpBackuped;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBackuped);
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
      // Cursor and query freed on every path.
      _cursor.close();
      _statement.release();
    }
  }

  // Same root test as selectInRootFolder, with visible =1 added, so only root areas that are both
  // shown and visible come back.
  @Override
  public List<Area> selectInRootFolderWithVisiable() {
    // The four root forms and the two flag tests must all hold; for example a root row with
    // visible 1 and hide 1 is left out.
    final String _sql = "SELECT * FROM area_main WHERE visible =1 AND hide =0 AND (folder_uuid isNULL OR folder_uuid ='null'  OR folder_uuid ='' OR folder_uuid ='0' )";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfStrokeWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_width");
      final int _cursorIndexOfStrokeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_color");
      final int _cursorIndexOfFillColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fill_color");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfDistanceStr = CursorUtil.getColumnIndexOrThrow(_cursor, "mi");
      final int _cursorIndexOfAreaStr = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      final List<Area> _result = new ArrayList<Area>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Area _item;
        _item = new Area();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.setUuid(_tmpUuid);
        final String _tmpFolderUuid;
        if (_cursor.isNull(_cursorIndexOfFolderUuid)) {
          _tmpFolderUuid = null;
        } else {
          _tmpFolderUuid = _cursor.getString(_cursorIndexOfFolderUuid);
        }
        _item.setFolderUuid(_tmpFolderUuid);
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
        _item.setStrokeWidth(_cursor.getInt(_cursorIndexOfStrokeWidth));
        final String _tmpStrokeColor;
        if (_cursor.isNull(_cursorIndexOfStrokeColor)) {
          _tmpStrokeColor = null;
        } else {
          _tmpStrokeColor = _cursor.getString(_cursorIndexOfStrokeColor);
        }
        _item.setStrokeColor(_tmpStrokeColor);
        final String _tmpFillColor;
        if (_cursor.isNull(_cursorIndexOfFillColor)) {
          _tmpFillColor = null;
        } else {
          _tmpFillColor = _cursor.getString(_cursorIndexOfFillColor);
        }
        _item.setFillColor(_tmpFillColor);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _item.setImgs(_tmpImgs);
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
        final String _tmpDistanceStr;
        if (_cursor.isNull(_cursorIndexOfDistanceStr)) {
          _tmpDistanceStr = null;
        } else {
          _tmpDistanceStr = _cursor.getString(_cursorIndexOfDistanceStr);
        }
        _item.setDistanceStr(_tmpDistanceStr);
        final String _tmpAreaStr;
        if (_cursor.isNull(_cursorIndexOfAreaStr)) {
          _tmpAreaStr = null;
        } else {
          _tmpAreaStr = _cursor.getString(_cursorIndexOfAreaStr);
        }
        _item.setAreaStr(_tmpAreaStr);
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp != 0;
        _item.setVisible(_tmpVisible);
        final boolean _tmpHide;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHide);
        _tmpHide = _tmp_1 != 0;
        _item.setHide(_tmpHide);
        final String _tmpExt;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(_cursorIndexOfExt);
        }
        _item.setExt(_tmpExt);
        final boolean _tmpBackuped;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBackuped);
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
      // No root area passing both flags gives an empty list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one area by numeric id and returns null when no row has that id; only the first row
  // of the cursor is ever read.
  @Override
  public Area selectById(final long id) {
    final String _sql = "SELECT * FROM area_main WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as a long; an id of 0 is sent as 0 and matches only a row stored with id 0.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfStrokeWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_width");
      final int _cursorIndexOfStrokeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_color");
      final int _cursorIndexOfFillColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fill_color");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfDistanceStr = CursorUtil.getColumnIndexOrThrow(_cursor, "mi");
      final int _cursorIndexOfAreaStr = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      final Area _result;
      // moveToFirst is false for an empty result, which is the only path that returns null.
      if(_cursor.moveToFirst()) {
        _result = new Area();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _result.setUuid(_tmpUuid);
        final String _tmpFolderUuid;
        if (_cursor.isNull(_cursorIndexOfFolderUuid)) {
          _tmpFolderUuid = null;
        } else {
          _tmpFolderUuid = _cursor.getString(_cursorIndexOfFolderUuid);
        }
        _result.setFolderUuid(_tmpFolderUuid);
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
        _result.setStrokeWidth(_cursor.getInt(_cursorIndexOfStrokeWidth));
        final String _tmpStrokeColor;
        if (_cursor.isNull(_cursorIndexOfStrokeColor)) {
          _tmpStrokeColor = null;
        } else {
          _tmpStrokeColor = _cursor.getString(_cursorIndexOfStrokeColor);
        }
        _result.setStrokeColor(_tmpStrokeColor);
        final String _tmpFillColor;
        if (_cursor.isNull(_cursorIndexOfFillColor)) {
          _tmpFillColor = null;
        } else {
          _tmpFillColor = _cursor.getString(_cursorIndexOfFillColor);
        }
        _result.setFillColor(_tmpFillColor);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _result.setImgs(_tmpImgs);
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
        final String _tmpDistanceStr;
        if (_cursor.isNull(_cursorIndexOfDistanceStr)) {
          _tmpDistanceStr = null;
        } else {
          _tmpDistanceStr = _cursor.getString(_cursorIndexOfDistanceStr);
        }
        _result.setDistanceStr(_tmpDistanceStr);
        final String _tmpAreaStr;
        if (_cursor.isNull(_cursorIndexOfAreaStr)) {
          _tmpAreaStr = null;
        } else {
          _tmpAreaStr = _cursor.getString(_cursorIndexOfAreaStr);
        }
        _result.setAreaStr(_tmpAreaStr);
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp != 0;
        _result.setVisible(_tmpVisible);
        final boolean _tmpHide;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHide);
        _tmpHide = _tmp_1 != 0;
        _result.setHide(_tmpHide);
        final String _tmpExt;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(_cursorIndexOfExt);
        }
        _result.setExt(_tmpExt);
        final boolean _tmpBackuped;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBackuped);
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
        // Callers must test for null before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up an area by uuid across every team and both hide states. If several rows share the
  // uuid only the first row the cursor yields is mapped, and with no ORDER BY which one comes
  // first is not fixed. A null uuid matches nothing and returns null.
  @Override
  public Area selectByUuid(final String uuid) {
    final String _sql = "SELECT * FROM area_main WHERE uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The uuid is compared by exact text equality, so case or spacing differences prevent a
      // match.
      _statement.bindString(_argIndex, uuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfStrokeWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_width");
      final int _cursorIndexOfStrokeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_color");
      final int _cursorIndexOfFillColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fill_color");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfDistanceStr = CursorUtil.getColumnIndexOrThrow(_cursor, "mi");
      final int _cursorIndexOfAreaStr = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      final Area _result;
      // An empty result skips mapping and leads to the null return below.
      if(_cursor.moveToFirst()) {
        _result = new Area();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _result.setUuid(_tmpUuid);
        final String _tmpFolderUuid;
        if (_cursor.isNull(_cursorIndexOfFolderUuid)) {
          _tmpFolderUuid = null;
        } else {
          _tmpFolderUuid = _cursor.getString(_cursorIndexOfFolderUuid);
        }
        _result.setFolderUuid(_tmpFolderUuid);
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
        _result.setStrokeWidth(_cursor.getInt(_cursorIndexOfStrokeWidth));
        final String _tmpStrokeColor;
        if (_cursor.isNull(_cursorIndexOfStrokeColor)) {
          _tmpStrokeColor = null;
        } else {
          _tmpStrokeColor = _cursor.getString(_cursorIndexOfStrokeColor);
        }
        _result.setStrokeColor(_tmpStrokeColor);
        final String _tmpFillColor;
        if (_cursor.isNull(_cursorIndexOfFillColor)) {
          _tmpFillColor = null;
        } else {
          _tmpFillColor = _cursor.getString(_cursorIndexOfFillColor);
        }
        _result.setFillColor(_tmpFillColor);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _result.setImgs(_tmpImgs);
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
        final String _tmpDistanceStr;
        if (_cursor.isNull(_cursorIndexOfDistanceStr)) {
          _tmpDistanceStr = null;
        } else {
          _tmpDistanceStr = _cursor.getString(_cursorIndexOfDistanceStr);
        }
        _result.setDistanceStr(_tmpDistanceStr);
        final String _tmpAreaStr;
        if (_cursor.isNull(_cursorIndexOfAreaStr)) {
          _tmpAreaStr = null;
        } else {
          _tmpAreaStr = _cursor.getString(_cursorIndexOfAreaStr);
        }
        _result.setAreaStr(_tmpAreaStr);
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp != 0;
        _result.setVisible(_tmpVisible);
        final boolean _tmpHide;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHide);
        _tmpHide = _tmp_1 != 0;
        _result.setHide(_tmpHide);
        final String _tmpExt;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(_cursorIndexOfExt);
        }
        _result.setExt(_tmpExt);
        final boolean _tmpBackuped;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBackuped);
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
      // Null when no row matched, otherwise one fully filled Area.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Like selectByUuid but also needs ext to equal teamId; uuid is bound first and teamId second,
  // following the placeholders. Either value null gives a null result because equality with NULL
  // is never true.
  @Override
  public Area selectByUuidAndTeamid(final String uuid, final String teamId) {
    final String _sql = "SELECT * FROM area_main WHERE uuid = ? AND ext = ?";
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
      final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfStrokeWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_width");
      final int _cursorIndexOfStrokeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_color");
      final int _cursorIndexOfFillColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fill_color");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfDistanceStr = CursorUtil.getColumnIndexOrThrow(_cursor, "mi");
      final int _cursorIndexOfAreaStr = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      final Area _result;
      // Only the first matching row is mapped; further rows with the same uuid and ext are
      // ignored.
      if(_cursor.moveToFirst()) {
        _result = new Area();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _result.setUuid(_tmpUuid);
        final String _tmpFolderUuid;
        if (_cursor.isNull(_cursorIndexOfFolderUuid)) {
          _tmpFolderUuid = null;
        } else {
          _tmpFolderUuid = _cursor.getString(_cursorIndexOfFolderUuid);
        }
        _result.setFolderUuid(_tmpFolderUuid);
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
        _result.setStrokeWidth(_cursor.getInt(_cursorIndexOfStrokeWidth));
        final String _tmpStrokeColor;
        if (_cursor.isNull(_cursorIndexOfStrokeColor)) {
          _tmpStrokeColor = null;
        } else {
          _tmpStrokeColor = _cursor.getString(_cursorIndexOfStrokeColor);
        }
        _result.setStrokeColor(_tmpStrokeColor);
        final String _tmpFillColor;
        if (_cursor.isNull(_cursorIndexOfFillColor)) {
          _tmpFillColor = null;
        } else {
          _tmpFillColor = _cursor.getString(_cursorIndexOfFillColor);
        }
        _result.setFillColor(_tmpFillColor);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _result.setImgs(_tmpImgs);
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
        final String _tmpDistanceStr;
        if (_cursor.isNull(_cursorIndexOfDistanceStr)) {
          _tmpDistanceStr = null;
        } else {
          _tmpDistanceStr = _cursor.getString(_cursorIndexOfDistanceStr);
        }
        _result.setDistanceStr(_tmpDistanceStr);
        final String _tmpAreaStr;
        if (_cursor.isNull(_cursorIndexOfAreaStr)) {
          _tmpAreaStr = null;
        } else {
          _tmpAreaStr = _cursor.getString(_cursorIndexOfAreaStr);
        }
        _result.setAreaStr(_tmpAreaStr);
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp != 0;
        _result.setVisible(_tmpVisible);
        final boolean _tmpHide;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHide);
        _tmpHide = _tmp_1 != 0;
        _result.setHide(_tmpHide);
        final String _tmpExt;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(_cursorIndexOfExt);
        }
        _result.setExt(_tmpExt);
        final boolean _tmpBackuped;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBackuped);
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
      // Null when no row has this uuid under this team.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row with visible 0, hidden or not and under any ext; rows with visible 1 are
  // left out.
  @Override
  public List<Area> selectByUnvisiable() {
    final String _sql = "SELECT * FROM area_main WHERE visible =0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfStrokeWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_width");
      final int _cursorIndexOfStrokeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_color");
      final int _cursorIndexOfFillColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fill_color");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfDistanceStr = CursorUtil.getColumnIndexOrThrow(_cursor, "mi");
      final int _cursorIndexOfAreaStr = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      // Each invisible row becomes an Area; none gives an empty list.
      final List<Area> _result = new ArrayList<Area>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Area _item;
        _item = new Area();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.setUuid(_tmpUuid);
        final String _tmpFolderUuid;
        if (_cursor.isNull(_cursorIndexOfFolderUuid)) {
          _tmpFolderUuid = null;
        } else {
          _tmpFolderUuid = _cursor.getString(_cursorIndexOfFolderUuid);
        }
        _item.setFolderUuid(_tmpFolderUuid);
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
        _item.setStrokeWidth(_cursor.getInt(_cursorIndexOfStrokeWidth));
        final String _tmpStrokeColor;
        if (_cursor.isNull(_cursorIndexOfStrokeColor)) {
          _tmpStrokeColor = null;
        } else {
          _tmpStrokeColor = _cursor.getString(_cursorIndexOfStrokeColor);
        }
        _item.setStrokeColor(_tmpStrokeColor);
        final String _tmpFillColor;
        if (_cursor.isNull(_cursorIndexOfFillColor)) {
          _tmpFillColor = null;
        } else {
          _tmpFillColor = _cursor.getString(_cursorIndexOfFillColor);
        }
        _item.setFillColor(_tmpFillColor);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _item.setImgs(_tmpImgs);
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
        final String _tmpDistanceStr;
        if (_cursor.isNull(_cursorIndexOfDistanceStr)) {
          _tmpDistanceStr = null;
        } else {
          _tmpDistanceStr = _cursor.getString(_cursorIndexOfDistanceStr);
        }
        _item.setDistanceStr(_tmpDistanceStr);
        final String _tmpAreaStr;
        if (_cursor.isNull(_cursorIndexOfAreaStr)) {
          _tmpAreaStr = null;
        } else {
          _tmpAreaStr = _cursor.getString(_cursorIndexOfAreaStr);
        }
        _item.setAreaStr(_tmpAreaStr);
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp != 0;
        _item.setVisible(_tmpVisible);
        final boolean _tmpHide;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHide);
        _tmpHide = _tmp_1 != 0;
        _item.setHide(_tmpHide);
        final String _tmpExt;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(_cursorIndexOfExt);
        }
        _item.setExt(_tmpExt);
        final boolean _tmpBackuped;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBackuped);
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
      // Cursor closed and pooled query released on every path.
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes the row with this id inside a transaction and returns how many rows were removed, 0
  // when no row had the id.
  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled DELETE; if another call is still holding it, Room hands out a
    // separate statement instead, and release below returns whichever one was taken.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    // The statement runs inside a transaction so the delete is committed only once
    // setTransactionSuccessful is reached.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ending without setTransactionSuccessful, as happens when the delete throws, rolls the
      // change back; releasing the statement after that frees it for the next caller.
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Deletes rows whose uuid and ext both match, returning the number removed. A null uuid or
  // teamId is bound as NULL and deletes nothing, and a uuid held only under another ext survives.
  @Override
  public int deleteByUuidAndTeamid(final String uuid, final String teamId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUuidAndTeamid.acquire();
    int _argIndex = 1;
    // uuid fills placeholder 1 and teamId placeholder 2, the same order the WHERE clause lists
    // them.
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    _argIndex = 2;
    if (teamId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, teamId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the count of deleted rows, so a caller can tell a no-op from a
      // real delete.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Rollback happens here whenever the delete threw before success was marked.
      __db.endTransaction();
      __preparedStmtOfDeleteByUuidAndTeamid.release(_stmt);
    }
  }

  // Returns the number of rows with this id rather than a boolean; callers treat a result above 0
  // as the id being present.
  @Override
  public int hasKey(final long id) {
    final String _sql = "SELECT COUNT(*) FROM area_main WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) without GROUP BY yields one row even on an empty table, so the else branch only
      // guards against a cursor that has none.
      if(_cursor.moveToFirst()) {
        // Column 0 is the single COUNT(*) value.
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

  // Counts rows with this uuid across all teams and both hide states; a null uuid counts 0 because
  // equality with NULL is never true.
  @Override
  public int hasUuid(final String uuid) {
    final String _sql = "SELECT COUNT(*) FROM area_main WHERE uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // Blocking read on the calling thread, guarded like the other blocking queries.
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

  // Counts rows where both uuid and ext match; a uuid present only under another team counts 0
  // here while hasUuid would count it.
  @Override
  public int hasUuidByTeam(final String uuid, final String teamId) {
    final String _sql = "SELECT COUNT(*) FROM area_main WHERE uuid = ? AND ext = ?";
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

  // Counts a folder's rows in one hide state, the state given by backuped; for example 0 counts
  // its shown areas and 1 its hidden ones. A null folder counts 0.
  @Override
  public int hasFolderUuid(final String folderUuid, final int backuped) {
    final String _sql = "SELECT COUNT(*) FROM area_main WHERE folder_uuid = ? AND hide = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (folderUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderUuid);
    }
    _argIndex = 2;
    // The backuped int is compared with hide, as in selectByFolderUuid.
    _statement.bindLong(_argIndex, backuped);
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

  // Inserts one Area in its own transaction and returns the new row's id as reported by SQLite. An
  // Area with id 0 is written with a NULL id through nullif; a conflict makes the OR ABORT insert
  // throw, success is never marked, and the transaction rolls back.
  @Override
  public long insert(final Area area) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId binds the Area through the adapter's bind method, runs the INSERT and
      // returns the inserted row id.
      long _result = __insertionAdapterOfArea.insertAndReturnId(area);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs whether or not the insert threw; without the success mark the transaction is rolled
      // back here.
      __db.endTransaction();
    }
  }

  // Removes every row in one transaction and returns the number deleted, 0 on an already empty
  // table.
  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Nothing is bound: the DELETE has no placeholders.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Statement released after the transaction ends so the next deleteAll can reuse it.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Writes every column of the Area over the row with the same id and returns the rows changed: 1
  // when the id exists, 0 when it does not. Null properties overwrite stored values with NULL, so
  // the Area should be fully loaded before it is passed here.
  @Override
  public int update(final Area area) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle runs the adapter's UPDATE once for this Area; the total starts at 0 so a no-match
      // update returns 0.
      _total +=__updateAdapterOfArea.handle(area);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Counts every row in the table, hidden or visible, under any ext value.
  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM area_main";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // One row is always expected from COUNT(*); 0 is returned only if the cursor is somehow
      // empty.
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

  // Returns non-hidden areas whose memo or desc contains name as a substring. SQLite LIKE ignores
  // case for ASCII letters, so name "lake" also finds "Lake". An empty name gives the pattern %%,
  // which matches any non-NULL memo or desc; a null name makes the pattern NULL and matches no
  // row. A % or _ inside name acts as a LIKE wildcard.
  @Override
  public List<Area> searchByNameDesc(final String name) {
    // desc is quoted with backticks because DESC is an SQL keyword; '%'||?||'%' wraps the bound
    // text in wildcards on each side.
    final String _sql = "SELECT * FROM area_main WHERE hide =0 AND (memo LIKE '%'||?||'%'  OR `desc` LIKE '%'||?||'%' )";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The same name is bound twice, once for the memo test and once for the desc test, because the
    // SQL has two placeholders.
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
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
      final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfStrokeWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_width");
      final int _cursorIndexOfStrokeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_color");
      final int _cursorIndexOfFillColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fill_color");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfDistanceStr = CursorUtil.getColumnIndexOrThrow(_cursor, "mi");
      final int _cursorIndexOfAreaStr = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      // Each matching row becomes an Area; no match gives an empty list.
      final List<Area> _result = new ArrayList<Area>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Area _item;
        _item = new Area();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.setUuid(_tmpUuid);
        final String _tmpFolderUuid;
        if (_cursor.isNull(_cursorIndexOfFolderUuid)) {
          _tmpFolderUuid = null;
        } else {
          _tmpFolderUuid = _cursor.getString(_cursorIndexOfFolderUuid);
        }
        _item.setFolderUuid(_tmpFolderUuid);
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
        _item.setStrokeWidth(_cursor.getInt(_cursorIndexOfStrokeWidth));
        final String _tmpStrokeColor;
        if (_cursor.isNull(_cursorIndexOfStrokeColor)) {
          _tmpStrokeColor = null;
        } else {
          _tmpStrokeColor = _cursor.getString(_cursorIndexOfStrokeColor);
        }
        _item.setStrokeColor(_tmpStrokeColor);
        final String _tmpFillColor;
        if (_cursor.isNull(_cursorIndexOfFillColor)) {
          _tmpFillColor = null;
        } else {
          _tmpFillColor = _cursor.getString(_cursorIndexOfFillColor);
        }
        _item.setFillColor(_tmpFillColor);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _item.setImgs(_tmpImgs);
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
        final String _tmpDistanceStr;
        if (_cursor.isNull(_cursorIndexOfDistanceStr)) {
          _tmpDistanceStr = null;
        } else {
          _tmpDistanceStr = _cursor.getString(_cursorIndexOfDistanceStr);
        }
        _item.setDistanceStr(_tmpDistanceStr);
        final String _tmpAreaStr;
        if (_cursor.isNull(_cursorIndexOfAreaStr)) {
          _tmpAreaStr = null;
        } else {
          _tmpAreaStr = _cursor.getString(_cursorIndexOfAreaStr);
        }
        _item.setAreaStr(_tmpAreaStr);
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp != 0;
        _item.setVisible(_tmpVisible);
        final boolean _tmpHide;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHide);
        _tmpHide = _tmp_1 != 0;
        _item.setHide(_tmpHide);
        final String _tmpExt;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(_cursorIndexOfExt);
        }
        _item.setExt(_tmpExt);
        final boolean _tmpBackuped;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBackuped);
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
      // Cursor and pooled query freed on every path.
      _cursor.close();
      _statement.release();
    }
  }

  // Same substring search as searchByNameDesc but limited to one folder. Placeholders run folder
  // first, then name twice, so binding follows the SQL order rather than the parameter order; a
  // null folder gives an empty list.
  @Override
  public List<Area> searchSpecifyByNameDesc(final String name, final String folderUuid) {
    final String _sql = "SELECT * FROM area_main WHERE hide =0 AND folder_uuid = ? AND (memo LIKE '%'||?||'%'  OR `desc` LIKE '%'||?||'%' )";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Folder goes to index 1 because folder_uuid = ? precedes the two LIKE placeholders.
    if (folderUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderUuid);
    }
    _argIndex = 2;
    // Name fills indexes 2 and 3, covering the memo and desc tests.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 3;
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
      final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfStrokeWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_width");
      final int _cursorIndexOfStrokeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_color");
      final int _cursorIndexOfFillColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fill_color");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfDistanceStr = CursorUtil.getColumnIndexOrThrow(_cursor, "mi");
      final int _cursorIndexOfAreaStr = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      final List<Area> _result = new ArrayList<Area>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Area _item;
        _item = new Area();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.setUuid(_tmpUuid);
        final String _tmpFolderUuid;
        if (_cursor.isNull(_cursorIndexOfFolderUuid)) {
          _tmpFolderUuid = null;
        } else {
          _tmpFolderUuid = _cursor.getString(_cursorIndexOfFolderUuid);
        }
        _item.setFolderUuid(_tmpFolderUuid);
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
        _item.setStrokeWidth(_cursor.getInt(_cursorIndexOfStrokeWidth));
        final String _tmpStrokeColor;
        if (_cursor.isNull(_cursorIndexOfStrokeColor)) {
          _tmpStrokeColor = null;
        } else {
          _tmpStrokeColor = _cursor.getString(_cursorIndexOfStrokeColor);
        }
        _item.setStrokeColor(_tmpStrokeColor);
        final String _tmpFillColor;
        if (_cursor.isNull(_cursorIndexOfFillColor)) {
          _tmpFillColor = null;
        } else {
          _tmpFillColor = _cursor.getString(_cursorIndexOfFillColor);
        }
        _item.setFillColor(_tmpFillColor);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _item.setImgs(_tmpImgs);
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
        final String _tmpDistanceStr;
        if (_cursor.isNull(_cursorIndexOfDistanceStr)) {
          _tmpDistanceStr = null;
        } else {
          _tmpDistanceStr = _cursor.getString(_cursorIndexOfDistanceStr);
        }
        _item.setDistanceStr(_tmpDistanceStr);
        final String _tmpAreaStr;
        if (_cursor.isNull(_cursorIndexOfAreaStr)) {
          _tmpAreaStr = null;
        } else {
          _tmpAreaStr = _cursor.getString(_cursorIndexOfAreaStr);
        }
        _item.setAreaStr(_tmpAreaStr);
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp != 0;
        _item.setVisible(_tmpVisible);
        final boolean _tmpHide;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHide);
        _tmpHide = _tmp_1 != 0;
        _item.setHide(_tmpHide);
        final String _tmpExt;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(_cursorIndexOfExt);
        }
        _item.setExt(_tmpExt);
        final boolean _tmpBackuped;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBackuped);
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
      // Matching rows, possibly none, returned in cursor order.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Inserts every Area in one transaction and returns their row ids in the same order as the
  // input. If any insert conflicts the OR ABORT statement throws, success is never marked and
  // every row of the batch is rolled back, so for three areas where the second conflicts none is
  // kept. An empty array gives an empty id array.
  @Override
  public long[] insertAll(final Area[] areas) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and runs the shared INSERT once per element, collecting each returned row id.
      long[] _result = __insertionAdapterOfArea.insertAndReturnIdsArray(areas);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Rolls back the whole batch when an insert threw before the success mark.
      __db.endTransaction();
    }
  }

  // Sets hide to the backuped value on every row of the folder and returns how many rows were
  // changed; passing 1 hides the folder's areas and 0 shows them. The queries here test hide
  // against 0 and 1, so other values leave rows outside both selectAll and selectAllByHide.
  @Override
  public int changeHideByFolderId(final String folderUuid, final int backuped) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeHideByFolderId.acquire();
    int _argIndex = 1;
    // The flag value goes to placeholder 1 because hide = ? comes before the WHERE test in the
    // SQL.
    _stmt.bindLong(_argIndex, backuped);
    _argIndex = 2;
    // A null folder is bound as NULL, matches no row and changes nothing.
    if (folderUuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, folderUuid);
    }
    __db.beginTransaction();
    try {
      // Returns the number of rows updated, 0 for an empty or unknown folder.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfChangeHideByFolderId.release(_stmt);
    }
  }

  // Sets visible to the backuped value on every row of the folder and returns the rows changed; 1
  // makes them pass the visible =1 queries and 0 makes them show up in selectByUnvisiable.
  @Override
  public int changeVisiableByFolderId(final String folderUuid, final int backuped) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeVisiableByFolderId.acquire();
    int _argIndex = 1;
    // Flag at index 1, folder at index 2, following the placeholder order of the UPDATE.
    _stmt.bindLong(_argIndex, backuped);
    _argIndex = 2;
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
      // Statement released only after the transaction has ended.
      __preparedStmtOfChangeVisiableByFolderId.release(_stmt);
    }
  }

  // Deletes every row of one folder, hidden or not and under any ext, returning the number
  // removed. A null folder deletes nothing, so root areas stored with a NULL folder_uuid are never
  // removed through this call.
  @Override
  public int deleteByFolderUuid(final String folderuuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFolderUuid.acquire();
    int _argIndex = 1;
    if (folderuuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, folderuuid);
    }
    __db.beginTransaction();
    try {
      // The delete count is returned to the caller after the transaction is marked successful.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByFolderUuid.release(_stmt);
    }
  }

  // Returns an empty list because every column is mapped by hand as text, integer or 0/1 flag, so
  // no type converters are registered for this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
