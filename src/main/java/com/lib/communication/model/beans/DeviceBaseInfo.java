/*
 * Holds the columns every device table shares, plus a log id that no column stores. Images live in
 * one text field joined by commas: getImageArray splits it, and addImage and replaceImagePath
 * rebuild it, so the stored string is the only copy of the list. Times follow the same cloud-mode
 * switch as CommLine. Equality compares stored data but not the times or the log id.
 */
package com.lib.communication.model.beans;

import android.text.TextUtils;

import com.lib.map.utils.CommunicationSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Columns shared by every device table (point_id through verify_status). Images are kept as one
 * comma separated text column.
 */
public class DeviceBaseInfo {
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_POINT_ID = "point_id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_IMAGES = "images";
    public static final String COLUMN_DESC = "desc";
    public static final String COLUMN_DESC2 = "desc2";
    public static final String COLUMN_DESC3 = "desc3";
    public static final String COLUMN_CLOUD_TIMESTAMP = "cloud_timestamp";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_LOCAL_TIME = "_timestamp";
    public static final String COLUMN_VERIFY_STATUS = "verify_status";
    /**
     * A path that itself contains a comma would come back as two entries from getImageArray.
     */
    private static final String IMAGE_SEPARATOR = ",";

    /**
     * Public so the DAO can read and assign it directly; the DAO's insert turns an id of 0 into a
     * newly assigned key.
     */
    public long id;
    private long pointId;
    private String name;
    private String images;
    private String desc;
    private String desc2;
    private String desc3;
    private long cloudTime;
    private long serverTime;
    private long localTime;
    private int verifyStatus;
    /**
     * Work log the device is edited under; not stored.
     */
    private long logId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc2() {
        return desc2;
    }

    public void setDesc2(String desc2) {
        this.desc2 = desc2;
    }

    public String getDesc3() {
        return desc3;
    }

    public void setDesc3(String desc3) {
        this.desc3 = desc3;
    }

    public long getCloudTime() {
        return cloudTime;
    }

    public void setCloudTime(long cloudTime) {
        this.cloudTime = cloudTime;
    }

    /**
     * Returns cloudTime in cloud mode, else serverTime, as CommPoint does.
     */
    public long getServerTime() {
        // Because of this switch, the DAO writes cloudTime into both the cloud_timestamp and
        // timestamp columns while in cloud mode.
        if (CommunicationSettings.getInstance().isCloudMode()) {
            return cloudTime;
        } else {
            return serverTime;
        }
    }

    public void setServerTime(long serverTime) {
        if (CommunicationSettings.getInstance().isCloudMode()) {
            // Example: in cloud mode setServerTime(900) overwrites cloudTime with 900, and
            // serverTime keeps its old value.
            this.cloudTime = serverTime;
        } else {
            this.serverTime = serverTime;
        }
    }

    public long getLocalTime() {
        return localTime;
    }

    public void setLocalTime(long localTime) {
        this.localTime = localTime;
    }

    public int getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public long getLogId() {
        return logId;
    }

    public void setLogId(long logId) {
        this.logId = logId;
    }

    /**
     * The stored images in order, or null when there are none.
     */
    public String[] getImageArray() {
        // isEmpty covers both null and the empty string, so neither one yields an empty array.
        if (TextUtils.isEmpty(images)) {
            return null;
        }
        // String.split drops trailing empty entries: "a.jpg,b.jpg," gives two items, while
        // "a.jpg,,b.jpg" keeps an empty middle one.
        return images.split(IMAGE_SEPARATOR);
    }

    /**
     * Appends an image path; an empty path or one already listed is ignored.
     */
    public void addImage(String image) {
        if (TextUtils.isEmpty(image)) {
            return;
        }
        String[] array = getImageArray();
        // With no images yet, the path becomes the whole string, so no leading comma appears.
        if (array == null) {
            images = image;
        } else if (!Arrays.asList(array).contains(image)) {
            images = images + IMAGE_SEPARATOR + image;
        }
    }

    /**
     * Replaces every occurrence of oldPath in the image list by newPath.
     */
    public void replaceImagePath(String oldPath, String newPath) {
        String[] array = getImageArray();
        // With no images there is nothing to replace, and images keeps its null or empty value.
        if (array == null) {
            return;
        }
        List<String> list = new ArrayList<>();
        for (String s : array) {
            // Order is kept and every match is replaced: "a,b,a" with a replaced by c becomes
            // "c,b,c"; if oldPath is absent, the string is rebuilt unchanged apart from any
            // trailing empty entries that split dropped.
            list.add(TextUtils.equals(s, oldPath) ? newPath : s);
        }
        images = TextUtils.join(IMAGE_SEPARATOR, list);
    }

    /**
     * True when any of the three descriptions holds text.
     */
    public boolean hasContentDesc() {
        return !TextUtils.isEmpty(desc) || !TextUtils.isEmpty(desc2) || !TextUtils.isEmpty(desc3);
    }

    /**
     * Compares the stored columns; times and the log id are left out, so a row equals its copy
     * whatever its sync state.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof admits subclasses such as CommCustomer; their extra fields are compared only
        // by their own equals.
        if (!(o instanceof DeviceBaseInfo)) {
            return false;
        }
        DeviceBaseInfo that = (DeviceBaseInfo) o;
        return id == that.id
                && pointId == that.pointId
                && verifyStatus == that.verifyStatus
                && TextUtils.equals(name, that.name)
                && TextUtils.equals(images, that.images)
                && TextUtils.equals(desc, that.desc)
                && TextUtils.equals(desc2, that.desc2)
                && TextUtils.equals(desc3, that.desc3);
    }

    @Override
    public int hashCode() {
        // Uses the id alone, which equal objects share, so this stays consistent with equals.
        return (int) (id ^ (id >>> 32));
    }
}
