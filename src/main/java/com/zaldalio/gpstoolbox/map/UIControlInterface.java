/*
 * Same shape as OnClickInterface: the clicked map item and its index.
 */
package com.zaldalio.gpstoolbox.map;

public interface UIControlInterface {
    void onClick(MyOverlayItem overLayItem, int index);
}
