/*
 * Builds the Room open helper for a version-1 database holding t_power_point and t_municipal, and
 * serves the two DAOs bound to it. On first open RoomOpenHelper calls createAllTables and then
 * onCreate. onValidateSchema compares the expected table layouts with the live ones whenever
 * RoomOpenHelper asks for it. On each open, onOpen records the database and starts the
 * invalidation tracker before user callbacks run. clearAllTables empties both tables in one
 * transaction, then checkpoints and vacuums. pointDao and infoDao each create their DAO lazily,
 * and every caller of this instance shares it.
 */
package com.zaldalio.gpstoolbox.db_new;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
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
 * Concrete MunicipalDatabase over t_power_point and t_municipal, schema version 1. It creates,
 * validates and clears the two tables and hands out one instance of each DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MunicipalDatabase_Impl extends MunicipalDatabase {
  // Written once under the lock in pointDao. It is volatile so that a thread which sees it
  // non-null also sees a fully built DAO.
  private volatile TPointDao _tPointDao;

  // Uses the same lazy single-instance scheme as _tPointDao and is served by infoDao.
  private volatile MunicipalInfoDao _municipalInfoDao;

  // Wraps a RoomOpenHelper delegate for schema version 1 in a SupportSQLiteOpenHelper from the
  // configured factory. The identity hash passed after the delegate is the same string
  // createAllTables stores, so a database built by this code passes the hash check on open.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // The columns declared here must match onValidateSchema exactly in name, type, NOT NULL
        // and primary-key position, or validation fails on open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_power_point` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `alt` REAL NOT NULL, `accuracy` REAL NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `_visible` INTEGER NOT NULL, `satellite_count` INTEGER NOT NULL, `marker_style` INTEGER NOT NULL)");
        // Only the TEXT columns are nullable; id and every INTEGER column are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_municipal` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `unit` TEXT, `road` TEXT, `location_type` INTEGER NOT NULL, `bearing` INTEGER NOT NULL, `blind` INTEGER NOT NULL, `area_type` INTEGER NOT NULL, `well_type` INTEGER NOT NULL, `well_property` INTEGER NOT NULL, `shape` INTEGER NOT NULL, `size` TEXT, `count` INTEGER NOT NULL, `height` INTEGER NOT NULL, `net` INTEGER NOT NULL, `material` TEXT, `standard` TEXT, `grade` TEXT, `manufacturer` TEXT, `date` TEXT, `ascription` TEXT, `imgs` TEXT, `cloud_id` INTEGER NOT NULL)");
        // room_master_table keeps a single row with id 42. INSERT OR REPLACE overwrites that row,
        // so running creation again never adds a second hash row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '91d762e37076d6f6689e24c206e7ec28')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // Drops only the two entity tables; room_master_table is left for createAllTables to
        // overwrite.
        _db.execSQL("DROP TABLE IF EXISTS `t_power_point`");
        _db.execSQL("DROP TABLE IF EXISTS `t_municipal`");
        // Callbacks are told only after both drops, so they see the emptied schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(@NonNull final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase _db) {
        // Stored before the invalidation tracker is set up and before callbacks run, so both can
        // use this instance's database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before migration steps run. Neither table here is declared as
        // FTS.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing is restored after migration, since no FTS tables or triggers are declared.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase _db) {
      }

      // Checks t_power_point first and returns at the first mismatch, so t_municipal is only
      // compared once t_power_point passes. A failure carries the expected and found layouts in
      // its message.
      @Override
      @NonNull
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase _db) {
        // The capacity of 11 equals the column count. Each Column gives the name, SQL type, NOT
        // NULL flag, primary-key position (1 for id, 0 for every other column) and no default.
        final HashMap<String, TableInfo.Column> _columnsTPowerPoint = new HashMap<String, TableInfo.Column>(11);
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
        // Empty sets mean the live table must have no foreign keys or indices either, or equals
        // fails.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTPowerPoint = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTPowerPoint = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTPowerPoint = new TableInfo("t_power_point", _columnsTPowerPoint, _foreignKeysTPowerPoint, _indicesTPowerPoint);
        // Reads the actual layout of the table from the open database for the comparison below.
        final TableInfo _existingTPowerPoint = TableInfo.read(_db, "t_power_point");
        if (!_infoTPowerPoint.equals(_existingTPowerPoint)) {
          return new RoomOpenHelper.ValidationResult(false, "t_power_point(com.zaldalio.gpstoolbox.db_new.TPoint).\n"
                  + " Expected:\n" + _infoTPowerPoint + "\n"
                  + " Found:\n" + _existingTPowerPoint);
        }
        // Holds 24 entries, one for each column in the CREATE statement. TEXT columns carry
        // notNull false to match their lack of NOT NULL; for example unit is TEXT without NOT
        // NULL, so its Column has false.
        final HashMap<String, TableInfo.Column> _columnsTMunicipal = new HashMap<String, TableInfo.Column>(24);
        _columnsTMunicipal.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMunicipal.put("point_id", new TableInfo.Column("point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMunicipal.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMunicipal.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMunicipal.put("road", new TableInfo.Column("road", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMunicipal.put("location_type", new TableInfo.Column("location_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMunicipal.put("bearing", new TableInfo.Column("bearing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMunicipal.put("blind", new TableInfo.Column("blind", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMunicipal.put("area_type", new TableInfo.Column("area_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMunicipal.put("well_type", new TableInfo.Column("well_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMunicipal.put("well_property", new TableInfo.Column("well_property", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMunicipal.put("shape", new TableInfo.Column("shape", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMunicipal.put("size", new TableInfo.Column("size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMunicipal.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMunicipal.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMunicipal.put("net", new TableInfo.Column("net", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMunicipal.put("material", new TableInfo.Column("material", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMunicipal.put("standard", new TableInfo.Column("standard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMunicipal.put("grade", new TableInfo.Column("grade", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMunicipal.put("manufacturer", new TableInfo.Column("manufacturer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMunicipal.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMunicipal.put("ascription", new TableInfo.Column("ascription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMunicipal.put("imgs", new TableInfo.Column("imgs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMunicipal.put("cloud_id", new TableInfo.Column("cloud_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTMunicipal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTMunicipal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTMunicipal = new TableInfo("t_municipal", _columnsTMunicipal, _foreignKeysTMunicipal, _indicesTMunicipal);
        final TableInfo _existingTMunicipal = TableInfo.read(_db, "t_municipal");
        if (!_infoTMunicipal.equals(_existingTMunicipal)) {
          return new RoomOpenHelper.ValidationResult(false, "t_municipal(com.zaldalio.gpstoolbox.db_new.MunicipalInfo).\n"
                  + " Expected:\n" + _infoTMunicipal + "\n"
                  + " Found:\n" + _existingTMunicipal);
        }
        // Reached only when both tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "91d762e37076d6f6689e24c206e7ec28", "91d762e37076d6f6689e24c206e7ec28");
    // Names the database from the Room configuration and attaches the Room callback, so the helper
    // built by the factory routes create, upgrade and open through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Watches both tables for writes so observers are told of changes. No shadow tables or views are
  // declared.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_power_point","t_municipal");
  }

  // Must run off the main thread. Both deletes share one transaction, so either both tables are
  // emptied or, on failure, neither is.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `t_power_point`");
      _db.execSQL("DELETE FROM `t_municipal`");
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction even after an exception, so the checkpoint and VACUUM run in both
      // cases.
      super.endTransaction();
      // A full WAL checkpoint writes pending pages into the main file. The cursor is closed at
      // once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped while the caller still holds
      // an outer transaction open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO class to the converter classes it needs; both lists come from the static
  // getRequiredConverters of the DAO classes.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TPointDao.class, TPointDao_MunicipalDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(MunicipalInfoDao.class, MunicipalInfoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are declared, so the set is empty.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty fixed-size list, so no automatic migrations run between versions.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  // Uses double-checked locking. The unsynchronized read serves the common case, and the second
  // check under the lock stops two threads from each building a DAO.
  @Override
  public TPointDao pointDao() {
    if (_tPointDao != null) {
      return _tPointDao;
    } else {
      synchronized(this) {
        if(_tPointDao == null) {
          _tPointDao = new TPointDao_MunicipalDatabase_Impl(this);
        }
        return _tPointDao;
      }
    }
  }

  // Follows the same scheme as pointDao for the single MunicipalInfoDao instance.
  @Override
  public MunicipalInfoDao infoDao() {
    if (_municipalInfoDao != null) {
      return _municipalInfoDao;
    } else {
      synchronized(this) {
        if(_municipalInfoDao == null) {
          _municipalInfoDao = new MunicipalInfoDao_Impl(this);
        }
        return _municipalInfoDao;
      }
    }
  }
}
