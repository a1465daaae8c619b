package com.lib.commui.nova.util;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class ConvertUtils {

    private ConvertUtils() {
    }

    /**
     * Upper-case hex without leading zeros, e.g. 255 gives "FF" (DXF handles must be upper case).
     */
    public static String int2HexString(int value) {
        return Integer.toHexString(value).toUpperCase();
    }

    /**
     * Text whose GBK bytes were read one byte per char is decoded again as GBK.
     */
    public static String iso88591ToGBKString(String s) {
        if (s == null) {
            return null;
        }
        return new String(s.getBytes(StandardCharsets.ISO_8859_1), Charset.forName("GBK"));
    }

    /**
     * Hex pairs of UTF-8 bytes back to text, e.g. "E4B8AD" gives "中". Text that is not an even
     * run of hex digits is returned as it is.
     */
    public static String hexString2String(String hex) {
        if (hex == null || hex.length() % 2 != 0 || !hex.matches("[0-9a-fA-F]*")) {
            return hex;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
