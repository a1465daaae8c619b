/*
 * Static helpers for rounding numbers through BigDecimal, formatting coordinates as
 * degrees-minutes-seconds or EXIF rationals, formatting the span between two timestamps, turning a
 * location into an address string, and copying or renaming files. The String form of getHMS parses
 * with MyConstants.SDF and passes the Dates to the Date form. copy runs the destination path
 * through replace to collapse double slashes before it creates the folder. Many methods catch
 * their own errors and return a fallback value; copyAssets declares IOException and both round4
 * overloads reject a negative scale.
 */
package com.lib.communication.utils;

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

/**
 * 常用字符串处理工具类
 */
public class StringTools {

    private static final String logTag = "StringTools";

    public static SimpleDateFormat sdf_hh_mm = new SimpleDateFormat("HH:mm");

    public static SimpleDateFormat sdf_ymdhm = new SimpleDateFormat("yyyyMMddHHmmss");

    public static SimpleDateFormat sdf_full = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * 保留n位精度后无效位处理为“.0”
     */
    public static double nround(float d, int keep) {
        double res = 0;
        try {
            // new BigDecimal(float) takes the exact binary value, e.g. 0.1f becomes
            // 0.100000001490116..., before it is rounded half up to keep places. NaN or infinity
            // throws NumberFormatException, and the input is then returned unchanged.
            BigDecimal big = new BigDecimal(d);
            big = big.setScale(keep, BigDecimal.ROUND_HALF_UP);
            res = big.doubleValue();
        } catch (NumberFormatException e) {
            res = d;
        }
        return res;
    }

    public static double round4(double value, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        double res;
        try {
            // Double.toString gives the shortest decimal form, so 2.675 becomes 2.68 here, while
            // nround(double) starts from the exact binary value 2.67499999... and gives 2.67.
            // Dividing by 1 with a scale is the rounding step. NaN fails the BigDecimal parse and
            // value is returned as is.
            BigDecimal b1 = new BigDecimal(Double.toString(value));
            BigDecimal b2 = new BigDecimal("1");
            res = b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
        } catch (NumberFormatException e) {
            res = value;
        }
        return res;
    }

    public static double round4(float value, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        double res = 0;
        try {
            // Same as the double overload, but it starts from Float.toString, so the float's short
            // decimal form is rounded, not its widened double value.
            BigDecimal b1 = new BigDecimal(Float.toString(value));
            BigDecimal b2 = new BigDecimal("1");
            res = b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
        } catch (NumberFormatException e) {
            res = value;
        }
        return res;
    }


    public static double nround(double d, int keep) {
        try {
            // Rounds the exact binary value. A NaN or infinite d comes back unchanged because the
            // exception is swallowed.
            BigDecimal big = new BigDecimal(d);
            big = big.setScale(keep, BigDecimal.ROUND_HALF_UP);
            d = big.doubleValue();
        } catch (NumberFormatException e) {
        }

        return d;
    }

    public static String nrounds(double d, int keep) {
        try {
            BigDecimal big = new BigDecimal(d);
            big = big.setScale(keep, BigDecimal.ROUND_HALF_UP);
            // Keeps trailing zeros, e.g. 3.0 with keep 2 gives 3.00. NaN or infinity falls through
            // to 0.0.
            return big.toString();
        } catch (NumberFormatException e) {
        }
        return String.valueOf(0.0D);
    }

    /**
     * 度分秒转换
     */
    public static String convertDMS(double gps) {
        String del = "\u00B0", min = "\u2032", sec = "\u2033";
        // Location.convert produces degrees:minutes:seconds with fractional seconds and keeps any
        // minus sign. The two colons become ° and ′ and ″ is appended, e.g. 22.5 gives 22°30′0″.
        String res = Location.convert(gps, Location.FORMAT_SECONDS).replaceFirst(":", del).replaceFirst(":", min)
                + sec;
        return res;
    }

    /**
     * 获取开始时间距离结束时间的时长间隔
     */
    public static String getHMS(String start, String end) {
        String time = "-- -- --";
        try {
            // Both strings must match MyConstants.SDF; a parse failure leaves the placeholder.
            Date beginTime = MyConstants.SDF.parse(start);
            Date endTime = MyConstants.SDF.parse(end);
            time = StringTools.getHMS(beginTime, endTime);
        } catch (Exception e) {
            Log.w(logTag, "解析开始结束日期错误.");
        }
        return time;
    }

    /**
     * 获取时差
     */
    public static String getHMS(Date bt, Date et) {
        String time = "-- -- --";
        try {
            // Whole seconds between the dates are split into hours, minutes and seconds without
            // zero padding, and the hour part is left out when it is zero: 3725 s gives 1:2′5″ and
            // 65 s gives 1′5″. A null date ends in the placeholder.
            long HMS = (et.getTime() - bt.getTime()) / 1000;
            long h = HMS / 3600;
            long m = (HMS % 3600) / 60;
            long s = HMS % 60;
            String strHMS = (h != 0 ? (h + ":") : "") + (m + "\u2032") + (s + "\u2033");
            return strHMS;
        } catch (Exception e) {
            Log.w(logTag, "解析开始结束日期错误.");
        }
        return time;
    }

    /**
     * 根据经纬度获取地理位置描述
     */
    public static String getAddressbyGeoPoint(Context ctx, Location location) {
        if (location == null)
            return "";

        StringBuilder sb = new StringBuilder();
        Geocoder gc = new Geocoder(ctx, Locale.getDefault());
        List<Address> lstAddress = null;

        try {
            // At most one result is requested. An IOException from the lookup is logged and leaves
            // the list null, which yields an empty string.
            lstAddress = gc.getFromLocation(location.getLatitude(), location.getLongitude(), 1);

        } catch (IOException e) {
            Log.e("HangzhouBike", e.getMessage());
        }

        if (lstAddress != null && lstAddress.size() > 0) {
            Address adsLocation = lstAddress.get(0);

            // Up to the first three address lines are appended, each followed by a space, so a
            // non-empty result always ends with a space.
            if (adsLocation.getAddressLine(0) != null)
                sb.append(adsLocation.getAddressLine(0)).append(" ");

            // 街道相关信息
            if (adsLocation.getAddressLine(1) != null)
                sb.append(adsLocation.getAddressLine(1)).append(" ");

            // 乡村相关信息
            if (adsLocation.getAddressLine(2) != null)
                sb.append(adsLocation.getAddressLine(2)).append(" ");
        }

        return sb.toString();
    }

    /**
     * 复制assets文件
     */
    public static void copyAssets(String to, String path, Context ctx) throws IOException {
        InputStream ins = null;
        OutputStream outs = null;
        // Opens the asset named by to and writes it to the file at path, replacing that file's
        // contents. The loop stops when read returns 0 or -1.
        ins = ctx.getAssets().open(to);
        outs = new FileOutputStream(path);
        byte[] buff = new byte[1024];
        int i = 0;
        while ((i = ins.read(buff)) > 0) {
            outs.write(buff, 0, i);
        }
        if (outs != null) {
            outs.flush();
            outs.close();
        }
        if (ins != null) {
            ins.close();
        }
    }

    /**
     * 复制文件
     *
     * @param source 源文件
     * @param dest   目标存放路径
     * @return 复制成功true, 失败false
     */
    public static boolean copy(String source, String dest) {
        try {
            // Collapses double slashes, then treats everything before the last slash as the folder
            // to create. A dest with no slash makes substring throw, and the method then returns
            // false.
            String destDir = StringTools.replace(dest, "//", "/");
            String tmp = destDir.substring(0, destDir.lastIndexOf("/"));
            File fs = new File(tmp);
            if (!fs.exists()) {
                fs.mkdirs();
            }
            BufferedInputStream in = new BufferedInputStream(new FileInputStream(source));
            BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(destDir));
            int i;
            // Copies one byte per call; the buffered streams keep this from reaching the disk once
            // per byte.
            while ((i = in.read()) != -1) {
                out.write(i);
            }
            in.close();
            out.close();
            return true;
        } catch (Exception e) {
            Log.e(logTag, "复制文件异常.", e);
        }
        return false;
    }

    /**
     * 名称替换
     */
    public static String replace(String org, String regex, String sub) {
        // Matches regex as literal text with indexOf, not as a pattern, and recurses on the text
        // after each match. Example: a//b//c with // and / gives a/ + b/ + c = a/b/c, while a///b
        // gives a//b, because the remainder /b no longer holds //.
        int i = org.indexOf(regex);
        StringBuffer sb = new StringBuffer();
        if (i == -1)
            return org;
        sb.append(org.substring(0, i) + sub);
        if (i + regex.length() < org.length())
            sb.append(replace(org.substring(i + regex.length(), org.length()), regex, sub));
        return sb.toString();
    }

    /**
     * 按照日期字符串规范，判断目标字符串是否为可解析的字符串
     */
    public static boolean isDateStr(String partten, String date) {
        boolean res = false;
        try {
            // SimpleDateFormat is lenient by default and parse may stop before the end of the
            // text, so trailing characters or out-of-range fields can still count as valid.
            SimpleDateFormat df = new SimpleDateFormat(partten);
            if (df.parse(date) != null)
                res = true;
        } catch (ParseException e) {
        }
        return res;
    }

    /**
     * GPS-Exif经纬度转换
     */
    public static String gpsExifInfoConvert(double gps) {
        // The sign is dropped, so the hemisphere must be recorded separately; e.g. -22.5 gives
        // 22/1,30/1,0/1. The seconds are cut to their whole part, not rounded.
        String localTmp = Location.convert(Math.abs(gps), Location.FORMAT_SECONDS);
        String[] gpsTmp = localTmp.split(":");
        String secondTmp = gpsTmp[2];
        String[] dismant = secondTmp.split("\\.");
        secondTmp = dismant.length == 0 ? gpsTmp[2] : dismant[0];
        String res = gpsTmp[0] + "/1," + gpsTmp[1] + "/1," + secondTmp + "/1";
        return res;
    }

    /**
     * 重命名文件.
     */
    public static boolean renameFile(String oldPath, String newPath) {
        File oldFile = new File(oldPath);
        // Directories are refused as well as missing paths; otherwise the result is whatever
        // File.renameTo reports.
        if (!oldFile.exists() || oldFile.isDirectory()) {
            Log.d(logTag, "File does not exist: " + oldPath);
            return false;
        }
        boolean success = oldFile.renameTo(new File(newPath));

        if (!success) {
            Log.d(logTag, "Error renmaing file");
            return false;
        } else {
            Log.d(logTag, "File has been renamed.");
            return true;
        }
    }

}
