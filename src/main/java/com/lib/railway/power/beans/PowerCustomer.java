/*
 * A mutable customer record with text fields for names, numbers, address and contact details, each
 * with a getter and setter, plus an equals that compares content. Text is compared through a
 * private helper that counts null and empty strings as equal, so partly filled records can still
 * match.
 */
package com.lib.railway.power.beans;

import android.text.TextUtils;

/**
 * 用户 t_power_customer
 */
public class PowerCustomer {
    public static final String TABLE_NAME = "t_power_customer";

    public static final String COLUMN_ID = "id";
    public static final String COLUMN_NAME = "name";
    /**
     * Customer and meter numbers are separate text columns and are compared independently, so two
     * records sharing a customer number but holding different meter numbers are unequal.
     */
    public static final String COLUMN_CUSTOMER_NUMBER = "customer_number";
    public static final String COLUMN_METER_NUMBER = "meter_number";
    public static final String COLUMN_ADDRESS = "address";
    public static final String COLUMN_MOBILE = "mobile";
    public static final String COLUMN_TEL = "tel";
    public static final String COLUMN_DESC = "desc";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_LOCAL_TIME = "_timestamp";

    /**
     * Public so it can be set directly or through setId; equals checks it first, so records that
     * differ only in id never match.
     */
    public long id;
    private String name;
    private String customerNumber;
    private String meterNumber;
    private String address;
    private String mobile;
    private String tel;
    private String desc;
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

    /**
     * Compares id, name, customerNumber, meterNumber, address, mobile, tel, desc. The timestamps are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PowerCustomer)) return false;

        PowerCustomer that = (PowerCustomer) o;
        // Every listed field must match; one differing field, such as tel, is enough to return
        // false, and fields are checked in declaration order.
        if (id != that.id) return false;
        if (!stringEquals(name, that.name)) return false;
        if (!stringEquals(customerNumber, that.customerNumber)) return false;
        if (!stringEquals(meterNumber, that.meterNumber)) return false;
        if (!stringEquals(address, that.address)) return false;
        if (!stringEquals(mobile, that.mobile)) return false;
        if (!stringEquals(tel, that.tel)) return false;
        if (!stringEquals(desc, that.desc)) return false;
        return true;
    }

    /**
     * Only length-zero text counts as empty: tel null against "" gives true, but " " against ""
     * gives false because a space is not empty. Otherwise a must be non-null and String.equals b,
     * which is case-sensitive.
     */
    private boolean stringEquals(String a, String b) {
        if (TextUtils.isEmpty(a) && TextUtils.isEmpty(b)) {
            return true;
        }
        return a != null && a.equals(b);
    }
}
