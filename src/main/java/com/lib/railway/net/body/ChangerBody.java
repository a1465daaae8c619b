/*
 * Carries one changer record: identity, asset ownership, int type and count values, image strings,
 * a verify flag, a description, a timestamp, and nested point and network objects. SaveChangerReq
 * wraps it, and ReqBody serializes it with default Gson, so each field name is its JSON key. The
 * primitive fields are always written, as 0 when unset, while null strings and objects are left
 * out.
 */
package com.lib.railway.net.body;

public class ChangerBody {
    private long id;
    /**
     * point_id is held apart from the nested point, so both can be sent; nothing in this class
     * keeps them consistent.
     */
    private long point_id;
    private String number;
    private String name;
    /**
     * Kept as an int rather than a boolean, so the JSON carries a number, and 0 is sent when it
     * was never set.
     */
    private int is_assets_private;
    private String assets_owner_number;
    private String assets_owner_name;
    private int type;
    private int switcher_count;
    /**
     * The three img_ strings are sent as given; they start as null, so unset ones are omitted from
     * the JSON.
     */
    private String img_full;
    private String img_name;
    private String img_station;
    private int is_verify;
    private String desc;

    /**
     * Stored as given; this class fixes no unit, and 0 is sent when it was never set.
     */
    private long timestamp;
    /**
     * point and network are written as nested JSON objects inside the changer; leaving either one
     * null drops its key instead of sending null.
     */
    private PointBody point;
    private NetworkBody network;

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
