/*
 * Holds one pole record as it travels over the network. It has flat columns (ids, high, prefix,
 * number, desc, timestamp, is_verify) and optional nested objects for the phy pole, the point, the
 * network and the pictures. Every member is a plain getter/setter pair with no checks, so a nested
 * object or the list stays null until it is set.
 */
package com.lib.railway.net.body;

import java.util.List;

public class PoleBody {
    /**
     * A primitive long, so an id that was never set reads as 0 rather than null.
     */
    private long id;
    /**
     * Unlike the other ids, this one is a String and may be null.
     */
    private String company_id;
    private long point_id;
    private int high;
    /**
     * Held separately from phy: setting one never updates the other, so callers must keep the two
     * in step.
     */
    private long phy_pole_id;
    private String prefix;
    private String number;
    private String desc;
    private long timestamp;
    /**
     * Kept as an int, not a boolean, so any integer value is accepted.
     */
    private int is_verify;

    private PhyPoleBody phy;
    /**
     * Held apart from point_id, just as phy is held apart from phy_pole_id.
     */
    private PointBody point;
    private NetworkBody network;
    /**
     * The setter stores the list reference and the getter returns that same reference, so a change
     * to the list made through either is seen by both sides.
     */
    private List<PictureBody> pictures;

    public int getIs_verify() {
        return is_verify;
    }

    public void setIs_verify(int is_verify) {
        this.is_verify = is_verify;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public long getPoint_id() {
        return point_id;
    }

    public void setPoint_id(long point_id) {
        this.point_id = point_id;
    }

    public int getHigh() {
        return high;
    }

    public void setHigh(int high) {
        this.high = high;
    }

    public long getPhy_pole_id() {
        return phy_pole_id;
    }

    public void setPhy_pole_id(long phy_pole_id) {
        this.phy_pole_id = phy_pole_id;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public PhyPoleBody getPhy() {
        return phy;
    }

    public void setPhy(PhyPoleBody phy) {
        this.phy = phy;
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

    public List<PictureBody> getPictures() {
        return pictures;
    }

    public void setPictures(List<PictureBody> pictures) {
        this.pictures = pictures;
    }

}
