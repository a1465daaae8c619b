/*
 * Implements the abstract TeamDatabase on Room, describing twelve tables and handing out one
 * cached DAO per table group. createOpenHelper wraps a RoomOpenHelper delegate whose callbacks
 * create, drop, open and check the schema at version 16: Room runs createAllTables and onCreate on
 * a new file, dropAllTables on a destructive migration, and onValidateSchema to compare the tables
 * on disk with the layout listed here. The same table list appears in createAllTables,
 * dropAllTables, createInvalidationTracker, clearAllTables and onValidateSchema, so adding,
 * renaming or removing a table means changing all five together. Each DAO getter builds its
 * implementation on first use and keeps it in a volatile field.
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

/**
 * Unchecked and deprecation warnings are suppressed for the whole class; each abstract DAO getter
 * of TeamDatabase is overridden near the end, and the schema callbacks sit inside
 * createOpenHelper.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TeamDatabase_Impl extends TeamDatabase {
  // Null until infoDao() first runs; volatile so a value written inside the synchronized block is
  // seen by other threads that read it on the unlocked fast path.
  private volatile TeamInfoDao _teamInfoDao;

  // Cache for syncDao(), filled at most once under the lock on this database.
  private volatile TeamSyncDao _teamSyncDao;

  // Cache for memberDao(), set on first call and returned unchanged afterwards.
  private volatile TeamMemberDao _teamMemberDao;

  // Cache for locusDao(); stays null until a caller asks for it.
  private volatile TeamLocusDao _teamLocusDao;

  // Cache for areaDao(), which returns an AreaDao_TeamDatabase_Impl.
  private volatile AreaDao _areaDao;

  // Cache for areaPointDao(), filled lazily like the others.
  private volatile AreaPointDao _areaPointDao;

  // Cache for lineDao(), holding a LineDao_TeamDatabase_Impl once built.
  private volatile LineDao _lineDao;

  // Cache for linePointDao(), set on first use.
  private volatile LinePointDao _linePointDao;

  // Cache for pointDao(), set on first use.
  private volatile PointDao _pointDao;

  // Cache for relationDao(), built from TeamRelationDao_Impl.
  private volatile TeamRelationDao _teamRelationDao;

  // Cache for folderDao(), built from FolderDao_TeamDatabase_Impl.
  private volatile FolderDao _folderDao;

  // Cache for remarkDao(), built from TeamInspectionRemarkDao_Impl.
  private volatile TeamInspectionRemarkDao _teamInspectionRemarkDao;

  // Builds the helper that owns the database file: the RoomOpenHelper callback made here runs
  // creation, migration and validation, and the factory from the configuration turns file name and
  // callback into the concrete SupportSQLiteOpenHelper that Room then uses for every connection.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 16 is the schema version handed to RoomOpenHelper; a file stored with a lower version goes
    // through the migrations configured on the builder before the schema is checked. The two
    // strings after the delegate are the identity hash and legacy hash, and the first must equal
    // the value written into room_master_table in createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(16) {
      // Runs on an empty file; every statement uses IF NOT EXISTS, so a table that already exists
      // is left as it is and running this again on a partly built file only adds what is missing.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every DEFAULT here must match the default string given for the same column in
        // onValidateSchema, e.g. DEFAULT 1 on look pairs with "1" there, while columns without a
        // DEFAULT such as grade or apply_count pair with null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `team_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `avatar` TEXT, `name` TEXT, `color` TEXT, `level` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `team_id` INTEGER NOT NULL, `industry` TEXT, `industryId` INTEGER NOT NULL, `sync` INTEGER NOT NULL DEFAULT 0, `editable` INTEGER NOT NULL DEFAULT 0, `locus_shared` INTEGER NOT NULL DEFAULT 0, `grade` INTEGER NOT NULL, `look` INTEGER NOT NULL DEFAULT 1, `data_porces` INTEGER NOT NULL, `create_time` TEXT, `desc` TEXT, `nick_name` TEXT, `is_download` INTEGER NOT NULL DEFAULT 0, `apply_count` INTEGER NOT NULL, `overlay_time` TEXT)");
        // team_member has its own grade column with DEFAULT 0, unlike grade in team_info, which
        // has no default.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `team_member` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `avatar` TEXT, `name` TEXT, `color` TEXT, `team_name` TEXT, `user_id` INTEGER NOT NULL, `team_id` INTEGER NOT NULL, `grade` INTEGER NOT NULL DEFAULT 0)");
        // In this table team_id is declared TEXT and may be null, and validation below expects
        // exactly that type.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `team_sync` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `data_id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `team_id` TEXT)");
        // Text time columns default to the string '0000-00-00 00:00:00' and coordinates to 0.0, so
        // a row inserted without them still satisfies the NOT NULL columns lat, lon and alt.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `team_locus` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` TEXT DEFAULT '0000-00-00 00:00:00', `lat` REAL NOT NULL DEFAULT 0.0, `lon` REAL NOT NULL DEFAULT 0.0, `alt` REAL NOT NULL DEFAULT 0.0, `user_id` INTEGER NOT NULL, `upload` INTEGER NOT NULL DEFAULT 0, `accuracy` TEXT, `timestamp` INTEGER NOT NULL DEFAULT 0, `type` INTEGER NOT NULL DEFAULT 0)");
        // work_type defaults to -1 rather than 0 and folder_uuid to the text '0'; validation
        // expects "-1" and "'0'" with its quotes for these columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_site` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `location` TEXT, `memo` TEXT, `saveTime` TEXT DEFAULT '0000-00-00 00:00:00', `markerStyle` INTEGER NOT NULL DEFAULT 0, `category` INTEGER NOT NULL DEFAULT 0, `isFav` INTEGER NOT NULL DEFAULT 0, `desc` TEXT, `desc2` TEXT, `desc3` TEXT, `satelliteCount` TEXT, `accuracy` TEXT, `uuid` TEXT, `folder_uuid` TEXT DEFAULT '0', `lat` REAL NOT NULL DEFAULT 0.0, `lon` REAL NOT NULL DEFAULT 0.0, `alt` REAL NOT NULL DEFAULT 0.0, `visible` INTEGER NOT NULL DEFAULT 1, `hide` INTEGER NOT NULL DEFAULT 0, `ext` TEXT, `custom_desc` TEXT, `type` INTEGER NOT NULL DEFAULT 0, `work_type` INTEGER NOT NULL DEFAULT -1, `is_backup` INTEGER NOT NULL DEFAULT 0, `backup_time` TEXT DEFAULT '0000-00-00 00:00:00')");
        // The only index on t_site; onValidateSchema expects it by this exact name as a non-unique
        // ascending index on category, so renaming it here alone makes validation fail.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_t_site_category` ON `t_site` (`category`)");
        // Validation keys columns by name, so the position of start_distance at the end does not
        // affect the check; line_color defaults to the text '#00000000' and line_width to 1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `trace_main` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT, `folder_uuid` TEXT DEFAULT '0', `begin_time` TEXT DEFAULT '0000-00-00 00:00:00', `end_time` TEXT DEFAULT '0000-00-00 00:00:00', `mi` TEXT, `memo` TEXT, `lineType` INTEGER NOT NULL DEFAULT 0, `desc` TEXT, `desc2` TEXT, `line_width` INTEGER NOT NULL DEFAULT 1, `line_color` TEXT DEFAULT '#00000000', `visible` INTEGER NOT NULL DEFAULT 1, `hide` INTEGER NOT NULL DEFAULT 0, `type` INTEGER NOT NULL DEFAULT 0, `ext` TEXT, `is_backup` INTEGER NOT NULL DEFAULT 0, `backup_time` TEXT DEFAULT '0000-00-00 00:00:00', `time` TEXT DEFAULT '0000-00-00 00:00:00', `start_distance` REAL NOT NULL DEFAULT 0.0)");
        // speed is NOT NULL with no DEFAULT, so every insert must supply it; mid carries no
        // foreign key, so nothing in the schema ties it to another table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `trace_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT, `mid` INTEGER NOT NULL, `time` TEXT DEFAULT '0000-00-00 00:00:00', `lat` REAL NOT NULL DEFAULT 0.0, `lon` REAL NOT NULL DEFAULT 0.0, `alt` REAL NOT NULL DEFAULT 0.0, `speed` REAL NOT NULL, `content` TEXT, `hide` INTEGER NOT NULL DEFAULT 0, `ptype` TEXT DEFAULT 'line', `photoPath` TEXT, `markerStyle` INTEGER NOT NULL DEFAULT 0, `desc` TEXT, `desc2` TEXT, `desc3` TEXT, `is_backup` INTEGER NOT NULL DEFAULT 0, `backup_time` TEXT DEFAULT '0000-00-00 00:00:00')");
        // Non-unique index on mid, listed as index_trace_item_mid in the expected index set of
        // trace_item.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_trace_item_mid` ON `trace_item` (`mid`)");
        // Second trace_item index, on ptype, whose column default is the text 'line'.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_trace_item_ptype` ON `trace_item` (`ptype`)");
        // Polygon-style table with stroke and fill colours both defaulting to '#00000000' and
        // stroke_width to 1; it declares no index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `area_main` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT, `folder_uuid` TEXT DEFAULT '0', `memo` TEXT, `desc` TEXT, `stroke_width` INTEGER NOT NULL DEFAULT 1, `stroke_color` TEXT DEFAULT '#00000000', `fill_color` TEXT DEFAULT '#00000000', `photoPath` TEXT, `begin_time` TEXT DEFAULT '0000-00-00 00:00:00', `end_time` TEXT DEFAULT '0000-00-00 00:00:00', `mi` TEXT, `area` TEXT, `visible` INTEGER NOT NULL DEFAULT 1, `hide` INTEGER NOT NULL DEFAULT 0, `ext` TEXT, `is_backup` INTEGER NOT NULL DEFAULT 0, `backup_time` TEXT DEFAULT '0000-00-00 00:00:00')");
        // Unlike trace_item, area_item has no index on mid or ptype, and validation expects an
        // empty index set for it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `area_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mid` INTEGER NOT NULL, `lat` REAL NOT NULL DEFAULT 0.0, `lon` REAL NOT NULL DEFAULT 0.0, `alt` REAL NOT NULL DEFAULT 0.0, `time` TEXT DEFAULT '0000-00-00 00:00:00', `content` TEXT, `ptype` TEXT DEFAULT 'line', `photoPath` TEXT, `uuid` TEXT, `is_backup` INTEGER NOT NULL DEFAULT 0, `backup_time` TEXT DEFAULT '0000-00-00 00:00:00')");
        // server_id and data_id are NOT NULL with no default, so callers must set them on insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `team_relation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data_id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `team_id` INTEGER NOT NULL, `uuid` TEXT, `server_id` INTEGER NOT NULL)");
        // parentUuid defaults to the text '0', the same default that folder_uuid uses in t_site,
        // trace_main and area_main.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_folder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT, `name` TEXT, `parentUuid` TEXT DEFAULT '0', `saveTime` TEXT DEFAULT '0000-00-00 00:00:00', `is_default` INTEGER NOT NULL DEFAULT 0, `visible` INTEGER NOT NULL DEFAULT 1, `hide` INTEGER NOT NULL DEFAULT 0, `is_backup` INTEGER NOT NULL DEFAULT 0, `backup_time` TEXT DEFAULT '0000-00-00 00:00:00')");
        // The last entity table; team_id, user_id and task_id are NOT NULL without defaults.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `inspection_remark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `team_id` INTEGER NOT NULL, `task_id` INTEGER NOT NULL, `desc` TEXT, `uuid` TEXT, `img` TEXT)");
        // room_master_table stores the identity hash Room compares on later opens to see whether
        // the file matches this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with id 42, so a repeated run overwrites the stored
        // hash instead of adding another row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '747f4c36b2af85d6855d3b4d4b111131')");
      }

      // Drops all twelve tables and then tells each registered callback through
      // onDestructiveMigration, so callbacks run only after the data is gone.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `team_info`");
        _db.execSQL("DROP TABLE IF EXISTS `team_member`");
        _db.execSQL("DROP TABLE IF EXISTS `team_sync`");
        _db.execSQL("DROP TABLE IF EXISTS `team_locus`");
        _db.execSQL("DROP TABLE IF EXISTS `t_site`");
        _db.execSQL("DROP TABLE IF EXISTS `trace_main`");
        _db.execSQL("DROP TABLE IF EXISTS `trace_item`");
        _db.execSQL("DROP TABLE IF EXISTS `area_main`");
        _db.execSQL("DROP TABLE IF EXISTS `area_item`");
        _db.execSQL("DROP TABLE IF EXISTS `team_relation`");
        _db.execSQL("DROP TABLE IF EXISTS `t_folder`");
        _db.execSQL("DROP TABLE IF EXISTS `inspection_remark`");
        // mCallbacks is null when no callback was given on the builder, so each loop in these
        // hooks is guarded by a null check.
        if (mCallbacks != null) {
          // Indexed loop with the size read once; callbacks run in the order they were registered.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once on a new file after the tables exist; it only forwards the event to registered
      // callbacks.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open of the file, after any creation or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before the tracker is set up, because the tracker and later
        // queries work through this connection.
        mDatabase = _db;
        // Prepares the invalidation tracker's bookkeeping on this connection so writes to the
        // tracked tables can reach observers; callbacks below run after this and see a ready
        // database.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before migrations run, any triggers kept for full-text-search syncing are dropped so
      // migration statements can alter tables; the shadow table map in createInvalidationTracker
      // is empty here.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing is restored after migration, as no FTS triggers or views are declared for this
      // schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the twelve tables one after another: for each it builds the expected TableInfo from
      // columns, foreign keys and indices, reads the real one from the file with TableInfo.read,
      // and returns a failing result at the first table that differs, so later tables are not
      // checked. Room turns a failing result into an exception whose message shows Expected and
      // Found.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 21 equals the number of team_info columns put below. Column arguments are name,
        // declared type, NOT NULL flag, primary key position and default SQL text.
        final HashMap<String, TableInfo.Column> _columnsTeamInfo = new HashMap<String, TableInfo.Column>(21);
        // id is the only key column: position 1 and NOT NULL; every other column passes 0 as its
        // key position.
        _columnsTeamInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // level is NOT NULL without a default, so the expected default is null.
        _columnsTeamInfo.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("team_id", new TableInfo.Column("team_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("industry", new TableInfo.Column("industry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("industryId", new TableInfo.Column("industryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // sync, editable, locus_shared and is_download expect the default "0", matching DEFAULT 0
        // in the CREATE statement for team_info.
        _columnsTeamInfo.put("sync", new TableInfo.Column("sync", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("editable", new TableInfo.Column("editable", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("locus_shared", new TableInfo.Column("locus_shared", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("grade", new TableInfo.Column("grade", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // look is the one team_info column whose expected default is "1".
        _columnsTeamInfo.put("look", new TableInfo.Column("look", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        // data_porces is NOT NULL with no default, so inserts must give a value.
        _columnsTeamInfo.put("data_porces", new TableInfo.Column("data_porces", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("nick_name", new TableInfo.Column("nick_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("is_download", new TableInfo.Column("is_download", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("apply_count", new TableInfo.Column("apply_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamInfo.put("overlay_time", new TableInfo.Column("overlay_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // team_info declares no foreign keys and no indices, so both expected sets are created
        // empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTeamInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTeamInfo = new HashSet<TableInfo.Index>(0);
        // The expected description is assembled under the table name, which must be the same name
        // TableInfo.read uses just below.
        final TableInfo _infoTeamInfo = new TableInfo("team_info", _columnsTeamInfo, _foreignKeysTeamInfo, _indicesTeamInfo);
        // Reads columns, foreign keys and indices of team_info from the open file for comparison.
        final TableInfo _existingTeamInfo = TableInfo.read(_db, "team_info");
        // On mismatch the message names the table with its entity class and prints both layouts,
        // so a maintainer can see which column or default differs.
        if (!_infoTeamInfo.equals(_existingTeamInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "team_info(com.zaldalio.gpstoolbox.db_new.TeamInfo).\n"
                  + " Expected:\n" + _infoTeamInfo + "\n"
                  + " Found:\n" + _existingTeamInfo);
        }
        // Capacity 8 for the team_member columns; grade here expects default "0", unlike grade in
        // team_info.
        final HashMap<String, TableInfo.Column> _columnsTeamMember = new HashMap<String, TableInfo.Column>(8);
        _columnsTeamMember.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamMember.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamMember.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamMember.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamMember.put("team_name", new TableInfo.Column("team_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamMember.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamMember.put("team_id", new TableInfo.Column("team_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamMember.put("grade", new TableInfo.Column("grade", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTeamMember = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTeamMember = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTeamMember = new TableInfo("team_member", _columnsTeamMember, _foreignKeysTeamMember, _indicesTeamMember);
        final TableInfo _existingTeamMember = TableInfo.read(_db, "team_member");
        if (!_infoTeamMember.equals(_existingTeamMember)) {
          return new RoomOpenHelper.ValidationResult(false, "team_member(com.zaldalio.gpstoolbox.db_new.TeamMember).\n"
                  + " Expected:\n" + _infoTeamMember + "\n"
                  + " Found:\n" + _existingTeamMember);
        }
        // Capacity 5; team_id is expected as nullable TEXT in this table, matching its CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsTeamSync = new HashMap<String, TableInfo.Column>(5);
        _columnsTeamSync.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamSync.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamSync.put("data_id", new TableInfo.Column("data_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamSync.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamSync.put("team_id", new TableInfo.Column("team_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTeamSync = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTeamSync = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTeamSync = new TableInfo("team_sync", _columnsTeamSync, _foreignKeysTeamSync, _indicesTeamSync);
        final TableInfo _existingTeamSync = TableInfo.read(_db, "team_sync");
        if (!_infoTeamSync.equals(_existingTeamSync)) {
          return new RoomOpenHelper.ValidationResult(false, "team_sync(com.zaldalio.gpstoolbox.db_new.TeamSync).\n"
                  + " Expected:\n" + _infoTeamSync + "\n"
                  + " Found:\n" + _existingTeamSync);
        }
        // The default for time keeps its quotes, '0000-00-00 00:00:00', because the text of the
        // DEFAULT clause is compared and it includes them; timestamp is an INTEGER defaulting to
        // 0.
        final HashMap<String, TableInfo.Column> _columnsTeamLocus = new HashMap<String, TableInfo.Column>(10);
        _columnsTeamLocus.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamLocus.put("time", new TableInfo.Column("time", "TEXT", false, 0, "'0000-00-00 00:00:00'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamLocus.put("lat", new TableInfo.Column("lat", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamLocus.put("lon", new TableInfo.Column("lon", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamLocus.put("alt", new TableInfo.Column("alt", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamLocus.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamLocus.put("upload", new TableInfo.Column("upload", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamLocus.put("accuracy", new TableInfo.Column("accuracy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamLocus.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamLocus.put("type", new TableInfo.Column("type", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTeamLocus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTeamLocus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTeamLocus = new TableInfo("team_locus", _columnsTeamLocus, _foreignKeysTeamLocus, _indicesTeamLocus);
        final TableInfo _existingTeamLocus = TableInfo.read(_db, "team_locus");
        if (!_infoTeamLocus.equals(_existingTeamLocus)) {
          return new RoomOpenHelper.ValidationResult(false, "team_locus(com.zaldalio.gpstoolbox.db_new.TeamLocus).\n"
                  + " Expected:\n" + _infoTeamLocus + "\n"
                  + " Found:\n" + _existingTeamLocus);
        }
        // Capacity 26 matches the t_site columns added below, the widest table in the schema.
        final HashMap<String, TableInfo.Column> _columnsTSite = new HashMap<String, TableInfo.Column>(26);
        _columnsTSite.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTSite.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTSite.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTSite.put("memo", new TableInfo.Column("memo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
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
        // folder_uuid expects "'0'", the quoted text default from the CREATE statement, not the
        // number 0.
        _columnsTSite.put("folder_uuid", new TableInfo.Column("folder_uuid", "TEXT", false, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTSite.put("lat", new TableInfo.Column("lat", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTSite.put("lon", new TableInfo.Column("lon", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTSite.put("alt", new TableInfo.Column("alt", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTSite.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsTSite.put("hide", new TableInfo.Column("hide", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTSite.put("ext", new TableInfo.Column("ext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTSite.put("custom_desc", new TableInfo.Column("custom_desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTSite.put("type", new TableInfo.Column("type", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // work_type is the only column expecting "-1"; changing the DEFAULT in createAllTables
        // without this line fails validation.
        _columnsTSite.put("work_type", new TableInfo.Column("work_type", "INTEGER", true, 0, "-1", TableInfo.CREATED_FROM_ENTITY));
        _columnsTSite.put("is_backup", new TableInfo.Column("is_backup", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTSite.put("backup_time", new TableInfo.Column("backup_time", "TEXT", false, 0, "'0000-00-00 00:00:00'", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTSite = new HashSet<TableInfo.ForeignKey>(0);
        // Capacity 1 for the single index on t_site.
        final HashSet<TableInfo.Index> _indicesTSite = new HashSet<TableInfo.Index>(1);
        // Arguments are index name, unique flag (false), column list and sort order; all must
        // match the CREATE INDEX statement for category.
        _indicesTSite.add(new TableInfo.Index("index_t_site_category", false, Arrays.asList("category"), Arrays.asList("ASC")));
        final TableInfo _infoTSite = new TableInfo("t_site", _columnsTSite, _foreignKeysTSite, _indicesTSite);
        final TableInfo _existingTSite = TableInfo.read(_db, "t_site");
        if (!_infoTSite.equals(_existingTSite)) {
          // The message ties t_site to the Point entity class, so validation errors for this table
          // mention Point.
          return new RoomOpenHelper.ValidationResult(false, "t_site(com.zaldalio.gpstoolbox.db_new.Point).\n"
                  + " Expected:\n" + _infoTSite + "\n"
                  + " Found:\n" + _existingTSite);
        }
        // Capacity 20 for the trace_main columns, ending with time and start_distance.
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
        // line_width expects "1" as default, the same value as stroke_width in area_main.
        _columnsTraceMain.put("line_width", new TableInfo.Column("line_width", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        // line_color expects the quoted text "'#00000000'"; the quotes belong to the default
        // string.
        _columnsTraceMain.put("line_color", new TableInfo.Column("line_color", "TEXT", false, 0, "'#00000000'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceMain.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceMain.put("hide", new TableInfo.Column("hide", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceMain.put("type", new TableInfo.Column("type", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceMain.put("ext", new TableInfo.Column("ext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceMain.put("is_backup", new TableInfo.Column("is_backup", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceMain.put("backup_time", new TableInfo.Column("backup_time", "TEXT", false, 0, "'0000-00-00 00:00:00'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceMain.put("time", new TableInfo.Column("time", "TEXT", false, 0, "'0000-00-00 00:00:00'", TableInfo.CREATED_FROM_ENTITY));
        // start_distance is a NOT NULL REAL defaulting to 0.0.
        _columnsTraceMain.put("start_distance", new TableInfo.Column("start_distance", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTraceMain = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTraceMain = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTraceMain = new TableInfo("trace_main", _columnsTraceMain, _foreignKeysTraceMain, _indicesTraceMain);
        final TableInfo _existingTraceMain = TableInfo.read(_db, "trace_main");
        if (!_infoTraceMain.equals(_existingTraceMain)) {
          return new RoomOpenHelper.ValidationResult(false, "trace_main(com.zaldalio.gpstoolbox.db_new.Line).\n"
                  + " Expected:\n" + _infoTraceMain + "\n"
                  + " Found:\n" + _existingTraceMain);
        }
        // Capacity 18 for the trace_item columns.
        final HashMap<String, TableInfo.Column> _columnsTraceItem = new HashMap<String, TableInfo.Column>(18);
        _columnsTraceItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceItem.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceItem.put("mid", new TableInfo.Column("mid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceItem.put("time", new TableInfo.Column("time", "TEXT", false, 0, "'0000-00-00 00:00:00'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceItem.put("lat", new TableInfo.Column("lat", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceItem.put("lon", new TableInfo.Column("lon", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceItem.put("alt", new TableInfo.Column("alt", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        // speed expects no default, matching the bare NOT NULL in createAllTables.
        _columnsTraceItem.put("speed", new TableInfo.Column("speed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceItem.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceItem.put("hide", new TableInfo.Column("hide", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // ptype expects "'line'" as its quoted text default.
        _columnsTraceItem.put("ptype", new TableInfo.Column("ptype", "TEXT", false, 0, "'line'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceItem.put("photoPath", new TableInfo.Column("photoPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceItem.put("markerStyle", new TableInfo.Column("markerStyle", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceItem.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceItem.put("desc2", new TableInfo.Column("desc2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceItem.put("desc3", new TableInfo.Column("desc3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceItem.put("is_backup", new TableInfo.Column("is_backup", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTraceItem.put("backup_time", new TableInfo.Column("backup_time", "TEXT", false, 0, "'0000-00-00 00:00:00'", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTraceItem = new HashSet<TableInfo.ForeignKey>(0);
        // Capacity 2 for the two trace_item indices.
        final HashSet<TableInfo.Index> _indicesTraceItem = new HashSet<TableInfo.Index>(2);
        // Must match index_trace_item_mid: non-unique, one column, ascending.
        _indicesTraceItem.add(new TableInfo.Index("index_trace_item_mid", false, Arrays.asList("mid"), Arrays.asList("ASC")));
        // Must match index_trace_item_ptype, the second index created on trace_item.
        _indicesTraceItem.add(new TableInfo.Index("index_trace_item_ptype", false, Arrays.asList("ptype"), Arrays.asList("ASC")));
        final TableInfo _infoTraceItem = new TableInfo("trace_item", _columnsTraceItem, _foreignKeysTraceItem, _indicesTraceItem);
        final TableInfo _existingTraceItem = TableInfo.read(_db, "trace_item");
        if (!_infoTraceItem.equals(_existingTraceItem)) {
          // Mismatches in trace_item are reported against the LinePoint entity.
          return new RoomOpenHelper.ValidationResult(false, "trace_item(com.zaldalio.gpstoolbox.db_new.LinePoint).\n"
                  + " Expected:\n" + _infoTraceItem + "\n"
                  + " Found:\n" + _existingTraceItem);
        }
        // Capacity 18 for the area_main columns, including both colour fields.
        final HashMap<String, TableInfo.Column> _columnsAreaMain = new HashMap<String, TableInfo.Column>(18);
        _columnsAreaMain.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaMain.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaMain.put("folder_uuid", new TableInfo.Column("folder_uuid", "TEXT", false, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaMain.put("memo", new TableInfo.Column("memo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaMain.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaMain.put("stroke_width", new TableInfo.Column("stroke_width", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        // stroke_color and fill_color on the next line both expect "'#00000000'" as quoted text.
        _columnsAreaMain.put("stroke_color", new TableInfo.Column("stroke_color", "TEXT", false, 0, "'#00000000'", TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaMain.put("fill_color", new TableInfo.Column("fill_color", "TEXT", false, 0, "'#00000000'", TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaMain.put("photoPath", new TableInfo.Column("photoPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaMain.put("begin_time", new TableInfo.Column("begin_time", "TEXT", false, 0, "'0000-00-00 00:00:00'", TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaMain.put("end_time", new TableInfo.Column("end_time", "TEXT", false, 0, "'0000-00-00 00:00:00'", TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaMain.put("mi", new TableInfo.Column("mi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // area is stored as nullable TEXT with no default.
        _columnsAreaMain.put("area", new TableInfo.Column("area", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaMain.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaMain.put("hide", new TableInfo.Column("hide", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaMain.put("ext", new TableInfo.Column("ext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaMain.put("is_backup", new TableInfo.Column("is_backup", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaMain.put("backup_time", new TableInfo.Column("backup_time", "TEXT", false, 0, "'0000-00-00 00:00:00'", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAreaMain = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAreaMain = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAreaMain = new TableInfo("area_main", _columnsAreaMain, _foreignKeysAreaMain, _indicesAreaMain);
        final TableInfo _existingAreaMain = TableInfo.read(_db, "area_main");
        if (!_infoAreaMain.equals(_existingAreaMain)) {
          // Mismatches in area_main are reported against the Area entity.
          return new RoomOpenHelper.ValidationResult(false, "area_main(com.zaldalio.gpstoolbox.db_new.Area).\n"
                  + " Expected:\n" + _infoAreaMain + "\n"
                  + " Found:\n" + _existingAreaMain);
        }
        // Capacity 12 for the area_item columns.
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
        // Empty index set: area_item has no index in createAllTables, and one added to the file
        // alone would not match this.
        final HashSet<TableInfo.Index> _indicesAreaItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAreaItem = new TableInfo("area_item", _columnsAreaItem, _foreignKeysAreaItem, _indicesAreaItem);
        final TableInfo _existingAreaItem = TableInfo.read(_db, "area_item");
        if (!_infoAreaItem.equals(_existingAreaItem)) {
          // Mismatches in area_item are reported against the AreaPoint entity.
          return new RoomOpenHelper.ValidationResult(false, "area_item(com.zaldalio.gpstoolbox.db_new.AreaPoint).\n"
                  + " Expected:\n" + _infoAreaItem + "\n"
                  + " Found:\n" + _existingAreaItem);
        }
        // Capacity 6; every column except uuid is NOT NULL with no default.
        final HashMap<String, TableInfo.Column> _columnsTeamRelation = new HashMap<String, TableInfo.Column>(6);
        _columnsTeamRelation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamRelation.put("data_id", new TableInfo.Column("data_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamRelation.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamRelation.put("team_id", new TableInfo.Column("team_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamRelation.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamRelation.put("server_id", new TableInfo.Column("server_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTeamRelation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTeamRelation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTeamRelation = new TableInfo("team_relation", _columnsTeamRelation, _foreignKeysTeamRelation, _indicesTeamRelation);
        final TableInfo _existingTeamRelation = TableInfo.read(_db, "team_relation");
        if (!_infoTeamRelation.equals(_existingTeamRelation)) {
          // Mismatches in team_relation are reported against the TeamRelation entity.
          return new RoomOpenHelper.ValidationResult(false, "team_relation(com.zaldalio.gpstoolbox.db_new.TeamRelation).\n"
                  + " Expected:\n" + _infoTeamRelation + "\n"
                  + " Found:\n" + _existingTeamRelation);
        }
        // Capacity 10 for the t_folder columns.
        final HashMap<String, TableInfo.Column> _columnsTFolder = new HashMap<String, TableInfo.Column>(10);
        _columnsTFolder.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFolder.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTFolder.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // parentUuid expects "'0'", the same quoted default used for folder_uuid in other tables.
        _columnsTFolder.put("parentUuid", new TableInfo.Column("parentUuid", "TEXT", false, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTFolder.put("saveTime", new TableInfo.Column("saveTime", "TEXT", false, 0, "'0000-00-00 00:00:00'", TableInfo.CREATED_FROM_ENTITY));
        // is_default expects "0"; visible on the next line expects "1".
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
        // Capacity 7 for the inspection_remark columns, the last table checked.
        final HashMap<String, TableInfo.Column> _columnsInspectionRemark = new HashMap<String, TableInfo.Column>(7);
        _columnsInspectionRemark.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspectionRemark.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspectionRemark.put("team_id", new TableInfo.Column("team_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspectionRemark.put("task_id", new TableInfo.Column("task_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspectionRemark.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspectionRemark.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspectionRemark.put("img", new TableInfo.Column("img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInspectionRemark = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInspectionRemark = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInspectionRemark = new TableInfo("inspection_remark", _columnsInspectionRemark, _foreignKeysInspectionRemark, _indicesInspectionRemark);
        final TableInfo _existingInspectionRemark = TableInfo.read(_db, "inspection_remark");
        if (!_infoInspectionRemark.equals(_existingInspectionRemark)) {
          // Mismatches in inspection_remark are reported against the TeamInspectionRemark entity.
          return new RoomOpenHelper.ValidationResult(false, "inspection_remark(com.zaldalio.gpstoolbox.db_new.TeamInspectionRemark).\n"
                  + " Expected:\n" + _infoInspectionRemark + "\n"
                  + " Found:\n" + _existingInspectionRemark);
        }
        // Reached only when all twelve tables matched; the null message means there is nothing to
        // report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "747f4c36b2af85d6855d3b4d4b111131", "4d1c21ba92a74c472f00120d2d61d247");
    // Combines the caller's context and database name with the callback built above into one
    // helper configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides which SQLite helper implementation backs the
    // database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables the invalidation tracker watches; observers subscribe by these names, so a
  // table created but missing here would never notify them.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because no table has full-text-search shadow tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema declares no views.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "team_info","team_member","team_sync","team_locus","t_site","trace_main","trace_item","area_main","area_item","team_relation","t_folder","inspection_remark");
  }

  // Deletes every row from all twelve tables in one transaction, then checkpoints and vacuums to
  // shrink the file; the tables themselves stay in place.
  @Override
  public void clearAllTables() {
    // Fails when called on the main thread unless the builder allowed main-thread queries, since
    // the deletes and VACUUM can block.
    super.assertNotMainThread();
    // Takes the writable connection first so the same one runs the deletes, checkpoint and VACUUM.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The RoomDatabase transaction methods are used rather than the raw connection's so the
      // invalidation tracker sees the change and can refresh observers when the transaction ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `team_info`");
      _db.execSQL("DELETE FROM `team_member`");
      _db.execSQL("DELETE FROM `team_sync`");
      _db.execSQL("DELETE FROM `team_locus`");
      _db.execSQL("DELETE FROM `t_site`");
      _db.execSQL("DELETE FROM `trace_main`");
      _db.execSQL("DELETE FROM `trace_item`");
      _db.execSQL("DELETE FROM `area_main`");
      _db.execSQL("DELETE FROM `area_item`");
      _db.execSQL("DELETE FROM `team_relation`");
      _db.execSQL("DELETE FROM `t_folder`");
      _db.execSQL("DELETE FROM `inspection_remark`");
      // Marked successful only after all twelve deletes; if one throws, endTransaction rolls back
      // and no table is left half cleared.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, closing the transaction before the maintenance
      // steps.
      super.endTransaction();
      // Runs a full write-ahead log checkpoint; the cursor is closed at once because only the side
      // effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction; if clearAllTables was called within an outer
      // transaction, that one is still open here and the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports needing, so Room
  // can check them against the converters supplied on the builder.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // One entry per DAO, twelve in all, each keyed by the interface and filled from the matching
    // implementation class.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TeamInfoDao.class, TeamInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TeamSyncDao.class, TeamSyncDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TeamMemberDao.class, TeamMemberDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TeamLocusDao.class, TeamLocusDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AreaDao.class, AreaDao_TeamDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(AreaPointDao.class, AreaPointDao_TeamDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(LineDao.class, LineDao_TeamDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(LinePointDao.class, LinePointDao_TeamDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(PointDao.class, PointDao_TeamDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(TeamRelationDao.class, TeamRelationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FolderDao.class, FolderDao_TeamDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(TeamInspectionRemarkDao.class, TeamInspectionRemarkDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are needed, so an empty set is returned.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No automatic migrations are defined, so an upgrade from an older version relies on migrations
  // or fallback behaviour set on the builder.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Arrays.asList over an empty array yields a fixed-size empty list.
    List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  // Lazy creation with a double check: the unlocked read returns an existing instance cheaply,
  // otherwise the check is repeated under the lock on this database so two threads that both saw
  // null still create only one TeamInfoDao_Impl.
  @Override
  public TeamInfoDao infoDao() {
    if (_teamInfoDao != null) {
      return _teamInfoDao;
    } else {
      synchronized(this) {
        if(_teamInfoDao == null) {
          _teamInfoDao = new TeamInfoDao_Impl(this);
        }
        return _teamInfoDao;
      }
    }
  }

  // Same lazy pattern as infoDao, caching one TeamSyncDao_Impl bound to this database.
  @Override
  public TeamSyncDao syncDao() {
    if (_teamSyncDao != null) {
      return _teamSyncDao;
    } else {
      synchronized(this) {
        if(_teamSyncDao == null) {
          _teamSyncDao = new TeamSyncDao_Impl(this);
        }
        return _teamSyncDao;
      }
    }
  }

  // Same pattern, caching one TeamMemberDao_Impl; the lock is this database object, shared by
  // every DAO getter.
  @Override
  public TeamMemberDao memberDao() {
    if (_teamMemberDao != null) {
      return _teamMemberDao;
    } else {
      synchronized(this) {
        if(_teamMemberDao == null) {
          _teamMemberDao = new TeamMemberDao_Impl(this);
        }
        return _teamMemberDao;
      }
    }
  }

  // Same pattern for TeamLocusDao_Impl; once set, the field is never cleared.
  @Override
  public TeamLocusDao locusDao() {
    if (_teamLocusDao != null) {
      return _teamLocusDao;
    } else {
      synchronized(this) {
        if(_teamLocusDao == null) {
          _teamLocusDao = new TeamLocusDao_Impl(this);
        }
        return _teamLocusDao;
      }
    }
  }

  // Same pattern, but the implementation class carries the TeamDatabase suffix:
  // AreaDao_TeamDatabase_Impl.
  @Override
  public AreaDao areaDao() {
    if (_areaDao != null) {
      return _areaDao;
    } else {
      synchronized(this) {
        if(_areaDao == null) {
          _areaDao = new AreaDao_TeamDatabase_Impl(this);
        }
        return _areaDao;
      }
    }
  }

  // Same pattern, returning one AreaPointDao_TeamDatabase_Impl for the life of this database.
  @Override
  public AreaPointDao areaPointDao() {
    if (_areaPointDao != null) {
      return _areaPointDao;
    } else {
      synchronized(this) {
        if(_areaPointDao == null) {
          _areaPointDao = new AreaPointDao_TeamDatabase_Impl(this);
        }
        return _areaPointDao;
      }
    }
  }

  // Same pattern, returning one LineDao_TeamDatabase_Impl.
  @Override
  public LineDao lineDao() {
    if (_lineDao != null) {
      return _lineDao;
    } else {
      synchronized(this) {
        if(_lineDao == null) {
          _lineDao = new LineDao_TeamDatabase_Impl(this);
        }
        return _lineDao;
      }
    }
  }

  // Same pattern, returning one LinePointDao_TeamDatabase_Impl.
  @Override
  public LinePointDao linePointDao() {
    if (_linePointDao != null) {
      return _linePointDao;
    } else {
      synchronized(this) {
        if(_linePointDao == null) {
          _linePointDao = new LinePointDao_TeamDatabase_Impl(this);
        }
        return _linePointDao;
      }
    }
  }

  // Same pattern, returning one PointDao_TeamDatabase_Impl.
  @Override
  public PointDao pointDao() {
    if (_pointDao != null) {
      return _pointDao;
    } else {
      synchronized(this) {
        if(_pointDao == null) {
          _pointDao = new PointDao_TeamDatabase_Impl(this);
        }
        return _pointDao;
      }
    }
  }

  // Same pattern, returning one TeamRelationDao_Impl.
  @Override
  public TeamRelationDao relationDao() {
    if (_teamRelationDao != null) {
      return _teamRelationDao;
    } else {
      synchronized(this) {
        if(_teamRelationDao == null) {
          _teamRelationDao = new TeamRelationDao_Impl(this);
        }
        return _teamRelationDao;
      }
    }
  }

  // Same pattern, returning one FolderDao_TeamDatabase_Impl.
  @Override
  public FolderDao folderDao() {
    if (_folderDao != null) {
      return _folderDao;
    } else {
      synchronized(this) {
        if(_folderDao == null) {
          _folderDao = new FolderDao_TeamDatabase_Impl(this);
        }
        return _folderDao;
      }
    }
  }

  // Same pattern for the last DAO, returning one TeamInspectionRemarkDao_Impl.
  @Override
  public TeamInspectionRemarkDao remarkDao() {
    if (_teamInspectionRemarkDao != null) {
      return _teamInspectionRemarkDao;
    } else {
      synchronized(this) {
        if(_teamInspectionRemarkDao == null) {
          _teamInspectionRemarkDao = new TeamInspectionRemarkDao_Impl(this);
        }
        return _teamInspectionRemarkDao;
      }
    }
  }
}
