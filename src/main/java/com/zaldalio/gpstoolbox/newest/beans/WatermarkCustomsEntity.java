/*
 * Holds one custom watermark row: a key text, a value text, and flags saying whether the user may
 * edit each. The list adapter reads the flags to enable or disable the two fields and stores edits
 * through setKey and setValue. Rows can be parcelled; writeToParcel and the Parcel constructor use
 * the same order: key, value, then the two flags as bytes.
 */
package com.zaldalio.gpstoolbox.newest.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class WatermarkCustomsEntity implements Parcelable {


    private String key;
    private String value;
    private boolean keyEditable;
    private boolean valueEditable;

    public WatermarkCustomsEntity(String key, String value, boolean keyEditable, boolean valueEditable) {
        this.key = key;
        this.keyEditable = keyEditable;
        this.value = value;
        this.valueEditable = valueEditable;
    }

    /**
     * Reads in the order writeToParcel writes. A key or value written as null reads back as null,
     * and any nonzero byte reads as true.
     */
    protected WatermarkCustomsEntity(Parcel in) {
        key = in.readString();
        value = in.readString();
        keyEditable = in.readByte() != 0;
        valueEditable = in.readByte() != 0;
    }

    /**
     * Android looks up this public static field by name to rebuild rows from a parcel.
     */
    public static final Creator<WatermarkCustomsEntity> CREATOR = new Creator<WatermarkCustomsEntity>() {
        @Override
        public WatermarkCustomsEntity createFromParcel(Parcel in) {
            return new WatermarkCustomsEntity(in);
        }

        @Override
        public WatermarkCustomsEntity[] newArray(int size) {
            return new WatermarkCustomsEntity[size];
        }
    };

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isKeyEditable() {
        return keyEditable;
    }

    public void setKeyEditable(boolean keyEditable) {
        this.keyEditable = keyEditable;
    }

    public boolean isValueEditable() {
        return valueEditable;
    }

    public void setValueEditable(boolean valueEditable) {
        this.valueEditable = valueEditable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(key);
        parcel.writeString(value);
        parcel.writeByte((byte) (keyEditable ? 1 : 0));
        parcel.writeByte((byte) (valueEditable ? 1 : 0));
    }
}
