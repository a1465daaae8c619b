package com.zaldalio.gpstoolbox.newest.utils;

import android.text.TextUtils;

import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.utils.StringTools;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * How coordinates are shown and read: decimal degrees with six decimals, or degrees, minutes and
 * seconds when that display is turned on (MainFrmtActivity.isdms).
 */
public class GPSFormatUtil {
    private static final Pattern DMS = Pattern.compile(
            "^([NSEWnsew]?)(-?\\d+(?:\\.\\d+)?)[°度](?:(\\d+(?:\\.\\d+)?)['′分])?(?:(\\d+(?:\\.\\d+)?)(?:\"|″|''|′′|秒))?([NSEWnsew]?)$");

    public static String formatGPS(double value) {
        return formatGPS(value, MainFrmtActivity.isdms);
    }

    /**
     * With dms, "30°30′0″"; else decimal degrees with six decimals, "30.500000".
     */
    public static String formatGPS(double value, boolean dms) {
        if (dms) {
            return StringTools.convertDMS(value);
        }
        return String.format(Locale.US, "%.6f", value);
    }

    /**
     * Formats a number given as text; text that is not a number is returned as it is.
     */
    public static String formatGPS(String value) {
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        try {
            return formatGPS(Double.parseDouble(value.trim()));
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /**
     * Cuts a coordinate to six decimals (no rounding), so 30.1234567 becomes 30.123456.
     */
    public static double interceptGPS(double value) {
        return new BigDecimal(String.valueOf(value)).setScale(6, RoundingMode.DOWN).doubleValue();
    }

    /**
     * Reads typed coordinates, "lat,lon[,alt]", each part decimal or degrees-minutes-seconds
     * (30°30′15″, 30°30'15", N30°30′15″; S and W make it negative), into decimal text
     * "30.504167,114.3,12.0". Returns "" when there are fewer than two parts or a part can't be
     * read.
     */
    public static String locsToGps(String locs) {
        if (TextUtils.isEmpty(locs)) {
            return "";
        }
        String[] parts = locs.replace("，", ",").replace(" ", "").split(",");
        if (parts.length < 2) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            Double value = parsePart(parts[i]);
            if (value == null) {
                return "";
            }
            if (i > 0) {
                sb.append(',');
            }
            sb.append(i < 2 ? new BigDecimal(value).setScale(6, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() : String.valueOf(value));
        }
        return sb.toString();
    }

    private static Double parsePart(String part) {
        if (TextUtils.isEmpty(part)) {
            return null;
        }
        try {
            return Double.parseDouble(part);
        } catch (NumberFormatException ignored) {
        }
        Matcher m = DMS.matcher(part);
        if (!m.matches()) {
            return null;
        }
        double deg = Double.parseDouble(m.group(2));
        double min = m.group(3) == null ? 0 : Double.parseDouble(m.group(3));
        double sec = m.group(4) == null ? 0 : Double.parseDouble(m.group(4));
        double value = Math.abs(deg) + min / 60 + sec / 3600;
        String hemi = (m.group(1) + m.group(5)).toUpperCase(Locale.US);
        if (deg < 0 || hemi.contains("S") || hemi.contains("W")) {
            value = -value;
        }
        return value;
    }

    /**
     * An NMEA coordinate (ddmm.mmmm for latitude, dddmm.mmmm for longitude) and its hemisphere
     * (N, S, E, W) as decimal degrees: "3030.0000","N" gives 30.5; S and W give negative values.
     */
    public static double convertDmToDd(String dm, boolean isLongitude, String hemisphere) {
        double value = Double.parseDouble(dm);
        int deg = (int) (value / 100);
        double dd = deg + (value - deg * 100) / 60;
        if ("S".equalsIgnoreCase(hemisphere) || "W".equalsIgnoreCase(hemisphere)) {
            dd = -dd;
        }
        return dd;
    }
}
