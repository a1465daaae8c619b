package com.lib.communication.net.req;

import com.google.gson.Gson;
import com.lib.map.utils.CommunicationSettings;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * JSON request envelope: the signed-in user's id and token plus an optional data object.
 * Subclasses add their own fields, which are sent beside these.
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

    /**
     * Fills in the current credentials, then serialises the runtime object.
     */
    public RequestBody buildHttpBody() {
        CommunicationSettings settings = CommunicationSettings.getInstance();
        setUserId(settings.getUserId());
        setToken(settings.getUserToken());
        String json = new Gson().toJson(this);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }
}
