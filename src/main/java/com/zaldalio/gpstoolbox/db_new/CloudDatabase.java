/*
 * Keeps the app's cloud-synced folders, points, lines with their points, and areas with their
 * points in one Room database, built once and shared through getInstance. Most save helpers share
 * one upsert pattern: look up the row by uuid, insert it if absent, otherwise reuse the stored id
 * and update it, and for saves from server responses the previously stored visibility wins. Read
 * helpers turn rows into map models (Site, TraceMain, MyOverlayItem) and return empty models or
 * lists rather than null when rows are missing. Deletes cascade by hand: a line's or area's points
 * go first, then the row, and folders recurse into child folders.
 */
package com.zaldalio.gpstoolbox.db_new;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.map.TraceMain;
import com.zaldalio.gpstoolbox.newest.net.resp.AreaRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.LineRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.PointRespBody;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.zaldalio.gpstoolbox.newest.utils.JsonUtils;
import com.zaldalio.gpstoolbox.utils.Site;
import com.lib.commui.nova.AppExecutors;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Schema version 4 over six entity tables; the builder registers migrations 1→2, 2→3 and 3→4, and
 * any other upgrade path drops and recreates all tables because of fallbackToDestructiveMigration,
 * so raising this version without a matching Migration loses stored data.
 */
@Database(entities = {Folder.class, Point.class, Line.class, LinePoint.class, Area.class, AreaPoint.class}, version = 4, exportSchema = false)
public abstract class CloudDatabase extends RoomDatabase {
    // Cached single instance, created by getInstance and cleared by reload so the next getInstance
    // opens a fresh database.
    private static CloudDatabase sInstance;

    public static final String DATABASE_NAME = "cloud.db";

    // Room generates these DAO accessors; every helper below goes through them rather than running
    // SQL directly.
    public abstract FolderDao folderDao();

    public abstract PointDao pointDao();

    public abstract LineDao lineDao();

    public abstract LinePointDao linePointDao();

    public abstract AreaDao areaDao();

    public abstract AreaPointDao areaPointDao();


    // Synchronized on the class so two threads cannot each build a database; the application
    // context is passed so the cached instance does not hold an activity, and
    // allowMainThreadQueries lets the synchronous helpers here run from the UI thread.
    public static synchronized  CloudDatabase getInstance(Context context){
        if (sInstance == null){
            sInstance = Room.databaseBuilder(context.getApplicationContext(), CloudDatabase.class, CloudDatabase.DATABASE_NAME)
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .addCallback(new Callback() {
                        // The callbacks only log the schema version: onCreate runs for a new file,
                        // onOpen on every open, onDestructiveMigration after tables were dropped
                        // for lack of a migration path.
                        @Override
                        public void onCreate(@NonNull SupportSQLiteDatabase db) {
                            super.onCreate(db);
                            Log.d("wgg", "CloudDatabase onCreate()#  Version=" + db.getVersion());
                        }

                        @Override
                        public void onOpen(@NonNull SupportSQLiteDatabase db) {
                            super.onOpen(db);
                            Log.d("wgg", "CloudDatabase onOpen()#  Version=" + db.getVersion());
                        }

                        @Override
                        public void onDestructiveMigration(@NonNull SupportSQLiteDatabase db) {
                            super.onDestructiveMigration(db);
                            Log.d("wgg", "CloudDatabase onDestructiveMigration()#  Version=" + db.getVersion());
                        }
                    })
                    .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4)
                    .build();
        }
        return sInstance;
    }

    // Closes this database and drops the cached reference; any DAO or instance obtained earlier
    // must not be used afterwards, callers should fetch a new one through getInstance.
    public synchronized void reload() {
        if (sInstance != null) {
            close();
            sInstance = null;
        }
    }


    // Converts a server point into a Point and upserts it by uuid, returning the row id, or 0 for
    // null input. The type is always 0 and favorite is true only when the response value is 1.
    // When the uuid already exists, the stored visibility replaces isVisible, so that argument
    // only affects newly inserted points.
    public long savePointByUuid(PointRespBody found, boolean isVisible) {
        if (found == null)
            return 0;
        int count = pointDao().hasUuid(found.getUuid());
        Point point = new Point();
        point.setUuid(found.getUuid());
        point.setFolderUuid(found.getFolder_id());

        point.setName(found.getName());
        point.setType(0);
        point.setDesc(found.getDesc());
        point.setDesc2(found.getDesc2());
        point.setDesc3(found.getDesc3());


        double lat = 0;
        double lon = 0;
        double alt = 0;
        // All three parses share one try, so the first failure leaves it and any later fields at
        // 0: lat "30.5", lon "abc", alt "12" gives 30.5, 0, 0.
        try {
            lat = Double.parseDouble(found.getLat());
            lon = Double.parseDouble(found.getLon());
            alt = Double.parseDouble(found.getAlt());
        } catch (NullPointerException | NumberFormatException e) {
        }
        point.setLat(lat);
        point.setLon(lon);
        point.setAlt(alt);
        point.setFavorite(found.getFavorite() == 1);

        point.setMarkerStyle(found.getMarkerStyle());
        point.setSateliteCount(found.getSateliteCount());
        point.setAccuracyStr(found.getAccuracy());
        point.setExt(found.getExt());
        point.setTime(found.getTime());
        point.setCustomDesc(found.getInfo());
        point.setVisible(isVisible);
        // The image name list is joined into a single string by getImgUrl before storing.
        point.setImgs(getImgUrl(found.getImgs()));

        // A count of 0 means no row has this uuid; insert returns the new row id, which becomes
        // the method's result.
        if (count == 0) {
            point.setId(pointDao().insert(point));
        } else {
            // Update path reuses the stored row id so Room's update matches the existing row
            // instead of creating a duplicate.
            Point old = pointDao().selectByUuid(found.getUuid());
            point.setVisible(old.isVisible());
            point.setId(old.getId());
            pointDao().update(point);
        }
        return point.getId();
    }

    // Upsert for an already built Point. Visibility is sticky: if the stored row is visible the
    // new one is forced visible, while a hidden stored row lets the incoming value through.
    public synchronized void savePointByUuid(Point point) {
        Point old = pointDao().selectByUuid(point.getUuid());
        if (old == null) {
            point.setId(pointDao().insert(point));
        } else {
            if (old.isVisible()) {
                point.setVisible(true);
            }
            point.setId(old.getId());
            pointDao().update(point);
        }
    }

    // Converts a server line into a Line and upserts it by uuid, returning the row id. Times that
    // DateUtils.checkFullTime rejects are replaced with the current time, the line is marked
    // backed up with the current backup time, and on update the stored visibility and id are kept
    // and the line's existing points are removed so the caller can write the fresh set.
    public long saveLineByUuid(LineRespBody found, boolean isVisible) {
        Line lineNew = new Line();
        lineNew.setUuid(found.getUuid());
        lineNew.setFolderUuid(found.getFolder_id());
        lineNew.setName(found.getName());
        lineNew.setDesc(found.getDesc());
        lineNew.setBeginTime(found.getStart_time());
        // When checkFullTime returns false for the start time, the value set just above is
        // overwritten with the current date from DateUtils.getDateEN; the end time is handled the
        // same way below.
        if (!DateUtils.checkFullTime(found.getStart_time())) {
            String startTime = DateUtils.getDateEN();
            lineNew.setBeginTime(startTime);
        }
        lineNew.setEndTime(found.getEnd_time());
        if (!DateUtils.checkFullTime(found.getEnd_time())) {
            String endTime = DateUtils.getDateEN();
            lineNew.setEndTime(endTime);
        }
        lineNew.setDistanceStr(found.getDistance());

        // Width defaults to 1 when the response value is null or not an integer, e.g. "abc" gives
        // 1 and "3" gives 3.
        int lineWidth = 1;
        try {
            lineWidth = Integer.parseInt(found.getLine_width());
        } catch (NullPointerException | NumberFormatException e) {
        }

        lineNew.setLineWidth(lineWidth);
        lineNew.setLineColor(found.getLine_color());
        lineNew.setType(found.getType());
        // This response-derived visibility is overwritten a few lines later by the isVisible
        // argument, which is what is actually stored for a new line.
        lineNew.setVisible(found.getVisible() == 1);
        lineNew.setExt(found.getExt());
        lineNew.setBackupTime(DateUtils.getDateEN());
        lineNew.setBackuped(true);
        lineNew.setVisible(isVisible);
        lineNew.setHide(false);

        // Existence is checked by selecting the row itself, so the old id and visibility are at
        // hand for the update branch.
        Line lineOld = lineDao().selectByUuid(found.getUuid());
        if (lineOld == null) {  //insert
            lineNew.setId(lineDao().insert(lineNew));
        } else {  //update
            linePointDao().deleteByLineId(lineNew.getId());
            lineNew.setId(lineOld.getId());
            lineNew.setVisible(lineOld.isVisible());
            // Deleting points by the stored id empties the line before the update, so re-saving
            // the same line from the server does not stack a second copy of its points.
            linePointDao().deleteByLineId(lineNew.getId());
            lineDao().update(lineNew);
        }
        return lineNew.getId();
    }


    // Keeps the line's existing points; use the two-argument form with true to replace them.
    public synchronized long saveLineByUuid(Line line) {
        return saveLineByUuid(line, false);
    }

    // Upsert for a built Line with the same sticky visibility rule as points; deleteOld true
    // removes all points of the existing line before the update, for callers about to save a
    // complete new point set.
    public synchronized long saveLineByUuid(Line line, boolean deleteOld) {
        Line old = lineDao().selectByUuid(line.getUuid());
        if (old == null) {
            line.setId(lineDao().insert(line));
        } else {
            if (old.isVisible()) {
                line.setVisible(true);
            }
            line.setId(old.getId());
            if (deleteOld) {
                linePointDao().deleteByLineId(line.getId());
            }
            lineDao().update(line);
        }
        return line.getId();
    }

    // Upserts a single line point by its own uuid; unlike the point, line and folder saves,
    // visibility is not merged, the incoming object is stored as given.
    public synchronized void saveLinePointByUuid(LinePoint linePoint) {
        LinePoint old = linePointDao().selectByUuid(linePoint.getUuid());
        if (old == null) {
            linePoint.setId(linePointDao().insert(linePoint));
        } else {
            linePoint.setId(old.getId());
            linePointDao().update(linePoint);
        }
    }

    // Server-area counterpart of the line conversion: same time fallback and backup marking,
    // stroke width defaulting to 1, and stroke and fill colors stored as the raw strings that
    // getAreaMainById later parses. On update the stored id and visibility are kept.
    public long saveAreaByUuid(AreaRespBody found, boolean isVisible) {
        Area areaNew = new Area();
        areaNew.setUuid(found.getUuid());
        areaNew.setFolderUuid(found.getFolder_id());
        areaNew.setName(found.getName());
        areaNew.setDesc(found.getDesc());
        areaNew.setBeginTime(found.getStart_time());
        if (!DateUtils.checkFullTime(found.getStart_time())) {
            String startTime = DateUtils.getDateEN();
            areaNew.setBeginTime(startTime);
        }
        areaNew.setEndTime(found.getEnd_time());
        if (!DateUtils.checkFullTime(found.getEnd_time())) {
            String endTime = DateUtils.getDateEN();
            areaNew.setEndTime(endTime);
        }
        areaNew.setAreaStr(found.getArea());

        int strokeWidth = 1;
        try {
            strokeWidth = Integer.parseInt(found.getStroke_width());
        } catch (NullPointerException | NumberFormatException e) {
        }

        areaNew.setStrokeWidth(strokeWidth);
        areaNew.setStrokeColor(found.getStroke_color());
        areaNew.setFillColor(found.getFill_color());
        areaNew.setVisible(isVisible);
        areaNew.setExt(found.getExt());
        areaNew.setBackupTime(DateUtils.getDateEN());
        areaNew.setBackuped(true);
        areaNew.setHide(false);

        Area areaOld = areaDao().selectByUuid(found.getUuid());
        if (areaOld == null) {  //insert
            areaNew.setId(areaDao().insert(areaNew));
        } else {  //update
            areaNew.setId(areaOld.getId());
            areaNew.setVisible(areaOld.isVisible());
            // Clears the existing area's points before updating so the caller can write the new
            // outline without duplicates.
            areaPointDao().deleteByAreaId(areaNew.getId());
            areaDao().update(areaNew);
        }
        return areaNew.getId();
    }

    // Upserts one area point by uuid, storing the incoming object as given.
    public synchronized void saveAreaPointByUuid(AreaPoint areaPoint) {
        AreaPoint old = areaPointDao().selectByUuid(areaPoint.getUuid());
        if (old == null) {
            areaPoint.setId(areaPointDao().insert(areaPoint));
        } else {
            areaPoint.setId(old.getId());
            areaPointDao().update(areaPoint);
        }
    }

    // Keeps the area's existing points; pass true to the two-argument form to clear them first.
    public synchronized void saveAreaByUuid(Area area) {
        saveAreaByUuid(area, false);

    }

    // Area upsert with sticky visibility; deleteOld true removes the stored area's points before
    // the row is updated.
    public synchronized void saveAreaByUuid(Area area, boolean deleteOld) {
        Area oldArea = areaDao().selectByUuid(area.getUuid());
        if (oldArea == null) {
            area.setId(areaDao().insert(area));
        } else {
            if (oldArea.isVisible()) {
                area.setVisible(true);
            }
            area.setId(oldArea.getId());
            if (deleteOld) {
                areaPointDao().deleteByAreaId(area.getId());
            }
            areaDao().update(area);
        }

    }


    // Folder upsert by uuid; a folder already stored as visible stays visible whatever the
    // incoming value.
    public synchronized void saveFolderByUuid(Folder folder) {
        Folder oldFolder = folderDao().selectByUuid(folder.getUuid());
        if (oldFolder == null) {
            folder.setId(folderDao().insert(folder));
        } else {
            if (oldFolder.isVisible()) {
                folder.setVisible(true);
            }
            folder.setId(oldFolder.getId());
            folderDao().update(folder);
        }
    }


    public String getImgUrl(List<String> imgs) {
        if (imgs.isEmpty())
            return "";

        String imgFile = null;
        for (String name : imgs) {
            if (!name.startsWith("http://"))
                name = "http://gpstoooss.oss-cn-beijing.aliyuncs.com/" + name;
            // imgFile starts as null, which TextUtils.isEmpty treats as empty, so the first name
            // is taken as is and only later names get a leading separator.
            if (TextUtils.isEmpty(imgFile)) {
                imgFile = name;
            } else {
                imgFile += ";" + name;
            }
        }
        return imgFile;
    }


    // Builds a Site from a point row; when no row has this id an empty Site is returned rather
    // than null.
    public Site getSiteById(int id) {
        Point point = pointDao().selectById(id);
        Site site = new Site();
        if (point != null) {
            site.setId((int) point.getId());
            site.setFolderUUid(point.getFolderUuid());
            site.setName(point.getName());
            site.setLat(point.getLat());
            site.setLon(point.getLon());
            site.setAlt(point.getAlt());
            // Locale.US keeps "." as the decimal separator on every device; lat 30.1, lon 120.2,
            // alt 5 becomes "30.10000000,120.20000000,5.00".
            site.setLocation(String.format(Locale.US, "%.8f,%.8f,%.2f", point.getLat(), point.getLon(), point.getAlt()));
            // The Site memo carries the point's joined image string produced by getImgUrl.
            site.setMemo(point.getImgs());
            site.setSaveTime(point.getTime());
            site.setMarkerStyle(point.getMarkerStyle());
            site.setCategory(point.getCategoryId());
            site.setDesc(point.getDesc());
            int isFav = point.isFavorite() ? 1 : 0;
            site.setIsFav(isFav);
            site.setDesc2(point.getDesc2());
            site.setDesc3(point.getDesc3());
            site.setSatelliteCount(point.getSateliteCountStr());
            site.setAccuracy(point.getAccuracyStr());
            site.setCustomDesc(point.getCustomDesc());
        }
        return site;
    }


    // The migration from version 1 to version 2.
    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("wgg", "CloudDatabase Migration migrate()#  1--->2  now=" + database.getVersion());
            // SQLite requires a default when adding a NOT NULL column, so existing rows receive -1
            // for work_type.
            database.execSQL("alter table t_site ADD COLUMN work_type INTEGER NOT NULL DEFAULT -1");
        }
    };

    // Adds a type and two text columns to trace_main and two text columns to trace_item; rows
    // already present get type 0, null text, and the placeholder default for time.
    private static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("wgg", "CloudDatabase Migration migrate()#  2--->3  now=" + database.getVersion());
            database.execSQL("alter table trace_main ADD COLUMN type INTEGER NOT NULL DEFAULT 0");
            database.execSQL("alter table trace_main ADD COLUMN desc2 TEXT ");
            database.execSQL("alter table trace_main ADD COLUMN time TEXT DEFAULT '0000-00-00 00:00:00'");

            database.execSQL("alter table trace_item ADD COLUMN desc2 TEXT ");
            database.execSQL("alter table trace_item ADD COLUMN desc3 TEXT ");
        }
    };

    // Adds start_distance to trace_main; the NOT NULL column gives existing rows 0.0.
    private static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("wgg", "CloudDatabase Migration migrate()#  3--->4  now=" + database.getVersion());
            database.execSQL("alter table trace_main ADD COLUMN start_distance REAL NOT NULL DEFAULT 0.0");

        }
    };


    // Maps every point of the given line id into a MyOverlayItem, filling latLng from the copied
    // coordinates; no points gives an empty list.
    public List<MyOverlayItem> getPointByMainId(int mainId) {
        List<MyOverlayItem> points = new ArrayList<>();
        List<LinePoint> linePoints = linePointDao().selectByLineId(mainId);
        for (LinePoint point : linePoints) {
            MyOverlayItem overlayItem = new MyOverlayItem();
            overlayItem.id = (int) point.getId();
            overlayItem.mid = (int) point.getLineId();
            overlayItem.time = point.getTime();
            overlayItem.lat = point.getLat();
            overlayItem.lon = point.getLon();
            overlayItem.alt = point.getAlt();
            overlayItem.content = point.getName();
            overlayItem.pType = point.getPtype();
            overlayItem.photoPath = point.getImgs();
            overlayItem.markerStyle = point.getMarkerStyle();
            overlayItem.speed = point.getSpeed();
            overlayItem.desc = point.getDesc();
            overlayItem.latLng = new LatLng(overlayItem.lat, overlayItem.lon);
            points.add(overlayItem);
        }
        return points;
    }

    // Same mapping as getPointByMainId, but the DAO limits the rows to the given line id and point
    // type.
    public List<MyOverlayItem> getPointByType(int mainId, String type) {
        List<MyOverlayItem> points = new ArrayList<>();
        List<LinePoint> linePoints = linePointDao().selectByPtype(mainId, type);
        for (LinePoint point : linePoints) {
            MyOverlayItem overlayItem = new MyOverlayItem();
            overlayItem.id = (int) point.getId();
            overlayItem.mid = (int) point.getLineId();
            overlayItem.time = point.getTime();
            overlayItem.lat = point.getLat();
            overlayItem.lon = point.getLon();
            overlayItem.alt = point.getAlt();
            overlayItem.content = point.getName();
            overlayItem.pType = point.getPtype();
            overlayItem.photoPath = point.getImgs();
            overlayItem.markerStyle = point.getMarkerStyle();
            overlayItem.speed = point.getSpeed();
            overlayItem.desc = point.getDesc();
            overlayItem.latLng = new LatLng(overlayItem.lat, overlayItem.lon);
            points.add(overlayItem);
        }
        return points;
    }


    // Builds a TraceMain from a line row; a missing row returns a TraceMain with its own default
    // field values.
    public TraceMain getMainById(long id) {
        TraceMain data = new TraceMain();
        Line line = lineDao().selectById(id);
        Log.d("wgg-db", "LineDatabase#  getMainById:" + JsonUtils.toJson(line));
        if (line != null) {
            data.id = (int) line.getId();
            data.beginTime = line.getBeginTime();
            data.endTime = line.getEndTime();
            data.mi = line.getDistanceStr();
            data.memo = line.getName();
            data.lineType = line.getLineType();
            data.desc = line.getDesc();
            data.lineWidth = line.getLineWidth();
            data.type = line.getType();
            try {
                // Color.parseColor throws on a null or unrecognized color string; the catch leaves
                // color at the TraceMain default instead of failing the whole lookup.
                data.color = Color.parseColor(line.getLineColor());
            } catch (Exception e) {
            }
        }
        return data;
    }

    // Area counterpart of getMainById: copies times, distance, name, description, area text and
    // stroke width into a TraceMain.
    public TraceMain getAreaMainById(int id) {
        TraceMain traceMain = new TraceMain();
        Area area = areaDao().selectById(id);
        if (area != null) {
            traceMain.id = (int) area.getId();
            traceMain.beginTime = area.getBeginTime();
            traceMain.endTime = area.getEndTime();
            traceMain.mi = area.getDistanceStr();
            traceMain.memo = area.getName();
            traceMain.desc = area.getDesc();
            traceMain.area = area.getAreaStr();
            traceMain.lineWidth = area.getStrokeWidth();
            try {
                traceMain.color = Color.parseColor(area.getStrokeColor());
                // Both colors sit in one try, so a bad stroke color also leaves fillColor unparsed
                // at its default.
                traceMain.fillColor = Color.parseColor(area.getFillColor());
            } catch (Exception e) {
            }
        }
        return traceMain;
    }

    //查询
    public List<MyOverlayItem> getAreaPointByMainId(int mid) {
        List<MyOverlayItem> points = new ArrayList<>();
        List<AreaPoint> areaPoints = areaPointDao().selectByAreaId(mid);
        Log.e("wgg", "getPointByMainId  mid==" + mid + "   result=" + areaPoints.size());
        for (AreaPoint point : areaPoints) {
            // Rows of type "p" are left out of the outline; getCenterPointByMainId reads that type
            // separately.
            if (TextUtils.equals("p", point.getPtype())) {
                continue;
            }
            MyOverlayItem overlayItem = new MyOverlayItem();
            overlayItem.id = (int) point.getId();
            overlayItem.mid = (int) point.getAreaId();
            overlayItem.time = point.getTime();
            overlayItem.lat = point.getLat();
            overlayItem.lon = point.getLon();
            overlayItem.alt = point.getAlt();
            overlayItem.content = point.getName();
            overlayItem.pType = point.getPtype();
            overlayItem.photoPath = point.getImgs();
            overlayItem.latLng = new LatLng(overlayItem.lat, overlayItem.lon);
            points.add(overlayItem);
        }
        return points;
    }

    // Returns the first point of type "p" for the area, tagged with tempType 8, or null when the
    // area has none.
    public MyOverlayItem getCenterPointByMainId(int mid) {
        List<AreaPoint> areaPoints = areaPointDao().selectByPtype(mid, "p");
        if (areaPoints != null && areaPoints.size() > 0) {
            AreaPoint p = areaPoints.get(0);
            MyOverlayItem overlayItem = new MyOverlayItem();
            overlayItem.id = (int) p.getId();
            overlayItem.mid = (int) p.getAreaId();
            overlayItem.time = p.getTime();
            overlayItem.lat = p.getLat();
            overlayItem.lon = p.getLon();
            overlayItem.alt = p.getAlt();
            overlayItem.content = p.getName();
            overlayItem.pType = p.getPtype();
            overlayItem.photoPath = p.getImgs();
            overlayItem.latLng = new LatLng(overlayItem.lat, overlayItem.lon);
            overlayItem.tempType = 8;
            return overlayItem;
        }

        return null;
    }

    // Builds a MyOverlayItem from a point row, taking coordinates from its location string rather
    // than the lat and lon columns, and tags it with pType "p" and tempType 4; a missing row gives
    // an empty item.
    public MyOverlayItem queryMyOverlayItemById(int pointId) {
        Point point = pointDao().selectById(pointId);
        MyOverlayItem item = new MyOverlayItem();
        if (point != null) {
            item.id = (int) point.getId();
            item.content = point.getName();
            // Quotes are stripped before splitting, so "\"30.5,120.1,8\"" yields lat 30.5, lon
            // 120.1, alt 8; with only "30.5" the lon parse throws and lon and alt stay 0 while lat
            // keeps 30.5.
            String locationStr = point.getLocationStr().replace("\"", "");
            String[] latlons = locationStr.split(",");
            double alt = 0;
            double lat = 0;
            double lon = 0;
            try {
                lat = Double.parseDouble(latlons[0]);
                lon = Double.parseDouble(latlons[1]);
                if (latlons.length > 2) {
                    alt = Double.parseDouble(latlons[2]);
                }

            } catch (Exception e) {

            }
            item.alt = alt;
            item.lat = lat;
            item.lon = lon;
            item.photoPath = point.getImgs();
            item.pType = "p";
            item.time = point.getTime();
            item.markerStyle = point.getMarkerStyle();
            item.isFav = point.isFavorite() ? 1 : 0;
            item.desc = point.getDesc();
            item.tempType = 4;
        }
        return item;
    }

    // Line-point version of the lookup above; coordinates come from the columns, and pType is
    // always "p" and tempType 4 whatever the stored point type.
    public MyOverlayItem queryMyOverlayItemByLinePointId(int pointId) {
        LinePoint point = linePointDao().selectById(pointId);
        MyOverlayItem item = new MyOverlayItem();
        if (point != null) {
            item.id = (int) point.getId();
            item.content = point.getName();
            item.alt = point.getAlt();
            item.lat = point.getLat();
            item.lon = point.getLon();
            item.photoPath = point.getImgs();
            item.pType = "p";
            item.time = point.getTime();
            item.markerStyle = point.getMarkerStyle();
            item.desc = point.getDesc();
            item.tempType = 4;
        }
        return item;
    }

    // Runs on the disk executor and returns at once, so callers cannot rely on the rows being gone
    // when this returns. Areas and lines returned by selectByUnvisiable lose their points before
    // their own row, then the DAO deletes matching points in one call.
    public void clearPreviewData() {
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                List<Area> areaList = areaDao().selectByUnvisiable();
                if (areaList != null) {
                    for (Area area : areaList) {
                        areaPointDao().deleteByAreaId(area.getId());
                        areaDao().deleteById(area.getId());
                    }
                }

                List<Line> lineList = lineDao().selectByUnvisiable();
                if (lineList != null) {
                    for (Line line : lineList) {
                        linePointDao().deleteByLineId(line.getId());
                        lineDao().deleteById(line.getId());
                    }
                }

                pointDao().deleteByUnvisiable();
            }
        });
    }

    // A null list is ignored; each uuid goes through deleteByUuid on the calling thread.
    public void deleteByUuids(List<String> uuids) {
        if (uuids == null) return;
        for (String uuid : uuids) {
            deleteByUuid(uuid);
        }
    }

    // The uuid may belong to a point, line, area or folder, so every table is tried: the point
    // itself and points in that folder, the line or area with that uuid and their points, lines
    // and areas filed under it, then the folder row. An empty uuid returns without deleting
    // anything.
    public void deleteByUuid(String uuid) {
        if (TextUtils.isEmpty(uuid)) return;
        pointDao().deleteByUuid(uuid);
        pointDao().deleteByFolderUuid(uuid);

        Line line = lineDao().selectByUuid(uuid);
        if (line != null) {
            linePointDao().deleteByLineId(line.getId());
            lineDao().deleteById(line.getId());
        }
        Area area = areaDao().selectByUuid(uuid);
        if (area != null) {
            areaPointDao().deleteByAreaId(area.getId());
            areaDao().deleteById(area.getId());
        }
        // Lines and areas inside the folder are removed point-first, the same order as for a
        // single line or area above.
        List<Line> lines = lineDao().selectByFolderUuid(uuid, 0);
        if (lines != null) {
            for (Line l : lines) {
                linePointDao().deleteByLineId(l.getId());
                lineDao().deleteById(l.getId());
            }
        }

        List<Area> areas = areaDao().selectByFolderUuid(uuid, 0);
        if (areas != null) {
            for (Area a : areas) {
                areaPointDao().deleteByAreaId(a.getId());
                areaDao().deleteById(a.getId());
            }
        }

        folderDao().deleteByUuid(uuid);
        // Child folders are found by their parent uuid, which still matches after the parent row
        // is deleted.
        List<Folder> folders = folderDao().selectAllByParentUuid(uuid);
        if (folders != null) {
            ArrayList<Folder> copy = new ArrayList<>(folders);

            // Each child folder repeats the whole cascade, so nested folders are emptied
            // depth-first; recursion depth equals the folder nesting depth.
            for (Folder folder : copy) {
                deleteByUuid(folder.getUuid());
            }
        }

    }
}
