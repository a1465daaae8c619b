/*
 * Reads and writes saved points in the t_site table through Room, mapping each row to a Point, or
 * to a PointEntity holding eleven columns for the queries whose names end in Less. The constructor
 * builds one insertion adapter, one update adapter and a set of shared statements for the bulk
 * deletes and flag updates. Each write method acquires its statement, binds arguments, runs it
 * inside a transaction and releases it afterwards. Queries acquire a pooled RoomSQLiteQuery, read
 * the cursor by column name, and close the cursor and release the query in finally. A folder uuid
 * of NULL, 'null', '' or '0' marks the root folder.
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

import com.zaldalio.gpstoolbox.db.PointEntity;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for t_site in CloudDatabase. A team id is kept in the ext column.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PointDao_CloudDatabase_Impl implements PointDao {
  // The database that every method queries and whose transactions the write methods open and
  // close.
  private final RoomDatabase __db;

  // Built once and reused by insert and insertAll; its bind fills all 26 columns from a Point.
  private final EntityInsertionAdapter<Point> __insertionAdapterOfPoint;

  // Writes all 26 columns of the row matched by id; only update uses it.
  private final EntityDeletionOrUpdateAdapter<Point> __updateAdapterOfPoint;

  // The shared statements below are built in the constructor and reused: each method acquires one,
  // binds its arguments, runs it and releases it in finally, so the compiled SQL is not rebuilt on
  // every call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByUuid;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByUnvisiable;

  // Matches uuid and ext together, so the delete only removes that uuid where ext holds the given
  // team value.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUuidAndTeamid;

  // This one and the next change the hide or visible flag of every point of one folder in a single
  // statement, instead of one update per point.
  private final SharedSQLiteStatement __preparedStmtOfChangeHideByFolderId;

  private final SharedSQLiteStatement __preparedStmtOfChangeVisiableByFolderId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByFolderUuid;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByFolderUuidAndTeamid;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByCategoryId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByTeam;

  // Builds every adapter and shared statement up front; the SQL text is fixed here, and only the
  // bound values change from call to call.
  public PointDao_CloudDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPoint = new EntityInsertionAdapter<Point>(__db) {
      @Override
      public String createQuery() {
        // OR FAIL stops at a constraint error, such as a duplicate id, and throws. nullif maps id
        // 0 to NULL so SQLite chooses a new row id. The column list and the 26 placeholders must
        // stay in the same order as the bind calls below, since they are matched by position only.
        return "INSERT OR FAIL INTO `t_site` (`id`,`name`,`location`,`memo`,`saveTime`,`markerStyle`,`category`,`isFav`,`desc`,`desc2`,`desc3`,`satelliteCount`,`accuracy`,`uuid`,`folder_uuid`,`lat`,`lon`,`alt`,`visible`,`hide`,`ext`,`custom_desc`,`type`,`work_type`,`is_backup`,`backup_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Point value) {
        // Placeholder 1 is the id; with the default 0 it becomes NULL through nullif, and any
        // other value is stored as the key.
        stmt.bindLong(1, value.id);
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // The raw field is bound, not getLocationStr, so a point that only has lat, lon and alt
        // stores NULL in location.
        if (value.locationStr == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.locationStr);
        }
        if (value.getImgs() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImgs());
        }
        // A time set to null is stored as NULL rather than as the zero default.
        if (value.getTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTime());
        }
        // The int fields widen to long for bindLong; markerStyle and category need no other
        // conversion.
        stmt.bindLong(6, value.getMarkerStyle());
        stmt.bindLong(7, value.getCategoryId());
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0; the readers treat any
        // non-zero value as true.
        _tmp = value.isFavorite() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.getDesc() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDesc());
        }
        if (value.getDesc2() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDesc2());
        }
        if (value.getDesc3() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDesc3());
        }
        // Satellite count and accuracy are bound as their text fields, not as numbers, so whatever
        // text the Point holds, valid or not, is stored unchanged.
        if (value.getSateliteCountStr() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSateliteCountStr());
        }
        if (value.getAccuracyStr() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAccuracyStr());
        }
        // uuid may be bound as NULL. The uuid lookups compare with =, and NULL never equals
        // anything, so such a row cannot be found or deleted by uuid later.
        if (value.getUuid() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUuid());
        }
        // A null folder uuid is stored as NULL, which the root-folder queries accept through
        // isNULL.
        if (value.getFolderUuid() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFolderUuid());
        }
        // Coordinates are stored as REAL values, separate from the location text, and nothing here
        // keeps the two in step.
        stmt.bindDouble(16, value.getLat());
        stmt.bindDouble(17, value.getLon());
        stmt.bindDouble(18, value.getAlt());
        // visible and hide are independent flags; both are written on every insert, using the
        // Point's defaults of visible and not hidden when unset.
        final int _tmp_1;
        _tmp_1 = value.isVisible() ? 1 : 0;
        stmt.bindLong(19, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isHide() ? 1 : 0;
        stmt.bindLong(20, _tmp_2);
        // ext is bound as is; the team filters in this class compare it with =, so a NULL ext is
        // never matched by them.
        if (value.getExt() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getExt());
        }
        if (value.getCustomDesc() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCustomDesc());
        }
        stmt.bindLong(23, value.getType());
        // workType keeps its -1 default unless the caller changed it.
        stmt.bindLong(24, value.getWorkType());
        // is_backup follows the same 1 or 0 rule as the other flags.
        final int _tmp_3;
        _tmp_3 = value.isBackuped() ? 1 : 0;
        stmt.bindLong(25, _tmp_3);
        // Last placeholder, 26, which must line up with backup_time, the last column of the INSERT
        // list.
        if (value.getBackupTime() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getBackupTime());
        }
      }
    };
    this.__updateAdapterOfPoint = new EntityDeletionOrUpdateAdapter<Point>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column of the row whose id matches, id included, and OR ABORT rolls back
        // this statement and throws if a constraint fails. Fields left null on the Point overwrite
        // the stored values with NULL, so a partly filled Point clears the columns it leaves
        // empty.
        return "UPDATE OR ABORT `t_site` SET `id` = ?,`name` = ?,`location` = ?,`memo` = ?,`saveTime` = ?,`markerStyle` = ?,`category` = ?,`isFav` = ?,`desc` = ?,`desc2` = ?,`desc3` = ?,`satelliteCount` = ?,`accuracy` = ?,`uuid` = ?,`folder_uuid` = ?,`lat` = ?,`lon` = ?,`alt` = ?,`visible` = ?,`hide` = ?,`ext` = ?,`custom_desc` = ?,`type` = ?,`work_type` = ?,`is_backup` = ?,`backup_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Point value) {
        // The id goes in twice, as the new id value at 1 and as the key at 27, so the key itself
        // does not change.
        stmt.bindLong(1, value.id);
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // As on insert, a null locationStr writes NULL, replacing any location text stored
        // earlier.
        if (value.locationStr == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.locationStr);
        }
        if (value.getImgs() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImgs());
        }
        // time and backupTime are written as plain text; nothing here checks or reformats them.
        if (value.getTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTime());
        }
        stmt.bindLong(6, value.getMarkerStyle());
        stmt.bindLong(7, value.getCategoryId());
        final int _tmp;
        _tmp = value.isFavorite() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.getDesc() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDesc());
        }
        if (value.getDesc2() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDesc2());
        }
        if (value.getDesc3() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDesc3());
        }
        // The satellite and accuracy columns take the raw strings; getSateliteCount and
        // getAccuracy turn them back into numbers, giving 0 when the text does not parse.
        if (value.getSateliteCountStr() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSateliteCountStr());
        }
        if (value.getAccuracyStr() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAccuracyStr());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUuid());
        }
        if (value.getFolderUuid() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFolderUuid());
        }
        // New coordinates replace lat, lon and alt; the location text only changes if locationStr
        // was changed as well.
        stmt.bindDouble(16, value.getLat());
        stmt.bindDouble(17, value.getLon());
        stmt.bindDouble(18, value.getAlt());
        final int _tmp_1;
        _tmp_1 = value.isVisible() ? 1 : 0;
        stmt.bindLong(19, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isHide() ? 1 : 0;
        stmt.bindLong(20, _tmp_2);
        if (value.getExt() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getExt());
        }
        if (value.getCustomDesc() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCustomDesc());
        }
        stmt.bindLong(23, value.getType());
        stmt.bindLong(24, value.getWorkType());
        final int _tmp_3;
        _tmp_3 = value.isBackuped() ? 1 : 0;
        stmt.bindLong(25, _tmp_3);
        if (value.getBackupTime() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getBackupTime());
        }
        // The WHERE key; if no row has this id the update changes nothing, and update returns 0.
        stmt.bindLong(27, value.id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so running it empties the table.
        final String _query = "DELETE FROM t_site";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_site WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row with this uuid goes, so several rows sharing one uuid are removed together.
        final String _query = "DELETE FROM t_site WHERE uuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByUnvisiable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes points whose visible flag is 0, whatever their folder, team or hide flag.
        final String _query = "DELETE FROM t_site WHERE visible = 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByUuidAndTeamid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must hold; the same uuid stored with another ext value stays.
        final String _query = "DELETE FROM t_site WHERE uuid = ? AND ext = ?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeHideByFolderId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets hide for all points of one folder. A point whose folder is NULL is never matched,
        // because folder_uuid = NULL is not true.
        final String _query = "UPDATE t_site SET hide = ? WHERE folder_uuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeVisiableByFolderId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same shape as the hide update, for the visible flag.
        final String _query = "UPDATE t_site SET visible = ? WHERE folder_uuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByFolderUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_site WHERE folder_uuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByFolderUuidAndTeamid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Narrows the folder delete to rows whose ext equals the given value.
        final String _query = "DELETE FROM t_site WHERE folder_uuid = ? AND ext = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByCategoryId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // category is an integer column, and the argument is compared as a number.
        final String _query = "DELETE FROM t_site WHERE category = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllByTeam = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes all rows with one ext value, whatever their folder.
        final String _query = "DELETE FROM t_site WHERE ext = ?";
        return _query;
      }
    };
  }

  // Inserts one point and returns its row id. Room's check against access from a suspending
  // transaction runs first. The insert then runs inside its own transaction, so an exception from
  // the adapter skips setTransactionSuccessful, and endTransaction rolls back.
  @Override
  public long insert(final Point point) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId gives the SQLite row id, which for a point with id 0 is the newly
      // assigned key; nothing here writes it back into point.id.
      long _result = __insertionAdapterOfPoint.insertAndReturnId(point);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the points in array order inside one transaction and returns their row ids in the same
  // order. If any insert throws, the transaction is never marked successful, so the whole batch is
  // rolled back, not only the failing row.
  @Override
  public long[] insertAll(final Point... points) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each point runs as its own INSERT, so OR FAIL on its own would keep earlier rows; it is
      // the enclosing transaction that undoes them on failure.
      long[] _result = __insertionAdapterOfPoint.insertAndReturnIdsArray(points);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Updates the stored row that has point.id and returns the number of rows changed, 0 when no row
  // has that id.
  @Override
  public int update(final Point point) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle runs the UPDATE once for this point; with a single entity the running total is just
      // that one count.
      _total +=__updateAdapterOfPoint.handle(point);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Empties t_site and returns how many rows were removed.
  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released only after it ends, in
    // finally, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Deletes the row with this id and returns the count removed, 0 for an unknown id.
  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The id fills the only placeholder; a long cannot be null, so there is no NULL branch here.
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

  // Deletes by uuid; the count can be more than 1 when several rows share the uuid.
  @Override
  public int deleteByUuid(final String uuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUuid.acquire();
    int _argIndex = 1;
    // A null uuid binds NULL, and uuid = NULL matches no row, so deleteByUuid(null) removes
    // nothing and returns 0.
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByUuid.release(_stmt);
    }
  }

  // Deletes all points marked not visible and returns how many were removed.
  @Override
  public int deleteByUnvisiable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUnvisiable.acquire();
    __db.beginTransaction();
    try {
      // No arguments are bound; the visible = 0 filter is fixed in the SQL.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByUnvisiable.release(_stmt);
    }
  }

  // Deletes the point with this uuid and this ext value only. It returns 0 if either argument is
  // null, because a comparison with NULL is never true.
  @Override
  public int deleteByUuidAndTeamid(final String uuid, final String teamid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUuidAndTeamid.acquire();
    int _argIndex = 1;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    _argIndex = 2;
    if (teamid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, teamid);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByUuidAndTeamid.release(_stmt);
    }
  }

  // Loads every row as a full Point in whatever order SQLite returns them; the SQL is the same as
  // selectAll's.
  @Override
  public List<Point> getAll() {
    final String _sql = "SELECT * FROM t_site";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is read completely inside the try block and closed in finally, so the returned
    // list does not depend on it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so their order in the table does not matter; a missing
      // column throws here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocationStr = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfMarkerStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "markerStyle");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfSateliteCountStr = CursorUtil.getColumnIndexOrThrow(_cursor, "satelliteCount");
      final int _cursorIndexOfAccuracyStr = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfCustomDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_desc");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "work_type");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      // getCount sizes the list; an empty table gives an empty list, not null.
      final List<Point> _result = new ArrayList<Point>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Point _item;
        _item = new Point();
        // id is set on the public field; the other values go through the setters.
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        // Each text column is checked for NULL first, so a NULL stays null on the Point instead of
        // being read through getString.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpLocationStr;
        if (_cursor.isNull(_cursorIndexOfLocationStr)) {
          _tmpLocationStr = null;
        } else {
          _tmpLocationStr = _cursor.getString(_cursorIndexOfLocationStr);
        }
        // A stored location is restored as is; when it is NULL, getLocationStr on the result falls
        // back to text built from lat, lon and alt.
        _item.setLocationStr(_tmpLocationStr);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _item.setImgs(_tmpImgs);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        // A NULL saveTime sets time to null, replacing the zero default that a new Point starts
        // with.
        _item.setTime(_tmpTime);
        _item.setMarkerStyle(_cursor.getInt(_cursorIndexOfMarkerStyle));
        _item.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
        final boolean _tmpFavorite;
        final int _tmp;
        // Flags come back as ints; 0 is false and any other value, such as 2 or -1, is true.
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp != 0;
        _item.setFavorite(_tmpFavorite);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        _item.setDesc2(_tmpDesc2);
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        _item.setDesc3(_tmpDesc3);
        final String _tmpSateliteCountStr;
        if (_cursor.isNull(_cursorIndexOfSateliteCountStr)) {
          _tmpSateliteCountStr = null;
        } else {
          _tmpSateliteCountStr = _cursor.getString(_cursorIndexOfSateliteCountStr);
        }
        _item.setSateliteCountStr(_tmpSateliteCountStr);
        final String _tmpAccuracyStr;
        if (_cursor.isNull(_cursorIndexOfAccuracyStr)) {
          _tmpAccuracyStr = null;
        } else {
          _tmpAccuracyStr = _cursor.getString(_cursorIndexOfAccuracyStr);
        }
        _item.setAccuracyStr(_tmpAccuracyStr);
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
        // A NULL folder stays null, so the loaded point no longer carries the "0" default even
        // though both mean the root folder.
        _item.setFolderUuid(_tmpFolderUuid);
        // Numbers are read straight, with no NULL check, unlike the text columns.
        _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _item.setLon(_cursor.getDouble(_cursorIndexOfLon));
        _item.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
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
        final String _tmpExt;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(_cursorIndexOfExt);
        }
        _item.setExt(_tmpExt);
        final String _tmpCustomDesc;
        if (_cursor.isNull(_cursorIndexOfCustomDesc)) {
          _tmpCustomDesc = null;
        } else {
          _tmpCustomDesc = _cursor.getString(_cursorIndexOfCustomDesc);
        }
        _item.setCustomDesc(_tmpCustomDesc);
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        // The stored work type replaces the -1 default.
        _item.setWorkType(_cursor.getInt(_cursorIndexOfWorkType));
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
        // backup_time, like saveTime, comes back null when the column is NULL.
        _item.setBackupTime(_tmpBackupTime);
        _result.add(_item);
      }
      // Rows keep cursor order; the SQL has no ORDER BY, so that order is not guaranteed between
      // calls.
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen even when a column lookup threw, so the
      // pooled query is always returned.
      _cursor.close();
      _statement.release();
    }
  }

  // Same SQL and mapping as getAll: every row of t_site as a full Point, hidden and invisible ones
  // included, with no ordering.
  @Override
  public List<Point> selectAll() {
    final String _sql = "SELECT * FROM t_site";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread and blocks until every row is read, after the same
    // suspending-transaction check as the other synchronous methods.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocationStr = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfMarkerStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "markerStyle");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfSateliteCountStr = CursorUtil.getColumnIndexOrThrow(_cursor, "satelliteCount");
      final int _cursorIndexOfAccuracyStr = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfCustomDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_desc");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "work_type");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      final List<Point> _result = new ArrayList<Point>(_cursor.getCount());
      // One Point per row, created fresh and filled field by field before it is added to the list.
      while(_cursor.moveToNext()) {
        final Point _item;
        _item = new Point();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpLocationStr;
        if (_cursor.isNull(_cursorIndexOfLocationStr)) {
          _tmpLocationStr = null;
        } else {
          _tmpLocationStr = _cursor.getString(_cursorIndexOfLocationStr);
        }
        _item.setLocationStr(_tmpLocationStr);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _item.setImgs(_tmpImgs);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        _item.setMarkerStyle(_cursor.getInt(_cursorIndexOfMarkerStyle));
        _item.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
        final boolean _tmpFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp != 0;
        _item.setFavorite(_tmpFavorite);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        _item.setDesc2(_tmpDesc2);
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        _item.setDesc3(_tmpDesc3);
        final String _tmpSateliteCountStr;
        if (_cursor.isNull(_cursorIndexOfSateliteCountStr)) {
          _tmpSateliteCountStr = null;
        } else {
          _tmpSateliteCountStr = _cursor.getString(_cursorIndexOfSateliteCountStr);
        }
        // satelliteCount comes back as the stored text; getSateliteCount turns a NULL or
        // unparseable value into 0.
        _item.setSateliteCountStr(_tmpSateliteCountStr);
        final String _tmpAccuracyStr;
        if (_cursor.isNull(_cursorIndexOfAccuracyStr)) {
          _tmpAccuracyStr = null;
        } else {
          _tmpAccuracyStr = _cursor.getString(_cursorIndexOfAccuracyStr);
        }
        // accuracy also stays text; getAccuracy parses it and gives 0 for NULL.
        _item.setAccuracyStr(_tmpAccuracyStr);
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
        _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _item.setLon(_cursor.getDouble(_cursorIndexOfLon));
        _item.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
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
        final String _tmpExt;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(_cursorIndexOfExt);
        }
        _item.setExt(_tmpExt);
        final String _tmpCustomDesc;
        if (_cursor.isNull(_cursorIndexOfCustomDesc)) {
          _tmpCustomDesc = null;
        } else {
          _tmpCustomDesc = _cursor.getString(_cursorIndexOfCustomDesc);
        }
        _item.setCustomDesc(_tmpCustomDesc);
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setWorkType(_cursor.getInt(_cursorIndexOfWorkType));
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
      // The list is new on every call, so a caller can change it without affecting another result.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds a single point by uuid and returns null when none matches; if several rows share the
  // uuid, only the first row the cursor yields is mapped.
  @Override
  public Point selectByUuid(final String uuid) {
    final String _sql = "SELECT * FROM t_site WHERE uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid becomes NULL, and since uuid = NULL is never true, the method returns null.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column indexes are resolved even when the cursor is empty, so a schema mismatch shows
      // up on every call, not only on hits.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocationStr = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfMarkerStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "markerStyle");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfSateliteCountStr = CursorUtil.getColumnIndexOrThrow(_cursor, "satelliteCount");
      final int _cursorIndexOfAccuracyStr = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfCustomDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_desc");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "work_type");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      final Point _result;
      // moveToFirst returns false on an empty cursor, which takes the null branch below.
      if(_cursor.moveToFirst()) {
        _result = new Point();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpLocationStr;
        if (_cursor.isNull(_cursorIndexOfLocationStr)) {
          _tmpLocationStr = null;
        } else {
          _tmpLocationStr = _cursor.getString(_cursorIndexOfLocationStr);
        }
        _result.setLocationStr(_tmpLocationStr);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _result.setImgs(_tmpImgs);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _result.setTime(_tmpTime);
        // The integer columns have no null branch; markerStyle and category are read with getInt
        // directly.
        _result.setMarkerStyle(_cursor.getInt(_cursorIndexOfMarkerStyle));
        _result.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
        final boolean _tmpFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp != 0;
        _result.setFavorite(_tmpFavorite);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        _result.setDesc2(_tmpDesc2);
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        _result.setDesc3(_tmpDesc3);
        final String _tmpSateliteCountStr;
        if (_cursor.isNull(_cursorIndexOfSateliteCountStr)) {
          _tmpSateliteCountStr = null;
        } else {
          _tmpSateliteCountStr = _cursor.getString(_cursorIndexOfSateliteCountStr);
        }
        _result.setSateliteCountStr(_tmpSateliteCountStr);
        final String _tmpAccuracyStr;
        if (_cursor.isNull(_cursorIndexOfAccuracyStr)) {
          _tmpAccuracyStr = null;
        } else {
          _tmpAccuracyStr = _cursor.getString(_cursorIndexOfAccuracyStr);
        }
        _result.setAccuracyStr(_tmpAccuracyStr);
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
        // lat, lon and alt are restored, so getLocationStr can rebuild the text when the location
        // column was NULL.
        _result.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _result.setLon(_cursor.getDouble(_cursorIndexOfLon));
        _result.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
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
        final String _tmpExt;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(_cursorIndexOfExt);
        }
        // ext is restored, so a caller can tell which team value the point was stored under.
        _result.setExt(_tmpExt);
        final String _tmpCustomDesc;
        if (_cursor.isNull(_cursorIndexOfCustomDesc)) {
          _tmpCustomDesc = null;
        } else {
          _tmpCustomDesc = _cursor.getString(_cursorIndexOfCustomDesc);
        }
        _result.setCustomDesc(_tmpCustomDesc);
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        _result.setWorkType(_cursor.getInt(_cursorIndexOfWorkType));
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
      // Either a fully filled Point or null, so the caller has to check for null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists root-folder points that are neither hidden nor invisible, newest saveTime first, as
  // PointEntity objects holding only eleven columns.
  @Override
  public List<PointEntity> selectInRootFolderWithVisibleLess() {
    // A point is in the root when folder_uuid is NULL or the text 'null', '' or '0'. `desc` is
    // quoted because DESC is an SQL keyword. saveTime is text, so DESC compares it character by
    // character, which matches time order for yyyy-MM-dd HH:mm:ss values.
    final String _sql = "SELECT id, name, location, memo, saveTime, markerStyle, `desc`, folder_uuid, lat, lon, alt FROM t_site WHERE hide = 0 AND visible = 1 AND (folder_uuid isNULL OR folder_uuid ='null'  OR folder_uuid ='' OR folder_uuid ='0' ) ORDER BY saveTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only the eleven selected columns are looked up; asking for category or uuid here would
      // throw, since the result does not contain them.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfMarkerStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "markerStyle");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final List<PointEntity> _result = new ArrayList<PointEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PointEntity _item;
        // PointEntity fields outside the selected columns keep whatever value the new object
        // starts with.
        _item = new PointEntity();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        // The location column goes into setLocation on the PointEntity.
        _item.setLocation(_tmpLocation);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _item.setImgs(_tmpImgs);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        _item.setMarkerStyle(_cursor.getInt(_cursorIndexOfMarkerStyle));
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final String _tmpFolderUuid;
        if (_cursor.isNull(_cursorIndexOfFolderUuid)) {
          _tmpFolderUuid = null;
        } else {
          _tmpFolderUuid = _cursor.getString(_cursorIndexOfFolderUuid);
        }
        _item.setFolderUuid(_tmpFolderUuid);
        _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _item.setLon(_cursor.getDouble(_cursorIndexOfLon));
        // No flag columns are read; hide = 0 and visible = 1 hold for every row only through the
        // WHERE clause.
        _item.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists all unhidden root-folder points as full Points, newest saveTime first; unlike the
  // WithVisiable variant it keeps points whose visible flag is 0.
  @Override
  public List<Point> selectInRootFolder() {
    // Only hide = 0 is required, so an invisible point still appears. The four root-folder tests
    // are grouped in parentheses, so their ORs do not bypass the hide condition.
    final String _sql = "SELECT * FROM t_site WHERE hide = 0 AND (folder_uuid isNULL OR folder_uuid ='null'  OR folder_uuid ='' OR folder_uuid ='0' ) ORDER BY saveTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocationStr = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfMarkerStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "markerStyle");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfSateliteCountStr = CursorUtil.getColumnIndexOrThrow(_cursor, "satelliteCount");
      final int _cursorIndexOfAccuracyStr = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfCustomDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_desc");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "work_type");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      // Rows arrive already sorted by the SQL, so the list keeps saveTime order without a sort in
      // Java.
      final List<Point> _result = new ArrayList<Point>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Point _item;
        _item = new Point();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpLocationStr;
        if (_cursor.isNull(_cursorIndexOfLocationStr)) {
          _tmpLocationStr = null;
        } else {
          _tmpLocationStr = _cursor.getString(_cursorIndexOfLocationStr);
        }
        _item.setLocationStr(_tmpLocationStr);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _item.setImgs(_tmpImgs);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        _item.setMarkerStyle(_cursor.getInt(_cursorIndexOfMarkerStyle));
        _item.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
        final boolean _tmpFavorite;
        // isFav is read and kept even though this query does not filter on it.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp != 0;
        _item.setFavorite(_tmpFavorite);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        _item.setDesc2(_tmpDesc2);
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        _item.setDesc3(_tmpDesc3);
        final String _tmpSateliteCountStr;
        if (_cursor.isNull(_cursorIndexOfSateliteCountStr)) {
          _tmpSateliteCountStr = null;
        } else {
          _tmpSateliteCountStr = _cursor.getString(_cursorIndexOfSateliteCountStr);
        }
        _item.setSateliteCountStr(_tmpSateliteCountStr);
        final String _tmpAccuracyStr;
        if (_cursor.isNull(_cursorIndexOfAccuracyStr)) {
          _tmpAccuracyStr = null;
        } else {
          _tmpAccuracyStr = _cursor.getString(_cursorIndexOfAccuracyStr);
        }
        _item.setAccuracyStr(_tmpAccuracyStr);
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
        _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _item.setLon(_cursor.getDouble(_cursorIndexOfLon));
        _item.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
        final boolean _tmpVisible;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVisible);
        // visible can be false in this result, since the SQL does not filter on it.
        _tmpVisible = _tmp_1 != 0;
        _item.setVisible(_tmpVisible);
        final boolean _tmpHide;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHide);
        _tmpHide = _tmp_2 != 0;
        _item.setHide(_tmpHide);
        final String _tmpExt;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(_cursorIndexOfExt);
        }
        // ext comes back as stored, so root points of different teams are mixed in one list.
        _item.setExt(_tmpExt);
        final String _tmpCustomDesc;
        if (_cursor.isNull(_cursorIndexOfCustomDesc)) {
          _tmpCustomDesc = null;
        } else {
          _tmpCustomDesc = _cursor.getString(_cursorIndexOfCustomDesc);
        }
        _item.setCustomDesc(_tmpCustomDesc);
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setWorkType(_cursor.getInt(_cursorIndexOfWorkType));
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

  // Full-Point version of selectInRootFolderWithVisibleLess: unhidden, visible root-folder points,
  // newest saveTime first.
  @Override
  public List<Point> selectInRootFolderWithVisiable() {
    // Both hide = 0 and visible = 1 must hold, so only rows storing exactly 1 in visible pass,
    // while the mapper below would read any non-zero value as visible.
    final String _sql = "SELECT * FROM t_site WHERE hide = 0 AND visible = 1 AND (folder_uuid isNULL OR folder_uuid ='null'  OR folder_uuid ='' OR folder_uuid ='0' ) ORDER BY saveTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocationStr = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfMarkerStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "markerStyle");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfSateliteCountStr = CursorUtil.getColumnIndexOrThrow(_cursor, "satelliteCount");
      final int _cursorIndexOfAccuracyStr = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfCustomDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_desc");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "work_type");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      // An empty root folder gives an empty list.
      final List<Point> _result = new ArrayList<Point>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Point _item;
        _item = new Point();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpLocationStr;
        if (_cursor.isNull(_cursorIndexOfLocationStr)) {
          _tmpLocationStr = null;
        } else {
          _tmpLocationStr = _cursor.getString(_cursorIndexOfLocationStr);
        }
        _item.setLocationStr(_tmpLocationStr);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _item.setImgs(_tmpImgs);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        _item.setMarkerStyle(_cursor.getInt(_cursorIndexOfMarkerStyle));
        _item.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
        final boolean _tmpFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp != 0;
        _item.setFavorite(_tmpFavorite);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        _item.setDesc2(_tmpDesc2);
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        _item.setDesc3(_tmpDesc3);
        final String _tmpSateliteCountStr;
        if (_cursor.isNull(_cursorIndexOfSateliteCountStr)) {
          _tmpSateliteCountStr = null;
        } else {
          _tmpSateliteCountStr = _cursor.getString(_cursorIndexOfSateliteCountStr);
        }
        _item.setSateliteCountStr(_tmpSateliteCountStr);
        final String _tmpAccuracyStr;
        if (_cursor.isNull(_cursorIndexOfAccuracyStr)) {
          _tmpAccuracyStr = null;
        } else {
          _tmpAccuracyStr = _cursor.getString(_cursorIndexOfAccuracyStr);
        }
        _item.setAccuracyStr(_tmpAccuracyStr);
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
        _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _item.setLon(_cursor.getDouble(_cursorIndexOfLon));
        _item.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
        final boolean _tmpVisible;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVisible);
        // Every row here matched visible = 1, so the flag is true on each result.
        _tmpVisible = _tmp_1 != 0;
        _item.setVisible(_tmpVisible);
        final boolean _tmpHide;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHide);
        _tmpHide = _tmp_2 != 0;
        _item.setHide(_tmpHide);
        final String _tmpExt;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(_cursorIndexOfExt);
        }
        _item.setExt(_tmpExt);
        final String _tmpCustomDesc;
        if (_cursor.isNull(_cursorIndexOfCustomDesc)) {
          _tmpCustomDesc = null;
        } else {
          _tmpCustomDesc = _cursor.getString(_cursorIndexOfCustomDesc);
        }
        _item.setCustomDesc(_tmpCustomDesc);
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setWorkType(_cursor.getInt(_cursorIndexOfWorkType));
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

  // Lists unhidden root-folder points marked favourite, newest saveTime first; the visible flag is
  // not checked.
  @Override
  public List<Point> selectInRootFolderWithFavorite() {
    // isFav = 1 matches only the stored value 1, while the mapper treats any non-zero value as
    // favourite.
    final String _sql = "SELECT * FROM t_site WHERE hide = 0 AND isFav = 1 AND (folder_uuid isNULL OR folder_uuid ='null'  OR folder_uuid ='' OR folder_uuid ='0' ) ORDER BY saveTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocationStr = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfMarkerStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "markerStyle");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfSateliteCountStr = CursorUtil.getColumnIndexOrThrow(_cursor, "satelliteCount");
      final int _cursorIndexOfAccuracyStr = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfCustomDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_desc");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "work_type");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      // Favourites of all teams in the root are returned together, since ext is not filtered.
      final List<Point> _result = new ArrayList<Point>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Point _item;
        _item = new Point();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpLocationStr;
        if (_cursor.isNull(_cursorIndexOfLocationStr)) {
          _tmpLocationStr = null;
        } else {
          _tmpLocationStr = _cursor.getString(_cursorIndexOfLocationStr);
        }
        _item.setLocationStr(_tmpLocationStr);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _item.setImgs(_tmpImgs);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        _item.setMarkerStyle(_cursor.getInt(_cursorIndexOfMarkerStyle));
        _item.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
        final boolean _tmpFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        // Each row matched isFav = 1, so favorite is true on every result.
        _tmpFavorite = _tmp != 0;
        _item.setFavorite(_tmpFavorite);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        _item.setDesc2(_tmpDesc2);
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        _item.setDesc3(_tmpDesc3);
        final String _tmpSateliteCountStr;
        if (_cursor.isNull(_cursorIndexOfSateliteCountStr)) {
          _tmpSateliteCountStr = null;
        } else {
          _tmpSateliteCountStr = _cursor.getString(_cursorIndexOfSateliteCountStr);
        }
        _item.setSateliteCountStr(_tmpSateliteCountStr);
        final String _tmpAccuracyStr;
        if (_cursor.isNull(_cursorIndexOfAccuracyStr)) {
          _tmpAccuracyStr = null;
        } else {
          _tmpAccuracyStr = _cursor.getString(_cursorIndexOfAccuracyStr);
        }
        _item.setAccuracyStr(_tmpAccuracyStr);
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
        _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _item.setLon(_cursor.getDouble(_cursorIndexOfLon));
        _item.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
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
        final String _tmpExt;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(_cursorIndexOfExt);
        }
        _item.setExt(_tmpExt);
        final String _tmpCustomDesc;
        if (_cursor.isNull(_cursorIndexOfCustomDesc)) {
          _tmpCustomDesc = null;
        } else {
          _tmpCustomDesc = _cursor.getString(_cursorIndexOfCustomDesc);
        }
        // custom_desc is loaded with the rest but plays no part in the filter or the order.
        _item.setCustomDesc(_tmpCustomDesc);
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setWorkType(_cursor.getInt(_cursorIndexOfWorkType));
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

  // Lists the points of one folder whose hide flag equals the given value, newest saveTime first;
  // pass 0 for shown points and 1 for hidden ones, matching how the flag is stored.
  @Override
  public List<Point> selectByFolderUuid(final String folderUuid, final int hide) {
    // hide comes first in the SQL, so it takes placeholder 1 and the folder uuid placeholder 2.
    final String _sql = "SELECT * FROM t_site WHERE hide = ? AND folder_uuid = ? ORDER BY saveTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A hide of 2 or more matches nothing among rows this DAO wrote, because the flag is stored as
    // 0 or 1.
    _statement.bindLong(_argIndex, hide);
    _argIndex = 2;
    // A null folder binds NULL and matches no row, so root points stored with a NULL folder are
    // reached only through the selectInRootFolder queries.
    if (folderUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderUuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocationStr = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfMarkerStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "markerStyle");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfSateliteCountStr = CursorUtil.getColumnIndexOrThrow(_cursor, "satelliteCount");
      final int _cursorIndexOfAccuracyStr = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfCustomDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_desc");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "work_type");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      final List<Point> _result = new ArrayList<Point>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Point _item;
        _item = new Point();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpLocationStr;
        if (_cursor.isNull(_cursorIndexOfLocationStr)) {
          _tmpLocationStr = null;
        } else {
          _tmpLocationStr = _cursor.getString(_cursorIndexOfLocationStr);
        }
        _item.setLocationStr(_tmpLocationStr);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _item.setImgs(_tmpImgs);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        _item.setMarkerStyle(_cursor.getInt(_cursorIndexOfMarkerStyle));
        _item.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
        final boolean _tmpFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp != 0;
        _item.setFavorite(_tmpFavorite);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        _item.setDesc2(_tmpDesc2);
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        _item.setDesc3(_tmpDesc3);
        final String _tmpSateliteCountStr;
        if (_cursor.isNull(_cursorIndexOfSateliteCountStr)) {
          _tmpSateliteCountStr = null;
        } else {
          _tmpSateliteCountStr = _cursor.getString(_cursorIndexOfSateliteCountStr);
        }
        _item.setSateliteCountStr(_tmpSateliteCountStr);
        final String _tmpAccuracyStr;
        if (_cursor.isNull(_cursorIndexOfAccuracyStr)) {
          _tmpAccuracyStr = null;
        } else {
          _tmpAccuracyStr = _cursor.getString(_cursorIndexOfAccuracyStr);
        }
        _item.setAccuracyStr(_tmpAccuracyStr);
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
        // folder_uuid on each result equals the argument, because rows are chosen by equality.
        _item.setFolderUuid(_tmpFolderUuid);
        _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _item.setLon(_cursor.getDouble(_cursorIndexOfLon));
        _item.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
        final boolean _tmpVisible;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp_1 != 0;
        _item.setVisible(_tmpVisible);
        final boolean _tmpHide;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHide);
        _tmpHide = _tmp_2 != 0;
        // hide on each result equals the requested value: true for 1, false for 0.
        _item.setHide(_tmpHide);
        final String _tmpExt;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(_cursorIndexOfExt);
        }
        _item.setExt(_tmpExt);
        final String _tmpCustomDesc;
        if (_cursor.isNull(_cursorIndexOfCustomDesc)) {
          _tmpCustomDesc = null;
        } else {
          _tmpCustomDesc = _cursor.getString(_cursorIndexOfCustomDesc);
        }
        _item.setCustomDesc(_tmpCustomDesc);
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setWorkType(_cursor.getInt(_cursorIndexOfWorkType));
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
      // Visible and invisible points are both returned; only hide is filtered.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Eleven-column PointEntity list for one folder and one hide value, newest saveTime first.
  @Override
  public List<PointEntity> selectByFolderUuidLess(final String folderUuid, final int hide) {
    // Here folder_uuid precedes hide in the WHERE clause, so the bind order below is the reverse
    // of selectByFolderUuid's.
    final String _sql = "SELECT id, name, location, memo, saveTime, markerStyle, `desc`, folder_uuid, lat, lon, alt FROM t_site WHERE folder_uuid = ? AND hide = ? ORDER BY saveTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null folder binds NULL and gives an empty list.
    if (folderUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderUuid);
    }
    _argIndex = 2;
    // Example: selectByFolderUuidLess("f1", 0) binds "f1" to placeholder 1 and 0 to placeholder 2
    // and returns the shown points of folder f1.
    _statement.bindLong(_argIndex, hide);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfMarkerStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "markerStyle");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      // Capacity comes from the cursor count; no rows give an empty list.
      final List<PointEntity> _result = new ArrayList<PointEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PointEntity _item;
        _item = new PointEntity();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _item.setLocation(_tmpLocation);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _item.setImgs(_tmpImgs);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        // saveTime is copied as text into the entity's time; the list is already ordered by it.
        _item.setTime(_tmpTime);
        _item.setMarkerStyle(_cursor.getInt(_cursorIndexOfMarkerStyle));
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final String _tmpFolderUuid;
        if (_cursor.isNull(_cursorIndexOfFolderUuid)) {
          _tmpFolderUuid = null;
        } else {
          _tmpFolderUuid = _cursor.getString(_cursorIndexOfFolderUuid);
        }
        _item.setFolderUuid(_tmpFolderUuid);
        _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _item.setLon(_cursor.getDouble(_cursorIndexOfLon));
        _item.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
        _result.add(_item);
      }
      // Only the selected columns are filled, so visible, isFav and the other flags are not
      // available on these entities.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lightweight list of the unhidden favourite points of one folder, newest saveTime first,
  // without checking visible.
  @Override
  public List<PointEntity> selectByFolderUuidLessByFavorite(final String folderUuid) {
    // hide = 0 and isFav = 1 are fixed in the SQL; only the folder uuid is bound.
    final String _sql = "SELECT id, name, location, memo, saveTime, markerStyle, `desc`, folder_uuid, lat, lon, alt FROM t_site WHERE folder_uuid = ? AND hide = 0 AND isFav = 1 ORDER BY saveTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As with the other folder lookups, a null folder returns an empty list.
    if (folderUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderUuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfMarkerStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "markerStyle");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      // Each PointEntity is created fresh per row; the list is empty when the folder has no
      // favourites.
      final List<PointEntity> _result = new ArrayList<PointEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PointEntity _item;
        _item = new PointEntity();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _item.setLocation(_tmpLocation);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _item.setImgs(_tmpImgs);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        // markerStyle is read as a plain int with no NULL branch.
        _item.setMarkerStyle(_cursor.getInt(_cursorIndexOfMarkerStyle));
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final String _tmpFolderUuid;
        if (_cursor.isNull(_cursorIndexOfFolderUuid)) {
          _tmpFolderUuid = null;
        } else {
          _tmpFolderUuid = _cursor.getString(_cursorIndexOfFolderUuid);
        }
        _item.setFolderUuid(_tmpFolderUuid);
        _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _item.setLon(_cursor.getDouble(_cursorIndexOfLon));
        _item.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
        _result.add(_item);
      }
      // The cursor and query are released in finally whether or not the mapping succeeded.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Full Points of one folder that are unhidden and visible, newest saveTime first.
  @Override
  public List<Point> selectByFolderUuidWithVisiable(final String folderUuid) {
    // The folder is the only argument; hidden or invisible points of that folder are left out.
    final String _sql = "SELECT * FROM t_site WHERE hide = 0 AND visible = 1 AND folder_uuid = ? ORDER BY saveTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null folder returns an empty list, because folder_uuid = NULL is never true.
    if (folderUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderUuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocationStr = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfMarkerStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "markerStyle");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfSateliteCountStr = CursorUtil.getColumnIndexOrThrow(_cursor, "satelliteCount");
      final int _cursorIndexOfAccuracyStr = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfCustomDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_desc");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "work_type");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      // Rows arrive in saveTime order, and the loop keeps that order.
      final List<Point> _result = new ArrayList<Point>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Point _item;
        _item = new Point();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpLocationStr;
        if (_cursor.isNull(_cursorIndexOfLocationStr)) {
          _tmpLocationStr = null;
        } else {
          _tmpLocationStr = _cursor.getString(_cursorIndexOfLocationStr);
        }
        _item.setLocationStr(_tmpLocationStr);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _item.setImgs(_tmpImgs);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        _item.setMarkerStyle(_cursor.getInt(_cursorIndexOfMarkerStyle));
        _item.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
        final boolean _tmpFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp != 0;
        _item.setFavorite(_tmpFavorite);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        _item.setDesc2(_tmpDesc2);
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        _item.setDesc3(_tmpDesc3);
        final String _tmpSateliteCountStr;
        if (_cursor.isNull(_cursorIndexOfSateliteCountStr)) {
          _tmpSateliteCountStr = null;
        } else {
          _tmpSateliteCountStr = _cursor.getString(_cursorIndexOfSateliteCountStr);
        }
        _item.setSateliteCountStr(_tmpSateliteCountStr);
        final String _tmpAccuracyStr;
        if (_cursor.isNull(_cursorIndexOfAccuracyStr)) {
          _tmpAccuracyStr = null;
        } else {
          _tmpAccuracyStr = _cursor.getString(_cursorIndexOfAccuracyStr);
        }
        _item.setAccuracyStr(_tmpAccuracyStr);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        // uuid is loaded so the caller can look the same point up again through selectByUuid.
        _item.setUuid(_tmpUuid);
        final String _tmpFolderUuid;
        if (_cursor.isNull(_cursorIndexOfFolderUuid)) {
          _tmpFolderUuid = null;
        } else {
          _tmpFolderUuid = _cursor.getString(_cursorIndexOfFolderUuid);
        }
        _item.setFolderUuid(_tmpFolderUuid);
        _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _item.setLon(_cursor.getDouble(_cursorIndexOfLon));
        _item.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
        final boolean _tmpVisible;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp_1 != 0;
        // Only rows with visible = 1 arrive, so this is true on every result.
        _item.setVisible(_tmpVisible);
        final boolean _tmpHide;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHide);
        _tmpHide = _tmp_2 != 0;
        _item.setHide(_tmpHide);
        final String _tmpExt;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(_cursorIndexOfExt);
        }
        _item.setExt(_tmpExt);
        final String _tmpCustomDesc;
        if (_cursor.isNull(_cursorIndexOfCustomDesc)) {
          _tmpCustomDesc = null;
        } else {
          _tmpCustomDesc = _cursor.getString(_cursorIndexOfCustomDesc);
        }
        _item.setCustomDesc(_tmpCustomDesc);
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setWorkType(_cursor.getInt(_cursorIndexOfWorkType));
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
      // A new list is returned on each call, empty when the folder has no visible points.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Full Points of one folder that are unhidden favourites, newest saveTime first; visible is not
  // checked.
  @Override
  public List<Point> selectByFolderUuidWithFavorite(final String folderUuid) {
    // Same filter as selectByFolderUuidLessByFavorite, but every column is returned.
    final String _sql = "SELECT * FROM t_site WHERE hide = 0 AND isFav = 1 AND folder_uuid = ? ORDER BY saveTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null folder returns an empty list.
    if (folderUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderUuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocationStr = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfMarkerStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "markerStyle");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfSateliteCountStr = CursorUtil.getColumnIndexOrThrow(_cursor, "satelliteCount");
      final int _cursorIndexOfAccuracyStr = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfCustomDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_desc");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "work_type");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      // The list holds the folder's favourites from every team, since ext is not filtered.
      final List<Point> _result = new ArrayList<Point>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Point _item;
        _item = new Point();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpLocationStr;
        if (_cursor.isNull(_cursorIndexOfLocationStr)) {
          _tmpLocationStr = null;
        } else {
          _tmpLocationStr = _cursor.getString(_cursorIndexOfLocationStr);
        }
        _item.setLocationStr(_tmpLocationStr);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _item.setImgs(_tmpImgs);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        _item.setMarkerStyle(_cursor.getInt(_cursorIndexOfMarkerStyle));
        _item.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
        final boolean _tmpFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp != 0;
        _item.setFavorite(_tmpFavorite);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        _item.setDesc2(_tmpDesc2);
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        _item.setDesc3(_tmpDesc3);
        final String _tmpSateliteCountStr;
        if (_cursor.isNull(_cursorIndexOfSateliteCountStr)) {
          _tmpSateliteCountStr = null;
        } else {
          _tmpSateliteCountStr = _cursor.getString(_cursorIndexOfSateliteCountStr);
        }
        _item.setSateliteCountStr(_tmpSateliteCountStr);
        final String _tmpAccuracyStr;
        if (_cursor.isNull(_cursorIndexOfAccuracyStr)) {
          _tmpAccuracyStr = null;
        } else {
          _tmpAccuracyStr = _cursor.getString(_cursorIndexOfAccuracyStr);
        }
        _item.setAccuracyStr(_tmpAccuracyStr);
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
        _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _item.setLon(_cursor.getDouble(_cursorIndexOfLon));
        _item.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
        final boolean _tmpVisible;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp_1 != 0;
        // Invisible favourites are included, so visible can be false here.
        _item.setVisible(_tmpVisible);
        final boolean _tmpHide;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHide);
        _tmpHide = _tmp_2 != 0;
        _item.setHide(_tmpHide);
        final String _tmpExt;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(_cursorIndexOfExt);
        }
        // ext is read back so the caller can tell the teams apart in this mixed list.
        _item.setExt(_tmpExt);
        final String _tmpCustomDesc;
        if (_cursor.isNull(_cursorIndexOfCustomDesc)) {
          _tmpCustomDesc = null;
        } else {
          _tmpCustomDesc = _cursor.getString(_cursorIndexOfCustomDesc);
        }
        _item.setCustomDesc(_tmpCustomDesc);
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setWorkType(_cursor.getInt(_cursorIndexOfWorkType));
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
      // Cursor and query are released only after the list is complete.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Eleven-column list of the unhidden, visible points of one folder, newest saveTime first.
  @Override
  public List<PointEntity> selectByFolderUuidWithVisibleLess(final String folderUuid) {
    // Same WHERE as selectByFolderUuidWithVisiable, with the column list of the other Less
    // queries.
    final String _sql = "SELECT id, name, location, memo, saveTime, markerStyle, `desc`, folder_uuid, lat, lon, alt FROM t_site WHERE folder_uuid = ? AND hide = 0 AND visible = 1 ORDER BY saveTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null folder gives an empty list.
    if (folderUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderUuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfMarkerStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "markerStyle");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      // Only id, name, location, memo, saveTime, markerStyle, desc, folder_uuid and the three
      // coordinates reach each entity.
      final List<PointEntity> _result = new ArrayList<PointEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PointEntity _item;
        _item = new PointEntity();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        // The location text is copied without any fallback; a NULL stays null on the entity.
        _item.setLocation(_tmpLocation);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _item.setImgs(_tmpImgs);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        _item.setMarkerStyle(_cursor.getInt(_cursorIndexOfMarkerStyle));
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final String _tmpFolderUuid;
        if (_cursor.isNull(_cursorIndexOfFolderUuid)) {
          _tmpFolderUuid = null;
        } else {
          _tmpFolderUuid = _cursor.getString(_cursorIndexOfFolderUuid);
        }
        _item.setFolderUuid(_tmpFolderUuid);
        _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _item.setLon(_cursor.getDouble(_cursorIndexOfLon));
        _item.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
        _result.add(_item);
      }
      // The result is ordered by saveTime text, newest first, with zero-time rows last.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the points of a folder as FolderManager.getFolderChildsCount asks for them: its only
   * caller passes the favourites-only flag second and the hidden flag third.
   */
  @Override
  public int hasFolderUuid(final String folderUuid, final int hide, final int visiable) {
    // The middle test (? = 0 OR isFav = 1) lets the second argument switch the favourite filter: 0
    // counts every point, any other value counts favourites only. Example: hasFolderUuid("f1", 1,
    // 0) counts the favourite, unhidden points of f1.
    final String _sql = "SELECT count(*) FROM t_site WHERE folder_uuid = ? AND (? = 0 OR isFav = 1) AND hide = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (folderUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderUuid);
    }
    _argIndex = 2;
    // The parameter named hide fills the favourite switch.
    _statement.bindLong(_argIndex, hide);
    _argIndex = 3;
    // The parameter named visiable fills hide = ?, so 0 counts shown points and 1 hidden ones.
    _statement.bindLong(_argIndex, visiable);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) returns one row even for no matches, so this 0 only covers a cursor with no row.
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

  // Counts every point of a folder, whatever its flags; a result above 0 means the folder is not
  // empty.
  @Override
  public int hasFolderUuid(final String folderUuid) {
    final String _sql = "SELECT count(*) FROM t_site WHERE folder_uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // null counts 0, since folder_uuid = NULL is never true, even when root points are stored with
    // a NULL folder.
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

  // Sets hide to the given value on every point of one folder and returns how many rows were
  // updated.
  @Override
  public int changeHideByFolderId(final String folderUuid, final int hide) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeHideByFolderId.acquire();
    int _argIndex = 1;
    // The value comes first in the SQL, as SET hide = ?, and the folder second.
    _stmt.bindLong(_argIndex, hide);
    _argIndex = 2;
    // A null folder updates nothing and returns 0.
    if (folderUuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, folderUuid);
    }
    __db.beginTransaction();
    try {
      // SQLite counts every row the UPDATE matched, so points that already had the value still add
      // to the result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfChangeHideByFolderId.release(_stmt);
    }
  }

  // Sets visible on every point of one folder; 1 brings them back into the visible-only queries, 0
  // takes them out.
  @Override
  public int changeVisiableByFolderId(final String folderUuid, final int visiable) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeVisiableByFolderId.acquire();
    int _argIndex = 1;
    // The int is stored as given; the readers treat any non-zero value as visible, but the
    // visible-only queries match just 1.
    _stmt.bindLong(_argIndex, visiable);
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
      __preparedStmtOfChangeVisiableByFolderId.release(_stmt);
    }
  }

  // Removes all points of one folder in one transaction and returns how many were deleted.
  @Override
  public int deleteByFolderUuid(final String folderUuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFolderUuid.acquire();
    int _argIndex = 1;
    // With null nothing is deleted, so this method cannot empty a root folder whose points store a
    // NULL folder.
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

  // Removes one folder's points that carry one ext value; rows of the same folder with another ext
  // value stay.
  @Override
  public int deleteByFolderUuidAndTeamid(final String folderUuid, final String teamid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFolderUuidAndTeamid.acquire();
    int _argIndex = 1;
    if (folderUuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, folderUuid);
    }
    _argIndex = 2;
    // A null second argument binds NULL and deletes nothing, even for rows whose ext is NULL.
    if (teamid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, teamid);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByFolderUuidAndTeamid.release(_stmt);
    }
  }

  // Deletes every point of one category across all folders and returns the count.
  @Override
  public int deleteByCategoryId(final long cid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCategoryId.acquire();
    int _argIndex = 1;
    // cid is a long here but an int in the category queries; both compare against the same integer
    // column.
    _stmt.bindLong(_argIndex, cid);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByCategoryId.release(_stmt);
    }
  }

  // Points of one category inside one folder, as full Points. There is no hide filter and no ORDER
  // BY, so hidden points are included and the order is whatever SQLite yields.
  @Override
  public List<Point> queryByCategoryId(final int cid, final String folderUuid) {
    final String _sql = "SELECT * FROM t_site WHERE category = ? AND folder_uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Category is placeholder 1 and folder placeholder 2, in the order they appear in the WHERE
    // clause.
    _statement.bindLong(_argIndex, cid);
    _argIndex = 2;
    // A null folder returns an empty list.
    if (folderUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderUuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocationStr = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfMarkerStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "markerStyle");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfSateliteCountStr = CursorUtil.getColumnIndexOrThrow(_cursor, "satelliteCount");
      final int _cursorIndexOfAccuracyStr = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfCustomDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_desc");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "work_type");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      // Every result shares the requested category and folder; nothing else is filtered.
      final List<Point> _result = new ArrayList<Point>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Point _item;
        _item = new Point();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpLocationStr;
        if (_cursor.isNull(_cursorIndexOfLocationStr)) {
          _tmpLocationStr = null;
        } else {
          _tmpLocationStr = _cursor.getString(_cursorIndexOfLocationStr);
        }
        _item.setLocationStr(_tmpLocationStr);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _item.setImgs(_tmpImgs);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        _item.setMarkerStyle(_cursor.getInt(_cursorIndexOfMarkerStyle));
        // category on each result equals cid.
        _item.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
        final boolean _tmpFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp != 0;
        _item.setFavorite(_tmpFavorite);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        _item.setDesc2(_tmpDesc2);
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        _item.setDesc3(_tmpDesc3);
        final String _tmpSateliteCountStr;
        if (_cursor.isNull(_cursorIndexOfSateliteCountStr)) {
          _tmpSateliteCountStr = null;
        } else {
          _tmpSateliteCountStr = _cursor.getString(_cursorIndexOfSateliteCountStr);
        }
        _item.setSateliteCountStr(_tmpSateliteCountStr);
        final String _tmpAccuracyStr;
        if (_cursor.isNull(_cursorIndexOfAccuracyStr)) {
          _tmpAccuracyStr = null;
        } else {
          _tmpAccuracyStr = _cursor.getString(_cursorIndexOfAccuracyStr);
        }
        _item.setAccuracyStr(_tmpAccuracyStr);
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
        _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _item.setLon(_cursor.getDouble(_cursorIndexOfLon));
        _item.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
        final boolean _tmpVisible;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp_1 != 0;
        _item.setVisible(_tmpVisible);
        final boolean _tmpHide;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHide);
        _tmpHide = _tmp_2 != 0;
        // hide is read from the row and can be true here, since the query does not filter it.
        _item.setHide(_tmpHide);
        final String _tmpExt;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(_cursorIndexOfExt);
        }
        _item.setExt(_tmpExt);
        final String _tmpCustomDesc;
        if (_cursor.isNull(_cursorIndexOfCustomDesc)) {
          _tmpCustomDesc = null;
        } else {
          _tmpCustomDesc = _cursor.getString(_cursorIndexOfCustomDesc);
        }
        _item.setCustomDesc(_tmpCustomDesc);
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setWorkType(_cursor.getInt(_cursorIndexOfWorkType));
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
      // Rows are added in cursor order, which has no defined sort.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Like queryByCategoryId with one more equality on isFav, so favorite 1 gives the favourites and
  // 0 gives the rest.
  @Override
  public List<Point> queryByCategoryIdWithFavorite(final int cid, final int favorite, final String folderUuid) {
    final String _sql = "SELECT * FROM t_site WHERE category = ? AND isFav = ? AND folder_uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // cid, favorite and folder bind to placeholders 1, 2 and 3, in WHERE order.
    _statement.bindLong(_argIndex, cid);
    _argIndex = 2;
    // favorite must be 0 or 1 to match rows this DAO wrote; any other number returns nothing.
    _statement.bindLong(_argIndex, favorite);
    _argIndex = 3;
    // A null folder binds NULL and empties the result.
    if (folderUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderUuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocationStr = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfMarkerStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "markerStyle");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfSateliteCountStr = CursorUtil.getColumnIndexOrThrow(_cursor, "satelliteCount");
      final int _cursorIndexOfAccuracyStr = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfCustomDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_desc");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "work_type");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      // Hidden points are included here as well, since hide is not filtered.
      final List<Point> _result = new ArrayList<Point>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Point _item;
        _item = new Point();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpLocationStr;
        if (_cursor.isNull(_cursorIndexOfLocationStr)) {
          _tmpLocationStr = null;
        } else {
          _tmpLocationStr = _cursor.getString(_cursorIndexOfLocationStr);
        }
        _item.setLocationStr(_tmpLocationStr);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _item.setImgs(_tmpImgs);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        _item.setMarkerStyle(_cursor.getInt(_cursorIndexOfMarkerStyle));
        _item.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
        final boolean _tmpFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp != 0;
        // Each result's favorite matches the requested flag, true for 1 and false for 0.
        _item.setFavorite(_tmpFavorite);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        _item.setDesc2(_tmpDesc2);
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        _item.setDesc3(_tmpDesc3);
        final String _tmpSateliteCountStr;
        if (_cursor.isNull(_cursorIndexOfSateliteCountStr)) {
          _tmpSateliteCountStr = null;
        } else {
          _tmpSateliteCountStr = _cursor.getString(_cursorIndexOfSateliteCountStr);
        }
        _item.setSateliteCountStr(_tmpSateliteCountStr);
        final String _tmpAccuracyStr;
        if (_cursor.isNull(_cursorIndexOfAccuracyStr)) {
          _tmpAccuracyStr = null;
        } else {
          _tmpAccuracyStr = _cursor.getString(_cursorIndexOfAccuracyStr);
        }
        _item.setAccuracyStr(_tmpAccuracyStr);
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
        _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _item.setLon(_cursor.getDouble(_cursorIndexOfLon));
        _item.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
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
        final String _tmpExt;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(_cursorIndexOfExt);
        }
        _item.setExt(_tmpExt);
        final String _tmpCustomDesc;
        if (_cursor.isNull(_cursorIndexOfCustomDesc)) {
          _tmpCustomDesc = null;
        } else {
          _tmpCustomDesc = _cursor.getString(_cursorIndexOfCustomDesc);
        }
        _item.setCustomDesc(_tmpCustomDesc);
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setWorkType(_cursor.getInt(_cursorIndexOfWorkType));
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
      // The cursor and the pooled query are released in finally before the list reaches the
      // caller.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts rows with this uuid whose memo is not NULL; an empty string still counts, so a result
  // of 1 does not prove there is any photo.
  @Override
  public int hasImg(final String uuid) {
    final String _sql = "SELECT count(*) FROM t_site WHERE memo IS NOT NULL AND uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As with the other uuid lookups, a null uuid matches nothing and the count is 0.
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

  // Returns every point whose location text equals the argument exactly. The SQL uses =, so
  // "30.5,114.2,0.0" does not match "30.5,114.2,0" or any prefix of it.
  @Override
  public List<Point> queryByLocationLike(final String location) {
    final String _sql = "SELECT * FROM t_site WHERE location = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null location returns an empty list, even for rows whose location is NULL.
    if (location == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, location);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocationStr = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfMarkerStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "markerStyle");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfSateliteCountStr = CursorUtil.getColumnIndexOrThrow(_cursor, "satelliteCount");
      final int _cursorIndexOfAccuracyStr = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfCustomDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_desc");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "work_type");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      // No ORDER BY and no hide filter: hidden points with this text are returned too, in no fixed
      // order.
      final List<Point> _result = new ArrayList<Point>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Point _item;
        _item = new Point();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpLocationStr;
        if (_cursor.isNull(_cursorIndexOfLocationStr)) {
          _tmpLocationStr = null;
        } else {
          _tmpLocationStr = _cursor.getString(_cursorIndexOfLocationStr);
        }
        // The matching location text is restored exactly as it was compared.
        _item.setLocationStr(_tmpLocationStr);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _item.setImgs(_tmpImgs);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        _item.setMarkerStyle(_cursor.getInt(_cursorIndexOfMarkerStyle));
        _item.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
        final boolean _tmpFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp != 0;
        _item.setFavorite(_tmpFavorite);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        _item.setDesc2(_tmpDesc2);
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        _item.setDesc3(_tmpDesc3);
        final String _tmpSateliteCountStr;
        if (_cursor.isNull(_cursorIndexOfSateliteCountStr)) {
          _tmpSateliteCountStr = null;
        } else {
          _tmpSateliteCountStr = _cursor.getString(_cursorIndexOfSateliteCountStr);
        }
        _item.setSateliteCountStr(_tmpSateliteCountStr);
        final String _tmpAccuracyStr;
        if (_cursor.isNull(_cursorIndexOfAccuracyStr)) {
          _tmpAccuracyStr = null;
        } else {
          _tmpAccuracyStr = _cursor.getString(_cursorIndexOfAccuracyStr);
        }
        _item.setAccuracyStr(_tmpAccuracyStr);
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
        _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _item.setLon(_cursor.getDouble(_cursorIndexOfLon));
        _item.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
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
        final String _tmpExt;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(_cursorIndexOfExt);
        }
        _item.setExt(_tmpExt);
        final String _tmpCustomDesc;
        if (_cursor.isNull(_cursorIndexOfCustomDesc)) {
          _tmpCustomDesc = null;
        } else {
          _tmpCustomDesc = _cursor.getString(_cursorIndexOfCustomDesc);
        }
        _item.setCustomDesc(_tmpCustomDesc);
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setWorkType(_cursor.getInt(_cursorIndexOfWorkType));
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
      // An empty list means no stored text is identical to the argument.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Its caller, the search inside a folder, passes the folder uuid second.
   */
  @Override
  public List<Point> querySpecifyByLocationLike(final String location, final String teamid) {
    // location binds to placeholder 1 and the second argument to folder_uuid at placeholder 2.
    final String _sql = "SELECT * FROM t_site WHERE location = ? AND folder_uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (location == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, location);
    }
    _argIndex = 2;
    // A null second argument matches no folder and gives an empty list.
    if (teamid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, teamid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocationStr = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfMarkerStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "markerStyle");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfSateliteCountStr = CursorUtil.getColumnIndexOrThrow(_cursor, "satelliteCount");
      final int _cursorIndexOfAccuracyStr = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfCustomDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_desc");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "work_type");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      // Only exact location matches inside that one folder end up here, in no fixed order.
      final List<Point> _result = new ArrayList<Point>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Point _item;
        _item = new Point();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpLocationStr;
        if (_cursor.isNull(_cursorIndexOfLocationStr)) {
          _tmpLocationStr = null;
        } else {
          _tmpLocationStr = _cursor.getString(_cursorIndexOfLocationStr);
        }
        // The location text equals the argument on every result.
        _item.setLocationStr(_tmpLocationStr);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _item.setImgs(_tmpImgs);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        _item.setMarkerStyle(_cursor.getInt(_cursorIndexOfMarkerStyle));
        _item.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
        final boolean _tmpFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp != 0;
        _item.setFavorite(_tmpFavorite);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        _item.setDesc2(_tmpDesc2);
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        _item.setDesc3(_tmpDesc3);
        final String _tmpSateliteCountStr;
        if (_cursor.isNull(_cursorIndexOfSateliteCountStr)) {
          _tmpSateliteCountStr = null;
        } else {
          _tmpSateliteCountStr = _cursor.getString(_cursorIndexOfSateliteCountStr);
        }
        _item.setSateliteCountStr(_tmpSateliteCountStr);
        final String _tmpAccuracyStr;
        if (_cursor.isNull(_cursorIndexOfAccuracyStr)) {
          _tmpAccuracyStr = null;
        } else {
          _tmpAccuracyStr = _cursor.getString(_cursorIndexOfAccuracyStr);
        }
        _item.setAccuracyStr(_tmpAccuracyStr);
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
        _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _item.setLon(_cursor.getDouble(_cursorIndexOfLon));
        _item.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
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
        final String _tmpExt;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(_cursorIndexOfExt);
        }
        _item.setExt(_tmpExt);
        final String _tmpCustomDesc;
        if (_cursor.isNull(_cursorIndexOfCustomDesc)) {
          _tmpCustomDesc = null;
        } else {
          _tmpCustomDesc = _cursor.getString(_cursorIndexOfCustomDesc);
        }
        _item.setCustomDesc(_tmpCustomDesc);
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setWorkType(_cursor.getInt(_cursorIndexOfWorkType));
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
      // Hidden points of the folder are included, since the SQL does not check hide.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every point, hidden and invisible ones included, highest id first.
  @Override
  public List<Point> selectAllOrderByIdDesc() {
    // Ordering by id needs no saveTime text, so points still holding the zero default time sort by
    // id like any other.
    final String _sql = "SELECT * FROM t_site ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocationStr = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfMarkerStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "markerStyle");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfSateliteCountStr = CursorUtil.getColumnIndexOrThrow(_cursor, "satelliteCount");
      final int _cursorIndexOfAccuracyStr = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfCustomDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_desc");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "work_type");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      // Capacity from the cursor count; an empty table gives an empty list.
      final List<Point> _result = new ArrayList<Point>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Point _item;
        _item = new Point();
        // The id read here is the key the update and delete methods match on.
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpLocationStr;
        if (_cursor.isNull(_cursorIndexOfLocationStr)) {
          _tmpLocationStr = null;
        } else {
          _tmpLocationStr = _cursor.getString(_cursorIndexOfLocationStr);
        }
        _item.setLocationStr(_tmpLocationStr);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _item.setImgs(_tmpImgs);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        _item.setMarkerStyle(_cursor.getInt(_cursorIndexOfMarkerStyle));
        _item.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
        final boolean _tmpFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp != 0;
        _item.setFavorite(_tmpFavorite);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        _item.setDesc2(_tmpDesc2);
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        _item.setDesc3(_tmpDesc3);
        final String _tmpSateliteCountStr;
        if (_cursor.isNull(_cursorIndexOfSateliteCountStr)) {
          _tmpSateliteCountStr = null;
        } else {
          _tmpSateliteCountStr = _cursor.getString(_cursorIndexOfSateliteCountStr);
        }
        _item.setSateliteCountStr(_tmpSateliteCountStr);
        final String _tmpAccuracyStr;
        if (_cursor.isNull(_cursorIndexOfAccuracyStr)) {
          _tmpAccuracyStr = null;
        } else {
          _tmpAccuracyStr = _cursor.getString(_cursorIndexOfAccuracyStr);
        }
        _item.setAccuracyStr(_tmpAccuracyStr);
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
        _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _item.setLon(_cursor.getDouble(_cursorIndexOfLon));
        _item.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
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
        final String _tmpExt;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(_cursorIndexOfExt);
        }
        _item.setExt(_tmpExt);
        final String _tmpCustomDesc;
        if (_cursor.isNull(_cursorIndexOfCustomDesc)) {
          _tmpCustomDesc = null;
        } else {
          _tmpCustomDesc = _cursor.getString(_cursorIndexOfCustomDesc);
        }
        _item.setCustomDesc(_tmpCustomDesc);
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setWorkType(_cursor.getInt(_cursorIndexOfWorkType));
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
      // The list keeps the id order from the SQL.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every point, hidden ones included, with the largest saveTime text first.
  @Override
  public List<Point> selectAllOrderByTimeDesc() {
    // saveTime is compared as text, so rows still holding the zero default time come after all
    // later times. NULL saveTime rows, which SQLite orders lowest, come after those.
    final String _sql = "SELECT * FROM t_site ORDER BY saveTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocationStr = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfMarkerStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "markerStyle");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfSateliteCountStr = CursorUtil.getColumnIndexOrThrow(_cursor, "satelliteCount");
      final int _cursorIndexOfAccuracyStr = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfCustomDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_desc");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "work_type");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      // The list keeps the SQL's order; rows with equal saveTime text have no defined order among
      // themselves.
      final List<Point> _result = new ArrayList<Point>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Point _item;
        _item = new Point();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpLocationStr;
        if (_cursor.isNull(_cursorIndexOfLocationStr)) {
          _tmpLocationStr = null;
        } else {
          _tmpLocationStr = _cursor.getString(_cursorIndexOfLocationStr);
        }
        _item.setLocationStr(_tmpLocationStr);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _item.setImgs(_tmpImgs);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        // A NULL saveTime, which sorts at the very end here, loads as a null time.
        _item.setTime(_tmpTime);
        _item.setMarkerStyle(_cursor.getInt(_cursorIndexOfMarkerStyle));
        _item.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
        final boolean _tmpFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp != 0;
        _item.setFavorite(_tmpFavorite);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        _item.setDesc2(_tmpDesc2);
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        _item.setDesc3(_tmpDesc3);
        final String _tmpSateliteCountStr;
        if (_cursor.isNull(_cursorIndexOfSateliteCountStr)) {
          _tmpSateliteCountStr = null;
        } else {
          _tmpSateliteCountStr = _cursor.getString(_cursorIndexOfSateliteCountStr);
        }
        _item.setSateliteCountStr(_tmpSateliteCountStr);
        final String _tmpAccuracyStr;
        if (_cursor.isNull(_cursorIndexOfAccuracyStr)) {
          _tmpAccuracyStr = null;
        } else {
          _tmpAccuracyStr = _cursor.getString(_cursorIndexOfAccuracyStr);
        }
        _item.setAccuracyStr(_tmpAccuracyStr);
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
        _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _item.setLon(_cursor.getDouble(_cursorIndexOfLon));
        _item.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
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
        final String _tmpExt;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(_cursorIndexOfExt);
        }
        _item.setExt(_tmpExt);
        final String _tmpCustomDesc;
        if (_cursor.isNull(_cursorIndexOfCustomDesc)) {
          _tmpCustomDesc = null;
        } else {
          _tmpCustomDesc = _cursor.getString(_cursorIndexOfCustomDesc);
        }
        _item.setCustomDesc(_tmpCustomDesc);
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setWorkType(_cursor.getInt(_cursorIndexOfWorkType));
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
      // Cursor and query are released once the list is complete.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every point with the smallest saveTime first: NULL times, then the zero default, then real
  // times.
  @Override
  public List<Point> selectAllOrderByTimeAsc() {
    // The reverse of selectAllOrderByTimeDesc; hidden points are included as well.
    final String _sql = "SELECT * FROM t_site ORDER BY saveTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocationStr = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfMarkerStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "markerStyle");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfSateliteCountStr = CursorUtil.getColumnIndexOrThrow(_cursor, "satelliteCount");
      final int _cursorIndexOfAccuracyStr = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfCustomDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_desc");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "work_type");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      // An empty table gives an empty list.
      final List<Point> _result = new ArrayList<Point>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Point _item;
        _item = new Point();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpLocationStr;
        if (_cursor.isNull(_cursorIndexOfLocationStr)) {
          _tmpLocationStr = null;
        } else {
          _tmpLocationStr = _cursor.getString(_cursorIndexOfLocationStr);
        }
        _item.setLocationStr(_tmpLocationStr);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _item.setImgs(_tmpImgs);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        // The zero-default rows near the front keep their "0000-00-00 00:00:00" text on the loaded
        // point.
        _item.setTime(_tmpTime);
        _item.setMarkerStyle(_cursor.getInt(_cursorIndexOfMarkerStyle));
        _item.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
        final boolean _tmpFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp != 0;
        _item.setFavorite(_tmpFavorite);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        _item.setDesc2(_tmpDesc2);
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        _item.setDesc3(_tmpDesc3);
        final String _tmpSateliteCountStr;
        if (_cursor.isNull(_cursorIndexOfSateliteCountStr)) {
          _tmpSateliteCountStr = null;
        } else {
          _tmpSateliteCountStr = _cursor.getString(_cursorIndexOfSateliteCountStr);
        }
        _item.setSateliteCountStr(_tmpSateliteCountStr);
        final String _tmpAccuracyStr;
        if (_cursor.isNull(_cursorIndexOfAccuracyStr)) {
          _tmpAccuracyStr = null;
        } else {
          _tmpAccuracyStr = _cursor.getString(_cursorIndexOfAccuracyStr);
        }
        _item.setAccuracyStr(_tmpAccuracyStr);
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
        _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _item.setLon(_cursor.getDouble(_cursorIndexOfLon));
        _item.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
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
        final String _tmpExt;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(_cursorIndexOfExt);
        }
        _item.setExt(_tmpExt);
        final String _tmpCustomDesc;
        if (_cursor.isNull(_cursorIndexOfCustomDesc)) {
          _tmpCustomDesc = null;
        } else {
          _tmpCustomDesc = _cursor.getString(_cursorIndexOfCustomDesc);
        }
        _item.setCustomDesc(_tmpCustomDesc);
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setWorkType(_cursor.getInt(_cursorIndexOfWorkType));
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
      // Returned in ascending text order of saveTime.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds unhidden points whose name, desc or desc2 contains the text, newest saveTime first;
  // desc3 and custom_desc are not searched.
  @Override
  public List<Point> searchByNameDesc(final String name) {
    // '%'||?||'%' wraps the argument in wildcards, so "ri" matches "River", because SQLite's LIKE
    // ignores case for ASCII letters. A % or _ in the text acts as a wildcard too. An empty string
    // matches every unhidden row with a non-NULL name, desc or desc2.
    final String _sql = "SELECT * FROM t_site WHERE hide = 0 AND (name LIKE '%'||?||'%' OR `desc` LIKE '%'||?||'%' OR desc2 LIKE '%'||?||'%') ORDER BY saveTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The same text fills all three placeholders, one for each searched column.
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
    _argIndex = 3;
    // A null search text makes each pattern NULL, so no row matches and the list is empty.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocationStr = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfMarkerStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "markerStyle");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfSateliteCountStr = CursorUtil.getColumnIndexOrThrow(_cursor, "satelliteCount");
      final int _cursorIndexOfAccuracyStr = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfCustomDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_desc");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "work_type");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      // Matches from all folders and teams, root included, come back together in one list.
      final List<Point> _result = new ArrayList<Point>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Point _item;
        _item = new Point();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpLocationStr;
        if (_cursor.isNull(_cursorIndexOfLocationStr)) {
          _tmpLocationStr = null;
        } else {
          _tmpLocationStr = _cursor.getString(_cursorIndexOfLocationStr);
        }
        _item.setLocationStr(_tmpLocationStr);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _item.setImgs(_tmpImgs);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        _item.setMarkerStyle(_cursor.getInt(_cursorIndexOfMarkerStyle));
        _item.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
        final boolean _tmpFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp != 0;
        _item.setFavorite(_tmpFavorite);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        // desc2 is loaded with the rest; it is one of the three searched columns in this method.
        _item.setDesc2(_tmpDesc2);
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        _item.setDesc3(_tmpDesc3);
        final String _tmpSateliteCountStr;
        if (_cursor.isNull(_cursorIndexOfSateliteCountStr)) {
          _tmpSateliteCountStr = null;
        } else {
          _tmpSateliteCountStr = _cursor.getString(_cursorIndexOfSateliteCountStr);
        }
        _item.setSateliteCountStr(_tmpSateliteCountStr);
        final String _tmpAccuracyStr;
        if (_cursor.isNull(_cursorIndexOfAccuracyStr)) {
          _tmpAccuracyStr = null;
        } else {
          _tmpAccuracyStr = _cursor.getString(_cursorIndexOfAccuracyStr);
        }
        _item.setAccuracyStr(_tmpAccuracyStr);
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
        _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _item.setLon(_cursor.getDouble(_cursorIndexOfLon));
        _item.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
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
        final String _tmpExt;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(_cursorIndexOfExt);
        }
        _item.setExt(_tmpExt);
        final String _tmpCustomDesc;
        if (_cursor.isNull(_cursorIndexOfCustomDesc)) {
          _tmpCustomDesc = null;
        } else {
          _tmpCustomDesc = _cursor.getString(_cursorIndexOfCustomDesc);
        }
        _item.setCustomDesc(_tmpCustomDesc);
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setWorkType(_cursor.getInt(_cursorIndexOfWorkType));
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
      // An empty list means no unhidden point contains the text in the three searched columns.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Its caller, the search inside a folder, passes the folder uuid second, as for lines and areas.
   */
  @Override
  public List<Point> searchSpecifyByNameDesc(final String name, final String teamid) {
    // Searches name and desc only, not desc2, inside one folder and skipping hidden points;
    // folder_uuid is the first placeholder.
    final String _sql = "SELECT * FROM t_site WHERE hide = 0 AND folder_uuid = ? AND (name LIKE '%'||?||'%' OR `desc` LIKE '%'||?||'%') ORDER BY saveTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The second argument binds to placeholder 1, folder_uuid, before the search text fills
    // placeholders 2 and 3.
    if (teamid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, teamid);
    }
    _argIndex = 2;
    // A null search text or a null folder each yield an empty result.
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
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocationStr = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfMarkerStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "markerStyle");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfSateliteCountStr = CursorUtil.getColumnIndexOrThrow(_cursor, "satelliteCount");
      final int _cursorIndexOfAccuracyStr = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfCustomDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_desc");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "work_type");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      // Capacity from the match count; an empty result still gives a list, not null.
      final List<Point> _result = new ArrayList<Point>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Point _item;
        _item = new Point();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpLocationStr;
        if (_cursor.isNull(_cursorIndexOfLocationStr)) {
          _tmpLocationStr = null;
        } else {
          _tmpLocationStr = _cursor.getString(_cursorIndexOfLocationStr);
        }
        _item.setLocationStr(_tmpLocationStr);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _item.setImgs(_tmpImgs);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        _item.setMarkerStyle(_cursor.getInt(_cursorIndexOfMarkerStyle));
        _item.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
        final boolean _tmpFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp != 0;
        _item.setFavorite(_tmpFavorite);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        // desc2 is loaded but was not searched here, so a result's match lies in its name or desc.
        _item.setDesc2(_tmpDesc2);
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        _item.setDesc3(_tmpDesc3);
        final String _tmpSateliteCountStr;
        if (_cursor.isNull(_cursorIndexOfSateliteCountStr)) {
          _tmpSateliteCountStr = null;
        } else {
          _tmpSateliteCountStr = _cursor.getString(_cursorIndexOfSateliteCountStr);
        }
        _item.setSateliteCountStr(_tmpSateliteCountStr);
        final String _tmpAccuracyStr;
        if (_cursor.isNull(_cursorIndexOfAccuracyStr)) {
          _tmpAccuracyStr = null;
        } else {
          _tmpAccuracyStr = _cursor.getString(_cursorIndexOfAccuracyStr);
        }
        _item.setAccuracyStr(_tmpAccuracyStr);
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
        _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _item.setLon(_cursor.getDouble(_cursorIndexOfLon));
        _item.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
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
        final String _tmpExt;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(_cursorIndexOfExt);
        }
        _item.setExt(_tmpExt);
        final String _tmpCustomDesc;
        if (_cursor.isNull(_cursorIndexOfCustomDesc)) {
          _tmpCustomDesc = null;
        } else {
          _tmpCustomDesc = _cursor.getString(_cursorIndexOfCustomDesc);
        }
        _item.setCustomDesc(_tmpCustomDesc);
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setWorkType(_cursor.getInt(_cursorIndexOfWorkType));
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
      // The list keeps the saveTime order from the SQL, newest first.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every point whose ext equals the given value, hidden ones included, highest id first.
  @Override
  public List<Point> selectAllByTeamid(final String teamid) {
    final String _sql = "SELECT * FROM t_site WHERE ext = ? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument matches nothing, not the rows with a NULL ext.
    if (teamid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, teamid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocationStr = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfMarkerStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "markerStyle");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfSateliteCountStr = CursorUtil.getColumnIndexOrThrow(_cursor, "satelliteCount");
      final int _cursorIndexOfAccuracyStr = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfCustomDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_desc");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "work_type");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      // An empty list means no row carries this ext value.
      final List<Point> _result = new ArrayList<Point>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Point _item;
        _item = new Point();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpLocationStr;
        if (_cursor.isNull(_cursorIndexOfLocationStr)) {
          _tmpLocationStr = null;
        } else {
          _tmpLocationStr = _cursor.getString(_cursorIndexOfLocationStr);
        }
        _item.setLocationStr(_tmpLocationStr);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _item.setImgs(_tmpImgs);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        _item.setMarkerStyle(_cursor.getInt(_cursorIndexOfMarkerStyle));
        _item.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
        final boolean _tmpFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp != 0;
        _item.setFavorite(_tmpFavorite);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        _item.setDesc2(_tmpDesc2);
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        _item.setDesc3(_tmpDesc3);
        final String _tmpSateliteCountStr;
        if (_cursor.isNull(_cursorIndexOfSateliteCountStr)) {
          _tmpSateliteCountStr = null;
        } else {
          _tmpSateliteCountStr = _cursor.getString(_cursorIndexOfSateliteCountStr);
        }
        _item.setSateliteCountStr(_tmpSateliteCountStr);
        final String _tmpAccuracyStr;
        if (_cursor.isNull(_cursorIndexOfAccuracyStr)) {
          _tmpAccuracyStr = null;
        } else {
          _tmpAccuracyStr = _cursor.getString(_cursorIndexOfAccuracyStr);
        }
        _item.setAccuracyStr(_tmpAccuracyStr);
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
        _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _item.setLon(_cursor.getDouble(_cursorIndexOfLon));
        _item.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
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
        final String _tmpExt;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(_cursorIndexOfExt);
        }
        // ext on each result equals the argument.
        _item.setExt(_tmpExt);
        final String _tmpCustomDesc;
        if (_cursor.isNull(_cursorIndexOfCustomDesc)) {
          _tmpCustomDesc = null;
        } else {
          _tmpCustomDesc = _cursor.getString(_cursorIndexOfCustomDesc);
        }
        _item.setCustomDesc(_tmpCustomDesc);
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setWorkType(_cursor.getInt(_cursorIndexOfWorkType));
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
      // Returned in descending id order.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all unhidden points across folders and teams, invisible ones included, highest id
  // first; it takes no argument.
  @Override
  public List<Point> selectAllByHide() {
    // hide = 0 is the only filter; visible and isFav are not checked.
    final String _sql = "SELECT * FROM t_site WHERE hide = 0 ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocationStr = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfMarkerStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "markerStyle");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfSateliteCountStr = CursorUtil.getColumnIndexOrThrow(_cursor, "satelliteCount");
      final int _cursorIndexOfAccuracyStr = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfCustomDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_desc");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "work_type");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      // An empty list means every stored point is hidden, or the table is empty.
      final List<Point> _result = new ArrayList<Point>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Point _item;
        _item = new Point();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpLocationStr;
        if (_cursor.isNull(_cursorIndexOfLocationStr)) {
          _tmpLocationStr = null;
        } else {
          _tmpLocationStr = _cursor.getString(_cursorIndexOfLocationStr);
        }
        _item.setLocationStr(_tmpLocationStr);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _item.setImgs(_tmpImgs);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        _item.setMarkerStyle(_cursor.getInt(_cursorIndexOfMarkerStyle));
        _item.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
        final boolean _tmpFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp != 0;
        _item.setFavorite(_tmpFavorite);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        _item.setDesc2(_tmpDesc2);
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        _item.setDesc3(_tmpDesc3);
        final String _tmpSateliteCountStr;
        if (_cursor.isNull(_cursorIndexOfSateliteCountStr)) {
          _tmpSateliteCountStr = null;
        } else {
          _tmpSateliteCountStr = _cursor.getString(_cursorIndexOfSateliteCountStr);
        }
        _item.setSateliteCountStr(_tmpSateliteCountStr);
        final String _tmpAccuracyStr;
        if (_cursor.isNull(_cursorIndexOfAccuracyStr)) {
          _tmpAccuracyStr = null;
        } else {
          _tmpAccuracyStr = _cursor.getString(_cursorIndexOfAccuracyStr);
        }
        _item.setAccuracyStr(_tmpAccuracyStr);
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
        _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _item.setLon(_cursor.getDouble(_cursorIndexOfLon));
        _item.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
        final boolean _tmpVisible;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp_1 != 0;
        _item.setVisible(_tmpVisible);
        final boolean _tmpHide;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHide);
        _tmpHide = _tmp_2 != 0;
        // Every result matched hide = 0, so hide is false on each one.
        _item.setHide(_tmpHide);
        final String _tmpExt;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(_cursorIndexOfExt);
        }
        _item.setExt(_tmpExt);
        final String _tmpCustomDesc;
        if (_cursor.isNull(_cursorIndexOfCustomDesc)) {
          _tmpCustomDesc = null;
        } else {
          _tmpCustomDesc = _cursor.getString(_cursorIndexOfCustomDesc);
        }
        _item.setCustomDesc(_tmpCustomDesc);
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setWorkType(_cursor.getInt(_cursorIndexOfWorkType));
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
      // Returned in descending id order.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // One point with this uuid and this ext value, or null; if several rows match, the first one the
  // cursor yields wins.
  @Override
  public Point selectByUuidAndTeamid(final String uuid, final String teamid) {
    final String _sql = "SELECT * FROM t_site WHERE uuid = ? AND ext = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // uuid binds to placeholder 1 and the second argument to placeholder 2; a null in either
    // yields null.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    _argIndex = 2;
    if (teamid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, teamid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocationStr = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfMarkerStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "markerStyle");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfSateliteCountStr = CursorUtil.getColumnIndexOrThrow(_cursor, "satelliteCount");
      final int _cursorIndexOfAccuracyStr = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfCustomDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_desc");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "work_type");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      final Point _result;
      // The null branch also covers a uuid that exists only under another ext value.
      if(_cursor.moveToFirst()) {
        _result = new Point();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpLocationStr;
        if (_cursor.isNull(_cursorIndexOfLocationStr)) {
          _tmpLocationStr = null;
        } else {
          _tmpLocationStr = _cursor.getString(_cursorIndexOfLocationStr);
        }
        _result.setLocationStr(_tmpLocationStr);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _result.setImgs(_tmpImgs);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _result.setTime(_tmpTime);
        _result.setMarkerStyle(_cursor.getInt(_cursorIndexOfMarkerStyle));
        _result.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
        final boolean _tmpFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp != 0;
        _result.setFavorite(_tmpFavorite);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        _result.setDesc2(_tmpDesc2);
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        _result.setDesc3(_tmpDesc3);
        final String _tmpSateliteCountStr;
        if (_cursor.isNull(_cursorIndexOfSateliteCountStr)) {
          _tmpSateliteCountStr = null;
        } else {
          _tmpSateliteCountStr = _cursor.getString(_cursorIndexOfSateliteCountStr);
        }
        _result.setSateliteCountStr(_tmpSateliteCountStr);
        final String _tmpAccuracyStr;
        if (_cursor.isNull(_cursorIndexOfAccuracyStr)) {
          _tmpAccuracyStr = null;
        } else {
          _tmpAccuracyStr = _cursor.getString(_cursorIndexOfAccuracyStr);
        }
        _result.setAccuracyStr(_tmpAccuracyStr);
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
        _result.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _result.setLon(_cursor.getDouble(_cursorIndexOfLon));
        _result.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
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
        final String _tmpExt;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(_cursorIndexOfExt);
        }
        // ext on the result equals the argument that was matched.
        _result.setExt(_tmpExt);
        final String _tmpCustomDesc;
        if (_cursor.isNull(_cursorIndexOfCustomDesc)) {
          _tmpCustomDesc = null;
        } else {
          _tmpCustomDesc = _cursor.getString(_cursorIndexOfCustomDesc);
        }
        _result.setCustomDesc(_tmpCustomDesc);
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        _result.setWorkType(_cursor.getInt(_cursorIndexOfWorkType));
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
      // Either a filled Point or null, so the caller must check for null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes every point with one ext value, in all folders, and returns the count.
  @Override
  public int deleteAllByTeam(final String teamid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByTeam.acquire();
    int _argIndex = 1;
    // A null argument deletes nothing, because rows with a NULL ext are not matched by ext = NULL.
    if (teamid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, teamid);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllByTeam.release(_stmt);
    }
  }

  // Counts rows with this uuid and ext value; 0 means none, more than 1 means the pair is stored
  // more than once.
  @Override
  public int hasUuidByTeam(final String uuid, final String teamid) {
    // Both arguments bind by position, uuid first; a null in either gives 0.
    final String _sql = "SELECT count(*) FROM t_site WHERE uuid = ? AND ext = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    _argIndex = 2;
    if (teamid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, teamid);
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

  // Counts rows with this id, so 0 means no row uses the id.
  @Override
  public int hasKey(final long id) {
    // The id is a long, so there is no null case to bind.
    final String _sql = "SELECT count(*) FROM t_site WHERE id = ?";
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

  // Counts rows carrying this uuid, whatever their ext value; null counts 0.
  @Override
  public int hasUuid(final String uuid) {
    // Compared with =, so only an exact uuid string counts.
    final String _sql = "SELECT count(*) FROM t_site WHERE uuid = ?";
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

  // Total number of rows, hidden and invisible ones included.
  @Override
  public int count() {
    final String _sql = "SELECT count(*) FROM t_site";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) gives one row even for an empty table, holding 0.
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

  // Loads one point by id or returns null; the id is a long, so unlike selectByUuid there is no
  // null argument case.
  @Override
  public Point selectById(final long id) {
    // With id as the only condition, the first matching row is mapped.
    final String _sql = "SELECT * FROM t_site WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocationStr = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfMarkerStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "markerStyle");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfSateliteCountStr = CursorUtil.getColumnIndexOrThrow(_cursor, "satelliteCount");
      final int _cursorIndexOfAccuracyStr = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfCustomDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_desc");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "work_type");
      final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      final Point _result;
      // A missing id takes the null branch; the column indexes above were still resolved.
      if(_cursor.moveToFirst()) {
        _result = new Point();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpLocationStr;
        if (_cursor.isNull(_cursorIndexOfLocationStr)) {
          _tmpLocationStr = null;
        } else {
          _tmpLocationStr = _cursor.getString(_cursorIndexOfLocationStr);
        }
        _result.setLocationStr(_tmpLocationStr);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _result.setImgs(_tmpImgs);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        // A NULL saveTime loads as null rather than the zero default.
        _result.setTime(_tmpTime);
        _result.setMarkerStyle(_cursor.getInt(_cursorIndexOfMarkerStyle));
        _result.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
        final boolean _tmpFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp != 0;
        _result.setFavorite(_tmpFavorite);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        final String _tmpDesc2;
        if (_cursor.isNull(_cursorIndexOfDesc2)) {
          _tmpDesc2 = null;
        } else {
          _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
        }
        _result.setDesc2(_tmpDesc2);
        final String _tmpDesc3;
        if (_cursor.isNull(_cursorIndexOfDesc3)) {
          _tmpDesc3 = null;
        } else {
          _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
        }
        _result.setDesc3(_tmpDesc3);
        final String _tmpSateliteCountStr;
        if (_cursor.isNull(_cursorIndexOfSateliteCountStr)) {
          _tmpSateliteCountStr = null;
        } else {
          _tmpSateliteCountStr = _cursor.getString(_cursorIndexOfSateliteCountStr);
        }
        _result.setSateliteCountStr(_tmpSateliteCountStr);
        final String _tmpAccuracyStr;
        if (_cursor.isNull(_cursorIndexOfAccuracyStr)) {
          _tmpAccuracyStr = null;
        } else {
          _tmpAccuracyStr = _cursor.getString(_cursorIndexOfAccuracyStr);
        }
        _result.setAccuracyStr(_tmpAccuracyStr);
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
        _result.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _result.setLon(_cursor.getDouble(_cursorIndexOfLon));
        _result.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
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
        final String _tmpExt;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(_cursorIndexOfExt);
        }
        _result.setExt(_tmpExt);
        final String _tmpCustomDesc;
        if (_cursor.isNull(_cursorIndexOfCustomDesc)) {
          _tmpCustomDesc = null;
        } else {
          _tmpCustomDesc = _cursor.getString(_cursorIndexOfCustomDesc);
        }
        _result.setCustomDesc(_tmpCustomDesc);
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        _result.setWorkType(_cursor.getInt(_cursorIndexOfWorkType));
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
      // The caller receives either the loaded point or null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Wraps the full-table query in an RxJava Maybe: nothing is read until subscription, and the
  // query then runs on the thread of whatever scheduler the subscriber uses.
  @Override
  public Maybe<List<Point>> selectAllAsyn() {
    // The query is acquired now but released only in finalize, so it stays out of the pool until
    // the Callable is garbage collected.
    final String _sql = "SELECT * FROM t_site";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Maybe.fromCallable emits the list as a success; an empty table still emits an empty list
    // rather than completing without a value, and an exception from the query becomes an error.
    return Maybe.fromCallable(new Callable<List<Point>>() {
      @Override
      public List<Point> call() throws Exception {
        // Runs on each subscription, without the suspending-transaction check the synchronous
        // methods make; the cursor is closed in finally, but the query is kept for a later
        // subscription.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name on every run, exactly as in selectAll.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLocationStr = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
          final int _cursorIndexOfMarkerStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "markerStyle");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
          final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
          final int _cursorIndexOfSateliteCountStr = CursorUtil.getColumnIndexOrThrow(_cursor, "satelliteCount");
          final int _cursorIndexOfAccuracyStr = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
          final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
          final int _cursorIndexOfCustomDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_desc");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "work_type");
          final int _cursorIndexOfBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
          final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
          // Same mapping as selectAll, done on the subscriber's thread.
          final List<Point> _result = new ArrayList<Point>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Point _item;
            _item = new Point();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpLocationStr;
            if (_cursor.isNull(_cursorIndexOfLocationStr)) {
              _tmpLocationStr = null;
            } else {
              _tmpLocationStr = _cursor.getString(_cursorIndexOfLocationStr);
            }
            _item.setLocationStr(_tmpLocationStr);
            final String _tmpImgs;
            if (_cursor.isNull(_cursorIndexOfImgs)) {
              _tmpImgs = null;
            } else {
              _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
            }
            _item.setImgs(_tmpImgs);
            final String _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getString(_cursorIndexOfTime);
            }
            _item.setTime(_tmpTime);
            _item.setMarkerStyle(_cursor.getInt(_cursorIndexOfMarkerStyle));
            _item.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
            final boolean _tmpFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp != 0;
            // Favourite flags follow the same rule here: any non-zero value is true.
            _item.setFavorite(_tmpFavorite);
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            _item.setDesc(_tmpDesc);
            final String _tmpDesc2;
            if (_cursor.isNull(_cursorIndexOfDesc2)) {
              _tmpDesc2 = null;
            } else {
              _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
            }
            _item.setDesc2(_tmpDesc2);
            final String _tmpDesc3;
            if (_cursor.isNull(_cursorIndexOfDesc3)) {
              _tmpDesc3 = null;
            } else {
              _tmpDesc3 = _cursor.getString(_cursorIndexOfDesc3);
            }
            _item.setDesc3(_tmpDesc3);
            final String _tmpSateliteCountStr;
            if (_cursor.isNull(_cursorIndexOfSateliteCountStr)) {
              _tmpSateliteCountStr = null;
            } else {
              _tmpSateliteCountStr = _cursor.getString(_cursorIndexOfSateliteCountStr);
            }
            _item.setSateliteCountStr(_tmpSateliteCountStr);
            final String _tmpAccuracyStr;
            if (_cursor.isNull(_cursorIndexOfAccuracyStr)) {
              _tmpAccuracyStr = null;
            } else {
              _tmpAccuracyStr = _cursor.getString(_cursorIndexOfAccuracyStr);
            }
            _item.setAccuracyStr(_tmpAccuracyStr);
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
            _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
            _item.setLon(_cursor.getDouble(_cursorIndexOfLon));
            _item.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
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
            final String _tmpExt;
            if (_cursor.isNull(_cursorIndexOfExt)) {
              _tmpExt = null;
            } else {
              _tmpExt = _cursor.getString(_cursorIndexOfExt);
            }
            _item.setExt(_tmpExt);
            final String _tmpCustomDesc;
            if (_cursor.isNull(_cursorIndexOfCustomDesc)) {
              _tmpCustomDesc = null;
            } else {
              _tmpCustomDesc = _cursor.getString(_cursorIndexOfCustomDesc);
            }
            _item.setCustomDesc(_tmpCustomDesc);
            _item.setType(_cursor.getInt(_cursorIndexOfType));
            _item.setWorkType(_cursor.getInt(_cursorIndexOfWorkType));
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
          // The list is complete before the finally block closes the cursor.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releasing here, not after each run, keeps the query usable for repeated subscriptions to
        // the same Maybe.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // Every column maps to a long, int, double, boolean or String, so no converter classes are
    // needed.
    return Collections.emptyList();
  }
}
