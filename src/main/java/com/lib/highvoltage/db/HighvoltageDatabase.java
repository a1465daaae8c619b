/*
 * Defines the app's single Room database over ten entity tables and hands out one DAO per table.
 * getInstance lazily builds the singleton from the application context and forwards Room's create
 * and open events to an optional static DatabaseCallback. The save overloads ask a DAO's hasKey
 * whether the row exists and then insert, copying the new id back, or update. Upgrades to version
 * 5 go through one Migration per starting version, and each one chains the step helpers in version
 * order. Any upgrade path without a matching migration falls back to destructive migration, which
 * drops the tables and recreates them empty.
 */
package com.lib.highvoltage.db;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * 数据库
 */
@Database(entities = {Point.class, Line.class, LinePoint.class, ProductTransLine.class
        , ProductChanger.class,ProductPole.class,HighvoltagePole.class,HighvoltageChanger.class,HighvoltageCustomer.class
        ,Folder.class}, version = 5,  exportSchema = false)
public abstract class HighvoltageDatabase extends RoomDatabase {
    // Lazily built singleton; it is only assigned inside the synchronized getInstance and cleared
    // in reload.
    private static HighvoltageDatabase sInstance;
    public static final String DATABASE_NAME = "highvoltage.db";
    // Static and optional; it must be set before the database is first opened for onCreate and
    // onOpen to reach it.
    private static DatabaseCallback mdatabaseCallback;
    public static void setDatabaseCallback(DatabaseCallback callback) {
        mdatabaseCallback  = callback;
    }

    // Builds the database only on the first call, using the application context so the singleton
    // does not keep an Activity alive. allowMainThreadQueries lets the DAOs run on the UI thread.
    // The four migrations cover versions 1 to 4, and fallbackToDestructiveMigration wipes data for
    // any other start version.
    public static synchronized HighvoltageDatabase getInstance(Context context) {
        if (sInstance == null) {
            sInstance = Room.databaseBuilder(context.getApplicationContext(), HighvoltageDatabase.class, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .addCallback(new Callback() {
                        @Override
                        public void onCreate(@NonNull SupportSQLiteDatabase db) {
                            super.onCreate(db);
                            // The callback is optional, so events are forwarded only when one has
                            // been registered.
                            if (mdatabaseCallback!=null){
                                mdatabaseCallback.onCreate();
                            }
                        }

                        @Override
                        public void onOpen(@NonNull SupportSQLiteDatabase db) {
                            super.onOpen(db);
                            if (mdatabaseCallback!=null){
                                mdatabaseCallback.onOpen();
                            }
                        }

                        // Only the default handling runs; a destructive rebuild is not forwarded
                        // to DatabaseCallback.
                        @Override
                        public void onDestructiveMigration(@NonNull SupportSQLiteDatabase db) {
                            super.onDestructiveMigration(db);
                        }
                    })
                    .addMigrations(MIGRATION_1_5,MIGRATION_2_5,MIGRATION_3_5,MIGRATION_4_5)
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return sInstance;
    }

    // Opening a readable database forces creation, migrations and the onCreate/onOpen callbacks to
    // run now instead of on the first query; it reads sInstance, so getInstance must have run
    // first.
    public void init(){
        sInstance.getOpenHelper().getReadableDatabase();
    }

    // Closes the database and clears the singleton so the next getInstance builds a fresh one;
    // this instance stays closed afterwards.
    public synchronized void reload() {
        if (sInstance != null) {
            close();
            sInstance = null;
        }
    }
    // onCreate and onOpen are invoked from the Room callback in getInstance.
    public interface DatabaseCallback{
        void onCreate();
        void onOpen();
        void onUpgrade(int oldVersion, int newVersion);
    }

    //DAO声明

    public abstract PointDao pointDao();

    public abstract LineDao lineDao();
    public abstract LinePointDao linePointDao();

    public abstract ProductTransLineDao productTransLineDao();

    public abstract ProductChangerDao productChangerDao();
    public abstract ProductPoleDao productPoleDao();

    public abstract HighvoltagePoleDao highvoltagePoleDao();
    public abstract HighvoltageChangerDao highvoltageChangerDao();
    public abstract HighvoltageCustomerDao highvoltageCustomerDao();

    public abstract FolderDao folderDao();



    // A count below 1 means no row has this id, so the point is inserted and its id is replaced by
    // the returned rowid; for example, a new point with id 0 might come back as 12, and the next
    // save then updates row 12. Synchronizing on the database keeps the check and the write of
    // concurrent save calls from interleaving.
    public synchronized void save(Point point) {
        if (pointDao().hasKey(point.getId()) < 1) {
            point.setId(pointDao().insert(point));
        } else {
            pointDao().update(point);
        }
    }

    public synchronized void save(Line line) {
        if (lineDao().hasKey(line.getId()) < 1) {
            line.setId(lineDao().insert(line));
        } else {
            lineDao().update(line);
        }
    }

    public synchronized void save(LinePoint linePoint) {
        if (linePointDao().hasKey(linePoint.getId()) < 1) {
            linePoint.setId(linePointDao().insert(linePoint));
        } else {
            linePointDao().update(linePoint);
        }
    }

    public synchronized void save(ProductTransLine productTransLine) {
        if (productTransLineDao().hasKey(productTransLine.getId()) < 1) {
            productTransLine.setId(productTransLineDao().insert(productTransLine));
        } else {
            productTransLineDao().update(productTransLine);
        }
    }

    public synchronized void save(ProductChanger productChanger) {
        if (productChangerDao().hasKey(productChanger.getId()) < 1) {
            productChanger.setId(productChangerDao().insert(productChanger));
        } else {
            productChangerDao().update(productChanger);
        }
    }

    public synchronized void save(ProductPole productPole) {
        if (productPoleDao().hasKey(productPole.getId()) < 1) {
            productPole.setId(productPoleDao().insert(productPole));
        } else {
            productPoleDao().update(productPole);
        }
    }

    public synchronized void save(HighvoltagePole highvoltagePole) {
        if (highvoltagePoleDao().hasKey(highvoltagePole.getId()) < 1) {
            highvoltagePole.setId(highvoltagePoleDao().insert(highvoltagePole));
        } else {
            highvoltagePoleDao().update(highvoltagePole);
        }
    }

    public synchronized void save(HighvoltageChanger highvoltageChanger) {
        if (highvoltageChangerDao().hasKey(highvoltageChanger.getId()) < 1) {
            highvoltageChanger.setId(highvoltageChangerDao().insert(highvoltageChanger));
        } else {
            highvoltageChangerDao().update(highvoltageChanger);
        }
    }

    // Same check-then-write as the other overloads; on insert an id of 0 is bound as NULL by the
    // customer DAO, so the id set here is the table's assigned key.
    public synchronized void save(HighvoltageCustomer highvoltageCustomer) {
        if (highvoltageCustomerDao().hasKey(highvoltageCustomer.getId()) < 1) {
            highvoltageCustomer.setId(highvoltageCustomerDao().insert(highvoltageCustomer));
        } else {
            highvoltageCustomerDao().update(highvoltageCustomer);
        }
    }
    //升级数据库
    private static final Migration MIGRATION_4_5 = new Migration(4, 5) {

        // Room picks the migration whose start version equals the stored version; this one needs
        // only the final step.
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("wgg","HighvoltageDatabase  migrate()# " +" 4--->5  now="+database.getVersion());
            updateDbVersion_4_5(database);
        }
    };
    // Steps run in ascending order, so the t_product_changer created by the 3→4 step exists before
    // the 4→5 step adds c_desc to it.
    private static final Migration MIGRATION_3_5 = new Migration(3, 5) {

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("wgg","HighvoltageDatabase  migrate()# " +" 3--->5  now="+database.getVersion());
            updateDbVersion_3_4(database);
            updateDbVersion_4_5(database);
        }
    };
    private static final Migration MIGRATION_2_5 = new Migration(2, 5) {

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("wgg","HighvoltageDatabase  migrate()# " +" 2--->5  now="+database.getVersion());
            updateDbVersion_2_3(database);
            updateDbVersion_3_4(database);
            updateDbVersion_4_5(database);
        }
    };
    // A version-1 file replays all four steps; the 1→2 step already creates t_product_pole with
    // c_desc, which the check in the 2→3 step relies on.
    private static final Migration MIGRATION_1_5 = new Migration(1, 5) {

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("wgg","HighvoltageDatabase  migrate()# " +" 1--->5  now="+database.getVersion());
            updateDbVersion_1_2(database);
            updateDbVersion_2_3(database);
            updateDbVersion_3_4(database);
            updateDbVersion_4_5(database);
        }
    };

    // The placeholders are replaced with literal names, giving ALTER TABLE `t_product_changer` ADD
    // `c_desc` TEXT.
    private static void updateDbVersion_4_5(SupportSQLiteDatabase database){
        String sql = "ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_DESC}`  TEXT".replace("${TABLE_NAME}","t_product_changer")
                .replace("${COLUMN_DESC}","c_desc");

        database.execSQL(sql);
    }
    // Both CREATE statements use IF NOT EXISTS, so they leave an existing table untouched.
    // t_product_changer is created without c_desc, which the next step adds.
    private static void updateDbVersion_3_4(SupportSQLiteDatabase database){
        String sql = ("CREATE TABLE IF NOT EXISTS `${TABLE_NAME}` (`id` INTEGER PRIMARY KEY AUTOINCREMENT" +
                " NOT NULL, `line_id` INTEGER NOT NULL, `voltage_level` INTEGER NOT NULL)"
        ).replace("${TABLE_NAME}","t_product_line");
        database.execSQL(sql);

        sql = ("CREATE TABLE IF NOT EXISTS `${TABLE_NAME}` (`id` INTEGER PRIMARY KEY AUTOINCREMENT" +
                " NOT NULL, `line_point_id` INTEGER NOT NULL, `name` TEXT, `type` INTEGER NOT NULL DEFAULT 0" +
                ", `photo_full` TEXT, `photo_station` TEXT, `photo_nameplate` TEXT)" +
                "").replace("${TABLE_NAME}", "t_product_changer");
        database.execSQL(sql);

        //增加新的字段 type，先判断是否存在，不然重复运行时会导致crash
        if (!checkColumnExist(database,"t_line","type")){
            // SQLite only accepts a NOT NULL column added by ALTER TABLE when it has a default,
            // and existing rows receive 0.
            sql = "ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_TYPE}`  INTEGER NOT NULL DEFAULT 0"
                    .replace("${TABLE_NAME}", "t_line").replace("${COLUMN_TYPE}", "type");
            database.execSQL(sql);
        }
    }


    // The column is added only if missing, because on the 1→5 path the 1→2 step has already
    // created t_product_pole with c_desc, and a second ADD would fail.
    private static void updateDbVersion_2_3(SupportSQLiteDatabase database){
        if (!checkColumnExist(database,"t_product_pole","c_desc")){
            String sql = ("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_DESC}` TEXT"
            ).replace("${TABLE_NAME}", "t_product_pole")
                    .replace("${COLUMN_DESC}", "c_desc");
            database.execSQL(sql);
        }

    }
    // Creates t_product_pole and gives every existing t_line_point row super_point_id 0 through
    // the column default.
    private static void updateDbVersion_1_2(SupportSQLiteDatabase database){
        String sql = ("CREATE TABLE IF NOT EXISTS `${TABLE_NAME}` (`id` INTEGER PRIMARY KEY AUTOINCREMENT" +
                " NOT NULL, `site_id` INTEGER NOT NULL, `number` TEXT, `c_desc` TEXT, `high` REAL NOT NULL, `phy_type` INTEGER NOT NULL, `virtual_type` INTEGER NOT NULL" +
                ", `manufactor` TEXT, `maintenance` TEXT, `owner` TEXT, `photo_full` TEXT, `photo_pole` TEXT, `photo_nameplate` TEXT)"
        ).replace("${TABLE_NAME}","t_product_pole");
        database.execSQL(sql);

        sql = ("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_SUPER_POINT_ID}` INTEGER NOT NULL DEFAULT 0"
        ).replace("${TABLE_NAME}", "t_line_point")
        .replace("${COLUMN_SUPER_POINT_ID}", "super_point_id");
        database.execSQL(sql);

    }

    // Returns true only when the query succeeds and the cursor reports the column. A missing table
    // makes the query throw, and that is treated as false. The finally block closes the cursor on
    // both paths.
    private static boolean checkColumnExist(SupportSQLiteDatabase db,String tableName,String columnName){
        boolean result = false;
        Cursor cursor = null;
        try{
            //只查询表结构，不取数据
            cursor = db.query("SELECT * FROM " + tableName + " LIMIT 0", null);
            result = null != cursor && -1 != cursor.getColumnIndex(columnName);

        }catch (Exception e){
            //查询失败时视为字段不存在
        }finally{
            if(null != cursor && !cursor.isClosed()){
                cursor.close();
            }
        }
        return result;
    }
}
