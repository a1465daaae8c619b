/*
 * Plain holder for a ring distributor record passed to and from the server. It holds an embedded
 * point and network, its own id and a point_id, counts of inputs and outputs, several image
 * strings, a verify flag, a description, a log id and a list of device pictures. The accessors
 * store and return values with no checks. getLogId and setLogId map to the snake_case field
 * log_id, while every other accessor repeats its field name.
 */
package com.lib.highvoltage.net.body;

import com.lib.highvoltage.power.beans.PowerDevicePicture;
import java.util.List;

/**
 * A ring main unit as the power server sends and receives it.
 */
public class RingDistributorBody {
    /**
     * point and point_id can both describe the location, and nothing here keeps them in step when
     * either one is set.
     */
    private PointBody point;
    private NetworkBody network;
    private long id;
    private long point_id;
    private String name;
    private String img_full;
    /**
     * inputs and outputs are plain ints with no bounds check, and they default to 0.
     */
    private int inputs;
    private int outputs;
    private String img_name;
    private String img_logo;
    private long timestamp;
    /**
     * is_verify is an int flag whose values are not defined here.
     */
    private int is_verify;
    private String desc;
    private long log_id;
    /**
     * setImageList keeps the given list itself, so later changes by the caller show through
     * getImageList. A null list stays null.
     */
    private List<PowerDevicePicture> imageList;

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

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getPoint_id() {
        return point_id;
    }

    public void setPoint_id(long point_id) {
        this.point_id = point_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg_full() {
        return img_full;
    }

    public void setImg_full(String img_full) {
        this.img_full = img_full;
    }

    public int getInputs() {
        return inputs;
    }

    public void setInputs(int inputs) {
        this.inputs = inputs;
    }

    public int getOutputs() {
        return outputs;
    }

    public void setOutputs(int outputs) {
        this.outputs = outputs;
    }

    public String getImg_name() {
        return img_name;
    }

    public void setImg_name(String img_name) {
        this.img_name = img_name;
    }

    public String getImg_logo() {
        return img_logo;
    }

    public void setImg_logo(String img_logo) {
        this.img_logo = img_logo;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getIs_verify() {
        return is_verify;
    }

    public void setIs_verify(int is_verify) {
        this.is_verify = is_verify;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getLogId() {
        return log_id;
    }

    public void setLogId(long log_id) {
        this.log_id = log_id;
    }

    public List<PowerDevicePicture> getImageList() {
        return imageList;
    }

    public void setImageList(List<PowerDevicePicture> imageList) {
        this.imageList = imageList;
    }
}
