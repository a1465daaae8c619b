// Stand-in for the com.zrh.record.screen recorder's callback.
package com.zrh.record.screen;

import java.io.File;

public interface ScreenRecordCallback {
    void onCompleted(File file);

    void onError(int what, String msg);

    void onDurationChanged(long duration);
}
