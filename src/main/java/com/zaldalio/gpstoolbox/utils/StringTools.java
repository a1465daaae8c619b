/*
 * Collects static helpers for a GPS app: rounding floats and doubles through BigDecimal, turning
 * decimal coordinates into degree-minute-second text or EXIF rational strings, and formatting time
 * spans. It also covers reverse geocoding, copying files from assets or the file system, EditText
 * input filters and pinyin initials. The methods share no mutable state apart from the public
 * SimpleDateFormat fields, which any caller can use or reassign. copy relies on replace to
 * collapse doubled slashes before it derives and creates the parent directory. The string form of
 * getHMS parses with MyConstants.SDF and then hands both dates to the Date overload. Many helpers
 * swallow their failures and return a fallback value instead of throwing.
 */
package com.zaldalio.gpstoolbox.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import com.github.promeg.pinyinhelper.Pinyin;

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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringTools {
	private static final String TAG = "StringTools";

	/**
	 * These formatters are static and built with the default locale, so every caller shares the
	 * same instances.
	 */
	public static SimpleDateFormat sdf_hh_mm = new SimpleDateFormat("HH:mm");

	/**
	 * Despite the field name, the pattern runs down to seconds, giving a 14-digit stamp with no
	 * separators.
	 */
	public static SimpleDateFormat sdf_ymdhm = new SimpleDateFormat("yyyyMMddHHmmss");

	public static SimpleDateFormat sdf_full = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	public static SimpleDateFormat sdf_ymd = new SimpleDateFormat("yyyy-MM-dd");

	public static SimpleDateFormat sdf_ymdHM = new SimpleDateFormat("yyyy-MM-dd HH:mm");

	public static SimpleDateFormat sdf_md = new SimpleDateFormat("MM-dd");

	/**
	 * Rounds half-up at len decimals from the exact binary value of the float. NaN or infinite
	 * input makes BigDecimal throw NumberFormatException, and the input then comes back unchanged.
	 * A negative len rounds to tens, hundreds and so on.
	 */
	public static double nround(float i, int len) {
		try {
			BigDecimal bd = new BigDecimal(i);
			BigDecimal bd2 = bd.setScale(len, BigDecimal.ROUND_HALF_UP);
			return bd2.doubleValue();
		} catch (NumberFormatException e) {
			return i;
		}
	}

	/**
	 * Uses the same rounding as nround but converts back to float, so the result again has only
	 * float precision. NaN or infinity passes through unchanged.
	 */
	public static float nroundF(float v, int len) {
		try {
			BigDecimal bd = new BigDecimal(v);
			BigDecimal bd2 = bd.setScale(len, BigDecimal.ROUND_HALF_UP);
			v = bd2.floatValue();
		} catch (NumberFormatException e) {
		}
		return v;
	}

	/**
	 * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指 定精度，以后的数字四舍五入。
	 *
	 * @param v1 被除数
	 * @param scale 表示表示需要精确到小数点以后几位。
	 * @return 四舍五入后的值, double 类型
	 */
	public static double round4(double v1, int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException(
					"The scale must be a positive integer or zero");
		}
		// Dividing by one at the given scale only rounds. Going through Double.toString rounds the
		// shortest decimal text instead of the binary value, so round4(1.005, 2) gives 1.01 while
		// nround(1.005, 2) gives 1.0. For NaN or infinity, BigDecimal rejects the text and v1 is
		// returned.
		try {
			BigDecimal b1 = new BigDecimal(Double.toString(v1));
			BigDecimal b2 = new BigDecimal("1");
			return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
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
			// Float.toString keeps the decimal text the float prints as, so 0.1f is rounded as 0.1
			// rather than as its longer binary expansion.
			BigDecimal b1 = new BigDecimal(Float.toString(v1));
			BigDecimal b2 = new BigDecimal("1");
			return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
		} catch (NumberFormatException e) {
		}
		return v1;
	}

	public static double nround(double v, int len) {
		try {
			BigDecimal bd = new BigDecimal(v);
			BigDecimal bd2 = bd.setScale(len, BigDecimal.ROUND_HALF_UP);
			v = bd2.doubleValue();
		} catch (NumberFormatException e) {
		}
		return v;
	}

	/**
	 * Returns text with exactly len decimals, for example nrounds(2.5, 2) gives "2.50". NaN or
	 * infinity yields "0.0".
	 */
	public static String nrounds(double d, int len) {
		try {
			BigDecimal bd = new BigDecimal(d);
			BigDecimal bd2 = bd.setScale(len, BigDecimal.ROUND_HALF_UP);
			return bd2.toString();
		} catch (NumberFormatException e) {
		}
		return String.valueOf(0.0);
	}

	public static String convertDMS(double dd) {
		String dms = String.valueOf(dd);
		try {
			// FORMAT_SECONDS gives degrees, minutes and seconds separated by colons. The first two
			// colons become degree and minute marks, and a seconds mark is appended. If convert
			// throws, the plain decimal text set above is returned.
			dms = Location.convert(dd, Location.FORMAT_SECONDS);
			dms = dms.replaceFirst(":", "°");
			dms = dms.replaceFirst(":", "′");
			dms += "″";
		} catch (Exception e) {
		}
		return dms;
	}

	/**
	 * 根据开始日期和结束日期计算时分秒
	 *
	 * @param beginDate
	 * @param endDate
	 * @return
	 */
	public static String getHMS(String beginDate, String endDate) {
		// This placeholder is returned when either string fails to parse.
		String hms = "-- -- --";
		try {
			Date bd = MyConstants.SDF.parse(beginDate);
			Date ed = MyConstants.SDF.parse(endDate);
			hms = getHMS(bd, ed);
		} catch (Exception e) {
			Log.w(TAG, "解析开始结束日期错误.");
		}
		return hms;
	}

	public static String getHMS(Date bd, Date ed) {
		String hms = "-- -- --";
		try {
			// Counts whole seconds between the dates. For example, 3725 s gives h=1, m=2, s=5 and
			// the text "1:2′5″", while a span under an hour drops the hour part, as in "2′5″".
			// Fields are not zero-padded, and a null date is caught and leaves the placeholder.
			long diffTime = (ed.getTime() - bd.getTime()) / 1000;
			long h = diffTime / 3600;
			long m = (diffTime % 3600) / 60;
			long s = diffTime % 60;
			hms = (h == 0 ? "" : h + ":") + m + "′" + s + "″";
		} catch (Exception e) {
			Log.w(TAG, "解析开始结束日期错误.");
		}
		return hms;
	}

	public static String replaceBlank(String str, String replace) {
		String dest = "";
		if (str != null) {
			if (replace == null) {
				replace = "";
			}
			// Each tab, carriage return and line feed is replaced on its own, so "\r\n" becomes
			// two copies of replace. A null str gives "", and a null replace simply removes the
			// characters.
			Pattern p = Pattern.compile("\t|\r|\n");
			Matcher m = p.matcher(str);
			dest = m.replaceAll(replace);
		}
		return dest;
	}

	/**
	 * Reverse-geocodes with the default locale and joins up to the first three address lines of
	 * the first result, each followed by a space, skipping missing lines. A null location, an
	 * IOException or an empty result gives "".
	 */
	public static String getAddressbyGeoPoint(Context ctx, Location location) {
		if (location == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		Address address;
		double geoLatitude = 0;
		double geoLongitude = 0;
		Geocoder gc = new Geocoder(ctx, Locale.getDefault());
		List<Address> lstAddress = null;

		try {
			geoLatitude = location.getLatitude();
			geoLongitude = location.getLongitude();
			lstAddress = gc.getFromLocation(geoLatitude, geoLongitude, 1);
		} catch (IOException e) {
			Log.e("HangzhouBike", e.getMessage());
		}

		if ((lstAddress != null) && (lstAddress.size() > 0)) {

			address = lstAddress.get(0);
			if (address.getAddressLine(0) != null) {
				sb.append(address.getAddressLine(0)).append(" ");
			}
			if (address.getAddressLine(1) != null) {
				sb.append(address.getAddressLine(1)).append(" ");
			}
			if (address.getAddressLine(2) != null) {
				sb.append(address.getAddressLine(2)).append(" ");
			}
		}
		return sb.toString();
	}

	public static void copyAssets(String src, String dest, Context myContext)
			throws IOException {

		// Copies the asset to dest in 1024-byte chunks. The directory of dest must already exist,
		// and any IOException from opening, reading or writing propagates to the caller.
		InputStream myInput = myContext.getAssets().open(src);

		// 打开目标文件作为输出文件
		OutputStream myOutput = new FileOutputStream(dest);

		// 将输入文件拷贝到输出文件
		byte[] buffer = new byte[1024];
		int length;
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		// Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();
	}

	public static boolean copy(String src, String dest) {
		try {
			// 判断下路径是否存在，如果不存在则自动创建
			dest = replace(dest, "//", "/");
			// The parent is everything before the last slash, so "/sdcard//a/b.txt" becomes
			// "/sdcard/a/b.txt" and "/sdcard/a" is created if absent. A dest with no slash makes
			// substring throw, which returns false.
			String s = dest.substring(0, dest.lastIndexOf("/"));
			File f = new File(s);
			if (!f.exists()) {
				f.mkdirs();
			}
			BufferedInputStream bi = new BufferedInputStream(
					new FileInputStream(src));
			BufferedOutputStream bo = new BufferedOutputStream(
					new FileOutputStream(dest));
			int in = -1;
			// Copies one byte per call, but both streams are buffered, so most reads and writes
			// hit memory.
			while ((in = bi.read()) != -1) {
				bo.write(in);
			}
			bi.close();
			bo.close();
		} catch (Exception ex) {
			Log.e(TAG, "复制文件异常.", ex);
			return false;
		}
		return true;
	}

	/**
	 * Replaces non-overlapping matches left to right by recursing on the text after each match.
	 * For example, "a//b//c" gives "a/" plus replace("b//c"), which is "b/c", so the result is
	 * "a/b/c". Scanning resumes after each match, so "///" yields "//".
	 */
	public static String replace(String strSource, String strFrom, String strTo) {
		String strDest = "";
		// 要替换的字符串长度
		int intFromLen = strFrom.length();
		int intPos;
		// 未找到要替换的字符串，则直接返回
		if ((intPos = strSource.indexOf(strFrom)) == -1) {
			return strSource;
		}

		strDest = strSource.substring(0, intPos);
		strDest += strTo;

		// 如果下一个替换开始位置小于源字符串长度，则继续递归循环替换
		if ((intPos + intFromLen) < strSource.length()) {
			strDest += replace(strSource.substring(intPos + intFromLen,
					strSource.length()), strFrom, strTo);
		}
		return strDest;
	}

	/**
	 * Returns true when a date parses from the start of stime. SimpleDateFormat is lenient by
	 * default and parse(String) ignores trailing text, so out-of-range fields roll over instead of
	 * failing. A bad pattern throws IllegalArgumentException, which is not caught here.
	 */
	public static boolean isDateStr(String partten, String stime) {
		boolean result = false;
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(partten);
			Date d = sdf.parse(stime);
			if (d != null) {
				result = true;
			}
		} catch (ParseException e) {
		}
		return result;
	}

	/**
	 * 将经纬度转换为EXIF使用的"度/1,分/1,秒/1"格式，秒取整数部分。
	 */
	public static String gpsExifInfoConvert(double latitude) {
		String latitudeLabel;
		// The sign is dropped, so the caller must record the hemisphere separately.
		String[] ary = Location.convert(Math.abs(latitude),
				Location.FORMAT_SECONDS).split(":");
		// Fractional seconds are cut off, not rounded: "120:15:21.96" produces "120/1,15/1,21/1".
		String[] second = ary[2].split("\\.");
		String secondLabel = "";
		if (second.length == 0) {
			secondLabel = ary[2];
		} else {
			secondLabel = second[0];
		}
		latitudeLabel = ary[0] + "/1," + ary[1] + "/1," + secondLabel + "/1";
		return latitudeLabel;
	}

	public static boolean renameFile(String oldPath, String newPath) {
		File sdFile = new File(oldPath);
		if (!sdFile.exists() || sdFile.isDirectory()) {
			Log.d(TAG, "File does not exist: " + oldPath);
			return false;
		}
		if (sdFile.renameTo(new File(newPath))) {
			Log.d(TAG, "File has been renamed.");
			return true;
		} else {
			Log.d(TAG, "Error renmaing file");
			return false;
		}
	}

	/**
	 * 输入框的Emoji控制
	 *
	 * @param et
	 */
	public static void setEtFilter(EditText et) {
		if (et == null)
			return;
		// Rejects the whole inserted text when any character falls in the listed surrogate-pair
		// ranges or in U+2600 to U+27FF. Returning "" drops the insertion, and null keeps it as
		// typed.
		InputFilter emojiFilter = new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end,
									   Spanned dest, int dstart, int dend) {
				Pattern emoji = Pattern
						// 正则表达式
						.compile(
								"[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]",
								Pattern.UNICODE_CASE
										| Pattern.CASE_INSENSITIVE);
				Matcher emojiMatcher = emoji.matcher(source);
				if (emojiMatcher.find()) {
					return "";
				}
				return null;
			}
		};
		// This filter uses matches(), so it rejects an insertion only when the insertion is
		// exactly one of the listed characters.
		InputFilter[] filters = { emojiFilter, new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end,
									   Spanned dest, int dstart, int dend) {
				Pattern p = Pattern.compile("[`*|\':\"<>?……]");
				Matcher m = p.matcher(source.toString());
				if (m.matches()) {
					return "";
				}
				return null;
			}
		} };
		// setFilters replaces any filters already on the field, including a length limit.
		et.setFilters(filters);
	}

	/**
	 * 获取汉字的首拼音
	 *
	 * @param str
	 *            汉字
	 */
	public static String getPinyinInitial(String str) {
		// Null or empty input gives null rather than "".
		if (TextUtils.isEmpty(str)) {
			return null;
		}
		StringBuilder pinyin = new StringBuilder();
		String origin;
		for (int i = 0; i < str.length(); ++i) {
			// Appends the first character of each non-empty toPinyin result, giving at most one
			// letter per input character.
			origin = Pinyin.toPinyin(str.charAt(i));
			if (!TextUtils.isEmpty(origin)) {
				pinyin.append(origin.substring(0, 1));
			}
		}
		return pinyin.toString();
	}
}
