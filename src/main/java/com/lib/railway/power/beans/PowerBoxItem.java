/*
 * A mutable record for one position in a box, addressed by a box id plus a row and column index,
 * with a getter and setter for each value and a content-based equals. Text fields are compared
 * through a private helper that treats null and empty strings as the same value.
 */
package com.lib.railway.power.beans;

import android.text.TextUtils;

/**
 * 表箱表位 t_power_box_item
 */
public class PowerBoxItem {
    public static final String TABLE_NAME = "t_power_box_item";

    public static final String COLUMN_ID = "id";
    public static final String COLUMN_BOX_ID = "box_id";
    public static final String COLUMN_BOX_ROW_INDEX = "box_row_index";
    public static final String COLUMN_BOX_COL_INDEX = "box_col_index";
    public static final String COLUMN_NUMBER = "number";
    public static final String COLUMN_IMG_NUMBER = "img_number";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_LOCAL_TIME = "_timestamp";

    /**
     * Public so it can be assigned directly as well as through setId; equals compares it before
     * any other field.
     */
    public long id;
    private long boxId;
    /**
     * Both indexes start at 0 and are never range-checked, so an item whose position was never set
     * compares equal, on position, to one placed at row 0, column 0.
     */
    private int rowIndex;
    private int colIndex;
    private String number;
    private String imageNumber;
    private long serverTime;
    private long localTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getBoxId() {
        return boxId;
    }

    public void setBoxId(long boxId) {
        this.boxId = boxId;
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public void setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
    }

    public int getColIndex() {
        return colIndex;
    }

    public void setColIndex(int colIndex) {
        this.colIndex = colIndex;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getImageNumber() {
        return imageNumber;
    }

    public void setImageNumber(String imageNumber) {
        this.imageNumber = imageNumber;
    }

    public long getServerTime() {
        return serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public long getLocalTime() {
        return localTime;
    }

    public void setLocalTime(long localTime) {
        this.localTime = localTime;
    }

    /**
     * Compares id, boxId, rowIndex, colIndex, number, imageNumber. The timestamps are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PowerBoxItem)) return false;

        PowerBoxItem that = (PowerBoxItem) o;
        if (id != that.id) return false;
        // The numeric fields are checked before the strings, so a difference in box or position
        // returns false without looking at number or imageNumber.
        if (boxId != that.boxId) return false;
        if (rowIndex != that.rowIndex) return false;
        if (colIndex != that.colIndex) return false;
        if (!stringEquals(number, that.number)) return false;
        if (!stringEquals(imageNumber, that.imageNumber)) return false;
        return true;
    }

    /**
     * Null and empty are treated as equal: number null against "" gives true. Otherwise a must be
     * non-null and equal b, so ("7", null) and (null, "7") both give false.
     */
    private boolean stringEquals(String a, String b) {
        if (TextUtils.isEmpty(a) && TextUtils.isEmpty(b)) {
            return true;
        }
        return a != null && a.equals(b);
    }
}
