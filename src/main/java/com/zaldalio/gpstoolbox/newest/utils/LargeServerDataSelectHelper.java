/*
 * Process-wide holder for a selection of cloud data: callers clear it, add entities one at a time
 * or in bulk along with folder IDs, then read back the same lists. The getters return the live
 * lists, not copies. It also keeps one custom marker, which stays null until it is set.
 */
package com.zaldalio.gpstoolbox.newest.utils;

import android.content.Context;

import com.zaldalio.gpstoolbox.newest.beans.CloudDataEntity;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.mark.CustomMarkItemInfo;

import java.util.ArrayList;
import java.util.List;

public class LargeServerDataSelectHelper {
    private static LargeServerDataSelectHelper instance;
    private Context context;

    private static final Object lock = new Object();

    private LargeServerDataSelectHelper(Context context){
        this.context=context;
    }

    /**
     * The instance is created once under double-checked locking; later calls return that first
     * instance and ignore their context argument.
     */
    public static LargeServerDataSelectHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new LargeServerDataSelectHelper(context);
                }
            }
        }
        return instance;
    }

    private ArrayList<String> selectedFolderUUids = new ArrayList<>();
    private ArrayList<CloudDataEntity> selectedEntitys = new ArrayList<>();

    /**
     * Empties the selected entities and folder IDs together but leaves the custom marker in place.
     */
    public void clearPreExportDataEntity(){
        selectedEntitys.clear();
        selectedFolderUUids.clear();
    }

    public void putPreExportDataEntity(List<CloudDataEntity> list){
        selectedEntitys.addAll(list);
    }

    public void putPreExportDataEntity(CloudDataEntity data){
        selectedEntitys.add(data);
    }

    public void putPreExportFolderUUids(List<String> folderUUids){
        selectedFolderUUids.addAll(folderUUids);
    }

    public ArrayList<String> getSelectedFolderUUids() {
        return selectedFolderUUids;
    }

    public ArrayList<CloudDataEntity> getSelectedEntitys() {
        return selectedEntitys;
    }

    private CustomMarkItemInfo customMarker;

    public void setCustomMarker(CustomMarkItemInfo customMarker) {
        this.customMarker = customMarker;
    }

    /**
     * No default is created here, unlike the local helper's watermark, so callers must handle
     * null.
     */
    public CustomMarkItemInfo getCustomMarker() {
        return customMarker;
    }
}
