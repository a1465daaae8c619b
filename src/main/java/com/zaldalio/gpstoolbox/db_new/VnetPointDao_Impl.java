/*
 * Stores and loads VnetPoint records in the SQLite table t_vnet_point through a Room database
 * handle. The constructor prepares an insert adapter, an update adapter and two reusable delete
 * statements. The write methods run these inside a transaction that commits only when the
 * statement returns without throwing. The read methods run SELECT queries and copy each result row
 * into a new VnetPoint column by column, turning 0/1 integers into booleans and SQL NULL into null
 * strings. Every write binds its parameters by position, so each SQL column list and its bind
 * indexes must stay in the same order.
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
 * Each public method first checks the calling context, then opens its own transaction or query. It
 * ends the transaction or closes the cursor in a finally block, so an SQL exception never leaves a
 * transaction open or a cursor unclosed.
 */
public final class VnetPointDao_Impl implements VnetPointDao {
  /**
   * Database handle shared by every adapter and statement below; all transactions and queries in
   * this class begin and end through it.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole VnetPoint rows with INSERT OR ABORT; built once in the constructor and reused by
   * both insert and insertAll.
   */
  private final EntityInsertionAdapter<VnetPoint> __insertionAdapterOfVnetPoint;

  /**
   * Rewrites every column of the row whose id matches the entity's id; used only by update.
   */
  private final EntityDeletionOrUpdateAdapter<VnetPoint> __updateAdapterOfVnetPoint;

  /**
   * Reusable DELETE with one id parameter; each use acquires it, binds the id, executes it and
   * hands it back with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Reusable DELETE with no parameters that empties the table; used by deleteAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Wires all four statement helpers to the given database and supplies each one's SQL text
   * through createQuery.
   */
  public VnetPointDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVnetPoint = new EntityInsertionAdapter<VnetPoint>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so an entity whose id is 0 is inserted
        // without a caller-chosen key, while a nonzero id is written as given. OR ABORT makes a
        // constraint conflict throw and undo this statement. The 26 placeholders map one-to-one
        // onto the 26 listed columns; for example, placeholder 13 is uuid and 14 is folder_uuid.
        return "INSERT OR ABORT INTO `t_vnet_point` (`id`,`name`,`imgs`,`saveTime`,`markerStyle`,`category`,`isFav`,`desc`,`desc2`,`desc3`,`satelliteCount`,`accuracy`,`uuid`,`folder_uuid`,`lat`,`lon`,`alt`,`visible`,`ext`,`is_backup`,`backup_time`,`box_area_name`,`box_number`,`c_qrcode`,`c_row`,`c_col`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VnetPoint value) {
        // Slot 1 feeds the nullif above: id 5 is stored as 5, and id 0 becomes NULL.
        stmt.bindLong(1, value.id);
        // Every nullable string goes through this same check. Null is stored as SQL NULL and
        // anything else as text, so null and an empty string stay distinct in the table.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getImgs() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImgs());
        }
        // getTime is written to the saveTime column; the accessor name and the column name differ.
        if (value.getTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTime());
        }
        // Primitive int fields have no null case and are always bound as integers; getCategoryId
        // on the next line goes to the category column.
        stmt.bindLong(5, value.getMarkerStyle());
        stmt.bindLong(6, value.getCategoryId());
        final int _tmp;
        // Booleans are stored as 1 or 0; the reading methods turn any nonzero value back into
        // true.
        _tmp = value.isFavorite() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getDesc() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDesc());
        }
        if (value.getDesc2() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDesc2());
        }
        if (value.getDesc3() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDesc3());
        }
        // The satellite count fills the satelliteCount column in slot 11, even though the accessor
        // is spelled getSateliteCount.
        stmt.bindLong(11, value.getSateliteCount());
        // Accuracy is bound as a double, but every reading method reads it back with getFloat, so
        // it returns at float precision.
        stmt.bindDouble(12, value.getAccuracy());
        if (value.getUuid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUuid());
        }
        if (value.getFolderUuid() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFolderUuid());
        }
        // Latitude, longitude and altitude fill slots 15 to 17, matching lat, lon and alt in the
        // column list.
        stmt.bindDouble(15, value.getLat());
        stmt.bindDouble(16, value.getLon());
        stmt.bindDouble(17, value.getAlt());
        final int _tmp_1;
        // The visibility flag goes into the visible column as 1 or 0; selectAllVisiable filters on
        // exactly that 1.
        _tmp_1 = value.isVisible() ? 1 : 0;
        stmt.bindLong(18, _tmp_1);
        if (value.getExt() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getExt());
        }
        final int _tmp_2;
        // The backup flag goes to is_backup in slot 20 as 1 or 0, and the backup time follows in
        // slot 21.
        _tmp_2 = value.isBackuped() ? 1 : 0;
        stmt.bindLong(20, _tmp_2);
        if (value.getBackupTime() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getBackupTime());
        }
        if (value.getBoxAreaName() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getBoxAreaName());
        }
        if (value.getBoxNumber() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getBoxNumber());
        }
        // getQrcode fills c_qrcode; the c_ prefix exists only on the column names, not on the
        // accessors.
        if (value.getQrcode() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getQrcode());
        }
        // Slots 25 and 26 end the list with c_row and c_col. Adding a column means extending the
        // SQL column list, this bind sequence and the reading methods at matching positions.
        stmt.bindLong(25, value.getRow());
        stmt.bindLong(26, value.getCol());
      }
    };
    this.__updateAdapterOfVnetPoint = new EntityDeletionOrUpdateAdapter<VnetPoint>(__db) {
      @Override
      public String createQuery() {
        // Every column, id included, is overwritten. The trailing WHERE `id` = ? takes a 27th
        // parameter, so a VnetPoint with id 7 changes only the row whose id is 7, and changes
        // nothing when no such row exists.
        return "UPDATE OR ABORT `t_vnet_point` SET `id` = ?,`name` = ?,`imgs` = ?,`saveTime` = ?,`markerStyle` = ?,`category` = ?,`isFav` = ?,`desc` = ?,`desc2` = ?,`desc3` = ?,`satelliteCount` = ?,`accuracy` = ?,`uuid` = ?,`folder_uuid` = ?,`lat` = ?,`lon` = ?,`alt` = ?,`visible` = ?,`ext` = ?,`is_backup` = ?,`backup_time` = ?,`box_area_name` = ?,`box_number` = ?,`c_qrcode` = ?,`c_row` = ?,`c_col` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VnetPoint value) {
        // Slot 1 sets id to its current value. There is no nullif here, so an id of 0 is written
        // and matched as plain 0.
        stmt.bindLong(1, value.id);
        // Slots 1 to 26 follow the insert adapter's order exactly, so a change to one bind method
        // has to be made in the other as well.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getImgs() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImgs());
        }
        if (value.getTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTime());
        }
        stmt.bindLong(5, value.getMarkerStyle());
        stmt.bindLong(6, value.getCategoryId());
        final int _tmp;
        _tmp = value.isFavorite() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getDesc() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDesc());
        }
        if (value.getDesc2() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDesc2());
        }
        if (value.getDesc3() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDesc3());
        }
        stmt.bindLong(11, value.getSateliteCount());
        stmt.bindDouble(12, value.getAccuracy());
        if (value.getUuid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUuid());
        }
        if (value.getFolderUuid() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFolderUuid());
        }
        stmt.bindDouble(15, value.getLat());
        stmt.bindDouble(16, value.getLon());
        stmt.bindDouble(17, value.getAlt());
        final int _tmp_1;
        _tmp_1 = value.isVisible() ? 1 : 0;
        stmt.bindLong(18, _tmp_1);
        if (value.getExt() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getExt());
        }
        final int _tmp_2;
        _tmp_2 = value.isBackuped() ? 1 : 0;
        stmt.bindLong(20, _tmp_2);
        if (value.getBackupTime() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getBackupTime());
        }
        if (value.getBoxAreaName() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getBoxAreaName());
        }
        if (value.getBoxNumber() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getBoxNumber());
        }
        if (value.getQrcode() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getQrcode());
        }
        stmt.bindLong(25, value.getRow());
        stmt.bindLong(26, value.getCol());
        // Slot 27 is the WHERE key. It reuses the same id as slot 1, so the row keeps its key
        // while every other column is replaced.
        stmt.bindLong(27, value.id);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is filled by deleteById.
        final String _query = "DELETE FROM t_vnet_point WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so this removes every row in the table.
        final String _query = "DELETE FROM t_vnet_point";
        return _query;
      }
    };
  }

  @Override
  public long insert(final VnetPoint photo) {
    // Room check that throws if this blocking call is made from inside one of Room's suspending
    // transactions running on a different coroutine context.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfVnetPoint.insertAndReturnId(photo);
      // Marks the transaction for commit. If insertAndReturnId throws, for example on an OR ABORT
      // conflict, this line is skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and on failure alike, committing only if setTransactionSuccessful was
      // reached.
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(final VnetPoint[] photos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfVnetPoint.insertAndReturnIdsArray(photos);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final VnetPoint line) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle binds all 27 slots through the update adapter and executes the statement; its
      // affected-row count accumulates into _total.
      _total += __updateAdapterOfVnetPoint.handle(line);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after
    // endTransaction, so it is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // Only one parameter exists, so the index stays at 1.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the DELETE removed; that count becomes the
      // method's result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Same acquire and release pattern as deleteById, but with nothing to bind.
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

  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM t_vnet_point";
    // Pooled query object with zero arguments; it must be released, which the finally block does
    // after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor without copying its rows into memory first; null passes no
    // cancellation signal.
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
  public int hasKey(final long id) {
    final String _sql = "SELECT COUNT(*) FROM t_vnet_point WHERE id = ?";
    // One argument slot, filled with the id before the query runs.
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
  public List<VnetPoint> selectAll() {
    final String _sql = "SELECT * FROM t_vnet_point";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. If the result lacks any of
      // these columns, getColumnIndexOrThrow throws rather than letting a field be read from the
      // wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "imgs");
      // The saveTime column feeds setTime, and the category column two lines down feeds
      // setCategoryId, mirroring the names used when binding.
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfMarkerStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "markerStyle");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfSateliteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "satelliteCount");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      // is_backup feeds setBackuped, and the next three lookups cover backup_time, box_area_name
      // and box_number.
      final int _cursorIndexOfIsBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      final int _cursorIndexOfBoxAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "box_area_name");
      final int _cursorIndexOfBoxNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "box_number");
      // The c_-prefixed columns map to setQrcode, setRow and setCol further down.
      final int _cursorIndexOfQrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "c_qrcode");
      final int _cursorIndexOfRow = CursorUtil.getColumnIndexOrThrow(_cursor, "c_row");
      final int _cursorIndexOfCol = CursorUtil.getColumnIndexOrThrow(_cursor, "c_col");
      // Pre-sizes the list to the cursor's row count so it does not grow while rows are appended.
      final List<VnetPoint> _result = new ArrayList<VnetPoint>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VnetPoint _item;
        _item = new VnetPoint();
        // id is copied straight from the column with no null check, unlike the string fields that
        // follow.
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        // A SQL NULL name becomes a null String, while an empty text value stays an empty string.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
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
        final int _tmpMarkerStyle;
        _tmpMarkerStyle = _cursor.getInt(_cursorIndexOfMarkerStyle);
        _item.setMarkerStyle(_tmpMarkerStyle);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final boolean _tmpFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        // Any nonzero integer counts as favorite: a stored 1 gives true and a stored 0 gives
        // false.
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
        final int _tmpSateliteCount;
        _tmpSateliteCount = _cursor.getInt(_cursorIndexOfSateliteCount);
        _item.setSateliteCount(_tmpSateliteCount);
        final float _tmpAccuracy;
        // Read with getFloat although written with bindDouble; for example, a stored 3.14159265
        // comes back as roughly 3.1415927.
        _tmpAccuracy = _cursor.getFloat(_cursorIndexOfAccuracy);
        _item.setAccuracy(_tmpAccuracy);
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
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        _item.setLon(_tmpLon);
        final double _tmpAlt;
        _tmpAlt = _cursor.getDouble(_cursorIndexOfAlt);
        _item.setAlt(_tmpAlt);
        final boolean _tmpIsVisible;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVisible);
        _tmpIsVisible = _tmp_1 != 0;
        _item.setVisible(_tmpIsVisible);
        final String _tmpExt;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(_cursorIndexOfExt);
        }
        _item.setExt(_tmpExt);
        final boolean _tmpIsBackuped;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsBackuped);
        _tmpIsBackuped = _tmp_2 != 0;
        _item.setBackuped(_tmpIsBackuped);
        final String _tmpBackupTime;
        if (_cursor.isNull(_cursorIndexOfBackupTime)) {
          _tmpBackupTime = null;
        } else {
          _tmpBackupTime = _cursor.getString(_cursorIndexOfBackupTime);
        }
        _item.setBackupTime(_tmpBackupTime);
        final String _tmpBoxAreaName;
        if (_cursor.isNull(_cursorIndexOfBoxAreaName)) {
          _tmpBoxAreaName = null;
        } else {
          _tmpBoxAreaName = _cursor.getString(_cursorIndexOfBoxAreaName);
        }
        _item.setBoxAreaName(_tmpBoxAreaName);
        final String _tmpBoxNumber;
        if (_cursor.isNull(_cursorIndexOfBoxNumber)) {
          _tmpBoxNumber = null;
        } else {
          _tmpBoxNumber = _cursor.getString(_cursorIndexOfBoxNumber);
        }
        _item.setBoxNumber(_tmpBoxNumber);
        final String _tmpQrcode;
        if (_cursor.isNull(_cursorIndexOfQrcode)) {
          _tmpQrcode = null;
        } else {
          _tmpQrcode = _cursor.getString(_cursorIndexOfQrcode);
        }
        _item.setQrcode(_tmpQrcode);
        final int _tmpRow;
        _tmpRow = _cursor.getInt(_cursorIndexOfRow);
        _item.setRow(_tmpRow);
        final int _tmpCol;
        _tmpCol = _cursor.getInt(_cursorIndexOfCol);
        _item.setCol(_tmpCol);
        // Each row yields a fresh VnetPoint, and no object is reused between rows.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled statement is released, and both happen even when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VnetPoint> selectAllOrderByIdDesc() {
    // Same mapping as selectAll, but ORDER BY id DESC puts the largest id first; for example, ids
    // 3, 9 and 5 come back as 9, 5, 3.
    final String _sql = "SELECT * FROM t_vnet_point ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The indices are looked up on this query's own cursor; since SELECT * is used, they follow
      // the table's column order.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "imgs");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfMarkerStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "markerStyle");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfSateliteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "satelliteCount");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfIsBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      final int _cursorIndexOfBoxAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "box_area_name");
      final int _cursorIndexOfBoxNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "box_number");
      final int _cursorIndexOfQrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "c_qrcode");
      final int _cursorIndexOfRow = CursorUtil.getColumnIndexOrThrow(_cursor, "c_row");
      final int _cursorIndexOfCol = CursorUtil.getColumnIndexOrThrow(_cursor, "c_col");
      final List<VnetPoint> _result = new ArrayList<VnetPoint>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VnetPoint _item;
        _item = new VnetPoint();
        // Fields are read in the same order the insert adapter binds them, which makes it easy to
        // check both sides when a column changes.
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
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
        final int _tmpMarkerStyle;
        _tmpMarkerStyle = _cursor.getInt(_cursorIndexOfMarkerStyle);
        _item.setMarkerStyle(_tmpMarkerStyle);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final boolean _tmpFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        // Only 0 reads as false; a stored 2 would also come back as true here.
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
        final int _tmpSateliteCount;
        _tmpSateliteCount = _cursor.getInt(_cursorIndexOfSateliteCount);
        _item.setSateliteCount(_tmpSateliteCount);
        final float _tmpAccuracy;
        _tmpAccuracy = _cursor.getFloat(_cursorIndexOfAccuracy);
        _item.setAccuracy(_tmpAccuracy);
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
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        _item.setLon(_tmpLon);
        final double _tmpAlt;
        _tmpAlt = _cursor.getDouble(_cursorIndexOfAlt);
        _item.setAlt(_tmpAlt);
        final boolean _tmpIsVisible;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVisible);
        // Visibility uses the same nonzero test as the favorite flag.
        _tmpIsVisible = _tmp_1 != 0;
        _item.setVisible(_tmpIsVisible);
        final String _tmpExt;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(_cursorIndexOfExt);
        }
        _item.setExt(_tmpExt);
        final boolean _tmpIsBackuped;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsBackuped);
        _tmpIsBackuped = _tmp_2 != 0;
        _item.setBackuped(_tmpIsBackuped);
        final String _tmpBackupTime;
        if (_cursor.isNull(_cursorIndexOfBackupTime)) {
          _tmpBackupTime = null;
        } else {
          _tmpBackupTime = _cursor.getString(_cursorIndexOfBackupTime);
        }
        _item.setBackupTime(_tmpBackupTime);
        final String _tmpBoxAreaName;
        if (_cursor.isNull(_cursorIndexOfBoxAreaName)) {
          _tmpBoxAreaName = null;
        } else {
          _tmpBoxAreaName = _cursor.getString(_cursorIndexOfBoxAreaName);
        }
        _item.setBoxAreaName(_tmpBoxAreaName);
        final String _tmpBoxNumber;
        if (_cursor.isNull(_cursorIndexOfBoxNumber)) {
          _tmpBoxNumber = null;
        } else {
          _tmpBoxNumber = _cursor.getString(_cursorIndexOfBoxNumber);
        }
        _item.setBoxNumber(_tmpBoxNumber);
        final String _tmpQrcode;
        if (_cursor.isNull(_cursorIndexOfQrcode)) {
          _tmpQrcode = null;
        } else {
          _tmpQrcode = _cursor.getString(_cursorIndexOfQrcode);
        }
        _item.setQrcode(_tmpQrcode);
        final int _tmpRow;
        _tmpRow = _cursor.getInt(_cursorIndexOfRow);
        _item.setRow(_tmpRow);
        final int _tmpCol;
        _tmpCol = _cursor.getInt(_cursorIndexOfCol);
        _item.setCol(_tmpCol);
        _result.add(_item);
      }
      // Returns an empty list, not null, when the table has no rows.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VnetPoint> selectAllVisiable() {
    // Only rows whose visible column equals exactly 1 match. The bind adapters only ever write 1
    // or 0 there, so this selects points saved with isVisible() true.
    final String _sql = "SELECT * FROM t_vnet_point WHERE visible =1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "imgs");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfMarkerStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "markerStyle");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfSateliteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "satelliteCount");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfIsBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      final int _cursorIndexOfBoxAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "box_area_name");
      final int _cursorIndexOfBoxNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "box_number");
      final int _cursorIndexOfQrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "c_qrcode");
      final int _cursorIndexOfRow = CursorUtil.getColumnIndexOrThrow(_cursor, "c_row");
      final int _cursorIndexOfCol = CursorUtil.getColumnIndexOrThrow(_cursor, "c_col");
      // Sized from the filtered cursor, so hidden rows add nothing to the capacity.
      final List<VnetPoint> _result = new ArrayList<VnetPoint>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VnetPoint _item;
        _item = new VnetPoint();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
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
        final int _tmpMarkerStyle;
        _tmpMarkerStyle = _cursor.getInt(_cursorIndexOfMarkerStyle);
        _item.setMarkerStyle(_tmpMarkerStyle);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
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
        final int _tmpSateliteCount;
        _tmpSateliteCount = _cursor.getInt(_cursorIndexOfSateliteCount);
        _item.setSateliteCount(_tmpSateliteCount);
        final float _tmpAccuracy;
        _tmpAccuracy = _cursor.getFloat(_cursorIndexOfAccuracy);
        _item.setAccuracy(_tmpAccuracy);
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
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        _item.setLon(_tmpLon);
        final double _tmpAlt;
        _tmpAlt = _cursor.getDouble(_cursorIndexOfAlt);
        _item.setAlt(_tmpAlt);
        final boolean _tmpIsVisible;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVisible);
        // Because of the WHERE filter, the stored value is 1 here, so every returned item ends up
        // with setVisible(true).
        _tmpIsVisible = _tmp_1 != 0;
        _item.setVisible(_tmpIsVisible);
        final String _tmpExt;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(_cursorIndexOfExt);
        }
        _item.setExt(_tmpExt);
        final boolean _tmpIsBackuped;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsBackuped);
        _tmpIsBackuped = _tmp_2 != 0;
        _item.setBackuped(_tmpIsBackuped);
        final String _tmpBackupTime;
        if (_cursor.isNull(_cursorIndexOfBackupTime)) {
          _tmpBackupTime = null;
        } else {
          _tmpBackupTime = _cursor.getString(_cursorIndexOfBackupTime);
        }
        _item.setBackupTime(_tmpBackupTime);
        final String _tmpBoxAreaName;
        if (_cursor.isNull(_cursorIndexOfBoxAreaName)) {
          _tmpBoxAreaName = null;
        } else {
          _tmpBoxAreaName = _cursor.getString(_cursorIndexOfBoxAreaName);
        }
        _item.setBoxAreaName(_tmpBoxAreaName);
        final String _tmpBoxNumber;
        if (_cursor.isNull(_cursorIndexOfBoxNumber)) {
          _tmpBoxNumber = null;
        } else {
          _tmpBoxNumber = _cursor.getString(_cursorIndexOfBoxNumber);
        }
        _item.setBoxNumber(_tmpBoxNumber);
        final String _tmpQrcode;
        if (_cursor.isNull(_cursorIndexOfQrcode)) {
          _tmpQrcode = null;
        } else {
          _tmpQrcode = _cursor.getString(_cursorIndexOfQrcode);
        }
        _item.setQrcode(_tmpQrcode);
        final int _tmpRow;
        _tmpRow = _cursor.getInt(_cursorIndexOfRow);
        _item.setRow(_tmpRow);
        final int _tmpCol;
        _tmpCol = _cursor.getInt(_cursorIndexOfCol);
        _item.setCol(_tmpCol);
        _result.add(_item);
      }
      // Returns an empty list when no row is visible.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public VnetPoint selectById(final long id) {
    // Looks up a single row by id; at most the first matching row is mapped.
    final String _sql = "SELECT * FROM t_vnet_point WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id fills the query's only placeholder.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "imgs");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfMarkerStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "markerStyle");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
      final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
      final int _cursorIndexOfSateliteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "satelliteCount");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfIsBackuped = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      final int _cursorIndexOfBoxAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "box_area_name");
      final int _cursorIndexOfBoxNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "box_number");
      final int _cursorIndexOfQrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "c_qrcode");
      final int _cursorIndexOfRow = CursorUtil.getColumnIndexOrThrow(_cursor, "c_row");
      final int _cursorIndexOfCol = CursorUtil.getColumnIndexOrThrow(_cursor, "c_col");
      final VnetPoint _result;
      // When no row matches, moveToFirst is false and the method returns null, so callers must
      // check for null. If several rows matched, only the first would be read.
      if(_cursor.moveToFirst()) {
        _result = new VnetPoint();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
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
        final int _tmpMarkerStyle;
        _tmpMarkerStyle = _cursor.getInt(_cursorIndexOfMarkerStyle);
        _result.setMarkerStyle(_tmpMarkerStyle);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _result.setCategoryId(_tmpCategoryId);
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
        final int _tmpSateliteCount;
        _tmpSateliteCount = _cursor.getInt(_cursorIndexOfSateliteCount);
        _result.setSateliteCount(_tmpSateliteCount);
        final float _tmpAccuracy;
        _tmpAccuracy = _cursor.getFloat(_cursorIndexOfAccuracy);
        _result.setAccuracy(_tmpAccuracy);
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
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _result.setLat(_tmpLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        _result.setLon(_tmpLon);
        final double _tmpAlt;
        _tmpAlt = _cursor.getDouble(_cursorIndexOfAlt);
        _result.setAlt(_tmpAlt);
        final boolean _tmpIsVisible;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVisible);
        _tmpIsVisible = _tmp_1 != 0;
        _result.setVisible(_tmpIsVisible);
        final String _tmpExt;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(_cursorIndexOfExt);
        }
        _result.setExt(_tmpExt);
        final boolean _tmpIsBackuped;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsBackuped);
        _tmpIsBackuped = _tmp_2 != 0;
        _result.setBackuped(_tmpIsBackuped);
        final String _tmpBackupTime;
        if (_cursor.isNull(_cursorIndexOfBackupTime)) {
          _tmpBackupTime = null;
        } else {
          _tmpBackupTime = _cursor.getString(_cursorIndexOfBackupTime);
        }
        _result.setBackupTime(_tmpBackupTime);
        final String _tmpBoxAreaName;
        if (_cursor.isNull(_cursorIndexOfBoxAreaName)) {
          _tmpBoxAreaName = null;
        } else {
          _tmpBoxAreaName = _cursor.getString(_cursorIndexOfBoxAreaName);
        }
        _result.setBoxAreaName(_tmpBoxAreaName);
        final String _tmpBoxNumber;
        if (_cursor.isNull(_cursorIndexOfBoxNumber)) {
          _tmpBoxNumber = null;
        } else {
          _tmpBoxNumber = _cursor.getString(_cursorIndexOfBoxNumber);
        }
        _result.setBoxNumber(_tmpBoxNumber);
        final String _tmpQrcode;
        if (_cursor.isNull(_cursorIndexOfQrcode)) {
          _tmpQrcode = null;
        } else {
          _tmpQrcode = _cursor.getString(_cursorIndexOfQrcode);
        }
        _result.setQrcode(_tmpQrcode);
        final int _tmpRow;
        _tmpRow = _cursor.getInt(_cursorIndexOfRow);
        _result.setRow(_tmpRow);
        final int _tmpCol;
        _tmpCol = _cursor.getInt(_cursorIndexOfCol);
        // Column c_col is the last field copied, so the returned object is fully filled before the
        // cursor closes.
        _result.setCol(_tmpCol);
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
   * Reports that this DAO needs no type converters, because every column maps directly to a Java
   * primitive or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
