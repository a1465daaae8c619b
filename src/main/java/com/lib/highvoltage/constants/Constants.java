/*
 * Holds two string key constants and a static map from integer codes to pole structure type names,
 * filled once when the class is first initialized.
 */
package com.lib.highvoltage.constants;

import java.util.HashMap;
import java.util.Map;

public class Constants {
    public static final String KEY_LAST_BELONG_NUMBER = "KEY_LAST_BELONG_NUMBER";
    public static final String KEY_LAST_BELONG_HIGH_CUSTOMER_NUMBER = "KEY_LAST_BELONG_HIGH_CUSTOMER_NUMBER";

    /**
     * 杆塔结构映射表
     */
    public static final Map<Integer, String> POLE_PHY_TYPE_MAP = new HashMap<>();
    static {
        // Keys run 0 to 6 with no gaps, so a get with any other code, such as 7, returns null.
        POLE_PHY_TYPE_MAP.put(0, "角钢塔");
        POLE_PHY_TYPE_MAP.put(1, "钢管塔");
        POLE_PHY_TYPE_MAP.put(2, "钢管杆");
        POLE_PHY_TYPE_MAP.put(3, "水泥杆");
        POLE_PHY_TYPE_MAP.put(4, "铁杆");
        POLE_PHY_TYPE_MAP.put(5, "木杆");
        POLE_PHY_TYPE_MAP.put(6, "其他");
    }
}
