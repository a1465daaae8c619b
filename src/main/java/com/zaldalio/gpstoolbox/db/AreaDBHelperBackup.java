/*
 * Stores areas in the SQLite file area.db. Each area has one area_main row with its times, memo,
 * mi and area values, plus area_item rows for its points, linked by mid. Every method first opens
 * the writable database lazily through the shared sql and isopen fields, so one connection serves
 * all calls until close resets it. Inserts read the new id back with LAST_INSERT_ROWID on that
 * connection, and reads map cursor columns by position into TraceMain and MyOverlayItem objects.
 */
package com.zaldalio.gpstoolbox.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.map.TraceMain;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AreaDBHelperBackup extends SQLiteOpenHelper{
	private static final String dbname = "area.db";
	private static final String logTag = "TraceDBHelper";
	private static String trace_main = "area_main";
	private static String trace_item = "area_item";
	/**
	 * IF NOT EXISTS lets onCreate run against a file that already holds these tables without
	 * failing.
	 */
	private static final String sql_create_location_table1 = "create table IF NOT EXISTS " + trace_main +
	"(id integer primary key autoincrement,begin_time varchar(100),end_time varchar(100),mi varchar(100),memo varchar(300),area varchar(100));";
	/**
	 * lat, lon and alt are declared varchar and not null, so numbers are kept as text and every
	 * point must have them. content and photoPath may be null.
	 */
	private static final String sql_create_location_table2 = "create table IF NOT EXISTS " + trace_item +
	"(id integer primary key autoincrement,mid integer not null,time varchar(100) not null,lat varchar(100) not null,lon varchar(100) not null," +
	"alt varchar(100) not null,content varchar(100),ptype varchar(100) not null,photoPath varchar(100) );";
	/**
	 * sql is the one connection shared by all methods, and isopen records whether it has been
	 * fetched. close resets isopen so the next call fetches a fresh connection.
	 */
	private SQLiteDatabase sql = null;
	private boolean isopen = false;
	private Context ctx;
	public AreaDBHelperBackup(Context ctx){
		// Schema version 2. Because onUpgrade is empty, opening an older file only raises its
		// version and leaves its tables unchanged.
		super(ctx, dbname, null, 2);
		this.ctx = ctx;
	}

	public File getDatabasePath() {
		return ctx.getDatabasePath(dbname);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(sql_create_location_table1);
		db.execSQL(sql_create_location_table2);
	}
	
	/**
	 * Opens the connection if needed, starts a transaction on it and returns it.
	 * setTransactionSuccessful and endTransaction act on sql directly, so this or another method
	 * must have opened it first.
	 */
	public SQLiteDatabase beginTransaction() {
		if(!isopen) {
			isopen=true;
			sql = getWritableDatabase();
		}
		sql.beginTransaction();
		return sql;
	}

	public void setTransactionSuccessful() {
		sql.setTransactionSuccessful();
	}

	public void endTransaction() {
		sql.endTransaction();
	}
	
	public int insertMain(String memo,String begin_time) {
		if(!isopen) {
			isopen=true;
			sql = getWritableDatabase();
		}
		ContentValues cv = new ContentValues();
		cv.put("begin_time", begin_time);
		cv.put("memo", memo);
		sql.insert(trace_main, null, cv);
		// LAST_INSERT_ROWID is tracked per connection, so it must run on the same sql that did the
		// insert. Because id is an integer primary key, the value equals the new row's id.
		Cursor c = sql.rawQuery("select LAST_INSERT_ROWID() ", null);
		c.moveToFirst();
		int id = c.getInt(0);
		c.close();
		Log.d(logTag,"insertMain id="+id);
		return id;
	}
	
	public int insertMain(String memo,String begin_time,String end_time,String mi,String area) {
		if(!isopen) {
			isopen=true;
			sql = getWritableDatabase();
		}
		ContentValues cv = new ContentValues();
		cv.put("begin_time", begin_time);
		cv.put("memo", memo);
		cv.put("end_time", end_time);
		cv.put("mi", mi);
		cv.put("area", area);
		sql.insert(trace_main, null, cv);
		Cursor c = sql.rawQuery("select LAST_INSERT_ROWID() ", null);
		c.moveToFirst();
		int id = c.getInt(0);
		c.close();
		Log.d(logTag,"insertMain id="+id);
		return id;
	}
	
	public void updateMain(int id,String begin_time,String end_time,String memo,String mi,
			String area) {
		if(!isopen) {
			isopen=true;
			sql = getWritableDatabase();
		}
		ContentValues cv = new ContentValues();
		// Only non-null arguments are written, so a null leaves that column as it was. For
		// example, updateMain(5, null, "t", null, null, null) sets only end_time of row 5. If all
		// five are null, the values are empty and SQLiteDatabase.update throws
		// IllegalArgumentException.
		if(end_time!=null) cv.put("end_time", end_time);
		if(memo!=null) cv.put("memo", memo);
		if(mi!=null) cv.put("mi", mi);
		if(begin_time!=null) cv.put("begin_time", begin_time);
		if(area!=null) cv.put("area", area);
		sql.update(trace_main,  cv, "id=?", new String[]{""+id});
	}
    
	public int insertPoint(int mid,MyOverlayItem item) {
		if(!isopen) {
			isopen=true;
			sql = getWritableDatabase();
		}
		ContentValues cv = new ContentValues();
		cv.put("mid", mid);
		cv.put("time", item.time);
		cv.put("lat", item.lat);
		cv.put("lon", item.lon);
		cv.put("alt", item.alt);
		cv.put("content", item.content);
		cv.put("ptype", item.pType);
		cv.put("photoPath", item.photoPath);
		sql.insert(trace_item, null, cv);
		Cursor c = sql.rawQuery("select LAST_INSERT_ROWID() ", null);
		c.moveToFirst();
		int id = c.getInt(0);
		c.close();
		// Writes the new id and the mid back into the passed item, so the caller's object matches
		// the stored row afterwards.
		item.id = id;
		item.mid = mid;
		Log.d(logTag,"insertPoint id="+id);
		return id;
	}
	
	/**
	 * Changes only content, photoPath and ptype of the row whose id is item.id; time and
	 * coordinates stay as stored.
	 */
	public void updatePoint(MyOverlayItem item) {
		if(!isopen) {
			isopen=true;
			sql = getWritableDatabase();
		}
		ContentValues cv = new ContentValues();
		cv.put("content", item.content);
		cv.put("photoPath", item.photoPath);
		cv.put("ptype", item.pType);
		sql.update(trace_item,  cv, "id=?", new String[]{""+item.id});
	}
	
	/**
	 * Never returns null. When no row has this id, the cursor is empty and a new TraceMain with
	 * its default field values is returned.
	 */
	public TraceMain getMainById(int mid) {
		TraceMain item = new TraceMain();
		if(!isopen) {
			isopen=true;
			sql = getWritableDatabase();
		}
		String []cells = new String[]{"id","begin_time","end_time","mi","memo","area"};
		Cursor c = sql.query(trace_main, cells, "id="+mid, null, null, null, null);
		// id is the primary key, so at most one row matches and moveToLast simply positions on it.
		if(c.moveToLast()){
			item.id = c.getInt(0);
			item.beginTime = c.getString(1);
			item.endTime = c.getString(2);
			item.mi = c.getString(3);
			item.memo = c.getString(4);
			item.area = c.getString(5);
		}
		c.close();
		return item;
	}
	
	public List<TraceMain> getMainAll() {
		List<TraceMain> ll = new ArrayList<TraceMain>();
		if(!isopen) {
			isopen=true;
			sql = getWritableDatabase();
		}
		String []cells = new String[]{"id","begin_time","end_time","mi","memo","area"};
		Cursor c = sql.query(trace_main, cells, null, null, null, null, "id asc");
		while(c.moveToNext()){
			TraceMain item = new TraceMain();
			item.id = c.getInt(0);
			item.beginTime = c.getString(1);
			item.endTime = c.getString(2);
			item.mi = c.getString(3);
			item.memo = c.getString(4);
			item.area = c.getString(5);
			ll.add(item);
		}
		c.close();
		return ll;
	}
	
	public List<MyOverlayItem> getPointByMainId(int mid) {
		List<MyOverlayItem> ll = new ArrayList<MyOverlayItem>();
		if(!isopen) {
			isopen=true;
			sql = getWritableDatabase();
		}
		String []cells = new String[]{"id","mid","time","lat","lon","alt","content","ptype","photoPath"};
		Cursor c = sql.query(trace_item, cells, "mid="+mid, null, null, null, "id asc");
		while(c.moveToNext()){
			// Coordinates come back as text and are parsed with Double.parseDouble. The not-null
			// columns keep null out, but text that is not a number would throw
			// NumberFormatException.
			double lat = Double.parseDouble(c.getString(3));
			double lon = Double.parseDouble(c.getString(4));
			MyOverlayItem item = new MyOverlayItem(new LatLng(lat,lon)
					,"");
			item.id = c.getInt(0);
			item.mid = c.getInt(1);
			item.time = c.getString(2);
			item.lat = lat;
			item.lon = lon;
			item.alt = Double.parseDouble(c.getString(5));
			item.content = c.getString(6);
			item.pType = c.getString(7);
			item.photoPath = c.getString(8);
			ll.add(item);
		}
		c.close();
		return ll;
	}
	
	/**
	 * Unlike the one-argument overload, this returns only the points of area mid whose id is at
	 * most id, in id order. For example, (3, 10) yields the existing rows of area 3 with ids 1
	 * through 10.
	 */
	public List<MyOverlayItem> getPointByMainId(int mid,int id) {
		List<MyOverlayItem> ll = new ArrayList<MyOverlayItem>();
		if(!isopen) {
			isopen=true;
			sql = getWritableDatabase();
		}
		String []cells = new String[]{"id","mid","time","lat","lon","alt","content","ptype","photoPath"};
		Cursor c = sql.query(trace_item, cells, "mid="+mid+" and id <= "+id, null, null, null, "id asc");
		while(c.moveToNext()){
			double lat = Double.parseDouble(c.getString(3));
			double lon = Double.parseDouble(c.getString(4));
			MyOverlayItem item = new MyOverlayItem(new LatLng(lat,lon)
					,"");
			item.id = c.getInt(0);
			item.mid = c.getInt(1);
			item.time = c.getString(2);
			item.lat = lat;
			item.lon = lon;
			item.alt = Double.parseDouble(c.getString(5));
			item.content = c.getString(6);
			item.pType = c.getString(7);
			item.photoPath = c.getString(8);
			ll.add(item);
		}
		c.close();
		return ll;
	}
	
	/**
	 * Removes the area row and then every point with that mid as two separate statements. They
	 * share a transaction only if the caller wrapped this call in beginTransaction and
	 * endTransaction.
	 */
	public void deleteMain(int mid) {
		if(!isopen) {
			isopen=true;
			sql = getWritableDatabase();
		}
		StringBuilder sql1 = new StringBuilder();
		sql1.append("delete from ");
		sql1.append(trace_main);
		sql1.append(" where id=");
		sql1.append(mid);
		sql.execSQL(sql1.toString());
		
		StringBuilder sql2 = new StringBuilder();
		sql2.append("delete from ");
		sql2.append(trace_item);
		sql2.append(" where mid=");
		sql2.append(mid);
		sql.execSQL(sql2.toString());
	}
	
	public void deletePoint(int pid) {
		if(!isopen) {
			isopen=true;
			sql = getWritableDatabase();
		}
		StringBuilder sql1 = new StringBuilder();
		sql1.append("delete from ");
		sql1.append(trace_item);
		sql1.append(" where id=");
		sql1.append(pid);
		sql.execSQL(sql1.toString());
	}
	
	/**
	 * Closes only a connection this helper opened, so calling it twice, or before any query, does
	 * nothing.
	 */
	@Override
	public void close() {
		if(isopen) {
			sql.close();
			isopen = false;
		}	
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
