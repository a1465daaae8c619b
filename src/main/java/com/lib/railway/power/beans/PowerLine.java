/*
 * A mutable line record holding identifying text, a type code, a voltage, company and manager ids
 * and a description, plus three display settings with their own defaults. Each value has a getter
 * and setter, and equals compares the record content through a private helper that treats null and
 * empty text as equal. The display settings live in underscore-prefixed columns next to the data
 * columns.
 */
package com.lib.railway.power.beans;

import android.text.TextUtils;

/**
 * 线路 t_power_line
 */
public class PowerLine {
    public static final String TABLE_NAME = "t_power_line";

    /**
     * Values meant for the type field; since an int field starts at 0, a new instance reads as
     * TYPE_LINE until setType is called, and nothing here checks that type holds one of these
     * three values.
     */
    public static final int TYPE_LINE = 0;
    public static final int TYPE_REGION = 1;
    public static final int TYPE_HIGH_CUSTOMER = 2;

    public static final String COLUMN_ID = "id";
    public static final String COLUMN_NUMBER = "number";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_HOOK_LINE_NUMBER = "hook_line_number";
    public static final String COLUMN_VOLTAGE = "voltage";
    public static final String COLUMN_COMPANY_ID = "company_id";
    public static final String COLUMN_MANAGER_ID = "manager_id";
    public static final String COLUMN_DESC = "desc";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_LOCAL_TIME = "_timestamp";
    /**
     * The underscore-prefixed names, like _timestamp, mark the columns that hold the display
     * settings below rather than line data.
     */
    public static final String COLUMN_LINE_WIDTH = "_line_width";
    public static final String COLUMN_LINE_COLOR = "_line_color";
    public static final String COLUMN_VISIBLE = "_visible";

    /**
     * Public so it can be assigned directly or through setId; equals checks it first.
     */
    public long id;
    private String number;
    private String name;
    private int type;
    private String hookLineNumber;
    /**
     * Voltage is a plain int that starts at 0 and has no range check.
     */
    private int voltage;
    private long companyId;
    private long managerId;
    private String desc;
    private long serverTime;
    private long localTime;
    /**
     * Every new instance starts with width 1, the colour string below and visible set to true; the
     * setters store whatever they receive, so a null colour or a zero width is kept as given.
     */
    private int lineWidth = 1;
    private String lineColor = "#78F443";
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

    public int getVoltage() {
        return voltage;
    }

    public void setVoltage(int voltage) {
        this.voltage = voltage;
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
     * Compares id, number, name, type, hookLineNumber, voltage, companyId, managerId, desc. The timestamps and _line_width, _line_color, _visible are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PowerLine)) return false;

        PowerLine that = (PowerLine) o;
        // Numeric and text fields are checked in declaration order, and the first mismatch returns
        // false.
        if (id != that.id) return false;
        if (!stringEquals(number, that.number)) return false;
        if (!stringEquals(name, that.name)) return false;
        if (type != that.type) return false;
        if (!stringEquals(hookLineNumber, that.hookLineNumber)) return false;
        if (voltage != that.voltage) return false;
        if (companyId != that.companyId) return false;
        if (managerId != that.managerId) return false;
        if (!stringEquals(desc, that.desc)) return false;
        return true;
    }

    /**
     * Null and empty match: hookLineNumber null against "" gives true. Otherwise a must be
     * non-null and equal b exactly, so ("A1", null) and (null, "A1") both give false.
     */
    private boolean stringEquals(String a, String b) {
        if (TextUtils.isEmpty(a) && TextUtils.isEmpty(b)) {
            return true;
        }
        return a != null && a.equals(b);
    }
}
