/*
 * Records the physical attributes of a pole, such as height, type codes, wire model, hung devices,
 * crossbar and tension counts, and ownership. It is nested as phy inside PoleBody. It carries its
 * own PointBody, so a PoleBody can hold one point directly and another through phy. Gson uses the
 * field names as JSON keys, so names such as crossbars_number are part of the wire format.
 */
package com.lib.highvoltage.net.body;

public class PhyPoleBody {
    private long id;
    private long point_id;
    /**
     * Stored as an int with no unit stated; PoleBody has its own high field, and the two are set
     * independently.
     */
    private int high;
    /**
     * phy_type, nature_type and wire_type are int codes whose values are not defined here; an
     * unset code serializes as 0.
     */
    private int phy_type;
    private int nature_type;
    private int wire_type;
    private String wire_model;
    private String hang_device;
    private int crossbars_number;//横担数量
    private int tension_number;//承受张力
    /**
     * Like is_assets_private and is_verify, this is an int rather than a boolean, so the JSON
     * carries a number, which is 0 when unset.
     */
    private int  is_many_line;//是否多回路
    private int is_assets_private;//所属产权
    /**
     * Owner number and name are Strings and are left out of Gson output when null.
     */
    private String assets_owner_number;//产权持有人编号
    private String assets_owner_name;//产权持有人名字
    private String desc;
    private long timestamp;
    private int is_verify;

    /**
     * Separate from PoleBody's own point; setting one does not update the other.
     */
    private PointBody point;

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

    public int getPhy_type() {
        return phy_type;
    }

    public void setPhy_type(int phy_type) {
        this.phy_type = phy_type;
    }

    public int getNature_type() {
        return nature_type;
    }

    public void setNature_type(int nature_type) {
        this.nature_type = nature_type;
    }

    public int getWire_type() {
        return wire_type;
    }

    public void setWire_type(int wire_type) {
        this.wire_type = wire_type;
    }

    public String getWire_model() {
        return wire_model;
    }

    public void setWire_model(String wire_model) {
        this.wire_model = wire_model;
    }

    public String getHang_device() {
        return hang_device;
    }

    public void setHang_device(String hang_device) {
        this.hang_device = hang_device;
    }

    public int getIs_many_line() {
        return is_many_line;
    }

    public void setIs_many_line(int is_many_line) {
        this.is_many_line = is_many_line;
    }

    public int getIs_assets_private() {
        return is_assets_private;
    }

    public void setIs_assets_private(int is_assets_private) {
        this.is_assets_private = is_assets_private;
    }

    public String getAssets_owner_number() {
        return assets_owner_number;
    }

    public void setAssets_owner_number(String assets_owner_number) {
        this.assets_owner_number = assets_owner_number;
    }

    public String getAssets_owner_name() {
        return assets_owner_name;
    }

    public void setAssets_owner_name(String assets_owner_name) {
        this.assets_owner_name = assets_owner_name;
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

    public PointBody getPoint() {
        return point;
    }

    public void setPoint(PointBody point) {
        this.point = point;
    }

    public int getCrossbars_number() {
        return crossbars_number;
    }

    public void setCrossbars_number(int crossbars_number) {
        this.crossbars_number = crossbars_number;
    }

    public int getTension_number() {
        return tension_number;
    }

    public void setTension_number(int tension_number) {
        this.tension_number = tension_number;
    }
}
