/*
 * Static helpers that compute an MD5 hex digest of UTF-8 text and check mobile phone numbers and
 * email addresses against regular expressions.
 */
package com.lib.comm.utils;

import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

public class AuthUtils {

    public static String md5(String input) {
        String result = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(input.getBytes(Charset.forName("utf-8")));
            byte[] digest = md.digest();
            StringBuffer sb = new StringBuffer("");
            for (int i = 0; i < digest.length; i++) {
                int c = digest[i];
                // Java bytes are signed, so adding 256 maps -1 to 255. Values below 16 get a
                // leading zero, which keeps the 16-byte digest at 32 hex characters.
                if (c < 0) c += 256;
                if (c < 16) sb.append("0");
                sb.append(Integer.toHexString(c));
            }
            result = sb.toString().toLowerCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedCharsetException e) {
            e.printStackTrace();
        }
        // Returns an empty string when MD5 or UTF-8 is unavailable; a null input is not caught and
        // throws.
        return result;
    }

    public static boolean isPhone(String phone) {
        if (phone == null || "".equals(phone)) {
            return false;
        }
        // Accepts exactly 11 digits: a leading 1, a two-digit prefix from the listed ranges, then
        // 8 more digits. For example, 13800000000 matches as 1, 38 and 00000000.
        String pattern = "^1(?:3\\d|4[4-9]|5[0-35-9]|6[67]|7[013-8]|8\\d|9\\d)\\d{8}$";
        return Pattern.compile(pattern).matcher(phone).matches();
    }

    public static boolean isEmail(String email) {
        if (email == null || "".equals(email)) {
            return false;
        }
        String pattern = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
        return Pattern.compile(pattern).matcher(email).matches();
    }

}
