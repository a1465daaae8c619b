/*
 * Maps BankIndividual objects to and from rows of the t_power_individual table through Room,
 * covering insert, update, two deletes, a key count and three reads. Every write runs inside its
 * own transaction on the shared RoomDatabase: it begins the transaction, executes, marks it
 * successful and ends it in a finally block, so a thrown exception leaves nothing committed.
 * Writes bind the entity's fields to numbered statement parameters in one fixed column order, and
 * reads look columns up by name, so the column lists, bind indices and cursor lookups must stay in
 * step with the table. String fields pass through as SQL NULL when null, and booleans are stored
 * as 1 or 0. Reads borrow a pooled query object, turn each row into a fresh BankIndividual, and
 * close the cursor and release the query in finally blocks.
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

/**
 * Implements BankIndividualDao by holding one database handle plus reusable statement helpers
 * built once in the constructor. Each public method is a blocking call that completes before it
 * returns. Room rejects these calls on the main thread unless the database was built to allow it.
 */
public final class BankIndividualDao_Impl implements BankIndividualDao {
  /**
   * Database every method works through. It opens and closes the transactions for the writes and
   * runs the cursors for the reads, so all operations share its connection and transaction state.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT for one entity. Its compiled statement is created on first use and
   * reused afterwards.
   */
  private final EntityInsertionAdapter<BankIndividual> __insertionAdapterOfBankIndividual;

  /**
   * Builds and binds the UPDATE that rewrites every column of the row whose id matches the
   * entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<BankIndividual> __updateAdapterOfBankIndividual;

  /**
   * Holds the parameterless statement that empties the table; deleteAll acquires it and must
   * release it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Holds the one-parameter delete-by-id statement; deleteById binds the id after acquiring it and
   * releases it in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Only stores the database and creates the helper objects. No SQL is compiled here, because each
   * helper calls its createQuery when its statement is first needed.
   */
  public BankIndividualDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous insertion adapter whose createQuery and bind together describe one row.
    // insertAndReturnId in insert() relies on both.
    this.__insertionAdapterOfBankIndividual = new EntityInsertionAdapter<BankIndividual>(__db) {
      @Override
      public String createQuery() {
        // The column list sets the meaning of each placeholder, so bind() must use index 1 for id
        // through index 39 for imgs in exactly this order. nullif turns a bound id of 0 into NULL,
        // so 0 is never written as a literal key, while any other id, for example 42, goes in
        // unchanged. OR ABORT makes a constraint conflict fail the statement and throw instead of
        // replacing the existing row.
        return "INSERT OR ABORT INTO `t_power_individual` (`id`,`point_id`,`cloud_id`,`card_id`,`name`,`phone`,`client_type`,`marriage`,`mate_name`,`mate_card_id`,`chile_adult`,`address`,`living_state`,`unit_name`,`unit_code`,`unit_type`,`unit_address`,`unit_house`,`unit_income`,`unit_staff`,`unit_time`,`other_income`,`use`,`family_assets`,`real_estate`,`movables`,`real_estate_value`,`movables_value`,`other_assets`,`inventory`,`rating`,`community`,`is_individual`,`credit_info`,`repayment`,`quota`,`desc`,`town_id`,`imgs`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one entity into the 39 insert parameters. Parameters are 1-based, and each index
      // must match the position of its column in the list above.
      @Override
      public void bind(SupportSQLiteStatement stmt, BankIndividual value) {
        // id and pointId are read as fields, while every other value comes through a getter. id is
        // bound as given, and the nullif in the SQL handles a 0.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.pointId);
        stmt.bindLong(3, value.getCloudId());
        // String columns use this null check because binding a null through bindString throws;
        // bindNull stores SQL NULL instead, which the readers turn back into a Java null.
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
        // Primitive values such as marriage cannot be null, so they are bound directly with no
        // check; int values widen to long for bindLong.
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
        // SQLite has no boolean type, so chile_adult is stored as 1 for true and 0 for false. The
        // readers treat any non-zero value as true.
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
        // Double fields are bound as REAL. A unit_income of 1500.5, for example, is stored as
        // 1500.5 and read back with getDouble.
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
        // rating is an int written as an integer column; the readers restore it with getInt.
        stmt.bindLong(31, value.getRating());
        if (value.getCommunity() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getCommunity());
        }
        final int _tmp_1;
        // is_individual uses the same 1/0 encoding as chile_adult, and the readers decode it with
        // the same non-zero test.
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
        // quota is stored as REAL like the other double fields.
        stmt.bindDouble(36, value.getQuota());
        if (value.getDesc() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getDesc());
        }
        stmt.bindLong(38, value.getTownId());
        // imgs fills the 39th and last placeholder. Adding a column means extending the SQL list,
        // this bind sequence and all three readers together.
        if (value.getImgs() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getImgs());
        }
      }
    };
    // Anonymous update adapter used by update(). Its handle method binds one entity, runs the
    // statement and reports how many rows changed.
    this.__updateAdapterOfBankIndividual = new EntityDeletionOrUpdateAdapter<BankIndividual>(__db) {
      @Override
      public String createQuery() {
        // Every column, id included, is set from the entity, and the row is chosen by the trailing
        // WHERE id = ?. Both the first and the fortieth parameter take value.id, so the key is
        // rewritten with its own value and an update can never move a row to a new id. If no row
        // has that id, nothing changes and the count is 0.
        return "UPDATE OR ABORT `t_power_individual` SET `id` = ?,`point_id` = ?,`cloud_id` = ?,`card_id` = ?,`name` = ?,`phone` = ?,`client_type` = ?,`marriage` = ?,`mate_name` = ?,`mate_card_id` = ?,`chile_adult` = ?,`address` = ?,`living_state` = ?,`unit_name` = ?,`unit_code` = ?,`unit_type` = ?,`unit_address` = ?,`unit_house` = ?,`unit_income` = ?,`unit_staff` = ?,`unit_time` = ?,`other_income` = ?,`use` = ?,`family_assets` = ?,`real_estate` = ?,`movables` = ?,`real_estate_value` = ?,`movables_value` = ?,`other_assets` = ?,`inventory` = ?,`rating` = ?,`community` = ?,`is_individual` = ?,`credit_info` = ?,`repayment` = ?,`quota` = ?,`desc` = ?,`town_id` = ?,`imgs` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BankIndividual value) {
        // Indices 1 to 39 follow the same order and null handling as the insert binder, so both
        // binders must change together when the columns change.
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
        // The same 1/0 boolean encoding as on insert, so updated rows decode the same way as
        // inserted ones.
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
        // Fortieth parameter, for the WHERE clause. It is the entity's current id, which picks the
        // row to overwrite.
        stmt.bindLong(40, value.id);
      }
    };
    // Statement with no WHERE clause and no parameters. Running it removes every row of the table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_power_individual";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One placeholder for the id, bound at index 1 by deleteById.
        final String _query = "DELETE FROM t_power_individual WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Writes one new row and returns the value reported by insertAndReturnId, which is the row id of
   * the inserted row. A conflict under OR ABORT throws before setTransactionSuccessful, so the
   * finally block ends the transaction without committing.
   */
  @Override
  public long insert(final BankIndividual client) {
    // Throws if this blocking call is made from inside a suspending transaction context, before
    // any work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the entity through the adapter's bind and executes the INSERT. Any exception here
      // skips the success mark below.
      final long _result = __insertionAdapterOfBankIndividual.insertAndReturnId(client);
      // Only this call lets endTransaction commit. Without it, the insert would be rolled back
      // even though it ran.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always runs, so the transaction is closed whether the insert succeeded or threw. It
      // commits only when marked successful.
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the row whose id equals client.id and returns the number of rows changed: 0 when no
   * row has that id, otherwise the count from the UPDATE.
   */
  @Override
  public int update(final BankIndividual client) {
    __db.assertNotSuspendingTransaction();
    // Starts the count at 0 and adds the adapter's result to it, so the returned value is exactly
    // what handle reports for this one entity.
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds all 40 parameters and runs the UPDATE. A constraint failure under OR ABORT
      // throws and leaves the transaction uncommitted.
      _total +=__updateAdapterOfBankIndividual.handle(client);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the table inside a transaction and returns how many rows were removed. On an empty
   * table it returns 0.
   */
  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction, and it is released in the finally
    // block only after the transaction has ended, so it is never handed back while still
    // executing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the DELETE affected; that count is the
      // method's result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Returns the statement to its holder so later calls can reuse it. This runs even when the
      // delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Removes rows whose id equals the argument and returns the number removed, which is 0 when the
   * id is absent.
   */
  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction begins. Because the statement is shared, each call
    // binds its own value after acquiring it, so a value from an earlier call is replaced.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The count of deleted rows, committed only once setTransactionSuccessful below has run.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Counts the rows whose id equals the argument and returns the count rather than a boolean: 0
   * when absent, 1 for a single match. It runs as a plain read with no explicit transaction.
   */
  @Override
  public int hasKey(final long id) {
    final String _sql = "SELECT COUNT(*) FROM t_power_individual WHERE id = ?";
    // Borrows a pooled query object sized for one argument. It must be released in the finally
    // block so the pool gets it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // false leaves the cursor uncopied and null passes no cancellation signal. The cursor is
    // closed in the finally block on both paths.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, so the first branch is the one taken, and column 0 holds
      // the count.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // Fallback if the cursor has no row, so the method reports 0 instead of reading from an
        // empty cursor.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Closes the cursor first and then releases the pooled query; both happen even if reading
      // the count throws.
      _statement.release();
    }
  }

  /**
   * Reads every row into a new list, in the order the cursor returns them, since the SQL has no
   * ORDER BY. An empty table gives an empty list, never null.
   */
  @Override
  public List<BankIndividual> selectAll() {
    final String _sql = "SELECT * FROM t_power_individual";
    // Pooled query with no arguments, since the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the mapping does not
      // depend on the table's column order. If a named column is missing, getColumnIndexOrThrow
      // throws and the finally block still cleans up.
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
      final int _cursorIndexOfIsIndividual = CursorUtil.getColumnIndexOrThrow(_cursor, "is_individual");
      final int _cursorIndexOfCreditInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_info");
      final int _cursorIndexOfRepayment = CursorUtil.getColumnIndexOrThrow(_cursor, "repayment");
      final int _cursorIndexOfQuota = CursorUtil.getColumnIndexOrThrow(_cursor, "quota");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfTownId = CursorUtil.getColumnIndexOrThrow(_cursor, "town_id");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "imgs");
      // Sized to the cursor's row count so the list needs no regrowth while rows are added.
      final List<BankIndividual> _result = new ArrayList<BankIndividual>(_cursor.getCount());
      // moveToNext starts before the first row, so each iteration handles exactly one row, and the
      // loop stops after the last one.
      while(_cursor.moveToNext()) {
        final BankIndividual _item;
        // A fresh object for each row, so no two list entries share state.
        _item = new BankIndividual();
        // id and pointId are written straight into fields; the other columns go through setters.
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.pointId = _cursor.getLong(_cursorIndexOfPointId);
        // cloud_id is read with getInt, and like the other primitive columns it is read without a
        // NULL check.
        final int _tmpCloudId;
        _tmpCloudId = _cursor.getInt(_cursorIndexOfCloudId);
        _item.setCloudId(_tmpCloudId);
        final String _tmpCardId;
        // A NULL string column becomes null instead of whatever getString would return, matching
        // the bindNull used on write.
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
        final int _tmpMarriage;
        _tmpMarriage = _cursor.getInt(_cursorIndexOfMarriage);
        _item.setMarriage(_tmpMarriage);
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
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfChileAdult);
        // Any non-zero stored value is true: 1 becomes true, 0 becomes false, and a stored 2 would
        // also read as true.
        _tmpChileAdult = _tmp != 0;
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
        final double _tmpUnitIncome;
        // Doubles are read with getDouble, mirroring the bindDouble calls used when writing.
        _tmpUnitIncome = _cursor.getDouble(_cursorIndexOfUnitIncome);
        _item.setUnitIncome(_tmpUnitIncome);
        final int _tmpUnitStaff;
        _tmpUnitStaff = _cursor.getInt(_cursorIndexOfUnitStaff);
        _item.setUnitStaff(_tmpUnitStaff);
        final int _tmpUnitTime;
        _tmpUnitTime = _cursor.getInt(_cursorIndexOfUnitTime);
        _item.setUnitTime(_tmpUnitTime);
        final double _tmpOtherIncome;
        _tmpOtherIncome = _cursor.getDouble(_cursorIndexOfOtherIncome);
        _item.setOtherIncome(_tmpOtherIncome);
        final String _tmpUse;
        if (_cursor.isNull(_cursorIndexOfUse)) {
          _tmpUse = null;
        } else {
          _tmpUse = _cursor.getString(_cursorIndexOfUse);
        }
        _item.setUse(_tmpUse);
        final double _tmpFamilyAssets;
        _tmpFamilyAssets = _cursor.getDouble(_cursorIndexOfFamilyAssets);
        _item.setFamilyAssets(_tmpFamilyAssets);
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
        final double _tmpRealEstateValue;
        _tmpRealEstateValue = _cursor.getDouble(_cursorIndexOfRealEstateValue);
        _item.setRealEstateValue(_tmpRealEstateValue);
        final double _tmpMovablesValue;
        _tmpMovablesValue = _cursor.getDouble(_cursorIndexOfMovablesValue);
        _item.setMovablesValue(_tmpMovablesValue);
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
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final String _tmpCommunity;
        if (_cursor.isNull(_cursorIndexOfCommunity)) {
          _tmpCommunity = null;
        } else {
          _tmpCommunity = _cursor.getString(_cursorIndexOfCommunity);
        }
        _item.setCommunity(_tmpCommunity);
        final boolean _tmpIsIndividual;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsIndividual);
        // is_individual is decoded with the same non-zero test as chile_adult.
        _tmpIsIndividual = _tmp_1 != 0;
        _item.setIndividual(_tmpIsIndividual);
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
        final double _tmpQuota;
        _tmpQuota = _cursor.getDouble(_cursorIndexOfQuota);
        _item.setQuota(_tmpQuota);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final int _tmpTownId;
        _tmpTownId = _cursor.getInt(_cursorIndexOfTownId);
        _item.setTownId(_tmpTownId);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _item.setImgs(_tmpImgs);
        // The entity is added only after all 39 columns have been copied into it, so no
        // half-filled object reaches the list.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether the mapping finished or threw: it closes the cursor, then returns the query
      // to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads the row with the given id, or returns null when no row matches. The column mapping is
   * the same as in selectAll, applied to at most one row.
   */
  @Override
  public BankIndividual selectById(final long id) {
    final String _sql = "SELECT * FROM t_power_individual WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id fills the single placeholder of the WHERE clause at index 1.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name even when the cursor is empty, so a missing column throws
      // before the method can return null.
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
      final int _cursorIndexOfIsIndividual = CursorUtil.getColumnIndexOrThrow(_cursor, "is_individual");
      final int _cursorIndexOfCreditInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_info");
      final int _cursorIndexOfRepayment = CursorUtil.getColumnIndexOrThrow(_cursor, "repayment");
      final int _cursorIndexOfQuota = CursorUtil.getColumnIndexOrThrow(_cursor, "quota");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfTownId = CursorUtil.getColumnIndexOrThrow(_cursor, "town_id");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "imgs");
      final BankIndividual _result;
      // Only the first row is read. If more than one row matched, the rest would be ignored.
      if(_cursor.moveToFirst()) {
        _result = new BankIndividual();
        // Each value is copied the same way as in selectAll: fields for id and pointId, setters
        // with NULL checks for the string columns.
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.pointId = _cursor.getLong(_cursorIndexOfPointId);
        final int _tmpCloudId;
        _tmpCloudId = _cursor.getInt(_cursorIndexOfCloudId);
        _result.setCloudId(_tmpCloudId);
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
        final int _tmpMarriage;
        _tmpMarriage = _cursor.getInt(_cursorIndexOfMarriage);
        _result.setMarriage(_tmpMarriage);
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
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfChileAdult);
        _tmpChileAdult = _tmp != 0;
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
        final double _tmpUnitIncome;
        _tmpUnitIncome = _cursor.getDouble(_cursorIndexOfUnitIncome);
        _result.setUnitIncome(_tmpUnitIncome);
        final int _tmpUnitStaff;
        _tmpUnitStaff = _cursor.getInt(_cursorIndexOfUnitStaff);
        _result.setUnitStaff(_tmpUnitStaff);
        final int _tmpUnitTime;
        _tmpUnitTime = _cursor.getInt(_cursorIndexOfUnitTime);
        _result.setUnitTime(_tmpUnitTime);
        final double _tmpOtherIncome;
        _tmpOtherIncome = _cursor.getDouble(_cursorIndexOfOtherIncome);
        _result.setOtherIncome(_tmpOtherIncome);
        final String _tmpUse;
        if (_cursor.isNull(_cursorIndexOfUse)) {
          _tmpUse = null;
        } else {
          _tmpUse = _cursor.getString(_cursorIndexOfUse);
        }
        _result.setUse(_tmpUse);
        final double _tmpFamilyAssets;
        _tmpFamilyAssets = _cursor.getDouble(_cursorIndexOfFamilyAssets);
        _result.setFamilyAssets(_tmpFamilyAssets);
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
        final double _tmpRealEstateValue;
        _tmpRealEstateValue = _cursor.getDouble(_cursorIndexOfRealEstateValue);
        _result.setRealEstateValue(_tmpRealEstateValue);
        final double _tmpMovablesValue;
        _tmpMovablesValue = _cursor.getDouble(_cursorIndexOfMovablesValue);
        _result.setMovablesValue(_tmpMovablesValue);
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
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        _result.setRating(_tmpRating);
        final String _tmpCommunity;
        if (_cursor.isNull(_cursorIndexOfCommunity)) {
          _tmpCommunity = null;
        } else {
          _tmpCommunity = _cursor.getString(_cursorIndexOfCommunity);
        }
        _result.setCommunity(_tmpCommunity);
        final boolean _tmpIsIndividual;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsIndividual);
        _tmpIsIndividual = _tmp_1 != 0;
        _result.setIndividual(_tmpIsIndividual);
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
        final double _tmpQuota;
        _tmpQuota = _cursor.getDouble(_cursorIndexOfQuota);
        _result.setQuota(_tmpQuota);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        final int _tmpTownId;
        _tmpTownId = _cursor.getInt(_cursorIndexOfTownId);
        _result.setTownId(_tmpTownId);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _result.setImgs(_tmpImgs);
      } else {
        // With no matching row, the method returns null instead of an empty object, so callers
        // must check for null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up a row by point_id instead of id. The parameter is named id but is bound against
   * point_id.
   */
  @Override
  public BankIndividual selectByPointId(final long id) {
    // Nothing in this SQL makes point_id unique and there is no ORDER BY, so with several matching
    // rows the one returned is whichever the cursor yields first.
    final String _sql = "SELECT * FROM t_power_individual WHERE point_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the argument as the point_id value at index 1.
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
      final int _cursorIndexOfIsIndividual = CursorUtil.getColumnIndexOrThrow(_cursor, "is_individual");
      final int _cursorIndexOfCreditInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_info");
      final int _cursorIndexOfRepayment = CursorUtil.getColumnIndexOrThrow(_cursor, "repayment");
      final int _cursorIndexOfQuota = CursorUtil.getColumnIndexOrThrow(_cursor, "quota");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfTownId = CursorUtil.getColumnIndexOrThrow(_cursor, "town_id");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "imgs");
      final BankIndividual _result;
      // Reads only the first matching row and builds it with the same column-by-column mapping as
      // selectById.
      if(_cursor.moveToFirst()) {
        _result = new BankIndividual();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.pointId = _cursor.getLong(_cursorIndexOfPointId);
        final int _tmpCloudId;
        _tmpCloudId = _cursor.getInt(_cursorIndexOfCloudId);
        _result.setCloudId(_tmpCloudId);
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
        final int _tmpMarriage;
        _tmpMarriage = _cursor.getInt(_cursorIndexOfMarriage);
        _result.setMarriage(_tmpMarriage);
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
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfChileAdult);
        _tmpChileAdult = _tmp != 0;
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
        final double _tmpUnitIncome;
        _tmpUnitIncome = _cursor.getDouble(_cursorIndexOfUnitIncome);
        _result.setUnitIncome(_tmpUnitIncome);
        final int _tmpUnitStaff;
        _tmpUnitStaff = _cursor.getInt(_cursorIndexOfUnitStaff);
        _result.setUnitStaff(_tmpUnitStaff);
        final int _tmpUnitTime;
        _tmpUnitTime = _cursor.getInt(_cursorIndexOfUnitTime);
        _result.setUnitTime(_tmpUnitTime);
        final double _tmpOtherIncome;
        _tmpOtherIncome = _cursor.getDouble(_cursorIndexOfOtherIncome);
        _result.setOtherIncome(_tmpOtherIncome);
        final String _tmpUse;
        if (_cursor.isNull(_cursorIndexOfUse)) {
          _tmpUse = null;
        } else {
          _tmpUse = _cursor.getString(_cursorIndexOfUse);
        }
        _result.setUse(_tmpUse);
        final double _tmpFamilyAssets;
        _tmpFamilyAssets = _cursor.getDouble(_cursorIndexOfFamilyAssets);
        _result.setFamilyAssets(_tmpFamilyAssets);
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
        final double _tmpRealEstateValue;
        _tmpRealEstateValue = _cursor.getDouble(_cursorIndexOfRealEstateValue);
        _result.setRealEstateValue(_tmpRealEstateValue);
        final double _tmpMovablesValue;
        _tmpMovablesValue = _cursor.getDouble(_cursorIndexOfMovablesValue);
        _result.setMovablesValue(_tmpMovablesValue);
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
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        _result.setRating(_tmpRating);
        final String _tmpCommunity;
        if (_cursor.isNull(_cursorIndexOfCommunity)) {
          _tmpCommunity = null;
        } else {
          _tmpCommunity = _cursor.getString(_cursorIndexOfCommunity);
        }
        _result.setCommunity(_tmpCommunity);
        final boolean _tmpIsIndividual;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsIndividual);
        _tmpIsIndividual = _tmp_1 != 0;
        _result.setIndividual(_tmpIsIndividual);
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
        final double _tmpQuota;
        _tmpQuota = _cursor.getDouble(_cursorIndexOfQuota);
        _result.setQuota(_tmpQuota);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        final int _tmpTownId;
        _tmpTownId = _cursor.getInt(_cursorIndexOfTownId);
        _result.setTownId(_tmpTownId);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _result.setImgs(_tmpImgs);
      } else {
        // Null when no row has this point_id, the same contract as selectById.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Closes the cursor, then releases the pooled query, on both the found and the not-found
      // paths.
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps directly to a long, int, double, boolean or
   * String, so no type converter class is needed for this table.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
