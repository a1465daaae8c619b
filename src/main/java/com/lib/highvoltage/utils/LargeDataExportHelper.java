/*
 * Singleton that collects product sub-data entries for a later export step. Entries build up
 * across putPreExportDataEntity calls until clearPreExportProductDatas empties the list. The
 * getter hands out the live list itself, so changes a caller makes to it are seen by every other
 * user.
 */
package com.lib.highvoltage.utils;

import android.content.Context;

import com.lib.highvoltage.adapters.ProductDataExpandListAdapter;

import java.util.ArrayList;
import java.util.List;

public class LargeDataExportHelper {

    private Context context;

    private static LargeDataExportHelper instance;
    private static final Object lock = new Object();

    private ArrayList<ProductDataExpandListAdapter.SubData> preExportProductDatas = new ArrayList<>();

    private LargeDataExportHelper(Context context) {
        this.context = context;
    }

    /**
     * Only the first call's Context is kept; contexts passed on later calls are ignored.
     */
    public static LargeDataExportHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new LargeDataExportHelper(context);
                }
            }
        }
        return instance;
    }

    public void clearPreExportProductDatas(){
        preExportProductDatas.clear();
    }

    public void putPreExportDataEntity(List<ProductDataExpandListAdapter.SubData> preExportEntitys) {
        preExportProductDatas.addAll(preExportEntitys);
    }

    public ArrayList<ProductDataExpandListAdapter.SubData> getPreExportProductDatas() {
        return preExportProductDatas;
    }
}
