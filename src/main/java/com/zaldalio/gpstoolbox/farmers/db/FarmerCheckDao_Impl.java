/*
 * Stores, changes, removes and reads rows of the t_power_after table as FarmerCheck objects
 * through a Room database. The constructor builds four reusable statements once: an insert
 * adapter, an update adapter and two delete statements, all holding the same database handle. Each
 * write method opens a transaction, runs one statement and marks the transaction successful before
 * ending it, so a thrown exception rolls the write back. Each read method binds its argument into
 * a pooled query, copies cursor columns into new FarmerCheck objects field by field, and then
 * closes the cursor and returns the query to the pool.
 */
package com.zaldalio.gpstoolbox.farmers.db;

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
 * Every method checks first that it is not running inside a suspending transaction's context, and
 * every read or write goes through the one RoomDatabase passed in, so one instance can serve the
 * whole table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FarmerCheckDao_Impl implements FarmerCheckDao {
  // Database used for every transaction, query and statement in this class; it is set once in the
  // constructor and never replaced.
  private final RoomDatabase __db;

  // Binds all seventeen FarmerCheck fields into the INSERT; insert() goes through it to get back
  // the new row id.
  private final EntityInsertionAdapter<FarmerCheck> __insertionAdapterOfFarmerCheck;

  // Binds the same seventeen fields plus the id again for the WHERE clause; update() goes through
  // it to get a count of changed rows.
  private final EntityDeletionOrUpdateAdapter<FarmerCheck> __updateAdapterOfFarmerCheck;

  // Shared statement that deleteAll() acquires and releases, so the DELETE is compiled once and
  // reused while no other caller holds it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Shared statement for deleteByPointId(); its single placeholder is rebound on each call before
  // it runs.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPointId;

  public FarmerCheckDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Column list order in the query fixes the bind indexes below: column n in the list is
    // placeholder n, so adding or moving a column means renumbering every bind call here and in
    // the update adapter.
    this.__insertionAdapterOfFarmerCheck = new EntityInsertionAdapter<FarmerCheck>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL and leaves any other id as is, e.g. id 0 binds
        // NULL and id 7 binds 7; with an integer primary key, SQLite then picks the next row id
        // for the NULL. OR ABORT makes a constraint conflict, such as an id already present, throw
        // and undo this statement.
        return "INSERT OR ABORT INTO `t_power_after` (`id`,`point_id`,`client_id`,`cloud_id`,`credit`,`name`,`term`,`balance`,`overdue`,`interest`,`mortgage`,`mortgage_men`,`purpose`,`detail`,`guarantee_detail`,`imgs`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FarmerCheck value) {
        // id and pointId are read as public fields, the rest through getters; index 1 feeds the
        // nullif placeholder, so 0 here means a new key.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.pointId);
        stmt.bindLong(3, value.getClientId());
        stmt.bindLong(4, value.getCloudId());
        stmt.bindDouble(5, value.getCredit());
        // Nullable string fields are split into bindNull and bindString because Android's
        // bindString rejects a null value; the numeric fields have no null branch, as they are
        // bound as primitives.
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getTerm() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTerm());
        }
        stmt.bindDouble(8, value.getBalance());
        stmt.bindDouble(9, value.getOverdue());
        stmt.bindDouble(10, value.getInterest());
        if (value.getMortgage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMortgage());
        }
        if (value.getMortgageMan() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMortgageMan());
        }
        if (value.getPurpose() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPurpose());
        }
        if (value.getDetail() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDetail());
        }
        if (value.getGuaranteeDetail() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getGuaranteeDetail());
        }
        if (value.getImgs() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getImgs());
        }
        // type is the last column in the list, so it takes the highest index, 17.
        stmt.bindLong(17, value.getType());
      }
    };
    this.__updateAdapterOfFarmerCheck = new EntityDeletionOrUpdateAdapter<FarmerCheck>(__db) {
      @Override
      public String createQuery() {
        // SET rewrites every column, id included, and WHERE matches the row by id, so a
        // FarmerCheck whose id matches no row changes nothing. OR ABORT throws on a constraint
        // conflict, such as another row's unique value.
        return "UPDATE OR ABORT `t_power_after` SET `id` = ?,`point_id` = ?,`client_id` = ?,`cloud_id` = ?,`credit` = ?,`name` = ?,`term` = ?,`balance` = ?,`overdue` = ?,`interest` = ?,`mortgage` = ?,`mortgage_men` = ?,`purpose` = ?,`detail` = ?,`guarantee_detail` = ?,`imgs` = ?,`type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FarmerCheck value) {
        // Index 1 here is the plain id, not nullif, so the id column is set to the same value the
        // WHERE clause looks up.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.pointId);
        stmt.bindLong(3, value.getClientId());
        stmt.bindLong(4, value.getCloudId());
        stmt.bindDouble(5, value.getCredit());
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getTerm() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTerm());
        }
        stmt.bindDouble(8, value.getBalance());
        stmt.bindDouble(9, value.getOverdue());
        stmt.bindDouble(10, value.getInterest());
        if (value.getMortgage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMortgage());
        }
        if (value.getMortgageMan() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMortgageMan());
        }
        if (value.getPurpose() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPurpose());
        }
        if (value.getDetail() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDetail());
        }
        if (value.getGuaranteeDetail() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getGuaranteeDetail());
        }
        if (value.getImgs() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getImgs());
        }
        stmt.bindLong(17, value.getType());
        // Index 18 is the WHERE placeholder; e.g. an object with id 5 binds 5 at both 1 and 18 and
        // updates only the row whose id is 5.
        stmt.bindLong(18, value.id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every row of the table in one statement.
        final String _query = "DELETE FROM t_power_after";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByPointId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 receives the point id from deleteByPointId(); every row with that point_id
        // is removed, not just the first.
        final String _query = "DELETE FROM t_power_after WHERE point_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final FarmerCheck client) {
    // Room throws here if this call comes from a suspending transaction's context, before any
    // transaction is opened.
    __db.assertNotSuspendingTransaction();
    // The single insert runs in its own transaction; if insertAndReturnId throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back.
    __db.beginTransaction();
    try {
      // Returns the row id SQLite assigned or was given; when id was 0 and became NULL, this is
      // the only place the caller learns the new key.
      final long _result = __insertionAdapterOfFarmerCheck.insertAndReturnId(client);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ends the transaction in finally so it is closed on success and on exception alike; leaving
      // it open would block later transactions on this database.
      __db.endTransaction();
    }
  }

  @Override
  public int update(final FarmerCheck client) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle() runs the UPDATE and returns how many rows changed, which with a match on id is 1
      // for a found row and 0 for none; the total starts at 0 so a no-match returns 0 instead of
      // failing.
      _total += __updateAdapterOfFarmerCheck.handle(client);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction starts and released in finally after
    // it ends, so it is handed back even when the DELETE throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the count of rows removed; on an empty table this is 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release must follow endTransaction; releasing returns the statement so the next
      // deleteAll() call can reuse it rather than compile a new one.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int deleteByPointId(final long id) {
    __db.assertNotSuspendingTransaction();
    // Binding happens after acquire and before the transaction, and the same index 1 is
    // overwritten on every call, so an earlier call's point id never carries over.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPointId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Returns the number of rows deleted for that point id, 0 if none matched.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByPointId.release(_stmt);
    }
  }

  @Override
  public int hasKey(final long _id) {
    // COUNT(*) always yields one row, so the result is the number of rows with this id: 0 when
    // absent, and not negative.
    final String _sql = "SELECT COUNT(*) FROM t_power_after WHERE id = ?";
    // Acquires a pooled query object with room for one argument; it is released in finally so the
    // pool gets it back once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, _id);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as is, without copying it, and null passes no cancellation signal,
    // so the query runs to completion on this thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // moveToFirst is false only if the cursor has no row at all, which COUNT(*) does not
      // produce; the 0 branch covers that case anyway.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Cursor is closed before the query object is released, in finally, so both happen even when
      // reading the count throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FarmerCheck> selectAll() {
    // Reads every row with no ORDER BY, so the list order is whatever SQLite returns.
    final String _sql = "SELECT * FROM t_power_after";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once before the loop and reused for each row;
      // getColumnIndexOrThrow throws if the table lacks one of these columns, rather than reading
      // a wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
      final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_id");
      final int _cursorIndexOfCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "credit");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTerm = CursorUtil.getColumnIndexOrThrow(_cursor, "term");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfOverdue = CursorUtil.getColumnIndexOrThrow(_cursor, "overdue");
      final int _cursorIndexOfInterest = CursorUtil.getColumnIndexOrThrow(_cursor, "interest");
      final int _cursorIndexOfMortgage = CursorUtil.getColumnIndexOrThrow(_cursor, "mortgage");
      final int _cursorIndexOfMortgageMan = CursorUtil.getColumnIndexOrThrow(_cursor, "mortgage_men");
      final int _cursorIndexOfPurpose = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose");
      final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
      final int _cursorIndexOfGuaranteeDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "guarantee_detail");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "imgs");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // The list is sized to the cursor's row count up front; an empty table gives an empty list,
      // never null.
      final List<FarmerCheck> _result = new ArrayList<FarmerCheck>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row exactly once, from the
      // first.
      while(_cursor.moveToNext()) {
        final FarmerCheck _item;
        _item = new FarmerCheck();
        // id and pointId are read with getLong into public fields; the other numeric columns go
        // through setters.
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.pointId = _cursor.getLong(_cursorIndexOfPointId);
        // client_id and cloud_id are read with getInt, so these values come back as 32-bit ints
        // even though the insert binds them with bindLong.
        _item.setClientId(_cursor.getInt(_cursorIndexOfClientId));
        _item.setCloudId(_cursor.getInt(_cursorIndexOfCloudId));
        _item.setCredit(_cursor.getDouble(_cursorIndexOfCredit));
        final String _tmpName;
        // String columns check isNull first and pass null to the setter; e.g. a row with no name
        // gives setName(null) rather than an empty string.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpTerm;
        if (_cursor.isNull(_cursorIndexOfTerm)) {
          _tmpTerm = null;
        } else {
          _tmpTerm = _cursor.getString(_cursorIndexOfTerm);
        }
        _item.setTerm(_tmpTerm);
        // Numeric columns are read without a null check; Android's cursor returns 0 for a NULL
        // here.
        _item.setBalance(_cursor.getDouble(_cursorIndexOfBalance));
        _item.setOverdue(_cursor.getDouble(_cursorIndexOfOverdue));
        _item.setInterest(_cursor.getDouble(_cursorIndexOfInterest));
        final String _tmpMortgage;
        if (_cursor.isNull(_cursorIndexOfMortgage)) {
          _tmpMortgage = null;
        } else {
          _tmpMortgage = _cursor.getString(_cursorIndexOfMortgage);
        }
        _item.setMortgage(_tmpMortgage);
        final String _tmpMortgageMan;
        if (_cursor.isNull(_cursorIndexOfMortgageMan)) {
          _tmpMortgageMan = null;
        } else {
          _tmpMortgageMan = _cursor.getString(_cursorIndexOfMortgageMan);
        }
        _item.setMortgageMan(_tmpMortgageMan);
        final String _tmpPurpose;
        if (_cursor.isNull(_cursorIndexOfPurpose)) {
          _tmpPurpose = null;
        } else {
          _tmpPurpose = _cursor.getString(_cursorIndexOfPurpose);
        }
        _item.setPurpose(_tmpPurpose);
        final String _tmpDetail;
        if (_cursor.isNull(_cursorIndexOfDetail)) {
          _tmpDetail = null;
        } else {
          _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
        }
        _item.setDetail(_tmpDetail);
        final String _tmpGuaranteeDetail;
        if (_cursor.isNull(_cursorIndexOfGuaranteeDetail)) {
          _tmpGuaranteeDetail = null;
        } else {
          _tmpGuaranteeDetail = _cursor.getString(_cursorIndexOfGuaranteeDetail);
        }
        _item.setGuaranteeDetail(_tmpGuaranteeDetail);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _item.setImgs(_tmpImgs);
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        // Each row gets its own new FarmerCheck, so objects in the list do not share state.
        _result.add(_item);
      }
      // The list is returned before finally runs; closing the cursor afterwards does not affect
      // it, since each value was already copied out.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FarmerCheck selectById(final long id) {
    // Reads rows matching the id and maps at most the first one; with id as the key this is the
    // single row or none.
    final String _sql = "SELECT * FROM t_power_after WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
      final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_id");
      final int _cursorIndexOfCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "credit");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTerm = CursorUtil.getColumnIndexOrThrow(_cursor, "term");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfOverdue = CursorUtil.getColumnIndexOrThrow(_cursor, "overdue");
      final int _cursorIndexOfInterest = CursorUtil.getColumnIndexOrThrow(_cursor, "interest");
      final int _cursorIndexOfMortgage = CursorUtil.getColumnIndexOrThrow(_cursor, "mortgage");
      final int _cursorIndexOfMortgageMan = CursorUtil.getColumnIndexOrThrow(_cursor, "mortgage_men");
      final int _cursorIndexOfPurpose = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose");
      final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
      final int _cursorIndexOfGuaranteeDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "guarantee_detail");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "imgs");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final FarmerCheck _result;
      // moveToFirst is false when no row has this id, in which case the method returns null
      // instead of an object.
      if(_cursor.moveToFirst()) {
        _result = new FarmerCheck();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.pointId = _cursor.getLong(_cursorIndexOfPointId);
        _result.setClientId(_cursor.getInt(_cursorIndexOfClientId));
        _result.setCloudId(_cursor.getInt(_cursorIndexOfCloudId));
        _result.setCredit(_cursor.getDouble(_cursorIndexOfCredit));
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpTerm;
        if (_cursor.isNull(_cursorIndexOfTerm)) {
          _tmpTerm = null;
        } else {
          _tmpTerm = _cursor.getString(_cursorIndexOfTerm);
        }
        _result.setTerm(_tmpTerm);
        _result.setBalance(_cursor.getDouble(_cursorIndexOfBalance));
        _result.setOverdue(_cursor.getDouble(_cursorIndexOfOverdue));
        _result.setInterest(_cursor.getDouble(_cursorIndexOfInterest));
        final String _tmpMortgage;
        if (_cursor.isNull(_cursorIndexOfMortgage)) {
          _tmpMortgage = null;
        } else {
          _tmpMortgage = _cursor.getString(_cursorIndexOfMortgage);
        }
        _result.setMortgage(_tmpMortgage);
        final String _tmpMortgageMan;
        if (_cursor.isNull(_cursorIndexOfMortgageMan)) {
          _tmpMortgageMan = null;
        } else {
          _tmpMortgageMan = _cursor.getString(_cursorIndexOfMortgageMan);
        }
        _result.setMortgageMan(_tmpMortgageMan);
        final String _tmpPurpose;
        if (_cursor.isNull(_cursorIndexOfPurpose)) {
          _tmpPurpose = null;
        } else {
          _tmpPurpose = _cursor.getString(_cursorIndexOfPurpose);
        }
        _result.setPurpose(_tmpPurpose);
        final String _tmpDetail;
        if (_cursor.isNull(_cursorIndexOfDetail)) {
          _tmpDetail = null;
        } else {
          _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
        }
        _result.setDetail(_tmpDetail);
        final String _tmpGuaranteeDetail;
        if (_cursor.isNull(_cursorIndexOfGuaranteeDetail)) {
          _tmpGuaranteeDetail = null;
        } else {
          _tmpGuaranteeDetail = _cursor.getString(_cursorIndexOfGuaranteeDetail);
        }
        _result.setGuaranteeDetail(_tmpGuaranteeDetail);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _result.setImgs(_tmpImgs);
        _result.setType(_cursor.getInt(_cursorIndexOfType));
      } else {
        // Callers must handle null: it means no row had this id, not an error.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FarmerCheck selectByClientId(final long id) {
    // Filters on client_id; several rows can share a client_id, and with no ORDER BY only the
    // first one SQLite returns is mapped.
    final String _sql = "SELECT * FROM t_power_after WHERE client_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
      final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_id");
      final int _cursorIndexOfCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "credit");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTerm = CursorUtil.getColumnIndexOrThrow(_cursor, "term");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfOverdue = CursorUtil.getColumnIndexOrThrow(_cursor, "overdue");
      final int _cursorIndexOfInterest = CursorUtil.getColumnIndexOrThrow(_cursor, "interest");
      final int _cursorIndexOfMortgage = CursorUtil.getColumnIndexOrThrow(_cursor, "mortgage");
      final int _cursorIndexOfMortgageMan = CursorUtil.getColumnIndexOrThrow(_cursor, "mortgage_men");
      final int _cursorIndexOfPurpose = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose");
      final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
      final int _cursorIndexOfGuaranteeDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "guarantee_detail");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "imgs");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final FarmerCheck _result;
      // Only the first matching row is read; later rows with the same client_id are left in the
      // cursor and dropped when it closes.
      if(_cursor.moveToFirst()) {
        _result = new FarmerCheck();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.pointId = _cursor.getLong(_cursorIndexOfPointId);
        _result.setClientId(_cursor.getInt(_cursorIndexOfClientId));
        _result.setCloudId(_cursor.getInt(_cursorIndexOfCloudId));
        _result.setCredit(_cursor.getDouble(_cursorIndexOfCredit));
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpTerm;
        if (_cursor.isNull(_cursorIndexOfTerm)) {
          _tmpTerm = null;
        } else {
          _tmpTerm = _cursor.getString(_cursorIndexOfTerm);
        }
        _result.setTerm(_tmpTerm);
        _result.setBalance(_cursor.getDouble(_cursorIndexOfBalance));
        _result.setOverdue(_cursor.getDouble(_cursorIndexOfOverdue));
        _result.setInterest(_cursor.getDouble(_cursorIndexOfInterest));
        final String _tmpMortgage;
        if (_cursor.isNull(_cursorIndexOfMortgage)) {
          _tmpMortgage = null;
        } else {
          _tmpMortgage = _cursor.getString(_cursorIndexOfMortgage);
        }
        _result.setMortgage(_tmpMortgage);
        final String _tmpMortgageMan;
        if (_cursor.isNull(_cursorIndexOfMortgageMan)) {
          _tmpMortgageMan = null;
        } else {
          _tmpMortgageMan = _cursor.getString(_cursorIndexOfMortgageMan);
        }
        _result.setMortgageMan(_tmpMortgageMan);
        final String _tmpPurpose;
        if (_cursor.isNull(_cursorIndexOfPurpose)) {
          _tmpPurpose = null;
        } else {
          _tmpPurpose = _cursor.getString(_cursorIndexOfPurpose);
        }
        _result.setPurpose(_tmpPurpose);
        final String _tmpDetail;
        if (_cursor.isNull(_cursorIndexOfDetail)) {
          _tmpDetail = null;
        } else {
          _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
        }
        _result.setDetail(_tmpDetail);
        final String _tmpGuaranteeDetail;
        if (_cursor.isNull(_cursorIndexOfGuaranteeDetail)) {
          _tmpGuaranteeDetail = null;
        } else {
          _tmpGuaranteeDetail = _cursor.getString(_cursorIndexOfGuaranteeDetail);
        }
        _result.setGuaranteeDetail(_tmpGuaranteeDetail);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _result.setImgs(_tmpImgs);
        _result.setType(_cursor.getInt(_cursorIndexOfType));
      } else {
        // null here means no row has this client_id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FarmerCheck selectByPointId(final long id) {
    // Filters on point_id with no ORDER BY, so when several rows share a point_id only the first
    // row returned is mapped; deleteByPointId, by contrast, removes all of them.
    final String _sql = "SELECT * FROM t_power_after WHERE point_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
      final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_id");
      final int _cursorIndexOfCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "credit");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTerm = CursorUtil.getColumnIndexOrThrow(_cursor, "term");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfOverdue = CursorUtil.getColumnIndexOrThrow(_cursor, "overdue");
      final int _cursorIndexOfInterest = CursorUtil.getColumnIndexOrThrow(_cursor, "interest");
      final int _cursorIndexOfMortgage = CursorUtil.getColumnIndexOrThrow(_cursor, "mortgage");
      final int _cursorIndexOfMortgageMan = CursorUtil.getColumnIndexOrThrow(_cursor, "mortgage_men");
      final int _cursorIndexOfPurpose = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose");
      final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
      final int _cursorIndexOfGuaranteeDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "guarantee_detail");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "imgs");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final FarmerCheck _result;
      // Same mapping as selectById, read from the first matching row only.
      if(_cursor.moveToFirst()) {
        _result = new FarmerCheck();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.pointId = _cursor.getLong(_cursorIndexOfPointId);
        _result.setClientId(_cursor.getInt(_cursorIndexOfClientId));
        _result.setCloudId(_cursor.getInt(_cursorIndexOfCloudId));
        _result.setCredit(_cursor.getDouble(_cursorIndexOfCredit));
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpTerm;
        if (_cursor.isNull(_cursorIndexOfTerm)) {
          _tmpTerm = null;
        } else {
          _tmpTerm = _cursor.getString(_cursorIndexOfTerm);
        }
        _result.setTerm(_tmpTerm);
        _result.setBalance(_cursor.getDouble(_cursorIndexOfBalance));
        _result.setOverdue(_cursor.getDouble(_cursorIndexOfOverdue));
        _result.setInterest(_cursor.getDouble(_cursorIndexOfInterest));
        final String _tmpMortgage;
        if (_cursor.isNull(_cursorIndexOfMortgage)) {
          _tmpMortgage = null;
        } else {
          _tmpMortgage = _cursor.getString(_cursorIndexOfMortgage);
        }
        _result.setMortgage(_tmpMortgage);
        final String _tmpMortgageMan;
        if (_cursor.isNull(_cursorIndexOfMortgageMan)) {
          _tmpMortgageMan = null;
        } else {
          _tmpMortgageMan = _cursor.getString(_cursorIndexOfMortgageMan);
        }
        _result.setMortgageMan(_tmpMortgageMan);
        final String _tmpPurpose;
        if (_cursor.isNull(_cursorIndexOfPurpose)) {
          _tmpPurpose = null;
        } else {
          _tmpPurpose = _cursor.getString(_cursorIndexOfPurpose);
        }
        _result.setPurpose(_tmpPurpose);
        final String _tmpDetail;
        if (_cursor.isNull(_cursorIndexOfDetail)) {
          _tmpDetail = null;
        } else {
          _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
        }
        _result.setDetail(_tmpDetail);
        final String _tmpGuaranteeDetail;
        if (_cursor.isNull(_cursorIndexOfGuaranteeDetail)) {
          _tmpGuaranteeDetail = null;
        } else {
          _tmpGuaranteeDetail = _cursor.getString(_cursorIndexOfGuaranteeDetail);
        }
        _result.setGuaranteeDetail(_tmpGuaranteeDetail);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _result.setImgs(_tmpImgs);
        _result.setType(_cursor.getInt(_cursorIndexOfType));
      } else {
        // null here means no row has this point id, e.g. after deleteByPointId removed them.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps to a primitive or a String directly, so Room
  // needs no type converter for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
