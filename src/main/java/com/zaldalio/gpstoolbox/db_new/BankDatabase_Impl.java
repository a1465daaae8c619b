/*
 * Sets up and checks the SQLite schema behind BankDatabase: six tables holding points, clients,
 * family members, checks, companies and individuals, plus a bookkeeping table. createOpenHelper
 * wraps a RoomOpenHelper delegate whose callbacks create, drop, open, pre-migrate and validate
 * those tables, and hands the resulting callback to the configured SQLiteOpenHelper factory. The
 * table names listed in createInvalidationTracker and clearAllTables must stay in step with the
 * DDL in createAllTables and the TableInfo built in onValidateSchema. Each DAO is built lazily on
 * its first accessor call and then cached for the life of the database object.
 */
package com.zaldalio.gpstoolbox.db_new;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Everything besides the six cached DAOs lives in the RoomDatabase superclass, such as the open
 * helper, mDatabase and mCallbacks, which the delegate below reads and writes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BankDatabase_Impl extends BankDatabase {
  // Cache for clientDao(); it stays null until the first call, and volatile lets the unlocked read
  // in clientDao() see a fully built instance published by another thread.
  private volatile BankClientDao _bankClientDao;

  // Cache filled by pointDao(); it uses the same lazy, volatile pattern as _bankClientDao.
  private volatile TPointDao _tPointDao;

  // Cache filled by checkDao(); it is the DAO side of the t_power_after table.
  private volatile BankCheckDao _bankCheckDao;

  // Cache filled by familyMemberDao(); it is the DAO side of the t_power_family table.
  private volatile BankFamilyMemberDao _bankFamilyMemberDao;

  // Cache filled by individualDao(); it is the DAO side of the t_power_individual table.
  private volatile BankIndividualDao _bankIndividualDao;

  // Cache filled by companyDao(); it is the DAO side of the t_power_company table.
  private volatile BankCompanyDao _bankCompanyDao;

  // RoomDatabase calls this once during initialisation; it only builds the helper, and the
  // database file is opened later, when a readable or writable database is first requested, which
  // is when the delegate callbacks below fire.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 12 is what RoomOpenHelper compares with the file's stored version to choose
    // between create, migrate or destructive rebuild; the two hash strings passed after the
    // delegate are checked against room_master_table when the database opens, so any schema edit
    // must change the DDL, the validation and those values together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(12) {
      // Runs on a brand-new file and after dropAllTables in a destructive rebuild; IF NOT EXISTS
      // makes a repeat call harmless, but it also means an existing table with the wrong columns
      // is left alone and only caught by onValidateSchema.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Eleven columns, all NOT NULL and none with a DEFAULT, so every insert must supply every
        // value; AUTOINCREMENT makes SQLite never reuse an id, even after rows are deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_point` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `alt` REAL NOT NULL, `accuracy` REAL NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `_visible` INTEGER NOT NULL, `satellite_count` INTEGER NOT NULL, `marker_style` INTEGER NOT NULL)");
        // Columns from family_assets onward carry DEFAULT clauses, and onValidateSchema repeats
        // each one as a string such as "0.0" or "0"; changing a default on only one side makes
        // validation fail for this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_client` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `nation` TEXT, `card_id` TEXT, `education` INTEGER NOT NULL, `marriage` INTEGER NOT NULL, `mate_name` TEXT, `mate_card_id` TEXT, `address` TEXT, `telephone` TEXT, `rural_house_area` REAL NOT NULL, `rural_house_price` REAL NOT NULL, `commodity_house_area` REAL NOT NULL, `commodity_house_price` REAL NOT NULL, `commercial_house_area` REAL NOT NULL, `commercial_house_price` REAL NOT NULL, `agricultural_car_quantity` INTEGER NOT NULL, `agricultural_car_price` REAL NOT NULL, `car_quantity` INTEGER NOT NULL, `car_price` REAL NOT NULL, `agricultural_machinery_quantity` INTEGER NOT NULL, `agricultural_machinery_price` REAL NOT NULL, `loan` REAL NOT NULL, `guarantee` REAL NOT NULL, `plant_income` REAL NOT NULL, `farming_income` REAL NOT NULL, `labor_income` REAL NOT NULL, `other_income` REAL NOT NULL, `imgs` TEXT, `town` TEXT, `country` TEXT, `number` TEXT, `farmland_area` REAL NOT NULL, `contract_area` REAL NOT NULL, `town_id` INTEGER NOT NULL, `bank_desc` TEXT, `ouota` REAL NOT NULL, `farming` TEXT, `rating` INTEGER NOT NULL, `cloud_id` INTEGER NOT NULL, `family_assets` REAL NOT NULL DEFAULT 0.0, `is_individual` INTEGER NOT NULL DEFAULT 0, `chile_adult` INTEGER NOT NULL DEFAULT 0, `other_assets` TEXT, `business_income` REAL NOT NULL DEFAULT 0.0, `business_address` TEXT, `business_type` TEXT, `business_number` TEXT, `business_scale` TEXT, `living_state` TEXT, `subsidy` REAL NOT NULL DEFAULT 0.0, `profit` REAL NOT NULL DEFAULT 0.0, `next_invest` REAL NOT NULL DEFAULT 0.0, `real_estate` TEXT, `real_estate_value` REAL NOT NULL DEFAULT 0.0, `vehicle` TEXT, `vehicle_value` REAL NOT NULL DEFAULT 0.0)");
        // The type column defaults to 1 rather than 0, and the validator expects the default
        // string "1".
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_family` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `client_id` INTEGER NOT NULL, `name` TEXT, `card_id` TEXT, `kinship` TEXT, `kinship_id` INTEGER NOT NULL, `type` INTEGER NOT NULL DEFAULT 1)");
        // point_id and client_id are plain INTEGER columns with no FOREIGN KEY clause, so SQLite
        // does not stop a check row from naming a point or client that does not exist.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_after` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `client_id` INTEGER NOT NULL, `cloud_id` INTEGER NOT NULL, `credit` REAL NOT NULL, `name` TEXT, `term` TEXT, `balance` REAL NOT NULL, `overdue` REAL NOT NULL, `interest` REAL NOT NULL, `mortgage` TEXT, `mortgage_men` TEXT, `purpose` TEXT, `detail` TEXT, `guarantee_detail` TEXT, `imgs` TEXT, `type` INTEGER NOT NULL)");
        // Only is_create_account has a DEFAULT here; every other NOT NULL column in this table
        // must be given on insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_company` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `cloud_id` INTEGER NOT NULL, `company_name` TEXT, `company_code` TEXT, `phone` TEXT, `real_estate` TEXT, `real_estate_value` REAL NOT NULL, `movables` TEXT, `movables_value` REAL NOT NULL, `other_assets` TEXT, `inventory` TEXT, `rating` INTEGER NOT NULL, `credit_info` TEXT, `quota` REAL NOT NULL, `desc` TEXT, `company_type` TEXT, `industry` TEXT, `company_address` TEXT, `is_create_account` INTEGER NOT NULL DEFAULT 0, `account` TEXT, `account_name` TEXT, `create_bank` TEXT, `create_time` TEXT, `finance_name` TEXT, `business_address` TEXT, `company_house` TEXT, `staff` INTEGER NOT NULL, `business_info` TEXT, `business_income` REAL NOT NULL, `income` REAL NOT NULL, `sales_income` REAL NOT NULL, `assets` REAL NOT NULL, `guarantee` TEXT, `financing` TEXT, `taxes` TEXT, `imgs` TEXT)");
        // Defaults exist only on chile_adult and is_individual; unlike t_power_client,
        // family_assets here has no DEFAULT, and the validator keeps that difference.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_individual` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `cloud_id` INTEGER NOT NULL, `card_id` TEXT, `name` TEXT, `phone` TEXT, `client_type` TEXT, `marriage` INTEGER NOT NULL, `mate_name` TEXT, `mate_card_id` TEXT, `chile_adult` INTEGER NOT NULL DEFAULT 0, `address` TEXT, `living_state` TEXT, `unit_name` TEXT, `unit_code` TEXT, `unit_type` TEXT, `unit_address` TEXT, `unit_house` TEXT, `unit_income` REAL NOT NULL, `unit_staff` INTEGER NOT NULL, `unit_time` INTEGER NOT NULL, `other_income` REAL NOT NULL, `use` TEXT, `family_assets` REAL NOT NULL, `real_estate` TEXT, `movables` TEXT, `real_estate_value` REAL NOT NULL, `movables_value` REAL NOT NULL, `other_assets` TEXT, `inventory` TEXT, `rating` INTEGER NOT NULL, `community` TEXT, `is_individual` INTEGER NOT NULL DEFAULT 0, `credit_info` TEXT, `repayment` TEXT, `quota` REAL NOT NULL, `desc` TEXT, `town_id` INTEGER NOT NULL, `imgs` TEXT)");
        // Bookkeeping table read by RoomOpenHelper on open to compare the stored identity value
        // with the one the helper was built with.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed primary key keeps exactly one row, so running this again
        // overwrites the stored value instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '566c16f9454e4786dc4fee24cc2e6f3b')");
      }

      // Destructive path: it removes the six entity tables but not room_master_table, whose row is
      // rewritten when createAllTables runs again; all data in the six tables is lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `t_power_point`");
        _db.execSQL("DROP TABLE IF EXISTS `t_power_client`");
        _db.execSQL("DROP TABLE IF EXISTS `t_power_family`");
        _db.execSQL("DROP TABLE IF EXISTS `t_power_after`");
        _db.execSQL("DROP TABLE IF EXISTS `t_power_company`");
        _db.execSQL("DROP TABLE IF EXISTS `t_power_individual`");
        // mCallbacks is null when no callbacks were registered, so the null check avoids a crash;
        // callbacks are told of the destructive migration after the tables are already gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called after createAllTables only on a fresh database, so callbacks can seed data once; an
      // existing file that is merely opened never reaches this.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open after create or migration has finished; callbacks are notified last, so
      // they see a tracker that is already set up.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The superclass needs this handle before internalInitInvalidationTracker runs, since that
        // step sets up change tracking on the same connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes Room's full-text sync triggers before migrations run so that table changes are not
      // blocked by them; createInvalidationTracker declares no shadow tables, so none of these six
      // tables is set up as full-text.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds the expected TableInfo for each table, reads the real one from the file with
      // TableInfo.read, and stops at the first difference, so a failure names only the first bad
      // table in the order t_power_point, client, family, after, company, individual.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase _db) {
        // Initial capacity 11 equals the number of columns put below; a larger or smaller number
        // only affects resizing, not the check.
        final HashMap<String, TableInfo.Column> _columnsTPower = new HashMap<String, TableInfo.Column>(11);
        // Arguments are name, SQL type, not-null flag, primary-key position, default text and
        // origin; id is position 1 as the sole key, and every other column uses 0 to mean it is
        // not part of the key.
        _columnsTPower.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPower.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPower.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPower.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPower.put("alt", new TableInfo.Column("alt", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPower.put("accuracy", new TableInfo.Column("accuracy", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPower.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPower.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPower.put("_visible", new TableInfo.Column("_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPower.put("satellite_count", new TableInfo.Column("satellite_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPower.put("marker_style", new TableInfo.Column("marker_style", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty, so the file's table must also have no foreign keys or indices;
        // adding an index in a migration without adding it here would fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTPower = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTPower = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTPower = new TableInfo("t_power_point", _columnsTPower, _foreignKeysTPower, _indicesTPower);
        // TableInfo.read queries the live file's column, foreign-key and index lists, so this
        // reflects whatever a migration actually left behind.
        final TableInfo _existingTPower = TableInfo.read(_db, "t_power_point");
        // On mismatch the message names the table and entity class and prints both descriptions,
        // which is the quickest way to see which column, type, null flag or default differs.
        if (!_infoTPower.equals(_existingTPower)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_point(com.zaldalio.gpstoolbox.db_new.TPoint).\n"
                  + " Expected:\n" + _infoTPower + "\n"
                  + " Found:\n" + _existingTPower);
        }
        // 58 matches the number of columns put for t_power_client below, from id down to
        // vehicle_value.
        final HashMap<String, TableInfo.Column> _columnsTPowerClient = new HashMap<String, TableInfo.Column>(58);
        _columnsTPowerClient.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("nation", new TableInfo.Column("nation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("card_id", new TableInfo.Column("card_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("education", new TableInfo.Column("education", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("marriage", new TableInfo.Column("marriage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("mate_name", new TableInfo.Column("mate_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("mate_card_id", new TableInfo.Column("mate_card_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("telephone", new TableInfo.Column("telephone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("rural_house_area", new TableInfo.Column("rural_house_area", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("rural_house_price", new TableInfo.Column("rural_house_price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("commodity_house_area", new TableInfo.Column("commodity_house_area", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("commodity_house_price", new TableInfo.Column("commodity_house_price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("commercial_house_area", new TableInfo.Column("commercial_house_area", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("commercial_house_price", new TableInfo.Column("commercial_house_price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("agricultural_car_quantity", new TableInfo.Column("agricultural_car_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("agricultural_car_price", new TableInfo.Column("agricultural_car_price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("car_quantity", new TableInfo.Column("car_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("car_price", new TableInfo.Column("car_price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("agricultural_machinery_quantity", new TableInfo.Column("agricultural_machinery_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("agricultural_machinery_price", new TableInfo.Column("agricultural_machinery_price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("loan", new TableInfo.Column("loan", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("guarantee", new TableInfo.Column("guarantee", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("plant_income", new TableInfo.Column("plant_income", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("farming_income", new TableInfo.Column("farming_income", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("labor_income", new TableInfo.Column("labor_income", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("other_income", new TableInfo.Column("other_income", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("imgs", new TableInfo.Column("imgs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("town", new TableInfo.Column("town", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("farmland_area", new TableInfo.Column("farmland_area", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("contract_area", new TableInfo.Column("contract_area", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("town_id", new TableInfo.Column("town_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("bank_desc", new TableInfo.Column("bank_desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The column name is ouota, exactly as in the CREATE TABLE statement; renaming it on one
        // side only would fail validation.
        _columnsTPowerClient.put("ouota", new TableInfo.Column("ouota", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("farming", new TableInfo.Column("farming", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("rating", new TableInfo.Column("rating", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("cloud_id", new TableInfo.Column("cloud_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default "0.0" must match the text after DEFAULT in the DDL; this and the other
        // defaulted columns below follow the same rule.
        _columnsTPowerClient.put("family_assets", new TableInfo.Column("family_assets", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("is_individual", new TableInfo.Column("is_individual", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("chile_adult", new TableInfo.Column("chile_adult", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("other_assets", new TableInfo.Column("other_assets", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("business_income", new TableInfo.Column("business_income", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("business_address", new TableInfo.Column("business_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("business_type", new TableInfo.Column("business_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("business_number", new TableInfo.Column("business_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("business_scale", new TableInfo.Column("business_scale", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("living_state", new TableInfo.Column("living_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("subsidy", new TableInfo.Column("subsidy", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("profit", new TableInfo.Column("profit", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("next_invest", new TableInfo.Column("next_invest", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("real_estate", new TableInfo.Column("real_estate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("real_estate_value", new TableInfo.Column("real_estate_value", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("vehicle", new TableInfo.Column("vehicle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("vehicle_value", new TableInfo.Column("vehicle_value", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        // As for t_power_point, no foreign keys or indices are expected on this table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTPowerClient = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTPowerClient = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTPowerClient = new TableInfo("t_power_client", _columnsTPowerClient, _foreignKeysTPowerClient, _indicesTPowerClient);
        final TableInfo _existingTPowerClient = TableInfo.read(_db, "t_power_client");
        if (!_infoTPowerClient.equals(_existingTPowerClient)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_client(com.zaldalio.gpstoolbox.db_new.BankClient).\n"
                  + " Expected:\n" + _infoTPowerClient + "\n"
                  + " Found:\n" + _existingTPowerClient);
        }
        // Seven columns; only type has a default, and it is "1".
        final HashMap<String, TableInfo.Column> _columnsTPowerFamily = new HashMap<String, TableInfo.Column>(7);
        _columnsTPowerFamily.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerFamily.put("client_id", new TableInfo.Column("client_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerFamily.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerFamily.put("card_id", new TableInfo.Column("card_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerFamily.put("kinship", new TableInfo.Column("kinship", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerFamily.put("kinship_id", new TableInfo.Column("kinship_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default "1" here pairs with DEFAULT 1 in the t_power_family DDL.
        _columnsTPowerFamily.put("type", new TableInfo.Column("type", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTPowerFamily = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTPowerFamily = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTPowerFamily = new TableInfo("t_power_family", _columnsTPowerFamily, _foreignKeysTPowerFamily, _indicesTPowerFamily);
        final TableInfo _existingTPowerFamily = TableInfo.read(_db, "t_power_family");
        if (!_infoTPowerFamily.equals(_existingTPowerFamily)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_family(com.zaldalio.gpstoolbox.db_new.BankFamilyMember).\n"
                  + " Expected:\n" + _infoTPowerFamily + "\n"
                  + " Found:\n" + _existingTPowerFamily);
        }
        // 17 columns; point_id, client_id and cloud_id are all NOT NULL integers with no default.
        final HashMap<String, TableInfo.Column> _columnsTPowerAfter = new HashMap<String, TableInfo.Column>(17);
        _columnsTPowerAfter.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerAfter.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerAfter.put("client_id", new TableInfo.Column("client_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerAfter.put("cloud_id", new TableInfo.Column("cloud_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerAfter.put("credit", new TableInfo.Column("credit", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerAfter.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerAfter.put("term", new TableInfo.Column("term", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerAfter.put("balance", new TableInfo.Column("balance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerAfter.put("overdue", new TableInfo.Column("overdue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerAfter.put("interest", new TableInfo.Column("interest", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerAfter.put("mortgage", new TableInfo.Column("mortgage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerAfter.put("mortgage_men", new TableInfo.Column("mortgage_men", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerAfter.put("purpose", new TableInfo.Column("purpose", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerAfter.put("detail", new TableInfo.Column("detail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerAfter.put("guarantee_detail", new TableInfo.Column("guarantee_detail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerAfter.put("imgs", new TableInfo.Column("imgs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerAfter.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTPowerAfter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTPowerAfter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTPowerAfter = new TableInfo("t_power_after", _columnsTPowerAfter, _foreignKeysTPowerAfter, _indicesTPowerAfter);
        final TableInfo _existingTPowerAfter = TableInfo.read(_db, "t_power_after");
        if (!_infoTPowerAfter.equals(_existingTPowerAfter)) {
          // The message ties t_power_after to the BankCheck entity, which is served by checkDao().
          return new RoomOpenHelper.ValidationResult(false, "t_power_after(com.zaldalio.gpstoolbox.db_new.BankCheck).\n"
                  + " Expected:\n" + _infoTPowerAfter + "\n"
                  + " Found:\n" + _existingTPowerAfter);
        }
        // 37 columns; only is_create_account carries a default, so the rest of its nullability
        // must match exactly.
        final HashMap<String, TableInfo.Column> _columnsTPowerCompany = new HashMap<String, TableInfo.Column>(37);
        _columnsTPowerCompany.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCompany.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCompany.put("cloud_id", new TableInfo.Column("cloud_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCompany.put("company_name", new TableInfo.Column("company_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCompany.put("company_code", new TableInfo.Column("company_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCompany.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCompany.put("real_estate", new TableInfo.Column("real_estate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCompany.put("real_estate_value", new TableInfo.Column("real_estate_value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCompany.put("movables", new TableInfo.Column("movables", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCompany.put("movables_value", new TableInfo.Column("movables_value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCompany.put("other_assets", new TableInfo.Column("other_assets", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCompany.put("inventory", new TableInfo.Column("inventory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCompany.put("rating", new TableInfo.Column("rating", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCompany.put("credit_info", new TableInfo.Column("credit_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCompany.put("quota", new TableInfo.Column("quota", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCompany.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCompany.put("company_type", new TableInfo.Column("company_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCompany.put("industry", new TableInfo.Column("industry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCompany.put("company_address", new TableInfo.Column("company_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Default "0" here pairs with DEFAULT 0 on is_create_account in the DDL.
        _columnsTPowerCompany.put("is_create_account", new TableInfo.Column("is_create_account", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCompany.put("account", new TableInfo.Column("account", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCompany.put("account_name", new TableInfo.Column("account_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCompany.put("create_bank", new TableInfo.Column("create_bank", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCompany.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCompany.put("finance_name", new TableInfo.Column("finance_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCompany.put("business_address", new TableInfo.Column("business_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCompany.put("company_house", new TableInfo.Column("company_house", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCompany.put("staff", new TableInfo.Column("staff", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCompany.put("business_info", new TableInfo.Column("business_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCompany.put("business_income", new TableInfo.Column("business_income", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCompany.put("income", new TableInfo.Column("income", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCompany.put("sales_income", new TableInfo.Column("sales_income", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCompany.put("assets", new TableInfo.Column("assets", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCompany.put("guarantee", new TableInfo.Column("guarantee", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCompany.put("financing", new TableInfo.Column("financing", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCompany.put("taxes", new TableInfo.Column("taxes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCompany.put("imgs", new TableInfo.Column("imgs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTPowerCompany = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTPowerCompany = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTPowerCompany = new TableInfo("t_power_company", _columnsTPowerCompany, _foreignKeysTPowerCompany, _indicesTPowerCompany);
        final TableInfo _existingTPowerCompany = TableInfo.read(_db, "t_power_company");
        if (!_infoTPowerCompany.equals(_existingTPowerCompany)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_company(com.zaldalio.gpstoolbox.db_new.BankCompany).\n"
                  + " Expected:\n" + _infoTPowerCompany + "\n"
                  + " Found:\n" + _existingTPowerCompany);
        }
        // 39 columns, with defaults only on chile_adult and is_individual.
        final HashMap<String, TableInfo.Column> _columnsTPowerIndividual = new HashMap<String, TableInfo.Column>(39);
        _columnsTPowerIndividual.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerIndividual.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerIndividual.put("cloud_id", new TableInfo.Column("cloud_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerIndividual.put("card_id", new TableInfo.Column("card_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerIndividual.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerIndividual.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerIndividual.put("client_type", new TableInfo.Column("client_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerIndividual.put("marriage", new TableInfo.Column("marriage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerIndividual.put("mate_name", new TableInfo.Column("mate_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerIndividual.put("mate_card_id", new TableInfo.Column("mate_card_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerIndividual.put("chile_adult", new TableInfo.Column("chile_adult", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerIndividual.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerIndividual.put("living_state", new TableInfo.Column("living_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerIndividual.put("unit_name", new TableInfo.Column("unit_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerIndividual.put("unit_code", new TableInfo.Column("unit_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerIndividual.put("unit_type", new TableInfo.Column("unit_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerIndividual.put("unit_address", new TableInfo.Column("unit_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerIndividual.put("unit_house", new TableInfo.Column("unit_house", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerIndividual.put("unit_income", new TableInfo.Column("unit_income", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerIndividual.put("unit_staff", new TableInfo.Column("unit_staff", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerIndividual.put("unit_time", new TableInfo.Column("unit_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerIndividual.put("other_income", new TableInfo.Column("other_income", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerIndividual.put("use", new TableInfo.Column("use", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // family_assets has a null default here, matching the DDL for this table, while the same
        // column in t_power_client expects "0.0".
        _columnsTPowerIndividual.put("family_assets", new TableInfo.Column("family_assets", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerIndividual.put("real_estate", new TableInfo.Column("real_estate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerIndividual.put("movables", new TableInfo.Column("movables", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerIndividual.put("real_estate_value", new TableInfo.Column("real_estate_value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerIndividual.put("movables_value", new TableInfo.Column("movables_value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerIndividual.put("other_assets", new TableInfo.Column("other_assets", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerIndividual.put("inventory", new TableInfo.Column("inventory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerIndividual.put("rating", new TableInfo.Column("rating", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerIndividual.put("community", new TableInfo.Column("community", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerIndividual.put("is_individual", new TableInfo.Column("is_individual", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerIndividual.put("credit_info", new TableInfo.Column("credit_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerIndividual.put("repayment", new TableInfo.Column("repayment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerIndividual.put("quota", new TableInfo.Column("quota", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerIndividual.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerIndividual.put("town_id", new TableInfo.Column("town_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerIndividual.put("imgs", new TableInfo.Column("imgs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTPowerIndividual = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTPowerIndividual = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTPowerIndividual = new TableInfo("t_power_individual", _columnsTPowerIndividual, _foreignKeysTPowerIndividual, _indicesTPowerIndividual);
        final TableInfo _existingTPowerIndividual = TableInfo.read(_db, "t_power_individual");
        if (!_infoTPowerIndividual.equals(_existingTPowerIndividual)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_individual(com.zaldalio.gpstoolbox.db_new.BankIndividual).\n"
                  + " Expected:\n" + _infoTPowerIndividual + "\n"
                  + " Found:\n" + _existingTPowerIndividual);
        }
        // Reached only when all six tables matched; the null message signals success to
        // RoomOpenHelper.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // No post-migration step is needed because onPreMigrate removes only triggers that Room
      // recreates for full-text tables, and there are none here.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "566c16f9454e4786dc4fee24cc2e6f3b", "3a79d54efc2cff5f70a5263cf242d913");
    // The database name comes straight from the configuration; the callback built above is what
    // drives create, upgrade and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration decides which SQLite helper is used; RoomDatabase keeps the
    // returned helper and exposes it through getOpenHelper().
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists every table whose writes notify observers; a table missing here would change silently
  // for any live query that watches it.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no full-text shadow tables and no views whose source
    // tables need tracking.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_power_point","t_power_client","t_power_family","t_power_after","t_power_company","t_power_individual");
  }

  // Deletes every row from the six tables but keeps the tables themselves and room_master_table;
  // AUTOINCREMENT means new rows continue from the old highest id instead of restarting at 1.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, since
    // the deletes and VACUUM can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Grouping the six deletes in one transaction means a failure part way rolls them all back
      // instead of leaving some tables emptied.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `t_power_point`");
      _db.execSQL("DELETE FROM `t_power_client`");
      _db.execSQL("DELETE FROM `t_power_family`");
      _db.execSQL("DELETE FROM `t_power_after`");
      _db.execSQL("DELETE FROM `t_power_company`");
      _db.execSQL("DELETE FROM `t_power_individual`");
      // Without this call endTransaction rolls back, so an exception from any DELETE leaves all
      // six tables as they were.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, so the transaction is always closed before the
      // cleanup steps.
      super.endTransaction();
      // A full WAL checkpoint writes pending log pages into the main file; the returned cursor is
      // closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when this call was made within an
      // outer transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation needs, which lets Room
  // verify that every required converter was supplied when the database was built.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BankClientDao.class, BankClientDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TPointDao.class, TPointDao_BankDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(BankCheckDao.class, BankCheckDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BankFamilyMemberDao.class, BankFamilyMemberDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BankIndividualDao.class, BankIndividualDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BankCompanyDao.class, BankCompanyDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set because no auto-migration specs are declared.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list, so the only migrations RoomOpenHelper can apply are those held in the
  // configuration passed to createOpenHelper.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList(new Migration[0]);
  }

  // Double-checked locking: the unlocked read covers every call after the first, and the locked
  // re-check ensures two threads racing on the first call still share one BankClientDao_Impl.
  @Override
  public BankClientDao clientDao() {
    if (_bankClientDao != null) {
      return _bankClientDao;
    } else {
      // Locking on the database object itself means all six accessors share one lock, so
      // first-time creation of different DAOs is serialised too.
      synchronized(this) {
        if(_bankClientDao == null) {
          _bankClientDao = new BankClientDao_Impl(this);
        }
        return _bankClientDao;
      }
    }
  }

  // Same lazy, single-instance pattern as clientDao(), building a TPointDao_BankDatabase_Impl over
  // this database.
  @Override
  public TPointDao pointDao() {
    if (_tPointDao != null) {
      return _tPointDao;
    } else {
      synchronized(this) {
        if(_tPointDao == null) {
          _tPointDao = new TPointDao_BankDatabase_Impl(this);
        }
        return _tPointDao;
      }
    }
  }

  // Same lazy, single-instance pattern, building the BankCheckDao_Impl that reads and writes
  // t_power_after.
  @Override
  public BankCheckDao checkDao() {
    if (_bankCheckDao != null) {
      return _bankCheckDao;
    } else {
      synchronized(this) {
        if(_bankCheckDao == null) {
          _bankCheckDao = new BankCheckDao_Impl(this);
        }
        return _bankCheckDao;
      }
    }
  }

  // Same lazy, single-instance pattern, building the BankFamilyMemberDao_Impl for t_power_family.
  @Override
  public BankFamilyMemberDao familyMemberDao() {
    if (_bankFamilyMemberDao != null) {
      return _bankFamilyMemberDao;
    } else {
      synchronized(this) {
        if(_bankFamilyMemberDao == null) {
          _bankFamilyMemberDao = new BankFamilyMemberDao_Impl(this);
        }
        return _bankFamilyMemberDao;
      }
    }
  }

  // Same lazy, single-instance pattern, building the BankIndividualDao_Impl for
  // t_power_individual.
  @Override
  public BankIndividualDao individualDao() {
    if (_bankIndividualDao != null) {
      return _bankIndividualDao;
    } else {
      synchronized(this) {
        if(_bankIndividualDao == null) {
          _bankIndividualDao = new BankIndividualDao_Impl(this);
        }
        return _bankIndividualDao;
      }
    }
  }

  // Same lazy, single-instance pattern, building the BankCompanyDao_Impl for t_power_company.
  @Override
  public BankCompanyDao companyDao() {
    if (_bankCompanyDao != null) {
      return _bankCompanyDao;
    } else {
      synchronized(this) {
        if(_bankCompanyDao == null) {
          _bankCompanyDao = new BankCompanyDao_Impl(this);
        }
        return _bankCompanyDao;
      }
    }
  }
}
