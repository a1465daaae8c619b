/*
 * Defines the Room database that holds ten entity tables at schema version 5 and hands out one
 * shared instance through getInstance, built on the application context with main-thread queries
 * allowed. Files at schemas 1 to 4 are each taken straight to 5 by a migration that runs the
 * per-version update steps in order. A start version with no matching migration falls back to
 * dropping and recreating the tables. The save methods are upserts: they ask the entity's DAO
 * hasKey, then insert and copy the new id back when no row exists, or update otherwise. A static
 * DatabaseCallback, if set, is told when the database is created or opened.
 */
package com.lib.railway.db;

import android.content.Context;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@Database(
        entities = {Point.class, Line.class, LinePoint.class, ProductPole.class, HighvoltagePole.class,
                HighvoltageChanger.class, HighvoltageCustomer.class, Folder.class, ProductTransLine.class,
                ProductChanger.class},
        version = 5
)
public abstract class HighvoltageDatabase extends RoomDatabase {
    public static final String DATABASE_NAME = "highvoltage.db";
    private static HighvoltageDatabase sInstance;
    // Checked each time Room fires onCreate or onOpen, so it has to be set before the first query
    // opens the file if it is to hear about creation.
    private static DatabaseCallback mdatabaseCallback;

    public static void setDatabaseCallback(DatabaseCallback databaseCallback){
        mdatabaseCallback = databaseCallback;
    }

    //数据库更新
    //version1
    private static void updateDbVersion_1_2(SupportSQLiteDatabase database) {
        // ${TABLE_NAME} is plain text swapped in by String.replace, not a SQL parameter. IF NOT
        // EXISTS keeps this step harmless when t_product_pole is already present.
        String CREATE_TABLE_PRODUCTPOLE = "CREATE TABLE IF NOT EXISTS `${TABLE_NAME}` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `site_id` INTEGER NOT NULL, `number` TEXT, `c_desc` TEXT, `high` REAL NOT NULL, `phy_type` INTEGER NOT NULL, `virtual_type` INTEGER NOT NULL, `manufactor` TEXT, `maintenance` TEXT, `owner` TEXT, `photo_full` TEXT, `photo_pole` TEXT, `photo_nameplate` TEXT)";
        database.execSQL(CREATE_TABLE_PRODUCTPOLE.replace("${TABLE_NAME}", "t_product_pole"));
        // DEFAULT 0 is needed because SQLite will not add a NOT NULL column without a default to a
        // table that may already hold rows; existing line points get a super_point_id of 0.
        String ALTER_TABLE = "ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_SUPER_POINT_ID}` INTEGER NOT NULL DEFAULT 0";
        database.execSQL(ALTER_TABLE.replace("${TABLE_NAME}", "t_line_point").replace("${COLUMN_SUPER_POINT_ID}", "super_point_id"));
    }
    //version2
    private static void updateDbVersion_2_3(SupportSQLiteDatabase database) {
        // Guarded so that a table which already has c_desc does not fail on a duplicate column;
        // for example, one just created by the version 1 to 2 step already includes c_desc.
        if (!checkColumnExist(database, "t_product_pole", "c_desc")){
            String ALTER_TABLE = "ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_DESC}` TEXT";
            database.execSQL(ALTER_TABLE.replace("${TABLE_NAME}", "t_product_pole").replace("${COLUMN_DESC}", "c_desc"));
        }
    }
    //version3
    private static void updateDbVersion_3_4(SupportSQLiteDatabase database) {
        String CREATE_TABLE_PRODUCTTRANSLINE = "CREATE TABLE IF NOT EXISTS `${TABLE_NAME}` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `line_id` INTEGER NOT NULL, `voltage_level` INTEGER NOT NULL)";
        database.execSQL(CREATE_TABLE_PRODUCTTRANSLINE.replace("${TABLE_NAME}", "t_product_line"));
        // t_product_changer is created here without c_desc and the 4 to 5 step adds that column
        // afterwards, so the steps must run in this order.
        String CREATE_TABLE_PRODUCTCHANGER = "CREATE TABLE IF NOT EXISTS `${TABLE_NAME}` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `line_point_id` INTEGER NOT NULL, `name` TEXT, `type` INTEGER NOT NULL DEFAULT 0, `photo_full` TEXT, `photo_station` TEXT, `photo_nameplate` TEXT)";
        database.execSQL(CREATE_TABLE_PRODUCTCHANGER.replace("${TABLE_NAME}", "t_product_changer"));
        // Same guard as for c_desc, so adding type to t_line is skipped when the column is already
        // there.
        if (!checkColumnExist(database, "t_line", "type")){
            String ALTER_TABLE = "ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_TYPE}`  INTEGER NOT NULL DEFAULT 0";
            database.execSQL(ALTER_TABLE.replace("${TABLE_NAME}", "t_line").replace("${COLUMN_TYPE}", "type"));
        }
    }
    //version4:
    private static void updateDbVersion_4_5(SupportSQLiteDatabase database) {
        String ALTER_TABLE = "ALTER TABLE `${TABLE_NAME}` ADD `${COLUMN_DESC}`  TEXT";
        database.execSQL(ALTER_TABLE.replace("${TABLE_NAME}", "t_product_changer").replace("${COLUMN_DESC}", "c_desc"));
    }


    // Each migration goes straight from its start version to 5 by running every later step in
    // sequence; for example, a version 2 file runs 2_3, 3_4 and 4_5 inside one migration.
    private static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            updateDbVersion_4_5(database);
        }
    };
    private static final Migration MIGRATION_3_5 = new Migration(3, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            updateDbVersion_3_4(database);
            updateDbVersion_4_5(database);
        }
    };
    private static final Migration MIGRATION_2_5 = new Migration(2, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            updateDbVersion_2_3(database);
            updateDbVersion_3_4(database);
            updateDbVersion_4_5(database);
        }
    };
    private static final Migration MIGRATION_1_5 = new Migration(1, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            updateDbVersion_1_2(database);
            updateDbVersion_2_3(database);
            updateDbVersion_3_4(database);
            updateDbVersion_4_5(database);
        }
    };


    public abstract LinePointDao linePointDao();
    public abstract PointDao pointDao();
    public abstract LineDao lineDao();
    public abstract ProductTransLineDao productTransLineDao();
    public abstract ProductPoleDao productPoleDao();
    public abstract ProductChangerDao productChangerDao();
    public abstract HighvoltagePoleDao highvoltagePoleDao();
    public abstract HighvoltageChangerDao highvoltageChangerDao();
    public abstract HighvoltageCustomerDao highvoltageCustomerDao();
    public abstract FolderDao folderDao();

    // Synchronized so that two threads cannot both see null and build two instances; using the
    // application context keeps the singleton from holding on to an activity.
    public static synchronized HighvoltageDatabase getInstance(Context context) {
        if (sInstance == null) {
            // Room picks the migration whose start version matches the file's version. If none
            // matches, fallbackToDestructiveMigration drops and recreates all tables, and the
            // stored data is lost.
            sInstance = Room.databaseBuilder(context.getApplicationContext(), HighvoltageDatabase.class, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .addCallback(new RoomDatabase.Callback() {
                        @Override
                        public void onCreate(@NonNull SupportSQLiteDatabase db) {
                            super.onCreate(db);
                            if (mdatabaseCallback != null) {
                                mdatabaseCallback.onCreate();
                            }
                        }

                        @Override
                        public void onOpen(@NonNull SupportSQLiteDatabase db) {
                            super.onOpen(db);
                            if (mdatabaseCallback != null) {
                                mdatabaseCallback.onOpen();
                            }
                        }

                        @Override
                        public void onDestructiveMigration(@NonNull SupportSQLiteDatabase db) {
                            super.onDestructiveMigration(db);
                        }
                    })
                    .addMigrations(MIGRATION_1_5, MIGRATION_2_5, MIGRATION_3_5, MIGRATION_4_5)
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return sInstance;
    }

    public void init(){
        // Building the instance does not open the file; asking for the readable database forces
        // the open now, running any migration and the onCreate/onOpen callbacks.
        sInstance.getOpenHelper().getReadableDatabase();
    }

    // Closes the shared instance and clears it, so the next getInstance call builds a fresh one;
    // DAOs obtained earlier still refer to the closed database.
    public synchronized void reload() {
        if (sInstance != null) {
            close();
            sInstance = null;
        }
    }

    // An id with no matching row, such as 0 on a new object, leads to an insert, and the returned
    // row id is written back. A second save of the same object therefore updates the row instead
    // of inserting again.
    public synchronized void save(Point point){
        int count = pointDao().hasKey(point.getId());
        if (count < 1) {
            long id = pointDao().insert(point);
            point.setId(id);
        }
        else
            pointDao().update(point);
    }

    public synchronized void save(Line line){
        int count = lineDao().hasKey(line.getId());
        if (count < 1) {
            long id = lineDao().insert(line);
            line.setId(id);
        }
        else
            lineDao().update(line);
    }

    public synchronized void save(LinePoint linePoint){
        int count = linePointDao().hasKey(linePoint.getId());
        if (count < 1) {
            long id = linePointDao().insert(linePoint);
            linePoint.setId(id);
        }
        else
            linePointDao().update(linePoint);
    }

    public synchronized void save(ProductTransLine productTransLine){
        int count = productTransLineDao().hasKey(productTransLine.getId());
        if (count < 1) {
            long id = productTransLineDao().insert(productTransLine);
            productTransLine.setId(id);
        }
        else
            productTransLineDao().update(productTransLine);
    }

    public synchronized void save(ProductChanger productChanger){
        int count = productChangerDao().hasKey(productChanger.getId());
        if (count < 1) {
            long id = productChangerDao().insert(productChanger);
            productChanger.setId(id);
        }
        else
            productChangerDao().update(productChanger);
    }
    
    public synchronized void save(ProductPole productPole){
        int count = productPoleDao().hasKey(productPole.getId());
        if (count < 1) {
            long id = productPoleDao().insert(productPole);
            productPole.setId(id);
        }
        else
            productPoleDao().update(productPole);
    }

    public synchronized void save(HighvoltagePole highvoltagePole) {
        int count = highvoltagePoleDao().hasKey(highvoltagePole.getId());
        if (count < 1) {
            long id = highvoltagePoleDao().insert(highvoltagePole);
            highvoltagePole.setId(id);
        }
        else
            highvoltagePoleDao().update(highvoltagePole);
    }

    public synchronized void save(HighvoltageChanger highvoltageChanger) {
        int count = highvoltageChangerDao().hasKey(highvoltageChanger.getId());
        if (count < 1) {
            long id = highvoltageChangerDao().insert(highvoltageChanger);
            highvoltageChanger.setId(id);
        }
        else
            highvoltageChangerDao().update(highvoltageChanger);
    }

    public synchronized void save(HighvoltageCustomer highvoltageCustomer) {
        int count = highvoltageCustomerDao().hasKey(highvoltageCustomer.getId());
        if (count < 1) {
            long id = highvoltageCustomerDao().insert(highvoltageCustomer);
            highvoltageCustomer.setId(id);
        }
        else
            highvoltageCustomerDao().update(highvoltageCustomer);
    }

    // Selecting with LIMIT 0 returns no rows but still reports the column names. Any exception,
    // such as one for a missing table, is caught and the result stays false.
    private static boolean checkColumnExist(SupportSQLiteDatabase db, String tableName, String columnName) {
        boolean result = false;
        Cursor cursor = null;
        try {
            String sql = "SELECT * FROM " + tableName + " LIMIT 0";
            cursor = db.query(sql, null);
            if (cursor != null && cursor.getColumnIndex(columnName) != -1) {
                result = true;
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }

    // Registered through setDatabaseCallback; the Room callback built in getInstance forwards
    // onCreate and onOpen to it.
    public interface DatabaseCallback{
        void onCreate();
        void onOpen();
        void onUpgrade(int i, int i1);
    }
}
