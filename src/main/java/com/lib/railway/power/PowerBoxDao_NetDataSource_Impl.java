/*
 * Reads and writes PowerBox rows of the t_power_box table through Room, sharing one RoomDatabase
 * across all instance methods. Each write binds its arguments, runs one statement inside its own
 * transaction, and returns a row id or a count of changed rows. Each read borrows a pooled query,
 * walks the cursor and maps every column by name onto a new PowerBox. The timestamp column (server
 * time) and the _timestamp column (local time) sort rows into groups that the select, count and
 * delete queries filter on: timestamp 0, timestamp non-zero and equal to _timestamp, and timestamp
 * different from _timestamp. Cursors, pooled queries and shared statements are given back in
 * finally blocks, so an exception while reading or writing leaves none of them held.
 */
package com.lib.railway.power;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lib.railway.power.beans.PowerBox;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The suppressed warnings only silence compile-time notices and change no runtime behavior.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PowerBoxDao_NetDataSource_Impl implements PowerBoxDao {
  // Used by every instance method for transactions, queries and the suspending-transaction check;
  // the constructor ties each adapter and shared statement to this same database.
  private final RoomDatabase __db;

  // Insert helper whose bind fills 16 placeholders in the order of its column list; insert calls
  // insertAndReturnId on it inside a transaction.
  private final EntityInsertionAdapter<PowerBox> __insertionAdapterOfPowerBox;

  // Update helper that rewrites all 16 columns and selects the row by id, so the id is bound
  // twice: once as a value and once in the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<PowerBox> __updateAdapterOfPowerBox;

  // Reusable DELETE by id; acquire hands out a statement that must be released afterwards, which
  // deleteById does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Reusable DELETE with no WHERE clause, borrowed and released by deleteAll.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable DELETE limited to rows whose two timestamps match and are non-zero, borrowed and
  // released by deleteAllNoUpdate.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNoUpdate;

  // Reusable UPDATE that changes a row's id, borrowed and released by updateId.
  private final SharedSQLiteStatement __preparedStmtOfUpdateId;

  // Reusable UPDATE that changes point_id on all matching rows, borrowed and released by
  // updatePointId.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePointId;

  // Only builds the helpers. Each createQuery supplies SQL text that nothing runs until a method
  // here acquires the statement, so constructing this object touches no rows.
  public PowerBoxDao_NetDataSource_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous subclass supplies the SQL and how a PowerBox fills its placeholders; the
    // adapter reuses the compiled statement across inserts.
    this.__insertionAdapterOfPowerBox = new EntityInsertionAdapter<PowerBox>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement with an exception instead of
        // replacing or skipping the row. nullif(?, 0) turns an id of 0 into NULL before it reaches
        // the id column, while any other id is written as given.
        return "INSERT OR ABORT INTO `t_power_box` (`id`,`point_id`,`name`,`changer_number`,`changer_name`,`number`,`rows`,`cols`,`img_full`,`img_items`,`img_number`,`img_super`,`desc`,`timestamp`,`_timestamp`,`verify_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerBox value) {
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
        stmt.bindLong(7, value.getRows());
        stmt.bindLong(8, value.getCols());
        if (value.getImageFull() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImageFull());
        }
        if (value.getImageItems() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImageItems());
        }
        if (value.getImageNumber() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getImageNumber());
        }
        if (value.getImageSuper() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getImageSuper());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDesc());
        }
        // Server time goes to timestamp and local time to _timestamp. The queries below compare
        // these two columns, so swapping them would change which rows count as changed or
        // unchanged.
        stmt.bindLong(14, value.getServerTime());
        stmt.bindLong(15, value.getLocalTime());
        stmt.bindLong(16, value.getVerifyStatus());
      }
    };
    // Same pattern as the insert helper, but handle returns the number of rows the UPDATE changed
    // instead of a row id.
    this.__updateAdapterOfPowerBox = new EntityDeletionOrUpdateAdapter<PowerBox>(__db) {
      @Override
      public String createQuery() {
        // Every column, id included, is rewritten. The seventeenth placeholder in WHERE picks the
        // row, so writing id here only stores the same id again.
        return "UPDATE OR ABORT `t_power_box` SET `id` = ?,`point_id` = ?,`name` = ?,`changer_number` = ?,`changer_name` = ?,`number` = ?,`rows` = ?,`cols` = ?,`img_full` = ?,`img_items` = ?,`img_number` = ?,`img_super` = ?,`desc` = ?,`timestamp` = ?,`_timestamp` = ?,`verify_status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerBox value) {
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
        stmt.bindLong(7, value.getRows());
        stmt.bindLong(8, value.getCols());
        if (value.getImageFull() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImageFull());
        }
        if (value.getImageItems() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImageItems());
        }
        if (value.getImageNumber() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getImageNumber());
        }
        if (value.getImageSuper() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getImageSuper());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDesc());
        }
        stmt.bindLong(14, value.getServerTime());
        stmt.bindLong(15, value.getLocalTime());
        stmt.bindLong(16, value.getVerifyStatus());
        // Binding value.id again for WHERE means only a row whose id equals value.id is changed.
        // If no row has that id, nothing changes and handle reports 0.
        stmt.bindLong(17, value.id);
      }
    };
    // The SQL is fixed, so a single compiled statement can be reused across calls as long as each
    // borrower releases it.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the rows whose id equals the bound value, or none.
        final String _query = "DELETE FROM t_power_box WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is removed whatever its timestamps.
        final String _query = "DELETE FROM t_power_box";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllNoUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches rows whose timestamp is non-zero and equal to _timestamp. Example: (timestamp 5,
        // _timestamp 5) is deleted, while (5, 7) and (0, 0) are kept. When both columns are
        // non-NULL, these are exactly the rows loadAllUpdated leaves out.
        final String _query = "DELETE FROM t_power_box WHERE timestamp !=0 AND timestamp = _timestamp";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The new id is the first placeholder and the old id the second, so the method's (oldId,
        // newId) parameters bind in reverse order.
        final String _query = "UPDATE  t_power_box SET id=? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePointId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rewrites point_id on every row holding the old value, which can be several rows at once.
        final String _query = "UPDATE  t_power_box SET point_id=? WHERE point_id = ?";
        return _query;
      }
    };
  }

  // Inserts one PowerBox in its own transaction and returns the row id reported for the new row.
  // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
  // back, so the exception reaches the caller and no row is added.
  @Override
  public long insert(final PowerBox powerBox) {
    // Room check that throws if this blocking call is made on a thread running a suspending Room
    // transaction; every instance method here starts with it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPowerBox.insertAndReturnId(powerBox);
      // Marking success before returning is what lets endTransaction commit; without it the insert
      // would be rolled back even though no exception occurred.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the row whose id equals powerBox.id with every field of powerBox and returns how many
  // rows changed, 0 when no row has that id.
  @Override
  public int update(final PowerBox powerBox) {
    __db.assertNotSuspendingTransaction();
    // _total starts at 0 and adds the count from handle. With the single entity passed here, it
    // equals that count.
    int _total = 0;
    __db.beginTransaction();
    try {
      // A constraint failure inside handle throws before setTransactionSuccessful runs, so the
      // finally block rolls the change back.
      _total +=__updateAdapterOfPowerBox.handle(powerBox);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Binds the id before the transaction opens, runs the delete, and returns how many rows were
  // removed, 0 when no row has that id.
  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is borrowed here and handed back in finally after the transaction ends.
    // Without release, later calls could not reuse it and would compile a fresh statement each
    // time.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the statement affected, and that number
      // becomes the method's result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Empties the table in one transaction and returns how many rows were removed, 0 when it was
  // already empty.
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

  // Deletes only rows whose timestamp is non-zero and equal to _timestamp and returns how many
  // went. Rows with timestamp 0, or whose two timestamps differ, stay and remain visible to
  // loadAllUpdated.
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

  // Changes a row's id from oldId to newId and returns the rows changed. Example: updateId(3, 10)
  // binds 10 at position 1 and 3 at position 2, so the row with id 3 becomes id 10 and the result
  // is 1. If no row has id 3, the result is 0. If the statement throws, the transaction rolls back
  // and the exception propagates.
  @Override
  public int updateId(final long oldId, final long newId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateId.acquire();
    int _argIndex = 1;
    // Position 1 is the SET value, so newId is bound first even though it is the second parameter.
    _stmt.bindLong(_argIndex, newId);
    _argIndex = 2;
    // Position 2 is the WHERE value that selects the existing row by its current id.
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

  // Moves every row from point_id oldId to newId in one statement and returns how many changed.
  // Example: two rows with point_id 7 and updatePointId(7, 12) gives 2, and both rows then hold
  // 12. The result is 0 when no row has point_id 7.
  @Override
  public int updatePointId(final long oldId, final long newId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePointId.acquire();
    int _argIndex = 1;
    // As in updateId, the SET placeholder comes first, so newId is bound at position 1 and oldId
    // at position 2.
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

  // Returns the total number of rows. Reads here run without a transaction; only the writes open
  // one.
  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM t_power_box";
    // acquire takes the SQL and its bind-argument count, 0 here. The query object comes from a
    // shared pool and is returned by release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as it is, without copying it into memory, and null passes no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, so the else branch only covers a cursor that returns none,
      // and it gives 0 then.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed and then the pooled query released, both even when reading throws.
      // The query must not be used after release because the pool can hand it out again.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a count rather than a boolean: 0 when no row has the id, otherwise the number of rows
  // that have it.
  @Override
  public int hasKey(final long id) {
    final String _sql = "SELECT COUNT(*) FROM t_power_box WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound into the pooled query before it runs; position 1 is the only placeholder.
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

  // Returns the largest id. On an empty table MAX(id) still yields one row holding NULL, and
  // getLong reads that NULL as 0, so the result is 0 through that path rather than the else
  // branch.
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

  // Returns the row with the given id as a fresh PowerBox, or null when none exists. Each call
  // builds a new object, so changing it alters nothing stored until update is called.
  @Override
  public PowerBox selectById(final long id) {
    final String _sql = "SELECT * FROM t_power_box WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name once, before any row is read, so the mapping does not
      // depend on the column order of SELECT *. A missing column makes getColumnIndexOrThrow throw
      // an IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfChangerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "changer_number");
      final int _cursorIndexOfChangerName = CursorUtil.getColumnIndexOrThrow(_cursor, "changer_name");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfRows = CursorUtil.getColumnIndexOrThrow(_cursor, "rows");
      final int _cursorIndexOfCols = CursorUtil.getColumnIndexOrThrow(_cursor, "cols");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageItems = CursorUtil.getColumnIndexOrThrow(_cursor, "img_items");
      final int _cursorIndexOfImageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "img_number");
      final int _cursorIndexOfImageSuper = CursorUtil.getColumnIndexOrThrow(_cursor, "img_super");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final PowerBox _result;
      // moveToFirst returns false on an empty result, which is how the null return is chosen.
      if(_cursor.moveToFirst()) {
        _result = new PowerBox();
        // id is assigned directly as a field while the rest go through setters. Numeric columns
        // are read without a null check, so a NULL there would arrive as 0.
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        final String _tmpName;
        // Text columns are checked with isNull so that a NULL becomes a null String on the object
        // instead of being read through getString.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpChangerNumber;
        if (_cursor.isNull(_cursorIndexOfChangerNumber)) {
          _tmpChangerNumber = null;
        } else {
          _tmpChangerNumber = _cursor.getString(_cursorIndexOfChangerNumber);
        }
        _result.setChangerNumber(_tmpChangerNumber);
        final String _tmpChangerName;
        if (_cursor.isNull(_cursorIndexOfChangerName)) {
          _tmpChangerName = null;
        } else {
          _tmpChangerName = _cursor.getString(_cursorIndexOfChangerName);
        }
        _result.setChangerName(_tmpChangerName);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _result.setNumber(_tmpNumber);
        _result.setRows(_cursor.getInt(_cursorIndexOfRows));
        _result.setCols(_cursor.getInt(_cursorIndexOfCols));
        final String _tmpImageFull;
        if (_cursor.isNull(_cursorIndexOfImageFull)) {
          _tmpImageFull = null;
        } else {
          _tmpImageFull = _cursor.getString(_cursorIndexOfImageFull);
        }
        _result.setImageFull(_tmpImageFull);
        final String _tmpImageItems;
        if (_cursor.isNull(_cursorIndexOfImageItems)) {
          _tmpImageItems = null;
        } else {
          _tmpImageItems = _cursor.getString(_cursorIndexOfImageItems);
        }
        _result.setImageItems(_tmpImageItems);
        final String _tmpImageNumber;
        if (_cursor.isNull(_cursorIndexOfImageNumber)) {
          _tmpImageNumber = null;
        } else {
          _tmpImageNumber = _cursor.getString(_cursorIndexOfImageNumber);
        }
        _result.setImageNumber(_tmpImageNumber);
        final String _tmpImageSuper;
        if (_cursor.isNull(_cursorIndexOfImageSuper)) {
          _tmpImageSuper = null;
        } else {
          _tmpImageSuper = _cursor.getString(_cursorIndexOfImageSuper);
        }
        _result.setImageSuper(_tmpImageSuper);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        // timestamp feeds setServerTime and _timestamp feeds setLocalTime, matching how bind
        // writes them, so a row read and then updated keeps both values in place.
        _result.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _result.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _result.setVerifyStatus(_cursor.getInt(_cursorIndexOfVerifyStatus));
      } else {
        // An absent row yields null instead of an exception, so callers must check the result
        // before using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row in a new list of new PowerBox objects. An empty table gives an empty list,
  // never null. There is no ORDER BY, so the order is whatever SQLite returns.
  @Override
  public List<PowerBox> selectAll() {
    final String _sql = "SELECT * FROM t_power_box";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same name-based index lookup as in selectById, done once per call before the loop, so each
      // row only reads by index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfChangerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "changer_number");
      final int _cursorIndexOfChangerName = CursorUtil.getColumnIndexOrThrow(_cursor, "changer_name");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfRows = CursorUtil.getColumnIndexOrThrow(_cursor, "rows");
      final int _cursorIndexOfCols = CursorUtil.getColumnIndexOrThrow(_cursor, "cols");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageItems = CursorUtil.getColumnIndexOrThrow(_cursor, "img_items");
      final int _cursorIndexOfImageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "img_number");
      final int _cursorIndexOfImageSuper = CursorUtil.getColumnIndexOrThrow(_cursor, "img_super");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      // The list is sized to the cursor's row count so adding items does not have to grow it.
      final List<PowerBox> _result = new ArrayList<PowerBox>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and the loop
      // body never runs on an empty result.
      while(_cursor.moveToNext()) {
        final PowerBox _item;
        _item = new PowerBox();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpChangerNumber;
        if (_cursor.isNull(_cursorIndexOfChangerNumber)) {
          _tmpChangerNumber = null;
        } else {
          _tmpChangerNumber = _cursor.getString(_cursorIndexOfChangerNumber);
        }
        _item.setChangerNumber(_tmpChangerNumber);
        final String _tmpChangerName;
        if (_cursor.isNull(_cursorIndexOfChangerName)) {
          _tmpChangerName = null;
        } else {
          _tmpChangerName = _cursor.getString(_cursorIndexOfChangerName);
        }
        _item.setChangerName(_tmpChangerName);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _item.setNumber(_tmpNumber);
        _item.setRows(_cursor.getInt(_cursorIndexOfRows));
        _item.setCols(_cursor.getInt(_cursorIndexOfCols));
        final String _tmpImageFull;
        if (_cursor.isNull(_cursorIndexOfImageFull)) {
          _tmpImageFull = null;
        } else {
          _tmpImageFull = _cursor.getString(_cursorIndexOfImageFull);
        }
        _item.setImageFull(_tmpImageFull);
        final String _tmpImageItems;
        if (_cursor.isNull(_cursorIndexOfImageItems)) {
          _tmpImageItems = null;
        } else {
          _tmpImageItems = _cursor.getString(_cursorIndexOfImageItems);
        }
        _item.setImageItems(_tmpImageItems);
        final String _tmpImageNumber;
        if (_cursor.isNull(_cursorIndexOfImageNumber)) {
          _tmpImageNumber = null;
        } else {
          _tmpImageNumber = _cursor.getString(_cursorIndexOfImageNumber);
        }
        _item.setImageNumber(_tmpImageNumber);
        final String _tmpImageSuper;
        if (_cursor.isNull(_cursorIndexOfImageSuper)) {
          _tmpImageSuper = null;
        } else {
          _tmpImageSuper = _cursor.getString(_cursorIndexOfImageSuper);
        }
        _item.setImageSuper(_tmpImageSuper);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        _item.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _item.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _item.setVerifyStatus(_cursor.getInt(_cursorIndexOfVerifyStatus));
        // Each row gets its own PowerBox, so the items share no state with each other.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows whose timestamp is non-zero and equal to _timestamp, the same condition
  // deleteAllNoUpdate removes. Calling this first shows exactly which rows that delete would take.
  @Override
  public List<PowerBox> selectAllNoUpdate() {
    // Example: (timestamp 5, _timestamp 5) is returned, while (5, 7) and (0, 0) are not.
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
      final int _cursorIndexOfRows = CursorUtil.getColumnIndexOrThrow(_cursor, "rows");
      final int _cursorIndexOfCols = CursorUtil.getColumnIndexOrThrow(_cursor, "cols");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageItems = CursorUtil.getColumnIndexOrThrow(_cursor, "img_items");
      final int _cursorIndexOfImageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "img_number");
      final int _cursorIndexOfImageSuper = CursorUtil.getColumnIndexOrThrow(_cursor, "img_super");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      // An empty result still produces an empty list, not null.
      final List<PowerBox> _result = new ArrayList<PowerBox>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerBox _item;
        _item = new PowerBox();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpChangerNumber;
        if (_cursor.isNull(_cursorIndexOfChangerNumber)) {
          _tmpChangerNumber = null;
        } else {
          _tmpChangerNumber = _cursor.getString(_cursorIndexOfChangerNumber);
        }
        _item.setChangerNumber(_tmpChangerNumber);
        final String _tmpChangerName;
        if (_cursor.isNull(_cursorIndexOfChangerName)) {
          _tmpChangerName = null;
        } else {
          _tmpChangerName = _cursor.getString(_cursorIndexOfChangerName);
        }
        _item.setChangerName(_tmpChangerName);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _item.setNumber(_tmpNumber);
        _item.setRows(_cursor.getInt(_cursorIndexOfRows));
        _item.setCols(_cursor.getInt(_cursorIndexOfCols));
        final String _tmpImageFull;
        if (_cursor.isNull(_cursorIndexOfImageFull)) {
          _tmpImageFull = null;
        } else {
          _tmpImageFull = _cursor.getString(_cursorIndexOfImageFull);
        }
        _item.setImageFull(_tmpImageFull);
        final String _tmpImageItems;
        if (_cursor.isNull(_cursorIndexOfImageItems)) {
          _tmpImageItems = null;
        } else {
          _tmpImageItems = _cursor.getString(_cursorIndexOfImageItems);
        }
        _item.setImageItems(_tmpImageItems);
        final String _tmpImageNumber;
        if (_cursor.isNull(_cursorIndexOfImageNumber)) {
          _tmpImageNumber = null;
        } else {
          _tmpImageNumber = _cursor.getString(_cursorIndexOfImageNumber);
        }
        _item.setImageNumber(_tmpImageNumber);
        final String _tmpImageSuper;
        if (_cursor.isNull(_cursorIndexOfImageSuper)) {
          _tmpImageSuper = null;
        } else {
          _tmpImageSuper = _cursor.getString(_cursorIndexOfImageSuper);
        }
        _item.setImageSuper(_tmpImageSuper);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        _item.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _item.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _item.setVerifyStatus(_cursor.getInt(_cursorIndexOfVerifyStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows whose timestamp is 0, whatever their _timestamp. Every such row is also returned
  // by loadAllUpdated and never by selectAllNoUpdate.
  @Override
  public List<PowerBox> selectNewCreate() {
    // The trailing spaces in the SQL do not change what it matches.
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
      final int _cursorIndexOfRows = CursorUtil.getColumnIndexOrThrow(_cursor, "rows");
      final int _cursorIndexOfCols = CursorUtil.getColumnIndexOrThrow(_cursor, "cols");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageItems = CursorUtil.getColumnIndexOrThrow(_cursor, "img_items");
      final int _cursorIndexOfImageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "img_number");
      final int _cursorIndexOfImageSuper = CursorUtil.getColumnIndexOrThrow(_cursor, "img_super");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      // Rows are collected in cursor order; without ORDER BY, callers should not rely on that
      // order.
      final List<PowerBox> _result = new ArrayList<PowerBox>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerBox _item;
        _item = new PowerBox();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpChangerNumber;
        if (_cursor.isNull(_cursorIndexOfChangerNumber)) {
          _tmpChangerNumber = null;
        } else {
          _tmpChangerNumber = _cursor.getString(_cursorIndexOfChangerNumber);
        }
        _item.setChangerNumber(_tmpChangerNumber);
        final String _tmpChangerName;
        if (_cursor.isNull(_cursorIndexOfChangerName)) {
          _tmpChangerName = null;
        } else {
          _tmpChangerName = _cursor.getString(_cursorIndexOfChangerName);
        }
        _item.setChangerName(_tmpChangerName);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _item.setNumber(_tmpNumber);
        _item.setRows(_cursor.getInt(_cursorIndexOfRows));
        _item.setCols(_cursor.getInt(_cursorIndexOfCols));
        final String _tmpImageFull;
        if (_cursor.isNull(_cursorIndexOfImageFull)) {
          _tmpImageFull = null;
        } else {
          _tmpImageFull = _cursor.getString(_cursorIndexOfImageFull);
        }
        _item.setImageFull(_tmpImageFull);
        final String _tmpImageItems;
        if (_cursor.isNull(_cursorIndexOfImageItems)) {
          _tmpImageItems = null;
        } else {
          _tmpImageItems = _cursor.getString(_cursorIndexOfImageItems);
        }
        _item.setImageItems(_tmpImageItems);
        final String _tmpImageNumber;
        if (_cursor.isNull(_cursorIndexOfImageNumber)) {
          _tmpImageNumber = null;
        } else {
          _tmpImageNumber = _cursor.getString(_cursorIndexOfImageNumber);
        }
        _item.setImageNumber(_tmpImageNumber);
        final String _tmpImageSuper;
        if (_cursor.isNull(_cursorIndexOfImageSuper)) {
          _tmpImageSuper = null;
        } else {
          _tmpImageSuper = _cursor.getString(_cursorIndexOfImageSuper);
        }
        _item.setImageSuper(_tmpImageSuper);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        _item.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _item.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _item.setVerifyStatus(_cursor.getInt(_cursorIndexOfVerifyStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one row for the given point id, or null. With no LIMIT or ORDER BY, if several rows
  // share the point_id, only the first one the cursor yields is mapped and the rest are ignored.
  @Override
  public PowerBox selectByPointId(final long pointId) {
    final String _sql = "SELECT * FROM t_power_box WHERE point_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The point id fills the single placeholder in WHERE point_id = ?.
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
      final int _cursorIndexOfRows = CursorUtil.getColumnIndexOrThrow(_cursor, "rows");
      final int _cursorIndexOfCols = CursorUtil.getColumnIndexOrThrow(_cursor, "cols");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageItems = CursorUtil.getColumnIndexOrThrow(_cursor, "img_items");
      final int _cursorIndexOfImageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "img_number");
      final int _cursorIndexOfImageSuper = CursorUtil.getColumnIndexOrThrow(_cursor, "img_super");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final PowerBox _result;
      // Only the first row is read; moveToFirst returning false leads to the null result below.
      if(_cursor.moveToFirst()) {
        _result = new PowerBox();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpChangerNumber;
        if (_cursor.isNull(_cursorIndexOfChangerNumber)) {
          _tmpChangerNumber = null;
        } else {
          _tmpChangerNumber = _cursor.getString(_cursorIndexOfChangerNumber);
        }
        _result.setChangerNumber(_tmpChangerNumber);
        final String _tmpChangerName;
        if (_cursor.isNull(_cursorIndexOfChangerName)) {
          _tmpChangerName = null;
        } else {
          _tmpChangerName = _cursor.getString(_cursorIndexOfChangerName);
        }
        _result.setChangerName(_tmpChangerName);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _result.setNumber(_tmpNumber);
        _result.setRows(_cursor.getInt(_cursorIndexOfRows));
        _result.setCols(_cursor.getInt(_cursorIndexOfCols));
        final String _tmpImageFull;
        if (_cursor.isNull(_cursorIndexOfImageFull)) {
          _tmpImageFull = null;
        } else {
          _tmpImageFull = _cursor.getString(_cursorIndexOfImageFull);
        }
        _result.setImageFull(_tmpImageFull);
        final String _tmpImageItems;
        if (_cursor.isNull(_cursorIndexOfImageItems)) {
          _tmpImageItems = null;
        } else {
          _tmpImageItems = _cursor.getString(_cursorIndexOfImageItems);
        }
        _result.setImageItems(_tmpImageItems);
        final String _tmpImageNumber;
        if (_cursor.isNull(_cursorIndexOfImageNumber)) {
          _tmpImageNumber = null;
        } else {
          _tmpImageNumber = _cursor.getString(_cursorIndexOfImageNumber);
        }
        _result.setImageNumber(_tmpImageNumber);
        final String _tmpImageSuper;
        if (_cursor.isNull(_cursorIndexOfImageSuper)) {
          _tmpImageSuper = null;
        } else {
          _tmpImageSuper = _cursor.getString(_cursorIndexOfImageSuper);
        }
        _result.setImageSuper(_tmpImageSuper);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        _result.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _result.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _result.setVerifyStatus(_cursor.getInt(_cursorIndexOfVerifyStatus));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows whose timestamp is 0 or differs from _timestamp. Example: rows (0, 0), (5, 7) and
  // (5, 5) give the first two. With selectAllNoUpdate, this splits every row with non-NULL
  // timestamps into two sets that do not overlap.
  @Override
  public List<PowerBox> loadAllUpdated() {
    // A NULL in either timestamp column would make both comparisons unknown, so such a row would
    // appear neither here nor in selectAllNoUpdate; rows written by this class never hold NULL
    // there.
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
      final int _cursorIndexOfRows = CursorUtil.getColumnIndexOrThrow(_cursor, "rows");
      final int _cursorIndexOfCols = CursorUtil.getColumnIndexOrThrow(_cursor, "cols");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageItems = CursorUtil.getColumnIndexOrThrow(_cursor, "img_items");
      final int _cursorIndexOfImageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "img_number");
      final int _cursorIndexOfImageSuper = CursorUtil.getColumnIndexOrThrow(_cursor, "img_super");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      // As in selectAll, the list is presized to the row count and is empty, not null, when
      // nothing matches.
      final List<PowerBox> _result = new ArrayList<PowerBox>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerBox _item;
        _item = new PowerBox();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpChangerNumber;
        if (_cursor.isNull(_cursorIndexOfChangerNumber)) {
          _tmpChangerNumber = null;
        } else {
          _tmpChangerNumber = _cursor.getString(_cursorIndexOfChangerNumber);
        }
        _item.setChangerNumber(_tmpChangerNumber);
        final String _tmpChangerName;
        if (_cursor.isNull(_cursorIndexOfChangerName)) {
          _tmpChangerName = null;
        } else {
          _tmpChangerName = _cursor.getString(_cursorIndexOfChangerName);
        }
        _item.setChangerName(_tmpChangerName);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _item.setNumber(_tmpNumber);
        _item.setRows(_cursor.getInt(_cursorIndexOfRows));
        _item.setCols(_cursor.getInt(_cursorIndexOfCols));
        final String _tmpImageFull;
        if (_cursor.isNull(_cursorIndexOfImageFull)) {
          _tmpImageFull = null;
        } else {
          _tmpImageFull = _cursor.getString(_cursorIndexOfImageFull);
        }
        _item.setImageFull(_tmpImageFull);
        final String _tmpImageItems;
        if (_cursor.isNull(_cursorIndexOfImageItems)) {
          _tmpImageItems = null;
        } else {
          _tmpImageItems = _cursor.getString(_cursorIndexOfImageItems);
        }
        _item.setImageItems(_tmpImageItems);
        final String _tmpImageNumber;
        if (_cursor.isNull(_cursorIndexOfImageNumber)) {
          _tmpImageNumber = null;
        } else {
          _tmpImageNumber = _cursor.getString(_cursorIndexOfImageNumber);
        }
        _item.setImageNumber(_tmpImageNumber);
        final String _tmpImageSuper;
        if (_cursor.isNull(_cursorIndexOfImageSuper)) {
          _tmpImageSuper = null;
        } else {
          _tmpImageSuper = _cursor.getString(_cursorIndexOfImageSuper);
        }
        _item.setImageSuper(_tmpImageSuper);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        _item.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _item.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _item.setVerifyStatus(_cursor.getInt(_cursorIndexOfVerifyStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts the rows loadAllUpdated would return, with the same condition, without building any
  // objects. The result is 0 when none match.
  @Override
  public int hasUpdate() {
    // COUNT(*) yields one row even when nothing matches, so the result is 0 in that case, not an
    // empty cursor.
    final String _sql = "SELECT COUNT(*) FROM t_power_box WHERE timestamp =0 OR timestamp != _timestamp";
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

  // Uses the loadAllUpdated condition but maps only the first matching row, returning null when
  // none match. The query has no ORDER BY, so which row comes first is not fixed. Once that row's
  // timestamps change so it no longer matches, another call returns a different row or null.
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
      final int _cursorIndexOfRows = CursorUtil.getColumnIndexOrThrow(_cursor, "rows");
      final int _cursorIndexOfCols = CursorUtil.getColumnIndexOrThrow(_cursor, "cols");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImageItems = CursorUtil.getColumnIndexOrThrow(_cursor, "img_items");
      final int _cursorIndexOfImageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "img_number");
      final int _cursorIndexOfImageSuper = CursorUtil.getColumnIndexOrThrow(_cursor, "img_super");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final PowerBox _result;
      // Only the first row is mapped; any further matching rows stay unread and are discarded when
      // the cursor closes in finally.
      if(_cursor.moveToFirst()) {
        _result = new PowerBox();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpChangerNumber;
        if (_cursor.isNull(_cursorIndexOfChangerNumber)) {
          _tmpChangerNumber = null;
        } else {
          _tmpChangerNumber = _cursor.getString(_cursorIndexOfChangerNumber);
        }
        _result.setChangerNumber(_tmpChangerNumber);
        final String _tmpChangerName;
        if (_cursor.isNull(_cursorIndexOfChangerName)) {
          _tmpChangerName = null;
        } else {
          _tmpChangerName = _cursor.getString(_cursorIndexOfChangerName);
        }
        _result.setChangerName(_tmpChangerName);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _result.setNumber(_tmpNumber);
        _result.setRows(_cursor.getInt(_cursorIndexOfRows));
        _result.setCols(_cursor.getInt(_cursorIndexOfCols));
        final String _tmpImageFull;
        if (_cursor.isNull(_cursorIndexOfImageFull)) {
          _tmpImageFull = null;
        } else {
          _tmpImageFull = _cursor.getString(_cursorIndexOfImageFull);
        }
        _result.setImageFull(_tmpImageFull);
        final String _tmpImageItems;
        if (_cursor.isNull(_cursorIndexOfImageItems)) {
          _tmpImageItems = null;
        } else {
          _tmpImageItems = _cursor.getString(_cursorIndexOfImageItems);
        }
        _result.setImageItems(_tmpImageItems);
        final String _tmpImageNumber;
        if (_cursor.isNull(_cursorIndexOfImageNumber)) {
          _tmpImageNumber = null;
        } else {
          _tmpImageNumber = _cursor.getString(_cursorIndexOfImageNumber);
        }
        _result.setImageNumber(_tmpImageNumber);
        final String _tmpImageSuper;
        if (_cursor.isNull(_cursorIndexOfImageSuper)) {
          _tmpImageSuper = null;
        } else {
          _tmpImageSuper = _cursor.getString(_cursorIndexOfImageSuper);
        }
        _result.setImageSuper(_tmpImageSuper);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        _result.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _result.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _result.setVerifyStatus(_cursor.getInt(_cursorIndexOfVerifyStatus));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same query as maxId apart from letter case, with the same results: the largest id, or 0 on an
  // empty table because the NULL from MAX reads as 0.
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

  // Returns the smallest id among rows whose timestamp is 0, for example 4 when such rows have ids
  // 4 and 9. With no such row, MIN yields NULL, which getLong reads here as 0.
  @Override
  public long getMinLocalId() {
    // Only the timestamp column is tested, so a row's _timestamp does not affect whether its id is
    // considered.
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

  // Returns an empty list because every PowerBox column here maps to a long, an int or a String,
  // so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
