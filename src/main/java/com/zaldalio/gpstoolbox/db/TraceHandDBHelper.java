/*
 * Stores hand-drawn traces in a local SQLite database: the main table holds one row per line, and
 * the item table holds that line's points, linked by mid to the main id. The data methods open one
 * writable database on first use and cache it in the sql field with the isopen flag. Every later
 * call reuses that handle until close() clears the flag. Reads turn cursor rows into TraceMain,
 * MyOverlayItem or LinePoint objects, dropping points whose coordinates fail to parse or are zero.
 * Inserts return new ids through LAST_INSERT_ROWID(). Callers may group writes with
 * beginTransaction, setTransactionSuccessful and endTransaction, in that order, on the same cached
 * handle.
 */
package com.zaldalio.gpstoolbox.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.zaldalio.gpstoolbox.db_new.LinePoint;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.map.TraceMain;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class TraceHandDBHelper extends SQLiteOpenHelper {
	public static final String dbname = "trace_hand.db";
	private static final String logTag = "TraceDBHelper";

	/**
	 * The table names are spliced into every SQL string below, including the create statements,
	 * which are built when the class loads.
	 */
	private static String trace_main = "trace_hand_main";
	private static String trace_item = "trace_hand_item";
	/**
	 * Each line's row: hide defaults to 0, and getMainAll and getMainAllByHide split rows on it.
	 * lineType doubles as the marker that getMigraLineAll filters on.
	 */
	private static final String sql_create_location_table1 = "create table IF NOT EXISTS "
			+ trace_main
			+ "(id integer primary key autoincrement,begin_time varchar(100),end_time varchar(100),mi varchar(100)"
			+ ",memo varchar(300),lineType integer DEFAULT (0),color integer DEFAULT (0)"
			+ ",desc varchar(1000),hide integer DEFAULT (0),desc1 varchar(1000));";
	/**
	 * Each point row: mid holds the owning main row's id. lat, lon and alt are stored as text, so
	 * every reader parses them back with Double.parseDouble.
	 */
	private static final String sql_create_location_table2 = "create table IF NOT EXISTS "
			+ trace_item
			+ "(id integer primary key autoincrement,mid integer not null,time varchar(100) not null,lat varchar(100) not null,"
			+ "lon varchar(100) not null,alt varchar(100) not null,speed decimal DEFAULT (0),content varchar(100),ptype varchar(100) not null,photoPath varchar(100),"
			+ "desc varchar(1000),desc2 varchar(500),desc3 varchar(500),hide integer DEFAULT (0),markerStyle integer DEFAULT (0));"
			+ " CREATE INDEX MAIN.[index_mid] On [trace_item] ([mid] ASC);"
			+ "CREATE INDEX MAIN.[i_ti_ptype] On [trace_item] ([ptype] ASC);";
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade with the old number on databases
	 * that already exist. onUpgrade also has a branch tied to exactly 15.
	 */
	private static final int DB_VERSION = 15;

	/**
	 * The writable handle shared by all data methods; it stays null until one of them (or
	 * beginTransaction) opens it.
	 */
	private SQLiteDatabase sql = null;
	/**
	 * Tells the data methods whether sql is already open. close() resets it so the next call
	 * reopens the database.
	 */
	private boolean isopen = false;
	private Context ctx;


	public TraceHandDBHelper(Context ctx) {
		super(ctx, dbname, null, DB_VERSION);
		this.ctx = ctx;
	}
	public File getDatabasePath() {
		return ctx.getDatabasePath(dbname);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs only when no database file exists yet. Existing files go through onUpgrade instead.
		db.execSQL(sql_create_location_table1);
		db.execSQL(sql_create_location_table2);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.d(logTag, "oldVersion=" + oldVersion + ", newVersion=" + newVersion);
		// The version blocks are cumulative: a database at version 12 runs both this block and the
		// version-14 block, in order.
		if (oldVersion < 13) {
			db.execSQL("alter table " + trace_item + " ADD desc2 varchar(500)");
			db.execSQL("alter table " + trace_item
					+ " ADD desc3 varchar(500);");
		}

		if(oldVersion < 14 ){
			db.execSQL("alter table " + trace_main+ " ADD COLUMN hide INTEGER NOT NULL DEFAULT 0");
			db.execSQL("alter table " + trace_item+ " ADD COLUMN hide INTEGER NOT NULL DEFAULT 0");
		}


		// Upgrading to 15 re-checks the columns instead of trusting oldVersion, and adds only the
		// ones that are missing. A database at version 14 that lacks hide gets it here. One where
		// the block above has just added hide skips it, which avoids a duplicate-column error.
		if(newVersion == 15){
			if( !checkColumnExist(db, trace_main, "hide") ){
				db.execSQL("alter table " + trace_main+ " ADD COLUMN hide INTEGER NOT NULL DEFAULT 0");
				db.execSQL("alter table " + trace_item+ " ADD COLUMN hide INTEGER NOT NULL DEFAULT 0");
			}

			if( !checkColumnExist(db, trace_item, "desc2") ){
				db.execSQL("alter table " + trace_item + " ADD desc2 varchar(500)");
				db.execSQL("alter table " + trace_item+ " ADD desc3 varchar(500);");
			}
		}
	}

	/**
	 * Opens the shared handle if needed and starts a transaction on it. Each call must be matched
	 * by endTransaction, with setTransactionSuccessful before it if the changes are to be kept.
	 */
	public SQLiteDatabase beginTransaction() {
		if (!isopen) {
			isopen = true;
			sql = this.getWritableDatabase();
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

	/**
	 * Runs an arbitrary statement on the cached handle, inside any transaction the caller has
	 * started.
	 */
	public void exeSql(String ssql) {
		if (!isopen) {
			isopen = true;
			sql = this.getWritableDatabase();
		}
		sql.execSQL(ssql);
	}

	/**
	 * Creates a line with only a start time and memo. desc and desc1 are stored as empty strings,
	 * and end_time, mi, lineType and color take their defaults or null.
	 */
	public int insertMain(String memo, String beginTime) {
		if (!isopen) {
			isopen = true;
			sql = this.getWritableDatabase();
		}
		ContentValues cv = new ContentValues();
		cv.put("begin_time", beginTime);
		cv.put("memo", memo);
		cv.put("desc", "");
		cv.put("desc1", "");
		cv.put("hide",0);

		sql.insert(trace_main, null, cv);

		// The id is read back with LAST_INSERT_ROWID() on the same connection, so it is the row
		// just inserted. The return value of insert itself is not used.
		Cursor cur = sql.rawQuery("select LAST_INSERT_ROWID() ", null);
		cur.moveToFirst();
		int id = cur.getInt(0);
		cur.close();
		Log.d(logTag, "insertMain id=" + id);
		return id;
	}

	/**
	 * Creates a fully described line. It is always visible, since hide is written as 0, and it
	 * returns the new row id the same way as the short overload.
	 */
	public int insertMain(String beginTime, String endTime, String memo,
			String mi, int type, String desc, int color, String desc1) {
		if (!isopen) {
			isopen = true;
			sql = this.getWritableDatabase();
		}
		ContentValues cv = new ContentValues();
		cv.put("begin_time", beginTime);
		cv.put("memo", memo);
		cv.put("end_time", endTime);
		cv.put("mi", mi);
		cv.put("lineType", type);
		cv.put("desc", desc);
		cv.put("color", color);
		cv.put("desc1", desc1);
		cv.put("hide",0);

		sql.insert(trace_main, null, cv);

		Cursor cur = sql.rawQuery("select LAST_INSERT_ROWID() ", null);
		cur.moveToFirst();
		int id = cur.getInt(0);
		cur.close();
		Log.d(logTag, "insertMain id=" + id);
		return id;
	}

	/**
	 * Partial update: null strings, and 0 for type or color, leave those columns unchanged. For
	 * example, type 0 and color 5 writes color but keeps the old lineType. hide is always reset to
	 * 0, so any edit makes the line visible again.
	 */
	public void updateMain(int id, String beginTime, String endTime,
			String memo, String mi, int type, String desc, String desc1,int color) {
		if (!isopen) {
			isopen = true;
			sql = this.getWritableDatabase();
		}
		ContentValues cv = new ContentValues();
		if (endTime != null)
			cv.put("end_time", endTime);
		if (memo != null)
			cv.put("memo", memo);
		if (mi != null)
			cv.put("mi", mi);
		if (beginTime != null)
			cv.put("begin_time", beginTime);
		if (type != 0)
			cv.put("lineType", type);
		if (desc != null)
			cv.put("desc", desc);
		
		if(desc1 != null)
			cv.put("desc1", desc1);
		if(color != 0)
			cv.put("color", color);
		cv.put("hide",0);
		
		sql.update(trace_main, cv, "id=?", new String[] { "" + id });
	}

	/**
	 * Unlike the overload with desc1 before color, lineType, color and desc1 are always written
	 * here. Passing 0 or null overwrites the stored values, while the other strings are still
	 * skipped when null.
	 */
	public void updateMain(int id, String beginTime, String endTime,
			String memo, String mi, int type, String desc,  int color,String desc1) {
		if (!isopen) {
			isopen = true;
			sql = this.getWritableDatabase();
		}
		ContentValues cv = new ContentValues();
		if (endTime != null)
			cv.put("end_time", endTime);
		if (memo != null)
			cv.put("memo", memo);
		if (mi != null)
			cv.put("mi", mi);
		if (beginTime != null)
			cv.put("begin_time", beginTime);
		cv.put("lineType", type);
		if (desc != null)
			cv.put("desc", desc);
		
		cv.put("color", color);
		cv.put("desc1", desc1);
		cv.put("hide",0);
		
		sql.update(trace_main, cv, "id=?", new String[] { "" + id });
	}

	/**
	 * Writes every point field, then stores the new row id and mid back into item, so the caller's
	 * object matches its row.
	 */
	public int insertPoint(int mid, MyOverlayItem item) {
		if (!isopen) {
			isopen = true;
			sql = this.getWritableDatabase();
		}
		ContentValues cv = new ContentValues();
		cv.put("mid", mid);
		cv.put("time", item.time);
		cv.put("lat", item.lat);
		cv.put("lon", item.lon);
		cv.put("alt", item.alt);
		cv.put("speed", item.speed);
		cv.put("content", item.content);
		cv.put("ptype", item.pType);

		cv.put("photoPath", item.photoPath);
		cv.put("desc", item.desc);
		cv.put("desc2", item.desc2);
		cv.put("desc3", item.desc3);

		cv.put("hide", item.hide);
		cv.put("markerStyle", item.markerStyle);

		sql.insert(trace_item, null, cv);

		Cursor cur = sql.rawQuery("select LAST_INSERT_ROWID() ", null);
		cur.moveToFirst();
		int id = cur.getInt(0);
		cur.close();
		item.id = id;
		item.mid = mid;
		return id;
	}

	// Expects the database to be already opened, e.g. by beginTransaction().
	public void insertPoint(int mainId, String time, String name, String lat,
			String lon, String alt,int hide,int markerStyle) {
		ContentValues cv = new ContentValues();
		cv.put("mid", mainId);
		cv.put("time", time);
		cv.put("content", name);
		cv.put("lat", lat);
		cv.put("lon", lon);
		cv.put("alt", alt);
		cv.put("hide", hide);
		cv.put("ptype","p");
		cv.put("markerStyle", markerStyle);

		sql.insert(trace_item, null, cv);
	}

	/**
	 * Same insert as insertPoint, but item.id and item.mid are left as they were and nothing is
	 * returned.
	 */
	public void insertPointNoId(int mid, MyOverlayItem item) {
		if (!isopen) {
			isopen = true;
			sql = this.getWritableDatabase();
		}
		ContentValues cv = new ContentValues();
		cv.put("mid", mid);
		cv.put("time", item.time);
		cv.put("lat", item.lat);
		cv.put("lon", item.lon);
		cv.put("alt", item.alt);
		cv.put("speed", item.speed);
		cv.put("content", item.content);
		cv.put("ptype", item.pType);

		cv.put("photoPath", item.photoPath);
		cv.put("desc", item.desc);
		cv.put("desc2", item.desc2);
		cv.put("desc3", item.desc3);

		cv.put("hide", item.hide);
		cv.put("markerStyle", item.markerStyle);

		sql.insert(trace_item, null, cv);

	}

	/**
	 * Matches the row by item.id. time, speed, ptype and mid are not part of the update and keep
	 * their stored values.
	 */
	public void updatePoint(MyOverlayItem item) {
		if (!isopen) {
			isopen = true;
			sql = this.getWritableDatabase();
		}
		ContentValues cv = new ContentValues();
		cv.put("content", item.content);
		cv.put("photoPath", item.photoPath);
		cv.put("markerStyle", item.markerStyle);
		cv.put("desc", item.desc);
		cv.put("lat", item.lat);
		cv.put("lon", item.lon);
		cv.put("alt", item.alt);
		cv.put("desc2", item.desc2);
		cv.put("desc3", item.desc3);
		cv.put("hide", item.hide);
		sql.update(trace_item, cv, "id=?", new String[] { "" + item.id });
	}

	/**
	 * When no row has this id, the loop body is skipped and an empty TraceMain with default fields
	 * is returned, not null. hide is not read.
	 */
	public TraceMain getMainById(int mid) {
		TraceMain tm = new TraceMain();
		if (!isopen) {
			isopen = true;
			sql = this.getWritableDatabase();
		}
		String[] columns = new String[] { "id", "begin_time", "end_time", "mi",
				"memo", "lineType", "desc", "color", "desc1" };
		Cursor cur = sql.query(trace_main, columns, "id=" + mid, null, null,
				null, null);
		if (cur.moveToLast()) {
			tm.id = cur.getInt(0);
			tm.beginTime = cur.getString(1);
			tm.endTime = cur.getString(2);
			tm.mi = cur.getString(3);
			tm.memo = cur.getString(4);
			tm.lineType = cur.getInt(5);
			tm.desc = cur.getString(6);
			tm.color = cur.getInt(7);
			tm.desc1 = cur.getString(8);
		}
		cur.close();
		return tm;
	}

	/**
	 * Returns only visible lines (hide=0), newest first by id. desc1 and color are not selected,
	 * so those fields keep their defaults.
	 */
	public List<TraceMain> getMainAll() {

		List<TraceMain> list = new ArrayList<TraceMain>();
		if (!isopen) {
			isopen = true;
			sql = this.getWritableDatabase();
		}
		String[] columns = new String[] { "id", "begin_time", "end_time", "mi",
				"memo", "lineType", "desc" };

		Cursor cur = sql.query(trace_main, columns, "hide=0", null, null, null,
				"id desc");

		while (cur.moveToNext()) {
			TraceMain tm = new TraceMain();
			tm.id = cur.getInt(0);
			tm.beginTime = cur.getString(1);
			tm.endTime = cur.getString(2);
			tm.mi = cur.getString(3);
			tm.memo = cur.getString(4);
			tm.lineType = cur.getInt(5);
			tm.desc = cur.getString(6);
			tm.hide = 0;

			list.add(tm);
		}
		cur.close();
		return list;

	}

	/**
	 * Counts every main row, hidden or not, by loading the full result and taking its size.
	 */
	public int getLineCount() {
		if (!isopen) {
			isopen = true;
			sql = this.getWritableDatabase();
		}
		Cursor cur = sql.rawQuery(" select * from "+trace_main, null);

		cur.moveToFirst();
		int id = cur.getCount();
		cur.close();

		return id;
	}

	/**
	 * Returns every line whose lineType is not -1, hidden ones included, with all stored fields so
	 * the caller can copy them.
	 */
	public List<TraceMain> getMigraLineAll() {

		List<TraceMain> list = new ArrayList<TraceMain>();
		if (!isopen) {
			isopen = true;
			sql = this.getWritableDatabase();
		}
		String[] columns = new String[] { "id", "begin_time", "end_time", "mi",
				"memo", "lineType", "desc", "desc1", "color", "hide" };

		Cursor cur = sql.query(trace_main, columns, "lineType != -1", null,
				null, null, null);

		while (cur.moveToNext()) {
			TraceMain tm = new TraceMain();
			tm.id = cur.getInt(0);
			tm.beginTime = cur.getString(1);
			tm.endTime = cur.getString(2);
			tm.mi = cur.getString(3);
			tm.memo = cur.getString(4);
			tm.lineType = cur.getInt(5);
			tm.desc = cur.getString(6);
			tm.desc1 = cur.getString(7);
			tm.color = cur.getInt(8);
			tm.hide = cur.getInt(9);

			list.add(tm);
		}
		cur.close();
		return list;

	}

	/**
	 * Builds upload-ready points for local line id, hidden ones included, tagging each with
	 * serverId. Each call gives every point a new random UUID, so two calls over the same rows
	 * produce different UUIDs.
	 */
	public List<LinePoint> getMigraLinePoint(int id, long serverId) {
		if (!isopen) {
			isopen = true;
			sql = this.getWritableDatabase();
		}
		List<LinePoint> list = new ArrayList<LinePoint>();
		String[] columns = new String[] { "id", "mid", "time", "lat", "lon",
				"alt", "content", "ptype", "photoPath", "markerStyle", "speed",
				"desc", "desc2", "desc3", "hide" };

		Cursor cur = sql.query(trace_item, columns, "mid=" + id, null, null,
				null, "id asc");

		while (cur.moveToNext()) {
			double lat, lon, alt;
			try {
				// A row whose coordinates do not parse is logged and skipped rather than failing
				// the whole read.
				lat = Double.parseDouble(cur.getString(3));
				lon = Double.parseDouble(cur.getString(4));
				alt = Double.parseDouble(cur.getString(5));
			} catch (Exception ex) {
				Log.d(logTag, "Double.parseDouble error.");
				continue;
			}
			// A zero latitude or longitude is treated as no fix. For example, lat "0" with lon
			// "116.3" is dropped.
			if (lat == 0 || lon == 0) {
				continue;
			}
			LinePoint point = new LinePoint();
			point.setLineId(serverId);
			point.setUuid(UUID.randomUUID().toString());
			point.setLat(lat);
			point.setLon(lon);
			point.setAlt(alt);
			point.setTime(cur.getString(2));
			point.setName(cur.getString(6));
			point.setPtype(cur.getString(7));
			point.setImgs(cur.getString(8));
			point.setMarkerStyle(cur.getInt(9));
			point.setSpeed((float)cur.getDouble(10));
			point.setDesc(cur.getString(11));
			point.setDesc2(cur.getString(12));
			point.setDesc3(cur.getString(13));
			// Only a stored value of 1 counts as hidden; any other value maps to false.
			point.setHide(cur.getInt(14) == 1);
			list.add(point);
		}
		cur.close();
		return list;

	}

	/**
	 * Overwrites lineType with the given value. Writing -1 removes the line from later
	 * getMigraLineAll results.
	 */
	public void updateMigraLine(int id, int MigraComplete) {
		if (!isopen) {
			isopen = true;
			sql = this.getWritableDatabase();
		}
		ContentValues cv = new ContentValues();

		cv.put("lineType", MigraComplete);
		int count = sql.update(trace_main, cv, "id=?", new String[] { "" + id });
		Log.i("xxx", "--迁移完成修改->" + count);
	}
	
	
	/**
	 * The counterpart of getMainAll: only hidden lines (hide=1), newest first, with hide set to 1
	 * on each result.
	 */
	public List<TraceMain> getMainAllByHide() {

		List<TraceMain> list = new ArrayList<TraceMain>();
		if (!isopen) {
			isopen = true;
			sql = this.getWritableDatabase();
		}
		String[] columns = new String[] { "id", "begin_time", "end_time", "mi",
				"memo", "lineType", "desc" };
		
		Cursor cur = sql.query(trace_main, columns, "hide=1", null, null, null,
				"id desc");
		
		while (cur.moveToNext()) {
			
			TraceMain tm = new TraceMain();
			tm.id = cur.getInt(0);
			tm.beginTime = cur.getString(1);
			tm.endTime = cur.getString(2);
			tm.mi = cur.getString(3);
			tm.memo = cur.getString(4);
			tm.lineType = cur.getInt(5);
			tm.desc = cur.getString(6);
			tm.hide = 1;

			list.add(tm);
		}
		cur.close();
		return list;

	}

	/**
	 * Returns null when no row has this id, or when its coordinates fail to parse or are zero.
	 * speed is selected but not copied, and hide is left at its default.
	 */
	public MyOverlayItem getPointById(int id) {
		if (!isopen) {
			isopen = true;
			sql = this.getWritableDatabase();
		}
		String[] columns = new String[] { "id", "mid", "time", "lat", "lon",
				"alt", "content", "ptype", "photoPath", "markerStyle", "speed",
				"desc", "desc2", "desc3" };

		Cursor cur = sql.query(trace_item, columns, "id = " + id, null, null,
				null, "id asc");
		MyOverlayItem item = null;
		// id is the primary key, so the loop runs at most once.
		while (cur.moveToNext()) {
			double lat, lon, alt;
			try {
				lat = Double.parseDouble(cur.getString(3));
				lon = Double.parseDouble(cur.getString(4));
				alt = Double.parseDouble(cur.getString(5));
			} catch (Exception ex) {
				Log.d(logTag, "Double.parseDouble error.");
				continue;
			}
			if (lat == 0 || lon == 0) {
				continue;
			}
			item = new MyOverlayItem(new LatLng(lat, lon), "");

			item.id = cur.getInt(0);
			item.mid = cur.getInt(1);
			item.time = cur.getString(2);
			item.lat = lat;
			item.lon = lon;
			item.alt = alt;
			item.content = cur.getString(6);
			item.pType = cur.getString(7);

			item.photoPath = cur.getString(8);
			item.markerStyle = cur.getInt(9);
			item.desc = cur.getString(11);
			item.desc2 = cur.getString(12);
			item.desc3 = cur.getString(13);
		}
		cur.close();
		return item;

	}

	/**
	 * Visible points of one line, in insertion order (ascending id).
	 */
	public List<MyOverlayItem> getPointByMainId(int id) {
		List<MyOverlayItem> list = new ArrayList<MyOverlayItem>();
		if (!isopen) {
			isopen = true;
			sql = this.getWritableDatabase();
		}
		String[] columns = new String[] { "id", "mid", "time", "lat", "lon",
				"alt", "content", "ptype", "photoPath", "markerStyle", "speed",
				"desc", "desc2", "desc3" };

		Cursor cur = sql.query(trace_item, columns, "mid=" + id + " and hide=0",
				null, null, null, "id asc");

		while (cur.moveToNext()) {
			double lat, lon, alt;
			try {
				lat = Double.parseDouble(cur.getString(3));
				lon = Double.parseDouble(cur.getString(4));
				alt = Double.parseDouble(cur.getString(5));
			} catch (Exception ex) {
				Log.d(logTag, "Double.parseDouble error.");
				continue;
			}
			if (lat == 0 || lon == 0) {
				continue;
			}
			MyOverlayItem item = new MyOverlayItem(new LatLng(lat, lon), "");
			item.id = cur.getInt(0);
			item.mid = cur.getInt(1);
			item.time = cur.getString(2);
			item.lat = lat;
			item.lon = lon;
			item.alt = alt;
			item.content = cur.getString(6);
			item.pType = cur.getString(7);

			item.photoPath = cur.getString(8);
			item.markerStyle = cur.getInt(9);
			item.speed = cur.getDouble(10);
			item.desc = cur.getString(11);
			item.desc2 = cur.getString(12);
			item.desc3 = cur.getString(13);
			list.add(item);
		}
		cur.close();
		return list;

	}
	
	
	/**
	 * Hidden points from all lines, with hide set to 1 on each result.
	 */
	public List<MyOverlayItem> getPointByHide() {
		List<MyOverlayItem> list = new ArrayList<MyOverlayItem>();
		if (!isopen) {
			isopen = true;
			sql = this.getWritableDatabase();
		}
		String[] columns = new String[] { "id", "mid", "time", "lat", "lon",
				"alt", "content", "ptype", "photoPath", "markerStyle", "speed",
				"desc", "desc2", "desc3" };

		Cursor cur = sql.query(trace_item, columns,"hide=1",
				null, null, null, "id asc");

		while (cur.moveToNext()) {
			double lat, lon, alt;
			try {
				lat = Double.parseDouble(cur.getString(3));
				lon = Double.parseDouble(cur.getString(4));
				alt = Double.parseDouble(cur.getString(5));
			} catch (Exception ex) {
				Log.d(logTag, "Double.parseDouble error.");
				continue;
			}
			if (lat == 0 || lon == 0) {
				continue;
			}
			MyOverlayItem item = new MyOverlayItem(new LatLng(lat, lon), "");
			item.id = cur.getInt(0);
			item.mid = cur.getInt(1);
			item.time = cur.getString(2);
			item.lat = lat;
			item.lon = lon;
			item.alt = alt;
			item.content = cur.getString(6);
			item.pType = cur.getString(7);

			item.photoPath = cur.getString(8);
			item.markerStyle = cur.getInt(9);
			item.speed = cur.getDouble(10);
			item.desc = cur.getString(11);
			item.desc2 = cur.getString(12);
			item.desc3 = cur.getString(13);
			item.hide = 1;
			list.add(item);
		}
		cur.close();
		return list;

	}

	/**
	 * type is bound as a query argument rather than spliced in, and hidden points are not
	 * excluded. For example, "p" matches the points written by the raw insertPoint overload.
	 */
	public List<MyOverlayItem> getPointByType(int id, String type) {
		List<MyOverlayItem> list = new ArrayList<MyOverlayItem>();
		if (!isopen) {
			isopen = true;
			sql = this.getWritableDatabase();
		}
		String[] columns = new String[] { "id", "mid", "time", "lat", "lon",
				"alt", "content", "ptype", "photoPath", "markerStyle", "speed",
				"desc", "desc2", "desc3" };

		Cursor cur = sql.query(trace_item, columns, "mid=" + id + " and ptype=?",
				new String[] { String.valueOf(type) }, null, null, "id asc");

		while (cur.moveToNext()) {
			double lat, lon, alt;
			try {
				lat = Double.parseDouble(cur.getString(3));
				lon = Double.parseDouble(cur.getString(4));
				alt = Double.parseDouble(cur.getString(5));
			} catch (Exception ex) {
				Log.d(logTag, "Double.parseDouble error.");
				continue;
			}
			if (lat == 0 || lon == 0) {
				continue;
			}
			MyOverlayItem item = new MyOverlayItem(new LatLng(lat, lon), "");
			item.id = cur.getInt(0);
			item.mid = cur.getInt(1);
			item.time = cur.getString(2);
			item.lat = lat;
			item.lon = lon;
			item.alt = alt;
			item.content = cur.getString(6);
			item.pType = cur.getString(7);

			item.photoPath = cur.getString(8);
			item.markerStyle = cur.getInt(9);
			item.speed = cur.getDouble(10);
			item.desc = cur.getString(11);
			item.desc2 = cur.getString(12);
			item.desc3 = cur.getString(13);
			list.add(item);
		}
		cur.close();
		return list;

	}

	/**
	 * Returns the open cursor with the same column order as the list readers (index 3 is lat, 10
	 * is speed). The caller must close it.
	 */
	public Cursor getPointCurByMainId(int id) {
		if (!isopen) {
			isopen = true;
			sql = this.getWritableDatabase();
		}
		String[] columns = new String[] { "id", "mid", "time", "lat", "lon",
				"alt", "content", "ptype", "photoPath", "markerStyle", "speed",
				"desc", "desc2", "desc3" };

		return sql.query(trace_item, columns, "mid=" + id + " and hide=0", null, null,
				null, "id asc");

	}

	/**
	 * Returns the line's points up to and including point id, hidden or not. For example, id 57
	 * yields every point of line mid with an id of 57 or less, in order.
	 */
	public List<MyOverlayItem> getPointByMainId(int mid, int id) {
		List<MyOverlayItem> list = new ArrayList<MyOverlayItem>();
		if (!isopen) {
			isopen = true;
			sql = this.getWritableDatabase();
		}
		String[] columns = new String[] { "id", "mid", "time", "lat", "lon",
				"alt", "content", "ptype", "photoPath", "markerStyle", "speed",
				"desc", "desc2", "desc3" };

		Cursor cur = sql.query(trace_item, columns, "mid=" + mid + " and id <= "
				+ id, null, null, null, "id asc");

		while (cur.moveToNext()) {
			double lat, lon, alt;
			try {
				lat = Double.parseDouble(cur.getString(3));
				lon = Double.parseDouble(cur.getString(4));
				alt = Double.parseDouble(cur.getString(5));
			} catch (Exception ex) {
				Log.d(logTag, "Double.parseDouble error.");
				continue;
			}
			if (lat == 0 || lon == 0) {
				continue;
			}
			MyOverlayItem item = new MyOverlayItem(new LatLng(lat, lon), "");
			item.id = cur.getInt(0);
			item.mid = cur.getInt(1);
			item.time = cur.getString(2);
			item.lat = lat;
			item.lon = lon;
			item.alt = alt;
			item.content = cur.getString(6);
			item.pType = cur.getString(7);

			item.photoPath = cur.getString(8);
			item.markerStyle = cur.getInt(9);
			item.speed = cur.getDouble(10);
			item.desc = cur.getString(11);
			item.desc2 = cur.getString(12);
			item.desc3 = cur.getString(13);
			list.add(item);
		}
		cur.close();
		return list;

	}

	/**
	 * Deletes the line, then its points, as two separate statements. They are atomic only if the
	 * caller has wrapped them in beginTransaction.
	 */
	public void deleteMain(int id) {
		if (!isopen) {
			isopen = true;
			sql = this.getWritableDatabase();
		}
		String sm = "delete from " + trace_main + " where id=" + id;
		sql.execSQL(sm);

		String si = "delete from " + trace_item + " where mid=" + id;
		sql.execSQL(si);
	}
	public void deletePoint(int id) {
		if (!isopen) {
			isopen = true;
			sql = this.getWritableDatabase();
		}
		String si = "delete from " + trace_item + " where id=" + id;
		sql.execSQL(si);
	}


	/**
	 * true stores 1 (hidden) and false stores 0, which decides whether getMainAll or
	 * getMainAllByHide returns the line.
	 */
	public void changLineHide(int id, boolean isOn) {
		if (!isopen) {
			isopen = true;
			sql = this.getWritableDatabase();
		}
		ContentValues cv = new ContentValues();

		cv.put("hide", isOn?1:0);
		sql.update(trace_main, cv, "id=?", new String[] { "" + id });

	}
	/**
	 * Same 0/1 mapping for one point. It decides whether getPointByMainId or getPointByHide
	 * returns it.
	 */
	public void changPointHide(int id, boolean isOn) {
		if (!isopen) {
			isopen = true;
			sql = this.getWritableDatabase();
		}
		ContentValues cv = new ContentValues();

		cv.put("hide", isOn?1:0);
		int count = sql.update(trace_item, cv, "id=?", new String[] { "" + id });
		
		Log.d("xxx", "-changPointHide->"+count);
		
	}
	

	/**
	 * Closes only the handle cached by the data methods, and only if one is open. Clearing isopen
	 * makes the next data call reopen the database.
	 */
	@Override
	public void close() {
		if (isopen) {
			sql.close();
			isopen = false;
		}
	}
	
	/**
	 * A LIMIT 0 query returns no rows, but the cursor still lists the table's columns.
	 * getColumnIndex gives -1 for an absent column, and any exception is logged and treated as
	 * absent.
	 */
	private boolean checkColumnExist(SQLiteDatabase db, String tableName,
			String columName) {
		boolean result = false;
		Cursor cursor = null;
		try {
			String sql = "SELECT * FROM " + tableName + " LIMIT 0";
			cursor = db.rawQuery(sql, null);
			if (cursor != null && cursor.getColumnIndex(columName) != -1) {
				result = true;
			}
		} catch (Exception e) {
			Log.e("TraceDBHelper", "checkColumnExists1..." + e.getMessage());
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		return result;
	}
}
