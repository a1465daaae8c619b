/*
 * Filter that accepts a node when one of its hook lines carries this filter's line number, looking
 * up a label and background once at construction.
 */
package com.lib.gas.filter;

import android.content.Context;

import com.lib.gas.R;
import com.lib.gas.beans.CommNode;
import com.lib.gas.model.ModuleDataSource;
import com.lib.gas.model.beans.GasLine;

import java.util.List;

public class LineFilter implements Filter {

    private String key;
    private String name;
    private int resId = 0;
    private Context context;

    /**
     * The key is kept even if no line is found; the label and background are set only for a type-1
     * line, otherwise name stays null and resId stays 0.
     */
    public LineFilter(Context context, String lineNumber) {
        this.context = context;
        key = lineNumber;
        GasLine line = ModuleDataSource.getInstance(context).commLineDao().selectByNumber(lineNumber);
        if (line != null && line.getType() == 1) {
            name = "片区:" + line.getName();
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
    public boolean process(CommNode commNode) {
        // Matches by line number only, so a node with an empty hook-line list is rejected.
        List<GasLine> faultTypeSet = commNode.getHookLines();
        for (GasLine line : faultTypeSet) {
            if (key.equals(line.getNumber()))
                return true;
        }
        return false;
    }
}
