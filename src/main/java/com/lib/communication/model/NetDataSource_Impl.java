/*
 * Implements the abstract NetDataSource as a Room database over fifteen tables: it creates, drops,
 * validates and clears them, and hands out fifteen lazily built DAO objects. Room calls
 * createOpenHelper while building the database. The RoomOpenHelper delegate inside it creates the
 * tables on a fresh file, checks each table's live definition against an expected one after a
 * migration, and on open stores the handle in mDatabase before starting the invalidation tracker.
 * createInvalidationTracker lists the same fifteen table names so observers can be told about
 * changes. Each DAO getter builds its implementation once, passing this database, and caches it in
 * a volatile field under this object's monitor.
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
import com.lib.communication.model.dao.CommCustomerDao_NetDataSource_Impl;
import com.lib.communication.model.dao.CommLineDao;
import com.lib.communication.model.dao.CommLineDao_NetDataSource_Impl;
import com.lib.communication.model.dao.CommNetworkDao;
import com.lib.communication.model.dao.CommNetworkDao_NetDataSource_Impl;
import com.lib.communication.model.dao.CommPointDao;
import com.lib.communication.model.dao.CommPointDao_NetDataSource_Impl;
import com.lib.communication.model.dao.DeviceBaseStationDao;
import com.lib.communication.model.dao.DeviceBaseStationDao_NetDataSource_Impl;
import com.lib.communication.model.dao.DeviceBreakPointDao;
import com.lib.communication.model.dao.DeviceBreakPointDao_NetDataSource_Impl;
import com.lib.communication.model.dao.DeviceCoverDao;
import com.lib.communication.model.dao.DeviceCoverDao_NetDataSource_Impl;
import com.lib.communication.model.dao.DeviceEngineRoomDao;
import com.lib.communication.model.dao.DeviceEngineRoomDao_NetDataSource_Impl;
import com.lib.communication.model.dao.DeviceFiberBoxDao;
import com.lib.communication.model.dao.DeviceFiberBoxDao_NetDataSource_Impl;
import com.lib.communication.model.dao.DeviceIronTowerDao;
import com.lib.communication.model.dao.DeviceIronTowerDao_NetDataSource_Impl;
import com.lib.communication.model.dao.DeviceOpticalBoxDao;
import com.lib.communication.model.dao.DeviceOpticalBoxDao_NetDataSource_Impl;
import com.lib.communication.model.dao.DeviceOpticalConnectorBoxDao;
import com.lib.communication.model.dao.DeviceOpticalConnectorBoxDao_NetDataSource_Impl;
import com.lib.communication.model.dao.DeviceOtherDao;
import com.lib.communication.model.dao.DeviceOtherDao_NetDataSource_Impl;
import com.lib.communication.model.dao.DeviceStakeDao;
import com.lib.communication.model.dao.DeviceStakeDao_NetDataSource_Impl;
import com.lib.communication.model.dao.DeviceWarnSignDao;
import com.lib.communication.model.dao.DeviceWarnSignDao_NetDataSource_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Final, so these hooks cannot be overridden further. The table descriptions here must agree with
 * one another: the CREATE statements in createAllTables, the column maps in onValidateSchema, the
 * DROP and DELETE lists, and the table list in createInvalidationTracker. If a column is changed
 * in only one of them, the validation run after a migration reports a mismatch for that table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NetDataSource_Impl extends NetDataSource {
  // Each of the fifteen DAO fields is null until its getter first runs, and it is written only
  // inside that getter under synchronized(this). volatile lets the unlocked first read in the
  // getter see a fully built object once another thread has stored it.
  private volatile CommLineDao _commLineDao;

  private volatile CommNetworkDao _commNetworkDao;

  private volatile CommPointDao _commPointDao;

  private volatile CommCustomerDao _commCustomerDao;

  private volatile DeviceEngineRoomDao _deviceEngineRoomDao;

  private volatile DeviceOpticalBoxDao _deviceOpticalBoxDao;

  private volatile DeviceFiberBoxDao _deviceFiberBoxDao;

  private volatile DeviceIronTowerDao _deviceIronTowerDao;

  private volatile DeviceOpticalConnectorBoxDao _deviceOpticalConnectorBoxDao;

  private volatile DeviceBaseStationDao _deviceBaseStationDao;

  private volatile DeviceBreakPointDao _deviceBreakPointDao;

  private volatile DeviceCoverDao _deviceCoverDao;

  private volatile DeviceWarnSignDao _deviceWarnSignDao;

  private volatile DeviceStakeDao _deviceStakeDao;

  // Last of the cached DAOs. Like the others, it is never reset to null anywhere in this class, so
  // one instance serves the database for its whole life, including after clearAllTables.
  private volatile DeviceOtherDao _deviceOtherDao;

  // Room calls this while building the database and keeps the returned helper. No database file is
  // opened here; this only builds the helper that will open the file on first access and then run
  // the delegate callbacks below.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1 is handed to RoomOpenHelper together with the two hash strings that follow
    // the delegate body. On open, RoomOpenHelper compares the hash stored in room_master_table
    // with them and refuses a file whose stored hash matches neither. The hash that
    // createAllTables writes must therefore stay equal to the first of the two.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs on a brand-new database file. Every statement uses IF NOT EXISTS, so a table that
      // already exists is left as it is rather than raising an error, and its old definition is
      // what any later validation sees.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Point rows hold coordinates in REAL columns. All ten columns are NOT NULL with no
        // default, so an insert must supply each of them. id is INTEGER PRIMARY KEY AUTOINCREMENT,
        // which makes it the rowid alias and stops SQLite from handing out an id again after its
        // row is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_comm_point` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `alt` REAL NOT NULL, `accuracy` REAL NOT NULL, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `_visible` INTEGER NOT NULL)");
        // Line rows mix nullable TEXT columns with NOT NULL numbers. type defaults to 0,
        // _line_width to 1, and _line_color is nullable TEXT with the quoted literal as its
        // default. These defaults apply only when an INSERT leaves the column out; an explicit
        // NULL written to _line_color is stored as NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_comm_line` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `number` TEXT, `name` TEXT, `type` INTEGER NOT NULL DEFAULT 0, `hook_line_number` TEXT, `company_id` INTEGER NOT NULL, `manager_id` INTEGER NOT NULL, `desc` TEXT, `desc2` TEXT, `desc3` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `_line_width` INTEGER NOT NULL DEFAULT 1, `_line_color` TEXT DEFAULT '#78F443', `_visible` INTEGER NOT NULL)");
        // line_id, point_id and their two super_ counterparts are plain INTEGER columns with no
        // FOREIGN KEY clause. SQLite therefore does not check that the referenced rows exist, and
        // does not remove these rows when the referenced rows are deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_comm_network` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `line_id` INTEGER NOT NULL, `point_id` INTEGER NOT NULL, `super_line_id` INTEGER NOT NULL, `super_point_id` INTEGER NOT NULL, `wire_length` REAL NOT NULL, `wire_type` INTEGER NOT NULL, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL)");
        // Customer rows put id sixth rather than first. Column order in the CREATE text has no
        // effect on validation, because the expected columns are kept in a map keyed by name.
        // verify_status is the only column in this table with a default, 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_customer` (`customer_number` TEXT, `password` TEXT, `address` TEXT, `mobile` TEXT, `tel` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `images` TEXT, `desc` TEXT, `desc2` TEXT, `desc3` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // This and most device tables below share one core: id, point_id, name, images, desc,
        // desc2, desc3, the three timestamp columns and verify_status. Here that core is preceded
        // by a nullable type_device text column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_engine_room` (`type_device` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `images` TEXT, `desc` TEXT, `desc2` TEXT, `desc3` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // Same twelve columns as t_engine_room; only the table name differs. A change to the
        // shared core has to be repeated in each copy and in each matching validation block.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_optical_box` (`type_device` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `images` TEXT, `desc` TEXT, `desc2` TEXT, `desc3` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // Adds a nullable type_level text column to type_device and the shared core, giving
        // thirteen columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_fiber_box` (`type_device` TEXT, `type_level` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `images` TEXT, `desc` TEXT, `desc2` TEXT, `desc3` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // Adds a nullable type_pole text column to type_device and the shared core, also thirteen
        // columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_iron_tower` (`type_device` TEXT, `type_pole` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `images` TEXT, `desc` TEXT, `desc2` TEXT, `desc3` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // Same shape as t_optical_box and t_cover: type_device followed by the eleven shared
        // columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_optical_connector_box` (`type_device` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `images` TEXT, `desc` TEXT, `desc2` TEXT, `desc3` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // Base station rows have no type_device column, so they hold only the eleven shared
        // columns, starting at id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_base_station` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `images` TEXT, `desc` TEXT, `desc2` TEXT, `desc3` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // Twelve columns with type_device first. Any change to a default or to nullability here
        // must be mirrored in the t_cover block of onValidateSchema, or validation after a
        // migration fails for this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_cover` (`type_device` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `images` TEXT, `desc` TEXT, `desc2` TEXT, `desc3` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // Same twelve-column layout as t_cover: nullable type_device, then the shared core ending
        // in verify_status NOT NULL DEFAULT 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_warn_sign` (`type_device` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `images` TEXT, `desc` TEXT, `desc2` TEXT, `desc3` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // Adds a nullable type_content text column after type_device, thirteen columns in all.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_stake` (`type_device` TEXT, `type_content` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `images` TEXT, `desc` TEXT, `desc2` TEXT, `desc3` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // markerStyle replaces type_device and is NOT NULL DEFAULT 0. It is the one camel-case
        // column name in the schema, and the validation map keys it with the same spelling.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_other` (`markerStyle` INTEGER NOT NULL DEFAULT 0, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `images` TEXT, `desc` TEXT, `desc2` TEXT, `desc3` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // Break-point rows use the eleven-column layout of t_base_station, with no type column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_break_point` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `images` TEXT, `desc` TEXT, `desc2` TEXT, `desc3` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // Bookkeeping table that RoomOpenHelper reads when the file is opened. It is not an entity
        // table: dropAllTables does not drop it, clearAllTables does not empty it, and the
        // invalidation tracker does not list it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE against the fixed primary key 42 keeps at most one row. Running
        // creation again overwrites the stored hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '565dc4b546b9dfb28880f58a031e2de9')");
      }

      // Used when the database is rebuilt destructively. It drops the fifteen entity tables and
      // leaves room_master_table in place, because createAllTables overwrites that row afterwards.
      // It then tells each registered callback that a destructive migration happened.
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
        // mCallbacks holds the callbacks registered on the database builder and is null when none
        // were added, hence the guard before each loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a fresh file and only forwards to the callbacks. Any seed
      // data must come from a registered callback, which sees the tables already created.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // With no registered callbacks, nothing else happens on create.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // The order here matters. The handle is published first, then the tracker is initialised,
      // and only then are callbacks told about the open.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the tracker starts, because internalInitInvalidationTracker
        // and later RoomDatabase calls work through this handle.
        mDatabase = _db;
        // Prepares change tracking for the fifteen listed tables on this connection, so that
        // callbacks invoked next run against a database whose tracker is already set up.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before migrations run. It drops any FTS content-sync triggers so that a migration
      // can alter tables without them firing. None of the tables created here is an FTS table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing needs rebuilding after a migration, because the schema has no FTS tables or views.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the fifteen tables in the same order as createAllTables. For each one it builds the
      // expected TableInfo, reads the live one and compares them. The first mismatch is returned
      // at once, so later tables are not examined and the error names only that table.
      // RoomOpenHelper turns a false result into an exception that stops the open.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 10 matches the ten columns put below: id, type, lat, lon, alt, accuracy, the
        // three timestamps and _visible. The number only sizes the map; a wrong value would not
        // change the comparison.
        final HashMap<String, TableInfo.Column> _columnsTCommPoint = new HashMap<String, TableInfo.Column>(10);
        // The arguments are: name, type affinity, NOT NULL flag, position in the primary key (1
        // for the single-column key id, 0 for every column outside it), default expression, and
        // where the description came from.
        _columnsTCommPoint.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCommPoint.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCommPoint.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCommPoint.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCommPoint.put("alt", new TableInfo.Column("alt", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCommPoint.put("accuracy", new TableInfo.Column("accuracy", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCommPoint.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCommPoint.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCommPoint.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCommPoint.put("_visible", new TableInfo.Column("_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets, because the CREATE statement declares no foreign keys or indices. An index
        // created on this table would also have to be listed here, since the index sets are
        // compared whenever both sides have one.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTCommPoint = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTCommPoint = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTCommPoint = new TableInfo("t_comm_point", _columnsTCommPoint, _foreignKeysTCommPoint, _indicesTCommPoint);
        final TableInfo _existingTCommPoint = TableInfo.read(_db, "t_comm_point");
        // equals compares the table name, the column map and the foreign-key set, and also the
        // index set when both sides carry one.
        if (! _infoTCommPoint.equals(_existingTCommPoint)) {
          // The message names the table and its entity class and prints both descriptions,
          // expected first. This is the text a developer sees when the open fails.
          return new RoomOpenHelper.ValidationResult(false, "t_comm_point(com.lib.communication.model.beans.CommPoint).\n"
                  + " Expected:\n" + _infoTCommPoint + "\n"
                  + " Found:\n" + _existingTCommPoint);
        }
        // Sixteen columns. type and _line_width carry defaults 0 and 1, written as the text SQLite
        // reports for each DEFAULT clause.
        final HashMap<String, TableInfo.Column> _columnsTCommLine = new HashMap<String, TableInfo.Column>(16);
        _columnsTCommLine.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCommLine.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCommLine.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default string "0" must match the DEFAULT clause of the CREATE statement as SQLite
        // reports it back; otherwise the column can compare unequal.
        _columnsTCommLine.put("type", new TableInfo.Column("type", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTCommLine.put("hook_line_number", new TableInfo.Column("hook_line_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCommLine.put("company_id", new TableInfo.Column("company_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCommLine.put("manager_id", new TableInfo.Column("manager_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCommLine.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCommLine.put("desc2", new TableInfo.Column("desc2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCommLine.put("desc3", new TableInfo.Column("desc3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCommLine.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCommLine.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCommLine.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCommLine.put("_line_width", new TableInfo.Column("_line_width", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        // The default keeps its single quotes because SQLite reports the DEFAULT expression as
        // written, quotes included. _line_color is the only column in this table that is nullable
        // yet has a default.
        _columnsTCommLine.put("_line_color", new TableInfo.Column("_line_color", "TEXT", false, 0, "'#78F443'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTCommLine.put("_visible", new TableInfo.Column("_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTCommLine = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTCommLine = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTCommLine = new TableInfo("t_comm_line", _columnsTCommLine, _foreignKeysTCommLine, _indicesTCommLine);
        final TableInfo _existingTCommLine = TableInfo.read(_db, "t_comm_line");
        if (! _infoTCommLine.equals(_existingTCommLine)) {
          return new RoomOpenHelper.ValidationResult(false, "t_comm_line(com.lib.communication.model.beans.CommLine).\n"
                  + " Expected:\n" + _infoTCommLine + "\n"
                  + " Found:\n" + _existingTCommLine);
        }
        // Ten columns, all NOT NULL with no defaults. wire_length is the only REAL column in this
        // table.
        final HashMap<String, TableInfo.Column> _columnsTCommNetwork = new HashMap<String, TableInfo.Column>(10);
        _columnsTCommNetwork.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCommNetwork.put("line_id", new TableInfo.Column("line_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCommNetwork.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCommNetwork.put("super_line_id", new TableInfo.Column("super_line_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCommNetwork.put("super_point_id", new TableInfo.Column("super_point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCommNetwork.put("wire_length", new TableInfo.Column("wire_length", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCommNetwork.put("wire_type", new TableInfo.Column("wire_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCommNetwork.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCommNetwork.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCommNetwork.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTCommNetwork = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTCommNetwork = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTCommNetwork = new TableInfo("t_comm_network", _columnsTCommNetwork, _foreignKeysTCommNetwork, _indicesTCommNetwork);
        final TableInfo _existingTCommNetwork = TableInfo.read(_db, "t_comm_network");
        if (! _infoTCommNetwork.equals(_existingTCommNetwork)) {
          return new RoomOpenHelper.ValidationResult(false, "t_comm_network(com.lib.communication.model.beans.CommNetwork).\n"
                  + " Expected:\n" + _infoTCommNetwork + "\n"
                  + " Found:\n" + _existingTCommNetwork);
        }
        // Sixteen columns: five nullable customer text fields, then the eleven shared columns
        // starting at id. The keys are added in CREATE order here, though map order plays no part
        // in the comparison.
        final HashMap<String, TableInfo.Column> _columnsTCustomer = new HashMap<String, TableInfo.Column>(16);
        _columnsTCustomer.put("customer_number", new TableInfo.Column("customer_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCustomer.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCustomer.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCustomer.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCustomer.put("tel", new TableInfo.Column("tel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id still has primary-key position 1, even though it is the sixth column defined.
        _columnsTCustomer.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCustomer.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCustomer.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCustomer.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCustomer.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCustomer.put("desc2", new TableInfo.Column("desc2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCustomer.put("desc3", new TableInfo.Column("desc3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCustomer.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCustomer.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCustomer.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // verify_status with default "0". This same entry repeats in every device table below, and
        // all copies have to change together with their CREATE statements.
        _columnsTCustomer.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTCustomer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTCustomer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTCustomer = new TableInfo("t_customer", _columnsTCustomer, _foreignKeysTCustomer, _indicesTCustomer);
        final TableInfo _existingTCustomer = TableInfo.read(_db, "t_customer");
        if (! _infoTCustomer.equals(_existingTCustomer)) {
          return new RoomOpenHelper.ValidationResult(false, "t_customer(com.lib.communication.model.beans.CommCustomer).\n"
                  + " Expected:\n" + _infoTCustomer + "\n"
                  + " Found:\n" + _existingTCustomer);
        }
        // Twelve columns: type_device plus the eleven shared columns. The same count of 12 is used
        // for the optical box, optical connector box, cover, warn sign and other tables.
        final HashMap<String, TableInfo.Column> _columnsTEngineRoom = new HashMap<String, TableInfo.Column>(12);
        _columnsTEngineRoom.put("type_device", new TableInfo.Column("type_device", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTEngineRoom.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTEngineRoom.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTEngineRoom.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTEngineRoom.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTEngineRoom.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTEngineRoom.put("desc2", new TableInfo.Column("desc2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTEngineRoom.put("desc3", new TableInfo.Column("desc3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTEngineRoom.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTEngineRoom.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTEngineRoom.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTEngineRoom.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTEngineRoom = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTEngineRoom = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTEngineRoom = new TableInfo("t_engine_room", _columnsTEngineRoom, _foreignKeysTEngineRoom, _indicesTEngineRoom);
        final TableInfo _existingTEngineRoom = TableInfo.read(_db, "t_engine_room");
        if (! _infoTEngineRoom.equals(_existingTEngineRoom)) {
          return new RoomOpenHelper.ValidationResult(false, "t_engine_room(com.lib.communication.model.beans.DeviceEngineRoom).\n"
                  + " Expected:\n" + _infoTEngineRoom + "\n"
                  + " Found:\n" + _existingTEngineRoom);
        }
        // Although its columns equal t_engine_room's, the expected TableInfo also carries the
        // table name, so one description could not stand in for both tables.
        final HashMap<String, TableInfo.Column> _columnsTOpticalBox = new HashMap<String, TableInfo.Column>(12);
        _columnsTOpticalBox.put("type_device", new TableInfo.Column("type_device", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTOpticalBox.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTOpticalBox.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTOpticalBox.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTOpticalBox.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTOpticalBox.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTOpticalBox.put("desc2", new TableInfo.Column("desc2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTOpticalBox.put("desc3", new TableInfo.Column("desc3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTOpticalBox.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTOpticalBox.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTOpticalBox.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTOpticalBox.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTOpticalBox = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTOpticalBox = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTOpticalBox = new TableInfo("t_optical_box", _columnsTOpticalBox, _foreignKeysTOpticalBox, _indicesTOpticalBox);
        final TableInfo _existingTOpticalBox = TableInfo.read(_db, "t_optical_box");
        if (! _infoTOpticalBox.equals(_existingTOpticalBox)) {
          return new RoomOpenHelper.ValidationResult(false, "t_optical_box(com.lib.communication.model.beans.DeviceOpticalBox).\n"
                  + " Expected:\n" + _infoTOpticalBox + "\n"
                  + " Found:\n" + _existingTOpticalBox);
        }
        // Thirteen columns: type_device, type_level and the shared eleven.
        final HashMap<String, TableInfo.Column> _columnsTFiberBox = new HashMap<String, TableInfo.Column>(13);
        _columnsTFiberBox.put("type_device", new TableInfo.Column("type_device", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFiberBox.put("type_level", new TableInfo.Column("type_level", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFiberBox.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFiberBox.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFiberBox.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFiberBox.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFiberBox.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFiberBox.put("desc2", new TableInfo.Column("desc2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFiberBox.put("desc3", new TableInfo.Column("desc3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFiberBox.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFiberBox.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFiberBox.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFiberBox.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTFiberBox = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTFiberBox = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTFiberBox = new TableInfo("t_fiber_box", _columnsTFiberBox, _foreignKeysTFiberBox, _indicesTFiberBox);
        final TableInfo _existingTFiberBox = TableInfo.read(_db, "t_fiber_box");
        if (! _infoTFiberBox.equals(_existingTFiberBox)) {
          return new RoomOpenHelper.ValidationResult(false, "t_fiber_box(com.lib.communication.model.beans.DeviceFiberBox).\n"
                  + " Expected:\n" + _infoTFiberBox + "\n"
                  + " Found:\n" + _existingTFiberBox);
        }
        // Thirteen columns, with type_pole as the extra text column after type_device.
        final HashMap<String, TableInfo.Column> _columnsTIronTower = new HashMap<String, TableInfo.Column>(13);
        _columnsTIronTower.put("type_device", new TableInfo.Column("type_device", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTIronTower.put("type_pole", new TableInfo.Column("type_pole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTIronTower.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTIronTower.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTIronTower.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTIronTower.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTIronTower.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTIronTower.put("desc2", new TableInfo.Column("desc2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTIronTower.put("desc3", new TableInfo.Column("desc3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTIronTower.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTIronTower.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTIronTower.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTIronTower.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTIronTower = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTIronTower = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTIronTower = new TableInfo("t_iron_tower", _columnsTIronTower, _foreignKeysTIronTower, _indicesTIronTower);
        final TableInfo _existingTIronTower = TableInfo.read(_db, "t_iron_tower");
        if (! _infoTIronTower.equals(_existingTIronTower)) {
          return new RoomOpenHelper.ValidationResult(false, "t_iron_tower(com.lib.communication.model.beans.DeviceIronTower).\n"
                  + " Expected:\n" + _infoTIronTower + "\n"
                  + " Found:\n" + _existingTIronTower);
        }
        // Twelve columns. The long table name is used unchanged in CREATE, DROP, DELETE, the
        // tracker list and here, and all five spellings must stay identical.
        final HashMap<String, TableInfo.Column> _columnsTOpticalConnectorBox = new HashMap<String, TableInfo.Column>(12);
        _columnsTOpticalConnectorBox.put("type_device", new TableInfo.Column("type_device", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTOpticalConnectorBox.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTOpticalConnectorBox.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTOpticalConnectorBox.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTOpticalConnectorBox.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTOpticalConnectorBox.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTOpticalConnectorBox.put("desc2", new TableInfo.Column("desc2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTOpticalConnectorBox.put("desc3", new TableInfo.Column("desc3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTOpticalConnectorBox.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTOpticalConnectorBox.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTOpticalConnectorBox.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTOpticalConnectorBox.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTOpticalConnectorBox = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTOpticalConnectorBox = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTOpticalConnectorBox = new TableInfo("t_optical_connector_box", _columnsTOpticalConnectorBox, _foreignKeysTOpticalConnectorBox, _indicesTOpticalConnectorBox);
        final TableInfo _existingTOpticalConnectorBox = TableInfo.read(_db, "t_optical_connector_box");
        if (! _infoTOpticalConnectorBox.equals(_existingTOpticalConnectorBox)) {
          return new RoomOpenHelper.ValidationResult(false, "t_optical_connector_box(com.lib.communication.model.beans.DeviceOpticalConnectorBox).\n"
                  + " Expected:\n" + _infoTOpticalConnectorBox + "\n"
                  + " Found:\n" + _existingTOpticalConnectorBox);
        }
        // Eleven columns with no type_device, so the capacity is 11 where most device tables use
        // 12.
        final HashMap<String, TableInfo.Column> _columnsTBaseStation = new HashMap<String, TableInfo.Column>(11);
        _columnsTBaseStation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBaseStation.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBaseStation.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBaseStation.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBaseStation.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBaseStation.put("desc2", new TableInfo.Column("desc2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBaseStation.put("desc3", new TableInfo.Column("desc3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBaseStation.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBaseStation.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBaseStation.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBaseStation.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTBaseStation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTBaseStation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTBaseStation = new TableInfo("t_base_station", _columnsTBaseStation, _foreignKeysTBaseStation, _indicesTBaseStation);
        final TableInfo _existingTBaseStation = TableInfo.read(_db, "t_base_station");
        if (! _infoTBaseStation.equals(_existingTBaseStation)) {
          return new RoomOpenHelper.ValidationResult(false, "t_base_station(com.lib.communication.model.beans.DeviceBaseStation).\n"
                  + " Expected:\n" + _infoTBaseStation + "\n"
                  + " Found:\n" + _existingTBaseStation);
        }
        // Twelve columns with type_device first, mirroring the t_cover CREATE statement column for
        // column.
        final HashMap<String, TableInfo.Column> _columnsTCover = new HashMap<String, TableInfo.Column>(12);
        _columnsTCover.put("type_device", new TableInfo.Column("type_device", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCover.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCover.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCover.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCover.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCover.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCover.put("desc2", new TableInfo.Column("desc2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCover.put("desc3", new TableInfo.Column("desc3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCover.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCover.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCover.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCover.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTCover = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTCover = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTCover = new TableInfo("t_cover", _columnsTCover, _foreignKeysTCover, _indicesTCover);
        final TableInfo _existingTCover = TableInfo.read(_db, "t_cover");
        if (! _infoTCover.equals(_existingTCover)) {
          return new RoomOpenHelper.ValidationResult(false, "t_cover(com.lib.communication.model.beans.DeviceCover).\n"
                  + " Expected:\n" + _infoTCover + "\n"
                  + " Found:\n" + _existingTCover);
        }
        // Twelve columns for t_warn_sign, laid out exactly like the t_cover block above.
        final HashMap<String, TableInfo.Column> _columnsTWarnSign = new HashMap<String, TableInfo.Column>(12);
        _columnsTWarnSign.put("type_device", new TableInfo.Column("type_device", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWarnSign.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWarnSign.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWarnSign.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWarnSign.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWarnSign.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWarnSign.put("desc2", new TableInfo.Column("desc2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWarnSign.put("desc3", new TableInfo.Column("desc3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWarnSign.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWarnSign.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWarnSign.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTWarnSign.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTWarnSign = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTWarnSign = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTWarnSign = new TableInfo("t_warn_sign", _columnsTWarnSign, _foreignKeysTWarnSign, _indicesTWarnSign);
        final TableInfo _existingTWarnSign = TableInfo.read(_db, "t_warn_sign");
        if (! _infoTWarnSign.equals(_existingTWarnSign)) {
          return new RoomOpenHelper.ValidationResult(false, "t_warn_sign(com.lib.communication.model.beans.DeviceWarnSign).\n"
                  + " Expected:\n" + _infoTWarnSign + "\n"
                  + " Found:\n" + _existingTWarnSign);
        }
        // Thirteen columns: type_device, type_content and the shared eleven.
        final HashMap<String, TableInfo.Column> _columnsTStake = new HashMap<String, TableInfo.Column>(13);
        _columnsTStake.put("type_device", new TableInfo.Column("type_device", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTStake.put("type_content", new TableInfo.Column("type_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTStake.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTStake.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTStake.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTStake.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTStake.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTStake.put("desc2", new TableInfo.Column("desc2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTStake.put("desc3", new TableInfo.Column("desc3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTStake.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTStake.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTStake.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTStake.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTStake = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTStake = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTStake = new TableInfo("t_stake", _columnsTStake, _foreignKeysTStake, _indicesTStake);
        final TableInfo _existingTStake = TableInfo.read(_db, "t_stake");
        if (! _infoTStake.equals(_existingTStake)) {
          return new RoomOpenHelper.ValidationResult(false, "t_stake(com.lib.communication.model.beans.DeviceStake).\n"
                  + " Expected:\n" + _infoTStake + "\n"
                  + " Found:\n" + _existingTStake);
        }
        final HashMap<String, TableInfo.Column> _columnsTOther = new HashMap<String, TableInfo.Column>(12);
        // markerStyle is NOT NULL with default "0". Apart from verify_status, the only other
        // defaults in the schema are on t_comm_line's type, _line_width and _line_color.
        _columnsTOther.put("markerStyle", new TableInfo.Column("markerStyle", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTOther.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTOther.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTOther.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTOther.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTOther.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTOther.put("desc2", new TableInfo.Column("desc2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTOther.put("desc3", new TableInfo.Column("desc3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTOther.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTOther.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTOther.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTOther.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTOther = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTOther = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTOther = new TableInfo("t_other", _columnsTOther, _foreignKeysTOther, _indicesTOther);
        final TableInfo _existingTOther = TableInfo.read(_db, "t_other");
        if (! _infoTOther.equals(_existingTOther)) {
          return new RoomOpenHelper.ValidationResult(false, "t_other(com.lib.communication.model.beans.DeviceOther).\n"
                  + " Expected:\n" + _infoTOther + "\n"
                  + " Found:\n" + _existingTOther);
        }
        // Eleven columns, the same shape as t_base_station. This is the last table checked.
        final HashMap<String, TableInfo.Column> _columnsTBreakPoint = new HashMap<String, TableInfo.Column>(11);
        _columnsTBreakPoint.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBreakPoint.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBreakPoint.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBreakPoint.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBreakPoint.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBreakPoint.put("desc2", new TableInfo.Column("desc2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBreakPoint.put("desc3", new TableInfo.Column("desc3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBreakPoint.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBreakPoint.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBreakPoint.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBreakPoint.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTBreakPoint = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTBreakPoint = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTBreakPoint = new TableInfo("t_break_point", _columnsTBreakPoint, _foreignKeysTBreakPoint, _indicesTBreakPoint);
        final TableInfo _existingTBreakPoint = TableInfo.read(_db, "t_break_point");
        if (! _infoTBreakPoint.equals(_existingTBreakPoint)) {
          return new RoomOpenHelper.ValidationResult(false, "t_break_point(com.lib.communication.model.beans.DeviceBreakPoint).\n"
                  + " Expected:\n" + _infoTBreakPoint + "\n"
                  + " Found:\n" + _existingTBreakPoint);
        }
        // Reached only when all fifteen tables matched. The null message is not needed when the
        // result is valid.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "565dc4b546b9dfb28880f58a031e2de9", "1252840b3b51ee7fecf30da25f36da91");
    // The SQLite helper configuration carries the app context, the database name from the builder
    // and the RoomOpenHelper callback. That callback is how the delegate methods above get
    // invoked.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory taken from the builder configuration decides which SQLite implementation backs
    // the helper. The helper is returned without opening the file.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Room calls this once to set up change notification for the tables listed here.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS tables exist, so the shadow-table map is empty. No database views exist either, so
    // the view map is empty too.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The fifteen names must match the CREATE statements exactly. A table left out of this list
    // cannot be observed through the tracker.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_comm_point","t_comm_line","t_comm_network","t_customer","t_engine_room","t_optical_box","t_fiber_box","t_iron_tower","t_optical_connector_box","t_base_station","t_cover","t_warn_sign","t_stake","t_other","t_break_point");
  }

  // Deletes every row from all fifteen entity tables in one transaction. The tables themselves and
  // room_master_table are kept.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, since
    // the deletes, checkpoint and VACUUM all block.
    super.assertNotMainThread();
    // The writable connection is obtained before the try block, so a failure to open surfaces
    // before any transaction starts and before the finally block runs.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses RoomDatabase's own beginTransaction, paired with its endTransaction below, rather
      // than calling _db directly. This lets the invalidation tracker refresh observers once the
      // deletes end.
      super.beginTransaction();
      // No foreign keys are declared, so the fifteen deletes can run in any order with the same
      // result. DELETE does not reset the AUTOINCREMENT counters, so rows inserted afterwards
      // continue numbering above the largest id ever used in each table.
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
      // Reached only if all fifteen deletes succeeded. If any delete throws, endTransaction rolls
      // every delete back.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, so the transaction begun above is always
      // closed.
      super.endTransaction();
      // Forces a full WAL checkpoint so that changes held in the write-ahead log are copied into
      // the main file before VACUUM. The returned cursor is closed at once, since only the side
      // effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller had an outer transaction open,
      // VACUUM is skipped and the space freed by the deletes is not reclaimed here.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports needing.
  // RoomDatabase uses this map during initialisation to pair those classes with converters
  // supplied through the builder.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each entry defers to a static method on the DAO implementation, so a DAO's converter needs
    // are declared beside its queries rather than here.
    _typeConvertersMap.put(CommLineDao.class, CommLineDao_NetDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommNetworkDao.class, CommNetworkDao_NetDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommPointDao.class, CommPointDao_NetDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommCustomerDao.class, CommCustomerDao_NetDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceEngineRoomDao.class, DeviceEngineRoomDao_NetDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceOpticalBoxDao.class, DeviceOpticalBoxDao_NetDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceFiberBoxDao.class, DeviceFiberBoxDao_NetDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceIronTowerDao.class, DeviceIronTowerDao_NetDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceOpticalConnectorBoxDao.class, DeviceOpticalConnectorBoxDao_NetDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceBaseStationDao.class, DeviceBaseStationDao_NetDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceBreakPointDao.class, DeviceBreakPointDao_NetDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceCoverDao.class, DeviceCoverDao_NetDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceWarnSignDao.class, DeviceWarnSignDao_NetDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceStakeDao.class, DeviceStakeDao_NetDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceOtherDao.class, DeviceOtherDao_NetDataSource_Impl.getRequiredConverters());
    // Fifteen entries, one for each DAO getter below.
    return _typeConvertersMap;
  }

  // Empty set: no auto-migration spec classes are required, so the builder does not have to supply
  // any.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // There are no auto migrations. Arrays.asList over an empty array gives a fixed-size empty
    // list, so callers cannot add to it.
    List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  // Returns the single CommLineDao for this database, building it on the first call. The unlocked
  // read serves every later call without locking; only a call that finds null takes the monitor.
  @Override
  public CommLineDao commLineDao() {
    if (_commLineDao != null) {
      return _commLineDao;
    } else {
      // Locks on this database object, the same monitor every getter here uses. First calls to
      // different DAOs made at the same moment therefore wait on one another briefly.
      synchronized(this) {
        // Second check under the lock. A thread that lost the race finds the field already set and
        // reuses that instance instead of building a second one.
        if(_commLineDao == null) {
          // The implementation is constructed with this database as its only argument.
          _commLineDao = new CommLineDao_NetDataSource_Impl(this);
        }
        // Returning from inside the block reads the field while still holding the lock, so the
        // caller gets exactly the value just checked or stored.
        return _commLineDao;
      }
    }
  }

  // Same lazy pattern as commLineDao: at most one CommNetworkDao_NetDataSource_Impl is built per
  // database instance.
  @Override
  public CommNetworkDao commNetworkDao() {
    if (_commNetworkDao != null) {
      return _commNetworkDao;
    } else {
      synchronized(this) {
        if(_commNetworkDao == null) {
          _commNetworkDao = new CommNetworkDao_NetDataSource_Impl(this);
        }
        return _commNetworkDao;
      }
    }
  }

  // Lazily builds and caches the CommPointDao. Concurrent first callers all end up with the
  // instance created by whichever thread entered the lock first.
  @Override
  public CommPointDao commPointDao() {
    if (_commPointDao != null) {
      return _commPointDao;
    } else {
      synchronized(this) {
        if(_commPointDao == null) {
          _commPointDao = new CommPointDao_NetDataSource_Impl(this);
        }
        return _commPointDao;
      }
    }
  }

  // CommCustomerDao getter. The cached object is never cleared in this class, so it outlives
  // clearAllTables and keeps serving the emptied tables.
  @Override
  public CommCustomerDao commCustomerDao() {
    if (_commCustomerDao != null) {
      return _commCustomerDao;
    } else {
      synchronized(this) {
        if(_commCustomerDao == null) {
          _commCustomerDao = new CommCustomerDao_NetDataSource_Impl(this);
        }
        return _commCustomerDao;
      }
    }
  }

  // DeviceEngineRoomDao getter, following the same check, lock, re-check and store sequence.
  @Override
  public DeviceEngineRoomDao deviceEngineRoomDao() {
    if (_deviceEngineRoomDao != null) {
      return _deviceEngineRoomDao;
    } else {
      synchronized(this) {
        if(_deviceEngineRoomDao == null) {
          _deviceEngineRoomDao = new DeviceEngineRoomDao_NetDataSource_Impl(this);
        }
        return _deviceEngineRoomDao;
      }
    }
  }

  // DeviceOpticalBoxDao getter. After the first call it costs a single volatile read.
  @Override
  public DeviceOpticalBoxDao deviceOpticalBoxDao() {
    if (_deviceOpticalBoxDao != null) {
      return _deviceOpticalBoxDao;
    } else {
      synchronized(this) {
        if(_deviceOpticalBoxDao == null) {
          _deviceOpticalBoxDao = new DeviceOpticalBoxDao_NetDataSource_Impl(this);
        }
        return _deviceOpticalBoxDao;
      }
    }
  }

  // DeviceFiberBoxDao getter. Construction runs while holding the database's monitor, blocking
  // other first-time getters until it finishes.
  @Override
  public DeviceFiberBoxDao deviceFiberBoxDao() {
    if (_deviceFiberBoxDao != null) {
      return _deviceFiberBoxDao;
    } else {
      synchronized(this) {
        if(_deviceFiberBoxDao == null) {
          _deviceFiberBoxDao = new DeviceFiberBoxDao_NetDataSource_Impl(this);
        }
        return _deviceFiberBoxDao;
      }
    }
  }

  // DeviceIronTowerDao getter, built on first use and cached like the others.
  @Override
  public DeviceIronTowerDao deviceIronTowerDao() {
    if (_deviceIronTowerDao != null) {
      return _deviceIronTowerDao;
    } else {
      synchronized(this) {
        if(_deviceIronTowerDao == null) {
          _deviceIronTowerDao = new DeviceIronTowerDao_NetDataSource_Impl(this);
        }
        return _deviceIronTowerDao;
      }
    }
  }

  // DeviceOpticalConnectorBoxDao getter. The field, read once outside the lock and once inside, is
  // the only shared state it touches.
  @Override
  public DeviceOpticalConnectorBoxDao deviceOpticalConnectorBoxDao() {
    if (_deviceOpticalConnectorBoxDao != null) {
      return _deviceOpticalConnectorBoxDao;
    } else {
      synchronized(this) {
        if(_deviceOpticalConnectorBoxDao == null) {
          _deviceOpticalConnectorBoxDao = new DeviceOpticalConnectorBoxDao_NetDataSource_Impl(this);
        }
        return _deviceOpticalConnectorBoxDao;
      }
    }
  }

  // DeviceBaseStationDao getter. It cannot return null, because the locked branch stores a newly
  // constructed object before returning.
  @Override
  public DeviceBaseStationDao deviceBaseStationDao() {
    if (_deviceBaseStationDao != null) {
      return _deviceBaseStationDao;
    } else {
      synchronized(this) {
        if(_deviceBaseStationDao == null) {
          _deviceBaseStationDao = new DeviceBaseStationDao_NetDataSource_Impl(this);
        }
        return _deviceBaseStationDao;
      }
    }
  }

  // DeviceBreakPointDao getter. If the constructor throws, the field stays null and the next call
  // tries again.
  @Override
  public DeviceBreakPointDao deviceBreakPointDao() {
    if (_deviceBreakPointDao != null) {
      return _deviceBreakPointDao;
    } else {
      synchronized(this) {
        if(_deviceBreakPointDao == null) {
          _deviceBreakPointDao = new DeviceBreakPointDao_NetDataSource_Impl(this);
        }
        return _deviceBreakPointDao;
      }
    }
  }

  // DeviceCoverDao getter. The object is built on first use rather than when the database opens,
  // so a DAO that is never requested is never created.
  @Override
  public DeviceCoverDao deviceCoverDao() {
    if (_deviceCoverDao != null) {
      return _deviceCoverDao;
    } else {
      synchronized(this) {
        if(_deviceCoverDao == null) {
          _deviceCoverDao = new DeviceCoverDao_NetDataSource_Impl(this);
        }
        return _deviceCoverDao;
      }
    }
  }

  // DeviceWarnSignDao getter, using the same double-checked pattern on its own field.
  @Override
  public DeviceWarnSignDao deviceWarnSignDao() {
    if (_deviceWarnSignDao != null) {
      return _deviceWarnSignDao;
    } else {
      synchronized(this) {
        if(_deviceWarnSignDao == null) {
          _deviceWarnSignDao = new DeviceWarnSignDao_NetDataSource_Impl(this);
        }
        return _deviceWarnSignDao;
      }
    }
  }

  // DeviceStakeDao getter, cached in _deviceStakeDao after the first successful call.
  @Override
  public DeviceStakeDao deviceStakeDao() {
    if (_deviceStakeDao != null) {
      return _deviceStakeDao;
    } else {
      synchronized(this) {
        if(_deviceStakeDao == null) {
          _deviceStakeDao = new DeviceStakeDao_NetDataSource_Impl(this);
        }
        return _deviceStakeDao;
      }
    }
  }

  // DeviceOtherDao getter, the last of the fifteen. It follows the same pattern as the rest, so a
  // new DAO getter can copy any of them.
  @Override
  public DeviceOtherDao deviceOtherDao() {
    if (_deviceOtherDao != null) {
      return _deviceOtherDao;
    } else {
      synchronized(this) {
        if(_deviceOtherDao == null) {
          _deviceOtherDao = new DeviceOtherDao_NetDataSource_Impl(this);
        }
        return _deviceOtherDao;
      }
    }
  }
}
