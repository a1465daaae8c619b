package com.lib.commui.nova.util;

import android.text.TextUtils;

import java.math.BigDecimal;

public final class CalcUtils {

    private CalcUtils() {
    }

    /**
     * Storage given in MB, shown in M below 1024 and in G from there, e.g. 512 gives "512M" and
     * 1536 gives "1.5G".
     */
    public static String calcStorage(double mb) {
        if (mb < 1024) {
            return trim(mb) + "M";
        }
        return trim(mb / 1024) + "G";
    }

    /**
     * A count shown in 万 from ten thousand on, e.g. "5000" stays "5000" and "20000" gives "2万".
     * Text that is not a number is returned as it is.
     */
    public static String calcNumber(String number) {
        if (TextUtils.isEmpty(number)) {
            return number;
        }
        try {
            return calcNumber(Double.parseDouble(number.trim()));
        } catch (NumberFormatException e) {
            return number;
        }
    }

    public static String calcNumber(double number) {
        if (number < 10000) {
            return trim(number);
        }
        return trim(number / 10000) + "万";
    }

    private static String trim(double value) {
        return new BigDecimal(StringUtils.nround(value, 2)).stripTrailingZeros().toPlainString();
    }
}
