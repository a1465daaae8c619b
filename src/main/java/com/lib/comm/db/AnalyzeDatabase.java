/*
 * Keeps per-day feature-usage counters and user map settings in one Room database built as a
 * process-wide singleton. init must run once before getInstance; it opens "analyze.db" at schema
 * version 6, upgrading older files step by step through the five Migration objects. The two
 * increase methods share one flow: find or create today's Main row by date, mark it as not
 * uploaded, then find or create its child counter row (linked by mid) and add one to the named
 * column. getNeedUploadData and deleteUploadedData select Main rows by their upload flag, and the
 * two save methods insert or overwrite settings rows.
 */
package com.lib.comm.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDiskIOException;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.lib.comm.utils.DateUtils;

import java.util.List;

/**
 * Raising version means adding a Migration ending at the new number to addMigrations in init;
 * otherwise fallbackToDestructiveMigration drops every table, and all counters and saved maps are
 * lost.
 */
@Database(entities = {Main.class, StartPage.class, DataCount.class, DataProcessing.class, CustomMap.class, MarkerIcon.class}, version = 6, exportSchema = false)
public abstract class AnalyzeDatabase extends RoomDatabase {

    // Changing this file name makes Room open a different, empty file rather than migrate the
    // existing one.
    public static final String DATABASE_NAME = "analyze.db";
    // Written only inside the synchronized init and read without a lock by getInstance, so it
    // stays null until init has finished.
    private static AnalyzeDatabase sInstance;

    // Each ADD COLUMN carries NOT NULL DEFAULT 0 because SQLite cannot add a NOT NULL column to a
    // table with rows unless a default is given; existing days simply read 0 for the new counters.
    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("wgg", "AnalyzeDatabase Migration migrate()#  1--->2  now=" + database.getVersion());
            //数据迁移的逻辑
            // 1. start_page: 添加新字段并设置默认值
            database.execSQL("ALTER TABLE start_page ADD COLUMN highway INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE start_page ADD COLUMN deliver INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE start_page ADD COLUMN municipal INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE start_page ADD COLUMN communication INTEGER NOT NULL DEFAULT 0");
            // 2. data_count: 添加新字段并设置默认值
            database.execSQL("ALTER TABLE data_count ADD COLUMN highway INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE data_count ADD COLUMN municipal INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE data_count ADD COLUMN communication INTEGER NOT NULL DEFAULT 0");
            // 3. 创建新表
            String sqlDataProcessing = "CREATE TABLE IF NOT EXISTS `${TABLE_NAME}` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mid` INTEGER NOT NULL, `local_export` INTEGER NOT NULL, `electric_export` INTEGER NOT NULL, `railway_export` INTEGER NOT NULL, `communication_export` INTEGER NOT NULL, `highway_export` INTEGER NOT NULL, `local_import` INTEGER NOT NULL, `electric_import` INTEGER NOT NULL, `railway_import` INTEGER NOT NULL, `communication_import` INTEGER NOT NULL, `highway_import` INTEGER NOT NULL)".replace("${TABLE_NAME}", "data_processing");
            database.execSQL(sqlDataProcessing);
        }
    };

    // Depends on 1→2 having created data_processing, because this step alters that table.
    private static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("wgg", "AnalyzeDatabase Migration migrate()#  2--->3  now=" + database.getVersion());
            //数据迁移的逻辑
            // 1. start_page: 添加新字段并设置默认值
            database.execSQL("ALTER TABLE start_page ADD COLUMN cooperate INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE start_page ADD COLUMN gas INTEGER NOT NULL DEFAULT 0");

            // 2. data_count: 添加新字段并设置默认值
            database.execSQL("ALTER TABLE data_count ADD COLUMN gas INTEGER NOT NULL DEFAULT 0");

            // 3. data_processing: 添加新字段并设置默认值
            database.execSQL("ALTER TABLE data_processing ADD COLUMN gas_import INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE data_processing ADD COLUMN gas_export INTEGER NOT NULL DEFAULT 0");
        }
    };

    // Adds two more start_page counters; existing rows get 0 for both.
    private static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("wgg", "AnalyzeDatabase Migration migrate()#  2--->3  now=" + database.getVersion());
            //数据迁移的逻辑
            // 1. start_page: 添加新字段并设置默认值
            database.execSQL("ALTER TABLE start_page ADD COLUMN power_explain INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE start_page ADD COLUMN power_share INTEGER NOT NULL DEFAULT 0");
        }
    };

    // Creates custom_map; rows inserted through raw SQL that omit level, type or coordinate get
    // 18, 0 and 0 from the column defaults.
    private static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("wgg", "AnalyzeDatabase Migration migrate()#  4--->5  now=" + database.getVersion());
            //创建自定义地图表
            String sqlCustomMap = "CREATE TABLE IF NOT EXISTS `${TABLE_NAME}` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `agreement` TEXT, `level` INTEGER NOT NULL DEFAULT 18, `type` INTEGER NOT NULL DEFAULT 0, `host` TEXT, `port` TEXT, `url` TEXT, `coordinate` INTEGER NOT NULL DEFAULT 0)".replace("${TABLE_NAME}", "custom_map");
            database.execSQL(sqlCustomMap);
        }
    };

    // Creates marker_icon and an index on user_id. The index name follows Room's
    // index_<table>_<column> pattern so the schema check after migration can match it.
    private static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("wgg", "AnalyzeDatabase Migration migrate()#  5--->6  now=" + database.getVersion());
            //创建标记图标表及索引
            String sqlCustomMap = "CREATE TABLE IF NOT EXISTS `${TABLE_NAME}` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `anchorU` REAL NOT NULL DEFAULT 0.0, `anchorV` REAL NOT NULL DEFAULT 0.0, `name` TEXT DEFAULT '', `marker_style` INTEGER NOT NULL, `tint_color` TEXT DEFAULT '', `tint` INTEGER NOT NULL DEFAULT 0, `weight` INTEGER NOT NULL)".replace("${TABLE_NAME}", "marker_icon");
            database.execSQL(sqlCustomMap);
            String indexMarkerIcon = "CREATE INDEX IF NOT EXISTS `index_marker_icon_user_id` ON `${TABLE_NAME}` (`user_id`)".replace("${TABLE_NAME}", "marker_icon");
            database.execSQL(indexMarkerIcon);
        }
    };

    // The synchronized null check means only the first call builds the database and later calls do
    // nothing; the application context keeps the singleton from holding an Activity. Room chains
    // migrations from the stored version, e.g. a version 3 file runs 3→4, 4→5, then 5→6, and any
    // version with no chain falls back to dropping and recreating the tables.
    public static synchronized void init(Context context) {
        if (sInstance == null) {
            sInstance = Room.databaseBuilder(context.getApplicationContext(),
                            AnalyzeDatabase.class, AnalyzeDatabase.DATABASE_NAME)
                    // 设置日志模式为 TRUNCATE
                    .setJournalMode(JournalMode.TRUNCATE)
                    .allowMainThreadQueries()
                    .addCallback(new Callback() {
                        @Override
                        public void onCreate(@NonNull SupportSQLiteDatabase db) {
                            super.onCreate(db);
                            Log.d("wgg", "AnalyzeDatabase onCreate()#  " + "Version=" + db.getVersion());
                        }

                        @Override
                        public void onOpen(@NonNull SupportSQLiteDatabase db) {
                            super.onOpen(db);
                            try {
                                // 确保SQL级别也设置
                                db.disableWriteAheadLogging();

                                // 验证SQL级别设置
                                try (Cursor cursor = db.query("PRAGMA journal_mode")) {
                                    if (cursor.moveToFirst()) {
                                        String currentMode = cursor.getString(0);
                                        Log.d("DB", "Journal mode set to: " + currentMode);
                                    }
                                }
                            } catch (SQLiteDiskIOException e) {
                                // 忽略磁盘I/O错误
                            }
                            Log.d("wgg", "AnalyzeDatabase onOpen()#  " + "Version=" + db.getVersion());
                        }

                        @Override
                        public void onDestructiveMigration(@NonNull SupportSQLiteDatabase db) {
                            super.onDestructiveMigration(db);
                            Log.d("wgg", "AnalyzeDatabase onDestructiveMigration()#  " + "Version=" + db.getVersion());
                        }
                    })
                    .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6)
                    .fallbackToDestructiveMigration()
                    .build();
        }
    }

    // Returns null if init has not run yet, and any call made on that null result throws
    // NullPointerException.
    public static AnalyzeDatabase getInstance() {
        return sInstance;
    }

    // Room generates the implementations of these DAO accessors; the helper methods below reach
    // every table only through them.
    public abstract MainDao mainDao();

    public abstract StartPageDao startPageDao();

    public abstract DataCountDao dataCountDao();

    public abstract DataProcessingDao processingDao();


    public abstract CustomMapDao customMapDao();

    public abstract MarkerIconDao markerIconDao();


    // Example: increaseStart("gps_camera") twice on the same day first inserts a Main row for the
    // date and a StartPage row with mid set to that id, then writes gpsCamera 0→1; the second call
    // finds both rows and writes 1→2. A null or empty name logs and returns before any row is
    // touched.
    public void increaseStart(String column) {
        if (TextUtils.isEmpty(column)) {
            Log.e("xxx", "column is not null");
            return;
        }
        // This date string is the key that groups counters per day: every call that gets the same
        // string reads and updates the same Main row.
        String date = DateUtils.getDate();
        Main mainTemp = mainDao().selectByDate(date);
        if (null == mainTemp) {
            mainTemp = new Main();
            mainTemp.setDate(date);
            // A new day starts as not uploaded so getNeedUploadData returns it.
            mainTemp.setUpload(false);
            mainTemp.setUpdateTime(System.currentTimeMillis());
            // The id returned by insert is kept on the object because the StartPage lookup and
            // insert below use it as mid.
            mainTemp.setId(mainDao().insert(mainTemp));
        } else {
            mainTemp.setUpdateTime(System.currentTimeMillis());
            // Clearing the flag on each increment puts an already uploaded day back in the pending
            // list, so new counts are sent again.
            mainTemp.setUpload(false);
            mainDao().update(mainTemp);
        }
        StartPage startPageTemp = startPageDao().selectByMid(mainTemp.getId());
        if (null == startPageTemp) {
            startPageTemp = new StartPage();
            startPageTemp.setMid(mainTemp.getId());
            // Inserting the child row first gives the update at the end of the method an existing
            // row to write to.
            startPageTemp.setId(startPageDao().insert(startPageTemp));
        }
        // The labels match the start_page columns, including those added in migrations, such as
        // highway and power_share. With no default branch, an unknown name changes no counter, yet
        // Main is still marked pending and the row is still written back.
        switch (column) {
            case "forestry":
                startPageTemp.setForestry(startPageTemp.getForestry() + 1);
                break;
            case "line":
                startPageTemp.setLine(startPageTemp.getLine() + 1);
                break;
            case "site":
                startPageTemp.setSite(startPageTemp.getSite() + 1);
                break;
            case "electric":
                startPageTemp.setElectric(startPageTemp.getElectric() + 1);
                break;
            case "gas":
                startPageTemp.setGas(startPageTemp.getGas() + 1);
                break;
            case "communication":
                startPageTemp.setCommunication(startPageTemp.getCommunication() + 1);
                break;
            case "bank":
                startPageTemp.setBank(startPageTemp.getBank() + 1);
                break;
            case "site_map":
                startPageTemp.setSiteMap(startPageTemp.getSiteMap() + 1);
                break;
            case "offline_map":
                startPageTemp.setOfflineMap(startPageTemp.getOfflineMap() + 1);
                break;
            case "team_vip":
                startPageTemp.setTeamVip(startPageTemp.getTeamVip() + 1);
                break;
            case "svip":
                startPageTemp.setSvip(startPageTemp.getSvip() + 1);
                break;
            case "vip":
                startPageTemp.setVip(startPageTemp.getVip() + 1);
                break;
            case "invite":
                startPageTemp.setInvite(startPageTemp.getInvite() + 1);
                break;
            case "measure_line":
                startPageTemp.setMeasureLine(startPageTemp.getMeasureLine() + 1);
                break;
            case "radiation":
                startPageTemp.setRadiation(startPageTemp.getRadiation() + 1);
                break;
            case "speed":
                startPageTemp.setSpeed(startPageTemp.getSpeed() + 1);
                break;
            case "app_start":
                startPageTemp.setAppStart(startPageTemp.getAppStart() + 1);
                break;
            case "complex_map":
                startPageTemp.setComplexMap(startPageTemp.getComplexMap() + 1);
                break;
            case "railway":
                startPageTemp.setRailway(startPageTemp.getRailway() + 1);
                break;
            case "gps_camera":
                startPageTemp.setGpsCamera(startPageTemp.getGpsCamera() + 1);
                break;
            case "area":
                startPageTemp.setArea(startPageTemp.getArea() + 1);
                break;
            case "compass":
                startPageTemp.setCompass(startPageTemp.getCompass() + 1);
                break;
            case "highway":
                startPageTemp.setHighway(startPageTemp.getHighway() + 1);
                break;
            case "deliver":
                startPageTemp.setDeliver(startPageTemp.getDeliver() + 1);
                break;
            case "municipal":
                startPageTemp.setMunicipal(startPageTemp.getMunicipal() + 1);
                break;
            case "cooperate":
                startPageTemp.setCooperate(startPageTemp.getCooperate() + 1);
                break;
            case "power_explain":
                startPageTemp.setPowerExplain(startPageTemp.getPowerExplain() + 1);
                break;
            case "power_share":
                startPageTemp.setPowerShare(startPageTemp.getPowerShare() + 1);
                break;
        }
        // Writes the whole entity back, so every counter field on the object is stored, not only
        // the one raised.
        startPageDao().update(startPageTemp);
    }

    // Same flow as increaseStart, but against the data_processing row; e.g. "gas_export" on a
    // fresh day creates Main and DataProcessing, then stores gasExport as 1.
    public void increaseProcessing(String column) {
        if (TextUtils.isEmpty(column)) {
            Log.e("xxx", "column is not null");
            return;
        }
        String date = DateUtils.getDate();
        Main mainTemp = mainDao().selectByDate(date);
        if (null == mainTemp) {
            mainTemp = new Main();
            mainTemp.setDate(date);
            mainTemp.setUpload(false);
            mainTemp.setUpdateTime(System.currentTimeMillis());
            mainTemp.setId(mainDao().insert(mainTemp));
        } else {
            mainTemp.setUpdateTime(System.currentTimeMillis());
            mainTemp.setUpload(false);
            mainDao().update(mainTemp);
        }
        // Looked up by today's Main id, so each day has its own import/export counters.
        DataProcessing dataProcessing = processingDao().selectByMid(mainTemp.getId());
        if (null == dataProcessing) {
            dataProcessing = new DataProcessing();
            dataProcessing.setMid(mainTemp.getId());
            dataProcessing.setId(processingDao().insert(dataProcessing));
        }
        // Twelve labels, one for each of six sources crossed with export and import; any other
        // name changes no counter.
        switch (column) {
            case "local_export":
                dataProcessing.setLocalExport(dataProcessing.getLocalExport() + 1);
                break;
            case "electric_export":
                dataProcessing.setElectricExport(dataProcessing.getElectricExport() + 1);
                break;
            case "railway_export":
                dataProcessing.setRailwayExport(dataProcessing.getRailwayExport() + 1);
                break;
            case "communication_export":
                dataProcessing.setCommunicationExport(dataProcessing.getCommunicationExport() + 1);
                break;
            case "highway_export":
                dataProcessing.setHighwayExport(dataProcessing.getHighwayExport() + 1);
                break;
            case "gas_export":
                dataProcessing.setGasExport(dataProcessing.getGasExport() + 1);
                break;
            case "local_import":
                dataProcessing.setLocalImport(dataProcessing.getLocalImport() + 1);
                break;
            case "electric_import":
                dataProcessing.setElectricImport(dataProcessing.getElectricImport() + 1);
                break;
            case "railway_import":
                dataProcessing.setRailwayImport(dataProcessing.getRailwayImport() + 1);
                break;
            case "communication_import":
                dataProcessing.setCommunicationImport(dataProcessing.getCommunicationImport() + 1);
                break;
            case "highway_import":
                dataProcessing.setHighwayImport(dataProcessing.getHighwayImport() + 1);
                break;
            case "gas_import":
                dataProcessing.setGasImport(dataProcessing.getGasImport() + 1);
                break;
        }
        processingDao().update(dataProcessing);
    }

    public List<Main> getNeedUploadData() {
        // Passes 0 because the boolean upload flag is stored as an integer. The result includes
        // today's row, since every increment clears the flag.
        return mainDao().selectByUpload(0);
    }

    // Gets or creates today's Main row. Unlike the increase methods, it leaves an existing row's
    // updateTime and upload flag unchanged.
    public Main getCurrentDateMain() {
        String date = DateUtils.getDate();
        Main mainTemp = mainDao().selectByDate(date);
        if (null == mainTemp) {
            mainTemp = new Main();
            mainTemp.setDate(date);
            mainTemp.setUpload(false);
            mainTemp.setUpdateTime(System.currentTimeMillis());
            mainTemp.setId(mainDao().insert(mainTemp));
        }
        return mainTemp;
    }

    // For each Main row flagged as uploaded, deletes its start_page and data_count children by mid
    // before deleting the Main row. A null or empty result deletes nothing.
    public void deleteUploadedData() {
        List<Main> mainList = mainDao().selectByUpload(1);
        if (null != mainList && mainList.size() > 0) {
            for (Main main : mainList) {
                startPageDao().deleteByMid(main.getId());
                dataCountDao().deleteByMid(main.getId());
                mainDao().deleteById(main.getId());
            }
        }
    }

    // Upserts by id: a lookup miss, such as a new object whose id does not yet exist in the table,
    // inserts the object and stores the generated id on it; a hit updates the stored row with the
    // caller's fields.
    public void saveCustomMap(CustomMap customMap) {
        CustomMap exist = customMapDao().selectById(customMap.getId());
        if (null == exist) {
            customMap.setId(customMapDao().insert(customMap));
        } else {
            customMap.setId(exist.getId());
            customMapDao().update(customMap);
        }
    }

    // Upserts by marker style, not by id, so repeated saves through this method keep one row per
    // style. Example: saving style 3 twice inserts once, then the second save copies the stored id
    // and overwrites that row. user_id plays no part in the lookup.
    public void saveCustomMarkerIcon(MarkerIcon markerIcon) {
        MarkerIcon exist = markerIconDao().selectByMarkerStyle(markerIcon.getMarkerStyle());
        if (null == exist) {
            markerIcon.setId(markerIconDao().insert(markerIcon));
        } else {
            markerIcon.setId(exist.getId());
            markerIconDao().update(markerIcon);
        }
    }

}
