/*
 * Stores FarmerIndividual objects as rows of the SQLite table t_power_individual through Room, and
 * reads them back. Writes go through two entity adapters, which bind the same 39 columns in a
 * fixed order, and two reusable delete statements. Each write runs inside its own transaction that
 * is marked successful only after the statement returns. Reads build a query, look up every column
 * by name, copy each row into a new FarmerIndividual, and always close the cursor and release the
 * query in a finally block. Every public method first calls assertNotSuspendingTransaction on the
 * shared database.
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
 * Implements FarmerIndividualDao on top of one RoomDatabase. The only state is the database
 * reference and four statement holders, all set once in the constructor and never reassigned. A
 * new column has to be added in both bind methods and in all three row readers, or the readers
 * will leave the new field at its default.
 */
@SuppressWarnings("unchecked")
public final class FarmerIndividualDao_Impl implements FarmerIndividualDao {
  /**
   * Database that every method uses for transactions, for the delete statements and for its read
   * cursors. The adapters and the shared statements are built against this same instance, so their
   * writes take part in the transactions opened on it.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT for one FarmerIndividual. insert calls its insertAndReturnId
   * inside a transaction, and that call yields the row id SQLite reports for the new row.
   */
  private final EntityInsertionAdapter<FarmerIndividual> __insertionAdapterOfFarmerIndividual;

  /**
   * Builds and binds the UPDATE that rewrites every column of the row whose id equals the entity's
   * id. update calls its handle method, which returns how many rows changed.
   */
  private final EntityDeletionOrUpdateAdapter<FarmerIndividual> __updateAdapterOfFarmerIndividual;

  /**
   * Reusable statement that deletes every row of the table. deleteAll acquires it and gives it
   * back in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable statement that deletes the row with one given id. deleteById acquires it and binds
   * the id before each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Only creates the four holders and runs no SQL. Each holder's query text is compiled when its
   * statement is first acquired, so an error in a query shows up on first use, not here.
   */
  public FarmerIndividualDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter's createQuery supplies the SQL and its bind fills the placeholders. The n-th
    // value bound in bind belongs to the n-th column named in the query, so the two lists must
    // stay in the same order.
    this.__insertionAdapterOfFarmerIndividual = new EntityInsertionAdapter<FarmerIndividual>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL. An entity whose id was never set (0) therefore
        // gets its key from SQLite if id is the table's integer primary key, while a non-zero id
        // is stored as given. OR ABORT makes a constraint conflict stop the statement with an
        // exception.
        return "INSERT OR ABORT INTO `t_power_individual` (`id`,`point_id`,`cloud_id`,`card_id`,`name`,`phone`,`client_type`,`marriage`,`mate_name`,`mate_card_id`,`chile_adult`,`address`,`living_state`,`unit_name`,`unit_code`,`unit_type`,`unit_address`,`unit_house`,`unit_income`,`unit_staff`,`unit_time`,`other_income`,`use`,`family_assets`,`real_estate`,`movables`,`real_estate_value`,`movables_value`,`other_assets`,`inventory`,`rating`,`community`,`is_individual`,`credit_info`,`repayment`,`quota`,`desc`,`town_id`,`imgs`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FarmerIndividual value) {
        // id and pointId are read as public fields, while every other value comes from a getter.
        // An id of 0 here becomes NULL through the nullif in the SQL.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.pointId);
        // cloud_id is written with bindLong. The readers below load it back with getInt.
        stmt.bindLong(3, value.getCloudId());
        if (value.getCardId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCardId());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhone());
        }
        if (value.getClientType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getClientType());
        }
        // marriage is a primitive number, so it is always bound as a value and the stored column
        // is never NULL from this path.
        stmt.bindLong(8, value.getMarriage());
        if (value.getMateName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMateName());
        }
        if (value.getMateCardId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMateCardId());
        }
        final int _tmp;
        // Booleans are stored as integers: true becomes 1 and false becomes 0. The readers reverse
        // this by testing for non-zero.
        _tmp = value.isChileAdult() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        if (value.getAddress() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAddress());
        }
        if (value.getLivingState() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLivingState());
        }
        if (value.getUnitName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUnitName());
        }
        if (value.getUnitCode() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUnitCode());
        }
        if (value.getUnitType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUnitType());
        }
        if (value.getUnitAddress() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUnitAddress());
        }
        if (value.getUnitHouse() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUnitHouse());
        }
        // The income and asset amounts, and quota, are bound as doubles. unit_staff and unit_time
        // between them are bound as whole numbers.
        stmt.bindDouble(19, value.getUnitIncome());
        stmt.bindLong(20, value.getUnitStaff());
        stmt.bindLong(21, value.getUnitTime());
        stmt.bindDouble(22, value.getOtherIncome());
        if (value.getUse() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getUse());
        }
        stmt.bindDouble(24, value.getFamilyAssets());
        if (value.getRealEstate() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getRealEstate());
        }
        if (value.getMovables() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getMovables());
        }
        stmt.bindDouble(27, value.getRealEstateValue());
        stmt.bindDouble(28, value.getMovablesValue());
        if (value.getOtherAssets() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getOtherAssets());
        }
        if (value.getInventory() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getInventory());
        }
        // rating is bound at position 31 as a whole number, and the readers load it back with
        // getInt.
        stmt.bindLong(31, value.getRating());
        if (value.getCommunity() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getCommunity());
        }
        final int _tmp_1;
        // is_individual uses the same 1/0 encoding as chile_adult at position 11.
        _tmp_1 = value.isIndividual() ? 1 : 0;
        stmt.bindLong(33, _tmp_1);
        if (value.getCreditInfo() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getCreditInfo());
        }
        if (value.getRepayment() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getRepayment());
        }
        stmt.bindDouble(36, value.getQuota());
        if (value.getDesc() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getDesc());
        }
        // town_id takes position 38, so imgs at 39 is the last column value. In the UPDATE, one
        // more position (40) follows for the WHERE clause.
        stmt.bindLong(38, value.getTownId());
        if (value.getImgs() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getImgs());
        }
      }
    };
    // Update adapter with the same column list as the insert. The entity's id is also used a
    // second time as the row selector.
    this.__updateAdapterOfFarmerIndividual = new EntityDeletionOrUpdateAdapter<FarmerIndividual>(__db) {
      @Override
      public String createQuery() {
        // The SET list also assigns id, which this adapter binds to the same value as the WHERE
        // id, so the key of the row does not change. If no row has that id, nothing is written and
        // no exception is raised.
        return "UPDATE OR ABORT `t_power_individual` SET `id` = ?,`point_id` = ?,`cloud_id` = ?,`card_id` = ?,`name` = ?,`phone` = ?,`client_type` = ?,`marriage` = ?,`mate_name` = ?,`mate_card_id` = ?,`chile_adult` = ?,`address` = ?,`living_state` = ?,`unit_name` = ?,`unit_code` = ?,`unit_type` = ?,`unit_address` = ?,`unit_house` = ?,`unit_income` = ?,`unit_staff` = ?,`unit_time` = ?,`other_income` = ?,`use` = ?,`family_assets` = ?,`real_estate` = ?,`movables` = ?,`real_estate_value` = ?,`movables_value` = ?,`other_assets` = ?,`inventory` = ?,`rating` = ?,`community` = ?,`is_individual` = ?,`credit_info` = ?,`repayment` = ?,`quota` = ?,`desc` = ?,`town_id` = ?,`imgs` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FarmerIndividual value) {
        // Positions 1 to 39 repeat the insert binding exactly. Unlike the insert, id is bound
        // plainly here, with no nullif, so an id of 0 sets and matches 0.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.pointId);
        stmt.bindLong(3, value.getCloudId());
        if (value.getCardId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCardId());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhone());
        }
        if (value.getClientType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getClientType());
        }
        stmt.bindLong(8, value.getMarriage());
        if (value.getMateName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMateName());
        }
        if (value.getMateCardId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMateCardId());
        }
        final int _tmp;
        _tmp = value.isChileAdult() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        if (value.getAddress() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAddress());
        }
        if (value.getLivingState() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLivingState());
        }
        if (value.getUnitName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUnitName());
        }
        if (value.getUnitCode() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUnitCode());
        }
        if (value.getUnitType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUnitType());
        }
        if (value.getUnitAddress() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUnitAddress());
        }
        if (value.getUnitHouse() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUnitHouse());
        }
        stmt.bindDouble(19, value.getUnitIncome());
        stmt.bindLong(20, value.getUnitStaff());
        stmt.bindLong(21, value.getUnitTime());
        stmt.bindDouble(22, value.getOtherIncome());
        if (value.getUse() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getUse());
        }
        stmt.bindDouble(24, value.getFamilyAssets());
        if (value.getRealEstate() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getRealEstate());
        }
        if (value.getMovables() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getMovables());
        }
        stmt.bindDouble(27, value.getRealEstateValue());
        stmt.bindDouble(28, value.getMovablesValue());
        if (value.getOtherAssets() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getOtherAssets());
        }
        if (value.getInventory() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getInventory());
        }
        stmt.bindLong(31, value.getRating());
        if (value.getCommunity() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getCommunity());
        }
        final int _tmp_1;
        _tmp_1 = value.isIndividual() ? 1 : 0;
        stmt.bindLong(33, _tmp_1);
        if (value.getCreditInfo() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getCreditInfo());
        }
        if (value.getRepayment() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getRepayment());
        }
        stmt.bindDouble(36, value.getQuota());
        if (value.getDesc() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getDesc());
        }
        stmt.bindLong(38, value.getTownId());
        if (value.getImgs() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getImgs());
        }
        // Position 40 fills the WHERE id = ? placeholder. For example, an entity with id 7
        // rewrites only the row whose id is 7, and the update then reports a count of 1 if that
        // row exists.
        stmt.bindLong(40, value.id);
      }
    };
    // The query has no parameters, so the acquired statement can be executed again without binding
    // anything.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_power_individual";
        return _query;
      }
    };
    // The single placeholder is filled with the caller's id on each call to deleteById.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_power_individual WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts one entity and returns the row id from insertAndReturnId. A failing insert, such as an
   * OR ABORT conflict, throws out of the try block before the transaction is marked successful.
   */
  @Override
  public long insert(final FarmerIndividual client) {
    // Fails fast if the calling thread is inside a suspending transaction, where a blocking call
    // like this one is not allowed. This check comes before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The id returned is the one SQLite assigned or used for the new row. When the entity's id
      // was 0, this is how the caller learns the key chosen by the database, since nothing here
      // writes it back into the object.
      final long _result = __insertionAdapterOfFarmerIndividual.insertAndReturnId(client);
      // Marked successful only after the insert returned. endTransaction in the finally block then
      // commits, and if an exception skipped this line it rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always ends the transaction, on both success and exception, so the database is never left
      // with an open transaction from this call.
      __db.endTransaction();
    }
  }

  /**
   * Updates one entity by id and returns the number of rows changed: 1 when a row with that id
   * exists and 0 when none does.
   */
  @Override
  public int update(final FarmerIndividual client) {
    __db.assertNotSuspendingTransaction();
    // The counter starts at 0 and receives the result of a single handle call, so the value
    // returned is just that call's row count.
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds the entity and runs the UPDATE, then returns the affected-row count that the
      // statement reports.
      _total +=__updateAdapterOfFarmerIndividual.handle(client);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every row and returns how many were deleted. An empty table gives 0.
   */
  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the shared holder before the transaction opens. The finally
    // block returns it after the transaction ends, so the holder can hand out the same compiled
    // statement again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the DELETE removed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction, on success and failure alike. Skipping this would leave the
      // shared statement marked as in use, so later calls would compile a fresh copy each time.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Deletes the row whose id matches and returns the count removed: 1 if such a row existed,
   * otherwise 0. A missing id is not an error.
   */
  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The id is bound to placeholder 1 before the transaction starts. Because the statement object
    // is shared, it is rebound on every call.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // With id 12 and a matching row, this returns 1. The transaction is then committed by the
      // finally block.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Returns COUNT(*) of rows with the given id. The result is 0 when no row matches and is never
   * negative, and it is more than 1 only if several rows share that id.
   */
  @Override
  public int hasKey(final long id) {
    final String _sql = "SELECT COUNT(*) FROM t_power_individual WHERE id = ?";
    // Borrows a pooled query object sized for one bound argument. _statement.release in the
    // finally block gives it back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the shared database with no cancellation signal. The cursor it returns is
    // owned by this method.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate COUNT always yields exactly one row, so moveToFirst normally succeeds. The 0
      // branch only covers a cursor with no rows.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, and both happen even if reading
      // the count throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads every row into a new list of new FarmerIndividual objects, in whatever order SQLite
   * returns them, since the query has no ORDER BY. An empty table gives an empty list, not null.
   */
  @Override
  public List<FarmerIndividual> selectAll() {
    final String _sql = "SELECT * FROM t_power_individual";
    // No arguments are bound, so the pooled query is acquired with a capacity of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is looked up by name once, before the row loop. The mapping therefore
      // does not depend on column order in the table, but a missing column makes
      // getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_id");
      final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "card_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfClientType = CursorUtil.getColumnIndexOrThrow(_cursor, "client_type");
      final int _cursorIndexOfMarriage = CursorUtil.getColumnIndexOrThrow(_cursor, "marriage");
      final int _cursorIndexOfMateName = CursorUtil.getColumnIndexOrThrow(_cursor, "mate_name");
      final int _cursorIndexOfMateCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "mate_card_id");
      final int _cursorIndexOfChileAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "chile_adult");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfLivingState = CursorUtil.getColumnIndexOrThrow(_cursor, "living_state");
      final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_name");
      final int _cursorIndexOfUnitCode = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_code");
      final int _cursorIndexOfUnitType = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_type");
      final int _cursorIndexOfUnitAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_address");
      final int _cursorIndexOfUnitHouse = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_house");
      final int _cursorIndexOfUnitIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_income");
      final int _cursorIndexOfUnitStaff = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_staff");
      final int _cursorIndexOfUnitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_time");
      final int _cursorIndexOfOtherIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "other_income");
      final int _cursorIndexOfUse = CursorUtil.getColumnIndexOrThrow(_cursor, "use");
      final int _cursorIndexOfFamilyAssets = CursorUtil.getColumnIndexOrThrow(_cursor, "family_assets");
      final int _cursorIndexOfRealEstate = CursorUtil.getColumnIndexOrThrow(_cursor, "real_estate");
      final int _cursorIndexOfMovables = CursorUtil.getColumnIndexOrThrow(_cursor, "movables");
      final int _cursorIndexOfRealEstateValue = CursorUtil.getColumnIndexOrThrow(_cursor, "real_estate_value");
      final int _cursorIndexOfMovablesValue = CursorUtil.getColumnIndexOrThrow(_cursor, "movables_value");
      final int _cursorIndexOfOtherAssets = CursorUtil.getColumnIndexOrThrow(_cursor, "other_assets");
      final int _cursorIndexOfInventory = CursorUtil.getColumnIndexOrThrow(_cursor, "inventory");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfCommunity = CursorUtil.getColumnIndexOrThrow(_cursor, "community");
      final int _cursorIndexOfIndividual = CursorUtil.getColumnIndexOrThrow(_cursor, "is_individual");
      final int _cursorIndexOfCreditInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_info");
      final int _cursorIndexOfRepayment = CursorUtil.getColumnIndexOrThrow(_cursor, "repayment");
      final int _cursorIndexOfQuota = CursorUtil.getColumnIndexOrThrow(_cursor, "quota");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfTownId = CursorUtil.getColumnIndexOrThrow(_cursor, "town_id");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "imgs");
      // The list is sized from getCount up front. A table with 3 rows therefore starts with a
      // capacity of 3 and needs no resizing.
      final List<FarmerIndividual> _result = new ArrayList<FarmerIndividual>(_cursor.getCount());
      // moveToNext starts before the first row, so this loop visits each row once and stops after
      // the last one.
      while(_cursor.moveToNext()) {
        final FarmerIndividual _item;
        _item = new FarmerIndividual();
        // id and pointId are assigned as public fields, mirroring how the binders read them. The
        // rest of the fields go through setters.
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.pointId = _cursor.getLong(_cursorIndexOfPointId);
        // cloud_id is read with getInt although it is written with bindLong, so the value travels
        // back through int.
        _item.setCloudId(_cursor.getInt(_cursorIndexOfCloudId));
        final String _tmpCardId;
        // Text columns are checked with isNull first, so a stored NULL becomes a null field rather
        // than going through getString.
        if (_cursor.isNull(_cursorIndexOfCardId)) {
          _tmpCardId = null;
        } else {
          _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
        }
        _item.setCardId(_tmpCardId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        _item.setPhone(_tmpPhone);
        final String _tmpClientType;
        if (_cursor.isNull(_cursorIndexOfClientType)) {
          _tmpClientType = null;
        } else {
          _tmpClientType = _cursor.getString(_cursorIndexOfClientType);
        }
        _item.setClientType(_tmpClientType);
        // Numeric columns such as marriage are read with no isNull check. A NULL stored in such a
        // column gives whatever the cursor's getInt returns for NULL.
        _item.setMarriage(_cursor.getInt(_cursorIndexOfMarriage));
        final String _tmpMateName;
        if (_cursor.isNull(_cursorIndexOfMateName)) {
          _tmpMateName = null;
        } else {
          _tmpMateName = _cursor.getString(_cursorIndexOfMateName);
        }
        _item.setMateName(_tmpMateName);
        final String _tmpMateCardId;
        if (_cursor.isNull(_cursorIndexOfMateCardId)) {
          _tmpMateCardId = null;
        } else {
          _tmpMateCardId = _cursor.getString(_cursorIndexOfMateCardId);
        }
        _item.setMateCardId(_tmpMateCardId);
        final boolean _tmpChileAdult;
        // Any non-zero value counts as true. A stored 1 or 2 both give true, and only 0 gives
        // false.
        _tmpChileAdult = _cursor.getInt(_cursorIndexOfChileAdult) != 0;
        _item.setChileAdult(_tmpChileAdult);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final String _tmpLivingState;
        if (_cursor.isNull(_cursorIndexOfLivingState)) {
          _tmpLivingState = null;
        } else {
          _tmpLivingState = _cursor.getString(_cursorIndexOfLivingState);
        }
        _item.setLivingState(_tmpLivingState);
        final String _tmpUnitName;
        if (_cursor.isNull(_cursorIndexOfUnitName)) {
          _tmpUnitName = null;
        } else {
          _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
        }
        _item.setUnitName(_tmpUnitName);
        final String _tmpUnitCode;
        if (_cursor.isNull(_cursorIndexOfUnitCode)) {
          _tmpUnitCode = null;
        } else {
          _tmpUnitCode = _cursor.getString(_cursorIndexOfUnitCode);
        }
        _item.setUnitCode(_tmpUnitCode);
        final String _tmpUnitType;
        if (_cursor.isNull(_cursorIndexOfUnitType)) {
          _tmpUnitType = null;
        } else {
          _tmpUnitType = _cursor.getString(_cursorIndexOfUnitType);
        }
        _item.setUnitType(_tmpUnitType);
        final String _tmpUnitAddress;
        if (_cursor.isNull(_cursorIndexOfUnitAddress)) {
          _tmpUnitAddress = null;
        } else {
          _tmpUnitAddress = _cursor.getString(_cursorIndexOfUnitAddress);
        }
        _item.setUnitAddress(_tmpUnitAddress);
        final String _tmpUnitHouse;
        if (_cursor.isNull(_cursorIndexOfUnitHouse)) {
          _tmpUnitHouse = null;
        } else {
          _tmpUnitHouse = _cursor.getString(_cursorIndexOfUnitHouse);
        }
        _item.setUnitHouse(_tmpUnitHouse);
        // Amounts are read back with getDouble, matching the bindDouble calls in the adapters,
        // while unit_staff and unit_time use getInt.
        _item.setUnitIncome(_cursor.getDouble(_cursorIndexOfUnitIncome));
        _item.setUnitStaff(_cursor.getInt(_cursorIndexOfUnitStaff));
        _item.setUnitTime(_cursor.getInt(_cursorIndexOfUnitTime));
        _item.setOtherIncome(_cursor.getDouble(_cursorIndexOfOtherIncome));
        final String _tmpUse;
        if (_cursor.isNull(_cursorIndexOfUse)) {
          _tmpUse = null;
        } else {
          _tmpUse = _cursor.getString(_cursorIndexOfUse);
        }
        _item.setUse(_tmpUse);
        _item.setFamilyAssets(_cursor.getDouble(_cursorIndexOfFamilyAssets));
        final String _tmpRealEstate;
        if (_cursor.isNull(_cursorIndexOfRealEstate)) {
          _tmpRealEstate = null;
        } else {
          _tmpRealEstate = _cursor.getString(_cursorIndexOfRealEstate);
        }
        _item.setRealEstate(_tmpRealEstate);
        final String _tmpMovables;
        if (_cursor.isNull(_cursorIndexOfMovables)) {
          _tmpMovables = null;
        } else {
          _tmpMovables = _cursor.getString(_cursorIndexOfMovables);
        }
        _item.setMovables(_tmpMovables);
        _item.setRealEstateValue(_cursor.getDouble(_cursorIndexOfRealEstateValue));
        _item.setMovablesValue(_cursor.getDouble(_cursorIndexOfMovablesValue));
        final String _tmpOtherAssets;
        if (_cursor.isNull(_cursorIndexOfOtherAssets)) {
          _tmpOtherAssets = null;
        } else {
          _tmpOtherAssets = _cursor.getString(_cursorIndexOfOtherAssets);
        }
        _item.setOtherAssets(_tmpOtherAssets);
        final String _tmpInventory;
        if (_cursor.isNull(_cursorIndexOfInventory)) {
          _tmpInventory = null;
        } else {
          _tmpInventory = _cursor.getString(_cursorIndexOfInventory);
        }
        _item.setInventory(_tmpInventory);
        // rating is read with getInt, matching the bindLong used to write it.
        _item.setRating(_cursor.getInt(_cursorIndexOfRating));
        final String _tmpCommunity;
        if (_cursor.isNull(_cursorIndexOfCommunity)) {
          _tmpCommunity = null;
        } else {
          _tmpCommunity = _cursor.getString(_cursorIndexOfCommunity);
        }
        _item.setCommunity(_tmpCommunity);
        final boolean _tmpIndividual;
        // is_individual is decoded the same way as chile_adult: 0 gives false and anything else
        // gives true.
        _tmpIndividual = _cursor.getInt(_cursorIndexOfIndividual) != 0;
        _item.setIndividual(_tmpIndividual);
        final String _tmpCreditInfo;
        if (_cursor.isNull(_cursorIndexOfCreditInfo)) {
          _tmpCreditInfo = null;
        } else {
          _tmpCreditInfo = _cursor.getString(_cursorIndexOfCreditInfo);
        }
        _item.setCreditInfo(_tmpCreditInfo);
        final String _tmpRepayment;
        if (_cursor.isNull(_cursorIndexOfRepayment)) {
          _tmpRepayment = null;
        } else {
          _tmpRepayment = _cursor.getString(_cursorIndexOfRepayment);
        }
        _item.setRepayment(_tmpRepayment);
        _item.setQuota(_cursor.getDouble(_cursorIndexOfQuota));
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        // town_id is read with getInt with no null check, like the other numeric columns.
        _item.setTownId(_cursor.getInt(_cursorIndexOfTownId));
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        // imgs is the last column mapped. After this the object holds every column of the current
        // row.
        _item.setImgs(_tmpImgs);
        // A new object is made for each row, so entries in the list never share state.
        _result.add(_item);
      }
      // Reached only after every row is mapped. An exception in the middle of mapping skips this
      // return, but the finally block still runs.
      return _result;
    } finally {
      // Closes the cursor and returns the pooled query object on every path out of the try block.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads the row whose id matches, or returns null when no row has that id.
   */
  @Override
  public FarmerIndividual selectById(final long id) {
    // The WHERE clause compares against the caller's id. If several rows matched, only the first
    // one the cursor reached would be mapped.
    final String _sql = "SELECT * FROM t_power_individual WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same name-based index lookup and field mapping as selectAll. A change to the mapping must
      // be made in all three readers to keep them returning the same objects.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_id");
      final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "card_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfClientType = CursorUtil.getColumnIndexOrThrow(_cursor, "client_type");
      final int _cursorIndexOfMarriage = CursorUtil.getColumnIndexOrThrow(_cursor, "marriage");
      final int _cursorIndexOfMateName = CursorUtil.getColumnIndexOrThrow(_cursor, "mate_name");
      final int _cursorIndexOfMateCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "mate_card_id");
      final int _cursorIndexOfChileAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "chile_adult");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfLivingState = CursorUtil.getColumnIndexOrThrow(_cursor, "living_state");
      final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_name");
      final int _cursorIndexOfUnitCode = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_code");
      final int _cursorIndexOfUnitType = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_type");
      final int _cursorIndexOfUnitAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_address");
      final int _cursorIndexOfUnitHouse = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_house");
      final int _cursorIndexOfUnitIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_income");
      final int _cursorIndexOfUnitStaff = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_staff");
      final int _cursorIndexOfUnitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_time");
      final int _cursorIndexOfOtherIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "other_income");
      final int _cursorIndexOfUse = CursorUtil.getColumnIndexOrThrow(_cursor, "use");
      final int _cursorIndexOfFamilyAssets = CursorUtil.getColumnIndexOrThrow(_cursor, "family_assets");
      final int _cursorIndexOfRealEstate = CursorUtil.getColumnIndexOrThrow(_cursor, "real_estate");
      final int _cursorIndexOfMovables = CursorUtil.getColumnIndexOrThrow(_cursor, "movables");
      final int _cursorIndexOfRealEstateValue = CursorUtil.getColumnIndexOrThrow(_cursor, "real_estate_value");
      final int _cursorIndexOfMovablesValue = CursorUtil.getColumnIndexOrThrow(_cursor, "movables_value");
      final int _cursorIndexOfOtherAssets = CursorUtil.getColumnIndexOrThrow(_cursor, "other_assets");
      final int _cursorIndexOfInventory = CursorUtil.getColumnIndexOrThrow(_cursor, "inventory");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfCommunity = CursorUtil.getColumnIndexOrThrow(_cursor, "community");
      final int _cursorIndexOfIndividual = CursorUtil.getColumnIndexOrThrow(_cursor, "is_individual");
      final int _cursorIndexOfCreditInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_info");
      final int _cursorIndexOfRepayment = CursorUtil.getColumnIndexOrThrow(_cursor, "repayment");
      final int _cursorIndexOfQuota = CursorUtil.getColumnIndexOrThrow(_cursor, "quota");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfTownId = CursorUtil.getColumnIndexOrThrow(_cursor, "town_id");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "imgs");
      final FarmerIndividual _result;
      // moveToFirst returns false on an empty result, which sends control to the null branch below
      // instead of mapping a row.
      if(_cursor.moveToFirst()) {
        _result = new FarmerIndividual();
        // Column values are copied exactly as in selectAll: public fields for id and pointId, and
        // setters for everything else.
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.pointId = _cursor.getLong(_cursorIndexOfPointId);
        _result.setCloudId(_cursor.getInt(_cursorIndexOfCloudId));
        final String _tmpCardId;
        if (_cursor.isNull(_cursorIndexOfCardId)) {
          _tmpCardId = null;
        } else {
          _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
        }
        _result.setCardId(_tmpCardId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        _result.setPhone(_tmpPhone);
        final String _tmpClientType;
        if (_cursor.isNull(_cursorIndexOfClientType)) {
          _tmpClientType = null;
        } else {
          _tmpClientType = _cursor.getString(_cursorIndexOfClientType);
        }
        _result.setClientType(_tmpClientType);
        _result.setMarriage(_cursor.getInt(_cursorIndexOfMarriage));
        final String _tmpMateName;
        if (_cursor.isNull(_cursorIndexOfMateName)) {
          _tmpMateName = null;
        } else {
          _tmpMateName = _cursor.getString(_cursorIndexOfMateName);
        }
        _result.setMateName(_tmpMateName);
        final String _tmpMateCardId;
        if (_cursor.isNull(_cursorIndexOfMateCardId)) {
          _tmpMateCardId = null;
        } else {
          _tmpMateCardId = _cursor.getString(_cursorIndexOfMateCardId);
        }
        _result.setMateCardId(_tmpMateCardId);
        final boolean _tmpChileAdult;
        // Same non-zero test used for booleans in selectAll.
        _tmpChileAdult = _cursor.getInt(_cursorIndexOfChileAdult) != 0;
        _result.setChileAdult(_tmpChileAdult);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _result.setAddress(_tmpAddress);
        final String _tmpLivingState;
        if (_cursor.isNull(_cursorIndexOfLivingState)) {
          _tmpLivingState = null;
        } else {
          _tmpLivingState = _cursor.getString(_cursorIndexOfLivingState);
        }
        _result.setLivingState(_tmpLivingState);
        final String _tmpUnitName;
        if (_cursor.isNull(_cursorIndexOfUnitName)) {
          _tmpUnitName = null;
        } else {
          _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
        }
        _result.setUnitName(_tmpUnitName);
        final String _tmpUnitCode;
        if (_cursor.isNull(_cursorIndexOfUnitCode)) {
          _tmpUnitCode = null;
        } else {
          _tmpUnitCode = _cursor.getString(_cursorIndexOfUnitCode);
        }
        _result.setUnitCode(_tmpUnitCode);
        final String _tmpUnitType;
        if (_cursor.isNull(_cursorIndexOfUnitType)) {
          _tmpUnitType = null;
        } else {
          _tmpUnitType = _cursor.getString(_cursorIndexOfUnitType);
        }
        _result.setUnitType(_tmpUnitType);
        final String _tmpUnitAddress;
        if (_cursor.isNull(_cursorIndexOfUnitAddress)) {
          _tmpUnitAddress = null;
        } else {
          _tmpUnitAddress = _cursor.getString(_cursorIndexOfUnitAddress);
        }
        _result.setUnitAddress(_tmpUnitAddress);
        final String _tmpUnitHouse;
        if (_cursor.isNull(_cursorIndexOfUnitHouse)) {
          _tmpUnitHouse = null;
        } else {
          _tmpUnitHouse = _cursor.getString(_cursorIndexOfUnitHouse);
        }
        _result.setUnitHouse(_tmpUnitHouse);
        // Numeric and amount columns are copied with no null handling, while each text column is
        // null-checked first.
        _result.setUnitIncome(_cursor.getDouble(_cursorIndexOfUnitIncome));
        _result.setUnitStaff(_cursor.getInt(_cursorIndexOfUnitStaff));
        _result.setUnitTime(_cursor.getInt(_cursorIndexOfUnitTime));
        _result.setOtherIncome(_cursor.getDouble(_cursorIndexOfOtherIncome));
        final String _tmpUse;
        if (_cursor.isNull(_cursorIndexOfUse)) {
          _tmpUse = null;
        } else {
          _tmpUse = _cursor.getString(_cursorIndexOfUse);
        }
        _result.setUse(_tmpUse);
        _result.setFamilyAssets(_cursor.getDouble(_cursorIndexOfFamilyAssets));
        final String _tmpRealEstate;
        if (_cursor.isNull(_cursorIndexOfRealEstate)) {
          _tmpRealEstate = null;
        } else {
          _tmpRealEstate = _cursor.getString(_cursorIndexOfRealEstate);
        }
        _result.setRealEstate(_tmpRealEstate);
        final String _tmpMovables;
        if (_cursor.isNull(_cursorIndexOfMovables)) {
          _tmpMovables = null;
        } else {
          _tmpMovables = _cursor.getString(_cursorIndexOfMovables);
        }
        _result.setMovables(_tmpMovables);
        _result.setRealEstateValue(_cursor.getDouble(_cursorIndexOfRealEstateValue));
        _result.setMovablesValue(_cursor.getDouble(_cursorIndexOfMovablesValue));
        final String _tmpOtherAssets;
        if (_cursor.isNull(_cursorIndexOfOtherAssets)) {
          _tmpOtherAssets = null;
        } else {
          _tmpOtherAssets = _cursor.getString(_cursorIndexOfOtherAssets);
        }
        _result.setOtherAssets(_tmpOtherAssets);
        final String _tmpInventory;
        if (_cursor.isNull(_cursorIndexOfInventory)) {
          _tmpInventory = null;
        } else {
          _tmpInventory = _cursor.getString(_cursorIndexOfInventory);
        }
        _result.setInventory(_tmpInventory);
        _result.setRating(_cursor.getInt(_cursorIndexOfRating));
        final String _tmpCommunity;
        if (_cursor.isNull(_cursorIndexOfCommunity)) {
          _tmpCommunity = null;
        } else {
          _tmpCommunity = _cursor.getString(_cursorIndexOfCommunity);
        }
        _result.setCommunity(_tmpCommunity);
        final boolean _tmpIndividual;
        _tmpIndividual = _cursor.getInt(_cursorIndexOfIndividual) != 0;
        _result.setIndividual(_tmpIndividual);
        final String _tmpCreditInfo;
        if (_cursor.isNull(_cursorIndexOfCreditInfo)) {
          _tmpCreditInfo = null;
        } else {
          _tmpCreditInfo = _cursor.getString(_cursorIndexOfCreditInfo);
        }
        _result.setCreditInfo(_tmpCreditInfo);
        final String _tmpRepayment;
        if (_cursor.isNull(_cursorIndexOfRepayment)) {
          _tmpRepayment = null;
        } else {
          _tmpRepayment = _cursor.getString(_cursorIndexOfRepayment);
        }
        _result.setRepayment(_tmpRepayment);
        _result.setQuota(_cursor.getDouble(_cursorIndexOfQuota));
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        _result.setTownId(_cursor.getInt(_cursorIndexOfTownId));
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        // Last field set. The object now reflects the single matched row.
        _result.setImgs(_tmpImgs);
      } else {
        // No matching id gives null, so callers must check the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and pooled query are released whether or not a row was found.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds a row by its point_id column, not by id, even though the parameter is named id. Returns
   * null when no row has that point_id.
   */
  @Override
  public FarmerIndividual selectByPointId(final long id) {
    // point_id is compared to the argument. The query has no ORDER BY and no LIMIT, so when
    // several rows share a point_id, which one comes first is left to SQLite.
    final String _sql = "SELECT * FROM t_power_individual WHERE point_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument goes to the one placeholder, which here stands for point_id.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_id");
      final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "card_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfClientType = CursorUtil.getColumnIndexOrThrow(_cursor, "client_type");
      final int _cursorIndexOfMarriage = CursorUtil.getColumnIndexOrThrow(_cursor, "marriage");
      final int _cursorIndexOfMateName = CursorUtil.getColumnIndexOrThrow(_cursor, "mate_name");
      final int _cursorIndexOfMateCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "mate_card_id");
      final int _cursorIndexOfChileAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "chile_adult");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfLivingState = CursorUtil.getColumnIndexOrThrow(_cursor, "living_state");
      final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_name");
      final int _cursorIndexOfUnitCode = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_code");
      final int _cursorIndexOfUnitType = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_type");
      final int _cursorIndexOfUnitAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_address");
      final int _cursorIndexOfUnitHouse = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_house");
      final int _cursorIndexOfUnitIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_income");
      final int _cursorIndexOfUnitStaff = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_staff");
      final int _cursorIndexOfUnitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_time");
      final int _cursorIndexOfOtherIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "other_income");
      final int _cursorIndexOfUse = CursorUtil.getColumnIndexOrThrow(_cursor, "use");
      final int _cursorIndexOfFamilyAssets = CursorUtil.getColumnIndexOrThrow(_cursor, "family_assets");
      final int _cursorIndexOfRealEstate = CursorUtil.getColumnIndexOrThrow(_cursor, "real_estate");
      final int _cursorIndexOfMovables = CursorUtil.getColumnIndexOrThrow(_cursor, "movables");
      final int _cursorIndexOfRealEstateValue = CursorUtil.getColumnIndexOrThrow(_cursor, "real_estate_value");
      final int _cursorIndexOfMovablesValue = CursorUtil.getColumnIndexOrThrow(_cursor, "movables_value");
      final int _cursorIndexOfOtherAssets = CursorUtil.getColumnIndexOrThrow(_cursor, "other_assets");
      final int _cursorIndexOfInventory = CursorUtil.getColumnIndexOrThrow(_cursor, "inventory");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfCommunity = CursorUtil.getColumnIndexOrThrow(_cursor, "community");
      final int _cursorIndexOfIndividual = CursorUtil.getColumnIndexOrThrow(_cursor, "is_individual");
      final int _cursorIndexOfCreditInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_info");
      final int _cursorIndexOfRepayment = CursorUtil.getColumnIndexOrThrow(_cursor, "repayment");
      final int _cursorIndexOfQuota = CursorUtil.getColumnIndexOrThrow(_cursor, "quota");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfTownId = CursorUtil.getColumnIndexOrThrow(_cursor, "town_id");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "imgs");
      final FarmerIndividual _result;
      // Only the first row is read. Any further rows with the same point_id stay in the cursor
      // unread and are discarded when it closes.
      if(_cursor.moveToFirst()) {
        _result = new FarmerIndividual();
        // The same mapping as selectById, column for column, applied to the first row found by
        // point_id.
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.pointId = _cursor.getLong(_cursorIndexOfPointId);
        _result.setCloudId(_cursor.getInt(_cursorIndexOfCloudId));
        final String _tmpCardId;
        if (_cursor.isNull(_cursorIndexOfCardId)) {
          _tmpCardId = null;
        } else {
          _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
        }
        _result.setCardId(_tmpCardId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        _result.setPhone(_tmpPhone);
        final String _tmpClientType;
        if (_cursor.isNull(_cursorIndexOfClientType)) {
          _tmpClientType = null;
        } else {
          _tmpClientType = _cursor.getString(_cursorIndexOfClientType);
        }
        _result.setClientType(_tmpClientType);
        _result.setMarriage(_cursor.getInt(_cursorIndexOfMarriage));
        final String _tmpMateName;
        if (_cursor.isNull(_cursorIndexOfMateName)) {
          _tmpMateName = null;
        } else {
          _tmpMateName = _cursor.getString(_cursorIndexOfMateName);
        }
        _result.setMateName(_tmpMateName);
        final String _tmpMateCardId;
        if (_cursor.isNull(_cursorIndexOfMateCardId)) {
          _tmpMateCardId = null;
        } else {
          _tmpMateCardId = _cursor.getString(_cursorIndexOfMateCardId);
        }
        _result.setMateCardId(_tmpMateCardId);
        final boolean _tmpChileAdult;
        // Boolean decoding as elsewhere: only 0 gives false.
        _tmpChileAdult = _cursor.getInt(_cursorIndexOfChileAdult) != 0;
        _result.setChileAdult(_tmpChileAdult);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _result.setAddress(_tmpAddress);
        final String _tmpLivingState;
        if (_cursor.isNull(_cursorIndexOfLivingState)) {
          _tmpLivingState = null;
        } else {
          _tmpLivingState = _cursor.getString(_cursorIndexOfLivingState);
        }
        _result.setLivingState(_tmpLivingState);
        final String _tmpUnitName;
        if (_cursor.isNull(_cursorIndexOfUnitName)) {
          _tmpUnitName = null;
        } else {
          _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
        }
        _result.setUnitName(_tmpUnitName);
        final String _tmpUnitCode;
        if (_cursor.isNull(_cursorIndexOfUnitCode)) {
          _tmpUnitCode = null;
        } else {
          _tmpUnitCode = _cursor.getString(_cursorIndexOfUnitCode);
        }
        _result.setUnitCode(_tmpUnitCode);
        final String _tmpUnitType;
        if (_cursor.isNull(_cursorIndexOfUnitType)) {
          _tmpUnitType = null;
        } else {
          _tmpUnitType = _cursor.getString(_cursorIndexOfUnitType);
        }
        _result.setUnitType(_tmpUnitType);
        final String _tmpUnitAddress;
        if (_cursor.isNull(_cursorIndexOfUnitAddress)) {
          _tmpUnitAddress = null;
        } else {
          _tmpUnitAddress = _cursor.getString(_cursorIndexOfUnitAddress);
        }
        _result.setUnitAddress(_tmpUnitAddress);
        final String _tmpUnitHouse;
        if (_cursor.isNull(_cursorIndexOfUnitHouse)) {
          _tmpUnitHouse = null;
        } else {
          _tmpUnitHouse = _cursor.getString(_cursorIndexOfUnitHouse);
        }
        _result.setUnitHouse(_tmpUnitHouse);
        _result.setUnitIncome(_cursor.getDouble(_cursorIndexOfUnitIncome));
        _result.setUnitStaff(_cursor.getInt(_cursorIndexOfUnitStaff));
        _result.setUnitTime(_cursor.getInt(_cursorIndexOfUnitTime));
        _result.setOtherIncome(_cursor.getDouble(_cursorIndexOfOtherIncome));
        final String _tmpUse;
        if (_cursor.isNull(_cursorIndexOfUse)) {
          _tmpUse = null;
        } else {
          _tmpUse = _cursor.getString(_cursorIndexOfUse);
        }
        _result.setUse(_tmpUse);
        _result.setFamilyAssets(_cursor.getDouble(_cursorIndexOfFamilyAssets));
        final String _tmpRealEstate;
        if (_cursor.isNull(_cursorIndexOfRealEstate)) {
          _tmpRealEstate = null;
        } else {
          _tmpRealEstate = _cursor.getString(_cursorIndexOfRealEstate);
        }
        _result.setRealEstate(_tmpRealEstate);
        final String _tmpMovables;
        if (_cursor.isNull(_cursorIndexOfMovables)) {
          _tmpMovables = null;
        } else {
          _tmpMovables = _cursor.getString(_cursorIndexOfMovables);
        }
        _result.setMovables(_tmpMovables);
        _result.setRealEstateValue(_cursor.getDouble(_cursorIndexOfRealEstateValue));
        _result.setMovablesValue(_cursor.getDouble(_cursorIndexOfMovablesValue));
        final String _tmpOtherAssets;
        if (_cursor.isNull(_cursorIndexOfOtherAssets)) {
          _tmpOtherAssets = null;
        } else {
          _tmpOtherAssets = _cursor.getString(_cursorIndexOfOtherAssets);
        }
        _result.setOtherAssets(_tmpOtherAssets);
        final String _tmpInventory;
        if (_cursor.isNull(_cursorIndexOfInventory)) {
          _tmpInventory = null;
        } else {
          _tmpInventory = _cursor.getString(_cursorIndexOfInventory);
        }
        _result.setInventory(_tmpInventory);
        _result.setRating(_cursor.getInt(_cursorIndexOfRating));
        final String _tmpCommunity;
        if (_cursor.isNull(_cursorIndexOfCommunity)) {
          _tmpCommunity = null;
        } else {
          _tmpCommunity = _cursor.getString(_cursorIndexOfCommunity);
        }
        _result.setCommunity(_tmpCommunity);
        final boolean _tmpIndividual;
        _tmpIndividual = _cursor.getInt(_cursorIndexOfIndividual) != 0;
        _result.setIndividual(_tmpIndividual);
        final String _tmpCreditInfo;
        if (_cursor.isNull(_cursorIndexOfCreditInfo)) {
          _tmpCreditInfo = null;
        } else {
          _tmpCreditInfo = _cursor.getString(_cursorIndexOfCreditInfo);
        }
        _result.setCreditInfo(_tmpCreditInfo);
        final String _tmpRepayment;
        if (_cursor.isNull(_cursorIndexOfRepayment)) {
          _tmpRepayment = null;
        } else {
          _tmpRepayment = _cursor.getString(_cursorIndexOfRepayment);
        }
        _result.setRepayment(_tmpRepayment);
        _result.setQuota(_cursor.getDouble(_cursorIndexOfQuota));
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        // town_id is copied with getInt, like the other integer columns.
        _result.setTownId(_cursor.getInt(_cursorIndexOfTownId));
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _result.setImgs(_tmpImgs);
      } else {
        // Null when no row has this point_id, so callers must check the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      // Closing and releasing happen in the finally block, so an exception while mapping does not
      // leak the cursor or the pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every field is stored as text, a whole number, a double or a 0/1
   * integer through the cursor and statement methods used above, so no type converter class is
   * needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
