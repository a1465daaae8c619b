/*
 * Base screen for the app's activities. It tracks started, stopped and destroyed state in its own
 * flags and records in a static field the class name of the last activity to resume. It listens on
 * the global event bus between onCreate and onDestroy, so that a login-expired event shows a
 * reusable dialog only on the foreground screen. It also aligns layout guidelines with the status
 * and navigation bars, and reads the saved map tile URL when each screen is created.
 */
package com.lib.gas.activitys;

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
import com.lib.gas.LoginInvalidEvent;
import com.lib.gas.R;
import com.lib.map.tileprovider.tilesource.BaseTileSource;
import com.tbruyelle.rxpermissions3.RxPermissions;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Simple class name of the concrete subclass, used as the log tag.
     */
    public final String TAG = getClass().getSimpleName();

    RxPermissions rxPermissions;
    AlertDialog loginExprieDialog;

    /**
     * Created lazily on first call and reused afterwards, so every caller shares one instance per
     * activity.
     */
    public RxPermissions getRxPermissions() {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        return rxPermissions;
    }

    /**
     * Delivered on the main thread because it builds and shows a dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginInvalidEvent(LoginInvalidEvent event) {

        // Every registered activity receives the event. Stopped screens, and screens whose class
        // is not the last resumed one, return early, so only the visible screen reacts.
        if (isStopped()
                || (!isTopActivity(this))) {
            return;
        }

        // The dialog is built once and kept; later events reuse it.
        if (this.loginExprieDialog == null) {

            this.loginExprieDialog = new AlertDialog.Builder(getBaseActivity())
                    .setTitle("登录已失效")
                    .setMessage("登录信息已失效，你需要重新登录!!")
                    .setCancelable(true)
                    .setNegativeButton("知道了", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.cancel();
                        }
                    })
                    .create();
        }

        // Skipping show() while the dialog is already up stops repeated events from stacking
        // dialogs.
        if (this.loginExprieDialog != null
                && !this.loginExprieDialog.isShowing()) {

            this.loginExprieDialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        isDestroyed = false;

        // Paired with unregister in onDestroy.
        EventBusMaster.getGlobal().register(this);

        // Copies the saved tile URL into a static field shared by all tile sources. If the key was
        // never saved, the field becomes null.
        BaseTileSource.googleMapUrl = PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString("SET_GOOGLEMAP_URL", null);
    }

    @Override
    public void setContentView(int layoutResID) {

        super.setContentView(layoutResID);
        // Runs after inflation so that findViewById can find the toolbar guideline. Only this
        // layout-ID overload does so.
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

        // Static, so it always holds the class of whichever activity resumed last.
        topResumeClass = this.getClass().getName();
    }

    @Override
    protected void onPause() {

        super.onPause();
    }

    @Override
    protected void onStop() {

        isStoped = true;

        // Android usually resumes the next activity before stopping this one. Clearing only when
        // the field still names this class keeps the newer screen recorded as top.
        if (this.getClass().getName().equals(topResumeClass)) {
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

    private boolean isStoped = false;
    private boolean isDestroyed = false;

    public boolean isStopped() {

        return isStoped;
    }

    static String topResumeClass;

    @Override
    public boolean isDestroyed() {

        return isDestroyed;
    }

    /**
     * Compares class names, not instances.
     */
    public static boolean isTopActivity(Activity sample) {

        return sample.getClass().getName().equals(topResumeClass);
    }

    public void initStatusBar() {
        try {

            View view = findViewById(R.id.toolbar_top_guideline);
            if (view != null && view instanceof Guideline) {

                Guideline guideline = (Guideline) view;

                boolean isTransparent = StatusBarUtil.setTransparentForWindow(this);
                int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);

                int toolBarHeightWithStatusBar = getResources().getDimensionPixelSize(R.dimen.toolbar_height_with_status_bar);
                int toolBarHeight = getResources().getDimensionPixelSize(R.dimen.toolbar_height);

                // Example: combined height 80, toolbar 56, status bar 20. Since 80 > 76, the begin
                // offset is 24 when the bar is transparent and 4 when it is not. With a status bar
                // of 24, 80 is not greater than 80, so the offset is 24 or 0.
                if (toolBarHeightWithStatusBar > (toolBarHeight + statusBarHeight)) {
                    guideline.setGuidelineBegin(toolBarHeightWithStatusBar - toolBarHeight - (isTransparent ? 0 : statusBarHeight));
                } else {
                    guideline.setGuidelineBegin((isTransparent ? statusBarHeight : 0));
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

    public void initNavigation() {
        try {

            View view = findViewById(R.id.navigation_guideline);
            if (view != null && view instanceof Guideline) {

                Guideline guideline = (Guideline) view;

                // Despite its name, the flag is true when the device has a navigation bar. The
                // guideline then ends that bar's height above the bottom.
                boolean isTransparent = ScreenUtil.checkDeviceHasNavigationBar(this);
                int screenHeight = ScreenUtil.getScreenHeight(this);
                int navigationBarHeight = ScreenUtil.getNavigationBarHeight(this);

                guideline.setGuidelineEnd((isTransparent ? navigationBarHeight : 0));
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
     * Uses the same offset rule as initStatusBar, but on a view passed in. A null view or a
     * non-Guideline view does nothing.
     */
    public void fixStatusBarGuidline(View view) {
        try {

            if (view instanceof Guideline) {
                Log.d(TAG, "fixStatusBarGuidline()");

                Guideline guideline = (Guideline) view;

                boolean isTransparent = StatusBarUtil.setTransparentForWindow(this);
                int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);

                int toolBarHeightWithStatusBar = getResources().getDimensionPixelSize(R.dimen.toolbar_height_with_status_bar);
                int toolBarHeight = getResources().getDimensionPixelSize(R.dimen.toolbar_height);

                if(toolBarHeightWithStatusBar > (toolBarHeight + statusBarHeight)) {
                    guideline.setGuidelineBegin(toolBarHeightWithStatusBar - toolBarHeight - (isTransparent ? 0 : statusBarHeight));
                }
                else{
                    guideline.setGuidelineBegin((isTransparent ? statusBarHeight : 0));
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
     * A null view is skipped. Any exception is printed and ignored.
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

    public Activity getActivity() {
        return (Activity) this;
    }

    public Activity getBaseActivity() {
        return (Activity) this;
    }

    public Context getContext() {
        return (Context) this;
    }
}
