/*
 * Backs the farmer database with six SQLite tables (survey points, clients, family members,
 * follow-up checks, companies and individuals) at schema version 1. createOpenHelper wires a
 * RoomOpenHelper whose delegate creates, drops, opens and validates those tables, and hands the
 * callback to the configured open-helper factory. onOpen stores the live database and starts the
 * invalidation tracker, which watches the same six tables named in createInvalidationTracker. Each
 * DAO getter builds its implementation once, passing this instance, so every DAO shares one open
 * helper and one tracker. clearAllTables empties every table's rows but keeps the schema and the
 * stored identity hash.
 */
package com.zaldalio.gpstoolbox.farmers.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zaldalio.gpstoolbox.db_new.TPointDao;
import com.zaldalio.gpstoolbox.db_new.TPointDao_FarmerDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class. It overrides the abstract FarmerDatabase hooks, so the CREATE
 * statements, the validation maps and the tracked-table list below must describe the same six
 * tables with the same columns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FarmerDatabase_Impl extends FarmerDatabase {
  // Each DAO field starts null and is filled at most once by its getter under the class lock. It
  // is volatile so that a thread reading it outside the lock sees either null or a fully
  // constructed DAO, never a half-built one.
  private volatile FarmerClientDao _farmerClientDao;

  // Lazily created point DAO. Its implementation class is shared with another database package but
  // is bound to this instance when built.
  private volatile TPointDao _tPointDao;

  // Lazily created DAO for the t_power_after table, whose validation message names FarmerCheck.
  private volatile FarmerCheckDao _farmerCheckDao;

  // Lazily created DAO for t_power_family rows.
  private volatile FarmerFamilyMemberDao _farmerFamilyMemberDao;

  // Lazily created DAO for t_power_individual rows.
  private volatile FarmerIndividualDao _farmerIndividualDao;

  // Lazily created DAO for t_power_company rows.
  private volatile FarmerCompanyDao _farmerCompanyDao;

  // Builds the helper that opens the database file. The delegate's version 1 and the two hash
  // strings passed after it are what RoomOpenHelper checks on every open, so a schema change here
  // needs a new version, migrations or a fallback, and a matching hash.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper calls these delegate methods in order. On a fresh file it calls
    // createAllTables and then onCreate. On a version change it calls onPreMigrate, then
    // migrations or dropAllTables, then onValidateSchema and onPostMigrate. On every open it calls
    // onOpen.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs only when the file has no schema yet. Each CREATE uses IF NOT EXISTS, so a partly
      // created database does not fail on the tables that are already present.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is NOT NULL, so entity fields mapped here must be primitives or always set.
        // AUTOINCREMENT keeps a high-water mark in sqlite_sequence, so ids are never reused even
        // after rows are deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_point` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `alt` REAL NOT NULL, `accuracy` REAL NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `_visible` INTEGER NOT NULL, `satellite_count` INTEGER NOT NULL, `marker_style` INTEGER NOT NULL)");
        // The later columns, from family_assets onward, carry DEFAULT values and the earlier ones
        // do not. Validation compares defaults too, so each DEFAULT here must appear as the same
        // text in the t_power_client map in onValidateSchema (for example DEFAULT 0.0 pairs with
        // "0.0").
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_client` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `nation` TEXT, `card_id` TEXT, `education` INTEGER NOT NULL, `marriage` INTEGER NOT NULL, `mate_name` TEXT, `mate_card_id` TEXT, `address` TEXT, `telephone` TEXT, `rural_house_area` REAL NOT NULL, `rural_house_price` REAL NOT NULL, `commodity_house_area` REAL NOT NULL, `commodity_house_price` REAL NOT NULL, `commercial_house_area` REAL NOT NULL, `commercial_house_price` REAL NOT NULL, `agricultural_car_quantity` INTEGER NOT NULL, `agricultural_car_price` REAL NOT NULL, `car_quantity` INTEGER NOT NULL, `car_price` REAL NOT NULL, `agricultural_machinery_quantity` INTEGER NOT NULL, `agricultural_machinery_price` REAL NOT NULL, `loan` REAL NOT NULL, `guarantee` REAL NOT NULL, `plant_income` REAL NOT NULL, `farming_income` REAL NOT NULL, `labor_income` REAL NOT NULL, `other_income` REAL NOT NULL, `imgs` TEXT, `town` TEXT, `country` TEXT, `number` TEXT, `farmland_area` REAL NOT NULL, `contract_area` REAL NOT NULL, `town_id` INTEGER NOT NULL, `bank_desc` TEXT, `ouota` REAL NOT NULL, `farming` TEXT, `rating` INTEGER NOT NULL, `cloud_id` INTEGER NOT NULL, `family_assets` REAL NOT NULL DEFAULT 0.0, `is_individual` INTEGER NOT NULL DEFAULT 0, `chile_adult` INTEGER NOT NULL DEFAULT 0, `other_assets` TEXT, `business_income` REAL NOT NULL DEFAULT 0.0, `business_address` TEXT, `business_type` TEXT, `business_number` TEXT, `business_scale` TEXT, `living_state` TEXT, `subsidy` REAL NOT NULL DEFAULT 0.0, `profit` REAL NOT NULL DEFAULT 0.0, `next_invest` REAL NOT NULL DEFAULT 0.0, `real_estate` TEXT, `real_estate_value` REAL NOT NULL DEFAULT 0.0, `vehicle` TEXT, `vehicle_value` REAL NOT NULL DEFAULT 0.0)");
        // The type column defaults to 1, not 0, and the validation map repeats that "1". client_id
        // has no foreign-key clause, so the link to t_power_client is not enforced by SQLite.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_family` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `client_id` INTEGER NOT NULL, `name` TEXT, `card_id` TEXT, `kinship` TEXT, `kinship_id` INTEGER NOT NULL, `type` INTEGER NOT NULL DEFAULT 1)");
        // point_id and client_id are plain integers with no foreign key. Rows here can outlive the
        // point or client they refer to unless the DAOs delete them together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_after` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `client_id` INTEGER NOT NULL, `cloud_id` INTEGER NOT NULL, `credit` REAL NOT NULL, `name` TEXT, `term` TEXT, `balance` REAL NOT NULL, `overdue` REAL NOT NULL, `interest` REAL NOT NULL, `mortgage` TEXT, `mortgage_men` TEXT, `purpose` TEXT, `detail` TEXT, `guarantee_detail` TEXT, `imgs` TEXT, `type` INTEGER NOT NULL)");
        // desc is an SQL keyword, which is why every identifier in these statements is quoted in
        // backticks. Removing the quotes would make this CREATE fail to parse.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_company` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `cloud_id` INTEGER NOT NULL, `company_name` TEXT, `company_code` TEXT, `phone` TEXT, `real_estate` TEXT, `real_estate_value` REAL NOT NULL, `movables` TEXT, `movables_value` REAL NOT NULL, `other_assets` TEXT, `inventory` TEXT, `rating` INTEGER NOT NULL, `credit_info` TEXT, `quota` REAL NOT NULL, `desc` TEXT, `company_type` TEXT, `industry` TEXT, `company_address` TEXT, `is_create_account` INTEGER NOT NULL DEFAULT 0, `account` TEXT, `account_name` TEXT, `create_bank` TEXT, `create_time` TEXT, `finance_name` TEXT, `business_address` TEXT, `company_house` TEXT, `staff` INTEGER NOT NULL, `business_info` TEXT, `business_income` REAL NOT NULL, `income` REAL NOT NULL, `sales_income` REAL NOT NULL, `assets` REAL NOT NULL, `guarantee` TEXT, `financing` TEXT, `taxes` TEXT, `imgs` TEXT)");
        // Shares several column names with t_power_client (family_assets, real_estate_value and
        // others) but declares only chile_adult and is_individual with defaults. Each table's
        // validation map must follow its own statement, not the other table's.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_individual` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `cloud_id` INTEGER NOT NULL, `card_id` TEXT, `name` TEXT, `phone` TEXT, `client_type` TEXT, `marriage` INTEGER NOT NULL, `mate_name` TEXT, `mate_card_id` TEXT, `chile_adult` INTEGER NOT NULL DEFAULT 0, `address` TEXT, `living_state` TEXT, `unit_name` TEXT, `unit_code` TEXT, `unit_type` TEXT, `unit_address` TEXT, `unit_house` TEXT, `unit_income` REAL NOT NULL, `unit_staff` INTEGER NOT NULL, `unit_time` INTEGER NOT NULL, `other_income` REAL NOT NULL, `use` TEXT, `family_assets` REAL NOT NULL, `real_estate` TEXT, `movables` TEXT, `real_estate_value` REAL NOT NULL, `movables_value` REAL NOT NULL, `other_assets` TEXT, `inventory` TEXT, `rating` INTEGER NOT NULL, `community` TEXT, `is_individual` INTEGER NOT NULL DEFAULT 0, `credit_info` TEXT, `repayment` TEXT, `quota` REAL NOT NULL, `desc` TEXT, `town_id` INTEGER NOT NULL, `imgs` TEXT)");
        // Bookkeeping table holding a single row, keyed by id 42, that records which schema
        // produced this file.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored hash must equal the identity hash passed to RoomOpenHelper below. On later
        // opens RoomOpenHelper reads this row back and refuses the file if the two differ.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '566c16f9454e4786dc4fee24cc2e6f3b')");
      }

      // Used when a version change has no migration path and destructive fallback is allowed. It
      // drops the six data tables but not room_master_table, whose row is rewritten by the
      // createAllTables call that follows.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `t_power_point`");
        _db.execSQL("DROP TABLE IF EXISTS `t_power_client`");
        _db.execSQL("DROP TABLE IF EXISTS `t_power_family`");
        _db.execSQL("DROP TABLE IF EXISTS `t_power_after`");
        _db.execSQL("DROP TABLE IF EXISTS `t_power_company`");
        _db.execSQL("DROP TABLE IF EXISTS `t_power_individual`");
        // mCallbacks stays null when no callbacks were added on the database builder, so each
        // callback loop is guarded.
        if (mCallbacks != null) {
          // The size is read once before the loop. Callbacks run in registration order, each after
          // all tables have been dropped.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file. User callbacks therefore see all six
      // tables already present but empty.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Called on each open, fresh or existing. The order matters: mDatabase must be set and the
      // tracker's triggers installed before user callbacks run, so writes made from a callback are
      // already observed.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes full-text-search sync triggers before migrations alter tables. None of the six
      // tables here is declared as a full-text table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares the declared shape of each table with what the file actually holds. Each block
      // builds an expected TableInfo, reads the real one with TableInfo.read, and returns an
      // invalid result naming the first table that differs. Later tables are not checked once one
      // fails.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity of 11 equals this table's column count. It only sizes the map; the
        // column set alone decides equality.
        final HashMap<String, TableInfo.Column> _columnsTPowerPoint = new HashMap<String, TableInfo.Column>(11);
        // Column arguments are the name, type affinity, NOT NULL flag, position in the primary key
        // (1 for id, 0 for every other column) and default text. The id column is the only one
        // with a nonzero key position, matching its INTEGER PRIMARY KEY.
        _columnsTPowerPoint.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerPoint.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerPoint.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerPoint.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerPoint.put("alt", new TableInfo.Column("alt", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerPoint.put("accuracy", new TableInfo.Column("accuracy", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerPoint.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerPoint.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerPoint.put("_visible", new TableInfo.Column("_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerPoint.put("satellite_count", new TableInfo.Column("satellite_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerPoint.put("marker_style", new TableInfo.Column("marker_style", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets because no table declares foreign keys or indices. Adding one in a CREATE
        // statement without adding it here would make validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTPowerPoint = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTPowerPoint = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTPowerPoint = new TableInfo("t_power_point", _columnsTPowerPoint, _foreignKeysTPowerPoint, _indicesTPowerPoint);
        final TableInfo _existingTPowerPoint = TableInfo.read(_db, "t_power_point");
        // TableInfo equality covers the table name, columns (type, nullability, key position,
        // default), foreign keys and, when both sides report them, indices. A single renamed or
        // retyped column makes the whole table mismatch.
        if (! _infoTPowerPoint.equals(_existingTPowerPoint)) {
          // The message carries the table name, the entity class and both the expected and found
          // descriptions. That lets a failed migration show exactly which column diverged.
          return new RoomOpenHelper.ValidationResult(false, "t_power_point(com.zaldalio.gpstoolbox.db_new.TPoint).\n"
                  + " Expected:\n" + _infoTPowerPoint + "\n"
                  + " Found:\n" + _existingTPowerPoint);
        }
        // 58 entries, one per column in the t_power_client CREATE statement, counted from id
        // through vehicle_value.
        final HashMap<String, TableInfo.Column> _columnsTPowerClient = new HashMap<String, TableInfo.Column>(58);
        _columnsTPowerClient.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // TEXT columns are declared nullable (false flag), matching the absence of NOT NULL on
        // them in the CREATE statement.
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
        // The column name is spelled ouota, unlike quota in the company and individual tables.
        // Validation compares names exactly, so the spelling must be the same in the CREATE
        // statement, here and in the entity.
        _columnsTPowerClient.put("ouota", new TableInfo.Column("ouota", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("farming", new TableInfo.Column("farming", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("rating", new TableInfo.Column("rating", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerClient.put("cloud_id", new TableInfo.Column("cloud_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The first column with a default. "0.0" must match DEFAULT 0.0 in the CREATE statement,
        // so a file whose column was added with a different default text fails validation.
        _columnsTPowerClient.put("family_assets", new TableInfo.Column("family_assets", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        // Integer-valued defaults are written as "0", not "0.0", mirroring DEFAULT 0 on
        // is_individual and chile_adult.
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
        // No foreign keys or indices on the client table either, so lookups by point_id or town_id
        // scan the table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTPowerClient = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTPowerClient = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTPowerClient = new TableInfo("t_power_client", _columnsTPowerClient, _foreignKeysTPowerClient, _indicesTPowerClient);
        final TableInfo _existingTPowerClient = TableInfo.read(_db, "t_power_client");
        if (! _infoTPowerClient.equals(_existingTPowerClient)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_client(com.zaldalio.gpstoolbox.farmers.db.FarmerClient).\n"
                  + " Expected:\n" + _infoTPowerClient + "\n"
                  + " Found:\n" + _existingTPowerClient);
        }
        // Seven columns, matching the t_power_family CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsTPowerFamily = new HashMap<String, TableInfo.Column>(7);
        _columnsTPowerFamily.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerFamily.put("client_id", new TableInfo.Column("client_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerFamily.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerFamily.put("card_id", new TableInfo.Column("card_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerFamily.put("kinship", new TableInfo.Column("kinship", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerFamily.put("kinship_id", new TableInfo.Column("kinship_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The only default in this table. "1" here pairs with DEFAULT 1 in the CREATE, so rows
        // inserted without a type read back as 1.
        _columnsTPowerFamily.put("type", new TableInfo.Column("type", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTPowerFamily = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTPowerFamily = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTPowerFamily = new TableInfo("t_power_family", _columnsTPowerFamily, _foreignKeysTPowerFamily, _indicesTPowerFamily);
        final TableInfo _existingTPowerFamily = TableInfo.read(_db, "t_power_family");
        if (! _infoTPowerFamily.equals(_existingTPowerFamily)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_family(com.zaldalio.gpstoolbox.farmers.db.FarmerFamilyMember).\n"
                  + " Expected:\n" + _infoTPowerFamily + "\n"
                  + " Found:\n" + _existingTPowerFamily);
        }
        // Seventeen columns for t_power_after, counted from id through type. None of them has a
        // default.
        final HashMap<String, TableInfo.Column> _columnsTPowerAfter = new HashMap<String, TableInfo.Column>(17);
        _columnsTPowerAfter.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerAfter.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerAfter.put("client_id", new TableInfo.Column("client_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // cloud_id is NOT NULL with no default, so every insert must supply it.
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
        // type is the last column and, unlike in t_power_family, has no default.
        _columnsTPowerAfter.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTPowerAfter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTPowerAfter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTPowerAfter = new TableInfo("t_power_after", _columnsTPowerAfter, _foreignKeysTPowerAfter, _indicesTPowerAfter);
        final TableInfo _existingTPowerAfter = TableInfo.read(_db, "t_power_after");
        if (! _infoTPowerAfter.equals(_existingTPowerAfter)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_after(com.zaldalio.gpstoolbox.farmers.db.FarmerCheck).\n"
                  + " Expected:\n" + _infoTPowerAfter + "\n"
                  + " Found:\n" + _existingTPowerAfter);
        }
        // Thirty-seven columns for t_power_company, counted from id through imgs.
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
        // The keyword column: the map key is the bare name desc, because TableInfo stores names
        // unquoted.
        _columnsTPowerCompany.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCompany.put("company_type", new TableInfo.Column("company_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCompany.put("industry", new TableInfo.Column("industry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCompany.put("company_address", new TableInfo.Column("company_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The single default in the company table. Every other NOT NULL column here must be given
        // a value on insert.
        _columnsTPowerCompany.put("is_create_account", new TableInfo.Column("is_create_account", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCompany.put("account", new TableInfo.Column("account", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCompany.put("account_name", new TableInfo.Column("account_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCompany.put("create_bank", new TableInfo.Column("create_bank", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCompany.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCompany.put("finance_name", new TableInfo.Column("finance_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCompany.put("business_address", new TableInfo.Column("business_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCompany.put("company_house", new TableInfo.Column("company_house", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // staff is an INTEGER count, while the income and asset columns around it are REAL.
        _columnsTPowerCompany.put("staff", new TableInfo.Column("staff", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCompany.put("business_info", new TableInfo.Column("business_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCompany.put("business_income", new TableInfo.Column("business_income", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCompany.put("income", new TableInfo.Column("income", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCompany.put("sales_income", new TableInfo.Column("sales_income", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCompany.put("assets", new TableInfo.Column("assets", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // guarantee is TEXT in this table but REAL NOT NULL in t_power_client. Same-named columns
        // are typed per table.
        _columnsTPowerCompany.put("guarantee", new TableInfo.Column("guarantee", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCompany.put("financing", new TableInfo.Column("financing", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCompany.put("taxes", new TableInfo.Column("taxes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCompany.put("imgs", new TableInfo.Column("imgs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTPowerCompany = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTPowerCompany = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTPowerCompany = new TableInfo("t_power_company", _columnsTPowerCompany, _foreignKeysTPowerCompany, _indicesTPowerCompany);
        final TableInfo _existingTPowerCompany = TableInfo.read(_db, "t_power_company");
        if (! _infoTPowerCompany.equals(_existingTPowerCompany)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_company(com.zaldalio.gpstoolbox.farmers.db.FarmerCompany).\n"
                  + " Expected:\n" + _infoTPowerCompany + "\n"
                  + " Found:\n" + _existingTPowerCompany);
        }
        // Thirty-nine columns for t_power_individual, counted from id through imgs.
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
        // chile_adult keeps the same "0" default that it has in t_power_client.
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
        // No default here, although t_power_client gives family_assets a "0.0" default. Copying
        // that default into this map without changing the CREATE statement would break validation.
        _columnsTPowerIndividual.put("family_assets", new TableInfo.Column("family_assets", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerIndividual.put("real_estate", new TableInfo.Column("real_estate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerIndividual.put("movables", new TableInfo.Column("movables", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerIndividual.put("real_estate_value", new TableInfo.Column("real_estate_value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerIndividual.put("movables_value", new TableInfo.Column("movables_value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerIndividual.put("other_assets", new TableInfo.Column("other_assets", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerIndividual.put("inventory", new TableInfo.Column("inventory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerIndividual.put("rating", new TableInfo.Column("rating", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerIndividual.put("community", new TableInfo.Column("community", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Defaults to "0", as is_individual does in t_power_client.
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
        if (! _infoTPowerIndividual.equals(_existingTPowerIndividual)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_individual(com.zaldalio.gpstoolbox.farmers.db.FarmerIndividual).\n"
                  + " Expected:\n" + _infoTPowerIndividual + "\n"
                  + " Found:\n" + _existingTPowerIndividual);
        }
        // Reached only after all six tables compare equal. A true result with a null message lets
        // the open proceed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Left empty: nothing needs restoring after migrations, because onPreMigrate only removed
      // triggers that none of these tables use.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "566c16f9454e4786dc4fee24cc2e6f3b", "3a79d54efc2cff5f70a5263cf242d913");
    // Builds the open-helper configuration from the database configuration. The name chosen on the
    // builder becomes the file name, and the callback above receives every create, upgrade and
    // open event.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration, framework-backed or custom, decides how the file is
    // actually opened. Only the returned helper's callback links it to the schema code above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Tells the tracker which tables can change. Observers and reactive queries are notified only
  // for tables in this list, so a new table must be added here as well as to the CREATE and
  // validation code.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no full-text shadow tables and no views whose reads
    // depend on underlying tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_power_point","t_power_client","t_power_family","t_power_after","t_power_company","t_power_individual");
  }

  // Deletes every row but keeps tables, schema version and identity hash, so the file still
  // validates on the next open.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries were allowed on the
    // builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six DELETEs share one transaction, so either every table is emptied or, if one
      // statement throws, none is.
      super.beginTransaction();
      // DELETE does not reset sqlite_sequence. If the last point id was 57, the next insert after
      // clearing gets 58, not 1.
      _db.execSQL("DELETE FROM `t_power_point`");
      _db.execSQL("DELETE FROM `t_power_client`");
      _db.execSQL("DELETE FROM `t_power_family`");
      _db.execSQL("DELETE FROM `t_power_after`");
      _db.execSQL("DELETE FROM `t_power_company`");
      _db.execSQL("DELETE FROM `t_power_individual`");
      // Marks success only after the last DELETE. An exception earlier skips this, and the
      // endTransaction in finally rolls everything back.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits or rolls back, and through the tracker's transaction hooks lets
      // observers of the cleared tables be told they changed.
      super.endTransaction();
      // A full write-ahead-log checkpoint copies logged pages into the main file, so VACUUM then
      // works on the emptied data. The cursor is closed at once because only the side effect is
      // wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller had an outer transaction open, this
      // one was nested, so the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation declares. The base class
  // uses this map to check that every required converter was provided when the database was built.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FarmerClientDao.class, FarmerClientDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TPointDao.class, TPointDao_FarmerDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(FarmerCheckDao.class, FarmerCheckDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FarmerFamilyMemberDao.class, FarmerFamilyMemberDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FarmerIndividualDao.class, FarmerIndividualDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FarmerCompanyDao.class, FarmerCompanyDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Empty because no automatic migration needs a spec class.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No automatic migrations exist at version 1. Any upgrade path must come from migrations added
  // on the builder or from destructive fallback.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Double-checked lazy creation. The first read skips the lock once the DAO exists; inside the
  // lock the null check is repeated, so two threads racing here still create only one
  // FarmerClientDao_Impl.
  @Override
  public FarmerClientDao clientDao() {
    if (_farmerClientDao != null) {
      return _farmerClientDao;
    } else {
      synchronized(this) {
        if(_farmerClientDao == null) {
          _farmerClientDao = new FarmerClientDao_Impl(this);
        }
        // Returns from inside the lock, so the caller gets the instance this thread either built
        // or found.
        return _farmerClientDao;
      }
    }
  }

  // Same double-checked pattern, building the point DAO bound to this database, so its queries run
  // on this file and notify this tracker.
  @Override
  public TPointDao pointDao() {
    if (_tPointDao != null) {
      return _tPointDao;
    } else {
      synchronized(this) {
        if(_tPointDao == null) {
          _tPointDao = new TPointDao_FarmerDatabase_Impl(this);
        }
        return _tPointDao;
      }
    }
  }

  // Same pattern for the check DAO; the class lock is shared by all getters, so concurrent first
  // calls to different getters also serialize briefly.
  @Override
  public FarmerCheckDao checkDao() {
    if (_farmerCheckDao != null) {
      return _farmerCheckDao;
    } else {
      synchronized(this) {
        if(_farmerCheckDao == null) {
          _farmerCheckDao = new FarmerCheckDao_Impl(this);
        }
        return _farmerCheckDao;
      }
    }
  }

  // Same pattern for the family-member DAO. After the first call it returns the cached instance
  // without locking.
  @Override
  public FarmerFamilyMemberDao familyMemberDao() {
    if (_farmerFamilyMemberDao != null) {
      return _farmerFamilyMemberDao;
    } else {
      synchronized(this) {
        if(_farmerFamilyMemberDao == null) {
          _farmerFamilyMemberDao = new FarmerFamilyMemberDao_Impl(this);
        }
        return _farmerFamilyMemberDao;
      }
    }
  }

  // Same pattern for the individual DAO, created on first use and then reused.
  @Override
  public FarmerIndividualDao individualDao() {
    if (_farmerIndividualDao != null) {
      return _farmerIndividualDao;
    } else {
      synchronized(this) {
        if(_farmerIndividualDao == null) {
          _farmerIndividualDao = new FarmerIndividualDao_Impl(this);
        }
        return _farmerIndividualDao;
      }
    }
  }

  // Same pattern for the company DAO. Every DAO holds this database, so all of them see the same
  // open helper and transactions.
  @Override
  public FarmerCompanyDao companyDao() {
    if (_farmerCompanyDao != null) {
      return _farmerCompanyDao;
    } else {
      synchronized(this) {
        if(_farmerCompanyDao == null) {
          _farmerCompanyDao = new FarmerCompanyDao_Impl(this);
        }
        return _farmerCompanyDao;
      }
    }
  }
}
