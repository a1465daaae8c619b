/*
 * Holds one changer record for transfer. It has a number and name, an asset-ownership flag with an
 * owner number and name, an int type plus a type_attribute string, and a switcher_count. It also
 * has three image strings, a timestamp, a verify flag, a description, nested point and network, a
 * log id and a picture list. Unlike the bracket, break point and distributor bodies it has no
 * company_id. Accessors pass values straight through with no checks.
 */
package com.lib.highvoltage.net.body;

import com.lib.highvoltage.power.beans.PowerDevicePicture;

import java.util.List;

public class ChangerBody {
    private long id;
    private long point_id;
    private String number;
    private String name;
    /**
     * is_assets_private is an int flag rather than a boolean. Nothing here requires the owner
     * number and name to be filled when the flag is set.
     */
    private int is_assets_private;
    private String assets_owner_number;
    private String assets_owner_name;
    /**
     * type and type_attribute are independent fields, so setting one leaves the other unchanged.
     */
    private int type;
    /**
     * type_attribute is accessed through getTypeAttribute and setTypeAttribute. These camelCase
     * names differ from the field, so property-based and field-based serialization would name it
     * differently.
     */
    private String type_attribute;
    /**
     * switcher_count is a stored number, not computed from any list in this class. It changes only
     * through setSwitcher_count.
     */
    private int switcher_count;
    private String img_full;
    private String img_name;
    private String img_station;
    private long timestamp;
    /**
     * is_verify defaults to 0 until set, so an unset flag looks the same as an explicit 0.
     */
    private int is_verify;
    private String desc;
    private PointBody point;
    private NetworkBody network;
    private long log_id;
    /**
     * imageList stays null until set and is kept by reference, so callers must check it for null
     * before reading it.
     */
    private List<PowerDevicePicture> imageList;

    public List<PowerDevicePicture> getImageList() {
        return imageList;
    }

    public void setImageList(List<PowerDevicePicture> imageList) {
        this.imageList = imageList;
    }

    public long getLogId() {
        return log_id;
    }

    public void setLogId(long log_id) {
        this.log_id = log_id;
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

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeAttribute() {
        return type_attribute;
    }

    public void setTypeAttribute(String type_attribute) {
        this.type_attribute = type_attribute;
    }

    public int getSwitcher_count() {
        return switcher_count;
    }

    public void setSwitcher_count(int switcher_count) {
        this.switcher_count = switcher_count;
    }

    public String getImg_full() {
        return img_full;
    }

    public void setImg_full(String img_full) {
        this.img_full = img_full;
    }

    public String getImg_name() {
        return img_name;
    }

    public void setImg_name(String img_name) {
        this.img_name = img_name;
    }

    public String getImg_station() {
        return img_station;
    }

    public void setImg_station(String img_station) {
        this.img_station = img_station;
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
