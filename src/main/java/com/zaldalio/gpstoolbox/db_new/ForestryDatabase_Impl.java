/*
 * Builds the Room database for three tables, `fell`, `folder` and `point`, and hands out one DAO
 * instance for each. createOpenHelper wraps a RoomOpenHelper delegate at schema version 1, which
 * creates the tables on a new file, checks an existing file's schema against the expected shape,
 * and relays lifecycle events to registered callbacks. The three DAO accessors create their
 * instances lazily under a lock on this database. Each DAO receives this object, so they share one
 * open helper and one invalidation tracker, which watches the same three tables.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class ForestryDatabase_Impl extends ForestryDatabase {
  // Volatile, so a DAO set inside the synchronized block in fellingDao is seen fully built by
  // threads that read it without the lock.
  private volatile FellingDao _fellingDao;

  private volatile ForestryFolderDao _forestryFolderDao;

  private volatile ForestryPointDao _forestryPointDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
    // Version 1 is the schema version. The two strings passed after the delegate are the identity
    // hash and the legacy hash that RoomOpenHelper compares with the value stored in
    // room_master_table when an existing file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Column types, NOT NULL flags and defaults here must match onValidateSchema column for
        // column, or later opens of the same file fail validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `fell` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `saveTime` TEXT DEFAULT '0000-00-00 00:00:00', `desc` TEXT, `uuid` TEXT, `fid` INTEGER NOT NULL, `saw_number` TEXT, `feller` TEXT, `memo` TEXT, `visible` INTEGER NOT NULL DEFAULT 1, `aide` TEXT, `found` TEXT, `backup_time` TEXT DEFAULT '0000-00-00 00:00:00')");
        db.execSQL("CREATE TABLE IF NOT EXISTS `folder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT, `name` TEXT, `parentUuid` TEXT DEFAULT '0', `saveTime` TEXT DEFAULT '0000-00-00 00:00:00', `is_default` INTEGER NOT NULL DEFAULT 0, `visible` INTEGER NOT NULL DEFAULT 1, `is_backup` INTEGER NOT NULL DEFAULT 0, `backup_time` TEXT DEFAULT '0000-00-00 00:00:00')");
        db.execSQL("CREATE TABLE IF NOT EXISTS `point` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `memo` TEXT, `saveTime` TEXT DEFAULT '0000-00-00 00:00:00', `markerStyle` INTEGER NOT NULL DEFAULT 0, `desc` TEXT, `uuid` TEXT, `folder_uuid` TEXT DEFAULT '0', `lat` REAL NOT NULL DEFAULT 0.0, `lon` REAL NOT NULL DEFAULT 0.0, `alt` REAL NOT NULL DEFAULT 0.0, `visible` INTEGER NOT NULL DEFAULT 1, `cfad` TEXT, `ufg` TEXT, `aac` TEXT, `number` INTEGER NOT NULL, `f_number` INTEGER NOT NULL, `species` TEXT, `height` REAL NOT NULL, `diam` REAL NOT NULL, `status` INTEGER NOT NULL DEFAULT 0, `backup_time` TEXT DEFAULT '0000-00-00 00:00:00')");
        // Recording the identity hash in the file lets later opens detect that the schema has
        // changed.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f57efa4918e54900d892724a55bf19f3')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Room runs this for a destructive migration. Callbacks are told only after all three
        // tables are gone.
        db.execSQL("DROP TABLE IF EXISTS `fell`");
        db.execSQL("DROP TABLE IF EXISTS `folder`");
        db.execSQL("DROP TABLE IF EXISTS `point`");
        // mCallbacks is null when no callbacks were registered, so it is checked before the loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      protected void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The connection is stored and the invalidation tracker is set up before user callbacks
        // run, so a callback that queries or observes tables finds both ready.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes the triggers Room uses to keep FTS tables in sync before any migration changes
        // the schema.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @NonNull
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Column arguments are name, SQL type, NOT NULL, position in the primary key (0 means not
        // part of it) and the default as SQL text. For example, id is NOT NULL at key position 1,
        // while saveTime is nullable with a quoted default. The capacity of 12 equals the column
        // count.
        final HashMap<String, TableInfo.Column> _columnsFell = new HashMap<String, TableInfo.Column>(12);
        _columnsFell.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFell.put("saveTime", new TableInfo.Column("saveTime", "TEXT", false, 0, "'0000-00-00 00:00:00'", TableInfo.CREATED_FROM_ENTITY));
        _columnsFell.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFell.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFell.put("fid", new TableInfo.Column("fid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFell.put("saw_number", new TableInfo.Column("saw_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFell.put("feller", new TableInfo.Column("feller", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFell.put("memo", new TableInfo.Column("memo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFell.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsFell.put("aide", new TableInfo.Column("aide", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFell.put("found", new TableInfo.Column("found", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFell.put("backup_time", new TableInfo.Column("backup_time", "TEXT", false, 0, "'0000-00-00 00:00:00'", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFell = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFell = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFell = new TableInfo("fell", _columnsFell, _foreignKeysFell, _indicesFell);
        // Reads the live table shape from the database file. equals compares columns, foreign keys
        // and indices, so any difference in type, nullability, key position or default fails the
        // check.
        final TableInfo _existingFell = TableInfo.read(db, "fell");
        if (!_infoFell.equals(_existingFell)) {
          // A false result makes RoomOpenHelper reject the open. The message prints both the
          // expected and the found table shape for diagnosis.
          return new RoomOpenHelper.ValidationResult(false, "fell(com.zaldalio.gpstoolbox.db_new.Felling).\n"
                  + " Expected:\n" + _infoFell + "\n"
                  + " Found:\n" + _existingFell);
        }
        // Same check as for fell, this time over the nine folder columns. The entity's defaults,
        // such as '0' for parentUuid, must appear here exactly.
        final HashMap<String, TableInfo.Column> _columnsFolder = new HashMap<String, TableInfo.Column>(9);
        _columnsFolder.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("parentUuid", new TableInfo.Column("parentUuid", "TEXT", false, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("saveTime", new TableInfo.Column("saveTime", "TEXT", false, 0, "'0000-00-00 00:00:00'", TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("is_backup", new TableInfo.Column("is_backup", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("backup_time", new TableInfo.Column("backup_time", "TEXT", false, 0, "'0000-00-00 00:00:00'", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFolder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFolder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFolder = new TableInfo("folder", _columnsFolder, _foreignKeysFolder, _indicesFolder);
        final TableInfo _existingFolder = TableInfo.read(db, "folder");
        if (!_infoFolder.equals(_existingFolder)) {
          return new RoomOpenHelper.ValidationResult(false, "folder(com.zaldalio.gpstoolbox.db_new.ForestryFolder).\n"
                  + " Expected:\n" + _infoFolder + "\n"
                  + " Found:\n" + _existingFolder);
        }
        // Same check for point, over 21 columns.
        final HashMap<String, TableInfo.Column> _columnsPoint = new HashMap<String, TableInfo.Column>(21);
        _columnsPoint.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoint.put("memo", new TableInfo.Column("memo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoint.put("saveTime", new TableInfo.Column("saveTime", "TEXT", false, 0, "'0000-00-00 00:00:00'", TableInfo.CREATED_FROM_ENTITY));
        _columnsPoint.put("markerStyle", new TableInfo.Column("markerStyle", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsPoint.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoint.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoint.put("folder_uuid", new TableInfo.Column("folder_uuid", "TEXT", false, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsPoint.put("lat", new TableInfo.Column("lat", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsPoint.put("lon", new TableInfo.Column("lon", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsPoint.put("alt", new TableInfo.Column("alt", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsPoint.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsPoint.put("cfad", new TableInfo.Column("cfad", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoint.put("ufg", new TableInfo.Column("ufg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoint.put("aac", new TableInfo.Column("aac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // number, f_number, height and diam are NOT NULL with no default, so every insert must
        // supply them.
        _columnsPoint.put("number", new TableInfo.Column("number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoint.put("f_number", new TableInfo.Column("f_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoint.put("species", new TableInfo.Column("species", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoint.put("height", new TableInfo.Column("height", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoint.put("diam", new TableInfo.Column("diam", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoint.put("status", new TableInfo.Column("status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsPoint.put("backup_time", new TableInfo.Column("backup_time", "TEXT", false, 0, "'0000-00-00 00:00:00'", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPoint = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPoint = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPoint = new TableInfo("point", _columnsPoint, _foreignKeysPoint, _indicesPoint);
        final TableInfo _existingPoint = TableInfo.read(db, "point");
        if (!_infoPoint.equals(_existingPoint)) {
          return new RoomOpenHelper.ValidationResult(false, "point(com.zaldalio.gpstoolbox.db_new.ForestryPoint).\n"
                  + " Expected:\n" + _infoPoint + "\n"
                  + " Found:\n" + _existingPoint);
        }
        // Reached only when all three tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // No work is needed after a migration.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }
    }, "f57efa4918e54900d892724a55bf19f3", "27f4119ccfdfa270b6d0b4218616e10a");
    // A null configuration.name gives an in-memory database. Otherwise the file is opened under
    // that name, with the Room callback driving create, open and migrate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views. Only the three
    // named tables are tracked for change notifications.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "fell","folder","point");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes run in one transaction, so either every table is emptied or none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `fell`");
      _db.execSQL("DELETE FROM `folder`");
      _db.execSQL("DELETE FROM `point`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The FULL checkpoint flushes the write-ahead log first. VACUUM cannot run inside a
      // transaction, so it is skipped when this call sits inside an outer transaction that
      // endTransaction did not close.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converters its implementation needs, so Room can check
    // that those converters were supplied when the database was built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FellingDao.class, FellingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ForestryFolderDao.class, ForestryFolderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ForestryPointDao.class, ForestryPointDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @NonNull
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are needed, so the set is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @NonNull
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // There are no automatic migrations, so the list is empty.
    return Arrays.asList();
  }

  @Override
  public FellingDao fellingDao() {
    // Double-checked locking. The unlocked read serves every call after the first, and the check
    // repeated inside the lock stops two threads from both building a DAO.
    if (_fellingDao != null) {
      return _fellingDao;
    } else {
      synchronized(this) {
        if(_fellingDao == null) {
          _fellingDao = new FellingDao_Impl(this);
        }
        return _fellingDao;
      }
    }
  }

  @Override
  public ForestryFolderDao folderDao() {
    // Same lazy, locked creation as fellingDao, guarded by the same monitor.
    if (_forestryFolderDao != null) {
      return _forestryFolderDao;
    } else {
      synchronized(this) {
        if(_forestryFolderDao == null) {
          _forestryFolderDao = new ForestryFolderDao_Impl(this);
        }
        return _forestryFolderDao;
      }
    }
  }

  @Override
  public ForestryPointDao pointDao() {
    // Same pattern as the other two accessors.
    if (_forestryPointDao != null) {
      return _forestryPointDao;
    } else {
      synchronized(this) {
        if(_forestryPointDao == null) {
          _forestryPointDao = new ForestryPointDao_Impl(this);
        }
        return _forestryPointDao;
      }
    }
  }
}
