/*
 * Defines the concrete Room database behind NetDataSource: it builds the SQLite open helper,
 * creates and validates twenty-one tables and two indices, tracks changes to them, and hands out
 * one DAO object per DAO type. Room calls createOpenHelper and createInvalidationTracker while the
 * database is being set up. The delegate's hooks then run when the helper first opens the file:
 * createAllTables on a fresh file, dropAllTables on a destructive migration, onValidateSchema
 * after any create or migrate, and onOpen last. onOpen stores the open database and starts the
 * invalidation tracker, which the DAOs rely on. Each DAO accessor creates its DAO once, under the
 * lock on this object, and caches it in a volatile field.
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
import com.lib.highvoltage.power.PowerAssetsOwnerDao_NetDataSource_Impl;
import com.lib.highvoltage.power.PowerBoxDao;
import com.lib.highvoltage.power.PowerBoxDao_NetDataSource_Impl;
import com.lib.highvoltage.power.PowerBoxItemDao;
import com.lib.highvoltage.power.PowerBoxItemDao_NetDataSource_Impl;
import com.lib.highvoltage.power.PowerBracketDao;
import com.lib.highvoltage.power.PowerBracketDao_NetDataSource_Impl;
import com.lib.highvoltage.power.PowerBreakPointDao;
import com.lib.highvoltage.power.PowerBreakPointDao_NetDataSource_Impl;
import com.lib.highvoltage.power.PowerChangerDao;
import com.lib.highvoltage.power.PowerChangerDao_NetDataSource_Impl;
import com.lib.highvoltage.power.PowerCustomerDao;
import com.lib.highvoltage.power.PowerCustomerDao_NetDataSource_Impl;
import com.lib.highvoltage.power.PowerDistributorDao;
import com.lib.highvoltage.power.PowerDistributorDao_NetDataSource_Impl;
import com.lib.highvoltage.power.PowerHighCustomerPointDao;
import com.lib.highvoltage.power.PowerHighCustomerPointDao_NetDataSource_Impl;
import com.lib.highvoltage.power.PowerHighCustomerStationDao;
import com.lib.highvoltage.power.PowerHighCustomerStationDao_NetDataSource_Impl;
import com.lib.highvoltage.power.PowerLineDao;
import com.lib.highvoltage.power.PowerLineDao_NetDataSource_Impl;
import com.lib.highvoltage.power.PowerNetworkDao;
import com.lib.highvoltage.power.PowerNetworkDao_NetDataSource_Impl;
import com.lib.highvoltage.power.PowerPhyPoleDao;
import com.lib.highvoltage.power.PowerPhyPoleDao_NetDataSource_Impl;
import com.lib.highvoltage.power.PowerPictureDao;
import com.lib.highvoltage.power.PowerPictureDao_NetDataSource_Impl;
import com.lib.highvoltage.power.PowerPointDao;
import com.lib.highvoltage.power.PowerPointDao_NetDataSource_Impl;
import com.lib.highvoltage.power.PowerPoleDao;
import com.lib.highvoltage.power.PowerPoleDao_NetDataSource_Impl;
import com.lib.highvoltage.power.PowerRingDistributorDao;
import com.lib.highvoltage.power.PowerRingDistributorDao_NetDataSource_Impl;
import com.lib.highvoltage.power.PowerSwitcherDao;
import com.lib.highvoltage.power.PowerSwitcherDao_NetDataSource_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database whose public surface is clearAllTables plus eighteen DAO accessors. The
 * remaining overrides supply Room with the schema, the change-tracking table list, the converter
 * requirements and the automatic-migration lists.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NetDataSource_Impl extends NetDataSource {
  // Each of the eighteen volatile DAO fields below starts null and is assigned at most once,
  // inside its accessor while holding the lock on this object. Being volatile, a DAO built by one
  // thread is fully visible to another thread that reads it on the unlocked fast path.
  private volatile PowerPointDao _powerPointDao;

  // The same lazy-cache rule holds here and for every field that follows: the matching accessor
  // below is the only code that writes the field.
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

  // Builds the helper but opens nothing yet. It wraps an anonymous RoomOpenHelper delegate in the
  // SupportSQLiteOpenHelper made by the configured factory, so every create, migrate, validate and
  // open hook below runs on the first real database access.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(5) declares schema version 5; RoomOpenHelper compares it with the file's stored
    // version to choose between onCreate, the configured migrations or a destructive drop. The two
    // strings passed after the delegate are checked against room_master_table on open. The first
    // must equal the value that createAllTables inserts.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      // Runs once on a fresh file, before onCreate callbacks. Each CREATE uses IF NOT EXISTS, so
      // an already present table is left exactly as it is; a changed column list here never alters
      // an existing table, and onValidateSchema is what detects the difference.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Point rows hold a REAL position (lat, lon, alt, accuracy) and a type code. Like every
        // table here, they carry cloud_timestamp, timestamp and _timestamp. All of these are NOT
        // NULL with no default, so each insert must supply them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_point` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `alt` REAL NOT NULL, `accuracy` REAL NOT NULL, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `_visible` INTEGER NOT NULL)");
        // Changer rows link to a point through point_id as a plain integer; no foreign key is
        // declared, so SQLite never checks that the point exists. verify_status, pillar, fuse,
        // knife and other default to 0; switcher_type and switcher_count do not and must always be
        // written.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_changer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `number` TEXT, `name` TEXT, `is_assets_private` INTEGER NOT NULL, `assets_owner_number` TEXT, `assets_owner_name` TEXT, `type` INTEGER NOT NULL, `switcher_count` INTEGER NOT NULL, `img_full` TEXT, `img_name` TEXT, `img_station` TEXT, `img_ext` TEXT, `desc` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0, `switcher_type` INTEGER NOT NULL, `pillar` INTEGER NOT NULL DEFAULT 0, `fuse` INTEGER NOT NULL DEFAULT 0, `knife` INTEGER NOT NULL DEFAULT 0, `other` INTEGER NOT NULL DEFAULT 0)");
        // The widest table, with 29 columns. verify_status and pillar through ftu (eleven columns)
        // default to 0; line_type, distance, corss_count and stay_count are NOT NULL without
        // defaults.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_phy_pole` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `high` INTEGER NOT NULL, `phy_type` INTEGER NOT NULL, `nature_type` INTEGER NOT NULL, `is_many_line` INTEGER NOT NULL, `is_assets_private` INTEGER NOT NULL, `assets_owner_number` TEXT, `assets_owner_name` TEXT, `desc` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0, `line_type` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `corss_count` INTEGER NOT NULL, `stay_count` INTEGER NOT NULL, `line_model` TEXT, `pillar` INTEGER NOT NULL DEFAULT 0, `fuse` INTEGER NOT NULL DEFAULT 0, `knife` INTEGER NOT NULL DEFAULT 0, `other` INTEGER NOT NULL DEFAULT 0, `arrester` INTEGER NOT NULL DEFAULT 0, `ground_ring` INTEGER NOT NULL DEFAULT 0, `fault` INTEGER NOT NULL DEFAULT 0, `expel` INTEGER NOT NULL DEFAULT 0, `ttu` INTEGER NOT NULL DEFAULT 0, `ftu` INTEGER NOT NULL DEFAULT 0)");
        // Pole rows refer to both a point (point_id) and a physical pole (phy_pole_id) as plain
        // integers, with no declared foreign keys.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_pole` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `phy_pole_id` INTEGER NOT NULL, `prefix` TEXT, `number` TEXT, `desc` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // Distributor rows have NOT NULL inputs, outputs and distance, none of them defaulted;
        // only verify_status falls back to 0 when omitted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_distributor` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `inputs` INTEGER NOT NULL, `outputs` INTEGER NOT NULL, `img_full` TEXT, `img_name` TEXT, `img_marker` TEXT, `img_ext` TEXT, `desc` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0, `distance` INTEGER NOT NULL)");
        // Same columns as t_power_distributor minus distance, so the two tables cannot share one
        // insert statement.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_ring_distributor` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `inputs` INTEGER NOT NULL, `outputs` INTEGER NOT NULL, `img_full` TEXT, `img_name` TEXT, `img_marker` TEXT, `img_ext` TEXT, `desc` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // Switcher rows need an explicit count value; pillar, fuse, knife, other and verify_status
        // default to 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_switcher` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `img_full` TEXT, `img_ext` TEXT, `desc` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0, `count` INTEGER NOT NULL, `pillar` INTEGER NOT NULL DEFAULT 0, `fuse` INTEGER NOT NULL DEFAULT 0, `knife` INTEGER NOT NULL DEFAULT 0, `other` INTEGER NOT NULL DEFAULT 0)");
        // Break points use the ten-column shape also used by t_power_bracket: point link, name,
        // two image texts, desc, three timestamps and verify_status defaulting to 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_break_point` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `img_full` TEXT, `img_ext` TEXT, `desc` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // Box rows hold NOT NULL rows and cols integers along with text fields for the changer and
        // switch they relate to; distance is required, and verify_status defaults to 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_box` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `changer_number` TEXT, `changer_name` TEXT, `number` TEXT, `switch_number` TEXT, `rows` INTEGER NOT NULL, `cols` INTEGER NOT NULL, `img_full` TEXT, `img_items` TEXT, `img_number` TEXT, `img_super` TEXT, `desc` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0, `distance` INTEGER NOT NULL)");
        // Box items carry box_id, box_row_index and box_col_index as NOT NULL integers. Nothing in
        // the schema ties these to a box's rows and cols, so range checks, if any, must happen in
        // code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_box_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `box_id` INTEGER NOT NULL, `box_row_index` INTEGER NOT NULL, `box_col_index` INTEGER NOT NULL, `number` TEXT, `img_number` TEXT, `img_code` TEXT, `img_super` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL)");
        // Line rows carry network attributes (voltage, company_id, manager_id, line_length) and
        // underscore-prefixed display columns. Among those display columns, _line_color is the
        // only nullable one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_line` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `number` TEXT, `name` TEXT, `type` INTEGER NOT NULL, `hook_line_number` TEXT, `voltage` INTEGER NOT NULL, `company_id` INTEGER NOT NULL, `manager_id` INTEGER NOT NULL, `desc` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `_line_width` INTEGER NOT NULL, `_line_color` TEXT, `_visible` INTEGER NOT NULL, `line_length` INTEGER NOT NULL)");
        // Network rows link a line and point to a parent line and point through four plain integer
        // ids. wire_length is the only REAL value among them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_network` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `line_id` INTEGER NOT NULL, `point_id` INTEGER NOT NULL, `super_line_id` INTEGER NOT NULL, `super_point_id` INTEGER NOT NULL, `wire_length` REAL NOT NULL, `wire_type` INTEGER NOT NULL, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL)");
        // Customer rows are all nullable text apart from the key and the three required
        // timestamps, so an insert may omit every descriptive field.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_customer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `customer_number` TEXT, `meter_number` TEXT, `address` TEXT, `mobile` TEXT, `tel` TEXT, `desc` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL)");
        // Asset owner rows repeat the REAL lat, lon, alt trio of t_power_point. Those columns are
        // NOT NULL, so an owner without a position still needs numeric values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_assets_owner` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `number` TEXT, `address` TEXT, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `alt` REAL NOT NULL, `img_nameplate` TEXT, `desc` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL)");
        // Picture rows are keyed to pole_id rather than point_id; lable and url are nullable text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_picture` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pole_id` INTEGER NOT NULL, `lable` TEXT, `url` TEXT, `desc` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL)");
        // Brackets share the break point shape exactly, column for column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_bracket` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `img_full` TEXT, `img_ext` TEXT, `desc` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // High-customer points and stations (next line) use an identical nine-column shape with
        // verify_status defaulting to 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_high_customer_point` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `img_full` TEXT, `desc` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // Kept column-for-column equal to t_power_high_customer_point; the validation maps for
        // both must change together if either does.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_high_customer_station` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `img_full` TEXT, `desc` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // Trans rows default six integer columns to 0: terminal_state, line_count, switch_count,
        // comm_count, check_count and verify_status. Inserts that omit them still satisfy NOT
        // NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_trans` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `img_ext` TEXT, `terminal_state` INTEGER NOT NULL DEFAULT 0, `terminal_desc` TEXT, `line_count` INTEGER NOT NULL DEFAULT 0, `switch_count` INTEGER NOT NULL DEFAULT 0, `comm_count` INTEGER NOT NULL DEFAULT 0, `comm_number` TEXT, `check_count` INTEGER NOT NULL DEFAULT 0, `img_full` TEXT, `img_construction` TEXT, `img_construction_after` TEXT, `img_construction_before` TEXT, `desc` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // Check items belong to a trans row through trans_id; the index created next speeds
        // lookups by that id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_check_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `trans_id` INTEGER NOT NULL, `number` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL)");
        // The index name must match the TableInfo.Index name used in validation, or every open
        // after creation fails the schema check.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_t_power_check_item_trans_id` ON `t_power_check_item` (`trans_id`)");
        // Flaw rows require flaw_type, flaw_status, flaw_degree and device_point_id with no
        // defaults; only verify_status defaults to 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_flaw` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `img_ext` TEXT, `device_point_id` INTEGER NOT NULL, `flaw_type` INTEGER NOT NULL, `flaw_status` INTEGER NOT NULL, `img_flaw` TEXT, `img_full` TEXT, `img_repair` TEXT, `desc` TEXT, `detail` TEXT, `flaw_degree` INTEGER NOT NULL, `desc_repair` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // Non-unique index on device_point_id, so many flaws may point at the same device point.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_t_power_flaw_device_point_id` ON `t_power_flaw` (`device_point_id`)");
        // Bookkeeping table that Room reads on every later open to compare the stored identity
        // string with the one the helper was built with.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under key 42, overwriting any earlier value. The
        // quoted string must stay identical to the first string handed to RoomOpenHelper, or the
        // next open is rejected.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '98b7288ad9b65fda209885df16c2a450')");
      }

      // Used when Room falls back to a destructive migration. It drops all twenty-one tables, then
      // notifies callbacks, so a callback sees an empty schema before the tables are recreated.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS keeps the drop from failing when a table was never created, for example on a
        // file that was only partly set up.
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
        // mCallbacks is the base class's callback list and may be null when no callbacks were
        // registered, hence the guard before the loop.
        if (mCallbacks != null) {
          // The size is read once, so a callback that adds to the list during the loop is not
          // invoked in this pass.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a fresh file, so callbacks receive a database whose tables
      // already exist.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs last in the open sequence, after any create, migrate and validation steps have
      // finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database must be stored before the tracker is initialized, because base-class
        // operations read it through mDatabase.
        mDatabase = _db;
        // Sets up change tracking on this connection; until this runs, writes through the DAOs do
        // not reach invalidation observers.
        internalInitInvalidationTracker(_db);
        // User callbacks run after tracking is live, so queries they issue behave like normal
        // traffic.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migrations are applied. It removes any full-text-search sync triggers so
      // migration SQL can restructure tables without them firing.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Intentionally empty: nothing removed in onPreMigrate needs restoring for these tables.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each of the twenty-one tables, in order, with the shape described by the expected
      // column maps. RoomOpenHelper runs it after creation or migration, and a false result stops
      // the database from opening.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Map capacity equals the column count: 10 for t_power_point.
        final HashMap<String, TableInfo.Column> _columnsT_power_point = new HashMap<String, TableInfo.Column>(10);
        // Column arguments are name, SQL type, not-null flag, primary-key position, default value
        // and origin. Here id is INTEGER, not null, at key position 1, matching `id INTEGER
        // PRIMARY KEY AUTOINCREMENT NOT NULL`.
        _columnsT_power_point.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Every non-key column uses position 0; only id takes part in the primary key in any table
        // here.
        _columnsT_power_point.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_point.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_point.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_point.put("alt", new TableInfo.Column("alt", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_point.put("accuracy", new TableInfo.Column("accuracy", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_point.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_point.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_point.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_point.put("_visible", new TableInfo.Column("_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty foreign-key set means the on-disk table must also have none, so adding a
        // FOREIGN KEY clause only to the DDL would fail this check.
        final HashSet<TableInfo.ForeignKey> _foreignKeysT_power_point = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesT_power_point = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoT_power_point = new TableInfo("t_power_point", _columnsT_power_point, _foreignKeysT_power_point, _indicesT_power_point);
        // Reads the table as it exists in the file. A missing table or any differing column, type,
        // nullability, key position or default produces an info that is not equal to the expected
        // one.
        final TableInfo _existingT_power_point = TableInfo.read(_db, "t_power_point");
        // The first mismatch returns at once, so tables later in this method are not checked on
        // that open. The message names the table, its entity class, and both Expected and Found
        // descriptions so the differing column can be found.
        if (! _infoT_power_point.equals(_existingT_power_point)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_point(com.lib.highvoltage.power.beans.PowerPoint).\n"
                  + " Expected:\n" + _infoT_power_point + "\n"
                  + " Found:\n" + _existingT_power_point);
        }
        // 23 columns. Five carry the default "0" (verify_status, pillar, fuse, knife, other),
        // mirroring DEFAULT 0 in the changer DDL; a DEFAULT added or removed in only one place
        // breaks validation.
        final HashMap<String, TableInfo.Column> _columnsT_power_changer = new HashMap<String, TableInfo.Column>(23);
        _columnsT_power_changer.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_changer.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_changer.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_changer.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_changer.put("is_assets_private", new TableInfo.Column("is_assets_private", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_changer.put("assets_owner_number", new TableInfo.Column("assets_owner_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_changer.put("assets_owner_name", new TableInfo.Column("assets_owner_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_changer.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_changer.put("switcher_count", new TableInfo.Column("switcher_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_changer.put("img_full", new TableInfo.Column("img_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_changer.put("img_name", new TableInfo.Column("img_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_changer.put("img_station", new TableInfo.Column("img_station", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_changer.put("img_ext", new TableInfo.Column("img_ext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_changer.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_changer.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_changer.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_changer.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is compared as the text "0", the same literal that follows DEFAULT in the
        // CREATE statement.
        _columnsT_power_changer.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_changer.put("switcher_type", new TableInfo.Column("switcher_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_changer.put("pillar", new TableInfo.Column("pillar", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_changer.put("fuse", new TableInfo.Column("fuse", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_changer.put("knife", new TableInfo.Column("knife", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_changer.put("other", new TableInfo.Column("other", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysT_power_changer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesT_power_changer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoT_power_changer = new TableInfo("t_power_changer", _columnsT_power_changer, _foreignKeysT_power_changer, _indicesT_power_changer);
        final TableInfo _existingT_power_changer = TableInfo.read(_db, "t_power_changer");
        if (! _infoT_power_changer.equals(_existingT_power_changer)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_changer(com.lib.highvoltage.power.beans.PowerChanger).\n"
                  + " Expected:\n" + _infoT_power_changer + "\n"
                  + " Found:\n" + _existingT_power_changer);
        }
        // 29 columns: 11 defaulted to "0" (verify_status, pillar, fuse, knife, other, arrester,
        // ground_ring, fault, expel, ttu, ftu) and the rest without defaults.
        final HashMap<String, TableInfo.Column> _columnsT_power_phy_pole = new HashMap<String, TableInfo.Column>(29);
        _columnsT_power_phy_pole.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_phy_pole.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_phy_pole.put("high", new TableInfo.Column("high", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_phy_pole.put("phy_type", new TableInfo.Column("phy_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_phy_pole.put("nature_type", new TableInfo.Column("nature_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_phy_pole.put("is_many_line", new TableInfo.Column("is_many_line", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_phy_pole.put("is_assets_private", new TableInfo.Column("is_assets_private", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_phy_pole.put("assets_owner_number", new TableInfo.Column("assets_owner_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_phy_pole.put("assets_owner_name", new TableInfo.Column("assets_owner_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_phy_pole.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_phy_pole.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_phy_pole.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_phy_pole.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_phy_pole.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_phy_pole.put("line_type", new TableInfo.Column("line_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_phy_pole.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_phy_pole.put("corss_count", new TableInfo.Column("corss_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_phy_pole.put("stay_count", new TableInfo.Column("stay_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // line_model is the only nullable text among the line attributes of this table; line_type,
        // distance, corss_count and stay_count are NOT NULL.
        _columnsT_power_phy_pole.put("line_model", new TableInfo.Column("line_model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_phy_pole.put("pillar", new TableInfo.Column("pillar", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_phy_pole.put("fuse", new TableInfo.Column("fuse", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_phy_pole.put("knife", new TableInfo.Column("knife", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_phy_pole.put("other", new TableInfo.Column("other", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_phy_pole.put("arrester", new TableInfo.Column("arrester", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_phy_pole.put("ground_ring", new TableInfo.Column("ground_ring", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_phy_pole.put("fault", new TableInfo.Column("fault", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_phy_pole.put("expel", new TableInfo.Column("expel", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_phy_pole.put("ttu", new TableInfo.Column("ttu", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_phy_pole.put("ftu", new TableInfo.Column("ftu", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysT_power_phy_pole = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesT_power_phy_pole = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoT_power_phy_pole = new TableInfo("t_power_phy_pole", _columnsT_power_phy_pole, _foreignKeysT_power_phy_pole, _indicesT_power_phy_pole);
        final TableInfo _existingT_power_phy_pole = TableInfo.read(_db, "t_power_phy_pole");
        if (! _infoT_power_phy_pole.equals(_existingT_power_phy_pole)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_phy_pole(com.lib.highvoltage.power.beans.PowerPhyPole).\n"
                  + " Expected:\n" + _infoT_power_phy_pole + "\n"
                  + " Found:\n" + _existingT_power_phy_pole);
        }
        // 10 columns. Both point_id and phy_pole_id are plain NOT NULL integers, which the empty
        // foreign-key set below confirms.
        final HashMap<String, TableInfo.Column> _columnsT_power_pole = new HashMap<String, TableInfo.Column>(10);
        _columnsT_power_pole.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_pole.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_pole.put("phy_pole_id", new TableInfo.Column("phy_pole_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_pole.put("prefix", new TableInfo.Column("prefix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_pole.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_pole.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_pole.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_pole.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_pole.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_pole.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysT_power_pole = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesT_power_pole = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoT_power_pole = new TableInfo("t_power_pole", _columnsT_power_pole, _foreignKeysT_power_pole, _indicesT_power_pole);
        final TableInfo _existingT_power_pole = TableInfo.read(_db, "t_power_pole");
        if (! _infoT_power_pole.equals(_existingT_power_pole)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_pole(com.lib.highvoltage.power.beans.PowerPole).\n"
                  + " Expected:\n" + _infoT_power_pole + "\n"
                  + " Found:\n" + _existingT_power_pole);
        }
        // 15 columns; distance is required here but absent from the ring-distributor map below.
        final HashMap<String, TableInfo.Column> _columnsT_power_distributor = new HashMap<String, TableInfo.Column>(15);
        _columnsT_power_distributor.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_distributor.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_distributor.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_distributor.put("inputs", new TableInfo.Column("inputs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_distributor.put("outputs", new TableInfo.Column("outputs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_distributor.put("img_full", new TableInfo.Column("img_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_distributor.put("img_name", new TableInfo.Column("img_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_distributor.put("img_marker", new TableInfo.Column("img_marker", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_distributor.put("img_ext", new TableInfo.Column("img_ext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_distributor.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_distributor.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_distributor.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_distributor.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_distributor.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // distance has no default, so a row written without it violates NOT NULL rather than
        // becoming 0.
        _columnsT_power_distributor.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysT_power_distributor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesT_power_distributor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoT_power_distributor = new TableInfo("t_power_distributor", _columnsT_power_distributor, _foreignKeysT_power_distributor, _indicesT_power_distributor);
        final TableInfo _existingT_power_distributor = TableInfo.read(_db, "t_power_distributor");
        if (! _infoT_power_distributor.equals(_existingT_power_distributor)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_distributor(com.lib.highvoltage.power.beans.PowerDistributor).\n"
                  + " Expected:\n" + _infoT_power_distributor + "\n"
                  + " Found:\n" + _existingT_power_distributor);
        }
        // 14 columns: the distributor set minus distance.
        final HashMap<String, TableInfo.Column> _columnsT_power_ring_distributor = new HashMap<String, TableInfo.Column>(14);
        _columnsT_power_ring_distributor.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_ring_distributor.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_ring_distributor.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_ring_distributor.put("inputs", new TableInfo.Column("inputs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_ring_distributor.put("outputs", new TableInfo.Column("outputs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_ring_distributor.put("img_full", new TableInfo.Column("img_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_ring_distributor.put("img_name", new TableInfo.Column("img_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_ring_distributor.put("img_marker", new TableInfo.Column("img_marker", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_ring_distributor.put("img_ext", new TableInfo.Column("img_ext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_ring_distributor.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_ring_distributor.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_ring_distributor.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_ring_distributor.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_ring_distributor.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysT_power_ring_distributor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesT_power_ring_distributor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoT_power_ring_distributor = new TableInfo("t_power_ring_distributor", _columnsT_power_ring_distributor, _foreignKeysT_power_ring_distributor, _indicesT_power_ring_distributor);
        final TableInfo _existingT_power_ring_distributor = TableInfo.read(_db, "t_power_ring_distributor");
        if (! _infoT_power_ring_distributor.equals(_existingT_power_ring_distributor)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_ring_distributor(com.lib.highvoltage.power.beans.PowerRingDistributor).\n"
                  + " Expected:\n" + _infoT_power_ring_distributor + "\n"
                  + " Found:\n" + _existingT_power_ring_distributor);
        }
        // 15 columns; count is required with no default, while pillar, fuse, knife, other and
        // verify_status default to "0".
        final HashMap<String, TableInfo.Column> _columnsT_power_switcher = new HashMap<String, TableInfo.Column>(15);
        _columnsT_power_switcher.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_switcher.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_switcher.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_switcher.put("img_full", new TableInfo.Column("img_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_switcher.put("img_ext", new TableInfo.Column("img_ext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_switcher.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_switcher.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_switcher.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_switcher.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_switcher.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_switcher.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_switcher.put("pillar", new TableInfo.Column("pillar", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_switcher.put("fuse", new TableInfo.Column("fuse", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_switcher.put("knife", new TableInfo.Column("knife", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_switcher.put("other", new TableInfo.Column("other", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysT_power_switcher = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesT_power_switcher = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoT_power_switcher = new TableInfo("t_power_switcher", _columnsT_power_switcher, _foreignKeysT_power_switcher, _indicesT_power_switcher);
        final TableInfo _existingT_power_switcher = TableInfo.read(_db, "t_power_switcher");
        if (! _infoT_power_switcher.equals(_existingT_power_switcher)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_switcher(com.lib.highvoltage.power.beans.PowerSwitcher).\n"
                  + " Expected:\n" + _infoT_power_switcher + "\n"
                  + " Found:\n" + _existingT_power_switcher);
        }
        // 10 columns, the same shape validated for t_power_bracket further down.
        final HashMap<String, TableInfo.Column> _columnsT_power_break_point = new HashMap<String, TableInfo.Column>(10);
        _columnsT_power_break_point.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_break_point.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_break_point.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_break_point.put("img_full", new TableInfo.Column("img_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_break_point.put("img_ext", new TableInfo.Column("img_ext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_break_point.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_break_point.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_break_point.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_break_point.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_break_point.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysT_power_break_point = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesT_power_break_point = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoT_power_break_point = new TableInfo("t_power_break_point", _columnsT_power_break_point, _foreignKeysT_power_break_point, _indicesT_power_break_point);
        final TableInfo _existingT_power_break_point = TableInfo.read(_db, "t_power_break_point");
        if (! _infoT_power_break_point.equals(_existingT_power_break_point)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_break_point(com.lib.highvoltage.power.beans.PowerBreakPoint).\n"
                  + " Expected:\n" + _infoT_power_break_point + "\n"
                  + " Found:\n" + _existingT_power_break_point);
        }
        // 19 columns; rows and cols are required integers, with nothing limiting their range.
        final HashMap<String, TableInfo.Column> _columnsT_power_box = new HashMap<String, TableInfo.Column>(19);
        _columnsT_power_box.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_box.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_box.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_box.put("changer_number", new TableInfo.Column("changer_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_box.put("changer_name", new TableInfo.Column("changer_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_box.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_box.put("switch_number", new TableInfo.Column("switch_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_box.put("rows", new TableInfo.Column("rows", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_box.put("cols", new TableInfo.Column("cols", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_box.put("img_full", new TableInfo.Column("img_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_box.put("img_items", new TableInfo.Column("img_items", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_box.put("img_number", new TableInfo.Column("img_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_box.put("img_super", new TableInfo.Column("img_super", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_box.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_box.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_box.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_box.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_box.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_box.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysT_power_box = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesT_power_box = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoT_power_box = new TableInfo("t_power_box", _columnsT_power_box, _foreignKeysT_power_box, _indicesT_power_box);
        final TableInfo _existingT_power_box = TableInfo.read(_db, "t_power_box");
        if (! _infoT_power_box.equals(_existingT_power_box)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_box(com.lib.highvoltage.power.beans.PowerBox).\n"
                  + " Expected:\n" + _infoT_power_box + "\n"
                  + " Found:\n" + _existingT_power_box);
        }
        // 11 columns. box_id, box_row_index and box_col_index are required; nothing here limits
        // the indices to the parent box's rows and cols.
        final HashMap<String, TableInfo.Column> _columnsT_power_box_item = new HashMap<String, TableInfo.Column>(11);
        _columnsT_power_box_item.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_box_item.put("box_id", new TableInfo.Column("box_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_box_item.put("box_row_index", new TableInfo.Column("box_row_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_box_item.put("box_col_index", new TableInfo.Column("box_col_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_box_item.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_box_item.put("img_number", new TableInfo.Column("img_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_box_item.put("img_code", new TableInfo.Column("img_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_box_item.put("img_super", new TableInfo.Column("img_super", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_box_item.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_box_item.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_box_item.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysT_power_box_item = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesT_power_box_item = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoT_power_box_item = new TableInfo("t_power_box_item", _columnsT_power_box_item, _foreignKeysT_power_box_item, _indicesT_power_box_item);
        final TableInfo _existingT_power_box_item = TableInfo.read(_db, "t_power_box_item");
        if (! _infoT_power_box_item.equals(_existingT_power_box_item)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_box_item(com.lib.highvoltage.power.beans.PowerBoxItem).\n"
                  + " Expected:\n" + _infoT_power_box_item + "\n"
                  + " Found:\n" + _existingT_power_box_item);
        }
        // 16 columns; the underscore-prefixed _line_width and _visible are NOT NULL, while
        // _line_color may be null.
        final HashMap<String, TableInfo.Column> _columnsT_power_line = new HashMap<String, TableInfo.Column>(16);
        _columnsT_power_line.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_line.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_line.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_line.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_line.put("hook_line_number", new TableInfo.Column("hook_line_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_line.put("voltage", new TableInfo.Column("voltage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_line.put("company_id", new TableInfo.Column("company_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_line.put("manager_id", new TableInfo.Column("manager_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_line.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_line.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_line.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_line.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_line.put("_line_width", new TableInfo.Column("_line_width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_line.put("_line_color", new TableInfo.Column("_line_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_line.put("_visible", new TableInfo.Column("_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_line.put("line_length", new TableInfo.Column("line_length", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysT_power_line = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesT_power_line = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoT_power_line = new TableInfo("t_power_line", _columnsT_power_line, _foreignKeysT_power_line, _indicesT_power_line);
        final TableInfo _existingT_power_line = TableInfo.read(_db, "t_power_line");
        if (! _infoT_power_line.equals(_existingT_power_line)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_line(com.lib.highvoltage.power.beans.PowerLine).\n"
                  + " Expected:\n" + _infoT_power_line + "\n"
                  + " Found:\n" + _existingT_power_line);
        }
        // 10 columns; wire_length is validated as REAL and every id column as INTEGER, so changing
        // wire_length to an integer type would fail here.
        final HashMap<String, TableInfo.Column> _columnsT_power_network = new HashMap<String, TableInfo.Column>(10);
        _columnsT_power_network.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_network.put("line_id", new TableInfo.Column("line_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_network.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_network.put("super_line_id", new TableInfo.Column("super_line_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_network.put("super_point_id", new TableInfo.Column("super_point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_network.put("wire_length", new TableInfo.Column("wire_length", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_network.put("wire_type", new TableInfo.Column("wire_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_network.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_network.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_network.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysT_power_network = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesT_power_network = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoT_power_network = new TableInfo("t_power_network", _columnsT_power_network, _foreignKeysT_power_network, _indicesT_power_network);
        final TableInfo _existingT_power_network = TableInfo.read(_db, "t_power_network");
        if (! _infoT_power_network.equals(_existingT_power_network)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_network(com.lib.highvoltage.power.beans.PowerNetwork).\n"
                  + " Expected:\n" + _infoT_power_network + "\n"
                  + " Found:\n" + _existingT_power_network);
        }
        // 11 columns; apart from id and the three timestamps, all are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsT_power_customer = new HashMap<String, TableInfo.Column>(11);
        _columnsT_power_customer.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_customer.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_customer.put("customer_number", new TableInfo.Column("customer_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_customer.put("meter_number", new TableInfo.Column("meter_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_customer.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_customer.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_customer.put("tel", new TableInfo.Column("tel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_customer.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_customer.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_customer.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_customer.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysT_power_customer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesT_power_customer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoT_power_customer = new TableInfo("t_power_customer", _columnsT_power_customer, _foreignKeysT_power_customer, _indicesT_power_customer);
        final TableInfo _existingT_power_customer = TableInfo.read(_db, "t_power_customer");
        if (! _infoT_power_customer.equals(_existingT_power_customer)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_customer(com.lib.highvoltage.power.beans.PowerCustomer).\n"
                  + " Expected:\n" + _infoT_power_customer + "\n"
                  + " Found:\n" + _existingT_power_customer);
        }
        // 12 columns; lat, lon and alt are NOT NULL REAL, as in t_power_point.
        final HashMap<String, TableInfo.Column> _columnsT_power_assets_owner = new HashMap<String, TableInfo.Column>(12);
        _columnsT_power_assets_owner.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_assets_owner.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_assets_owner.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_assets_owner.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_assets_owner.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_assets_owner.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_assets_owner.put("alt", new TableInfo.Column("alt", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_assets_owner.put("img_nameplate", new TableInfo.Column("img_nameplate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_assets_owner.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_assets_owner.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_assets_owner.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_assets_owner.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysT_power_assets_owner = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesT_power_assets_owner = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoT_power_assets_owner = new TableInfo("t_power_assets_owner", _columnsT_power_assets_owner, _foreignKeysT_power_assets_owner, _indicesT_power_assets_owner);
        final TableInfo _existingT_power_assets_owner = TableInfo.read(_db, "t_power_assets_owner");
        if (! _infoT_power_assets_owner.equals(_existingT_power_assets_owner)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_assets_owner(com.lib.highvoltage.power.beans.PowerAssetsOwner).\n"
                  + " Expected:\n" + _infoT_power_assets_owner + "\n"
                  + " Found:\n" + _existingT_power_assets_owner);
        }
        // 8 columns, linked through pole_id; it is the only table in this method that uses pole_id
        // as a link.
        final HashMap<String, TableInfo.Column> _columnsT_power_picture = new HashMap<String, TableInfo.Column>(8);
        _columnsT_power_picture.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_picture.put("pole_id", new TableInfo.Column("pole_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_picture.put("lable", new TableInfo.Column("lable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_picture.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_picture.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_picture.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_picture.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_picture.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysT_power_picture = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesT_power_picture = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoT_power_picture = new TableInfo("t_power_picture", _columnsT_power_picture, _foreignKeysT_power_picture, _indicesT_power_picture);
        final TableInfo _existingT_power_picture = TableInfo.read(_db, "t_power_picture");
        if (! _infoT_power_picture.equals(_existingT_power_picture)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_picture(com.lib.highvoltage.power.beans.PowerPicture).\n"
                  + " Expected:\n" + _infoT_power_picture + "\n"
                  + " Found:\n" + _existingT_power_picture);
        }
        // 10 columns, column-for-column the same as t_power_break_point.
        final HashMap<String, TableInfo.Column> _columnsT_power_bracket = new HashMap<String, TableInfo.Column>(10);
        _columnsT_power_bracket.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_bracket.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_bracket.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_bracket.put("img_full", new TableInfo.Column("img_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_bracket.put("img_ext", new TableInfo.Column("img_ext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_bracket.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_bracket.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_bracket.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_bracket.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_bracket.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysT_power_bracket = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesT_power_bracket = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoT_power_bracket = new TableInfo("t_power_bracket", _columnsT_power_bracket, _foreignKeysT_power_bracket, _indicesT_power_bracket);
        final TableInfo _existingT_power_bracket = TableInfo.read(_db, "t_power_bracket");
        if (! _infoT_power_bracket.equals(_existingT_power_bracket)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_bracket(com.lib.highvoltage.power.beans.PowerBracket).\n"
                  + " Expected:\n" + _infoT_power_bracket + "\n"
                  + " Found:\n" + _existingT_power_bracket);
        }
        // 9 columns, the same shape as the station table that follows.
        final HashMap<String, TableInfo.Column> _columnsT_power_high_customer_point = new HashMap<String, TableInfo.Column>(9);
        _columnsT_power_high_customer_point.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_high_customer_point.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_high_customer_point.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_high_customer_point.put("img_full", new TableInfo.Column("img_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_high_customer_point.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_high_customer_point.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_high_customer_point.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_high_customer_point.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_high_customer_point.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysT_power_high_customer_point = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesT_power_high_customer_point = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoT_power_high_customer_point = new TableInfo("t_power_high_customer_point", _columnsT_power_high_customer_point, _foreignKeysT_power_high_customer_point, _indicesT_power_high_customer_point);
        final TableInfo _existingT_power_high_customer_point = TableInfo.read(_db, "t_power_high_customer_point");
        if (! _infoT_power_high_customer_point.equals(_existingT_power_high_customer_point)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_high_customer_point(com.lib.highvoltage.power.beans.PowerHighCustomerPoint).\n"
                  + " Expected:\n" + _infoT_power_high_customer_point + "\n"
                  + " Found:\n" + _existingT_power_high_customer_point);
        }
        // 9 columns; it must remain identical to the point variant above as long as both DDL
        // statements are identical.
        final HashMap<String, TableInfo.Column> _columnsT_power_high_customer_station = new HashMap<String, TableInfo.Column>(9);
        _columnsT_power_high_customer_station.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_high_customer_station.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_high_customer_station.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_high_customer_station.put("img_full", new TableInfo.Column("img_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_high_customer_station.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_high_customer_station.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_high_customer_station.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_high_customer_station.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_high_customer_station.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysT_power_high_customer_station = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesT_power_high_customer_station = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoT_power_high_customer_station = new TableInfo("t_power_high_customer_station", _columnsT_power_high_customer_station, _foreignKeysT_power_high_customer_station, _indicesT_power_high_customer_station);
        final TableInfo _existingT_power_high_customer_station = TableInfo.read(_db, "t_power_high_customer_station");
        if (! _infoT_power_high_customer_station.equals(_existingT_power_high_customer_station)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_high_customer_station(com.lib.highvoltage.power.beans.PowerHighCustomerStation).\n"
                  + " Expected:\n" + _infoT_power_high_customer_station + "\n"
                  + " Found:\n" + _existingT_power_high_customer_station);
        }
        // 20 columns; six are defaulted to "0": terminal_state, line_count, switch_count,
        // comm_count, check_count and verify_status.
        final HashMap<String, TableInfo.Column> _columnsT_power_trans = new HashMap<String, TableInfo.Column>(20);
        _columnsT_power_trans.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_trans.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_trans.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_trans.put("img_ext", new TableInfo.Column("img_ext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_trans.put("terminal_state", new TableInfo.Column("terminal_state", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_trans.put("terminal_desc", new TableInfo.Column("terminal_desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_trans.put("line_count", new TableInfo.Column("line_count", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_trans.put("switch_count", new TableInfo.Column("switch_count", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_trans.put("comm_count", new TableInfo.Column("comm_count", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_trans.put("comm_number", new TableInfo.Column("comm_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_trans.put("check_count", new TableInfo.Column("check_count", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_trans.put("img_full", new TableInfo.Column("img_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_trans.put("img_construction", new TableInfo.Column("img_construction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_trans.put("img_construction_after", new TableInfo.Column("img_construction_after", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_trans.put("img_construction_before", new TableInfo.Column("img_construction_before", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_trans.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_trans.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_trans.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_trans.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_trans.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysT_power_trans = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesT_power_trans = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoT_power_trans = new TableInfo("t_power_trans", _columnsT_power_trans, _foreignKeysT_power_trans, _indicesT_power_trans);
        final TableInfo _existingT_power_trans = TableInfo.read(_db, "t_power_trans");
        if (! _infoT_power_trans.equals(_existingT_power_trans)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_trans(com.lib.highvoltage.power.beans.PowerTrans).\n"
                  + " Expected:\n" + _infoT_power_trans + "\n"
                  + " Found:\n" + _existingT_power_trans);
        }
        // 6 columns plus one index; this is the first table in the method whose index set is not
        // empty.
        final HashMap<String, TableInfo.Column> _columnsT_power_check_item = new HashMap<String, TableInfo.Column>(6);
        _columnsT_power_check_item.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_check_item.put("trans_id", new TableInfo.Column("trans_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_check_item.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_check_item.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_check_item.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_check_item.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysT_power_check_item = new HashSet<TableInfo.ForeignKey>(0);
        // Sized for the single index on trans_id.
        final HashSet<TableInfo.Index> _indicesT_power_check_item = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, unique flag, columns and sort orders. It must match the CREATE
        // INDEX in createAllTables by name, non-uniqueness and column, or the table fails
        // validation.
        _indicesT_power_check_item.add(new TableInfo.Index("index_t_power_check_item_trans_id", false, Arrays.asList("trans_id"), Arrays.asList("ASC")));
        final TableInfo _infoT_power_check_item = new TableInfo("t_power_check_item", _columnsT_power_check_item, _foreignKeysT_power_check_item, _indicesT_power_check_item);
        final TableInfo _existingT_power_check_item = TableInfo.read(_db, "t_power_check_item");
        if (! _infoT_power_check_item.equals(_existingT_power_check_item)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_check_item(com.lib.highvoltage.power.beans.PowerCheckItem).\n"
                  + " Expected:\n" + _infoT_power_check_item + "\n"
                  + " Found:\n" + _existingT_power_check_item);
        }
        // 18 columns; flaw_type, flaw_status, flaw_degree and device_point_id are required without
        // defaults.
        final HashMap<String, TableInfo.Column> _columnsT_power_flaw = new HashMap<String, TableInfo.Column>(18);
        _columnsT_power_flaw.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_flaw.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_flaw.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_flaw.put("img_ext", new TableInfo.Column("img_ext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_flaw.put("device_point_id", new TableInfo.Column("device_point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_flaw.put("flaw_type", new TableInfo.Column("flaw_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_flaw.put("flaw_status", new TableInfo.Column("flaw_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_flaw.put("img_flaw", new TableInfo.Column("img_flaw", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_flaw.put("img_full", new TableInfo.Column("img_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_flaw.put("img_repair", new TableInfo.Column("img_repair", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_flaw.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_flaw.put("detail", new TableInfo.Column("detail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_flaw.put("flaw_degree", new TableInfo.Column("flaw_degree", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_flaw.put("desc_repair", new TableInfo.Column("desc_repair", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_flaw.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_flaw.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_flaw.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT_power_flaw.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysT_power_flaw = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesT_power_flaw = new HashSet<TableInfo.Index>(1);
        // Mirrors the non-unique device_point_id index from createAllTables; renaming either side
        // without the other breaks validation.
        _indicesT_power_flaw.add(new TableInfo.Index("index_t_power_flaw_device_point_id", false, Arrays.asList("device_point_id"), Arrays.asList("ASC")));
        final TableInfo _infoT_power_flaw = new TableInfo("t_power_flaw", _columnsT_power_flaw, _foreignKeysT_power_flaw, _indicesT_power_flaw);
        final TableInfo _existingT_power_flaw = TableInfo.read(_db, "t_power_flaw");
        if (! _infoT_power_flaw.equals(_existingT_power_flaw)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_flaw(com.lib.highvoltage.power.beans.PowerFlaw).\n"
                  + " Expected:\n" + _infoT_power_flaw + "\n"
                  + " Found:\n" + _existingT_power_flaw);
        }
        // Reached only when all twenty-one tables match; the null message is unused on success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "98b7288ad9b65fda209885df16c2a450", "97b3b32706b22ade3744a5b086609306");
    // The name comes straight from the configuration, and the open callback is the RoomOpenHelper
    // built above, so the hooks fire on whichever file or in-memory database that name selects.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The helper comes from the factory carried in the configuration, so whichever SQLite
    // implementation was configured is used without changing this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists every table whose changes observers may watch; a table missing from this list could not
  // be observed even though DAOs can write to it.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No full-text-search shadow tables and no views exist in this schema, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // All twenty-one table names, in the same order as createAllTables. Keep this list in step
    // with the DDL when adding or removing a table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_power_point","t_power_changer","t_power_phy_pole","t_power_pole","t_power_distributor","t_power_ring_distributor","t_power_switcher","t_power_break_point","t_power_box","t_power_box_item","t_power_line","t_power_network","t_power_customer","t_power_assets_owner","t_power_picture","t_power_bracket","t_power_high_customer_point","t_power_high_customer_station","t_power_trans","t_power_check_item","t_power_flaw");
  }

  // Deletes every row from every table in one transaction, leaving the schema and the
  // room_master_table row in place. DELETE FROM does not reset AUTOINCREMENT counters, so new ids
  // keep rising after a clear.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries,
    // because the deletes and VACUUM below can take a long time.
    super.assertNotMainThread();
    // The writable handle is fetched before the transaction so the same connection is used for the
    // checkpoint and VACUUM in the finally block.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Started through the base class so the invalidation tracker takes part; observers of any
      // cleared table are notified once the transaction ends.
      super.beginTransaction();
      // Order does not matter for correctness here since no foreign keys link the tables, but it
      // matches the create and drop order for readability.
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
      // If any DELETE throws, this line is skipped and endTransaction rolls back all twenty-one
      // deletes together; the exception still propagates after the finally block.
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure, so the transaction is never left open.
      super.endTransaction();
      // A FULL write-ahead-log checkpoint moves pending log pages into the main file before
      // VACUUM; the returned cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller already held an outer
      // transaction, inTransaction stays true after the inner end, so the file is not compacted on
      // that call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each of the eighteen DAO interfaces to the converter classes its implementation says it
  // needs. Room uses this map to check the converter instances supplied to the builder.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each list comes from a static method of the DAO implementation, so no DAO object is created
    // just to answer this.
    _typeConvertersMap.put(PowerPointDao.class, PowerPointDao_NetDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerChangerDao.class, PowerChangerDao_NetDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerPoleDao.class, PowerPoleDao_NetDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerPhyPoleDao.class, PowerPhyPoleDao_NetDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerBreakPointDao.class, PowerBreakPointDao_NetDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerBracketDao.class, PowerBracketDao_NetDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerDistributorDao.class, PowerDistributorDao_NetDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerSwitcherDao.class, PowerSwitcherDao_NetDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerRingDistributorDao.class, PowerRingDistributorDao_NetDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerBoxDao.class, PowerBoxDao_NetDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerBoxItemDao.class, PowerBoxItemDao_NetDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerLineDao.class, PowerLineDao_NetDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerNetworkDao.class, PowerNetworkDao_NetDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerAssetsOwnerDao.class, PowerAssetsOwnerDao_NetDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerCustomerDao.class, PowerCustomerDao_NetDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerPictureDao.class, PowerPictureDao_NetDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerHighCustomerPointDao.class, PowerHighCustomerPointDao_NetDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerHighCustomerStationDao.class, PowerHighCustomerStationDao_NetDataSource_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No automatic-migration specs are required, so an empty, modifiable set is returned.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No automatic migrations exist; every schema change must come from migrations supplied through
  // the builder, or else from the destructive fallback.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // An empty fixed-size list; the spec map argument is not read.
    return Arrays.asList();
  }

  // Double-checked lazy creation. The first read of the volatile field avoids locking once the DAO
  // exists, the second read inside the lock stops two threads from both constructing one, and
  // every caller receives the same instance.
  @Override
  public PowerPointDao powerPointDao() {
    // Fast path: after the first successful call this returns without synchronizing.
    if (_powerPointDao != null) {
      return _powerPointDao;
    } else {
      // Locks on the database object itself; all eighteen accessors share this lock, so first-time
      // creation of different DAOs is serialized.
      synchronized(this) {
        // Rechecked under the lock because another thread may have created the DAO between the
        // unlocked read and acquiring the lock.
        if(_powerPointDao == null) {
          // The DAO receives this database, so it shares its open helper, transactions and
          // invalidation tracker.
          _powerPointDao = new PowerPointDao_NetDataSource_Impl(this);
        }
        // Returned while still holding the lock, which guarantees the caller sees the instance
        // assigned above.
        return _powerPointDao;
      }
    }
  }

  // Same lazy pattern as powerPointDao; the changer DAO is created once and then returned without
  // locking.
  @Override
  public PowerChangerDao powerChangerDao() {
    if (_powerChangerDao != null) {
      return _powerChangerDao;
    } else {
      synchronized(this) {
        if(_powerChangerDao == null) {
          // Built with this database, like every DAO here.
          _powerChangerDao = new PowerChangerDao_NetDataSource_Impl(this);
        }
        return _powerChangerDao;
      }
    }
  }

  // Lazily creates and caches the pole DAO under the shared lock.
  @Override
  public PowerPoleDao powerPoleDao() {
    if (_powerPoleDao != null) {
      return _powerPoleDao;
    } else {
      synchronized(this) {
        // The null check under the lock keeps construction to one object even when several threads
        // race on the first call.
        if(_powerPoleDao == null) {
          _powerPoleDao = new PowerPoleDao_NetDataSource_Impl(this);
        }
        return _powerPoleDao;
      }
    }
  }

  // Lazily creates the physical-pole DAO; later calls return the cached field without locking.
  @Override
  public PowerPhyPoleDao powerPhyPoleDao() {
    if (_powerPhyPoleDao != null) {
      return _powerPhyPoleDao;
    } else {
      synchronized(this) {
        if(_powerPhyPoleDao == null) {
          _powerPhyPoleDao = new PowerPhyPoleDao_NetDataSource_Impl(this);
        }
        return _powerPhyPoleDao;
      }
    }
  }

  // Caches the break point DAO after first use; concurrent first calls wait on the lock on this
  // object.
  @Override
  public PowerBreakPointDao powerBreakPointDao() {
    if (_powerBreakPointDao != null) {
      return _powerBreakPointDao;
    } else {
      synchronized(this) {
        if(_powerBreakPointDao == null) {
          _powerBreakPointDao = new PowerBreakPointDao_NetDataSource_Impl(this);
        }
        return _powerBreakPointDao;
      }
    }
  }

  // Lazily creates the bracket DAO with the same double-checked pattern.
  @Override
  public PowerBracketDao powerBracketDao() {
    if (_powerBracketDao != null) {
      return _powerBracketDao;
    } else {
      synchronized(this) {
        if(_powerBracketDao == null) {
          _powerBracketDao = new PowerBracketDao_NetDataSource_Impl(this);
        }
        return _powerBracketDao;
      }
    }
  }

  // Returns the cached distributor DAO, creating it under the lock on first call.
  @Override
  public PowerDistributorDao powerDistributorDao() {
    if (_powerDistributorDao != null) {
      return _powerDistributorDao;
    } else {
      synchronized(this) {
        if(_powerDistributorDao == null) {
          _powerDistributorDao = new PowerDistributorDao_NetDataSource_Impl(this);
        }
        return _powerDistributorDao;
      }
    }
  }

  // Lazily creates the switcher DAO; the volatile field makes the finished object visible to later
  // unlocked reads.
  @Override
  public PowerSwitcherDao powerSwitcherDao() {
    if (_powerSwitcherDao != null) {
      return _powerSwitcherDao;
    } else {
      synchronized(this) {
        if(_powerSwitcherDao == null) {
          _powerSwitcherDao = new PowerSwitcherDao_NetDataSource_Impl(this);
        }
        return _powerSwitcherDao;
      }
    }
  }

  // Lazily creates the ring-distributor DAO under the shared lock.
  @Override
  public PowerRingDistributorDao powerRingDistributorDao() {
    if (_powerRingDistributorDao != null) {
      return _powerRingDistributorDao;
    } else {
      synchronized(this) {
        if(_powerRingDistributorDao == null) {
          _powerRingDistributorDao = new PowerRingDistributorDao_NetDataSource_Impl(this);
        }
        return _powerRingDistributorDao;
      }
    }
  }

  // Returns the single box DAO instance, constructing it on the first call only.
  @Override
  public PowerBoxDao powerBoxDao() {
    if (_powerBoxDao != null) {
      return _powerBoxDao;
    } else {
      synchronized(this) {
        if(_powerBoxDao == null) {
          _powerBoxDao = new PowerBoxDao_NetDataSource_Impl(this);
        }
        return _powerBoxDao;
      }
    }
  }

  // Lazily creates the box-item DAO; it shares the lock, and so first-call ordering, with the
  // other accessors.
  @Override
  public PowerBoxItemDao powerBoxItemDao() {
    if (_powerBoxItemDao != null) {
      return _powerBoxItemDao;
    } else {
      synchronized(this) {
        if(_powerBoxItemDao == null) {
          _powerBoxItemDao = new PowerBoxItemDao_NetDataSource_Impl(this);
        }
        return _powerBoxItemDao;
      }
    }
  }

  // Caches the line DAO after first creation.
  @Override
  public PowerLineDao powerLineDao() {
    if (_powerLineDao != null) {
      return _powerLineDao;
    } else {
      synchronized(this) {
        if(_powerLineDao == null) {
          _powerLineDao = new PowerLineDao_NetDataSource_Impl(this);
        }
        return _powerLineDao;
      }
    }
  }

  // Lazily creates the network DAO under the lock on this object.
  @Override
  public PowerNetworkDao powerNetworkDao() {
    if (_powerNetworkDao != null) {
      return _powerNetworkDao;
    } else {
      synchronized(this) {
        if(_powerNetworkDao == null) {
          _powerNetworkDao = new PowerNetworkDao_NetDataSource_Impl(this);
        }
        return _powerNetworkDao;
      }
    }
  }

  // Returns the cached asset owner DAO, building it once on first use.
  @Override
  public PowerAssetsOwnerDao powerAssetsOwnerDao() {
    if (_powerAssetsOwnerDao != null) {
      return _powerAssetsOwnerDao;
    } else {
      synchronized(this) {
        if(_powerAssetsOwnerDao == null) {
          _powerAssetsOwnerDao = new PowerAssetsOwnerDao_NetDataSource_Impl(this);
        }
        return _powerAssetsOwnerDao;
      }
    }
  }

  // Lazily creates the customer DAO with the same fast path and locked recheck.
  @Override
  public PowerCustomerDao powerCustomerDao() {
    if (_powerCustomerDao != null) {
      return _powerCustomerDao;
    } else {
      synchronized(this) {
        if(_powerCustomerDao == null) {
          _powerCustomerDao = new PowerCustomerDao_NetDataSource_Impl(this);
        }
        return _powerCustomerDao;
      }
    }
  }

  // Caches the picture DAO; repeated calls return the same object.
  @Override
  public PowerPictureDao powerPictureDao() {
    if (_powerPictureDao != null) {
      return _powerPictureDao;
    } else {
      synchronized(this) {
        if(_powerPictureDao == null) {
          _powerPictureDao = new PowerPictureDao_NetDataSource_Impl(this);
        }
        return _powerPictureDao;
      }
    }
  }

  // Lazily creates the high-customer point DAO under the shared lock.
  @Override
  public PowerHighCustomerPointDao powerHighCustomerPointDao() {
    if (_powerHighCustomerPointDao != null) {
      return _powerHighCustomerPointDao;
    } else {
      synchronized(this) {
        if(_powerHighCustomerPointDao == null) {
          _powerHighCustomerPointDao = new PowerHighCustomerPointDao_NetDataSource_Impl(this);
        }
        return _powerHighCustomerPointDao;
      }
    }
  }

  // Lazily creates the high-customer station DAO, the last cached accessor; like the rest, it
  // hands every caller the same instance.
  @Override
  public PowerHighCustomerStationDao powerHighCustomerStationDao() {
    if (_powerHighCustomerStationDao != null) {
      return _powerHighCustomerStationDao;
    } else {
      synchronized(this) {
        if(_powerHighCustomerStationDao == null) {
          _powerHighCustomerStationDao = new PowerHighCustomerStationDao_NetDataSource_Impl(this);
        }
        return _powerHighCustomerStationDao;
      }
    }
  }
}
