/*
 * Callback that receives a finished snapshot image as a Bitmap.
 */
package com.zaldalio.gpstoolbox.map;

import android.graphics.Bitmap;

public interface ISnapshotReadyCallback {
    void onSnapshotReady(Bitmap b);
}
