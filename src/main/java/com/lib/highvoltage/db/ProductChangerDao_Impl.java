/*
 * Implements ProductChangerDao against the t_product_changer table using Room's adapter and
 * statement classes. Each write binds a ProductChanger's fields into a statement set up once in
 * the constructor and runs it inside its own transaction, which commits only if the statement
 * returns without throwing. Each read takes a pooled query, maps cursor columns by name onto new
 * ProductChanger objects, and closes the cursor and releases the query in a finally block. Lookups
 * by id or line point return the first matching row or null, and the list query returns every row.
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
public final class ProductChangerDao_Impl implements ProductChangerDao {
  // Database that owns every statement below; each method begins and ends its own transaction on
  // it.
  private final RoomDatabase __db;

  // Shared across calls; both insert and insertAll bind through this one adapter.
  private final EntityInsertionAdapter<ProductChanger> __insertionAdapterOfProductChanger;

  // Used only by update, which matches the row by the entity's id.
  private final EntityDeletionOrUpdateAdapter<ProductChanger> __updateAdapterOfProductChanger;

  // Shared statements for the two delete methods. A caller acquires one, binds its argument and
  // must release it afterwards so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByLinePointId;

  public ProductChangerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductChanger = new EntityInsertionAdapter<ProductChanger>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next rowid. An entity
        // with id 0 gets a fresh key, while id 7 is inserted as 7 and aborts if row 7 exists. The
        // eight placeholders follow the column list order used by bind.
        return "INSERT OR ABORT INTO `t_product_changer` (`id`,`line_point_id`,`name`,`type`,`photo_full`,`photo_station`,`photo_nameplate`,`c_desc`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductChanger value) {
        // The id is bound unchanged; the SQL decides whether 0 means a new key.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getLinePointId());
        // A null string is bound as an explicit NULL rather than passed to bindString. The same
        // pattern repeats for each text field.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        // The int type is widened to long for binding.
        stmt.bindLong(4, value.getType());
        if (value.getPhotoFull() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhotoFull());
        }
        if (value.getPhotoStation() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhotoStation());
        }
        if (value.getPhotoNamePlate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhotoNamePlate());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDesc());
        }
      }
    };
    this.__updateAdapterOfProductChanger = new EntityDeletionOrUpdateAdapter<ProductChanger>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice. Position 1 rewrites the key with the same value and position 9
        // selects the row, so an update never moves a row to another key.
        return "UPDATE OR ABORT `t_product_changer` SET `id` = ?,`line_point_id` = ?,`name` = ?,`type` = ?,`photo_full` = ?,`photo_station` = ?,`photo_nameplate` = ?,`c_desc` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductChanger value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getLinePointId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getType());
        if (value.getPhotoFull() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhotoFull());
        }
        if (value.getPhotoStation() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhotoStation());
        }
        if (value.getPhotoNamePlate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhotoNamePlate());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDesc());
        }
        // If no row has this id, the statement changes nothing and update returns 0.
        stmt.bindLong(9, value.id);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_product_changer WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByLinePointId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_product_changer WHERE line_point_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ProductChanger productChanger) {
    // Blocking calls are refused while a suspending transaction is active on this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the new row. On a constraint conflict the ABORT clause throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back.
      long _result = __insertionAdapterOfProductChanger.insertAndReturnId(productChanger);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction in finally commits only if setTransactionSuccessful was reached and
      // otherwise rolls back, so a throw never leaves the transaction open.
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(final ProductChanger... productChangers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities are inserted in one transaction, so a conflict on any element throws and
      // rolls back the whole batch. Ids come back in input order, and an empty array yields an
      // empty result.
      long[] _result = __insertionAdapterOfProductChanger.insertAndReturnIdsArray(productChangers);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final ProductChanger productChanger) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed: 1 for a matched id, 0 otherwise. Because _total
      // starts at 0, the value returned is that count.
      _total += __updateAdapterOfProductChanger.handle(productChanger);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction begins and bound with its single
    // argument at index 1.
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
      // The statement is released only after the transaction ends, and it is returned even when
      // the delete throws.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public int deleteByLinePointId(final long siteId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByLinePointId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, siteId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByLinePointId.release(_stmt);
    }
  }

  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM t_product_changer";
    // A pooled query with zero bind arguments; the release in the finally block hands it back to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied before returning, and null means no cancellation signal
    // is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      int _result = 0;
      // COUNT(*) yields one row, but a cursor with no row would still give 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the number of rows with this id rather than a boolean: 0 means absent and anything
  // above 0 means present.
  @Override
  public int hasKey(final long id) {
    final String _sql = "SELECT COUNT(*) FROM t_product_changer WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      int _result = 0;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProductChanger> selectAll() {
    final String _sql = "SELECT * FROM t_product_changer";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop. A missing column throws
      // instead of reading the wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLinePointId = CursorUtil.getColumnIndexOrThrow(_cursor, "line_point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPhotoFull = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_full");
      final int _cursorIndexOfPhotoStation = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_station");
      final int _cursorIndexOfPhotoNamePlate = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_nameplate");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "c_desc");
      // Sized from the cursor's row count. An empty table gives an empty list, never null.
      final List<ProductChanger> _result = new ArrayList<ProductChanger>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductChanger _item;
        _item = new ProductChanger();
        // id is a public field and is written directly, while the other columns go through
        // setters.
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final long _tmpLinePointId;
        // Numeric columns are read without a NULL check, unlike the text columns below.
        _tmpLinePointId = _cursor.getLong(_cursorIndexOfLinePointId);
        _item.setLinePointId(_tmpLinePointId);
        final String _tmpName;
        // A NULL text column maps to a null field; the same check repeats for the photo and
        // description columns.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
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
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ProductChanger selectById(final long id) {
    final String _sql = "SELECT * FROM t_product_changer WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLinePointId = CursorUtil.getColumnIndexOrThrow(_cursor, "line_point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPhotoFull = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_full");
      final int _cursorIndexOfPhotoStation = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_station");
      final int _cursorIndexOfPhotoNamePlate = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_nameplate");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "c_desc");
      final ProductChanger _result;
      // Only the first cursor row is mapped; with no match the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new ProductChanger();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final long _tmpLinePointId;
        _tmpLinePointId = _cursor.getLong(_cursorIndexOfLinePointId);
        _result.setLinePointId(_tmpLinePointId);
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
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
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
  public ProductChanger selectByLinePointId(final long linePointId) {
    // When several rows share this line point, the first in cursor order is returned and the rest
    // are ignored.
    final String _sql = "SELECT * FROM t_product_changer WHERE line_point_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, linePointId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLinePointId = CursorUtil.getColumnIndexOrThrow(_cursor, "line_point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPhotoFull = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_full");
      final int _cursorIndexOfPhotoStation = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_station");
      final int _cursorIndexOfPhotoNamePlate = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_nameplate");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "c_desc");
      final ProductChanger _result;
      if(_cursor.moveToFirst()) {
        _result = new ProductChanger();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final long _tmpLinePointId;
        _tmpLinePointId = _cursor.getLong(_cursorIndexOfLinePointId);
        _result.setLinePointId(_tmpLinePointId);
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
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list: every column maps directly to a long, int or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
