/*
 * Stores surveyed power and water assets in a Room database and sends the power assets to a
 * server. Each asset hangs on a point and is tied into lines by network rows. The cache methods
 * save an asset with its point and network on an io thread, and move localTime forward only on
 * rows that checkUpdate finds new or changed. The commit methods stack the asset under its
 * unsynced superior points, run each item with a photo upload and one request, and then adopt the
 * server's ids through move and the stack's id fixes. A serverTime of 0 marks a row the server has
 * not stored yet.
 */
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
import com.lib.comm.logger.Logger;
import com.lib.comm.utils.NetCheckUtil;
import com.lib.railway.power.beans.PowerBoxItem;
import com.lib.railway.power.beans.PowerBracket;
import com.lib.railway.power.beans.PowerBreakPoint;
import com.lib.railway.power.beans.PowerChanger;
import com.lib.railway.power.beans.PowerDistributor;
import com.lib.railway.power.beans.PowerPicture;
import com.lib.railway.utils.JsonPrinter;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import android.text.TextUtils;
import com.lib.railway.net.ApiManager;
import com.lib.railway.net.body.BoxBody;
import com.lib.railway.net.body.BoxItemBody;
import com.lib.railway.net.body.NetworkBody;
import com.lib.railway.net.body.PointBody;
import com.lib.railway.net.req.SaveBoxReq;
import com.lib.railway.net.resp.SaveBoxResp;
import java.util.ArrayList;
import com.lib.railway.net.body.ChangerBody;
import com.lib.railway.net.req.SaveChangerReq;
import com.lib.railway.net.resp.SaveChangerResp;
import java.io.IOException;
import retrofit2.Response;
import com.lib.railway.net.body.PhyPoleBody;
import com.lib.railway.net.body.PictureBody;
import com.lib.railway.net.body.PoleBody;
import com.lib.railway.net.req.SavePoleReq;
import com.lib.railway.net.resp.SavePoleResp;
import retrofit2.Call;
import com.lib.railway.net.body.BracketBody;
import com.lib.railway.net.body.BreakPointBody;
import com.lib.railway.net.req.SaveBracketReq;
import com.lib.railway.net.req.SaveBreakPointReq;
import com.lib.railway.net.resp.SaveBracketResp;
import com.lib.railway.net.resp.SaveBreakPointResp;
import com.lib.railway.net.body.DistributorBody;
import com.lib.railway.net.req.SaveDistributorReq;
import com.lib.railway.net.resp.SaveDistributorResp;
import com.lib.railway.power.beans.PowerRingDistributor;
import com.lib.railway.power.beans.PowerHighCustomerPoint;
import com.lib.railway.power.beans.PowerHighCustomerStation;
import com.lib.railway.power.beans.PowerLightBridge;
import com.lib.railway.power.beans.PowerLighthouse;
import com.lib.railway.power.beans.PowerSpan;
import com.lib.railway.power.beans.PowerSwitcher;
import com.lib.railway.power.water.WaterHouse;
import com.lib.railway.power.water.WaterPump;
import com.lib.railway.power.water.WaterBreakPoint;
import com.lib.railway.power.water.WaterCarHydrant;
import com.lib.railway.power.water.WaterDisinfectionDevice;
import com.lib.railway.power.water.WaterFireHydrant;
import com.lib.railway.power.water.WaterMeterWell;
import com.lib.railway.power.water.WaterPool;
import com.lib.railway.power.water.WaterPumpConsole;
import com.lib.railway.power.water.WaterSourceWell;
import com.lib.railway.power.water.WaterTower;
import com.lib.railway.power.water.WaterValveWell;
import android.os.Environment;
import com.lib.railway.net.resp.FileRespBody;
import com.lib.railway.utils.AuthUtils;
import java.io.File;
import java.util.HashMap;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import com.lib.railway.power.beans.PowerAssetsOwner;
import com.lib.railway.power.beans.PowerCustomer;
import com.lib.railway.power.beans.PowerLine;
import com.lib.railway.power.PowerAssetsOwnerDao;
import com.lib.railway.power.PowerBoxDao;
import com.lib.railway.power.PowerBoxItemDao;
import com.lib.railway.power.PowerBracketDao;
import com.lib.railway.power.PowerBreakPointDao;
import com.lib.railway.power.PowerChangerDao;
import com.lib.railway.power.PowerCustomerDao;
import com.lib.railway.power.PowerDistributorDao;
import com.lib.railway.power.PowerHighCustomerPointDao;
import com.lib.railway.power.PowerHighCustomerStationDao;
import com.lib.railway.power.PowerLightBridgeDao;
import com.lib.railway.power.PowerLighthouseDao;
import com.lib.railway.power.PowerLineDao;
import com.lib.railway.power.PowerNetworkDao;
import com.lib.railway.power.PowerPhyPoleDao;
import com.lib.railway.power.PowerPictureDao;
import com.lib.railway.power.PowerPointDao;
import com.lib.railway.power.PowerPoleDao;
import com.lib.railway.power.PowerRingDistributorDao;
import com.lib.railway.power.PowerSpanDao;
import com.lib.railway.power.PowerSwitcherDao;
import com.lib.railway.power.WaterBreakPointDao;
import com.lib.railway.power.WaterCarHydrantDao;
import com.lib.railway.power.WaterDisinfectionDeviceDao;
import com.lib.railway.power.WaterFireHydrantDao;
import com.lib.railway.power.WaterHouseDao;
import com.lib.railway.power.WaterMeterWellDao;
import com.lib.railway.power.WaterPoolDao;
import com.lib.railway.power.WaterPumpConsoleDao;
import com.lib.railway.power.WaterPumpDao;
import com.lib.railway.power.WaterSourceWellDao;
import com.lib.railway.power.WaterTowerDao;
import com.lib.railway.power.WaterValveWellDao;

/**
 * 铁路电力数据管理器。
 * <p>
 * Room database that also commits power points to the server. Every commit method runs one
 * RxjavaCommitFlow through the same steps: report progress, check the network, fill the commit
 * stack, run the stack, then report the result. Only the stack item built in the third step
 * differs between the methods.
 */
public abstract class RailwayPowerDataSource extends RoomDatabase {
    /**
     * Closes the open database and clears the singleton, so the next getInstance call builds a new
     * object and reopens the same file. A reference obtained before this call still points at the
     * closed object, so callers should ask getInstance again afterwards.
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
        // The boxes come from the box DAO's selectNewCreate query. Each one is checked against the
        // point it hangs on, and any repair is written at once with save, one box at a time.
        List<PowerBox> list = powerBoxDao().selectNewCreate();
        Gson gson = new Gson();
        for(PowerBox powerBox:list){
            // Type 8 is the point type that getPointEntity maps to the box table. A box whose
            // point has any other type is repaired below.
            PowerPoint boxPoint = powerPointDao().selectById(powerBox.getPointId());
            if(boxPoint.getType() != 8){
                // Type 2 is the type whose point id move rewrites in the physical pole table. For
                // such a point the code climbs to the first running pole on that physical pole and
                // uses that pole's point as the anchor. If the physical pole or the running pole
                // is missing, the box is skipped and left on its current point.
                if(boxPoint.getType() == 2){
                    PowerPhyPole phyPole = powerPhyPoleDao().selectByPointId(boxPoint.getId());
                    if(phyPole==null){
                        continue;
                    }
                    // selectByPhyPoleIdLimit returns one pole for the physical pole. Only that
                    // pole's point is used as the anchor, even when several running poles share
                    // the physical pole.
                    PowerPole pole = powerPoleDao().selectByPhyPoleIdLimit(phyPole.getId());
                    if(pole==null){
                        continue;
                    }
                    boxPoint = powerPointDao().selectById(pole.getPointId());
                }
                Log.i("wgg","fixBoxData()--->"+gson.toJson(boxPoint)+"   "+gson.toJson(powerBox));
                // The new box point copies height, accuracy and local time from the anchor and is
                // shifted by 0.00001 degrees in both latitude and longitude, so it does not sit
                // exactly on the anchor. Example: an anchor at 30.12345, 114.50000 gives a box
                // point at 30.12346, 114.50001.
                PowerPoint powerPoint = new PowerPoint();
                powerPoint.setType(8);
                powerPoint.setLat(boxPoint.getLat()+0.00001);
                powerPoint.setLon(boxPoint.getLon()+0.00001);
                powerPoint.setAlt(boxPoint.getAlt());
                powerPoint.setAccuracy(boxPoint.getAccuracy());
                powerPoint.setLocalTime(boxPoint.getLocalTime());
                // save inserts the new point and writes the generated id back onto the object. The
                // box and the network copy below both read that id, so this save has to come
                // first.
                save(powerPoint);


                // Pointing the box at the new point detaches it from the anchor. The anchor point
                // and the rows on it are left as they were.
                powerBox.setPointId(powerPoint.getId());
                save(powerBox);

                // Only the first network row of the anchor is used, and only its line id and local
                // time are copied. The copy names no superior point, so the box point joins the
                // line without a parent. If the anchor has no network, the box point stays outside
                // every line and only an error log records it.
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
    /**
     * Name of the file that Room opens in the app's database directory. Every instance that
     * getInstance builds, including those built after reload, opens this same file.
     */
    public static final String DATABASE_NAME="railway.db";
    /**
     * The listener must be set before the database is first opened if it is to see onCreate and
     * onOpen, because LocalRoomDatabaseLifecycle reads the static field at the moment Room fires
     * its callback. A later call replaces the listener for all later events.
     */
    public static void setDatabaseCallback(DatabaseCallback databaseCallback) {
        mdatabaseCallback = databaseCallback;
    }
    /**
     * Static, so it outlives reload. A listener set once receives the events of every database
     * instance built afterwards.
     */
    private static DatabaseCallback mdatabaseCallback;
    /**
     * The singleton that getInstance builds and returns. reload closes it and sets it back to
     * null.
     */
    private static RailwayPowerDataSource sInstance;
    /**
     * Application context captured on the first build. The commit and cache flows hand it to their
     * stack items for network checks, and the request code uses it to read the user token and the
     * company id.
     */
    private static Context context;

    /**
     * Replaced each time a new instance is built and passed on to the lifecycle callback.
     */
    private static MainHandler handler;
    /**
     * Handler bound to whatever looper it is given; getInstance passes the main looper. Its switch
     * knows only the three message codes declared here.
     */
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
    /**
     * Builds the database once and returns the same object afterwards. The method is synchronized
     * on the class, so two threads calling it together cannot build two instances. While an
     * instance exists, the context passed on later calls is ignored. Room opens the file lazily,
     * on the first query or through initDatabase, not during this build.
     */
    public static synchronized RailwayPowerDataSource getInstance(Context context) {
        if (sInstance == null) {
            // The handler takes the caller's main looper, while the stored context is reduced to
            // the application context on the next line so the singleton does not hold an Activity.
            handler = new MainHandler(context.getMainLooper());
            RailwayPowerDataSource.context = context.getApplicationContext();
            // allowMainThreadQueries lets Room run the DAO calls in save, checkUpdate, delete and
            // the other helpers on the main thread without throwing. Migrations are registered for
            // 1 to 2 and for 3 to 4 through 6 to 7. When Room finds no chain of registered
            // migrations reaching the current version, fallbackToDestructiveMigration drops and
            // recreates every table and the local data is lost.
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

    /**
     * Listener for database lifecycle events, registered through setDatabaseCallback.
     * LocalRoomDatabaseLifecycle forwards Room's onCreate and onOpen to it.
     */
    public interface DatabaseCallback{
        void onCreate();
        void onOpen();
        void onUpgrade(int oldVersion, int newVersion);

    }
    /**
     * Room callback that relays lifecycle events to the static listener. It reads
     * mdatabaseCallback each time an event fires, so a listener set after getInstance but before
     * the first open still receives them. The handler it keeps is the one getInstance created.
     */
    public static class LocalRoomDatabaseLifecycle extends RoomDatabase.Callback {
        private MainHandler handler;
        public LocalRoomDatabaseLifecycle(MainHandler handler){
            this.handler = handler;
        }
        /**
         * Room calls this once, when the database file is first created and before onOpen. The
         * listener runs on whichever thread caused the open, which is the calling thread when
         * initDatabase is used.
         */
        @Override
        public void onCreate(@NonNull SupportSQLiteDatabase db) {
            super.onCreate(db);
            if(mdatabaseCallback!=null){
                mdatabaseCallback.onCreate();
            }
        }
        /**
         * Runs every time the file is opened, including the first time and again after each
         * reload.
         */
        @Override
        public void onOpen(@NonNull SupportSQLiteDatabase db) {
            super.onOpen(db);
            if(mdatabaseCallback!=null){
                mdatabaseCallback.onOpen();
            }

        }
        /**
         * Room calls this after fallbackToDestructiveMigration has dropped the tables. Only the
         * superclass handling runs, and nothing is passed to the listener.
         */
        @Override
        public void onDestructiveMigration(@NonNull SupportSQLiteDatabase db) {
            super.onDestructiveMigration(db);

        }
    }
    /**
     * Works on sInstance rather than this, so it must be called after getInstance has built the
     * singleton, normally on the object getInstance returned.
     */
    public void initDatabase(){
        // Asking for a readable database forces Room to open the file now. That runs any migration
        // and the onCreate or onOpen callbacks before fixBoxData queries the tables.
        sInstance.getOpenHelper().getReadableDatabase();
        fixBoxData();
    }
    /**
     * Adds a verify_status column to nine power tables. In ALTER TABLE ADD, SQLite accepts a NOT
     * NULL column only when it has a default, so existing rows receive 0.
     */
    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            String sql = null;
            // The placeholders are swapped with String.replace, which replaces literal text rather
            // than a pattern. Example: the t_power_box call yields ALTER TABLE `t_power_box` ADD
            // `verify_status` INTEGER NOT NULL DEFAULT 0.
            sql = "ALTER TABLE `${TABLE_NAME}` ADD " +
                    "`${COLUMN_VERIFY_STATUS}`   INTEGER NOT NULL DEFAULT 0";
            // One execSQL per table. Each call starts again from the untouched template, because
            // replace returns a new string and leaves sql unchanged.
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
    /**
     * Adds nullable text columns that hold photo names. After migrating, Room compares each table
     * with its entity class and fails to open the database on a mismatch, so every added column
     * must match a field of that entity.
     */
    private static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            String sql = null;
            // Without NOT NULL no default is needed: existing rows get NULL in the new column.
            sql = "ALTER TABLE `${TABLE_NAME}` ADD " +
                    "`${COLUMN_IMG_NAME}`   varchar(100);";
            database.execSQL(sql.replace("${TABLE_NAME}","t_power_distributor").replace("${COLUMN_IMG_NAME}","img_name"));
            // t_power_span receives two columns from the same template: img_pole_number here and
            // img_property on the next line.
            database.execSQL(sql.replace("${TABLE_NAME}","t_power_span").replace("${COLUMN_IMG_NAME}","img_pole_number"));
            database.execSQL(sql.replace("${TABLE_NAME}","t_power_span").replace("${COLUMN_IMG_NAME}","img_property"));
            database.execSQL(sql.replace("${TABLE_NAME}","t_power_lighthouse").replace("${COLUMN_IMG_NAME}","img_spot"));
            database.execSQL(sql.replace("${TABLE_NAME}","t_power_light_bridge").replace("${COLUMN_IMG_NAME}","img_spot"));
        }
    };
    /**
     * Adds count and capacity columns to lighthouses and light bridges, plus a length column to
     * light bridges. Each NOT NULL column carries a default so that existing rows stay valid.
     */
    private static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            String sql = null;
            sql = "ALTER TABLE `${TABLE_NAME}` ADD COLUMN " +
                    "`${COLUMN_LIGHT_COUNT}`   INTEGER NOT NULL DEFAULT 0;";
            // This statement uses ADD COLUMN, while the earlier migrations use plain ADD. SQLite
            // treats the COLUMN keyword as optional, so both forms add a column.
            database.execSQL(sql.replace("${TABLE_NAME}","t_power_lighthouse").replace("${COLUMN_LIGHT_COUNT}","light_count"));

            // The template is reassigned for each column type: REAL with default 0.0 for the
            // capacities, INTEGER with default 0 for the counts and the length.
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
    /**
     * Creates the water tables in three shapes. Eight tables have a name and one photo, three add
     * item_count, and t_water_meter_well also adds icon_type. IF NOT EXISTS lets the statement run
     * without error on a file where the table is already there.
     */
    private static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            String sql = null;
            // All three shapes share an autoincrement id, a NOT NULL point_id, two NOT NULL
            // timestamp columns, and verify_status defaulting to 0.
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

            // Same layout as the first shape with an item_count column before img_full. It is used
            // for the pump, the valve well and the disinfection device.
            sql = "CREATE TABLE IF NOT EXISTS `${TABLE_NAME}` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`point_id` INTEGER NOT NULL, `name` TEXT, " +
                    "`item_count` INTEGER NOT NULL, " +
                    "`img_full` TEXT, " +
                    "`desc` TEXT, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)";
            database.execSQL(sql.replace("${TABLE_NAME}","t_water_pump"));
            database.execSQL(sql.replace("${TABLE_NAME}","t_water_valve_well"));
            database.execSQL(sql.replace("${TABLE_NAME}","t_water_disinfection_device"));

            // Only t_water_meter_well uses this shape, which adds icon_type ahead of item_count.
            sql = "CREATE TABLE IF NOT EXISTS `${TABLE_NAME}` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`point_id` INTEGER NOT NULL, `name` TEXT, " +
                    "`icon_type` INTEGER NOT NULL, " +
                    "`item_count` INTEGER NOT NULL, " +
                    "`img_full` TEXT, " +
                    "`desc` TEXT, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)";
            database.execSQL(sql.replace("${TABLE_NAME}","t_water_meter_well"));

        }
    };

    /**
     * Creates the two high customer tables with the same columns as the simplest water table
     * shape.
     */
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



    // The commit flows report through their last step. An error thrown by any step is passed to
    // the listener instead of RxJava's global handler.
    private static final Consumer<RxjavaCommitFlow> COMMIT_END = new Consumer<RxjavaCommitFlow>() {
        @Override
        public void accept(RxjavaCommitFlow flow) throws Exception {
        }
    };

    /**
     * Builds the error consumer that every commit chain passes to subscribe. An exception thrown
     * in any step ends the chain here, including a RuntimeException that a runStack method does
     * not catch. It is logged, and the listener receives one fixed failure message instead of the
     * item's own message.
     */
    private static Consumer<Throwable> commitError(final OnSaveCallback listener) {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Logger.w(throwable, "");
                if (null != listener) {
                    listener.onError("提交失败");
                }
            }
        };
    }

    /**
     * Progress listener for the cache and commit methods. onProgressing arrives first on the main
     * thread, followed by onFinish or onError, also on the main thread. A commit refused for lack
     * of sign-in calls onError directly, without onProgressing.
     */
    public interface OnSaveCallback {
        void onFinish();

        void onError(String msg);

        void onProgressing();
    }

    /**
     * Commits one changer with its point and network, together with any superior points along its
     * network that the server has not stored yet. The method returns at once: the work runs on an
     * io thread and the result comes back through callback on the main thread.
     */
    public void commitChanger(PowerPoint point, PowerChanger changer, PowerNetwork network, OnSaveCallback callback) {
        Logger.i("commitChanger--->");
        // When no user is signed in, the callback receives onError immediately on the calling
        // thread, and no flow is started.
        if (!ProServerManager.getInstance(context).isSignIn()) {
            if (callback != null)
                callback.onError("请先登录");
            return;
        }
        // The flow object carries the stack, the break and finish flags and the message from one
        // step to the next. Each step reads the flags that the previous step left.
        RxjavaCommitFlow commitFlow = new RxjavaCommitFlow();
        commitFlow.setContext(context);
        // subscribeOn the main thread makes the emission, and so the onProgressing step, run on
        // the main looper even when commitChanger is called from a background thread.
        Observable.just(commitFlow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        if (callback != null) {
                            callback.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        // The connectivity check runs before anything is read or sent. On failure
                        // the flow is marked broken; every later step tests that flag and passes
                        // the flow on untouched, so the last step reports this message.
                        if (!NetCheckUtil.checkNet(commitFlow.getContext())) {
                            commitFlow.setFlowBreaked(true);
                            commitFlow.setMsg("网络异常，请检查手机网络");
                            return;
                        }
                    }
                })
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        // Returning here keeps a failed network check from filling the stack.
                        if (commitFlow.isFlowBreaked())
                            return;
                        // Unlike the items initStack pushes, this item is not marked needLoad. It
                        // carries the point, network and changer passed in by the caller.
                        StackItemChanger changerItem = new StackItemChanger();
                        changerItem.setContext(commitFlow.getContext());
                        changerItem.setPoint(point);
                        changerItem.setNetwork(network);
                        changerItem.setChanger(changer);
                        // The item is pushed before initStack, so it sits at the bottom and is
                        // popped last, after every superior point above it has been committed.
                        // Example: the changer hangs under unsynced point P, which hangs under
                        // unsynced point G. The pushes are changer, P, G, and the pops run G, P,
                        // changer.
                        commitFlow.getStack().push(changerItem);
                        //初始化存储堆栈
                        initStack(commitFlow.getContext(), commitFlow.getStack(), network);
                    }
                })
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        if (commitFlow.isFlowBreaked())
                            return;
                        // Items are popped one at a time. A run may rewrite ids inside the items
                        // still waiting on the stack, so each popped item already carries the ids
                        // that its predecessors received.
                        while (!commitFlow.getStack().empty()) {
                            StackItem stackItem = commitFlow.getStack().pop();
                            int retry = 0;
                            // each item is tried up to three times
                            do {
                                stackItem.setBroken(false);
                                runStack(commitFlow.getStack(), stackItem);
                            } while (!stackItem.isFinished() && ++retry < 3);
                            // After three failed runs the whole flow stops. Items still on the
                            // stack are not sent, while items committed earlier in this loop keep
                            // their server ids in the database. The message reported is the one
                            // the failing item set on its last run.
                            if (!stackItem.isFinished()) {
                                commitFlow.setFlowBreaked(true);
                                commitFlow.setMsg(stackItem.getMsg());
                                return;
                            }
                        }
                        // Reached only when every item finished, including the case where the
                        // stack held nothing but the changer.
                        commitFlow.setFlowFinished(true);
                        return;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        // Runs on the main thread. The finished flag is tested first; the break
                        // flag matters only when the stack did not complete.
                        if (commitFlow.isFlowFinished()) {
                            if (null != callback)
                                callback.onFinish();
                            return;
                        }
                        if (commitFlow.isFlowBreaked()) {
                            if (null != callback)
                                callback.onError(commitFlow.getMsg());
                            return;
                        }
                    }
                })
                .subscribe(COMMIT_END, commitError(callback));
    }

    /**
     * Commits a running pole with its physical pole, both points, its pictures and its network,
     * after any unsynced superior points. The threads and step order match commitChanger, but the
     * flow starts without a sign-in test; the bearer token sent later is read from
     * ProServerManager when each request is built.
     */
    public void commitPole(PowerPoint point, PowerPole pole, PowerPoint phyPoint, PowerPhyPole phyPole, List<PowerPicture> pictures, PowerNetwork network, OnSaveCallback callback) {
        Logger.i("commitPole--->");
        RxjavaCommitFlow commitFlow = new RxjavaCommitFlow();
        commitFlow.setContext(context);
        Observable.just(commitFlow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        if (callback != null) {
                            callback.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        // If this check fails, nothing is read from the database and no photo is
                        // uploaded.
                        if (!NetCheckUtil.checkNet(commitFlow.getContext())) {
                            commitFlow.setFlowBreaked(true);
                            commitFlow.setMsg("网络异常，请检查手机网络");
                            return;
                        }
                    }
                })
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        if (commitFlow.isFlowBreaked())
                            return;
                        // The pole item needs both points. The running pole's point goes into
                        // point and the physical pole's point into phyPoint, and runStack sends
                        // them as two separate point bodies.
                        StackItemPole poleItem = new StackItemPole();
                        poleItem.setContext(commitFlow.getContext());
                        poleItem.setPoint(point);
                        poleItem.setNetwork(network);
                        poleItem.setPole(pole);
                        poleItem.setPhyPoint(phyPoint);
                        poleItem.setPhyPole(phyPole);
                        poleItem.setPictures(pictures);
                        // Only the network passed in is followed upward, so the superior chain
                        // comes from the running pole's network. The physical pole's point is not
                        // walked.
                        commitFlow.getStack().push(poleItem);
                        //初始化存储堆栈
                        initStack(commitFlow.getContext(), commitFlow.getStack(), network);
                    }
                })
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        if (commitFlow.isFlowBreaked())
                            return;
                        while (!commitFlow.getStack().empty()) {
                            // Items popped here may be superior point items built by initStack,
                            // which load their own rows. The pole itself comes last.
                            StackItem stackItem = commitFlow.getStack().pop();
                            int retry = 0;
                            // each item is tried up to three times
                            do {
                                stackItem.setBroken(false);
                                runStack(commitFlow.getStack(), stackItem);
                            } while (!stackItem.isFinished() && ++retry < 3);
                            // For a pole flow the failing item may be one of the superior items.
                            // Its message then names what was missing for that superior point, for
                            // example its network row.
                            if (!stackItem.isFinished()) {
                                commitFlow.setFlowBreaked(true);
                                commitFlow.setMsg(stackItem.getMsg());
                                return;
                            }
                        }
                        commitFlow.setFlowFinished(true);
                        return;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        if (commitFlow.isFlowFinished()) {
                            if (null != callback)
                                callback.onFinish();
                            return;
                        }
                        if (commitFlow.isFlowBreaked()) {
                            if (null != callback)
                                callback.onError(commitFlow.getMsg());
                            return;
                        }
                    }
                })
                .subscribe(COMMIT_END, commitError(callback));
    }

    /**
     * Commits a distributor with its point and network, superior points first. As in commitPole,
     * the flow starts without a sign-in test.
     */
    public void commitDistributor(PowerPoint point, PowerDistributor distributor, PowerNetwork network, OnSaveCallback callback) {
        Logger.i("commitDistributor--->");
        RxjavaCommitFlow commitFlow = new RxjavaCommitFlow();
        commitFlow.setContext(context);
        Observable.just(commitFlow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        if (callback != null) {
                            callback.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        // The check is made on the io thread, after onProgressing has already been
                        // sent on the main thread.
                        if (!NetCheckUtil.checkNet(commitFlow.getContext())) {
                            commitFlow.setFlowBreaked(true);
                            commitFlow.setMsg("网络异常，请检查手机网络");
                            return;
                        }
                    }
                })
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        if (commitFlow.isFlowBreaked())
                            return;
                        // Built from the caller's point, network and distributor. runStack
                        // replaces a local photo name with the server uri before it builds the
                        // request.
                        StackItemDistributor distributorItem = new StackItemDistributor();
                        distributorItem.setContext(commitFlow.getContext());
                        distributorItem.setPoint(point);
                        distributorItem.setNetwork(network);
                        distributorItem.setDistributor(distributor);
                        commitFlow.getStack().push(distributorItem);
                        //初始化存储堆栈
                        initStack(commitFlow.getContext(), commitFlow.getStack(), network);
                    }
                })
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        if (commitFlow.isFlowBreaked())
                            return;
                        while (!commitFlow.getStack().empty()) {
                            // The stack is read again on every turn rather than copied once,
                            // because a committed item can fix ids held by the items beneath it.
                            StackItem stackItem = commitFlow.getStack().pop();
                            int retry = 0;
                            // each item is tried up to three times
                            do {
                                stackItem.setBroken(false);
                                runStack(commitFlow.getStack(), stackItem);
                            } while (!stackItem.isFinished() && ++retry < 3);
                            // A distributor that fails after three runs leaves its superior points
                            // committed if they came first; they are not rolled back.
                            if (!stackItem.isFinished()) {
                                commitFlow.setFlowBreaked(true);
                                commitFlow.setMsg(stackItem.getMsg());
                                return;
                            }
                        }
                        commitFlow.setFlowFinished(true);
                        return;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        // The final callback sees the same flow instance that the io steps
                        // modified; observeOn only moves the work to the main thread.
                        if (commitFlow.isFlowFinished()) {
                            if (null != callback)
                                callback.onFinish();
                            return;
                        }
                        if (commitFlow.isFlowBreaked()) {
                            if (null != callback)
                                callback.onError(commitFlow.getMsg());
                            return;
                        }
                    }
                })
                .subscribe(COMMIT_END, commitError(callback));
    }

    /**
     * Commits a break point with its point and network, superior points first, and reports the
     * outcome to callback on the main thread.
     */
    public void commitBreakPoint(PowerPoint point, PowerBreakPoint breakpoint, PowerNetwork network, OnSaveCallback callback) {
        Logger.i("commitBreakPoint--->");
        RxjavaCommitFlow commitFlow = new RxjavaCommitFlow();
        commitFlow.setContext(context);
        Observable.just(commitFlow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        if (callback != null) {
                            callback.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        // The same device-level check is made again inside runStack on each
                        // attempt, because the network can drop between items.
                        if (!NetCheckUtil.checkNet(commitFlow.getContext())) {
                            commitFlow.setFlowBreaked(true);
                            commitFlow.setMsg("网络异常，请检查手机网络");
                            return;
                        }
                    }
                })
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        if (commitFlow.isFlowBreaked())
                            return;
                        // The break point item carries the caller's objects directly; it is not
                        // marked needLoad.
                        StackItemBreakPoint breakpointItem = new StackItemBreakPoint();
                        breakpointItem.setContext(commitFlow.getContext());
                        breakpointItem.setPoint(point);
                        breakpointItem.setNetwork(network);
                        breakpointItem.setBreakPoint(breakpoint);
                        // Pushed ahead of initStack so that the superior points stacked above it
                        // are popped and sent first.
                        commitFlow.getStack().push(breakpointItem);
                        //初始化存储堆栈
                        initStack(commitFlow.getContext(), commitFlow.getStack(), network);
                    }
                })
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        if (commitFlow.isFlowBreaked())
                            return;
                        while (!commitFlow.getStack().empty()) {
                            // A popped item is cleared of its broken flag before every run, so a
                            // failure on one attempt does not carry over to the next.
                            StackItem stackItem = commitFlow.getStack().pop();
                            int retry = 0;
                            // each item is tried up to three times
                            do {
                                stackItem.setBroken(false);
                                runStack(commitFlow.getStack(), stackItem);
                            } while (!stackItem.isFinished() && ++retry < 3);
                            // The failing item's message replaces any earlier message on the flow
                            // before the final step reports it.
                            if (!stackItem.isFinished()) {
                                commitFlow.setFlowBreaked(true);
                                commitFlow.setMsg(stackItem.getMsg());
                                return;
                            }
                        }
                        commitFlow.setFlowFinished(true);
                        return;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        // At most one of the two callbacks fires, depending on which flag the io
                        // steps set.
                        if (commitFlow.isFlowFinished()) {
                            if (null != callback)
                                callback.onFinish();
                            return;
                        }
                        if (commitFlow.isFlowBreaked()) {
                            if (null != callback)
                                callback.onError(commitFlow.getMsg());
                            return;
                        }
                    }
                })
                .subscribe(COMMIT_END, commitError(callback));
    }

    /**
     * Commits a wall bracket with its point and network, superior points first.
     */
    public void commitBracket(PowerPoint point, PowerBracket bracket, PowerNetwork network, OnSaveCallback callback) {
        Logger.i("commitBracket--->");
        RxjavaCommitFlow commitFlow = new RxjavaCommitFlow();
        commitFlow.setContext(context);
        Observable.just(commitFlow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        if (callback != null) {
                            callback.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        // A failed check here leaves the stack empty and the flow broken.
                        if (!NetCheckUtil.checkNet(commitFlow.getContext())) {
                            commitFlow.setFlowBreaked(true);
                            commitFlow.setMsg("网络异常，请检查手机网络");
                            return;
                        }
                    }
                })
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        if (commitFlow.isFlowBreaked())
                            return;
                        // Point, network and bracket come straight from the caller; runStack swaps
                        // the local photo name for the server uri before sending.
                        StackItemBracket bracketItem = new StackItemBracket();
                        bracketItem.setContext(commitFlow.getContext());
                        bracketItem.setPoint(point);
                        bracketItem.setNetwork(network);
                        bracketItem.setBracket(bracket);
                        // As in the other commits, this item lies at the bottom of the stack.
                        commitFlow.getStack().push(bracketItem);
                        //初始化存储堆栈
                        initStack(commitFlow.getContext(), commitFlow.getStack(), network);
                    }
                })
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        if (commitFlow.isFlowBreaked())
                            return;
                        while (!commitFlow.getStack().empty()) {
                            // Each popped item goes through the same three-attempt loop, whatever
                            // its type.
                            StackItem stackItem = commitFlow.getStack().pop();
                            int retry = 0;
                            // each item is tried up to three times
                            do {
                                stackItem.setBroken(false);
                                runStack(commitFlow.getStack(), stackItem);
                            } while (!stackItem.isFinished() && ++retry < 3);
                            // The bracket flow stops at the first item that still fails after
                            // three runs.
                            if (!stackItem.isFinished()) {
                                commitFlow.setFlowBreaked(true);
                                commitFlow.setMsg(stackItem.getMsg());
                                return;
                            }
                        }
                        commitFlow.setFlowFinished(true);
                        return;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        // The listener receives onFinish only when every item on the stack
                        // finished.
                        if (commitFlow.isFlowFinished()) {
                            if (null != callback)
                                callback.onFinish();
                            return;
                        }
                        if (commitFlow.isFlowBreaked()) {
                            if (null != callback)
                                callback.onError(commitFlow.getMsg());
                            return;
                        }
                    }
                })
                .subscribe(COMMIT_END, commitError(callback));
    }

    /**
     * Commits a box with its items, point and network, superior points first. As in commitChanger,
     * a signed-out user gets onError at once.
     */
    public void commitBox(PowerPoint point, PowerBox box, List<PowerBoxItem> boxItems, PowerNetwork network, OnSaveCallback callback) {
        Logger.i("commitBox--->");
        // The sign-in test runs on the caller's thread before any Rx work is set up.
        if (!ProServerManager.getInstance(context).isSignIn()) {
            if (callback != null)
                callback.onError("请先登录");
            return;
        }
        // A new flow per call, so two commits running at once never share a stack.
        RxjavaCommitFlow commitFlow = new RxjavaCommitFlow();
        commitFlow.setContext(context);
        Observable.just(commitFlow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        if (callback != null) {
                            callback.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        // No photo or box item is touched when the device has no network.
                        if (!NetCheckUtil.checkNet(commitFlow.getContext())) {
                            commitFlow.setFlowBreaked(true);
                            commitFlow.setMsg("网络异常，请检查手机网络");
                            return;
                        }
                    }
                })
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        if (commitFlow.isFlowBreaked())
                            return;
                        // A box item is built and pushed even when boxItems is empty. runStack
                        // then sends a box with an empty item list.
                        StackItemBox boxItem = new StackItemBox();
                        boxItem.setContext(commitFlow.getContext());
                        boxItem.setPoint(point);
                        boxItem.setNetwork(network);
                        boxItem.setBox(box);
                        // The items travel with the box: runStack uploads each item's number photo
                        // and sends all of them in the same request.
                        boxItem.setBoxItems(boxItems);
                        // The box sits at the bottom of the stack, with its superior points pushed
                        // above it by initStack.
                        commitFlow.getStack().push(boxItem);
                        //初始化存储堆栈
                        initStack(commitFlow.getContext(), commitFlow.getStack(), network);
                    }
                })
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        if (commitFlow.isFlowBreaked())
                            return;
                        // Items popped later may be the box itself, committed only after every
                        // superior point succeeded.
                        while (!commitFlow.getStack().empty()) {
                            StackItem stackItem = commitFlow.getStack().pop();
                            int retry = 0;
                            // each item is tried up to three times
                            do {
                                stackItem.setBroken(false);
                                runStack(commitFlow.getStack(), stackItem);
                            } while (!stackItem.isFinished() && ++retry < 3);
                            // The box and its items are not sent if a superior point keeps
                            // failing.
                            if (!stackItem.isFinished()) {
                                commitFlow.setFlowBreaked(true);
                                commitFlow.setMsg(stackItem.getMsg());
                                return;
                            }
                        }
                        commitFlow.setFlowFinished(true);
                        return;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow commitFlow) throws Exception {
                        // The last step runs on the main thread whether the stack completed or
                        // broke.
                        if (commitFlow.isFlowFinished()) {
                            if (null != callback)
                                callback.onFinish();
                            return;
                        }
                        if (commitFlow.isFlowBreaked()) {
                            if (null != callback)
                                callback.onError(commitFlow.getMsg());
                            return;
                        }
                    }
                })
                .subscribe(COMMIT_END, commitError(callback));
    }

    // Walks up the superior points of the network and pushes every one not yet on the server,
    // so that it is loaded and committed before the item itself.
    private void initStack(Context context, CommitStack stack, PowerNetwork network) {
        PowerNetwork net = network;
        // The walk ends when there is no network row or its superPointId is 0.
        while (null != net && 0 != net.getSuperPointId()) {
            // Meeting a superior point id that is already on the stack stops the walk; the stack's
            // contains is asked with the point id.
            if (stack.contains(net.getSuperPointId()))
                return;
            // A superior point that is missing, or that already has a server time, needs no
            // commit. The walk stops there and points above it are not examined.
            PowerPoint point = powerPointDao().selectById(net.getSuperPointId());
            if (null == point || 0 != point.getServerTime())
                break;
            Log.d("qtx", "superPoint()-->" + JsonPrinter.printf(network));
            // Point types map to stack items as follows: 1 StackItemChanger, 3 StackItemPole, 4
            // StackItemDistributor, 5 StackItemRingDistributor, 6 StackItemSwitcher, 7
            // StackItemBreakPoint, 8 StackItemBox, 9 StackItemBracket. Each item gets only the
            // context, the point id and needLoad, and reads the rest from the database when it
            // runs.
            switch (point.getType()) {
                case 8:
                    StackItemBox boxItem = new StackItemBox();
                    boxItem.setContext(context);
                    boxItem.setNeedLoad(true);
                    boxItem.setLoadPointId(point.getId());
                    stack.push(boxItem);
                    break;
                case 9:
                    StackItemBracket bracketItem = new StackItemBracket();
                    bracketItem.setContext(context);
                    bracketItem.setNeedLoad(true);
                    bracketItem.setLoadPointId(point.getId());
                    stack.push(bracketItem);
                    break;
                case 1:
                    StackItemChanger changerItem = new StackItemChanger();
                    changerItem.setContext(context);
                    changerItem.setNeedLoad(true);
                    changerItem.setLoadPointId(point.getId());
                    stack.push(changerItem);
                    break;
                case 7:
                    StackItemBreakPoint breakpointItem = new StackItemBreakPoint();
                    breakpointItem.setContext(context);
                    breakpointItem.setNeedLoad(true);
                    breakpointItem.setLoadPointId(point.getId());
                    stack.push(breakpointItem);
                    break;
                case 3:
                    StackItemPole poleItem = new StackItemPole();
                    poleItem.setContext(context);
                    poleItem.setNeedLoad(true);
                    poleItem.setLoadPointId(point.getId());
                    stack.push(poleItem);
                    break;
                case 4:
                    StackItemDistributor distributorItem = new StackItemDistributor();
                    distributorItem.setContext(context);
                    distributorItem.setNeedLoad(true);
                    distributorItem.setLoadPointId(point.getId());
                    stack.push(distributorItem);
                    break;
                case 5:
                    StackItemRingDistributor ringDistributorItem = new StackItemRingDistributor();
                    ringDistributorItem.setContext(context);
                    ringDistributorItem.setNeedLoad(true);
                    ringDistributorItem.setLoadPointId(point.getId());
                    stack.push(ringDistributorItem);
                    break;
                case 6:
                    StackItemSwitcher switcherItem = new StackItemSwitcher();
                    switcherItem.setContext(context);
                    switcherItem.setNeedLoad(true);
                    switcherItem.setLoadPointId(point.getId());
                    stack.push(switcherItem);
                    break;
                // Other types, including type 2 and the water and customer types, push nothing,
                // but the walk still continues to their superior point.
                default:
                    break;
            }
            // Moves up one level through the first network row of the current point. The loop test
            // then checks that row's superior point.
            net = powerNetworkDao().selectByPointIdLimit(point.getId());
        }
    }

    /**
     * Dispatches on the runtime class to the overloads below. The casts make Java choose the
     * specific overload at compile time; without them each call would resolve back to this method.
     * An item of any other class is marked broken with an unknown-task message, so the retry loop
     * fails it after three runs.
     */
    private void runStack(CommitStack stack, StackItem stackItem) {
        if (stackItem == null)
            return;
        if (stackItem instanceof StackItemPole) {
            runStack(stack, (StackItemPole) stackItem);
        } else if (stackItem instanceof StackItemBox) {
            runStack(stack, (StackItemBox) stackItem);
        } else if (stackItem instanceof StackItemChanger) {
            runStack(stack, (StackItemChanger) stackItem);
        } else if (stackItem instanceof StackItemBracket) {
            runStack(stack, (StackItemBracket) stackItem);
        } else if (stackItem instanceof StackItemBreakPoint) {
            runStack(stack, (StackItemBreakPoint) stackItem);
        } else if (stackItem instanceof StackItemDistributor) {
            runStack(stack, (StackItemDistributor) stackItem);
        } else if (stackItem instanceof StackItemRingDistributor) {
            runStack(stack, (StackItemRingDistributor) stackItem);
        } else if (stackItem instanceof StackItemSwitcher) {
            runStack(stack, (StackItemSwitcher) stackItem);
        } else {
            stackItem.setMsg("未知任务");
            stackItem.setBroken(true);
        }
    }


    /**
     * Sends one box with its point, network and items, then adopts the ids and timestamps the
     * server returns. A failure sets broken and a message on the item and returns; success sets
     * finished. It runs once per attempt, so every step here may repeat up to three times for the
     * same item.
     */
    private void runStack(CommitStack stack, StackItemBox flow) {
        // Checked on every attempt, because the network may have dropped since the previous one.
        if (!NetCheckUtil.checkNet(flow.getContext())) {
            flow.setBroken(true);
            flow.setMsg("网络异常，请检查手机网络");
            return;
        }
        // Items pushed by initStack hold only a point id. The point, its first network, the box on
        // it and the box's items are read from the database here, on every attempt.
        if (flow.isNeedLoad()) {
            PowerPoint loadPoint = powerPointDao().selectById(flow.getLoadPointId());
            PowerNetwork loadNetwork = powerNetworkDao().selectByPointIdLimit(loadPoint.getId());
            // A superior point with no network row cannot be committed, so the item breaks with
            // the lost network message.
            if (loadNetwork == null) {
                flow.setBroken(true);
                flow.setMsg("台区（台变、给水所）丢失");
                return;
            }
            PowerBox box = powerBoxDao().selectByPointId(loadPoint.getId());
            // No box on the point means its data is gone; the item breaks before anything is
            // uploaded.
            if (box == null) {
                flow.setBroken(true);
                flow.setMsg("数据丢失");
                return;
            }
            // Items are read by the box's local id. An empty list still lets the box be sent.
            List<PowerBoxItem> boxItems = powerBoxItemDao().selectByBoxId(box.getId());
            flow.setPoint(loadPoint);
            flow.setNetwork(loadNetwork);
            flow.setBox(box);
            flow.setBoxItems(boxItems);
        }
        // From here on the same code handles loaded items and caller-supplied items.
        PowerPoint po = flow.getPoint();
        PowerNetwork ntw = flow.getNetwork();
        List<PowerBoxItem> bis = flow.getBoxItems();
        PowerBox pbo = flow.getBox();

        //第 1 步  提交图片
        // 提交图片到服务器
        if (!TextUtils.isEmpty(pbo.getImageFull()) && !pbo.getImageFull().startsWith("http")) {
            // A photo field that is empty, or that already starts with http, is left alone.
            // Anything else is taken as a file name in the local photo folder and replaced by the
            // uri uploadFileSync returns. On a retry of a loaded item the fields are read again
            // from the database and still hold file names, so they go through uploadFileSync
            // again, which first asks the server by MD5.
            String url = uploadFileSync(pbo.getImageFull(), ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
            // A failed upload leaves broken set by uploadFileSync and stops before any request is
            // built. Photos uploaded earlier in this attempt keep their new uri only in memory.
            if (flow.isBroken())
                return;
            pbo.setImageFull(url);

        }
        if (!TextUtils.isEmpty(pbo.getImageItems()) && !pbo.getImageItems().startsWith("http")) {
            String url = uploadFileSync(pbo.getImageItems(), ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
            if (flow.isBroken())
                return;
            pbo.setImageItems(url);
        }
        if (!TextUtils.isEmpty(pbo.getImageNumber()) && !pbo.getImageNumber().startsWith("http")) {
            String url = uploadFileSync(pbo.getImageNumber(), ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
            if (flow.isBroken())
                return;
            pbo.setImageNumber(url);
        }
        if (!TextUtils.isEmpty(pbo.getImageSuper()) && !pbo.getImageSuper().startsWith("http")) {
            String url = uploadFileSync(pbo.getImageSuper(), ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
            if (flow.isBroken())
                return;
            pbo.setImageSuper(url);
        }

        // Each box item's number photo follows the same rule, and one failure stops the whole box.
        for (PowerBoxItem item : bis) {
            if (!TextUtils.isEmpty(item.getImageNumber()) && !item.getImageNumber().startsWith("http")) {
                String url = uploadFileSync(item.getImageNumber(), ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
                if (flow.isBroken())
                    return;
                item.setImageNumber(url);
            }
        }
        SaveBoxReq req = new SaveBoxReq();

        // 第二步  生成数据结构
        PointBody pointBody = new PointBody();
        // A row the server has never stored (serverTime 0) is sent with id 0 so that the server
        // assigns one. A synced row sends its own id so that the server updates it. Example: local
        // point 12 with serverTime 0 goes out as id 0; after its sync it goes out as 12.
        pointBody.setId(po.getServerTime() == 0 ? 0 : po.getId());
        pointBody.setType(po.getType());
        pointBody.setLat(po.getLat());
        pointBody.setLon(po.getLon());
        pointBody.setAlt(po.getAlt());
        pointBody.setAccuracy(po.getAccuracy());
        pointBody.setTimestamp(po.getLocalTime());

        NetworkBody networkBody = new NetworkBody();
        networkBody.setId(ntw.getServerTime() == 0 ? 0 : ntw.getId());
        networkBody.setLine_id(ntw.getLineId());
        // The network refers to the id in the point body, so for a new point it also sends 0.
        networkBody.setPoint_id(pointBody.getId());
        networkBody.setSuper_line_id(ntw.getSuperLineId());
        networkBody.setSuper_point_id(ntw.getSuperPointId());
        networkBody.setWire_type(ntw.getWireType());
        // The wire length is cast to int, which drops any fraction: 35.8 becomes 35.
        networkBody.setWire_length((int) ntw.getWireLength());
        networkBody.setTimestamp(ntw.getLocalTime());

        BoxBody boxBody = new BoxBody();
        // The box body carries the point and network bodies as nested objects, so one request
        // covers all three.
        boxBody.setId(pbo.getServerTime() == 0 ? 0 : pbo.getId());
        boxBody.setPoint_id(pointBody.getId());
        boxBody.setName(pbo.getName());
        boxBody.setChanger_name(pbo.getChangerName());
        boxBody.setChanger_number(pbo.getChangerNumber());
        boxBody.setNumber(pbo.getNumber());
        boxBody.setRows(pbo.getRows());
        boxBody.setCols(pbo.getCols());
        boxBody.setImg_full(pbo.getImageFull());
        boxBody.setImg_items(pbo.getImageItems());
        boxBody.setImg_number(pbo.getImageNumber());
        boxBody.setImg_super(pbo.getImageSuper());
        boxBody.setDesc(pbo.getDesc());
        boxBody.setTimestamp(pbo.getLocalTime());
        boxBody.setPoint(pointBody);
        boxBody.setNetwork(networkBody);

        // box item
        List<BoxItemBody> boxItemBodies = new ArrayList<>();
        boxBody.setItems(boxItemBodies);
        for (PowerBoxItem item : bis) {
            BoxItemBody itemBody = new BoxItemBody();
            // Each item follows the same 0-for-unsynced rule for its own id.
            itemBody.setId(item.getServerTime() == 0 ? 0 : item.getId());
            // box_id is the box body's id, so it is 0 while the box itself is new.
            itemBody.setBox_id(boxBody.getId());
            itemBody.setBow_row_index(item.getRowIndex());
            itemBody.setBow_col_index(item.getColIndex());
            itemBody.setNumber(item.getNumber());
            itemBody.setImg_number(item.getImageNumber());
            itemBody.setTimestamp(item.getLocalTime());
            boxItemBodies.add(itemBody);
        }

        req.setBox(boxBody);

        //发起请求
        try {
            // Uses the static application context, which is the same context the items were given.
            ProServerManager serverManager = ProServerManager.getInstance(context);
            String token = serverManager.getUserToken();
            String authorization = "Bearer " + token;
            Gson gson = new Gson();
            Logger.i("saveBoxSync()  req--->" + gson.toJson(req));
            // execute() blocks this io thread until the server answers; the whole flow is already
            // off the main thread.
            SaveBoxResp resp = ApiManager.getInstance().getPowerServer()
                    .saveBoxSync(authorization, req.buildHttpBody()).execute().body();
            // Retrofit returns a null body for a non-2xx HTTP status, so that case is reported as
            // a network failure and the retry loop sends again.
            if (resp == null) {
                flow.setBroken(true);
                flow.setMsg("网路异常，无法提交更新到服务器");
                return;
            }
            Logger.i("saveBoxSync()  resp--->" + gson.toJson(resp));
            // A reply whose application code is not 200 breaks the item with the server's own
            // message, and nothing local changes.
            if (resp.getCode() != 200) {
                flow.setBroken(true);
                flow.setMsg(resp.getMsg());
                return;
            }
            // The old ids are read before any move, because the moves below change the ids on
            // these same objects.
            long oldBoxId = pbo.getId();
            long newBoxId = resp.getBox().getId();

            long oldPointId = po.getId();
            long newPointId = resp.getBox().getPoint().getId();

            long oldNetworkId = ntw.getId();
            long newNetworkId = resp.getBox().getNetwork().getId();
            long cur = System.currentTimeMillis();
            // When the server assigns another point id, a local point already holding that id is
            // first moved out of the way, but only if it is unsynced. Example: local point 5 comes
            // back as 9 while unsynced local point 9 exists. Point 9 moves to maxId+1, say 21, and
            // pending items are fixed from 9 to 21. Then point 5 moves to 9 and pending items are
            // fixed from 5 to 9.
            if (oldPointId != newPointId) {
                Logger.w(cur + "服务器返回点位id:" + newPointId + "  旧=" + oldPointId);
                PowerPoint existPoint = powerPointDao().selectById(newPointId);
                if (existPoint != null && existPoint.getServerTime() == 0) {
                    Logger.e(cur + "服务器返回点位在本地已存在!! -->" + gson.toJson(existPoint));
                    move(existPoint);
                    // Items still waiting on the stack may refer to the displaced point;
                    // fixPointId rewrites them to its new id.
                    stack.fixPointId(newPointId, existPoint.getId());
                    Logger.e(cur + "服务器返回点位id:" + newPointId + "  已被占用！！！！移动它 -->" + existPoint.getId());
                }
                // move shifts this point row to the server id, re-links the asset on it, and
                // rewrites every network's point id and superior point id from the old value.
                // fixPointId then applies the same change to the items still on the stack.
                move(po, newPointId);
                stack.fixPointId(oldPointId, newPointId);
            }

            // 更新超级点
            long superPointId = resp.getBox().getNetwork().getSuper_point_id();
            // The superior point id returned by the server is not this box's point, but an
            // unsynced local point occupying that id is moved aside, so that the id refers only to
            // the server's point.
            if (superPointId != 0) {
                PowerPoint superPoint = powerPointDao().selectById(superPointId);
                if (superPoint != null && superPoint.getServerTime() == 0) { // 超级点
                    move(superPoint);
                    stack.fixPointId(superPointId, superPoint.getId());
                    Logger.e("服务器返回network super点位id:" + superPointId + "  已被占用！！！！移动它 -->" + superPoint.getId());
                }
            }

            // When the box id changes, a local unsynced box on the target id is moved aside first.
            // Moving a box also carries its stored items over to the new box id.
            if (oldBoxId != newBoxId) {
                Logger.w("服务器返回表箱id:" + newBoxId + "  旧=" + oldBoxId);
                PowerBox existBox = powerBoxDao().selectById(newBoxId);
                if (existBox != null && existBox.getServerTime() == 0) {
                    // 表箱在， 且本地新建, 移动它
                    move(existBox);
                    stack.fixBoxId(newBoxId, existBox.getId());
                    Logger.e("服务器返回表箱id:" + newBoxId + "  已被占用！！！！移动它 -->" + existBox.getId());
                }
                move(pbo, newBoxId);
                stack.fixBoxId(oldBoxId, newBoxId);
            }
            // The network id follows the same rule. Moving a network changes only its own row.
            if (oldNetworkId != newNetworkId) {
                Logger.w("服务器返回拓扑id:" + newNetworkId + "  旧=" + oldNetworkId);
                PowerNetwork existNetwork = powerNetworkDao().selectById(newNetworkId);
                if (existNetwork != null && existNetwork.getServerTime() == 0) {
                    // 拓扑在， 且本地新建, 移动它
                    move(existNetwork);
                    stack.fixNetworkId(newNetworkId, existNetwork.getId());
                    Logger.e("服务器返回拓扑id:" + newNetworkId + "  已被占用！！！！移动它 -->" + existNetwork.getId());
                }
                move(ntw, newNetworkId);
                stack.fixNetworkId(oldNetworkId, newNetworkId);
            }

            // 更新本地， 提交
            pbo.setId(resp.getBox().getId());
            // The point id comes from the response's point_id field. The returned timestamp
            // becomes both serverTime and localTime, so the next commit sends the real id instead
            // of 0.
            pbo.setPointId(resp.getBox().getPoint_id());
            pbo.setServerTime(resp.getBox().getTimestamp());
            pbo.setLocalTime(resp.getBox().getTimestamp());

            // The point's fields are overwritten from the response's nested point, matching the id
            // it was moved to above.
            po.setId(resp.getBox().getPoint().getId());
            po.setServerTime(resp.getBox().getPoint().getTimestamp());
            po.setLocalTime(resp.getBox().getPoint().getTimestamp());

            // The network takes its id and point id from the response, so it stays attached to the
            // point's server id.
            ntw.setId(resp.getBox().getNetwork().getId());
            ntw.setPointId(resp.getBox().getNetwork().getPoint_id());
            ntw.setServerTime(resp.getBox().getNetwork().getTimestamp());
            ntw.setLocalTime(resp.getBox().getNetwork().getTimestamp());

            // boxitem
            List<BoxItemBody> itemItems = resp.getBox().getItems();
            // The stored items are rebuilt entirely from the server's list; an absent list yields
            // an empty one and the box ends up with no items.
            List<PowerBoxItem> boxItems = new ArrayList<>();
            if (itemItems != null) {
                for (BoxItemBody itemBody : itemItems) {
                    PowerBoxItem item = new PowerBoxItem();
                    item.setId(itemBody.getId());
                    item.setBoxId(itemBody.getBox_id());
                    item.setNumber(itemBody.getNumber());
                    item.setImageNumber(itemBody.getImg_number());
                    item.setRowIndex(itemBody.getBow_row_index());
                    item.setColIndex(itemBody.getBow_col_index());
                    item.setServerTime(itemBody.getTimestamp());
                    item.setLocalTime(itemBody.getTimestamp());
                    boxItems.add(item);

                    // A local item that holds one of the returned ids but was never synced is
                    // moved to a fresh id, so that the save below does not overwrite it.
                    PowerBoxItem exist = powerBoxItemDao().selectById(itemBody.getId());
                    if (exist != null && exist.getServerTime() == 0) {
                        // 箱子条目在，且本地新建，移动它
                        move(exist);
                    }
                }
            }
            // The point is saved first, then the box with its items, then the network. save(box,
            // items) deletes every item stored under the box id and inserts the rebuilt list, so
            // the item ids now match the server's.
            save(po);
            save(pbo, boxItems);
            save(ntw);

            // Only this line marks success; every earlier return leaves finished false so the
            // retry loop runs again.
            flow.setFinished(true);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.w(e, "");
            flow.setBroken(true);
            flow.setMsg("网路异常，无法提交更新到服务器");
        }
    }

    /**
     * Sends one changer with its point and network, following the box path but with three photo
     * fields and no child rows.
     */
    private void runStack(CommitStack stack, StackItemChanger flow) {
        // A failed check marks only this item as broken; the retry loop decides whether the flow
        // stops.
        if (!NetCheckUtil.checkNet(flow.getContext())) {
            flow.setBroken(true);
            flow.setMsg("网络异常，请检查手机网络");
            return;
        }
        //加载本地数据
        if (flow.isNeedLoad()) {
            // needLoad items read the point, its first network, and the changer on that point.
            PowerPoint point = powerPointDao()
                    .selectById(flow.getLoadPointId());
            PowerNetwork network = powerNetworkDao()
                    .selectByPointIdLimit(point.getId());
            if (network == null) {
                flow.setBroken(true);
                flow.setMsg("台区（台变、给水所）丢失");
                return;
            }
            PowerChanger changer = powerChangerDao()
                    .selectByPointId(point.getId());
            // A point with a network but no changer row breaks with the data-lost message.
            if (changer == null) {
                flow.setBroken(true);
                flow.setMsg("数据丢失");
                return;
            }
            flow.setPoint(point);
            flow.setNetwork(network);
            flow.setChanger(changer);
        }

        PowerPoint point = flow.getPoint();
        PowerNetwork network = flow.getNetwork();
        PowerChanger changer = flow.getChanger();

        //变压器相关图片，上传同步
        if (!TextUtils.isEmpty(changer.getImageFull()) &&
                !changer.getImageFull().startsWith("http")) {
            // Each of the three photos is uploaded only while it still names a local file. The
            // first failure stops the attempt before the request is built.
            String path = uploadFileSync(changer.getImageFull(),
                    ProServerManager.getInstance(flow.getContext()).getCompanyId(),
                    flow);
            if (flow.isBroken()) {
                return;
            }
            changer.setImageFull(path);
        }
        if (!TextUtils.isEmpty(changer.getImageName()) &&
                !changer.getImageName().startsWith("http")) {
            String path = uploadFileSync(changer.getImageName(),
                    ProServerManager.getInstance(flow.getContext()).getCompanyId(),
                    flow);
            if (flow.isBroken()) {
                return;
            }
            changer.setImageName(path);
        }
        if (!TextUtils.isEmpty(changer.getImageStation()) &&
                !changer.getImageStation().startsWith("http")) {
            String path = uploadFileSync(changer.getImageStation(),
                    ProServerManager.getInstance(flow.getContext()).getCompanyId(),
                    flow);
            if (flow.isBroken()) {
                return;
            }
            changer.setImageStation(path);
        }

        //开始组装
        SaveChangerReq req = new SaveChangerReq();
        ChangerBody changerBody = new ChangerBody();
        PointBody pointBody = new PointBody();
        // As elsewhere, unsynced rows go out with id 0 so the server creates them.
        pointBody.setId(point.getServerTime() == 0 ? 0 : point.getId());
        pointBody.setType(point.getType());
        pointBody.setLat(point.getLat());
        pointBody.setLon(point.getLon());
        pointBody.setAlt(point.getAlt());
        pointBody.setAccuracy(point.getAccuracy());
        pointBody.setTimestamp(point.getLocalTime());
        NetworkBody networkBody = new NetworkBody();
        networkBody.setId(network.getServerTime() == 0 ? 0 : network.getId());
        networkBody.setLine_id(network.getLineId());
        networkBody.setPoint_id(pointBody.getId());
        networkBody.setSuper_line_id(network.getSuperLineId());
        networkBody.setSuper_point_id(network.getSuperPointId());
        networkBody.setWire_type(network.getWireType());
        networkBody.setWire_length((int) network.getWireLength());
        networkBody.setTimestamp(network.getLocalTime());
        changerBody.setId(changer.getServerTime() == 0 ? 0 : changer.getId());
        changerBody.setPoint_id(pointBody.getId());
        changerBody.setName(changer.getName());
        changerBody.setNumber(changer.getNumber());
        changerBody.setType(changer.getType());
        // Booleans go to the server as integers: true becomes 1 and false 0.
        changerBody.setIs_assets_private(changer.isAssetsPrivate() ? 1 : 0);
        changerBody.setAssets_owner_name(changer.getAssetsOwnerName());
        changerBody.setAssets_owner_number(changer.getAssetsOwnerNumber());
        changerBody.setImg_full(changer.getImageFull());
        changerBody.setImg_station(changer.getImageStation());
        changerBody.setImg_name(changer.getImageName());
        changerBody.setDesc(changer.getDesc());
        changerBody.setTimestamp(changer.getLocalTime());
        // The switcher count is sent with the changer but is not written back from the response.
        changerBody.setSwitcher_count(changer.getSwitcherCount());
        changerBody.setPoint(pointBody);
        changerBody.setNetwork(networkBody);
        req.setChanger(changerBody);
        //开始同步
        try {
            // The bearer header is rebuilt for each attempt from the token held at that moment.
            String token = "Bearer " + ProServerManager.getInstance(context).getUserToken();
            Gson gson = new Gson();
            Logger.i("saveChanger()  req--->" + gson.toJson(req));
            Response<SaveChangerResp> response = ApiManager
                    .getInstance()
                    .getPowerServer()
                    .saveChanger(token, req.buildHttpBody())
                    .execute();
            // The Response is kept in a local before its body is read; a null body is handled as a
            // network failure, as in the box path.
            SaveChangerResp resp = response.body();
            if (resp == null) {
                flow.setBroken(true);
                flow.setMsg("网路异常，无法提交更新到服务器");
                return;
            }
            Logger.i("saveChanger()  resp--->" + gson.toJson(resp));
            // Any server code other than 200 leaves the local rows untouched and hands the
            // server's message to the retry loop.
            if (resp.getCode() != 200) {
                flow.setBroken(true);
                flow.setMsg(resp.getMsg());
                return;
            }
            // Ids are captured before the moves, which change the ids on these objects.
            long oldChangerId = changer.getId();
            long newChangerId = resp.getChanger().getId();
            long oldOrgPointId = point.getId();
            long newOrgPointId = resp.getChanger().getPoint().getId();
            long oldOrgNetId = network.getId();
            long newOrgNetId = resp.getChanger().getNetwork().getId();

            // When the server assigns another point id, an unsynced local point already holding
            // that id is moved to a fresh id first, and stack items are fixed. Only then is this
            // point moved to the server's id.
            if (oldOrgPointId != newOrgPointId) {
                Logger.w("服务器返回变压器点位id:" + newOrgPointId + "  旧=" + oldOrgPointId);
                //这个新id可能被其他变压器 给占有了
                PowerPoint took_point = powerPointDao().selectById(newOrgPointId);
                if (took_point != null && took_point.getServerTime() == 0) {
                    move(took_point);//将他木有保存过服务器的其他变压器点位id 移出此id空间
                    stack.fixPointId(newOrgPointId, took_point.getId());//查出其他task 进行此id变更修复
                    Logger.e("服务器返回变压器点位id:" + newOrgPointId + "  已被占用！！！！移动它 -->" + took_point.getId());
                }
                //将自己带着
                move(point, newOrgPointId);
                //更新仍在等待中的其他相关task  如果没有也无妨
                stack.fixPointId(oldOrgPointId, newOrgPointId);
            }
            //上级点位id 可能被其他未同步的点位占有
            long upperPointId = resp.getChanger().getNetwork().getSuper_point_id();
            // The superior point id in the reply is cleared of any unsynced local point holding
            // it; this changer's own point is not affected.
            if (upperPointId != 0) {
                PowerPoint took_sup_point = powerPointDao().selectById(upperPointId);
                if (took_sup_point != null && took_sup_point.getServerTime() == 0) {
                    move(took_sup_point);//将他木有保存过服务器的其他点位id 移出此id空间
                    stack.fixPointId(upperPointId, took_sup_point.getId());//查出其他task 进行此id变更修复
                    Logger.e("服务器返回network super点位id:" + upperPointId + "  已被占用！！！！移动它 -->" + took_sup_point.getId());
                }
            }
            // The changer id follows the same two-step move. move(changer) shifts only the changer
            // row; its point keeps its id.
            if (oldChangerId != newChangerId) {
                Logger.w("服务器返回变压器id:" + newChangerId + "  旧=" + oldChangerId);
                //这个新id可能被其他变压器 给占有了
                PowerChanger took_chan = powerChangerDao().selectById(newChangerId);
                if (took_chan != null && took_chan.getServerTime() == 0) {
                    move(took_chan);//将他木有保存过服务器的其他变压器id 移出此id空间
                    stack.fixChangerId(newChangerId, took_chan.getId());//查出其他task 进行此id变更修复
                    Logger.e("服务器返回变压器id:" + newChangerId + "  已被占用！！！！移动它 -->" + took_chan.getId());
                }
                //将自己带着
                move(changer, newChangerId);
                //更新仍在等待中的其他相关task  如果没有也无妨
                stack.fixChangerId(oldChangerId, newChangerId);
            }
            // The network id is reconciled last, after the point and changer moves have settled.
            if (oldOrgNetId != newOrgNetId) {
                Logger.w("服务器返回变压器拓扑id:" + newOrgNetId + "  旧=" + oldOrgNetId);
                //这个新id可能被其他拓扑 给占有了
                PowerNetwork took_net = powerNetworkDao().selectById(newOrgNetId);
                if (took_net != null && took_net.getServerTime() == 0) {
                    move(took_net);//将他木有保存过服务器的其他 拓扑id 移出此id空间
                    stack.fixNetworkId(newOrgNetId, took_net.getId());//查出其他task 进行此id变更修复
                    Logger.e("服务器返回变压器拓扑id:" + newOrgNetId + "  已被占用！！！！移动它 -->" + took_net.getId());
                }
                //将自己带着
                move(network, newOrgNetId);
                //更新仍在等待中的其他相关task  如果没有也无妨
                stack.fixNetworkId(oldOrgNetId, newOrgNetId);
            }
            //更新变压器id、方位id、本体拓扑id
            changer.setId(resp.getChanger().getId());
            // The point id is taken from the reply, and the returned timestamp becomes both
            // serverTime and localTime. A non-zero serverTime makes later commits send the real
            // id.
            changer.setPointId(resp.getChanger().getPoint_id());
            changer.setServerTime(resp.getChanger().getTimestamp());
            changer.setLocalTime(resp.getChanger().getTimestamp());
            // The point takes the id, server time and local time of the response's nested point.
            point.setId(resp.getChanger().getPoint().getId());
            point.setServerTime(resp.getChanger().getPoint().getTimestamp());
            point.setLocalTime(resp.getChanger().getPoint().getTimestamp());
            // The network's point id is taken from the reply, which ties it to the point's server
            // id.
            network.setId(resp.getChanger().getNetwork().getId());
            network.setPointId(resp.getChanger().getNetwork().getPoint_id());
            network.setServerTime(resp.getChanger().getNetwork().getTimestamp());
            network.setLocalTime(resp.getChanger().getNetwork().getTimestamp());
            // All three rows are written with their server ids; save updates where the id already
            // exists after the moves.
            save(point);
            save(changer);
            save(network);
            flow.setFinished(true);
        } catch (IOException e) {
            e.printStackTrace();
            Logger.w(e, "");
            flow.setBroken(true);
            flow.setMsg("网路异常，无法提交更新到服务器");
        }
    }

    /**
     * Sends a running pole in one request together with its physical pole, both points, its
     * network and its pictures, then adopts the server ids for all of them.
     */
    private void runStack(CommitStack stack, StackItemPole flow) {

        // 检查网络是否畅通
        if (!NetCheckUtil.checkNet(flow.getContext())) {
            flow.setBroken(true);
            flow.setMsg("网络异常，请检查手机网络");
            return;
        }

        // 先加载需要的数据
        if (flow.isNeedLoad()) {
            // needLoad follows the chain: point, its first network, the running pole on the point,
            // the physical pole named by that pole, the physical pole's point, and the pole's
            // pictures. Each missing link breaks the item with its own message.
            PowerPoint point = this.powerPointDao().selectById(flow.getLoadPointId());
            PowerNetwork network = this.powerNetworkDao().selectByPointIdLimit(point.getId());
            if (network == null) {
                flow.setBroken(true);
                flow.setMsg("台区（台变、给水所）丢失");
                return;
            }
            PowerPole pole = this.powerPoleDao().selectByPointId(point.getId());
            if (pole == null) {
                flow.setBroken(true);
                flow.setMsg("运行杆数据丢失");
                return;
            }
            PowerPhyPole phyPole = this.powerPhyPoleDao().selectById(pole.getPhyPoleId());
            if (phyPole == null) {
                flow.setBroken(true);
                flow.setMsg("物理杆数据丢失");
                return;
            }
            PowerPoint phyPoint = this.powerPointDao().selectById(phyPole.getPointId());
            if (phyPoint == null) {
                flow.setBroken(true);
                flow.setMsg("物理杆位置信息丢失");
                return;
            }
            // Pictures are read by the pole's local id; an empty list is valid and sends no
            // pictures.
            List<PowerPicture> pictures = this.powerPictureDao().selectByPoleId(pole.getId());
            flow.setPoint(point);
            flow.setNetwork(network);
            flow.setPole(pole);
            flow.setPhyPole(phyPole);
            flow.setPhyPoint(phyPoint);
            flow.setPictures(pictures);
        }

        // 取得数据
        PowerPoint point = flow.getPoint();
        PowerNetwork network = flow.getNetwork();
        PowerPole pole = flow.getPole();
        PowerPoint phyPoint = flow.getPhyPoint();
        PowerPhyPole phyPole = flow.getPhyPole();
        List<PowerPicture> pictures = flow.getPictures();

        // 先照片上传
        for (PowerPicture picture : pictures) {
            // A picture with an empty url is sent as it is, without an upload; a local file name
            // is replaced by the server uri.
            if (!TextUtils.isEmpty(picture.getUrl())) {
                if (!picture.getUrl().startsWith("http")) {
                    // 本地的照片，需要执行上传
                    String serverUrl = this.uploadFileSync(picture.getUrl(), ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
                    if (flow.isBroken()) {
                        return;
                    }
                    picture.setUrl(serverUrl);
                }
            }
        }

        // 组装提交请求
        SavePoleReq req = new SavePoleReq();

        // 位置点
        PointBody pointBody = new PointBody();
        // 0L for unsynced rows, the same rule as in the other runStack methods.
        pointBody.setId(point.getServerTime() == 0L ? 0L : point.getId());
        pointBody.setType(point.getType());
        pointBody.setLat(point.getLat());
        pointBody.setLon(point.getLon());
        pointBody.setAlt(point.getAlt());
        pointBody.setAccuracy(point.getAccuracy());
        pointBody.setTimestamp(point.getLocalTime());

        // 拓扑
        NetworkBody netWorkBody = new NetworkBody();
        netWorkBody.setId(network.getServerTime() == 0L ? 0L : network.getId());
        netWorkBody.setLine_id(network.getLineId());
        netWorkBody.setPoint_id(pointBody.getId());
        netWorkBody.setSuper_line_id(network.getSuperLineId());
        netWorkBody.setSuper_point_id(network.getSuperPointId());
        netWorkBody.setWire_type(network.getWireType());
        netWorkBody.setWire_length((int) network.getWireLength());
        netWorkBody.setTimestamp(network.getLocalTime());

        // 物理杆位置
        PointBody phy_pointBody = new PointBody();
        // The physical pole's point gets its own body and its own id rule, so it can be synced
        // while the running pole's point is not, or the other way round.
        phy_pointBody.setId(phyPoint.getServerTime() == 0L ? 0L : phyPoint.getId());
        phy_pointBody.setType(phyPoint.getType());
        phy_pointBody.setLat(phyPoint.getLat());
        phy_pointBody.setLon(phyPoint.getLon());
        phy_pointBody.setAlt(phyPoint.getAlt());
        phy_pointBody.setAccuracy(phyPoint.getAccuracy());
        phy_pointBody.setTimestamp(phyPoint.getLocalTime());

        // 物理杆
        PhyPoleBody phy_poleBody = new PhyPoleBody();
        phy_poleBody.setId(phyPole.getServerTime() == 0L ? 0L : phyPole.getId());
        // The physical pole's point_id follows the id of its nested point body, 0 for a new point.
        phy_poleBody.setPoint_id(phy_pointBody.getId());
        phy_poleBody.setHigh(phyPole.getHigh());
        phy_poleBody.setPhy_type(phyPole.getPhyType());
        phy_poleBody.setNature_type(phyPole.getNatureType());
        phy_poleBody.setIs_many_line(phyPole.isManyLine() ? 1 : 0);
        phy_poleBody.setIs_assets_private(phyPole.isAssetsPrivate() ? 1 : 0);
        phy_poleBody.setAssets_owner_name(phyPole.getAssetsOwnerName());
        phy_poleBody.setAssets_owner_number(phyPole.getAssetsOwnerNumber());
        phy_poleBody.setDesc(phyPole.getDesc());
        phy_poleBody.setTimestamp(phyPole.getLocalTime());
        phy_poleBody.setPoint(phy_pointBody);

        // 运行杆
        PoleBody poleBody = new PoleBody();
        poleBody.setId(pole.getServerTime() == 0L ? 0L : pole.getId());
        poleBody.setPoint_id(pointBody.getId());
        poleBody.setPhy_pole_id(phy_poleBody.getPoint_id());
        poleBody.setNumber(pole.getNumber());
        // The height sent with the running pole is taken from the physical pole.
        poleBody.setHigh(phyPole.getHigh());
        poleBody.setPrefix(pole.getPrefix());
        poleBody.setDesc(pole.getDesc());
        poleBody.setTimestamp(pole.getLocalTime());
        poleBody.setPoint(pointBody);
        poleBody.setNetwork(netWorkBody);
        poleBody.setPhy(phy_poleBody);

        // pictures
        List<PictureBody> pictures_body = new ArrayList<>();
        poleBody.setPictures(pictures_body);
        for (PowerPicture picture : pictures) {
            PictureBody pictureBody = new PictureBody();
            // Each picture names the pole body's id, which is 0 for a new pole.
            pictureBody.setId(picture.getServerTime() == 0L ? 0L : picture.getId());
            pictureBody.setPole_id(poleBody.getId());
            pictureBody.setLabel(picture.getLable());
            pictureBody.setUrl(picture.getUrl());
            pictureBody.setDesc(picture.getDesc());
            pictureBody.setTimestamp(picture.getLocalTime());
            pictures_body.add(pictureBody);
        }

        req.setPole(poleBody);

        try {
            // 提交服务器，更新台账
            String auth = "Bearer " + ProServerManager.getInstance(context).getUserToken();
            Gson gson = new Gson();
            Logger.i("savePoleSync()  req--->" + gson.toJson(req));
            Call<SavePoleResp> call = ApiManager.getInstance().getPowerServer().savePoleSync(auth, req.buildHttpBody());
            Response<SavePoleResp> response = call.execute();
            SavePoleResp resp = response.body();
            // Here the null body and the non-200 code are handled in the else branches at the end
            // rather than by early returns.
            if (resp != null) {
                Logger.i("savePoleSync()  resp--->" + gson.toJson(resp));
                if (resp.getCode() == 200) {
                    // 修改台账IDs
                    long old_pole_id = pole.getId();
                    long new_pole_id = resp.getPole().getId();
                    long old_phy_pole_id = phyPole.getId();
                    long new_phy_pole_id = resp.getPole().getPhy().getId();
                    long old_point_id = point.getId();
                    long new_point_id = resp.getPole().getPoint().getId();
                    long old_phy_point_id = phyPoint.getId();
                    long new_phy_point_id = resp.getPole().getPhy().getPoint().getId();
                    long old_network_id = network.getId();
                    long new_network_id = resp.getPole().getNetwork().getId();

                    // 移动有可能被占用的数据
                    if (old_point_id != new_point_id) {
                        // 服务器返回了不同的点位ID
                        Logger.w("服务器返回运行杆塔点位id:" + new_point_id + "  旧=" + old_point_id);
                        // The ids are reconciled in this order: running point, superior point,
                        // running pole, physical point, physical pole, network. Moving a pole also
                        // moves its pictures, and moving a physical pole updates the poles that
                        // refer to it, so child rows stay attached through each shift.
                        PowerPoint oldPoint = this.powerPointDao().selectById(new_point_id);
                        if (oldPoint != null && oldPoint.getServerTime() == 0L) {
                            // 该ID已被本地新增的数据（未提交服务器）占用
                            Logger.e("服务器返回点位在本地已存在!! -->" + gson.toJson(oldPoint));
                            this.move(oldPoint);
                            stack.fixPointId(new_point_id, oldPoint.getId());
                            Logger.e("服务器返回运行杆塔点位id:" + new_point_id + "  已被占用！！！！移动它 -->" + oldPoint.getId());
                        }
                        // For a type 3 point, move also rewrites the running pole row's point id,
                        // because move maps that type to the pole table.
                        this.move(point, new_point_id);
                        stack.fixPointId(old_point_id, new_point_id);
                    }

                    // Holds the superior point id taken from the response's network.
                    long old_super_point_id = resp.getPole().getNetwork().getSuper_point_id();
                    if (old_super_point_id != 0L) {
                        PowerPoint oldPoint = this.powerPointDao().selectById(old_super_point_id);
                        if (oldPoint != null && oldPoint.getServerTime() == 0L) {
                            // 该ID已被本地新增的数据（未提交服务器）占用
                            this.move(oldPoint);
                            stack.fixPointId(old_super_point_id, oldPoint.getId());
                            Logger.e("服务器返回network super点位id:" + old_super_point_id + "  已被占用！！！！移动它 -->" + oldPoint.getId());
                        }
                    }

                    if (old_pole_id != new_pole_id) {
                        // 服务器返回了不同的运行杆塔ID
                        Logger.w("服务器返回运行杆塔id:" + new_pole_id + "  旧=" + old_pole_id);
                        PowerPole oldPole = this.powerPoleDao().selectById(new_pole_id);
                        if (oldPole != null && oldPole.getServerTime() == 0L) {
                            // 该ID已被本地新增的数据（未提交服务器）占用
                            this.move(oldPole);
                            stack.fixPoleId(new_pole_id, oldPole.getId());
                            Logger.e("服务器返回运行杆塔id:" + new_pole_id + "  已被占用！！！！移动它 -->" + oldPole.getId());
                        }
                        // The pole's stored pictures follow it to the new pole id inside move.
                        this.move(pole, new_pole_id);
                        stack.fixPoleId(old_pole_id, new_pole_id);
                    }

                    if (old_phy_point_id != new_phy_point_id) {
                        // 服务器返回了不同的点位ID
                        Logger.w("服务器返回物理杆塔点位id:" + new_phy_point_id + "  旧=" + old_phy_point_id);
                        PowerPoint oldPoint = this.powerPointDao().selectById(new_phy_point_id);
                        if (oldPoint != null && oldPoint.getServerTime() == 0L) {
                            // 该ID已被本地新增的数据（未提交服务器）占用
                            this.move(oldPoint);
                            stack.fixPointId(new_phy_point_id, oldPoint.getId());
                            Logger.e("服务器返回物理杆塔点位id:" + new_phy_point_id + "  已被占用！！！！移动它 -->" + oldPoint.getId());
                        }
                        // For a type 2 point, move rewrites the physical pole's point id to match.
                        this.move(phyPoint, new_phy_point_id);
                        stack.fixPointId(old_phy_point_id, new_phy_point_id);
                    }

                    if (old_phy_pole_id != new_phy_pole_id) {
                        // 服务器返回了不同的物理杆塔ID
                        Logger.w("服务器返回物理杆塔id:" + new_phy_pole_id + "  旧=" + old_phy_pole_id);
                        PowerPhyPole oldPole = this.powerPhyPoleDao().selectById(new_phy_pole_id);
                        if (oldPole != null && oldPole.getServerTime() == 0L) {
                            // 该ID已被本地新增的数据（未提交服务器）占用
                            this.move(oldPole);
                            stack.fixPhyPoleId(new_phy_pole_id, oldPole.getId());
                            Logger.e("服务器返回物理杆塔id:" + new_phy_pole_id + "  已被占用！！！！移动它 -->" + oldPole.getId());
                        }
                        // move(phyPole, …) also rewrites phyPoleId on every running pole that
                        // referred to the old id, including this pole's stored row.
                        this.move(phyPole, new_phy_pole_id);
                        stack.fixPhyPoleId(old_phy_pole_id, new_phy_pole_id);
                    }

                    if (old_network_id != new_network_id) {
                        // 服务器返回了不同的拓扑ID
                        Logger.w("服务器返回运行杆拓扑id:" + new_network_id + "  旧=" + old_network_id);
                        PowerNetwork oldNetwork = this.powerNetworkDao().selectById(new_network_id);
                        if (oldNetwork != null && oldNetwork.getServerTime() == 0L) {
                            // 该ID已被本地新增的数据（未提交服务器）占用
                            this.move(oldNetwork);
                            stack.fixNetworkId(new_network_id, oldNetwork.getId());
                            Logger.e("服务器返回运行杆拓扑id:" + new_network_id + "  已被占用！！！！移动它 -->" + oldNetwork.getId());
                        }
                        // The network moves last, once both points have their final ids.
                        this.move(network, new_network_id);
                        stack.fixNetworkId(old_network_id, new_network_id);
                    }

                    //*** 保存对象到数据库 ***//
                    point.setId(resp.getPole().getPoint().getId());
                    point.setServerTime(resp.getPole().getPoint().getTimestamp());
                    point.setLocalTime(resp.getPole().getPoint().getTimestamp());

                    // The pole's phyPoleId is set from the server's physical pole id, which
                    // matches the id the physical pole was moved to above.
                    pole.setId(resp.getPole().getId());
                    pole.setPhyPoleId(resp.getPole().getPhy().getId());
                    pole.setPointId(resp.getPole().getPoint_id());
                    pole.setServerTime(resp.getPole().getTimestamp());
                    pole.setLocalTime(resp.getPole().getTimestamp());

                    phyPoint.setId(resp.getPole().getPhy().getPoint().getId());
                    phyPoint.setServerTime(resp.getPole().getPhy().getPoint().getTimestamp());
                    phyPoint.setLocalTime(resp.getPole().getPhy().getPoint().getTimestamp());

                    phyPole.setId(resp.getPole().getPhy().getId());
                    phyPole.setPointId(resp.getPole().getPhy().getPoint_id());
                    phyPole.setServerTime(resp.getPole().getPhy().getTimestamp());
                    phyPole.setLocalTime(resp.getPole().getPhy().getTimestamp());

                    network.setId(resp.getPole().getNetwork().getId());
                    network.setPointId(resp.getPole().getNetwork().getPoint_id());
                    network.setServerTime(resp.getPole().getNetwork().getTimestamp());
                    network.setLocalTime(resp.getPole().getNetwork().getTimestamp());

                    // picture
                    List<PictureBody> pictures_body_resp = resp.getPole().getPictures();
                    // The server's picture list replaces the local one. A local picture that holds
                    // one of the returned ids but was never synced is moved aside first.
                    List<PowerPicture> pictures_resp = new ArrayList<>();
                    if (pictures_body_resp != null) {
                        for (PictureBody pictureBody_resp : pictures_body_resp) {
                            PowerPicture picture = new PowerPicture();
                            picture.setId(pictureBody_resp.getId());
                            picture.setPoleId(pictureBody_resp.getPole_id());
                            picture.setLable(pictureBody_resp.getLabel());
                            picture.setUrl(pictureBody_resp.getUrl());
                            picture.setServerTime(pictureBody_resp.getTimestamp());
                            picture.setLocalTime(pictureBody_resp.getTimestamp());
                            picture.setDesc(pictureBody_resp.getDesc());
                            pictures_resp.add(picture);
                            // 移开本地的picture对象
                            PowerPicture local_power_picture = this.powerPictureDao().selectById(pictureBody_resp.getId());
                            if (local_power_picture != null) {
                                if (local_power_picture.getServerTime() == 0L) {
                                    this.move(local_power_picture);
                                }
                            }
                        }
                    }

                    // 保存数据到数据库
                    this.save(point);
                    // save(pole, pictures) deletes the pole's stored pictures before saving the
                    // server list, so pictures the server no longer returns disappear locally.
                    this.save(pole, pictures_resp);
                    this.save(phyPoint);
                    this.save(phyPole);
                    this.save(network);

                    // Success is marked only after all five rows and the pictures are stored.
                    flow.setFinished(true);
                } else {
                    flow.setBroken(true);
                    flow.setMsg(resp.getMsg());
                    return;
                }
            } else {
                flow.setBroken(true);
                flow.setMsg("网路异常，无法提交更新到服务器");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.w(e, "");
            flow.setBroken(true);
            flow.setMsg("网路异常，无法提交更新到服务器");
            return;
        }


    }

    /**
     * 上传拐点及其点位、拓扑到服务器
     */
    private void runStack(CommitStack stack, StackItemBreakPoint flow) {
        if (!NetCheckUtil.checkNet(flow.getContext())) {
            flow.setBroken(true);
            flow.setMsg("网络异常，请检查手机网络");
            return;
        }
        // needLoad reads the point, its first network and the break point on that point.
        if (flow.isNeedLoad()) {
            PowerPoint point = powerPointDao().selectById(flow.getLoadPointId());
            PowerNetwork network = powerNetworkDao().selectByPointIdLimit(point.getId());
            if (network == null) {
                flow.setBroken(true);
                flow.setMsg("台区（台变、给水所）丢失");
                return;
            }
            PowerBreakPoint breakPoint = powerBreakPointDao().selectByPointId(point.getId());
            // A point with a network but no break point row breaks with the data-lost message.
            if (breakPoint == null) {
                flow.setBroken(true);
                flow.setMsg("数据丢失");
                return;
            }
            flow.setPoint(point);
            flow.setNetwork(network);
            flow.setBreakPoint(breakPoint);
        }
        PowerPoint point = flow.getPoint();
        PowerNetwork network = flow.getNetwork();
        PowerBreakPoint breakPoint = flow.getBreakPoint();
        //如果有附件未上传，先上传附件
        if (!TextUtils.isEmpty(breakPoint.getImageFull())
                && !breakPoint.getImageFull().startsWith("http")) {
            // A single photo field; a failed upload leaves broken set and ends the attempt.
            String fileUrl = uploadFileSync(breakPoint.getImageFull()
            , ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
            if (flow.isBroken()) {
                return;
            }
            breakPoint.setImageFull(fileUrl);
        }
        //上传到服务器
        SaveBreakPointReq saveReq = new SaveBreakPointReq();
        PointBody pointBody = new PointBody();
        // Unsynced rows go out with id 0 so the server creates them.
        pointBody.setId(point.getServerTime() == 0? 0:point.getId());
        pointBody.setType(point.getType());
        pointBody.setLat(point.getLat());
        pointBody.setLon(point.getLon());
        pointBody.setAlt(point.getAlt());
        pointBody.setAccuracy(point.getAccuracy());
        pointBody.setTimestamp(point.getLocalTime());
        NetworkBody networkBody = new NetworkBody();
        networkBody.setId(network.getServerTime() == 0?0:network.getId());
        networkBody.setLine_id(network.getLineId());
        networkBody.setPoint_id(pointBody.getId());
        networkBody.setSuper_line_id(network.getSuperLineId());
        networkBody.setSuper_point_id(network.getSuperPointId());
        networkBody.setWire_type(network.getWireType());
        // The cast to int drops any fraction of the wire length.
        networkBody.setWire_length((int)network.getWireLength());
        networkBody.setTimestamp(network.getLocalTime());
        BreakPointBody breakPointBody = new BreakPointBody();
        breakPointBody.setId(breakPoint.getServerTime() == 0?0:breakPoint.getId());
        breakPointBody.setPoint_id(pointBody.getId());
        breakPointBody.setName(breakPoint.getName());
        breakPointBody.setImg_full(breakPoint.getImageFull());
        breakPointBody.setDesc(breakPoint.getDesc());
        breakPointBody.setTimestamp(breakPoint.getLocalTime());
        breakPointBody.setPoint(pointBody);
        breakPointBody.setNetwork(networkBody);
        saveReq.setBreakPoint(breakPointBody);
        try {
            String token = "Bearer " + ProServerManager.getInstance(context).getUserToken();
            Gson saveReqGson = new Gson();
            Logger.i("saveBreakPoint()  req--->" + saveReqGson.toJson(saveReq));
            // Request and reply are both logged as JSON through Gson.
            Response<SaveBreakPointResp> response = ApiManager.getInstance().getPowerServer().saveBreakPoint(token, saveReq.buildHttpBody()).execute();
            SaveBreakPointResp res = response.body();
            if (res == null) {
                flow.setBroken(true);
                flow.setMsg("网路异常，无法提交更新到服务器");
                return;
            }
            Logger.i("saveBreakPoint()  resp--->" + saveReqGson.toJson(res));
            // Code 200 takes the success path. Any other code breaks the item with the server's
            // message, and nothing local changes.
            if (res.getCode() == 200) {
                long oldBreakPointId = breakPoint.getId();
                long newBreakPointId = res.getBreakPoint().getId();
                long oldPointId = point.getId();
                long newPointId = res.getBreakPoint().getPoint().getId();
                long oldNetworkId = network.getId();
                long newNetworkId = res.getBreakPoint().getNetwork().getId();
                // An unsynced local point on the server's id is moved to a fresh id before this
                // point takes it, and stack items are fixed for both moves.
                if (oldPointId != newPointId) {
                    Logger.w("服务器返回拐点点位id:" + newPointId + "  旧=" + oldPointId);
                    PowerPoint record = powerPointDao().selectById(newPointId);
                    if (record != null) {
                        if (record.getServerTime() == 0) {
                            //本地的记录还没上传，id被占用了：移走本地记录，服务器返回的id保持不变
                            move(record);
                            stack.fixPointId(newPointId, record.getId());
                            Logger.e("服务器返回拐点点位id:" + newPointId + "  已被占用！！！！移动它 -->" + record.getId());
                        }
                    }
                    //把旧id改为服务器返回的新id
                    move(point, newPointId);
                    stack.fixPointId(oldPointId, newPointId);
                }
                // The superior point id from the reply is cleared of any unsynced local point
                // holding it.
                long newSuperPointId = res.getBreakPoint().getNetwork().getSuper_point_id();
                if (newSuperPointId != 0) {
                    PowerPoint record = powerPointDao().selectById(newSuperPointId);
                    if (record != null) {
                        if (record.getServerTime() == 0) {
                            //本地的记录还没上传，id被占用了：移走本地记录，服务器返回的id保持不变
                            move(record);
                            stack.fixPointId(newSuperPointId, record.getId());
                            Logger.e("服务器返回network super点位id:" + newSuperPointId + "  已被占用！！！！移动它 -->" + record.getId());
                        }
                    }
                }
                // The break point id follows the same move-aside-then-move order.
                if (oldBreakPointId != newBreakPointId) {
                    Logger.w("服务器返回拐点id:" + newBreakPointId + "  旧=" + oldBreakPointId);
                    PowerBreakPoint record = powerBreakPointDao().selectById(newBreakPointId);
                    if (record != null) {
                        if (record.getServerTime() == 0) {
                            //本地的记录还没上传，id被占用了：移走本地记录，服务器返回的id保持不变
                            move(record);
                            stack.fixBreakPointId(newBreakPointId, record.getId());
                            Logger.e("服务器返回拐点id:" + newBreakPointId + "  已被占用！！！！移动它 -->" + record.getId());
                        }
                    }
                    //把旧id改为服务器返回的新id
                    move(breakPoint, newBreakPointId);
                    stack.fixBreakPointId(oldBreakPointId, newBreakPointId);
                }
                // The network id is reconciled after the point and the break point.
                if (oldNetworkId != newNetworkId) {
                    Logger.w("服务器返回拐点拓扑id:" + newNetworkId + "  旧=" + oldNetworkId);
                    PowerNetwork record = powerNetworkDao().selectById(newNetworkId);
                    if (record != null) {
                        if (record.getServerTime() == 0) {
                            //本地的记录还没上传，id被占用了：移走本地记录，服务器返回的id保持不变
                            move(record);
                            stack.fixNetworkId(newNetworkId, record.getId());
                            Logger.e("服务器返回拐点拓扑id:" + newNetworkId + "  已被占用！！！！移动它 -->" + record.getId());
                        }
                    }
                    //把旧id改为服务器返回的新id
                    move(network, newNetworkId);
                    stack.fixNetworkId(oldNetworkId, newNetworkId);
                }
                breakPoint.setId(res.getBreakPoint().getId());
                // The point id comes from the reply's point_id field. The timestamp becomes both
                // serverTime and localTime.
                breakPoint.setPointId(res.getBreakPoint().getPoint_id());
                breakPoint.setServerTime(res.getBreakPoint().getTimestamp());
                breakPoint.setLocalTime(res.getBreakPoint().getTimestamp());
                point.setId(res.getBreakPoint().getPoint().getId());
                point.setServerTime(res.getBreakPoint().getPoint().getTimestamp());
                point.setLocalTime(res.getBreakPoint().getPoint().getTimestamp());
                network.setId(res.getBreakPoint().getNetwork().getId());
                network.setPointId(res.getBreakPoint().getNetwork().getPoint_id());
                network.setServerTime(res.getBreakPoint().getNetwork().getTimestamp());
                network.setLocalTime(res.getBreakPoint().getNetwork().getTimestamp());
                // The point, break point and network are saved with their server ids.
                save(point);
                save(breakPoint);
                save(network);
                flow.setFinished(true);
            } else {
                flow.setBroken(true);
                flow.setMsg(res.getMsg());
            }
        } catch (IOException e) {
            e.printStackTrace();
            Logger.w(e, "");
            flow.setBroken(true);
            flow.setMsg("网路异常，无法提交更新到服务器");
        }
    }

    /**
     * 上传墙支架及其点位、拓扑到服务器
     */
    private void runStack(CommitStack stack, StackItemBracket flow) {
        if (!NetCheckUtil.checkNet(flow.getContext())) {
            flow.setBroken(true);
            flow.setMsg("网络异常，请检查手机网络");
            return;
        }
        // needLoad reads the point, its first network and the bracket on that point.
        if (flow.isNeedLoad()) {
            PowerPoint point = powerPointDao().selectById(flow.getLoadPointId());
            PowerNetwork network = powerNetworkDao().selectByPointIdLimit(point.getId());
            if (network == null) {
                flow.setBroken(true);
                flow.setMsg("台区（台变、给水所）丢失");
                return;
            }
            PowerBracket breakBracket = powerBracketDao().selectByPointId(point.getId());
            // A point with a network but no bracket row breaks with the data-lost message.
            if (breakBracket == null) {
                flow.setBroken(true);
                flow.setMsg("数据丢失");
                return;
            }
            flow.setPoint(point);
            flow.setNetwork(network);
            flow.setBracket(breakBracket);
        }
        PowerPoint point = flow.getPoint();
        PowerNetwork network = flow.getNetwork();
        PowerBracket bracket = flow.getBracket();
        //如果有附件未上传，先上传附件
        if (!TextUtils.isEmpty(bracket.getImageFull())
                && !bracket.getImageFull().startsWith("http")) {
            // The bracket's one photo is uploaded only while it still names a local file.
            String fileUrl = uploadFileSync(bracket.getImageFull()
                    , ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
            if (flow.isBroken()) {
                return;
            }
            bracket.setImageFull(fileUrl);
        }
        //上传到服务器
        SaveBracketReq saveReq = new SaveBracketReq();
        PointBody pointBody = new PointBody();
        // Unsynced rows are sent with id 0.
        pointBody.setId(point.getServerTime() == 0? 0:point.getId());
        pointBody.setType(point.getType());
        pointBody.setLat(point.getLat());
        pointBody.setLon(point.getLon());
        pointBody.setAlt(point.getAlt());
        pointBody.setAccuracy(point.getAccuracy());
        pointBody.setTimestamp(point.getLocalTime());
        NetworkBody networkBody = new NetworkBody();
        networkBody.setId(network.getServerTime() == 0?0:network.getId());
        networkBody.setLine_id(network.getLineId());
        networkBody.setPoint_id(pointBody.getId());
        networkBody.setSuper_line_id(network.getSuperLineId());
        networkBody.setSuper_point_id(network.getSuperPointId());
        networkBody.setWire_type(network.getWireType());
        networkBody.setWire_length((int)network.getWireLength());
        networkBody.setTimestamp(network.getLocalTime());
        BracketBody bracketBody = new BracketBody();
        bracketBody.setId(bracket.getServerTime() == 0?0:bracket.getId());
        bracketBody.setPoint_id(pointBody.getId());
        bracketBody.setName(bracket.getName());
        bracketBody.setImg_full(bracket.getImageFull());
        bracketBody.setDesc(bracket.getDesc());
        bracketBody.setTimestamp(bracket.getLocalTime());
        bracketBody.setPoint(pointBody);
        bracketBody.setNetwork(networkBody);
        // The body is set through setWallBracket, and the reply is read through getWallBracket.
        saveReq.setWallBracket(bracketBody);
        try {
            String token = "Bearer " + ProServerManager.getInstance(context).getUserToken();
            Gson saveReqGson = new Gson();
            Logger.i("saveBracket()  req--->" + saveReqGson.toJson(saveReq));
            // The call blocks the io thread until the server answers.
            Response<SaveBracketResp> response = ApiManager.getInstance().getPowerServer().saveBracket(token, saveReq.buildHttpBody()).execute();
            SaveBracketResp res = response.body();
            if (res == null) {
                flow.setBroken(true);
                flow.setMsg("网路异常，无法提交更新到服务器");
                return;
            }
            Logger.i("saveBracket()  resp--->" + saveReqGson.toJson(res));
            // A reply code other than 200 leaves the local rows untouched.
            if (res.getCode() == 200) {
                // oldBreakPointId and newBreakPointId hold the bracket's local and server ids
                // here.
                long oldBreakPointId = bracket.getId();
                long newBreakPointId = res.getWallBracket().getId();
                long oldPointId = point.getId();
                long newPointId = res.getWallBracket().getPoint().getId();
                long oldNetworkId = network.getId();
                long newNetworkId = res.getWallBracket().getNetwork().getId();
                // An unsynced local point on the server's id is moved to a fresh id first, then
                // this point is moved onto the server's id.
                if (oldPointId != newPointId) {
                    Logger.w("服务器返回中间头点位id:" + newPointId + "  旧=" + oldPointId);
                    PowerPoint record = powerPointDao().selectById(newPointId);
                    if (record != null) {
                        if (record.getServerTime() == 0) {
                            //本地的记录还没上传，id被占用了：移走本地记录，服务器返回的id保持不变
                            move(record);
                            stack.fixPointId(newPointId, record.getId());
                            Logger.e("服务器返回中间头点位id:" + newPointId + "  已被占用！！！！移动它 -->" + record.getId());
                        }
                    }
                    //把旧id改为服务器返回的新id
                    move(point, newPointId);
                    stack.fixPointId(oldPointId, newPointId);
                }
                // The superior point id from the reply is cleared of any unsynced local point
                // holding it.
                long newSuperPointId = res.getWallBracket().getNetwork().getSuper_point_id();
                if (newSuperPointId != 0) {
                    PowerPoint record = powerPointDao().selectById(newSuperPointId);
                    if (record != null) {
                        if (record.getServerTime() == 0) {
                            //本地的记录还没上传，id被占用了：移走本地记录，服务器返回的id保持不变
                            move(record);
                            stack.fixPointId(newSuperPointId, record.getId());
                            Logger.e("服务器返回network super点位id:" + newSuperPointId + "  已被占用！！！！移动它 -->" + record.getId());
                        }
                    }
                }
                // The bracket row is moved aside or onto its server id in the same way.
                if (oldBreakPointId != newBreakPointId) {
                    Logger.w("服务器返回中间头id:" + newBreakPointId + "  旧=" + oldBreakPointId);
                    PowerBracket record = powerBracketDao().selectById(newBreakPointId);
                    if (record != null) {
                        if (record.getServerTime() == 0) {
                            //本地的记录还没上传，id被占用了：移走本地记录，服务器返回的id保持不变
                            move(record);
                            stack.fixBracketId(newBreakPointId, record.getId());
                            Logger.e("服务器返回中间头id:" + newBreakPointId + "  已被占用！！！！移动它 -->" + record.getId());
                        }
                    }
                    //把旧id改为服务器返回的新id
                    move(bracket, newBreakPointId);
                    stack.fixBracketId(oldBreakPointId, newBreakPointId);
                }
                // The network id is reconciled last.
                if (oldNetworkId != newNetworkId) {
                    Logger.w("服务器返回中间头拓扑id:" + newNetworkId + "  旧=" + oldNetworkId);
                    PowerNetwork record = powerNetworkDao().selectById(newNetworkId);
                    if (record != null) {
                        if (record.getServerTime() == 0) {
                            //本地的记录还没上传，id被占用了：移走本地记录，服务器返回的id保持不变
                            move(record);
                            stack.fixNetworkId(newNetworkId, record.getId());
                            Logger.e("服务器返回中间头拓扑id:" + newNetworkId + "  已被占用！！！！移动它 -->" + record.getId());
                        }
                    }
                    //把旧id改为服务器返回的新id
                    move(network, newNetworkId);
                    stack.fixNetworkId(oldNetworkId, newNetworkId);
                }
                bracket.setId(res.getWallBracket().getId());
                // The bracket takes its point id from the reply's point_id field, and the returned
                // timestamp becomes both serverTime and localTime.
                bracket.setPointId(res.getWallBracket().getPoint_id());
                bracket.setServerTime(res.getWallBracket().getTimestamp());
                bracket.setLocalTime(res.getWallBracket().getTimestamp());
                point.setId(res.getWallBracket().getPoint().getId());
                point.setServerTime(res.getWallBracket().getPoint().getTimestamp());
                point.setLocalTime(res.getWallBracket().getPoint().getTimestamp());
                network.setId(res.getWallBracket().getNetwork().getId());
                network.setPointId(res.getWallBracket().getNetwork().getPoint_id());
                network.setServerTime(res.getWallBracket().getNetwork().getTimestamp());
                network.setLocalTime(res.getWallBracket().getNetwork().getTimestamp());
                // The point, bracket and network are saved with their server ids.
                save(point);
                save(bracket);
                save(network);
                flow.setFinished(true);
            } else {
                flow.setBroken(true);
                flow.setMsg(res.getMsg());
            }
        } catch (IOException e) {
            e.printStackTrace();
            Logger.w(e, "");
            flow.setBroken(true);
            flow.setMsg("网路异常，无法提交更新到服务器");
        }
    }

    /*上传*/
    private void runStack(CommitStack stack, StackItemDistributor flow){
        // A failed network check breaks the item before any row is read.
        if(!NetCheckUtil.checkNet(flow.getContext())){
            flow.setBroken(true);
            flow.setMsg("网络异常，请检查手机网络");
            return;
        }
        /*本地转入的时候，需要从数据库补充这些数据*/
        if(flow.isNeedLoad()){
            // needLoad reads the point, its first network and the distributor on that point.
            PowerPoint loadPoint = powerPointDao().selectById(flow.getLoadPointId());
            PowerNetwork loadNetwork = powerNetworkDao().selectByPointIdLimit(loadPoint.getId());
            if(loadNetwork ==null){
                flow.setBroken(true);
                flow.setMsg("台区（台变、给水所）丢失");
                return;
            }
            PowerDistributor loadDistributor = powerDistributorDao().selectByPointId(loadPoint.getId());
            // A point with a network but no distributor breaks with the data-lost message.
            if(loadDistributor == null){
                flow.setBroken(true);
                flow.setMsg("数据丢失");
                return;
            }
            flow.setPoint(loadPoint);
            flow.setNetwork(loadNetwork);
            flow.setDistributor(loadDistributor);
        }
        /*过载数据准备*/
        PowerPoint uPoint = flow.getPoint();
        PowerNetwork uNetwork = flow.getNetwork();
        PowerDistributor uDistributor = flow.getDistributor();

        /*专属上传阶段1-：图片上传*/
        if(!TextUtils.isEmpty(uDistributor.getImageFull())&&!uDistributor.getImageFull().startsWith("http")){
            // The one photo is uploaded only while it still names a local file; on success the
            // field takes the server uri.
            String serverFullUrl = uploadFileSync(uDistributor.getImageFull(),
                    ProServerManager.getInstance(flow.getContext()).getCompanyId(),flow);
            if(flow.isBroken()){
                return;
            }else{
                uDistributor.setImageFull(serverFullUrl);
            }
        }

        /*专属上传阶段2-：数据上传*/
        SaveDistributorReq req = new SaveDistributorReq();
        PointBody pointBody = new PointBody();
        // Unsynced rows are sent with id 0.
        pointBody.setId(uPoint.getServerTime()==0? 0 :uPoint.getId());
        pointBody.setType(uPoint.getType());
        pointBody.setLat(uPoint.getLat());
        pointBody.setLon(uPoint.getLon());
        pointBody.setAlt(uPoint.getAlt());
        pointBody.setAccuracy(uPoint.getAccuracy());
        pointBody.setTimestamp(uPoint.getLocalTime());
        NetworkBody networkBody = new NetworkBody();
        networkBody.setId(uNetwork.getServerTime()==0? 0 :uNetwork.getId());
        networkBody.setLine_id(uNetwork.getLineId());
        networkBody.setPoint_id(pointBody.getId());
        networkBody.setSuper_line_id(uNetwork.getSuperLineId());
        networkBody.setSuper_point_id(uNetwork.getSuperPointId());
        networkBody.setWire_type(uNetwork.getWireType());
        networkBody.setWire_length((int)uNetwork.getWireLength());
        networkBody.setTimestamp(uNetwork.getLocalTime());
        DistributorBody distributorBody = new DistributorBody();
        distributorBody.setId(uDistributor.getServerTime()==0? 0 :uDistributor.getId());
        distributorBody.setPoint_id(pointBody.getId());
        distributorBody.setName(uDistributor.getName());
        distributorBody.setImg_full(uDistributor.getImageFull());
        // Input and output counts are sent as stored; they are not written back from the reply.
        distributorBody.setInputs(uDistributor.getInputs());
        distributorBody.setOutputs(uDistributor.getOutputs());
        distributorBody.setDesc(uDistributor.getDesc());
        distributorBody.setTimestamp(uDistributor.getLocalTime());
        distributorBody.setPoint(pointBody);
        distributorBody.setNetwork(networkBody);
        req.setDistributor(distributorBody);
        try {
            String userToken = "Bearer "+ProServerManager.getInstance(context).getUserToken();
            Gson gson = new Gson();
            Logger.i("saveDistributor()  req--->"+gson.toJson(req));
            // The call blocks the io thread until the server answers.
            SaveDistributorResp resp = ApiManager.getInstance().getPowerServer()
                    .saveDistributor(userToken, req.buildHttpBody()).execute().body();
            if(resp==null){
                flow.setBroken(true);
                flow.setMsg("网路异常，无法提交更新到服务器");
                return;
            }
            Logger.i("saveDistributor()  resp--->"+gson.toJson(resp));


            /*服务器发生错误*/
            if(resp.getCode()!=200){
                flow.setBroken(true);
                flow.setMsg(resp.getMsg());
                return;
            }

            /*需要解决id冲突问题*/
            long uPointId = uDistributor.getId();
            long rPointId = resp.getDistributor().getId();
            long uRDistId = uPoint.getId();
            long rRDistId = resp.getDistributor().getPoint().getId();
            long uNetId = uNetwork.getId();
            long rNetId = resp.getDistributor().getNetwork().getId();

            // An unsynced local point on the server's id is moved to a fresh id first, then this
            // point takes the server id and stack items are fixed.
            if(uRDistId != rRDistId){//服务器反回来的点位id与老的id不相等。
                Logger.w("服务器返回派接箱点位id:"+ rRDistId +"  旧="+uRDistId);
                //移动已经被占用的id
                PowerPoint conflictPoint = powerPointDao().selectById(rRDistId);
                if(conflictPoint!=null){
                    if(conflictPoint.getServerTime() == 0){//确定没有上传
                        //移动-使用重复id的点位——冲突
                        move(conflictPoint);
                        //效验-更新索引
                        stack.fixPointId(rRDistId, conflictPoint.getId());
                        Logger.e("服务器返回派接箱点位id:"+ rRDistId +"  已被占用！！！！移动它 -->"+conflictPoint.getId());
                    }
                }
                //移动-使用正确id的点位
                move(uPoint,rRDistId);
                //效验
                stack.fixPointId(uRDistId, rRDistId);
            }

            // The superior point id from the reply is cleared of any unsynced local point holding
            // it.
            long superPointId = resp.getDistributor().getNetwork().getSuper_point_id();
            if(superPointId!=0){
                PowerPoint conflictPoint = powerPointDao().selectById(superPointId);
                if(conflictPoint!=null){
                    if(conflictPoint.getServerTime() == 0){//确定没有上传
                        //移动-使用重复id的点位——冲突
                        move(conflictPoint);
                        //效验-更新索引
                        stack.fixPointId(superPointId, conflictPoint.getId());
                        Logger.e("服务器返回network super点位id:"+ superPointId +"  已被占用！！！！移动它 -->"+conflictPoint.getId());
                    }
                }
            }


            // The distributor row follows the same order: displace an unsynced holder of the id,
            // then move onto it.
            if(uPointId != rPointId){//服务器反回来的派接箱id与老的id不相等。
                Logger.w("服务器返回派接箱id:"+ rPointId +"  旧="+uPointId);
                //移动已经被占用的id
                PowerDistributor conflictId = powerDistributorDao().selectById(rPointId);
                if(conflictId!=null){
                    if(conflictId.getServerTime() == 0){//确定没有上传
                        //移动-使用重复id的派接箱——冲突
                        move(conflictId);
                        //效验-更新索引
                        stack.fixDistributorId(rPointId, conflictId.getId());
                        Logger.e("服务器返回派接箱id:"+ rPointId +"  已被占用！！！！移动它 -->"+conflictId.getId());
                    }
                }
                //移动-使用正确id的派接箱
                move(uDistributor,rPointId);
                //效验
                stack.fixDistributorId(uPointId, rPointId);
            }

            // The network id is reconciled last.
            if(uNetId != rNetId){//服务器反回来的派接箱拓扑id与老的id不相等。
                Logger.w("服务器返回派接箱拓扑id:"+ rNetId +"  旧="+uNetId);
                //移动已经被占用的id
                PowerNetwork conflictNetwork = powerNetworkDao().selectById(rNetId);
                if(conflictNetwork!=null){
                    if(conflictNetwork.getServerTime()==0){//确定没有上传
                        //移动-使用重复id的拓扑——冲突
                        move(conflictNetwork);
                        //效验-更新索引
                        stack.fixNetworkId(rNetId, conflictNetwork.getId());
                        Logger.e("服务器返回派接箱拓扑id:"+ rNetId +"  已被占用！！！！移动它 -->"+conflictNetwork.getId());
                    }
                }
                //移动-使用正确id的拓扑
                move(uNetwork,rNetId);
                //效验
                stack.fixNetworkId(uNetId, rNetId);
            }
            /*专属上传阶段3-：数据回填,从服务器获取最新id*/
            uDistributor.setId(resp.getDistributor().getId());
            // The point id is taken from the reply, and the returned timestamp becomes both
            // serverTime and localTime.
            uDistributor.setPointId(resp.getDistributor().getPoint_id());
            uDistributor.setServerTime(resp.getDistributor().getTimestamp());
            uDistributor.setLocalTime(resp.getDistributor().getTimestamp());
            uPoint.setId(resp.getDistributor().getPoint().getId());
            uPoint.setServerTime(resp.getDistributor().getPoint().getTimestamp());
            uPoint.setLocalTime(resp.getDistributor().getPoint().getTimestamp());

            uNetwork.setId(resp.getDistributor().getNetwork().getId());
            uNetwork.setPointId(resp.getDistributor().getNetwork().getPoint_id());
            uNetwork.setServerTime(resp.getDistributor().getNetwork().getTimestamp());
            uNetwork.setLocalTime(resp.getDistributor().getNetwork().getTimestamp());



            /*本地数据更新*/
            save(uPoint);
            save(uDistributor);
            save(uNetwork);



            // Finished is set only after all three saves.
            flow.setFinished(true);//任务完成
            return;
        } catch (IOException e) {
            e.printStackTrace();
            Logger.w(e,"");
            flow.setBroken(true);
            flow.setMsg("网路异常，无法提交更新到服务器");
            return;
        }
    }

    /**
     * After the network check the item is marked finished without any request; the point and
     * network read below are not sent, and no ids change.
     */
    private void runStack(CommitStack stack, StackItemRingDistributor flow){
        if(!NetCheckUtil.checkNet(flow.getContext())){
            flow.setBroken(true);
            flow.setMsg("网络异常，请检查手机网络");
            return;
        }
        /*过载数据准备*/
        PowerPoint uPoint = flow.getPoint();
        PowerNetwork uNetwork = flow.getNetwork();
        flow.setFinished(true);//任务完成
    }

    /**
     * Behaves like the ring distributor overload: after the network check the item is marked
     * finished, and no request is sent.
     */
    private void runStack(CommitStack stack, StackItemSwitcher flow){
        if(!NetCheckUtil.checkNet(flow.getContext())){
            flow.setBroken(true);
            flow.setMsg("网络异常，请检查手机网络");
            return;
        }
        /*过载数据准备*/
        PowerPoint uPoint = flow.getPoint();
        PowerNetwork uNetwork = flow.getNetwork();
        flow.setFinished(true);//任务完成
    }

    /*接口区域*/


    public void cacheChanger(final PowerPoint point, final PowerChanger power,final PowerNetwork network, OnSaveCallback listener){
        // Stores a changer, its point and its network locally on an io thread and reports to
        // listener on the main thread. Nothing is sent to the server.
        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);
        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(listener!=null){
                            listener.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        // One timestamp is shared by every row saved in this call, so rows changed
                        // together carry the same localTime.
                        long localTime = System.currentTimeMillis();
                        /*保存点位信息*/
                        if(checkUpdate(point)){
                            // localTime moves only when checkUpdate finds the point new or
                            // different from its stored row. Saving an unchanged point keeps its
                            // old time.
                            point.setLocalTime(localTime);
                        }
                        // The point is saved first, so a new point has its generated id before the
                        // changer and the network copy it.
                        save(point);
                        /*保存电力数据*/
                        power.setPointId(point.getId());

                        // The changer's point id is set just before this check, so a changer moved
                        // to another point counts as changed.
                        if(RailwayPowerDataSource.this.checkUpdate(power)){
                            power.setLocalTime(localTime);
                        }
                        RailwayPowerDataSource.this.save(power);
                        /*拓扑*/
                        network.setPointId(point.getId());
                        // The network is linked to the point before its change check, for the same
                        // reason.
                        if(RailwayPowerDataSource.this.checkUpdate(network)){
                            network.setLocalTime(localTime);
                        }
                        RailwayPowerDataSource.this.save(network);
                        // Setting finished here makes the last step call onFinish.
                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(flow.isFlowFinished()){
                            if(listener!=null){
                                listener.onFinish();
                            }
                        }else if(flow.isFlowBreaked()){
                            if(listener!=null){
                                listener.onError(flow.getMsg());
                            }
                        }
                    }
                })
                .subscribe();
    }



    /**
     * Stores a box with its items, its point and its network locally; nothing is sent to the
     * server.
     */
    public void cacheBox(final PowerPoint point, final PowerBox powerBox,final List<PowerBoxItem> boxItems,
                         final PowerNetwork network,OnSaveCallback listener){
        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);
        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(listener!=null){
                            listener.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        // One timestamp for the point, the box, every item and the network.
                        long localTime = System.currentTimeMillis();
                        /*保存点位信息*/
                        if(checkUpdate(point)){
                            point.setLocalTime(localTime);
                        }
                        save(point);
                        /*保存电力数据*/
                        powerBox.setPointId(point.getId());

                        // If the box or any of its items differs from the stored rows, the box and
                        // every item get the new localTime, including items that did not change.
                        if(checkUpdate(powerBox,boxItems)){
                            powerBox.setLocalTime(localTime);
                            for (PowerBoxItem item : boxItems){
                                item.setLocalTime(localTime);
                            }
                        }
                        // save(box, items) replaces the stored items and sets each item's box id,
                        // so items built for a new box attach to its generated id.
                        save(powerBox,boxItems);
                        /*拓扑*/
                        network.setPointId(point.getId());
                        if(checkUpdate(network)){
                            network.setLocalTime(localTime);
                        }
                        // The network is saved last, after its point id was set from the saved
                        // point.
                        save(network);
                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(flow.isFlowFinished()){
                            if(listener!=null){
                                listener.onFinish();
                            }
                        }else if(flow.isFlowBreaked()){
                            if(listener!=null){
                                listener.onError(flow.getMsg());
                            }
                        }
                    }
                })
                .subscribe();
    }


    /**
     * Stores a running pole with its physical pole, both points, its pictures and its network
     * locally.
     */
    public void cachePole(final PowerPoint point, final PowerPole power, final PowerPoint physicPoint,
                          final PowerPhyPole phyPower, final List<PowerPicture> pictures,
                          final PowerNetwork network,OnSaveCallback listener){
        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);
        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(listener!=null){
                            listener.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        long localTime = System.currentTimeMillis();
                        /*保存点位信息*/
                        if(checkUpdate(point)){
                            point.setLocalTime(localTime);
                        }
                        save(point);
                        // The physical pole's point is stored on its own, with its own change
                        // check and time.
                        if(checkUpdate(physicPoint)) {
                            physicPoint.setLocalTime(localTime);
                        }
                        save(physicPoint);
                        /*保存物理杆*/
                        phyPower.setPointId(physicPoint.getId());
                        if(checkUpdate(phyPower)){
                            phyPower.setLocalTime(localTime);
                        }
                        save(phyPower);
                        /*保存电力数据*/
                        power.setPointId(point.getId());
                        // The running pole takes both its own point id and the physical pole's id
                        // after those rows are saved.
                        power.setPhyPoleId(phyPower.getId());

                        // A change to the pole or to any picture moves the time of the pole and of
                        // every picture.
                        if(checkUpdate(power,pictures)){
                            power.setLocalTime(localTime);
                            for (PowerPicture picture : pictures){
                                picture.setLocalTime(localTime);
                            }
                        }
                        // save(pole, pictures) deletes the stored pictures of the pole and saves
                        // this list in their place.
                        save(power,pictures);
                        /*拓扑*/
                        network.setPointId(point.getId());
                        if(checkUpdate(network)){
                            network.setLocalTime(localTime);
                        }
                        save(network);
                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(flow.isFlowFinished()){
                            if(listener!=null){
                                listener.onFinish();
                            }
                        }else if(flow.isFlowBreaked()){
                            if(listener!=null){
                                listener.onError(flow.getMsg());
                            }
                        }
                    }
                })
                .subscribe();
    }

    /**
     * Stores a distributor with its point and network locally, in the order point, distributor,
     * network.
     */
    public void cacheDistributor(final PowerPoint point, final PowerDistributor power,
                                    final PowerNetwork network,OnSaveCallback listener){
        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);
        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(listener!=null){
                            listener.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        // One timestamp is shared by the three rows.
                        long localTime = System.currentTimeMillis();
                        /*保存点位信息*/
                        if(checkUpdate(point)){
                            point.setLocalTime(localTime);
                        }
                        save(point);
                        /*保存电力数据*/
                        power.setPointId(point.getId());

                        // Checked after its point id is set, so a move to another point counts as
                        // a change.
                        if(checkUpdate(power)){
                            power.setLocalTime(localTime);
                        }
                        save(power);
                        /*拓扑*/
                        network.setPointId(point.getId());
                        if(checkUpdate(network)){
                            network.setLocalTime(localTime);
                        }
                        save(network);
                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(flow.isFlowFinished()){
                            if(listener!=null){
                                listener.onFinish();
                            }
                        }else if(flow.isFlowBreaked()){
                            if(listener!=null){
                                listener.onError(flow.getMsg());
                            }
                        }
                    }
                })
                .subscribe();
    }

    /**
     * Stores a ring distributor with its point and network locally; it follows the same order and
     * change rules as cacheDistributor.
     */
    public void cacheRingDistributor(final PowerPoint point, final PowerRingDistributor power,
                                 final PowerNetwork network,OnSaveCallback listener){
        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);
        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(listener!=null){
                            listener.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        long localTime = System.currentTimeMillis();
                        /*保存点位信息*/
                        if(checkUpdate(point)){
                            point.setLocalTime(localTime);
                        }
                        save(point);
                        /*保存电力数据*/
                        power.setPointId(point.getId());

                        // The ring distributor is compared with its stored row through its DAO's
                        // selectById.
                        if(checkUpdate(power)){
                            power.setLocalTime(localTime);
                        }
                        save(power);
                        /*拓扑*/
                        network.setPointId(point.getId());
                        if(checkUpdate(network)){
                            network.setLocalTime(localTime);
                        }
                        save(network);
                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(flow.isFlowFinished()){
                            if(listener!=null){
                                listener.onFinish();
                            }
                        }else if(flow.isFlowBreaked()){
                            if(listener!=null){
                                listener.onError(flow.getMsg());
                            }
                        }
                    }
                })
                .subscribe();
    }

    /**
     * Stores a switcher with its point and network locally.
     */
    public void cacheSwitcher(final PowerPoint point, final PowerSwitcher switcher, final PowerNetwork network, final OnSaveCallback listener){
        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);
        io.reactivex.Observable.just(flow).subscribeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                if(listener!=null){
                    listener.onProgressing();
                }
            }
        }).observeOn(Schedulers.io()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                // The same timestamp goes to each of the three rows that checkUpdate reports as
                // changed.
                long localTime = System.currentTimeMillis();
                if(checkUpdate(point)){
                    point.setLocalTime(localTime);
                }
                save(point);
                // The switcher takes the point's id after the point is saved, so a new point's
                // generated id is used.
                switcher.setPointId(point.getId());
                if(checkUpdate(switcher)){
                    switcher.setLocalTime(localTime);
                }
                save(switcher);
                network.setPointId(point.getId());
                if(checkUpdate(network)){
                    network.setLocalTime(localTime);
                }
                save(network);
                flow.setFlowFinished(true);
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                if(flow.isFlowFinished()){
                    if(listener!=null){
                        listener.onFinish();
                    }
                }else if(flow.isFlowBreaked()){
                    if(listener!=null){
                        listener.onError(flow.getMsg());
                    }
                }
            }
        }).subscribe();

    }

    /**
     * Stores a break point with its point and network locally.
     */
    public void cacheBreakPoint(final PowerPoint point, final PowerBreakPoint breakPoint, final PowerNetwork network, final OnSaveCallback listener){
        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);
        io.reactivex.Observable.just(flow).subscribeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                if(listener!=null){
                    listener.onProgressing();
                }
            }
        }).observeOn(Schedulers.io()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                long localTime = System.currentTimeMillis();
                if(checkUpdate(point)){
                    point.setLocalTime(localTime);
                }
                save(point);
                // The link to the point is set before the change test, so a break point moved to
                // another point is stamped.
                breakPoint.setPointId(point.getId());
                if(checkUpdate(breakPoint)){
                    breakPoint.setLocalTime(localTime);
                }
                save(breakPoint);
                network.setPointId(point.getId());
                if(checkUpdate(network)){
                    network.setLocalTime(localTime);
                }
                save(network);
                flow.setFlowFinished(true);
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                if(flow.isFlowFinished()){
                    if(listener!=null){
                        listener.onFinish();
                    }
                }else if(flow.isFlowBreaked()){
                    if(listener!=null){
                        listener.onError(flow.getMsg());
                    }
                }
            }
        }).subscribe();

    }

    /**
     * Stores a bracket with its point and network locally.
     */
    public void cacheBracket(final PowerPoint point, final PowerBracket bracket, final PowerNetwork network, final OnSaveCallback listener){
        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);
        io.reactivex.Observable.just(flow).subscribeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                if(listener!=null){
                    listener.onProgressing();
                }
            }
        }).observeOn(Schedulers.io()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                long localTime = System.currentTimeMillis();
                if(checkUpdate(point)){
                    point.setLocalTime(localTime);
                }
                save(point);
                // The bracket is linked to the saved point before its change check.
                bracket.setPointId(point.getId());
                if(checkUpdate(bracket)){
                    bracket.setLocalTime(localTime);
                }
                save(bracket);
                network.setPointId(point.getId());
                if(checkUpdate(network)){
                    network.setLocalTime(localTime);
                }
                save(network);
                flow.setFlowFinished(true);
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                if(flow.isFlowFinished()){
                    if(listener!=null){
                        listener.onFinish();
                    }
                }else if(flow.isFlowBreaked()){
                    if(listener!=null){
                        listener.onError(flow.getMsg());
                    }
                }
            }
        }).subscribe();
    }

    /**
     * Stores a high customer point with its point and network locally.
     */
    public void cacheHighCustomerPoint(final PowerPoint point, final PowerHighCustomerPoint highCustomerPoint, final PowerNetwork network, final OnSaveCallback listener){
        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);
        io.reactivex.Observable.just(flow).subscribeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                if(listener!=null){
                    listener.onProgressing();
                }
            }
        }).observeOn(Schedulers.io()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                long localTime = System.currentTimeMillis();
                if(checkUpdate(point)){
                    point.setLocalTime(localTime);
                }
                save(point);
                // A new point's id is only known after the save above, so the link is set here.
                highCustomerPoint.setPointId(point.getId());
                if(checkUpdate(highCustomerPoint)){
                    highCustomerPoint.setLocalTime(localTime);
                }
                save(highCustomerPoint);
                network.setPointId(point.getId());
                if(checkUpdate(network)){
                    network.setLocalTime(localTime);
                }
                save(network);
                flow.setFlowFinished(true);
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                if(flow.isFlowFinished()){
                    if(listener!=null){
                        listener.onFinish();
                    }
                }else if(flow.isFlowBreaked()){
                    if(listener!=null){
                        listener.onError(flow.getMsg());
                    }
                }
            }
        }).subscribe();
    }

    /**
     * Stores a high customer station with its point and network locally.
     */
    public void cacheHighCustomerStation(final PowerPoint point, final PowerHighCustomerStation highCustomerStation, final PowerNetwork network, final OnSaveCallback listener){
        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);
        io.reactivex.Observable.just(flow).subscribeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                if(listener!=null){
                    listener.onProgressing();
                }
            }
        }).observeOn(Schedulers.io()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                long localTime = System.currentTimeMillis();
                if(checkUpdate(point)){
                    point.setLocalTime(localTime);
                }
                save(point);
                highCustomerStation.setPointId(point.getId());
                // Compared against the row that the station DAO's selectById returns for the same
                // id.
                if(checkUpdate(highCustomerStation)){
                    highCustomerStation.setLocalTime(localTime);
                }
                save(highCustomerStation);
                network.setPointId(point.getId());
                if(checkUpdate(network)){
                    network.setLocalTime(localTime);
                }
                save(network);
                flow.setFlowFinished(true);
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                if(flow.isFlowFinished()){
                    if(listener!=null){
                        listener.onFinish();
                    }
                }else if(flow.isFlowBreaked()){
                    if(listener!=null){
                        listener.onError(flow.getMsg());
                    }
                }
            }
        }).subscribe();
    }

    /**
     * Stores a span with its point and network locally.
     */
    public void cacheSpan(final PowerPoint point, final PowerSpan span, final PowerNetwork network, final OnSaveCallback listener){
        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);
        io.reactivex.Observable.just(flow).subscribeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                if(listener!=null){
                    listener.onProgressing();
                }
            }
        }).observeOn(Schedulers.io()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                long localTime = System.currentTimeMillis();
                if(checkUpdate(point)){
                    point.setLocalTime(localTime);
                }
                save(point);
                span.setPointId(point.getId());
                // An unchanged span keeps its previous localTime.
                if(checkUpdate(span)){
                    span.setLocalTime(localTime);
                }
                save(span);
                network.setPointId(point.getId());
                if(checkUpdate(network)){
                    network.setLocalTime(localTime);
                }
                save(network);
                flow.setFlowFinished(true);
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                if(flow.isFlowFinished()){
                    if(listener!=null){
                        listener.onFinish();
                    }
                }else if(flow.isFlowBreaked()){
                    if(listener!=null){
                        listener.onError(flow.getMsg());
                    }
                }
            }
        }).subscribe();
    }

    /**
     * Stores a lighthouse with its point and network locally.
     */
    public void cacheLighthouse(final PowerPoint point, final PowerLighthouse lighthouse, final PowerNetwork network, final OnSaveCallback listener){
        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);
        io.reactivex.Observable.just(flow).subscribeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                if(listener!=null){
                    listener.onProgressing();
                }
            }
        }).observeOn(Schedulers.io()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                long localTime = System.currentTimeMillis();
                if(checkUpdate(point)){
                    point.setLocalTime(localTime);
                }
                save(point);
                lighthouse.setPointId(point.getId());
                // Compared against the stored row through the lighthouse's equals.
                if(checkUpdate(lighthouse)){
                    lighthouse.setLocalTime(localTime);
                }
                save(lighthouse);
                network.setPointId(point.getId());
                if(checkUpdate(network)){
                    network.setLocalTime(localTime);
                }
                save(network);
                flow.setFlowFinished(true);
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                if(flow.isFlowFinished()){
                    if(listener!=null){
                        listener.onFinish();
                    }
                }else if(flow.isFlowBreaked()){
                    if(listener!=null){
                        listener.onError(flow.getMsg());
                    }
                }
            }
        }).subscribe();
    }

    /**
     * Stores a light bridge with its point and network locally.
     */
    public void cacheLightBridge(final PowerPoint point, final PowerLightBridge lightBridge, final PowerNetwork network, final OnSaveCallback listener){
        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);
        io.reactivex.Observable.just(flow).subscribeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                if(listener!=null){
                    listener.onProgressing();
                }
            }
        }).observeOn(Schedulers.io()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                long localTime = System.currentTimeMillis();
                if(checkUpdate(point)){
                    point.setLocalTime(localTime);
                }
                save(point);
                lightBridge.setPointId(point.getId());
                // The new time is applied only when the bridge is new or differs from its stored
                // row.
                if(checkUpdate(lightBridge)){
                    lightBridge.setLocalTime(localTime);
                }
                save(lightBridge);
                network.setPointId(point.getId());
                if(checkUpdate(network)){
                    network.setLocalTime(localTime);
                }
                save(network);
                flow.setFlowFinished(true);
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                if(flow.isFlowFinished()){
                    if(listener!=null){
                        listener.onFinish();
                    }
                }else if(flow.isFlowBreaked()){
                    if(listener!=null){
                        listener.onError(flow.getMsg());
                    }
                }
            }
        }).subscribe();
    }

    /**
     * Stores a water house with its point and network; the water assets use the same point and
     * network tables as the power assets.
     */
    public void cacheWaterHouse(final PowerPoint point, final WaterHouse waterHouse, final PowerNetwork network, final OnSaveCallback listener){
        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);
        io.reactivex.Observable.just(flow).subscribeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                if(listener!=null){
                    listener.onProgressing();
                }
            }
        }).observeOn(Schedulers.io()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                long localTime = System.currentTimeMillis();
                if(checkUpdate(point)){
                    point.setLocalTime(localTime);
                }
                save(point);
                waterHouse.setPointId(point.getId());
                // Unlike the power overloads, the water checkUpdate methods log only when they
                // find a difference.
                if(checkUpdate(waterHouse)){
                    waterHouse.setLocalTime(localTime);
                }
                save(waterHouse);
                network.setPointId(point.getId());
                if(checkUpdate(network)){
                    network.setLocalTime(localTime);
                }
                save(network);
                flow.setFlowFinished(true);
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                if(flow.isFlowFinished()){
                    if(listener!=null){
                        listener.onFinish();
                    }
                }else if(flow.isFlowBreaked()){
                    if(listener!=null){
                        listener.onError(flow.getMsg());
                    }
                }
            }
        }).subscribe();
    }

    /**
     * Stores a water pump with its point and network locally.
     */
    public void cacheWaterPump(final PowerPoint point, final WaterPump waterPump, final PowerNetwork network, final OnSaveCallback listener){
        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);
        io.reactivex.Observable.just(flow).subscribeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                if(listener!=null){
                    listener.onProgressing();
                }
            }
        }).observeOn(Schedulers.io()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                long localTime = System.currentTimeMillis();
                if(checkUpdate(point)){
                    point.setLocalTime(localTime);
                }
                save(point);
                // The pump is linked to the saved point before its change check.
                waterPump.setPointId(point.getId());
                if(checkUpdate(waterPump)){
                    waterPump.setLocalTime(localTime);
                }
                save(waterPump);
                network.setPointId(point.getId());
                if(checkUpdate(network)){
                    network.setLocalTime(localTime);
                }
                save(network);
                flow.setFlowFinished(true);
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow flow) throws Exception {
                if(flow.isFlowFinished()){
                    if(listener!=null){
                        listener.onFinish();
                    }
                }else if(flow.isFlowBreaked()){
                    if(listener!=null){
                        listener.onError(flow.getMsg());
                    }
                }
            }
        }).subscribe();
    }

    /**
     * Stores a pump console with its point, which arrives in the parameter named power, and its
     * network.
     */
    public void cacheWaterPumpConsole(PowerPoint power, WaterPumpConsole pumpConsole, PowerNetwork network, OnSaveCallback callback) {
        RxjavaCommitFlow flow = new RxjavaCommitFlow();

        flow.setContext(context);

        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())                //主线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if(callback != null) {
                            callback.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())                                 //子线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) {
                        long ct = System.currentTimeMillis();

                        // 点位缓存
                        if(checkUpdate(power)) {
                            // The point's time moves only if it is new or differs from its stored
                            // row.
                            power.setLocalTime(ct);
                        }
                        save(power);

                        // The console takes the point's id once the point has been saved.
                        pumpConsole.setPointId(power.getId());
                        if(checkUpdate(pumpConsole)) {
                            pumpConsole.setLocalTime(ct);
                        }
                        RailwayPowerDataSource.this.save(pumpConsole);

                        network.setPointId(power.getId());
                        if(checkUpdate(network)) {
                            network.setLocalTime(ct);
                        }
                        RailwayPowerDataSource.this.save(network);

                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())                //主线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(flow.isFlowFinished()) {
                            if(callback != null) {
                                callback.onFinish();
                            }
                        } else if(flow.isFlowBreaked()) {
                            if(callback != null) {
                                callback.onError(flow.getMsg());
                            }
                        }
                    }
                })
                .subscribe();
    }


    /**
     * Stores a source well with its point and network locally, in the order point, well, network.
     */
    public void cacheWaterSourceWell(PowerPoint power, WaterSourceWell sourceWell, PowerNetwork network, OnSaveCallback callback) {
        RxjavaCommitFlow flow = new RxjavaCommitFlow();

        flow.setContext(context);

        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())                //主线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if(callback != null) {
                            callback.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())                                 //子线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) {
                        long ct = System.currentTimeMillis();

                        // 点位缓存
                        if(checkUpdate(power)) {
                            power.setLocalTime(ct);
                        }
                        save(power);

                        // Linked to the point before the change check, so a new point's id is in
                        // place.
                        sourceWell.setPointId(power.getId());
                        if(checkUpdate(sourceWell)) {
                            sourceWell.setLocalTime(ct);
                        }
                        RailwayPowerDataSource.this.save(sourceWell);

                        network.setPointId(power.getId());
                        if(checkUpdate(network)) {
                            network.setLocalTime(ct);
                        }
                        RailwayPowerDataSource.this.save(network);

                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())                //主线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(flow.isFlowFinished()) {
                            if(callback != null) {
                                callback.onFinish();
                            }
                        } else if(flow.isFlowBreaked()) {
                            if(callback != null) {
                                callback.onError(flow.getMsg());
                            }
                        }
                    }
                })
                .subscribe();
    }


    /**
     * Stores a water tower with its point and network locally.
     */
    public void cacheWaterTower(PowerPoint power, WaterTower waterTower, PowerNetwork network, OnSaveCallback callback) {
        RxjavaCommitFlow flow = new RxjavaCommitFlow();

        flow.setContext(context);

        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())                //主线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if(callback != null) {
                            callback.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())                                 //子线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) {
                        long ct = System.currentTimeMillis();

                        // 点位缓存
                        if(checkUpdate(power)) {
                            power.setLocalTime(ct);
                        }
                        save(power);

                        // The tower gets the saved point's id, generated if the point was new.
                        waterTower.setPointId(power.getId());
                        if(checkUpdate(waterTower)) {
                            waterTower.setLocalTime(ct);
                        }
                        RailwayPowerDataSource.this.save(waterTower);

                        network.setPointId(power.getId());
                        if(checkUpdate(network)) {
                            network.setLocalTime(ct);
                        }
                        RailwayPowerDataSource.this.save(network);

                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())                //主线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(flow.isFlowFinished()) {
                            if(callback != null) {
                                callback.onFinish();
                            }
                        } else if(flow.isFlowBreaked()) {
                            if(callback != null) {
                                callback.onError(flow.getMsg());
                            }
                        }
                    }
                })
                .subscribe();
    }


    /**
     * Stores a water pool with its point and network locally.
     */
    public void cacheWaterPool(PowerPoint power, WaterPool pool, PowerNetwork network, OnSaveCallback callback) {
        RxjavaCommitFlow flow = new RxjavaCommitFlow();

        flow.setContext(context);

        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())                //主线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if(callback != null) {
                            callback.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())                                 //子线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) {
                        long ct = System.currentTimeMillis();

                        // 点位缓存
                        if(checkUpdate(power)) {
                            power.setLocalTime(ct);
                        }
                        save(power);

                        // The pool is linked to the point first, then compared with its stored
                        // row.
                        pool.setPointId(power.getId());
                        if(checkUpdate(pool)) {
                            pool.setLocalTime(ct);
                        }
                        RailwayPowerDataSource.this.save(pool);

                        network.setPointId(power.getId());
                        if(checkUpdate(network)) {
                            network.setLocalTime(ct);
                        }
                        RailwayPowerDataSource.this.save(network);

                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())                //主线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(flow.isFlowFinished()) {
                            if(callback != null) {
                                callback.onFinish();
                            }
                        } else if(flow.isFlowBreaked()) {
                            if(callback != null) {
                                callback.onError(flow.getMsg());
                            }
                        }
                    }
                })
                .subscribe();
    }


    /**
     * Stores a disinfection device with its point and network locally.
     */
    public void cacheWaterDisinfectionDevice(PowerPoint power, WaterDisinfectionDevice device, PowerNetwork network, OnSaveCallback callback) {
        RxjavaCommitFlow flow = new RxjavaCommitFlow();

        flow.setContext(context);

        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())                //主线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if(callback != null) {
                            callback.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())                                 //子线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) {
                        long ct = System.currentTimeMillis();

                        // 点位缓存
                        if(checkUpdate(power)) {
                            power.setLocalTime(ct);
                        }
                        save(power);

                        // The device takes the saved point's id before its change check.
                        device.setPointId(power.getId());
                        if(checkUpdate(device)) {
                            device.setLocalTime(ct);
                        }
                        RailwayPowerDataSource.this.save(device);

                        network.setPointId(power.getId());
                        if(checkUpdate(network)) {
                            network.setLocalTime(ct);
                        }
                        RailwayPowerDataSource.this.save(network);

                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())                //主线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(flow.isFlowFinished()) {
                            if(callback != null) {
                                callback.onFinish();
                            }
                        } else if(flow.isFlowBreaked()) {
                            if(callback != null) {
                                callback.onError(flow.getMsg());
                            }
                        }
                    }
                })
                .subscribe();
    }


    /**
     * Stores a meter well with its point and network locally.
     */
    public void cacheWaterMeterWell(PowerPoint power, WaterMeterWell meterWell, PowerNetwork network, OnSaveCallback callback) {
        RxjavaCommitFlow flow = new RxjavaCommitFlow();

        flow.setContext(context);

        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())                //主线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if(callback != null) {
                            callback.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())                                 //子线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) {
                        long ct = System.currentTimeMillis();

                        // 点位缓存
                        if(checkUpdate(power)) {
                            power.setLocalTime(ct);
                        }
                        save(power);

                        // The meter well gets the point id, then its own change check.
                        meterWell.setPointId(power.getId());
                        if(checkUpdate(meterWell)) {
                            meterWell.setLocalTime(ct);
                        }
                        RailwayPowerDataSource.this.save(meterWell);

                        network.setPointId(power.getId());
                        if(checkUpdate(network)) {
                            network.setLocalTime(ct);
                        }
                        RailwayPowerDataSource.this.save(network);

                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())                //主线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(flow.isFlowFinished()) {
                            if(callback != null) {
                                callback.onFinish();
                            }
                        } else if(flow.isFlowBreaked()) {
                            if(callback != null) {
                                callback.onError(flow.getMsg());
                            }
                        }
                    }
                })
                .subscribe();
    }


    /**
     * Stores a valve well with its point and network locally.
     */
    public void cacheWaterValveWell(PowerPoint power, WaterValveWell valveWell, PowerNetwork network, OnSaveCallback callback) {
        RxjavaCommitFlow flow = new RxjavaCommitFlow();

        flow.setContext(context);

        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())                //主线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if(callback != null) {
                            callback.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())                                 //子线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) {
                        long ct = System.currentTimeMillis();

                        // 点位缓存
                        if(checkUpdate(power)) {
                            power.setLocalTime(ct);
                        }
                        save(power);

                        // The valve well is linked to the saved point before it is compared.
                        valveWell.setPointId(power.getId());
                        if(checkUpdate(valveWell)) {
                            valveWell.setLocalTime(ct);
                        }
                        RailwayPowerDataSource.this.save(valveWell);

                        network.setPointId(power.getId());
                        if(checkUpdate(network)) {
                            network.setLocalTime(ct);
                        }
                        RailwayPowerDataSource.this.save(network);

                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())                //主线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(flow.isFlowFinished()) {
                            if(callback != null) {
                                callback.onFinish();
                            }
                        } else if(flow.isFlowBreaked()) {
                            if(callback != null) {
                                callback.onError(flow.getMsg());
                            }
                        }
                    }
                })
                .subscribe();
    }


    /**
     * Stores a water break point with its point and network locally.
     */
    public void cacheWaterBreakPoint(PowerPoint power, WaterBreakPoint breakPoint, PowerNetwork network, OnSaveCallback callback) {
        RxjavaCommitFlow flow = new RxjavaCommitFlow();

        flow.setContext(context);

        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())                //主线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if(callback != null) {
                            callback.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())                                 //子线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) {
                        long ct = System.currentTimeMillis();

                        // 点位缓存
                        if(checkUpdate(power)) {
                            power.setLocalTime(ct);
                        }
                        save(power);

                        // The water break point is linked to the saved point before it is
                        // compared.
                        breakPoint.setPointId(power.getId());
                        if(checkUpdate(breakPoint)) {
                            breakPoint.setLocalTime(ct);
                        }
                        RailwayPowerDataSource.this.save(breakPoint);

                        network.setPointId(power.getId());
                        if(checkUpdate(network)) {
                            network.setLocalTime(ct);
                        }
                        RailwayPowerDataSource.this.save(network);

                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())                //主线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(flow.isFlowFinished()) {
                            if(callback != null) {
                                callback.onFinish();
                            }
                        } else if(flow.isFlowBreaked()) {
                            if(callback != null) {
                                callback.onError(flow.getMsg());
                            }
                        }
                    }
                })
                .subscribe();
    }


    /**
     * Stores a car hydrant with its point and network locally.
     */
    public void cacheWaterCarHydrant(PowerPoint power, WaterCarHydrant carHydrant, PowerNetwork network, OnSaveCallback callback) {
        RxjavaCommitFlow flow = new RxjavaCommitFlow();

        flow.setContext(context);

        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())                //主线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if(callback != null) {
                            callback.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())                                 //子线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) {
                        long ct = System.currentTimeMillis();

                        // 点位缓存
                        if(checkUpdate(power)) {
                            power.setLocalTime(ct);
                        }
                        save(power);

                        // The hydrant takes the saved point's id before its change check.
                        carHydrant.setPointId(power.getId());
                        if(checkUpdate(carHydrant)) {
                            carHydrant.setLocalTime(ct);
                        }
                        RailwayPowerDataSource.this.save(carHydrant);

                        network.setPointId(power.getId());
                        if(checkUpdate(network)) {
                            network.setLocalTime(ct);
                        }
                        RailwayPowerDataSource.this.save(network);

                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())                //主线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(flow.isFlowFinished()) {
                            if(callback != null) {
                                callback.onFinish();
                            }
                        } else if(flow.isFlowBreaked()) {
                            if(callback != null) {
                                callback.onError(flow.getMsg());
                            }
                        }
                    }
                })
                .subscribe();
    }


    /**
     * Stores a fire hydrant with its point and network locally.
     */
    public void cacheWaterFireHydrant(PowerPoint power, WaterFireHydrant fireHydrant, PowerNetwork network, OnSaveCallback callback) {
        RxjavaCommitFlow flow = new RxjavaCommitFlow();

        flow.setContext(context);

        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())                //主线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if(callback != null) {
                            callback.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())                                 //子线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) {
                        long ct = System.currentTimeMillis();

                        // 点位缓存
                        if(checkUpdate(power)) {
                            power.setLocalTime(ct);
                        }
                        save(power);

                        // The hydrant is linked to the saved point, then compared with its stored
                        // row.
                        fireHydrant.setPointId(power.getId());
                        if(checkUpdate(fireHydrant)) {
                            fireHydrant.setLocalTime(ct);
                        }
                        RailwayPowerDataSource.this.save(fireHydrant);

                        network.setPointId(power.getId());
                        if(checkUpdate(network)) {
                            network.setLocalTime(ct);
                        }
                        RailwayPowerDataSource.this.save(network);

                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())                //主线程
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(flow.isFlowFinished()) {
                            if(callback != null) {
                                callback.onFinish();
                            }
                        } else if(flow.isFlowBreaked()) {
                            if(callback != null) {
                                callback.onError(flow.getMsg());
                            }
                        }
                    }
                })
                .subscribe();
    }

    // Returns the server uri of the photo, uploading it first when the server does not know its MD5 yet.
    private String uploadFileSync(String fileName, String company_id, StackItem flow) {
        // Photos are looked up by file name under GPSToolBox/site on external storage. For
        // example, pole_01.jpg resolves to the external storage root followed by
        // /GPSToolBox/site/pole_01.jpg.
        String picPath = Environment.getExternalStorageDirectory().getAbsolutePath() +
                "/GPSToolBox/site";

        File file = new File(picPath, fileName);
        // A missing file breaks the item at once, with a message naming the file; no request is
        // made.
        if (!file.exists()) {
            flow.setBroken(true);
            flow.setMsg("照片文件丢失:" + fileName);
            return null;
        }

        String token = "Bearer " + ProServerManager.getInstance(context).getUserToken();

        // The server is first asked about a file with this MD5 digest. A non-empty uri in the
        // reply is returned without uploading.
        String fileMD5 = AuthUtils.getFileMD5(file.getPath());
        Call<FileRespBody> call = ApiManager.getInstance().getPowerServer().checkFileSync(token, fileMD5);
        try {
            Response<FileRespBody> response = call.execute();
            FileRespBody body = response.body();
            // A null body from the check breaks the item before any upload is attempted.
            if (body == null) {
                flow.setBroken(true);
                flow.setMsg("网路异常，无法上传照片");
                return null;
            }

            String uri = body.getUri();
            if (TextUtils.isEmpty(uri)) {
                // Sends three multipart parts: the company id and the file name as plain text, and
                // the file bytes as an octet stream. The uri in this second reply is returned when
                // it is not empty.
                RequestBody requestFileName = RequestBody.create(MediaType.parse("text/plain"), fileName);
                RequestBody requestCompanyId = RequestBody.create(MediaType.parse("text/plain"), company_id);
                RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                Call<FileRespBody> call2 = ApiManager.getInstance().getPowerServer().uploadFileSync(token, requestCompanyId, requestFileName, requestFile);
                response = call2.execute();

                FileRespBody body2 = response.body();
                if (body2 != null) {
                    uri = body2.getUri();
                    if (!TextUtils.isEmpty(uri)) {
                        return uri;
                    }
                }
            } else {
                return uri;
            }
        } catch (IOException e) {
            // An IOException from either call falls through to the failure below.
            e.printStackTrace();
            Logger.w(e, "");
        }

        // Every path that did not return a uri ends here. The item is marked broken and null is
        // returned, so callers test isBroken before using the value.
        flow.setBroken(true);
        flow.setMsg("网路异常，无法上传照片");
        return null;
    }


    /**
     * Decides whether a point needs a new localTime before it is saved. A null point returns
     * false, and id 0 (never saved) returns true. Otherwise the point is compared with its stored
     * row through equals; by the equals contract a missing row, which comes back as null, counts
     * as changed.
     */
    public boolean checkUpdate(PowerPoint item) {
        Log.d("wgg", "checkUpdate()---> PowerPoint: " + JsonPrinter.printf(item));
        if (item == null)
            return false;
        if (item.getId() == 0)
            return true;

        PowerPoint rdpItem = powerPointDao().selectById(item.getId());
        if (!item.equals(rdpItem)) {
            Log.w("wgg", "checkUpdate()---> PowerPoint: " + JsonPrinter.printf(item) + "  <----> "
                    + JsonPrinter.printf(rdpItem));
            return true;
        }
        return false;
    }

    /**
     * Same rule for changers: null is unchanged, id 0 is new, otherwise equals decides against the
     * stored row.
     */
    public boolean checkUpdate(PowerChanger item) {
        Log.d("wgg", "checkUpdate()---> PowerChanger: " + JsonPrinter.printf(item));
        if (item == null)
            return false;

        if (item.getId() == 0)
            return true;

        PowerChanger rdpItem = powerChangerDao().selectById(item.getId());

        if (!item.equals(rdpItem)) {
            Log.w("wgg", "checkUpdate()---> PowerChanger: " + JsonPrinter.printf(item) + "  <----> "
                    + JsonPrinter.printf(rdpItem));
            return true;
        }
        return false;
    }

    /**
     * Distributors follow the null, id 0, equals order.
     */
    public boolean checkUpdate(PowerDistributor item) {
        Log.d("wgg", "checkUpdate()---> PowerDistributor: " + JsonPrinter.printf(item));
        if (item == null)
            return false;

        if (item.getId() == 0)
            return true;

        PowerDistributor rdpItem = powerDistributorDao().selectById(item.getId());

        if (!item.equals(rdpItem)) {
            Log.w("wgg", "checkUpdate()---> PowerDistributor: " + JsonPrinter.printf(item) + "  <----> "
                    + JsonPrinter.printf(rdpItem));
            return true;
        }
        return false;
    }

    /**
     * Ring distributors are compared with the row their DAO stores under the same id.
     */
    public boolean checkUpdate(PowerRingDistributor item) {
        Log.d("wgg", "checkUpdate()---> PowerRingDistributor: " + JsonPrinter.printf(item));
        if (item == null)
            return false;

        if (item.getId() == 0)
            return true;

        PowerRingDistributor rdpItem = powerRingDistributorDao().selectById(item.getId());

        if (!item.equals(rdpItem)) {
            Log.w("wgg", "checkUpdate()---> PowerRingDistributor: " + JsonPrinter.printf(item) + "  <----> "
                    + JsonPrinter.printf(rdpItem));
            return true;
        }
        return false;
    }


    /**
     * Break points: null returns false, id 0 returns true, and otherwise any difference from the
     * stored row returns true.
     */
    public boolean checkUpdate(PowerBreakPoint item) {
        Log.d("wgg", "checkUpdate()---> PowerBreakPoint: " + JsonPrinter.printf(item));
        if (item == null)
            return false;
        if (item.getId() == 0)
            return true;

        PowerBreakPoint rdpItem = powerBreakPointDao().selectById(item.getId());

        if (!item.equals(rdpItem)) {
            Log.w("wgg", "checkUpdate()---> PowerBreakPoint: " + JsonPrinter.printf(item) + "  <----> "
                    + JsonPrinter.printf(rdpItem));
            return true;
        }
        return false;
    }

    /**
     * Brackets are compared with the stored row of the same id.
     */
    public boolean checkUpdate(PowerBracket item) {
        Log.d("wgg", "checkUpdate()---> PowerBracket: " + JsonPrinter.printf(item));
        if (item == null)
            return false;
        if (item.getId() == 0)
            return true;

        PowerBracket rdpItem = powerBracketDao().selectById(item.getId());

        if (!item.equals(rdpItem)) {
            Log.w("wgg", "checkUpdate()---> PowerBracket: " + JsonPrinter.printf(item) + "  <----> "
                    + JsonPrinter.printf(rdpItem));
            return true;
        }
        return false;
    }

    /**
     * Switchers follow the same three-way rule.
     */
    public boolean checkUpdate(PowerSwitcher item) {
        Log.d("wgg", "checkUpdate()---> PowerSwitcher: " + JsonPrinter.printf(item));
        if (item == null)
            return false;
        if (item.getId() == 0)
            return true;

        PowerSwitcher rdpItem = powerSwitcherDao().selectById(item.getId());

        if (!item.equals(rdpItem)) {
            Log.w("wgg", "checkUpdate()---> PowerSwitcher: " + JsonPrinter.printf(item) + "  <----> "
                    + JsonPrinter.printf(rdpItem));
            return true;
        }
        return false;
    }

    /**
     * The box counts as changed when it is new or differs from its stored row, when its item count
     * differs from the stored count, or when any item has no stored item at the same row and
     * column or differs from it.
     */
    public boolean checkUpdate(PowerBox item, List<PowerBoxItem> items) {
        Log.d("wgg", "checkUpdate()---> PowerBox: " + JsonPrinter.printf(item) + "    List<PowerBoxItem> :" + JsonPrinter.printf(items));
        if (item == null)
            return false;
        if (item.getId() == 0)
            return true;

        PowerBox rdpItem = powerBoxDao().selectById(item.getId());
        boolean isRefresh = !item.equals(rdpItem);
        if (isRefresh)
            Log.w("wgg", "checkUpdate()---> PowerBox: " + JsonPrinter.printf(item) + "  <----> "
                    + JsonPrinter.printf(rdpItem));

        if (isRefresh) {
            return true;
        }

        // Items are read by box id. The size test catches added and removed items before the
        // position match; the items list must not be null.
        List<PowerBoxItem> rdpItems = powerBoxItemDao().selectByBoxId(item.getId());
        if (items.size() != rdpItems.size())
            return true;

        // Stored items keyed by their "row-col" position in the box
        Map<String, PowerBoxItem> map = new HashMap<>();
        for (PowerBoxItem rdpItem2 : rdpItems) {
            // Example: an item at row 2, column 3 gets the key 2-3. Stored items that share a
            // position share a key, and the later one replaces the earlier in the map.
            String rcIndex = rdpItem2.getRowIndex() + "-" + rdpItem2.getColIndex();
            map.put(rcIndex, rdpItem2);
        }

        for (PowerBoxItem newItem : items) {
            String rcIndex = newItem.getRowIndex() + "-" + newItem.getColIndex();
            PowerBoxItem rdpItem2 = map.get(rcIndex);
            if (rdpItem2 == null)
                return true;

            // An item at a known position must still equal the stored one, so an edited number or
            // photo counts as a change.
            if (!newItem.equals(rdpItem2))
                return true;

        }

        return false;
    }

    /**
     * Physical poles have no child rows here; only the row itself is compared.
     */
    public boolean checkUpdate(PowerPhyPole item) {
        Log.d("wgg", "checkUpdate()---> PowerPhyPole: " + JsonPrinter.printf(item));
        if (item == null)
            return false;

        if (item.getId() == 0)
            return true;

        PowerPhyPole rdpItem = powerPhyPoleDao().selectById(item.getId());
        boolean isRefresh = !item.equals(rdpItem);
        if (isRefresh)
            Log.w("wgg", "checkUpdate()---> PowerPhyPole: " + JsonPrinter.printf(item) + "  <----> "
                    + JsonPrinter.printf(rdpItem));
        return isRefresh;
    }

    /**
     * The pole counts as changed when it is new or differs from its stored row, when its picture
     * count differs, or when any given picture has no equal among the stored ones.
     */
    public boolean checkUpdate(PowerPole sPole, List<PowerPicture> pictures) {
        Log.d("wgg", "checkUpdate()---> PowerPole: " + JsonPrinter.printf(sPole) + "    List<PowerPicture> :" + JsonPrinter.printf(pictures));
        if (sPole == null)
            return false;

        if (sPole.getId() == 0)
            return true;

        PowerPole rdpItem = powerPoleDao().selectById(sPole.getId());
        boolean isRefresh = !sPole.equals(rdpItem);
        if (isRefresh)
            Log.w("wgg", "checkUpdate()---> PowerPole: " + JsonPrinter.printf(sPole) + "  <----> "
                    + JsonPrinter.printf(rdpItem));

        if (isRefresh) {
            return true;
        }

        // Pictures are read by pole id; the pictures list must not be null.
        List<PowerPicture> rdpPictures = powerPictureDao().selectByPoleId(sPole.getId());
        if (pictures.size() != rdpPictures.size())
            return true;

        // Every new picture must have an equal stored picture
        for (PowerPicture picture : pictures) {
            boolean found = false;
            // Each given picture is searched for in the whole stored list, so the check costs the
            // product of the two list sizes.
            for (PowerPicture rdpPicture : rdpPictures) {
                if (!picture.equals(rdpPicture))
                    continue;
                found = true;
                break;
            }
            if (!found)
                return true;
        }

        return false;
    }

    /**
     * Networks follow the null, id 0, equals rule; the cache flows call this after setting the
     * network's point id.
     */
    public boolean checkUpdate(PowerNetwork item) {
        Log.d("wgg", "checkUpdate()---> PowerNetwork: " + JsonPrinter.printf(item));
        if (item == null)
            return false;
        if (item.getId() == 0)
            return true;

        PowerNetwork rdpItem = powerNetworkDao().selectById(item.getId());
        if (!item.equals(rdpItem)) {
            Log.w("wgg", "checkUpdate()---> PowerNetwork: " + JsonPrinter.printf(item) + "  <----> "
                    + JsonPrinter.printf(rdpItem));
            return true;
        }
        return false;
    }

    /**
     * High customer points are compared with the stored row of the same id.
     */
    public boolean checkUpdate(PowerHighCustomerPoint item) {
        Log.d("wgg", "checkUpdate()---> PowerHighCustomerPoint: " + JsonPrinter.printf(item));
        if (item == null)
            return false;

        if (item.getId() == 0)
            return true;

        PowerHighCustomerPoint rdpItem = powerHighCustomerPointDao().selectById(item.getId());
        if (!item.equals(rdpItem)) {
            Log.w("wgg", "checkUpdate()---> PowerHighCustomerPoint: " + JsonPrinter.printf(item) + "  <----> "
                    + JsonPrinter.printf(rdpItem));
            return true;
        }
        return false;
    }

    /**
     * High customer stations follow the same rule.
     */
    public boolean checkUpdate(PowerHighCustomerStation item) {
        Log.d("wgg", "checkUpdate()---> PowerHighCustomerStation: " + JsonPrinter.printf(item));
        if (item == null)
            return false;

        if (item.getId() == 0)
            return true;

        PowerHighCustomerStation rdpItem = powerHighCustomerStationDao().selectById(item.getId());
        if (!item.equals(rdpItem)) {
            Log.w("wgg", "checkUpdate()---> PowerHighCustomerStation: " + JsonPrinter.printf(item) + "  <----> "
                    + JsonPrinter.printf(rdpItem));
            return true;
        }
        return false;
    }

    /**
     * Spans are compared through their equals against the stored row.
     */
    public boolean checkUpdate(PowerSpan item) {
        Log.d("wgg", "checkUpdate()---> PowerSpan: " + JsonPrinter.printf(item));
        if (item == null)
            return false;

        if (item.getId() == 0)
            return true;

        PowerSpan rdpItem = powerSpanDao().selectById(item.getId());
        if (!item.equals(rdpItem)) {
            Log.w("wgg", "checkUpdate()---> PowerSpan: " + JsonPrinter.printf(item) + "  <----> "
                    + JsonPrinter.printf(rdpItem));
            return true;
        }
        return false;
    }

    /**
     * Lighthouses follow the null, id 0, equals order.
     */
    public boolean checkUpdate(PowerLighthouse item) {
        Log.d("wgg", "checkUpdate()---> PowerLighthouse: " + JsonPrinter.printf(item));
        if (item == null)
            return false;

        if (item.getId() == 0)
            return true;

        PowerLighthouse rdpItem = powerLighthouseDao().selectById(item.getId());
        if (!item.equals(rdpItem)) {
            Log.w("wgg", "checkUpdate()---> PowerLighthouse: " + JsonPrinter.printf(item) + "  <----> "
                    + JsonPrinter.printf(rdpItem));
            return true;
        }
        return false;
    }

    /**
     * Light bridges are compared with the stored row of the same id.
     */
    public boolean checkUpdate(PowerLightBridge item) {
        Log.d("wgg", "checkUpdate()---> PowerLightBridge: " + JsonPrinter.printf(item));
        if (item == null)
            return false;

        if (item.getId() == 0)
            return true;

        PowerLightBridge rdpItem = powerLightBridgeDao().selectById(item.getId());
        if (!item.equals(rdpItem)) {
            Log.w("wgg", "checkUpdate()---> PowerLightBridge: " + JsonPrinter.printf(item) + "  <----> "
                    + JsonPrinter.printf(rdpItem));
            return true;
        }
        return false;
    }


    /**
     * Water house check, with the same null and id 0 shortcuts.
     */
    public boolean checkUpdate(WaterHouse item) {
        if (item == null)
            return false;

        if (item.getId() == 0)
            return true;

        WaterHouse rdpItem = waterHouseDao().selectById(item.getId());
        if (!item.equals(rdpItem)) {
            Log.w("wgg", "checkUpdate()---> WaterHouse: " + JsonPrinter.printf(item) + "  <----> "
                    + JsonPrinter.printf(rdpItem));
            return true;
        }
        return false;
    }

    /**
     * Water pumps follow the same three-way rule.
     */
    public boolean checkUpdate(WaterPump item) {
        if (item == null)
            return false;

        if (item.getId() == 0)
            return true;

        WaterPump rdpItem = waterPumpDao().selectById(item.getId());
        if (!item.equals(rdpItem)) {
            Log.w("wgg", "checkUpdate()---> WaterPump: " + JsonPrinter.printf(item) + "  <----> "
                    + JsonPrinter.printf(rdpItem));
            return true;
        }
        return false;
    }

    /**
     * Pump consoles are compared with their stored row.
     */
    public boolean checkUpdate(WaterPumpConsole item) {
        if (item == null)
            return false;

        if (item.getId() == 0)
            return true;

        WaterPumpConsole rdpItem = waterPumpConsoleDao().selectById(item.getId());
        if (!item.equals(rdpItem)) {
            Log.w("wgg", "checkUpdate()---> WaterPumpConsole: " + JsonPrinter.printf(item) + "  <----> "
                    + JsonPrinter.printf(rdpItem));
            return true;
        }
        return false;
    }

    /**
     * Source wells follow the null, id 0, equals order.
     */
    public boolean checkUpdate(WaterSourceWell item) {
        if (item == null)
            return false;

        if (item.getId() == 0)
            return true;
        WaterSourceWell rdpItem = waterSourceWellDao().selectById(item.getId());
        if (!item.equals(rdpItem)) {
            Log.w("wgg", "checkUpdate()---> WaterSourceWell: " + JsonPrinter.printf(item) + "  <----> "
                    + JsonPrinter.printf(rdpItem));
            return true;
        }
        return false;
    }

    /**
     * Water towers are compared with the stored row of the same id.
     */
    public boolean checkUpdate(WaterTower item) {
        if (item == null)
            return false;

        if (item.getId() == 0)
            return true;

        WaterTower rdpItem = waterTowerDao().selectById(item.getId());
        if (!item.equals(rdpItem)) {
            Log.w("wgg", "checkUpdate()---> WaterTower: " + JsonPrinter.printf(item) + "  <----> "
                    + JsonPrinter.printf(rdpItem));
            return true;
        }
        return false;
    }

    /**
     * Water pools follow the same rule.
     */
    public boolean checkUpdate(WaterPool item) {
        if (item == null)
            return false;

        if (item.getId() == 0)
            return true;

        WaterPool rdpItem = waterPoolDao().selectById(item.getId());
        if (!item.equals(rdpItem)) {
            Log.w("wgg", "checkUpdate()---> WaterPool: " + JsonPrinter.printf(item) + "  <----> "
                    + JsonPrinter.printf(rdpItem));
            return true;
        }
        return false;
    }

    /**
     * Disinfection devices are compared through equals.
     */
    public boolean checkUpdate(WaterDisinfectionDevice item) {
        if (item == null)
            return false;

        if (item.getId() == 0)
            return true;

        WaterDisinfectionDevice rdpItem = waterDisinfectionDeviceDao().selectById(item.getId());
        if (!item.equals(rdpItem)) {
            Log.w("wgg", "checkUpdate()---> WaterDisinfectionDevice: " + JsonPrinter.printf(item) + "  <----> "
                    + JsonPrinter.printf(rdpItem));
            return true;
        }
        return false;
    }

    /**
     * Meter wells follow the null, id 0, equals order.
     */
    public boolean checkUpdate(WaterMeterWell item) {
        if (item == null)
            return false;

        if (item.getId() == 0)
            return true;

        WaterMeterWell rdpItem = waterMeterWellDao().selectById(item.getId());
        if (!item.equals(rdpItem)) {
            Log.w("wgg", "checkUpdate()---> WaterMeterWell: " + JsonPrinter.printf(item) + "  <----> "
                    + JsonPrinter.printf(rdpItem));
            return true;
        }
        return false;
    }

    /**
     * Valve wells are compared with their stored row.
     */
    public boolean checkUpdate(WaterValveWell item) {
        if (item == null)
            return false;

        if (item.getId() == 0)
            return true;

        WaterValveWell rdpItem = waterValveWellDao().selectById(item.getId());
        if (!item.equals(rdpItem)) {
            Log.w("wgg", "checkUpdate()---> WaterValveWell: " + JsonPrinter.printf(item) + "  <----> "
                    + JsonPrinter.printf(rdpItem));
            return true;
        }
        return false;
    }

    /**
     * Water break points follow the same rule.
     */
    public boolean checkUpdate(WaterBreakPoint item) {
        if (item == null)
            return false;

        if (item.getId() == 0)
            return true;

        WaterBreakPoint rdpItem = waterBreakPointDao().selectById(item.getId());
        if (!item.equals(rdpItem)) {
            Log.w("wgg", "checkUpdate()---> WaterBreakPoint: " + JsonPrinter.printf(item) + "  <----> "
                    + JsonPrinter.printf(rdpItem));
            return true;
        }
        return false;
    }

    /**
     * Car hydrants are compared with the stored row of the same id.
     */
    public boolean checkUpdate(WaterCarHydrant item) {
        if (item == null)
            return false;
        if (item.getId() == 0)
            return true;

        WaterCarHydrant rdpItem = waterCarHydrantDao().selectById(item.getId());
        if (!item.equals(rdpItem)) {
            Log.w("wgg", "checkUpdate()---> WaterCarHydrant: " + JsonPrinter.printf(item) + "  <----> "
                    + JsonPrinter.printf(rdpItem));
            return true;
        }
        return false;
    }

    /**
     * Fire hydrants follow the null, id 0, equals order.
     */
    public boolean checkUpdate(WaterFireHydrant item) {
        if (item == null)
            return false;

        if (item.getId() == 0)
            return true;
        WaterFireHydrant rdpItem = waterFireHydrantDao().selectById(item.getId());
        if (!item.equals(rdpItem)) {
            Log.w("wgg", "checkUpdate()---> WaterFireHydrant: " + JsonPrinter.printf(item) + "  <----> "
                    + JsonPrinter.printf(rdpItem));
            return true;
        }
        return false;
    }

    /**
     * 检查是否有待上传
     */
    public boolean checkHasWaitUpload() {
        // True when any of eight tables reports a positive hasUpdate count: box, pole, changer,
        // distributor, break point, switcher, ring distributor and bracket. The || chain stops at
        // the first table that reports one, so later DAOs are not queried.
        return powerBoxDao().hasUpdate() > 0 || powerPoleDao().hasUpdate() > 0
                || powerChangerDao().hasUpdate() > 0
                || powerDistributorDao().hasUpdate() > 0
                || powerBreakPointDao().hasUpdate() > 0
                || powerSwitcherDao().hasUpdate() > 0
                || powerRingDistributorDao().hasUpdate() > 0
                || powerBracketDao().hasUpdate() > 0;
    }

    /**
     * 拾取一条待上传
     */
    public Object pickOneWaitUpload() {
        // Tables are tried in a fixed order and the first non-null row is returned, so boxes come
        // out before poles, and spans, lighthouses and light bridges come last. The caller
        // receives an Object and must test its class. Null means none of these ten tables offered
        // a row.
        PowerBox box = powerBoxDao().pickOneWaitUpload();
        if (box != null) { return box; }

        PowerPole pole = powerPoleDao().pickOneWaitUpload();
        if (pole != null) { return pole; }

        PowerChanger changer = powerChangerDao().pickOneWaitUpload();
        if (changer != null) { return changer; }

        PowerDistributor distributor = powerDistributorDao().pickOneWaitUpload();
        if (distributor != null) { return distributor; }

        PowerSwitcher switcher = powerSwitcherDao().pickOneWaitUpload();
        if (switcher != null) { return switcher; }

        PowerBreakPoint breakPoint = powerBreakPointDao().pickOneWaitUpload();
        if (breakPoint != null) { return breakPoint; }

        PowerBracket bracket = powerBracketDao().pickOneWaitUpload();
        if (bracket != null) { return bracket; }

        PowerSpan span = powerSpanDao().pickOneWaitUpload();
        if (span != null) { return span; }

        PowerLighthouse lighthouse = powerLighthouseDao().pickOneWaitUpload();
        if (lighthouse != null) { return lighthouse; }

        PowerLightBridge bridge = powerLightBridgeDao().pickOneWaitUpload();
        if (bridge != null) { return bridge; }

        return null;
    }

    /**
     * 获取设备点对应的实体
     */
    public Object getPointEntity(PowerPoint powerPoint) {
        // A null point, or one with id 0, has nothing stored under it.
        if (powerPoint == null || powerPoint.getId() == 0L) {
            return null;
        }
        // Types map to tables as follows: 1 to 11 are power assets except type 2, 20 to 22 are
        // spans, lighthouses and light bridges, and 30 to 41 are water assets. Any other type,
        // including 2, returns null, and so does a type whose table has no row for the point.
        switch (powerPoint.getType()) {
            case 1: {
                return powerChangerDao().selectByPointId(powerPoint.getId());
            }
            case 3: {
                return powerPoleDao().selectByPointId(powerPoint.getId());
            }
            case 4: {
                return powerDistributorDao().selectByPointId(powerPoint.getId());
            }
            case 5: {
                return powerRingDistributorDao().selectByPointId(powerPoint.getId());
            }
            case 6: {
                return powerSwitcherDao().selectByPointId(powerPoint.getId());
            }
            case 7: {
                return powerBreakPointDao().selectByPointId(powerPoint.getId());
            }
            case 8: {
                return powerBoxDao().selectByPointId(powerPoint.getId());
            }
            case 9: {
                return powerBracketDao().selectByPointId(powerPoint.getId());
            }
            case 10: {
                return powerHighCustomerPointDao().selectByPointId(powerPoint.getId());
            }
            case 11: {
                return powerHighCustomerStationDao().selectByPointId(powerPoint.getId());
            }
            case 20: {
                return powerSpanDao().selectByPointId(powerPoint.getId());
            }
            case 21: {
                return powerLighthouseDao().selectByPointId(powerPoint.getId());
            }
            case 22: {
                return powerLightBridgeDao().selectByPointId(powerPoint.getId());
            }
            case 30: {
                return waterHouseDao().selectByPointId(powerPoint.getId());
            }
            case 31: {
                return waterPumpConsoleDao().selectByPointId(powerPoint.getId());
            }
            case 32: {
                return waterPumpDao().selectByPointId(powerPoint.getId());
            }
            case 33: {
                return waterPoolDao().selectByPointId(powerPoint.getId());
            }
            case 34: {
                return waterSourceWellDao().selectByPointId(powerPoint.getId());
            }
            case 35: {
                return waterTowerDao().selectByPointId(powerPoint.getId());
            }
            case 36: {
                return waterValveWellDao().selectByPointId(powerPoint.getId());
            }
            case 37: {
                return waterMeterWellDao().selectByPointId(powerPoint.getId());
            }
            case 38: {
                return waterBreakPointDao().selectByPointId(powerPoint.getId());
            }
            case 39: {
                return waterDisinfectionDeviceDao().selectByPointId(powerPoint.getId());
            }
            case 40: {
                return waterFireHydrantDao().selectByPointId(powerPoint.getId());
            }
            case 41: {
                return waterCarHydrantDao().selectByPointId(powerPoint.getId());
            }
            default: {
                return null;
            }
        }
    }

    /**
     * 保存设备实体到数据库 PowerAssetsOwner
     */
    public synchronized void save(PowerAssetsOwner assets) {
        // Every save overload follows this pattern. hasKey on the entity's id decides: a value
        // below 1 inserts the row and writes the generated id back onto the object, and anything
        // else updates the row in place. All of them are synchronized on the database object, so
        // saves from different threads run one after another.
        if (assets == null) {
            return;
        }
        long id = assets.getId();
        int hashId = powerAssetsOwnerDao().hasKey(id);
        if (hashId < 1) {
            assets.setId(powerAssetsOwnerDao().insert(assets));
        } else {
            powerAssetsOwnerDao().update(assets);
        }
    }

    // Save PowerPicture
    public synchronized void save(PowerPicture powerPicture) {
        // Pictures are usually saved through save(pole, pictures), which sets each picture's pole
        // id first.
        if (powerPicture == null) {
            return;
        }
        long id = powerPicture.getId();
        int hashId = powerPictureDao().hasKey(id);
        if (hashId < 1) {
            powerPicture.setId(powerPictureDao().insert(powerPicture));
        } else {
            powerPictureDao().update(powerPicture);
        }
    }

    // Save PowerLine
    public synchronized void save(PowerLine powerLine) {
        // Lines use the same insert-or-update choice.
        if (powerLine == null) {
            return;
        }
        long id = powerLine.getId();
        int hashId = powerLineDao().hasKey(id);
        if (hashId < 1) {
            powerLine.setId(powerLineDao().insert(powerLine));
        } else {
            powerLineDao().update(powerLine);
        }
    }

    // Save PowerNetwork
    public synchronized void save(PowerNetwork powerNetwork) {
        // The cache flows call this after setting the network's point id, so a new row is created
        // already linked.
        if (powerNetwork == null) {
            return;
        }
        long id = powerNetwork.getId();
        int hashId = powerNetworkDao().hasKey(id);
        if (hashId < 1) {
            powerNetwork.setId(powerNetworkDao().insert(powerNetwork));
        } else {
            powerNetworkDao().update(powerNetwork);
        }
    }

    // Save PowerNetwork by point id
    public synchronized void saveNetwork(long lineId, long pointId, long superLineId, long superPointId) {
        // Replaces every network row of the point with a single row. The rows are read, all
        // deleted, and the first one read is reused with the new line and superior ids.
        List<PowerNetwork> powerNetworkList = powerNetworkDao().selectByPointId(pointId);
        powerNetworkDao().deleteByPointId(pointId);
        PowerNetwork powerNetwork = null;
        try {
            // For a point with no rows, get(0) throws IndexOutOfBoundsException. It is caught and
            // logged, and a new network is built below.
            powerNetwork = powerNetworkList.get(0);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.w(e, "");
        }
        if (powerNetwork == null) {
            powerNetwork = new PowerNetwork();
        }
        powerNetwork.setLineId(lineId);
        powerNetwork.setPointId(pointId);
        powerNetwork.setSuperLineId(superLineId);
        powerNetwork.setSuperPointId(superPointId);
        // localTime is always refreshed here, without a checkUpdate comparison.
        powerNetwork.setLocalTime(System.currentTimeMillis());
        // Save to db
        save(powerNetwork);
    }

    // Save PowerPole
    public synchronized void save(PowerPole powerPole) {
        // A new pole gets its generated id here; save(pole, pictures) relies on that before it
        // links the pictures.
        if (powerPole == null) {
            return;
        }
        long id = powerPole.getId();
        int hashId = powerPoleDao().hasKey(id);
        if (hashId < 1) {
            powerPole.setId(powerPoleDao().insert(powerPole));
        } else {
            powerPoleDao().update(powerPole);
        }
    }

    // Save PowerPole with pictures
    public synchronized void save(PowerPole powerPole, List<PowerPicture> powerPictureList) {
        // The list is required. An empty list leaves the pole with no pictures, because the stored
        // ones are deleted first.
        if (powerPole == null) {
            return;
        }
        save(powerPole);
        // Deleting by pole id before saving makes the given list the complete set of the pole's
        // pictures. Each picture is pointed at the pole's id, which save(powerPole) has just
        // filled in for a new pole.
        powerPictureDao().deleteByPoleId(powerPole.getId());
        for (PowerPicture powerPicture : powerPictureList) {
            powerPicture.setPoleId(powerPole.getId());
            save(powerPicture);
        }
    }

    // Save PowerPhyPole
    public synchronized void save(PowerPhyPole powerPhyPole) {
        // A new physical pole gets its generated id here, which cachePole then copies into the
        // running pole.
        if (powerPhyPole == null) {
            return;
        }

        long id = powerPhyPole.getId();
        int hashId = powerPhyPoleDao().hasKey(id);
        if (hashId < 1) {
            powerPhyPole.setId(powerPhyPoleDao().insert(powerPhyPole));
        } else {
            powerPhyPoleDao().update(powerPhyPole);
        }
    }

    // Save PowerDistributor
    public synchronized void save(PowerDistributor powerDistributor) {
        // Distributors use the same insert-or-update choice.
        if (powerDistributor == null) {
            return;
        }
        long id = powerDistributor.getId();
        int hashId = powerDistributorDao().hasKey(id);
        if (hashId < 1) {
            powerDistributor.setId(powerDistributorDao().insert(powerDistributor));
        } else {
            powerDistributorDao().update(powerDistributor);
        }
    }

    // Save PowerRingDistributor
    public synchronized void save(PowerRingDistributor powerRingDistributor) {
        // Ring distributors use the same choice.
        if (powerRingDistributor == null) {
            return;
        }
        long id = powerRingDistributor.getId();
        int hashId = powerRingDistributorDao().hasKey(id);
        if (hashId < 1) {
            powerRingDistributor.setId(powerRingDistributorDao().insert(powerRingDistributor));
        } else {
            powerRingDistributorDao().update(powerRingDistributor);
        }
    }

    // Save PowerSwitcher
    public synchronized void save(PowerSwitcher powerSwitcher) {
        // Switchers use the same choice.
        if (powerSwitcher == null) {
            return;
        }
        long id = powerSwitcher.getId();
        int hashId = powerSwitcherDao().hasKey(id);
        if (hashId < 1) {
            powerSwitcher.setId(powerSwitcherDao().insert(powerSwitcher));
        } else {
            powerSwitcherDao().update(powerSwitcher);
        }
    }

    // Save PowerBreakPoint
    public synchronized void save(PowerBreakPoint powerBreakPoint) {
        // Break points use the same choice.
        if (powerBreakPoint == null) {
            return;
        }
        long id = powerBreakPoint.getId();
        int hashId = powerBreakPointDao().hasKey(id);
        if (hashId < 1) {
            powerBreakPoint.setId(powerBreakPointDao().insert(powerBreakPoint));
        } else {
            powerBreakPointDao().update(powerBreakPoint);
        }
    }

    // Save PowerBracket
    public synchronized void save(PowerBracket powerBracket) {
        // Brackets use the same choice.
        if (powerBracket == null) {
            return;
        }
        long id = powerBracket.getId();
        int hashId = powerBracketDao().hasKey(id);
        if (hashId < 1) {
            powerBracket.setId(powerBracketDao().insert(powerBracket));
        } else {
            powerBracketDao().update(powerBracket);
        }
    }

    // Save PowerPoint
    public synchronized void save(PowerPoint powerPoint) {
        // Callers such as fixBoxData and the cache flows read getId right after this call to link
        // other rows to the point.
        if (powerPoint == null) {
            return;
        }
        long id = powerPoint.getId();
        int hashId = powerPointDao().hasKey(id);
        if (hashId < 1) {
            powerPoint.getId();
            powerPoint.setId(powerPointDao().insert(powerPoint));
        } else {
            powerPointDao().update(powerPoint);
        }
    }

    // Save PowerChanger
    public synchronized void save(PowerChanger powerChanger) {
        // Changers use the same insert-or-update choice.
        if (powerChanger == null) {
            return;
        }
        long id = powerChanger.getId();
        int hashId = powerChangerDao().hasKey(id);
        if (hashId < 1) {
            powerChanger.setId(powerChangerDao().insert(powerChanger));
        } else {
            powerChangerDao().update(powerChanger);
        }
    }

    // Save PowerBox with items
    public synchronized void save(PowerBox powerBox, List<PowerBoxItem> powerBoxItemList) {
        // The box is saved first so that a new box has its id before the items are linked. A null
        // item list still deletes the stored items and leaves the box with none.
        if (powerBox == null) {
            return;
        }
        save(powerBox);
        powerBoxItemDao().deleteByBoxId(powerBox.getId());
        if (powerBoxItemList == null) {
            return;
        }
        for (PowerBoxItem powerBoxItem : powerBoxItemList) {
            powerBoxItem.setBoxId(powerBox.getId());
            save(powerBoxItem);
        }
    }

    // Save PowerBox
    public synchronized void save(PowerBox powerBox) {
        // A new box gets its generated id here.
        if (powerBox == null) {
            return;
        }
        long id = powerBox.getId();
        int hashId = powerBoxDao().hasKey(id);
        if (hashId < 1) {
            powerBox.setId(powerBoxDao().insert(powerBox));
        } else {
            powerBoxDao().update(powerBox);
        }
    }

    // Save PowerBoxItem
    public synchronized void save(PowerBoxItem powerBoxItem) {
        // Box items are normally saved through save(box, items), which sets their box id first.
        if (powerBoxItem == null) {
            return;
        }
        long id = powerBoxItem.getId();
        int hashId = powerBoxItemDao().hasKey(id);
        if (hashId < 1) {
            powerBoxItem.setId(powerBoxItemDao().insert(powerBoxItem));
        } else {
            powerBoxItemDao().update(powerBoxItem);
        }
    }

    // Save PowerHighCustomerPoint
    public synchronized void save(PowerHighCustomerPoint powerHighCustomerPoint) {
        // High customer points use the same insert-or-update choice.
        if (powerHighCustomerPoint == null) {
            return;
        }
        long id = powerHighCustomerPoint.getId();
        int hashId = powerHighCustomerPointDao().hasKey(id);
        if (hashId < 1) {
            powerHighCustomerPoint.setId(powerHighCustomerPointDao().insert(powerHighCustomerPoint));
        } else {
            powerHighCustomerPointDao().update(powerHighCustomerPoint);
        }
    }

    // Save PowerHighCustomerStation
    public synchronized void save(PowerHighCustomerStation powerHighCustomerStation) {
        // High customer stations use the same choice.
        if (powerHighCustomerStation == null) {
            return;
        }
        long id = powerHighCustomerStation.getId();
        int hashId = powerHighCustomerStationDao().hasKey(id);
        if (hashId < 1) {
            powerHighCustomerStation.setId(powerHighCustomerStationDao().insert(powerHighCustomerStation));
        } else {
            powerHighCustomerStationDao().update(powerHighCustomerStation);
        }
    }

    // Save PowerCustomer
    public synchronized void save(PowerCustomer powerCustomer) {
        // Customers use the same choice.
        if (powerCustomer == null) {
            return;
        }
        long id = powerCustomer.getId();
        int hashId = powerCustomerDao().hasKey(id);
        if (hashId < 1) {
            powerCustomer.setId(powerCustomerDao().insert(powerCustomer));
        } else {
            powerCustomerDao().update(powerCustomer);
        }
    }

    // Save PowerSpan
    public synchronized void save(PowerSpan powerSpan) {
        // Spans use the same choice.
        if (powerSpan == null) {
            return;
        }
        long id = powerSpan.getId();
        int hashId = powerSpanDao().hasKey(id);
        if (hashId < 1) {
            powerSpan.setId(powerSpanDao().insert(powerSpan));
        } else {
            powerSpanDao().update(powerSpan);
        }
    }

    // Save PowerLighthouse
    public synchronized void save(PowerLighthouse powerLighthouse) {
        // Lighthouses use the same choice.
        if (powerLighthouse == null) {
            return;
        }
        long id = powerLighthouse.getId();
        int hashId = powerLighthouseDao().hasKey(id);
        if (hashId < 1) {
            powerLighthouse.setId(powerLighthouseDao().insert(powerLighthouse));
        } else {
            powerLighthouseDao().update(powerLighthouse);
        }
    }

    // Save PowerLightBridge
    public synchronized void save(PowerLightBridge powerLightBridge) {
        // Light bridges use the same choice.
        if (powerLightBridge == null) {
            return;
        }
        long id = powerLightBridge.getId();
        int hashId = powerLightBridgeDao().hasKey(id);
        if (hashId < 1) {
            powerLightBridge.setId(powerLightBridgeDao().insert(powerLightBridge));
        } else {
            powerLightBridgeDao().update(powerLightBridge);
        }
    }

    // Save WaterHouse
    public synchronized void save(WaterHouse waterHouse) {
        // The water overloads from here down use the same hasKey test on their own DAOs.
        if (waterHouse == null) {
            return;
        }
        long id = waterHouse.getId();
        int hashId = waterHouseDao().hasKey(id);
        if (hashId < 1) {
            waterHouse.setId(waterHouseDao().insert(waterHouse));
        } else {
            waterHouseDao().update(waterHouse);
        }
    }

    // Save WaterPump
    public synchronized void save(WaterPump waterPump) {
        if (waterPump == null) {
            return;
        }
        long id = waterPump.getId();
        int hashId = waterPumpDao().hasKey(id);
        if (hashId < 1) {
            waterPump.setId(waterPumpDao().insert(waterPump));
        } else {
            waterPumpDao().update(waterPump);
        }
    }

    // Save WaterPumpConsole
    public synchronized void save(WaterPumpConsole waterPumpConsole) {
        if (waterPumpConsole == null) {
            return;
        }
        long id = waterPumpConsole.getId();
        int hashId = waterPumpConsoleDao().hasKey(id);
        if (hashId < 1) {
            waterPumpConsole.setId(waterPumpConsoleDao().insert(waterPumpConsole));
        } else {
            waterPumpConsoleDao().update(waterPumpConsole);
        }
    }

    // Save WaterPool
    public synchronized void save(WaterPool waterPool) {
        if (waterPool == null) {
            return;
        }
        long id = waterPool.getId();
        int hashId = waterPoolDao().hasKey(id);
        if (hashId < 1) {
            waterPool.setId(waterPoolDao().insert(waterPool));
        } else {
            waterPoolDao().update(waterPool);
        }
    }

    // Save WaterSourceWell
    public synchronized void save(WaterSourceWell waterSourceWell) {
        if (waterSourceWell == null) {
            return;
        }
        long id = waterSourceWell.getId();
        int hashId = waterSourceWellDao().hasKey(id);
        if (hashId < 1) {
            waterSourceWell.setId(waterSourceWellDao().insert(waterSourceWell));
        } else {
            waterSourceWellDao().update(waterSourceWell);
        }
    }

    // Save WaterTower
    public synchronized void save(WaterTower waterTower) {
        if (waterTower == null) {
            return;
        }
        long id = waterTower.getId();
        int hashId = waterTowerDao().hasKey(id);
        if (hashId < 1) {
            waterTower.setId(waterTowerDao().insert(waterTower));
        } else {
            waterTowerDao().update(waterTower);
        }
    }

    // Save WaterDisinfectionDevice
    public synchronized void save(WaterDisinfectionDevice waterDisinfectionDevice) {
        if (waterDisinfectionDevice == null) {
            return;
        }
        long id = waterDisinfectionDevice.getId();
        int hashId = waterDisinfectionDeviceDao().hasKey(id);
        if (hashId < 1) {
            waterDisinfectionDevice.setId(waterDisinfectionDeviceDao().insert(waterDisinfectionDevice));
        } else {
            waterDisinfectionDeviceDao().update(waterDisinfectionDevice);
        }
    }

    // Save WaterMeterWell
    public synchronized void save(WaterMeterWell waterMeterWell) {
        if (waterMeterWell == null) {
            return;
        }
        long id = waterMeterWell.getId();
        int hashId = waterMeterWellDao().hasKey(id);
        if (hashId < 1) {
            waterMeterWell.setId(waterMeterWellDao().insert(waterMeterWell));
        } else {
            waterMeterWellDao().update(waterMeterWell);
        }
    }

    // Save WaterValveWell
    public synchronized void save(WaterValveWell waterValveWell) {
        if (waterValveWell == null) {
            return;
        }
        long id = waterValveWell.getId();
        int hashId = waterValveWellDao().hasKey(id);
        if (hashId < 1) {
            waterValveWell.setId(waterValveWellDao().insert(waterValveWell));
        } else {
            waterValveWellDao().update(waterValveWell);
        }
    }

    // Save WaterBreakPoint
    public synchronized void save(WaterBreakPoint waterBreakPoint) {
        if (waterBreakPoint == null) {
            return;
        }
        long id = waterBreakPoint.getId();
        int hashId = waterBreakPointDao().hasKey(id);
        if (hashId < 1) {
            waterBreakPoint.setId(waterBreakPointDao().insert(waterBreakPoint));
        } else {
            waterBreakPointDao().update(waterBreakPoint);
        }
    }

    // Save WaterCarHydrant
    public synchronized void save(WaterCarHydrant waterCarHydrant) {
        if (waterCarHydrant == null) {
            return;
        }
        long id = waterCarHydrant.getId();
        int hashId = waterCarHydrantDao().hasKey(id);
        if (hashId < 1) {
            waterCarHydrant.setId(waterCarHydrantDao().insert(waterCarHydrant));
        } else {
            waterCarHydrantDao().update(waterCarHydrant);
        }
    }

    // Save WaterFireHydrant
    public synchronized void save(WaterFireHydrant waterFireHydrant) {
        if (waterFireHydrant == null) {
            return;
        }
        long id = waterFireHydrant.getId();
        int hashId = waterFireHydrantDao().hasKey(id);
        if (hashId < 1) {
            waterFireHydrant.setId(waterFireHydrantDao().insert(waterFireHydrant));
        } else {
            waterFireHydrantDao().update(waterFireHydrant);
        }
    }

    /**
     * 从数据库获取设备
     */

    // Get Customer by id
    public PowerCustomer getCustomerById(long id) {
        // The getters below pass straight to their DAOs; a lookup that finds no row gives whatever
        // the DAO returns.
        return powerCustomerDao().selectById(id);
    }

    // Get PowerPoint by id
    public PowerPoint getPointById(long pointId) {
        return powerPointDao().selectById(pointId);
    }

    public List<PowerPoint> getPoints() {
        return powerPointDao().selectAll();
    }

    public List<PowerPoint> getPointsVisible() {
        return powerPointDao().selectAllVisible();
    }

    // Get Changer by point id
    public PowerChanger getChangerByPointId(long pointId) {
        return powerChangerDao().selectByPointId(pointId);
    }

    // Get PowerLine by number
    public PowerLine getLineByNumber(String number) {
        return powerLineDao().selectByNumber(number);
    }


    /**
     * 删除设备
     */

    // Delete PowerPoint by id
    protected synchronized void delete(PowerPoint powerPoint) {
        // Removes only the point row; any networks and assets on the point stay.
        powerPointDao().deleteById(powerPoint.getId());
    }

    // Delete PowerPole and all related
    public synchronized void delete(PowerPole powerPole) {
        // The running pole's point and every network on that point are removed before the pole row
        // itself.
        powerPointDao().deleteById(powerPole.getPointId());
        powerNetworkDao().deleteByPointId(powerPole.getPointId());
        powerPoleDao().deleteById(powerPole.getId());

        List<PowerPole> poleList = powerPoleDao().selectByPhyPoleId(powerPole.getPhyPoleId());
        // The lookup runs after this pole's row is deleted, so the count covers only the other
        // poles on the same physical pole. The physical pole row is deleted only when none of them
        // is left.
        if (poleList.isEmpty()) {
            powerPhyPoleDao().deleteById(powerPole.getPhyPoleId());
        }
    }

    // Delete PowerBox and all related
    public synchronized void delete(PowerBox powerBox) {
        // Removes the box's point, every network row on that point, the box and its items.
        powerPointDao().deleteById(powerBox.getPointId());
        powerNetworkDao().deleteByPointId(powerBox.getPointId());
        powerBoxDao().deleteById(powerBox.getId());
        powerBoxItemDao().deleteByBoxId(powerBox.getId());
    }

    // Delete Changer and all related
    public synchronized void delete(PowerChanger powerChanger) {
        // Each single-asset delete removes the point the asset hangs on and the networks attached
        // to that point before the asset row.
        powerPointDao().deleteById(powerChanger.getPointId());
        powerNetworkDao().deleteByPointId(powerChanger.getPointId());
        powerChangerDao().deleteById(powerChanger.getId());
    }

    // Delete PowerDistributor and all related
    public synchronized void delete(PowerDistributor powerDistributor) {
        powerPointDao().deleteById(powerDistributor.getPointId());
        powerNetworkDao().deleteByPointId(powerDistributor.getPointId());
        powerDistributorDao().deleteById(powerDistributor.getId());
    }

    // Delete PowerRingDistributor and all related
    public synchronized void delete(PowerRingDistributor powerRingDistributor) {
        powerPointDao().deleteById(powerRingDistributor.getPointId());
        powerNetworkDao().deleteByPointId(powerRingDistributor.getPointId());
        powerRingDistributorDao().deleteById(powerRingDistributor.getId());
    }

    // Delete PowerSwitcher and all related
    public synchronized void delete(PowerSwitcher powerSwitcher) {
        powerPointDao().deleteById(powerSwitcher.getPointId());
        powerNetworkDao().deleteByPointId(powerSwitcher.getPointId());
        powerSwitcherDao().deleteById(powerSwitcher.getId());
    }

    // Delete PowerBreakPoint and all related
    public synchronized void delete(PowerBreakPoint powerBreakPoint) {
        powerPointDao().deleteById(powerBreakPoint.getPointId());
        powerNetworkDao().deleteByPointId(powerBreakPoint.getPointId());
        powerBreakPointDao().deleteById(powerBreakPoint.getId());
    }

    // Delete PowerBracket and all related
    public synchronized void delete(PowerBracket powerBracket) {
        powerPointDao().deleteById(powerBracket.getPointId());
        powerNetworkDao().deleteByPointId(powerBracket.getPointId());
        powerBracketDao().deleteById(powerBracket.getId());
    }

    // Delete PowerHighCustomerPoint and all related
    public synchronized void delete(PowerHighCustomerPoint powerHighCustomerPoint) {
        powerPointDao().deleteById(powerHighCustomerPoint.getPointId());
        powerNetworkDao().deleteByPointId(powerHighCustomerPoint.getPointId());
        powerHighCustomerPointDao().deleteById(powerHighCustomerPoint.getId());
    }

    // Delete PowerHighCustomerStation and all related
    public synchronized void delete(PowerHighCustomerStation powerHighCustomerStation) {
        powerPointDao().deleteById(powerHighCustomerStation.getPointId());
        powerNetworkDao().deleteByPointId(powerHighCustomerStation.getPointId());
        powerHighCustomerStationDao().deleteById(powerHighCustomerStation.getId());
    }

    // Delete PowerSpan and all related
    public synchronized void delete(PowerSpan powerSpan) {
        powerPointDao().deleteById(powerSpan.getPointId());
        powerNetworkDao().deleteByPointId(powerSpan.getPointId());
        powerSpanDao().deleteById(powerSpan.getId());
    }

    // Delete PowerLighthouse and all related
    public synchronized void delete(PowerLighthouse powerLighthouse) {
        powerPointDao().deleteById(powerLighthouse.getPointId());
        powerNetworkDao().deleteByPointId(powerLighthouse.getPointId());
        powerLighthouseDao().deleteById(powerLighthouse.getId());
    }

    // Delete PowerLightBridge and all related
    public synchronized void delete(PowerLightBridge powerLightBridge) {
        powerPointDao().deleteById(powerLightBridge.getPointId());
        powerNetworkDao().deleteByPointId(powerLightBridge.getPointId());
        powerLightBridgeDao().deleteById(powerLightBridge.getId());
    }

    // Delete WaterHouse and all related
    public synchronized void delete(WaterHouse waterHouse) {
        powerPointDao().deleteById(waterHouse.getPointId());
        powerNetworkDao().deleteByPointId(waterHouse.getPointId());
        waterHouseDao().deleteById(waterHouse.getId());
    }

    // Delete WaterPump and all related
    public synchronized void delete(WaterPump waterPump) {
        powerPointDao().deleteById(waterPump.getPointId());
        powerNetworkDao().deleteByPointId(waterPump.getPointId());
        waterPumpDao().deleteById(waterPump.getId());
    }

    // Delete WaterPumpConsole and all related
    public synchronized void delete(WaterPumpConsole waterPumpConsole) {
        powerPointDao().deleteById(waterPumpConsole.getPointId());
        powerNetworkDao().deleteByPointId(waterPumpConsole.getPointId());
        waterPumpConsoleDao().deleteById(waterPumpConsole.getId());
    }

    // Delete WaterPool and all related
    public synchronized void delete(WaterPool waterPool) {
        powerPointDao().deleteById(waterPool.getPointId());
        powerNetworkDao().deleteByPointId(waterPool.getPointId());
        waterPoolDao().deleteById(waterPool.getId());
    }

    // Delete WaterSourceWell and all related
    public synchronized void delete(WaterSourceWell waterSourceWell) {
        powerPointDao().deleteById(waterSourceWell.getPointId());
        powerNetworkDao().deleteByPointId(waterSourceWell.getPointId());
        waterSourceWellDao().deleteById(waterSourceWell.getId());
    }

    // Delete WaterTower and all related
    public synchronized void delete(WaterTower waterTower) {
        powerPointDao().deleteById(waterTower.getPointId());
        powerNetworkDao().deleteByPointId(waterTower.getPointId());
        waterTowerDao().deleteById(waterTower.getId());
    }

    /**
     * Room generates the body of each abstract DAO getter when it builds the database class.
     */
    public abstract PowerLineDao powerLineDao();

    public abstract PowerNetworkDao powerNetworkDao();

    public abstract PowerPointDao powerPointDao();

    public abstract PowerAssetsOwnerDao powerAssetsOwnerDao();

    public abstract PowerCustomerDao powerCustomerDao();

    public abstract PowerChangerDao powerChangerDao();

    public abstract PowerPhyPoleDao powerPhyPoleDao();

    public abstract PowerPoleDao powerPoleDao();

    public abstract PowerPictureDao powerPictureDao();

    public abstract PowerSpanDao powerSpanDao();

    public abstract PowerDistributorDao powerDistributorDao();

    public abstract PowerRingDistributorDao powerRingDistributorDao();

    public abstract PowerSwitcherDao powerSwitcherDao();

    public abstract PowerBoxDao powerBoxDao();

    public abstract PowerBoxItemDao powerBoxItemDao();

    public abstract PowerBreakPointDao powerBreakPointDao();

    public abstract PowerBracketDao powerBracketDao();

    public abstract PowerHighCustomerPointDao powerHighCustomerPointDao();

    public abstract PowerHighCustomerStationDao powerHighCustomerStationDao();

    public abstract PowerLightBridgeDao powerLightBridgeDao();

    public abstract PowerLighthouseDao powerLighthouseDao();

    public abstract WaterTowerDao waterTowerDao();

    public abstract WaterPoolDao waterPoolDao();

    public abstract WaterSourceWellDao waterSourceWellDao();

    public abstract WaterValveWellDao waterValveWellDao();

    public abstract WaterMeterWellDao waterMeterWellDao();

    public abstract WaterBreakPointDao waterBreakPointDao();

    public abstract WaterDisinfectionDeviceDao waterDisinfectionDeviceDao();

    public abstract WaterFireHydrantDao waterFireHydrantDao();

    public abstract WaterCarHydrantDao waterCarHydrantDao();

    public abstract WaterPumpDao waterPumpDao();

    public abstract WaterPumpConsoleDao waterPumpConsoleDao();

    public abstract WaterHouseDao waterHouseDao();


    /**
     * The water deletes below follow the same point, networks, asset order.
     */
    public synchronized void delete(WaterValveWell p) {
        powerPointDao().deleteById(p.getPointId());
        powerNetworkDao().deleteByPointId(p.getPointId());

        waterValveWellDao().deleteById(p.getId());
    }

    public synchronized void delete(WaterMeterWell p) {
        powerPointDao().deleteById(p.getPointId());
        powerNetworkDao().deleteByPointId(p.getPointId());

        waterMeterWellDao().deleteById(p.getId());
    }

    public synchronized void delete(WaterBreakPoint p) {
        powerPointDao().deleteById(p.getPointId());
        powerNetworkDao().deleteByPointId(p.getPointId());

        waterBreakPointDao().deleteById(p.getId());
    }

    public synchronized void delete(WaterDisinfectionDevice p) {
        powerPointDao().deleteById(p.getPointId());
        powerNetworkDao().deleteByPointId(p.getPointId());

        waterDisinfectionDeviceDao().deleteById(p.getId());
    }

    public synchronized void delete(WaterFireHydrant p) {
        powerPointDao().deleteById(p.getPointId());
        powerNetworkDao().deleteByPointId(p.getPointId());

        waterFireHydrantDao().deleteById(p.getId());
    }

    public synchronized void delete(WaterCarHydrant p) {
        powerPointDao().deleteById(p.getPointId());
        powerNetworkDao().deleteByPointId(p.getPointId());

        waterCarHydrantDao().deleteById(p.getId());
    }

    /**
     * Moves the point to a fresh id, one above the current maximum.
     */
    public synchronized void move(PowerPoint p) {
        if (null == p) return;
        move(p, 0);
    }

    public synchronized void move(PowerPoint p, long dstId) {
        // A point with id 0 was never stored, so there is nothing to move.
        if (null == p || 0 == p.getId()) return;
        long id = p.getId();
        if (0 == dstId) {
            // Example: with 57 as the highest stored point id, dstId becomes 58.
            dstId = powerPointDao().maxId() + 1;
        }
        int cnt = 0;
        try {
            // updateId returns the number of rows it changed. An exception is logged, and the move
            // is abandoned with nothing else changed.
            cnt = powerPointDao().updateId(id, dstId);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.w(e, "");
            return;
        }
        // Zero changed rows means no row had the old id, so the object keeps it.
        if (cnt < 1) return;
        p.setId(dstId);
        // The asset on the point is found through the point type and re-linked to the new id.
        // Types outside 1 to 11 re-link no asset table.
        switch (p.getType()) {
            case 1:
                powerChangerDao().updatePointId(id, p.getId());
                break;
            case 2:
                powerPhyPoleDao().updatePointId(id, p.getId());
                break;
            case 3:
                powerPoleDao().updatePointId(id, p.getId());
                break;
            case 4:
                powerDistributorDao().updatePointId(id, p.getId());
                break;
            case 5:
                powerRingDistributorDao().updatePointId(id, p.getId());
                break;
            case 6:
                powerSwitcherDao().updatePointId(id, p.getId());
                break;
            case 7:
                powerBreakPointDao().updatePointId(id, p.getId());
                break;
            case 8:
                powerBoxDao().updatePointId(id, p.getId());
                break;
            case 9:
                powerBracketDao().updatePointId(id, p.getId());
                break;
            case 10:
                powerHighCustomerPointDao().updatePointId(id, p.getId());
                break;
            case 11:
                powerHighCustomerStationDao().updatePointId(id, p.getId());
                break;
            default:
                break;
        }
        // The topology follows the point at both ends: network rows on the point, and network rows
        // that name it as their superior point.
        powerNetworkDao().updateAllPointId(id, p.getId());
        powerNetworkDao().updateAllSuperPointId(id, p.getId());

        // The delete targets the old id after updateId has moved the row, removing any row still
        // found under it.
        powerPointDao().deleteById(id);
    }

    public synchronized void move(PowerLine p) {

    }

    public synchronized void move(PowerNetwork p) {
        if (null == p) return;
        move(p, 0);
    }

    /**
     * Only the network row's own id changes here.
     */
    public synchronized void move(PowerNetwork p, long dstId) {
        if (null == p || 0 == p.getId()) return;
        long id = p.getId();
        if (0 == dstId) {
            // Example: with 40 as the highest network id, a displaced network becomes 41.
            dstId = powerNetworkDao().maxId() + 1;
        }
        int cnt;
        try {
            cnt = powerNetworkDao().updateId(id, dstId);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (cnt < 1) return;
        p.setId(dstId);
    }

    public synchronized void move(PowerAssetsOwner p) {

    }

    public synchronized void move(PowerCustomer p) {

    }

    public synchronized void move(PowerChanger p) {
        if (null == p) return;
        move(p, 0);
    }

    /**
     * A changer moves alone; its point keeps its id.
     */
    public synchronized void move(PowerChanger p, long dstId) {
        if (null == p || 0 == p.getId()) return;
        long id = p.getId();
        if (0 == dstId) {
            dstId = powerChangerDao().maxId() + 1;
        }
        int cnt;
        try {
            cnt = powerChangerDao().updateId(id, dstId);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (cnt < 1) return;
        p.setId(dstId);
    }

    public synchronized void move(PowerPole p) {
        if (null == p) return;
        move(p, 0);
    }

    /**
     * Moving a pole also moves its pictures to the new pole id.
     */
    public synchronized void move(PowerPole p, long dstId) {
        if (null == p || 0 == p.getId()) return;
        long id = p.getId();
        if (0 == dstId) {
            dstId = powerPoleDao().maxId() + 1;
        }
        int cnt;
        try {
            cnt = powerPoleDao().updateId(id, dstId);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (cnt < 1) return;
        p.setId(dstId);

        // Runs only after the pole row really moved, so pictures are not re-linked to an id that
        // was never taken.
        powerPictureDao().updatePoleId(id, p.getId());
    }

    public synchronized void move(PowerPicture p) {
        if (null == p) return;
        move(p, 0);
    }

    /**
     * Pictures change only their own id.
     */
    public synchronized void move(PowerPicture p, long dstId) {
        if (null == p || 0 == p.getId()) return;
        long id = p.getId();
        if (0 == dstId) {
            dstId = powerPictureDao().maxId() + 1;
        }
        int cnt;
        try {
            cnt = powerPictureDao().updateId(id, dstId);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (cnt < 1) return;
        p.setId(dstId);
    }

    public synchronized void move(PowerPhyPole p) {
        if (null == p) return;
        move(p, 0);
    }

    /**
     * Moving a physical pole also updates the running poles that refer to it.
     */
    public synchronized void move(PowerPhyPole p, long dstId) {
        if (null == p || 0 == p.getId()) return;
        long id = p.getId();
        if (0 == dstId) {
            dstId = powerPhyPoleDao().maxId() + 1;
        }
        int cnt;
        try {
            cnt = powerPhyPoleDao().updateId(id, dstId);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (cnt < 1) return;
        p.setId(dstId);

        // Every pole that refers to the old physical pole id is pointed at the new one.
        powerPoleDao().updatePhyPoleId(id, p.getId());
    }

    public synchronized void move(PowerDistributor p) {
        if (null == p) return;
        move(p, 0);
    }

    /**
     * Distributors change only their own id.
     */
    public synchronized void move(PowerDistributor p, long dstId) {
        if (null == p || 0 == p.getId()) return;
        long id = p.getId();
        if (0 == dstId) {
            dstId = powerDistributorDao().maxId() + 1;
        }
        int cnt;
        try {
            cnt = powerDistributorDao().updateId(id, dstId);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (cnt < 1) return;
        p.setId(dstId);
    }

    public synchronized void move(PowerRingDistributor p) {
        if (null == p) return;
        move(p, 0);
    }

    /**
     * Ring distributors change only their own id.
     */
    public synchronized void move(PowerRingDistributor p, long dstId) {
        if (null == p || 0 == p.getId()) return;
        long id = p.getId();
        if (0 == dstId) {
            dstId = powerRingDistributorDao().maxId() + 1;
        }
        int cnt;
        try {
            cnt = powerRingDistributorDao().updateId(id, dstId);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (cnt < 1) return;
        p.setId(dstId);
    }

    public synchronized void move(PowerSwitcher p) {
        if (null == p) return;
        move(p, 0);
    }

    /**
     * Switchers change only their own id.
     */
    public synchronized void move(PowerSwitcher p, long dstId) {
        if (null == p || 0 == p.getId()) return;
        long id = p.getId();
        if (0 == dstId) {
            dstId = powerSwitcherDao().maxId() + 1;
        }
        int cnt;
        try {
            cnt = powerSwitcherDao().updateId(id, dstId);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (cnt < 1) return;
        p.setId(dstId);
    }

    public synchronized void move(PowerBreakPoint p) {
        if (null == p) return;
        move(p, 0);
    }

    /**
     * Break points change only their own id.
     */
    public synchronized void move(PowerBreakPoint p, long dstId) {
        if (null == p || 0 == p.getId()) return;
        long id = p.getId();
        if (0 == dstId) {
            dstId = powerBreakPointDao().maxId() + 1;
        }
        int cnt;
        try {
            cnt = powerBreakPointDao().updateId(id, dstId);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (cnt < 1) return;
        p.setId(dstId);
    }

    public synchronized void move(PowerBracket p) {
        if (null == p) return;
        move(p, 0);
    }

    /**
     * Brackets change only their own id.
     */
    public synchronized void move(PowerBracket p, long dstId) {
        if (null == p || 0 == p.getId()) return;
        long id = p.getId();
        if (0 == dstId) {
            dstId = powerBracketDao().maxId() + 1;
        }
        int cnt;
        try {
            cnt = powerBracketDao().updateId(id, dstId);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (cnt < 1) return;
        p.setId(dstId);
    }

    public synchronized void move(PowerBox p) {
        if (null == p) return;
        move(p, 0);
    }

    /**
     * Moving a box also moves its items to the new box id.
     */
    public synchronized void move(PowerBox p, long dstId) {
        if (null == p || 0 == p.getId()) return;
        long id = p.getId();
        if (0 == dstId) {
            dstId = powerBoxDao().maxId() + 1;
        }
        int cnt;
        try {
            cnt = powerBoxDao().updateId(id, dstId);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (cnt < 1) return;
        p.setId(dstId);

        // Items follow the box only after the box row itself moved.
        powerBoxItemDao().updateBoxId(id, p.getId());
    }

    public synchronized void move(PowerBoxItem p) {
        if (null == p) return;
        move(p,0);
    }

    /**
     * Box items change only their own id.
     */
    public synchronized void move(PowerBoxItem p, long dstId) {
        if (null == p || 0 == p.getId()) return;
        long id = p.getId();
        if (0 == dstId) {
            dstId = powerBoxItemDao().maxId() + 1;
        }
        int cnt;
        try {
            cnt = powerBoxItemDao().updateId(id, dstId);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (cnt < 1) return;
        p.setId(dstId);
    }

    /**
     * Deletes a line with every asset and point on it. Each network row of the line leads to its
     * point, the asset on that point is deleted by type, and the network row is removed; the line
     * row goes last.
     */
    public synchronized void deleteLineWithAll(PowerLine p) {
        // getInstance(context) returns the singleton, which is this object when it is the current
        // instance.
        for (PowerNetwork net : getInstance(context).powerNetworkDao().selectByLineId(p.getId())) {
            PowerPoint pt = getInstance(context).powerPointDao().selectById(net.getPointId());
            // 按点的类型删除挂在该点上的设备
            switch (pt.getType()) {
                case 1: {
                    PowerChanger cg = powerChangerDao().selectByPointId(pt.getId());
                    if (null != cg) {
                        getInstance(context).delete(cg);
                    }
                    break;
                }
                // Case 2 has no break, so a type 2 point falls into case 3 and looks up a running
                // pole by that point id.
                case 2: {
                }
                case 3: {
                    PowerPole cg = powerPoleDao().selectByPointId(pt.getId());
                    if (null != cg) {
                        getInstance(context).delete(cg);
                    }
                    break;
                }
                case 4: {
                    PowerDistributor cg = powerDistributorDao().selectByPointId(pt.getId());
                    if (null != cg) {
                        getInstance(context).delete(cg);
                    }
                    break;
                }
                case 5: {
                    PowerRingDistributor cg = powerRingDistributorDao().selectByPointId(pt.getId());
                    if (null != cg) {
                        getInstance(context).delete(cg);
                    }
                    break;
                }
                case 6: {
                    PowerSwitcher cg = powerSwitcherDao().selectByPointId(pt.getId());
                    if (null != cg) {
                        getInstance(context).delete(cg);
                    }
                    break;
                }
                case 7: {
                    PowerBreakPoint cg = powerBreakPointDao().selectByPointId(pt.getId());
                    if (null != cg) {
                        getInstance(context).delete(cg);
                    }
                    break;
                }
                case 8: {
                    PowerBox cg = powerBoxDao().selectByPointId(pt.getId());
                    if (null != cg) {
                        getInstance(context).delete(cg);
                    }
                    break;
                }
                case 9: {
                    PowerBracket cg = powerBracketDao().selectByPointId(pt.getId());
                    if (null != cg) {
                        getInstance(context).delete(cg);
                    }
                    break;
                }
                case 10: {
                    PowerHighCustomerPoint cg = powerHighCustomerPointDao().selectByPointId(pt.getId());
                    if (null != cg) {
                        getInstance(context).delete(cg);
                    }
                    break;
                }
                case 11: {
                    PowerHighCustomerStation cg = powerHighCustomerStationDao().selectByPointId(pt.getId());
                    if (null != cg) {
                        getInstance(context).delete(cg);
                    }
                    break;
                }
                default:
                    break;
            }

            // The network row is removed by its own id even after an asset delete has removed
            // networks by point id, so a point with no asset still loses its network row.
            getInstance(context).powerNetworkDao().deleteById(net.getId());
        }

        // The line row is removed only after every network of the line has been handled.
        getInstance(context).powerLineDao().deleteById(p.getId());
    }
}
