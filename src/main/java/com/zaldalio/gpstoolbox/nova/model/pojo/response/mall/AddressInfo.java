/*
 * Exposes an address record through getters only, with no setters.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.response.mall;

/**
 * One delivery address of the user.
 */
public class AddressInfo {
    private int id;
    private String name;
    private String phone;
    private String address;
    private int is_default;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    /**
     * True only when is_default is exactly 1; 0, a missing value or any other number reads as not
     * default.
     */
    public boolean Is_default() {
        return is_default == 1;
    }
}
