/*
 * Forwards a runnable to View.postOnAnimation so that it runs on the next animation frame.
 */
package com.lib.highvoltage.view.photoview;

import android.view.View;

public class SDK16 {

    /*
     * Compatibility for API 16.
     */

    public static void postOnAnimation(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }

}
