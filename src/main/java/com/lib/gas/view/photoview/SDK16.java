/*
 * Schedules a runnable on a view for its next animation frame.
 */
package com.lib.gas.view.photoview;

import android.view.View;

public class SDK16 {

    public static void postOnAnimation(View view, Runnable r) {
        view.postOnAnimation(r);
    }
}
