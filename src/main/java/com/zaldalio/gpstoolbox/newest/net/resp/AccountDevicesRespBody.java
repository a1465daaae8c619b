/*
 * Response item for one device: a numeric id, a device code, a phone model, an OS name and a
 * creation time. It is a data holder with one getter and setter per field and no logic.
 */
package com.zaldalio.gpstoolbox.newest.net.resp;


/**
 * One device bound to the account.
 */
public class AccountDevicesRespBody {
    private int id;
    private String device_code;
    private String phone_model;
    private String os;
    /**
     * Kept as a String; nothing here parses it, so its format is whatever the server sends.
     */
    private String create_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDevice_code() {
        return device_code;
    }

    public void setDevice_code(String device_code) {
        this.device_code = device_code;
    }

    public String getPhone_model() {
        return phone_model;
    }

    public void setPhone_model(String phone_model) {
        this.phone_model = phone_model;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
