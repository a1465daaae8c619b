/*
 * Builds and opens the SQLite database for four tables (t_gas_point, t_gas_line, t_gas_network and
 * t_normal_point) and hands out one data-access object per table, using the Room library. On open,
 * createOpenHelper's delegate either creates every table and stamps the identity hash, or checks
 * the existing schema column by column and reports any difference. onOpen records the live
 * database and starts the invalidation tracker, which watches the same four tables. clearAllTables
 * empties all of them in one transaction and then compacts the file. The DAOs are built lazily on
 * first request and cached in volatile fields shared by all callers.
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
import com.lib.gas.model.dao.DeviceNormalPointDao_ModuleDataSource_Impl;
import com.lib.gas.model.dao.GasLineDao;
import com.lib.gas.model.dao.GasLineDao_ModuleDataSource_Impl;
import com.lib.gas.model.dao.GasNetworkDao;
import com.lib.gas.model.dao.GasNetworkDao_ModuleDataSource_Impl;
import com.lib.gas.model.dao.GasPointDao;
import com.lib.gas.model.dao.GasPointDao_ModuleDataSource_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class; schema version 2, and the same four table names recur in creation,
 * dropping, validation, invalidation tracking and clearing, so a new table must be added in every
 * one of those places.
 */
public final class ModuleDataSource_Impl extends ModuleDataSource {
  /**
   * Lazily created DAO caches; each is written once under the instance lock and then read without
   * locking, which volatile makes visible across threads.
   */
  private volatile GasLineDao _gasLineDao;

  private volatile GasNetworkDao _gasNetworkDao;

  private volatile GasPointDao _gasPointDao;

  private volatile DeviceNormalPointDao _deviceNormalPointDao;

  /**
   * Builds the open helper whose callback decides at open time whether to create, migrate or
   * validate the schema, then wraps it in the configured SQLite helper factory.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 2 is passed to the delegate, and the two hash strings after it are compared with the
    // hash stored in room_master_table to tell whether the on-disk schema matches this class.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Runs on a fresh database only; IF NOT EXISTS keeps it harmless if a table already exists.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Primitive fields map to NOT NULL columns; id is AUTOINCREMENT, so SQLite never reuses an
        // id even after rows are deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_gas_point` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `alt` REAL NOT NULL, `accuracy` REAL NOT NULL, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `_visible` INTEGER NOT NULL)");
        // The three DEFAULT clauses here must match the default strings given in onValidateSchema
        // character for character, or validation fails after a fresh create.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_gas_line` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `number` TEXT, `name` TEXT, `type` INTEGER NOT NULL DEFAULT 0, `hook_line_number` TEXT, `company_id` INTEGER NOT NULL, `manager_id` INTEGER NOT NULL, `desc` TEXT, `desc2` TEXT, `desc3` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `_line_width` INTEGER NOT NULL DEFAULT 1, `_line_color` TEXT DEFAULT '#78F443', `_visible` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_gas_network` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `line_id` INTEGER NOT NULL, `point_id` INTEGER NOT NULL, `super_line_id` INTEGER NOT NULL, `super_point_id` INTEGER NOT NULL, `wire_length` REAL NOT NULL, `wire_type` INTEGER NOT NULL, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL)");
        // type_device and the other type_ columns come first and id fifth; this order is harmless
        // because validation compares columns by name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_normal_point` (`type_device` INTEGER NOT NULL, `type_burial_depth` TEXT, `type_electric_current` INTEGER NOT NULL, `type_distance` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `images` TEXT, `desc` TEXT, `desc2` TEXT, `desc3` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)");
        // room_master_table holds a single row with id 42 that records which schema the file was
        // built with.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites that single row, so re-running creation leaves exactly one
        // hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'acb41c2e5b8f4f4310a8324d47a2ac9e')");
      }

      // Used when the database must be rebuilt without a migration path; drops the four tables,
      // then lets registered callbacks react to the data loss.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `t_gas_point`");
        _db.execSQL("DROP TABLE IF EXISTS `t_gas_line`");
        _db.execSQL("DROP TABLE IF EXISTS `t_gas_network`");
        _db.execSQL("DROP TABLE IF EXISTS `t_normal_point`");
        // mCallbacks may be null when no callbacks were registered, so each callback loop is
        // guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called after createAllTables on a brand-new database; only forwards the event to
      // registered callbacks.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // mDatabase is set before the tracker starts and before callbacks run, so both see the open
      // connection.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // Installs the change-tracking setup on this connection; without it, observers of the four
        // tables would not be notified of writes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Drops Room's full-text-search sync triggers before any migration step so migrations run
      // without them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing to restore after migrating, since the schema declares no full-text-search tables.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each table's expected shape with what TableInfo.read finds on disk and returns
      // the first mismatch, in the order point, line, network, normal point.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 10 matches the ten columns of t_gas_point.
        final HashMap<String, TableInfo.Column> _columnsTGasPoint = new HashMap<String, TableInfo.Column>(10);
        // Column arguments are name, type, not-null flag, primary-key position (1 for id, 0 for
        // all others), default value and origin.
        _columnsTGasPoint.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGasPoint.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGasPoint.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGasPoint.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGasPoint.put("alt", new TableInfo.Column("alt", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGasPoint.put("accuracy", new TableInfo.Column("accuracy", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGasPoint.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGasPoint.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGasPoint.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGasPoint.put("_visible", new TableInfo.Column("_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty foreign-key and index sets mean any index or foreign key added by hand on disk
        // would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTGasPoint = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTGasPoint = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTGasPoint = new TableInfo("t_gas_point", _columnsTGasPoint, _foreignKeysTGasPoint, _indicesTGasPoint);
        // Reads the live table's columns, foreign keys and indices from the open database for
        // comparison.
        final TableInfo _existingTGasPoint = TableInfo.read(_db, "t_gas_point");
        // A mismatch returns at once with expected and found dumps in the message; later tables
        // are not checked.
        if (! _infoTGasPoint.equals(_existingTGasPoint)) {
          return new RoomOpenHelper.ValidationResult(false, "t_gas_point(com.lib.gas.model.beans.GasPoint).\n"
                  + " Expected:\n" + _infoTGasPoint + "\n"
                  + " Found:\n" + _existingTGasPoint);
        }
        final HashMap<String, TableInfo.Column> _columnsTGasLine = new HashMap<String, TableInfo.Column>(16);
        _columnsTGasLine.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGasLine.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGasLine.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default string "0" must equal the DEFAULT 0 written in createAllTables.
        _columnsTGasLine.put("type", new TableInfo.Column("type", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTGasLine.put("hook_line_number", new TableInfo.Column("hook_line_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGasLine.put("company_id", new TableInfo.Column("company_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGasLine.put("manager_id", new TableInfo.Column("manager_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGasLine.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGasLine.put("desc2", new TableInfo.Column("desc2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGasLine.put("desc3", new TableInfo.Column("desc3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGasLine.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGasLine.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGasLine.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGasLine.put("_line_width", new TableInfo.Column("_line_width", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        // The default keeps its single quotes because it is compared with the SQL literal text;
        // writing it without quotes would report a mismatch on a correct table.
        _columnsTGasLine.put("_line_color", new TableInfo.Column("_line_color", "TEXT", false, 0, "'#78F443'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTGasLine.put("_visible", new TableInfo.Column("_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTGasLine = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTGasLine = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTGasLine = new TableInfo("t_gas_line", _columnsTGasLine, _foreignKeysTGasLine, _indicesTGasLine);
        final TableInfo _existingTGasLine = TableInfo.read(_db, "t_gas_line");
        if (! _infoTGasLine.equals(_existingTGasLine)) {
          return new RoomOpenHelper.ValidationResult(false, "t_gas_line(com.lib.gas.model.beans.GasLine).\n"
                  + " Expected:\n" + _infoTGasLine + "\n"
                  + " Found:\n" + _existingTGasLine);
        }
        final HashMap<String, TableInfo.Column> _columnsTGasNetwork = new HashMap<String, TableInfo.Column>(10);
        _columnsTGasNetwork.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGasNetwork.put("line_id", new TableInfo.Column("line_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGasNetwork.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGasNetwork.put("super_line_id", new TableInfo.Column("super_line_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGasNetwork.put("super_point_id", new TableInfo.Column("super_point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGasNetwork.put("wire_length", new TableInfo.Column("wire_length", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGasNetwork.put("wire_type", new TableInfo.Column("wire_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGasNetwork.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGasNetwork.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTGasNetwork.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTGasNetwork = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTGasNetwork = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTGasNetwork = new TableInfo("t_gas_network", _columnsTGasNetwork, _foreignKeysTGasNetwork, _indicesTGasNetwork);
        final TableInfo _existingTGasNetwork = TableInfo.read(_db, "t_gas_network");
        if (! _infoTGasNetwork.equals(_existingTGasNetwork)) {
          return new RoomOpenHelper.ValidationResult(false, "t_gas_network(com.lib.gas.model.beans.GasNetwork).\n"
                  + " Expected:\n" + _infoTGasNetwork + "\n"
                  + " Found:\n" + _existingTGasNetwork);
        }
        // Capacity 15 matches the fifteen columns; id's position in the map does not matter since
        // the map is keyed by name.
        final HashMap<String, TableInfo.Column> _columnsTNormalPoint = new HashMap<String, TableInfo.Column>(15);
        _columnsTNormalPoint.put("type_device", new TableInfo.Column("type_device", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNormalPoint.put("type_burial_depth", new TableInfo.Column("type_burial_depth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNormalPoint.put("type_electric_current", new TableInfo.Column("type_electric_current", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNormalPoint.put("type_distance", new TableInfo.Column("type_distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNormalPoint.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNormalPoint.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNormalPoint.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNormalPoint.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNormalPoint.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNormalPoint.put("desc2", new TableInfo.Column("desc2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNormalPoint.put("desc3", new TableInfo.Column("desc3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNormalPoint.put("cloud_timestamp", new TableInfo.Column("cloud_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNormalPoint.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNormalPoint.put("_timestamp", new TableInfo.Column("_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // verify_status carries DEFAULT 0, matching the CREATE statement, so rows inserted without
        // it are still valid.
        _columnsTNormalPoint.put("verify_status", new TableInfo.Column("verify_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTNormalPoint = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTNormalPoint = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTNormalPoint = new TableInfo("t_normal_point", _columnsTNormalPoint, _foreignKeysTNormalPoint, _indicesTNormalPoint);
        final TableInfo _existingTNormalPoint = TableInfo.read(_db, "t_normal_point");
        if (! _infoTNormalPoint.equals(_existingTNormalPoint)) {
          return new RoomOpenHelper.ValidationResult(false, "t_normal_point(com.lib.gas.model.beans.DeviceNormalPoint).\n"
                  + " Expected:\n" + _infoTNormalPoint + "\n"
                  + " Found:\n" + _existingTNormalPoint);
        }
        // All four tables matched, so opening continues without rebuilding or failing.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "acb41c2e5b8f4f4310a8324d47a2ac9e", "2958530dcbb8d23dd657fb59309f0e6f");
    // Uses the configured file name and the callback above, so create, migrate and validate all
    // run through this delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the actual SQLite implementation can be swapped
    // without touching this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Tracks the four tables with no shadow tables and no views, so only direct writes to these
   * tables notify observers.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_gas_point","t_gas_line","t_gas_network","t_normal_point");
  }

  /**
   * Deletes every row from all four tables in one transaction, then checkpoints and compacts the
   * file.
   */
  @Override
  public void clearAllTables() {
    // Must be called off the main thread because it performs blocking writes.
    super.assertNotMainThread();
    // getWritableDatabase opens the file if needed, which may run the create or validate path
    // above.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses the base class transaction methods rather than the raw connection so the base class's
      // transaction handling applies to these deletes.
      super.beginTransaction();
      // Delete order does not matter here because no table declares foreign keys.
      _db.execSQL("DELETE FROM `t_gas_point`");
      _db.execSQL("DELETE FROM `t_gas_line`");
      _db.execSQL("DELETE FROM `t_gas_network`");
      _db.execSQL("DELETE FROM `t_normal_point`");
      // If any DELETE throws, this is skipped and endTransaction rolls back all four deletes
      // together.
      super.setTransactionSuccessful();
    } finally {
      // Runs even on failure, so the transaction is always closed before the cleanup steps.
      super.endTransaction();
      // A full write-ahead-log checkpoint moves pending pages into the main file before it is
      // compacted; the cursor is closed at once since its rows are not needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so when this call was nested in a caller's
      // open transaction the compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation needs, so the base class
   * can check that the required converters are supplied.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(GasLineDao.class, GasLineDao_ModuleDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(GasNetworkDao.class, GasNetworkDao_ModuleDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(GasPointDao.class, GasPointDao_ModuleDataSource_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceNormalPointDao.class, DeviceNormalPointDao_ModuleDataSource_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Returns an empty set because no automatic migration specs are declared.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * No automatic migrations exist; moving from an older schema relies on migrations supplied in
   * the configuration or on a destructive rebuild.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  /**
   * Returns one shared line DAO, built on first call and reused afterwards.
   */
  @Override
  public GasLineDao commLineDao() {
    // Fast path without locking once the field has been set.
    if (_gasLineDao != null) {
      return _gasLineDao;
    } else {
      // Locking on this instance and checking again means two threads racing here still end up
      // with a single DAO instance.
      synchronized(this) {
        if(_gasLineDao == null) {
          _gasLineDao = new GasLineDao_ModuleDataSource_Impl(this);
        }
        return _gasLineDao;
      }
    }
  }

  /**
   * Same lazy, locked-once pattern as commLineDao, for the network DAO.
   */
  @Override
  public GasNetworkDao commNetworkDao() {
    if (_gasNetworkDao != null) {
      return _gasNetworkDao;
    } else {
      synchronized(this) {
        if(_gasNetworkDao == null) {
          _gasNetworkDao = new GasNetworkDao_ModuleDataSource_Impl(this);
        }
        return _gasNetworkDao;
      }
    }
  }

  /**
   * Same lazy, locked-once pattern, for the point DAO.
   */
  @Override
  public GasPointDao commPointDao() {
    if (_gasPointDao != null) {
      return _gasPointDao;
    } else {
      synchronized(this) {
        if(_gasPointDao == null) {
          _gasPointDao = new GasPointDao_ModuleDataSource_Impl(this);
        }
        return _gasPointDao;
      }
    }
  }

  /**
   * Same lazy, locked-once pattern, for the normal-point DAO; all four getters share this instance
   * as their lock.
   */
  @Override
  public DeviceNormalPointDao deviceNormalPointDao() {
    if (_deviceNormalPointDao != null) {
      return _deviceNormalPointDao;
    } else {
      synchronized(this) {
        if(_deviceNormalPointDao == null) {
          _deviceNormalPointDao = new DeviceNormalPointDao_ModuleDataSource_Impl(this);
        }
        return _deviceNormalPointDao;
      }
    }
  }
}
