/*
 * Stores the app's map lines and their points in a Room SQLite database, and converts the rows
 * into the map-layer objects the rest of the app reads. getInstance builds one shared instance
 * over trace.db the first time it is called. Its builder carries a chain of hand-written
 * migrations that raise an older file step by step to the declared schema version, and
 * newBackupDatabase reuses the same chain for a separate database seeded from a file. Line rows
 * come back as TraceMain objects and point rows as MyOverlayItem or Site objects, while the insert
 * and update helpers go the other way and give each new row a random uuid. reload and
 * switchToInMemory replace the shared instance, so a reference taken before either call no longer
 * matches what getInstance returns.
 */
package com.zaldalio.gpstoolbox.db_new;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.map.TraceMain;
import com.zaldalio.gpstoolbox.newest.utils.JsonUtils;
import com.zaldalio.gpstoolbox.utils.Site;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * The version must equal the end of the last migration added to the builders (15→16 here). After
 * migrating, Room compares the schema it reached with the Line and LinePoint entities and refuses
 * to open the database on a mismatch. With exportSchema off, no schema file is written at build
 * time.
 */
@Database(entities = {Line.class, LinePoint.class}, version = 16, exportSchema = false)
public abstract class LineDatabase extends RoomDatabase {
    private static final String TAG = "LineDatabase";
    // File name of the shared database; the backup instance uses getBackupDatabaseName instead, so
    // the two builders never open the same file.
    public static final String DATABASE_NAME = "trace.db";
    // Built lazily under the class lock in getInstance, and replaced or cleared by reload and
    // switchToInMemory.
    private static LineDatabase sInstance;

    //migration 5 -> 6
    private static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.d("wgg", "LineDatabase#   migrate  5, 6");
            // Adding the column with a default gives every existing trace_item row markerStyle 0
            // as part of the upgrade.
            database.execSQL("alter table trace_item add markerStyle integer DEFAULT (0);");
        }
    };
    //migration 6 - > 7
    private static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.d("wgg", "LineDatabase#   migrate  6, 7");
            // Existing lines get lineType 0. desc is bracket-quoted because DESC is an SQL keyword
            // (the sort direction), so the bare word would not parse as a column name.
            database.execSQL("alter table trace_main add lineType integer DEFAULT (0);");
            database.execSQL("alter table trace_main add [desc] varchar(1000);");
            // This index is attached to trace_item by name, so the 12→13 rebuild carries it away
            // with the renamed table.
            database.execSQL("CREATE  INDEX MAIN.[index_mid] On [trace_item] ([mid] );");
        }
    };
    //migration 7-8
    private static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.d("wgg", "LineDatabase#   migrate  7, 8");
            // Index on ptype for queries that filter points by their type string.
            database.execSQL("CREATE INDEX MAIN.[i_ti_ptype] On [trace_item] ([ptype] ASC);");
        }
    };
    //migration 8->9
    private static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.d("wgg", "LineDatabase#   migrate  8, 10");
            // Existing points get speed 0. The 12→13 rebuild later copies this column into a speed
            // column declared NOT NULL without a default.
            database.execSQL("alter table trace_item add speed decimal DEFAULT (0);");
        }
    };
    //migration 9-> 11
    private static final Migration MIGRATION_9_11 = new Migration(9, 11) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.d("wgg", "LineDatabase#   migrate  10, 11");
            // This migration starts at 9 and ends at 11, so Room's path search steps over 10. A
            // file already at version 10 has no migration starting from it and is handled by the
            // destructive fallback set in the builders.
            database.execSQL("alter table trace_item add [desc] varchar(1000);");
        }
    };
    //migration 11-> 12
    private static final Migration MIGRATION_11_12 = new Migration(11, 12) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Makes no schema change; its only effect is that Room finds a continuous path from 11
            // to 12 instead of using the destructive fallback.
            Log.d("wgg", "LineDatabase#   migrate  11, 12");

        }
    };
    //migration 12-> 13 重建 trace_main 和 trace_item 表
    private static final Migration MIGRATION_12_13 = new Migration(12, 13) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.d("wgg", "LineDatabase#   migrate  12  to   13");
            alterTable12_13(database);
        }
        // Rebuilds both tables by rename, create, copy, drop, because SQLite's ALTER TABLE cannot
        // change the constraints or defaults of existing columns. Renaming first frees the
        // original name for the new table. The copy must run before the drop, since the renamed
        // table is the only source of the old rows.
        private void alterTable12_13(SupportSQLiteDatabase database){
            //trace_main 表迁移  原有字段有： id begin_time end_time mi memo lineType desc
            String sql = "ALTER TABLE `${TABLE_NAME}` RENAME TO `${TABLE_NAME_TMP}`";
            String traceMainTableName = "trace_main";
            String temp = "trace_main_temp";
            // The ${...} markers are plain text swapped in by String.replace, not SQL parameters;
            // this line turns the template into ALTER TABLE `trace_main` RENAME TO
            // `trace_main_temp`.
            sql = sql.replace("${TABLE_NAME}", traceMainTableName).replace("${TABLE_NAME_TMP}", temp);
            //旧表改名为临时表
            database.execSQL(sql);

            // Columns that the copy below does not fill keep these defaults, so migrated lines get
            // folder_uuid '0', line_width 1, visible 1 and is_backup 0, while uuid and ext, which
            // have no default, stay NULL.
            sql="CREATE TABLE IF NOT EXISTS `${TABLE_NAME}`" +
                    " (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`uuid` TEXT, " +
                    "`folder_uuid` TEXT DEFAULT '0', " +
                    "`begin_time` TEXT DEFAULT '0000-00-00 00:00:00', " +
                    "`end_time` TEXT DEFAULT '0000-00-00 00:00:00', " +
                    "`mi` TEXT, " +
                    "`memo` TEXT, " +
                    "`lineType` INTEGER NOT NULL DEFAULT 0, " +
                    "`desc` TEXT, " +
                    "`line_width` INTEGER NOT NULL DEFAULT 1, " +
                    "`line_color` TEXT DEFAULT '#00000000', " +
                    "`visible` INTEGER NOT NULL DEFAULT 1, " +
                    "`ext` TEXT, " +
                    "`is_backup` INTEGER NOT NULL DEFAULT 0, " +
                    "`backup_time` TEXT DEFAULT '0000-00-00 00:00:00'" +
                    ")";
            sql = sql.replace("${TABLE_NAME}", traceMainTableName);
            database.execSQL(sql);

            //从旧表里插入数据
            sql = "INSERT INTO `${TABLE_NAME}`(`id`,`begin_time`,`end_time`,`mi`,`memo`,`lineType`,`desc`) SELECT `id`,`begin_time`,`end_time`,`mi`,`memo`,`lineType`,[desc] FROM `${TABLE_NAME_TMP}`";
            // Only the seven old columns are copied, and ids are copied unchanged, so the mid
            // values in trace_item still point at the same lines after the rebuild.
            sql = sql.replace("${TABLE_NAME}", traceMainTableName).replace("${TABLE_NAME_TMP}", temp);
            database.execSQL(sql);

            //删除之前的老表
            sql = "DROP TABLE IF EXISTS `${TABLE_NAME_TMP}`";
            sql = sql.replace("${TABLE_NAME_TMP}", temp);
            // Dropping the renamed table also drops any index still attached to it.
            database.execSQL(sql);
            //trace_item 表迁移  原有字段有：id mid time lat lon alt speed content ptype photoPath markerStyle desc
            sql = "ALTER TABLE `${TABLE_NAME}` RENAME TO `${TABLE_NAME_TMP}`";
            // trace_item goes through the same rename, create, copy, drop order. Points refer to
            // lines only through the mid number, and no foreign key is declared, so the two
            // rebuilds do not depend on each other.
            String traceItemTableName = "trace_item";
            temp = "trace_item_temp";
            sql=sql.replace("${TABLE_NAME}", traceItemTableName).replace("${TABLE_NAME_TMP}", temp);

            // After the rename, the older indexes index_mid and i_ti_ptype stay on trace_item_temp
            // and disappear with it at the final drop, so their names do not clash with the new
            // ones.
            database.execSQL(sql);

            // speed is NOT NULL with no default, so every insert into this table has to supply it;
            // the copy below takes it from the old column. uuid, is_backup and backup_time are not
            // copied and so start as NULL, 0 and the zero-date text.
            String sql2= "CREATE TABLE IF NOT EXISTS `${TABLE_NAME}` " +
                    "(" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`uuid` TEXT, " +
                    "`mid` INTEGER NOT NULL, " +
                    "`time` TEXT DEFAULT '0000-00-00 00:00:00', " +
                    "`lat` REAL NOT NULL DEFAULT 0.0, " +
                    "`lon` REAL NOT NULL DEFAULT 0.0, " +
                    "`alt` REAL NOT NULL DEFAULT 0.0, " +
                    "`speed` REAL NOT NULL, " +
                    "`content` TEXT, " +
                    "`ptype` TEXT DEFAULT 'line', " +
                    "`photoPath` TEXT, " +
                    "`markerStyle` INTEGER NOT NULL DEFAULT 0, " +
                    "`desc` TEXT, " +
                    "`is_backup` INTEGER NOT NULL DEFAULT 0, " +
                    "`backup_time` TEXT DEFAULT '0000-00-00 00:00:00'" +
                    ")";
            sql2 = sql2.replace("${TABLE_NAME}", traceItemTableName);

            // Both index names follow the index_<table>_<column> form that Room generates for
            // entity indices.
            String sql3 = "CREATE INDEX IF NOT EXISTS `index_trace_item_mid` ON `${TABLE_NAME}` (`mid`)";
            sql3 = sql3.replace("${TABLE_NAME}", traceItemTableName);
            String sql4 = "CREATE INDEX IF NOT EXISTS `index_trace_item_ptype` ON `${TABLE_NAME}` (`ptype`)";
            sql4 = sql4.replace("${TABLE_NAME}", traceItemTableName);

            // The table has to exist before its indexes. The indexes are created before the copy,
            // so SQLite fills them row by row while the insert runs.
            database.execSQL(sql2);
            database.execSQL(sql3);
            database.execSQL(sql4);

            //从旧表里插入数据
            String sql5 = "INSERT INTO `${TABLE_NAME}`( `id`,`mid`,`time`,`lat`,`lon`,`alt`,`speed`,`content`,`ptype`,`photoPath`,`markerStyle`,`desc`) SELECT  `id`,`mid`,`time`,`lat`,`lon`,`alt`,`speed`,`content`,`ptype`,`photoPath`,`markerStyle`,[desc] FROM `${TABLE_NAME_TMP}`";
            sql5 = sql5.replace("${TABLE_NAME}", traceItemTableName).replace("${TABLE_NAME_TMP}", temp);
            // Point ids are kept as well, so ids already stored in MyOverlayItem or Site objects
            // still find their rows.
            database.execSQL(sql5);

            String sql6 = "DROP TABLE IF EXISTS `${TABLE_NAME_TMP}`";
            sql6 = sql6.replace("${TABLE_NAME_TMP}", temp);

            // The temporary table goes only after the copy has succeeded. The migration runs
            // inside the upgrade transaction, so a failure in any step rolls the whole rebuild
            // back.
            database.execSQL(sql6);
        }
    };

    //migration 13-14 增加隐藏字段
    private static final Migration MIGRATION_13_14 = new Migration(13, 14) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.d("wgg", "LineDatabase Migration migrate()#  13--->14  now=" + database.getVersion());
            String mainTableName = "trace_main";
            String itemTableName = "trace_item";
            // SQLite requires a default for a NOT NULL column added by ALTER TABLE, which is why
            // hide has DEFAULT 0; every existing line and point starts with hide 0.
            database.execSQL("alter table " + mainTableName + " ADD COLUMN hide INTEGER NOT NULL DEFAULT 0");
            database.execSQL("alter table " + itemTableName + " ADD COLUMN hide INTEGER NOT NULL DEFAULT 0");
        }
    };
    //migration 14-15 增加字段 type, desc2, time, desc3
    private static final Migration MIGRATION_14_15 = new Migration(14, 15) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.d("wgg", "LineDatabase Migration migrate()#  14--->15  now=" + database.getVersion());
            String mainTableName = "trace_main";
            String itemTableName = "trace_item";

            // Existing lines read as type 0 after this step.
            database.execSQL("alter table " + mainTableName + " ADD COLUMN type INTEGER NOT NULL DEFAULT 0");
            database.execSQL("alter table " + mainTableName + " ADD COLUMN desc2 TEXT ");
            // The time column gets the same zero-date text default that begin_time and end_time
            // already have.
            database.execSQL("alter table " + mainTableName + " ADD COLUMN time TEXT DEFAULT '0000-00-00 00:00:00'");

            // Points receive only desc2 and desc3; the type and time columns are added to
            // trace_main alone.
            database.execSQL("alter table " + itemTableName + " ADD COLUMN desc2 TEXT ");
            database.execSQL("alter table " + itemTableName + " ADD COLUMN desc3 TEXT ");
        }
    };
    //migration 15-16 增加字段 start_distance
    private static final Migration MIGRATION_15_16 = new Migration(15, 16) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.d("wgg", "LineDatabase Migration migrate()#  15--->16  now=" + database.getVersion());
            String mainTableName = "trace_main";

            // REAL NOT NULL again needs a default, so every existing line starts with
            // start_distance 0.0.
            database.execSQL("alter table " + mainTableName + " ADD COLUMN start_distance REAL NOT NULL DEFAULT 0.0");
        }
    };



    // synchronized, so two threads cannot each build an instance. The application context is used
    // because the instance lives as long as the process. The builder settings apply only on the
    // first call; later calls return the same object whatever context is passed in.
    public static synchronized LineDatabase getInstance(Context context) {
        if (sInstance == null) {
            // allowMainThreadQueries lets the DAO calls in this class run on the UI thread.
            // fallbackToDestructiveMigration makes an upgrade with no migration path (below
            // version 5, or from 10) drop and recreate the tables, losing stored lines and points
            // instead of failing to open. The order of the addMigrations calls does not matter,
            // because Room chains migrations by their start and end versions.
            sInstance = Room.databaseBuilder(context.getApplicationContext(), LineDatabase.class, DATABASE_NAME)
                    .allowMainThreadQueries()    // 允许主线程操作
                    .addCallback(new Callback() {
                        // The callbacks only log the version at create, open and destructive
                        // rebuild, which shows whether a start ran the migrations or wiped the
                        // file.
                        @Override
                        public void onCreate(@NonNull SupportSQLiteDatabase db) {
                            Log.d("wgg", "LineDatabase onCreate()#  Version=" + db.getVersion());
                            super.onCreate(db);
                        }

                        @Override
                        public void onOpen(@NonNull SupportSQLiteDatabase db) {
                            Log.d("wgg", "LineDatabase onOpen()#  Version=" + db.getVersion());
                            super.onOpen(db);
                        }

                        @Override
                        public void onDestructiveMigration(@NonNull SupportSQLiteDatabase db) {
                            Log.d("wgg", "LineDatabase onDestructiveMigration()#  Version=" + db.getVersion());
                            super.onDestructiveMigration(db);
                        }
                    })
                    .fallbackToDestructiveMigration()
                    .addMigrations(MIGRATION_5_6)
                    .addMigrations(MIGRATION_6_7)
                    .addMigrations(MIGRATION_7_8)
                    .addMigrations(MIGRATION_8_9)
                    .addMigrations(MIGRATION_9_11)
                    .addMigrations(MIGRATION_11_12)
                    .addMigrations(MIGRATION_12_13)
                    .addMigrations(MIGRATION_13_14)
                    .addMigrations(MIGRATION_14_15)
                    .addMigrations(MIGRATION_15_16)
                    .build();
        }
        return sInstance;
    }


// Closes the database the call is made on and clears the shared reference, so the next getInstance
// builds a fresh instance over trace.db. Nothing happens when no shared instance exists.
public synchronized void reload(){
    if(null != sInstance){
        close();
        sInstance = null;
    }
}
    /***
     *
     * 将单例切换为一个新的内存数据库
     * @param context
     */
    public static void switchToInMemory(Context context) {
        // The new database starts empty and has neither migrations nor callbacks, and its data is
        // gone once it is closed. getInstance returns it until reload clears the reference; the
        // previous instance is not closed here.
        sInstance = Room.inMemoryDatabaseBuilder(context.getApplicationContext(), LineDatabase.class).build();

    }
    /***
     *
     * 以指定的数据库文件为初始数据，创建一个备份数据库实例
     * @param context
     */
    public static LineDatabase newBackupDatabase(Context context,String dbpath) {
        // Each call builds a separate instance that is not stored anywhere, so the caller holds
        // the only reference and is the one to close it. createFromFile copies the file at dbpath
        // into backup_trace.db only when that database does not exist yet; otherwise the existing
        // copy is opened and dbpath plays no part. The copy then runs through the same migration
        // chain and destructive fallback as the shared instance.
        return Room.databaseBuilder(context.getApplicationContext(),LineDatabase.class, getBackupDatabaseName())
                .createFromFile(new File(dbpath))
                .allowMainThreadQueries()    // 允许主线程操作
                .addCallback(new Callback() {
                    @Override
                    public void onCreate(@NonNull SupportSQLiteDatabase db) {
                        Log.d("LineDatabase", "newBackupDatabase onCreate()#  Version=" + db.getVersion());
                        super.onCreate(db);
                    }

                    @Override
                    public void onOpen(@NonNull SupportSQLiteDatabase db) {
                        Log.d("LineDatabase", "newBackupDatabase onOpen()#  Version=" + db.getVersion());
                        super.onOpen(db);
                    }

                    @Override
                    public void onDestructiveMigration(@NonNull SupportSQLiteDatabase db) {
                        Log.d("LineDatabase", "newBackupDatabase onDestructiveMigration()#  Version=" + db.getVersion());
                        super.onDestructiveMigration(db);
                    }
                })
                .fallbackToDestructiveMigration()
                .addMigrations(MIGRATION_5_6)
                .addMigrations(MIGRATION_6_7)
                .addMigrations(MIGRATION_7_8)
                .addMigrations(MIGRATION_8_9)
                .addMigrations(MIGRATION_9_11)
                .addMigrations(MIGRATION_11_12)
                .addMigrations(MIGRATION_12_13)
                .addMigrations(MIGRATION_13_14)
                .addMigrations(MIGRATION_14_15)
                .addMigrations(MIGRATION_15_16)
                .build();
    }


    // Room generates the implementations of both DAOs; every helper below goes through them.
    public abstract LineDao lineDao();

    public abstract LinePointDao linePointDao();

    // Upsert by primary key: a hasKey result below 1 takes the insert path and writes the new row
    // id back into line, otherwise the row with that id is overwritten with line's fields.
    public synchronized void save(Line line) {
        long id = line.getId();
        long l = lineDao().hasKey(id);
        if (l < 1) {
            long insert = lineDao().insert(line);
            line.setId(insert);
        } else {
            lineDao().update(line);
        }
    }


    /**
     * 根据uuid这个键值字段来进行增量更新，保证本地数据,整条数据覆盖
     *
     * @param line
     */
    public synchronized void saveByUuid(Line line) {
        // Calls the two-argument form with deleteOld false, so an existing line keeps its stored
        // points.
        saveByUuid(line, false);
    }

    /**
     * 根据uuid这个键值字段来进行增量更新，保证本地数据,
     * @param line  地图线的实体
     * @param deleteOld  true 全量更新数据的时候，先删除旧的线下的点   false 增量更新 对旧的点的字段进行更新
     */
    public synchronized void saveByUuid(Line line, boolean deleteOld) {
        // Matching on uuid means a line from another database lands on the same local row even
        // when its id differs. For example, an incoming id 40 whose uuid is stored locally under
        // id 7 updates row 7, and line.getId() reads 7 afterwards.
        Line dblineOld = lineDao().selectByUuid(line.getUuid());
        if (null == dblineOld) {
            long insert = lineDao().insert(line);
            line.setId(insert);
        } else {
            line.setId(dblineOld.getId());
            // Points are only removed here; saving the new points is left to the caller, for
            // instance through saveByUuid(LinePoint).
            if (deleteOld){
                //全量更新的话直接删除旧的线下面的点
                linePointDao().deleteByLineId(line.getId());
            }
            lineDao().update(line);
        }
    }

    // Same upsert-by-id rule as save(Line), writing a generated id back into linePoint on insert.
    public synchronized void save(LinePoint linePoint) {
        long id = linePoint.getId();
        long r = linePointDao().hasKey(id);
        if (r < 1) {
            long newId = linePointDao().insert(linePoint);
            linePoint.setId(newId);
        } else {
            linePointDao().update(linePoint);
        }
    }

    // Each point is saved on its own, with no shared transaction, and the nested synchronized
    // calls re-enter the lock this method already holds. An empty list does nothing.
    public synchronized void save(List<LinePoint> linePointList) {
        for (LinePoint linePoint : linePointList) {
            save(linePoint);
        }
    }

    /**
     * 根据uuid这个键值字段来进行增量更新，保证本地数据,有不同的整条数据覆盖
     *
     * @param linePointNew
     */
    public synchronized void saveByUuid(LinePoint linePointNew) {
        // lineId is stored as passed in, not remapped, so it should already hold the local line
        // id, such as the one saveByUuid(Line) writes back.
        LinePoint linePointOld = linePointDao().selectByUuid(linePointNew.getUuid());
        if (null == linePointOld) {
            long id = linePointDao().insert(linePointNew);
            linePointNew.setId(id);
        } else {
            linePointNew.setId(linePointOld.getId());
            linePointDao().update(linePointNew);
        }
    }


    // ================================================
    // =============地图线表traceMain==================
    // ================================================

    /**
     * 新建地图线
     *
     * @param memo
     * @param begintime
     * @return
     */
    public synchronized long insertMain(String memo, String begintime) {
        // A new line gets a random uuid, folder "0" (the same value as the folder_uuid column
        // default) and width 3. The generated row id is returned and is the mid that the point
        // methods expect. End time and distance are left unset.
        Line traceMain = new Line();
        traceMain.setUuid(UUID.randomUUID().toString());
        traceMain.setFolderUuid("0");
        traceMain.setName(memo);
        traceMain.setBeginTime(begintime);
        traceMain.setLineWidth(3);
        Log.d("wgg-db","LineDatabase#  insertMain (2):"+ JsonUtils.toJson(traceMain));
        long insert = lineDao().insert(traceMain);
        return insert;
    }
    /**
     * 新建地图线的时候使用
     *
     * @param memo
     * @param begintime
     * @param endtime
     * @param km
     * @return
     */
    public synchronized long insertMain(String memo, String begintime, String endtime, String km) {
        // Same defaults as the two-argument form, with end time and distance text stored as well.
        Line trace = new Line();
        trace.setUuid(UUID.randomUUID().toString());
        trace.setFolderUuid("0");
        trace.setName(memo);
        trace.setBeginTime(begintime);
        trace.setEndTime(endtime);
        trace.setDistanceStr(km);
        trace.setLineWidth(3);
        Log.d("wgg-db","LineDatabase#  insertMain (4):"+ JsonUtils.toJson(trace));
        long insert = lineDao().insert(trace);
        return insert;
    }

    /**
     * 根据线的id来获取线的信息，包括颜色
     * @param mid
     * @return
     */
    public TraceMain getMainById(long mid) {
        // Always returns a TraceMain. When no line has that id, its fields keep TraceMain's own
        // defaults, so a missing line cannot be told apart by a null result. The long id is
        // narrowed to int.
        TraceMain traceMain = new TraceMain();

        Line dbline = lineDao().selectById(mid);
        Log.d("wgg-db","LineDatabase#  getMainById:"+JsonUtils.toJson(dbline));
        if (null != dbline) {
            traceMain.id = (int) dbline.getId();
            traceMain.beginTime = dbline.getBeginTime();
            traceMain.endTime = dbline.getEndTime();
            traceMain.mi = dbline.getDistanceStr();
            traceMain.memo = dbline.getName();
            traceMain.lineType = dbline.getLineType();
            traceMain.desc = dbline.getDesc();
            traceMain.desc1 = dbline.getDesc2();
            traceMain.type = dbline.getType();
            // parseColor accepts #RRGGBB or #AARRGGBB text, so "#FF0000" gives opaque red
            // 0xFFFF0000. A null or unparseable value throws and is caught, leaving the color
            // TraceMain already held.
            try {
                traceMain.color = Color.parseColor(dbline.getLineColor());
            } catch (Exception e) {
                // 颜色无效时保留默认颜色
            }
        }
        return traceMain;
    }


    /**
     * @return 返回一组实体类；
     */
    public List<TraceMain> getMainAll() {
        // Uses the same field mapping as getMainById and getMainAll(int), so a change to one
        // mapping needs the same change in the other two; note that Line's desc2 lands in desc1.
        // An empty table gives an empty list.
        List<Line> dblines = lineDao().selectAll();
        List<TraceMain> traceMainList = new ArrayList<>();
        for (Line dbline : dblines) {
            TraceMain traceMain = new TraceMain();
            traceMain.id = (int) dbline.getId();
            traceMain.beginTime = dbline.getBeginTime();
            traceMain.endTime = dbline.getEndTime();
            traceMain.mi = dbline.getDistanceStr();
            traceMain.memo = dbline.getName();
            traceMain.lineType = dbline.getLineType();
            traceMain.desc = dbline.getDesc();
            traceMain.desc1 = dbline.getDesc2();
            traceMain.type = dbline.getType();
            try {
                traceMain.color = Color.parseColor(dbline.getLineColor());
            } catch (Exception e) {
                // 颜色无效时保留默认颜色
            }
            traceMainList.add(traceMain);
        }
        return traceMainList;
    }

    /**
     * 获取某一种类型的线
     * @param type 线的类型
     * @return
     */
    public List<TraceMain> getMainAll(int type) {
        // Same mapping as getMainAll(); the DAO query decides which lines match the given type.
        List<Line> dblines = lineDao().selectAllByType(type);
        List<TraceMain> traceMainList = new ArrayList<>();
        for (Line dbline : dblines) {
            TraceMain traceMain = new TraceMain();
            traceMain.id = (int) dbline.getId();
            traceMain.beginTime = dbline.getBeginTime();
            traceMain.endTime = dbline.getEndTime();
            traceMain.mi = dbline.getDistanceStr();
            traceMain.memo = dbline.getName();
            traceMain.lineType = dbline.getLineType();
            traceMain.desc = dbline.getDesc();
            traceMain.desc1 = dbline.getDesc2();
            traceMain.type = dbline.getType();
            try {
                traceMain.color = Color.parseColor(dbline.getLineColor());
            } catch (Exception e) {
                // 颜色无效时保留默认颜色
            }
            traceMainList.add(traceMain);
        }
        return traceMainList;
    }

    /**
     * 更新线的相关字段数据
     *
     * @param mid       线的id    不能为空
     * @param begintime 开始时间 可以为空
     * @param endtime   结束时间 可以为空
     * @param memo      描述起名称等 可以为空
     * @param mi        描述距离  里程数 可以为空
     * @param tracetype 线的类型
     * @param desc      线的描述   可以为空
     * @return          返回数据库更新的行数，线不存在时返回 0
     */
    public long updateMain(int mid, String begintime, String endtime, String memo, String mi, int tracetype, String desc) {
        Line findLine = lineDao().selectById(mid);
        Log.d("wgg-db","LineDatabase#  updateMain  旧数据 :"+JsonUtils.toJson(findLine));
        if (null == findLine) {
            return 0;
        }
        if (null != memo) {
            findLine.setName(memo);
        }
        if (null != begintime) {
            findLine.setBeginTime(begintime);
        }
        if (null != endtime) {
            findLine.setEndTime(endtime);
        }
        if (null != mi) {
            findLine.setDistanceStr(mi);
        }
        findLine.setLineType(tracetype);
        if (null != desc) {
            findLine.setDesc(desc);
        }
        Log.d("wgg-db","LineDatabase#  updateMain  更新为 :"+JsonUtils.toJson(findLine));

        // Returns the row count reported by the DAO, so 1 when the line was updated.
        long result = lineDao().update(findLine);
        return result;
    }

    //删除地图线及其上的所有点
    public void deleteMain(long mid) {
        // Points go first, so that if the line delete fails afterwards the line still exists,
        // rather than leaving points whose mid names no line.
        linePointDao().deleteByLineId(mid);
        lineDao().deleteById(mid);
    }

    // ===================================================
    // =============点定位表traceItem 控制点 ================
    // ==================================================
    // 添加控制点，并把新的id和线的id写回到传入的对象
    public long insertPoint(long mid, MyOverlayItem x) {// 插入一个记录
        // content is stored as the point name and photoPath as imgs, while speed is narrowed to
        // float. hide is not set, so the point keeps the entity's default.
        LinePoint linePoint = new LinePoint();
        linePoint.setUuid(UUID.randomUUID().toString());
        linePoint.setLineId(mid);
        linePoint.setTime(x.time);
        linePoint.setLat(x.lat);
        linePoint.setLon(x.lon);
        linePoint.setAlt(x.alt);
        linePoint.setSpeed((float) x.speed);
        linePoint.setPtype(x.pType);
        linePoint.setName(x.content);
        linePoint.setImgs(x.photoPath);
        linePoint.setDesc(x.desc);
        linePoint.setDesc2(x.desc2);
        linePoint.setDesc3(x.desc3);
        linePoint.setMarkerStyle(x.markerStyle);
        long newId = linePointDao().insert(linePoint);
        // Writing the new id and the line id back lets the same item be passed later to
        // updatePoint or deletePoint, both of which find the row by x.id.
        x.id = (int) newId;
        x.mid = (int) mid;
        return newId;
    }
    //添加控制点，不回写id
    public void insertPointNoId(int mid, MyOverlayItem x) {
        // Same mapping as insertPoint, but the generated id is discarded, so x.id keeps its
        // previous value and will not find the new row in updatePoint.
        LinePoint traceItem = new LinePoint();
        traceItem.setUuid(UUID.randomUUID().toString());
        traceItem.setLineId(mid);
        traceItem.setTime(x.time);
        traceItem.setLat(x.lat);
        traceItem.setLon(x.lon);
        traceItem.setAlt(x.alt);
        traceItem.setSpeed((float) x.speed);
        traceItem.setPtype(x.pType);
        traceItem.setName(x.content);
        traceItem.setImgs(x.photoPath);
        traceItem.setDesc(x.desc);
        traceItem.setDesc2(x.desc2);
        traceItem.setDesc3(x.desc3);
        traceItem.setMarkerStyle(x.markerStyle);
        linePointDao().insert(traceItem);
    }


    //更新一个图文标记
    public void updatePoint(MyOverlayItem x) {
        // An item whose id has no row is silently ignored. Only position, name, type, photo,
        // descriptions and marker style are copied; time, speed, line id and hide keep their
        // stored values.
        LinePoint dbpoint = linePointDao().selectById(x.id);
        if (null == dbpoint) {
            return;
        }
        dbpoint.setAlt(x.alt);
        dbpoint.setLat(x.lat);
        dbpoint.setLon(x.lon);
        dbpoint.setName(x.content);
        dbpoint.setPtype(x.pType);
        dbpoint.setImgs(x.photoPath);
        dbpoint.setDesc(x.desc);
        dbpoint.setDesc2(x.desc2);
        dbpoint.setDesc3(x.desc3);
        dbpoint.setMarkerStyle(x.markerStyle);
        linePointDao().update(dbpoint);
    }
    //删除一个图文标记
    public void deletePoint(int id) {
        linePointDao().deleteById(id);
    }
    //根据线的id来获取线上的所有控制点数据
    public List<MyOverlayItem> getPointByMainId(int mid) {
        // Produces one item per row, in the order the DAO returns them. Unlike getLinePointById,
        // it leaves tempType untouched.
        List<LinePoint> dbpoints = linePointDao().selectByLineId(mid);
        List<MyOverlayItem> myOverlayItemList = new ArrayList<>();
        for (LinePoint dbpoint : dbpoints) {
            MyOverlayItem myOverlayItem = new MyOverlayItem();
            myOverlayItem.id = (int) dbpoint.getId();
            myOverlayItem.mid = (int) dbpoint.getLineId();
            myOverlayItem.time = dbpoint.getTime();
            myOverlayItem.lat = dbpoint.getLat();
            myOverlayItem.lon = dbpoint.getLon();
            myOverlayItem.alt = dbpoint.getAlt();
            myOverlayItem.content = dbpoint.getName();
            myOverlayItem.pType = dbpoint.getPtype();
            myOverlayItem.photoPath = dbpoint.getImgs();
            myOverlayItem.markerStyle = dbpoint.getMarkerStyle();
            myOverlayItem.speed = dbpoint.getSpeed();
            myOverlayItem.desc = dbpoint.getDesc();
            // latLng is derived from the lat and lon just set, so the two always describe the same
            // spot.
            myOverlayItem.latLng = new LatLng(myOverlayItem.lat,myOverlayItem.lon);
            myOverlayItem.desc2 = dbpoint.getDesc2();
            myOverlayItem.desc3 = dbpoint.getDesc3();
            myOverlayItemList.add(myOverlayItem);

        }
        return myOverlayItemList;
    }
    //根据控制点的id来获取当前控制点的信息
    public MyOverlayItem getLinePointById(int pointId) { //获取
        // A missing point yields a blank item rather than null.
        LinePoint linePoint = linePointDao().selectById(pointId);
        MyOverlayItem item = new MyOverlayItem();
        if(linePoint==null){
            return item;
        }
        item.id = (int)linePoint.getId();
        item.mid = (int)linePoint.getLineId();
        item.time = linePoint.getTime();
        item.lat = linePoint.getLat();
        item.lon = linePoint.getLon();
        item.alt = linePoint.getAlt();
        item.content = linePoint.getName();
        item.pType = linePoint.getPtype();
        item.photoPath = linePoint.getImgs();
        item.markerStyle = linePoint.getMarkerStyle();
        item.speed = linePoint.getSpeed();
        item.desc = linePoint.getDesc();
        item.desc2 = linePoint.getDesc2();
        item.desc3 = linePoint.getDesc3();
        item.latLng = new LatLng(item.lat, item.lon);
        // Only an item built from a found row gets tempType 1, which separates it from the blank
        // item returned when the id has no row.
        item.tempType=1;
        return item;
    }
    //根据地图线的id 和控制点的类型来获取地图线上的所有符合类型的控制点
    public List<MyOverlayItem> getPointByType(int mid, String ptype) {
        // Restricts the line's points to one ptype, for example "line", the column default given
        // to migrated rows.
        List<LinePoint> dbpoints = linePointDao().selectByPtype(mid, ptype);
        List<MyOverlayItem> myOverlayItemList = new ArrayList<>();
        for (LinePoint dbpoint : dbpoints) {
            MyOverlayItem myOverlayItem = new MyOverlayItem();
            myOverlayItem.id = (int) dbpoint.getId();
            myOverlayItem.mid = (int) dbpoint.getLineId();
            myOverlayItem.time = dbpoint.getTime();
            myOverlayItem.lat = dbpoint.getLat();
            myOverlayItem.lon = dbpoint.getLon();
            myOverlayItem.alt = dbpoint.getAlt();
            myOverlayItem.content = dbpoint.getName();
            myOverlayItem.pType = dbpoint.getPtype();
            myOverlayItem.photoPath = dbpoint.getImgs();
            myOverlayItem.markerStyle = dbpoint.getMarkerStyle();
            myOverlayItem.speed = dbpoint.getSpeed();
            myOverlayItem.desc = dbpoint.getDesc();
            myOverlayItem.desc2 = dbpoint.getDesc2();
            myOverlayItem.desc3 = dbpoint.getDesc3();
            myOverlayItem.latLng = new LatLng(myOverlayItem.lat, myOverlayItem.lon);
            myOverlayItemList.add(myOverlayItem);

        }
        return myOverlayItemList;
    }

    //根据线的id来获取控制点的游标
    public Cursor getPointCurByMainId(int mid) {
        // The Cursor comes back open; the caller reads it and closes it.
        return linePointDao().getPointCurByMainId(mid);
    }

    //根据线的id获取截至指定点id的控制点数据
    public List<MyOverlayItem> getPointByMainId(int mid, int beforeid) {
        // Same mapping as getPointByMainId(int); which rows count as coming up to beforeid is
        // decided by selectByLineIdUntil.
        List<LinePoint> dbpoints = linePointDao().selectByLineIdUntil(mid, beforeid);
        List<MyOverlayItem> myOverlayItemList = new ArrayList<>();
        for (LinePoint dbpoint : dbpoints) {
            MyOverlayItem myOverlayItem = new MyOverlayItem();
            myOverlayItem.id = (int) dbpoint.getId();
            myOverlayItem.mid = (int) dbpoint.getLineId();
            myOverlayItem.time = dbpoint.getTime();
            myOverlayItem.lat = dbpoint.getLat();
            myOverlayItem.lon = dbpoint.getLon();
            myOverlayItem.alt = dbpoint.getAlt();
            myOverlayItem.content = dbpoint.getName();
            myOverlayItem.pType = dbpoint.getPtype();
            myOverlayItem.photoPath = dbpoint.getImgs();
            myOverlayItem.markerStyle = dbpoint.getMarkerStyle();
            myOverlayItem.speed = dbpoint.getSpeed();
            myOverlayItem.desc = dbpoint.getDesc();
            myOverlayItem.desc2 = dbpoint.getDesc2();
            myOverlayItem.desc3 = dbpoint.getDesc3();
            myOverlayItem.latLng = new LatLng(myOverlayItem.lat, myOverlayItem.lon);
            myOverlayItemList.add(myOverlayItem);

        }
        return myOverlayItemList;
    }

    //根据控制点ID来获取对应的控制点的具体数据
    public Site getSiteById(int poiId) {
        // A missing point yields a blank Site. The point's photo paths go into memo, and the
        // folder uuid is set to empty text.
        LinePoint linePoint = linePointDao().selectById(poiId);
        Site site = new Site();
        if (null != linePoint) {
            site.setId((int) linePoint.getId());
            site.setFolderUUid("");
            site.setLineId(linePoint.getLineId());
            site.setName(linePoint.getName());
            site.setLat(linePoint.getLat());
            site.setLon(linePoint.getLon());
            site.setAlt(linePoint.getAlt());
            // Locale.US keeps the decimal separator a dot, so the commas only separate fields: lat
            // 30.123456789, lon 120.5 and alt 12.5 give "30.12345679,120.50000000,12.50".
            site.setLocation(String.format(Locale.US, "%.8f,%.8f,%.2f", linePoint.getLat(), linePoint.getLon(), linePoint.getAlt()));
            site.setMemo(linePoint.getImgs());
            site.setSaveTime(linePoint.getTime());
            site.setMarkerStyle(linePoint.getMarkerStyle());
            site.setDesc(linePoint.getDesc());
            site.setDesc2(linePoint.getDesc2());
            site.setDesc3(linePoint.getDesc3());
        }
        return site;
    }
    // Flips the hide flag on the line row only; the line's points keep their own hide values.
    public void changeHideLine(long lineid,boolean hide){
        Line dbline = lineDao().selectById(lineid);
        if(null == dbline){
            return;
        }
        dbline.setHide(hide);
        lineDao().update(dbline);
    }
    // Despite the parameter name, the value is looked up as a point id through linePointDao.
    public void changeHideLinePoint(long lineid,boolean hide){
        LinePoint linePoint = linePointDao().selectById(lineid);
        if(null == linePoint){
            return ;
        }
        linePoint.setHide(hide);
        linePointDao().update(linePoint);
    }

    // A fixed name, so every newBackupDatabase call opens the same backup file.
    public static String getBackupDatabaseName() {
        return "backup_trace.db";
    }

}
