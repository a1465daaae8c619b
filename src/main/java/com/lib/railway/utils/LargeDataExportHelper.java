/*
 * Process-wide holder that collects product sub-records waiting to be exported, so callers can add
 * batches and later read the whole list.
 */
package com.lib.railway.utils;

import android.content.Context;

import com.lib.railway.adapters.ProductDataExpandListAdapter;

import java.util.ArrayList;
import java.util.List;

public class LargeDataExportHelper {
    private Context context;
    private static LargeDataExportHelper instance;
    private static final Object lock = new Object();
    private ArrayList<ProductDataExpandListAdapter.SubData> preExportProductDatas = new ArrayList<>();


    private LargeDataExportHelper(Context context) {
        // Only the context from the first getInstance call is stored; contexts passed in later
        // calls are ignored.
        this.context = context;
    }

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

    public void clearPreExportProductDatas() {
        preExportProductDatas.clear();
    }

    public void putPreExportDataEntity(List<ProductDataExpandListAdapter.SubData> preExportDataEntitys) {
        // Batches are appended rather than replacing earlier ones, and duplicates are kept; call
        // clearPreExportProductDatas before collecting a new set.
        preExportProductDatas.addAll(preExportDataEntitys);
    }

    public ArrayList<ProductDataExpandListAdapter.SubData> getPreExportProductDatas() {
        // Returns the live list itself, so a caller's changes show up here.
        return preExportProductDatas;
    }
}
