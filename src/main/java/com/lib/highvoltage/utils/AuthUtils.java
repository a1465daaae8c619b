/*
 * Static helpers that hash data, check a mobile number and read device or process details.
 * getFileMD5 and md5 both give a 32-character lowercase hex MD5 digest: getFileMD5 hashes a file's
 * bytes and md5 hashes a string's UTF-8 bytes. getIMEI, getPhoneModel and getOS read identifiers
 * from the platform, and getProcessName reads a process's command line from /proc. The methods
 * share no state and can be called in any order.
 */
package com.lib.highvoltage.utils;

import android.Manifest;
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
import java.util.regex.Pattern;

public class AuthUtils {

    /**
     * 通过MD5算法计算文件的MD5
     */
    public static String getFileMD5(String filePath) {
        // Streams the file through the digest in 8 KB chunks, so memory use stays flat for large
        // files. A missing or unreadable file, or no MD5 provider, gives null rather than an
        // exception.
        try {
            byte[] b = new byte[8192];
            int i;

            MessageDigest digest = MessageDigest.getInstance("MD5");

            File f = new File(filePath);
            FileInputStream in = new FileInputStream(f);
            while ((i = in.read(b)) != -1) {
                digest.update(b, 0, i);
            }
            in.close();
            byte[] bytes = digest.digest();
            // Signum 1 keeps the digest positive. It is printed with leading zero digits kept, so
            // a digest whose first byte is 0x0f still gives 32 characters, as md5() does.
            BigInteger bigInt = new BigInteger(1, bytes);
            return String.format("%032x", bigInt);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns an empty string, not null, if MD5 or the UTF-8 charset is unavailable. A null
     * content still throws, since only those two exceptions are caught.
     */
    public static String md5(String content) {
        String codes = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(content.getBytes(Charset.forName("utf-8")));
            byte[] bytes = digest.digest();
            StringBuffer sb = new StringBuffer("");
            for (int i = 0; i < bytes.length; i++) {
                int c = bytes[i];
                // Java bytes are signed, so adding 256 maps -128..-1 to 128..255; for example byte
                // -1 becomes 255 and prints as ff.
                if (c < 0) {
                    c += 256;
                }
                // Pads values below 16 to two digits, so 0x0a prints as 0a and every byte adds
                // exactly two characters.
                if (c < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(c));
            }
            String result = sb.toString();
            codes = result.toLowerCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedCharsetException e) {
            e.printStackTrace();
        }
        return codes;
    }

    /**
     * 判断输入的是否是手机号
     *
     * @param phoneNum 输入的手机号
     */
    public static boolean isPhone(String phoneNum) {
        // The whole string must match, so surrounding spaces fail. For 13812345678 the pattern
        // takes 1, then 38 from the 3\d branch, then the eight remaining digits, 11 digits in all.
        if (phoneNum == null || "".equals(phoneNum)) {
            return false;
        } else {
            String phoneMatch = "^1(?:3\\d|4[4-9]|5[0-35-9]|6[67]|7[013-8]|8\\d|9\\d)\\d{8}$";
            Pattern pp = Pattern.compile(phoneMatch);
            return pp.matcher(phoneNum).matches();
        }
    }

    public static String getIMEI(Context context) {
        if (context == null) {
            return "";
        }
        // Stays null unless READ_PHONE_STATE is granted and the telephony call succeeds; either
        // failure falls through to the ANDROID_ID lookup below.
        String deviceId = null;
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            try {
                TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                deviceId = tManager.getDeviceId();
            } catch (NullPointerException | SecurityException e) {
            }
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return deviceId;
    }

    public static String getPhoneModel() {
        return Build.BRAND + " " + Build.MODEL;
    }

    public static String getOS() {
        // No space is added, so release 10 gives Android10.
        return "Android" + Build.VERSION.RELEASE;
    }

    public static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // cmdline holds the arguments separated by NUL characters; trim strips trailing NULs,
            // since they fall below the space code. An empty file makes readLine return null, and
            // any failure also gives null.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/"
                    + "cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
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
