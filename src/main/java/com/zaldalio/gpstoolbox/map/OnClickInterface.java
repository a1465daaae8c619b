/*
 * Callback for a click on a map item, with its index.
 */
package com.zaldalio.gpstoolbox.map;

public interface OnClickInterface {
    void onClick(MyOverlayItem overLayItem, int index);
}
