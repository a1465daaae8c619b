/*
 * Implements the pole DAO on a RoomDatabase by reading and writing the t_pole table. The
 * constructor builds four reusable SQL helpers that later calls borrow: an insert adapter, an
 * update adapter and two shared delete statements. Queries instead take a pooled RoomSQLiteQuery
 * on each call. Each write runs inside its own transaction, which is marked successful only after
 * the statement returns, so a thrown error rolls it back. Each read closes its cursor and releases
 * its query in a finally block, and rows map to HighvoltagePole objects column by column.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HighvoltagePoleDao_Impl implements HighvoltagePoleDao {
  /**
   * The one database that every helper and query runs against; it also supplies the transaction
   * calls that wrap each write.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT for a pole; both insert and insertAll go through it, so column
   * changes made here apply to both.
   */
  private final EntityInsertionAdapter<HighvoltagePole> __insertionAdapterOfHighvoltagePole;

  /**
   * Binds a pole into the UPDATE keyed on its id, and reports to update how many rows changed.
   */
  private final EntityDeletionOrUpdateAdapter<HighvoltagePole> __updateAdapterOfHighvoltagePole;

  /**
   * Shared delete statement, acquired before binding and released afterwards so it can be reused
   * by the next deleteById call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Same pattern as the id delete, but keyed on site_id, so one call can remove many rows.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBySiteId;

  public HighvoltagePoleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHighvoltagePole = new EntityInsertionAdapter<HighvoltagePole>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure throw, so the transaction in insert or insertAll
        // ends without being marked successful and rolls back. nullif(?, 0) turns an id of 0 into
        // NULL. A pole that was never saved is therefore stored without an explicit key, while any
        // non-zero id is inserted as given.
        return "INSERT OR ABORT INTO `t_pole` (`id`,`site_id`,`customer_id`,`number`,`photo_full`,`photo_pole`,`photo_nameplate`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HighvoltagePole value) {
        // Placeholders 1 to 7 follow the column list in createQuery in order, so adding or moving
        // a column means changing both together.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getSiteId());
        stmt.bindLong(3, value.getCustomerId());
        // Nullable strings go through bindNull, because Android's bindString rejects a null value.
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
        // The photo_pole column is filled from getPhotoPoleHead, and the read methods map it back
        // through setPhotoPoleHead; renaming either side means changing insert, update and all
        // three selects.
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
        // Every column is rewritten, id included, and the row is found by the same id bound a
        // second time; a pole whose id matches no row changes nothing.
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
        // Position 8 is the WHERE id. It carries the same value as position 1, so this statement
        // can never move a row to a different key.
        stmt.bindLong(8, value.id);
      }
    };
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
    // Room's guard that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the new row; for a pole with id 0, this is the key the table
      // assigned. Nothing here writes that id back into the pole object, so callers that need it
      // must use the return value.
      long _result = __insertionAdapterOfHighvoltagePole.insertAndReturnId(highvoltagePole);
      // Without this, endTransaction in the finally block rolls the insert back. The step is never
      // reached when insertAndReturnId throws, which is what gives the rollback on failure.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(final HighvoltagePole[] highvoltagePoles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All poles go in one transaction, so if any single insert aborts, none of them are kept.
      // The returned ids follow the order of the input array, so with two poles, result[1] is the
      // id of highvoltagePoles[1].
      long[] _result = __insertionAdapterOfHighvoltagePole.insertAndReturnIdsArray(highvoltagePoles);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final HighvoltagePole highvoltagePole) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is 0 when no row has the pole's id.
      // Callers can check that value to see whether the pole was actually stored.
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
    // The shared statement is borrowed and bound before the transaction starts. It is released
    // last, in finally after endTransaction, so it goes back for reuse even when the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Returns how many rows were deleted, which is 0 when the id is absent.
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
      // Deletes every pole with this site id, so the count can be any number, including 0.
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
    // Pooled query with zero arguments; the finally block releases it only after the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as it is rather than a copy, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, so the 0 branch only covers an empty cursor.
      if (_cursor.moveToFirst()) {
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
  public int hasKey(final long key) {
    // Returns the number of rows with this id rather than a boolean, so callers compare the result
    // with 0.
    final String _sql = "SELECT COUNT(*) FROM t_pole WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, key);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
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
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the result set lacks one of these columns, for example after a column has been renamed.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "site_id");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfPhotoFull = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_full");
      final int _cursorIndexOfPhotoHead = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_pole");
      final int _cursorIndexOfPhotoNamePlate = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_nameplate");
      // getCount sizes the list up front. An empty table gives an empty list, never null.
      final List<HighvoltagePole> _result = new ArrayList<HighvoltagePole>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HighvoltagePole _item;
        _item = new HighvoltagePole();
        final long _tmpId;
        // The public id field is set directly, while the other properties go through setters.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final long _tmpSite_id;
        _tmpSite_id = _cursor.getLong(_cursorIndexOfSiteId);
        _item.setSiteId(_tmpSite_id);
        final long _tmpCustomer_id;
        _tmpCustomer_id = _cursor.getLong(_cursorIndexOfCustomerId);
        _item.setCustomerId(_tmpCustomer_id);
        final String _tmpNumber;
        // Each string column is checked with isNull first, so a stored NULL stays null on the pole
        // instead of being read with getString.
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
        // photo_pole is read back into the PhotoPoleHead property, matching the bind code in both
        // adapters.
        if (_cursor.isNull(_cursorIndexOfPhotoHead)) {
          _tmpPhotoPoleHead = null;
        } else {
          _tmpPhotoPoleHead = _cursor.getString(_cursorIndexOfPhotoHead);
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
    // Gives the single matching pole, or null when no row has this id, so callers must handle
    // null.
    final String _sql = "SELECT * FROM t_pole WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "site_id");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfPhotoFull = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_full");
      final int _cursorIndexOfPhotoHead = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_pole");
      final int _cursorIndexOfPhotoNamePlate = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_nameplate");
      final HighvoltagePole _result;
      // moveToFirst is false on an empty result; that is the only path to the null return.
      if (_cursor.moveToFirst()) {
        _result = new HighvoltagePole();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.id = _tmpId;
        final long _tmpSite_id;
        _tmpSite_id = _cursor.getLong(_cursorIndexOfSiteId);
        _result.setSiteId(_tmpSite_id);
        final long _tmpCustomer_id;
        _tmpCustomer_id = _cursor.getLong(_cursorIndexOfCustomerId);
        _result.setCustomerId(_tmpCustomer_id);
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
        if (_cursor.isNull(_cursorIndexOfPhotoHead)) {
          _tmpPhotoPoleHead = null;
        } else {
          _tmpPhotoPoleHead = _cursor.getString(_cursorIndexOfPhotoHead);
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
  public HighvoltagePole selectBySiteId(final long id) {
    // Only the first row is read. If several poles share this site id, the rest are ignored, and
    // with no ORDER BY, which row comes first is up to SQLite. Returns null when none match,
    // unlike deleteBySiteId, which affects every matching row.
    final String _sql = "SELECT * FROM t_pole WHERE site_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "site_id");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfPhotoFull = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_full");
      final int _cursorIndexOfPhotoHead = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_pole");
      final int _cursorIndexOfPhotoNamePlate = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_nameplate");
      final HighvoltagePole _result;
      if (_cursor.moveToFirst()) {
        _result = new HighvoltagePole();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.id = _tmpId;
        final long _tmpSite_id;
        _tmpSite_id = _cursor.getLong(_cursorIndexOfSiteId);
        _result.setSiteId(_tmpSite_id);
        final long _tmpCustomer_id;
        _tmpCustomer_id = _cursor.getLong(_cursorIndexOfCustomerId);
        _result.setCustomerId(_tmpCustomer_id);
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
        if (_cursor.isNull(_cursorIndexOfPhotoHead)) {
          _tmpPhotoPoleHead = null;
        } else {
          _tmpPhotoPoleHead = _cursor.getString(_cursorIndexOfPhotoHead);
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

  /**
   * Returns no converters, because every mapped property is a long or a String, which are bound
   * and read directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
