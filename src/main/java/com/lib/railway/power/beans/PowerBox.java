/*
 * Holds one box record as a mutable bean: string constants name a table and its columns, private
 * fields with paired getters and setters carry the values, and equals with hashCode decide
 * identity. Equality compares id, pointId, rows, cols and every string field, with null and empty
 * text counted as the same. localTime, serverTime and verifyStatus are left out, so two copies
 * that differ only in timestamps or verify status compare equal. hashCode reads only id and
 * pointId, which keeps it consistent with that looser equality.
 */
package com.lib.railway.power.beans;

import android.text.TextUtils;

public class PowerBox {

    public static final String TABLE_NAME = "t_power_box";
    public static final int TYPE = 8;
    public static final String COLUMN_HOOK_POINT_ID = "point_id";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    /**
     * This key differs from COLUMN_TIMESTAMP only by its leading underscore, so the two are easy
     * to swap by mistake when editing.
     */
    public static final String COLUMN_LOCAL_TIME = "_timestamp";
    public static final String COLUMN_VERIFY_STATUS = "verify_status";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_CHANGER_NAME = "changer_name";
    public static final String COLUMN_CHANGER_NUMBER = "changer_number";
    public static final String COLUMN_NUMBER = "number";
    public static final String COLUMN_ROWS = "rows";
    public static final String COLUMN_COLS = "cols";
    public static final String COLUMN_IMG_FULL = "img_full";
    public static final String COLUMN_IMG_SUPER = "img_super";
    public static final String COLUMN_IMG_NUMBER = "img_number";
    public static final String COLUMN_IMG_ITEMS = "img_items";
    public static final String COLUMN_DESC = "desc";

    /**
     * Public as well as reachable through getId and setId, so callers can assign it directly
     * without the setter.
     */
    public long id;
    private String name;
    private long localTime;
    private long serverTime;
    private long pointId;
    private int verifyStatus;
    private String changerNumber;
    public int getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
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

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public String getChangerNumber() {
        return changerNumber;
    }

    public void setChangerNumber(String changerNumber) {
        this.changerNumber = changerNumber;
    }

    public String getChangerName() {
        return changerName;
    }

    public void setChangerName(String changerName) {
        this.changerName = changerName;
    }

    /**
     * Declared below its accessors; Java resolves fields regardless of their order in the class,
     * so moving this line changes nothing.
     */
    private String changerName;
    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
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

    public String getImageFull() {
        return imageFull;
    }

    public void setImageFull(String imageFull) {
        this.imageFull = imageFull;
    }

    public String getImageItems() {
        return imageItems;
    }

    public void setImageItems(String imageItems) {
        this.imageItems = imageItems;
    }

    public String getImageNumber() {
        return imageNumber;
    }

    public void setImageNumber(String imageNumber) {
        this.imageNumber = imageNumber;
    }

    public String getImageSuper() {
        return imageSuper;
    }

    public void setImageSuper(String imageSuper) {
        this.imageSuper = imageSuper;
    }

    private String number;
    private int rows;
    private int cols;
    private String imageFull;
    private String imageItems;
    private String imageNumber;
    private String imageSuper;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    private String desc;

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // instanceof is false for null, so this one check also covers a null argument before the
        // cast below.
        if (!(obj instanceof PowerBox))
            return false;

        PowerBox powerBox = (PowerBox) obj;

        // Stops at the first mismatch. The strings go through stringEquals, so a box whose name is
        // null equals one whose name is "", but not one whose name is " ", since a single space is
        // not empty.
        return id == powerBox.id
                && pointId == powerBox.pointId
                && stringEquals(name, powerBox.name)
                && stringEquals(changerName, powerBox.changerName)
                && stringEquals(changerNumber, powerBox.changerNumber)
                && stringEquals(number, powerBox.number)
                && rows == powerBox.rows
                && cols == powerBox.cols
                && stringEquals(imageFull, powerBox.imageFull)
                && stringEquals(imageItems, powerBox.imageItems)
                && stringEquals(imageNumber, powerBox.imageNumber)
                && stringEquals(imageSuper, powerBox.imageSuper)
                && stringEquals(desc, powerBox.desc)
                ;
    }

    /**
     * Folds each long into an int by XOR of its high and low halves. For id 5 and pointId 3 the
     * result is 31 * 5 + 3 = 158. Boxes with the same keys but different names get the same hash
     * and are told apart only by equals.
     */
    @Override
    public int hashCode() {
        // id and pointId take part in equals, so equal objects hash alike.
        return 31 * (int) (id ^ (id >>> 32)) + (int) (pointId ^ (pointId >>> 32));
    }

    // null and empty strings count as equal
    private boolean stringEquals(String src, String dst) {
        // TextUtils.isEmpty is true for null or zero length, so ("", null), (null, "") and (null,
        // null) all return true here.
        if (TextUtils.isEmpty(src) && TextUtils.isEmpty(dst))
            return true;

        // Reached when at least one side has text. For ("", "a") src is non-null and
        // "".equals("a") gives false. A null src gives false before anything is dereferenced.
        return src != null && src.equals(dst);
    }
}
