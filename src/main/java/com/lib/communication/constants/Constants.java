/*
 * Holds shared string keys and a static table mapping integer codes 0 through 6 to display text,
 * filled once when the class loads.
 */
package com.lib.communication.constants;

import java.util.HashMap;
import java.util.Map;

public class Constants {
    public final static String KEY_LAST_BELONG_NUMBER = "KEY_LAST_BELONG_NUMBER";
    public final static String KEY_LAST_BELONG_HIGH_CUSTOMER_NUMBER = "KEY_LAST_BELONG_HIGH_CUSTOMER_NUMBER";

    /**
     * A plain HashMap filled only by the static block below; it is not synchronized, so code
     * should read from it rather than put into it.
     */
    public static final Map<Integer, String> POLE_PHY_TYPE_MAP = new HashMap<Integer, String>();

    static {
        POLE_PHY_TYPE_MAP.put(0, "角钢塔");
        POLE_PHY_TYPE_MAP.put(1, "钢管塔");

        POLE_PHY_TYPE_MAP.put(2, "钢管杆");
        POLE_PHY_TYPE_MAP.put(3, "水泥杆");

        POLE_PHY_TYPE_MAP.put(4, "铁杆");

        POLE_PHY_TYPE_MAP.put(5, "木杆");

        POLE_PHY_TYPE_MAP.put(6, "其他");
    }
}
