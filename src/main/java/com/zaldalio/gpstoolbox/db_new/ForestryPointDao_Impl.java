/*
 * Stores ForestryPoint objects as rows of the SQLite table `point` and reads them back, all
 * through one RoomDatabase handle. The constructor builds four reusable write statements: a
 * full-row insert, a full-row update keyed on id, a status-only update and a delete by id. Each
 * write runs inside a begin, mark-successful, end transaction, so a statement that throws is
 * rolled back rather than committed. Each read borrows a pooled RoomSQLiteQuery, runs it through
 * DBUtil, and either returns a COUNT(*) for existence checks or copies the cursor's columns,
 * looked up by name, into new ForestryPoint instances. Every query and write method first asserts
 * it is not being called from inside a suspending transaction.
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
 * Room DAO for the forestry point table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ForestryPointDao_Impl implements ForestryPointDao {
  // Shared database handle: the adapters, the shared statements, every transaction and every query
  // in this class go through it.
  private final RoomDatabase __db;

  // Writes a whole ForestryPoint as a new row; its statement is compiled once and reused across
  // insert calls.
  private final EntityInsertionAdapter<ForestryPoint> __insertionAdapterOfForestryPoint;

  // Rewrites every column of the row whose id matches the point's id; handle() reports how many
  // rows changed.
  private final EntityDeletionOrUpdateAdapter<ForestryPoint> __updateAdapterOfForestryPoint;

  // Reusable statement that changes only the status column of one row, so callers can flip status
  // without loading and rewriting the whole point.
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  // Reusable statement that removes the row with a given id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Builds all write statements against the given database before any method can use them; the
  // read queries are instead built per call.
  public ForestryPointDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfForestryPoint = new EntityInsertionAdapter<ForestryPoint>(__db) {
      @Override
      public String createQuery() {
        // The column list order fixes the placeholder positions used in bind(). The id goes
        // through nullif(?, 0), so a point whose id is still 0 is inserted with a NULL id instead
        // of 0; any other id is inserted as given, and OR ABORT makes a conflicting row abort the
        // statement.
        return "INSERT OR ABORT INTO `point` (`id`,`memo`,`saveTime`,`markerStyle`,`desc`,`uuid`,`folder_uuid`,`lat`,`lon`,`alt`,`visible`,`cfad`,`ufg`,`aac`,`number`,`f_number`,`species`,`height`,`diam`,`status`,`backup_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ForestryPoint value) {
        // Position 1 is the id, which the nullif in the query turns into NULL when it is 0; for
        // example id 0 becomes NULL, while id 12 stays 12.
        stmt.bindLong(1, value.id);
        // The `memo` column is filled from getImgs(); each nullable string is bound as SQL NULL
        // when absent rather than as an empty string, and the readers below turn NULL back into
        // null.
        if (value.getImgs() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImgs());
        }
        if (value.getTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTime());
        }
        // Primitive fields such as markerStyle, the coordinates, number, f_number, height and diam
        // have no null case and are bound directly.
        stmt.bindLong(4, value.getMarkerStyle());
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
        if (value.getFolderUuid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFolderUuid());
        }
        stmt.bindDouble(8, value.getLat());
        stmt.bindDouble(9, value.getLon());
        stmt.bindDouble(10, value.getAlt());
        // Booleans are stored as integers, 1 for true and 0 for false; the readers turn any
        // nonzero value back into true.
        final int _tmp;
        _tmp = value.isVisible() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        if (value.getCfad() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCfad());
        }
        if (value.getUfg() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUfg());
        }
        if (value.getAac() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAac());
        }
        // `number` comes from getNumber() and `f_number` from getForNum(); the readers map them
        // back the same way, and hasFnum queries filter on `f_number`.
        stmt.bindLong(15, value.getNumber());
        stmt.bindLong(16, value.getForNum());
        if (value.getSpecies() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSpecies());
        }
        stmt.bindDouble(18, value.getHeight());
        stmt.bindDouble(19, value.getDiam());
        // status is stored as 1 or 0 here, which is the value selectByStatus and update(status,
        // id) work with.
        final int _tmp_1;
        _tmp_1 = value.isStatus() ? 1 : 0;
        stmt.bindLong(20, _tmp_1);
        if (value.getBackupTime() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getBackupTime());
        }
      }
    };
    this.__updateAdapterOfForestryPoint = new EntityDeletionOrUpdateAdapter<ForestryPoint>(__db) {
      @Override
      public String createQuery() {
        // Sets all 21 columns, including id to its own value, and selects the row with the 22nd
        // placeholder; if no row has that id nothing changes and the result is 0.
        return "UPDATE OR ABORT `point` SET `id` = ?,`memo` = ?,`saveTime` = ?,`markerStyle` = ?,`desc` = ?,`uuid` = ?,`folder_uuid` = ?,`lat` = ?,`lon` = ?,`alt` = ?,`visible` = ?,`cfad` = ?,`ufg` = ?,`aac` = ?,`number` = ?,`f_number` = ?,`species` = ?,`height` = ?,`diam` = ?,`status` = ?,`backup_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ForestryPoint value) {
        // Positions 1 to 21 are bound exactly as in the insert, but here the id goes in as is,
        // with no nullif, so an id of 0 sets and matches 0.
        stmt.bindLong(1, value.id);
        if (value.getImgs() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImgs());
        }
        if (value.getTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTime());
        }
        stmt.bindLong(4, value.getMarkerStyle());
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
        if (value.getFolderUuid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFolderUuid());
        }
        stmt.bindDouble(8, value.getLat());
        stmt.bindDouble(9, value.getLon());
        stmt.bindDouble(10, value.getAlt());
        final int _tmp;
        _tmp = value.isVisible() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        if (value.getCfad() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCfad());
        }
        if (value.getUfg() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUfg());
        }
        if (value.getAac() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAac());
        }
        stmt.bindLong(15, value.getNumber());
        stmt.bindLong(16, value.getForNum());
        if (value.getSpecies() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSpecies());
        }
        stmt.bindDouble(18, value.getHeight());
        stmt.bindDouble(19, value.getDiam());
        final int _tmp_1;
        _tmp_1 = value.isStatus() ? 1 : 0;
        stmt.bindLong(20, _tmp_1);
        if (value.getBackupTime() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getBackupTime());
        }
        // The 22nd placeholder is the WHERE id, the same value as position 1, so the update never
        // moves a row to a different key.
        stmt.bindLong(22, value.id);
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Status is bound as a raw integer here, so any int can be stored; readers treat any
        // nonzero value as true, so storing 2 reads back as true.
        final String _query = "UPDATE point SET status = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on id only; an id with no row deletes nothing.
        final String _query = "DELETE FROM point WHERE id = ?";
        return _query;
      }
    };
  }

  // Returns the row id that SQLite reports for the inserted row, which is the new key when the id
  // was 0 and turned into NULL.
  @Override
  public long insert(final ForestryPoint point) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful is reached only if the insert did not throw; endTransaction in
      // the finally block then commits, or rolls back when an exception skipped that line.
      long _result = __insertionAdapterOfForestryPoint.insertAndReturnId(point);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows changed: 0 when no row carries the point's id, otherwise the count
  // of rows with that id.
  @Override
  public int update(final ForestryPoint point) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle() runs the update bound from this point and returns its changed-row count, which is
      // added to a total that starts at 0.
      _total +=__updateAdapterOfForestryPoint.handle(point);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Binds the values before opening the transaction; argument 1 is the new status and argument 2
  // the id, in the order of the placeholders in the shared query.
  @Override
  public int update(final int status, final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Returns the number of rows whose status changed, 0 when the id is absent.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, whether or not it threw, so the
      // shared statement can be handed out again on the next call.
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  // Returns how many rows were deleted, 0 when the id does not exist.
  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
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

  // COUNT(*) always yields exactly one row, so the 0 fallback only applies if the cursor has no
  // first row.
  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM point";
    // Borrows a query object from Room's pool with zero bind arguments; it must be released in the
    // finally block so it can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument asks DBUtil not to copy the cursor into memory first, and null means the
    // query cannot be cancelled.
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

  // Returns the number of rows with this id, so callers test for existence by comparing with 0.
  @Override
  public int hasKey(final long id) {
    final String _sql = "SELECT COUNT(*) FROM point WHERE id = ?";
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

  // With a null uuid the query compares uuid = NULL, which SQL never treats as true, so the count
  // is 0 even when rows have a NULL uuid.
  @Override
  public int hasUuid(final String uuid) {
    final String _sql = "SELECT COUNT(*) FROM point WHERE uuid = ?";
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

  // Counts rows with the given f_number whose folder_uuid IS the given value; the folder value is
  // bound as an integer.
  @Override
  public int hasFnum(final int fnum, final long folder_uuid) {
    final String _sql = "SELECT COUNT(*) FROM point WHERE f_number = ? AND folder_uuid IS ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fnum);
    _argIndex = 2;
    _statement.bindLong(_argIndex, folder_uuid);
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

  // Counts other rows in the same folder with the same f_number: IS lets a null folder match rows
  // whose folder_uuid is NULL, and id != ? leaves the point itself out. For example, with points 3
  // and 7 both in folder A with f_number 5, hasFnum(5, "A", 3) returns 1, while a point alone in
  // its folder gets 0.
  @Override
  public int hasFnum(final int fnum, final String folder_uuid, final long id) {
    final String _sql = "SELECT COUNT(*) FROM point WHERE f_number = ? AND folder_uuid IS ? AND id != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fnum);
    _argIndex = 2;
    if (folder_uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folder_uuid);
    }
    _argIndex = 3;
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

  // Like hasUuid, a null aac is compared with = NULL and so always counts 0.
  @Override
  public int hasAac(final String aac) {
    final String _sql = "SELECT COUNT(*) FROM point WHERE aac = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (aac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, aac);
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

  // Loads every row of the table in whatever order SQLite returns it, since the query has no ORDER
  // BY; an empty table gives an empty list, not null.
  @Override
  public List<ForestryPoint> selectAll() {
    final String _sql = "SELECT * FROM point";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws here
      // instead of reading the wrong field later.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The `memo` column feeds setImgs and `saveTime` feeds setTime, mirroring how bind() wrote
      // them.
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfMarkerStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "markerStyle");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfCfad = CursorUtil.getColumnIndexOrThrow(_cursor, "cfad");
      final int _cursorIndexOfUfg = CursorUtil.getColumnIndexOrThrow(_cursor, "ufg");
      final int _cursorIndexOfAac = CursorUtil.getColumnIndexOrThrow(_cursor, "aac");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfForNum = CursorUtil.getColumnIndexOrThrow(_cursor, "f_number");
      final int _cursorIndexOfSpecies = CursorUtil.getColumnIndexOrThrow(_cursor, "species");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfDiam = CursorUtil.getColumnIndexOrThrow(_cursor, "diam");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      // Presizing with the cursor's row count avoids growing the list while rows are added.
      final List<ForestryPoint> _result = new ArrayList<ForestryPoint>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ForestryPoint _item;
        _item = new ForestryPoint();
        // The id is assigned to the field directly, while the other columns go through setters.
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpImgs;
        // Checking isNull first keeps a NULL column as null instead of whatever getString would
        // return for it.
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
        // Primitive columns are read without a null check, so they rely on Cursor's default for a
        // NULL value.
        _item.setMarkerStyle(_cursor.getInt(_cursorIndexOfMarkerStyle));
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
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
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        // Any nonzero stored value counts as visible; 0 counts as hidden.
        _tmpVisible = _tmp != 0;
        _item.setVisible(_tmpVisible);
        final String _tmpCfad;
        if (_cursor.isNull(_cursorIndexOfCfad)) {
          _tmpCfad = null;
        } else {
          _tmpCfad = _cursor.getString(_cursorIndexOfCfad);
        }
        _item.setCfad(_tmpCfad);
        final String _tmpUfg;
        if (_cursor.isNull(_cursorIndexOfUfg)) {
          _tmpUfg = null;
        } else {
          _tmpUfg = _cursor.getString(_cursorIndexOfUfg);
        }
        _item.setUfg(_tmpUfg);
        final String _tmpAac;
        if (_cursor.isNull(_cursorIndexOfAac)) {
          _tmpAac = null;
        } else {
          _tmpAac = _cursor.getString(_cursorIndexOfAac);
        }
        _item.setAac(_tmpAac);
        _item.setNumber(_cursor.getInt(_cursorIndexOfNumber));
        _item.setForNum(_cursor.getInt(_cursorIndexOfForNum));
        final String _tmpSpecies;
        if (_cursor.isNull(_cursorIndexOfSpecies)) {
          _tmpSpecies = null;
        } else {
          _tmpSpecies = _cursor.getString(_cursorIndexOfSpecies);
        }
        _item.setSpecies(_tmpSpecies);
        _item.setHeight(_cursor.getDouble(_cursorIndexOfHeight));
        _item.setDiam(_cursor.getDouble(_cursorIndexOfDiam));
        final boolean _tmpStatus;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
        // status follows the same rule, so a row set to 2 through update(status, id) loads as
        // true.
        _tmpStatus = _tmp_1 != 0;
        _item.setStatus(_tmpStatus);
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

  // Returns the first row with this id, or null when there is none.
  @Override
  public ForestryPoint selectById(final long id) {
    final String _sql = "SELECT * FROM point WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfMarkerStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "markerStyle");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfCfad = CursorUtil.getColumnIndexOrThrow(_cursor, "cfad");
      final int _cursorIndexOfUfg = CursorUtil.getColumnIndexOrThrow(_cursor, "ufg");
      final int _cursorIndexOfAac = CursorUtil.getColumnIndexOrThrow(_cursor, "aac");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfForNum = CursorUtil.getColumnIndexOrThrow(_cursor, "f_number");
      final int _cursorIndexOfSpecies = CursorUtil.getColumnIndexOrThrow(_cursor, "species");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfDiam = CursorUtil.getColumnIndexOrThrow(_cursor, "diam");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      final ForestryPoint _result;
      // Only the first row is mapped; if more than one row shared the id, the rest would be
      // ignored.
      if(_cursor.moveToFirst()) {
        _result = new ForestryPoint();
        _result.id = _cursor.getLong(_cursorIndexOfId);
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
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp != 0;
        _result.setVisible(_tmpVisible);
        final String _tmpCfad;
        if (_cursor.isNull(_cursorIndexOfCfad)) {
          _tmpCfad = null;
        } else {
          _tmpCfad = _cursor.getString(_cursorIndexOfCfad);
        }
        _result.setCfad(_tmpCfad);
        final String _tmpUfg;
        if (_cursor.isNull(_cursorIndexOfUfg)) {
          _tmpUfg = null;
        } else {
          _tmpUfg = _cursor.getString(_cursorIndexOfUfg);
        }
        _result.setUfg(_tmpUfg);
        final String _tmpAac;
        if (_cursor.isNull(_cursorIndexOfAac)) {
          _tmpAac = null;
        } else {
          _tmpAac = _cursor.getString(_cursorIndexOfAac);
        }
        _result.setAac(_tmpAac);
        _result.setNumber(_cursor.getInt(_cursorIndexOfNumber));
        _result.setForNum(_cursor.getInt(_cursorIndexOfForNum));
        final String _tmpSpecies;
        if (_cursor.isNull(_cursorIndexOfSpecies)) {
          _tmpSpecies = null;
        } else {
          _tmpSpecies = _cursor.getString(_cursorIndexOfSpecies);
        }
        _result.setSpecies(_tmpSpecies);
        _result.setHeight(_cursor.getDouble(_cursorIndexOfHeight));
        _result.setDiam(_cursor.getDouble(_cursorIndexOfDiam));
        final boolean _tmpStatus;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = _tmp_1 != 0;
        _result.setStatus(_tmpStatus);
        final String _tmpBackupTime;
        if (_cursor.isNull(_cursorIndexOfBackupTime)) {
          _tmpBackupTime = null;
        } else {
          _tmpBackupTime = _cursor.getString(_cursorIndexOfBackupTime);
        }
        _result.setBackupTime(_tmpBackupTime);
      } else {
        // Callers must handle null here; an unknown id does not throw.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns at most 50 rows whose status equals the argument, newest first by saveTime, ordered
  // the way SQLite compares the stored saveTime values.
  @Override
  public List<ForestryPoint> selectByStatus(final int backup) {
    final String _sql = "SELECT * FROM point WHERE status = ? order by saveTime DESC limit 50";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Rows saved through the adapters hold status 1 for true and 0 for false, so passing 1 or 0
    // selects those; any other value matches only rows set directly through update(status, id).
    _statement.bindLong(_argIndex, backup);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfMarkerStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "markerStyle");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfCfad = CursorUtil.getColumnIndexOrThrow(_cursor, "cfad");
      final int _cursorIndexOfUfg = CursorUtil.getColumnIndexOrThrow(_cursor, "ufg");
      final int _cursorIndexOfAac = CursorUtil.getColumnIndexOrThrow(_cursor, "aac");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfForNum = CursorUtil.getColumnIndexOrThrow(_cursor, "f_number");
      final int _cursorIndexOfSpecies = CursorUtil.getColumnIndexOrThrow(_cursor, "species");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfDiam = CursorUtil.getColumnIndexOrThrow(_cursor, "diam");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      final List<ForestryPoint> _result = new ArrayList<ForestryPoint>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ForestryPoint _item;
        _item = new ForestryPoint();
        _item.id = _cursor.getLong(_cursorIndexOfId);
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
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp != 0;
        _item.setVisible(_tmpVisible);
        final String _tmpCfad;
        if (_cursor.isNull(_cursorIndexOfCfad)) {
          _tmpCfad = null;
        } else {
          _tmpCfad = _cursor.getString(_cursorIndexOfCfad);
        }
        _item.setCfad(_tmpCfad);
        final String _tmpUfg;
        if (_cursor.isNull(_cursorIndexOfUfg)) {
          _tmpUfg = null;
        } else {
          _tmpUfg = _cursor.getString(_cursorIndexOfUfg);
        }
        _item.setUfg(_tmpUfg);
        final String _tmpAac;
        if (_cursor.isNull(_cursorIndexOfAac)) {
          _tmpAac = null;
        } else {
          _tmpAac = _cursor.getString(_cursorIndexOfAac);
        }
        _item.setAac(_tmpAac);
        _item.setNumber(_cursor.getInt(_cursorIndexOfNumber));
        _item.setForNum(_cursor.getInt(_cursorIndexOfForNum));
        final String _tmpSpecies;
        if (_cursor.isNull(_cursorIndexOfSpecies)) {
          _tmpSpecies = null;
        } else {
          _tmpSpecies = _cursor.getString(_cursorIndexOfSpecies);
        }
        _item.setSpecies(_tmpSpecies);
        _item.setHeight(_cursor.getDouble(_cursorIndexOfHeight));
        _item.setDiam(_cursor.getDouble(_cursorIndexOfDiam));
        final boolean _tmpStatus;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = _tmp_1 != 0;
        _item.setStatus(_tmpStatus);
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

  // Returns an empty list because every column maps to a primitive or a String, so no custom type
  // converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
