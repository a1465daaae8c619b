/*
 * Holds one distributor record as a mutable bean: table and column-name constants, input and
 * output counts, two image strings, a name and a desc, each with a getter and setter. equals
 * compares id, pointId, name, inputs, outputs, both images and desc, treating null and empty text
 * as equal. hashCode mixes exactly those eight fields, passing strings through stringHash so null
 * and empty contribute the same value. localTime, serverTime and verifyStatus are excluded from
 * both.
 */
package com.lib.railway.power.beans;

import android.text.TextUtils;

public class PowerDistributor {

    public static final String TABLE_NAME = "t_power_distributor";
    public static final int TYPE = 4;
    public static final String COLUMN_HOOK_POINT_ID = "point_id";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_LOCAL_TIME = "_timestamp";
    public static final String COLUMN_VERIFY_STATUS = "verify_status";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_INPUTS = "inputs";
    public static final String COLUMN_OUTPUTS = "outputs";
    public static final String COLUMN_IMG_FULL = "img_full";
    public static final String COLUMN_IMG_NAME = "img_name";
    public static final String COLUMN_DESC = "desc";

    /**
     * Public next to getId and setId, so it can be changed without the setter.
     */
    public long id;
    private String name;
    private long localTime;
    private long serverTime;
    private long pointId;
    private int verifyStatus;
    /**
     * Plain counts with no range check. equals compares them with == and hashCode adds them
     * directly.
     */
    private int inputs;
    private int outputs;
    private String imageFull;
    private String imageName;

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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    private String desc;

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

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof PowerDistributor))
            return false;

        PowerDistributor distributor = (PowerDistributor) obj;

        // Two distributors with 2 inputs and 4 outputs versus 4 inputs and 2 outputs are unequal,
        // because each count is compared against its own counterpart.
        return id == distributor.id
                && pointId == distributor.pointId
                && stringEquals(name, distributor.name)
                && inputs == distributor.inputs
                && outputs == distributor.outputs
                && stringEquals(imageFull, distributor.imageFull)
                && stringEquals(imageName, distributor.imageName)
                && stringEquals(desc, distributor.desc)
                ;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next field. For id 1, pointId 2, empty name and
        // inputs 3, this gives 1, then 33, then 33 * 31 = 1023, then 1023 * 31 + 3 = 31716. Later
        // steps overflow and wrap, which is harmless for hashing.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (int) (pointId ^ (pointId >>> 32));
        // Every field added from here on also appears in equals. Any field added to one of these
        // methods must go into the other, or equal objects could hash differently.
        result = 31 * result + stringHash(name);
        result = 31 * result + inputs;
        result = 31 * result + outputs;
        result = 31 * result + stringHash(imageFull);
        result = 31 * result + stringHash(imageName);
        result = 31 * result + stringHash(desc);
        return result;
    }

    // null and empty strings hash alike, matching stringEquals
    private int stringHash(String s) {
        // "".hashCode() is 0 in Java, so mapping empty to 0 matches plain hashing. The check
        // mainly keeps a null from being dereferenced.
        return TextUtils.isEmpty(s) ? 0 : s.hashCode();
    }

    // null and empty strings count as equal
    private boolean stringEquals(String src, String dst) {
        // Both-empty pairs, such as (null, ""), count as equal here, matching the 0 that
        // stringHash gives both.
        if (TextUtils.isEmpty(src) && TextUtils.isEmpty(dst))
            return true;

        // A null src yields false without calling equals, since both-empty cases returned above.
        return src != null && src.equals(dst);
    }
}
