/*
 * Contract for a node filter: key, display name, background drawable, and match test.
 */
package com.lib.highvoltage.filter;

import com.lib.highvoltage.beans.PowerNode;

public interface Filter {
    String getKey();
    String getName();
    int getBackgroundResId();
    boolean process(PowerNode node);
}
