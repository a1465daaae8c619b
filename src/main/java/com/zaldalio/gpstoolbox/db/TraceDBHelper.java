/*
 * Thin facade that forwards trace-line and point operations to the LineDatabase singleton, fetched
 * again with getInstance(ctx) on each call, and narrows the long ids it gets back to int. Lines
 * (TraceMain) are written with insertMain and updateMain. Points (MyOverlayItem) are tied to a
 * line by passing that line's id as mid. The transaction and close methods have empty bodies, so
 * callers that bracket work with them get no grouping or closing from this class.
 */
package com.zaldalio.gpstoolbox.db;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.map.TraceMain;

import java.io.File;
import java.util.List;

public class TraceDBHelper {
	/**
	 * Kept only to reach LineDatabase.getInstance and to resolve the database path; nothing else
	 * is cached here.
	 */
	private Context ctx = null;

    public TraceDBHelper(Context context) {
    	ctx = context;
    }
    
    /**
     * Resolves where trace.db lives through the Context without opening or creating the database.
     */
    public File getDatabasePath() {
    	return ctx.getDatabasePath("trace.db");
    }
    
    /**
     * The (int) cast keeps only the low 32 bits of the long row id, so an id above
     * Integer.MAX_VALUE would wrap to a negative number.
     */
    public int insertMain(String memo, String btime) {
		return (int)LineDatabase.getInstance(ctx).insertMain(memo, btime);
	}
    
    public int insertMain(String memo, String btime, String etime, String mi) {
		return (int)LineDatabase.getInstance(ctx).insertMain(memo, btime, etime, mi);
	}
    
    public void updateMain(int id, String stime, String etime, String memo, String mi, int lineType, String desc) {
    	LineDatabase.getInstance(ctx).updateMain(id, stime, etime, memo, mi, lineType, desc);
    }

    /**
     * Returns the new point's id narrowed to int, the same way insertMain does.
     */
    public int insertPoint(int mid, MyOverlayItem item) {
    	return (int)LineDatabase.getInstance(ctx).insertPoint(mid, item);
	}

    public void insertPointNoId(int mid, MyOverlayItem item) {
    	LineDatabase.getInstance(ctx).insertPointNoId(mid, item);
	}
    
	public void updatePoint(MyOverlayItem item) {
		Log.d("wgg", "TraceDbHelper#   updatePoint");
    	LineDatabase.getInstance(ctx).updatePoint(item);
    }

    /**
     * 根据id查询line
     */
    public TraceMain getMainById(int id) {
		Log.d("wgg", "TraceDbHelper#   getMainById");
    	return LineDatabase.getInstance(ctx).getMainById(id);
    }
    
    public List<TraceMain> getMainAll() {
		Log.d("wgg", "TraceDbHelper#   getMainAll");
    	return LineDatabase.getInstance(ctx).getMainAll();
    }
    
    public List<MyOverlayItem> getPointByMainId(int mid) {
    	List<MyOverlayItem> list = LineDatabase.getInstance(ctx).getPointByMainId(mid);
    	Log.d("wgg", "TraceDbHelper#   getPointByMainId:"+list.size());
    	return list;
    }
    
    public List<MyOverlayItem> getPointByType(int mid, String ptype) {
    	List<MyOverlayItem> list = LineDatabase.getInstance(ctx).getPointByType(mid, ptype);
    	Log.d("wgg", "TraceDbHelper#   getPointByType:"+list.size());
    	return list;
    }
    
    public Cursor getPointCurByMainId(int mid) {
    	return LineDatabase.getInstance(ctx).getPointCurByMainId(mid);
    }
    
    public List<MyOverlayItem> getPointByMainId(int mid, int id) {
		Log.d("wgg", "TraceDbHelper#   getPointByMainId");
    	return LineDatabase.getInstance(ctx).getPointByMainId(mid, id);
    }
    
    /**
     * Passes true to changeHideLine instead of issuing a delete here, so what happens to the
     * line's rows is decided inside LineDatabase.
     */
    public void deleteMain(int id) {
    	LineDatabase.getInstance(ctx).changeHideLine(id, true);
    }
    
    /**
     * Same pattern for one point: it calls changeHideLinePoint with true rather than removing the
     * row itself.
     */
    public void deletePoint(int id) {
    	LineDatabase.getInstance(ctx).changeHideLinePoint(id, true);
    }
    
    /**
     * Has no body, like endTransaction, setTransactionSuccessful and close below; it keeps the
     * call shape of TraceDBHelperBackup without touching the database.
     */
    public void beginTransaction() {
    }
    
    public void endTransaction() {
    }
    
    public void setTransactionSuccessful() {
    }
    
    public void close() {
    }
}
