// Stand-in for the GDT SDK's splash ad: there is no ad service, so showing one reports "no ad".
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    private final SplashADListener listener;

    public SplashAD(Activity activity, String posId, SplashADListener listener) {
        this.listener = listener;
    }

    public void showFullScreenAd(ViewGroup container) {
        if (listener != null) {
            listener.onNoAD(new AdError(-1, "GDT ad SDK not available"));
        }
    }
}
