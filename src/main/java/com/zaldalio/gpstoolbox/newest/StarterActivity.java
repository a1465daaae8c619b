package com.zaldalio.gpstoolbox.newest;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.zaldalio.gpstoolbox.MainApplication;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.StarterManager;
import com.zaldalio.gpstoolbox.ad.ADPlatformManager;
import com.zaldalio.gpstoolbox.databinding.ActivityStartBinding;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.req.AppAdConfigReqBody;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.CheckAppAdsRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.AuthUtils;
import com.zaldalio.gpstoolbox.newest.utils.SystemUtils;
import com.zaldalio.gpstoolbox.newest.view.PrivacyDialog;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.lib.comm.utils.SPUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The launcher. On the first start it asks for consent to the privacy terms (declining closes the
 * app). Then it loads the app config (audit whitelist and ad platforms) and shows the splash ad
 * when the config, the user's VIP level and the ad switches allow it. After that it opens the main
 * screen: InitDataActivity first while StarterManager is still migrating data, the power-system
 * edition when that model is selected, else MainFrmtActivity. Extras are passed on.
 */
public class StarterActivity extends AppCompatActivity {
    private static final String TAG = "StarterActivity";
    // How long the splash waits for the config or an ad before it moves on.
    private static final long SPLASH_WAIT_MS = 3000;

    private ActivityStartBinding binding;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Disposable configRequest;
    private boolean isGone = false;

    private final Runnable goNextRunnable = new Runnable() {
        @Override
        public void run() {
            goNext();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.adImage.setVisibility(View.GONE);
        binding.adVideoView.setVisibility(View.GONE);
        binding.ttSplashContainer.setVisibility(View.GONE);
        binding.tvSkipAuditing.setVisibility(View.GONE);
        binding.tvProgress.setVisibility(View.GONE);
        binding.tvSkipAuditing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goNext();
            }
        });
        if (UserManager.getInstance(getApplicationContext()).isAcceptPrivacy()) {
            startSplash();
        } else {
            showPrivacyDialog();
        }
    }

    private void showPrivacyDialog() {
        final PrivacyDialog dialog = new PrivacyDialog(this);
        dialog.setTitleText(getString(R.string.privacy_title_newest));
        dialog.setCancelable(false);
        dialog.setOnYesListener(getString(R.string.privacy_agree_newest), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MainApplication starts the SDKs that wait for consent at the next launch; AMap
                // gets its consent now, as MainApplication gives it, so this session's map search works.
                UserManager.getInstance(getApplicationContext()).setAcceptPrivacy(true);
                MainApplication.agreeAMapPrivacy(getApplicationContext());
                dialog.dismiss();
                startSplash();
            }
        });
        dialog.setOnNoListener(getString(R.string.privacy_disagree_newest), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    private void startSplash() {
        handler.postDelayed(goNextRunnable, SPLASH_WAIT_MS);
        AppAdConfigReqBody req = new AppAdConfigReqBody();
        UserManager userManager = UserManager.getInstance(getApplicationContext());
        req.setUser_id(userManager.getUserId());
        req.setToken(userManager.getUserToken());
        req.setDevice_code(AuthUtils.getIMEI(getApplicationContext()));
        req.setChannel(SPUtil.getMetaValue(getApplicationContext(), "UMENG_CHANNEL"));
        req.setVersion(SystemUtils.getVersionCode(getApplicationContext()));
        configRequest = HttpServiceManager.getInstance().getGpsToolServer()
                .checkAppAdsConfig(req.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<CheckAppAdsRespBody>>() {
                    @Override
                    public void accept(BaseRespBody<CheckAppAdsRespBody> resp) throws Exception {
                        if (resp.getCode() == 200 && resp.getData() != null) {
                            onAppConfig(resp.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Without the config the splash just runs out.
                        Log.w(TAG, "app config: " + throwable);
                    }
                });
    }

    private void onAppConfig(CheckAppAdsRespBody config) {
        UserManager userManager = UserManager.getInstance(getApplicationContext());
        userManager.calcAuditingWitelist(config.getWhitelist());
        if (isGone) {
            return;
        }
        if (!TextUtils.isEmpty(config.getStart_up_img())) {
            Glide.with(this).load(config.getStart_up_img()).into(binding.ivStart);
        }
        if (isShowAd(config, userManager) && config.getAd_platforms() != null) {
            ADPlatformManager manager = ADPlatformManager.getInstance(getApplicationContext());
            manager.config(config.getAd_platforms());
            binding.ttSplashContainer.setVisibility(View.VISIBLE);
            manager.loadAd(this, binding.ttSplashContainer, new ADPlatformManager.OnADListener() {
                @Override
                public void onAdClick() {
                }

                @Override
                public void onAdDismiss() {
                    goNext();
                }

                @Override
                public void onAdSkip() {
                }

                @Override
                public void onShow() {
                    // The ad now decides when the splash ends; it can still be skipped.
                    handler.removeCallbacks(goNextRunnable);
                    binding.defaultSplash.setVisibility(View.GONE);
                    binding.tvSkipAuditing.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    // Ads show when the config enables them, the ads are not closed (activation or audit) and the
    // user's VIP level, if any, does not turn them off.
    private boolean isShowAd(CheckAppAdsRespBody config, UserManager userManager) {
        if (config.getEnable_ads() != 1 || MainFrmtActivity.IS_CLOSE_MM || userManager.isAuditingCloseAds()) {
            return false;
        }
        int level = userManager.getVipLevel();
        if (level > 0 && config.getVips() != null) {
            for (CheckAppAdsRespBody.VipsBean vip : config.getVips()) {
                if (vip.getVipLevel() == level) {
                    return vip.getEnable_ads() == 1;
                }
            }
        }
        return true;
    }

    private void goNext() {
        if (isGone || isFinishing()) {
            return;
        }
        isGone = true;
        handler.removeCallbacks(goNextRunnable);
        if (!StarterManager.getInstance(getApplicationContext()).isStarted()) {
            // InitDataActivity waits for the migration, then opens MainFrmtActivity.
            startActivity(passExtras(new Intent(this, InitDataActivity.class)));
        } else if (AppPreferences.isAppPowerModel()) {
            CommonActivity.startPageByPowerSystemMain(this);
        } else {
            startActivity(passExtras(new Intent(this, MainFrmtActivity.class)));
        }
        finish();
    }

    private Intent passExtras(Intent intent) {
        if (getIntent() != null && getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        return intent;
    }

    // Back does not leave the splash half-way.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(goNextRunnable);
        if (configRequest != null) {
            configRequest.dispose();
        }
        super.onDestroy();
    }
}
