/*
 * Describes one entry of a box: its own id, a box_id, a row and a column index, a number, three
 * image strings, a timestamp and an optional CustomerBody. All of these sit in plain fields behind
 * getters and setters that do no checks.
 */
package com.lib.highvoltage.net.body;

public class BoxItemBody {
    private long id;
    private long box_id;
    /**
     * The row and column indices are plain ints with no range check. Nothing here ties them to the
     * rows and cols of a BoxBody, or ties box_id to the id of the box whose list holds this item.
     */
    private int bow_row_index;
    private int bow_col_index;
    private String number;
    private String img_number;
    private String img_code;
    private String img_super;
    private long timestamp;
    /**
     * customer stays null unless set, so an item without a customer returns null from getCustomer.
     */
    private CustomerBody customer;   //客户信息

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getBox_id() {
        return box_id;
    }

    public void setBox_id(long box_id) {
        this.box_id = box_id;
    }

    public int getBow_row_index() {
        return bow_row_index;
    }

    public void setBow_row_index(int bow_row_index) {
        this.bow_row_index = bow_row_index;
    }

    public int getBow_col_index() {
        return bow_col_index;
    }

    public void setBow_col_index(int bow_col_index) {
        this.bow_col_index = bow_col_index;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getImg_number() {
        return img_number;
    }

    public void setImg_number(String img_number) {
        this.img_number = img_number;
    }

    public String getImg_code() {
        return img_code;
    }

    public void setImg_code(String img_code) {
        this.img_code = img_code;
    }

    public String getImg_super() {
        return img_super;
    }

    public void setImg_super(String img_super) {
        this.img_super = img_super;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public CustomerBody getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerBody customer) {
        this.customer = customer;
    }
}
