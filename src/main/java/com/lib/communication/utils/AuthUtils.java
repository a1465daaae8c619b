/*
 * Static helpers with no shared state: MD5 digests of a file or a string as 32 lowercase hex
 * characters, a pattern check for 11-digit numbers that begin with 1, device identity and
 * description strings, and a process-name lookup through /proc. I/O and missing-algorithm errors
 * in the hash and process-name methods are printed, not thrown, and come back as null or an empty
 * string, so callers must check the result.
 */
package com.lib.communication.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;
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
     * 获取文件MD5值
     */
    public static String getFileMD5(String filePath) {
        // Stays null if the algorithm is missing or the file can't be read, and then the method
        // returns null instead of a hash.
        BigInteger bi = null;
        try {
            byte[] buffer = new byte[8192];
            int len;
            MessageDigest md = MessageDigest.getInstance("MD5");
            File f = new File(filePath);
            FileInputStream fis = new FileInputStream(f);
            // Reads in 8 KB chunks so large files are hashed without being loaded whole. Only the
            // first len bytes of the buffer are fed each round, because the last read is usually
            // short.
            while ((len = fis.read(buffer)) != -1) {
                md.update(buffer, 0, len);
            }
            fis.close();
            byte[] b = md.digest();
            // Signum 1 reads the digest as a non-negative number. It is printed with leading
            // zeros kept, so as with md5() the result is always 32 characters.
            bi = new BigInteger(1, b);
            //radix = 10时表示普通的10进制数，radix = 16时表示16进制数（包含A~F 且大小写无所谓）
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bi == null ? null : String.format("%032x", bi);
    }

    /**
     * md5加密
     */
    public static String md5(String str) {
        // Returned as an empty string when hashing fails.
        String md5value = "";
        try {
            // 1 创建一个提供信息摘要算法的对象，初始化为md5算法对象
            MessageDigest md = MessageDigest.getInstance("MD5");
            // 2 将消息变成byte数组
            byte[] input = str.getBytes(Charset.forName("utf-8"));
            // 3 计算后获得字节数组,这就是那128位了
            byte[] buff = md.digest(input);
            // 4 把数组每一字节（一个字节占八位）换成16进制连成md5字符串
            StringBuffer sb = new StringBuffer("");
            int temp = 0;
            for (int i = 0; i < buff.length; i++) {
                // Java bytes are signed, so a value like -1 is lifted to 255 and prints as ff.
                // Values below 16 get a leading 0 so every byte takes two characters, e.g. 10
                // becomes 0a.
                temp = buff[i];
                //将一个十进制转化为十六进制数据
                if (temp < 0) {
                    temp += 256;
                }
                if (temp < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(temp));
            }
            md5value = sb.toString().toLowerCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedCharsetException e) {
            e.printStackTrace();
        }
        return md5value;
    }

    public static boolean isPhone(String resource) {
        // Null or empty input is rejected here, so the matcher never sees null.
        if (resource == null || "".equals(resource)) return false;
        // Accepts exactly 11 digits: a leading 1, a two-digit prefix from the listed ranges, then
        // 8 more digits. For example 13812345678 passes through 3\d, while 14012345678 fails
        // because a 4 must be followed by 4-9.
        Matcher matcher = Pattern.compile("^1(?:3\\d|4[4-9]|5[0-35-9]|6[67]|7[013-8]|8\\d|9\\d)\\d{8}$").matcher(resource);
        return matcher.matches();
    }

    public static String getIMEI(Context context) {
        if (context == null) return "";

        String imei = null;
        // The device id is requested only when READ_PHONE_STATE is granted. A missing service or a
        // SecurityException leaves imei null so that the fallback below runs.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                imei = tm.getDeviceId();
            } catch (NullPointerException | SecurityException e) {
                imei = null;
            }
        }
        // Falls back to the value stored under the ANDROID_ID key whenever the id is null or
        // empty, which includes the case where the permission was refused.
        if (TextUtils.isEmpty(imei)) {
            imei = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        return imei;
    }

    public static String getPhoneModel() {
        // Brand and model, joined by one space.
        return Build.BRAND + " " + Build.MODEL;
    }

    public static String getOS() {
        // No separator is added, so release 10 gives Android10.
        return "Android" + Build.VERSION.RELEASE;
    }

    @Nullable
    public static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // The cmdline file holds the process name followed by NUL-separated arguments, and
            // readLine takes all of it up to the first newline.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                // String.trim removes NUL and other control characters at both ends as well as
                // spaces, which strips the trailing terminators from cmdline.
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
        // Reached only when reading threw; an empty file has already returned null from readLine
        // above.
        return null;
    }
}
