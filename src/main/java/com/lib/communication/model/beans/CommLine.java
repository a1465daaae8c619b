/*
 * Holds one t_comm_line row: identity and ownership fields, three descriptions, three timestamps
 * and a drawing style made of width, colour string and visibility. The server-time pair depends on
 * the mode: getServerTime and setServerTime route to cloudTime or serverTime, depending on whether
 * CommunicationSettings reports cloud mode at the moment of each call. Equality compares stored
 * data only, and hashCode takes the id alone, so two equal lines always hash alike.
 */
package com.lib.communication.model.beans;

import android.text.TextUtils;

import com.lib.map.utils.CommunicationSettings;

/**
 * Bean for a row of t_comm_line: a cable line (or, with type 1, a region) with its drawing style.
 * A new instance starts visible, drawn 1 wide in the table's default colour.
 */
public class CommLine {
    public static final String TABLE_NAME = "t_comm_line";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_NUMBER = "number";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_HOOK_LINE_NUMBER = "hook_line_number";
    public static final String COLUMN_COMPANY_ID = "company_id";
    public static final String COLUMN_MANAGER_ID = "manager_id";
    public static final String COLUMN_DESC = "desc";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_CLOUD_TIMESTAMP = "cloud_timestamp";
    /**
     * The underscore-prefixed columns hold the local time and the style fields, none of which
     * equals compares.
     */
    public static final String COLUMN_LOCAL_TIME = "_timestamp";
    public static final String COLUMN_LINE_WIDTH = "_line_width";
    public static final String COLUMN_LINE_COLOR = "_line_color";
    public static final String COLUMN_VISIBLE = "_visible";
    /**
     * Colour is kept as a text string, not a packed int; every new instance starts with this
     * value.
     */
    public static final String DEFAULT_LINE_COLOR = "#78F443";

    public long id;
    private String number;
    private String name;
    private int type;
    private String hookLineNumber;
    private long companyId;
    private long managerId;
    private String desc;
    private String desc2;
    private String desc3;
    /**
     * The mode-dependent accessors touch only one of cloudTime and serverTime per call; the other
     * keeps whatever it last held.
     */
    private long cloudTime;
    private long serverTime;
    private long localTime;
    private int lineWidth = 1;
    private String lineColor = DEFAULT_LINE_COLOR;
    private boolean visible = true;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getHookLineNumber() {
        return hookLineNumber;
    }

    public void setHookLineNumber(String hookLineNumber) {
        this.hookLineNumber = hookLineNumber;
    }

    public long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public long getManagerId() {
        return managerId;
    }

    public void setManagerId(long managerId) {
        this.managerId = managerId;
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
        // The mode is read on every call, not cached, so switching modes changes which field comes
        // back without altering either value.
        if (CommunicationSettings.getInstance().isCloudMode()) {
            return cloudTime;
        } else {
            return serverTime;
        }
    }

    public void setServerTime(long serverTime) {
        // Example: in cloud mode setServerTime(900) sets cloudTime to 900 and leaves serverTime as
        // it was; after leaving cloud mode, getServerTime returns that older serverTime, not 900.
        if (CommunicationSettings.getInstance().isCloudMode()) {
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

    public int getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    public String getLineColor() {
        return lineColor;
    }

    public void setLineColor(String lineColor) {
        this.lineColor = lineColor;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Compares the line's own data; times, style and visibility are left out.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof lets an instance of any subclass compare equal when the listed fields match.
        if (!(o instanceof CommLine)) {
            return false;
        }
        CommLine that = (CommLine) o;
        // TextUtils.equals treats two nulls as equal, and null as unequal to any string, the empty
        // one included.
        return id == that.id
                && type == that.type
                && companyId == that.companyId
                && managerId == that.managerId
                && TextUtils.equals(number, that.number)
                && TextUtils.equals(name, that.name)
                && TextUtils.equals(hookLineNumber, that.hookLineNumber)
                && TextUtils.equals(desc, that.desc)
                && TextUtils.equals(desc2, that.desc2)
                && TextUtils.equals(desc3, that.desc3);
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR-ing its high and low halves, as Long.hashCode
        // does; for example id 0x100000002 gives 1 ^ 2 = 3. Equal lines share an id, so equal
        // objects hash alike.
        return (int) (id ^ (id >>> 32));
    }
}
