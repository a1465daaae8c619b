/*
 * Base class for every request. buildHttpBody fills user_id and token from HighvoltageSettings,
 * then Gson serializes the runtime object, subclass fields included, into a UTF-8 JSON request
 * body.
 */
package com.lib.highvoltage.net.req;

import com.google.gson.Gson;
import com.lib.map.utils.HighvoltageSettings;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ReqBody {
    private String user_id;
    private String token;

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

    public RequestBody buildHttpBody() {
        // Must run before toJson, and it overwrites any user id or token set earlier.
        initBaseInfo();

        Gson gson = new Gson();
        // toJson uses the runtime class, so a SavePoleReq yields the keys user_id, token and pole;
        // null fields are omitted.
        String json = gson.toJson(this);

        MediaType JSON = MediaType.parse("application/json; charset=utf-8"); //设置Content-Type 标头中包含的媒体类型值
        RequestBody requestBody = RequestBody.create(JSON, json);
        return requestBody;
    }

    private void initBaseInfo() {
        HighvoltageSettings hs = HighvoltageSettings.getInstance();
        setUserId(hs.getUserId());
        setToken(hs.getUserToken());
    }
}
