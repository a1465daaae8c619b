/*
 * Holds the settings and results of one sync pass. The context and type are set at construction.
 * The line id, full flag and timestamp are set through chainable builders. Delete ids, a synced
 * flag and two result lists are read back afterwards. The three lists are created once and kept
 * for the object's life, so a reference obtained from a getter keeps seeing later changes.
 */
package com.lib.communication;

import android.content.Context;

import com.lib.communication.model.beans.CommCustomer;
import com.lib.communication.model.beans.CommLine;

import java.util.ArrayList;
import java.util.List;

public class RxjavaSyncFlow {
    private Context context;//上下文

    private int type;

    private boolean syncd = false;

    /**
     * setDeleteIds copies into this list rather than replacing it, so a reference returned by
     * getDeleteIds stays valid across calls.
     */
    private List<Long> deleteIds = new ArrayList<>();

    private long timestamp = 0;
    private long lineId = 0;
    private boolean full = false;

    private List<CommLine> loadLineResult = new ArrayList<>();
    private List<CommCustomer> loadCustomerResult = new ArrayList<>();

    public List<CommLine> getLoadLineResult() {
        return loadLineResult;
    }

    public List<CommCustomer> getLoadCustomerResult() {
        return loadCustomerResult;
    }

    public RxjavaSyncFlow(Context context) {
        this.context = context;
    }

    public RxjavaSyncFlow(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    /**
     * Each builder returns this so calls chain, e.g. new RxjavaSyncFlow(ctx,
     * t).lineId(5).full(true).time(ts) leaves lineId 5, full true and timestamp ts.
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
     * Clears first, then copies; a null argument leaves the list empty rather than null.
     */
    public void setDeleteIds(List<Long> deleteIds) {
        this.deleteIds.clear();
        if (deleteIds != null) {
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
