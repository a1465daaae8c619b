/*
 * Describes one sync step for a single element kind: its type code, its Context, and flags
 * recording whether it has synced and whether ids or point ids still need rewriting. The TYPE_
 * constants give the codes. getName turns the current type into a bracketed display label and uses
 * a fallback label for any other code. All three flags start false and change only through their
 * setters.
 */
package com.lib.railway;

import android.content.Context;

public class RxjavaSyncFlow {

    /**
     * Codes 3 and 10 are not defined here, so getName gives them the fallback label.
     */
    public final static int TYPE_CHANGER = 1;
    public final static int TYPE_POLE = 2;
    public final static int TYPE_DISTRIBUTOR = 4;
    public final static int TYPE_RING_DISTRIBUTOR = 5;
    public final static int TYPE_SWITCHER = 6;
    public final static int TYPE_BREAK_POINT = 7;
    public final static int TYPE_BOX = 8;
    public final static int TYPE_BRACKET = 9;
    public final static int TYPE_LINES = 11;
    public final static int TYPE_CUSTOMER = 12;
    public final static int TYPE_HIGH_CUSTOMER = 13;

    private Context context;
    private int type;
    private boolean syncd = false;
    private boolean needFixId = false;
    private boolean needFixPointId = false;

    /**
     * The no-argument constructor leaves type at 0 and context null; getName returns the fallback
     * label until setType is called.
     */
    public RxjavaSyncFlow() {
    }

    public RxjavaSyncFlow(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public boolean isNeedFixId() {
        return needFixId;
    }

    public void setNeedFixId(boolean needFixId) {
        this.needFixId = needFixId;
    }

    public boolean isNeedFixPointId() {
        return needFixPointId;
    }

    public void setNeedFixPointId(boolean needFixPointId) {
        this.needFixPointId = needFixPointId;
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

    public void setSyncd(boolean synodic) {
        this.syncd = synodic;
    }

    /**
     * Returns a fixed label for each type constant; for example, type 8 yields the TYPE_BOX label,
     * while 3 or 0 yield the default.
     */
    public String getName() {
        switch (getType()) {
            case TYPE_CHANGER: {
                return "[变压器]";
            }
            case TYPE_POLE: {
                return "[杆塔]";
            }
            case TYPE_DISTRIBUTOR: {
                return "[派接箱]";
            }
            case TYPE_RING_DISTRIBUTOR: {
                return "[环网柜]";
            }
            case TYPE_SWITCHER: {
                return "[断路器]";
            }
            case TYPE_BREAK_POINT: {
                return "[拐点]";
            }
            case TYPE_BOX: {
                return "[计量箱]";
            }
            case TYPE_BRACKET: {
                return "[中间头]";
            }
            case TYPE_LINES: {
                return "[线路]";
            }
            case TYPE_CUSTOMER: {
                return "[低压用户]";
            }
            case TYPE_HIGH_CUSTOMER: {
                return "[高压用户]";
            }
            default: {
                return "[未知]";
            }
        }
    }

}
