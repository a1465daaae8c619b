/*
 * Holds a search hit around a GasPoint, plus an optional line, network and one owning object kept
 * in value. setChanger and setSupplyPoint each also overwrite value, so whichever was called last
 * decides which branch getName takes, while the other field keeps its object. Type, coordinates
 * and timestamp are read from point.
 */
package com.lib.gas.beans;

import com.lib.comm.utils.DateUtils;
import com.lib.gas.model.GasDaoEntityUtils;
import com.lib.gas.model.beans.DeviceNormalPoint;
import com.lib.gas.model.beans.GasLine;
import com.lib.gas.model.beans.GasNetwork;
import com.lib.gas.model.beans.GasPoint;

import java.util.Locale;

public class SearchNode {
    private GasPoint point;
    private GasPoint phyPoint;
    private Object value;
    private GasLine line;
    //供气点对象
    private SupplyEntity supplyPoint;
    //网络
    private GasNetwork network;
    //阀门或者调压器对象
    private DeviceNormalPoint changer;

    public void setChanger(DeviceNormalPoint changer) {
        this.changer = changer;
        // value aliases the changer, so getName and getSimpleName use it.
        this.value = this.changer;
    }

    public void setSupplyPoint(SupplyEntity supplyPoint) {
        this.supplyPoint = supplyPoint;
        // Replaces any changer previously stored in value.
        this.value = this.supplyPoint;
    }

    public DeviceNormalPoint getChanger() {
        return changer;
    }

    public GasPoint getPhyPoint() {
        return phyPoint;
    }

    public SearchNode(GasPoint point) {
        // Only point is set here; every coordinate getter dereferences it, so it must not be null.
        this.point = point;
    }

    public GasLine getLine() {
        return line;
    }

    public void setLine(GasLine line) {
        this.line = line;
    }

    public GasNetwork getNetwork() {
        return network;
    }

    public void setNetwork(GasNetwork network) {
        this.network = network;
    }

    public int getType() {
        return point.getType();
    }

    public GasPoint getPoint() {
        return point;
    }

    public long getPointId() {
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
     * 完整坐标字符串
     */
    public String getLocationStr() {
        return String.format(Locale.ROOT, "纬度：%.8f° 经度：%.8f° 海拔：%.2f",
                point.getLat(),
                point.getLon(),
                point.getAlt());
    }

    /**
     * 事件的发生时间
     */
    public String getTimeStr() {
        return DateUtils.getDateEN(getTimestamp());
    }

    /**
     * 全名
     */
    public String getName() {
        // Valve or regulator names and supply-point names are returned without the line prefix.
        if (value instanceof DeviceNormalPoint) {
            return GasDaoEntityUtils.getName(value);
        } else if (value instanceof SupplyEntity){
            return ((SupplyEntity) value).getName();
        }
        // Any other value, or null, gets the line name prefixed; with no line set, null is passed
        // for the prefix.
        return String.format(Locale.ROOT, "%s%s", GasDaoEntityUtils.getName(line), GasDaoEntityUtils.getName(value));
    }

    /**
     * 简洁名称
     */
    public String getSimpleName() {
        return GasDaoEntityUtils.getName(value);
    }
}
