// Stand-in for the Pangle (CSJ) ad loader. There is no ad service, so loadSplashAd reports a
// load failure through the listener.
package com.bytedance.sdk.openadsdk;

public class TTAdNative {
    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeoutMs) {
        if (listener != null) {
            listener.onSplashLoadFail(new CSJAdError(-1, "Pangle ad SDK not available"));
        }
    }
}
