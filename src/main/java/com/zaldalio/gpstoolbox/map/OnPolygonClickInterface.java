/*
 * Callback that receives the clicked polygon's id and a mode index.
 */
package com.zaldalio.gpstoolbox.map;

public interface OnPolygonClickInterface {
    void onClick(long polyId, int index /*默认0 1跟踪*/);
}
