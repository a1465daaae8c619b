/*
 * Defines the concrete database behind HighvoltageDatabase: it creates the ten tables and their
 * indexes, checks an existing file's schema against the expected one, and hands out one lazily
 * built DAO for each table group. createOpenHelper wires a RoomOpenHelper delegate into the SQLite
 * open helper factory from the configuration. The framework then calls createAllTables on first
 * creation, dropAllTables on destructive migration and onValidateSchema after creation or
 * migration, and onOpen last. The CREATE statements, the validation expectations and the
 * invalidation tracker's table list all name the same ten tables, so a change to any table has to
 * be made in all three places.
 */
package com.lib.highvoltage.db;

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
 * The suppressions cover the raw and deprecated framework calls made below; they change no
 * behaviour.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HighvoltageDatabase_Impl extends HighvoltageDatabase {
  // Each DAO field starts null and is filled on the first call to its accessor. It is volatile so
  // that the unlocked null check in the accessor sees a fully built instance that another thread
  // published inside the synchronized block.
  private volatile FolderDao _folderDao;

  private volatile PointDao _pointDao;

  private volatile LineDao _lineDao;

  private volatile LinePointDao _linePointDao;

  private volatile ProductPoleDao _productPoleDao;

  private volatile ProductChangerDao _productChangerDao;

  private volatile ProductTransLineDao _productTransLineDao;

  private volatile HighvoltageCustomerDao _highvoltageCustomerDao;

  private volatile HighvoltagePoleDao _highvoltagePoleDao;

  private volatile HighvoltageChangerDao _highvoltageChangerDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // The delegate reports schema version 5. RoomOpenHelper compares this number with the version
    // stored in the file and decides whether to create tables, run migrations, or drop and
    // recreate the tables, depending on the configuration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      // Runs only when the database file is new. IF NOT EXISTS keeps each statement harmless if a
      // table already exists, so a partial earlier attempt does not make creation fail.
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
        // Column types, NOT NULL flags and default literals here must match the t_folder
        // expectations in onValidateSchema exactly. For example, changing DEFAULT '0' on
        // parentUuid without changing the expected "'0'" makes every later open fail validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_folder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT, `name` TEXT, `parentUuid` TEXT DEFAULT '0', `saveTime` TEXT DEFAULT '0000-00-00 00:00:00', `is_default` INTEGER NOT NULL DEFAULT 0, `visible` INTEGER NOT NULL DEFAULT 1, `is_backup` INTEGER NOT NULL DEFAULT 0, `backup_time` TEXT DEFAULT '0000-00-00 00:00:00')");
        // satelliteCount and accuracy are NOT NULL with no default, so every insert into t_point
        // must supply both. Omitting either makes SQLite reject the row instead of filling in a
        // value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_point` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `type` INTEGER NOT NULL DEFAULT 0, `imgs` TEXT, `saveTime` TEXT DEFAULT '0000-00-00 00:00:00', `markerStyle` INTEGER NOT NULL DEFAULT 0, `isFav` INTEGER NOT NULL DEFAULT 0, `desc` TEXT, `satelliteCount` INTEGER NOT NULL, `accuracy` REAL NOT NULL, `uuid` TEXT, `folder_uuid` TEXT DEFAULT '0', `lat` REAL NOT NULL DEFAULT 0.0, `lon` REAL NOT NULL DEFAULT 0.0, `alt` REAL NOT NULL DEFAULT 0.0, `visible` INTEGER NOT NULL DEFAULT 1, `is_backup` INTEGER NOT NULL DEFAULT 0, `backup_time` TEXT DEFAULT '0000-00-00 00:00:00')");
        // An insert that leaves out line_width and line_color stores 1 and the colour string
        // '#78F443'. The timestamp columns fall back to the all-zero date text rather than NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_line` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT, `type` INTEGER NOT NULL DEFAULT 0, `folder_uuid` TEXT DEFAULT '0', `begin_time` TEXT DEFAULT '0000-00-00 00:00:00', `end_time` TEXT DEFAULT '0000-00-00 00:00:00', `distance` TEXT, `name` TEXT, `desc` TEXT, `line_width` INTEGER NOT NULL DEFAULT 1, `line_color` TEXT DEFAULT '#78F443', `visible` INTEGER NOT NULL DEFAULT 1, `is_backup` INTEGER NOT NULL DEFAULT 0, `backup_time` TEXT DEFAULT '0000-00-00 00:00:00')");
        // mid is NOT NULL without a default, so each line point row must carry it. The type column
        // here is TEXT with default '0', unlike the INTEGER type columns of t_point and t_line.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_line_point` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT, `mid` INTEGER NOT NULL, `super_point_id` INTEGER NOT NULL DEFAULT 0, `time` TEXT DEFAULT '0000-00-00 00:00:00', `lat` REAL NOT NULL DEFAULT 0.0, `lon` REAL NOT NULL DEFAULT 0.0, `alt` REAL NOT NULL DEFAULT 0.0, `type` TEXT DEFAULT '0', `is_backup` INTEGER NOT NULL DEFAULT 0, `backup_time` TEXT DEFAULT '0000-00-00 00:00:00')");
        // These two indexes are the only ones in the schema. Validation expects both, by these
        // exact names, on mid and on type in ascending order.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_t_line_point_mid` ON `t_line_point` (`mid`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_t_line_point_type` ON `t_line_point` (`type`)");
        // t_pole, t_changer and t_customer declare their site_id and customer_id integers NOT NULL
        // with no default, so inserts must provide them. No foreign key links these tables to one
        // another.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_pole` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `site_id` INTEGER NOT NULL, `customer_id` INTEGER NOT NULL, `number` TEXT, `photo_full` TEXT, `photo_pole` TEXT, `photo_nameplate` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_changer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `site_id` INTEGER NOT NULL, `name` TEXT, `type` INTEGER NOT NULL DEFAULT 0, `customer_id` INTEGER NOT NULL, `line_station` TEXT, `photo_full` TEXT, `photo_station` TEXT, `photo_nameplate` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_customer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `site_id` INTEGER NOT NULL, `name` TEXT, `number` TEXT, `photo_customer` TEXT)");
        // high, phy_type and virtual_type are NOT NULL without defaults, so a t_product_pole
        // insert fails unless it sets all three.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_product_pole` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `site_id` INTEGER NOT NULL, `number` TEXT, `c_desc` TEXT, `high` REAL NOT NULL, `phy_type` INTEGER NOT NULL, `virtual_type` INTEGER NOT NULL, `manufactor` TEXT, `maintenance` TEXT, `owner` TEXT, `photo_full` TEXT, `photo_pole` TEXT, `photo_nameplate` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_product_changer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `line_point_id` INTEGER NOT NULL, `name` TEXT, `type` INTEGER NOT NULL DEFAULT 0, `photo_full` TEXT, `photo_station` TEXT, `photo_nameplate` TEXT, `c_desc` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_product_line` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `line_id` INTEGER NOT NULL, `voltage_level` INTEGER NOT NULL)");
        // The master table holds a single row with id 42. Its identity_hash is what RoomOpenHelper
        // reads on open to detect a file whose schema no longer matches this class.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the one row keyed 42, so running creation again leaves one
        // hash row, not two.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '42d28553c74db0917e3dbdcd63b678c8')");
      }

      // Called when the framework falls back to destructive migration. It drops the ten data
      // tables but leaves room_master_table, whose hash row the framework rewrites after
      // createAllTables runs.
      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `t_folder`");
        _db.execSQL("DROP TABLE IF EXISTS `t_point`");
        _db.execSQL("DROP TABLE IF EXISTS `t_line`");
        _db.execSQL("DROP TABLE IF EXISTS `t_line_point`");
        _db.execSQL("DROP TABLE IF EXISTS `t_pole`");
        _db.execSQL("DROP TABLE IF EXISTS `t_changer`");
        _db.execSQL("DROP TABLE IF EXISTS `t_customer`");
        _db.execSQL("DROP TABLE IF EXISTS `t_product_pole`");
        _db.execSQL("DROP TABLE IF EXISTS `t_product_changer`");
        _db.execSQL("DROP TABLE IF EXISTS `t_product_line`");
        // The callback list can be absent when none were registered. The index loop calls every
        // registered callback in registration order after all drops have finished.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables, so registered callbacks see the tables already in place and
      // can seed rows.
      @Override
      protected void onCreate(@NonNull SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // mDatabase is assigned before the invalidation tracker is initialised, because the tracker
      // works through this connection. User callbacks run last, when both are ready.
      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Drops the FTS sync triggers, if any, before migrations run, so that migrations do not fail
      // on them.
      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty because the schema declares no FTS tables or views that would need rebuilding
      // after a migration.
      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
      }

      // Checks the tables one at a time: build the expected TableInfo, read the actual one from
      // the file, and compare them. The first mismatch returns a failed result naming the table,
      // its entity class, the expected shape and the found shape, and tables after it are not
      // checked. On a failed result RoomOpenHelper throws IllegalStateException, so opening the
      // database fails.
      @Override
      @NonNull
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull SupportSQLiteDatabase _db) {
        // Each Column takes the name, the declared type, the NOT NULL flag, the position in the
        // primary key (1 for id, 0 for every other column), the default as SQL text and its
        // origin. Text defaults keep their quotes, for example "'0'", while numeric ones do not,
        // for example "0", because they are compared with the literal text stored in the schema.
        final HashMap<String, TableInfo.Column> _columnsTFolder = new HashMap<String, TableInfo.Column>(9);
        _columnsTFolder.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFolder.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFolder.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFolder.put("parentUuid", new TableInfo.Column("parentUuid", "TEXT", false, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTFolder.put("saveTime", new TableInfo.Column("saveTime", "TEXT", false, 0, "'0000-00-00 00:00:00'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTFolder.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTFolder.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsTFolder.put("is_backup", new TableInfo.Column("is_backup", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTFolder.put("backup_time", new TableInfo.Column("backup_time", "TEXT", false, 0, "'0000-00-00 00:00:00'", TableInfo.CREATED_FROM_ENTITY));
        // t_folder declares no foreign keys or indexes. The sets are still passed because equality
        // compares them, so an index added to the file alone would fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTFolder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTFolder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTFolder = new TableInfo("t_folder", _columnsTFolder, _foreignKeysTFolder, _indicesTFolder);
        final TableInfo _existingTFolder = TableInfo.read(_db, "t_folder");
        if (!_infoTFolder.equals(_existingTFolder)) {
          return new RoomOpenHelper.ValidationResult(false, "t_folder(com.lib.highvoltage.db.Folder).\n"
                  + " Expected:\n" + _infoTFolder + "\n"
                  + " Found:\n" + _existingTFolder);
        }
        // The capacity of 18 matches the eighteen t_point columns added below.
        final HashMap<String, TableInfo.Column> _columnsTPoint = new HashMap<String, TableInfo.Column>(18);
        _columnsTPoint.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPoint.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPoint.put("type", new TableInfo.Column("type", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTPoint.put("imgs", new TableInfo.Column("imgs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPoint.put("saveTime", new TableInfo.Column("saveTime", "TEXT", false, 0, "'0000-00-00 00:00:00'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTPoint.put("markerStyle", new TableInfo.Column("markerStyle", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTPoint.put("isFav", new TableInfo.Column("isFav", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTPoint.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // NOT NULL with a null default matches the CREATE statement, where these two columns have
        // no DEFAULT clause.
        _columnsTPoint.put("satelliteCount", new TableInfo.Column("satelliteCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPoint.put("accuracy", new TableInfo.Column("accuracy", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPoint.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPoint.put("folder_uuid", new TableInfo.Column("folder_uuid", "TEXT", false, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTPoint.put("lat", new TableInfo.Column("lat", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTPoint.put("lon", new TableInfo.Column("lon", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTPoint.put("alt", new TableInfo.Column("alt", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTPoint.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsTPoint.put("is_backup", new TableInfo.Column("is_backup", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTPoint.put("backup_time", new TableInfo.Column("backup_time", "TEXT", false, 0, "'0000-00-00 00:00:00'", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTPoint = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTPoint = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTPoint = new TableInfo("t_point", _columnsTPoint, _foreignKeysTPoint, _indicesTPoint);
        final TableInfo _existingTPoint = TableInfo.read(_db, "t_point");
        if (!_infoTPoint.equals(_existingTPoint)) {
          return new RoomOpenHelper.ValidationResult(false, "t_point(com.lib.highvoltage.db.Point).\n"
                  + " Expected:\n" + _infoTPoint + "\n"
                  + " Found:\n" + _existingTPoint);
        }
        // t_line is described as fourteen columns with no foreign keys or indexes.
        final HashMap<String, TableInfo.Column> _columnsTLine = new HashMap<String, TableInfo.Column>(14);
        _columnsTLine.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTLine.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTLine.put("type", new TableInfo.Column("type", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTLine.put("folder_uuid", new TableInfo.Column("folder_uuid", "TEXT", false, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTLine.put("begin_time", new TableInfo.Column("begin_time", "TEXT", false, 0, "'0000-00-00 00:00:00'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTLine.put("end_time", new TableInfo.Column("end_time", "TEXT", false, 0, "'0000-00-00 00:00:00'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTLine.put("distance", new TableInfo.Column("distance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTLine.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTLine.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTLine.put("line_width", new TableInfo.Column("line_width", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        // The expected default is the quoted colour literal exactly as it appears in the CREATE
        // statement. A change in either place alone breaks validation.
        _columnsTLine.put("line_color", new TableInfo.Column("line_color", "TEXT", false, 0, "'#78F443'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTLine.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsTLine.put("is_backup", new TableInfo.Column("is_backup", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTLine.put("backup_time", new TableInfo.Column("backup_time", "TEXT", false, 0, "'0000-00-00 00:00:00'", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTLine = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTLine = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTLine = new TableInfo("t_line", _columnsTLine, _foreignKeysTLine, _indicesTLine);
        final TableInfo _existingTLine = TableInfo.read(_db, "t_line");
        if (!_infoTLine.equals(_existingTLine)) {
          return new RoomOpenHelper.ValidationResult(false, "t_line(com.lib.highvoltage.db.Line).\n"
                  + " Expected:\n" + _infoTLine + "\n"
                  + " Found:\n" + _existingTLine);
        }
        // t_line_point is the only table whose validation also checks indexes.
        final HashMap<String, TableInfo.Column> _columnsTLinePoint = new HashMap<String, TableInfo.Column>(11);
        _columnsTLinePoint.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTLinePoint.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTLinePoint.put("mid", new TableInfo.Column("mid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTLinePoint.put("super_point_id", new TableInfo.Column("super_point_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTLinePoint.put("time", new TableInfo.Column("time", "TEXT", false, 0, "'0000-00-00 00:00:00'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTLinePoint.put("lat", new TableInfo.Column("lat", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTLinePoint.put("lon", new TableInfo.Column("lon", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTLinePoint.put("alt", new TableInfo.Column("alt", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        // The expected type is TEXT, consistent with the CREATE statement for this table only.
        _columnsTLinePoint.put("type", new TableInfo.Column("type", "TEXT", false, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTLinePoint.put("is_backup", new TableInfo.Column("is_backup", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTLinePoint.put("backup_time", new TableInfo.Column("backup_time", "TEXT", false, 0, "'0000-00-00 00:00:00'", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTLinePoint = new HashSet<TableInfo.ForeignKey>(0);
        // Both indexes are non-unique and ascending on a single column. The names must equal those
        // in the CREATE INDEX statements, because names are part of the comparison.
        final HashSet<TableInfo.Index> _indicesTLinePoint = new HashSet<TableInfo.Index>(2);
        _indicesTLinePoint.add(new TableInfo.Index("index_t_line_point_mid", false, Arrays.asList("mid"), Arrays.asList("ASC")));
        _indicesTLinePoint.add(new TableInfo.Index("index_t_line_point_type", false, Arrays.asList("type"), Arrays.asList("ASC")));
        final TableInfo _infoTLinePoint = new TableInfo("t_line_point", _columnsTLinePoint, _foreignKeysTLinePoint, _indicesTLinePoint);
        final TableInfo _existingTLinePoint = TableInfo.read(_db, "t_line_point");
        if (!_infoTLinePoint.equals(_existingTLinePoint)) {
          return new RoomOpenHelper.ValidationResult(false, "t_line_point(com.lib.highvoltage.db.LinePoint).\n"
                  + " Expected:\n" + _infoTLinePoint + "\n"
                  + " Found:\n" + _existingTLinePoint);
        }
        // t_pole is expected to have seven columns; site_id and customer_id are NOT NULL and have
        // no default.
        final HashMap<String, TableInfo.Column> _columnsTPole = new HashMap<String, TableInfo.Column>(7);
        _columnsTPole.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPole.put("site_id", new TableInfo.Column("site_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPole.put("customer_id", new TableInfo.Column("customer_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPole.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPole.put("photo_full", new TableInfo.Column("photo_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPole.put("photo_pole", new TableInfo.Column("photo_pole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPole.put("photo_nameplate", new TableInfo.Column("photo_nameplate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTPole = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTPole = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTPole = new TableInfo("t_pole", _columnsTPole, _foreignKeysTPole, _indicesTPole);
        final TableInfo _existingTPole = TableInfo.read(_db, "t_pole");
        if (!_infoTPole.equals(_existingTPole)) {
          return new RoomOpenHelper.ValidationResult(false, "t_pole(com.lib.highvoltage.db.HighvoltagePole).\n"
                  + " Expected:\n" + _infoTPole + "\n"
                  + " Found:\n" + _existingTPole);
        }
        // t_changer has one defaulted column, type, whose default is 0. The rest are either
        // required integers or nullable text.
        final HashMap<String, TableInfo.Column> _columnsTChanger = new HashMap<String, TableInfo.Column>(9);
        _columnsTChanger.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTChanger.put("site_id", new TableInfo.Column("site_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTChanger.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTChanger.put("type", new TableInfo.Column("type", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTChanger.put("customer_id", new TableInfo.Column("customer_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTChanger.put("line_station", new TableInfo.Column("line_station", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTChanger.put("photo_full", new TableInfo.Column("photo_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTChanger.put("photo_station", new TableInfo.Column("photo_station", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTChanger.put("photo_nameplate", new TableInfo.Column("photo_nameplate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTChanger = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTChanger = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTChanger = new TableInfo("t_changer", _columnsTChanger, _foreignKeysTChanger, _indicesTChanger);
        final TableInfo _existingTChanger = TableInfo.read(_db, "t_changer");
        if (!_infoTChanger.equals(_existingTChanger)) {
          return new RoomOpenHelper.ValidationResult(false, "t_changer(com.lib.highvoltage.db.HighvoltageChanger).\n"
                  + " Expected:\n" + _infoTChanger + "\n"
                  + " Found:\n" + _existingTChanger);
        }
        // t_customer is the smallest of the site tables, with five columns and no defaults.
        final HashMap<String, TableInfo.Column> _columnsTCustomer = new HashMap<String, TableInfo.Column>(5);
        _columnsTCustomer.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCustomer.put("site_id", new TableInfo.Column("site_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCustomer.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCustomer.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCustomer.put("photo_customer", new TableInfo.Column("photo_customer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTCustomer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTCustomer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTCustomer = new TableInfo("t_customer", _columnsTCustomer, _foreignKeysTCustomer, _indicesTCustomer);
        final TableInfo _existingTCustomer = TableInfo.read(_db, "t_customer");
        if (!_infoTCustomer.equals(_existingTCustomer)) {
          return new RoomOpenHelper.ValidationResult(false, "t_customer(com.lib.highvoltage.db.HighvoltageCustomer).\n"
                  + " Expected:\n" + _infoTCustomer + "\n"
                  + " Found:\n" + _existingTCustomer);
        }
        // The three required columns without defaults (high, phy_type, virtual_type) appear here
        // as NOT NULL with a null default.
        final HashMap<String, TableInfo.Column> _columnsTProductPole = new HashMap<String, TableInfo.Column>(13);
        _columnsTProductPole.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTProductPole.put("site_id", new TableInfo.Column("site_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTProductPole.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTProductPole.put("c_desc", new TableInfo.Column("c_desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTProductPole.put("high", new TableInfo.Column("high", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTProductPole.put("phy_type", new TableInfo.Column("phy_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTProductPole.put("virtual_type", new TableInfo.Column("virtual_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTProductPole.put("manufactor", new TableInfo.Column("manufactor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTProductPole.put("maintenance", new TableInfo.Column("maintenance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTProductPole.put("owner", new TableInfo.Column("owner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTProductPole.put("photo_full", new TableInfo.Column("photo_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTProductPole.put("photo_pole", new TableInfo.Column("photo_pole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTProductPole.put("photo_nameplate", new TableInfo.Column("photo_nameplate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTProductPole = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTProductPole = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTProductPole = new TableInfo("t_product_pole", _columnsTProductPole, _foreignKeysTProductPole, _indicesTProductPole);
        final TableInfo _existingTProductPole = TableInfo.read(_db, "t_product_pole");
        if (!_infoTProductPole.equals(_existingTProductPole)) {
          return new RoomOpenHelper.ValidationResult(false, "t_product_pole(com.lib.highvoltage.db.ProductPole).\n"
                  + " Expected:\n" + _infoTProductPole + "\n"
                  + " Found:\n" + _existingTProductPole);
        }
        // t_product_changer requires line_point_id; of its remaining columns only type has a
        // default.
        final HashMap<String, TableInfo.Column> _columnsTProductChanger = new HashMap<String, TableInfo.Column>(8);
        _columnsTProductChanger.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTProductChanger.put("line_point_id", new TableInfo.Column("line_point_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTProductChanger.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTProductChanger.put("type", new TableInfo.Column("type", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTProductChanger.put("photo_full", new TableInfo.Column("photo_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTProductChanger.put("photo_station", new TableInfo.Column("photo_station", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTProductChanger.put("photo_nameplate", new TableInfo.Column("photo_nameplate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTProductChanger.put("c_desc", new TableInfo.Column("c_desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTProductChanger = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTProductChanger = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTProductChanger = new TableInfo("t_product_changer", _columnsTProductChanger, _foreignKeysTProductChanger, _indicesTProductChanger);
        final TableInfo _existingTProductChanger = TableInfo.read(_db, "t_product_changer");
        if (!_infoTProductChanger.equals(_existingTProductChanger)) {
          return new RoomOpenHelper.ValidationResult(false, "t_product_changer(com.lib.highvoltage.db.ProductChanger).\n"
                  + " Expected:\n" + _infoTProductChanger + "\n"
                  + " Found:\n" + _existingTProductChanger);
        }
        // The three-column t_product_line expects all columns NOT NULL, with only id in the
        // primary key.
        final HashMap<String, TableInfo.Column> _columnsTProductLine = new HashMap<String, TableInfo.Column>(3);
        _columnsTProductLine.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTProductLine.put("line_id", new TableInfo.Column("line_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTProductLine.put("voltage_level", new TableInfo.Column("voltage_level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTProductLine = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTProductLine = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTProductLine = new TableInfo("t_product_line", _columnsTProductLine, _foreignKeysTProductLine, _indicesTProductLine);
        final TableInfo _existingTProductLine = TableInfo.read(_db, "t_product_line");
        if (!_infoTProductLine.equals(_existingTProductLine)) {
          return new RoomOpenHelper.ValidationResult(false, "t_product_line(com.lib.highvoltage.db.ProductTransLine).\n"
                  + " Expected:\n" + _infoTProductLine + "\n"
                  + " Found:\n" + _existingTProductLine);
        }
        // Reached only when all ten tables match their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "42d28553c74db0917e3dbdcd63b678c8", "fa43d8a7388bfbfd37f93b0ba83b725a");
    // The callback built above is attached here, so the SQLite helper delegates creation, upgrade
    // and open events to the delegate's methods.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the SQLite implementation in use is decided by
    // whoever built the database, not by this method.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The tracker watches the ten tables listed, in the same set as createAllTables. The empty maps
  // reflect that there are no FTS shadow tables or views to translate into base tables. A new
  // table left out of this list would change without notifying observers of queries on it.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_folder","t_point","t_line","t_line_point","t_pole","t_changer","t_customer","t_product_pole","t_product_changer","t_product_line");
  }

  // Empties every table but keeps the schema. Calling it on the main thread fails the assertion.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // The writable connection is fetched before the transaction starts, so the finally block can
    // still use it when a delete throws.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The deletes run in one transaction, so either all ten tables are emptied or, on failure,
      // none are. The order is free because no foreign keys are declared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `t_folder`");
      _db.execSQL("DELETE FROM `t_point`");
      _db.execSQL("DELETE FROM `t_line`");
      _db.execSQL("DELETE FROM `t_line_point`");
      _db.execSQL("DELETE FROM `t_pole`");
      _db.execSQL("DELETE FROM `t_changer`");
      _db.execSQL("DELETE FROM `t_customer`");
      _db.execSQL("DELETE FROM `t_product_pole`");
      _db.execSQL("DELETE FROM `t_product_changer`");
      _db.execSQL("DELETE FROM `t_product_line`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even when a delete throws. Without setTransactionSuccessful having
      // run, it rolls the deletes back.
      super.endTransaction();
      // A full checkpoint copies the write-ahead log into the main file. The returned cursor is
      // closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so the file is only compacted when this call
      // was not nested in an outer transaction. Otherwise the rows are gone but the space is not
      // reclaimed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation needs, taken from each
  // implementation's own list. The framework checks this map against the converters supplied when
  // the database was built.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FolderDao.class, FolderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PointDao.class, PointDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LineDao.class, LineDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LinePointDao.class, LinePointDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductPoleDao.class, ProductPoleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductChangerDao.class, ProductChangerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductTransLineDao.class, ProductTransLineDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HighvoltageCustomerDao.class, HighvoltageCustomerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HighvoltagePoleDao.class, HighvoltagePoleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HighvoltageChangerDao.class, HighvoltageChangerDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set, meaning the database asks for no auto-migration spec instances.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list, so moving from an older version depends on migrations added to the
  // builder or on the destructive fallback.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  // Uses double-checked locking: the fast path returns an existing instance without locking. For
  // example, if two threads call this together, both may see null, but the first to enter the lock
  // creates the instance and the second finds it set and returns the same object.
  @Override
  public FolderDao folderDao() {
    if (_folderDao != null) {
      return _folderDao;
    } else {
      // Every accessor locks on this database object. Creating one DAO briefly blocks the creation
      // of the others, but never a fast-path call.
      synchronized(this) {
        if(_folderDao == null) {
          _folderDao = new FolderDao_Impl(this);
        }
        return _folderDao;
      }
    }
  }

  // Built the same way as folderDao. The instance is created once per database object and then
  // shared by all callers.
  @Override
  public PointDao pointDao() {
    if (_pointDao != null) {
      return _pointDao;
    } else {
      synchronized(this) {
        if(_pointDao == null) {
          _pointDao = new PointDao_Impl(this);
        }
        return _pointDao;
      }
    }
  }

  // The second null check inside the lock is what prevents two LineDao_Impl objects when callers
  // race past the first check.
  @Override
  public LineDao lineDao() {
    if (_lineDao != null) {
      return _lineDao;
    } else {
      synchronized(this) {
        if(_lineDao == null) {
          _lineDao = new LineDao_Impl(this);
        }
        return _lineDao;
      }
    }
  }

  // The implementation receives this database, so its queries run through this instance's open
  // helper.
  @Override
  public LinePointDao linePointDao() {
    if (_linePointDao != null) {
      return _linePointDao;
    } else {
      synchronized(this) {
        if(_linePointDao == null) {
          _linePointDao = new LinePointDao_Impl(this);
        }
        return _linePointDao;
      }
    }
  }

  // The assignment happens inside the lock, and the volatile field publishes it to callers on the
  // unlocked path.
  @Override
  public ProductPoleDao productPoleDao() {
    if (_productPoleDao != null) {
      return _productPoleDao;
    } else {
      synchronized(this) {
        if(_productPoleDao == null) {
          _productPoleDao = new ProductPoleDao_Impl(this);
        }
        return _productPoleDao;
      }
    }
  }

  // The return statement sits inside the synchronized block, so it reads the field while still
  // holding the lock.
  @Override
  public ProductChangerDao productChangerDao() {
    if (_productChangerDao != null) {
      return _productChangerDao;
    } else {
      synchronized(this) {
        if(_productChangerDao == null) {
          _productChangerDao = new ProductChangerDao_Impl(this);
        }
        return _productChangerDao;
      }
    }
  }

  // Nothing resets the field once it is set, so the instance lasts as long as this database
  // object.
  @Override
  public ProductTransLineDao productTransLineDao() {
    if (_productTransLineDao != null) {
      return _productTransLineDao;
    } else {
      synchronized(this) {
        if(_productTransLineDao == null) {
          _productTransLineDao = new ProductTransLineDao_Impl(this);
        }
        return _productTransLineDao;
      }
    }
  }

  // Follows the same create-once pattern; a second call always returns the first instance.
  @Override
  public HighvoltageCustomerDao highvoltageCustomerDao() {
    if (_highvoltageCustomerDao != null) {
      return _highvoltageCustomerDao;
    } else {
      synchronized(this) {
        if(_highvoltageCustomerDao == null) {
          _highvoltageCustomerDao = new HighvoltageCustomerDao_Impl(this);
        }
        return _highvoltageCustomerDao;
      }
    }
  }

  // The pole DAO is created lazily on first use, like the others.
  @Override
  public HighvoltagePoleDao highvoltagePoleDao() {
    if (_highvoltagePoleDao != null) {
      return _highvoltagePoleDao;
    } else {
      synchronized(this) {
        if(_highvoltagePoleDao == null) {
          _highvoltagePoleDao = new HighvoltagePoleDao_Impl(this);
        }
        return _highvoltagePoleDao;
      }
    }
  }

  // This is the last of the ten accessors. Each field pairs with exactly one accessor, and no
  // accessor reads another's field.
  @Override
  public HighvoltageChangerDao highvoltageChangerDao() {
    if (_highvoltageChangerDao != null) {
      return _highvoltageChangerDao;
    } else {
      synchronized(this) {
        if(_highvoltageChangerDao == null) {
          _highvoltageChangerDao = new HighvoltageChangerDao_Impl(this);
        }
        return _highvoltageChangerDao;
      }
    }
  }
}
