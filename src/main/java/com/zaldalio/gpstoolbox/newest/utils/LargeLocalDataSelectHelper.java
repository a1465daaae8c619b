/*
 * Process-wide holder for a pending local export: callers clear it, add entities and folder IDs,
 * then read back the same lists. The getters hand out the live lists rather than copies, so
 * changes made by a caller show up here. A watermark setting travels alongside and is created with
 * defaults on first read if none was set.
 */
package com.zaldalio.gpstoolbox.newest.utils;

import android.content.Context;

import com.zaldalio.gpstoolbox.newest.beans.LocalDataEntity;
import com.zaldalio.gpstoolbox.newest.beans.WatermarkEntity;

import java.util.ArrayList;
import java.util.List;

public class LargeLocalDataSelectHelper {
    private static LargeLocalDataSelectHelper instance;
    private Context context;

    private static final Object lock = new Object();

    private LargeLocalDataSelectHelper(Context context){
        this.context=context;
    }

    /**
     * Double-checked locking on a private lock creates the single instance once; the context
     * passed on any later call is ignored.
     */
    public static LargeLocalDataSelectHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new LargeLocalDataSelectHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * Both lists only grow until clearPreExportDataEntity empties them, so an item added twice
     * appears twice.
     */
    private ArrayList<String> preExportFolderUUids = new ArrayList<>();
    private ArrayList<LocalDataEntity> preExportEntitys = new ArrayList<>();

    public void clearPreExportDataEntity(){
        preExportEntitys.clear();
        preExportFolderUUids.clear();
    }

    public void putPreExportDataEntity(List<LocalDataEntity> list){
        preExportEntitys.addAll(list);
    }

    public void putPreExportFolderUUids(List<String> folderUUids){
        preExportFolderUUids.addAll(folderUUids);
    }

    public ArrayList<String> getPreExportFolderUUids() {
        return preExportFolderUUids;
    }

    public ArrayList<LocalDataEntity> getPreExportEntitys() {
        return preExportEntitys;
    }

    private WatermarkEntity watermarkEntity;

    public void setWatermarkEntity(WatermarkEntity watermarkEntity) {
        this.watermarkEntity = watermarkEntity;
    }

    public WatermarkEntity getWatermarkEntity() {
        if (watermarkEntity==null){
            watermarkEntity = new WatermarkEntity();
        }
        return watermarkEntity;
    }
}
