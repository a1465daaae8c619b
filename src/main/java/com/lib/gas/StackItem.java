/*
 * Base for the entries pushed onto a CommitStack. Each item carries its own context, result
 * message and code, broken, finished and needLoad flags, a load point id, and an optional GasPoint
 * and GasNetwork. The onFix callbacks let the stack rewrite an old id to a new one, and subclasses
 * extend them for the objects they add.
 */
package com.lib.gas;

import android.content.Context;

import com.lib.gas.model.beans.GasNetwork;
import com.lib.gas.model.beans.GasPoint;

public abstract class StackItem {
    protected Context context;
    protected String msg;
    protected int code;
    protected boolean broken = false;
    protected boolean finished = false;
    protected boolean needLoad = false;
    /**
     * Defaults to 0; CommitStack.fixPointId ignores oldId 0, so an id of 0 is never rewritten.
     */
    protected long loadPointId = 0;

    protected GasPoint point;
    protected GasNetwork network;

    /**
     * Rewrites each place a point id can appear: the load point id, the point's own id, and the
     * network's point and super point ids. For example, with oldId 5, newId 12, and a network
     * whose pointId and superPointId are both 5, both become 12.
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
     * The base holds no device, so nothing changes here; StackItemDevice overrides this.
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
     * Touches only the network's line and super line ids, since the base holds no line object.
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

    public GasPoint getPoint() {
        return point;
    }

    public void setPoint(GasPoint point) {
        this.point = point;
    }

    public GasNetwork getNetwork() {
        return network;
    }

    public void setNetwork(GasNetwork network) {
        this.network = network;
    }
}
