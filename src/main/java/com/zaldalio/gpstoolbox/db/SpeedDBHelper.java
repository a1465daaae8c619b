/*
 * Keeps speed history records in speed.db, in table speed_history. Each record stores a site name,
 * time, location, current, maximum and average speed, and distance, all as text. Each method opens
 * one writable connection on first use, keeps it in sql guarded by isopen, and reuses it until
 * close. Records are written by save and read back as HisLocation objects, either by id or as the
 * full list.
 */
package com.zaldalio.gpstoolbox.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zaldalio.gpstoolbox.utils.HisLocation;

import java.util.ArrayList;
import java.util.List;

public class SpeedDBHelper extends SQLiteOpenHelper {
	private static final String TAG = "DBHelper";
	private static String tableName="speed_history";
	/**
	 * Every column except memo is not null, so save must supply each of them.
	 */
	private static final String sql_create_location_table = "create table IF NOT EXISTS "+tableName+"(id integer primary key autoincrement,"
			+"siteName varchar(200) not null,"
			+"time varchar(100) not null,"
			+"location varchar(100) not null,"
			+"speed varchar(100) not null,"
			+"speedMax varchar(100) not null,"
			+"speedAverage varchar(100) not null,"
			+"distance varchar(100) not null,"
			+"memo varchar(300)"
			+");";
	
	
	private SQLiteDatabase sql = null;
	private boolean isopen=false;//数据库是否打开
	
	public SpeedDBHelper(Context context) {   
	        // Version 2 with an empty onUpgrade means existing databases keep their table exactly
	        // as it was created.
	        super(context, "speed.db", null, 2);
	    }
	
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(sql_create_location_table);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
		
	/**
	 * 插入
	 * @param site
	 */
	public void save(HisLocation site){
		if(!isopen){
			isopen=true;
			sql=this.getWritableDatabase();
		}
			
		ContentValues values = new ContentValues();
		values.put("siteName", site.getSiteName());
		values.put("time", site.getTime());
		values.put("location", site.getLocation());
		values.put("speed", site.getSpeed());
		values.put("speedMax", site.getSpeedMax());
		values.put("speedAverage", site.getSpeedAverage());
		values.put("distance", site.getDistance());
		// memo is always stored empty; the read methods select it but never copy it into
		// HisLocation.
		values.put("memo", "");
		sql.insert(tableName, null, values);
	}
	
	/**
	 * 查询单条地点数据by id
	 * @param id
	 * @return
	 */
	public HisLocation getById(int id){
		// When no row matches, a new empty HisLocation is returned rather than null.
		HisLocation site=new HisLocation();
		if(!isopen){
			isopen=true;
			sql=this.getWritableDatabase();
		}
		String columns[]={"id","siteName","time","location","speed","speedMax","speedAverage","distance","memo"};
		Cursor cursor=sql.query(tableName, columns, "id="+id, null, null, null, null);
		if(cursor.moveToLast()){
			site.setId(cursor.getInt(0));
			site.setSiteName(cursor.getString(1));
			site.setTime(cursor.getString(2));
			site.setLocation(cursor.getString(3));
			site.setSpeed(cursor.getString(4));
			site.setSpeedMax(cursor.getString(5));
			site.setSpeedAverage(cursor.getString(6));
			site.setDistance(cursor.getString(7));
		}
		cursor.close();
		return site;
	}
	
	/**
	 * 查询全部
	 * @return
	 */
	public List<HisLocation> queryAll(){
		List<HisLocation> list=new ArrayList<HisLocation>();
		if(!isopen){
			isopen=true;
			sql=this.getWritableDatabase();
		}
		String columns[]={"id","siteName","time","location","speed","speedMax","speedAverage","distance","memo"};
		// Newest records come first because they are ordered by descending id.
		Cursor cursor=sql.query(tableName, columns, null, null, null, null, "id desc");
		while(cursor.moveToNext()){
			HisLocation site=new HisLocation();
			site.setId(cursor.getInt(0));
			site.setSiteName(cursor.getString(1));
			site.setTime(cursor.getString(2));
			site.setLocation(cursor.getString(3));
			site.setSpeed(cursor.getString(4));
			site.setSpeedMax(cursor.getString(5));
			site.setSpeedAverage(cursor.getString(6));
			site.setDistance(cursor.getString(7));
			list.add(site);
		}
		cursor.close();
		return list;
	}
	
	/**
	 * remove by id
	 * @param id
	 */
	public void delete(int id) {
		if(!isopen){
			isopen=true;
			sql=this.getWritableDatabase();
		}
		String sqlstr="delete from "+tableName+" where id="+id;
		sql.execSQL(sqlstr);	
	}
	
	/**
	 * close connection
	 */
	@Override
	public void close(){
		// Clearing isopen makes the next method call reopen the connection.
		if(isopen){
			sql.close();
			isopen=false;
		}
	}	
	
}
