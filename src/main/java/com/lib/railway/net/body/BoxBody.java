package com.lib.railway.net.body;

import java.util.List;

/**
 * Field names are the snake_case keys a field-based serializer writes. Renaming a field changes
 * the wire key even where the accessor is camel case, as with getLogId.
 */
public class BoxBody {
    private long id;
    private long point_id;
    /**
     * This is a String here, while the other bodies declare company_id as long.
     */
    private String company_id;
    private String number;
    private String changer_number;
    private String changer_name;
    private String switch_number;
    private String img_full;
    private String img_super;
    private String img_number;
    private String img_items;
    private String desc;
    private int is_verify;
    private String name;
    /**
     * Primitive fields hold 0 when a key is absent, so 0 cannot be told apart from "not sent".
     */
    private long timestamp;
    /**
     * rows and cols sit beside the per-item bow_row_index and bow_col_index in BoxItemBody.
     * Nothing here checks that item indexes fall inside them.
     */
    private int rows;
    private int cols;
    private PointBody point;
    private NetworkBody network;
    /**
     * Stays null until set or filled by parsing. getItems returns this same list, so changes made
     * by a caller show up here.
     */
    private List<BoxItemBody> items;

    public PointBody getPoint() {
        return point;
    }

    public void setPoint(PointBody point) {
        this.point = point;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getChanger_number() {
        return changer_number;
    }

    public void setChanger_number(String changer_number) {
        this.changer_number = changer_number;
    }

    public String getChanger_name() {
        return changer_name;
    }

    public void setChanger_name(String changer_name) {
        this.changer_name = changer_name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getSwitch_number() {
        return switch_number;
    }

    public void setSwitch_number(String switch_number) {
        this.switch_number = switch_number;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public int getCols() {
        return cols;
    }

    public void setCols(int cols) {
        this.cols = cols;
    }

    public String getImg_full() {
        return img_full;
    }

    public void setImg_full(String img_full) {
        this.img_full = img_full;
    }

    public String getImg_items() {
        return img_items;
    }

    public void setImg_items(String img_items) {
        this.img_items = img_items;
    }

    public String getImg_number() {
        return img_number;
    }

    public void setImg_number(String img_number) {
        this.img_number = img_number;
    }

    public String getImg_super() {
        return img_super;
    }

    public void setImg_super(String img_super) {
        this.img_super = img_super;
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

    public NetworkBody getNetwork() {
        return network;
    }

    public void setNetwork(NetworkBody network) {
        this.network = network;
    }

    public List<BoxItemBody> getItems() {
        return items;
    }

    public void setItems(List<BoxItemBody> items) {
        this.items = items;
    }

}
