/*
 * Implements LineDatabase on Room at schema version 16 for two tables, trace_main and trace_item.
 * createOpenHelper wraps a RoomOpenHelper delegate that builds the tables on first open, drops
 * them on destructive migration and checks the live schema against expected column, default and
 * index lists. The invalidation tracker watches the same two tables, so observers are told when
 * writes change them. Each DAO accessor lazily builds one implementation that is then shared for
 * the life of this database object.
 */
package com.zaldalio.gpstoolbox.db_new;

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
public final class LineDatabase_Impl extends LineDatabase {
  // Cached by lineDao(). It is volatile so that a DAO published inside the synchronized block is
  // seen by threads that take the unlocked fast path.
  private volatile LineDao _lineDao;

  // Same lazy-cache role as _lineDao, filled by linePointDao().
  private volatile LinePointDao _linePointDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's 16 is the schema version. The first of the two strings after the delegate is
    // the same identity hash that createAllTables stores in room_master_table, which
    // RoomOpenHelper reads back to detect a changed schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(16) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column defaults here must match the default strings in onValidateSchema exactly, for
        // example line_color '#00000000' and start_distance 0.0, or validation fails right after
        // creation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `trace_main` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT, `folder_uuid` TEXT DEFAULT '0', `begin_time` TEXT DEFAULT '0000-00-00 00:00:00', `end_time` TEXT DEFAULT '0000-00-00 00:00:00', `mi` TEXT, `memo` TEXT, `lineType` INTEGER NOT NULL DEFAULT 0, `desc` TEXT, `desc2` TEXT, `line_width` INTEGER NOT NULL DEFAULT 1, `line_color` TEXT DEFAULT '#00000000', `visible` INTEGER NOT NULL DEFAULT 1, `hide` INTEGER NOT NULL DEFAULT 0, `type` INTEGER NOT NULL DEFAULT 0, `ext` TEXT, `is_backup` INTEGER NOT NULL DEFAULT 0, `backup_time` TEXT DEFAULT '0000-00-00 00:00:00', `time` TEXT DEFAULT '0000-00-00 00:00:00', `start_distance` REAL NOT NULL DEFAULT 0.0)");
        // speed is NOT NULL without a default, so every insert must supply it. mid is NOT NULL but
        // has no foreign key to trace_main.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `trace_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT, `mid` INTEGER NOT NULL, `time` TEXT DEFAULT '0000-00-00 00:00:00', `lat` REAL NOT NULL DEFAULT 0.0, `lon` REAL NOT NULL DEFAULT 0.0, `alt` REAL NOT NULL DEFAULT 0.0, `speed` REAL NOT NULL, `content` TEXT, `hide` INTEGER NOT NULL DEFAULT 0, `ptype` TEXT DEFAULT 'line', `photoPath` TEXT, `markerStyle` INTEGER NOT NULL DEFAULT 0, `desc` TEXT, `desc2` TEXT, `desc3` TEXT, `is_backup` INTEGER NOT NULL DEFAULT 0, `backup_time` TEXT DEFAULT '0000-00-00 00:00:00')");
        // Both indexes are listed again in the expected trace_item indices, so renaming or
        // dropping one here breaks validation.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_trace_item_mid` ON `trace_item` (`mid`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_trace_item_ptype` ON `trace_item` (`ptype`)");
        // room_master_table keeps a single row with id 42. INSERT OR REPLACE overwrites that row
        // instead of failing when the tables are built again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b60eb608bf6a9b27c5e3fd766ed45ede')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped. room_master_table stays and gets its row
        // rewritten when createAllTables runs.
        _db.execSQL("DROP TABLE IF EXISTS `trace_main`");
        _db.execSQL("DROP TABLE IF EXISTS `trace_item`");
        // Registered callbacks are told about the drop after it happens, in list order. The null
        // check covers a database built without callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker is initialised, and the tracker is set
        // up against this same connection before any user onOpen callback runs.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS sync triggers before a migration runs. The schema here has no FTS
        // tables, as the empty shadow table map in createInvalidationTracker also shows.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected trace_main shape. Each Column gives the name, SQL type, NOT NULL flag,
        // primary-key position (1 only for id) and the default as SQL text, so folder_uuid's
        // default keeps its quotes as "'0'".
        final HashMap<String, TableInfo.Column> _columnsTraceMain = new HashMap<String, TableInfo.Column>(20);
        _columnsTraceMain.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceMain.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceMain.put("folder_uuid", new TableInfo.Column("folder_uuid", "TEXT", false, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceMain.put("begin_time", new TableInfo.Column("begin_time", "TEXT", false, 0, "'0000-00-00 00:00:00'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceMain.put("end_time", new TableInfo.Column("end_time", "TEXT", false, 0, "'0000-00-00 00:00:00'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceMain.put("mi", new TableInfo.Column("mi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceMain.put("memo", new TableInfo.Column("memo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceMain.put("lineType", new TableInfo.Column("lineType", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceMain.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceMain.put("desc2", new TableInfo.Column("desc2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceMain.put("line_width", new TableInfo.Column("line_width", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceMain.put("line_color", new TableInfo.Column("line_color", "TEXT", false, 0, "'#00000000'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceMain.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceMain.put("hide", new TableInfo.Column("hide", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceMain.put("type", new TableInfo.Column("type", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceMain.put("ext", new TableInfo.Column("ext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceMain.put("is_backup", new TableInfo.Column("is_backup", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceMain.put("backup_time", new TableInfo.Column("backup_time", "TEXT", false, 0, "'0000-00-00 00:00:00'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceMain.put("time", new TableInfo.Column("time", "TEXT", false, 0, "'0000-00-00 00:00:00'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceMain.put("start_distance", new TableInfo.Column("start_distance", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTraceMain = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTraceMain = new HashSet<TableInfo.Index>(0);
        // No foreign keys or indices are expected on trace_main, so an index added to this table
        // by any other means also fails the equality check.
        final TableInfo _infoTraceMain = new TableInfo("trace_main", _columnsTraceMain, _foreignKeysTraceMain, _indicesTraceMain);
        // TableInfo.read loads the live columns, foreign keys and indices. equals compares them
        // with the expected ones, and on a mismatch the message carries both listings for
        // diagnosis.
        final TableInfo _existingTraceMain = TableInfo.read(_db, "trace_main");
        if (! _infoTraceMain.equals(_existingTraceMain)) {
          // Returning here skips the trace_item check entirely. RoomOpenHelper turns an invalid
          // result into an error carrying this message.
          return new RoomOpenHelper.ValidationResult(false, "trace_main(com.zaldalio.gpstoolbox.db_new.Line).\n"
                  + " Expected:\n" + _infoTraceMain + "\n"
                  + " Found:\n" + _existingTraceMain);
        }
        // The capacity of 18 equals the column count. speed is expected NOT NULL with no default,
        // mirroring the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsTraceItem = new HashMap<String, TableInfo.Column>(18);
        _columnsTraceItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceItem.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceItem.put("mid", new TableInfo.Column("mid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceItem.put("time", new TableInfo.Column("time", "TEXT", false, 0, "'0000-00-00 00:00:00'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceItem.put("lat", new TableInfo.Column("lat", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceItem.put("lon", new TableInfo.Column("lon", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceItem.put("alt", new TableInfo.Column("alt", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceItem.put("speed", new TableInfo.Column("speed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceItem.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceItem.put("hide", new TableInfo.Column("hide", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceItem.put("ptype", new TableInfo.Column("ptype", "TEXT", false, 0, "'line'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceItem.put("photoPath", new TableInfo.Column("photoPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceItem.put("markerStyle", new TableInfo.Column("markerStyle", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceItem.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceItem.put("desc2", new TableInfo.Column("desc2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceItem.put("desc3", new TableInfo.Column("desc3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceItem.put("is_backup", new TableInfo.Column("is_backup", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceItem.put("backup_time", new TableInfo.Column("backup_time", "TEXT", false, 0, "'0000-00-00 00:00:00'", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTraceItem = new HashSet<TableInfo.ForeignKey>(0);
        // Both indices are expected to be non-unique and ascending on one column each, named
        // exactly as in createAllTables.
        final HashSet<TableInfo.Index> _indicesTraceItem = new HashSet<TableInfo.Index>(2);
        _indicesTraceItem.add(new TableInfo.Index("index_trace_item_mid", false, Arrays.asList("mid"), Arrays.asList("ASC")));
        _indicesTraceItem.add(new TableInfo.Index("index_trace_item_ptype", false, Arrays.asList("ptype"), Arrays.asList("ASC")));
        final TableInfo _infoTraceItem = new TableInfo("trace_item", _columnsTraceItem, _foreignKeysTraceItem, _indicesTraceItem);
        final TableInfo _existingTraceItem = TableInfo.read(_db, "trace_item");
        if (! _infoTraceItem.equals(_existingTraceItem)) {
          return new RoomOpenHelper.ValidationResult(false, "trace_item(com.zaldalio.gpstoolbox.db_new.LinePoint).\n"
                  + " Expected:\n" + _infoTraceItem + "\n"
                  + " Found:\n" + _existingTraceItem);
        }
        // Reached only when both tables match their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b60eb608bf6a9b27c5e3fd766ed45ede", "0fd227cd75b60cfae0c6fad2e5d11ec7");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper comes from the factory in the configuration and is opened under
    // configuration.name with the callback above. That callback handles creation, migration and
    // validation.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: there are no FTS shadow tables and no views, so only the two named
    // tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "trace_main","trace_item");
  }

  @Override
  public void clearAllTables() {
    // Fails fast on the main thread, since deleting every row and then vacuuming touches the whole
    // file.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so a failure in the second rolls back the first.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `trace_main`");
      _db.execSQL("DELETE FROM `trace_item`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation declares, which Room
    // checks against the converters given to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LineDao.class, LineDao_LineDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(LinePointDao.class, LinePointDao_LineDatabase_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, and getAutoMigrations returns an empty list, so
    // version upgrades depend only on what the builder configures.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public LineDao lineDao() {
    // Double-checked locking. The unlocked read serves the common case, and the second null check
    // inside the lock stops two threads that both saw null from building two DAOs.
    if (_lineDao != null) {
      return _lineDao;
    } else {
      synchronized(this) {
        if(_lineDao == null) {
          _lineDao = new LineDao_LineDatabase_Impl(this);
        }
        return _lineDao;
      }
    }
  }

  @Override
  public LinePointDao linePointDao() {
    // Same double-checked pattern as lineDao(), guarding _linePointDao.
    if (_linePointDao != null) {
      return _linePointDao;
    } else {
      synchronized(this) {
        if(_linePointDao == null) {
          _linePointDao = new LinePointDao_LineDatabase_Impl(this);
        }
        return _linePointDao;
      }
    }
  }
}
