/*
 * Static helpers that hash files and strings to MD5 hex, check strings against an 11-digit
 * phone-number pattern, and read device and process details: a device id that falls back to
 * android_id, brand and model, OS release, and a process name from /proc. The methods share no
 * state and can be called in any order. Failures come back as null, an empty string or false
 * rather than being thrown.
 */
package com.lib.gas.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AuthUtils {

	/**
	 * Returns the MD5 of the file as 32 lowercase hex characters (leading zeros kept), or null if
	 * the file can't be read.
	 */
	public static String getFileMD5(String fileName) {
			// Stays null if any step throws, and the check below turns that into a null result.
			BigInteger bi = null;

			try {
				byte[] buffer = new byte[8192];
				int len = 0;
				MessageDigest md = MessageDigest.getInstance("MD5");
				File f = new File(fileName);
				FileInputStream fis = new FileInputStream(f);
				while ((len = fis.read(buffer)) != -1) {
					md.update(buffer, 0, len);
				}
				fis.close();
				byte[] b = md.digest();
				// Signum 1 makes the digest read as a non-negative number, so a first byte such as
				// 0xF0 doesn't print with a minus sign.
				bi = new BigInteger(1, b);
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (bi == null) {
				return null;
			}
			// BigInteger drops leading zero bytes, and the 32-digit zero padding puts them back: a
			// digest starting 0x00 0x1A prints as '001a…', not '1a…'.
			return String.format("%032x", bi);
	}
	
	// 取得字符串的MD5值
	public static String md5(String data) {
		// Returned as is when MD5 or UTF-8 is unavailable; a null data isn't caught and throws.
		String result = "";
		try {
		    MessageDigest md5 = MessageDigest.getInstance("MD5");
		    md5.update(data.getBytes(Charset.forName("utf-8")));
		    byte b[] = md5.digest();
		    int i;
		    StringBuffer buf = new StringBuffer("");
		    for (int offset = 0; offset < b.length; offset++) {
		                  i = b[offset];
		                  // Java bytes are signed, so adding 256 maps -128..-1 to 128..255; e.g.
		                  // -1 becomes 255 and prints 'ff'.
		                  if (i < 0)
		                         i += 256;
		                  // Pads single-digit values so each byte takes two characters: 10 becomes
		                  // '0a'.
		                  if (i < 16)
		                         buf.append("0");
		                  buf.append(Integer.toHexString(i));
		    }
		    result = buf.toString().toLowerCase();
		} catch (NoSuchAlgorithmException e) {
		    e.printStackTrace();
		} catch (UnsupportedCharsetException e) {
		    e.printStackTrace();
		}
		return result;
	}
	
	public static boolean isPhone(String strPhone) {
		if(strPhone == null || "".equals(strPhone)){
			return false;
		}
		// Matches exactly 11 digits: '1', then a second digit from the listed ranges with the
		// third digits each allows, then eight more; a string starting '12' or '140' fails.
		Pattern p = Pattern.compile("^1(?:3\\d|4[4-9]|5[0-35-9]|6[67]|7[013-8]|8\\d|9\\d)\\d{8}$");
		Matcher m = p.matcher(strPhone);
		return m.matches();
	}
	
	@SuppressLint("MissingPermission")
	public static String getIMEI(Context context) {
		if(context == null) {
			return "";
		}
		
		String deviceId = null;
		
		// Without READ_PHONE_STATE the telephony lookup is skipped and the android_id fallback
		// below is used.
		if(ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			try {
				deviceId =telephonyManager.getDeviceId();
				
			} catch (NullPointerException e) {
				deviceId = null;
			} catch (SecurityException e) {
				deviceId = null;
			}
		}
		
		// 无法获取设备号时改用 android_id
		if(TextUtils.isEmpty(deviceId)) {
			deviceId = Settings.System.getString(context.getContentResolver(), "android_id");
		}
		return deviceId;
	    
	}
	
	/*
	 * 获取手机型号
	 */
	public static String getPhoneModel() {
		return Build.BRAND + " "+Build.MODEL;
	}
	
	public static String getOS() {
		return "Android"+Build.VERSION.RELEASE;
	}
	
	/**
	 * 获取指定进程ID的进程名称
	 */
	public static String getProcessName(int pid) {
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
			String processName = reader.readLine();
			if (!TextUtils.isEmpty(processName)) {
				// trim also strips the NUL characters that cmdline text ends with, since it
				// removes every leading and trailing character at or below a space.
				processName = processName.trim();
			}
			return processName;
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		} finally {
			try {
				if (reader != null) {
					reader.close();
				}
			} catch (IOException exception) {
				exception.printStackTrace();
			}
		}
		return null;
	}
}
