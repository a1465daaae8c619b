/*
 * Plain holder for one customer row, with a getter and setter per field and no checks or
 * conversions. The snake_case field names are kept as written, so a serializer that maps by field
 * name reads and writes keys such as customer_number and meter_number.
 */
package com.lib.highvoltage.net.body;

/**
 * A low-voltage customer as the power server sends it.
 */
public class CustomerBody {
    private long id;
    private String name;
    /**
     * customer_number and meter_number are Strings, so leading zeros and letters are kept exactly
     * as received.
     */
    private String customer_number;
    private String meter_number;
    private String address;
    /**
     * mobile and tel are both free-form Strings, and no format is checked.
     */
    private String mobile;
    private String tel;
    private String desc;
    /**
     * timestamp is a long whose unit is not fixed here. It stays 0 when never set.
     */
    private long timestamp;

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

    public String getCustomer_number() {
        return customer_number;
    }

    public void setCustomer_number(String customer_number) {
        this.customer_number = customer_number;
    }

    public String getMeter_number() {
        return meter_number;
    }

    public void setMeter_number(String meter_number) {
        this.meter_number = meter_number;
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

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
