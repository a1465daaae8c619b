/*
 * Stores and loads BankCompany records in the SQLite table t_power_company through Room, mapping
 * 37 columns to the entity's fields in both directions. The constructor builds four reusable
 * statement wrappers: insert, update, delete-all and delete-by-id. The write methods run those
 * statements inside their own transaction, so an exception before setTransactionSuccessful rolls
 * the write back. The read methods build a pooled query per call, run it through DBUtil and copy
 * each cursor row field by field into a new BankCompany. On the way, SQL NULL becomes Java null
 * for text columns and 1/0 becomes a boolean for is_create_account. Each DAO method first asserts
 * it is not in a suspending transaction, and every statement, query and cursor acquired here is
 * freed in a finally block.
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
 * Implements BankCompanyDao against a single RoomDatabase. The statement wrappers in the fields
 * are created once in the constructor and shared by every call on this instance, while each read
 * builds its query object per call and returns it to the pool afterwards.
 */
@SuppressWarnings({"unchecked", "deprecation", "CanBeFinal"})
public final class BankCompanyDao_Impl implements BankCompanyDao {
  // The database every method runs against; it supplies the transactions, and the adapters and
  // shared statements below are bound to it.
  private final RoomDatabase db;

  // Holds the INSERT and knows how to bind one BankCompany onto it; insert uses it to write a row
  // and obtain the new row id.
  private final EntityInsertionAdapter<BankCompany> insertionAdapter;

  // Holds the UPDATE keyed on id and reports how many rows it changed; update is its only user
  // here.
  private final EntityDeletionOrUpdateAdapter<BankCompany> updateAdapter;

  // Wraps the parameterless DELETE of every row; deleteAll acquires it before its transaction and
  // releases it in the finally block.
  private final SharedSQLiteStatement deleteAllStatement;

  // Wraps the single-parameter DELETE by id; deleteById binds the id at index 1 on each call
  // before executing.
  private final SharedSQLiteStatement deleteByIdStatement;

  // Only stores db and creates the four wrapper objects with their SQL text; the constructor
  // itself executes no statement.
  public BankCompanyDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<BankCompany>(db) {
      @Override
      public String createQuery() {
        // The column list and the 37 placeholders must stay in the same order as the bind indexes
        // in bind below. nullif(?, 0) hands SQLite NULL instead of 0 for the id, so an entity
        // whose id is 0 lets an integer primary key pick a new key, while id 42 is stored as 42.
        // OR ABORT makes a constraint clash, such as reusing an existing id, throw and undo this
        // statement.
        return "INSERT OR ABORT INTO `t_power_company` (`id`,`point_id`,`cloud_id`,`company_name`,`company_code`,`phone`,`real_estate`,`real_estate_value`,`movables`,`movables_value`,`other_assets`,`inventory`,`rating`,`credit_info`,`quota`,`desc`,`company_type`,`industry`,`company_address`,`is_create_account`,`account`,`account_name`,`create_bank`,`create_time`,`finance_name`,`business_address`,`company_house`,`staff`,`business_info`,`business_income`,`income`,`sales_income`,`assets`,`guarantee`,`financing`,`taxes`,`imgs`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BankCompany value) {
        // Indexes are 1-based and follow createQuery's column order: 1 is id, 2 point_id, 3
        // cloud_id, up to 37 for imgs. Values bound with bindLong or bindDouble get no null
        // branch, so those columns always receive a number, never NULL.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.pointId);
        stmt.bindLong(3, value.getCloudId());
        // Every text field uses this branch. Null is bound as SQL NULL explicitly, and the read
        // methods turn NULL back into null, so an absent value survives a round trip as null
        // rather than turning into some other string.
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
        // real_estate at 7, its value at 8 and movables at 9 alternate text and number; shifting
        // any one index would place a value under the wrong column without an error from SQLite.
        if (value.getRealEstate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRealEstate());
        }
        // real_estate_value is a double bound directly, with no null case; the readers fetch it
        // with getDouble, so the same number comes back.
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
        // rating is widened to long for binding and read back with getInt, so only values in int
        // range round-trip unchanged.
        stmt.bindLong(13, value.getRating());
        if (value.getCreditInfo() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCreditInfo());
        }
        // quota at index 15 is bound as a double, matching the getDouble read in the select
        // methods.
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
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; the
        // readers treat any non-zero value as true.
        final int tmp = value.isCreateAccount() ? 1 : 0;
        // Index 20 matches is_create_account, the twentieth column in the INSERT list.
        stmt.bindLong(20, tmp);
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
        // create_time is handled as text here, bound with bindString and read back with getString,
        // so whatever string the entity holds is stored unchanged.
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
        // staff is bound as a long at index 28 and read back with getInt by the select methods.
        stmt.bindLong(28, value.getStaff());
        if (value.getBusinessInfo() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getBusinessInfo());
        }
        // Indexes 30 to 33 bind four consecutive double columns. Swapping two of these getters
        // would silently exchange values between columns, because all four share a type and
        // nothing checks which value goes where.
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
        // imgs is the last of the 37 parameters; adding a column means extending both the SQL text
        // and this bind sequence in step, and the update binder too.
        if (value.getImgs() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getImgs());
        }
      }
    };
    // Shares the insert binder's layout for indexes 1 to 37 and adds index 38 for the WHERE
    // clause, so both bind methods must change together whenever a column is added, removed or
    // moved.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<BankCompany>(db) {
      @Override
      public String createQuery() {
        // A row is matched only by id; if none matches, nothing is written and the adapter reports
        // 0 rows. SET `id` = ? receives the same value as the WHERE parameter, so the key itself
        // never changes. OR ABORT turns a constraint failure into an exception.
        return "UPDATE OR ABORT `t_power_company` SET `id` = ?,`point_id` = ?,`cloud_id` = ?,`company_name` = ?,`company_code` = ?,`phone` = ?,`real_estate` = ?,`real_estate_value` = ?,`movables` = ?,`movables_value` = ?,`other_assets` = ?,`inventory` = ?,`rating` = ?,`credit_info` = ?,`quota` = ?,`desc` = ?,`company_type` = ?,`industry` = ?,`company_address` = ?,`is_create_account` = ?,`account` = ?,`account_name` = ?,`create_bank` = ?,`create_time` = ?,`finance_name` = ?,`business_address` = ?,`company_house` = ?,`staff` = ?,`business_info` = ?,`business_income` = ?,`income` = ?,`sales_income` = ?,`assets` = ?,`guarantee` = ?,`financing` = ?,`taxes` = ?,`imgs` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BankCompany value) {
        // Index 1 here feeds the SET clause for id, not the WHERE; the WHERE value is bound last,
        // at 38.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.pointId);
        stmt.bindLong(3, value.getCloudId());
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
        // Same 1/0 encoding as on insert, so a row written by either statement reads back the same
        // way.
        final int tmp = value.isCreateAccount() ? 1 : 0;
        stmt.bindLong(20, tmp);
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
        // Index 28 again maps to staff, keeping the update's SET list aligned with the insert's
        // column list.
        stmt.bindLong(28, value.getStaff());
        if (value.getBusinessInfo() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getBusinessInfo());
        }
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
        // Index 38 is the WHERE id = ? parameter. Binding value.id both here and at index 1 is
        // what keeps an update from moving the row to another key.
        stmt.bindLong(38, value.id);
      }
    };
    // Has no parameters, so the same compiled statement can run on every call with nothing to
    // bind.
    this.deleteAllStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_power_company";
        return _query;
      }
    };
    // One placeholder, which deleteById fills with the requested id before each execution.
    this.deleteByIdStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_power_company WHERE id = ?";
        return _query;
      }
    };
  }

  // Returns the row id SQLite reports for the new row; for example 15 when client.id was 0 and the
  // table assigns 15. This method does not write that id back into client, so callers who need it
  // must take it from the return value.
  @Override
  public long insert(final BankCompany client) {
    // Guards against this blocking call being made from within a suspending Room transaction; it
    // runs before beginTransaction so the check happens before anything is opened.
    db.assertNotSuspendingTransaction();
    // Wrapping the single insert in a transaction means a thrown constraint error leaves nothing
    // written; if the caller already holds a transaction, this one nests inside it and commits
    // only with the outer one.
    db.beginTransaction();
    try {
      // Binds client onto the shared insert statement, executes it and returns the rowid of the
      // inserted row.
      final long _result = insertionAdapter.insertAndReturnId(client);
      // Marking success before returning is what lets the finally block's endTransaction commit;
      // if the insert throws, this line is skipped and the transaction rolls back.
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  // Returns the number of rows whose id equals client.id and were rewritten, 0 when no such row
  // exists. It never inserts, so updating an entity that was never saved changes nothing and
  // returns 0.
  @Override
  public int update(final BankCompany client) {
    db.assertNotSuspendingTransaction();
    // The running total starts at 0 and receives the single handle result, so the returned value
    // is exactly the count of rows that one UPDATE changed.
    int _total = 0;
    db.beginTransaction();
    try {
      // handle binds client through the update binder, including the WHERE id at index 38,
      // executes it and returns the affected row count.
      _total += updateAdapter.handle(client);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  // Returns how many rows were removed; an empty table gives 0, which is not treated as an error.
  @Override
  public int deleteAll() {
    db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released only after
    // endTransaction in the finally, so it is handed back even if executing it throws.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the DELETE affected, which becomes the
      // method's result.
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  // Returns the number of rows removed for this id, 0 when no row has it. A missing id is not an
  // error.
  @Override
  public int deleteById(final long id) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
    int _argIndex = 1;
    // The id is the only parameter, bound at index 1 before the transaction begins.
    _stmt.bindLong(_argIndex, id);
    db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      // Releasing after endTransaction keeps the statement reserved until the transaction has
      // committed or rolled back.
      deleteByIdStatement.release(_stmt);
    }
  }

  // Returns the count of rows with this id rather than a boolean, so callers test for a value
  // greater than 0. It writes nothing, so no transaction is opened.
  @Override
  public int hasKey(final long id) {
    final String _sql = "SELECT COUNT(*) FROM t_power_company WHERE id = ?";
    // Takes a pooled query object sized for one argument; the finally block hands it back with
    // release once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    db.assertNotSuspendingTransaction();
    // false asks DBUtil to use the cursor as returned, without copying it, and null passes no
    // cancellation signal, so the query cannot be cancelled from outside.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // COUNT(*) always produces one row, so the first branch is the normal path; the fallback 0
      // only covers a cursor that unexpectedly has no row.
      if(_cursor.moveToFirst()) {
        // Column 0 is the single COUNT(*) value; for an id with no row it is 0.
        final int _result = _cursor.getInt(0);
        return _result;
      } else {
        return 0;
      }
    } finally {
      // Both the cursor and the pooled query are freed whether the read succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row as a new list. The query has no ORDER BY, so the order is whatever SQLite
  // yields; an empty table gives an empty list, never null.
  @Override
  public List<BankCompany> selectAll() {
    // SELECT * has no fixed column order, which is why each column's position is looked up by name
    // below instead of assumed.
    final String _sql = "SELECT * FROM t_power_company";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are resolved once before the loop and reused for every row.
      // getColumnIndexOrThrow throws if a column is absent, so a table lacking any of the 37
      // columns fails here rather than yielding half-filled objects.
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
      // The list is created with capacity equal to the row count, so adding the rows never has to
      // grow it.
      final List<BankCompany> _result = new ArrayList<BankCompany>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances to each row and ends
      // the loop when rows run out; with zero rows the body never runs.
      while(_cursor.moveToNext()) {
        final BankCompany _item;
        // Each row gets a fresh BankCompany; id and pointId are assigned to fields directly, every
        // other column through a setter.
        _item = new BankCompany();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        _item.pointId = _tmpPointId;
        // cloud_id is read as a 32-bit int and passed to setCloudId, so the field holds only
        // int-range values.
        final int _tmpCloudId;
        _tmpCloudId = _cursor.getInt(_cursorIndexOfCloudId);
        _item.setCloudId(_tmpCloudId);
        final String _tmpCompanyName;
        // isNull is checked before getString so a NULL column maps to null by an explicit choice,
        // matching the bindNull branch in the binders.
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
        final double _tmpRealEstateValue;
        // Numeric columns get no isNull check: a NULL in real_estate_value is still read through
        // getDouble, and the primitive result can never be null.
        _tmpRealEstateValue = _cursor.getDouble(_cursorIndexOfRealEstateValue);
        _item.setRealEstateValue(_tmpRealEstateValue);
        final String _tmpMovables;
        if (_cursor.isNull(_cursorIndexOfMovables)) {
          _tmpMovables = null;
        } else {
          _tmpMovables = _cursor.getString(_cursorIndexOfMovables);
        }
        _item.setMovables(_tmpMovables);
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
        // rating comes back through getInt, the narrow counterpart of the bindLong used when
        // writing.
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final String _tmpCreditInfo;
        if (_cursor.isNull(_cursorIndexOfCreditInfo)) {
          _tmpCreditInfo = null;
        } else {
          _tmpCreditInfo = _cursor.getString(_cursorIndexOfCreditInfo);
        }
        _item.setCreditInfo(_tmpCreditInfo);
        final double _tmpQuota;
        // quota is read as a double with the same no-null rule as the other numeric columns.
        _tmpQuota = _cursor.getDouble(_cursorIndexOfQuota);
        _item.setQuota(_tmpQuota);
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
        _tmp = _cursor.getInt(_cursorIndexOfIsCreateAccount);
        // Any non-zero integer counts as true, so a stored 1, or even 2, reads back as true; only
        // 0 gives false.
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
        // create_time is copied through as a string with no parsing, so its format is whatever was
        // stored.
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
        final int _tmpStaff;
        // staff is read as an int; a value written outside int range would not come back
        // unchanged.
        _tmpStaff = _cursor.getInt(_cursorIndexOfStaff);
        _item.setStaff(_tmpStaff);
        final String _tmpBusinessInfo;
        if (_cursor.isNull(_cursorIndexOfBusinessInfo)) {
          _tmpBusinessInfo = null;
        } else {
          _tmpBusinessInfo = _cursor.getString(_cursorIndexOfBusinessInfo);
        }
        _item.setBusinessInfo(_tmpBusinessInfo);
        final double _tmpBusinessIncome;
        // The four doubles from business_income to assets are read by name, so their order in the
        // table does not matter here, unlike in the binders.
        _tmpBusinessIncome = _cursor.getDouble(_cursorIndexOfBusinessIncome);
        _item.setBusinessIncome(_tmpBusinessIncome);
        final double _tmpIncome;
        _tmpIncome = _cursor.getDouble(_cursorIndexOfIncome);
        _item.setIncome(_tmpIncome);
        final double _tmpSalesIncome;
        _tmpSalesIncome = _cursor.getDouble(_cursorIndexOfSalesIncome);
        _item.setSalesIncome(_tmpSalesIncome);
        final double _tmpAssets;
        _tmpAssets = _cursor.getDouble(_cursorIndexOfAssets);
        _item.setAssets(_tmpAssets);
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
        // Every mapped row is added in cursor order; no filtering or de-duplication happens.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if a column lookup throws partway
      // through.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the row with this id, or null when there is none, so callers must handle null. Only
  // the first cursor row is read.
  @Override
  public BankCompany selectById(final long id) {
    final String _sql = "SELECT * FROM t_power_company WHERE id = ?";
    // A fresh pooled query with one argument slot; it goes back to the pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Same by-name column lookup as selectAll, repeated on each call; a missing column throws
      // before any row is read.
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
      final BankCompany _result;
      // moveToFirst is false for an empty result, which takes the else branch and yields null
      // instead of an empty BankCompany.
      if(_cursor.moveToFirst()) {
        // The field mapping below matches selectAll's loop body exactly, so a column change has to
        // be applied in all three readers.
        _result = new BankCompany();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.id = _tmpId;
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        _result.pointId = _tmpPointId;
        final int _tmpCloudId;
        _tmpCloudId = _cursor.getInt(_cursorIndexOfCloudId);
        _result.setCloudId(_tmpCloudId);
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
        final double _tmpRealEstateValue;
        _tmpRealEstateValue = _cursor.getDouble(_cursorIndexOfRealEstateValue);
        _result.setRealEstateValue(_tmpRealEstateValue);
        final String _tmpMovables;
        if (_cursor.isNull(_cursorIndexOfMovables)) {
          _tmpMovables = null;
        } else {
          _tmpMovables = _cursor.getString(_cursorIndexOfMovables);
        }
        _result.setMovables(_tmpMovables);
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
        final String _tmpCreditInfo;
        if (_cursor.isNull(_cursorIndexOfCreditInfo)) {
          _tmpCreditInfo = null;
        } else {
          _tmpCreditInfo = _cursor.getString(_cursorIndexOfCreditInfo);
        }
        _result.setCreditInfo(_tmpCreditInfo);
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
        _tmpIsCreateAccount = _tmp != 0;
        // Uses the same non-zero-is-true rule as selectAll, so both readers agree on the flag's
        // value.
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
        final int _tmpStaff;
        _tmpStaff = _cursor.getInt(_cursorIndexOfStaff);
        _result.setStaff(_tmpStaff);
        final String _tmpBusinessInfo;
        if (_cursor.isNull(_cursorIndexOfBusinessInfo)) {
          _tmpBusinessInfo = null;
        } else {
          _tmpBusinessInfo = _cursor.getString(_cursorIndexOfBusinessInfo);
        }
        _result.setBusinessInfo(_tmpBusinessInfo);
        final double _tmpBusinessIncome;
        _tmpBusinessIncome = _cursor.getDouble(_cursorIndexOfBusinessIncome);
        _result.setBusinessIncome(_tmpBusinessIncome);
        final double _tmpIncome;
        _tmpIncome = _cursor.getDouble(_cursorIndexOfIncome);
        _result.setIncome(_tmpIncome);
        final double _tmpSalesIncome;
        _tmpSalesIncome = _cursor.getDouble(_cursorIndexOfSalesIncome);
        _result.setSalesIncome(_tmpSalesIncome);
        final double _tmpAssets;
        _tmpAssets = _cursor.getDouble(_cursorIndexOfAssets);
        _result.setAssets(_tmpAssets);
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
        // No row with this id: null is the only signal of absence, and it is never an exception.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs on both the found and not-found paths, and also when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // The argument, named id, is bound against point_id, not against the key. If several rows share
  // that point_id, only the first one the cursor yields is returned, and with no ORDER BY which
  // row that is is not fixed. No match gives null.
  @Override
  public BankCompany selectByPointId(final long id) {
    final String _sql = "SELECT * FROM t_power_company WHERE point_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Index 1 is the only placeholder, the point_id compared in the WHERE clause.
    _statement.bindLong(_argIndex, id);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column lookup and row mapping mirror selectById, since both select every column of
      // t_power_company.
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
      final BankCompany _result;
      // Only the first matching row is mapped; any further rows with the same point_id are left
      // unread on the cursor.
      if(_cursor.moveToFirst()) {
        _result = new BankCompany();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        // id is taken from the row itself, so the returned object carries the table key even
        // though the lookup went by point_id.
        _result.id = _tmpId;
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        _result.pointId = _tmpPointId;
        final int _tmpCloudId;
        _tmpCloudId = _cursor.getInt(_cursorIndexOfCloudId);
        _result.setCloudId(_tmpCloudId);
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
        final double _tmpRealEstateValue;
        _tmpRealEstateValue = _cursor.getDouble(_cursorIndexOfRealEstateValue);
        _result.setRealEstateValue(_tmpRealEstateValue);
        final String _tmpMovables;
        if (_cursor.isNull(_cursorIndexOfMovables)) {
          _tmpMovables = null;
        } else {
          _tmpMovables = _cursor.getString(_cursorIndexOfMovables);
        }
        _result.setMovables(_tmpMovables);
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
        final String _tmpCreditInfo;
        if (_cursor.isNull(_cursorIndexOfCreditInfo)) {
          _tmpCreditInfo = null;
        } else {
          _tmpCreditInfo = _cursor.getString(_cursorIndexOfCreditInfo);
        }
        _result.setCreditInfo(_tmpCreditInfo);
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
        // The same 1/0 decoding as in the other readers keeps is_create_account consistent across
        // all three.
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
        final int _tmpStaff;
        _tmpStaff = _cursor.getInt(_cursorIndexOfStaff);
        _result.setStaff(_tmpStaff);
        final String _tmpBusinessInfo;
        if (_cursor.isNull(_cursorIndexOfBusinessInfo)) {
          _tmpBusinessInfo = null;
        } else {
          _tmpBusinessInfo = _cursor.getString(_cursorIndexOfBusinessInfo);
        }
        _result.setBusinessInfo(_tmpBusinessInfo);
        final double _tmpBusinessIncome;
        _tmpBusinessIncome = _cursor.getDouble(_cursorIndexOfBusinessIncome);
        _result.setBusinessIncome(_tmpBusinessIncome);
        final double _tmpIncome;
        _tmpIncome = _cursor.getDouble(_cursorIndexOfIncome);
        _result.setIncome(_tmpIncome);
        final double _tmpSalesIncome;
        _tmpSalesIncome = _cursor.getDouble(_cursorIndexOfSalesIncome);
        _result.setSalesIncome(_tmpSalesIncome);
        final double _tmpAssets;
        _tmpAssets = _cursor.getDouble(_cursorIndexOfAssets);
        _result.setAssets(_tmpAssets);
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
        // No row has this point_id, so the method returns null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first, then the pooled query is released, on every exit path.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list. Each column maps to a type the binders and cursor handle directly:
  // long, int, double, String, and the boolean stored as an integer. This DAO therefore needs no
  // converter classes.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
