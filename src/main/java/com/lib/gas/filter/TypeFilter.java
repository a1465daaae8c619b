/*
 * Filter that accepts a node whose point type, written as decimal text, equals the key; name stays
 * null and resId stays 0.
 */
package com.lib.gas.filter;

import android.content.Context;

import com.lib.gas.beans.CommNode;

public class TypeFilter implements Filter {

    private String key;
    private String name;
    private int resId;
    private Context context;

    public TypeFilter(Context context, String key) {
        this.context = context;
        this.key = key;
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
        // For example, point type 3 becomes "3" and matches the key "3" but not "03".
        return key.equals("" + commNode.getPoint().getType());
    }
}
