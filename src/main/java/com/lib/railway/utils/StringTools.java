/*
 * Static helpers for half-up BigDecimal rounding, coordinate and time-span formatting, reverse
 * geocoding of a location, copying and renaming files, recursive substring replacement,
 * date-string checks and building a search regex. The methods are independent, except that copy
 * normalises its destination with replace and the String overload of getHMS parses with an outside
 * formatter and then delegates to the Date overload. Most failures become fallback values or false
 * and are logged under TAG, while copyAssets lets its IOException reach the caller.
 */
package com.lib.railway.utils;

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
     * These shared formatters use the default locale; sdf_ymdhm also includes seconds, giving 14
     * digits with no separators.
     */
    public static SimpleDateFormat sdf_hh_mm = new SimpleDateFormat("HH:mm");
    public static SimpleDateFormat sdf_ymdhm = new SimpleDateFormat("yyyyMMddHHmmss");
    public static SimpleDateFormat sdf_full = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * 四舍五入
     */
    public static double nround(float float1, int len) {
        double str;
        try {

            // The BigDecimal holds the float's exact binary value, so rounding applies to that
            // value rather than to its shortest decimal text. NaN or infinity makes the
            // constructor throw NumberFormatException, and the input is returned unrounded.
            BigDecimal b = new BigDecimal(float1);
            str = b.setScale(len, BigDecimal.ROUND_HALF_UP).doubleValue();
        } catch (NumberFormatException nfe) {
            str = float1;
        }

        return str;

    }

    public static double round4(double value, int scale) {


        // nround accepts a negative len and rounds to tens or hundreds, but a negative scale is
        // rejected here.
        if (scale < 0)
            throw new IllegalArgumentException("The scale must be a positive integer or zero");

        try {
            // Going through Double.toString rounds the shortest decimal text, so 2.675 with scale
            // 2 becomes 2.68. Dividing by one at the given scale is the same half-up rounding as
            // setScale.
            BigDecimal b = new BigDecimal(Double.toString(value));

            BigDecimal one = new BigDecimal("1");

            double v = b.divide(one, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
            return v;
        } catch (NumberFormatException nfe) {
            // The text of NaN or infinity is not a valid BigDecimal, so such values come back
            // unchanged.
            return value;
        }
    }

    public static double round4(float value, int scale) {


        if (scale < 0)
            throw new IllegalArgumentException("The scale must be a positive integer or zero");

        try {

            // Float.toString keeps the float's short decimal form, e.g. 0.1f stays "0.1" instead
            // of taking its longer widened-double digits, before rounding.
            BigDecimal b = new BigDecimal(Float.toString(value));

            BigDecimal one = new BigDecimal("1");

            double v = b.divide(one, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
            return v;
        } catch (NumberFormatException nfe) {
            return value;
        }
    }

    /**
     * 四舍五入
     */
    public static double nround(double float1, int len) {
        double str = float1;
        try {

            // A negative len rounds left of the decimal point, e.g. 1234.0 with len -2 gives
            // 1200.0.
            BigDecimal b = new BigDecimal(float1);
            str = b.setScale(len, BigDecimal.ROUND_HALF_UP).doubleValue();
        } catch (NumberFormatException nfe) {
            str = float1;
        }

        return str;
    }

    /**
     * 四舍五入
     */
    public static String nrounds(double float1, int len) {


        try {

            BigDecimal b = new BigDecimal(float1);
            // toString keeps trailing zeros up to the requested scale, e.g. 1.5 with len 2 gives
            // "1.50". A negative len gives exponent form, e.g. 1234.0 with len -2 gives "1.2E+3".
            return b.setScale(len, BigDecimal.ROUND_HALF_UP).toString();
        } catch (NumberFormatException nfe) {
            // NaN or infinity yields the text "0.0".
            return String.valueOf(0.0);
        }


    }

    public static String convertDMS(double latitude) {
        String output;
        String degree, minutes, seconds;

        // With FORMAT_SECONDS, Location.convert returns degrees, minutes and seconds separated by
        // colons, with a leading minus for negative input. The three split parts therefore map
        // directly onto the degree, minute and second marks.
        String latDms = Location.convert(latitude, Location.FORMAT_SECONDS);
        String[] latSplit = latDms.split(":");
        degree = latSplit[0];
        minutes = latSplit[1];
        seconds = latSplit[2];
        output = degree + "°" + minutes + "′" + seconds + "″";
        return output;
    }

    public static String getHMS(String st, String et) {
        String result;
        try {
            // Both strings must match the MyConstants.SDF format; any parse failure returns the
            // placeholder instead of throwing.
            Date bt = MyConstants.SDF.parse(st);
            Date et1 = MyConstants.SDF.parse(et);
            result = getHMS(bt, et1);
        } catch (Exception e) {
            result = "-- -- --";
            Log.w(TAG, "解析开始结束日期错误.");
        }
        return result;
    }

    public static String getHMS(Date bt, Date et) {
        String result;
        // A null date throws inside the try and yields the placeholder "-- -- --".
        try {
            // The millisecond difference is truncated to whole seconds. For example, 3725 s gives
            // hour 1, min 2, s 5 and the text "1:2′5″", while 125 s omits the hour and gives
            // "2′5″". Minutes and seconds are not zero-padded.
            long l = (et.getTime() - bt.getTime()) / 1000;
            long hour = l / 3600;
            long min = l % 3600 / 60;
            long s = l % 60;
            String stime = "";
            if (hour != 0) stime += hour + ":";
            stime += min + "′";
            stime += s + "″";
            result = stime;
        } catch (Exception e) {
            result = "-- -- --";
            Log.w(TAG, "解析开始结束日期错误.");
        }
        return result;
    }

    /**
     * 根据经纬度获取地理位置和详细的地址
     */
    public static String getAddressbyGeoPoint(Context ctx, Location geopoint) {
        // A null location returns an empty string without creating a Geocoder request.
        if (geopoint == null) return "";

        String result = "";
        StringBuilder sb = new StringBuilder();
        Geocoder gc = new Geocoder(ctx, Locale.getDefault());
        List<Address> addresses = null;
        try {
            // At most one result is requested. An IOException is only logged and leaves addresses
            // null, so the result is empty.
            addresses = gc.getFromLocation
                    (geopoint.getLatitude(),
                            geopoint.getLongitude(), 1);
        } catch (IOException e) {
            Log.e("HangzhouBike", e.getMessage());
        }
        if (addresses != null && addresses.size() > 0) {
            Address ad = addresses.get(0);
            // Only the first three address lines are used, each followed by a space, so a
            // non-empty result ends with a trailing space. getAddressLine returns null past the
            // last line, and that line is skipped.
            if (ad.getAddressLine(0) != null) {
                sb.append(ad.getAddressLine(0)).append(" ");
            }
            if (ad.getAddressLine(1) != null) {
                sb.append(ad.getAddressLine(1)).append(" ");
            }
            if (ad.getAddressLine(2) != null) {
                sb.append(ad.getAddressLine(2)).append(" ");
            }
        }

        result = sb.toString();
        return result;
    }

    public static void copyAssets(String assetsFileName, String outFileName, Context myContext) throws IOException {
        InputStream myInput = myContext.getAssets().open(assetsFileName);
        // Copies in 1024-byte chunks. outFileName is a filesystem path, and any file already there
        // is overwritten.
        OutputStream myOutput = new FileOutputStream(outFileName);
        byte[] buffer = new byte[1024];
        int length;
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        myOutput.flush();
        myOutput.close();
        myInput.close();

    }

    public static boolean copy(String from, String to) {
        try {
            // Doubled slashes are collapsed first so the parent directory is cut at the right
            // place, e.g. "/a//b/c.txt" becomes "/a/b/c.txt" with parent "/a/b". A destination
            // with no slash makes substring throw, and the catch turns that into false.
            to = replace(to, "//", "/");
            int last = to.lastIndexOf("/");
            String dir = to.substring(0, last);
            File dirFile = new File(dir);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            BufferedInputStream reader = new BufferedInputStream(new FileInputStream(from));
            BufferedOutputStream writer = new BufferedOutputStream(new FileOutputStream(to));
            // Each loop pass moves one byte; the buffered streams batch the actual file reads and
            // writes.
            while (true) {
                int i = reader.read();
                if (i == -1)
                    break;
                writer.write(i);
            }
            reader.close();
            writer.close();
            return true;
        } catch (Exception e) {
            Log.e(TAG, "复制文件异常.", e);
            return false;
        }
    }

    /**
     * 字符串替换
     */
    public static String replace(String strSource, String strFrom, String strTo) {
        // Replaces each non-overlapping occurrence from left to right by recursing on the text
        // after each match, e.g. replace("a//b//c", "//", "/") gives "a/b/c". A match at the very
        // end stops the recursion because nothing is left after it.
        int i = strSource.indexOf(strFrom);
        StringBuffer sb = new StringBuffer();
        if (i == -1) {
            return strSource;
        }
        sb.append(strSource.substring(0, i) + strTo);
        if (strFrom.length() + i < strSource.length()) {
            sb.append(replace(strSource.substring(i + strFrom.length(), strSource.length()), strFrom, strTo));
        }
        return sb.toString();
    }

    /**
     * 判断字符串是否是日期
     */
    public static boolean isDateStr(String partten, String stime) {
        boolean pd = false;
        try {
            // SimpleDateFormat is lenient by default, and parse(String) only needs a matching
            // prefix. Out-of-range fields or trailing text can therefore still count as a date.
            SimpleDateFormat sdf = new SimpleDateFormat(partten);
            Date d = sdf.parse(stime);
            if (d != null)
                pd = true;
        } catch (ParseException pe) {

        }
        return pd;
    }

    public static String gpsExifInfoConvert(double data) {
        // The sign is dropped, so north/south or east/west is not in the result. The output is the
        // rational form degrees/1,minutes/1,seconds/1 with fractional seconds cut off, e.g.
        // seconds text "12.345" gives "12/1".
        data = Math.abs(data);

        String source = Location.convert(data, Location.FORMAT_SECONDS);
        String[] splits = source.split(":");
        String[] secnds = (splits[2]).split("\\.");
        String seconds;
        if (secnds.length == 0) {
            seconds = splits[2];
        } else {
            seconds = secnds[0];
        }

        return splits[0] + "/1," + splits[1] + "/1," + seconds + "/1";
    }

    /**
     * 将文件重命名
     *
     * @param filePath   需重命名的文件路径字符串
     * @param newnameStr 新的命名字符串
     * @return 返回是否重命名成功
     */
    public static boolean renameFile(String filePath, String newnameStr) {
        boolean fileNameIsRenamed = false;

        // newnameStr is taken as the complete path of the target File, not as a name inside
        // filePath's directory.
        File file = new File(filePath);
        // 判断File对象所代表的文件是否存在
        if (file.exists()) {
            // 判断File对象所代表的文件是否是文件
            if (file.isDirectory()) {
                // A directory is refused and logged with the same message as a missing file, and
                // false is returned.
                Log.d(TAG, "File does not exist: " + filePath);
            } else {
                // 判断重命名操作是否成功
                if (file.renameTo(new File(newnameStr))) {
                    Log.d(TAG, "File has been renamed.");
                    fileNameIsRenamed = true;
                } else {
                    Log.d(TAG, "Error renmaing file");
                }
            }
        } else {
            Log.d(TAG, "File does not exist: " + filePath);
        }

        return fileNameIsRenamed;
    }

    /**
     * The search key as a regular expression. A key with invalid regex syntax, such as an
     * unbalanced bracket, is matched as literal text.
     */
    public static Pattern searchPattern(String key) {
        try {
            return Pattern.compile(key);
        } catch (PatternSyntaxException e) {
            return Pattern.compile(Pattern.quote(key));
        }
    }
}
