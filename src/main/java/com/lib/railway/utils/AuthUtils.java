/*
 * Static helpers for MD5 hashing, phone-number checks and device details. getFileMD5 and md5 both
 * return a 32-character lowercase hex digest, or an empty string when hashing fails. The other
 * methods read device identity from telephony, system settings, Build fields and /proc, and no
 * method keeps state between calls.
 */
package com.lib.railway.utils;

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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p>Description:  用于封装一些公共工具</p>
 */
public class AuthUtils {

    /**
     * 获取MD5
     */
    public static String getFileMD5(String filePath) {
        // The digest is read with signum 1, so it counts as unsigned. It is printed with leading
        // zero digits kept, so a hash starting with 0x0f still gives 32 characters.
        BigInteger bi = null;
        try {
            // The file is fed to the digest in 8192-byte chunks, so it never has to fit in memory
            // at once; read reports how many bytes it filled, and only that many are hashed.
            byte[] buffer = new byte[8192];
            int len = 0;
            MessageDigest md = MessageDigest.getInstance("MD5");
            File f = new File(filePath);
            FileInputStream fis = new FileInputStream(f);
            while ((len = fis.read(buffer)) != -1) {
                md.update(buffer, 0, len);
            }
            fis.close();
            byte[] b = md.digest();
            bi = new BigInteger(1, b);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // bi stays null when the algorithm is missing or the file cannot be opened or read, so
        // those cases return an empty string instead of throwing.
        return bi == null ? "" : String.format("%032x", bi);
    }

    public static String md5(String str) {
        String returnStr = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // The text is hashed as its UTF-8 bytes; str must not be null.
            messageDigest.update(str.getBytes(Charset.forName("utf-8")));
            byte[] m = messageDigest.digest();
            StringBuffer sb = new StringBuffer("");
            for (int i = 0; i < m.length; i++) {
                // Each signed byte is lifted into 0..255 and padded to two hex digits: byte -15
                // becomes 241 and prints as f1, and byte 10 prints as 0a, so 16 bytes always give
                // 32 characters.
                int ss = m[i];
                if (ss < 0) {
                    ss += 256;
                }
                if (ss < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(ss));
            }
            returnStr = sb.toString().toLowerCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedCharsetException e) {
            e.printStackTrace();
        }
        return returnStr;
    }

    public static boolean isPhone(String phone) {
        if (phone == null || "".equals(phone)) {
            return false;
        }
        // Accepts exactly 11 digits: a leading 1, a second and third digit from the listed pairs,
        // then eight more. 13812345678 matches through 3\d, while 12012345678 fails at its second
        // digit.
        Pattern p = Pattern.compile("^1(?:3\\d|4[4-9]|5[0-35-9]|6[67]|7[013-8]|8\\d|9\\d)\\d{8}$");
        Matcher m = p.matcher(phone);
        return m.matches();
    }

    public static String getIMEI(Context context) {
        if (context == null) {
            return "";
        }
        String IMEI = null;
        // Without READ_PHONE_STATE the telephony lookup is skipped. If the permission is granted
        // but getDeviceId throws or returns empty, the code still falls through to the ANDROID_ID
        // setting below.
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                IMEI = telephonyManager.getDeviceId();
            } catch (NullPointerException | SecurityException e) {
                // 无法获取时使用 ANDROID_ID
            }
        }
        if (TextUtils.isEmpty(IMEI)) {
            IMEI = Settings.System.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }
        return IMEI;
    }

    public static String getPhoneModel() {
        return android.os.Build.BRAND + " " + android.os.Build.MODEL;
    }

    public static String getOS() {
        // No space is inserted, so a release of 10 yields Android10.
        return "Android" + android.os.Build.VERSION.RELEASE;
    }

    /**
     * 根据Pid获取进程名
     */
    public static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // readLine returns the content up to the first line break. trim then drops leading and
            // trailing characters at or below the space character, which includes NUL padding.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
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
        // Any failure, such as a pid with no /proc entry, is printed and gives null; the reader is
        // closed in finally in every case.
        return null;
    }
}
