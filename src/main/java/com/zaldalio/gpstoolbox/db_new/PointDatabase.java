/*
 * Stores GPS points, folders, categories, photos and "vnet" points in one Room database, and
 * converts stored points to and from the app's Site and MyOverlayItem view objects. getInstance
 * keeps one shared instance that every caller in the process uses, while newBackupDatabase builds
 * a separate instance from a copied file. The save methods insert a row when its id or uuid is not
 * found and update it otherwise, writing the generated row id back into the object. Point
 * coordinates arrive as a "lat,lon[,alt]" string, which is split and parsed with silent fallback
 * to 0. The migrations take any schema from version 2 up to 16, and the 12→13 step rebuilds tables
 * and turns categories into folders.
 */
package com.zaldalio.gpstoolbox.db_new;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.utils.Site;
import com.zaldalio.gpstoolbox.utils.SiteCategory;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Abstract because Room generates the concrete subclass, including the bodies of the DAO accessors
 * declared below.
 */
@SuppressWarnings("ALL")
public abstract class PointDatabase extends RoomDatabase {

    private static final String TAG = "PointDatabase";

    /**
     * File name of the main database. The backup database name is built from it.
     */
    public static final String DATABASE_NAME = "twhere.db";
    /**
     * The shared instance returned by getInstance. reload clears it and switchToInMemory replaces
     * it.
     */
    private static PointDatabase sInstance;

    /**
     * Synchronized so that two threads calling at the same time cannot build two instances. The
     * application context is used so the cached database holds no reference to a shorter-lived
     * context.
     */
    public static synchronized PointDatabase getInstance(Context context) {
        if (sInstance == null) {
            // allowMainThreadQueries lets UI code call the DAOs directly. The migrations chain
            // from every start version 2 through 15 up to 16; for example, version 9 runs 9→10,
            // 10→12, 12→13, 13→14, 14→15 and 15→16. A version with no path falls back to dropping
            // and recreating the tables, which loses the data.
            sInstance = Room.databaseBuilder(context.getApplicationContext(), PointDatabase.class, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .addCallback(new Callback() {
                        // Runs only when the database file is first created, not on upgrade. It
                        // only logs the version.
                        @Override
                        public void onCreate(@NonNull SupportSQLiteDatabase db) {
                            super.onCreate(db);
                            Log.d("wgg", "PointDatabase onCreate()#  Version=" + db.getVersion());
                        }

                        @Override
                        public void onOpen(@NonNull SupportSQLiteDatabase db) {
                            super.onOpen(db);
                            Log.d("wgg", "PointDatabase onOpen()#  Version=" + db.getVersion());
                        }

                        // Called after Room has dropped and recreated the tables because no
                        // migration path existed, so this is where such a data wipe shows up in
                        // the log.
                        @Override
                        public void onDestructiveMigration(@NonNull SupportSQLiteDatabase db) {
                            super.onDestructiveMigration(db);
                            Log.d("wgg", "PointDatabase onDestructiveMigration()#  Version=" + db.getVersion());
                        }
                    }).addMigrations(MIGRATION_2_5, MIGRATION_3_5, MIGRATION_4_5, MIGRATION_5_8, MIGRATION_6_8, MIGRATION_7_8,
                            MIGRATION_8_10, MIGRATION_9_10, MIGRATION_10_12, MIGRATION_11_12,
                            MIGRATION_12_13, MIGRATION_13_14, MIGRATION_14_15, MIGRATION_15_16)
                    .build();
        }
        return sInstance;
    }

    /**
     * Closes the open database and clears the shared reference, so the next getInstance call opens
     * the file again, for example after it was replaced on disk.
     */
    public synchronized void reload() {
        if (sInstance != null) {
            close();
            sInstance = null;
        }
    }

    /**
     * Replaces the shared instance with an in-memory database that is empty and lost when the
     * process ends. This builder does not call allowMainThreadQueries, so Room rejects queries on
     * this instance that run on the main thread.
     */
    public static void switchToInMemory(Context context) {
        sInstance = Room.inMemoryDatabaseBuilder(context.getApplicationContext(), PointDatabase.class).build();
    }

    /**
     * With DATABASE_NAME this gives "backup_twhere.db", kept apart from the main file so that both
     * can be open together.
     */
    public static String getBackupDatabaseName() {
        return "backup_" + DATABASE_NAME;
    }

    /**
     * Builds a new instance on every call and does not cache it, so the caller owns it and must
     * close it. createFromFile seeds the backup database from the file at path when the backup
     * database file does not exist yet. Because the same migrations are registered, an older
     * backup is upgraded in the same way as the main database.
     */
    public static PointDatabase newBackupDatabase(Context context, String path) {
        return Room.databaseBuilder(context.getApplicationContext(), PointDatabase.class, getBackupDatabaseName())
                .createFromFile(new File(path)).allowMainThreadQueries().fallbackToDestructiveMigration()
                .addCallback(new Callback() {
                    @Override
                    public void onCreate(@NonNull SupportSQLiteDatabase db) {
                        super.onCreate(db);
                        Log.d("PointDatabase", "newBackupDatabase onCreate()#  Version=" + db.getVersion());
                    }

                    @Override
                    public void onOpen(@NonNull SupportSQLiteDatabase db) {
                        super.onOpen(db);
                        Log.d("PointDatabase", "newBackupDatabase onOpen()#  Version=" + db.getVersion());
                    }

                    @Override
                    public void onDestructiveMigration(@NonNull SupportSQLiteDatabase db) {
                        super.onDestructiveMigration(db);
                        Log.d("PointDatabase", "newBackupDatabase onDestructiveMigration()#  Version=" + db.getVersion());
                    }
                }).addMigrations(MIGRATION_2_5, MIGRATION_3_5, MIGRATION_4_5, MIGRATION_5_8, MIGRATION_6_8, MIGRATION_7_8,
                        MIGRATION_8_10, MIGRATION_9_10, MIGRATION_10_12, MIGRATION_11_12,
                        MIGRATION_12_13, MIGRATION_13_14, MIGRATION_14_15, MIGRATION_15_16)
                .build();
    }


    /**
     * Each accessor returns a DAO that Room generates for this database.
     */
    public abstract PointDao pointDao();

    public abstract PhotoDao photoDao();

    public abstract PointCategoryDao pointCategoryDao();

    public abstract FolderDao folderDao();

    public abstract VnetPointDao vnetPointDao();

    public abstract VnetPointItemDao vnetPointItemDao();

    /**
     * Insert-or-update by primary key. Synchronized so that the hasKey check and the insert that
     * follows cannot interleave with another synchronized call on this instance.
     */
    public synchronized void save(Point point) {
        // hasKey returns a count; fewer than 1 means no row has this id yet.
        if (pointDao().hasKey(point.getId()) < 1) {
            // The generated row id is written back, so the next save of the same object updates
            // that row instead of inserting another one.
            point.setId(pointDao().insert(point));
        } else {
            pointDao().update(point);
        }
    }

    /**
     * 修改位置的标记样式
     **/
    public synchronized void updateMarkerStyleToPoint(long pointId, int markerStyle) {
        // Does nothing when no point has this id.
        Point point = pointDao().selectById(pointId);
        if (point != null) {
            point.setMarkerStyle(markerStyle);
            pointDao().update(point);
        }
    }

    /**
     * Follows the same insert-or-update-by-id rule as save(Point).
     */
    public void save(VnetPoint vnetPoint) {
        if (vnetPointDao().hasKey(vnetPoint.getId()) < 1) {
            vnetPoint.setId(vnetPointDao().insert(vnetPoint));
        } else {
            vnetPointDao().update(vnetPoint);
        }
    }

    public synchronized void save(Photo photo) {
        if (photoDao().hasKey(photo.getId()) < 1) {
            photo.setId(photoDao().insert(photo));
        } else {
            photoDao().update(photo);
        }
    }

    /**
     * Matches by uuid instead of id, so a point that came from another database, whose id means
     * nothing here, merges with the local row that has the same uuid.
     */
    public synchronized void saveByUuid(Point newPoint) {
        Point point = pointDao().selectByUuid(newPoint.getUuid());
        if (point == null) {
            newPoint.setId(pointDao().insert(newPoint));
        } else {
            // Copying the stored row's id into the incoming object makes the update target the
            // existing row, and the caller's object ends up with the local id.
            newPoint.setId(point.getId());
            pointDao().update(newPoint);
        }
    }

    public synchronized void save(PointCategory pointCategory) {
        if (pointCategoryDao().hasKey(pointCategory.getId()) < 1) {
            pointCategory.setId(pointCategoryDao().insert(pointCategory));
        } else {
            pointCategoryDao().update(pointCategory);
        }
    }

    public synchronized void save(Folder folder) {
        if (folderDao().hasKey(folder.getId()) < 1) {
            folder.setId(folderDao().insert(folder));
        } else {
            folderDao().update(folder);
        }
    }

    /**
     * Merges a folder by uuid in the same way saveByUuid(Point) does: insert when the uuid is
     * unknown, otherwise reuse the local id and update.
     */
    public synchronized void saveByUuid(Folder folder) {
        Folder entity = folderDao().selectByUuid(folder.getUuid());
        if (entity == null) {
            folder.setId(folderDao().insert(folder));
        } else {
            folder.setId(entity.getId());
            folderDao().update(folder);
        }
    }

    /**
     * Maps a Site onto a Point entity and writes it with insert. It returns the new row id, or 0
     * if anything throws.
     */
    public synchronized long save(Site site) {
        try {
            // An existing row is loaded first, so fields the Site does not carry, such as uuid and
            // hide, keep their stored values.
            Point point = pointDao().selectById(site.getId());
            if (point == null) {
                // A point built from scratch gets a random uuid, and folder uuid "0", the same
                // value the folder_uuid column defaults to in the 12→13 schema.
                point = new Point();
                point.setUuid(UUID.randomUUID().toString());
                point.setFolderUuid("0");
            }
            // An empty or null folder uuid on the Site leaves the point's current folder
            // unchanged.
            if (!TextUtils.isEmpty(site.getFolderUUid())) {
                point.setFolderUuid(site.getFolderUUid());
            }
            point.setName(site.getName());
            point.setLocationStr(site.getLocation());
            double alt = 0;
            double lat = 0;
            double lon = 0;
            try {
                // Splits "lat,lon[,alt]". For example, "39.9,116.4,50" gives lat 39.9, lon 116.4
                // and alt 50. "39.9" alone parses lat, and then the missing second part throws
                // inside the inner try, so lon and alt stay 0. A non-numeric or null location
                // throws in the outer try, so all three stay 0.
                String[] latRONG = site.getLocation().split(",");
                lat = Double.parseDouble(latRONG[0]);
                try {
                    lon = Double.parseDouble(latRONG[1]);
                    if (latRONG.length > 2) {
                        alt = Double.parseDouble(latRONG[2]);
                    }
                } catch (Exception e) {
                }
            } catch (Exception e) {
            }
            point.setLat(lat);
            point.setLon(lon);
            point.setAlt(alt);
            point.setImgs(site.getMemo());
            point.setTime(site.getSaveTime());
            point.setMarkerStyle(site.getMarkerStyle());
            point.setCategoryId(site.getCategory());
            point.setDesc(site.getDesc());
            point.setDesc2(site.getDesc2());
            point.setDesc3(site.getDesc3());
            point.setSateliteCountStr(site.getSatelliteCount());
            point.setAccuracyStr(site.getAccuracy());
            point.setCustomDesc(site.getCustomDesc());
            // The Site id is an int, so the long row id is narrowed before it is stored back on
            // the Site.
            long id = pointDao().insert(point);
            site.setId((int) id);
            return id;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Uses the same Site-to-Point field mapping and coordinate parsing as save(Site), but writes
     * with update, so the change lands on the row whose id the point carries.
     */
    public synchronized void update(Site site) {
        Point point = pointDao().selectById(site.getId());
        if (point == null) {
            point = new Point();
            point.setUuid(UUID.randomUUID().toString());
            point.setFolderUuid("0");
        }
        if (!TextUtils.isEmpty(site.getFolderUUid())) {
            point.setFolderUuid(site.getFolderUUid());
        }
        point.setName(site.getName());
        point.setLocationStr(site.getLocation());
        double alt = 0;
        double lat = 0;
        double lon = 0;
        try {
            String[] latRONG = site.getLocation().split(",");
            lat = Double.parseDouble(latRONG[0]);
            try {
                lon = Double.parseDouble(latRONG[1]);
                if (latRONG.length > 2) {
                    alt = Double.parseDouble(latRONG[2]);
                }
            } catch (Exception e) {
            }
        } catch (Exception e) {
        }
        point.setLat(lat);
        point.setLon(lon);
        point.setAlt(alt);
        point.setImgs(site.getMemo());
        point.setTime(site.getSaveTime());
        point.setMarkerStyle(site.getMarkerStyle());
        point.setCategoryId(site.getCategory());
        point.setDesc(site.getDesc());
        point.setDesc2(site.getDesc2());
        point.setDesc3(site.getDesc3());
        point.setSateliteCountStr(site.getSatelliteCount());
        point.setAccuracyStr(site.getAccuracy());
        point.setCustomDesc(site.getCustomDesc());
        pointDao().update(point);
    }

    /**
     * Changes only the location of an existing point. The raw string is kept as given, and lat,
     * lon and alt are parsed from it using the same fallback-to-0 rules as save(Site).
     */
    public void updateLoc(String loc, int id) {
        Point point = pointDao().selectById(id);
        if (point == null) {
            return;
        }
        point.setLocationStr(loc);
        double alt = 0;
        double lat = 0;
        double lon = 0;
        try {
            String[] latRONG = loc.split(",");
            lat = Double.parseDouble(latRONG[0]);
            try {
                lon = Double.parseDouble(latRONG[1]);
                if (latRONG.length > 2) {
                    alt = Double.parseDouble(latRONG[2]);
                }
            } catch (Exception e) {
            }
        } catch (Exception e) {
        }
        point.setLat(lat);
        point.setLon(lon);
        point.setAlt(alt);
        pointDao().update(point);
    }

    /**
     * Copies the position, name, photo path, description and marker style from a map item onto the
     * stored point with the same id. It does nothing if that point is not found.
     */
    public void updatePoint(MyOverlayItem item) {
        Point point = pointDao().selectById(item.id);
        if (point == null) {
            return;
        }
        point.setAlt(item.alt);
        point.setLat(item.lat);
        point.setLon(item.lon);
        point.setName(item.content);
        point.setImgs(item.photoPath);
        point.setDesc(item.desc);

        point.setMarkerStyle(item.markerStyle);
        pointDao().update(point);
    }

    /**
     * Runs two searches, by name/description and then by location text, and appends both results
     * in that order into one Site list.
     */
    public List<Site> getSite(String str) {
        List<Site> list = new ArrayList<>();
        List<Point> pointList = pointDao().searchByNameDesc(str);
        for (Point p : pointList) {
            Site site = new Site();
            site.setId((int) p.getId());
            site.setName(p.getName());
            site.setFolderUUid(p.getFolderUuid());
            site.setLat(p.getLat());
            site.setLon(p.getLon());
            site.setAlt(p.getAlt());
            // The location string is rebuilt from the numeric columns, not from the stored string.
            // Locale.US keeps '.' as the decimal separator, so the commas still split cleanly; for
            // example, 39.9, 116.4 and 50 become "39.90000000,116.40000000,50.00".
            site.setLocation(String.format(Locale.US, "%.8f,%.8f,%.2f", p.getLat(), p.getLon(), p.getAlt()));
            site.setMemo(p.getImgs());
            site.setSaveTime(p.getTime());
            site.setMarkerStyle(p.getMarkerStyle());
            site.setCategory(p.getCategoryId());
            site.setDesc(p.getDesc());
            site.setIsFav(p.isFavorite() ? 1: 0);
            site.setDesc2(p.getDesc2());
            site.setDesc3(p.getDesc3());
            site.setSatelliteCount(p.getSateliteCountStr());
            site.setAccuracy(p.getAccuracyStr());

            list.add(site);
        }

        // Second search. Its results are added after the name/description matches, with the same
        // field mapping.
        List<Point> locationList = pointDao().queryByLocationLike(str);
        for (Point p : locationList) {
            Site site = new Site();
            site.setId((int) p.getId());
            site.setFolderUUid(p.getFolderUuid());
            site.setName(p.getName());
            site.setLat(p.getLat());
            site.setLon(p.getLon());
            site.setAlt(p.getAlt());
            site.setLocation(String.format(Locale.US, "%.8f,%.8f,%.2f", p.getLat(), p.getLon(), p.getAlt()));
            site.setMemo(p.getImgs());
            site.setSaveTime(p.getTime());
            site.setMarkerStyle(p.getMarkerStyle());
            site.setCategory(p.getCategoryId());
            site.setDesc(p.getDesc());
            site.setIsFav(p.isFavorite() ? 1: 0);
            site.setDesc2(p.getDesc2());
            site.setDesc3(p.getDesc3());
            site.setSatelliteCount(p.getSateliteCountStr());
            site.setAccuracy(p.getAccuracyStr());
            list.add(site);

        }
        return list;
    }

    /**
     * Always returns a Site object. When no point has the id, the Site is left at its defaults, so
     * callers cannot test the result for null to detect a missing row. This is the only conversion
     * here that also copies customDesc.
     */
    public Site getSiteById(int id) {
        Point p = pointDao().selectById(id);
        Site site = new Site();
        if (p != null) {
            site.setId((int) p.getId());
            site.setFolderUUid(p.getFolderUuid());
            site.setName(p.getName());
            site.setLat(p.getLat());
            site.setLon(p.getLon());
            site.setAlt(p.getAlt());
            site.setLocation(String.format(Locale.US, "%.8f,%.8f,%.2f", p.getLat(), p.getLon(), p.getAlt()));
            site.setMemo(p.getImgs());
            site.setSaveTime(p.getTime());
            site.setMarkerStyle(p.getMarkerStyle());
            site.setCategory(p.getCategoryId());
            site.setDesc(p.getDesc());
            site.setIsFav(p.isFavorite() ? 1: 0);
            site.setDesc2(p.getDesc2());
            site.setDesc3(p.getDesc3());
            site.setSatelliteCount(p.getSateliteCountStr());
            site.setAccuracy(p.getAccuracyStr());
            site.setCustomDesc(p.getCustomDesc());
        }
        return site;
    }

    /**
     * Converts every point into a Site, keeping the order in which the DAO returns the rows.
     */
    public List<Site> queryAll() {
        List<Site> list = new ArrayList<>();
        List<Point> ps = pointDao().selectAllOrderByIdDesc();
        for (Point p : ps) {
            Site site = new Site();
            site.setId((int) p.getId());
            site.setFolderUUid(p.getFolderUuid());
            site.setName(p.getName());
            site.setLat(p.getLat());
            site.setLon(p.getLon());
            site.setAlt(p.getAlt());
            site.setLocation(String.format(Locale.US, "%.8f,%.8f,%.2f", p.getLat(), p.getLon(), p.getAlt()));
            site.setMemo(p.getImgs());
            site.setSaveTime(p.getTime());
            site.setMarkerStyle(p.getMarkerStyle());
            site.setCategory(p.getCategoryId());
            site.setDesc(p.getDesc());
            site.setIsFav(p.isFavorite() ? 1: 0);
            site.setDesc2(p.getDesc2());
            site.setDesc3(p.getDesc3());
            site.setSatelliteCount(p.getSateliteCountStr());
            site.setAccuracy(p.getAccuracyStr());
            list.add(site);
        }
        return list;
    }

    /**
     * An isFav of 2 skips the favourite filter. Any other value is passed to the DAO as the
     * favourite value to match. The order argument is handed to the DAO unchanged.
     */
    public List<Site> querySiteByCategoryId(int type, int isFav, String order) {
        List<Site> list = new ArrayList<>();
        List<Point> pointList;
        if (isFav == 2) {
            pointList = pointDao().queryByCategoryId(type, order);
        } else {
            pointList = pointDao().queryByCategoryIdWithFavorite(type, isFav, order);
        }
        for (Point p : pointList) {
            Site site = new Site();
            site.setId((int) p.getId());
            site.setFolderUUid(p.getFolderUuid());
            site.setName(p.getName());
            site.setLat(p.getLat());
            site.setLon(p.getLon());
            site.setAlt(p.getAlt());
            site.setLocation(String.format(Locale.US, "%.8f,%.8f,%.2f", p.getLat(), p.getLon(), p.getAlt()));
            site.setMemo(p.getImgs());
            site.setSaveTime(p.getTime());
            site.setMarkerStyle(p.getMarkerStyle());
            site.setCategory(p.getCategoryId());
            site.setDesc(p.getDesc());
            site.setIsFav(p.isFavorite() ? 1: 0);
            site.setDesc2(p.getDesc2());
            site.setDesc3(p.getDesc3());
            site.setSatelliteCount(p.getSateliteCountStr());
            site.setAccuracy(p.getAccuracyStr());
            list.add(site);
        }
        return list;
    }

    /**
     * Builds the map markers for every point. Unlike the Site conversions, the coordinates come
     * from re-parsing the stored location string, not from the lat/lon/alt columns.
     */
    public List<MyOverlayItem> queryMyOverlayItemAll() {
        List<MyOverlayItem> list = new ArrayList<>();
        List<Point> list0 = pointDao().selectAllOrderByTimeAsc();
        for (Point p : list0) {
            MyOverlayItem item = new MyOverlayItem();
            item.id = (int) p.getId();
            item.content = p.getName();
            // Double quotes are removed before splitting, so a stored value such as
            // "\"39.9,116.4\"" still parses.
            String loc = p.getLocationStr().replace("\"", "");
            double alt = 0;
            double lat = 0;
            double lon = 0;
            try {
                String locs[] = loc.split(",");
                lat = Double.parseDouble(locs[0]);
                try {
                    lon = Double.parseDouble(locs[1]);
                    if (locs.length > 2) {
                        alt = Double.parseDouble(locs[2]);
                    }
                } catch (Exception e) {
                }
            } catch (Exception e) {
            }
            item.alt = alt;
            item.lat = lat;
            item.lon = lon;
            item.photoPath = p.getImgs();
            // "p" marks these items as points for the map code that reads pType.
            item.pType = "p";
            item.time = p.getTime();
            item.markerStyle = p.getMarkerStyle();
            item.isFav = p.isFavorite() ? 1: 0;
            item.desc = p.getDesc();
            list.add(item);
        }
        return list;
    }

    /**
     * Like getSiteById, this returns an empty item instead of null when the id is not found.
     */
    public MyOverlayItem queryMyOverlayItemById(int id) {
        Point p = pointDao().selectById(id);
        MyOverlayItem item = new MyOverlayItem();
        if (p != null) {
            item.id = (int) p.getId();
            item.content = p.getName();
            String loc = p.getLocationStr().replace("\"", "");
            double alt = 0;
            double lat = 0;
            double lon = 0;
            try {
                String locs[] = loc.split(",");
                lat = Double.parseDouble(locs[0]);
                try {
                    lon = Double.parseDouble(locs[1]);
                    if (locs.length > 2) {
                        alt = Double.parseDouble(locs[2]);
                    }
                } catch (Exception e) {
                }
            } catch (Exception e) {
            }
            item.alt = alt;
            item.lat = lat;
            item.lon = lon;
            item.photoPath = p.getImgs();
            item.pType = "p";
            item.time = p.getTime();
            item.markerStyle = p.getMarkerStyle();
            item.isFav = p.isFavorite() ? 1: 0;
            item.desc = p.getDesc();
        }
        return item;
    }

    /**
     * Soft delete: the row stays and only its hide flag is set. The delete methods below remove
     * rows for real.
     */
    public void delete(int id) {
        changeHidePoint(id, true);
    }

    public void deleteByCategoryId(int categoryId) {
        pointDao().deleteByCategoryId(categoryId);
    }

    public void deleteAll() {
        pointDao().deleteAll();
    }

    /**
     * Returns the new category's row id, or -1 when the insert throws.
     */
    public long addCategory(String name) {
        try {
            PointCategory category = new PointCategory();
            category.setName(name);
            return pointCategoryDao().insert(category);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Inserts with a caller-chosen id instead of a generated one. Any exception, for example from
     * an id that is already taken, makes it return -1.
     */
    public long addCategory(String name, int nid) {
        try {
            PointCategory category = new PointCategory();
            category.setId(nid);
            category.setName(name);
            return pointCategoryDao().insert(category);
        } catch (Exception e) {
            return -1;
        }
    }

    public void deleteCategory(int id) {
        pointCategoryDao().deleteById(id);
    }

    /**
     * Renames an existing category. An unknown id is ignored.
     */
    public void updateCategory(String str, int id) {
        PointCategory category = pointCategoryDao().selectById(id);
        if (category == null) {
            return;
        }
        category.setName(str);
        pointCategoryDao().update(category);
    }

    public void updateFav(int id, int fav) {
        Point point = pointDao().selectById(id);
        if (point == null) {
            return;
        }
        // Only 1 marks the point as a favourite; every other value clears the flag.
        point.setFavorite(fav == 1);
        pointDao().update(point);
    }

    /**
     * Each category becomes a map with the keys "id", "name" and "memo", where "memo" holds the
     * category's desc field.
     */
    public List<Map<String, Object>> queryCategoryAll() {
        List<Map<String, Object>> list = new ArrayList<>();
        List<PointCategory> pointCategoryList = pointCategoryDao().selectAll();
        for (PointCategory pc : pointCategoryList) {
            Map<String, Object> tmp = new HashMap<>();
            tmp.put("id", pc.getId());
            tmp.put("name", pc.getName());
            tmp.put("memo", pc.getDesc());
            list.add(tmp);
        }
        return list;
    }

    /**
     * Same data as queryCategoryAll, but as SiteCategory objects with the id narrowed to int.
     */
    public List<SiteCategory> queryCategoryAllObj() {
        List<SiteCategory> list = new ArrayList<>();
        List<PointCategory> pointCategoryList = pointCategoryDao().selectAll();
        for (PointCategory pc : pointCategoryList) {
            SiteCategory siteCategory = new SiteCategory();
            siteCategory.setId((int) pc.getId());
            siteCategory.setName(pc.getName());
            siteCategory.setMemo(pc.getDesc());
            list.add(siteCategory);
        }
        return list;
    }

    /**
     * The 2→5, 3→5 and 4→5 steps run the same statement. Room runs only one of them, the one that
     * starts at the database's current version. The DEFAULT gives existing rows marker style 0.
     */
    private static final Migration MIGRATION_2_5 = new Migration(2, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("wgg", "PointDatabase Migration migrate()#  2--->5  now=" + database.getVersion());
            database.execSQL("alter table t_site add markerStyle integer DEFAULT (0);");
        }
    };

    private static final Migration MIGRATION_3_5 = new Migration(3, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("wgg", "PointDatabase Migration migrate()#  3--->5  now=" + database.getVersion());
            database.execSQL("alter table t_site add markerStyle integer DEFAULT (0);");
        }
    };

    private static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("wgg", "PointDatabase Migration migrate()#  4--->5  now=" + database.getVersion());
            database.execSQL("alter table t_site add markerStyle integer DEFAULT (0);");
        }
    };

    /**
     * Shared body for the paths from 5, 6 and 7 to 8. It adds the category column with default 0,
     * a description column, an index on category and the category table.
     */
    private static final Migration MIGRATION_5_8 = new Migration(5, 8) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("wgg", "PointDatabase Migration migrate()#  5--->8  now=" + database.getVersion());
            database.execSQL("alter table t_site add category integer DEFAULT (0);");
            // desc is bracket-quoted because DESC is an SQL keyword, and unquoted the ALTER
            // statement would not parse.
            database.execSQL("alter table t_site add [desc] varchar(300);");
            database.execSQL("CREATE INDEX MAIN.[index_category] On [t_site] ([category] ASC);");
            // IF NOT EXISTS lets this statement run even when the table was already created.
            database.execSQL("create table IF NOT EXISTS t_site_category(id integer primary key autoincrement,name varchar(100) not null,memo varchar(200));");
        }
    };

    private static final Migration MIGRATION_6_8 = new Migration(6, 8) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("wgg", "PointDatabase Migration migrate()#  6--->8  now=" + database.getVersion());
            database.execSQL("alter table t_site add category integer DEFAULT (0);");
            database.execSQL("alter table t_site add [desc] varchar(300);");
            database.execSQL("CREATE INDEX MAIN.[index_category] On [t_site] ([category] ASC);");
            database.execSQL("create table IF NOT EXISTS t_site_category(id integer primary key autoincrement,name varchar(100) not null,memo varchar(200));");
        }
    };

    private static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("wgg", "PointDatabase Migration migrate()#  7--->8  now=" + database.getVersion());
            database.execSQL("alter table t_site add category integer DEFAULT (0);");
            database.execSQL("alter table t_site add [desc] varchar(300);");
            database.execSQL("CREATE INDEX MAIN.[index_category] On [t_site] ([category] ASC);");
            database.execSQL("create table IF NOT EXISTS t_site_category(id integer primary key autoincrement,name varchar(100) not null,memo varchar(200));");
        }
    };

    /**
     * The 8→10 and 9→10 steps both add the favourite flag, with default 0, so existing points
     * start as non-favourites.
     */
    private static final Migration MIGRATION_8_10 = new Migration(8, 10) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("wgg", "PointDatabase Migration migrate()#  8--->10  now=" + database.getVersion());
            database.execSQL("alter table t_site add isFav integer DEFAULT (0);");
        }
    };

    private static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("wgg", "PointDatabase Migration migrate()#  9--->10  now=" + database.getVersion());
            database.execSQL("alter table t_site add isFav integer DEFAULT (0);");
        }
    };

    /**
     * The 10→12 and 11→12 steps add the same four columns. All of them are nullable with no
     * default, so existing rows get NULL.
     */
    private static final Migration MIGRATION_10_12 = new Migration(10, 12) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("wgg", "PointDatabase Migration migrate()#  10--->12  now=" + database.getVersion());
            database.execSQL("alter table t_site add desc2 varchar(300);");
            database.execSQL("alter table t_site add desc3 varchar(300);");
            database.execSQL("alter table t_site add satelliteCount varchar(20);");
            database.execSQL("alter table t_site add accuracy varchar(20);");
        }
    };
    private static final Migration MIGRATION_11_12 = new Migration(11, 12) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("wgg", "PointDatabase Migration migrate()#  11--->12  now=" + database.getVersion());
            database.execSQL("alter table t_site add desc2 varchar(300);");
            database.execSQL("alter table t_site add desc3 varchar(300);");
            database.execSQL("alter table t_site add satelliteCount varchar(20);");
            database.execSQL("alter table t_site add accuracy varchar(20);");
        }
    };
    /**
     * The order of these steps matters. The new tables must exist before folders are inserted, and
     * t_site must be rebuilt with lat/lon/alt and folder_uuid before initLocation writes to those
     * columns.
     */
    private static final Migration MIGRATION_12_13 = new Migration(12, 13) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("wgg", "PointDatabase Migration migrate()#  12--->13  now=" + database.getVersion());
            createNewTable(database);
            alterTable12_13(database);
            Map<Long, Folder> mapFolder = createFolderByCategory(database);
            initLocation(database, mapFolder);
        }

        // Creates the folder, photo, vnet point and vnet point item tables and the vnet category
        // index. Each statement uses IF NOT EXISTS, so tables that already exist are kept as they
        // are.
        private void createNewTable(SupportSQLiteDatabase database) {
            String CREATE_TABLE_TS_FOLDER = "CREATE TABLE IF NOT EXISTS `${TABLE_NAME}` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT, `name` TEXT, `parentUuid` TEXT DEFAULT '0', `saveTime` TEXT DEFAULT '0000-00-00 00:00:00', `is_default` INTEGER NOT NULL DEFAULT 0, `visible` INTEGER NOT NULL DEFAULT 1, `is_backup` INTEGER NOT NULL DEFAULT 0, `backup_time` TEXT DEFAULT '0000-00-00 00:00:00')"
                    .replace("${TABLE_NAME}", "t_folder");
            String CREATE_TABLE_TS_PHOTO = "CREATE TABLE IF NOT EXISTS `${TABLE_NAME}` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `c_md5` TEXT, `local_name` TEXT, `user_id` INTEGER NOT NULL, `c_cloud_id` INTEGER NOT NULL, `c_cloud_path` TEXT, `c_time` TEXT)"
                    .replace("${TABLE_NAME}", "t_photo");
            // 新 v 位置
            String CREATE_TABLE_T_VNET_POINT = "CREATE TABLE IF NOT EXISTS `${TABLE_NAME}` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `imgs` TEXT, `saveTime` TEXT DEFAULT '0000-00-00 00:00:00', `markerStyle` INTEGER NOT NULL DEFAULT 0, `category` INTEGER NOT NULL DEFAULT 0, `isFav` INTEGER NOT NULL DEFAULT 0, `desc` TEXT, `desc2` TEXT, `desc3` TEXT, `satelliteCount` INTEGER NOT NULL, `accuracy` REAL NOT NULL, `uuid` TEXT, `folder_uuid` TEXT DEFAULT '0', `lat` REAL NOT NULL DEFAULT 0.0, `lon` REAL NOT NULL DEFAULT 0.0, `alt` REAL NOT NULL DEFAULT 0.0, `visible` INTEGER NOT NULL DEFAULT 1, `ext` TEXT, `is_backup` INTEGER NOT NULL DEFAULT 0, `backup_time` TEXT DEFAULT '0000-00-00 00:00:00', `box_area_name` TEXT, `box_number` TEXT, `c_qrcode` TEXT, `c_row` INTEGER NOT NULL, `c_col` INTEGER NOT NULL)"
                    .replace("${TABLE_NAME}", "t_vnet_point");
            String CREATE_TABLE_T_VNET_POINT_ITEM = "CREATE TABLE IF NOT EXISTS `${TABLE_NAME}` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `c_mid` INTEGER NOT NULL, `c_qrcode` TEXT, `imgs` TEXT)"
                    .replace("${TABLE_NAME}", "t_vnet_point_item");
            String CREATE_INDEX_T_VNET_POINT = "CREATE INDEX IF NOT EXISTS `index_t_vnet_point_category` ON `${TABLE_NAME}` (`category`)"
                    .replace("${TABLE_NAME}", "t_vnet_point");

            database.execSQL(CREATE_TABLE_TS_FOLDER);
            database.execSQL(CREATE_TABLE_TS_PHOTO);
            database.execSQL(CREATE_TABLE_T_VNET_POINT);
            database.execSQL(CREATE_INDEX_T_VNET_POINT);
            database.execSQL(CREATE_TABLE_T_VNET_POINT_ITEM);
        }

        // Rebuilds t_site and t_site_category by renaming each one, creating the new definition,
        // copying the rows and dropping the old copy. This gives existing columns the NOT NULL and
        // DEFAULT constraints of the new schema, which SQLite's ALTER TABLE cannot change in
        // place.
        private void alterTable12_13(SupportSQLiteDatabase database) {
            String ALTER_TABLE_TS_SITE_TO_TEMP = "ALTER TABLE `${TABLE_NAME}` RENAME TO `${TABLE_NAME_TMP}`".replace("${TABLE_NAME}", "t_site").replace("${TABLE_NAME_TMP}", "t_site_temp");
            // The rebuilt t_site adds uuid, folder_uuid, lat, lon, alt, visible, ext, type and the
            // backup columns. Copied rows take these columns' defaults until initLocation fills in
            // the coordinates and the folder.
            String CREATE_TABLE_TS_SITE = "CREATE TABLE IF NOT EXISTS `${TABLE_NAME}` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `location` TEXT, `memo` TEXT, `saveTime` TEXT DEFAULT '0000-00-00 00:00:00', `markerStyle` INTEGER NOT NULL DEFAULT 0, `category` INTEGER NOT NULL DEFAULT 0, `isFav` INTEGER NOT NULL DEFAULT 0, `desc` TEXT, `desc2` TEXT, `desc3` TEXT, `satelliteCount` TEXT, `accuracy` TEXT, `uuid` TEXT, `folder_uuid` TEXT DEFAULT '0', `lat` REAL NOT NULL DEFAULT 0.0, `lon` REAL NOT NULL DEFAULT 0.0, `alt` REAL NOT NULL DEFAULT 0.0, `visible` INTEGER NOT NULL DEFAULT 1, `ext` TEXT, `type` INTEGER NOT NULL DEFAULT 0, `is_backup` INTEGER NOT NULL DEFAULT 0, `backup_time` TEXT DEFAULT '0000-00-00 00:00:00')"
                    .replace("${TABLE_NAME}", "t_site");
            String CREATE_INDEX_TABLE_TS_SITE = "CREATE INDEX IF NOT EXISTS `index_t_site_category` ON `${TABLE_NAME}` (`category`)"
                    .replace("${TABLE_NAME}", "t_site");
            // The copy lists only the old columns and keeps id, so initLocation can later update
            // each row by its original id and category values still match the old category ids.
            String INSERT_TABLE_TS_SITE = "INSERT INTO `${TABLE_NAME}`(`id`,`name`,`location`,`memo`,`saveTime`,`markerStyle`,`category`,`isFav`,`desc`,`desc2`,`desc3`,`satelliteCount`,`accuracy`) SELECT `id`,`name`,`location`,`memo`,`saveTime`,`markerStyle`,`category`,`isFav`,`desc`,`desc2`,`desc3`,`satelliteCount`,`accuracy` FROM `${TABLE_NAME_TMP}`"
                    .replace("${TABLE_NAME}", "t_site").replace("${TABLE_NAME_TMP}", "t_site_temp");
            String DROP_TABLE_TS_SITE_TEMP = "DROP TABLE IF EXISTS `${TABLE_NAME_TMP}`".replace("${TABLE_NAME_TMP}", "t_site_temp");

            String ALTER_TABLE_TS_CATEGORY_TO_TEMP = "ALTER TABLE `${TABLE_NAME}` RENAME TO `${TABLE_NAME_TMP}`".replace("${TABLE_NAME}", "t_site_category").replace("${TABLE_NAME_TMP}", "t_site_category_temp");
            String CREATE_TABLE_TS_CATEGORY = "CREATE TABLE IF NOT EXISTS `${TABLE_NAME}` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `memo` TEXT)"
                    .replace("${TABLE_NAME}", "t_site_category");
            String INSERT_TABLE_TS_CATEGORY = "INSERT INTO `${TABLE_NAME}`( `id`,`name`,`memo`) SELECT  `id`,`name`,`memo` FROM `${TABLE_NAME_TMP}`"
                    .replace("${TABLE_NAME}", "t_site_category").replace("${TABLE_NAME_TMP}", "t_site_category_temp");
            String DROP_TABLE_TS_CATEGORY_TEMP = "DROP TABLE IF EXISTS `${TABLE_NAME_TMP}`".replace("${TABLE_NAME_TMP}", "t_site_category_temp");

            // Renaming first frees the name t_site for the new table. The old index moves with the
            // renamed table and is dropped with it, which is why a new index is created under a
            // different name.
            database.execSQL(ALTER_TABLE_TS_SITE_TO_TEMP);
            database.execSQL(CREATE_TABLE_TS_SITE);
            database.execSQL(CREATE_INDEX_TABLE_TS_SITE);
            database.execSQL(INSERT_TABLE_TS_SITE);
            database.execSQL(DROP_TABLE_TS_SITE_TEMP);

            // t_site_category is rebuilt the same way, which keeps the category ids that
            // createFolderByCategory reads next.
            database.execSQL(ALTER_TABLE_TS_CATEGORY_TO_TEMP);
            database.execSQL(CREATE_TABLE_TS_CATEGORY);
            database.execSQL(INSERT_TABLE_TS_CATEGORY);
            database.execSQL(DROP_TABLE_TS_CATEGORY_TEMP);
        }

        /**
         * 根据类别生成文件夹
         */
        private Map<Long, Folder> createFolderByCategory(SupportSQLiteDatabase database) {
            // Builds one folder for each category and returns them keyed by the old category id,
            // so initLocation can move each point into the folder of its category.
            String GET_CATEGORY_LIST = "SELECT  `id`,`name` FROM `${TABLE_NAME}`".replace("${TABLE_NAME}", "t_site_category");
            Map<Long, Folder> folderMap = new HashMap<>();
            List<Folder> folderList = new ArrayList<>();
            Folder defaultFolder = new Folder();
            defaultFolder.setName("位置记录");
            defaultFolder.setUuid(UUID.randomUUID().toString());
            defaultFolder.setSaveTime(com.zaldalio.gpstoolbox.newest.utils.DateUtils.getDateEN());
            defaultFolder.setDefault(true);
            folderList.add(defaultFolder);
            // The default folder is stored under key 0, the value the category column defaults to,
            // so points that never had a category land in the default folder.
            folderMap.put(0L, defaultFolder);

            Cursor cursor = database.query(GET_CATEGORY_LIST);
            while (cursor.moveToNext()) {
                long oldId = cursor.getLong(0);
                String oldName = cursor.getString(1);
                Folder folder = new Folder();
                folder.setName(oldName);
                folder.setUuid(UUID.randomUUID().toString());
                folder.setSaveTime(com.zaldalio.gpstoolbox.newest.utils.DateUtils.getDateEN());
                // Each category's folder becomes a child of the default folder through the parent
                // uuid.
                folder.setParentUuid(defaultFolder.getUuid());
                folderList.add(folder);
                folderMap.put(oldId, folder);
            }
            cursor.close();

            for (Folder folder : folderList) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("name", folder.getName());
                contentValues.put("uuid", folder.getUuid());
                contentValues.put("saveTime", folder.getSaveTime());
                // ContentValues stores the boolean as 1 or 0 in the INTEGER column is_default.
                contentValues.put("is_default", folder.isDefault());
                // When there is no parent, the column is left out so the parentUuid default '0'
                // applies, which is the case for the default folder.
                if (!TextUtils.isEmpty(folder.getParentUuid())) {
                    contentValues.put("parentUuid", folder.getParentUuid());
                }
                long id = database.insert("t_folder", SQLiteDatabase.CONFLICT_NONE, contentValues);
                // A failed insert returns -1. It is only logged, and the migration continues
                // without that folder.
                if (id == -1) {
                    Log.e("wgg", "根据类别创建文件夹失败!! " + folder.getId() + "  " + folder.getName());
                }
            }
            return folderMap;
        }

        /**
         * 分割经纬度
         */
        private void initLocation(SupportSQLiteDatabase database, Map<Long, Folder> folderMap) {
            // Fills lat, lon, alt and folder_uuid for every copied t_site row from its location
            // string and category.
            String GET_LOCATION_LIST = "SELECT  `id`,`location`,`category` FROM `${TABLE_NAME}`".replace("${TABLE_NAME}", "t_site");
            List<Point> pointList = new ArrayList<>();
            // All rows are read and the cursor is closed before any update runs, so t_site is not
            // changed while a cursor over it is still open.
            Cursor cursor = database.query(GET_LOCATION_LIST);
            while (cursor.moveToNext()) {
                long oldId = cursor.getLong(0);
                String location = cursor.getString(1);
                long category = cursor.getLong(2);
                double lat = 0;
                double lon = 0;
                double alt = 0;
                try {
                    String[] latRONG = location.split(",");
                    lat = Double.parseDouble(latRONG[0]);
                    try {
                        lon = Double.parseDouble(latRONG[1]);
                        if (latRONG.length > 2) {
                            alt = Double.parseDouble(latRONG[2]);
                        }
                    } catch (Exception e2) {
                    }
                } catch (Exception e1) {
                }
                Point point = new Point();
                point.setUuid(UUID.randomUUID().toString());
                point.setId(oldId);
                point.setLat(lat);
                point.setLon(lon);
                point.setAlt(alt);
                // A category with no matching folder, such as an id whose category row no longer
                // exists, gets no folder uuid, so that row keeps the column default '0'.
                Folder folder = folderMap.get(category);
                if (folder != null) {
                    point.setFolderUuid(folder.getUuid());
                }
                pointList.add(point);
            }
            cursor.close();

            for (Point point : pointList) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("lat", point.getLat());
                contentValues.put("lon", point.getLon());
                contentValues.put("alt", point.getAlt());
                if (!TextUtils.isEmpty(point.getFolderUuid())) {
                    contentValues.put("folder_uuid", point.getFolderUuid());
                }
                // Matches each row by its original id, which the copy in alterTable12_13 kept. An
                // update that changes no rows is only logged.
                int updateLine = database.update("t_site", SQLiteDatabase.CONFLICT_NONE, contentValues, "id=?", new String[]{point.getId() + ""});
                if (updateLine < 1) {
                    Log.e("wgg", "分割经纬度、更新失败!! " + point.getId());
                }
            }
        }


    };
    /**
     * Adds the hide flag, NOT NULL with default 0, to both points and folders, so every existing
     * row starts out not hidden. changeHidePoint and changeHideFolder read and write this flag.
     */
    private static final Migration MIGRATION_13_14 = new Migration(13, 14) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("wgg", "PointDatabase Migration migrate()#  13--->14  now=" + database.getVersion());
            database.execSQL("alter table t_site ADD COLUMN hide INTEGER NOT NULL DEFAULT 0");
            database.execSQL("alter table t_folder ADD COLUMN hide INTEGER NOT NULL DEFAULT 0");
        }
    };

    private static final Migration MIGRATION_14_15 = new Migration(14, 15) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("wgg", "PointDatabase Migration migrate()#  14--->15  now=" + database.getVersion());
            // custom_desc has no default, so existing rows get NULL.
            database.execSQL("alter table t_site ADD COLUMN custom_desc TEXT ");
        }
    };

    private static final Migration MIGRATION_15_16 = new Migration(15, 16) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("wgg", "PointDatabase Migration migrate()#  15--->16  now=" + database.getVersion());
            // Existing points get work_type -1 through the NOT NULL default.
            database.execSQL("alter table t_site ADD COLUMN work_type INTEGER NOT NULL DEFAULT -1");
        }
    };

    /**
     * Sets or clears a point's hide flag. delete(id) calls this with true. An unknown id is
     * ignored.
     */
    public void changeHidePoint(long id, boolean hide) {
        Point point = pointDao().selectById(id);
        if (point == null) {
            return;
        }
        point.setHide(hide);
        pointDao().update(point);
    }

    /**
     * Sets or clears a folder's hide flag, in the same way as changeHidePoint. An unknown id is
     * ignored.
     */
    public void changeHideFolder(long id, boolean hide) {
        Folder folder = folderDao().selectById(id);
        if (folder == null) {
            return;
        }
        folder.setHide(hide);
        folderDao().update(folder);
    }

}
