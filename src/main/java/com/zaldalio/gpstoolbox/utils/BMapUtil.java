/*
 * Static helpers for map features: rendering a View to a bitmap, coordinate conversions delegated
 * to CoordinateUtils and GpsCorrect, launching external map apps with URI intents for navigation
 * or markers, checking whether a package is installed, averaging points, formatting an area by a
 * preference setting, and computing a bearing. The launch methods catch failures from
 * startActivity and show a dialog or toast instead of passing them on. No state is kept between
 * calls.
 */
package com.zaldalio.gpstoolbox.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.openmap.GpsCorrect;
import com.zaldalio.gpstoolbox.newest.utils.CoordinateUtils;
import com.zaldalio.gpstoolbox.newest.utils.GPSUtils;
import com.lib.commui.nova.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度地图工具
 *
 */
public class BMapUtil {
	
	/**
	 * Package names passed to setPackage so that each marker intent can reach only one app.
	 */
	public static final String BAIDUMAP_PACKAGENAME="com.baidu.BaiduMap";
	
	public static final String AUTONAVI_PACKAGENAME="com.autonavi.minimap";
	
	public static final String QQMAP_PACKAGENAME="com.tencent.map";
	
	
	/**
	 * 将View转换为bitmap
	 * @param view
	 * @return
	 */
	public static Bitmap getBitmapFromView(View view) {
		// Dropping the old cache first keeps a bitmap from an earlier layout from being returned,
		// and measuring with UNSPECIFIED lets the view size itself to its content before layout.
		view.destroyDrawingCache();
		view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		view.setDrawingCacheEnabled(true);
		Bitmap bitmap = view.getDrawingCache(true);
		return bitmap;
	}
	public static LatLng convertToBaidu(com.zaldalio.gpstoolbox.map.LatLng src){
		double[] mm = CoordinateUtils.wgs2BD09(src.latitude, src.longitude);
		return new LatLng(mm[0],mm[1]);
	}

	/**
	 * 百度坐标转换回gps坐标系
	 * @param src
	 * @return
	 */
	public static com.zaldalio.gpstoolbox.map.LatLng convertBaiduToGPS(LatLng src){
		double[] mm = CoordinateUtils.bd092WGS(src.latitude, src.longitude);
		return new com.zaldalio.gpstoolbox.map.LatLng(mm[0],mm[1]);
	}

	/**
	 * Both branches convert through bd092WGS, but only the branch taken when GPSUtils.outOfChina
	 * is false rounds the result to MainFrmtActivity.P_DATA_ACCURACY.
	 */
	public static LatLng convertBd09ToWgs84(LatLng latLng) {
		if(GPSUtils.outOfChina(latLng.latitude, latLng.longitude)){
			return convertBaiduToGPS(latLng);
		}
		double[] wgs84=CoordinateUtils.bd092WGS(latLng.latitude, latLng.longitude);
		return new LatLng(StringTools.nround(wgs84[0],MainFrmtActivity.P_DATA_ACCURACY),StringTools.nround(wgs84[1],MainFrmtActivity.P_DATA_ACCURACY));
	}

	public static double[] convertBd09ToGcj02(LatLng latLng){
		return CoordinateUtils.bd092GCJ(latLng.latitude, latLng.longitude);
	}
	
	public static LatLng convertGcj02ToBaidu(LatLng latLng){
		double[] mm = CoordinateUtils.gcj2BD09(latLng.latitude, latLng.longitude);
		return new LatLng(mm[0],mm[1]);
	}

	/**
	 * GpsCorrect.detransform fills the two-element array, whose first and second slots become the
	 * returned latitude and longitude.
	 */
	public static LatLng convertGcj02ToWgs84(LatLng latLng){
		double[] wgs84=new double[2];
		GpsCorrect.detransform(latLng.latitude,latLng.longitude,wgs84);
		return new LatLng(wgs84[0],wgs84[1]);
	}
	

	/**
	 * The destination is sent with coord_type=bd09ll, so callers pass a point already in that
	 * system, e.g. one from convertToBaidu; if no app accepts the URI, startActivity throws and a
	 * dialog is shown instead.
	 */
	public static void startNavi(LatLng latlng, final Context ctx) {
		try {
			String uriString = new StringBuilder()
					.append("baidumap://map/direction?destination=name:终点|latlng:")
					.append(latlng.latitude).append(",")
					.append(latlng.longitude)
					.append("&car_type=DIS&coord_type=bd09ll").append("&mode=driving")
					.append("&src=").append("andr.companyName.appName").toString();
			Intent intent = new Intent("android.intent.action.VIEW",
					android.net.Uri.parse(uriString));
			ctx.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
			final AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
			builder.setMessage("启动导航失败，请确认已开启GPS工具箱的全部权限或安装百度地图app！");
			builder.setTitle("提示");
			builder.create().show();
		}
	}
	
	public static void startNaviGaode(LatLng latlng, final Context ctx) { 
		try {
			double[] wgs84= new double[2];
			// The start point comes from the static position in MainFrmtActivity, converted by
			// GpsCorrect.transform into the wgs84 array, while the destination is sent exactly as
			// given.
			GpsCorrect.transform(MainFrmtActivity.latitude,MainFrmtActivity.longitude,wgs84);
	        Uri uri = Uri.parse("amapuri://route/plan?sourceApplication=softname&dlat="
	                + latlng.latitude + "&dlon=" + latlng.longitude + "&dname="
	                + "终点" + "&dev=" + 0 + "&m=" + 0 + "&t=" + 0+"&sname=起点&slat="+wgs84[0]+"&slon="+wgs84[1]);
	        Intent intent = new Intent(Intent.ACTION_VIEW, uri);  
	        ctx.startActivity(intent);	
		} catch (Exception e) {
			Log.e("xxx", "xx", e);
			e.printStackTrace();
			final AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
			builder.setMessage("启动导航失败，请确认已开启GPS工具箱的全部权限或安装高德地图app！");
			builder.setTitle("提示");
			builder.create().show();
		}
	}

	public static void startNaviGoogleMap(LatLng latlng, Context ctx) {
		try {
			String googlePackage="com.google.android.apps.maps";
			// Checking first gives a missing app its own dismissable dialog rather than the
			// generic failure message, and setPackage keeps other apps from answering the
			// navigation URI.
			if(isAvilible(ctx, googlePackage)){
				Uri mUri = Uri.parse("google.navigation:q="+ latlng.latitude +"," + latlng.longitude);
				Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
				mIntent.setPackage(googlePackage);
				ctx.startActivity(mIntent);
			}else{
				final AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
				builder.setMessage("您尚未安装谷歌地图app或版本过低。");
				builder.setTitle("提示");
				builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				builder.create().show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			final AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
			builder.setMessage("启动导航失败，请确认已开启GPS工具箱的全部权限！");
			builder.setTitle("提示");
			builder.create().show();
		}
	}

	/**
	 * Looks for the name in the full installed-package list and, if it is absent there, falls back
	 * to hasPackage, which asks for that one package directly.
	 */
	public static boolean isAvilible(Context context, String packageName)
	{ 
		final PackageManager packageManager = context.getPackageManager();//获取packagemanager  
		List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息  
		List<String> pName = new ArrayList<String>();//用于存储所有已安装程序的包名  

		//从pinfo中将包名字逐一取出，压入pName list中  
		if(pinfo != null){  
			for(int i = 0; i < pinfo.size(); i++){  
				String pn = pinfo.get(i).packageName;  
				pName.add(pn);  
			}  
		}

		boolean isHas = pName.contains(packageName);//判断pName中是否有目标程序的包名，有TRUE，没有FALSE

		if(!isHas){
			isHas=hasPackage(context,packageName);
		}
		return isHas;
	}

	private static boolean hasPackage(Context context,String pkgName){
		boolean bHas=false;
		// A null context or name returns false; this if guards the whole try, and a
		// NameNotFoundException from getPackageInfo means the package is not installed.
		if(context!=null && pkgName!=null)
		try {
			context.getPackageManager().getPackageInfo(pkgName, PackageManager.GET_GIDS);
			bHas=true;
		} catch (PackageManager.NameNotFoundException e) {
        }

		return bHas;
	}
	
	/**
	 * 求中心点
	 * @param mPoints
	 * @return
	 */
	public static LatLng getCenterPoint(List<LatLng> mPoints){
		// Returns the arithmetic mean of the coordinates, e.g. (30,120) and (32,122) give
		// (31,121); an empty list makes both divisions 0.0/0, so the result is NaN.
		if(mPoints == null){
			return null;
		}
		
		double totalLatitude = .0;
		double totalLngitude = .0;
		for(LatLng latlng : mPoints){
			totalLatitude += latlng.latitude;
			totalLngitude += latlng.longitude;
		}
		
		return new LatLng(totalLatitude/mPoints.size(), 
				totalLngitude/mPoints.size());
	}
	/**
	 * 求中心点
	 * @param mPoints
	 * @return
	 */
	public static com.amap.api.maps.model.LatLng getCenterPoint2(List<com.amap.api.maps.model.LatLng> mPoints){
		// Same averaging as getCenterPoint for the AMap LatLng type: null gives null, and an empty
		// list gives NaN coordinates.
		if(mPoints == null){
			return null;
		}

		double totalLatitude = .0;
		double totalLngitude = .0;
		for(com.amap.api.maps.model.LatLng latlng : mPoints){
			totalLatitude += latlng.latitude;
			totalLngitude += latlng.longitude;
		}

		return new com.amap.api.maps.model.LatLng(totalLatitude/mPoints.size(),
				totalLngitude/mPoints.size());
	}
	
	/**
	 * 面积换算
	 * @param context
	 * @param m2Area
	 * @return
	 */
	public static String getAreaTransform(Context context,double m2Area){
		// Zero or negative areas return "0" before the preference is read. The unit comes from
		// P_AREA_COMPANY, default "0": 1 is square metres, 2 hectares (÷10000), 3 square
		// kilometres (÷1000000), 4 an empty string, and anything else mu at 666.66666 m² each, so
		// 6666.6666 m² gives 10.0.
		if (m2Area<=0) {
			return "0";
		}
		String defUnit = PreferenceManager.getDefaultSharedPreferences(context).getString("P_AREA_COMPANY", "0");
		if ("1".equals(defUnit)) {
			return StringTools.nround(m2Area,2)+"m\u00B2" ;
		} else if ("2".equals(defUnit)) {
			return StringTools.nround((m2Area/10000),3)+"公顷";
		}else if ("3".equals(defUnit)) {
			return StringTools.nround((m2Area/(1000000)),3)+"km\u00B2";
		}else if ("4".equals(defUnit)) {
			return "";
		}else {
			return StringTools.nround(m2Area/666.66666, 2)+"亩";
		}
	}
	
	
	/**
	 * 求终点相对于起点的角度
	 * @param gpsLan1 起点纬度
	 * @param gpsLon1 起点经度
	 * @param gpsLan2 终点纬度
	 * @param gpsLon2 终点经度
	 * @return
	 */
	public static double getDegree(double gpsLan1, double gpsLon1, double gpsLan2, double gpsLon2){
		float[] results=new float[2];
		// results[1] receives the initial bearing in degrees, from -180 to 180, and negatives are
		// shifted by 360 so that the result lies from 0 to 360, e.g. -90.0 becomes 270.0.
		Location.distanceBetween(gpsLan1, gpsLon1, gpsLan2, gpsLon2, results);

		double degree = StringTools.nround(results[1],1);
		if(degree<0){
			return (degree+360);
		}else{
			return degree;
		}
	}
	
	public static void addMarkerToBaidu(double lat, double lon, String label, Context ctx) {
		try {
			// An empty or null label becomes a fixed default name. coord_type=wgs84 marks lat and
			// lon as GPS coordinates, and setPackage sends the intent only to
			// BAIDUMAP_PACKAGENAME, so a missing app ends in the toast.
			if(TextUtils.isEmpty(label)){
				label="未命名";
			}

			String uriString = "baidumap://map/marker?location=" + lat + "," + lon+"&title="+label+"&coord_type=wgs84"+"&src=andr.baidu.openAPIdemo";
			Intent intent = new Intent(Intent.ACTION_VIEW,android.net.Uri.parse(uriString));
			intent.setPackage(BAIDUMAP_PACKAGENAME);
			ctx.startActivity(intent);
		} catch (Exception e) {
			ToastUtils.showToast(R.string.start_baidumap_n);
		}
	}


	public static void addMarkerToGaode(double lat, double lon, String label, Context ctx) {
		try {
			// The label is defaulted the same way as in addMarkerToBaidu, and setPackage limits
			// the intent to AUTONAVI_PACKAGENAME, so an absent app triggers the catch and its
			// toast.
			String uriString = "androidamap://viewMap?sourceApplication="+
					"appname"+"&poiname="+((TextUtils.isEmpty(label))?"未命名":label)
					+ "&lat=" + lat + "&lon=" + lon + "&dev=1"; //dev=1表示lat,lon是GPS坐标系, dev=0表示lat,lon是高德坐标系
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriString));
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			intent.setPackage(AUTONAVI_PACKAGENAME);
			ctx.startActivity(intent);
		} catch (Exception e) {
			ToastUtils.showToast(R.string.start_automap_n);
		}
	}


	public static void addMarkerToQQmap(double lat, double lon, String label, Context ctx) {
		try {
			// The coordinate and the title share one marker parameter, separated by a semicolon;
			// routing by QQMAP_PACKAGENAME means a missing app ends in the catch and its toast.
			String uriString="qqmap://map/marker?marker=coord:"+lat+","+lon+";title:"+((TextUtils.isEmpty(label))?"未命名":label)+
					"&referer=YOUR_QQMAP_KEY";
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriString));
			intent.setPackage(QQMAP_PACKAGENAME);
			ctx.startActivity(intent);
		} catch (Exception e) {
			ToastUtils.showToast(R.string.start_qqmap_n);
		}
	}
}
