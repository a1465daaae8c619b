/*
 * Static helpers that round numbers with BigDecimal half-up, format GPS coordinates and time
 * spans, reverse-geocode a Location to text, copy and rename files, and build search patterns. The
 * methods are independent, except that copy normalizes its target path through replace, and the
 * string overload of getHMS parses with MyConstants.SDF before delegating to the Date overload.
 * NaN or infinity makes nround(float) and both round4 overloads return the input and makes nrounds
 * return "0.0", while nround(double) lets the exception through. The date and copy helpers log and
 * return a placeholder or false, but copyAssets passes IOException to its caller.
 */
package com.lib.highvoltage.utils;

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
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class StringTools {
    private static final String TAG = "StringTools";
    /**
     * 格式化日期类型提供
     */
    public static SimpleDateFormat sdf_hh_mm = new SimpleDateFormat(
            "HH:mm");
    /**
     * 格式化日期类型提供
     */
    public static SimpleDateFormat sdf_ymdhm = new SimpleDateFormat(
            "yyyyMMddHHmmss");
    /**
     * 格式化日期类型提供
     */
    public static SimpleDateFormat sdf_full = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");

    /**
     * 进行四舍五入处理
     */
    public static double nround(float number, int len) {
        // new BigDecimal(float) widens to the exact binary value, so the half-up decision is made
        // on that value and not on the decimal text; 0.125f is exact and rounds to 0.13 at len 2.
        // NaN or infinity makes the constructor throw NumberFormatException, and the unrounded
        // input is returned.
        try {
            BigDecimal big = new BigDecimal(number);
            big = big.setScale(len,
                    BigDecimal.ROUND_HALF_UP);
            return big.doubleValue();
        } catch (NumberFormatException e) {
        }
        return number;
    }

    /**
     * 精确除法
     *
     * @param v1
     * @param scale
     */
    public static double round4(double v1, int scale) {
        // scale is checked first, so a negative value fails with IllegalArgumentException before
        // any rounding is attempted.
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        try {
            // Going through Double.toString rounds the shortest decimal form, so 2.675 becomes
            // 2.68 at scale 2; dividing by one with a scale and HALF_UP is only a rounding step.
            // NaN or infinity gives text that BigDecimal rejects, so v1 comes back unchanged.
            BigDecimal b1 = new BigDecimal(Double.toString(v1));
            BigDecimal b2 = new BigDecimal("1");
            v1 = b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
            return v1;
        } catch (NumberFormatException e) {
        }
        return v1;
    }

    public static double round4(float v1, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        try {
            // Same as the double overload but starts from Float.toString, so 1.005f rounds to 1.01
            // at scale 2 before being widened to double.
            BigDecimal b1 = new BigDecimal(Float.toString(v1));
            BigDecimal b2 = new BigDecimal("1");
            return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
        } catch (NumberFormatException e) {
        }
        return v1;
    }

    /**
     * 进行四舍五入处理
     */
    public static double nround(double v1, int len) {
        // There is no catch here, so NaN or infinity propagates as NumberFormatException; rounding
        // uses the exact binary value of v1.
        BigDecimal big = new BigDecimal(v1);
        big = big.setScale(len, BigDecimal.ROUND_HALF_UP);
        v1 = big.doubleValue();
        return v1;
    }

    /**
     * 进行四舍五入处理
     */
    public static String nrounds(double v1, int len) {
        // Starts as "0.0", which is what callers get when v1 is NaN or infinite; otherwise the
        // BigDecimal text keeps trailing zeros, so 1.5 at len 2 gives "1.50".
        String result = String.valueOf(0.0);
        try {
            BigDecimal big = new BigDecimal(v1);
            big = big.setScale(len, BigDecimal.ROUND_HALF_UP);
            result = big.toString();
        } catch (NumberFormatException e) {
        }
        return result;
    }

    /**
     * 转换坐标
     */
    public static String convertDMS(double gpsValue) {
        // Location.convert yields colon-separated degrees, minutes and seconds; the first two
        // colons become the degree and minute marks, a seconds mark is appended, and a negative
        // input keeps its leading minus sign.
        String a = Location.convert(gpsValue, Location.FORMAT_SECONDS)
                .replaceFirst(":", "°").replaceFirst(":", "′")
                + "″";
        return a;
    }

    public static String getHMS(String beginTime, String endTime) {
        String result = "";
        try {
            // Both strings must match MyConstants.SDF; any parse or later failure yields the "--
            // -- --" placeholder and no exception.
            Date bt = MyConstants.SDF.parse(beginTime);
            Date et = MyConstants.SDF.parse(endTime);
            result = getHMS(bt, et);
        } catch (Exception e) {
            Log.w(TAG, "解析开始结束日期错误.");
            result = "-- -- --";
        }
        return result;
    }

    public static String getHMS(Date beginTime, Date endTime) {
        String result = "";
        try {
            // The span is truncated to whole seconds and split without zero padding: 3725 s gives
            // "1:2′5″", while 125 s has no hour part and gives "2′5″". A null date throws inside
            // the try and produces the placeholder.
            long a = (endTime.getTime() - beginTime.getTime()) / 1000;

            long h = a / 3600;
            long m = (a % 3600) / 60;
            long s = a % 60;
            if (h != 0) {
                result += h + ":";
            }

            result += m + "′";
            result += s + "″";
        } catch (Exception e) {
            Log.w(TAG, "解析开始结束日期错误.");
            result = "-- -- --";
        }
        return result;
    }

    public static String getAddressbyGeoPoint(Context ctx, Location location) {
        if (location == null)
            return "";
        StringBuilder sb = new StringBuilder();
        Geocoder gc = new Geocoder(ctx, Locale.getDefault());
        List<Address> lstAddress = null;
        try {
            // Asks for at most one result; an IOException is only logged and leaves the list null,
            // so an empty string is returned.
            lstAddress = gc.getFromLocation(location.getLatitude(),
                    location.getLongitude(), 1);
        } catch (IOException e) {
            Log.e("HangzhouBike", e.getMessage());
        }
        if (lstAddress != null && lstAddress.size() > 0) {
            Address adsLocation = lstAddress.get(0);

            // Up to the first three address lines are joined, each followed by a space, so a
            // non-empty result ends with a trailing space.
            if (adsLocation.getAddressLine(0) != null) {
                sb.append(adsLocation.getAddressLine(0)).append(" ");
            }
            if (adsLocation.getAddressLine(1) != null) {
                sb.append(adsLocation.getAddressLine(1)).append(" ");
            }
            if (adsLocation.getAddressLine(2) != null) {
                sb.append(adsLocation.getAddressLine(2)).append(" ");
            }

        }
        return sb.toString();
    }

    /**
     * 复制assets下面的文件
     * @throws IOException
     */
    public static void copyAssets(String resFileName, String desfile,
                                  Context myContext) throws IOException {
        // The asset is streamed in 1 KB chunks until read returns 0 or less; any IOException,
        // including one for a missing asset, goes to the caller.
        InputStream myInput = myContext.getAssets().open(resFileName);
        OutputStream myOutput = new FileOutputStream(desfile);
        byte[] buffer = new byte[1024];
        int length;
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        myOutput.flush();
        myOutput.close();
        myInput.close();

    }

    /**
     * 复制文件
     * @param oldfile 原文件路径
     * @param newfile 新文件路径
     */
    public static boolean copy(String oldfile, String newfile) {
        try {
            // Doubled slashes are collapsed first so that the parent path, cut at the last '/', is
            // well formed. A target with no '/' makes substring throw, and the catch turns that
            // into false.
            newfile = replace(newfile, "//", "/");
            String fileName = newfile.substring(0, newfile.lastIndexOf("/"));
            File f = new File(fileName);
            if (!f.exists()) {
                f.mkdirs();
            }

            BufferedInputStream in = new BufferedInputStream(new FileInputStream(
                    oldfile));
            BufferedOutputStream out = new BufferedOutputStream(
                    new FileOutputStream(newfile));

            int c;
            while ((c = in.read()) != -1) {
                out.write(c);
            }
            in.close();
            out.close();
            return true;
        } catch (Exception e) {
            Log.e(TAG, "复制文件异常.", e);
        }
        return false;
    }

    /**
     * 使用新的字符串替换老的字符串
     * @param src 原字符串
     * @param old 被替换的字符串
     * @param newstr 新计符串
     */
    public static String replace(String src, String old, String newstr) {
        // Replaces every non-overlapping occurrence from left to right by handling the first match
        // and recursing on the rest, so inserted text is never rescanned. Replacing "//" with "/"
        // in "a///b" gives "a//b", because the remainder "/b" has no match.
        int n = src.indexOf(old);
        StringBuffer sb = new StringBuffer();
        if (n == -1)
            return src;
        else {
            sb.append(src.substring(0, n) + newstr);
            if (old.length() + n < src.length())
                sb.append(replace(
                        src.substring(n + old.length(), src.length()), old,
                        newstr));
        }
        return sb.toString();
    }

    /**
     * 判断字符串是否为日期
     */
    public static boolean isDateStr(String partten, String stime) {
        boolean bolcheck = false;
        try {
            // SimpleDateFormat is lenient by default, and parse(String) accepts a matching prefix,
            // so out-of-range fields roll over and trailing text is ignored. Only a ParseException
            // gives false; an invalid pattern throws IllegalArgumentException.
            SimpleDateFormat sdf = new SimpleDateFormat(partten);
            Date d = sdf.parse(stime);
            bolcheck = d != null ? true : false;
        } catch (ParseException p) {
        }
        return bolcheck;
    }

    /**
     * 匹配目标坐标值
     */
    public static String gpsExifInfoConvert(double gpsInfo) {

        // Math.abs drops the sign, so north and south (or east and west) give the same text.
        // Degrees, minutes and whole seconds become a comma-separated triple of fractions over 1;
        // seconds of "12.5" contribute "12/1".
        String exif = Location.convert(Math.abs(gpsInfo),
                Location.FORMAT_SECONDS);
        String arry[] = exif.split(":");
        String sec[] = arry[2].split("\\.");
        // Keeps the whole seconds field if splitting on the decimal point produced no parts.
        if (sec.length == 0) {
            sec = new String[1];
            sec[0] = arry[2];
        }
        return arry[0] + "/" + 1 + "," + arry[1] + "/" + 1 + "," + sec[0] + "/"
                + 1;
    }

    /**
     * 重置文件名称
     * @return boolean
     */
    public static boolean renameFile(String oldName, String newName) {

        File from = new File(oldName);
        // 文件是否存在
        if (from.exists() && !from.isDirectory()) {
            File to = new File(newName);
            if (from.renameTo(to)) {
                Log.d(TAG, "File has been renamed.");
                return true;
            } else {
                Log.d(TAG, "Error renmaing file");
                return false;
            }
        } else {
            Log.d(TAG, "File does not exist: " + oldName);
            return false;
        }
    }

    /**
     * The search key as a regular expression. A key with invalid regex syntax, such as an
     * unbalanced bracket, is matched as literal text.
     */
    public static Pattern searchPattern(String key) {
        try {
            // A valid expression keeps its regex meaning, so "a.b" also matches "axb".
            return Pattern.compile(key);
        } catch (PatternSyntaxException e) {
            return Pattern.compile(Pattern.quote(key));
        }
    }
}
