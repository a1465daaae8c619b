// Stand-in for the com.zrh.record.screen recorder. Device screen capture (MediaProjection and a
// video encoder) is not rebuilt here: start reports through onError that recording is not
// available.
package com.zrh.record.screen;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ScreenRecordManager {
    public static final int ERROR_NOT_AVAILABLE = -1;

    private static final List<ScreenRecordCallback> callbacks = new ArrayList<>();
    private static RecordConfig config;

    public static void init(Activity activity, RecordConfig recordConfig) {
        config = recordConfig;
        callbacks.clear();
    }

    public static void addCallback(ScreenRecordCallback callback) {
        callbacks.add(callback);
    }

    public static void start(Activity activity) {
        for (ScreenRecordCallback callback : new ArrayList<>(callbacks)) {
            callback.onError(ERROR_NOT_AVAILABLE, "screen recording not available");
        }
    }

    public static void stop() {
    }
}
