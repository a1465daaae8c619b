package com.zaldalio.gpstoolbox.newest.utils;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.zaldalio.gpstoolbox.newest.TTAdManagerHolder;

/**
 * The Pangle banner of the main screen. The SDK in the build offers no express (banner) ads, so
 * the banner container stays empty and hidden.
 */
public class TTAdUtils {
    private static TTAdUtils instance;
    private TTAdNative mTTAdNative;

    public static synchronized TTAdUtils getInstance() {
        if (instance == null) {
            instance = new TTAdUtils();
        }
        return instance;
    }

    public void initTTSDKConfig(Activity activity) {
        TTAdManagerHolder.init(activity.getApplicationContext());
        mTTAdNative = TTAdManagerHolder.get().createAdNative(activity);
    }

    public void loadExpressAd(Activity activity, LinearLayout container) {
        if (container == null) {
            return;
        }
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }
}
