/*
 * Defines the SQLite schema for 33 tables of power-network and water-facility records, and hands
 * out the data-access objects that read and write them. createOpenHelper wires a delegate into
 * Room's open helper. When a file is opened, Room calls createAllTables for a fresh file, then
 * onValidateSchema after creation or migration to compare every live table with the expected
 * columns, and onOpen on each open to attach the invalidation tracker. createInvalidationTracker
 * names the same tables so observers hear of writes, and clearAllTables empties them in one
 * transaction. Each accessor builds one DAO per database object under a shared lock. Table names
 * are listed separately in the CREATE, DROP, DELETE, tracker and validation code, so these lists
 * must be kept in step.
 */
package com.lib.railway;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lib.railway.power.PowerAssetsOwnerDao;
import com.lib.railway.power.PowerAssetsOwnerDao_RailwayPowerDataSource_Impl;
import com.lib.railway.power.PowerBoxDao;
import com.lib.railway.power.PowerBoxDao_RailwayPowerDataSource_Impl;
import com.lib.railway.power.PowerBoxItemDao;
import com.lib.railway.power.PowerBoxItemDao_RailwayPowerDataSource_Impl;
import com.lib.railway.power.PowerBracketDao;
import com.lib.railway.power.PowerBracketDao_RailwayPowerDataSource_Impl;
import com.lib.railway.power.PowerBreakPointDao;
import com.lib.railway.power.PowerBreakPointDao_RailwayPowerDataSource_Impl;
import com.lib.railway.power.PowerChangerDao;
import com.lib.railway.power.PowerChangerDao_RailwayPowerDataSource_Impl;
import com.lib.railway.power.PowerCustomerDao;
import com.lib.railway.power.PowerCustomerDao_RailwayPowerDataSource_Impl;
import com.lib.railway.power.PowerDistributorDao;
import com.lib.railway.power.PowerDistributorDao_RailwayPowerDataSource_Impl;
import com.lib.railway.power.PowerHighCustomerPointDao;
import com.lib.railway.power.PowerHighCustomerPointDao_Impl;
import com.lib.railway.power.PowerHighCustomerStationDao;
import com.lib.railway.power.PowerHighCustomerStationDao_Impl;
import com.lib.railway.power.PowerLightBridgeDao;
import com.lib.railway.power.PowerLightBridgeDao_RailwayPowerDataSource_Impl;
import com.lib.railway.power.PowerLighthouseDao;
import com.lib.railway.power.PowerLighthouseDao_RailwayPowerDataSource_Impl;
import com.lib.railway.power.PowerLineDao;
import com.lib.railway.power.PowerLineDao_RailwayPowerDataSource_Impl;
import com.lib.railway.power.PowerNetworkDao;
import com.lib.railway.power.PowerNetworkDao_RailwayPowerDataSource_Impl;
import com.lib.railway.power.PowerPhyPoleDao;
import com.lib.railway.power.PowerPhyPoleDao_RailwayPowerDataSource_Impl;
import com.lib.railway.power.PowerPictureDao;
import com.lib.railway.power.PowerPictureDao_RailwayPowerDataSource_Impl;
import com.lib.railway.power.PowerPointDao;
import com.lib.railway.power.PowerPointDao_RailwayPowerDataSource_Impl;
import com.lib.railway.power.PowerPoleDao;
import com.lib.railway.power.PowerPoleDao_RailwayPowerDataSource_Impl;
import com.lib.railway.power.PowerRingDistributorDao;
import com.lib.railway.power.PowerRingDistributorDao_RailwayPowerDataSource_Impl;
import com.lib.railway.power.PowerSpanDao;
import com.lib.railway.power.PowerSpanDao_RailwayPowerDataSource_Impl;
import com.lib.railway.power.PowerSwitcherDao;
import com.lib.railway.power.PowerSwitcherDao_RailwayPowerDataSource_Impl;
import com.lib.railway.power.WaterBreakPointDao;
import com.lib.railway.power.WaterBreakPointDao_Impl;
import com.lib.railway.power.WaterCarHydrantDao;
import com.lib.railway.power.WaterCarHydrantDao_Impl;
import com.lib.railway.power.WaterDisinfectionDeviceDao;
import com.lib.railway.power.WaterDisinfectionDeviceDao_Impl;
import com.lib.railway.power.WaterFireHydrantDao;
import com.lib.railway.power.WaterFireHydrantDao_Impl;
import com.lib.railway.power.WaterHouseDao;
import com.lib.railway.power.WaterHouseDao_Impl;
import com.lib.railway.power.WaterMeterWellDao;
import com.lib.railway.power.WaterMeterWellDao_Impl;
import com.lib.railway.power.WaterPoolDao;
import com.lib.railway.power.WaterPoolDao_Impl;
import com.lib.railway.power.WaterPumpConsoleDao;
import com.lib.railway.power.WaterPumpConsoleDao_Impl;
import com.lib.railway.power.WaterPumpDao;
import com.lib.railway.power.WaterPumpDao_Impl;
import com.lib.railway.power.WaterSourceWellDao;
import com.lib.railway.power.WaterSourceWellDao_Impl;
import com.lib.railway.power.WaterTowerDao;
import com.lib.railway.power.WaterTowerDao_Impl;
import com.lib.railway.power.WaterValveWellDao;
import com.lib.railway.power.WaterValveWellDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class. Its fields cache one instance of each DAO. Every cached field is
 * volatile and written only inside synchronized(this), so a reader on any thread sees either null
 * or a fully built object, never a half-constructed one.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RailwayPowerDataSource_Impl extends RailwayPowerDataSource {
  // Holds the WaterHouseDao returned by waterHouseDao(). It stays null until the first call builds
  // a WaterHouseDao_Impl bound to this database, and is reused after that.
  private volatile WaterHouseDao _waterHouseDao;

  // Cache for waterPumpDao(). It is volatile so the lock-free null check in that accessor sees the
  // finished instance written by another thread.
  private volatile WaterPumpDao _waterPumpDao;

  // Cache for waterPumpConsoleDao(). It is written once under this object's lock and read without
  // the lock afterwards.
  private volatile WaterPumpConsoleDao _waterPumpConsoleDao;

  // Cache for waterPoolDao(). It is null until first use, and then holds the same object for the
  // life of this database instance.
  private volatile WaterPoolDao _waterPoolDao;

  // Cache for waterSourceWellDao(). It follows the same lazy, lock-guarded initialisation as the
  // other DAO fields.
  private volatile WaterSourceWellDao _waterSourceWellDao;

  // Cache for waterTowerDao(). It is assigned only inside the synchronized block of that accessor.
  private volatile WaterTowerDao _waterTowerDao;

  // Cache for waterDisinfectionDeviceDao(). It is null until the accessor first runs.
  private volatile WaterDisinfectionDeviceDao _waterDisinfectionDeviceDao;

  // Cache for waterValveWellDao(). It is volatile for the double-checked read in its accessor.
  private volatile WaterValveWellDao _waterValveWellDao;

  // Cache for waterMeterWellDao(). It is filled on first request and then shared by all callers.
  private volatile WaterMeterWellDao _waterMeterWellDao;

  // Cache for waterBreakPointDao(). It is separate from _powerBreakPointDao, which has its own
  // type and accessor.
  private volatile WaterBreakPointDao _waterBreakPointDao;

  // Cache for waterCarHydrantDao(). It is built once under the lock on this database object.
  private volatile WaterCarHydrantDao _waterCarHydrantDao;

  // Cache for waterFireHydrantDao(). It is the last of the twelve water DAO caches.
  private volatile WaterFireHydrantDao _waterFireHydrantDao;

  // Cache for powerPointDao(). The implementation stored here is
  // PowerPointDao_RailwayPowerDataSource_Impl, created with this database.
  private volatile PowerPointDao _powerPointDao;

  // Cache for powerChangerDao(). It is null until the first call, then fixed.
  private volatile PowerChangerDao _powerChangerDao;

  // Cache for powerPoleDao(). It is separate from _powerPhyPoleDao below, which has its own
  // accessor and implementation class.
  private volatile PowerPoleDao _powerPoleDao;

  // Cache for powerPhyPoleDao(). It is written once under the shared lock.
  private volatile PowerPhyPoleDao _powerPhyPoleDao;

  // Cache for powerBreakPointDao(). It is volatile so the unsynchronized fast path is sound.
  private volatile PowerBreakPointDao _powerBreakPointDao;

  // Cache for powerBracketDao(). It is set lazily by its accessor.
  private volatile PowerBracketDao _powerBracketDao;

  // Cache for powerDistributorDao(). It holds one instance per database object.
  private volatile PowerDistributorDao _powerDistributorDao;

  // Cache for powerSwitcherDao(). It follows the same double-checked pattern as the other caches.
  private volatile PowerSwitcherDao _powerSwitcherDao;

  // Cache for powerRingDistributorDao(). It is separate from _powerDistributorDao.
  private volatile PowerRingDistributorDao _powerRingDistributorDao;

  // Cache for powerBoxDao(). It is null until first requested.
  private volatile PowerBoxDao _powerBoxDao;

  // Cache for powerBoxItemDao(). It is built independently of _powerBoxDao; asking for one does
  // not create the other.
  private volatile PowerBoxItemDao _powerBoxItemDao;

  // Cache for powerLineDao(). It is assigned inside synchronized(this).
  private volatile PowerLineDao _powerLineDao;

  // Cache for powerNetworkDao(). It is reused on every call after the first.
  private volatile PowerNetworkDao _powerNetworkDao;

  // Cache for powerAssetsOwnerDao(). It is volatile for safe publication across threads.
  private volatile PowerAssetsOwnerDao _powerAssetsOwnerDao;

  // Cache for powerCustomerDao(). It is filled on first use.
  private volatile PowerCustomerDao _powerCustomerDao;

  // Cache for powerPictureDao(). It is written once, under the lock.
  private volatile PowerPictureDao _powerPictureDao;

  // Cache for powerHighCustomerPointDao(). This one holds a PowerHighCustomerPointDao_Impl rather
  // than a class with the _RailwayPowerDataSource_Impl suffix.
  private volatile PowerHighCustomerPointDao _powerHighCustomerPointDao;

  // Cache for powerHighCustomerStationDao(). It likewise holds a PowerHighCustomerStationDao_Impl.
  private volatile PowerHighCustomerStationDao _powerHighCustomerStationDao;

  // Cache for powerSpanDao(). It is null until its accessor first runs.
  private volatile PowerSpanDao _powerSpanDao;

  // Cache for powerLighthouseDao(). It is built lazily under the shared monitor.
  private volatile PowerLighthouseDao _powerLighthouseDao;

  // Cache for powerLightBridgeDao(). It is the last of the 33 cached DAO fields.
  private volatile PowerLightBridgeDao _powerLightBridgeDao;

  // Builds the SupportSQLiteOpenHelper that Room uses to reach the file. A RoomOpenHelper wraps
  // the delegate defined inline, and the factory from the configuration combines the file name and
  // that callback into the helper. The schema work happens later, inside the callback, when a
  // database is actually opened through the helper.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is created with schema version 7, which Room compares with the version stored
    // in the file to decide between create, upgrade or nothing. The two hash literals passed after
    // the delegate are checked against the identity_hash row in room_master_table. Room refuses to
    // open a file whose stored hash matches neither literal. The first literal must be the same
    // text that createAllTables stores.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      // Runs when the file is first created, and again after dropAllTables during a destructive
      // migration. Every statement uses IF NOT EXISTS, so a table that already exists is left with
      // its rows instead of causing an error.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Table of located points. lat, lon, alt and accuracy are REAL NOT NULL, so every point
        // must store numbers for all four. AUTOINCREMENT keeps the highest id ever issued in
        // sqlite_sequence, so an id freed by a delete is never handed out again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_point` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `alt` REAL NOT NULL, `accuracy` REAL NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `_visible` INTEGER NOT NULL)");
        // point_id is a bare integer; there is no FOREIGN KEY, so SQLite neither checks that the
        // point exists nor removes this row when the point goes. Every TEXT column, including
        // number, name and the img_ paths, accepts null. verify_status DEFAULT 0 applies only to
        // an INSERT that omits the column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_changer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `number` TEXT, `name` TEXT, `is_assets_private` INTEGER NOT NULL, `assets_owner_number` TEXT, `assets_owner_name` TEXT, `type` INTEGER NOT NULL, `switcher_count` INTEGER NOT NULL, `img_full` TEXT, `img_name` TEXT, `img_station` TEXT, `desc` TEXT, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // Holds counts and flags (high, phy_type, nature_type, is_many_line, is_assets_private) as
        // NOT NULL integers with no CHECK constraint, so any integer, including a negative one, is
        // stored as given.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_phy_pole` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `high` INTEGER NOT NULL, `phy_type` INTEGER NOT NULL, `nature_type` INTEGER NOT NULL, `is_many_line` INTEGER NOT NULL, `is_assets_private` INTEGER NOT NULL, `assets_owner_number` TEXT, `assets_owner_name` TEXT, `desc` TEXT, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // Links a row both to a point and to a phy_pole id by value only, with nothing forcing
        // them to agree. is_superior defaults to 1, the only default of 1 in this schema;
        // verify_status defaults to 0 as elsewhere.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_pole` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `phy_pole_id` INTEGER NOT NULL, `prefix` TEXT, `number` TEXT, `desc` TEXT, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `is_superior` INTEGER NOT NULL DEFAULT 1, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // inputs and outputs are NOT NULL integers, so a row must supply both. Backticks quote
        // every identifier, which matters for `desc`, a reserved word in SQL that would otherwise
        // break the statement.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_distributor` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `inputs` INTEGER NOT NULL, `outputs` INTEGER NOT NULL, `img_full` TEXT, `img_name` TEXT, `desc` TEXT, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // Has the eight-column layout also used by the switcher, break-point, bracket and
        // high-customer tables. Changing one of these tables does not change the others; each also
        // has its own validation block and DELETE.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_ring_distributor` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `img_full` TEXT, `desc` TEXT, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // Has the same columns as t_power_ring_distributor. A new column here also needs an entry
        // in the matching validation map or the file will fail validation on open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_switcher` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `img_full` TEXT, `desc` TEXT, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // A separate table from t_water_break_point below even though both share the same columns.
        // The two are created, validated, cleared and dropped independently.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_break_point` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `img_full` TEXT, `desc` TEXT, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // rows and cols are NOT NULL integers describing a grid. changer_number and changer_name
        // are stored as text copies here, not as an id pointing into t_power_changer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_box` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `changer_number` TEXT, `changer_name` TEXT, `number` TEXT, `rows` INTEGER NOT NULL, `cols` INTEGER NOT NULL, `img_full` TEXT, `img_items` TEXT, `img_number` TEXT, `img_super` TEXT, `desc` TEXT, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // Items refer to a box through box_id and a cell through the row and column indices. No
        // UNIQUE or CHECK constraint exists, so two items may occupy the same cell and an index
        // may exceed the box's rows or cols. This table has no verify_status column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_box_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `box_id` INTEGER NOT NULL, `box_row_index` INTEGER NOT NULL, `box_col_index` INTEGER NOT NULL, `number` TEXT, `img_number` TEXT, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL)");
        // The only power table here without point_id. The underscore-prefixed columns
        // `_line_width`, `_line_color` and `_visible` sit beside the data columns; `_line_color`
        // is nullable TEXT while the other two are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_line` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `number` TEXT, `name` TEXT, `type` INTEGER NOT NULL, `hook_line_number` TEXT, `voltage` INTEGER NOT NULL, `company_id` INTEGER NOT NULL, `manager_id` INTEGER NOT NULL, `desc` TEXT, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `_line_width` INTEGER NOT NULL, `_line_color` TEXT, `_visible` INTEGER NOT NULL)");
        // Each row links a line and point to a super line and super point, all as NOT NULL
        // integers, with wire_length as REAL. No index exists on any of these columns, so a lookup
        // by point_id or line_id scans the whole table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_network` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `line_id` INTEGER NOT NULL, `point_id` INTEGER NOT NULL, `super_line_id` INTEGER NOT NULL, `super_point_id` INTEGER NOT NULL, `wire_length` REAL NOT NULL, `wire_type` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL)");
        // Has no point_id and no verify_status. Apart from the key and the two timestamps, every
        // column is nullable TEXT, so a row may store only timestamps.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_customer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `customer_number` TEXT, `meter_number` TEXT, `address` TEXT, `mobile` TEXT, `tel` TEXT, `desc` TEXT, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL)");
        // Stores its own lat, lon and alt as NOT NULL REAL rather than pointing to a row in
        // t_power_point.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_assets_owner` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `number` TEXT, `address` TEXT, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `alt` REAL NOT NULL, `img_nameplate` TEXT, `desc` TEXT, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL)");
        // Rows refer to a pole through pole_id, not point_id. The column is spelt `lable`, and
        // queries must use that exact name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_picture` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pole_id` INTEGER NOT NULL, `lable` TEXT, `url` TEXT, `desc` TEXT, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL)");
        // Eight columns matching t_power_switcher. Changing this table alone leaves the look-alike
        // tables unchanged.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_bracket` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `img_full` TEXT, `desc` TEXT, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // Same eight-column shape as t_power_bracket. Its DAO implementation class carries the
        // plain _Impl suffix.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_high_customer_point` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `img_full` TEXT, `desc` TEXT, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // Same shape as t_power_high_customer_point, but it is a distinct table with its own
        // validation entry.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_high_customer_station` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `img_full` TEXT, `desc` TEXT, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // Adds a NOT NULL type and two extra nullable image columns, img_pole_number and
        // img_property, to the common layout, for 11 columns in all.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_span` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `name` TEXT, `img_full` TEXT, `img_pole_number` TEXT, `img_property` TEXT, `desc` TEXT, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // light_count defaults to INTEGER 0 and light_capacity to REAL 0.0. The validation block
        // repeats these defaults as the strings "0" and "0.0", so changing a DEFAULT here means
        // changing the string there too.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_lighthouse` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `img_full` TEXT, `img_spot` TEXT, `desc` TEXT, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0, `light_count` INTEGER NOT NULL DEFAULT 0, `light_capacity` REAL NOT NULL DEFAULT 0.0)");
        // Like t_power_lighthouse, plus `length` as INTEGER DEFAULT 0, giving 12 columns. Because
        // `length` is an integer column, it stores whole numbers only.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_light_bridge` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `img_full` TEXT, `img_spot` TEXT, `desc` TEXT, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0, `light_count` INTEGER NOT NULL DEFAULT 0, `length` INTEGER NOT NULL DEFAULT 0, `light_capacity` REAL NOT NULL DEFAULT 0.0)");
        // First of the water tables. It uses the common eight-column layout with verify_status
        // DEFAULT 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_water_house` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `img_full` TEXT, `desc` TEXT, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // Adds item_count as NOT NULL INTEGER without a default, so every insert must supply it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_water_pump` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `item_count` INTEGER NOT NULL, `img_full` TEXT, `desc` TEXT, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // Common eight-column layout. It is separate from t_water_pump, and no column links the
        // two.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_water_pump_console` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `img_full` TEXT, `desc` TEXT, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // Common eight-column layout, with point_id as an unchecked integer reference.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_water_pool` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `img_full` TEXT, `desc` TEXT, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // Common eight-column layout. Each row stores name, img_full and desc as nullable text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_water_source_well` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `img_full` TEXT, `desc` TEXT, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // Common eight-column layout. Both timestamp columns are NOT NULL with no default.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_water_tower` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `img_full` TEXT, `desc` TEXT, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // Adds item_count like t_water_pump, giving nine columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_water_valve_well` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `item_count` INTEGER NOT NULL, `img_full` TEXT, `desc` TEXT, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // Adds icon_type and item_count, both NOT NULL INTEGER without defaults, giving ten
        // columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_water_meter_well` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `icon_type` INTEGER NOT NULL, `item_count` INTEGER NOT NULL, `img_full` TEXT, `desc` TEXT, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // Same columns as t_power_break_point, but a separate table, so rows written through one
        // DAO never appear in the other.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_water_break_point` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `img_full` TEXT, `desc` TEXT, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // Adds item_count, making nine columns, like the pump and valve-well tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_water_disinfection_device` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `item_count` INTEGER NOT NULL, `img_full` TEXT, `desc` TEXT, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // Common eight-column layout. AUTOINCREMENT ids here are independent of
        // t_water_fire_hydrant's ids.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_water_car_hydrant` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `img_full` TEXT, `desc` TEXT, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // Last entity table created. Its name must also appear in dropAllTables, onValidateSchema,
        // createInvalidationTracker and clearAllTables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_water_fire_hydrant` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `img_full` TEXT, `desc` TEXT, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // Room's bookkeeping table. dropAllTables does not drop it and the tracker does not list
        // it, so it survives a destructive migration, and its row is rewritten when
        // createAllTables runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under key 42, replacing it on a rerun instead of
        // failing on the primary key. The hash text must match the first hash literal given to
        // RoomOpenHelper, or the next open is rejected.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5c64420f80a88e9b06989fd0c55c1cde')");
      }

      // Drops every entity table and then calls onDestructiveMigration on each registered
      // callback. Room uses this when it falls back to destroying an old schema, and
      // createAllTables runs afterwards, so all stored rows are lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS makes each drop a no-op for a table that an older file never had, so a partial
        // schema still drops cleanly.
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
        _db.execSQL("DROP TABLE IF EXISTS `t_power_span`");
        _db.execSQL("DROP TABLE IF EXISTS `t_power_lighthouse`");
        _db.execSQL("DROP TABLE IF EXISTS `t_power_light_bridge`");
        _db.execSQL("DROP TABLE IF EXISTS `t_water_house`");
        _db.execSQL("DROP TABLE IF EXISTS `t_water_pump`");
        _db.execSQL("DROP TABLE IF EXISTS `t_water_pump_console`");
        _db.execSQL("DROP TABLE IF EXISTS `t_water_pool`");
        _db.execSQL("DROP TABLE IF EXISTS `t_water_source_well`");
        _db.execSQL("DROP TABLE IF EXISTS `t_water_tower`");
        _db.execSQL("DROP TABLE IF EXISTS `t_water_valve_well`");
        _db.execSQL("DROP TABLE IF EXISTS `t_water_meter_well`");
        _db.execSQL("DROP TABLE IF EXISTS `t_water_break_point`");
        _db.execSQL("DROP TABLE IF EXISTS `t_water_disinfection_device`");
        _db.execSQL("DROP TABLE IF EXISTS `t_water_car_hydrant`");
        _db.execSQL("DROP TABLE IF EXISTS `t_water_fire_hydrant`");
        // mCallbacks may be null, hence the guard. The indexed loop calls callbacks in list order,
        // after the tables are already gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file. It only forwards to registered callbacks,
      // which can therefore rely on every table existing.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any creation, migration and validation.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored before internalInitInvalidationTracker is called, and both happen
        // before the callbacks run, so a callback gets a database whose tracking is already set
        // up.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migration steps. It removes any full-text-search sync triggers from the file;
      // the empty shadow-table map in createInvalidationTracker shows this schema declares no FTS
      // tables, so onPostMigrate has nothing to recreate.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares each expected table with the one in the file, in a fixed order, and returns at
      // the first difference, so a single run reports only one table even when several differ. A
      // failing result makes Room abort the open with the Expected/Found text. Any edit to a
      // CREATE statement must therefore be mirrored in the matching block here.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 9 equals t_power_point's column count. Each Column gives the name, type
        // affinity, notNull flag, primary-key position and default. id is the only key column, at
        // position 1, and every other column uses position 0.
        final HashMap<String, TableInfo.Column> _columnsTPowerPoint = new HashMap<String, TableInfo.Column>(9);
        _columnsTPowerPoint.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerPoint.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerPoint.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerPoint.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerPoint.put("alt", new TableInfo.Column("alt", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerPoint.put("accuracy", new TableInfo.Column("accuracy", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerPoint.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerPoint.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerPoint.put("_visible", new TableInfo.Column("_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets match the CREATE statement, which declares neither.
        // Adding an index to the table needs a matching TableInfo.Index here, or validation fails.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTPowerPoint = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTPowerPoint = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTPowerPoint = new TableInfo("t_power_point", _columnsTPowerPoint, _foreignKeysTPowerPoint, _indicesTPowerPoint);
        // Reads the live table's columns, foreign keys and indices from the open file. A table
        // missing from the file yields a description with no columns, which cannot equal the
        // expected one.
        final TableInfo _existingTPowerPoint = TableInfo.read(_db, "t_power_point");
        // Comparison uses the table name, the column map and the key and index sets, so column
        // order in the file does not matter; only each column's declared properties do.
        if (! _infoTPowerPoint.equals(_existingTPowerPoint)) {
          // The message names the table and its entity class, then prints both descriptions. For
          // example, a file whose t_power_point lacks `_visible` shows nine columns under Expected
          // and eight under Found.
          return new RoomOpenHelper.ValidationResult(false, "t_power_point(com.lib.railway.power.beans.PowerPoint).\n"
                  + " Expected:\n" + _infoTPowerPoint + "\n"
                  + " Found:\n" + _existingTPowerPoint);
        }
        // Sixteen columns for t_power_changer. The TEXT columns have notNull false, matching their
        // lack of NOT NULL, and verify_status carries "0", the text of its SQL default.
        final HashMap<String, TableInfo.Column> _columnsTPowerChanger = new HashMap<String, TableInfo.Column>(16);
        _columnsTPowerChanger.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerChanger.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerChanger.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerChanger.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerChanger.put("is_assets_private", new TableInfo.Column("is_assets_private", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerChanger.put("assets_owner_number", new TableInfo.Column("assets_owner_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerChanger.put("assets_owner_name", new TableInfo.Column("assets_owner_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerChanger.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerChanger.put("switcher_count", new TableInfo.Column("switcher_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerChanger.put("img_full", new TableInfo.Column("img_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerChanger.put("img_name", new TableInfo.Column("img_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerChanger.put("img_station", new TableInfo.Column("img_station", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerChanger.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerChanger.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerChanger.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerChanger.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTPowerChanger = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTPowerChanger = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTPowerChanger = new TableInfo("t_power_changer", _columnsTPowerChanger, _foreignKeysTPowerChanger, _indicesTPowerChanger);
        final TableInfo _existingTPowerChanger = TableInfo.read(_db, "t_power_changer");
        if (! _infoTPowerChanger.equals(_existingTPowerChanger)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_changer(com.lib.railway.power.beans.PowerChanger).\n"
                  + " Expected:\n" + _infoTPowerChanger + "\n"
                  + " Found:\n" + _existingTPowerChanger);
        }
        // Thirteen columns for t_power_phy_pole. Each integer flag is notNull true, and the three
        // TEXT columns are nullable.
        final HashMap<String, TableInfo.Column> _columnsTPowerPhyPole = new HashMap<String, TableInfo.Column>(13);
        _columnsTPowerPhyPole.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerPhyPole.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerPhyPole.put("high", new TableInfo.Column("high", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerPhyPole.put("phy_type", new TableInfo.Column("phy_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerPhyPole.put("nature_type", new TableInfo.Column("nature_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerPhyPole.put("is_many_line", new TableInfo.Column("is_many_line", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerPhyPole.put("is_assets_private", new TableInfo.Column("is_assets_private", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerPhyPole.put("assets_owner_number", new TableInfo.Column("assets_owner_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerPhyPole.put("assets_owner_name", new TableInfo.Column("assets_owner_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerPhyPole.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerPhyPole.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerPhyPole.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerPhyPole.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTPowerPhyPole = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTPowerPhyPole = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTPowerPhyPole = new TableInfo("t_power_phy_pole", _columnsTPowerPhyPole, _foreignKeysTPowerPhyPole, _indicesTPowerPhyPole);
        final TableInfo _existingTPowerPhyPole = TableInfo.read(_db, "t_power_phy_pole");
        if (! _infoTPowerPhyPole.equals(_existingTPowerPhyPole)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_phy_pole(com.lib.railway.power.beans.PowerPhyPole).\n"
                  + " Expected:\n" + _infoTPowerPhyPole + "\n"
                  + " Found:\n" + _existingTPowerPhyPole);
        }
        // Ten columns for t_power_pole. is_superior expects default "1" and verify_status "0"; a
        // file created with any other default text for them fails here.
        final HashMap<String, TableInfo.Column> _columnsTPowerPole = new HashMap<String, TableInfo.Column>(10);
        _columnsTPowerPole.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerPole.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerPole.put("phy_pole_id", new TableInfo.Column("phy_pole_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerPole.put("prefix", new TableInfo.Column("prefix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerPole.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerPole.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerPole.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerPole.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerPole.put("is_superior", new TableInfo.Column("is_superior", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerPole.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTPowerPole = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTPowerPole = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTPowerPole = new TableInfo("t_power_pole", _columnsTPowerPole, _foreignKeysTPowerPole, _indicesTPowerPole);
        final TableInfo _existingTPowerPole = TableInfo.read(_db, "t_power_pole");
        if (! _infoTPowerPole.equals(_existingTPowerPole)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_pole(com.lib.railway.power.beans.PowerPole).\n"
                  + " Expected:\n" + _infoTPowerPole + "\n"
                  + " Found:\n" + _existingTPowerPole);
        }
        // Eleven columns for t_power_distributor. inputs and outputs must be NOT NULL INTEGER in
        // the file.
        final HashMap<String, TableInfo.Column> _columnsTPowerDistributor = new HashMap<String, TableInfo.Column>(11);
        _columnsTPowerDistributor.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerDistributor.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerDistributor.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerDistributor.put("inputs", new TableInfo.Column("inputs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerDistributor.put("outputs", new TableInfo.Column("outputs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerDistributor.put("img_full", new TableInfo.Column("img_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerDistributor.put("img_name", new TableInfo.Column("img_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerDistributor.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerDistributor.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerDistributor.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerDistributor.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTPowerDistributor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTPowerDistributor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTPowerDistributor = new TableInfo("t_power_distributor", _columnsTPowerDistributor, _foreignKeysTPowerDistributor, _indicesTPowerDistributor);
        final TableInfo _existingTPowerDistributor = TableInfo.read(_db, "t_power_distributor");
        if (! _infoTPowerDistributor.equals(_existingTPowerDistributor)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_distributor(com.lib.railway.power.beans.PowerDistributor).\n"
                  + " Expected:\n" + _infoTPowerDistributor + "\n"
                  + " Found:\n" + _existingTPowerDistributor);
        }
        // Eight columns for t_power_ring_distributor. This is the layout repeated by several later
        // blocks.
        final HashMap<String, TableInfo.Column> _columnsTPowerRingDistributor = new HashMap<String, TableInfo.Column>(8);
        _columnsTPowerRingDistributor.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerRingDistributor.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerRingDistributor.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerRingDistributor.put("img_full", new TableInfo.Column("img_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerRingDistributor.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerRingDistributor.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerRingDistributor.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerRingDistributor.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTPowerRingDistributor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTPowerRingDistributor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTPowerRingDistributor = new TableInfo("t_power_ring_distributor", _columnsTPowerRingDistributor, _foreignKeysTPowerRingDistributor, _indicesTPowerRingDistributor);
        final TableInfo _existingTPowerRingDistributor = TableInfo.read(_db, "t_power_ring_distributor");
        if (! _infoTPowerRingDistributor.equals(_existingTPowerRingDistributor)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_ring_distributor(com.lib.railway.power.beans.PowerRingDistributor).\n"
                  + " Expected:\n" + _infoTPowerRingDistributor + "\n"
                  + " Found:\n" + _existingTPowerRingDistributor);
        }
        // Eight columns for t_power_switcher, in the same layout as the ring-distributor check.
        final HashMap<String, TableInfo.Column> _columnsTPowerSwitcher = new HashMap<String, TableInfo.Column>(8);
        _columnsTPowerSwitcher.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerSwitcher.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerSwitcher.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerSwitcher.put("img_full", new TableInfo.Column("img_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerSwitcher.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerSwitcher.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerSwitcher.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerSwitcher.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTPowerSwitcher = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTPowerSwitcher = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTPowerSwitcher = new TableInfo("t_power_switcher", _columnsTPowerSwitcher, _foreignKeysTPowerSwitcher, _indicesTPowerSwitcher);
        final TableInfo _existingTPowerSwitcher = TableInfo.read(_db, "t_power_switcher");
        if (! _infoTPowerSwitcher.equals(_existingTPowerSwitcher)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_switcher(com.lib.railway.power.beans.PowerSwitcher).\n"
                  + " Expected:\n" + _infoTPowerSwitcher + "\n"
                  + " Found:\n" + _existingTPowerSwitcher);
        }
        // Eight columns for t_power_break_point. It is checked independently of
        // t_water_break_point further down.
        final HashMap<String, TableInfo.Column> _columnsTPowerBreakPoint = new HashMap<String, TableInfo.Column>(8);
        _columnsTPowerBreakPoint.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerBreakPoint.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerBreakPoint.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerBreakPoint.put("img_full", new TableInfo.Column("img_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerBreakPoint.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerBreakPoint.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerBreakPoint.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerBreakPoint.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTPowerBreakPoint = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTPowerBreakPoint = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTPowerBreakPoint = new TableInfo("t_power_break_point", _columnsTPowerBreakPoint, _foreignKeysTPowerBreakPoint, _indicesTPowerBreakPoint);
        final TableInfo _existingTPowerBreakPoint = TableInfo.read(_db, "t_power_break_point");
        if (! _infoTPowerBreakPoint.equals(_existingTPowerBreakPoint)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_break_point(com.lib.railway.power.beans.PowerBreakPoint).\n"
                  + " Expected:\n" + _infoTPowerBreakPoint + "\n"
                  + " Found:\n" + _existingTPowerBreakPoint);
        }
        // Sixteen columns for t_power_box. rows and cols are notNull, and the six text and image
        // columns between them and desc are nullable.
        final HashMap<String, TableInfo.Column> _columnsTPowerBox = new HashMap<String, TableInfo.Column>(16);
        _columnsTPowerBox.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerBox.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerBox.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerBox.put("changer_number", new TableInfo.Column("changer_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerBox.put("changer_name", new TableInfo.Column("changer_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerBox.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerBox.put("rows", new TableInfo.Column("rows", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerBox.put("cols", new TableInfo.Column("cols", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerBox.put("img_full", new TableInfo.Column("img_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerBox.put("img_items", new TableInfo.Column("img_items", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerBox.put("img_number", new TableInfo.Column("img_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerBox.put("img_super", new TableInfo.Column("img_super", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerBox.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerBox.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerBox.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerBox.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTPowerBox = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTPowerBox = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTPowerBox = new TableInfo("t_power_box", _columnsTPowerBox, _foreignKeysTPowerBox, _indicesTPowerBox);
        final TableInfo _existingTPowerBox = TableInfo.read(_db, "t_power_box");
        if (! _infoTPowerBox.equals(_existingTPowerBox)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_box(com.lib.railway.power.beans.PowerBox).\n"
                  + " Expected:\n" + _infoTPowerBox + "\n"
                  + " Found:\n" + _existingTPowerBox);
        }
        // Eight columns for t_power_box_item. None has a default, and it is one of the tables
        // without verify_status.
        final HashMap<String, TableInfo.Column> _columnsTPowerBoxItem = new HashMap<String, TableInfo.Column>(8);
        _columnsTPowerBoxItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerBoxItem.put("box_id", new TableInfo.Column("box_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerBoxItem.put("box_row_index", new TableInfo.Column("box_row_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerBoxItem.put("box_col_index", new TableInfo.Column("box_col_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerBoxItem.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerBoxItem.put("img_number", new TableInfo.Column("img_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerBoxItem.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerBoxItem.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTPowerBoxItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTPowerBoxItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTPowerBoxItem = new TableInfo("t_power_box_item", _columnsTPowerBoxItem, _foreignKeysTPowerBoxItem, _indicesTPowerBoxItem);
        final TableInfo _existingTPowerBoxItem = TableInfo.read(_db, "t_power_box_item");
        if (! _infoTPowerBoxItem.equals(_existingTPowerBoxItem)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_box_item(com.lib.railway.power.beans.PowerBoxItem).\n"
                  + " Expected:\n" + _infoTPowerBoxItem + "\n"
                  + " Found:\n" + _existingTPowerBoxItem);
        }
        // Fourteen columns for t_power_line, including the three underscore-prefixed columns;
        // `_line_color` is the only nullable one among them.
        final HashMap<String, TableInfo.Column> _columnsTPowerLine = new HashMap<String, TableInfo.Column>(14);
        _columnsTPowerLine.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerLine.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerLine.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerLine.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerLine.put("hook_line_number", new TableInfo.Column("hook_line_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerLine.put("voltage", new TableInfo.Column("voltage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerLine.put("company_id", new TableInfo.Column("company_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerLine.put("manager_id", new TableInfo.Column("manager_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerLine.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerLine.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerLine.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerLine.put("_line_width", new TableInfo.Column("_line_width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerLine.put("_line_color", new TableInfo.Column("_line_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerLine.put("_visible", new TableInfo.Column("_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTPowerLine = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTPowerLine = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTPowerLine = new TableInfo("t_power_line", _columnsTPowerLine, _foreignKeysTPowerLine, _indicesTPowerLine);
        final TableInfo _existingTPowerLine = TableInfo.read(_db, "t_power_line");
        if (! _infoTPowerLine.equals(_existingTPowerLine)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_line(com.lib.railway.power.beans.PowerLine).\n"
                  + " Expected:\n" + _infoTPowerLine + "\n"
                  + " Found:\n" + _existingTPowerLine);
        }
        // Nine columns for t_power_network. wire_length is checked as REAL, and the four id
        // columns as non-null INTEGER.
        final HashMap<String, TableInfo.Column> _columnsTPowerNetwork = new HashMap<String, TableInfo.Column>(9);
        _columnsTPowerNetwork.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerNetwork.put("line_id", new TableInfo.Column("line_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerNetwork.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerNetwork.put("super_line_id", new TableInfo.Column("super_line_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerNetwork.put("super_point_id", new TableInfo.Column("super_point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerNetwork.put("wire_length", new TableInfo.Column("wire_length", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerNetwork.put("wire_type", new TableInfo.Column("wire_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerNetwork.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerNetwork.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTPowerNetwork = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTPowerNetwork = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTPowerNetwork = new TableInfo("t_power_network", _columnsTPowerNetwork, _foreignKeysTPowerNetwork, _indicesTPowerNetwork);
        final TableInfo _existingTPowerNetwork = TableInfo.read(_db, "t_power_network");
        if (! _infoTPowerNetwork.equals(_existingTPowerNetwork)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_network(com.lib.railway.power.beans.PowerNetwork).\n"
                  + " Expected:\n" + _infoTPowerNetwork + "\n"
                  + " Found:\n" + _existingTPowerNetwork);
        }
        // Ten columns for t_power_customer. After id, every column other than the two timestamps
        // is nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsTPowerCustomer = new HashMap<String, TableInfo.Column>(10);
        _columnsTPowerCustomer.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCustomer.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCustomer.put("customer_number", new TableInfo.Column("customer_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCustomer.put("meter_number", new TableInfo.Column("meter_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCustomer.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCustomer.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCustomer.put("tel", new TableInfo.Column("tel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCustomer.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCustomer.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerCustomer.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTPowerCustomer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTPowerCustomer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTPowerCustomer = new TableInfo("t_power_customer", _columnsTPowerCustomer, _foreignKeysTPowerCustomer, _indicesTPowerCustomer);
        final TableInfo _existingTPowerCustomer = TableInfo.read(_db, "t_power_customer");
        if (! _infoTPowerCustomer.equals(_existingTPowerCustomer)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_customer(com.lib.railway.power.beans.PowerCustomer).\n"
                  + " Expected:\n" + _infoTPowerCustomer + "\n"
                  + " Found:\n" + _existingTPowerCustomer);
        }
        // Eleven columns for t_power_assets_owner, with its own lat, lon and alt as non-null REAL.
        final HashMap<String, TableInfo.Column> _columnsTPowerAssetsOwner = new HashMap<String, TableInfo.Column>(11);
        _columnsTPowerAssetsOwner.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerAssetsOwner.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerAssetsOwner.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerAssetsOwner.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerAssetsOwner.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerAssetsOwner.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerAssetsOwner.put("alt", new TableInfo.Column("alt", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerAssetsOwner.put("img_nameplate", new TableInfo.Column("img_nameplate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerAssetsOwner.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerAssetsOwner.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerAssetsOwner.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTPowerAssetsOwner = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTPowerAssetsOwner = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTPowerAssetsOwner = new TableInfo("t_power_assets_owner", _columnsTPowerAssetsOwner, _foreignKeysTPowerAssetsOwner, _indicesTPowerAssetsOwner);
        final TableInfo _existingTPowerAssetsOwner = TableInfo.read(_db, "t_power_assets_owner");
        if (! _infoTPowerAssetsOwner.equals(_existingTPowerAssetsOwner)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_assets_owner(com.lib.railway.power.beans.PowerAssetsOwner).\n"
                  + " Expected:\n" + _infoTPowerAssetsOwner + "\n"
                  + " Found:\n" + _existingTPowerAssetsOwner);
        }
        // Seven columns for t_power_picture, the smallest table here. The map key must keep the
        // spelling `lable`.
        final HashMap<String, TableInfo.Column> _columnsTPowerPicture = new HashMap<String, TableInfo.Column>(7);
        _columnsTPowerPicture.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerPicture.put("pole_id", new TableInfo.Column("pole_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerPicture.put("lable", new TableInfo.Column("lable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerPicture.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerPicture.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerPicture.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerPicture.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTPowerPicture = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTPowerPicture = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTPowerPicture = new TableInfo("t_power_picture", _columnsTPowerPicture, _foreignKeysTPowerPicture, _indicesTPowerPicture);
        final TableInfo _existingTPowerPicture = TableInfo.read(_db, "t_power_picture");
        if (! _infoTPowerPicture.equals(_existingTPowerPicture)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_picture(com.lib.railway.power.beans.PowerPicture).\n"
                  + " Expected:\n" + _infoTPowerPicture + "\n"
                  + " Found:\n" + _existingTPowerPicture);
        }
        // Eight columns for t_power_bracket, in the common layout.
        final HashMap<String, TableInfo.Column> _columnsTPowerBracket = new HashMap<String, TableInfo.Column>(8);
        _columnsTPowerBracket.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerBracket.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerBracket.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerBracket.put("img_full", new TableInfo.Column("img_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerBracket.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerBracket.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerBracket.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerBracket.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTPowerBracket = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTPowerBracket = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTPowerBracket = new TableInfo("t_power_bracket", _columnsTPowerBracket, _foreignKeysTPowerBracket, _indicesTPowerBracket);
        final TableInfo _existingTPowerBracket = TableInfo.read(_db, "t_power_bracket");
        if (! _infoTPowerBracket.equals(_existingTPowerBracket)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_bracket(com.lib.railway.power.beans.PowerBracket).\n"
                  + " Expected:\n" + _infoTPowerBracket + "\n"
                  + " Found:\n" + _existingTPowerBracket);
        }
        // Eight columns for t_power_high_customer_point, in the common layout.
        final HashMap<String, TableInfo.Column> _columnsTPowerHighCustomerPoint = new HashMap<String, TableInfo.Column>(8);
        _columnsTPowerHighCustomerPoint.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerHighCustomerPoint.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerHighCustomerPoint.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerHighCustomerPoint.put("img_full", new TableInfo.Column("img_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerHighCustomerPoint.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerHighCustomerPoint.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerHighCustomerPoint.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerHighCustomerPoint.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTPowerHighCustomerPoint = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTPowerHighCustomerPoint = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTPowerHighCustomerPoint = new TableInfo("t_power_high_customer_point", _columnsTPowerHighCustomerPoint, _foreignKeysTPowerHighCustomerPoint, _indicesTPowerHighCustomerPoint);
        final TableInfo _existingTPowerHighCustomerPoint = TableInfo.read(_db, "t_power_high_customer_point");
        if (! _infoTPowerHighCustomerPoint.equals(_existingTPowerHighCustomerPoint)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_high_customer_point(com.lib.railway.power.beans.PowerHighCustomerPoint).\n"
                  + " Expected:\n" + _infoTPowerHighCustomerPoint + "\n"
                  + " Found:\n" + _existingTPowerHighCustomerPoint);
        }
        // Eight columns for t_power_high_customer_station, identical in shape to the previous
        // block.
        final HashMap<String, TableInfo.Column> _columnsTPowerHighCustomerStation = new HashMap<String, TableInfo.Column>(8);
        _columnsTPowerHighCustomerStation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerHighCustomerStation.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerHighCustomerStation.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerHighCustomerStation.put("img_full", new TableInfo.Column("img_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerHighCustomerStation.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerHighCustomerStation.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerHighCustomerStation.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerHighCustomerStation.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTPowerHighCustomerStation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTPowerHighCustomerStation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTPowerHighCustomerStation = new TableInfo("t_power_high_customer_station", _columnsTPowerHighCustomerStation, _foreignKeysTPowerHighCustomerStation, _indicesTPowerHighCustomerStation);
        final TableInfo _existingTPowerHighCustomerStation = TableInfo.read(_db, "t_power_high_customer_station");
        if (! _infoTPowerHighCustomerStation.equals(_existingTPowerHighCustomerStation)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_high_customer_station(com.lib.railway.power.beans.PowerHighCustomerStation).\n"
                  + " Expected:\n" + _infoTPowerHighCustomerStation + "\n"
                  + " Found:\n" + _existingTPowerHighCustomerStation);
        }
        // Eleven columns for t_power_span, adding type and two image columns to the common layout.
        final HashMap<String, TableInfo.Column> _columnsTPowerSpan = new HashMap<String, TableInfo.Column>(11);
        _columnsTPowerSpan.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerSpan.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerSpan.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerSpan.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerSpan.put("img_full", new TableInfo.Column("img_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerSpan.put("img_pole_number", new TableInfo.Column("img_pole_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerSpan.put("img_property", new TableInfo.Column("img_property", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerSpan.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerSpan.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerSpan.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerSpan.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTPowerSpan = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTPowerSpan = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTPowerSpan = new TableInfo("t_power_span", _columnsTPowerSpan, _foreignKeysTPowerSpan, _indicesTPowerSpan);
        final TableInfo _existingTPowerSpan = TableInfo.read(_db, "t_power_span");
        if (! _infoTPowerSpan.equals(_existingTPowerSpan)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_span(com.lib.railway.power.beans.PowerSpan).\n"
                  + " Expected:\n" + _infoTPowerSpan + "\n"
                  + " Found:\n" + _existingTPowerSpan);
        }
        // Eleven columns for t_power_lighthouse. light_count expects default "0" and
        // light_capacity "0.0", the same text as the DEFAULT clauses in its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsTPowerLighthouse = new HashMap<String, TableInfo.Column>(11);
        _columnsTPowerLighthouse.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerLighthouse.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerLighthouse.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerLighthouse.put("img_full", new TableInfo.Column("img_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerLighthouse.put("img_spot", new TableInfo.Column("img_spot", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerLighthouse.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerLighthouse.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerLighthouse.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerLighthouse.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerLighthouse.put("light_count", new TableInfo.Column("light_count", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerLighthouse.put("light_capacity", new TableInfo.Column("light_capacity", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTPowerLighthouse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTPowerLighthouse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTPowerLighthouse = new TableInfo("t_power_lighthouse", _columnsTPowerLighthouse, _foreignKeysTPowerLighthouse, _indicesTPowerLighthouse);
        final TableInfo _existingTPowerLighthouse = TableInfo.read(_db, "t_power_lighthouse");
        if (! _infoTPowerLighthouse.equals(_existingTPowerLighthouse)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_lighthouse(com.lib.railway.power.beans.PowerLighthouse).\n"
                  + " Expected:\n" + _infoTPowerLighthouse + "\n"
                  + " Found:\n" + _existingTPowerLighthouse);
        }
        // Twelve columns for t_power_light_bridge. `length` expects default "0", alongside the
        // lighthouse-style columns.
        final HashMap<String, TableInfo.Column> _columnsTPowerLightBridge = new HashMap<String, TableInfo.Column>(12);
        _columnsTPowerLightBridge.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerLightBridge.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerLightBridge.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerLightBridge.put("img_full", new TableInfo.Column("img_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerLightBridge.put("img_spot", new TableInfo.Column("img_spot", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerLightBridge.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerLightBridge.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerLightBridge.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerLightBridge.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerLightBridge.put("light_count", new TableInfo.Column("light_count", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerLightBridge.put("length", new TableInfo.Column("length", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTPowerLightBridge.put("light_capacity", new TableInfo.Column("light_capacity", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTPowerLightBridge = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTPowerLightBridge = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTPowerLightBridge = new TableInfo("t_power_light_bridge", _columnsTPowerLightBridge, _foreignKeysTPowerLightBridge, _indicesTPowerLightBridge);
        final TableInfo _existingTPowerLightBridge = TableInfo.read(_db, "t_power_light_bridge");
        if (! _infoTPowerLightBridge.equals(_existingTPowerLightBridge)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_light_bridge(com.lib.railway.power.beans.PowerLightBridge).\n"
                  + " Expected:\n" + _infoTPowerLightBridge + "\n"
                  + " Found:\n" + _existingTPowerLightBridge);
        }
        // First water check. The entity named in its message sits in a water package rather than
        // the beans package used by the power tables.
        final HashMap<String, TableInfo.Column> _columnsTWaterHouse = new HashMap<String, TableInfo.Column>(8);
        _columnsTWaterHouse.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterHouse.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterHouse.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterHouse.put("img_full", new TableInfo.Column("img_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterHouse.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterHouse.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterHouse.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterHouse.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTWaterHouse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTWaterHouse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTWaterHouse = new TableInfo("t_water_house", _columnsTWaterHouse, _foreignKeysTWaterHouse, _indicesTWaterHouse);
        final TableInfo _existingTWaterHouse = TableInfo.read(_db, "t_water_house");
        if (! _infoTWaterHouse.equals(_existingTWaterHouse)) {
          return new RoomOpenHelper.ValidationResult(false, "t_water_house(com.lib.railway.power.water.WaterHouse).\n"
                  + " Expected:\n" + _infoTWaterHouse + "\n"
                  + " Found:\n" + _existingTWaterHouse);
        }
        // Nine columns for t_water_pump. item_count has no default, matching its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsTWaterPump = new HashMap<String, TableInfo.Column>(9);
        _columnsTWaterPump.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterPump.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterPump.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterPump.put("item_count", new TableInfo.Column("item_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterPump.put("img_full", new TableInfo.Column("img_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterPump.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterPump.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterPump.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterPump.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTWaterPump = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTWaterPump = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTWaterPump = new TableInfo("t_water_pump", _columnsTWaterPump, _foreignKeysTWaterPump, _indicesTWaterPump);
        final TableInfo _existingTWaterPump = TableInfo.read(_db, "t_water_pump");
        if (! _infoTWaterPump.equals(_existingTWaterPump)) {
          return new RoomOpenHelper.ValidationResult(false, "t_water_pump(com.lib.railway.power.water.WaterPump).\n"
                  + " Expected:\n" + _infoTWaterPump + "\n"
                  + " Found:\n" + _existingTWaterPump);
        }
        // Eight columns for t_water_pump_console, in the common layout.
        final HashMap<String, TableInfo.Column> _columnsTWaterPumpConsole = new HashMap<String, TableInfo.Column>(8);
        _columnsTWaterPumpConsole.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterPumpConsole.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterPumpConsole.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterPumpConsole.put("img_full", new TableInfo.Column("img_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterPumpConsole.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterPumpConsole.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterPumpConsole.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterPumpConsole.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTWaterPumpConsole = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTWaterPumpConsole = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTWaterPumpConsole = new TableInfo("t_water_pump_console", _columnsTWaterPumpConsole, _foreignKeysTWaterPumpConsole, _indicesTWaterPumpConsole);
        final TableInfo _existingTWaterPumpConsole = TableInfo.read(_db, "t_water_pump_console");
        if (! _infoTWaterPumpConsole.equals(_existingTWaterPumpConsole)) {
          return new RoomOpenHelper.ValidationResult(false, "t_water_pump_console(com.lib.railway.power.water.WaterPumpConsole).\n"
                  + " Expected:\n" + _infoTWaterPumpConsole + "\n"
                  + " Found:\n" + _existingTWaterPumpConsole);
        }
        // Eight columns for t_water_pool, in the common layout.
        final HashMap<String, TableInfo.Column> _columnsTWaterPool = new HashMap<String, TableInfo.Column>(8);
        _columnsTWaterPool.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterPool.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterPool.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterPool.put("img_full", new TableInfo.Column("img_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterPool.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterPool.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterPool.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterPool.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTWaterPool = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTWaterPool = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTWaterPool = new TableInfo("t_water_pool", _columnsTWaterPool, _foreignKeysTWaterPool, _indicesTWaterPool);
        final TableInfo _existingTWaterPool = TableInfo.read(_db, "t_water_pool");
        if (! _infoTWaterPool.equals(_existingTWaterPool)) {
          return new RoomOpenHelper.ValidationResult(false, "t_water_pool(com.lib.railway.power.water.WaterPool).\n"
                  + " Expected:\n" + _infoTWaterPool + "\n"
                  + " Found:\n" + _existingTWaterPool);
        }
        // Eight columns for t_water_source_well, in the common layout.
        final HashMap<String, TableInfo.Column> _columnsTWaterSourceWell = new HashMap<String, TableInfo.Column>(8);
        _columnsTWaterSourceWell.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterSourceWell.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterSourceWell.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterSourceWell.put("img_full", new TableInfo.Column("img_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterSourceWell.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterSourceWell.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterSourceWell.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterSourceWell.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTWaterSourceWell = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTWaterSourceWell = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTWaterSourceWell = new TableInfo("t_water_source_well", _columnsTWaterSourceWell, _foreignKeysTWaterSourceWell, _indicesTWaterSourceWell);
        final TableInfo _existingTWaterSourceWell = TableInfo.read(_db, "t_water_source_well");
        if (! _infoTWaterSourceWell.equals(_existingTWaterSourceWell)) {
          return new RoomOpenHelper.ValidationResult(false, "t_water_source_well(com.lib.railway.power.water.WaterSourceWell).\n"
                  + " Expected:\n" + _infoTWaterSourceWell + "\n"
                  + " Found:\n" + _existingTWaterSourceWell);
        }
        // Eight columns for t_water_tower, in the common layout.
        final HashMap<String, TableInfo.Column> _columnsTWaterTower = new HashMap<String, TableInfo.Column>(8);
        _columnsTWaterTower.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterTower.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterTower.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterTower.put("img_full", new TableInfo.Column("img_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterTower.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterTower.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterTower.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterTower.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTWaterTower = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTWaterTower = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTWaterTower = new TableInfo("t_water_tower", _columnsTWaterTower, _foreignKeysTWaterTower, _indicesTWaterTower);
        final TableInfo _existingTWaterTower = TableInfo.read(_db, "t_water_tower");
        if (! _infoTWaterTower.equals(_existingTWaterTower)) {
          return new RoomOpenHelper.ValidationResult(false, "t_water_tower(com.lib.railway.power.water.WaterTower).\n"
                  + " Expected:\n" + _infoTWaterTower + "\n"
                  + " Found:\n" + _existingTWaterTower);
        }
        // Nine columns for t_water_valve_well, including item_count.
        final HashMap<String, TableInfo.Column> _columnsTWaterValveWell = new HashMap<String, TableInfo.Column>(9);
        _columnsTWaterValveWell.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterValveWell.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterValveWell.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterValveWell.put("item_count", new TableInfo.Column("item_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterValveWell.put("img_full", new TableInfo.Column("img_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterValveWell.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterValveWell.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterValveWell.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterValveWell.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTWaterValveWell = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTWaterValveWell = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTWaterValveWell = new TableInfo("t_water_valve_well", _columnsTWaterValveWell, _foreignKeysTWaterValveWell, _indicesTWaterValveWell);
        final TableInfo _existingTWaterValveWell = TableInfo.read(_db, "t_water_valve_well");
        if (! _infoTWaterValveWell.equals(_existingTWaterValveWell)) {
          return new RoomOpenHelper.ValidationResult(false, "t_water_valve_well(com.lib.railway.power.water.WaterValveWell).\n"
                  + " Expected:\n" + _infoTWaterValveWell + "\n"
                  + " Found:\n" + _existingTWaterValveWell);
        }
        // Ten columns for t_water_meter_well, the largest water table, with icon_type and
        // item_count both non-null.
        final HashMap<String, TableInfo.Column> _columnsTWaterMeterWell = new HashMap<String, TableInfo.Column>(10);
        _columnsTWaterMeterWell.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterMeterWell.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterMeterWell.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterMeterWell.put("icon_type", new TableInfo.Column("icon_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterMeterWell.put("item_count", new TableInfo.Column("item_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterMeterWell.put("img_full", new TableInfo.Column("img_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterMeterWell.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterMeterWell.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterMeterWell.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterMeterWell.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTWaterMeterWell = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTWaterMeterWell = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTWaterMeterWell = new TableInfo("t_water_meter_well", _columnsTWaterMeterWell, _foreignKeysTWaterMeterWell, _indicesTWaterMeterWell);
        final TableInfo _existingTWaterMeterWell = TableInfo.read(_db, "t_water_meter_well");
        if (! _infoTWaterMeterWell.equals(_existingTWaterMeterWell)) {
          return new RoomOpenHelper.ValidationResult(false, "t_water_meter_well(com.lib.railway.power.water.WaterMeterWell).\n"
                  + " Expected:\n" + _infoTWaterMeterWell + "\n"
                  + " Found:\n" + _existingTWaterMeterWell);
        }
        // Eight columns for t_water_break_point, the water-side counterpart of the earlier
        // break-point check.
        final HashMap<String, TableInfo.Column> _columnsTWaterBreakPoint = new HashMap<String, TableInfo.Column>(8);
        _columnsTWaterBreakPoint.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterBreakPoint.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterBreakPoint.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterBreakPoint.put("img_full", new TableInfo.Column("img_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterBreakPoint.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterBreakPoint.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterBreakPoint.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterBreakPoint.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTWaterBreakPoint = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTWaterBreakPoint = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTWaterBreakPoint = new TableInfo("t_water_break_point", _columnsTWaterBreakPoint, _foreignKeysTWaterBreakPoint, _indicesTWaterBreakPoint);
        final TableInfo _existingTWaterBreakPoint = TableInfo.read(_db, "t_water_break_point");
        if (! _infoTWaterBreakPoint.equals(_existingTWaterBreakPoint)) {
          return new RoomOpenHelper.ValidationResult(false, "t_water_break_point(com.lib.railway.power.water.WaterBreakPoint).\n"
                  + " Expected:\n" + _infoTWaterBreakPoint + "\n"
                  + " Found:\n" + _existingTWaterBreakPoint);
        }
        // Nine columns for t_water_disinfection_device, including item_count.
        final HashMap<String, TableInfo.Column> _columnsTWaterDisinfectionDevice = new HashMap<String, TableInfo.Column>(9);
        _columnsTWaterDisinfectionDevice.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterDisinfectionDevice.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterDisinfectionDevice.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterDisinfectionDevice.put("item_count", new TableInfo.Column("item_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterDisinfectionDevice.put("img_full", new TableInfo.Column("img_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterDisinfectionDevice.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterDisinfectionDevice.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterDisinfectionDevice.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterDisinfectionDevice.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTWaterDisinfectionDevice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTWaterDisinfectionDevice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTWaterDisinfectionDevice = new TableInfo("t_water_disinfection_device", _columnsTWaterDisinfectionDevice, _foreignKeysTWaterDisinfectionDevice, _indicesTWaterDisinfectionDevice);
        final TableInfo _existingTWaterDisinfectionDevice = TableInfo.read(_db, "t_water_disinfection_device");
        if (! _infoTWaterDisinfectionDevice.equals(_existingTWaterDisinfectionDevice)) {
          return new RoomOpenHelper.ValidationResult(false, "t_water_disinfection_device(com.lib.railway.power.water.WaterDisinfectionDevice).\n"
                  + " Expected:\n" + _infoTWaterDisinfectionDevice + "\n"
                  + " Found:\n" + _existingTWaterDisinfectionDevice);
        }
        // Eight columns for t_water_car_hydrant, in the common layout.
        final HashMap<String, TableInfo.Column> _columnsTWaterCarHydrant = new HashMap<String, TableInfo.Column>(8);
        _columnsTWaterCarHydrant.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterCarHydrant.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterCarHydrant.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterCarHydrant.put("img_full", new TableInfo.Column("img_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterCarHydrant.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterCarHydrant.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterCarHydrant.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterCarHydrant.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTWaterCarHydrant = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTWaterCarHydrant = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTWaterCarHydrant = new TableInfo("t_water_car_hydrant", _columnsTWaterCarHydrant, _foreignKeysTWaterCarHydrant, _indicesTWaterCarHydrant);
        final TableInfo _existingTWaterCarHydrant = TableInfo.read(_db, "t_water_car_hydrant");
        if (! _infoTWaterCarHydrant.equals(_existingTWaterCarHydrant)) {
          return new RoomOpenHelper.ValidationResult(false, "t_water_car_hydrant(com.lib.railway.power.water.WaterCarHydrant).\n"
                  + " Expected:\n" + _infoTWaterCarHydrant + "\n"
                  + " Found:\n" + _existingTWaterCarHydrant);
        }
        // Eight columns for t_water_fire_hydrant, the last table checked.
        final HashMap<String, TableInfo.Column> _columnsTWaterFireHydrant = new HashMap<String, TableInfo.Column>(8);
        _columnsTWaterFireHydrant.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterFireHydrant.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterFireHydrant.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterFireHydrant.put("img_full", new TableInfo.Column("img_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterFireHydrant.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterFireHydrant.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterFireHydrant.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWaterFireHydrant.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTWaterFireHydrant = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTWaterFireHydrant = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTWaterFireHydrant = new TableInfo("t_water_fire_hydrant", _columnsTWaterFireHydrant, _foreignKeysTWaterFireHydrant, _indicesTWaterFireHydrant);
        final TableInfo _existingTWaterFireHydrant = TableInfo.read(_db, "t_water_fire_hydrant");
        if (! _infoTWaterFireHydrant.equals(_existingTWaterFireHydrant)) {
          return new RoomOpenHelper.ValidationResult(false, "t_water_fire_hydrant(com.lib.railway.power.water.WaterFireHydrant).\n"
                  + " Expected:\n" + _infoTWaterFireHydrant + "\n"
                  + " Found:\n" + _existingTWaterFireHydrant);
        }
        // Reached only when all 33 tables matched. No message is needed on success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "5c64420f80a88e9b06989fd0c55c1cde", "c5e9e57c967d90c3b0bfdf1713db327c");
    // The configuration supplies the context and the database name. With a null name, the SQLite
    // helper keeps the database in memory rather than in a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory taken from the configuration decides which SQLite implementation backs the
    // helper. This method only returns the helper; nothing here opens the file.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists every table whose writes should notify observers. A table left out would still answer
  // queries, but changes to it would not trigger observers registered on it. Both maps are empty
  // because the schema has no FTS shadow tables and no views.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // All 33 entity table names, in the same order as createAllTables. room_master_table is not
    // included.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_power_point","t_power_changer","t_power_phy_pole","t_power_pole","t_power_distributor","t_power_ring_distributor","t_power_switcher","t_power_break_point","t_power_box","t_power_box_item","t_power_line","t_power_network","t_power_customer","t_power_assets_owner","t_power_picture","t_power_bracket","t_power_high_customer_point","t_power_high_customer_station","t_power_span","t_power_lighthouse","t_power_light_bridge","t_water_house","t_water_pump","t_water_pump_console","t_water_pool","t_water_source_well","t_water_tower","t_water_valve_well","t_water_meter_well","t_water_break_point","t_water_disinfection_device","t_water_car_hydrant","t_water_fire_hydrant");
  }

  // Deletes every row of every entity table but keeps the tables themselves and room_master_table.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, since
    // the deletes, checkpoint and VACUUM all block on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Starting the transaction through Room's beginTransaction rather than _db's lets the base
      // class prepare invalidation tracking first. All the deletes then commit or roll back
      // together.
      super.beginTransaction();
      // DELETE without WHERE removes rows but not the AUTOINCREMENT counter in sqlite_sequence.
      // After clearing a table whose highest id was 50, the next insert gets 51, not 1.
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
      _db.execSQL("DELETE FROM `t_power_span`");
      _db.execSQL("DELETE FROM `t_power_lighthouse`");
      _db.execSQL("DELETE FROM `t_power_light_bridge`");
      _db.execSQL("DELETE FROM `t_water_house`");
      _db.execSQL("DELETE FROM `t_water_pump`");
      _db.execSQL("DELETE FROM `t_water_pump_console`");
      _db.execSQL("DELETE FROM `t_water_pool`");
      _db.execSQL("DELETE FROM `t_water_source_well`");
      _db.execSQL("DELETE FROM `t_water_tower`");
      _db.execSQL("DELETE FROM `t_water_valve_well`");
      _db.execSQL("DELETE FROM `t_water_meter_well`");
      _db.execSQL("DELETE FROM `t_water_break_point`");
      _db.execSQL("DELETE FROM `t_water_disinfection_device`");
      _db.execSQL("DELETE FROM `t_water_car_hydrant`");
      _db.execSQL("DELETE FROM `t_water_fire_hydrant`");
      // Without this call, endTransaction rolls back, so an exception in any DELETE leaves every
      // table as it was.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded. Room's endTransaction also lets observers of
      // the tracked tables learn of the change once no transaction remains open.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. If clearAllTables was itself called within an
      // outer transaction, the rows are deleted but the file is not compacted.
      if (!_db.inTransaction()) {
        // Rebuilds the database file so that the pages freed by the deletes are returned to the
        // file system.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports needing. Room
  // checks this map against the converters supplied to the builder.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Filled with one entry per DAO, 33 in all, and each value comes from the same implementation
    // class that the matching accessor instantiates.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WaterHouseDao.class, WaterHouseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WaterPumpDao.class, WaterPumpDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WaterPumpConsoleDao.class, WaterPumpConsoleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WaterPoolDao.class, WaterPoolDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WaterSourceWellDao.class, WaterSourceWellDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WaterTowerDao.class, WaterTowerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WaterDisinfectionDeviceDao.class, WaterDisinfectionDeviceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WaterValveWellDao.class, WaterValveWellDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WaterMeterWellDao.class, WaterMeterWellDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WaterBreakPointDao.class, WaterBreakPointDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WaterCarHydrantDao.class, WaterCarHydrantDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WaterFireHydrantDao.class, WaterFireHydrantDao_Impl.getRequiredConverters());
    // The power DAOs use implementation classes named with the _RailwayPowerDataSource_Impl
    // suffix, except the two high-customer DAOs further down, which use _Impl like the water DAOs.
    _typeConvertersMap.put(PowerPointDao.class, PowerPointDao_RailwayPowerDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerChangerDao.class, PowerChangerDao_RailwayPowerDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerPoleDao.class, PowerPoleDao_RailwayPowerDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerPhyPoleDao.class, PowerPhyPoleDao_RailwayPowerDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerBreakPointDao.class, PowerBreakPointDao_RailwayPowerDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerBracketDao.class, PowerBracketDao_RailwayPowerDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerDistributorDao.class, PowerDistributorDao_RailwayPowerDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerSwitcherDao.class, PowerSwitcherDao_RailwayPowerDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerRingDistributorDao.class, PowerRingDistributorDao_RailwayPowerDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerBoxDao.class, PowerBoxDao_RailwayPowerDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerBoxItemDao.class, PowerBoxItemDao_RailwayPowerDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerLineDao.class, PowerLineDao_RailwayPowerDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerNetworkDao.class, PowerNetworkDao_RailwayPowerDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerAssetsOwnerDao.class, PowerAssetsOwnerDao_RailwayPowerDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerCustomerDao.class, PowerCustomerDao_RailwayPowerDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerPictureDao.class, PowerPictureDao_RailwayPowerDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerHighCustomerPointDao.class, PowerHighCustomerPointDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerHighCustomerStationDao.class, PowerHighCustomerStationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerSpanDao.class, PowerSpanDao_RailwayPowerDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerLighthouseDao.class, PowerLighthouseDao_RailwayPowerDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerLightBridgeDao.class, PowerLightBridgeDao_RailwayPowerDataSource_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set, so the builder need not supply any AutoMigrationSpec instances.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Declares no automatic migrations, so bringing an older file up to version 7 depends on
  // migrations added to the builder or on a destructive fallback.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  // Returns the single WaterHouseDao of this database. It uses double-checked locking: a lock-free
  // read for the common case, then a locked re-check that guarantees only one WaterHouseDao_Impl
  // is built even when several threads call at once.
  @Override
  public WaterHouseDao waterHouseDao() {
    // Fast path: once the volatile field is non-null, the constructor has finished, so later calls
    // take no lock.
    if (_waterHouseDao != null) {
      return _waterHouseDao;
    } else {
      // Every accessor locks this same object, so threads that first request different DAOs at the
      // same moment wait on each other briefly.
      synchronized(this) {
        // Checked again under the lock because another thread may have built the DAO between the
        // first check and entering the block. Without the re-check, two instances could be made
        // and one silently replaced.
        if(_waterHouseDao == null) {
          _waterHouseDao = new WaterHouseDao_Impl(this);
        }
        // Returned inside the lock so the caller gets exactly the instance this thread saw or
        // stored.
        return _waterHouseDao;
      }
    }
  }

  // Returns the one WaterPumpDao for this database. Its first call builds WaterPumpDao_Impl, and
  // later calls return that same object without locking.
  @Override
  public WaterPumpDao waterPumpDao() {
    if (_waterPumpDao != null) {
      return _waterPumpDao;
    } else {
      synchronized(this) {
        if(_waterPumpDao == null) {
          _waterPumpDao = new WaterPumpDao_Impl(this);
        }
        return _waterPumpDao;
      }
    }
  }

  // Returns the shared WaterPumpConsoleDao. It is constructed lazily under synchronized(this) and
  // then served from the volatile cache.
  @Override
  public WaterPumpConsoleDao waterPumpConsoleDao() {
    if (_waterPumpConsoleDao != null) {
      return _waterPumpConsoleDao;
    } else {
      synchronized(this) {
        if(_waterPumpConsoleDao == null) {
          _waterPumpConsoleDao = new WaterPumpConsoleDao_Impl(this);
        }
        return _waterPumpConsoleDao;
      }
    }
  }

  // Returns the shared WaterPoolDao. Concurrent first calls agree on one instance because of the
  // second null check inside the lock.
  @Override
  public WaterPoolDao waterPoolDao() {
    if (_waterPoolDao != null) {
      return _waterPoolDao;
    } else {
      synchronized(this) {
        if(_waterPoolDao == null) {
          _waterPoolDao = new WaterPoolDao_Impl(this);
        }
        return _waterPoolDao;
      }
    }
  }

  // Returns the shared WaterSourceWellDao, built with this database as its only constructor
  // argument on first use.
  @Override
  public WaterSourceWellDao waterSourceWellDao() {
    if (_waterSourceWellDao != null) {
      return _waterSourceWellDao;
    } else {
      synchronized(this) {
        if(_waterSourceWellDao == null) {
          _waterSourceWellDao = new WaterSourceWellDao_Impl(this);
        }
        return _waterSourceWellDao;
      }
    }
  }

  // Returns the shared WaterTowerDao. Its converter needs are reported by the same
  // WaterTowerDao_Impl class in getRequiredTypeConverters.
  @Override
  public WaterTowerDao waterTowerDao() {
    if (_waterTowerDao != null) {
      return _waterTowerDao;
    } else {
      synchronized(this) {
        if(_waterTowerDao == null) {
          _waterTowerDao = new WaterTowerDao_Impl(this);
        }
        return _waterTowerDao;
      }
    }
  }

  // Returns the shared WaterDisinfectionDeviceDao, created at most once per database object.
  @Override
  public WaterDisinfectionDeviceDao waterDisinfectionDeviceDao() {
    if (_waterDisinfectionDeviceDao != null) {
      return _waterDisinfectionDeviceDao;
    } else {
      synchronized(this) {
        if(_waterDisinfectionDeviceDao == null) {
          _waterDisinfectionDeviceDao = new WaterDisinfectionDeviceDao_Impl(this);
        }
        return _waterDisinfectionDeviceDao;
      }
    }
  }

  // Returns the shared WaterValveWellDao. After the first call the method is a single volatile
  // read.
  @Override
  public WaterValveWellDao waterValveWellDao() {
    if (_waterValveWellDao != null) {
      return _waterValveWellDao;
    } else {
      synchronized(this) {
        if(_waterValveWellDao == null) {
          _waterValveWellDao = new WaterValveWellDao_Impl(this);
        }
        return _waterValveWellDao;
      }
    }
  }

  // Returns the shared WaterMeterWellDao, lazily built under the lock it shares with every other
  // accessor.
  @Override
  public WaterMeterWellDao waterMeterWellDao() {
    if (_waterMeterWellDao != null) {
      return _waterMeterWellDao;
    } else {
      synchronized(this) {
        if(_waterMeterWellDao == null) {
          _waterMeterWellDao = new WaterMeterWellDao_Impl(this);
        }
        return _waterMeterWellDao;
      }
    }
  }

  // Returns the shared WaterBreakPointDao. It is unrelated to powerBreakPointDao(), which caches a
  // different type in a different field.
  @Override
  public WaterBreakPointDao waterBreakPointDao() {
    if (_waterBreakPointDao != null) {
      return _waterBreakPointDao;
    } else {
      synchronized(this) {
        if(_waterBreakPointDao == null) {
          _waterBreakPointDao = new WaterBreakPointDao_Impl(this);
        }
        return _waterBreakPointDao;
      }
    }
  }

  // Returns the shared WaterCarHydrantDao, built with this database on first request.
  @Override
  public WaterCarHydrantDao waterCarHydrantDao() {
    if (_waterCarHydrantDao != null) {
      return _waterCarHydrantDao;
    } else {
      synchronized(this) {
        if(_waterCarHydrantDao == null) {
          _waterCarHydrantDao = new WaterCarHydrantDao_Impl(this);
        }
        return _waterCarHydrantDao;
      }
    }
  }

  // Returns the shared WaterFireHydrantDao, the last water accessor, following the same
  // double-checked pattern.
  @Override
  public WaterFireHydrantDao waterFireHydrantDao() {
    if (_waterFireHydrantDao != null) {
      return _waterFireHydrantDao;
    } else {
      synchronized(this) {
        if(_waterFireHydrantDao == null) {
          _waterFireHydrantDao = new WaterFireHydrantDao_Impl(this);
        }
        return _waterFireHydrantDao;
      }
    }
  }

  // Returns the shared PowerPointDao. The instance is a PowerPointDao_RailwayPowerDataSource_Impl
  // built with this database and cached in _powerPointDao.
  @Override
  public PowerPointDao powerPointDao() {
    if (_powerPointDao != null) {
      return _powerPointDao;
    } else {
      synchronized(this) {
        if(_powerPointDao == null) {
          _powerPointDao = new PowerPointDao_RailwayPowerDataSource_Impl(this);
        }
        return _powerPointDao;
      }
    }
  }

  // Returns the shared PowerChangerDao. Only the first caller pays for construction; the rest read
  // the cached field.
  @Override
  public PowerChangerDao powerChangerDao() {
    if (_powerChangerDao != null) {
      return _powerChangerDao;
    } else {
      synchronized(this) {
        if(_powerChangerDao == null) {
          _powerChangerDao = new PowerChangerDao_RailwayPowerDataSource_Impl(this);
        }
        return _powerChangerDao;
      }
    }
  }

  // Returns the shared PowerPoleDao. Requesting it does not create the phy-pole DAO, which has its
  // own accessor.
  @Override
  public PowerPoleDao powerPoleDao() {
    if (_powerPoleDao != null) {
      return _powerPoleDao;
    } else {
      synchronized(this) {
        if(_powerPoleDao == null) {
          _powerPoleDao = new PowerPoleDao_RailwayPowerDataSource_Impl(this);
        }
        return _powerPoleDao;
      }
    }
  }

  // Returns the shared PowerPhyPoleDao, built lazily under synchronized(this).
  @Override
  public PowerPhyPoleDao powerPhyPoleDao() {
    if (_powerPhyPoleDao != null) {
      return _powerPhyPoleDao;
    } else {
      synchronized(this) {
        if(_powerPhyPoleDao == null) {
          _powerPhyPoleDao = new PowerPhyPoleDao_RailwayPowerDataSource_Impl(this);
        }
        return _powerPhyPoleDao;
      }
    }
  }

  // Returns the shared PowerBreakPointDao. The re-check inside the lock stops a second instance
  // from being built during a race.
  @Override
  public PowerBreakPointDao powerBreakPointDao() {
    if (_powerBreakPointDao != null) {
      return _powerBreakPointDao;
    } else {
      synchronized(this) {
        if(_powerBreakPointDao == null) {
          _powerBreakPointDao = new PowerBreakPointDao_RailwayPowerDataSource_Impl(this);
        }
        return _powerBreakPointDao;
      }
    }
  }

  // Returns the shared PowerBracketDao, constructed once per database object.
  @Override
  public PowerBracketDao powerBracketDao() {
    if (_powerBracketDao != null) {
      return _powerBracketDao;
    } else {
      synchronized(this) {
        if(_powerBracketDao == null) {
          _powerBracketDao = new PowerBracketDao_RailwayPowerDataSource_Impl(this);
        }
        return _powerBracketDao;
      }
    }
  }

  // Returns the shared PowerDistributorDao. It is distinct from the ring-distributor DAO returned
  // further down.
  @Override
  public PowerDistributorDao powerDistributorDao() {
    if (_powerDistributorDao != null) {
      return _powerDistributorDao;
    } else {
      synchronized(this) {
        if(_powerDistributorDao == null) {
          _powerDistributorDao = new PowerDistributorDao_RailwayPowerDataSource_Impl(this);
        }
        return _powerDistributorDao;
      }
    }
  }

  // Returns the shared PowerSwitcherDao, served lock-free after its first construction.
  @Override
  public PowerSwitcherDao powerSwitcherDao() {
    if (_powerSwitcherDao != null) {
      return _powerSwitcherDao;
    } else {
      synchronized(this) {
        if(_powerSwitcherDao == null) {
          _powerSwitcherDao = new PowerSwitcherDao_RailwayPowerDataSource_Impl(this);
        }
        return _powerSwitcherDao;
      }
    }
  }

  // Returns the shared PowerRingDistributorDao, built on first use with this database.
  @Override
  public PowerRingDistributorDao powerRingDistributorDao() {
    if (_powerRingDistributorDao != null) {
      return _powerRingDistributorDao;
    } else {
      synchronized(this) {
        if(_powerRingDistributorDao == null) {
          _powerRingDistributorDao = new PowerRingDistributorDao_RailwayPowerDataSource_Impl(this);
        }
        return _powerRingDistributorDao;
      }
    }
  }

  // Returns the shared PowerBoxDao. Box items come from powerBoxItemDao(), which keeps its own
  // cache.
  @Override
  public PowerBoxDao powerBoxDao() {
    if (_powerBoxDao != null) {
      return _powerBoxDao;
    } else {
      synchronized(this) {
        if(_powerBoxDao == null) {
          _powerBoxDao = new PowerBoxDao_RailwayPowerDataSource_Impl(this);
        }
        return _powerBoxDao;
      }
    }
  }

  // Returns the shared PowerBoxItemDao, lazily created under the common lock.
  @Override
  public PowerBoxItemDao powerBoxItemDao() {
    if (_powerBoxItemDao != null) {
      return _powerBoxItemDao;
    } else {
      synchronized(this) {
        if(_powerBoxItemDao == null) {
          _powerBoxItemDao = new PowerBoxItemDao_RailwayPowerDataSource_Impl(this);
        }
        return _powerBoxItemDao;
      }
    }
  }

  // Returns the shared PowerLineDao. After its first call, the field read is the only work done.
  @Override
  public PowerLineDao powerLineDao() {
    if (_powerLineDao != null) {
      return _powerLineDao;
    } else {
      synchronized(this) {
        if(_powerLineDao == null) {
          _powerLineDao = new PowerLineDao_RailwayPowerDataSource_Impl(this);
        }
        return _powerLineDao;
      }
    }
  }

  // Returns the shared PowerNetworkDao, created once and reused by every caller.
  @Override
  public PowerNetworkDao powerNetworkDao() {
    if (_powerNetworkDao != null) {
      return _powerNetworkDao;
    } else {
      synchronized(this) {
        if(_powerNetworkDao == null) {
          _powerNetworkDao = new PowerNetworkDao_RailwayPowerDataSource_Impl(this);
        }
        return _powerNetworkDao;
      }
    }
  }

  // Returns the shared PowerAssetsOwnerDao, built with this database on first request.
  @Override
  public PowerAssetsOwnerDao powerAssetsOwnerDao() {
    if (_powerAssetsOwnerDao != null) {
      return _powerAssetsOwnerDao;
    } else {
      synchronized(this) {
        if(_powerAssetsOwnerDao == null) {
          _powerAssetsOwnerDao = new PowerAssetsOwnerDao_RailwayPowerDataSource_Impl(this);
        }
        return _powerAssetsOwnerDao;
      }
    }
  }

  // Returns the shared PowerCustomerDao, following the double-checked pattern described at
  // waterHouseDao().
  @Override
  public PowerCustomerDao powerCustomerDao() {
    if (_powerCustomerDao != null) {
      return _powerCustomerDao;
    } else {
      synchronized(this) {
        if(_powerCustomerDao == null) {
          _powerCustomerDao = new PowerCustomerDao_RailwayPowerDataSource_Impl(this);
        }
        return _powerCustomerDao;
      }
    }
  }

  // Returns the shared PowerPictureDao, constructed lazily and cached in a volatile field.
  @Override
  public PowerPictureDao powerPictureDao() {
    if (_powerPictureDao != null) {
      return _powerPictureDao;
    } else {
      synchronized(this) {
        if(_powerPictureDao == null) {
          _powerPictureDao = new PowerPictureDao_RailwayPowerDataSource_Impl(this);
        }
        return _powerPictureDao;
      }
    }
  }

  // Returns the shared PowerHighCustomerPointDao. Here the implementation class is
  // PowerHighCustomerPointDao_Impl, the same class whose converters are listed in
  // getRequiredTypeConverters.
  @Override
  public PowerHighCustomerPointDao powerHighCustomerPointDao() {
    if (_powerHighCustomerPointDao != null) {
      return _powerHighCustomerPointDao;
    } else {
      synchronized(this) {
        if(_powerHighCustomerPointDao == null) {
          _powerHighCustomerPointDao = new PowerHighCustomerPointDao_Impl(this);
        }
        return _powerHighCustomerPointDao;
      }
    }
  }

  // Returns the shared PowerHighCustomerStationDao, built as PowerHighCustomerStationDao_Impl on
  // first use.
  @Override
  public PowerHighCustomerStationDao powerHighCustomerStationDao() {
    if (_powerHighCustomerStationDao != null) {
      return _powerHighCustomerStationDao;
    } else {
      synchronized(this) {
        if(_powerHighCustomerStationDao == null) {
          _powerHighCustomerStationDao = new PowerHighCustomerStationDao_Impl(this);
        }
        return _powerHighCustomerStationDao;
      }
    }
  }

  // Returns the shared PowerSpanDao, created once under synchronized(this).
  @Override
  public PowerSpanDao powerSpanDao() {
    if (_powerSpanDao != null) {
      return _powerSpanDao;
    } else {
      synchronized(this) {
        if(_powerSpanDao == null) {
          _powerSpanDao = new PowerSpanDao_RailwayPowerDataSource_Impl(this);
        }
        return _powerSpanDao;
      }
    }
  }

  // Returns the shared PowerLighthouseDao. Concurrent first calls still end with a single cached
  // instance.
  @Override
  public PowerLighthouseDao powerLighthouseDao() {
    if (_powerLighthouseDao != null) {
      return _powerLighthouseDao;
    } else {
      synchronized(this) {
        if(_powerLighthouseDao == null) {
          _powerLighthouseDao = new PowerLighthouseDao_RailwayPowerDataSource_Impl(this);
        }
        return _powerLighthouseDao;
      }
    }
  }

  // Returns the shared PowerLightBridgeDao, the last accessor. Like the others, it builds its
  // implementation once and then serves it from the volatile field.
  @Override
  public PowerLightBridgeDao powerLightBridgeDao() {
    if (_powerLightBridgeDao != null) {
      return _powerLightBridgeDao;
    } else {
      synchronized(this) {
        if(_powerLightBridgeDao == null) {
          _powerLightBridgeDao = new PowerLightBridgeDao_RailwayPowerDataSource_Impl(this);
        }
        return _powerLightBridgeDao;
      }
    }
  }
}
