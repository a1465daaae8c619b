/*
 * Implements PowerCustomerDao over a Room database, reading and writing PowerCustomer objects as
 * rows of t_power_customer. The constructor prepares an insert adapter, an update adapter and four
 * shared write statements. Each write method binds its arguments and runs inside a transaction
 * that commits only if the statement completes. Each read method takes a pooled query, reads the
 * cursor into objects or one number, and frees both in finally. Server time is stored in timestamp
 * and local time in _timestamp, and comparing the two decides which rows deleteAllNoUpdate removes
 * and which loadAllUpdated returns.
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
import com.lib.railway.power.beans.PowerCustomer;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every field is final and filled once by the constructor from the RoomDatabase passed in. Later
 * calls on the instance reuse those same adapters and statements.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PowerCustomerDao_RailwayPowerDataSource_Impl implements PowerCustomerDao {
  // Database behind every adapter, statement and query in this class; its transaction calls wrap
  // each write method.
  private final RoomDatabase __db;

  // Turns a PowerCustomer into the ten INSERT parameters; used only by insert.
  private final EntityInsertionAdapter<PowerCustomer> __insertionAdapterOfPowerCustomer;

  // Writes every column of the row matched by the object's id; used only by update.
  private final EntityDeletionOrUpdateAdapter<PowerCustomer> __updateAdapterOfPowerCustomer;

  // Each shared statement is acquired and bound on entry and released in finally, after
  // endTransaction, so the compiled SQL returns for reuse on both success and failure.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNoUpdate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateId;

  // Nothing is executed here; each createQuery runs only when its statement is first acquired, so
  // construction does not touch the database.
  public PowerCustomerDao_RailwayPowerDataSource_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPowerCustomer = new EntityInsertionAdapter<PowerCustomer>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) converts a bound id of 0 into NULL, so an object with id 0 is not stored as
        // 0, while id 42 is stored as 42. OR ABORT makes any constraint conflict throw from this
        // statement instead of replacing or ignoring the row.
        return "INSERT OR ABORT INTO `t_power_customer` (`id`,`name`,`customer_number`,`meter_number`,`address`,`mobile`,`tel`,`desc`,`timestamp`,`_timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerCustomer value) {
        // Parameters 1 to 10 follow the column list. A null text getter binds NULL; id and both
        // times are longs and always bind a number.
        stmt.bindLong(1, value.id);
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCustomerNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCustomerNumber());
        }
        if (value.getMeterNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMeterNumber());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddress());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMobile());
        }
        if (value.getTel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTel());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDesc());
        }
        // serverTime fills timestamp and localTime fills _timestamp; the row filters below compare
        // exactly these two columns.
        stmt.bindLong(9, value.getServerTime());
        stmt.bindLong(10, value.getLocalTime());
      }
    };
    this.__updateAdapterOfPowerCustomer = new EntityDeletionOrUpdateAdapter<PowerCustomer>(__db) {
      @Override
      public String createQuery() {
        // The eleventh placeholder is the WHERE id and is bound from the same id as the first, so
        // the matched row keeps its id; without a stored row nothing changes and update returns 0.
        return "UPDATE OR ABORT `t_power_customer` SET `id` = ?,`name` = ?,`customer_number` = ?,`meter_number` = ?,`address` = ?,`mobile` = ?,`tel` = ?,`desc` = ?,`timestamp` = ?,`_timestamp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PowerCustomer value) {
        stmt.bindLong(1, value.id);
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCustomerNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCustomerNumber());
        }
        if (value.getMeterNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMeterNumber());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddress());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMobile());
        }
        if (value.getTel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTel());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDesc());
        }
        stmt.bindLong(9, value.getServerTime());
        stmt.bindLong(10, value.getLocalTime());
        // SQLite treats an unbound parameter as NULL and id = NULL matches nothing, so this
        // binding is what lets the UPDATE reach its row.
        stmt.bindLong(11, value.id);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_power_customer WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllNoUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes rows whose server time is non-zero and equals the local time. Example: timestamp
        // 500 with _timestamp 500 goes, while 500 with 600 stays, and 0 with any value stays. For
        // non-NULL times it is the exact complement of loadAllUpdated's filter.
        final String _query = "DELETE FROM t_power_customer WHERE timestamp !=0 AND timestamp = _timestamp";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_power_customer";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder one is the new id and placeholder two the old id; updateId binds them in
        // this order.
        final String _query = "UPDATE  t_power_customer SET id=? WHERE id = ?";
        return _query;
      }
    };
  }

  // Returns the row id SQLite reports for the inserted row. If OR ABORT throws on a conflict,
  // setTransactionSuccessful is skipped and endTransaction rolls back.
  @Override
  public long insert(final PowerCustomer value) {
    // Room's guard against running this blocking call from inside a suspending transaction; each
    // method here begins with it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPowerCustomer.insertAndReturnId(value);
      // Work is committed only because success is marked before endTransaction; if anything
      // earlier throws, the finally block ends the transaction unmarked and the change is undone.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns rows changed: 1 when a row has the object's id and 0 otherwise. handle binds the
  // object's current values and executes the UPDATE.
  @Override
  public int update(final PowerCustomer value) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfPowerCustomer.handle(value);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the count of rows with this id that were removed, 0 when none existed.
  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction opens; if execution throws, the transaction is never
    // marked successful and no row is removed.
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

  // Returns how many rows matched the equal-and-non-zero time filter and were removed; rows with
  // timestamp 0 or differing times remain.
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

  // Removes every row and returns how many there were; on an empty table it returns 0.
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

  // Renames the row with oldId to newId and returns the rows changed, 0 when oldId is absent.
  // Example: updateId(5, 17) gives the row with id 5 the id 17.
  @Override
  public int updateId(final long oldId, final long newId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateId.acquire();
    int _argIndex = 1;
    // newId belongs to the SET placeholder and oldId to the WHERE placeholder; swapping them would
    // look up the new id and rename it to the old one.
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
      __preparedStmtOfUpdateId.release(_stmt);
    }
  }

  // COUNT(*) always returns one row, so an empty table yields 0 from that row; the else branch is
  // just a guard.
  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM t_power_customer";
    // acquire takes a query from Room's pool sized for zero arguments; release in finally puts it
    // back, after which it must not be used.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // DBUtil.query is called without copying the cursor and without a cancellation signal; the
    // finally block closes the cursor.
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

  // An empty table still produces one MAX(id) row holding NULL. moveToFirst succeeds, so the
  // result is whatever getLong returns for NULL rather than the else branch's 0.
  @Override
  public long maxId() {
    final String _sql = "SELECT MAX(id) FROM t_power_customer";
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

  // Returns a count, not a boolean: 0 means no row has this id, and any positive value means it is
  // present.
  @Override
  public int hasKey(final long id) {
    final String _sql = "SELECT COUNT(*) FROM t_power_customer WHERE id = ?";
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

  // Collects every row into a fresh list in cursor order; no rows means an empty list, never null.
  @Override
  public List<PowerCustomer> selectAll() {
    final String _sql = "SELECT * FROM t_power_customer";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once before the loop; getColumnIndexOrThrow throws
      // if any of the ten columns is missing from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCustomerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_number");
      final int _cursorIndexOfMeterNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "meter_number");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfTel = CursorUtil.getColumnIndexOrThrow(_cursor, "tel");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      // Capacity equals the row count, so the list never has to grow while rows are added.
      final List<PowerCustomer> _result = new ArrayList<PowerCustomer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerCustomer _item;
        _item = new PowerCustomer();
        final long _tmpId;
        // id and both times are read with getLong and no NULL check. Every text column is checked
        // with isNull first, so a stored NULL stays null.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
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
        final String _tmpMeterNumber;
        if (_cursor.isNull(_cursorIndexOfMeterNumber)) {
          _tmpMeterNumber = null;
        } else {
          _tmpMeterNumber = _cursor.getString(_cursorIndexOfMeterNumber);
        }
        _item.setMeterNumber(_tmpMeterNumber);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final String _tmpMobile;
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        }
        _item.setMobile(_tmpMobile);
        final String _tmpTel;
        if (_cursor.isNull(_cursorIndexOfTel)) {
          _tmpTel = null;
        } else {
          _tmpTel = _cursor.getString(_cursorIndexOfTel);
        }
        _item.setTel(_tmpTel);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final long _tmpServerTime;
        // timestamp becomes serverTime and _timestamp becomes localTime, the reverse of how bind
        // writes them.
        _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
        _item.setServerTime(_tmpServerTime);
        final long _tmpLocalTime;
        _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
        _item.setLocalTime(_tmpLocalTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the row with this id, or null when none matches.
  @Override
  public PowerCustomer selectById(final long id) {
    final String _sql = "SELECT * FROM t_power_customer WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCustomerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_number");
      final int _cursorIndexOfMeterNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "meter_number");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfTel = CursorUtil.getColumnIndexOrThrow(_cursor, "tel");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final PowerCustomer _result;
      // Only the first row is mapped; any further rows with the same id would be skipped.
      if(_cursor.moveToFirst()) {
        _result = new PowerCustomer();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.id = _tmpId;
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
        final String _tmpMeterNumber;
        if (_cursor.isNull(_cursorIndexOfMeterNumber)) {
          _tmpMeterNumber = null;
        } else {
          _tmpMeterNumber = _cursor.getString(_cursorIndexOfMeterNumber);
        }
        _result.setMeterNumber(_tmpMeterNumber);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _result.setAddress(_tmpAddress);
        final String _tmpMobile;
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        }
        _result.setMobile(_tmpMobile);
        final String _tmpTel;
        if (_cursor.isNull(_cursorIndexOfTel)) {
          _tmpTel = null;
        } else {
          _tmpTel = _cursor.getString(_cursorIndexOfTel);
        }
        _result.setTel(_tmpTel);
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
      } else {
        // A missing id gives null, not an empty PowerCustomer, so callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows with no server time yet (timestamp 0) or with server and local times that differ.
  // Example: 0/0 and 500/600 are returned, but 500/500 is not, since deleteAllNoUpdate would
  // remove that row.
  @Override
  public List<PowerCustomer> loadAllUpdated() {
    final String _sql = "SELECT * FROM t_power_customer WHERE timestamp =0 OR timestamp != _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCustomerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_number");
      final int _cursorIndexOfMeterNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "meter_number");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfTel = CursorUtil.getColumnIndexOrThrow(_cursor, "tel");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final List<PowerCustomer> _result = new ArrayList<PowerCustomer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerCustomer _item;
        _item = new PowerCustomer();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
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
        final String _tmpMeterNumber;
        if (_cursor.isNull(_cursorIndexOfMeterNumber)) {
          _tmpMeterNumber = null;
        } else {
          _tmpMeterNumber = _cursor.getString(_cursorIndexOfMeterNumber);
        }
        _item.setMeterNumber(_tmpMeterNumber);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final String _tmpMobile;
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        }
        _item.setMobile(_tmpMobile);
        final String _tmpTel;
        if (_cursor.isNull(_cursorIndexOfTel)) {
          _tmpTel = null;
        } else {
          _tmpTel = _cursor.getString(_cursorIndexOfTel);
        }
        _item.setTel(_tmpTel);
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same aggregate as maxId with lower-case max, so an empty table again yields one NULL row and
  // the same getLong result.
  @Override
  public long getMaxId() {
    final String _sql = "SELECT max(id) FROM t_power_customer";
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

  // Lowest id among rows with timestamp 0. When no row qualifies, MIN still returns one NULL row,
  // so the value comes from getLong on NULL, not the else branch.
  @Override
  public long getMinLocalId() {
    final String _sql = "SELECT min(id) FROM t_power_customer WHERE timestamp =0 ";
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

  // Returns an empty list because every mapped field is a long or a String, so no type converters
  // are required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
