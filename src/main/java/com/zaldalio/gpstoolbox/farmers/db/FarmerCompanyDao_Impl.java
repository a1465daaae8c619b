/*
 * Persists FarmerCompany entities in the SQLite table t_power_company through Room, implementing
 * FarmerCompanyDao. The constructor builds four reusable statement helpers on the shared
 * RoomDatabase. Two are an insert adapter and an update adapter that bind all 37 columns by
 * position; the other two are delete statements that are acquired and released around each call.
 * Every write runs inside its own transaction, which commits only when the statement finishes
 * without throwing. The readers that return entities build a one-off RoomSQLiteQuery, look up
 * column indexes by name, copy each row onto a new FarmerCompany and close the cursor before
 * returning.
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
 * Room-backed implementation of FarmerCompanyDao. All of its state is final and set in the
 * constructor, so one instance serves repeated calls. Every helper field is tied to the same
 * database passed in, and every DAO method runs its work through that database's transactions or
 * query support.
 */
public final class FarmerCompanyDao_Impl implements FarmerCompanyDao {
  /**
   * Database that owns every statement helper below. It opens and ends the transactions around
   * writes and runs the cursor queries in the read methods.
   */
  private final RoomDatabase __db;

  /**
   * Binds a FarmerCompany to the INSERT statement. insert() calls insertAndReturnId on it, so the
   * caller gets back the rowid of the row just written.
   */
  private final EntityInsertionAdapter<FarmerCompany> __insertionAdapterOfFarmerCompany;

  /**
   * Binds a FarmerCompany to the UPDATE statement. Its handle method runs the statement and
   * returns the number of rows changed, which update() passes back unchanged.
   */
  private final EntityDeletionOrUpdateAdapter<FarmerCompany> __updateAdapterOfFarmerCompany;

  /**
   * Reusable DELETE statement for deleteAll(). Each use must acquire it and later release it;
   * deleteAll() does the release in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable one-parameter DELETE for deleteById(). The id is rebound on every call, so a value
   * bound by an earlier call never carries over.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Only creates the helper objects and keeps the database reference. Each helper supplies its SQL
   * through createQuery. The Room base classes compile that text into a statement when the helper
   * is first acquired, not here, so building the DAO does not touch the database.
   */
  public FarmerCompanyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter: its query and its bind method must agree on the order of all 37 columns.
    this.__insertionAdapterOfFarmerCompany = new EntityInsertionAdapter<FarmerCompany>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint conflict, such as a duplicate key, stop the statement
        // with an exception instead of replacing the existing row. nullif(?, 0) sends NULL in
        // place of an id of 0, so a fresh entity with id 0 gets whatever key the table assigns to
        // a NULL id. An entity with id 42 is stored as 42. Columns and placeholders are matched
        // purely by position, so the bind indexes below must follow this exact order.
        return "INSERT OR ABORT INTO `t_power_company` (`id`,`point_id`,`cloud_id`,`company_name`,`company_code`,`phone`,`real_estate`,`real_estate_value`,`movables`,`movables_value`,`other_assets`,`inventory`,`rating`,`credit_info`,`quota`,`desc`,`company_type`,`industry`,`company_address`,`is_create_account`,`account`,`account_name`,`create_bank`,`create_time`,`finance_name`,`business_address`,`company_house`,`staff`,`business_info`,`business_income`,`income`,`sales_income`,`assets`,`guarantee`,`financing`,`taxes`,`imgs`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills all 37 placeholders from the entity, with index n going to the n-th column of the
      // INSERT above. Numeric fields are bound directly, each string is checked for null first,
      // and the boolean is stored as an integer.
      @Override
      public void bind(SupportSQLiteStatement stmt, FarmerCompany value) {
        // The id passes through nullif in the SQL, so binding 0 here is what asks the table for a
        // new key.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.pointId);
        // cloud_id is bound as a long here, but the select methods read it back with getInt.
        stmt.bindLong(3, value.getCloudId());
        // bindString does not accept null, so every nullable string field is tested and sent as
        // SQL NULL instead. The same pattern repeats for each text column below.
        if (value.getCompanyName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCompanyName());
        }
        if (value.getCompanyCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCompanyCode());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhone());
        }
        if (value.getRealEstate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRealEstate());
        }
        // real_estate_value is a double with no null case, so it is bound without a check;
        // whatever the getter returns is stored.
        stmt.bindDouble(8, value.getRealEstateValue());
        if (value.getMovables() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMovables());
        }
        stmt.bindDouble(10, value.getMovablesValue());
        if (value.getOtherAssets() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOtherAssets());
        }
        if (value.getInventory() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getInventory());
        }
        // rating is an int widened to a long for bindLong; the readers take it back with getInt.
        stmt.bindLong(13, value.getRating());
        if (value.getCreditInfo() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCreditInfo());
        }
        // quota sits at index 15, between credit_info and desc, matching the column list.
        stmt.bindDouble(15, value.getQuota());
        if (value.getDesc() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDesc());
        }
        if (value.getCompanyType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCompanyType());
        }
        if (value.getIndustry() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getIndustry());
        }
        if (value.getCompanyAddress() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCompanyAddress());
        }
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false. The
        // readers turn any nonzero value back into true.
        final int _tmp = value.isCreateAccount() ? 1 : 0;
        stmt.bindLong(20, _tmp);
        if (value.getAccount() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getAccount());
        }
        if (value.getAccountName() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getAccountName());
        }
        if (value.getCreateBank() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCreateBank());
        }
        // create_time is kept as text like the other string columns, with the same null handling.
        if (value.getCreateTime() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCreateTime());
        }
        if (value.getFinanceName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getFinanceName());
        }
        if (value.getBusinessAddress() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getBusinessAddress());
        }
        if (value.getCompanyHouse() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getCompanyHouse());
        }
        // staff is bound as a long and read back as an int.
        stmt.bindLong(28, value.getStaff());
        if (value.getBusinessInfo() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getBusinessInfo());
        }
        // business_income, income, sales_income and assets are consecutive double columns at
        // indexes 30 to 33, each bound without a null check.
        stmt.bindDouble(30, value.getBusinessIncome());
        stmt.bindDouble(31, value.getIncome());
        stmt.bindDouble(32, value.getSalesIncome());
        stmt.bindDouble(33, value.getAssets());
        if (value.getGuarantee() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getGuarantee());
        }
        if (value.getFinancing() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getFinancing());
        }
        if (value.getTaxes() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getTaxes());
        }
        // imgs fills index 37, the last placeholder. A new column has to be added both to the SQL
        // list and to this bind sequence at the same position.
        if (value.getImgs() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getImgs());
        }
      }
    };
    // Update adapter: writes every column of an existing row and finds that row by the entity's
    // id.
    this.__updateAdapterOfFarmerCompany = new EntityDeletionOrUpdateAdapter<FarmerCompany>(__db) {
      @Override
      public String createQuery() {
        // Every column, id included, is set from the entity, and the row is chosen by WHERE id =
        // ?. Unlike the insert, there is no nullif here, so an entity whose id is still 0 only
        // matches a row stored with id 0. When no row matches, nothing changes and the count is 0
        // rather than an error; OR ABORT only acts when a constraint is broken.
        return "UPDATE OR ABORT `t_power_company` SET `id` = ?,`point_id` = ?,`cloud_id` = ?,`company_name` = ?,`company_code` = ?,`phone` = ?,`real_estate` = ?,`real_estate_value` = ?,`movables` = ?,`movables_value` = ?,`other_assets` = ?,`inventory` = ?,`rating` = ?,`credit_info` = ?,`quota` = ?,`desc` = ?,`company_type` = ?,`industry` = ?,`company_address` = ?,`is_create_account` = ?,`account` = ?,`account_name` = ?,`create_bank` = ?,`create_time` = ?,`finance_name` = ?,`business_address` = ?,`company_house` = ?,`staff` = ?,`business_info` = ?,`business_income` = ?,`income` = ?,`sales_income` = ?,`assets` = ?,`guarantee` = ?,`financing` = ?,`taxes` = ?,`imgs` = ? WHERE `id` = ?";
      }

      // Binds indexes 1 to 37 exactly as the insert adapter does, then adds the WHERE argument at
      // index 38.
      @Override
      public void bind(SupportSQLiteStatement stmt, FarmerCompany value) {
        // Index 1 sets the id column to the same value that index 38 searches for, so this update
        // never moves a row to a different key.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.pointId);
        stmt.bindLong(3, value.getCloudId());
        // Null strings become SQL NULL here as well, so leaving a text field null clears that
        // column in the stored row.
        if (value.getCompanyName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCompanyName());
        }
        if (value.getCompanyCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCompanyCode());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhone());
        }
        if (value.getRealEstate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRealEstate());
        }
        // Doubles overwrite their columns unconditionally. There is no partial update: whatever
        // each getter returns replaces the stored value.
        stmt.bindDouble(8, value.getRealEstateValue());
        if (value.getMovables() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMovables());
        }
        stmt.bindDouble(10, value.getMovablesValue());
        if (value.getOtherAssets() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOtherAssets());
        }
        if (value.getInventory() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getInventory());
        }
        // rating is bound at index 13 in the SET list, the same position it has in the insert.
        stmt.bindLong(13, value.getRating());
        if (value.getCreditInfo() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCreditInfo());
        }
        stmt.bindDouble(15, value.getQuota());
        if (value.getDesc() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDesc());
        }
        if (value.getCompanyType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCompanyType());
        }
        if (value.getIndustry() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getIndustry());
        }
        if (value.getCompanyAddress() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCompanyAddress());
        }
        // Same 1/0 encoding of the boolean as in the insert adapter.
        final int _tmp = value.isCreateAccount() ? 1 : 0;
        stmt.bindLong(20, _tmp);
        if (value.getAccount() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getAccount());
        }
        if (value.getAccountName() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getAccountName());
        }
        if (value.getCreateBank() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCreateBank());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCreateTime());
        }
        if (value.getFinanceName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getFinanceName());
        }
        if (value.getBusinessAddress() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getBusinessAddress());
        }
        if (value.getCompanyHouse() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getCompanyHouse());
        }
        // staff keeps index 28, so the SET list and the bind order stay aligned.
        stmt.bindLong(28, value.getStaff());
        if (value.getBusinessInfo() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getBusinessInfo());
        }
        // Indexes 30 to 33 must stay aligned with business_income, income, sales_income and assets
        // in the SET list.
        stmt.bindDouble(30, value.getBusinessIncome());
        stmt.bindDouble(31, value.getIncome());
        stmt.bindDouble(32, value.getSalesIncome());
        stmt.bindDouble(33, value.getAssets());
        if (value.getGuarantee() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getGuarantee());
        }
        if (value.getFinancing() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getFinancing());
        }
        if (value.getTaxes() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getTaxes());
        }
        if (value.getImgs() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getImgs());
        }
        // Index 38 is the WHERE argument, the placeholder after the 37 SET values. If it were left
        // unbound, SQLite would treat it as NULL, and WHERE id = NULL matches no row.
        stmt.bindLong(38, value.id);
      }
    };
    // Shared statement for deleteAll(). Its query has no WHERE clause, so it removes every row in
    // t_power_company.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_power_company";
        return _query;
      }
    };
    // Shared statement for deleteById(). Its single placeholder takes the id that the method binds
    // before running it.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_power_company WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts one entity and returns the rowid that SQLite reports for the new row. A conflict under
   * OR ABORT throws out of insertAndReturnId. setTransactionSuccessful is then skipped, and the
   * finally block rolls the transaction back.
   */
  @Override
  public long insert(final FarmerCompany client) {
    // Room forbids these blocking calls on a thread that is inside a suspending transaction. The
    // check throws before any work is done.
    __db.assertNotSuspendingTransaction();
    // The single insert still runs in an explicit transaction. If the caller already has one open,
    // this nests inside it, and only the outermost commit makes the row permanent.
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfFarmerCompany.insertAndReturnId(client);
      // Marks the work for commit only after the insert returned. endTransaction then commits, or
      // rolls back if this line was never reached.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always ends the transaction, whether the insert succeeded or threw, so a failure cannot
      // leave a transaction open on the connection.
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the row or rows whose id matches the entity and returns how many were changed, 0 when
   * no stored row has that id.
   */
  @Override
  public int update(final FarmerCompany client) {
    __db.assertNotSuspendingTransaction();
    // _total starts at 0 and receives a single handle result, so it equals the count for this one
    // entity.
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds the entity and runs the UPDATE. An ABORT conflict throws here and skips the
      // commit below, so nothing is written.
      _total +=__updateAdapterOfFarmerCompany.handle(client);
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
    // The statement is acquired before the transaction opens and released after it ends, in the
    // finally block. It is therefore handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the DELETE affected, which becomes the
      // method result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Every acquire must be matched by a release. The release frees the shared statement for the
      // next caller; without it, each later call would compile a new statement.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Deletes the rows whose id equals the argument and returns their count, 0 when the id is
   * absent.
   */
  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The id goes to index 1, the only placeholder, before the transaction begins. Rebinding on
    // each call overwrites whatever the shared statement held from its last use.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Same commit-or-rollback sequence as deleteAll: success is marked only after the delete
      // returns.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction in the finally block, so a failed delete still returns the
      // statement for reuse.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Counts the rows with the given id instead of returning a boolean: 0 means absent and any
   * positive value means present. For an id stored once, the answer is 1.
   */
  @Override
  public int hasKey(final long id) {
    final String _sql = "SELECT COUNT(*) FROM t_power_company WHERE id = ?";
    // Takes a pooled query object with room for one argument. It must be released, which the
    // finally block does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // false turns off cursor copying in DBUtil, and null means no cancellation signal, so the
    // cursor reads straight from the database.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields exactly one row, so the else branch only covers an empty cursor, and in
      // that case it reports 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool, both on normal return
      // and on an exception.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads every row of t_power_company into a new list. An empty table gives an empty list, never
   * null. With no ORDER BY, the rows come in whatever order SQLite returns.
   */
  @Override
  public List<FarmerCompany> selectAll() {
    final String _sql = "SELECT * FROM t_power_company";
    // Zero bind arguments, since this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop, so the column order of SELECT
      // * does not matter. If a column is missing, getColumnIndexOrThrow throws before any row is
      // read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_id");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
      final int _cursorIndexOfCompanyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "company_code");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfRealEstate = CursorUtil.getColumnIndexOrThrow(_cursor, "real_estate");
      final int _cursorIndexOfRealEstateValue = CursorUtil.getColumnIndexOrThrow(_cursor, "real_estate_value");
      final int _cursorIndexOfMovables = CursorUtil.getColumnIndexOrThrow(_cursor, "movables");
      final int _cursorIndexOfMovablesValue = CursorUtil.getColumnIndexOrThrow(_cursor, "movables_value");
      final int _cursorIndexOfOtherAssets = CursorUtil.getColumnIndexOrThrow(_cursor, "other_assets");
      final int _cursorIndexOfInventory = CursorUtil.getColumnIndexOrThrow(_cursor, "inventory");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfCreditInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_info");
      final int _cursorIndexOfQuota = CursorUtil.getColumnIndexOrThrow(_cursor, "quota");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCompanyType = CursorUtil.getColumnIndexOrThrow(_cursor, "company_type");
      final int _cursorIndexOfIndustry = CursorUtil.getColumnIndexOrThrow(_cursor, "industry");
      final int _cursorIndexOfCompanyAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "company_address");
      final int _cursorIndexOfIsCreateAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "is_create_account");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "account_name");
      final int _cursorIndexOfCreateBank = CursorUtil.getColumnIndexOrThrow(_cursor, "create_bank");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfFinanceName = CursorUtil.getColumnIndexOrThrow(_cursor, "finance_name");
      final int _cursorIndexOfBusinessAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "business_address");
      final int _cursorIndexOfCompanyHouse = CursorUtil.getColumnIndexOrThrow(_cursor, "company_house");
      final int _cursorIndexOfStaff = CursorUtil.getColumnIndexOrThrow(_cursor, "staff");
      final int _cursorIndexOfBusinessInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "business_info");
      final int _cursorIndexOfBusinessIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "business_income");
      final int _cursorIndexOfIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "income");
      final int _cursorIndexOfSalesIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_income");
      final int _cursorIndexOfAssets = CursorUtil.getColumnIndexOrThrow(_cursor, "assets");
      final int _cursorIndexOfGuarantee = CursorUtil.getColumnIndexOrThrow(_cursor, "guarantee");
      final int _cursorIndexOfFinancing = CursorUtil.getColumnIndexOrThrow(_cursor, "financing");
      final int _cursorIndexOfTaxes = CursorUtil.getColumnIndexOrThrow(_cursor, "taxes");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "imgs");
      // getCount sizes the list up front to the number of result rows.
      final List<FarmerCompany> _result = new ArrayList<FarmerCompany>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances to each row and ends
      // the loop when the rows run out.
      while (_cursor.moveToNext()) {
        final FarmerCompany _item;
        // Each row gets a fresh object built with the no-argument constructor and is then filled
        // one field at a time.
        _item = new FarmerCompany();
        // id and pointId are assigned as public fields; every other column goes through a setter.
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.pointId = _cursor.getLong(_cursorIndexOfPointId);
        _item.setCloudId(_cursor.getInt(_cursorIndexOfCloudId));
        final String _tmpCompanyName;
        // An explicit isNull check carries SQL NULL through as a Java null, and the same check
        // appears for each text column.
        if (_cursor.isNull(_cursorIndexOfCompanyName)) {
          _tmpCompanyName = null;
        } else {
          _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
        }
        _item.setCompanyName(_tmpCompanyName);
        final String _tmpCompanyCode;
        if (_cursor.isNull(_cursorIndexOfCompanyCode)) {
          _tmpCompanyCode = null;
        } else {
          _tmpCompanyCode = _cursor.getString(_cursorIndexOfCompanyCode);
        }
        _item.setCompanyCode(_tmpCompanyCode);
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        _item.setPhone(_tmpPhone);
        final String _tmpRealEstate;
        if (_cursor.isNull(_cursorIndexOfRealEstate)) {
          _tmpRealEstate = null;
        } else {
          _tmpRealEstate = _cursor.getString(_cursorIndexOfRealEstate);
        }
        _item.setRealEstate(_tmpRealEstate);
        // Numeric columns are read without a null check, straight into the primitive setters.
        _item.setRealEstateValue(_cursor.getDouble(_cursorIndexOfRealEstateValue));
        final String _tmpMovables;
        if (_cursor.isNull(_cursorIndexOfMovables)) {
          _tmpMovables = null;
        } else {
          _tmpMovables = _cursor.getString(_cursorIndexOfMovables);
        }
        _item.setMovables(_tmpMovables);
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
        _item.setRating(_cursor.getInt(_cursorIndexOfRating));
        final String _tmpCreditInfo;
        if (_cursor.isNull(_cursorIndexOfCreditInfo)) {
          _tmpCreditInfo = null;
        } else {
          _tmpCreditInfo = _cursor.getString(_cursorIndexOfCreditInfo);
        }
        _item.setCreditInfo(_tmpCreditInfo);
        _item.setQuota(_cursor.getDouble(_cursorIndexOfQuota));
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final String _tmpCompanyType;
        if (_cursor.isNull(_cursorIndexOfCompanyType)) {
          _tmpCompanyType = null;
        } else {
          _tmpCompanyType = _cursor.getString(_cursorIndexOfCompanyType);
        }
        _item.setCompanyType(_tmpCompanyType);
        final String _tmpIndustry;
        if (_cursor.isNull(_cursorIndexOfIndustry)) {
          _tmpIndustry = null;
        } else {
          _tmpIndustry = _cursor.getString(_cursorIndexOfIndustry);
        }
        _item.setIndustry(_tmpIndustry);
        final String _tmpCompanyAddress;
        if (_cursor.isNull(_cursorIndexOfCompanyAddress)) {
          _tmpCompanyAddress = null;
        } else {
          _tmpCompanyAddress = _cursor.getString(_cursorIndexOfCompanyAddress);
        }
        _item.setCompanyAddress(_tmpCompanyAddress);
        final boolean _tmpIsCreateAccount;
        final int _tmp;
        // The stored integer becomes a boolean: 0 is false and any other value, such as the 1
        // written by insert, is true.
        _tmp = _cursor.getInt(_cursorIndexOfIsCreateAccount);
        _tmpIsCreateAccount = _tmp != 0;
        _item.setCreateAccount(_tmpIsCreateAccount);
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        _item.setAccount(_tmpAccount);
        final String _tmpAccountName;
        if (_cursor.isNull(_cursorIndexOfAccountName)) {
          _tmpAccountName = null;
        } else {
          _tmpAccountName = _cursor.getString(_cursorIndexOfAccountName);
        }
        _item.setAccountName(_tmpAccountName);
        final String _tmpCreateBank;
        if (_cursor.isNull(_cursorIndexOfCreateBank)) {
          _tmpCreateBank = null;
        } else {
          _tmpCreateBank = _cursor.getString(_cursorIndexOfCreateBank);
        }
        _item.setCreateBank(_tmpCreateBank);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpFinanceName;
        if (_cursor.isNull(_cursorIndexOfFinanceName)) {
          _tmpFinanceName = null;
        } else {
          _tmpFinanceName = _cursor.getString(_cursorIndexOfFinanceName);
        }
        _item.setFinanceName(_tmpFinanceName);
        final String _tmpBusinessAddress;
        if (_cursor.isNull(_cursorIndexOfBusinessAddress)) {
          _tmpBusinessAddress = null;
        } else {
          _tmpBusinessAddress = _cursor.getString(_cursorIndexOfBusinessAddress);
        }
        _item.setBusinessAddress(_tmpBusinessAddress);
        final String _tmpCompanyHouse;
        if (_cursor.isNull(_cursorIndexOfCompanyHouse)) {
          _tmpCompanyHouse = null;
        } else {
          _tmpCompanyHouse = _cursor.getString(_cursorIndexOfCompanyHouse);
        }
        _item.setCompanyHouse(_tmpCompanyHouse);
        // staff is read as an int, matching how the readers treat rating and cloud_id.
        _item.setStaff(_cursor.getInt(_cursorIndexOfStaff));
        final String _tmpBusinessInfo;
        if (_cursor.isNull(_cursorIndexOfBusinessInfo)) {
          _tmpBusinessInfo = null;
        } else {
          _tmpBusinessInfo = _cursor.getString(_cursorIndexOfBusinessInfo);
        }
        _item.setBusinessInfo(_tmpBusinessInfo);
        _item.setBusinessIncome(_cursor.getDouble(_cursorIndexOfBusinessIncome));
        _item.setIncome(_cursor.getDouble(_cursorIndexOfIncome));
        _item.setSalesIncome(_cursor.getDouble(_cursorIndexOfSalesIncome));
        _item.setAssets(_cursor.getDouble(_cursorIndexOfAssets));
        final String _tmpGuarantee;
        if (_cursor.isNull(_cursorIndexOfGuarantee)) {
          _tmpGuarantee = null;
        } else {
          _tmpGuarantee = _cursor.getString(_cursorIndexOfGuarantee);
        }
        _item.setGuarantee(_tmpGuarantee);
        final String _tmpFinancing;
        if (_cursor.isNull(_cursorIndexOfFinancing)) {
          _tmpFinancing = null;
        } else {
          _tmpFinancing = _cursor.getString(_cursorIndexOfFinancing);
        }
        _item.setFinancing(_tmpFinancing);
        final String _tmpTaxes;
        if (_cursor.isNull(_cursorIndexOfTaxes)) {
          _tmpTaxes = null;
        } else {
          _tmpTaxes = _cursor.getString(_cursorIndexOfTaxes);
        }
        _item.setTaxes(_tmpTaxes);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _item.setImgs(_tmpImgs);
        // The filled object is appended, so the list keeps the cursor's row order.
        _result.add(_item);
      }
      // The list holds only the new objects. The cursor has been read to its end and is closed by
      // the finally block below.
      return _result;
    } finally {
      // Runs even when a column lookup or a getter throws, so neither the cursor nor the pooled
      // query is left open.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the row whose id equals the argument, or null when there is none, so callers must
   * handle null.
   */
  @Override
  public FarmerCompany selectById(final long id) {
    final String _sql = "SELECT * FROM t_power_company WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the id at index 1, the single slot reserved by acquire(_sql, 1).
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same by-name lookup as in selectAll, repeated because each query has its own cursor.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_id");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
      final int _cursorIndexOfCompanyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "company_code");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfRealEstate = CursorUtil.getColumnIndexOrThrow(_cursor, "real_estate");
      final int _cursorIndexOfRealEstateValue = CursorUtil.getColumnIndexOrThrow(_cursor, "real_estate_value");
      final int _cursorIndexOfMovables = CursorUtil.getColumnIndexOrThrow(_cursor, "movables");
      final int _cursorIndexOfMovablesValue = CursorUtil.getColumnIndexOrThrow(_cursor, "movables_value");
      final int _cursorIndexOfOtherAssets = CursorUtil.getColumnIndexOrThrow(_cursor, "other_assets");
      final int _cursorIndexOfInventory = CursorUtil.getColumnIndexOrThrow(_cursor, "inventory");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfCreditInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_info");
      final int _cursorIndexOfQuota = CursorUtil.getColumnIndexOrThrow(_cursor, "quota");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCompanyType = CursorUtil.getColumnIndexOrThrow(_cursor, "company_type");
      final int _cursorIndexOfIndustry = CursorUtil.getColumnIndexOrThrow(_cursor, "industry");
      final int _cursorIndexOfCompanyAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "company_address");
      final int _cursorIndexOfIsCreateAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "is_create_account");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "account_name");
      final int _cursorIndexOfCreateBank = CursorUtil.getColumnIndexOrThrow(_cursor, "create_bank");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfFinanceName = CursorUtil.getColumnIndexOrThrow(_cursor, "finance_name");
      final int _cursorIndexOfBusinessAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "business_address");
      final int _cursorIndexOfCompanyHouse = CursorUtil.getColumnIndexOrThrow(_cursor, "company_house");
      final int _cursorIndexOfStaff = CursorUtil.getColumnIndexOrThrow(_cursor, "staff");
      final int _cursorIndexOfBusinessInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "business_info");
      final int _cursorIndexOfBusinessIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "business_income");
      final int _cursorIndexOfIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "income");
      final int _cursorIndexOfSalesIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_income");
      final int _cursorIndexOfAssets = CursorUtil.getColumnIndexOrThrow(_cursor, "assets");
      final int _cursorIndexOfGuarantee = CursorUtil.getColumnIndexOrThrow(_cursor, "guarantee");
      final int _cursorIndexOfFinancing = CursorUtil.getColumnIndexOrThrow(_cursor, "financing");
      final int _cursorIndexOfTaxes = CursorUtil.getColumnIndexOrThrow(_cursor, "taxes");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "imgs");
      final FarmerCompany _result;
      // Only the first row is read. moveToFirst returns false on an empty result, which leads to
      // the null below.
      if(_cursor.moveToFirst()) {
        _result = new FarmerCompany();
        // From here the mapping matches selectAll field for field, including the null checks on
        // text and the 1/0 boolean.
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.pointId = _cursor.getLong(_cursorIndexOfPointId);
        _result.setCloudId(_cursor.getInt(_cursorIndexOfCloudId));
        final String _tmpCompanyName;
        if (_cursor.isNull(_cursorIndexOfCompanyName)) {
          _tmpCompanyName = null;
        } else {
          _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
        }
        _result.setCompanyName(_tmpCompanyName);
        final String _tmpCompanyCode;
        if (_cursor.isNull(_cursorIndexOfCompanyCode)) {
          _tmpCompanyCode = null;
        } else {
          _tmpCompanyCode = _cursor.getString(_cursorIndexOfCompanyCode);
        }
        _result.setCompanyCode(_tmpCompanyCode);
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        _result.setPhone(_tmpPhone);
        final String _tmpRealEstate;
        if (_cursor.isNull(_cursorIndexOfRealEstate)) {
          _tmpRealEstate = null;
        } else {
          _tmpRealEstate = _cursor.getString(_cursorIndexOfRealEstate);
        }
        _result.setRealEstate(_tmpRealEstate);
        // Doubles such as real_estate_value go directly into their setters, as in the other
        // readers.
        _result.setRealEstateValue(_cursor.getDouble(_cursorIndexOfRealEstateValue));
        final String _tmpMovables;
        if (_cursor.isNull(_cursorIndexOfMovables)) {
          _tmpMovables = null;
        } else {
          _tmpMovables = _cursor.getString(_cursorIndexOfMovables);
        }
        _result.setMovables(_tmpMovables);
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
        final String _tmpCreditInfo;
        if (_cursor.isNull(_cursorIndexOfCreditInfo)) {
          _tmpCreditInfo = null;
        } else {
          _tmpCreditInfo = _cursor.getString(_cursorIndexOfCreditInfo);
        }
        _result.setCreditInfo(_tmpCreditInfo);
        _result.setQuota(_cursor.getDouble(_cursorIndexOfQuota));
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        final String _tmpCompanyType;
        if (_cursor.isNull(_cursorIndexOfCompanyType)) {
          _tmpCompanyType = null;
        } else {
          _tmpCompanyType = _cursor.getString(_cursorIndexOfCompanyType);
        }
        _result.setCompanyType(_tmpCompanyType);
        final String _tmpIndustry;
        if (_cursor.isNull(_cursorIndexOfIndustry)) {
          _tmpIndustry = null;
        } else {
          _tmpIndustry = _cursor.getString(_cursorIndexOfIndustry);
        }
        _result.setIndustry(_tmpIndustry);
        final String _tmpCompanyAddress;
        if (_cursor.isNull(_cursorIndexOfCompanyAddress)) {
          _tmpCompanyAddress = null;
        } else {
          _tmpCompanyAddress = _cursor.getString(_cursorIndexOfCompanyAddress);
        }
        _result.setCompanyAddress(_tmpCompanyAddress);
        final boolean _tmpIsCreateAccount;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCreateAccount);
        // Nonzero becomes true, exactly as in selectAll.
        _tmpIsCreateAccount = _tmp != 0;
        _result.setCreateAccount(_tmpIsCreateAccount);
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        _result.setAccount(_tmpAccount);
        final String _tmpAccountName;
        if (_cursor.isNull(_cursorIndexOfAccountName)) {
          _tmpAccountName = null;
        } else {
          _tmpAccountName = _cursor.getString(_cursorIndexOfAccountName);
        }
        _result.setAccountName(_tmpAccountName);
        final String _tmpCreateBank;
        if (_cursor.isNull(_cursorIndexOfCreateBank)) {
          _tmpCreateBank = null;
        } else {
          _tmpCreateBank = _cursor.getString(_cursorIndexOfCreateBank);
        }
        _result.setCreateBank(_tmpCreateBank);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpFinanceName;
        if (_cursor.isNull(_cursorIndexOfFinanceName)) {
          _tmpFinanceName = null;
        } else {
          _tmpFinanceName = _cursor.getString(_cursorIndexOfFinanceName);
        }
        _result.setFinanceName(_tmpFinanceName);
        final String _tmpBusinessAddress;
        if (_cursor.isNull(_cursorIndexOfBusinessAddress)) {
          _tmpBusinessAddress = null;
        } else {
          _tmpBusinessAddress = _cursor.getString(_cursorIndexOfBusinessAddress);
        }
        _result.setBusinessAddress(_tmpBusinessAddress);
        final String _tmpCompanyHouse;
        if (_cursor.isNull(_cursorIndexOfCompanyHouse)) {
          _tmpCompanyHouse = null;
        } else {
          _tmpCompanyHouse = _cursor.getString(_cursorIndexOfCompanyHouse);
        }
        _result.setCompanyHouse(_tmpCompanyHouse);
        _result.setStaff(_cursor.getInt(_cursorIndexOfStaff));
        final String _tmpBusinessInfo;
        if (_cursor.isNull(_cursorIndexOfBusinessInfo)) {
          _tmpBusinessInfo = null;
        } else {
          _tmpBusinessInfo = _cursor.getString(_cursorIndexOfBusinessInfo);
        }
        _result.setBusinessInfo(_tmpBusinessInfo);
        // The four income and asset doubles are read in the same order they are bound.
        _result.setBusinessIncome(_cursor.getDouble(_cursorIndexOfBusinessIncome));
        _result.setIncome(_cursor.getDouble(_cursorIndexOfIncome));
        _result.setSalesIncome(_cursor.getDouble(_cursorIndexOfSalesIncome));
        _result.setAssets(_cursor.getDouble(_cursorIndexOfAssets));
        final String _tmpGuarantee;
        if (_cursor.isNull(_cursorIndexOfGuarantee)) {
          _tmpGuarantee = null;
        } else {
          _tmpGuarantee = _cursor.getString(_cursorIndexOfGuarantee);
        }
        _result.setGuarantee(_tmpGuarantee);
        final String _tmpFinancing;
        if (_cursor.isNull(_cursorIndexOfFinancing)) {
          _tmpFinancing = null;
        } else {
          _tmpFinancing = _cursor.getString(_cursorIndexOfFinancing);
        }
        _result.setFinancing(_tmpFinancing);
        final String _tmpTaxes;
        if (_cursor.isNull(_cursorIndexOfTaxes)) {
          _tmpTaxes = null;
        } else {
          _tmpTaxes = _cursor.getString(_cursorIndexOfTaxes);
        }
        _result.setTaxes(_tmpTaxes);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _result.setImgs(_tmpImgs);
      } else {
        // With no matching row, the method returns null rather than an empty object.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs after the result is built and before it reaches the caller.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up by point_id, not id, even though the parameter is named id. Returns the first
   * matching row or null. If several rows share the point_id, no ORDER BY decides which comes
   * first, so SQLite's order does.
   */
  @Override
  public FarmerCompany selectByPointId(final long id) {
    final String _sql = "SELECT * FROM t_power_company WHERE point_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is compared with point_id through the single placeholder.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes come from this query's own cursor, as in the other readers.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_id");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
      final int _cursorIndexOfCompanyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "company_code");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfRealEstate = CursorUtil.getColumnIndexOrThrow(_cursor, "real_estate");
      final int _cursorIndexOfRealEstateValue = CursorUtil.getColumnIndexOrThrow(_cursor, "real_estate_value");
      final int _cursorIndexOfMovables = CursorUtil.getColumnIndexOrThrow(_cursor, "movables");
      final int _cursorIndexOfMovablesValue = CursorUtil.getColumnIndexOrThrow(_cursor, "movables_value");
      final int _cursorIndexOfOtherAssets = CursorUtil.getColumnIndexOrThrow(_cursor, "other_assets");
      final int _cursorIndexOfInventory = CursorUtil.getColumnIndexOrThrow(_cursor, "inventory");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfCreditInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_info");
      final int _cursorIndexOfQuota = CursorUtil.getColumnIndexOrThrow(_cursor, "quota");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfCompanyType = CursorUtil.getColumnIndexOrThrow(_cursor, "company_type");
      final int _cursorIndexOfIndustry = CursorUtil.getColumnIndexOrThrow(_cursor, "industry");
      final int _cursorIndexOfCompanyAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "company_address");
      final int _cursorIndexOfIsCreateAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "is_create_account");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "account_name");
      final int _cursorIndexOfCreateBank = CursorUtil.getColumnIndexOrThrow(_cursor, "create_bank");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfFinanceName = CursorUtil.getColumnIndexOrThrow(_cursor, "finance_name");
      final int _cursorIndexOfBusinessAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "business_address");
      final int _cursorIndexOfCompanyHouse = CursorUtil.getColumnIndexOrThrow(_cursor, "company_house");
      final int _cursorIndexOfStaff = CursorUtil.getColumnIndexOrThrow(_cursor, "staff");
      final int _cursorIndexOfBusinessInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "business_info");
      final int _cursorIndexOfBusinessIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "business_income");
      final int _cursorIndexOfIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "income");
      final int _cursorIndexOfSalesIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_income");
      final int _cursorIndexOfAssets = CursorUtil.getColumnIndexOrThrow(_cursor, "assets");
      final int _cursorIndexOfGuarantee = CursorUtil.getColumnIndexOrThrow(_cursor, "guarantee");
      final int _cursorIndexOfFinancing = CursorUtil.getColumnIndexOrThrow(_cursor, "financing");
      final int _cursorIndexOfTaxes = CursorUtil.getColumnIndexOrThrow(_cursor, "taxes");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "imgs");
      final FarmerCompany _result;
      // moveToFirst returns false when no row has this point_id.
      if(_cursor.moveToFirst()) {
        _result = new FarmerCompany();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        // The pointId read back here equals the argument that selected the row.
        _result.pointId = _cursor.getLong(_cursorIndexOfPointId);
        _result.setCloudId(_cursor.getInt(_cursorIndexOfCloudId));
        final String _tmpCompanyName;
        if (_cursor.isNull(_cursorIndexOfCompanyName)) {
          _tmpCompanyName = null;
        } else {
          _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
        }
        _result.setCompanyName(_tmpCompanyName);
        final String _tmpCompanyCode;
        if (_cursor.isNull(_cursorIndexOfCompanyCode)) {
          _tmpCompanyCode = null;
        } else {
          _tmpCompanyCode = _cursor.getString(_cursorIndexOfCompanyCode);
        }
        _result.setCompanyCode(_tmpCompanyCode);
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        _result.setPhone(_tmpPhone);
        final String _tmpRealEstate;
        if (_cursor.isNull(_cursorIndexOfRealEstate)) {
          _tmpRealEstate = null;
        } else {
          _tmpRealEstate = _cursor.getString(_cursorIndexOfRealEstate);
        }
        _result.setRealEstate(_tmpRealEstate);
        _result.setRealEstateValue(_cursor.getDouble(_cursorIndexOfRealEstateValue));
        final String _tmpMovables;
        if (_cursor.isNull(_cursorIndexOfMovables)) {
          _tmpMovables = null;
        } else {
          _tmpMovables = _cursor.getString(_cursorIndexOfMovables);
        }
        _result.setMovables(_tmpMovables);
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
        final String _tmpCreditInfo;
        if (_cursor.isNull(_cursorIndexOfCreditInfo)) {
          _tmpCreditInfo = null;
        } else {
          _tmpCreditInfo = _cursor.getString(_cursorIndexOfCreditInfo);
        }
        _result.setCreditInfo(_tmpCreditInfo);
        _result.setQuota(_cursor.getDouble(_cursorIndexOfQuota));
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        final String _tmpCompanyType;
        if (_cursor.isNull(_cursorIndexOfCompanyType)) {
          _tmpCompanyType = null;
        } else {
          _tmpCompanyType = _cursor.getString(_cursorIndexOfCompanyType);
        }
        _result.setCompanyType(_tmpCompanyType);
        final String _tmpIndustry;
        if (_cursor.isNull(_cursorIndexOfIndustry)) {
          _tmpIndustry = null;
        } else {
          _tmpIndustry = _cursor.getString(_cursorIndexOfIndustry);
        }
        _result.setIndustry(_tmpIndustry);
        final String _tmpCompanyAddress;
        if (_cursor.isNull(_cursorIndexOfCompanyAddress)) {
          _tmpCompanyAddress = null;
        } else {
          _tmpCompanyAddress = _cursor.getString(_cursorIndexOfCompanyAddress);
        }
        _result.setCompanyAddress(_tmpCompanyAddress);
        final boolean _tmpIsCreateAccount;
        final int _tmp;
        // The boolean is decoded from its integer column as in the other two readers.
        _tmp = _cursor.getInt(_cursorIndexOfIsCreateAccount);
        _tmpIsCreateAccount = _tmp != 0;
        _result.setCreateAccount(_tmpIsCreateAccount);
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        _result.setAccount(_tmpAccount);
        final String _tmpAccountName;
        if (_cursor.isNull(_cursorIndexOfAccountName)) {
          _tmpAccountName = null;
        } else {
          _tmpAccountName = _cursor.getString(_cursorIndexOfAccountName);
        }
        _result.setAccountName(_tmpAccountName);
        final String _tmpCreateBank;
        if (_cursor.isNull(_cursorIndexOfCreateBank)) {
          _tmpCreateBank = null;
        } else {
          _tmpCreateBank = _cursor.getString(_cursorIndexOfCreateBank);
        }
        _result.setCreateBank(_tmpCreateBank);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpFinanceName;
        if (_cursor.isNull(_cursorIndexOfFinanceName)) {
          _tmpFinanceName = null;
        } else {
          _tmpFinanceName = _cursor.getString(_cursorIndexOfFinanceName);
        }
        _result.setFinanceName(_tmpFinanceName);
        final String _tmpBusinessAddress;
        if (_cursor.isNull(_cursorIndexOfBusinessAddress)) {
          _tmpBusinessAddress = null;
        } else {
          _tmpBusinessAddress = _cursor.getString(_cursorIndexOfBusinessAddress);
        }
        _result.setBusinessAddress(_tmpBusinessAddress);
        final String _tmpCompanyHouse;
        if (_cursor.isNull(_cursorIndexOfCompanyHouse)) {
          _tmpCompanyHouse = null;
        } else {
          _tmpCompanyHouse = _cursor.getString(_cursorIndexOfCompanyHouse);
        }
        _result.setCompanyHouse(_tmpCompanyHouse);
        // staff and the doubles that follow are read without null checks, like every numeric
        // column.
        _result.setStaff(_cursor.getInt(_cursorIndexOfStaff));
        final String _tmpBusinessInfo;
        if (_cursor.isNull(_cursorIndexOfBusinessInfo)) {
          _tmpBusinessInfo = null;
        } else {
          _tmpBusinessInfo = _cursor.getString(_cursorIndexOfBusinessInfo);
        }
        _result.setBusinessInfo(_tmpBusinessInfo);
        _result.setBusinessIncome(_cursor.getDouble(_cursorIndexOfBusinessIncome));
        _result.setIncome(_cursor.getDouble(_cursorIndexOfIncome));
        _result.setSalesIncome(_cursor.getDouble(_cursorIndexOfSalesIncome));
        _result.setAssets(_cursor.getDouble(_cursorIndexOfAssets));
        final String _tmpGuarantee;
        if (_cursor.isNull(_cursorIndexOfGuarantee)) {
          _tmpGuarantee = null;
        } else {
          _tmpGuarantee = _cursor.getString(_cursorIndexOfGuarantee);
        }
        _result.setGuarantee(_tmpGuarantee);
        final String _tmpFinancing;
        if (_cursor.isNull(_cursorIndexOfFinancing)) {
          _tmpFinancing = null;
        } else {
          _tmpFinancing = _cursor.getString(_cursorIndexOfFinancing);
        }
        _result.setFinancing(_tmpFinancing);
        final String _tmpTaxes;
        if (_cursor.isNull(_cursorIndexOfTaxes)) {
          _tmpTaxes = null;
        } else {
          _tmpTaxes = _cursor.getString(_cursorIndexOfTaxes);
        }
        _result.setTaxes(_tmpTaxes);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _result.setImgs(_tmpImgs);
      } else {
        // An absent point_id gives null.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query here mirrors selectById.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports the type converters this DAO needs. The list is empty because every column is bound
   * and read as a long, int, double or string, with the boolean stored as an integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
