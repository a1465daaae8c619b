/*
 * Filter that passes nodes hooked to the line whose number is the key, with a label and background
 * taken from that line's stored record.
 */
package com.lib.railway.filter;

import android.content.Context;

import com.lib.railway.R;
import com.lib.railway.RailwayPowerDataSource;
import com.lib.railway.beans.PowerNode;
import com.lib.railway.power.beans.PowerLine;

/**
 *
 *  对路线的筛选器
 */
public class LineFilter implements Filter {
    private String key;
    private String name;
    private int resId=0;
    private Context context;

    public LineFilter(Context context, String key ) {
        this.context=context;
        this.key=key;
        PowerLine line=RailwayPowerDataSource.getInstance(context).powerLineDao().selectByNumber(key);
        // Type 0 and type 1 lines get different label prefixes and backgrounds. A missing line or
        // any other type leaves name null and resId 0.
        if(line!=null&&line.getType()==0){
            this.name="线路:"+line.getName();
            this.resId= R.drawable.shape_power_line_corner_bg;
        }else if (line!=null&&line.getType()==1){
            this.name="台区（台变、给水所）:"+line.getName();
            this.resId= R.drawable.shape_power_changer_corner_bg;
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
        // Passes as soon as one hook line's number equals the key; a node with no hook lines never
        // passes.
        for(PowerLine line:node.getHookLines()){
            if(key.equals(line.getNumber())){
                return true;
            }
        }
        return false;
    }





}
