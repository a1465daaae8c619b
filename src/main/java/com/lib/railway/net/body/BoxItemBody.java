/*
 * Holds an item record tied to a box by box_id and placed by bow_row_index and bow_col_index, with
 * two strings and a timestamp; it has only getters and setters, with no checks.
 */
package com.lib.railway.net.body;

public class BoxItemBody {
    private long id;
    private long box_id;
    /**
     * If written with Gson's default settings, the snake_case field names, the bow_ prefix
     * included, become the JSON keys, so renaming a field changes the wire format.
     */
    private int bow_row_index;
    private int bow_col_index;
    private String number;
    private String img_number;
    private long timestamp;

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

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
