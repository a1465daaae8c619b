/*
 * Keeps map download jobs in an SQLite table inside download.db. Each row holds a name, a server
 * URL, a destination file, a temp folder, a zoom range, north/west/south/east bounds, a progress
 * value and a finish flag. Every data method opens one writable connection on first use and stores
 * it in sql, with isopen set to true. Later calls reuse that connection until close releases it.
 * The transaction methods work on that same stored connection, so setTransactionSuccessful and
 * endTransaction must come after a call that has opened it.
 */
package com.zaldalio.gpstoolbox.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.zaldalio.gpstoolbox.map.openmap.DownloadEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadDBHelper extends SQLiteOpenHelper {

	private static final String dbname = "download.db";
	private static final String logTag = "TraceDBHelper";

	/**
	 * Table name, concatenated into the create statement and the delete statement, and passed to
	 * every insert, update and query.
	 */
	private static String trace_main = "nowdownload";

	/**
	 * The numeric columns default to 0, so a row inserted without them reads back zero; id is an
	 * autoincrement integer primary key.
	 */
	private static final String sql_create_location_table1 = "create table IF NOT EXISTS " + DownloadDBHelper.trace_main + "(id integer primary key autoincrement,name varchar(100),pServerURL varchar(300),pDestinationFile varchar(300),pTempFolder varchar(300)" + ",pMinZoom integer DEFAULT (0),pMaxZoom integer DEFAULT (0)" + ",pNorth decimal DEFAULT (0),pWest decimal DEFAULT (0),pSouth decimal DEFAULT (0),pEast decimal DEFAULT (0)" + ",progress integer DEFAULT (0),isFinish integer DEFAULT (0)" + ");";

	private Context ctx;

	public DownloadDBHelper(Context c) {
		// Schema version 12: a database stored with a lower version triggers onUpgrade, which only
		// logs, so the existing table is left as it is.
		super(c, dbname, null, 12);
		ctx = c;
	}

	public File getDatabasePath() {
		return ctx.getDatabasePath(dbname);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(sql_create_location_table1);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.d(logTag, "oldVersion=" + oldVersion + ", newVersion=" + newVersion);
	}

	/**
	 * Shared connection state: isopen tells whether sql holds an open connection, and each public
	 * data method checks it before touching sql.
	 */
	private boolean isopen = false;
	private SQLiteDatabase sql = null;

	/**
	 * Returns the connection so the caller can run its own statements inside the transaction it
	 * has just begun.
	 */
	public SQLiteDatabase beginTransaction() {
		if (!isopen) {
			isopen = true;
			sql = getWritableDatabase();
		}
		sql.beginTransaction();
		return sql;
	}

	/**
	 * Precondition: a connection must already be open here, otherwise sql is still null.
	 */
	public void setTransactionSuccessful() {
		sql.setTransactionSuccessful();
	}

	public void endTransaction() {
		sql.endTransaction();
	}

	public void exeSql(String ssql) {
		if (!isopen) {
			isopen = true;
			sql = getWritableDatabase();
		}

		sql.execSQL(ssql);
	}

	public int insertMain(DownloadEntity item) {
		if (!isopen) {
			isopen = true;
			sql = getWritableDatabase();
		}

		ContentValues values = new ContentValues();
		values.put("name", item.name);
		values.put("pServerURL", item.pServerURL);
		values.put("pDestinationFile", item.pDestinationFile);
		values.put("pTempFolder", item.pTempFolder);
		values.put("pMinZoom", item.pMinZoom);
		values.put("pMaxZoom", item.pMaxZoom);
		values.put("pNorth", item.pNorth);
		values.put("pWest", item.pWest);
		values.put("pSouth", item.pSouth);
		values.put("pEast", item.pEast);
		values.put("progress", item.progress);
		values.put("isFinish", item.isFinish);

		sql.insert(trace_main, null, values);
		// The rowid is read on the same connection straight after the insert, and because id is
		// the integer primary key it equals the new id. It is also written back into item.id.
		Cursor cursor = sql.rawQuery("select LAST_INSERT_ROWID() ", null);
		cursor.moveToFirst();
		int i = cursor.getInt(0);
		cursor.close();
		item.id = i;
		Log.d(logTag, "insertMain id=" + i);

		return i;
	}

	public void updateMain(int id, int progress) {
		if (!isopen) {
			isopen = true;
			sql = getWritableDatabase();
		}

		ContentValues values = new ContentValues();
		values.put("progress", progress);

		// The id is bound as a string argument, so an id of 7 matches the row with id=7.
		sql.update(trace_main, values, "id=?", new String[] { "" + id });
	}

	public DownloadEntity getMainById(int id) {
		DownloadEntity item = new DownloadEntity();
		if (!isopen) {
			isopen = true;
			sql = getWritableDatabase();
		}

		String[] columns = new String[] { "id", "name", "pServerURL", "pDestinationFile", "pTempFolder", "pMinZoom", "pMaxZoom", "pNorth", "pWest", "pSouth", "pEast", "progress", "isFinish" };
		Cursor cursor = sql.query(trace_main, columns, "id=" + id, null, null, null, null);

		// If no row matches, the fresh entity is returned without any of these fields set from the
		// table.
		if (cursor.moveToLast()) {
			item.id = cursor.getInt(0);
			item.name = cursor.getString(1);
			item.pServerURL = cursor.getString(2);
			item.pDestinationFile = cursor.getString(3);
			item.pTempFolder = cursor.getString(4);
			item.pMinZoom = cursor.getInt(5);
			item.pMaxZoom = cursor.getInt(6);
			item.pNorth = cursor.getDouble(7);
			item.pWest = cursor.getDouble(8);
			item.pSouth = cursor.getDouble(9);
			item.pEast = cursor.getDouble(10);
			item.progress = cursor.getInt(11);
			item.isFinish = cursor.getInt(12);
		}

		cursor.close();

		return item;
	}

	public List<DownloadEntity> getMainAll() {
		List<DownloadEntity> itemlist = new ArrayList<DownloadEntity>();
		if (!isopen) {
			isopen = true;
			sql = getWritableDatabase();
		}

		// isFinish is not selected, so entities in this list never carry a value from that column;
		// rows come newest id first.
		String[] columns = new String[] { "id", "name", "pServerURL", "pDestinationFile", "pTempFolder", "pMinZoom", "pMaxZoom", "pNorth", "pWest", "pSouth", "pEast", "progress" };
		Cursor cursor = sql.query(trace_main, columns, null, null, null, null, "id desc");

		while (cursor.moveToNext()) {
			DownloadEntity item = new DownloadEntity();
			item.id = cursor.getInt(0);
			item.name = cursor.getString(1);
			item.pServerURL = cursor.getString(2);
			item.pDestinationFile = cursor.getString(3);
			item.pTempFolder = cursor.getString(4);
			item.pMinZoom = cursor.getInt(5);
			item.pMaxZoom = cursor.getInt(6);
			item.pNorth = cursor.getDouble(7);
			item.pWest = cursor.getDouble(8);
			item.pSouth = cursor.getDouble(9);
			item.pEast = cursor.getDouble(10);
			item.progress = cursor.getInt(11);
			itemlist.add(item);
		}

		cursor.close();

		return itemlist;
	}

	public void deleteMain(int id) {
		if (!isopen) {
			isopen = true;
			sql = getWritableDatabase();
		}

		// id is an int, so the concatenated statement can only ever hold a number.
		String sSql = "delete from " + trace_main + " where id=" + id;

		sql.execSQL(sSql);
	}

	@Override
	public void close() {
		// Closes only the connection opened by this class and resets isopen, so the next data call
		// reopens it with getWritableDatabase.
		if (isopen) {
			sql.close();
			isopen = false;
		}
	}
}
