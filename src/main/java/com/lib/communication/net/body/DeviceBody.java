/*
 * Common data holder that customer bodies extend. It carries an id, name and timestamp, a point id
 * next to a full PointBody, a NetworkBody, and lists of descriptions and pictures. Every accessor
 * only reads or writes its field, with no check or conversion, so unset numbers read 0 and unset
 * objects read null.
 */
package com.lib.communication.net.body;

import com.lib.communication.model.beans.CommDeviceDesc;
import com.lib.communication.model.beans.CommDevicePicture;

import java.util.List;

/**
 * Fields shared by every device sent to or read from the server, with its point and network.
 */
public class DeviceBody {
    private long id;
    private String name;
    /**
     * point_id and point are independent fields: setting one does not update the other, so callers
     * must keep them consistent.
     */
    private long point_id;
    private long timestamp;
    private PointBody point;
    private NetworkBody network;
    /**
     * setDesc and setImages store the caller's list itself, so later changes to that list show
     * through here.
     */
    private List<CommDeviceDesc> desc;
    private List<CommDevicePicture> images;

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

    public List<CommDeviceDesc> getDesc() {
        return desc;
    }

    public void setDesc(List<CommDeviceDesc> desc) {
        this.desc = desc;
    }

    public List<CommDevicePicture> getImages() {
        return images;
    }

    public void setImages(List<CommDevicePicture> images) {
        this.images = images;
    }
}
