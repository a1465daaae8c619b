/*
 * Wraps one shared Gson instance: printf and toJson both turn null into the text null and anything
 * else into JSON, and fromJson returns null for null or empty input instead of parsing it.
 */
package com.lib.communication.utils;

import android.text.TextUtils;

import com.google.gson.Gson;

public class JsonPrinter {

    private static Gson gson = new Gson();

    public static String printf(Object object) {
        if (object == null) {
            return "null";
        }

        return gson.toJson(object);
    }

    public static String toJson(Object o) {
        if (o == null) {
            return "null";
        }

        return gson.toJson(o);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return gson.fromJson(json, clazz);
    }

}
