/*
 * Holds one t_power_box_item record, tied to a box through boxId and placed by a row and column
 * index. It can be passed between Android components as a Parcelable. writeToParcel, the Parcel
 * constructor and readFromParcel all handle the same eleven values in the same order. A new field
 * must go into the same slot in all three, or every value after it will be read into the wrong
 * field. The server-time accessors switch on the cloud-mode flag, and equals ignores all three
 * timestamps.
 */
package com.lib.highvoltage.power.beans;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lib.map.utils.HighvoltageSettings;

public class PowerBoxItem implements Parcelable {
    /**
     * The COLUMN_ constants below name the columns of this table.
     */
    public static final String TABLE_NAME = "t_power_box_item";
    // 数字列
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_BOX_ID = "box_id";
    public static final String COLUMN_BOX_ROW_INDEX = "box_row_index";
    public static final String COLUMN_BOX_COL_INDEX = "box_col_index";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_CLOUD_TIMESTAMP = "cloud_timestamp";
    public static final String COLUMN_LOCAL_TIME = "_timestamp";
    // 文字列
    public static final String COLUMN_NUMBER = "number";
    // 图片列
    public static final String COLUMN_IMG_NUMBER = "img_number";
    public static final String COLUMN_IMG_CODE = "img_code";
    public static final String COLUMN_IMG_SUPER = "img_super";

    // 数字列
    public long id;
    private long serverTime;
    /**
     * In cloud mode, setServerTime also writes here.
     */
    private long cloudTime;
    private long localTime;
    private long boxId;
    private int rowIndex;
    private int colIndex;

    // 文字列
    private String number;

    // 图片
    private String imageNumber;
    private String imageCode;
    private String imageSuper;

    public long getCloudTime() {
        return cloudTime;
    }

    public void setCloudTime(long cloudTime) {
        this.cloudTime = cloudTime;
    }

    /**
     * The choice depends on the flag at the moment of the call, not when the value was stored.
     */
    public long getServerTime() {
        if (HighvoltageSettings.getInstance().isPowerCloudMode()) {
            return cloudTime;
        }
        return serverTime;
    }

    /**
     * In cloud mode the value goes to cloudTime, and serverTime keeps its old value.
     */
    public void setServerTime(long serverTime) {
        if (HighvoltageSettings.getInstance().isPowerCloudMode()) {
            cloudTime = serverTime;
        } else {
            this.serverTime = serverTime;
        }
    }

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

    public long getLocalTime() {
        return localTime;
    }

    public void setLocalTime(long localTime) {
        this.localTime = localTime;
    }

    public String getImageCode() {
        return imageCode;
    }

    public void setImageCode(String imageCode) {
        this.imageCode = imageCode;
    }

    public String getImageSuper() {
        return imageSuper;
    }

    public void setImageSuper(String imageSuper) {
        this.imageSuper = imageSuper;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PowerBoxItem)) return false;

        PowerBoxItem item = (PowerBoxItem) o;
        // Compares id, boxId, the two indexes, number and the three image names. Text goes through
        // stringEquals, so null and "" match. serverTime, cloudTime and localTime are not
        // compared.
        return !(id != item.id
                || boxId != item.boxId
                || !stringEquals(number, item.number)
                || rowIndex != item.rowIndex
                || colIndex != item.colIndex
                || !stringEquals(imageNumber, item.imageNumber)
                || !stringEquals(imageCode, item.imageCode)
                || !stringEquals(imageSuper, item.imageSuper));
    }

    // Treats null and empty strings as equal
    private boolean stringEquals(String a, String b) {
        // Two empty or null strings count as equal. Otherwise a must be non-null and equal to b.
        if (TextUtils.isEmpty(a) && TextUtils.isEmpty(b)) {
            return true;
        }
        return a != null && a.equals(b);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written directly rather than through getServerTime, so serverTime and
        // cloudTime both survive the round trip whatever the cloud-mode flag is.
        dest.writeLong(this.id);
        dest.writeLong(this.boxId);
        dest.writeInt(this.rowIndex);
        dest.writeInt(this.colIndex);
        dest.writeString(this.number);
        dest.writeString(this.imageNumber);
        dest.writeString(this.imageCode);
        dest.writeString(this.imageSuper);
        dest.writeLong(this.cloudTime);
        dest.writeLong(this.serverTime);
        dest.writeLong(this.localTime);
    }

    /**
     * Overwrites every parcelled field of an existing instance. It must read in exactly the order
     * writeToParcel writes.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readLong();
        this.boxId = source.readLong();
        this.rowIndex = source.readInt();
        this.colIndex = source.readInt();
        this.number = source.readString();
        this.imageNumber = source.readString();
        this.imageCode = source.readString();
        this.imageSuper = source.readString();
        this.cloudTime = source.readLong();
        this.serverTime = source.readLong();
        this.localTime = source.readLong();
    }

    /**
     * All numbers start at 0 and all strings at null.
     */
    public PowerBoxItem() {
    }

    /**
     * Used only by CREATOR below. It reads in the same order as writeToParcel.
     */
    protected PowerBoxItem(Parcel in) {
        this.id = in.readLong();
        this.boxId = in.readLong();
        this.rowIndex = in.readInt();
        this.colIndex = in.readInt();
        this.number = in.readString();
        this.imageNumber = in.readString();
        this.imageCode = in.readString();
        this.imageSuper = in.readString();
        this.cloudTime = in.readLong();
        this.serverTime = in.readLong();
        this.localTime = in.readLong();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances. newArray
     * returns an array whose slots are all null.
     */
    public static final Parcelable.Creator<PowerBoxItem> CREATOR = new Parcelable.Creator<PowerBoxItem>() {
        @Override
        public PowerBoxItem createFromParcel(Parcel source) {
            return new PowerBoxItem(source);
        }

        @Override
        public PowerBoxItem[] newArray(int size) {
            return new PowerBoxItem[size];
        }
    };
}
