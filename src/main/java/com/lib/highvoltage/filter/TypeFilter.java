/*
 * Matches power nodes whose point type code equals the key, and maps each known code to a fixed
 * display name and background drawable.
 */
package com.lib.highvoltage.filter;

import android.content.Context;

import com.lib.highvoltage.R;
import com.lib.highvoltage.beans.PowerNode;

public class TypeFilter implements Filter{

    private Context context;
    private String key;
    private String name;
    private int resId;

    public TypeFilter(Context context, String key) {
        this.context = context;
        this.key = key;

        // Codes 1 and 3 to 9 each get their own name and drawable; code 2 and any other string
        // fall to the default label and the unknown drawable.
        switch (key){
            case "3":{
                name = "杆塔";
                resId = R.drawable.shape_power_pole_corner_bg;
                break;
            }
            case "8":{
                name = "计量箱";
                resId = R.drawable.shape_power_box_corner_bg;
                break;
            }
            case "4":{
                name = "分接箱";
                resId = R.drawable.shape_power_distributor_corner_bg;
                break;
            }
            case "1":{
                name = "变压器";
                // Code 1 uses the same drawable as type 1 lines in LineFilter.
                resId = R.drawable.shape_power_changer_corner_bg;
                break;
            }
            case "5":{
                name = "环网柜";
                resId = R.drawable.shape_power_ring_distributor_corner_bg;
                break;
            }
            case "9":{
                name = "墙支架";
                resId = R.drawable.shape_power_bracket_corner_bg;
                break;
            }
            case "6":{
                name = "断路器";
                resId = R.drawable.shape_power_switcher_corner_bg;
                break;
            }
            case "7":{
                name = "拐点";
                resId = R.drawable.shape_power_break_point_corner_bg;
                break;
            }
            default:{
                name = "未知";
                resId = R.drawable.shape_power_unknow_corner_bg;
                break;
            }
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
    public int getBackgroundResId() {
        return resId;
    }

    @Override
    public boolean process(PowerNode node) {
        // The point type is compared in its decimal string form, so key "3" matches a type of 3,
        // but a padded key such as "03" or " 3" never matches.
        if(key.equals(node.getPoint().getType() + "")){
            return true;
        }
        return false;
    }
}
