/*
 * Sets up a Room-backed SQLite database with four tables: points, lines, network links between
 * line/point pairs, and device points. It also hands out one data-access object per table.
 * createOpenHelper installs a callback that creates, drops, opens and validates those tables
 * against the expected column layout. createInvalidationTracker watches the same four table names
 * so observers learn of writes. Each DAO accessor lazily builds a single shared instance bound to
 * this database. clearAllTables empties every table in one transaction before compacting the file.
 */
package com.lib.gas.model;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lib.gas.model.dao.DeviceNormalPointDao;
import com.lib.gas.model.dao.DeviceNormalPointDao_NetDataSource_Impl;
import com.lib.gas.model.dao.GasLineDao;
import com.lib.gas.model.dao.GasLineDao_NetDataSource_Impl;
import com.lib.gas.model.dao.GasNetworkDao;
import com.lib.gas.model.dao.GasNetworkDao_NetDataSource_Impl;
import com.lib.gas.model.dao.GasPointDao;
import com.lib.gas.model.dao.GasPointDao_NetDataSource_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NetDataSource_Impl extends NetDataSource {
  // Cached line DAO, created on first use. It is volatile so the unlocked read in commLineDao sees
  // a fully built instance published by another thread.
  private volatile GasLineDao _gasLineDao;

  // Cached network DAO, lazily filled by commNetworkDao under the same volatile publication rule.
  private volatile GasNetworkDao _gasNetworkDao;

  // Cached point DAO, lazily filled by commPointDao.
  private volatile GasPointDao _gasPointDao;

  // Cached device point DAO, lazily filled by deviceNormalPointDao.
  private volatile DeviceNormalPointDao _deviceNormalPointDao;

  // Wraps the schema callback in a SupportSQLiteOpenHelper built by the factory from the
  // configuration, so every open, create or migrate event passes through the delegate below.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 is the schema version. The two strings after the delegate are the
    // identity hashes RoomOpenHelper compares with the one stored in room_master_table on open. If
    // the stored hash matches neither, opening fails instead of running against a mismatched
    // schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs when the database file has no schema yet. IF NOT EXISTS turns each statement into a
      // no-op for a table already present.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is NOT NULL, so each stored point must carry type, coordinates, accuracy
        // and all three timestamps. This column list must stay identical to the one checked in
        // onValidateSchema, or the next open reports a mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_gas_point` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `alt` REAL NOT NULL, `accuracy` REAL NOT NULL, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `_visible` INTEGER NOT NULL)");
        // Defaults here (type 0, width 1, the quoted colour) must match the default strings given
        // in onValidateSchema character for character, because validation compares them as text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_gas_line` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `number` TEXT, `name` TEXT, `type` INTEGER NOT NULL DEFAULT 0, `hook_line_number` TEXT, `company_id` INTEGER NOT NULL, `manager_id` INTEGER NOT NULL, `desc` TEXT, `desc2` TEXT, `desc3` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `_line_width` INTEGER NOT NULL DEFAULT 1, `_line_color` TEXT DEFAULT '#78F443', `_visible` INTEGER NOT NULL)");
        // No foreign keys are declared, so SQLite does not check that line_id, point_id or the
        // super ids refer to existing rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_gas_network` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `line_id` INTEGER NOT NULL, `point_id` INTEGER NOT NULL, `super_line_id` INTEGER NOT NULL, `super_point_id` INTEGER NOT NULL, `wire_length` REAL NOT NULL, `wire_type` INTEGER NOT NULL, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL)");
        // Here id is not the first column. That is harmless, because validation compares columns
        // by name through a map rather than by position.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_normal_point` (`type_device` INTEGER NOT NULL, `type_burial_depth` TEXT, `type_electric_current` INTEGER NOT NULL, `type_distance` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `images` TEXT, `desc` TEXT, `desc2` TEXT, `desc3` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // Holds the schema identity. It is read on later opens to decide whether the file matches
        // this code's expected tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps the table at a single row even if this runs
        // again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'acb41c2e5b8f4f4310a8324d47a2ac9e')");
      }

      // Used when Room discards data instead of migrating. All four tables are removed, then
      // callbacks learn of the destructive migration before the tables are recreated.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `t_gas_point`");
        _db.execSQL("DROP TABLE IF EXISTS `t_gas_line`");
        _db.execSQL("DROP TABLE IF EXISTS `t_gas_network`");
        _db.execSQL("DROP TABLE IF EXISTS `t_normal_point`");
        // mCallbacks is null when no callbacks were registered. The indexed loop reads the size
        // once and calls each callback in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Fires after createAllTables has built the schema, letting registered callbacks seed data
      // in the new file.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // The database is stored and the invalidation tracker initialised before user callbacks run.
      // A callback that queries or observes tables therefore finds both ready.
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

      // Removes full-text-search sync triggers before any migration statements run, so a migration
      // is not blocked by them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected TableInfo for each table, reads the real one from the file and
      // compares them. It returns on the first mismatch in the order points, lines, network,
      // device points, so only that table appears in the message.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase _db) {
        // Capacity 10 equals the column count. Each Column gives name, type affinity, not-null
        // flag, primary-key position (1 for id, 0 otherwise) and default text.
        final HashMap<String, TableInfo.Column> _columnsGasPoint = new HashMap<String, TableInfo.Column>(10);
        _columnsGasPoint.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGasPoint.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGasPoint.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGasPoint.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGasPoint.put("alt", new TableInfo.Column("alt", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGasPoint.put("accuracy", new TableInfo.Column("accuracy", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGasPoint.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGasPoint.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGasPoint.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGasPoint.put("_visible", new TableInfo.Column("_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty, so the expected table has no foreign keys or indices. Adding one to
        // the CREATE statement without adding it here would fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysGasPoint = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGasPoint = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGasPoint = new TableInfo("t_gas_point", _columnsGasPoint, _foreignKeysGasPoint, _indicesGasPoint);
        // Reads the actual columns, keys and indices of the table as SQLite reports them for this
        // file.
        final TableInfo _existingGasPoint = TableInfo.read(_db, "t_gas_point");
        if (!_infoGasPoint.equals(_existingGasPoint)) {
          // The message names the table and its bean class, then prints expected and found layouts
          // so a schema drift can be diagnosed from the log.
          return new RoomOpenHelper.ValidationResult(false, "t_gas_point(com.lib.gas.model.beans.GasPoint).\n"
                  + " Expected:\n" + _infoGasPoint + "\n"
                  + " Found:\n" + _existingGasPoint);
        }
        // Sixteen columns, matching the t_gas_line CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsGasLine = new HashMap<String, TableInfo.Column>(16);
        _columnsGasLine.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGasLine.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGasLine.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default "0" is the literal text of the DEFAULT clause. A CREATE statement without
        // that default would not compare equal.
        _columnsGasLine.put("type", new TableInfo.Column("type", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsGasLine.put("hook_line_number", new TableInfo.Column("hook_line_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGasLine.put("company_id", new TableInfo.Column("company_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGasLine.put("manager_id", new TableInfo.Column("manager_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGasLine.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGasLine.put("desc2", new TableInfo.Column("desc2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGasLine.put("desc3", new TableInfo.Column("desc3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGasLine.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGasLine.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGasLine.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGasLine.put("_line_width", new TableInfo.Column("_line_width", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        // The single quotes are part of the stored default expression, so they must appear inside
        // the Java string too.
        _columnsGasLine.put("_line_color", new TableInfo.Column("_line_color", "TEXT", false, 0, "'#78F443'", TableInfo.CREATED_FROM_ENTITY));
        _columnsGasLine.put("_visible", new TableInfo.Column("_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGasLine = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGasLine = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGasLine = new TableInfo("t_gas_line", _columnsGasLine, _foreignKeysGasLine, _indicesGasLine);
        final TableInfo _existingGasLine = TableInfo.read(_db, "t_gas_line");
        if (!_infoGasLine.equals(_existingGasLine)) {
          return new RoomOpenHelper.ValidationResult(false, "t_gas_line(com.lib.gas.model.beans.GasLine).\n"
                  + " Expected:\n" + _infoGasLine + "\n"
                  + " Found:\n" + _existingGasLine);
        }
        // Ten columns, all NOT NULL, mirroring the network CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsGasNetwork = new HashMap<String, TableInfo.Column>(10);
        _columnsGasNetwork.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGasNetwork.put("line_id", new TableInfo.Column("line_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGasNetwork.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGasNetwork.put("super_line_id", new TableInfo.Column("super_line_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGasNetwork.put("super_point_id", new TableInfo.Column("super_point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGasNetwork.put("wire_length", new TableInfo.Column("wire_length", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGasNetwork.put("wire_type", new TableInfo.Column("wire_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGasNetwork.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGasNetwork.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGasNetwork.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGasNetwork = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGasNetwork = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGasNetwork = new TableInfo("t_gas_network", _columnsGasNetwork, _foreignKeysGasNetwork, _indicesGasNetwork);
        final TableInfo _existingGasNetwork = TableInfo.read(_db, "t_gas_network");
        if (!_infoGasNetwork.equals(_existingGasNetwork)) {
          return new RoomOpenHelper.ValidationResult(false, "t_gas_network(com.lib.gas.model.beans.GasNetwork).\n"
                  + " Expected:\n" + _infoGasNetwork + "\n"
                  + " Found:\n" + _existingGasNetwork);
        }
        // Fifteen columns for the device point table, including the four type_ fields.
        final HashMap<String, TableInfo.Column> _columnsNormalPoint = new HashMap<String, TableInfo.Column>(15);
        _columnsNormalPoint.put("type_device", new TableInfo.Column("type_device", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNormalPoint.put("type_burial_depth", new TableInfo.Column("type_burial_depth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNormalPoint.put("type_electric_current", new TableInfo.Column("type_electric_current", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNormalPoint.put("type_distance", new TableInfo.Column("type_distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNormalPoint.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNormalPoint.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNormalPoint.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNormalPoint.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNormalPoint.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNormalPoint.put("desc2", new TableInfo.Column("desc2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNormalPoint.put("desc3", new TableInfo.Column("desc3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNormalPoint.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNormalPoint.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNormalPoint.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // verify_status defaults to 0, matching the DEFAULT clause in createAllTables.
        _columnsNormalPoint.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNormalPoint = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNormalPoint = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNormalPoint = new TableInfo("t_normal_point", _columnsNormalPoint, _foreignKeysNormalPoint, _indicesNormalPoint);
        final TableInfo _existingNormalPoint = TableInfo.read(_db, "t_normal_point");
        if (!_infoNormalPoint.equals(_existingNormalPoint)) {
          return new RoomOpenHelper.ValidationResult(false, "t_normal_point(com.lib.gas.model.beans.DeviceNormalPoint).\n"
                  + " Expected:\n" + _infoNormalPoint + "\n"
                  + " Found:\n" + _existingNormalPoint);
        }
        // Reached only when all four tables matched, which allows the open to continue.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "acb41c2e5b8f4f4310a8324d47a2ac9e", "2958530dcbb8d23dd657fb59309f0e6f");
    // The name comes from the configuration. Under SupportSQLiteOpenHelper a null name means an
    // in-memory database rather than a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory in the configuration chooses the concrete helper implementation. This method
    // only supplies the configuration it needs.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Watches the four tables by name. With no FTS shadow tables and no views, both maps stay empty.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_gas_point","t_gas_line","t_gas_network","t_normal_point");
  }

  // Deletes every row from all four tables while keeping the schema. It must be called off the
  // main thread.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction, so either every table is emptied or, on failure,
      // none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `t_gas_point`");
      _db.execSQL("DELETE FROM `t_gas_line`");
      _db.execSQL("DELETE FROM `t_gas_network`");
      _db.execSQL("DELETE FROM `t_normal_point`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally, so a failed delete rolls back and the transaction is never
      // left open.
      super.endTransaction();
      // A full checkpoint copies write-ahead-log pages back into the main file before compaction.
      // The cursor is closed at once because its rows are unused.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. When the caller holds an outer transaction,
      // compaction is skipped rather than failing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation declares, so Room can
  // check that all required converters were supplied.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(GasLineDao.class, GasLineDao_NetDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(GasNetworkDao.class, GasNetworkDao_NetDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(GasPointDao.class, GasPointDao_NetDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceNormalPointDao.class, DeviceNormalPointDao_NetDataSource_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are required, so an empty set is returned.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No automatic migrations exist for this schema, so the list is always empty.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Double-checked locking: the first null test avoids the lock once the DAO exists. The second
  // test inside the lock stops two racing threads from each building an instance.
  @Override
  public GasLineDao commLineDao() {
    if (_gasLineDao != null) {
      return _gasLineDao;
    } else {
      synchronized(this) {
        if(_gasLineDao == null) {
          _gasLineDao = new GasLineDao_NetDataSource_Impl(this);
        }
        return _gasLineDao;
      }
    }
  }

  // Same lazy single-instance pattern as commLineDao, locking on this database object.
  @Override
  public GasNetworkDao commNetworkDao() {
    if (_gasNetworkDao != null) {
      return _gasNetworkDao;
    } else {
      synchronized(this) {
        if(_gasNetworkDao == null) {
          _gasNetworkDao = new GasNetworkDao_NetDataSource_Impl(this);
        }
        return _gasNetworkDao;
      }
    }
  }

  // Same lazy single-instance pattern. Every caller shares one point DAO tied to this database.
  @Override
  public GasPointDao commPointDao() {
    if (_gasPointDao != null) {
      return _gasPointDao;
    } else {
      synchronized(this) {
        if(_gasPointDao == null) {
          _gasPointDao = new GasPointDao_NetDataSource_Impl(this);
        }
        return _gasPointDao;
      }
    }
  }

  // Same lazy single-instance pattern for the device point DAO, which is built once and then
  // returned without locking.
  @Override
  public DeviceNormalPointDao deviceNormalPointDao() {
    if (_deviceNormalPointDao != null) {
      return _deviceNormalPointDao;
    } else {
      synchronized(this) {
        if(_deviceNormalPointDao == null) {
          _deviceNormalPointDao = new DeviceNormalPointDao_NetDataSource_Impl(this);
        }
        return _deviceNormalPointDao;
      }
    }
  }
}
