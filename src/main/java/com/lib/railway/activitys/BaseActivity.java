/*
 * Base screen that registers with a global event bus from onCreate to onDestroy and keeps its own
 * stopped and destroyed flags. A static field records the class name of the last resumed screen.
 * The flags and this field together decide that a login-expired event shows a dialog only on the
 * foreground screen. It also places toolbar and navigation guidelines from status bar, toolbar and
 * navigation bar heights, and setContentView(int) triggers the status bar layout automatically.
 */
package com.lib.railway.activitys;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Guideline;

import com.lib.comm.EventBusMaster;
import com.lib.comm.utils.ScreenUtil;
import com.lib.comm.utils.StatusBarUtil;
import com.lib.railway.LoginInvalidEvent;
import com.lib.railway.R;
import com.tbruyelle.rxpermissions3.RxPermissions;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Shared by all instances. It is set in onResume and cleared in onStop only while it still
     * names the stopping class.
     */
    static String topResumeClass;
    /**
     * Built on the first event and reused, so repeated events never create a second dialog.
     */
    AlertDialog loginExprieDialog;
    RxPermissions rxPermissions;

    public RxPermissions getRxPermissions() {
        // Created on first request and then reused for this screen's lifetime.
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        return rxPermissions;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginInvalidEvent(LoginInvalidEvent event) {
        // Stopped or background screens ignore the event, so only the screen whose class was last
        // resumed reacts.
        if (isStopped() || !isTopActivity(this)) {
            return;
        }

        if (loginExprieDialog == null) {
            loginExprieDialog = new AlertDialog.Builder(getBaseActivity())
                    .setTitle("登录已失效")
                    .setMessage("登录信息已失效，你需要重新登录!!")
                    .setCancelable(true)
                    .setNegativeButton("知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancelling only closes the dialog; the instance stays for the next
                            // event.
                            dialog.cancel();
                        }
                    })
                    .create();
        }

        // A repeat event while the dialog is already visible does nothing.
        if (loginExprieDialog != null && !loginExprieDialog.isShowing()) {
            loginExprieDialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy; subclasses must call super for events to arrive.
        EventBusMaster.getGlobal().register(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Runs after inflation because it looks up the guideline inside the new layout;
        // setContentView(View) does not trigger it.
        initStatusBar();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resuming clears both flags, so a screen that was stopped reacts to events again.
        isStoped = false;
        isDestroyed = false;

        topResumeClass = getClass().getName();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        this.isStoped = true;

        // Example: A resumes, then B resumes and the field becomes B; when A stops, the field
        // stays B.
        if (getClass().getName().equals(topResumeClass)) {
            topResumeClass = null;
        }

        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Set before unregistering, so the overridden isDestroyed reports true for the rest of
        // teardown.
        this.isDestroyed = true;
        EventBusMaster.getGlobal().unregister(this);
        super.onDestroy();
    }

    private boolean isStoped = false;
    private boolean isDestroyed = false;

    public boolean isStopped() {
        return isStoped;
    }


    @Override
    public boolean isDestroyed() {
        return isDestroyed;
    }

    /**
     * Compares class names only, so any instance of the top screen's class counts as top.
     */
    public static boolean isTopActivity(Activity sample) {
        return (sample.getClass().getName()).equals(topResumeClass);
    }

    public void initStatusBar() {
        try {
            View view = findViewById(R.id.toolbar_top_guideline);

            if (view != null && view instanceof Guideline) {
                final Guideline guideline = (Guideline) view;

                boolean isTransptStatusBar = StatusBarUtil.setTransparentForWindow(this);
                int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
                int toolbarHeightWithStatusBar = getResources().getDimensionPixelSize(R.dimen.toolbar_height_with_status_bar);
                int toolbarHeight = getResources().getDimensionPixelSize(R.dimen.toolbar_height);

                // Example: with 100, 56 and 24 pixels, the begin is 44 when transparent and 20
                // otherwise. With 80, 56 and 24 the test fails, so the begin is 24 or 0.
                if (toolbarHeightWithStatusBar > toolbarHeight + statusBarHeight) {
                    guideline.setGuidelineBegin(toolbarHeightWithStatusBar - toolbarHeight - (isTransptStatusBar ? 0 : statusBarHeight));
                } else {
                    guideline.setGuidelineBegin(isTransptStatusBar ? statusBarHeight : 0);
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
     * Not called automatically. It moves the guideline end up by the navigation bar height, or to
     * 0 when the device has none.
     */
    public void initNavigation() {
        try {
            View view = findViewById(R.id.navigation_guideline);

            if (view != null && view instanceof Guideline) {
                Guideline guideline = (Guideline) view;

                boolean hasNavigation = ScreenUtil.checkDeviceHasNavigationBar(this);

                ScreenUtil.getScreenHeight(this);
                int navigationHeight = ScreenUtil.getNavigationBarHeight(this);

                guideline.setGuidelineEnd(hasNavigation ? navigationHeight : 0);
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
     * Applies the same offset calculation as initStatusBar to a supplied view; views that are not
     * Guidelines are ignored.
     */
    public void fixStatusBarGuidline(View view) {
        try {
            if (view instanceof Guideline) {
                Log.d("wgg", "fixStatusBarGuidline()");
                Guideline guideline = (Guideline) view;
                boolean isTransptStatusBar = StatusBarUtil.setTransparentForWindow(this);
                int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
                int toolbarHeightWithStatusBar = getResources().getDimensionPixelSize(R.dimen.toolbar_height_with_status_bar);
                int toolbarHeight = getResources().getDimensionPixelSize(R.dimen.toolbar_height);

                if (toolbarHeightWithStatusBar > toolbarHeight + statusBarHeight) {
                    guideline.setGuidelineBegin(toolbarHeightWithStatusBar - toolbarHeight - (isTransptStatusBar ? 0 : statusBarHeight));
                } else {
                    guideline.setGuidelineBegin(isTransptStatusBar ? statusBarHeight : 0);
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

    public void setMarginStatusBar(View view) {
        // A null view is skipped, and any failure is only printed.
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
     * Returns this screen so subclasses and anonymous listeners can reach it as an Activity or
     * Context.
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
