/*
 * Reads and writes single values in a named SharedPreferences file, opened in MODE_PRIVATE on
 * every call, so callers pass the Context and file name each time. The writers and remove use
 * apply, which updates the in-memory values at once and writes to disk in the background without
 * reporting failure. Getters return the caller's default when the key is absent.
 */
package com.lib.gas.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class SpUtil {
	public static void saveString(final Context ctx,final String spfile,final String keystr,final String valstr){
		SharedPreferences sp = ctx.getSharedPreferences(spfile, Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = sp.edit();
		ed.putString(keystr, valstr);
	    // apply returns before the disk write ends; a getter called right after still sees the new
	    // value because it reads the same in-memory copy.
	    ed.apply();
	}
	
	public static void saveInt(final Context ctx,final String spfile,final String keystr,final int intval){
		SharedPreferences sp = ctx.getSharedPreferences(spfile, Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = sp.edit();
		ed.putInt(keystr, intval);
	    ed.apply();
	}
	
	public static void saveLong(final Context ctx,final String spfile,final String keystr,final long longval){
		SharedPreferences sp = ctx.getSharedPreferences(spfile, Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = sp.edit();
		ed.putLong(keystr, longval);
	    ed.apply();
	}
	
	public static void saveFloat(final Context ctx,final String spfile,final String keystr,final float floatval){
		SharedPreferences sp = ctx.getSharedPreferences(spfile, Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = sp.edit();
		ed.putFloat(keystr, floatval);
	    ed.apply();
	}
	
	public static void saveBoolean(final Context ctx,final String spfile,String keystr,boolean val){
		SharedPreferences sp = ctx.getSharedPreferences(spfile, Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = sp.edit();
		ed.putBoolean(keystr, val);
	    ed.apply();
	}
	
	public static String getStringValue(final Context ctx,final String spfile,final String keystr,final String defval){
		SharedPreferences sp = ctx.getSharedPreferences(spfile, Context.MODE_PRIVATE);
		// A value stored under this key with another type, for example by saveInt, makes getString
		// throw ClassCastException instead of returning defval.
		return sp.getString(keystr, defval);
	}
	
	public static Map<String, String> getStringValues(final Context ctx,final String spfile,final String key){
		// Always holds exactly two entries: 'key' with the given key and 'value' with the stored
		// string, or '' when nothing is stored.
		Map<String, String> mapttt = new HashMap<>();
		SharedPreferences sp = ctx.getSharedPreferences(spfile, Context.MODE_PRIVATE);
		String val = sp.getString(key,"");
		mapttt.put("key", key);
		mapttt.put("value", val);
		return mapttt;
	}
	
	public static boolean getBooleanValue(final Context ctx,final String spfile,final String keystr,final boolean defaults){
		SharedPreferences sp = ctx.getSharedPreferences(spfile, Context.MODE_PRIVATE);
		// The same type rule holds for every getter: a key saved as another type throws instead of
		// returning the default.
		return sp.getBoolean(keystr, defaults);
	}
	
	public static int getIntValue(final Context ctx,final String spfile,final String keystr,final int defaults){
		SharedPreferences sp = ctx.getSharedPreferences(spfile, Context.MODE_PRIVATE);
		return sp.getInt(keystr, defaults);
	}
	
	public static float getFloatValue(final Context ctx,final String spfile,final String keystr,final float defaults){
		SharedPreferences sp = ctx.getSharedPreferences(spfile, Context.MODE_PRIVATE);
		return sp.getFloat(keystr, defaults);
	}
	
	public static long getLongValue(final Context ctx,final String spfile,final String keystr,final long defLong){
		SharedPreferences sp = ctx.getSharedPreferences(spfile, Context.MODE_PRIVATE);
		return sp.getLong(keystr, defLong);
	}
	
	public static void remove(final Context ctx,final String spfile,final String keystr){
		SharedPreferences sp = ctx.getSharedPreferences(spfile, Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = sp.edit();
		// A key that isn't stored leaves the file unchanged; afterwards every getter returns its
		// default for this key.
		ed.remove(keystr);
	    ed.apply();
	}
}
