/*
 * Stores and loads PowerBox objects in the t_power_box table through Room, so callers of
 * PowerBoxDao never handle SQL or cursors directly. The constructor builds one insertion adapter,
 * one update adapter and five shared statements, all on the same RoomDatabase. Each write method
 * acquires its statement, opens a transaction, executes, marks success and ends the transaction.
 * Each read method takes a pooled RoomSQLiteQuery, runs it through DBUtil.query and copies every
 * row, column by column, into a new PowerBox. Many queries sort rows into groups by comparing the
 * timestamp, cloud_timestamp and _timestamp columns. Every method closes its cursor and returns
 * its statement in a finally block, so an exception never leaves a pooled statement checked out.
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
 * The adapter fields below are declared with raw types, so passing a PowerBox to them would
 * otherwise raise unchecked warnings; this suppression covers those calls for the whole class.
 */
@SuppressWarnings("unchecked")
public final class PowerBoxDao_NetDataSource_Impl implements PowerBoxDao {
  /**
   * The single database that every adapter, shared statement and pooled query in this class runs
   * against. The transactions opened by the write methods are opened on this object, and the read
   * methods pass it to DBUtil.query.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT statement and its binder, built once in the constructor. Only insert uses it,
   * and it is reused on every call instead of being compiled again.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPowerBox;

  /**
   * Holds the UPDATE-by-id statement and its binder. Its handle method returns how many rows
   * changed, which update passes back to its caller unchanged.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPowerBox;

  /**
   * Reusable DELETE by id. A SharedSQLiteStatement hands out its compiled statement on acquire and
   * takes it back on release, so every acquire below is paired with a release in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Reusable statement that empties the whole table. It takes no arguments, so deleteAll acquires
   * and executes it without binding anything.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable DELETE for rows whose timestamp is nonzero and equal to _timestamp. This is the same
   * row set that selectAllNoUpdate reads.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNoUpdate;

  /**
   * Reusable statement that moves a row from one id to another; updateId binds the new id first
   * and the old id second.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateId;

  /**
   * Reusable statement that rewrites point_id on every row holding the old value, not just on one
   * row.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePointId;

  /**
   * The constructor only creates adapter objects around the given database and runs no SQL itself.
   * Every method below depends on these fields being set, so the class has no usable state before
   * construction finishes.
   */
  public PowerBoxDao_NetDataSource_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter pairs the INSERT text with a binder that copies one PowerBox into the
    // 19 placeholders.
    this.__insertionAdapterOfPowerBox = new EntityInsertionAdapter<PowerBox>(__db) {
      @Override
      public String createQuery() {
        // The column list and the placeholder list must stay in the same order as the bind indices
        // below. nullif(?, 0) turns an id of 0 into SQL NULL, so a new PowerBox whose id is 0 lets
        // the database choose the key when id is an integer primary key; an id of 42 is stored as
        // 42. OR ABORT means a constraint conflict, such as a duplicate id, fails the statement
        // and throws.
        return "INSERT OR ABORT INTO `t_power_box` (`id`,`point_id`,`name`,`changer_number`,`changer_name`,`number`,`switch_number`,`rows`,`cols`,`img_full`,`img_items`,`img_number`,`img_super`,`desc`,`cloud_timestamp`,`timestamp`,`_timestamp`,`verify_status`,`distance`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once for each insert. The bind index is the 1-based placeholder position: 1 is id,
      // 2 is point_id, and so on up to 19, which is distance.
      @Override
      public void bind(SupportSQLiteStatement stmt, PowerBox value) {
        // id is read straight from the public field, while every other value goes through a
        // getter. An id of 0 here becomes NULL through the nullif in the SQL.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getPointId());
        // Text columns are split on null because SupportSQLiteStatement.bindString rejects a null
        // value. A null name is therefore stored as SQL NULL rather than as an empty string.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        // changer_number and changer_name sit at positions 4 and 5 and follow the same
        // null-or-string rule as name.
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
        // number is the column that selectByQRcode searches, so the value bound at position 6 is
        // what a later lookup must match exactly.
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
        // rows and cols are bound with bindLong; the int values are widened, so no value is lost.
        stmt.bindLong(8, value.getRows());
        stmt.bindLong(9, value.getCols());
        // The four image columns, img_full through img_super, take positions 10 to 13 in the same
        // order as in the column list.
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
        // desc is a quoted column name in the SQL; its value goes to position 14 and may be NULL.
        if (value.getDesc() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDesc());
        }
        // The three time values map as follows: getCloudTime goes to cloud_timestamp,
        // getServerTime goes to timestamp and getLocalTime goes to _timestamp. The sync queries
        // below compare exactly these columns, so moving any of them to another index would change
        // which rows count as pending.
        stmt.bindLong(15, value.getCloudTime());
        stmt.bindLong(16, value.getServerTime());
        stmt.bindLong(17, value.getLocalTime());
        // verify_status and distance close the list at 18 and 19; both are bound as longs, so
        // neither can be NULL in a row written here.
        stmt.bindLong(18, value.getVerifyStatus());
        stmt.bindLong(19, value.getDistance());
      }
    };
    // The update adapter writes every column of one PowerBox over the row that has the same id.
    this.__updateAdapterOfPowerBox = new EntityDeletionOrUpdateAdapter<PowerBox>(__db) {
      @Override
      public String createQuery() {
        // There are 20 placeholders: 19 in the SET list in column order, plus one in WHERE. The
        // WHERE placeholder is the last, so its bind index is 20.
        return "UPDATE OR ABORT `t_power_box` SET `id` = ?,`point_id` = ?,`name` = ?,`changer_number` = ?,`changer_name` = ?,`number` = ?,`switch_number` = ?,`rows` = ?,`cols` = ?,`img_full` = ?,`img_items` = ?,`img_number` = ?,`img_super` = ?,`desc` = ?,`cloud_timestamp` = ?,`timestamp` = ?,`_timestamp` = ?,`verify_status` = ?,`distance` = ? WHERE `id` = ?";
      }

      // Positions 1 to 19 are bound exactly as in the insert binder; only the key at position 20
      // is added.
      @Override
      public void bind(SupportSQLiteStatement stmt, PowerBox value) {
        // id is written into SET at position 1 and also matched in WHERE at position 20, both from
        // value.id. An update therefore never changes a row's id; updateId does that.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getPointId());
        // The null checks mirror the insert binder, so a null field clears the stored text to NULL
        // instead of leaving the old value.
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
        // Every numeric column is overwritten on each update, including the three timestamps. A
        // caller that wants a row to count as synced must set them on the object before calling
        // update.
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
        // The WHERE key. If no row has this id, the statement matches nothing and the adapter
        // reports 0 rows changed.
        stmt.bindLong(20, value.id);
      }
    };
    // The id parameter is bound by deleteById before the transaction opens.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes at most the rows whose id equals the bound value. The number of rows removed is
        // what deleteById returns.
        String _query = "DELETE FROM t_power_box WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in t_power_box goes, whatever its sync state.
        String _query = "DELETE FROM t_power_box";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllNoUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes only rows with timestamp nonzero and timestamp equal to _timestamp. This is the
        // logical complement of the pending condition used by loadAllUpdated, hasUpdate and
        // pickOneWaitUpload. For example, a row with timestamp 100 and _timestamp 100 is deleted,
        // while rows with (0, 100) or (100, 150) are kept.
        String _query = "DELETE FROM t_power_box WHERE timestamp !=0 AND timestamp = _timestamp";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new id in SET and the second is the old id in WHERE. The
        // method binds them in that order even though its parameters arrive as (oldId, newId).
        String _query = "UPDATE  t_power_box SET id=? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePointId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same shape as the id statement, but on point_id. Every row sharing the old point_id is
        // rewritten in a single statement.
        String _query = "UPDATE  t_power_box SET point_id=? WHERE point_id = ?";
        return _query;
      }
    };
  }

  /**
   * Writes one PowerBox and returns the value from insertAndReturnId, the new row's id. For an
   * object with id 0, that id comes from the database, through the nullif in the INSERT.
   */
  @Override
  public long insert(final PowerBox t_power_box) {
    // Room's guard against calling this blocking DAO method from inside a suspending transaction;
    // it throws before any SQL runs.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the INSERT aborts on a constraint, the exception skips setTransactionSuccessful, and
      // endTransaction in the finally block then rolls the transaction back.
      long _result = __insertionAdapterOfPowerBox.insertAndReturnId(t_power_box);
      // Marks the transaction for commit. endTransaction only commits when this line has been
      // reached.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows the UPDATE changed: 1 when a row with the object's id exists, and 0
   * when none does. No row is inserted in the 0 case.
   */
  @Override
  public int update(final PowerBox t_power_box) {
    __db.assertNotSuspendingTransaction();
    // _total starts at 0 and receives the single handle result, so the returned value is that
    // count.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfPowerBox.handle(t_power_box);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns how many rows were deleted, 0 if no row had this id. The compiled statement is shared,
   * so binding happens right after acquire and before any other caller can reuse it.
   */
  @Override
  public int deleteById(final long _id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The only argument, bound at position 1 of the WHERE clause.
    _stmt.bindLong(_argIndex, _id);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the count of affected rows. That count is returned even when
      // it is 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The release comes after endTransaction, inside the finally block, so the shared statement
      // goes back for reuse even when the delete throws.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Empties the table and returns how many rows were removed; on an empty table it returns 0.
   */
  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Nothing is bound, because the statement has no placeholders.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Removes the rows that selectAllNoUpdate would return and returns their count. Rows with
   * timestamp 0, or with timestamp different from _timestamp, survive.
   */
  @Override
  public int deleteAllNoUpdate() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNoUpdate.acquire();
    __db.beginTransaction();
    try {
      // The delete runs inside its own transaction, so a failure midway leaves the table as it
      // was.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllNoUpdate.release(_stmt);
    }
  }

  /**
   * Moves a row from oldId to newId and returns the number of rows changed. For example,
   * updateId(5, 120) binds 120 into SET and 5 into WHERE, turning the row with id 5 into id 120.
   * If no row has id 5, it returns 0.
   */
  @Override
  public int updateId(final long oldId, final long newId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateId.acquire();
    int _argIndex = 1;
    // newId goes first because SET comes before WHERE in the SQL; swapping these two binds would
    // reverse the move.
    _stmt.bindLong(_argIndex, newId);
    _argIndex = 2;
    // oldId fills the WHERE placeholder.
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
   * Rewrites point_id from oldId to newId on every matching row and returns how many rows changed.
   * For example, updatePointId(3, 40) on three rows with point_id 3 returns 3, and all three then
   * have point_id 40.
   */
  @Override
  public int updatePointId(final long oldId, final long newId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePointId.acquire();
    int _argIndex = 1;
    // As in updateId, the new value is bound at position 1 and the old one at position 2, opposite
    // to the parameter order.
    _stmt.bindLong(_argIndex, newId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, oldId);
    __db.beginTransaction();
    try {
      // All matching rows change in this single statement under one transaction.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePointId.release(_stmt);
    }
  }

  /**
   * Returns the total row count. Reads do not open a transaction; they acquire a pooled query, run
   * it and release it.
   */
  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM t_power_box";
    // The second argument of acquire is the number of placeholders, here 0. RoomSQLiteQuery reuses
    // pooled query objects, so release must follow in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal; the returned cursor must be closed by this
    // method.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) without GROUP BY always yields exactly one row, so this branch is taken. The else
      // branch is only a fallback for a cursor with no rows.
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
   * Returns the number of rows with this id, not a boolean. Callers test for a value greater than
   * 0; a result of 0 means no such row exists.
   */
  @Override
  public int hasKey(final long id) {
    final String _sql = "SELECT COUNT(*) FROM t_power_box WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound at position 1. The count query reads only the aggregate column 0 and never
    // maps the row's columns.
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
   * Returns the largest id in the table. MAX over an empty table gives one row holding SQL NULL,
   * so in that case the value comes from Cursor.getLong on a NULL column rather than from the 0L
   * branch.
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
        // Column 0 is the only column of an aggregate result.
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
  public long getNewestTimestampByLineId(final long line_id) {
    // The IN subquery first collects every point_id for the line from t_power_network, and only
    // t_power_box rows with one of those point_ids enter MAX.
    final String _sql = "SELECT MAX(timestamp) FROM  t_power_box  where point_id in (SELECT point_id FROM t_power_network  where line_id=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The line id is the sole parameter and is used only inside the subquery.
    _statement.bindLong(_argIndex, line_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // An aggregate always returns one row. When no box matches the line, that row holds NULL
      // instead of a number.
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

  /**
   * Same line-scoped maximum as getNewestTimestampByLineId, but over cloud_timestamp instead of
   * timestamp. The same line can therefore yield different values from the two methods.
   */
  @Override
  public long getNewestTimestampByLineIdByCloud(final long line_id) {
    // Only the aggregated column differs from the timestamp query; the subquery on t_power_network
    // is identical.
    final String _sql = "SELECT MAX(cloud_timestamp) FROM  t_power_box  where point_id in (SELECT point_id FROM t_power_network  where line_id=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, line_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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

  /**
   * Returns the greatest timestamp over the whole table with no line filter. Rows with timestamp 0
   * take part but cannot raise the maximum above a nonzero value.
   */
  @Override
  public long getNewestServerTimestamp() {
    // Lowercase max is the same SQL function as MAX; SQLite function names are case-insensitive.
    final String _sql = "SELECT max(timestamp) FROM t_power_box";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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

  /**
   * Returns the PowerBox with this id, or null when no row matches. At most the cursor's first row
   * is mapped.
   */
  @Override
  public PowerBox selectById(final long id) {
    final String _sql = "SELECT * FROM t_power_box WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound before the assertion and the query, at placeholder position 1.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query, so the mapping does not depend on
      // column order in the table. getColumnIndexOrThrow throws if a column is missing from the
      // result, which SELECT * only produces if the table lacks that column.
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
      // These three lookups bind the time columns to their object fields. cloud_timestamp feeds
      // setCloudTime, timestamp feeds setServerTime and _timestamp feeds setLocalTime, the same
      // pairing used when binding writes.
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final PowerBox _result;
      // moveToFirst returns false on an empty result, which leads to the null return. When it is
      // true, only this one row is read.
      if (_cursor.moveToFirst()) {
        _result = new PowerBox();
        // id goes straight into the public field, as in the binders, while every other column
        // passes through a setter.
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        _result.setPointId(_tmpPointId);
        final String _tmpName;
        // SQL NULL text is mapped to Java null explicitly rather than relying on getString for a
        // NULL column. A row written with a null name reads back as null.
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
        final String _tmpSwitchNumber;
        if (_cursor.isNull(_cursorIndexOfSwitchNumber)) {
          _tmpSwitchNumber = null;
        } else {
          _tmpSwitchNumber = _cursor.getString(_cursorIndexOfSwitchNumber);
        }
        _result.setSwitchNumber(_tmpSwitchNumber);
        final int _tmpRows;
        // rows and cols are read with getInt, matching the int setters. These columns were written
        // by bindLong from int values, so they fit.
        _tmpRows = _cursor.getInt(_cursorIndexOfRows);
        _result.setRows(_tmpRows);
        final int _tmpCols;
        _tmpCols = _cursor.getInt(_cursorIndexOfCols);
        _result.setCols(_tmpCols);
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
        // The three times are read as longs without a NULL check. This matches the binders, which
        // always store numbers in these columns.
        final long _tmpCloudTime;
        _tmpCloudTime = _cursor.getLong(_cursorIndexOfCloudTime);
        _result.setCloudTime(_tmpCloudTime);
        final long _tmpServerTime;
        _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
        _result.setServerTime(_tmpServerTime);
        final long _tmpLocalTime;
        _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
        _result.setLocalTime(_tmpLocalTime);
        final int _tmpVerifyStatus;
        // verify_status and distance are read with getInt and have no NULL check either.
        _tmpVerifyStatus = _cursor.getInt(_cursorIndexOfVerifyStatus);
        _result.setVerifyStatus(_tmpVerifyStatus);
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        _result.setDistance(_tmpDistance);
      } else {
        // No matching row: the method returns null rather than an empty PowerBox, so callers must
        // check for null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up a box by its number column and returns the first match, or null. Passing null binds
   * SQL NULL, and since "number = NULL" is never true in SQL, a null argument always produces
   * null.
   */
  @Override
  public PowerBox selectByQRcode(final String number) {
    final String _sql = "SELECT * FROM t_power_box WHERE number = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument cannot go through bindString, so it is bound as NULL instead, with the
    // no-match result described above.
    if (number == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, number);
    }
    __db.assertNotSuspendingTransaction();
    // From here on, the row mapping is the same as in selectById; only the WHERE column differs.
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
      // If several rows share the same number, only the cursor's first row is mapped. SQL gives no
      // order without ORDER BY, so which of them comes first is up to SQLite.
      if (_cursor.moveToFirst()) {
        _result = new PowerBox();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        _result.setPointId(_tmpPointId);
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
        // The number read back here equals the searched value for any row the query returns.
        _result.setNumber(_tmpNumber);
        final String _tmpSwitchNumber;
        if (_cursor.isNull(_cursorIndexOfSwitchNumber)) {
          _tmpSwitchNumber = null;
        } else {
          _tmpSwitchNumber = _cursor.getString(_cursorIndexOfSwitchNumber);
        }
        _result.setSwitchNumber(_tmpSwitchNumber);
        final int _tmpRows;
        _tmpRows = _cursor.getInt(_cursorIndexOfRows);
        _result.setRows(_tmpRows);
        final int _tmpCols;
        _tmpCols = _cursor.getInt(_cursorIndexOfCols);
        _result.setCols(_tmpCols);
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
        final long _tmpCloudTime;
        _tmpCloudTime = _cursor.getLong(_cursorIndexOfCloudTime);
        _result.setCloudTime(_tmpCloudTime);
        final long _tmpServerTime;
        _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
        _result.setServerTime(_tmpServerTime);
        final long _tmpLocalTime;
        _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
        _result.setLocalTime(_tmpLocalTime);
        final int _tmpVerifyStatus;
        _tmpVerifyStatus = _cursor.getInt(_cursorIndexOfVerifyStatus);
        _result.setVerifyStatus(_tmpVerifyStatus);
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        _result.setDistance(_tmpDistance);
      } else {
        // Not found gives null, not an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row as a new PowerBox in cursor order. An empty table gives an empty list, never
   * null.
   */
  @Override
  public List<PowerBox> selectAll() {
    final String _sql = "SELECT * FROM t_power_box";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column indices are resolved once before the loop, so each row reads by a fixed
      // position.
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
      // The list is sized from the cursor's row count, so adding the rows does not need to grow
      // it.
      final List<PowerBox> _result = new ArrayList<PowerBox>(_cursor.getCount());
      // A fresh cursor sits before the first row, so the first moveToNext lands on row one. The
      // loop ends when moveToNext returns false, after the last row.
      while(_cursor.moveToNext()) {
        final PowerBox _item;
        // A new object is created for every row, so list entries never share state with each
        // other.
        _item = new PowerBox();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        _item.setPointId(_tmpPointId);
        final String _tmpName;
        // The same null-to-null rule as in the single-row readers applies to each text column in
        // the loop.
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
        final String _tmpSwitchNumber;
        if (_cursor.isNull(_cursorIndexOfSwitchNumber)) {
          _tmpSwitchNumber = null;
        } else {
          _tmpSwitchNumber = _cursor.getString(_cursorIndexOfSwitchNumber);
        }
        _item.setSwitchNumber(_tmpSwitchNumber);
        final int _tmpRows;
        _tmpRows = _cursor.getInt(_cursorIndexOfRows);
        _item.setRows(_tmpRows);
        final int _tmpCols;
        _tmpCols = _cursor.getInt(_cursorIndexOfCols);
        _item.setCols(_tmpCols);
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
        // The time values are copied unchanged, so callers can compare them the same way the sync
        // queries do.
        final long _tmpCloudTime;
        _tmpCloudTime = _cursor.getLong(_cursorIndexOfCloudTime);
        _item.setCloudTime(_tmpCloudTime);
        final long _tmpServerTime;
        _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
        _item.setServerTime(_tmpServerTime);
        final long _tmpLocalTime;
        _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
        _item.setLocalTime(_tmpLocalTime);
        final int _tmpVerifyStatus;
        _tmpVerifyStatus = _cursor.getInt(_cursorIndexOfVerifyStatus);
        _item.setVerifyStatus(_tmpVerifyStatus);
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        _item.setDistance(_tmpDistance);
        // Each object is appended only after all 19 columns are set on it.
        _result.add(_item);
      }
      // The list is returned after the cursor is drained; the cursor is closed in the finally
      // block either way.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows whose timestamp is nonzero and equal to _timestamp, the same set
   * deleteAllNoUpdate removes. For example, a row with timestamp 100 and _timestamp 100 is
   * included, while (0, 0) and (100, 150) are not.
   */
  @Override
  public List<PowerBox> selectAllNoUpdate() {
    // Rows with timestamp 0 are excluded even when _timestamp is also 0, because of the "timestamp
    // !=0" term.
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
      // The result is an empty list when every row is pending, that is when each has timestamp 0
      // or a timestamp that differs from _timestamp.
      final List<PowerBox> _result = new ArrayList<PowerBox>(_cursor.getCount());
      // Rows are mapped with the same column order as selectAll.
      while(_cursor.moveToNext()) {
        final PowerBox _item;
        _item = new PowerBox();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        _item.setPointId(_tmpPointId);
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
        final String _tmpSwitchNumber;
        if (_cursor.isNull(_cursorIndexOfSwitchNumber)) {
          _tmpSwitchNumber = null;
        } else {
          _tmpSwitchNumber = _cursor.getString(_cursorIndexOfSwitchNumber);
        }
        _item.setSwitchNumber(_tmpSwitchNumber);
        final int _tmpRows;
        _tmpRows = _cursor.getInt(_cursorIndexOfRows);
        _item.setRows(_tmpRows);
        final int _tmpCols;
        _tmpCols = _cursor.getInt(_cursorIndexOfCols);
        _item.setCols(_tmpCols);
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
        final long _tmpCloudTime;
        _tmpCloudTime = _cursor.getLong(_cursorIndexOfCloudTime);
        _item.setCloudTime(_tmpCloudTime);
        final long _tmpServerTime;
        _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
        _item.setServerTime(_tmpServerTime);
        final long _tmpLocalTime;
        _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
        _item.setLocalTime(_tmpLocalTime);
        final int _tmpVerifyStatus;
        _tmpVerifyStatus = _cursor.getInt(_cursorIndexOfVerifyStatus);
        _item.setVerifyStatus(_tmpVerifyStatus);
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        _item.setDistance(_tmpDistance);
        // Each matched row becomes one list entry; no deduplication is done, so the list size
        // equals the cursor's row count.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose timestamp is 0, whatever its _timestamp. This is a subset of the rows
   * loadAllUpdated returns.
   */
  @Override
  public List<PowerBox> selectNewCreate() {
    // The trailing spaces in the SQL have no effect on the query.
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
      // Empty list when no row has timestamp 0.
      final List<PowerBox> _result = new ArrayList<PowerBox>(_cursor.getCount());
      // The mapping loop matches the other list readers column for column.
      while(_cursor.moveToNext()) {
        final PowerBox _item;
        _item = new PowerBox();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        _item.setPointId(_tmpPointId);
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
        final String _tmpSwitchNumber;
        if (_cursor.isNull(_cursorIndexOfSwitchNumber)) {
          _tmpSwitchNumber = null;
        } else {
          _tmpSwitchNumber = _cursor.getString(_cursorIndexOfSwitchNumber);
        }
        _item.setSwitchNumber(_tmpSwitchNumber);
        final int _tmpRows;
        _tmpRows = _cursor.getInt(_cursorIndexOfRows);
        _item.setRows(_tmpRows);
        final int _tmpCols;
        _tmpCols = _cursor.getInt(_cursorIndexOfCols);
        _item.setCols(_tmpCols);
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
        final long _tmpCloudTime;
        _tmpCloudTime = _cursor.getLong(_cursorIndexOfCloudTime);
        _item.setCloudTime(_tmpCloudTime);
        final long _tmpServerTime;
        _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
        _item.setServerTime(_tmpServerTime);
        final long _tmpLocalTime;
        _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
        _item.setLocalTime(_tmpLocalTime);
        final int _tmpVerifyStatus;
        _tmpVerifyStatus = _cursor.getInt(_cursorIndexOfVerifyStatus);
        _item.setVerifyStatus(_tmpVerifyStatus);
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        _item.setDistance(_tmpDistance);
        // Rows are added in cursor order, which is unspecified here because there is no ORDER BY.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose cloud_timestamp is 0. This is the cloud counterpart of selectNewCreate
   * and ignores the timestamp column entirely.
   */
  @Override
  public List<PowerBox> selectNewCreateByCloud() {
    // The only change from selectNewCreate is the filtered column, cloud_timestamp instead of
    // timestamp.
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
      // An empty result gives an empty list; the caller never receives null from this method.
      final List<PowerBox> _result = new ArrayList<PowerBox>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PowerBox _item;
        _item = new PowerBox();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        _item.setPointId(_tmpPointId);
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
        final String _tmpSwitchNumber;
        if (_cursor.isNull(_cursorIndexOfSwitchNumber)) {
          _tmpSwitchNumber = null;
        } else {
          _tmpSwitchNumber = _cursor.getString(_cursorIndexOfSwitchNumber);
        }
        _item.setSwitchNumber(_tmpSwitchNumber);
        final int _tmpRows;
        _tmpRows = _cursor.getInt(_cursorIndexOfRows);
        _item.setRows(_tmpRows);
        final int _tmpCols;
        _tmpCols = _cursor.getInt(_cursorIndexOfCols);
        _item.setCols(_tmpCols);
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
        final long _tmpCloudTime;
        // cloud_timestamp is read back here, so for every returned item getCloudTime returns 0.
        _tmpCloudTime = _cursor.getLong(_cursorIndexOfCloudTime);
        _item.setCloudTime(_tmpCloudTime);
        final long _tmpServerTime;
        _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
        _item.setServerTime(_tmpServerTime);
        final long _tmpLocalTime;
        _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
        _item.setLocalTime(_tmpLocalTime);
        final int _tmpVerifyStatus;
        _tmpVerifyStatus = _cursor.getInt(_cursorIndexOfVerifyStatus);
        _item.setVerifyStatus(_tmpVerifyStatus);
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        _item.setDistance(_tmpDistance);
        // Each matching row is appended once.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first box with this point_id, or null if none has it. updatePointId can leave
   * several rows with the same point_id; in that case only the cursor's first row is returned.
   */
  @Override
  public PowerBox selectByPointId(final long point_id) {
    final String _sql = "SELECT * FROM t_power_box WHERE point_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The point id goes into the only placeholder.
    _statement.bindLong(_argIndex, point_id);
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
      // Only one row is read even if more match; the rest are never mapped.
      if (_cursor.moveToFirst()) {
        _result = new PowerBox();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        _result.setPointId(_tmpPointId);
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
        final String _tmpSwitchNumber;
        if (_cursor.isNull(_cursorIndexOfSwitchNumber)) {
          _tmpSwitchNumber = null;
        } else {
          _tmpSwitchNumber = _cursor.getString(_cursorIndexOfSwitchNumber);
        }
        _result.setSwitchNumber(_tmpSwitchNumber);
        final int _tmpRows;
        _tmpRows = _cursor.getInt(_cursorIndexOfRows);
        _result.setRows(_tmpRows);
        final int _tmpCols;
        _tmpCols = _cursor.getInt(_cursorIndexOfCols);
        _result.setCols(_tmpCols);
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
        final long _tmpCloudTime;
        _tmpCloudTime = _cursor.getLong(_cursorIndexOfCloudTime);
        _result.setCloudTime(_tmpCloudTime);
        final long _tmpServerTime;
        _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
        _result.setServerTime(_tmpServerTime);
        final long _tmpLocalTime;
        _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
        _result.setLocalTime(_tmpLocalTime);
        final int _tmpVerifyStatus;
        _tmpVerifyStatus = _cursor.getInt(_cursorIndexOfVerifyStatus);
        _result.setVerifyStatus(_tmpVerifyStatus);
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        _result.setDistance(_tmpDistance);
      } else {
        // Null when the point has no box.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows still waiting to be sent: those with timestamp 0, or with timestamp different
   * from _timestamp. For example, (0, 0), (0, 100) and (100, 150) are returned, but (100, 100) is
   * not.
   */
  @Override
  public List<PowerBox> loadAllUpdated() {
    // This is the exact negation of the deleteAllNoUpdate condition for non-NULL values. Since the
    // binders always store numbers in these columns, every row falls into exactly one of the two
    // sets.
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
      // An empty list means nothing is pending; hasUpdate returns 0 in the same state.
      final List<PowerBox> _result = new ArrayList<PowerBox>(_cursor.getCount());
      // The loop maps columns exactly as the other list readers do.
      while(_cursor.moveToNext()) {
        final PowerBox _item;
        _item = new PowerBox();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        _item.setPointId(_tmpPointId);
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
        final String _tmpSwitchNumber;
        if (_cursor.isNull(_cursorIndexOfSwitchNumber)) {
          _tmpSwitchNumber = null;
        } else {
          _tmpSwitchNumber = _cursor.getString(_cursorIndexOfSwitchNumber);
        }
        _item.setSwitchNumber(_tmpSwitchNumber);
        final int _tmpRows;
        _tmpRows = _cursor.getInt(_cursorIndexOfRows);
        _item.setRows(_tmpRows);
        final int _tmpCols;
        _tmpCols = _cursor.getInt(_cursorIndexOfCols);
        _item.setCols(_tmpCols);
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
        final long _tmpCloudTime;
        _tmpCloudTime = _cursor.getLong(_cursorIndexOfCloudTime);
        _item.setCloudTime(_tmpCloudTime);
        final long _tmpServerTime;
        _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
        _item.setServerTime(_tmpServerTime);
        final long _tmpLocalTime;
        _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
        _item.setLocalTime(_tmpLocalTime);
        final int _tmpVerifyStatus;
        _tmpVerifyStatus = _cursor.getInt(_cursorIndexOfVerifyStatus);
        _item.setVerifyStatus(_tmpVerifyStatus);
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        _item.setDistance(_tmpDistance);
        // Every pending row is returned, so the list size equals what hasUpdate would count at the
        // same moment.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the rows that loadAllUpdated would return, using the same WHERE clause. A result of 0
   * means no row has timestamp 0 or a timestamp different from _timestamp.
   */
  @Override
  public int hasUpdate() {
    final String _sql = "SELECT COUNT(*) FROM t_power_box WHERE timestamp =0 OR timestamp != _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT always returns one row, so this reads the count directly.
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
   * Returns one pending row, under the same condition as loadAllUpdated, or null when none is
   * pending. There is no ORDER BY, so which pending row comes back is up to SQLite; callers that
   * loop until null must change each returned row, or they get it back again.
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
      final PowerBox _result;
      // Only the first row of the cursor is mapped; the remaining pending rows are left unread.
      if (_cursor.moveToFirst()) {
        _result = new PowerBox();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        _result.setPointId(_tmpPointId);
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
        final String _tmpSwitchNumber;
        if (_cursor.isNull(_cursorIndexOfSwitchNumber)) {
          _tmpSwitchNumber = null;
        } else {
          _tmpSwitchNumber = _cursor.getString(_cursorIndexOfSwitchNumber);
        }
        _result.setSwitchNumber(_tmpSwitchNumber);
        final int _tmpRows;
        _tmpRows = _cursor.getInt(_cursorIndexOfRows);
        _result.setRows(_tmpRows);
        final int _tmpCols;
        _tmpCols = _cursor.getInt(_cursorIndexOfCols);
        _result.setCols(_tmpCols);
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
        final long _tmpCloudTime;
        _tmpCloudTime = _cursor.getLong(_cursorIndexOfCloudTime);
        _result.setCloudTime(_tmpCloudTime);
        final long _tmpServerTime;
        _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
        _result.setServerTime(_tmpServerTime);
        final long _tmpLocalTime;
        _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
        _result.setLocalTime(_tmpLocalTime);
        final int _tmpVerifyStatus;
        _tmpVerifyStatus = _cursor.getInt(_cursorIndexOfVerifyStatus);
        _result.setVerifyStatus(_tmpVerifyStatus);
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        _result.setDistance(_tmpDistance);
      } else {
        // Null signals that nothing is pending under the timestamp comparison.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one row with cloud_timestamp 0, or with cloud_timestamp different from _timestamp, or
   * null if there is none. It tracks a separate pending state from pickOneWaitUpload, so a row can
   * be pending on one side and not on the other.
   */
  @Override
  public PowerBox pickOneWaitUploadByCloud() {
    // This mirrors the pickOneWaitUpload condition with cloud_timestamp in place of timestamp. For
    // example, a row with cloud_timestamp 100 and _timestamp 150 qualifies, while one with 150 and
    // 150 does not.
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
      // Only the first qualifying row is read, in unspecified order.
      if (_cursor.moveToFirst()) {
        _result = new PowerBox();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        _result.setPointId(_tmpPointId);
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
        final String _tmpSwitchNumber;
        if (_cursor.isNull(_cursorIndexOfSwitchNumber)) {
          _tmpSwitchNumber = null;
        } else {
          _tmpSwitchNumber = _cursor.getString(_cursorIndexOfSwitchNumber);
        }
        _result.setSwitchNumber(_tmpSwitchNumber);
        final int _tmpRows;
        _tmpRows = _cursor.getInt(_cursorIndexOfRows);
        _result.setRows(_tmpRows);
        final int _tmpCols;
        _tmpCols = _cursor.getInt(_cursorIndexOfCols);
        _result.setCols(_tmpCols);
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
        final long _tmpCloudTime;
        _tmpCloudTime = _cursor.getLong(_cursorIndexOfCloudTime);
        _result.setCloudTime(_tmpCloudTime);
        final long _tmpServerTime;
        _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
        _result.setServerTime(_tmpServerTime);
        final long _tmpLocalTime;
        _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
        _result.setLocalTime(_tmpLocalTime);
        final int _tmpVerifyStatus;
        _tmpVerifyStatus = _cursor.getInt(_cursorIndexOfVerifyStatus);
        _result.setVerifyStatus(_tmpVerifyStatus);
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        _result.setDistance(_tmpDistance);
      } else {
        // Null means every row has a nonzero cloud_timestamp equal to its _timestamp.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the largest id, running the same query as maxId. For an empty table the single result
   * row holds NULL, as with maxId.
   */
  @Override
  public long getMaxId() {
    final String _sql = "SELECT max(id) FROM t_power_box";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // The aggregate's single column is read as a long.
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

  /**
   * Returns the smallest id among rows with timestamp 0. If no row has timestamp 0, MIN yields one
   * row holding NULL, and that NULL is what reaches getLong.
   */
  @Override
  public long getMinLocalId() {
    // Only rows with timestamp 0 are considered, so rows that have a nonzero timestamp never
    // affect this minimum.
    final String _sql = "SELECT min(id) FROM t_power_box WHERE timestamp =0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // Aggregate queries always return a row, so this branch runs even when no row has timestamp
      // 0.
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

  /**
   * Reports that this DAO needs no type converters: every column maps to a long, an int or a
   * String handled directly above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
