/*
 * Matches nodes hooked to one line, identified by its number; the constructor looks the line up
 * once through the module data source to build a label and a background.
 */
package com.lib.communication.filter;

import android.content.Context;

import com.lib.communication.R;
import com.lib.communication.beans.CommNode;
import com.lib.communication.model.ModuleDataSource;
import com.lib.communication.model.beans.CommLine;

public class LineFilter implements Filter {
    private Context context;
    private String key;
    private String name;
    private int resId = 0;

    /**
     * The name stays null and resId stays 0 unless a line with this number exists and has type 1,
     * which gets a prefixed label.
     */
    public LineFilter(Context context, String key) {
        this.context = context;
        this.key = key;
        CommLine item = ModuleDataSource.getInstance(context).commLineDao().selectByNumber(key);
        if( item != null ){
            if( item.getType() == 1 ) {
                name = "片区:" + item.getName();
                resId = R.drawable.shape_power_changer_corner_bg;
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
    public int getBackgroundResId(){
        return resId;
    }

    @Override
    public boolean process(CommNode node) {

        // Returns true on the first hooked line whose number equals the key; a null node or hook
        // list would throw here.
        for (CommLine item : node.getHookLines()) {
            if (key.equals(item.getNumber())) {
                return true;
            }
        }

        return false;
    }
}
