/*
 * Holds one switcher record: its own id, a pointId, a verifyStatus, a logId, a name, image
 * strings, a desc, a count and four boolean flags, and three timestamps, with table and column
 * names for storage. getTypeAttribute turns the four flags into a comma-separated code list.
 * equals compares id, pointId, count, the flags and the four strings, leaving out status, logId
 * and times. Server time follows the cloud-mode setting, so getServerTime and setServerTime pick
 * cloudTime or serverTime at call time.
 */
package com.lib.highvoltage.power.beans;

import android.text.TextUtils;

import com.lib.map.utils.HighvoltageSettings;

public class PowerSwitcher {

    public static final String TABLE_NAME = "t_power_switcher";

    public static final String COLUMN_ID = "id";
    public static final String COLUMN_HOOK_POINT_ID = "point_id";
    public static final String COLUMN_VERIFY_STATUS = "verify_status";

    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_IMG_FULL = "img_full";

    public static final String COLUMN_COUNT = "count";
    public static final String COLUMN_TYPE_PILLAR = "pillar";
    public static final String COLUMN_TYPE_FUSE = "fuse";
    public static final String COLUMN_TYPE_KNIFE = "knife";
    public static final String COLUMN_TYPE_OTHER = "other";
    public static final String COLUMN_DESC = "desc";

    public static final String COLUMN_LOCAL_TIME = "_timestamp";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_CLOUD_TIMESTAMP = "cloud_timestamp";

    public static final int TYPE = 6;

    public long id;
    private long pointId;
    private int verifyStatus;
    private long logId;

    private String name;

    private String imageFull;
    private String imageExt;
    private String desc;
    private int count;
    /**
     * The four flags are independent, so any combination, including none, may be set.
     * getTypeAttribute reads them in this order.
     */
    private boolean containPillar;
    private boolean containFuse;
    private boolean containKnife;
    private boolean containOther;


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
     * Returns cloudTime in cloud mode and serverTime otherwise. The mode is checked on every call.
     */
    public long getServerTime() {
        if (HighvoltageSettings.getInstance().isPowerCloudMode()) {
            return cloudTime;
        }
        return serverTime;
    }

    /**
     * Writes only the field the current mode selects. Example: in cloud mode, setServerTime(4)
     * sets cloudTime to 4, and serverTime keeps its earlier value.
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

    public String getImageExt() {
        return imageExt;
    }

    public void setImageExt(String imageExt) {
        this.imageExt = imageExt;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Appends a code and a comma for each set flag, in the fixed order pillar "0", fuse "1", knife
     * "2", other "3". Example: pillar and knife set gives "0,2,", which is trimmed to "0,2"; all
     * four set gives "0,1,2,3".
     */
    public String getTypeAttribute() {
        StringBuilder type = new StringBuilder();
        if (isContainPillar()) {
            type.append("0").append(",");
        }
        if (isContainFuse()) {
            type.append("1").append(",");
        }
        if (isContainKnife()) {
            type.append("2").append(",");
        }
        if (isContainOther()) {
            type.append("3").append(",");
        }
        String typeAttr = type.toString();
        if (!TextUtils.isEmpty(typeAttr)) {
            // Removes the single trailing comma left by the last appended code.
            typeAttr = typeAttr.substring(0, typeAttr.length() - 1);
            return typeAttr;
        }
        // Returns null, not an empty string, when no flag is set, so callers must handle null.
        return null;
    }


    public boolean isContainPillar() {
        return containPillar;
    }

    public void setContainPillar(boolean containPillar) {
        this.containPillar = containPillar;
    }

    public boolean isContainFuse() {
        return containFuse;
    }

    public void setContainFuse(boolean containFuse) {
        this.containFuse = containFuse;
    }

    public boolean isContainKnife() {
        return containKnife;
    }

    public void setContainKnife(boolean containKnife) {
        this.containKnife = containKnife;
    }

    public boolean isContainOther() {
        return containOther;
    }

    public void setContainOther(boolean containOther) {
        this.containOther = containOther;
    }

    /**
     * The ints and booleans are compared first, then the strings through stringEquals, where null
     * and "" match each other. verifyStatus, logId and the timestamps are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PowerSwitcher)) return false;
        PowerSwitcher that = (PowerSwitcher) o;
        if (id != that.id) return false;
        if (pointId != that.pointId) return false;
        if (count != that.count) return false;
        if (containPillar != that.containPillar) return false;
        if (containFuse != that.containFuse) return false;
        if (containKnife != that.containKnife) return false;
        if (containOther != that.containOther) return false;
        if (!stringEquals(name, that.name)) return false;
        if (!stringEquals(imageFull, that.imageFull)) return false;
        if (!stringEquals(imageExt, that.imageExt)) return false;
        return stringEquals(desc, that.desc);
    }

    @Override
    public int hashCode() {
        // Each long is folded by XORing its high 32 bits into its low 32. Each flag adds 1 when
        // true and 0 when false. Every step multiplies the running result by 31.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (int) (pointId ^ (pointId >>> 32));
        result = 31 * result + count;
        result = 31 * result + (containPillar ? 1 : 0);
        result = 31 * result + (containFuse ? 1 : 0);
        result = 31 * result + (containKnife ? 1 : 0);
        result = 31 * result + (containOther ? 1 : 0);
        // Strings are hashed with a plain null check, so null gives 0 and any non-null string,
        // including "", gives its String.hashCode.
        result = 31 * result + (name == null ? 0 : name.hashCode());
        result = 31 * result + (imageFull == null ? 0 : imageFull.hashCode());
        result = 31 * result + (imageExt == null ? 0 : imageExt.hashCode());
        result = 31 * result + (desc == null ? 0 : desc.hashCode());
        return result;
    }

    /**
     * Example: (null, "") gives true; ("x", "x") gives true; ("x", null) gives false through
     * equals; (null, "x") gives false at the null guard.
     */
    private boolean stringEquals(String a, String b) {
        if (TextUtils.isEmpty(a) && TextUtils.isEmpty(b)) {
            return true;
        } else {
            return a != null && a.equals(b);
        }
    }
}
