/*
 * Implements PowerSpanDao over the t_power_span table of a Room database, turning PowerSpan
 * objects into SQL parameters and cursor rows back into PowerSpan objects. The constructor
 * prepares one insert adapter, one update adapter and five reusable write statements. Each write
 * method runs its one statement inside a transaction. Each read method builds a fresh query, maps
 * the cursor, then closes the cursor and releases the query. A row counts as waiting for upload
 * when timestamp is 0 or differs from _timestamp; the pending-row reads and deleteAllNoUpdate
 * split the table along that rule.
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

import com.lib.railway.power.beans.PowerSpan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PowerSpanDao_NetDataSource_Impl implements PowerSpanDao {
  // Shared by every method: it opens the transactions for the writes and runs the queries for the
  // reads.
  private final RoomDatabase db;

  // Holds the INSERT statement and the binding of a PowerSpan onto its eleven parameters; only
  // insert uses it.
  private final EntityInsertionAdapter<PowerSpan> __insertionAdapterOfPowerSpan;

  // Holds the UPDATE statement that matches on the entity's current id; only update uses it.
  private final EntityDeletionOrUpdateAdapter<PowerSpan> __updateAdapterOfPowerSpan;

  // Each SharedSQLiteStatement hands out one reusable statement between acquire and release, so
  // every method that acquires one releases it in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Removes only rows already in sync, meaning rows whose timestamp is non-zero and equal to
  // _timestamp.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNoUpdate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Rewrites a row's primary key, which update cannot do because its WHERE clause matches on the
  // entity's own id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateId;

  // Moves every span that refers to one point id onto another, so one call may change many rows.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePointId;

  // Only creates the adapters and statement holders here; each statement is compiled when it is
  // first acquired.
  public PowerSpanDao_NetDataSource_Impl(RoomDatabase __db) {
    this.db = __db;
    // The column order in this query must match the bind indexes below: id is 1, point_id is 2,
    // and so on up to verify_status at 11.
    this.__insertionAdapterOfPowerSpan = new EntityInsertionAdapter<PowerSpan>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL in place of an id of 0, so a PowerSpan left with id 0 gets its
        // key from SQLite when id is an integer primary key. OR ABORT makes a constraint clash
        // throw out of insert.
        return "INSERT OR ABORT INTO `t_power_span` (`id`,`point_id`,`type`,`name`,`img_full`,`img_pole_number`,`img_property`,`desc`,`timestamp`,`_timestamp`,`verify_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerSpan value) {
        // id is read as a public field and the other values through getters; each value is bound
        // by its position in the column list.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getPointId());
        stmt.bindLong(3, value.getType());
        // Text columns are bound as SQL NULL when the getter returns null, because bindString
        // rejects a null value.
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getImageFull() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImageFull());
        }
        if (value.getImagePoleNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImagePoleNumber());
        }
        if (value.getImageProperty() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImageProperty());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDesc());
        }
        // timestamp receives the server time and _timestamp the local time; the pending-upload
        // queries compare these two columns.
        stmt.bindLong(9, value.getServerTime());
        stmt.bindLong(10, value.getLocalTime());
        stmt.bindLong(11, value.getVerifyStatus());
      }
    };
    // Used here for updates only; its handle method returns how many rows the statement changed.
    this.__updateAdapterOfPowerSpan = new EntityDeletionOrUpdateAdapter<PowerSpan>(__db) {
      @Override
      public String createQuery() {
        // All eleven columns are rewritten, id included, and the WHERE clause also matches on id.
        return "UPDATE OR ABORT `t_power_span` SET `id` = ?,`point_id` = ?,`type` = ?,`name` = ?,`img_full` = ?,`img_pole_number` = ?,`img_property` = ?,`desc` = ?,`timestamp` = ?,`_timestamp` = ?,`verify_status` = ? WHERE `id` = ?";
      }

      // Binds the same values in the same order as the insert, then binds id a twelfth time for
      // the WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, PowerSpan value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getPointId());
        stmt.bindLong(3, value.getType());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getImageFull() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImageFull());
        }
        if (value.getImagePoleNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImagePoleNumber());
        }
        if (value.getImageProperty() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImageProperty());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDesc());
        }
        stmt.bindLong(9, value.getServerTime());
        stmt.bindLong(10, value.getLocalTime());
        stmt.bindLong(11, value.getVerifyStatus());
        // Parameter 12 feeds the WHERE clause with the same id that parameter 1 writes, so this
        // update never moves a key. For id 7 the statement reads SET id = 7 … WHERE id = 7. A
        // PowerSpan whose id has no row changes nothing, and update returns 0.
        stmt.bindLong(12, value.id);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_power_span WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllNoUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // For rows with non-null timestamps this predicate is the exact negation of the pending
        // filter used by loadAllUpdated, hasUpdate and pickOneWaitUpload, so it never deletes a
        // row those would return. Example: (timestamp 500, _timestamp 500) is deleted, while (500,
        // 620) and (0, 300) are kept.
        final String _query = "DELETE FROM t_power_span WHERE timestamp !=0 AND timestamp = _timestamp";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_power_span";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder takes the new id and the second the old one, which is why updateId
        // binds newId before oldId.
        final String _query = "UPDATE  t_power_span SET id=? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePointId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same layout as the id statement, but on point_id, where one old value may match many
        // rows.
        final String _query = "UPDATE  t_power_span SET point_id=? WHERE point_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final PowerSpan span) {
    // Room's check that this blocking call is not made from inside a suspending transaction; it
    // throws before any work starts.
    this.db.assertNotSuspendingTransaction();
    // Running even a single insert in a transaction means an exception from the adapter leaves the
    // transaction unmarked, so endTransaction rolls it back.
    this.db.beginTransaction();
    try {
      // Returns the rowid of the new row, which is the assigned id when id is the integer primary
      // key.
      final long _result = this.__insertionAdapterOfPowerSpan.insertAndReturnId(span);
      // Marking success before the finally block runs is what lets endTransaction commit; without
      // this line every insert would be rolled back.
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public int update(final PowerSpan span) {
    int _total = 0;
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is 0 when no row has span.id.
      _total +=__updateAdapterOfPowerSpan.handle(span);
      this.db.setTransactionSuccessful();
      return _total;
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public int deleteById(final long id) {
    int _result = 0;
    this.db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally only after
    // endTransaction, so a failed delete still hands it back for reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    this.db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which is 0 when the id is absent.
      _result += _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public int deleteAllNoUpdate() {
    int _result = 0;
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNoUpdate.acquire();
    this.db.beginTransaction();
    try {
      // Returns the count of in-sync rows removed; pending rows are left in place.
      _result += _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
      __preparedStmtOfDeleteAllNoUpdate.release(_stmt);
    }
  }

  @Override
  public int deleteAll() {
    int _result = 0;
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    this.db.beginTransaction();
    try {
      // Returns the number of rows removed, so an empty table gives 0.
      _result += _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int updateId(final long oldId, final long newId) {
    int _result = 0;
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateId.acquire();
    int _argIndex = 1;
    // newId fills the SET placeholder and oldId the WHERE placeholder, the reverse of the method's
    // parameter order. Example: updateId(-5, 42) renames the row with id -5 to 42 and returns 1,
    // or returns 0 if no row had id -5.
    _stmt.bindLong(_argIndex, newId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, oldId);
    this.db.beginTransaction();
    try {
      _result += _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
      __preparedStmtOfUpdateId.release(_stmt);
    }
  }

  @Override
  public int updatePointId(final long oldId, final long newId) {
    int _result = 0;
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePointId.acquire();
    int _argIndex = 1;
    // Same binding order as updateId. Moving three spans from point 10 to point 25 with
    // updatePointId(10, 25) returns 3.
    _stmt.bindLong(_argIndex, newId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, oldId);
    this.db.beginTransaction();
    try {
      _result += _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
      __preparedStmtOfUpdatePointId.release(_stmt);
    }
  }

  @Override
  public int count() {
    // COUNT(*) always yields exactly one row, so moveToFirst succeeds and an empty table reads 0
    // from the count itself.
    final String _sql = "SELECT COUNT(*) FROM t_power_span";
    // The second argument is the number of bind parameters: 0 here, and 1 for the queries that
    // take an id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    // false asks for the database cursor itself rather than a copy, and null passes no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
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
      // release returns the query object to Room's shared pool, so it must not be used after this
      // line.
      _statement.release();
    }
  }

  @Override
  public long maxId() {
    // On an empty table MAX yields one row holding NULL, and Android's SQLite cursor reads that
    // NULL as 0. Callers therefore see 0 both for an empty table and when the largest id is 0.
    final String _sql = "SELECT MAX(id) FROM t_power_span";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int hasKey(final long id) {
    // Counts matching rows instead of fetching one: the result is 0 when the id is absent,
    // otherwise the number of rows carrying it.
    final String _sql = "SELECT COUNT(*) FROM t_power_span WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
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
  public PowerSpan selectByPointId(final long pointId) {
    // There is no ORDER BY or LIMIT. When several spans share pointId, all of them are fetched and
    // the first row the cursor yields is returned, in an order SQLite does not fix.
    final String _sql = "SELECT * FROM t_power_span WHERE point_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pointId);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query; getColumnIndexOrThrow throws if the
      // result lacks a column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImagePoleNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "img_pole_number");
      final int _cursorIndexOfImageProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "img_property");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final PowerSpan _result;
      // Only the first row is mapped; when there are no rows the method returns null rather than
      // an empty PowerSpan.
      if(_cursor.moveToFirst()) {
        _result = new PowerSpan();
        // id is written straight to the field, and every other value goes through a setter.
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final long _tmpPointId;
        // Numeric columns are read without a NULL check, so a NULL stored there would come back as
        // 0.
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        _result.setPointId(_tmpPointId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpName;
        // Text columns are checked for NULL first, so the setter receives null rather than
        // whatever getString returns for NULL.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpImageFull;
        if (_cursor.isNull(_cursorIndexOfImageFull)) {
          _tmpImageFull = null;
        } else {
          _tmpImageFull = _cursor.getString(_cursorIndexOfImageFull);
        }
        _result.setImageFull(_tmpImageFull);
        final String _tmpImagePoleNumber;
        if (_cursor.isNull(_cursorIndexOfImagePoleNumber)) {
          _tmpImagePoleNumber = null;
        } else {
          _tmpImagePoleNumber = _cursor.getString(_cursorIndexOfImagePoleNumber);
        }
        _result.setImagePoleNumber(_tmpImagePoleNumber);
        final String _tmpImageProperty;
        if (_cursor.isNull(_cursorIndexOfImageProperty)) {
          _tmpImageProperty = null;
        } else {
          _tmpImageProperty = _cursor.getString(_cursorIndexOfImageProperty);
        }
        _result.setImageProperty(_tmpImageProperty);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        final long _tmpServerTime;
        // The timestamp column feeds serverTime and _timestamp feeds localTime, mirroring how bind
        // wrote them.
        _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
        _result.setServerTime(_tmpServerTime);
        final long _tmpLocalTime;
        _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
        _result.setLocalTime(_tmpLocalTime);
        final int _tmpVerifyStatus;
        _tmpVerifyStatus = _cursor.getInt(_cursorIndexOfVerifyStatus);
        _result.setVerifyStatus(_tmpVerifyStatus);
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
  public List<PowerSpan> selectAll() {
    final String _sql = "SELECT * FROM t_power_span";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImagePoleNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "img_pole_number");
      final int _cursorIndexOfImageProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "img_property");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      // Sized from the row count so the list need not grow; a table with no rows gives an empty
      // list, never null.
      final List<PowerSpan> _result = new ArrayList<PowerSpan>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext maps every row, the first one
      // included, inside this loop.
      while(_cursor.moveToNext()) {
        final PowerSpan _item;
        _item = new PowerSpan();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        _item.setPointId(_tmpPointId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpImageFull;
        if (_cursor.isNull(_cursorIndexOfImageFull)) {
          _tmpImageFull = null;
        } else {
          _tmpImageFull = _cursor.getString(_cursorIndexOfImageFull);
        }
        _item.setImageFull(_tmpImageFull);
        final String _tmpImagePoleNumber;
        if (_cursor.isNull(_cursorIndexOfImagePoleNumber)) {
          _tmpImagePoleNumber = null;
        } else {
          _tmpImagePoleNumber = _cursor.getString(_cursorIndexOfImagePoleNumber);
        }
        _item.setImagePoleNumber(_tmpImagePoleNumber);
        final String _tmpImageProperty;
        if (_cursor.isNull(_cursorIndexOfImageProperty)) {
          _tmpImageProperty = null;
        } else {
          _tmpImageProperty = _cursor.getString(_cursorIndexOfImageProperty);
        }
        _item.setImageProperty(_tmpImageProperty);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final long _tmpServerTime;
        _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
        _item.setServerTime(_tmpServerTime);
        final long _tmpLocalTime;
        _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
        _item.setLocalTime(_tmpLocalTime);
        final int _tmpVerifyStatus;
        _tmpVerifyStatus = _cursor.getInt(_cursorIndexOfVerifyStatus);
        _item.setVerifyStatus(_tmpVerifyStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PowerSpan selectById(final long id) {
    // Looks up by key; a missing id gives null.
    final String _sql = "SELECT * FROM t_power_span WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImagePoleNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "img_pole_number");
      final int _cursorIndexOfImageProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "img_property");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final PowerSpan _result;
      if(_cursor.moveToFirst()) {
        _result = new PowerSpan();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        _result.setPointId(_tmpPointId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpImageFull;
        if (_cursor.isNull(_cursorIndexOfImageFull)) {
          _tmpImageFull = null;
        } else {
          _tmpImageFull = _cursor.getString(_cursorIndexOfImageFull);
        }
        _result.setImageFull(_tmpImageFull);
        final String _tmpImagePoleNumber;
        if (_cursor.isNull(_cursorIndexOfImagePoleNumber)) {
          _tmpImagePoleNumber = null;
        } else {
          _tmpImagePoleNumber = _cursor.getString(_cursorIndexOfImagePoleNumber);
        }
        _result.setImagePoleNumber(_tmpImagePoleNumber);
        final String _tmpImageProperty;
        if (_cursor.isNull(_cursorIndexOfImageProperty)) {
          _tmpImageProperty = null;
        } else {
          _tmpImageProperty = _cursor.getString(_cursorIndexOfImageProperty);
        }
        _result.setImageProperty(_tmpImageProperty);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        final long _tmpServerTime;
        _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
        _result.setServerTime(_tmpServerTime);
        final long _tmpLocalTime;
        _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
        _result.setLocalTime(_tmpLocalTime);
        final int _tmpVerifyStatus;
        _tmpVerifyStatus = _cursor.getInt(_cursorIndexOfVerifyStatus);
        _result.setVerifyStatus(_tmpVerifyStatus);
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
  public List<PowerSpan> loadAllUpdated() {
    // Selects rows waiting for upload: those with timestamp 0, or with timestamp differing from
    // _timestamp. Example: (timestamp 0, _timestamp 300) and (500, 620) match, while (500, 500)
    // does not.
    final String _sql = "SELECT * FROM t_power_span WHERE timestamp =0 OR timestamp != _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImagePoleNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "img_pole_number");
      final int _cursorIndexOfImageProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "img_property");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final List<PowerSpan> _result = new ArrayList<PowerSpan>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerSpan _item;
        _item = new PowerSpan();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        _item.setPointId(_tmpPointId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpImageFull;
        if (_cursor.isNull(_cursorIndexOfImageFull)) {
          _tmpImageFull = null;
        } else {
          _tmpImageFull = _cursor.getString(_cursorIndexOfImageFull);
        }
        _item.setImageFull(_tmpImageFull);
        final String _tmpImagePoleNumber;
        if (_cursor.isNull(_cursorIndexOfImagePoleNumber)) {
          _tmpImagePoleNumber = null;
        } else {
          _tmpImagePoleNumber = _cursor.getString(_cursorIndexOfImagePoleNumber);
        }
        _item.setImagePoleNumber(_tmpImagePoleNumber);
        final String _tmpImageProperty;
        if (_cursor.isNull(_cursorIndexOfImageProperty)) {
          _tmpImageProperty = null;
        } else {
          _tmpImageProperty = _cursor.getString(_cursorIndexOfImageProperty);
        }
        _item.setImageProperty(_tmpImageProperty);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final long _tmpServerTime;
        _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
        _item.setServerTime(_tmpServerTime);
        final long _tmpLocalTime;
        _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
        _item.setLocalTime(_tmpLocalTime);
        final int _tmpVerifyStatus;
        _tmpVerifyStatus = _cursor.getInt(_cursorIndexOfVerifyStatus);
        _item.setVerifyStatus(_tmpVerifyStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int hasUpdate() {
    // Uses the same filter as loadAllUpdated but returns only the number of pending rows, which is
    // 0 when every row is in sync.
    final String _sql = "SELECT COUNT(*) FROM t_power_span WHERE timestamp =0 OR timestamp != _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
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
  public PowerSpan pickOneWaitUpload() {
    // Runs the full pending-row query without LIMIT and maps only the first row, so which pending
    // row comes back is not fixed, and null means nothing is waiting for upload. Calling again
    // before that row's timestamps change picks from the same set and may return the same row.
    final String _sql = "SELECT * FROM t_power_span WHERE timestamp =0 OR timestamp != _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
      final int _cursorIndexOfImagePoleNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "img_pole_number");
      final int _cursorIndexOfImageProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "img_property");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final PowerSpan _result;
      if(_cursor.moveToFirst()) {
        _result = new PowerSpan();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        _result.setPointId(_tmpPointId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpImageFull;
        if (_cursor.isNull(_cursorIndexOfImageFull)) {
          _tmpImageFull = null;
        } else {
          _tmpImageFull = _cursor.getString(_cursorIndexOfImageFull);
        }
        _result.setImageFull(_tmpImageFull);
        final String _tmpImagePoleNumber;
        if (_cursor.isNull(_cursorIndexOfImagePoleNumber)) {
          _tmpImagePoleNumber = null;
        } else {
          _tmpImagePoleNumber = _cursor.getString(_cursorIndexOfImagePoleNumber);
        }
        _result.setImagePoleNumber(_tmpImagePoleNumber);
        final String _tmpImageProperty;
        if (_cursor.isNull(_cursorIndexOfImageProperty)) {
          _tmpImageProperty = null;
        } else {
          _tmpImageProperty = _cursor.getString(_cursorIndexOfImageProperty);
        }
        _result.setImageProperty(_tmpImageProperty);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        final long _tmpServerTime;
        _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
        _result.setServerTime(_tmpServerTime);
        final long _tmpLocalTime;
        _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
        _result.setLocalTime(_tmpLocalTime);
        final int _tmpVerifyStatus;
        _tmpVerifyStatus = _cursor.getInt(_cursorIndexOfVerifyStatus);
        _result.setVerifyStatus(_tmpVerifyStatus);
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
  public long getMaxId() {
    // Runs the same query as maxId apart from letter case, so both return the same value,
    // including 0 on an empty table.
    final String _sql = "SELECT max(id) FROM t_power_span";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getMinLocalId() {
    // Returns the smallest id among rows whose timestamp is 0. When no such row exists, MIN yields
    // NULL, which reads back as 0 as in maxId.
    final String _sql = "SELECT min(id) FROM t_power_span WHERE timestamp =0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that this DAO needs no type converters, since every column maps to a long, an int or a
  // String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
