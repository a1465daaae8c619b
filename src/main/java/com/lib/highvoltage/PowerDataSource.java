package com.lib.highvoltage;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room generates the concrete subclass. Each MIGRATION_x_y below moves a stored database up one
 * schema version. A database at version 9 runs 9_10, 10_11 and so on through 17_18, which is nine
 * steps in a row. A database at version 1 runs all seventeen. Opening fails unless every step from
 * the stored version to the current one has a migration, or a fallback is configured.
 */
public abstract class PowerDataSource extends RoomDatabase {

    // 数据库名称
    public static final String DATABASE_NAME = "power.db";
    private static PowerDataSource sInstance;


    /**
     * Hooks for database lifecycle events. onUpgrade receives the stored version and the target
     * version.
     */
    public interface DatabaseCallback {
        void onCreate();
        void onOpen();
        void onUpgrade(int oldVersion, int newVersion);
    }

    private static DatabaseCallback mdatabaseCallback;

    /**
     * Handler bound to the looper passed in. The MSG_ constants are the values compared against
     * Message.what.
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

    private static MainHandler handler;

    public static final int debug_version = 36;

    private static Context context = null;
    private static final String TAG = "PowerDataSource";

    /**
     * One migration per consecutive version pair, from 1 to 18. A new schema version needs a new
     * field here, one assignment in the static block, and registration wherever the builder
     * collects migrations.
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
            @Override
            public void migrate(SupportSQLiteDatabase database) {

                // SQLite's ALTER TABLE can add only one column per statement, so each column needs
                // its own execSQL. A NOT NULL column added to a table that already has rows must
                // carry a default. Here DEFAULT 0 gives every existing row verify_status 0.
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

        // CREATE TABLE IF NOT EXISTS lets this step succeed even if the table is already present.
        // Those tables would then keep their existing columns unchanged.
        MIGRATION_2_3 = new Migration(2, 3) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {

                // These two tables are created already holding verify_status, so 1_2 never touches
                // them. They are created without cloud_timestamp, which is why 10_11 must add it
                // to them later. That ordering only works because 2_3 always runs before 10_11.
                database.execSQL("CREATE TABLE IF NOT EXISTS `${TABLE_NAME}` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `img_full` TEXT, `desc` TEXT, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)".replace("${TABLE_NAME}", "t_power_high_customer_point"));
                database.execSQL("CREATE TABLE IF NOT EXISTS `${TABLE_NAME}` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `img_full` TEXT, `desc` TEXT, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)".replace("${TABLE_NAME}", "t_power_high_customer_station"));
            }
        };

        MIGRATION_3_4 = new Migration(3, 4) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {

                // The ${...} tokens are plain text substitution, not SQL parameters, because table
                // and column names cannot be bound. The token names carry no meaning; only the
                // replacement value reaches SQLite. TEXT with no NOT NULL leaves existing rows
                // with NULL.
                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_VERIFY_STATUS}`   TEXT ".replace("${TABLE_NAME}", "t_power_box_item")
                        .replace("${COLUMN_VERIFY_STATUS}", "img_code"));

                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_VERIFY_STATUS}`   TEXT ".replace("${TABLE_NAME}", "t_power_box_item")
                        .replace("${COLUMN_VERIFY_STATUS}", "img_super"));
            }
        };

        MIGRATION_4_5 = new Migration(4, 5) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {

                // 电力杆塔
                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_LINE_TYPE}`   INTEGER NOT NULL DEFAULT 0".replace("${TABLE_NAME}", "t_power_phy_pole")
                        .replace("${COLUMN_LINE_TYPE}", "line_type"));
                // ADD appends the column at the end of the table. Room matches columns by name, so
                // their physical order does not matter.
                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_DISTANCE}`   INTEGER NOT NULL DEFAULT 0".replace("${TABLE_NAME}", "t_power_phy_pole")
                        .replace("${COLUMN_DISTANCE}", "distance"));

                // 电力变台
                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_SWITCHER_TYPE}`   INTEGER NOT NULL DEFAULT 0".replace("${TABLE_NAME}", "t_power_changer")
                        .replace("${COLUMN_SWITCHER_TYPE}", "switcher_type"));
            }
        };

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
                // knife, pillar, fuse and other use the same names on t_power_phy_pole,
                // t_power_changer and t_power_switcher. Each table still needs its own statement.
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

        MIGRATION_7_8 = new Migration(7, 8) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {

                // 避雷器
                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_TYPE_ARRESTER}`   INTEGER NOT NULL DEFAULT 0".replace("${TABLE_NAME}", "t_power_phy_pole")
                        .replace("${COLUMN_TYPE_ARRESTER}", "arrester"));
            }
        };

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

                // String.replace returns a new string and leaves this template unchanged, so one
                // template serves all eighteen tables. The tables must already exist at version
                // 10. An ALTER on a missing table throws and aborts the upgrade.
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

        MIGRATION_12_13 = new Migration(12, 13) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                // switch_number is nullable TEXT, so boxes created before version 13 read back as
                // NULL.
                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_SWITCH_NUMBER}`   TEXT ".replace("${TABLE_NAME}", "t_power_box")
                        .replace("${COLUMN_SWITCH_NUMBER}", "switch_number"));
            }
        };

        MIGRATION_13_14 = new Migration(13, 14) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                Log.i("xxx", "-----------MIGRATION_13_14--------------->");
                // The column names, types and nullability here must match what the t_power_trans
                // entity declares, or Room's schema check rejects the database after the upgrade.
                // cloud_timestamp has no default, so every insert must supply it. This is harmless
                // at creation because the new table is empty.
                database.execSQL("CREATE TABLE IF NOT EXISTS `${TABLE_NAME}` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `img_ext` TEXT, `terminal_state` INTEGER NOT NULL DEFAULT 0, `terminal_desc` TEXT, `line_count` INTEGER NOT NULL DEFAULT 0, `switch_count` INTEGER NOT NULL DEFAULT 0, `comm_count` INTEGER NOT NULL DEFAULT 0, `comm_number` TEXT, `check_count` INTEGER NOT NULL DEFAULT 0, `img_full` TEXT, `img_construction` TEXT, `img_construction_after` TEXT, `img_construction_before` TEXT, `desc` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)".replace("${TABLE_NAME}", "t_power_trans"));
                database.execSQL("CREATE TABLE IF NOT EXISTS `${TABLE_NAME}` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `trans_id` INTEGER NOT NULL, `number` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL)".replace("${TABLE_NAME}", "t_power_check_item"));
                // The index name must be exactly the one Room derives for this column,
                // index_<table>_<column>. Any other name makes schema validation fail even though
                // the index exists.
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_t_power_check_item_trans_id` ON `${TABLE_NAME}` (`trans_id`)".replace("${TABLE_NAME}", "t_power_check_item"));
            }
        };


        MIGRATION_14_15 = new Migration(14, 15) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                Log.i("xxx", "-----------MIGRATION_14_15--------------->");
                database.execSQL("CREATE TABLE IF NOT EXISTS `${TABLE_NAME}` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `point_id` INTEGER NOT NULL, `name` TEXT, `img_ext` TEXT, `device_point_id` INTEGER NOT NULL, `flaw_type` INTEGER NOT NULL, `flaw_status` INTEGER NOT NULL, `img_flaw` TEXT, `img_full` TEXT, `img_repair` TEXT, `desc` TEXT, `cloud_timestamp` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `_timestamp` INTEGER NOT NULL, `verify_status` INTEGER NOT NULL DEFAULT 0)".replace("${TABLE_NAME}", "t_power_flaw"));
                // Same rule as above: the index name and column must match the t_power_flaw
                // entity's declared index.
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_t_power_flaw_device_point_id` ON `${TABLE_NAME}` (`device_point_id`)".replace("${TABLE_NAME}", "t_power_flaw"));
            }
        };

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
        MIGRATION_17_18 = new Migration(17, 18) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                // 线路 添加线路长度
                database.execSQL("ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_LINE_LENGTH}`   INTEGER NOT NULL DEFAULT 0 ".replace("${TABLE_NAME}", "t_power_line")
                        .replace("${COLUMN_LINE_LENGTH}", "line_length"));
            }
        };
    }

}
