/*
 * Stores and reads HighvoltageCustomer rows in the `t_customer` table through the RoomDatabase
 * passed to the constructor. The constructor builds one insertion adapter, one update adapter and
 * two shared delete statements once; the write methods reuse them inside a transaction that is
 * marked successful only after the statement runs, so an exception lets endTransaction roll the
 * work back. Read methods acquire a RoomSQLiteQuery, bind any argument, run it through
 * DBUtil.query and copy the five columns of a row onto a new HighvoltageCustomer. The cursor is
 * closed and the query released in finally, so both are freed even when mapping throws.
 * HighvoltageDatabase.save calls hasKey, then insert or update.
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
public final class HighvoltageCustomerDao_Impl implements HighvoltageCustomerDao {
  // Database on which every adapter and shared statement is compiled and every transaction is
  // begun and ended.
  private final RoomDatabase __db;

  // Reused for insert and insertAll; it holds one compiled INSERT and rebinds it per entity.
  private final EntityInsertionAdapter<HighvoltageCustomer> __insertionAdapterOfHighvoltageCustomer;

  // Reused by update; the same statement is rebound for each call.
  private final EntityDeletionOrUpdateAdapter<HighvoltageCustomer> __updateAdapterOfHighvoltageCustomer;

  // Compiled once and handed out by acquire; each acquire in deleteById is paired with a release
  // in finally so the statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBySiteId;

  public HighvoltageCustomerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHighvoltageCustomer = new EntityInsertionAdapter<HighvoltageCustomer>(__db) {
      @Override
      public String createQuery() {
        // `nullif(?, 0)` turns an id of 0 into NULL so the table assigns the key, while any other
        // id is stored as given; OR ABORT makes a clash on an existing key throw instead of
        // replacing the row.
        return "INSERT OR ABORT INTO `t_customer` (`id`,`site_id`,`name`,`number`,`photo_customer`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HighvoltageCustomer value) {
        // Parameter positions follow the column list: 1 id, 2 site_id, 3 name, 4 number, 5
        // photo_customer. Null strings go through bindNull because the Android binding rejects a
        // null passed to bindString.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getSiteId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getCustomerNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCustomerNumber());
        }
        if (value.getPhotoCustomer() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhotoCustomer());
        }
      }
    };
    this.__updateAdapterOfHighvoltageCustomer = new EntityDeletionOrUpdateAdapter<HighvoltageCustomer>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, including `id`, but both the SET and WHERE values come from
        // value.id, so the key itself is not changed.
        return "UPDATE OR ABORT `t_customer` SET `id` = ?,`site_id` = ?,`name` = ?,`number` = ?,`photo_customer` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HighvoltageCustomer value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getSiteId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getCustomerNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCustomerNumber());
        }
        if (value.getPhotoCustomer() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhotoCustomer());
        }
        // Sixth parameter fills the WHERE clause; if no row has this id nothing changes and handle
        // reports 0.
        stmt.bindLong(6, value.id);
      }
    };
    // Shared DELETE statements are compiled on first acquire and then reused; callers bind their
    // own argument after each acquire.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_customer WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBySiteId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_customer WHERE site_id = ?";
        return _query;
      }
    };
  }

  // Returns the rowid of the new row; for a customer with id 0 this is the key the table assigned,
  // which save copies back onto the object.
  @Override
  public long insert(final HighvoltageCustomer highvoltagePole) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfHighvoltageCustomer.insertAndReturnId(highvoltagePole);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // All entities go in one transaction, so if one insert aborts, the earlier ones in the same
  // array are rolled back too; ids come back in array order.
  @Override
  public long[] insertAll(final HighvoltageCustomer[] highvoltagePoles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfHighvoltageCustomer.insertAndReturnIdsArray(highvoltagePoles);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows changed, 0 when no row has this id; the total starts at 0 and gains
  // the single handle result.
  @Override
  public int update(final HighvoltageCustomer highvoltagePole) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfHighvoltageCustomer.handle(highvoltagePole);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // The statement is released after endTransaction in the same finally block, so it is returned
  // even when the delete throws. The result counts deleted rows, for example 0 when the id is
  // absent.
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

  // Removes every customer with this site_id; for example, with three rows on site 7,
  // deleteBySiteId(7) returns 3.
  @Override
  public int deleteBySiteId(final long siteId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySiteId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, siteId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBySiteId.release(_stmt);
    }
  }

  // COUNT(*) yields exactly one row, so the else branch returning 0 is only a fallback for an
  // empty cursor.
  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM t_customer";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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

  // Returns how many rows have this id rather than a boolean; callers treat a value below 1 as
  // absent.
  @Override
  public int hasKey(final long id) {
    final String _sql = "SELECT COUNT(*) FROM t_customer WHERE id = ?";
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

  // Column indexes are looked up once before the loop, and getColumnIndexOrThrow throws if a
  // column is missing. The list is presized to the cursor's row count. An empty table yields an
  // empty list, not null.
  @Override
  public List<HighvoltageCustomer> selectAll() {
    final String _sql = "SELECT * FROM t_customer";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "site_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCustomerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfPhotoCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_customer");
      final List<HighvoltageCustomer> _result = new ArrayList<HighvoltageCustomer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HighvoltageCustomer _item;
        _item = new HighvoltageCustomer();
        // id is written straight to the field and the other columns go through setters; each text
        // column is checked with isNull so SQL NULL becomes Java null.
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setSiteId(_cursor.getLong(_cursorIndexOfSiteId));
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpCustomerNumber;
        if (_cursor.isNull(_cursorIndexOfCustomerNumber)) {
          _tmpCustomerNumber = null;
        } else {
          _tmpCustomerNumber = _cursor.getString(_cursorIndexOfCustomerNumber);
        }
        _item.setCustomerNumber(_tmpCustomerNumber);
        final String _tmpPhotoCustomer;
        if (_cursor.isNull(_cursorIndexOfPhotoCustomer)) {
          _tmpPhotoCustomer = null;
        } else {
          _tmpPhotoCustomer = _cursor.getString(_cursorIndexOfPhotoCustomer);
        }
        _item.setPhotoCustomer(_tmpPhotoCustomer);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Maps the first row if one exists and returns null when no customer has this id.
  @Override
  public HighvoltageCustomer selectById(final long id) {
    final String _sql = "SELECT * FROM t_customer WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "site_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCustomerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfPhotoCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_customer");
      final HighvoltageCustomer _result;
      if(_cursor.moveToFirst()) {
        _result = new HighvoltageCustomer();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setSiteId(_cursor.getLong(_cursorIndexOfSiteId));
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpCustomerNumber;
        if (_cursor.isNull(_cursorIndexOfCustomerNumber)) {
          _tmpCustomerNumber = null;
        } else {
          _tmpCustomerNumber = _cursor.getString(_cursorIndexOfCustomerNumber);
        }
        _result.setCustomerNumber(_tmpCustomerNumber);
        final String _tmpPhotoCustomer;
        if (_cursor.isNull(_cursorIndexOfPhotoCustomer)) {
          _tmpPhotoCustomer = null;
        } else {
          _tmpPhotoCustomer = _cursor.getString(_cursorIndexOfPhotoCustomer);
        }
        _result.setPhotoCustomer(_tmpPhotoCustomer);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Maps only the row the cursor returns first for this site_id; any further matching rows are not
  // read, and no match returns null.
  @Override
  public HighvoltageCustomer selectBySiteId(final long id) {
    final String _sql = "SELECT * FROM t_customer WHERE site_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "site_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCustomerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfPhotoCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_customer");
      final HighvoltageCustomer _result;
      if(_cursor.moveToFirst()) {
        _result = new HighvoltageCustomer();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setSiteId(_cursor.getLong(_cursorIndexOfSiteId));
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpCustomerNumber;
        if (_cursor.isNull(_cursorIndexOfCustomerNumber)) {
          _tmpCustomerNumber = null;
        } else {
          _tmpCustomerNumber = _cursor.getString(_cursorIndexOfCustomerNumber);
        }
        _result.setCustomerNumber(_tmpCustomerNumber);
        final String _tmpPhotoCustomer;
        if (_cursor.isNull(_cursorIndexOfPhotoCustomer)) {
          _tmpPhotoCustomer = null;
        } else {
          _tmpPhotoCustomer = _cursor.getString(_cursorIndexOfPhotoCustomer);
        }
        _result.setPhotoCustomer(_tmpPhotoCustomer);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // An empty list means this DAO needs no type converters; every column maps to a long or a
  // String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
