/*
 * String, number, duration, file and location helpers that share only three static date formats.
 * Rounding goes through BigDecimal half-up. Coordinate text is built from the colon-separated
 * seconds form of Location.convert. Durations come from two dates, which are parsed with
 * MyConstants.SDF when given as text.
 */
package com.lib.gas.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class StringTools{
	private static final String logTag = "StringTools";
	public static SimpleDateFormat sdf_hh_mm= new SimpleDateFormat("HH:mm");
	public static SimpleDateFormat sdf_ymdhm= new SimpleDateFormat("yyyyMMddHHmmss");
	public static SimpleDateFormat sdf_full= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	/** 
     * 四舍五入 
     * @param number 待处理数据 
     * @param len 要保留的位数 
     */  
	public static double nround(float number,int len){
		try{
			// BigDecimal takes the exact binary value, so inexact halves can round down: 2.675f is
			// stored just below 2.675 and gives 2.67 with len 2. NaN or infinity throws
			// NumberFormatException and comes back unchanged.
			return new BigDecimal(number).setScale(len, BigDecimal.ROUND_HALF_UP).doubleValue();
		}catch (NumberFormatException ne){
			return number;
		}
	}
	
	/** 
     * 四舍五入 
     * @param number 待处理数据 
     * @param len 要保留的位数 
     */  
	public static double nround(double number,int len){
		try{
			return new BigDecimal(number).setScale(len, BigDecimal.ROUND_HALF_UP).doubleValue();
		}catch (NumberFormatException ne){
			return number;
		}
	}
	public static String nrounds(double number,int len){
		try{
			// Concatenation uses BigDecimal.toString, which keeps the scale's trailing zeros:
			// nrounds(1.5, 2) gives '1.50'; NaN or infinity gives '0.0'.
			return new BigDecimal(number).setScale(len, BigDecimal.ROUND_HALF_UP)+"";
		}catch (NumberFormatException ne){
			return 0.0+"";
		}
	}
	
	/** 
     * 将经纬度转化为 “度分秒”格式。 
     * @param d 待处理数据 
     */  
	public static String convertDMS(double d) {
		// Location.convert yields 'D:M:S.sss'; the two replaceFirst calls turn the first colon
		// into a degree sign and the next into a prime, so 53.359095 becomes about 53°21′32.742″.
		return Location.convert(d, Location.FORMAT_SECONDS).replaceFirst(":", "\u00B0").replaceFirst(":", "\u2032")+"\u2033";
	}

	/**   
	 * 计算时间差获得时分秒  
	 * @param beginTime 起始时间 
	 * @param endTime 结束时间 
	 */  
	public static String getHMS(String beginTime, String endTime){
		String dayDiff="-- -- --";
		Date d1=null;
		Date d2=null;
		try{
			d1=MyConstants.SDF.parse(beginTime);
			d2=MyConstants.SDF.parse(endTime);
			// Any parse failure, including null text, leaves the '-- -- --' placeholder.
			dayDiff=getHMS(d1, d2);
		} catch(Exception e){
			Log.w(logTag, "解析开始结束日期错误.");
		}
	   return dayDiff;
	}
	/** 
     * 计算时间差获得时分秒
     * @param date 起始时间
     * @param before 结束时间
     */  	
	public static String getHMS(Date date, Date before) {
		String dayDiff="-- -- --";
		try{
	        // For 3725 s, 'day' is 1 whole hour, h is 2 minutes and s is 5, giving '1:2′5″'. Under
	        // an hour the first part is left out, so 125 s gives '2′5″', and -90 s gives
	        // '-1′-30″'.
	        long diff =  (before.getTime() -date.getTime())/1000;
	        long day = diff / 3600;
	        long h = diff % 3600 / 60; // 取不满小时的分钟数
	        long s = diff % 60; //秒	
	        String dms = "";
	        if(day!=0){
	        	dms += day+":";
	        }
	        dms += h+"\u2032";
	        dms += s+"\u2033";
	        dayDiff=dms;
		} catch(Exception e){
			Log.w(logTag, "解析开始结束日期错误.");
		}
        return dayDiff;
	}

	/** 
	 * 根据坐标点获取地址 
	 * @param point 坐标点 
	 */  	
	public static String getAddressbyGeoPoint(Context context, Location point){
		
		if(point == null){
			return "";
		}
		
		// 拼接地址
		StringBuilder locationBuilder = new StringBuilder();

		// 地址解析器
		Geocoder coder = new Geocoder(context, Locale.getDefault());
		List<Address> addresses = null;
		try {

			// 解析经纬度，获取地址信息（数量大于0为获取成功）
			addresses = coder.getFromLocation(point.getLatitude(),
					point.getLongitude(), 1);
		} catch (IOException e) {
			Log.e("HangzhouBike", e.getMessage());
		}
		// The result stays '' when geocoding fails or finds nothing; otherwise up to three address
		// lines are joined, each followed by a space.
		if (addresses != null && addresses.size() > 0) {

			// 取第一个地址对象
			Address address = addresses.get(0);

			if (address.getAddressLine(0) != null) {
				locationBuilder.append(address.getAddressLine(0)).append(" ");
			}

			if (address.getAddressLine(1) != null) {
				locationBuilder.append(address.getAddressLine(1)).append(" ");
			}

			if (address.getAddressLine(2) != null) {
				locationBuilder.append(address.getAddressLine(2)).append(" ");
			}
		}
		return locationBuilder.toString();
	}

	public static void copyAssets(String fromFileName, String toFileName, Context myContext) throws IOException {
		InputStream myInput = myContext.getAssets().open(fromFileName);
        OutputStream myOutput = new FileOutputStream(toFileName);
        byte[] buffer = new byte[1024];
        int length;
        // I/O errors here propagate to the caller instead of becoming a false result.
        while ((length = myInput.read(buffer))>0){
            myOutput.write(buffer, 0, length);
        }
        myOutput.flush();
        myOutput.close();
        myInput.close();
	}
	
	public static boolean copy(String src,String dest) {
		try {
			// Collapses each non-overlapping '//' once, so 'a///b' becomes 'a//b'.
			dest=replace(dest, "//", "/");
			// A dest without any '/' makes substring throw, and the catch turns that into false.
			File destParentFile=new File(dest.substring(0,dest.lastIndexOf("/")));
			if(!destParentFile.exists()){
				destParentFile.mkdirs();
			}
			BufferedInputStream in=new BufferedInputStream(new FileInputStream(src));
			BufferedOutputStream out=new BufferedOutputStream(new FileOutputStream(dest));
			int c;
	        while ((c = in.read()) != -1)
	            out.write(c);	
	        in.close();
	        out.close();
		} catch (Exception e) {
			Log.e(logTag,"复制文件异常.",e);
			return false;
		}
		return true;   
	}

	public static  String replace(String srcStr,String oldStr,String newStr){
		// Replaces every non-overlapping match from left to right by recursing on the text after
		// each one: replace('a//b//c', '//', '/') gives 'a/b/c'. A match at the very end stops the
		// recursion.
		int index = srcStr.indexOf(oldStr);
		StringBuffer rtn = new StringBuffer();
		if(index == -1){
			return srcStr;
		}
		rtn.append(srcStr.substring(0,index) + newStr);		
		if(oldStr.length() + index < srcStr.length()){
			rtn.append(replace(srcStr.substring(index + oldStr.length(),srcStr.length()),oldStr,newStr));
		}
		return rtn.toString();
	}
    
    public static boolean isDateStr(String partten,String stime){
    	boolean ret = false;
    	try{
    		SimpleDateFormat myFmt2 = new SimpleDateFormat(partten);
    		// parse(String) accepts a matching prefix and ignores trailing text, and the lenient
    		// default rolls out-of-range fields over instead of failing, so both still count as
    		// dates.
    		if(myFmt2.parse(stime)!=null){
        		ret = true;
        	}
    	}catch(ParseException e){
    	}
    	return ret;
    }
    
    
    /**
     * 经纬度转换为EXIF格式
     * 53.359095 转化成 53/1,21/1,32/1
     * @param geoPoint 经度或纬度
     * @return 度/1,分/1,秒/1
     */
    public static String gpsExifInfoConvert(double geoPoint){
		// Math.abs drops the sign: -53.359095 gives the same text as 53.359095.
		String convert = Location.convert(Math.abs(geoPoint),Location.FORMAT_SECONDS);
		String [] split = convert.split(":");
		String split2 = split[2];
		// Splitting at '.' keeps only whole seconds, truncating instead of rounding: 32.742
		// becomes 32.
		String[] split3 = split2.split("\\.");
		if (split3.length == 0) {
			split2 = split[2];
		}else{
			split2 = split3[0];
		}
		String gpsinfo = split[0]+"/1"+","+split[1]+"/1"+","+split2+"/1";
		
		return gpsinfo;
    }
    
    public static boolean renameFile(String fromfilepath,String tofilepath) {
  	  File fromFile = new File(fromfilepath);
  	  File toFile = new File(tofilepath);
  	  // Fails for a missing source or a directory; otherwise the result is whatever File.renameTo
  	  // reports.
  	  if (!fromFile.exists() || fromFile.isDirectory()) {
  	    Log.d(logTag, "File does not exist: " + fromfilepath);
  	    return false;
  	  } else if(fromFile.renameTo(toFile)){
  	  	 Log.d(logTag, "File has been renamed.");
  		return true;
  	  }else {
  		Log.d(logTag, "Error renmaing file");
  		return false;
  	  }
  	}
    
}
