/*
 * Holds a CommPoint found by a search, plus related entities set by the caller. setChanger and
 * setSupplyPoint store their argument and also make it the value, so whichever was called last
 * decides how getName builds the name. Line and network are stored separately and never change the
 * value. Position, type and time are read from the point, formatted the same way as in CommNode.
 */
package com.lib.communication.beans;

import com.lib.comm.utils.DateUtils;
import com.lib.communication.model.CommDaoEntityUtils;
import com.lib.communication.model.beans.CommCustomer;
import com.lib.communication.model.beans.CommLine;
import com.lib.communication.model.beans.CommNetwork;
import com.lib.communication.model.beans.CommPoint;
import com.lib.communication.model.beans.DeviceEngineRoom;

import java.util.List;
import java.util.Locale;

public class SearchNode {

    private CommPoint point;

    /**
     * Assigned only by setChanger and setSupplyPoint; it stays null until one of them runs, and
     * the later call replaces the earlier.
     */
    private Object value;

    private DeviceEngineRoom changer;
    private CommPoint phyPoint;
    private CommLine line;
    private CommNetwork network;

    private SupplyEntity supplyPoint;
    private List<CommCustomer> customers;

    /**
     * Besides storing the changer, makes it the value getName and getSimpleName read.
     */
    public void setChanger(DeviceEngineRoom changer) {
        this.changer = changer;
        this.value = changer;
    }

    /**
     * Makes the supply entity the value, replacing any changer set before.
     */
    public void setSupplyPoint(SupplyEntity body) {
        this.supplyPoint = body;
        this.value = body;
    }

    public List<CommCustomer> getCustomers() {
        return customers;
    }

    public DeviceEngineRoom getChanger() {
        return changer;
    }

    public CommPoint getPhyPoint() {
        return phyPoint;
    }

    public SearchNode(CommPoint point) {
        this.point = point;
    }

    public CommLine getLine() {
        return line;
    }

    /**
     * Unlike the changer setters, this leaves the value untouched; the line only shows up in
     * getName's last branch.
     */
    public void setLine(CommLine line) {
        this.line = line;
    }

    public CommNetwork getNetwork() {
        return network;
    }

    public void setNetwork(CommNetwork network) {
        this.network = network;
    }

    public int getType() {
        return point.getType();
    }

    public CommPoint getPoint() {
        return point;
    }

    public long getPointId(){
        return point.getId();
    }

    public double getLat() {
        return point.getLat();
    }

    public double getLon() {
        return point.getLon();
    }

    public double getAlt() {
        return point.getAlt();
    }

    public long getTimestamp() {
        return point.getLocalTime();
    }

    public Object getValue() {
        return value;
    }

    /**
     * Same pattern and locale as CommNode: eight decimals for latitude and longitude, two for
     * altitude.
     */
    public String getLocationStr() {
        return String.format(Locale.ROOT,
                "\u7eac\u5ea6\uff1a%.8f\u00b0 \u7ecf\u5ea6\uff1a%.8f\u00b0 \u6d77\u62d4\uff1a%.2f",
                point.getLat(), point.getLon(), point.getAlt());
    }

    public String getTimeStr() {
        return DateUtils.getDateEN(this.getTimestamp());
    }

    /**
     * An engine room value is named by CommDaoEntityUtils, a supply entity by its own getName;
     * otherwise the line's name and the value's name are joined, and the value is null in that
     * case here.
     */
    public String getName() {
        if(value instanceof DeviceEngineRoom) {
            return CommDaoEntityUtils.getName(value);
        } else if(value instanceof SupplyEntity) {
            return ((SupplyEntity) value).getName();
        } else {
            return String.format(Locale.ROOT, "%s%s", CommDaoEntityUtils.getName(line), CommDaoEntityUtils.getName(value));
        }
    }

    public String getSimpleName() {
        return CommDaoEntityUtils.getName(value);
    }

}
