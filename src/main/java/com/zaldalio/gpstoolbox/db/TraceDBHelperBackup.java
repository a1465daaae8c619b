/*
 * SQLite access layer for recorded traces, built on SQLiteOpenHelper: trace_main holds one row per
 * line (times, mi, memo, lineType, desc), and trace_item holds that line's points, linked to it by
 * mid. onCreate builds both tables for a new file, and onUpgrade adds the later columns and
 * indexes to files from older schema versions. Each insert, update, query and delete method lazily
 * opens one writable connection, caches it in sql with isopen as the flag, and reuses it until
 * close(). Coordinates are stored as text, so the list readers parse them back to doubles.
 * beginTransaction, setTransactionSuccessful and endTransaction let callers group several writes
 * on that same connection.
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

public class TraceDBHelperBackup extends SQLiteOpenHelper {
	private static final String logTag = "TraceDBHelper";
	
	private static final String dbname = "trace.db";

    //表名
    private  static String trace_main = "trace_main";
    private  static String trace_item = "trace_item";
    

	/**
	 * Shared connection used by every data method; it is null until the first call opens it, and
	 * after close() the next call opens a fresh one.
	 */
	private SQLiteDatabase sql = null;

	/**
	 * True while sql holds an open connection; each method checks it before using sql, and close()
	 * resets it.
	 */
	private boolean isopen = false;
	
	private Context ctx = null;
	
    public TraceDBHelperBackup(Context context) {
    	// Schema version 12. Opening a file created under a lower version runs onUpgrade, whose
    	// last step covers versions below 11, so an upgrade from 11 to 12 changes nothing.
    	super(context, dbname, null, 12);
    	ctx = context;
    }
    
    public File getDatabasePath() {
    	return ctx.getDatabasePath(dbname);
    }
    
    /**
     * Full current line schema for a fresh file; lineType defaults to 0, and desc is bracketed
     * because DESC is an SQL keyword.
     */
    static private final String sql_create_location_table1 = "create table IF NOT EXISTS "
            +trace_main
            + "(id integer primary key autoincrement," +
            "begin_time varchar(100)," +
            "end_time varchar(100)," +
            "mi varchar(100)," +
            "memo varchar(300)," +
            "lineType integer DEFAULT (0)," +
            "[desc] varchar(1000)" +
            ");";
    /**
     * Point schema: lat, lon and alt are text columns that the readers parse back to doubles. The
     * same string also carries index statements on mid and ptype for the per-line and per-type
     * lookups.
     */
    static private final String sql_create_location_table2 = "create table IF NOT EXISTS "
            +trace_item
            + "(id integer primary key autoincrement," +
            "mid integer not null," +
            "time varchar(100) not null," +
            "lat varchar(100) not null," +
            "lon varchar(100) not null," +
            "alt varchar(100) not null," +
            "speed decimal DEFAULT (0)," +
            "content varchar(100)," +
            "ptype varchar(100) not null," +
            "photoPath varchar(100)," +
            "markerStyle integer DEFAULT (0)," +
            "[desc] varchar(1000)" +
            "); " +
    		"CREATE INDEX MAIN.[index_mid] On [trace_item] ([mid] ASC);" +
    		"CREATE INDEX MAIN.[i_ti_ptype] On [trace_item] ([ptype] ASC);";
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(sql_create_location_table1);
        db.execSQL(sql_create_location_table2);
      
    }
    
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    	Log.d(logTag, "oldVersion="+oldVersion + ", newVersion="+newVersion);
    	if(oldVersion < 6) {
    		try {
    			db.execSQL("alter table "+trace_item+" add markerStyle integer DEFAULT (0);");
    			Log.d(logTag, "add markerStyle OK");
    		} catch (Exception e) {
    			Log.e(logTag, "onUpgrade error.", e);
    		}
    	}
    	if(oldVersion < 7) {
    		try {
    			db.execSQL("alter table "+trace_main+" add lineType integer DEFAULT (0);");
    			db.execSQL("alter table "+trace_main+" add [desc] varchar(1000);");
    			// If either ALTER above throws, the rest of this block, including this index, is
    			// skipped.
    			db.execSQL("CREATE  INDEX MAIN.[index_mid] On [trace_item] ([mid] );");
    			Log.d(logTag, "add lineType，alt_val，desc OK");
    		} catch (Exception e) {
    			Log.e(logTag, "onUpgrade error.", e);
    		}
    	}
    	if(oldVersion < 8) {
    		try {
    			db.execSQL("CREATE INDEX MAIN.[i_ti_ptype] On [trace_item] ([ptype] ASC);");
    			Log.d(logTag, "CREATE INDEX MAIN.[i_ti_ptype] OK");
    		} catch (Exception e) {
    			Log.e(logTag, "onUpgrade error.", e);
    		}
    	}
    	if(oldVersion < 9) {
    		try {
    			db.execSQL("alter table "+trace_item+" add speed decimal DEFAULT (0);");
    			Log.d(logTag, "add speed OK");
    		} catch (Exception e) {
    			Log.e(logTag, "onUpgrade error.", e);
    		}
    	}
    	if(oldVersion < 11) {
    		try {
    			db.execSQL("alter table "+trace_item+" add [desc] varchar(1000);");
    			Log.d(logTag, "add desc OK");
    		} catch (Exception e) {
    			Log.e(logTag, "onUpgrade error.", e);
    		}
    	}
    }

    /**
     * Opens the connection if needed and starts a transaction on it. Pair it with endTransaction,
     * and call setTransactionSuccessful first to commit; otherwise endTransaction rolls the work
     * back.
     */
    public SQLiteDatabase beginTransaction() {
    	if(!isopen) {
    		isopen = true;
    	    sql = getWritableDatabase();
    	}
    	sql.beginTransaction(); 
    	return sql; 
	}
    /**
     * Works only after beginTransaction or another method has opened sql; before that sql is null.
     */
    public void setTransactionSuccessful() {
      sql.setTransactionSuccessful();
    }
    public void endTransaction() {
    	sql.endTransaction();
    }

//  return line's id
    public int insertMain(String memo, String btime) {
    	if(!isopen) {
    		isopen = true;
    	    sql = getWritableDatabase();
    	}
       ContentValues values = new ContentValues();
       values.put("begin_time", btime);
       values.put("memo", memo);
       sql.insert(trace_main, null, values);
       // LAST_INSERT_ROWID gives the rowid of the latest insert on this connection, which for the
       // autoincrement id is the new line's id. It must run on the same connection, right after
       // the insert.
       String q = "select LAST_INSERT_ROWID() ";
       Cursor c = sql.rawQuery(q,null);
       c.moveToFirst();
       int id = c.getInt(0);
       c.close();
       
       Log.d(logTag, "insertMain id="+id);
       return id;
    }
    
    public int insertMain(String memo, String btime, String etime, String mi) {
    	if(!isopen) {
    		isopen = true;
    	    sql = getWritableDatabase();
    	}
       ContentValues values = new ContentValues();
       values.put("begin_time", btime);
       values.put("memo", memo);
       values.put("end_time", etime);
       values.put("mi", mi);
       sql.insert(trace_main, null, values);
       String q = "select LAST_INSERT_ROWID() ";
       Cursor c = sql.rawQuery(q,null);
       c.moveToFirst();
       int id = c.getInt(0);
       c.close();
       
       Log.d(logTag, "insertMain id="+id);
       return id;
    }
    
    public void updateMain(int id, String stime, String etime, String memo, String mi, int lineType, String desc) {
    	if(!isopen) {
    		isopen = true;
    	    sql = getWritableDatabase();
    	}
       ContentValues values = new ContentValues();
       if(etime != null) values.put("end_time", etime);
       if(memo != null) values.put("memo", memo);
       if(mi != null) values.put("mi", mi);
       if(stime != null) values.put("begin_time", stime);
       values.put("lineType", lineType);
       if(desc != null) values.put("[desc]", desc);
       sql.update(trace_main, values, "id=?", new String[]{id+""});
    }
    
   /**
    * Stores one point under line mid, then writes the new row id and mid back into the passed
    * item, so that object can later be passed to updatePoint or deletePoint.
    */
   public int insertPoint(int mid, MyOverlayItem item) {
	   if(!isopen) {
		   isopen = true;
		   sql = getWritableDatabase();
	   }
	   ContentValues values = new ContentValues();
	   values.put("mid", mid);
	   values.put("time", item.time);
	   values.put("lat", item.lat);
	   values.put("lon", item.lon);
	   values.put("alt", item.alt);
	   values.put("speed", item.speed);
	   values.put("content", item.content);
	   values.put("ptype", item.pType);
	   values.put("photoPath", item.photoPath);
	   values.put("[desc]", item.desc);
	   values.put("markerStyle", item.markerStyle);
	      
	   sql.insert(trace_item, null, values);

	   String q = "select LAST_INSERT_ROWID() ";
	   Cursor c = sql.rawQuery(q,null);
	   c.moveToFirst();
	   int id = c.getInt(0);
	   c.close();
      
	   item.id = id;
	   item.mid = mid;
	   return id;
   }
   
   /**
    * Same insert as insertPoint but without the rowid query, so item.id and item.mid keep whatever
    * values they had.
    */
   public void insertPointNoId(int mid, MyOverlayItem item) {
	   if(!isopen) {
		   isopen = true;
		   sql = getWritableDatabase();
	   }
	   ContentValues values = new ContentValues();
	   values.put("mid", mid);
	   values.put("time", item.time);
	   values.put("lat", item.lat);
	   values.put("lon", item.lon);
	   values.put("alt", item.alt);
	   values.put("speed", item.speed);
	   values.put("content", item.content);
	   values.put("ptype", item.pType);
	   values.put("photoPath", item.photoPath);
	   values.put("[desc]", item.desc);
	   values.put("markerStyle", item.markerStyle);
	      
	   sql.insert(trace_item, null, values);
   }
   
   /**
    * Rewrites only content, photoPath, markerStyle, ptype and desc; time, coordinates, speed and
    * mid stay as stored. The row is chosen by item.id, which insertPoint fills in.
    */
   public void updatePoint(MyOverlayItem item) {
		if(!isopen) {
			isopen = true;
			sql = getWritableDatabase();
		}
		ContentValues values = new ContentValues();
		values.put("content", item.content);
		values.put("photoPath", item.photoPath);
		values.put("markerStyle", item.markerStyle);
		values.put("ptype", item.pType);
		values.put("[desc]", item.desc);
	     
		sql.update(trace_item, values, "id=?", new String[]{item.id+""});
	}
   
   public TraceMain getMainById(int id) {
	   TraceMain line = new TraceMain();
	   if(!isopen) {
		   isopen = true;
		   sql = getWritableDatabase();
	   }
	   
	   String[] cols = new String[]{"id", "begin_time", "end_time", "mi", "memo", "lineType", "[desc]"};
       // id is the primary key, so the cursor holds at most one row. When no line matches, the
       // blank TraceMain created above is returned with default fields instead of null.
       Cursor c = sql.query(trace_main, cols, "id="+id, null, null, null, null);
       if(c.moveToLast()) {
    	   line.id = c.getInt(0);
    	   line.beginTime = c.getString(1);
    	   line.endTime = c.getString(2);
    	   line.mi = c.getString(3);
    	   line.memo = c.getString(4);
    	   line.lineType = c.getInt(5);
    	   line.desc = c.getString(6);
       }
       c.close();
       return line;
   }

   public List<TraceMain> getMainAll() {
	   List<TraceMain> lines = new ArrayList<TraceMain>();
	   if(!isopen) {
		   isopen = true;
		   sql = getWritableDatabase();
	   }
	   
	   String[] cols = new String[]{"id", "begin_time", "end_time", "mi", "memo", "lineType", "[desc]"};
       // Lines come newest first because autoincrement ids only grow.
       Cursor c = sql.query(trace_main, cols, null, null, null, null, "id desc"); // order by
       while(c.moveToNext()) {
    	   TraceMain line = new TraceMain();
    	   line.id = c.getInt(0);
    	   line.beginTime = c.getString(1);
    	   line.endTime = c.getString(2);
    	   line.mi = c.getString(3);
    	   line.memo = c.getString(4);
    	   line.lineType = c.getInt(5);
    	   line.desc = c.getString(6);
    	   lines.add(line);
       }
       c.close();
       return lines;
   }
   
   public List<MyOverlayItem> getPointByMainId(int mid) {
	   List<MyOverlayItem> items = new ArrayList<MyOverlayItem>();
	   if(!isopen) {
		   isopen = true;
		   sql = getWritableDatabase();
	   }
	   
	   double lat, lon, alt;
	   String[] cols = new String[]{"id", "mid", "time", "lat", "lon", "alt", "content", "ptype", "photoPath", "markerStyle", "speed", "desc"};
       // Points come in insertion order (id ascending).
       Cursor c = sql.query(trace_item, cols, "mid="+mid, null, null, null, "id asc");
       while(c.moveToNext()) {
	       	try {
	       		lat = Double.parseDouble(c.getString(3));
	       		lon = Double.parseDouble(c.getString(4));
	       		alt = Double.parseDouble(c.getString(5));
	       		// Rows whose lat, lon or alt text does not parse, or whose lat or lon is exactly
	       		// 0, are skipped, so the list can be shorter than the row count; for example, lat
	       		// "0" with lon "116.3", or alt "abc", drops the point.
	       		if(lat == 0 || lon == 0) continue;
	       	}catch (Exception e) {
	       		Log.d(logTag, "Double.parseDouble error.");
	       		continue;
	       	}
	       	MyOverlayItem item = new MyOverlayItem(new LatLng(lat,lon), "");
	       	item.id = c.getInt(0);
	       	item.mid = c.getInt(1);
	       	item.time = c.getString(2);
	       	item.lat = lat;
	       	item.lon = lon;
	       	item.alt = alt;
	       	item.content = c.getString(6);
	       	item.pType = c.getString(7);
	       	item.photoPath = c.getString(8);
	       	item.markerStyle = c.getInt(9);
	       	item.speed = c.getDouble(10);
	       	item.desc = c.getString(11);
	       	
	       	items.add(item);
       }
       c.close();
       
       return items;
   }
   
   public List<MyOverlayItem> getPointByType(int mid, String ptype) {
	   List<MyOverlayItem> items = new ArrayList<MyOverlayItem>();
	   if(!isopen) {
		   isopen = true;
		   sql = getWritableDatabase();
	   }
	   
	   double lat, lon, alt;
	   String[] cols = new String[]{"id", "mid", "time", "lat", "lon", "alt", "content", "ptype", "photoPath", "markerStyle", "speed", "desc"};
       // ptype is bound as an argument while mid is concatenated into the clause; String.valueOf
       // turns a null ptype into the text "null".
       Cursor c = sql.query(trace_item, cols, "mid="+mid+" and ptype=?", new String[]{String.valueOf(ptype)}, null, null, "id asc");
       while(c.moveToNext()) {
	       	try {
	       		lat = Double.parseDouble(c.getString(3));
	       		lon = Double.parseDouble(c.getString(4));
	       		alt = Double.parseDouble(c.getString(5));
	       		if(lat == 0 || lon == 0) continue;
	       	}catch (Exception e) {
	       		Log.d(logTag, "Double.parseDouble error.");
	       		continue;
	       	}
	       	MyOverlayItem item = new MyOverlayItem(new LatLng(lat,lon), "");
	       	item.id = c.getInt(0);
	       	item.mid = c.getInt(1);
	       	item.time = c.getString(2);
	       	item.lat = lat;
	       	item.lon = lon;
	       	item.alt = alt;
	       	item.content = c.getString(6);
	       	item.pType = c.getString(7);
	       	item.photoPath = c.getString(8);
	       	item.markerStyle = c.getInt(9);
	       	item.speed = c.getDouble(10);
	       	item.desc = c.getString(11);
	       	
	       	items.add(item);
       }
       c.close();
       
       return items;
   }
   
   public Cursor getPointCurByMainId(int mid) {
	   if(!isopen) {
		   isopen = true;
		   sql = getWritableDatabase();
	   }

	   String[] cols = new String[]{"id", "mid", "time", "lat", "lon", "alt", "content", "ptype", "photoPath", "markerStyle", "speed", "desc"};
       // Returns the cursor unfiltered, including zero and unparsable coordinates, with the same
       // column order as the list readers; the caller must close it.
       Cursor c = sql.query(trace_item, cols, "mid="+mid, null, null, null, "id asc");
      
       return c;
   }
   
   public List<MyOverlayItem> getPointByMainId(int mid, int id) {
	   List<MyOverlayItem> items = new ArrayList<MyOverlayItem>();
	   if(!isopen) {
		   isopen = true;
		   sql = getWritableDatabase();
	   }
	   
	   double lat, lon, alt;
	   String[] cols = new String[]{"id", "mid", "time", "lat", "lon", "alt", "content", "ptype", "photoPath", "markerStyle", "speed", "desc"};
       Cursor c = sql.query(trace_item, cols, "mid="+mid+" and id <= "+id, null, null, null, "id asc");
       while(c.moveToNext()) {
	       	try {
	       		lat = Double.parseDouble(c.getString(3));
	       		lon = Double.parseDouble(c.getString(4));
	       		alt = Double.parseDouble(c.getString(5));
	       		if(lat == 0 || lon == 0) continue;
	       	}catch (Exception e) {
	       		Log.d(logTag, "Double.parseDouble error.");
	       		continue;
	       	}
	       	MyOverlayItem item = new MyOverlayItem(new LatLng(lat,lon), "");
	       	item.id = c.getInt(0);
	       	item.mid = c.getInt(1);
	       	item.time = c.getString(2);
	       	item.lat = lat;
	       	item.lon = lon;
	       	item.alt = alt;
	       	item.content = c.getString(6);
	       	item.pType = c.getString(7);
	       	item.photoPath = c.getString(8);
	       	item.markerStyle = c.getInt(9);
	       	item.speed = c.getDouble(10);
	       	item.desc = c.getString(11);
	       	
	       	items.add(item);
       }
       c.close();
       
       return items;
   }
   
   public void deleteMain(int id) {
	   if(!isopen) {
		   isopen = true;
		   sql = getWritableDatabase();
	   }
       // Removes the line row and then all its points in two separate statements. Wrap the call in
       // beginTransaction and endTransaction if both must succeed or fail together.
       String s = "delete from " + trace_main + " where id=" + id;
       sql.execSQL(s);

       String s2 = "delete from " + trace_item + " where mid=" + id;
       sql.execSQL(s2);
   }
   
   public void deletePoint(int id) {
	   if(!isopen) {
		   isopen = true;
		   sql = getWritableDatabase();
	   }
       // Removes one point by its id; the owning line row and the other points are left as they
       // are.
       String s = "delete from " + trace_item + " where id=" + id;
       sql.execSQL(s);
   }
   
   public void exeSql(String ssql) {
	   if(!isopen) {
		   isopen = true;
		   sql = getWritableDatabase();
	   }
	   // Runs the given text as-is on the shared connection; execSQL takes one statement and
	   // returns no rows.
	   sql.execSQL(ssql);
   }
   
   @Override
   public void close() {
	   if(isopen) {
		   sql.close();  
		   isopen = false;
	   }
   }
}
