/*
 * Customer record for the server: the DeviceBody fields plus customer number, password, address
 * and phone, each kept in a plain field with a getter and setter and no checks.
 */
package com.lib.communication.net.body;

/**
 * 用户
 */
public class CommCustomerBody extends DeviceBody {
    /**
     * All four are Strings and stay null until set.
     */
    private String customer_number;
    private String password;
    private String address;
    private String tel;

    public String getCustomer_number() {
        return customer_number;
    }

    public void setCustomer_number(String customer_number) {
        this.customer_number = customer_number;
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

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
