/*
 * Stores and loads MunicipalInfo records in the t_municipal table of a Room database through
 * blocking insert, update, delete, count and select calls. Writes go through an insertion adapter,
 * an update adapter and three shared delete statements. The constructor builds all of them once
 * and every call reuses them. Each write runs in its own transaction, which is marked successful
 * only after the statement returns, so an exception rolls it back. Reads acquire a pooled query,
 * bind any key, open a cursor, look up all 24 columns by name and copy each row into a fresh
 * MunicipalInfo, then close the cursor and release the query in finally. The column order in the
 * two binders and in the readers must stay in step with the table's 24 columns.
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
 * Each method blocks the calling thread until SQLite finishes, and none moves work to another
 * thread, so callers choose the thread. All state lives in the final fields set by the
 * constructor. The adapters and statements those fields hold are shared across calls rather than
 * rebuilt per call.
 */
public final class MunicipalInfoDao_Impl implements MunicipalInfoDao {
  /**
   * The database that every adapter, shared statement and query here is tied to. Its
   * beginTransaction and endTransaction wrap each write. If the caller already holds a
   * transaction, the write joins it and commits only when that outer transaction does.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT text and the binder that copies a MunicipalInfo into its 24 parameters. The
   * compiled statement is created on first use and reused by later inserts.
   */
  private final EntityInsertionAdapter<MunicipalInfo> __insertionAdapterOfMunicipalInfo;

  /**
   * Holds the UPDATE text and a binder for 25 parameters, the last being the key used in the WHERE
   * clause. Its handle method runs the statement for the object and reports how many rows changed.
   */
  private final EntityDeletionOrUpdateAdapter<MunicipalInfo> __updateAdapterOfMunicipalInfo;

  /**
   * Shared DELETE of the whole table. acquire hands out one cached compiled statement, and a
   * release must follow every acquire; otherwise the cached copy stays locked and later calls
   * compile their own.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Shared DELETE keyed on id, with one parameter that deleteById binds on each call before
   * running it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Shared DELETE keyed on point_id. Unlike the id form, it may remove several rows at once, since
   * nothing here limits how many rows share one point_id.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPointId;

  /**
   * Only builds the adapter and statement objects. No SQL is compiled or run until a method first
   * acquires a statement.
   */
  public MunicipalInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMunicipalInfo = new EntityInsertionAdapter<MunicipalInfo>(__db) {
      @Override
      public String createQuery() {
        // Lists the 24 columns in the order the binder below fills them. nullif(?, 0) turns an id
        // of 0 into NULL, which for an integer primary key makes SQLite pick a new rowid; any
        // other id is stored as given. OR ABORT makes a constraint clash, such as a repeated key,
        // throw and undo just this statement.
        return "INSERT OR ABORT INTO `t_municipal` (`id`,`point_id`,`type`,`unit`,`road`,`location_type`,`bearing`,`blind`,`area_type`,`well_type`,`well_property`,`shape`,`size`,`count`,`height`,`net`,`material`,`standard`,`grade`,`manufacturer`,`date`,`ascription`,`imgs`,`cloud_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MunicipalInfo value) {
        // Parameter 1 is the id read straight from the public field. With the nullif above, an
        // object left at id 0 gets a fresh key, while an id of 15 is inserted as 15 and fails if
        // 15 is already taken as a unique key.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getPointId());
        stmt.bindLong(3, value.getType());
        // A null string must go through bindNull, because Android's bindString rejects a null
        // value. The same check repeats for every text column, so an absent value is stored as SQL
        // NULL rather than as some placeholder text.
        if (value.getUnit() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUnit());
        }
        if (value.getRoad() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRoad());
        }
        // These numeric values are bound with bindLong and no range check, so whatever the object
        // holds, negatives included, is stored unchanged.
        stmt.bindLong(6, value.getLocationType());
        stmt.bindLong(7, value.getBearing());
        // SQLite has no boolean type, so blind is stored as 1 for true and 0 for false. The
        // readers further down treat any non-zero value as true.
        final int _tmp;
        _tmp = value.isBlind() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        stmt.bindLong(9, value.getAreaType());
        stmt.bindLong(10, value.getWellType());
        stmt.bindLong(11, value.getWellProperty());
        stmt.bindLong(12, value.getShape());
        if (value.getSize() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSize());
        }
        stmt.bindLong(14, value.getCount());
        stmt.bindLong(15, value.getHeight());
        stmt.bindLong(16, value.getNet());
        if (value.getMaterial() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMaterial());
        }
        if (value.getStandard() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getStandard());
        }
        if (value.getGrade() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getGrade());
        }
        if (value.getManufacturer() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getManufacturer());
        }
        // date is kept as text exactly as the object holds it. No parsing or format check happens
        // here, so the stored form is whatever string the caller set.
        if (value.getDate() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDate());
        }
        if (value.getAscription() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getAscription());
        }
        // imgs is a single text column. Whatever the object packs into that string is stored
        // verbatim, or NULL when absent.
        if (value.getImgs() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getImgs());
        }
        // cloud_id fills the last parameter, position 24. Adding or reordering a column means
        // changing the column list, this binder, the update binder and every reader together;
        // otherwise values land in the wrong columns.
        stmt.bindLong(24, value.getCloudId());
      }
    };
    this.__updateAdapterOfMunicipalInfo = new EntityDeletionOrUpdateAdapter<MunicipalInfo>(__db) {
      @Override
      public String createQuery() {
        // Overwrites all 24 columns of the row whose id equals the final parameter, so fields left
        // null or 0 in the object replace stored values too; there is no partial update. OR ABORT
        // turns a constraint clash into an exception that undoes this statement.
        return "UPDATE OR ABORT `t_municipal` SET `id` = ?,`point_id` = ?,`type` = ?,`unit` = ?,`road` = ?,`location_type` = ?,`bearing` = ?,`blind` = ?,`area_type` = ?,`well_type` = ?,`well_property` = ?,`shape` = ?,`size` = ?,`count` = ?,`height` = ?,`net` = ?,`material` = ?,`standard` = ?,`grade` = ?,`manufacturer` = ?,`date` = ?,`ascription` = ?,`imgs` = ?,`cloud_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MunicipalInfo value) {
        // Positions 1 to 24 follow the SET list in the same order as the insert binder. Here id
        // has no nullif, so the exact value is always written back.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getPointId());
        stmt.bindLong(3, value.getType());
        if (value.getUnit() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUnit());
        }
        if (value.getRoad() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRoad());
        }
        stmt.bindLong(6, value.getLocationType());
        stmt.bindLong(7, value.getBearing());
        // The flag is encoded as on insert, so an update keeps blind in the same 0/1 form.
        final int _tmp;
        _tmp = value.isBlind() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        stmt.bindLong(9, value.getAreaType());
        stmt.bindLong(10, value.getWellType());
        stmt.bindLong(11, value.getWellProperty());
        stmt.bindLong(12, value.getShape());
        if (value.getSize() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSize());
        }
        stmt.bindLong(14, value.getCount());
        stmt.bindLong(15, value.getHeight());
        stmt.bindLong(16, value.getNet());
        if (value.getMaterial() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMaterial());
        }
        if (value.getStandard() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getStandard());
        }
        if (value.getGrade() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getGrade());
        }
        if (value.getManufacturer() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getManufacturer());
        }
        if (value.getDate() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDate());
        }
        if (value.getAscription() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getAscription());
        }
        if (value.getImgs() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getImgs());
        }
        stmt.bindLong(24, value.getCloudId());
        // Position 25 feeds WHERE id = ? with the same value as position 1. The id column is
        // therefore rewritten with itself, and update can never move a row to a new key. Example:
        // an object with id 7 changes only row 7; if no row has id 7, nothing changes and update
        // returns 0.
        stmt.bindLong(25, value.id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of t_municipal is removed. executeUpdateDelete then
        // reports how many rows went, which is 0 for an empty table.
        final String _query = "DELETE FROM t_municipal";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on id only. An id with no row removes nothing and is not an error.
        final String _query = "DELETE FROM t_municipal WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByPointId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on point_id, so all rows sharing the given point_id are removed together.
        final String _query = "DELETE FROM t_municipal WHERE point_id = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts one row and returns the rowid SQLite assigned. The object passed in is not changed, so
   * a caller that needs the new key must copy the returned value into its id. A constraint failure
   * throws and nothing is written.
   */
  @Override
  public long insert(final MunicipalInfo client) {
    // Throws IllegalStateException when called from a coroutine context inherited from a
    // suspending Room transaction while no transaction is open on this thread. Without this check
    // the write would run outside that transaction.
    __db.assertNotSuspendingTransaction();
    // The transaction opens before the insert, so a failure inside it leaves no partial change.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfMunicipalInfo.insertAndReturnId(client);
      // Reached only after insertAndReturnId returns. If the insert throws, this line is skipped
      // and endTransaction below rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both paths: it commits when the transaction was marked successful and rolls back
      // otherwise. Skipping it would leave the transaction open on this connection.
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the stored row that matches the object's id and returns the number of rows changed,
   * which is 0 when no row has that id. It never inserts a missing row.
   */
  @Override
  public int update(final MunicipalInfo client) {
    __db.assertNotSuspendingTransaction();
    // Starts at 0 and receives the adapter's count; with a single object the sum is just that one
    // count.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfMunicipalInfo.handle(client);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes all rows in one statement and returns the number removed.
   */
  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction opens and released after endTransaction
    // in finally. It therefore goes back to the cache on both success and failure.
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

  /**
   * Deletes the row with the given id and returns how many rows went, which is 0 when none
   * matched.
   */
  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    // SQLite parameters count from 1, so the single placeholder takes index 1.
    int _argIndex = 1;
    // Binding happens before the transaction starts. The value stays on the shared statement until
    // the next bind, which every call performs before executing.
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

  /**
   * Deletes every row whose point_id equals the argument and returns the count, which may be more
   * than 1.
   */
  @Override
  public int deleteByPointId(final long pointId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPointId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, pointId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Both cleanup steps run even if the delete throws: the transaction ends first, then the
      // statement goes back to the cache for the next call.
      __db.endTransaction();
      __preparedStmtOfDeleteByPointId.release(_stmt);
    }
  }

  /**
   * Returns the number of rows whose id equals the argument rather than a boolean; a result above
   * 0 means the key is present. Example: an id stored once gives 1, and an unknown id gives 0.
   */
  @Override
  public int hasKey(final long id) {
    final String _sql = "SELECT COUNT(*) FROM t_municipal WHERE id = ?";
    // Takes a pooled query object sized for one argument. It must be released after use, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory, and null passes no cancellation
    // signal. The cursor therefore reads straight from SQLite until closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields exactly one row, so this branch reads it. The fallback of 0 only
      // covers a cursor that has no rows at all.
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

  /**
   * Loads every row into a new list in the order SQLite returns them; with no ORDER BY, that order
   * is not guaranteed. An empty table gives an empty list, never null.
   */
  @Override
  public List<MunicipalInfo> selectAll() {
    final String _sql = "SELECT * FROM t_municipal";
    // Zero arguments, because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop, so the column order of SELECT
      // * does not matter. A missing column makes getColumnIndexOrThrow throw, which exposes a
      // table that no longer matches these names.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfRoad = CursorUtil.getColumnIndexOrThrow(_cursor, "road");
      final int _cursorIndexOfLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "location_type");
      final int _cursorIndexOfBearing = CursorUtil.getColumnIndexOrThrow(_cursor, "bearing");
      final int _cursorIndexOfBlind = CursorUtil.getColumnIndexOrThrow(_cursor, "blind");
      final int _cursorIndexOfAreaType = CursorUtil.getColumnIndexOrThrow(_cursor, "area_type");
      final int _cursorIndexOfWellType = CursorUtil.getColumnIndexOrThrow(_cursor, "well_type");
      final int _cursorIndexOfWellProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "well_property");
      final int _cursorIndexOfShape = CursorUtil.getColumnIndexOrThrow(_cursor, "shape");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfNet = CursorUtil.getColumnIndexOrThrow(_cursor, "net");
      final int _cursorIndexOfMaterial = CursorUtil.getColumnIndexOrThrow(_cursor, "material");
      final int _cursorIndexOfStandard = CursorUtil.getColumnIndexOrThrow(_cursor, "standard");
      final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
      final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfAscription = CursorUtil.getColumnIndexOrThrow(_cursor, "ascription");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "imgs");
      final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_id");
      // Sized from getCount so the list does not grow while filling. For an empty cursor the loop
      // body never runs.
      final List<MunicipalInfo> _result = new ArrayList<MunicipalInfo>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row 0 and the
      // loop ends after the last row.
      while(_cursor.moveToNext()) {
        final MunicipalInfo _item;
        // Each row gets its own new object. The id goes straight into the public field and every
        // other value goes through its setter.
        _item = new MunicipalInfo();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        _item.setPointId(_tmpPointId);
        final int _tmpType;
        // Numeric columns have no null check. Android's cursor reads a NULL number as 0, so a NULL
        // and a real 0 look the same here.
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpUnit;
        // Text columns are tested with isNull first, so a stored NULL stays null in the object.
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        _item.setUnit(_tmpUnit);
        final String _tmpRoad;
        if (_cursor.isNull(_cursorIndexOfRoad)) {
          _tmpRoad = null;
        } else {
          _tmpRoad = _cursor.getString(_cursorIndexOfRoad);
        }
        _item.setRoad(_tmpRoad);
        final int _tmpLocation_type;
        _tmpLocation_type = _cursor.getInt(_cursorIndexOfLocationType);
        _item.setLocationType(_tmpLocation_type);
        final int _tmpBearing;
        _tmpBearing = _cursor.getInt(_cursorIndexOfBearing);
        _item.setBearing(_tmpBearing);
        final boolean _tmpBlind;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBlind);
        // Any non-zero value counts as true: 1 reads as true, 0 as false, and a stored 2 also as
        // true. This decoding is wider than the 0/1 encoding the binders write.
        _tmpBlind = _tmp != 0;
        _item.setBlind(_tmpBlind);
        final int _tmpArea_type;
        _tmpArea_type = _cursor.getInt(_cursorIndexOfAreaType);
        _item.setAreaType(_tmpArea_type);
        final int _tmpWell_type;
        _tmpWell_type = _cursor.getInt(_cursorIndexOfWellType);
        _item.setWellType(_tmpWell_type);
        final int _tmpWell_property;
        _tmpWell_property = _cursor.getInt(_cursorIndexOfWellProperty);
        _item.setWellProperty(_tmpWell_property);
        final int _tmpShape;
        _tmpShape = _cursor.getInt(_cursorIndexOfShape);
        _item.setShape(_tmpShape);
        final String _tmpSize;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getString(_cursorIndexOfSize);
        }
        _item.setSize(_tmpSize);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        _item.setHeight(_tmpHeight);
        final int _tmpNet;
        _tmpNet = _cursor.getInt(_cursorIndexOfNet);
        _item.setNet(_tmpNet);
        final String _tmpMaterial;
        if (_cursor.isNull(_cursorIndexOfMaterial)) {
          _tmpMaterial = null;
        } else {
          _tmpMaterial = _cursor.getString(_cursorIndexOfMaterial);
        }
        _item.setMaterial(_tmpMaterial);
        final String _tmpStandard;
        if (_cursor.isNull(_cursorIndexOfStandard)) {
          _tmpStandard = null;
        } else {
          _tmpStandard = _cursor.getString(_cursorIndexOfStandard);
        }
        _item.setStandard(_tmpStandard);
        final String _tmpGrade;
        if (_cursor.isNull(_cursorIndexOfGrade)) {
          _tmpGrade = null;
        } else {
          _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
        }
        _item.setGrade(_tmpGrade);
        final String _tmpManufacturer;
        if (_cursor.isNull(_cursorIndexOfManufacturer)) {
          _tmpManufacturer = null;
        } else {
          _tmpManufacturer = _cursor.getString(_cursorIndexOfManufacturer);
        }
        _item.setManufacturer(_tmpManufacturer);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
        final String _tmpAscription;
        if (_cursor.isNull(_cursorIndexOfAscription)) {
          _tmpAscription = null;
        } else {
          _tmpAscription = _cursor.getString(_cursorIndexOfAscription);
        }
        _item.setAscription(_tmpAscription);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _item.setImgs(_tmpImgs);
        final long _tmpCloudId;
        // cloud_id, like id and point_id, is read with getLong, while the other numbers use
        // getInt.
        _tmpCloudId = _cursor.getLong(_cursorIndexOfCloudId);
        _item.setCloudId(_tmpCloudId);
        _result.add(_item);
      }
      // The list is new on every call and shared with nothing else, so callers may change it.
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if a column lookup or read throws,
      // so no cursor is left open.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the row with the given id, or null when there is none. Only the first row is read, so
   * if several rows shared an id the rest would be ignored.
   */
  @Override
  public MunicipalInfo selectById(final long id) {
    final String _sql = "SELECT * FROM t_municipal WHERE id = ?";
    // The id is bound to the single placeholder before the query runs, and the pooled query keeps
    // that binding until it is released.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfRoad = CursorUtil.getColumnIndexOrThrow(_cursor, "road");
      final int _cursorIndexOfLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "location_type");
      final int _cursorIndexOfBearing = CursorUtil.getColumnIndexOrThrow(_cursor, "bearing");
      final int _cursorIndexOfBlind = CursorUtil.getColumnIndexOrThrow(_cursor, "blind");
      final int _cursorIndexOfAreaType = CursorUtil.getColumnIndexOrThrow(_cursor, "area_type");
      final int _cursorIndexOfWellType = CursorUtil.getColumnIndexOrThrow(_cursor, "well_type");
      final int _cursorIndexOfWellProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "well_property");
      final int _cursorIndexOfShape = CursorUtil.getColumnIndexOrThrow(_cursor, "shape");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfNet = CursorUtil.getColumnIndexOrThrow(_cursor, "net");
      final int _cursorIndexOfMaterial = CursorUtil.getColumnIndexOrThrow(_cursor, "material");
      final int _cursorIndexOfStandard = CursorUtil.getColumnIndexOrThrow(_cursor, "standard");
      final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
      final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfAscription = CursorUtil.getColumnIndexOrThrow(_cursor, "ascription");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "imgs");
      final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_id");
      final MunicipalInfo _result;
      // moveToFirst returns false on an empty result, which sends control to the null branch
      // instead of reading a missing row.
      if(_cursor.moveToFirst()) {
        _result = new MunicipalInfo();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.id = _tmpId;
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        _result.setPointId(_tmpPointId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        _result.setUnit(_tmpUnit);
        final String _tmpRoad;
        if (_cursor.isNull(_cursorIndexOfRoad)) {
          _tmpRoad = null;
        } else {
          _tmpRoad = _cursor.getString(_cursorIndexOfRoad);
        }
        _result.setRoad(_tmpRoad);
        final int _tmpLocation_type;
        _tmpLocation_type = _cursor.getInt(_cursorIndexOfLocationType);
        _result.setLocationType(_tmpLocation_type);
        final int _tmpBearing;
        _tmpBearing = _cursor.getInt(_cursorIndexOfBearing);
        _result.setBearing(_tmpBearing);
        final boolean _tmpBlind;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBlind);
        _tmpBlind = _tmp != 0;
        _result.setBlind(_tmpBlind);
        final int _tmpArea_type;
        _tmpArea_type = _cursor.getInt(_cursorIndexOfAreaType);
        _result.setAreaType(_tmpArea_type);
        final int _tmpWell_type;
        _tmpWell_type = _cursor.getInt(_cursorIndexOfWellType);
        _result.setWellType(_tmpWell_type);
        final int _tmpWell_property;
        _tmpWell_property = _cursor.getInt(_cursorIndexOfWellProperty);
        _result.setWellProperty(_tmpWell_property);
        final int _tmpShape;
        _tmpShape = _cursor.getInt(_cursorIndexOfShape);
        _result.setShape(_tmpShape);
        final String _tmpSize;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getString(_cursorIndexOfSize);
        }
        _result.setSize(_tmpSize);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _result.setCount(_tmpCount);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        _result.setHeight(_tmpHeight);
        final int _tmpNet;
        _tmpNet = _cursor.getInt(_cursorIndexOfNet);
        _result.setNet(_tmpNet);
        final String _tmpMaterial;
        if (_cursor.isNull(_cursorIndexOfMaterial)) {
          _tmpMaterial = null;
        } else {
          _tmpMaterial = _cursor.getString(_cursorIndexOfMaterial);
        }
        _result.setMaterial(_tmpMaterial);
        final String _tmpStandard;
        if (_cursor.isNull(_cursorIndexOfStandard)) {
          _tmpStandard = null;
        } else {
          _tmpStandard = _cursor.getString(_cursorIndexOfStandard);
        }
        _result.setStandard(_tmpStandard);
        final String _tmpGrade;
        if (_cursor.isNull(_cursorIndexOfGrade)) {
          _tmpGrade = null;
        } else {
          _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
        }
        _result.setGrade(_tmpGrade);
        final String _tmpManufacturer;
        if (_cursor.isNull(_cursorIndexOfManufacturer)) {
          _tmpManufacturer = null;
        } else {
          _tmpManufacturer = _cursor.getString(_cursorIndexOfManufacturer);
        }
        _result.setManufacturer(_tmpManufacturer);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _result.setDate(_tmpDate);
        final String _tmpAscription;
        if (_cursor.isNull(_cursorIndexOfAscription)) {
          _tmpAscription = null;
        } else {
          _tmpAscription = _cursor.getString(_cursorIndexOfAscription);
        }
        _result.setAscription(_tmpAscription);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _result.setImgs(_tmpImgs);
        final long _tmpCloudId;
        _tmpCloudId = _cursor.getLong(_cursorIndexOfCloudId);
        _result.setCloudId(_tmpCloudId);
      } else {
        // No match yields null, so callers must check for null before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows whose type is 0, in whatever order SQLite yields them. Rows of any other
   * type, such as 1 or 2, are left out, and no match gives an empty list.
   */
  @Override
  public List<MunicipalInfo> selectAllLocal() {
    // The type value is written into the SQL rather than bound. The query therefore takes no
    // arguments, and changing the filter means editing this string.
    final String _sql = "SELECT * FROM t_municipal WHERE type =0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up again because each cursor is separate. They agree with the other
      // queries only as long as all of them select the same columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfRoad = CursorUtil.getColumnIndexOrThrow(_cursor, "road");
      final int _cursorIndexOfLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "location_type");
      final int _cursorIndexOfBearing = CursorUtil.getColumnIndexOrThrow(_cursor, "bearing");
      final int _cursorIndexOfBlind = CursorUtil.getColumnIndexOrThrow(_cursor, "blind");
      final int _cursorIndexOfAreaType = CursorUtil.getColumnIndexOrThrow(_cursor, "area_type");
      final int _cursorIndexOfWellType = CursorUtil.getColumnIndexOrThrow(_cursor, "well_type");
      final int _cursorIndexOfWellProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "well_property");
      final int _cursorIndexOfShape = CursorUtil.getColumnIndexOrThrow(_cursor, "shape");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfNet = CursorUtil.getColumnIndexOrThrow(_cursor, "net");
      final int _cursorIndexOfMaterial = CursorUtil.getColumnIndexOrThrow(_cursor, "material");
      final int _cursorIndexOfStandard = CursorUtil.getColumnIndexOrThrow(_cursor, "standard");
      final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
      final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfAscription = CursorUtil.getColumnIndexOrThrow(_cursor, "ascription");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "imgs");
      final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_id");
      final List<MunicipalInfo> _result = new ArrayList<MunicipalInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MunicipalInfo _item;
        _item = new MunicipalInfo();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        _item.setPointId(_tmpPointId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        // type is still copied into the object even though the filter fixes it, so every object
        // loaded here reports 0.
        _item.setType(_tmpType);
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        _item.setUnit(_tmpUnit);
        final String _tmpRoad;
        if (_cursor.isNull(_cursorIndexOfRoad)) {
          _tmpRoad = null;
        } else {
          _tmpRoad = _cursor.getString(_cursorIndexOfRoad);
        }
        _item.setRoad(_tmpRoad);
        final int _tmpLocation_type;
        _tmpLocation_type = _cursor.getInt(_cursorIndexOfLocationType);
        _item.setLocationType(_tmpLocation_type);
        final int _tmpBearing;
        _tmpBearing = _cursor.getInt(_cursorIndexOfBearing);
        _item.setBearing(_tmpBearing);
        final boolean _tmpBlind;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBlind);
        _tmpBlind = _tmp != 0;
        _item.setBlind(_tmpBlind);
        final int _tmpArea_type;
        _tmpArea_type = _cursor.getInt(_cursorIndexOfAreaType);
        _item.setAreaType(_tmpArea_type);
        final int _tmpWell_type;
        _tmpWell_type = _cursor.getInt(_cursorIndexOfWellType);
        _item.setWellType(_tmpWell_type);
        final int _tmpWell_property;
        _tmpWell_property = _cursor.getInt(_cursorIndexOfWellProperty);
        _item.setWellProperty(_tmpWell_property);
        final int _tmpShape;
        _tmpShape = _cursor.getInt(_cursorIndexOfShape);
        _item.setShape(_tmpShape);
        final String _tmpSize;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getString(_cursorIndexOfSize);
        }
        _item.setSize(_tmpSize);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        _item.setHeight(_tmpHeight);
        final int _tmpNet;
        _tmpNet = _cursor.getInt(_cursorIndexOfNet);
        _item.setNet(_tmpNet);
        final String _tmpMaterial;
        if (_cursor.isNull(_cursorIndexOfMaterial)) {
          _tmpMaterial = null;
        } else {
          _tmpMaterial = _cursor.getString(_cursorIndexOfMaterial);
        }
        _item.setMaterial(_tmpMaterial);
        final String _tmpStandard;
        if (_cursor.isNull(_cursorIndexOfStandard)) {
          _tmpStandard = null;
        } else {
          _tmpStandard = _cursor.getString(_cursorIndexOfStandard);
        }
        _item.setStandard(_tmpStandard);
        final String _tmpGrade;
        if (_cursor.isNull(_cursorIndexOfGrade)) {
          _tmpGrade = null;
        } else {
          _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
        }
        _item.setGrade(_tmpGrade);
        final String _tmpManufacturer;
        if (_cursor.isNull(_cursorIndexOfManufacturer)) {
          _tmpManufacturer = null;
        } else {
          _tmpManufacturer = _cursor.getString(_cursorIndexOfManufacturer);
        }
        _item.setManufacturer(_tmpManufacturer);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
        final String _tmpAscription;
        if (_cursor.isNull(_cursorIndexOfAscription)) {
          _tmpAscription = null;
        } else {
          _tmpAscription = _cursor.getString(_cursorIndexOfAscription);
        }
        _item.setAscription(_tmpAscription);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _item.setImgs(_tmpImgs);
        final long _tmpCloudId;
        _tmpCloudId = _cursor.getLong(_cursorIndexOfCloudId);
        _item.setCloudId(_tmpCloudId);
        _result.add(_item);
      }
      // An empty list, not null, when no row has type 0.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows whose type is 2. Together with selectAllLocal this covers types 0 and 2, so a
   * row of any other type shows up only in selectAll.
   */
  @Override
  public List<MunicipalInfo> selectAllHistory() {
    // As in the local query, the filter value is part of the SQL text.
    final String _sql = "SELECT * FROM t_municipal WHERE type =2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfRoad = CursorUtil.getColumnIndexOrThrow(_cursor, "road");
      final int _cursorIndexOfLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "location_type");
      final int _cursorIndexOfBearing = CursorUtil.getColumnIndexOrThrow(_cursor, "bearing");
      final int _cursorIndexOfBlind = CursorUtil.getColumnIndexOrThrow(_cursor, "blind");
      final int _cursorIndexOfAreaType = CursorUtil.getColumnIndexOrThrow(_cursor, "area_type");
      final int _cursorIndexOfWellType = CursorUtil.getColumnIndexOrThrow(_cursor, "well_type");
      final int _cursorIndexOfWellProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "well_property");
      final int _cursorIndexOfShape = CursorUtil.getColumnIndexOrThrow(_cursor, "shape");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfNet = CursorUtil.getColumnIndexOrThrow(_cursor, "net");
      final int _cursorIndexOfMaterial = CursorUtil.getColumnIndexOrThrow(_cursor, "material");
      final int _cursorIndexOfStandard = CursorUtil.getColumnIndexOrThrow(_cursor, "standard");
      final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
      final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfAscription = CursorUtil.getColumnIndexOrThrow(_cursor, "ascription");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "imgs");
      final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_id");
      final List<MunicipalInfo> _result = new ArrayList<MunicipalInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MunicipalInfo _item;
        _item = new MunicipalInfo();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        _item.setPointId(_tmpPointId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        // Every object from this method has type 2, copied from the column that the WHERE clause
        // fixed.
        _item.setType(_tmpType);
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        _item.setUnit(_tmpUnit);
        final String _tmpRoad;
        if (_cursor.isNull(_cursorIndexOfRoad)) {
          _tmpRoad = null;
        } else {
          _tmpRoad = _cursor.getString(_cursorIndexOfRoad);
        }
        _item.setRoad(_tmpRoad);
        final int _tmpLocation_type;
        _tmpLocation_type = _cursor.getInt(_cursorIndexOfLocationType);
        _item.setLocationType(_tmpLocation_type);
        final int _tmpBearing;
        _tmpBearing = _cursor.getInt(_cursorIndexOfBearing);
        _item.setBearing(_tmpBearing);
        final boolean _tmpBlind;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBlind);
        _tmpBlind = _tmp != 0;
        _item.setBlind(_tmpBlind);
        final int _tmpArea_type;
        _tmpArea_type = _cursor.getInt(_cursorIndexOfAreaType);
        _item.setAreaType(_tmpArea_type);
        final int _tmpWell_type;
        _tmpWell_type = _cursor.getInt(_cursorIndexOfWellType);
        _item.setWellType(_tmpWell_type);
        final int _tmpWell_property;
        _tmpWell_property = _cursor.getInt(_cursorIndexOfWellProperty);
        _item.setWellProperty(_tmpWell_property);
        final int _tmpShape;
        _tmpShape = _cursor.getInt(_cursorIndexOfShape);
        _item.setShape(_tmpShape);
        final String _tmpSize;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getString(_cursorIndexOfSize);
        }
        _item.setSize(_tmpSize);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        _item.setHeight(_tmpHeight);
        final int _tmpNet;
        _tmpNet = _cursor.getInt(_cursorIndexOfNet);
        _item.setNet(_tmpNet);
        final String _tmpMaterial;
        if (_cursor.isNull(_cursorIndexOfMaterial)) {
          _tmpMaterial = null;
        } else {
          _tmpMaterial = _cursor.getString(_cursorIndexOfMaterial);
        }
        _item.setMaterial(_tmpMaterial);
        final String _tmpStandard;
        if (_cursor.isNull(_cursorIndexOfStandard)) {
          _tmpStandard = null;
        } else {
          _tmpStandard = _cursor.getString(_cursorIndexOfStandard);
        }
        _item.setStandard(_tmpStandard);
        final String _tmpGrade;
        if (_cursor.isNull(_cursorIndexOfGrade)) {
          _tmpGrade = null;
        } else {
          _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
        }
        _item.setGrade(_tmpGrade);
        final String _tmpManufacturer;
        if (_cursor.isNull(_cursorIndexOfManufacturer)) {
          _tmpManufacturer = null;
        } else {
          _tmpManufacturer = _cursor.getString(_cursorIndexOfManufacturer);
        }
        _item.setManufacturer(_tmpManufacturer);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
        final String _tmpAscription;
        if (_cursor.isNull(_cursorIndexOfAscription)) {
          _tmpAscription = null;
        } else {
          _tmpAscription = _cursor.getString(_cursorIndexOfAscription);
        }
        _item.setAscription(_tmpAscription);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _item.setImgs(_tmpImgs);
        final long _tmpCloudId;
        _tmpCloudId = _cursor.getLong(_cursorIndexOfCloudId);
        _item.setCloudId(_tmpCloudId);
        _result.add(_item);
      }
      // An empty list when no row has type 2.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up by point_id, although the parameter is named id. When several rows share that
   * point_id, only the first one the cursor returns is mapped and the rest are ignored; with no
   * match the result is null.
   */
  @Override
  public MunicipalInfo selectByPointId(final long id) {
    final String _sql = "SELECT * FROM t_municipal WHERE point_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is compared with point_id, not with the id column, because of the WHERE clause
    // above.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfRoad = CursorUtil.getColumnIndexOrThrow(_cursor, "road");
      final int _cursorIndexOfLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "location_type");
      final int _cursorIndexOfBearing = CursorUtil.getColumnIndexOrThrow(_cursor, "bearing");
      final int _cursorIndexOfBlind = CursorUtil.getColumnIndexOrThrow(_cursor, "blind");
      final int _cursorIndexOfAreaType = CursorUtil.getColumnIndexOrThrow(_cursor, "area_type");
      final int _cursorIndexOfWellType = CursorUtil.getColumnIndexOrThrow(_cursor, "well_type");
      final int _cursorIndexOfWellProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "well_property");
      final int _cursorIndexOfShape = CursorUtil.getColumnIndexOrThrow(_cursor, "shape");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfNet = CursorUtil.getColumnIndexOrThrow(_cursor, "net");
      final int _cursorIndexOfMaterial = CursorUtil.getColumnIndexOrThrow(_cursor, "material");
      final int _cursorIndexOfStandard = CursorUtil.getColumnIndexOrThrow(_cursor, "standard");
      final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
      final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfAscription = CursorUtil.getColumnIndexOrThrow(_cursor, "ascription");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "imgs");
      final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_id");
      final MunicipalInfo _result;
      // Without ORDER BY, SQLite decides which of several matching rows comes first.
      if(_cursor.moveToFirst()) {
        _result = new MunicipalInfo();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.id = _tmpId;
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        _result.setPointId(_tmpPointId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        _result.setUnit(_tmpUnit);
        final String _tmpRoad;
        if (_cursor.isNull(_cursorIndexOfRoad)) {
          _tmpRoad = null;
        } else {
          _tmpRoad = _cursor.getString(_cursorIndexOfRoad);
        }
        _result.setRoad(_tmpRoad);
        final int _tmpLocation_type;
        _tmpLocation_type = _cursor.getInt(_cursorIndexOfLocationType);
        _result.setLocationType(_tmpLocation_type);
        final int _tmpBearing;
        _tmpBearing = _cursor.getInt(_cursorIndexOfBearing);
        _result.setBearing(_tmpBearing);
        final boolean _tmpBlind;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBlind);
        _tmpBlind = _tmp != 0;
        _result.setBlind(_tmpBlind);
        final int _tmpArea_type;
        _tmpArea_type = _cursor.getInt(_cursorIndexOfAreaType);
        _result.setAreaType(_tmpArea_type);
        final int _tmpWell_type;
        _tmpWell_type = _cursor.getInt(_cursorIndexOfWellType);
        _result.setWellType(_tmpWell_type);
        final int _tmpWell_property;
        _tmpWell_property = _cursor.getInt(_cursorIndexOfWellProperty);
        _result.setWellProperty(_tmpWell_property);
        final int _tmpShape;
        _tmpShape = _cursor.getInt(_cursorIndexOfShape);
        _result.setShape(_tmpShape);
        final String _tmpSize;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getString(_cursorIndexOfSize);
        }
        _result.setSize(_tmpSize);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _result.setCount(_tmpCount);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        _result.setHeight(_tmpHeight);
        final int _tmpNet;
        _tmpNet = _cursor.getInt(_cursorIndexOfNet);
        _result.setNet(_tmpNet);
        final String _tmpMaterial;
        if (_cursor.isNull(_cursorIndexOfMaterial)) {
          _tmpMaterial = null;
        } else {
          _tmpMaterial = _cursor.getString(_cursorIndexOfMaterial);
        }
        _result.setMaterial(_tmpMaterial);
        final String _tmpStandard;
        if (_cursor.isNull(_cursorIndexOfStandard)) {
          _tmpStandard = null;
        } else {
          _tmpStandard = _cursor.getString(_cursorIndexOfStandard);
        }
        _result.setStandard(_tmpStandard);
        final String _tmpGrade;
        if (_cursor.isNull(_cursorIndexOfGrade)) {
          _tmpGrade = null;
        } else {
          _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
        }
        _result.setGrade(_tmpGrade);
        final String _tmpManufacturer;
        if (_cursor.isNull(_cursorIndexOfManufacturer)) {
          _tmpManufacturer = null;
        } else {
          _tmpManufacturer = _cursor.getString(_cursorIndexOfManufacturer);
        }
        _result.setManufacturer(_tmpManufacturer);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _result.setDate(_tmpDate);
        final String _tmpAscription;
        if (_cursor.isNull(_cursorIndexOfAscription)) {
          _tmpAscription = null;
        } else {
          _tmpAscription = _cursor.getString(_cursorIndexOfAscription);
        }
        _result.setAscription(_tmpAscription);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _result.setImgs(_tmpImgs);
        final long _tmpCloudId;
        _tmpCloudId = _cursor.getLong(_cursorIndexOfCloudId);
        _result.setCloudId(_tmpCloudId);
      } else {
        // Null for a point_id that has no row.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps straight to a long, int, boolean or String, so
   * none needs a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
