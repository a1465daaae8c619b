/*
 * Base class for one entry in a CommitStack. It holds the Context, a message and code, the network
 * and point the entry works on, broken and finished flags, and a load flag with the id of the
 * point to load. CommitStack calls the onFix hooks after an id changes. This class rewrites point
 * ids and the network id itself, and the remaining hooks are empty so subclasses can override
 * them.
 */
package com.lib.railway;

import android.content.Context;

import com.lib.railway.power.beans.PowerNetwork;
import com.lib.railway.power.beans.PowerPoint;

public abstract class StackItem {

    protected Context context;
    protected String msg;
    protected int code;
    protected PowerNetwork network;
    protected PowerPoint point;

    protected boolean broken = false;
    protected boolean finished = false;

    protected boolean needLoad = false;
    /**
     * 0 means no load point is set; CommitStack.push records this value in its key set.
     */
    protected long loadPointId = 0;

    /**
     * Checks three places independently, so one call may update the load id, the point's id and
     * both network point references; for example, oldId 5 and newId 9 with network pointId 5 and
     * superPointId 5 sets both to 9.
     */
    public void onFixPointId(long oldId, long newId) {
        if (loadPointId == oldId) {
            loadPointId = newId;
        }
        if (this.point != null) {
            if (this.point.getId() == oldId) {
                this.point.setId(newId);
            }
        }
        if (this.network != null) {
            if (this.network.getPointId() == oldId) {
                this.network.setPointId(newId);
            }
            if (this.network.getSuperPointId() == oldId) {
                this.network.setSuperPointId(newId);
            }
        }
    }

    /**
     * Only the network's own id is checked; the network's point references are handled by
     * onFixPointId.
     */
    public void onFixNetworkId(long oldId, long newId) {
        if (this.network != null) {
            if (this.network.getId() == oldId) {
                this.network.setId(newId);
            }
        }
    }

    /**
     * Empty in this class: a subclass overrides this and the similar hooks below to remap its own
     * ids.
     */
    public void onFixChangerId(long oldId, long newId) {

    }

    public void onFixPhyPoleId(long oldId, long newId) {

    }

    public void onFixPoleId(long oldId, long newId) {

    }

    public void onFixDistributorId(long oldId, long newId) {

    }

    public void onFixRingDistributorId(long oldId, long newId) {

    }

    public void onFixSwitcherId(long oldId, long newId) {

    }

    public void onFixBreakPointId(long oldId, long newId) {

    }

    public void onFixBracketId(long oldId, long newId) {

    }

    public void onFixBoxId(long oldId, long newId) {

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

    public PowerPoint getPoint() {
        return point;
    }

    public void setPoint(PowerPoint point) {
        this.point = point;
    }

    public PowerNetwork getNetwork() {
        return network;
    }

    public void setNetwork(PowerNetwork network) {
        this.network = network;
    }

}
