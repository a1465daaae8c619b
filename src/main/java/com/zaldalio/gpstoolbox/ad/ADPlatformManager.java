/*
 * Chooses one of two ad SDKs for each run, keyed "bytedance" and "qq", and routes splash and
 * banner requests to it. config merges the server's base platform list with channel overrides and
 * notes which keys survived. It then alternates with the platform saved under "last_ad" in shared
 * preferences, stores the choice in loadQQAd and initializes that SDK. loadAd and showBanner
 * branch on the same flag, so config should run first, and the bytedance splash path also needs
 * initTT to have set mTTAdNative. SDK callbacks are translated into the four OnADListener methods,
 * so callers see one interface for both platforms.
 */
package com.zaldalio.gpstoolbox.ad;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.zaldalio.gpstoolbox.newest.TTAdManagerHolder;
import com.zaldalio.gpstoolbox.newest.net.resp.CheckAppAdsRespBody;
import com.zaldalio.gpstoolbox.newest.utils.TTAdUtils;
import com.lib.comm.utils.SPUtil;
import com.lib.commui.nova.util.Utils;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ADPlatformManager {
    /**
     * Guards the one-time creation of the shared instance in getInstance.
     */
    private static final Object lock = new Object();
    private final String TAG = "ADPlatform";
    private final String AD_TOUTIAO = "bytedance";
    private final String AD_QQ = "qq";
    /**
     * Context from the first getInstance call; contexts passed on later calls are ignored because
     * the instance already exists.
     */
    private Context context;
    private boolean isContainQQAd = false;
    private boolean isContainToutiaoAd = false;
    private boolean isShowComplete = false;
    private static ADPlatformManager instance;

    private ADPlatformManager(Context ctx) {
        this.context = ctx;
        Log.i("dev", "ADPlatformManager()#   初始化");
    }

    /**
     * Double-checked lazy singleton: the outer null test skips locking once the instance is built,
     * and the inner test stops two threads that both saw null from each creating one.
     */
    public static ADPlatformManager getInstance(Context ctx) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ADPlatformManager(ctx);
                }
            }
        }
        return instance;
    }

    public void config(CheckAppAdsRespBody.AdPlatformsBean adPlatformsBean) {
        String currentChannel = SPUtil.getMetaValue(context, "UMENG_CHANNEL");
        // Keyed by platform key, so each key appears once; for duplicate keys in the base list the
        // later entry wins. getBase and getOverride must both return non-null lists, since their
        // sizes are read directly.
        Map<String, CheckAppAdsRespBody.AdPlatformsBean.BaseBean> adPlatforms = new HashMap<>();

        List<CheckAppAdsRespBody.AdPlatformsBean.BaseBean> baseBeans = adPlatformsBean.getBase();
        for (int i = 0; i < baseBeans.size(); i++) {
            CheckAppAdsRespBody.AdPlatformsBean.BaseBean baseBean = baseBeans.get(i);
            adPlatforms.put(baseBean.getKey(), baseBean);
        }

        List<CheckAppAdsRespBody.AdPlatformsBean.BaseBean> overrideBeans = adPlatformsBean.getOverride();
        for (int i = 0; i < overrideBeans.size(); i++) {
            CheckAppAdsRespBody.AdPlatformsBean.BaseBean overrideBean = overrideBeans.get(i);

            try {
                // An override applies only when its channel value contains the app's UMENG_CHANNEL
                // meta-data value. Any exception during the check, such as a null channel, skips
                // just that override.
                if (overrideBean.getChannel().contains(currentChannel)) {
                    // A weight of zero or less drops the platform for this channel; otherwise the
                    // override bean replaces the base entry with the same key.
                    if (overrideBean.getWeight() <= 0) {
                        adPlatforms.remove(overrideBean.getKey());
                    } else {
                        adPlatforms.put(overrideBean.getKey(), overrideBean);
                    }
                }
            } catch (Exception e) {

            }
        }


        boolean loadQQAd;
        // With an empty map the flag keeps its current value, which is false for a new instance,
        // so initAdSdk falls back to the bytedance SDK.
        if (!adPlatforms.isEmpty()) {
            Collection<CheckAppAdsRespBody.AdPlatformsBean.BaseBean> adPlatformValues = adPlatforms.values();
            for (CheckAppAdsRespBody.AdPlatformsBean.BaseBean baseBean : adPlatformValues) {
                if (AD_TOUTIAO.equals(baseBean.getKey())) {
                    isContainToutiaoAd = true;
                } else if (AD_QQ.equals(baseBean.getKey())) {
                    isContainQQAd = true;

                }
            }

            // 与上次展示的平台交替
            String lastAdType = SPUtil.getStringValue(context, "last_ad", AD_TOUTIAO);
            // Trace: "bytedance" is stored, which is also the default when nothing is saved, and
            // qq is present, so qq is loaded and "qq" saved. On the next run "qq" is stored and
            // bytedance is present, so bytedance is loaded and "bytedance" saved. When the other
            // platform is missing, the same one repeats and nothing is written.
            if (AD_TOUTIAO.equals(lastAdType)) {
                if (isContainQQAd) {
                    loadQQAd = true;
                    SPUtil.saveString(context, "last_ad", AD_QQ);
                } else {
                    loadQQAd = false;
                }
            } else if (AD_QQ.equals(lastAdType)) {
                if (isContainToutiaoAd) {
                    loadQQAd = false;
                    SPUtil.saveString(context, "last_ad", AD_TOUTIAO);
                } else {
                    loadQQAd = true;
                }
            } else {
                // Any other stored value selects bytedance and resets the saved value, whether or
                // not bytedance was in the map.
                loadQQAd = false;
                SPUtil.saveString(context, "last_ad", AD_TOUTIAO);
            }

            this.loadQQAd = loadQQAd;
        }

        //初始化sdk
        initAdSdk();
    }

    /**
     * Initializes only the SDK picked by config, and can be called again without recomputing the
     * choice.
     */
    public void initAdSdk() {
        if (loadQQAd) {
            initQQAd();
        } else {
            initTT();
        }
    }

    private void initQQAd() {
        // Uses the application context from Utils rather than the stored context and starts the
        // SDK asynchronously; success and failure are only logged.
        GDTAdSdk.initWithoutStart(Utils.getContext(), "YOUR_GDT_APP_ID");
        GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartSuccess() {
                Log.i("ADPlatform", "--优量汇sdk初始化成功--");
            }

            @Override
            public void onStartFailed(Exception e) {
                Log.e("gdt onStartFailed:", e.toString());
            }
        });
    }

    private void initTT() {
        try {
            // On failure the error is logged and mTTAdNative keeps its previous value, null if
            // never set, so loadTT later returns without calling any listener method.
            TTAdManagerHolder.init(context);
            TTAdNative ttAdNative = TTAdManagerHolder.get().createAdNative(context);
            mTTAdNative = ttAdNative;
        } catch (Exception e) {
            Log.e("ADPlatform", "-initTT-", e);
        }
    }

    /**
     * True when config chose the qq platform; each later splash and banner call branches on it.
     */
    private boolean loadQQAd = false;

    /**
     * Pairs an instance with one of the TYPE_ constants; as a non-static inner class it needs an
     * enclosing ADPlatformManager to be constructed.
     */
    public class RandomSed {
        private int type;

        public RandomSed(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public static final int TYPE_TT = 1;
        public static final int TYPE_QQ = 2;
    }

    /**
     * Load and render failures call only onAdDismiss, while a normal close calls onAdSkip and then
     * onAdDismiss, so onAdDismiss marks the end of the splash either way.
     */
    public interface OnADListener {
        void onAdClick();

        void onAdDismiss();

        void onAdSkip();

        void onShow();
    }

    public void loadAd(Activity act, ViewGroup viewGroup, OnADListener listener) {
        // Exceptions thrown while starting a splash request are logged and swallowed, and no
        // listener method runs in that case.
        try {
            if (loadQQAd) {
                loadQQSplashAd(act, viewGroup, listener);
            } else {
                loadTT(act, viewGroup, listener);
            }
        } catch (Exception e) {
            Log.e("ADPlatform", "loadAd", e);
        }
    }

    public void showBanner(final Activity act, LinearLayout bannerContainer) {
        // A null activity returns without touching the container. The bytedance branch reruns the
        // TTAdUtils SDK config on every call before requesting the express ad.
        if (act == null)
            return;
        if (loadQQAd) {
            loadQQInfoAd(act, bannerContainer);
        } else {
            Log.i("ADPlatform", "load banner#   加载穿山甲banner广告");
            TTAdUtils.getInstance().initTTSDKConfig(act);
            TTAdUtils.getInstance().loadExpressAd(act, bannerContainer);
        }

    }


    /**
     * Set by initTT; stays null if that failed or if the qq platform was chosen.
     */
    private TTAdNative mTTAdNative;

    //加载穿山甲开屏广告
    private void loadTT(Activity act, final ViewGroup viewGroup, OnADListener listener) {
        Log.i("ADPlatform", "loadTT()#   本次播放穿山甲广告");
        // The requested image size is the full screen in pixels, e.g. 1080 by 2340 on such a
        // display.
        DisplayMetrics dm = act.getResources().getDisplayMetrics();
        final AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_CSJ_SPLASH_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(dm.widthPixels, dm.heightPixels)
                .build();
        // The slot is built before this check, so with no native loader nothing is requested and
        // no callback fires.
        if (mTTAdNative == null) {
            return;
        }

        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                // A null ad returns without notifying the listener.
                if (csjSplashAd == null) {
                    return;
                }
                if (viewGroup != null) {
                    // Clears old content so the ad view becomes the container's only child.
                    viewGroup.removeAllViews();
                    csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                        @Override
                        public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                            if (listener != null) {
                                listener.onShow();
                            }
                        }

                        @Override
                        public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                            if (listener != null) {
                                listener.onAdClick();
                            }

                        }

                        @Override
                        public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                            if (listener != null) {
                                listener.onAdSkip();
                            }

                            if (listener != null) {
                                listener.onAdDismiss();
                            }
                        }
                    });

                    csjSplashAd.showSplashView(viewGroup);
                } else if (listener != null) {
                    listener.onAdDismiss();
                }

            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                if (listener != null)
                    listener.onAdDismiss();
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                if (listener != null)
                    listener.onAdDismiss();

            }

            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                Log.d("ADPlatform", "--onSplashLoadSuccess--");
            }
        }, 5000);
    }

    //加载腾讯开屏广告
    private void loadQQSplashAd(Activity act, ViewGroup viewGroup, OnADListener listener) {
        Log.i("ADPlatform", "loadTT()#   本次播放优量汇广告");
        // onADPresent, onADTick and onADExposure are left empty, so the caller gets no present,
        // countdown or exposure events on this path.
        SplashADListener splashADListener = new SplashADListener() {
            @Override
            public void onADDismissed() {

                if (listener != null)
                    listener.onAdSkip();

                if (listener != null)
                    listener.onAdDismiss();

            }

            @Override
            public void onNoAD(AdError adError) {
                if (listener != null)
                    listener.onAdDismiss();
            }

            @Override
            public void onADPresent() {

            }

            @Override
            public void onADClicked() {
                if (listener != null)
                    listener.onAdClick();
            }

            @Override
            public void onADTick(long l) {

            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADLoaded(long l) {
                // onShow fires when the ad has loaded, not when it is presented.
                if (listener != null)
                    listener.onShow();
            }
        };
        SplashAD splashAD = new SplashAD(act, "YOUR_GDT_SPLASH_POS_ID", splashADListener);
        // Fetches and displays into viewGroup in one call; results arrive only through the
        // listener above.
        splashAD.showFullScreenAd(viewGroup);
    }

    /**
     * Banner view currently shown, held so it can be destroyed when a new one replaces it.
     */
    private NativeExpressADView oldQQExpressAd;

    private void loadQQInfoAd(Activity act, final LinearLayout bannerContainer) {
        Log.i("ADPlatform", "load banner#   加载优量汇信息流广告");
        // Full container width, with the height sized to the ad's content.
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        NativeExpressAD.NativeExpressADListener nativeExpressAdListener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
                // On no fill the container is emptied, so no stale banner remains.
                if (bannerContainer != null)
                    bannerContainer.removeAllViews();
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                // Releases the previous ad view before its replacement is stored.
                if (oldQQExpressAd != null) {
                    oldQQExpressAd.destroy();
                }
                // Only the first view is used, matching the single ad requested by loadAD(1).
                oldQQExpressAd = adList.get(0);
                oldQQExpressAd.render();

                if (bannerContainer != null) {
                    if (bannerContainer.getChildCount() > 0) {
                        bannerContainer.removeAllViews();
                    }
                    bannerContainer.addView(oldQQExpressAd);
                }


            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

            }

        };
        NativeExpressAD nativeExpressAD = new NativeExpressAD(act, adSize, "YOUR_GDT_NATIVE_POS_ID",
                nativeExpressAdListener);
        nativeExpressAD.loadAD(1);
    }

    /**
     * Clears the flag that isShowComplete returns.
     */
    public void resetRewardStatus() {
        isShowComplete = false;
    }

    public void loadTTRewardAd(Activity act, final OnADListener listener) {
    }

    public boolean isShowComplete() {
        return isShowComplete;
    }
}
