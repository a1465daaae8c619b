/*
 * Backs a Room database made of nineteen t_power_* tables and hands out one DAO object per record
 * kind. The RoomOpenHelper delegate built in createOpenHelper does the schema work: it creates the
 * tables on a new file, drops them on a destructive migration, and checks the live tables against
 * an expected layout. The same nineteen table names appear in createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables, so adding, removing or renaming
 * a table means editing all five in step. The DAO getters build each implementation lazily, only
 * once, pass it this database, and share it with every caller.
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
import com.lib.railway.power.PowerAssetsOwnerDao_NetDataSource_Impl;
import com.lib.railway.power.PowerBoxDao;
import com.lib.railway.power.PowerBoxDao_NetDataSource_Impl;
import com.lib.railway.power.PowerBoxItemDao;
import com.lib.railway.power.PowerBoxItemDao_NetDataSource_Impl;
import com.lib.railway.power.PowerBracketDao;
import com.lib.railway.power.PowerBracketDao_NetDataSource_Impl;
import com.lib.railway.power.PowerBreakPointDao;
import com.lib.railway.power.PowerBreakPointDao_NetDataSource_Impl;
import com.lib.railway.power.PowerChangerDao;
import com.lib.railway.power.PowerChangerDao_NetDataSource_Impl;
import com.lib.railway.power.PowerCustomerDao;
import com.lib.railway.power.PowerCustomerDao_NetDataSource_Impl;
import com.lib.railway.power.PowerDistributorDao;
import com.lib.railway.power.PowerDistributorDao_NetDataSource_Impl;
import com.lib.railway.power.PowerLightBridgeDao;
import com.lib.railway.power.PowerLightBridgeDao_NetDataSource_Impl;
import com.lib.railway.power.PowerLighthouseDao;
import com.lib.railway.power.PowerLighthouseDao_NetDataSource_Impl;
import com.lib.railway.power.PowerLineDao;
import com.lib.railway.power.PowerLineDao_NetDataSource_Impl;
import com.lib.railway.power.PowerNetworkDao;
import com.lib.railway.power.PowerNetworkDao_NetDataSource_Impl;
import com.lib.railway.power.PowerPhyPoleDao;
import com.lib.railway.power.PowerPhyPoleDao_NetDataSource_Impl;
import com.lib.railway.power.PowerPictureDao;
import com.lib.railway.power.PowerPictureDao_NetDataSource_Impl;
import com.lib.railway.power.PowerPointDao;
import com.lib.railway.power.PowerPointDao_NetDataSource_Impl;
import com.lib.railway.power.PowerPoleDao;
import com.lib.railway.power.PowerPoleDao_NetDataSource_Impl;
import com.lib.railway.power.PowerRingDistributorDao;
import com.lib.railway.power.PowerRingDistributorDao_NetDataSource_Impl;
import com.lib.railway.power.PowerSpanDao;
import com.lib.railway.power.PowerSpanDao_NetDataSource_Impl;
import com.lib.railway.power.PowerSwitcherDao;
import com.lib.railway.power.PowerSwitcherDao_NetDataSource_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete NetDataSource that overrides the base class's hooks to supply the open helper, the
 * invalidation tracker, table clearing, the converter map and the auto-migration lists, plus one
 * getter for each DAO. Unchecked and deprecation warnings are suppressed for the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NetDataSource_Impl extends NetDataSource {
  // Cached PowerPointDao, null until powerPointDao() first runs. It is volatile so the getter's
  // unlocked first read sees either null or a fully built object, never a half-constructed one.
  private volatile PowerPointDao _powerPointDao;

  // Holds the changer DAO once built. It is written only inside the lock on this database and read
  // without the lock afterwards.
  private volatile PowerChangerDao _powerChangerDao;

  // Single PowerPoleDao instance for this database. After the first call to powerPoleDao() it
  // stays set for the object's lifetime.
  private volatile PowerPoleDao _powerPoleDao;

  // Lazily filled cache for powerPhyPoleDao(). Volatile publication is what makes the unlocked
  // null check in that getter sound.
  private volatile PowerPhyPoleDao _powerPhyPoleDao;

  // Cache behind powerBreakPointDao(). It starts null and is assigned at most once.
  private volatile PowerBreakPointDao _powerBreakPointDao;

  // Stores the bracket DAO after its first request. No code here ever sets it back to null.
  private volatile PowerBracketDao _powerBracketDao;

  // Cache for the distributor DAO, shared by all threads that call powerDistributorDao().
  private volatile PowerDistributorDao _powerDistributorDao;

  // Cache for the switcher DAO. Its volatile write happens under the lock on this database.
  private volatile PowerSwitcherDao _powerSwitcherDao;

  // Holds the ring distributor DAO once built. Until then it is null.
  private volatile PowerRingDistributorDao _powerRingDistributorDao;

  // Cache for the box DAO, filled on the first call to powerBoxDao().
  private volatile PowerBoxDao _powerBoxDao;

  // Cache for the box item DAO, filled on the first call to powerBoxItemDao().
  private volatile PowerBoxItemDao _powerBoxItemDao;

  // Cache for the line DAO. It follows the same once-only rule as the other DAO fields.
  private volatile PowerLineDao _powerLineDao;

  // Cache for the network DAO. It is read without a lock once it is set.
  private volatile PowerNetworkDao _powerNetworkDao;

  // Cache for the assets owner DAO, created on first demand.
  private volatile PowerAssetsOwnerDao _powerAssetsOwnerDao;

  // Cache for the customer DAO, created on first demand.
  private volatile PowerCustomerDao _powerCustomerDao;

  // Cache for the picture DAO. It stays null if powerPictureDao() is never called.
  private volatile PowerPictureDao _powerPictureDao;

  // Cache for the span DAO, written once under the lock on this database.
  private volatile PowerSpanDao _powerSpanDao;

  // Cache for the lighthouse DAO, written once under the lock on this database.
  private volatile PowerLighthouseDao _powerLighthouseDao;

  // Cache for the light bridge DAO, the last of the nineteen lazily built DAO fields.
  private volatile PowerLightBridgeDao _powerLightBridgeDao;

  // Builds the SQLite open helper that the base class uses for every connection. All schema
  // creation, migration, opening and validation for the file are routed through the anonymous
  // delegate defined here.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built with 2 as the schema version. The two hash strings after it are what
    // RoomOpenHelper compares with the hash stored in the file, and opening throws if the stored
    // value matches neither. The first string is the same value that createAllTables writes into
    // room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Runs for a new database file, and again after dropAllTables on a destructive fallback. IF
      // NOT EXISTS keeps any table already present instead of failing. No table declares a foreign
      // key or an index, which is why each validation block expects empty sets.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Point rows keep their position as NOT NULL REAL values (lat, lon, alt, accuracy) and
        // have no point_id column. Most of the other tables carry a point_id column instead.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_point` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `alt` REAL NOT NULL, `accuracy` REAL NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `_visible` INTEGER NOT NULL)");
        // verify_status is the first of several columns with a DEFAULT, so an insert that leaves
        // it out stores 0. onValidateSchema expects the matching default string "0", so the clause
        // and that string must change together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_changer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `number` TEXT, `name` TEXT, `is_assets_private` INTEGER NOT NULL, `assets_owner_number` TEXT, `assets_owner_name` TEXT, `type` INTEGER NOT NULL, `switcher_count` INTEGER NOT NULL, `img_full` TEXT, `img_name` TEXT, `img_station` TEXT, `desc` TEXT, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // high, phy_type, nature_type and is_many_line are NOT NULL integers with no default, so
        // SQLite rejects an insert that leaves any of them out. Only the TEXT columns here may
        // hold NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_phy_pole` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `high` INTEGER NOT NULL, `phy_type` INTEGER NOT NULL, `nature_type` INTEGER NOT NULL, `is_many_line` INTEGER NOT NULL, `is_assets_private` INTEGER NOT NULL, `assets_owner_number` TEXT, `assets_owner_name` TEXT, `desc` TEXT, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // Holds both a point_id and a phy_pole_id. is_superior is the only column in the schema
        // that defaults to 1, so a row inserted without it reads back as 1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_pole` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `phy_pole_id` INTEGER NOT NULL, `prefix` TEXT, `number` TEXT, `desc` TEXT, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `is_superior` INTEGER NOT NULL DEFAULT 1, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // inputs and outputs are NOT NULL integers with no default, unlike the verify_status
        // column that follows them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_distributor` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `inputs` INTEGER NOT NULL, `outputs` INTEGER NOT NULL, `img_full` TEXT, `img_name` TEXT, `desc` TEXT, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // The ring distributor, switcher, break point and bracket tables share the same eight
        // columns. A change meant for all of them has to be copied into each of these statements
        // and into each matching validation block.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_ring_distributor` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `img_full` TEXT, `desc` TEXT, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // Same column list as the ring distributor table; only the table name differs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_switcher` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `img_full` TEXT, `desc` TEXT, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // Again the shared eight-column layout: id, point_id, name, img_full, desc, the two
        // timestamps and verify_status.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_break_point` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `img_full` TEXT, `desc` TEXT, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // rows and cols are NOT NULL integer counts. Item rows store box_row_index and
        // box_col_index next to a box_id value, but no constraint ties those indices to these
        // counts or that id to this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_box` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `changer_number` TEXT, `changer_name` TEXT, `number` TEXT, `rows` INTEGER NOT NULL, `cols` INTEGER NOT NULL, `img_full` TEXT, `img_items` TEXT, `img_number` TEXT, `img_super` TEXT, `desc` TEXT, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // Has neither a verify_status column nor any DEFAULT clause, so every NOT NULL column,
        // including both timestamps, must be given on insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_box_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `box_id` INTEGER NOT NULL, `box_row_index` INTEGER NOT NULL, `box_col_index` INTEGER NOT NULL, `number` TEXT, `img_number` TEXT, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL)");
        // Keeps underscore-prefixed fields (_line_width, _line_color, _visible) next to the other
        // fields. Of those three, only _line_color may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_line` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `number` TEXT, `name` TEXT, `type` INTEGER NOT NULL, `hook_line_number` TEXT, `voltage` INTEGER NOT NULL, `company_id` INTEGER NOT NULL, `manager_id` INTEGER NOT NULL, `desc` TEXT, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `_line_width` INTEGER NOT NULL, `_line_color` TEXT, `_visible` INTEGER NOT NULL)");
        // Each row holds four NOT NULL integers: line_id, point_id, super_line_id and
        // super_point_id. wire_length is a REAL. Without foreign keys, SQLite does not check that
        // these values match rows in any other table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_network` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `line_id` INTEGER NOT NULL, `point_id` INTEGER NOT NULL, `super_line_id` INTEGER NOT NULL, `super_point_id` INTEGER NOT NULL, `wire_length` REAL NOT NULL, `wire_type` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL)");
        // Has no point_id. Apart from id and the two timestamps, every column is nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_customer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `customer_number` TEXT, `meter_number` TEXT, `address` TEXT, `mobile` TEXT, `tel` TEXT, `desc` TEXT, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL)");
        // Stores its own lat, lon and alt as NOT NULL REAL values rather than a point_id
        // reference.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_assets_owner` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `number` TEXT, `address` TEXT, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `alt` REAL NOT NULL, `img_nameplate` TEXT, `desc` TEXT, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL)");
        // Keyed by pole_id rather than point_id. Each column name here must match a key in the
        // picture validation block exactly, or the schema check fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_picture` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pole_id` INTEGER NOT NULL, `lable` TEXT, `url` TEXT, `desc` TEXT, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL)");
        // Another table with the shared eight-column layout used by the switcher and break point
        // tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_bracket` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `img_full` TEXT, `desc` TEXT, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // Besides img_full it has img_pole_number and img_property TEXT columns, and a NOT NULL
        // type integer with no default.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_span` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `name` TEXT, `img_full` TEXT, `img_pole_number` TEXT, `img_property` TEXT, `desc` TEXT, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // light_count defaults to 0 and light_capacity, a REAL, to 0.0. The validation block
        // expects the default strings "0" and "0.0", so these clauses and those strings must stay
        // in step.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_lighthouse` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `img_full` TEXT, `img_spot` TEXT, `desc` TEXT, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0, `light_count` INTEGER NOT NULL DEFAULT 0, `light_capacity` REAL NOT NULL DEFAULT 0.0)");
        // Same as the lighthouse table plus a length INTEGER defaulting to 0. Its position among
        // the columns does not matter to validation, because columns are compared through a map
        // keyed by name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_light_bridge` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `img_full` TEXT, `img_spot` TEXT, `desc` TEXT, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0, `light_count` INTEGER NOT NULL DEFAULT 0, `length` INTEGER NOT NULL DEFAULT 0, `light_capacity` REAL NOT NULL DEFAULT 0.0)");
        // room_master_table holds the identity hash that RoomOpenHelper reads on later opens. It
        // is left out of dropAllTables, the invalidation tracker and clearAllTables, so clearing
        // leaves it in place and a destructive migration rewrites it rather than removing it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single row and overwrites any earlier hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1b9d0818d00e220dfa2b38b40b9fb76d')");
      }

      // Drops the nineteen data tables, then lets each registered callback react. On a destructive
      // fallback, RoomOpenHelper calls this and then createAllTables, so any data in these tables
      // is lost.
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
        _db.execSQL("DROP TABLE IF EXISTS `t_power_span`");
        _db.execSQL("DROP TABLE IF EXISTS `t_power_lighthouse`");
        _db.execSQL("DROP TABLE IF EXISTS `t_power_light_bridge`");
        // mCallbacks is the base class's list of callbacks from the builder and can be null when
        // none were added, hence the check. Callbacks run in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once the tables exist on a new file. It only forwards the database to each callback
      // in registration order, for example to seed rows.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open of the file after creation or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Order matters here: the base class's database reference and the invalidation tracker are
        // set up before any callback's onOpen receives the database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migration steps. DBUtil drops any triggers Room uses to keep FTS tables in
      // sync, so migrations can alter tables without those triggers firing.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected shape of each table, reads the actual shape from the file with
      // TableInfo.read, and compares the two with equals. The first mismatch returns a failed
      // result and the remaining tables are not checked. RoomOpenHelper raises an exception on a
      // failed result, so any column edit in createAllTables needs the same edit in the matching
      // block here.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives the name, SQL type, NOT NULL flag, primary-key position, default value
        // and origin. For example, id is INTEGER, NOT NULL and key position 1, while every other
        // column has position 0, meaning it is not part of the key. The initial capacity 9 equals
        // the column count.
        final HashMap<String, TableInfo.Column> _columnsPower_point = new HashMap<String, TableInfo.Column>(9);
        _columnsPower_point.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_point.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_point.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_point.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_point.put("alt", new TableInfo.Column("alt", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_point.put("accuracy", new TableInfo.Column("accuracy", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_point.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_point.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_point.put("_visible", new TableInfo.Column("_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets mirror the CREATE statement, which declares neither.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPower_point = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPower_point = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPower_point = new TableInfo("t_power_point", _columnsPower_point, _foreignKeysPower_point, _indicesPower_point);
        // Reads columns, foreign keys and indices from the file as it is now. A missing table
        // reads back with no columns, so it also fails the comparison.
        final TableInfo _existingPower_point = TableInfo.read(_db, "t_power_point");
        // The failure message pairs the table name with its bean class and prints the expected
        // layout, then the found one. That text is what appears in the resulting exception.
        if (!_infoPower_point.equals(_existingPower_point)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_point(com.lib.railway.power.beans.PowerPoint).\n"
                  + " Expected:\n" + _infoPower_point + "\n"
                  + " Found:\n" + _existingPower_point);
        }
        // Sixteen columns. verify_status is the only one given a default, the string "0", matching
        // DEFAULT 0 in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsPower_changer = new HashMap<String, TableInfo.Column>(16);
        _columnsPower_changer.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_changer.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // TEXT columns pass false for NOT NULL because the CREATE statement lets them hold NULL.
        // Flipping the flag here without changing the statement makes validation fail.
        _columnsPower_changer.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_changer.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_changer.put("is_assets_private", new TableInfo.Column("is_assets_private", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_changer.put("assets_owner_number", new TableInfo.Column("assets_owner_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_changer.put("assets_owner_name", new TableInfo.Column("assets_owner_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_changer.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_changer.put("switcher_count", new TableInfo.Column("switcher_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_changer.put("img_full", new TableInfo.Column("img_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_changer.put("img_name", new TableInfo.Column("img_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_changer.put("img_station", new TableInfo.Column("img_station", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_changer.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_changer.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_changer.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_changer.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPower_changer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPower_changer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPower_changer = new TableInfo("t_power_changer", _columnsPower_changer, _foreignKeysPower_changer, _indicesPower_changer);
        final TableInfo _existingPower_changer = TableInfo.read(_db, "t_power_changer");
        if (!_infoPower_changer.equals(_existingPower_changer)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_changer(com.lib.railway.power.beans.PowerChanger).\n"
                  + " Expected:\n" + _infoPower_changer + "\n"
                  + " Found:\n" + _existingPower_changer);
        }
        // Thirteen columns. Every INTEGER here is NOT NULL and the three TEXT columns are
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsPower_phy_pole = new HashMap<String, TableInfo.Column>(13);
        _columnsPower_phy_pole.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_phy_pole.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_phy_pole.put("high", new TableInfo.Column("high", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_phy_pole.put("phy_type", new TableInfo.Column("phy_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_phy_pole.put("nature_type", new TableInfo.Column("nature_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_phy_pole.put("is_many_line", new TableInfo.Column("is_many_line", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_phy_pole.put("is_assets_private", new TableInfo.Column("is_assets_private", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_phy_pole.put("assets_owner_number", new TableInfo.Column("assets_owner_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_phy_pole.put("assets_owner_name", new TableInfo.Column("assets_owner_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_phy_pole.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_phy_pole.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_phy_pole.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_phy_pole.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPower_phy_pole = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPower_phy_pole = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPower_phy_pole = new TableInfo("t_power_phy_pole", _columnsPower_phy_pole, _foreignKeysPower_phy_pole, _indicesPower_phy_pole);
        final TableInfo _existingPower_phy_pole = TableInfo.read(_db, "t_power_phy_pole");
        if (!_infoPower_phy_pole.equals(_existingPower_phy_pole)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_phy_pole(com.lib.railway.power.beans.PowerPhyPole).\n"
                  + " Expected:\n" + _infoPower_phy_pole + "\n"
                  + " Found:\n" + _existingPower_phy_pole);
        }
        // Ten columns. is_superior expects default "1" and verify_status expects "0", matching the
        // two DEFAULT clauses of the pole table.
        final HashMap<String, TableInfo.Column> _columnsPower_pole = new HashMap<String, TableInfo.Column>(10);
        _columnsPower_pole.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_pole.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_pole.put("phy_pole_id", new TableInfo.Column("phy_pole_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_pole.put("prefix", new TableInfo.Column("prefix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_pole.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_pole.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_pole.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_pole.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_pole.put("is_superior", new TableInfo.Column("is_superior", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_pole.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPower_pole = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPower_pole = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPower_pole = new TableInfo("t_power_pole", _columnsPower_pole, _foreignKeysPower_pole, _indicesPower_pole);
        final TableInfo _existingPower_pole = TableInfo.read(_db, "t_power_pole");
        if (!_infoPower_pole.equals(_existingPower_pole)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_pole(com.lib.railway.power.beans.PowerPole).\n"
                  + " Expected:\n" + _infoPower_pole + "\n"
                  + " Found:\n" + _existingPower_pole);
        }
        // Eleven columns, including the NOT NULL inputs and outputs counts, which have no default.
        final HashMap<String, TableInfo.Column> _columnsPower_distributor = new HashMap<String, TableInfo.Column>(11);
        _columnsPower_distributor.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_distributor.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_distributor.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_distributor.put("inputs", new TableInfo.Column("inputs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_distributor.put("outputs", new TableInfo.Column("outputs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_distributor.put("img_full", new TableInfo.Column("img_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_distributor.put("img_name", new TableInfo.Column("img_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_distributor.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_distributor.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_distributor.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_distributor.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPower_distributor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPower_distributor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPower_distributor = new TableInfo("t_power_distributor", _columnsPower_distributor, _foreignKeysPower_distributor, _indicesPower_distributor);
        final TableInfo _existingPower_distributor = TableInfo.read(_db, "t_power_distributor");
        if (!_infoPower_distributor.equals(_existingPower_distributor)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_distributor(com.lib.railway.power.beans.PowerDistributor).\n"
                  + " Expected:\n" + _infoPower_distributor + "\n"
                  + " Found:\n" + _existingPower_distributor);
        }
        // Eight columns in the layout shared with the switcher, break point and bracket blocks.
        // Only the table name, the variable names and the bean class in the message differ.
        final HashMap<String, TableInfo.Column> _columnsPower_ring_distributor = new HashMap<String, TableInfo.Column>(8);
        _columnsPower_ring_distributor.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_ring_distributor.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_ring_distributor.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_ring_distributor.put("img_full", new TableInfo.Column("img_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_ring_distributor.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_ring_distributor.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_ring_distributor.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_ring_distributor.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPower_ring_distributor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPower_ring_distributor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPower_ring_distributor = new TableInfo("t_power_ring_distributor", _columnsPower_ring_distributor, _foreignKeysPower_ring_distributor, _indicesPower_ring_distributor);
        final TableInfo _existingPower_ring_distributor = TableInfo.read(_db, "t_power_ring_distributor");
        if (!_infoPower_ring_distributor.equals(_existingPower_ring_distributor)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_ring_distributor(com.lib.railway.power.beans.PowerRingDistributor).\n"
                  + " Expected:\n" + _infoPower_ring_distributor + "\n"
                  + " Found:\n" + _existingPower_ring_distributor);
        }
        // Switcher check. Its columns, flags and defaults are identical to the ring distributor
        // block.
        final HashMap<String, TableInfo.Column> _columnsPower_switcher = new HashMap<String, TableInfo.Column>(8);
        _columnsPower_switcher.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_switcher.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_switcher.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_switcher.put("img_full", new TableInfo.Column("img_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_switcher.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_switcher.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_switcher.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_switcher.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPower_switcher = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPower_switcher = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPower_switcher = new TableInfo("t_power_switcher", _columnsPower_switcher, _foreignKeysPower_switcher, _indicesPower_switcher);
        final TableInfo _existingPower_switcher = TableInfo.read(_db, "t_power_switcher");
        if (!_infoPower_switcher.equals(_existingPower_switcher)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_switcher(com.lib.railway.power.beans.PowerSwitcher).\n"
                  + " Expected:\n" + _infoPower_switcher + "\n"
                  + " Found:\n" + _existingPower_switcher);
        }
        // Break point check with the same eight-column layout.
        final HashMap<String, TableInfo.Column> _columnsPower_break_point = new HashMap<String, TableInfo.Column>(8);
        _columnsPower_break_point.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_break_point.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_break_point.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_break_point.put("img_full", new TableInfo.Column("img_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_break_point.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_break_point.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_break_point.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_break_point.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPower_break_point = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPower_break_point = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPower_break_point = new TableInfo("t_power_break_point", _columnsPower_break_point, _foreignKeysPower_break_point, _indicesPower_break_point);
        final TableInfo _existingPower_break_point = TableInfo.read(_db, "t_power_break_point");
        if (!_infoPower_break_point.equals(_existingPower_break_point)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_break_point(com.lib.railway.power.beans.PowerBreakPoint).\n"
                  + " Expected:\n" + _infoPower_break_point + "\n"
                  + " Found:\n" + _existingPower_break_point);
        }
        // Sixteen columns. rows and cols are NOT NULL, and the four image fields plus the changer
        // fields are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsPower_box = new HashMap<String, TableInfo.Column>(16);
        _columnsPower_box.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_box.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_box.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_box.put("changer_number", new TableInfo.Column("changer_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_box.put("changer_name", new TableInfo.Column("changer_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_box.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_box.put("rows", new TableInfo.Column("rows", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_box.put("cols", new TableInfo.Column("cols", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_box.put("img_full", new TableInfo.Column("img_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_box.put("img_items", new TableInfo.Column("img_items", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_box.put("img_number", new TableInfo.Column("img_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_box.put("img_super", new TableInfo.Column("img_super", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_box.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_box.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_box.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_box.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPower_box = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPower_box = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPower_box = new TableInfo("t_power_box", _columnsPower_box, _foreignKeysPower_box, _indicesPower_box);
        final TableInfo _existingPower_box = TableInfo.read(_db, "t_power_box");
        if (!_infoPower_box.equals(_existingPower_box)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_box(com.lib.railway.power.beans.PowerBox).\n"
                  + " Expected:\n" + _infoPower_box + "\n"
                  + " Found:\n" + _existingPower_box);
        }
        // Eight columns with no default value anywhere, matching the CREATE statement's lack of
        // DEFAULT clauses.
        final HashMap<String, TableInfo.Column> _columnsPower_box_item = new HashMap<String, TableInfo.Column>(8);
        _columnsPower_box_item.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_box_item.put("box_id", new TableInfo.Column("box_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_box_item.put("box_row_index", new TableInfo.Column("box_row_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_box_item.put("box_col_index", new TableInfo.Column("box_col_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_box_item.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_box_item.put("img_number", new TableInfo.Column("img_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_box_item.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_box_item.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPower_box_item = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPower_box_item = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPower_box_item = new TableInfo("t_power_box_item", _columnsPower_box_item, _foreignKeysPower_box_item, _indicesPower_box_item);
        final TableInfo _existingPower_box_item = TableInfo.read(_db, "t_power_box_item");
        if (!_infoPower_box_item.equals(_existingPower_box_item)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_box_item(com.lib.railway.power.beans.PowerBoxItem).\n"
                  + " Expected:\n" + _infoPower_box_item + "\n"
                  + " Found:\n" + _existingPower_box_item);
        }
        // Fourteen columns. The three underscore fields are checked like the others, so their
        // types and NULL rules are fixed too.
        final HashMap<String, TableInfo.Column> _columnsPower_line = new HashMap<String, TableInfo.Column>(14);
        _columnsPower_line.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_line.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_line.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_line.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_line.put("hook_line_number", new TableInfo.Column("hook_line_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_line.put("voltage", new TableInfo.Column("voltage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_line.put("company_id", new TableInfo.Column("company_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_line.put("manager_id", new TableInfo.Column("manager_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_line.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_line.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_line.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_line.put("_line_width", new TableInfo.Column("_line_width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_line.put("_line_color", new TableInfo.Column("_line_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_line.put("_visible", new TableInfo.Column("_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPower_line = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPower_line = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPower_line = new TableInfo("t_power_line", _columnsPower_line, _foreignKeysPower_line, _indicesPower_line);
        final TableInfo _existingPower_line = TableInfo.read(_db, "t_power_line");
        if (!_infoPower_line.equals(_existingPower_line)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_line(com.lib.railway.power.beans.PowerLine).\n"
                  + " Expected:\n" + _infoPower_line + "\n"
                  + " Found:\n" + _existingPower_line);
        }
        // Nine columns. wire_length must read back as REAL, and the four id-like integers as NOT
        // NULL.
        final HashMap<String, TableInfo.Column> _columnsPower_network = new HashMap<String, TableInfo.Column>(9);
        _columnsPower_network.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_network.put("line_id", new TableInfo.Column("line_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_network.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_network.put("super_line_id", new TableInfo.Column("super_line_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_network.put("super_point_id", new TableInfo.Column("super_point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_network.put("wire_length", new TableInfo.Column("wire_length", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_network.put("wire_type", new TableInfo.Column("wire_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_network.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_network.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPower_network = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPower_network = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPower_network = new TableInfo("t_power_network", _columnsPower_network, _foreignKeysPower_network, _indicesPower_network);
        final TableInfo _existingPower_network = TableInfo.read(_db, "t_power_network");
        if (!_infoPower_network.equals(_existingPower_network)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_network(com.lib.railway.power.beans.PowerNetwork).\n"
                  + " Expected:\n" + _infoPower_network + "\n"
                  + " Found:\n" + _existingPower_network);
        }
        // Ten columns. Only id and the two timestamps are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsPower_customer = new HashMap<String, TableInfo.Column>(10);
        _columnsPower_customer.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_customer.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_customer.put("customer_number", new TableInfo.Column("customer_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_customer.put("meter_number", new TableInfo.Column("meter_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_customer.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_customer.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_customer.put("tel", new TableInfo.Column("tel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_customer.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_customer.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_customer.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPower_customer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPower_customer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPower_customer = new TableInfo("t_power_customer", _columnsPower_customer, _foreignKeysPower_customer, _indicesPower_customer);
        final TableInfo _existingPower_customer = TableInfo.read(_db, "t_power_customer");
        if (!_infoPower_customer.equals(_existingPower_customer)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_customer(com.lib.railway.power.beans.PowerCustomer).\n"
                  + " Expected:\n" + _infoPower_customer + "\n"
                  + " Found:\n" + _existingPower_customer);
        }
        // Eleven columns, with lat, lon and alt expected as NOT NULL REAL.
        final HashMap<String, TableInfo.Column> _columnsPower_assets_owner = new HashMap<String, TableInfo.Column>(11);
        _columnsPower_assets_owner.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_assets_owner.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_assets_owner.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_assets_owner.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_assets_owner.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_assets_owner.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_assets_owner.put("alt", new TableInfo.Column("alt", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_assets_owner.put("img_nameplate", new TableInfo.Column("img_nameplate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_assets_owner.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_assets_owner.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_assets_owner.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPower_assets_owner = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPower_assets_owner = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPower_assets_owner = new TableInfo("t_power_assets_owner", _columnsPower_assets_owner, _foreignKeysPower_assets_owner, _indicesPower_assets_owner);
        final TableInfo _existingPower_assets_owner = TableInfo.read(_db, "t_power_assets_owner");
        if (!_infoPower_assets_owner.equals(_existingPower_assets_owner)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_assets_owner(com.lib.railway.power.beans.PowerAssetsOwner).\n"
                  + " Expected:\n" + _infoPower_assets_owner + "\n"
                  + " Found:\n" + _existingPower_assets_owner);
        }
        // Seven columns, keyed by the names used in the picture CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsPower_picture = new HashMap<String, TableInfo.Column>(7);
        _columnsPower_picture.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_picture.put("pole_id", new TableInfo.Column("pole_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_picture.put("lable", new TableInfo.Column("lable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_picture.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_picture.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_picture.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_picture.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPower_picture = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPower_picture = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPower_picture = new TableInfo("t_power_picture", _columnsPower_picture, _foreignKeysPower_picture, _indicesPower_picture);
        final TableInfo _existingPower_picture = TableInfo.read(_db, "t_power_picture");
        if (!_infoPower_picture.equals(_existingPower_picture)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_picture(com.lib.railway.power.beans.PowerPicture).\n"
                  + " Expected:\n" + _infoPower_picture + "\n"
                  + " Found:\n" + _existingPower_picture);
        }
        // Bracket check, once more the shared eight-column layout with verify_status defaulting to
        // "0".
        final HashMap<String, TableInfo.Column> _columnsPower_bracket = new HashMap<String, TableInfo.Column>(8);
        _columnsPower_bracket.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_bracket.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_bracket.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_bracket.put("img_full", new TableInfo.Column("img_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_bracket.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_bracket.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_bracket.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_bracket.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPower_bracket = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPower_bracket = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPower_bracket = new TableInfo("t_power_bracket", _columnsPower_bracket, _foreignKeysPower_bracket, _indicesPower_bracket);
        final TableInfo _existingPower_bracket = TableInfo.read(_db, "t_power_bracket");
        if (!_infoPower_bracket.equals(_existingPower_bracket)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_bracket(com.lib.railway.power.beans.PowerBracket).\n"
                  + " Expected:\n" + _infoPower_bracket + "\n"
                  + " Found:\n" + _existingPower_bracket);
        }
        // Eleven columns, including the two extra image TEXT fields and the NOT NULL type integer.
        final HashMap<String, TableInfo.Column> _columnsPower_span = new HashMap<String, TableInfo.Column>(11);
        _columnsPower_span.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_span.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_span.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_span.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_span.put("img_full", new TableInfo.Column("img_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_span.put("img_pole_number", new TableInfo.Column("img_pole_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_span.put("img_property", new TableInfo.Column("img_property", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_span.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_span.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_span.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_span.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPower_span = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPower_span = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPower_span = new TableInfo("t_power_span", _columnsPower_span, _foreignKeysPower_span, _indicesPower_span);
        final TableInfo _existingPower_span = TableInfo.read(_db, "t_power_span");
        if (!_infoPower_span.equals(_existingPower_span)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_span(com.lib.railway.power.beans.PowerSpan).\n"
                  + " Expected:\n" + _infoPower_span + "\n"
                  + " Found:\n" + _existingPower_span);
        }
        // Eleven columns with three defaults: verify_status "0", light_count "0" and
        // light_capacity "0.0".
        final HashMap<String, TableInfo.Column> _columnsPower_lighthouse = new HashMap<String, TableInfo.Column>(11);
        _columnsPower_lighthouse.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_lighthouse.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_lighthouse.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_lighthouse.put("img_full", new TableInfo.Column("img_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_lighthouse.put("img_spot", new TableInfo.Column("img_spot", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_lighthouse.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_lighthouse.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_lighthouse.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_lighthouse.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_lighthouse.put("light_count", new TableInfo.Column("light_count", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_lighthouse.put("light_capacity", new TableInfo.Column("light_capacity", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPower_lighthouse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPower_lighthouse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPower_lighthouse = new TableInfo("t_power_lighthouse", _columnsPower_lighthouse, _foreignKeysPower_lighthouse, _indicesPower_lighthouse);
        final TableInfo _existingPower_lighthouse = TableInfo.read(_db, "t_power_lighthouse");
        if (!_infoPower_lighthouse.equals(_existingPower_lighthouse)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_lighthouse(com.lib.railway.power.beans.PowerLighthouse).\n"
                  + " Expected:\n" + _infoPower_lighthouse + "\n"
                  + " Found:\n" + _existingPower_lighthouse);
        }
        // Twelve columns. Compared with the lighthouse block it adds length with default "0". The
        // HashMap comparison ignores insertion order, so only names and attributes count.
        final HashMap<String, TableInfo.Column> _columnsPower_light_bridge = new HashMap<String, TableInfo.Column>(12);
        _columnsPower_light_bridge.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_light_bridge.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_light_bridge.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_light_bridge.put("img_full", new TableInfo.Column("img_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_light_bridge.put("img_spot", new TableInfo.Column("img_spot", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_light_bridge.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_light_bridge.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_light_bridge.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_light_bridge.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_light_bridge.put("light_count", new TableInfo.Column("light_count", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_light_bridge.put("length", new TableInfo.Column("length", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsPower_light_bridge.put("light_capacity", new TableInfo.Column("light_capacity", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPower_light_bridge = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPower_light_bridge = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPower_light_bridge = new TableInfo("t_power_light_bridge", _columnsPower_light_bridge, _foreignKeysPower_light_bridge, _indicesPower_light_bridge);
        final TableInfo _existingPower_light_bridge = TableInfo.read(_db, "t_power_light_bridge");
        if (!_infoPower_light_bridge.equals(_existingPower_light_bridge)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_light_bridge(com.lib.railway.power.beans.PowerLightBridge).\n"
                  + " Expected:\n" + _infoPower_light_bridge + "\n"
                  + " Found:\n" + _existingPower_light_bridge);
        }
        // Reached only when all nineteen tables matched. The message is null because there is
        // nothing to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1b9d0818d00e220dfa2b38b40b9fb76d", "885f00ab726008e9366ce01cc7d7dee6");
    // Ties the app context and the database name from the builder configuration to the callback
    // above, so every create, upgrade and open of that file goes through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory comes from the builder configuration. The helper it returns is what
    // getOpenHelper() hands back later, as used in clearAllTables.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // There are no shadow tables and no views, so both maps are empty. The varargs list names the
  // nineteen tables whose changes observers can follow, and each name must match a created table
  // exactly.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_power_point","t_power_changer","t_power_phy_pole","t_power_pole","t_power_distributor","t_power_ring_distributor","t_power_switcher","t_power_break_point","t_power_box","t_power_box_item","t_power_line","t_power_network","t_power_customer","t_power_assets_owner","t_power_picture","t_power_bracket","t_power_span","t_power_lighthouse","t_power_light_bridge");
  }

  // Empties every data table in one transaction, then checkpoints the write-ahead log and compacts
  // the file when it can.
  @Override
  public void clearAllTables() {
    // Unless the builder allowed main-thread queries, this throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so either every table is emptied or, if one statement
      // throws, the rollback leaves them all as they were.
      super.beginTransaction();
      // DELETE without WHERE keeps each table's AUTOINCREMENT counter in sqlite_sequence, so ids
      // keep rising. If t_power_point once reached id 57, the first row inserted after clearing
      // gets 58.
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
      _db.execSQL("DELETE FROM `t_power_span`");
      _db.execSQL("DELETE FROM `t_power_lighthouse`");
      _db.execSQL("DELETE FROM `t_power_light_bridge`");
      // Success is marked only after the last delete. An exception skips this line and goes to
      // finally, where endTransaction then rolls back.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, closing this transaction before the maintenance
      // steps below.
      super.endTransaction();
      // The cursor is closed at once because only the side effect matters: a full checkpoint
      // writes the logged pages back into the main database file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when the caller has not
      // wrapped this call in an outer one. VACUUM then rebuilds the file to release the space
      // freed by the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports through
  // getRequiredConverters. The base class uses this map to match DAOs with the type converters
  // given to the builder. All nineteen DAOs are listed, and each key is paired with its own
  // implementation class.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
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
    _typeConvertersMap.put(PowerSpanDao.class, PowerSpanDao_NetDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerLighthouseDao.class, PowerLighthouseDao_NetDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(PowerLightBridgeDao.class, PowerLightBridgeDao_NetDataSource_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration needs a spec class, so an empty mutable set is returned.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto-migrations are defined. Arrays.asList() with no arguments gives an empty fixed-size
  // list, so upgrades depend only on migrations or fallback settings given to the builder.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Double-checked lazy creation. The unlocked read serves the cached DAO on the fast path. On a
  // miss, the lock on this database ensures only one implementation is built even when threads
  // race, and every later call returns that same instance, constructed with this database.
  @Override
  public PowerPointDao powerPointDao() {
    if (_powerPointDao != null) {
      return _powerPointDao;
    } else {
      synchronized(this) {
        if(_powerPointDao == null) {
          _powerPointDao = new PowerPointDao_NetDataSource_Impl(this);
        }
        return _powerPointDao;
      }
    }
  }

  // Same pattern for the changer DAO. The second null check inside the lock stops a thread that
  // waited for the lock from building a duplicate.
  @Override
  public PowerChangerDao powerChangerDao() {
    if (_powerChangerDao != null) {
      return _powerChangerDao;
    } else {
      synchronized(this) {
        if(_powerChangerDao == null) {
          _powerChangerDao = new PowerChangerDao_NetDataSource_Impl(this);
        }
        return _powerChangerDao;
      }
    }
  }

  // Returns the one pole DAO for this database. It is created on the first call and kept in
  // _powerPoleDao for the object's lifetime.
  @Override
  public PowerPoleDao powerPoleDao() {
    if (_powerPoleDao != null) {
      return _powerPoleDao;
    } else {
      synchronized(this) {
        if(_powerPoleDao == null) {
          _powerPoleDao = new PowerPoleDao_NetDataSource_Impl(this);
        }
        return _powerPoleDao;
      }
    }
  }

  // Lazily builds the phy pole DAO. Every getter locks on this same object, so first calls to
  // different DAOs briefly serialize, while cached reads never lock.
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

  // Break point DAO getter. Once the volatile field is non-null, calls return without taking the
  // lock.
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

  // The bracket DAO is constructed with this database instance and cached in _powerBracketDao. No
  // code here ever resets that field.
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

  // The first call builds and caches the distributor DAO, and each later call returns the cached
  // object.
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

  // Switcher DAO getter. The return inside the synchronized block reads the field again, so a
  // thread that lost the race gets the winner's instance.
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

  // Ring distributor DAO getter, following the same lock-then-recheck order as the other getters.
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

  // Returns the shared box DAO, creating it under the lock only if no earlier call has done so.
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

  // Box item DAO getter. Concurrent first calls still end up sharing a single instance.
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

  // Line DAO getter. The field is assigned inside the lock before it is returned, so every caller
  // sees the same object.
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

  // Returns the network DAO, built once and passed this database at construction.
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

  // Assets owner DAO getter. The fast path skips synchronization after the first call.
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

  // Customer DAO getter. It creates the implementation at most once per database object.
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

  // Picture DAO getter. Like every getter here, it never returns null, because the locked branch
  // always assigns the field before returning it.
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

  // Span DAO getter, using the same double-checked creation as the other DAO accessors.
  @Override
  public PowerSpanDao powerSpanDao() {
    if (_powerSpanDao != null) {
      return _powerSpanDao;
    } else {
      synchronized(this) {
        if(_powerSpanDao == null) {
          _powerSpanDao = new PowerSpanDao_NetDataSource_Impl(this);
        }
        return _powerSpanDao;
      }
    }
  }

  // Lighthouse DAO getter. Its volatile field publishes the built object to readers that never
  // lock.
  @Override
  public PowerLighthouseDao powerLighthouseDao() {
    if (_powerLighthouseDao != null) {
      return _powerLighthouseDao;
    } else {
      synchronized(this) {
        if(_powerLighthouseDao == null) {
          _powerLighthouseDao = new PowerLighthouseDao_NetDataSource_Impl(this);
        }
        return _powerLighthouseDao;
      }
    }
  }

  // Light bridge DAO getter, the last of the nineteen lazily created and shared DAO accessors.
  @Override
  public PowerLightBridgeDao powerLightBridgeDao() {
    if (_powerLightBridgeDao != null) {
      return _powerLightBridgeDao;
    } else {
      synchronized(this) {
        if(_powerLightBridgeDao == null) {
          _powerLightBridgeDao = new PowerLightBridgeDao_NetDataSource_Impl(this);
        }
        return _powerLightBridgeDao;
      }
    }
  }
}
