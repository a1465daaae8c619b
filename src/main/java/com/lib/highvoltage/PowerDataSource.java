/*
 * Stores survey records of power-grid devices in a Room database and sends them to a server.
 * getInstance builds one shared database with a chain of schema migrations. The cache* methods
 * save a point, its device record and its network link locally. The commit* methods run an RxJava
 * flow: it fills a CommitStack with the record plus any unsynced ancestors and lines, then pops
 * each item and runs it up to three times. Each item run uploads local photos, posts the record,
 * moves local ids onto the ids the server returns and saves the result. The save, move and delete
 * overloads are the shared building blocks of these flows.
 */
package com.lib.highvoltage;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.Room;
import com.lib.comm.logger.Logger;
import com.lib.comm.utils.NetCheckUtil;
import com.lib.highvoltage.power.beans.PowerBox;
import com.lib.highvoltage.power.beans.PowerChanger;
import com.lib.highvoltage.power.beans.PowerDistributor;
import com.lib.highvoltage.power.beans.PowerNetwork;
import com.lib.highvoltage.power.beans.PowerPhyPole;
import com.lib.highvoltage.power.beans.PowerPicture;
import com.lib.highvoltage.power.beans.PowerPoint;
import com.lib.highvoltage.power.beans.PowerPole;
import com.lib.highvoltage.power.beans.PowerRingDistributor;
import com.lib.highvoltage.power.beans.PowerSwitcher;
import com.lib.map.utils.HighvoltageSettings;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.util.List;
import android.text.TextUtils;
import com.lib.highvoltage.power.PowerLineDao;
import com.lib.highvoltage.power.beans.PowerBoxItem;
import com.lib.highvoltage.power.beans.PowerBracket;
import com.lib.highvoltage.power.beans.PowerBreakPoint;
import com.lib.highvoltage.power.beans.PowerCheckItem;
import com.lib.highvoltage.power.beans.PowerHighCustomerPoint;
import com.lib.highvoltage.power.beans.PowerHighCustomerStation;
import com.lib.highvoltage.power.beans.PowerLine;
import com.lib.highvoltage.power.beans.PowerTrans;
import com.lib.highvoltage.utils.JsonPrinter;
import com.google.gson.Gson;
import com.lib.highvoltage.net.ApiManager;
import com.lib.highvoltage.net.body.BoxBody;
import com.lib.highvoltage.net.body.BoxItemBody;
import com.lib.highvoltage.net.body.LineBody;
import com.lib.highvoltage.net.body.NetworkBody;
import com.lib.highvoltage.net.body.PointBody;
import com.lib.highvoltage.net.req.SaveBoxReq;
import com.lib.highvoltage.net.req.SaveLineReq;
import com.lib.highvoltage.net.resp.SaveBoxResp;
import com.lib.highvoltage.net.resp.SaveLineResp;
import java.util.ArrayList;
import com.google.gson.reflect.TypeToken;
import com.lib.highvoltage.net.body.ChangerBody;
import com.lib.highvoltage.net.req.SaveChangerReq;
import com.lib.highvoltage.net.req.SaveImgExtReq;
import com.lib.highvoltage.net.resp.BaseResp;
import com.lib.highvoltage.net.resp.SaveChangerResp;
import com.lib.highvoltage.power.beans.PowerDevicePicture;
import java.io.IOException;
import java.lang.reflect.Type;
import retrofit2.Call;
import com.lib.highvoltage.net.body.PhyPoleBody;
import com.lib.highvoltage.net.body.PictureBody;
import com.lib.highvoltage.net.body.PoleBody;
import com.lib.highvoltage.net.req.SavePoleReq;
import com.lib.highvoltage.net.resp.SavePoleResp;
import retrofit2.Response;
import com.lib.highvoltage.net.body.BracketBody;
import com.lib.highvoltage.net.body.BreakPointBody;
import com.lib.highvoltage.net.req.SaveBracketReq;
import com.lib.highvoltage.net.req.SaveBreakPointReq;
import com.lib.highvoltage.net.resp.SaveBracketResp;
import com.lib.highvoltage.net.resp.SaveBreakPointResp;
import com.lib.highvoltage.net.body.DistributorBody;
import com.lib.highvoltage.net.req.SaveDistributorReq;
import com.lib.highvoltage.net.resp.SaveDistributorResp;
import com.lib.highvoltage.net.body.RingDistributorBody;
import com.lib.highvoltage.net.body.SwitcherBody;
import com.lib.highvoltage.net.req.SaveRingDistributorReq;
import com.lib.highvoltage.net.req.SaveSwitcherReq;
import com.lib.highvoltage.net.resp.SaveRingDistributorResp;
import com.lib.highvoltage.net.resp.SaveSwitcherResp;
import com.lib.highvoltage.net.body.HighCustomerPointBody;
import com.lib.highvoltage.net.body.HighCustomerStationBody;
import com.lib.highvoltage.net.req.SaveHighCustomerPointReq;
import com.lib.highvoltage.net.req.SaveHighCustomerStationReq;
import com.lib.highvoltage.net.resp.SaveHighCustomerPointResp;
import com.lib.highvoltage.net.resp.SaveHighCustomerStationResp;
import android.os.Environment;
import com.lib.highvoltage.net.req.CheckFileReq;
import com.lib.highvoltage.net.resp.FileRespBody;
import com.lib.highvoltage.power.beans.PowerFlaw;
import com.lib.highvoltage.utils.AuthUtils;
import java.io.File;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import com.lib.highvoltage.power.PowerNetworkDao;
import com.lib.highvoltage.power.beans.PowerAssetsOwner;
import com.lib.highvoltage.power.beans.PowerCustomer;
import android.location.Location;
import androidx.annotation.NonNull;
import com.lib.commui.nova.AppExecutors;
import com.lib.highvoltage.power.PowerAssetsOwnerDao;
import com.lib.highvoltage.power.PowerBoxDao;
import com.lib.highvoltage.power.PowerBoxItemDao;
import com.lib.highvoltage.power.PowerBracketDao;
import com.lib.highvoltage.power.PowerBreakPointDao;
import com.lib.highvoltage.power.PowerChangerDao;
import com.lib.highvoltage.power.PowerCheckDao;
import com.lib.highvoltage.power.PowerCustomerDao;
import com.lib.highvoltage.power.PowerDistributorDao;
import com.lib.highvoltage.power.PowerFlawDao;
import com.lib.highvoltage.power.PowerHighCustomerPointDao;
import com.lib.highvoltage.power.PowerHighCustomerStationDao;
import com.lib.highvoltage.power.PowerPhyPoleDao;
import com.lib.highvoltage.power.PowerPictureDao;
import com.lib.highvoltage.power.PowerPointDao;
import com.lib.highvoltage.power.PowerPoleDao;
import com.lib.highvoltage.power.PowerRingDistributorDao;
import com.lib.highvoltage.power.PowerSwitcherDao;
import com.lib.highvoltage.power.PowerTransDao;
import java.util.Random;
/**
 * Room database class. Room generates the concrete subclass that implements the abstract DAO
 * accessors near the end of this class. Every public instance method below works on the tables of
 * whichever instance it is called on; in practice that is the single one kept in sInstance.
 */
public abstract class PowerDataSource extends RoomDatabase {

    // 数据库名称
    public static final String DATABASE_NAME = "power.db";
    /**
     * The one shared database. getInstance creates it lazily and reload clears it, so the next
     * getInstance builds a fresh one. initDatabase reads it directly and deleteLineWithAll reaches
     * it through getInstance.
     */
    private static PowerDataSource sInstance;


    /**
     * Listener for database lifecycle events, registered with setDatabaseCallback.
     * LocalRoomDatabaseLifecycle forwards Room's onCreate and onOpen to it.
     */
    public interface DatabaseCallback {
        void onCreate();
        void onOpen();
        void onUpgrade(int oldVersion, int newVersion);
    }

    /**
     * Static, so one listener serves every database instance built by getInstance. It has to be
     * set before the database is first opened; otherwise the onCreate and onOpen of that opening
     * are not relayed.
     */
    private static DatabaseCallback mdatabaseCallback;

    /**
     * Handler bound to the looper passed to its constructor. getInstance builds one on the
     * caller's main looper and hands it to the Room lifecycle callback. The three constants are
     * message codes for it.
     */
    public static class MainHandler extends Handler {
        public static final int MSG_DATABASE_ON_CREATE = 1;
        public static final int MSG_DATABASE_ON_OPEN = 2;
        public static final int MSG_DATABASE_ON_DOWN = 3;

        public MainHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
        }
    }

    /**
     * Created together with the database in getInstance, so it is rebuilt only when sInstance is
     * null at the time of the call.
     */
    private static MainHandler handler;

    public static final int debug_version = 36;

    /**
     * Application context recorded by getInstance. The commit and cache flows, the sign-in checks,
     * the bearer-token reads and deleteLineWithAll all use it, so it stays null until getInstance
     * has run once.
     */
    private static Context context = null;
    private static final String TAG = "PowerDataSource";

    /**
     * One Migration per schema step, built in the static block below and all registered with the
     * builder in getInstance. Room chains them, so a database stored at version 5 and opened at
     * version 18 runs 5→6, 6→7 and so on up to 17→18, in order, inside the open.
     */
    private static final Migration MIGRATION_1_2;
    private static final Migration MIGRATION_2_3;
    private static final Migration MIGRATION_3_4;
    private static final Migration MIGRATION_4_5;
    private static final Migration MIGRATION_5_6;
    private static final Migration MIGRATION_6_7;
    private static final Migration MIGRATION_7_8;
    private static final Migration MIGRATION_8_9;
    private static final Migration MIGRATION_9_10;
    private static final Migration MIGRATION_10_11;
    private static final Migration MIGRATION_11_12;
    private static final Migration MIGRATION_12_13;
    private static final Migration MIGRATION_13_14;
    private static final Migration MIGRATION_14_15;
    private static final Migration MIGRATION_15_16;
    private static final Migration MIGRATION_16_17;
    private static final Migration MIGRATION_17_18;


    static {
        // 数据库版本更新策略
        MIGRATION_1_2 = new Migration(1, 2) {
            // Adds a verify_status integer to nine device tables. Each statement fills its
            // template by string replacement: with t_power_changer and verify_status it becomes
            // ALTER TABLE `t_power_changer` ADD `verify_status` INTEGER NOT NULL DEFAULT 0. SQLite
            // refuses ADD COLUMN with NOT NULL unless a non-null default is given, so DEFAULT 0 is
            // what lets rows that already exist take the column; each of them then reads 0.
            @Override
            public void migrate(SupportSQLiteDatabase database) {

                // When migrate returns, Room compares the resulting tables with the schema it
                // expects for the entities. Column names, types and nullability written here
                // therefore have to match the entity definitions, or opening the database fails.
                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_VERIFY_STATUS}`   INTEGER NOT NULL DEFAULT 0".replace("${TABLE_NAME}", "t_power_changer")
                        .replace("${COLUMN_VERIFY_STATUS}", "verify_status"));

                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_VERIFY_STATUS}`   INTEGER NOT NULL DEFAULT 0".replace("${TABLE_NAME}", "t_power_phy_pole")
                        .replace("${COLUMN_VERIFY_STATUS}", "verify_status"));

                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_VERIFY_STATUS}`   INTEGER NOT NULL DEFAULT 0".replace("${TABLE_NAME}", "t_power_pole")
                        .replace("${COLUMN_VERIFY_STATUS}", "verify_status"));

                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_VERIFY_STATUS}`   INTEGER NOT NULL DEFAULT 0".replace("${TABLE_NAME}", "t_power_distributor")
                        .replace("${COLUMN_VERIFY_STATUS}", "verify_status"));

                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_VERIFY_STATUS}`   INTEGER NOT NULL DEFAULT 0".replace("${TABLE_NAME}", "t_power_ring_distributor")
                        .replace("${COLUMN_VERIFY_STATUS}", "verify_status"));

                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_VERIFY_STATUS}`   INTEGER NOT NULL DEFAULT 0".replace("${TABLE_NAME}", "t_power_switcher")
                        .replace("${COLUMN_VERIFY_STATUS}", "verify_status"));

                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_VERIFY_STATUS}`   INTEGER NOT NULL DEFAULT 0".replace("${TABLE_NAME}", "t_power_break_point")
                        .replace("${COLUMN_VERIFY_STATUS}", "verify_status"));

                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_VERIFY_STATUS}`   INTEGER NOT NULL DEFAULT 0".replace("${TABLE_NAME}", "t_power_bracket")
                        .replace("${COLUMN_VERIFY_STATUS}", "verify_status"));

                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_VERIFY_STATUS}`   INTEGER NOT NULL DEFAULT 0".replace("${TABLE_NAME}", "t_power_box")
                        .replace("${COLUMN_VERIFY_STATUS}", "verify_status"));
            }
        };

        // Creates the two high-customer tables with the same column layout. IF NOT EXISTS lets a
        // statement pass when its table is already there. The id column is an AUTOINCREMENT
        // primary key, and verify_status is included from the start with its default of 0.
        MIGRATION_2_3 = new Migration(2, 3) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {

                database.execSQL("CREATE TABLE IF NOT EXISTS `${TABLE_NAME}` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `img_full` TEXT, `desc` TEXT, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)".replace("${TABLE_NAME}", "t_power_high_customer_point"));
                database.execSQL("CREATE TABLE IF NOT EXISTS `${TABLE_NAME}` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `img_full` TEXT, `desc` TEXT, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)".replace("${TABLE_NAME}", "t_power_high_customer_station"));
            }
        };

        // Adds two nullable TEXT columns, img_code and img_super, to the box item table. The
        // placeholder keeps the name COLUMN_VERIFY_STATUS but is replaced by each new column name
        // in turn. Rows that already exist read null for both columns.
        MIGRATION_3_4 = new Migration(3, 4) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {

                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_VERIFY_STATUS}`   TEXT ".replace("${TABLE_NAME}", "t_power_box_item")
                        .replace("${COLUMN_VERIFY_STATUS}", "img_code"));

                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_VERIFY_STATUS}`   TEXT ".replace("${TABLE_NAME}", "t_power_box_item")
                        .replace("${COLUMN_VERIFY_STATUS}", "img_super"));
            }
        };

        // Adds line_type and distance to the phy-pole table, and switcher_type to the changer
        // table. All three are integers that read 0 on existing rows.
        MIGRATION_4_5 = new Migration(4, 5) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {

                // 电力杆塔
                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_LINE_TYPE}`   INTEGER NOT NULL DEFAULT 0".replace("${TABLE_NAME}", "t_power_phy_pole")
                        .replace("${COLUMN_LINE_TYPE}", "line_type"));
                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_DISTANCE}`   INTEGER NOT NULL DEFAULT 0".replace("${TABLE_NAME}", "t_power_phy_pole")
                        .replace("${COLUMN_DISTANCE}", "distance"));

                // 电力变台
                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_SWITCHER_TYPE}`   INTEGER NOT NULL DEFAULT 0".replace("${TABLE_NAME}", "t_power_changer")
                        .replace("${COLUMN_SWITCHER_TYPE}", "switcher_type"));
            }
        };

        // Adds input and output counts to the ring distributor table. Adds five integer columns to
        // the switcher table: count, knife, pillar, fuse and other. Each is NOT NULL with a
        // default of 0, as SQLite requires when the table already holds rows.
        MIGRATION_5_6 = new Migration(5, 6) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {

                // 环网柜
                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_INPUTS}`   INTEGER NOT NULL DEFAULT 0".replace("${TABLE_NAME}", "t_power_ring_distributor")
                        .replace("${COLUMN_INPUTS}", "inputs"));
                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_OUTPUTS}`   INTEGER NOT NULL DEFAULT 0".replace("${TABLE_NAME}", "t_power_ring_distributor")
                        .replace("${COLUMN_OUTPUTS}", "outputs"));

                // 电力隔离开关
                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_COUNT}`   INTEGER NOT NULL DEFAULT 0".replace("${TABLE_NAME}", "t_power_switcher")
                        .replace("${COLUMN_COUNT}", "count"));
                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_TYPE_KNIFE}`   INTEGER NOT NULL DEFAULT 0".replace("${TABLE_NAME}", "t_power_switcher")
                        .replace("${COLUMN_TYPE_KNIFE}", "knife"));
                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_TYPE_PILLAR}`   INTEGER NOT NULL DEFAULT 0".replace("${TABLE_NAME}", "t_power_switcher")
                        .replace("${COLUMN_TYPE_PILLAR}", "pillar"));
                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_TYPE_FUSE}`   INTEGER NOT NULL DEFAULT 0".replace("${TABLE_NAME}", "t_power_switcher")
                        .replace("${COLUMN_TYPE_FUSE}", "fuse"));
                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_TYPE_OTHER}`   INTEGER NOT NULL DEFAULT 0".replace("${TABLE_NAME}", "t_power_switcher")
                        .replace("${COLUMN_TYPE_OTHER}", "other"));
            }
        };

        // Adds nullable TEXT img_name and img_marker columns to both distributor tables. Adds
        // line_model plus four integers to the phy-pole table. Adds the same four integers (knife,
        // pillar, fuse, other) to the changer table.
        MIGRATION_6_7 = new Migration(6, 7) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {

                // 开关站
                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_IMG_NAME}`   TEXT ".replace("${TABLE_NAME}", "t_power_distributor")
                        .replace("${COLUMN_IMG_NAME}", "img_name"));
                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_IMG_MARKER}`   TEXT ".replace("${TABLE_NAME}", "t_power_distributor")
                        .replace("${COLUMN_IMG_MARKER}", "img_marker"));
                // 环网柜
                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_IMG_NAME}`   TEXT ".replace("${TABLE_NAME}", "t_power_ring_distributor")
                        .replace("${COLUMN_IMG_NAME}", "img_name"));
                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_IMG_MARKER}`   TEXT ".replace("${TABLE_NAME}", "t_power_ring_distributor")
                        .replace("${COLUMN_IMG_MARKER}", "img_marker"));

                // 杆塔
                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_LINE_MODEL}`   TEXT ".replace("${TABLE_NAME}", "t_power_phy_pole")
                        .replace("${COLUMN_LINE_MODEL}", "line_model"));
                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_TYPE_KNIFE}`   INTEGER NOT NULL DEFAULT 0".replace("${TABLE_NAME}", "t_power_phy_pole")
                        .replace("${COLUMN_TYPE_KNIFE}", "knife"));

                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_TYPE_PILLAR}`   INTEGER NOT NULL DEFAULT 0".replace("${TABLE_NAME}", "t_power_phy_pole")
                        .replace("${COLUMN_TYPE_PILLAR}", "pillar"));
                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_TYPE_FUSE}`   INTEGER NOT NULL DEFAULT 0".replace("${TABLE_NAME}", "t_power_phy_pole")
                        .replace("${COLUMN_TYPE_FUSE}", "fuse"));

                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_TYPE_OTHER}`   INTEGER NOT NULL DEFAULT 0".replace("${TABLE_NAME}", "t_power_phy_pole")
                        .replace("${COLUMN_TYPE_OTHER}", "other"));

                // 变台
                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_TYPE_KNIFE}`   INTEGER NOT NULL DEFAULT 0".replace("${TABLE_NAME}", "t_power_changer")
                        .replace("${COLUMN_TYPE_KNIFE}", "knife"));
                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_TYPE_PILLAR}`   INTEGER NOT NULL DEFAULT 0".replace("${TABLE_NAME}", "t_power_changer")
                        .replace("${COLUMN_TYPE_PILLAR}", "pillar"));
                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_TYPE_FUSE}`   INTEGER NOT NULL DEFAULT 0".replace("${TABLE_NAME}", "t_power_changer")
                        .replace("${COLUMN_TYPE_FUSE}", "fuse"));
                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_TYPE_OTHER}`   INTEGER NOT NULL DEFAULT 0".replace("${TABLE_NAME}", "t_power_changer")
                        .replace("${COLUMN_TYPE_OTHER}", "other"));
            }
        };

        // Adds one integer column, arrester, to the phy-pole table; existing rows read 0.
        MIGRATION_7_8 = new Migration(7, 8) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {

                // 避雷器
                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_TYPE_ARRESTER}`   INTEGER NOT NULL DEFAULT 0".replace("${TABLE_NAME}", "t_power_phy_pole")
                        .replace("${COLUMN_TYPE_ARRESTER}", "arrester"));
            }
        };

        // Adds a distance integer to the distributor and box tables, starting at 0 on existing
        // rows.
        MIGRATION_8_9 = new Migration(8, 9) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {

                // 配电箱距离
                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_DISTANCE}`   INTEGER NOT NULL DEFAULT 0".replace("${TABLE_NAME}", "t_power_distributor")
                        .replace("${COLUMN_DISTANCE}", "distance"));
                // 井盖距离
                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_DISTANCE}`   INTEGER NOT NULL DEFAULT 0".replace("${TABLE_NAME}", "t_power_box")
                        .replace("${COLUMN_DISTANCE}", "distance"));

            }
        };

        // 带地线的杆塔
        MIGRATION_9_10 = new Migration(9, 10) {
            // Adds ground_ring to the phy-pole table as an integer defaulting to 0.
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_TYPE_GROUND_RING}`   INTEGER NOT NULL DEFAULT 0".replace("${TABLE_NAME}", "t_power_phy_pole")
                        .replace("${COLUMN_TYPE_GROUND_RING}", "ground_ring"));
            }
        };

        // 全面升级 添加云模式时间戳
        MIGRATION_10_11 = new Migration(10, 11) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {

                // One template serves all eighteen statements below. Each call runs replace on the
                // original string and gets a new string back, because Java strings are immutable.
                // sqlCreateColumn therefore still holds both placeholders for the next table.
                String sqlCreateColumn = "ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_CLOUD_TIMESTAMP}`   INTEGER NOT NULL DEFAULT 0";

                // 1.点位
                database.execSQL(sqlCreateColumn.replace("${TABLE_NAME}", "t_power_point")
                        .replace("${COLUMN_CLOUD_TIMESTAMP}", "cloud_timestamp"));

                // 2.变电站实体 PowerChanger
                database.execSQL(sqlCreateColumn.replace("${TABLE_NAME}", "t_power_changer")
                        .replace("${COLUMN_CLOUD_TIMESTAMP}", "cloud_timestamp"));
                // 3.物理电杆 PowerPhyPole
                database.execSQL(sqlCreateColumn.replace("${TABLE_NAME}", "t_power_phy_pole")
                        .replace("${COLUMN_CLOUD_TIMESTAMP}", "cloud_timestamp"));
                // 4.杆塔 PowerPole
                database.execSQL(sqlCreateColumn.replace("${TABLE_NAME}", "t_power_pole")
                        .replace("${COLUMN_CLOUD_TIMESTAMP}", "cloud_timestamp"));
                // 5.配电箱 PowerDistributor
                database.execSQL(sqlCreateColumn.replace("${TABLE_NAME}", "t_power_distributor")
                        .replace("${COLUMN_CLOUD_TIMESTAMP}", "cloud_timestamp"));

                // 6.环网柜 PowerRingDistributor
                database.execSQL(sqlCreateColumn.replace("${TABLE_NAME}", "t_power_ring_distributor")
                        .replace("${COLUMN_CLOUD_TIMESTAMP}", "cloud_timestamp"));
                // 7.开关柜 PowerSwitcher
                database.execSQL(sqlCreateColumn.replace("${TABLE_NAME}", "t_power_switcher")
                        .replace("${COLUMN_CLOUD_TIMESTAMP}", "cloud_timestamp"));
                // 8.断点 PowerBreakPoint
                database.execSQL(sqlCreateColumn.replace("${TABLE_NAME}", "t_power_break_point")
                        .replace("${COLUMN_CLOUD_TIMESTAMP}", "cloud_timestamp"));
                // 9.井盖 PowerBox
                database.execSQL(sqlCreateColumn.replace("${TABLE_NAME}", "t_power_box")
                        .replace("${COLUMN_CLOUD_TIMESTAMP}", "cloud_timestamp"));
                // 10.箱内设备 PowerBoxItem
                database.execSQL(sqlCreateColumn.replace("${TABLE_NAME}", "t_power_box_item")
                        .replace("${COLUMN_CLOUD_TIMESTAMP}", "cloud_timestamp"));

                // 11.电站线路 PowerLine
                database.execSQL(sqlCreateColumn.replace("${TABLE_NAME}", "t_power_line")
                        .replace("${COLUMN_CLOUD_TIMESTAMP}", "cloud_timestamp"));

                // 12.网格 PowerNetwork
                database.execSQL(sqlCreateColumn.replace("${TABLE_NAME}", "t_power_network")
                        .replace("${COLUMN_CLOUD_TIMESTAMP}", "cloud_timestamp"));

                // 13.小区 PowerCustomer
                database.execSQL(sqlCreateColumn.replace("${TABLE_NAME}", "t_power_customer")
                        .replace("${COLUMN_CLOUD_TIMESTAMP}", "cloud_timestamp"));

                // 14.资产归属 PowerAssetsOwner
                database.execSQL(sqlCreateColumn.replace("${TABLE_NAME}", "t_power_assets_owner")
                        .replace("${COLUMN_CLOUD_TIMESTAMP}", "cloud_timestamp"));

                // 15.图片信息 PowerPicture
                database.execSQL(sqlCreateColumn.replace("${TABLE_NAME}", "t_power_picture")
                        .replace("${COLUMN_CLOUD_TIMESTAMP}", "cloud_timestamp"));

                // 16.电力支架 PowerBracket
                database.execSQL(sqlCreateColumn.replace("${TABLE_NAME}", "t_power_bracket")
                        .replace("${COLUMN_CLOUD_TIMESTAMP}", "cloud_timestamp"));

                // 17.大客户负荷点
                database.execSQL(sqlCreateColumn.replace("${TABLE_NAME}", "t_power_high_customer_point")
                        .replace("${COLUMN_CLOUD_TIMESTAMP}", "cloud_timestamp"));

                // 18.大客户电源点
                database.execSQL(sqlCreateColumn.replace("${TABLE_NAME}", "t_power_high_customer_station")
                        .replace("${COLUMN_CLOUD_TIMESTAMP}", "cloud_timestamp"));


            }
        };

        // Adds a nullable TEXT img_ext column to six device tables. The commit code reads this
        // column as a JSON list of device pictures and writes it back after those pictures are
        // uploaded.
        MIGRATION_11_12 = new Migration(11, 12) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                // 添加图片扩展字段
                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_IMG_EXT}`   TEXT ".replace("${TABLE_NAME}", "t_power_ring_distributor")
                        .replace("${COLUMN_IMG_EXT}", "img_ext"));
                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_IMG_EXT}`   TEXT ".replace("${TABLE_NAME}", "t_power_switcher")
                        .replace("${COLUMN_IMG_EXT}", "img_ext"));
                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_IMG_EXT}`   TEXT ".replace("${TABLE_NAME}", "t_power_distributor")
                        .replace("${COLUMN_IMG_EXT}", "img_ext"));
                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_IMG_EXT}`   TEXT ".replace("${TABLE_NAME}", "t_power_changer")
                        .replace("${COLUMN_IMG_EXT}", "img_ext"));
                // 断点
                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_IMG_EXT}`   TEXT ".replace("${TABLE_NAME}", "t_power_break_point")
                        .replace("${COLUMN_IMG_EXT}", "img_ext"));
                // 支架
                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_IMG_EXT}`   TEXT ".replace("${TABLE_NAME}", "t_power_bracket")
                        .replace("${COLUMN_IMG_EXT}", "img_ext"));
            }
        };

        // Adds switch_number to the box table as nullable TEXT; runStack for boxes sends it with
        // every box request.
        MIGRATION_12_13 = new Migration(12, 13) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_SWITCH_NUMBER}`   TEXT ".replace("${TABLE_NAME}", "t_power_box")
                        .replace("${COLUMN_SWITCH_NUMBER}", "switch_number"));
            }
        };

        // Creates the trans table and the check item table, then an index on check_item.trans_id.
        // This class reads, deletes and renumbers check items by trans id through the check DAO.
        MIGRATION_13_14 = new Migration(13, 14) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                Log.i("xxx", "-----------MIGRATION_13_14--------------->");
                database.execSQL("CREATE TABLE IF NOT EXISTS `${TABLE_NAME}` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `img_ext` TEXT, `terminal_state` INTEGER NOT NULL DEFAULT 0, `terminal_desc` TEXT, `line_count` INTEGER NOT NULL DEFAULT 0, `switch_count` INTEGER NOT NULL DEFAULT 0, `comm_count` INTEGER NOT NULL DEFAULT 0, `comm_number` TEXT, `check_count` INTEGER NOT NULL DEFAULT 0, `img_full` TEXT, `img_construction` TEXT, `img_construction_after` TEXT, `img_construction_before` TEXT, `desc` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)".replace("${TABLE_NAME}", "t_power_trans"));
                database.execSQL("CREATE TABLE IF NOT EXISTS `${TABLE_NAME}` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `trans_id` INTEGER NOT NULL, `number` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL)".replace("${TABLE_NAME}", "t_power_check_item"));
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_t_power_check_item_trans_id` ON `${TABLE_NAME}` (`trans_id`)".replace("${TABLE_NAME}", "t_power_check_item"));
            }
        };


        // Creates the flaw table and an index on device_point_id. move(PowerPoint, long) rewrites
        // that column through updateDevicePointId whenever a point gets a new id.
        MIGRATION_14_15 = new Migration(14, 15) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                Log.i("xxx", "-----------MIGRATION_14_15--------------->");
                database.execSQL("CREATE TABLE IF NOT EXISTS `${TABLE_NAME}` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `img_ext` TEXT, `device_point_id` INTEGER NOT NULL, `flaw_type` INTEGER NOT NULL, `flaw_status` INTEGER NOT NULL, `img_flaw` TEXT, `img_full` TEXT, `img_repair` TEXT, `desc` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)".replace("${TABLE_NAME}", "t_power_flaw"));
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_t_power_flaw_device_point_id` ON `${TABLE_NAME}` (`device_point_id`)".replace("${TABLE_NAME}", "t_power_flaw"));
            }
        };

        // Adds desc_repair to the flaw table and six integers to the phy-pole table. The column
        // names are used exactly as written here, corss_count included, because Room matches them
        // against the entity fields when it checks the schema.
        MIGRATION_15_16 = new Migration(15, 16) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                // 缺陷 添加缺陷修复 描述
                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_SWITCH_NUMBER}`   TEXT ".replace("${TABLE_NAME}", "t_power_flaw")
                        .replace("${COLUMN_SWITCH_NUMBER}", "desc_repair"));

                // 物理电杆 添加 2种数量
                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_SWITCH_NUMBER}`  INTEGER NOT NULL DEFAULT 0 ".replace("${TABLE_NAME}", "t_power_phy_pole")
                        .replace("${COLUMN_SWITCH_NUMBER}", "corss_count"));
                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_SWITCH_NUMBER}`  INTEGER NOT NULL DEFAULT 0 ".replace("${TABLE_NAME}", "t_power_phy_pole")
                        .replace("${COLUMN_SWITCH_NUMBER}", "stay_count"));

                // 电力杆塔 添加线路检查数量
                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_SWITCH_NUMBER}`   INTEGER NOT NULL DEFAULT 0 ".replace("${TABLE_NAME}", "t_power_phy_pole")
                        .replace("${COLUMN_SWITCH_NUMBER}", "fault"));
                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_SWITCH_NUMBER}`   INTEGER NOT NULL DEFAULT 0 ".replace("${TABLE_NAME}", "t_power_phy_pole")
                        .replace("${COLUMN_SWITCH_NUMBER}", "expel"));
                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_SWITCH_NUMBER}`   INTEGER NOT NULL DEFAULT 0 ".replace("${TABLE_NAME}", "t_power_phy_pole")
                        .replace("${COLUMN_SWITCH_NUMBER}", "ttu"));
                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_SWITCH_NUMBER}`   INTEGER NOT NULL DEFAULT 0 ".replace("${TABLE_NAME}", "t_power_phy_pole")
                        .replace("${COLUMN_SWITCH_NUMBER}", "ftu"));
            }
        };

        // Adds a nullable detail text and a flaw_degree integer defaulting to 0 to the flaw table.
        MIGRATION_16_17 = new Migration(16, 17) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                // 缺陷 添加缺陷详情和等级
                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_SWITCH_NUMBER}`   TEXT ".replace("${TABLE_NAME}", "t_power_flaw")
                        .replace("${COLUMN_SWITCH_NUMBER}", "detail"));
                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_SWITCH_NUMBER}`  INTEGER NOT NULL DEFAULT 0 ".replace("${TABLE_NAME}", "t_power_flaw")
                        .replace("${COLUMN_SWITCH_NUMBER}", "flaw_degree"));
            }
        };
        // Adds line_length to the line table. computeLineLength later fills this column with the
        // summed segment length in whole meters.
        MIGRATION_17_18 = new Migration(17, 18) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                // 线路 添加线路长度
                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_LINE_LENGTH}`   INTEGER NOT NULL DEFAULT 0 ".replace("${TABLE_NAME}", "t_power_line")
                        .replace("${COLUMN_LINE_LENGTH}", "line_length"));
            }
        };
    }


	/**
	 * Closes the current database and clears the singleton, so the next getInstance call builds a
	 * new one; nothing happens when no instance is held. This method locks the instance while
	 * getInstance locks the class, so the two calls do not exclude each other. References obtained
	 * before the call keep pointing at the closed database.
	 */
	public synchronized void reload(){
		if(sInstance != null){
			close();
			sInstance = null;
		}
	}




	/**
	 * Gives each box returned by selectNewCreate (or selectNewCreateByCloud in cloud mode) a
	 * type-8 point of its own, placed next to the point it was recorded on, and copies that
	 * point's network link. initDatabase runs this on every open. Boxes already on a type-8 point
	 * are skipped, so a second run leaves them alone.
	 */
	private void fixBoxData() {
		List<PowerBox> list = null;
		// The cloud-mode setting picks which DAO query selects the boxes. The same setting
		// switches every wait-upload query in pickOneWaitUpload.
		if(HighvoltageSettings.getInstance().isPowerCloudMode()){
			list = powerBoxDao().selectNewCreateByCloud();
		}else{
			list = powerBoxDao().selectNewCreate();
		}
		// The reference point is read by the box's point id. A box whose point row is missing
		// makes getType throw, which ends the whole pass during initDatabase.
		for(PowerBox item : list){
			PowerPoint powerPoint = powerPointDao().selectById(item.getPointId());
			// type 8: box point
			if(powerPoint.getType() == 8){
				continue;
			}
			//2.若box的point类型为杆,则需要取到杆相邻的网络位置
			if(powerPoint.getType() == 2){
				// A type-2 point is resolved through the phy pole standing on it to the first pole
				// selectByPhyPoleIdLimit returns, and that pole's point becomes the reference.
				// When there is no phy pole or no pole, the box is left unchanged.
				PowerPhyPole powerPhyPole = powerPhyPoleDao().selectByPointId(powerPoint.getId());
				if(powerPhyPole == null){
					continue;
				}
				PowerPole powerPole = powerPoleDao().selectByPhyPoleIdLimit(powerPhyPole.getId());
				if(powerPole == null){
					continue;
				}
				powerPoint = powerPointDao().selectById(powerPole.getPointId());
			}
			// The new point sits 0.00001 degrees north and east of the reference, so a reference
			// at 31.23000, 121.47000 gives 31.23001, 121.47001. Altitude, accuracy and local time
			// are copied unchanged.
			PowerPoint newPoint = new PowerPoint();
			newPoint.setType(8);
			newPoint.setLat(powerPoint.getLat()+0.00001);
			newPoint.setLon(powerPoint.getLon()+0.00001);
			newPoint.setAlt(powerPoint.getAlt());
			newPoint.setAccuracy(powerPoint.getAccuracy());
			newPoint.setLocalTime(powerPoint.getLocalTime());
			// The point is saved before the box because a point with no stored row is inserted
			// here and receives its id from the insert; the box and the new network link then take
			// that id.
			save(newPoint);
			item.setPointId(newPoint.getId());
			save(item);
			// The link is copied from the reference point, not from the box's previous point. When
			// the reference has no link, the box keeps its new point without one and the loop
			// moves on.
			PowerNetwork network = powerNetworkDao().selectByPointIdLimit(powerPoint.getId());
			if(network == null){
				Log.e("wgg","fixBoxData()--->  network==null");
				continue;
			}
			// Only the line id and local time are carried over to the new link; no super line or
			// super point is copied from the reference link.
			PowerNetwork newNetwork = new PowerNetwork();
			newNetwork.setLineId(network.getLineId());
			newNetwork.setPointId(newPoint.getId());
			newNetwork.setLocalTime(network.getLocalTime());
			save(newNetwork);
		}
	}


	/**
	 * Replaces the single static listener. Passing null stops the forwarding, because the
	 * lifecycle callback checks for null before each call.
	 */
	public static void setDatabaseCallback(DatabaseCallback databaseCallback){
		mdatabaseCallback = databaseCallback;
	}


	/**
	 * The first call builds the database and records the handler and the application context.
	 * Later calls return the same instance and ignore their argument. Synchronized on the class,
	 * so two threads racing on first use still build only one instance.
	 */
	public static synchronized PowerDataSource getInstance(Context context1){
		if(sInstance == null){
			handler = new MainHandler(context1.getMainLooper());
			context = context1.getApplicationContext();
			// allowMainThreadQueries lets the DAOs run on the UI thread without Room throwing.
			// fallbackToDestructiveMigration makes Room drop and recreate every table, losing
			// local data, when no chain of the registered migrations leads from the stored version
			// to the schema version.
			sInstance = Room.databaseBuilder(context.getApplicationContext(), PowerDataSource.class, "power.db")
					.allowMainThreadQueries()
					.addCallback(new LocalRoomDatabaseLifecycle(handler))
					.fallbackToDestructiveMigration()
					.addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6,
							MIGRATION_6_7, MIGRATION_7_8, MIGRATION_8_9, MIGRATION_9_10, MIGRATION_10_11, MIGRATION_11_12,
							MIGRATION_12_13, MIGRATION_13_14, MIGRATION_14_15, MIGRATION_15_16, MIGRATION_16_17,
							MIGRATION_17_18)
					.build();
		}
		return sInstance;
	}


	/**
	 * Has to follow getInstance, because sInstance is read directly here. The database is opened
	 * before fixBoxData, so the creation or migrations and the lifecycle callbacks have already
	 * run when its queries start.
	 */
	public void initDatabase(){
		// opening the database triggers creation / migration
		sInstance.getOpenHelper().getReadableDatabase();
		fixBoxData();
	}


	/**
	 * Room callback that relays onCreate and onOpen to the static DatabaseCallback. Room calls
	 * onCreate only when the file is first created and onOpen on every open, on whichever thread
	 * opens the database.
	 */
	public static class LocalRoomDatabaseLifecycle extends Callback {
		private MainHandler handler;

		public LocalRoomDatabaseLifecycle(MainHandler handler) {
			this.handler = handler;
		}

		@Override
		public void onCreate(SupportSQLiteDatabase db) {
			super.onCreate(db);
			if(mdatabaseCallback != null){
				mdatabaseCallback.onCreate();
			}
		}

		@Override
		public void onOpen(SupportSQLiteDatabase db) {
			super.onOpen(db);
			if(mdatabaseCallback != null){
				mdatabaseCallback.onOpen();
			}
		}

		@Override
		public void onDestructiveMigration(SupportSQLiteDatabase db) {
			super.onDestructiveMigration(db);
		}

	}


	// The commit flows report through their last step. An error thrown by any step is passed to
	// the listener instead of RxJava's global handler.
	private static final Consumer<RxjavaCommitFlow> COMMIT_END = new Consumer<RxjavaCommitFlow>() {
		// Left empty: every listener call happens in the last doOnNext of each flow, so the onNext
		// consumer has nothing left to do.
		@Override
		public void accept(RxjavaCommitFlow flow) throws Exception {
		}
	};

	/**
	 * Builds the error consumer for a commit flow. The throwable is logged and the listener gets
	 * one fixed failure message rather than the exception text. A null listener is allowed.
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
	 * Listener for the commit and cache flows. onProgressing comes first, on the main thread. At
	 * most one of onFinish or onError follows, also on the main thread. When a commit method finds
	 * the user not signed in, it calls onError directly on the calling thread, and onProgressing
	 * never comes.
	 */
	public interface OnSaveCallback{
		void onProgressing();
		void onFinish();
		void onError(String msg);
	}


	/**
	 * Deletes customer rows through the DAO's deleteNotMapWithBoxItem query and logs the row count
	 * the delete returns.
	 */
	@Deprecated
	public void testClearCustomerNotMapOnece(){
		int ret = powerCustomerDao().deleteNotMapWithBoxItem();
		Logger.i("testClearCustomerNotMapOnece---> %d",ret);
	}


	/**
	 * Submits a ring distributor with its point and network link. It checks sign-in, reports
	 * progress on the main thread, and then, on an io thread, checks the network, builds the
	 * commit stack and drains it. It reports the outcome back on the main thread.
	 */
	public void commitRingDistributor(final PowerPoint point, final PowerRingDistributor ringDistributor, final PowerNetwork network, final OnSaveCallback listener){
		Logger.i("commitSwitcher--->");
		// Without a signed-in user the call ends here: onError gets the sign-in message and no
		// flow is started.
		if(!ProServerManager.getInstance(context).isSignIn()){
			if(null != listener){
				listener.onError("请先登录");
			}
			return;
		}
		// One RxjavaCommitFlow travels through every step of the chain. It carries the context,
		// the stack, the breaked and finished flags and the message to report.
		RxjavaCommitFlow rxjavaFlow = new RxjavaCommitFlow( );
		rxjavaFlow.setContext(context);
		// subscribeOn pins the source to the main thread, so onProgressing runs there.
		// observeOn(io) then moves the network check, the stack building and all uploads off the
		// UI thread.
		Observable.just(rxjavaFlow)
				.subscribeOn(AndroidSchedulers.mainThread())
				.doOnNext(new Consumer<RxjavaCommitFlow>() {
					@Override
					public void accept(RxjavaCommitFlow flow) throws Exception {
						if(null != listener){
							listener.onProgressing();
						}
					}
				})
				.observeOn(Schedulers.io())
				.doOnNext(new Consumer<RxjavaCommitFlow>() {
					@Override
					public void accept(RxjavaCommitFlow flow) throws Exception {
						// A failed network check only marks the flow. Each later step tests
						// isFlowBreaked and returns, so the final step sees the flag and reports
						// the message.
						if(!NetCheckUtil.checkNet(flow.getContext())){
							flow.setFlowBreaked(true);
							flow.setMsg("网络异常，请检查手机网络");
						}
					}
				})
				.doOnNext(new Consumer<RxjavaCommitFlow>() {
					@Override
					public void accept(RxjavaCommitFlow flow) throws Exception {
						if(flow.isFlowBreaked()){
							return;
						}
						// The root item is pushed first. initStack and initLineStack push what it
						// depends on after it, and the drain pops the latest push first, so those
						// items run before the root item.
						StackItemRingDistributor rootStackItem = new StackItemRingDistributor();
						rootStackItem.setContext(flow.getContext());
						rootStackItem.setPoint(point);
						rootStackItem.setNetwork(network);
						rootStackItem.setRingDistributor(ringDistributor);
						flow.getStack().push(rootStackItem);
						// initStack adds unsynced ancestor devices found by following superPointId
						// upward. initLineStack adds the link's line and its super line. For this
						// device kind no changer number and no owner number are passed.
						initStack(flow.getContext(), flow.getStack(), network);
						initLineStack(flow.getContext(), flow.getStack(),null,null, network.getLineId(),network.getSuperLineId());
					}
				}).doOnNext(new Consumer<RxjavaCommitFlow>() {
			@Override
			public void accept(RxjavaCommitFlow flow) throws Exception {
				if(flow.isFlowBreaked()){
					return;
				}
				// Drains the stack item by item. Each item runs up to three times: after each
				// failed run the counter goes 0→1, 1→2, 2→3, and the third increment ends the
				// loop. An item still unfinished breaks the whole flow with its message, and the
				// items below it on the stack are never run.
				while (!flow.getStack().empty()){
					StackItem stackItem = flow.getStack().pop();
					int tryCount = 0;
					do{
						// The broken flag is cleared before every attempt so a retry starts clean.
						// A run that neither finishes nor breaks still counts as a failed attempt,
						// because only isFinished ends the loop.
						stackItem.setBroken(false);
						runStack(flow.getStack(),stackItem);
					}while (!stackItem.isFinished() && ++tryCount < 3);
					if(!stackItem.isFinished()){
						flow.setFlowBreaked(true);
						flow.setMsg(stackItem.getMsg());
						return;
					}
				}
				// Reached only when every item finished, so this step never leaves both flags set.
				flow.setFlowFinished(true);
			}
		}).observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new Consumer<RxjavaCommitFlow>() {
					@Override
					public void accept(RxjavaCommitFlow flow) throws Exception {
						// Back on the main thread, finished wins; otherwise a breaked flow passes
						// its message to onError. An exception thrown in an earlier step skips
						// this step and reaches commitError.
						if(flow.isFlowFinished()){
							if(null != listener){
								listener.onFinish();
							}
							return;
						}
						if(flow.isFlowBreaked()){
							if(null != listener){
								listener.onError(flow.getMsg());
							}
						}
					}
				}).subscribe(COMMIT_END, commitError(listener));
	}


	/**
	 * Same flow as commitRingDistributor with a switcher as the root item. Sign-in is required
	 * before anything runs.
	 */
	public void commitSwitcher(final PowerPoint point, final PowerSwitcher switcher, final PowerNetwork network, final OnSaveCallback listener){
		Logger.i("commitSwitcher--->");
		if(!ProServerManager.getInstance(context).isSignIn()){
			if(null != listener){
				listener.onError("请先登录");
			}
			return;
		}
		RxjavaCommitFlow rxjavaFlow = new RxjavaCommitFlow( );
		rxjavaFlow.setContext(context);
		// Listener calls always happen on the main thread: the first step through subscribeOn, the
		// last one through the second observeOn.
		Observable.just(rxjavaFlow)
				.subscribeOn(AndroidSchedulers.mainThread())
				.doOnNext(new Consumer<RxjavaCommitFlow>() {
					@Override
					public void accept(RxjavaCommitFlow flow) throws Exception {
						if(null != listener){
							listener.onProgressing();
						}
					}
				})
				.observeOn(Schedulers.io())
				.doOnNext(new Consumer<RxjavaCommitFlow>() {
					@Override
					public void accept(RxjavaCommitFlow flow) throws Exception {
						// checkNet runs on the io thread with the application context stored by
						// getInstance.
						if(!NetCheckUtil.checkNet(flow.getContext())){
							flow.setFlowBreaked(true);
							flow.setMsg("网络异常，请检查手机网络");
						}
					}
				})
				.doOnNext(new Consumer<RxjavaCommitFlow>() {
					@Override
					public void accept(RxjavaCommitFlow flow) throws Exception {
						if(flow.isFlowBreaked()){
							return;
						}
						// StackItemSwitcher is also the class initStack pushes for a type-6
						// ancestor. This root item gets the objects directly, and its need-load
						// flag is not set here, unlike the ancestor items.
						StackItemSwitcher rootStackItem = new StackItemSwitcher();
						rootStackItem.setContext(flow.getContext());
						rootStackItem.setPoint(point);
						rootStackItem.setNetwork(network);
						rootStackItem.setSwitcher(switcher);
						flow.getStack().push(rootStackItem);
						initStack(flow.getContext(), flow.getStack(), network);
						// Lines are looked up only by the link's line id and super line id, since
						// no numbers are passed for switchers.
						initLineStack(flow.getContext(), flow.getStack(),null,null, network.getLineId(),network.getSuperLineId());
					}
				}).doOnNext(new Consumer<RxjavaCommitFlow>() {
			@Override
			public void accept(RxjavaCommitFlow flow) throws Exception {
				if(flow.isFlowBreaked()){
					return;
				}
				// The loop ends either with an empty stack, which marks the flow finished, or
				// early, at the first item that fails three runs.
				while (!flow.getStack().empty()){
					StackItem stackItem = flow.getStack().pop();
					int tryCount = 0;
					do{
						stackItem.setBroken(false);
						runStack(flow.getStack(),stackItem);
					}while (!stackItem.isFinished() && ++tryCount < 3);
					if(!stackItem.isFinished()){
						flow.setFlowBreaked(true);
						flow.setMsg(stackItem.getMsg());
						return;
					}
				}
				flow.setFlowFinished(true);
			}
		}).observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new Consumer<RxjavaCommitFlow>() {
					@Override
					public void accept(RxjavaCommitFlow flow) throws Exception {
						// One of onFinish or onError fires here, chosen by the flags set on the io
						// thread.
						if(flow.isFlowFinished()){
							if(null != listener){
								listener.onFinish();
							}
							return;
						}
						if(flow.isFlowBreaked()){
							if(null != listener){
								listener.onError(flow.getMsg());
							}
						}
					}
				}).subscribe(COMMIT_END, commitError(listener));
	}


	/**
	 * Submits a changer after a sign-in check. It also passes the changer's number and its assets
	 * owner number to initLineStack, so lines found by those numbers are committed before the
	 * changer.
	 */
	public void commitChanger(final PowerPoint point,final  PowerChanger changer,final  PowerNetwork network, final OnSaveCallback listener){
		Logger.i("commitChanger--->");
		if(!ProServerManager.getInstance(context).isSignIn()){
			if(null != listener){
				listener.onError("请先登录");
			}
			return;
		}
		RxjavaCommitFlow rxjavaFlow = new RxjavaCommitFlow( );
		rxjavaFlow.setContext(context);
		// The observable emits the one flow object once; each doOnNext mutates it and hands the
		// same object to the next step.
		Observable.just(rxjavaFlow)
				.subscribeOn(AndroidSchedulers.mainThread())
				.doOnNext(new Consumer<RxjavaCommitFlow>() {
					@Override
					public void accept(RxjavaCommitFlow flow) throws Exception {
						if(null != listener){
							listener.onProgressing();
						}
					}
				})
				.observeOn(Schedulers.io())
				.doOnNext(new Consumer<RxjavaCommitFlow>() {
					@Override
					public void accept(RxjavaCommitFlow flow) throws Exception {
						// The same check runs again in runStack before every item, so a connection
						// lost mid-drain is also caught.
						if(!NetCheckUtil.checkNet(flow.getContext())){
							flow.setFlowBreaked(true);
							flow.setMsg("网络异常，请检查手机网络");
						}
					}
				})
				.doOnNext(new Consumer<RxjavaCommitFlow>() {
					@Override
					public void accept(RxjavaCommitFlow flow) throws Exception {
						if(flow.isFlowBreaked()){
							return;
						}
						// The root item holds the point, link and changer objects the caller
						// passed, and runStack for changers sends those objects.
						StackItemChanger rootStackItem = new StackItemChanger();
						rootStackItem.setContext(flow.getContext());
						rootStackItem.setPoint(point);
						rootStackItem.setNetwork(network);
						rootStackItem.setChanger(changer);
						flow.getStack().push(rootStackItem);
						initStack(flow.getContext(), flow.getStack(), network);
						// getNumber() is looked up as a type-1 line and getAssetsOwnerNumber() as
						// a type-2 line. A lookup that finds nothing pushes nothing for it. The
						// changer and the network must be non-null, because their getters are
						// called here.
						initLineStack(flow.getContext(), flow.getStack(),changer.getNumber(),changer.getAssetsOwnerNumber(), network.getLineId(),network.getSuperLineId());
					}
				}).doOnNext(new Consumer<RxjavaCommitFlow>() {
			@Override
			public void accept(RxjavaCommitFlow flow) throws Exception {
				if(flow.isFlowBreaked()){
					return;
				}
				// Items popped here include the lines, then the farthest unsynced ancestor down to
				// the nearest, and the changer last.
				while (!flow.getStack().empty()){
					StackItem stackItem = flow.getStack().pop();
					int tryCount = 0;
					do{
						stackItem.setBroken(false);
						runStack(flow.getStack(),stackItem);
					}while (!stackItem.isFinished() && ++tryCount < 3);
					if(!stackItem.isFinished()){
						flow.setFlowBreaked(true);
						flow.setMsg(stackItem.getMsg());
						return;
					}
				}
				flow.setFlowFinished(true);
			}
		}).observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new Consumer<RxjavaCommitFlow>() {
					@Override
					public void accept(RxjavaCommitFlow flow) throws Exception {
						// The flags are read on the main thread after the io steps have finished
						// with the flow, so no other thread touches them at this point.
						if(flow.isFlowFinished()){
							if(null != listener){
								listener.onFinish();
							}
							return;
						}
						if(flow.isFlowBreaked()){
							if(null != listener){
								listener.onError(flow.getMsg());
							}
						}
					}
				}).subscribe(COMMIT_END, commitError(listener));
	}


	/**
	 * Submits a running pole together with its phy pole, the phy pole's point and its pictures.
	 * There is no sign-in check before the flow starts; the upload still sends the stored user
	 * token.
	 */
	public void commitPole(final PowerPoint point, final PowerPole pole, final PowerPoint phyPoint, final PowerPhyPole phyPole, final List<PowerPicture> pictures, final PowerNetwork network, final OnSaveCallback listener){
		Logger.i("commitPole--->");
		RxjavaCommitFlow rxjavaFlow = new RxjavaCommitFlow( );
		rxjavaFlow.setContext(context);
		Observable.just(rxjavaFlow)
				.subscribeOn(AndroidSchedulers.mainThread())
				.doOnNext(new Consumer<RxjavaCommitFlow>() {
					@Override
					public void accept(RxjavaCommitFlow flow) throws Exception {
						if(null != listener){
							listener.onProgressing();
						}
					}
				})
				.observeOn(Schedulers.io())
				.doOnNext(new Consumer<RxjavaCommitFlow>() {
					@Override
					public void accept(RxjavaCommitFlow flow) throws Exception {
						if(!NetCheckUtil.checkNet(flow.getContext())){
							flow.setFlowBreaked(true);
							flow.setMsg("网络异常，请检查手机网络");
						}
					}
				})
				.doOnNext(new Consumer<RxjavaCommitFlow>() {
					@Override
					public void accept(RxjavaCommitFlow flow) throws Exception {
						if(flow.isFlowBreaked()){
							return;
						}
						// The pole item carries six objects: point, link, pole, phy point, phy
						// pole and the picture list that runStack for poles iterates.
						StackItemPole rootStackItem = new StackItemPole();
						rootStackItem.setContext(flow.getContext());
						rootStackItem.setPoint(point);
						rootStackItem.setNetwork(network);
						rootStackItem.setPole(pole);
						rootStackItem.setPhyPoint(phyPoint);
						rootStackItem.setPhyPole(phyPole);
						rootStackItem.setPictures(pictures);
						flow.getStack().push(rootStackItem);
						initStack(flow.getContext(), flow.getStack(), network);
						// Only the phy pole's assets owner number is passed, looked up as a type-2
						// line. phyPole and network must be non-null, since their getters are
						// called while the stack is built.
						initLineStack(flow.getContext(), flow.getStack(),null,phyPole.getAssetsOwnerNumber(), network.getLineId(),network.getSuperLineId());
					}
				}).doOnNext(new Consumer<RxjavaCommitFlow>() {
			@Override
			public void accept(RxjavaCommitFlow flow) throws Exception {
				if(flow.isFlowBreaked()){
					return;
				}
				// A pole whose super point is an unsynced distributor, for example, leaves the
				// line items and that distributor item above the pole item; they are popped and
				// sent before the pole.
				while (!flow.getStack().empty()){
					StackItem stackItem = flow.getStack().pop();
					int tryCount = 0;
					do{
						stackItem.setBroken(false);
						runStack(flow.getStack(),stackItem);
					}while (!stackItem.isFinished() && ++tryCount < 3);
					if(!stackItem.isFinished()){
						flow.setFlowBreaked(true);
						flow.setMsg(stackItem.getMsg());
						return;
					}
				}
				flow.setFlowFinished(true);
			}
		}).observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new Consumer<RxjavaCommitFlow>() {
					@Override
					public void accept(RxjavaCommitFlow flow) throws Exception {
						// Listener callbacks are skipped when the listener is null. The flow still
						// runs and saves all results.
						if(flow.isFlowFinished()){
							if(null != listener){
								listener.onFinish();
							}
							return;
						}
						if(flow.isFlowBreaked()){
							if(null != listener){
								listener.onError(flow.getMsg());
							}
						}
					}
				}).subscribe(COMMIT_END, commitError(listener));
	}


	/**
	 * Submits a distributor. There is no sign-in check, and no changer or owner number is passed
	 * to the line lookup.
	 */
	public void commitDistributor(final PowerPoint point, final PowerDistributor distributor, final PowerNetwork network, final OnSaveCallback listener){
		Logger.i("commitDistributor--->");
		RxjavaCommitFlow rxjavaFlow = new RxjavaCommitFlow( );
		rxjavaFlow.setContext(context);
		Observable.just(rxjavaFlow)
				.subscribeOn(AndroidSchedulers.mainThread())
				.doOnNext(new Consumer<RxjavaCommitFlow>() {
					@Override
					public void accept(RxjavaCommitFlow flow) throws Exception {
						if(null != listener){
							listener.onProgressing();
						}
					}
				})
				.observeOn(Schedulers.io())
				.doOnNext(new Consumer<RxjavaCommitFlow>() {
					@Override
					public void accept(RxjavaCommitFlow flow) throws Exception {
						if(!NetCheckUtil.checkNet(flow.getContext())){
							flow.setFlowBreaked(true);
							flow.setMsg("网络异常，请检查手机网络");
						}
					}
				})
				.doOnNext(new Consumer<RxjavaCommitFlow>() {
					@Override
					public void accept(RxjavaCommitFlow flow) throws Exception {
						if(flow.isFlowBreaked()){
							return;
						}
						// The distributor item is filled directly. Ancestor items of the same
						// class are filled by loading from the database in runStack instead.
						StackItemDistributor rootStackItem = new StackItemDistributor();
						rootStackItem.setContext(flow.getContext());
						rootStackItem.setPoint(point);
						rootStackItem.setNetwork(network);
						rootStackItem.setDistributor(distributor);
						flow.getStack().push(rootStackItem);
						initStack(flow.getContext(), flow.getStack(), network);
						initLineStack(flow.getContext(), flow.getStack(),null,null, network.getLineId(),network.getSuperLineId());
					}
				}).doOnNext(new Consumer<RxjavaCommitFlow>() {
			@Override
			public void accept(RxjavaCommitFlow flow) throws Exception {
				// A flow breaked by the network check reaches this step with an empty stack and
				// returns at once.
				if(flow.isFlowBreaked()){
					return;
				}
				while (!flow.getStack().empty()){
					StackItem stackItem = flow.getStack().pop();
					int tryCount = 0;
					do{
						stackItem.setBroken(false);
						runStack(flow.getStack(),stackItem);
					}while (!stackItem.isFinished() && ++tryCount < 3);
					if(!stackItem.isFinished()){
						flow.setFlowBreaked(true);
						flow.setMsg(stackItem.getMsg());
						return;
					}
				}
				flow.setFlowFinished(true);
			}
		}).observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new Consumer<RxjavaCommitFlow>() {
					@Override
					public void accept(RxjavaCommitFlow flow) throws Exception {
						// onProgressing has already been delivered by this point, so the listener
						// always sees progress before the result.
						if(flow.isFlowFinished()){
							if(null != listener){
								listener.onFinish();
							}
							return;
						}
						if(flow.isFlowBreaked()){
							if(null != listener){
								listener.onError(flow.getMsg());
							}
						}
					}
				}).subscribe(COMMIT_END, commitError(listener));
	}


    /**
     * Submits a break point. The parameters are not declared final, yet the anonymous consumers
     * capture them; Java allows this because they are never reassigned.
     */
    public void commitBreakPoint(PowerPoint powerPoint, PowerBreakPoint powerBreakPoint, PowerNetwork networkPower,
            OnSaveCallback listener) {
        Logger.i("commitBreakPoint--->");
        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);

        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(null != listener) {
                            listener.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        // A false result from checkNet marks the flow broken with the network
                        // message, and the two io steps that follow return early.
                        if(!NetCheckUtil.checkNet(flow.getContext())) {
                            flow.setFlowBreaked(true);
                            flow.setMsg("网络异常，请检查手机网络");
                        }
                    }
                })
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(flow.isFlowBreaked()) {
                            return;
                        }
                        // Unlike the ancestor items built in initStack, this item holds the
                        // objects already in memory, so they are not read from the database.
                        StackItemBreakPoint stackItem = new StackItemBreakPoint();
                        stackItem.setContext(flow.getContext());
                        stackItem.setPoint(powerPoint);
                        stackItem.setNetwork(networkPower);
                        stackItem.setBreakPoint(powerBreakPoint);
                        flow.getStack().push(stackItem);
                        initStack(flow.getContext(), flow.getStack(), networkPower);
                        initLineStack(flow.getContext(), flow.getStack(),
                                null, null,
                                networkPower.getLineId(), networkPower.getSuperLineId());
                    }
                })
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        // The stack may also hold ancestor and line items whose failures break
                        // this break point's commit, even though the break point itself was never
                        // sent.
                        if(flow.isFlowBreaked()) {
                            return;
                        }
                        while (!flow.getStack().empty()) {
                            StackItem item = flow.getStack().pop();
                            // each item is tried up to three times before the flow breaks
                            int     attemptCount = 0;
                            do {
                                item.setBroken(false);
                                runStack(flow.getStack(), item);
                            } while (!item.isFinished() && ++attemptCount < 3);
                            // The failing item's message becomes the flow's message; items that
                            // finished before it keep their saved server ids.
                            if(!item.isFinished()) {
                                flow.setFlowBreaked(true);
                                flow.setMsg(item.getMsg());
                                return;
                            }
                        }
                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        // On normal completion exactly one of the two flags is set. If a step
                        // throws, neither branch runs; commitError then gives the listener onError.
                        if(flow.isFlowFinished()) {
                            if(null != listener) {
                                listener.onFinish();
                            }
                        } else if(flow.isFlowBreaked()) {
                            if(null != listener) {
                                listener.onError(flow.getMsg());
                            }
                        }
                    }
                })
                .subscribe(COMMIT_END, commitError(listener));
    }


    /**
     * Submits a bracket with its point and network link; no sign-in check is made.
     */
    public void commitBracket(PowerPoint powerPoint, PowerBracket powerBracket, PowerNetwork networkPower,
            OnSaveCallback listener) {
        Logger.i("commitBracket--->");
        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);

        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(null != listener) {
                            listener.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        // The network check sits before the stack is built, so an offline device
                        // never runs any DAO queries for initStack.
                        if(!NetCheckUtil.checkNet(flow.getContext())) {
                            flow.setFlowBreaked(true);
                            flow.setMsg("网络异常，请检查手机网络");
                        }
                    }
                })
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(flow.isFlowBreaked()) {
                            return;
                        }
                        // StackItemBracket is also what initStack pushes for a type-9 ancestor.
                        StackItemBracket stackItem = new StackItemBracket();
                        stackItem.setContext(flow.getContext());
                        stackItem.setPoint(powerPoint);
                        stackItem.setNetwork(networkPower);
                        stackItem.setBracket(powerBracket);
                        flow.getStack().push(stackItem);
                        initStack(flow.getContext(), flow.getStack(), networkPower);
                        initLineStack(flow.getContext(), flow.getStack(),
                                null, null,
                                networkPower.getLineId(), networkPower.getSuperLineId());
                    }
                })
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        // A breaked flow skips the drain but still reaches the main-thread step,
                        // which reports the message.
                        if(flow.isFlowBreaked()) {
                            return;
                        }
                        while (!flow.getStack().empty()) {
                            StackItem item = flow.getStack().pop();
                            int     attemptCount = 0;
                            do {
                                item.setBroken(false);
                                runStack(flow.getStack(), item);
                            } while (!item.isFinished() && ++attemptCount < 3);
                            if(!item.isFinished()) {
                                flow.setFlowBreaked(true);
                                flow.setMsg(item.getMsg());
                                return;
                            }
                        }
                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(flow.isFlowFinished()) {
                            if(null != listener) {
                                listener.onFinish();
                            }
                        } else if(flow.isFlowBreaked()) {
                            if(null != listener) {
                                listener.onError(flow.getMsg());
                            }
                        }
                    }
                })
                .subscribe(COMMIT_END, commitError(listener));
    }


    /**
     * Submits a box with its items after a sign-in check. The box's changer number is passed to
     * initLineStack, so a type-1 line with that number is committed first.
     */
    public void commitBox(PowerPoint powerPoint, PowerBox powerBox, List<PowerBoxItem> powerBoxItems,
            PowerNetwork networkPower,
            OnSaveCallback listener) {
        Logger.i("commitBox--->");
        // The sign-in state is read from ProServerManager with the stored application context.
        if(!ProServerManager.getInstance(context).isSignIn()) {
            if(null != listener) {
                listener.onError("请先登录");
            }
            return;
        }

        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);

        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(null != listener) {
                            listener.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(!NetCheckUtil.checkNet(flow.getContext())) {
                            flow.setFlowBreaked(true);
                            flow.setMsg("网络异常，请检查手机网络");
                        }
                    }
                })
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(flow.isFlowBreaked()) {
                            return;
                        }
                        // The item list is stored as given; runStack for boxes replaces the box's
                        // stored items with the set the server returns.
                        StackItemBox stackItem = new StackItemBox();
                        stackItem.setContext(flow.getContext());
                        stackItem.setPoint(powerPoint);
                        stackItem.setNetwork(networkPower);
                        stackItem.setBox(powerBox);
                        stackItem.setBoxItems(powerBoxItems);
                        flow.getStack().push(stackItem);
                        initStack(flow.getContext(), flow.getStack(), networkPower);
                        // powerBox and networkPower must be non-null here, since getChangerNumber
                        // and the line id getters are called while the stack is built.
                        initLineStack(flow.getContext(), flow.getStack(),
                                powerBox.getChangerNumber(),
                                null,
                                networkPower.getLineId(), networkPower.getSuperLineId());
                    }
                })
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(flow.isFlowBreaked()) {
                            return;
                        }
                        // Each pop hands back one item and the retry loop below keeps running that
                        // same item until it finishes or has run three times.
                        while (!flow.getStack().empty()) {
                            StackItem item = flow.getStack().pop();
                            int     attemptCount = 0;
                            do {
                                item.setBroken(false);
                                runStack(flow.getStack(), item);
                            } while (!item.isFinished() && ++attemptCount < 3);
                            if(!item.isFinished()) {
                                flow.setFlowBreaked(true);
                                flow.setMsg(item.getMsg());
                                return;
                            }
                        }
                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        // The listener is called once per commit; a second commit started before
                        // this one ends runs its own flow and stack independently.
                        if(flow.isFlowFinished()) {
                            if(null != listener) {
                                listener.onFinish();
                            }
                        } else if(flow.isFlowBreaked()) {
                            if(null != listener) {
                                listener.onError(flow.getMsg());
                            }
                        }
                    }
                })
                .subscribe(COMMIT_END, commitError(listener));
    }


    /**
     * Submits a high-customer point with its point and network link; no sign-in check is made.
     */
    public void commitHighCustomerPoint(PowerPoint powerPoint, PowerHighCustomerPoint highCustomerPoint, PowerNetwork networkPower,
            OnSaveCallback listener) {
        Logger.i("commitHighCustomerPoint--->");
        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);

        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(null != listener) {
                            listener.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(!NetCheckUtil.checkNet(flow.getContext())) {
                            flow.setFlowBreaked(true);
                            flow.setMsg("网络异常，请检查手机网络");
                        }
                    }
                })
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(flow.isFlowBreaked()) {
                            return;
                        }
                        // StackItemHighCustomerPoint is also the class initStack pushes for a
                        // type-10 ancestor.
                        StackItemHighCustomerPoint stackItem = new StackItemHighCustomerPoint();
                        stackItem.setContext(flow.getContext());
                        stackItem.setPoint(powerPoint);
                        stackItem.setNetwork(networkPower);
                        stackItem.setHighCustomerPoint(highCustomerPoint);

                        flow.getStack().push(stackItem);
                        initStack(flow.getContext(), flow.getStack(), networkPower);
                        initLineStack(flow.getContext(), flow.getStack(),
                                null, null,
                                networkPower.getLineId(), networkPower.getSuperLineId());
                    }
                })
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(flow.isFlowBreaked()) {
                            return;
                        }
                        // The items below the root are the same kinds built for every device: line
                        // items first, then unsynced ancestors.
                        while (!flow.getStack().empty()) {
                            StackItem item = flow.getStack().pop();
                            int     attemptCount = 0;
                            do {
                                item.setBroken(false);
                                runStack(flow.getStack(), item);
                            } while (!item.isFinished() && ++attemptCount < 3);
                            if(!item.isFinished()) {
                                flow.setFlowBreaked(true);
                                flow.setMsg(item.getMsg());
                                return;
                            }
                        }
                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(flow.isFlowFinished()) {
                            if(null != listener) {
                                listener.onFinish();
                            }
                        } else if(flow.isFlowBreaked()) {
                            if(null != listener) {
                                listener.onError(flow.getMsg());
                            }
                        }
                    }
                })
                .subscribe(COMMIT_END, commitError(listener));
    }


    /**
     * Submits a high-customer station; it follows the same steps as the high-customer point.
     */
    public void commitHighCustomerStation(PowerPoint powerPoint, PowerHighCustomerStation highCustomerStation,
            PowerNetwork networkPower,
            OnSaveCallback listener) {
        Logger.i("commitHighCustomerStation--->");
        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);

        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(null != listener) {
                            listener.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(!NetCheckUtil.checkNet(flow.getContext())) {
                            flow.setFlowBreaked(true);
                            flow.setMsg("网络异常，请检查手机网络");
                        }
                    }
                })
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(flow.isFlowBreaked()) {
                            return;
                        }
                        // StackItemHighCustomerStation is also the class initStack pushes for a
                        // type-11 ancestor.
                        StackItemHighCustomerStation stackItem = new StackItemHighCustomerStation();
                        stackItem.setContext(flow.getContext());
                        stackItem.setPoint(powerPoint);
                        stackItem.setNetwork(networkPower);
                        stackItem.setHighCustomerStation(highCustomerStation);

                        flow.getStack().push(stackItem);
                        initStack(flow.getContext(), flow.getStack(), networkPower);
                        initLineStack(flow.getContext(), flow.getStack(),
                                null, null,
                                networkPower.getLineId(), networkPower.getSuperLineId());
                    }
                })
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(flow.isFlowBreaked()) {
                            return;
                        }
                        // The stack belongs to this flow only; the fix calls in runStack rewrite
                        // ids held by items still waiting on it.
                        while (!flow.getStack().empty()) {
                            StackItem item = flow.getStack().pop();
                            int     attemptCount = 0;
                            do {
                                item.setBroken(false);
                                runStack(flow.getStack(), item);
                            } while (!item.isFinished() && ++attemptCount < 3);
                            if(!item.isFinished()) {
                                flow.setFlowBreaked(true);
                                flow.setMsg(item.getMsg());
                                return;
                            }
                        }
                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(flow.isFlowFinished()) {
                            if(null != listener) {
                                listener.onFinish();
                            }
                        } else if(flow.isFlowBreaked()) {
                            if(null != listener) {
                                listener.onError(flow.getMsg());
                            }
                        }
                    }
                })
                .subscribe(COMMIT_END, commitError(listener));
    }


    /**
     * Submits a trans with its check items after a sign-in check.
     */
    public void commitTrans(PowerPoint powerPoint, PowerTrans powerTrans, List<PowerCheckItem> checkItems, PowerNetwork networkPower,
            OnSaveCallback listener) {
        Logger.i("commitBox--->");
        if(!ProServerManager.getInstance(context).isSignIn()) {
            if(null != listener) {
                listener.onError("请先登录");
            }
            return;
        }

        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);

        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(null != listener) {
                            listener.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(!NetCheckUtil.checkNet(flow.getContext())) {
                            flow.setFlowBreaked(true);
                            flow.setMsg("网络异常，请检查手机网络");
                        }
                    }
                })
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(flow.isFlowBreaked()) {
                            return;
                        }
                        // The check item list travels on the stack item together with the trans.
                        StackItemTrans stackItem = new StackItemTrans();
                        stackItem.setContext(flow.getContext());
                        stackItem.setPoint(powerPoint);
                        stackItem.setNetwork(networkPower);
                        stackItem.setPowerTrans(powerTrans);
                        stackItem.setCheckItems(checkItems);
                        flow.getStack().push(stackItem);
                        initStack(flow.getContext(), flow.getStack(), networkPower);
                        initLineStack(flow.getContext(), flow.getStack(),
                                null, null,
                                networkPower.getLineId(), networkPower.getSuperLineId());
                    }
                })
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(flow.isFlowBreaked()) {
                            return;
                        }
                        // Line items and ancestors are drained first, in the same order as for the
                        // other device kinds.
                        while (!flow.getStack().empty()) {
                            StackItem item = flow.getStack().pop();
                            int     attemptCount = 0;
                            do {
                                item.setBroken(false);
                                runStack(flow.getStack(), item);
                            } while (!item.isFinished() && ++attemptCount < 3);
                            if(!item.isFinished()) {
                                flow.setFlowBreaked(true);
                                flow.setMsg(item.getMsg());
                                return;
                            }
                        }
                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if(flow.isFlowFinished()) {
                            if(null != listener) {
                                listener.onFinish();
                            }
                        } else if(flow.isFlowBreaked()) {
                            if(null != listener) {
                                listener.onError(flow.getMsg());
                            }
                        }
                    }
                })
                .subscribe(COMMIT_END, commitError(listener));
    }


    // Pushes the lines the committed record depends on, so they are committed first.
    private void initLineStack(Context context, final CommitStack stack, String changerNumber, String belongLineNumber,
            long loadPointLineId, long linkLoadPointLineId) {
        // Runs four lookups; each one that finds a line pushes a StackItemLine holding that line's
        // id. They are the line with changerNumber and type 1, the line with belongLineNumber and
        // type 2, the link's own line, and the super line when its id differs. The last two also
        // push the hook line found by number with type 0. Pushes happen in that order, so the
        // super line's hook line is popped first.
        PowerLineDao lineDao = powerLineDao();
        PowerLine powerLineByRegion   = lineDao.selectByNumberAndType(changerNumber, 1);
        Log.d(TAG, "initLineStack powerLineByRegion " + JsonPrinter.printf(powerLineByRegion));
        if(null != powerLineByRegion) {
            StackItemLine stackItemLine = new StackItemLine();
            stackItemLine.setContext(context);
            stackItemLine.setLoadPointId(powerLineByRegion.getId());
            stack.push(stackItemLine);
        }
        PowerLine powerLineByCustomer = lineDao.selectByNumberAndType(belongLineNumber, 2);
        Log.d(TAG, "initLineStack powerLineByCustomer " + JsonPrinter.printf(powerLineByCustomer));
        // The line found by belongLineNumber is pushed only when its isSyncData flag is set; a
        // line found by that number with the flag off is left out.
        if(null != powerLineByCustomer && powerLineByCustomer.isSyncData()) {
            StackItemLine stackItemLine = new StackItemLine();
            stackItemLine.setContext(context);
            stackItemLine.setLoadPointId(powerLineByCustomer.getId());
            stack.push(stackItemLine);
        }
        PowerLine powerLineByLine   = lineDao.selectById(loadPointLineId);
        Log.d(TAG, "initLineStack powerLineByLine this node " + JsonPrinter.printf(powerLineByLine));
        if(null != powerLineByLine) {
            StackItemLine stackItemLine = new StackItemLine();
            stackItemLine.setContext(context);
            stackItemLine.setLoadPointId(powerLineByLine.getId());
            stack.push(stackItemLine);

            // A hook line is added only when the hook number is non-empty and differs from the
            // line's own number, so a line that names itself as its hook is not pushed twice.
            // getNumber() has to be non-null when the hook number is set, since equals is called
            // on it.
            if(!TextUtils.isEmpty(powerLineByLine.getHookLineNumber())
                    && !powerLineByLine.getNumber().equals(powerLineByLine.getHookLineNumber())) {
                PowerLine powerLineByNumber = lineDao.selectByNumberAndType(powerLineByLine.getHookLineNumber(), 0);
                if(null != powerLineByNumber) {
                    stackItemLine = new StackItemLine();
                    stackItemLine.setContext(context);
                    stackItemLine.setLoadPointId(powerLineByNumber.getId());
                    stack.push(stackItemLine);
                }
            }
        }
        // When the link's line id and super line id are equal, the super branch is skipped, so
        // that line is not queued a second time.
        if(linkLoadPointLineId != loadPointLineId) {
            powerLineByLine = lineDao.selectById(linkLoadPointLineId);
            Log.d(TAG, "initLineStack powerLineByLine super node " + JsonPrinter.printf(powerLineByLine));
            if(null != powerLineByLine) {
                StackItemLine stackItemLine = new StackItemLine();
                stackItemLine.setContext(context);
                stackItemLine.setLoadPointId(powerLineByLine.getId());
                stack.push(stackItemLine);

                if(!TextUtils.isEmpty(powerLineByLine.getHookLineNumber())
                        && !powerLineByLine.getNumber().equals(powerLineByLine.getHookLineNumber())) {
                    PowerLine powerLineByNumber = lineDao.selectByNumberAndType(powerLineByLine.getHookLineNumber(), 0);
                    if(null != powerLineByNumber) {
                        stackItemLine = new StackItemLine();
                        stackItemLine.setContext(context);
                        stackItemLine.setLoadPointId(powerLineByNumber.getId());
                        stack.push(stackItemLine);
                    }
                }
            }
        }
    }


    /**
     * Walks up the network from the record being committed. Each step reads the super point,
     * pushes a need-load item for it, and continues from that point's own link. Example: a pole
     * whose super point is an unsynced switcher, whose own super point is already synced, pushes
     * one StackItemSwitcher and stops. The walk also ends at a super point id of 0, at an ancestor
     * already in the stack, or at a missing point.
     */
    private void initStack(Context context, final CommitStack stack, PowerNetwork network) {
        PowerNetwork top = network;
        while (top != null && top.getSuperPointId() != 0) {
            // Stopping at an ancestor that is already queued keeps it from being pushed twice.
            if (stack.contains(top.getSuperPointId())) {
                break;
            }
            PowerPoint point = powerPointDao().selectById(top.getSuperPointId());
            // A synced ancestor ends the walk. Ancestors above it are not checked, even if some of
            // them are unsynced.
            if (point == null || point.getServerTime() != 0) {
                break;
            }
            Log.d("wgg", "superPoint()-->" + JsonPrinter.printf(network));
            // The point type picks the stack item class. Types with no case here, such as 2, 12
            // and 13, push nothing, but the walk still goes on to the next ancestor.
            switch (point.getType()) {
                case 4:
                    StackItemDistributor distributor = new StackItemDistributor();
                    distributor.setContext(context);
                    distributor.setNeedLoad(true);
                    distributor.setLoadPointId(point.getId());
                    stack.push(distributor);
                    break;
                case 6:
                    StackItemSwitcher switcher = new StackItemSwitcher();
                    switcher.setContext(context);
                    switcher.setNeedLoad(true);
                    switcher.setLoadPointId(point.getId());
                    stack.push(switcher);
                    break;
                case 5:
                    StackItemRingDistributor ringDistributor = new StackItemRingDistributor();
                    ringDistributor.setContext(context);
                    ringDistributor.setNeedLoad(true);
                    ringDistributor.setLoadPointId(point.getId());
                    stack.push(ringDistributor);
                    break;
                case 1:
                    StackItemChanger changer = new StackItemChanger();
                    changer.setContext(context);
                    changer.setNeedLoad(true);
                    changer.setLoadPointId(point.getId());
                    stack.push(changer);
                    break;
                case 3:
                    StackItemPole pole = new StackItemPole();
                    pole.setContext(context);
                    pole.setNeedLoad(true);
                    pole.setLoadPointId(point.getId());
                    stack.push(pole);
                    break;
                case 8:
                    StackItemBox box = new StackItemBox();
                    box.setContext(context);
                    box.setNeedLoad(true);
                    box.setLoadPointId(point.getId());
                    stack.push(box);
                    break;
                case 7:
                    StackItemBreakPoint breakPoint = new StackItemBreakPoint();
                    breakPoint.setContext(context);
                    breakPoint.setNeedLoad(true);
                    breakPoint.setLoadPointId(point.getId());
                    stack.push(breakPoint);
                    break;
                case 9:
                    StackItemBracket bracket = new StackItemBracket();
                    bracket.setContext(context);
                    bracket.setNeedLoad(true);
                    bracket.setLoadPointId(point.getId());
                    stack.push(bracket);
                    break;
                case 10:
                    StackItemHighCustomerPoint customerPoint = new StackItemHighCustomerPoint();
                    customerPoint.setContext(context);
                    customerPoint.setNeedLoad(true);
                    customerPoint.setLoadPointId(point.getId());
                    stack.push(customerPoint);
                    break;
                case 11:
                    StackItemHighCustomerStation station = new StackItemHighCustomerStation();
                    station.setContext(context);
                    station.setNeedLoad(true);
                    station.setLoadPointId(point.getId());
                    stack.push(station);
                    break;
            }
            // selectByPointIdLimit yields one link of this ancestor; a null result ends the loop
            // through the while condition.
            top = powerNetworkDao().selectByPointIdLimit(point.getId());
        }
    }


    /**
     * Routes an item to the overload for its runtime class. Each overload reports only through the
     * item: finished on success, or broken plus a message on failure. An item of none of these
     * classes is marked broken with the unknown-task message, so it fails all three attempts.
     */
    private void runStack(CommitStack stack, StackItem stackItem) {
        if (stackItem == null) return;

        // The casts choose the specific overload at compile time; without them this method would
        // call itself.
        if (stackItem instanceof StackItemLine) {
            runStack(stack, (StackItemLine) stackItem);

        } else if (stackItem instanceof StackItemPole) {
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

        } else if (stackItem instanceof StackItemHighCustomerPoint) {
            runStack(stack, (StackItemHighCustomerPoint) stackItem);

        } else if (stackItem instanceof StackItemHighCustomerStation) {
            runStack(stack, (StackItemHighCustomerStation) stackItem);

        } else if (stackItem instanceof StackItemTrans) {
            runStack(stack, (StackItemTrans) stackItem);

        } else {
            stackItem.setMsg("未知任务");
            stackItem.setBroken(true);
        }
    }


    /**
     * Sends one line and, on success, adopts the server's id and timestamp. A line no longer
     * stored locally counts as finished, since there is nothing left to send.
     */
    private void runStack(CommitStack stack, StackItemLine flow) {
        if (!NetCheckUtil.checkNet(flow.getContext())) {
            flow.setBroken(true);
            flow.setMsg("网络异常，请检查手机网络");
            return;
        }

        PowerLineDao dao = powerLineDao();
        PowerLine line = dao.selectById(flow.getLoadPointId());
        if (line == null) {
            flow.setFinished(true);
            return;
        }
        // The request carries the line's fields as strings; type, voltage and the width value go
        // through String.valueOf, so 10 becomes "10".
        SaveLineReq req = new SaveLineReq();
        req.setName(line.getName());
        req.setNumber(line.getNumber());
        req.setType(String.valueOf(line.getType()));
        req.setLineNumber(line.getHookLineNumber());
        req.setVoltage(String.valueOf(line.getVoltage()));
        req.setWireLength(String.valueOf(line.getLineWidth()));
        req.setWireType(line.getLineColor());
        req.setDesc(line.getDesc());
        // The call runs synchronously on the io thread. body() is null for a non-2xx response, and
        // that null is handled just below.
        try {
            SaveLineResp resp = ApiManager.getInstance().getPowerServer()
                    .saveLineSync(req.buildHttpBody()).execute().body();
            if (resp == null) {
                flow.setBroken(true);
                flow.setMsg("网络异常，无法提交更新到服务器");
                return;
            }
            // Any code other than 200 in the response body breaks the item with the server's own
            // message. The flow reports that message if all three attempts fail.
            if (resp.getCode() != 200) {
                flow.setBroken(true);
                flow.setMsg(resp.getMsg());
                return;
            }

            long localId = line.getId();
            long serverId = resp.getLine().getId();
            long time = System.currentTimeMillis();

            // When the server assigns another id, an unsynced local line already on that id first
            // moves to max id + 1 and the stack's links are repointed. Then this line moves onto
            // the server id. Example: local 5 and server 12, with unsynced local 12 → that row
            // becomes, say, 31, and 5 becomes 12.
            if (localId != serverId) { //线路id发生了变化
                Logger.w(time + "服务器返回id:" + serverId + "  本地id=" + localId);
                PowerLine exitLine = dao.selectById(serverId);
                // Only a row with server time 0 is moved aside; a row at that id with a nonzero
                // server time is not touched.
                if (exitLine != null && exitLine.getServerTime() == 0) {
                    Logger.e(time + "服务器返回数据在本地已存在!! -->" + JsonPrinter.printf(exitLine));
                    move(exitLine);
                    stack.fixNetworkByLineId(serverId, exitLine.getId());
                    Logger.e(time + "服务器返回id:" + serverId + "  已被占用！！！！移动它 -->" + exitLine.getId());
                }
                move(line, serverId);
                stack.fixNetworkByLineId(localId, serverId);
            }

            // Server id and timestamp replace the local ones. Local time set equal to server time
            // is the state replaceRepeatNumber treats as unchanged since the last sync on the
            // system app.
            LineBody serverLine = resp.getLine();
            line.setId(serverLine.getId());
            line.setServerTime(serverLine.getTimestamp());
            line.setLocalTime(serverLine.getTimestamp());

            save(line);

            flow.setFinished(true);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.w(e, "");
            flow.setBroken(true);
            flow.setMsg("网络异常，无法提交更新到服务器. " + e.getLocalizedMessage());
        }
    }


    /**
     * Sends a box with its point, network link and items. It loads them from the database when the
     * item was queued as an ancestor, uploads any local photo files, and posts one request. It
     * then moves local ids onto the server's and saves everything.
     */
    private void runStack(CommitStack stack, StackItemBox flow) {
        if (!NetCheckUtil.checkNet(flow.getContext())) {
            flow.setBroken(true);
            flow.setMsg("网络异常，请检查手机网络");
            return;
        }

        // A need-load item carries only a point id. The link and the box must exist, and a missing
        // one breaks the item with a message; the box's items are read by box id. A missing point
        // throws on getId() outside the try, and the flow passes that exception to commitError.
        if (flow.isNeedLoad()) {
            PowerPoint point = powerPointDao().selectById(flow.getLoadPointId());
            PowerNetwork network = powerNetworkDao().selectByPointIdLimit(point.getId());
            if (network == null) {
                flow.setBroken(true);
                flow.setMsg("台区丢失");
                return;
            }
            PowerBox box = powerBoxDao().selectByPointId(point.getId());
            if (box == null) {
                flow.setBroken(true);
                flow.setMsg("数据丢失");
                return;
            }
            List<PowerBoxItem> items = powerBoxItemDao().selectByBoxId(box.getId());

            flow.setPoint(point);
            flow.setNetwork(network);
            flow.setBox(box);
            flow.setBoxItems(items);
        }

        PowerPoint point = flow.getPoint();
        PowerNetwork network = flow.getNetwork();
        List<PowerBoxItem> items = flow.getBoxItems();
        PowerBox powerBox = flow.getBox();

        // A photo field is uploaded only when it is non-empty and does not begin with http; a
        // value that already holds an uploaded address is left as is. After each upload a broken
        // item returns at once, and the remaining photos wait for the next attempt.
        if (!TextUtils.isEmpty(powerBox.getImageFull()) && !powerBox.getImageFull().startsWith("http")) {
            String url = uploadFileSync(powerBox.getImageFull(), ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
            if (flow.isBroken()) return;
            powerBox.setImageFull(url);
        }

        if (!TextUtils.isEmpty(powerBox.getImageItems()) && !powerBox.getImageItems().startsWith("http")) {
            String url = uploadFileSync(powerBox.getImageItems(), ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
            if (flow.isBroken()) return;
            powerBox.setImageItems(url);
        }

        if (!TextUtils.isEmpty(powerBox.getImageNumber()) && !powerBox.getImageNumber().startsWith("http")) {
            String url = uploadFileSync(powerBox.getImageNumber(), ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
            if (flow.isBroken()) return;
            powerBox.setImageNumber(url);
        }

        if (!TextUtils.isEmpty(powerBox.getImageSuper()) && !powerBox.getImageSuper().startsWith("http")) {
            String url = uploadFileSync(powerBox.getImageSuper(), ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
            if (flow.isBroken()) return;
            powerBox.setImageSuper(url);
        }

        // Item photos follow the same rule. Uploads that succeeded in an earlier attempt are not
        // repeated, because those fields now begin with http.
        for (PowerBoxItem item : items) {
            if (!TextUtils.isEmpty(item.getImageCode()) && !item.getImageCode().startsWith("http")) {
                String url = uploadFileSync(item.getImageCode(), ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
                if (flow.isBroken()) return;
                item.setImageCode(url);
            }
            if(!TextUtils.isEmpty(item.getImageSuper()) && !item.getImageSuper().startsWith("http")){
                String url = uploadFileSync(item.getImageSuper(), ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
                if (flow.isBroken()) return;
                item.setImageSuper(url);
            }
            if(!TextUtils.isEmpty(item.getImageNumber()) && !item.getImageNumber().startsWith("http")){
                String url = uploadFileSync(item.getImageNumber(), ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
                if (flow.isBroken()) return;
                item.setImageNumber(url);
            }
        }

        SaveBoxReq req = new SaveBoxReq();

        PointBody pointBody = new PointBody();
        // Ids go out as 0 for rows whose server time is 0, so a record the server never accepted
        // does not send its local id. The link and the box take the point id from pointBody, which
        // keeps the three consistent.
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
        // The wire length is narrowed to int, so any fractional part is dropped.
        networkBody.setWire_length((int) network.getWireLength());
        networkBody.setTimestamp(network.getLocalTime());

        BoxBody boxBody = new BoxBody();
        boxBody.setLogId(powerBox.getLogId());
        boxBody.setId(powerBox.getServerTime() == 0 ? 0 : powerBox.getId());
        boxBody.setPoint_id(pointBody.getId());
        boxBody.setName(powerBox.getName());
        boxBody.setChanger_name(powerBox.getChangerName());
        boxBody.setChanger_number(powerBox.getChangerNumber());
        boxBody.setNumber(powerBox.getNumber());
        boxBody.setSwitch_number(powerBox.getSwitchNumber());
        boxBody.setRows(powerBox.getRows());
        boxBody.setCols(powerBox.getCols());
        boxBody.setImg_full(powerBox.getImageFull());
        boxBody.setImg_items(powerBox.getImageItems());
        boxBody.setImg_number(powerBox.getImageNumber());
        boxBody.setImg_super(powerBox.getImageSuper());
        boxBody.setDesc(powerBox.getDesc());
        boxBody.setTimestamp(powerBox.getLocalTime());

        boxBody.setPoint(pointBody);
        boxBody.setNetwork(networkBody);

        List<BoxItemBody> list = new ArrayList<>();
        boxBody.setItems(list);
        // Each item's box_id is boxBody's id, which is 0 for a box not yet on the server. Row and
        // column indexes go with every item.
        for (PowerBoxItem item : items) {
            BoxItemBody body = new BoxItemBody();
            body.setId(item.getServerTime() == 0 ? 0 : item.getId());
            body.setBox_id(boxBody.getId());
            body.setBow_row_index(item.getRowIndex());
            body.setBow_col_index(item.getColIndex());
            body.setNumber(item.getNumber());
            body.setImg_number(item.getImageNumber());
            body.setImg_code(item.getImageCode());
            body.setImg_super(item.getImageSuper());
            body.setTimestamp(item.getLocalTime());

            list.add(body);
        }

        req.setBox(boxBody);
        try {
            // The bearer token is read through ProServerManager with the stored application
            // context. Request and response are logged as JSON.
            String userToken = "Bearer " + ProServerManager.getInstance(context).getUserToken();
            Gson gson = new Gson();
            Logger.i("saveBoxSync()  req--->" + gson.toJson(req));
            SaveBoxResp resp = ApiManager.getInstance().getPowerServer()
                    .saveBoxSync(userToken, req.buildHttpBody()).execute().body();
            if (resp == null) {
                flow.setBroken(true);
                flow.setMsg("网路异常，无法提交更新到服务器");
                return;
            }
            Logger.i("saveBoxSync()  resp--->" + gson.toJson(resp));
            if (resp.getCode() != 200) {
                flow.setBroken(true);
                flow.setMsg(resp.getMsg());
                return;
            }

            // All ids are read before any move, so the old values are still available for the
            // stack fixes below.
            long boxId = powerBox.getId();
            long serverBoxId = resp.getBox().getId();
            long pointId = point.getId();
            long serverPointId = resp.getBox().getPoint().getId();
            long networkId = network.getId();
            long serverNetworkId = resp.getBox().getNetwork().getId();
            long time = System.currentTimeMillis();
            // The point goes first. move(PowerPoint, long) also rewrites the point id in the box
            // table and in the network links that name the old id.
            if (pointId != serverPointId) { //仅在id发生了变化
                Logger.w(time + "服务器返回点位id:" + serverPointId + "  旧=" + pointId);
                PowerPoint exitPoint = powerPointDao().selectById(serverPointId);
                if (exitPoint != null && exitPoint.getServerTime() == 0) {
                    move(exitPoint);
                    stack.fixPointId(serverPointId, exitPoint.getId());
                    Logger.e(time + "服务器返回点位id:" + serverPointId + "  已被占用！！！！移动它 -->" + exitPoint.getId());
                }

                move(point, serverPointId);

                stack.fixPointId(pointId, serverPointId);
            }
            // The server's super point id may equal the temporary id of an unsynced local point.
            // That local point is moved to a fresh id, so the id refers only to the server's point
            // from then on.
            long superPointID = resp.getBox().getNetwork().getSuper_point_id();
            if (superPointID != 0) {
                PowerPoint superPoint = powerPointDao().selectById(superPointID);
                if (superPoint != null && superPoint.getServerTime() == 0) {
                    move(superPoint);
                    stack.fixPointId(superPointID, superPoint.getId());
                    Logger.e("服务器返回network super点位id:" + superPointID + "  已被占用！！！！移动它 -->" + superPoint.getId());
                }
            }

            // move(PowerBox, long) carries the items' box id along with it, so the items still
            // point at the box after its id changes.
            if (boxId != serverBoxId) { //仅在id发生了变化
                Logger.w("服务器返回表箱id:" + serverBoxId + "  旧=" + boxId);
                PowerBox serverExitBox = powerBoxDao().selectById(serverBoxId);
                if (serverExitBox != null && serverExitBox.getServerTime() == 0) {
                    move(serverExitBox);
                    stack.fixBoxId(serverBoxId, serverExitBox.getId());
                    Logger.e("服务器返回表箱id:" + serverBoxId + "  已被占用！！！！移动它 -->" + serverExitBox.getId());
                }

                move(powerBox, serverBoxId);

                stack.fixBoxId(boxId, serverBoxId);
            }
            // Link ids are reconciled the same way; move for a link renumbers only the link row
            // itself.
            if (networkId != serverNetworkId) { //仅在id发生了变化
                Logger.w("服务器返回拓扑id:" + serverNetworkId + "  旧=" + networkId);
                PowerNetwork serverExitNetwork = powerNetworkDao().selectById(serverNetworkId);
                if (serverExitNetwork != null && serverExitNetwork.getServerTime() == 0) {
                    move(serverExitNetwork);
                    stack.fixNetworkId(serverNetworkId, serverExitNetwork.getId());
                    Logger.e("服务器返回拓扑id:" + serverNetworkId + "  已被占用！！！！移动它 -->" + serverExitNetwork.getId());
                }

                move(network, serverNetworkId);
                stack.fixNetworkId(networkId, serverNetworkId);
            }

            // The three objects now take every id and timestamp from the response, with local and
            // server time set to the same value.
            powerBox.setId(resp.getBox().getId());
            powerBox.setPointId(resp.getBox().getPoint_id());
            powerBox.setServerTime(resp.getBox().getTimestamp());
            powerBox.setLocalTime(resp.getBox().getTimestamp());

            point.setId(resp.getBox().getPoint().getId());
            point.setServerTime(resp.getBox().getPoint().getTimestamp());
            point.setLocalTime(resp.getBox().getPoint().getTimestamp());

            network.setId(resp.getBox().getNetwork().getId());
            network.setPointId(resp.getBox().getNetwork().getPoint_id());
            network.setServerTime(resp.getBox().getNetwork().getTimestamp());
            network.setLocalTime(resp.getBox().getNetwork().getTimestamp());

            // Items are rebuilt from the response rather than from the local list, so the saved
            // item set is exactly what the server returned. A local unsynced item that occupies a
            // returned id is moved aside before saving.
            List<BoxItemBody> bodyItems = resp.getBox().getItems();
            List<PowerBoxItem> boxItems = new ArrayList<>();
            if (bodyItems != null) {
                for (BoxItemBody item : bodyItems) {
                    PowerBoxItem boxItem = new PowerBoxItem();
                    boxItem.setId(item.getId());
                    boxItem.setBoxId(item.getBox_id());
                    boxItem.setNumber(item.getNumber());
                    boxItem.setImageNumber(item.getImg_number());
                    boxItem.setImageCode(item.getImg_code());
                    boxItem.setImageSuper(item.getImg_super());
                    boxItem.setRowIndex(item.getBow_row_index());
                    boxItem.setColIndex(item.getBow_col_index());
                    boxItem.setServerTime(item.getTimestamp());
                    boxItem.setLocalTime(item.getTimestamp());

                    boxItems.add(boxItem);

                    PowerBoxItem exitItem = powerBoxItemDao().selectById(item.getId());
                    if (exitItem != null && exitItem.getServerTime() == 0) {
                        move(exitItem);
                    }

                }
            }

            save(point); //顺序不能乱，先保存点位，再保存其他数据
            // save(box, items) deletes the box's stored items and reinserts the returned ones, so
            // items the server did not return disappear locally.
            save(powerBox, boxItems);
            save(network);

            flow.setFinished(true);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.w(e, "");
            flow.setBroken(true);
            flow.setMsg("网路异常，无法提交更新到服务器" + e.getMessage());
        }
    }


    // Uploads a queued transformer change and then reconciles local ids with the ids the server returns.
    private void runStack(CommitStack sKey, StackItemChanger flow) {
        // This check runs per item, not just once per flow, so a connection lost during the drain
        // breaks the current item with the network message before any request is made.
        if (!NetCheckUtil.checkNet(flow.getContext())) {
            flow.setBroken(true);
            flow.setMsg("网络异常，请检查手机网络");
            return;
        }

        // Need-load resolves point → link → changer by point id. A missing link or changer breaks
        // the item; a missing point throws on getId().
        if (flow.isNeedLoad()) {
            PowerPoint p = powerPointDao().selectById(flow.getLoadPointId());
            PowerNetwork n = powerNetworkDao().selectByPointIdLimit(p.getId());
            if (n == null) {
                flow.setBroken(true);
                flow.setMsg("台区丢失");
                return;
            }
            PowerChanger c = powerChangerDao().selectByPointId(p.getId());
            if (c == null) {
                flow.setBroken(true);
                flow.setMsg("数据丢失");
                return;
            }
            flow.setPoint(p);
            flow.setNetwork(n);
            flow.setChanger(c);
        }


        PowerPoint p = flow.getPoint();
        PowerNetwork n = flow.getNetwork();
        PowerChanger c = flow.getChanger();

        // The three photo fields of the changer are uploaded before the request, so the request
        // carries their addresses.
        if (!TextUtils.isEmpty(c.getImageFull()) && !c.getImageFull().startsWith("http")) {
            String url = uploadFileSync(c.getImageFull(), ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
            if (flow.isBroken()) return;
            c.setImageFull(url);
        }
        if (!TextUtils.isEmpty(c.getImageName()) && !c.getImageName().startsWith("http")) {
            String url = uploadFileSync(c.getImageName(), ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
            if (flow.isBroken()) return;
            c.setImageName(url);
        }
        if (!TextUtils.isEmpty(c.getImageStation()) && !c.getImageStation().startsWith("http")) {
            String url = uploadFileSync(c.getImageStation(), ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
            if (flow.isBroken()) return;
            c.setImageStation(url);
        }

        SaveChangerReq req = new SaveChangerReq();
        PointBody point = new PointBody();
        // As for every device, an unsynced point is sent with id 0, and the link and the changer
        // take that same id as their point id.
        point.setId(p.getServerTime() == 0 ? 0 : p.getId());
        point.setType(p.getType());
        point.setLat(p.getLat());
        point.setLon(p.getLon());
        point.setAlt(p.getAlt());
        point.setAccuracy(p.getAccuracy());
        point.setTimestamp(p.getLocalTime());

        NetworkBody network = new NetworkBody();
        network.setId(n.getServerTime() == 0 ? 0 : n.getId());
        network.setLine_id(n.getLineId());
        network.setPoint_id(point.getId());
        network.setSuper_line_id(n.getSuperLineId());
        network.setSuper_point_id(n.getSuperPointId());
        network.setWire_type(n.getWireType());
        network.setWire_length((int) n.getWireLength());
        network.setTimestamp(n.getLocalTime());

        ChangerBody changer = new ChangerBody();
        changer.setLogId(c.getLogId());
        changer.setId(c.getServerTime() == 0 ? 0 : c.getId());
        changer.setPoint_id(point.getId());
        changer.setName(c.getName());
        changer.setNumber(c.getNumber());
        changer.setType(c.getType());
        changer.setTypeAttribute(c.getTypeAttribute());
        // The private-assets flag goes out as 1 or 0 from the boolean.
        changer.setIs_assets_private(c.isAssetsPrivate() ? 1 : 0);
        changer.setAssets_owner_name(c.getAssetsOwnerName());
        changer.setAssets_owner_number(c.getAssetsOwnerNumber());
        changer.setImg_full(c.getImageFull());
        changer.setImg_station(c.getImageStation());
        changer.setImg_name(c.getImageName());
        changer.setDesc(c.getDesc());
        changer.setTimestamp(c.getLocalTime());
        changer.setSwitcher_count(c.getSwitcherCount());
        changer.setPoint(point);
        changer.setNetwork(network);

        req.setChanger(changer);

        // Only IOException is caught here. Other exceptions, for example from a response missing
        // its nested changer, leave runStack and end the whole flow through commitError without
        // retries.
        try {
            String head = "Bearer " + ProServerManager.getInstance(context).getUserToken();
            Call<SaveChangerResp> call = ApiManager.getInstance().getPowerServer().saveChanger(head, req.buildHttpBody());
            SaveChangerResp resp = call.execute().body();
            if (resp == null) {
                flow.setBroken(true);
                flow.setMsg("网路异常，无法提交更新到服务器");
                return;
            }
            if (resp.getCode() != 200) {
                flow.setBroken(true);
                flow.setMsg(resp.getMsg());
                return;
            }

            // Extra pictures are stored as JSON in img_ext and are sent only after the changer
            // save succeeds, because the picture request needs the server's changer id. Only
            // pictures whose url is non-empty and does not already begin with http are uploaded;
            // if there are none, no second request is made.
            Type type = new TypeToken<List<PowerDevicePicture>>() {
            }.getType();
            List<PowerDevicePicture> list = JsonPrinter.fromJson(c.getImageExt(), type);
            if (list != null && list.size() > 0) {
                Log.d(TAG, "PowerChanger getImageExt " + JsonPrinter.printf(list));
                boolean isNeedSync = false;
                for (PowerDevicePicture image : list) {
                    String imageUrl = image.getUrl();
                    if (!TextUtils.isEmpty(imageUrl) && !imageUrl.startsWith("http")) {
                        String url = uploadFileSync(imageUrl, ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
                        if (flow.isBroken()) return;
                        image.setUrl(url);
                        isNeedSync = true;
                    }
                }
                Log.d(TAG, "PowerChanger getImageExt isNeedSync = " + isNeedSync + " , " + JsonPrinter.printf(list));
                if (isNeedSync) {
                    SaveImgExtReq param = new SaveImgExtReq();
                    param.setId(resp.getChanger().getId());
                    // This device kind sends type 1 in the picture request; the other device kinds
                    // send their own values.
                    param.setType(1);
                    param.setData(list);
                    Call<BaseResp<Void>> callImg = ApiManager.getInstance().getPowerServer().saveImage(param.buildHttpBody());
                    BaseResp<Void> respImg = callImg.execute().body();
                    if (respImg == null) {
                        flow.setBroken(true);
                        flow.setMsg("网路异常，无法提交更新到服务器");
                        return;
                    }
                    if (respImg.getCode() != 200) {
                        flow.setBroken(true);
                        flow.setMsg(respImg.getMsg());
                        return;
                    }
                    // img_ext is rewritten with the uploaded addresses only after the server
                    // accepts them. save(c) further below writes it to the database.
                    c.setImageExt(JsonPrinter.toJson(list));
                    Log.d(TAG, "PowerChanger setImageExt success");
                }
            }

            // 处理id不一致的情况
            long oldChangerId = c.getId();
            long newChangerId = resp.getChanger().getId();
            long oldPointId = p.getId();
            long newPointId = resp.getChanger().getPoint().getId();
            long oldNetworkId = n.getId();
            long newNetworkId = resp.getChanger().getNetwork().getId();
            // Example: local point 12 and server point 40, with an unsynced local point at 40 →
            // that point moves to max id + 1 and the stack follows; then 12 moves to 40 and every
            // stack entry naming 12 now names 40.
            if (oldPointId != newPointId) {
                Logger.w("服务器返回变压器点位id:" + newPointId + "  旧=" + oldPointId);
                PowerPoint old = powerPointDao().selectById(newPointId);
                if (old != null && old.getServerTime() == 0) {// id占用了！！！！
                    move(old);
                    sKey.fixPointId(newPointId, old.getId());
                    Logger.e("服务器返回变压器点位id:" + newPointId + "  已被占用！！！！移动它 -->" + old.getId());
                }

                move(p, newPointId);
                sKey.fixPointId(oldPointId, newPointId);
            }
            long super_point_id = resp.getChanger().getNetwork().getSuper_point_id();
            if (super_point_id != 0) {
                PowerPoint old = powerPointDao().selectById(super_point_id);
                if (old != null && old.getServerTime() == 0) {// id占用了！！！！
                    move(old);
                    sKey.fixPointId(super_point_id, old.getId());
                    Logger.e("服务器返回network super点位id:" + super_point_id + "  已被占用！！！！移动它 -->" + old.getId());
                }
            }
            // Renumbering the changer changes only its own row. The stack's fixChangerId updates
            // items still waiting that hold the old changer id.
            if (oldChangerId != newChangerId) {
                Logger.w("服务器返回变压器id:" + newChangerId + "  旧=" + oldChangerId);
                PowerChanger old = powerChangerDao().selectById(newChangerId);
                if (old != null && old.getServerTime() == 0) {// id占用了！！！！
                    move(old);
                    sKey.fixChangerId(newChangerId, old.getId());
                    Logger.e("服务器返回变压器id:" + newChangerId + "  已被占用！！！！移动它 -->" + old.getId());
                }
                move(c, newChangerId);
                sKey.fixChangerId(oldChangerId, newChangerId);
            }
            if (oldNetworkId != newNetworkId) {
                Logger.w("服务器返回变压器拓扑id:" + newNetworkId + "  旧=" + oldNetworkId);
                PowerNetwork old = powerNetworkDao().selectById(newNetworkId);
                if (old != null && old.getServerTime() == 0) {// id占用了！！！！
                    move(old);
                    sKey.fixNetworkId(newNetworkId, old.getId());
                    Logger.e("服务器返回变压器拓扑id:" + newNetworkId + "  已被占用！！！！移动它 -->" + old.getId());
                }
                move(n, newNetworkId);
                sKey.fixNetworkId(oldNetworkId, newNetworkId);
            }

            // 处理新旧数据时间戳
            c.setId(resp.getChanger().getId());
            c.setPointId(resp.getChanger().getPoint_id());
            c.setServerTime(resp.getChanger().getTimestamp());// 这里新数据时间戳用的服务器的
            c.setLocalTime(resp.getChanger().getTimestamp());// 这里新数据时间戳用的服务器的

            p.setId(resp.getChanger().getPoint().getId());
            p.setServerTime(resp.getChanger().getPoint().getTimestamp());
            p.setLocalTime(resp.getChanger().getPoint().getTimestamp());// 这里新数据时间戳用的服务器的

            n.setId(resp.getChanger().getNetwork().getId());
            n.setPointId(resp.getChanger().getNetwork().getPoint_id());
            n.setServerTime(resp.getChanger().getNetwork().getTimestamp());
            n.setLocalTime(resp.getChanger().getNetwork().getTimestamp());// 这里新数据时间戳用的服务器的

            // Point first, then changer and link, so the point row exists under its final id
            // before the rows that refer to it.
            save(p);
            save(c);
            save(n);

            flow.setFinished(true);

        } catch (IOException e) {
            e.printStackTrace();
            Logger.w(e, "");
            flow.setBroken(true);
            flow.setMsg("网路异常，无法提交更新到服务器");
        }
    }


    /**
     * Sends a running pole, its phy pole, the points of both, its network link and its pictures in
     * one request. It then reconciles five ids: point, pole, phy point, phy pole and link.
     */
    private void runStack(CommitStack stack, StackItemPole flow) {
        if (!NetCheckUtil.checkNet(flow.getContext())) {
            flow.setBroken(true);
            flow.setMsg("网络异常，请检查手机网络");
            return;
        }
        // 加载本地数据包
        if (flow.isNeedLoad()) {

            // Need-load resolves point → link → pole by point → phy pole by the pole's phy pole id
            // → phy point. Each missing step breaks the item with its own message; the phy-pole
            // message includes the pole number.
            long point_id = flow.getLoadPointId();
            PowerPoint point = powerPointDao().selectById(point_id);
            PowerNetwork network = powerNetworkDao().selectByPointIdLimit(point.getId());
            if (network == null) {
                flow.setBroken(true);
                flow.setMsg("台区丢失");
                return;
            }
            PowerPole pole = powerPoleDao().selectByPointId(point.getId());
            if (pole == null) {
                flow.setBroken(true);
                flow.setMsg("运行杆数据丢失");
                return;
            }
            PowerPhyPole phy = powerPhyPoleDao().selectById(pole.getPhyPoleId());
            if (phy == null) {
                flow.setBroken(true);
                Log.d(TAG, "物理杆数据丢失, " + pole.getId() + " " + pole.getNumber());
                flow.setMsg("物理杆数据丢失，杆号" + pole.getNumber());
                return;
            }
            PowerPoint phyPoint = powerPointDao().selectById(phy.getPointId());
            if (phyPoint == null) {
                flow.setBroken(true);
                flow.setMsg("物理杆位置信息丢失");
                return;
            }
            List<PowerPicture> childList = powerPictureDao().selectByPoleId(pole.getId());
            flow.setPoint(point);
            flow.setNetwork(network);
            flow.setPole(pole);
            flow.setPhyPole(phy);
            flow.setPhyPoint(phyPoint);
            flow.setPictures(childList);
        }

        PowerPoint point = flow.getPoint();
        PowerNetwork network = flow.getNetwork();
        PowerPole pole = flow.getPole();
        PowerPoint phyPoint = flow.getPhyPoint();
        PowerPhyPole phyPole = flow.getPhyPole();
        List<PowerPicture> childList = flow.getPictures();

        // 上传所有图片
        for (PowerPicture child : childList) {
            // Pictures are uploaded one at a time. An upload failure returns before the request,
            // and the earlier pictures keep their new addresses.
            if (!TextUtils.isEmpty(child.getUrl()) && !child.getUrl().startsWith("http")) {
                String uploadUrl = uploadFileSync(child.getUrl(), ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
                if (flow.isBroken()) {
                    return;
                }
                child.setUrl(uploadUrl);
            }
        }

        SavePoleReq req = new SavePoleReq();
        PointBody pointBody = new PointBody();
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

        PointBody phyPointBody = new PointBody();
        phyPointBody.setId(phyPoint.getServerTime() == 0 ? 0 : phyPoint.getId());
        phyPointBody.setType(phyPoint.getType());
        phyPointBody.setLat(phyPoint.getLat());
        phyPointBody.setLon(phyPoint.getLon());
        phyPointBody.setAlt(phyPoint.getAlt());
        phyPointBody.setAccuracy(phyPoint.getAccuracy());
        phyPointBody.setTimestamp(phyPoint.getLocalTime());

        // The phy pole carries its own point body. The running pole refers to it through
        // phyPoleBody's id, which is 0 for a phy pole the server never accepted.
        PhyPoleBody phyPoleBody = new PhyPoleBody();
        phyPoleBody.setId(phyPole.getServerTime() == 0 ? 0 : phyPole.getId());
        phyPoleBody.setPoint_id(phyPointBody.getId());
        phyPoleBody.setHigh(phyPole.getHigh());
        phyPoleBody.setPhy_type(phyPole.getPhyType());
        phyPoleBody.setNature_type(phyPole.getNatureType());
        phyPoleBody.setWire_type(phyPole.getLineType());
        phyPoleBody.setWire_model(phyPole.getLineModel());
        phyPoleBody.setHang_device(phyPole.getHangDevice());
        phyPoleBody.setIs_many_line(phyPole.isManyLine() ? 1 : 0);
        phyPoleBody.setIs_assets_private(phyPole.isAssetsPrivate() ? 1 : 0);
        phyPoleBody.setAssets_owner_name(phyPole.getAssetsOwnerName());
        phyPoleBody.setAssets_owner_number(phyPole.getAssetsOwnerNumber());
        phyPoleBody.setCrossbars_number(phyPole.getCorssCount());
        phyPoleBody.setTension_number(phyPole.getStayCount());
        phyPoleBody.setDesc(phyPole.getDesc());
        phyPoleBody.setTimestamp(phyPole.getLocalTime());
        phyPoleBody.setPoint(phyPointBody);


        PoleBody poleBody = new PoleBody();
        poleBody.setLogId(pole.getLogId());
        poleBody.setId(pole.getServerTime() == 0 ? 0 : pole.getId());
        poleBody.setPoint_id(pointBody.getId());
        poleBody.setPhy_pole_id(phyPoleBody.getId());
        poleBody.setNumber(pole.getNumber());
        // The pole's height is taken from the phy pole, not from the pole.
        poleBody.setHigh(phyPole.getHigh());
        poleBody.setPrefix(pole.getPrefix());
        poleBody.setDesc(pole.getDesc());
        poleBody.setTimestamp(pole.getLocalTime());

        poleBody.setPoint(pointBody);
        poleBody.setNetwork(networkBody);
        poleBody.setPhy(phyPoleBody);
        List<PictureBody> pictures;
        poleBody.setPictures(pictures = new ArrayList<>());
        // Each picture's pole_id is poleBody's id, which is 0 for a new pole.
        for (PowerPicture child : childList) {
            PictureBody picture = new PictureBody();
            picture.setId(child.getServerTime() == 0 ? 0 : child.getId());
            picture.setPole_id(poleBody.getId());
            picture.setLabel(child.getLable());
            picture.setUrl(child.getUrl());
            picture.setDesc(child.getDesc());
            picture.setTimestamp(child.getLocalTime());
            pictures.add(picture);
        }
        req.setPole(poleBody);

        try {
            String authorization = "Bearer " + ProServerManager.getInstance(context).getUserToken();
            Gson gson = new Gson();
            Response<SavePoleResp> savePoleSyncCall = ApiManager.getInstance().getPowerServer().savePoleSync(authorization, req.buildHttpBody()).execute();
            SavePoleResp resp = savePoleSyncCall.body();
            if (resp == null) {
                flow.setBroken(true);
                flow.setMsg("网路异常，无法提交更新到服务器");
                return;
            } else {
                Logger.i("savePoleSync()  resp--->" + gson.toJson(resp));
            }
            if (resp.getCode() != 200) {
                flow.setBroken(true);
                flow.setMsg(resp.getMsg());
                return;
            }

            // All ten ids are captured before any move. Each pair is compared on its own, so only
            // the ids the server changed are moved.
            long pole_id_old = pole.getId();
            long pole_id = resp.getPole().getId();

            long phy_pole_id_old = phyPole.getId();
            long phy_pole_id = resp.getPole().getPhy().getId();

            long point_id_old = point.getId();
            long point_id = resp.getPole().getPoint().getId();

            long phy_point_id_old = phyPoint.getId();
            long phy_point_id = resp.getPole().getPhy().getPoint().getId();

            long netword_id_old = network.getId();
            long netword_id = resp.getPole().getNetwork().getId();

            if (point_id_old != point_id) {
                Logger.w("服务器返回运行杆塔点位id:" + point_id + "  旧=" + point_id_old);
                PowerPoint old = powerPointDao().selectById(point_id);
                if (old != null && old.getServerTime() == 0) {
                    move(old);
                    stack.fixPointId(point_id, old.getId());
                    Logger.e("服务器返回运行杆塔点位id:" + point_id + "  已被占用！！！！移动它 -->" + old.getId());
                }

                move(point, point_id);
                stack.fixPointId(point_id_old, point_id);
            }

            if (resp.getPole().getNetwork().getSuper_point_id() != 0) {
                PowerPoint old = powerPointDao().selectById(resp.getPole().getNetwork().getSuper_point_id());
                if (old != null && old.getServerTime() == 0) {
                    move(old);
                    stack.fixPointId(resp.getPole().getNetwork().getSuper_point_id(), old.getId());
                    Logger.e("服务器返回network super点位id:" + resp.getPole().getNetwork().getSuper_point_id() + "  已被占用！！！！移动它 -->" + old.getId());
                }
            }

            // move(PowerPole, long) also rewrites the pole id on the pole's pictures, so they stay
            // attached after the pole changes id.
            if (pole_id_old != pole_id) {
                Logger.w("服务器返回运行杆塔id:" + pole_id + "  旧=" + pole_id_old);
                PowerPole old = powerPoleDao().selectById(pole_id);
                if (old != null && old.getServerTime() == 0) {
                    move(old);
                    stack.fixPoleId(pole_id, old.getId());
                    Logger.e("服务器返回运行杆塔id:" + pole_id + "  已被占用！！！！移动它 -->" + old.getId());
                }

                move(pole, pole_id);
                stack.fixPoleId(pole_id_old, pole_id);
            }

            // The phy point is reconciled separately from the running pole's point, because the
            // server returns it nested under the phy pole.
            if (phy_point_id_old != phy_point_id) {
                Logger.w("服务器返回物理杆塔点位id:" + phy_point_id + "  旧=" + phy_point_id_old);
                PowerPoint old = powerPointDao().selectById(phy_point_id);
                if (old != null && old.getServerTime() == 0) {
                    move(old);
                    stack.fixPointId(phy_point_id, old.getId());
                    Logger.e("服务器返回物理杆塔点位id:" + phy_point_id + "  已被占用！！！！移动它 -->" + old.getId());
                }

                move(phyPoint, phy_point_id);
                stack.fixPointId(phy_point_id_old, phy_point_id);
            }
            // move(PowerPhyPole, long) rewrites the phy pole id on every pole that refers to it,
            // so other running poles on the same phy pole follow too.
            if (phy_pole_id_old != phy_pole_id) {
                Logger.w("服务器返回物理杆塔id:" + phy_pole_id + "  旧=" + phy_pole_id_old);
                PowerPhyPole old = powerPhyPoleDao().selectById(phy_pole_id);
                if (old != null && old.getServerTime() == 0) {
                    move(old);
                    stack.fixPhyPoleId(phy_pole_id, old.getId());
                    Logger.e("服务器返回物理杆塔id:" + phy_pole_id + "  已被占用！！！！移动它 -->" + old.getId());
                }

                move(phyPole, phy_pole_id);
                stack.fixPhyPoleId(phy_pole_id_old, phy_pole_id);
            }

            if (netword_id_old != netword_id) {
                Logger.w("服务器返回运行杆拓扑id:" + netword_id + "  旧=" + netword_id_old);
                PowerNetwork old = powerNetworkDao().selectById(netword_id);
                if (old != null && old.getServerTime() == 0) {
                    move(old);
                    stack.fixNetworkId(netword_id, old.getId());
                    Logger.e("服务器返回运行杆拓扑id:" + netword_id + "  已被占用！！！！移动它 -->" + old.getId());
                }

                move(network, netword_id);
                stack.fixNetworkId(netword_id_old, netword_id);
            }

            point.setId(resp.getPole().getPoint().getId());
            point.setServerTime(resp.getPole().getPoint().getTimestamp());
            point.setLocalTime(resp.getPole().getPoint().getTimestamp());

            // The pole takes its phy pole id from the response as well, matching the phy pole's
            // final id set below.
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


            // Pictures are rebuilt from the response. A local unsynced picture that sits on a
            // returned id is moved aside so the returned picture can be stored under it.
            List<PictureBody> children = resp.getPole().getPictures();
            List<PowerPicture> childrenV2 = new ArrayList<>();
            if (children != null) {
                for (PictureBody childExit : children) {
                    PowerPicture tmp = new PowerPicture();
                    tmp.setId(childExit.getId());
                    tmp.setPoleId(childExit.getPole_id());
                    tmp.setLable(childExit.getLabel());
                    tmp.setUrl(childExit.getUrl());
                    tmp.setServerTime(childExit.getTimestamp());
                    tmp.setLocalTime(childExit.getTimestamp());
                    tmp.setDesc(childExit.getDesc());
                    childrenV2.add(tmp);

                    PowerPicture old = powerPictureDao().selectById(childExit.getId());
                    if (old != null && old.getServerTime() == 0) {
                        move(old);
                    }
                }
            }

            // save(pole, childrenV2) replaces the pole's stored pictures with the ones the server
            // returned.
            save(point);
            save(pole, childrenV2);
            save(phyPoint);
            save(phyPole);
            save(network);

            flow.setFinished(true);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.w(e, "");
            flow.setBroken(true);
            flow.setMsg("网路异常，无法提交更新到服务器");
        }
    }


    /**
     * Sends a break point. Its photo extras go in a second request after the main one, and
     * reconciliation follows the same order as for the other devices: point, super point, record,
     * link.
     */
    private void runStack(CommitStack stack, StackItemBreakPoint flow) {
        if (!NetCheckUtil.checkNet(flow.getContext())) {
            flow.setBroken(true);
            flow.setMsg("网络异常，请检查手机网络");
            return;
        }

        if (flow.isNeedLoad()) {
            PowerPoint p = powerPointDao().selectById(flow.getLoadPointId());
            PowerNetwork n = powerNetworkDao().selectByPointIdLimit(p.getId());
            if (n == null) {
                flow.setBroken(true);
                flow.setMsg("台区丢失");
                return;
            }
            PowerBreakPoint b = powerBreakPointDao().selectByPointId(p.getId());
            if (b == null) {
                flow.setBroken(true);
                flow.setMsg("数据丢失");
                return;
            }
            flow.setPoint(p);
            flow.setNetwork(n);
            flow.setBreakPoint(b);
        }

        PowerPoint point = flow.getPoint();
        PowerNetwork network = flow.getNetwork();
        PowerBreakPoint breakPoint = flow.getBreakPoint();

        // Only the full photo is uploaded before the request; the extras in img_ext wait for the
        // server's id.
        if (!TextUtils.isEmpty(breakPoint.getImageFull()) && !breakPoint.getImageFull().startsWith("http")) {
            String oldImg = breakPoint.getImageFull();
            String imgUrl = uploadFileSync(oldImg, ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
            if (flow.isBroken()) return;
            breakPoint.setImageFull(imgUrl);
        }

        SaveBreakPointReq req = new SaveBreakPointReq();

        PointBody pt = new PointBody();
        pt.setId(point.getServerTime() == 0 ? 0 : point.getId());
        pt.setType(point.getType());
        pt.setLat(point.getLat());
        pt.setLon(point.getLon());
        pt.setAlt(point.getAlt());
        pt.setAccuracy(point.getAccuracy());
        pt.setTimestamp(point.getLocalTime());

        NetworkBody nt = new NetworkBody();
        nt.setId(network.getServerTime() == 0 ? 0 : network.getId());
        nt.setLine_id(network.getLineId());
        nt.setPoint_id(pt.getId());
        nt.setSuper_line_id(network.getSuperLineId());
        nt.setSuper_point_id(network.getSuperPointId());
        nt.setWire_type(network.getWireType());
        nt.setWire_length((int) network.getWireLength());
        nt.setTimestamp(network.getLocalTime());

        BreakPointBody body = new BreakPointBody();
        body.setLogId(breakPoint.getLogId());
        body.setId(breakPoint.getServerTime() == 0 ? 0 : breakPoint.getId());
        body.setPoint_id(pt.getId());
        body.setName(breakPoint.getName());
        body.setImg_full(breakPoint.getImageFull());
        body.setDesc(breakPoint.getDesc());
        body.setTimestamp(breakPoint.getLocalTime());

        body.setPoint(pt);
        body.setNetwork(nt);

        req.setBreakPoint(body);

        try {
            String auth = "Bearer " + ProServerManager.getInstance(context).getUserToken();
            SaveBreakPointResp resp = ApiManager.getInstance()
                    .getPowerServer().saveBreakPoint(auth, req.buildHttpBody()).execute().body();
            // This path nests on the response rather than returning early: a null body or a
            // non-200 code sets broken, and the method then simply ends.
            if (resp == null) {
                flow.setBroken(true);
                flow.setMsg("网路异常，无法提交更新到服务器");
            } else {
                if (resp.getCode() == 200) {
                    //保存图片的扩展photo字段
                    {
                        // The extras are parsed from img_ext again on every attempt. Entries with
                        // an empty url, or one already beginning with http, are skipped, and
                        // isNeedSync stays false when every entry is skipped.
                        List<PowerDevicePicture> photos = JsonPrinter.fromJson(breakPoint.getImageExt(), new TypeToken<List<PowerDevicePicture>>() {
                        }.getType());
                        if (null != photos && photos.size() > 0) {
                            Log.d(TAG, "PowerBreakPoint getImageExt " + JsonPrinter.printf(photos));
                            boolean isNeedSync = false;
                            for (PowerDevicePicture photo : photos) {
                                if (TextUtils.isEmpty(photo.getUrl())) {
                                    continue;
                                }
                                if (photo.getUrl().startsWith("http")) {//说明已经同步
                                    continue;
                                }
                                isNeedSync = true;
                                String imgUrl = uploadFileSync(photo.getUrl(), ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
                                if (flow.isBroken()) return;
                                photo.setUrl(imgUrl);
                            }
                            Log.d(TAG, "PowerBreakPoint getImageExt isNeedSync = " + isNeedSync + " , " + JsonPrinter.printf(photos));
                            if (isNeedSync) {
                                SaveImgExtReq reqPhoto = new SaveImgExtReq();
                                reqPhoto.setId(resp.getBreakPoint().getId());
                                reqPhoto.setType(7);
                                reqPhoto.setData(photos);
                                BaseResp<Void> respPhoto = ApiManager.getInstance()
                                        .getPowerServer().saveImage(reqPhoto.buildHttpBody()
                                        ).execute().body();
                                // A failed picture request breaks the item after the break point
                                // itself was already accepted; the retry sends the break point
                                // again.
                                if (respPhoto == null) {
                                    flow.setBroken(true);
                                    flow.setMsg("网路异常，无法提交更新到服务器");
                                    return;
                                } else if (respPhoto.getCode() != 200) {
                                    flow.setBroken(true);
                                    flow.setMsg(respPhoto.getMsg());
                                    return;
                                } else {
                                    breakPoint.setImageExt(JsonPrinter.toJson(photos));
                                    Log.d(TAG, "PowerBreakPoint setImageExt success");
                                }
                            }
                        }
                    }
                    long breakPoint_id = breakPoint.getId();
                    long breakPoint_id_server = resp.getBreakPoint().getId();
                    long point_id = point.getId();
                    long point_id_server = resp.getBreakPoint().getPoint().getId();
                    long network_id = network.getId();
                    long network_id_server = resp.getBreakPoint().getNetwork().getId();

                    // A point id taken over from the server becomes the id the break point, the
                    // link and the stack items refer to.
                    if (point_id != point_id_server) {
                        Logger.w("服务器返回拐点点位id:" + point_id_server + "  旧=" + point_id);
                        PowerPoint point1 = powerPointDao().selectById(point_id_server);
                        if (point1 != null && point1.getServerTime() == 0) {
                            //服务器返回的新id已被占用
                            move(point1);
                            stack.fixPointId(point_id_server, point1.getId());
                            Logger.e("服务器返回拐点点位id:" + point_id_server + "  已被占用！！！！移动它 -->" + point1.getId());
                        }
                        move(point, point_id_server);
                        stack.fixPointId(point_id, point_id_server);
                    }

                    if (resp.getBreakPoint().getNetwork().getSuper_point_id() != 0) {//super 可能是这个值
                        PowerPoint point_super = powerPointDao().selectById(resp.getBreakPoint().getNetwork().getSuper_point_id());
                        if (point_super != null && point_super.getServerTime() == 0) {
                            //服务器返回的新id已被占用
                            move(point_super);
                            stack.fixPointId(resp.getBreakPoint().getNetwork().getSuper_point_id(), point_super.getId());
                            Logger.e("服务器返回network super点位id:" + resp.getBreakPoint().getNetwork().getSuper_point_id() + "  已被占用！！！！移动它 -->" + point_super.getId());
                        }
                    }

                    if (breakPoint_id != breakPoint_id_server) {
                        Logger.w("服务器返回拐点id:" + breakPoint_id_server + "  旧=" + breakPoint_id);
                        PowerBreakPoint breakPoint1 = powerBreakPointDao().selectById(breakPoint_id_server);
                        if (breakPoint1 != null && breakPoint1.getServerTime() == 0) {
                            //服务器返回的新id已被占用
                            move(breakPoint1);
                            stack.fixBreakPointId(breakPoint_id_server, breakPoint1.getId());
                            Logger.e("服务器返回拐点id:" + breakPoint_id_server + "  已被占用！！！！移动它 -->" + breakPoint1.getId());
                        }
                        move(breakPoint, breakPoint_id_server);
                        stack.fixBreakPointId(breakPoint_id, breakPoint_id_server);
                    }

                    if (network_id != network_id_server) {
                        Logger.w("服务器返回拐点拓扑id:" + network_id_server + "  旧=" + network_id);
                        PowerNetwork network1 = powerNetworkDao().selectById(network_id_server);
                        if (network1 != null && network1.getServerTime() == 0) {
                            //服务器返回的新id已被占用
                            move(network1);
                            stack.fixNetworkId(network_id_server, network1.getId());
                            Logger.e("服务器返回拐点拓扑id:" + network_id_server + "  已被占用！！！！移动它 -->" + network1.getId());
                        }
                        move(network, network_id_server);
                        stack.fixNetworkId(network_id, network_id_server);
                    }


                    //上传后的数据修改
                    breakPoint.setId(resp.getBreakPoint().getId());
                    breakPoint.setPointId(resp.getBreakPoint().getPoint_id());
                    breakPoint.setServerTime(resp.getBreakPoint().getTimestamp());
                    breakPoint.setLocalTime(resp.getBreakPoint().getTimestamp());
                    point.setId(resp.getBreakPoint().getPoint().getId());
                    point.setServerTime(resp.getBreakPoint().getPoint().getTimestamp());
                    point.setLocalTime(resp.getBreakPoint().getPoint().getTimestamp());
                    network.setId(resp.getBreakPoint().getNetwork().getId());
                    network.setPointId(resp.getBreakPoint().getNetwork().getPoint_id());
                    network.setServerTime(resp.getBreakPoint().getNetwork().getTimestamp());
                    network.setLocalTime(resp.getBreakPoint().getNetwork().getTimestamp());

                    // Saved in the same order as the other devices: point, record, link.
                    save(point);
                    save(breakPoint);
                    save(network);

                    flow.setFinished(true);
                } else {
                    flow.setBroken(true);
                    flow.setMsg(resp.getMsg());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            Logger.w(e, "");
            flow.setBroken(true);
            flow.setMsg("网路异常，无法提交更新到服务器");
        }
    }


    /**
     * Same sequence as the break point path. The record is sent and read back under the
     * wall-bracket name in both request and response.
     */
    private void runStack(CommitStack stack, StackItemBracket flow) {
        if (!NetCheckUtil.checkNet(flow.getContext())) {
            flow.setBroken(true);
            flow.setMsg("网络异常，请检查手机网络");
            return;
        }

        if (flow.isNeedLoad()) {
            PowerPoint p = powerPointDao().selectById(flow.getLoadPointId());
            PowerNetwork n = powerNetworkDao().selectByPointIdLimit(p.getId());
            if (n == null) {
                flow.setBroken(true);
                flow.setMsg("台区丢失");
                return;
            }
            PowerBracket b = powerBracketDao().selectByPointId(p.getId());
            if (b == null) {
                flow.setBroken(true);
                flow.setMsg("数据丢失");
                return;
            }
            flow.setPoint(p);
            flow.setNetwork(n);
            flow.setBracket(b);
        }

        PowerPoint point = flow.getPoint();
        PowerNetwork network = flow.getNetwork();
        PowerBracket bracket = flow.getBracket();

        // One photo field is uploaded before the request; the img_ext pictures follow after the
        // bracket is saved on the server.
        if (!TextUtils.isEmpty(bracket.getImageFull()) && !bracket.getImageFull().startsWith("http")) {
            String oldImg = bracket.getImageFull();
            String imgUrl = uploadFileSync(oldImg, ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
            if (flow.isBroken()) return;
            bracket.setImageFull(imgUrl);
        }

        SaveBracketReq req = new SaveBracketReq();

        PointBody pt = new PointBody();
        pt.setId(point.getServerTime() == 0 ? 0 : point.getId());
        pt.setType(point.getType());
        pt.setLat(point.getLat());
        pt.setLon(point.getLon());
        pt.setAlt(point.getAlt());
        pt.setAccuracy(point.getAccuracy());
        pt.setTimestamp(point.getLocalTime());

        NetworkBody nt = new NetworkBody();
        nt.setId(network.getServerTime() == 0 ? 0 : network.getId());
        nt.setLine_id(network.getLineId());
        nt.setPoint_id(pt.getId());
        nt.setSuper_line_id(network.getSuperLineId());
        nt.setSuper_point_id(network.getSuperPointId());
        nt.setWire_type(network.getWireType());
        nt.setWire_length((int) network.getWireLength());
        nt.setTimestamp(network.getLocalTime());

        BracketBody body = new BracketBody();
        body.setLogId(bracket.getLogId());
        body.setId(bracket.getServerTime() == 0 ? 0 : bracket.getId());
        body.setPoint_id(pt.getId());
        body.setName(bracket.getName());
        body.setImg_full(bracket.getImageFull());
        body.setDesc(bracket.getDesc());
        body.setTimestamp(bracket.getLocalTime());

        body.setPoint(pt);
        body.setNetwork(nt);

        req.setWallBracket(body);

        try {
            String auth = "Bearer " + ProServerManager.getInstance(context).getUserToken();
            SaveBracketResp resp = ApiManager.getInstance()
                    .getPowerServer().saveBracket(auth, req.buildHttpBody()).execute().body();
            if (resp == null) {
                flow.setBroken(true);
                flow.setMsg("网路异常，无法提交更新到服务器");
            } else {
                if (resp.getCode() == 200) {
                    //保存墙支架的扩展photo字段
                    {
                        // Same extras handling as for break points, with the bracket's server id
                        // as the target of the picture request.
                        List<PowerDevicePicture> photos = JsonPrinter.fromJson(bracket.getImageExt(), new TypeToken<List<PowerDevicePicture>>() {
                        }.getType());
                        if (null != photos && photos.size() > 0) {
                            Log.d(TAG, "PowerBracket getImageExt " + JsonPrinter.printf(photos));
                            boolean isNeedSync = false;
                            for (PowerDevicePicture photo : photos) {
                                if (TextUtils.isEmpty(photo.getUrl())) {
                                    continue;
                                }
                                if (photo.getUrl().startsWith("http")) {//说明已经同步
                                    continue;
                                }
                                isNeedSync = true;
                                String imgUrl = uploadFileSync(photo.getUrl(), ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
                                if (flow.isBroken()) return;
                                photo.setUrl(imgUrl);
                            }
                            Log.d(TAG, "PowerBracket getImageExt isNeedSync = " + isNeedSync + " , " + JsonPrinter.printf(photos));
                            if (isNeedSync) {
                                SaveImgExtReq reqPhoto = new SaveImgExtReq();
                                reqPhoto.setId(resp.getWallBracket().getId());
                                reqPhoto.setType(9);
                                reqPhoto.setData(photos);
                                BaseResp<Void> respPhoto = ApiManager.getInstance()
                                        .getPowerServer().saveImage(reqPhoto.buildHttpBody()
                                        ).execute().body();
                                if (respPhoto == null) {
                                    flow.setBroken(true);
                                    flow.setMsg("网路异常，无法提交更新到服务器");
                                    return;
                                } else if (respPhoto.getCode() != 200) {
                                    flow.setBroken(true);
                                    flow.setMsg(respPhoto.getMsg());
                                    return;
                                } else {
                                    bracket.setImageExt(JsonPrinter.toJson(photos));
                                    Log.d(TAG, "PowerBracket setImageExt success");
                                }
                            }
                        }
                    }
                    long bracket_id = bracket.getId();
                    long bracket_id_server = resp.getWallBracket().getId();
                    long point_id = point.getId();
                    long point_id_server = resp.getWallBracket().getPoint().getId();
                    long network_id = network.getId();
                    long network_id_server = resp.getWallBracket().getNetwork().getId();

                    if (point_id != point_id_server) {
                        Logger.w("服务器返回墙支架点位id:" + point_id_server + "  旧=" + point_id);
                        PowerPoint point1 = powerPointDao().selectById(point_id_server);
                        if (point1 != null && point1.getServerTime() == 0) {
                            //服务器返回的新id已被占用
                            move(point1);
                            stack.fixPointId(point_id_server, point1.getId());
                            Logger.e("服务器返回墙支架点位id:" + point_id_server + "  已被占用！！！！移动它 -->" + point1.getId());
                        }
                        move(point, point_id_server);
                        stack.fixPointId(point_id, point_id_server);
                    }
                    if (resp.getWallBracket().getNetwork().getSuper_point_id() != 0) {//super 可能是这个值
                        PowerPoint point_super = powerPointDao().selectById(resp.getWallBracket().getNetwork().getSuper_point_id());
                        if (point_super != null && point_super.getServerTime() == 0) {
                            //服务器返回的新id已被占用
                            move(point_super);
                            stack.fixPointId(resp.getWallBracket().getNetwork().getSuper_point_id(), point_super.getId());
                            Logger.e("服务器返回network super点位id:" + resp.getWallBracket().getNetwork().getSuper_point_id() + "  已被占用！！！！移动它 -->" + point_super.getId());
                        }
                    }

                    // Moving the bracket changes only its own row; fixBracketId updates stack
                    // items that still hold the old id.
                    if (bracket_id != bracket_id_server) {
                        Logger.w("服务器返回墙支架id:" + bracket_id_server + "  旧=" + bracket_id);
                        PowerBracket bracket1 = powerBracketDao().selectById(bracket_id_server);
                        if (bracket1 != null && bracket1.getServerTime() == 0) {
                            //服务器返回的新id已被占用
                            move(bracket1);
                            stack.fixBracketId(bracket_id_server, bracket1.getId());
                            Logger.e("服务器返回墙支架id:" + bracket_id_server + "  已被占用！！！！移动它 -->" + bracket1.getId());
                        }
                        move(bracket, bracket_id_server);
                        stack.fixBracketId(bracket_id, bracket_id_server);
                    }

                    if (network_id != network_id_server) {
                        Logger.w("服务器返回墙支架拓扑id:" + network_id_server + "  旧=" + network_id);
                        PowerNetwork network1 = powerNetworkDao().selectById(network_id_server);
                        if (network1 != null && network1.getServerTime() == 0) {
                            //服务器返回的新id已被占用
                            move(network1);
                            stack.fixNetworkId(network_id_server, network1.getId());
                            Logger.e("服务器返回墙支架拓扑id:" + network_id_server + "  已被占用！！！！移动它 -->" + network1.getId());
                        }
                        move(network, network_id_server);
                        stack.fixNetworkId(network_id, network_id_server);
                    }

                    //上传后的数据修改
                    bracket.setId(resp.getWallBracket().getId());
                    bracket.setPointId(resp.getWallBracket().getPoint_id());
                    bracket.setServerTime(resp.getWallBracket().getTimestamp());
                    bracket.setLocalTime(resp.getWallBracket().getTimestamp());
                    point.setId(resp.getWallBracket().getPoint().getId());
                    point.setServerTime(resp.getWallBracket().getPoint().getTimestamp());
                    point.setLocalTime(resp.getWallBracket().getPoint().getTimestamp());
                    network.setId(resp.getWallBracket().getNetwork().getId());
                    network.setPointId(resp.getWallBracket().getNetwork().getPoint_id());
                    network.setServerTime(resp.getWallBracket().getNetwork().getTimestamp());
                    network.setLocalTime(resp.getWallBracket().getNetwork().getTimestamp());

                    save(point);
                    save(bracket);
                    save(network);

                    flow.setFinished(true);
                } else {
                    flow.setBroken(true);
                    flow.setMsg(resp.getMsg());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            Logger.w(e, "");
            flow.setBroken(true);
            flow.setMsg("网路异常，无法提交更新到服务器");
        }
    }


    /**
     * Sends a distributor. Three photo fields are uploaded before the request and the picture
     * extras after it; then ids are reconciled with the server's.
     */
    private void runStack(CommitStack cs,StackItemDistributor flow) {
        // 检查网络
        if (!NetCheckUtil.checkNet(flow.getContext())) {
            flow.setBroken(true);
            flow.setMsg("网络异常，请检查手机网络");
            return;
        }

        // 读库
        if (flow.isNeedLoad()) {
            PowerPoint point = powerPointDao().selectById(flow.getLoadPointId());
            PowerNetwork network = powerNetworkDao().selectByPointIdLimit(point.getId());
            if (network == null) {
                flow.setBroken(true);
                flow.setMsg("台区丢失");
                return;
            }
            PowerDistributor d = powerDistributorDao().selectByPointId(point.getId());
            if (d == null) {
                flow.setBroken(true);
                flow.setMsg("数据丢失");
                return;
            }
            flow.setPoint(point);
            flow.setNetwork(network);
            flow.setDistributor(d);
        }

        PowerPoint p = flow.getPoint();
        PowerNetwork n = flow.getNetwork();
        PowerDistributor d = flow.getDistributor();

        // 上传本地图片
        if (!TextUtils.isEmpty(d.getImageFull()) && !d.getImageFull().startsWith("http")) {
            String fileUrl = uploadFileSync(d.getImageFull(), ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
            if (flow.isBroken()) return;
            d.setImageFull(fileUrl);
        }
        if (!TextUtils.isEmpty(d.getImageName()) && !d.getImageName().startsWith("http")) {
            String fileUrl = uploadFileSync(d.getImageName(), ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
            if (flow.isBroken()) return;
            d.setImageName(fileUrl);
        }
        if (!TextUtils.isEmpty(d.getImageMarker()) && !d.getImageMarker().startsWith("http")) {
            String fileUrl = uploadFileSync(d.getImageMarker(), ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
            if (flow.isBroken()) return;
            d.setImageMarker(fileUrl);
        }

        // 提交服务器
        SaveDistributorReq req = new SaveDistributorReq();
        PointBody dataPoint = new PointBody();
        dataPoint.setId(p.getServerTime() == 0 ? 0 : p.getId());
        dataPoint.setType(p.getType());
        dataPoint.setLat(p.getLat());
        dataPoint.setLon(p.getLon());
        dataPoint.setAlt(p.getAlt());
        dataPoint.setAccuracy(p.getAccuracy());
        dataPoint.setTimestamp(p.getLocalTime());

        NetworkBody dataNetwork = new NetworkBody();
        dataNetwork.setId(n.getServerTime() == 0 ? 0 : n.getId());
        dataNetwork.setLine_id(n.getLineId());
        dataNetwork.setPoint_id(dataPoint.getId());
        dataNetwork.setSuper_line_id(n.getSuperLineId());
        dataNetwork.setSuper_point_id(n.getSuperPointId());
        dataNetwork.setWire_type(n.getWireType());
        dataNetwork.setWire_length((int) n.getWireLength());
        dataNetwork.setTimestamp(n.getLocalTime());

        DistributorBody dataDistributor = new DistributorBody();
        dataDistributor.setLogId(d.getLogId());
        dataDistributor.setId(d.getServerTime() == 0 ? 0 : d.getId()); // 临时id修改为0提交服务器
        dataDistributor.setPoint_id(dataPoint.getId());
        dataDistributor.setName(d.getName());
        dataDistributor.setImg_full(d.getImageFull());
        dataDistributor.setImg_name(d.getImageName());
        // The marker photo goes out in the img_logo field.
        dataDistributor.setImg_logo(d.getImageMarker());
        dataDistributor.setInputs(d.getInputs());
        dataDistributor.setOutputs(d.getOutputs());
        dataDistributor.setDesc(d.getDesc());
        dataDistributor.setTimestamp(d.getLocalTime());

        dataDistributor.setPoint(dataPoint);
        dataDistributor.setNetwork(dataNetwork);
        req.setDistributor(dataDistributor);

        try {
            String token = "Bearer " + ProServerManager.getInstance(context).getUserToken();
            // execute() blocks the io thread until the response arrives or an IOException is
            // thrown.
            retrofit2.Response<SaveDistributorResp> respResponse = ApiManager.getInstance().getPowerServer().saveDistributor(token, req.buildHttpBody()).execute();
            SaveDistributorResp resp = respResponse.body();
            if (resp == null) {
                flow.setBroken(true);
                flow.setMsg("网路异常，无法提交更新到服务器");
                return;
            }
            if (resp.getCode() != 200) {
                flow.setBroken(true);
                flow.setMsg(resp.getMsg());
                return;
            }

            // 分接箱保存额外图片
            Type type = new TypeToken<List<PowerDevicePicture>>(){}.getType();
            // The parsed JSON is cast to the picture list type named by the TypeToken; a null or
            // empty result skips the whole extras step.
            List<PowerDevicePicture> imageList = (List<PowerDevicePicture>) JsonPrinter.fromJson(d.getImageExt(), type);
            if (imageList != null && imageList.size() > 0) {
                Log.d(TAG, "PowerDistributor getImageExt " + JsonPrinter.printf(imageList));
                boolean isNeedSync = false;
                for (PowerDevicePicture image : imageList) {
                    String imageUrl = image.getUrl();
                    if (!TextUtils.isEmpty(imageUrl) && !imageUrl.startsWith("http")) {
                        imageUrl = uploadFileSync(imageUrl, ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
                        if (flow.isBroken()) return;
                        image.setUrl(imageUrl);
                        isNeedSync = true;
                    }
                }
                Log.d(TAG, "PowerDistributor getImageExt isNeedSync = " + isNeedSync + " , " + JsonPrinter.printf(imageList));
                if (isNeedSync) {
                    SaveImgExtReq req1 = new SaveImgExtReq();
                    req1.setId(resp.getDistributor().getId());
                    req1.setType(4);
                    req1.setData(imageList);
                    BaseResp<Void> resp1 = ApiManager.getInstance().getPowerServer().saveImage(req1.buildHttpBody()).execute().body();
                    if (resp1 == null) {
                        flow.setBroken(true);
                        flow.setMsg("网路异常，无法提交更新到服务器");
                        return;
                    }
                    if (resp1.getCode() != 200) {
                        flow.setBroken(true);
                        flow.setMsg(resp1.getMsg());
                        return;
                    }
                    d.setImageExt(JsonPrinter.toJson(imageList));
                    Log.d(TAG, "PowerDistributor setImageExt success");
                }
            }

            // 服务器返回的id相同则保持不变，否则使用服务器id
            long oldDistributorId = d.getId();
            long newDistributorId = resp.getDistributor().getId();
            long oldPointId = p.getId();
            long newPointId = resp.getDistributor().getPoint().getId();
            long oldNetworkId = n.getId();
            long newNetworkId = resp.getDistributor().getNetwork().getId();

            // 点位id与初始不同，服务器id可能已被本地临时点位占用，迁移占用者
            if (oldPointId != newPointId) {
                Logger.w("服务器返回分接箱点位id:" + newPointId + "  旧=" + oldPointId);
                PowerPoint testPoint = powerPointDao().selectById(newPointId);
                if (testPoint != null && testPoint.getServerTime() == 0) {
                    move(testPoint);
                    cs.fixPointId(newPointId, testPoint.getId());
                    Logger.e("服务器返回分接箱点位id:" + newPointId + "  已被占用！！！！移动它 -->" + testPoint.getId());
                }
                // 修改虚假id
                move(p, newPointId);
                cs.fixPointId(oldPointId, newPointId);
            }
            // 上级点位id可能已被本地临时点位占用，迁移占用者
            long newSuperPointId = resp.getDistributor().getNetwork().getSuper_point_id();
            if (newSuperPointId != 0) {
                PowerPoint testPoint = powerPointDao().selectById(newSuperPointId);
                if (testPoint != null && testPoint.getServerTime() == 0) {
                    move(testPoint);
                    cs.fixPointId(newSuperPointId, testPoint.getId());
                    Logger.e("服务器返回network super点位id:" + newSuperPointId + "  已被占用！！！！移动它 -->" + testPoint.getId());
                }
            }

            // 分接箱id与初始不同，服务器id可能已被本地临时数据占用，迁移占用者
            if (oldDistributorId != newDistributorId) {
                Logger.w("服务器返回分接箱id:" + newDistributorId + "  旧=" + oldDistributorId);
                PowerDistributor testDistributor = powerDistributorDao().selectById(newDistributorId);
                if (testDistributor != null && testDistributor.getServerTime() == 0) {
                    move(testDistributor);
                    cs.fixDistributorId(newDistributorId, testDistributor.getId());
                    Logger.e("服务器返回分接箱id:" + newDistributorId + "  已被占用！！！！移动它 -->" + testDistributor.getId());
                }
                // 修改虚假id
                move(d, newDistributorId);
                cs.fixDistributorId(oldDistributorId, newDistributorId);
            }
            // 分接箱拓扑id与初始不同，服务器id可能已被本地临时数据占用，迁移占用者
            if (oldNetworkId != newNetworkId) {
                Logger.w("服务器返回分接箱拓扑id:" + newNetworkId + "  旧=" + oldNetworkId);
                PowerNetwork testNetwork = powerNetworkDao().selectById(newNetworkId);
                if (testNetwork != null && testNetwork.getServerTime() == 0) {
                    move(testNetwork);
                    cs.fixNetworkId(newNetworkId, testNetwork.getId());
                    Logger.e("服务器返回分接箱拓扑id:" + newNetworkId + "  已被占用！！！！移动它 -->" + testNetwork.getId());
                }
                // 修改虚假id
                move(n, newNetworkId);
                cs.fixNetworkId(oldNetworkId, newNetworkId);
            }

            // 使用服务器返回的字段
            d.setId(resp.getDistributor().getId());
            // The distributor's point id comes from the response's point_id field, which has to
            // agree with the point id taken from the nested point below.
            d.setPointId(resp.getDistributor().getPoint_id());
            d.setServerTime(resp.getDistributor().getTimestamp());
            d.setLocalTime(resp.getDistributor().getTimestamp());

            p.setId(resp.getDistributor().getPoint().getId());
            p.setServerTime(resp.getDistributor().getPoint().getTimestamp());
            p.setLocalTime(resp.getDistributor().getPoint().getTimestamp());

            n.setId(resp.getDistributor().getNetwork().getId());
            n.setPointId(resp.getDistributor().getNetwork().getPoint_id());
            n.setServerTime(resp.getDistributor().getNetwork().getTimestamp());
            n.setLocalTime(resp.getDistributor().getNetwork().getTimestamp());

            // Point first, then distributor and link, as in the other device paths.
            save(p);
            save(d);
            save(n);
            flow.setFinished(true);
        } catch (IOException e) {
            e.printStackTrace();
            Logger.w(e, "");
            flow.setBroken(true);
            flow.setMsg("网路异常，无法提交更新到服务器");
        }
    }




 
    /**
     * Same steps as the distributor path, including the three photo fields.
     */
    private void runStack(final CommitStack hvCommitStack, StackItemRingDistributor stackItem) {

        Log.d(TAG, "runStack StackItemRingDistributor");
        if (!NetCheckUtil.checkNet(stackItem.getContext())) {
            stackItem.setBroken(true);
            stackItem.setMsg("网络异常，请检查手机网络");
            return;
        }

        // A need-load item breaks with a missing-data message when the ring distributor row for
        // its point is gone.
        if (stackItem.isNeedLoad()) {
            //按需加载
            PowerPoint powerPoint = powerPointDao().selectById(stackItem.getLoadPointId());
            PowerNetwork powerNetwork = powerNetworkDao().selectByPointIdLimit(powerPoint.getId());
            if (powerNetwork == null) {
                stackItem.setBroken(true);
                stackItem.setMsg("台区丢失");
                return;
            }
            PowerRingDistributor ringDistributor = powerRingDistributorDao().selectByPointId(powerPoint.getId());
            if (ringDistributor == null) {
                stackItem.setBroken(true);
                stackItem.setMsg("数据丢失");
                return;
            }
            stackItem.setPoint(powerPoint);
            stackItem.setNetwork(powerNetwork);
            stackItem.setRingDistributor(ringDistributor);
        }

        PowerPoint powerPoint = stackItem.getPoint();
        PowerNetwork powerNetwork = stackItem.getNetwork();
        PowerRingDistributor ringDistributor = stackItem.getRingDistributor();

        //同步资源文件
        if (!TextUtils.isEmpty(ringDistributor.getImageFull()) && !ringDistributor.getImageFull().startsWith("http")) {
            String path = uploadFileSync(ringDistributor.getImageFull(), ProServerManager.getInstance(stackItem.getContext()).getCompanyId(), stackItem);
            if (stackItem.isBroken()) return;
            ringDistributor.setImageFull(path);
        }

        if (!TextUtils.isEmpty(ringDistributor.getImageName()) && !ringDistributor.getImageName().startsWith("http")) {
            String path = uploadFileSync(ringDistributor.getImageName(), ProServerManager.getInstance(stackItem.getContext()).getCompanyId(), stackItem);
            if (stackItem.isBroken()) return;
            ringDistributor.setImageName(path);
        }

        if (!TextUtils.isEmpty(ringDistributor.getImageMarker()) && !ringDistributor.getImageMarker().startsWith("http")) {
            String path = uploadFileSync(ringDistributor.getImageMarker(), ProServerManager.getInstance(stackItem.getContext()).getCompanyId(), stackItem);
            if (stackItem.isBroken()) return;
            ringDistributor.setImageMarker(path);
        }


        SaveRingDistributorReq saveRingDistributorReq = new SaveRingDistributorReq();

        PointBody pointBody = new PointBody();
        pointBody.setId(powerPoint.getServerTime() == 0 ? 0 : powerPoint.getId());
        pointBody.setType(powerPoint.getType());
        pointBody.setLat(powerPoint.getLat());
        pointBody.setLon(powerPoint.getLon());
        pointBody.setAlt(powerPoint.getAlt());
        pointBody.setAccuracy(powerPoint.getAccuracy());
        pointBody.setTimestamp(powerPoint.getLocalTime());

        NetworkBody networkBody = new NetworkBody();
        networkBody.setId(powerNetwork.getServerTime() == 0 ? 0 : powerNetwork.getId());
        networkBody.setLine_id(powerNetwork.getLineId());
        networkBody.setPoint_id(pointBody.getId());
        networkBody.setSuper_line_id(powerNetwork.getSuperLineId());
        networkBody.setSuper_point_id(powerNetwork.getSuperPointId());
        networkBody.setWire_type(powerNetwork.getWireType());
        networkBody.setWire_length((int) powerNetwork.getWireLength());
        networkBody.setTimestamp(powerNetwork.getLocalTime());

        RingDistributorBody ringDistributorBody = new RingDistributorBody();
        ringDistributorBody.setLogId(ringDistributor.getLogId());
        ringDistributorBody.setId(ringDistributor.getServerTime() == 0 ? 0 : ringDistributor.getId());
        ringDistributorBody.setPoint_id(pointBody.getId());
        ringDistributorBody.setName(ringDistributor.getName());
        ringDistributorBody.setInputs(ringDistributor.getInputs());
        ringDistributorBody.setOutputs(ringDistributor.getOutputs());
        ringDistributorBody.setImg_full(ringDistributor.getImageFull());
        ringDistributorBody.setImg_name(ringDistributor.getImageName());
        ringDistributorBody.setImg_logo(ringDistributor.getImageMarker());
        ringDistributorBody.setDesc(ringDistributor.getDesc());
        ringDistributorBody.setTimestamp(ringDistributor.getLocalTime());

        ringDistributorBody.setPoint(pointBody);
        ringDistributorBody.setNetwork(networkBody);


        saveRingDistributorReq.setRingDistributor(ringDistributorBody);

        try {

            // Blocking call on the io thread; an IOException lands in the catch at the end and
            // breaks the item.
            Response<SaveRingDistributorResp> response = ApiManager.getInstance().getPowerServer().saveRingDistributor(saveRingDistributorReq.buildHttpBody()).execute();
            SaveRingDistributorResp saveRingDistributor = response.body();
            if (saveRingDistributor == null) {
                stackItem.setBroken(true);
                stackItem.setMsg("网路异常，无法提交更新到服务器");
                return;
            }
            if (saveRingDistributor.getCode() != 200) {
                stackItem.setBroken(true);
                stackItem.setMsg(saveRingDistributor.getMsg());
                return;
            }

            //同步资源文件
            Type typeIds = new TypeToken<List<PowerDevicePicture>>() {
            }.getType();
            // The img_ext extras are uploaded and sent only after the main save succeeds, because
            // their request names the server's ring distributor id.
            List<PowerDevicePicture> powerDevicePictureList = JsonPrinter.fromJson(ringDistributor.getImageExt(), typeIds);
            if (powerDevicePictureList != null && powerDevicePictureList.size() > 0) {

                Log.d(TAG, "PowerRingDistributor getImageExt " + JsonPrinter.printf(powerDevicePictureList));

                boolean isNeedSync = false;
                for (PowerDevicePicture item : powerDevicePictureList) {
                    String url = item.getUrl();
                    if (!TextUtils.isEmpty(url) && !url.startsWith("http")) {
                        isNeedSync = true;
                        String path = uploadFileSync(url, ProServerManager.getInstance(stackItem.getContext()).getCompanyId(), stackItem);
                        if (stackItem.isBroken()) return;
                        item.setUrl(path);
                    }
                }

                Log.d(TAG, "PowerRingDistributor getImageExt isNeedSync = " + isNeedSync + " , " + JsonPrinter.printf(powerDevicePictureList));
                if (isNeedSync) {

                    SaveImgExtReq saveImgExtReq = new SaveImgExtReq();
                    saveImgExtReq.setId(saveRingDistributor.getRingDistributor().getId());
                    saveImgExtReq.setType(5);
                    saveImgExtReq.setData(powerDevicePictureList);

                    BaseResp requestBaseResp = ApiManager.getInstance().getPowerServer().saveImage(saveImgExtReq.buildHttpBody()).execute().body();
                    if (requestBaseResp == null) {
                        stackItem.setBroken(true);
                        stackItem.setMsg("网路异常，无法提交更新到服务器");
                        return;
                    }
                    if (requestBaseResp.getCode() != 200) {
                        stackItem.setBroken(true);
                        stackItem.setMsg(requestBaseResp.getMsg());
                        return;
                    }

                    ringDistributor.setImageExt(JsonPrinter.toJson(powerDevicePictureList));

                    Log.d(TAG, "PowerRingDistributor setImageExt success");
                }


            }


            long localPointId = powerPoint.getId();
            long serverPointId = saveRingDistributor.getRingDistributor().getPoint().getId();
            long localNetworkId = powerNetwork.getId();
            long serverNetworkId = saveRingDistributor.getRingDistributor().getNetwork().getId();
            long localRingDistributorId = ringDistributor.getId();
            long serverRingDistributorId = saveRingDistributor.getRingDistributor().getId();


            //服务器id与本地不一致，移动到服务器上的id
            if (localPointId != serverPointId) {
                Logger.w("服务器返回环网柜点位id:" + serverPointId + "  旧=" + localPointId);

                //如果服务器的id已经被其他explorer使用了，移动其他的id
                PowerPoint otherPoint = powerPointDao().selectById(serverPointId);
                if (otherPoint != null && otherPoint.getServerTime() == 0) {
                    move(otherPoint);
                    hvCommitStack.fixPointId(serverPointId, otherPoint.getId());
                    Logger.e("服务器返回环网柜点位id:" + serverPointId + "  已被占用！！！！移动它 -->" + otherPoint.getId());
                }


                //移动坐标
                move(powerPoint, serverPointId);
                //修复栈中的pointId
                hvCommitStack.fixPointId(localPointId, serverPointId);
            }

            long serverSuperPointId = saveRingDistributor.getRingDistributor().getNetwork().getSuper_point_id();
            if (serverSuperPointId != 0) {
                //如果服务器的id已经被其他explorer使用了，移动其他的id
                PowerPoint otherPoint = powerPointDao().selectById(serverSuperPointId);
                if (otherPoint != null && otherPoint.getServerTime() == 0) {
                    move(otherPoint);
                    hvCommitStack.fixPointId(serverSuperPointId, otherPoint.getId());
                    Logger.e("服务器返回network super点位id:" + serverSuperPointId + "  已被占用！！！！移动它 -->" + otherPoint.getId());
                }
            }

            if (localRingDistributorId != serverRingDistributorId) {
                Logger.w("服务器返回环网柜id:" + serverRingDistributorId + "  旧=" + localRingDistributorId);

                //如果服务器的id已经被其他explorer使用了，移动其他的id
                PowerRingDistributor otherRingDistributor = powerRingDistributorDao().selectById(serverRingDistributorId);
                if (otherRingDistributor != null && otherRingDistributor.getServerTime() == 0) {
                    move(otherRingDistributor);
                    hvCommitStack.fixRingDistributorId(serverRingDistributorId, otherRingDistributor.getId());
                    Logger.e("服务器返回环网柜id:" + serverRingDistributorId + "  已被占用！！！！移动它 -->" + otherRingDistributor.getId());
                }


                //移动到服务器返回的id
                move(ringDistributor, serverRingDistributorId);
                //修复栈中的RingDistributor
                hvCommitStack.fixRingDistributorId(localRingDistributorId, serverRingDistributorId);
            }

            if (localNetworkId != serverNetworkId) {
                Logger.w("服务器返回环网柜拓扑id:" + serverNetworkId + "  旧=" + localNetworkId);

                //如果服务器的id已经被其他explorer使用了，移动其他的id
                PowerNetwork otherNetwork = powerNetworkDao().selectById(serverNetworkId);
                if (otherNetwork != null && otherNetwork.getServerTime() == 0) {
                    move(otherNetwork);
                    hvCommitStack.fixNetworkId(serverNetworkId, otherNetwork.getId());
                    Logger.e("服务器返回环网柜拓扑id:" + serverNetworkId + "  已被占用！！！！移动它 -->" + otherNetwork.getId());
                }

                //移动到服务器返回的id
                move(powerNetwork, serverNetworkId);
                //修复栈中的NetworkId
                hvCommitStack.fixNetworkId(localNetworkId, serverNetworkId);
            }


            ringDistributor.setId(saveRingDistributor.getRingDistributor().getId());
            ringDistributor.setPointId(saveRingDistributor.getRingDistributor().getPoint_id());
            ringDistributor.setServerTime(saveRingDistributor.getRingDistributor().getTimestamp());
            ringDistributor.setLocalTime(saveRingDistributor.getRingDistributor().getTimestamp());

            powerPoint.setId(saveRingDistributor.getRingDistributor().getPoint().getId());
            powerPoint.setServerTime(saveRingDistributor.getRingDistributor().getPoint().getTimestamp());
            powerPoint.setLocalTime(saveRingDistributor.getRingDistributor().getPoint().getTimestamp());

            powerNetwork.setId(saveRingDistributor.getRingDistributor().getNetwork().getId());
            powerNetwork.setPointId(saveRingDistributor.getRingDistributor().getNetwork().getPoint_id());
            powerNetwork.setServerTime(saveRingDistributor.getRingDistributor().getNetwork().getTimestamp());
            powerNetwork.setLocalTime(saveRingDistributor.getRingDistributor().getNetwork().getTimestamp());

            // Point, record and link are saved in that order with their server ids and timestamps.
            save(powerPoint);
            save(ringDistributor);
            save(powerNetwork);

            stackItem.setFinished(true);

        } catch (IOException e) {
            e.printStackTrace();
            Logger.w(e, "");
            stackItem.setBroken(true);
            stackItem.setMsg("网路异常，无法提交更新到服务器");
            return;
        }

    }



    /**
     * Sends a switcher; only its full photo is uploaded before the request.
     */
    private void runStack(final CommitStack hvCommitStack, StackItemSwitcher stackItem) {


        if (!NetCheckUtil.checkNet(stackItem.getContext())) {
            stackItem.setBroken(true);
            stackItem.setMsg("网络异常，请检查手机网络");
            return;
        }

        if (stackItem.isNeedLoad()) {
            //按需加载
            PowerPoint powerPoint = powerPointDao().selectById(stackItem.getLoadPointId());
            PowerNetwork powerNetwork = powerNetworkDao().selectByPointIdLimit(powerPoint.getId());
            if (powerNetwork == null) {
                stackItem.setBroken(true);
                stackItem.setMsg("台区丢失");
                return;
            }
            PowerSwitcher switcher = powerSwitcherDao().selectByPointId(powerPoint.getId());
            if (switcher == null) {
                stackItem.setBroken(true);
                stackItem.setMsg("数据丢失");
                return;
            }
            stackItem.setPoint(powerPoint);
            stackItem.setNetwork(powerNetwork);
            stackItem.setSwitcher(switcher);
        }

        PowerPoint powerPoint = stackItem.getPoint();
        PowerNetwork powerNetwork = stackItem.getNetwork();
        PowerSwitcher switcher = stackItem.getSwitcher();

        //同步资源文件
        if (!TextUtils.isEmpty(switcher.getImageFull()) && !switcher.getImageFull().startsWith("http")) {
            String path = uploadFileSync(switcher.getImageFull(), ProServerManager.getInstance(stackItem.getContext()).getCompanyId(), stackItem);
            if (stackItem.isBroken()) return;
            switcher.setImageFull(path);
        }


        SaveSwitcherReq saveSwitcherReq = new SaveSwitcherReq();

        PointBody pointBody = new PointBody();
        pointBody.setId(powerPoint.getServerTime() == 0 ? 0 : powerPoint.getId());
        pointBody.setType(powerPoint.getType());
        pointBody.setLat(powerPoint.getLat());
        pointBody.setLon(powerPoint.getLon());
        pointBody.setAlt(powerPoint.getAlt());
        pointBody.setAccuracy(powerPoint.getAccuracy());
        pointBody.setTimestamp(powerPoint.getLocalTime());

        NetworkBody networkBody = new NetworkBody();
        networkBody.setId(powerNetwork.getServerTime() == 0 ? 0 : powerNetwork.getId());
        networkBody.setLine_id(powerNetwork.getLineId());
        networkBody.setPoint_id(pointBody.getId());
        networkBody.setSuper_line_id(powerNetwork.getSuperLineId());
        networkBody.setSuper_point_id(powerNetwork.getSuperPointId());
        networkBody.setWire_type(powerNetwork.getWireType());
        networkBody.setWire_length((int) powerNetwork.getWireLength());
        networkBody.setTimestamp(powerNetwork.getLocalTime());

        SwitcherBody switcherBody = new SwitcherBody();
        switcherBody.setLogId(switcher.getLogId());
        switcherBody.setId(switcher.getServerTime() == 0 ? 0 : switcher.getId());
        switcherBody.setPoint_id(pointBody.getId());
        switcherBody.setName(switcher.getName());
        // The switcher's count goes out as num and its type attribute as type.
        switcherBody.setNum(switcher.getCount());
        switcherBody.setType(switcher.getTypeAttribute());
        switcherBody.setImg_full(switcher.getImageFull());
        switcherBody.setDesc(switcher.getDesc());
        switcherBody.setTimestamp(switcher.getLocalTime());

        switcherBody.setPoint(pointBody);
        switcherBody.setNetwork(networkBody);


        saveSwitcherReq.setSwitcher(switcherBody);

        try {

            Response<SaveSwitcherResp> response = ApiManager.getInstance().getPowerServer().saveSwitcher(saveSwitcherReq.buildHttpBody()).execute();
            SaveSwitcherResp saveSwitcherResp = response.body();
            if (saveSwitcherResp == null) {
                stackItem.setBroken(true);
                stackItem.setMsg("网路异常，无法提交更新到服务器");
                return;
            }
            if (saveSwitcherResp.getCode() != 200) {
                stackItem.setBroken(true);
                stackItem.setMsg(saveSwitcherResp.getMsg());
                return;
            }

            //同步资源文件
            Type typeIds = new TypeToken<List<PowerDevicePicture>>() {
            }.getType();
            // Extras are handled as for the other device kinds, with the switcher's server id as
            // the target.
            List<PowerDevicePicture> powerDevicePictureList = JsonPrinter.fromJson(switcher.getImageExt(), typeIds);
            if (powerDevicePictureList != null && powerDevicePictureList.size() > 0) {

                Log.d(TAG, "PowerSwitcher getImageExt " + JsonPrinter.printf(powerDevicePictureList));

                boolean isNeedSync = false;
                for (PowerDevicePicture item : powerDevicePictureList) {
                    String url = item.getUrl();
                    if (!TextUtils.isEmpty(url) && !url.startsWith("http")) {
                        isNeedSync = true;
                        String path = uploadFileSync(url, ProServerManager.getInstance(stackItem.getContext()).getCompanyId(), stackItem);
                        if (stackItem.isBroken()) return;
                        item.setUrl(path);
                    }
                }

                Log.d(TAG, "PowerSwitcher getImageExt isNeedSync = " + isNeedSync + " , " + JsonPrinter.printf(powerDevicePictureList));
                if (isNeedSync) {

                    SaveImgExtReq saveImgExtReq = new SaveImgExtReq();
                    saveImgExtReq.setId(saveSwitcherResp.getSwitcher().getId());
                    saveImgExtReq.setType(6);
                    saveImgExtReq.setData(powerDevicePictureList);

                    BaseResp requestBaseResp = ApiManager.getInstance().getPowerServer().saveImage(saveImgExtReq.buildHttpBody()).execute().body();
                    if (requestBaseResp == null) {
                        stackItem.setBroken(true);
                        stackItem.setMsg("网路异常，无法提交更新到服务器");
                        return;
                    }
                    if (requestBaseResp.getCode() != 200) {
                        stackItem.setBroken(true);
                        stackItem.setMsg(requestBaseResp.getMsg());
                        return;
                    }

                    switcher.setImageExt(JsonPrinter.toJson(powerDevicePictureList));

                    Log.d(TAG, "PowerSwitcher setImageExt success");
                }


            }


            long localPointId = powerPoint.getId();
            long serverPointId = saveSwitcherResp.getSwitcher().getPoint().getId();
            long localNetworkId = powerNetwork.getId();
            long serverNetworkId = saveSwitcherResp.getSwitcher().getNetwork().getId();
            long localSwitcherId = switcher.getId();
            long serverSwitcherId = saveSwitcherResp.getSwitcher().getId();


            //服务器id与本地不一致，移动到服务器上的id
            if (localPointId != serverPointId) {
                Logger.w("服务器返回断路器点位id:" + serverPointId + "  旧=" + localPointId);

                //如果服务器的id已经被其他explorer使用了，移动其他的id
                PowerPoint otherPoint = powerPointDao().selectById(serverPointId);
                if (otherPoint != null && otherPoint.getServerTime() == 0) {
                    move(otherPoint);
                    hvCommitStack.fixPointId(serverPointId, otherPoint.getId());
                    Logger.e("服务器返断路器点位id:" + serverPointId + "  已被占用！！！！移动它 -->" + otherPoint.getId());
                }


                //移动坐标
                move(powerPoint, serverPointId);
                //修复栈中的pointId
                hvCommitStack.fixPointId(localPointId, serverPointId);
            }

            long serverSuperPointId = saveSwitcherResp.getSwitcher().getNetwork().getSuper_point_id();
            if (serverSuperPointId != 0) {
                //如果服务器的id已经被其他explorer使用了，移动其他的id
                PowerPoint otherPoint = powerPointDao().selectById(serverSuperPointId);
                if (otherPoint != null && otherPoint.getServerTime() == 0) {
                    move(otherPoint);
                    hvCommitStack.fixPointId(serverSuperPointId, otherPoint.getId());
                    Logger.e("服务器返回network super点位id:" + serverSuperPointId + "  已被占用！！！！移动它 -->" + otherPoint.getId());
                }
            }

            if (localSwitcherId != serverSwitcherId) {
                Logger.w("服务器返回断路器id:" + serverSwitcherId + "  旧=" + localSwitcherId);

                //如果服务器的id已经被其他explorer使用了，移动其他的id
                PowerSwitcher otherSwitcher = powerSwitcherDao().selectById(serverSwitcherId);
                if (otherSwitcher != null && otherSwitcher.getServerTime() == 0) {
                    move(otherSwitcher);
                    hvCommitStack.fixSwitcherId(serverSwitcherId, otherSwitcher.getId());
                    Logger.e("服务器返回断路器id:" + serverSwitcherId + "  已被占用！！！！移动它 -->" + otherSwitcher.getId());
                }


                //移动到服务器返回的id
                move(switcher, serverSwitcherId);
                //修复栈中的SwitcherId
                hvCommitStack.fixSwitcherId(localSwitcherId, serverSwitcherId);
            }

            if (localNetworkId != serverNetworkId) {
                Logger.w("服务器返回断路器拓扑id:" + serverNetworkId + "  旧=" + localNetworkId);

                //如果服务器的id已经被其他explorer使用了，移动其他的id
                PowerNetwork otherNetwork = powerNetworkDao().selectById(serverNetworkId);
                if (otherNetwork != null && otherNetwork.getServerTime() == 0) {
                    move(otherNetwork);
                    hvCommitStack.fixNetworkId(serverNetworkId, otherNetwork.getId());
                    Logger.e("服务器返回断路器拓扑id:" + serverNetworkId + "  已被占用！！！！移动它 -->" + otherNetwork.getId());
                }

                //移动到服务器返回的id
                move(powerNetwork, serverNetworkId);
                //修复栈中的NetworkId
                hvCommitStack.fixNetworkId(localNetworkId, serverNetworkId);
            }


            switcher.setId(saveSwitcherResp.getSwitcher().getId());
            switcher.setPointId(saveSwitcherResp.getSwitcher().getPoint_id());
            switcher.setServerTime(saveSwitcherResp.getSwitcher().getTimestamp());
            switcher.setLocalTime(saveSwitcherResp.getSwitcher().getTimestamp());

            powerPoint.setId(saveSwitcherResp.getSwitcher().getPoint().getId());
            powerPoint.setServerTime(saveSwitcherResp.getSwitcher().getPoint().getTimestamp());
            powerPoint.setLocalTime(saveSwitcherResp.getSwitcher().getPoint().getTimestamp());

            powerNetwork.setId(saveSwitcherResp.getSwitcher().getNetwork().getId());
            powerNetwork.setPointId(saveSwitcherResp.getSwitcher().getNetwork().getPoint_id());
            powerNetwork.setServerTime(saveSwitcherResp.getSwitcher().getNetwork().getTimestamp());
            powerNetwork.setLocalTime(saveSwitcherResp.getSwitcher().getNetwork().getTimestamp());

            // Point, switcher and link are saved in that order; the item is finished only after
            // all three saves.
            save(powerPoint);
            save(switcher);
            save(powerNetwork);

            stackItem.setFinished(true);
            return;

        } catch (IOException e) {
            e.printStackTrace();
            Logger.w(e, "");
            stackItem.setBroken(true);
            stackItem.setMsg("网路异常，无法提交更新到服务器");
            return;
        }

    }


    /**
     * Sends a high-customer point. Like the break point path, it branches on the response instead
     * of returning early.
     */
    private void runStack(CommitStack stack, StackItemHighCustomerPoint flow) {
        if (!NetCheckUtil.checkNet(flow.getContext())) {
            flow.setBroken(true);
            flow.setMsg("网络异常，请检查手机网络");
            return;
        }
        // A missing link breaks this kind of item with its own message rather than the shared one.
        if (flow.isNeedLoad()) {//需要加载一次用户信息
            PowerPoint power = powerPointDao().selectById(flow.getLoadPointId());
            PowerNetwork network = powerNetworkDao().selectByPointIdLimit(power.getId());
            if (network == null) {
                flow.setBroken(true);
                flow.setMsg("高压用户缺失");
                return ;
            }
            PowerHighCustomerPoint data = powerHighCustomerPointDao().selectByPointId(power.getId());
            if (data == null) {
                flow.setBroken(true);
                flow.setMsg("数据丢失");
                return ;
            }
            flow.setPoint(power);
            flow.setNetwork(network);
            flow.setHighCustomerPoint(data);
        }

        PowerPoint power = flow.getPoint();
        PowerNetwork network = flow.getNetwork();
        PowerHighCustomerPoint data = flow.getHighCustomerPoint();
        if (!TextUtils.isEmpty(data.getImageFull()) && !data.getImageFull().startsWith("http")) {//上传图片
            String url = uploadFileSync(data.getImageFull(), ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
            if (flow.isBroken()) {
                return;
            }
            data.setImageFull(url);
        }
        //开始上传更新
        SaveHighCustomerPointReq req = new SaveHighCustomerPointReq();
        PointBody p = new PointBody();
        p.setId(power.getServerTime() == 0 ? 0 : power.getId());
        p.setType(power.getType());
        p.setLat(power.getLat());
        p.setLon(power.getLon());
        p.setAlt(power.getAlt());
        p.setAccuracy(power.getAccuracy());
        p.setTimestamp(power.getLocalTime());
        NetworkBody n = new NetworkBody();
        n.setId(network.getServerTime() == 0 ? 0 : network.getId());
        n.setLine_id(network.getLineId());
        n.setPoint_id(p.getId());
        n.setSuper_line_id(network.getSuperLineId());
        n.setSuper_point_id(network.getSuperPointId());
        n.setWire_type(network.getWireType());
        n.setWire_length((int) network.getWireLength());
        n.setTimestamp(network.getLocalTime());
        HighCustomerPointBody body = new HighCustomerPointBody();
        body.setLogId(data.getLogId());
        body.setId(data.getServerTime() == 0 ? 0 : data.getId());
        body.setPoint_id(p.getId());
        body.setName(data.getName());
        body.setImg_full(data.getImageFull());
        body.setDesc(data.getDesc());
        body.setTimestamp(data.getLocalTime());
        body.setPoint(p);
        body.setNetwork(n);
        req.setHighCustomer(body);
        try {
            // The token is read with the class's stored context, not the item's context.
            String token = "Bearer " + ProServerManager.getInstance(PowerDataSource.context).getUserToken();
            SaveHighCustomerPointResp resp = ApiManager.getInstance().getPowerServer().saveHighCustomerPoint(token, req.buildHttpBody()).execute().body();
            if (resp == null) {
                flow.setBroken(true);
                flow.setMsg("网路异常，无法提交更新到服务器");
            } else if (resp.getCode() == 200) {
                //处理结果
                long oHighCustomerPointId = data.getId();
                long nHighCustomerPointId = resp.getHighCustomer().getId();
                long oPointId = power.getId();
                long nPointId = resp.getHighCustomer().getPoint().getId();
                long oNetworkId = network.getId();
                long nNetworkId = resp.getHighCustomer().getNetwork().getId();
                // Point, super point, record and link are reconciled in that order, each only when
                // its server id differs or, for the super point, when the server id is held by an
                // unsynced local point.
                if (oPointId != nPointId) {
                    Logger.w("服务器返回用户点位id:" + nPointId + "  旧=" + oPointId);
                    PowerPoint oldPower2 = powerPointDao().selectById(nPointId);
                    if (oldPower2 != null && oldPower2.getServerTime() == 0) {//说明该新id已经被占用，并且还是个为提交数据
                        move(oldPower2);//移走
                        stack.fixPointId(nPointId, oldPower2.getId());
                        Logger.e("服务器返回用户点位id:" + nPointId + "  已被占用！！！！移动它 -->" + oldPower2.getId());
                    }
                    move(power, nPointId);
                    stack.fixPointId(oPointId, nPointId);
                }
                long newSuperPointId = resp.getHighCustomer().getNetwork().getSuper_point_id();
                if (newSuperPointId != 0) {
                    PowerPoint oldSuperPower = powerPointDao().selectById(newSuperPointId);
                    if (oldSuperPower != null && oldSuperPower.getServerTime() == 0) {//说明该新id已经被占用，并且还是个为提交数据
                        move(oldSuperPower);//移走
                        stack.fixPointId(newSuperPointId, oldSuperPower.getId());
                        Logger.e("服务器返回network super点位id:" + newSuperPointId + "  已被占用！！！！移动它 -->" + oldSuperPower.getId());
                    }
                }
                if (oHighCustomerPointId != nHighCustomerPointId) {
                    Logger.w("服务器返回用户点id:" + nHighCustomerPointId + "  旧=" + oHighCustomerPointId);
                    PowerHighCustomerPoint oldPower2 = powerHighCustomerPointDao().selectById(nHighCustomerPointId);
                    if (oldPower2 != null && oldPower2.getServerTime() == 0) {//说明该新id已经被占用，并且还是个为提交数据
                        move(oldPower2);//移走
                        stack.fixHighCustomerPointId(nHighCustomerPointId, oldPower2.getId());
                        Logger.e("服务器返回用户点id:" + nHighCustomerPointId + "  已被占用！！！！移动它 -->" + oldPower2.getId());
                    }
                    move(data, nHighCustomerPointId);
                    stack.fixHighCustomerPointId(oHighCustomerPointId, nHighCustomerPointId);
                }
                if (oNetworkId != nNetworkId) {
                    Logger.w("服务器返回用户点拓扑id:" + nNetworkId + "  旧=" + oNetworkId);
                    PowerNetwork oldPower2 = powerNetworkDao().selectById(nNetworkId);
                    if (oldPower2 != null && oldPower2.getServerTime() == 0) {//说明该新id已经被占用，并且还是个为提交数据
                        move(oldPower2);//移走
                        stack.fixNetworkId(nNetworkId, oldPower2.getId());
                        Logger.e("服务器返回用户点拓扑id:" + nNetworkId + "  已被占用！！！！移动它 -->" + oldPower2.getId());
                    }
                    move(network, nNetworkId);
                    stack.fixNetworkId(oNetworkId, nNetworkId);
                }
                //数据更新
                data.setId(resp.getHighCustomer().getId());
                data.setPointId(resp.getHighCustomer().getPoint_id());
                data.setServerTime(resp.getHighCustomer().getTimestamp());
                data.setLocalTime(resp.getHighCustomer().getTimestamp());
                power.setId(resp.getHighCustomer().getPoint().getId());
                power.setServerTime(resp.getHighCustomer().getPoint().getTimestamp());
                power.setLocalTime(resp.getHighCustomer().getPoint().getTimestamp());
                network.setId(resp.getHighCustomer().getNetwork().getId());
                network.setPointId(resp.getHighCustomer().getNetwork().getPoint_id());
                network.setServerTime(resp.getHighCustomer().getNetwork().getTimestamp());
                network.setLocalTime(resp.getHighCustomer().getNetwork().getTimestamp());
                // Point first, so the record and the link refer to a point row under its final id.
                save(power);
                save(data);
                save(network);
                flow.setFinished(true);
            } else {
                flow.setBroken(true);
                flow.setMsg(resp.getMsg());
            }
        } catch (IOException e) {
            e.printStackTrace();
            Logger.w(e, "");
            flow.setBroken(true);
            flow.setMsg("网路异常，无法提交更新到服务器");
        }
    }


    /**
     * Sends a high-customer station, with the same steps as the high-customer point.
     */
    private void runStack(CommitStack stack, StackItemHighCustomerStation flow) {
        if (!NetCheckUtil.checkNet(flow.getContext())) {
            flow.setBroken(true);
            flow.setMsg("网络异常，请检查手机网络");
            return;
        }
        if (flow.isNeedLoad()) {//需要加载一次用户信息
            PowerPoint power = powerPointDao().selectById(flow.getLoadPointId());
            PowerNetwork network = powerNetworkDao().selectByPointIdLimit(power.getId());
            if (network == null) {
                flow.setBroken(true);
                flow.setMsg("台区丢失");
                return ;
            }
            PowerHighCustomerStation data = powerHighCustomerStationDao().selectByPointId(power.getId());
            if (data == null) {
                flow.setBroken(true);
                flow.setMsg("数据丢失");
                return ;
            }
            flow.setPoint(power);
            flow.setNetwork(network);
            flow.setHighCustomerStation(data);
        }

        PowerPoint power = flow.getPoint();
        PowerNetwork network = flow.getNetwork();
        PowerHighCustomerStation data = flow.getHighCustomerStation();
        if (!TextUtils.isEmpty(data.getImageFull()) && !data.getImageFull().startsWith("http")) {//上传图片
            String url = uploadFileSync(data.getImageFull(), ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
            if (flow.isBroken()) {
                return;
            }
            data.setImageFull(url);
        }
        //开始上传更新
        SaveHighCustomerStationReq req = new SaveHighCustomerStationReq();
        PointBody p = new PointBody();
        p.setId(power.getServerTime() == 0 ? 0 : power.getId());
        p.setType(power.getType());
        p.setLat(power.getLat());
        p.setLon(power.getLon());
        p.setAlt(power.getAlt());
        p.setAccuracy(power.getAccuracy());
        p.setTimestamp(power.getLocalTime());
        NetworkBody n = new NetworkBody();
        n.setId(network.getServerTime() == 0 ? 0 : network.getId());
        n.setLine_id(network.getLineId());
        n.setPoint_id(p.getId());
        n.setSuper_line_id(network.getSuperLineId());
        n.setSuper_point_id(network.getSuperPointId());
        n.setWire_type(network.getWireType());
        n.setWire_length((int) network.getWireLength());
        n.setTimestamp(network.getLocalTime());
        HighCustomerStationBody body = new HighCustomerStationBody();
        body.setLogId(data.getLogId());
        body.setId(data.getServerTime() == 0 ? 0 : data.getId());
        body.setPoint_id(p.getId());
        body.setName(data.getName());
        body.setImg_full(data.getImageFull());
        body.setDesc(data.getDesc());
        body.setTimestamp(data.getLocalTime());
        body.setPoint(p);
        body.setNetwork(n);
        req.setHighCustomerStation(body);
        try {
            String token = "Bearer " + ProServerManager.getInstance(PowerDataSource.context).getUserToken();
            // A null body or a non-200 code sets broken and the method ends; a 200 response goes
            // on to reconciliation.
            SaveHighCustomerStationResp resp = ApiManager.getInstance().getPowerServer().saveHighCustomerStation(token, req.buildHttpBody()).execute().body();
            if (resp == null) {
                flow.setBroken(true);
                flow.setMsg("网路异常，无法提交更新到服务器");
            } else if (resp.getCode() == 200) {
                //处理结果
                long oStationId = data.getId();
                long nStationId = resp.getHighCustomerStation().getId();
                long oPointId = power.getId();
                long nPointId = resp.getHighCustomerStation().getPoint().getId();
                long oNetworkId = network.getId();
                long nNetworkId = resp.getHighCustomerStation().getNetwork().getId();
                if (oPointId != nPointId) {
                    Logger.w("服务器返回高压用户站房点位id:" + nPointId + "  旧=" + oPointId);
                    PowerPoint oldPower2 = powerPointDao().selectById(nPointId);
                    if (oldPower2 != null && oldPower2.getServerTime() == 0) {//说明该新id已经被占用，并且还是个为提交数据
                        move(oldPower2);//移走
                        stack.fixPointId(nPointId, oldPower2.getId());
                        Logger.e("服务器返回高压用户站房点位id:" + nPointId + "  已被占用！！！！移动它 -->" + oldPower2.getId());
                    }
                    move(power, nPointId);
                    stack.fixPointId(oPointId, nPointId);
                }
                long newSuperPointId = resp.getHighCustomerStation().getNetwork().getSuper_point_id();
                if (newSuperPointId != 0) {
                    PowerPoint oldSuperPower = powerPointDao().selectById(newSuperPointId);
                    if (oldSuperPower != null && oldSuperPower.getServerTime() == 0) {//说明该新id已经被占用，并且还是个为提交数据
                        move(oldSuperPower);//移走
                        stack.fixPointId(newSuperPointId, oldSuperPower.getId());
                        Logger.e("服务器返回network super点位id:" + newSuperPointId + "  已被占用！！！！移动它 -->" + oldSuperPower.getId());
                    }
                }
                // Renumbering the station changes only its own row; fixHighCustomerStationId
                // updates stack items still waiting.
                if (oStationId != nStationId) {
                    Logger.w("服务器返回高压用户站房id:" + nStationId + "  旧=" + oStationId);
                    PowerHighCustomerStation oldPower2 = powerHighCustomerStationDao().selectById(nStationId);
                    if (oldPower2 != null && oldPower2.getServerTime() == 0) {//说明该新id已经被占用，并且还是个为提交数据
                        move(oldPower2);//移走
                        stack.fixHighCustomerStationId(nStationId, oldPower2.getId());
                        Logger.e("服务器返回高压用户站房id:" + nStationId + "  已被占用！！！！移动它 -->" + oldPower2.getId());
                    }
                    move(data, nStationId);
                    stack.fixHighCustomerStationId(oStationId, nStationId);
                }
                if (oNetworkId != nNetworkId) {
                    Logger.w("服务器返回高压用户站房拓扑id:" + nNetworkId + "  旧=" + oNetworkId);
                    PowerNetwork oldPower2 = powerNetworkDao().selectById(nNetworkId);
                    if (oldPower2 != null && oldPower2.getServerTime() == 0) {//说明该新id已经被占用，并且还是个为提交数据
                        move(oldPower2);//移走
                        stack.fixNetworkId(nNetworkId, oldPower2.getId());
                        Logger.e("服务器返回高压用户站房拓扑id:" + nNetworkId + "  已被占用！！！！移动它 -->" + oldPower2.getId());
                    }
                    move(network, nNetworkId);
                    stack.fixNetworkId(oNetworkId, nNetworkId);
                }
                //数据更新
                data.setId(resp.getHighCustomerStation().getId());
                data.setPointId(resp.getHighCustomerStation().getPoint_id());
                data.setServerTime(resp.getHighCustomerStation().getTimestamp());
                data.setLocalTime(resp.getHighCustomerStation().getTimestamp());
                power.setId(resp.getHighCustomerStation().getPoint().getId());
                power.setServerTime(resp.getHighCustomerStation().getPoint().getTimestamp());
                power.setLocalTime(resp.getHighCustomerStation().getPoint().getTimestamp());
                network.setId(resp.getHighCustomerStation().getNetwork().getId());
                network.setPointId(resp.getHighCustomerStation().getNetwork().getPoint_id());
                network.setServerTime(resp.getHighCustomerStation().getNetwork().getTimestamp());
                network.setLocalTime(resp.getHighCustomerStation().getNetwork().getTimestamp());
                save(power);
                save(data);
                save(network);
                flow.setFinished(true);
            } else {
                flow.setBroken(true);
                flow.setMsg(resp.getMsg());
            }
        } catch (IOException e) {
            e.printStackTrace();
            Logger.w(e, "");
            flow.setBroken(true);
            flow.setMsg("网路异常，无法提交更新到服务器");
        }
    }


    /**
     * Loads the trans and its check items when the item was queued as an ancestor, then uploads up
     * to four photo fields of the trans.
     */
    private void runStack(CommitStack stack, StackItemTrans flow) {
        if (!NetCheckUtil.checkNet(flow.getContext())) {
            flow.setBroken(true);
            flow.setMsg("网络异常，请检查手机网络");
            return;
        }
        if (flow.isNeedLoad()) {//需要加载一次台区信息
            PowerPoint power = powerPointDao().selectById(flow.getLoadPointId());
            PowerNetwork network = powerNetworkDao().selectByPointIdLimit(power.getId());
            if (network == null) {
                flow.setBroken(true);
                flow.setMsg("台区丢失");
                return ;
            }
            PowerTrans data = powerTransDao().selectByPointId(power.getId());
            if (data == null) {
                flow.setBroken(true);
                flow.setMsg("数据丢失");
                return ;
            }
            List<PowerCheckItem> items = powerCheckDao().selectByTransId(data.getId());
            flow.setPoint(power);
            flow.setNetwork(network);
            flow.setPowerTrans(data);
            flow.setCheckItems(items);
        }
        flow.getPoint();
        flow.getNetwork();
        flow.getCheckItems();
        PowerTrans data = flow.getPowerTrans();
        // Each photo field is uploaded only when non-empty and not yet beginning with http; a
        // broken upload returns before the next field.
        if (!TextUtils.isEmpty(data.getImageFull()) && !data.getImageFull().startsWith("http")) {//上传图片
            String url = uploadFileSync(data.getImageFull(), ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
            if (flow.isBroken()) {
                return;
            }
            data.setImageFull(url);
        }
        if (!TextUtils.isEmpty(data.getImageConstruction()) && !data.getImageConstruction().startsWith("http")) {//上传图片
            String url = uploadFileSync(data.getImageConstruction(), ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
            if (flow.isBroken()) {
                return;
            }
            data.setImageConstruction(url);
        }
        if (!TextUtils.isEmpty(data.getImageConstructionAfter()) && !data.getImageConstructionAfter().startsWith("http")) {//上传图片
            String url = uploadFileSync(data.getImageConstructionAfter(), ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
            if (flow.isBroken()) {
                return;
            }
            data.setImageConstructionAfter(url);
        }
        if (!TextUtils.isEmpty(data.getImageConstructionBefore()) && !data.getImageConstructionBefore().startsWith("http")) {//上传图片
            String url = uploadFileSync(data.getImageConstructionBefore(), ProServerManager.getInstance(flow.getContext()).getCompanyId(), flow);
            if (flow.isBroken()) {
                return;
            }
            data.setImageConstructionBefore(url);
        }
    }

    /**
     * Saves a changer, its point and its network link locally without contacting the server. Each
     * record gets the current time as its local time only when checkUpdate finds it new or
     * different from the stored row, so saving unchanged data keeps the old timestamp.
     */
    public void cacheChanger(final PowerPoint power, final PowerChanger changer, final PowerNetwork network,final OnSaveCallback listener) {

        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);
        // Progress runs on the main thread, the saves on an io thread, and the result on the main
        // thread. subscribe() gets no error consumer here, so an exception in the save step goes
        // to RxJava's global error handler and the listener gets neither onFinish nor onError.
        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if (listener != null) {
                            listener.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        // One timestamp is shared by every record changed in this save.
                        long time = System.currentTimeMillis();

                        // checkUpdate has to run before save, because it compares the object with
                        // the row stored under its id at that moment.
                        if(checkUpdate(power)){
                            power.setLocalTime(time);
                        }
                        // The point is saved first; a new point receives its id from the insert,
                        // and the changer and the link then copy that id.
                        save(power);

                        changer.setPointId(power.getId());
                        if(checkUpdate(changer)){
                            changer.setLocalTime(time);
                        }
                        save(changer);

                        network.setPointId(power.getId());
                        if(checkUpdate(network)){
                            network.setLocalTime(time);
                        }
                        save(network);

                        // The flow is never marked breaked on this path, so the last step sees
                        // finished whenever the save step returns normally.
                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if (rxjavaCommitFlow.isFlowFinished()) {
                            if (listener != null) {
                                listener.onFinish();
                            }
                        } else if (rxjavaCommitFlow.isFlowBreaked()) {
                            if (listener != null) {
                                listener.onError(rxjavaCommitFlow.getMsg());
                            }
                        }
                    }
                }).subscribe();
    }


    /**
     * Saves a box with its items. A change in the box or in any item restamps the box and every
     * item with the same time, and save(box, items) replaces the stored item set.
     */
    public void cacheBox(final PowerPoint power, final PowerBox box, final List<PowerBoxItem> items, final PowerNetwork network, final OnSaveCallback listener) {

        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);
        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if (listener != null) {
                            listener.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        long time = System.currentTimeMillis();
                        if(checkUpdate(power)){
                            power.setLocalTime(time);
                        }
                        save(power);

                        box.setPointId(power.getId());
                        // items has to be non-null: checkUpdate reads its size for a stored box,
                        // and the loop iterates it when the box is new or changed.
                        if(checkUpdate(box,items)) {
                            box.setLocalTime(time);
                            for(PowerBoxItem item : items) {
                                item.setLocalTime(time);
                            }
                        }
                        save(box,items);
                        network.setPointId(power.getId());
                        if(checkUpdate(network)){
                            network.setLocalTime(time);
                        }
                        save(network);
                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if (rxjavaCommitFlow.isFlowFinished()) {
                            if (listener != null) {
                                listener.onFinish();
                            }
                        } else if (rxjavaCommitFlow.isFlowBreaked()) {
                            if (listener != null) {
                                listener.onError(rxjavaCommitFlow.getMsg());
                            }
                        }
                    }
                }).subscribe();
    }


    /**
     * Saves, in this order, the running pole's point, the phy pole's point, the phy pole, the pole
     * with its pictures, and the link. Each record can then copy the ids of the records saved
     * before it.
     */
    public void cachePole(final PowerPoint power, final PowerPole pole,
                          final PowerPoint poleAbovePower, final PowerPhyPole phyPole, final List<PowerPicture> pictures,
                          final PowerNetwork network, final OnSaveCallback listener) {

        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);
        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if (listener != null) {
                            listener.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        long time = System.currentTimeMillis();
                        // 电杆入库
                        if(checkUpdate(power)){
                            power.setLocalTime(time);
                        }
                        save(power);
                        if(checkUpdate(poleAbovePower)){
                            poleAbovePower.setLocalTime(time);
                        }
                        save(poleAbovePower);
                        // The phy pole is tied to poleAbovePower and the running pole to power.
                        // The pole then takes the phy pole's id, which exists only after
                        // save(phyPole).
                        phyPole.setPointId(poleAbovePower.getId());
                        if(checkUpdate(phyPole)){
                            phyPole.setLocalTime(time);
                        }
                        save(phyPole);
                        pole.setPointId(power.getId());
                        pole.setPhyPoleId(phyPole.getId());
                        // A change to the pole or to any picture restamps the pole and all of its
                        // pictures together.
                        if(checkUpdate(pole,pictures)) {
                            pole.setLocalTime(time);
                            for(PowerPicture picture : pictures) {
                                picture.setLocalTime(time);
                            }
                        }
                        save(pole,pictures);
                        network.setPointId(power.getId());
                        if(checkUpdate(network)){
                            network.setLocalTime(time);
                        }
                        save(network);
                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if (rxjavaCommitFlow.isFlowFinished()) {
                            if (listener != null) {
                                listener.onFinish();
                            }
                        } else if (rxjavaCommitFlow.isFlowBreaked()) {
                            if (listener != null) {
                                listener.onError(rxjavaCommitFlow.getMsg());
                            }
                        }
                    }
                }).subscribe();
    }


    /**
     * Saves a distributor, its point and its link locally under the same change-detection rule as
     * cacheChanger.
     */
    public void cacheDistributor(final PowerPoint power, final PowerDistributor distributor, final PowerNetwork network,final OnSaveCallback listener) {

        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);
        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if (listener != null) {
                            listener.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        long time = System.currentTimeMillis();

                        if(checkUpdate(power)){
                            power.setLocalTime(time);
                        }
                        save(power);

                        // The distributor and the link take the point's id after the point save,
                        // which matters for a new point whose id comes from the insert.
                        distributor.setPointId(power.getId());
                        if(checkUpdate(distributor)){
                            distributor.setLocalTime(time);
                        }
                        save(distributor);

                        network.setPointId(power.getId());
                        if(checkUpdate(network)){
                            network.setLocalTime(time);
                        }
                        save(network);

                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if (rxjavaCommitFlow.isFlowFinished()) {
                            if (listener != null) {
                                listener.onFinish();
                            }
                        } else if (rxjavaCommitFlow.isFlowBreaked()) {
                            if (listener != null) {
                                listener.onError(rxjavaCommitFlow.getMsg());
                            }
                        }
                    }
                }).subscribe();
    }


    /**
     * Saves a ring distributor with its point and link; each record is restamped only if
     * checkUpdate reports a change.
     */
    public void cacheRingDistributor(final PowerPoint power, final PowerRingDistributor ringDistributor, final PowerNetwork network,final OnSaveCallback listener) {

        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);
        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if (listener != null) {
                            listener.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        long time = System.currentTimeMillis();

                        if(checkUpdate(power)){
                            power.setLocalTime(time);
                        }
                        save(power);

                        ringDistributor.setPointId(power.getId());
                        if(checkUpdate(ringDistributor)){
                            ringDistributor.setLocalTime(time);
                        }
                        save(ringDistributor);

                        network.setPointId(power.getId());
                        if(checkUpdate(network)){
                            network.setLocalTime(time);
                        }
                        save(network);

                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if (rxjavaCommitFlow.isFlowFinished()) {
                            if (listener != null) {
                                listener.onFinish();
                            }
                        } else if (rxjavaCommitFlow.isFlowBreaked()) {
                            if (listener != null) {
                                listener.onError(rxjavaCommitFlow.getMsg());
                            }
                        }
                    }
                }).subscribe();
    }


    /**
     * Saves a switcher with its point and link locally, in point, record, link order.
     */
    public void cacheSwitcher(final PowerPoint power, final PowerSwitcher switcher, final PowerNetwork network,final OnSaveCallback listener) {

        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);
        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if (listener != null) {
                            listener.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        long time = System.currentTimeMillis();

                        if(checkUpdate(power)){
                            power.setLocalTime(time);
                        }
                        save(power);

                        switcher.setPointId(power.getId());
                        if(checkUpdate(switcher)){
                            switcher.setLocalTime(time);
                        }
                        save(switcher);

                        network.setPointId(power.getId());
                        if(checkUpdate(network)){
                            network.setLocalTime(time);
                        }
                        save(network);

                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if (rxjavaCommitFlow.isFlowFinished()) {
                            if (listener != null) {
                                listener.onFinish();
                            }
                        } else if (rxjavaCommitFlow.isFlowBreaked()) {
                            if (listener != null) {
                                listener.onError(rxjavaCommitFlow.getMsg());
                            }
                        }
                    }
                }).subscribe();
    }


    /**
     * Saves a break point with its point and link; an unchanged record keeps its previous local
     * time.
     */
    public void cacheBreakPoint(final PowerPoint power, final PowerBreakPoint breakPoint, final PowerNetwork network, final OnSaveCallback listener) {

        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);
        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if (listener != null) {
                            listener.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        long time = System.currentTimeMillis();

                        if(checkUpdate(power)){
                            power.setLocalTime(time);
                        }
                        save(power);

                        breakPoint.setPointId(power.getId());
                        if(checkUpdate(breakPoint)){
                            breakPoint.setLocalTime(time);
                        }
                        save(breakPoint);

                        network.setPointId(power.getId());
                        if(checkUpdate(network)){
                            network.setLocalTime(time);
                        }
                        save(network);

                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if (rxjavaCommitFlow.isFlowFinished()) {
                            if (listener != null) {
                                listener.onFinish();
                            }
                        } else if (rxjavaCommitFlow.isFlowBreaked()) {
                            if (listener != null) {
                                listener.onError(rxjavaCommitFlow.getMsg());
                            }
                        }
                    }
                }).subscribe();
    }


    /**
     * Saves a bracket with its point and link under the same rule.
     */
    public void cacheBracket(final PowerPoint power, final PowerBracket bracket, final PowerNetwork network, final OnSaveCallback listener) {

        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);
        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if (listener != null) {
                            listener.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        long time = System.currentTimeMillis();

                        if(checkUpdate(power)){
                            power.setLocalTime(time);
                        }
                        save(power);

                        bracket.setPointId(power.getId());
                        if(checkUpdate(bracket)){
                            bracket.setLocalTime(time);
                        }
                        save(bracket);

                        network.setPointId(power.getId());
                        if(checkUpdate(network)){
                            network.setLocalTime(time);
                        }
                        save(network);

                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if (rxjavaCommitFlow.isFlowFinished()) {
                            if (listener != null) {
                                listener.onFinish();
                            }
                        } else if (rxjavaCommitFlow.isFlowBreaked()) {
                            if (listener != null) {
                                listener.onError(rxjavaCommitFlow.getMsg());
                            }
                        }
                    }
                }).subscribe();
    }


    /**
     * Saves a high-customer point record together with the point it stands on and its network
     * link.
     */
    public void cacheHighCustomerPoint(final PowerPoint power, final PowerHighCustomerPoint point, final PowerNetwork network, final OnSaveCallback listener) {

        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);
        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if (listener != null) {
                            listener.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        long time = System.currentTimeMillis();

                        if(checkUpdate(power)){
                            power.setLocalTime(time);
                        }
                        save(power);

                        point.setPointId(power.getId());
                        if(checkUpdate(point)){
                            point.setLocalTime(time);
                        }
                        save(point);

                        network.setPointId(power.getId());
                        if(checkUpdate(network)){
                            network.setLocalTime(time);
                        }
                        save(network);

                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if (rxjavaCommitFlow.isFlowFinished()) {
                            if (listener != null) {
                                listener.onFinish();
                            }
                        } else if (rxjavaCommitFlow.isFlowBreaked()) {
                            if (listener != null) {
                                listener.onError(rxjavaCommitFlow.getMsg());
                            }
                        }
                    }
                }).subscribe();
    }


    /**
     * Saves a high-customer station record together with its point and network link.
     */
    public void cacheHighCustomerStation(final PowerPoint power, final PowerHighCustomerStation cusPoint, final PowerNetwork network, final OnSaveCallback listener) {

        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        flow.setContext(context);
        Observable.just(flow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if (listener != null) {
                            listener.onProgressing();
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        long time = System.currentTimeMillis();

                        if(checkUpdate(power)){
                            power.setLocalTime(time);
                        }
                        save(power);

                        cusPoint.setPointId(power.getId());
                        if(checkUpdate(cusPoint)){
                            cusPoint.setLocalTime(time);
                        }
                        save(cusPoint);

                        network.setPointId(power.getId());
                        if(checkUpdate(network)){
                            network.setLocalTime(time);
                        }
                        save(network);

                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if (rxjavaCommitFlow.isFlowFinished()) {
                            if (listener != null) {
                                listener.onFinish();
                            }
                        } else if (rxjavaCommitFlow.isFlowBreaked()) {
                            if (listener != null) {
                                listener.onError(rxjavaCommitFlow.getMsg());
                            }
                        }
                    }
                }).subscribe();
    }


    /**
     * Saves a trans and its check items locally. A change to the trans or to any item restamps all
     * of them, and save(trans, items) replaces the stored items.
     */
    public void cacheTrans(PowerPoint point, PowerTrans trans, List<PowerCheckItem> checkItems, PowerNetwork network, OnSaveCallback onSaveCallback) {
        RxjavaCommitFlow rxjavaCommitFlow = new RxjavaCommitFlow();
        rxjavaCommitFlow.setContext(context);
        Observable.just(rxjavaCommitFlow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if (onSaveCallback != null) {
                            onSaveCallback.onProgressing();
                        }
                    }
                }).observeOn(Schedulers.io()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                long localTime = System.currentTimeMillis();
                if (checkUpdate(point)) {
                    point.setLocalTime(localTime);
                }
                PowerDataSource.this.save(point);

                trans.setPointId(point.getId());
                // checkItems has to be non-null, for the same reasons as the box item list in
                // cacheBox.
                if (checkUpdate(trans, checkItems)) {
                    trans.setLocalTime(localTime);
                    for (PowerCheckItem checkItem : checkItems) {
                        checkItem.setLocalTime(localTime);
                    }
                }
                PowerDataSource.this.save(trans, checkItems);

                network.setPointId(point.getId());
                if (checkUpdate(network)) {
                    network.setLocalTime(localTime);
                }
                PowerDataSource.this.save(network);

                rxjavaCommitFlow.setFlowFinished(true);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if (rxjavaCommitFlow.isFlowFinished()) {
                            if (onSaveCallback != null) {
                                onSaveCallback.onFinish();
                            }
                        } else if (rxjavaCommitFlow.isFlowBreaked()) {
                            if (onSaveCallback != null) {
                                onSaveCallback.onError(rxjavaCommitFlow.getMsg());
                            }
                        }
                    }
                }).subscribe();
    }


    /**
     * Saves a flaw with its point and network link under the same change-detection rule.
     */
    public void cacheFlaw(PowerPoint point, PowerFlaw flaw, PowerNetwork network, OnSaveCallback onSaveCallback) {
        RxjavaCommitFlow rxjavaCommitFlow = new RxjavaCommitFlow();
        rxjavaCommitFlow.setContext(context);
        Observable.just(rxjavaCommitFlow)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if (onSaveCallback != null) {
                            onSaveCallback.onProgressing();
                        }
                    }
                }).observeOn(Schedulers.io()).doOnNext(new Consumer<RxjavaCommitFlow>() {
            @Override
            public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                long localTime = System.currentTimeMillis();

                if (checkUpdate(point)) {
                    point.setLocalTime(localTime);
                }
                PowerDataSource.this.save(point);

                flaw.setPointId(point.getId());
                if (checkUpdate(flaw)) {
                    flaw.setLocalTime(localTime);
                }
                PowerDataSource.this.save(flaw);

                network.setPointId(point.getId());
                if (checkUpdate(network)) {
                    network.setLocalTime(localTime);
                }
                PowerDataSource.this.save(network);

                rxjavaCommitFlow.setFlowFinished(true);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow rxjavaCommitFlow) throws Exception {
                        if (rxjavaCommitFlow.isFlowFinished()) {
                            if (onSaveCallback != null) {
                                onSaveCallback.onFinish();
                            }
                        } else if (rxjavaCommitFlow.isFlowBreaked()) {
                            if (onSaveCallback != null) {
                                onSaveCallback.onError(rxjavaCommitFlow.getMsg());
                            }
                        }
                    }
                }).subscribe();
    }



    /**
     * Turns a local photo file name into a server address. The file is looked up under
     * GPSToolBox/site on external storage, and its MD5 is offered to the image server first; if
     * the server answers with an address, that one is used. Otherwise the file is sent as a
     * multipart upload. Returns the address, or null with a message set on the item.
     */
    private String uploadFileSync(String fileName, String company_id, StackItem stackItem) {
        String pathDir = Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/GPSToolBox/site";
        // fileName is relative to that directory: IMG_1.jpg resolves to GPSToolBox/site/IMG_1.jpg
        // under the external storage root.
        File file = new File(pathDir, fileName);
        if (!file.exists()) {
            stackItem.setBroken(false);
            stackItem.setMsg("照片文件丢失:" + fileName);
            return null;
        }
        // When the check answers with a non-empty uri, that address is returned and no file data
        // is sent.
        String md5 = AuthUtils.getFileMD5(file.getPath());
        try {
            CheckFileReq checkFileReq = new CheckFileReq();
            checkFileReq.setMd5(md5);
            Response<FileRespBody> response = ApiManager
                    .getInstance().getPowerImageServer().checkFileSync(checkFileReq.buildHttpBody()).execute();
            FileRespBody fileRespBody = response.body();
            if (fileRespBody == null) {
                stackItem.setBroken(true);
                stackItem.setMsg("网路异常，无法上传照片");
                return null;
            }

            // An empty uri from the check falls through to the upload below.
            String url = fileRespBody.getUri();
            if (!TextUtils.isEmpty(url)) {
                return url;
            }
        } catch (IOException e) {
            e.printStackTrace();
            Logger.w(e, "");
            stackItem.setBroken(true);
            stackItem.setMsg("网路异常，无法上传照片");
            return null;
        }

        try {
            //取出文件名字和后缀
            String name = fileName.substring(0, fileName.lastIndexOf("."));
            String postfix = fileName.substring(fileName.lastIndexOf("."));
            name = URLEncoder.encode(name, "utf-8");

            HighvoltageSettings settings = HighvoltageSettings.getInstance();
            // The user id and the user token from HighvoltageSettings go as plain-text parts, next
            // to the file name part.
            RequestBody token = RequestBody.create(MediaType.parse("text/plain"), settings.getUserId());
            RequestBody tokenKey = RequestBody.create(MediaType.parse("text/plain"), settings.getUserToken());
            RequestBody fileNamePart = RequestBody.create(MediaType.parse("text/plain"), name + postfix);

            // The file is streamed as application/octet-stream in the form field file, with the
            // encoded name as its file name.
            RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            MultipartBody.Part fileReq = MultipartBody.Part.createFormData("file",
                    name + postfix, fileBody);
            Response<FileRespBody> response = ApiManager
                    .getInstance().getPowerImageServer().uploadFileSync(token, tokenKey,
                            fileNamePart, fileReq)
                    .execute();
            FileRespBody fileRespBody = response.body();
            if (fileRespBody == null) {
                stackItem.setBroken(true);
                stackItem.setMsg("网路异常，无法上传照片");
                return null;
            }
            String url = fileRespBody.getUri();
            if (!TextUtils.isEmpty(url)) {
                return url;
            }
        } catch (IOException e) {
            e.printStackTrace();
            Logger.w(e, "");
        }
        // Both an IOException from the upload and an empty uri end here, marking the item broken
        // with the photo upload message.
        stackItem.setBroken(true);
        stackItem.setMsg("网路异常，无法上传照片");
        return null;
    }


    /**
     * Reports whether a point needs a new local time. It returns false for null and true for id 0,
     * which has never been stored. Otherwise it returns the negation of equals against the row
     * stored under the same id. Fields that the entity's equals ignores therefore never count as a
     * change.
     */
    public boolean checkUpdate(PowerPoint point) {
        Log.d("wgg", "checkUpdate()---> PowerPoint: " + JsonPrinter.printf(point));
        if (point == null) {
            return false;
        }
        if (point.getId() == 0) {
            return true;
        }
        PowerPoint temp = powerPointDao().selectById(point.getId());
        boolean b = point.equals(temp);
        if (!b) {
            Log.w("wgg", "checkUpdate()---> PowerPoint: "
                    + JsonPrinter.printf(point)
                    + "  <----> "
                    + JsonPrinter.printf(temp));
        }
        return !b;
    }

    /**
     * Same rule for changers: new means changed, otherwise equals against the stored changer
     * decides.
     */
    public boolean checkUpdate(PowerChanger point) {
        Log.d("wgg", "checkUpdate()---> PowerChanger: " + JsonPrinter.printf(point));
        if (point == null) {
            return false;
        }
        if (point.getId() == 0) {
            return true;
        }
        PowerChanger temp = powerChangerDao().selectById(point.getId());
        boolean b = point.equals(temp);
        if (!b) {
            Log.w("wgg", "checkUpdate()---> PowerChanger: "
                    + JsonPrinter.printf(point)
                    + "  <----> "
                    + JsonPrinter.printf(temp));
        }
        return !b;
    }

    /**
     * Same rule for distributors; a changed result logs both the given and the stored record.
     */
    public boolean checkUpdate(PowerDistributor point) {
        Log.d("wgg", "checkUpdate()---> PowerDistributor: " + JsonPrinter.printf(point));
        if (point == null) {
            return false;
        }
        if (point.getId() == 0) {
            return true;
        }
        PowerDistributor temp = powerDistributorDao().selectById(point.getId());
        boolean b = point.equals(temp);
        if (!b) {
            Log.w("wgg", "checkUpdate()---> PowerDistributor: "
                    + JsonPrinter.printf(point)
                    + "  <----> "
                    + JsonPrinter.printf(temp));
        }
        return !b;
    }

    /**
     * Same rule for ring distributors.
     */
    public boolean checkUpdate(PowerRingDistributor point) {
        Log.d("wgg", "checkUpdate()---> PowerRingDistributor: " + JsonPrinter.printf(point));
        if (point == null) {
            return false;
        }
        if (point.getId() == 0) {
            return true;
        }
        PowerRingDistributor temp = powerRingDistributorDao().selectById(point.getId());
        boolean b = point.equals(temp);
        if (!b) {
            Log.w("wgg", "checkUpdate()---> PowerRingDistributor: "
                    + JsonPrinter.printf(point)
                    + "  <----> "
                    + JsonPrinter.printf(temp));
        }
        return !b;
    }

    /**
     * Same rule for break points.
     */
    public boolean checkUpdate(PowerBreakPoint point) {
        Log.d("wgg", "checkUpdate()---> PowerBreakPoint: " + JsonPrinter.printf(point));
        if (point == null) {
            return false;
        }
        if (point.getId() == 0) {
            return true;
        }
        PowerBreakPoint temp = powerBreakPointDao().selectById(point.getId());
        boolean b = point.equals(temp);
        if (!b) {
            Log.w("wgg", "checkUpdate()---> PowerBreakPoint: "
                    + JsonPrinter.printf(point)
                    + "  <----> "
                    + JsonPrinter.printf(temp));
        }
        return !b;
    }

    /**
     * Same rule for brackets.
     */
    public boolean checkUpdate(PowerBracket point) {
        Log.d("wgg", "checkUpdate()---> PowerBracket: " + JsonPrinter.printf(point));
        if (point == null) {
            return false;
        }
        if (point.getId() == 0) {
            return true;
        }
        PowerBracket temp = powerBracketDao().selectById(point.getId());
        boolean b = point.equals(temp);
        if (!b) {
            Log.w("wgg", "checkUpdate()---> PowerBracket: "
                    + JsonPrinter.printf(point)
                    + "  <----> "
                    + JsonPrinter.printf(temp));
        }
        return !b;
    }

    /**
     * Same rule for high-customer points.
     */
    public boolean checkUpdate(PowerHighCustomerPoint point) {
        Log.d("wgg", "checkUpdate()---> PowerHighCustomerPoint: " + JsonPrinter.printf(point));
        if (point == null) {
            return false;
        }
        if (point.getId() == 0) {
            return true;
        }
        PowerHighCustomerPoint temp = powerHighCustomerPointDao().selectById(point.getId());
        boolean b = point.equals(temp);
        if (!b) {
            Log.w("wgg", "checkUpdate()---> PowerHighCustomerPoint: "
                    + JsonPrinter.printf(point)
                    + "  <----> "
                    + JsonPrinter.printf(temp));
        }
        return !b;
    }

    /**
     * Same rule for high-customer stations.
     */
    public boolean checkUpdate(PowerHighCustomerStation point) {
        Log.d("wgg", "checkUpdate()---> PowerHighCustomerStation: " + JsonPrinter.printf(point));
        if (point == null) {
            return false;
        }
        if (point.getId() == 0) {
            return true;
        }
        PowerHighCustomerStation temp = powerHighCustomerStationDao().selectById(point.getId());
        boolean b = point.equals(temp);
        if (!b) {
            Log.w("wgg", "checkUpdate()---> PowerHighCustomerStation: "
                    + JsonPrinter.printf(point)
                    + "  <----> "
                    + JsonPrinter.printf(temp));
        }
        return !b;
    }

    /**
     * Same rule for switchers.
     */
    public boolean checkUpdate(PowerSwitcher point) {
        Log.d("wgg", "checkUpdate()---> PowerSwitcher: " + JsonPrinter.printf(point));
        if (point == null) {
            return false;
        }
        if (point.getId() == 0) {
            return true;
        }
        PowerSwitcher temp = powerSwitcherDao().selectById(point.getId());
        boolean b = point.equals(temp);
        if (!b) {
            Log.w("wgg", "checkUpdate()---> PowerSwitcher: "
                    + JsonPrinter.printf(point)
                    + "  <----> "
                    + JsonPrinter.printf(temp));
        }
        return !b;
    }

    /**
     * A box counts as changed if it is new or differs from the stored box. It also counts as
     * changed if the item count differs, or if some item's row and column position is missing from
     * the stored items, or if the stored item in that position is not equal to it.
     */
    public boolean checkUpdate(PowerBox point, List<PowerBoxItem> causes) {
        Log.d("wgg", "checkUpdate()---> PowerBox: "
                + JsonPrinter.printf(point)
                + "    "
                + "List<PowerBoxItem> :"
                + JsonPrinter.printf(causes));
        if (point == null) {
            return false;
        }
        if (point.getId() == 0) {
            return true;
        }
        PowerBox temp = powerBoxDao().selectById(point.getId());
        boolean b = point.equals(temp);
        if (!b) {
            Log.w("wgg", "checkUpdate()---> PowerBox: "
                    + JsonPrinter.printf(point)
                    + "  <----> "
                    + JsonPrinter.printf(temp));
        }
        if (!b) {
            return true;
        }

        List<PowerBoxItem> causesTemp = powerBoxItemDao().selectByBoxId(point.getId());
        if (causes.size() != causesTemp.size()) {
            return true;
        }
        // Stored items are keyed by row and column joined with a dash. Row 1, column 23 gives 1-23
        // and row 12, column 3 gives 12-3, so the two stay distinct. If two stored items share a
        // cell, the map keeps only the later one.
        Map<String, PowerBoxItem> causesTempMap = new HashMap<>();
        for (PowerBoxItem item : causesTemp) {
            causesTempMap.put(item.getRowIndex() + "-" + item.getColIndex(), item);
        }

        for (PowerBoxItem item : causes) {
            PowerBoxItem itemTemp = causesTempMap.get(item.getRowIndex() + "-" + item.getColIndex());
            if (itemTemp == null) {
                return true;
            }
            if (!item.equals(itemTemp)) {
                return true;
            }
        }

        return false;
    }


    /**
     * Same rule for phy poles.
     */
    public boolean checkUpdate(PowerPhyPole point) {
        Log.d("wgg", "checkUpdate()---> PowerPhyPole: " + JsonPrinter.printf(point));
        if (point == null) {
            return false;
        }
        if (point.getId() == 0) {
            return true;
        }
        PowerPhyPole temp = powerPhyPoleDao().selectById(point.getId());
        boolean b = point.equals(temp);
        if (!b) {
            Log.w("wgg", "checkUpdate()---> PowerPhyPole: "
                    + JsonPrinter.printf(point)
                    + "  <----> "
                    + JsonPrinter.printf(temp));
        }
        return !b;
    }



    /**
     * Pictures are compared without regard to position: each local picture must equal some stored
     * picture. A stored picture can match more than once, so local [A, A] against stored [A, B]
     * counts as unchanged, because both local entries find A.
     */
    public boolean checkUpdate(PowerPole point, List<PowerPicture> pictures) {
        Log.d("wgg", "checkUpdate()---> PowerPole: "
                + JsonPrinter.printf(point)
                + "    "
                + "List<PowerPicture> :"
                + JsonPrinter.printf(pictures));
        if (point == null) {
            return false;
        }
        if (point.getId() == 0) {
            return true;
        }
        PowerPole temp = powerPoleDao().selectById(point.getId());
        boolean b = point.equals(temp);
        if (!b) {
            Log.w("wgg", "checkUpdate()---> PowerPole: "
                    + JsonPrinter.printf(point)
                    + "  <----> "
                    + JsonPrinter.printf(temp));
        }
        if (!b) {
            return true;
        }

        List<PowerPicture> picturesTemp = powerPictureDao().selectByPoleId(point.getId());

        // A different number of pictures counts as a change before any picture is compared.
        if (pictures.size() != picturesTemp.size()) {
            return true;
        }

        // an update is needed as soon as one picture has no equal stored picture
        boolean noNeedUpdate = true;
        for (PowerPicture picture1 : pictures) {
            noNeedUpdate = true;
            for (PowerPicture picture2 : picturesTemp) {
                if (picture1.equals(picture2)) {
                    noNeedUpdate = false;
                }
            }
            if (noNeedUpdate) {
                return true;
            }
        }
        return false;
    }



    /**
     * Same rule for network links.
     */
    public boolean checkUpdate(PowerNetwork network) {
        Log.d("wgg", "checkUpdate()---> PowerNetwork: " + JsonPrinter.printf(network));
        if (network == null) {
            return false;
        }
        if (network.getId() == 0) {
            return true;
        }
        PowerNetwork temp = powerNetworkDao().selectById(network.getId());
        boolean b = network.equals(temp);
        if (!b) {
            Log.w("wgg", "checkUpdate()---> PowerNetwork: "
                    + JsonPrinter.printf(network)
                    + "  <----> "
                    + JsonPrinter.printf(temp));
        }
        return !b;
    }


    /**
     * Check items are matched by id rather than by position. The list sizes must agree first; then
     * every local item needs a stored item with the same id that is equal to it.
     */
    public boolean checkUpdate(PowerTrans trans, List<PowerCheckItem> causes) {
        Log.d("wgg", "checkUpdate()---> PowerTrans: "
                + JsonPrinter.printf(trans)
                + "    "
                + "List<PowerCheckItem> :"
                + JsonPrinter.printf(causes));
        if (trans == null) {
            return false;
        }
        if (trans.getId() == 0) {
            return true;
        }
        PowerTrans temp = powerTransDao().selectById(trans.getId());
        boolean b = trans.equals(temp);
        if (!b) {
            Log.w("wgg", "checkUpdate()---> PowerTrans: "
                    + JsonPrinter.printf(trans)
                    + "  <----> "
                    + JsonPrinter.printf(temp));
        }
        if (!b) {
            return true;
        }

        List<PowerCheckItem> causesTemp = powerCheckDao().selectByTransId(trans.getId());
        if (causes.size() != causesTemp.size()) {
            return true;
        }
        Map<String, PowerCheckItem> causesTempMap = new HashMap<>();
        for (PowerCheckItem item : causesTemp) {
            causesTempMap.put(item.getId() + "", item);
        }

        for (PowerCheckItem item : causes) {
            PowerCheckItem itemTemp = causesTempMap.get(item.getId() + "");
            if (itemTemp == null) {
                return true;
            }
            if (!item.equals(itemTemp)) {
                return true;
            }
        }

        return false;
    }


    /**
     * Same rule for flaws.
     */
    public boolean checkUpdate(PowerFlaw flaw) {
        Log.d("wgg", "checkUpdate()---> PowerBreakPoint: " + JsonPrinter.printf(flaw));
        if (flaw == null) {
            return false;
        }
        if (flaw.getId() == 0) {
            return true;
        }
        PowerFlaw temp = powerFlawDao().selectById(flaw.getId());
        boolean b = flaw.equals(temp);
        if (!b) {
            Log.w("wgg", "checkUpdate()---> PowerBreakPoint: "
                    + JsonPrinter.printf(flaw)
                    + "  <----> "
                    + JsonPrinter.printf(temp));
        }
        return !b;
    }


    /**
     * Returns the first record waiting for upload, checking ten kinds in a fixed order: box,
     * changer, pole, distributor, break point, bracket, ring distributor, switcher, high-customer
     * point, high-customer station. Cloud mode switches each query to its ByCloud variant. Returns
     * null when nothing waits. The result is typed Object, so the caller has to test its class.
     */
    public Object pickOneWaitUpload() {
        HighvoltageSettings pref = HighvoltageSettings.getInstance();
        boolean cloudMode = pref.isPowerCloudMode();
        PowerBox powerBox;
        if (cloudMode) {
            powerBox = powerBoxDao().pickOneWaitUploadByCloud();
        } else {
            powerBox = powerBoxDao().pickOneWaitUpload();
        }
        if (powerBox != null) {
            return powerBox;
        }

        PowerChanger powerChanger;
        if (cloudMode) {
            powerChanger = powerChangerDao().pickOneWaitUploadByCloud();
        } else {
            powerChanger = powerChangerDao().pickOneWaitUpload();
        }
        if (powerChanger != null) {
            return powerChanger;
        }

        PowerPole powerPole;
        if (cloudMode) {
            powerPole = powerPoleDao().pickOneWaitUploadByCloud();
        } else {
            powerPole = powerPoleDao().pickOneWaitUpload();
        }
        if (powerPole != null) {
            return powerPole;
        }

        PowerDistributor powerDistributor;
        if (cloudMode) {
            powerDistributor = powerDistributorDao().pickOneWaitUploadByCloud();
        } else {
            powerDistributor = powerDistributorDao().pickOneWaitUpload();
        }
        if (powerDistributor != null) {
            return powerDistributor;
        }

        PowerBreakPoint powerBreakPoint;
        if (cloudMode) {
            powerBreakPoint = powerBreakPointDao().pickOneWaitUploadByCloud();
        } else {
            powerBreakPoint = powerBreakPointDao().pickOneWaitUpload();
        }
        if (powerBreakPoint != null) {
            return powerBreakPoint;
        }

        PowerBracket powerBracket;
        if (cloudMode) {
            powerBracket = powerBracketDao().pickOneWaitUploadByCloud();
        } else {
            powerBracket = powerBracketDao().pickOneWaitUpload();
        }
        if (powerBracket != null) {
            return powerBracket;
        }

        PowerRingDistributor powerRingDistributor;
        if (cloudMode) {
            powerRingDistributor = powerRingDistributorDao().pickOneWaitUploadByCloud();
        } else {
            powerRingDistributor = powerRingDistributorDao().pickOneWaitUpload();
        }
        if (powerRingDistributor != null) {
            return powerRingDistributor;
        }

        PowerSwitcher powerSwitcher;
        if (cloudMode) {
            powerSwitcher = powerSwitcherDao().pickOneWaitUploadByCloud();
        } else {
            powerSwitcher = powerSwitcherDao().pickOneWaitUpload();
        }
        if (powerSwitcher != null) {
            return powerSwitcher;
        }

        PowerHighCustomerPoint powerHighCustomerPoint;
        if (cloudMode) {
            powerHighCustomerPoint = powerHighCustomerPointDao().pickOneWaitUploadByCloud();
        } else {
            powerHighCustomerPoint = powerHighCustomerPointDao().pickOneWaitUpload();
        }
        if (powerHighCustomerPoint != null) {
            return powerHighCustomerPoint;
        }

        PowerHighCustomerStation powerHighCustomerStation;
        if (cloudMode) {
            powerHighCustomerStation = powerHighCustomerStationDao().pickOneWaitUploadByCloud();
        } else {
            powerHighCustomerStation = powerHighCustomerStationDao().pickOneWaitUpload();
        }
        if (powerHighCustomerStation != null) {
            return powerHighCustomerStation;
        }
        if (powerHighCustomerStation != null) {
            return powerHighCustomerStation;
        }

        return null;
    }


    /**
     * Maps a point to its device row by type. 1 is changer, 2 and 3 the pole table, 4 distributor,
     * 5 ring distributor, 6 switcher, 7 break point, 8 box and 9 bracket. 10 and 11 are the
     * high-customer point and station, 12 trans and 13 flaw. Null, an unsaved point with id 0, and
     * any other type return null.
     */
    public Object getPointEntity(PowerPoint powerPoint) {
        if (powerPoint == null || powerPoint.getId() == 0) {
            return null;
        }
        // Look up the device entity attached to the point by its type
        switch (powerPoint.getType()) {
            case 1:
                return powerChangerDao().selectByPointId(powerPoint.getId());
            case 2:
            case 3:
                return powerPoleDao().selectByPointId(powerPoint.getId());
            case 4:
                return powerDistributorDao().selectByPointId(powerPoint.getId());
            case 5:
                return powerRingDistributorDao().selectByPointId(powerPoint.getId());
            case 6:
                return powerSwitcherDao().selectByPointId(powerPoint.getId());
            case 7:
                return powerBreakPointDao().selectByPointId(powerPoint.getId());
            case 8:
                return powerBoxDao().selectByPointId(powerPoint.getId());
            case 9:
                return powerBracketDao().selectByPointId(powerPoint.getId());
            case 10:
                return powerHighCustomerPointDao().selectByPointId(powerPoint.getId());
            case 11:
                return powerHighCustomerStationDao().selectByPointId(powerPoint.getId());
            case 12:
                return powerTransDao().selectByPointId(powerPoint.getId());
            case 13:
                return powerFlawDao().selectByPointId(powerPoint.getId());
            default:
                return null;
        }
    }


    /**
     * Upsert: the row is inserted when hasKey reports fewer than one match for the id, and the id
     * the insert returns is written back to the object; otherwise the row is updated. Like every
     * save and move, it is synchronized on the instance, so these read-then-write pairs do not
     * interleave with each other.
     */
    public synchronized void save(PowerAssetsOwner powerAssetsOwner) {
        if (powerAssetsOwner == null) {
            return;
        }
        if (powerAssetsOwnerDao().hasKey(powerAssetsOwner.getId()) < 1) {
            powerAssetsOwner.setId(powerAssetsOwnerDao().insert(powerAssetsOwner));
        } else {
            powerAssetsOwnerDao().update(powerAssetsOwner);
        }
    }


    /**
     * Upsert for a picture. Its pole id has to be set by the caller; save(pole, pictures) does
     * that for each picture.
     */
    public synchronized void save(PowerPicture powerPicture) {
        if (powerPicture == null) {
            return;
        }
        if (powerPictureDao().hasKey(powerPicture.getId()) < 1) {
            powerPicture.setId(powerPictureDao().insert(powerPicture));
        } else {
            powerPictureDao().update(powerPicture);
        }
    }


    /**
     * Upsert for a line, used after a line upload with the server's id already on the object.
     */
    public synchronized void save(PowerLine powerLine) {
        if (powerLine == null) {
            return;
        }
        if (powerLineDao().hasKey(powerLine.getId()) < 1) {
            powerLine.setId(powerLineDao().insert(powerLine));
        } else {
            powerLineDao().update(powerLine);
        }
    }


    /**
     * Upsert for a network link.
     */
    public synchronized void save(PowerNetwork powerNetwork) {
        if (powerNetwork == null) {
            return;
        }
        if (powerNetworkDao().hasKey(powerNetwork.getId()) < 1) {
            powerNetwork.setId(powerNetworkDao().insert(powerNetwork));
        } else {
            powerNetworkDao().update(powerNetwork);
        }
    }


    /**
     * Collapses all links of a point into one. It reads them, deletes them, and re-saves the first
     * one, or a new link when there were none, with the given line and super ids and the current
     * time. The reused link keeps its old id; its row was just deleted, so save inserts it again.
     */
    public synchronized void saveNetwork(long lineId, long pointId, long superLineId, long superPointId) {

        List<PowerNetwork> networkList = powerNetworkDao().selectByPointId(pointId);
        powerNetworkDao().deleteByPointId(pointId);
        PowerNetwork network = null;
        try {
            // get(0) on an empty list throws; the catch turns that into the no-link case.
            network = networkList.get(0);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.w(e, "");
        }
        if (network == null) {
            network = new PowerNetwork();
        }

        network.setLineId(lineId);
        network.setPointId(pointId);
        network.setSuperLineId(superLineId);
        network.setSuperPointId(superPointId);
        network.setLocalTime(System.currentTimeMillis());

        save(network);
    }


    /**
     * Upsert for a running pole alone, leaving its pictures as stored.
     */
    public synchronized void save(PowerPole powerPole) {
        if (powerPole == null) {
            return;
        }
        if (powerPoleDao().hasKey(powerPole.getId()) < 1) {
            powerPole.setId(powerPoleDao().insert(powerPole));
        } else {
            powerPoleDao().update(powerPole);
        }
    }


    /**
     * Saves the pole first, so a new pole has its id. Then it deletes every stored picture of that
     * pole and saves each given picture under the pole's id. Passing null or an empty list leaves
     * the pole with no pictures. Given pictures are inserted again even if they had ids, because
     * their rows were just deleted.
     */
    public synchronized void save(PowerPole powerPole, List<PowerPicture> powerPictures) {
        if (powerPole == null) {
            return;
        }
        save(powerPole);
        powerPictureDao().deleteByPoleId(powerPole.getId());
        if (powerPictures != null) {
            for (PowerPicture pp : powerPictures) {
                pp.setPoleId(powerPole.getId());
                save(pp);
            }
        }
    }


    /**
     * Upsert for a phy pole.
     */
    public synchronized void save(PowerPhyPole powerPhyPole) {
        if (powerPhyPole == null) {
            return;
        }
        if (powerPhyPoleDao().hasKey(powerPhyPole.getId()) < 1) {
            powerPhyPole.setId(powerPhyPoleDao().insert(powerPhyPole));
        } else {
            powerPhyPoleDao().update(powerPhyPole);
        }
    }


    /**
     * Upsert for a distributor.
     */
    public synchronized void save(PowerDistributor powerDistributor) {
        if (powerDistributor == null) {
            return;
        }
        if (powerDistributorDao().hasKey(powerDistributor.getId()) < 1) {
            powerDistributor.setId(powerDistributorDao().insert(powerDistributor));
        } else {
            powerDistributorDao().update(powerDistributor);
        }
    }


    public synchronized void save(PowerRingDistributor powerRingDistributor) {
        if (powerRingDistributor == null) {
            return;
        }
        if (powerRingDistributorDao().hasKey(powerRingDistributor.getId()) < 1) {
            powerRingDistributor.setId(powerRingDistributorDao().insert(powerRingDistributor));
        } else {
            powerRingDistributorDao().update(powerRingDistributor);
        }
    }


    public synchronized void save(PowerSwitcher powerSwitcher) {
        if (powerSwitcher == null) {
            return;
        }
        if (powerSwitcherDao().hasKey(powerSwitcher.getId()) < 1) {
            powerSwitcher.setId(powerSwitcherDao().insert(powerSwitcher));
        } else {
            powerSwitcherDao().update(powerSwitcher);
        }
    }


    public synchronized void save(PowerBreakPoint powerBreakPoint) {
        if (powerBreakPoint == null) {
            return;
        }
        if (powerBreakPointDao().hasKey(powerBreakPoint.getId()) < 1) {
            powerBreakPoint.setId(powerBreakPointDao().insert(powerBreakPoint));
        } else {
            powerBreakPointDao().update(powerBreakPoint);
        }
    }


    public synchronized void save(PowerBracket powerBracket) {
        if (powerBracket == null) {
            return;
        }
        if (powerBracketDao().hasKey(powerBracket.getId()) < 1) {
            powerBracket.setId(powerBracketDao().insert(powerBracket));
        } else {
            powerBracketDao().update(powerBracket);
        }
    }


    /**
     * Upsert for a point; a new point's id comes from the insert, which callers then copy into the
     * records that refer to it.
     */
    public synchronized void save(PowerPoint powerPoint) {
        if (powerPoint == null) {
            return;
        }
        if (powerPointDao().hasKey(powerPoint.getId()) < 1) {
            long id = powerPoint.getId();
            powerPoint.setId(powerPointDao().insert(powerPoint));
        } else {
            powerPointDao().update(powerPoint);
        }
    }


    public synchronized void save(PowerChanger powerChanger) {
        if (powerChanger == null) {
            return;
        }
        if (powerChangerDao().hasKey(powerChanger.getId()) < 1) {
            powerChanger.setId(powerChangerDao().insert(powerChanger));
        } else {
            powerChangerDao().update(powerChanger);
        }
    }


    /**
     * Same pattern as the pole and its pictures: the box is saved, its stored items are deleted,
     * and each given item is saved under the box's id.
     */
    public synchronized void save(PowerBox powerBox, List<PowerBoxItem> powerBoxItems) {
        if (powerBox == null) {
            return;
        }
        save(powerBox);
        powerBoxItemDao().deleteByBoxId(powerBox.getId());
        if (powerBoxItems != null) {
            for (PowerBoxItem bi : powerBoxItems) {
                bi.setBoxId(powerBox.getId());
                save(bi);
            }
        }
    }


    /**
     * Upsert for a box alone, leaving its items as stored.
     */
    public synchronized void save(PowerBox powerBox) {
        if (powerBox == null) {
            return;
        }
        if (powerBoxDao().hasKey(powerBox.getId()) < 1) {
            powerBox.setId(powerBoxDao().insert(powerBox));
        } else {
            powerBoxDao().update(powerBox);
        }
    }


    public synchronized void save(PowerBoxItem powerBoxItem) {
        if (powerBoxItem == null) {
            return;
        }
        if (powerBoxItemDao().hasKey(powerBoxItem.getId()) < 1) {
            powerBoxItem.setId(powerBoxItemDao().insert(powerBoxItem));
        } else {
            powerBoxItemDao().update(powerBoxItem);
        }
    }


    /**
     * Upsert for a customer row.
     */
    public synchronized void save(PowerCustomer powerCustomer) {
        if (powerCustomer == null) {
            return;
        }
        if (powerCustomerDao().hasKey(powerCustomer.getId()) < 1) {
            powerCustomer.setId(powerCustomerDao().insert(powerCustomer));
        } else {
            powerCustomerDao().update(powerCustomer);
        }
    }


    public synchronized void save(PowerHighCustomerPoint powerHighCustomerPoint) {
        if (powerHighCustomerPoint == null) {
            return;
        }
        if (powerHighCustomerPointDao().hasKey(powerHighCustomerPoint.getId()) < 1) {
            powerHighCustomerPoint.setId(powerHighCustomerPointDao().insert(powerHighCustomerPoint));
        } else {
            powerHighCustomerPointDao().update(powerHighCustomerPoint);
        }
    }


    public synchronized void save(PowerHighCustomerStation powerHighCustomerStation) {
        if (powerHighCustomerStation == null) {
            return;
        }
        if (powerHighCustomerStationDao().hasKey(powerHighCustomerStation.getId()) < 1) {
            powerHighCustomerStation.setId(powerHighCustomerStationDao().insert(powerHighCustomerStation));
        } else {
            powerHighCustomerStationDao().update(powerHighCustomerStation);
        }
    }


    public synchronized void save(PowerTrans powerTrans) {
        if (powerTrans == null) {
            return;
        }
        if (powerTransDao().hasKey(powerTrans.getId()) < 1) {
            powerTrans.setId(powerTransDao().insert(powerTrans));
        } else {
            powerTransDao().update(powerTrans);
        }
    }


    /**
     * Saves the trans, deletes its stored check items, and saves each given item under the trans
     * id; a null list leaves it with none.
     */
    public synchronized void save(PowerTrans powerTrans, List<PowerCheckItem> powerCheckItems) {
        if (powerTrans == null) {
            return;
        }
        save(powerTrans);
        powerCheckDao().deleteByTransId(powerTrans.getId());
        if (powerCheckItems != null) {
            for (PowerCheckItem ci : powerCheckItems) {
                ci.setTransId(powerTrans.getId());
                save(ci);
            }
        }
    }


    public synchronized void save(PowerCheckItem powerCheckItem) {
        if (powerCheckItem == null) {
            return;
        }
        if (powerCheckDao().hasKey(powerCheckItem.getId()) < 1) {
            powerCheckItem.setId(powerCheckDao().insert(powerCheckItem));
        } else {
            powerCheckDao().update(powerCheckItem);
        }
    }


    public synchronized void save(PowerFlaw powerFlaw) {
        if (powerFlaw == null) {
            return;
        }
        if (powerFlawDao().hasKey(powerFlaw.getId()) < 1) {
            powerFlaw.setId(powerFlawDao().insert(powerFlaw));
        } else {
            powerFlawDao().update(powerFlaw);
        }
    }


    public PowerCustomer getCustomerById(long crisCode) {
        return powerCustomerDao().selectById(crisCode);
    }


    public PowerPoint getPointById(long id) {
        return powerPointDao().selectById(id);
    }


    public List<PowerPoint> getPoints() {
        return powerPointDao().selectAll();
    }


    public List<PowerPoint> getPointsVisible() {
        return powerPointDao().selectAllVisible();
    }


    public PowerChanger getChangerByPointId(long p) {
        return powerChangerDao().selectByPointId(p);
    }


    public PowerLine getLineByNumber(String lgcode) {
        return powerLineDao().selectByNumber(lgcode);
    }


    /**
     * Removes only the point row; links and device rows that refer to the point are left.
     */
    protected synchronized void delete(PowerPoint powerPoint) {
        powerPointDao().deleteById(powerPoint.getId());
    }


    /**
     * Deletes the pole's point, the links at that point and the pole itself. The phy pole goes too
     * once no pole refers to it, so two running poles on one phy pole keep it until the second is
     * deleted.
     */
    public synchronized void delete(PowerPole powerPole) {
        powerPointDao().deleteById(powerPole.getPointId());
        powerNetworkDao().deleteByPointId(powerPole.getPointId());
        powerPoleDao().deleteById(powerPole.getId());
        List<PowerPole> powerPoles = powerPoleDao().selectByPhyPoleId(powerPole.getPhyPoleId());
        if (powerPoles.isEmpty()) {
            powerPhyPoleDao().deleteById(powerPole.getPhyPoleId());
        }
    }


    /**
     * Deletes the box's point, the links at that point, the box and all of its items.
     */
    public synchronized void delete(PowerBox powerBox) {
        powerPointDao().deleteById(powerBox.getPointId());
        powerNetworkDao().deleteByPointId(powerBox.getPointId());
        powerBoxDao().deleteById(powerBox.getId());
        powerBoxItemDao().deleteByBoxId(powerBox.getId());
    }


    /**
     * Deletes the changer's point, the links at that point and the changer row; the device deletes
     * below follow the same three steps.
     */
    public synchronized void delete(PowerChanger powerChanger) {
        powerPointDao().deleteById(powerChanger.getPointId());
        powerNetworkDao().deleteByPointId(powerChanger.getPointId());
        powerChangerDao().deleteById(powerChanger.getId());
    }


    public synchronized void delete(PowerDistributor powerDistributor) {
        powerPointDao().deleteById(powerDistributor.getPointId());
        powerNetworkDao().deleteByPointId(powerDistributor.getPointId());
        powerDistributorDao().deleteById(powerDistributor.getId());
    }


    public synchronized void delete(PowerRingDistributor powerRingDistributor) {
        powerPointDao().deleteById(powerRingDistributor.getPointId());
        powerNetworkDao().deleteByPointId(powerRingDistributor.getPointId());
        powerRingDistributorDao().deleteById(powerRingDistributor.getId());
    }


    public synchronized void delete(PowerSwitcher powerSwitcher) {
        powerPointDao().deleteById(powerSwitcher.getPointId());
        powerNetworkDao().deleteByPointId(powerSwitcher.getPointId());
        powerSwitcherDao().deleteById(powerSwitcher.getId());
    }


    public synchronized void delete(PowerBreakPoint powerBreakPoint) {
        powerPointDao().deleteById(powerBreakPoint.getPointId());
        powerNetworkDao().deleteByPointId(powerBreakPoint.getPointId());
        powerBreakPointDao().deleteById(powerBreakPoint.getId());
    }


    public synchronized void delete(PowerBracket powerBracket) {
        powerPointDao().deleteById(powerBracket.getPointId());
        powerNetworkDao().deleteByPointId(powerBracket.getPointId());
        powerBracketDao().deleteById(powerBracket.getId());
    }


    public synchronized void delete(PowerHighCustomerPoint powerHighCustomerPoint) {
        powerPointDao().deleteById(powerHighCustomerPoint.getPointId());
        powerNetworkDao().deleteByPointId(powerHighCustomerPoint.getPointId());
        powerHighCustomerPointDao().deleteById(powerHighCustomerPoint.getId());
    }


    public synchronized void delete(PowerHighCustomerStation powerHighCustomerStation) {
        powerPointDao().deleteById(powerHighCustomerStation.getPointId());
        powerNetworkDao().deleteByPointId(powerHighCustomerStation.getPointId());
        powerHighCustomerStationDao().deleteById(powerHighCustomerStation.getId());
    }


    /**
     * Also removes the check items stored under the trans id.
     */
    public synchronized void delete(PowerTrans powerTrans) {
        powerPointDao().deleteById(powerTrans.getPointId());
        powerNetworkDao().deleteByPointId(powerTrans.getPointId());
        powerTransDao().deleteById(powerTrans.getId());
        powerCheckDao().deleteByTransId(powerTrans.getId());
    }


    public synchronized void delete(PowerFlaw powerFlaw) {
        powerPointDao().deleteById(powerFlaw.getPointId());
        powerNetworkDao().deleteByPointId(powerFlaw.getPointId());
        powerFlawDao().deleteById(powerFlaw.getId());
    }


    /**
     * Deletes every device reached through the line's links, then each of those links by id, then
     * the line itself. Each device delete also removes its point and the links that
     * deleteByPointId matches for it. A link whose point row is missing makes getType throw and
     * stops the deletion partway.
     */
    public synchronized void deleteLineWithAll(PowerLine powerLine) {
        List<PowerNetwork> powerNetworks = getInstance(context).powerNetworkDao().selectByLineId(powerLine.getId());
        for (PowerNetwork net : powerNetworks) {
            PowerPoint powerPoint = getInstance(context).powerPointDao().selectById(net.getPointId());

            // Types 2 and 3 both resolve through the pole table; types outside the cases, 13
            // included, delete nothing but the link.
            switch (powerPoint.getType()) {
                case 1:
                    PowerChanger powerChanger = powerChangerDao().selectByPointId(powerPoint.getId());
                    if (powerChanger != null) {
                        getInstance(context).delete(powerChanger);
                    }
                    break;
                case 2:
                case 3:
                    PowerPole powerPole = powerPoleDao().selectByPointId(powerPoint.getId());
                    if (powerPole != null) {
                        getInstance(context).delete(powerPole);
                    }
                    break;
                case 4:
                    PowerDistributor powerDistributor = powerDistributorDao().selectByPointId(powerPoint.getId());
                    if (powerDistributor != null) {
                        getInstance(context).delete(powerDistributor);
                    }
                    break;
                case 5:
                    PowerRingDistributor powerRingDistributor = powerRingDistributorDao().selectByPointId(powerPoint.getId());
                    if (powerRingDistributor != null) {
                        getInstance(context).delete(powerRingDistributor);
                    }
                    break;
                case 6:
                    PowerSwitcher powerSwitcher = powerSwitcherDao().selectByPointId(powerPoint.getId());
                    if (powerSwitcher != null) {
                        getInstance(context).delete(powerSwitcher);
                    }
                    break;
                case 7:
                    PowerBreakPoint powerBreakPoint = powerBreakPointDao().selectByPointId(powerPoint.getId());
                    if (powerBreakPoint != null) {
                        getInstance(context).delete(powerBreakPoint);
                    }
                    break;
                case 8:
                    PowerBox powerBox = powerBoxDao().selectByPointId(powerPoint.getId());
                    if (powerBox != null) {
                        getInstance(context).delete(powerBox);
                    }
                    break;
                case 9:
                    PowerBracket powerBracket = powerBracketDao().selectByPointId(powerPoint.getId());
                    if (powerBracket != null) {
                        getInstance(context).delete(powerBracket);
                    }
                    break;
                case 10:
                    PowerHighCustomerPoint powerHighCustomerPoint = powerHighCustomerPointDao().selectByPointId(powerPoint.getId());
                    if (powerHighCustomerPoint != null) {
                        getInstance(context).delete(powerHighCustomerPoint);
                    }
                    break;
                case 11:
                    PowerHighCustomerStation powerHighCustomerStation = powerHighCustomerStationDao().selectByPointId(powerPoint.getId());
                    if (powerHighCustomerStation != null) {
                        getInstance(context).delete(powerHighCustomerStation);
                    }
                    break;
                case 12:
                    PowerTrans powerTrans = powerTransDao().selectByPointId(powerPoint.getId());
                    if (powerTrans != null) {
                        getInstance(context).delete(powerTrans);
                    }
                    break;
                default:
                    break;
            }

            // The link is deleted by id even after a device delete, so links whose point has no
            // device row are removed as well.
            getInstance(context).powerNetworkDao().deleteById(net.getId());
        }

        // The line row goes last, after all its links have been handled.
        getInstance(context).powerLineDao().deleteById(powerLine.getId());
    }


    /**
     * Moves a point to a fresh id, max id + 1; the id reconciliation uses this to clear an id the
     * server has given to another record.
     */
    public synchronized void move(PowerPoint powerPoint) {
        if (powerPoint == null) {
            return;
        }
        move(powerPoint, 0L);
    }


    public synchronized void move(PowerLine powerLine) {
        if (powerLine == null) {
            return;
        }
        move(powerLine, 0L);
    }


    public synchronized void move(PowerCustomer powerCustomer) {
    }


    public synchronized void move(PowerAssetsOwner powerAssetsOwner) {
    }


    /**
     * Renumbers a line; a newId of 0 means max id + 1, so with a largest id of 30 the line becomes
     * 31. If updateId changes no row, nothing else happens. Otherwise the object takes the new id,
     * and every network link's line id and super line id follow.
     */
    public synchronized void move(PowerLine powerLine, long newId) {
        if (powerLine == null || powerLine.getId() == 0) {
            Log.d(TAG, "move moveItem == null || moveItem.getId() == 0 ");
            return;
        }
        PowerLineDao powerLineDao = powerLineDao();
        long oldId = powerLine.getId();
        if (newId == 0) {
            newId = powerLineDao.maxId() + 1;
        }
        int updateId = powerLineDao.updateId(oldId, newId);
        Log.d(TAG, "move updateId oldId = " + oldId + " dstId = " + newId + " rows = " + updateId);

        if (updateId < 1) {
            return;
        }
        powerLine.setId(newId);

        PowerNetworkDao powerNetworkDao = powerNetworkDao();
        int updateLineIdRows = powerNetworkDao.updateAllLineId(oldId, powerLine.getId());
        int updateSuperLineIdRows = powerNetworkDao.updateAllSuperLineId(oldId, powerLine.getId());

        Log.d(TAG, "move update power network updateLineIdRows = " + updateLineIdRows + " updateSuperLineIdRows = " + updateSuperLineIdRows);
        Log.d(TAG, "move PowerLine end ");
    }


    /**
     * DAO accessors implemented by Room's generated subclass; each returns the DAO bound to this
     * database.
     */
    abstract public PowerChangerDao powerChangerDao();

    abstract public PowerPhyPoleDao powerPhyPoleDao();

    abstract public PowerPoleDao powerPoleDao();

    abstract public PowerPictureDao powerPictureDao();

    abstract public PowerDistributorDao powerDistributorDao();

    abstract public PowerRingDistributorDao powerRingDistributorDao();

    abstract public PowerBoxItemDao powerBoxItemDao();

    abstract public PowerBoxDao powerBoxDao();

    abstract public PowerSwitcherDao powerSwitcherDao();

    abstract public PowerBracketDao powerBracketDao();

    abstract public PowerBreakPointDao powerBreakPointDao();

    abstract public PowerHighCustomerPointDao powerHighCustomerPointDao();

    abstract public PowerHighCustomerStationDao powerHighCustomerStationDao();

    abstract public PowerCustomerDao powerCustomerDao();

    abstract public PowerLineDao powerLineDao();

    abstract public PowerNetworkDao powerNetworkDao();

    abstract public PowerPointDao powerPointDao();

    abstract public PowerAssetsOwnerDao powerAssetsOwnerDao();

    abstract public PowerCheckDao powerCheckDao();

    abstract public PowerTransDao powerTransDao();

    abstract public PowerFlawDao powerFlawDao();


    /**
     * Renumbers a point and what refers to it. With newId 0 the target is max id + 1, e.g. 58 when
     * the largest id is 57. A thrown exception or zero changed rows leaves everything as it was,
     * the object's id included. Otherwise one device table, all links naming the point as point or
     * super point, and flaws naming it as device point are rewritten, and anything left under the
     * old id is deleted last.
     */
    public synchronized void move(PowerPoint p,long newId){
        if(p==null || p.getId()==0)return;
        long orid = p.getId();
        int r=0;
        if(newId==0)newId = powerPointDao().maxId() + 1;
        try {
            r = powerPointDao().updateId(orid,newId);
        }catch (Exception e){
            e.printStackTrace();
            Logger.w(e,"");
            return;
        }
        if(r<1)return;
        p.setId(newId);

        // the point type decides which table references the point
        switch (p.getType()){
            // Types outside 1 to 13 have no type table to update; only the network references
            // below are moved.
            case 1:
                powerChangerDao().updatePointId(orid,p.getId());
                break;
            case 2:
                powerPhyPoleDao().updatePointId(orid,p.getId());
                break;
            case 3:
                powerPoleDao().updatePointId(orid,p.getId());
                break;
            case 4:
                powerDistributorDao().updatePointId(orid,p.getId());
                break;
            case 5:
                powerRingDistributorDao().updatePointId(orid,p.getId());
                break;
            case 6:
                powerSwitcherDao().updatePointId(orid, p.getId());
                break;
            case 7:
                powerBreakPointDao().updatePointId(orid, p.getId());
                break;
            case 8:
                powerBoxDao().updatePointId(orid, p.getId());
                break;
            case 9:
                powerBracketDao().updatePointId(orid, p.getId());
                break;
            case 10:
                powerHighCustomerPointDao().updatePointId(orid, p.getId());
                break;
            case 11:
                powerHighCustomerStationDao().updatePointId(orid, p.getId());
                break;
            case 12:
                powerTransDao().updatePointId(orid, p.getId());
                break;
            case 13:
                powerFlawDao().updatePointId(orid, p.getId());
                break;
        }

        powerNetworkDao().updateAllPointId(orid,p.getId());
        powerNetworkDao().updateAllSuperPointId(orid,p.getId());
        // A flaw names the device it was found on by that device's point id.
        powerFlawDao().updateDevicePointId(orid,p.getId());
        powerPointDao().deleteById(orid);
    }


    /**
     * Moves a link to max id + 1.
     */
    public synchronized void move(PowerNetwork p){
        if(p==null)return;
        move(p,0);
    }

    /**
     * Renumbers the link row only; nothing else is rewritten. The stack's fixNetworkId calls in
     * runStack update the items that still hold the old id.
     */
    public synchronized void move(PowerNetwork p,long newId){
        if(p==null || p.getId()==0)return;
        long orid = p.getId();
        int r=0;
        if(newId==0)newId = powerNetworkDao().maxId() + 1;
        try {
            r = powerNetworkDao().updateId(orid,newId);
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        if(r<1)return;
        p.setId(newId);
    }


    public synchronized void move(PowerChanger p){
        if(p==null)return;
        move(p,0);
    }

    /**
     * Renumbers the changer row only; no other table is rewritten here.
     */
    public synchronized void move(PowerChanger p,long newId){
        if(p==null || p.getId()==0)return;
        long orid = p.getId();
        int r=0;
        if(newId==0)newId = powerChangerDao().maxId() + 1;
        try {
            r = powerChangerDao().updateId(orid,newId);
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        if(r<1)return;
        p.setId(newId);
    }


    public synchronized void move(PowerPole p){
        if(p==null)return;
        move(p,0);
    }

    /**
     * Renumbers a pole, and its pictures take the new pole id so they stay attached.
     */
    public synchronized void move(PowerPole p,long newId){
        if(p==null || p.getId()==0)return;
        long orid = p.getId();
        int r=0;
        if(newId==0)newId = powerPoleDao().maxId() + 1;
        try {
            r = powerPoleDao().updateId(orid,newId);
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        if(r<1)return;
        p.setId(newId);
        powerPictureDao().updatePoleId(orid,p.getId());
    }


    public synchronized void move(PowerPicture p){
        if(p==null)return;
        move(p,0);
    }

    /**
     * Renumbers a picture row only.
     */
    public synchronized void move(PowerPicture p,long newId){
        if(p==null || p.getId()==0)return;
        long orid = p.getId();
        int r=0;
        if(newId==0)newId = powerPictureDao().maxId() + 1;
        try {
            r = powerPictureDao().updateId(orid,newId);
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        if(r<1)return;
        p.setId(newId);
    }


    public synchronized void move(PowerPhyPole p){
        if(p==null)return;
        move(p,0);
    }

    /**
     * Renumbers a phy pole, and every pole that refers to it takes the new phy pole id.
     */
    public synchronized void move(PowerPhyPole p,long newId){
        if(p==null || p.getId()==0)return;
        long orid = p.getId();
        int r=0;
        if(newId==0)newId = powerPhyPoleDao().maxId() + 1;
        try {
            r = powerPhyPoleDao().updateId(orid,newId);
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        if(r<1)return;
        p.setId(newId);
        powerPoleDao().updatePhyPoleId(orid,p.getId());
    }


    public synchronized void move(PowerDistributor p){
        if(p==null)return;
        move(p,0);
    }

    /**
     * Renumbers a distributor row only.
     */
    public synchronized void move(PowerDistributor p,long newId){
        if(p==null || p.getId()==0)return;
        long orid = p.getId();
        int r=0;
        if(newId==0)newId = powerDistributorDao().maxId() + 1;
        try {
            r = powerDistributorDao().updateId(orid,newId);
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        if(r<1)return;
        p.setId(newId);
    }


    public synchronized void move(PowerRingDistributor p){
        if(p==null)return;
        move(p,0);
    }

    /**
     * Renumbers a ring distributor row only.
     */
    public synchronized void move(PowerRingDistributor p,long newId){
        if(p==null || p.getId()==0)return;
        long orid = p.getId();
        int r=0;
        if(newId==0)newId = powerRingDistributorDao().maxId() + 1;
        try {
            r = powerRingDistributorDao().updateId(orid,newId);
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        if(r<1)return;
        p.setId(newId);
    }


    public synchronized void move(PowerSwitcher p){
        if(p==null)return;
        move(p,0);
    }

    /**
     * Renumbers a switcher row only.
     */
    public synchronized void move(PowerSwitcher p,long newId){
        if(p==null || p.getId()==0)return;
        long orid = p.getId();
        int r=0;
        if(newId==0)newId = powerSwitcherDao().maxId() + 1;
        try {
            r = powerSwitcherDao().updateId(orid,newId);
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        if(r<1)return;
        p.setId(newId);
    }


    public synchronized void move(PowerBreakPoint p){
        if(p==null)return;
        move(p,0);
    }

    /**
     * Renumbers a break point row only.
     */
    public synchronized void move(PowerBreakPoint p,long newId){
        if(p==null || p.getId()==0)return;
        long orid = p.getId();
        int r=0;
        if(newId==0)newId = powerBreakPointDao().maxId() + 1;
        try {
            r = powerBreakPointDao().updateId(orid,newId);
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        if(r<1)return;
        p.setId(newId);
    }


    public synchronized void move(PowerBracket p){
        if(p==null)return;
        move(p,0);
    }

    /**
     * Renumbers a bracket row only.
     */
    public synchronized void move(PowerBracket p,long newId){
        if(p==null || p.getId()==0)return;
        long orid = p.getId();
        int r=0;
        if(newId==0)newId = powerBracketDao().maxId() + 1;
        try {
            r = powerBracketDao().updateId(orid,newId);
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        if(r<1)return;
        p.setId(newId);
    }


    public synchronized void move(PowerBox p){
        if(p==null)return;
        move(p,0);
    }

    /**
     * Renumbers a box, and its items take the new box id.
     */
    public synchronized void move(PowerBox p,long newId){
        if(p==null || p.getId()==0)return;
        long orid = p.getId();
        int r=0;
        if(newId==0)newId = powerBoxDao().maxId() + 1;
        try {
            r = powerBoxDao().updateId(orid,newId);
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        if(r<1)return;
        p.setId(newId);
        powerBoxItemDao().updateBoxId(orid,p.getId());
    }


    public synchronized void move(PowerBoxItem p){
        if(p==null)return;
        move(p,0);
    }

    /**
     * Renumbers a box item row only; runStack for boxes uses this to clear an id that the server
     * returns for an item.
     */
    public synchronized void move(PowerBoxItem p,long newId){
        if(p==null || p.getId()==0)return;
        long orid = p.getId();
        int r=0;
        if(newId==0)newId = powerBoxItemDao().maxId() + 1;
        try {
            r = powerBoxItemDao().updateId(orid,newId);
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        if(r<1)return;
        p.setId(newId);
    }


    public synchronized void move(PowerHighCustomerPoint p){
        if(p==null)return;
        move(p,0);
    }

    /**
     * Renumbers a high-customer point row only.
     */
    public synchronized void move(PowerHighCustomerPoint p,long newId){
        if(p==null || p.getId()==0)return;
        long orid = p.getId();
        int r=0;
        if(newId==0)newId = powerHighCustomerPointDao().maxId() + 1;
        try {
            r = powerHighCustomerPointDao().updateId(orid,newId);
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        if(r<1)return;
        p.setId(newId);
    }


    public synchronized void move(PowerHighCustomerStation p){
        if(p==null)return;
        move(p,0);
    }

    /**
     * Renumbers a high-customer station row only.
     */
    public synchronized void move(PowerHighCustomerStation p,long newId){
        if(p==null || p.getId()==0)return;
        long orid = p.getId();
        int r=0;
        if(newId==0)newId = powerHighCustomerStationDao().maxId() + 1;
        try {
            r = powerHighCustomerStationDao().updateId(orid,newId);
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        if(r<1)return;
        p.setId(newId);
    }


    public synchronized void move(PowerTrans p){
        if(p==null)return;
        move(p,0);
    }

    /**
     * Renumbers a trans, and its check items take the new trans id.
     */
    public synchronized void move(PowerTrans p,long newId){
        if(p==null || p.getId()==0)return;
        long orid = p.getId();
        int r=0;
        if(newId==0)newId = powerTransDao().maxId() + 1;
        try {
            r = powerTransDao().updateId(orid,newId);
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        if(r<1)return;
        p.setId(newId);
        powerCheckDao().updateTransId(orid,p.getId());
    }


    /**
     * Renames lines whose numbers repeat, as selected by selectByRepeatNumber. A blank number is
     * replaced with the current time in milliseconds. A line changed since its last sync gets a
     * random suffix, while a line unchanged since then keeps its number.
     */
    public void replaceRepeatNumber(){
        List<PowerLine> ls = powerLineDao().selectByRepeatNumber();
        List<String> numbers = new ArrayList<>();
        boolean isapp = HighvoltageSettings.getInstance().isPowerSystemApp();
        if(ls==null || ls.size()<=0) {
            Log.i("xxx", "--未找到同编号数据--");
            return;
        }
        // Any exception, such as a null number, ends the loop and is dropped without logging, so
        // the lines after it are left unchanged.
        try {
            Random random = new Random();
            for (PowerLine p : ls) {
                if(TextUtils.isEmpty(p.getNumber().trim())){
                    p.setNumber(String.valueOf(System.currentTimeMillis()));
                    powerLineDao().update(p);
                    continue;
                }

                // A line counts as changed when its local time is later than its server time on
                // the system app, or later than its cloud time otherwise.
                if((isapp && p.getLocalTime() > p.getServerTime()) ||
                        (!isapp && p.getLocalTime() > p.getCloudTime())
                ){
                    // 生成的编号已存在时重新生成
                    String number;
                    // Appends a random number from 0 to 9999 and tries again while hasNumber finds
                    // a line with that number: L10 with 4821 becomes L104821.
                    do{
                        number = p.getNumber() + random.nextInt(10000);
                    }while (powerLineDao().hasNumber(number)>=1);
                    p.setNumber(number);
                    powerLineDao().update(p);
                    continue;
                }
                numbers.add(p.getNumber());
            }
        }catch (Exception e){
        }
    }


    /**
     * Recomputes every line's length on the network executor. For each link on the line, it adds
     * the straight distance in meters from the link's point to its super point and truncates the
     * sum to int: segments of 120.4 m and 80.9 m give 201. A line with no links gets 0, and a link
     * whose point or super point is missing adds nothing.
     */
    public void computeLineLength(){
        AppExecutors.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                List<PowerLine> lines = powerLineDao().selectAll();
                if(lines!=null && lines.size()>0){
                    for (PowerLine line : lines) {
                        List<PowerNetwork> pns = powerNetworkDao().selectByLineIdEqual(line.getId());
                        if(pns!=null && pns.size()>0){
                            float len = 0f;
                            // results is reused; distanceBetween writes the distance in meters
                            // into results[0] on every call.
                            float[] results = new float[1];
                            for (PowerNetwork pn : pns) {
                                PowerPoint p1 = powerPointDao().selectById(pn.getPointId());
                                PowerPoint p2 = powerPointDao().selectById(pn.getSuperPointId());
                                if(p1!=null && p2!=null){
                                    Location.distanceBetween(p1.getLat(),p1.getLon(),p2.getLat(),p2.getLon(),results);
                                    len = len + results[0];
                                }
                            }
                            line.setLineLength((int) len);
                        }else {
                            line.setLineLength(0);
                        }
                        // Each line is updated whether or not its length changed.
                        powerLineDao().update(line);
                    }
                }
            }
        });
    }

}
