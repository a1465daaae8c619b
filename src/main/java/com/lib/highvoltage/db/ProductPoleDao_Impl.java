/*
 * Stores, changes, removes and reads ProductPole records in the t_product_pole table through
 * Room's RoomDatabase. The constructor builds an insertion adapter, an update adapter and two
 * shared delete statements once, and each write method reuses them. Each write runs inside its own
 * transaction, which commits only when setTransactionSuccessful is reached before endTransaction
 * in finally. Read methods take a pooled RoomSQLiteQuery, bind their arguments, run it through
 * DBUtil.query and copy each row column by column into a new ProductPole. They close the cursor
 * and release the query in finally. Before running SQL, each database method checks that the
 * thread is not inside a suspending transaction, so all of them are blocking calls.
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
public final class ProductPoleDao_Impl implements ProductPoleDao {
  // Database shared by both adapters and both delete statements; the transactions begun and ended
  // on it bracket each write method.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by insert and insertAll. Its SQL column list and the
  // order of its bind calls must stay in step.
  private final EntityInsertionAdapter<ProductPole> __insertionAdapterOfProductPole;

  // Rewrites every column of the row whose id matches the ProductPole passed in; only update uses
  // it.
  private final EntityDeletionOrUpdateAdapter<ProductPole> __updateAdapterOfProductPole;

  // A compiled DELETE by id, kept for reuse. Each acquire must be paired with a release so that
  // the next call can get the statement again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // A compiled DELETE by site_id, kept for reuse under the same acquire and release pairing as the
  // statement above.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByLinePointId;

  public ProductPoleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductPole = new EntityInsertionAdapter<ProductPole>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, so a pole whose id is 0 leaves the key to the
        // table, while any other id is stored as given. OR ABORT makes a constraint conflict throw
        // instead of replacing or skipping the row.
        return "INSERT OR ABORT INTO `t_product_pole` (`id`,`site_id`,`number`,`c_desc`,`high`,`phy_type`,`virtual_type`,`manufactor`,`maintenance`,`owner`,`photo_full`,`photo_pole`,`photo_nameplate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductPole value) {
        // Placeholders are 1-based and follow the column list, from id at 1 to photo_nameplate at
        // 13. Reordering the columns needs the same change here and in the update binder.
        stmt.bindLong(1, value.id);
        // The site_id column takes the value of getLinePointId.
        stmt.bindLong(2, value.getLinePointId());
        // Each nullable String is checked first and bound with bindNull, so bindString is never
        // handed null.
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
        // high is bound as a double, and phyType and virtualType are bound as longs. The read
        // methods turn them back with getDouble and getInt.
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
        // The photo_pole column is filled from getPhotoPoleHead.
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
        // The id is written back to itself in SET and also used in WHERE, so this only changes a
        // row that already has that id and never creates one.
        return "UPDATE OR ABORT `t_product_pole` SET `id` = ?,`site_id` = ?,`number` = ?,`c_desc` = ?,`high` = ?,`phy_type` = ?,`virtual_type` = ?,`manufactor` = ?,`maintenance` = ?,`owner` = ?,`photo_full` = ?,`photo_pole` = ?,`photo_nameplate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductPole value) {
        // Slots 1 to 13 use the same order as the insert binder; only slot 14 is extra.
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
        // Binding the id a second time fills the WHERE clause. If no row has this id, nothing
        // changes and update returns 0.
        stmt.bindLong(14, value.id);
      }
    };
    // Deletes by id; reused by deleteById.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_product_pole WHERE id = ?";
        return _query;
      }
    };
    // Deletes by site_id, so every pole tied to one line point id is removed in a single
    // statement.
    this.__preparedStmtOfDeleteByLinePointId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_product_pole WHERE site_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ProductPole productPole) {
    // Room rejects this blocking call when the thread is inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the new row. If the insert conflicts, OR ABORT makes
      // this throw, setTransactionSuccessful is skipped and endTransaction rolls the work back.
      final long _result = __insertionAdapterOfProductPole.insertAndReturnId(productPole);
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
      // All poles go in one transaction, so a failure on any element rolls back the ones already
      // written. The returned array holds the row ids in input order.
      final long[] _result = __insertionAdapterOfProductPole.insertAndReturnIdsArray(productPoles);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final ProductPole productPole) {
    __db.assertNotSuspendingTransaction();
    // _total starts at 0 and gains the number of rows that handle changed. For example, 0 means no
    // row had that id and 1 means the row was rewritten.
    int _total = 0;
    __db.beginTransaction();
    try {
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
    // The shared statement is acquired and bound before the transaction starts. It is released in
    // finally even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Returns the number of rows deleted, which is 0 when the id is absent.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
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
      // Returns how many rows carried that site_id, which can be more than one.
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
    // A pooled query with no argument slots, released in finally so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false tells DBUtil not to copy the cursor, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row, so the 0 branch only covers a cursor that comes back empty.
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
    // Returns a count rather than a flag: 0 means no row has this id, and any positive value means
    // one exists.
    final String _sql = "SELECT COUNT(*) FROM t_product_pole WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The cursor is closed and the pooled statement released in finally, whether or not reading
    // throws.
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
    final String _sql = "SELECT * FROM t_product_pole";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the table lacks any of these thirteen columns.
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
      // The list is sized to the row count up front. An empty table gives an empty list, never
      // null.
      final List<ProductPole> _result = new ArrayList<ProductPole>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductPole _item;
        _item = new ProductPole();
        // id is a public field set directly, while every other column goes through a setter.
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final long _tmpLinePointId;
        _tmpLinePointId = _cursor.getLong(_cursorIndexOfLinePointId);
        _item.setLinePointId(_tmpLinePointId);
        final String _tmpNumber;
        // The isNull check keeps a SQL NULL as a Java null for this String column; the same
        // pattern repeats for each nullable String below.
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
        // high, phy_type and virtual_type have no null check and are read straight into
        // primitives.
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
        // Rows are added in cursor order; the query has no ORDER BY.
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
    // Maps one row to a ProductPole, or returns null when no row has this id.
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
      // Only the first row is read. On an empty result moveToFirst fails and the method returns
      // null instead of throwing.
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
    // site_id can match several rows, but only the first row the cursor yields is mapped. With no
    // ORDER BY, the query does not fix which row that is.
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
      // On an empty result this returns null, just as selectById does.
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

  // Reports the type converters this DAO needs. The list is empty because every column maps
  // directly to a primitive or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
