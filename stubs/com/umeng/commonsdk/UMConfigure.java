// Stand-in for Umeng's UMConfigure (com.umeng.umsdk:common, whose classes fail the JVM's bytecode
// verifier, so they cannot run under Robolectric): analytics is a service that is not rebuilt
// here; the set-up calls are accepted and start nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void setLogEnabled(boolean enabled) {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, int deviceType, String pushSecret) {
    }
}
