/*
 * Static helper that queues a Runnable for the view's next animation frame.
 */
package com.zaldalio.gpstoolbox.newest.view.photoview;

import android.view.View;

public class SDK16 {

	public static void postOnAnimation(View target, Runnable runnable) {
		target.postOnAnimation(runnable);
	}
}
