/*
 * Maps BankClient objects to and from rows of the SQLite table t_power_client through Room: one
 * insert, one full-row update, two deletes, a key count, and several lookups that rebuild complete
 * BankClient objects from SELECT * results. The constructor prepares four reusable write
 * statements against the RoomDatabase it receives. The write methods run each of them inside a
 * begin, mark-successful, end sequence, so a thrown error rolls the change back. Read methods take
 * a pooled RoomSQLiteQuery and bind their argument. Once the cursor is open, they walk it and
 * close it, then release the query in a finally block. Insert and update bind fields by position,
 * so the binding order must match the column lists in their SQL text; the readers look columns up
 * by name instead.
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
 * Implements BankClientDao against the single table t_power_client. Writes go through the four
 * statement holders built once in the constructor, so repeated calls reuse compiled SQL. Reads
 * build a fresh pooled query object on each call and map each row field by field into a new
 * BankClient. The class is final, so its behaviour is changed by editing these method bodies
 * rather than by subclassing.
 */
@SuppressWarnings("unchecked")
public final class BankClientDao_Impl implements BankClientDao {
  /**
   * Database handle given to the constructor. Each method below uses it to open transactions,
   * obtain statements or run queries. This class neither opens nor closes it, so its lifetime
   * belongs to whoever created this object.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT text together with the 58-position binding for one BankClient. insert()
   * passes each client to it, and the adapter reuses one compiled statement while no other call is
   * holding it.
   */
  private final EntityInsertionAdapter<BankClient> __insertionAdapterOfBankClient;

  /**
   * Holds the UPDATE text and its 59-position binding, used only by update(). Its handle() call
   * binds one client, runs the statement and reports how many rows the WHERE clause changed.
   */
  private final EntityDeletionOrUpdateAdapter<BankClient> __updateAdapterOfBankClient;

  /**
   * Parameterless statement that empties the table. It is shared so that repeated deleteAll()
   * calls reuse one compiled statement instead of compiling the same SQL each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * One-marker delete statement reused by deleteById(). Because the compiled statement is shared
   * between calls, its argument is bound again on every call before execution.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Builds the four statement holders but runs no SQL. Each holder asks its createQuery() for text
   * only when a statement is first acquired, so a mistake in that text surfaces on first use
   * rather than here. The database field is assigned first because each holder is constructed
   * against the same database.
   */
  public BankClientDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter pairs a query text with a binder. createQuery lists the columns and
    // bind fills the markers from a BankClient, so the two must agree position by position.
    this.__insertionAdapterOfBankClient = new EntityInsertionAdapter<BankClient>(__db) {
      // Returns constant text, so every compiled copy of the statement has the same marker layout
      // and the binder below can rely on fixed positions.
      @Override
      public String createQuery() {
        // The VALUES list has 58 markers for the 58 listed columns, in order, so marker n receives
        // the value bound at position n. The first marker is wrapped in nullif(?, 0): a client
        // whose id is 0 sends NULL for id, which lets SQLite choose the key when id is the integer
        // primary key, while an id of 12 is stored as 12. OR ABORT makes a conflict, such as a
        // second insert with id 12, fail this statement with an exception instead of replacing the
        // existing row.
        return "INSERT OR ABORT INTO `t_power_client` (`id`,`point_id`,`name`,`nation`,`card_id`,`education`,`marriage`,`mate_name`,`mate_card_id`,`address`,`telephone`,`rural_house_area`,`rural_house_price`,`commodity_house_area`,`commodity_house_price`,`commercial_house_area`,`commercial_house_price`,`agricultural_car_quantity`,`agricultural_car_price`,`car_quantity`,`car_price`,`agricultural_machinery_quantity`,`agricultural_machinery_price`,`loan`,`guarantee`,`plant_income`,`farming_income`,`labor_income`,`other_income`,`imgs`,`town`,`country`,`number`,`farmland_area`,`contract_area`,`town_id`,`bank_desc`,`ouota`,`farming`,`rating`,`cloud_id`,`family_assets`,`is_individual`,`chile_adult`,`other_assets`,`business_income`,`business_address`,`business_type`,`business_number`,`business_scale`,`living_state`,`subsidy`,`profit`,`next_invest`,`real_estate`,`real_estate_value`,`vehicle`,`vehicle_value`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one client's fields into the statement in the same order as the column list above.
      // Nullable text fields go through a null check, while numbers and booleans are bound
      // directly. Changing either the SQL column order or this sequence on its own would silently
      // put values into the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, BankClient value) {
        // The id is taken from the public field rather than a getter. It lands in the nullif(?, 0)
        // slot, so a value of 0 becomes NULL before it reaches the id column.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getPointId());
        // Text fields use this branch because bindString does not accept a null argument. A null
        // name is stored as SQL NULL, and the readers return it as a Java null because they test
        // isNull before calling getString.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getNation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNation());
        }
        if (value.getCardId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCardId());
        }
        // education and marriage are ints on the Java side and are widened to long for binding.
        // The readers narrow them back with getInt, so any value that fits in an int survives the
        // round trip unchanged.
        stmt.bindLong(6, value.getEducation());
        stmt.bindLong(7, value.getMarriage());
        if (value.getMateName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMateName());
        }
        if (value.getMateCardId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMateCardId());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAddress());
        }
        if (value.getTelephone() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTelephone());
        }
        // Areas and prices are written with bindDouble. A value such as 120.5 is stored and later
        // read back with getDouble, with no rounding or unit conversion in this class.
        stmt.bindDouble(12, value.getRuralHouseArea());
        stmt.bindDouble(13, value.getRuralHousePrice());
        stmt.bindDouble(14, value.getCommodityHouseArea());
        stmt.bindDouble(15, value.getCommodityHousePrice());
        stmt.bindDouble(16, value.getCommercialHouseArea());
        stmt.bindDouble(17, value.getCommercialHousePrice());
        // Quantities go through bindLong, while the matching prices use bindDouble.
        // agricultural_car_quantity therefore holds a whole count such as 3, and
        // agricultural_car_price can hold a fractional amount such as 4500.75.
        stmt.bindLong(18, value.getAgriCarQuantity());
        stmt.bindDouble(19, value.getAgriCarPirce());
        stmt.bindLong(20, value.getCarQuantity());
        stmt.bindDouble(21, value.getCarPrice());
        stmt.bindLong(22, value.getAgriMachineryQuantity());
        stmt.bindDouble(23, value.getAgriMachineryPrice());
        stmt.bindDouble(24, value.getLoan());
        stmt.bindDouble(25, value.getGuarantee());
        stmt.bindDouble(26, value.getPlantIncome());
        stmt.bindDouble(27, value.getFarmingIncome());
        stmt.bindDouble(28, value.getLaborIncome());
        stmt.bindDouble(29, value.getOtherIncome());
        // imgs is a single text column. Whatever string the client holds for it is stored as it
        // is, with no splitting, joining or encoding done here.
        if (value.getImgs() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getImgs());
        }
        if (value.getTown() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getTown());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getCountry());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getNumber());
        }
        stmt.bindDouble(34, value.getFarmlandArea());
        stmt.bindDouble(35, value.getContractArea());
        // town_id is bound as an integer, whereas town and country just above it are nullable
        // text. The readers fetch it back with getInt.
        stmt.bindLong(36, value.getTownId());
        // The getter named getDesc writes into the column bank_desc. The readers request the same
        // column name and pass it to setDesc, so renaming either side means changing the insert,
        // the update and every reader together.
        if (value.getDesc() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getDesc());
        }
        // ouota is bound as a double under exactly this spelling. The readers look up the same
        // spelling, so the name must stay identical in both places.
        stmt.bindDouble(38, value.getOuota());
        if (value.getFarming() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getFarming());
        }
        stmt.bindLong(40, value.getRating());
        // cloud_id and rating are bound with bindLong, like the other integer fields. No null
        // branch is needed because both values come from numeric getters.
        stmt.bindLong(41, value.getCloudId());
        stmt.bindDouble(42, value.getFamilyAssets());
        // The is_individual and chile_adult columns are stored as integers: 1 for true and 0 for
        // false. The readers turn any non-zero integer back into true, so the two directions agree
        // for the values written here.
        final int _tmp;
        _tmp = value.isIndividual() ? 1 : 0;
        stmt.bindLong(43, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isChileAdult() ? 1 : 0;
        stmt.bindLong(44, _tmp_1);
        // other_assets is nullable text, whereas family_assets, two positions earlier, is a plain
        // double. The two asset fields therefore follow different null rules.
        if (value.getOtherAssets() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getOtherAssets());
        }
        // business_income is numeric and is bound without a branch. The four business text fields
        // that follow, from position 47 to 50, each get their own null check.
        stmt.bindDouble(46, value.getBusinessIncome());
        if (value.getBusinessAddress() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getBusinessAddress());
        }
        if (value.getBusinessType() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getBusinessType());
        }
        if (value.getBusinessNumber() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getBusinessNumber());
        }
        if (value.getBusinessScale() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getBusinessScale());
        }
        if (value.getLivingState() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getLivingState());
        }
        // subsidy, profit and next_invest go straight through bindDouble. Only the text columns
        // real_estate and vehicle between them need the null branch.
        stmt.bindDouble(52, value.getSubsidy());
        stmt.bindDouble(53, value.getProfit());
        stmt.bindDouble(54, value.getNextInvest());
        if (value.getRealEstate() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getRealEstate());
        }
        stmt.bindDouble(56, value.getRealEstateValue());
        if (value.getVehicle() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getVehicle());
        }
        // Position 58, vehicle_value, fills the last marker in the VALUES list. Adding a column
        // means extending the column list, the VALUES list, both binders and the readers' name
        // lookups together.
        stmt.bindDouble(58, value.getVehicleValue());
      }
    };
    // The update adapter rewrites every column of an existing row, matched by id, from a
    // BankClient.
    this.__updateAdapterOfBankClient = new EntityDeletionOrUpdateAdapter<BankClient>(__db) {
      @Override
      public String createQuery() {
        // SET assigns all 58 columns and the WHERE marker is position 59, so the whole row is
        // rewritten rather than only the fields that changed. A client that was read from the
        // table, edited and passed back keeps its other values. An object holding only a few set
        // fields would overwrite the rest with whatever defaults it carries. Unlike the insert, id
        // is bound plainly here with no nullif.
        return "UPDATE OR ABORT `t_power_client` SET `id` = ?,`point_id` = ?,`name` = ?,`nation` = ?,`card_id` = ?,`education` = ?,`marriage` = ?,`mate_name` = ?,`mate_card_id` = ?,`address` = ?,`telephone` = ?,`rural_house_area` = ?,`rural_house_price` = ?,`commodity_house_area` = ?,`commodity_house_price` = ?,`commercial_house_area` = ?,`commercial_house_price` = ?,`agricultural_car_quantity` = ?,`agricultural_car_price` = ?,`car_quantity` = ?,`car_price` = ?,`agricultural_machinery_quantity` = ?,`agricultural_machinery_price` = ?,`loan` = ?,`guarantee` = ?,`plant_income` = ?,`farming_income` = ?,`labor_income` = ?,`other_income` = ?,`imgs` = ?,`town` = ?,`country` = ?,`number` = ?,`farmland_area` = ?,`contract_area` = ?,`town_id` = ?,`bank_desc` = ?,`ouota` = ?,`farming` = ?,`rating` = ?,`cloud_id` = ?,`family_assets` = ?,`is_individual` = ?,`chile_adult` = ?,`other_assets` = ?,`business_income` = ?,`business_address` = ?,`business_type` = ?,`business_number` = ?,`business_scale` = ?,`living_state` = ?,`subsidy` = ?,`profit` = ?,`next_invest` = ?,`real_estate` = ?,`real_estate_value` = ?,`vehicle` = ?,`vehicle_value` = ? WHERE `id` = ?";
      }

      // handle() calls this binder once for the client before executing the UPDATE. Positions 1 to
      // 58 are filled exactly as in the insertion binder; only position 59 is extra.
      @Override
      public void bind(SupportSQLiteStatement stmt, BankClient value) {
        // Position 1 sets id to value.id, and position 59 below matches rows by the same value.id.
        // An update therefore writes back the id the row already has and cannot move a row to a
        // different key.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getPointId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getNation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNation());
        }
        if (value.getCardId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCardId());
        }
        stmt.bindLong(6, value.getEducation());
        stmt.bindLong(7, value.getMarriage());
        if (value.getMateName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMateName());
        }
        if (value.getMateCardId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMateCardId());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAddress());
        }
        if (value.getTelephone() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTelephone());
        }
        stmt.bindDouble(12, value.getRuralHouseArea());
        stmt.bindDouble(13, value.getRuralHousePrice());
        stmt.bindDouble(14, value.getCommodityHouseArea());
        stmt.bindDouble(15, value.getCommodityHousePrice());
        stmt.bindDouble(16, value.getCommercialHouseArea());
        stmt.bindDouble(17, value.getCommercialHousePrice());
        stmt.bindLong(18, value.getAgriCarQuantity());
        stmt.bindDouble(19, value.getAgriCarPirce());
        stmt.bindLong(20, value.getCarQuantity());
        stmt.bindDouble(21, value.getCarPrice());
        stmt.bindLong(22, value.getAgriMachineryQuantity());
        stmt.bindDouble(23, value.getAgriMachineryPrice());
        stmt.bindDouble(24, value.getLoan());
        stmt.bindDouble(25, value.getGuarantee());
        stmt.bindDouble(26, value.getPlantIncome());
        stmt.bindDouble(27, value.getFarmingIncome());
        stmt.bindDouble(28, value.getLaborIncome());
        stmt.bindDouble(29, value.getOtherIncome());
        if (value.getImgs() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getImgs());
        }
        if (value.getTown() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getTown());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getCountry());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getNumber());
        }
        stmt.bindDouble(34, value.getFarmlandArea());
        stmt.bindDouble(35, value.getContractArea());
        stmt.bindLong(36, value.getTownId());
        if (value.getDesc() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getDesc());
        }
        stmt.bindDouble(38, value.getOuota());
        if (value.getFarming() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getFarming());
        }
        stmt.bindLong(40, value.getRating());
        stmt.bindLong(41, value.getCloudId());
        stmt.bindDouble(42, value.getFamilyAssets());
        // Booleans use the same 1/0 encoding as the insert, so a row written by either statement
        // reads back identically.
        final int _tmp;
        _tmp = value.isIndividual() ? 1 : 0;
        stmt.bindLong(43, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isChileAdult() ? 1 : 0;
        stmt.bindLong(44, _tmp_1);
        if (value.getOtherAssets() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getOtherAssets());
        }
        stmt.bindDouble(46, value.getBusinessIncome());
        if (value.getBusinessAddress() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getBusinessAddress());
        }
        if (value.getBusinessType() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getBusinessType());
        }
        if (value.getBusinessNumber() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getBusinessNumber());
        }
        if (value.getBusinessScale() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getBusinessScale());
        }
        if (value.getLivingState() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getLivingState());
        }
        stmt.bindDouble(52, value.getSubsidy());
        stmt.bindDouble(53, value.getProfit());
        stmt.bindDouble(54, value.getNextInvest());
        if (value.getRealEstate() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getRealEstate());
        }
        stmt.bindDouble(56, value.getRealEstateValue());
        if (value.getVehicle() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getVehicle());
        }
        stmt.bindDouble(58, value.getVehicleValue());
        // Position 59 fills WHERE id = ?. With value.id = 5 and row 5 present, one row is
        // rewritten and handle() reports 1. With value.id = 99 and no such row, nothing changes
        // and it reports 0; no exception is raised.
        stmt.bindLong(59, value.id);
      }
    };
    // Deletes with no WHERE clause, so every row in the table is removed. The count of removed
    // rows becomes deleteAll()'s result.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The table name is unquoted here but backquoted in the insert and update text; both forms
        // refer to the same table.
        final String _query = "DELETE FROM t_power_client";
        return _query;
      }
    };
    // Single-marker delete; deleteById binds marker 1 before each execution.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_power_client WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts one client inside its own transaction and returns the row id SQLite assigned or
   * accepted.
   */
  @Override
  public long insert(final BankClient client) {
    // Room's guard for blocking calls: it throws IllegalStateException if this thread carries the
    // context of a suspending transaction that it does not itself hold.
    __db.assertNotSuspendingTransaction();
    // The transaction begins only after the guard passes, so a failed check leaves no transaction
    // open.
    __db.beginTransaction();
    try {
      // insertAndReturnId binds the client, executes the INSERT and returns SQLite's row id. For a
      // client with id 40, that is 40 when id is the integer primary key. For id 0, the nullif
      // turns the value into NULL and the returned id is the one SQLite picked.
      long _result = __insertionAdapterOfBankClient.insertAndReturnId(client);
      // Success is marked only after the insert has returned. If the adapter throws, for example
      // on an OR ABORT conflict, this line is skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction runs on both the normal and the exceptional path; skipping it would leave
      // the connection inside an open transaction. When called within a caller's own transaction,
      // this one nests, and a failure here marks the outer transaction as unsuccessful too.
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the row whose id equals client.id and returns how many rows changed, which is 0 when
   * no row has that id.
   */
  @Override
  public int update(final BankClient client) {
    __db.assertNotSuspendingTransaction();
    // _total starts at 0 and receives the count from a single handle() call, so it ends up equal
    // to that call's result.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfBankClient.handle(client);
      __db.setTransactionSuccessful();
      // Returning from inside try still runs the finally block first, so the transaction has ended
      // before the caller sees the count.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the table's rows in one transaction and returns how many were removed; an empty table
   * yields 0.
   */
  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released only after
    // endTransaction. While this call holds it, another caller asking for the same statement is
    // given a separate compiled copy instead of this in-use instance.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the DELETE touched; a table holding 3 rows
      // gives 3.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release returns the shared statement for reuse. If it were skipped, the shared instance
      // would stay marked as busy and later calls would keep compiling fresh copies.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Removes the row whose id matches and returns the number of rows removed, for example 1 for an
   * existing id and 0 for an unknown one.
   */
  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The id is bound before beginTransaction. The shared statement keeps this value until the
    // next acquire binds again, and each call here binds before executing.
    _stmt.bindLong(_argIndex, id);
    // The transaction wraps only the execution. A thrown error skips setTransactionSuccessful, and
    // the delete is rolled back in the finally block.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release happens after endTransaction, in the same order as deleteAll, so the statement is
      // handed out again only once this delete is committed or rolled back.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Counts rows whose id equals the argument and returns that count instead of a boolean; a result
   * above 0 means the id is present. With id as the table key, the answer is 0 or 1, for example 1
   * for an existing id 8.
   */
  @Override
  public int hasKey(final long id) {
    // COUNT(*) counts the matching rows inside SQLite without loading any row data into the
    // cursor.
    final String _sql = "SELECT COUNT(*) FROM t_power_client WHERE id = ?";
    // RoomSQLiteQuery.acquire hands out a pooled query object sized for one argument. It must be
    // returned with release(), which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as a 64-bit integer at position 1 before the query runs, since DBUtil.query
    // executes the statement as it is at that moment.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The false argument tells DBUtil not to copy the cursor into memory first, and null means no
    // cancellation signal. The returned cursor reads directly from the database.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      int _result;
      // COUNT(*) without GROUP BY yields exactly one row even on an empty table, so moveToFirst
      // normally succeeds. The 0 fallback covers only a cursor with no rows.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool, so the pooled object
      // is not reused while a cursor built from it is still open.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads every row of t_power_client into a new list. The query has no ORDER BY, so the list
   * follows whatever order SQLite returns.
   */
  @Override
  public List<BankClient> selectAll() {
    final String _sql = "SELECT * FROM t_power_client";
    // Zero arguments are declared because this SQL has no markers to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name before the loop, so each row is then read by
      // index. getColumnIndexOrThrow raises IllegalArgumentException if a column, such as
      // vehicle_value, is missing from the result. A table lacking any column this mapping expects
      // fails the whole call instead of returning partial objects.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNation = CursorUtil.getColumnIndexOrThrow(_cursor, "nation");
      final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "card_id");
      final int _cursorIndexOfEducation = CursorUtil.getColumnIndexOrThrow(_cursor, "education");
      final int _cursorIndexOfMarriage = CursorUtil.getColumnIndexOrThrow(_cursor, "marriage");
      final int _cursorIndexOfMateName = CursorUtil.getColumnIndexOrThrow(_cursor, "mate_name");
      final int _cursorIndexOfMateCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "mate_card_id");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "telephone");
      final int _cursorIndexOfRuralHouseArea = CursorUtil.getColumnIndexOrThrow(_cursor, "rural_house_area");
      final int _cursorIndexOfRuralHousePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "rural_house_price");
      final int _cursorIndexOfCommodityHouseArea = CursorUtil.getColumnIndexOrThrow(_cursor, "commodity_house_area");
      final int _cursorIndexOfCommodityHousePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "commodity_house_price");
      final int _cursorIndexOfCommercialHouseArea = CursorUtil.getColumnIndexOrThrow(_cursor, "commercial_house_area");
      final int _cursorIndexOfCommercialHousePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "commercial_house_price");
      final int _cursorIndexOfAgriCarQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "agricultural_car_quantity");
      // The Java accessor spelled AgriCarPirce corresponds to the column agricultural_car_price.
      // Several Java names differ from their column names, which is why each lookup uses the exact
      // column string.
      final int _cursorIndexOfAgriCarPirce = CursorUtil.getColumnIndexOrThrow(_cursor, "agricultural_car_price");
      final int _cursorIndexOfCarQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "car_quantity");
      final int _cursorIndexOfCarPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "car_price");
      final int _cursorIndexOfAgriMachineryQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "agricultural_machinery_quantity");
      final int _cursorIndexOfAgriMachineryPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "agricultural_machinery_price");
      final int _cursorIndexOfLoan = CursorUtil.getColumnIndexOrThrow(_cursor, "loan");
      final int _cursorIndexOfGuarantee = CursorUtil.getColumnIndexOrThrow(_cursor, "guarantee");
      final int _cursorIndexOfPlantIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "plant_income");
      final int _cursorIndexOfFarmingIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "farming_income");
      final int _cursorIndexOfLaborIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "labor_income");
      final int _cursorIndexOfOtherIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "other_income");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "imgs");
      final int _cursorIndexOfTown = CursorUtil.getColumnIndexOrThrow(_cursor, "town");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfFarmlandArea = CursorUtil.getColumnIndexOrThrow(_cursor, "farmland_area");
      final int _cursorIndexOfContractArea = CursorUtil.getColumnIndexOrThrow(_cursor, "contract_area");
      final int _cursorIndexOfTownId = CursorUtil.getColumnIndexOrThrow(_cursor, "town_id");
      // The column bank_desc feeds the desc property, the same column that the insert and update
      // write from getDesc.
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_desc");
      final int _cursorIndexOfOuota = CursorUtil.getColumnIndexOrThrow(_cursor, "ouota");
      final int _cursorIndexOfFarming = CursorUtil.getColumnIndexOrThrow(_cursor, "farming");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_id");
      final int _cursorIndexOfFamilyAssets = CursorUtil.getColumnIndexOrThrow(_cursor, "family_assets");
      // On the Java side the flag is called Individual, while its column is is_individual; the
      // lookup must use the column form.
      final int _cursorIndexOfIndividual = CursorUtil.getColumnIndexOrThrow(_cursor, "is_individual");
      final int _cursorIndexOfChileAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "chile_adult");
      final int _cursorIndexOfOtherAssets = CursorUtil.getColumnIndexOrThrow(_cursor, "other_assets");
      final int _cursorIndexOfBusinessIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "business_income");
      final int _cursorIndexOfBusinessAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "business_address");
      final int _cursorIndexOfBusinessType = CursorUtil.getColumnIndexOrThrow(_cursor, "business_type");
      final int _cursorIndexOfBusinessNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "business_number");
      final int _cursorIndexOfBusinessScale = CursorUtil.getColumnIndexOrThrow(_cursor, "business_scale");
      final int _cursorIndexOfLivingState = CursorUtil.getColumnIndexOrThrow(_cursor, "living_state");
      final int _cursorIndexOfSubsidy = CursorUtil.getColumnIndexOrThrow(_cursor, "subsidy");
      final int _cursorIndexOfProfit = CursorUtil.getColumnIndexOrThrow(_cursor, "profit");
      final int _cursorIndexOfNextInvest = CursorUtil.getColumnIndexOrThrow(_cursor, "next_invest");
      final int _cursorIndexOfRealEstate = CursorUtil.getColumnIndexOrThrow(_cursor, "real_estate");
      final int _cursorIndexOfRealEstateValue = CursorUtil.getColumnIndexOrThrow(_cursor, "real_estate_value");
      final int _cursorIndexOfVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle");
      final int _cursorIndexOfVehicleValue = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_value");
      // The list is presized to the cursor's row count, so for 200 rows the backing array is
      // allocated once rather than grown during the loop.
      final List<BankClient> _result = new ArrayList<BankClient>(_cursor.getCount());
      // A new cursor starts before its first row, so moveToNext both advances and reports whether
      // a row exists. With an empty table the loop body never runs, and an empty list, not null,
      // is returned.
      while(_cursor.moveToNext()) {
        final BankClient _item;
        // A new BankClient is created for each row and filled only through its setters and the
        // public id field, so no object is shared between list entries.
        _item = new BankClient();
        final long _tmpId;
        // id is read as a long and stored in the public field directly, mirroring how both write
        // binders read it from that field.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        _item.setPointId(_tmpPointId);
        final String _tmpName;
        // isNull is checked before getString so that a SQL NULL reaches the object as a Java null.
        // The same test guards each text column below.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpNation;
        if (_cursor.isNull(_cursorIndexOfNation)) {
          _tmpNation = null;
        } else {
          _tmpNation = _cursor.getString(_cursorIndexOfNation);
        }
        _item.setNation(_tmpNation);
        final String _tmpCardId;
        if (_cursor.isNull(_cursorIndexOfCardId)) {
          _tmpCardId = null;
        } else {
          _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
        }
        _item.setCardId(_tmpCardId);
        final int _tmpEducation;
        // Integer columns such as education are read with getInt into a primitive int with no
        // isNull test, so a NULL stored there cannot reach the object as null; the field receives
        // a plain number.
        _tmpEducation = _cursor.getInt(_cursorIndexOfEducation);
        _item.setEducation(_tmpEducation);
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
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final String _tmpTelephone;
        if (_cursor.isNull(_cursorIndexOfTelephone)) {
          _tmpTelephone = null;
        } else {
          _tmpTelephone = _cursor.getString(_cursorIndexOfTelephone);
        }
        _item.setTelephone(_tmpTelephone);
        final double _tmpRuralHouseArea;
        // Double columns are read with getDouble into primitive doubles and passed straight to the
        // setters, matching the bindDouble calls on the write path.
        _tmpRuralHouseArea = _cursor.getDouble(_cursorIndexOfRuralHouseArea);
        _item.setRuralHouseArea(_tmpRuralHouseArea);
        final double _tmpRuralHousePrice;
        _tmpRuralHousePrice = _cursor.getDouble(_cursorIndexOfRuralHousePrice);
        _item.setRuralHousePrice(_tmpRuralHousePrice);
        final double _tmpCommodityHouseArea;
        _tmpCommodityHouseArea = _cursor.getDouble(_cursorIndexOfCommodityHouseArea);
        _item.setCommodityHouseArea(_tmpCommodityHouseArea);
        final double _tmpCommodityHousePrice;
        _tmpCommodityHousePrice = _cursor.getDouble(_cursorIndexOfCommodityHousePrice);
        _item.setCommodityHousePrice(_tmpCommodityHousePrice);
        final double _tmpCommercialHouseArea;
        _tmpCommercialHouseArea = _cursor.getDouble(_cursorIndexOfCommercialHouseArea);
        _item.setCommercialHouseArea(_tmpCommercialHouseArea);
        final double _tmpCommercialHousePrice;
        _tmpCommercialHousePrice = _cursor.getDouble(_cursorIndexOfCommercialHousePrice);
        _item.setCommercialHousePrice(_tmpCommercialHousePrice);
        final int _tmpAgriCarQuantity;
        _tmpAgriCarQuantity = _cursor.getInt(_cursorIndexOfAgriCarQuantity);
        _item.setAgriCarQuantity(_tmpAgriCarQuantity);
        final double _tmpAgriCarPirce;
        _tmpAgriCarPirce = _cursor.getDouble(_cursorIndexOfAgriCarPirce);
        _item.setAgriCarPirce(_tmpAgriCarPirce);
        final int _tmpCarQuantity;
        _tmpCarQuantity = _cursor.getInt(_cursorIndexOfCarQuantity);
        _item.setCarQuantity(_tmpCarQuantity);
        final double _tmpCarPrice;
        _tmpCarPrice = _cursor.getDouble(_cursorIndexOfCarPrice);
        _item.setCarPrice(_tmpCarPrice);
        final int _tmpAgriMachineryQuantity;
        _tmpAgriMachineryQuantity = _cursor.getInt(_cursorIndexOfAgriMachineryQuantity);
        _item.setAgriMachineryQuantity(_tmpAgriMachineryQuantity);
        final double _tmpAgriMachineryPrice;
        _tmpAgriMachineryPrice = _cursor.getDouble(_cursorIndexOfAgriMachineryPrice);
        _item.setAgriMachineryPrice(_tmpAgriMachineryPrice);
        final double _tmpLoan;
        _tmpLoan = _cursor.getDouble(_cursorIndexOfLoan);
        _item.setLoan(_tmpLoan);
        final double _tmpGuarantee;
        _tmpGuarantee = _cursor.getDouble(_cursorIndexOfGuarantee);
        _item.setGuarantee(_tmpGuarantee);
        final double _tmpPlantIncome;
        _tmpPlantIncome = _cursor.getDouble(_cursorIndexOfPlantIncome);
        _item.setPlantIncome(_tmpPlantIncome);
        final double _tmpFarmingIncome;
        _tmpFarmingIncome = _cursor.getDouble(_cursorIndexOfFarmingIncome);
        _item.setFarmingIncome(_tmpFarmingIncome);
        final double _tmpLaborIncome;
        _tmpLaborIncome = _cursor.getDouble(_cursorIndexOfLaborIncome);
        _item.setLaborIncome(_tmpLaborIncome);
        final double _tmpOtherIncome;
        _tmpOtherIncome = _cursor.getDouble(_cursorIndexOfOtherIncome);
        _item.setOtherIncome(_tmpOtherIncome);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _item.setImgs(_tmpImgs);
        final String _tmpTown;
        if (_cursor.isNull(_cursorIndexOfTown)) {
          _tmpTown = null;
        } else {
          _tmpTown = _cursor.getString(_cursorIndexOfTown);
        }
        _item.setTown(_tmpTown);
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        _item.setCountry(_tmpCountry);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _item.setNumber(_tmpNumber);
        final double _tmpFarmlandArea;
        _tmpFarmlandArea = _cursor.getDouble(_cursorIndexOfFarmlandArea);
        _item.setFarmlandArea(_tmpFarmlandArea);
        final double _tmpContractArea;
        _tmpContractArea = _cursor.getDouble(_cursorIndexOfContractArea);
        _item.setContractArea(_tmpContractArea);
        final int _tmpTownId;
        _tmpTownId = _cursor.getInt(_cursorIndexOfTownId);
        _item.setTownId(_tmpTownId);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final double _tmpOuota;
        _tmpOuota = _cursor.getDouble(_cursorIndexOfOuota);
        _item.setOuota(_tmpOuota);
        final String _tmpFarming;
        if (_cursor.isNull(_cursorIndexOfFarming)) {
          _tmpFarming = null;
        } else {
          _tmpFarming = _cursor.getString(_cursorIndexOfFarming);
        }
        _item.setFarming(_tmpFarming);
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final int _tmpCloudId;
        _tmpCloudId = _cursor.getInt(_cursorIndexOfCloudId);
        _item.setCloudId(_tmpCloudId);
        final double _tmpFamilyAssets;
        _tmpFamilyAssets = _cursor.getDouble(_cursorIndexOfFamilyAssets);
        _item.setFamilyAssets(_tmpFamilyAssets);
        final boolean _tmpIndividual;
        final int _tmp;
        // is_individual is decoded by comparing with 0: a stored 1 gives true, 0 gives false, and
        // any other integer, such as 2, also gives true.
        _tmp = _cursor.getInt(_cursorIndexOfIndividual);
        _tmpIndividual = _tmp != 0;
        _item.setIndividual(_tmpIndividual);
        final boolean _tmpChileAdult;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfChileAdult);
        _tmpChileAdult = _tmp_1 != 0;
        _item.setChileAdult(_tmpChileAdult);
        final String _tmpOtherAssets;
        if (_cursor.isNull(_cursorIndexOfOtherAssets)) {
          _tmpOtherAssets = null;
        } else {
          _tmpOtherAssets = _cursor.getString(_cursorIndexOfOtherAssets);
        }
        _item.setOtherAssets(_tmpOtherAssets);
        final double _tmpBusinessIncome;
        _tmpBusinessIncome = _cursor.getDouble(_cursorIndexOfBusinessIncome);
        _item.setBusinessIncome(_tmpBusinessIncome);
        final String _tmpBusinessAddress;
        if (_cursor.isNull(_cursorIndexOfBusinessAddress)) {
          _tmpBusinessAddress = null;
        } else {
          _tmpBusinessAddress = _cursor.getString(_cursorIndexOfBusinessAddress);
        }
        _item.setBusinessAddress(_tmpBusinessAddress);
        final String _tmpBusinessType;
        if (_cursor.isNull(_cursorIndexOfBusinessType)) {
          _tmpBusinessType = null;
        } else {
          _tmpBusinessType = _cursor.getString(_cursorIndexOfBusinessType);
        }
        _item.setBusinessType(_tmpBusinessType);
        final String _tmpBusinessNumber;
        if (_cursor.isNull(_cursorIndexOfBusinessNumber)) {
          _tmpBusinessNumber = null;
        } else {
          _tmpBusinessNumber = _cursor.getString(_cursorIndexOfBusinessNumber);
        }
        _item.setBusinessNumber(_tmpBusinessNumber);
        final String _tmpBusinessScale;
        if (_cursor.isNull(_cursorIndexOfBusinessScale)) {
          _tmpBusinessScale = null;
        } else {
          _tmpBusinessScale = _cursor.getString(_cursorIndexOfBusinessScale);
        }
        _item.setBusinessScale(_tmpBusinessScale);
        final String _tmpLivingState;
        if (_cursor.isNull(_cursorIndexOfLivingState)) {
          _tmpLivingState = null;
        } else {
          _tmpLivingState = _cursor.getString(_cursorIndexOfLivingState);
        }
        _item.setLivingState(_tmpLivingState);
        final double _tmpSubsidy;
        _tmpSubsidy = _cursor.getDouble(_cursorIndexOfSubsidy);
        _item.setSubsidy(_tmpSubsidy);
        final double _tmpProfit;
        _tmpProfit = _cursor.getDouble(_cursorIndexOfProfit);
        _item.setProfit(_tmpProfit);
        final double _tmpNextInvest;
        _tmpNextInvest = _cursor.getDouble(_cursorIndexOfNextInvest);
        _item.setNextInvest(_tmpNextInvest);
        final String _tmpRealEstate;
        if (_cursor.isNull(_cursorIndexOfRealEstate)) {
          _tmpRealEstate = null;
        } else {
          _tmpRealEstate = _cursor.getString(_cursorIndexOfRealEstate);
        }
        _item.setRealEstate(_tmpRealEstate);
        final double _tmpRealEstateValue;
        _tmpRealEstateValue = _cursor.getDouble(_cursorIndexOfRealEstateValue);
        _item.setRealEstateValue(_tmpRealEstateValue);
        final String _tmpVehicle;
        if (_cursor.isNull(_cursorIndexOfVehicle)) {
          _tmpVehicle = null;
        } else {
          _tmpVehicle = _cursor.getString(_cursorIndexOfVehicle);
        }
        _item.setVehicle(_tmpVehicle);
        final double _tmpVehicleValue;
        _tmpVehicleValue = _cursor.getDouble(_cursorIndexOfVehicleValue);
        _item.setVehicleValue(_tmpVehicleValue);
        // Each populated object is appended in cursor order, so list index i corresponds to the
        // i-th row returned by the query.
        _result.add(_item);
      }
      // The list is returned from inside try; the finally block still closes the cursor and
      // releases the query before control reaches the caller.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one client by id and returns null when no row matches. Callers therefore receive
   * null, not an exception, for an unknown id.
   */
  @Override
  public BankClient selectById(final long id) {
    final String _sql = "SELECT * FROM t_power_client WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Because columns are located by name, SELECT * may return them in any order; only the
      // column names have to match.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNation = CursorUtil.getColumnIndexOrThrow(_cursor, "nation");
      final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "card_id");
      final int _cursorIndexOfEducation = CursorUtil.getColumnIndexOrThrow(_cursor, "education");
      final int _cursorIndexOfMarriage = CursorUtil.getColumnIndexOrThrow(_cursor, "marriage");
      final int _cursorIndexOfMateName = CursorUtil.getColumnIndexOrThrow(_cursor, "mate_name");
      final int _cursorIndexOfMateCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "mate_card_id");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "telephone");
      final int _cursorIndexOfRuralHouseArea = CursorUtil.getColumnIndexOrThrow(_cursor, "rural_house_area");
      final int _cursorIndexOfRuralHousePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "rural_house_price");
      final int _cursorIndexOfCommodityHouseArea = CursorUtil.getColumnIndexOrThrow(_cursor, "commodity_house_area");
      final int _cursorIndexOfCommodityHousePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "commodity_house_price");
      final int _cursorIndexOfCommercialHouseArea = CursorUtil.getColumnIndexOrThrow(_cursor, "commercial_house_area");
      final int _cursorIndexOfCommercialHousePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "commercial_house_price");
      final int _cursorIndexOfAgriCarQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "agricultural_car_quantity");
      final int _cursorIndexOfAgriCarPirce = CursorUtil.getColumnIndexOrThrow(_cursor, "agricultural_car_price");
      final int _cursorIndexOfCarQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "car_quantity");
      final int _cursorIndexOfCarPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "car_price");
      final int _cursorIndexOfAgriMachineryQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "agricultural_machinery_quantity");
      final int _cursorIndexOfAgriMachineryPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "agricultural_machinery_price");
      final int _cursorIndexOfLoan = CursorUtil.getColumnIndexOrThrow(_cursor, "loan");
      final int _cursorIndexOfGuarantee = CursorUtil.getColumnIndexOrThrow(_cursor, "guarantee");
      final int _cursorIndexOfPlantIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "plant_income");
      final int _cursorIndexOfFarmingIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "farming_income");
      final int _cursorIndexOfLaborIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "labor_income");
      final int _cursorIndexOfOtherIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "other_income");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "imgs");
      final int _cursorIndexOfTown = CursorUtil.getColumnIndexOrThrow(_cursor, "town");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfFarmlandArea = CursorUtil.getColumnIndexOrThrow(_cursor, "farmland_area");
      final int _cursorIndexOfContractArea = CursorUtil.getColumnIndexOrThrow(_cursor, "contract_area");
      final int _cursorIndexOfTownId = CursorUtil.getColumnIndexOrThrow(_cursor, "town_id");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_desc");
      final int _cursorIndexOfOuota = CursorUtil.getColumnIndexOrThrow(_cursor, "ouota");
      final int _cursorIndexOfFarming = CursorUtil.getColumnIndexOrThrow(_cursor, "farming");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_id");
      final int _cursorIndexOfFamilyAssets = CursorUtil.getColumnIndexOrThrow(_cursor, "family_assets");
      final int _cursorIndexOfIndividual = CursorUtil.getColumnIndexOrThrow(_cursor, "is_individual");
      final int _cursorIndexOfChileAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "chile_adult");
      final int _cursorIndexOfOtherAssets = CursorUtil.getColumnIndexOrThrow(_cursor, "other_assets");
      final int _cursorIndexOfBusinessIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "business_income");
      final int _cursorIndexOfBusinessAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "business_address");
      final int _cursorIndexOfBusinessType = CursorUtil.getColumnIndexOrThrow(_cursor, "business_type");
      final int _cursorIndexOfBusinessNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "business_number");
      final int _cursorIndexOfBusinessScale = CursorUtil.getColumnIndexOrThrow(_cursor, "business_scale");
      final int _cursorIndexOfLivingState = CursorUtil.getColumnIndexOrThrow(_cursor, "living_state");
      final int _cursorIndexOfSubsidy = CursorUtil.getColumnIndexOrThrow(_cursor, "subsidy");
      final int _cursorIndexOfProfit = CursorUtil.getColumnIndexOrThrow(_cursor, "profit");
      final int _cursorIndexOfNextInvest = CursorUtil.getColumnIndexOrThrow(_cursor, "next_invest");
      final int _cursorIndexOfRealEstate = CursorUtil.getColumnIndexOrThrow(_cursor, "real_estate");
      final int _cursorIndexOfRealEstateValue = CursorUtil.getColumnIndexOrThrow(_cursor, "real_estate_value");
      final int _cursorIndexOfVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle");
      final int _cursorIndexOfVehicleValue = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_value");
      final BankClient _result;
      // moveToFirst both positions the cursor and reports whether any row matched. For an existing
      // id 8 it fills one object; for an unknown id it falls through to the null branch. Should
      // several rows share an id, only the first one read would be mapped.
      if(_cursor.moveToFirst()) {
        _result = new BankClient();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        // _result is final and assigned exactly once in each branch, which is why it is declared
        // without an initializer before the if.
        _result.id = _tmpId;
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        // point_id is read as a long, matching its bindLong write; selectByPointId filters on this
        // same column.
        _result.setPointId(_tmpPointId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpNation;
        if (_cursor.isNull(_cursorIndexOfNation)) {
          _tmpNation = null;
        } else {
          _tmpNation = _cursor.getString(_cursorIndexOfNation);
        }
        _result.setNation(_tmpNation);
        final String _tmpCardId;
        if (_cursor.isNull(_cursorIndexOfCardId)) {
          _tmpCardId = null;
        } else {
          _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
        }
        _result.setCardId(_tmpCardId);
        final int _tmpEducation;
        _tmpEducation = _cursor.getInt(_cursorIndexOfEducation);
        _result.setEducation(_tmpEducation);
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
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _result.setAddress(_tmpAddress);
        final String _tmpTelephone;
        if (_cursor.isNull(_cursorIndexOfTelephone)) {
          _tmpTelephone = null;
        } else {
          _tmpTelephone = _cursor.getString(_cursorIndexOfTelephone);
        }
        _result.setTelephone(_tmpTelephone);
        final double _tmpRuralHouseArea;
        _tmpRuralHouseArea = _cursor.getDouble(_cursorIndexOfRuralHouseArea);
        _result.setRuralHouseArea(_tmpRuralHouseArea);
        final double _tmpRuralHousePrice;
        _tmpRuralHousePrice = _cursor.getDouble(_cursorIndexOfRuralHousePrice);
        _result.setRuralHousePrice(_tmpRuralHousePrice);
        final double _tmpCommodityHouseArea;
        _tmpCommodityHouseArea = _cursor.getDouble(_cursorIndexOfCommodityHouseArea);
        _result.setCommodityHouseArea(_tmpCommodityHouseArea);
        final double _tmpCommodityHousePrice;
        _tmpCommodityHousePrice = _cursor.getDouble(_cursorIndexOfCommodityHousePrice);
        _result.setCommodityHousePrice(_tmpCommodityHousePrice);
        final double _tmpCommercialHouseArea;
        _tmpCommercialHouseArea = _cursor.getDouble(_cursorIndexOfCommercialHouseArea);
        _result.setCommercialHouseArea(_tmpCommercialHouseArea);
        final double _tmpCommercialHousePrice;
        _tmpCommercialHousePrice = _cursor.getDouble(_cursorIndexOfCommercialHousePrice);
        _result.setCommercialHousePrice(_tmpCommercialHousePrice);
        final int _tmpAgriCarQuantity;
        _tmpAgriCarQuantity = _cursor.getInt(_cursorIndexOfAgriCarQuantity);
        _result.setAgriCarQuantity(_tmpAgriCarQuantity);
        final double _tmpAgriCarPirce;
        _tmpAgriCarPirce = _cursor.getDouble(_cursorIndexOfAgriCarPirce);
        _result.setAgriCarPirce(_tmpAgriCarPirce);
        final int _tmpCarQuantity;
        _tmpCarQuantity = _cursor.getInt(_cursorIndexOfCarQuantity);
        _result.setCarQuantity(_tmpCarQuantity);
        final double _tmpCarPrice;
        _tmpCarPrice = _cursor.getDouble(_cursorIndexOfCarPrice);
        _result.setCarPrice(_tmpCarPrice);
        final int _tmpAgriMachineryQuantity;
        _tmpAgriMachineryQuantity = _cursor.getInt(_cursorIndexOfAgriMachineryQuantity);
        _result.setAgriMachineryQuantity(_tmpAgriMachineryQuantity);
        final double _tmpAgriMachineryPrice;
        _tmpAgriMachineryPrice = _cursor.getDouble(_cursorIndexOfAgriMachineryPrice);
        _result.setAgriMachineryPrice(_tmpAgriMachineryPrice);
        final double _tmpLoan;
        _tmpLoan = _cursor.getDouble(_cursorIndexOfLoan);
        _result.setLoan(_tmpLoan);
        final double _tmpGuarantee;
        _tmpGuarantee = _cursor.getDouble(_cursorIndexOfGuarantee);
        _result.setGuarantee(_tmpGuarantee);
        final double _tmpPlantIncome;
        _tmpPlantIncome = _cursor.getDouble(_cursorIndexOfPlantIncome);
        _result.setPlantIncome(_tmpPlantIncome);
        final double _tmpFarmingIncome;
        _tmpFarmingIncome = _cursor.getDouble(_cursorIndexOfFarmingIncome);
        _result.setFarmingIncome(_tmpFarmingIncome);
        final double _tmpLaborIncome;
        _tmpLaborIncome = _cursor.getDouble(_cursorIndexOfLaborIncome);
        _result.setLaborIncome(_tmpLaborIncome);
        final double _tmpOtherIncome;
        _tmpOtherIncome = _cursor.getDouble(_cursorIndexOfOtherIncome);
        _result.setOtherIncome(_tmpOtherIncome);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _result.setImgs(_tmpImgs);
        final String _tmpTown;
        if (_cursor.isNull(_cursorIndexOfTown)) {
          _tmpTown = null;
        } else {
          _tmpTown = _cursor.getString(_cursorIndexOfTown);
        }
        _result.setTown(_tmpTown);
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        _result.setCountry(_tmpCountry);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _result.setNumber(_tmpNumber);
        final double _tmpFarmlandArea;
        _tmpFarmlandArea = _cursor.getDouble(_cursorIndexOfFarmlandArea);
        _result.setFarmlandArea(_tmpFarmlandArea);
        final double _tmpContractArea;
        _tmpContractArea = _cursor.getDouble(_cursorIndexOfContractArea);
        _result.setContractArea(_tmpContractArea);
        final int _tmpTownId;
        _tmpTownId = _cursor.getInt(_cursorIndexOfTownId);
        _result.setTownId(_tmpTownId);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        final double _tmpOuota;
        _tmpOuota = _cursor.getDouble(_cursorIndexOfOuota);
        _result.setOuota(_tmpOuota);
        final String _tmpFarming;
        if (_cursor.isNull(_cursorIndexOfFarming)) {
          _tmpFarming = null;
        } else {
          _tmpFarming = _cursor.getString(_cursorIndexOfFarming);
        }
        _result.setFarming(_tmpFarming);
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        _result.setRating(_tmpRating);
        final int _tmpCloudId;
        _tmpCloudId = _cursor.getInt(_cursorIndexOfCloudId);
        _result.setCloudId(_tmpCloudId);
        final double _tmpFamilyAssets;
        _tmpFamilyAssets = _cursor.getDouble(_cursorIndexOfFamilyAssets);
        _result.setFamilyAssets(_tmpFamilyAssets);
        final boolean _tmpIndividual;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIndividual);
        _tmpIndividual = _tmp != 0;
        _result.setIndividual(_tmpIndividual);
        final boolean _tmpChileAdult;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfChileAdult);
        _tmpChileAdult = _tmp_1 != 0;
        _result.setChileAdult(_tmpChileAdult);
        final String _tmpOtherAssets;
        if (_cursor.isNull(_cursorIndexOfOtherAssets)) {
          _tmpOtherAssets = null;
        } else {
          _tmpOtherAssets = _cursor.getString(_cursorIndexOfOtherAssets);
        }
        _result.setOtherAssets(_tmpOtherAssets);
        final double _tmpBusinessIncome;
        _tmpBusinessIncome = _cursor.getDouble(_cursorIndexOfBusinessIncome);
        _result.setBusinessIncome(_tmpBusinessIncome);
        final String _tmpBusinessAddress;
        if (_cursor.isNull(_cursorIndexOfBusinessAddress)) {
          _tmpBusinessAddress = null;
        } else {
          _tmpBusinessAddress = _cursor.getString(_cursorIndexOfBusinessAddress);
        }
        _result.setBusinessAddress(_tmpBusinessAddress);
        final String _tmpBusinessType;
        if (_cursor.isNull(_cursorIndexOfBusinessType)) {
          _tmpBusinessType = null;
        } else {
          _tmpBusinessType = _cursor.getString(_cursorIndexOfBusinessType);
        }
        _result.setBusinessType(_tmpBusinessType);
        final String _tmpBusinessNumber;
        if (_cursor.isNull(_cursorIndexOfBusinessNumber)) {
          _tmpBusinessNumber = null;
        } else {
          _tmpBusinessNumber = _cursor.getString(_cursorIndexOfBusinessNumber);
        }
        _result.setBusinessNumber(_tmpBusinessNumber);
        final String _tmpBusinessScale;
        if (_cursor.isNull(_cursorIndexOfBusinessScale)) {
          _tmpBusinessScale = null;
        } else {
          _tmpBusinessScale = _cursor.getString(_cursorIndexOfBusinessScale);
        }
        _result.setBusinessScale(_tmpBusinessScale);
        final String _tmpLivingState;
        if (_cursor.isNull(_cursorIndexOfLivingState)) {
          _tmpLivingState = null;
        } else {
          _tmpLivingState = _cursor.getString(_cursorIndexOfLivingState);
        }
        _result.setLivingState(_tmpLivingState);
        final double _tmpSubsidy;
        _tmpSubsidy = _cursor.getDouble(_cursorIndexOfSubsidy);
        _result.setSubsidy(_tmpSubsidy);
        final double _tmpProfit;
        _tmpProfit = _cursor.getDouble(_cursorIndexOfProfit);
        _result.setProfit(_tmpProfit);
        final double _tmpNextInvest;
        _tmpNextInvest = _cursor.getDouble(_cursorIndexOfNextInvest);
        _result.setNextInvest(_tmpNextInvest);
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
        final String _tmpVehicle;
        if (_cursor.isNull(_cursorIndexOfVehicle)) {
          _tmpVehicle = null;
        } else {
          _tmpVehicle = _cursor.getString(_cursorIndexOfVehicle);
        }
        _result.setVehicle(_tmpVehicle);
        final double _tmpVehicleValue;
        _tmpVehicleValue = _cursor.getDouble(_cursorIndexOfVehicleValue);
        _result.setVehicleValue(_tmpVehicleValue);
      } else {
        // No matching row yields null rather than an empty BankClient, so a caller cannot mistake
        // a missing row for a row whose fields are all default.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds a client by point_id. The parameter is named id, but it is matched against the point_id
   * column, not the id column. The first row the cursor yields is returned, so if several clients
   * share a point_id, which one comes back depends on SQLite's row order. The result is null when
   * none match.
   */
  @Override
  public BankClient selectByPointId(final long id) {
    final String _sql = "SELECT * FROM t_power_client WHERE point_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The point id is bound as a long at the single marker before the query executes.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNation = CursorUtil.getColumnIndexOrThrow(_cursor, "nation");
      final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "card_id");
      final int _cursorIndexOfEducation = CursorUtil.getColumnIndexOrThrow(_cursor, "education");
      final int _cursorIndexOfMarriage = CursorUtil.getColumnIndexOrThrow(_cursor, "marriage");
      final int _cursorIndexOfMateName = CursorUtil.getColumnIndexOrThrow(_cursor, "mate_name");
      final int _cursorIndexOfMateCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "mate_card_id");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "telephone");
      final int _cursorIndexOfRuralHouseArea = CursorUtil.getColumnIndexOrThrow(_cursor, "rural_house_area");
      final int _cursorIndexOfRuralHousePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "rural_house_price");
      final int _cursorIndexOfCommodityHouseArea = CursorUtil.getColumnIndexOrThrow(_cursor, "commodity_house_area");
      final int _cursorIndexOfCommodityHousePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "commodity_house_price");
      final int _cursorIndexOfCommercialHouseArea = CursorUtil.getColumnIndexOrThrow(_cursor, "commercial_house_area");
      final int _cursorIndexOfCommercialHousePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "commercial_house_price");
      final int _cursorIndexOfAgriCarQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "agricultural_car_quantity");
      final int _cursorIndexOfAgriCarPirce = CursorUtil.getColumnIndexOrThrow(_cursor, "agricultural_car_price");
      final int _cursorIndexOfCarQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "car_quantity");
      final int _cursorIndexOfCarPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "car_price");
      final int _cursorIndexOfAgriMachineryQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "agricultural_machinery_quantity");
      final int _cursorIndexOfAgriMachineryPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "agricultural_machinery_price");
      final int _cursorIndexOfLoan = CursorUtil.getColumnIndexOrThrow(_cursor, "loan");
      final int _cursorIndexOfGuarantee = CursorUtil.getColumnIndexOrThrow(_cursor, "guarantee");
      final int _cursorIndexOfPlantIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "plant_income");
      final int _cursorIndexOfFarmingIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "farming_income");
      final int _cursorIndexOfLaborIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "labor_income");
      final int _cursorIndexOfOtherIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "other_income");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "imgs");
      final int _cursorIndexOfTown = CursorUtil.getColumnIndexOrThrow(_cursor, "town");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfFarmlandArea = CursorUtil.getColumnIndexOrThrow(_cursor, "farmland_area");
      final int _cursorIndexOfContractArea = CursorUtil.getColumnIndexOrThrow(_cursor, "contract_area");
      final int _cursorIndexOfTownId = CursorUtil.getColumnIndexOrThrow(_cursor, "town_id");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_desc");
      final int _cursorIndexOfOuota = CursorUtil.getColumnIndexOrThrow(_cursor, "ouota");
      final int _cursorIndexOfFarming = CursorUtil.getColumnIndexOrThrow(_cursor, "farming");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_id");
      final int _cursorIndexOfFamilyAssets = CursorUtil.getColumnIndexOrThrow(_cursor, "family_assets");
      final int _cursorIndexOfIndividual = CursorUtil.getColumnIndexOrThrow(_cursor, "is_individual");
      final int _cursorIndexOfChileAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "chile_adult");
      final int _cursorIndexOfOtherAssets = CursorUtil.getColumnIndexOrThrow(_cursor, "other_assets");
      final int _cursorIndexOfBusinessIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "business_income");
      final int _cursorIndexOfBusinessAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "business_address");
      final int _cursorIndexOfBusinessType = CursorUtil.getColumnIndexOrThrow(_cursor, "business_type");
      final int _cursorIndexOfBusinessNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "business_number");
      final int _cursorIndexOfBusinessScale = CursorUtil.getColumnIndexOrThrow(_cursor, "business_scale");
      final int _cursorIndexOfLivingState = CursorUtil.getColumnIndexOrThrow(_cursor, "living_state");
      final int _cursorIndexOfSubsidy = CursorUtil.getColumnIndexOrThrow(_cursor, "subsidy");
      final int _cursorIndexOfProfit = CursorUtil.getColumnIndexOrThrow(_cursor, "profit");
      final int _cursorIndexOfNextInvest = CursorUtil.getColumnIndexOrThrow(_cursor, "next_invest");
      final int _cursorIndexOfRealEstate = CursorUtil.getColumnIndexOrThrow(_cursor, "real_estate");
      final int _cursorIndexOfRealEstateValue = CursorUtil.getColumnIndexOrThrow(_cursor, "real_estate_value");
      final int _cursorIndexOfVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle");
      final int _cursorIndexOfVehicleValue = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_value");
      final BankClient _result;
      // Only the first row is mapped. Any further rows are left unread and are discarded when the
      // cursor closes in the finally block.
      if(_cursor.moveToFirst()) {
        _result = new BankClient();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.id = _tmpId;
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
        final String _tmpNation;
        if (_cursor.isNull(_cursorIndexOfNation)) {
          _tmpNation = null;
        } else {
          _tmpNation = _cursor.getString(_cursorIndexOfNation);
        }
        _result.setNation(_tmpNation);
        final String _tmpCardId;
        if (_cursor.isNull(_cursorIndexOfCardId)) {
          _tmpCardId = null;
        } else {
          _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
        }
        _result.setCardId(_tmpCardId);
        final int _tmpEducation;
        _tmpEducation = _cursor.getInt(_cursorIndexOfEducation);
        _result.setEducation(_tmpEducation);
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
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _result.setAddress(_tmpAddress);
        final String _tmpTelephone;
        if (_cursor.isNull(_cursorIndexOfTelephone)) {
          _tmpTelephone = null;
        } else {
          _tmpTelephone = _cursor.getString(_cursorIndexOfTelephone);
        }
        _result.setTelephone(_tmpTelephone);
        final double _tmpRuralHouseArea;
        _tmpRuralHouseArea = _cursor.getDouble(_cursorIndexOfRuralHouseArea);
        _result.setRuralHouseArea(_tmpRuralHouseArea);
        final double _tmpRuralHousePrice;
        _tmpRuralHousePrice = _cursor.getDouble(_cursorIndexOfRuralHousePrice);
        _result.setRuralHousePrice(_tmpRuralHousePrice);
        final double _tmpCommodityHouseArea;
        _tmpCommodityHouseArea = _cursor.getDouble(_cursorIndexOfCommodityHouseArea);
        _result.setCommodityHouseArea(_tmpCommodityHouseArea);
        final double _tmpCommodityHousePrice;
        _tmpCommodityHousePrice = _cursor.getDouble(_cursorIndexOfCommodityHousePrice);
        _result.setCommodityHousePrice(_tmpCommodityHousePrice);
        final double _tmpCommercialHouseArea;
        _tmpCommercialHouseArea = _cursor.getDouble(_cursorIndexOfCommercialHouseArea);
        _result.setCommercialHouseArea(_tmpCommercialHouseArea);
        final double _tmpCommercialHousePrice;
        _tmpCommercialHousePrice = _cursor.getDouble(_cursorIndexOfCommercialHousePrice);
        _result.setCommercialHousePrice(_tmpCommercialHousePrice);
        final int _tmpAgriCarQuantity;
        _tmpAgriCarQuantity = _cursor.getInt(_cursorIndexOfAgriCarQuantity);
        _result.setAgriCarQuantity(_tmpAgriCarQuantity);
        final double _tmpAgriCarPirce;
        _tmpAgriCarPirce = _cursor.getDouble(_cursorIndexOfAgriCarPirce);
        _result.setAgriCarPirce(_tmpAgriCarPirce);
        final int _tmpCarQuantity;
        _tmpCarQuantity = _cursor.getInt(_cursorIndexOfCarQuantity);
        _result.setCarQuantity(_tmpCarQuantity);
        final double _tmpCarPrice;
        _tmpCarPrice = _cursor.getDouble(_cursorIndexOfCarPrice);
        _result.setCarPrice(_tmpCarPrice);
        final int _tmpAgriMachineryQuantity;
        _tmpAgriMachineryQuantity = _cursor.getInt(_cursorIndexOfAgriMachineryQuantity);
        _result.setAgriMachineryQuantity(_tmpAgriMachineryQuantity);
        final double _tmpAgriMachineryPrice;
        _tmpAgriMachineryPrice = _cursor.getDouble(_cursorIndexOfAgriMachineryPrice);
        _result.setAgriMachineryPrice(_tmpAgriMachineryPrice);
        final double _tmpLoan;
        _tmpLoan = _cursor.getDouble(_cursorIndexOfLoan);
        _result.setLoan(_tmpLoan);
        final double _tmpGuarantee;
        _tmpGuarantee = _cursor.getDouble(_cursorIndexOfGuarantee);
        _result.setGuarantee(_tmpGuarantee);
        final double _tmpPlantIncome;
        _tmpPlantIncome = _cursor.getDouble(_cursorIndexOfPlantIncome);
        _result.setPlantIncome(_tmpPlantIncome);
        final double _tmpFarmingIncome;
        _tmpFarmingIncome = _cursor.getDouble(_cursorIndexOfFarmingIncome);
        _result.setFarmingIncome(_tmpFarmingIncome);
        final double _tmpLaborIncome;
        _tmpLaborIncome = _cursor.getDouble(_cursorIndexOfLaborIncome);
        _result.setLaborIncome(_tmpLaborIncome);
        final double _tmpOtherIncome;
        _tmpOtherIncome = _cursor.getDouble(_cursorIndexOfOtherIncome);
        _result.setOtherIncome(_tmpOtherIncome);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _result.setImgs(_tmpImgs);
        final String _tmpTown;
        if (_cursor.isNull(_cursorIndexOfTown)) {
          _tmpTown = null;
        } else {
          _tmpTown = _cursor.getString(_cursorIndexOfTown);
        }
        _result.setTown(_tmpTown);
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        _result.setCountry(_tmpCountry);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _result.setNumber(_tmpNumber);
        final double _tmpFarmlandArea;
        _tmpFarmlandArea = _cursor.getDouble(_cursorIndexOfFarmlandArea);
        _result.setFarmlandArea(_tmpFarmlandArea);
        final double _tmpContractArea;
        _tmpContractArea = _cursor.getDouble(_cursorIndexOfContractArea);
        _result.setContractArea(_tmpContractArea);
        final int _tmpTownId;
        _tmpTownId = _cursor.getInt(_cursorIndexOfTownId);
        _result.setTownId(_tmpTownId);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        final double _tmpOuota;
        _tmpOuota = _cursor.getDouble(_cursorIndexOfOuota);
        _result.setOuota(_tmpOuota);
        final String _tmpFarming;
        if (_cursor.isNull(_cursorIndexOfFarming)) {
          _tmpFarming = null;
        } else {
          _tmpFarming = _cursor.getString(_cursorIndexOfFarming);
        }
        _result.setFarming(_tmpFarming);
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        _result.setRating(_tmpRating);
        final int _tmpCloudId;
        _tmpCloudId = _cursor.getInt(_cursorIndexOfCloudId);
        _result.setCloudId(_tmpCloudId);
        final double _tmpFamilyAssets;
        _tmpFamilyAssets = _cursor.getDouble(_cursorIndexOfFamilyAssets);
        _result.setFamilyAssets(_tmpFamilyAssets);
        final boolean _tmpIndividual;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIndividual);
        _tmpIndividual = _tmp != 0;
        // The individual flag is read with the same non-zero test as the list readers, so a single
        // lookup and a list lookup agree on every stored integer.
        _result.setIndividual(_tmpIndividual);
        final boolean _tmpChileAdult;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfChileAdult);
        _tmpChileAdult = _tmp_1 != 0;
        _result.setChileAdult(_tmpChileAdult);
        final String _tmpOtherAssets;
        if (_cursor.isNull(_cursorIndexOfOtherAssets)) {
          _tmpOtherAssets = null;
        } else {
          _tmpOtherAssets = _cursor.getString(_cursorIndexOfOtherAssets);
        }
        _result.setOtherAssets(_tmpOtherAssets);
        final double _tmpBusinessIncome;
        _tmpBusinessIncome = _cursor.getDouble(_cursorIndexOfBusinessIncome);
        _result.setBusinessIncome(_tmpBusinessIncome);
        final String _tmpBusinessAddress;
        if (_cursor.isNull(_cursorIndexOfBusinessAddress)) {
          _tmpBusinessAddress = null;
        } else {
          _tmpBusinessAddress = _cursor.getString(_cursorIndexOfBusinessAddress);
        }
        _result.setBusinessAddress(_tmpBusinessAddress);
        final String _tmpBusinessType;
        if (_cursor.isNull(_cursorIndexOfBusinessType)) {
          _tmpBusinessType = null;
        } else {
          _tmpBusinessType = _cursor.getString(_cursorIndexOfBusinessType);
        }
        _result.setBusinessType(_tmpBusinessType);
        final String _tmpBusinessNumber;
        if (_cursor.isNull(_cursorIndexOfBusinessNumber)) {
          _tmpBusinessNumber = null;
        } else {
          _tmpBusinessNumber = _cursor.getString(_cursorIndexOfBusinessNumber);
        }
        _result.setBusinessNumber(_tmpBusinessNumber);
        final String _tmpBusinessScale;
        if (_cursor.isNull(_cursorIndexOfBusinessScale)) {
          _tmpBusinessScale = null;
        } else {
          _tmpBusinessScale = _cursor.getString(_cursorIndexOfBusinessScale);
        }
        _result.setBusinessScale(_tmpBusinessScale);
        final String _tmpLivingState;
        if (_cursor.isNull(_cursorIndexOfLivingState)) {
          _tmpLivingState = null;
        } else {
          _tmpLivingState = _cursor.getString(_cursorIndexOfLivingState);
        }
        _result.setLivingState(_tmpLivingState);
        final double _tmpSubsidy;
        _tmpSubsidy = _cursor.getDouble(_cursorIndexOfSubsidy);
        _result.setSubsidy(_tmpSubsidy);
        final double _tmpProfit;
        _tmpProfit = _cursor.getDouble(_cursorIndexOfProfit);
        _result.setProfit(_tmpProfit);
        final double _tmpNextInvest;
        _tmpNextInvest = _cursor.getDouble(_cursorIndexOfNextInvest);
        _result.setNextInvest(_tmpNextInvest);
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
        final String _tmpVehicle;
        if (_cursor.isNull(_cursorIndexOfVehicle)) {
          _tmpVehicle = null;
        } else {
          _tmpVehicle = _cursor.getString(_cursorIndexOfVehicle);
        }
        _result.setVehicle(_tmpVehicle);
        final double _tmpVehicleValue;
        _tmpVehicleValue = _cursor.getDouble(_cursorIndexOfVehicleValue);
        _result.setVehicleValue(_tmpVehicleValue);
      } else {
        // A point_id with no client gives null, the same contract as selectById.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every client whose name contains the given text anywhere. For "li", names such as
   * "Alice" and "Lin" match, and because SQLite's LIKE ignores ASCII case by default, "LI" matches
   * them too. An empty string produces the pattern %% and matches every row whose name is not
   * NULL.
   */
  @Override
  public List<BankClient> queryByNameLike(final String name) {
    // The pattern is built in SQL by concatenating '%' on both sides of the bound value, so the
    // caller passes plain text. The characters % and _ inside that text still act as LIKE
    // wildcards; for example, "a_c" matches "abc".
    final String _sql = "SELECT * FROM t_power_client WHERE name LIKE '%'||?||'%' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name is bound as SQL NULL. '%'||NULL||'%' evaluates to NULL, and LIKE against NULL is
    // never true, so the result is an empty list rather than an error.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNation = CursorUtil.getColumnIndexOrThrow(_cursor, "nation");
      final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "card_id");
      final int _cursorIndexOfEducation = CursorUtil.getColumnIndexOrThrow(_cursor, "education");
      final int _cursorIndexOfMarriage = CursorUtil.getColumnIndexOrThrow(_cursor, "marriage");
      final int _cursorIndexOfMateName = CursorUtil.getColumnIndexOrThrow(_cursor, "mate_name");
      final int _cursorIndexOfMateCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "mate_card_id");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "telephone");
      final int _cursorIndexOfRuralHouseArea = CursorUtil.getColumnIndexOrThrow(_cursor, "rural_house_area");
      final int _cursorIndexOfRuralHousePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "rural_house_price");
      final int _cursorIndexOfCommodityHouseArea = CursorUtil.getColumnIndexOrThrow(_cursor, "commodity_house_area");
      final int _cursorIndexOfCommodityHousePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "commodity_house_price");
      final int _cursorIndexOfCommercialHouseArea = CursorUtil.getColumnIndexOrThrow(_cursor, "commercial_house_area");
      final int _cursorIndexOfCommercialHousePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "commercial_house_price");
      final int _cursorIndexOfAgriCarQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "agricultural_car_quantity");
      final int _cursorIndexOfAgriCarPirce = CursorUtil.getColumnIndexOrThrow(_cursor, "agricultural_car_price");
      final int _cursorIndexOfCarQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "car_quantity");
      final int _cursorIndexOfCarPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "car_price");
      final int _cursorIndexOfAgriMachineryQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "agricultural_machinery_quantity");
      final int _cursorIndexOfAgriMachineryPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "agricultural_machinery_price");
      final int _cursorIndexOfLoan = CursorUtil.getColumnIndexOrThrow(_cursor, "loan");
      final int _cursorIndexOfGuarantee = CursorUtil.getColumnIndexOrThrow(_cursor, "guarantee");
      final int _cursorIndexOfPlantIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "plant_income");
      final int _cursorIndexOfFarmingIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "farming_income");
      final int _cursorIndexOfLaborIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "labor_income");
      final int _cursorIndexOfOtherIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "other_income");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "imgs");
      final int _cursorIndexOfTown = CursorUtil.getColumnIndexOrThrow(_cursor, "town");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfFarmlandArea = CursorUtil.getColumnIndexOrThrow(_cursor, "farmland_area");
      final int _cursorIndexOfContractArea = CursorUtil.getColumnIndexOrThrow(_cursor, "contract_area");
      final int _cursorIndexOfTownId = CursorUtil.getColumnIndexOrThrow(_cursor, "town_id");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_desc");
      final int _cursorIndexOfOuota = CursorUtil.getColumnIndexOrThrow(_cursor, "ouota");
      final int _cursorIndexOfFarming = CursorUtil.getColumnIndexOrThrow(_cursor, "farming");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_id");
      final int _cursorIndexOfFamilyAssets = CursorUtil.getColumnIndexOrThrow(_cursor, "family_assets");
      final int _cursorIndexOfIndividual = CursorUtil.getColumnIndexOrThrow(_cursor, "is_individual");
      final int _cursorIndexOfChileAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "chile_adult");
      final int _cursorIndexOfOtherAssets = CursorUtil.getColumnIndexOrThrow(_cursor, "other_assets");
      final int _cursorIndexOfBusinessIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "business_income");
      final int _cursorIndexOfBusinessAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "business_address");
      final int _cursorIndexOfBusinessType = CursorUtil.getColumnIndexOrThrow(_cursor, "business_type");
      final int _cursorIndexOfBusinessNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "business_number");
      final int _cursorIndexOfBusinessScale = CursorUtil.getColumnIndexOrThrow(_cursor, "business_scale");
      final int _cursorIndexOfLivingState = CursorUtil.getColumnIndexOrThrow(_cursor, "living_state");
      final int _cursorIndexOfSubsidy = CursorUtil.getColumnIndexOrThrow(_cursor, "subsidy");
      final int _cursorIndexOfProfit = CursorUtil.getColumnIndexOrThrow(_cursor, "profit");
      final int _cursorIndexOfNextInvest = CursorUtil.getColumnIndexOrThrow(_cursor, "next_invest");
      final int _cursorIndexOfRealEstate = CursorUtil.getColumnIndexOrThrow(_cursor, "real_estate");
      final int _cursorIndexOfRealEstateValue = CursorUtil.getColumnIndexOrThrow(_cursor, "real_estate_value");
      final int _cursorIndexOfVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle");
      final int _cursorIndexOfVehicleValue = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_value");
      // getCount fixes the number of matches before mapping begins; zero matches gives an empty
      // list, not null.
      final List<BankClient> _result = new ArrayList<BankClient>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BankClient _item;
        _item = new BankClient();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final long _tmpPointId;
        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
        _item.setPointId(_tmpPointId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        // The name column that the LIKE tested is read back here. A NULL name cannot appear in
        // this result, because NULL never satisfies LIKE, so only the getString path runs for this
        // column.
        _item.setName(_tmpName);
        final String _tmpNation;
        if (_cursor.isNull(_cursorIndexOfNation)) {
          _tmpNation = null;
        } else {
          _tmpNation = _cursor.getString(_cursorIndexOfNation);
        }
        _item.setNation(_tmpNation);
        final String _tmpCardId;
        if (_cursor.isNull(_cursorIndexOfCardId)) {
          _tmpCardId = null;
        } else {
          _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
        }
        _item.setCardId(_tmpCardId);
        final int _tmpEducation;
        _tmpEducation = _cursor.getInt(_cursorIndexOfEducation);
        _item.setEducation(_tmpEducation);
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
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final String _tmpTelephone;
        if (_cursor.isNull(_cursorIndexOfTelephone)) {
          _tmpTelephone = null;
        } else {
          _tmpTelephone = _cursor.getString(_cursorIndexOfTelephone);
        }
        _item.setTelephone(_tmpTelephone);
        final double _tmpRuralHouseArea;
        _tmpRuralHouseArea = _cursor.getDouble(_cursorIndexOfRuralHouseArea);
        _item.setRuralHouseArea(_tmpRuralHouseArea);
        final double _tmpRuralHousePrice;
        _tmpRuralHousePrice = _cursor.getDouble(_cursorIndexOfRuralHousePrice);
        _item.setRuralHousePrice(_tmpRuralHousePrice);
        final double _tmpCommodityHouseArea;
        _tmpCommodityHouseArea = _cursor.getDouble(_cursorIndexOfCommodityHouseArea);
        _item.setCommodityHouseArea(_tmpCommodityHouseArea);
        final double _tmpCommodityHousePrice;
        _tmpCommodityHousePrice = _cursor.getDouble(_cursorIndexOfCommodityHousePrice);
        _item.setCommodityHousePrice(_tmpCommodityHousePrice);
        final double _tmpCommercialHouseArea;
        _tmpCommercialHouseArea = _cursor.getDouble(_cursorIndexOfCommercialHouseArea);
        _item.setCommercialHouseArea(_tmpCommercialHouseArea);
        final double _tmpCommercialHousePrice;
        _tmpCommercialHousePrice = _cursor.getDouble(_cursorIndexOfCommercialHousePrice);
        _item.setCommercialHousePrice(_tmpCommercialHousePrice);
        final int _tmpAgriCarQuantity;
        _tmpAgriCarQuantity = _cursor.getInt(_cursorIndexOfAgriCarQuantity);
        _item.setAgriCarQuantity(_tmpAgriCarQuantity);
        final double _tmpAgriCarPirce;
        _tmpAgriCarPirce = _cursor.getDouble(_cursorIndexOfAgriCarPirce);
        _item.setAgriCarPirce(_tmpAgriCarPirce);
        final int _tmpCarQuantity;
        _tmpCarQuantity = _cursor.getInt(_cursorIndexOfCarQuantity);
        _item.setCarQuantity(_tmpCarQuantity);
        final double _tmpCarPrice;
        _tmpCarPrice = _cursor.getDouble(_cursorIndexOfCarPrice);
        _item.setCarPrice(_tmpCarPrice);
        final int _tmpAgriMachineryQuantity;
        _tmpAgriMachineryQuantity = _cursor.getInt(_cursorIndexOfAgriMachineryQuantity);
        _item.setAgriMachineryQuantity(_tmpAgriMachineryQuantity);
        final double _tmpAgriMachineryPrice;
        _tmpAgriMachineryPrice = _cursor.getDouble(_cursorIndexOfAgriMachineryPrice);
        _item.setAgriMachineryPrice(_tmpAgriMachineryPrice);
        final double _tmpLoan;
        _tmpLoan = _cursor.getDouble(_cursorIndexOfLoan);
        _item.setLoan(_tmpLoan);
        final double _tmpGuarantee;
        _tmpGuarantee = _cursor.getDouble(_cursorIndexOfGuarantee);
        _item.setGuarantee(_tmpGuarantee);
        final double _tmpPlantIncome;
        _tmpPlantIncome = _cursor.getDouble(_cursorIndexOfPlantIncome);
        _item.setPlantIncome(_tmpPlantIncome);
        final double _tmpFarmingIncome;
        _tmpFarmingIncome = _cursor.getDouble(_cursorIndexOfFarmingIncome);
        _item.setFarmingIncome(_tmpFarmingIncome);
        final double _tmpLaborIncome;
        _tmpLaborIncome = _cursor.getDouble(_cursorIndexOfLaborIncome);
        _item.setLaborIncome(_tmpLaborIncome);
        final double _tmpOtherIncome;
        _tmpOtherIncome = _cursor.getDouble(_cursorIndexOfOtherIncome);
        _item.setOtherIncome(_tmpOtherIncome);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _item.setImgs(_tmpImgs);
        final String _tmpTown;
        if (_cursor.isNull(_cursorIndexOfTown)) {
          _tmpTown = null;
        } else {
          _tmpTown = _cursor.getString(_cursorIndexOfTown);
        }
        _item.setTown(_tmpTown);
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        _item.setCountry(_tmpCountry);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _item.setNumber(_tmpNumber);
        final double _tmpFarmlandArea;
        _tmpFarmlandArea = _cursor.getDouble(_cursorIndexOfFarmlandArea);
        _item.setFarmlandArea(_tmpFarmlandArea);
        final double _tmpContractArea;
        _tmpContractArea = _cursor.getDouble(_cursorIndexOfContractArea);
        _item.setContractArea(_tmpContractArea);
        final int _tmpTownId;
        _tmpTownId = _cursor.getInt(_cursorIndexOfTownId);
        _item.setTownId(_tmpTownId);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final double _tmpOuota;
        _tmpOuota = _cursor.getDouble(_cursorIndexOfOuota);
        _item.setOuota(_tmpOuota);
        final String _tmpFarming;
        if (_cursor.isNull(_cursorIndexOfFarming)) {
          _tmpFarming = null;
        } else {
          _tmpFarming = _cursor.getString(_cursorIndexOfFarming);
        }
        _item.setFarming(_tmpFarming);
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final int _tmpCloudId;
        _tmpCloudId = _cursor.getInt(_cursorIndexOfCloudId);
        _item.setCloudId(_tmpCloudId);
        final double _tmpFamilyAssets;
        _tmpFamilyAssets = _cursor.getDouble(_cursorIndexOfFamilyAssets);
        _item.setFamilyAssets(_tmpFamilyAssets);
        final boolean _tmpIndividual;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIndividual);
        _tmpIndividual = _tmp != 0;
        _item.setIndividual(_tmpIndividual);
        final boolean _tmpChileAdult;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfChileAdult);
        _tmpChileAdult = _tmp_1 != 0;
        _item.setChileAdult(_tmpChileAdult);
        final String _tmpOtherAssets;
        if (_cursor.isNull(_cursorIndexOfOtherAssets)) {
          _tmpOtherAssets = null;
        } else {
          _tmpOtherAssets = _cursor.getString(_cursorIndexOfOtherAssets);
        }
        _item.setOtherAssets(_tmpOtherAssets);
        final double _tmpBusinessIncome;
        _tmpBusinessIncome = _cursor.getDouble(_cursorIndexOfBusinessIncome);
        _item.setBusinessIncome(_tmpBusinessIncome);
        final String _tmpBusinessAddress;
        if (_cursor.isNull(_cursorIndexOfBusinessAddress)) {
          _tmpBusinessAddress = null;
        } else {
          _tmpBusinessAddress = _cursor.getString(_cursorIndexOfBusinessAddress);
        }
        _item.setBusinessAddress(_tmpBusinessAddress);
        final String _tmpBusinessType;
        if (_cursor.isNull(_cursorIndexOfBusinessType)) {
          _tmpBusinessType = null;
        } else {
          _tmpBusinessType = _cursor.getString(_cursorIndexOfBusinessType);
        }
        _item.setBusinessType(_tmpBusinessType);
        final String _tmpBusinessNumber;
        if (_cursor.isNull(_cursorIndexOfBusinessNumber)) {
          _tmpBusinessNumber = null;
        } else {
          _tmpBusinessNumber = _cursor.getString(_cursorIndexOfBusinessNumber);
        }
        _item.setBusinessNumber(_tmpBusinessNumber);
        final String _tmpBusinessScale;
        if (_cursor.isNull(_cursorIndexOfBusinessScale)) {
          _tmpBusinessScale = null;
        } else {
          _tmpBusinessScale = _cursor.getString(_cursorIndexOfBusinessScale);
        }
        _item.setBusinessScale(_tmpBusinessScale);
        final String _tmpLivingState;
        if (_cursor.isNull(_cursorIndexOfLivingState)) {
          _tmpLivingState = null;
        } else {
          _tmpLivingState = _cursor.getString(_cursorIndexOfLivingState);
        }
        _item.setLivingState(_tmpLivingState);
        final double _tmpSubsidy;
        _tmpSubsidy = _cursor.getDouble(_cursorIndexOfSubsidy);
        _item.setSubsidy(_tmpSubsidy);
        final double _tmpProfit;
        _tmpProfit = _cursor.getDouble(_cursorIndexOfProfit);
        _item.setProfit(_tmpProfit);
        final double _tmpNextInvest;
        _tmpNextInvest = _cursor.getDouble(_cursorIndexOfNextInvest);
        _item.setNextInvest(_tmpNextInvest);
        final String _tmpRealEstate;
        if (_cursor.isNull(_cursorIndexOfRealEstate)) {
          _tmpRealEstate = null;
        } else {
          _tmpRealEstate = _cursor.getString(_cursorIndexOfRealEstate);
        }
        _item.setRealEstate(_tmpRealEstate);
        final double _tmpRealEstateValue;
        _tmpRealEstateValue = _cursor.getDouble(_cursorIndexOfRealEstateValue);
        _item.setRealEstateValue(_tmpRealEstateValue);
        final String _tmpVehicle;
        if (_cursor.isNull(_cursorIndexOfVehicle)) {
          _tmpVehicle = null;
        } else {
          _tmpVehicle = _cursor.getString(_cursorIndexOfVehicle);
        }
        _item.setVehicle(_tmpVehicle);
        final double _tmpVehicleValue;
        _tmpVehicleValue = _cursor.getDouble(_cursorIndexOfVehicleValue);
        _item.setVehicleValue(_tmpVehicleValue);
        _result.add(_item);
      }
      // The list holds only rows whose name matched. Its order is whatever SQLite produced,
      // because the query has no ORDER BY.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Contains-match on address, built the same way as the name search. For "Road 5", a stored
   * address "12 Road 5 East" matches. Rows whose address is NULL are excluded, because NULL LIKE
   * anything is not true.
   */
  @Override
  public List<BankClient> queryByAddressLike(final String address) {
    final String _sql = "SELECT * FROM t_power_client WHERE address LIKE '%'||?||'%' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null input is bound as NULL, which turns the whole pattern into NULL and matches no rows.
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNation = CursorUtil.getColumnIndexOrThrow(_cursor, "nation");
      final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "card_id");
      final int _cursorIndexOfEducation = CursorUtil.getColumnIndexOrThrow(_cursor, "education");
      final int _cursorIndexOfMarriage = CursorUtil.getColumnIndexOrThrow(_cursor, "marriage");
      final int _cursorIndexOfMateName = CursorUtil.getColumnIndexOrThrow(_cursor, "mate_name");
      final int _cursorIndexOfMateCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "mate_card_id");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "telephone");
      final int _cursorIndexOfRuralHouseArea = CursorUtil.getColumnIndexOrThrow(_cursor, "rural_house_area");
      final int _cursorIndexOfRuralHousePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "rural_house_price");
      final int _cursorIndexOfCommodityHouseArea = CursorUtil.getColumnIndexOrThrow(_cursor, "commodity_house_area");
      final int _cursorIndexOfCommodityHousePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "commodity_house_price");
      final int _cursorIndexOfCommercialHouseArea = CursorUtil.getColumnIndexOrThrow(_cursor, "commercial_house_area");
      final int _cursorIndexOfCommercialHousePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "commercial_house_price");
      final int _cursorIndexOfAgriCarQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "agricultural_car_quantity");
      final int _cursorIndexOfAgriCarPirce = CursorUtil.getColumnIndexOrThrow(_cursor, "agricultural_car_price");
      final int _cursorIndexOfCarQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "car_quantity");
      final int _cursorIndexOfCarPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "car_price");
      final int _cursorIndexOfAgriMachineryQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "agricultural_machinery_quantity");
      final int _cursorIndexOfAgriMachineryPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "agricultural_machinery_price");
      final int _cursorIndexOfLoan = CursorUtil.getColumnIndexOrThrow(_cursor, "loan");
      final int _cursorIndexOfGuarantee = CursorUtil.getColumnIndexOrThrow(_cursor, "guarantee");
      final int _cursorIndexOfPlantIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "plant_income");
      final int _cursorIndexOfFarmingIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "farming_income");
      final int _cursorIndexOfLaborIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "labor_income");
      final int _cursorIndexOfOtherIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "other_income");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "imgs");
      final int _cursorIndexOfTown = CursorUtil.getColumnIndexOrThrow(_cursor, "town");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfFarmlandArea = CursorUtil.getColumnIndexOrThrow(_cursor, "farmland_area");
      final int _cursorIndexOfContractArea = CursorUtil.getColumnIndexOrThrow(_cursor, "contract_area");
      final int _cursorIndexOfTownId = CursorUtil.getColumnIndexOrThrow(_cursor, "town_id");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_desc");
      final int _cursorIndexOfOuota = CursorUtil.getColumnIndexOrThrow(_cursor, "ouota");
      final int _cursorIndexOfFarming = CursorUtil.getColumnIndexOrThrow(_cursor, "farming");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_id");
      final int _cursorIndexOfFamilyAssets = CursorUtil.getColumnIndexOrThrow(_cursor, "family_assets");
      final int _cursorIndexOfIndividual = CursorUtil.getColumnIndexOrThrow(_cursor, "is_individual");
      final int _cursorIndexOfChileAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "chile_adult");
      final int _cursorIndexOfOtherAssets = CursorUtil.getColumnIndexOrThrow(_cursor, "other_assets");
      final int _cursorIndexOfBusinessIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "business_income");
      final int _cursorIndexOfBusinessAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "business_address");
      final int _cursorIndexOfBusinessType = CursorUtil.getColumnIndexOrThrow(_cursor, "business_type");
      final int _cursorIndexOfBusinessNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "business_number");
      final int _cursorIndexOfBusinessScale = CursorUtil.getColumnIndexOrThrow(_cursor, "business_scale");
      final int _cursorIndexOfLivingState = CursorUtil.getColumnIndexOrThrow(_cursor, "living_state");
      final int _cursorIndexOfSubsidy = CursorUtil.getColumnIndexOrThrow(_cursor, "subsidy");
      final int _cursorIndexOfProfit = CursorUtil.getColumnIndexOrThrow(_cursor, "profit");
      final int _cursorIndexOfNextInvest = CursorUtil.getColumnIndexOrThrow(_cursor, "next_invest");
      final int _cursorIndexOfRealEstate = CursorUtil.getColumnIndexOrThrow(_cursor, "real_estate");
      final int _cursorIndexOfRealEstateValue = CursorUtil.getColumnIndexOrThrow(_cursor, "real_estate_value");
      final int _cursorIndexOfVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle");
      final int _cursorIndexOfVehicleValue = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_value");
      // An empty result yields an empty presized list; the mapping loop runs once per matching
      // row.
      final List<BankClient> _result = new ArrayList<BankClient>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BankClient _item;
        _item = new BankClient();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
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
        final String _tmpNation;
        if (_cursor.isNull(_cursorIndexOfNation)) {
          _tmpNation = null;
        } else {
          _tmpNation = _cursor.getString(_cursorIndexOfNation);
        }
        _item.setNation(_tmpNation);
        final String _tmpCardId;
        if (_cursor.isNull(_cursorIndexOfCardId)) {
          _tmpCardId = null;
        } else {
          _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
        }
        _item.setCardId(_tmpCardId);
        final int _tmpEducation;
        _tmpEducation = _cursor.getInt(_cursorIndexOfEducation);
        _item.setEducation(_tmpEducation);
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
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        // Each row returned here has a non-null address, because NULL addresses fail the LIKE
        // test, so for this column only the getString branch runs.
        _item.setAddress(_tmpAddress);
        final String _tmpTelephone;
        if (_cursor.isNull(_cursorIndexOfTelephone)) {
          _tmpTelephone = null;
        } else {
          _tmpTelephone = _cursor.getString(_cursorIndexOfTelephone);
        }
        _item.setTelephone(_tmpTelephone);
        final double _tmpRuralHouseArea;
        _tmpRuralHouseArea = _cursor.getDouble(_cursorIndexOfRuralHouseArea);
        _item.setRuralHouseArea(_tmpRuralHouseArea);
        final double _tmpRuralHousePrice;
        _tmpRuralHousePrice = _cursor.getDouble(_cursorIndexOfRuralHousePrice);
        _item.setRuralHousePrice(_tmpRuralHousePrice);
        final double _tmpCommodityHouseArea;
        _tmpCommodityHouseArea = _cursor.getDouble(_cursorIndexOfCommodityHouseArea);
        _item.setCommodityHouseArea(_tmpCommodityHouseArea);
        final double _tmpCommodityHousePrice;
        _tmpCommodityHousePrice = _cursor.getDouble(_cursorIndexOfCommodityHousePrice);
        _item.setCommodityHousePrice(_tmpCommodityHousePrice);
        final double _tmpCommercialHouseArea;
        _tmpCommercialHouseArea = _cursor.getDouble(_cursorIndexOfCommercialHouseArea);
        _item.setCommercialHouseArea(_tmpCommercialHouseArea);
        final double _tmpCommercialHousePrice;
        _tmpCommercialHousePrice = _cursor.getDouble(_cursorIndexOfCommercialHousePrice);
        _item.setCommercialHousePrice(_tmpCommercialHousePrice);
        final int _tmpAgriCarQuantity;
        _tmpAgriCarQuantity = _cursor.getInt(_cursorIndexOfAgriCarQuantity);
        _item.setAgriCarQuantity(_tmpAgriCarQuantity);
        final double _tmpAgriCarPirce;
        _tmpAgriCarPirce = _cursor.getDouble(_cursorIndexOfAgriCarPirce);
        _item.setAgriCarPirce(_tmpAgriCarPirce);
        final int _tmpCarQuantity;
        _tmpCarQuantity = _cursor.getInt(_cursorIndexOfCarQuantity);
        _item.setCarQuantity(_tmpCarQuantity);
        final double _tmpCarPrice;
        _tmpCarPrice = _cursor.getDouble(_cursorIndexOfCarPrice);
        _item.setCarPrice(_tmpCarPrice);
        final int _tmpAgriMachineryQuantity;
        _tmpAgriMachineryQuantity = _cursor.getInt(_cursorIndexOfAgriMachineryQuantity);
        _item.setAgriMachineryQuantity(_tmpAgriMachineryQuantity);
        final double _tmpAgriMachineryPrice;
        _tmpAgriMachineryPrice = _cursor.getDouble(_cursorIndexOfAgriMachineryPrice);
        _item.setAgriMachineryPrice(_tmpAgriMachineryPrice);
        final double _tmpLoan;
        _tmpLoan = _cursor.getDouble(_cursorIndexOfLoan);
        _item.setLoan(_tmpLoan);
        final double _tmpGuarantee;
        _tmpGuarantee = _cursor.getDouble(_cursorIndexOfGuarantee);
        _item.setGuarantee(_tmpGuarantee);
        final double _tmpPlantIncome;
        _tmpPlantIncome = _cursor.getDouble(_cursorIndexOfPlantIncome);
        _item.setPlantIncome(_tmpPlantIncome);
        final double _tmpFarmingIncome;
        _tmpFarmingIncome = _cursor.getDouble(_cursorIndexOfFarmingIncome);
        _item.setFarmingIncome(_tmpFarmingIncome);
        final double _tmpLaborIncome;
        _tmpLaborIncome = _cursor.getDouble(_cursorIndexOfLaborIncome);
        _item.setLaborIncome(_tmpLaborIncome);
        final double _tmpOtherIncome;
        _tmpOtherIncome = _cursor.getDouble(_cursorIndexOfOtherIncome);
        _item.setOtherIncome(_tmpOtherIncome);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _item.setImgs(_tmpImgs);
        final String _tmpTown;
        if (_cursor.isNull(_cursorIndexOfTown)) {
          _tmpTown = null;
        } else {
          _tmpTown = _cursor.getString(_cursorIndexOfTown);
        }
        _item.setTown(_tmpTown);
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        _item.setCountry(_tmpCountry);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _item.setNumber(_tmpNumber);
        final double _tmpFarmlandArea;
        _tmpFarmlandArea = _cursor.getDouble(_cursorIndexOfFarmlandArea);
        _item.setFarmlandArea(_tmpFarmlandArea);
        final double _tmpContractArea;
        _tmpContractArea = _cursor.getDouble(_cursorIndexOfContractArea);
        _item.setContractArea(_tmpContractArea);
        final int _tmpTownId;
        _tmpTownId = _cursor.getInt(_cursorIndexOfTownId);
        _item.setTownId(_tmpTownId);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final double _tmpOuota;
        _tmpOuota = _cursor.getDouble(_cursorIndexOfOuota);
        _item.setOuota(_tmpOuota);
        final String _tmpFarming;
        if (_cursor.isNull(_cursorIndexOfFarming)) {
          _tmpFarming = null;
        } else {
          _tmpFarming = _cursor.getString(_cursorIndexOfFarming);
        }
        _item.setFarming(_tmpFarming);
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final int _tmpCloudId;
        _tmpCloudId = _cursor.getInt(_cursorIndexOfCloudId);
        _item.setCloudId(_tmpCloudId);
        final double _tmpFamilyAssets;
        _tmpFamilyAssets = _cursor.getDouble(_cursorIndexOfFamilyAssets);
        _item.setFamilyAssets(_tmpFamilyAssets);
        final boolean _tmpIndividual;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIndividual);
        _tmpIndividual = _tmp != 0;
        _item.setIndividual(_tmpIndividual);
        final boolean _tmpChileAdult;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfChileAdult);
        _tmpChileAdult = _tmp_1 != 0;
        _item.setChileAdult(_tmpChileAdult);
        final String _tmpOtherAssets;
        if (_cursor.isNull(_cursorIndexOfOtherAssets)) {
          _tmpOtherAssets = null;
        } else {
          _tmpOtherAssets = _cursor.getString(_cursorIndexOfOtherAssets);
        }
        _item.setOtherAssets(_tmpOtherAssets);
        final double _tmpBusinessIncome;
        _tmpBusinessIncome = _cursor.getDouble(_cursorIndexOfBusinessIncome);
        _item.setBusinessIncome(_tmpBusinessIncome);
        final String _tmpBusinessAddress;
        if (_cursor.isNull(_cursorIndexOfBusinessAddress)) {
          _tmpBusinessAddress = null;
        } else {
          _tmpBusinessAddress = _cursor.getString(_cursorIndexOfBusinessAddress);
        }
        _item.setBusinessAddress(_tmpBusinessAddress);
        final String _tmpBusinessType;
        if (_cursor.isNull(_cursorIndexOfBusinessType)) {
          _tmpBusinessType = null;
        } else {
          _tmpBusinessType = _cursor.getString(_cursorIndexOfBusinessType);
        }
        _item.setBusinessType(_tmpBusinessType);
        final String _tmpBusinessNumber;
        if (_cursor.isNull(_cursorIndexOfBusinessNumber)) {
          _tmpBusinessNumber = null;
        } else {
          _tmpBusinessNumber = _cursor.getString(_cursorIndexOfBusinessNumber);
        }
        _item.setBusinessNumber(_tmpBusinessNumber);
        final String _tmpBusinessScale;
        if (_cursor.isNull(_cursorIndexOfBusinessScale)) {
          _tmpBusinessScale = null;
        } else {
          _tmpBusinessScale = _cursor.getString(_cursorIndexOfBusinessScale);
        }
        _item.setBusinessScale(_tmpBusinessScale);
        final String _tmpLivingState;
        if (_cursor.isNull(_cursorIndexOfLivingState)) {
          _tmpLivingState = null;
        } else {
          _tmpLivingState = _cursor.getString(_cursorIndexOfLivingState);
        }
        _item.setLivingState(_tmpLivingState);
        final double _tmpSubsidy;
        _tmpSubsidy = _cursor.getDouble(_cursorIndexOfSubsidy);
        _item.setSubsidy(_tmpSubsidy);
        final double _tmpProfit;
        _tmpProfit = _cursor.getDouble(_cursorIndexOfProfit);
        _item.setProfit(_tmpProfit);
        final double _tmpNextInvest;
        _tmpNextInvest = _cursor.getDouble(_cursorIndexOfNextInvest);
        _item.setNextInvest(_tmpNextInvest);
        final String _tmpRealEstate;
        if (_cursor.isNull(_cursorIndexOfRealEstate)) {
          _tmpRealEstate = null;
        } else {
          _tmpRealEstate = _cursor.getString(_cursorIndexOfRealEstate);
        }
        _item.setRealEstate(_tmpRealEstate);
        final double _tmpRealEstateValue;
        _tmpRealEstateValue = _cursor.getDouble(_cursorIndexOfRealEstateValue);
        _item.setRealEstateValue(_tmpRealEstateValue);
        final String _tmpVehicle;
        if (_cursor.isNull(_cursorIndexOfVehicle)) {
          _tmpVehicle = null;
        } else {
          _tmpVehicle = _cursor.getString(_cursorIndexOfVehicle);
        }
        _item.setVehicle(_tmpVehicle);
        final double _tmpVehicleValue;
        _tmpVehicleValue = _cursor.getDouble(_cursorIndexOfVehicleValue);
        _item.setVehicleValue(_tmpVehicleValue);
        _result.add(_item);
      }
      // The list contains only address matches, and its order is whatever SQLite produced.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Contains-match on card_id. Passing "0815" returns clients whose card_id includes those four
   * characters anywhere, for example "12308151". Rows with a NULL card_id are excluded, and a null
   * argument matches nothing.
   */
  @Override
  public List<BankClient> queryByCardIdLike(final String cardid) {
    // card_id is text, so the match works character by character; leading zeros in the stored
    // value or in the search text take part in the comparison like any other character.
    final String _sql = "SELECT * FROM t_power_client WHERE card_id LIKE '%'||?||'%' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null cardid is bound as SQL NULL and yields an empty list, the same behaviour as the name
    // and address searches.
    if (cardid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cardid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNation = CursorUtil.getColumnIndexOrThrow(_cursor, "nation");
      final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "card_id");
      final int _cursorIndexOfEducation = CursorUtil.getColumnIndexOrThrow(_cursor, "education");
      final int _cursorIndexOfMarriage = CursorUtil.getColumnIndexOrThrow(_cursor, "marriage");
      final int _cursorIndexOfMateName = CursorUtil.getColumnIndexOrThrow(_cursor, "mate_name");
      final int _cursorIndexOfMateCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "mate_card_id");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "telephone");
      final int _cursorIndexOfRuralHouseArea = CursorUtil.getColumnIndexOrThrow(_cursor, "rural_house_area");
      final int _cursorIndexOfRuralHousePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "rural_house_price");
      final int _cursorIndexOfCommodityHouseArea = CursorUtil.getColumnIndexOrThrow(_cursor, "commodity_house_area");
      final int _cursorIndexOfCommodityHousePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "commodity_house_price");
      final int _cursorIndexOfCommercialHouseArea = CursorUtil.getColumnIndexOrThrow(_cursor, "commercial_house_area");
      final int _cursorIndexOfCommercialHousePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "commercial_house_price");
      final int _cursorIndexOfAgriCarQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "agricultural_car_quantity");
      final int _cursorIndexOfAgriCarPirce = CursorUtil.getColumnIndexOrThrow(_cursor, "agricultural_car_price");
      final int _cursorIndexOfCarQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "car_quantity");
      final int _cursorIndexOfCarPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "car_price");
      final int _cursorIndexOfAgriMachineryQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "agricultural_machinery_quantity");
      final int _cursorIndexOfAgriMachineryPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "agricultural_machinery_price");
      final int _cursorIndexOfLoan = CursorUtil.getColumnIndexOrThrow(_cursor, "loan");
      final int _cursorIndexOfGuarantee = CursorUtil.getColumnIndexOrThrow(_cursor, "guarantee");
      final int _cursorIndexOfPlantIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "plant_income");
      final int _cursorIndexOfFarmingIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "farming_income");
      final int _cursorIndexOfLaborIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "labor_income");
      final int _cursorIndexOfOtherIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "other_income");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "imgs");
      final int _cursorIndexOfTown = CursorUtil.getColumnIndexOrThrow(_cursor, "town");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfFarmlandArea = CursorUtil.getColumnIndexOrThrow(_cursor, "farmland_area");
      final int _cursorIndexOfContractArea = CursorUtil.getColumnIndexOrThrow(_cursor, "contract_area");
      final int _cursorIndexOfTownId = CursorUtil.getColumnIndexOrThrow(_cursor, "town_id");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_desc");
      final int _cursorIndexOfOuota = CursorUtil.getColumnIndexOrThrow(_cursor, "ouota");
      final int _cursorIndexOfFarming = CursorUtil.getColumnIndexOrThrow(_cursor, "farming");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_id");
      final int _cursorIndexOfFamilyAssets = CursorUtil.getColumnIndexOrThrow(_cursor, "family_assets");
      final int _cursorIndexOfIndividual = CursorUtil.getColumnIndexOrThrow(_cursor, "is_individual");
      final int _cursorIndexOfChileAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "chile_adult");
      final int _cursorIndexOfOtherAssets = CursorUtil.getColumnIndexOrThrow(_cursor, "other_assets");
      final int _cursorIndexOfBusinessIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "business_income");
      final int _cursorIndexOfBusinessAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "business_address");
      final int _cursorIndexOfBusinessType = CursorUtil.getColumnIndexOrThrow(_cursor, "business_type");
      final int _cursorIndexOfBusinessNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "business_number");
      final int _cursorIndexOfBusinessScale = CursorUtil.getColumnIndexOrThrow(_cursor, "business_scale");
      final int _cursorIndexOfLivingState = CursorUtil.getColumnIndexOrThrow(_cursor, "living_state");
      final int _cursorIndexOfSubsidy = CursorUtil.getColumnIndexOrThrow(_cursor, "subsidy");
      final int _cursorIndexOfProfit = CursorUtil.getColumnIndexOrThrow(_cursor, "profit");
      final int _cursorIndexOfNextInvest = CursorUtil.getColumnIndexOrThrow(_cursor, "next_invest");
      final int _cursorIndexOfRealEstate = CursorUtil.getColumnIndexOrThrow(_cursor, "real_estate");
      final int _cursorIndexOfRealEstateValue = CursorUtil.getColumnIndexOrThrow(_cursor, "real_estate_value");
      final int _cursorIndexOfVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle");
      final int _cursorIndexOfVehicleValue = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_value");
      final List<BankClient> _result = new ArrayList<BankClient>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BankClient _item;
        _item = new BankClient();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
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
        final String _tmpNation;
        if (_cursor.isNull(_cursorIndexOfNation)) {
          _tmpNation = null;
        } else {
          _tmpNation = _cursor.getString(_cursorIndexOfNation);
        }
        _item.setNation(_tmpNation);
        final String _tmpCardId;
        if (_cursor.isNull(_cursorIndexOfCardId)) {
          _tmpCardId = null;
        } else {
          _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
        }
        // card_id is read back as the same text it was stored as, with no conversion to a number,
        // so a value such as "0815" keeps its leading zero.
        _item.setCardId(_tmpCardId);
        final int _tmpEducation;
        _tmpEducation = _cursor.getInt(_cursorIndexOfEducation);
        _item.setEducation(_tmpEducation);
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
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final String _tmpTelephone;
        if (_cursor.isNull(_cursorIndexOfTelephone)) {
          _tmpTelephone = null;
        } else {
          _tmpTelephone = _cursor.getString(_cursorIndexOfTelephone);
        }
        _item.setTelephone(_tmpTelephone);
        final double _tmpRuralHouseArea;
        _tmpRuralHouseArea = _cursor.getDouble(_cursorIndexOfRuralHouseArea);
        _item.setRuralHouseArea(_tmpRuralHouseArea);
        final double _tmpRuralHousePrice;
        _tmpRuralHousePrice = _cursor.getDouble(_cursorIndexOfRuralHousePrice);
        _item.setRuralHousePrice(_tmpRuralHousePrice);
        final double _tmpCommodityHouseArea;
        _tmpCommodityHouseArea = _cursor.getDouble(_cursorIndexOfCommodityHouseArea);
        _item.setCommodityHouseArea(_tmpCommodityHouseArea);
        final double _tmpCommodityHousePrice;
        _tmpCommodityHousePrice = _cursor.getDouble(_cursorIndexOfCommodityHousePrice);
        _item.setCommodityHousePrice(_tmpCommodityHousePrice);
        final double _tmpCommercialHouseArea;
        _tmpCommercialHouseArea = _cursor.getDouble(_cursorIndexOfCommercialHouseArea);
        _item.setCommercialHouseArea(_tmpCommercialHouseArea);
        final double _tmpCommercialHousePrice;
        _tmpCommercialHousePrice = _cursor.getDouble(_cursorIndexOfCommercialHousePrice);
        _item.setCommercialHousePrice(_tmpCommercialHousePrice);
        final int _tmpAgriCarQuantity;
        _tmpAgriCarQuantity = _cursor.getInt(_cursorIndexOfAgriCarQuantity);
        _item.setAgriCarQuantity(_tmpAgriCarQuantity);
        final double _tmpAgriCarPirce;
        _tmpAgriCarPirce = _cursor.getDouble(_cursorIndexOfAgriCarPirce);
        _item.setAgriCarPirce(_tmpAgriCarPirce);
        final int _tmpCarQuantity;
        _tmpCarQuantity = _cursor.getInt(_cursorIndexOfCarQuantity);
        _item.setCarQuantity(_tmpCarQuantity);
        final double _tmpCarPrice;
        _tmpCarPrice = _cursor.getDouble(_cursorIndexOfCarPrice);
        _item.setCarPrice(_tmpCarPrice);
        final int _tmpAgriMachineryQuantity;
        _tmpAgriMachineryQuantity = _cursor.getInt(_cursorIndexOfAgriMachineryQuantity);
        _item.setAgriMachineryQuantity(_tmpAgriMachineryQuantity);
        final double _tmpAgriMachineryPrice;
        _tmpAgriMachineryPrice = _cursor.getDouble(_cursorIndexOfAgriMachineryPrice);
        _item.setAgriMachineryPrice(_tmpAgriMachineryPrice);
        final double _tmpLoan;
        _tmpLoan = _cursor.getDouble(_cursorIndexOfLoan);
        _item.setLoan(_tmpLoan);
        final double _tmpGuarantee;
        _tmpGuarantee = _cursor.getDouble(_cursorIndexOfGuarantee);
        _item.setGuarantee(_tmpGuarantee);
        final double _tmpPlantIncome;
        _tmpPlantIncome = _cursor.getDouble(_cursorIndexOfPlantIncome);
        _item.setPlantIncome(_tmpPlantIncome);
        final double _tmpFarmingIncome;
        _tmpFarmingIncome = _cursor.getDouble(_cursorIndexOfFarmingIncome);
        _item.setFarmingIncome(_tmpFarmingIncome);
        final double _tmpLaborIncome;
        _tmpLaborIncome = _cursor.getDouble(_cursorIndexOfLaborIncome);
        _item.setLaborIncome(_tmpLaborIncome);
        final double _tmpOtherIncome;
        _tmpOtherIncome = _cursor.getDouble(_cursorIndexOfOtherIncome);
        _item.setOtherIncome(_tmpOtherIncome);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _item.setImgs(_tmpImgs);
        final String _tmpTown;
        if (_cursor.isNull(_cursorIndexOfTown)) {
          _tmpTown = null;
        } else {
          _tmpTown = _cursor.getString(_cursorIndexOfTown);
        }
        _item.setTown(_tmpTown);
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        _item.setCountry(_tmpCountry);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _item.setNumber(_tmpNumber);
        final double _tmpFarmlandArea;
        _tmpFarmlandArea = _cursor.getDouble(_cursorIndexOfFarmlandArea);
        _item.setFarmlandArea(_tmpFarmlandArea);
        final double _tmpContractArea;
        _tmpContractArea = _cursor.getDouble(_cursorIndexOfContractArea);
        _item.setContractArea(_tmpContractArea);
        final int _tmpTownId;
        _tmpTownId = _cursor.getInt(_cursorIndexOfTownId);
        _item.setTownId(_tmpTownId);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final double _tmpOuota;
        _tmpOuota = _cursor.getDouble(_cursorIndexOfOuota);
        _item.setOuota(_tmpOuota);
        final String _tmpFarming;
        if (_cursor.isNull(_cursorIndexOfFarming)) {
          _tmpFarming = null;
        } else {
          _tmpFarming = _cursor.getString(_cursorIndexOfFarming);
        }
        _item.setFarming(_tmpFarming);
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final int _tmpCloudId;
        _tmpCloudId = _cursor.getInt(_cursorIndexOfCloudId);
        _item.setCloudId(_tmpCloudId);
        final double _tmpFamilyAssets;
        _tmpFamilyAssets = _cursor.getDouble(_cursorIndexOfFamilyAssets);
        _item.setFamilyAssets(_tmpFamilyAssets);
        final boolean _tmpIndividual;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIndividual);
        _tmpIndividual = _tmp != 0;
        _item.setIndividual(_tmpIndividual);
        final boolean _tmpChileAdult;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfChileAdult);
        _tmpChileAdult = _tmp_1 != 0;
        _item.setChileAdult(_tmpChileAdult);
        final String _tmpOtherAssets;
        if (_cursor.isNull(_cursorIndexOfOtherAssets)) {
          _tmpOtherAssets = null;
        } else {
          _tmpOtherAssets = _cursor.getString(_cursorIndexOfOtherAssets);
        }
        _item.setOtherAssets(_tmpOtherAssets);
        final double _tmpBusinessIncome;
        _tmpBusinessIncome = _cursor.getDouble(_cursorIndexOfBusinessIncome);
        _item.setBusinessIncome(_tmpBusinessIncome);
        final String _tmpBusinessAddress;
        if (_cursor.isNull(_cursorIndexOfBusinessAddress)) {
          _tmpBusinessAddress = null;
        } else {
          _tmpBusinessAddress = _cursor.getString(_cursorIndexOfBusinessAddress);
        }
        _item.setBusinessAddress(_tmpBusinessAddress);
        final String _tmpBusinessType;
        if (_cursor.isNull(_cursorIndexOfBusinessType)) {
          _tmpBusinessType = null;
        } else {
          _tmpBusinessType = _cursor.getString(_cursorIndexOfBusinessType);
        }
        _item.setBusinessType(_tmpBusinessType);
        final String _tmpBusinessNumber;
        if (_cursor.isNull(_cursorIndexOfBusinessNumber)) {
          _tmpBusinessNumber = null;
        } else {
          _tmpBusinessNumber = _cursor.getString(_cursorIndexOfBusinessNumber);
        }
        _item.setBusinessNumber(_tmpBusinessNumber);
        final String _tmpBusinessScale;
        if (_cursor.isNull(_cursorIndexOfBusinessScale)) {
          _tmpBusinessScale = null;
        } else {
          _tmpBusinessScale = _cursor.getString(_cursorIndexOfBusinessScale);
        }
        _item.setBusinessScale(_tmpBusinessScale);
        final String _tmpLivingState;
        if (_cursor.isNull(_cursorIndexOfLivingState)) {
          _tmpLivingState = null;
        } else {
          _tmpLivingState = _cursor.getString(_cursorIndexOfLivingState);
        }
        _item.setLivingState(_tmpLivingState);
        final double _tmpSubsidy;
        _tmpSubsidy = _cursor.getDouble(_cursorIndexOfSubsidy);
        _item.setSubsidy(_tmpSubsidy);
        final double _tmpProfit;
        _tmpProfit = _cursor.getDouble(_cursorIndexOfProfit);
        _item.setProfit(_tmpProfit);
        final double _tmpNextInvest;
        _tmpNextInvest = _cursor.getDouble(_cursorIndexOfNextInvest);
        _item.setNextInvest(_tmpNextInvest);
        final String _tmpRealEstate;
        if (_cursor.isNull(_cursorIndexOfRealEstate)) {
          _tmpRealEstate = null;
        } else {
          _tmpRealEstate = _cursor.getString(_cursorIndexOfRealEstate);
        }
        _item.setRealEstate(_tmpRealEstate);
        final double _tmpRealEstateValue;
        _tmpRealEstateValue = _cursor.getDouble(_cursorIndexOfRealEstateValue);
        _item.setRealEstateValue(_tmpRealEstateValue);
        final String _tmpVehicle;
        if (_cursor.isNull(_cursorIndexOfVehicle)) {
          _tmpVehicle = null;
        } else {
          _tmpVehicle = _cursor.getString(_cursorIndexOfVehicle);
        }
        _item.setVehicle(_tmpVehicle);
        final double _tmpVehicleValue;
        _tmpVehicleValue = _cursor.getDouble(_cursorIndexOfVehicleValue);
        _item.setVehicleValue(_tmpVehicleValue);
        _result.add(_item);
      }
      // The matching clients are returned after full mapping; the cursor has been read to its end
      // by the loop, and the finally block then closes it.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports that this DAO needs no type converters. Each field is bound and read as a long, a
   * double or a string, and booleans use the inline 1/0 encoding, so Room has nothing to supply.
   * The returned list is immutable and empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
