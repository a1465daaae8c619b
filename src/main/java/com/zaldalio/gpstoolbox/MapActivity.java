/*
 * Hosts a map screen that picks a map fragment from a stored map type, decides from the launch
 * intent which data set to show, and loads that data off the main thread before handing it to the
 * fragment. initData sets mEnterForm and the id lists, initMap builds the fragment, and the
 * fragment's load callback calls onMapLoaded, which fills an Entity through one RxJava stage per
 * entry type and draws the result on the main thread. Marker taps fill a bottom info panel whose
 * buttons edit, move, delete, share or navigate to the current item, writing changes to the point
 * or line stores. Results from child screens return through onActivityResult, and mtResultCode
 * records whether anything changed.
 */
package com.zaldalio.gpstoolbox;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.poisearch.PoiSearchV2;
import com.bumptech.glide.Glide;
import com.zaldalio.gpstoolbox.db.AreaDBHelper;
import com.zaldalio.gpstoolbox.db.DBHelper;
import com.zaldalio.gpstoolbox.db.PointEntity;
import com.zaldalio.gpstoolbox.db.TraceDBHelper;
import com.zaldalio.gpstoolbox.db_new.Area;
import com.zaldalio.gpstoolbox.db_new.AreaDatabase;
import com.zaldalio.gpstoolbox.db_new.CloudDatabase;
import com.zaldalio.gpstoolbox.db_new.Folder;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.LinePoint;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.map.IMapActivity;
import com.zaldalio.gpstoolbox.map.ISnapshotReadyCallback;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.MapActivityInterface;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.map.OnClickInterface;
import com.zaldalio.gpstoolbox.map.gaode.GaodeMapFragment;
import com.zaldalio.gpstoolbox.map.openmap.GpsCorrect;
import com.zaldalio.gpstoolbox.map.openmap.OpenMapFragment;
import com.zaldalio.gpstoolbox.models.FolderManager;
import com.zaldalio.gpstoolbox.models.FolderVisibaleController;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.IconSelectorActivity;
import com.zaldalio.gpstoolbox.newest.ImageBrowserActivity;
import com.zaldalio.gpstoolbox.newest.PointInfoActivity;
import com.zaldalio.gpstoolbox.newest.SelectDatasInShowActivity;
import com.zaldalio.gpstoolbox.newest.ShowHelper;
import com.zaldalio.gpstoolbox.newest.beans.CloudDataEntity;
import com.zaldalio.gpstoolbox.newest.beans.LocalDataEntity;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.GPSFormatUtil;
import com.zaldalio.gpstoolbox.newest.utils.LargeServerDataSelectHelper;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.newest.view.InputDialog;
import com.zaldalio.gpstoolbox.newest.worker.DownloadWorkerManager;
import com.zaldalio.gpstoolbox.newest.worker.UploadWorkerManager;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.nova.model.pojo.MapDataInfo;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.dialog.DialogHelper;
import com.zaldalio.gpstoolbox.service.GpsService;
import com.zaldalio.gpstoolbox.team.LogUtils;
import com.zaldalio.gpstoolbox.team.ui.DataFilterActivity;
import com.zaldalio.gpstoolbox.team.ui.TeamListActivity;
import com.zaldalio.gpstoolbox.utils.BMapUtil;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.zaldalio.gpstoolbox.utils.FileTools;
import com.zaldalio.gpstoolbox.utils.ShareHelper;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.zaldalio.gpstoolbox.view.ListMenuDialog;
import com.zaldalio.gpstoolbox.view.PopMenu;
import com.lib.comm.db.AnalyzeDatabase;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.ArrayUtils;

/**
 * Fragment callbacks registered in initMap route map taps, long presses, marker taps and load
 * completion back into this activity. The fragment field is replaced each time initMap runs, so
 * those listeners are registered again on every new fragment instance.
 */
public class MapActivity extends BaseActivity implements MapActivityInterface {

    /**
     * Entry types stored in mEnterForm. initData picks one from the launch intent, and each
     * doOnNext stage in onMapLoaded acts only for its own value. CLOUD has no stage there; it
     * drives loadCloudDatas through isPreview or isFilterCloud instead.
     */
    public static final int TYPE_ENTER_FROM_XY = 1;
    public static final int TYPE_ENTER_FROM_SHARE = 2;
    public static final int TYPE_ENTER_FROM_SELECT = 3;
    public static final int TYPE_ENTER_FROM_MAIN = 4;
    public static final int TYPE_ENTER_FROM_NONE = 5;
    public static final int TYPE_ENTER_FROM_CLOUD = 6;
    public static final int TYPE_ENTER_FROM_EDIT = 7;
    /**
     * Preference key holding 0 or 1: onActivityResult writes 1 when cloud data is chosen in the
     * filter screen and 0 otherwise, and initData reads it to pick CLOUD or MAIN for the "all"
     * entry.
     */
    private static final String P_SHOW_DATA_TYPE = "P_SHOW_DATA_TYPE";
    private static final String TAG = MapActivity.class.getSimpleName();
    /**
     * Holds the target as "lat,lon,alt,content", or an empty string once the target is removed;
     * written by onClickPopSetTarget.
     */
    private static final String P_TARGET_POSITION = "P_TARGET_POSITION";
    /**
     * Views of the bottom info panel, filled by ButterKnife.bind in onCreate; they are null until
     * that call, so no code may touch them earlier.
     */
    @BindView(R.id.btnPopNext)
    ImageView btnPopNext;
    @BindView(R.id.btnPopPre)
    ImageView btnPopPre;
    @BindView(R.id.imgPhoto)
    ImageView imgPhoto;
    @BindView(R.id.popTitle)
    TextView popTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.btn_pop_share)
    Button btnPopShare;
    @BindView(R.id.popLocation)
    TextView popLocation;
    @BindView(R.id.popLen)
    TextView popLen;
    @BindView(R.id.btnPopAddOrView)
    Button btnPopAddOrView;
    @BindView(R.id.btnPopSetTarget)
    Button btnPopSetTarget;
    @BindView(R.id.btnNavi)
    Button btnNavi;
    @BindView(R.id.btnPopMore)
    Button btnPopMore;
    @BindView(R.id.btnMove)
    Button btnMove;
    @BindView(R.id.btnMoveCancel)
    Button btnMoveCancel;
    @BindView(R.id.btnMoveConfirm)
    Button btnMoveConfirm;
    @BindView(R.id.tv_point_type)
    TextView tvPointType;
    @BindView(R.id.tv_pop_edit)
    TextView tvPopEdit;
    @BindView(R.id.tv_modify)
    TextView tvModify;
    @BindView(R.id.iv_edit_desc)
    ImageView ivEditDesc;
    @BindView(R.id.tv_degree)
    TextView tvDegree;
    private static final String LOG_TAG_NAME = "MapActivity";
    /**
     * Preference key for whether marker names are drawn; the selected state of tvMarkerNameStatus
     * mirrors it and is passed to setDatas2 and checked before adding a name label.
     */
    private static final String P_SHOW_MARKER_NAME = "show_marker_name";
    /**
     * Request codes that onActivityResult dispatches on. ADD_SITE and EDIT_POINT share one branch
     * that rebuilds a marker from the returned "sloc" string and differ only in add versus
     * replace.
     */
    public static final int REQUEST_CODE_ADD_SITE = 101;
    public static final int REQUEST_CODE_POINT_INFO = 102;
    public static final int REQUEST_CODE_SEARCH_SITE = 103;
    public static final int REQUEST_CODE_SWITCH_MAP = 104;
    public static final int REQUEST_CODE_ICON_POINT = 105;
    public static final int REQUEST_CODE_EDIT_POINT = 110;
    /**
     * SELECT_DATA_TO_SHOW is handled before the resultCode check, so the map reloads even when
     * that chooser is cancelled; SELECT_DATA_TO_CLOUD is handled only on RESULT_OK.
     */
    public static final int REQUEST_CODE_SELECT_DATA_TO_SHOW = 1101;
    public static final int REQUEST_CODE_SELECT_DATA_TO_CLOUD = 1102;
    /**
     * Result sent back on close and back. It starts at RESULT_CANCELED and becomes RESULT_OK
     * after a delete, move, add or edit.
     */
    private int mtResultCode = RESULT_CANCELED;
    /**
     * Progress dialog shown while share text is built in onClickPopShowShareSite; that method
     * dismisses it on the early return and in its finally block.
     */
    private ProgressDialog pd = null;

    /**
     * Writes an int under "map_zoomlevel", a different key from the "P_ZOOM_LEVEL" float that
     * initMap reads.
     */
    private void saveZoomLevel(int level) {
        PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("map_zoomlevel", level).apply();
    }

    /**
     * Returns def when nothing has been stored under "map_zoomlevel".
     */
    private int getZoomLevel(int def) {
        return PreferenceManager.getDefaultSharedPreferences(this).getInt("map_zoomlevel", def);
    }

    /**
     * Zoom level captured by onClickPopMove when a marker move begins.
     */
    private float moveZoom = 15;
    /**
     * False while the toolbars are shown; onClickFullScreen tests it, switches the views, then
     * flips it.
     */
    private boolean isFullScreen = false;

    // Layout: top
    private TextView tvMarkerNameStatus;
    /**
     * Search box that accepts either a coordinate pair or a keyword; onClickLocation decides
     * which.
     */
    private EditText etLocation;
    /**
     * Lists up to five earlier searches from searchHistory; tapping one fills the box and runs the
     * search again.
     */
    private ListView lvHistroy;
    /**
     * Its visibility doubles as the search-mode flag: onClickLocation returns at once while it is
     * GONE, and onClickShowLocation makes it VISIBLE.
     */
    private View btnLocation;
    // Layout: bottom
    private View layoutInfo;
    /**
     * Map相关
     */
    private IMapActivity fragment;
    /**
     * Used both for the screenshot share in onClickShare and for the sso callback forwarded from
     * onActivityResult.
     */
    private ShareHelper share;
    /**
     * Start center in the current map's coordinate system, converted from the intent's GPS point;
     * onMapLoaded recenters only when it is not null.
     */
    private LatLng mCenter;
    /**
     * Zoom read from "P_ZOOM_LEVEL" (17 when unset), or taken from the old fragment when initMap
     * keeps the current view.
     */
    private double mZoom;
    /**
     * Passed to listFolderTreeLess when folders are expanded for the SELECT entry.
     */
    private boolean isShowFavorite;
    /**
     * When true, onMapLoaded builds waypoints from the current fix and the selected points and
     * opens route planning after the data is drawn.
     */
    private boolean isPlanLine;
    /**
     * Most recent entry first; saveHistory moves a repeated entry to the front and persists at
     * most five, joined with "!".
     */
    private List<String> searchHistory = new ArrayList();
    /**
     * The "location" extra with double quotes removed; onMapLoaded parses it again for the SHARE
     * entry.
     */
    String intentLocation;
    //
    private IMapActivity.MapType mMapType;
    PopMenu popMenu;

    /**
     * Set by the "isPreview" extra; together with isFilterCloud it makes onMapLoaded call
     * loadCloudDatas.
     */
    private boolean isPreview = false;
    /**
     * True while cloud data is the chosen filter; it is also passed to
     * DownloadWorkerManager.cache.
     */
    private boolean isFilterCloud = false;
    private SharedPreferences settings;
    /**
     * Redraws the target line every three seconds while the activity is resumed: onResume posts
     * the first message after one second, each message posts the next one, and onPause removes the
     * pending one.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A queued message can still run after destruction; returning here keeps the fragment
            // from being used then.
            if (isDestroyed()) return;
            if (msg.what == 0) {
                mHandler.sendEmptyMessageDelayed(0, 3000);
                fragment.drawTargetLine();
            }
        }

    };
    /**
     * Holds the running keyword search; each poiSearch call replaces it with a new instance.
     */
    private PoiSearchV2 mPoiSearch; //新版本搜索

    /**
     * Asks setPreviewDatas to zoom to the data; loadPreviewDataByUuid clears it after the first
     * batch it draws, so later batches leave the camera alone.
     */
    private boolean isPreviewZoom = false;
    /**
     * UUIDs already drawn from the cloud cache during the current load; loadCloudDatas clears it
     * so a new load draws everything again.
     */
    private Set<String> keys = new HashSet<>();
    /**
     * Latest success keys from DownloadWorkerManager, replaced on each progress callback and read
     * by mhandle.
     */
    private List<String> keyList;
    /**
     * Merges cloud download progress into batched draws: message 1 draws only keys not yet in
     * keys, then reschedules itself one second later while new keys keep appearing, so a burst of
     * progress callbacks becomes roughly one draw per second.
     */
    private Handler mhandle = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            if (1 == msg.what) {
                // 只加载尚未加载过的数据
                List<String> newKeys = new ArrayList<>();
                try {
                    // For example, with keys {a} and keyList [a, b, c], add succeeds only for b
                    // and c, so newKeys becomes [b, c] and keys becomes {a, b, c}.
                    for (String key : keyList) {
                        if (keys.add(key)) {
                            newKeys.add(key);
                        }
                    }
                } catch (Exception e) {
                }
                // When a pass finds nothing new the handler stops rescheduling; the next download
                // progress callback starts it again.
                if (newKeys.size() > 0) {
                    loadPreviewDataByUuid(newKeys);
                    mhandle.removeMessages(1);
                    mhandle.sendEmptyMessageDelayed(1, 1000);
                }
            }
        }

    };

    private DialogHelper dialogHelper;
    /**
     * Binds views, opens the three databases, wires the search box and history list, then hands
     * the launch intent to initData, which creates the map fragment the first time.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; requesting one after content is
        // set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.map_activity);
        // Fills the @BindView fields and wires the @OnClick handler; every panel method below
        // depends on this having run.
        ButterKnife.bind(this);
        fixStatusBarGuidline(findViewById(R.id.toolbar_top_guideline2));
        // These database fields must be set before initData, because the background stages of
        // onMapLoaded read them.
        mPointDatabase = PointDatabase.getInstance(getApplicationContext());
        mLineDatabase = LineDatabase.getInstance(getApplicationContext());
        mAreaDatabase = AreaDatabase.getInstance(getApplicationContext());
        dialogHelper = new DialogHelper(getSupportFragmentManager());
        settings = PreferenceManager.getDefaultSharedPreferences(this);
        tvMarkerNameStatus = findViewById(R.id.tv_marker_name_status);
        // Restores the marker-name toggle, off by default.
        boolean isShowMarkerName = settings.getBoolean(P_SHOW_MARKER_NAME, false);
        Log.d(TAG, "isShowMarkerName " + isShowMarkerName);
        tvMarkerNameStatus.setSelected(isShowMarkerName);
        tvMarkerNameStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the toggle, stores it and redraws names at once; onClickExpend(null) then
                // closes or opens the tool menu without the double-click guard.
                boolean isShowMarkerName = !tvMarkerNameStatus.isSelected();
                Log.d(TAG, "tvMarkerNameStatus onClicked isShowMarkerName = " + isShowMarkerName);
                tvMarkerNameStatus.setSelected(isShowMarkerName);
                settings.edit().putBoolean(P_SHOW_MARKER_NAME, isShowMarkerName).apply();
                fragment.showMarkersName(isShowMarkerName);
                onClickExpend(null);
            }
        });
        etLocation = (EditText) findViewById(R.id.etLocation);
        // Focusing the box opens search mode (history list and confirm button), and select-all
        // lets typed text replace the previous query.
        etLocation.setSelectAllOnFocus(true);
        etLocation.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    onClickShowLocation(v);
                }
            }
        });
        etLocation.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action runs the same path as the confirm button and
                // consumes the event; other actions fall through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onClickLocation(null);
                    return true;
                }
                return false;
            }
        });
        lvHistroy = (ListView) findViewById(R.id.lv_history);
        btnLocation = findViewById(R.id.btnLocation);
        layoutInfo = findViewById(R.id.rlayoutButtom);
        share = new ShareHelper(this);

        lvHistroy.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The position indexes searchHistory directly, which matches the rows because
                // loadSearchHistory builds the adapter over that same list.
                String location = searchHistory.get(position);
                etLocation.setText(location);
                onClickLocation(null);
            }
        });
        //动态获取定位权限
        checkLocationPermission();
        initSearch();
        // initData also runs from onNewIntent, so it has to handle both a missing and an existing
        // fragment.
        initData(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d("wgg", "onNewIntent");
        initData(intent);
    }

    /**
     * Decides the entry type from intent extras in a fixed order: x and y, then idList, then
     * location, then the "all", "isPreview" and "line_id" extras. Only the first matching group
     * applies, so an intent with both x/y and idList is treated as XY. When nothing matches,
     * mEnterForm keeps its earlier value, which starts as MAIN.
     */
    private void initData(Intent intent) {
        LatLng p = null;
        if (intent.hasExtra("x") && intent.hasExtra("y")) {
            Bundle extras = intent.getExtras();
            // The extras carry x as longitude and y as latitude, so y goes first into
            // LatLng(latitude, longitude).
            p = new LatLng(extras.getDouble("y"), extras.getDouble("x"));
            Log.d("wgg", "MapActivity()###    x=" + extras.getDouble("x") + "   y=" + extras.getDouble("y"));
            mEnterForm = TYPE_ENTER_FROM_XY;
        } else if (intent.getIntegerArrayListExtra("idList") != null) {
            mEnterForm = TYPE_ENTER_FROM_SELECT;
            pointIdList = intent.getIntegerArrayListExtra("idList");
            // The other three lists are optional; a missing one comes back null and onMapLoaded
            // skips it.
            try {
                lineIdList = intent.getIntegerArrayListExtra("lineIdList");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                areaIdList = intent.getIntegerArrayListExtra("areaIdList");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                folderUUidList = intent.getStringArrayListExtra("folderUUidList");
            } catch (Exception e) {
                e.printStackTrace();
            }
            isShowFavorite = intent.getBooleanExtra("is_favorite", false);
            isPlanLine = intent.getBooleanExtra("is_plan_line", false);
        } else if (intent.getStringExtra("location") != null) {
            mEnterForm = TYPE_ENTER_FROM_SHARE;
            try {
                intentLocation = intent.getStringExtra("location");
                // For example "34.5,113.2" with quotes becomes 34.5,113.2 and splits into latitude
                // 34.5 and longitude 113.2. A malformed value is only logged and p stays null,
                // while mEnterForm is already SHARE.
                intentLocation = intentLocation.replace("\"", "");
                String[] locs = intentLocation.split(",");
                double lat = Double.parseDouble(locs[0]);
                double lon = Double.parseDouble(locs[1]);
                p = new LatLng(lat, lon);
            } catch (Exception e) {
                Log.e(LOG_TAG_NAME, "", e);
            }
        } else {
            if (intent.getStringExtra("all") != null) {
                // The cloud entry is picked only when the user is VIP and the stored filter is 1;
                // in every other case filter type 0 is saved and the main data set is loaded.
                int key = settings.getInt(P_SHOW_DATA_TYPE, 0);
                if (UserManager.getInstance(getContext()).isSelfVip() && (key == 1)) {
                    mEnterForm = TYPE_ENTER_FROM_CLOUD;
                    isFilterCloud = true;
                    AppPreferences.saveMapFilterDataType(2);
                } else {
                    mEnterForm = TYPE_ENTER_FROM_MAIN;
                    AppPreferences.saveMapFilterDataType(0);
                }
            } else if (intent.getBooleanExtra("isPreview", false)) {
                mEnterForm = TYPE_ENTER_FROM_CLOUD;
                isPreview = true;
            } else if (intent.getIntExtra("line_id", 0) != 0) {
                mEnterForm = TYPE_ENTER_FROM_EDIT;
                editLineId = intent.getIntExtra("line_id", 0);
            }
        }
        // Refreshes the history list on every intent, not only the first.
        loadSearchHistory();
        Log.d("wgg", "initData   mEnterForm=" + mEnterForm);
        // With a fragment already present, the new point is converted to the current map's
        // coordinates and the data reloaded; otherwise initMap builds the fragment and onMapLoaded
        // runs later from its load callback.
        if (fragment != null) {
            if (p != null) mCenter = fragment.getLocalLatLng(p);
            onMapLoaded();
        } else
            initMap(p, true, false);
    }

    /**
     * Builds a fresh map fragment of the stored type and replaces whatever occupies
     * R.id.fragment1. With isSave true and no point, the old fragment's center and zoom carry
     * over, which is how a map type switch keeps the current view.
     */
    public void initMap(LatLng p, boolean isLocLast, boolean isSave) {
        // Zoom defaults to 17 when nothing is stored.
        double zoom = PreferenceManager.getDefaultSharedPreferences(this).getFloat("P_ZOOM_LEVEL", 17);
        if (isSave && p == null) {
            if (fragment != null) {
                p = fragment.getMapCenter();
                zoom = fragment.getZoom();
                // The old center and zoom must be read here, before the field is overwritten by
                // the new fragment below.
                Log.i("wgg", "initMap  notMove   zoom=" + zoom + "   center=" + p.toString());
            }
        }
        mZoom = zoom;
        // valueOf throws IllegalArgumentException if the stored name is not a MapType constant.
        mMapType = IMapActivity.MapType.valueOf(
                settings.getString(
                        "P_MAP_TYPE",
                        IMapActivity.MapType.GaodeMap.name()));
        // The two GaodeMap types get GaodeMapFragment; every other type goes to OpenMapFragment.
        if (mMapType == IMapActivity.MapType.GaodeMap || mMapType == IMapActivity.MapType.GaodeSatellite)
            fragment = new GaodeMapFragment(mMapType);
        else
            fragment = new OpenMapFragment(mMapType);
        // p is a GPS coordinate and is converted into the new fragment's coordinate system before
        // being used as the start center.
        mCenter = fragment.getLocalLatLng(p);
        fragment.setActivityType(0);
        // The fragment is configured before the transaction below attaches it to the container.
        fragment.initMap(true, mCenter, (int) zoom, false);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment1, (Fragment) fragment).commit();
        // On a freshly created fragment, onMapLoaded is reached through this callback.
        fragment.setOnMapLoaded(new OnClickInterface() {
            @Override
            public void onClick(MyOverlayItem item, int inexe) {
                onMapLoaded();
            }
        });
        // A plain map tap hides the info panel and runs onClickLocation, which does nothing unless
        // search mode is open.
        fragment.setOnClickMap(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                closeLayoutInfo();
                onClickLocation(null);
            }
        });
        // A long press drops a temporary site at the pressed point and shows it in layoutInfo.
        fragment.setOnMapLongClick(new OnClickInterface() {

            @Override
            public void onClick(MyOverlayItem item, int inex) {
                fragment.addMapTempSite(item.latLng, layoutInfo, 0);
            }
        });
        // A marker tap fills the panel through clickMarkerInfo with the item and its index.
        fragment.setOnClickMarker(new OnClickInterface() {

            @Override
            public void onClick(MyOverlayItem item, int inexe) {
                final MyOverlayItem finalItem = item;
                Log.d("MapActivity", "marker inexe=" + inexe);
                clickMarkerInfo(finalItem, inexe);
            }
        });

    }

    /**
     * Fills and shows the bottom panel for a tapped marker. The index goes into the tags of the
     * next and previous buttons so navigateSite can step from it. tempType 0 and 1 allow editing
     * for positive ids and moving when isCanMove says so; 4 shows the server label with edit; 5
     * shows the label with neither edit nor detail; any other value turns the detail button into
     * Add.
     */
    private void clickMarkerInfo(MyOverlayItem finalItem, int inexe) {
        // Reset on every tap; only the final else branch switches it to the add text.
        btnPopAddOrView.setText("详情");
        btnPopNext.setTag(inexe);
        btnPopPre.setTag(inexe);
        // A previous tempType 5 marker leaves the detail button hidden, so it is shown again
        // before the branches decide.
        if (btnPopAddOrView.getVisibility() == View.GONE) {
            btnPopAddOrView.setVisibility(View.VISIBLE);
        }
        if (finalItem.tempType == 0 || finalItem.tempType == 1) {
            if (finalItem.id > 0) {
                tvPopEdit.setVisibility(View.VISIBLE);
                ivEditDesc.setVisibility(View.VISIBLE);
            } else {
                tvPopEdit.setVisibility(View.GONE);
                ivEditDesc.setVisibility(View.GONE);
            }
            // 判断是否可以移动标记
            if (finalItem.isCanMove())
                btnMove.setVisibility(View.VISIBLE);
            else
                btnMove.setVisibility(View.GONE);
            tvPointType.setVisibility(View.GONE);
        } else if (4 == finalItem.tempType) {
            btnMove.setVisibility(View.GONE);
            tvPointType.setVisibility(View.VISIBLE);
            tvPointType.setText(R.string.point_type_server);
            tvPopEdit.setVisibility(View.VISIBLE);
            ivEditDesc.setVisibility(View.GONE);
            tvModify.setVisibility(View.GONE);
        } else if (5 == finalItem.tempType) {
            tvPointType.setVisibility(View.VISIBLE);
            tvPointType.setText(R.string.point_type_server);
            btnMove.setVisibility(View.GONE);
            btnPopAddOrView.setVisibility(View.GONE);
            tvPopEdit.setVisibility(View.GONE);
            ivEditDesc.setVisibility(View.GONE);
            tvModify.setVisibility(View.GONE);
        } else {
            tvPointType.setVisibility(View.GONE);
            btnPopAddOrView.setText(R.string.add_txt);
            ivEditDesc.setVisibility(View.GONE);
            tvPopEdit.setVisibility(View.GONE);
            tvModify.setVisibility(View.GONE);
        }
        popTitle.setText(finalItem.content);
        tvDesc.setText(finalItem.desc);
        String loction = finalItem.getLocation();
        // Location text is filled only when the item has a location string; distance and bearing
        // also need a fix in GpsService.location, and without one those two fields are left as
        // they were.
        if (loction != null && !loction.equals("")) {
            popLocation.setText(String.format(
                    "%s,%s,%.2f",
                    GPSFormatUtil.formatGPS(finalItem.lat),
                    GPSFormatUtil.formatGPS(finalItem.lon),
                    finalItem.alt));

            Location currentLocation = GpsService.location;
            if (currentLocation != null) {
                // 距离（米）与方位角
                float results[] = new float[2];
                Location.distanceBetween(currentLocation.getLatitude(), currentLocation.getLongitude(),
                        finalItem.lat, finalItem.lon, results);
                // distanceBetween gives metres in results[0] and the initial bearing in
                // results[1], from -180 to 180; negative bearings are shifted into 0 to 360. For
                // example -45.3 becomes 314.7, and 1530 m is shown as 1.53 km.
                double angle = StringTools.nround(results[1], 1);
                angle = angle < 0 ? angle + 360 : angle;
                float distance = results[0] / 1000;
                // A positive start distance means the marker belongs to a stored line, so both the
                // distance from here and from the line's first point are shown.
                float startDistance = getStartDistance(finalItem);
                if (startDistance > 0) {
                    popLen.setText(String.format(getString(R.string.site_distance), distance, startDistance));
                } else {
                    popLen.setText(String.format(getString(R.string.current_distance), distance));
                }
                tvDegree.setVisibility(View.VISIBLE);
                tvDegree.setText(String.format(getString(R.string.marker_degree), angle));
            }
        }
        if (!TextUtils.isEmpty(finalItem.photoPath)) {
            //仅取第一张图片显示，其他的在图片列表查看
            String pathGps = finalItem.photoPath.trim();
            if (pathGps.contains(";")) {
                pathGps = pathGps.split(";")[0];
            }
            String path = FileTools.getSiteImgPath(pathGps);
            if (TextUtils.isEmpty(path)) {
                if (!pathGps.startsWith("http://")) {
                    pathGps = "http://photo-storage.example/" + pathGps;
                }
            } else {
                pathGps = path;
            }
            Glide.with(getContext())
                    .load(pathGps)
                    .placeholder(R.drawable.btn_footprint_addphoto)
                    .error(R.drawable.ic_picture_loadfailed)
                    .into(imgPhoto);
        } else {
            imgPhoto.setImageResource(R.drawable.btn_footprint_addphoto);
        }
        // Recomputes the display position from the stored GPS coordinates in the current map's
        // system, which later move and target actions read.
        finalItem.latLng = getLocalLatLng(new LatLng(finalItem.lat, finalItem.lon));

        // id -3 is the target marker created by onClickPopSetTarget, so for it the same button
        // removes the target.
        if (finalItem.id == -3) {
            btnPopSetTarget.setText(R.string.delete_target);
            btnPopSetTarget.setTextColor(getResources().getColor(R.color.text_red));
        } else {
            btnPopSetTarget.setText(R.string.add_target);
            btnPopSetTarget.setTextColor(getResources().getColor(R.color.text_black_444));
        }
        layoutInfo.setVisibility(View.VISIBLE);
        // Lifts the fragment's button column by 150 dp to clear the panel; closeLayoutInfo sets it
        // back to 80 dp.
        fragment.setLayBtnsPadding(DensityUtil.dip2px(this, 150));
        // The listener is replaced on each tap so it captures this item; all photos are passed to
        // the browser, opening at the first one.
        imgPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(finalItem.photoPath)) {
                    return;
                }
                String path = finalItem.photoPath.trim();
                ArrayList<String> photoList = new ArrayList<>();
                if (path.contains(";")) {
                    String a[] = path.split(";");
                    photoList.addAll(Arrays.asList(a));
                } else {
                    photoList.add(path);
                }
                Intent intent = new Intent(getContext(), ImageBrowserActivity.class);
                intent.putStringArrayListExtra("imgs", photoList);
                intent.putExtra("position", 0);
                intent.putExtra("closeShare", true);
                startActivity(intent);
            }
        });
    }

    /**
     * Returns the straight-line distance in kilometres from the first point of the line given by
     * mid to the item, or 0 when mid is not positive, the tempType has no matching table here, or
     * the line has no points. tempType 1 reads LineDatabase, 3 TeamDatabase and 5 CloudDatabase;
     * clickMarkerInfo calls this on the UI thread.
     */
    private float getStartDistance(MyOverlayItem finalItem) {
        float startDistance = 0;
        if (finalItem.mid > 0) {
            List<LinePoint> linePoints = null;
            switch (finalItem.tempType) {
                case 1:
                    linePoints = LineDatabase.getInstance(getContext()).linePointDao().selectByLineId(finalItem.mid);
                    break;

                case 3:
                    linePoints = TeamDatabase.getInstance(getContext()).linePointDao().selectByLineId(finalItem.mid);
                    break;

                case 5:
                    linePoints = CloudDatabase.getInstance(getContext()).linePointDao().selectByLineId(finalItem.mid);
                    break;
            }
            if (linePoints != null && linePoints.size() > 0) {
                LinePoint linePoint = linePoints.get(0);
                float results[] = new float[2];
                Location.distanceBetween(linePoint.getLat(), linePoint.getLon(), finalItem.lat, finalItem.lon, results);
                startDistance = results[0] / 1000;
            }
        }
        return startDistance;
    }

    /**
     * One ButterKnife handler for all panel buttons; the double-click guard drops a quick second
     * tap on any of them. btnMove and btnMoveConfirm both go to onClickPopMove, which starts or
     * finishes a move depending on the fragment's move flag.
     */
    @OnClick({R.id.btnMove, R.id.btnMoveCancel, R.id.btnMoveConfirm, R.id.btnPopMore,
            R.id.btnNavi, R.id.btnPopAddOrView, R.id.tv_desc, R.id.iv_edit_desc,
            R.id.tv_pop_edit, R.id.btnPopNext, R.id.btnPopPre,
            R.id.btnPopSetTarget, R.id.tv_modify, R.id.popLocation,
            R.id.btn_pop_share
    })
    public void onViewClicked(View view) {
        if (UIUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btnMove:
                onClickPopMove();
                break;
            case R.id.btnMoveCancel:
                onClickPopMoveCancel();
                break;
            case R.id.btnMoveConfirm:
                onClickPopMove();
                break;
            case R.id.btnPopMore:
                onClickPopMore();
                break;
            case R.id.btnPopAddOrView:
                onClickPopViewDetail();
                break;
            case R.id.btnNavi:
                onClickPopShowNavClick();
                break;
            case R.id.iv_edit_desc:
            case R.id.tv_desc:
                editDesc();
                break;
            case R.id.tv_pop_edit:
                onClickEdit();
                break;
            case R.id.btnPopNext:
                onClickPopNextSite();
                break;
            case R.id.btnPopPre:
                onClickPopPreSite();
                break;
            case R.id.btnPopSetTarget:
                onClickPopSetTarget();
                break;
            case R.id.tv_modify:
                // The chosen icon returns through REQUEST_CODE_ICON_POINT and is applied to the
                // current item.
                Intent intent = new Intent(getContext(), IconSelectorActivity.class);
                startActivityForResult(intent, REQUEST_CODE_ICON_POINT);
                break;
            case R.id.popLocation:
                onClickPopCopy();
                break;
            case R.id.btn_pop_share:
                onClickPopShowShareSite();
                break;
            default:
                break;
        }
    }

    /**
     * Converts a GPS coordinate into the coordinate system of the current map type.
     */
    public LatLng getLocalLatLng(LatLng p) {
        return getLocalLatLng(p, mMapType);
    }

    /**
     * Types listed in IMapActivity.transformList go through GpsCorrect.transform, the two types
     * tested next go through BMapUtil, and all others pass unchanged. A null input returns null.
     */
    LatLng getLocalLatLng(LatLng p, IMapActivity.MapType mapType) {
        if (p == null) return null;
        if (ArrayUtils.contains(IMapActivity.transformList, mapType)) {
            double[] latLngIndouble = new double[2];
            GpsCorrect.transform(p.latitude, p.longitude, latLngIndouble);
            return new LatLng(latLngIndouble[0], latLngIndouble[1]);
        } else if (mapType == IMapActivity.MapType.Baidu || mapType == IMapActivity.MapType.BaiduSatellite) {
            return BMapUtil.convertToBaidu(p);
        }
        return p;
    }

    /**
     * Toggles the navigation target. For any item except the target, a copy with id -3 and style
     * 100 becomes the target and is saved; tapping the target removes it and saves an empty
     * string. For example item "Home" at 34.1,113.2 with altitude 80 is stored as
     * "34.1,113.2,80.0,目的地：Home".
     */
    public void onClickPopSetTarget() {
        MyOverlayItem item = fragment.getCurrentItem();
        if (item == null) return;
        Log.d("MapActivity", "onClickPopSetTarget item.id=" + item.id);
        String str = "";
        if (item.id != -3) {
            MyOverlayItem target = new MyOverlayItem();
            target.id = -3;
            target.latLng = item.latLng;
            target.alt = item.alt;
            target.lat = item.lat;
            target.lon = item.lon;
            target.markerStyle = 100;
            target.content = "目的地：" + item.content;
            fragment.setTargetMarker(target);
            str = target.lat + "," + target.lon + "," + target.alt + "," + target.content;
        } else {
            fragment.removeTargetMarker();
            fragment.removeCurrent();
        }
        settings.edit().putString(P_TARGET_POSITION, str).apply();
        closeLayoutInfo();
        fragment.invalidate();
    }

    /**
     * Re-commits the same fragment into its container; commitAllowingStateLoss avoids the
     * IllegalStateException a plain commit throws after instance state has been saved.
     */
    void freshFullScreen() {
        if (fragment == null) {
            return;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment1, (Fragment) fragment).commitAllowingStateLoss();
    }

    /**
     * Leaves search result mode: restores the back button, hides the history list and calls
     * removeMarkers(-1) on the fragment.
     */
    public void onClickCancelSearch(View v) {
        if (UIUtils.isDoubleClick()) return;
        findViewById(R.id.btnCancelSearch).setVisibility(View.GONE);
        findViewById(R.id.btn_back).setVisibility(View.VISIBLE);
        lvHistroy.setVisibility(View.GONE);
        fragment.removeMarkers(-1);
    }

    /**
     * Enters search mode: shows the confirm button and history, and the hint shows the expected
     * "lat,lon" form.
     */
    public void onClickShowLocation(View v) {
        if (UIUtils.isDoubleClick()) return;
        findViewById(R.id.btnSearch).setVisibility(View.GONE);
        btnLocation.setVisibility(View.VISIBLE);
        etLocation.setSelected(true);
        etLocation.setHint("例:34.123456,113.123456");
        lvHistroy.setVisibility(View.VISIBLE);
        loadSearchHistory();
    }

    /**
     * Draws each POI as a marker with tempType -1, style 100 and ids counting up from -10000,
     * after GpsCorrect.detransform turns its coordinates back into GPS values. The first POI
     * becomes the map center, and the cancel-search button appears only when at least one result
     * arrived.
     */
    private PoiSearchV2.OnPoiSearchListener onPoiSearchListener = new PoiSearchV2.OnPoiSearchListener() {

        @Override
        public void onPoiSearched(PoiResultV2 poiResultV2, int i) {
            if(poiResultV2 != null && poiResultV2.getPois() != null) {
                MyOverlayItem site = null;
                int id = -10000;
                for(PoiItemV2 poiItem : poiResultV2.getPois()){
                    LatLonPoint xy = poiItem.getLatLonPoint();
                    double[] p=GpsCorrect.detransform(xy.getLatitude(), xy.getLongitude());
                    LatLng latLng = new LatLng(p[0], p[1]);
                    MyOverlayItem marker = new MyOverlayItem();
                    marker.id = id;
                    marker.latLng = latLng;
                    marker.lat = latLng.latitude;
                    marker.lon = latLng.longitude;
                    marker.content = poiItem.getTitle();
                    marker.tempType = -1;
                    marker.markerStyle = 100;
                    fragment.addMarker(marker);
                    if (site == null) {
                        site = marker;
                    }
                    // For five results the ids run from -10000 to -9996.
                    id += 1;
                }
                if(site != null){
                    findViewById(R.id.btnCancelSearch).setVisibility(View.VISIBLE);
                    findViewById(R.id.btn_back).setVisibility(View.GONE);
                    // site.latLng holds detransformed GPS values, so it is converted into the
                    // map's system again before centering.
                    fragment.setCenter(fragment.getLocalLatLng(site.latLng));
                }
            }
        }

        @Override
        public void onPoiItemSearched(PoiItemV2 poiItemV2, int i) {

        }
    };

    /**
     * Starts an asynchronous keyword search whose results arrive on onPoiSearchListener; an
     * AMapException from construction is only logged.
     */
    private void poiSearch(PoiSearchV2.Query query) {
        try {
            mPoiSearch = new PoiSearchV2(getContext(), query);
            mPoiSearch.setOnPoiSearchListener(onPoiSearchListener);
            mPoiSearch.searchPOIAsyn();
        } catch (AMapException e) {

            e.printStackTrace();
        }
    }

    /**
     * Runs the search box entry. A matching marker name wins first; otherwise the text is
     * normalized, passed through locsToGps and split on commas. Two or more parts are parsed as
     * latitude and longitude and dropped as a temporary site; fewer parts start a keyword search
     * of five results in GpsService.city. Each accepted entry goes into history.
     */
    public void onClickLocation(View v) {
        if (UIUtils.isDoubleClick()) return;

        // GONE means search mode is closed, so the map tap listener calling this does nothing
        // then.
        if (btnLocation.getVisibility() == View.GONE) return;
        // Moving focus off the box lets a later tap on it fire the focus listener and reopen
        // search mode.
        findViewById(R.id.rlayoutTop).requestFocus();
        if (TextUtils.isEmpty(etLocation.getText().toString()))
            findViewById(R.id.btnSearch).setVisibility(View.VISIBLE);
        btnLocation.setVisibility(View.GONE);
        lvHistroy.setVisibility(View.GONE);

        // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etLocation.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // 验证坐标是否正确
        String val = etLocation.getText().toString();
        if (TextUtils.isEmpty(val)) return;
        if (fragment.searchMarker(val)) {
            saveHistory(val);
            findViewById(R.id.btnCancelSearch).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_back).setVisibility(View.GONE);
            return;
        }
        // For example "34.1， 113.2" with a full-width comma and a space becomes "34.1,113.2" and
        // splits into two numbers.
        val = val.replace("，", ",").trim().replace(" ", "");
        String locs = GPSFormatUtil.locsToGps(val);
        // An empty locsToGps result falls back to the cleaned text itself.
        String[] loc = (TextUtils.isEmpty(locs) ? val : locs).split(",");
        if (loc.length < 2) {//不是坐标则使用关键字搜索
            try {
                String city = GpsService.city;

                // 参数一：搜索关键字，参数二：类型，参数三：城市
                PoiSearchV2.Query query = new PoiSearchV2.Query(val,"",GpsService.city);
                query.setPageSize(5); // 设置每页多少条
                query.setPageNum(0);//设置查询页码
                poiSearch(query);
                saveHistory(val);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "抱歉，搜索发生错误.", Toast.LENGTH_SHORT).show();
            }
        } else {
            try {
                LatLng p = new LatLng(Double.parseDouble(loc[0]), Double.parseDouble(loc[1]));
                // The typed pair is GPS, so it is converted for display before placing the
                // temporary site; a number that fails to parse shows the format error toast.
                fragment.addMapTempSite(fragment.getLocalLatLng(p), layoutInfo, 0);
                saveHistory(val);
            } catch (Exception ex) {
                Toast.makeText(this, "抱歉，坐标格式输入有误", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Needs a fix from MainFrmtActivity: a latitude or longitude of exactly 0 counts as none. It
     * passes "lat,lon,alt" and the current address to SiteAddActivity, and the result returns
     * under REQUEST_CODE_ADD_SITE.
     */
    public void onClickAddSite(View v) {
        if (UIUtils.isDoubleClick()) return;
        if (0 != MainFrmtActivity.latitude && 0 != MainFrmtActivity.longitude) {
            Intent intent = new Intent();
            intent.putExtra("editLocation",
                    MainFrmtActivity.latitude + "," + MainFrmtActivity.longitude + "," + MainFrmtActivity.altitude);
            intent.putExtra("editName", GpsService.locAddress);
            AnalyzeDatabase.getInstance().increaseStart("site");
            intent.setClass(this, SiteAddActivity.class);
            startActivityForResult(intent, REQUEST_CODE_ADD_SITE);
        } else {
            Toast.makeText(this, "正在定位...请稍候再试.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Edits the current item's note in a dialog. On confirm the item, panel text and fragment are
     * updated, and the note is saved to PointDatabase for tempType 0 or LineDatabase for tempType
     * 1; other types change on the map only.
     */
    public void editDesc() {
        MyOverlayItem item = fragment.getCurrentItem();
        if (item == null) return;
        InputDialog inputDialog = new InputDialog(getActivity());
        inputDialog.setTitle("备注");
        inputDialog.setCancelable(false);
        inputDialog.setMessage(item.desc);
        inputDialog.setOnNoListener(getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputDialog.dismiss();
            }
        });
        inputDialog.setOnYesListener(getString(R.string.confirm), new InputDialog.OnYesClicklister() {
            @Override
            public void onClickYes(String s) {
                inputDialog.dismiss();
                item.desc = s;
                tvDesc.setText(s);
                fragment.updateCurrent(item);
                if (item.tempType == 0) {
                    PointDatabase.getInstance(getContext()).updatePoint(item);
                } else if (1 == item.tempType) {
                    LineDatabase.getInstance(getContext()).updatePoint(item);
                }
            }
        });
        inputDialog.setMaxLine(5);
        inputDialog.show();
        inputDialog.requestFocus();
    }

    /**
     * 编辑点位
     */
    public void onClickEdit() {
        // Opens SiteAddActivity on the current item. Stored id, photos, style, note and type are
        // sent only for positive ids; other items carry just location and name. The result returns
        // as REQUEST_CODE_EDIT_POINT and replaces the current marker.
        MyOverlayItem item = fragment.getCurrentItem();
        if (item == null) return;
        Intent intent = new Intent();
        intent.putExtra("editLocation", item.getLocation());
        intent.putExtra("editName", item.content);
        if (item.id > 0) {
            intent.putExtra("imgPath", item.photoPath);
            intent.putExtra("id", item.id);
            intent.putExtra("markerStyle", item.markerStyle);
            intent.putExtra("desc", item.desc);
            intent.putExtra("type", item.tempType);
        }
        intent.putExtra("isHideCalibration", true);
        intent.setClass(this, SiteAddActivity.class);
        startActivityForResult(intent, REQUEST_CODE_EDIT_POINT);
    }

    /**
     * VIP and SVIP users get the data filter screen seeded with the stored data type, answered on
     * SELECT_DATA_TO_CLOUD; everyone else gets the local chooser on SELECT_DATA_TO_SHOW.
     */
    public void onClickSelectToShow(View v) {
        if (UIUtils.isDoubleClick()) return;

        if (UserManager.getInstance(getContext()).isSelfVip()
                || UserManager.getInstance(getContext()).isSVip()) {
            DataFilterActivity.start(this,
                    REQUEST_CODE_SELECT_DATA_TO_CLOUD
                    , 1
                    , settings.getInt(P_SHOW_DATA_TYPE, 0));
        } else {
            startActivityForResult(new Intent(this, SelectDatasInShowActivity.class), REQUEST_CODE_SELECT_DATA_TO_SHOW);
        }
    }

    public void onClickToTeam(View v) {
        if (UIUtils.isDoubleClick()) {
            return;
        }
        startActivity(new Intent(getContext(), TeamListActivity.class));
    }

    /**
     * Snapshots the map asynchronously and shares the bitmap with the fragment's distance text;
     * the tool menu is toggled right away, before the snapshot callback runs.
     */
    public void onClickShare(View v) {
        if (UIUtils.isDoubleClick()) return;
        Toast.makeText(this, "正在截取屏幕图片，请稍候...", Toast.LENGTH_SHORT).show();
        fragment.snapshot(new ISnapshotReadyCallback() {
            @Override
            public void onSnapshotReady(Bitmap bitmap) {
                if (bitmap != null) {
                    String content = "我的位置标记地图数据分享。" + fragment.getDistanceShareString();
                    share.openShare(content, bitmap);
                } else {
                    Toast.makeText(MapActivity.this, "抱歉，截屏失败，请重试！", Toast.LENGTH_SHORT).show();
                }
            }
        });
        onClickExpend(null);
    }

    /**
     * Toggles the tool menu. Internal callers pass null to skip the double-click guard, since they
     * already run inside a click that passed it.
     */
    public void onClickExpend(View v) {
        if (v != null && UIUtils.isDoubleClick()) return;
        View v1 = findViewById(R.id.lay_expend);
        if (v1.getVisibility() == View.VISIBLE)
            v1.setVisibility(View.GONE);
        else
            v1.setVisibility(View.VISIBLE);
    }

    /**
     * Hides or shows the top bar, side buttons and the fragment's own buttons, then re-attaches
     * the fragment through freshFullScreen. INVISIBLE keeps the views' space in the layout, unlike
     * GONE.
     */
    public void onClickFullScreen(View v) {
        if (UIUtils.isDoubleClick()) return;
        if (!isFullScreen) {
            findViewById(R.id.rlayoutTop).setVisibility(View.INVISIBLE);
            findViewById(R.id.img_fav_mark).setVisibility(View.INVISIBLE);
            findViewById(R.id.img_messure).setVisibility(View.INVISIBLE);
            findViewById(R.id.img_select_to_show).setVisibility(View.INVISIBLE);
            findViewById(R.id.img_plan).setVisibility(View.INVISIBLE);
            fragment.showButtons(View.INVISIBLE);
            freshFullScreen();
        } else {
            findViewById(R.id.rlayoutTop).setVisibility(View.VISIBLE);
            findViewById(R.id.img_fav_mark).setVisibility(View.VISIBLE);
            findViewById(R.id.img_messure).setVisibility(View.VISIBLE);
            findViewById(R.id.img_select_to_show).setVisibility(View.VISIBLE);
            findViewById(R.id.img_plan).setVisibility(View.VISIBLE);
            fragment.showButtons(View.VISIBLE);
            freshFullScreen();
        }
        isFullScreen = !isFullScreen;
        onClickExpend(null);
    }

    /**
     * Asks before deleting the current item. Line points (tempType 1) are hidden through
     * changeHideLinePoint, any other non-zero id is deleted through DBHelper, and id 0 is only
     * removed from the map. The item is read when the user confirms, so it is whatever is current
     * at that moment.
     */
    private void deleteNow() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("是否删除当前标记(移入回收箱)？");
        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MyOverlayItem item = fragment.getCurrentItem();
                if (item == null) return;
                Log.i("xxx", "-item->" + item.toString());
                if (item.id != 0) {
                    if (1 == item.tempType) {// 线路点
                        LineDatabase.getInstance(getContext()).changeHideLinePoint(item.id, true);
                    } else {
                        DBHelper helper = new DBHelper(getContext());
                        helper.delete(item.id);
                        helper.close();
                    }
                }
                fragment.removeCurrent();
                layoutInfo.setVisibility(View.GONE);
                mtResultCode = RESULT_OK;
            }
        }).setNegativeButton("取消", null);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Builds the overflow menu from the item's kind: tempType 1 gets three entries, -1 only scan,
     * 4 and 5 scan and third-party marking, positive ids five entries including upload, and others
     * four. The handler switches on position, so every list keeps the same order and shorter lists
     * simply lack the later actions.
     */
    public void onClickPopMore() {
        final MyOverlayItem item = fragment.getCurrentItem();
        if (item == null) return;
        // The favorite entry's icon reflects the current isFav value, 1 meaning on.
        int favIcon = item.isFav == 1 ? R.drawable.btn_star_on_focused_holo_dark : R.drawable.btn_star_off_focused_holo_dark;
        int width;
        String[] texts;
        int[] icons;
        if (1 == item.tempType) {
            width = 140;
            texts = new String[]{"扫描寻迹", "第三方标注", "删除标记"};
            icons = new int[]{R.drawable.ic_dlg_scan, R.drawable.ic_dlg_edit, R.drawable.ic_dlg_del};
        } else if (-1 == item.tempType) {
            width = 60;
            texts = new String[]{"扫描寻迹"};
            icons = new int[]{R.drawable.ic_dlg_scan};
        } else if ((4 == item.tempType) || (5 == item.tempType)) {
            width = 100;
            texts = new String[]{"扫描寻迹", "第三方标注"};
            icons = new int[]{R.drawable.ic_dlg_scan, R.drawable.ic_dlg_edit};
        } else if (item.id > 0) {
            width = 220;
            texts = new String[]{"扫描寻迹", "第三方标注", "删除标记", "加入收藏", "上传云端"};
            icons = new int[]{R.drawable.ic_dlg_scan, R.drawable.ic_dlg_edit, R.drawable.ic_dlg_del, favIcon, R.drawable
                    .ic_dlg_upload};
        } else {
            width = 180;
            texts = new String[]{"扫描寻迹", "第三方标注", "删除标记", "加入收藏"};
            icons = new int[]{R.drawable.ic_dlg_scan, R.drawable.ic_dlg_edit, R.drawable.ic_dlg_del, favIcon,};
        }
        // Width grows with the number of entries, from 60 for one up to 220 for five.
        popMenu = new PopMenu(this, texts, icons, 190, width, new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                if (UIUtils.isDoubleClick()) return;
                Intent intent = new Intent();
                // The item is read again at tap time rather than taken from when the menu opened.
                MyOverlayItem currentItem = fragment.getCurrentItem();
                switch (position) {
                    case 0:
                        intent.putExtra("INT_LOCATION", currentItem.getLocation());
                        intent.putExtra("INT_NAME", currentItem.content);
                        intent.putExtra("INT_IMG", currentItem.photoPath);
                        intent.setClass(MapActivity.this, ScanActivity.class);
                        startActivity(intent);
                        layoutInfo.setVisibility(View.GONE);
                        break;
                    case 1:
                        showAddMarker();
                        break;
                    case 2:
                        deleteNow();
                        break;
                    case 3:
                        // Flips isFav on the item; only tempType 0 items are written through
                        // DBHelper, other kinds change in memory only.
                        if (currentItem.isFav == 1)
                            currentItem.isFav = 0;
                        else
                            currentItem.isFav = 1;
                        DBHelper helper = new DBHelper(MapActivity.this);
                        if (currentItem.tempType == 0)
                            helper.updateFav(currentItem.id, currentItem.isFav);
                        helper.close();
                        break;
                    case 4:
                        // Upload needs the cloud feature; without it a dialog offers the VIP page,
                        // and the early return leaves the menu open.
                        if (!UserManager.getInstance(Utils.getContext()).isOpenCloud()) {
                            mDialog.showOperationDialog(StringUtils.getString(R.string.hint_txt),
                                    StringUtils.getString(R.string.dialog_msg_not_vip),
                                    StringUtils.getString(R.string.cancel),
                                    StringUtils.getString(R.string.go_pay_svip),
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            CommonActivity.startPageByVip(getContext());
                                        }
                                    }, true);
                            return;
                        }
                        uploadCloud(item.id);
                        break;
                    default:
                        break;
                }
                if (popMenu != null)
                    popMenu.dismiss();
            }
        });
        popMenu.showAsDropDown(btnPopMore);
    }

    /**
     * Looks up the stored point by id, shows a loading view and uploads it into its own folder.
     * The loading view closes in onError and onFinish, which also show the result toast; the other
     * callbacks do nothing.
     */
    private void uploadCloud(int id) {
        Point point = PointDatabase.getInstance(Utils.getContext()).pointDao().selectById(id);
        if (point == null) {
            ToastUtils.showToast("点位查找失败！");
            return;
        }
        showLoadingView("上传中...");
        UploadWorkerManager.getInstance(Utils.getContext())
                .upload(Arrays.asList(new LocalDataEntity(point)), point.getFolderUuid(), new UploadWorkerManager.OnUploadListener() {
                    @Override
                    public void onPreInit() {
                    }

                    @Override
                    public void onStart(int count) {
                    }

                    @Override
                    public void onProgress() {
                    }

                    @Override
                    public void onProgressFailed() {
                    }

                    @Override
                    public void onError(String msg) {
                        dismissLoadingView();
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        dismissLoadingView();
                        ToastUtils.showToast(R.string.upload_success);
                    }
                });
    }

    /**
     * Sends the current item to one of three third-party map apps through BMapUtil, passing GPS
     * latitude, longitude and name. The dialog is shown under the tag "showAddMarker" so its click
     * handler can find and dismiss it; an IllegalStateException from that dismiss is caught and
     * logged.
     */
    private void showAddMarker() {
        final MyOverlayItem item = fragment.getCurrentItem();
        new ListMenuDialog.Builder()
                .setTitle(getString(R.string.map_add_marker))
                .addItem(new ListMenuDialog.ItemEntity(R.drawable.ic_dlg_edit, getString(R.string.baidumap_name)))
                .addItem(new ListMenuDialog.ItemEntity(R.drawable.ic_dlg_edit, getString(R.string.automap_name)))
                .addItem(new ListMenuDialog.ItemEntity(R.drawable.ic_dlg_edit, getString(R.string.qqmap_name)))
                .setOnItemClickListener((position, itemEntity) -> {
                    switch (position) {
                        case 0:
                            BMapUtil.addMarkerToBaidu(item.lat, item.lon, item.content, getActivity());
                            break;
                        case 1:
                            BMapUtil.addMarkerToGaode(item.lat, item.lon, item.content, getActivity());
                            break;
                        case 2:
                            BMapUtil.addMarkerToQQmap(item.lat, item.lon, item.content, getActivity());
                            break;
                        default:
                            break;
                    }
                    DialogFragment f = (DialogFragment) getSupportFragmentManager().findFragmentByTag("showAddMarker");
                    if (f != null) {
                        try {
                            f.dismiss();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .create()
                .show(getSupportFragmentManager(), "showAddMarker");
    }

    /**
     * Position of the item when a move starts; onClickPopMoveCancel recenters there and then
     * clears it.
     */
    private LatLng moveLatLng;

    /**
     * Two-phase handler shared by the move and confirm buttons. Outside move mode it enters it and
     * centers on the item. In move mode it converts the item's latLng back to GPS, saves it
     * (LineDatabase for tempType 1, DBHelper for other positive ids, the add screen for unsaved
     * items) and leaves move mode. Any exception shows the save-failed toast.
     */
    public void onClickPopMove() {
        try {
            btnMove.setVisibility(View.GONE);
            btnMoveCancel.setVisibility(View.VISIBLE);
            btnMoveConfirm.setVisibility(View.VISIBLE);
            MyOverlayItem item = fragment.getCurrentItem();
            if (item == null) return;

            if (!fragment.getIsMoveMarker()) {
                // 记录移动前的缩放级别
                moveZoom = fragment.getZoom();
                fragment.setIsMoveMarker(true);
                moveLatLng = item.latLng;
                fragment.setCenter(item.latLng);
                Toast.makeText(this, "拖动地图更改位置", Toast.LENGTH_SHORT).show();
            } else {
                // item.latLng is in map coordinates; getLocalLatLngReverse turns it into GPS
                // before lat and lon are overwritten.
                moveLatLng = item.latLng;
                LatLng gps = fragment.getLocalLatLngReverse(moveLatLng);
                item.lat = gps.latitude;
                item.lon = gps.longitude;
                // The location string is read after lat and lon are updated, and it is what
                // DBHelper.updateLoc stores.
                String location = item.getLocation();
                LatLng latlngShow = fragment.getLocalLatLng(gps);
                if (item.id > 0) {
                    int id = item.id;
                    popLocation.setText(String.format(
                            "%s,%s,%.2f",
                            GPSFormatUtil.formatGPS(item.lat),
                            GPSFormatUtil.formatGPS(item.lon),
                            item.alt));
                    if (1 == item.tempType) {
                        LineDatabase.getInstance(getContext()).updatePoint(item);
                    } else {
                        DBHelper helper = new DBHelper(this);
                        helper.updateLoc(location, id);
                        helper.close();
                    }
                } else {
                    onClickPopViewDetail();
                }
                // A successful move makes close and back report RESULT_OK.
                mtResultCode = RESULT_OK;
                // Cancel also ends a confirmed move: it restores the buttons and, with moveLatLng
                // now the new position, recenters there.
                onClickPopMoveCancel();
            }
        } catch (Exception ex) {
            Toast.makeText(this, "抱歉，数据保存失败！", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Restores the move button, leaves move mode and recenters on moveLatLng before clearing it.
     */
    public void onClickPopMoveCancel() {
        btnMove.setVisibility(View.VISIBLE);
        btnMoveCancel.setVisibility(View.GONE);
        btnMoveConfirm.setVisibility(View.GONE);
        fragment.setIsMoveMarker(false);
        fragment.setCenter(moveLatLng);
        fragment.setCurrentPosition(moveLatLng);
        moveLatLng = null;
    }

    /**
     * Steps back from the index stored in the button tag by clickMarkerInfo, starting from 0 when
     * no tag is set; this passes 0 and onClickPopNextSite passes 1.
     */
    public void onClickPopPreSite() {
        Integer i = (Integer) btnPopPre.getTag();
        if (i == null) i = 0;
        fragment.navigateSite(0, i);
    }

    public void onClickPopNextSite() {
        Integer i = (Integer) btnPopNext.getTag();
        if (i == null) i = 0;
        fragment.navigateSite(1, i);
    }

    public void onClickDistance(View view) {
        fragment.openDistance();
    }

    public void onClickConnection(View v) {
        if (UIUtils.isDoubleClick()) return;
        fragment.openConnection();
        onClickExpend(null);
    }

    public void onClickPlan(View v) {
        if (UIUtils.isDoubleClick()) return;
        fragment.openHandPlan();
        findViewById(R.id.lay_expend).setVisibility(View.GONE);
    }

    /**
     * Hides the panel and returns the fragment's button padding to 80 dp; does nothing when the
     * panel is already hidden.
     */
    protected void closeLayoutInfo() {
        if (layoutInfo.getVisibility() == View.VISIBLE) {
            layoutInfo.setVisibility(View.GONE);
            fragment.setLayBtnsPadding(DensityUtil.dip2px(this, 80));
        }
    }

    /**
     * Ids drawn by the latest loadSites, loadLines and loadAreas calls; each of those clears and
     * refills its own list.
     */
    List<Integer> lastMarkerIds = new ArrayList<Integer>();
    List<Integer> lastLineIds = new ArrayList<Integer>();
    List<Integer> lastAreaIds = new ArrayList<Integer>();

    /**
     * Reads every point chosen in ShowHelper through DBHelper and draws them in one setMarkers
     * call, which is skipped when none are shown; point_id and isFocus pass through unchanged.
     */
    private void loadSites(int point_id, boolean isFocus) {
        List<Integer> sids = ShowHelper.getInstance().getShowPoints();
        List<MyOverlayItem> list = new ArrayList<MyOverlayItem>();
        DBHelper helper = new DBHelper(this);
        for (Integer sid : sids) {
            MyOverlayItem item = helper.queryMyOverlayItemById(sid);
            list.add(item);
        }
        helper.close();
        if (!list.isEmpty()) {
            fragment.setMarkers(list, point_id, isFocus);
        }
        lastMarkerIds.clear();
        lastMarkerIds.addAll(sids);
    }

    /**
     * Draws each line chosen in ShowHelper from its TraceDBHelper points, one setLinePoints call
     * per line.
     */
    private void loadLines(int line_id, boolean isFocus) {
        List<Integer> lids = ShowHelper.getInstance().getShowLines();
        TraceDBHelper helper = new TraceDBHelper(this);
        for (Integer lid : lids) {
            helper.getMainById(lid);
            List<MyOverlayItem> list = helper.getPointByMainId(lid);
            fragment.setLinePoints(list, lid, false, isFocus, 0, 0);
        }
        helper.close();
        lastLineIds.clear();
        lastLineIds.addAll(lids);
    }

    /**
     * Draws each area chosen in ShowHelper from its AreaDBHelper points, one setPlaygons call per
     * area.
     */
    private void loadAreas(int area_id, boolean isFocus) {
        List<Integer> aids = ShowHelper.getInstance().getShowAreas();
        AreaDBHelper helper = new AreaDBHelper(this);
        for (Integer aid : aids) {
            helper.getMainById(aid);
            List<MyOverlayItem> list = helper.getPointByMainId(aid);
            fragment.setPlaygons(list, aid);
        }
        helper.close();
        lastAreaIds.clear();
        lastAreaIds.addAll(aids);
    }

    /**
     * Carrier for the Rx chain in onMapLoaded: launch inputs are set on the main thread, io-thread
     * stages append points, lines, areas and waypoints, and the subscriber reads them on the main
     * thread. Getters return the internal lists themselves.
     */
    public static class Entity{
        private List<Point> points = new ArrayList<>();
        private List<Line> lines = new ArrayList<>();
        private List<Area> areas = new ArrayList<>();
        private List<LatLng> waypoints = new ArrayList<>();
        private List<PointEntity> pointEntities = new ArrayList<>();
        private MyOverlayItem showShare;
        private int enterFrom;
        private String dataFromShare;
        private ArrayList<String> folderUUidList;
        private ArrayList<Integer> pointIdList;
        private ArrayList<Integer> lineIdList;
        private ArrayList<Integer> areaIdList;

        public MyOverlayItem getShowShare() {
            return showShare;
        }

        public void setShowShare(MyOverlayItem showShare) {
            this.showShare = showShare;
        }

        public int getEnterFrom() {
            return enterFrom;
        }

        public void setEnterFrom(int enterFrom) {
            this.enterFrom = enterFrom;
        }

        public String getDataFromShare() {
            return dataFromShare;
        }

        public void setDataFromShare(String dataFromShare) {
            this.dataFromShare = dataFromShare;
        }

        public ArrayList<String> getFolderUUidList() {
            return folderUUidList;
        }

        public void setFolderUUidList(ArrayList<String> folderUUidList) {
            this.folderUUidList = folderUUidList;
        }

        public ArrayList<Integer> getPointIdList() {
            return pointIdList;
        }

        public void setPointIdList(ArrayList<Integer> pointIdList) {
            this.pointIdList = pointIdList;
        }

        public ArrayList<Integer> getLineIdList() {
            return lineIdList;
        }

        public void setLineIdList(ArrayList<Integer> lineIdList) {
            this.lineIdList = lineIdList;
        }

        public ArrayList<Integer> getAreaIdList() {
            return areaIdList;
        }

        public void setAreaIdList(ArrayList<Integer> areaIdList) {
            this.areaIdList = areaIdList;
        }

        /**
         * The list overloads copy elements with addAll, which is why the stages can clear their
         * own lists after handing them over.
         */
        public void addPoints(List<Point> points){
            this.points.addAll(points);
        }

        public void addLines(List<Line> lines){
            this.lines.addAll(lines);
        }

        public void addAreas(List<Area> areas){
            this.areas.addAll(areas);
        }

        public void addPoints(Point points){
            this.points.add(points);
        }

        public void addLines(Line lines){
            this.lines.add(lines);
        }

        public void addAreas(Area areas){
            this.areas.add(areas);
        }

        public List<Point> getPoints() {
            return points;
        }

        public List<Line> getLines() {
            return lines;
        }

        public List<Area> getAreas() {
            return areas;
        }

        public List<LatLng> getWaypoints() {
            return waypoints;
        }

        public void addWaypoints(LatLng waypoints) {
            this.waypoints.add(waypoints);
        }

        public List<PointEntity> getPointEntities() {
            return pointEntities;
        }

        public void addPointEntities(List<PointEntity> pointEntities) {
            this.pointEntities.addAll(pointEntities);
        }
    }

    /**
     * Clears the fragment, recenters, starts cloud loading when needed, then builds the data on an
     * io thread. Four doOnNext stages each return early unless the entry type is SHARE, SELECT,
     * MAIN or EDIT, so at most one does work. The subscriber draws the result on the main thread.
     * When the local data limit dialog is due it is shown and no local data loads.
     */
    private void onMapLoaded(){
        Entity entity = new Entity();
        entity.setEnterFrom(mEnterForm);
        entity.setDataFromShare(intentLocation);
        entity.setFolderUUidList(folderUUidList);
        entity.setPointIdList(pointIdList);
        entity.setLineIdList(lineIdList);
        entity.setAreaIdList(areaIdList);
        // Clearing first lets repeated calls from onNewIntent and onActivityResult replace the
        // drawn data instead of adding to it.
        fragment.clearDatas();
        if (mCenter != null) {
            // mZoom is passed as float here, while initMap handed it to the fragment as int.
            fragment.setCenter(mCenter, (float) mZoom);
        }
        if(isPreview || isFilterCloud) {
            loadCloudDatas();
        }

        if(UserManager.getInstance(Utils.getContext()).isShowLocalLimitDialog()){
            dialogHelper.showLocalDataLimitDialog(getContext());
            return;
        }

        Observable.just(entity)
                .subscribeOn(Schedulers.io())
                .doOnNext(entity1 -> {
                    // Parses the share string. A second dot in longitude or altitude cuts at the
                    // last dot, for example "113.25.7" becomes "113.25". Altitude is optional and
                    // a bad one leaves 0. The remaining fields come from getIntent(), the intent
                    // that started the activity unless setIntent replaced it.
                    if (entity1.enterFrom != TYPE_ENTER_FROM_SHARE) return;
                    Log.d("wgg", "加载分享的location");
                    try {
                        String[] locs = entity1.dataFromShare.split(",");
                        double lat = Double.parseDouble(locs[0]);
                        if (locs[1].indexOf(".") != locs[1].lastIndexOf(".")) {
                            locs[1] = locs[1].substring(0, locs[1].lastIndexOf("."));
                        }
                        double lon = Double.parseDouble(locs[1]);
                        double alt = 0;
                        try {
                            if (locs.length > 2) {
                                if (locs[2].indexOf(".") != locs[2].lastIndexOf(".")) {
                                    locs[2] = locs[2].substring(0, locs[2].lastIndexOf("."));
                                }
                                alt = Double.parseDouble(locs[2]);
                            }
                        } catch (NumberFormatException ex) {
                            ex.printStackTrace();
                        }
                        MyOverlayItem item = new MyOverlayItem();
                        item.id = getIntent().getIntExtra("id", 0);
                        item.content = getIntent().getStringExtra("txtTitle");
                        item.markerStyle = getIntent().getIntExtra("markerStyle", 0);
                        item.lat = lat;
                        item.lon = lon;
                        item.alt = alt;
                        item.photoPath = getIntent().getStringExtra("photos");
                        item.isFav = getIntent().getIntExtra("isFav", 0);
                        entity1.setShowShare(item);
                    } catch (Exception e) {

                    }
                })
                .doOnNext(entity1 -> {
                    // Collects folder contents first, then the explicitly chosen points, lines and
                    // areas. Each chosen item is saved as visible and its parent folders up to the
                    // root are made visible, so these writes stay in the databases after this
                    // screen closes.
                    if (entity1.enterFrom != TYPE_ENTER_FROM_SELECT)
                        return;
                    List<PointEntity> pointList = new ArrayList<>();
                    List<Line> lines = new ArrayList<>();
                    List<Area> areas = new ArrayList<>();
                    Log.d("wgg", "加载选择的idList     getFolderUUidList="
                            + (entity1.getFolderUUidList() == null ? "null" : entity1.getFolderUUidList().size())
                            + "   getPointIdList=" + (entity1.getPointIdList() == null ? "null" : entity1.getPointIdList().size())
                            + "   getLineIdList=" + (entity1.getLineIdList() == null ? "null" : entity1.getLineIdList().size())
                            + "   getAreaIdList=" + (entity1.getAreaIdList() == null ? "null" : entity1.getAreaIdList().size())
                    );

                    //文件夹
                    if(entity1.getFolderUUidList() != null) {
                        for(String fuuid : entity1.getFolderUUidList()) {
                            Folder f = FolderManager.getInstance().getFolderById(fuuid);
                            if(f == null) continue;
                            FolderManager.getInstance().listFolderTreeLess(f, pointList, lines, areas, isShowFavorite);
                        }
                    }

                    //点位
                    if(entity1.getPointIdList() != null){//选择的点位总是显示的
                        for(Integer pid : entity1.getPointIdList()){
                            Point item = mPointDatabase.pointDao().selectById(pid);
                            item.setVisible(true);
                            mPointDatabase.pointDao().update(item);
                            //设置所有上层为显示状态
                            FolderVisibaleController.getInstance(getApplicationContext()).setParentFolderVisiableToRoot(item.getFolderUuid());
                            pointList.add(new PointEntity(item));
                        }
                    }

                    //线路
                    if(entity1.getLineIdList() != null){//选择的线路总是显示的
                        for(Integer lid : entity1.getLineIdList()){
                            Line item = mLineDatabase.lineDao().selectById(lid);
                            item.setVisible(true);
                            mLineDatabase.lineDao().update(item);
                            //设置文件夹树可见
                            FolderVisibaleController.getInstance(getApplicationContext()).setParentFolderVisiableToRoot(item.getFolderUuid());
                            lines.add(item);
                        }
                    }

                    //区域
                    if(entity1.getAreaIdList() != null){
                        for(Integer aid : entity1.getAreaIdList()){
                            Area item = mAreaDatabase.areaDao().selectById(aid);
                            item.setVisible(true);
                            mAreaDatabase.areaDao().update(item);
                            //设置所有上层为显示状态
                            FolderVisibaleController.getInstance(getApplicationContext()).setParentFolderVisiableToRoot(item.getFolderUuid());
                            areas.add(item);
                        }
                    }

                    // For route planning the first waypoint is the current fix when both
                    // coordinates are non-zero, followed by every collected point in order, folder
                    // points included.
                    if(isPlanLine){
                        if(MainFrmtActivity.longitude != 0 && MainFrmtActivity.latitude != 0) {
                            entity1.addWaypoints(new LatLng(MainFrmtActivity.latitude, MainFrmtActivity.longitude));
                        }
                        for(PointEntity entity2 : pointList){
                            entity1.addWaypoints(new LatLng(entity2.getLat(), entity2.getLon()));
                        }
                    }

                    entity1.addPointEntities(pointList);
                    entity1.addLines(lines);
                    entity1.addAreas(areas);
                    // These clears only empty the local lists; Entity already copied their
                    // elements.
                    pointList.clear();
                    lines.clear();
                    areas.clear();
                })
                .doOnNext(entity1 -> {
                    // Loads every visible folder; the string "0" selects the root queries and any
                    // other value is used as a folder uuid.
                    if (entity1.enterFrom != TYPE_ENTER_FROM_MAIN) return;
                    List<String> showFolders = FolderManager.getInstance().getVisibleFolderId();
                    for(String showFolder : showFolders) {
                        if("0".equals(showFolder)) {//根目录
                            List<PointEntity> points = PointDatabase.getInstance(getContext())
                                    .pointDao().selectInRootFolderWithVisibleLess();
                            entity1.addPointEntities(points);

                            List<Line> lines = mLineDatabase.lineDao().selectInRootFolderWithVisiable();
                            entity1.addLines(lines);

                            List<Area> areas = mAreaDatabase.areaDao().selectInRootFolderWithVisiable();
                            entity1.addAreas(areas);
                            points.clear();
                            lines.clear();
                            areas.clear();
                        }else{
                            List<PointEntity> points = PointDatabase.getInstance(getContext())
                                    .pointDao().selectByFolderUuidWithVisibleLess(showFolder);
                            entity1.addPointEntities(points);

                            List<Line> lines = mLineDatabase.lineDao().selectByFolderUuidWithVisiable(showFolder);
                            entity1.addLines(lines);

                            List<Area> areas = mAreaDatabase.areaDao().selectByFolderUuidWithVisiable(showFolder);
                            entity1.addAreas(areas);
                            points.clear();
                            lines.clear();
                            areas.clear();
                        }
                    }
                    showFolders.clear();
                    Log.d("wgg", "加载所有   allPoints=" + entity1.getPoints().size()
                            + "   allLines=" + entity1.getLines().size()
                            + "   allAreas=" + entity1.getAreas().size());
                })
                .doOnNext(entity1 -> {
                    // Loads only the line being edited; the subscriber then draws it like a
                    // selection and calls updateLine for it.
                    if(entity1.enterFrom != TYPE_ENTER_FROM_EDIT) return;
                    entity1.addLines(mLineDatabase.lineDao().selectById(editLineId));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(showHelper -> {
                    // SELECT and EDIT pass true as the second argument of setDatas2 while MAIN
                    // passes false; the third is the marker-name toggle.
                    if (showHelper.enterFrom == TYPE_ENTER_FROM_SHARE) {
                        fragment.addMarker(showHelper.showShare);
                        fragment.setCenter(showHelper.showShare.latLng);
                    }

                    if (showHelper.enterFrom == TYPE_ENTER_FROM_SELECT
                            || showHelper.enterFrom == TYPE_ENTER_FROM_EDIT) {
                        MapDataInfo info = new MapDataInfo();
                        info.setPointEntities(showHelper.getPointEntities());
                        info.setLines(showHelper.getLines());
                        info.setAreas(showHelper.areas);
                        fragment.setDatas2(info, true, tvMarkerNameStatus.isSelected());
                    }

                    if (showHelper.enterFrom == TYPE_ENTER_FROM_MAIN) {
                        MapDataInfo info = new MapDataInfo();
                        info.setPointEntities(showHelper.getPointEntities());
                        info.setLines(showHelper.getLines());
                        info.setAreas(showHelper.areas);
                        fragment.setDatas2(info, false, tvMarkerNameStatus.isSelected());
                    }
                    if(showHelper.enterFrom == TYPE_ENTER_FROM_EDIT){
                        // updateLine takes a list of long ids, so the int id is widened and
                        // wrapped.
                        fragment.updateLine(Collections.singletonList((long)editLineId), true);
                    }
                    // Route planning opens after the data is set, using the waypoints built in the
                    // select stage.
                    if(isPlanLine){
                        fragment.openHandPlan();
                        fragment.openPlanLine(showHelper.getWaypoints());
                    }
                } , throwable -> {
                    Log.wtf("wgg", throwable);
                }, () -> {

                });
    }


    /**
     * Returns mtResultCode, RESULT_OK if anything was changed on this screen.
     */
    public void onClickClose(View v) {
        setResult(mtResultCode);
        finish();
    }

    /**
     * The search result intent is later handed to initData, so it is read like a launch intent
     * with x/y, location or id lists.
     */
    public void onClickSearch(View v) {
        Intent intent = new Intent();
        intent.setClass(this, SiteSearchActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SEARCH_SITE);
    }

    public void onClickPopShowNavClick() {
        fragment.startNavi();
    }

    /**
     * Items with id 0 or below open the add screen under REQUEST_CODE_EDIT_POINT; stored items
     * open PointInfoActivity with their id and type, passing item.tp instead of tempType when
     * tempType is -1. The panel closes either way.
     */
    public void onClickPopViewDetail() {
        MyOverlayItem item = fragment.getCurrentItem();
        if (item == null) return;
        int id = item.id;
        Intent intent = new Intent();
        if (id <= 0) {// 添加点位
            intent.putExtra("editLocation", item.getLocation());
            intent.putExtra("editName", item.content);
            intent.putExtra("isHideCalibration", true);
            AnalyzeDatabase.getInstance().increaseStart("site");
            intent.setClass(this, SiteAddActivity.class);
            startActivityForResult(intent, REQUEST_CODE_EDIT_POINT);
        } else {
            Intent siteIntent = new Intent();
            if (-1 == item.tempType) {
                siteIntent.putExtra("type", item.tp);
            } else {
                siteIntent.putExtra("type", item.tempType);
            }
            siteIntent.putExtra("id", id);
            siteIntent.setClass(getActivity(), PointInfoActivity.class);
            startActivityForResult(siteIntent, REQUEST_CODE_POINT_INFO);
        }
        closeLayoutInfo();
    }

    /**
     * Builds share text from the name, GPS location and a map marker link made from the
     * GpsCorrect.transform result, listing gcj[1] before gcj[0]. The progress dialog is dismissed
     * on every path, including the early return.
     */
    public void onClickPopShowShareSite() {
        Log.d("MapActivity", "showShareSite......");
        pd = ProgressDialog.show(this, null, "复制分享内容,打开工具箱查看...", true, true);
        MyOverlayItem item = fragment.getCurrentItem();
        if (item == null) {
            pd.dismiss();
            return;
        }
        try {

            double[] gcj = GpsCorrect.transform(item.lat, item.lon);
            String gdurl = "https://uri.amap.com/marker?position=" + gcj[1] + "," + gcj[0];
            ShareHelper.ShareText(MapActivity.this, "", "您的朋友通过'GPS工具箱'与您分享一个位置: "
                    + item.content + ",坐标: " + item.getLocation() + "," + gdurl + " .\n[复制内容,打开GPS工具箱可直接查看]");
            Toast.makeText(this, "复制分享内容,打开工具箱查看！", Toast.LENGTH_LONG).show();
        } catch (Exception ex) {
            Toast.makeText(this, "获取数据失败，请重试！", Toast.LENGTH_SHORT).show();
        } finally {
            pd.dismiss();
        }
    }

    /**
     * Copies the formatted text shown in popLocation, not the raw coordinates.
     */
    public void onClickPopCopy() {
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText(null, popLocation.getText()));
        Toast.makeText(this, "经纬度已复制到剪贴板", Toast.LENGTH_SHORT).show();
    }

    /**
     * Every result first goes to share.sso. SELECT_DATA_TO_SHOW reloads main data whatever the
     * resultCode; every other request code acts only on RESULT_OK.
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("wgg", "onActivityResult()###   ");
        share.sso(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SELECT_DATA_TO_SHOW) {
            //更新地图显示数据
            mEnterForm = TYPE_ENTER_FROM_MAIN;
            if (fragment != null)
                onMapLoaded();
            else
                initMap(null, false, true);
            return;
        }
        Log.d("MapActivity", "requestCode=" + requestCode + ", resultCode=" + resultCode);

        if (resultCode == RESULT_OK) {
            // 添加场景或修改详情
            if (requestCode == REQUEST_CODE_ADD_SITE || requestCode == REQUEST_CODE_EDIT_POINT) {
                String sloc = data.getStringExtra("sloc");
                String sname = data.getStringExtra("name");
                String imgPaths = data.getStringExtra("imgPaths");
                int id = data.getIntExtra("id", 0);
                int markerStyle = data.getIntExtra("markerStyle", 0);
                // Without "sloc" handling stops early, so mtResultCode is unchanged and the panel
                // stays open.
                if (TextUtils.isEmpty(sloc)) return;
                // sloc is "lat,lon" with an optional altitude; for example "34.1,113.2,85" gives
                // altitude 85 and "34.1,113.2" gives 0.
                String[] locs = sloc.split(",");
                double lat = Double.parseDouble(locs[0]);
                double lon = Double.parseDouble(locs[1]);
                double alt = 0;
                if (locs.length > 2)
                    alt = Double.parseDouble(locs[2]);
                final MyOverlayItem item = new MyOverlayItem();
                item.latLng = new LatLng(lat, lon);
                item.id = id;
                item.lat = lat;
                item.lon = lon;
                item.alt = alt;
                item.content = sname;
                item.markerStyle = markerStyle;
                item.photoPath = imgPaths;
                // Edit replaces the current marker; add draws a new one, adds its name label when
                // names are shown, and recenters on it after 300 ms.
                if (requestCode == REQUEST_CODE_EDIT_POINT) {
                    fragment.updateCurrent(item);
                } else {
                    fragment.addMarker(item);
                    if (tvMarkerNameStatus.isSelected()) {
                        fragment.addNameTextOverlay(sname, item.latLng, item);
                    }
                    //延迟将地图中心移到新点位
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The delayed task can run after the activity is gone, so it checks
                            // before using the fragment.
                            if (isDestroyed()) return;
                            fragment.setCenter(item.latLng);
                        }
                    }, 300);
                }
                mtResultCode = RESULT_OK;
                closeLayoutInfo();
            } else if (requestCode == REQUEST_CODE_POINT_INFO) {// 刷新源点位
                // Re-reads the current item from the store matching its tempType: a new line point
                // for 1 with tempType set back to 1, name, note and style merged in place for 0,
                // and cloud lookups for 4 and 5. Items without a positive id are redrawn
                // unchanged.
                MyOverlayItem item = fragment.getCurrentItem();
                if (item == null) return;
                if (item.id > 0) {
                    if (1 == item.tempType) {// 线路点
                        item = LineDatabase.getInstance(getContext()).getLinePointById(item.id);
                        item.tempType = 1;
                    } else if (item.tempType == 0) {
                        DBHelper helper = new DBHelper(getContext());
                        MyOverlayItem item2 = helper.queryMyOverlayItemById(item.id);
                        helper.close();
                        item.content = item2.content;
                        item.desc = item2.desc;
                        item.markerStyle = item2.markerStyle;
                    } else if (4 == item.tempType) {
                        item = CloudDatabase.getInstance(getContext()).queryMyOverlayItemById(item.id);
                    } else if (5 == item.tempType) {
                        item = CloudDatabase.getInstance(getContext()).queryMyOverlayItemByLinePointId(item.id);
                    }
                }
                fragment.updateCurrent(item);
                closeLayoutInfo();
                mtResultCode = RESULT_OK;
            } else if (requestCode == REQUEST_CODE_SEARCH_SITE) {
                initData(data);
            } else if (requestCode == REQUEST_CODE_SWITCH_MAP) {
                // When the new type needs another fragment class, distance tools are closed and
                // initMap rebuilds with isSave true, keeping center and zoom; otherwise the
                // fragment switches its own type from the result data.
                IMapActivity.MapType mapType = IMapActivity.MapType.valueOf(data.getStringExtra("P_MAP_TYPE"));
                if (fragment.isChangeFragment(mapType)) {
                    // 需要切换地图fragment时重新初始化地图
                    Log.d("MapActivity", "-------isChangeFragment----------");
                    fragment.closeDistance();
                    fragment.closeDistanceArea();
                    this.initMap(null, false, true);
                } else {
                    fragment.changeMapType(data);
                }
            } else if (requestCode == REQUEST_CODE_SELECT_DATA_TO_CLOUD) {
                // Type 0 returns to local data with filter type 0 and stored preference 0; any
                // other type selects cloud data with filter type 2, preference 1, and a zoom to
                // the first cloud batch.
                if (data.getIntExtra("type", 0) == 0) {
                    AppPreferences.saveMapFilterDataType(0);
                    settings.edit().putInt(P_SHOW_DATA_TYPE, 0).apply();
                    mEnterForm = TYPE_ENTER_FROM_MAIN;
                    isFilterCloud = false;
                } else {
                    AppPreferences.saveMapFilterDataType(2);
                    settings.edit().putInt(P_SHOW_DATA_TYPE, 1).apply();
                    isFilterCloud = true;
                    isPreviewZoom = true;
                    mEnterForm = TYPE_ENTER_FROM_CLOUD;
                }

                if (fragment != null)
                    onMapLoaded();
                else
                    initMap(null, false, true);
            } else if (requestCode == REQUEST_CODE_ICON_POINT) {
                // Stores the new style for saved items, in the line table for tempType 1 and the
                // point table for 0, and redraws the current marker in every case.
                if (data != null) {
                    int markerStyle = data.getIntExtra("markerStyle", 0);
                    MyOverlayItem item = fragment.getCurrentItem();
                    if (item.id > 0) {
                        item.markerStyle = markerStyle;
                        if (1 == item.tempType) {
                            LineDatabase.getInstance(getContext()).updatePoint(item);
                        } else if (item.tempType == 0) {
                            PointDatabase.getInstance(getContext()).updatePoint(item);
                        }
                    }
                    fragment.updateCurrent(item);
                    closeLayoutInfo();
                }
            } else if (requestCode == 10013 || requestCode == 10011) {
                // Both codes carry "line_type" and "line_id", each 0 when absent, for
                // updatePolyline.
                if (data != null) {
                    int line_type = data.getIntExtra("line_type", 0);
                    int id = data.getIntExtra("line_id", 0);
                    fragment.updatePolyline(id, line_type);
                }
            } else if (requestCode == 10014 || requestCode == 10012) {
                // Both codes carry "line_type" and "area_id", each 0 when absent, for
                // updatePolygon.
                if (data != null) {
                    int line_type = data.getIntExtra("line_type", 0);
                    int area_id = data.getIntExtra("area_id", 0);
                    fragment.updatePolygon(area_id, line_type);
                }
            }
        }
    }

    /**
     * Set in onCreate and read on io threads by the SELECT, MAIN and EDIT stages of onMapLoaded.
     */
    private AreaDatabase mAreaDatabase;
    private LineDatabase mLineDatabase;
    private PointDatabase mPointDatabase;
    /**
     * Starts as MAIN and keeps its value when a later intent matches no branch in initData.
     */
    private int mEnterForm = TYPE_ENTER_FROM_MAIN; //进入地图的入口类型
    /**
     * Set only by the idList branch of initData, so they keep their values across later intents
     * that take other branches.
     */
    ArrayList<Integer> pointIdList;
    ArrayList<Integer> lineIdList;
    ArrayList<Integer> areaIdList;
    ArrayList<String> folderUUidList;
    /**
     * Line loaded by the EDIT stage and refreshed with updateLine.
     */
    private int editLineId;

    /**
     * Splits the stored string on "!" and rebuilds the adapter, for example "a!b" gives [a, b];
     * with no stored history the list and adapter are left as they were.
     */
    private void loadSearchHistory() {
        String val = settings.getString("map_search_history", null);
        if (!TextUtils.isEmpty(val)) {
            String[] history_txt = val.split("!");
            searchHistory.clear();
            searchHistory.addAll(Arrays.asList(history_txt));
            lvHistroy.setAdapter(new ArrayAdapter<String>(this,
                    R.layout.site_search_his_list_item_layout, R.id.txtTitle, searchHistory));
        }
    }

    /**
     * Moves the entry to the front, dropping an earlier copy, then saves the first five joined
     * with "!". For example [b, a, c] plus "a" becomes [a, b, c], saved as "a!b!c". Only the saved
     * string is capped at five; the list in memory keeps every entry until reloaded.
     */
    private void saveHistory(String location) {
        if (TextUtils.isEmpty(location)) return;
        location = location.replace("，", ",").replace("，", ",");
        if (searchHistory.contains(location)) {
            searchHistory.remove(location);
        }
        searchHistory.add(0, location);
        int len = searchHistory.size() > 5 ? 5 : searchHistory.size();
        String history = searchHistory.get(0);
        for (int i = 1; i < len; i++) {
            history += "!" + searchHistory.get(i);
        }
        settings.edit().putString("map_search_history", history).apply();
    }

    /**
     * When LargeServerDataSelectHelper has a selection, it is downloaded and drawn in batches as
     * it caches, zooming to the first batch, and the selection is cleared; otherwise everything
     * already in CloudDatabase is drawn without zoom.
     */
    private void loadCloudDatas() {
        keys.clear();
        ArrayList<CloudDataEntity> selectedEntitys = LargeServerDataSelectHelper.getInstance(getContext()).getSelectedEntitys();
        if (selectedEntitys.size() > 0) {
            isPreviewZoom = true;
            download(new HashSet<>(selectedEntitys));
            LargeServerDataSelectHelper.getInstance(getContext()).clearPreExportDataEntity();
        } else {
            loadPreviewData();
        }
    }

    /**
     * Reads all cloud points, lines and areas on an io thread and draws them as server preview
     * data on the main thread.
     */
    private void loadPreviewData() {
        Observable.just(new MapDataInfo())
                .subscribeOn(Schedulers.io())
                .doOnNext(info -> {
                    List<Point> points = CloudDatabase.getInstance(getContext()).pointDao().selectAll();
                    List<Line> lines = CloudDatabase.getInstance(getContext()).lineDao().selectAll();
                    info.setAreas(CloudDatabase.getInstance(getContext()).areaDao().selectAll());
                    info.setLines(lines);
                    info.setPoints(points);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    fragment.setPreviewDatas(info.getPoints(), info.getLines(), info.getAreas(),
                            IMapActivity.PreviewType.TYPE_SERVER, false);
                }, throwable -> {
                    Log.wtf("wgg", throwable);
                }, () -> {

                });
    }

    /**
     * Caches the entities through DownloadWorkerManager; each progress callback passes the current
     * success keys to mhandle, which draws the new ones. count only tallies progress calls for the
     * finish log.
     */
    private void download(Set<CloudDataEntity> cloudDataEntities) {
        if (cloudDataEntities == null || cloudDataEntities.size() == 0) return;
        DownloadWorkerManager.getInstance(getContext())
                .cache(cloudDataEntities, isFilterCloud, new DownloadWorkerManager.OnDownloadListener() {
                    int count;

                    @Override
                    public void onProgress() {
                        count++;
                        List<String> successKeys = DownloadWorkerManager.getInstance(getContext()).getSuccessKeys();
                        if (successKeys != null && successKeys.size() > 0) {
                            keyList = successKeys;
                            // Only one message is queued at a time; the handler reschedules itself
                            // while new keys keep arriving.
                            if (!mhandle.hasMessages(1)) {
                                mhandle.sendEmptyMessage(1);
                            }
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        LogUtils.e("wgg", msg);
                    }

                    @Override
                    public void onFinish() {
                        LogUtils.e("wgg", "--共叠加数据项-->" + count);
                    }

                    @Override
                    public void onProgressFailed() {
                    }

                    @Override
                    public void onStart() {
                    }
                });
    }

    /**
     * Looks up each uuid in the cloud point, line and area tables on an io thread, collects the
     * results and draws the batch as server preview data on the main thread.
     */
    private void loadPreviewDataByUuid(List<String> uuids) {
        MapDataInfo info = new MapDataInfo();
        info.setUuids(uuids);
        Observable.just(info)
                .subscribeOn(Schedulers.io())
                .doOnNext(dataInfo -> {
                    List<String> uuidList = dataInfo.getUuids();
                    LogUtils.d("wgg", "--uuid size-->" + dataInfo.getUuids().size());
                    for (String uuid : uuidList) {
                        Point point = CloudDatabase.getInstance(getContext()).pointDao().selectByUuid(uuid);
                        Line line = CloudDatabase.getInstance(getContext()).lineDao().selectByUuid(uuid);
                        dataInfo.addArea(CloudDatabase.getInstance(getContext()).areaDao().selectByUuid(uuid));
                        dataInfo.addLine(line);
                        dataInfo.addPoint(point);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataInfo -> {
                    fragment.setPreviewDatas(dataInfo.getPoints(), dataInfo.getLines(), dataInfo.getAreas(),
                            IMapActivity.PreviewType.TYPE_SERVER, isPreviewZoom);
                    // Zooms only for the first batch after a selection; later batches draw without
                    // moving the camera.
                    if (isPreviewZoom) {
                        isPreviewZoom = false;
                    }
                }, throwable -> {
                    Log.wtf("wgg", throwable);
                }, () -> {

                });
    }

    /**
     * Back first closes an open info panel; only the next back leaves the screen, returning
     * mtResultCode.
     */
    @Override
    public void onBackPressed() {
        if (layoutInfo.getVisibility() == View.VISIBLE) {
            closeLayoutInfo();
            return;
        }
        setResult(mtResultCode);
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        // Starts the target-line redraw loop one second after resume.
        super.onResume();
        if (mHandler != null)
            mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void onPause() {
        // Stops both handler loops so no redraw or cloud batch runs while paused; the cloud loop
        // starts again with the next download progress callback.
        super.onPause();
        if (mHandler != null)
            mHandler.removeMessages(0);
        if (mhandle != null)
            mhandle.removeMessages(1);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initSearch() {
    }


    /**
     * Returns fixed sample text.
     */
    @Override
    public String getShareContent() {
        return "测试分享内容。";
    }

}
