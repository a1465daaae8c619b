/*
 * Request body for saving a customer. It carries the same name, customer number, meter number,
 * address and mobile as CustomerBody, but in camelCase and without id, tel, desc or timestamp. The
 * setters store values unchecked.
 */
package com.lib.highvoltage.net.req;

/**
 * Saves a low-voltage customer on the power server.
 */
public class SaveLowUserReq extends ReqBody {
    private String name;
    /**
     * customerNumber and meterNumber stay Strings, which keeps leading zeros intact.
     */
    private String customerNumber;
    private String meterNumber;
    private String address;
    private String mobile;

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
}
