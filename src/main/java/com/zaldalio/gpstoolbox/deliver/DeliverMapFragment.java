/*
 * Shows the user's cloud-stored points, lines and areas on a map and lets them search for places,
 * open a tapped marker in a bottom info panel and act on it. onInitView reads the intent flag and
 * preferences, and initMap then builds either a GaodeMapFragment or an OpenMapFragment from the
 * saved map type and wires its load, tap, long-press and marker callbacks. When the map has
 * loaded, onMapLoaded either downloads the selected cloud entities through DownloadWorkerManager
 * or renders the local CloudDatabase cache. Download progress feeds mhandle, which renders newly
 * finished uuids in batches and schedules update refreshes; onDestroyView stops both. The panel
 * buttons act on fragment.getCurrentItem(), so the map fragment owns the selection, and results
 * from launched activities return through onActivityResult keyed by the REQUEST_CODE constants.
 */
package com.zaldalio.gpstoolbox.deliver;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.poisearch.PoiSearchV2;
import com.bumptech.glide.Glide;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.ScanActivity;
import com.zaldalio.gpstoolbox.SiteAddActivity;
import com.zaldalio.gpstoolbox.db.DBHelper;
import com.zaldalio.gpstoolbox.db_new.Area;
import com.zaldalio.gpstoolbox.db_new.CloudDatabase;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.LinePoint;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.map.IMapActivity;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.map.OnClickInterface;
import com.zaldalio.gpstoolbox.map.gaode.GaodeMapFragment;
import com.zaldalio.gpstoolbox.map.openmap.GpsCorrect;
import com.zaldalio.gpstoolbox.map.openmap.OpenMapFragment;
import com.zaldalio.gpstoolbox.newest.IconSelectorActivity;
import com.zaldalio.gpstoolbox.newest.ImageBrowserActivity;
import com.zaldalio.gpstoolbox.newest.PointInfoActivity;
import com.zaldalio.gpstoolbox.newest.beans.CloudDataEntity;
import com.zaldalio.gpstoolbox.newest.folder.ServerFolderManager;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.GPSFormatUtil;
import com.zaldalio.gpstoolbox.newest.utils.LargeServerDataSelectHelper;
import com.zaldalio.gpstoolbox.newest.view.InputDialog;
import com.zaldalio.gpstoolbox.newest.worker.DownloadWorkerManager;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.nova.model.pojo.MapDataInfo;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.common.PageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.zaldalio.gpstoolbox.service.GpsService;
import com.zaldalio.gpstoolbox.team.LogUtils;
import com.zaldalio.gpstoolbox.team.ui.DataFilterActivity;
import com.zaldalio.gpstoolbox.utils.BMapUtil;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.zaldalio.gpstoolbox.utils.FileTools;
import com.zaldalio.gpstoolbox.utils.ShareHelper;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.zaldalio.gpstoolbox.view.ListMenuDialog;
import com.zaldalio.gpstoolbox.view.PopMenu;
import com.lib.comm.db.AnalyzeDatabase;
import com.lib.comm.utils.KeyboardUtils;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.ArrayUtils;

public class DeliverMapFragment extends PageFragment<Object, Object, Object> {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_sign_sight)
    ImageView ivSignSight;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.group_top_search)
    Group groupTopSearch;
    @BindView(R.id.btn_explain)
    TextView tvExplain;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.tv_overlay)
    TextView tvOverlay;
    @BindView(R.id.tv_marker_name_status)
    TextView tvMarkerNameStatus;
    @BindView(R.id.cl_bottom)
    ConstraintLayout clBottom;
    @BindView(R.id.fl_map)
    FrameLayout flMap;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.v2)
    View v2;
    @BindView(R.id.tv_action_dot)
    TextView tvActionDot;
    @BindView(R.id.layout_option)
    LinearLayout layoutOption;
    @BindView(R.id.popTitle)
    TextView popTitle;
    @BindView(R.id.tv_modify)
    TextView tvModify;
    @BindView(R.id.tv_point_type)
    TextView tvPointType;
    @BindView(R.id.tv_pop_edit)
    TextView tvPopEdit;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.iv_edit_desc)
    ImageView ivEditDesc;
    @BindView(R.id.popLocation)
    TextView popLocation;
    @BindView(R.id.popLen)
    TextView popLen;
    @BindView(R.id.tv_degree)
    TextView tvDegree;
    @BindView(R.id.btnPopMore)
    Button btnPopMore;
    @BindView(R.id.btnPopAddOrView)
    Button btnPopAddOrView;
    @BindView(R.id.btnPopSetTarget)
    Button btnPopSetTarget;
    @BindView(R.id.btnMove)
    Button btnMove;
    @BindView(R.id.btnMoveCancel)
    Button btnMoveCancel;
    @BindView(R.id.btnMoveConfirm)
    Button btnMoveConfirm;
    @BindView(R.id.btnPopPre)
    ImageView btnPopPre;
    @BindView(R.id.btnPopNext)
    ImageView btnPopNext;
    @BindView(R.id.btnNavi)
    Button btnNavi;
    @BindView(R.id.btn_pop_share)
    Button btnPopShare;
    @BindView(R.id.imgPhoto)
    ImageView imgPhoto;
    @BindView(R.id.layout_marker_info)
    ConstraintLayout layoutMarkerInfo;
    @BindView(R.id.cl_move)
    ConstraintLayout clMove;


    /**
     * Read from the "is_deliver" intent extra, which defaults to true when the extra is absent. It
     * picks the VIP prompt text in isShowDialog and the explanation page opened by btn_explain.
     */
    private boolean isDeliver;
    /**
     * Created in onDependencyInject and observed in onObserve, where a finished cloud delete
     * removes the current marker.
     */
    private DeliverMapViewModel mViewModel;
    /**
     * Marker position captured while a move is in progress. onClickPopMoveCancel recenters on it
     * and then resets it to null.
     */
    private LatLng moveLatLng;
    /**
     * The active map implementation. initMap replaces it on every call, and nearly every action in
     * this class goes through it, so those actions need initMap to have run first.
     */
    private IMapActivity fragment;

    /**
     * POI 搜索部分
     */
    private PoiSearchV2 mPoiSearch;// POI搜索

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult to tell
     * results apart.
     */
    public static final int REQUEST_CODE_ADD_SITE = 101;
    public static final int REQUEST_CODE_POINT_INFO = 102;
    public static final int REQUEST_CODE_SEARCH_SITE = 103;
    public static final int REQUEST_CODE_SWITCH_MAP = 104;
    public static final int REQUEST_CODE_ICON_POINT = 105;
    public static final int REQUEST_CODE_EDIT_POINT = 110;

    /**
     * Results for SELECT_DATA_TO_SHOW are handled before the RESULT_OK check, so the map reloads
     * whatever the result. Results for SELECT_DATA_TO_CLOUD are handled only on RESULT_OK.
     */
    public static final int REQUEST_CODE_SELECT_DATA_TO_SHOW = 1101;
    public static final int REQUEST_CODE_SELECT_DATA_TO_CLOUD = 1102;


    /**
     * Parsed from the saved map type name in initMap. It decides which map fragment is created and
     * how getLocalLatLng converts coordinates.
     */
    private IMapActivity.MapType mMapType;
    /**
     * Zoom level chosen in initMap and reapplied as a float in onMapLoaded.
     */
    private double mZoom;
    PopMenu popMenu;
    /**
     * Start center after the map fragment's own coordinate conversion. onMapLoaded reapplies it
     * whenever it is non-null.
     */
    private LatLng mCenter;
    /**
     * Zoom saved at the moment a marker move starts.
     */
    private float moveZoom;
    /**
     * Latest list of successfully downloaded uuids. Each download progress callback replaces it,
     * and the handler reads it under a lock on the list itself.
     */
    private List<String> keyList;
    /**
     * Uuids already rendered on the map. Set.add returning true is how the handler picks out the
     * new ones, and loadCloudData clears the set so a fresh download renders every uuid again.
     */
    private Set<String> keys = new HashSet<>();
    /**
     * Set to true when onMapLoaded starts downloading selected entities, and reset once the first
     * batch of new uuids has been rendered.
     */
    private boolean isPreviewZoom = false;
    /**
     * Main-looper state machine for incremental rendering. Message 1 renders the new uuids and
     * polls again after one second while new ones keep arriving. When a poll finds nothing new, it
     * schedules message 2 ten seconds later, and message 2 starts an update download whose
     * progress posts message 1 again.
     */
    private Handler mhandle = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Message 1: compares keyList with keys. For example, keys={a} and keyList=[a,b,c]
            // gives newUuids=[b,c], and keys becomes {a,b,c}.
            if (1 == msg.what) {
                List<String> newUuids = new ArrayList<>();
                try {
                    // The lock is the current keyList object, which the download listener
                    // replaces. If keyList is still null, the synchronized statement throws, the
                    // empty catch absorbs it, and newUuids stays empty.
                    synchronized (keyList) {
                        for (String key : keyList) {
                            if (keys.add(key)) {
                                newUuids.add(key);
                            }
                        }
                    }
                } catch (Exception e) {
                }

                // New data arrived: render only those uuids from the cache, then replace any
                // pending poll with one 1000 ms later, so at most one message 1 waits in the
                // queue.
                if (newUuids.size() > 0) {//显示新解析完的数据
                    loadPreviewDataByUuid(newUuids);

                    mhandle.removeMessages(1);
                    mhandle.sendEmptyMessageDelayed(1, 1000);

                    if (isPreviewZoom) {
                        isPreviewZoom = false;
                    }
                } else {
                    // Nothing new: any pending refresh is dropped and a new one is scheduled 10 *
                    // 1000 = 10000 ms ahead, so repeated empty polls push the refresh back instead
                    // of stacking refreshes.
                    mhandle.removeMessages(2);
                    mhandle.sendEmptyMessageDelayed(2, 10 * 1000);
                }
            } else if (2 == msg.what) {
                // Message 2: requests a single update pass, described by one CloudDataEntity with
                // id 0 and TYPE_UPDATE, through the same loadCloudData path as a full download.
                Set<CloudDataEntity> cloudDataEntities = new HashSet<>();
                cloudDataEntities.add(new CloudDataEntity(0, CloudDataEntity.TYPE_UPDATE));
                loadCloudData(cloudDataEntities);
            }
        }
    };


    /**
     * Handles the outcome of mViewModel.delCloudData started in deleteNow. On success it hides the
     * loading view, shows a toast, removes the current marker and closes the panel. On error it
     * only hides the loading view and shows a toast. Any other status is ignored.
     */
    @Override
    public void onObserve() {
        super.onObserve();
        mViewModel.delCloudDataResponseDataLiveData.observe(this, pserve -> {
            switch (pserve.getStatus()) {
                case SUCCESS:
                    dismissLoadingView();
                    showToast(R.string.dialog_delete_success);
                    //删除图标
                    fragment.removeCurrent();
                    layoutMarkerInfo.setVisibility(View.GONE);
                    break;
                case ERROR:
                    dismissLoadingView();
                    showToast(R.string.dialog_delete_fail);
                    break;
            }
        });
    }


    @Override
    protected PageViewModel<Object, Object, Object> getViewModel() {
        // Null until onDependencyInject has run.
        return mViewModel;
    }


    @Override
    public boolean useBusinessDialog() {
        return true;
    }


    @Override
    public void onDependencyInject() {
        // The view model is scoped to this fragment, not to the host activity.
        mViewModel = new ViewModelProvider(this).get(DeliverMapViewModel.class);
    }

    @Override
    public int onGetStatusBarColorId() {
        return R.color.transparent;
    }


    /**
     * Left empty: this screen reports results through the delete observer and toasts.
     */
    @Override
    protected void onShowSuccessView(Resource<Object> resp) {

    }

    @Override
    protected void onShowErrorView(String s) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_deliver_map;
    }

    /**
     * Reads screen mode and preferences, resets the cloud cache when a different user has logged
     * in, then builds the map and the search box.
     */
    @Override
    public void onInitView() {
        super.onInitView();

        // If the activity has no intent, isDeliver keeps its default of false. If there is an
        // intent without the extra, it becomes true.
        Intent intent = getLifecycleActivity().getIntent();
        if (intent != null) {
            isDeliver = intent.getBooleanExtra("is_deliver", true);
        }
        boolean isShowMarkerName = AppPreferences.isShowMarkerName();
        tvMarkerNameStatus.setSelected(isShowMarkerName);
        // Sets the host activity's status bar placeholder to zero height so it takes no space
        // above this layout.
        View statusView = getLifecycleActivity().findViewById(R.id.status_bar_view);
        if (statusView != null) {
            statusView.getLayoutParams().height = 0;
        }
        // Runs only with cloud enabled. A stored id of 0 counts as no previous user. A different
        // non-zero id wipes every cloud table, saves the new user id and resets the update time to
        // "", so loadPreviewData won't start the refresh loop until a new time is saved.
        if (UserManager.getInstance(getContext()).isOpenCloud()) {
            int preLoginUserId = AppPreferences.getLastTimeUserId();
            int userId = UserManager.getInstance(getContext()).getUserId();
            if (preLoginUserId != 0 && userId != preLoginUserId) {
                //登陆账号与本次不一致时清除所有云存储缓存数据
                CloudDatabase.getInstance(getContext()).clearAllTables();
                AppPreferences.saveLastTimeUserId(userId);
                AppPreferences.saveCloudDataUpdateTime("");
                Log.i("xxx", "--登陆账号与本次不一致时清除所有云存储缓存数据--");
            }
        }

        // Builds a fresh map with no supplied center and isMarquee false, so the zoom comes from
        // preferences instead of from an earlier map fragment.
        LatLng mapCenter = null;
        boolean isLocLast = false;
        initMap(mapCenter, isLocLast,false);
        initSearch();

    }

    /**
     * Gate used before cloud features. It returns true after showing a dialog when the user is not
     * signed in (both buttons finish the activity, login first opens the login page) or has not
     * enabled cloud (the message depends on isDeliver, and the button opens the VIP page and
     * finishes). It returns false only for a signed-in user with cloud enabled, and callers return
     * early on true.
     */
    private boolean isShowDialog() {
        if (!UserManager.getInstance(getContext()).isSignIn()) {
            mDialog.showOperationDialog(StringUtils.getString(R.string.hint_txt), StringUtils.getString(R.string.dialog_login_hint),
                    StringUtils.getString(R.string.cancel), v -> getLifecycleActivity().finish()
                    , StringUtils.getString(R.string.login), v -> {
                        CommonActivity.startPageByWXAndCodeLogin(getContext());
                        getLifecycleActivity().finish();
                    }, true);
            return true;
        }
        else if (!UserManager.getInstance(getContext()).isOpenCloud()) {
            String msg = StringUtils.getString(R.string.deliver_need_vip);
            if (!isDeliver) {
                msg = StringUtils.getString(R.string.cooper_need_vip);
            }
            mDialog.showOperationDialog(StringUtils.getString(R.string.hint_txt), msg
                    , v -> {
                        CommonActivity.startPageBySuperVip(getContext());
                        getLifecycleActivity().finish();
                    });
            return true;
        } else {
            return false;
        }
    }

    /**
     * ButterKnife binds these top-bar and map-control views here. Actions that need cloud access
     * call isShowDialog first and stop when it returns true.
     */
    @OnClick({R.id.iv_back, R.id.tv_search, R.id.iv_close, R.id.tv_action_dot, R.id.tv_marker_name_status, R.id.tv_data,
            R.id.tv_overlay,  R.id.btn_explain})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                getLifecycleActivity().finish();
                break;
            case R.id.tv_search:
                onSearchLocation();
                break;
            case R.id.iv_close:
                // Clearing the text also fires the TextWatcher from initSearch, which hides the
                // same two views.
                etSearch.setText("");
                ivClose.setVisibility(View.GONE);
                tvSearch.setVisibility(View.GONE);
                fragment.removeMarkers(-1);
                break;
            case R.id.tv_marker_name_status:
                // The view's selected state stores the show-names flag. It is flipped, saved to
                // preferences and pushed to the map, and loadPreviewData reads it back later.
                boolean isShowMarkerName = !tvMarkerNameStatus.isSelected();
                Log.d(TAG, "tvMarkerNameStatus onClicked isShowMarkerName = " + isShowMarkerName);
                tvMarkerNameStatus.setSelected(isShowMarkerName);
                AppPreferences.saveShowMarkerName(isShowMarkerName);
                fragment.showMarkersName(isShowMarkerName);
                break;

            case R.id.tv_action_dot:

                if (isShowDialog()) return;

                // Drops a temporary site at the current map center, converted with the map
                // fragment's getLocalLatLng.
                fragment.addMapTempSite(fragment.getLocalLatLng(fragment.getMapCenter()), layoutMarkerInfo, 0);
                break;
            case R.id.tv_data:

                if (isShowDialog()) return;

                CommonActivity.startPageByCloudData(getContext(), true);
                break;
            case R.id.tv_overlay:

                if (isShowDialog()) return;
                // The filter screen answers under REQUEST_CODE_SELECT_DATA_TO_CLOUD. On RESULT_OK,
                // onActivityResult saves a new update time and reloads the map data.
                DataFilterActivity.start(getLifecycleActivity(), REQUEST_CODE_SELECT_DATA_TO_CLOUD, 2, 0);
                break;
            case R.id.btn_explain:
                if (isDeliver) {
                    CommonActivity.startPageByDeliverExplain(getContext());
                } else {
                    CommonActivity.startPageByCooperateExplain(getContext());
                }
                break;

        }
    }

    /**
     * Dispatches the info-panel buttons. Move and move-confirm share onClickPopMove, which uses
     * the map fragment's move flag to decide whether to start a move or commit it.
     */
    @OnClick({R.id.btnPopPre, R.id.btnPopNext, R.id.tv_desc, R.id.iv_edit_desc, R.id.btnNavi, R.id.btn_pop_share, R.id.btnPopMore, R.id.popLocation, R.id.btnPopSetTarget,
            R.id.btnPopAddOrView, R.id.tv_pop_edit, R.id.tv_modify, R.id.btnMove, R.id.btnMoveCancel, R.id.btnMoveConfirm})
    public void onInfoClick(View view) {
        switch (view.getId()) {
            case R.id.btnPopPre:
                onClickPopPreSite();
                break;
            case R.id.btnPopNext:
                onClickPopNextSite();
                break;
            case R.id.tv_desc:
            case R.id.iv_edit_desc:
                editDesc();
                break;
            case R.id.btnMove:
            case R.id.btnMoveConfirm:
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
            case R.id.btn_pop_share:
                onClickPopShowShareSite();
                break;

            case R.id.btnPopMore:
                onClickPopMore();
                break;
            case R.id.popLocation:
                onClickPopCopy();
                break;
            case R.id.btnPopSetTarget:
                onClickPopSetTarget();
                break;
            case R.id.tv_modify:
                // Opens the icon picker. The chosen markerStyle comes back under
                // REQUEST_CODE_ICON_POINT and is applied to the current item.
                startActivityForResult(new Intent(getContext(), IconSelectorActivity.class), REQUEST_CODE_ICON_POINT);

                break;
            case R.id.tv_pop_edit:
                onClickEdit();
                break;
        }
    }


    /**
     * Creates a new map fragment and swaps it into fl_map, then registers its callbacks. When
     * isMarquee is true and no center is given, the center and zoom are taken from the existing
     * fragment so the view stays put. Otherwise the saved zoom is used. MapType.valueOf throws
     * IllegalArgumentException if the saved name is not one of the enum constants.
     */
    public void initMap(LatLng myLatLng, boolean isLocLast, boolean isMarquee) {
        double mapZoom = AppPreferences.getMapZoomLevel();
        if (isMarquee && myLatLng == null) {//保持当前用户的地图信息不变

            if (fragment != null) {
                myLatLng = fragment.getMapCenter();
                mapZoom = fragment.getZoom();
                Log.i("wgg", "initMap  notMove   zoom=" + mapZoom + "   center=" + myLatLng.toString());
            }
        }
        mZoom = mapZoom;
        String mapType = AppPreferences.getMapTypeName();
        mMapType = IMapActivity.MapType.valueOf(mapType);
        // Only the two Gaode types get GaodeMapFragment. Every other map type uses
        // OpenMapFragment.
        if (mMapType == IMapActivity.MapType.GaodeMap || mMapType == IMapActivity.MapType.GaodeSatellite) {
            fragment = new GaodeMapFragment(mMapType);
        } else {
            fragment = new OpenMapFragment(mMapType);
        }
        mCenter = fragment.getLocalLatLng(myLatLng);
        fragment.setActivityType(0);
        // The zoom is cast to int here, so 15.7 starts at 15. onMapLoaded later reapplies the full
        // value 15.7 through setCenter.
        fragment.initMap(true, mCenter, (int) mapZoom, false);
        //替换Fragment 到OpenMapFragment 或者 GaodeMapFragment


        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_map, (Fragment) fragment).commit();

        // Each time the map reports it has loaded, its buttons are set and onMapLoaded reloads the
        // data.
        fragment.setOnMapLoaded(new OnClickInterface() {
            @Override
            public void onClick(MyOverlayItem item, int index) {

                //隐藏箭头
                fragment.setButtonVisible(View.VISIBLE, View.VISIBLE, View.GONE);
                onMapLoaded();

            }
        });

        // Tapping the map closes the panel and reruns the search. The search returns at once when
        // the box is empty.
        fragment.setOnClickMap((v) -> {
            closeLayoutInfo();
            onSearchLocation();
        });
        fragment.setOnMapLongClick(new OnClickInterface() {
            @Override
            public void onClick(MyOverlayItem item, int index) {
                // A long press drops a temporary site at the pressed coordinate.
                fragment.addMapTempSite(item.latLng, layoutMarkerInfo, 0);
            }
        });
        fragment.setOnClickMarker(new OnClickInterface() {
            @Override
            public void onClick(MyOverlayItem item, int index) {

                //地图上坐标点被点击
                clickMarkerInfo(item, index);
            }
        });


    }

    /**
     * Returns at once unless cloud is enabled. Otherwise it clears the map and reapplies the saved
     * center and zoom. If LargeServerDataSelectHelper has pending selections, it wipes the cloud
     * cache, downloads those entities and clears the selection, so the next load falls back to the
     * cache. With no selections it renders the cached data. In both cases it prefetches folder
     * summaries.
     */
    private void onMapLoaded() {
        if (!UserManager.getInstance(getContext()).isOpenCloud()) {
            return;
        }
        fragment.clearDatas();
        if (mCenter != null) {
            fragment.setCenter(mCenter, (float) mZoom);
        }
        ArrayList selecteds = LargeServerDataSelectHelper.getInstance(getContext()).getSelectedEntitys();
        if (selecteds.size() > 0) {
            isPreviewZoom = true;
            CloudDatabase.getInstance(getContext()).clearAllTables();//清空云存储
            loadCloudData(new HashSet<>(selecteds));
            LargeServerDataSelectHelper.getInstance(getContext()).clearPreExportDataEntity();
        } else {
            loadPreviewData();
        }

        //预取数据文件夹摘要信息
        ServerFolderManager.getInstance(getContext()).loadAllFolder(null);
    }

    /**
     * 加载本地缓存的云存储数据
     */
    private void loadPreviewData() {

        // Reads every cached point, line and area on an io thread and renders them on the main
        // thread as TYPE_SERVER previews. Errors are only logged.
        Observable.just(new MapDataInfo())
                .subscribeOn(Schedulers.io())
                .doOnNext(entity -> {
                    List<Point> poins = CloudDatabase.getInstance(getContext()).pointDao().selectAll();
                    List<Line> lines = CloudDatabase.getInstance(getContext()).lineDao().selectAll();
                    List<Area> areas = CloudDatabase.getInstance(getContext()).areaDao().selectAll();
                    entity.setAreas(areas);
                    entity.setLines(lines);
                    entity.setPoints(poins);

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mapDataInfo -> {

                    //加载云数据
                    fragment.setPreviewDatas(mapDataInfo.getPoints(), mapDataInfo.getLines(), mapDataInfo.getAreas(), IMapActivity.PreviewType.TYPE_SERVER, false);

                    // Marker names are pushed again 500 ms after rendering, because the markers
                    // were only just added.
                    if (tvMarkerNameStatus.isSelected()) {
                        Utils.postDelayed(() -> fragment.showMarkersName(true), 500);//通知刷新markername
                    }

                    // Only a saved, non-empty update time starts the refresh loop, so a cache
                    // reset by a user change stays idle.
                    if (!TextUtils.isEmpty(AppPreferences.getCloudDataUpdateTime())) {
                        //启动 数据增加、删除状态机
                        mhandle.sendEmptyMessage(2);
                    }
                }, throwable -> Log.wtf("wgg", throwable), () -> {
                });
    }

    /**
     * 加载用户云存储生产数据
     */
    private void loadCloudData(Set<CloudDataEntity> cloudDataEntities) {
        // keys is cleared before the empty check, so even an empty request makes the next batch
        // render every uuid as new. The manager's success keys and pending deletions are reset and
        // its running work is stopped before caching starts, so results from an earlier run are
        // not mixed in. onFinish then removes everything the download marked for deletion.
        keys.clear();
        if (cloudDataEntities == null || cloudDataEntities.size() == 0) {
            return;
        }
        DownloadWorkerManager.getInstance(getContext()).clearSuccessKeys();
        DownloadWorkerManager.getInstance(getContext()).clearDelUuids();
        DownloadWorkerManager.getInstance(getContext()).quit();// 打断任务
        DownloadWorkerManager.getInstance(getContext()).cache(cloudDataEntities,true, new DownloadWorkerManager.OnDownloadListener() {
            // Counts progress callbacks, used only in the log message written by onFinish.
            private int n = 0;

            @Override
            public void onStart() {
            }

            @Override
            public void onProgressFailed() {

            }

            @Override
            public void onProgress() {
                n++;
                List<String> uuids = DownloadWorkerManager.getInstance(getContext()).getSuccessKeys();
                if (uuids != null && uuids.size() > 0) {
                    // Hands the manager's current success list to the handler. The next message 1
                    // compares it with keys.
                    keyList = uuids;
                    //启动 数据增加、删除状态机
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
                LogUtils.e("wgg", "--共叠加数据项-->" + n);
                //批量清除需删除的数据
                delDataByUuid(DownloadWorkerManager.getInstance(getContext()).getDelUuids());
            }
        });
    }

    /**
     * 按uuid从缓存中删除数据并移除地图上对应的点、线、面
     */
    private void delDataByUuid(List<String> uuids) {
        // A null list is ignored. Otherwise, on an io thread, each uuid's point, line and area are
        // looked up and then every uuid is deleted from the cache. On the main thread the matching
        // map markers, lines and polygons are removed by id. The lookup has to run before the
        // delete, because afterwards the ids needed for map removal are gone.
        if (uuids == null) return;

        MapDataInfo dataInfo = new MapDataInfo();
        dataInfo.setUuids(uuids);
        Observable.just(dataInfo)
                .subscribeOn(Schedulers.io())
                .doOnNext(entity -> {

                    List<String> uuids1 = entity.getUuids();
                    LogUtils.d("wgg", "--delDataByUuid--uuid size-->" + entity.getUuids().size());
                    for (String uuid : uuids1) {
                        Point point = CloudDatabase.getInstance(getContext()).pointDao().selectByUuid(uuid);
                        Line line = CloudDatabase.getInstance(getContext()).lineDao().selectByUuid(uuid);
                        Area area = CloudDatabase.getInstance(getContext()).areaDao().selectByUuid(uuid);
                        entity.addArea(area);
                        entity.addLine(line);
                        entity.addPoint(point);
                    }
                    // All uuids are deleted in one call after the loop has collected the rows to
                    // take off the map.
                    CloudDatabase.getInstance(getContext()).deleteByUuids(uuids1);//删除生产数据
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mapDataInfo -> {

                            if (mapDataInfo.getPoints() != null && mapDataInfo.getPoints().size() > 0) {
                                List<Integer> integerList = new ArrayList<>();
                                for (Point point : mapDataInfo.getPoints()) {
                                    // Each entity id is cast to int to build the id lists passed
                                    // to the map removal calls.
                                    integerList.add((int) point.getId());
                                }
                                fragment.removeMarkers(integerList);
                            }

                            if (mapDataInfo.getLines() != null && mapDataInfo.getLines().size() > 0) {
                                List<Integer> integerList = new ArrayList<>();
                                for (Line line : mapDataInfo.getLines()) {
                                    integerList.add((int) line.getId());
                                }
                                fragment.removeLines(integerList);
                            }

                            if (mapDataInfo.getAreas() != null && mapDataInfo.getAreas().size() > 0) {
                                List<Integer> integerList = new ArrayList<>();
                                for (Area area : mapDataInfo.getAreas()) {
                                    integerList.add((int) area.getId());
                                }
                                fragment.removePlaygons(integerList);
                            }
                        },
                        throwable -> Log.wtf("wgg", throwable), () -> {
                        });
    }


    /**
     * 按uuid读取缓存数据并追加到地图
     */
    private void loadPreviewDataByUuid(List<String> uuids) {

        // Same per-uuid lookup as delDataByUuid, without deleting. The rows found are appended to
        // the map as TYPE_SERVER previews. The handler calls this for each batch of newly
        // downloaded uuids.
        MapDataInfo dataInfo = new MapDataInfo();
        dataInfo.setUuids(uuids);
        Observable.just(dataInfo)
                .subscribeOn(Schedulers.io())
                .doOnNext(entity -> {

                    List<String> uuids1 = entity.getUuids();
                    LogUtils.d("wgg", "--uuid size-->" + entity.getUuids().size());
                    for (String uuid : uuids1) {
                        Point point = CloudDatabase.getInstance(getContext()).pointDao().selectByUuid(uuid);
                        Line line = CloudDatabase.getInstance(getContext()).lineDao().selectByUuid(uuid);
                        Area area = CloudDatabase.getInstance(getContext()).areaDao().selectByUuid(uuid);
                        entity.addArea(area);
                        entity.addLine(line);
                        entity.addPoint(point);
                    }

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mapDataInfo -> {
                            //追加渲染(加载新数据内容)
                            fragment.setPreviewDatas(mapDataInfo.getPoints(), mapDataInfo.getLines(), mapDataInfo.getAreas(), IMapActivity.PreviewType.TYPE_SERVER, false);
                        },
                        throwable -> Log.wtf("wgg", throwable), () -> {
                        });
    }

    /**
     * Fills and shows the info panel for a tapped marker. tempType 0 or 1 allows moving, and
     * editing only for positive ids. tempType 4 is a server point that can be edited but not
     * moved. tempType 5 is a server line point with no add/view, edit or move. Any other type,
     * such as search results with -1, turns the main button into "add".
     */
    private void clickMarkerInfo(MyOverlayItem finalItem, int pos) {
        btnPopAddOrView.setText(R.string.detail);
        // Both navigation buttons store the tapped index, which onClickPopPreSite and
        // onClickPopNextSite pass to navigateSite.
        btnPopNext.setTag(pos);
        btnPopPre.setTag(pos);
        if (btnPopAddOrView.getVisibility() == View.GONE)
            btnPopAddOrView.setVisibility(View.VISIBLE);
        if (finalItem.tempType == 0 || finalItem.tempType == 1) {
            if (finalItem.id > 0) {
                tvPopEdit.setVisibility(View.VISIBLE);
                ivEditDesc.setVisibility(View.VISIBLE);
            } else {
                tvPopEdit.setVisibility(View.GONE);
                ivEditDesc.setVisibility(View.GONE);
            }
            btnMove.setVisibility(View.VISIBLE);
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
        String location = finalItem.getLocation();
        // Coordinates are shown only when getLocation is non-empty, and distance and bearing only
        // when GpsService has a fix.
        if (location != null && !location.equals("")) {
            String loc = String.format("%s,%s,%.2f", GPSFormatUtil.formatGPS(finalItem.lat), GPSFormatUtil.formatGPS(finalItem.lon), finalItem.alt);
            popLocation.setText(loc);
            Location mylocation = GpsService.location;
            if (mylocation != null) {
                float[] results = new float[2];
                // Location.distanceBetween writes meters to results[0] and the initial bearing, in
                // -180..180, to results[1].
                Location.distanceBetween(mylocation.getLatitude(), mylocation.getLongitude(), finalItem.lat,
                        finalItem.lon, results);
                double degree = StringTools.nround(results[1], 1);
                if (degree < 0) {
                    // Moves negative bearings into 0..360, for example -45.3 becomes 314.7.
                    degree += 360;
                }
                // Meters become kilometers, so 2350 m shows as 2.35.
                float startdis = results[0] / 1000;
                float len = getStartDistance(finalItem);
                // getStartDistance is positive only for points on a line, which then show both the
                // current distance and the distance from the line start.
                if (len > 0) {
                    String strlen = String.format(this.getString(R.string.site_distance), startdis, len);
                    popLen.setText(strlen);
                } else {
                    String strlen = String.format(this.getString(R.string.current_distance), startdis);
                    popLen.setText(strlen);
                }
                tvDegree.setVisibility(View.VISIBLE);
                tvDegree.setText(String.format(this.getString(R.string.marker_degree), degree));
            }
        }
        if (!TextUtils.isEmpty(finalItem.photoPath)) {
            String photopath = finalItem.photoPath.trim();
            // photoPath can hold several paths joined by ';', and only the first is previewed.
            if (photopath.contains(";")) {
                String[] photopaths = photopath.split(";");
                photopath = photopaths[0];
            }
            String shareImg = FileTools.getSiteImgPath(photopath);
            if (TextUtils.isEmpty(shareImg)) {
                shareImg = photopath;
                if (!shareImg.startsWith("http://")) {
                    shareImg = "http://images.example/" + photopath;
                }
            }
            Glide.with(getContext()).load(shareImg).placeholder(R.drawable.btn_footprint_addphoto).error(R.drawable.ic_picture_loadfailed).into(imgPhoto);
        } else {
            imgPhoto.setImageResource(R.drawable.btn_footprint_addphoto);
        }
        // Converts the stored coordinates into the active map's system and writes them back to the
        // item, where moving and targeting read them.
        finalItem.latLng = getLocalLatLng(new LatLng(finalItem.lat, finalItem.lon));
        // Id -3 is the target marker created by onClickPopSetTarget, so the button offers to
        // delete it.
        if (finalItem.id == -3) {//目标标记
            btnPopSetTarget.setText(R.string.delete_target);
            btnPopSetTarget.setTextColor(getResources()
                    .getColor(R.color.text_red));
        } else {
            btnPopSetTarget.setText(R.string.add_target);
            btnPopSetTarget.setTextColor(getResources().getColor(R.color.text_black_444));
        }
        layoutMarkerInfo.setVisibility(View.VISIBLE);
        // Map buttons get 150 dp of padding while the panel is open. closeLayoutInfo sets them
        // back to 80 dp.
        fragment.setLayBtnsPadding(DensityUtil.dip2px(getContext(), 150));
        // Tapping the photo opens the browser with every ';'-separated path, starting at index 0.
        imgPhoto.setOnClickListener(v -> {
            if (TextUtils.isEmpty(finalItem.photoPath)) {
                return;
            }
            String photopath = finalItem.photoPath.trim();
            ArrayList<String> photoArray = new ArrayList<>();
            if (photopath.contains(";")) {
                String[] photopaths = photopath.split(";");
                photoArray.addAll(Arrays.asList(photopaths));
            } else {
                photoArray.add(photopath);
            }
            Intent intent = new Intent(getContext(), ImageBrowserActivity.class);
            intent.putStringArrayListExtra("imgs", photoArray);
            intent.putExtra("position", 0);
            intent.putExtra("closeShare", true);
            startActivity(intent);
        });
    }

    /**
     * 计算当前绘制标点与该线起点的距离(千米)
     */
    private float getStartDistance(MyOverlayItem item) {
        // Only items with mid > 0 are measured. tempType picks the line point table: 1 for
        // LineDatabase, 3 for TeamDatabase and 5 for CloudDatabase. Any other type, or a line with
        // no points, returns 0. The result is the distance in kilometers from the first returned
        // line point to the item, and the query runs on the calling thread.
        if (item.mid > 0) {
            //mid>0 说明是线上的点
            List<LinePoint> listPoint = null;
            if (item.tempType == 1) {
                listPoint = LineDatabase.getInstance(getContext()).linePointDao().selectByLineId(item.mid);
            } else if (item.tempType == 3) {
                listPoint = TeamDatabase.getInstance(getContext()).linePointDao().selectByLineId(item.mid);
            } else if (item.tempType == 5) {
                listPoint = CloudDatabase.getInstance(getContext()).linePointDao().selectByLineId(item.mid);
            }

            if (listPoint != null && listPoint.size() > 0) {
                LinePoint lsp = listPoint.get(0);
                float[] results = new float[2];
                Location.distanceBetween(lsp.getLat(), lsp.getLon(), item.lat, item.lon, results);
                return results[0] / 1000;
            }
        }
        return 0;
    }

    /**
     * Converts using the current mMapType.
     */
    public LatLng getLocalLatLng(LatLng p) {
        return getLocalLatLng(p, mMapType);
    }

    LatLng getLocalLatLng(LatLng p, IMapActivity.MapType pMapType) {

        // A null input returns null. Types in IMapActivity.transformList go through
        // GpsCorrect.transform, the two Baidu types go through BMapUtil.convertToBaidu, and every
        // other type is returned unchanged.
        if (p == null) return null;

        if (ArrayUtils.contains(IMapActivity.transformList, pMapType)) {
            double[] loc = new double[2];
            GpsCorrect.transform(p.latitude, p.longitude, loc);
            return new LatLng(loc[0], loc[1]);
        } else if (pMapType == IMapActivity.MapType.Baidu || pMapType == IMapActivity.MapType.BaiduSatellite) {
            return BMapUtil.convertToBaidu(p);
        }

        return p;
    }

    /**
     * 目标点标记
     */
    public void onClickPopSetTarget() {
        // Toggles the target marker. If the current item is the target (id -3), it removes the
        // target and the current marker and saves "" as the stored target. Otherwise it creates a
        // target copy with id -3 and style 100, and saves "lat,lon,alt,name", for example
        // "30.5,114.3,20.0,<formatted name>". Either way it closes the panel and redraws.
        MyOverlayItem item = fragment.getCurrentItem();
        if (item == null) {
            return;
        }
        String mylocation = "";
        if (item.id == -3) {
            //判定是否为 目标点
            fragment.removeTargetMarker();
            fragment.removeCurrent();
        } else {
            MyOverlayItem targetItem = new MyOverlayItem();
            targetItem.id = -3;
            targetItem.latLng = item.latLng;
            targetItem.alt = item.alt;
            targetItem.lat = item.lat;
            targetItem.lon = item.lon;
            targetItem.markerStyle = 100;
            targetItem.content = String.format(this.getString(R.string.target_name), item.content);
            fragment.setTargetMarker(targetItem);
            mylocation = targetItem.lat + "," + targetItem.lon + "," + targetItem.alt + "," + targetItem.content;
        }
        AppPreferences.saveMapTarget(mylocation);//目标点信息
        closeLayoutInfo();
        fragment.invalidate();
        return;
    }

    private void initSearch() {
        // The keyboard shows a search action, which runs onSearchLocation. The watcher shows the
        // clear and search controls only while the text is non-empty.
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onSearchLocation();
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    ivClose.setVisibility(View.GONE);
                    tvSearch.setVisibility(View.GONE);

                } else {
                    ivClose.setVisibility(View.VISIBLE);
                    tvSearch.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * POI搜索结果回调
     */
    private PoiSearchV2.OnPoiSearchListener onPoiSearchListener = new PoiSearchV2.OnPoiSearchListener() {
        // Left empty because searches here only use searchPOIAsyn, which reports through
        // onPoiSearched.
        @Override
        public void onPoiItemSearched(PoiItemV2 poiItem, int rCode) {

        }

        @Override
        public void onPoiSearched(PoiResultV2 result, int rCode) {
            // The loading view is dismissed first. A null result or POI list adds nothing.
            dismissLoadingView();
            if (result != null && result.getPois() != null) {
                MyOverlayItem centerItem = null;
                // Ids count up from -10000, so results get -10000, -9999 and so on. They are
                // negative and never equal a saved record's positive id.
                int miid = -10000;
                for (PoiItemV2 poi : result.getPois()) {
                    LatLonPoint ponit = poi.getLatLonPoint();
                    // Each POI position is converted with GpsCorrect.detransform before becoming a
                    // marker. Results get tempType -1, which clickMarkerInfo and onClickPopMore
                    // treat as search results.
                    double[] loc = GpsCorrect.detransform(ponit.getLatitude(), ponit.getLongitude());//高德GCJ-02
                    LatLng latlng = new LatLng(loc[0], loc[1]);
                    MyOverlayItem item = new MyOverlayItem();
                    item.id = (miid++);
                    item.latLng = latlng;
                    item.lat = latlng.latitude;
                    item.lon = latlng.longitude;
                    item.content = poi.getTitle();
                    item.tempType = -1;
                    item.markerStyle = 100;
                    //添加搜索的数据
                    fragment.addMarker(item);
                    // Only the first POI recenters the map.
                    if (centerItem == null) {
                        centerItem = item;
                    }
                }
                if (centerItem != null) {
                    fragment.setCenter(centerItem.latLng);
                }
            }
        }
    };

    private void poiSearch(PoiSearchV2.Query query) {
        try {
            // Each search creates a new PoiSearchV2 with the shared listener. An AMapException
            // from setup is only printed.
            mPoiSearch = new PoiSearchV2(getContext(), query);
            mPoiSearch.setOnPoiSearchListener(onPoiSearchListener);
            mPoiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * Tries three things in order. First it looks for a matching existing marker. If none matches,
     * it normalizes the text and treats two comma-separated parts as coordinates. Anything else
     * goes to a keyword POI search in GpsService.city.
     */
    public void onSearchLocation() {

        KeyboardUtils.hideKeyboard(etSearch);

        String searchKey = etSearch.getText().toString();
        if (TextUtils.isEmpty(searchKey)) {
            return;
        }
        boolean isSearchFind = fragment.searchMarker(searchKey);
        if (isSearchFind == true) {
            return;
        }
        // Turns full-width commas into ASCII commas and strips all spaces, so "30.5， 114.3"
        // becomes "30.5,114.3".
        searchKey = searchKey.replace("，", ",").trim().replace(" ", "");
        //判断是否为经度纬度格式
        String str = GPSFormatUtil.locsToGps(searchKey);
        // Uses locsToGps output when it is non-empty, otherwise the normalized text itself. Fewer
        // than two parts after the split means a keyword search.
        String[] gps = (TextUtils.isEmpty(str) ? searchKey : str).split(",");
        if (gps.length < 2) {//实行模糊搜索
            try {
                String city = GpsService.city;//获取当前城市
                showLoadingView(StringUtils.getString(R.string.search_ing));

                PoiSearchV2.Query query = new PoiSearchV2.Query(searchKey, "", GpsService.city);
                // Asks for one page of at most 5 results, page index 0.
                query.setPageSize(5);// 设置每页最多返回多少条poiitem
                query.setPageNum(0);// 设置查第一页
                poiSearch(query);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showToast(R.string.search_fail);
            }

        } else {
            try {
                // The first two parts are parsed as latitude and longitude. A
                // NumberFormatException, or any other exception, shows the format-error toast.
                LatLng latlng = new LatLng(Double.parseDouble(gps[0]), Double.parseDouble(gps[1]));
                fragment.addMapTempSite(fragment.getLocalLatLng(latlng), layoutMarkerInfo, 0);
            } catch (Exception e) {
                ToastUtils.showToast(R.string.location_format_err);
            }
        }

    }

    /**
     * 1.添加地点
     */
    public void onClickAddSite() {
        // Needs a position. A zero latitude or a zero longitude from MainFrmtActivity counts as
        // not located yet. Otherwise it passes "lat,lon,alt" and the current address to
        // SiteAddActivity, counts a "site" start, and the result under REQUEST_CODE_ADD_SITE adds
        // a new marker.
        if (MainFrmtActivity.latitude == 0 || MainFrmtActivity.longitude == 0) {
            ToastUtils.showToast(R.string.locating);
            return;
        }
        String location = MainFrmtActivity.latitude + "," + MainFrmtActivity.longitude
                + "," + MainFrmtActivity.altitude;
        Intent intent = new Intent();
        intent.putExtra("editLocation", location);
        intent.putExtra("editName", GpsService.locAddress);
        AnalyzeDatabase.getInstance().increaseStart("site");
        intent.setClass(getContext(), SiteAddActivity.class);
        startActivityForResult(intent, REQUEST_CODE_ADD_SITE);
        return;
    }


    /**
     * 修改、查看地点名称、描述--弹窗
     */
    public void editDesc() {

        // Opens a non-cancelable dialog for the current item's remark. Confirming updates the
        // item, the panel text and the map. The text is stored only for tempType 0 (PointDatabase)
        // or 1 (LineDatabase). For other types the change exists only on the map.
        final MyOverlayItem item = fragment.getCurrentItem();
        if (item == null) {
            return;
        }

        final InputDialog inputDialog = new InputDialog(getLifecycleActivity());
        inputDialog.setTitle(R.string.remark);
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
            public void onClickYes(String content) {
                inputDialog.dismiss();

                item.desc = content;
                tvDesc.setText(content);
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
     * 地点编辑
     */
    public void onClickEdit() {

        // Gated by isShowDialog. Sends the current item's fields to SiteAddActivity. Id -1 opens
        // it as type 4 under REQUEST_CODE_ADD_SITE, whose result adds a marker. Any other id uses
        // the item's own tempType under REQUEST_CODE_POINT_INFO, whose result refreshes the
        // current item.
        if (isShowDialog()) return;

        MyOverlayItem obj = fragment.getCurrentItem();
        if (obj == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("editLocation", obj.getLocation());
        intent.putExtra("editName", obj.content);
        intent.putExtra("imgPath", obj.photoPath);
        intent.putExtra("markerStyle", obj.markerStyle);

        intent.putExtra("desc", obj.desc);
        intent.putExtra("isHideCalibration", true);
        intent.setClass(getContext(), SiteAddActivity.class);
        if (obj.id == -1) {
            intent.putExtra("type", 4);
            startActivityForResult(intent, REQUEST_CODE_ADD_SITE);
        } else {
            intent.putExtra("type", obj.tempType);
            startActivityForResult(intent, REQUEST_CODE_POINT_INFO);
        }
        return;
    }


    /**
     * 删除点
     */
    private void deleteNow() {

        final MyOverlayItem item = fragment.getCurrentItem();
        // Server points (tempType 4) are deleted remotely. After confirmation, the cloud point is
        // looked up by id to get its uuid, and delCloudData runs. onObserve removes the marker
        // when the result arrives.
        if (4 == item.tempType) {
            mDialog.showOperationDialog(StringUtils.getString(R.string.delete), StringUtils.getString(R.string.delete_select_data),
                    v -> {
                        showLoadingView(StringUtils.getString(R.string.deleting));
                        Point point = CloudDatabase.getInstance(getContext()).pointDao().selectById(item.id);
                        mViewModel.delCloudData(2, point.getUuid());

                    });
        } else {

            mDialog.showOperationDialog(StringUtils.getString(R.string.delete), StringUtils.getString(R.string.delete_site_hint),
                    v -> {
                        // The current item is read again inside the confirmation because the
                        // selection may have changed while the dialog was open.
                        MyOverlayItem currentItem = fragment.getCurrentItem();
                        if (currentItem == null) {
                            return;
                        }

                        int id = currentItem.id;

                        // Id 0 is only removed from the map. Line points (tempType 1) are hidden
                        // through LineDatabase instead of deleted. Any other non-zero id is
                        // deleted through DBHelper.
                        if (id != 0) {
                            if (1 == currentItem.tempType) {
                                LineDatabase.getInstance(getContext()).changeHideLinePoint(id, true);
                            } else {
                                DBHelper dbhelper = new DBHelper(getContext());
                                dbhelper.delete(id);
                                dbhelper.close();
                            }
                        }

                        fragment.removeCurrent();
                        layoutMarkerInfo.setVisibility(View.GONE);
                    });
        }
    }

    /**
     * 弹窗--MoreDotMenu
     */
    public void onClickPopMore() {

        // Builds the overflow menu from the current item's tempType. Types 1 and 4 get scan, map
        // marker and delete. -1 gets scan only. 5 gets scan and map marker. Any other type also
        // gets favorite, with a star showing isFav. The menu height grows with the item count, and
        // menu positions 0 to 3 map directly to the switch below, so the order of items has to
        // match the case numbers.
        MyOverlayItem item = fragment.getCurrentItem();
        if (item == null) {
            return;
        }
        int resourceId;
        if (item.isFav == 1) {
            resourceId = R.drawable.btn_star_on_focused_holo_dark;
        } else {
            resourceId = R.drawable.btn_star_off_focused_holo_dark;
        }
        String[] menus;
        int[] menuIcons;
        int menuHeight;
        if (1 == item.tempType || 4 == item.tempType) {
            menuHeight = 140;
            menus = new String[]{getString(R.string.pop_scanning),
                    getString(R.string.pop_map_marker),
                    getString(R.string.pop_delete_site)};
            menuIcons = new int[]{R.drawable.ic_dlg_scan,
                    R.drawable.ic_dlg_edit, R.drawable.ic_dlg_del};
        } else if (-1 == item.tempType) {
            menuHeight = 60;
            menus = new String[]{getString(R.string.pop_scanning)};
            menuIcons = new int[]{R.drawable.ic_dlg_scan};
        } else if (5 == item.tempType) {
            menuHeight = 100;
            menus = new String[]{getString(R.string.pop_scanning),
                    getString(R.string.pop_map_marker)};
            menuIcons = new int[]{R.drawable.ic_dlg_scan,
                    R.drawable.ic_dlg_edit};
        } else {
            menuHeight = 180;
            menus = new String[]{getString(R.string.pop_scanning),
                    getString(R.string.pop_map_marker),
                    getString(R.string.pop_delete_site),
                    getString(R.string.pop_add_favorite)};
            menuIcons = new int[]{R.drawable.ic_dlg_scan,
                    R.drawable.ic_dlg_edit, R.drawable.ic_dlg_del, resourceId};
        }

        popMenu = new PopMenu(getContext(), menus, menuIcons
                , 190, menuHeight, (parent, view, position, id) -> {
            Intent intent = new Intent();
            MyOverlayItem currentItem = fragment.getCurrentItem();
            switch (position) {
                case 0:
                    // Scan passes the location, name and photo to ScanActivity and hides the
                    // panel.
                    intent.putExtra("INT_LOCATION", currentItem.getLocation());
                    intent.putExtra("INT_NAME", currentItem.content);
                    intent.putExtra("INT_IMG", currentItem.photoPath);
                    intent.setClass(getContext(), ScanActivity.class);
                    startActivity(intent);
                    layoutMarkerInfo.setVisibility(View.GONE);
                    break;
                case 1:
                    //添加自定义标记
                    showAddMarker();
                    break;
                case 2:
                    deleteNow();
                    break;
                case 3:
                    // Favorite flips isFav between 0 and 1, and only tempType 0 is saved to
                    // PointDatabase.
                    if (currentItem.isFav == 1) {
                        currentItem.isFav = 0;
                    } else {
                        currentItem.isFav = 1;
                    }
                    if (currentItem.tempType == 0) {
                        PointDatabase.getInstance(getContext()).updateFav(currentItem.id, currentItem.isFav);
                    }
                    break;
            }
            // The menu is dismissed after any choice, including positions that match no case.
            if (popMenu != null) {
                popMenu.dismiss();
            }
        });

        popMenu.showAsDropDown(btnPopMore);
    }

    /**
     * 添加标记到各地图
     */
    private void showAddMarker() {

        // Offers to add the current item, captured when the dialog opens, to one of three external
        // map apps. List positions 0, 1 and 2 follow the order of the addItem calls. The switch
        // lists case 2 before case 1, but matching is by value. The dialog is found again by the
        // "showAddMarker" tag used in show and dismissed there, and an IllegalStateException from
        // dismiss is only printed.
        MyOverlayItem obj = fragment.getCurrentItem();

        new ListMenuDialog.Builder()
                .setTitle(getString(R.string.map_add_marker))
                .addItem(new ListMenuDialog.ItemEntity(R.drawable.ic_dlg_edit, getString(R.string.baidumap_name)))
                .addItem(new ListMenuDialog.ItemEntity(R.drawable.ic_dlg_edit, getString(R.string.automap_name)))
                .addItem(new ListMenuDialog.ItemEntity(R.drawable.ic_dlg_edit, getString(R.string.qqmap_name)))
                .setOnItemClickListener((pos, data) -> {

                    switch (pos) {
                        //百度地图
                        case 0:
                            BMapUtil.addMarkerToBaidu(obj.lat, obj.lon, obj.content, getLifecycleActivity());
                            break;
                        //腾讯地图
                        case 2:
                            BMapUtil.addMarkerToQQmap(obj.lat, obj.lon, obj.content, getLifecycleActivity());
                            break;
                        //高德
                        case 1:
                            BMapUtil.addMarkerToGaode(obj.lat, obj.lon, obj.content, getLifecycleActivity());
                            break;
                    }

                    DialogFragment fragment = (DialogFragment) getChildFragmentManager().findFragmentByTag("showAddMarker");
                    if (fragment != null) {
                        try {
                            fragment.dismiss();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                }).create().show(getChildFragmentManager(), "showAddMarker");

    }

    /**
     * 移动点
     */

    public void onClickPopMove() {
        // Works in two phases, chosen by the map fragment's move flag. The first press saves the
        // zoom, turns the flag on and centers on the marker. The second press converts the
        // marker's latLng back through getLocalLatLngReverse into stored lat/lon. Positive ids are
        // then saved (line points through LineDatabase, others through PointDatabase.updateLoc).
        // Other ids open the add flow. Both endings finish with onClickPopMoveCancel, and any
        // exception shows the save-failed toast.
        try {
            // The button swap happens before the null check, so the cancel and confirm controls
            // show even when no item is selected.
            btnMove.setVisibility(View.GONE);
            btnMoveCancel.setVisibility(View.VISIBLE);
            btnMoveConfirm.setVisibility(View.VISIBLE);
            MyOverlayItem obj = fragment.getCurrentItem();
            if (obj == null) {
                return;
            }
            if (!fragment.getIsMoveMarker()) {
                moveZoom = fragment.getZoom();
                fragment.setIsMoveMarker(true);
                moveLatLng = obj.latLng;
                fragment.setCenter(moveLatLng);
                ToastUtils.showToast(R.string.move_map_site);
            } else {
                //将当前屏幕的中心点设置为点的经纬度
                moveLatLng = obj.latLng;
                LatLng loctionlatlng = fragment.getLocalLatLngReverse(moveLatLng);
                obj.lat = loctionlatlng.latitude;
                obj.lon = loctionlatlng.longitude;
                // getLocation is read after lat and lon are updated, so updateLoc receives the new
                // position.
                String mylocation = obj.getLocation();
                loctionlatlng = fragment.getLocalLatLng(loctionlatlng);
                if (obj.id > 0) {
                    String loc = String.format("%s,%s,%.2f", GPSFormatUtil.formatGPS(obj.lat), GPSFormatUtil.formatGPS(obj.lon), obj.alt);
                    popLocation.setText(loc);
                    //更新点的信息到　标记数据库
                    if (1 == obj.tempType) {
                        LineDatabase.getInstance(getContext()).updatePoint(obj);
                    } else {
                        PointDatabase.getInstance(getContext()).updateLoc(mylocation, obj.id);
                    }

                } else { //添加到新地点
                    onClickPopViewDetail();
                }
                onClickPopMoveCancel();
            }
        } catch (Exception ex) {
            ToastUtils.showToast(R.string.save_fail);
            return;
        }
    }

    /**
     * 取消
     */
    public void onClickPopMoveCancel() {
        // Restores the Move button, clears the move flag and recenters on moveLatLng, setting it
        // as the current position before resetting it to null.
        btnMove.setVisibility(View.VISIBLE);
        btnMoveCancel.setVisibility(View.GONE);
        btnMoveConfirm.setVisibility(View.GONE);
        fragment.setIsMoveMarker(false);
        fragment.setCenter(moveLatLng);
        fragment.setCurrentPosition(moveLatLng);
        moveLatLng = null;
    }

    /**
     * 查看附近的前一个地点
     */
    public void onClickPopPreSite() {
        // Uses the index stored by clickMarkerInfo, or 0 when no tag has been set. Direction 0 is
        // passed for the previous site.
        Integer viewbtperv = (Integer) btnPopPre.getTag();
        if (viewbtperv == null) {
            viewbtperv = 0;
        }
        fragment.navigateSite(0, viewbtperv);
    }

    /**
     * 查看附近的下一个地点
     */
    public void onClickPopNextSite() {
        // Same as the previous-site handler, with direction 1 for the next site.
        Integer viewbtnext = (Integer) btnPopNext.getTag();
        if (viewbtnext == null) {
            viewbtnext = 0;
        }
        fragment.navigateSite(1, viewbtnext);
    }

    /**
     * 导航
     */
    public void onClickPopShowNavClick() {
        fragment.startNavi();
    }

    /**
     * 弹窗--查看/添加
     */
    public void onClickPopViewDetail() {

        // Gated by isShowDialog. Ids of 0 or less are unsaved items (temporary sites or search
        // results) and open SiteAddActivity as type 4 to be saved. Positive ids open
        // PointInfoActivity with the item's tempType, or with obj.tp when tempType is -1. The
        // panel is closed in both cases.
        if (isShowDialog()) return;

        MyOverlayItem obj = fragment.getCurrentItem();
        if (obj == null) {
            return;
        }
        int id = obj.id;
        Intent pIntent = new Intent();
        if (id <= 0) {
            pIntent.putExtra("editLocation", obj.getLocation());
            pIntent.putExtra("editName", obj.content);
            pIntent.putExtra("isHideCalibration", true);

            AnalyzeDatabase.getInstance().increaseStart("site");
            pIntent.setClass(getContext(), SiteAddActivity.class);
            pIntent.putExtra("type", 4);
            startActivityForResult(pIntent, REQUEST_CODE_ADD_SITE);
        } else {
            Intent intent = new Intent();
            if (-1 == obj.tempType) {
                intent.putExtra("type", obj.tp);
            } else {
                intent.putExtra("type", obj.tempType);
            }
            intent.putExtra("id", id);
            intent.setClass(getLifecycleActivity(), PointInfoActivity.class);
            startActivityForResult(intent, REQUEST_CODE_POINT_INFO);
        }
        closeLayoutInfo();

    }

    /**
     * 分享点地址
     */
    public void onClickPopShowShareSite() {

        // Shares the current item's name, stored location and a map link. The link takes
        // coordinates from GpsCorrect.transform and writes longitude first (loc[1], then loc[0]).
        // Any exception, including a missing current item, shows the share-failed toast.
        MyOverlayItem current = fragment.getCurrentItem();
        try {
            double[] loc = GpsCorrect.transform(current.lat, current.lon);
            String url = "https://uri.amap.com/marker?position=" + loc[1] + "," + loc[0];
            String sharemsg = String.format(this.getString(R.string.share_site_content), current.content,
                    current.getLocation(), url);
            ShareHelper.ShareText(getContext(), "", sharemsg);
            ToastUtils.showToast(R.string.copy_to_gpsbox);
        } catch (Exception e) {
            ToastUtils.showToast(R.string.share_fail);
        }

    }

    public void onClickPopCopy() {
        // Copies the panel's displayed text, meaning the formatted string set by clickMarkerInfo
        // or by a move, not the raw coordinates.
        ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText(null, popLocation.getText()));
        ToastUtils.showToast(R.string.copy_gps_clipboard);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Log.d("wgg", "onActivityResult()###   ");
        // Runs before the result-code check, so the data reloads even when the picker was
        // cancelled. If no map exists yet, one is built with isMarquee true.
        if (requestCode == REQUEST_CODE_SELECT_DATA_TO_SHOW) {//显示云端数据
            if (fragment != null) {
               onMapLoaded();
            } else {
                initMap(null, false, true);
            }
            return;
        }

        Log.d("xxx", "requestCode=" + requestCode + ", resultCode=" + resultCode);
        getLifecycleActivity();
        // The remaining requests are handled only on RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == REQUEST_CODE_ADD_SITE
                    || requestCode == REQUEST_CODE_EDIT_POINT) {
                String loaction = intent.getStringExtra("sloc");
                String name = intent.getStringExtra("name");
                String imgPath = intent.getStringExtra("imgPaths");
                int id = intent.getIntExtra("id", 0);
                int type = intent.getIntExtra("type", 0);
                int style = intent.getIntExtra("markerStyle", 0);
                // "sloc" is "lat,lon" with an optional altitude, so "30.1,114.2" gives alt 0. A
                // returned type of -1 leaves the item's tempType at its default.
                String[] array = loaction.split(",");
                double lat = Double.parseDouble(array[0]);
                double lon = Double.parseDouble(array[1]);
                double alt = array.length > 2?Double.parseDouble(array[2]):0;
                final MyOverlayItem item = new MyOverlayItem();
                item.id = id;
                item.lat = lat;
                item.lon = lon;
                item.alt = alt;
                item.content = name;
                item.markerStyle = style;
                item.photoPath = imgPath;
                if (type != -1) {
                    item.tempType = type;
                }
                // An edit replaces the current marker. An add inserts a new marker and recenters
                // on it 300 ms later.
                if (requestCode == REQUEST_CODE_EDIT_POINT) {
                    //更新当前标记信息,当前选中点被改变
                    fragment.updateCurrent(item);
                } else {
                    //添加新的marker
                    fragment.addMarker(item);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            fragment.setCenter(item.latLng);
                        }
                    }, 300);

                }
                closeLayoutInfo();

            } else if (requestCode == REQUEST_CODE_POINT_INFO) {

                MyOverlayItem oItem = fragment.getCurrentItem();

                // Reloads the current item from its store, chosen by tempType: line points get
                // tempType set back to 1, tempType 0 copies content, desc and style from the
                // DBHelper row, and 4 and 5 are read from CloudDatabase. Items with an id of 0 or
                // less are passed on unchanged.
                if (oItem.id > 0) {
                    if (1 == oItem.tempType) {
                        oItem = LineDatabase.getInstance(getContext())
                                .getLinePointById(oItem.id);
                        oItem.tempType = 1;
                    } else if (oItem.tempType == 0) {
                        //标记为记录点数据
                        DBHelper dbhelper = new DBHelper(getContext());
                        MyOverlayItem dbObj = dbhelper.queryMyOverlayItemById(oItem.id);
                        dbhelper.close();
                        oItem.content = dbObj.content;
                        oItem.desc = dbObj.desc;
                        oItem.markerStyle = dbObj.markerStyle;
                    } else if (4 == oItem.tempType) {
                        oItem = CloudDatabase.getInstance(getContext()).queryMyOverlayItemById(oItem.id);
                    } else if (5 == oItem.tempType) {
                        oItem = CloudDatabase.getInstance(getContext()).queryMyOverlayItemByLinePointId(oItem.id);

                    }
                }
                //当前选中点信息被更新
                fragment.updateCurrent(oItem);
                closeLayoutInfo();
            } else if (requestCode == REQUEST_CODE_SWITCH_MAP) {
                //切换地图资源
                IMapActivity.MapType mapName = IMapActivity.MapType.valueOf(intent.getStringExtra("P_MAP_TYPE"));
                // If the chosen type needs a different map fragment, the map is rebuilt with
                // isMarquee true to keep the center and zoom. Otherwise the existing fragment
                // changes its type from the intent.
                boolean isGaode = fragment.isChangeFragment(mapName);
                if (isGaode) {
                    initMap(null, false, true);
                } else {
                    fragment.changeMapType(intent);
                }

            } else if (requestCode == REQUEST_CODE_SELECT_DATA_TO_CLOUD) {
                //刷新云存储数据
                int cancel = intent.getIntExtra("type", 0);
                // Saving the current time as the update time is what lets loadPreviewData start
                // the refresh loop after the reload.
                AppPreferences.saveCloudDataUpdateTime(StringTools.sdf_full.format(new Date()));
                if (fragment != null) {
                    onMapLoaded();
                } else {
                    initMap(null, false, true);
                }
            } else if (requestCode == REQUEST_CODE_ICON_POINT) {
                //选择标记图标
                if (intent != null) {
                    int style = intent.getIntExtra("markerStyle", 0);
                    MyOverlayItem item = fragment.getCurrentItem();
                    // The style is applied only to saved items (positive id) and stored for
                    // tempType 1 or 0. The map marker and panel are updated in every case.
                    if (item.id > 0) {
                        item.markerStyle = style;
                        if (1 == item.tempType) {
                            //划线的点
                            LineDatabase.getInstance(getContext()).updatePoint(item);
                        } else if (item.tempType == 0) {
                            //标记为记录点数据
                            PointDatabase.getInstance(getContext()).updatePoint(item);
                        }
                    }
                    fragment.updateCurrent(item);
                    closeLayoutInfo();
                }

            }
        }
    }

    /**
     * Stops the download work and clears every pending handler message, so the poll and refresh
     * loop does not continue once the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //停止下载任务
        DownloadWorkerManager.getInstance(getContext()).quit();
        mhandle.removeCallbacksAndMessages(null);
    }

    /**
     * 关闭标记信息弹窗
     */
    protected void closeLayoutInfo() {
        // Acts only when the panel is visible. It hides the panel and sets the map buttons back to
        // the 80 dp padding used when no panel is shown.
        if (layoutMarkerInfo.getVisibility() == View.VISIBLE) {
            layoutMarkerInfo.setVisibility(View.GONE);
            fragment.setLayBtnsPadding(DensityUtil.dip2px(getContext(), 80));
        }
    }

}
