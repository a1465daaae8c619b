/*
 * Carries the settings and results of one sync step, keyed by an integer element type. The
 * constructor fixes the context and type. The chained setters lineId, full and time each return
 * the same object, so they can be strung together before use. The result lists and deletion ids
 * are filled and read through getters. getName turns the current type into a bracketed display
 * label.
 */
package com.lib.highvoltage;

import android.content.Context;

import com.lib.highvoltage.power.beans.PowerCustomer;
import com.lib.highvoltage.power.beans.PowerLine;

import java.util.ArrayList;
import java.util.List;

public class RxjavaSyncFlow {

    /**
     * Type codes that getName compares against getType(). TYPE_LINES and
     * TYPE_HIGH_CUSTOMER_STATION both hold 11, so an item of type 11 takes the TYPE_LINES case in
     * the switch.
     */
    public static final int TYPE_LINES = 11;
    public static final int TYPE_POLE = 2;
    public static final int TYPE_DISTRIBUTOR = 4;
    public static final int TYPE_SWITCHER = 6;
    public static final int TYPE_BREAK_POINT = 7;
    public static final int TYPE_BOX = 8;
    public static final int TYPE_BRACKET = 9;
    public static final int TYPE_HIGH_CUSTOMER_POINT = 10;
    public static final int TYPE_HIGH_CUSTOMER_STATION = 11;
    public static final int TYPE_CHANGER = 1;

    public static final int TYPE_RING_DISTRIBUTOR = 5;

    public static final int TYPE_HIGH_CUSTOMER = 13;

    public static final int TYPE_CUSTOMER = 12;



    private int type;
    private Context context;

    private boolean syncd = false;//是否已同步过数据到服务器


    /**
     * The field is never reassigned, because setDeleteIds refills it in place. A reference taken
     * earlier from getDeleteIds therefore stays the same object and sees the new contents.
     */
    private List<Long> deleteIds = new ArrayList<>();
    /**
     * Stays zero until time() sets it.
     */
    private long timestamp = 0;

    public RxjavaSyncFlow(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    /**
     * Default to 0 and false until the chained setters below change them.
     */
    private long lineId = 0;
    private boolean full = false;

    /**
     * Created once and returned by the getters without copying, so callers fill and read these
     * lists directly.
     */
    private List<PowerLine> loadLineResult= new ArrayList<>();
    private List<PowerCustomer> loadCustomerResult=new ArrayList<>();


    public List<PowerLine> getLoadLineResult() {
        return loadLineResult;
    }

    public List<PowerCustomer> getLoadCustomerResult() {
        return loadCustomerResult;
    }

    /**
     * Returns this so calls can chain, as in new RxjavaSyncFlow(ctx,
     * TYPE_POLE).lineId(5).full(true).time(t).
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
     * Clears the owned list and then copies the given ids into it. Passing null leaves the list
     * empty rather than replacing the field.
     */
    public void setDeleteIds(List<Long> deleteIds) {
        this.deleteIds.clear();
        if (deleteIds!=null) {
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

    /**
     * Any code without a case keeps the default unknown label. For example, type 10
     * (TYPE_HIGH_CUSTOMER_POINT) has no case and gets the default.
     */
    public String getName() {
        String name = "[未知]";
        switch (getType()) {

            case TYPE_BOX:
                name = "[计量箱]";
                break;
            case TYPE_BRACKET:
                name = "[墙支架]";
                break;
            case TYPE_POLE:
                name = "[杆塔]";
                break;
            case TYPE_CHANGER:
                name = "[变压器]";
                break;
            case TYPE_DISTRIBUTOR:
                name = "[分接箱]";
                break;
            case TYPE_RING_DISTRIBUTOR:
                name = "[环网柜]";
                break;
            case TYPE_SWITCHER:
                name = "[断路器]";
                break;

            case TYPE_BREAK_POINT:
                name = "[拐点]";
                break;

            case TYPE_LINES:
                name = "[线路]";
                break;
            case TYPE_CUSTOMER:
                name = "[低压用户]";
                break;

            case TYPE_HIGH_CUSTOMER:
                name = "[高压用户]";
                break;
        }

        return name;
    }
}
