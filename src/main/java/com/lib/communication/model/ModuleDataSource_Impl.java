/*
 * Defines the SQLite database for a module that stores location points, lines, the links between
 * them, customers and a dozen kinds of field device, with each kind reached through its own lazily
 * created DAO. createOpenHelper builds a RoomOpenHelper delegate. The delegate creates all fifteen
 * tables at schema version 6 for a new file, drops them on destructive migration, and on every
 * open checks each table's columns against the expected shape. The fifteen table names recur in
 * the create, drop, invalidation-tracking and clearAllTables lists, so adding or renaming a table
 * means editing all four together.
 */
package com.lib.communication.model;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lib.communication.model.dao.CommCustomerDao;
import com.lib.communication.model.dao.CommCustomerDao_ModuleDataSource_Impl;
import com.lib.communication.model.dao.CommLineDao;
import com.lib.communication.model.dao.CommLineDao_ModuleDataSource_Impl;
import com.lib.communication.model.dao.CommNetworkDao;
import com.lib.communication.model.dao.CommNetworkDao_ModuleDataSource_Impl;
import com.lib.communication.model.dao.CommPointDao;
import com.lib.communication.model.dao.CommPointDao_ModuleDataSource_Impl;
import com.lib.communication.model.dao.DeviceBaseStationDao;
import com.lib.communication.model.dao.DeviceBaseStationDao_ModuleDataSource_Impl;
import com.lib.communication.model.dao.DeviceBreakPointDao;
import com.lib.communication.model.dao.DeviceBreakPointDao_ModuleDataSource_Impl;
import com.lib.communication.model.dao.DeviceCoverDao;
import com.lib.communication.model.dao.DeviceCoverDao_ModuleDataSource_Impl;
import com.lib.communication.model.dao.DeviceEngineRoomDao;
import com.lib.communication.model.dao.DeviceEngineRoomDao_ModuleDataSource_Impl;
import com.lib.communication.model.dao.DeviceFiberBoxDao;
import com.lib.communication.model.dao.DeviceFiberBoxDao_ModuleDataSource_Impl;
import com.lib.communication.model.dao.DeviceIronTowerDao;
import com.lib.communication.model.dao.DeviceIronTowerDao_ModuleDataSource_Impl;
import com.lib.communication.model.dao.DeviceOpticalBoxDao;
import com.lib.communication.model.dao.DeviceOpticalBoxDao_ModuleDataSource_Impl;
import com.lib.communication.model.dao.DeviceOpticalConnectorBoxDao;
import com.lib.communication.model.dao.DeviceOpticalConnectorBoxDao_ModuleDataSource_Impl;
import com.lib.communication.model.dao.DeviceOtherDao;
import com.lib.communication.model.dao.DeviceOtherDao_ModuleDataSource_Impl;
import com.lib.communication.model.dao.DeviceStakeDao;
import com.lib.communication.model.dao.DeviceStakeDao_ModuleDataSource_Impl;
import com.lib.communication.model.dao.DeviceWarnSignDao;
import com.lib.communication.model.dao.DeviceWarnSignDao_ModuleDataSource_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class that answers the abstract DAO accessors of ModuleDataSource and supplies
 * the open helper, invalidation tracker and table-clearing logic. The class is final, and each DAO
 * is constructed with this instance, so DAOs share its connection, transactions and lock.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ModuleDataSource_Impl extends ModuleDataSource {
  // Cached result of commLineDao(), null until that getter first runs. It is volatile so the
  // unlocked null check there never sees a half-built object.
  private volatile CommLineDao _commLineDao;

  // Cached result of commNetworkDao(). It is written only inside that getter's synchronized block
  // and stays null until the first call.
  private volatile CommNetworkDao _commNetworkDao;

  // Cached result of commPointDao(). It is filled once, under the database lock, on the first
  // call.
  private volatile CommPointDao _commPointDao;

  // Cached result of commCustomerDao(). It is null until first requested.
  private volatile CommCustomerDao _commCustomerDao;

  // Cached result of deviceEngineRoomDao(). It is assigned only when it is still null inside the
  // lock.
  private volatile DeviceEngineRoomDao _deviceEngineRoomDao;

  // Cached result of deviceOpticalBoxDao(). It is null until first requested.
  private volatile DeviceOpticalBoxDao _deviceOpticalBoxDao;

  // Cached result of deviceFiberBoxDao(). It is null until first requested.
  private volatile DeviceFiberBoxDao _deviceFiberBoxDao;

  // Cached result of deviceIronTowerDao(). It is null until first requested.
  private volatile DeviceIronTowerDao _deviceIronTowerDao;

  // Cached result of deviceOpticalConnectorBoxDao(). It is null until first requested.
  private volatile DeviceOpticalConnectorBoxDao _deviceOpticalConnectorBoxDao;

  // Cached result of deviceBaseStationDao(). It is null until first requested.
  private volatile DeviceBaseStationDao _deviceBaseStationDao;

  // Cached result of deviceCoverDao(). It is null until first requested.
  private volatile DeviceCoverDao _deviceCoverDao;

  // Cached result of deviceWarnSignDao(). It is null until first requested.
  private volatile DeviceWarnSignDao _deviceWarnSignDao;

  // Cached result of deviceStakeDao(). It is null until first requested.
  private volatile DeviceStakeDao _deviceStakeDao;

  // Cached result of deviceOtherDao(). It is null until first requested.
  private volatile DeviceOtherDao _deviceOtherDao;

  // Cached result of deviceBreakPointDao(). It is null until first requested; like the other
  // fourteen DAO fields, it is never reset once set.
  private volatile DeviceBreakPointDao _deviceBreakPointDao;

  // Builds the open helper. The delegate below holds every schema action and is wrapped in a
  // RoomOpenHelper callback, and the configured factory turns that callback plus the context and
  // database name into the helper Room uses for all reads and writes. Any schema change must
  // update createAllTables, onValidateSchema and the version number together, or validation fails
  // on open.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 6 is the schema version. When a file is new, RoomOpenHelper runs createAllTables; when
    // the stored version differs, it runs migrations or, where allowed, the destructive
    // drop-and-recreate path. The two hash strings passed after the delegate are compared with the
    // hash stored in room_master_table to detect a changed schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
      // Runs once for a brand-new database and again after dropAllTables on a destructive
      // migration. IF NOT EXISTS keeps a repeated run from failing on tables that already exist,
      // but it also means an existing table with an old shape is left untouched here.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Point table: coordinates and accuracy stored as REAL, with every column NOT NULL and no
        // defaults. An INSERT that leaves out, say, _visible fails the NOT NULL constraint rather
        // than storing zero.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_comm_point` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `alt` REAL NOT NULL, `accuracy` REAL NOT NULL, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `_visible` INTEGER NOT NULL)");
        // Line table; only type, _line_width and _line_color have defaults (0, 1 and a quoted text
        // literal). Inserts that omit those columns pick up the defaults, while company_id,
        // manager_id and _visible must be given. The nullable TEXT columns may hold NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_comm_line` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `number` TEXT, `name` TEXT, `type` INTEGER NOT NULL DEFAULT 0, `hook_line_number` TEXT, `company_id` INTEGER NOT NULL, `manager_id` INTEGER NOT NULL, `desc` TEXT, `desc2` TEXT, `desc3` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `_line_width` INTEGER NOT NULL DEFAULT 1, `_line_color` TEXT DEFAULT '#78F443', `_visible` INTEGER NOT NULL)");
        // Link table with four NOT NULL integer id columns and no FOREIGN KEY clauses. SQLite does
        // not check that these ids exist in the line or point tables, and deleting a line or point
        // leaves its link rows in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_comm_network` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `line_id` INTEGER NOT NULL, `point_id` INTEGER NOT NULL, `super_line_id` INTEGER NOT NULL, `super_point_id` INTEGER NOT NULL, `wire_length` REAL NOT NULL, `wire_type` INTEGER NOT NULL, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL)");
        // Customer table; the five contact columns come before id, while the remaining columns
        // match the device tables, including verify_status with default 0. Column order does not
        // matter for validation, because TableInfo compares columns by name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_customer` (`customer_number` TEXT, `password` TEXT, `address` TEXT, `mobile` TEXT, `tel` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `images` TEXT, `desc` TEXT, `desc2` TEXT, `desc3` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // First of the device tables. They all share point_id, name, images, three desc columns,
        // three timestamps and verify_status default 0; most add a nullable type_device text
        // column. point_id is NOT NULL with no default, so every device row must carry one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_engine_room` (`type_device` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `images` TEXT, `desc` TEXT, `desc2` TEXT, `desc3` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_optical_box` (`type_device` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `images` TEXT, `desc` TEXT, `desc2` TEXT, `desc3` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // Fiber box adds type_level to the shared device columns, which gives it 13 columns
        // instead of 12.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_fiber_box` (`type_device` TEXT, `type_level` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `images` TEXT, `desc` TEXT, `desc2` TEXT, `desc3` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // Iron tower adds type_pole next to type_device, giving 13 columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_iron_tower` (`type_device` TEXT, `type_pole` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `images` TEXT, `desc` TEXT, `desc2` TEXT, `desc3` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_optical_connector_box` (`type_device` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `images` TEXT, `desc` TEXT, `desc2` TEXT, `desc3` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // Base station has no type columns, only the 11 shared device columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_base_station` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `images` TEXT, `desc` TEXT, `desc2` TEXT, `desc3` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_cover` (`type_device` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `images` TEXT, `desc` TEXT, `desc2` TEXT, `desc3` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_warn_sign` (`type_device` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `images` TEXT, `desc` TEXT, `desc2` TEXT, `desc3` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // Stake adds type_content next to type_device, giving 13 columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_stake` (`type_device` TEXT, `type_content` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `images` TEXT, `desc` TEXT, `desc2` TEXT, `desc3` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // Other-device table replaces type_device with markerStyle, an INTEGER NOT NULL column
        // with default 0, so inserts may omit it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_other` (`markerStyle` INTEGER NOT NULL DEFAULT 0, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `images` TEXT, `desc` TEXT, `desc2` TEXT, `desc3` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // Break point has the same 11 shared columns as the base station table and nothing extra.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_break_point` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `images` TEXT, `desc` TEXT, `desc2` TEXT, `desc3` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // Room's bookkeeping table, holding the schema identity hash that is checked on later
        // opens. dropAllTables does not drop it, so IF NOT EXISTS lets it survive a destructive
        // migration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 together with INSERT OR REPLACE keeps exactly one row. Each run
        // overwrites the stored hash, which must equal the first hash string given to
        // RoomOpenHelper or the next open treats the schema as changed.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '565dc4b546b9dfb28880f58a031e2de9')");
      }

      // Destructive-migration path: drops the same fifteen tables that createAllTables makes, and
      // RoomOpenHelper then recreates them empty. All stored rows are lost, and only after the
      // drops are the registered callbacks told.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `t_comm_point`");
        _db.execSQL("DROP TABLE IF EXISTS `t_comm_line`");
        _db.execSQL("DROP TABLE IF EXISTS `t_comm_network`");
        _db.execSQL("DROP TABLE IF EXISTS `t_customer`");
        _db.execSQL("DROP TABLE IF EXISTS `t_engine_room`");
        _db.execSQL("DROP TABLE IF EXISTS `t_optical_box`");
        _db.execSQL("DROP TABLE IF EXISTS `t_fiber_box`");
        _db.execSQL("DROP TABLE IF EXISTS `t_iron_tower`");
        _db.execSQL("DROP TABLE IF EXISTS `t_optical_connector_box`");
        _db.execSQL("DROP TABLE IF EXISTS `t_base_station`");
        _db.execSQL("DROP TABLE IF EXISTS `t_cover`");
        _db.execSQL("DROP TABLE IF EXISTS `t_warn_sign`");
        _db.execSQL("DROP TABLE IF EXISTS `t_stake`");
        _db.execSQL("DROP TABLE IF EXISTS `t_other`");
        _db.execSQL("DROP TABLE IF EXISTS `t_break_point`");
        // mCallbacks may be null when no callbacks were registered. The indexed loop calls
        // onDestructiveMigration on each in registration order with the already-emptied database.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called after createAllTables for a new database. It forwards to each registered callback
      // so that code can seed rows into the freshly created tables.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation or migration and validation have succeeded.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the opened database in the inherited field before anything else. The invalidation
        // tracker and user callbacks that run next can then reach it through the database object.
        mDatabase = _db;
        // Prepares change tracking on this connection before user callbacks run, so writes they
        // make are seen by observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes full-text-search sync triggers before migrations run, so migrations can alter
      // tables without old triggers firing or failing.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing to do after migration here. Validation in onValidateSchema still runs to check the
      // result.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks each table in turn against the shape the entities expect. It builds a TableInfo of
      // expected columns, reads the actual one from the file, and returns a failed result naming
      // the table and both shapes at the first difference; RoomOpenHelper then refuses to open.
      // Tables after a failing one are not checked in that pass.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map capacity equals the column count, 10 here. Keys are column names, which is why
        // declaration order does not affect the comparison.
        final HashMap<String, TableInfo.Column> _columnsCommPoint = new HashMap<String, TableInfo.Column>(10);
        // Arguments are name, declared type, NOT NULL flag, primary-key position, default value
        // and origin. The id column gets position 1 as the sole key column; every other column
        // uses 0, meaning not part of the key.
        _columnsCommPoint.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommPoint.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommPoint.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommPoint.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommPoint.put("alt", new TableInfo.Column("alt", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommPoint.put("accuracy", new TableInfo.Column("accuracy", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommPoint.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommPoint.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommPoint.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommPoint.put("_visible", new TableInfo.Column("_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets match the schema, which declares no foreign keys or indices. Adding either to
        // an entity without updating these sets and the CREATE statement would make validation
        // fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommPoint = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommPoint = new HashSet<TableInfo.Index>(0);
        // Expected shape for t_comm_point, built only from the entity description above.
        final TableInfo _infoCommPoint = new TableInfo("t_comm_point", _columnsCommPoint, _foreignKeysCommPoint, _indicesCommPoint);
        // Reads the live column, foreign-key and index layout of t_comm_point from the open
        // database.
        final TableInfo _existingCommPoint = TableInfo.read(_db, "t_comm_point");
        // A single differing column name, type, nullability, key position or default makes the
        // shapes unequal. The message then puts the bean class in parentheses after the table name
        // and prints both shapes for comparison.
        if (! _infoCommPoint.equals(_existingCommPoint)) {
          return new RoomOpenHelper.ValidationResult(false, "t_comm_point(com.lib.communication.model.beans.CommPoint).\n"
                  + " Expected:\n" + _infoCommPoint + "\n"
                  + " Found:\n" + _existingCommPoint);
        }
        // Line table expects 16 columns, three of them with defaults that must match the CREATE
        // statement's DEFAULT clauses.
        final HashMap<String, TableInfo.Column> _columnsCommLine = new HashMap<String, TableInfo.Column>(16);
        _columnsCommLine.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommLine.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommLine.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected default is the text "0", exactly as written after DEFAULT in the CREATE
        // statement for the type column.
        _columnsCommLine.put("type", new TableInfo.Column("type", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsCommLine.put("hook_line_number", new TableInfo.Column("hook_line_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommLine.put("company_id", new TableInfo.Column("company_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommLine.put("manager_id", new TableInfo.Column("manager_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommLine.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommLine.put("desc2", new TableInfo.Column("desc2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommLine.put("desc3", new TableInfo.Column("desc3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommLine.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommLine.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommLine.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommLine.put("_line_width", new TableInfo.Column("_line_width", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        // The expected default keeps its single quotes, "'#78F443'", because it is compared as SQL
        // text; dropping the quotes here would not match the schema. This column is nullable
        // (false flag) while still having a default.
        _columnsCommLine.put("_line_color", new TableInfo.Column("_line_color", "TEXT", false, 0, "'#78F443'", TableInfo.CREATED_FROM_ENTITY));
        _columnsCommLine.put("_visible", new TableInfo.Column("_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommLine = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommLine = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommLine = new TableInfo("t_comm_line", _columnsCommLine, _foreignKeysCommLine, _indicesCommLine);
        final TableInfo _existingCommLine = TableInfo.read(_db, "t_comm_line");
        if (! _infoCommLine.equals(_existingCommLine)) {
          return new RoomOpenHelper.ValidationResult(false, "t_comm_line(com.lib.communication.model.beans.CommLine).\n"
                  + " Expected:\n" + _infoCommLine + "\n"
                  + " Found:\n" + _existingCommLine);
        }
        // Link table expects 10 NOT NULL columns, with wire_length as REAL and all ids as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsCommNetwork = new HashMap<String, TableInfo.Column>(10);
        _columnsCommNetwork.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommNetwork.put("line_id", new TableInfo.Column("line_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommNetwork.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommNetwork.put("super_line_id", new TableInfo.Column("super_line_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommNetwork.put("super_point_id", new TableInfo.Column("super_point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommNetwork.put("wire_length", new TableInfo.Column("wire_length", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommNetwork.put("wire_type", new TableInfo.Column("wire_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommNetwork.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommNetwork.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommNetwork.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommNetwork = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommNetwork = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommNetwork = new TableInfo("t_comm_network", _columnsCommNetwork, _foreignKeysCommNetwork, _indicesCommNetwork);
        final TableInfo _existingCommNetwork = TableInfo.read(_db, "t_comm_network");
        if (! _infoCommNetwork.equals(_existingCommNetwork)) {
          return new RoomOpenHelper.ValidationResult(false, "t_comm_network(com.lib.communication.model.beans.CommNetwork).\n"
                  + " Expected:\n" + _infoCommNetwork + "\n"
                  + " Found:\n" + _existingCommNetwork);
        }
        // Customer columns are put in the same order as the CREATE statement, contact fields
        // first. Lookup is by name, so order only affects readability.
        final HashMap<String, TableInfo.Column> _columnsCustomer = new HashMap<String, TableInfo.Column>(16);
        _columnsCustomer.put("customer_number", new TableInfo.Column("customer_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("tel", new TableInfo.Column("tel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("desc2", new TableInfo.Column("desc2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("desc3", new TableInfo.Column("desc3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // verify_status expects default "0" in the customer table, as it does in every device
        // table.
        _columnsCustomer.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomer = new TableInfo("t_customer", _columnsCustomer, _foreignKeysCustomer, _indicesCustomer);
        final TableInfo _existingCustomer = TableInfo.read(_db, "t_customer");
        if (! _infoCustomer.equals(_existingCustomer)) {
          return new RoomOpenHelper.ValidationResult(false, "t_customer(com.lib.communication.model.beans.CommCustomer).\n"
                  + " Expected:\n" + _infoCustomer + "\n"
                  + " Found:\n" + _existingCustomer);
        }
        // Engine room expects the 12-column device shape: nullable type_device plus the shared
        // columns.
        final HashMap<String, TableInfo.Column> _columnsEngineRoom = new HashMap<String, TableInfo.Column>(12);
        _columnsEngineRoom.put("type_device", new TableInfo.Column("type_device", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngineRoom.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngineRoom.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngineRoom.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngineRoom.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngineRoom.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngineRoom.put("desc2", new TableInfo.Column("desc2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngineRoom.put("desc3", new TableInfo.Column("desc3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngineRoom.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngineRoom.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngineRoom.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngineRoom.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEngineRoom = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEngineRoom = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEngineRoom = new TableInfo("t_engine_room", _columnsEngineRoom, _foreignKeysEngineRoom, _indicesEngineRoom);
        final TableInfo _existingEngineRoom = TableInfo.read(_db, "t_engine_room");
        if (! _infoEngineRoom.equals(_existingEngineRoom)) {
          return new RoomOpenHelper.ValidationResult(false, "t_engine_room(com.lib.communication.model.beans.DeviceEngineRoom).\n"
                  + " Expected:\n" + _infoEngineRoom + "\n"
                  + " Found:\n" + _existingEngineRoom);
        }
        // Optical box expects the same 12 columns as the engine room table.
        final HashMap<String, TableInfo.Column> _columnsOpticalBox = new HashMap<String, TableInfo.Column>(12);
        _columnsOpticalBox.put("type_device", new TableInfo.Column("type_device", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpticalBox.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpticalBox.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpticalBox.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpticalBox.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpticalBox.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpticalBox.put("desc2", new TableInfo.Column("desc2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpticalBox.put("desc3", new TableInfo.Column("desc3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpticalBox.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpticalBox.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpticalBox.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpticalBox.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOpticalBox = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOpticalBox = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOpticalBox = new TableInfo("t_optical_box", _columnsOpticalBox, _foreignKeysOpticalBox, _indicesOpticalBox);
        final TableInfo _existingOpticalBox = TableInfo.read(_db, "t_optical_box");
        if (! _infoOpticalBox.equals(_existingOpticalBox)) {
          return new RoomOpenHelper.ValidationResult(false, "t_optical_box(com.lib.communication.model.beans.DeviceOpticalBox).\n"
                  + " Expected:\n" + _infoOpticalBox + "\n"
                  + " Found:\n" + _existingOpticalBox);
        }
        // Fiber box expects 13 columns; type_level is the extra nullable text column.
        final HashMap<String, TableInfo.Column> _columnsFiberBox = new HashMap<String, TableInfo.Column>(13);
        _columnsFiberBox.put("type_device", new TableInfo.Column("type_device", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiberBox.put("type_level", new TableInfo.Column("type_level", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiberBox.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiberBox.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiberBox.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiberBox.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiberBox.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiberBox.put("desc2", new TableInfo.Column("desc2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiberBox.put("desc3", new TableInfo.Column("desc3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiberBox.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiberBox.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiberBox.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiberBox.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFiberBox = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFiberBox = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFiberBox = new TableInfo("t_fiber_box", _columnsFiberBox, _foreignKeysFiberBox, _indicesFiberBox);
        final TableInfo _existingFiberBox = TableInfo.read(_db, "t_fiber_box");
        if (! _infoFiberBox.equals(_existingFiberBox)) {
          return new RoomOpenHelper.ValidationResult(false, "t_fiber_box(com.lib.communication.model.beans.DeviceFiberBox).\n"
                  + " Expected:\n" + _infoFiberBox + "\n"
                  + " Found:\n" + _existingFiberBox);
        }
        // Iron tower expects 13 columns, adding nullable type_pole.
        final HashMap<String, TableInfo.Column> _columnsIronTower = new HashMap<String, TableInfo.Column>(13);
        _columnsIronTower.put("type_device", new TableInfo.Column("type_device", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIronTower.put("type_pole", new TableInfo.Column("type_pole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIronTower.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIronTower.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIronTower.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIronTower.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIronTower.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIronTower.put("desc2", new TableInfo.Column("desc2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIronTower.put("desc3", new TableInfo.Column("desc3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIronTower.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIronTower.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIronTower.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIronTower.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIronTower = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIronTower = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIronTower = new TableInfo("t_iron_tower", _columnsIronTower, _foreignKeysIronTower, _indicesIronTower);
        final TableInfo _existingIronTower = TableInfo.read(_db, "t_iron_tower");
        if (! _infoIronTower.equals(_existingIronTower)) {
          return new RoomOpenHelper.ValidationResult(false, "t_iron_tower(com.lib.communication.model.beans.DeviceIronTower).\n"
                  + " Expected:\n" + _infoIronTower + "\n"
                  + " Found:\n" + _existingIronTower);
        }
        // Optical connector box expects the plain 12-column type_device shape.
        final HashMap<String, TableInfo.Column> _columnsOpticalConnectorBox = new HashMap<String, TableInfo.Column>(12);
        _columnsOpticalConnectorBox.put("type_device", new TableInfo.Column("type_device", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpticalConnectorBox.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpticalConnectorBox.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpticalConnectorBox.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpticalConnectorBox.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpticalConnectorBox.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpticalConnectorBox.put("desc2", new TableInfo.Column("desc2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpticalConnectorBox.put("desc3", new TableInfo.Column("desc3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpticalConnectorBox.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpticalConnectorBox.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpticalConnectorBox.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpticalConnectorBox.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOpticalConnectorBox = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOpticalConnectorBox = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOpticalConnectorBox = new TableInfo("t_optical_connector_box", _columnsOpticalConnectorBox, _foreignKeysOpticalConnectorBox, _indicesOpticalConnectorBox);
        final TableInfo _existingOpticalConnectorBox = TableInfo.read(_db, "t_optical_connector_box");
        if (! _infoOpticalConnectorBox.equals(_existingOpticalConnectorBox)) {
          return new RoomOpenHelper.ValidationResult(false, "t_optical_connector_box(com.lib.communication.model.beans.DeviceOpticalConnectorBox).\n"
                  + " Expected:\n" + _infoOpticalConnectorBox + "\n"
                  + " Found:\n" + _existingOpticalConnectorBox);
        }
        // Base station expects 11 columns with no type_device entry; an extra column in the file
        // would fail the check.
        final HashMap<String, TableInfo.Column> _columnsBaseStation = new HashMap<String, TableInfo.Column>(11);
        _columnsBaseStation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseStation.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseStation.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseStation.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseStation.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseStation.put("desc2", new TableInfo.Column("desc2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseStation.put("desc3", new TableInfo.Column("desc3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseStation.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseStation.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseStation.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseStation.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBaseStation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBaseStation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBaseStation = new TableInfo("t_base_station", _columnsBaseStation, _foreignKeysBaseStation, _indicesBaseStation);
        final TableInfo _existingBaseStation = TableInfo.read(_db, "t_base_station");
        if (! _infoBaseStation.equals(_existingBaseStation)) {
          return new RoomOpenHelper.ValidationResult(false, "t_base_station(com.lib.communication.model.beans.DeviceBaseStation).\n"
                  + " Expected:\n" + _infoBaseStation + "\n"
                  + " Found:\n" + _existingBaseStation);
        }
        // Cover expects the plain 12-column type_device shape.
        final HashMap<String, TableInfo.Column> _columnsCover = new HashMap<String, TableInfo.Column>(12);
        _columnsCover.put("type_device", new TableInfo.Column("type_device", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCover.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCover.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCover.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCover.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCover.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCover.put("desc2", new TableInfo.Column("desc2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCover.put("desc3", new TableInfo.Column("desc3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCover.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCover.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCover.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCover.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCover = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCover = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCover = new TableInfo("t_cover", _columnsCover, _foreignKeysCover, _indicesCover);
        final TableInfo _existingCover = TableInfo.read(_db, "t_cover");
        if (! _infoCover.equals(_existingCover)) {
          return new RoomOpenHelper.ValidationResult(false, "t_cover(com.lib.communication.model.beans.DeviceCover).\n"
                  + " Expected:\n" + _infoCover + "\n"
                  + " Found:\n" + _existingCover);
        }
        // Warn sign expects the plain 12-column type_device shape.
        final HashMap<String, TableInfo.Column> _columnsWarnSign = new HashMap<String, TableInfo.Column>(12);
        _columnsWarnSign.put("type_device", new TableInfo.Column("type_device", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWarnSign.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWarnSign.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWarnSign.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWarnSign.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWarnSign.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWarnSign.put("desc2", new TableInfo.Column("desc2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWarnSign.put("desc3", new TableInfo.Column("desc3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWarnSign.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWarnSign.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWarnSign.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWarnSign.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWarnSign = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWarnSign = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWarnSign = new TableInfo("t_warn_sign", _columnsWarnSign, _foreignKeysWarnSign, _indicesWarnSign);
        final TableInfo _existingWarnSign = TableInfo.read(_db, "t_warn_sign");
        if (! _infoWarnSign.equals(_existingWarnSign)) {
          return new RoomOpenHelper.ValidationResult(false, "t_warn_sign(com.lib.communication.model.beans.DeviceWarnSign).\n"
                  + " Expected:\n" + _infoWarnSign + "\n"
                  + " Found:\n" + _existingWarnSign);
        }
        // Stake expects 13 columns, adding nullable type_content.
        final HashMap<String, TableInfo.Column> _columnsStake = new HashMap<String, TableInfo.Column>(13);
        _columnsStake.put("type_device", new TableInfo.Column("type_device", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStake.put("type_content", new TableInfo.Column("type_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStake.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStake.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStake.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStake.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStake.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStake.put("desc2", new TableInfo.Column("desc2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStake.put("desc3", new TableInfo.Column("desc3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStake.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStake.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStake.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStake.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStake = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStake = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStake = new TableInfo("t_stake", _columnsStake, _foreignKeysStake, _indicesStake);
        final TableInfo _existingStake = TableInfo.read(_db, "t_stake");
        if (! _infoStake.equals(_existingStake)) {
          return new RoomOpenHelper.ValidationResult(false, "t_stake(com.lib.communication.model.beans.DeviceStake).\n"
                  + " Expected:\n" + _infoStake + "\n"
                  + " Found:\n" + _existingStake);
        }
        // Other-device table expects markerStyle as a NOT NULL integer with default "0", in place
        // of type_device.
        final HashMap<String, TableInfo.Column> _columnsOther = new HashMap<String, TableInfo.Column>(12);
        _columnsOther.put("markerStyle", new TableInfo.Column("markerStyle", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsOther.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOther.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOther.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOther.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOther.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOther.put("desc2", new TableInfo.Column("desc2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOther.put("desc3", new TableInfo.Column("desc3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOther.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOther.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOther.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOther.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOther = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOther = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOther = new TableInfo("t_other", _columnsOther, _foreignKeysOther, _indicesOther);
        final TableInfo _existingOther = TableInfo.read(_db, "t_other");
        if (! _infoOther.equals(_existingOther)) {
          return new RoomOpenHelper.ValidationResult(false, "t_other(com.lib.communication.model.beans.DeviceOther).\n"
                  + " Expected:\n" + _infoOther + "\n"
                  + " Found:\n" + _existingOther);
        }
        // Break point is the last table checked. It expects the 11 shared columns, the same set as
        // base station.
        final HashMap<String, TableInfo.Column> _columnsBreakPoint = new HashMap<String, TableInfo.Column>(11);
        _columnsBreakPoint.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreakPoint.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreakPoint.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreakPoint.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreakPoint.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreakPoint.put("desc2", new TableInfo.Column("desc2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreakPoint.put("desc3", new TableInfo.Column("desc3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreakPoint.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreakPoint.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreakPoint.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreakPoint.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBreakPoint = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBreakPoint = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBreakPoint = new TableInfo("t_break_point", _columnsBreakPoint, _foreignKeysBreakPoint, _indicesBreakPoint);
        final TableInfo _existingBreakPoint = TableInfo.read(_db, "t_break_point");
        if (! _infoBreakPoint.equals(_existingBreakPoint)) {
          return new RoomOpenHelper.ValidationResult(false, "t_break_point(com.lib.communication.model.beans.DeviceBreakPoint).\n"
                  + " Expected:\n" + _infoBreakPoint + "\n"
                  + " Found:\n" + _existingBreakPoint);
        }
        // Reached only when all fifteen tables matched. A true result with no message lets the
        // open continue to onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "565dc4b546b9dfb28880f58a031e2de9", "1252840b3b51ee7fecf30da25f36da91");
    // Packs the context, the database name from the Room configuration and the RoomOpenHelper
    // callback into the configuration the helper factory needs.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the Room configuration, so the concrete helper type is chosen by
    // whoever built the database. This method only returns it.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Creates the tracker that lets observers learn when any of the listed tables changes. A table
  // left out of the list would change silently for them.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views exist in this schema, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Table names here must match the CREATE statements exactly. The order follows createAllTables
    // but has no effect on tracking.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_comm_point","t_comm_line","t_comm_network","t_customer","t_engine_room","t_optical_box","t_fiber_box","t_iron_tower","t_optical_connector_box","t_base_station","t_cover","t_warn_sign","t_stake","t_other","t_break_point");
  }

  // Deletes every row of all fifteen tables in one transaction, then reclaims file space. Table
  // structure and the stored schema hash stay in place, so no migration or validation is
  // triggered.
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the deletes and the VACUUM can take long on a
    // large file.
    super.assertNotMainThread();
    // Gets the writable connection used both for the deletes and for the checkpoint and VACUUM
    // that follow.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses the database's own begin and end calls rather than the raw connection's, so ending
      // the transaction also refreshes invalidation observers.
      super.beginTransaction();
      // DELETE with no WHERE empties each table. With AUTOINCREMENT, SQLite keeps each table's
      // last id in sqlite_sequence, so new rows continue numbering from where they left off
      // instead of restarting at 1.
      _db.execSQL("DELETE FROM `t_comm_point`");
      _db.execSQL("DELETE FROM `t_comm_line`");
      _db.execSQL("DELETE FROM `t_comm_network`");
      _db.execSQL("DELETE FROM `t_customer`");
      _db.execSQL("DELETE FROM `t_engine_room`");
      _db.execSQL("DELETE FROM `t_optical_box`");
      _db.execSQL("DELETE FROM `t_fiber_box`");
      _db.execSQL("DELETE FROM `t_iron_tower`");
      _db.execSQL("DELETE FROM `t_optical_connector_box`");
      _db.execSQL("DELETE FROM `t_base_station`");
      _db.execSQL("DELETE FROM `t_cover`");
      _db.execSQL("DELETE FROM `t_warn_sign`");
      _db.execSQL("DELETE FROM `t_stake`");
      _db.execSQL("DELETE FROM `t_other`");
      _db.execSQL("DELETE FROM `t_break_point`");
      // Marks the work for commit. If any DELETE throws first, this is skipped and endTransaction
      // rolls back every table's deletes together.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back. This and the steps after it sit in finally, so they run even when a
      // delete failed.
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint so deleted pages reach the main file before
      // VACUUM. The returned cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When the caller already holds an outer
      // transaction, this check skips the compaction instead of failing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type converter classes its implementation declares it needs, so
  // Room can check that those converters were supplied. All fifteen DAOs are listed.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each entry pairs the interface with the static list from its matching implementation class.
    _typeConvertersMap.put(CommLineDao.class, CommLineDao_ModuleDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommNetworkDao.class, CommNetworkDao_ModuleDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommPointDao.class, CommPointDao_ModuleDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommCustomerDao.class, CommCustomerDao_ModuleDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceEngineRoomDao.class, DeviceEngineRoomDao_ModuleDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceOpticalBoxDao.class, DeviceOpticalBoxDao_ModuleDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceFiberBoxDao.class, DeviceFiberBoxDao_ModuleDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceIronTowerDao.class, DeviceIronTowerDao_ModuleDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceOpticalConnectorBoxDao.class, DeviceOpticalConnectorBoxDao_ModuleDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceBaseStationDao.class, DeviceBaseStationDao_ModuleDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceCoverDao.class, DeviceCoverDao_ModuleDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceWarnSignDao.class, DeviceWarnSignDao_ModuleDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceStakeDao.class, DeviceStakeDao_ModuleDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceOtherDao.class, DeviceOtherDao_ModuleDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceBreakPointDao.class, DeviceBreakPointDao_ModuleDataSource_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set: no auto-migration specs are needed by this database.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // The passed spec map is ignored, and an empty list is returned because no automatic migrations
  // are defined. Any version change must therefore be covered by hand-written migrations or
  // destructive fallback.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Returns one shared CommLineDao per database instance using double-checked locking. The first
  // caller builds it under the lock, and later callers get the cached object without locking.
  @Override
  public CommLineDao commLineDao() {
    // Fast path: once the volatile field is set, it is returned without synchronization.
    if (_commLineDao != null) {
      return _commLineDao;
    } else {
      // Locks on the database itself. This one lock is shared by all fifteen getters, so a first
      // call to one getter briefly blocks first calls to the others.
      synchronized(this) {
        // The second check covers two threads that both saw null. The one that enters second finds
        // the object already built and returns it instead of making a duplicate.
        if(_commLineDao == null) {
          _commLineDao = new CommLineDao_ModuleDataSource_Impl(this);
        }
        return _commLineDao;
      }
    }
  }

  // Same double-checked pattern as commLineDao(). The first call builds
  // CommNetworkDao_ModuleDataSource_Impl bound to this database.
  @Override
  public CommNetworkDao commNetworkDao() {
    if (_commNetworkDao != null) {
      return _commNetworkDao;
    } else {
      synchronized(this) {
        if(_commNetworkDao == null) {
          _commNetworkDao = new CommNetworkDao_ModuleDataSource_Impl(this);
        }
        return _commNetworkDao;
      }
    }
  }

  // Returns the single CommPointDao for this database, created on first use under the shared lock.
  @Override
  public CommPointDao commPointDao() {
    if (_commPointDao != null) {
      return _commPointDao;
    } else {
      synchronized(this) {
        if(_commPointDao == null) {
          _commPointDao = new CommPointDao_ModuleDataSource_Impl(this);
        }
        return _commPointDao;
      }
    }
  }

  // Returns the single CommCustomerDao, constructed on the first call with this database as its
  // owner.
  @Override
  public CommCustomerDao commCustomerDao() {
    if (_commCustomerDao != null) {
      return _commCustomerDao;
    } else {
      synchronized(this) {
        if(_commCustomerDao == null) {
          _commCustomerDao = new CommCustomerDao_ModuleDataSource_Impl(this);
        }
        return _commCustomerDao;
      }
    }
  }

  // Lazily builds and caches DeviceEngineRoomDao; concurrent first calls still produce one
  // instance.
  @Override
  public DeviceEngineRoomDao deviceEngineRoomDao() {
    if (_deviceEngineRoomDao != null) {
      return _deviceEngineRoomDao;
    } else {
      synchronized(this) {
        if(_deviceEngineRoomDao == null) {
          _deviceEngineRoomDao = new DeviceEngineRoomDao_ModuleDataSource_Impl(this);
        }
        return _deviceEngineRoomDao;
      }
    }
  }

  // Lazily builds and caches DeviceOpticalBoxDao under the shared database lock.
  @Override
  public DeviceOpticalBoxDao deviceOpticalBoxDao() {
    if (_deviceOpticalBoxDao != null) {
      return _deviceOpticalBoxDao;
    } else {
      synchronized(this) {
        if(_deviceOpticalBoxDao == null) {
          _deviceOpticalBoxDao = new DeviceOpticalBoxDao_ModuleDataSource_Impl(this);
        }
        return _deviceOpticalBoxDao;
      }
    }
  }

  // Lazily builds and caches DeviceFiberBoxDao; later calls skip the lock entirely.
  @Override
  public DeviceFiberBoxDao deviceFiberBoxDao() {
    if (_deviceFiberBoxDao != null) {
      return _deviceFiberBoxDao;
    } else {
      synchronized(this) {
        if(_deviceFiberBoxDao == null) {
          _deviceFiberBoxDao = new DeviceFiberBoxDao_ModuleDataSource_Impl(this);
        }
        return _deviceFiberBoxDao;
      }
    }
  }

  // Lazily builds and caches DeviceIronTowerDao, bound to this database for its lifetime.
  @Override
  public DeviceIronTowerDao deviceIronTowerDao() {
    if (_deviceIronTowerDao != null) {
      return _deviceIronTowerDao;
    } else {
      synchronized(this) {
        if(_deviceIronTowerDao == null) {
          _deviceIronTowerDao = new DeviceIronTowerDao_ModuleDataSource_Impl(this);
        }
        return _deviceIronTowerDao;
      }
    }
  }

  // Lazily builds and caches DeviceOpticalConnectorBoxDao using the same unlocked check and locked
  // recheck.
  @Override
  public DeviceOpticalConnectorBoxDao deviceOpticalConnectorBoxDao() {
    if (_deviceOpticalConnectorBoxDao != null) {
      return _deviceOpticalConnectorBoxDao;
    } else {
      synchronized(this) {
        if(_deviceOpticalConnectorBoxDao == null) {
          _deviceOpticalConnectorBoxDao = new DeviceOpticalConnectorBoxDao_ModuleDataSource_Impl(this);
        }
        return _deviceOpticalConnectorBoxDao;
      }
    }
  }

  // Lazily builds and caches DeviceBaseStationDao; the instance is never replaced once set.
  @Override
  public DeviceBaseStationDao deviceBaseStationDao() {
    if (_deviceBaseStationDao != null) {
      return _deviceBaseStationDao;
    } else {
      synchronized(this) {
        if(_deviceBaseStationDao == null) {
          _deviceBaseStationDao = new DeviceBaseStationDao_ModuleDataSource_Impl(this);
        }
        return _deviceBaseStationDao;
      }
    }
  }

  // Lazily builds and caches DeviceCoverDao under the shared database lock.
  @Override
  public DeviceCoverDao deviceCoverDao() {
    if (_deviceCoverDao != null) {
      return _deviceCoverDao;
    } else {
      synchronized(this) {
        if(_deviceCoverDao == null) {
          _deviceCoverDao = new DeviceCoverDao_ModuleDataSource_Impl(this);
        }
        return _deviceCoverDao;
      }
    }
  }

  // Lazily builds and caches DeviceWarnSignDao; concurrent first calls still yield one object.
  @Override
  public DeviceWarnSignDao deviceWarnSignDao() {
    if (_deviceWarnSignDao != null) {
      return _deviceWarnSignDao;
    } else {
      synchronized(this) {
        if(_deviceWarnSignDao == null) {
          _deviceWarnSignDao = new DeviceWarnSignDao_ModuleDataSource_Impl(this);
        }
        return _deviceWarnSignDao;
      }
    }
  }

  // Lazily builds and caches DeviceStakeDao, constructed with this database.
  @Override
  public DeviceStakeDao deviceStakeDao() {
    if (_deviceStakeDao != null) {
      return _deviceStakeDao;
    } else {
      synchronized(this) {
        if(_deviceStakeDao == null) {
          _deviceStakeDao = new DeviceStakeDao_ModuleDataSource_Impl(this);
        }
        return _deviceStakeDao;
      }
    }
  }

  // Lazily builds and caches DeviceOtherDao; later calls return the cached field without locking.
  @Override
  public DeviceOtherDao deviceOtherDao() {
    if (_deviceOtherDao != null) {
      return _deviceOtherDao;
    } else {
      synchronized(this) {
        if(_deviceOtherDao == null) {
          _deviceOtherDao = new DeviceOtherDao_ModuleDataSource_Impl(this);
        }
        return _deviceOtherDao;
      }
    }
  }

  // Lazily builds and caches DeviceBreakPointDao, the last of the fifteen accessors, with the same
  // locking rules as the rest.
  @Override
  public DeviceBreakPointDao deviceBreakPointDao() {
    if (_deviceBreakPointDao != null) {
      return _deviceBreakPointDao;
    } else {
      synchronized(this) {
        if(_deviceBreakPointDao == null) {
          _deviceBreakPointDao = new DeviceBreakPointDao_ModuleDataSource_Impl(this);
        }
        return _deviceBreakPointDao;
      }
    }
  }
}
