/*
 * Turns a request object into an OkHttp JSON body: Gson writes the object's fields, and the result
 * is tagged application/json; charset=utf-8.
 */
package com.lib.railway.net.req;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ReqBody {
    public RequestBody buildHttpBody() {
        Gson gson = new Gson();
        // toJson(this) walks the runtime subclass, so subclass fields are written; under default
        // Gson, null fields are dropped.
        String json = gson.toJson(this);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }
}
