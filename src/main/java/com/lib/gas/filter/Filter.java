/*
 * A node predicate carrying a key, display label and background resource.
 */
package com.lib.gas.filter;

import com.lib.gas.beans.CommNode;

public interface Filter {

    String getKey();

    String getName();

    int getBackgroundResId();

    boolean process(CommNode commNode);
}
