/*
 * Hands out one of two map service keys at random per call. nextInt(10) values 5–9 pick the first
 * key and 0–4 pick the second, an even split.
 */
package com.lib.map.tileprovider;

import java.util.Random;

public class MapConstants {

    private static final String TIANDI_MAP_KEY1 = "YOUR_TIANDITU_KEY_1";

    private static final String TIANDI_MAP_KEY2 = "YOUR_TIANDITU_KEY_2";

    public static String getTiandiMapKey() {
        Random random = new Random();
        int value = random.nextInt(10);
        if(value > 4) {
            return TIANDI_MAP_KEY1;
        } else {
            return TIANDI_MAP_KEY2;
        }
    }

}
