/*
 * Reads and writes t_changer rows for HighvoltageChanger through Room. The constructor prepares
 * the insert and update adapters and two reusable delete statements for the given database. Each
 * write method runs in its own transaction, which commits only when the statement completes. Each
 * read method acquires a query, walks a cursor and releases both in finally, copying columns by
 * name into a new HighvoltageChanger. Single-row reads return null when nothing matches. Every
 * method first asserts that it is not running inside a suspending Room transaction.
 */
package com.lib.highvoltage.db;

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
 * The concrete HighvoltageChangerDao, bound to one RoomDatabase for its whole life; the warning
 * suppression covers the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HighvoltageChangerDao_Impl implements HighvoltageChangerDao {
  // The database that every query and transaction here runs against; it is set once in the
  // constructor.
  private final RoomDatabase __db;

  // Builds and binds the INSERT used by both insert and insertAll.
  private final EntityInsertionAdapter<HighvoltageChanger> __insertionAdapterOfHighvoltageChanger;

  // Binds all nine columns, then the id again for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<HighvoltageChanger> __updateAdapterOfHighvoltageChanger;

  // Compiled once and reused by deleteById through acquire and release; SharedSQLiteStatement
  // hands out a separate statement when the shared one is already in use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBySiteId;

  public HighvoltageChangerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHighvoltageChanger = new EntityInsertionAdapter<HighvoltageChanger>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so if id is the table's integer primary key, a
        // new entity with id 0 gets a key from SQLite, while a nonzero id is inserted as given. OR
        // ABORT makes a constraint failure, such as a duplicate id, throw and undo this statement.
        return "INSERT OR ABORT INTO `t_changer` (`id`,`site_id`,`name`,`type`,`customer_id`,`line_station`,`photo_full`,`photo_station`,`photo_nameplate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HighvoltageChanger value) {
        // Bind indexes follow the column order in the query: 1 is id, 2 is site_id, 3 is name, and
        // so on up to 9 for photo_nameplate. Changing the query or the binds alone puts values in
        // the wrong columns.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getSiteId());
        // Text fields bind NULL when null, because bindString does not accept a null value.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        // type and customerId are primitives, so they always bind as numbers and are never NULL.
        stmt.bindLong(4, value.getType());
        stmt.bindLong(5, value.getCustomerId());
        if (value.getLineStation() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLineStation());
        }
        if (value.getPhotoFull() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhotoFull());
        }
        if (value.getPhotoStation() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhotoStation());
        }
        if (value.getPhotoNamePlate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPhotoNamePlate());
        }
      }
    };
    this.__updateAdapterOfHighvoltageChanger = new EntityDeletionOrUpdateAdapter<HighvoltageChanger>(__db) {
      @Override
      public String createQuery() {
        // Every column, including id, is rewritten. The row is found by the entity's own id in the
        // tenth argument, so an entity whose id has no row updates nothing.
        return "UPDATE OR ABORT `t_changer` SET `id` = ?,`site_id` = ?,`name` = ?,`type` = ?,`customer_id` = ?,`line_station` = ?,`photo_full` = ?,`photo_station` = ?,`photo_nameplate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HighvoltageChanger value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getSiteId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getType());
        stmt.bindLong(5, value.getCustomerId());
        if (value.getLineStation() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLineStation());
        }
        if (value.getPhotoFull() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhotoFull());
        }
        if (value.getPhotoStation() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhotoStation());
        }
        if (value.getPhotoNamePlate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPhotoNamePlate());
        }
        // Binds the same id as argument 1, so an update never moves a row to a new key.
        stmt.bindLong(10, value.id);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _sql = "DELETE FROM t_changer WHERE id = ?";
        return _sql;
      }
    };
    this.__preparedStmtOfDeleteBySiteId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches every row with this site_id, so one call can remove several rows.
        final String _sql = "DELETE FROM t_changer WHERE site_id = ?";
        return _sql;
      }
    };
  }

  @Override
  public long insert(final HighvoltageChanger highvoltagePole) {
    // Fails fast when called from inside a Room suspending transaction, before any transaction is
    // opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted row, which for an entity with id 0 is the one SQLite
      // assigned.
      long _result = __insertionAdapterOfHighvoltageChanger.insertAndReturnId(highvoltagePole);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction without setTransactionSuccessful rolls back, so an exception from the
      // insert leaves no row behind.
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(final HighvoltageChanger[] highvoltagePoles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows share one transaction, so if any insert aborts, the rows inserted before it in
      // the array are rolled back too. The ids come back in array order.
      long[] _result = __insertionAdapterOfHighvoltageChanger.insertAndReturnIdsArray(highvoltagePoles);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final HighvoltageChanger highvoltagePole) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed: 1 when the id exists, 0 when it does not.
      _total +=__updateAdapterOfHighvoltageChanger.handle(highvoltagePole);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the transaction opens; the finally releases the statement even
    // when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The number of rows deleted, 0 when the id is absent.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release runs after endTransaction, so the shared statement is free again for the next
      // call.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public int deleteBySiteId(final long siteId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySiteId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, siteId);
    __db.beginTransaction();
    try {
      // Returns how many rows of the site were deleted, which can be more than one.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBySiteId.release(_stmt);
    }
  }

  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM t_changer";
    // The second argument is the number of ? placeholders in the query, 0 here and 1 in the
    // queries that take an id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row; the 0 fallback only covers an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query object is released only after its cursor is closed.
      _statement.release();
    }
  }

  @Override
  public int hasKey(final long id) {
    // Returns the number of rows with this id rather than a boolean, so callers compare it with 0.
    final String _sql = "SELECT COUNT(*) FROM t_changer WHERE id = ?";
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
  public List<HighvoltageChanger> selectAll() {
    final String _sql = "SELECT * FROM t_changer";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once for each query; a missing column throws before
      // any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "site_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfLineStation = CursorUtil.getColumnIndexOrThrow(_cursor, "line_station");
      final int _cursorIndexOfPhotoFull = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_full");
      final int _cursorIndexOfPhotoStation = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_station");
      final int _cursorIndexOfPhotoNamePlate = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_nameplate");
      // getCount sizes the list in advance; an empty table gives an empty list, never null.
      final List<HighvoltageChanger> _result = new ArrayList<HighvoltageChanger>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HighvoltageChanger _item;
        _item = new HighvoltageChanger();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        // id goes straight into the public field, while the other columns go through setters.
        _item.id = _tmpId;
        final long _tmpSiteId;
        _tmpSiteId = _cursor.getLong(_cursorIndexOfSiteId);
        _item.setSiteId(_tmpSiteId);
        final String _tmpName;
        // NULL text columns become null fields; numeric columns are read directly with getLong or
        // getInt.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final long _tmpCustomerId;
        _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId);
        _item.setCustomerId(_tmpCustomerId);
        final String _tmpLineStation;
        if (_cursor.isNull(_cursorIndexOfLineStation)) {
          _tmpLineStation = null;
        } else {
          _tmpLineStation = _cursor.getString(_cursorIndexOfLineStation);
        }
        _item.setLineStation(_tmpLineStation);
        final String _tmpPhotoFull;
        if (_cursor.isNull(_cursorIndexOfPhotoFull)) {
          _tmpPhotoFull = null;
        } else {
          _tmpPhotoFull = _cursor.getString(_cursorIndexOfPhotoFull);
        }
        _item.setPhotoFull(_tmpPhotoFull);
        final String _tmpPhotoStation;
        if (_cursor.isNull(_cursorIndexOfPhotoStation)) {
          _tmpPhotoStation = null;
        } else {
          _tmpPhotoStation = _cursor.getString(_cursorIndexOfPhotoStation);
        }
        _item.setPhotoStation(_tmpPhotoStation);
        final String _tmpPhotoNamePlate;
        if (_cursor.isNull(_cursorIndexOfPhotoNamePlate)) {
          _tmpPhotoNamePlate = null;
        } else {
          _tmpPhotoNamePlate = _cursor.getString(_cursorIndexOfPhotoNamePlate);
        }
        _item.setPhotoNamePlate(_tmpPhotoNamePlate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public HighvoltageChanger selectById(final long id) {
    // Maps the first matching row, or returns null when no row has this id.
    final String _sql = "SELECT * FROM t_changer WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "site_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfLineStation = CursorUtil.getColumnIndexOrThrow(_cursor, "line_station");
      final int _cursorIndexOfPhotoFull = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_full");
      final int _cursorIndexOfPhotoStation = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_station");
      final int _cursorIndexOfPhotoNamePlate = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_nameplate");
      final HighvoltageChanger _result;
      // When moveToFirst returns false there is no row, and the method returns null rather than
      // throwing.
      if(_cursor.moveToFirst()) {
        _result = new HighvoltageChanger();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.id = _tmpId;
        final long _tmpSiteId;
        _tmpSiteId = _cursor.getLong(_cursorIndexOfSiteId);
        _result.setSiteId(_tmpSiteId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final long _tmpCustomerId;
        _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId);
        _result.setCustomerId(_tmpCustomerId);
        final String _tmpLineStation;
        if (_cursor.isNull(_cursorIndexOfLineStation)) {
          _tmpLineStation = null;
        } else {
          _tmpLineStation = _cursor.getString(_cursorIndexOfLineStation);
        }
        _result.setLineStation(_tmpLineStation);
        final String _tmpPhotoFull;
        if (_cursor.isNull(_cursorIndexOfPhotoFull)) {
          _tmpPhotoFull = null;
        } else {
          _tmpPhotoFull = _cursor.getString(_cursorIndexOfPhotoFull);
        }
        _result.setPhotoFull(_tmpPhotoFull);
        final String _tmpPhotoStation;
        if (_cursor.isNull(_cursorIndexOfPhotoStation)) {
          _tmpPhotoStation = null;
        } else {
          _tmpPhotoStation = _cursor.getString(_cursorIndexOfPhotoStation);
        }
        _result.setPhotoStation(_tmpPhotoStation);
        final String _tmpPhotoNamePlate;
        if (_cursor.isNull(_cursorIndexOfPhotoNamePlate)) {
          _tmpPhotoNamePlate = null;
        } else {
          _tmpPhotoNamePlate = _cursor.getString(_cursorIndexOfPhotoNamePlate);
        }
        _result.setPhotoNamePlate(_tmpPhotoNamePlate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public HighvoltageChanger selectBySiteId(final long id) {
    // The parameter named id holds a site id. When several rows share this site_id, only the first
    // row the cursor returns is mapped, and which row that is depends on SQLite's scan order.
    final String _sql = "SELECT * FROM t_changer WHERE site_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "site_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfLineStation = CursorUtil.getColumnIndexOrThrow(_cursor, "line_station");
      final int _cursorIndexOfPhotoFull = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_full");
      final int _cursorIndexOfPhotoStation = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_station");
      final int _cursorIndexOfPhotoNamePlate = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_nameplate");
      final HighvoltageChanger _result;
      if(_cursor.moveToFirst()) {
        _result = new HighvoltageChanger();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.id = _tmpId;
        final long _tmpSiteId;
        _tmpSiteId = _cursor.getLong(_cursorIndexOfSiteId);
        _result.setSiteId(_tmpSiteId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final long _tmpCustomerId;
        _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId);
        _result.setCustomerId(_tmpCustomerId);
        final String _tmpLineStation;
        if (_cursor.isNull(_cursorIndexOfLineStation)) {
          _tmpLineStation = null;
        } else {
          _tmpLineStation = _cursor.getString(_cursorIndexOfLineStation);
        }
        _result.setLineStation(_tmpLineStation);
        final String _tmpPhotoFull;
        if (_cursor.isNull(_cursorIndexOfPhotoFull)) {
          _tmpPhotoFull = null;
        } else {
          _tmpPhotoFull = _cursor.getString(_cursorIndexOfPhotoFull);
        }
        _result.setPhotoFull(_tmpPhotoFull);
        final String _tmpPhotoStation;
        if (_cursor.isNull(_cursorIndexOfPhotoStation)) {
          _tmpPhotoStation = null;
        } else {
          _tmpPhotoStation = _cursor.getString(_cursorIndexOfPhotoStation);
        }
        _result.setPhotoStation(_tmpPhotoStation);
        final String _tmpPhotoNamePlate;
        if (_cursor.isNull(_cursorIndexOfPhotoNamePlate)) {
          _tmpPhotoNamePlate = null;
        } else {
          _tmpPhotoNamePlate = _cursor.getString(_cursorIndexOfPhotoNamePlate);
        }
        _result.setPhotoNamePlate(_tmpPhotoNamePlate);
      } else {
        // A site with no changer row gives null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, because every column maps to a long, an int or a String and needs no
  // type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
