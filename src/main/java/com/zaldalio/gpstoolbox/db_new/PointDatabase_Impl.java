/*
 * Implements the PointDatabase schema on SQLite through Room's open-helper machinery.
 * createOpenHelper builds a delegate that creates six tables on a fresh file, drops them on a
 * destructive migration, compares each table with an expected shape when RoomOpenHelper asks, and
 * forwards lifecycle events to registered callbacks. createInvalidationTracker lists the same six
 * tables so observers hear about writes to them, and clearAllTables empties them in one
 * transaction. Six DAO getters each build one DAO bound to this database on first use and cache it
 * in a volatile field under double-checked locking.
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
 * Silences unchecked and deprecation warnings for the whole class; it has no effect at run time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PointDatabase_Impl extends PointDatabase {
  // Cached DAO, null until folderDao() first runs. It is volatile so a thread that reads it
  // outside the lock sees either null or a fully constructed object, never a partly built one.
  private volatile FolderDao _folderDao;

  // Filled once by pointDao(), with the same lazy, volatile caching as _folderDao.
  private volatile PointDao _pointDao;

  // Filled once by photoDao(); null until then.
  private volatile PhotoDao _photoDao;

  // Filled once by vnetPointDao(); null until then.
  private volatile VnetPointDao _vnetPointDao;

  // Filled once by vnetPointItemDao(); null until then.
  private volatile VnetPointItemDao _vnetPointItemDao;

  // Filled once by pointCategoryDao(); null until then.
  private volatile PointCategoryDao _pointCategoryDao;

  // Called by the RoomDatabase base class while it initializes. It wraps the schema delegate in a
  // RoomOpenHelper callback and asks the configured factory for the SupportSQLiteOpenHelper that
  // opens the database file.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
    // The delegate carries schema version 16. The first string after it must match the identity
    // hash inserted in createAllTables, because RoomOpenHelper compares that stored hash with the
    // expected one on open. The second string is an alternate hash it also accepts.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(16) {
      // Runs on a brand-new database file. Its tables and indices must match onValidateSchema
      // column by column, or a freshly created database would fail its own validation.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // Twenty-six columns; nullable TEXT columns have no NOT NULL, and each DEFAULT here must
        // read exactly like the default string given to TableInfo.Column later, since validation
        // compares them as text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_site` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `location` TEXT, `memo` TEXT, `saveTime` TEXT DEFAULT '0000-00-00 00:00:00', `markerStyle` INTEGER NOT NULL DEFAULT 0, `category` INTEGER NOT NULL DEFAULT 0, `isFav` INTEGER NOT NULL DEFAULT 0, `desc` TEXT, `desc2` TEXT, `desc3` TEXT, `satelliteCount` TEXT, `accuracy` TEXT, `uuid` TEXT, `folder_uuid` TEXT DEFAULT '0', `lat` REAL NOT NULL DEFAULT 0.0, `lon` REAL NOT NULL DEFAULT 0.0, `alt` REAL NOT NULL DEFAULT 0.0, `visible` INTEGER NOT NULL DEFAULT 1, `hide` INTEGER NOT NULL DEFAULT 0, `ext` TEXT, `custom_desc` TEXT, `type` INTEGER NOT NULL DEFAULT 0, `work_type` INTEGER NOT NULL DEFAULT -1, `is_backup` INTEGER NOT NULL DEFAULT 0, `backup_time` TEXT DEFAULT '0000-00-00 00:00:00')");
        // Non-unique index on category, declared again in onValidateSchema with ASC order.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_t_site_category` ON `t_site` (`category`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_site_category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `memo` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_folder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT, `name` TEXT, `parentUuid` TEXT DEFAULT '0', `saveTime` TEXT DEFAULT '0000-00-00 00:00:00', `is_default` INTEGER NOT NULL DEFAULT 0, `visible` INTEGER NOT NULL DEFAULT 1, `hide` INTEGER NOT NULL DEFAULT 0, `is_backup` INTEGER NOT NULL DEFAULT 0, `backup_time` TEXT DEFAULT '0000-00-00 00:00:00')");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_photo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `c_md5` TEXT, `local_name` TEXT, `user_id` INTEGER NOT NULL, `c_cloud_id` INTEGER NOT NULL, `c_cloud_path` TEXT, `c_time` TEXT)");
        // Shares many column names with t_site, but satelliteCount and accuracy are INTEGER and
        // REAL NOT NULL here, while in t_site they are nullable TEXT, so values do not carry
        // across unchanged.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_vnet_point` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `imgs` TEXT, `saveTime` TEXT DEFAULT '0000-00-00 00:00:00', `markerStyle` INTEGER NOT NULL DEFAULT 0, `category` INTEGER NOT NULL DEFAULT 0, `isFav` INTEGER NOT NULL DEFAULT 0, `desc` TEXT, `desc2` TEXT, `desc3` TEXT, `satelliteCount` INTEGER NOT NULL, `accuracy` REAL NOT NULL, `uuid` TEXT, `folder_uuid` TEXT DEFAULT '0', `lat` REAL NOT NULL DEFAULT 0.0, `lon` REAL NOT NULL DEFAULT 0.0, `alt` REAL NOT NULL DEFAULT 0.0, `visible` INTEGER NOT NULL DEFAULT 1, `ext` TEXT, `is_backup` INTEGER NOT NULL DEFAULT 0, `backup_time` TEXT DEFAULT '0000-00-00 00:00:00', `box_area_name` TEXT, `box_number` TEXT, `c_qrcode` TEXT, `c_row` INTEGER NOT NULL, `c_col` INTEGER NOT NULL)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_t_vnet_point_category` ON `t_vnet_point` (`category`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_vnet_point_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `c_mid` INTEGER NOT NULL, `c_qrcode` TEXT, `imgs` TEXT)");
        // Bookkeeping table in which RoomOpenHelper keeps the schema identity hash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed key 42 keeps a single row, so re-running creation
        // overwrites the hash rather than adding a second one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5684daddd649bb5e482d245dc2232754')");
      }

      // Used when RoomOpenHelper discards data instead of migrating it. The six tables are dropped
      // before callbacks hear onDestructiveMigration, so callbacks see an empty schema that
      // createAllTables then rebuilds.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `t_site`");
        _db.execSQL("DROP TABLE IF EXISTS `t_site_category`");
        _db.execSQL("DROP TABLE IF EXISTS `t_folder`");
        _db.execSQL("DROP TABLE IF EXISTS `t_photo`");
        _db.execSQL("DROP TABLE IF EXISTS `t_vnet_point`");
        _db.execSQL("DROP TABLE IF EXISTS `t_vnet_point_item`");
        // mCallbacks is null when no callbacks were registered, so the guard avoids a
        // NullPointerException; an indexed loop walks the list in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file and only forwards the event; onOpen still follows
      // it.
      @Override
      protected void onCreate(@NonNull final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs every time a connection is opened, after any create or migrate step.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase _db) {
        // Stored first so the database is already assigned when the invalidation tracker sets
        // itself up on this connection and when callbacks run their own queries.
        mDatabase = _db;
        // Prepares change tracking on this connection; the tracker from createInvalidationTracker
        // relies on this before it can report table writes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration steps so that full-text sync triggers left from an older schema
      // cannot fire while tables are altered.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing to restore after migrating: the schema has no full-text tables whose triggers
      // would need to be recreated.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase _db) {
      }

      // Builds the expected shape of each table, reads the live shape with TableInfo.read and
      // compares them in table order, returning at the first mismatch. For example, if t_folder
      // lacked its hide column, t_site and t_site_category would pass and the result would be
      // invalid, with a message starting "t_folder(com.zaldalio.gpstoolbox.db_new.Folder)"
      // followed by the expected and found descriptions.
      @Override
      @NonNull
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase _db) {
        // Capacity 26 equals the column count of t_site. Each TableInfo.Column gives name,
        // affinity, not-null flag, primary-key position (1 for id, 0 otherwise), default text and
        // origin.
        final HashMap<String, TableInfo.Column> _columnsTSite = new HashMap<String, TableInfo.Column>(26);
        // notNull true and position 1 mirror "INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL" in
        // createAllTables.
        _columnsTSite.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTSite.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTSite.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTSite.put("memo", new TableInfo.Column("memo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default includes its single quotes because SQLite reports a column default as
        // written in the DDL; dropping them would make this table fail validation.
        _columnsTSite.put("saveTime", new TableInfo.Column("saveTime", "TEXT", false, 0, "'0000-00-00 00:00:00'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTSite.put("markerStyle", new TableInfo.Column("markerStyle", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTSite.put("category", new TableInfo.Column("category", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTSite.put("isFav", new TableInfo.Column("isFav", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTSite.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTSite.put("desc2", new TableInfo.Column("desc2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTSite.put("desc3", new TableInfo.Column("desc3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTSite.put("satelliteCount", new TableInfo.Column("satelliteCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTSite.put("accuracy", new TableInfo.Column("accuracy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTSite.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // "'0'" is a quoted text default, unlike the bare numeric "0" of the INTEGER columns such
        // as category.
        _columnsTSite.put("folder_uuid", new TableInfo.Column("folder_uuid", "TEXT", false, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTSite.put("lat", new TableInfo.Column("lat", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTSite.put("lon", new TableInfo.Column("lon", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTSite.put("alt", new TableInfo.Column("alt", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTSite.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsTSite.put("hide", new TableInfo.Column("hide", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTSite.put("ext", new TableInfo.Column("ext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTSite.put("custom_desc", new TableInfo.Column("custom_desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTSite.put("type", new TableInfo.Column("type", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // The only negative default in the schema; "-1" must match "DEFAULT -1" in the CREATE
        // TABLE statement character for character.
        _columnsTSite.put("work_type", new TableInfo.Column("work_type", "INTEGER", true, 0, "-1", TableInfo.CREATED_FROM_ENTITY));
        _columnsTSite.put("is_backup", new TableInfo.Column("is_backup", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTSite.put("backup_time", new TableInfo.Column("backup_time", "TEXT", false, 0, "'0000-00-00 00:00:00'", TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys are declared, so the live table must have none either, or equality
        // fails.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTSite = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTSite = new HashSet<TableInfo.Index>(1);
        // Matches index_t_site_category: non-unique, on category, ascending by default.
        _indicesTSite.add(new TableInfo.Index("index_t_site_category", false, Arrays.asList("category"), Arrays.asList("ASC")));
        final TableInfo _infoTSite = new TableInfo("t_site", _columnsTSite, _foreignKeysTSite, _indicesTSite);
        // Reads the columns, foreign keys and indices that actually exist in the open database for
        // comparison.
        final TableInfo _existingTSite = TableInfo.read(_db, "t_site");
        // TableInfo equality covers columns, foreign keys and indices together, so a missing index
        // fails validation just as a missing column does.
        if (!_infoTSite.equals(_existingTSite)) {
          return new RoomOpenHelper.ValidationResult(false, "t_site(com.zaldalio.gpstoolbox.db_new.Point).\n"
                  + " Expected:\n" + _infoTSite + "\n"
                  + " Found:\n" + _existingTSite);
        }
        // Three columns, no indices; checked only after t_site passed.
        final HashMap<String, TableInfo.Column> _columnsTSiteCategory = new HashMap<String, TableInfo.Column>(3);
        _columnsTSiteCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTSiteCategory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTSiteCategory.put("memo", new TableInfo.Column("memo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTSiteCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTSiteCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTSiteCategory = new TableInfo("t_site_category", _columnsTSiteCategory, _foreignKeysTSiteCategory, _indicesTSiteCategory);
        final TableInfo _existingTSiteCategory = TableInfo.read(_db, "t_site_category");
        if (!_infoTSiteCategory.equals(_existingTSiteCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "t_site_category(com.zaldalio.gpstoolbox.db_new.PointCategory).\n"
                  + " Expected:\n" + _infoTSiteCategory + "\n"
                  + " Found:\n" + _existingTSiteCategory);
        }
        // Ten columns; parentUuid uses the same quoted "'0'" default as folder_uuid in t_site.
        final HashMap<String, TableInfo.Column> _columnsTFolder = new HashMap<String, TableInfo.Column>(10);
        _columnsTFolder.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFolder.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFolder.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFolder.put("parentUuid", new TableInfo.Column("parentUuid", "TEXT", false, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTFolder.put("saveTime", new TableInfo.Column("saveTime", "TEXT", false, 0, "'0000-00-00 00:00:00'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTFolder.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTFolder.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsTFolder.put("hide", new TableInfo.Column("hide", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTFolder.put("is_backup", new TableInfo.Column("is_backup", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTFolder.put("backup_time", new TableInfo.Column("backup_time", "TEXT", false, 0, "'0000-00-00 00:00:00'", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTFolder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTFolder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTFolder = new TableInfo("t_folder", _columnsTFolder, _foreignKeysTFolder, _indicesTFolder);
        final TableInfo _existingTFolder = TableInfo.read(_db, "t_folder");
        if (!_infoTFolder.equals(_existingTFolder)) {
          return new RoomOpenHelper.ValidationResult(false, "t_folder(com.zaldalio.gpstoolbox.db_new.Folder).\n"
                  + " Expected:\n" + _infoTFolder + "\n"
                  + " Found:\n" + _existingTFolder);
        }
        // user_id and c_cloud_id are NOT NULL without a default, so inserts must always supply
        // them.
        final HashMap<String, TableInfo.Column> _columnsTPhoto = new HashMap<String, TableInfo.Column>(7);
        _columnsTPhoto.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPhoto.put("c_md5", new TableInfo.Column("c_md5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPhoto.put("local_name", new TableInfo.Column("local_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPhoto.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPhoto.put("c_cloud_id", new TableInfo.Column("c_cloud_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPhoto.put("c_cloud_path", new TableInfo.Column("c_cloud_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPhoto.put("c_time", new TableInfo.Column("c_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTPhoto = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTPhoto = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTPhoto = new TableInfo("t_photo", _columnsTPhoto, _foreignKeysTPhoto, _indicesTPhoto);
        final TableInfo _existingTPhoto = TableInfo.read(_db, "t_photo");
        if (!_infoTPhoto.equals(_existingTPhoto)) {
          return new RoomOpenHelper.ValidationResult(false, "t_photo(com.zaldalio.gpstoolbox.db_new.Photo).\n"
                  + " Expected:\n" + _infoTPhoto + "\n"
                  + " Found:\n" + _existingTPhoto);
        }
        // Capacity 26 again equals this table's column count; the list shares most names with
        // t_site but differs in types and nullability.
        final HashMap<String, TableInfo.Column> _columnsTVnetPoint = new HashMap<String, TableInfo.Column>(26);
        _columnsTVnetPoint.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTVnetPoint.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTVnetPoint.put("imgs", new TableInfo.Column("imgs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTVnetPoint.put("saveTime", new TableInfo.Column("saveTime", "TEXT", false, 0, "'0000-00-00 00:00:00'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTVnetPoint.put("markerStyle", new TableInfo.Column("markerStyle", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTVnetPoint.put("category", new TableInfo.Column("category", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTVnetPoint.put("isFav", new TableInfo.Column("isFav", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTVnetPoint.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTVnetPoint.put("desc2", new TableInfo.Column("desc2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTVnetPoint.put("desc3", new TableInfo.Column("desc3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Declared INTEGER NOT NULL with no default here, whereas t_site's satelliteCount is
        // nullable TEXT.
        _columnsTVnetPoint.put("satelliteCount", new TableInfo.Column("satelliteCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTVnetPoint.put("accuracy", new TableInfo.Column("accuracy", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTVnetPoint.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTVnetPoint.put("folder_uuid", new TableInfo.Column("folder_uuid", "TEXT", false, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTVnetPoint.put("lat", new TableInfo.Column("lat", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTVnetPoint.put("lon", new TableInfo.Column("lon", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTVnetPoint.put("alt", new TableInfo.Column("alt", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTVnetPoint.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsTVnetPoint.put("ext", new TableInfo.Column("ext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTVnetPoint.put("is_backup", new TableInfo.Column("is_backup", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTVnetPoint.put("backup_time", new TableInfo.Column("backup_time", "TEXT", false, 0, "'0000-00-00 00:00:00'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTVnetPoint.put("box_area_name", new TableInfo.Column("box_area_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTVnetPoint.put("box_number", new TableInfo.Column("box_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTVnetPoint.put("c_qrcode", new TableInfo.Column("c_qrcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // c_row and c_col have no default and are NOT NULL, so every inserted row must supply
        // both.
        _columnsTVnetPoint.put("c_row", new TableInfo.Column("c_row", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTVnetPoint.put("c_col", new TableInfo.Column("c_col", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTVnetPoint = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTVnetPoint = new HashSet<TableInfo.Index>(1);
        // Matches index_t_vnet_point_category from createAllTables.
        _indicesTVnetPoint.add(new TableInfo.Index("index_t_vnet_point_category", false, Arrays.asList("category"), Arrays.asList("ASC")));
        final TableInfo _infoTVnetPoint = new TableInfo("t_vnet_point", _columnsTVnetPoint, _foreignKeysTVnetPoint, _indicesTVnetPoint);
        final TableInfo _existingTVnetPoint = TableInfo.read(_db, "t_vnet_point");
        if (!_infoTVnetPoint.equals(_existingTVnetPoint)) {
          return new RoomOpenHelper.ValidationResult(false, "t_vnet_point(com.zaldalio.gpstoolbox.db_new.VnetPoint).\n"
                  + " Expected:\n" + _infoTVnetPoint + "\n"
                  + " Found:\n" + _existingTVnetPoint);
        }
        // Last table checked; c_mid is NOT NULL with no default.
        final HashMap<String, TableInfo.Column> _columnsTVnetPointItem = new HashMap<String, TableInfo.Column>(4);
        _columnsTVnetPointItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTVnetPointItem.put("c_mid", new TableInfo.Column("c_mid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTVnetPointItem.put("c_qrcode", new TableInfo.Column("c_qrcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTVnetPointItem.put("imgs", new TableInfo.Column("imgs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTVnetPointItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTVnetPointItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTVnetPointItem = new TableInfo("t_vnet_point_item", _columnsTVnetPointItem, _foreignKeysTVnetPointItem, _indicesTVnetPointItem);
        final TableInfo _existingTVnetPointItem = TableInfo.read(_db, "t_vnet_point_item");
        if (!_infoTVnetPointItem.equals(_existingTVnetPointItem)) {
          return new RoomOpenHelper.ValidationResult(false, "t_vnet_point_item(com.zaldalio.gpstoolbox.db_new.VnetPointItem).\n"
                  + " Expected:\n" + _infoTVnetPointItem + "\n"
                  + " Found:\n" + _existingTVnetPointItem);
        }
        // Reached only when all six tables matched; a null message signals success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5684daddd649bb5e482d245dc2232754", "a4e67f259d1aea742c7b720694747cf6");
    // The helper opens the file named in the configuration; with a null name
    // SupportSQLiteOpenHelper uses an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides the concrete SQLite implementation; this class
    // only hands it the name and callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker that records which tables a write touched so observers of those tables are
  // notified.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: the schema has no full-text shadow tables and no views that would map
    // onto base tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Must list the same six table names created in createAllTables; a table left out would never
    // trigger change notifications.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_site","t_site_category","t_folder","t_photo","t_vnet_point","t_vnet_point_item");
  }

  // Deletes every row of all six tables but keeps the schema and the room_master_table hash, so
  // the next open still validates.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so either all six tables are emptied or, if any
      // statement throws, none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `t_site`");
      _db.execSQL("DELETE FROM `t_site_category`");
      _db.execSQL("DELETE FROM `t_folder`");
      _db.execSQL("DELETE FROM `t_photo`");
      _db.execSQL("DELETE FROM `t_vnet_point`");
      _db.execSQL("DELETE FROM `t_vnet_point_item`");
      // Without this mark endTransaction would roll every delete back.
      super.setTransactionSuccessful();
    } finally {
      // Runs even after a failure so the transaction is always closed before the cleanup below.
      super.endTransaction();
      // Forces a full WAL checkpoint so deleted pages are written back to the main file before
      // VACUUM; the cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction; when clearAllTables ran inside an outer
      // transaction, endTransaction left it open and the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type converters its implementation needs, so the base class can
  // check that every required converter was supplied.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Folder and point DAOs use implementations named with the _PointDatabase_Impl suffix, the
    // other four the plain _Impl suffix; the map key is always the interface.
    _typeConvertersMap.put(FolderDao.class, FolderDao_PointDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(PointDao.class, PointDao_PointDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(PhotoDao.class, PhotoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VnetPointDao.class, VnetPointDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VnetPointItemDao.class, VnetPointItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PointCategoryDao.class, PointCategoryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // An empty set: no auto-migration specs are needed by this database.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns no automatic migrations, so upgrading from an older version relies on migrations
  // supplied in the configuration or on the destructive path through dropAllTables.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // A fixed-size list over an empty array; adding to it throws UnsupportedOperationException.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  // Double-checked locking: the unlocked read serves the common case, and the second check inside
  // the lock stops two threads from each building a DAO.
  @Override
  public FolderDao folderDao() {
    if (_folderDao != null) {
      return _folderDao;
    } else {
      // Locks on this database instance, which all six getters share, so first calls to different
      // DAOs also wait for one another.
      synchronized(this) {
        if(_folderDao == null) {
          // The DAO gets this database so its queries use the same open helper and invalidation
          // tracker.
          _folderDao = new FolderDao_PointDatabase_Impl(this);
        }
        return _folderDao;
      }
    }
  }

  // Same lazy, locked pattern as folderDao(); one PointDao per database instance.
  @Override
  public PointDao pointDao() {
    if (_pointDao != null) {
      return _pointDao;
    } else {
      synchronized(this) {
        if(_pointDao == null) {
          _pointDao = new PointDao_PointDatabase_Impl(this);
        }
        return _pointDao;
      }
    }
  }

  // Same pattern; builds one PhotoDao_Impl on first call.
  @Override
  public PhotoDao photoDao() {
    if (_photoDao != null) {
      return _photoDao;
    } else {
      synchronized(this) {
        if(_photoDao == null) {
          _photoDao = new PhotoDao_Impl(this);
        }
        return _photoDao;
      }
    }
  }

  // Same pattern; builds one VnetPointDao_Impl on first call.
  @Override
  public VnetPointDao vnetPointDao() {
    if (_vnetPointDao != null) {
      return _vnetPointDao;
    } else {
      synchronized(this) {
        if(_vnetPointDao == null) {
          _vnetPointDao = new VnetPointDao_Impl(this);
        }
        return _vnetPointDao;
      }
    }
  }

  // Same pattern; builds one VnetPointItemDao_Impl on first call.
  @Override
  public VnetPointItemDao vnetPointItemDao() {
    if (_vnetPointItemDao != null) {
      return _vnetPointItemDao;
    } else {
      synchronized(this) {
        if(_vnetPointItemDao == null) {
          _vnetPointItemDao = new VnetPointItemDao_Impl(this);
        }
        return _vnetPointItemDao;
      }
    }
  }

  // Same pattern; builds one PointCategoryDao_Impl on first call and returns the cached one
  // afterwards.
  @Override
  public PointCategoryDao pointCategoryDao() {
    if (_pointCategoryDao != null) {
      return _pointCategoryDao;
    } else {
      synchronized(this) {
        if(_pointCategoryDao == null) {
          _pointCategoryDao = new PointCategoryDao_Impl(this);
        }
        return _pointCategoryDao;
      }
    }
  }
}
