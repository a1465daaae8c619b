/*
 * Holds one t_customer row: five customer text columns (number, password, address, mobile, tel) on
 * top of the device columns inherited from DeviceBaseInfo, which the DAO binds right after these
 * five. Equality adds the five text fields to the base comparison, while hashing stays the
 * inherited id-based one.
 */
package com.lib.communication.model.beans;

import android.text.TextUtils;

/**
 * Bean for a row of t_customer: a customer terminal with its account and contact data.
 */
public class CommCustomer extends DeviceBaseInfo {
    public static final String TABLE_NAME = "t_customer";
    public static final String COLUMN_CUSTOMER_NUMBER = "customer_number";
    public static final String COLUMN_PASSWORD = "password";
    public static final String COLUMN_ADDRESS = "address";
    public static final String COLUMN_MOBILE = "mobile";
    public static final String COLUMN_TEL = "tel";
    private String customerNumber;
    private String password;
    private String address;
    private String mobile;
    private String tel;

    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass rather than instanceof, so from this side only an object of exactly this class
        // can be equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // The base check covers id, point id, verify status, name, images and the three
        // descriptions; times and the log id never take part.
        if (!super.equals(o)) {
            return false;
        }
        CommCustomer that = (CommCustomer) o;
        // TextUtils.equals treats two nulls as equal. Equal customers share an id, so the
        // inherited id-only hashCode stays consistent with this method.
        return TextUtils.equals(customerNumber, that.customerNumber)
                && TextUtils.equals(password, that.password)
                && TextUtils.equals(address, that.address)
                && TextUtils.equals(mobile, that.mobile)
                && TextUtils.equals(tel, that.tel);
    }
}
