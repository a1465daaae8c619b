/*
 * Drives a land-area measuring screen on a map. It can start, resume or stop a measuring session,
 * and it can reopen saved records. A session row is created through AreaDBHelper and its points
 * are written there. AreaService is started with the row id, and each of its broadcasts adds the
 * current fix to the map overlay. The row id is kept in static fields and in the P_TRACE_AREA_ID
 * preference, so a later instance can resume the same session. The map fragment is swapped by
 * initMap, and all overlay work waits for its map-loaded callback. A Handler loop refreshes the
 * status texts every three seconds.
 */
package com.zaldalio.gpstoolbox;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zaldalio.gpstoolbox.db.AreaDBHelper;
import com.zaldalio.gpstoolbox.db_new.AreaDatabase;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.map.IMapActivity;
import com.zaldalio.gpstoolbox.map.ISnapshotReadyCallback;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.MapActivityInterface;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.map.OnClickInterface;
import com.zaldalio.gpstoolbox.map.TraceMain;
import com.zaldalio.gpstoolbox.map.gaode.GaodeMapFragment;
import com.zaldalio.gpstoolbox.map.openmap.AreaItemizedOverlay;
import com.zaldalio.gpstoolbox.map.openmap.GpsCorrect;
import com.zaldalio.gpstoolbox.map.openmap.OpenMapFragment;
import com.zaldalio.gpstoolbox.newest.AreaEditActivity;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.beans.DataEntity;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.GPSFormatUtil;
import com.zaldalio.gpstoolbox.newest.utils.JsonUtils;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.mark.CustomMarkItemInfo;
import com.zaldalio.gpstoolbox.nova.ui.dialog.DialogHelper;
import com.zaldalio.gpstoolbox.nova.ui.map.MeasureAreaViewHelper;
import com.zaldalio.gpstoolbox.service.AreaService;
import com.zaldalio.gpstoolbox.service.GpsService;
import com.zaldalio.gpstoolbox.team.ui.TeamListActivity;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.zaldalio.gpstoolbox.utils.MyConstants;
import com.zaldalio.gpstoolbox.utils.PermissionUtils;
import com.zaldalio.gpstoolbox.utils.ShareHelper;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.lib.commui.nova.util.Utils;
import com.tbruyelle.rxpermissions3.Permission;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 面积测量
 */
public class MapAreaActivity extends BaseActivity implements MapActivityInterface {
    private static final String logTag = "MapAreaActivity";
    /**
     * Static, so the edit and auto-collect choices outlive this activity instance; initViews
     * restores them into the checkboxes.
     */
    public static boolean isEdit = false;
    public static boolean isAuto = true;//是否自动采点

    /**
     * Result handed to setResult when leaving through the close button or back; nothing in this
     * class reassigns it.
     */
    private int mtResultCode = 0;

    /**
     * Session lifecycle; beginClick treats every value other than normal as an active session that
     * the next tap stops.
     */
    public enum STATE_CODE {
        normal, //初始状态 空闲
        start, // 开始
        pause//暂停
    }

    /**
     * Static session fields are shared by every instance in the process. They survive this
     * activity being destroyed while a session is running, and release clears the id and distance
     * only when idle.
     */
    public static STATE_CODE mState = STATE_CODE.normal;
    /**
     * Track length as a whole number; the handler shows it as meters, or as km once it reaches
     * 1000.
     */
    public static int mMi = 0;//距离
    /**
     * -1 means no current record; otherwise it is the main-row id that start creates and loadTrace
     * reloads.
     */
    public static int mTraceDbId = -1;
    /**
     * Copy of the overlay's point count, refreshed on each handler tick and zeroed by release.
     */
    public static int mLineCount = 0;
    /**
     * Current map implementation; initMap replaces it with a new instance, so other code must
     * always read it through this field.
     */
    private IMapActivity fragment;
    private LinearLayout llBottomInfo;
    private LinearLayout llTopInfo;
    private LinearLayout llTop;
    private IMapActivity.MapType mMapType;
    private SharedPreferences settings;
    private View layoutInfo;
    private ShareHelper share;
    private ProgressDialog pd = null;
    private View ibDistance;
    private View ibShare;
    private boolean mIsLocLast;
    private LatLng moveLatLng;
    private float moveZoom = 15f;
    private boolean isFullScreen = false;
    /**
     * Set only when the DATA extra is a CustomMarkItemInfo. Its presence switches on custom-area
     * mode: automatic begin after map load, a record named from area_name, the mark JSON saved on
     * stop, and finishing after stop.
     */
    private CustomMarkItemInfo mCustomMarkItemInfo;
    private String mAreaName;
    /**
     * Area in square meters read from a loaded record; while idle and nonzero, the handler shows
     * it in place of the overlay's live area.
     */
    private double areaCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.map_area_activity);
        initViews();
        setStatusBarTextBlackColor(true);
        // A stored id other than -1 means a session was left running. It resumes in the start
        // state and restarts AreaService with that id, as a foreground service on API 26 and
        // later, where background service starts are restricted.
        int traceId = PreferenceManager.getDefaultSharedPreferences(this).getInt("P_TRACE_AREA_ID", -1);
        if (traceId != -1) {
            mTraceDbId = traceId;
            mState = STATE_CODE.start;
            Intent intent = new Intent();
            intent.setClass(this, AreaService.class);
            intent.putExtra("id", mTraceDbId);
            if (Build.VERSION.SDK_INT >= 26) {
                this.startForegroundService(intent);
            } else {
                startService(intent);
            }
        }
        // Any other parcelable type, or none, leaves the activity in normal (non-custom) mode.
        Parcelable parcelableExtra = getIntent().getParcelableExtra("DATA");
        if (parcelableExtra instanceof CustomMarkItemInfo) {
            mCustomMarkItemInfo = ((CustomMarkItemInfo) parcelableExtra);
            mAreaName = getIntent().getStringExtra("area_name");
        }

        settings = PreferenceManager.getDefaultSharedPreferences(this);
        layoutInfo = findViewById(R.id.rlayoutButtom);
        share = new ShareHelper(this);

        // initMap reads the map type from settings, so settings must be assigned before this call;
        // the trace itself is drawn later, once the map reports it has loaded.
        initMap(null, true);
        checkLocationPermission();
    }

    private boolean isCustomArea() {
        return mCustomMarkItemInfo != null;
    }

    /**
     * Zoom is saved under mapArea_zoomlevel by onStop and read back by initMap, which defaults to
     * 17 on first use.
     */
    private void saveZoomLevel(int level) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        defaultSharedPreferences.edit().putInt("mapArea_zoomlevel", level).apply();
    }

    private int getZoomLevel(int defaultLevel) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        return defaultSharedPreferences.getInt("mapArea_zoomlevel", defaultLevel);
    }

    /**
     * 初始化地图
     */
    public void initMap(LatLng center, boolean isLocLast) {
        // With no explicit center and an existing fragment, the old fragment's center and zoom
        // carry over, so a map-type switch from onActivityResult keeps the view in place.
        int level = getZoomLevel(17);
        if (center == null && fragment != null) {
            center = fragment.getMapCenter();
            level = (int) fragment.getZoom();
        }
        mIsLocLast = isLocLast;
        // The map type is read by enum name from preferences; TiandiSatellite is used when nothing
        // is stored.
        mMapType = IMapActivity.MapType.valueOf(settings.getString("P_MAP_TYPE", IMapActivity.MapType.TiandiSatellite.name()));
        FragmentManager mgr = getSupportFragmentManager();
        // Both Gaode types use GaodeMapFragment; every other type is rendered by OpenMapFragment.
        if (mMapType == IMapActivity.MapType.GaodeMap || mMapType == IMapActivity.MapType.GaodeSatellite) {
            fragment = new GaodeMapFragment(mMapType);
        } else {
            fragment = new OpenMapFragment(mMapType);
        }

        fragment.setActivityType(0);
        // The fragment is configured before the transaction is committed. commitAllowingStateLoss
        // lets the replace succeed even after the activity state was saved, for example when
        // returning from a result screen.
        fragment.initMap(true, fragment.getLocalLatLng(center), level, false);
        mgr.beginTransaction().replace(R.id.fragment1, (Fragment) fragment).commitAllowingStateLoss();
        // 回调监听
        fragment.setOnMapLoaded(new OnClickInterface() {
            // All overlay work waits for this callback, because the area overlay only exists after
            // initAreaOverlay runs here.
            public void onClick(MyOverlayItem info, int npoint) {
                Log.d(logTag, "fragment.setOnMapLoaded onClick............");
                fragment.initAreaOverlay();
                fragment.setButtonVisible(View.VISIBLE, View.VISIBLE, View.GONE);
                Intent intent = getIntent();
                //当前进行中记录id
                Log.d(logTag, "mTraceDbId=" + mTraceDbId);
                // A running or resumed session is drawn first, so its points become the editable
                // trace.
                if (mTraceDbId != -1) {
                    loadTrace(mTraceDbId);
                }
                if (intent != null && intent.getIntegerArrayListExtra("ids") != null) {
                    ArrayList<Integer> ids = intent.getIntegerArrayListExtra("ids");
                    if (ids != null && ids.size() > 0) {
                        // While idle, the first requested id becomes the current trace and is
                        // removed from the list. The remaining ids, or all ids when a session is
                        // active, are drawn through showArea. For example, ids [5,8] while idle
                        // loads 5 and passes [8] to showArea.
                        if (mState == STATE_CODE.normal) {
                            fragment.getAreaOverlay().reset(true);
                            loadTrace(ids.remove(0));//显示第一条记录
                        }
                        //其它多个id
                        showArea(ids);
                    }
                }
                updateState();
                // Custom-area mode taps the begin button in code: from idle this starts a new
                // named record, and in any other state it stops the active one.
                if (isCustomArea()) {
                    beginClick(btnBegin);
                }
            }
        });

        // 点击空白关闭信息窗口
        fragment.setOnClickMap(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeLayoutInfo();
            }
        });
        fragment.setOnMapLongClick(new OnClickInterface() {
            @Override
            public void onClick(MyOverlayItem info, int position) {
                Log.d(logTag, "覆盖长按方法");
            }
        });
        // Starts the refresh loop: the first tick comes after 200 ms and then repeats every 3000
        // ms until the activity is destroyed or release removes message 0.
        mHandler.sendEmptyMessageDelayed(0, 200);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zaldalio.gpstoolbox.service.AreaService_Broadcast");
        // Receives one broadcast per point that AreaService collects; release unregisters it.
        registerReceiver(mBroadcastReceiver, intentFilter);
    }

    private Button btnBegin;
    private TextView txtNumber;
    private TextView txtTime;
    private TextView txtLoc, txtMi;
    private Button btnAdd;
    private TextView txtState;
    private TextView txtLens;//周长
    private TextView txtArea;//面积

    private void initViews() {
        btnBegin = (Button) findViewById(R.id.btnBegin);
        txtNumber = (TextView) findViewById(R.id.txtNumber);
        txtTime = (TextView) findViewById(R.id.txtTime);
        txtState = (TextView) findViewById(R.id.txtState);
        txtLoc = (TextView) findViewById(R.id.txtLoc);
        txtMi = (TextView) findViewById(R.id.txtMi);
        btnAdd = (Button) findViewById(R.id.btnAdd);
        ibShare = findViewById(R.id.ib_share);

        llBottomInfo = (LinearLayout) findViewById(R.id.ll_bottom_info);
        llTop = (LinearLayout) findViewById(R.id.ll_top);
        llTopInfo = (LinearLayout) findViewById(R.id.ll_top_info);
        ibDistance = findViewById(R.id.ib_distance);
        txtLens = (TextView) findViewById(R.id.txtLens);
        txtArea = (TextView) findViewById(R.id.txtArea);
        CheckBox chkEdit = (CheckBox) findViewById(R.id.chkEdit);
        CheckBox chkAuto = (CheckBox) findViewById(R.id.chkAuto);
        chkEdit.setChecked(isEdit);
        chkAuto.setChecked(isAuto);

        // Applies the restored isAuto value to the add button immediately, because setChecked does
        // not invoke the layout's onClick handler.
        onClickCheck(chkAuto);
    }

    public void onClickFullScreen(View view) {
        // Hides or shows every panel and the fragment's buttons together. INVISIBLE keeps their
        // layout space, so the map does not resize.
        isFullScreen = !isFullScreen;
        if (isFullScreen) {
            llTopInfo.setVisibility(View.INVISIBLE);
            llTop.setVisibility(View.INVISIBLE);
            llBottomInfo.setVisibility(View.INVISIBLE);
            ibDistance.setVisibility(View.INVISIBLE);
            ibShare.setVisibility(View.INVISIBLE);
            fragment.showButtons(View.INVISIBLE);
        } else {
            llTopInfo.setVisibility(View.VISIBLE);
            llTop.setVisibility(View.VISIBLE);
            llBottomInfo.setVisibility(View.VISIBLE);
            ibDistance.setVisibility(View.VISIBLE);
            ibShare.setVisibility(View.VISIBLE);
            fragment.showButtons(View.VISIBLE);
        }
    }

    public void onClickCheck(View view) {
        CheckBox check = (CheckBox) view;
        boolean checked = check.isChecked();
        // Auto mode hides the manual add button. Manual mode shows it but enables it only while a
        // session is active, the same rule that updateState applies.
        if (checked) {
            btnAdd.setVisibility(View.INVISIBLE);
            isAuto = true;
        } else {
            btnAdd.setVisibility(View.VISIBLE);
            isAuto = false;
            if (mState == STATE_CODE.normal) {
                btnAdd.setEnabled(false);
            } else {
                btnAdd.setEnabled(true);
            }
        }
    }

    public void onClickToTeam(View view) {
        //跳转到团队
        Intent teamIntent = new Intent(getContext(), TeamListActivity.class);
        startActivity(teamIntent);
    }

    /**
     * 是否编辑
     *
     * @param view
     */
    public void onClickCheckEdit(View view) {
        CheckBox check = (CheckBox) view;
        boolean checked = check.isChecked();
        // The flag is stored statically; markers are shown or hidden only once the overlay exists.
        isEdit = checked;
        if (fragment.getAreaOverlay() != null) {
            fragment.getAreaOverlay().showMarker(check.isChecked());
        }
    }

    //分享面积
    public void onClickShare(View view) {
        Toast.makeText(this, "正在截取屏幕图片，请稍候...", Toast.LENGTH_SHORT).show();
        // The snapshot arrives asynchronously, so the caption is built inside the callback from
        // the text views' contents at that moment.
        fragment.snapshot(new ISnapshotReadyCallback() {

            @Override
            public void onSnapshotReady(Bitmap bmp) {
                if (bmp != null) {
                    String str = "面积：" + txtArea.getText().toString() + "，周长：" + txtLens.getText().toString() + "。土地面积测量分享。";
                    // The two-line texts become one line; for example "1000.0 ㎡\n1.5 亩" becomes
                    // "1000.0 ㎡ / 1.5 亩".
                    str = str.replace("\n", " / ");
                    // When the manual distance-area panel is open, its figures replace the caption
                    // entirely.
                    if (fragment.distanceAreaIsShow()) {
                        TextView txtDistanceMi = (TextView) findViewById(R.id.txtDistanceMi);
                        TextView txtDistanceArea = (TextView) findViewById(R.id.txtDistanceArea);
                        str = "测量周长：" + txtDistanceMi.getText().toString() + ", 面积：" + txtDistanceArea.getText().toString() + "。手动面积测量数据分享。";
                    }

                    share.openShare(str, bmp);
                } else {
                    Toast.makeText(MapAreaActivity.this, "抱歉，截屏失败，请重试！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void onClickDistance(View view) {
        fragment.openDistanceArea();
    }

    protected void closeLayoutInfo() {
        if (layoutInfo.getVisibility() == View.VISIBLE) {
            layoutInfo.setVisibility(View.GONE);
            // After the panel is hidden, the map buttons get 80 dp of padding, converted to pixels
            // for the screen density.
            fragment.setLayBtnsPadding(DensityUtil.dip2px(this, 80));
        }
    }

    public void onClickClose(View view) {
        setResult(mtResultCode);
        finish();
    }

    public void onClickPopShowNavClick(View view) {
        fragment.startNavi();
    }

    // 分享当前选中点的位置信息
    public void onClickPopShowShareSite(View view) {
        Log.d(logTag, "showShareSite......");
        pd = ProgressDialog.show(this, null, "正在获取分享数据，请稍候...", true, true);
        MyOverlayItem curItem = fragment.getCurrentItem();
        try {
            // The two elements returned by GpsCorrect.transform are placed in the link in reverse
            // order: index 1 first, then index 0. Any exception, including one from a missing
            // current item, ends in the failure toast.
            double[] coords = GpsCorrect.transform(curItem.lat, curItem.lon);
            String message = "https://uri.amap.com/marker?position=" + coords[1] + "," + coords[0];
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, "您的朋友通过'GPS工具箱'与您分享一个位置: " + curItem.content + ",坐标: " + curItem.getLocation() + " " + message);
            intent.setType("text/plain");
            startActivity(Intent.createChooser(intent, "将短串分享到"));
        } catch (Exception e) {
            Toast.makeText(this, "获取数据失败，请重试！", Toast.LENGTH_SHORT).show();
        }
        // Runs on both the success and the failure path, so the progress dialog never stays open.
        pd.dismiss();
    }

    // 监听退出键
    @Override
    public void onBackPressed() {
        // 如果信息窗口正在显示，则关闭该窗口
        if (layoutInfo.getVisibility() == View.VISIBLE) {
            // Back first closes an open info panel; only the next press leaves the screen with
            // mtResultCode.
            closeLayoutInfo();
        } else {
            setResult(mtResultCode);
            Log.d(logTag, "onBackPressed mtResultCode=" + mtResultCode);
            super.onBackPressed();
        }
    }

    /**
     * 開始
     *
     * @param v
     */
    public void beginClick(View v) {
        // The clicked view replaces the btnBegin reference, which is why initMap can pass the
        // stored button back in custom-area mode.
        btnBegin = (Button) v;

        switch (mState) {
            case normal:
                // Starting needs both a GpsService fix and a nonzero latitude from
                // MainFrmtActivity. Without them the method returns before updateState, so the UI
                // stays unchanged.
                if (GpsService.location == null || MainFrmtActivity.latitude == 0) {
                    Toast.makeText(getApplicationContext(),
                            "请稍候，等待gps就绪...",
                            Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    LatLng gp = fragment.getMainPoint();
                    Log.d(logTag, "beginClick gp.getLatitudeE6()=" + gp.latitude + ", gp.getLongitudeE6()=" + gp.longitude);
                    start(true, gp);
                }
                break;
            default:
                // Every non-idle state, start or pause, stops and saves the session.
                stopClick(null);
        }
        updateState();
    }

    private void showBackgroundLocationHint() {
        // From Android 10 on, background location is a separate permission. Without it a dialog
        // asks for it, and a refusal opens this app's system settings page; request errors are
        // dropped by the empty consumer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !PermissionUtils.checkPermission(getContext(), Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            mDialog.showBackgroundLocationDialog(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getRxPermissions().requestEachCombined(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                            .subscribe(new Consumer<Permission>() {
                                @Override
                                public void accept(Permission permission) throws Throwable {
                                    if (!permission.granted) {
                                        Intent intent = new Intent();
                                        //获取当前应用程序的包名
                                        String packName = getContext().getPackageName();
                                        //为intent设置Action属性
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        //创建URI：统一资源标志符（Uniform Resource Identifier）
                                        Uri uri = Uri.fromParts("package", packName, null);
                                        //设置intent的data属性
                                        intent.setData(uri);
                                        //启动Activity
                                        startActivity(intent);
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Throwable {

                                }
                            });
                }
            });
        }
    }

    /**
     * isFire true creates a new main record before the first point is stored; beginClick, the only
     * caller here, always passes true.
     */
    private void start(boolean isFire, final LatLng gp) {
        showBackgroundLocationHint();
        MyOverlayItem item = new MyOverlayItem(gp, "line");
        // The map point gp positions the overlay item. The stored coordinates come from the raw
        // GpsService fix, rounded to P_DATA_ACCURACY digits, with altitude rounded to 2 digits.
        item.lat = StringTools.nround(GpsService.location.getLatitude(), MainFrmtActivity.P_DATA_ACCURACY);
        item.lon = StringTools.nround(GpsService.location.getLongitude(), MainFrmtActivity.P_DATA_ACCURACY);
        item.alt = StringTools.nround(GpsService.location.getAltitude(), 2);
        item.time = MyConstants.SDF.format(new Date());
        item.content = "线路起点";

        AreaDBHelper dbHelper = new AreaDBHelper(this);
        try {
            // Custom areas are named from the area_name extra. Others get "default_" plus the date
            // and minute from sdf_ymdhm. reset clears the distance, the area and the overlay
            // before the first point is added.
            if (isFire) {
                if (isCustomArea()) {
                    mTraceDbId = dbHelper.insertMain(mAreaName, item.time);
                    reset();
                } else {
                    mTraceDbId = dbHelper.insertMain("default_" + StringTools.sdf_ymdhm.format(new Date()), item.time);
                }
                reset();
            }
            Log.d(logTag, "traceDbId=" + mTraceDbId);
            dbHelper.insertPoint(mTraceDbId, item);
        } catch (Exception e) {
            Log.d(logTag, "save db error.", e);
            Toast.makeText(this, "抱歉，线路数据出错，请重启应用再试！", Toast.LENGTH_LONG).show();
            return;
        } finally {
            dbHelper.close();
        }
        // State, overlay, service and the persisted id are set only after the start point is
        // stored. The persisted id is what lets onCreate resume the session after this activity is
        // gone.
        mState = STATE_CODE.start;
        fragment.getAreaOverlay().addLinePoint(item);
        Intent intent = new Intent();
        intent.setClass(this, AreaService.class);
        intent.putExtra("id", mTraceDbId);
        if (Build.VERSION.SDK_INT >= 26) {
            this.startForegroundService(intent);
        } else {
            startService(intent);
        }
        fragment.setCenter(gp);
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        defaultSharedPreferences.edit().putInt("P_TRACE_AREA_ID", mTraceDbId).apply();
        Toast.makeText(MapAreaActivity.this,
                "开始面积测算",
                Toast.LENGTH_SHORT).show();
    }

    private void reset() {
        // Clears both counters and the overlay; used before a new record starts and before a saved
        // one is loaded.
        mMi = 0;
        areaCount = 0;
        fragment.getAreaOverlay().reset(true);
    }

    /**
     * 停止
     */
    public void stopClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this, AreaService.class);
        // The service is stopped on every call, even when no session is active.
        stopService(intent);
        if (mState != STATE_CODE.normal) {
            AreaDBHelper dbHelper = new AreaDBHelper(this);
            try {
                SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                defaultSharedPreferences.edit().putInt("P_TRACE_AREA_ID", -1).apply();
                // The final length is summed from the points already stored, before the end point
                // below is added.
                mMi = sumLength(mTraceDbId, dbHelper);
                MyOverlayItem item = new MyOverlayItem(fragment.getMainPoint(), "line");
                item.lat = StringTools.nround(GpsService.location.getLatitude(), MainFrmtActivity.P_DATA_ACCURACY);
                item.lon = StringTools.nround(GpsService.location.getLongitude(), MainFrmtActivity.P_DATA_ACCURACY);
                item.alt = StringTools.nround(GpsService.location.getAltitude(), 2);
                item.time = MyConstants.SDF.format(new Date());
                item.content = "线路终点";

                // Custom areas also store the mark serialized to JSON; both updateMain calls save
                // the end time, the length as a string and the overlay's current area.
                if (isCustomArea()) {
                    String mark = JsonUtils.toJson(mCustomMarkItemInfo);
                    dbHelper.updateMain(mTraceDbId, null, item.time, null, "" + mMi, fragment.getAreaOverlay().getArea(), mark);
                } else {
                    dbHelper.updateMain(mTraceDbId, null, item.time, null, "" + mMi, fragment.getAreaOverlay().getArea());
                }

                Log.d(logTag, "traceDbId=" + mTraceDbId);
                // The end point is stored first, and MeasureAreaViewHelper.insertCenterPoint then
                // runs on the same open helper for this record.
                dbHelper.insertPoint(mTraceDbId, item);
                //计算中心点
                MeasureAreaViewHelper.insertCenterPoint(dbHelper, mTraceDbId);

                fragment.getAreaOverlay().addLinePoint(item);
                fragment.getAreaOverlay().drawNowLine(null);
            } catch (Exception e) {
                Log.d(logTag, "save db error.", e);
                Toast.makeText(this, "抱歉，线路数据出错，请重启应用再试！", Toast.LENGTH_LONG).show();
            } finally {
                dbHelper.close();
            }
        }
        // The idle state and the cleared preference apply whether or not saving succeeded.
        mState = STATE_CODE.normal;
        updateState();
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        defaultSharedPreferences.edit().putInt("P_TRACE_AREA_ID", -1).apply();
        Toast.makeText(this, "停止面积测算", Toast.LENGTH_SHORT).show();
        // mTraceDbId is not cleared here, so the edit screen receives the record that was just
        // closed. Custom-area mode opens it and finishes this activity; otherwise it is opened for
        // request code 103 and the map stays on the back stack.
        if (this.mTraceDbId != -1) {
            Intent intentEdit = new Intent();
            intentEdit.putExtra("id", mTraceDbId);
            intentEdit.setClass(this, AreaEditActivity.class);
            if (isCustomArea()) {
                intentEdit.putExtra("showDelete", true);
                startActivity(intentEdit);
                finish();
            } else {
                intentEdit.putExtra("showDelete", true);
                this.startActivityForResult(intentEdit, 103);
            }

        }
    }

    private int sumLength(int tid, AreaDBHelper dbHelper) {
        // Loads every stored point of the record and lets AreaItemizedOverlay.sumLens total them;
        // loadTrace also calls this from a worker thread, so it must not touch views.
        List<MyOverlayItem> pList = dbHelper.getPointByMainId(tid);
        return AreaItemizedOverlay.sumLens(pList);
    }

    /**
     * Message 0 is the periodic UI refresh; message 1 centers the map on the LatLng carried in
     * obj.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Stops the loop once the activity is destroyed, because messages already queued can
            // still be delivered.
            if (isDestroyed()) {
                return;
            }
            if (msg.what == 0) {
                // Reposted before any early return, so the loop survives the period before the
                // overlay exists.
                mHandler.sendEmptyMessageDelayed(0, 3000);
                if (fragment.getAreaOverlay() == null) {
                    return;
                }
                txtNumber.setText("" + MainFrmtActivity.useTotal);
                if (mState == STATE_CODE.normal) {
                    // Fewer than two used satellites still counts as connecting, in both the idle
                    // and the measuring state.
                    if (MainFrmtActivity.useTotal < 2) {
                        txtState.setText("正在连接GPS卫星");
                    } else {
                        txtState.setText("GPS卫星连接就绪");
                    }
                } else if (mState == STATE_CODE.start) {
                    if (MainFrmtActivity.useTotal < 2) {
                        txtState.setText("正在连接GPS卫星");
                    } else {
                        txtState.setText("正在执行面积测算");
                    }
                } else if (mState == STATE_CODE.pause) {
                    txtState.setText("已暂停");
                }
                String miStr;
                // Example: mMi 1500 gives 1.5 rounded to 3 places plus "km"; 850 gives "850m".
                if (mMi >= 1000) {
                    double mKi = mMi / 1000.0d;
                    miStr = StringTools.nround(mKi, 3) + "km";
                } else {
                    miStr = mMi + "m";
                }
                txtMi.setText(miStr);
                txtLoc.setText(String.format("%s,%s,%.2f", GPSFormatUtil.formatGPS(MainFrmtActivity.latitude), GPSFormatUtil.formatGPS(MainFrmtActivity.longitude), MainFrmtActivity.altitude));
                // txtTime shows the overlay's point count, not a time.
                txtTime.setText(fragment.getAreaOverlay().getLinePoints() + "");
                // Example: a loaded record with areaCount 1333.33 shows "1333.33 ㎡" and 1333.33 /
                // 666.66666 = 2.00 亩; during measuring, the live overlay values are shown instead.
                if (mState == STATE_CODE.normal && areaCount != 0) {
                    String mu = StringTools.nrounds((areaCount / 666.66666), 2);
                    txtArea.setText(areaCount + " ㎡\n" + mu + " 亩");//面积地图显示
                } else {
                    String mu = "" + fragment.getAreaOverlay().getAreaMu();
                    txtArea.setText(fragment.getAreaOverlay().getArea() + " ㎡\n" + mu + " 亩");//面积地图显示
                }
                txtLens.setText(fragment.getAreaOverlay().getRoundLenMi() + " m\n" + fragment.getAreaOverlay().getRoundLenKMi() + " km");//周长

                mLineCount = fragment.getAreaOverlay().getLinePoints();
            } else if (msg.what == 1) {
                LatLng ll = (LatLng) msg.obj;
                if (ll != null) {
                    fragment.setCenter(ll);
                }
            }
        }
    };

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each broadcast adds the latest MainFrmtActivity fix, unrounded, to the overlay, plus
            // speed when a GpsService fix exists. The id extra is only logged, and nothing is
            // written to the database here.
            if (intent.getAction().equals("com.zaldalio.gpstoolbox.service.AreaService_Broadcast")) {

                int id = intent.getIntExtra("id", 0);
                Log.d(logTag, "BroadcastReceiver point line id=" + id);
                MyOverlayItem item = new MyOverlayItem(fragment.getMainPoint(), "line");
                item.pType = "line";
                item.lat = MainFrmtActivity.latitude;
                item.lon = MainFrmtActivity.longitude;
                item.alt = MainFrmtActivity.altitude;
                if (GpsService.location != null) {
                    item.speed = GpsService.location.getSpeed();
                }
                item.time = MyConstants.SDF.format(new Date());
                item.content = "line";
                // A broadcast that arrives before the map has loaded is dropped.
                if (fragment.getAreaOverlay() != null) {
                    fragment.getAreaOverlay().addLinePoint(item);
                }

            }
        }
    };

    /**
     * 更新UI状态
     */
    private void updateState() {
        try {
            // The begin button image reflects the state. The manual add button and follow mode are
            // on only during a session; failures are logged and ignored.
            switch (mState) {
                case normal:
                    btnBegin.setBackgroundResource(R.drawable.selector_track_start);
                    break;
                default:
                    btnBegin.setBackgroundResource(R.drawable.selector_track_stop);
            }
            if (mState == STATE_CODE.normal) {
                btnAdd.setEnabled(false);
                fragment.setLocationModeIsFollowing(false);
            } else {
                btnAdd.setEnabled(true);
                fragment.setLocationModeIsFollowing(true);
            }
        } catch (Exception e) {
            Log.e(logTag, "updateState.error.", e);
        }
    }

    private void loadTrace(int traceId) {
        // reset runs first, so the overlay holds only this record. The id becomes current even for
        // a finished record, and recordClick will then accept points for it.
        reset();
        mTraceDbId = traceId;
        try {
            AreaDBHelper dbHelper = new AreaDBHelper(this);
            TraceMain tm = dbHelper.getMainById(traceId);
            if (tm != null) {
                Log.d("wgg", "tm id=" + tm.id);
            } else {
                Log.e("wgg", "loadTrace  tm==null");
            }
            List<MyOverlayItem> list = dbHelper.getPointByMainId(traceId);
            // The helper is closed right after reading; the worker thread below opens its own
            // helper.
            dbHelper.close();
            LatLng centerLatlng = null;
            if (list != null && list.size() > 0) {
                Log.d("wgg", "");
                // Each stored point is converted through the fragment's getLocalLatLng before
                // drawing, and the first converted point is used to center the map.
                centerLatlng = fragment.getLocalLatLng(list.get(0).latLng);
                for (MyOverlayItem item : list) {
                    item.latLng = fragment.getLocalLatLng(item.latLng);
                }
                fragment.getAreaOverlay().addLinePoints(list);
            } else {
                Log.e("wgg", "loadTrace  list.size()==0");
            }

            try {
                // tm.mi is a decimal string; for example "1234.7" becomes 1234. A missing record
                // or an unparsable value leaves 0.
                mMi = (int) Double.parseDouble(tm.mi);
            } catch (Exception e) {
                mMi = 0;
            }
            try {
                areaCount = Double.parseDouble(tm.area);
            } catch (Exception e) {
                areaCount = 0;
            }
            // A zero length is recomputed from the stored points on a background thread. The
            // result lands in static mMi and appears on the next handler tick.
            if (mMi == 0) {
                new Thread() {
                    public void run() {
                        AreaDBHelper dbHelper = new AreaDBHelper(MapAreaActivity.this);
                        try {
                            mMi = sumLength(mTraceDbId, dbHelper);
                        } catch (Exception e) {
                            Log.e(logTag, "计算距离MI错误.", e);
                        } finally {
                            dbHelper.close();
                        }
                    }
                }.start();
            }
            txtTime.setText(fragment.getAreaOverlay().getLinePoints() + "");

            Log.d(logTag, "定位到线路起点或终点.");
            // The map is centered now and again after 1500 ms through message 1, which covers a
            // map that was not yet ready to move.
            fragment.setCenter(centerLatlng);
            mHandler.sendMessageDelayed(mHandler.obtainMessage(1, centerLatlng), 1500);
        } catch (Exception e) {
            // On any failure the session is abandoned: the persisted id is cleared, AreaService is
            // stopped and the error message is shown.
            Log.wtf("wgg", e);
            mTraceDbId = -1;
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            defaultSharedPreferences.edit().putInt("P_TRACE_AREA_ID", mTraceDbId).apply();
            Toast.makeText(MapAreaActivity.this, "抱歉，加载历史数据出错。" + e.getMessage(), Toast.LENGTH_LONG).show();
            Intent intent = new Intent();
            intent.setClass(this, AreaService.class);
            stopService(intent);
        }
    }

    public void recordClick(View v) {
        // Needs a GPS fix, a map point and a current record; each failed check returns silently or
        // with a toast.
        if (GpsService.location == null || fragment.getMainPoint() == null) {
            return;
        }

        if (mTraceDbId == -1) {
            Toast.makeText(this, "抱歉，请先开始面积测算.", Toast.LENGTH_LONG).show();
            return;
        }

        MyOverlayItem item = new MyOverlayItem(fragment.getMainPoint(), "line");
        item.lat = StringTools.nround(GpsService.location.getLatitude(), MainFrmtActivity.P_DATA_ACCURACY);
        item.lon = StringTools.nround(GpsService.location.getLongitude(), MainFrmtActivity.P_DATA_ACCURACY);
        item.alt = StringTools.nround(GpsService.location.getAltitude(), 2);
        item.time = MyConstants.SDF.format(new Date());
        item.content = "标记点";
        Log.d(logTag, "GpsService.locAddress" + GpsService.locAddress);
        item.photoPath = "";
        AreaDBHelper dbHelper = new AreaDBHelper(this);
        try {
            // The marker is stored before it is drawn; a database error returns before the overlay
            // changes.
            dbHelper.insertPoint(mTraceDbId, item);
            Toast.makeText(MapAreaActivity.this,
                    "标记点添加完毕！",
                    Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.d(logTag, "save db error.", e);
            Toast.makeText(this, "抱歉，数据出错，请重启应用再试！" + e.getMessage(), Toast.LENGTH_LONG).show();
            return;
        } finally {
            dbHelper.close();
        }
        if (fragment.getAreaOverlay() != null) {
            fragment.getAreaOverlay().addLinePoint(item);
        }

    }

    public void showListClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this, AreaListActivity.class);
        // The list screen answers with request code 102, which onActivityResult handles like the
        // ids extra in initMap.
        startActivityForResult(intent, 102);
    }

    private void showArea(ArrayList<Integer> ids) {
        // 需要时显示本地数据限制弹窗
        if (UserManager.getInstance(Utils.getContext()).isShowLocalLimitDialog()) {
            DialogHelper dialogHelper = new DialogHelper(getSupportFragmentManager());
            dialogHelper.showLocalDataLimitDialog(getContext());
            return;
        }
        if (ids == null || ids.size() == 0) {
            return;
        }
        DataEntity data = new DataEntity();
        data.setAreaIdList(ids);
        // Each id is looked up on the io scheduler and collected into the DataEntity, then passed
        // to the fragment on the main thread; errors are dropped.
        Observable.just(data)
                .subscribeOn(Schedulers.io())
                .doOnNext(new io.reactivex.functions.Consumer<DataEntity>() {
                    @Override
                    public void accept(DataEntity dataEntity) throws Exception {
                        for (int id : dataEntity.getAreaIdList()) {
                            dataEntity.addArea(AreaDatabase.getInstance(getContext()).areaDao().selectById(id));
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<DataEntity>() {
                    @Override
                    public void accept(DataEntity dataEntity) throws Exception {
                        fragment.setDatas(null, null, dataEntity.getAreas(), true);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(logTag, "resultCode=" + resultCode + "requestCode=" + requestCode);

        // Every result is passed to the share helper first, whatever its request code.
        share.sso(requestCode, resultCode, data);
        if (requestCode == 100) {
            Log.d(logTag, "requestCode:100");
        } else if (requestCode == 101) {
            // 更新标记点信息
            int index = data.getIntExtra("index", -1);
            Log.d(logTag, "index=" + index);
            if (index == -1) {
                return;
            }
            // Index -1 means no marker was chosen. An empty name falls back to the default prompt
            // text, and the edited marker is written back with updatePoint.
            MyOverlayItem item = fragment.getAreaOverlay().getMarkerPoint(index);
            item.content = data.getStringExtra("name");
            if (item.content == null || item.content.equals("")) {
                item.content = "点击添加备注内容";
            }
            item.photoPath = data.getStringExtra("photo");
            AreaDBHelper dbHelper = new AreaDBHelper(this);
            try {
                dbHelper.updatePoint(item);
                Toast.makeText(MapAreaActivity.this,
                        "标记位置已修改",
                        Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Log.d(logTag, "save db error.", e);
                Toast.makeText(this, "抱歉，线路数据出错，请重启应用再试！", Toast.LENGTH_LONG).show();
                return;
            } finally {
                dbHelper.close();
            }
        } else if (requestCode == 102) {
            if (data != null && data.getIntegerArrayListExtra("ids") != null) {
                ArrayList<Integer> ids = data.getIntegerArrayListExtra("ids");
                // Same rule as in initMap: while idle, the first id is loaded as the current trace
                // and the rest are drawn by showArea.
                if (mState == STATE_CODE.normal) {
                    fragment.getAreaOverlay().reset(true);
                    loadTrace(ids.remove(0));//显示第一条记录
                }
                showArea(ids);
            }
        } else if (requestCode == 104) {
            // Only an OK result carries P_MAP_TYPE. A type that needs a different fragment closes
            // the distance tools and rebuilds through initMap, which keeps the center and zoom;
            // otherwise the current fragment switches in place.
            if (resultCode != RESULT_OK) {
                return;
            }
            IMapActivity.MapType mapType = IMapActivity.MapType.valueOf(data.getStringExtra("P_MAP_TYPE"));
            if (fragment.isChangeFragment(mapType)) {
                Log.d(logTag, "starting baidu...");
                fragment.closeDistance();
                fragment.closeDistanceArea();
                initMap(null, false);
            } else {
                fragment.changeMapType(data);
            }
        }
    }

    private void release() {
        // Unregisters the receiver and stops the refresh loop. A running session keeps its id for
        // AreaService and later resumption; an idle one clears the id, the distance and the
        // preference.
        unregisterReceiver(mBroadcastReceiver);
        mLineCount = 0;
        if (mHandler != null) {
            mHandler.removeMessages(0);
        }
        if (mState != STATE_CODE.normal) {
            Toast.makeText(this, "已转为后台执行.", Toast.LENGTH_SHORT).show();
        } else {
            mTraceDbId = -1;
            mMi = 0;
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            defaultSharedPreferences.edit().putInt("P_TRACE_AREA_ID", mTraceDbId).apply();
            Log.d(logTag, "release  完全退出。。。。。。。");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        try {
            // Saves the zoom for the next initMap; a NullPointerException, for example with no
            // fragment, is ignored.
            saveZoomLevel((int) fragment.getZoom());
        } catch (NullPointerException ignore) {
        }

        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // After cleanup, the main screen is started again when MainFrmtActivity has no live
        // instance.
        release();
        // 重新显示主页
        if (MainFrmtActivity.instance == null) {
            Intent intent = new Intent();
            intent.setClass(this, MainFrmtActivity.class);
            startActivity(intent);
        }
        super.onDestroy();
    }

    @Override
    public String getShareContent() {
        return "测试分享内容。";
    }
}
