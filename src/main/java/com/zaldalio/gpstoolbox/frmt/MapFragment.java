/*
 * Shows a map screen that hosts one swappable map implementation, an IMapActivity, as a child
 * fragment, and connects a search bar, a marker info panel and a toolbar to it. onResume calls
 * initData, which picks an entry mode from an optional Intent and calls initMap. initMap builds a
 * Gaode or OpenMap fragment, swaps it into R.id.fragment1 and registers its callbacks. The
 * map-loaded callback runs onMapLoaded, which reads points, lines and areas on an io thread and
 * hands them to the map on the main thread. Each handler reads the shared field fragment when it
 * runs, and initMap replaces that field. Results from child activities come back through
 * onActivityResult, and a Handler loop started in onResume and stopped in onPause redraws the
 * destination line every three seconds.
 */
package com.zaldalio.gpstoolbox.frmt;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.poisearch.PoiSearchV2;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.ScanActivity;
import com.zaldalio.gpstoolbox.SiteAddActivity;
import com.zaldalio.gpstoolbox.SiteSearchActivity;
import com.zaldalio.gpstoolbox.db.AreaDBHelper;
import com.zaldalio.gpstoolbox.db.DBHelper;
import com.zaldalio.gpstoolbox.db.TraceDBHelper;
import com.zaldalio.gpstoolbox.db_new.Area;
import com.zaldalio.gpstoolbox.db_new.AreaDatabase;
import com.zaldalio.gpstoolbox.db_new.Folder;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.map.DistanceUtil;
import com.zaldalio.gpstoolbox.map.IMapActivity;
import com.zaldalio.gpstoolbox.map.ISnapshotReadyCallback;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.map.OnClickInterface;
import com.zaldalio.gpstoolbox.map.gaode.GaodeMapFragment;
import com.zaldalio.gpstoolbox.map.openmap.GpsCorrect;
import com.zaldalio.gpstoolbox.map.openmap.OpenMapFragment;
import com.zaldalio.gpstoolbox.models.FolderManager;
import com.zaldalio.gpstoolbox.models.FolderVisibaleController;
import com.zaldalio.gpstoolbox.newest.BaseFragment;
import com.zaldalio.gpstoolbox.newest.PointInfoActivity;
import com.zaldalio.gpstoolbox.newest.SelectDatasInShowActivity;
import com.zaldalio.gpstoolbox.newest.ShowHelper;
import com.zaldalio.gpstoolbox.newest.utils.GPSFormatUtil;
import com.zaldalio.gpstoolbox.newest.utils.KeyboardUtils;
import com.zaldalio.gpstoolbox.service.GpsService;
import com.zaldalio.gpstoolbox.team.LogUtils;
import com.zaldalio.gpstoolbox.team.ui.TeamListActivity;
import com.zaldalio.gpstoolbox.utils.BMapUtil;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.zaldalio.gpstoolbox.utils.FileTools;
import com.zaldalio.gpstoolbox.utils.ShareHelper;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.zaldalio.gpstoolbox.utils.ViewHelper;
import com.zaldalio.gpstoolbox.view.PopMenu;
import com.lib.comm.db.AnalyzeDatabase;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

@Deprecated
public class MapFragment extends BaseFragment {
    //日志TAG
    private static final String LOG_TAG = "MapActivity";
    //目的地的保存键
    private static final String P_TARGET_POSITION = "P_TARGET_POSITION";
    /**
     * Entry modes held in mEnterForm. initData and onActivityResult set SELECT, SHARE or MAIN, and
     * onMapLoaded decides what to load from that value.
     */
    public static final int TYPE_ENTER_FROM_XY = 1;
    public static final int TYPE_ENTER_FROM_SHARE = 2;
    public static final int TYPE_ENTER_FROM_SELECT = 3;
    public static final int TYPE_ENTER_FROM_MAIN = 4;

    public static final int TYPE_ENTER_FROM_NONE = 5;

    /**
     * Request codes for startActivityForResult. onActivityResult also matches the bare codes 101
     * (add site), 102 (detail or add from the panel) and 104 (map type change).
     */
    public static final int REQUEST_CODE_SEARCH_SITE = 103;
    public static final int REQUEST_CODE_SELECT_DATA_TO_SHOW = 1101;

    /**
     * Shared location text from the Intent with double quotes removed, for example "34.1,113.2".
     * initData parses it for the starting center, and onMapLoaded copies it into the Entity.
     */
    String intentLocation;

    private ProgressDialog pd = null;
    /**
     * The current map implementation. initMap replaces it with a new instance on every call, and
     * every listener and button handler in this class reads this field at the moment it runs.
     */
    private IMapActivity fragment;
    private SharedPreferences settings;

    /**
     * Zoom and center computed by initMap, with the center already converted for the new map's
     * coordinate system. They are applied only later, when onMapLoaded runs after the map reports
     * it has loaded.
     */
    private double mZoom;
    private LatLng mCenter;

    private IMapActivity.MapType mMapType;
    private ShareHelper share;

    /**
     * Position of the marker being moved. It is set when move mode starts or is confirmed, and
     * onClickPopMoveCancel recenters on it and then clears it to null. moveZoom takes the map zoom
     * when move mode starts.
     */
    private LatLng moveLatLng;
    private float moveZoom = 15f;

    /**
     * Toggled by onClickFullScreen. It is true while the top bar and the four toolbar buttons are
     * hidden.
     */
    private boolean isFullScreen = false;


    /**
     * Selection read from the Intent extras "idList", "lineIdList", "areaIdList" and
     * "folderUUidList". Any of them may be null, and onMapLoaded reads them only in SELECT mode.
     */
    ArrayList<String> folderUUidList;
    ArrayList<Integer> pointIdList;

    ArrayList<Integer> lineIdList;
    ArrayList<Integer> areaIdList;
    /**
     * Last menu built by onClickPopMore. Its own item handler dismisses it through this field.
     */
    PopMenu popMenu;

    @BindView(R.id.fragment1)
    ConstraintLayout fragment1;

    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.ib_delete)
    ImageButton ibDelete;
    @BindView(R.id.ib_save)
    ImageButton ibSave;

    @BindView(R.id.etLocation)
    EditText etLocation;

    /**
     * Recent searches, newest first. loadSearchHistory fills this list from preferences, the
     * history list adapter is built directly on it, and saveHistory writes at most five entries
     * back.
     */
    private List<String> searchHistory = new ArrayList<>();
    @BindView(R.id.lv_history)
    ListView lvHistory;


    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_top)
    LinearLayout llTop;

    @BindView(R.id.checkBoxShowName)
    CheckBox checkBoxShowName;
    @BindView(R.id.tv_degree)
    TextView tvDegree;

    @BindView(R.id.rlayoutTop)
    ConstraintLayout rlayoutTop;


    @BindView(R.id.tips)
    TextView tips;

    @BindView(R.id.btn_cl_share)
    ConstraintLayout btnClShare;
    @BindView(R.id.btn_cl_overlay)
    ConstraintLayout btnClOverlay;
    @BindView(R.id.btn_cl_plan)
    ConstraintLayout btnClPlan;
    @BindView(R.id.btn_cl_ranging)
    ConstraintLayout btnClRanging;
    @BindView(R.id.btn_cl_add_site)
    ConstraintLayout btnClAddSite;
    @BindView(R.id.btn_cl_full)
    ConstraintLayout btnClFull;
    @BindView(R.id.btn_cl_more)
    ConstraintLayout btnClMore;
    @BindView(R.id.btn_back)
    Button btnBack;

    @BindView(R.id.lay_expend)
    LinearLayout layExpend;


    @BindView(R.id.rlayoutButtom)
    RelativeLayout layoutInfo;
    @BindView(R.id.popTitle)
    TextView popTitle;
    @BindView(R.id.btnPopMore)
    Button btnPopMore;
    @BindView(R.id.popSiteCount)
    TextView popSiteCount;
    @BindView(R.id.btnPopNext)
    ImageView btnPopNext;
    @BindView(R.id.btnPopPre)
    ImageView btnPopPre;
    @BindView(R.id.popLocation)
    TextView popLocation;
    @BindView(R.id.popLen)
    TextView popLen;
    @BindView(R.id.popSiteLineLen)
    TextView popSiteLineLen;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    @BindView(R.id.btn_pop_share)
    Button btnPopShare;
    @BindView(R.id.btnNavi)
    Button btnNavi;
    @BindView(R.id.btnMove)
    Button btnMove;
    @BindView(R.id.btnMoveCancel)
    Button btnMoveCancel;
    @BindView(R.id.btnPopAddOrView)
    Button btnPopAddOrView;

    @BindView(R.id.imgPhoto)
    ImageView imgPhoto;
    @BindView(R.id.tv_connect)
    TextView tvConnect;

    @BindView(R.id.rlayoutTopConnection)
    ConstraintLayout rlayoutTopConnection;
    @BindView(R.id.btnCloseConnection)
    ImageButton btnCloseConnection;
    @BindView(R.id.btnConnectionBack)
    ImageButton btnConnectionBack;
    @BindView(R.id.btnConnectionDelete)
    ImageButton btnConnectionDelete;
    @BindView(R.id.btnConnectionSave)
    ImageButton btnConnectionSave;

    @BindView(R.id.rg_plan)
    RadioGroup rgPlan;

    @BindView(R.id.rg_handplan)
    RadioGroup rgHandplan;
    @BindView(R.id.rb_driving)
    RadioButton rbDriving;
    @BindView(R.id.rb_walking)
    RadioButton rbWalking;
    @BindView(R.id.rb_biking)
    RadioButton rbBiking;

    @BindView(R.id.rb_plan)
    RadioButton rbPlan;
    @BindView(R.id.rb_hand)
    RadioButton rbHand;

    @BindView(R.id.btnCloseDistance)
    ImageButton btnCloseDistance;
    @BindView(R.id.btnDistanceBack)
    ImageButton btnDistanceBack;
    @BindView(R.id.btnDistanceDelete)
    ImageButton btnDistanceDelete;
    @BindView(R.id.btnDistanceSave)
    ImageButton btnDistanceSave;
    @BindView(R.id.txtDistanceMi)
    TextView txtDistanceMi;

    @BindView(R.id.btnPopSetTarget)
    Button btnPopSetTarget;

    /**
     * Starts as MAIN. initData sets MAIN for a null Intent and changes the mode only when the
     * Intent carries one of its recognised extras; an Intent without them leaves the previous mode
     * in place.
     */
    private int mEnterForm = TYPE_ENTER_FROM_MAIN;

    /**
     * Set when onActivityResult has already rebuilt the map, so the following onResume keeps it.
     */
    private boolean skipResumeReload = false;

    public static MapFragment newInstance() {
        MapFragment fragment = new MapFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before initView, because initView sets listeners on the bound
        // fields.
        View view = inflater.inflate(R.layout.fragment_map, container, false);
        ButterKnife.bind(this, view);
        LogUtils.d("xxx", "--MapFragment-onCreateView->");
        initView();

        return view;
    }

    private void saveZoomLevel(int zoom) {
        ((PreferenceManager.getDefaultSharedPreferences(getContext()))).edit()
                .putInt("map_zoomlevel", zoom).apply();
    }

    private int getZoomLevel(int defaultZoom) {
        return (PreferenceManager.getDefaultSharedPreferences(getContext()))
                .getInt("map_zoomlevel", defaultZoom);
    }

    /**
     * Reads the default preferences into settings, which initMap, loadSearchHistory and
     * saveHistory use later, so this must run before the first initData. It also wires the name
     * checkbox, the search field and the history list, and creates the ShareHelper.
     */
    public void initView() {
        settings = (PreferenceManager.getDefaultSharedPreferences(getContext()));
        checkBoxShowName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Applies marker label visibility to the current map. It then toggles the expand
                // menu, so a menu that was open closes.
                fragment.showMarkersName(isChecked);
                onClickExpend();
            }
        });


        // Select-all on focus means typing replaces the previous query instead of appending to it.
        etLocation.setSelectAllOnFocus(true);

        etLocation.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus opens the history list; losing focus does nothing here.
                if (hasFocus) {
                    onClickShowLocation(v);
                }
            }
        });

        etLocation.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the keyboard search action. Any other IME action returns
                // false and falls through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onClickLocation();
                    return true;
                } else
                    return false;
            }
        });

        // Bound to the host activity. onActivityResult forwards every result to its sso method
        // before doing anything else.
        share = new ShareHelper(getLifecycleActivity());

        lvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes searchHistory directly. This matches the visible row
                // because loadSearchHistory builds the adapter over this same list.
                String s = searchHistory.get(position);
                etLocation.setText(s);
                onClickLocation();
            }
        });
        initSearch();
    }


    /**
     * Extras are checked in priority order: idList, then location, then all. Only the
     * shared-location path produces a starting LatLng; every other path passes null to initMap.
     * For example, a location extra of "\"34.1,113.2\"" becomes latitude 34.1 and longitude 113.2.
     */
    private void initData(Intent intent) {
        LatLng latLng = null;
        if (intent != null) {
            if (intent.getIntegerArrayListExtra("idList") != null) {
                mEnterForm = TYPE_ENTER_FROM_SELECT;//点选择一组 加载显示
                pointIdList = intent.getIntegerArrayListExtra("idList");
                // Each optional list is read in its own try block, so an exception on one still
                // lets the others be read.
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
            } else if (intent.getStringExtra("location") != null) {
                mEnterForm = TYPE_ENTER_FROM_SHARE;//分享来的定位
                try {
                    String location = intent.getStringExtra("location");
                    // Quotes are removed before splitting. If the text has fewer than two parts or
                    // a non-numeric part, the exception is logged, latLng stays null and the mode
                    // is still SHARE.
                    intentLocation = location.replace("\"", "");
                    String[] arr = intentLocation.split(",");
                    double lat = Double.parseDouble(arr[0]);
                    double lon = Double.parseDouble(arr[1]);

                    latLng = new LatLng(lat, lon);
                } catch (Exception e) {
                    Log.e(LOG_TAG, "", e);
                }
            } else if (intent.getStringExtra("all") != null) {
                mEnterForm = TYPE_ENTER_FROM_MAIN;//加载全部 不选择
            }
        } else {
            mEnterForm = TYPE_ENTER_FROM_MAIN;
        }

        //提取历史搜索信息
        loadSearchHistory();
        Log.d("wgg", "initData   mEnterForm=" + mEnterForm);
        // isRefresh is false, so initMap uses the stored zoom and does not keep the current map
        // center.
        initMap(latLng, true, false);
    }


    /**
     * ButterKnife routes every listed view id here. btnCancelSearch and btn_back share the cancel
     * action, and a listed id without a case does nothing.
     */
    @OnClick({R.id.btnPopSetTarget, R.id.btn_back, R.id.btnCancelSearch, R.id.btn_pop_share, R.id.btnPopMore, R.id.btn_cl_add_site, R.id.btn_cl_full, R.id.btn_cl_more, R.id.btnPopPre, R.id.btnPopNext, R.id.btn_cl_ranging, R.id.btn_cl_share, R.id.btn_cl_plan, R.id.btn_cl_overlay, R.id.btnMove, R.id.btnMoveCancel, R.id.btnNavi, R.id.btnPopAddOrView, R.id.tv_connect, R.id.popLocation, R.id.btnLocation, R.id.btnSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSearch:
                onClickSearch();
                break;
            case R.id.btnLocation:
                onClickLocation();
                break;
            case R.id.btnCancelSearch:
            case R.id.btn_back:
                onClickCancelSearch();
                break;
            case R.id.tv_connect:
                onClickConnection();
                break;
            case R.id.btnMove:
                onClickPopMove();
                break;
            case R.id.btnMoveCancel:
                onClickPopMoveCancel();
                break;
            case R.id.btnNavi:
                onClickPopShowNavClick();
                break;
            case R.id.btnPopAddOrView:
                onClickPopViewDetail();

                break;
            case R.id.btnPopSetTarget:
                onClickPopSetTarget();
                break;
            case R.id.popLocation:
                onClickPopCopy();
                break;
            case R.id.btn_pop_share:
                onClickPopShowShareSite();
                break;
            case R.id.btnPopMore:
                onClickPopMore();
                break;
            case R.id.btnPopNext:
                onClickPopNextSite();
                break;
            case R.id.btnPopPre:
                onClickPopPreSite();
                break;
            case R.id.btn_cl_ranging:
                onClickDistance();
                break;
            case R.id.btn_cl_share:
                onClickShare();
                break;
            case R.id.btn_cl_plan:
                onClickPlan();
                break;
            case R.id.btn_cl_overlay:
                onClickSelectToShow();
                break;
            case R.id.btn_cl_full:
                onClickFullScreen();
                break;
            case R.id.btn_cl_add_site:
                onClickAddSite();
                break;
            case R.id.btn_cl_more:
                onClickExpend();
                break;
            default:
                break;
        }
    }


    /**
     * Reads the zoom from "P_ZOOM_LEVEL", with 17 as the default. On a refresh with no target and
     * an existing map, it keeps that map's current center and zoom instead, which is what the
     * map-type switch in onActivityResult relies on. It then builds a GaodeMapFragment for the two
     * Gaode types and an OpenMapFragment for any other type, converts the center with the new map,
     * and swaps the new map into the container.
     */
    public void initMap(LatLng latLng, boolean isLocLast, boolean isRefresh) {
        double zoom = (PreferenceManager.getDefaultSharedPreferences(getContext()))
                .getFloat("P_ZOOM_LEVEL", 17);
        if (isRefresh&&latLng==null) {
            if (fragment != null){
                latLng=fragment.getMapCenter();
                zoom=fragment.getZoom();
                Log.i("wgg","initMap  notMove   zoom="+zoom+"   center="+latLng.toString());
            }

        }
        //判断使用高德,百度
        mZoom = zoom;
        // The map type comes from "P_MAP_TYPE" and defaults to GaodeMap. valueOf throws
        // IllegalArgumentException if the stored name is not a MapType constant.
        mMapType = IMapActivity.MapType.valueOf(settings.getString("P_MAP_TYPE", IMapActivity.MapType.GaodeMap.name()));
        if (mMapType == IMapActivity.MapType.GaodeMap || mMapType == IMapActivity.MapType.GaodeSatellite) {
            fragment = new GaodeMapFragment(mMapType);
        } else {
            fragment = new OpenMapFragment(mMapType);
        }

        // The center is converted by the new instance, so mCenter is in that map's own coordinate
        // system when onMapLoaded applies it.
        mCenter = fragment.getLocalLatLng(latLng);

        fragment.setActivityType(0);
        // The zoom is truncated to an int here, so 16.8 becomes 16. mZoom keeps the fraction for
        // the setCenter call in onMapLoaded.
        fragment.initMap(true, mCenter, (int) zoom, false);
        // commit only schedules the transaction. The listeners below are therefore registered, in
        // this same main-thread call, before the new fragment is attached.
        getChildFragmentManager().beginTransaction().replace(R.id.fragment1, (Fragment) fragment).commit();

        //添加所有监听
        fragment.setOnMapLoaded(new OnClickInterface() {
            @Override
            public void onClick(MyOverlayItem overlayItem, int inex) {
                onMapLoaded();
            }
        });

        // A tap on the map closes the info panel and then calls onClickLocation. That repeats the
        // search with whatever text etLocation holds, or just resets the search UI when the text
        // is empty.
        fragment.setOnClickMap(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeLayoutInfo();
                onClickLocation();
            }
        });

        // A long press drops a temporary site at the touched position. It is shown through the
        // layoutInfo panel with index 0.
        fragment.setOnMapLongClick(new OnClickInterface() {
            @Override
            public void onClick(MyOverlayItem overlayItem, int inex) {
                //地图的OnMap返回的LatLng不要进行 偏移
                fragment.addMapTempSite(overlayItem.latLng, layoutInfo, 0);
            }
        });

        // 点击地图上的Marker
        fragment.setOnClickMarker(new OnClickInterface() {
            @Override
            public void onClick(final MyOverlayItem item1, int inex) {
                // Fills the info panel for the tapped marker. A saved local point (tempType 0 with
                // a positive id) is reread through DBHelper, so the panel shows the stored values
                // rather than the copy the map holds.
                MyOverlayItem item = item1;
                Log.d(LOG_TAG, "marker inexe=" + inex);
                btnPopAddOrView.setText("详情");
                btnPopAddOrView.setTextColor(Color.BLACK);

                // The marker index is stored in both arrow tags. onClickPopPreSite and
                // onClickPopNextSite step from that index.
                btnPopNext.setTag(inex);
                btnPopPre.setTag(inex);

                if (item1.tempType == 0 && item1.id > 0) {
                    DBHelper dbHelper = new DBHelper(getContext());
                    item = dbHelper.queryMyOverlayItemById(item1.id);
                    dbHelper.close();
                }

                popTitle.setText(item.content);
                tvDesc.setText(item.desc);

                // The location is read as "lat,lon" or "lat,lon,alt". If parsing fails, any value
                // not yet parsed stays 0.0. For example, "34.1,113.2" is shown with altitude 0.00.
                String location = item.getLocation();
                if (!TextUtils.isEmpty(location) && !location.equals("")) {
                    double lat = 0.0, lon = 0.0, alt = 0.0;
                    try {
                        String[] arr = location.split(",");
                        lat = Double.parseDouble(arr[0]);
                        lon = Double.parseDouble(arr[1]);
                        if (arr.length > 2) {
                            alt = Double.parseDouble(arr[2]);
                        }
                    } catch (Exception e) {
                    }

                    popLocation.setText(String.format("%s,%s,%.2f",
                            GPSFormatUtil.formatGPS(lat), GPSFormatUtil.formatGPS(lon), alt));

                    // The bearing from the last fix in GpsService.location to the marker is shown
                    // only when a fix exists. Otherwise tvDegree keeps whatever visibility and
                    // text it had before.
                    Location location1 = GpsService.location;
                    if (location1 != null) {
                        double degree = BMapUtil.getDegree(location1.getLatitude(), location1.getLongitude(), lat, lon);

                        tvDegree.setVisibility(View.VISIBLE);
                        tvDegree.setText(String.format(getString(R.string.marker_degree), degree));
                    }
                }
                // photoPath may list several names separated by ";", and only the first is shown;
                // "a.jpg;b.jpg" shows a.jpg. The resolved path is kept in the view tag, and the
                // image click handler opens that file full size.
                if (!TextUtils.isEmpty(item.photoPath)) {
                    String p = item.photoPath.trim();
                    String path = FileTools.getSiteImgPath(p.contains(";") ? p.split(";")[0] : p);
                    if (!TextUtils.isEmpty(path)) {
                        ViewHelper.showImage(imgPhoto, path, 15);
                        imgPhoto.setTag(path);
                    } else {
                        imgPhoto.setImageResource(R.drawable.btn_footprint_addphoto);
                        imgPhoto.setTag(null);
                    }
                } else {
                    imgPhoto.setImageResource(R.drawable.btn_footprint_addphoto);
                    imgPhoto.setTag(null);
                }

                // lat and lon are converted into the map's coordinates before measuring from the
                // map's main point. The distance is divided by 1000 and passed to nround with 2
                // for the KM label.
                item.latLng = getLocalLatLng(new LatLng(item.lat, item.lon));
                double len = StringTools.nround(DistanceUtil.getDistance(fragment.getMainPoint(), item.latLng) / 1000d, 2);
                popLen.setText("距当前位置:" + len + " KM");


                // Id -3 marks the destination marker created by onClickPopSetTarget. For that
                // marker the same button offers removal, shown in red.
                if (item.id == -3) {
                    btnPopSetTarget.setText("删除目的地");
                    btnPopSetTarget.setTextColor(Color.RED);
                } else {
                    btnPopSetTarget.setText("设为目的地");
                    btnPopSetTarget.setTextColor(Color.BLACK);
                }

                layoutInfo.setVisibility(View.VISIBLE);

                // Map buttons are padded by 150 dp while the panel is open. closeLayoutInfo puts
                // them back to 80 dp.
                fragment.setLayBtnsPadding(DensityUtil.dip2px(getContext(), 150));

                imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getTag() != null) {
                            ViewHelper.showImage(getLifecycleActivity(), new File(v.getTag().toString()));
                        }
                    }
                });
            }
        });
    }

    /**
     * Converts a stored coordinate into the form the active map type expects, based on mMapType.
     */
    public LatLng getLocalLatLng(LatLng latLng) {
        return getLocalLatLng(latLng, mMapType);
    }

    /**
     * A null input returns null. IMapActivity.transformList is checked first, and types in it go
     * through GpsCorrect.transform. The two Baidu types go through BMapUtil.convertToBaidu. Every
     * other type returns the same LatLng instance unchanged.
     */
    LatLng getLocalLatLng(LatLng latLng, IMapActivity.MapType nowMapType) {
        if (latLng == null) {
            return null;
        }
        if (ArrayUtils.contains(IMapActivity.transformList, nowMapType)) {
            double[] xxx = new double[2];
            GpsCorrect.transform(latLng.latitude, latLng.longitude, xxx);
            return new LatLng(xxx[0], xxx[1]);
        } else if (nowMapType == IMapActivity.MapType.Baidu || nowMapType == IMapActivity.MapType.BaiduSatellite) {
            return BMapUtil.convertToBaidu(latLng);
        } else {
            return latLng;
        }
    }

    /**
     * Toggles the destination. For an ordinary marker it builds a copy with id -3 and markerStyle
     * 100, shows it, and saves "lat,lon,alt,content"; lat 34.1, lon 113.2, alt 0.0 and content
     * "Home" give "34.1,113.2,0.0,目的地：Home". Tapping the destination itself removes both markers
     * and saves an empty string. In either case the panel closes and the map redraws.
     */
    public void onClickPopSetTarget() {
        MyOverlayItem item = fragment.getCurrentItem();
        if (item == null) {
            return;
        }
        Log.d(LOG_TAG, "onClickPopSetTarget item.id=" + item.id);
        String val = "";
        if (item.id != -3) {
            MyOverlayItem temp = new MyOverlayItem();
            temp.id = -3;
            temp.latLng = item.latLng;
            temp.alt = item.alt;
            temp.lat = item.lat;
            temp.lon = item.lon;
            temp.markerStyle = 100;
            temp.content = "目的地：" + item.content;
            fragment.setTargetMarker(temp);
            val = temp.lat + "," + temp.lon + "," + temp.alt + "," + temp.content;
        } else {
            fragment.removeTargetMarker();
            fragment.removeCurrent();
        }

        settings.edit().putString(P_TARGET_POSITION, val).apply();
        closeLayoutInfo();
        fragment.invalidate();
    }

    /**
     * Replaces the container with the same map instance after the full-screen toggle.
     * commitAllowingStateLoss does not throw when the fragment's state has already been saved,
     * whereas commit would.
     */
    void freshFullScreen() {
        if (fragment == null) {
            return;
        }
        getChildFragmentManager().beginTransaction().replace(R.id.fragment1, (Fragment) fragment).commitAllowingStateLoss();

    }


    //***************************************************************************
    //searchByPoi
    private PoiSearchV2 mPoiSearch;
    /**
     * Each POI result is converted with GpsCorrect.detransform and added as a marker with tempType
     * -1 and markerStyle 100. Ids count up from -10000, so three results get -10000, -9999 and
     * -9998; they stay non-positive, and onClickPopViewDetail treats them as temporary. The map
     * centers on the first result. A null result or a null list adds nothing.
     */
    private PoiSearchV2.OnPoiSearchListener onPoiSearchListener = new PoiSearchV2.OnPoiSearchListener() {
        @Override
        public void onPoiSearched(PoiResultV2 poiResultV2, int erroCode) {
            if (poiResultV2 != null && poiResultV2.getPois() != null) {
                int inex = -10000;

                MyOverlayItem firstItem = null;
                for (PoiItemV2 poi : poiResultV2.getPois()) {
                    LatLonPoint latLonPoint = poi.getLatLonPoint();
                    double[] xxx = GpsCorrect.detransform(latLonPoint.getLatitude(), latLonPoint.getLongitude());
                    LatLng latLng = new LatLng(xxx[0], xxx[1]);
                    MyOverlayItem item = new MyOverlayItem();
                    item.id = inex;
                    item.latLng = latLng;

                    item.lat = latLng.latitude;
                    item.lon = latLng.longitude;

                    item.content = poi.getTitle();
                    item.tempType = -1;//搜索结果类型

                    item.markerStyle = 100;
                    fragment.addMarker(item);

                    if (firstItem == null) {
                        firstItem = item;
                    }
                    inex += 1;
                }
                if (firstItem != null) {
                    fragment.setCenter(firstItem.latLng);
                }

            }
        }

        @Override
        public void onPoiItemSearched(PoiItemV2 item, int rcode) {

        }
    };

    /**
     * A new PoiSearchV2 is created for each query and kept in mPoiSearch. The search runs
     * asynchronously and reports to onPoiSearchListener. An AMapException thrown while building
     * the search is only printed.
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

    private void initSearch() {

    }

    /**
     * Resets the search label, hides the close icon and the history list, and removes markers by
     * passing -1, which is the tempType that search results carry.
     */
    public void onClickCancelSearch() {
        tvSearch.setText(R.string.map_search_hint);
        ivClose.setVisibility(View.GONE);
        lvHistory.setVisibility(View.GONE);
        fragment.removeMarkers(-1);
    }

    /**
     * Focusing the search field hides the name checkbox, shows a coordinate example as the hint,
     * and reloads the saved history into the list.
     */
    public void onClickShowLocation(View v) {
        checkBoxShowName.setVisibility(View.GONE);
        etLocation.setSelected(true);
        etLocation.setHint("例:34.123456,113.123456");

        lvHistory.setVisibility(View.VISIBLE);
        loadSearchHistory();
    }

    /**
     * A marker-name match wins. Otherwise the text is normalised (full-width commas to ASCII,
     * spaces removed) and passed to GPSFormatUtil.locsToGps, falling back to the normalised text
     * if that returns empty. Fewer than two comma parts means a keyword POI search in
     * GpsService.city; two or more means a coordinate. For example, "34.12， 113.45" becomes
     * "34.12,113.45" and adds a temporary site, while "park" starts a POI search.
     */
    public void onClickLocation() {
        rlayoutTop.requestFocus();
        checkBoxShowName.setVisibility(View.VISIBLE);


        lvHistory.setVisibility(View.GONE);
        KeyboardUtils.hideKeyboard(etLocation);
        final String siteStr = etLocation.getText().toString();
        if (TextUtils.isEmpty(siteStr)) {
            return;
        }
        // A successful name match is saved to history here and returns early. The keyword and
        // coordinate branches below save history only after their own work succeeds.
        boolean search = fragment.searchMarker(siteStr);
        if (search) {
            saveHistory(siteStr);
            ivClose.setVisibility(View.VISIBLE);
            return;
        }
        String loc_sep = siteStr.replace("，", ",").trim().replace(" ", "");
        String s = GPSFormatUtil.locsToGps(loc_sep);
        if (TextUtils.isEmpty(s)) {
            s = loc_sep;
        }
        String[] arr = s.split(",");
        if (arr.length < 2) {//字符搜索
            try {
                String city = GpsService.city;
                PoiSearchV2.Query query = new PoiSearchV2.Query(loc_sep, "", GpsService.city);
                query.setPageSize(5);// 设置每页最多返回多少条poiitem
                query.setPageNum(0);// 设置查第一页
                poiSearch(query);
                saveHistory(loc_sep);

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getContext(), "抱歉，搜索发生错误.", Toast.LENGTH_SHORT).show();
            }
        } else {
            try {
                double lat = Double.parseDouble(arr[0]);
                double lon = Double.parseDouble(arr[1]);
                LatLng latLng = new LatLng(lat, lon);

                // Typed coordinates are converted to the map's system before the site is placed.
                // Input that does not parse shows a format-error toast and is not added to
                // history.
                fragment.addMapTempSite(fragment.getLocalLatLng(latLng), layoutInfo, 0);
                saveHistory(loc_sep);

            } catch (Exception e) {
                Toast.makeText(getContext(), "抱歉，坐标格式输入有误", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * A latitude or longitude of exactly 0 in MainFrmtActivity counts as no fix yet, so the method
     * only shows a wait toast. Otherwise it opens SiteAddActivity with "lat,lon,alt" and
     * GpsService.locAddress under request 101. It calls increaseStart("site") first, as
     * onClickPopViewDetail does for temporary markers.
     */
    public void onClickAddSite() {
        if (MainFrmtActivity.latitude == 0 || MainFrmtActivity.longitude == 0) {
            Toast.makeText(getContext(), "正在定位...请稍候再试.", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("editLocation", MainFrmtActivity.latitude + "," + MainFrmtActivity.longitude + "," + MainFrmtActivity.altitude);
        intent.putExtra("editName", GpsService.locAddress);

        AnalyzeDatabase.getInstance().increaseStart("site");

        intent.setClass(getContext(), SiteAddActivity.class);
        startActivityForResult(intent, 101);
    }

    //    显示在地图上
    public void onClickSelectToShow() {
        // Opens the selection screen. Its result rebuilds the map in MAIN mode whatever result
        // code comes back.
        Intent intent = new Intent(getContext(), SelectDatasInShowActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SELECT_DATA_TO_SHOW);
    }

    public void onClickToTeam() {
        // Opens the team list with startActivity, so nothing comes back through onActivityResult.
        Intent intent = new Intent(getContext(), TeamListActivity.class);
        startActivity(intent);
    }

    /*
    分享截屏图片
     */
    public void onClickShare() {
        // The snapshot arrives asynchronously, and the expand menu is toggled right after the
        // request, before the bitmap exists. A null bitmap shows a retry toast. Otherwise the
        // fixed text plus the map's distance string is shared together with the image.
        Toast.makeText(getContext(), "正在截取屏幕图片，请稍候...", Toast.LENGTH_SHORT).show();
        fragment.snapshot(new ISnapshotReadyCallback() {
            @Override
            public void onSnapshotReady(Bitmap bmp) {
                if (bmp != null) {//分享
                    String s = "我的位置标记地图数据分享。";
                    s += fragment.getDistanceShareString();
                    share.openShare(s, bmp);
                } else {
                    Toast.makeText(getContext(), "抱歉，截屏失败，请重试！", Toast.LENGTH_SHORT).show();
                }
            }
        });
        onClickExpend();
    }

    /**
     * Toggles the extra-actions menu rather than closing it. Several toolbar actions call this
     * after they run, so the menu that launched them flips back.
     */
    public void onClickExpend() {
        if (layExpend.getVisibility() == View.VISIBLE) {
            layExpend.setVisibility(View.GONE);
        } else {
            layExpend.setVisibility(View.VISIBLE);
        }
    }

    /*
        全屏幕
     */
    public void onClickFullScreen() {
        // INVISIBLE keeps the hidden views' layout space, so the surrounding layout does not
        // reflow. The map's own buttons follow through showButtons, the container is refreshed,
        // the flag flips, and the menu toggles.
        if (!isFullScreen) {
            rlayoutTop.setVisibility(View.INVISIBLE);
            btnClAddSite.setVisibility(View.INVISIBLE);
            btnClRanging.setVisibility(View.INVISIBLE);
            btnClPlan.setVisibility(View.INVISIBLE);
            btnClOverlay.setVisibility(View.INVISIBLE);
            fragment.showButtons(View.INVISIBLE);
            freshFullScreen();
        } else {
            rlayoutTop.setVisibility(View.VISIBLE);
            btnClAddSite.setVisibility(View.VISIBLE);
            btnClRanging.setVisibility(View.VISIBLE);
            btnClOverlay.setVisibility(View.VISIBLE);
            btnClPlan.setVisibility(View.VISIBLE);
            fragment.showButtons(View.VISIBLE);
            freshFullScreen();
        }
        isFullScreen = !isFullScreen;
        onClickExpend();
    }

    /**
     * Asks for confirmation and reads the current item only when the user confirms. Line points
     * (tempType 1) are hidden through changeHideLinePoint rather than deleted. Any other item with
     * a non-zero id goes through DBHelper.delete, and id 0 touches no storage. Every confirmed
     * case removes the marker from the map and hides the panel.
     */
    private void deleteNow() {
        AlertDialog.Builder build = new AlertDialog.Builder(getLifecycleActivity());
        build.setTitle("是否删除当前标记(移入回收箱)？");
        build.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MyOverlayItem item = fragment.getCurrentItem();
                if (item != null) {
                    int id = item.id;
                    if (id != 0) {
                        if (1 == item.tempType) {
                            LineDatabase.getInstance(getContext()).changeHideLinePoint(id, true);
                        } else {
                            DBHelper dbHelper = new DBHelper(getContext());
                            dbHelper.delete(id);
                            dbHelper.close();
                        }
                    }
                    //删除本Item
                    fragment.removeCurrent();
                    layoutInfo.setVisibility(View.GONE);
                }
            }
        });
        build.setNegativeButton("取消", null);
        build.create().show();
    }

    /*点击了更多按钮

     */
    public void onClickPopMore() {
        // Menu entries depend on tempType: line points get scan and delete, search results get
        // only scan, and everything else gets scan, delete and favourite, with a star showing
        // isFav. The lists share one order, so a click index means the same action for every type,
        // and shorter menus never produce index 2. The height grows 60, 100, 140 with the entry
        // count.
        MyOverlayItem item = fragment.getCurrentItem();
        if (item == null) {
            return;
        }
        int resId = R.drawable.btn_star_off_focused_holo_dark;

        if (item.isFav == 1) {
            resId = R.drawable.btn_star_on_focused_holo_dark;
        }
        String[] strs;
        int[] res;
        int height;
        if (1 == item.tempType) {
            height = 100;
            strs = new String[]{"扫描寻迹", "删除标记"};
            res = new int[]{R.drawable.ic_dlg_scan, R.drawable.ic_dlg_del};
        } else if (-1 == item.tempType) {
            height = 60;
            strs = new String[]{"扫描寻迹"};
            res = new int[]{R.drawable.ic_dlg_scan};
        } else {
            height = 140;
            strs = new String[]{"扫描寻迹", "删除标记", "加入收藏"};
            res = new int[]{R.drawable.ic_dlg_scan, R.drawable.ic_dlg_del, resId};
        }

        popMenu = new PopMenu(getContext(), strs, res, 190, height, new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                // The current item is read again at click time, not captured when the menu was
                // built.
                MyOverlayItem item = fragment.getCurrentItem();
                switch (i) {
                    case 0:
                        intent.putExtra("INT_LOCATION", item.getLocation());
                        intent.putExtra("INT_NAME", item.content);
                        intent.putExtra("INT_IMG", item.photoPath);
                        intent.setClass(getContext(), ScanActivity.class);
                        startActivity(intent);

                        layoutInfo.setVisibility(View.GONE);
                        break;
                    case 1:
                        deleteNow();

                        break;
                    case 2:
                        // Flips isFav between 0 and 1 and, for local points, writes it through
                        // DBHelper.updateFav.
                        if (item.isFav == 1) {
                            item.isFav = 0;
                        } else {
                            item.isFav = 1;
                        }
                        // The helper is opened and closed even when nothing is written. For an
                        // item whose tempType is not 0, the flipped isFav exists only on the
                        // in-memory item.
                        DBHelper dbHelper = new DBHelper(getContext());
                        if (item.tempType == 0) {
                            dbHelper.updateFav(item.id, item.isFav);
                        }
                        dbHelper.close();
                        break;
                    default:
                        break;
                }
                if (popMenu != null) {
                    popMenu.dismiss();
                }
            }
        });
        popMenu.showAsDropDown(btnPopMore);
    }

    /*
    在地图上移动当前标记的位置
     */
    public void onClickPopMove() {
        // One button, two steps. The first press enters move mode: the label changes to confirm,
        // the zoom is remembered, the map centers on the marker and the cancel button appears. The
        // second press takes item.latLng and converts it back with getLocalLatLngReverse. Saved
        // items (id > 0) are then written through LineDatabase for line points or
        // DBHelper.updateLoc otherwise; temporary items open the add screen. Move mode then ends.
        // Any exception shows a save-failure toast.
        final Button btn = btnMove;
        try {
            MyOverlayItem item = fragment.getCurrentItem();
            if (item == null) {
                return;
            }
            if (!fragment.getIsMoveMarker()) {
                btn.setText("确定");
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_cab_done_holo_light);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                btn.setCompoundDrawables(drawable, null, null, null);

                moveZoom = fragment.getZoom();
                fragment.setIsMoveMarker(true);

                moveLatLng = item.latLng;

                fragment.setCenter(moveLatLng);

                btnMoveCancel.setVisibility(View.VISIBLE);

                Toast.makeText(getContext(), "拖动地图更改位置", Toast.LENGTH_SHORT).show();
            } else {
                moveLatLng = item.latLng;
                LatLng reverseLatLng = fragment.getLocalLatLngReverse(moveLatLng);
                item.lat = reverseLatLng.latitude;
                item.lon = reverseLatLng.longitude;

                // The location string is read after lat and lon are replaced, so the panel text
                // and the database write both use the new coordinates.
                String location = item.getLocation();

                fragment.getLocalLatLng(reverseLatLng);
                if (item.id > 0) {
                    double lat = 0.0, lon = 0.0, alt = 0.0;

                    try {
                        String[] arr = location.split(",");
                        lat = Double.parseDouble(arr[0]);
                        lon = Double.parseDouble(arr[1]);
                        if (arr.length > 2) {
                            alt = Double.parseDouble(arr[2]);
                        }
                    } catch (Exception e) {
                    }
                    popLocation.setText(String.format("%s,%s,%.2f",
                            GPSFormatUtil.formatGPS(lat), GPSFormatUtil.formatGPS(lon), alt));

                    if (1 == item.tempType) {
                        LineDatabase.getInstance(getContext()).updatePoint(item);
                    } else {
                        int id = item.id;
                        DBHelper dbHelper = new DBHelper(getContext());
                        dbHelper.updateLoc(location, id);
                        dbHelper.close();
                    }
                } else {
                    onClickPopViewDetail();
                }

                onClickPopMoveCancel();
            }
        } catch (Exception e) {
            Toast.makeText(getContext(), "抱歉，数据保存失败！", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Restores the move button, ends move mode, and recenters on moveLatLng before clearing it to
     * null. A confirmed move also finishes through this method.
     */
    public void onClickPopMoveCancel() {
        btnMove.setText("移动");
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_move);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        btnMove.setCompoundDrawables(drawable, null, null, null);
        btnMoveCancel.setVisibility(View.GONE);


        fragment.setIsMoveMarker(false);
        fragment.setCenter(moveLatLng);
        fragment.setCurrentPosition(moveLatLng);
        moveLatLng = null;
    }

    public void onClickPopPreSite() {
        // The index comes from the tag set when a marker was tapped and falls back to 0. Direction
        // 0 steps to the previous site and 1 to the next.
        Integer inex = (Integer) btnPopPre.getTag();
        if (inex == null) {
            inex = 0;
        }
        fragment.navigateSite(0, inex);
    }

    public void onClickPopNextSite() {
        Integer inex = (Integer) btnPopNext.getTag();
        if (inex == null) {
            inex = 0;
        }
        fragment.navigateSite(1, inex);
    }

    public void onClickDistance() {
        fragment.openDistance();
    }

    public void onClickConnection() {
        fragment.openConnection();
        onClickExpend();
    }

    public void onClickPlan() {
        // Opens hand planning and hides the expand menu outright instead of toggling it.
        fragment.openHandPlan();
        layExpend.setVisibility(View.GONE);
    }


    /**
     * Acts only while the panel is visible, so repeated calls are harmless. It restores the 80 dp
     * button padding used while the panel is closed.
     */
    protected void closeLayoutInfo() {
        if (layoutInfo.getVisibility() == View.VISIBLE) {
            layoutInfo.setVisibility(View.GONE);
            fragment.setLayBtnsPadding(DensityUtil.dip2px(getContext(), 80));
        }
    }

    /*
    加载显示在地图上的数据
     */
    private void loadSites(int typefrom, boolean moveCenter) {
        List<Integer> arr = ShowHelper.getInstance().getShowPoints();
        List<MyOverlayItem> markInfoList = new ArrayList<>();
        DBHelper dbHelper = new DBHelper(getContext());
        for (Integer integer : arr) {
            markInfoList.add(dbHelper.queryMyOverlayItemById(integer));
        }
        dbHelper.close();

        if (!markInfoList.isEmpty()) {
            fragment.setMarkers(markInfoList, typefrom, moveCenter);
        }

        lastMarkerIds.clear();
        lastMarkerIds.addAll(arr);
    }

    private void loadLines(int typefrom, boolean moveCenter) {
        List<Integer> arr = ShowHelper.getInstance().getShowLines();
        TraceDBHelper traceDBHelper = new TraceDBHelper(getContext());
        for (Integer integer : arr) {
            traceDBHelper.getMainById(integer);
            List<MyOverlayItem> points = traceDBHelper.getPointByMainId(integer);
            fragment.setLinePoints(points, integer, false, moveCenter, 0, 0);
        }
        traceDBHelper.close();

        lastLineIds.clear();
        lastLineIds.addAll(arr);
    }

    private void loadAreas(int typefrom, boolean moveCenter) {
        List<Integer> arr = ShowHelper.getInstance().getShowAreas();
        AreaDBHelper areaDBHelper = new AreaDBHelper(getContext());
        for (Integer integer : arr) {
            areaDBHelper.getMainById(integer);
            List<MyOverlayItem> points = areaDBHelper.getPointByMainId(integer);
            fragment.setPlaygons(points, integer);
        }
        areaDBHelper.close();

        lastAreaIds.clear();
        lastAreaIds.addAll(arr);
    }

    List<Integer> lastMarkerIds = new ArrayList<>();
    List<Integer> lastLineIds = new ArrayList<>();
    List<Integer> lastAreaIds = new ArrayList<>();

    /**
     * Carrier for the Rx chain in onMapLoaded. It is filled with the mode and selection on the
     * main thread, extended with loaded points, lines and areas on an io thread, and read back on
     * the main thread. The three result lists start empty and only grow through addX, so their
     * getters never return null; the id and folder lists stay null unless set.
     */
    public class Entity{
        private MyOverlayItem showShare;
        private int enterFrom;
        private String dataFromShare;
        private ArrayList<String> folderUUidList;

        private ArrayList<Integer> pointIdList;

        private ArrayList<Integer> lineIdList;
        private ArrayList<Integer> areaIdList;
        private List<Point> points=new ArrayList<>();
        private List<Line> lines=new ArrayList<>();
        private List<Area> areas=new ArrayList<>();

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

        public void addPoints(List<Point> points){
            this.points.addAll(points);
        }

        public void addLines(List<Line> lines){
            this.lines.addAll(lines);
        }

        public void  addAreas(List<Area> areas){
            this.areas.addAll(areas);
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
    }

    /**
     * Shows team positions, clears map data and restores mCenter and mZoom, then loads data off
     * the main thread. Of the two loading steps, only the one matching the entry mode runs: SELECT
     * gathers folder trees and the listed ids, and MAIN gathers everything in visible folders.
     * Results go to setDatas on the main thread, with true for SELECT and false for MAIN. Any
     * error in the chain is only logged.
     */
    private void onMapLoaded() {

        fragment.showTeam();//显示团队标记位置

        //根据进入模式 加载显示数据
        Entity entity= new Entity();
        // The mode is copied into the Entity here. The background steps test this copy rather than
        // mEnterForm.
        entity.setEnterFrom(this.mEnterForm);
        entity.setDataFromShare(intentLocation);
        entity.setFolderUUidList(folderUUidList);
        entity.setPointIdList(pointIdList);
        entity.setLineIdList(lineIdList);
        entity.setAreaIdList(areaIdList);
        fragment.clearDatas();
        if (mCenter != null) {

            fragment.setCenter(mCenter, (float) mZoom);
        }
        Observable.just(entity).subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<Entity>() {
                    @Override
                    public void accept(Entity entity) throws Exception {
                    }
                })
                .doOnNext(new Consumer<Entity>() {
                    @Override
                    public void accept(Entity entity) throws Exception {
                        if (entity.getEnterFrom()!=TYPE_ENTER_FROM_SELECT) {
                            return;
                        }
                        List<Point> points = new ArrayList<>();
                        List<Line> lines = new ArrayList<>();
                        List<Area> areas = new ArrayList<>();
                        Log.d("wgg", "加载选择的idList     getFolderUUidList=" + (entity.getFolderUUidList() == null ? "null" : entity.getFolderUUidList().size()) + "   getPointIdList=" + (entity.getPointIdList() == null ? "null" : entity.getPointIdList().size()) + "   getLineIdList=" + (entity.getLineIdList() == null ? "null" : entity.getLineIdList().size()) + "   getAreaIdList=" + (entity.getAreaIdList() == null ? "null" : entity.getAreaIdList().size()));

                        // Folders that FolderManager cannot find are skipped. listFolderTree
                        // appends each found folder's contents into the same three lists that the
                        // id loops below extend.
                        if (entity.getFolderUUidList()!=null) {
                            for (String folderUUid : entity.getFolderUUidList()) {
                                Folder folder = FolderManager.getInstance().getFolderById(folderUUid);
                                if (folder == null) {
                                    continue;
                                }
                                FolderManager.getInstance().listFolderTree(folder, points, lines, areas);
                            }
                        }

                        // Each selected item is marked visible and written back, and its parent
                        // folders up to the root are made visible. This changes stored visibility
                        // beyond this screen, not just what is drawn now.
                        if (entity.getPointIdList()!=null) {
                            for (Integer pointId : entity.getPointIdList()) {
                                Point point = PointDatabase.getInstance(getContext())
                                        .pointDao().selectById(pointId);
                                point.setVisible(true);
                                PointDatabase.getInstance(getContext()).pointDao().update(point);
                                FolderVisibaleController.getInstance(getContext()).setParentFolderVisiableToRoot(point.getFolderUuid());
                                points.add(point);
                            }
                        }

                        if (entity.getLineIdList()!=null) {
                            for (Integer lineId : entity.getLineIdList()) {
                                Line line = LineDatabase.getInstance(getContext())
                                        .lineDao().selectById(lineId);
                                line.setVisible(true);
                                LineDatabase.getInstance(getContext()).lineDao().update(line);
                                FolderVisibaleController.getInstance(getContext()).setParentFolderVisiableToRoot(line.getFolderUuid());
                                lines.add(line);
                            }
                        }

                        if ( entity.getAreaIdList()!=null) {
                            for (Integer areaId : entity.getAreaIdList()) {
                                Area area = AreaDatabase.getInstance(getContext())
                                        .areaDao().selectById(areaId);
                                area.setVisible(true);
                                AreaDatabase.getInstance(getContext()).areaDao().update(area);
                                FolderVisibaleController.getInstance(getContext()).setParentFolderVisiableToRoot(area.getFolderUuid());
                                areas.add(area);
                            }
                        }
                        entity.addPoints(points);
                        entity.addLines(lines);
                        entity.addAreas(areas);
                    }
                })
                .doOnNext(new Consumer<Entity>() {
                    @Override
                    public void accept(Entity entity) throws Exception {
                        if (entity.getEnterFrom()!=TYPE_ENTER_FROM_MAIN) {
                            return;
                        }
                        List<String> visibleFolderId = FolderManager.getInstance().getVisibleFolderId();
                        List<Point> points = new ArrayList<>();
                        List<Line> lines = new ArrayList<>();
                        List<Area> areas = new ArrayList<>();
                        // Root uses its own root-folder queries and skips the uuid queries through
                        // continue. Every other visible folder is queried by uuid. Both paths
                        // return only visible items.
                        for (String folderId : visibleFolderId) {
                            if ("0".equals(folderId)) {//根目录
                                points.addAll(PointDatabase.getInstance(getContext())
                                        .pointDao().selectInRootFolderWithVisiable());
                                lines.addAll(LineDatabase.getInstance(getContext())
                                        .lineDao().selectInRootFolderWithVisiable());
                                areas.addAll(AreaDatabase.getInstance(getContext())
                                        .areaDao().selectInRootFolderWithVisiable());
                                continue;
                            }
                            points.addAll(PointDatabase.getInstance(getContext())
                                    .pointDao().selectByFolderUuidWithVisiable(folderId));
                            lines.addAll(LineDatabase.getInstance(getContext())
                                    .lineDao().selectByFolderUuidWithVisiable(folderId));
                            areas.addAll(AreaDatabase.getInstance(getContext())
                                    .areaDao().selectByFolderUuidWithVisiable(folderId));
                        }
                        entity.addPoints(points);
                        entity.addLines(lines);
                        entity.addAreas(areas);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(
                        new Consumer<Entity>() {
                            @Override
                            public void accept(Entity entity1) throws Exception {
                                if (entity.getEnterFrom()==TYPE_ENTER_FROM_SHARE) {
                                    fragment.addMarker(entity1.getShowShare());
                                    fragment.setCenter(entity1.getShowShare().latLng);
                                }
                                if (entity.getEnterFrom()==TYPE_ENTER_FROM_SELECT) {
                                    fragment.setDatas(entity1.getPoints(),entity1.getLines(),entity1.getAreas(),true);

                                }
                                if (entity.getEnterFrom()==TYPE_ENTER_FROM_MAIN) {
                                    fragment.setDatas(entity1.getPoints(),entity1.getLines(),entity1.getAreas(),false);
                                }
                            }
                        }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Log.wtf("wgg", throwable);
                            }
                        }, new Action() {
                            @Override
                            public void run() throws Exception {

                            }
                        });

    }

    public void onClickSearch() {
        // Opens SiteSearchActivity. An OK result goes back through initData with the returned
        // Intent, so its extras choose the next entry mode.
        Intent intent = new Intent();
        intent.setClass(getContext(), SiteSearchActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SEARCH_SITE);
    }

    /*点击进入导航界面
     */
    public void onClickPopShowNavClick() {
        fragment.startNavi();
    }

    /*点击详情标记
     */
    public void onClickPopViewDetail() {
        // Ids of 0 or less (temporary and search markers) open SiteAddActivity pre-filled with
        // location and name. Positive ids open PointInfoActivity with tempType and id. Both use
        // request 102, whose result refreshes the current marker, and the panel closes in both
        // cases.
        Intent intent = new Intent();
        MyOverlayItem item = fragment.getCurrentItem();
        if (item == null) {
            return;
        }
        int id = item.id;
        if (id <= 0) {//临时标记
            intent.putExtra("editLocation", item.getLocation());
            intent.putExtra("editName", item.content);
            AnalyzeDatabase.getInstance().increaseStart("site");

            intent.setClass(getContext(), SiteAddActivity.class);
            startActivityForResult(intent, 102);
        } else {
            Intent intent1 = new Intent();
            intent1.putExtra("type", item.tempType);
            intent1.putExtra("id", id);
            intent1.setClass(getLifecycleActivity(), PointInfoActivity.class);
            startActivityForResult(intent1, 102);
        }
        closeLayoutInfo();
    }

    /*点击分享标记
     */
    public void onClickPopShowShareSite() {
        // Builds share text from the name, the stored location and a map link. The link takes
        // GpsCorrect.transform output, with xxx[1] placed before xxx[0]. The text is sent through
        // ShareHelper.ShareText, and any exception shows a failure toast.
        Log.d(LOG_TAG, "showShareSite......");
        MyOverlayItem item = fragment.getCurrentItem();
        if (item == null) {
            return;
        }

        try {
            double[] xxx = GpsCorrect.transform(item.lat, item.lon);

            String shareUrl = "https://uri.amap.com/marker?position=" + xxx[1] + "," + xxx[0];
            String text = "您的朋友通过'GPS工具箱'与您分享一个位置: " + item.content + ",坐标: " + item.getLocation()
                    + "," + shareUrl + " .\n[复制内容,打开GPS工具箱可直接查看]";
            ShareHelper.ShareText(getContext(),"",text);
            Toast.makeText(getContext(), "复制分享内容,打开工具箱查看！", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(getContext(), "获取数据失败，请重试！", Toast.LENGTH_SHORT).show();
        }
    }

    public void onClickPopCopy() {
        // Copies exactly the formatted "lat,lon,alt" text in popLocation, which is set when a
        // marker is tapped or a move is confirmed.
        ClipboardManager cmb = (ClipboardManager) getLifecycleActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(popLocation.getText());
        Toast.makeText(getContext(), "经纬度已复制到剪贴板", Toast.LENGTH_SHORT).show();
    }

    /**
     * Every result goes to share.sso first. The selection screen's result rebuilds the map in MAIN
     * mode regardless of resultCode. All other results need RESULT_OK and a non-null data: 101
     * adds the new site, 102 refreshes the current marker, REQUEST_CODE_SEARCH_SITE reruns
     * initData with the returned Intent, and 104 switches the map type.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("wgg","onActivityResult()###   ");
        share.sso(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_SELECT_DATA_TO_SHOW) {
            mEnterForm=TYPE_ENTER_FROM_MAIN;//加载全部 不选择
            // Without this flag, the following onResume would call initData(null) and replace the
            // map that was just built.
            skipResumeReload = true;
            initMap(null,false,true);
            return;
        }
        Log.d(LOG_TAG, "requestCode=" + requestCode + ", resultCode=" + resultCode);
        Activity act = getLifecycleActivity();
        if (resultCode == Activity.RESULT_OK) {
            String sloc = data.getStringExtra("sloc");
            String name = data.getStringExtra("name");
            String imgPaths = data.getStringExtra("imgPaths");
            int gid = data.getIntExtra("id", 0);
            int markerStyle = data.getIntExtra("markerStyle", 0);
            if (requestCode == 101) {
                // sloc is "lat,lon" or "lat,lon,alt"; "34.1,113.2" gives altitude 0.
                String[] arr = sloc.split(",");
                double lat = Double.parseDouble(arr[0]);
                double lon = Double.parseDouble(arr[1]);

                double alt = arr.length > 2 ? Double.parseDouble(arr[2]) : 0;

                MyOverlayItem item1 = new MyOverlayItem();
                item1.id = gid;
                item1.lat = lat;
                item1.lon = lon;
                item1.alt = alt;
                item1.content = name;
                item1.markerStyle = markerStyle;
                item1.photoPath = imgPaths;

                fragment.addMarker(item1);
                if (checkBoxShowName.isChecked()) {
                    fragment.addNameTextOverlay(name, item1.latLng, item1);
                }
                final MyOverlayItem item = item1;
                // Centering is posted 300 ms later instead of running immediately after addMarker.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fragment.setCenter(item.latLng);
                    }
                }, 300);
            } else if (requestCode == 102) {
                MyOverlayItem item = fragment.getCurrentItem();
                if (item == null) {
                    return;
                }
                // The returned id replaces the current one; a temporary marker with id 0 saved as
                // id 57 becomes 57 and is reloaded. Line points are fetched again as a new object,
                // so tempType 1 is set again. Other points copy only content, desc and markerStyle
                // from the database.
                item.id = gid;
                if (item.id > 0) {
                    if (1 == item.tempType) {
                        item = LineDatabase.getInstance(getContext()).getLinePointById(item.id);
                        item.tempType = 1;
                    } else {
                        DBHelper dbHelper = new DBHelper(getContext());
                        MyOverlayItem item1 = dbHelper.queryMyOverlayItemById(item.id);
                        dbHelper.close();
                        item.content = item1.content;
                        item.desc = item1.desc;
                        item.markerStyle = item1.markerStyle;
                    }

                }

                fragment.updateCurrent(item);
            } else if (requestCode == REQUEST_CODE_SEARCH_SITE) {
                skipResumeReload = true;
                initData(data);
            } else if (requestCode == 104) {
                IMapActivity.MapType mapTypeId = IMapActivity.MapType.valueOf(data.getStringExtra("P_MAP_TYPE"));

                Log.d("xxx", "-------nowMapType---->" + mapTypeId.name());

                // A type served by another implementation needs a new fragment, so initMap runs as
                // a refresh and keeps the current center and zoom. Otherwise the current map
                // changes type in place.
                if (fragment.isChangeFragment(mapTypeId)) {
                    Log.d(LOG_TAG, "starting baidu...");
                    initMap(null, false, true);
                } else {
                    fragment.changeMapType(data);
                }
            }
        }
    }

    /**
     * History is stored as one "!"-separated string. A missing or empty value leaves both the list
     * and the adapter untouched. The adapter is rebuilt over searchHistory itself, which the
     * item-click handler indexes.
     */
    private void loadSearchHistory() {
        String s = settings.getString("map_search_history", null);
        if (!TextUtils.isEmpty(s)) {
            String[] arr = s.split("!");
            searchHistory.clear();
            searchHistory.addAll(Arrays.asList(arr));
            lvHistory.setAdapter(new ArrayAdapter<>(getLifecycleActivity(), R.layout.site_search_his_list_item_layout, R.id.txtTitle, searchHistory));
        }
    }

    /**
     * Full-width commas become ASCII, a duplicate moves to the front, and only the first five
     * entries are written. From [a,b,c,d,e], saving "c" writes "c!a!b!d!e". Saving "f" after that
     * leaves six entries in memory but writes "f!c!a!b!d". The in-memory list can hold more than
     * five entries until the next loadSearchHistory.
     */
    private void saveHistory(String s) {
        if (TextUtils.isEmpty(s)) {
            return;
        }

        s = s.replace("，", ",").replace("，", ",");
        if (searchHistory.contains(s)) {
            searchHistory.remove(s);
        }
        searchHistory.add(0, s);
        int maxSize = searchHistory.size();
        if (maxSize > 5) {
            maxSize = 5;
        } else {
            maxSize = searchHistory.size();
        }
        String str = searchHistory.get(0);
        for (int i = 1; i < maxSize; i++) {
            str += "!" + searchHistory.get(i);
        }
        settings.edit().putString("map_search_history", str).apply();
    }

    @Override
    public boolean onBackPressed() {
        // A visible info panel is closed first. Both branches return the result of
        // super.onBackPressed.
        if (layoutInfo.getVisibility() == View.VISIBLE) {
            closeLayoutInfo();
        } else {
            return super.onBackPressed();
        }
        return super.onBackPressed();
    }

    @Override
    public void onResume() {

        super.onResume();
        LogUtils.d("xxx", "--MapFragment-->");
        if (mHandler != null) {
            // Starts the target-line loop one second after resuming. The map is then reloaded
            // unless an activity result already rebuilt it, and the flag is cleared so only one
            // resume is skipped.
            mHandler.sendEmptyMessageDelayed(0, 1 * 1000);//画线
        }
        //重新加载显示数据
        if (skipResumeReload) {
            skipResumeReload = false;
        } else {
            initData(null);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (mHandler != null) {
            // Removing pending message 0 stops the loop, because the handler reschedules itself
            // only from inside handleMessage.
            mHandler.removeMessages(0);//画线
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each message 0 schedules the next one in three seconds and then draws the target line, so
     * the loop runs until onPause removes the pending message. The no-argument Handler constructor
     * binds to the Looper of the thread that creates the fragment.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                mHandler.sendEmptyMessageDelayed(0, 3 * 1000);
                fragment.drawTargetLine();
            }
        }
    };


}
