/*
 * Holds a physical pole record linked to a point both by point_id and by a nested point, with an
 * int high, two int type codes, int flags for multiple lines and private assets, owner number and
 * name, a description, a verify flag and a timestamp. It has only getters and setters, and no
 * value is validated, so any int, negatives included, is stored as given.
 */
package com.lib.railway.net.body;

public class PhyPoleBody {

    private long id;
    private long point_id;
    /**
     * high is an int with no unit given in this class, so it cannot hold a fractional value.
     */
    private int high;
    private int phy_type;
    private int nature_type;
    /**
     * is_many_line and is_assets_private are ints, not booleans; if written with Gson's defaults
     * they appear as numbers and are 0 until set.
     */
    private int is_many_line;
    private int is_assets_private;
    private String assets_owner_number;
    private String assets_owner_name;
    private String desc;
    private int is_verify;
    private long timestamp;

    /**
     * The nested point starts as null while the primitive point_id starts as 0, and nothing ties
     * the two together, so they can disagree.
     */
    private PointBody point;

    /**
     * The is_verify accessors come first but work like the rest: a plain get and set with no
     * checks.
     */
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
}
