/*
 * A node filter: an identifying key, a display label, a background resource and a match test.
 */
package com.lib.communication.filter;

import com.lib.communication.beans.CommNode;

public interface Filter {

    String getKey();
    String getName();
    int getBackgroundResId();

    boolean process(CommNode node);
}
