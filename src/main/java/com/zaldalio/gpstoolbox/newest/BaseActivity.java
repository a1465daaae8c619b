/*
 * Base for the app's activities that shows login-expiry, update and membership-expiry prompts
 * received from the default EventBus, plus a loading dialog, status-bar and navigation-bar
 * fitting, and permission prompts. Each instance registers in onCreate and unregisters in
 * onDestroy; the handlers run on the main thread. The static topResumeClass is set in onResume and
 * cleared in onStop, and isTopActivity checks it so that the login and membership handlers act
 * only in the activity now on screen. Both setContentView overrides call initStatusBar once the
 * layout is in place, so the toolbar guideline is sized on every screen that has one.
 */
package com.zaldalio.gpstoolbox.newest;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Guideline;

import com.zaldalio.gpstoolbox.PreferencesActivity;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.event.ExceptionEvent;
import com.zaldalio.gpstoolbox.newest.event.LoginExprieEvent;
import com.zaldalio.gpstoolbox.newest.event.VipExpireEvent;
import com.zaldalio.gpstoolbox.newest.net.resp.UpdateVersionInfo;
import com.zaldalio.gpstoolbox.newest.update.AppUpdateManager;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.zaldalio.gpstoolbox.newest.utils.StatusBarUtil;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.dialog.DialogHelper;
import com.zaldalio.gpstoolbox.service.GpsService;
import com.zaldalio.gpstoolbox.team.LogUtils;
import com.zaldalio.gpstoolbox.utils.PermissionUtils;
import com.lib.comm.utils.ScreenUtil;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.commui.nova.widget.dialog.LoadingDialog;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.rxjava3.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses must call super.onCreate before using mDialog or receiving events, since both the
 * EventBus registration and mDialog are set up there.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private LoadingDialog loadingDialog;
    /**
     * True from onStop until the next onStart or onResume; the event handlers read it through
     * isStopped to ignore events while the screen is hidden.
     */
    private boolean isStoped = false;
    /**
     * Set in onDestroy and reset in onStart and onResume; this is the value the overridden
     * isDestroyed returns.
     */
    private boolean isDestroyed = false;
    /**
     * Null until getRxPermissions first runs; read it through that method, not directly.
     */
    RxPermissions rxPermissions;

    /**
     * Built on the first login-expiry event and then reused, so repeated events show this one
     * dialog instead of stacking new ones.
     */
    AlertDialog loginExprieDialog;

    /**
     * 登录失效提示框
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginExprieEvent(LoginExprieEvent event) {
        // Events that arrive while stopped, or while another activity class is on top, are
        // dropped, not kept for later, so only the visible activity shows the dialog.
        if (isStopped()) {
            return;
        }
        if (!isTopActivity(this)) {
            return;
        }
        if (loginExprieDialog == null) {
            // Not cancelable, so back or an outside tap cannot close it; the user must press one
            // of the two buttons.
            loginExprieDialog =
                new AlertDialog.Builder(getBaseActivity())
                    .setTitle(getString(R.string.login_disabled))
                    .setMessage(getString(R.string.login_disabled_desc))
                    .setCancelable(false)
                    .setPositiveButton(
                        getString(R.string.login),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                // Both buttons clear the expiry flag and log out; only this one
                                // then opens the login page.
                                UserManager.getInstance(getBaseContext()).clearLoginExpire();
                                UserManager.getInstance(getBaseContext()).logout();
                                CommonActivity.startPageByWXAndCodeLogin(getContext());
                            }
                        })
                    .setNegativeButton(
                        getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                UserManager.getInstance(getBaseContext()).clearLoginExpire();
                                UserManager.getInstance(getBaseContext()).logout();
                            }
                        })
                    .create();
        }
        // isShowing stops a repeated event from showing the dialog again while it is already up.
        if (loginExprieDialog != null && !loginExprieDialog.isShowing()) {
            loginExprieDialog.show();
        }
    }

    /**
     * 升级弹窗
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(UpdateVersionInfo event) {
        // Unlike the other handlers, this one has no stopped or top-activity check, so every
        // registered activity passes the event to the update manager.
        AppUpdateManager.getInstance().showUpdateDialog(this, event);
    }

    /**
     * 会员到期弹窗提示
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(VipExpireEvent event) {
        // The stored yyyy-MM-dd date limits the reminder to once per day. All registered
        // activities receive the event, but only the visible top one handles it and saves today.
        // The date is saved before the membership checks, so the day is used up even when no
        // dialog ends up shown.
        if (isStopped() || !isTopActivity(this)) {
            return;
        }
        String vipExpireRemindTime = AppPreferences.getVipExpireRemindTime();
        String dateEN = DateUtils.getDateEN("yyyy-MM-dd");
        if (!TextUtils.isEmpty(vipExpireRemindTime) && dateEN.equals(vipExpireRemindTime)) {
            LogUtils.i("xxx", "----每日仅提醒一次---");
        } else {
            AppPreferences.saveVipExpireRemindTime(dateEN);
            //会员到期提醒
            if (UserManager.getInstance(Utils.getContext()).isGVip()) {
                //付费团队会员到期
                showVipExpire(true,
                    UserManager.getInstance(Utils.getContext()).getUser()
                        .getGroup_vip_expire_date());
            } else if (UserManager.getInstance(Utils.getContext()).isSelfVip()) {
                //个人会员提示
                showVipExpire(false,
                    UserManager.getInstance(Utils.getContext()).getUser().getVip_expire_date());
            }
        }
    }

    /**
     * 展示vip到期
     */
    private void showVipExpire(boolean isTeamVip, String vipTime) {
        String dateEN = DateUtils.getDateEN("yyyy-MM-dd");
        int interval = 0;
        // An empty or null expiry date returns before any date arithmetic.
        if (TextUtils.isEmpty(vipTime)) {
            return;
        }
        // Only an interval from 0 to 7 inclusive goes on to the dialog; for example 3 passes,
        // while -1 or 8 returns at the next check.
        interval = DateUtils.intervalDay(dateEN, vipTime, "yyyy-MM-dd");
        if (interval < 0 || interval >7 ) {
            return;
        }
        // The personal-membership text is the default and the team text replaces it when isTeamVip
        // is set.
        String vipExpire = StringUtils.getString(R.string.dialog_vip_expire);
        if (isTeamVip) {
            vipExpire = StringUtils.getString(R.string.dialog_team_expire);
        }
        // mDialog is created in onCreate, so this works only after that has run; the renew button
        // opens the team or the personal membership page to match the reminder.
        mDialog.showOperationDialog(StringUtils.getString(R.string.hint_txt), vipExpire,
            StringUtils.getString(R.string.cancel), StringUtils.getString(R.string.go_renew),
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isTeamVip) {
                        CommonActivity.startPageByTeamVip(getActivity());
                    } else {
                        CommonActivity.startPageByVip(getActivity());
                    }
                }
            }, true);
    }

    protected DialogHelper mDialog;

    /**
     * Does nothing when no loading dialog exists; the field is nulled so the next showLoadingView
     * builds a new one.
     */
    public void dismissLoadingView() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void showLoadingView(String msg) {
        // Dismissing first means this activity tracks at most one loading dialog, and a new
        // message replaces the old dialog.
        dismissLoadingView();
        loadingDialog = new LoadingDialog.Builder().setMessage(msg).create();
        loadingDialog.show(getSupportFragmentManager(), "loadingDialog");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExceptionEvent(ExceptionEvent event) {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Removing the saved fragment state under this key before super.onCreate stops the
        // fragment manager from restoring old fragments, so subclasses build their fragments
        // again.
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy, so stopped activities still receive events and
        // depend on their own isStopped checks.
        EventBus.getDefault().register(this);
        mDialog = new DialogHelper(getSupportFragmentManager());
    }

    public RxPermissions getRxPermissions() {
        if (rxPermissions == null) {
            // Built lazily on this activity and cached, so every caller shares one instance.
            rxPermissions = new RxPermissions(this);
        }
        return rxPermissions;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Runs after the layout is set because initStatusBar looks up the toolbar guideline by id
        // in the new content.
        initStatusBar();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initStatusBar();
    }

    public void setKeepScreenOn(boolean keepScreenOn) {
        try {
            // A NullPointerException from a missing window or decor view is caught and ignored,
            // and the flag stays as it was.
            getWindow().getDecorView().setKeepScreenOn(keepScreenOn);
        } catch (NullPointerException e) {

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        isStoped = false;
        isDestroyed = false;

        // Read from preferences on every onStart, with a default of false, so a change to the
        // setting applies the next time an activity starts.
        boolean back_light_on = PreferencesActivity
            .getBoolean(this, "P_GLOBAL_SCREEN_ON", false);
        setKeepScreenOn(back_light_on);
    }

    /**
     * Shared by all activities: it holds the class name of the most recently resumed one, or null
     * once that one has stopped.
     */
    static String topResumeClass = null;

    @Override
    protected void onResume() {
        super.onResume();
        isStoped = false;
        isDestroyed = false;
        // Each resume overwrites the shared name, so the latest activity class to resume counts as
        // top.
        topResumeClass = getClass().getName();
        MobclickAgent.onResume(this);
        AppUpdateManager.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    @Override
    protected void onStop() {
        isStoped = true;
        // The name is cleared only if it is still this class's. When a new activity resumes before
        // this one stops, its name is kept.
        if (getClass().getName().equals(topResumeClass)) {
            topResumeClass = null;
        }
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        isDestroyed = true;
        super.onDestroy();
    }

    public boolean isStopped() {
        return isStoped;
    }

    @Override
    public boolean isDestroyed() {
        return isDestroyed;
    }

    /**
     * 快速检查指定sample是否是手机当前显示Activity
     *
     * @param sample
     * @return
     */
    public static boolean isTopActivity(Activity sample) {
        // Compares class names only, so any instance of the top activity's class matches.
        return sample.getClass().getName().equals(topResumeClass);
    }

    /**
     * These three getters return this, for use inside anonymous listeners where this would mean
     * the listener.
     */
    public Activity getActivity() {
        return this;
    }

    public Activity getBaseActivity() {
        return this;
    }

    public Activity getContext() {
        return this;
    }

    /**
     * Positions the guideline with id toolbar_top_guideline. With toolbar_height_with_status_bar
     * 80, toolbar_height 56 and a status bar of 20, 80 > 76, so the guideline begins at 24, or at
     * 4 when setTransparentForWindow returns false. With a status bar of 24, 80 > 80 fails, so it
     * begins at 24, or at 0 in that case.
     */
    public void initStatusBar() {
        try {
            // Layouts without this id skip the adjustment.
            View guidview = findViewById(R.id.toolbar_top_guideline);
            if (guidview != null && guidview instanceof Guideline) {
                Guideline guideline = ((Guideline) guidview);
                boolean ishideStatusbar;
                ishideStatusbar = StatusBarUtil.setTransparentForWindow(this);

                int status_height = StatusBarUtil.getStatusBarHeight(this);
                int toolbar_status_height = getResources()
                    .getDimensionPixelSize(R.dimen.toolbar_height_with_status_bar);
                int toolbar_height = getResources()
                    .getDimensionPixelSize(R.dimen.toolbar_height);
                if (toolbar_status_height > (toolbar_height + status_height)) {
                    guideline.setGuidelineBegin(
                        toolbar_status_height - toolbar_height - (ishideStatusbar ? 0
                            : status_height));
                } else {
                    guideline.setGuidelineBegin(ishideStatusbar ? status_height : 0);
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 适配底部虚拟按键
     */
    public void initNavigation() {
        try {
            View guidView = findViewById(R.id.navigation_guideline);
            if (guidView != null) {
                if (guidView instanceof Guideline) {
                    Guideline guideline = ((Guideline) guidView);
                    boolean isShow = ScreenUtil.checkDeviceHasNavigationBar(this);
                    ScreenUtil.getScreenHeight(this);
                    int navbarHegith = ScreenUtil.getNavigationBarHeight(this);
                    guideline.setGuidelineEnd(isShow ? navbarHegith : 0);
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 状态栏适配
     *
     * @param guidView
     */
    public void fixStatusBarGuidline(View guidView) {
        // Same calculation as initStatusBar, applied to a guideline the caller passes in rather
        // than one looked up by id.
        try {
            if (guidView != null && guidView instanceof Guideline) {
                Guideline guideline = ((Guideline) guidView);
                boolean ishideStatusbar;
                ishideStatusbar = StatusBarUtil.setTransparentForWindow(this);

                int status_height = StatusBarUtil.getStatusBarHeight(this);
                int toolbar_status_height = getResources()
                    .getDimensionPixelSize(R.dimen.toolbar_height_with_status_bar);
                int toolbar_height = getResources()
                    .getDimensionPixelSize(R.dimen.toolbar_height);
                if (toolbar_status_height > (toolbar_height + status_height)) {
                    guideline.setGuidelineBegin(
                        toolbar_status_height - toolbar_height - (ishideStatusbar ? 0
                            : status_height));
                } else {
                    guideline.setGuidelineBegin(ishideStatusbar ? status_height : 0);
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands the view to StatusBarUtil to offset its margin for the status bar; a null view does
     * nothing, and exceptions are printed, not thrown.
     */
    public void setMarginStatusBar(View guidView) {
        if (guidView != null) {
            try {
                StatusBarUtil.setTransparentOffsetMargin(this, guidView);

            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Below API 21 nothing changes. Dark status-bar icons need API 23, so below that, or when
     * blackColor is false, only the stable and fullscreen layout flags are set and content still
     * draws under the status bar.
     */
    public void setStatusBarTextBlackColor(boolean blackColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int st;
            if (blackColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                st = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;

            } else {
                st = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            }
            getWindow().getDecorView().setSystemUiVisibility(st);
        }
    }

    public void checkLocationPermission() {
        // 请求定位权限
        getRxPermissions().requestEachCombined(
            Manifest.permission.ACCESS_FINE_LOCATION)
            .subscribe(new Consumer<Permission>() {
                @Override
                public void accept(Permission permission) throws Throwable {
                    // When fine location is granted, GpsService starts with open_gps set to true;
                    // from API 26 on it must be started as a foreground service.
                    if (permission.granted) {
                        Intent service = new Intent();
                        service.setClass(Utils.getContext(), GpsService.class);
                        service.putExtra("open_gps", true);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            getContext().startForegroundService(service);
                        } else {
                            getContext().startService(service);
                        }
                    } else {
                        // At least one permission is denied
                        PermissionUtils.openSettingActivity(getActivity(),
                            getString(R.string.hint_permiss));
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Throwable {

                }
            });
    }

    public void showCheckAllFilesPermission() {
        // The all-files access check exists only from API 30; on older versions this method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            boolean externalStorageManager = Environment.isExternalStorageManager();
            if (!externalStorageManager) {
                mDialog.showOperationDialog(getString(R.string.hint_txt),
                    getString(R.string.high_system_read_file_msg), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the system page for this package's all-files access setting.
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            intent.setData(Uri.parse(
                                "package:" + getApplicationContext().getPackageName()));
                            startActivity(intent);
                        }
                    });
            }
        }
    }
}
