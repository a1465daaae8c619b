/*
 * Base for one entry of a work stack. An entry carries a point, a network record, status fields
 * (message, code, broken, finished) and a point id to load. The onFix methods rewrite stored ids
 * when one id value is replaced by another, so every held copy of the old value follows the
 * change. Subclasses extend these methods to cover their own records.
 */
package com.lib.communication;

import android.content.Context;

import com.lib.communication.model.beans.CommNetwork;
import com.lib.communication.model.beans.CommPoint;

public abstract class StackItem {

    protected Context context;

    protected String msg;

    protected int code;

    protected boolean broken = false;
    protected boolean finished = false;

    protected CommPoint point;
    protected CommNetwork network;

    /**
     * needLoad and loadPointId are stored here and exposed through getters; onFixPointId keeps
     * loadPointId current when that point's id changes.
     */
    protected boolean needLoad = false;

    protected long loadPointId = 0;

    /**
     * Checks each place that may hold the old point id separately: the load id, the point's own
     * id, and the network's point and super-point ids. E.g. with oldId 7 and newId 42, a network
     * whose point and super point are both 7 ends with both at 42.
     */
    public void onFixPointId(long oldId, long newId) {
        if (loadPointId == oldId) {
            loadPointId = newId;
        }
        if (point != null) {
            if (point.getId() == oldId) {
                point.setId(newId);
            }
        }
        if (network != null) {
            if (network.getPointId() == oldId) {
                network.setPointId(newId);
            }
            if (network.getSuperPointId() == oldId) {
                network.setSuperPointId(newId);
            }
        }
    }

    /**
     * Does nothing here; StackItemDevice overrides it to rewrite its device's id.
     */
    public void onFixDeviceId(long oldId, long newId) {

    }

    public void onFixNetworkId(long oldId, long newId) {
        if (network != null) {
            if (network.getId() == oldId) {
                network.setId(newId);
            }
        }
    }
    /**
     * Rewrites the network's line id and its super line id independently wherever either equals
     * oldId; a null network is skipped.
     */
    public void onFixNetworkByLineId(long oldId, long newId) {
        if (network != null) {
            if (network.getLineId() == oldId) {
                network.setLineId(newId);
            }
            if (network.getSuperLineId() == oldId) {
                network.setSuperLineId(newId);
            }
        }
    }

    public boolean isNeedLoad() {
        return needLoad;
    }

    public void setNeedLoad(boolean needLoad) {
        this.needLoad = needLoad;
    }

    public long getLoadPointId() {
        return loadPointId;
    }

    public void setLoadPointId(long loadPointId) {
        this.loadPointId = loadPointId;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isBroken() {
        return broken;
    }

    public void setBroken(boolean broken) {
        this.broken = broken;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public CommPoint getPoint() {
        return point;
    }

    public void setPoint(CommPoint point) {
        this.point = point;
    }

    public CommNetwork getNetwork() {
        return network;
    }

    public void setNetwork(CommNetwork network) {
        this.network = network;
    }
}
