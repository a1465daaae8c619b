/*
 * Stores FarmerClient objects as rows of the SQLite table t_power_client and reads them back,
 * using the Room library's RoomDatabase. The constructor prepares an insert binder, an update
 * binder and two reusable delete statements, all tied to one database handle. insert, update and
 * both deletes each run inside their own transaction and commit only when the statement finishes
 * without an exception. The seven read methods bind their argument, run a SELECT, and close the
 * cursor and release the pooled query on every exit path; six of them resolve all 58 column
 * indexes by name once and copy each row field by field into a new FarmerClient, while hasKey only
 * counts rows. Column order in the SQL, bind positions, column names and getter/setter pairs must
 * stay aligned across the writers and the six row readers.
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
 * Implements FarmerClientDao over a single RoomDatabase. Every method blocks and runs on the
 * caller's thread. Adding a column means editing the insert SQL and its bind, the update SQL and
 * its bind (where the WHERE placeholder then moves up by one), and the column lookup and row
 * mapping in all six row-reading methods.
 */
public final class FarmerClientDao_Impl implements FarmerClientDao {
  /**
   * Database handle used by every method: it opens and ends the write transactions and runs the
   * SELECT queries. The adapters and shared statements are built against this same instance in the
   * constructor, so all work goes through one database.
   */
  private final RoomDatabase db;

  /**
   * Writes one FarmerClient per call with the INSERT text from its createQuery. Before each run,
   * its bind method fills positions 1 to 58 from the object, and insert reads back the row id it
   * produces.
   */
  private final EntityInsertionAdapter<FarmerClient> insertionAdapter;

  /**
   * Runs the UPDATE text from its createQuery for one FarmerClient. Its bind fills the 58 SET
   * positions plus WHERE position 59, and update adds the changed-row count that handle returns.
   */
  private final EntityDeletionOrUpdateAdapter<FarmerClient> updateAdapter;

  /**
   * Reusable compiled form of the statement that empties the table. It has no parameters, so
   * deleteAll binds nothing between acquire and release.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Reusable compiled form of the delete-by-id statement. deleteById binds the id after acquiring
   * it and releases it in finally, so the next call can reuse the same compiled statement.
   */
  private final SharedSQLiteStatement deleteByIdStatement;

  /**
   * Builds the four helpers only. The SQL text is supplied through the createQuery overrides and
   * compiled when a helper is first used, so a mistake in that text surfaces on the first call of
   * the matching method, not here.
   */
  public FarmerClientDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<FarmerClient>(__db) {
      @Override
      public String createQuery() {
        // Lists 58 columns in the same order as the bind positions below. nullif(?, 0) turns an id
        // of 0 into NULL, so an object whose id is still 0 gets a key chosen by SQLite when id is
        // the table's integer primary key, while a non-zero id such as 7 is stored as 7. OR ABORT
        // makes a constraint failure, such as an id that already exists, abort this statement and
        // throw rather than replace the row.
        return "INSERT OR ABORT INTO `t_power_client` (`id`,`point_id`,`name`,`nation`,`card_id`,`education`,`marriage`,`mate_name`,`mate_card_id`,`address`,`telephone`,`rural_house_area`,`rural_house_price`,`commodity_house_area`,`commodity_house_price`,`commercial_house_area`,`commercial_house_price`,`agricultural_car_quantity`,`agricultural_car_price`,`car_quantity`,`car_price`,`agricultural_machinery_quantity`,`agricultural_machinery_price`,`loan`,`guarantee`,`plant_income`,`farming_income`,`labor_income`,`other_income`,`imgs`,`town`,`country`,`number`,`farmland_area`,`contract_area`,`town_id`,`bank_desc`,`ouota`,`farming`,`rating`,`cloud_id`,`family_assets`,`is_individual`,`chile_adult`,`other_assets`,`business_income`,`business_address`,`business_type`,`business_number`,`business_scale`,`living_state`,`subsidy`,`profit`,`next_invest`,`real_estate`,`real_estate_value`,`vehicle`,`vehicle_value`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FarmerClient value) {
        // Position 1 feeds nullif(?, 0): binding 7 stores 7, binding 0 stores NULL. The id is a
        // public field read directly, unlike the getters used for every other column.
        stmt.bindLong(1, value.id);
        // point_id is bound with bindLong and no null check, so this path always writes a number
        // into that column.
        stmt.bindLong(2, value.getPointId());
        // Every String column follows this pattern because bindString does not accept null. A null
        // field is written as SQL NULL, and the readers turn NULL back into a null String, so null
        // survives a round trip while an empty string stays an empty string.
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
        // education and marriage go through bindLong; the readers take them back with getInt, so
        // each value is widened to a long here and narrowed back to an int on the way out.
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
        // Area and price fields are doubles bound with bindDouble, and the readers use getDouble,
        // so a value such as 12.5 written here reads back as 12.5.
        stmt.bindDouble(12, value.getRuralHouseArea());
        stmt.bindDouble(13, value.getRuralHousePrice());
        stmt.bindDouble(14, value.getCommodityHouseArea());
        stmt.bindDouble(15, value.getCommodityHousePrice());
        stmt.bindDouble(16, value.getCommercialHouseArea());
        stmt.bindDouble(17, value.getCommercialHousePrice());
        // Counts sit next to their prices: position 18 takes the agricultural car count via
        // bindLong and position 19 its price from getAgriCarPirce via bindDouble. The same
        // count-then-price pairing repeats at 20/21 for cars and 22/23 for agricultural machinery.
        stmt.bindLong(18, value.getAgriCarQuantity());
        stmt.bindDouble(19, value.getAgriCarPirce());
        stmt.bindLong(20, value.getCarQuantity());
        stmt.bindDouble(21, value.getCarPrice());
        stmt.bindLong(22, value.getAgriMachineryQuantity());
        stmt.bindDouble(23, value.getAgriMachineryPrice());
        // Positions 24 to 29 hold loan, guarantee and the four income values, in the exact order
        // of the column list. Swapping two of these lines would store each value under the other's
        // column with no error raised, since all of them are doubles.
        stmt.bindDouble(24, value.getLoan());
        stmt.bindDouble(25, value.getGuarantee());
        stmt.bindDouble(26, value.getPlantIncome());
        stmt.bindDouble(27, value.getFarmingIncome());
        stmt.bindDouble(28, value.getLaborIncome());
        stmt.bindDouble(29, value.getOtherIncome());
        // imgs is one String column, written as a single text value or as NULL when the field is
        // null.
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
        // farmland_area and contract_area at 34 and 35 follow the text columns town, country and
        // number at 31 to 33; town_id at 36 is a separate whole-number column kept alongside the
        // town text.
        stmt.bindDouble(34, value.getFarmlandArea());
        stmt.bindDouble(35, value.getContractArea());
        stmt.bindLong(36, value.getTownId());
        // getDesc feeds the column bank_desc at position 37, and the readers map bank_desc back
        // through setDesc; this is the one place where the property name and the column name
        // differ beyond naming style.
        if (value.getDesc() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getDesc());
        }
        // ouota at 38 is bound as a double, while rating and cloud_id at 40 and 41 are bound as
        // whole numbers.
        stmt.bindDouble(38, value.getOuota());
        if (value.getFarming() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getFarming());
        }
        stmt.bindLong(40, value.getRating());
        stmt.bindLong(41, value.getCloudId());
        stmt.bindDouble(42, value.getFamilyAssets());
        final int _tmp;
        // SQLite has no boolean type, so is_individual is stored as 1 for true and 0 for false;
        // the readers treat any non-zero value as true.
        _tmp = value.isIndividual() ? 1 : 0;
        stmt.bindLong(43, _tmp);
        final int _tmp_1;
        // chile_adult at 44 uses the same 1/0 encoding as is_individual at 43.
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
        // Position 58 is the last placeholder: the VALUES list holds nullif(?, 0) followed by 57
        // plain placeholders, so a new column needs both a column name and a placeholder added in
        // matching places.
        stmt.bindDouble(58, value.getVehicleValue());
      }
    };
    // Built like the insert adapter but with an UPDATE text; it shares the same database and is
    // compiled on first use by update.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<FarmerClient>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column of the row whose id equals the object's id. id appears both in SET
        // at position 1 and in WHERE at position 59, and both receive the same value, so an update
        // never moves a row to a different key. OR ABORT turns a constraint failure into an
        // exception that undoes this statement.
        return "UPDATE OR ABORT `t_power_client` SET `id` = ?,`point_id` = ?,`name` = ?,`nation` = ?,`card_id` = ?,`education` = ?,`marriage` = ?,`mate_name` = ?,`mate_card_id` = ?,`address` = ?,`telephone` = ?,`rural_house_area` = ?,`rural_house_price` = ?,`commodity_house_area` = ?,`commodity_house_price` = ?,`commercial_house_area` = ?,`commercial_house_price` = ?,`agricultural_car_quantity` = ?,`agricultural_car_price` = ?,`car_quantity` = ?,`car_price` = ?,`agricultural_machinery_quantity` = ?,`agricultural_machinery_price` = ?,`loan` = ?,`guarantee` = ?,`plant_income` = ?,`farming_income` = ?,`labor_income` = ?,`other_income` = ?,`imgs` = ?,`town` = ?,`country` = ?,`number` = ?,`farmland_area` = ?,`contract_area` = ?,`town_id` = ?,`bank_desc` = ?,`ouota` = ?,`farming` = ?,`rating` = ?,`cloud_id` = ?,`family_assets` = ?,`is_individual` = ?,`chile_adult` = ?,`other_assets` = ?,`business_income` = ?,`business_address` = ?,`business_type` = ?,`business_number` = ?,`business_scale` = ?,`living_state` = ?,`subsidy` = ?,`profit` = ?,`next_invest` = ?,`real_estate` = ?,`real_estate_value` = ?,`vehicle` = ?,`vehicle_value` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FarmerClient value) {
        // Positions 1 to 58 mirror the insert binding, but without nullif: an object whose id is 0
        // sets id = 0 and can only match a row whose id is 0.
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
        final int _tmp;
        _tmp = value.isIndividual() ? 1 : 0;
        // is_individual is encoded as 1/0 here exactly as in insert, so a flag saved by either
        // path reads back the same way.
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
        // Position 59 is the WHERE placeholder. For id 12 only the row with id 12 is changed; if
        // no such row exists, nothing changes and no row is added.
        stmt.bindLong(59, value.id);
      }
    };
    // Shares the database with the adapters; the statement is compiled on the first deleteAll call
    // and then reused.
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of t_power_client is removed.
        final String _query = "DELETE FROM t_power_client";
        return _query;
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the row or rows whose id equals the single bound parameter.
        final String _query = "DELETE FROM t_power_client WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Saves one client and returns the row id SQLite used for it. When the object's id is 0 and id
   * is the integer primary key, the returned value is the newly chosen key; the object's own id
   * field is not written back here, so a caller that needs the key must take it from the return
   * value.
   */
  @Override
  public long insert(final FarmerClient client) {
    // Room's check that this blocking call is not made inside a transaction opened through its
    // coroutine API; in that case it throws instead of proceeding.
    db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction; if the caller already holds one, this one nests
    // inside it and the outer transaction decides the final commit.
    db.beginTransaction();
    try {
      // Binds the object, executes the INSERT and returns the row id; a constraint failure throws
      // here, which skips setTransactionSuccessful.
      long _result = insertionAdapter.insertAndReturnId(client);
      // Marked successful only after the statement has run, so endTransaction commits; if an
      // exception skipped this line, endTransaction rolls the insert back.
      db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every exit path, including exceptions, so the transaction opened above is always
      // closed.
      db.endTransaction();
    }
  }

  /**
   * Updates the row matching client.id and returns how many rows the UPDATE changed, which is 0
   * when no row has that id.
   */
  @Override
  public int update(final FarmerClient client) {
    db.assertNotSuspendingTransaction();
    // Starts at 0, so a client whose id matches no row yields 0.
    int _total = 0;
    db.beginTransaction();
    try {
      // handle binds the object into the update statement, executes it and returns the number of
      // rows changed.
      _total += updateAdapter.handle(client);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Empties the table inside a transaction and returns how many rows were removed; an already
   * empty table gives 0.
   */
  @Override
  public int deleteAll() {
    db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction starts and handed back in finally after
    // the transaction has ended.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the DELETE removed.
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      // Released after endTransaction on every path, including exceptions; without this release,
      // later calls would compile a fresh statement instead of reusing this one.
      deleteAllStatement.release(_stmt);
    }
  }

  /**
   * Removes the row with the given id and returns the number removed; an id with no row gives 0
   * and changes nothing.
   */
  @Override
  public int deleteById(final long id) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
    int _argIndex = 1;
    // The id goes into position 1, the only placeholder in WHERE id = ?, before the transaction
    // opens.
    _stmt.bindLong(_argIndex, id);
    db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ends the transaction first, committing only if setTransactionSuccessful was reached, then
      // hands the statement back for reuse.
      db.endTransaction();
      deleteByIdStatement.release(_stmt);
    }
  }

  /**
   * Counts the rows whose id equals the argument and returns that count rather than a boolean; a
   * result above 0 means the id is present, for example 1 when a row with id 5 exists and 0 when
   * none does.
   */
  @Override
  public int hasKey(final long id) {
    // COUNT(*) always produces exactly one result row, even when no row matches, in which case the
    // count is 0.
    final String _sql = "SELECT COUNT(*) FROM t_power_client WHERE id = ?";
    // Borrows a pooled query object sized for one argument; it is released after the cursor closes
    // so the pool can hand it out again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    db.assertNotSuspendingTransaction();
    // Runs the SELECT with no cancellation signal, so it cannot be cancelled midway; the cursor it
    // returns is closed by this method in finally.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _result;
      // The count sits in column 0 of the first row; the else branch yields 0 for a cursor that
      // has no row at all.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Closes the cursor first, then releases the pooled query, on every exit path including
      // exceptions.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads every client in the table, in whatever order SQLite returns them since the query has no
   * ORDER BY; an empty table yields an empty list, never null.
   */
  @Override
  public List<FarmerClient> selectAll() {
    final String _sql = "SELECT * FROM t_power_client";
    // Zero arguments: SELECT * has no placeholder to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, because SELECT * returns
      // them in the table's own order. getColumnIndexOrThrow throws if a column is absent, so a
      // table lacking any of these 58 names fails here before any row is read.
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
      // The column bank_desc feeds the property set by setDesc; since lookup is by column name,
      // the variable name only has to match its later use.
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
      // Sized from getCount so the list does not have to grow while rows are added; getCount may
      // make the cursor scan the result to count it.
      final List<FarmerClient> _result = new ArrayList<FarmerClient>(_cursor.getCount());
      // The cursor starts before the first row, so each pass of moveToNext handles exactly one row
      // and the loop stops after the last; with no rows the body never runs.
      while(_cursor.moveToNext()) {
        final FarmerClient _item;
        _item = new FarmerClient();
        // id is a public field assigned directly; every other property goes through its setter.
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        final String _tmpName;
        // A NULL text column becomes a null String instead of going through getString, keeping SQL
        // NULL and the empty string distinct in the object.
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
        // education and marriage are read with getInt without a null check; on Android a NULL in
        // such a column reads as 0.
        _item.setEducation(_cursor.getInt(_cursorIndexOfEducation));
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
        // Doubles are read without a null check too: a NULL area or price reads back as 0.0, so
        // the object cannot tell a missing value from zero.
        _item.setRuralHouseArea(_cursor.getDouble(_cursorIndexOfRuralHouseArea));
        _item.setRuralHousePrice(_cursor.getDouble(_cursorIndexOfRuralHousePrice));
        _item.setCommodityHouseArea(_cursor.getDouble(_cursorIndexOfCommodityHouseArea));
        _item.setCommodityHousePrice(_cursor.getDouble(_cursorIndexOfCommodityHousePrice));
        _item.setCommercialHouseArea(_cursor.getDouble(_cursorIndexOfCommercialHouseArea));
        _item.setCommercialHousePrice(_cursor.getDouble(_cursorIndexOfCommercialHousePrice));
        // Counts are read with getInt and prices with getDouble, matching the bindLong and
        // bindDouble pairs used when writing.
        _item.setAgriCarQuantity(_cursor.getInt(_cursorIndexOfAgriCarQuantity));
        _item.setAgriCarPirce(_cursor.getDouble(_cursorIndexOfAgriCarPirce));
        _item.setCarQuantity(_cursor.getInt(_cursorIndexOfCarQuantity));
        _item.setCarPrice(_cursor.getDouble(_cursorIndexOfCarPrice));
        _item.setAgriMachineryQuantity(_cursor.getInt(_cursorIndexOfAgriMachineryQuantity));
        _item.setAgriMachineryPrice(_cursor.getDouble(_cursorIndexOfAgriMachineryPrice));
        _item.setLoan(_cursor.getDouble(_cursorIndexOfLoan));
        _item.setGuarantee(_cursor.getDouble(_cursorIndexOfGuarantee));
        _item.setPlantIncome(_cursor.getDouble(_cursorIndexOfPlantIncome));
        _item.setFarmingIncome(_cursor.getDouble(_cursorIndexOfFarmingIncome));
        _item.setLaborIncome(_cursor.getDouble(_cursorIndexOfLaborIncome));
        _item.setOtherIncome(_cursor.getDouble(_cursorIndexOfOtherIncome));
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
        _item.setFarmlandArea(_cursor.getDouble(_cursorIndexOfFarmlandArea));
        _item.setContractArea(_cursor.getDouble(_cursorIndexOfContractArea));
        // town_id is read as an int, separate from the town text read just before it.
        _item.setTownId(_cursor.getInt(_cursorIndexOfTownId));
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        _item.setOuota(_cursor.getDouble(_cursorIndexOfOuota));
        final String _tmpFarming;
        if (_cursor.isNull(_cursorIndexOfFarming)) {
          _tmpFarming = null;
        } else {
          _tmpFarming = _cursor.getString(_cursorIndexOfFarming);
        }
        _item.setFarming(_tmpFarming);
        _item.setRating(_cursor.getInt(_cursorIndexOfRating));
        _item.setCloudId(_cursor.getInt(_cursorIndexOfCloudId));
        _item.setFamilyAssets(_cursor.getDouble(_cursorIndexOfFamilyAssets));
        final boolean _tmpIndividual;
        // Any stored value other than 0 becomes true and 0 becomes false, matching the 1/0 written
        // by insert and update.
        _tmpIndividual = _cursor.getInt(_cursorIndexOfIndividual) != 0;
        _item.setIndividual(_tmpIndividual);
        final boolean _tmpChileAdult;
        _tmpChileAdult = _cursor.getInt(_cursorIndexOfChileAdult) != 0;
        _item.setChileAdult(_tmpChileAdult);
        final String _tmpOtherAssets;
        if (_cursor.isNull(_cursorIndexOfOtherAssets)) {
          _tmpOtherAssets = null;
        } else {
          _tmpOtherAssets = _cursor.getString(_cursorIndexOfOtherAssets);
        }
        _item.setOtherAssets(_tmpOtherAssets);
        _item.setBusinessIncome(_cursor.getDouble(_cursorIndexOfBusinessIncome));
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
        _item.setSubsidy(_cursor.getDouble(_cursorIndexOfSubsidy));
        _item.setProfit(_cursor.getDouble(_cursorIndexOfProfit));
        _item.setNextInvest(_cursor.getDouble(_cursorIndexOfNextInvest));
        final String _tmpRealEstate;
        if (_cursor.isNull(_cursorIndexOfRealEstate)) {
          _tmpRealEstate = null;
        } else {
          _tmpRealEstate = _cursor.getString(_cursorIndexOfRealEstate);
        }
        _item.setRealEstate(_tmpRealEstate);
        _item.setRealEstateValue(_cursor.getDouble(_cursorIndexOfRealEstateValue));
        final String _tmpVehicle;
        if (_cursor.isNull(_cursorIndexOfVehicle)) {
          _tmpVehicle = null;
        } else {
          _tmpVehicle = _cursor.getString(_cursorIndexOfVehicle);
        }
        _item.setVehicle(_tmpVehicle);
        _item.setVehicleValue(_cursor.getDouble(_cursorIndexOfVehicleValue));
        // Each row gets its own new FarmerClient, so list entries share no state with each other.
        _result.add(_item);
      }
      // Returned after the loop; the finally block still closes the cursor and releases the query
      // before the caller receives the list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the client with this id, or null when no row matches; only the first row of the cursor
   * is mapped.
   */
  @Override
  public FarmerClient selectById(final long id) {
    final String _sql = "SELECT * FROM t_power_client WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the id to the single placeholder before the query runs.
    _statement.bindLong(_argIndex, id);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Same by-name column lookup as selectAll, done even when the result is empty, so a missing
      // column throws even if the id is absent.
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
      final FarmerClient _result;
      // moveToFirst returns false on an empty result, which leads to the null branch; otherwise
      // only the first row is mapped.
      if (_cursor.moveToFirst()) {
        _result = new FarmerClient();
        // id comes from the row itself, so the returned object carries the key that update and
        // deleteById match on.
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        final String _tmpName;
        // A NULL name leaves the returned object's name null, so code reading it must allow for
        // that.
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
        _result.setEducation(_cursor.getInt(_cursorIndexOfEducation));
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
        _result.setRuralHouseArea(_cursor.getDouble(_cursorIndexOfRuralHouseArea));
        _result.setRuralHousePrice(_cursor.getDouble(_cursorIndexOfRuralHousePrice));
        _result.setCommodityHouseArea(_cursor.getDouble(_cursorIndexOfCommodityHouseArea));
        _result.setCommodityHousePrice(_cursor.getDouble(_cursorIndexOfCommodityHousePrice));
        _result.setCommercialHouseArea(_cursor.getDouble(_cursorIndexOfCommercialHouseArea));
        _result.setCommercialHousePrice(_cursor.getDouble(_cursorIndexOfCommercialHousePrice));
        // Each quantity is read with getInt right before its price with getDouble, in the same
        // pairs as positions 18 to 23 of the insert.
        _result.setAgriCarQuantity(_cursor.getInt(_cursorIndexOfAgriCarQuantity));
        _result.setAgriCarPirce(_cursor.getDouble(_cursorIndexOfAgriCarPirce));
        _result.setCarQuantity(_cursor.getInt(_cursorIndexOfCarQuantity));
        _result.setCarPrice(_cursor.getDouble(_cursorIndexOfCarPrice));
        _result.setAgriMachineryQuantity(_cursor.getInt(_cursorIndexOfAgriMachineryQuantity));
        _result.setAgriMachineryPrice(_cursor.getDouble(_cursorIndexOfAgriMachineryPrice));
        _result.setLoan(_cursor.getDouble(_cursorIndexOfLoan));
        _result.setGuarantee(_cursor.getDouble(_cursorIndexOfGuarantee));
        _result.setPlantIncome(_cursor.getDouble(_cursorIndexOfPlantIncome));
        _result.setFarmingIncome(_cursor.getDouble(_cursorIndexOfFarmingIncome));
        _result.setLaborIncome(_cursor.getDouble(_cursorIndexOfLaborIncome));
        _result.setOtherIncome(_cursor.getDouble(_cursorIndexOfOtherIncome));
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
        _result.setFarmlandArea(_cursor.getDouble(_cursorIndexOfFarmlandArea));
        _result.setContractArea(_cursor.getDouble(_cursorIndexOfContractArea));
        // town_id is read with getInt, matching the int its setter takes.
        _result.setTownId(_cursor.getInt(_cursorIndexOfTownId));
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        _result.setOuota(_cursor.getDouble(_cursorIndexOfOuota));
        final String _tmpFarming;
        if (_cursor.isNull(_cursorIndexOfFarming)) {
          _tmpFarming = null;
        } else {
          _tmpFarming = _cursor.getString(_cursorIndexOfFarming);
        }
        _result.setFarming(_tmpFarming);
        _result.setRating(_cursor.getInt(_cursorIndexOfRating));
        _result.setCloudId(_cursor.getInt(_cursorIndexOfCloudId));
        _result.setFamilyAssets(_cursor.getDouble(_cursorIndexOfFamilyAssets));
        final boolean _tmpIndividual;
        // Stored as an integer, so a value of 2 written by any other path would also read back as
        // true.
        _tmpIndividual = _cursor.getInt(_cursorIndexOfIndividual) != 0;
        _result.setIndividual(_tmpIndividual);
        final boolean _tmpChileAdult;
        _tmpChileAdult = _cursor.getInt(_cursorIndexOfChileAdult) != 0;
        _result.setChileAdult(_tmpChileAdult);
        final String _tmpOtherAssets;
        if (_cursor.isNull(_cursorIndexOfOtherAssets)) {
          _tmpOtherAssets = null;
        } else {
          _tmpOtherAssets = _cursor.getString(_cursorIndexOfOtherAssets);
        }
        _result.setOtherAssets(_tmpOtherAssets);
        _result.setBusinessIncome(_cursor.getDouble(_cursorIndexOfBusinessIncome));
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
        _result.setSubsidy(_cursor.getDouble(_cursorIndexOfSubsidy));
        _result.setProfit(_cursor.getDouble(_cursorIndexOfProfit));
        _result.setNextInvest(_cursor.getDouble(_cursorIndexOfNextInvest));
        final String _tmpRealEstate;
        if (_cursor.isNull(_cursorIndexOfRealEstate)) {
          _tmpRealEstate = null;
        } else {
          _tmpRealEstate = _cursor.getString(_cursorIndexOfRealEstate);
        }
        _result.setRealEstate(_tmpRealEstate);
        _result.setRealEstateValue(_cursor.getDouble(_cursorIndexOfRealEstateValue));
        final String _tmpVehicle;
        if (_cursor.isNull(_cursorIndexOfVehicle)) {
          _tmpVehicle = null;
        } else {
          _tmpVehicle = _cursor.getString(_cursorIndexOfVehicle);
        }
        _result.setVehicle(_tmpVehicle);
        _result.setVehicleValue(_cursor.getDouble(_cursorIndexOfVehicleValue));
      } else {
        // No row with this id: the method returns null rather than an empty object or an
        // exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks a client up by point_id instead of id. If several rows share one point_id, only the
   * first row the cursor returns is mapped, and with no ORDER BY which row comes first is not
   * fixed.
   */
  @Override
  public FarmerClient selectByPointId(final long id) {
    final String _sql = "SELECT * FROM t_power_client WHERE point_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The parameter is named id but binds to point_id = ?: passing 3 finds a row whose point_id is
    // 3, not the row whose id is 3.
    _statement.bindLong(_argIndex, id);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Same by-name column lookup as the other readers; these indexes are reused for the single
      // row read below.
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
      final FarmerClient _result;
      // Only the first matching row is read; any further rows with the same point_id are ignored.
      if (_cursor.moveToFirst()) {
        _result = new FarmerClient();
        // The returned object's id is the row key, which is generally a different number from the
        // point_id passed in.
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setPointId(_cursor.getLong(_cursorIndexOfPointId));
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
        _result.setEducation(_cursor.getInt(_cursorIndexOfEducation));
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
        // Area and price doubles are copied straight from the row; a NULL in any of them becomes
        // 0.0 in the returned object.
        _result.setRuralHouseArea(_cursor.getDouble(_cursorIndexOfRuralHouseArea));
        _result.setRuralHousePrice(_cursor.getDouble(_cursorIndexOfRuralHousePrice));
        _result.setCommodityHouseArea(_cursor.getDouble(_cursorIndexOfCommodityHouseArea));
        _result.setCommodityHousePrice(_cursor.getDouble(_cursorIndexOfCommodityHousePrice));
        _result.setCommercialHouseArea(_cursor.getDouble(_cursorIndexOfCommercialHouseArea));
        _result.setCommercialHousePrice(_cursor.getDouble(_cursorIndexOfCommercialHousePrice));
        _result.setAgriCarQuantity(_cursor.getInt(_cursorIndexOfAgriCarQuantity));
        _result.setAgriCarPirce(_cursor.getDouble(_cursorIndexOfAgriCarPirce));
        _result.setCarQuantity(_cursor.getInt(_cursorIndexOfCarQuantity));
        _result.setCarPrice(_cursor.getDouble(_cursorIndexOfCarPrice));
        _result.setAgriMachineryQuantity(_cursor.getInt(_cursorIndexOfAgriMachineryQuantity));
        _result.setAgriMachineryPrice(_cursor.getDouble(_cursorIndexOfAgriMachineryPrice));
        _result.setLoan(_cursor.getDouble(_cursorIndexOfLoan));
        _result.setGuarantee(_cursor.getDouble(_cursorIndexOfGuarantee));
        _result.setPlantIncome(_cursor.getDouble(_cursorIndexOfPlantIncome));
        _result.setFarmingIncome(_cursor.getDouble(_cursorIndexOfFarmingIncome));
        _result.setLaborIncome(_cursor.getDouble(_cursorIndexOfLaborIncome));
        _result.setOtherIncome(_cursor.getDouble(_cursorIndexOfOtherIncome));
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
        _result.setFarmlandArea(_cursor.getDouble(_cursorIndexOfFarmlandArea));
        _result.setContractArea(_cursor.getDouble(_cursorIndexOfContractArea));
        // town_id goes through getInt while the town name above goes through the null-checked text
        // path.
        _result.setTownId(_cursor.getInt(_cursorIndexOfTownId));
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        _result.setOuota(_cursor.getDouble(_cursorIndexOfOuota));
        final String _tmpFarming;
        if (_cursor.isNull(_cursorIndexOfFarming)) {
          _tmpFarming = null;
        } else {
          _tmpFarming = _cursor.getString(_cursorIndexOfFarming);
        }
        _result.setFarming(_tmpFarming);
        _result.setRating(_cursor.getInt(_cursorIndexOfRating));
        _result.setCloudId(_cursor.getInt(_cursorIndexOfCloudId));
        _result.setFamilyAssets(_cursor.getDouble(_cursorIndexOfFamilyAssets));
        final boolean _tmpIndividual;
        // Non-zero means true, so the 1 written by insert or update reads back as true and 0 as
        // false.
        _tmpIndividual = _cursor.getInt(_cursorIndexOfIndividual) != 0;
        _result.setIndividual(_tmpIndividual);
        final boolean _tmpChileAdult;
        _tmpChileAdult = _cursor.getInt(_cursorIndexOfChileAdult) != 0;
        _result.setChileAdult(_tmpChileAdult);
        final String _tmpOtherAssets;
        if (_cursor.isNull(_cursorIndexOfOtherAssets)) {
          _tmpOtherAssets = null;
        } else {
          _tmpOtherAssets = _cursor.getString(_cursorIndexOfOtherAssets);
        }
        _result.setOtherAssets(_tmpOtherAssets);
        _result.setBusinessIncome(_cursor.getDouble(_cursorIndexOfBusinessIncome));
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
        _result.setSubsidy(_cursor.getDouble(_cursorIndexOfSubsidy));
        _result.setProfit(_cursor.getDouble(_cursorIndexOfProfit));
        _result.setNextInvest(_cursor.getDouble(_cursorIndexOfNextInvest));
        final String _tmpRealEstate;
        if (_cursor.isNull(_cursorIndexOfRealEstate)) {
          _tmpRealEstate = null;
        } else {
          _tmpRealEstate = _cursor.getString(_cursorIndexOfRealEstate);
        }
        _result.setRealEstate(_tmpRealEstate);
        _result.setRealEstateValue(_cursor.getDouble(_cursorIndexOfRealEstateValue));
        final String _tmpVehicle;
        if (_cursor.isNull(_cursorIndexOfVehicle)) {
          _tmpVehicle = null;
        } else {
          _tmpVehicle = _cursor.getString(_cursorIndexOfVehicle);
        }
        _result.setVehicle(_tmpVehicle);
        _result.setVehicleValue(_cursor.getDouble(_cursorIndexOfVehicleValue));
      } else {
        // No row has this point_id: the method returns null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Substring search on name: returns every client whose name contains the argument, as a list
   * that is empty, not null, when nothing matches.
   */
  @Override
  public List<FarmerClient> queryByNameLike(final String name) {
    // The pattern is built in SQL as '%' || ? || '%', so the argument needs no wildcards of its
    // own: 'abc' becomes '%abc%' and matches 'xAbCy', since SQLite's LIKE ignores case for ASCII
    // letters by default. A % or _ inside the argument still acts as a wildcard, and an empty
    // argument gives '%%', which matches every non-NULL name.
    final String _sql = "SELECT * FROM t_power_client WHERE name LIKE '%'||?||'%' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument makes the whole pattern NULL, because concatenation with NULL gives NULL;
    // name LIKE NULL is never true, so the result is an empty list.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    db.assertNotSuspendingTransaction();
    // Runs the LIKE query; it scans names one by one, so the cost grows with the table size.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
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
      // One entry per matching row in cursor order; rows whose name is NULL never match and so
      // never appear.
      final List<FarmerClient> _result = new ArrayList<FarmerClient>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FarmerClient _item;
        _item = new FarmerClient();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        // The name set here is the full stored value, not the matched fragment, so 'abc' searches
        // return the whole name such as 'xAbCy'.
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
        _item.setEducation(_cursor.getInt(_cursorIndexOfEducation));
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
        _item.setRuralHouseArea(_cursor.getDouble(_cursorIndexOfRuralHouseArea));
        _item.setRuralHousePrice(_cursor.getDouble(_cursorIndexOfRuralHousePrice));
        _item.setCommodityHouseArea(_cursor.getDouble(_cursorIndexOfCommodityHouseArea));
        _item.setCommodityHousePrice(_cursor.getDouble(_cursorIndexOfCommodityHousePrice));
        _item.setCommercialHouseArea(_cursor.getDouble(_cursorIndexOfCommercialHouseArea));
        _item.setCommercialHousePrice(_cursor.getDouble(_cursorIndexOfCommercialHousePrice));
        _item.setAgriCarQuantity(_cursor.getInt(_cursorIndexOfAgriCarQuantity));
        _item.setAgriCarPirce(_cursor.getDouble(_cursorIndexOfAgriCarPirce));
        _item.setCarQuantity(_cursor.getInt(_cursorIndexOfCarQuantity));
        _item.setCarPrice(_cursor.getDouble(_cursorIndexOfCarPrice));
        _item.setAgriMachineryQuantity(_cursor.getInt(_cursorIndexOfAgriMachineryQuantity));
        _item.setAgriMachineryPrice(_cursor.getDouble(_cursorIndexOfAgriMachineryPrice));
        _item.setLoan(_cursor.getDouble(_cursorIndexOfLoan));
        _item.setGuarantee(_cursor.getDouble(_cursorIndexOfGuarantee));
        _item.setPlantIncome(_cursor.getDouble(_cursorIndexOfPlantIncome));
        _item.setFarmingIncome(_cursor.getDouble(_cursorIndexOfFarmingIncome));
        _item.setLaborIncome(_cursor.getDouble(_cursorIndexOfLaborIncome));
        _item.setOtherIncome(_cursor.getDouble(_cursorIndexOfOtherIncome));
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
        _item.setFarmlandArea(_cursor.getDouble(_cursorIndexOfFarmlandArea));
        _item.setContractArea(_cursor.getDouble(_cursorIndexOfContractArea));
        _item.setTownId(_cursor.getInt(_cursorIndexOfTownId));
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        // ouota is read as a double, matching bindDouble at position 38 of the writers.
        _item.setOuota(_cursor.getDouble(_cursorIndexOfOuota));
        final String _tmpFarming;
        if (_cursor.isNull(_cursorIndexOfFarming)) {
          _tmpFarming = null;
        } else {
          _tmpFarming = _cursor.getString(_cursorIndexOfFarming);
        }
        _item.setFarming(_tmpFarming);
        _item.setRating(_cursor.getInt(_cursorIndexOfRating));
        _item.setCloudId(_cursor.getInt(_cursorIndexOfCloudId));
        _item.setFamilyAssets(_cursor.getDouble(_cursorIndexOfFamilyAssets));
        final boolean _tmpIndividual;
        _tmpIndividual = _cursor.getInt(_cursorIndexOfIndividual) != 0;
        _item.setIndividual(_tmpIndividual);
        final boolean _tmpChileAdult;
        _tmpChileAdult = _cursor.getInt(_cursorIndexOfChileAdult) != 0;
        _item.setChileAdult(_tmpChileAdult);
        final String _tmpOtherAssets;
        if (_cursor.isNull(_cursorIndexOfOtherAssets)) {
          _tmpOtherAssets = null;
        } else {
          _tmpOtherAssets = _cursor.getString(_cursorIndexOfOtherAssets);
        }
        _item.setOtherAssets(_tmpOtherAssets);
        _item.setBusinessIncome(_cursor.getDouble(_cursorIndexOfBusinessIncome));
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
        _item.setSubsidy(_cursor.getDouble(_cursorIndexOfSubsidy));
        _item.setProfit(_cursor.getDouble(_cursorIndexOfProfit));
        _item.setNextInvest(_cursor.getDouble(_cursorIndexOfNextInvest));
        final String _tmpRealEstate;
        if (_cursor.isNull(_cursorIndexOfRealEstate)) {
          _tmpRealEstate = null;
        } else {
          _tmpRealEstate = _cursor.getString(_cursorIndexOfRealEstate);
        }
        _item.setRealEstate(_tmpRealEstate);
        _item.setRealEstateValue(_cursor.getDouble(_cursorIndexOfRealEstateValue));
        final String _tmpVehicle;
        if (_cursor.isNull(_cursorIndexOfVehicle)) {
          _tmpVehicle = null;
        } else {
          _tmpVehicle = _cursor.getString(_cursorIndexOfVehicle);
        }
        _item.setVehicle(_tmpVehicle);
        _item.setVehicleValue(_cursor.getDouble(_cursorIndexOfVehicleValue));
        _result.add(_item);
      }
      // The list holds every matching row; the finally block closes the cursor and releases the
      // query afterward.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Substring search on address, with the same pattern rules as queryByNameLike: case-insensitive
   * for ASCII letters, % and _ in the argument act as wildcards, and an empty argument matches
   * every non-NULL address.
   */
  @Override
  public List<FarmerClient> queryByAddressLike(final String address) {
    // '%' || ? || '%' wraps the argument: 'road' becomes '%road%' and matches 'Main Road 5' as
    // well as 'railroad'.
    final String _sql = "SELECT * FROM t_power_client WHERE address LIKE '%'||?||'%' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null address makes the pattern NULL, and a NULL pattern matches nothing, so the result is
    // an empty list.
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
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
      // Capacity taken from the cursor's row count, so the list matches the number of addresses
      // found.
      final List<FarmerClient> _result = new ArrayList<FarmerClient>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FarmerClient _item;
        _item = new FarmerClient();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setPointId(_cursor.getLong(_cursorIndexOfPointId));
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
        _item.setEducation(_cursor.getInt(_cursorIndexOfEducation));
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
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        // The stored address is copied whole, so each returned client shows its complete address
        // rather than the searched fragment.
        _item.setAddress(_tmpAddress);
        final String _tmpTelephone;
        if (_cursor.isNull(_cursorIndexOfTelephone)) {
          _tmpTelephone = null;
        } else {
          _tmpTelephone = _cursor.getString(_cursorIndexOfTelephone);
        }
        _item.setTelephone(_tmpTelephone);
        _item.setRuralHouseArea(_cursor.getDouble(_cursorIndexOfRuralHouseArea));
        _item.setRuralHousePrice(_cursor.getDouble(_cursorIndexOfRuralHousePrice));
        _item.setCommodityHouseArea(_cursor.getDouble(_cursorIndexOfCommodityHouseArea));
        _item.setCommodityHousePrice(_cursor.getDouble(_cursorIndexOfCommodityHousePrice));
        _item.setCommercialHouseArea(_cursor.getDouble(_cursorIndexOfCommercialHouseArea));
        _item.setCommercialHousePrice(_cursor.getDouble(_cursorIndexOfCommercialHousePrice));
        _item.setAgriCarQuantity(_cursor.getInt(_cursorIndexOfAgriCarQuantity));
        _item.setAgriCarPirce(_cursor.getDouble(_cursorIndexOfAgriCarPirce));
        _item.setCarQuantity(_cursor.getInt(_cursorIndexOfCarQuantity));
        _item.setCarPrice(_cursor.getDouble(_cursorIndexOfCarPrice));
        _item.setAgriMachineryQuantity(_cursor.getInt(_cursorIndexOfAgriMachineryQuantity));
        _item.setAgriMachineryPrice(_cursor.getDouble(_cursorIndexOfAgriMachineryPrice));
        _item.setLoan(_cursor.getDouble(_cursorIndexOfLoan));
        _item.setGuarantee(_cursor.getDouble(_cursorIndexOfGuarantee));
        _item.setPlantIncome(_cursor.getDouble(_cursorIndexOfPlantIncome));
        _item.setFarmingIncome(_cursor.getDouble(_cursorIndexOfFarmingIncome));
        _item.setLaborIncome(_cursor.getDouble(_cursorIndexOfLaborIncome));
        _item.setOtherIncome(_cursor.getDouble(_cursorIndexOfOtherIncome));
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
        _item.setFarmlandArea(_cursor.getDouble(_cursorIndexOfFarmlandArea));
        _item.setContractArea(_cursor.getDouble(_cursorIndexOfContractArea));
        _item.setTownId(_cursor.getInt(_cursorIndexOfTownId));
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        _item.setOuota(_cursor.getDouble(_cursorIndexOfOuota));
        final String _tmpFarming;
        if (_cursor.isNull(_cursorIndexOfFarming)) {
          _tmpFarming = null;
        } else {
          _tmpFarming = _cursor.getString(_cursorIndexOfFarming);
        }
        _item.setFarming(_tmpFarming);
        _item.setRating(_cursor.getInt(_cursorIndexOfRating));
        _item.setCloudId(_cursor.getInt(_cursorIndexOfCloudId));
        _item.setFamilyAssets(_cursor.getDouble(_cursorIndexOfFamilyAssets));
        final boolean _tmpIndividual;
        _tmpIndividual = _cursor.getInt(_cursorIndexOfIndividual) != 0;
        _item.setIndividual(_tmpIndividual);
        final boolean _tmpChileAdult;
        _tmpChileAdult = _cursor.getInt(_cursorIndexOfChileAdult) != 0;
        _item.setChileAdult(_tmpChileAdult);
        final String _tmpOtherAssets;
        if (_cursor.isNull(_cursorIndexOfOtherAssets)) {
          _tmpOtherAssets = null;
        } else {
          _tmpOtherAssets = _cursor.getString(_cursorIndexOfOtherAssets);
        }
        _item.setOtherAssets(_tmpOtherAssets);
        _item.setBusinessIncome(_cursor.getDouble(_cursorIndexOfBusinessIncome));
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
        _item.setSubsidy(_cursor.getDouble(_cursorIndexOfSubsidy));
        _item.setProfit(_cursor.getDouble(_cursorIndexOfProfit));
        _item.setNextInvest(_cursor.getDouble(_cursorIndexOfNextInvest));
        final String _tmpRealEstate;
        if (_cursor.isNull(_cursorIndexOfRealEstate)) {
          _tmpRealEstate = null;
        } else {
          _tmpRealEstate = _cursor.getString(_cursorIndexOfRealEstate);
        }
        _item.setRealEstate(_tmpRealEstate);
        _item.setRealEstateValue(_cursor.getDouble(_cursorIndexOfRealEstateValue));
        final String _tmpVehicle;
        if (_cursor.isNull(_cursorIndexOfVehicle)) {
          _tmpVehicle = null;
        } else {
          _tmpVehicle = _cursor.getString(_cursorIndexOfVehicle);
        }
        _item.setVehicle(_tmpVehicle);
        _item.setVehicleValue(_cursor.getDouble(_cursorIndexOfVehicleValue));
        _result.add(_item);
      }
      // Returned after every row is mapped; an address search with no hits returns an empty list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Substring search on card_id, returning every client whose card number text contains the
   * argument; the value is compared as text, so leading zeros count.
   */
  @Override
  public List<FarmerClient> queryByCardIdLike(final String cardid) {
    // '%' || ? || '%' wraps the argument: '1234' becomes '%1234%' and matches '001234X' and
    // '91234'. An empty argument matches every non-NULL card_id, and % or _ in the argument act as
    // wildcards.
    final String _sql = "SELECT * FROM t_power_client WHERE card_id LIKE '%'||?||'%' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument makes the pattern NULL, so no card_id matches and the list is empty.
    if (cardid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cardid);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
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
      // Sized from the number of rows whose card_id contains the argument.
      final List<FarmerClient> _result = new ArrayList<FarmerClient>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FarmerClient _item;
        _item = new FarmerClient();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setPointId(_cursor.getLong(_cursorIndexOfPointId));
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
        // The whole stored card_id is copied, so results can be checked against the full number,
        // not just the matched part.
        _item.setCardId(_tmpCardId);
        _item.setEducation(_cursor.getInt(_cursorIndexOfEducation));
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
        _item.setRuralHouseArea(_cursor.getDouble(_cursorIndexOfRuralHouseArea));
        _item.setRuralHousePrice(_cursor.getDouble(_cursorIndexOfRuralHousePrice));
        _item.setCommodityHouseArea(_cursor.getDouble(_cursorIndexOfCommodityHouseArea));
        _item.setCommodityHousePrice(_cursor.getDouble(_cursorIndexOfCommodityHousePrice));
        _item.setCommercialHouseArea(_cursor.getDouble(_cursorIndexOfCommercialHouseArea));
        _item.setCommercialHousePrice(_cursor.getDouble(_cursorIndexOfCommercialHousePrice));
        _item.setAgriCarQuantity(_cursor.getInt(_cursorIndexOfAgriCarQuantity));
        _item.setAgriCarPirce(_cursor.getDouble(_cursorIndexOfAgriCarPirce));
        _item.setCarQuantity(_cursor.getInt(_cursorIndexOfCarQuantity));
        _item.setCarPrice(_cursor.getDouble(_cursorIndexOfCarPrice));
        _item.setAgriMachineryQuantity(_cursor.getInt(_cursorIndexOfAgriMachineryQuantity));
        _item.setAgriMachineryPrice(_cursor.getDouble(_cursorIndexOfAgriMachineryPrice));
        _item.setLoan(_cursor.getDouble(_cursorIndexOfLoan));
        _item.setGuarantee(_cursor.getDouble(_cursorIndexOfGuarantee));
        _item.setPlantIncome(_cursor.getDouble(_cursorIndexOfPlantIncome));
        _item.setFarmingIncome(_cursor.getDouble(_cursorIndexOfFarmingIncome));
        _item.setLaborIncome(_cursor.getDouble(_cursorIndexOfLaborIncome));
        _item.setOtherIncome(_cursor.getDouble(_cursorIndexOfOtherIncome));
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
        _item.setFarmlandArea(_cursor.getDouble(_cursorIndexOfFarmlandArea));
        _item.setContractArea(_cursor.getDouble(_cursorIndexOfContractArea));
        _item.setTownId(_cursor.getInt(_cursorIndexOfTownId));
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        _item.setOuota(_cursor.getDouble(_cursorIndexOfOuota));
        final String _tmpFarming;
        if (_cursor.isNull(_cursorIndexOfFarming)) {
          _tmpFarming = null;
        } else {
          _tmpFarming = _cursor.getString(_cursorIndexOfFarming);
        }
        _item.setFarming(_tmpFarming);
        _item.setRating(_cursor.getInt(_cursorIndexOfRating));
        _item.setCloudId(_cursor.getInt(_cursorIndexOfCloudId));
        _item.setFamilyAssets(_cursor.getDouble(_cursorIndexOfFamilyAssets));
        final boolean _tmpIndividual;
        _tmpIndividual = _cursor.getInt(_cursorIndexOfIndividual) != 0;
        _item.setIndividual(_tmpIndividual);
        final boolean _tmpChileAdult;
        _tmpChileAdult = _cursor.getInt(_cursorIndexOfChileAdult) != 0;
        _item.setChileAdult(_tmpChileAdult);
        final String _tmpOtherAssets;
        if (_cursor.isNull(_cursorIndexOfOtherAssets)) {
          _tmpOtherAssets = null;
        } else {
          _tmpOtherAssets = _cursor.getString(_cursorIndexOfOtherAssets);
        }
        _item.setOtherAssets(_tmpOtherAssets);
        _item.setBusinessIncome(_cursor.getDouble(_cursorIndexOfBusinessIncome));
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
        _item.setSubsidy(_cursor.getDouble(_cursorIndexOfSubsidy));
        _item.setProfit(_cursor.getDouble(_cursorIndexOfProfit));
        _item.setNextInvest(_cursor.getDouble(_cursorIndexOfNextInvest));
        final String _tmpRealEstate;
        if (_cursor.isNull(_cursorIndexOfRealEstate)) {
          _tmpRealEstate = null;
        } else {
          _tmpRealEstate = _cursor.getString(_cursorIndexOfRealEstate);
        }
        _item.setRealEstate(_tmpRealEstate);
        _item.setRealEstateValue(_cursor.getDouble(_cursorIndexOfRealEstateValue));
        final String _tmpVehicle;
        if (_cursor.isNull(_cursorIndexOfVehicle)) {
          _tmpVehicle = null;
        } else {
          _tmpVehicle = _cursor.getString(_cursorIndexOfVehicle);
        }
        _item.setVehicle(_tmpVehicle);
        _item.setVehicleValue(_cursor.getDouble(_cursorIndexOfVehicleValue));
        _result.add(_item);
      }
      // Returned after the loop; rows whose card_id is NULL are never included.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty, unmodifiable list because every column here maps to a long, int, double,
   * boolean or String, so no converter class is needed to read or write this table.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
