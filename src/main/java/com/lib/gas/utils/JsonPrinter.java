/*
 * Converts objects to and from JSON with one shared Gson; a null object prints as the text 'null',
 * and null or empty JSON parses to null.
 */
package com.lib.gas.utils;

import android.text.TextUtils;

import com.google.gson.Gson;

public class JsonPrinter {
	private static Gson gson = new Gson();
	public static String printf(Object o) {
		if(o==null) {
			return "null";
		}
		return gson.toJson(o);
	}
	
	public static String toJson(Object o) {
		if (o == null) {
			return "null";
		}
		
		return gson.toJson(o);
	}
	
	public static <T> T fromJson(String json, Class<T> classOfT) {
		if (TextUtils.isEmpty(json)) {
			return null;
		}
		return gson.fromJson(json, classOfT);
	}
}
