/*
 * Stores areas and their points in a Room database, reached through a lazily built process-wide
 * singleton, with a second builder that opens a backup copy from a file. The instance methods turn
 * Area and AreaPoint rows into the map-layer types TraceMain, MyOverlayItem and Site, and write
 * them back. Points refer to their area through its id, so deletes remove points before the area.
 * Schema versions 2→3 and 3→4 have explicit migrations, and any other version gap falls back to
 * destructive recreation. Main-thread queries are allowed, so every call runs synchronously on the
 * caller's thread.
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
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.map.TraceMain;
import com.zaldalio.gpstoolbox.utils.Site;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * The version here must match the highest target of the registered migrations; opening an older
 * file with no migration path to 4 drops and recreates the tables.
 */
@Database(entities = {Area.class, AreaPoint.class}, version = 4,exportSchema = false)
@TypeConverters(value = {HysteriaConverter.class})
public abstract class AreaDatabase extends RoomDatabase {

    private static final String TAG = "AreaDatabase";
    // File name of the main database; the backup database uses a different name so the two never
    // share a file.
    public static final String DATABASE_NAME="area.db";

    // Shared by getInstance, cleared by reload and replaced by switchToInMemory; callers should
    // fetch it again rather than keep a reference across those calls.
    private static AreaDatabase sInstance;

    // Synchronized, so two threads calling for the first time still build only one instance. The
    // application context is used so that no Activity is kept alive by the static field.
    public static synchronized AreaDatabase getInstance(Context context) {
        if (sInstance == null) {
            sInstance = Room.databaseBuilder(context.getApplicationContext(), AreaDatabase.class, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .addCallback(new Callback() {
                        // The callbacks only log the schema version at create, open and
                        // destructive-migration time; they change no data.
                        @Override
                        public void onCreate(@NonNull SupportSQLiteDatabase db) {
                            super.onCreate(db);
                            Log.d("wgg", "AreaDatabase onCreate()#  Version="+db.getVersion());

                        }

                        @Override
                        public void onOpen(@NonNull SupportSQLiteDatabase db) {
                            super.onOpen(db);
                            Log.d("wgg", "AreaDatabase onOpen()#  Version="+db.getVersion());

                        }

                        // Runs when fallbackToDestructiveMigration has wiped the tables because no
                        // migration path existed.
                        @Override
                        public void onDestructiveMigration(@NonNull SupportSQLiteDatabase db) {
                            super.onDestructiveMigration(db);
                            Log.d("wgg", "AreaDatabase onDestructiveMigration()#  Version="+db.getVersion());

                        }
                    })
                    .fallbackToDestructiveMigration()
                    .addMigrations(MIGRATION_2_3,MIGRATION_3_4)
                    .build();
        }
        return sInstance;
    }

    // Closes this instance and clears the static field, so the next getInstance call opens the
    // database file again and sees whatever is on disk at that moment.
    public synchronized void reload() {
    if (sInstance != null) {
        close();
        sInstance = null;
        }
    }
    // Replaces the singleton with an in-memory database whose contents vanish when it is closed.
    // It is built without allowMainThreadQueries, so Room rejects main-thread queries through it.
    // It also has no migrations, since it always starts empty.
    public static void switchToInMemory(Context context) { sInstance = Room.inMemoryDatabaseBuilder(context.getApplicationContext(), AreaDatabase.class).build(); }

    public abstract AreaDao areaDao();
    public abstract AreaPointDao areaPointDao();

    @NonNull
    public static String getBackupDatabaseName() { return "backup_area.db"; }

    // Builds a separate, non-singleton database named by getBackupDatabaseName. Room copies the
    // file at backupDatabasePath only when that database does not yet exist, then runs the same
    // migrations on the copy. The caller owns the returned instance and must close it.
    public static AreaDatabase newBackupDatabase(@NonNull Context context, @NonNull String backupDatabasePath) {
        return Room.databaseBuilder(context.getApplicationContext(), AreaDatabase.class, getBackupDatabaseName())

                .createFromFile(new File(backupDatabasePath))
                .allowMainThreadQueries()

                .addCallback(new Callback() {
                    @Override
                    public void onCreate(@NonNull SupportSQLiteDatabase db) {
                        super.onCreate(db);
                        Log.d(TAG, "newBackupDatabase onCreate()#  Version="+db.getVersion());

                    }

                    @Override
                    public void onOpen(@NonNull SupportSQLiteDatabase db) {
                        super.onOpen(db);
                        Log.d(TAG, "newBackupDatabase onOpen()#  Version="+db.getVersion());

                    }

                    @Override
                    public void onDestructiveMigration(@NonNull SupportSQLiteDatabase db) {
                        super.onDestructiveMigration(db);
                        Log.d(TAG, "newBackupDatabase onDestructiveMigration()#  Version="+db.getVersion());

                    }
                })

                .fallbackToDestructiveMigration()

                .addMigrations(MIGRATION_2_3,MIGRATION_3_4)
                .build();
    }

    // Upsert keyed on the primary key. If hasKey reports fewer than 1 row, the area is inserted
    // and the generated row id is written back into it; otherwise the existing row is updated.
    public synchronized void save(Area log) { if (areaDao().hasKey(log.getId()) < 1) { log.setId(areaDao().insert(log)); } else { areaDao().update(log); } }
    public synchronized void saveByUuid(Area log) { saveByUuid(log,false); }
    // Upsert keyed on uuid instead of id. A matching row's id is copied into newLog so the update
    // targets that row. With isDeleteItems, all of that area's points are deleted first, letting
    // the caller insert a fresh point list.
    public synchronized void saveByUuid(Area newLog,boolean isDeleteItems) {
        Area oldLog = areaDao().selectByUuid(newLog.getUuid());
        if (oldLog == null) {
            newLog.setId(areaDao().insert(newLog));
        } else {
            newLog.setId(oldLog.getId());
            if (isDeleteItems) {
                areaPointDao().deleteByAreaId(newLog.getId());
            }
            areaDao().update(newLog);
        }
    }
    // Same upsert-by-primary-key rule as save(Area), applied to a point.
    public synchronized void save(AreaPoint item) { if (areaPointDao().hasKey(item.getId()) < 1) { item.setId(areaPointDao().insert(item)); } else { areaPointDao().update(item); } }
    // Matches on uuid. The found row's id is copied in so update replaces it; without a match the
    // point is inserted and gets a new id.
    public synchronized void saveByUuid(AreaPoint item) {
        AreaPoint oldItem = areaPointDao().selectByUuid(item.getUuid());
        if (oldItem == null) {
            item.setId(areaPointDao().insert(item));
        } else {
            item.setId(oldItem.getId());
            areaPointDao().update(item);
        }
    }
    // Creates an area with a fresh random uuid, root folder "0" and stroke width 3, and returns
    // the generated row id.
    public long insertMain(String memo, String beginTime) {
        Area log = new Area();
        log.setUuid(UUID.randomUUID().toString());
        log.setFolderUuid("0");
        log.setName(memo);
        log.setBeginTime(beginTime);
        log.setStrokeWidth(3);
        return areaDao().insert(log);
    }
    // Unlike the two-argument version, this one does not set the stroke width, so the Area default
    // is used.
    public long insertMain(String memo, String beginTime, String endTime, String mi, String area) {
        Area log = new Area();
        log.setUuid(UUID.randomUUID().toString());
        log.setFolderUuid("0");
        log.setName(memo);
        log.setBeginTime(beginTime);
        log.setEndTime(endTime);
        log.setDistanceStr(mi);
        log.setAreaStr(area);
        return areaDao().insert(log);
    }
    //将轨迹名称等信息更所到数据库
    public long updateMain(int id, String beginTime, String endTime, String memo, String mi, String area) {
        // Returns 0 when no area has this id. Otherwise each null argument leaves its field
        // unchanged, and the return value is the count from areaDao().update.
        Area TraceLog=areaDao().selectById(id);
        if (TraceLog==null) { return 0; }
        if (memo!=null){ TraceLog.setName(memo); }//名称
        if (beginTime!=null) { TraceLog.setBeginTime(beginTime); }//开始时间
        if (endTime!=null) { TraceLog.setEndTime(endTime); }//结束时间
        if (mi!=null) { TraceLog.setDistanceStr(mi); }//公里
        if (area != null) { TraceLog.setAreaStr(area); } //面积
        return areaDao().update(TraceLog);
    }
    // Same partial update as the previous overload, plus desc.
    public long updateMain(int id, String beginTime, String endTime, String memo, String mi, String area,String desc) {
        Area TraceLog=areaDao().selectById(id);
        if (TraceLog==null) { return 0; }
        if (memo!=null){ TraceLog.setName(memo); }//名称
        if (beginTime!=null) { TraceLog.setBeginTime(beginTime); }//开始时间
        if (endTime!=null) { TraceLog.setEndTime(endTime); }//结束时间
        if (mi!=null) { TraceLog.setDistanceStr(mi); }//公里
        if (area != null) { TraceLog.setAreaStr(area); } //面积
        if (desc != null) { TraceLog.setDesc(desc); } //描述
        return areaDao().update(TraceLog);
    }
    // Copies the overlay item's fields into a new point with a random uuid. The generated id and
    // the area id are written back into item, narrowed from long to int.
    public long insertPoint(long mId, MyOverlayItem item) {
        AreaPoint point = new AreaPoint();
        point.setUuid(UUID.randomUUID().toString());
        point.setAreaId(mId);
        point.setTime(item.time);
        point.setLat(item.lat);
        point.setLon(item.lon);
        point.setAlt(item.alt);
        point.setPtype(item.pType);//线和点
        point.setName(item.content);
        point.setImgs(item.photoPath);

        long InsertState = areaPointDao().insert(point);
        item.id=(int)InsertState;
        item.mid=(int)mId;
        return InsertState;
    }
    // Changes only name, type and photo path, leaving coordinates and time alone. If no point has
    // item.id, it returns without writing.
    public void updatePoint(MyOverlayItem item){
        AreaPoint point = areaPointDao().selectById(item.id);
        if (point == null) {
            return;
        }
        point.setName(item.content);
        point.setPtype(item.pType);
        point.setImgs(item.photoPath);
        areaPointDao().update(point);
    }
    //从数据库拿轨迹名称等信息出来
    public TraceMain getMainById(int mid){
        // Returns an empty TraceMain rather than null when the id is not found.
        TraceMain traceInf=new TraceMain();
        Area log = areaDao().selectById(mid);
        if (log!=null){
            traceInf.id=(int)log.getId();//轨迹ID
            traceInf.beginTime=log.getBeginTime();//轨迹开始时间
            traceInf.endTime=log.getEndTime();//轨迹结束时间
            traceInf.mi=log.getDistanceStr();//轨迹距离
            traceInf.memo=log.getName();//轨迹名称
            traceInf.desc=log.getDesc();
            traceInf.area=log.getAreaStr();//面积
            // Color.parseColor throws on null or malformed strings; the catch leaves the color
            // fields at their defaults. If the stroke color parses but the fill does not, color is
            // set and fillColor is not.
            try {
                traceInf.color=Color.parseColor(log.getStrokeColor());
                traceInf.fillColor=Color.parseColor(log.getFillColor());
            }catch (Exception e){  }
        }
        return traceInf;
    }
    /**
     * 获取所以轨迹.
     */
    public List<TraceMain> getMainAll(){
        // Builds one TraceMain per area, in the order selectAll returns them, with the same field
        // mapping and color fallback as getMainById.
        List<TraceMain> allTrainMain=new ArrayList<>();
        List<Area> trailMainEntitys = areaDao().selectAll();
        for (Area entity : trailMainEntitys) {
            TraceMain tMain=new TraceMain();
            tMain.id=(int)entity.getId();//轨迹ID
            tMain.beginTime=entity.getBeginTime();//轨迹开始时间
            tMain.endTime=entity.getEndTime();//轨迹结束时间
            tMain.mi=entity.getDistanceStr();//轨迹距离
            tMain.memo=entity.getName();//轨迹名称
            tMain.desc=entity.getDesc();
            tMain.area=entity.getAreaStr();//面积
            try {
                tMain.color=Color.parseColor(entity.getStrokeColor());
                tMain.fillColor=Color.parseColor(entity.getFillColor());
            }catch (Exception e){  }
            allTrainMain.add(tMain);
        }
        return allTrainMain;
    }
    /**
     * 根据轨迹id获得所有轨迹点（不含中心点）.
     */
    public List<MyOverlayItem> getPointByMainId(int mid) {
        // Rows whose ptype is "p" are center points and are skipped. For rows typed line, line, p,
        // two items come back.
        List<MyOverlayItem> mapList = new ArrayList<>();
        List<AreaPoint> mapObejcts = areaPointDao().selectByAreaId(mid);
        Log.e("wgg", "getPointByMainId  mid==" + mid+"   result="+mapObejcts.size());
        for (AreaPoint entity : mapObejcts) {
            if (TextUtils.equals("p", entity.getPtype())){
                continue;//去除中心点
            }
            MyOverlayItem mapObject = new MyOverlayItem();
            mapObject.id=(int)entity.getId();
            mapObject.mid=(int)entity.getAreaId();
            mapObject.time=entity.getTime();
            mapObject.lat=entity.getLat();
            mapObject.lon=entity.getLon();
            mapObject.alt=entity.getAlt();
            mapObject.content=entity.getName();
            mapObject.pType=entity.getPtype();
            mapObject.photoPath=entity.getImgs();
            mapObject.latLng = new LatLng(mapObject.lat, mapObject.lon);
            mapList.add(mapObject);
        }
        return mapList;
    }
    /**
     * 根据轨迹id获得中心点.
     */
    public MyOverlayItem getCenterPointByMainId(int mid) {
        // Takes the first point of this area typed "p", and returns null when there is none.
        List<AreaPoint> entitys = areaPointDao().selectByPtype(mid,"p");
        if (entitys == null || entitys.size()<=0){return null;}
        AreaPoint entity = entitys.get(0);

        MyOverlayItem mapObject = new MyOverlayItem();
        mapObject.id=(int)entity.getId();
        mapObject.mid=(int)entity.getAreaId();
        mapObject.time=entity.getTime();
        mapObject.lat=entity.getLat();
        mapObject.lon=entity.getLon();
        mapObject.alt=entity.getAlt();
        mapObject.content=entity.getName();
        mapObject.pType=entity.getPtype();
        mapObject.photoPath=entity.getImgs();
        mapObject.latLng = new LatLng(mapObject.lat, mapObject.lon);
        // tempType 6 marks the item as a center point for the map layer.
        mapObject.tempType=6;
        return mapObject;
    }
    public Site getSiteById(int id){
        AreaPoint entity = areaPointDao().selectById(id);
        // Returns an empty Site when the point is missing.
        Site siteRe =new Site();
        if (entity!=null){
            siteRe.setId((int)entity.getId());
            siteRe.setFolderUUid("");
            siteRe.setLineId(entity.getAreaId());
            siteRe.setName(entity.getName());
            siteRe.setLat(entity.getLat());
            siteRe.setLon(entity.getLon());
            siteRe.setAlt(entity.getAlt());
            // Locale.US keeps a dot as the decimal separator on every device. For lat 31.2, lon
            // 121.5 and alt 4, the result is "31.20000000,121.50000000,4.00".
            siteRe.setLocation(String.format(Locale.US, "%.8f,%.8f,%.2f",entity.getLat(),entity.getLon(),entity.getAlt()));
            // The point's image paths travel in the Site's memo field.
            siteRe.setMemo(entity.getImgs());//存图片
            siteRe.setSaveTime(entity.getTime());
        }
        return siteRe;
    }
    /**
     * 修改一个点
     */
    public void updateAreaPoint(Site site,String md){
        Log.d(TAG, "updateAreaPoint ");
        if (site == null) {
            Log.e(TAG, "updateAreaPoint site == null");
            return;
        }
        // When no row has site.getId(), a new entity is built but still passed to update, not
        // insert. md becomes the point type.
        AreaPoint entity = areaPointDao().selectById(site.getId());
        if (entity == null) {
            entity =new AreaPoint();
        }
        entity.setId(site.getId());
        entity.setAreaId(site.getLineId());
        entity.setName(site.getName());
        entity.setLat(site.getLat());
        entity.setLon(site.getLon());
        entity.setAlt(site.getAlt());
        entity.setPtype(md);
        entity.setImgs(site.getMemo());
        entity.setTime(site.getSaveTime());
        // The row count from update is only logged, not returned.
        int a= areaPointDao().update(entity);
        Log.d(TAG, "updateAreaPoint resultCode = "+a);
    }
    // Unlike the one-argument overload, this one keeps center points. Its rows come from
    // selectByAreaIdBefore using lastPointId.
    public List<MyOverlayItem> getPointByMainId(int mid,int lastPointId) {
        List<MyOverlayItem> mapList = new ArrayList<>();
        List<AreaPoint> mapObejcts = areaPointDao().selectByAreaIdBefore(mid,lastPointId);
        for (AreaPoint entity : mapObejcts) {
            MyOverlayItem mapObject = new MyOverlayItem();
            mapObject.id=(int)entity.getId();
            mapObject.mid=(int)entity.getAreaId();
            mapObject.time=entity.getTime();
            mapObject.lat=entity.getLat();
            mapObject.lon=entity.getLon();
            mapObject.alt=entity.getAlt();
            mapObject.content=entity.getName();
            mapObject.pType=entity.getPtype();
            mapObject.photoPath=entity.getImgs();
            mapObject.latLng = new LatLng(mapObject.lat, mapObject.lon);

            mapList.add(mapObject);
        }
        return mapList;
    }

    // Points are deleted before their area so no point is left pointing at a removed area id.
    public void deleteMain(int mid) {
        areaPointDao().deleteByAreaId((long)mid);
        areaDao().deleteById((long)mid);
    }
    // No-op when the area does not exist; otherwise it writes only the hide flag change.
    public void changeHideArea(long id,boolean isHide){
        Area log=areaDao().selectById(id);
        if (log==null){return;}
        log.setHide(isHide);
        areaDao().update(log);
    }
    public void deletePoint(int id) {
        areaPointDao().deleteById(id);
    }

    // SQLite's ALTER TABLE cannot redefine columns, so each table is rebuilt: rename it to a temp
    // name, create the new schema, copy the shared columns, then drop the temp table. Columns
    // missing from the copy take their defaults, for example folder_uuid '0' and stroke_width 1,
    // while uuid stays NULL.
    private static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("wgg", "TraceDatabase#   migrate  2  to   3");
            alterTable2_3(database);
        }
        private void alterTable2_3(@NonNull SupportSQLiteDatabase database){
            // The ${...} placeholders are filled by String.replace below. "${TABLE_NAME}" is not a
            // substring of "${TABLE_NAME_TMP}" because of the closing brace, so the order of
            // replacement does not matter.
            String alterTable = "ALTER TABLE `${TABLE_NAME}` RENAME TO `${TABLE_NAME_TMP}`";
            String createTable = "CREATE TABLE IF NOT EXISTS `${TABLE_NAME}` " +
                    "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`uuid` TEXT, " +
                    "`folder_uuid` TEXT DEFAULT '0', " +
                    "`memo` TEXT, " +
                    "`desc` TEXT, " +
                    "`stroke_width` INTEGER NOT NULL DEFAULT 1, " +
                    "`stroke_color` TEXT DEFAULT '#00000000', " +
                    "`fill_color` TEXT DEFAULT '#00000000', " +
                    "`photoPath` TEXT, " +
                    "`begin_time` TEXT DEFAULT '0000-00-00 00:00:00', " +
                    "`end_time` TEXT DEFAULT '0000-00-00 00:00:00', " +
                    "`mi` TEXT, " +
                    "`area` TEXT, " +
                    "`visible` INTEGER NOT NULL DEFAULT 1, " +
                    "`ext` TEXT, " +
                    "`is_backup` INTEGER NOT NULL DEFAULT 0, " +
                    "`backup_time` TEXT DEFAULT '0000-00-00 00:00:00')";
            // Ids are copied unchanged, so area_item.mid values still point at the same area rows
            // after the rebuild.
            String insertData = "INSERT INTO `${TABLE_NAME}`(`id`,`begin_time`,`end_time`,`mi`,`memo`,`area`) " +
                    "SELECT `id`,`begin_time`,`end_time`,`mi`,`memo`,`area` FROM `${TABLE_NAME_TMP}`";
            String dropTable2_3 = "DROP TABLE IF EXISTS `${TABLE_NAME_TMP}`";


            alterTable = alterTable.replace("${TABLE_NAME}","area_main")
                    .replace("${TABLE_NAME_TMP}","area_main_temp");

            createTable = createTable.replace("${TABLE_NAME}","area_main");

            insertData = insertData.replace("${TABLE_NAME}","area_main")
                    .replace("${TABLE_NAME_TMP}","area_main_temp");

            dropTable2_3 = dropTable2_3.replace("${TABLE_NAME_TMP}","area_main_temp");

            // The order matters. The rename must free the name before the create, and the temp
            // table may be dropped only after its rows are copied.
            database.execSQL(alterTable);
            database.execSQL(createTable);
            database.execSQL(insertData);
            database.execSQL(dropTable2_3);

            // Same rebuild applied to area_item. Copied points get NULL uuid and is_backup 0 from
            // the defaults.
            String alterTable2 = "ALTER TABLE `${TABLE_NAME}` RENAME TO `${TABLE_NAME_TMP}`";
            String createTable2 = "CREATE TABLE IF NOT EXISTS `${TABLE_NAME}` " +
                    "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`mid` INTEGER NOT NULL, " +
                    "`lat` REAL NOT NULL DEFAULT 0.0, " +
                    "`lon` REAL NOT NULL DEFAULT 0.0, " +
                    "`alt` REAL NOT NULL DEFAULT 0.0, " +
                    "`time` TEXT DEFAULT '0000-00-00 00:00:00', " +
                    "`content` TEXT, " +
                    "`ptype` TEXT DEFAULT 'line', " +
                    "`photoPath` TEXT, " +
                    "`uuid` TEXT, " +
                    "`is_backup` INTEGER NOT NULL DEFAULT 0, " +
                    "`backup_time` TEXT DEFAULT '0000-00-00 00:00:00')";
            String insertData2 = "INSERT INTO `${TABLE_NAME}`( `id`,`mid`,`time`,`lat`,`lon`,`alt`,`content`,`ptype`,`photoPath`) " +
                    "SELECT  `id`,`mid`,`time`,`lat`,`lon`,`alt`,`content`,`ptype`,`photoPath` FROM `${TABLE_NAME_TMP}`";
            String dropTable2_32 = "DROP TABLE IF EXISTS `${TABLE_NAME_TMP}`";


            alterTable2 = alterTable2.replace("${TABLE_NAME}","area_item")
                    .replace("${TABLE_NAME_TMP}","area_item_temp");

            createTable2 = createTable2.replace("${TABLE_NAME}","area_item");

            insertData2 = insertData2.replace("${TABLE_NAME}","area_item")
                    .replace("${TABLE_NAME_TMP}","area_item_temp");

            dropTable2_32 = dropTable2_32.replace("${TABLE_NAME_TMP}","area_item_temp");

            database.execSQL(alterTable2);
            database.execSQL(createTable2);
            database.execSQL(insertData2);
            database.execSQL(dropTable2_32);
        }
    };
    // Adds the hide column with default 0, so every existing area reads as not hidden after the
    // upgrade.
    private static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.d("wgg", "AreaDatabase Migration migrate()#  3--->4"+"  now="+database.getVersion());

            String rdOverlayTerrain = "alter table area_main ADD COLUMN hide INTEGER NOT NULL DEFAULT 0";
            database.execSQL(rdOverlayTerrain);
        }
    };
}
