/*
 * Request body that adds the user id, token, page number and size, a since-time string and a
 * device code to BaseBody. The field names keep their snake_case form, so a serializer that writes
 * field names sends them exactly as spelled here.
 */
package com.zaldalio.gpstoolbox.deliver.model;

import com.zaldalio.gpstoolbox.newest.net.req.BaseBody;

/**
 * Paged request for the cloud data changed since time, for one device.
 */
public class RequestUpdateData extends BaseBody {

    private int user_id;
    private String token;
    /**
     * page and size describe the paging; whether pages count from 0 or 1 is not fixed here.
     */
    private int page;
    private int size;
    /**
     * Held as a String, so its format is whatever the caller puts in.
     */
    private String time;
    private String device_code;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDevice_code() {
        return device_code;
    }

    public void setDevice_code(String device_code) {
        this.device_code = device_code;
    }
}
