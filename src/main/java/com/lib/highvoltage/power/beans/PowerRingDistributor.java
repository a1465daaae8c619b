/*
 * Holds one ring-distributor record: its own id, a pointId, a verifyStatus, a logId, a name, four
 * image strings, a desc, input and output counts, and three timestamps, with table and column
 * names for storage. equals and hashCode compare id, pointId, name, inputs, outputs, the four
 * image strings and desc. Status, logId and times are left out of equality. Server time is routed
 * by the cloud-mode setting, so getServerTime and setServerTime use cloudTime in that mode and
 * serverTime otherwise.
 */
package com.lib.highvoltage.power.beans;

import android.text.TextUtils;

import com.lib.map.utils.HighvoltageSettings;

public class PowerRingDistributor {

    public static final String TABLE_NAME = "t_power_ring_distributor";

    public static final String COLUMN_ID = "id";
    public static final String COLUMN_HOOK_POINT_ID = "point_id";
    public static final String COLUMN_VERIFY_STATUS = "verify_status";

    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_IMG_FULL = "img_full";
    public static final String COLUMN_IMG_NAME = "img_name";
    public static final String COLUMN_IMG_MARKER = "img_marker";
    public static final String COLUMN_INPUTS = "inputs";
    public static final String COLUMN_OUTPUTS = "outputs";
    public static final String COLUMN_DESC = "desc";

    public static final String COLUMN_LOCAL_TIME = "_timestamp";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_CLOUD_TIMESTAMP = "cloud_timestamp";

    public static final int TYPE = 5;

    public long id;
    private long pointId;
    private int verifyStatus;
    /**
     * logId is carried through its accessors only. It has no column constant here and is not part
     * of equality.
     */
    private long logId;

    private String name;
    private String imageFull;
    private String imageName;
    private String imageMarker;
    private String imageExt;
    private String desc;

    /**
     * Plain int counts, compared directly in equals and added unchanged into hashCode.
     */
    private int inputs;
    private int outputs;

    private long localTime;
    private long serverTime;
    private long cloudTime;

    public long getLogId() {
        return logId;
    }

    public void setLogId(long log_id) {
        this.logId = log_id;
    }

    public int getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public long getCloudTime() {
        return cloudTime;
    }

    public void setCloudTime(long cloudTime) {
        this.cloudTime = cloudTime;
    }

    /**
     * Returns cloudTime while cloud mode is on, otherwise serverTime. The choice is made on each
     * call.
     */
    public long getServerTime() {
        if (HighvoltageSettings.getInstance().isPowerCloudMode()) {
            return cloudTime;
        }
        return serverTime;
    }

    /**
     * Only the field chosen by the current mode is written. Example: with cloud mode off,
     * setServerTime(12) sets serverTime to 12, and a later getServerTime() after switching to
     * cloud mode returns cloudTime instead.
     */
    public void setServerTime(long serverTime) {
        if (HighvoltageSettings.getInstance().isPowerCloudMode()) {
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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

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

    public String getImageFull() {
        return imageFull;
    }

    public void setImageFull(String imageFull) {
        this.imageFull = imageFull;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getImageMarker() {
        return imageMarker;
    }

    public void setImageMarker(String imageMarker) {
        this.imageMarker = imageMarker;
    }

    public String getImageExt() {
        return imageExt;
    }

    public void setImageExt(String imageExt) {
        this.imageExt = imageExt;
    }

    public int getInputs() {
        return inputs;
    }

    public void setInputs(int inputs) {
        this.inputs = inputs;
    }

    public int getOutputs() {
        return outputs;
    }

    public void setOutputs(int outputs) {
        this.outputs = outputs;
    }

    /**
     * The id and count fields are checked before the strings. Every string goes through
     * stringEquals, so null and "" match each other. verifyStatus, logId and the timestamps are
     * ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PowerRingDistributor)) return false;
        PowerRingDistributor that = (PowerRingDistributor) o;
        if (id != that.id) return false;
        if (pointId != that.pointId) return false;
        if (!stringEquals(name, that.name)) return false;
        if (inputs != that.inputs) return false;
        if (outputs != that.outputs) return false;
        if (!stringEquals(imageFull, that.imageFull)) return false;
        if (!stringEquals(imageName, that.imageName)) return false;
        if (!stringEquals(imageMarker, that.imageMarker)) return false;
        if (!stringEquals(imageExt, that.imageExt)) return false;
        return stringEquals(desc, that.desc);
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields equals compares, in the same order. Long ids are folded to 32
        // bits, and strings go through stringHash, so null and "" both contribute 0.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (int) (pointId ^ (pointId >>> 32));
        result = 31 * result + stringHash(name);
        result = 31 * result + inputs;
        result = 31 * result + outputs;
        result = 31 * result + stringHash(imageFull);
        result = 31 * result + stringHash(imageName);
        result = 31 * result + stringHash(imageMarker);
        result = 31 * result + stringHash(imageExt);
        result = 31 * result + stringHash(desc);
        return result;
    }

    /**
     * Null and "" hash the same, matching stringEquals.
     */
    private int stringHash(String s) {
        return TextUtils.isEmpty(s) ? 0 : s.hashCode();
    }

    /**
     * Example: (null, "") and ("", "") give true; ("box", null) gives false through equals; (null,
     * "box") gives false at the null guard.
     */
    private boolean stringEquals(String a, String b) {
        if (TextUtils.isEmpty(a) && TextUtils.isEmpty(b)) {
            return true;
        } else {
            return a != null && a.equals(b);
        }
    }
}
