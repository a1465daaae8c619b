/*
 * Stores team-shared map data in a Room database: team info, members, sync records, points, lines
 * and areas with their vertex points, folders, relations, locus fixes and inspection remarks. One
 * instance is built lazily by getInstance and reused until reload closes it. Schema upgrades from
 * version 1 to 16 run through the chained migrations, and Room recreates the tables when no path
 * exists. The helper methods upsert rows by uuid plus a team value, delete folder trees
 * recursively, and copy rows into the map model objects Site, MyOverlayItem and TraceMain. Most
 * writes run on the caller's thread, while clearTeamDataCache runs on the disk executor.
 */
package com.zaldalio.gpstoolbox.db_new;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.map.TraceMain;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.JsonUtils;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.team.beans.TeamInfoBody;
import com.zaldalio.gpstoolbox.utils.Site;
import com.lib.commui.nova.AppExecutors;
import com.lib.commui.nova.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Room supplies the implementation of every abstract DAO accessor below when the database is built
 * in buildDatabase. Each accessor returns the DAO bound to this database.
 */
public abstract class TeamDatabase extends RoomDatabase {
    /**
     * Shared singleton. getInstance sets it and reload clears it, so the next getInstance call
     * builds a new database.
     */
    private static TeamDatabase sInstance;

    /**
     * File name passed to Room, so the SQLite file lives under the app's database directory with
     * this name.
     */
    public static final String DATABASE_NAME = "team.db";

    public abstract TeamInfoDao infoDao();

    public abstract TeamMemberDao memberDao();

    public abstract TeamSyncDao syncDao();

    // point
    public abstract PointDao pointDao();

    public abstract LinePointDao linePointDao();

    public abstract AreaPointDao areaPointDao();

    public abstract TeamLocusDao locusDao();

    public abstract LineDao lineDao();

    public abstract AreaDao areaDao();

    public abstract TeamRelationDao relationDao();

    public abstract FolderDao folderDao();


    public abstract TeamInspectionRemarkDao remarkDao();


    /**
     * The first call builds the database and every later call returns the same object, whatever
     * context is passed. The method is static synchronized, so two threads racing on the first
     * call cannot build two instances.
     */
    public static synchronized TeamDatabase getInstance(Context context) {
        if (sInstance == null) {
            sInstance = buildDatabase(context);
        }
        return sInstance;
    }

    /**
     * Closes this database and clears the singleton, so the next getInstance reopens the file.
     * Callers that kept the old reference now hold a closed database and must fetch it again. The
     * method does nothing when no instance is set.
     */
    public synchronized void reload() {
        if (sInstance != null) {
            this.close();
            sInstance = null;
        }
    }

    /**
     * Uses the application context so the database does not hold an Activity.
     * allowMainThreadQueries lets the synchronous DAO calls in this class run on the UI thread.
     * fallbackToDestructiveMigration drops and recreates all tables, losing local data, when no
     * registered migration path leads from the stored version to the current one. The callbacks
     * only log.
     */
    private static TeamDatabase buildDatabase(final Context context) {
        return Room.databaseBuilder(context.getApplicationContext(), TeamDatabase.class, DATABASE_NAME)
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .addCallback(new Callback() {
                    @Override
                    public void onCreate(@NonNull SupportSQLiteDatabase db) {
                        super.onCreate(db);
                        Log.d("wgg", "TeamDatabase onCreate()#  Version=" + db.getVersion());
                    }

                    @Override
                    public void onOpen(@NonNull SupportSQLiteDatabase db) {
                        super.onOpen(db);
                        Log.d("wgg", "TeamDatabase onOpen()#  Version=" + db.getVersion());
                    }

                    @Override
                    public void onDestructiveMigration(@NonNull SupportSQLiteDatabase db) {
                        super.onDestructiveMigration(db);
                        Log.d("wgg", "TeamDatabase onDestructiveMigration()#  Version=" + db.getVersion());
                    }
                })
                .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5,
                        MIGRATION_5_6, MIGRATION_6_7, MIGRATION_7_8, MIGRATION_8_9,
                        MIGRATION_9_10, MIGRATION_10_11, MIGRATION_11_12, MIGRATION_12_13,
                        MIGRATION_13_14, MIGRATION_14_15, MIGRATION_15_16)
                .build();
    }

    /**
     * Creates the team_locus table. Room checks the migrated schema against the entity, so column
     * names, types and nullability here must match the TeamLocus entity.
     */
    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("wgg", "PointDatabase Migration migrate()#  1--->2  now=" + database.getVersion());
            String table = "team_locus";
            // The ${TABLE_NAME} placeholder is swapped for the table name by plain text
            // replacement before the statement runs.
            String sql = "CREATE TABLE IF NOT EXISTS `${TABLE_NAME}` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL DEFAULT 0, `lat` REAL NOT NULL DEFAULT 0.0, `lon` REAL NOT NULL DEFAULT 0.0, `alt` REAL NOT NULL DEFAULT 0.0, `accuracy` TEXT, `upload` INTEGER NOT NULL DEFAULT 0, `time` TEXT DEFAULT '0000-00-00 00:00:00')".replace("${TABLE_NAME}", table);
            database.execSQL(sql);
        }
    };


    /**
     * SQLite only accepts ADD COLUMN ... NOT NULL with a non-null default. The DEFAULT 0 also
     * gives every existing row in the four tables hide = 0.
     */
    private static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("wgg", "LineDatabase Migration migrate()#  2--->3  now=" + database.getVersion());
            String sql = "alter table trace_main ADD COLUMN hide INTEGER NOT NULL DEFAULT 0";
            database.execSQL(sql);

            sql = "alter table t_site ADD COLUMN hide INTEGER NOT NULL DEFAULT 0";
            database.execSQL(sql);

            sql = "alter table area_main ADD COLUMN hide INTEGER NOT NULL DEFAULT 0";
            database.execSQL(sql);

            sql = "alter table trace_item ADD COLUMN hide INTEGER NOT NULL DEFAULT 0";
            database.execSQL(sql);
        }
    };

    /**
     * Creates team_relation, then extends team_locus with timestamp and type. Locus rows that
     * already exist get 0 in both new columns.
     */
    private static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            String table = "team_relation";
            String sql = "CREATE TABLE IF NOT EXISTS `${TABLE_NAME}` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data_id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `team_id` INTEGER NOT NULL, `uuid` TEXT)".replace("${TABLE_NAME}", table);
            database.execSQL(sql);

            sql = "alter table team_locus ADD COLUMN timestamp INTEGER NOT NULL DEFAULT 0";
            database.execSQL(sql);
            sql = "alter table team_locus ADD COLUMN type INTEGER NOT NULL DEFAULT 0";
            database.execSQL(sql);
        }
    };

    /**
     * Existing teams get editable = 0, which Room reads back as false, until saveTeam copies the
     * server value.
     */
    private static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            String sql = "alter table team_info ADD COLUMN editable INTEGER NOT NULL DEFAULT 0";
            database.execSQL(sql);
        }
    };

    /**
     * Creates t_folder. Rows inserted without values get parentUuid '0', visible 1 and hide 0 from
     * the column defaults.
     */
    private static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            String table = "t_folder";
            String sql = "CREATE TABLE IF NOT EXISTS `${TABLE_NAME}` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT, `name` TEXT, `parentUuid` TEXT DEFAULT '0', `saveTime` TEXT DEFAULT '0000-00-00 00:00:00', `is_default` INTEGER NOT NULL DEFAULT 0, `visible` INTEGER NOT NULL DEFAULT 1, `hide` INTEGER NOT NULL DEFAULT 0, `is_backup` INTEGER NOT NULL DEFAULT 0, `backup_time` TEXT DEFAULT '0000-00-00 00:00:00')".replace("${TABLE_NAME}", table);
            database.execSQL(sql);
        }
    };

    /**
     * The column is nullable TEXT with no default, so existing sites read back null for
     * custom_desc.
     */
    private static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("wgg", "TeamDatabase Migration migrate()#  6--->7  now=" + database.getVersion());
            String sql = "alter table t_site ADD COLUMN custom_desc TEXT ";
            database.execSQL(sql);
        }
    };

    /**
     * Existing teams read locus_shared as false until the next saveTeam overwrites it.
     */
    private static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("wgg", "TeamDatabase Migration migrate()#  7--->8  now=" + database.getVersion());
            String sql = "alter table team_info ADD COLUMN locus_shared INTEGER NOT NULL DEFAULT 0";
            database.execSQL(sql);
        }
    };

    /**
     * Existing teams read is_download as false until the next saveTeam overwrites it.
     */
    private static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("wgg", "TeamDatabase Migration migrate()#  8--->9  now=" + database.getVersion());
            String sql = "alter table team_info ADD COLUMN is_download INTEGER NOT NULL DEFAULT 0";
            database.execSQL(sql);
        }
    };

    /**
     * The default here is -1, not 0, so sites that existed before this version carry work_type -1.
     * That value never equals the 10 tested in isCustomMarkPoint.
     */
    private static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("wgg", "TeamDatabase Migration migrate()#  9--->10  now=" + database.getVersion());
            String sql = "alter table t_site ADD COLUMN work_type INTEGER NOT NULL DEFAULT -1";
            database.execSQL(sql);
        }
    };

    /**
     * Creates inspection_remark. The user, team and task ids are NOT NULL with no default, so
     * every insert must supply them.
     */
    private static final Migration MIGRATION_10_11 = new Migration(10, 11) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("wgg", "TeamDatabase Migration migrate()#  10--->11  now=" + database.getVersion());
            String table = "inspection_remark";
            String sql = "CREATE TABLE IF NOT EXISTS `${TABLE_NAME}` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `team_id` INTEGER NOT NULL, `task_id` INTEGER NOT NULL, `desc` TEXT, `uuid` TEXT, `img` TEXT)".replace("${TABLE_NAME}", table);
            database.execSQL(sql);
        }
    };

    /**
     * Adds type (default 0), desc2 and time (default placeholder timestamp) to trace_main, and
     * desc2 and desc3 to trace_item. The new desc columns are nullable and read back null for old
     * rows.
     */
    private static final Migration MIGRATION_11_12 = new Migration(11, 12) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("wgg", "TeamDatabase Migration migrate()#  11--->12  now=" + database.getVersion());
            String sql = "alter table trace_main ADD COLUMN type INTEGER NOT NULL DEFAULT 0";
            database.execSQL(sql);
            sql = "alter table trace_main ADD COLUMN desc2 TEXT ";
            database.execSQL(sql);
            sql = "alter table trace_main ADD COLUMN time TEXT DEFAULT '0000-00-00 00:00:00'";
            database.execSQL(sql);
            sql = "alter table trace_item ADD COLUMN desc2 TEXT ";
            database.execSQL(sql);
            sql = "alter table trace_item ADD COLUMN desc3 TEXT ";
            database.execSQL(sql);
        }
    };

    /**
     * Existing traces get start_distance 0.0.
     */
    private static final Migration MIGRATION_12_13 = new Migration(12, 13) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("wgg", "TeamDatabase Migration migrate()#  12--->13  now=" + database.getVersion());
            String sql = "alter table trace_main ADD COLUMN start_distance REAL NOT NULL DEFAULT 0.0";
            database.execSQL(sql);
        }
    };

    /**
     * Relations stored before this version keep server_id 0 until saveRelationByUuid rewrites them
     * with a server id.
     */
    private static final Migration MIGRATION_13_14 = new Migration(13, 14) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("wgg", "TeamDatabase Migration migrate()#  13--->14  now=" + database.getVersion());
            String sql = "alter table team_relation ADD COLUMN server_id INTEGER NOT NULL DEFAULT 0";
            database.execSQL(sql);
        }
    };

    /**
     * Existing teams get apply_count 0 until saveTeam copies the server count.
     */
    private static final Migration MIGRATION_14_15 = new Migration(14, 15) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("wgg", "TeamDatabase Migration migrate()#  14--->15  now=" + database.getVersion());
            String sql = "alter table team_info ADD COLUMN apply_count INTEGER NOT NULL DEFAULT 0";
            database.execSQL(sql);
        }
    };

    /**
     * Nullable TEXT, so existing teams read overlay_time as null until updateOverlayTime sets it.
     */
    private static final Migration MIGRATION_15_16 = new Migration(15, 16) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("wgg", "TeamDatabase Migration migrate()#  15--->16  now=" + database.getVersion());
            String sql = "alter table team_info ADD COLUMN overlay_time TEXT ";
            database.execSQL(sql);
        }
    };

    /**
     * Reconciles the server's team list with the local rows for userId. result must not be null,
     * and an empty list deletes every local team of that user. Example: local teams 5 and 7 with
     * result 5 and 9 means 5 is updated, 9 is inserted and 7 is deleted.
     */
    public void saveTeam(final List<TeamInfoBody> result, final int userId) {
        // update matching local teams, remove the ones no longer returned
        TeamInfoDao dao = infoDao();
        // localList doubles as the set of stale teams: each matched entry is removed from it, and
        // whatever is left after the loop gets deleted.
        List<TeamInfo> localList = dao.selectAll(userId);
        for (TeamInfoBody body : result) {
            TeamInfo info = null;
            if (localList != null && localList.size() > 0) {
                // There is no break, so when several local rows share a group id the last one
                // wins. The earlier duplicates stay in localList and are deleted below.
                for (TeamInfo teamInfo : localList) {
                    if (body.getGroup_id() == teamInfo.getTeamid()) {
                        info = teamInfo;
                    }
                }
                if (info != null) {
                    localList.remove(info);
                }
            }
            // A team not found locally starts from a fresh object. saveInfo then decides between
            // insert and update by (userid, teamid), not by this object.
            if (info == null) {
                info = new TeamInfo();
            }
            info.setName(body.getGroup_name());
            info.setIndustry(body.getTrade_name());
            info.setIndustryId(body.getTrade_id());
            info.setTeamid(body.getGroup_id());
            info.setUserid(userId);
            info.setLook(body.getRead_state());
            info.setGrade(body.getGroup_rule());
            info.setDesc(body.getDescribe());
            info.setTime(body.getCreated_at());
            info.setDataProces(body.getUpdate_level());
            info.setNickname(body.getGroup_nick_name());
            // The server sends these flags as ints. Only 1 becomes true; any other value,
            // including 2, becomes false.
            info.setAutoSync(body.getIs_auto_upload() == 1);
            info.setEditable(body.getIs_edit() == 1);
            info.setLocusShared(body.getIs_locus() == 1);
            info.setDownload(body.getIs_download() == 1);
            info.setLevel(body.getIs_vip());
            info.setApplyCount(body.getApplyCount());

            // Keeps a color that is already stored, so a team shows the same color across syncs.
            // Only new or uncolored teams get a random one.
            if (TextUtils.isEmpty(info.getColor())) {
                info.setColor(UIUtils.colorAsAndroidString(UIUtils.getRandomColor()));
            }

            saveInfo(info);
        }
        // Whatever is still in localList had no match in result, so those rows are removed by
        // primary key.
        if (localList != null && localList.size() > 0) {
            for (TeamInfo teamInfo : localList) {
                infoDao().deleteById(teamInfo.getId());
            }
        }


        // Resets the selected team after every sync, because the previously selected team may just
        // have been deleted.
        TeamManager.getInstance(Utils.getContext()).setCurrentTeam(null);
    }


    /**
     * Upserts by the (userid, teamid) pair. Room's update matches rows by primary key, so the
     * update branch only changes a row when info carries that row's id. The insert branch writes
     * the generated id back into info.
     */
    public void saveInfo(TeamInfo info) {
        TeamInfoDao dao = infoDao();
        if (dao.hasKey(info.getUserid(), info.getTeamid()) > 0) {
            dao.update(info);
        } else {
            long result = dao.insert(info);
            info.setId(result);
        }
    }

    /**
     * Same upsert pattern as saveInfo, keyed on the member's (userid, teamid). A newly inserted
     * member gets its generated id written back.
     */
    public void saveMember(TeamMember member) {
        TeamMemberDao dao = memberDao();
        if (dao.hasKey(member.getUserid(), member.getTeamid()) > 0) {
            memberDao().update(member);
        } else {
            long result = memberDao().insert(member);
            member.setId(result);
        }
    }

    /**
     * Upserts a sync record keyed on (userid, dataid, type), so one data item can hold a separate
     * sync row for each type.
     */
    public void saveSync(TeamSync sync) {
        TeamSyncDao dao = syncDao();
        if (dao.hasKey(sync.getUserid(), sync.getDataid(), sync.getType()) > 0) {
            dao.update(sync);
        } else {
            long result = dao.insert(sync);
            sync.setId(result);
        }
    }

    /**
     * Returns false for an empty or null uuid and for any type code outside 1–4. Otherwise it
     * returns true when the matching DAO counts at least one row with this uuid in the team.
     */
    public synchronized boolean isExistDataByUuid(String uuid, int type, String teamId) {
        if (TextUtils.isEmpty(uuid)) {
            return false;
        }
        boolean result = false;
        // 1: folder, 2: point, 3: line, 4: area
        switch (type) {
            case 1:
                result = folderDao().hasUuidByTeam(uuid, teamId) > 0;
                break;
            case 2:
                result = pointDao().hasUuidByTeam(uuid, teamId) > 0;
                break;
            case 3:
                result = lineDao().hasUuidByTeam(uuid, teamId) > 0;
                break;
            case 4:
                result = areaDao().hasUuidByTeam(uuid, teamId) > 0;
                break;
        }
        return result;
    }

    /**
     * The uuid may name a single item or a folder, so the method removes both the item with that
     * uuid and everything filed under a folder with that uuid. It then recurses into child
     * folders. The recursion depth equals the folder nesting depth.
     */
    public void deleteByUuid(String uuid, String teamId) {
        if (TextUtils.isEmpty(uuid)) {
            return;
        }
        // point del
        {
            // The first call removes the point whose own uuid matches. The second call removes
            // points filed in a folder with this uuid.
            pointDao().deleteByUuidAndTeamid(uuid, teamId);
            pointDao().deleteByFolderUuidAndTeamid(uuid, teamId);
        }
        // line del
        {
            // Vertex rows are deleted before the line row, so no line points are left pointing at
            // a missing line. The same order is kept for the folder's lines below.
            Line line = lineDao().selectByUuidAndTeamid(uuid, teamId);
            if (line != null) {
                linePointDao().deleteByLineId(line.getId());
                lineDao().deleteById(line.getId());
            }
            List<Line> rmLineList = lineDao().selectByFolderUuidAndTeamid(uuid, 0, teamId);
            if (rmLineList != null) {
                for (Line mainNew : rmLineList) {
                    linePointDao().deleteByLineId(mainNew.getId());
                    lineDao().deleteById(mainNew.getId());
                }
            }
        }
        // area del
        {
            // Areas follow the line pattern: their area points go first, then the area row itself.
            Area area = areaDao().selectByUuidAndTeamid(uuid, teamId);
            if (area != null) {
                areaPointDao().deleteByAreaId(area.getId());
                areaDao().deleteById(area.getId());
            }
            List<Area> rmAreaList = areaDao().selectByFolderUuidAndTeamid(uuid, 0, teamId);
            if (rmAreaList != null) {
                for (Area areaMain : rmAreaList) {
                    areaPointDao().deleteByAreaId(areaMain.getId());
                    areaDao().deleteById(areaMain.getId());
                }
            }
        }

        // rm relation
        {
            // Only relations carrying this exact uuid are removed here. Relations of child folders
            // are removed by the recursive calls.
            relationDao().deleteByUuidAndTeamId(uuid, teamId);
        }

        // folder del
        {
            folderDao().deleteByUuidAndTeamId(uuid, teamId);
            // Child folders are found by parentUuid, so this lookup still works after the parent
            // folder row has been deleted above.
            List<Folder> rmFolderList = folderDao().selectAllByParentUuidAndTeamid(uuid, teamId);
            if (rmFolderList != null) {
                // Iterates over a copy, so the recursive deletes cannot disturb the list being
                // walked.
                for (Folder folderNew : new ArrayList<>(rmFolderList)) {
                    deleteByUuid(folderNew.getUuid(), teamId);
                }
            }
        }
    }

    /**
     * Folders with an empty backupTime are skipped entirely. backupTime is the value passed as the
     * team argument of the uuid lookup, and the id of an existing row is copied in so update hits
     * it.
     */
    public synchronized void saveFolderByUuid(Folder folder) {
        if (TextUtils.isEmpty(folder.getBackupTime())) {
            return;
        }
        Folder old = folderDao().selectByUuidAndTeamid(folder.getUuid(), folder.getBackupTime());
        if (old == null) {
            folder.setId(folderDao().insert(folder));
        } else {
            folder.setId(old.getId());
            folderDao().update(folder);
        }
    }

    /**
     * Points with an empty ext are skipped. A non-zero id updates that row directly. Otherwise ext
     * is used as the team argument to find an existing row with the same uuid, so repeated saves
     * update that row instead of inserting duplicates.
     */
    public synchronized void savePointByUuid(Point point) {
        if (TextUtils.isEmpty(point.getExt())) {
            return;
        }
        if (point.getId() != 0) {
            pointDao().update(point);
        } else {
            Point old = pointDao().selectByUuidAndTeamid(point.getUuid(), point.getExt());
            if (old == null) { // insert
                point.setId(pointDao().insert(point));
            } else { // update
                point.setId(old.getId());
                pointDao().update(point);
            }
        }
    }

    /**
     * Removes the locus row with this id outright rather than changing any column on it.
     */
    public synchronized void updateLocusState(long locusId) {
        locusDao().deleteById(locusId);
    }

    /**
     * Delegates with isCollectoin false, so the line's existing line points are kept.
     */
    public synchronized long saveLineByUuid(Line line) {
        return saveLineByUuid(line, false);
    }

    /**
     * Returns 0 without writing when ext is empty, and otherwise returns the row id of the
     * inserted or updated line. With isCollectoin true, an existing line loses all its line points
     * before the update, so the caller can write a complete new vertex set without leftovers.
     */
    public synchronized long saveLineByUuid(Line line, boolean isCollectoin) {
        if (TextUtils.isEmpty(line.getExt())) {
            return 0;
        }
        Line old = lineDao().selectByUuidAndTeamid(line.getUuid(), line.getExt());
        if (old == null) { // insert
            line.setId(lineDao().insert(line));
        } else { // update
            line.setId(old.getId());
            if (isCollectoin) {
                linePointDao().deleteByLineId(old.getId());
            }
            lineDao().update(line);
        }
        return line.getId();
    }

    /**
     * Keyed on uuid within one line. The same uuid under a different lineId inserts a new row.
     * There is no empty-uuid check here.
     */
    public synchronized void saveLinePointByUuid(LinePoint linePoint) {
        LinePoint old = linePointDao().selectByUuidAndLineId(linePoint.getUuid(), linePoint.getLineId());
        if (old == null) { // insert
            linePoint.setId(linePointDao().insert(linePoint));
        } else { // update
            linePoint.setId(old.getId());
            linePointDao().update(linePoint);
        }
    }

    /**
     * Delegates with isCollection false, keeping the area's existing area points.
     */
    public synchronized void saveAreaByUuid(Area area) {
        saveAreaByUuid(area, false);
    }

    /**
     * Mirrors saveLineByUuid: it skips the save when ext is empty, upserts by uuid and ext, and
     * clears old area points only when isCollection is true and the area already existed. Unlike
     * the line version, it returns nothing.
     */
    public synchronized void saveAreaByUuid(Area area, boolean isCollection) {
        if (TextUtils.isEmpty(area.getExt())) {
            return;
        }
        Area old = areaDao().selectByUuidAndTeamid(area.getUuid(), area.getExt());
        if (old == null) {
            area.setId(areaDao().insert(area));
        } else { // update
            area.setId(old.getId());
            if (isCollection) {
                areaPointDao().deleteByAreaId(old.getId());
            }
            areaDao().update(area);
        }
    }

    /**
     * Keyed on uuid within one area, the same way saveLinePointByUuid keys on the line.
     */
    public synchronized void saveAreaPointByUuid(AreaPoint areaPoint) {
        AreaPoint old = areaPointDao().selectByUuidAndAreaId(areaPoint.getUuid(), areaPoint.getAreaId());
        if (old == null) { // insert
            areaPoint.setId(areaPointDao().insert(areaPoint));
        } else { // update
            areaPoint.setId(old.getId());
            areaPointDao().update(areaPoint);
        }
    }

    /**
     * Builds a fresh relation from the arguments, so an update replaces every stored field except
     * id. The lookup key is uuid, teamid converted to a string, and type, so the same uuid can
     * hold one relation per type.
     */
    public synchronized void saveRelationByUuid(String uuid, int type, int dataId, int teamid, long serverId) {
        if (TextUtils.isEmpty(uuid)) {
            return;
        }
        TeamRelation old = relationDao().selectByUuidAndTeamid(uuid, String.valueOf(teamid), type);
        TeamRelation relation = new TeamRelation();
        relation.setUuid(uuid);
        relation.setType(type);
        relation.setDataid(dataId);
        relation.setTeamid(teamid);
        relation.setServerId(serverId);
        if (old == null) {
            relation.setId(relationDao().insert(relation));
        } else { // update
            relation.setId(old.getId());
            relationDao().update(relation);
        }
    }

    /**
     * Inserts on every call with no duplicate check, so saving the same fix twice stores two rows.
     */
    public synchronized void saveLocus(TeamLocus teamLocus) {
        locusDao().insert(teamLocus);
    }

    /**
     * Looks up the team for the currently logged-in user. When no row matches, nothing is written
     * and no error is reported.
     */
    public void updateOverlayTime(String time, int teamId) {
        TeamInfo info = infoDao().selectById(teamId, UserManager.getInstance(Utils.getContext()).getUserId());
        if (info != null) {
            info.setOverlayTime(time);
            infoDao().update(info);
        }
    }

    /**
     * Returns true only when the point exists and its workType equals 10. Missing points and the
     * migration default of -1 both give false.
     */
    public boolean isCustomMarkPoint(int pointId) {
        Point point = pointDao().selectById(pointId);
        return point != null && point.getWorkType() == 10;
    }

    /**
     * Returns null when no point has this id.
     */
    public Point getPointById(int id) {
        return pointDao().selectById(id);
    }

    /**
     * Always returns a Site object. When the point is missing, it is a default-constructed Site
     * with none of these fields set.
     */
    public Site getSiteById(int id) {
        Point point = pointDao().selectById(id);
        Site result = new Site();
        if (point != null) {
            result.setId((int) point.getId());
            result.setFolderUUid(point.getFolderUuid());
            result.setName(point.getName());
            result.setLat(point.getLat());
            result.setLon(point.getLon());
            result.setAlt(point.getAlt());
            // Locale.US keeps '.' as the decimal separator, so the commas only separate fields and
            // save(Site) can split them back. Example: lat 31.2, lon 121.5, alt 4 gives
            // "31.20000000,121.50000000,4.00".
            result.setLocation(String.format(Locale.US, "%.8f,%.8f,%.2f", point.getLat(), point.getLon(), point.getAlt()));

            result.setMemo(point.getImgs());
            result.setSaveTime(point.getTime());
            result.setMarkerStyle(point.getMarkerStyle());
            result.setCategory(point.getCategoryId());
            result.setDesc(point.getDesc());
            result.setIsFav(point.isFavorite() ? 1 : 0);
            result.setDesc2(point.getDesc2());
            result.setDesc3(point.getDesc3());
            result.setSatelliteCount(point.getSateliteCountStr());
            result.setAccuracy(point.getAccuracyStr());
            result.setCustomDesc(point.getCustomDesc());
        }
        return result;
    }

    /**
     * Returns an empty MyOverlayItem when no point matches. Coordinates come from parsing the
     * stored location string, not from the lat and lon columns.
     */
    public MyOverlayItem queryMyOverlayItemById(int Id) {
        Point point = pointDao().selectById(Id);
        MyOverlayItem result = new MyOverlayItem();
        if (point != null) {
            result.id = (int) point.getId();
            result.content = point.getName();
            // The location string must not be null, because replace runs outside the try. Example:
            // "\"31.2,121.5\"" loses its quotes and yields lat 31.2, lon 121.5 and alt 0.
            String location = point.getLocationStr();
            location = location.replace("\"", "");
            String[] locs = location.split(",");
            double lat = 0, lon = 0, alt = 0;
            // Parsing stops at the first bad field. A valid lat followed by a bad lon keeps the
            // lat and leaves lon and alt at 0. Fewer than two parts raises an index error, which
            // the same catch absorbs.
            try {
                lat = Double.parseDouble(locs[0]);
                lon = Double.parseDouble(locs[1]);
                if (locs.length > 2) {
                    alt = Double.parseDouble(locs[2]);
                }
            } catch (Exception e) {
            }
            result.alt = alt;
            result.lat = lat;
            result.lon = lon;
            result.photoPath = point.getImgs();
            result.pType = "p";
            result.time = point.getTime();
            result.markerStyle = point.getMarkerStyle();
            result.isFav = point.isFavorite() ? 1 : 0;
            result.desc = point.getDesc();
            result.tempType = 2;
            result.setDataType(point.getType());

            result.setWorkType(point.getWorkType());
        }
        return result;
    }

    /**
     * Copies every line point of line mid into an overlay item, in the order the DAO returns them.
     * A line with no points gives an empty list.
     */
    public List<MyOverlayItem> getPointByMainId(int mid) {
        List<MyOverlayItem> data = new ArrayList<>();
        List<LinePoint> result = linePointDao().selectByLineId(mid);
        MyOverlayItem item;
        for (LinePoint point : result) {
            item = new MyOverlayItem();
            item.id = (int) point.getId();
            item.mid = (int) point.getLineId();
            item.time = point.getTime();
            item.lat = point.getLat();
            item.lon = point.getLon();
            item.alt = point.getAlt();
            item.content = point.getName();
            item.pType = point.getPtype();
            item.photoPath = point.getImgs();
            item.markerStyle = point.getMarkerStyle();
            item.speed = point.getSpeed();
            item.desc = point.getDesc();
            // latLng is built from the lat and lon just copied, so the two always agree.
            item.latLng = new LatLng(item.lat, item.lon);
            data.add(item);
        }
        return data;
    }

    /**
     * Same copy as getPointByMainId, limited to the line points whose ptype matches type.
     */
    public List<MyOverlayItem> getPointByType(int mid, String type) {
        List<MyOverlayItem> data = new ArrayList<>();
        List<LinePoint> result = linePointDao().selectByPtype(mid, type);
        MyOverlayItem item;
        for (LinePoint point : result) {
            item = new MyOverlayItem();
            item.id = (int) point.getId();
            item.mid = (int) point.getLineId();
            item.time = point.getTime();
            item.lat = point.getLat();
            item.lon = point.getLon();
            item.alt = point.getAlt();
            item.content = point.getName();
            item.pType = point.getPtype();
            item.photoPath = point.getImgs();
            item.markerStyle = point.getMarkerStyle();
            item.speed = point.getSpeed();
            item.desc = point.getDesc();
            item.latLng = new LatLng(item.lat, item.lon);
            data.add(item);
        }
        return data;
    }

    /**
     * Returns a default TraceMain when no line has this id. The row is logged as JSON on every
     * call.
     */
    public TraceMain getMainById(long id) {
        TraceMain data = new TraceMain();
        Line result = lineDao().selectById(id);
        Log.d("wgg-db", "LineDatabase#  getMainById:" + JsonUtils.toJson(result));
        if (result != null) {
            data.id = (int) result.getId();
            data.beginTime = result.getBeginTime();
            data.endTime = result.getEndTime();
            data.mi = result.getDistanceStr();
            data.memo = result.getName();
            data.lineType = result.getLineType();
            data.desc = result.getDesc();
            data.lineWidth = result.getLineWidth();
            data.type = result.getType();
            // Color.parseColor accepts forms such as "#FF0000", which gives 0xFFFF0000. A bad or
            // null color throws, and the catch leaves data.color at its default.
            try {
                data.color = Color.parseColor(result.getLineColor());
            } catch (Exception e) {
            }
        }
        return data;
    }

    /**
     * Returns a default TraceMain when no area has this id.
     */
    public TraceMain getAreaMainById(int id) {
        TraceMain data = new TraceMain();
        Area result = areaDao().selectById(id);
        if (result != null) {
            data.id = (int) result.getId();
            data.beginTime = result.getBeginTime();
            data.endTime = result.getEndTime();
            data.mi = result.getDistanceStr();
            data.memo = result.getName();
            data.desc = result.getDesc();
            data.area = result.getAreaStr();
            data.lineWidth = result.getStrokeWidth();
            // Both colors share one try. A bad stroke color skips the fill parse as well, while a
            // good stroke with a bad fill sets only color.
            try {
                data.color = Color.parseColor(result.getStrokeColor());
                data.fillColor = Color.parseColor(result.getFillColor());
            } catch (Exception e) {
            }

        }
        return data;
    }

    /**
     * Returns the outline vertices of area mid in DAO order, without its center point. An area
     * with no points gives an empty list.
     */
    public List<MyOverlayItem> getAreaPointByMainId(int mid) {
        List<MyOverlayItem> data = new ArrayList<>();
        List<AreaPoint> result = areaPointDao().selectByAreaId(mid);
        MyOverlayItem item;
        Log.e("wgg", "getPointByMainId  mid==" + mid + "   result=" + result.size());
        for (AreaPoint point : result) {
            // the "p" point is the area's center, not part of the outline
            if (TextUtils.equals("p", point.getPtype())) {
                continue;
            }
            item = new MyOverlayItem();
            item.id = (int) point.getId();
            item.mid = (int) point.getAreaId();
            item.time = point.getTime();
            item.lat = point.getLat();
            item.lon = point.getLon();
            item.alt = point.getAlt();
            item.content = point.getName();
            item.pType = point.getPtype();
            item.photoPath = point.getImgs();
            item.latLng = new LatLng(item.lat, item.lon);
            data.add(item);
        }
        return data;
    }

    /**
     * Returns only the first "p" point of the area, marked with tempType 7, or null when the area
     * has none.
     */
    public MyOverlayItem getCenterPointByMainId(int mid) {
        MyOverlayItem item;
        List<AreaPoint> result = areaPointDao().selectByPtype(mid, "p");
        if (result != null && result.size() > 0) {
            for (AreaPoint point : result) {
                item = new MyOverlayItem();
                item.id = (int) point.getId();
                item.mid = (int) point.getAreaId();
                item.time = point.getTime();
                item.lat = point.getLat();
                item.lon = point.getLon();
                item.alt = point.getAlt();
                item.content = point.getName();
                item.pType = point.getPtype();
                item.photoPath = point.getImgs();
                item.latLng = new LatLng(item.lat, item.lon);
                item.tempType = 7;
                return item;
            }
        }
        return null;
    }

    /**
     * Converts a Site into a point row and returns the row id, or 0 on any exception. After a
     * failure, site's id is left unchanged.
     */
    public synchronized long save(Site site) {
        long siteId = 0;
        try {
            Point point = pointDao().selectById(site.getId());
            // A site with no stored point gets a random UUID and the root folder value "0".
            if (point == null) {
                point = new Point();
                point.setUuid(UUID.randomUUID().toString());
                point.setFolderUuid("0");
            }
            // An empty folder uuid on the site keeps the point's current folder instead of
            // clearing it.
            if (!TextUtils.isEmpty(site.getFolderUUid())) {
                point.setFolderUuid(site.getFolderUUid());
            }
            point.setName(site.getName());
            point.setLocationStr(site.getLocation());
            double lat = 0, lon = 0, alt = 0;
            // Expects the "lat,lon[,alt]" form produced in getSiteById. Example: "31.2,121.5"
            // gives alt 0, and a bad field leaves it and every field after it at 0.
            try {
                String[] strs = site.getLocation().split(",");
                lat = Double.parseDouble(strs[0]);
                lon = Double.parseDouble(strs[1]);
                if (strs.length > 2) {
                    alt = Double.parseDouble(strs[2]);
                }
            } catch (Exception e) {
            }
            point.setLat(lat);
            point.setLon(lon);
            point.setAlt(alt);

            point.setImgs(site.getMemo());
            point.setTime(site.getSaveTime());
            point.setMarkerStyle(site.getMarkerStyle());
            point.setCategoryId(site.getCategory());
            point.setDesc(site.getDesc());
            point.setDesc2(site.getDesc2());
            point.setDesc3(site.getDesc3());
            point.setSateliteCountStr(site.getSatelliteCount());
            point.setAccuracyStr(site.getAccuracy());
            // Every path ends in insert, including points loaded by id. A failure from the DAO
            // lands in the outer catch and returns 0.
            siteId = pointDao().insert(point);
            // Narrows the generated long id to int to fit Site's id.
            site.setId((int) siteId);
        } catch (Exception e) {
            return 0;
        }
        return siteId;
    }

    /**
     * Runs on the disk executor and returns at once, so the rows may still exist right after the
     * call. Vertex rows are deleted before their line or area rows so none are left pointing at a
     * missing parent.
     */
    public void clearTeamDataCache(String team) {
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                pointDao().deleteAllByTeam(team);
                List<Area> areaList = areaDao().selectAllByTeamid(team);
                if (areaList != null) {
                    for (Area main : areaList) {
                        areaPointDao().deleteByAreaId(main.getId());
                        areaDao().deleteById(main.getId());
                    }
                }
                List<Line> lineList = lineDao().selectAllByTeamid(team);
                if (lineList != null) {
                    for (Line main : lineList) {
                        linePointDao().deleteByLineId(main.getId());
                        lineDao().deleteById(main.getId());
                    }
                }
                // Relations are keyed by a numeric team id. A team string that is not a number
                // skips relation deletion, while points, lines, areas and folders are still
                // removed.
                try {
                    long localTeamId = Long.parseLong(team);
                    relationDao().deleteAllByTeam(localTeamId);
                } catch (Exception e) {
                }
                folderDao().deleteByTeamId(team);
            }
        });
    }

}
