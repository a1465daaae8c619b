/*
 * Keeps the latest GPS fix in a one-row SQLite table stored at a file path the caller chooses, and
 * reads start and end times from a data table in the same file. getWritableDatabase is overridden
 * to open that file directly and cache the connection, and it calls onCreate itself when it had to
 * create the file. execSQL uses this connection, while query goes through the inherited
 * getReadableDatabase. saveData counts the rows, then clears, inserts or updates so that one row
 * remains, and logs the table; close releases the cached connection before the helper's own.
 */
package com.zaldalio.gpstoolbox.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.zaldalio.gpstoolbox.map.TraceMain;

import java.io.File;
import java.io.IOException;

public class GpsDBHelper extends SQLiteOpenHelper {

    private static final String TAG = "DBHelper";
    private static final int DATABASE_VERSION = 1;
    /**
     * Full path of the database file, used both as the helper's name and by getWritableDatabase to
     * open the file directly.
     */
    public String DB_NAME;
    /**
     * Connection cached by getWritableDatabase and closed in close.
     */
    private SQLiteDatabase db;
    private File dbf = null;

    public GpsDBHelper(Context context, String filePath) {
        super(context, filePath, null, DATABASE_VERSION);
        DB_NAME = filePath;
        Log.d(TAG, "DBHelper.........dbName=" + filePath);
    }

    /**
     * Every reading is stored as text; id is the first column and the only numeric one, which is
     * why saveData logs columns 1 to 7.
     */
    String CREATE_TB_DATA =
            "Create TABLE IF NOT EXISTS MAIN.[gps](" +
            "[id] integer PRIMARY KEY AUTOINCREMENT," +
            "[latitude] varchar(100)," +
            "[longitude] varchar(100)," +
            "[altitude] varchar(100)," +
            "[accuracy] varchar(100)," +
            "[altitudeAccuracy] varchar(100)," +
            "[heading] varchar(100)," +
            "[speed] varchar(100));";


    public void saveData(String latitude, String longitude, String altitude, String accuracy, String altitudeAccuracy, String heading, String speed) {

        // 判断数据库中是否有数据。
        int count = 0;
        Cursor c = query("select count(id) from gps", null);
        if (c.moveToNext()) {
            count = c.getInt(0);
        }
        c.close();

        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("latitude", latitude);
        values.put("longitude", longitude);
        values.put("altitude", altitude);
        values.put("accuracy", accuracy);
        values.put("altitudeAccuracy", altitudeAccuracy);
        values.put("heading", heading);
        values.put("speed", speed);

        // Keeps at most one row: with 3 rows, all are deleted and count is reset to 0, so the new
        // fix is inserted; with exactly 1 row, the update below has no where clause and overwrites
        // that row.
        if(count > 1){
            execSQL("delete from gps");
            Log.d(TAG, "数据条数>1，清空数据库.");
            count = 0;
        }
        if(count == 0){
            db.insert("[gps]", null, values);
            Log.d(TAG, "数据条数==0，插入新数据.");
        } else {
            db.update("[gps]", values, null, null);
            Log.d(TAG, "数据条数==1，更新数据.");
        }
        // Logs the whole table after the write.
        Cursor cc = query("select * from gps", null);
        while(cc.moveToNext()){
            Log.d(TAG, "DB="+cc.getString(1)+","+cc.getString(2)+","+cc.getString(3)+","+cc.getString(4)+","+cc.getString(5)+","+cc.getString(6)+","+cc.getString(7));
        }
        cc.close();
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TB_DATA);
        Log.d(TAG, "onCreate.........");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // With the version fixed at 1 there is nothing to migrate.
        Log.d(TAG, "onUpgrade.........");
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        // Reuses the cached open connection so repeated calls do not reopen the file; the method
        // is synchronized so two threads cannot both open it.
        if (db != null && db.isOpen()) {
            return db;
        }
        boolean dbExists = true;
        dbf = new File(DB_NAME);
        if (!dbf.exists()) {
            try {
                // The empty file is created first so its absence can be recorded, and only then is
                // onCreate run to build the gps table; a file that already exists is assumed to
                // contain the table.
                dbf.createNewFile();
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
            dbExists = false;
        }
        // Opening the file directly bypasses the helper's own version handling, which is why
        // onCreate is called by hand below.
        db = SQLiteDatabase.openOrCreateDatabase(dbf, null);
        if (!dbExists) {
            onCreate(db);
        }
        return db;
    }

    @Override
    public void close() {
        if (db != null && db.isOpen()) {
            db.close();
        }
        super.close();
    }

    public void execSQL(String query, Object[] args) {
        getWritableDatabase().execSQL(query, args);
    }

    public void execSQL(String query) {
        getWritableDatabase().execSQL(query);
    }

    public Cursor query(String sql, String[] selectionArgs) {
        // Reads go through the inherited getReadableDatabase rather than the cached db field.
        return getReadableDatabase().rawQuery(sql, selectionArgs);
    }

    /**
     * 获取作业信息
     */
    public TraceMain getMain() {
        //  获取作业对象
        TraceMain main = new TraceMain();
        main.id = 0;

        try {
            // 获取开始时间
            Cursor c0 = query("select 时间  from data order by id asc LIMIT 1", null);
            if (c0.moveToNext()) {
                main.beginTime = c0.getString(0);
            }
            c0.close();
            // 获取结束时间
            Cursor c1 = query("select 时间  from data order by id desc LIMIT 1", null);
            if (c1.moveToNext()) {
                main.endTime = c1.getString(0);
            }
            c1.close();
        } catch (Exception e) {
            Log.e(TAG, "查询最后区划代码,县界代码,采样线代码错误。", e);
            main.id = -1;
        }
        return main;
    }
}
