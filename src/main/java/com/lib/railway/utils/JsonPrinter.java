/*
 * Turns any object into JSON text with one shared Gson instance, and turns null into "null".
 */
package com.lib.railway.utils;

import com.google.gson.Gson;

public class JsonPrinter {
    private static Gson gson = new Gson();

    public static String printf(Object logObj) {
        if (logObj == null) {
            return "null";
        }
        return gson.toJson(logObj);
    }
}
