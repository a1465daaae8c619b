/*
 * Matches nodes whose point type, written as a decimal string, equals this filter's key. The
 * constructor picks a label and a background drawable for the known keys "1" through "9" and "12".
 * Any other key gets the fallback unknown label and drawable, and it still matches only its own
 * type value.
 */
package com.lib.communication.filter;

import android.content.Context;

import com.lib.communication.R;
import com.lib.communication.beans.CommNode;

public class TypeFilter implements Filter {
    private Context context;
    private String key;
    private String name;
    private int resId;

    public TypeFilter(Context context, String key) {
        this.context = context;
        this.key = key;
        // Several keys share a drawable: "4" and "12" both use the break-point background, and "8"
        // and "9" both use the high-customer one. A null key throws on the switch.
        switch( key ){
            case "1":
                name = "机房";
                resId = R.drawable.shape_power_changer_corner_bg;
                break;
            case "2":
                name = "光交箱";
                resId = R.drawable.shape_power_pole_corner_bg;
                break;
            case "3":
                name = "分纤箱";
                resId = R.drawable.shape_power_distributor_corner_bg;
                break;
            case "4":
                name = "铁塔";
                resId = R.drawable.shape_power_break_point_corner_bg;
                break;
            case "5":
                name = "光缆接头盒";
                resId = R.drawable.shape_power_ring_distributor_corner_bg;
                break;
            case "6":
                name = "基站";
                resId = R.drawable.shape_power_switcher_corner_bg;
                break;
            case "7":
                name = "井盖";
                resId = R.drawable.shape_power_bracket_corner_bg;
                break;
            case "8":
                name = "警示牌";
                resId = R.drawable.shape_power_high_customer_corner_bg;
                break;
            case "9":
                name = "标桩";
                resId = R.drawable.shape_power_high_customer_corner_bg;
                break;
            case "12":
                name = "拐点";
                resId = R.drawable.shape_power_break_point_corner_bg;
                break;
            default:
                name = "未知";
                resId = R.drawable.shape_power_unknow_corner_bg;
                break;
        }
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getBackgroundResId(){
        return resId;
    }

    @Override
    public boolean process(CommNode node) {

        // Example: a point of type 12 gives "12", which matches the key "12" but not "1"; a key
        // such as "01" never matches any type.
        if( key.equals("" + node.getPoint().getType()) ){
            return true;
        }

        return false;
    }
}
