/*
 * Defines the Room database for two tables, area_main (one row per area) and area_item (its
 * points), at schema version 4. The open helper it builds creates both tables on first open and
 * records an identity hash. On later opens it checks every column against the expected layout, and
 * it drops both tables when a destructive migration runs. An invalidation tracker watches both
 * tables so observers learn of changes. The two DAOs are created lazily, once per database
 * instance, and share the mDatabase and mCallbacks state kept by the base class.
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

public final class AreaDatabase_Impl extends AreaDatabase {
  /**
   * Created lazily by areaDao(). The field is volatile so that a thread taking the unlocked fast
   * path sees a fully built DAO and never a half-built one.
   */
  private volatile AreaDao _areaDao;

  /**
   * Lazily created DAO for area_item, guarded the same way as _areaDao.
   */
  private volatile AreaPointDao _areaPointDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // The 4 passed to the delegate is the schema version. RoomOpenHelper compares the first hash
    // given to its constructor with the one stored in room_master_table to decide whether the
    // schema on disk matches this code.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // Every DEFAULT and NOT NULL here must match the expected column list in onValidateSchema.
        // For example, stroke_width is declared NOT NULL DEFAULT 1, and the matching entry says
        // notNull true with default "1". If they drift apart, the next open fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `area_main` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT, `folder_uuid` TEXT DEFAULT '0', `memo` TEXT, `desc` TEXT, `stroke_width` INTEGER NOT NULL DEFAULT 1, `stroke_color` TEXT DEFAULT '#00000000', `fill_color` TEXT DEFAULT '#00000000', `photoPath` TEXT, `begin_time` TEXT DEFAULT '0000-00-00 00:00:00', `end_time` TEXT DEFAULT '0000-00-00 00:00:00', `mi` TEXT, `area` TEXT, `visible` INTEGER NOT NULL DEFAULT 1, `hide` INTEGER NOT NULL DEFAULT 0, `ext` TEXT, `is_backup` INTEGER NOT NULL DEFAULT 0, `backup_time` TEXT DEFAULT '0000-00-00 00:00:00')");
        // mid holds an area_main id by value only. No foreign key is declared, and the foreign-key
        // set in validation is empty, so deleting an area leaves its points in place unless they
        // are removed separately.
        db.execSQL("CREATE TABLE IF NOT EXISTS `area_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mid` INTEGER NOT NULL, `lat` REAL NOT NULL DEFAULT 0.0, `lon` REAL NOT NULL DEFAULT 0.0, `alt` REAL NOT NULL DEFAULT 0.0, `time` TEXT DEFAULT '0000-00-00 00:00:00', `content` TEXT, `ptype` TEXT DEFAULT 'line', `photoPath` TEXT, `uuid` TEXT, `is_backup` INTEGER NOT NULL DEFAULT 0, `backup_time` TEXT DEFAULT '0000-00-00 00:00:00')");
        // The one-row table keeps the identity hash. INSERT OR REPLACE on a fixed id overwrites
        // that single row instead of adding another.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '931ff7ed3882e6bdb6aff3512117de48')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        // Only the two entity tables are dropped. Callbacks hear about the destructive migration
        // only after both drops have run.
        db.execSQL("DROP TABLE IF EXISTS `area_main`");
        db.execSQL("DROP TABLE IF EXISTS `area_item`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      protected void onCreate(@NonNull SupportSQLiteDatabase db) {
        // Runs after createAllTables, so registered callbacks see both tables already present.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // The connection is stored before the invalidation tracker is set up and before callbacks
        // run, so code in onOpen callbacks finds a database that is ready and tracked.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
        // Removes Room's FTS sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull SupportSQLiteDatabase db) {
        // The expected layout of area_main. Each Column gives name, SQL type, notNull, primary-key
        // position (1 for id, 0 otherwise) and default text. The capacity of 18 equals the number
        // of columns added below.
        final HashMap<String, TableInfo.Column> _columnsArea = new HashMap<String, TableInfo.Column>(18);
        _columnsArea.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArea.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArea.put("folder_uuid", new TableInfo.Column("folder_uuid", "TEXT", false, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsArea.put("memo", new TableInfo.Column("memo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArea.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArea.put("stroke_width", new TableInfo.Column("stroke_width", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsArea.put("stroke_color", new TableInfo.Column("stroke_color", "TEXT", false, 0, "'#00000000'", TableInfo.CREATED_FROM_ENTITY));
        _columnsArea.put("fill_color", new TableInfo.Column("fill_color", "TEXT", false, 0, "'#00000000'", TableInfo.CREATED_FROM_ENTITY));
        _columnsArea.put("photoPath", new TableInfo.Column("photoPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArea.put("begin_time", new TableInfo.Column("begin_time", "TEXT", false, 0, "'0000-00-00 00:00:00'", TableInfo.CREATED_FROM_ENTITY));
        _columnsArea.put("end_time", new TableInfo.Column("end_time", "TEXT", false, 0, "'0000-00-00 00:00:00'", TableInfo.CREATED_FROM_ENTITY));
        _columnsArea.put("mi", new TableInfo.Column("mi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArea.put("area", new TableInfo.Column("area", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArea.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsArea.put("hide", new TableInfo.Column("hide", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsArea.put("ext", new TableInfo.Column("ext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArea.put("is_backup", new TableInfo.Column("is_backup", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsArea.put("backup_time", new TableInfo.Column("backup_time", "TEXT", false, 0, "'0000-00-00 00:00:00'", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArea = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArea = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArea = new TableInfo("area_main", _columnsArea, _foreignKeysArea, _indicesArea);
        // Reads the live table definition and compares it with the expected layout. Any difference
        // in a column's type, nullability, key position or default returns a failure that carries
        // both descriptions, and opening the database then fails with that message.
        final TableInfo _existingArea = TableInfo.read(db, "area_main");
        if (!_infoArea.equals(_existingArea)) {
          return new RoomOpenHelper.ValidationResult(false, "area_main(com.zaldalio.gpstoolbox.db_new.Area).\n"
                  + " Expected:\n" + _infoArea + "\n"
                  + " Found:\n" + _existingArea);
        }
        // The expected layout of area_item, 12 columns. The check runs only if area_main already
        // matched.
        final HashMap<String, TableInfo.Column> _columnsAreaItem = new HashMap<String, TableInfo.Column>(12);
        _columnsAreaItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaItem.put("mid", new TableInfo.Column("mid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaItem.put("lat", new TableInfo.Column("lat", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaItem.put("lon", new TableInfo.Column("lon", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaItem.put("alt", new TableInfo.Column("alt", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaItem.put("time", new TableInfo.Column("time", "TEXT", false, 0, "'0000-00-00 00:00:00'", TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaItem.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaItem.put("ptype", new TableInfo.Column("ptype", "TEXT", false, 0, "'line'", TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaItem.put("photoPath", new TableInfo.Column("photoPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaItem.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaItem.put("is_backup", new TableInfo.Column("is_backup", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaItem.put("backup_time", new TableInfo.Column("backup_time", "TEXT", false, 0, "'0000-00-00 00:00:00'", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAreaItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAreaItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAreaItem = new TableInfo("area_item", _columnsAreaItem, _foreignKeysAreaItem, _indicesAreaItem);
        final TableInfo _existingAreaItem = TableInfo.read(db, "area_item");
        if (!_infoAreaItem.equals(_existingAreaItem)) {
          return new RoomOpenHelper.ValidationResult(false, "area_item(com.zaldalio.gpstoolbox.db_new.AreaPoint).\n"
                  + " Expected:\n" + _infoAreaItem + "\n"
                  + " Found:\n" + _existingAreaItem);
        }
        // Reached only when both tables match exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "931ff7ed3882e6bdb6aff3512117de48", "9ce1c557f99f933c0c5473fea6d707b8");
    // Wraps the database name and the callback above into a configuration. The factory supplied by
    // Room builds the helper; no connection is opened at this point.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Neither table has FTS shadow tables or views, so both maps stay empty. The tracker watches
    // area_main and area_item, so observable queries rerun when either table changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "area_main","area_item");
  }

  @Override
  public void clearAllTables() {
    // Fails fast if called on the main thread, because the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs run in one transaction, so either both tables end up empty or neither
      // changes.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `area_main`");
      _db.execSQL("DELETE FROM `area_item`");
      super.setTransactionSuccessful();
    } finally {
      // After the transaction closes, a full WAL checkpoint writes the deletions into the main
      // file. VACUUM then runs only if no outer transaction is still open, since SQLite rejects
      // VACUUM inside a transaction.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converters its implementation reports needing, so Room
    // can check they were supplied to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AreaDao.class, AreaDao_AreaDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(AreaPointDao.class, AreaPointDao_AreaDatabase_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so the set is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations exist, so Room relies only on migrations given to the builder.
    return Arrays.asList();
  }

  /**
   * Uses double-checked locking. The unlocked read returns the cached DAO once it exists. The
   * second null check inside the lock stops two racing threads from each creating an instance.
   */
  @Override
  public AreaDao areaDao() {
    if (_areaDao != null) {
      return _areaDao;
    } else {
      synchronized(this) {
        if(_areaDao == null) {
          _areaDao = new AreaDao_AreaDatabase_Impl(this);
        }
        return _areaDao;
      }
    }
  }

  /**
   * Same lazy, locked creation as areaDao(), using _areaPointDao.
   */
  @Override
  public AreaPointDao areaPointDao() {
    if (_areaPointDao != null) {
      return _areaPointDao;
    } else {
      synchronized(this) {
        if(_areaPointDao == null) {
          _areaPointDao = new AreaPointDao_AreaDatabase_Impl(this);
        }
        return _areaPointDao;
      }
    }
  }
}
