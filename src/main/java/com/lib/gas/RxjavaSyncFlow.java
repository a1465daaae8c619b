/*
 * Carries parameters and results for a sync flow. The line id, full flag and timestamp are set
 * through chainable methods, and the flow's steps record the deleted ids, the loaded lines, the
 * type and whether sync completed. Both list fields are created up front and never replaced, so
 * their getters never return null.
 */
package com.lib.gas;

import android.content.Context;

import com.lib.gas.model.beans.GasLine;

import java.util.ArrayList;
import java.util.List;

public class RxjavaSyncFlow {


    private Context context;
    private boolean syncd = false;
    private List<Long> deleteIds = new ArrayList<>();
    private long timestamp = 0;
    private long lineId = 0;
    private boolean full = false;
    private List<GasLine> loadLineResult = new ArrayList<>();
    private int type;

    /**
     * With this constructor, type stays 0.
     */
    public RxjavaSyncFlow(Context context) {
        this.context = context;
    }

    public RxjavaSyncFlow(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public List<GasLine> getLoadLineResult() {
        return loadLineResult;
    }

    /**
     * Returns this so calls can chain, e.g. new RxjavaSyncFlow(ctx).lineId(5).full(true).time(t).
     */
    public RxjavaSyncFlow lineId(long lineId) {
        this.lineId = lineId;
        return this;
    }

    public RxjavaSyncFlow full(boolean full) {
        this.full = full;
        return this;
    }

    public RxjavaSyncFlow time(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public long getLineId() {
        return lineId;
    }

    public boolean isFull() {
        return full;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public List<Long> getDeleteIds() {
        return deleteIds;
    }

    /**
     * Copies into the existing list rather than keeping the argument, and null just empties it. A
     * list obtained earlier from getDeleteIds sees the change.
     */
    public void setDeleteIds(List<Long> deleteIds) {
        this.deleteIds.clear();
        if(deleteIds!=null){
            this.deleteIds.addAll(deleteIds);
        }
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSyncd() {
        return syncd;
    }

    public void setSyncd(boolean syncd) {
        this.syncd = syncd;
    }
}
