/*
 * Stores radiation readings as rows of one SQLite table in "radiation.db", with each HisLocation
 * field mapped to a text column. Each of save, getById, queryAll and delete opens a writable
 * database handle on first use and keeps it in a shared field until close() releases it, so
 * callers create a helper, run one or more operations, then call close(). onCreate builds the
 * table and onUpgrade does nothing, so a version change leaves the existing schema as it is.
 */
package com.zaldalio.gpstoolbox.radiation;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;
import com.zaldalio.gpstoolbox.utils.HisLocation;

public class DBHelper extends SQLiteOpenHelper {
	private final static String dbLogTag="DBHelper";
	/**
	 * Table name shared by the create, query, insert and delete statements below.
	 */
	private static String tableName = "radiation_history";
	/**
	 * All columns but memo are not null, and id is assigned by SQLite on insert; "IF NOT EXISTS"
	 * makes a repeated run a no-op.
	 */
	private final static String sql_create_location_table = "create table IF NOT EXISTS "+tableName+"(id integer primary key autoincrement,"
			+"siteName varchar(200) not null,time varchar(100) not null,"
			+"location varchar(100) not null,speed varchar(100) not null,speedMax varchar(100) not null,speedAverage varchar(100) not null,"
			+"distance varchar(100) not null,"
			+"memo varchar(300)"
			+");";
	/**
	 * Handle reused by every operation until close(); isopen records whether it has been opened so
	 * it is not opened twice.
	 */
	private SQLiteDatabase sql = null;
	private boolean isopen = false;

	public DBHelper(Context context) {
		// Database file name and schema version 2; a raised version calls onUpgrade, which is
		// empty.
		super(context, "radiation.db", null, 2);
	}

	/**
	 * Called by SQLiteOpenHelper only when the database file does not exist yet.
	 */
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(sql_create_location_table);
	}

	public void save(HisLocation obj) {
		if (!this.isopen) {
			this.isopen = true;
			this.sql = getWritableDatabase();
		}
		ContentValues values = new ContentValues();
		values.put("siteName", obj.getSiteName());
		values.put("time", obj.getTime());
		values.put("location", obj.getLocation());
		values.put("speed", obj.getSpeed());
		values.put("speedMax", obj.getSpeedMax());
		values.put("speedAverage", obj.getSpeedAverage());
		values.put("distance", obj.getDistance());
		// memo is always stored as an empty string and is never taken from obj.
		values.put("memo", "");
		
		
		// insert returns the new row id, or -1 on failure such as a null in a not null column; the
		// result is ignored.
		this.sql.insert(tableName, null, values);
	}

	
	/**
	 * With id as primary key at most one row matches; if none does, the returned object keeps its
	 * unset defaults.
	 */
	public HisLocation getById(int id) {
		HisLocation data = new HisLocation();
		if (!this.isopen) {
			this.isopen = true;
			this.sql = getWritableDatabase();
		}
		// Cursor reads below go by index, so this order must match the getInt and getString
		// positions; memo at index 8 is fetched but never copied.
		String[] columns = new String[9];
		
		columns[0] = "id";
		columns[1] = "siteName";
		columns[2] = "time";		
		columns[3] = "location";
		columns[4] = "speed";
		columns[5] = "speedMax";
		columns[6] = "speedAverage";
		columns[7] = "distance";
		columns[8] = "memo";
		
		Cursor cursor = this.sql.query(tableName, columns, "id=" + id, null, null, null, null);
		if (cursor.moveToLast()) {
		
			data.setId(cursor.getInt(0));
			data.setSiteName(cursor.getString(1));
			data.setTime(cursor.getString(2));
			data.setLocation(cursor.getString(3));
			data.setSpeed(cursor.getString(4));
			data.setSpeedMax(cursor.getString(5));
			data.setSpeedAverage(cursor.getString(6));
			data.setDistance(cursor.getString(7));
							
		}
		cursor.close();
		return data;
	}

	public List<HisLocation> queryAll() {
		List datas = new ArrayList();
		
		if (!this.isopen) {
			this.isopen = true;
			this.sql = getWritableDatabase();
		}
		String[] columns = new String[9];
		
		columns[0] = "id";
		columns[1] = "siteName";
		columns[2] = "time";		
		columns[3] = "location";
		columns[4] = "speed";
		columns[5] = "speedMax";
		columns[6] = "speedAverage";
		columns[7] = "distance";
		columns[8] = "memo";
		
		// "id desc" puts the highest id, the most recently inserted row, first; an empty table
		// yields an empty list.
		Cursor cursor = this.sql.query(tableName, columns, null, null,null,null, "id desc");
		
		while (cursor.moveToNext()) {
			
			HisLocation data = new HisLocation();
			data.setId(cursor.getInt(0));
			data.setSiteName(cursor.getString(1));
			data.setTime(cursor.getString(2));
			data.setLocation(cursor.getString(3));
			data.setSpeed(cursor.getString(4));
			data.setSpeedMax(cursor.getString(5));
			data.setSpeedAverage(cursor.getString(6));
			data.setDistance(cursor.getString(7));
						
			datas.add(data);
		}
		cursor.close();
		return datas;
	}

	public void delete(int id) {
		if (!this.isopen) {
			this.isopen = true;
			this.sql = getWritableDatabase();
		}
		// An id with no matching row deletes nothing and raises no error.
		String sql_delete = "delete from " + tableName + " where id=" + id;
		this.sql.execSQL(sql_delete);
	}

	/**
	 * Closes only a handle this helper opened; resetting isopen lets a later call reopen it.
	 */
	public void close() {
		if (this.isopen) {
			this.sql.close();
			this.isopen = false;
		}
	}

	public void onUpgrade(SQLiteDatabase db, int oldVersion,
			int newVersion) {
	}
}
