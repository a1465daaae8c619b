/*
 * Base of the JSON requests: buildHttpBody stamps the signed-in user's id and token from
 * ModuleSettings, then Gson writes the whole object into an OkHttp body.
 */
package com.lib.gas.net.req;

import com.google.gson.Gson;
import com.lib.map.utils.ModuleSettings;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Request sent as JSON with the signed-in user's id and token, and an optional data payload.
 */
public class ReqBody<T> {
    private String user_id;
    private String token;
    private T data;

    public String getUserId() {
        return user_id;
    }

    public void setUserId(String userId) {
        this.user_id = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public RequestBody buildHttpBody() {
        // Overwrites any id or token that was set by hand.
        initBaseInfo();
        // Gson walks the runtime class, so subclass fields join user_id, token and data under
        // their field names.
        String json = new Gson().toJson(this);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        return RequestBody.create(JSON, json);
    }

    private void initBaseInfo() {
        ModuleSettings settings = ModuleSettings.getInstance();
        setUserId(settings.getUserId());
        setToken(settings.getUserToken());
    }
}
