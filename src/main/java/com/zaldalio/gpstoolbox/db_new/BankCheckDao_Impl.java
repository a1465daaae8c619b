/*
 * Stores, updates, deletes and reads BankCheck records in the SQLite table t_power_after through
 * the RoomDatabase passed to the constructor. The constructor builds four reusable statement
 * objects (insert, update, delete-all, delete-by-point) once, and all of them are tied to that
 * same database. Every write runs inside a begin/setTransactionSuccessful/end transaction, so an
 * exception skips the success mark and the change is rolled back. Every read borrows a pooled
 * RoomSQLiteQuery, runs it through DBUtil.query and copies each column by name into a new
 * BankCheck. The cursor and the query are then closed and released in a finally block. Each public
 * method first calls assertNotSuspendingTransaction, so the database is checked before any
 * statement runs.
 */
package com.zaldalio.gpstoolbox.db_new;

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

public final class BankCheckDao_Impl implements BankCheckDao {
  /**
   * The single database every adapter, shared statement and query in this class runs against; it
   * also owns the transactions opened by the write methods.
   */
  private final RoomDatabase __db;

  /**
   * Holds the prepared INSERT for one BankCheck, and is used only by insert(). Its column list and
   * bind order must stay in step with the bind indexes below.
   */
  private final EntityInsertionAdapter<BankCheck> __insertionAdapterOfBankCheck;

  /**
   * Holds the prepared UPDATE keyed by id, and is used only by update(). It has one extra
   * placeholder, the WHERE id, after the 17 SET values.
   */
  private final EntityDeletionOrUpdateAdapter<BankCheck> __updateAdapterOfBankCheck;

  /**
   * Reused DELETE with no arguments. Callers must acquire it before use and release it afterwards
   * so the next caller can reuse the compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reused DELETE filtered by point_id. It has one placeholder, which deleteByPointId binds each
   * time it acquires the statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPointId;

  /**
   * Stores the database and compiles nothing yet. Each anonymous adapter only supplies SQL text
   * and a bind routine, and the statement is built from that text when it is first used.
   */
  public BankCheckDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBankCheck = new EntityInsertionAdapter<BankCheck>(__db) {
      @Override
      public String createQuery() {
        // The 17 columns are listed in the same order as the placeholders that bind() fills, index
        // 1 to 17. nullif(?, 0) turns an id of 0 into NULL, so an unsaved object with id 0 lets
        // the database pick the key; an id such as 42 is stored as 42. OR ABORT makes a constraint
        // conflict fail the statement with an exception instead of replacing the row.
        return "INSERT OR ABORT INTO `t_power_after` (`id`,`point_id`,`client_id`,`cloud_id`,`credit`,`name`,`term`,`balance`,`overdue`,`interest`,`mortgage`,`mortgage_men`,`purpose`,`detail`,`guarantee_detail`,`imgs`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BankCheck value) {
        // Placeholder 1 feeds nullif, so the raw id is bound here and the 0-to-NULL switch happens
        // in SQL, not in Java.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.pointId);
        stmt.bindLong(3, value.getClientId());
        stmt.bindLong(4, value.getCloudId());
        stmt.bindDouble(5, value.getCredit());
        // Each String getter is tested for null before binding, because bindString needs a value;
        // a null field becomes SQL NULL instead. Numeric fields such as credit are bound directly,
        // so a zero there is stored as 0, never NULL.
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
        // Balance, overdue and interest are bound as doubles at 8, 9 and 10. These indexes must
        // match their positions in the INSERT column list.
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
        // Type is the last of the 17 values. Adding a column means extending both the SQL list and
        // this sequence, or values land in the wrong columns.
        stmt.bindLong(17, value.getType());
      }
    };
    this.__updateAdapterOfBankCheck = new EntityDeletionOrUpdateAdapter<BankCheck>(__db) {
      @Override
      public String createQuery() {
        // SET rewrites every column, including id, and the row is chosen by the 18th placeholder.
        // Because both come from the same object, id keeps its value; the net effect replaces all
        // other fields of the row whose id matches.
        return "UPDATE OR ABORT `t_power_after` SET `id` = ?,`point_id` = ?,`client_id` = ?,`cloud_id` = ?,`credit` = ?,`name` = ?,`term` = ?,`balance` = ?,`overdue` = ?,`interest` = ?,`mortgage` = ?,`mortgage_men` = ?,`purpose` = ?,`detail` = ?,`guarantee_detail` = ?,`imgs` = ?,`type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BankCheck value) {
        // Unlike the insert, id is bound plainly with no nullif. An object with id 0 therefore
        // targets a row whose id is actually 0, which usually matches nothing.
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
        // These numeric bindings use indexes 8 to 10, the same as in the insert bind. Both bind
        // routines must be edited together.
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
        // Placeholder 18 is the WHERE id. It reuses value.id, so the row is located by the
        // object's own key.
        stmt.bindLong(18, value.id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every row in the table.
        final String _query = "DELETE FROM t_power_after";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByPointId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is filled with the point id in deleteByPointId. All rows sharing
        // that point_id go, not just one.
        final String _query = "DELETE FROM t_power_after WHERE point_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final BankCheck client) {
    // Fails fast if called from a suspending transaction context before any transaction is opened
    // here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the row id of the new record. When id was 0, that is the key
      // SQLite picked, which the caller can store back on the object. If the insert aborts, the
      // exception skips setTransactionSuccessful and endTransaction rolls back.
      final long _result = __insertionAdapterOfBankCheck.insertAndReturnId(client);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always ends the transaction. Without the earlier success mark this rolls back, so a failed
      // insert leaves no partial row.
      __db.endTransaction();
    }
  }

  @Override
  public int update(final BankCheck client) {
    __db.assertNotSuspendingTransaction();
    // Starts at 0 so a missed match still returns 0; handle adds the number of rows the UPDATE
    // changed.
    int _total = 0;
    __db.beginTransaction();
    try {
      // Returns 1 when a row with this id exists and 0 when none does. No row is inserted in the 0
      // case, so the caller can use the count to tell whether the object was ever saved.
      _total += __updateAdapterOfBankCheck.handle(client);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released only after it
    // ends, in the finally block. This keeps the compiled statement out of other callers' hands
    // while it is in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows were removed, for example 5 if the table held
      // five rows, and 0 on an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement is handed back even when the delete
      // throws. Skipping it would keep the statement marked as in use.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int deleteByPointId(final long pointId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPointId.acquire();
    int _argIndex = 1;
    // Binding happens right after acquire, at index 1, the statement's only placeholder. A reused
    // statement gets its old value overwritten each call.
    _stmt.bindLong(_argIndex, pointId);
    __db.beginTransaction();
    try {
      // Counts the rows removed, which can exceed 1 because point_id is not used as a unique key
      // here; 0 means no row had that point id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByPointId.release(_stmt);
    }
  }

  @Override
  public int hasKey(final long id) {
    // Despite returning an int count, this works as an existence check on the id column. With a
    // unique id the result is 0 or 1.
    final String _sql = "SELECT COUNT(*) FROM t_power_after WHERE id = ?";
    // Borrows a pooled query object sized for one argument. It must be released in finally so the
    // pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // false asks for no in-memory copy of the cursor, and null passes no cancellation signal, so
    // the query runs to completion on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields exactly one row, even for a missing id, so the first row holds the count.
      // The else branch returns 0 if the cursor is somehow empty.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released back to the pool. Both run even when
      // reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BankCheck> selectAll() {
    final String _sql = "SELECT * FROM t_power_after";
    // Acquired with zero arguments because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once, before the loop, because SELECT * gives no fixed
      // order. getColumnIndexOrThrow fails at once if a column such as imgs is missing from the
      // table.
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
      // Pre-sized with the row count. An empty table yields an empty list, never null.
      final List<BankCheck> _result = new ArrayList<BankCheck>(_cursor.getCount());
      // moveToNext starts before the first row, so the first call lands on row 0. The loop ends
      // when no rows remain.
      while (_cursor.moveToNext()) {
        final BankCheck _item;
        _item = new BankCheck();
        // id and pointId are assigned as public fields, while the other values go through setters.
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.pointId = _cursor.getLong(_cursorIndexOfPointId);
        // client_id and cloud_id are read with getInt, while id and point_id use getLong.
        _item.setClientId(_cursor.getInt(_cursorIndexOfClientId));
        _item.setCloudId(_cursor.getInt(_cursorIndexOfCloudId));
        _item.setCredit(_cursor.getDouble(_cursorIndexOfCredit));
        final String _tmpName;
        // Each text column is checked with isNull before getString, so a NULL in the table comes
        // back as a Java null rather than a value chosen by the cursor.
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
        // Numeric columns are read without a NULL check. A NULL there comes back as whatever
        // number getDouble returns for NULL.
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
        // Each row produces a separate BankCheck, so the list holds one object per row in cursor
        // order. No ORDER BY is given, so that order is whatever SQLite returns.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen here even if mapping a row throws
      // midway.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BankCheck selectById(final long id) {
    // Filters on id, so at most one row is expected. Only the first row is mapped either way.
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
      final BankCheck _result;
      // moveToFirst is false when no row matched. The method then returns null instead of an empty
      // object, so callers must check for null.
      if (_cursor.moveToFirst()) {
        _result = new BankCheck();
        // Field mapping matches selectAll line for line. A schema change must be applied to all
        // four readers.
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
        // A missing id ends here with null; nothing is thrown.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BankCheck selectByClientId(final long id) {
    // client_id may match several rows. Only the first row the cursor returns is mapped, and
    // without ORDER BY which row that is is not fixed.
    final String _sql = "SELECT * FROM t_power_after WHERE client_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The long argument is bound as a long even though client_id is read back with getInt during
    // mapping.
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
      final BankCheck _result;
      // Reads just one row, and any further matches are ignored. Use selectAll and filter in the
      // caller if every row for a client is needed.
      if (_cursor.moveToFirst()) {
        _result = new BankCheck();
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
        // Returns null when no row has this client id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BankCheck selectByPointId(final long id) {
    // point_id can repeat, as deleteByPointId can remove several rows, but this returns only the
    // first match.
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
      final BankCheck _result;
      // Maps only the first matching row; the cursor is not advanced further.
      if (_cursor.moveToFirst()) {
        _result = new BankCheck();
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
        // Returns null when no row carries this point id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column handled here is read and written directly as a
   * number or a String, with no type conversion step.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
