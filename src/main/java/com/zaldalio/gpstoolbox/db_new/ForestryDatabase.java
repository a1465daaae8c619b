/*
 * Provides one shared Room database for forestry records and helpers on top of its point and
 * felling DAOs. A felling refers to its tree point through fid, the point's row id: reads copy the
 * point's cfad, ufg, aac, number, forNum and species onto the felling, while felling updates and
 * inserts push forNum and species back onto the point. Other helpers map point or felling rows to
 * bean classes or to map overlay items, and savePointEntity goes the other way, inserting a new
 * point and, when present, its felling.
 */
package com.zaldalio.gpstoolbox.db_new;

import android.content.Context;
import android.util.Log;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zaldalio.gpstoolbox.forestry.beans.ForestryCollectionEntity;
import com.zaldalio.gpstoolbox.forestry.beans.ForestryFellingEntity;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public abstract class ForestryDatabase extends RoomDatabase {

    public static final String DATABASE_NAME = "forestry.db";

    public abstract ForestryPointDao pointDao();

    public abstract ForestryFolderDao folderDao();

    public abstract FellingDao fellingDao();

    private static ForestryDatabase sInstance;

    /**
     * Builds the database once under the class lock and returns the same object afterwards; the
     * application context keeps the singleton from holding the caller's activity.
     * allowMainThreadQueries lets every helper below run synchronously on the calling thread,
     * including the UI thread. fallbackToDestructiveMigration makes Room drop and recreate the
     * tables when the schema version changes without a migration, losing stored records; the
     * callback only logs.
     */
    public static synchronized ForestryDatabase getInstance(Context context) {
        if (sInstance == null) {
            sInstance = Room.databaseBuilder(context.getApplicationContext(),
                            ForestryDatabase.class, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .addCallback(new Callback() {
                        @Override
                        public void onCreate(SupportSQLiteDatabase db) {
                            super.onCreate(db);
                            Log.d("wgg", "AreaDatabase onCreate()#  Version=" + db.getVersion());
                        }

                        @Override
                        public void onOpen(SupportSQLiteDatabase db) {
                            super.onOpen(db);
                            Log.d("wgg", "AreaDatabase onOpen()#  Version=" + db.getVersion());
                        }

                        @Override
                        public void onDestructiveMigration(SupportSQLiteDatabase db) {
                            super.onDestructiveMigration(db);
                            Log.d("wgg", "AreaDatabase onDestructiveMigration()#  Version=" + db.getVersion());
                        }
                    })
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return sInstance;
    }

    /**
     * Closes this database and clears the singleton so the next getInstance builds a new one;
     * references obtained earlier then point to a closed database.
     */
    public synchronized void reload() {
        if (sInstance != null) {
            close();
            sInstance = null;
        }
    }

    /**
     * Turns each point returned for status 0 into an overlay item with pType "p", species as its
     * content, and its position, time, marker style, description and image paths; no rows give an
     * empty list.
     */
    public List<MyOverlayItem> queryMyOverlayItemAll() {
        List<ForestryPoint> all = pointDao().selectByStatus(0);
        List<MyOverlayItem> temp = new ArrayList<>();
        for (ForestryPoint p : all) {
            MyOverlayItem item = new MyOverlayItem();
            item.id = (int) p.getId();
            item.content = p.getSpecies();
            item.pType = "p";
            item.markerStyle = p.getMarkerStyle();
            item.desc = p.getDesc();
            item.lon = p.getLon();
            item.lat = p.getLat();
            item.alt = p.getAlt();
            item.time = p.getTime();
            item.photoPath = p.getImgs();
            temp.add(item);
        }
        return temp;
    }

    public MyOverlayItem queryItemById(long id) {
        ForestryPoint p = pointDao().selectById(id);
        MyOverlayItem item = new MyOverlayItem();
        item.id = (int) p.getId();
        item.content = p.getSpecies();
        item.pType = "p";
        item.markerStyle = p.getMarkerStyle();
        item.desc = p.getDesc();
        item.lon = p.getLon();
        item.lat = p.getLat();
        item.alt = p.getAlt();
        item.time = p.getTime();
        item.photoPath = p.getImgs();
        return item;
    }

    /**
     * Loads the felling, then the point whose id equals its fid, and overwrites the felling's
     * cfad, ufg, aac, number, forNum and species with the point's values; if the point is gone the
     * felling keeps its own values. The felling itself must exist.
     */
    public Felling getFellingById(long id) {
        Felling f = fellingDao().selectById(id);
        ForestryPoint fp = pointDao().selectById(f.getFid());
        if (fp != null) {
            f.setCfad(fp.getCfad());
            f.setUfg(fp.getUfg());
            f.setAac(fp.getAac());
            f.setNumber(fp.getNumber());
            f.setForNum(fp.getForNum());
            f.setSpecies(fp.getSpecies());
        }
        return f;
    }

    public List<Felling> queryFellingAll() {
        List<Felling> all = fellingDao().selectAll();
        if (all != null && all.size() > 0) {
            for (Felling f : all) {
                ForestryPoint p = pointDao().selectById(f.getFid());
                if (p != null) {
                    f.setCfad(p.getCfad());
                    f.setUfg(p.getUfg());
                    f.setAac(p.getAac());
                    f.setNumber(p.getNumber());
                    f.setForNum(p.getForNum());
                    f.setSpecies(p.getSpecies());
                }
            }
        }
        return all;
    }

    /**
     * Saves the felling, then copies its forNum and species onto the linked point, since later
     * reads take those two fields from the point; e.g. changing species on a felling with fid 3
     * rewrites point 3's species. A missing point leaves only the felling changed.
     */
    public void updateFelling(Felling f) {
        fellingDao().update(f);
        ForestryPoint p = pointDao().selectById(f.getFid());
        if (p != null) {
            p.setForNum(f.getForNum());
            p.setSpecies(f.getSpecies());
            pointDao().update(p);
        }
    }

    /**
     * Returns the new felling row id; the point named by fid also gets forNum and species mirrored
     * and its status set to true in one update, skipped when the point does not exist.
     */
    public long insertFelling(Felling f) {
        long id = fellingDao().insert(f);
        ForestryPoint p = pointDao().selectById(f.getFid());
        if (p != null) {
            p.setForNum(f.getForNum());
            p.setSpecies(f.getSpecies());
            p.setStatus(true);
            pointDao().update(p);
        }
        return id;
    }

    public ForestryCollectionEntity queryPointEntityById(long id) {
        ForestryPoint point = pointDao().selectById(id);
        ForestryCollectionEntity entity = new ForestryCollectionEntity();
        entity.setCfad(point.getCfad());
        entity.setUfg(point.getUfg());
        entity.setAac(point.getAac());
        entity.setTime(point.getTime());
        entity.setId(point.getId());
        entity.setForNum(point.getForNum());
        entity.setNumber(point.getNumber());
        entity.setHeight(point.getHeight());
        entity.setDiam(point.getDiam());
        entity.setDesc(point.getDesc());
        entity.setImgs(point.getImgs());
        entity.setSpecies(point.getSpecies());
        entity.setVisible(point.isVisible());
        entity.setStatus(point.isStatus());
        entity.setMarkerStyle(point.getMarkerStyle());
        entity.setLat(point.getLat());
        entity.setLon(point.getLon());
        entity.setAlt(point.getAlt());
        return entity;
    }

    /**
     * Copies only the felling's own fields; its row id and uuid are not copied, and the
     * point-derived fields that getFellingById adds are not filled.
     */
    public ForestryFellingEntity queryFellingEntityById(long id) {
        Felling e = fellingDao().selectById(id);
        ForestryFellingEntity entity = new ForestryFellingEntity();
        entity.setFid(e.getFid());
        entity.setTime(e.getTime());
        entity.setDesc(e.getDesc());
        entity.setImgs(e.getImgs());
        entity.setVisible(e.isVisible());
        entity.setAide(e.getAide());
        entity.setFeller(e.getFeller());
        entity.setSawNumber(e.getSawNumber());
        entity.setFound(e.getFound());
        return entity;
    }

    /**
     * A null bean does nothing; otherwise a fresh random uuid is made on each call, so saving the
     * same bean twice yields two points, and the bean's own id is not used. The point always goes
     * into folder uuid "0", with status taken from the bean.
     */
    public void savePointEntity(ForestryCollectionEntity entity) {
        if (entity == null) {
            return;
        }
        ForestryPoint forestryPoint = new ForestryPoint();
        forestryPoint.setUuid(UUID.randomUUID().toString());
        forestryPoint.setFolderUuid("0");
        forestryPoint.setCfad(entity.getCfad());
        forestryPoint.setUfg(entity.getUfg());
        forestryPoint.setAac(entity.getAac());
        forestryPoint.setTime(entity.getTime());
        forestryPoint.setForNum(entity.getForNum());
        forestryPoint.setNumber(entity.getNumber());
        forestryPoint.setHeight(entity.getHeight());
        forestryPoint.setDiam(entity.getDiam());
        forestryPoint.setDesc(entity.getDesc());
        forestryPoint.setImgs(entity.getImgs());
        forestryPoint.setSpecies(entity.getSpecies());
        forestryPoint.setVisible(entity.isVisible());
        forestryPoint.setStatus(entity.isStatus());
        forestryPoint.setMarkerStyle(entity.getMarkerStyle());
        forestryPoint.setLat(entity.getLat());
        forestryPoint.setLon(entity.getLon());
        forestryPoint.setAlt(entity.getAlt());
        // The row id returned here becomes the felling's fid, which is how the felling helpers
        // find this point again, so the point must be inserted first.
        long pointId = pointDao().insert(forestryPoint);

        if (entity.getFelling() != null) {
            Felling felling = new Felling();
            ForestryFellingEntity e = entity.getFelling();
            felling.setUuid(UUID.randomUUID().toString());
            felling.setFid(pointId);
            felling.setTime(e.getTime());
            felling.setDesc(e.getDesc());
            felling.setImgs(e.getImgs());
            felling.setVisible(e.isVisible());
            felling.setAide(e.getAide());
            felling.setFeller(e.getFeller());
            felling.setSawNumber(e.getSawNumber());
            felling.setFound(e.getFound());
            fellingDao().insert(felling);
        }
    }
}
