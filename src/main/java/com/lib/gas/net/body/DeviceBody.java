/*
 * Holds the fields that devices share: an id, a name, the id of the device's marked point and a
 * creation timestamp, plus the full point and network objects. CommCustomerBody extends it without
 * adding anything.
 */
package com.lib.gas.net.body;

/**
 *    Desc   : 设备公共信息, with the point and the network it hangs on
 */
public class DeviceBody {
    private long id;//	设备ID
    private String name;//	设备名称
    /**
     * Set apart from point, so nothing here keeps it equal to point.getId().
     */
    private long point_id;//	标注点ID
    private long timestamp;//	创建时间
    private PointBody point;
    private NetworkBody network;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getPoint_id() {
        return point_id;
    }

    public void setPoint_id(long point_id) {
        this.point_id = point_id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public PointBody getPoint() {
        return point;
    }

    public void setPoint(PointBody point) {
        this.point = point;
    }

    public NetworkBody getNetwork() {
        return network;
    }

    public void setNetwork(NetworkBody network) {
        this.network = network;
    }
}
