/*
 * Base fragment for a team map screen. It builds a map fragment of the stored map type, draws team
 * points, lines and areas from the team cache database, and keeps that cache in step with the
 * server. When the launching intent names a work-order folder or an inspection task, the
 * work-order and inspection lists are fetched first, and a counter of their replies gates a
 * download of those folders and tasks. Keys of finished items reach a main-thread Handler, which
 * draws only keys it has not drawn before. The same Handler runs a one-minute update check and a
 * three-second target-line redraw; onResume starts the redraw and onStop cancels all three loops.
 * Edits and deletes of team points go to the server, with image upload, and then write back to the
 * cache and to the current map item.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.map;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.Area;
import com.zaldalio.gpstoolbox.db_new.AreaDatabase;
import com.zaldalio.gpstoolbox.db_new.Folder;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.db_new.TeamInfo;
import com.zaldalio.gpstoolbox.db_new.TeamRelation;
import com.zaldalio.gpstoolbox.map.IMapActivity;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.LocationModeListener;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.map.OffLineManagerActivity;
import com.zaldalio.gpstoolbox.map.OnClickInterface;
import com.zaldalio.gpstoolbox.map.gaode.GaodeMapFragment;
import com.zaldalio.gpstoolbox.map.openmap.OpenMapFragment;
import com.zaldalio.gpstoolbox.models.FolderManager;
import com.zaldalio.gpstoolbox.newest.beans.CloudDataEntity;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.req.GetFileIdByUrlReqBody;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.FolderRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.OssUpFileRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.JsonUtils;
import com.zaldalio.gpstoolbox.newest.utils.LargeServerDataSelectHelper;
import com.zaldalio.gpstoolbox.newest.utils.StatusBarUtil;
import com.zaldalio.gpstoolbox.newest.utils.StorageMaster;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.nova.model.pojo.MapDataInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.data.DeleteDataListInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.inspection.InspectionInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.mark.CustomMarkItemInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.work.WorkOrderItemInfo;
import com.zaldalio.gpstoolbox.nova.ui.dialog.DialogHelper;
import com.zaldalio.gpstoolbox.nova.ui.team.inspection.task.InspectionTaskListViewModel;
import com.zaldalio.gpstoolbox.nova.ui.team.mark.CustomMarkViewModel;
import com.zaldalio.gpstoolbox.nova.ui.team.work.log.WorkOrderLogViewModel;
import com.zaldalio.gpstoolbox.team.DownloadTeamManager;
import com.zaldalio.gpstoolbox.team.LogUtils;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.team.beans.CheckTeamDataUpdateReq;
import com.zaldalio.gpstoolbox.team.beans.GetDeleteList;
import com.zaldalio.gpstoolbox.team.beans.IdBody;
import com.zaldalio.gpstoolbox.team.beans.SaveTeamPointReq;
import com.zaldalio.gpstoolbox.team.map.GaodeMemberLocus;
import com.zaldalio.gpstoolbox.team.map.IMemberLocus;
import com.zaldalio.gpstoolbox.team.map.OpenMemberLocus;
import com.zaldalio.gpstoolbox.team.viewmodel.TeamDataViewModel;
import com.zaldalio.gpstoolbox.utils.FileTools;
import com.zaldalio.gpstoolbox.utils.PermissionUtils;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.lib.comm.utils.DateUtils;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.ui.SwitchMapActivity;
import com.lib.commui.nova.ui.XBaseFragment;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.commui.nova.util.XLog;
import com.lib.commui.nova.AppExecutors;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.osmdroid.views.MapView;

import retrofit2.Response;

/**
 * Subclasses supply the click, layer and data-picker hooks. The map fragment is first created in
 * onInitView through initMapView, so mMapFragment is null before that.
 */
public abstract class TeamMapBaseFragment extends XBaseFragment {
    /**
     * Delay between update checks (message 2 on mhandle): 60,000 ms, one minute.
     */
    private static final int TEAM_REFRESH_TIME = 60_000;
    /**
     * Values stored through AppPreferences.saveMapFilterDataType. isShowTeamData folds SERVER into
     * TEAM and falls back to LOCAL when no user or team is set.
     */
    public static final int FILTER_DATA_LOCAL = 0;
    public static final int FILTER_DATA_TEAM = 1;
    public static final int FILTER_DATA_SERVER = 2;

    /**
     * Active map implementation, replaced each time initMapView runs. It is also placed as a child
     * Fragment in R.id.layout_map_layer, so it must be a Fragment as well as an IMapActivity.
     */
    protected IMapActivity mMapFragment;
    protected IMapActivity.MapType mMapType;

    protected TeamDataViewModel dataViewModel;
    private WorkOrderLogViewModel mWorkOrderViewModel;
    private InspectionTaskListViewModel inspectionLogViewModel;

    public DialogHelper mDialogHelper;
    private RxPermissions rxPermissions;

    /**
     * Point being edited. The save observer and the upload subscriber write this field back to the
     * cache, not the instance carried through the upload pipeline.
     */
    private Point mCurrentPoint;
    private TeamInfo teamInfo;
    /**
     * Current team id from TeamManager, refreshed in onInitData and showSelectTeamDataView. It
     * goes to cache queries as a string and to server requests as an int.
     */
    private int teamId;

    /**
     * Folder id from the intent extra SHOW_WORK_ORDER_BY_FOLDER_ID. When set, downloadTeamData
     * keeps only work orders in this folder, whatever their status.
     */
    private String mShowWorkOrderFolderId;//显示工单列表
    /**
     * Inspection task id from SHOW_INSPECTION_BY_TASK_ID. A value above 0 replaces the fetched
     * inspection list with this single id and skips the inspection request.
     */
    private int mShowInspectionTaskId;//显示巡查列表

    /**
     * Zoom and center chosen by the latest initMapView; loadLocalData moves the map back to them
     * before drawing.
     */
    private double mZoom;
    private LatLng mCenter;

    /**
     * Keys already drawn since the last reset. Set.add returns false for a key the handler has
     * seen before, so each downloaded item is drawn once.
     */
    private Set<String> keys = new HashSet<>();
    /**
     * Latest snapshot of success keys from DownloadTeamManager. Each onProgress replaces it, and
     * message 1 reads it.
     */
    private List<String> keyList;

    /**
     * True from the start of a download until its first batch is drawn, so the map zooms only to
     * that first batch.
     */
    private boolean isPreviewZoom = false;

    private CustomMarkViewModel mCustomMarkViewModel;

    private IMemberLocus memberLocus;

    /**
     * Counts replies to the work-order and inspection requests; loadWorkOrderData proceeds once
     * the count reaches 2. Only onInitData resets it to 0.
     */
    private int loadStatus;

    private SharedPreferences settings;

    private TeamDatabase mTeamDatabase;

    private boolean isShowLocus;


    /**
     * Read from IS_PREVIEW_DATA. When true, onMapLoaded downloads the selected cloud data instead
     * of starting the update timer. Any activity result sets it back to false.
     */
    private boolean isPreviewData;

    /**
     * Starts the two list requests that feed loadStatus. With an inspection task id, the
     * inspection request is skipped and its reply is counted here by hand, so the work-order reply
     * alone brings the count to 2.
     */
    private void requestWorkOrder() {
        XLog.d(TAG, "requestWorkOrder");
        mWorkOrderViewModel.actionRefreshList();
        if (mShowInspectionTaskId > 0) {
            //显示某个巡查
            loadStatus++;
            mInspectionList.clear();
            mInspectionList.add(mShowInspectionTaskId);
        } else {
            inspectionLogViewModel.requestInspectionLog();
        }
    }

    @Override
    public void onDependencyInject() {
        // Each ViewModel is scoped to this fragment, so the observers registered in onObserve see
        // the same instances that the request methods use.
        mWorkOrderViewModel = new ViewModelProvider(this).get(WorkOrderLogViewModel.class);
        inspectionLogViewModel = new ViewModelProvider(this).get(InspectionTaskListViewModel.class);
        dataViewModel = new ViewModelProvider(this).get(TeamDataViewModel.class);
        mCustomMarkViewModel = new ViewModelProvider(this).get(CustomMarkViewModel.class);
    }

    /**
     * Work orders from the last refresh, plus any load-more pages. downloadTeamData reads it to
     * add each wanted folder to the download set.
     */
    List<WorkOrderItemInfo> mWorkOrderList = new ArrayList<>();

    /**
     * Gate for the combined download. Trace without a task id: the work-order reply sets
     * loadStatus to 1 and returns here; the inspection reply makes it 2, and
     * downloadTeamData(null) runs with both lists filled.
     */
    private void loadWorkOrderData() {
        XLog.d(TAG, "loadWorkOrderData");
        if (loadStatus < 2) return;
        downloadTeamData(null);
    }

    @Override
    public void onObserve() {
        mWorkOrderViewModel.responseListDataLiveData.observe(this, new Observer<Resource<List<WorkOrderItemInfo>>>() {
            @Override
            public void onChanged(Resource<List<WorkOrderItemInfo>> respData) {
                // Counted on every emission, whatever its status, so an emission that is neither
                // refresh nor load-more still moves the gate.
                loadStatus++;
                switch (respData.getStatus()) {
                    case SUCCESS_REFRESH:
                        // A refresh replaces the list and may trigger the download. A load-more
                        // page only appends and does not call the gate.
                        mWorkOrderList.clear();
                        mWorkOrderList.addAll(respData.getData());
                        loadWorkOrderData();
                        break;
                    case SUCCESS_LOAD_MORE:
                        mWorkOrderList.addAll(respData.getData());
                        break;
                }
            }
        });

        inspectionLogViewModel.requestInspectionLogResponseDataLiveData.observe(this, new Observer<Resource<List<InspectionInfo>>>() {
            @Override
            public void onChanged(Resource<List<InspectionInfo>> listResource) {
                // Counted before the status check, like the work-order reply.
                loadStatus++;
                switch (listResource.getStatus()) {
                    case SUCCESS:
                        if (listResource.getData() != null && listResource.getData().size() > 0) {
                            if (listResource.getData() != null && listResource.getData().size() > 0) {
                                // An empty or null list keeps the previous inspection ids, but the
                                // gate below is still called.
                                mInspectionList.clear();
                                for (InspectionInfo i : listResource.getData()) {
                                    mInspectionList.add(i.getId());
                                }
                            }
                        }
                        loadWorkOrderData();
                        break;
                }
            }
        });


        dataViewModel.requestChangePointResponseDataLiveData.observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> objectResource) {
                // The loading view shown by editPoint is dismissed before either outcome is
                // handled.
                dismissLoadingView();
                switch (objectResource.getStatus()) {
                    case ERROR:
                        ToastUtils.showToast(objectResource.getMessage());
                        break;
                    case SUCCESS:
                        // The cache row is matched by uuid. The overlay item is then read again by
                        // the point's local id, so the map shows the saved values.
                        mTeamDatabase.savePointByUuid(mCurrentPoint);
                        MyOverlayItem currentItem = mTeamDatabase.queryMyOverlayItemById((int) mCurrentPoint.getId());
                        mMapFragment.updateCurrent(currentItem);
                        break;
                }
            }
        });

        dataViewModel.requestDeleteDataResponseDataLiveData.observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> objectResource) {
                // The loading view shown by deleteData is dismissed whatever the result.
                dismissLoadingView();
                switch (objectResource.getStatus()) {
                    case ERROR:
                        ToastUtils.showToast(objectResource.getMessage());
                        break;
                    case SUCCESS:
                        ToastUtils.showToast(R.string.dialog_delete_success);
                        MyOverlayItem currentItem = mMapFragment.getCurrentItem();
                        // For items with tempType 2, the cached team row is also removed by uuid
                        // before the marker goes; other items only lose the marker.
                        if (currentItem != null && currentItem.tempType == 2) {
                            Point point = mTeamDatabase.pointDao().selectById(currentItem.id);
                            TeamDatabase.getInstance(getContext()).deleteByUuid(point.getUuid(), String.valueOf(teamId));
                        }
                        mMapFragment.removeCurrent();
                        break;
                }
            }
        });

        mCustomMarkViewModel.requestAllCustomMarkResponseDataLiveData.observe(this, new Observer<Resource<List<CustomMarkItemInfo>>>() {
            @Override
            public void onChanged(Resource<List<CustomMarkItemInfo>> respData) {
                switch (respData.getStatus()) {
                    case SUCCESS:
                        // Stores the marks as JSON under the user id. An empty or null list stores
                        // an empty string, so marks from before are replaced.
                        int uid = UserManager.getInstance(getContext()).getUserId();
                        if (respData.getData() != null && respData.getData().size() > 0)
                            StorageMaster.updateCustomMark(getContext(), JsonUtils.toJson(respData.getData()), uid);
                        else
                            StorageMaster.updateCustomMark(getContext(), "", uid);
                        break;
                }
            }
        });
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // Team id and team info are read together so later requests and cache queries refer to the
        // same team.
        teamId = TeamManager.getInstance(getContext()).getCurTeamId();
        teamInfo = TeamManager.getInstance(getContext()).getCurTeam();
        settings = PreferenceManager.getDefaultSharedPreferences(getContext());
        mTeamDatabase = TeamDatabase.getInstance(getContext());
        loadStatus = 0;

        // Intent extras decide the startup mode. A folder id or a task id clears this team's cache
        // first, so only the requested work orders or inspection are downloaded into it.
        Intent intent = getLifecycleActivity().getIntent();
        if (intent != null) {
            mShowWorkOrderFolderId = intent.getStringExtra("SHOW_WORK_ORDER_BY_FOLDER_ID");
            mShowInspectionTaskId = intent.getIntExtra("SHOW_INSPECTION_BY_TASK_ID", 0);
            isPreviewData = intent.getBooleanExtra("IS_PREVIEW_DATA", false);
            XLog.d(TAG, "mShowWorkOrderFolderId = " + mShowWorkOrderFolderId);
            if (!TextUtils.isEmpty(mShowWorkOrderFolderId) || mShowInspectionTaskId > 0) {
                //有参数传递进来时，先清空队伍缓存数据
                mTeamDatabase.clearTeamDataCache(String.valueOf(teamId));
                requestWorkOrder();
            }
        }
        // The guideline is moved down by the status bar height. Layouts without this guideline
        // skip the step.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(getContext());
        Guideline guideline = (Guideline) findViewById(R.id.layoutDistanceArea_guideline);
        if (guideline != null) {
            guideline.setGuidelineBegin(statusBarHeight);
        }
        // Custom marks are requested on each data init; the observer stores the reply per user.
        mCustomMarkViewModel.requestAllCustomMark();
    }

    @Override
    public void onInitView() {
        super.onInitView();
        // Builds the first map at the stored zoom, with no explicit center and without copying the
        // view of an earlier map.
        initMapView(null, true, false);
    }

    /**
     * Creates a new map fragment of the stored type and wires its callbacks. Zoom defaults to 17
     * when none is stored. With notMove and no latLng, the center and zoom come from the previous
     * fragment before it is replaced, so switching map engines keeps the view.
     */
    private void initMapView(LatLng latLng, boolean isLocLast, boolean notMove) {
        String mapType = settings.getString("P_MAP_TYPE", IMapActivity.MapType.GaodeMap.name());
        double zoomLevel = settings.getFloat("P_ZOOM_LEVEL", 17);
        XLog.d(TAG, "initMapView center = " + latLng + " isLocLast = " + isLocLast + " notMove = " + notMove + " zoom = " + zoomLevel);
        LatLng latLng1 = latLng;
        if (notMove && latLng1 == null && mMapFragment != null) {
            latLng1 = mMapFragment.getMapCenter();
            zoomLevel = mMapFragment.getZoom();
        }
        mZoom = zoomLevel;
        mMapType = IMapActivity.MapType.valueOf(mapType);
        // The GaodeMap and GaodeSatellite types use GaodeMapFragment; every other type uses
        // OpenMapFragment.
        if (mMapType == IMapActivity.MapType.GaodeMap || mMapType == IMapActivity.MapType.GaodeSatellite) {
            mMapFragment = new GaodeMapFragment(mMapType);
        } else {
            mMapFragment = new OpenMapFragment(mMapType);
        }
        // The center goes through the new fragment's getLocalLatLng. The result is kept in mCenter
        // and passed to initMap with the zoom cut to an int, so a zoom of 17.8 starts the map at
        // 17.
        mCenter = mMapFragment.getLocalLatLng(latLng1);
        mMapFragment.initMap(true, mCenter, (int) zoomLevel, false);
        replaceFragment(R.id.layout_map_layer, (Fragment) mMapFragment);
        // A change of location mode swaps the button icon and label: following, compass, or plain
        // locate for any other mode.
        mMapFragment.setOnLocationModeListener(new LocationModeListener() {
            @Override
            public void onLocationMode(LocationMode mode) {
                int i;
                String tip;
                if (mode == LocationMode.FOLLOWING) {
                    i = R.drawable.x_ic_location_mode_following;
                    tip = "跟随";
                } else if (mode == LocationMode.COMPASS) {
                    i = R.drawable.x_ic_location_mode_compass;
                    tip = "罗盘";
                } else {
                    i = R.drawable.x_ic_location;
                    tip = "定位";
                }
                //获取当前控件图片的Drawable对象，在通过setBounds设置Drawable的宽高
                Drawable locDrawable = getContext().getResources().getDrawable(i);
                locDrawable.setBounds(0, 0, locDrawable.getMinimumWidth(), locDrawable.getMinimumHeight());
                //设置图片在控件上方显示
                tvLocationMode.setCompoundDrawables(null, locDrawable, null, null);
                tvLocationMode.setText(tip);
            }
        });
        // Team data loads from this callback, after the map reports it is loaded; the built-in map
        // buttons are hidden first.
        mMapFragment.setOnMapLoaded(new OnClickInterface() {
            @Override
            public void onClick(MyOverlayItem data, int index) {
                mMapFragment.setAllButtonVisibility(View.GONE);
                onMapLoaded();
            }
        });
        // Plain clicks, long presses and marker clicks are forwarded to the abstract hooks that
        // subclasses implement.
        mMapFragment.setOnClickMap(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XLog.d(TAG, "setOnClickMap callback");
                onEventClickMap();
            }
        });

        mMapFragment.setOnMapLongClick(new OnClickInterface() {
            @Override
            public void onClick(MyOverlayItem data, int index) {
                XLog.d(TAG, "setOnClickMarker callback data = " + data + " index = " + index);
                onEventMapLongPressed(data, index);
            }
        });

        mMapFragment.setOnClickMarker(new OnClickInterface() {
            @Override
            public void onClick(MyOverlayItem data, int index) {
                XLog.d(TAG, "setOnClickMarker callback data = " + data + " index = " + index);
                onEventClickMapMarker(data, index);
            }
        });

        // Subclass layers are added after all callbacks are set on the new fragment.
        onInitMapLayer();
    }

    /**
     * Clears drawn data, then either downloads the selected cloud data (preview mode) or schedules
     * the first update check in 60 s and draws the cached team data. Removing message 2 before
     * sending keeps one pending check when the map reloads.
     */
    private void onMapLoaded() {
        XLog.d(TAG, "---onMapLoaded--");
        mMapFragment.clearDatas();

        if (isPreviewData) {
            //预览数据
            loadTeamPreviewData();
        } else {
            //每分钟检查更新
            mhandle.removeMessages(2);
            mhandle.sendEmptyMessageDelayed(2, TEAM_REFRESH_TIME);
            loadPreviewData();
        }

        if (!isShowLocus) {
            return;
        }
        //轨迹相关
        if (mMapType == IMapActivity.MapType.GaodeMap || mMapType == IMapActivity.MapType.GaodeSatellite) {
            memberLocus = new GaodeMemberLocus(((com.amap.api.maps.MapView) mMapFragment.getMapView()), getLifecycleActivity());
        } else {
            memberLocus = new OpenMemberLocus((MapView) mMapFragment.getMapView(), getLifecycleActivity(), mMapType);
        }
    }

    /**
     * Members of grade 3 are refused before any request is made. Otherwise the loading view stays
     * until the delete observer dismisses it.
     */
    protected void deleteData(long id, int type) {
        if (teamInfo.getGrade() == 3) {
            //提示至少组长级别才能删除
            ToastUtils.showToastLong(R.string.delete_need_manager);
            return;
        }
        showLoadingView(getString(R.string.dialog_delete));
        //根据ID，type 删除数据
        dataViewModel.deleteData(id, teamId, type);
    }

    //编辑牌记
    protected void editPoint(Point point) {
        // A null point does nothing. The point is kept in mCurrentPoint because the save result is
        // written back from that field, and its time is set to now before upload.
        if (point == null) {
            return;
        }
        mCurrentPoint = point;
        showLoadingView(getString(R.string.save_ing));
        point.setTime(DateUtils.getDateEN());
        updateTeamPoint(point);
    }

    /**
     * Applies the saved marker-name setting 500 ms after data is drawn. tvMarkerNameStatus may be
     * null when the layout has no such view, and the map labels are switched on either way.
     */
    private void showMarkerName() {
        boolean isShowMarkerName = AppPreferences.isShowMarkerName();
        Log.d(TAG, "isShowMarkerName " + isShowMarkerName);
        if (isShowMarkerName) {
            Utils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "onMapLoaded control showMarkerName ");
                    if (tvMarkerNameStatus != null) {
                        tvMarkerNameStatus.setSelected(true);
                    }
                    mMapFragment.showMarkersName(true);
                }
            }, 500);
        }
    }

    /**
     * Request codes for activities started from the map screens. onActivityResult compares against
     * MAP_LAYER_SELECT, SELECT_DATA_TO_SHOW and SIGN_SEARCH.
     */
    public interface RequestCode {
        int SIGN_ADD = 101; //地图标注
        int SIGN_EDIT = 102; //地图标注编辑
        int SIGN_SEARCH = 103; //地图标注查询
        int MAP_LAYER_SELECT = 104;//地图类型选择
        int SIGN_TEMP_ADD = 105;
        int SELECT_DATA_TO_SHOW = 1101;
        int START_TRACE = 1102;
        int SAVE_AREA = 1103;
        int SELECT_MARKER_ICON = 1104;
        int INSPECTION_ADD_DESC = 1105;
    }

    /**
     * Saves an edited team point in two blocking stages on the IO scheduler and reports on the
     * main thread. The ext field doubles as the status: yes for success, no for an image failure,
     * no2 for an exception while saving, or the server's message when the save is rejected.
     */
    public void updateTeamPoint(final Point point) {
        Observable.just(point)
                .subscribeOn(Schedulers.io()).
                doOnNext(new Consumer<Point>() {
                    @Override
                    public void accept(Point point) throws Exception {
                        // Starts as success. A failed upload sets it to no, which makes the save
                        // stage skip.
                        point.setExt("yes");
                        String ImgUrls = point.getImgs();
                        if (!TextUtils.isEmpty(ImgUrls)) {
                            String newImgUrls = "";
                            String id = "";
                            try {
                                // imgs holds entries separated by ';'. Remote entries stay as URLs
                                // and are resolved to a file id; local entries are uploaded and
                                // replaced by the URL the server returns.
                                for (String img : ImgUrls.split(";")) {
                                    if (!TextUtils.isEmpty(img)) {
                                        if (img.startsWith("http://")) {
                                            GetFileIdByUrlReqBody getFileIdByUrlReqBody = new GetFileIdByUrlReqBody();
                                            getFileIdByUrlReqBody.setUser_id(UserManager.getInstance(getContext()).getUserId());
                                            getFileIdByUrlReqBody.setToken(UserManager.getInstance(getContext()).getUserToken());
                                            // The fixed storage prefix is removed, so the server
                                            // is asked about the relative path.
                                            getFileIdByUrlReqBody.setFile_url(img.replace("http://storage.example/", ""));
                                            Response<BaseRespBody<IdBody>> getFileIDResponse = HttpServiceManager.getInstance().getGpsToolServer().getTeamFileIdByUrl(getFileIdByUrlReqBody.buildHttpBody()).execute();
                                            if (getFileIDResponse != null) {
                                                BaseRespBody<IdBody> getFileIDRespBody = getFileIDResponse.body();
                                                if (getFileIDRespBody != null && getFileIDRespBody.getCode() == 200) {
                                                    int file_id = getFileIDRespBody.getData().getId();
                                                    if (TextUtils.isEmpty(id)) {
                                                        id = file_id + "";
                                                    } else {
                                                        id = id + "," + file_id;
                                                    }
                                                }
                                            }

                                            // The URL is kept even when the id lookup fails, so
                                            // the URL list and the id list can differ in length.
                                            if (TextUtils.isEmpty(newImgUrls)) {
                                                newImgUrls = img;
                                            } else {
                                                newImgUrls = newImgUrls + ";" + img;
                                            }
                                        } else {
                                            // A local entry whose path is empty, or whose file is
                                            // not on disk, is left out of both lists and does not
                                            // mark a failure.
                                            String fname = FileTools.getSiteImgPath(img);
                                            if (!TextUtils.isEmpty(fname)) {
                                                File file = new File(fname);
                                                if (file.exists()) {
                                                    LogUtils.d("xxx", " sub  upload ,file exist! path== " + fname);
                                                    RequestBody uidBody = RequestBody.create(MediaType.parse("text/plain"), UserManager.getInstance(getContext()).getUserId() + "");
                                                    RequestBody tokenBody = RequestBody.create(MediaType.parse("text/plain"), UserManager.getInstance(getContext()).getUserToken());
                                                    RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                                                    String filenameTemp = file.getName();
                                                    // Name and extension are split at the last dot; the
                                                    // base name is URL-encoded as UTF-8 and the
                                                    // extension added unchanged, so "my photo.jpg" is
                                                    // sent as "my+photo.jpg". A name without a dot makes
                                                    // substring throw, and the catch turns that into no.
                                                    String mfilename = filenameTemp.substring(0, filenameTemp.lastIndexOf("."));
                                                    String ext = filenameTemp.substring(filenameTemp.lastIndexOf("."));

                                                    MultipartBody.Part uploadFileBody = MultipartBody.Part.createFormData("file", URLEncoder.encode(mfilename, "utf-8") + ext, fileBody);
                                                    Response<BaseRespBody<OssUpFileRespBody>> response = HttpServiceManager.getInstance().getGpsToolServer().teamOssFileUpload(uidBody, tokenBody, uploadFileBody).execute();
                                                    if (response != null) {

                                                        BaseRespBody<OssUpFileRespBody> result = response.body();
                                                        if (result != null && result.getCode() == 200) {
                                                            OssUpFileRespBody data = result.getData();
                                                            // Ids join with ',' and URLs with ';'. Trace: a
                                                            // remote entry that resolves to 7 and an upload that
                                                            // returns id 9 give imgs "7,9".
                                                            if (TextUtils.isEmpty(id)) {
                                                                id = data.getFile_id();
                                                            } else {
                                                                id = id + "," + data.getFile_id();
                                                            }
                                                            if (TextUtils.isEmpty(newImgUrls)) {
                                                                newImgUrls = "http://storage.example/" + data.getFile_path();
                                                            } else {
                                                                newImgUrls = newImgUrls + ";" + "http://storage.example/" + data.getFile_path();
                                                            }
                                                            LogUtils.d("xxx", "-上传成功-img->" + mfilename);
                                                        } else {
                                                            point.setExt("no");
                                                        }
                                                    } else {
                                                        point.setExt("no");
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // 图片地址存入备份字段，图片 ID 存入 imgs
                                point.setBackupTime(newImgUrls);
                                point.setImgs(id);
                            } catch (Exception e) {
                                point.setExt("no");
                                Log.wtf("xxx", e);
                            }
                        }
                    }
                }).doOnNext(new Consumer<Point>() {
                    @Override
                    public void accept(Point point) throws Exception {
                        // A failed image stage skips the save, leaving no for the subscriber.
                        if (point.getExt().equals("no")) {
                            return;
                        }
                        try {
                            String Msg = "-上传异常-";
                            boolean success = false;
                            SaveTeamPointReq req = new SaveTeamPointReq();
                            req.setUser_id(UserManager.getInstance(getContext()).getUserId());
                            req.setToken(UserManager.getInstance(getContext()).getUserToken());

                            req.setUuid(point.getUuid());
                            // A blank name is sent as a single space.
                            req.setName(TextUtils.isEmpty(point.getName()) ? " " : point.getName());
                            req.setFolder_id(point.getFolderUuid());
                            req.setVisible(1);
                            // A time that fails the full-format check is replaced with the current
                            // time.
                            if (com.zaldalio.gpstoolbox.newest.utils.DateUtils.checkFullTime(point.getTime())) {
                                req.setTime(point.getTime());
                            } else {
                                req.setTime(com.zaldalio.gpstoolbox.newest.utils.DateUtils.getDateEN());
                            }
                            req.setLat(point.getLat());
                            req.setLon(point.getLon());
                            req.setAlt(point.getAlt());
                            req.setImgs(point.getImgs());
                            req.setDesc(point.getDesc());
                            req.setDesc2(point.getDesc2());
                            req.setDesc3(point.getDesc3());

                            // Points whose custom description contains customRemark are sent with
                            // work type 10, and the local point takes that type too.
                            if (!TextUtils.isEmpty(point.getCustomDesc()) && point.getCustomDesc().contains("customRemark")) {
                                req.setInfo(point.getCustomDesc());
                                point.setWorkType(10);
                                req.setWorkType(point.getWorkType());
                            }

                            req.setAccuracy(point.getAccuracy());
                            req.setSateliteCount(point.getSateliteCount());
                            req.setFavorite(point.isFavorite() ? 1 : 0);
                            req.setMarkerStyle(point.getMarkerStyle());
                            req.setGroup_id(String.valueOf(TeamManager.getInstance(getContext()).getCurTeamId()));
                            req.setIs_move(2);
                            // info is set again here for every point, so a point without
                            // customRemark still sends its custom description.
                            req.setInfo(point.getCustomDesc());
                            // A relation of type 1 for this uuid and team supplies the server id;
                            // without one, the request has no id.
                            TeamRelation relations = TeamDatabase.getInstance(getContext()).relationDao().selectByUuidAndTeamid(point.getUuid(), TeamManager.getInstance(getContext()).getCurTeamId() + "", 1);
                            if (relations != null) {
                                req.setId(relations.getServerId());
                            }
                            RequestBody requestBody = req.buildHttpBody();
                            Response<BaseRespBody<Object>> response = HttpServiceManager.getInstance().getGpsToolServer().changeTeamPointSync(requestBody).execute();

                            // A null response leaves ext as yes, so the subscriber treats the
                            // point as saved.
                            if (response != null) {
                                BaseRespBody<Object> result = response.body();
                                if (result != null && result.getCode() == 200) {
                                    success = true;
                                } else {
                                    Msg = result.getMsg();
                                }
                                if (success) {
                                    point.setExt("yes");
                                } else {
                                    point.setExt(Msg);
                                }
                            }
                        } catch (Exception e) {
                            point.setExt("no2");
                            LogUtils.e("xxx", "上传异常-----------------" + e.getMessage());
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Point>() {
                               @Override
                               public void accept(Point point) throws Exception {
                                   dismissLoadingView();
                                   // On success the edited point gets the team id in ext, is saved
                                   // by uuid, and its map item is refreshed.
                                   if (point.getExt().equals("yes")) {
                                       mCurrentPoint.setExt(String.valueOf(teamId));
                                       mTeamDatabase.savePointByUuid(mCurrentPoint);
                                       MyOverlayItem currentItem = mTeamDatabase.queryMyOverlayItemById((int) mCurrentPoint.getId());
                                       mMapFragment.updateCurrent(currentItem);
                                   } else if (point.getExt().equals("no")) {
                                       ToastUtils.showToast("图片上传失败！");
                                   } else if (point.getExt().equals("no2")) {
                                       ToastUtils.showToast(getString(R.string.save_fail));
                                   } else {
                                       ToastUtils.showToast(point.getExt());
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LogUtils.d("xxx", "" + throwable.toString());
                            }
                        }, new Action() {
                            @Override
                            public void run() throws Exception {
                            }
                        }

                );
    }

    /**
     * Returns false here. A subclass that returns true makes downloadTeamData clear the team cache
     * before it downloads work orders.
     */
    public boolean isShowLocalData() {
        return false;
    }

    //加载文件夹过滤后的本地数据
    private void loadLocalData() {
        // Collects points, lines and areas from each visible folder, using the root-folder queries
        // for id "0", and draws them without zooming.
        XLog.d(TAG, "loadLocalData");
        MapDataInfo entity = new MapDataInfo();
        if (mCenter != null) {
            mMapFragment.setCenter(mCenter, (float) mZoom);
        }
        Observable.just(entity)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<MapDataInfo>() {
                    @Override
                    public void accept(MapDataInfo entity) throws Exception {
                        List<String> selected = FolderManager.getInstance().getVisibleFolderId();
                        List<Point> points = new ArrayList<>();
                        List<Line> lines = new ArrayList<>();
                        List<Area> areas = new ArrayList<>();
                        for (String uuid : selected) {
                            if ("0".equals(uuid)) {
                                points.addAll(PointDatabase.getInstance(getContext()).pointDao().selectInRootFolderWithVisiable());
                                lines.addAll(LineDatabase.getInstance(getContext()).lineDao().selectInRootFolderWithVisiable());
                                areas.addAll(AreaDatabase.getInstance(getContext()).areaDao().selectInRootFolderWithVisiable());
                            } else {
                                points.addAll(PointDatabase.getInstance(getContext()).pointDao().selectByFolderUuidWithVisiable(uuid));
                                lines.addAll(LineDatabase.getInstance(getContext()).lineDao().selectByFolderUuidWithVisiable(uuid));
                                areas.addAll(AreaDatabase.getInstance(getContext()).areaDao().selectByFolderUuidWithVisiable(uuid));
                            }
                        }
                        entity.setPoints(points);
                        entity.setLines(lines);
                        entity.setAreas(areas);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MapDataInfo>() {
                               @Override
                               public void accept(MapDataInfo entity) throws Exception {
                                   mMapFragment.setDatas(entity.getPoints(), entity.getLines(), entity.getAreas(), false);
                                   showMarkerName();
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                XLog.wtf(TAG, throwable);
                            }
                        }, new Action() {
                            @Override
                            public void run() throws Exception {
                            }
                        });
    }

    /**
     * Signed-out users get nothing. Otherwise, deletions made on the server since the team's
     * overlay time are applied to the cache, and then the whole cached team set is drawn.
     */
    private void loadPreviewData() {
        XLog.d(TAG, "loadPreviewData");
        if (!UserManager.getInstance(getContext()).isSignIn()) {
            return;
        }
        Observable.just(new MapDataInfo())
                .subscribeOn(Schedulers.io()).
                doOnNext(new Consumer<MapDataInfo>() {
                    @Override
                    public void accept(MapDataInfo entity) throws Exception {
                        GetDeleteList getDeleteList = new GetDeleteList();
                        getDeleteList.setUser_id(UserManager.getInstance(getContext()).getUserId());
                        getDeleteList.setToken(UserManager.getInstance(getContext()).getUserToken());
                        getDeleteList.setGroup_id(teamId);
                        // With no stored overlay time, a fixed start time is sent, so the first
                        // call asks for all deletions after it.
                        if (TextUtils.isEmpty(teamInfo.getOverlayTime())) {
                            getDeleteList.setTime("2022-11-05 00:00:00");
                        } else {
                            getDeleteList.setTime(teamInfo.getOverlayTime());
                        }
                        try {
                        Response<BaseRespBody<List<DeleteDataListInfo>>> response = HttpServiceManager.getInstance().getGpsToolServer().getTeamDeleteDatList(getDeleteList.buildHttpBody()).execute();
                        BaseRespBody<List<DeleteDataListInfo>> listBaseRespBody = response.body();
                        if (listBaseRespBody != null) {
                            if (listBaseRespBody.getCode() == 200) {
                                // The overlay time moves to now on any 200 reply, before the
                                // deletions are applied, so the next call asks only for later
                                // ones.
                                String time = DateUtils.getDateEN();
                                teamInfo.setOverlayTime(time);
                                mTeamDatabase.saveInfo(teamInfo);
                            }
                            if (listBaseRespBody.getData() != null && listBaseRespBody.getData().size() > 0) {
                                for (DeleteDataListInfo deleteDataListInfo : listBaseRespBody.getData()) {
                                    // Each deletion removes the relation, then the row by data
                                    // type: 1 point, 2 line, 3 area. Entries with no local
                                    // relation are skipped.
                                    TeamRelation relation = mTeamDatabase.relationDao().selectByUuidAndTeamid(deleteDataListInfo.getUuid(), String.valueOf(teamId), deleteDataListInfo.getData_type());
                                    if (relation != null) {
                                        mTeamDatabase.relationDao().deleteById(relation.getId());
                                        if (deleteDataListInfo.getData_type() == 1) {
                                            mTeamDatabase.pointDao().deleteByUuidAndTeamid(deleteDataListInfo.getUuid(), String.valueOf(teamId));
                                        } else if (deleteDataListInfo.getData_type() == 2) {
                                            mTeamDatabase.lineDao().deleteByUuidAndTeamid(deleteDataListInfo.getUuid(), String.valueOf(teamId));
                                        } else if (deleteDataListInfo.getData_type() == 3) {
                                            mTeamDatabase.areaDao().deleteByUuidAndTeamid(deleteDataListInfo.getUuid(), String.valueOf(teamId));
                                        }
                                    }

                                }
                            }
                        }
                        } catch (Exception e) {
                            XLog.wtf(TAG, e);
                        }
                    }
                }).doOnNext(new Consumer<MapDataInfo>() {
                    @Override
                    public void accept(MapDataInfo entity) throws Exception {
                        // This stage runs even when the delete request failed, so the map still
                        // shows the cached data.
                        List<Point> points = mTeamDatabase.pointDao().selectAllByTeamid(String.valueOf(teamId));
                        List<Line> lines = mTeamDatabase.lineDao().selectAllByTeamid(String.valueOf(teamId));
                        List<Area> areas = mTeamDatabase.areaDao().selectAllByTeamid(String.valueOf(teamId));
                        entity.setAreas(areas);
                        entity.setLines(lines);
                        entity.setPoints(points);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MapDataInfo>() {
                               @Override
                               public void accept(MapDataInfo entity) throws Exception {
                                   //把要加载的数据点都加载进去，不然绘制polyline和polygon的时候-找不到point的坐标
                                   mMapFragment.setPreviewDatas(entity.getPoints(), entity.getLines(), entity.getAreas(), IMapActivity.PreviewType.TYPE_TEAM, false);
                                   showMarkerName();
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                XLog.wtf(TAG, throwable);
                            }
                        }, new Action() {
                            @Override
                            public void run() throws Exception {
                            }
                        });
    }

    private void showMapLayerSelectActivity() {
        // Passes the user's VIP level to the picker; the result comes back to onActivityResult
        // under MAP_LAYER_SELECT.
        SwitchMapActivity.start(getLifecycleActivity(), true, UserManager.getInstance(getLifecycleActivity()).getVipLevel(), RequestCode.MAP_LAYER_SELECT);
    }

    private void showOfflineMapDownloadActivity() {
        startActivity(new Intent(getContext(), OffLineManagerActivity.class));
    }

    public abstract boolean onBackPressed();

    @BindView(R.id.iv_map_zoom_in)
    ImageView ivMapEnlarge;
    @BindView(R.id.iv_map_zoom_out)
    ImageView ivMapNarrow;

    @BindView(R.id.tv_marker_name_status)
    TextView tvMarkerNameStatus;
    @BindView(R.id.tv_layer_download)
    TextView tvLayerDownload;
    @BindView(R.id.layout_map_zoom)
    LinearLayout layoutMapZoom;
    @BindView(R.id.layout_option)
    LinearLayout layoutOption;
    @BindView(R.id.tv_layer)
    TextView tvLayer;
    @BindView(R.id.tv_location_mode)
    TextView tvLocationMode;
    @BindView(R.id.tv_overlay)
    TextView tvOverlay;
    @BindView(R.id.tv_data)
    TextView tvData;

    @OnClick({R.id.iv_map_zoom_in, R.id.iv_map_zoom_out, R.id.tv_layer, R.id.tv_location_mode, R.id.tv_marker_name_status, R.id.tv_layer_download, R.id.tv_overlay, R.id.tv_data})
    public void onClick(View view) {
        // Rapid repeated taps are dropped by isDoubleClick before dispatch.
        if (UIUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_map_zoom_in:
                mMapFragment.onActionZoomIn();
                break;
            case R.id.iv_map_zoom_out:
                mMapFragment.onActionZoomOut();
                break;
            case R.id.tv_data:
                onShowDataActivity();
                break;
            case R.id.tv_layer:
                showMapLayerSelectActivity();
                break;
            case R.id.tv_layer_download:
                showOfflineMapDownloadActivity();
                break;
            case R.id.tv_location_mode:
                mMapFragment.onActionLocation();
                break;
            case R.id.tv_marker_name_status:
                // The toggle changes the button state, the map labels and the stored setting
                // together, so showMarkerName restores it after the next load.
                boolean isSelected = !tvMarkerNameStatus.isSelected();
                mMapFragment.showMarkersName(isSelected);
                tvMarkerNameStatus.setSelected(isSelected);
                AppPreferences.saveShowMarkerName(isSelected);
                break;
            case R.id.tv_overlay:
                onShowSelectDataActivity();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning activity ends preview mode, so a later onMapLoaded starts the update timer
        // instead.
        isPreviewData = false;
        XLog.d(TAG, "onActivityResult requestCode = " + requestCode + " resultCode = " + resultCode + " data = " + data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RequestCode.MAP_LAYER_SELECT) {
                String mapTypeString = data.getStringExtra("P_MAP_TYPE");
                IMapActivity.MapType nowMapType = IMapActivity.MapType.valueOf(mapTypeString);
                XLog.d(TAG, "onActivityResult MAP_LAYER_SELECT nowMapType = " + nowMapType.name());
                //切换地图类型分两种情况，第一种不用切换Fragment类型，直接改变类型就行了，另外一种就 需要重新创建Fragment了。
                if (mMapFragment.isChangeFragment(nowMapType)) {
                    // A new fragment keeps the current center and zoom because notMove is set and
                    // no center is given.
                    initMapView(null, false, true);
                } else {
                    mMapFragment.changeMapType(data);
                }
            } else if (requestCode == RequestCode.SELECT_DATA_TO_SHOW) {
                if (data != null) {
                    // Choosing data switches the filter to team data and reloads the team from
                    // scratch.
                    AppPreferences.saveMapFilterDataType(FILTER_DATA_TEAM);
                    showSelectTeamDataView();
                }
            } else if (requestCode == RequestCode.SIGN_SEARCH) {
                // After a search, team data is reloaded only when the normalised filter still
                // selects the team.
                if (isShowTeamData()) {
                    showSelectTeamDataView();
                }
            } else if (requestCode == 10013 || requestCode == 10011) {
                //线绘制完成，刷新地图的图层
                if (data != null) {
                    // Missing extras give 0 for both the id and the type.
                    int lineType = data.getIntExtra("line_type", 0);
                    int lineId = data.getIntExtra("line_id", 0);
                    mMapFragment.updatePolyline(lineId, lineType);
                }
            } else if (requestCode == 10014 || requestCode == 10012) {
                //面绘制完成，刷新地图的图层
                if (data != null) {
                    int folderType = data.getIntExtra("line_type", 0);
                    int areaId = data.getIntExtra("area_id", 0);
                    mMapFragment.updatePolygon(areaId, folderType);
                }
            }
        }
    }

    /**
     * Normalises the stored filter. Trace: signed in, team 5, stored value 2 is saved as 1 and the
     * method returns true. Signed out, or team 0, saves 0 and returns false.
     */
    public boolean isShowTeamData() {
        if (!UserManager.getInstance(getContext()).isSignIn()) {
            AppPreferences.saveMapFilterDataType(FILTER_DATA_LOCAL);
            return false;
        }
        int curTeamId = TeamManager.getInstance(getContext()).getCurTeamId();
        if (curTeamId == 0) {
            AppPreferences.saveMapFilterDataType(FILTER_DATA_LOCAL);
            return false;
        }
        if (AppPreferences.getMapFilterDataType() == FILTER_DATA_SERVER) {
            AppPreferences.saveMapFilterDataType(FILTER_DATA_TEAM);
        }
        return AppPreferences.getMapFilterDataType() == FILTER_DATA_TEAM;
    }

    /**
     * Reloads the current team's selected cloud data from scratch. Success keys and drawn keys are
     * cleared so every item counts as new, the cache is cleared, and the map is reset. The HashSet
     * copy drops duplicate selections before the download.
     */
    public void showSelectTeamDataView() {
        teamId = TeamManager.getInstance(getContext()).getCurTeamId();
        teamInfo = TeamManager.getInstance(getContext()).getCurTeam();
        DownloadTeamManager.getInstance(getContext()).clearSuccessKeys();
        keys.clear();
        //手动重新加载数据，清空本地缓存队伍数据
        mTeamDatabase.clearTeamDataCache(String.valueOf(teamId));
        updateOverlayDataView();
        ArrayList<CloudDataEntity> selected = LargeServerDataSelectHelper.getInstance(getContext()).getSelectedEntitys();
        final Set<CloudDataEntity> cloudDataEntities = new HashSet<>(selected);
        // The cache clear runs on the disk executor. The download is queued behind it, so the clear
        // can't delete the rows and server ids that the download has written.
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                AppExecutors.getInstance().mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        downloadTeamData(cloudDataEntities);
                    }
                });
            }
        });
    }

    private void loadTeamPreviewData() {
        // Preview mode downloads the picked entities. Work-order folders and inspection ids join
        // them only if those lists already hold entries.
        ArrayList<CloudDataEntity> selected = LargeServerDataSelectHelper.getInstance(getContext()).getSelectedEntitys();
        Set<CloudDataEntity> cloudDataEntities = new HashSet<>(selected);
        downloadTeamData(cloudDataEntities);
    }


    //刷新地图
    public void updateOverlayDataView() {
        if (mMapFragment != null) {
            mMapFragment.setAllButtonVisibility(View.GONE);
            onMapLoaded();
        } else {
            initMapView(null, false, true);
        }
    }

    protected abstract void onShowDataActivity();

    protected abstract void onEventClickMap();

    protected abstract void onEventClickMapMarker(MyOverlayItem data, int index);

    protected abstract void onEventMapLongPressed(MyOverlayItem data, int index);

    protected abstract void onInitMapLayer();

    protected abstract void onShowSelectDataActivity();

    /**
     * Inspection task ids to download, filled from the inspection reply or from the intent's
     * single task id.
     */
    List<Integer> mInspectionList = new ArrayList<>();

    /**
     * Merges work-order folders and inspection ids into the requested set, then starts one
     * download if anything is in it. A null set is created only when needed, so a null call with
     * no work orders and no inspections does nothing.
     */
    private void downloadTeamData(Set<CloudDataEntity> cloudDataEntities) {
        if (cloudDataEntities == null) {
            XLog.d(TAG, "downloadTeamData null");
        } else {
            XLog.d(TAG, "downloadTeamData Size = " + cloudDataEntities.size());
        }
        if (mWorkOrderList.size() > 0) {
            int workOrderTaskShowSize = 0;
            if (cloudDataEntities == null) {
                cloudDataEntities = new HashSet<>();
            }
            for (WorkOrderItemInfo i : mWorkOrderList) {
                // Without a folder filter, only orders with status 1 are added and the rest have
                // their folders removed from the cache. With a filter, matching orders are added
                // whatever their status, and other orders are ignored.
                if (TextUtils.isEmpty(mShowWorkOrderFolderId) || TextUtils.equals(mShowWorkOrderFolderId, i.getFolderId())) {
                    if (i.getStatus() == 1 || !TextUtils.isEmpty(mShowWorkOrderFolderId)) {
                        // Each work order becomes a folder entity built from its name, folder id,
                        // parent id and group ids.
                        FolderRespBody temp = new FolderRespBody();
                        temp.setName(i.getName());
                        temp.setUuid(i.getFolderId());
                        temp.setParentId(i.getParentId());
                        temp.setGroup_id(i.getGroupId());
                        temp.setGroup_data_id(i.getGroupDataId());
                        cloudDataEntities.add(new CloudDataEntity(temp));
                        workOrderTaskShowSize++;
                    } else {
                        //非开始状态需要删除掉原本的文件夹
                        mTeamDatabase.deleteByUuid(i.getFolderId(), String.valueOf(teamId));
                        XLog.d(TAG, "downloadTeamData delete unwanted work order  " + i);
                    }
                }
            }
            XLog.d(TAG, "downloadTeamData workOrderTaskTotalSize = " + mWorkOrderList.size() + " workOrderTaskShowSize = " + workOrderTaskShowSize);
            if (workOrderTaskShowSize > 0 && isShowLocalData()) {
                //清空缓存
                DownloadTeamManager.getInstance(getContext()).clearSuccessKeys();
                keys.clear();
                //手动重新加载数据，清空本地缓存队伍数据
                mTeamDatabase.clearTeamDataCache(String.valueOf(teamId));
                XLog.d(TAG, "downloadTeamData showLocalData clear Team Data");
            }
        }
        if (mInspectionList.size() > 0) {
            if (cloudDataEntities == null) {
                cloudDataEntities = new HashSet<>();
            }
            for (Integer i : mInspectionList) {
                // Inspections join as TYPE_INSPECTION entities keyed by task id.
                cloudDataEntities.add(new CloudDataEntity(i, CloudDataEntity.TYPE_INSPECTION));
            }
        }
        if (cloudDataEntities != null && cloudDataEntities.size() != 0) {
            // Set before the download so that the first batch drawn zooms the map.
            isPreviewZoom = true;
            DownloadTeamManager.getInstance(getContext()).download(cloudDataEntities, teamId, true, 0, new DownloadTeamManager.OnDownloadListener() {
                int n = 0;

                @Override
                public void onStart() {

                }

                @Override
                public void onProgress() {
                    // n counts progress callbacks for the finish log. A new key snapshot posts
                    // message 1 only when none is pending; while new keys keep arriving, the
                    // handler repeats itself every second.
                    n++;
                    List<String> temp = DownloadTeamManager.getInstance(getContext()).getSuccessKeys();
                    if (temp != null && temp.size() > 0) {
                        keyList = temp;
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
                }

                @Override
                public void onProgressFailed() {

                }
            });
        }
    }

    /**
     * For each key, looks up a point, a line and an area with that uuid in this team, adds all
     * three results to one MapDataInfo, and draws it as team preview data.
     */
    private void loadPreviewDataByUuid(List<String> uuids) {
        MapDataInfo entity = new MapDataInfo();
        entity.setUuids(uuids);
        Observable.just(entity)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<MapDataInfo>() {
                    @Override
                    public void accept(MapDataInfo entity) throws Exception {
                        for (String str : entity.getUuids()) {
                            Point point = mTeamDatabase.pointDao().selectByUuidAndTeamid(str, String.valueOf(teamId));
                            Line line = mTeamDatabase.lineDao().selectByUuidAndTeamid(str, String.valueOf(teamId));
                            Area area = mTeamDatabase.areaDao().selectByUuidAndTeamid(str, String.valueOf(teamId));
                            entity.addArea(area);
                            entity.addLine(line);
                            entity.addPoint(point);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MapDataInfo>() {
                               @Override
                               public void accept(MapDataInfo entity) throws Exception {
                                   //把要加载的数据点都加载进去，不然绘制polyline和polygon的时候-找不到point的坐标
                                   mMapFragment.setPreviewDatas(entity.getPoints(), entity.getLines(), entity.getAreas(), IMapActivity.PreviewType.TYPE_TEAM, isPreviewZoom);
                                   // Zooms once per download; later batches are drawn where the
                                   // user left the map.
                                   if (isPreviewZoom) {
                                       isPreviewZoom = false;
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Log.wtf(TAG, throwable);
                            }
                        }, new Action() {
                            @Override
                            public void run() throws Exception {
                            }
                        });
    }

    /**
     * Main-thread handler with three messages: 1 draws newly finished download keys, 2 runs the
     * update check, 3 redraws the target line.
     */
    private Handler mhandle = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (1 == msg.what) {
                // Trace: keys holds {a} and keyList is [a, b], so newKeys is [b]; b is drawn and
                // message 1 checks again in 1000 ms. When nothing is new, the update check is
                // scheduled 60 s later instead.
                List<String> newKeys = new ArrayList<>();
                // If keyList is still null, the loop throws, the error is ignored, and the empty
                // result schedules the update check.
                try {
                    for (String i : keyList) {
                        if (keys.add(i)) {
                            newKeys.add(i);
                        }
                    }
                } catch (Exception e) {

                }
                if (newKeys.size() > 0) {
                    loadPreviewDataByUuid(newKeys);
                    mhandle.removeMessages(1);
                    mhandle.sendEmptyMessageDelayed(1, 1000);
                } else {
                    mhandle.removeMessages(2);
                    mhandle.sendEmptyMessageDelayed(2, TEAM_REFRESH_TIME);
                }
            } else if (2 == msg.what) {
                loadInquire();
            } else if (msg.what == 3) {
                // Message 3 sends itself again every 3000 ms before the null check, so the loop
                // keeps going while no map exists, until onStop removes it.
                mhandle.sendEmptyMessageDelayed(3, 3000);
                if (mMapFragment == null) {
                    return;
                }
                mMapFragment.drawTargetLine();
            }
        }
    };

    /**
     * Asks the server whether team data changed since the stored refresh time. With no stored
     * time, the current time is saved and sent.
     */
    private void loadInquire() {
        String time = AppPreferences.getMapFilterDataRefreshDate();
        if (TextUtils.isEmpty(time)) {
            time = StringTools.sdf_full.format(new Date());
            AppPreferences.saveMapFilterDataRefreshDate(time);
        }

        CheckTeamDataUpdateReq req = new CheckTeamDataUpdateReq();
        req.setUser_id(UserManager.getInstance(getContext()).getUserId());
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        req.setGroup_id(teamId);
        req.setDatetime(time);

        HttpServiceManager.getInstance().getGpsToolServer().checkTeamDataUpdate(req.buildHttpBody())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<Boolean>>() {
                    @Override
                    public void accept(BaseRespBody<Boolean> booleanBaseRespBody) throws Exception {
                        if (200 == booleanBaseRespBody.getCode()) {
                            if (booleanBaseRespBody.getData().booleanValue()) {

                                // On a true reply the refresh time moves to now. Each top-level
                                // folder, whose parent uuid is not in the folder table, that has a
                                // type 4 relation adds its data id to the cache update.
                                AppPreferences.saveMapFilterDataRefreshDate(StringTools.sdf_full.format(new Date()));
                                //刷新地图数据
                                List<Folder> allList = mTeamDatabase.folderDao().selectAll();
                                List<Integer> refreshKeys = new ArrayList<>();
                                for (Folder i : allList) {
                                    if (mTeamDatabase.folderDao().hasUuid(i.getParentUuid()) == 0) {
                                        TeamRelation temp = mTeamDatabase.relationDao().selectByUuidAndTeamid(i.getUuid(), String.valueOf(teamId), 4);
                                        if (temp != null) {
                                            refreshKeys.add(temp.getDataid());
                                        }
                                    }
                                }
                                if (refreshKeys.size() > 0) {
                                    DownloadTeamManager.getInstance(getContext()).updateCache(refreshKeys, teamId, new DownloadTeamManager.OnDownloadListener() {
                                        @Override
                                        public void onStart() {

                                        }

                                        @Override
                                        public void onProgress() {

                                        }

                                        @Override
                                        public void onError(String msg) {

                                        }

                                        @Override
                                        public void onFinish() {
                                            // After the cache update finishes, the map is cleared
                                            // and the whole team set is drawn again.
                                            mMapFragment.clearDatas();
                                            loadPreviewData();
                                        }

                                        @Override
                                        public void onProgressFailed() {

                                        }
                                    });
                                } else {
                                    mhandle.removeMessages(2);
                                }
                            }
                        }
                        // Each successful reply, like each error below, schedules the next check
                        // 60 s later.
                        mhandle.sendEmptyMessageDelayed(2, TEAM_REFRESH_TIME);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mhandle.sendEmptyMessageDelayed(2, TEAM_REFRESH_TIME);
                    }
                });
    }

    @Override
    public boolean preInitStatusBarColor() {
        return false;
    }

    protected boolean useBusinessDialog() {
        return false;
    }

    public RxPermissions getRxPermissions() {
        // Created on first use and reused after that.
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        return rxPermissions;
    }

    public void showBackgroundLocationHint() {
        // Runs only on API 29 and above when background location is not granted. mDialogHelper
        // exists only when useBusinessDialog returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && !PermissionUtils.checkPermission(getContext(), Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        ) {
            mDialogHelper.showBackgroundLocationDialog(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getRxPermissions().requestEachCombined(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                            .subscribe(new io.reactivex.rxjava3.functions.Consumer<Permission>() {
                                @Override
                                public void accept(Permission permission) throws Throwable {
                                    // Any refusal, whether or not further prompts were blocked,
                                    // opens this app's details page in system settings.
                                    if (!permission.granted) {
                                        //不再询问只能跳转到设置界面中打开
                                        Intent intent = new Intent();
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
                                        intent.setData(uri);
                                        startActivity(intent);
                                    }

                                }
                            }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Throwable {

                                }
                            });
                }
            });
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Returns false in this class, so only subclasses that opt in get a dialog helper.
        if (useBusinessDialog()) {
            mDialogHelper = new DialogHelper(getChildFragmentManager());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the three-second target-line loop each time the screen resumes.
        mhandle.sendEmptyMessage(3);
    }

    @Override
    public void onStop() {
        super.onStop();
        // All three loops stop when the fragment stops. The update check starts again on the next
        // onMapLoaded, and the target-line loop on the next onResume.
        if (mhandle != null) {
            mhandle.removeMessages(1);
            mhandle.removeMessages(2);
            mhandle.removeMessages(3);
        }
    }
}
