/*
 * Holds one row of the t_power_customer table: name, customer and meter numbers, address, phones
 * and description, with getters and setters. Timestamps follow the same rule as the owner row: the
 * HighvoltageSettings cloud-mode flag, read on every call, decides whether setServerTime and
 * getServerTime use cloudTime or serverTime. Values set in one mode are not visible through
 * getServerTime in the other mode. Nothing here checks the strings, so any of them may be null or
 * empty.
 */
package com.lib.highvoltage.power.beans;

import com.lib.map.utils.HighvoltageSettings;

/**
 * Row of t_power_customer: a low-voltage customer (user) with its meter, bound to box items by number.
 */
public class PowerCustomer {
    /**
     * The column constants are only strings; this class does not use them itself.
     */
    public static final String TABLE_NAME = "t_power_customer";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_CUSTOMER_NUMBER = "customer_number";
    public static final String COLUMN_METER_NUMBER = "meter_number";
    public static final String COLUMN_ADDRESS = "address";
    public static final String COLUMN_MOBILE = "mobile";
    public static final String COLUMN_TEL = "tel";
    public static final String COLUMN_DESC = "desc";
    public static final String COLUMN_CLOUD_TIMESTAMP = "cloud_timestamp";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_LOCAL_TIME = "_timestamp";

    /**
     * id is public as well as wrapped by getId/setId, so code may bypass the accessors.
     */
    public long id;
    private String name;
    private String customerNumber;
    private String meterNumber;
    private String address;
    private String mobile;
    private String tel;
    private String desc;
    /**
     * cloudTime has two writers: setCloudTime always, and setServerTime when cloud mode is on.
     */
    private long cloudTime;
    private long serverTime;
    private long localTime;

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

    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public String getMeterNumber() {
        return meterNumber;
    }

    public void setMeterNumber(String meterNumber) {
        this.meterNumber = meterNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getCloudTime() {
        return cloudTime;
    }

    /**
     * This writes cloudTime regardless of the mode.
     */
    public void setCloudTime(long cloudTime) {
        this.cloudTime = cloudTime;
    }

    /**
     * In cloud mode this returns cloudTime; otherwise it returns serverTime.
     */
    public long getServerTime() {
        // The flag is not cached, so the returned field follows the current mode, not the mode at
        // the time of the set.
        if (HighvoltageSettings.getInstance().isPowerCloudMode()) {
            return cloudTime;
        }
        return serverTime;
    }

    public void setServerTime(long serverTime) {
        // For example, with cloud mode off, setServerTime(42) stores 42 in serverTime only.
        // Turning cloud mode on makes getServerTime return cloudTime instead.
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

}
