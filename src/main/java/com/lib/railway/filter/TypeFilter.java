/*
 * Filter that selects nodes by point type and carries a display label and background chosen from
 * its key string. The constructor maps the key once, and process compares the key with the node's
 * point type turned into text.
 */
package com.lib.railway.filter;

import android.content.Context;

import com.lib.railway.R;
import com.lib.railway.beans.PowerNode;

/**
 * 对点类型的筛选器
 */
public class TypeFilter implements Filter {
    /**
     * Drawable id chosen in the constructor and returned by getBackgroundResId.
     */
    private int resId;
    private Context context;
    private String key;
    private String name;

    public TypeFilter(Context context, String key) {
        this.context = context;
        this.key = key;
        // Keys match only as exact strings, so anything unlisted, such as "2", falls to the
        // default label and background. Several keys share a drawable: "6" and "20" use the
        // switcher background, "5" and "22" the ring distributor one, and "8", "21" and "30"
        // through "41" the box one. The background alone therefore does not identify a type.
        switch (key) {
            case "1":
                name = "变压器";
                resId= R.drawable.shape_power_changer_corner_bg;
                break;
            case "3":
                name = "杆塔";
                resId=R.drawable.shape_power_pole_corner_bg;
                break;
            case "4":
                name = "派接箱";
                resId=R.drawable.shape_power_distributor_corner_bg;
                break;
            case "5":
                name = "环网柜";
                resId=R.drawable.shape_power_ring_distributor_corner_bg;
                break;
            case "6":
                name = "断路器";
                resId=R.drawable.shape_power_switcher_corner_bg;
                break;
            case "7":
                name = "拐点";
                resId=R.drawable.shape_power_break_point_corner_bg;
                break;
            case "8":
                name = "计量箱";
                resId=R.drawable.shape_power_box_corner_bg;
                break;
            case "9":
                name = "中间头";
                resId=R.drawable.shape_power_bracket_corner_bg;
                break;
            case "20":
                name = "交跨点";
                resId=R.drawable.shape_power_switcher_corner_bg;
                break;
            case "21":
                name = "灯塔";
                resId=R.drawable.shape_power_box_corner_bg;
                break;
            case "22":
                name = "灯桥";
                resId=R.drawable.shape_power_ring_distributor_corner_bg;
                break;
            case "30":
                name = "给水所";
                resId=R.drawable.shape_power_box_corner_bg;
                break;
            case "31":
                name = "控制柜";
                resId=R.drawable.shape_power_box_corner_bg;
                break;
            case "32":
                name = "泵";
                resId=R.drawable.shape_power_box_corner_bg;
                break;
            case "33":
                name = "清水池";
                resId=R.drawable.shape_power_box_corner_bg;
                break;
            case "34":
                name = "水源井";
                resId=R.drawable.shape_power_box_corner_bg;
                break;
            case "35":
                name = "水塔";
                resId=R.drawable.shape_power_box_corner_bg;
                break;
            case "36":
                name = "阀门井";
                resId=R.drawable.shape_power_box_corner_bg;
                break;
            case "37":
                name = "水表井";
                resId=R.drawable.shape_power_box_corner_bg;
                break;
            case "38":
                name = "拐头";
                resId=R.drawable.shape_power_box_corner_bg;
                break;
            case "39":
                name = "消毒设备";
                resId=R.drawable.shape_power_box_corner_bg;
                break;
            case "40":
                name = "消防栓";
                resId=R.drawable.shape_power_box_corner_bg;
                break;
            case "41":
                name = "客车栓";
                resId=R.drawable.shape_power_box_corner_bg;
                break;
            // The default branch still keeps the key, so process can match it when a node's type
            // text equals it; a key with a leading zero like "01" cannot equal a number turned
            // into text.
            default:
                name = "未知";
                resId=R.drawable.shape_power_unknow_corner_bg;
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
    public int getBackgroundResId() {
        return resId;
    }

    @Override
    public boolean process(PowerNode node) {
        // Concatenating with an empty string turns the type into its text form, so type 20 gives
        // "20" and matches key "20" but not "020".
        return key.equals(""+node.getPoint().getType());
    }

}
