/*
 * Tells the phone maker by comparing Build.MANUFACTURER and Build.BRAND with fixed names, ignoring
 * case.
 */
package com.lib.commui.nova.util;

import android.os.Build;

public final class RomUtils {

    private RomUtils() {
    }

    public static boolean isXiaomi() {
        // Redmi devices also count as Xiaomi.
        return is("xiaomi") || is("redmi");
    }

    public static boolean isVivo() {
        return is("vivo");
    }

    private static boolean is(String brand) {
        return brand.equalsIgnoreCase(Build.MANUFACTURER) || brand.equalsIgnoreCase(Build.BRAND);
    }
}
