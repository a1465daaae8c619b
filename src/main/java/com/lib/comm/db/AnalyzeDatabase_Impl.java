/*
 * Implements the Room database for six tables (main, data_count, start_page, data_processing,
 * custom_map, marker_icon) on top of the abstract AnalyzeDatabase. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops and validates the schema at version 6, and it
 * notifies the registered callbacks at each lifecycle step. The validation step rebuilds the
 * expected column, index and foreign key layout of every table and compares it with what SQLite
 * reports, so any change to a table must be made in the CREATE statement and the expected layout
 * together. Each DAO accessor builds its implementation lazily, once per database instance, behind
 * double-checked locking on this object.
 */
package com.lib.comm.db;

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
 * Suppresses the unchecked and deprecation warnings raised by the raw Room base-class APIs used
 * below, such as mCallbacks and the deprecated TableInfo.Column constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AnalyzeDatabase_Impl extends AnalyzeDatabase {
  // Each DAO field is volatile so a DAO built inside the synchronized block of its accessor is
  // fully visible to threads that read it on the unlocked fast path; a null value means the DAO
  // has not been requested yet.
  private volatile MainDao _mainDao;

  private volatile DataCountDao _dataCountDao;

  private volatile StartPageDao _startPageDao;

  private volatile DataProcessingDao _dataProcessingDao;

  private volatile CustomMapDao _customMapDao;

  private volatile MarkerIconDao _markerIconDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 6 passed to the delegate is the schema version RoomOpenHelper compares against the
    // version stored in the file to decide between create, upgrade or downgrade, and the two hash
    // strings after the delegate are the identity hash and the legacy hash checked against
    // room_master_table on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The date column is nullable with a fixed text default, while upload_status and
        // update_time are NOT NULL, so inserts must always supply update_time because it has no
        // default.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `main` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT DEFAULT '0000-00-00 00:00:00', `upload_status` INTEGER NOT NULL DEFAULT 0, `update_time` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `data_count` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mid` INTEGER NOT NULL, `site` INTEGER NOT NULL, `line` INTEGER NOT NULL, `area` INTEGER NOT NULL, `measure_line` INTEGER NOT NULL, `electric` INTEGER NOT NULL, `railway` INTEGER NOT NULL, `communication` INTEGER NOT NULL, `municipal` INTEGER NOT NULL, `highway` INTEGER NOT NULL, `gas` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `start_page` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mid` INTEGER NOT NULL, `site` INTEGER NOT NULL, `line` INTEGER NOT NULL, `area` INTEGER NOT NULL, `measure_line` INTEGER NOT NULL, `electric` INTEGER NOT NULL, `railway` INTEGER NOT NULL, `compass` INTEGER NOT NULL, `speed` INTEGER NOT NULL, `bank` INTEGER NOT NULL, `forestry` INTEGER NOT NULL, `offline_map` INTEGER NOT NULL, `radiation` INTEGER NOT NULL, `gps_camera` INTEGER NOT NULL, `vip` INTEGER NOT NULL, `svip` INTEGER NOT NULL, `team_vip` INTEGER NOT NULL, `invite` INTEGER NOT NULL, `site_map` INTEGER NOT NULL, `complex_map` INTEGER NOT NULL, `app_start` INTEGER NOT NULL, `deliver` INTEGER NOT NULL, `cooperate` INTEGER NOT NULL, `municipal` INTEGER NOT NULL, `highway` INTEGER NOT NULL, `communication` INTEGER NOT NULL, `gas` INTEGER NOT NULL, `power_explain` INTEGER NOT NULL, `power_share` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `data_processing` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mid` INTEGER NOT NULL, `local_export` INTEGER NOT NULL, `electric_export` INTEGER NOT NULL, `railway_export` INTEGER NOT NULL, `communication_export` INTEGER NOT NULL, `highway_export` INTEGER NOT NULL, `local_import` INTEGER NOT NULL, `electric_import` INTEGER NOT NULL, `railway_import` INTEGER NOT NULL, `communication_import` INTEGER NOT NULL, `highway_import` INTEGER NOT NULL, `gas_export` INTEGER NOT NULL, `gas_import` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `custom_map` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `agreement` TEXT, `level` INTEGER NOT NULL DEFAULT 18, `type` INTEGER NOT NULL DEFAULT 0, `host` TEXT, `port` TEXT, `url` TEXT, `coordinate` INTEGER NOT NULL DEFAULT 0)");
        // marker_icon is the only table with REAL columns and with TEXT columns defaulting to an
        // empty string instead of NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `marker_icon` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `anchorU` REAL NOT NULL DEFAULT 0.0, `anchorV` REAL NOT NULL DEFAULT 0.0, `name` TEXT DEFAULT '', `marker_style` INTEGER NOT NULL, `tint_color` TEXT DEFAULT '', `tint` INTEGER NOT NULL DEFAULT 0, `weight` INTEGER NOT NULL)");
        // The index on user_id has to be created here and also declared in the expected layout in
        // onValidateSchema, otherwise validation reports a mismatch for marker_icon.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_marker_icon_user_id` ON `marker_icon` (`user_id`)");
        // room_master_table holds one row whose identity_hash Room reads back on later opens to
        // detect a schema that no longer matches this class.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row in room_master_table, so running createAllTables
        // again overwrites the stored hash instead of failing on the primary key.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '32ee4ee572efa9a2695f47bab9d824fa')");
      }

      // Runs when RoomOpenHelper decides to rebuild the schema destructively; all table data is
      // lost, and the listed tables must match the ones createAllTables creates so none is left
      // behind.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `main`");
        _db.execSQL("DROP TABLE IF EXISTS `data_count`");
        _db.execSQL("DROP TABLE IF EXISTS `start_page`");
        _db.execSQL("DROP TABLE IF EXISTS `data_processing`");
        _db.execSQL("DROP TABLE IF EXISTS `custom_map`");
        _db.execSQL("DROP TABLE IF EXISTS `marker_icon`");
        // mCallbacks is null when no callback was added to the builder, so the null check avoids a
        // NullPointerException; each callback hears about the destructive migration after the
        // tables are already gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs only the first time the database file is created, after createAllTables, so callbacks
      // can seed initial rows into the new tables.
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
        // mDatabase is assigned before the invalidation tracker is initialised and before
        // callbacks run, because both use this open connection.
        mDatabase = _db;
        // Sets up the tracking Room needs to tell observers when any of the six tables named in
        // createInvalidationTracker change.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes the full-text-search sync triggers before a migration runs; with no FTS tables
        // declared here, this leaves the six tables untouched.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Called after creation or migration; returns a failed result with a message at the first
      // table whose layout on disk differs from the expected one, and a passing result only if all
      // six tables match.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map capacity equals the column count of the table; id is the only column with
        // primary key position 1, and every other column has 0, meaning it is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsMain = new HashMap<String, TableInfo.Column>(4);
        _columnsMain.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The default text here must match the CREATE statement exactly, quotes included, because
        // it is compared with the default SQLite reports for the column.
        _columnsMain.put("date", new TableInfo.Column("date", "TEXT", false, 0, "'0000-00-00 00:00:00'", TableInfo.CREATED_FROM_ENTITY));
        _columnsMain.put("upload_status", new TableInfo.Column("upload_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMain.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMain = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMain = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMain = new TableInfo("main", _columnsMain, _foreignKeysMain, _indicesMain);
        // TableInfo.read asks SQLite for the actual columns, foreign keys and indices of the named
        // table, so a missing table yields an empty layout that fails the comparison.
        final TableInfo _existingMain = TableInfo.read(_db, "main");
        // Stops at the first mismatch; for example, an older file whose main table lacks
        // update_time returns false here and the later tables are never checked.
        if (!_infoMain.equals(_existingMain)) {
          // The message names the table and its entity class, then prints the expected and found
          // layouts so the differing column can be spotted in the error.
          return new RoomOpenHelper.ValidationResult(false, "main(com.lib.comm.db.Main).\n"
                  + " Expected:\n" + _infoMain + "\n"
                  + " Found:\n" + _existingMain);
        }
        // data_count has twelve columns, all INTEGER NOT NULL without defaults, so every insert
        // must provide each counter.
        final HashMap<String, TableInfo.Column> _columnsDataCount = new HashMap<String, TableInfo.Column>(12);
        _columnsDataCount.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCount.put("mid", new TableInfo.Column("mid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCount.put("site", new TableInfo.Column("site", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCount.put("line", new TableInfo.Column("line", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCount.put("area", new TableInfo.Column("area", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCount.put("measure_line", new TableInfo.Column("measure_line", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCount.put("electric", new TableInfo.Column("electric", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCount.put("railway", new TableInfo.Column("railway", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCount.put("communication", new TableInfo.Column("communication", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCount.put("municipal", new TableInfo.Column("municipal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCount.put("highway", new TableInfo.Column("highway", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCount.put("gas", new TableInfo.Column("gas", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDataCount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDataCount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDataCount = new TableInfo("data_count", _columnsDataCount, _foreignKeysDataCount, _indicesDataCount);
        final TableInfo _existingDataCount = TableInfo.read(_db, "data_count");
        // A data_count table on disk that is missing, for example, the gas column produces an
        // Expected/Found message for data_count, and the checks for start_page onward do not run.
        if (!_infoDataCount.equals(_existingDataCount)) {
          return new RoomOpenHelper.ValidationResult(false, "data_count(com.lib.comm.db.DataCount).\n"
                  + " Expected:\n" + _infoDataCount + "\n"
                  + " Found:\n" + _existingDataCount);
        }
        // start_page has thirty INTEGER NOT NULL columns, and the order of the put calls does not
        // matter because columns are compared by name through the map.
        final HashMap<String, TableInfo.Column> _columnsStartPage = new HashMap<String, TableInfo.Column>(30);
        _columnsStartPage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartPage.put("mid", new TableInfo.Column("mid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartPage.put("site", new TableInfo.Column("site", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartPage.put("line", new TableInfo.Column("line", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartPage.put("area", new TableInfo.Column("area", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartPage.put("measure_line", new TableInfo.Column("measure_line", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartPage.put("electric", new TableInfo.Column("electric", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartPage.put("railway", new TableInfo.Column("railway", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartPage.put("compass", new TableInfo.Column("compass", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartPage.put("speed", new TableInfo.Column("speed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartPage.put("bank", new TableInfo.Column("bank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartPage.put("forestry", new TableInfo.Column("forestry", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartPage.put("offline_map", new TableInfo.Column("offline_map", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartPage.put("radiation", new TableInfo.Column("radiation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartPage.put("gps_camera", new TableInfo.Column("gps_camera", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartPage.put("vip", new TableInfo.Column("vip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartPage.put("svip", new TableInfo.Column("svip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartPage.put("team_vip", new TableInfo.Column("team_vip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartPage.put("invite", new TableInfo.Column("invite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartPage.put("site_map", new TableInfo.Column("site_map", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartPage.put("complex_map", new TableInfo.Column("complex_map", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartPage.put("app_start", new TableInfo.Column("app_start", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartPage.put("deliver", new TableInfo.Column("deliver", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartPage.put("cooperate", new TableInfo.Column("cooperate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartPage.put("municipal", new TableInfo.Column("municipal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartPage.put("highway", new TableInfo.Column("highway", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartPage.put("communication", new TableInfo.Column("communication", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartPage.put("gas", new TableInfo.Column("gas", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartPage.put("power_explain", new TableInfo.Column("power_explain", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartPage.put("power_share", new TableInfo.Column("power_share", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStartPage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStartPage = new HashSet<TableInfo.Index>(0);
        // No foreign keys or indices are expected for start_page, so an index added to this table
        // on disk would also count as a mismatch.
        final TableInfo _infoStartPage = new TableInfo("start_page", _columnsStartPage, _foreignKeysStartPage, _indicesStartPage);
        final TableInfo _existingStartPage = TableInfo.read(_db, "start_page");
        if (!_infoStartPage.equals(_existingStartPage)) {
          return new RoomOpenHelper.ValidationResult(false, "start_page(com.lib.comm.db.StartPage).\n"
                  + " Expected:\n" + _infoStartPage + "\n"
                  + " Found:\n" + _existingStartPage);
        }
        // data_processing holds fourteen columns pairing export and import counters, all NOT NULL
        // with no defaults.
        final HashMap<String, TableInfo.Column> _columnsDataProcessing = new HashMap<String, TableInfo.Column>(14);
        _columnsDataProcessing.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataProcessing.put("mid", new TableInfo.Column("mid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataProcessing.put("local_export", new TableInfo.Column("local_export", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataProcessing.put("electric_export", new TableInfo.Column("electric_export", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataProcessing.put("railway_export", new TableInfo.Column("railway_export", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataProcessing.put("communication_export", new TableInfo.Column("communication_export", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataProcessing.put("highway_export", new TableInfo.Column("highway_export", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataProcessing.put("local_import", new TableInfo.Column("local_import", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataProcessing.put("electric_import", new TableInfo.Column("electric_import", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataProcessing.put("railway_import", new TableInfo.Column("railway_import", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataProcessing.put("communication_import", new TableInfo.Column("communication_import", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataProcessing.put("highway_import", new TableInfo.Column("highway_import", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataProcessing.put("gas_export", new TableInfo.Column("gas_export", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataProcessing.put("gas_import", new TableInfo.Column("gas_import", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDataProcessing = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDataProcessing = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDataProcessing = new TableInfo("data_processing", _columnsDataProcessing, _foreignKeysDataProcessing, _indicesDataProcessing);
        final TableInfo _existingDataProcessing = TableInfo.read(_db, "data_processing");
        if (!_infoDataProcessing.equals(_existingDataProcessing)) {
          return new RoomOpenHelper.ValidationResult(false, "data_processing(com.lib.comm.db.DataProcessing).\n"
                  + " Expected:\n" + _infoDataProcessing + "\n"
                  + " Found:\n" + _existingDataProcessing);
        }
        // custom_map mixes nullable TEXT columns with INTEGER columns that carry defaults, 18 for
        // level and 0 for type and coordinate.
        final HashMap<String, TableInfo.Column> _columnsCustomMap = new HashMap<String, TableInfo.Column>(9);
        _columnsCustomMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The false flag marks the column as nullable, which must match the CREATE statement that
        // declares name as plain TEXT without NOT NULL.
        _columnsCustomMap.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomMap.put("agreement", new TableInfo.Column("agreement", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomMap.put("level", new TableInfo.Column("level", "INTEGER", true, 0, "18", TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomMap.put("type", new TableInfo.Column("type", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomMap.put("host", new TableInfo.Column("host", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomMap.put("port", new TableInfo.Column("port", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomMap.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomMap.put("coordinate", new TableInfo.Column("coordinate", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomMap = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomMap = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomMap = new TableInfo("custom_map", _columnsCustomMap, _foreignKeysCustomMap, _indicesCustomMap);
        final TableInfo _existingCustomMap = TableInfo.read(_db, "custom_map");
        if (!_infoCustomMap.equals(_existingCustomMap)) {
          return new RoomOpenHelper.ValidationResult(false, "custom_map(com.lib.comm.db.CustomMap).\n"
                  + " Expected:\n" + _infoCustomMap + "\n"
                  + " Found:\n" + _existingCustomMap);
        }
        // marker_icon is checked last and is the only table whose expected layout includes an
        // index.
        final HashMap<String, TableInfo.Column> _columnsMarkerIcon = new HashMap<String, TableInfo.Column>(9);
        _columnsMarkerIcon.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarkerIcon.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // REAL columns with default 0.0 must keep the same default text as the CREATE statement,
        // or validation fails on this column.
        _columnsMarkerIcon.put("anchorU", new TableInfo.Column("anchorU", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMarkerIcon.put("anchorV", new TableInfo.Column("anchorV", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMarkerIcon.put("name", new TableInfo.Column("name", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMarkerIcon.put("marker_style", new TableInfo.Column("marker_style", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarkerIcon.put("tint_color", new TableInfo.Column("tint_color", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMarkerIcon.put("tint", new TableInfo.Column("tint", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMarkerIcon.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMarkerIcon = new HashSet<TableInfo.ForeignKey>(0);
        // The set is sized for the single index the table should have.
        final HashSet<TableInfo.Index> _indicesMarkerIcon = new HashSet<TableInfo.Index>(1);
        // The index is non-unique, covers only user_id in ascending order, and must have the same
        // name as the one created in createAllTables.
        _indicesMarkerIcon.add(new TableInfo.Index("index_marker_icon_user_id", false, Arrays.asList("user_id"), Arrays.asList("ASC")));
        final TableInfo _infoMarkerIcon = new TableInfo("marker_icon", _columnsMarkerIcon, _foreignKeysMarkerIcon, _indicesMarkerIcon);
        final TableInfo _existingMarkerIcon = TableInfo.read(_db, "marker_icon");
        if (!_infoMarkerIcon.equals(_existingMarkerIcon)) {
          return new RoomOpenHelper.ValidationResult(false, "marker_icon(com.lib.comm.db.MarkerIcon).\n"
                  + " Expected:\n" + _infoMarkerIcon + "\n"
                  + " Found:\n" + _existingMarkerIcon);
        }
        // All six tables matched, so the open continues with no error message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "32ee4ee572efa9a2695f47bab9d824fa", "cde0d87f1847c4c7bfb665146fa0a68a");
    // The database name comes from the Room configuration; the resulting helper opens nothing
    // until a readable or writable database is first requested.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory chosen in the Room configuration builds the actual SQLite helper, with the
    // callback above driving create, migrate and open.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker that maps writes on the six listed tables to observer notifications; the
  // shadow table and view maps are empty because no FTS tables or views are declared.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "main","data_count","start_page","data_processing","custom_map","marker_icon");
  }

  // Deletes every row from all six tables in one transaction, then compacts the file; it throws if
  // called on the main thread unless main-thread queries were allowed in the builder.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // Obtaining the writable database opens the file if needed, which runs the create or migrate
    // path above before any delete runs.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Running the deletes inside one transaction means they all take effect or none do, and
      // observers see a single change covering all tables.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `main`");
      _db.execSQL("DELETE FROM `data_count`");
      _db.execSQL("DELETE FROM `start_page`");
      _db.execSQL("DELETE FROM `data_processing`");
      _db.execSQL("DELETE FROM `custom_map`");
      _db.execSQL("DELETE FROM `marker_icon`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block ends the transaction even if a delete throws; without
      // setTransactionSuccessful the transaction is rolled back, but the checkpoint and vacuum
      // below still run.
      super.endTransaction();
      // The FULL checkpoint copies write-ahead log pages into the main file so the vacuum can
      // reclaim the freed space; the returned cursor is closed straight away since only the side
      // effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so when the caller already holds an outer
      // transaction, endTransaction leaves it open and the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation declares as required, so
  // Room can check that each needed converter instance was supplied to the builder.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MainDao.class, MainDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DataCountDao.class, DataCountDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StartPageDao.class, StartPageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DataProcessingDao.class, DataProcessingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomMapDao.class, CustomMapDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MarkerIconDao.class, MarkerIconDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are declared, so the set is empty and the builder needs no spec
  // instances.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty fixed-size list, so any upgrade between versions relies on migrations added
  // to the builder or on destructive migration.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Returns the one MainDao for this database; the unlocked read covers the common case once it
  // exists, and the lock is taken only while it is still null.
  @Override
  public MainDao mainDao() {
    if (_mainDao != null) {
      return _mainDao;
    } else {
      synchronized(this) {
        // The second null check inside the lock stops two threads that both saw null from each
        // building their own implementation.
        if(_mainDao == null) {
          _mainDao = new MainDao_Impl(this);
        }
        return _mainDao;
      }
    }
  }

  // Same double-checked creation as mainDao, producing at most one DataCountDao_Impl per database
  // instance.
  @Override
  public DataCountDao dataCountDao() {
    if (_dataCountDao != null) {
      return _dataCountDao;
    } else {
      synchronized(this) {
        if(_dataCountDao == null) {
          _dataCountDao = new DataCountDao_Impl(this);
        }
        return _dataCountDao;
      }
    }
  }

  // Same double-checked creation, producing at most one StartPageDao_Impl per database instance.
  @Override
  public StartPageDao startPageDao() {
    if (_startPageDao != null) {
      return _startPageDao;
    } else {
      synchronized(this) {
        if(_startPageDao == null) {
          _startPageDao = new StartPageDao_Impl(this);
        }
        return _startPageDao;
      }
    }
  }

  // Backs the _dataProcessingDao field with the same double-checked creation, producing at most
  // one DataProcessingDao_Impl per database instance.
  @Override
  public DataProcessingDao processingDao() {
    if (_dataProcessingDao != null) {
      return _dataProcessingDao;
    } else {
      synchronized(this) {
        if(_dataProcessingDao == null) {
          _dataProcessingDao = new DataProcessingDao_Impl(this);
        }
        return _dataProcessingDao;
      }
    }
  }

  // Same double-checked creation, producing at most one CustomMapDao_Impl per database instance.
  @Override
  public CustomMapDao customMapDao() {
    if (_customMapDao != null) {
      return _customMapDao;
    } else {
      synchronized(this) {
        if(_customMapDao == null) {
          _customMapDao = new CustomMapDao_Impl(this);
        }
        return _customMapDao;
      }
    }
  }

  // Same double-checked creation, producing at most one MarkerIconDao_Impl per database instance;
  // all six accessors lock on this same object, so creating one DAO briefly blocks the first
  // creation of the others.
  @Override
  public MarkerIconDao markerIconDao() {
    if (_markerIconDao != null) {
      return _markerIconDao;
    } else {
      synchronized(this) {
        if(_markerIconDao == null) {
          _markerIconDao = new MarkerIconDao_Impl(this);
        }
        return _markerIconDao;
      }
    }
  }
}
