/*
 * Reads and writes rows of the t_pole table as HighvoltagePole objects through a RoomDatabase. The
 * constructor builds four reusable write helpers once: an insertion adapter, an update adapter and
 * two shared delete statements. Every write later borrows one of them and runs it inside a
 * transaction on the same database. Reads build a fresh RoomSQLiteQuery per call, open a cursor
 * with DBUtil.query and copy each row field by field into a new HighvoltagePole, then close the
 * cursor and release the query in a finally block. Each read and write method first calls
 * assertNotSuspendingTransaction, because each of them blocks the calling thread.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class HighvoltagePoleDao_Impl implements HighvoltagePoleDao {
  // Single database handle shared by every adapter and statement below; all transactions in this
  // class begin and end on it.
  private final RoomDatabase __db;

  // Writes with INSERT OR ABORT; the same adapter serves both the single and the array insert.
  private final EntityInsertionAdapter<HighvoltagePole> __insertionAdapterOfHighvoltagePole;

  private final EntityDeletionOrUpdateAdapter<HighvoltagePole> __updateAdapterOfHighvoltagePole;

  // Compiled once and reused: a caller acquires it, binds, executes, then releases it so the next
  // acquire can reuse the compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBySiteId;

  public HighvoltagePoleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHighvoltagePole = new EntityInsertionAdapter<HighvoltagePole>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a pole built with the default id 0 gets a
        // fresh rowid from SQLite, while a pole with id 42 is inserted as 42. OR ABORT makes a
        // constraint conflict, such as a second row with id 42, throw and undo just this
        // statement.
        return "INSERT OR ABORT INTO `t_pole` (`id`,`site_id`,`customer_id`,`number`,`photo_full`,`photo_pole`,`photo_nameplate`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HighvoltagePole value) {
        // Positions 1 to 7 follow the column list in createQuery; each String field is bound as
        // SQL NULL when it is null, because bindString rejects null.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getSiteId());
        stmt.bindLong(3, value.getCustomerId());
        if (value.getNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNumber());
        }
        if (value.getPhotoFull() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhotoFull());
        }
        // The photo_pole column is filled from getPhotoPoleHead; the read methods map it back with
        // setPhotoPoleHead.
        if (value.getPhotoPoleHead() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhotoPoleHead());
        }
        if (value.getPhotoNamePlate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhotoNamePlate());
        }
      }
    };
    this.__updateAdapterOfHighvoltagePole = new EntityDeletionOrUpdateAdapter<HighvoltagePole>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, including id, and the row is found by id. Both id slots get
        // the same value, so the key never changes, and a pole whose id is not in the table
        // updates nothing.
        return "UPDATE OR ABORT `t_pole` SET `id` = ?,`site_id` = ?,`customer_id` = ?,`number` = ?,`photo_full` = ?,`photo_pole` = ?,`photo_nameplate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HighvoltagePole value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getSiteId());
        stmt.bindLong(3, value.getCustomerId());
        if (value.getNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNumber());
        }
        if (value.getPhotoFull() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhotoFull());
        }
        if (value.getPhotoPoleHead() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhotoPoleHead());
        }
        if (value.getPhotoNamePlate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhotoNamePlate());
        }
        stmt.bindLong(8, value.id);
      }
    };
    // Both delete statements take one long parameter and are reused across calls through acquire
    // and release.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_pole WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBySiteId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_pole WHERE site_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final HighvoltagePole highvoltagePole) {
    // Room's guard that throws if this blocking call is made while a suspending transaction is in
    // progress.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new rowid. If the insert throws, setTransactionSuccessful is skipped, so
      // endTransaction in finally rolls the transaction back.
      final long _result = __insertionAdapterOfHighvoltagePole.insertAndReturnId(highvoltagePole);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction always runs; it commits only if setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(final HighvoltagePole[] highvoltagePoles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All poles go in under one transaction. The returned ids line up with the input array, and
      // one failing row aborts and rolls back the whole batch, so no partial set is stored.
      final long[] _result = __insertionAdapterOfHighvoltagePole.insertAndReturnIdsArray(highvoltagePoles);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final HighvoltagePole highvoltagePole) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed: 1 when a row with the pole's id exists, 0 when
      // none does, with no exception for the missing case.
      _total += __updateAdapterOfHighvoltagePole.handle(highvoltagePole);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // The id is bound before the transaction opens. release runs in finally after endTransaction,
    // so the shared statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Number of rows removed; 0 when no pole has this id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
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
      // Removes every pole of the site, so the result can exceed 1; for example, three poles with
      // site_id 7 give 3.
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
    final String _sql = "SELECT COUNT(*) FROM t_pole";
    // Reads open no explicit transaction. The query object comes from Room's pool with zero
    // arguments and is released only after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always returns one row, even on an empty table (value 0), so the else branch only
      // guards an empty cursor.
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
    // Returns the number of matching rows rather than a boolean; 0 when the id is absent.
    final String _sql = "SELECT COUNT(*) FROM t_pole WHERE id = ?";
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
  public List<HighvoltagePole> selectAll() {
    final String _sql = "SELECT * FROM t_pole";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop, so the column order of SELECT
      // * does not matter; a missing column throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "site_id");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfPhotoFull = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_full");
      final int _cursorIndexOfPhotoPoleHead = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_pole");
      final int _cursorIndexOfPhotoNamePlate = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_nameplate");
      // Sized from the row count up front; an empty table yields an empty list, never null.
      final List<HighvoltagePole> _result = new ArrayList<HighvoltagePole>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HighvoltagePole _item;
        _item = new HighvoltagePole();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final long _tmpSiteId;
        _tmpSiteId = _cursor.getLong(_cursorIndexOfSiteId);
        _item.setSiteId(_tmpSiteId);
        final long _tmpCustomerId;
        _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId);
        _item.setCustomerId(_tmpCustomerId);
        final String _tmpNumber;
        // isNull is checked first, so a SQL NULL stays null in the entity instead of depending on
        // what getString returns for NULL.
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _item.setNumber(_tmpNumber);
        final String _tmpPhotoFull;
        if (_cursor.isNull(_cursorIndexOfPhotoFull)) {
          _tmpPhotoFull = null;
        } else {
          _tmpPhotoFull = _cursor.getString(_cursorIndexOfPhotoFull);
        }
        _item.setPhotoFull(_tmpPhotoFull);
        final String _tmpPhotoPoleHead;
        if (_cursor.isNull(_cursorIndexOfPhotoPoleHead)) {
          _tmpPhotoPoleHead = null;
        } else {
          _tmpPhotoPoleHead = _cursor.getString(_cursorIndexOfPhotoPoleHead);
        }
        _item.setPhotoPoleHead(_tmpPhotoPoleHead);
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
  public HighvoltagePole selectById(final long id) {
    final String _sql = "SELECT * FROM t_pole WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same name-based lookup and null handling as selectAll, applied to at most one row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "site_id");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfPhotoFull = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_full");
      final int _cursorIndexOfPhotoPoleHead = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_pole");
      final int _cursorIndexOfPhotoNamePlate = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_nameplate");
      final HighvoltagePole _result;
      // Only the first row is read; no match returns null, so callers get either one pole or null.
      if(_cursor.moveToFirst()) {
        _result = new HighvoltagePole();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.id = _tmpId;
        final long _tmpSiteId;
        _tmpSiteId = _cursor.getLong(_cursorIndexOfSiteId);
        _result.setSiteId(_tmpSiteId);
        final long _tmpCustomerId;
        _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId);
        _result.setCustomerId(_tmpCustomerId);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _result.setNumber(_tmpNumber);
        final String _tmpPhotoFull;
        if (_cursor.isNull(_cursorIndexOfPhotoFull)) {
          _tmpPhotoFull = null;
        } else {
          _tmpPhotoFull = _cursor.getString(_cursorIndexOfPhotoFull);
        }
        _result.setPhotoFull(_tmpPhotoFull);
        final String _tmpPhotoPoleHead;
        if (_cursor.isNull(_cursorIndexOfPhotoPoleHead)) {
          _tmpPhotoPoleHead = null;
        } else {
          _tmpPhotoPoleHead = _cursor.getString(_cursorIndexOfPhotoPoleHead);
        }
        _result.setPhotoPoleHead(_tmpPhotoPoleHead);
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
  public HighvoltagePole selectBySiteId(final long siteId) {
    final String _sql = "SELECT * FROM t_pole WHERE site_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, siteId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "site_id");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfPhotoFull = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_full");
      final int _cursorIndexOfPhotoPoleHead = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_pole");
      final int _cursorIndexOfPhotoNamePlate = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_nameplate");
      final HighvoltagePole _result;
      // site_id is not unique here, since deleteBySiteId can remove several rows, yet only the
      // first row is returned. With no ORDER BY, SQLite decides which row comes first.
      if(_cursor.moveToFirst()) {
        _result = new HighvoltagePole();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.id = _tmpId;
        final long _tmpSiteId;
        _tmpSiteId = _cursor.getLong(_cursorIndexOfSiteId);
        _result.setSiteId(_tmpSiteId);
        final long _tmpCustomerId;
        _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId);
        _result.setCustomerId(_tmpCustomerId);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _result.setNumber(_tmpNumber);
        final String _tmpPhotoFull;
        if (_cursor.isNull(_cursorIndexOfPhotoFull)) {
          _tmpPhotoFull = null;
        } else {
          _tmpPhotoFull = _cursor.getString(_cursorIndexOfPhotoFull);
        }
        _result.setPhotoFull(_tmpPhotoFull);
        final String _tmpPhotoPoleHead;
        if (_cursor.isNull(_cursorIndexOfPhotoPoleHead)) {
          _tmpPhotoPoleHead = null;
        } else {
          _tmpPhotoPoleHead = _cursor.getString(_cursorIndexOfPhotoPoleHead);
        }
        _result.setPhotoPoleHead(_tmpPhotoPoleHead);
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
  public List<HighvoltagePole> selectByCustomerId(final long customerId) {
    final String _sql = "SELECT * FROM t_pole WHERE customer_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, customerId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "site_id");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfPhotoFull = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_full");
      final int _cursorIndexOfPhotoPoleHead = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_pole");
      final int _cursorIndexOfPhotoNamePlate = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_nameplate");
      // Unlike selectBySiteId, this collects all poles with the customer id, in no guaranteed
      // order; no match gives an empty list.
      final List<HighvoltagePole> _result = new ArrayList<HighvoltagePole>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HighvoltagePole _item;
        _item = new HighvoltagePole();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final long _tmpSiteId;
        _tmpSiteId = _cursor.getLong(_cursorIndexOfSiteId);
        _item.setSiteId(_tmpSiteId);
        final long _tmpCustomerId;
        _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId);
        _item.setCustomerId(_tmpCustomerId);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _item.setNumber(_tmpNumber);
        final String _tmpPhotoFull;
        if (_cursor.isNull(_cursorIndexOfPhotoFull)) {
          _tmpPhotoFull = null;
        } else {
          _tmpPhotoFull = _cursor.getString(_cursorIndexOfPhotoFull);
        }
        _item.setPhotoFull(_tmpPhotoFull);
        final String _tmpPhotoPoleHead;
        if (_cursor.isNull(_cursorIndexOfPhotoPoleHead)) {
          _tmpPhotoPoleHead = null;
        } else {
          _tmpPhotoPoleHead = _cursor.getString(_cursorIndexOfPhotoPoleHead);
        }
        _item.setPhotoPoleHead(_tmpPhotoPoleHead);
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

  // Empty list: the entity maps only long and String fields, so no type converters are required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
