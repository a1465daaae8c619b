/*
 * Serializes the runtime object, subclass fields included, to JSON with Gson, either as an OkHttp
 * body typed application/json in UTF-8 or as the toString text.
 */
package com.zaldalio.gpstoolbox.newest.net.req;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BaseBody {
    public RequestBody buildHttpBody() {
        Gson gson = new Gson();
        String jsonStr = gson.toJson(this);
        return RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), jsonStr
        );
    }

    @Override
    public String toString() {
        return new Gson().toJson(this) ;
    }
}
