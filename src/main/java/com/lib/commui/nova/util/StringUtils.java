package com.lib.commui.nova.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collection;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StringUtils {

    private static final Pattern TAIL_NUMBER = Pattern.compile("^(.*?)(\\d+)$");

    private StringUtils() {
    }

    public static String getString(int resId) {
        return Utils.getResources().getString(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        return Utils.getResources().getString(resId, formatArgs);
    }

    /**
     * The string followed by a full-width colon, e.g. "名称：".
     */
    public static String getStringColon(int resId) {
        return getString(resId) + "：";
    }

    public static String format(String format, Object... args) {
        return String.format(Locale.getDefault(), format, args);
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }

    public static String join(Collection<?> items, String separator) {
        return items == null ? "" : TextUtils.join(separator, items);
    }

    /**
     * Rounds half up to the given number of decimals, e.g. nround(1.005, 2) is 1.01.
     */
    public static double nround(double value, int decimals) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        return new BigDecimal(Double.toString(value)).setScale(decimals, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 0 for empty or unparsable text.
     */
    public static double stringToDouble(String s) {
        try {
            return TextUtils.isEmpty(s) ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int stringToInt(String s) {
        try {
            return TextUtils.isEmpty(s) ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Replaces the characters a file name may not hold with "_".
     */
    public static String transformName(String name) {
        if (name == null) {
            return null;
        }
        return name.replaceAll("[\\\\/:*?\"<>|\\s]", "_");
    }

    /**
     * The last path segment of a path or url, e.g. "a/b/c.jpg" gives "c.jpg".
     */
    public static String getImageName(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * Adds one to the number that ends the text and keeps its width: "P009" gives "P010", "A" gives
     * "A1", and an empty text gives "1".
     */
    public static String autoAddOne(String name) {
        if (TextUtils.isEmpty(name)) {
            return "1";
        }
        Matcher m = TAIL_NUMBER.matcher(name);
        if (!m.matches()) {
            return name + "1";
        }
        String digits = m.group(2);
        String next = new BigDecimal(digits).add(BigDecimal.ONE).toPlainString();
        StringBuilder sb = new StringBuilder(m.group(1));
        for (int i = next.length(); i < digits.length(); i++) {
            sb.append('0');
        }
        return sb.append(next).toString();
    }

    /**
     * Like autoAddOne, but a text with no ending number gets "2", e.g. "Area" gives "Area2".
     */
    public static String autoAddOne2(String name) {
        if (!TextUtils.isEmpty(name) && !TAIL_NUMBER.matcher(name).matches()) {
            return name + "2";
        }
        return autoAddOne(name);
    }

    public static boolean isAlphanumeric(char c) {
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9');
    }

    public static boolean isChineseCharacter(char c) {
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
    }
}
