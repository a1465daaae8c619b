/*
 * Describes one row of t_power_line, a table that holds lines, regions and high-voltage customers,
 * told apart by the type field using TYPE_LINE, TYPE_REGION and TYPE_HIGH_CUSTOMER. Column
 * constants name the table's columns, and the bean carries the row values plus display settings
 * for drawing: width, color and visibility. Server-side timestamps go through the cloud-mode
 * switch in HighvoltageSettings, and isSyncData compares the active server timestamp with
 * localTime to tell whether the row still has to be synced.
 */
package com.lib.highvoltage.power.beans;

import com.lib.map.utils.HighvoltageSettings;

/**
 * 高压线路
 */
public class PowerLine {
    public static final int TYPE_LINE = 0;

    public static final int TYPE_REGION = 1;
    public static final int TYPE_HIGH_CUSTOMER = 2;

    //线路表
    public static final String TABLE_NAME = "t_power_line";
    //主键,自增长
    public static final String COLUMN_ID = "id";
    // 名称
    public static final String COLUMN_NAME = "name";

    public static final String COLUMN_NUMBER = "number";
    // 类型
    public static final String COLUMN_TYPE = "type";
    // 管理单位ID
    public static final String COLUMN_MANAGER_ID = "manager_id";
    public static final String COLUMN_COMPANY_ID = "company_id";
    // 描述
    public static final String COLUMN_DESC = "desc";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_CLOUD_TIMESTAMP = "cloud_timestamp";
    public static final String COLUMN_LOCAL_TIME = "_timestamp";

    // 线宽
    public static final String COLUMN_LINE_WIDTH = "_line_width";
    // 颜色
    public static final String COLUMN_LINE_COLOR = "_line_color";
    // 是否隐藏
    public static final String COLUMN_VISIBLE = "_visible";

    public static final String COLUMN_VOLTAGE = "voltage"; //电压等级
    public static final String COLUMN_HOOK_LINE_NUMBER = "hook_line_number"; //线路编号
    public static final String COLUMN_LINE_LENGTH = "line_length"; //线路长度

    /**
     * Compared by isSyncData with the active server timestamp; when the two are equal, the row
     * counts as synced.
     */
    private long localTime;

    private long serverTime;
    private long cloudTime;

    public long id;
    /**
     * 名称
     */
    private String name;

    private String number;
    // 线宽
    private int lineWidth = 1;
    // 颜色(#3300FF)
    private String lineColor = "#78F443";
    // 是否隐藏
    private boolean visible = true;
    private long companyId;
    // 描述
    private String desc;
    /**
     * 线路类型(0:线路;1:区域;2:高压大用户)
     */
    private int type;

    // 管理单位ID
    private long managerId;

    private String hookLineNumber; //线路编号
    private int lineLength; //线路长度

    private int voltage; //电压等级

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


    public long getManagerId() {
        return managerId;
    }

    public void setManagerId(long managerId) {
        this.managerId = managerId;
    }

    /**
     * 未同步或本地修改后未上传时需要同步
     */
    public boolean isSyncData() {
        // Under cloud mode the check uses cloudTime, otherwise serverTime. A zero timestamp means
        // the row never received one, so it needs sync; otherwise any mismatch with localTime
        // does. Example: serverTime 0 gives true; serverTime 100 with localTime 100 gives false;
        // after localTime becomes 150 it gives true again.
        if (HighvoltageSettings.getInstance().isPowerCloudMode()) {
            return this.cloudTime == 0 || this.cloudTime != this.localTime;
        }
        return this.serverTime == 0 || this.serverTime != this.localTime;
    }

    public long getCloudTime() {
        return cloudTime;
    }

    public void setCloudTime(long cloudTime) {
        this.cloudTime = cloudTime;
    }

    public long getServerTime() {
        // Reads cloudTime under cloud mode, otherwise serverTime, which is the same field
        // isSyncData checks.
        return HighvoltageSettings.getInstance().isPowerCloudMode() ? cloudTime : serverTime;
    }

    public void setServerTime(long serverTime) {
        // Writes into the same field that getServerTime and isSyncData read under the current
        // mode, so setting it equal to localTime makes isSyncData return false.
        if (HighvoltageSettings.getInstance().isPowerCloudMode()) {
            this.cloudTime = serverTime;
        } else {
            this.serverTime = serverTime;
        }
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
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

    public int getLineLength() {
        return this.lineLength;
    }

    public void setLineLength(int lineLength) {
        this.lineLength = lineLength;
    }

    public int getVoltageLevel() {
        return 0;
    }

    public void setVoltageLevel(int voltageLevel) {
    }


}
