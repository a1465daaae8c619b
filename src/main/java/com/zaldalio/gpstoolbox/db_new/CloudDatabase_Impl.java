/*
 * Builds and maintains the SQLite schema behind CloudDatabase at version 4. The schema has six
 * entity tables: t_folder, t_site, trace_main with its trace_item rows, and area_main with its
 * area_item rows. Each has an autoincrementing id, and none declares a foreign key.
 * createOpenHelper gives RoomOpenHelper a delegate that creates, drops and validates these tables,
 * so the SQL in createAllTables, the expectations in onValidateSchema and the identity string in
 * room_master_table must change together. Once the file is open, onOpen records the connection and
 * starts change tracking for the tables listed in createInvalidationTracker. DAOs are built
 * lazily, one per database object, and clearAllTables empties every table in one transaction and
 * then compacts the file.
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
public final class CloudDatabase_Impl extends CloudDatabase {
  // Starts null and is filled once by areaDao. It is volatile so that a thread seeing a non-null
  // value on the unlocked fast path also sees a fully constructed object. The five DAO fields
  // below follow the same rule with their own getters.
  private volatile AreaDao _areaDao;

  private volatile AreaPointDao _areaPointDao;

  private volatile LineDao _lineDao;

  private volatile LinePointDao _linePointDao;

  private volatile PointDao _pointDao;

  private volatile FolderDao _folderDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 4 is compared with the version stored in the file. If they are equal, the schema is
    // only validated. If the file is older, the migrations given to the builder run, or a
    // destructive fallback calls dropAllTables and then createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Every NOT NULL column other than id has a DEFAULT. An insert that omits is_default,
        // visible, hide and is_backup therefore stores 0, 1, 0 and 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_folder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT, `name` TEXT, `parentUuid` TEXT DEFAULT '0', `saveTime` TEXT DEFAULT '0000-00-00 00:00:00', `is_default` INTEGER NOT NULL DEFAULT 0, `visible` INTEGER NOT NULL DEFAULT 1, `hide` INTEGER NOT NULL DEFAULT 0, `is_backup` INTEGER NOT NULL DEFAULT 0, `backup_time` TEXT DEFAULT '0000-00-00 00:00:00')");
        // t_site has 26 columns. work_type is the only column in the schema whose default is -1.
        // lat, lon and alt default to 0.0, so a site inserted without coordinates reads back as
        // 0.0, 0.0, 0.0 rather than null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_site` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `location` TEXT, `memo` TEXT, `saveTime` TEXT DEFAULT '0000-00-00 00:00:00', `markerStyle` INTEGER NOT NULL DEFAULT 0, `category` INTEGER NOT NULL DEFAULT 0, `isFav` INTEGER NOT NULL DEFAULT 0, `desc` TEXT, `desc2` TEXT, `desc3` TEXT, `satelliteCount` TEXT, `accuracy` TEXT, `uuid` TEXT, `folder_uuid` TEXT DEFAULT '0', `lat` REAL NOT NULL DEFAULT 0.0, `lon` REAL NOT NULL DEFAULT 0.0, `alt` REAL NOT NULL DEFAULT 0.0, `visible` INTEGER NOT NULL DEFAULT 1, `hide` INTEGER NOT NULL DEFAULT 0, `ext` TEXT, `custom_desc` TEXT, `type` INTEGER NOT NULL DEFAULT 0, `work_type` INTEGER NOT NULL DEFAULT -1, `is_backup` INTEGER NOT NULL DEFAULT 0, `backup_time` TEXT DEFAULT '0000-00-00 00:00:00')");
        // category is the only indexed column on t_site, so lookups by folder_uuid or uuid scan
        // the table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_t_site_category` ON `t_site` (`category`)");
        // trace_main has no index, so reads by uuid or folder_uuid scan all its rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `trace_main` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT, `folder_uuid` TEXT DEFAULT '0', `begin_time` TEXT DEFAULT '0000-00-00 00:00:00', `end_time` TEXT DEFAULT '0000-00-00 00:00:00', `mi` TEXT, `memo` TEXT, `lineType` INTEGER NOT NULL DEFAULT 0, `desc` TEXT, `desc2` TEXT, `line_width` INTEGER NOT NULL DEFAULT 1, `line_color` TEXT DEFAULT '#00000000', `visible` INTEGER NOT NULL DEFAULT 1, `hide` INTEGER NOT NULL DEFAULT 0, `type` INTEGER NOT NULL DEFAULT 0, `ext` TEXT, `is_backup` INTEGER NOT NULL DEFAULT 0, `backup_time` TEXT DEFAULT '0000-00-00 00:00:00', `time` TEXT DEFAULT '0000-00-00 00:00:00', `start_distance` REAL NOT NULL DEFAULT 0.0)");
        // mid and speed are NOT NULL with no DEFAULT. An insert that leaves either one out fails
        // with a constraint error instead of storing 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS `trace_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT, `mid` INTEGER NOT NULL, `time` TEXT DEFAULT '0000-00-00 00:00:00', `lat` REAL NOT NULL DEFAULT 0.0, `lon` REAL NOT NULL DEFAULT 0.0, `alt` REAL NOT NULL DEFAULT 0.0, `speed` REAL NOT NULL, `content` TEXT, `hide` INTEGER NOT NULL DEFAULT 0, `ptype` TEXT DEFAULT 'line', `photoPath` TEXT, `markerStyle` INTEGER NOT NULL DEFAULT 0, `desc` TEXT, `desc2` TEXT, `desc3` TEXT, `is_backup` INTEGER NOT NULL DEFAULT 0, `backup_time` TEXT DEFAULT '0000-00-00 00:00:00')");
        // The two single-column indexes serve item lookups by mid and by ptype. area_item below
        // gets no indexes.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_trace_item_mid` ON `trace_item` (`mid`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_trace_item_ptype` ON `trace_item` (`ptype`)");
        // area_main has the same column layout as trace_main for uuid, folder_uuid, the time
        // columns, visible, hide and the backup columns. It adds stroke and fill colours, a
        // photoPath and an area text column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `area_main` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT, `folder_uuid` TEXT DEFAULT '0', `memo` TEXT, `desc` TEXT, `stroke_width` INTEGER NOT NULL DEFAULT 1, `stroke_color` TEXT DEFAULT '#00000000', `fill_color` TEXT DEFAULT '#00000000', `photoPath` TEXT, `begin_time` TEXT DEFAULT '0000-00-00 00:00:00', `end_time` TEXT DEFAULT '0000-00-00 00:00:00', `mi` TEXT, `area` TEXT, `visible` INTEGER NOT NULL DEFAULT 1, `hide` INTEGER NOT NULL DEFAULT 0, `ext` TEXT, `is_backup` INTEGER NOT NULL DEFAULT 0, `backup_time` TEXT DEFAULT '0000-00-00 00:00:00')");
        // area_item has the same NOT NULL mid rule as trace_item, but no index on it, so reading
        // items by mid scans the table. With no foreign keys, deleting an area_main or trace_main
        // row leaves its item rows in place unless other code removes them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `area_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mid` INTEGER NOT NULL, `lat` REAL NOT NULL DEFAULT 0.0, `lon` REAL NOT NULL DEFAULT 0.0, `alt` REAL NOT NULL DEFAULT 0.0, `time` TEXT DEFAULT '0000-00-00 00:00:00', `content` TEXT, `ptype` TEXT DEFAULT 'line', `photoPath` TEXT, `uuid` TEXT, `is_backup` INTEGER NOT NULL DEFAULT 0, `backup_time` TEXT DEFAULT '0000-00-00 00:00:00')");
        // room_master_table sits outside the entity tables: dropAllTables and clearAllTables leave
        // it alone.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row. The stored string must equal the
        // first string passed to RoomOpenHelper below, or opening the file fails its identity
        // check.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '36d42cc4eee5e2b84e1fb6d6b61f92a1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `t_folder`");
        db.execSQL("DROP TABLE IF EXISTS `t_site`");
        db.execSQL("DROP TABLE IF EXISTS `trace_main`");
        db.execSQL("DROP TABLE IF EXISTS `trace_item`");
        db.execSQL("DROP TABLE IF EXISTS `area_main`");
        db.execSQL("DROP TABLE IF EXISTS `area_item`");
        // Callbacks are optional. Each registered one is told of the data loss, in registration
        // order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase is set before the tracker starts and before callbacks run. Queries issued from
        // an onOpen callback therefore use this connection with change tracking already in place.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Runs before any migration step. This schema declares no FTS table, and onPostMigrate
        // below does no work.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Capacity 10 equals the number of t_folder columns. Each table below is sized the same
        // way: 26, 20, 18, 18 and 12.
        final HashMap<String, TableInfo.Column> _columnsFolder = new HashMap<String, TableInfo.Column>(10);
        // The arguments are name, SQL type, NOT NULL flag, primary key position and default SQL
        // text. Only id has position 1; every other column uses 0, meaning it is not part of the
        // key.
        _columnsFolder.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Defaults are compared as SQL text, so text defaults keep their single quotes. Here '0'
        // must match DEFAULT '0' in createAllTables exactly.
        _columnsFolder.put("parentUuid", new TableInfo.Column("parentUuid", "TEXT", false, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("saveTime", new TableInfo.Column("saveTime", "TEXT", false, 0, "'0000-00-00 00:00:00'", TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("hide", new TableInfo.Column("hide", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("is_backup", new TableInfo.Column("is_backup", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("backup_time", new TableInfo.Column("backup_time", "TEXT", false, 0, "'0000-00-00 00:00:00'", TableInfo.CREATED_FROM_ENTITY));
        // An empty set means the file must not carry any foreign key on this table either.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFolder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFolder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFolder = new TableInfo("t_folder", _columnsFolder, _foreignKeysFolder, _indicesFolder);
        // Reads the live definition from the open file. A table that does not exist reads back
        // with no columns, so the comparison fails.
        final TableInfo _existingFolder = TableInfo.read(db, "t_folder");
        if (!_infoFolder.equals(_existingFolder)) {
          // The message names the table, its entity class and both definitions. For example, a
          // t_folder missing backup_time shows 10 expected columns against 9 found.
          return new RoomOpenHelper.ValidationResult(false, "t_folder(com.zaldalio.gpstoolbox.db_new.Folder).\n"
                  + " Expected:\n" + _infoFolder + "\n"
                  + " Found:\n" + _existingFolder);
        }
        // The map sizes match the column counts of the CREATE statements, which guards against a
        // column added there but not here.
        final HashMap<String, TableInfo.Column> _columnsSite = new HashMap<String, TableInfo.Column>(26);
        _columnsSite.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("memo", new TableInfo.Column("memo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("saveTime", new TableInfo.Column("saveTime", "TEXT", false, 0, "'0000-00-00 00:00:00'", TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("markerStyle", new TableInfo.Column("markerStyle", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("category", new TableInfo.Column("category", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("isFav", new TableInfo.Column("isFav", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("desc2", new TableInfo.Column("desc2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("desc3", new TableInfo.Column("desc3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("satelliteCount", new TableInfo.Column("satelliteCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("accuracy", new TableInfo.Column("accuracy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("folder_uuid", new TableInfo.Column("folder_uuid", "TEXT", false, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("lat", new TableInfo.Column("lat", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("lon", new TableInfo.Column("lon", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("alt", new TableInfo.Column("alt", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("hide", new TableInfo.Column("hide", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("ext", new TableInfo.Column("ext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("custom_desc", new TableInfo.Column("custom_desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("type", new TableInfo.Column("type", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // The default text "-1" must match DEFAULT -1 in the CREATE statement. Changing either one
        // alone makes validation of existing files fail.
        _columnsSite.put("work_type", new TableInfo.Column("work_type", "INTEGER", true, 0, "-1", TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("is_backup", new TableInfo.Column("is_backup", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSite.put("backup_time", new TableInfo.Column("backup_time", "TEXT", false, 0, "'0000-00-00 00:00:00'", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSite = new HashSet<TableInfo.ForeignKey>(0);
        // One expected index, matching index_t_site_category: not unique, on category in ascending
        // order.
        final HashSet<TableInfo.Index> _indicesSite = new HashSet<TableInfo.Index>(1);
        _indicesSite.add(new TableInfo.Index("index_t_site_category", false, Arrays.asList("category"), Arrays.asList("ASC")));
        final TableInfo _infoSite = new TableInfo("t_site", _columnsSite, _foreignKeysSite, _indicesSite);
        final TableInfo _existingSite = TableInfo.read(db, "t_site");
        if (!_infoSite.equals(_existingSite)) {
          // The message names t_site together with the Point entity class, so the table name and
          // class differ for this entry.
          return new RoomOpenHelper.ValidationResult(false, "t_site(com.zaldalio.gpstoolbox.db_new.Point).\n"
                  + " Expected:\n" + _infoSite + "\n"
                  + " Found:\n" + _existingSite);
        }
        // trace_main expects 20 columns and no index, in line with its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsLine = new HashMap<String, TableInfo.Column>(20);
        _columnsLine.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLine.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLine.put("folder_uuid", new TableInfo.Column("folder_uuid", "TEXT", false, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsLine.put("begin_time", new TableInfo.Column("begin_time", "TEXT", false, 0, "'0000-00-00 00:00:00'", TableInfo.CREATED_FROM_ENTITY));
        _columnsLine.put("end_time", new TableInfo.Column("end_time", "TEXT", false, 0, "'0000-00-00 00:00:00'", TableInfo.CREATED_FROM_ENTITY));
        _columnsLine.put("mi", new TableInfo.Column("mi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLine.put("memo", new TableInfo.Column("memo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLine.put("lineType", new TableInfo.Column("lineType", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsLine.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLine.put("desc2", new TableInfo.Column("desc2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLine.put("line_width", new TableInfo.Column("line_width", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsLine.put("line_color", new TableInfo.Column("line_color", "TEXT", false, 0, "'#00000000'", TableInfo.CREATED_FROM_ENTITY));
        _columnsLine.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsLine.put("hide", new TableInfo.Column("hide", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsLine.put("type", new TableInfo.Column("type", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsLine.put("ext", new TableInfo.Column("ext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLine.put("is_backup", new TableInfo.Column("is_backup", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsLine.put("backup_time", new TableInfo.Column("backup_time", "TEXT", false, 0, "'0000-00-00 00:00:00'", TableInfo.CREATED_FROM_ENTITY));
        // time and start_distance come last in the CREATE statement, but order does not matter
        // here because columns are matched by name.
        _columnsLine.put("time", new TableInfo.Column("time", "TEXT", false, 0, "'0000-00-00 00:00:00'", TableInfo.CREATED_FROM_ENTITY));
        _columnsLine.put("start_distance", new TableInfo.Column("start_distance", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLine = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLine = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLine = new TableInfo("trace_main", _columnsLine, _foreignKeysLine, _indicesLine);
        final TableInfo _existingLine = TableInfo.read(db, "trace_main");
        if (!_infoLine.equals(_existingLine)) {
          return new RoomOpenHelper.ValidationResult(false, "trace_main(com.zaldalio.gpstoolbox.db_new.Line).\n"
                  + " Expected:\n" + _infoLine + "\n"
                  + " Found:\n" + _existingLine);
        }
        final HashMap<String, TableInfo.Column> _columnsLinePoint = new HashMap<String, TableInfo.Column>(18);
        _columnsLinePoint.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinePoint.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // mid has no default in either the file or this expectation. A migration that adds a
        // default would make validation fail.
        _columnsLinePoint.put("mid", new TableInfo.Column("mid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinePoint.put("time", new TableInfo.Column("time", "TEXT", false, 0, "'0000-00-00 00:00:00'", TableInfo.CREATED_FROM_ENTITY));
        _columnsLinePoint.put("lat", new TableInfo.Column("lat", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsLinePoint.put("lon", new TableInfo.Column("lon", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsLinePoint.put("alt", new TableInfo.Column("alt", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        // speed is NOT NULL with a null default, matching the CREATE statement, which gives it no
        // DEFAULT.
        _columnsLinePoint.put("speed", new TableInfo.Column("speed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinePoint.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinePoint.put("hide", new TableInfo.Column("hide", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsLinePoint.put("ptype", new TableInfo.Column("ptype", "TEXT", false, 0, "'line'", TableInfo.CREATED_FROM_ENTITY));
        _columnsLinePoint.put("photoPath", new TableInfo.Column("photoPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinePoint.put("markerStyle", new TableInfo.Column("markerStyle", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsLinePoint.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinePoint.put("desc2", new TableInfo.Column("desc2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinePoint.put("desc3", new TableInfo.Column("desc3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinePoint.put("is_backup", new TableInfo.Column("is_backup", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsLinePoint.put("backup_time", new TableInfo.Column("backup_time", "TEXT", false, 0, "'0000-00-00 00:00:00'", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLinePoint = new HashSet<TableInfo.ForeignKey>(0);
        // Both trace_item indexes must be present. A migration that leaves either one out makes
        // validation fail.
        final HashSet<TableInfo.Index> _indicesLinePoint = new HashSet<TableInfo.Index>(2);
        _indicesLinePoint.add(new TableInfo.Index("index_trace_item_mid", false, Arrays.asList("mid"), Arrays.asList("ASC")));
        _indicesLinePoint.add(new TableInfo.Index("index_trace_item_ptype", false, Arrays.asList("ptype"), Arrays.asList("ASC")));
        final TableInfo _infoLinePoint = new TableInfo("trace_item", _columnsLinePoint, _foreignKeysLinePoint, _indicesLinePoint);
        final TableInfo _existingLinePoint = TableInfo.read(db, "trace_item");
        if (!_infoLinePoint.equals(_existingLinePoint)) {
          return new RoomOpenHelper.ValidationResult(false, "trace_item(com.zaldalio.gpstoolbox.db_new.LinePoint).\n"
                  + " Expected:\n" + _infoLinePoint + "\n"
                  + " Found:\n" + _existingLinePoint);
        }
        // area_main expects 18 columns and no index.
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
        final TableInfo _existingArea = TableInfo.read(db, "area_main");
        if (!_infoArea.equals(_existingArea)) {
          return new RoomOpenHelper.ValidationResult(false, "area_main(com.zaldalio.gpstoolbox.db_new.Area).\n"
                  + " Expected:\n" + _infoArea + "\n"
                  + " Found:\n" + _existingArea);
        }
        // area_item expects 12 columns, with mid NOT NULL and no default.
        final HashMap<String, TableInfo.Column> _columnsAreaPoint = new HashMap<String, TableInfo.Column>(12);
        _columnsAreaPoint.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaPoint.put("mid", new TableInfo.Column("mid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaPoint.put("lat", new TableInfo.Column("lat", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaPoint.put("lon", new TableInfo.Column("lon", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaPoint.put("alt", new TableInfo.Column("alt", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaPoint.put("time", new TableInfo.Column("time", "TEXT", false, 0, "'0000-00-00 00:00:00'", TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaPoint.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaPoint.put("ptype", new TableInfo.Column("ptype", "TEXT", false, 0, "'line'", TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaPoint.put("photoPath", new TableInfo.Column("photoPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaPoint.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaPoint.put("is_backup", new TableInfo.Column("is_backup", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaPoint.put("backup_time", new TableInfo.Column("backup_time", "TEXT", false, 0, "'0000-00-00 00:00:00'", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAreaPoint = new HashSet<TableInfo.ForeignKey>(0);
        // No index is expected on area_item, so an index added to the file outside this schema
        // also fails validation.
        final HashSet<TableInfo.Index> _indicesAreaPoint = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAreaPoint = new TableInfo("area_item", _columnsAreaPoint, _foreignKeysAreaPoint, _indicesAreaPoint);
        final TableInfo _existingAreaPoint = TableInfo.read(db, "area_item");
        if (!_infoAreaPoint.equals(_existingAreaPoint)) {
          return new RoomOpenHelper.ValidationResult(false, "area_item(com.zaldalio.gpstoolbox.db_new.AreaPoint).\n"
                  + " Expected:\n" + _infoAreaPoint + "\n"
                  + " Found:\n" + _existingAreaPoint);
        }
        // Reached only when all six tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "36d42cc4eee5e2b84e1fb6d6b61f92a1", "d63c9e9eae8d430402f45c49aecb1f89");
    // The helper configuration carries the context, the file name from the builder and the
    // callback that ties the helper to this schema.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration chooses the concrete helper, and the callback built above
    // runs through whatever helper it returns.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_folder","t_site","trace_main","trace_item","area_main","area_item");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allows main thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes share one transaction. If any of them throws, setTransactionSuccessful is
      // skipped and endTransaction rolls the earlier deletes back.
      super.beginTransaction();
      // DELETE keeps each table's AUTOINCREMENT counter. If the highest t_site id ever used was
      // 57, the next inserted site still gets 58.
      _db.execSQL("DELETE FROM `t_folder`");
      _db.execSQL("DELETE FROM `t_site`");
      _db.execSQL("DELETE FROM `trace_main`");
      _db.execSQL("DELETE FROM `trace_item`");
      _db.execSQL("DELETE FROM `area_main`");
      _db.execSQL("DELETE FROM `area_item`");
      super.setTransactionSuccessful();
    } finally {
      // These steps run even after a failed delete, so the checkpoint and VACUUM are attempted
      // either way.
      super.endTransaction();
      // The full checkpoint writes the write-ahead log back into the main file before VACUUM. The
      // cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. When the caller holds an outer one, the step is
      // skipped and the file keeps its old size.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AreaDao.class, AreaDao_CloudDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(AreaPointDao.class, AreaPointDao_CloudDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(LineDao.class, LineDao_CloudDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(LinePointDao.class, LinePointDao_CloudDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(PointDao.class, PointDao_CloudDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(FolderDao.class, FolderDao_CloudDatabase_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // There are no auto-migration specs here and, below, no auto migrations. Upgrades to version 4
    // rely only on migrations added to the builder, or on destructive fallback.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // The empty list means every schema change needs a migration supplied through the builder.
    return Arrays.asList();
  }

  @Override
  public AreaDao areaDao() {
    if (_areaDao != null) {
      return _areaDao;
    } else {
      synchronized(this) {
        // Checked again because another thread may have built the DAO while this one waited for
        // the lock.
        if(_areaDao == null) {
          _areaDao = new AreaDao_CloudDatabase_Impl(this);
        }
        return _areaDao;
      }
    }
  }

  @Override
  public AreaPointDao areaPointDao() {
    if (_areaPointDao != null) {
      return _areaPointDao;
    } else {
      synchronized(this) {
        if(_areaPointDao == null) {
          _areaPointDao = new AreaPointDao_CloudDatabase_Impl(this);
        }
        return _areaPointDao;
      }
    }
  }

  @Override
  public LineDao lineDao() {
    if (_lineDao != null) {
      return _lineDao;
    } else {
      synchronized(this) {
        if(_lineDao == null) {
          _lineDao = new LineDao_CloudDatabase_Impl(this);
        }
        return _lineDao;
      }
    }
  }

  @Override
  public LinePointDao linePointDao() {
    if (_linePointDao != null) {
      return _linePointDao;
    } else {
      synchronized(this) {
        if(_linePointDao == null) {
          _linePointDao = new LinePointDao_CloudDatabase_Impl(this);
        }
        return _linePointDao;
      }
    }
  }

  @Override
  public PointDao pointDao() {
    if (_pointDao != null) {
      return _pointDao;
    } else {
      synchronized(this) {
        if(_pointDao == null) {
          _pointDao = new PointDao_CloudDatabase_Impl(this);
        }
        return _pointDao;
      }
    }
  }

  @Override
  public FolderDao folderDao() {
    if (_folderDao != null) {
      return _folderDao;
    } else {
      synchronized(this) {
        if(_folderDao == null) {
          _folderDao = new FolderDao_CloudDatabase_Impl(this);
        }
        return _folderDao;
      }
    }
  }
}
