/*
 * Wraps one shared Gson instance for converting objects to and from JSON text. printf and toJson
 * behave the same, writing the four characters null for a null object. Both fromJson forms return
 * null for a null or empty string instead of calling Gson.
 */
package com.lib.highvoltage.utils;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonPrinter {

    private static Gson gson = new Gson();

    public static String printf(Object obj) {
        if (obj == null) {
            return "null";
        } else {
            return gson.toJson(obj);
        }
    }

    public static String toJson(Object obj) {
        if (obj == null) {
            return "null";
        } else {
            return gson.toJson(obj);
        }
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return gson.fromJson(json, classOfT);
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return gson.fromJson(json, typeOfT);
    }
}
