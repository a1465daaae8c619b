/*
 * Maps ProductPole objects to rows of the t_product_pole table through Room and SQLite, and back
 * again. The constructor builds four reusable statements against the given RoomDatabase. An insert
 * and an update bind the same thirteen columns in the same order, and two deletes are keyed by id
 * or by site_id. Every write runs in its own transaction that is marked successful only after the
 * statement returns, so a thrown error rolls that write back. Reads acquire a pooled query, walk a
 * cursor and copy each column into a new ProductPole, then close the cursor and release the query
 * in finally.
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

/**
 * Implements ProductPoleDao with synchronous calls on the caller's thread; all adapters and
 * statements below share the one database passed to the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductPoleDao_Impl implements ProductPoleDao {
  // Database that supplies the transactions and statements used by every method here.
  private final RoomDatabase __db;

  // Reused insert statement; its bind positions must match the column order in its createQuery.
  private final EntityInsertionAdapter<ProductPole> __insertionAdapterOfProductPole;

  // Reused update statement that finds its row by id in the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<ProductPole> __updateAdapterOfProductPole;

  // Compiled once and shared; each use pairs acquire with release so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Deletes by site_id, the column that the DAO methods expose as the line point id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByLinePointId;

  public ProductPoleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductPole = new EntityInsertionAdapter<ProductPole>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint conflict, such as a duplicate id, throw instead of
        // replacing or skipping the row. nullif(?, 0) turns an id of 0 into NULL, so an object
        // whose id is 0 is inserted without an explicit key value, while an id such as 42 is
        // stored as given.
        return "INSERT OR ABORT INTO `t_product_pole` (`id`,`site_id`,`number`,`c_desc`,`high`,`phy_type`,`virtual_type`,`manufactor`,`maintenance`,`owner`,`photo_full`,`photo_pole`,`photo_nameplate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductPole value) {
        // Positions 1 to 13 follow the column list in the query; reordering either side would
        // write values into the wrong columns.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getLinePointId());
        // bindString rejects null, so each nullable text column is checked first and bound as SQL
        // NULL instead.
        if (value.getNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNumber());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDesc());
        }
        // Height and the two type codes are bound with no null check, so these columns always
        // receive a number.
        stmt.bindDouble(5, value.getHigh());
        stmt.bindLong(6, value.getPhyType());
        stmt.bindLong(7, value.getVirtualType());
        if (value.getManufactor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getManufactor());
        }
        if (value.getMaintenance() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMaintenance());
        }
        if (value.getOwner() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOwner());
        }
        if (value.getPhotoFull() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPhotoFull());
        }
        // getPhotoPoleHead feeds the photo_pole column; property and column names differ here, as
        // they also do with site_id and c_desc.
        if (value.getPhotoPoleHead() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPhotoPoleHead());
        }
        if (value.getPhotoNamePlate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPhotoNamePlate());
        }
      }
    };
    this.__updateAdapterOfProductPole = new EntityDeletionOrUpdateAdapter<ProductPole>(__db) {
      @Override
      public String createQuery() {
        // Setting id to the same value it is matched on leaves the key unchanged; a constraint
        // conflict aborts the statement and throws.
        return "UPDATE OR ABORT `t_product_pole` SET `id` = ?,`site_id` = ?,`number` = ?,`c_desc` = ?,`high` = ?,`phy_type` = ?,`virtual_type` = ?,`manufactor` = ?,`maintenance` = ?,`owner` = ?,`photo_full` = ?,`photo_pole` = ?,`photo_nameplate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductPole value) {
        // The thirteen SET values are bound in the same order as for the insert, and the id is
        // bound again at position 14 for the WHERE clause.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getLinePointId());
        if (value.getNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNumber());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDesc());
        }
        stmt.bindDouble(5, value.getHigh());
        stmt.bindLong(6, value.getPhyType());
        stmt.bindLong(7, value.getVirtualType());
        if (value.getManufactor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getManufactor());
        }
        if (value.getMaintenance() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMaintenance());
        }
        if (value.getOwner() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOwner());
        }
        if (value.getPhotoFull() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPhotoFull());
        }
        if (value.getPhotoPoleHead() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPhotoPoleHead());
        }
        if (value.getPhotoNamePlate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPhotoNamePlate());
        }
        // Binds the WHERE id; if no row has this id, the update changes nothing.
        stmt.bindLong(14, value.id);
      }
    };
    // Each SharedSQLiteStatement compiles its DELETE text once and hands the compiled statement
    // out through acquire.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_product_pole WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByLinePointId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // site_id is not the key, so one call can remove many rows.
        final String _query = "DELETE FROM t_product_pole WHERE site_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ProductPole productPole) {
    // Room's guard against making this blocking call inside a suspending transaction; it throws if
    // that is the case.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id that SQLite reports for the inserted row.
      long _result = __insertionAdapterOfProductPole.insertAndReturnId(productPole);
      // Marked only after the insert returns; if the insert throws, finally ends the transaction
      // without this mark and the insert is rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(final ProductPole[] productPoles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in under one transaction and their ids come back in array order. If the third
      // of five rows conflicts, the exception skips the success mark, so the first two rows are
      // rolled back as well.
      long[] _result = __insertionAdapterOfProductPole.insertAndReturnIdsArray(productPoles);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final ProductPole productPole) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows matched by id, which is 0 when no row has that id.
      _total +=__updateAdapterOfProductPole.handle(productPole);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts and is released in
    // finally, so it is returned for reuse even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Number of rows removed, which is 0 when no row has this id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the shared statement is free for the next caller.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public int deleteByLinePointId(final long siteId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByLinePointId.acquire();
    int _argIndex = 1;
    // siteId fills the site_id placeholder, and any number of rows may match it.
    _stmt.bindLong(_argIndex, siteId);
    __db.beginTransaction();
    try {
      // Returns how many rows were deleted, from 0 up to every row carrying that site_id.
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
    final String _sql = "SELECT COUNT(*) FROM t_product_pole";
    // Pooled query with no arguments; it is released only after the cursor is closed, in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row even on an empty table, so the else branch only guards against an
      // empty cursor and reports 0.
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
    // Returns a count, not a boolean: 0 when the id is absent, otherwise the number of rows with
    // that id.
    final String _sql = "SELECT COUNT(*) FROM t_product_pole WHERE id = ?";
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
  public List<ProductPole> selectAll() {
    // Loads every row into memory at once, with no paging and no ORDER BY, so the list order
    // follows SQLite's scan order.
    final String _sql = "SELECT * FROM t_product_pole";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow throws
      // if the result lacks any of these columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLinePointId = CursorUtil.getColumnIndexOrThrow(_cursor, "site_id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "c_desc");
      final int _cursorIndexOfHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "high");
      final int _cursorIndexOfPhyType = CursorUtil.getColumnIndexOrThrow(_cursor, "phy_type");
      final int _cursorIndexOfVirtualType = CursorUtil.getColumnIndexOrThrow(_cursor, "virtual_type");
      final int _cursorIndexOfManufactor = CursorUtil.getColumnIndexOrThrow(_cursor, "manufactor");
      final int _cursorIndexOfMaintenance = CursorUtil.getColumnIndexOrThrow(_cursor, "maintenance");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final int _cursorIndexOfPhotoFull = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_full");
      final int _cursorIndexOfPhotoPoleHead = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_pole");
      final int _cursorIndexOfPhotoNamePlate = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_nameplate");
      // Presized to the cursor's row count; an empty table yields an empty list, never null.
      final List<ProductPole> _result = new ArrayList<ProductPole>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductPole _item;
        _item = new ProductPole();
        // id is assigned directly as a field, while the other columns go through setters.
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final long _tmpLinePointId;
        _tmpLinePointId = _cursor.getLong(_cursorIndexOfLinePointId);
        _item.setLinePointId(_tmpLinePointId);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _item.setNumber(_tmpNumber);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final double _tmpHigh;
        // Numeric columns are read with no null check; the insert and update adapters always write
        // a number into them.
        _tmpHigh = _cursor.getDouble(_cursorIndexOfHigh);
        _item.setHigh(_tmpHigh);
        final int _tmpPhyType;
        _tmpPhyType = _cursor.getInt(_cursorIndexOfPhyType);
        _item.setPhyType(_tmpPhyType);
        final int _tmpVirtualType;
        _tmpVirtualType = _cursor.getInt(_cursorIndexOfVirtualType);
        _item.setVirtualType(_tmpVirtualType);
        final String _tmpManufactor;
        if (_cursor.isNull(_cursorIndexOfManufactor)) {
          _tmpManufactor = null;
        } else {
          _tmpManufactor = _cursor.getString(_cursorIndexOfManufactor);
        }
        _item.setManufactor(_tmpManufactor);
        final String _tmpMaintenance;
        if (_cursor.isNull(_cursorIndexOfMaintenance)) {
          _tmpMaintenance = null;
        } else {
          _tmpMaintenance = _cursor.getString(_cursorIndexOfMaintenance);
        }
        _item.setMaintenance(_tmpMaintenance);
        final String _tmpOwner;
        if (_cursor.isNull(_cursorIndexOfOwner)) {
          _tmpOwner = null;
        } else {
          _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
        }
        _item.setOwner(_tmpOwner);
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
  public ProductPole selectById(final long id) {
    // Yields the row with this id, or null when there is none.
    final String _sql = "SELECT * FROM t_product_pole WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLinePointId = CursorUtil.getColumnIndexOrThrow(_cursor, "site_id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "c_desc");
      final int _cursorIndexOfHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "high");
      final int _cursorIndexOfPhyType = CursorUtil.getColumnIndexOrThrow(_cursor, "phy_type");
      final int _cursorIndexOfVirtualType = CursorUtil.getColumnIndexOrThrow(_cursor, "virtual_type");
      final int _cursorIndexOfManufactor = CursorUtil.getColumnIndexOrThrow(_cursor, "manufactor");
      final int _cursorIndexOfMaintenance = CursorUtil.getColumnIndexOrThrow(_cursor, "maintenance");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final int _cursorIndexOfPhotoFull = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_full");
      final int _cursorIndexOfPhotoPoleHead = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_pole");
      final int _cursorIndexOfPhotoNamePlate = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_nameplate");
      final ProductPole _result;
      // moveToFirst fails on an empty result, which leads to the null return below; otherwise only
      // the first row is mapped.
      if(_cursor.moveToFirst()) {
        _result = new ProductPole();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final long _tmpLinePointId;
        _tmpLinePointId = _cursor.getLong(_cursorIndexOfLinePointId);
        _result.setLinePointId(_tmpLinePointId);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _result.setNumber(_tmpNumber);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        final double _tmpHigh;
        _tmpHigh = _cursor.getDouble(_cursorIndexOfHigh);
        _result.setHigh(_tmpHigh);
        final int _tmpPhyType;
        _tmpPhyType = _cursor.getInt(_cursorIndexOfPhyType);
        _result.setPhyType(_tmpPhyType);
        final int _tmpVirtualType;
        _tmpVirtualType = _cursor.getInt(_cursorIndexOfVirtualType);
        _result.setVirtualType(_tmpVirtualType);
        final String _tmpManufactor;
        if (_cursor.isNull(_cursorIndexOfManufactor)) {
          _tmpManufactor = null;
        } else {
          _tmpManufactor = _cursor.getString(_cursorIndexOfManufactor);
        }
        _result.setManufactor(_tmpManufactor);
        final String _tmpMaintenance;
        if (_cursor.isNull(_cursorIndexOfMaintenance)) {
          _tmpMaintenance = null;
        } else {
          _tmpMaintenance = _cursor.getString(_cursorIndexOfMaintenance);
        }
        _result.setMaintenance(_tmpMaintenance);
        final String _tmpOwner;
        if (_cursor.isNull(_cursorIndexOfOwner)) {
          _tmpOwner = null;
        } else {
          _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
        }
        _result.setOwner(_tmpOwner);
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
  public ProductPole selectByLinePointId(final long linePointId) {
    // site_id need not be unique, so several rows may match; with no ORDER BY, the one returned
    // depends on SQLite's scan order.
    final String _sql = "SELECT * FROM t_product_pole WHERE site_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, linePointId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLinePointId = CursorUtil.getColumnIndexOrThrow(_cursor, "site_id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "c_desc");
      final int _cursorIndexOfHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "high");
      final int _cursorIndexOfPhyType = CursorUtil.getColumnIndexOrThrow(_cursor, "phy_type");
      final int _cursorIndexOfVirtualType = CursorUtil.getColumnIndexOrThrow(_cursor, "virtual_type");
      final int _cursorIndexOfManufactor = CursorUtil.getColumnIndexOrThrow(_cursor, "manufactor");
      final int _cursorIndexOfMaintenance = CursorUtil.getColumnIndexOrThrow(_cursor, "maintenance");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final int _cursorIndexOfPhotoFull = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_full");
      final int _cursorIndexOfPhotoPoleHead = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_pole");
      final int _cursorIndexOfPhotoNamePlate = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_nameplate");
      final ProductPole _result;
      // Only the first matching row is mapped; the others are discarded when the cursor closes,
      // and no match at all gives null.
      if(_cursor.moveToFirst()) {
        _result = new ProductPole();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final long _tmpLinePointId;
        _tmpLinePointId = _cursor.getLong(_cursorIndexOfLinePointId);
        _result.setLinePointId(_tmpLinePointId);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _result.setNumber(_tmpNumber);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        final double _tmpHigh;
        _tmpHigh = _cursor.getDouble(_cursorIndexOfHigh);
        _result.setHigh(_tmpHigh);
        final int _tmpPhyType;
        _tmpPhyType = _cursor.getInt(_cursorIndexOfPhyType);
        _result.setPhyType(_tmpPhyType);
        final int _tmpVirtualType;
        _tmpVirtualType = _cursor.getInt(_cursorIndexOfVirtualType);
        _result.setVirtualType(_tmpVirtualType);
        final String _tmpManufactor;
        if (_cursor.isNull(_cursorIndexOfManufactor)) {
          _tmpManufactor = null;
        } else {
          _tmpManufactor = _cursor.getString(_cursorIndexOfManufactor);
        }
        _result.setManufactor(_tmpManufactor);
        final String _tmpMaintenance;
        if (_cursor.isNull(_cursorIndexOfMaintenance)) {
          _tmpMaintenance = null;
        } else {
          _tmpMaintenance = _cursor.getString(_cursorIndexOfMaintenance);
        }
        _result.setMaintenance(_tmpMaintenance);
        final String _tmpOwner;
        if (_cursor.isNull(_cursorIndexOfOwner)) {
          _tmpOwner = null;
        } else {
          _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
        }
        _result.setOwner(_tmpOwner);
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

  // No type converters are needed because every mapped value is bound directly as a number or a
  // string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
