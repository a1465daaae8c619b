package com.lib.highvoltage;

import android.content.Context;

import com.lib.highvoltage.power.beans.PowerNetwork;
import com.lib.highvoltage.power.beans.PowerPoint;

/**
 * Base state shared by the StackItem subclasses. It holds the status fields (message, code,
 * broken, finished, needLoad), an optional point and network, and the id of a point to load. The
 * onFix family rewrites stored ids when an element's id changes from an old value to a new one.
 * This class handles point, network and line ids itself. The element-specific hooks are left
 * empty, so each subclass overrides the ones for the object it holds and calls super first.
 */
public abstract class StackItem {


    protected Context context;
    protected String msg;
    protected int code;
    protected boolean broken = false;


    protected boolean finished = false;
    protected boolean needLoad = false;

    /**
     * Replaces oldPointId in every field of this item that stores it: the load target, the point's
     * own id, and the network's point and super point ids. Each field is checked on its own, so
     * one call can update several. For example, with loadPointId 7, network pointId 7 and
     * superPointId 7, fixing 7 to 42 sets all three to 42. A null point or network is skipped.
     */
    public void onFixPointId(long oldPointId,long newPointId){
        if (loadPointId==oldPointId) {
            loadPointId = newPointId;
        }

        if (point!=null && point.getId()==oldPointId) {
            point.setId(newPointId);
        }

        if (network!=null) {
            if (network.getPointId() == oldPointId) {
                network.setPointId(newPointId);
            }

            if (network.getSuperPointId() == oldPointId) {
                network.setSuperPointId(newPointId);
            }
        }
    }


    /**
     * These hooks are empty here. On an item whose class does not override a hook, calling it does
     * nothing.
     */
    public void onFixPhyPoleId(long oldPphyPoleId,long newPphyPoleId){}

    public void onFixPoleId(long oldPoleId,long newPoleId){}

    public void onFixTransId(long oldTransId,long newTransId){}

    public void onFixChangerId(long oldChangerId,long newChangerId){}

    public void onFixDistributorId(long oldDistributorId,long newDistributorId){}

    public void onFixSwitcherId(long oldSwitcherId,long newSwitcherId){}

    public void onFixBoxId(long oldBoxId,long newBoxId){}

    public void onFixBracketId(long oldBracketId,long newBracketId){}

    public void onFixBreakPointId(long oldBreakPointId,long newBreakPointId){}

    public void onFixHighCustomerStationId(long oldHighCustomerStationId,long newHighCustomerStationId){}

    public void onFixHighCustomerPointId(long oldHighCustomerPointId,long newHighCustomerPointId){}

    public void onFixRingDistributorId(long oldId,long newId){}

    /**
     * Rewrites only the network's own id, and only when it equals the old id.
     */
    public void onFixNetworkId(long oldNetworkId,long newNetworkId) { if (network!=null && network.getId()==oldNetworkId)network.setId(newNetworkId);}

    /**
     * Rewrites the network's line id and its super line id separately, each only when it equals
     * the old line id. A null network leaves nothing to update.
     */
    public void onFixNetworkByLineId(long oldLineId,long newLineId) {
        if (network!=null) {
            if (network.getLineId()==oldLineId) {
                network.setLineId(newLineId);
            }

            if (network.getSuperLineId()==oldLineId){
                network.setSuperLineId(newLineId);
            }
        }
    }

    /**
     * Zero by default. onFixPointId compares it against the old id like any other stored point id.
     */
    protected long loadPointId=0;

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

    protected PowerPoint point;
    protected PowerNetwork network;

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
