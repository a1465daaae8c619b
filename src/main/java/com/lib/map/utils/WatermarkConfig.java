/*
 * Carries the photo path and the watermark text (place, location, title, time plus any number of
 * custom key/value rows) that startActivityCapturePhoto and its system variant hand to the capture
 * screen. Both the config and its SubItem rows are Parcelable, so the whole object can travel in
 * an Intent. writeToParcel and the Parcel constructors must read fields in exactly the order they
 * are written, or values would shift into the wrong fields.
 */
package com.lib.map.utils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class WatermarkConfig implements Parcelable {
    /**
     * 图片
     */
    private String path;
    /**
     * 地点
     */
    private String place;
    /**
     * 位置
     */
    private String location;
    /**
     * 标题
     */
    private String title;
    /**
     * 时间
     */
    private String sysTime;
    /**
     * 自定义项
     */
    private List<SubItem> customs;

    /**
     * Starts with an empty custom list so addCustom and getCustoms work without a null check; the
     * string fields stay null until set.
     */
    public WatermarkConfig() {
        this.customs = new ArrayList<>();
    }

    /**
     * Appends in order and accepts duplicates or null; the list order is kept through parceling.
     */
    public void addCustom(SubItem subItem) {
        customs.add(subItem);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSysTime() {
        return sysTime;
    }

    public void setSysTime(String sysTime) {
        this.sysTime = sysTime;
    }

    public void clearCustoms() {
        customs.clear();
    }

    /**
     * Returns the live list, so callers can edit the rows in place.
     */
    public List<SubItem> getCustoms() {
        return customs;
    }

    /**
     * One custom watermark row; the two flags record whether the key and the value may be edited.
     */
    public static class SubItem implements Parcelable {
        /**
         * 自定义Item的key
         */
        private String key;
        /**
         * 自定义Item的value
         */
        private String value;
        /**
         * 自定义Item的keyEditable
         */
        private boolean keyEditable;
        /**
         * 自定义Item的valueEditable
         */
        private boolean valueEditable;

        public SubItem() {
        }

        public SubItem(String key, String value, boolean keyEditable, boolean valueEditable) {
            this.key = key;
            this.value = value;
            this.keyEditable = keyEditable;
            this.valueEditable = valueEditable;
        }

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
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.key);
            dest.writeString(this.value);
            // Booleans are written as a byte, 1 for true and 0 for false.
            dest.writeByte(this.keyEditable ? (byte) 1 : (byte) 0);
            dest.writeByte(this.valueEditable ? (byte) 1 : (byte) 0);
        }

        protected SubItem(Parcel in) {
            this.key = in.readString();
            this.value = in.readString();
            // Any nonzero byte reads back as true, matching the 1/0 written in writeToParcel.
            this.keyEditable = in.readByte() != 0;
            this.valueEditable = in.readByte() != 0;
        }

        public static final Parcelable.Creator<SubItem> CREATOR = new Parcelable.Creator<SubItem>() {
            @Override
            public SubItem createFromParcel(Parcel source) {
                return new SubItem(source);
            }

            @Override
            public SubItem[] newArray(int size) {
                return new SubItem[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.path);
        dest.writeString(this.place);
        dest.writeString(this.location);
        dest.writeString(this.title);
        dest.writeString(this.sysTime);
        // writeList stores each SubItem through its own writeToParcel, so SubItem's field order
        // also governs this stream.
        dest.writeList(this.customs);
    }

    protected WatermarkConfig(Parcel in) {
        this.path = in.readString();
        this.place = in.readString();
        this.location = in.readString();
        this.title = in.readString();
        this.sysTime = in.readString();
        this.customs = new ArrayList<SubItem>();
        // SubItem's class loader lets the list entries be rebuilt through SubItem.CREATOR,
        // producing a fresh list even when the written list was empty.
        in.readList(this.customs, SubItem.class.getClassLoader());
    }

    /**
     * Creator that the platform uses to rebuild a WatermarkConfig from a Parcel, e.g. when reading
     * Intent extras, by calling the protected Parcel constructor.
     */
    public static final Parcelable.Creator<WatermarkConfig> CREATOR = new Parcelable.Creator<WatermarkConfig>() {
        @Override
        public WatermarkConfig createFromParcel(Parcel source) {
            return new WatermarkConfig(source);
        }

        @Override
        public WatermarkConfig[] newArray(int size) {
            return new WatermarkConfig[size];
        }
    };
}
