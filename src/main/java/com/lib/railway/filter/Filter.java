package com.lib.railway.filter;

import com.lib.railway.beans.PowerNode;

/**
 * getKey is what PowerFilterManager saves, and each filter is rebuilt from that key.
 */
public interface Filter {
    /**
     * 获取该筛选器的 key
     */
    public String getKey();

    /**
     * 获取该筛选器的名称
     */
    public String getName();

    /**
     * 获取该筛选器的背景
     */
    public int getBackgroundResId();

    /**
     * 筛选处理
     * @return true 满足筛选 false 不满足筛选
     */
    public boolean process(PowerNode node);
}
