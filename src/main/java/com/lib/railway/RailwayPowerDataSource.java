package com.lib.railway;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.gson.Gson;
import com.lib.railway.power.beans.PowerBox;
import com.lib.railway.power.beans.PowerNetwork;
import com.lib.railway.power.beans.PowerPhyPole;
import com.lib.railway.power.beans.PowerPoint;
import com.lib.railway.power.beans.PowerPole;
import java.util.List;

public abstract class RailwayPowerDataSource extends RoomDatabase {
    /**
     * Closes the current database and clears the singleton. The next getInstance call builds a new
     * one with the context it is given.
     */
    public synchronized void reload(){
        if(sInstance!=null){
            close();
            sInstance =null;
        }
    }
    // Boxes not placed on a point of type 8 get their own point next to the original one,
    // linked into the same line as that original point.
    private void fixBoxData(){
        List<PowerBox> list = powerBoxDao().selectNewCreate();
        Gson gson = new Gson();
        for(PowerBox powerBox:list){
            PowerPoint boxPoint = powerPointDao().selectById(powerBox.getPointId());
            if(boxPoint.getType() != 8){
                // A type 2 point is swapped for the point of the first pole on its physical pole.
                // If either lookup returns null, the box is skipped and left as it was.
                if(boxPoint.getType() == 2){
                    PowerPhyPole phyPole = powerPhyPoleDao().selectByPointId(boxPoint.getId());
                    if(phyPole==null){
                        continue;
                    }
                    PowerPole pole = powerPoleDao().selectByPhyPoleIdLimit(phyPole.getId());
                    if(pole==null){
                        continue;
                    }
                    boxPoint = powerPointDao().selectById(pole.getPointId());
                }
                Log.i("wgg","fixBoxData()--->"+gson.toJson(boxPoint)+"   "+gson.toJson(powerBox));
                PowerPoint powerPoint = new PowerPoint();
                powerPoint.setType(8);
                // Moves the new point 0.00001 degrees in both latitude and longitude, about 1.1 m
                // north, so it does not sit on the original. For example, 30.12345 becomes
                // 30.12346.
                powerPoint.setLat(boxPoint.getLat()+0.00001);
                powerPoint.setLon(boxPoint.getLon()+0.00001);
                powerPoint.setAlt(boxPoint.getAlt());
                powerPoint.setAccuracy(boxPoint.getAccuracy());
                powerPoint.setLocalTime(boxPoint.getLocalTime());
                save(powerPoint);


                // The id is read from powerPoint after it has been saved, so the point must be
                // saved before the box is repointed.
                powerBox.setPointId(powerPoint.getId());
                save(powerBox);

                // Only the first network row of the original point is copied. If the point has no
                // row, the new point stays outside any line.
                PowerNetwork powerNetwork = powerNetworkDao().selectByPointIdLimit(boxPoint.getId());
                if(powerNetwork!=null){
                    Log.i("wgg","fixBoxData()--->"+gson.toJson(powerNetwork));
                    PowerNetwork powerNetwork2 = new PowerNetwork();
                    powerNetwork2.setLineId(powerNetwork.getLineId());
                    powerNetwork2.setPointId(powerPoint.getId());
                    powerNetwork2.setLocalTime(powerNetwork.getLocalTime());
                    save(powerNetwork2);
                }else{
                    Log.e("wgg","fixBoxData()--->  network==null");
                }
            }
        }
    }
    public static final int debug_version = 36;
    public static final String DATABASE_NAME="railway.db";
    public static void setDatabaseCallback(DatabaseCallback databaseCallback) {
        mdatabaseCallback = databaseCallback;
    }
    private static DatabaseCallback mdatabaseCallback;
    private static RailwayPowerDataSource sInstance;
    private static Context context;

    private static MainHandler handler;
    public static class MainHandler extends Handler {
        public static final int MSG_DATABASE_ON_CREATE = 1;
        public static final int MSG_DATABASE_ON_OPEN = 2;
        public static final int MSG_DATABASE_ON_DOWN = 3;
        public MainHandler(Looper mainLooper) {
            super(mainLooper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case MSG_DATABASE_ON_CREATE:
                    break;
                case MSG_DATABASE_ON_OPEN:
                    break;
                case MSG_DATABASE_ON_DOWN:
                    break;
            }
        }
    }
    public static synchronized RailwayPowerDataSource getInstance(Context context) {
        if (sInstance == null) {
            // Only the first caller's context is used. The handler is bound to that context's main
            // looper, and only the application context is kept.
            handler = new MainHandler(context.getMainLooper());
            RailwayPowerDataSource.context = context.getApplicationContext();
            // Room runs these migrations one step at a time from the stored version. An upgrade
            // with no chain of steps drops and recreates every table instead of failing, so local
            // data is lost.
            sInstance = Room.databaseBuilder(RailwayPowerDataSource.context.getApplicationContext(), RailwayPowerDataSource.class,DATABASE_NAME)
                    .allowMainThreadQueries()
                    .addCallback(new LocalRoomDatabaseLifecycle(handler))
                    .fallbackToDestructiveMigration()
                    .addMigrations(MIGRATION_1_2)
                    .addMigrations(MIGRATION_3_4)
                    .addMigrations(MIGRATION_4_5)
                    .addMigrations(MIGRATION_5_6)
                    .addMigrations(MIGRATION_6_7)
                    .build();
        }
        return sInstance;
    }

    public interface DatabaseCallback{
        void onCreate();
        void onOpen();
        void onUpgrade(int oldVersion, int newVersion);

    }
    public static class LocalRoomDatabaseLifecycle extends RoomDatabase.Callback {
        private MainHandler handler;
        public LocalRoomDatabaseLifecycle(MainHandler handler){
            this.handler = handler;
        }
        @Override
        public void onCreate(@NonNull SupportSQLiteDatabase db) {
            super.onCreate(db);
            // mdatabaseCallback is read when the event fires, so it must be set before the
            // database is first opened to receive onCreate.
            if(mdatabaseCallback!=null){
                mdatabaseCallback.onCreate();
            }
        }
        @Override
        public void onOpen(@NonNull SupportSQLiteDatabase db) {
            super.onOpen(db);
            if(mdatabaseCallback!=null){
                mdatabaseCallback.onOpen();
            }

        }
        @Override
        public void onDestructiveMigration(@NonNull SupportSQLiteDatabase db) {
            super.onDestructiveMigration(db);

        }
    }
    public void initDatabase(){
        // Opening the database here makes Room create or migrate the schema and fire the lifecycle
        // callbacks before fixBoxData queries it. sInstance must already be set by getInstance.
        sInstance.getOpenHelper().getReadableDatabase();
        // Runs on every call and repairs only boxes whose resolved point is not already of type 8.
        // Boxes already fixed are left alone.
        fixBoxData();
    }
    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            String sql = null;
            // SQLite only accepts an added NOT NULL column when it has a non-null default. DEFAULT
            // 0 also fills verify_status on existing rows.
            sql = "ALTER TABLE `${TABLE_NAME}` ADD " +
                    "`${COLUMN_VERIFY_STATUS}`   INTEGER NOT NULL DEFAULT 0";
            // The placeholders are filled by plain text replacement, not bound parameters, so only
            // literal table and column names belong here.
            database.execSQL(sql.replace("${TABLE_NAME}","t_power_changer").replace("${COLUMN_VERIFY_STATUS}","verify_status"));
            database.execSQL(sql.replace("${TABLE_NAME}","t_power_phy_pole").replace("${COLUMN_VERIFY_STATUS}","verify_status"));
            database.execSQL(sql.replace("${TABLE_NAME}","t_power_pole").replace("${COLUMN_VERIFY_STATUS}","verify_status"));
            database.execSQL(sql.replace("${TABLE_NAME}","t_power_distributor").replace("${COLUMN_VERIFY_STATUS}","verify_status"));
            database.execSQL(sql.replace("${TABLE_NAME}","t_power_ring_distributor").replace("${COLUMN_VERIFY_STATUS}","verify_status"));
            database.execSQL(sql.replace("${TABLE_NAME}","t_power_switcher").replace("${COLUMN_VERIFY_STATUS}","verify_status"));
            database.execSQL(sql.replace("${TABLE_NAME}","t_power_break_point").replace("${COLUMN_VERIFY_STATUS}","verify_status"));
            database.execSQL(sql.replace("${TABLE_NAME}","t_power_bracket").replace("${COLUMN_VERIFY_STATUS}","verify_status"));
            database.execSQL(sql.replace("${TABLE_NAME}","t_power_box").replace("${COLUMN_VERIFY_STATUS}","verify_status"));
        }
    };
    private static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            String sql = null;
            sql = "ALTER TABLE `${TABLE_NAME}` ADD " +
                    "`${COLUMN_IMG_NAME}`   varchar(100);";
            database.execSQL(sql.replace("${TABLE_NAME}","t_power_distributor").replace("${COLUMN_IMG_NAME}","img_name"));
            // Adds two nullable image columns to t_power_span, while img_spot goes to both
            // lighthouse tables. Old rows get NULL.
            database.execSQL(sql.replace("${TABLE_NAME}","t_power_span").replace("${COLUMN_IMG_NAME}","img_pole_number"));
            database.execSQL(sql.replace("${TABLE_NAME}","t_power_span").replace("${COLUMN_IMG_NAME}","img_property"));
            database.execSQL(sql.replace("${TABLE_NAME}","t_power_lighthouse").replace("${COLUMN_IMG_NAME}","img_spot"));
            database.execSQL(sql.replace("${TABLE_NAME}","t_power_light_bridge").replace("${COLUMN_IMG_NAME}","img_spot"));
        }
    };
    private static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            String sql = null;
            sql = "ALTER TABLE `${TABLE_NAME}` ADD COLUMN " +
                    "`${COLUMN_LIGHT_COUNT}`   INTEGER NOT NULL DEFAULT 0;";
            database.execSQL(sql.replace("${TABLE_NAME}","t_power_lighthouse").replace("${COLUMN_LIGHT_COUNT}","light_count"));

            sql = "ALTER TABLE `${TABLE_NAME}` ADD COLUMN " +
                    "`${COLUMN_LIGHT_CAPACITY}`   REAL NOT NULL DEFAULT 0.0;";
            database.execSQL(sql.replace("${TABLE_NAME}","t_power_lighthouse").replace("${COLUMN_LIGHT_CAPACITY}","light_capacity"));


            sql = "ALTER TABLE `${TABLE_NAME}` ADD COLUMN " +
                    "`${COLUMN_LENGTH}`   INTEGER NOT NULL DEFAULT 0;";
            database.execSQL(sql.replace("${TABLE_NAME}","t_power_light_bridge").replace("${COLUMN_LENGTH}","length"));

            sql = "ALTER TABLE `${TABLE_NAME}` ADD COLUMN " +
                    "`${COLUMN_LIGHT_COUNT}`   INTEGER NOT NULL DEFAULT 0;";
            database.execSQL(sql.replace("${TABLE_NAME}","t_power_light_bridge").replace("${COLUMN_LIGHT_COUNT}","light_count"));

            sql = "ALTER TABLE `${TABLE_NAME}` ADD COLUMN " +
                    "`${COLUMN_LIGHT_CAPACITY}`   REAL NOT NULL DEFAULT 0.0;";
            database.execSQL(sql.replace("${TABLE_NAME}","t_power_light_bridge").replace("${COLUMN_LIGHT_CAPACITY}","light_capacity"));

        }
    };
    private static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            String sql = null;
            // IF NOT EXISTS lets this step run on a database that already has the tables. The
            // column list must match the entities, or Room rejects the migrated schema.
            sql = "CREATE TABLE IF NOT EXISTS `${TABLE_NAME}` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`point_id` INTEGER NOT NULL, `name` TEXT, " +
                    "`img_full` TEXT, " +
                    "`desc` TEXT, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)";
            database.execSQL(sql.replace("${TABLE_NAME}","t_water_house"));
            database.execSQL(sql.replace("${TABLE_NAME}","t_water_pump_console"));
            database.execSQL(sql.replace("${TABLE_NAME}","t_water_pool"));
            database.execSQL(sql.replace("${TABLE_NAME}","t_water_source_well"));
            database.execSQL(sql.replace("${TABLE_NAME}","t_water_tower"));
            database.execSQL(sql.replace("${TABLE_NAME}","t_water_break_point"));
            database.execSQL(sql.replace("${TABLE_NAME}","t_water_car_hydrant"));
            database.execSQL(sql.replace("${TABLE_NAME}","t_water_fire_hydrant"));

            // Same layout as above plus item_count. It has no default, which is allowed because
            // the table starts empty.
            sql = "CREATE TABLE IF NOT EXISTS `${TABLE_NAME}` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`point_id` INTEGER NOT NULL, `name` TEXT, " +
                    "`item_count` INTEGER NOT NULL, " +
                    "`img_full` TEXT, " +
                    "`desc` TEXT, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)";
            database.execSQL(sql.replace("${TABLE_NAME}","t_water_pump"));
            database.execSQL(sql.replace("${TABLE_NAME}","t_water_valve_well"));
            database.execSQL(sql.replace("${TABLE_NAME}","t_water_disinfection_device"));

            // Adds icon_type on top of the item_count layout, used for the meter well table only.
            sql = "CREATE TABLE IF NOT EXISTS `${TABLE_NAME}` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`point_id` INTEGER NOT NULL, `name` TEXT, " +
                    "`icon_type` INTEGER NOT NULL, " +
                    "`item_count` INTEGER NOT NULL, " +
                    "`img_full` TEXT, " +
                    "`desc` TEXT, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)";
            database.execSQL(sql.replace("${TABLE_NAME}","t_water_meter_well"));

        }
    };

    private static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            String sql = null;
            sql = "CREATE TABLE IF NOT EXISTS `${TABLE_NAME}` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`point_id` INTEGER NOT NULL, `name` TEXT, " +
                    "`img_full` TEXT, " +
                    "`desc` TEXT, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)";
            database.execSQL(sql.replace("${TABLE_NAME}","t_power_high_customer_point"));
            database.execSQL(sql.replace("${TABLE_NAME}","t_power_high_customer_station"));
        }
    };

}
