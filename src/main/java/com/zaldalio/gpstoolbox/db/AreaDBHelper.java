/*
 * Keeps a Context and forwards each area operation to the object returned by
 * AreaDatabase.getInstance(ctx), fetching it again on every call, so it holds no database state of
 * its own. Insert results are narrowed to int. The transaction methods and close have empty
 * bodies, so callers that use a begin, commit, end sequence get no effect from them.
 */
package com.zaldalio.gpstoolbox.db;

import android.content.Context;

import com.zaldalio.gpstoolbox.db_new.AreaDatabase;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.map.TraceMain;

import java.io.File;
import java.util.List;

public class AreaDBHelper {
	private static final String logTag = "TraceDBHelper";
	private Context ctx;
	public AreaDBHelper(Context ctx){
		this.ctx = ctx;
	}

	/**
	 * Only resolves the path of area.db from the Context; it does not open or create the file.
	 */
	public File getDatabasePath() {
		return ctx.getDatabasePath("area.db");
	}

	/**
	 * No-op. Together with setTransactionSuccessful and endTransaction, it does not group the
	 * calls made between them.
	 */
	public void beginTransaction() {}

	public void setTransactionSuccessful() {}

	public void endTransaction() {}
	
	/**
	 * The (int) cast keeps the low 32 bits of the returned value, so an id above Integer.MAX_VALUE
	 * would wrap to a negative number.
	 */
	public int insertMain(String memo,String begin_time) {
		return (int) AreaDatabase.getInstance(ctx).insertMain(memo, begin_time);
	}
	
	public int insertMain(String memo,String begin_time,String end_time,String mi,String area) {
		return (int) AreaDatabase.getInstance(ctx).insertMain(memo, begin_time, end_time, mi ,area);
	}
	
	public void updateMain(int id,String begin_time,String end_time,String memo,String mi,
			String area) {
		AreaDatabase.getInstance(ctx).updateMain(id, begin_time, end_time, memo, mi, area);
	}
	
	public void updateMain(int id,String begin_time,String end_time,String memo,String mi,
			String area,String description) {
		AreaDatabase.getInstance(ctx).updateMain(id, begin_time, end_time, memo, mi, area, description);
	}
    
	public int insertPoint(int mid,MyOverlayItem item) {
		return (int) AreaDatabase.getInstance(ctx).insertPoint(mid, item);
	}
	
	public void updatePoint(MyOverlayItem item) {
		AreaDatabase.getInstance(ctx).updatePoint(item);
	}
	
	public TraceMain getMainById(int mid) {
		return AreaDatabase.getInstance(ctx).getMainById(mid);
	}
	
	public List<TraceMain> getMainAll() {
		return AreaDatabase.getInstance(ctx).getMainAll();
	}
	
	public List<MyOverlayItem> getPointByMainId(int mid) {
		return AreaDatabase.getInstance(ctx).getPointByMainId(mid);
	}

	public MyOverlayItem getCenterPointByMainId(int mid) {
		return AreaDatabase.getInstance(ctx).getCenterPointByMainId(mid);
	}

	public List<MyOverlayItem> getPointByMainId(int mid,int size) {
		return AreaDatabase.getInstance(ctx).getPointByMainId(mid,size);
	}
	
	/**
	 * Makes no delete call on AreaDatabase. It passes the id to changeHideArea with true, and this
	 * method does not touch the area's points.
	 */
	public void deleteMain(int mid) {
		AreaDatabase.getInstance(ctx).changeHideArea(mid,true);
	}
	
	public void deletePoint(int pid) {
		AreaDatabase.getInstance(ctx).deletePoint(pid);
	}

	public void close() {}
}
