/*
 * Stores and reads PowerBox records in the SQLite table t_power_box through Room. Each write
 * reuses one of the statements held in the fields, binds its arguments and runs it inside a
 * database transaction that is committed only if execution returns normally. Each read acquires a
 * pooled RoomSQLiteQuery, runs it through DBUtil.query, copies cursor columns onto PowerBox
 * setters, and closes the cursor and releases the query in a finally block. Three long columns
 * carry sync state: timestamp is written from getServerTime, _timestamp from getLocalTime and
 * cloud_timestamp from getCloudTime. Rows whose timestamp is 0 or differs from _timestamp are
 * treated as pending upload, and rows with an equal nonzero pair as unchanged. Every query and
 * write method begins with assertNotSuspendingTransaction, so none may be called from inside a
 * suspending transaction.
 */
package com.lib.highvoltage.power;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lib.highvoltage.power.beans.PowerBox;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Final implementation of PowerBoxDao bound to one RoomDatabase; every statement is compiled
 * against that database and every transaction is opened on it, so an instance must not be shared
 * across databases.
 */
@SuppressWarnings("unchecked")
public final class PowerBoxDao_PowerDataSource_Impl implements PowerBoxDao {
  /**
   * Database handle that compiles every statement and query, and brackets each write with
   * beginTransaction, setTransactionSuccessful and endTransaction.
   */
  private final RoomDatabase __db;

  /**
   * Inserts a whole PowerBox; bind fills the 19 placeholders of createQuery in column order, so
   * the column list and the bind indices must change together.
   */
  private final EntityInsertionAdapter<PowerBox> __insertionAdapterOfPowerBox;

  /**
   * Rewrites every column of the row whose id equals the entity's id; used by update and reports
   * how many rows it changed.
   */
  private final EntityDeletionOrUpdateAdapter<PowerBox> __updateAdapterOfPowerBox;

  /**
   * Reused statement for deleteById; acquire hands out the compiled statement and release returns
   * it, so each call must release what it acquired.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Reused statement for deleteAll, which removes every row without a filter.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reused statement for deleteAllNoUpdate; its filter is the same one selectAllNoUpdate reads
   * with.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNoUpdate;

  /**
   * Reused statement for updateId; its first placeholder is the new id and its second the old one.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateId;

  /**
   * Reused statement for updatePointId; it rewrites point_id on all rows sharing the old value,
   * not on a single box.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePointId;

  /**
   * Only builds the adapters and shared statements; no SQL runs here, and each SQL string is only
   * handed to the library through createQuery when a statement has to be compiled.
   */
  public PowerBoxDao_PowerDataSource_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPowerBox = new EntityInsertionAdapter<PowerBox>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint conflict fail the statement with an exception instead
        // of replacing the existing row. nullif(?, 0) sends an id of 0 as NULL so the database
        // assigns the key, while any other id, such as 15, is stored as given.
        return "INSERT OR ABORT INTO `t_power_box` (`id`,`point_id`,`name`,`changer_number`,`changer_name`,`number`,`switch_number`,`rows`,`cols`,`img_full`,`img_items`,`img_number`,`img_super`,`desc`,`cloud_timestamp`,`timestamp`,`_timestamp`,`verify_status`,`distance`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerBox value) {
        // id is read as a public field rather than through a getter; with the nullif in the SQL an
        // unsaved box carrying 0 gets a database-chosen id, and insert returns that id.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getPointId());
        // bindString does not take null, so every nullable string column is checked and bound with
        // bindNull when empty; a null name is stored as SQL NULL and read back as null by the
        // select methods.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getChangerNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChangerNumber());
        }
        if (value.getChangerName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getChangerName());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNumber());
        }
        if (value.getSwitchNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSwitchNumber());
        }
        // rows and cols come from primitive getters and are bound with bindLong, so they are never
        // NULL in the table; the reads fetch them back with getInt.
        stmt.bindLong(8, value.getRows());
        stmt.bindLong(9, value.getCols());
        if (value.getImageFull() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImageFull());
        }
        if (value.getImageItems() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getImageItems());
        }
        if (value.getImageNumber() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getImageNumber());
        }
        if (value.getImageSuper() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getImageSuper());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDesc());
        }
        // Index 15 is cloud_timestamp from getCloudTime, 16 is timestamp from getServerTime and 17
        // is _timestamp from getLocalTime; the upload filters further down compare these columns,
        // so swapping two of them would change which rows count as pending.
        stmt.bindLong(15, value.getCloudTime());
        stmt.bindLong(16, value.getServerTime());
        stmt.bindLong(17, value.getLocalTime());
        // verify_status and distance are also plain numbers bound with bindLong and read back with
        // getInt.
        stmt.bindLong(18, value.getVerifyStatus());
        stmt.bindLong(19, value.getDistance());
      }
    };
    this.__updateAdapterOfPowerBox = new EntityDeletionOrUpdateAdapter<PowerBox>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT turns a constraint conflict into an exception; there are 20
        // placeholders, 19 for the SET list and the last for the WHERE id match.
        return "UPDATE OR ABORT `t_power_box` SET `id` = ?,`point_id` = ?,`name` = ?,`changer_number` = ?,`changer_name` = ?,`number` = ?,`switch_number` = ?,`rows` = ?,`cols` = ?,`img_full` = ?,`img_items` = ?,`img_number` = ?,`img_super` = ?,`desc` = ?,`cloud_timestamp` = ?,`timestamp` = ?,`_timestamp` = ?,`verify_status` = ?,`distance` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerBox value) {
        // Index 1 writes the same id that index 20 matches on, so this adapter never moves a row
        // to another id; changing a key goes through updateId instead.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getPointId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getChangerNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChangerNumber());
        }
        if (value.getChangerName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getChangerName());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNumber());
        }
        if (value.getSwitchNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSwitchNumber());
        }
        stmt.bindLong(8, value.getRows());
        stmt.bindLong(9, value.getCols());
        if (value.getImageFull() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImageFull());
        }
        if (value.getImageItems() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getImageItems());
        }
        if (value.getImageNumber() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getImageNumber());
        }
        if (value.getImageSuper() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getImageSuper());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDesc());
        }
        stmt.bindLong(15, value.getCloudTime());
        stmt.bindLong(16, value.getServerTime());
        stmt.bindLong(17, value.getLocalTime());
        stmt.bindLong(18, value.getVerifyStatus());
        stmt.bindLong(19, value.getDistance());
        // The WHERE id is bound from value.id as well; if no row has that id, nothing is written
        // and handle reports 0 rather than inserting a new row.
        stmt.bindLong(20, value.id);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the row with the given id; bound in deleteById with bindLong at index 1.
        final String _query = "DELETE FROM t_power_box WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: the statement clears the whole table, pending rows included.
        final String _query = "DELETE FROM t_power_box";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllNoUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes rows whose timestamp is nonzero and equal to _timestamp. Examples: timestamp 500
        // with _timestamp 500 is deleted; 500 with 700 is kept because the local copy differs; 0
        // with 0 is kept because the zero test fails first.
        final String _query = "DELETE FROM t_power_box WHERE timestamp !=0 AND timestamp = _timestamp";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // First placeholder is the value written, second the id matched; updateId binds newId and
        // oldId in that order.
        final String _query = "UPDATE  t_power_box SET id=? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePointId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same shape as the id update, applied to point_id, so every box pointing at the old point
        // moves to the new one.
        final String _query = "UPDATE  t_power_box SET point_id=? WHERE point_id = ?";
        return _query;
      }
    };
  }

  /**
   * Runs the insertion adapter in its own transaction and returns the row id it reports. If the
   * insert aborts, the exception skips setTransactionSuccessful and endTransaction in the finally
   * block rolls the transaction back.
   */
  @Override
  public long insert(final PowerBox powerBox) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId yields the rowid of the new row, which is the id the database assigned
      // when the box carried 0.
      final long _result = __insertionAdapterOfPowerBox.insertAndReturnId(powerBox);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes all columns of the given box to the row with the same id and returns the number of rows
   * changed; 0 means no row had that id.
   */
  @Override
  public int update(final PowerBox powerBox) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns how many rows the UPDATE touched, added to the starting total of 0.
      _total +=__updateAdapterOfPowerBox.handle(powerBox);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes by primary lookup on id and returns the number of rows removed, 0 when the id is
   * absent.
   */
  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction starts; it is released in
    // the finally block after endTransaction, so a failing delete still returns it to the pool.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the count of affected rows, which becomes the method result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Clears the table and returns how many rows were removed; with an empty table the result is 0.
   */
  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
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
   * Deletes only rows whose server and local timestamps agree and are nonzero, leaving rows that
   * are new or edited locally; returns the number removed.
   */
  @Override
  public int deleteAllNoUpdate() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNoUpdate.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllNoUpdate.release(_stmt);
    }
  }

  /**
   * Moves a row from oldId to newId and returns the rows changed. Note the binding order below:
   * newId fills the SET placeholder and oldId the WHERE one, so updateId(7, 42) turns the row with
   * id 7 into id 42.
   */
  @Override
  public int updateId(final long oldId, final long newId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateId.acquire();
    int _argIndex = 1;
    // Index 1 is the SET value, matching the first ? in the statement text.
    _stmt.bindLong(_argIndex, newId);
    _argIndex = 2;
    // Index 2 is the WHERE match; swapping these two bindings would rename the wrong row.
    _stmt.bindLong(_argIndex, oldId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateId.release(_stmt);
    }
  }

  /**
   * Replaces point_id oldId with newId on every matching row and returns how many rows changed;
   * bindings follow the same new-then-old order as updateId.
   */
  @Override
  public int updatePointId(final long oldId, final long newId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePointId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, newId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, oldId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePointId.release(_stmt);
    }
  }

  /**
   * Returns the number of rows in the table. COUNT(*) always yields exactly one row, so the else
   * branch below only guards a cursor with no rows.
   */
  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM t_power_box";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory, and null means no cancellation signal;
    // the cursor is read directly and must be closed afterwards.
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
      // Releasing returns the query object to Room's shared pool; it is done after closing the
      // cursor and must happen on every path, hence the finally block.
      _statement.release();
    }
  }

  /**
   * Returns how many rows have the given id rather than a boolean; callers testing presence should
   * check for a result above 0.
   */
  @Override
  public int hasKey(final long id) {
    final String _sql = "SELECT COUNT(*) FROM t_power_box WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The only argument is the id at index 1; acquire was told the query has one argument so the
    // pooled object has room for it.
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

  /**
   * Returns the largest id. On an empty table MAX still yields one row holding NULL, so the value
   * then comes from getLong reading that NULL, not from the else branch.
   */
  @Override
  public long maxId() {
    final String _sql = "SELECT MAX(id) FROM t_power_box";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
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
   * Finds the newest server timestamp among boxes whose point_id belongs to the given line in
   * t_power_network. Example: if that line's points own boxes with timestamps 100 and 250, the
   * result is 250; a line with no boxes yields a NULL row read through getLong.
   */
  @Override
  public long getNewestTimestampByLineId(final long lineId) {
    final String _sql = "SELECT MAX(timestamp) FROM  t_power_box  where point_id in (SELECT point_id FROM t_power_network  where line_id=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // lineId fills the placeholder inside the subquery; the outer query has no arguments of its
    // own.
    _statement.bindLong(_argIndex, lineId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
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
   * Same line filter as the method above, but takes the maximum of cloud_timestamp, so it tracks
   * the cloud copy instead of the server copy.
   */
  @Override
  public long getNewestTimestampByLineIdByCloud(final long lineId) {
    final String _sql = "SELECT MAX(cloud_timestamp) FROM  t_power_box  where point_id in (SELECT point_id FROM t_power_network  where line_id=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lineId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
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
   * Returns the newest server timestamp across the whole table, without any line filter.
   */
  @Override
  public long getNewestServerTimestamp() {
    final String _sql = "SELECT max(timestamp) FROM t_power_box";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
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
   * Loads the box with the given id, or null when no row matches.
   */
  @Override
  public PowerBox selectById(final long id) {
    final String _sql = "SELECT * FROM t_power_box WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before any row is read; getColumnIndexOrThrow
      // throws if SELECT * ever lacks one of these columns, for instance after a schema change.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfChangerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "changer_number");
      final int _cursorIndexOfChangerName = CursorUtil.getColumnIndexOrThrow(_cursor, "changer_name");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfSwitchNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "switch_number");
      final int _cursorIndexOfRows = CursorUtil.getColumnIndexOrThrow(_cursor, "rows");
      final int _cursorIndexOfCols = CursorUtil.getColumnIndexOrThrow(_cursor, "cols");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageItems = CursorUtil.getColumnIndexOrThrow(_cursor, "img_items");
      final int _cursorIndexOfImageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "img_number");
      final int _cursorIndexOfImageSuper = CursorUtil.getColumnIndexOrThrow(_cursor, "img_super");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final PowerBox _result;
      // Only the first row is mapped; when moveToFirst fails because no row matched, the method
      // returns null instead of an empty box.
      if(_cursor.moveToFirst()) {
        _result = new PowerBox();
        // id is written straight to the public field, mirroring how bind reads it.
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        // Each text column is checked with isNull first, so a stored NULL becomes a null field
        // instead of whatever getString would return.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.setName(null);
        } else {
          _result.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfChangerNumber)) {
          _result.setChangerNumber(null);
        } else {
          _result.setChangerNumber(_cursor.getString(_cursorIndexOfChangerNumber));
        }
        if (_cursor.isNull(_cursorIndexOfChangerName)) {
          _result.setChangerName(null);
        } else {
          _result.setChangerName(_cursor.getString(_cursorIndexOfChangerName));
        }
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _result.setNumber(null);
        } else {
          _result.setNumber(_cursor.getString(_cursorIndexOfNumber));
        }
        if (_cursor.isNull(_cursorIndexOfSwitchNumber)) {
          _result.setSwitchNumber(null);
        } else {
          _result.setSwitchNumber(_cursor.getString(_cursorIndexOfSwitchNumber));
        }
        _result.setRows(_cursor.getInt(_cursorIndexOfRows));
        _result.setCols(_cursor.getInt(_cursorIndexOfCols));
        if (_cursor.isNull(_cursorIndexOfImageFull)) {
          _result.setImageFull(null);
        } else {
          _result.setImageFull(_cursor.getString(_cursorIndexOfImageFull));
        }
        if (_cursor.isNull(_cursorIndexOfImageItems)) {
          _result.setImageItems(null);
        } else {
          _result.setImageItems(_cursor.getString(_cursorIndexOfImageItems));
        }
        if (_cursor.isNull(_cursorIndexOfImageNumber)) {
          _result.setImageNumber(null);
        } else {
          _result.setImageNumber(_cursor.getString(_cursorIndexOfImageNumber));
        }
        if (_cursor.isNull(_cursorIndexOfImageSuper)) {
          _result.setImageSuper(null);
        } else {
          _result.setImageSuper(_cursor.getString(_cursorIndexOfImageSuper));
        }
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _result.setDesc(null);
        } else {
          _result.setDesc(_cursor.getString(_cursorIndexOfDesc));
        }
        // The three sync timestamps are read back as longs into the same properties they were
        // bound from, keeping the column-to-property mapping symmetric with bind.
        _result.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
        _result.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _result.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _result.setVerifyStatus(_cursor.getInt(_cursorIndexOfVerifyStatus));
        _result.setDistance(_cursor.getInt(_cursorIndexOfDistance));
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
   * Looks up a box by the value stored in the number column and returns the first match or null. A
   * null code is bound as NULL, and number = NULL matches no row in SQL, so selectByQRcode(null)
   * always returns null.
   */
  @Override
  public PowerBox selectByQRcode(final String code) {
    final String _sql = "SELECT * FROM t_power_box WHERE number = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    __db.assertNotSuspendingTransaction();
    // With no ORDER BY, if several rows share the same number the row mapped below is whichever
    // the database returns first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfChangerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "changer_number");
      final int _cursorIndexOfChangerName = CursorUtil.getColumnIndexOrThrow(_cursor, "changer_name");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfSwitchNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "switch_number");
      final int _cursorIndexOfRows = CursorUtil.getColumnIndexOrThrow(_cursor, "rows");
      final int _cursorIndexOfCols = CursorUtil.getColumnIndexOrThrow(_cursor, "cols");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageItems = CursorUtil.getColumnIndexOrThrow(_cursor, "img_items");
      final int _cursorIndexOfImageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "img_number");
      final int _cursorIndexOfImageSuper = CursorUtil.getColumnIndexOrThrow(_cursor, "img_super");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final PowerBox _result;
      if(_cursor.moveToFirst()) {
        _result = new PowerBox();
        // The mapping from here on repeats selectById field for field; a new column has to be
        // added to every such block and to both bind methods.
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.setName(null);
        } else {
          _result.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfChangerNumber)) {
          _result.setChangerNumber(null);
        } else {
          _result.setChangerNumber(_cursor.getString(_cursorIndexOfChangerNumber));
        }
        if (_cursor.isNull(_cursorIndexOfChangerName)) {
          _result.setChangerName(null);
        } else {
          _result.setChangerName(_cursor.getString(_cursorIndexOfChangerName));
        }
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _result.setNumber(null);
        } else {
          _result.setNumber(_cursor.getString(_cursorIndexOfNumber));
        }
        if (_cursor.isNull(_cursorIndexOfSwitchNumber)) {
          _result.setSwitchNumber(null);
        } else {
          _result.setSwitchNumber(_cursor.getString(_cursorIndexOfSwitchNumber));
        }
        _result.setRows(_cursor.getInt(_cursorIndexOfRows));
        _result.setCols(_cursor.getInt(_cursorIndexOfCols));
        if (_cursor.isNull(_cursorIndexOfImageFull)) {
          _result.setImageFull(null);
        } else {
          _result.setImageFull(_cursor.getString(_cursorIndexOfImageFull));
        }
        if (_cursor.isNull(_cursorIndexOfImageItems)) {
          _result.setImageItems(null);
        } else {
          _result.setImageItems(_cursor.getString(_cursorIndexOfImageItems));
        }
        if (_cursor.isNull(_cursorIndexOfImageNumber)) {
          _result.setImageNumber(null);
        } else {
          _result.setImageNumber(_cursor.getString(_cursorIndexOfImageNumber));
        }
        if (_cursor.isNull(_cursorIndexOfImageSuper)) {
          _result.setImageSuper(null);
        } else {
          _result.setImageSuper(_cursor.getString(_cursorIndexOfImageSuper));
        }
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _result.setDesc(null);
        } else {
          _result.setDesc(_cursor.getString(_cursorIndexOfDesc));
        }
        _result.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
        _result.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _result.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _result.setVerifyStatus(_cursor.getInt(_cursorIndexOfVerifyStatus));
        _result.setDistance(_cursor.getInt(_cursorIndexOfDistance));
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
   * Returns every row as a new list; an empty table gives an empty list, never null.
   */
  @Override
  public List<PowerBox> selectAll() {
    final String _sql = "SELECT * FROM t_power_box";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfChangerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "changer_number");
      final int _cursorIndexOfChangerName = CursorUtil.getColumnIndexOrThrow(_cursor, "changer_name");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfSwitchNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "switch_number");
      final int _cursorIndexOfRows = CursorUtil.getColumnIndexOrThrow(_cursor, "rows");
      final int _cursorIndexOfCols = CursorUtil.getColumnIndexOrThrow(_cursor, "cols");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageItems = CursorUtil.getColumnIndexOrThrow(_cursor, "img_items");
      final int _cursorIndexOfImageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "img_number");
      final int _cursorIndexOfImageSuper = CursorUtil.getColumnIndexOrThrow(_cursor, "img_super");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      // The list is presized from getCount so adding each mapped row does not grow the backing
      // array.
      final List<PowerBox> _result = new ArrayList<PowerBox>(_cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext both advances and ends the loop
      // after the last row.
      while(_cursor.moveToNext()) {
        final PowerBox _item;
        _item = new PowerBox();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.setName(null);
        } else {
          _item.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfChangerNumber)) {
          _item.setChangerNumber(null);
        } else {
          _item.setChangerNumber(_cursor.getString(_cursorIndexOfChangerNumber));
        }
        if (_cursor.isNull(_cursorIndexOfChangerName)) {
          _item.setChangerName(null);
        } else {
          _item.setChangerName(_cursor.getString(_cursorIndexOfChangerName));
        }
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _item.setNumber(null);
        } else {
          _item.setNumber(_cursor.getString(_cursorIndexOfNumber));
        }
        if (_cursor.isNull(_cursorIndexOfSwitchNumber)) {
          _item.setSwitchNumber(null);
        } else {
          _item.setSwitchNumber(_cursor.getString(_cursorIndexOfSwitchNumber));
        }
        _item.setRows(_cursor.getInt(_cursorIndexOfRows));
        _item.setCols(_cursor.getInt(_cursorIndexOfCols));
        if (_cursor.isNull(_cursorIndexOfImageFull)) {
          _item.setImageFull(null);
        } else {
          _item.setImageFull(_cursor.getString(_cursorIndexOfImageFull));
        }
        if (_cursor.isNull(_cursorIndexOfImageItems)) {
          _item.setImageItems(null);
        } else {
          _item.setImageItems(_cursor.getString(_cursorIndexOfImageItems));
        }
        if (_cursor.isNull(_cursorIndexOfImageNumber)) {
          _item.setImageNumber(null);
        } else {
          _item.setImageNumber(_cursor.getString(_cursorIndexOfImageNumber));
        }
        if (_cursor.isNull(_cursorIndexOfImageSuper)) {
          _item.setImageSuper(null);
        } else {
          _item.setImageSuper(_cursor.getString(_cursorIndexOfImageSuper));
        }
        // desc goes through a local variable here but ends up in setDesc the same way as in the
        // single-row readers.
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        _item.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
        _item.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _item.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _item.setVerifyStatus(_cursor.getInt(_cursorIndexOfVerifyStatus));
        _item.setDistance(_cursor.getInt(_cursorIndexOfDistance));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows that the sync state marks as unchanged: nonzero timestamp equal to
   * _timestamp, the same rows deleteAllNoUpdate would remove at that moment.
   */
  @Override
  public List<PowerBox> selectAllNoUpdate() {
    // Same WHERE clause as the deleteAllNoUpdate statement; if one is edited the other must
    // follow, or reads and deletes would disagree about which rows are unchanged.
    final String _sql = "SELECT * FROM t_power_box WHERE timestamp !=0 AND timestamp = _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfChangerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "changer_number");
      final int _cursorIndexOfChangerName = CursorUtil.getColumnIndexOrThrow(_cursor, "changer_name");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfSwitchNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "switch_number");
      final int _cursorIndexOfRows = CursorUtil.getColumnIndexOrThrow(_cursor, "rows");
      final int _cursorIndexOfCols = CursorUtil.getColumnIndexOrThrow(_cursor, "cols");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageItems = CursorUtil.getColumnIndexOrThrow(_cursor, "img_items");
      final int _cursorIndexOfImageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "img_number");
      final int _cursorIndexOfImageSuper = CursorUtil.getColumnIndexOrThrow(_cursor, "img_super");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final List<PowerBox> _result = new ArrayList<PowerBox>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerBox _item;
        _item = new PowerBox();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.setName(null);
        } else {
          _item.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfChangerNumber)) {
          _item.setChangerNumber(null);
        } else {
          _item.setChangerNumber(_cursor.getString(_cursorIndexOfChangerNumber));
        }
        if (_cursor.isNull(_cursorIndexOfChangerName)) {
          _item.setChangerName(null);
        } else {
          _item.setChangerName(_cursor.getString(_cursorIndexOfChangerName));
        }
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _item.setNumber(null);
        } else {
          _item.setNumber(_cursor.getString(_cursorIndexOfNumber));
        }
        if (_cursor.isNull(_cursorIndexOfSwitchNumber)) {
          _item.setSwitchNumber(null);
        } else {
          _item.setSwitchNumber(_cursor.getString(_cursorIndexOfSwitchNumber));
        }
        _item.setRows(_cursor.getInt(_cursorIndexOfRows));
        _item.setCols(_cursor.getInt(_cursorIndexOfCols));
        if (_cursor.isNull(_cursorIndexOfImageFull)) {
          _item.setImageFull(null);
        } else {
          _item.setImageFull(_cursor.getString(_cursorIndexOfImageFull));
        }
        if (_cursor.isNull(_cursorIndexOfImageItems)) {
          _item.setImageItems(null);
        } else {
          _item.setImageItems(_cursor.getString(_cursorIndexOfImageItems));
        }
        if (_cursor.isNull(_cursorIndexOfImageNumber)) {
          _item.setImageNumber(null);
        } else {
          _item.setImageNumber(_cursor.getString(_cursorIndexOfImageNumber));
        }
        if (_cursor.isNull(_cursorIndexOfImageSuper)) {
          _item.setImageSuper(null);
        } else {
          _item.setImageSuper(_cursor.getString(_cursorIndexOfImageSuper));
        }
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        _item.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
        _item.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _item.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _item.setVerifyStatus(_cursor.getInt(_cursorIndexOfVerifyStatus));
        _item.setDistance(_cursor.getInt(_cursorIndexOfDistance));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows whose server timestamp is still 0, that is, rows never stamped by the server; an
   * empty result is an empty list.
   */
  @Override
  public List<PowerBox> selectNewCreate() {
    final String _sql = "SELECT * FROM t_power_box WHERE timestamp =0  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfChangerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "changer_number");
      final int _cursorIndexOfChangerName = CursorUtil.getColumnIndexOrThrow(_cursor, "changer_name");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfSwitchNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "switch_number");
      final int _cursorIndexOfRows = CursorUtil.getColumnIndexOrThrow(_cursor, "rows");
      final int _cursorIndexOfCols = CursorUtil.getColumnIndexOrThrow(_cursor, "cols");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageItems = CursorUtil.getColumnIndexOrThrow(_cursor, "img_items");
      final int _cursorIndexOfImageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "img_number");
      final int _cursorIndexOfImageSuper = CursorUtil.getColumnIndexOrThrow(_cursor, "img_super");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      // Each iteration builds a separate PowerBox, so the returned objects do not share state with
      // each other or with the cursor.
      final List<PowerBox> _result = new ArrayList<PowerBox>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerBox _item;
        _item = new PowerBox();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.setName(null);
        } else {
          _item.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfChangerNumber)) {
          _item.setChangerNumber(null);
        } else {
          _item.setChangerNumber(_cursor.getString(_cursorIndexOfChangerNumber));
        }
        if (_cursor.isNull(_cursorIndexOfChangerName)) {
          _item.setChangerName(null);
        } else {
          _item.setChangerName(_cursor.getString(_cursorIndexOfChangerName));
        }
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _item.setNumber(null);
        } else {
          _item.setNumber(_cursor.getString(_cursorIndexOfNumber));
        }
        if (_cursor.isNull(_cursorIndexOfSwitchNumber)) {
          _item.setSwitchNumber(null);
        } else {
          _item.setSwitchNumber(_cursor.getString(_cursorIndexOfSwitchNumber));
        }
        _item.setRows(_cursor.getInt(_cursorIndexOfRows));
        _item.setCols(_cursor.getInt(_cursorIndexOfCols));
        if (_cursor.isNull(_cursorIndexOfImageFull)) {
          _item.setImageFull(null);
        } else {
          _item.setImageFull(_cursor.getString(_cursorIndexOfImageFull));
        }
        if (_cursor.isNull(_cursorIndexOfImageItems)) {
          _item.setImageItems(null);
        } else {
          _item.setImageItems(_cursor.getString(_cursorIndexOfImageItems));
        }
        if (_cursor.isNull(_cursorIndexOfImageNumber)) {
          _item.setImageNumber(null);
        } else {
          _item.setImageNumber(_cursor.getString(_cursorIndexOfImageNumber));
        }
        if (_cursor.isNull(_cursorIndexOfImageSuper)) {
          _item.setImageSuper(null);
        } else {
          _item.setImageSuper(_cursor.getString(_cursorIndexOfImageSuper));
        }
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        _item.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
        _item.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _item.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _item.setVerifyStatus(_cursor.getInt(_cursorIndexOfVerifyStatus));
        _item.setDistance(_cursor.getInt(_cursorIndexOfDistance));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows whose cloud_timestamp is still 0; this uses the cloud column only, so a row can
   * appear here and be absent from selectNewCreate.
   */
  @Override
  public List<PowerBox> selectNewCreateByCloud() {
    final String _sql = "SELECT * FROM t_power_box WHERE cloud_timestamp =0  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfChangerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "changer_number");
      final int _cursorIndexOfChangerName = CursorUtil.getColumnIndexOrThrow(_cursor, "changer_name");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfSwitchNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "switch_number");
      final int _cursorIndexOfRows = CursorUtil.getColumnIndexOrThrow(_cursor, "rows");
      final int _cursorIndexOfCols = CursorUtil.getColumnIndexOrThrow(_cursor, "cols");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageItems = CursorUtil.getColumnIndexOrThrow(_cursor, "img_items");
      final int _cursorIndexOfImageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "img_number");
      final int _cursorIndexOfImageSuper = CursorUtil.getColumnIndexOrThrow(_cursor, "img_super");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final List<PowerBox> _result = new ArrayList<PowerBox>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerBox _item;
        _item = new PowerBox();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.setName(null);
        } else {
          _item.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfChangerNumber)) {
          _item.setChangerNumber(null);
        } else {
          _item.setChangerNumber(_cursor.getString(_cursorIndexOfChangerNumber));
        }
        if (_cursor.isNull(_cursorIndexOfChangerName)) {
          _item.setChangerName(null);
        } else {
          _item.setChangerName(_cursor.getString(_cursorIndexOfChangerName));
        }
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _item.setNumber(null);
        } else {
          _item.setNumber(_cursor.getString(_cursorIndexOfNumber));
        }
        if (_cursor.isNull(_cursorIndexOfSwitchNumber)) {
          _item.setSwitchNumber(null);
        } else {
          _item.setSwitchNumber(_cursor.getString(_cursorIndexOfSwitchNumber));
        }
        _item.setRows(_cursor.getInt(_cursorIndexOfRows));
        _item.setCols(_cursor.getInt(_cursorIndexOfCols));
        if (_cursor.isNull(_cursorIndexOfImageFull)) {
          _item.setImageFull(null);
        } else {
          _item.setImageFull(_cursor.getString(_cursorIndexOfImageFull));
        }
        if (_cursor.isNull(_cursorIndexOfImageItems)) {
          _item.setImageItems(null);
        } else {
          _item.setImageItems(_cursor.getString(_cursorIndexOfImageItems));
        }
        if (_cursor.isNull(_cursorIndexOfImageNumber)) {
          _item.setImageNumber(null);
        } else {
          _item.setImageNumber(_cursor.getString(_cursorIndexOfImageNumber));
        }
        if (_cursor.isNull(_cursorIndexOfImageSuper)) {
          _item.setImageSuper(null);
        } else {
          _item.setImageSuper(_cursor.getString(_cursorIndexOfImageSuper));
        }
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        _item.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
        _item.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _item.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _item.setVerifyStatus(_cursor.getInt(_cursorIndexOfVerifyStatus));
        _item.setDistance(_cursor.getInt(_cursorIndexOfDistance));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first box with the given point_id, or null; with no ORDER BY, which box comes back
   * when several share a point is up to the database.
   */
  @Override
  public PowerBox selectByPointId(final long pointId) {
    final String _sql = "SELECT * FROM t_power_box WHERE point_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // pointId is bound as a long at index 1; point_id values are themselves written with bindLong.
    _statement.bindLong(_argIndex, pointId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfChangerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "changer_number");
      final int _cursorIndexOfChangerName = CursorUtil.getColumnIndexOrThrow(_cursor, "changer_name");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfSwitchNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "switch_number");
      final int _cursorIndexOfRows = CursorUtil.getColumnIndexOrThrow(_cursor, "rows");
      final int _cursorIndexOfCols = CursorUtil.getColumnIndexOrThrow(_cursor, "cols");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageItems = CursorUtil.getColumnIndexOrThrow(_cursor, "img_items");
      final int _cursorIndexOfImageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "img_number");
      final int _cursorIndexOfImageSuper = CursorUtil.getColumnIndexOrThrow(_cursor, "img_super");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final PowerBox _result;
      if(_cursor.moveToFirst()) {
        _result = new PowerBox();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.setName(null);
        } else {
          _result.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfChangerNumber)) {
          _result.setChangerNumber(null);
        } else {
          _result.setChangerNumber(_cursor.getString(_cursorIndexOfChangerNumber));
        }
        if (_cursor.isNull(_cursorIndexOfChangerName)) {
          _result.setChangerName(null);
        } else {
          _result.setChangerName(_cursor.getString(_cursorIndexOfChangerName));
        }
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _result.setNumber(null);
        } else {
          _result.setNumber(_cursor.getString(_cursorIndexOfNumber));
        }
        if (_cursor.isNull(_cursorIndexOfSwitchNumber)) {
          _result.setSwitchNumber(null);
        } else {
          _result.setSwitchNumber(_cursor.getString(_cursorIndexOfSwitchNumber));
        }
        _result.setRows(_cursor.getInt(_cursorIndexOfRows));
        _result.setCols(_cursor.getInt(_cursorIndexOfCols));
        if (_cursor.isNull(_cursorIndexOfImageFull)) {
          _result.setImageFull(null);
        } else {
          _result.setImageFull(_cursor.getString(_cursorIndexOfImageFull));
        }
        if (_cursor.isNull(_cursorIndexOfImageItems)) {
          _result.setImageItems(null);
        } else {
          _result.setImageItems(_cursor.getString(_cursorIndexOfImageItems));
        }
        if (_cursor.isNull(_cursorIndexOfImageNumber)) {
          _result.setImageNumber(null);
        } else {
          _result.setImageNumber(_cursor.getString(_cursorIndexOfImageNumber));
        }
        if (_cursor.isNull(_cursorIndexOfImageSuper)) {
          _result.setImageSuper(null);
        } else {
          _result.setImageSuper(_cursor.getString(_cursorIndexOfImageSuper));
        }
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _result.setDesc(null);
        } else {
          _result.setDesc(_cursor.getString(_cursorIndexOfDesc));
        }
        _result.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
        _result.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _result.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _result.setVerifyStatus(_cursor.getInt(_cursorIndexOfVerifyStatus));
        _result.setDistance(_cursor.getInt(_cursorIndexOfDistance));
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
   * Returns every row pending upload to the server: timestamp 0, or timestamp different from
   * _timestamp. Examples: (0, 0) and (500, 700) are included, (500, 500) is not, so this set and
   * selectAllNoUpdate split the table between them.
   */
  @Override
  public List<PowerBox> loadAllUpdated() {
    final String _sql = "SELECT * FROM t_power_box WHERE timestamp =0 OR timestamp != _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfChangerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "changer_number");
      final int _cursorIndexOfChangerName = CursorUtil.getColumnIndexOrThrow(_cursor, "changer_name");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfSwitchNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "switch_number");
      final int _cursorIndexOfRows = CursorUtil.getColumnIndexOrThrow(_cursor, "rows");
      final int _cursorIndexOfCols = CursorUtil.getColumnIndexOrThrow(_cursor, "cols");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageItems = CursorUtil.getColumnIndexOrThrow(_cursor, "img_items");
      final int _cursorIndexOfImageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "img_number");
      final int _cursorIndexOfImageSuper = CursorUtil.getColumnIndexOrThrow(_cursor, "img_super");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      // When nothing is pending the cursor count is 0 and the method returns an empty list.
      final List<PowerBox> _result = new ArrayList<PowerBox>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerBox _item;
        _item = new PowerBox();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.setName(null);
        } else {
          _item.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfChangerNumber)) {
          _item.setChangerNumber(null);
        } else {
          _item.setChangerNumber(_cursor.getString(_cursorIndexOfChangerNumber));
        }
        if (_cursor.isNull(_cursorIndexOfChangerName)) {
          _item.setChangerName(null);
        } else {
          _item.setChangerName(_cursor.getString(_cursorIndexOfChangerName));
        }
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _item.setNumber(null);
        } else {
          _item.setNumber(_cursor.getString(_cursorIndexOfNumber));
        }
        if (_cursor.isNull(_cursorIndexOfSwitchNumber)) {
          _item.setSwitchNumber(null);
        } else {
          _item.setSwitchNumber(_cursor.getString(_cursorIndexOfSwitchNumber));
        }
        _item.setRows(_cursor.getInt(_cursorIndexOfRows));
        _item.setCols(_cursor.getInt(_cursorIndexOfCols));
        if (_cursor.isNull(_cursorIndexOfImageFull)) {
          _item.setImageFull(null);
        } else {
          _item.setImageFull(_cursor.getString(_cursorIndexOfImageFull));
        }
        if (_cursor.isNull(_cursorIndexOfImageItems)) {
          _item.setImageItems(null);
        } else {
          _item.setImageItems(_cursor.getString(_cursorIndexOfImageItems));
        }
        if (_cursor.isNull(_cursorIndexOfImageNumber)) {
          _item.setImageNumber(null);
        } else {
          _item.setImageNumber(_cursor.getString(_cursorIndexOfImageNumber));
        }
        if (_cursor.isNull(_cursorIndexOfImageSuper)) {
          _item.setImageSuper(null);
        } else {
          _item.setImageSuper(_cursor.getString(_cursorIndexOfImageSuper));
        }
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        _item.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
        _item.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _item.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _item.setVerifyStatus(_cursor.getInt(_cursorIndexOfVerifyStatus));
        _item.setDistance(_cursor.getInt(_cursorIndexOfDistance));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the same rows loadAllUpdated returns, with the same WHERE clause; a result of 0 means
   * nothing is pending for the server.
   */
  @Override
  public int hasUpdate() {
    final String _sql = "SELECT COUNT(*) FROM t_power_box WHERE timestamp =0 OR timestamp != _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) returns one row even when no row matches, so 0 normally comes from the cursor
      // value, not the else branch.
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
   * Returns one row pending server upload, or null when none is pending; with no ORDER BY, which
   * pending row is picked is not fixed.
   */
  @Override
  public PowerBox pickOneWaitUpload() {
    final String _sql = "SELECT * FROM t_power_box WHERE timestamp =0 OR timestamp != _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfChangerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "changer_number");
      final int _cursorIndexOfChangerName = CursorUtil.getColumnIndexOrThrow(_cursor, "changer_name");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfSwitchNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "switch_number");
      final int _cursorIndexOfRows = CursorUtil.getColumnIndexOrThrow(_cursor, "rows");
      final int _cursorIndexOfCols = CursorUtil.getColumnIndexOrThrow(_cursor, "cols");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageItems = CursorUtil.getColumnIndexOrThrow(_cursor, "img_items");
      final int _cursorIndexOfImageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "img_number");
      final int _cursorIndexOfImageSuper = CursorUtil.getColumnIndexOrThrow(_cursor, "img_super");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      // Only the first cursor row is mapped; the rest of the pending set stays in the table until
      // later calls.
      final PowerBox _result;
      if(_cursor.moveToFirst()) {
        _result = new PowerBox();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.setName(null);
        } else {
          _result.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfChangerNumber)) {
          _result.setChangerNumber(null);
        } else {
          _result.setChangerNumber(_cursor.getString(_cursorIndexOfChangerNumber));
        }
        if (_cursor.isNull(_cursorIndexOfChangerName)) {
          _result.setChangerName(null);
        } else {
          _result.setChangerName(_cursor.getString(_cursorIndexOfChangerName));
        }
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _result.setNumber(null);
        } else {
          _result.setNumber(_cursor.getString(_cursorIndexOfNumber));
        }
        if (_cursor.isNull(_cursorIndexOfSwitchNumber)) {
          _result.setSwitchNumber(null);
        } else {
          _result.setSwitchNumber(_cursor.getString(_cursorIndexOfSwitchNumber));
        }
        _result.setRows(_cursor.getInt(_cursorIndexOfRows));
        _result.setCols(_cursor.getInt(_cursorIndexOfCols));
        if (_cursor.isNull(_cursorIndexOfImageFull)) {
          _result.setImageFull(null);
        } else {
          _result.setImageFull(_cursor.getString(_cursorIndexOfImageFull));
        }
        if (_cursor.isNull(_cursorIndexOfImageItems)) {
          _result.setImageItems(null);
        } else {
          _result.setImageItems(_cursor.getString(_cursorIndexOfImageItems));
        }
        if (_cursor.isNull(_cursorIndexOfImageNumber)) {
          _result.setImageNumber(null);
        } else {
          _result.setImageNumber(_cursor.getString(_cursorIndexOfImageNumber));
        }
        if (_cursor.isNull(_cursorIndexOfImageSuper)) {
          _result.setImageSuper(null);
        } else {
          _result.setImageSuper(_cursor.getString(_cursorIndexOfImageSuper));
        }
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _result.setDesc(null);
        } else {
          _result.setDesc(_cursor.getString(_cursorIndexOfDesc));
        }
        _result.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
        _result.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _result.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _result.setVerifyStatus(_cursor.getInt(_cursorIndexOfVerifyStatus));
        _result.setDistance(_cursor.getInt(_cursorIndexOfDistance));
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
   * Returns one row pending cloud upload: cloud_timestamp 0, or cloud_timestamp different from
   * _timestamp. Example: cloud_timestamp 300 with _timestamp 300 is skipped, 300 with 450
   * qualifies; null when no row qualifies.
   */
  @Override
  public PowerBox pickOneWaitUploadByCloud() {
    // This filter compares cloud_timestamp with _timestamp, so server and cloud sync state are
    // tracked independently.
    final String _sql = "SELECT * FROM t_power_box WHERE cloud_timestamp =0 OR cloud_timestamp != _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfChangerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "changer_number");
      final int _cursorIndexOfChangerName = CursorUtil.getColumnIndexOrThrow(_cursor, "changer_name");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfSwitchNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "switch_number");
      final int _cursorIndexOfRows = CursorUtil.getColumnIndexOrThrow(_cursor, "rows");
      final int _cursorIndexOfCols = CursorUtil.getColumnIndexOrThrow(_cursor, "cols");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageItems = CursorUtil.getColumnIndexOrThrow(_cursor, "img_items");
      final int _cursorIndexOfImageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "img_number");
      final int _cursorIndexOfImageSuper = CursorUtil.getColumnIndexOrThrow(_cursor, "img_super");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final PowerBox _result;
      if(_cursor.moveToFirst()) {
        _result = new PowerBox();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.setName(null);
        } else {
          _result.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfChangerNumber)) {
          _result.setChangerNumber(null);
        } else {
          _result.setChangerNumber(_cursor.getString(_cursorIndexOfChangerNumber));
        }
        if (_cursor.isNull(_cursorIndexOfChangerName)) {
          _result.setChangerName(null);
        } else {
          _result.setChangerName(_cursor.getString(_cursorIndexOfChangerName));
        }
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _result.setNumber(null);
        } else {
          _result.setNumber(_cursor.getString(_cursorIndexOfNumber));
        }
        if (_cursor.isNull(_cursorIndexOfSwitchNumber)) {
          _result.setSwitchNumber(null);
        } else {
          _result.setSwitchNumber(_cursor.getString(_cursorIndexOfSwitchNumber));
        }
        _result.setRows(_cursor.getInt(_cursorIndexOfRows));
        _result.setCols(_cursor.getInt(_cursorIndexOfCols));
        if (_cursor.isNull(_cursorIndexOfImageFull)) {
          _result.setImageFull(null);
        } else {
          _result.setImageFull(_cursor.getString(_cursorIndexOfImageFull));
        }
        if (_cursor.isNull(_cursorIndexOfImageItems)) {
          _result.setImageItems(null);
        } else {
          _result.setImageItems(_cursor.getString(_cursorIndexOfImageItems));
        }
        if (_cursor.isNull(_cursorIndexOfImageNumber)) {
          _result.setImageNumber(null);
        } else {
          _result.setImageNumber(_cursor.getString(_cursorIndexOfImageNumber));
        }
        if (_cursor.isNull(_cursorIndexOfImageSuper)) {
          _result.setImageSuper(null);
        } else {
          _result.setImageSuper(_cursor.getString(_cursorIndexOfImageSuper));
        }
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _result.setDesc(null);
        } else {
          _result.setDesc(_cursor.getString(_cursorIndexOfDesc));
        }
        _result.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
        _result.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _result.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _result.setVerifyStatus(_cursor.getInt(_cursorIndexOfVerifyStatus));
        _result.setDistance(_cursor.getInt(_cursorIndexOfDistance));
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
   * Same result as maxId: the largest id, with an empty table yielding a NULL row that getLong
   * reads.
   */
  @Override
  public long getMaxId() {
    final String _sql = "SELECT max(id) FROM t_power_box";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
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
   * Returns the smallest id among rows whose server timestamp is 0. If no such row exists, MIN
   * yields one NULL row and the value comes from getLong on that NULL.
   */
  @Override
  public long getMinLocalId() {
    // Only rows never stamped by the server take part; rows with a nonzero timestamp are ignored
    // even if their id is smaller.
    final String _sql = "SELECT min(id) FROM t_power_box WHERE timestamp =0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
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
   * No type converters are needed: every column is bound and read as plain text or integers, so
   * the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
