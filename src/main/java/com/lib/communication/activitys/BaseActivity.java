/*
 * Base activity that registers each instance on the global event bus for its lifetime and tracks
 * its stopped and destroyed state. It also records the class name of the most recently resumed
 * activity in a static field. That name lets onLoginInvalidEvent show the login-expired dialog
 * only in the foreground activity. It lays out the status-bar guideline after setContentView,
 * offers a navigation-bar guideline helper, and loads a stored map tile URL into BaseTileSource on
 * create.
 */
package com.lib.communication.activitys;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Guideline;

import com.lib.comm.EventBusMaster;
import com.lib.comm.utils.ScreenUtil;
import com.lib.comm.utils.StatusBarUtil;
import com.lib.communication.LoginInvalidEvent;
import com.lib.communication.R;
import com.lib.map.tileprovider.tilesource.BaseTileSource;
import com.tbruyelle.rxpermissions3.RxPermissions;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {

    public final String TAG = getClass().getSimpleName();

    RxPermissions rxPermissions;
    AlertDialog loginExprieDialog;

    /**
     * Created on first use and reused afterwards, so every caller shares one RxPermissions
     * instance for this activity.
     */
    public RxPermissions getRxPermissions() {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        return rxPermissions;
    }

    /**
     * Runs on the main thread. The dialog is shown only if this activity is not stopped and its
     * class matches the last resumed one, so background activities receiving the same event stay
     * silent. It is built once and reused, and is not shown again while already visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginInvalidEvent(LoginInvalidEvent event) {
        if (!this.isStopped() && isTopActivity(this)) {


            if (loginExprieDialog == null) {
                loginExprieDialog = new AlertDialog.Builder(getBaseActivity())
                        .setTitle("登录已失效")
                        .setMessage("登录信息已失效，你需要重新登录!!")
                        .setCancelable(true)
                        .setNegativeButton("知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        }).create();
            }
            if (loginExprieDialog != null && !loginExprieDialog.isShowing()) {
                loginExprieDialog.show();
            }
        }
    }


    /**
     * Static and shared across all subclasses. It holds a class name, not an instance, so two open
     * instances of the same class both count as top.
     */
    static String topResumeClass;

    private boolean isStoped = false;
    private boolean isDestroyed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isDestroyed = false;
        // Pairs with unregister in onDestroy; a subclass that skips super.onCreate never receives
        // onLoginInvalidEvent.
        EventBusMaster.getGlobal().register(this);

        // Overwrites the static URL on every create; it becomes null when the preference is
        // absent.
        BaseTileSource.googleMapUrl = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("SET_GOOGLEMAP_URL",null);

    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The guideline is looked up after inflation, since findViewById finds nothing before the
        // layout is set.
        initStatusBar();
    }

    @Override
    protected void onStart() {
        super.onStart();
        isStoped = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        topResumeClass = getClass().getName();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        isStoped = true;
        // Clears the name only if it still names this class. When a new activity resumes before
        // the old one stops, the new name is therefore kept.
        if (getClass().getName().equals(topResumeClass)) {
            topResumeClass = null;
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        isDestroyed = true;
        EventBusMaster.getGlobal().unregister(this);
        super.onDestroy();
    }

    public boolean isStopped() {
        return isStoped;
    }

    /**
     * Reports the flag set in onDestroy rather than asking the framework.
     */
    @Override
    public boolean isDestroyed() {
        return isDestroyed;
    }

    /**
     * Compares class names, so any instance of the resumed class passes.
     */
    public static boolean isTopActivity(Activity sample) {

        return sample.getClass().getName().equals(topResumeClass);

    }

    public void initStatusBar() {
        try {
            View view = findViewById(R.id.toolbar_top_guideline);
            if (view != null && view instanceof Guideline) {
                Guideline guideline = (Guideline) view;

                boolean transparent = StatusBarUtil.setTransparentForWindow(this);
                int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);

                int topBarHeight = getResources().getDimensionPixelSize(R.dimen.toolbar_height_with_status_bar);
                int barHeight = getResources().getDimensionPixelSize(R.dimen.toolbar_height);

                // If the tall toolbar exceeds the plain toolbar plus the status bar, the guideline
                // starts at the leftover height, less the status bar when the window is not
                // transparent. Otherwise it starts at the status bar height if transparent, or at
                // 0. E.g. topBar 80, bar 56, status 20: 80 > 76, so begin is 24 if transparent,
                // else 4.
                if (topBarHeight > barHeight + statusBarHeight) {
                    guideline.setGuidelineBegin(topBarHeight - barHeight - (transparent ? 0 : statusBarHeight));
                } else {
                    guideline.setGuidelineBegin(!transparent ? 0 : statusBarHeight);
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
     * Not run from setContentView, so a subclass must call it. The bottom guideline is set to the
     * navigation bar height when the device has one, else to 0.
     */
    public void initNavigation() {
        try {
            View view = findViewById(R.id.navigation_guideline);
            if (view != null && view instanceof Guideline) {
                Guideline guideline = (Guideline) view;
                boolean has = ScreenUtil.checkDeviceHasNavigationBar(this);
                ScreenUtil.getScreenHeight(this);
                int navigationBarHeight = ScreenUtil.getNavigationBarHeight(this);
                guideline.setGuidelineEnd(!has ? 0 : navigationBarHeight);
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
     * Same offset rule as initStatusBar, applied to a view the caller supplies instead of one
     * looked up by id; views that are not a Guideline are ignored.
     */
    public void fixStatusBarGuidline(View view) {
        try {
            if (view instanceof Guideline) {
                Log.d(TAG,"fixStatusBarGuidline()");
                Guideline guideline = (Guideline) view;

                boolean transparent = StatusBarUtil.setTransparentForWindow(this);
                int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);

                int topBarHeight = getResources().getDimensionPixelSize(R.dimen.toolbar_height_with_status_bar);
                int barHeight = getResources().getDimensionPixelSize(R.dimen.toolbar_height);


                if (topBarHeight > barHeight + statusBarHeight) {
                    guideline.setGuidelineBegin(topBarHeight - barHeight - (transparent ? 0 : statusBarHeight));
                } else {
                    guideline.setGuidelineBegin(!transparent ? 0 : statusBarHeight);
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
     * A null view is ignored, and failures inside StatusBarUtil are printed and swallowed.
     */
    public void setMarginStatusBar(View view) {
        if (view != null) {
            try {
                StatusBarUtil.setTransparentOffsetMargin(this, view);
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
     * These three accessors all return this activity, typed as callers need it.
     */
    public Activity getActivity() {
        return this;
    }

    public Activity getBaseActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }
}
