/*
 * Matches power nodes that hang on one line, identified by its number. The filter looks that line
 * up once when it is built, and picks a label and a background drawable from the line's type.
 */
package com.lib.highvoltage.filter;

import android.content.Context;

import com.lib.highvoltage.PowerDataSource;
import com.lib.highvoltage.R;
import com.lib.highvoltage.beans.PowerNode;
import com.lib.highvoltage.power.beans.PowerLine;

public class LineFilter implements Filter{
    private Context context;
    private String key;
    private String name;
    private int resId = 0;

    public LineFilter(Context context, String key) {
        this.context = context;
        this.key = key;
        // A synchronous database read on the constructing thread; when no line has this number, or
        // its type is neither 0 nor 1, name stays null and resId stays 0.
        PowerLine line =  PowerDataSource.getInstance(context).powerLineDao().selectByNumber(key);
        if(line != null && line.getType() == 0){
            this.name = "线路:" + line.getName();
            resId = R.drawable.shape_power_line_corner_bg;
        }
        else if(line != null && line.getType() == 1){
            this.name = "台区:" + line.getName();
            resId = R.drawable.shape_power_changer_corner_bg;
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

        // Returns true as soon as any hooked line's number equals the key; a node with no hooked
        // lines never matches.
        for(PowerLine line : node.getHookLines()){
            if(key.equals(line.getNumber())){
                return true;
            }
        }

        return false;
    }
}
