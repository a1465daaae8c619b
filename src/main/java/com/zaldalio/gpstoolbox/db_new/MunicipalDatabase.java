/*
 * Process-wide Room database in mpl.db holding points and their info records, built once by init
 * and then read through getInstance. The save methods insert when hasKey reports less than 1 and
 * update otherwise, writing the resulting id back into the object. saveHistory reuses the first
 * history row when one exists. Queries may run on the main thread, and a version change drops and
 * rebuilds the tables.
 */
package com.zaldalio.gpstoolbox.db_new;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;

public abstract class MunicipalDatabase extends RoomDatabase {
    public static final String DATABASE_NAME = "mpl.db";
    private static MunicipalDatabase sInstance;
    /**
     * Synchronized and guarded by the null check, so repeated calls keep the first instance. The
     * application context is used so that no caller's context is held.
     */
    public synchronized static void init(Context context) {
        if (sInstance == null) {
            sInstance =
                Room.databaseBuilder(
                    context.getApplicationContext(),
                    MunicipalDatabase.class, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .addCallback(new Callback() {
                        @Override
                        public void onCreate(@NonNull SupportSQLiteDatabase db) {
                            super.onCreate(db);
                            Log.d("wgg",
                                "MunicipalDatabase onCreate()#  " + "Version=" + db.getVersion());
                        }

                        @Override
                        public void onOpen(@NonNull SupportSQLiteDatabase db) {
                            super.onOpen(db);
                            Log.d("wgg",
                                "MunicipalDatabase onOpen()#  " + "Version=" + db.getVersion());
                        }

                        @Override
                        public void onDestructiveMigration(@NonNull SupportSQLiteDatabase db) {
                            super.onDestructiveMigration(db);
                            Log.d("wgg",
                                "MunicipalDatabase onDestructiveMigration()#  " + "Version=" + db.getVersion());
                        }
                    })
                    .fallbackToDestructiveMigration() // 更新版本后，使用后删除原有表、重新建表
                    .build();
        }
    }

    /**
     * Returns null before init, and again after reload until init is called once more.
     */
    public static MunicipalDatabase getInstance() {
        return sInstance;
    }

    /**
     * Closes this database and clears the singleton. init must run again before getInstance
     * returns an instance.
     */
    public synchronized void reload() {
        if (sInstance != null) {
            close();
            sInstance = null;
        }
    }

    public abstract TPointDao pointDao();
    public abstract MunicipalInfoDao infoDao();

    /**
     * Example: a point with id 0 for which hasKey returns 0 is inserted and gets the new row id
     * set on it. An existing id is updated and returned unchanged.
     */
    public synchronized long save(TPoint point) {
        long id;
        if (pointDao().hasKey(point.getId()) < 1) {
            id = pointDao().insert(point);
            point.setId(id);
        } else {
            pointDao().update(point);
            id = point.getId();
        }

        return id;
    }
    public synchronized long save(MunicipalInfo info) {
        long pointId;
        if (infoDao().hasKey(info.getId()) < 1) {
            pointId = infoDao().insert(info);
            info.setId(pointId);
        } else {
            infoDao().update(info);
            pointId = info.getId();
        }

        return pointId;
    }

    public synchronized long saveHistory(MunicipalInfo info) {
        long pointId;
        List<MunicipalInfo> list = infoDao().selectAllHistory();
        // History records are stored with point id -1, empty imgs and type 2. When history rows
        // exist, the first one returned takes these values, so repeated calls overwrite it instead
        // of adding rows.
        info.setPointId(-1);
        info.setImgs("");
        if (list == null || list.size() < 1) {
            info.setId(0);
            info.setType(2);
            info.setId(infoDao().insert(info));
        } else {
            info.setId(list.get(0).getId());
            info.setType(2);
            infoDao().update(info);
        }

        pointId = info.getId();
        return pointId;
    }

    public List<TPoint> getPointsVisible() {
        return pointDao().selectAllVisible();
    }

    public Object getPointEntity(TPoint pointObj) {
        // A null point or one with id 0 gives null, as does any type other than 1. Only type 1
        // looks up its info by point id.
        if (pointObj == null || pointObj.getId() == 0) {
            return null;
        }

        if (pointObj.getType() == 1) {
            // municipal
            return infoDao().selectByPointId(pointObj.getId());
        }

        return null;
    }

    public void deletePoint(long id) {
        // Removes the point, then the info rows that refer to its id.
        pointDao().deleteById(id);
        infoDao().deleteByPointId(id);
    }
}
