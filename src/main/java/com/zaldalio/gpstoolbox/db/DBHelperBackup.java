/*
 * Stores saved places in the SQLite file twhere.db at schema version 12, using table t_site for
 * places and t_site_category for their categories. Every data method opens one writable connection
 * on first use, keeps it in sql, and guards it with isopen. The same connection is reused until
 * close clears the flag, after which the next call reopens it. Site rows are copied into Site
 * objects or map items by reading cursor columns in a fixed order. Categories are returned as maps
 * or SiteCategory objects. onUpgrade brings older databases up to the current columns step by
 * step.
 */
package com.zaldalio.gpstoolbox.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.utils.Site;
import com.zaldalio.gpstoolbox.utils.SiteCategory;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DBHelperBackup extends SQLiteOpenHelper {
	private static final String TAG = "DBHelper";		  
	/**
	 * Kept only so getDatabasePath can resolve the database file.
	 */
	private Context ctx;
	/**
	 * Shared connection used by every method below; it stays null until the first method that
	 * checks isopen opens it.
	 */
	private SQLiteDatabase sql = null;	
	/**
	 * True while sql holds a connection opened by this class; close sets it back to false.
	 */
	private boolean isopen=false;//数据库是否打开
	
	public DBHelperBackup(Context context) {   
	        // Raising this version makes SQLiteOpenHelper call onUpgrade with the stored older
	        // version.
	        super(context, "twhere.db", null, 12);	
	        ctx=context;
    }
	
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		//创建表
		String CREATE_SITE_TABLE_NAME = "create table IF NOT EXISTS t_site(id integer primary key autoincrement,name varchar(100) not null,location varchar(100) not null,memo varchar(200) not null,saveTime varchar(20) not null,markerStyle integer DEFAULT (0),category integer DEFAULT (0),isFav integer DEFAULT (0),desc varchar(300),desc2 varchar(300),desc3 varchar(300),satelliteCount varchar(20),accuracy varchar(20));CREATE  INDEX MAIN.[index_category] On [t_site] ([category] ASC);";
		// New installs get every column here directly, so none of the onUpgrade steps run for
		// them.
		db.execSQL(CREATE_SITE_TABLE_NAME);
		
		String CREATE_SITE_CATEGORY_TABLE_NAME = "create table IF NOT EXISTS t_site_category(id integer primary key autoincrement,name varchar(100) not null,memo varchar(200));";
		db.execSQL(CREATE_SITE_CATEGORY_TABLE_NAME);
		
		// Sets the locale SQLite uses for localized text collation in this database.
		db.setLocale(Locale.CHINESE);
	}
	
	public File getDatabasePath(){
		return ctx.getDatabasePath("twhere.db");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		//更新表字段
		Log.d(TAG,"oldVersion="+oldVersion+", newVersion="+newVersion);
		// Each step runs only when the stored version is below its threshold. For example,
		// oldVersion 9 runs only the <10 and <12 steps. Each step has its own try, so a failing
		// step is logged and later steps still run.
		if(oldVersion<5){
		    try{
		    	db.execSQL("alter table t_site add markerStyle integer DEFAULT (0);");
		    }catch(Exception ex){
		    	Log.e(TAG,"onUpgrade error.oldVersion="+oldVersion,ex);
		    }
		}
		if(oldVersion<8){
			// These statements run in order inside one try, so if one throws, the rest of this
			// step is skipped.
			try{
				db.execSQL("alter table t_site add category integer DEFAULT (0);");
				db.execSQL("alter table t_site add [desc] varchar(300);");
				db.execSQL("CREATE INDEX MAIN.[index_category] On [t_site] ([category] ASC);");
				String CREATE_SITE_CATEGORY_TABLE_NAME = "create table IF NOT EXISTS t_site_category(id integer primary key autoincrement,name varchar(100) not null,memo varchar(200));";
				db.execSQL(CREATE_SITE_CATEGORY_TABLE_NAME);
				Log.d(TAG,"add category,desc,CREATE INDEX MAIN.[index_category],CREATE_SITE_CATEGORY_TABLE_NAME OK");
			}catch(Exception ex){
		    	Log.e(TAG,"onUpgrade error.oldVersion="+oldVersion,ex);
		    }
		}
		if(oldVersion<10){
			dbupFav(db);
		}
		
		if(oldVersion<12){
			try{
				db.execSQL("alter table t_site add desc2 varchar(300);");
				db.execSQL("alter table t_site add desc3 varchar(300);");
				db.execSQL("alter table t_site add satelliteCount varchar(20);");
				db.execSQL("alter table t_site add accuracy varchar(20);");
			}catch(Exception ex){
				Log.e(TAG,"onUpgrade error.oldVersion="+oldVersion,ex);
			}
		}
	}
	
	/**
	 * Adds the isFav column with default 0. It is shared by the upgrade path and by the recovery
	 * in querySiteByCategoryId. Errors, such as the column already existing, are logged and not
	 * thrown.
	 */
	private void dbupFav(SQLiteDatabase db){
		try{
			db.execSQL("alter table t_site add isFav integer DEFAULT (0);");
			Log.d(TAG,"add isFav OK");
		}catch(Exception ex){
	    	Log.e(TAG,"onUpgrade error.",ex);
	    }
	}
	
	/**
	 * Opens the shared connection if needed and starts a transaction on it. The caller works
	 * through the returned database and pairs this with setTransactionSuccessful and
	 * endTransaction.
	 */
	public SQLiteDatabase beginTransaction(){
		if(!isopen){
			isopen=true;
			sql=this.getWritableDatabase();
		}
		sql.beginTransaction();
		return this.sql;
	}
	
	/**
	 * Uses sql without the open check, so it assumes an earlier call such as beginTransaction has
	 * already opened the connection.
	 */
	public void setTransactionSuccessful(){
		sql.setTransactionSuccessful();
	}
	
	public void endTransaction(){
		// Following SQLiteDatabase rules, this commits if the transaction was marked successful
		// and rolls back otherwise.
		sql.endTransaction();
	}	
	
	/**
	 * 插入
	 * @param site
	 */
	public int save(Site site){
		// Returns the new row id and also stores it in site. It returns 0 if the insert reports -1
		// or anything throws. isFav is not written, so it takes the column default of 0.
		try{
			if(!isopen){
				isopen=true;
				sql=this.getWritableDatabase();
			}
			
			ContentValues values = new ContentValues();
			values.put("name", site.getName());
			values.put("location", site.getLocation());
			values.put("memo", site.getMemo());
			values.put("saveTime", site.getSaveTime());
			values.put("markerStyle", site.getMarkerStyle());
			values.put("category", site.getCategory());
			values.put("desc", site.getDesc());
			values.put("desc2", site.getDesc2());
			values.put("desc3", site.getDesc3());
			values.put("satelliteCount", site.getSatelliteCount());
			values.put("accuracy", site.getAccuracy());
			if(sql.insert("t_site", null, values)==-1){
				Log.e(TAG,"保存数据出错.");
				return 0;
			}
			// LAST_INSERT_ROWID is tracked per connection, so it yields the id of the insert just
			// made on sql.
			Cursor cursor=sql.rawQuery("select LAST_INSERT_ROWID() ",null);  
			cursor.moveToFirst();
			int id=cursor.getInt(0);
			cursor.close();
			site.setId(id);
			return id;
		}catch(Exception ex){
			Log.e(TAG,"保存数据出错.");
			return 0;
		}
	}
	
		
	/**
	 * 更新
	 * @param site
	 */
	public void update(Site site){
		// Matches the row by id and writes the same columns as save. isFav is left out, so the
		// favourite flag is kept; only updateFav changes it. Exceptions are logged and swallowed.
		try{
			if(!isopen){
				isopen=true;
				sql=this.getWritableDatabase();
			}
			
			ContentValues values = new ContentValues();
			values.put("name", site.getName());
			values.put("location", site.getLocation());
			values.put("memo", site.getMemo());
			values.put("saveTime", site.getSaveTime());
			values.put("markerStyle", site.getMarkerStyle());
			values.put("category", site.getCategory());
			values.put("desc", site.getDesc());
			values.put("desc2", site.getDesc2());
			values.put("desc3", site.getDesc3());
			values.put("satelliteCount", site.getSatelliteCount());
			values.put("accuracy", site.getAccuracy());
			sql.update("t_site", values, "id=?",new String[]{""+site.getId()});
		}catch(Exception ex){
			Log.e(TAG,"保存数据出错.");
		}
	}
	
	
	/**
	 * 更新位置信息
	 * @param loc
	 * @param id
	 */
	public void updateLoc(String loc,int id){
		// Changes only the location column, with no exception handling, so errors reach the
		// caller.
		if(!isopen){
			isopen=true;
			sql=this.getWritableDatabase();
		}
		ContentValues values = new ContentValues();
		values.put("location", loc);
		sql.update("t_site", values, "id=?",new String[]{""+id});
	}
	
	/**
	 * 查询地点
	 * @param name
	 * @return
	 */
	public List<Site> getSite(String name){
		// Runs two queries into one list. The first matches name, desc, desc2 or desc3, and the
		// second matches location. The second query's rows are appended after the first's without
		// merging, so a row matching in both appears twice.
		List<Site> list=new ArrayList<Site>();
		if(!isopen){
			isopen=true;
			sql=this.getWritableDatabase();
		}
		String columns[]={"id","name","location","memo","saveTime","markerStyle","category","desc","isFav","desc2","desc3","satelliteCount","accuracy"};
		// For example, name "park" becomes "%park%". Any % or _ inside name also acts as a LIKE
		// wildcard.
		String like="%"+name+"%";
		Cursor cursor=sql.query("t_site", columns, "name like ? or desc like ? "
				+" or desc2 like ? "
				+" or desc3 like ?"
				, new String[]{like,like,like,like}, null, null, null);
		while(cursor.moveToNext()){
			Site site=new Site();
			// The cursor indexes follow the order of the columns array, so any change to the array
			// must be mirrored here.
			site.setId(cursor.getInt(0));
			site.setName(cursor.getString(1));
			site.setLocation(cursor.getString(2));
			site.setMemo(cursor.getString(3));
			site.setSaveTime(cursor.getString(4));
			site.setMarkerStyle(cursor.getInt(5));
			site.setCategory(cursor.getInt(6));
			site.setDesc(cursor.getString(7));
			site.setIsFav(cursor.getInt(8));
			site.setDesc2(cursor.getString(9));
			site.setDesc3(cursor.getString(10));
			site.setSatelliteCount(cursor.getString(11));
			site.setAccuracy(cursor.getString(12));
			list.add(site);
		}
		cursor.close();
		
		cursor=sql.query("t_site", columns
				, "location like ?"
				, new String[]{like}, null, null, null);
		while(cursor.moveToNext()){
			Site site=new Site();
			site.setId(cursor.getInt(0));
			site.setName(cursor.getString(1));
			site.setLocation(cursor.getString(2));
			site.setMemo(cursor.getString(3));
			site.setSaveTime(cursor.getString(4));
			site.setMarkerStyle(cursor.getInt(5));
			site.setCategory(cursor.getInt(6));
			site.setDesc(cursor.getString(7));
			site.setIsFav(cursor.getInt(8));
			site.setDesc2(cursor.getString(9));
			site.setDesc3(cursor.getString(10));
			site.setSatelliteCount(cursor.getString(11));
			site.setAccuracy(cursor.getString(12));
			list.add(site);
		}
		cursor.close();
		return list;
	}
	

	/**
	 * 查询单条地点数据by id
	 * @param id
	 * @return
	 */
	public Site getSiteById(int id){
		// When no row matches, a new empty Site is returned rather than null.
		Site site=new Site();
		if(!isopen){
			isopen=true;
			sql=this.getWritableDatabase();
		}
		String columns[]={"id","name","location","memo","saveTime","markerStyle","category","desc","isFav","desc2","desc3","satelliteCount","accuracy"};
		Cursor cursor=sql.query("t_site", columns, "id=\""+id+"\"", null, null, null, null);
		if(cursor.moveToLast()){
			site.setId(cursor.getInt(0));
			site.setName(cursor.getString(1));
			site.setLocation(cursor.getString(2));
			site.setMemo(cursor.getString(3));
			site.setSaveTime(cursor.getString(4));
			site.setMarkerStyle(cursor.getInt(5));
			site.setCategory(cursor.getInt(6));
			site.setDesc(cursor.getString(7));
			site.setIsFav(cursor.getInt(8));
			site.setDesc2(cursor.getString(9));
			site.setDesc3(cursor.getString(10));
			site.setSatelliteCount(cursor.getString(11));
			site.setAccuracy(cursor.getString(12));
		}
		cursor.close();
		return site;
	}
	
	/**
	 * 查询全部
	 * @return
	 */
	public List<Site> queryAll(){
		// getReadableDatabase is called here only to log the stored schema version.
		Log.d(TAG,"dbVersion="+this.getReadableDatabase().getVersion());
		List<Site> list=new ArrayList<Site>();
		if(!isopen){
			isopen=true;
			sql=this.getWritableDatabase();
		}
		String columns[]={"id","name","location","memo","saveTime","markerStyle","category","desc","isFav","desc2","desc3","satelliteCount","accuracy"};
		// Newest rows come first because they are ordered by descending id.
		Cursor cursor=sql.query("t_site", columns, null, null, null, null, "id desc");
		while(cursor.moveToNext()){
			Site site=new Site();
			site.setId(cursor.getInt(0));
			site.setName(cursor.getString(1));
			site.setLocation(cursor.getString(2));
			site.setMemo(cursor.getString(3));
			site.setSaveTime(cursor.getString(4));
			site.setMarkerStyle(cursor.getInt(5));
			site.setCategory(cursor.getInt(6));
			site.setDesc(cursor.getString(7));
			site.setIsFav(cursor.getInt(8));
			site.setDesc2(cursor.getString(9));
			site.setDesc3(cursor.getString(10));
			site.setSatelliteCount(cursor.getString(11));
			site.setAccuracy(cursor.getString(12));
			list.add(site);
		}
		cursor.close();
		return list;
	}
	
	/**
	 * 根据类别id查询
	 * @param categoryId
	 * @return
	 */
	public List<Site> querySiteByCategoryId(int categoryId,int isFav,String orderBy){
		Log.d(TAG,"dbVersion="+this.getReadableDatabase().getVersion());
		List<Site> list=new ArrayList<Site>();
		if(!isopen){
			isopen=true;
			sql=this.getWritableDatabase();
		}
		String columns[]={"id","name","location","memo","saveTime","markerStyle","category","desc","isFav","desc2","desc3","satelliteCount","accuracy"};
		// An isFav of 2 means no favourite filter. For example, categoryId 3 with isFav 1 gives
		// "category=3 and isFav=1", while isFav 2 gives just "category=3".
		String where="category="+categoryId;
		if(isFav!=2)
		    where+=" and isFav="+isFav;
		
		try {
			// A null or empty orderBy falls back to "id asc". Any other value is passed as the
			// ORDER BY clause as it is.
			if(orderBy==null||orderBy.equals(""))orderBy="id asc";
			Cursor cursor=sql.query("t_site", columns, where, null, null, null, orderBy);
			while(cursor.moveToNext()){
				Site site=new Site();
				site.setId(cursor.getInt(0));
				site.setName(cursor.getString(1));
				site.setLocation(cursor.getString(2));
				site.setMemo(cursor.getString(3));
				site.setSaveTime(cursor.getString(4));
				site.setMarkerStyle(cursor.getInt(5));
				site.setCategory(cursor.getInt(6));
				site.setDesc(cursor.getString(7));
				site.setIsFav(cursor.getInt(8));
				site.setDesc2(cursor.getString(9));
				site.setDesc3(cursor.getString(10));
				site.setSatelliteCount(cursor.getString(11));
				site.setAccuracy(cursor.getString(12));
				list.add(site);
			}
			cursor.close();
		} catch (SQLiteException e) {
			Log.e(TAG,"数据异常.",e);
			dbupFav(sql);
		}
		return list;
	}
	
	
	/**
	 * 查询MyOverlayItem全部
	 * @return
	 */
	public List<MyOverlayItem> queryMyOverlayItemAll(){
		// Maps name to content and memo to photoPath, and sets pType to the fixed value "p". Rows
		// are ordered by the saveTime text, ascending.
		List<MyOverlayItem> list=new ArrayList<MyOverlayItem>();
		if(!isopen){
			isopen=true;
			sql=this.getWritableDatabase();
		}
		String columns[]={"id","name","location","memo","saveTime","markerStyle","isFav"};
		Cursor cursor=sql.query("t_site", columns, null, null, null, null, "saveTime asc");
		while(cursor.moveToNext()){
			MyOverlayItem site=new MyOverlayItem();
			site.id=cursor.getInt(0);
			site.content=cursor.getString(1);
			// Location text is "lat,lon" or "lat,lon,alt", possibly wrapped in quotes, which are
			// stripped before splitting. For example, "30.5,114.2,12" gives lat 30.5, lon 114.2
			// and alt 12, while "30.5,114.2" leaves alt at 0.
			String loc=cursor.getString(2).replace("\"","");
			String loca[]= loc.split(",");
			double lat_=0,lon_=0,alt_=0;
			try{
				lat_=Double.parseDouble(loca[0]);
				lon_=Double.parseDouble(loca[1]);
				if(loca.length>2)alt_=Double.parseDouble(loca[2]);
			}catch(Exception ex){
				Log.d(TAG,"解析经纬度异常.",ex);
			}
			site.alt=alt_;
			site.lat=lat_;
			site.lon=lon_;
			
			site.photoPath=cursor.getString(3);
			site.pType="p";
			site.time=cursor.getString(4);
			site.markerStyle=cursor.getInt(5);
			site.isFav=cursor.getInt(6);
			list.add(site);
		}
		cursor.close();
		return list;
	}
	
	public MyOverlayItem queryMyOverlayItemById(int id){
		if(!isopen){
			isopen=true;
			sql=this.getWritableDatabase();
		}
		String columns[]={"id","name","location","memo","saveTime","markerStyle","isFav"};
		Cursor cursor=sql.query("t_site", columns, "id="+id, null, null, null, "saveTime asc");
		// When no row matches, an empty item is returned rather than null.
		MyOverlayItem site=new MyOverlayItem();
		if(cursor.moveToNext()){
			site.id=cursor.getInt(0);
			site.content=cursor.getString(1);
			String loc=cursor.getString(2).replace("\"","");
			String loca[]= loc.split(",");
			double lat_=0,lon_=0,alt_=0;
			try{
				lat_=Double.parseDouble(loca[0]);
				lon_=Double.parseDouble(loca[1]);
				if(loca.length>2)alt_=Double.parseDouble(loca[2]);
			}catch(Exception ex){
				Log.d(TAG,"解析经纬度异常.",ex);
			}
			site.alt=alt_;
			site.lat=lat_;
			site.lon=lon_;
			
			site.photoPath=cursor.getString(3);
			site.pType="p";
			site.time=cursor.getString(4);
			site.markerStyle=cursor.getInt(5);
			site.isFav=cursor.getInt(6);
		}
		cursor.close();
		return site;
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
		String sqlstr="delete from t_site where id="+id;
		sql.execSQL(sqlstr);	
	}
		
	/**
	 * remove by categoryId
	 * @param id
	 */
	public void deleteByCategoryId(int id) {
		if(!isopen){
			isopen=true;
			sql=this.getWritableDatabase();
		}
		// Deletes the sites in that category but leaves the category row itself.
		String sqlstr="delete from t_site where category="+id;
		sql.execSQL(sqlstr);
	}
	

	/**
	 * 删除全部
	 */
	public void deleteAll(){
		if(!isopen){
			isopen=true;
			sql=this.getWritableDatabase();
		}
		// Empties t_site only; categories are kept.
		sql.execSQL("delete from t_site");
	}
	
	/**
	 * 添加地点类别
	 * @param name
	 * @return
	 */
	public int addCategory(String name){
		// Returns the id of the new category row, or -1 if anything throws.
		try{
			if(!isopen){
				isopen=true;
				sql=this.getWritableDatabase();
			}
			
			ContentValues values = new ContentValues();
			values.put("name", name);
			sql.insert("t_site_category", null, values);
			Cursor cursor=sql.rawQuery("select LAST_INSERT_ROWID() ",null);  
			cursor.moveToFirst();
			int id=cursor.getInt(0);
			cursor.close();
			return id;
		}catch(Exception ex){
			Log.e(TAG,"保存数据出错.");
			return -1;
		}
	}
	
	/**
	 * Inserts the category with the caller's chosen id instead of an autoincrement one, then
	 * returns LAST_INSERT_ROWID.
	 */
	public int addCategory(String name,int id){
		try{
			if(!isopen){
				isopen=true;
				sql=this.getWritableDatabase();
			}
			
			ContentValues values = new ContentValues();
			values.put("id", id);
			values.put("name", name);
			sql.insert("t_site_category", null, values);
			Cursor cursor=sql.rawQuery("select LAST_INSERT_ROWID() ",null);  
			cursor.moveToFirst();
			int newId=cursor.getInt(0);
			cursor.close();
			return newId;
		}catch(Exception ex){
			Log.e(TAG,"保存数据出错.");
			return -1;
		}
	}
	
	public void deleteCategory(int categoryId){
		if(!isopen){
			isopen=true;
			sql=this.getWritableDatabase();
		}
		
		//修改category
		ContentValues values = new ContentValues();
		// Sites are moved to category 0 before the category row is deleted, so no site is left
		// pointing at the removed id.
		values.put("category", 0);
		sql.update("t_site", values, "category=?",new String[]{""+categoryId});
		//删除 
		String sqlstr="delete from t_site_category where id="+categoryId;
		sql.execSQL(sqlstr);	
	}
	
	public void updateCategory(String name,int id){
		if(!isopen){
			isopen=true;
			sql=this.getWritableDatabase();
		}
		ContentValues values = new ContentValues();
		values.put("name", name);
		sql.update("t_site_category", values, "id=?",new String[]{""+id});
	}
	

	public void updateFav(int id,int isFav){
		if(!isopen){
			isopen=true;
			sql=this.getWritableDatabase();
		}
		ContentValues values = new ContentValues();
		// Writes only the isFav column; update leaves this column untouched.
		values.put("isFav", isFav);
		sql.update("t_site", values, "id=?",new String[]{""+id});
	}
	
	
	public List<Map<String, Object>> queryCategoryAll(){
		List<Map<String, Object>> list=new ArrayList<Map<String, Object>>();
		if(!isopen){
			isopen=true;
			sql=this.getWritableDatabase();
		}
		String columns[]={"id","name","memo"};
		// Each map holds keys id, name and memo, with the newest category first.
		Cursor cursor=sql.query("t_site_category", columns, null, null, null, null, "id desc");
		while(cursor.moveToNext()){
			Map<String, Object> map=new HashMap<String, Object>();
			map.put("id", cursor.getInt(0));
			map.put("name", cursor.getString(1));
			map.put("memo", cursor.getString(2));
			list.add(map);
		}
		cursor.close();
		return list;
	}
	
	
	public List<SiteCategory> queryCategoryAllObj(){
		List<SiteCategory> list=new ArrayList<SiteCategory>();
		if(!isopen){
			isopen=true;
			sql=this.getWritableDatabase();
		}
		String columns[]={"id","name","memo"};
		// Returns the same rows as queryCategoryAll, but as SiteCategory objects.
		Cursor cursor=sql.query("t_site_category", columns, null, null, null, null, "id desc");
		while(cursor.moveToNext()){
			SiteCategory siteCategory=new SiteCategory();
			siteCategory.setId(cursor.getInt(0));
			siteCategory.setName(cursor.getString(1));
			siteCategory.setMemo(cursor.getString(2));
			list.add(siteCategory);
		}
		cursor.close();
		return list;
	}
	
	
	/**
	 * close connection
	 */
	@Override
	public void close(){
		// Closes only a connection opened by these methods. Clearing isopen makes the next call
		// reopen through getWritableDatabase.
		if(isopen){
			sql.close();
			isopen=false;
		}
	}	
	
}
