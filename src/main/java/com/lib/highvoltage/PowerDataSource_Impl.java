/*
 * Defines the SQLite schema behind PowerDataSource as 21 tables and checks that an existing
 * database file still matches it. It also sets up change tracking for those tables, can empty
 * every table in one transaction, and hands out one lazily built DAO object per DAO type.
 * createOpenHelper wires a RoomOpenHelper delegate into the configured SupportSQLiteOpenHelper
 * factory; RoomOpenHelper then calls createAllTables, dropAllTables, onValidateSchema, onCreate
 * and onOpen as the file is created, migrated or opened. onOpen stores the live connection in
 * mDatabase and starts the invalidation tracker before any registered callback runs. The DAO
 * getters share the volatile fields and lock on this object, so concurrent first calls still yield
 * one instance per DAO type.
 */
package com.lib.highvoltage;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lib.highvoltage.power.PowerAssetsOwnerDao;
import com.lib.highvoltage.power.PowerAssetsOwnerDao_PowerDataSource_Impl;
import com.lib.highvoltage.power.PowerBoxDao;
import com.lib.highvoltage.power.PowerBoxDao_PowerDataSource_Impl;
import com.lib.highvoltage.power.PowerBoxItemDao;
import com.lib.highvoltage.power.PowerBoxItemDao_PowerDataSource_Impl;
import com.lib.highvoltage.power.PowerBracketDao;
import com.lib.highvoltage.power.PowerBracketDao_PowerDataSource_Impl;
import com.lib.highvoltage.power.PowerBreakPointDao;
import com.lib.highvoltage.power.PowerBreakPointDao_PowerDataSource_Impl;
import com.lib.highvoltage.power.PowerChangerDao;
import com.lib.highvoltage.power.PowerChangerDao_PowerDataSource_Impl;
import com.lib.highvoltage.power.PowerCheckDao;
import com.lib.highvoltage.power.PowerCheckDao_Impl;
import com.lib.highvoltage.power.PowerCustomerDao;
import com.lib.highvoltage.power.PowerCustomerDao_PowerDataSource_Impl;
import com.lib.highvoltage.power.PowerDistributorDao;
import com.lib.highvoltage.power.PowerDistributorDao_PowerDataSource_Impl;
import com.lib.highvoltage.power.PowerFlawDao;
import com.lib.highvoltage.power.PowerFlawDao_Impl;
import com.lib.highvoltage.power.PowerHighCustomerPointDao;
import com.lib.highvoltage.power.PowerHighCustomerPointDao_PowerDataSource_Impl;
import com.lib.highvoltage.power.PowerHighCustomerStationDao;
import com.lib.highvoltage.power.PowerHighCustomerStationDao_PowerDataSource_Impl;
import com.lib.highvoltage.power.PowerLineDao;
import com.lib.highvoltage.power.PowerLineDao_PowerDataSource_Impl;
import com.lib.highvoltage.power.PowerNetworkDao;
import com.lib.highvoltage.power.PowerNetworkDao_PowerDataSource_Impl;
import com.lib.highvoltage.power.PowerPhyPoleDao;
import com.lib.highvoltage.power.PowerPhyPoleDao_PowerDataSource_Impl;
import com.lib.highvoltage.power.PowerPictureDao;
import com.lib.highvoltage.power.PowerPictureDao_PowerDataSource_Impl;
import com.lib.highvoltage.power.PowerPointDao;
import com.lib.highvoltage.power.PowerPointDao_PowerDataSource_Impl;
import com.lib.highvoltage.power.PowerPoleDao;
import com.lib.highvoltage.power.PowerPoleDao_PowerDataSource_Impl;
import com.lib.highvoltage.power.PowerRingDistributorDao;
import com.lib.highvoltage.power.PowerRingDistributorDao_PowerDataSource_Impl;
import com.lib.highvoltage.power.PowerSwitcherDao;
import com.lib.highvoltage.power.PowerSwitcherDao_PowerDataSource_Impl;
import com.lib.highvoltage.power.PowerTransDao;
import com.lib.highvoltage.power.PowerTransDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class: it supplies the open helper, the invalidation tracker, the bulk clear,
 * the type-converter and auto-migration metadata, and the DAO accessors that the abstract
 * PowerDataSource declares.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PowerDataSource_Impl extends PowerDataSource {
  // Each of the 21 DAO fields below starts null and is filled at most once by its getter, and no
  // shown code ever resets one. volatile makes a DAO built inside the synchronized block visible,
  // fully constructed, to threads that read the field outside the lock.
  private volatile PowerPointDao _powerPointDao;

  private volatile PowerChangerDao _powerChangerDao;

  private volatile PowerPoleDao _powerPoleDao;

  private volatile PowerPhyPoleDao _powerPhyPoleDao;

  private volatile PowerBreakPointDao _powerBreakPointDao;

  private volatile PowerBracketDao _powerBracketDao;

  private volatile PowerDistributorDao _powerDistributorDao;

  private volatile PowerSwitcherDao _powerSwitcherDao;

  private volatile PowerRingDistributorDao _powerRingDistributorDao;

  private volatile PowerBoxDao _powerBoxDao;

  private volatile PowerBoxItemDao _powerBoxItemDao;

  private volatile PowerLineDao _powerLineDao;

  private volatile PowerNetworkDao _powerNetworkDao;

  private volatile PowerAssetsOwnerDao _powerAssetsOwnerDao;

  private volatile PowerCustomerDao _powerCustomerDao;

  private volatile PowerPictureDao _powerPictureDao;

  private volatile PowerHighCustomerPointDao _powerHighCustomerPointDao;

  private volatile PowerHighCustomerStationDao _powerHighCustomerStationDao;

  private volatile PowerTransDao _powerTransDao;

  private volatile PowerCheckDao _powerCheckDao;

  private volatile PowerFlawDao _powerFlawDao;

  // Builds the low-level open helper that owns the database file. The RoomOpenHelper callback
  // carries the schema version, the create, drop and validate steps, and two identity hashes. The
  // configuration's factory decides the concrete SQLite implementation.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 18 is the schema version: a file at a lower version goes through migration, or through
    // dropAllTables and createAllTables when destructive fallback applies. On open, RoomOpenHelper
    // reads the stored identity hash and fails if it equals neither the first nor the second
    // string passed after this delegate. The first string must therefore stay identical to the one
    // inserted into room_master_table, and a schema change made without a version bump is rejected
    // at open time.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(18) {
      // Called for a new file and again after dropAllTables. Every statement uses IF NOT EXISTS,
      // so tables that already exist keep their rows and definitions unchanged. Any column, type,
      // NOT NULL or DEFAULT changed here must be changed the same way in onValidateSchema, because
      // that method compares live tables against its own copy of these definitions.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column here is NOT NULL with no default, so a raw insert must supply type, lat,
        // lon, alt, accuracy, all three timestamp columns and _visible, or SQLite raises a
        // constraint error. AUTOINCREMENT makes SQLite record the highest id in sqlite_sequence
        // and never reuse an id, even after rows are deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_point` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `alt` REAL NOT NULL, `accuracy` REAL NOT NULL, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `_visible` INTEGER NOT NULL)");
        // The five columns verify_status, pillar, fuse, knife and other have DEFAULT 0, while
        // switcher_type is NOT NULL with no default, so an insert that omits switcher_type fails
        // but one that omits pillar stores 0. desc is backtick-quoted because DESC is an SQL
        // keyword; hand-written queries must quote it the same way.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_changer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `number` TEXT, `name` TEXT, `is_assets_private` INTEGER NOT NULL, `assets_owner_number` TEXT, `assets_owner_name` TEXT, `type` INTEGER NOT NULL, `switcher_count` INTEGER NOT NULL, `img_full` TEXT, `img_name` TEXT, `img_station` TEXT, `img_ext` TEXT, `desc` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0, `switcher_type` INTEGER NOT NULL, `pillar` INTEGER NOT NULL DEFAULT 0, `fuse` INTEGER NOT NULL DEFAULT 0, `knife` INTEGER NOT NULL DEFAULT 0, `other` INTEGER NOT NULL DEFAULT 0)");
        // This is the widest table at 29 columns. verify_status and the ten columns from pillar
        // through ftu default to 0, but line_type, distance, corss_count and stay_count have no
        // default. An insert that leaves out stay_count is rejected, while one that leaves out
        // arrester stores 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_phy_pole` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `high` INTEGER NOT NULL, `phy_type` INTEGER NOT NULL, `nature_type` INTEGER NOT NULL, `is_many_line` INTEGER NOT NULL, `is_assets_private` INTEGER NOT NULL, `assets_owner_number` TEXT, `assets_owner_name` TEXT, `desc` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0, `line_type` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `corss_count` INTEGER NOT NULL, `stay_count` INTEGER NOT NULL, `line_model` TEXT, `pillar` INTEGER NOT NULL DEFAULT 0, `fuse` INTEGER NOT NULL DEFAULT 0, `knife` INTEGER NOT NULL DEFAULT 0, `other` INTEGER NOT NULL DEFAULT 0, `arrester` INTEGER NOT NULL DEFAULT 0, `ground_ring` INTEGER NOT NULL DEFAULT 0, `fault` INTEGER NOT NULL DEFAULT 0, `expel` INTEGER NOT NULL DEFAULT 0, `ttu` INTEGER NOT NULL DEFAULT 0, `ftu` INTEGER NOT NULL DEFAULT 0)");
        // point_id and phy_pole_id are plain NOT NULL integers with no foreign key. SQLite does
        // not check them against any other table, so keeping them consistent is left to the code
        // that writes rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_pole` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `phy_pole_id` INTEGER NOT NULL, `prefix` TEXT, `number` TEXT, `desc` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // This table shares its first 14 columns with t_power_ring_distributor and adds distance
        // as NOT NULL with no default. An insert without distance fails here, while the same
        // insert into the ring table succeeds.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_distributor` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `inputs` INTEGER NOT NULL, `outputs` INTEGER NOT NULL, `img_full` TEXT, `img_name` TEXT, `img_marker` TEXT, `img_ext` TEXT, `desc` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0, `distance` INTEGER NOT NULL)");
        // Has the same column list as t_power_distributor minus distance, giving 14 columns
        // against 15. onValidateSchema expects exactly that difference.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_ring_distributor` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `inputs` INTEGER NOT NULL, `outputs` INTEGER NOT NULL, `img_full` TEXT, `img_name` TEXT, `img_marker` TEXT, `img_ext` TEXT, `desc` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // count is NOT NULL with no default, unlike the DEFAULT 0 columns pillar, fuse, knife and
        // other that follow it, so callers writing raw SQL must always supply count.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_switcher` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `img_full` TEXT, `img_ext` TEXT, `desc` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0, `count` INTEGER NOT NULL, `pillar` INTEGER NOT NULL DEFAULT 0, `fuse` INTEGER NOT NULL DEFAULT 0, `knife` INTEGER NOT NULL DEFAULT 0, `other` INTEGER NOT NULL DEFAULT 0)");
        // Its 10-column layout is identical to t_power_bracket: id, point_id, name, two image
        // columns, desc, three timestamps and verify_status.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_break_point` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `img_full` TEXT, `img_ext` TEXT, `desc` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // rows and cols are required integers. t_power_box_item addresses cells with box_row_index
        // and box_col_index, but no CHECK constraint bounds those indices by rows or cols.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_box` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `changer_number` TEXT, `changer_name` TEXT, `number` TEXT, `switch_number` TEXT, `rows` INTEGER NOT NULL, `cols` INTEGER NOT NULL, `img_full` TEXT, `img_items` TEXT, `img_number` TEXT, `img_super` TEXT, `desc` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0, `distance` INTEGER NOT NULL)");
        // Unlike most tables, this one has no verify_status. box_id has no index, so selecting all
        // items of one box scans the whole table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_box_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `box_id` INTEGER NOT NULL, `box_row_index` INTEGER NOT NULL, `box_col_index` INTEGER NOT NULL, `number` TEXT, `img_number` TEXT, `img_code` TEXT, `img_super` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL)");
        // This table has no point_id. _line_width and _visible are NOT NULL with no default, while
        // _line_color is nullable text. line_length is stored as INTEGER, whereas
        // t_power_network.wire_length is REAL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_line` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `number` TEXT, `name` TEXT, `type` INTEGER NOT NULL, `hook_line_number` TEXT, `voltage` INTEGER NOT NULL, `company_id` INTEGER NOT NULL, `manager_id` INTEGER NOT NULL, `desc` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `_line_width` INTEGER NOT NULL, `_line_color` TEXT, `_visible` INTEGER NOT NULL, `line_length` INTEGER NOT NULL)");
        // Four id columns (line_id, point_id, super_line_id and super_point_id) are required and
        // unindexed. wire_length is the only REAL column besides the coordinate columns in
        // t_power_point and t_power_assets_owner.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_network` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `line_id` INTEGER NOT NULL, `point_id` INTEGER NOT NULL, `super_line_id` INTEGER NOT NULL, `super_point_id` INTEGER NOT NULL, `wire_length` REAL NOT NULL, `wire_type` INTEGER NOT NULL, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL)");
        // This table has no id link to other tables. All descriptive columns are nullable text,
        // and only the three timestamp columns must be given on insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_customer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `customer_number` TEXT, `meter_number` TEXT, `address` TEXT, `mobile` TEXT, `tel` TEXT, `desc` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL)");
        // Stores its own lat, lon and alt as required REAL values instead of referring to
        // t_power_point, so an insert must supply all three coordinates.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_assets_owner` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `number` TEXT, `address` TEXT, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `alt` REAL NOT NULL, `img_nameplate` TEXT, `desc` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL)");
        // Refers to pole_id rather than point_id, and uses the column name lable, which queries
        // must spell exactly as written here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_picture` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pole_id` INTEGER NOT NULL, `lable` TEXT, `url` TEXT, `desc` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_bracket` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `img_full` TEXT, `img_ext` TEXT, `desc` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // This table and t_power_high_customer_station have identical 9-column layouts with a
        // single image column. Only verify_status has a default.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_high_customer_point` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `img_full` TEXT, `desc` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_high_customer_station` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `img_full` TEXT, `desc` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // Six columns have DEFAULT 0: terminal_state, line_count, switch_count, comm_count,
        // check_count and verify_status. The three timestamp columns remain required, so a minimal
        // insert needs point_id plus those timestamps.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_trans` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `img_ext` TEXT, `terminal_state` INTEGER NOT NULL DEFAULT 0, `terminal_desc` TEXT, `line_count` INTEGER NOT NULL DEFAULT 0, `switch_count` INTEGER NOT NULL DEFAULT 0, `comm_count` INTEGER NOT NULL DEFAULT 0, `comm_number` TEXT, `check_count` INTEGER NOT NULL DEFAULT 0, `img_full` TEXT, `img_construction` TEXT, `img_construction_after` TEXT, `img_construction_before` TEXT, `desc` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // Rows are linked by trans_id, which is covered by the index created next. It is the only
        // table besides t_power_flaw that declares an index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_check_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `trans_id` INTEGER NOT NULL, `number` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL)");
        // A non-unique index, so many rows may share one trans_id. Its name, uniqueness and column
        // must match the Index entry that onValidateSchema expects, or validation fails.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_t_power_check_item_trans_id` ON `t_power_check_item` (`trans_id`)");
        // Holds both point_id and device_point_id. Only device_point_id gets an index, so
        // filtering by point_id scans the table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_flaw` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `img_ext` TEXT, `device_point_id` INTEGER NOT NULL, `flaw_type` INTEGER NOT NULL, `flaw_status` INTEGER NOT NULL, `img_flaw` TEXT, `img_full` TEXT, `img_repair` TEXT, `desc` TEXT, `detail` TEXT, `flaw_degree` INTEGER NOT NULL, `desc_repair` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // Non-unique index on device_point_id. As with the check-item index, onValidateSchema
        // compares its exact name, so renaming it here alone breaks validation.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_t_power_flaw_device_point_id` ON `t_power_flaw` (`device_point_id`)");
        // room_master_table is created here but is not among the tables removed by dropAllTables
        // or emptied by clearAllTables, so the identity row survives both.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites any earlier row with key 42, so recreating the schema after
        // a destructive migration stores the current hash. This literal must equal the first hash
        // passed to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '98b7288ad9b65fda209885df16c2a450')");
      }

      // RoomOpenHelper calls this when the stored version cannot be migrated and destructive
      // fallback is allowed, then calls createAllTables. All rows in the 21 tables are lost.
      // SQLite drops each table's indexes together with it.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `t_power_point`");
        _db.execSQL("DROP TABLE IF EXISTS `t_power_changer`");
        _db.execSQL("DROP TABLE IF EXISTS `t_power_phy_pole`");
        _db.execSQL("DROP TABLE IF EXISTS `t_power_pole`");
        _db.execSQL("DROP TABLE IF EXISTS `t_power_distributor`");
        _db.execSQL("DROP TABLE IF EXISTS `t_power_ring_distributor`");
        _db.execSQL("DROP TABLE IF EXISTS `t_power_switcher`");
        _db.execSQL("DROP TABLE IF EXISTS `t_power_break_point`");
        _db.execSQL("DROP TABLE IF EXISTS `t_power_box`");
        _db.execSQL("DROP TABLE IF EXISTS `t_power_box_item`");
        _db.execSQL("DROP TABLE IF EXISTS `t_power_line`");
        _db.execSQL("DROP TABLE IF EXISTS `t_power_network`");
        _db.execSQL("DROP TABLE IF EXISTS `t_power_customer`");
        _db.execSQL("DROP TABLE IF EXISTS `t_power_assets_owner`");
        _db.execSQL("DROP TABLE IF EXISTS `t_power_picture`");
        _db.execSQL("DROP TABLE IF EXISTS `t_power_bracket`");
        _db.execSQL("DROP TABLE IF EXISTS `t_power_high_customer_point`");
        _db.execSQL("DROP TABLE IF EXISTS `t_power_high_customer_station`");
        _db.execSQL("DROP TABLE IF EXISTS `t_power_trans`");
        _db.execSQL("DROP TABLE IF EXISTS `t_power_check_item`");
        _db.execSQL("DROP TABLE IF EXISTS `t_power_flaw`");
        // mCallbacks is null when no RoomDatabase.Callback was registered. Otherwise each callback
        // is told about the destructive migration after the drops have run on the same connection.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // RoomOpenHelper calls this after createAllTables has built the tables on a new file, so
      // registered callbacks can already insert seed rows into them.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation or migration and identity checks. mDatabase is assigned
      // first and the invalidation tracker is prepared on this connection before user callbacks
      // run, so queries issued from those callbacks see a ready database.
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

      // Runs before migrations execute. It removes the triggers Room uses to sync FTS content
      // tables, and this schema declares no FTS tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty because nothing has to be recreated after migrating: there are no FTS tables or
      // views in this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // RoomOpenHelper calls this after migrations, and when opening a non-empty file that has no
      // identity row. Tables are checked in a fixed order and the method returns at the first
      // mismatch, so the message names only that table. An invalid result makes RoomOpenHelper
      // throw IllegalStateException with the expected and found descriptions.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity of 10 matches the column count. Each Column gives name, declared
        // type, notNull, primary-key position (1 for id, 0 for all other columns), default value
        // and origin. Types are compared by SQLite affinity, so INT and INTEGER would both match.
        final HashMap<String, TableInfo.Column> _columnsPower = new HashMap<String, TableInfo.Column>(10);
        _columnsPower.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower.put("alt", new TableInfo.Column("alt", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower.put("accuracy", new TableInfo.Column("accuracy", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower.put("_visible", new TableInfo.Column("_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets mean t_power_point must carry neither. An index added
        // to this table by a migration would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPower = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPower = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPower = new TableInfo("t_power_point", _columnsPower, _foreignKeysPower, _indicesPower);
        final TableInfo _existingPower = TableInfo.read(_db, "t_power_point");
        // Equality covers the table name, every column and the foreign-key and index sets. For
        // example, a t_power_point table with an accuracy column missing has 9 columns instead of
        // 10 and fails here.
        if (!_infoPower.equals(_existingPower)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_point(com.lib.highvoltage.power.beans.PowerPoint).\n"
                  + " Expected:\n" + _infoPower + "\n"
                  + " Found:\n" + _existingPower);
        }
        // There are 23 expected columns. Each "0" default mirrors a DEFAULT 0 in the CREATE
        // statement, and Column compares that default, so a migration that adds verify_status
        // without DEFAULT 0 leaves a table that fails this check.
        final HashMap<String, TableInfo.Column> _columnsChanger = new HashMap<String, TableInfo.Column>(23);
        _columnsChanger.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChanger.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChanger.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChanger.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChanger.put("is_assets_private", new TableInfo.Column("is_assets_private", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChanger.put("assets_owner_number", new TableInfo.Column("assets_owner_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChanger.put("assets_owner_name", new TableInfo.Column("assets_owner_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChanger.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChanger.put("switcher_count", new TableInfo.Column("switcher_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChanger.put("img_full", new TableInfo.Column("img_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChanger.put("img_name", new TableInfo.Column("img_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChanger.put("img_station", new TableInfo.Column("img_station", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChanger.put("img_ext", new TableInfo.Column("img_ext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChanger.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChanger.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChanger.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChanger.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The fifth argument "0" is the expected default text. null, as used for switcher_type,
        // means the CREATE statement has no DEFAULT clause for that column.
        _columnsChanger.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsChanger.put("switcher_type", new TableInfo.Column("switcher_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChanger.put("pillar", new TableInfo.Column("pillar", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsChanger.put("fuse", new TableInfo.Column("fuse", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsChanger.put("knife", new TableInfo.Column("knife", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsChanger.put("other", new TableInfo.Column("other", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChanger = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChanger = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChanger = new TableInfo("t_power_changer", _columnsChanger, _foreignKeysChanger, _indicesChanger);
        final TableInfo _existingChanger = TableInfo.read(_db, "t_power_changer");
        if (!_infoChanger.equals(_existingChanger)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_changer(com.lib.highvoltage.power.beans.PowerChanger).\n"
                  + " Expected:\n" + _infoChanger + "\n"
                  + " Found:\n" + _existingChanger);
        }
        // There are 29 expected columns. If a migration misses one, say ftu, the live table reads
        // back 28 columns and validation stops here with the phy_pole message.
        final HashMap<String, TableInfo.Column> _columnsPhyPole = new HashMap<String, TableInfo.Column>(29);
        _columnsPhyPole.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhyPole.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhyPole.put("high", new TableInfo.Column("high", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhyPole.put("phy_type", new TableInfo.Column("phy_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhyPole.put("nature_type", new TableInfo.Column("nature_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhyPole.put("is_many_line", new TableInfo.Column("is_many_line", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhyPole.put("is_assets_private", new TableInfo.Column("is_assets_private", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhyPole.put("assets_owner_number", new TableInfo.Column("assets_owner_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhyPole.put("assets_owner_name", new TableInfo.Column("assets_owner_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhyPole.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhyPole.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhyPole.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhyPole.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhyPole.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsPhyPole.put("line_type", new TableInfo.Column("line_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhyPole.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhyPole.put("corss_count", new TableInfo.Column("corss_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhyPole.put("stay_count", new TableInfo.Column("stay_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhyPole.put("line_model", new TableInfo.Column("line_model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhyPole.put("pillar", new TableInfo.Column("pillar", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsPhyPole.put("fuse", new TableInfo.Column("fuse", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsPhyPole.put("knife", new TableInfo.Column("knife", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsPhyPole.put("other", new TableInfo.Column("other", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsPhyPole.put("arrester", new TableInfo.Column("arrester", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsPhyPole.put("ground_ring", new TableInfo.Column("ground_ring", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsPhyPole.put("fault", new TableInfo.Column("fault", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsPhyPole.put("expel", new TableInfo.Column("expel", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsPhyPole.put("ttu", new TableInfo.Column("ttu", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsPhyPole.put("ftu", new TableInfo.Column("ftu", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhyPole = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhyPole = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhyPole = new TableInfo("t_power_phy_pole", _columnsPhyPole, _foreignKeysPhyPole, _indicesPhyPole);
        final TableInfo _existingPhyPole = TableInfo.read(_db, "t_power_phy_pole");
        if (!_infoPhyPole.equals(_existingPhyPole)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_phy_pole(com.lib.highvoltage.power.beans.PowerPhyPole).\n"
                  + " Expected:\n" + _infoPhyPole + "\n"
                  + " Found:\n" + _existingPhyPole);
        }
        // There are 10 columns, including both id links. Because foreign keys are expected to be
        // empty, adding a REFERENCES clause in a migration would also fail this check.
        final HashMap<String, TableInfo.Column> _columnsPole = new HashMap<String, TableInfo.Column>(10);
        _columnsPole.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPole.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPole.put("phy_pole_id", new TableInfo.Column("phy_pole_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPole.put("prefix", new TableInfo.Column("prefix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPole.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPole.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPole.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPole.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPole.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPole.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPole = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPole = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPole = new TableInfo("t_power_pole", _columnsPole, _foreignKeysPole, _indicesPole);
        final TableInfo _existingPole = TableInfo.read(_db, "t_power_pole");
        if (!_infoPole.equals(_existingPole)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_pole(com.lib.highvoltage.power.beans.PowerPole).\n"
                  + " Expected:\n" + _infoPole + "\n"
                  + " Found:\n" + _existingPole);
        }
        // There are 15 columns, with distance last and no default, matching the CREATE statement,
        // where distance follows verify_status.
        final HashMap<String, TableInfo.Column> _columnsDistributor = new HashMap<String, TableInfo.Column>(15);
        _columnsDistributor.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistributor.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistributor.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistributor.put("inputs", new TableInfo.Column("inputs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistributor.put("outputs", new TableInfo.Column("outputs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistributor.put("img_full", new TableInfo.Column("img_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistributor.put("img_name", new TableInfo.Column("img_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistributor.put("img_marker", new TableInfo.Column("img_marker", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistributor.put("img_ext", new TableInfo.Column("img_ext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistributor.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistributor.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistributor.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistributor.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistributor.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsDistributor.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDistributor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDistributor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDistributor = new TableInfo("t_power_distributor", _columnsDistributor, _foreignKeysDistributor, _indicesDistributor);
        final TableInfo _existingDistributor = TableInfo.read(_db, "t_power_distributor");
        if (!_infoDistributor.equals(_existingDistributor)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_distributor(com.lib.highvoltage.power.beans.PowerDistributor).\n"
                  + " Expected:\n" + _infoDistributor + "\n"
                  + " Found:\n" + _existingDistributor);
        }
        // There are 14 columns. The ring table must not gain the distance column that
        // t_power_distributor has, since an extra column changes the column map and fails
        // equality.
        final HashMap<String, TableInfo.Column> _columnsRingDistributor = new HashMap<String, TableInfo.Column>(14);
        _columnsRingDistributor.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingDistributor.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingDistributor.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingDistributor.put("inputs", new TableInfo.Column("inputs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingDistributor.put("outputs", new TableInfo.Column("outputs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingDistributor.put("img_full", new TableInfo.Column("img_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingDistributor.put("img_name", new TableInfo.Column("img_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingDistributor.put("img_marker", new TableInfo.Column("img_marker", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingDistributor.put("img_ext", new TableInfo.Column("img_ext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingDistributor.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingDistributor.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingDistributor.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingDistributor.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingDistributor.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRingDistributor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRingDistributor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRingDistributor = new TableInfo("t_power_ring_distributor", _columnsRingDistributor, _foreignKeysRingDistributor, _indicesRingDistributor);
        final TableInfo _existingRingDistributor = TableInfo.read(_db, "t_power_ring_distributor");
        if (!_infoRingDistributor.equals(_existingRingDistributor)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_ring_distributor(com.lib.highvoltage.power.beans.PowerRingDistributor).\n"
                  + " Expected:\n" + _infoRingDistributor + "\n"
                  + " Found:\n" + _existingRingDistributor);
        }
        // There are 15 columns, including count with no default and four DEFAULT 0 columns from
        // pillar to other.
        final HashMap<String, TableInfo.Column> _columnsSwitcher = new HashMap<String, TableInfo.Column>(15);
        _columnsSwitcher.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwitcher.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwitcher.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwitcher.put("img_full", new TableInfo.Column("img_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwitcher.put("img_ext", new TableInfo.Column("img_ext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwitcher.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwitcher.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwitcher.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwitcher.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwitcher.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSwitcher.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwitcher.put("pillar", new TableInfo.Column("pillar", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSwitcher.put("fuse", new TableInfo.Column("fuse", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSwitcher.put("knife", new TableInfo.Column("knife", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSwitcher.put("other", new TableInfo.Column("other", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSwitcher = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSwitcher = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSwitcher = new TableInfo("t_power_switcher", _columnsSwitcher, _foreignKeysSwitcher, _indicesSwitcher);
        final TableInfo _existingSwitcher = TableInfo.read(_db, "t_power_switcher");
        if (!_infoSwitcher.equals(_existingSwitcher)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_switcher(com.lib.highvoltage.power.beans.PowerSwitcher).\n"
                  + " Expected:\n" + _infoSwitcher + "\n"
                  + " Found:\n" + _existingSwitcher);
        }
        // There are 10 columns, matching the layout later repeated for t_power_bracket.
        final HashMap<String, TableInfo.Column> _columnsBreakPoint = new HashMap<String, TableInfo.Column>(10);
        _columnsBreakPoint.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreakPoint.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreakPoint.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreakPoint.put("img_full", new TableInfo.Column("img_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreakPoint.put("img_ext", new TableInfo.Column("img_ext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreakPoint.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreakPoint.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreakPoint.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreakPoint.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreakPoint.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBreakPoint = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBreakPoint = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBreakPoint = new TableInfo("t_power_break_point", _columnsBreakPoint, _foreignKeysBreakPoint, _indicesBreakPoint);
        final TableInfo _existingBreakPoint = TableInfo.read(_db, "t_power_break_point");
        if (!_infoBreakPoint.equals(_existingBreakPoint)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_break_point(com.lib.highvoltage.power.beans.PowerBreakPoint).\n"
                  + " Expected:\n" + _infoBreakPoint + "\n"
                  + " Found:\n" + _existingBreakPoint);
        }
        // There are 19 columns. rows and cols are expected NOT NULL with no default, and distance
        // is last.
        final HashMap<String, TableInfo.Column> _columnsBox = new HashMap<String, TableInfo.Column>(19);
        _columnsBox.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBox.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBox.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBox.put("changer_number", new TableInfo.Column("changer_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBox.put("changer_name", new TableInfo.Column("changer_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBox.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBox.put("switch_number", new TableInfo.Column("switch_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBox.put("rows", new TableInfo.Column("rows", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBox.put("cols", new TableInfo.Column("cols", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBox.put("img_full", new TableInfo.Column("img_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBox.put("img_items", new TableInfo.Column("img_items", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBox.put("img_number", new TableInfo.Column("img_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBox.put("img_super", new TableInfo.Column("img_super", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBox.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBox.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBox.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBox.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBox.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBox.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBox = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBox = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBox = new TableInfo("t_power_box", _columnsBox, _foreignKeysBox, _indicesBox);
        final TableInfo _existingBox = TableInfo.read(_db, "t_power_box");
        if (!_infoBox.equals(_existingBox)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_box(com.lib.highvoltage.power.beans.PowerBox).\n"
                  + " Expected:\n" + _infoBox + "\n"
                  + " Found:\n" + _existingBox);
        }
        // There are 11 columns and no verify_status, so adding that column to t_power_box_item
        // alone would break this check.
        final HashMap<String, TableInfo.Column> _columnsBoxItem = new HashMap<String, TableInfo.Column>(11);
        _columnsBoxItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoxItem.put("box_id", new TableInfo.Column("box_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoxItem.put("box_row_index", new TableInfo.Column("box_row_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoxItem.put("box_col_index", new TableInfo.Column("box_col_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoxItem.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoxItem.put("img_number", new TableInfo.Column("img_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoxItem.put("img_code", new TableInfo.Column("img_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoxItem.put("img_super", new TableInfo.Column("img_super", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoxItem.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoxItem.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoxItem.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBoxItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBoxItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBoxItem = new TableInfo("t_power_box_item", _columnsBoxItem, _foreignKeysBoxItem, _indicesBoxItem);
        final TableInfo _existingBoxItem = TableInfo.read(_db, "t_power_box_item");
        if (!_infoBoxItem.equals(_existingBoxItem)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_box_item(com.lib.highvoltage.power.beans.PowerBoxItem).\n"
                  + " Expected:\n" + _infoBoxItem + "\n"
                  + " Found:\n" + _existingBoxItem);
        }
        // There are 16 columns. The underscore-prefixed columns keep their exact names, and
        // _line_color is the only nullable one among them.
        final HashMap<String, TableInfo.Column> _columnsLine = new HashMap<String, TableInfo.Column>(16);
        _columnsLine.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLine.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLine.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLine.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLine.put("hook_line_number", new TableInfo.Column("hook_line_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLine.put("voltage", new TableInfo.Column("voltage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLine.put("company_id", new TableInfo.Column("company_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLine.put("manager_id", new TableInfo.Column("manager_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLine.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLine.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLine.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLine.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLine.put("_line_width", new TableInfo.Column("_line_width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLine.put("_line_color", new TableInfo.Column("_line_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLine.put("_visible", new TableInfo.Column("_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLine.put("line_length", new TableInfo.Column("line_length", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLine = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLine = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLine = new TableInfo("t_power_line", _columnsLine, _foreignKeysLine, _indicesLine);
        final TableInfo _existingLine = TableInfo.read(_db, "t_power_line");
        if (!_infoLine.equals(_existingLine)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_line(com.lib.highvoltage.power.beans.PowerLine).\n"
                  + " Expected:\n" + _infoLine + "\n"
                  + " Found:\n" + _existingLine);
        }
        // There are 10 columns. wire_length must keep REAL affinity; redeclaring it as INTEGER
        // changes the affinity and fails validation.
        final HashMap<String, TableInfo.Column> _columnsNetwork = new HashMap<String, TableInfo.Column>(10);
        _columnsNetwork.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetwork.put("line_id", new TableInfo.Column("line_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetwork.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetwork.put("super_line_id", new TableInfo.Column("super_line_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetwork.put("super_point_id", new TableInfo.Column("super_point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetwork.put("wire_length", new TableInfo.Column("wire_length", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetwork.put("wire_type", new TableInfo.Column("wire_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetwork.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetwork.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetwork.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNetwork = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNetwork = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNetwork = new TableInfo("t_power_network", _columnsNetwork, _foreignKeysNetwork, _indicesNetwork);
        final TableInfo _existingNetwork = TableInfo.read(_db, "t_power_network");
        if (!_infoNetwork.equals(_existingNetwork)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_network(com.lib.highvoltage.power.beans.PowerNetwork).\n"
                  + " Expected:\n" + _infoNetwork + "\n"
                  + " Found:\n" + _existingNetwork);
        }
        // There are 11 columns: the id, the three timestamps and seven nullable TEXT columns.
        final HashMap<String, TableInfo.Column> _columnsCustomer = new HashMap<String, TableInfo.Column>(11);
        _columnsCustomer.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("customer_number", new TableInfo.Column("customer_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("meter_number", new TableInfo.Column("meter_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("tel", new TableInfo.Column("tel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomer = new TableInfo("t_power_customer", _columnsCustomer, _foreignKeysCustomer, _indicesCustomer);
        final TableInfo _existingCustomer = TableInfo.read(_db, "t_power_customer");
        if (!_infoCustomer.equals(_existingCustomer)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_customer(com.lib.highvoltage.power.beans.PowerCustomer).\n"
                  + " Expected:\n" + _infoCustomer + "\n"
                  + " Found:\n" + _existingCustomer);
        }
        // There are 12 columns, with lat, lon and alt expected as required REAL values.
        final HashMap<String, TableInfo.Column> _columnsAssetsOwner = new HashMap<String, TableInfo.Column>(12);
        _columnsAssetsOwner.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssetsOwner.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssetsOwner.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssetsOwner.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssetsOwner.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssetsOwner.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssetsOwner.put("alt", new TableInfo.Column("alt", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssetsOwner.put("img_nameplate", new TableInfo.Column("img_nameplate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssetsOwner.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssetsOwner.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssetsOwner.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssetsOwner.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssetsOwner = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssetsOwner = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAssetsOwner = new TableInfo("t_power_assets_owner", _columnsAssetsOwner, _foreignKeysAssetsOwner, _indicesAssetsOwner);
        final TableInfo _existingAssetsOwner = TableInfo.read(_db, "t_power_assets_owner");
        if (!_infoAssetsOwner.equals(_existingAssetsOwner)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_assets_owner(com.lib.highvoltage.power.beans.PowerAssetsOwner).\n"
                  + " Expected:\n" + _infoAssetsOwner + "\n"
                  + " Found:\n" + _existingAssetsOwner);
        }
        // There are 8 columns, with pole_id and the column name lable exactly as created.
        final HashMap<String, TableInfo.Column> _columnsPicture = new HashMap<String, TableInfo.Column>(8);
        _columnsPicture.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPicture.put("pole_id", new TableInfo.Column("pole_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPicture.put("lable", new TableInfo.Column("lable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPicture.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPicture.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPicture.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPicture.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPicture.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPicture = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPicture = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPicture = new TableInfo("t_power_picture", _columnsPicture, _foreignKeysPicture, _indicesPicture);
        final TableInfo _existingPicture = TableInfo.read(_db, "t_power_picture");
        if (!_infoPicture.equals(_existingPicture)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_picture(com.lib.highvoltage.power.beans.PowerPicture).\n"
                  + " Expected:\n" + _infoPicture + "\n"
                  + " Found:\n" + _existingPicture);
        }
        // There are 10 columns, mirroring t_power_break_point column for column.
        final HashMap<String, TableInfo.Column> _columnsBracket = new HashMap<String, TableInfo.Column>(10);
        _columnsBracket.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBracket.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBracket.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBracket.put("img_full", new TableInfo.Column("img_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBracket.put("img_ext", new TableInfo.Column("img_ext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBracket.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBracket.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBracket.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBracket.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBracket.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBracket = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBracket = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBracket = new TableInfo("t_power_bracket", _columnsBracket, _foreignKeysBracket, _indicesBracket);
        final TableInfo _existingBracket = TableInfo.read(_db, "t_power_bracket");
        if (!_infoBracket.equals(_existingBracket)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_bracket(com.lib.highvoltage.power.beans.PowerBracket).\n"
                  + " Expected:\n" + _infoBracket + "\n"
                  + " Found:\n" + _existingBracket);
        }
        // There are 9 columns, identical to the station table checked next.
        final HashMap<String, TableInfo.Column> _columnsHighCustomerPoint = new HashMap<String, TableInfo.Column>(9);
        _columnsHighCustomerPoint.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighCustomerPoint.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighCustomerPoint.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighCustomerPoint.put("img_full", new TableInfo.Column("img_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighCustomerPoint.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighCustomerPoint.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighCustomerPoint.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighCustomerPoint.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighCustomerPoint.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHighCustomerPoint = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHighCustomerPoint = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHighCustomerPoint = new TableInfo("t_power_high_customer_point", _columnsHighCustomerPoint, _foreignKeysHighCustomerPoint, _indicesHighCustomerPoint);
        final TableInfo _existingHighCustomerPoint = TableInfo.read(_db, "t_power_high_customer_point");
        if (!_infoHighCustomerPoint.equals(_existingHighCustomerPoint)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_high_customer_point(com.lib.highvoltage.power.beans.PowerHighCustomerPoint).\n"
                  + " Expected:\n" + _infoHighCustomerPoint + "\n"
                  + " Found:\n" + _existingHighCustomerPoint);
        }
        // There are 9 columns. The table name is the only difference from the previous block.
        final HashMap<String, TableInfo.Column> _columnsHighCustomerStation = new HashMap<String, TableInfo.Column>(9);
        _columnsHighCustomerStation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighCustomerStation.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighCustomerStation.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighCustomerStation.put("img_full", new TableInfo.Column("img_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighCustomerStation.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighCustomerStation.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighCustomerStation.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighCustomerStation.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHighCustomerStation.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHighCustomerStation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHighCustomerStation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHighCustomerStation = new TableInfo("t_power_high_customer_station", _columnsHighCustomerStation, _foreignKeysHighCustomerStation, _indicesHighCustomerStation);
        final TableInfo _existingHighCustomerStation = TableInfo.read(_db, "t_power_high_customer_station");
        if (!_infoHighCustomerStation.equals(_existingHighCustomerStation)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_high_customer_station(com.lib.highvoltage.power.beans.PowerHighCustomerStation).\n"
                  + " Expected:\n" + _infoHighCustomerStation + "\n"
                  + " Found:\n" + _existingHighCustomerStation);
        }
        // There are 20 columns, with the six DEFAULT 0 columns expected to carry a "0" default.
        final HashMap<String, TableInfo.Column> _columnsTrans = new HashMap<String, TableInfo.Column>(20);
        _columnsTrans.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrans.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrans.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrans.put("img_ext", new TableInfo.Column("img_ext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrans.put("terminal_state", new TableInfo.Column("terminal_state", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTrans.put("terminal_desc", new TableInfo.Column("terminal_desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrans.put("line_count", new TableInfo.Column("line_count", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTrans.put("switch_count", new TableInfo.Column("switch_count", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTrans.put("comm_count", new TableInfo.Column("comm_count", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTrans.put("comm_number", new TableInfo.Column("comm_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrans.put("check_count", new TableInfo.Column("check_count", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTrans.put("img_full", new TableInfo.Column("img_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrans.put("img_construction", new TableInfo.Column("img_construction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrans.put("img_construction_after", new TableInfo.Column("img_construction_after", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrans.put("img_construction_before", new TableInfo.Column("img_construction_before", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrans.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrans.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrans.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrans.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrans.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrans = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrans = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrans = new TableInfo("t_power_trans", _columnsTrans, _foreignKeysTrans, _indicesTrans);
        final TableInfo _existingTrans = TableInfo.read(_db, "t_power_trans");
        if (!_infoTrans.equals(_existingTrans)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_trans(com.lib.highvoltage.power.beans.PowerTrans).\n"
                  + " Expected:\n" + _infoTrans + "\n"
                  + " Found:\n" + _existingTrans);
        }
        // There are 6 columns. This table is the first in the order whose index set is not empty.
        final HashMap<String, TableInfo.Column> _columnsCheckItem = new HashMap<String, TableInfo.Column>(6);
        _columnsCheckItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckItem.put("trans_id", new TableInfo.Column("trans_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckItem.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckItem.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckItem.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckItem.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCheckItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCheckItem = new HashSet<TableInfo.Index>(1);
        // Expects one non-unique index named index_t_power_check_item_trans_id over trans_id in
        // ascending order. The index name, uniqueness, column list and order must all match what
        // createAllTables produced.
        _indicesCheckItem.add(new TableInfo.Index("index_t_power_check_item_trans_id", false, Arrays.asList("trans_id"), Arrays.asList("ASC")));
        final TableInfo _infoCheckItem = new TableInfo("t_power_check_item", _columnsCheckItem, _foreignKeysCheckItem, _indicesCheckItem);
        final TableInfo _existingCheckItem = TableInfo.read(_db, "t_power_check_item");
        if (!_infoCheckItem.equals(_existingCheckItem)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_check_item(com.lib.highvoltage.power.beans.PowerCheckItem).\n"
                  + " Expected:\n" + _infoCheckItem + "\n"
                  + " Found:\n" + _existingCheckItem);
        }
        // There are 18 columns, including point_id and device_point_id as separate required
        // integers.
        final HashMap<String, TableInfo.Column> _columnsFlaw = new HashMap<String, TableInfo.Column>(18);
        _columnsFlaw.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlaw.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlaw.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlaw.put("img_ext", new TableInfo.Column("img_ext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlaw.put("device_point_id", new TableInfo.Column("device_point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlaw.put("flaw_type", new TableInfo.Column("flaw_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlaw.put("flaw_status", new TableInfo.Column("flaw_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlaw.put("img_flaw", new TableInfo.Column("img_flaw", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlaw.put("img_full", new TableInfo.Column("img_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlaw.put("img_repair", new TableInfo.Column("img_repair", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlaw.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlaw.put("detail", new TableInfo.Column("detail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlaw.put("flaw_degree", new TableInfo.Column("flaw_degree", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlaw.put("desc_repair", new TableInfo.Column("desc_repair", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlaw.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlaw.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlaw.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlaw.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFlaw = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFlaw = new HashSet<TableInfo.Index>(1);
        // Same rule as the check-item index: one non-unique ascending index on device_point_id,
        // with its exact name.
        _indicesFlaw.add(new TableInfo.Index("index_t_power_flaw_device_point_id", false, Arrays.asList("device_point_id"), Arrays.asList("ASC")));
        final TableInfo _infoFlaw = new TableInfo("t_power_flaw", _columnsFlaw, _foreignKeysFlaw, _indicesFlaw);
        final TableInfo _existingFlaw = TableInfo.read(_db, "t_power_flaw");
        if (!_infoFlaw.equals(_existingFlaw)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_flaw(com.lib.highvoltage.power.beans.PowerFlaw).\n"
                  + " Expected:\n" + _infoFlaw + "\n"
                  + " Found:\n" + _existingFlaw);
        }
        // Reached only when all 21 tables matched their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "98b7288ad9b65fda209885df16c2a450", "97b3b32706b22ade3744a5b086609306");
    // The configuration carries the application context, the file name and the RoomOpenHelper
    // callback. A null name gives an in-memory database under SupportSQLiteOpenHelper rules.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration picks the concrete SQLite implementation. The returned
    // helper opens the file lazily, so the callbacks above run on first database access rather
    // than here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Registers the 21 tables whose changes observers can watch. A table left out of this list
  // cannot be observed, and InvalidationTracker rejects observers naming an unknown table.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views that would map
    // back to base tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_power_point","t_power_changer","t_power_phy_pole","t_power_pole","t_power_distributor","t_power_ring_distributor","t_power_switcher","t_power_break_point","t_power_box","t_power_box_item","t_power_line","t_power_network","t_power_customer","t_power_assets_owner","t_power_picture","t_power_bracket","t_power_high_customer_point","t_power_high_customer_station","t_power_trans","t_power_check_item","t_power_flaw");
  }

  // Deletes every row of all 21 tables inside one transaction, then compacts the file.
  // room_master_table is untouched, so the schema version and identity survive the clear.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the database was configured to allow
    // main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through the RoomDatabase methods rather than _db directly, so the
      // invalidation tracker is synced and observers of the cleared tables are notified.
      super.beginTransaction();
      // With no foreign keys between tables, the delete order has no constraint to satisfy. DELETE
      // does not reset sqlite_sequence, so after a clear, new AUTOINCREMENT ids continue above the
      // old highest id.
      _db.execSQL("DELETE FROM `t_power_point`");
      _db.execSQL("DELETE FROM `t_power_changer`");
      _db.execSQL("DELETE FROM `t_power_phy_pole`");
      _db.execSQL("DELETE FROM `t_power_pole`");
      _db.execSQL("DELETE FROM `t_power_distributor`");
      _db.execSQL("DELETE FROM `t_power_ring_distributor`");
      _db.execSQL("DELETE FROM `t_power_switcher`");
      _db.execSQL("DELETE FROM `t_power_break_point`");
      _db.execSQL("DELETE FROM `t_power_box`");
      _db.execSQL("DELETE FROM `t_power_box_item`");
      _db.execSQL("DELETE FROM `t_power_line`");
      _db.execSQL("DELETE FROM `t_power_network`");
      _db.execSQL("DELETE FROM `t_power_customer`");
      _db.execSQL("DELETE FROM `t_power_assets_owner`");
      _db.execSQL("DELETE FROM `t_power_picture`");
      _db.execSQL("DELETE FROM `t_power_bracket`");
      _db.execSQL("DELETE FROM `t_power_high_customer_point`");
      _db.execSQL("DELETE FROM `t_power_high_customer_station`");
      _db.execSQL("DELETE FROM `t_power_trans`");
      _db.execSQL("DELETE FROM `t_power_check_item`");
      _db.execSQL("DELETE FROM `t_power_flaw`");
      // If any DELETE throws, this line is skipped and endTransaction rolls back every earlier
      // delete, leaving all tables as they were. The exception then propagates after the finally
      // block runs.
      super.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, committing on success or rolling back on failure, before the
      // file is compacted.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so when the caller already had an outer
      // transaction open, compaction is skipped and the deleted space stays in the file.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports as required. The
  // implementation classes named here match the ones the DAO getters construct, so a mismatch
  // between the two lists would check converters for a class that is never used.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PowerPointDao.class, PowerPointDao_PowerDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerChangerDao.class, PowerChangerDao_PowerDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerPoleDao.class, PowerPoleDao_PowerDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerPhyPoleDao.class, PowerPhyPoleDao_PowerDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerBreakPointDao.class, PowerBreakPointDao_PowerDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerBracketDao.class, PowerBracketDao_PowerDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerDistributorDao.class, PowerDistributorDao_PowerDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerSwitcherDao.class, PowerSwitcherDao_PowerDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerRingDistributorDao.class, PowerRingDistributorDao_PowerDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerBoxDao.class, PowerBoxDao_PowerDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerBoxItemDao.class, PowerBoxItemDao_PowerDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerLineDao.class, PowerLineDao_PowerDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerNetworkDao.class, PowerNetworkDao_PowerDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerAssetsOwnerDao.class, PowerAssetsOwnerDao_PowerDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerCustomerDao.class, PowerCustomerDao_PowerDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerPictureDao.class, PowerPictureDao_PowerDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerHighCustomerPointDao.class, PowerHighCustomerPointDao_PowerDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerHighCustomerStationDao.class, PowerHighCustomerStationDao_PowerDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerTransDao.class, PowerTransDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerCheckDao.class, PowerCheckDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerFlawDao.class, PowerFlawDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set because no auto-migration specs are needed.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto migrations are defined, so reaching version 18 from an older file depends on
  // migrations supplied through the database configuration, or on destructive fallback.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  // On the fast path a non-null volatile read returns without locking. Otherwise the thread locks
  // this object and re-checks, because another thread may have built the DAO between the first
  // check and taking the lock. Only the thread that still sees null constructs the DAO, passing
  // this database.
  @Override
  public PowerPointDao powerPointDao() {
    if (_powerPointDao != null) {
      return _powerPointDao;
    } else {
      synchronized(this) {
        if(_powerPointDao == null) {
          _powerPointDao = new PowerPointDao_PowerDataSource_Impl(this);
        }
        return _powerPointDao;
      }
    }
  }

  // Constructed with this database object, so each PowerDataSource_Impl instance has its own
  // changer DAO, and repeated calls on one instance return the same object.
  @Override
  public PowerChangerDao powerChangerDao() {
    if (_powerChangerDao != null) {
      return _powerChangerDao;
    } else {
      synchronized(this) {
        if(_powerChangerDao == null) {
          _powerChangerDao = new PowerChangerDao_PowerDataSource_Impl(this);
        }
        return _powerChangerDao;
      }
    }
  }

  // The lock is this database object itself, shared by all 21 getters, so concurrent first calls
  // for different DAO types wait on each other briefly. After the first call the fast path takes
  // no lock.
  @Override
  public PowerPoleDao powerPoleDao() {
    if (_powerPoleDao != null) {
      return _powerPoleDao;
    } else {
      synchronized(this) {
        if(_powerPoleDao == null) {
          _powerPoleDao = new PowerPoleDao_PowerDataSource_Impl(this);
        }
        return _powerPoleDao;
      }
    }
  }

  // Once created, the field is never cleared in this class, so the DAO lives as long as this
  // database object.
  @Override
  public PowerPhyPoleDao powerPhyPoleDao() {
    if (_powerPhyPoleDao != null) {
      return _powerPhyPoleDao;
    } else {
      synchronized(this) {
        if(_powerPhyPoleDao == null) {
          _powerPhyPoleDao = new PowerPhyPoleDao_PowerDataSource_Impl(this);
        }
        return _powerPhyPoleDao;
      }
    }
  }

  // The second null check inside the lock is what keeps two simultaneous first callers from each
  // building a break-point DAO. Without it both would construct one and the last write would win.
  @Override
  public PowerBreakPointDao powerBreakPointDao() {
    if (_powerBreakPointDao != null) {
      return _powerBreakPointDao;
    } else {
      synchronized(this) {
        if(_powerBreakPointDao == null) {
          _powerBreakPointDao = new PowerBreakPointDao_PowerDataSource_Impl(this);
        }
        return _powerBreakPointDao;
      }
    }
  }

  // The return sits inside the synchronized block, so the value read under the lock is the one
  // just written or found there.
  @Override
  public PowerBracketDao powerBracketDao() {
    if (_powerBracketDao != null) {
      return _powerBracketDao;
    } else {
      synchronized(this) {
        if(_powerBracketDao == null) {
          _powerBracketDao = new PowerBracketDao_PowerDataSource_Impl(this);
        }
        return _powerBracketDao;
      }
    }
  }

  // Repeated calls return the identical instance, so callers may keep the reference instead of
  // calling the getter each time.
  @Override
  public PowerDistributorDao powerDistributorDao() {
    if (_powerDistributorDao != null) {
      return _powerDistributorDao;
    } else {
      synchronized(this) {
        if(_powerDistributorDao == null) {
          _powerDistributorDao = new PowerDistributorDao_PowerDataSource_Impl(this);
        }
        return _powerDistributorDao;
      }
    }
  }

  // Same double-checked creation; the constructor receives this database object.
  @Override
  public PowerSwitcherDao powerSwitcherDao() {
    if (_powerSwitcherDao != null) {
      return _powerSwitcherDao;
    } else {
      synchronized(this) {
        if(_powerSwitcherDao == null) {
          _powerSwitcherDao = new PowerSwitcherDao_PowerDataSource_Impl(this);
        }
        return _powerSwitcherDao;
      }
    }
  }

  // Without volatile on the field, a thread on the fast path could see a non-null reference to a
  // ring-distributor DAO whose constructor had not finished.
  @Override
  public PowerRingDistributorDao powerRingDistributorDao() {
    if (_powerRingDistributorDao != null) {
      return _powerRingDistributorDao;
    } else {
      synchronized(this) {
        if(_powerRingDistributorDao == null) {
          _powerRingDistributorDao = new PowerRingDistributorDao_PowerDataSource_Impl(this);
        }
        return _powerRingDistributorDao;
      }
    }
  }

  // Created once on first use. Later callers never enter the synchronized block.
  @Override
  public PowerBoxDao powerBoxDao() {
    if (_powerBoxDao != null) {
      return _powerBoxDao;
    } else {
      synchronized(this) {
        if(_powerBoxDao == null) {
          _powerBoxDao = new PowerBoxDao_PowerDataSource_Impl(this);
        }
        return _powerBoxDao;
      }
    }
  }

  // The box-item DAO is independent of the box DAO; getting one does not create the other.
  @Override
  public PowerBoxItemDao powerBoxItemDao() {
    if (_powerBoxItemDao != null) {
      return _powerBoxItemDao;
    } else {
      synchronized(this) {
        if(_powerBoxItemDao == null) {
          _powerBoxItemDao = new PowerBoxItemDao_PowerDataSource_Impl(this);
        }
        return _powerBoxItemDao;
      }
    }
  }

  // The line DAO is built only when first requested, so constructing the database does not build
  // it.
  @Override
  public PowerLineDao powerLineDao() {
    if (_powerLineDao != null) {
      return _powerLineDao;
    } else {
      synchronized(this) {
        if(_powerLineDao == null) {
          _powerLineDao = new PowerLineDao_PowerDataSource_Impl(this);
        }
        return _powerLineDao;
      }
    }
  }

  // Two threads calling this for the first time both reach the lock; the second finds the field
  // set by the first and returns that instance.
  @Override
  public PowerNetworkDao powerNetworkDao() {
    if (_powerNetworkDao != null) {
      return _powerNetworkDao;
    } else {
      synchronized(this) {
        if(_powerNetworkDao == null) {
          _powerNetworkDao = new PowerNetworkDao_PowerDataSource_Impl(this);
        }
        return _powerNetworkDao;
      }
    }
  }

  // Constructed with this database. No shown code ever replaces the stored instance.
  @Override
  public PowerAssetsOwnerDao powerAssetsOwnerDao() {
    if (_powerAssetsOwnerDao != null) {
      return _powerAssetsOwnerDao;
    } else {
      synchronized(this) {
        if(_powerAssetsOwnerDao == null) {
          _powerAssetsOwnerDao = new PowerAssetsOwnerDao_PowerDataSource_Impl(this);
        }
        return _powerAssetsOwnerDao;
      }
    }
  }

  // First call creates the customer DAO under the shared lock; later calls return the volatile
  // field directly.
  @Override
  public PowerCustomerDao powerCustomerDao() {
    if (_powerCustomerDao != null) {
      return _powerCustomerDao;
    } else {
      synchronized(this) {
        if(_powerCustomerDao == null) {
          _powerCustomerDao = new PowerCustomerDao_PowerDataSource_Impl(this);
        }
        return _powerCustomerDao;
      }
    }
  }

  // Same lazy pattern; the picture DAO is shared by all callers of this database object.
  @Override
  public PowerPictureDao powerPictureDao() {
    if (_powerPictureDao != null) {
      return _powerPictureDao;
    } else {
      synchronized(this) {
        if(_powerPictureDao == null) {
          _powerPictureDao = new PowerPictureDao_PowerDataSource_Impl(this);
        }
        return _powerPictureDao;
      }
    }
  }

  // The lock is held only while checking and constructing. Once the field is set, this getter no
  // longer blocks other DAO getters.
  @Override
  public PowerHighCustomerPointDao powerHighCustomerPointDao() {
    if (_powerHighCustomerPointDao != null) {
      return _powerHighCustomerPointDao;
    } else {
      synchronized(this) {
        if(_powerHighCustomerPointDao == null) {
          _powerHighCustomerPointDao = new PowerHighCustomerPointDao_PowerDataSource_Impl(this);
        }
        return _powerHighCustomerPointDao;
      }
    }
  }

  // Returns the single station DAO for this database, building it on the first call.
  @Override
  public PowerHighCustomerStationDao powerHighCustomerStationDao() {
    if (_powerHighCustomerStationDao != null) {
      return _powerHighCustomerStationDao;
    } else {
      synchronized(this) {
        if(_powerHighCustomerStationDao == null) {
          _powerHighCustomerStationDao = new PowerHighCustomerStationDao_PowerDataSource_Impl(this);
        }
        return _powerHighCustomerStationDao;
      }
    }
  }

  // Constructs PowerTransDao_Impl, the same class whose required converters are listed for
  // PowerTransDao in getRequiredTypeConverters.
  @Override
  public PowerTransDao powerTransDao() {
    if (_powerTransDao != null) {
      return _powerTransDao;
    } else {
      synchronized(this) {
        if(_powerTransDao == null) {
          _powerTransDao = new PowerTransDao_Impl(this);
        }
        return _powerTransDao;
      }
    }
  }

  // Constructs PowerCheckDao_Impl, matching the class used for PowerCheckDao in the type-converter
  // map.
  @Override
  public PowerCheckDao powerCheckDao() {
    if (_powerCheckDao != null) {
      return _powerCheckDao;
    } else {
      synchronized(this) {
        if(_powerCheckDao == null) {
          _powerCheckDao = new PowerCheckDao_Impl(this);
        }
        return _powerCheckDao;
      }
    }
  }

  // Constructs PowerFlawDao_Impl, matching the type-converter entry for PowerFlawDao. As with the
  // other getters, it is built once under the lock and then read lock-free.
  @Override
  public PowerFlawDao powerFlawDao() {
    if (_powerFlawDao != null) {
      return _powerFlawDao;
    } else {
      synchronized(this) {
        if(_powerFlawDao == null) {
          _powerFlawDao = new PowerFlawDao_Impl(this);
        }
        return _powerFlawDao;
      }
    }
  }
}
