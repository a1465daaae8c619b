package com.lib.highvoltage.activitys;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.DialogFragment;

import com.lib.comm.EventBusMaster;
import com.lib.comm.utils.SPUtil;
import com.lib.comm.utils.ScreenUtil;
import com.lib.comm.utils.StatusBarUtil;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.commui.nova.widget.dialog.ListDialog;
import com.lib.commui.nova.widget.dialog.base.ResultListener;
import com.lib.highvoltage.LoginInvalidEvent;
import com.lib.highvoltage.PowerDataSource;
import com.lib.highvoltage.R;
import com.lib.highvoltage.adapters.SpecialPhotoRcylAdapter;
import com.lib.highvoltage.power.beans.PowerBoxItem;
import com.lib.highvoltage.power.beans.PowerFlaw;
import com.lib.highvoltage.power.beans.PowerNetwork;
import com.lib.highvoltage.power.beans.PowerPicture;
import com.lib.highvoltage.power.beans.PowerPoint;
import com.lib.map.tileprovider.tilesource.BaseTileSource;
import com.lib.map.utils.HighvoltageSettings;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {
    public final String TAG = getClass().getSimpleName();
    /**
     * Cleared in onStart and set in onStop, so it is true whenever the activity is not visible;
     * read by isStopped and by the login-expiry handler.
     */
    private boolean isStoped = false;
    /**
     * Backs the overridden isDestroyed(): false from onCreate until onDestroy begins.
     */
    private boolean isDestroyed = false;
    /** 用于重建界面时恢复保存的数据 **/
    public Bundle mSavedInstanceState;
    /**
     * Built lazily on the first login-expiry event and then reused, so repeated events reshow one
     * dialog rather than stacking new ones.
     */
    AlertDialog loginExprieDialog;
    RxPermissions rxPermissions;
    /**
     * Lazily creates one RxPermissions bound to this activity; later calls return the same
     * instance.
     */
    public RxPermissions getRxPermissions(){
        if (rxPermissions == null)
            rxPermissions = new RxPermissions(this);
        return rxPermissions;
    }
    /**
     * 登录失效时，在前台界面弹出提示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginInvalidEvent(LoginInvalidEvent event) {
        // Every registered activity receives the event, but only the one whose class name equals
        // topResumeClass and that has not stopped shows the dialog, so a single prompt appears
        // over the visible screen.
        if (!isStopped() && isTopActivity(this)) {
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

            // isShowing guards against a second show() when the event arrives again while the
            // dialog is still open.
            if (loginExprieDialog != null && !loginExprieDialog.isShowing()) {
                loginExprieDialog.show();
            }

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDestroyed = false;
        // Registration here is balanced by unregister in onDestroy; without it the instance would
        // stay referenced by the bus and keep receiving events after it is gone.
        EventBusMaster.getGlobal().register(this);
        Log.d(TAG, "onCreate savedInstanceState = " + savedInstanceState);
        // Kept for the whole lifetime, not just onCreate; it is null on a fresh start, so every
        // onGetTemp* getter returns null then.
        mSavedInstanceState = savedInstanceState;
        // Copies the stored tile URL into a static field shared by every tile source; when the
        // preference was never set the field becomes null.
        BaseTileSource.googleMapUrl = PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString("SET_GOOGLEMAP_URL", null);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d(TAG, "onSaveInstanceState outState = " + outState);

        // Nothing at all is written when the subclass supplies no network, including the photo
        // lists below, so restoring later finds none of these keys.
        PowerNetwork powerNetwork = onGetPowerNetwork();
        if (powerNetwork == null) {
            Log.d(TAG, "onSaveInstanceState powerNetwork == null");
            return;
        }
        long lineId = powerNetwork.getLineId();
        long superLineId = powerNetwork.getSuperLineId();
        long superPointId = powerNetwork.getSuperPointId();

        Log.d(TAG, "onSaveInstanceState lineId = " + lineId + " superLineId = " + superLineId + " superPointId = " + superPointId);
        // These key names must match the ones read back in onGetSavedInstanceStateByPowerNetwork
        // and the onGetTemp* getters; renaming one side alone silently loses data.
        outState.putLong("lineId", lineId);
        outState.putLong("superLineId", superLineId);
        outState.putLong("superPointId", superPointId);
        outState.putParcelable("capturingPowerPicture", onSaveCapturingPowerPicture());
        outState.putParcelableArrayList("powerPictureList", onSavePowerPictureList());
        outState.putParcelable("capturingSpecialPhoto", onSaveCapturingSpecialPhoto());
        outState.putParcelableArrayList("specialPhotoList", onSaveSpecialPhotoList());
        outState.putParcelableArrayList("boxPhotoList", onSaveBoxPhotoList());
        outState.putParcelable("capturingBoxPhoto", onSaveCapturingBoxPhoto());
    }

    /**
     * Default hooks return null so subclasses that keep no photo state still pass through
     * onSaveInstanceState; a null value is stored under its key and read back as null.
     */
    protected SpecialPhotoRcylAdapter.PhotoItem onSaveCapturingBoxPhoto() {
        Log.d(TAG, "onSaveCapturingBoxPhoto ");
        return null;
    }
    protected ArrayList<PowerBoxItem> onSaveBoxPhotoList() {
        Log.d(TAG, "onSaveBoxPhotoList ");
        return null;
    }
    /**
     * Reads the box photo that was being captured when state was saved; null on a fresh start or
     * if nothing was saved.
     */
    protected SpecialPhotoRcylAdapter.PhotoItem onGetTempCapturingBoxPhoto(){
        Log.d(TAG, "onGetTempCapturingBoxPhoto");
        SpecialPhotoRcylAdapter.PhotoItem boxPhoto = null;
        if (mSavedInstanceState != null) {
            boxPhoto = mSavedInstanceState.getParcelable("capturingBoxPhoto");
            Log.d(TAG, "onGetTempCapturingBoxPhoto boxPhoto = " + boxPhoto);
        }
        return boxPhoto;
    }
    /**
     * Counterpart of onSaveBoxPhotoList, read from the bundle kept in onCreate under the same key.
     */
    protected ArrayList<PowerBoxItem> onGetTempBoxPhotoList() {
        Log.d(TAG, "onGetTempBoxPhotoList");
        ArrayList<PowerBoxItem> boxPhotoList = null;
        if (mSavedInstanceState != null) {
            boxPhotoList = mSavedInstanceState.getParcelableArrayList("boxPhotoList");
            Log.d(TAG, "onGetTempBoxPhotoList boxPhotoList = " + boxPhotoList);
        }
        return boxPhotoList;
    }
    protected SpecialPhotoRcylAdapter.PhotoItem onSaveCapturingSpecialPhoto(){
        Log.d(TAG, "onSaveCapturingSpecialPhoto ");
        return null;
    }
    protected ArrayList<SpecialPhotoRcylAdapter.PhotoItem> onSaveSpecialPhotoList(){
        Log.d(TAG, "onSaveSpecialPhotoList ");
        return null;
    }

    /**
     * Restores the special photo in capture when the activity was recreated; null on a fresh
     * start.
     */
    protected SpecialPhotoRcylAdapter.PhotoItem onGetTempCapturingSpecialPhoto() {
        Log.d(TAG, "onGetTempCapturingSpecialPhoto ");
        SpecialPhotoRcylAdapter.PhotoItem specialPhoto = null;
        if (mSavedInstanceState != null) {
            specialPhoto = mSavedInstanceState.getParcelable("capturingSpecialPhoto");
            Log.d(TAG, "onGetTempCapturingSpecialPhoto specialPhoto = " + specialPhoto);
        }
        return specialPhoto;
    }

    /**
     * Returns the special photo list saved before recreation, or null when there was no saved
     * state.
     */
    protected ArrayList<SpecialPhotoRcylAdapter.PhotoItem> onGetTempSpecialPhotoList() {
        Log.d(TAG, "onGetTempSpecialPhotoList");
        ArrayList<SpecialPhotoRcylAdapter.PhotoItem> specialPhotoList = null;
        if (mSavedInstanceState != null) {
            specialPhotoList = mSavedInstanceState.getParcelableArrayList("specialPhotoList");
            Log.d(TAG, "onGetTempSpecialPhotoList specialPhotoList = " + specialPhotoList);
        }
        return specialPhotoList;
    }

    protected PowerPicture onSaveCapturingPowerPicture(){
        Log.d(TAG, "onSaveCapturingPowerPicture ");
        return null;
    }
    protected ArrayList<PowerPicture> onSavePowerPictureList(){
        Log.d(TAG, "onSavePowerPictureList ");
        return null;
    }
    /**
     * Returns the picture list saved before recreation, or null when there was no saved state.
     */
    protected ArrayList<PowerPicture> onGetTempPowerPictureList() {
        Log.d(TAG, "onGetPowerPictureList");
        ArrayList<PowerPicture> powerPictureList = null;
        if (mSavedInstanceState != null) {
            powerPictureList = mSavedInstanceState.getParcelableArrayList("powerPictureList");
            Log.d(TAG, "onGetPowerPictureList powerPictures = " + powerPictureList);
        }
        return powerPictureList;
    }

    /**
     * Returns the picture in capture that was saved before recreation, or null when there was no
     * saved state.
     */
    protected PowerPicture onGetTempCapturingPowerPicture() {
        Log.d(TAG, "onGetTempCapturingPowerPicture");
        PowerPicture capturingPowerPicture = null;
        if (mSavedInstanceState != null) {
            capturingPowerPicture = mSavedInstanceState.getParcelable("capturingPowerPicture");
            Log.d(TAG, "onGetTempCapturingPowerPicture powerPicture = " + capturingPowerPicture);
        }
        return capturingPowerPicture;
    }

    /**
     * Subclasses return their current network here; the null default makes onSaveInstanceState
     * skip saving entirely.
     */
    protected PowerNetwork onGetPowerNetwork() {
        return null;
    }
    /**
     * Empty default; onClickAddFlaw calls save(true) when the point has not been stored yet.
     */
    protected void save(boolean cache){}


    /**
     * Rebuilds a network object holding only the three saved ids. Bundle.getLong yields 0 for a
     * missing key, so if state was saved while the network was null this returns a network with
     * all ids 0 rather than null.
     */
    public PowerNetwork onGetSavedInstanceStateByPowerNetwork() {
        Log.d(TAG, "onGetSavedInstanceStateByPowerNetwork");
        if (mSavedInstanceState != null) {
            long lineId = mSavedInstanceState.getLong("lineId");
            long superLineId = mSavedInstanceState.getLong("superLineId");
            long superPointId = mSavedInstanceState.getLong("superPointId");

            Log.d(TAG, "onFixRotationScreenPowerLineAndNetworkData lineId = " + lineId + " superLineId = " + superLineId + " superPointId = " + superPointId);
            PowerNetwork powerNetwork = new PowerNetwork();
            powerNetwork.setLineId(lineId);
            powerNetwork.setSuperLineId(superLineId);
            powerNetwork.setSuperPointId(superPointId);
            return powerNetwork;
        }
        return null;
    }

    /**
     * Class name of the last resumed BaseActivity; compared by name, so two instances of the same
     * class both count as top.
     */
    static String topResumeClass;

    @Override
    public void setContentView(int layoutResID) {
        // Only the layout-id overload is overridden, so the status-bar guideline is adjusted right
        // after inflation for layouts set this way.
        super.setContentView(layoutResID);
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
        // When A starts B, B.onResume runs before A.onStop, so the field already holds B when A
        // stops.
        topResumeClass = getClass().getName();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        isStoped = true;
        // Clearing only on a name match keeps the newer value: in the A to B case A's onStop sees
        // B's name and leaves it, while stopping the top screen with nothing resumed after it
        // leaves the field null.
        if (getClass().getName().equals(topResumeClass)) {
            topResumeClass = null;
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        isDestroyed = true;
        // Unregistering before super.onDestroy stops event delivery to an activity that is being
        // torn down.
        EventBusMaster.getGlobal().unregister(this);
        super.onDestroy();
    }


    public boolean isStopped() {
        return isStoped;
    }

    /**
     * Overrides the platform method with this class's own flag, set at the start of onDestroy.
     */
    @Override
    public boolean isDestroyed() {
        return isDestroyed;
    }

    public Activity getActivity() {
        return this;
    }

    public Activity getBaseActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    /**
     * True only when the sample's class name equals the last resumed class name; null
     * topResumeClass gives false.
     */
    public static boolean isTopActivity(Activity sample) {
        return (sample.getClass().getName().equals(topResumeClass));
    }

    private final String TAG_showListDialog = "bottom_dialog";

    public void showListDialog(final List<String> list, final ResultListener<String> itemClickListener) {
        // Dismissing any dialog under the same tag first keeps at most one list dialog open.
        dismiss(TAG_showListDialog);
        new ListDialog.Builder<String>()
                .setListData(list)
                .setItemClickListener(itemClickListener)
                .setBottomButton("取消")
                .setBottomButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss(TAG_showListDialog);
                    }
                })
                .create()
                .show(getSupportFragmentManager(), TAG_showListDialog);
    }


    public void showImageOptionDialog(final View.OnClickListener lookListener, final View.OnClickListener takeListener, final View.OnClickListener albumListener,
                                      final View.OnClickListener delListener) {
        // Positions map by index to the string array: 0 look, 1 take, 2 album, 3 delete, so that
        // array's order must match; any other position does nothing. Each listener receives a null
        // View.
        showListDialog(Arrays.asList(getResources().getStringArray(R.array.image_dialog_options)), new ResultListener<String>() {

            @Override
            public void onCallback(int position, String data) {
                switch (position) {
                    case 0:
                        if (lookListener != null) {
                            lookListener.onClick(null);
                        }
                        break;
                    case 1:
                        if (takeListener != null) {
                            takeListener.onClick(null);
                        }
                        break;
                    case 2:
                        if (albumListener != null) {
                            albumListener.onClick(null);
                        }
                        break;
                    case 3:
                        if (delListener != null) {
                            delListener.onClick(null);
                        }
                        break;
                }
            }
        });
    }


    private void dismiss(String tag) {
        // Looks the dialog up by tag in the support fragment manager; nothing happens if none is
        // attached.
        DialogFragment dialogFragment = (DialogFragment) getSupportFragmentManager().findFragmentByTag(tag);
        if (dialogFragment != null) {
            try {
                // An IllegalStateException from the dismissal is printed rather than rethrown, so
                // closing the dialog never crashes the screen.
                dialogFragment.dismiss();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Positions the layout's toolbar_top_guideline; layouts without that id, or where it is not a
     * Guideline, are left unchanged, and any exception is only printed.
     */
    public void initStatusBar() {
        try {
            View view = findViewById(R.id.toolbar_top_guideline);
            if (view != null) {
                if (view instanceof androidx.constraintlayout.widget.Guideline) {
                    androidx.constraintlayout.widget.Guideline guideline = (androidx.constraintlayout.widget.Guideline) view;
                    boolean isTranslucent = StatusBarUtil.setTransparentForWindow(this);
                    int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
                    int toolbarSupperHeight = getResources().getDimensionPixelSize(R.dimen.toolbar_height_with_status_bar);
                    int toolbarHeight = getResources().getDimensionPixelSize(R.dimen.toolbar_height);
                    // Example with toolbar_height_with_status_bar 80px, toolbar_height 56px,
                    // status bar 20px: 80 > 76, so the begin offset is 24 when the window is
                    // translucent and 4 when not. With a 30px status bar 80 > 86 fails and the
                    // offset is 30 if translucent, else 0.
                    if (toolbarSupperHeight > (toolbarHeight + statusBarHeight)) {
                        guideline.setGuidelineBegin((toolbarSupperHeight - toolbarHeight - (isTranslucent ? 0 : statusBarHeight)));
                    } else {
                        guideline.setGuidelineBegin(isTranslucent ? statusBarHeight : 0);
                    }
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
     * Sets the navigation_guideline end offset to the navigation bar height when the device
     * reports one, otherwise 0; missing or non-Guideline views are skipped and exceptions printed.
     */
    public void initNavigation() {
        try {
            View view = findViewById(R.id.navigation_guideline);
            if (view != null) {
                if (view instanceof androidx.constraintlayout.widget.Guideline) {
                    androidx.constraintlayout.widget.Guideline guideline = (androidx.constraintlayout.widget.Guideline) view;
                    boolean hasNavigation = ScreenUtil.checkDeviceHasNavigationBar(this);
                    ScreenUtil.getScreenHeight(this);
                    int navigationHeight = ScreenUtil.getNavigationBarHeight(this);
                    guideline.setGuidelineEnd(hasNavigation ? navigationHeight : 0);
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
     * Same offset calculation as initStatusBar, applied to a guideline the caller passes instead
     * of one found by id; also makes the window translucent through setTransparentForWindow.
     */
    public void fixStatusBarGuidline(View view) {
        try {
            if (view instanceof Guideline) {
                Log.d("debug", "fixStatusBarGuidline()");
                Guideline guideline = (Guideline) view;
                boolean isTranslucent = StatusBarUtil.setTransparentForWindow(this);
                int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
                int toolbarSupperHeight = getResources().getDimensionPixelSize(R.dimen.toolbar_height_with_status_bar);
                int toolbarHeight = getResources().getDimensionPixelSize(R.dimen.toolbar_height);
                if (toolbarSupperHeight > (toolbarHeight + statusBarHeight)) {
                    guideline.setGuidelineBegin((toolbarSupperHeight - toolbarHeight - (isTranslucent ? 0 : statusBarHeight)));
                } else {
                    guideline.setGuidelineBegin(isTranslucent ? statusBarHeight : 0);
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
     * Null views are skipped; any exception from the margin adjustment is printed and swallowed.
     */
    public void setMarginStatusBar(View view) {
        try {
            if (view != null) {
                StatusBarUtil.setTransparentOffsetMargin(this, view);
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
     * Empty or null URLs return at once. Otherwise the file name derived from the URL is deleted
     * from a fixed folder under external storage; the result is only logged, so a missing file
     * fails silently.
     */
    public void onDeletePhoto(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) return;

        String name = StringUtils.getImageName(imageUrl);

        String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";

        File saveFile = new File(String.format("%s/%s", savePath, name));
        boolean isDelSuccess = saveFile.delete();
        Log.d(TAG, "onDeletePhoto = " + isDelSuccess);
    }

    // 根据isShow决定显示或隐藏底部虚拟按键
    public void controlBottomNavigation(boolean isShow) {
        // The flag values replace the whole system UI visibility each time, so earlier flags are
        // not kept across calls.
        if (isShow) {
            // 显示底部虚拟按键
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            // 隐藏底部虚拟按键
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }


    /**
     * Preference key shared by saveLastPointId and getLastPointId; both must use it for the stored
     * id to round-trip.
     */
    private final String LAST_POINT_ID = "p_last_point_id";
    public void saveLastPointId(long pointId) {
        SPUtil.saveLong(getContext(),LAST_POINT_ID,pointId);
    }

    public long getLastPointId (){
        return SPUtil.getLongValue(getContext(),LAST_POINT_ID);
    }


    /**
     * Set to true just before save(true) is called from the add-flaw prompt, so it is already true
     * when a subclass's save runs.
     */
    protected boolean isFlawSave ;
    /**
     * Default returns null, which makes onClickAddFlaw a no-op until a subclass supplies its
     * point.
     */
    public PowerPoint getPowerPoint(){
        return null;
    }
    //添加隐患
    public void onClickAddFlaw(View view) {
        if (getPowerPoint() == null){
            return;
        }
        PowerPoint powerPoint = getPowerPoint();
        // An id of 0 is treated as an unsaved point: the user is asked to save locally first, and
        // the flaw screen is not opened in that branch.
        if (powerPoint.getId() == 0) {
            HighvoltageSettings.getInstance()
                    .showOperationDialog(getSupportFragmentManager(), "提示", "您当前设备未保存无法创建隐患，是否自动保存到本地？", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isFlawSave = true;
                            save(true);
                        }
                    });
        } else {
            // Runs the DAO query on the calling thread, which for a click handler is the main
            // thread.
            List<PowerFlaw> flaws = PowerDataSource.getInstance(Utils.getContext()).powerFlawDao().selectByDeviceId(powerPoint.getId());
            Intent intent = new Intent();
            // With an existing flaw only its point id is passed as "id"; otherwise the point's
            // position, accuracy and device id are passed with satelliteCount fixed at 0. Both
            // branches open the same flaw activity.
            if (flaws != null && flaws.size() > 0) {
                intent.putExtra("id", flaws.get(0).getPointId());
                intent.setClass(getActivity(), PowerAddFlawActivity.class);
            } else {
                intent.putExtra("lat", powerPoint.getLat());
                intent.putExtra("lon", powerPoint.getLon());
                intent.putExtra("alt", powerPoint.getAlt());
                intent.putExtra("accuracy", powerPoint.getAccuracy());
                intent.putExtra("satelliteCount", 0);
                intent.putExtra("deviceId", powerPoint.getId());
            }
            intent.setClass(getActivity(), PowerAddFlawActivity.class);
            startActivity(intent);

        }
    }
}
