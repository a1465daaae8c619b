/*
 * Builds an abstract map screen that creates a map implementation from saved preferences, forwards
 * its events to abstract hooks for subclasses, and draws either the user's local folder data or
 * the current team's data on it. In team mode, data arrives through DownloadTeamManager and a
 * main-thread Handler: message 1 draws newly downloaded uuids in batches, message 2 asks the
 * server once a minute whether team data changed, and message 3 redraws the target line every
 * three seconds while the fragment is resumed. Work order and inspection responses from two view
 * models are counted in loadStatus, and the team download starts only when both have arrived.
 * Editing a team point uploads its images and then saves it, using blocking calls on an IO thread,
 * before the marker is refreshed. View models must be created in onDependencyInject before
 * onObserve registers on them, and onInitData must assign settings before onInitView calls
 * initMapView, which reads it.
 */
package com.zaldalio.gpstoolbox.nova.ui.map;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db.PointEntity;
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
import com.zaldalio.gpstoolbox.newest.utils.LargeServerDataSelectHelper;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.nova.model.pojo.MapDataInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.data.DeleteDataListInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.inspection.InspectionInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.work.WorkOrderItemInfo;
import com.zaldalio.gpstoolbox.nova.ui.dialog.DialogHelper;
import com.zaldalio.gpstoolbox.nova.ui.team.inspection.task.InspectionTaskListViewModel;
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

import retrofit2.Call;
import retrofit2.Response;

/**
 * 地图基类界面
 */
public abstract class XMapFragment extends XBaseFragment {

    /**
     * Values saved through AppPreferences.saveMapFilterDataType. isShowLocalData is true only for
     * FILTER_DATA_LOCAL, and isShowTeamData turns a stored FILTER_DATA_SERVER into
     * FILTER_DATA_TEAM.
     */
    public static final int FILTER_DATA_LOCAL = 0;
    public static final int FILTER_DATA_TEAM = 1;
    public static final int FILTER_DATA_SERVER = 2;
    /**
     * Sixty thousand milliseconds, so every delayed message 2 makes the team update check run one
     * minute later.
     */
    private static final int TEAM_REFRESH_TIME = 1000 * 60;
    /**
     * Read from the P_MAP_TYPE preference in initMapView. It decides which map implementation is
     * built and which locus class onMapLoaded creates.
     */
    protected IMapActivity.MapType mMapType;
    /**
     * Recreated by each initMapView call and swapped into the layout_map_layer container. All
     * listeners, data loads and marker updates go through this instance.
     */
    protected IMapActivity mMapFragment;
    private RxPermissions rxPermissions;
    public DialogHelper mDialogHelper;
    /**
     * Assigned in onMapLoaded only when isShowLocus is true. Its class matches the map type,
     * because it casts the map view to that implementation's MapView.
     */
    private IMemberLocus memberLocus;
    private SharedPreferences settings;
    /**
     * Center and zoom saved by initMapView. loadLocalData uses them to recenter the map before it
     * draws local data.
     */
    private LatLng mCenter;
    private double mZoom;
    /**
     * Current team id and info read in onInitData and again in showSelectTeamDataView. The id is
     * turned into a string as the team key for every TeamDatabase query here.
     */
    private int teamId;
    private boolean isShowLocus;
    private TeamInfo teamInfo;
    private TeamDatabase mTeamDatabase;

    protected TeamDataViewModel dataViewModel;
    private WorkOrderLogViewModel mWorkOrderViewModel;
    private InspectionTaskListViewModel inspectionLogViewModel;
    /**
     * Latest list of successfully downloaded keys, taken from DownloadTeamManager in onProgress.
     * The message 1 handler reads it and only draws keys it has not drawn before.
     */
    private List<String> keyList;
    @BindView(R.id.tv_layer)
    TextView tvLayer;
    @BindView(R.id.tv_layer_download)
    TextView tvLayerDownload;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.tv_overlay)
    TextView tvOverlay;
    @BindView(R.id.tv_marker_name_status)
    TextView tvMarkerNameStatus;
    @BindView(R.id.tv_location_mode)
    TextView tvLocationMode;
    @BindView(R.id.layout_option)
    LinearLayout layoutOption;
    @BindView(R.id.iv_map_zoom_in)
    ImageView ivMapEnlarge;
    @BindView(R.id.iv_map_zoom_out)
    ImageView ivMapNarrow;
    @BindView(R.id.layout_map_zoom)
    LinearLayout layoutMapZoom;


    /**
     * Uuids already drawn from team downloads. HashSet.add returns false for a repeated uuid, so
     * each one is drawn once until showSelectTeamDataView or a local-mode work order download
     * clears the set.
     */
    private Set<String> keys = new HashSet<>();
    /**
     * Counts responses from the work order and inspection view models, plus one when an inspection
     * task id comes from the intent. loadWorkOrderData does nothing until the count reaches 2.
     */
    private int loadStatus;

    /**
     * Creates all three view models in this fragment's scope. onObserve uses them straight away,
     * so this must run first.
     */
    @Override
    public void onDependencyInject() {
        mWorkOrderViewModel = new ViewModelProvider(this).get(WorkOrderLogViewModel.class);
        inspectionLogViewModel = new ViewModelProvider(this).get(InspectionTaskListViewModel.class);
        dataViewModel = new ViewModelProvider(this).get(TeamDataViewModel.class);
    }

    @Override
    public void onObserve() {
        // Every emission raises loadStatus, whatever its status. A refresh replaces mWorkOrderList
        // and tries the download. A load-more emission only appends, so a later page reaches the
        // map only through a later download call.
        mWorkOrderViewModel.responseListDataLiveData.observe(this,
                new Observer<Resource<List<WorkOrderItemInfo>>>() {
                    @Override
                    public void onChanged(Resource<List<WorkOrderItemInfo>> respData) {
                        loadStatus++;
                        switch (respData.getStatus()) {
                            case SUCCESS_REFRESH:
                                mWorkOrderList.clear();
                                mWorkOrderList.addAll(respData.getData());
                                loadWorkOrderData();
                                break;
                            case SUCCESS_LOAD_MORE:
                                mWorkOrderList.addAll(respData.getData());
                                break;
                            default:
                                break;
                        }
                    }
                });
        inspectionLogViewModel.requestInspectionLogResponseDataLiveData.observe(this,
                new Observer<Resource<List<InspectionInfo>>>() {
                    @Override
                    public void onChanged(Resource<List<InspectionInfo>> listResource) {
                        // This observer counts toward loadStatus the same way. On SUCCESS it
                        // rebuilds mInspectionList from the returned task ids only when the list
                        // is non-empty, and otherwise keeps the previous ids.
                        loadStatus++;
                        switch (listResource.getStatus()) {
                            case SUCCESS:
                                if (listResource.getData() != null
                                        && listResource.getData().size() > 0) {
                                    if (listResource.getData() != null
                                            && listResource.getData().size() > 0) {
                                        mInspectionList.clear();
                                        for (InspectionInfo inpectionInfo : listResource.getData()) {
                                            mInspectionList.add(inpectionInfo.getId());
                                        }
                                    }

                                }
                                // Called on every SUCCESS, even with empty data, so the download
                                // can still start once the work order side has answered.
                                loadWorkOrderData();
                                break;
                            default:

                                break;
                        }
                    }
                });
        // Result of a point change sent through dataViewModel. On success, the point in
        // mCurrentPoint (set by editPoint) is stored by uuid, re-read as an overlay item by its
        // local id, and passed to the map so the marker shows the new values.
        dataViewModel.requestChangePointResponseDataLiveData.observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> objectResource) {
                dismissLoadingView();
                switch (objectResource.getStatus()) {
                    case SUCCESS:
                        mTeamDatabase.savePointByUuid(mCurrentPoint);
                        MyOverlayItem item = mTeamDatabase.queryMyOverlayItemById((int) mCurrentPoint.getId());
                        mMapFragment.updateCurrent(item);
                        break;
                    case ERROR:
                        ToastUtils.showToast(objectResource.getMessage());
                        break;
                    default:
                        break;
                }
            }
        });
        // Result of deleteData. The map's current item is removed only on SUCCESS. An item whose
        // tempType is 2 is also deleted by uuid from the team database for the current team before
        // it is removed.
        dataViewModel.requestDeleteDataResponseDataLiveData.observe(this,
                new Observer<Resource<Object>>() {
                    @Override
                    public void onChanged(Resource<Object> objectResource) {
                        dismissLoadingView();
                        switch (objectResource.getStatus()) {
                            case SUCCESS:
                                ToastUtils.showToast(R.string.dialog_delete_success);
                                MyOverlayItem currentItem = mMapFragment.getCurrentItem();
                                if (currentItem != null && currentItem.tempType == 2) {
                                    Point point = mTeamDatabase.pointDao().selectById(currentItem.id);
                                    TeamDatabase.getInstance(getContext()).deleteByUuid(point.getUuid(), String.valueOf(teamId));
                                }

                                mMapFragment.removeCurrent();
                                break;
                            case ERROR:
                                ToastUtils.showToast(objectResource.getMessage());
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * Starts a work order refresh and an inspection request. When the intent gave a task id, that
     * id becomes the only inspection entry and loadStatus is raised here in place of the
     * inspection response. For example, with task id 7, loadStatus becomes 1 here and the first
     * work order emission makes it 2, which lets loadWorkOrderData continue.
     */
    private void requestWorkOrder() {
        XLog.d(TAG, "requestWorkOrder");
        mWorkOrderViewModel.actionRefreshList();
        if (mShowInspectionTaskId > 0) {
            loadStatus++;
            mInspectionList.clear();
            mInspectionList.add(mShowInspectionTaskId);
        } else {
            inspectionLogViewModel.requestInspectionLog();
        }
    }

    private void loadWorkOrderData() {
        XLog.d(TAG, "loadWorkOrderData");
        // Needs both sources counted. With only one response, loadStatus is 1 and this returns,
        // and the other observer's call does the download.
        if (loadStatus < 2) {
            return;
        }

        // Passes no selection, so downloadTeamData builds the download set only from
        // mWorkOrderList and mInspectionList.
        downloadTeamData(null);
    }


    /**
     * Loads the current team, preferences and team database. It then reads the optional work order
     * folder id and inspection task id from the launching intent. When either is present, this
     * team's cached data is cleared and the two requests are started.
     */
    @Override
    public void onInitData() {
        super.onInitData();
        teamId = TeamManager.getInstance(getContext()).getCurTeamId();
        teamInfo = TeamManager.getInstance(getContext()).getCurTeam();
        settings = PreferenceManager.getDefaultSharedPreferences(getContext());
        mTeamDatabase = TeamDatabase.getInstance(getContext());
        loadStatus = 0;
        Intent intent = getLifecycleActivity().getIntent();
        if (intent != null) {
            mShowWorkOrderFolderId = intent.getStringExtra("SHOW_WORK_ORDER_BY_FOLDER_ID");
            mShowInspectionTaskId = intent.getIntExtra("SHOW_INSPECTION_BY_TASK_ID", 0);
            XLog.d(TAG, "mShowWorkOrderFolderId = " + mShowWorkOrderFolderId);
            // A folder id alone, a positive task id alone, or both start the requests. A task id
            // of 0, the default when the extra is absent, does not count.
            if (!TextUtils.isEmpty(mShowWorkOrderFolderId) || mShowInspectionTaskId > 0) {
                mTeamDatabase.clearTeamDataCache(String.valueOf(teamId));
                requestWorkOrder();
            }
        }

    }

    @Override
    public boolean preInitStatusBarColor() {
        return false;
    }


    @Override
    public void onInitView() {
        super.onInitView();
        // mDialogHelper stays null when a subclass returns false from useBusinessDialog.
        // loadLocalData and showBackgroundLocationHint call it without a null check.
        if (useBusinessDialog()) {
            mDialogHelper = new DialogHelper(getChildFragmentManager());
        }
        // First build of the map. A null center with notMove false means no previous center or
        // zoom is carried over.
        initMapView(null, true, false);
    }

    /**
     * Hook that subclasses override to return false when they do not want DialogHelper created.
     */
    protected boolean useBusinessDialog() {
        return true;
    }


    /**
     * Builds the map implementation and wires its callbacks. With notMove true and no center, the
     * old map's center and zoom are kept. For example, choosing a new layer calls this with (null,
     * false, true), so the new fragment opens where the user left off. Otherwise zoom comes from
     * P_ZOOM_LEVEL, with 17 as the default.
     */
    private void initMapView(LatLng center, boolean isLocLast, boolean notMove) {
        double zoom = settings.getFloat("P_ZOOM_LEVEL", 17f);
        XLog.d(TAG, "initMapView center = " + center + " isLocLast = " + isLocLast
                + " notMove = " + notMove + " zoom = " + zoom);
        if (notMove && center == null) {
            if (mMapFragment != null) {
                center = mMapFragment.getMapCenter();
                zoom = mMapFragment.getZoom();
            }
        }
        mZoom = zoom;
        // With no stored P_MAP_TYPE the default is GaodeMap. MapType.valueOf needs the stored
        // string to be exactly a constant name.
        mMapType = IMapActivity.MapType.valueOf(settings.getString(
                "P_MAP_TYPE", IMapActivity.MapType.GaodeMap.name()));
        // GaodeMap and GaodeSatellite use GaodeMapFragment. Every other map type uses
        // OpenMapFragment.
        boolean isGaodeMap = mMapType == IMapActivity.MapType.GaodeMap
                || mMapType == IMapActivity.MapType.GaodeSatellite;
        if (isGaodeMap) {
            mMapFragment = new GaodeMapFragment(mMapType);
        } else {
            mMapFragment = new OpenMapFragment(mMapType);
        }
        mCenter = mMapFragment.getLocalLatLng(center);
        // Zoom is cut to an int here, so a saved 17.6 opens at level 17, while mZoom keeps 17.6
        // for loadLocalData's setCenter.
        mMapFragment.initMap(true, mCenter, (int) zoom, false);
        // The new fragment replaces whatever was in layout_map_layer, so the listeners below must
        // be set again on each rebuild.
        replaceFragment(R.id.layout_map_layer, (Fragment) mMapFragment);
        mMapFragment.setOnLocationModeListener(new LocationModeListener() {
            @Override
            public void onLocationMode(LocationMode locationMode) {
                // Chooses the label and icon for the mode. Any mode other than FOLLOWING or
                // COMPASS keeps the default label and x_ic_location.
                String tip = "定位";
                int drawableRes = R.drawable.x_ic_location;
                Drawable top;
                if (locationMode == LocationMode.FOLLOWING) {
                    tip = "跟随";
                    drawableRes = R.drawable.x_ic_location_mode_following;
                } else if (locationMode == LocationMode.COMPASS) {
                    tip = "罗盘";
                    drawableRes = R.drawable.x_ic_location_mode_compass;
                }
                top = getContext().getResources().getDrawable(drawableRes);
                // setCompoundDrawables draws a drawable with its current bounds, so without these
                // bounds the icon would have zero size.
                top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                tvLocationMode.setCompoundDrawables(null, top, null, null);
                tvLocationMode.setText(tip);
            }
        });
        mMapFragment.setOnMapLoaded(new OnClickInterface() {
            @Override
            public void onClick(MyOverlayItem data, int index) {
                // Runs each time the map reports it has loaded. The map's own buttons are hidden,
                // then this class's data loading begins.
                mMapFragment.setAllButtonVisibility(View.GONE);
                onMapLoaded();
            }
        });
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
            public void onClick(final MyOverlayItem data, int index) {
                XLog.d(TAG, "setOnClickMarker callback data = " + data + " index = " + index);
                onEventClickMapMarker(data, index);
            }
        });
        // Subclass hook, called after all listeners are attached to the new map instance.
        onInitMapLayer();
    }

    protected abstract void onInitMapLayer();

    /**
     * 地图控件加载完成
     */
    private void onMapLoaded() {
        XLog.d(TAG, "---onMapLoaded--");

        // Old overlays are cleared first, so switching between local and team mode does not leave
        // the other mode's items on the map.
        mMapFragment.clearDatas();
        if (isShowTeamData()) {
            // Restarts the one-minute update check so that only one message 2 is pending before
            // the team data is read.
            mhandle.removeMessages(2);
            mhandle.sendEmptyMessageDelayed(2, TEAM_REFRESH_TIME);
            loadPreviewData();
        } else {
            loadLocalData();
        }

        // The locus object is created only when isShowLocus is set. Otherwise the method ends
        // after loading data.
        if (!isShowLocus) {
            return;
        }
        final IMapActivity.MapType mapType = mMapType;
        if (mapType == IMapActivity.MapType.GaodeMap
                || mapType == IMapActivity.MapType.GaodeSatellite) {
            memberLocus = new GaodeMemberLocus((com.amap.api.maps.MapView) mMapFragment.getMapView(),
                    getLifecycleActivity());
        } else {
            memberLocus = new OpenMemberLocus((MapView)
                    mMapFragment.getMapView(), getLifecycleActivity(), mapType);
        }

    }

    /**
     * 删除数据
     */
    protected void deleteData(long id, int dataType) {
        // A team grade of 3 is refused with a toast and no request. Otherwise the loading view
        // stays up until the delete observer dismisses it.
        if (teamInfo.getGrade() == 3) {
            ToastUtils.showToastLong(R.string.delete_need_manager);
            return;
        }
        showLoadingView(getString(R.string.dialog_delete));
        dataViewModel.deleteData(id, teamId, dataType);
    }

    /**
     * Keeps the point in mCurrentPoint for the result handler, stamps it with the current time,
     * and starts the upload and save chain. A null point does nothing.
     */
    protected void editPoint(Point point) {
        if (point == null) {
            return;
        }
        mCurrentPoint = point;

        showLoadingView(getString(R.string.save_ing));
        point.setTime(DateUtils.getDateEN());
        updateTeamPoint(point);
    }


    private Point mCurrentPoint;

    /**
     * Turns marker names on 500 ms later when the preference is on, after team items are drawn.
     * The null check covers a view that may be gone by the time the delayed task runs.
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
     * Runs on an IO thread in two stages that share the point's ext field as a status: "yes" for
     * success, "no" for a failed image upload, "no2" for an exception while saving, or the
     * server's message when the save is refused. The subscriber on the main thread reads this
     * status.
     */
    public void updateTeamPoint(Point point) {
        Observable.just(point)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<Point>() {
                    @Override
                    public void accept(Point point) throws Exception {
                        // Reset to "yes" first, so a point without images goes straight to the
                        // save stage with its imgs unchanged.
                        point.setExt("yes");
                        // 如果没有图片，则直接更新数据
                        String imgsStr = point.getImgs();
                        if (TextUtils.isEmpty(imgsStr)) {
                            return;
                        }
                        // Images are split on ";" and rebuilt as two strings: comma-separated file
                        // ids for imgs and semicolon-separated URLs for backupTime. For example,
                        // two local files uploaded with ids 5 and 9 give "5,9" and two URLs joined
                        // by ";".
                        String[] imgFiles = imgsStr.split(";");
                        String sendFileStr = "";
                        String sendPathStr = "";
                        try {
                            for (String part : imgFiles) {
                                if (TextUtils.isEmpty(part)) {
                                    continue;
                                }
                                // An image that is already remote is looked up for its server id
                                // after the storage prefix is stripped. Its URL is kept in
                                // sendPathStr even when the lookup does not return code 200.
                                if (part.startsWith("http://")) {
                                    // Retrofit同步请求
                                    GetFileIdByUrlReqBody getFileIdByUrlReqBody = new GetFileIdByUrlReqBody();
                                    getFileIdByUrlReqBody.setUser_id(UserManager.getInstance(getContext()).getUserId());
                                    getFileIdByUrlReqBody.setToken(UserManager.getInstance(getContext()).getUserToken());
                                    getFileIdByUrlReqBody.setFile_url(part.replace("http://storage.example/", ""));
                                    Call<BaseRespBody<IdBody>> call = HttpServiceManager.getInstance().getGpsToolServer().getTeamFileIdByUrl(getFileIdByUrlReqBody.buildHttpBody());
                                    // A blocking Retrofit call. It is allowed here because this
                                    // stage runs on Schedulers.io.
                                    Response<BaseRespBody<IdBody>> response = call.execute();
                                    BaseRespBody<IdBody> mBaseResposeData = response.body();
                                    if (mBaseResposeData != null) {
                                        if (mBaseResposeData.getCode() == 200) {
                                            int id = mBaseResposeData.getData().getId();
                                            if (TextUtils.isEmpty(sendFileStr)) {
                                                sendFileStr = "" + id;
                                            } else {
                                                sendFileStr += ("," + id);
                                            }
                                        }
                                    }
                                    if (TextUtils.isEmpty(sendPathStr)) {
                                        sendPathStr = part;
                                    } else {
                                        sendPathStr += (";" + part);
                                    }
                                } else {
                                    // A local image is resolved to its stored path. An empty path,
                                    // or a file that does not exist, is skipped without changing
                                    // ext.
                                    String siteImgPath = FileTools.getSiteImgPath(part);
                                    if (TextUtils.isEmpty(siteImgPath)) {
                                        continue;
                                    }
                                    File f = new File(siteImgPath);
                                    if (f.exists()) {
                                        LogUtils.d("xxx", " sub  upload ,file exist! path== " + siteImgPath);
                                        // 图片文件存在  直接上传这些图片到服务器
                                        // 然后把返回的URL字符串  更新到数据库的Imgs字段里面
                                        RequestBody userIdPart = RequestBody.create(MediaType.parse("text/plain"), UserManager.getInstance(getContext()).getUserId() + "");
                                        RequestBody tokenPart = RequestBody.create(MediaType.parse("text/plain"), UserManager.getInstance(getContext()).getUserToken());
                                        RequestBody filePart = RequestBody.create(MediaType.parse("application/octet-stream"), f);
                                        String name = f.getName();
                                        // The name is split at the last dot. A name without a dot
                                        // makes substring throw, and the catch below turns that
                                        // into "no".
                                        String fileNameBefore = name.substring(0, name.lastIndexOf("."));
                                        String fileNameAfter = name.substring(name.lastIndexOf("."));
                                        // Only the base name is URL-encoded as UTF-8, and the
                                        // extension is appended unchanged as the multipart file
                                        // name.
                                        MultipartBody.Part fileBodyPart = MultipartBody.Part.createFormData("file", URLEncoder.encode(fileNameBefore, "utf-8") + fileNameAfter, filePart);
                                        Call<BaseRespBody<OssUpFileRespBody>> call = HttpServiceManager.getInstance().getGpsToolServer().teamOssFileUpload(userIdPart, tokenPart, fileBodyPart);
                                        Response<BaseRespBody<OssUpFileRespBody>> response = call.execute();
                                        BaseRespBody<OssUpFileRespBody> mBaseResposeData = response.body();
                                        if (mBaseResposeData != null && mBaseResposeData.getCode() == 200) {
                                            OssUpFileRespBody mOssUpFileRespBody = mBaseResposeData.getData();
                                            if (TextUtils.isEmpty(sendFileStr)) {
                                                sendFileStr = mOssUpFileRespBody.getFile_id();
                                            } else {
                                                sendFileStr += ("," + mOssUpFileRespBody.getFile_id());
                                            }
                                            if (TextUtils.isEmpty(sendPathStr)) {
                                                sendPathStr = "http://storage.example/" + mOssUpFileRespBody.getFile_path();
                                            } else {
                                                sendPathStr += (";" + "http://storage.example/" + mOssUpFileRespBody.getFile_path());
                                            }
                                            LogUtils.d("xxx", "-上传成功-img->" + fileNameBefore);
                                        } else {
                                            // 上传失败
                                            point.setExt("no");
                                        }
                                    }
                                }
                            }
                            // The URL list goes into backupTime and the id list replaces imgs, so
                            // the save request sends file ids in its imgs field.
                            point.setBackupTime(sendPathStr);
                            point.setImgs(sendFileStr);
                        } catch (Exception e) {
                            // 不执行下一步
                            point.setExt("no");
                            Log.wtf("xxx", e);
                            return;
                        }
                    }
                })
                .doOnNext(new Consumer<Point>() {
                    @Override
                    public void accept(Point o) throws Exception {
                        // A failed image stage skips the save, so the subscriber shows the image
                        // upload failure toast.
                        if (o.getExt().equals("no")) {
                            return;
                        }
                        // 如果是上传成功，则继续执行下一步
                        try {
                            SaveTeamPointReq saveTeamPointReq = new SaveTeamPointReq();
                            saveTeamPointReq.setUser_id(UserManager.getInstance(getContext()).getUserId());
                            saveTeamPointReq.setToken(UserManager.getInstance(getContext()).getUserToken());
                            saveTeamPointReq.setUuid(o.getUuid());
                            // An empty name is sent as a single space.
                            saveTeamPointReq.setName(TextUtils.isEmpty(o.getName()) ? " " : o.getName());
                            saveTeamPointReq.setFolder_id(o.getFolderUuid());
                            saveTeamPointReq.setVisible(1);
                            // The point's own time is kept only when checkFullTime accepts it.
                            // Otherwise the current time is sent.
                            if (com.zaldalio.gpstoolbox.newest.utils.DateUtils.checkFullTime(o.getTime())) {
                                saveTeamPointReq.setTime(o.getTime());
                            } else {
                                saveTeamPointReq.setTime(com.zaldalio.gpstoolbox.newest.utils.DateUtils.getDateEN());
                            }
                            saveTeamPointReq.setLat(o.getLat());
                            saveTeamPointReq.setLon(o.getLon());
                            saveTeamPointReq.setAlt(o.getAlt());
                            saveTeamPointReq.setImgs(o.getImgs());
                            saveTeamPointReq.setDesc(o.getDesc());
                            saveTeamPointReq.setDesc2(o.getDesc2());
                            saveTeamPointReq.setDesc3(o.getDesc3());
                            // A custom description containing customRemark marks the point with
                            // workType 10. info is set again from the custom description below in
                            // every case.
                            if (!TextUtils.isEmpty(o.getCustomDesc()) && o.getCustomDesc().contains("customRemark")) {
                                // 备注标记点
                                saveTeamPointReq.setInfo(o.getCustomDesc());
                                o.setWorkType(10);
                                saveTeamPointReq.setWorkType(o.getWorkType());
                            }
                            saveTeamPointReq.setAccuracy(o.getAccuracy());
                            saveTeamPointReq.setSateliteCount(o.getSateliteCount());
                            saveTeamPointReq.setFavorite(o.isFavorite() ? 1 : 0);
                            saveTeamPointReq.setMarkerStyle(o.getMarkerStyle());
                            saveTeamPointReq.setGroup_id(String.valueOf(TeamManager.getInstance(getContext()).getCurTeamId()));
                            saveTeamPointReq.setIs_move(2);
                            saveTeamPointReq.setInfo(o.getCustomDesc());
                            // 判定 id 是否存在  如果不存在则新增
                            TeamRelation teamRelation = TeamDatabase.getInstance(getContext()).relationDao().selectByUuidAndTeamid(o.getUuid(), TeamManager.getInstance(getContext()).getCurTeamId() + "", 1);
                            if (teamRelation != null) {
                                saveTeamPointReq.setId(teamRelation.getServerId());
                            }
                            RequestBody requestBody = saveTeamPointReq.buildHttpBody();
                            Call<BaseRespBody<Object>> call = HttpServiceManager.getInstance().getGpsToolServer().changeTeamPointSync(requestBody);
                            Response<BaseRespBody<Object>> response = call.execute();
                            BaseRespBody<Object> mBaseResposeData = response.body();
                            // Success needs a body with code 200. Otherwise ext holds the server's
                            // message, which the subscriber shows as a toast.
                            int showCode = 400;
                            String showMsg = null;
                            if (mBaseResposeData != null && mBaseResposeData.getCode() == 200) {
                                showCode = 200;
                            } else {
                                // 保存失败
                                showCode = 400;
                                showMsg = mBaseResposeData.getMsg();
                            }
                            if (showCode == 200) {
                                o.setExt("yes");
                            } else {
                                o.setExt(showMsg);
                            }

                        } catch (Exception e) {
                            // Any exception while saving sets "no2", which the subscriber shows as
                            // the save_fail message.
                            o.setExt("no2");
                            LogUtils.e("xxx", "上传异常-----------------" + e.getMessage());
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Point>() {
                               @Override
                               public void accept(Point o) throws Exception {
                                   // Runs on the main thread after both stages. It always
                                   // dismisses the loading view, then picks the action or toast
                                   // from the ext status.
                                   dismissLoadingView();
                                   if (o.getExt().equals("yes")) {
                                       // When called through editPoint, mCurrentPoint is the same
                                       // object as o, so the stored point includes the ids written
                                       // by the image stage.
                                       mTeamDatabase.savePointByUuid(mCurrentPoint);
                                       MyOverlayItem item = mTeamDatabase.queryMyOverlayItemById((int) mCurrentPoint.getId());
                                       mMapFragment.updateCurrent(item);
                                   } else if (o.getExt().equals("no")) {
                                       ToastUtils.showToast("图片上传失败！");
                                   } else if (o.getExt().equals("no2")) {
                                       ToastUtils.showToast(getString(R.string.save_fail));
                                   } else {
                                       ToastUtils.showToast(o.getExt());
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Errors that escape both stages are only logged. The loading view
                                // stays up in that case.
                                LogUtils.d("xxx", "" + throwable.toString());
                            }
                        },
                        new Action() {
                            @Override
                            public void run() throws Exception {
                            }
                        });
    }

    /**
     * 加载本地数据
     */
    private void loadLocalData() {
        // Recenters on the saved center and zoom before anything else. When the local limit dialog
        // should be shown, it is shown and no local data is loaded.
        XLog.d(TAG, "loadLocalData");
        final MapDataInfo mapDataInfo = new MapDataInfo();
        if (mCenter != null) {
            mMapFragment.setCenter(mCenter, (float) mZoom);
        }
        //检测是否弹窗
        boolean isShowDialog = UserManager.getInstance(Utils.getContext()).isShowLocalLimitDialog();
        if (isShowDialog) {
            mDialogHelper.showLocalDataLimitDialog(getContext());
            return;
        }

        Observable.just(mapDataInfo)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<MapDataInfo>() {
                    @Override
                    public void accept(MapDataInfo mapDataInfo) throws Exception {
                        // Each visible folder adds its points, lines and areas. The id "0" means
                        // the root folder and uses the root-folder queries instead of a uuid
                        // filter.
                        List<String> visibleFolderId = FolderManager.getInstance().getVisibleFolderId();

                        List<PointEntity> points = new ArrayList<>();
                        List<Line> lines = new ArrayList<>();
                        List<Area> areas = new ArrayList<>();
                        for (String folderUuid : visibleFolderId) {
                            if ("0".equals(folderUuid)) {
                                // 根目录
                                points.addAll(PointDatabase.getInstance(getContext()).pointDao().selectInRootFolderWithVisibleLess());
                                lines.addAll(LineDatabase.getInstance(getContext()).lineDao().selectInRootFolderWithVisiable());
                                areas.addAll(AreaDatabase.getInstance(getContext()).areaDao().selectInRootFolderWithVisiable());
                            } else {
                                points.addAll(PointDatabase.getInstance(getContext()).pointDao().selectByFolderUuidWithVisibleLess(folderUuid));
                                lines.addAll(LineDatabase.getInstance(getContext()).lineDao().selectByFolderUuidWithVisiable(folderUuid));
                                areas.addAll(AreaDatabase.getInstance(getContext()).areaDao().selectByFolderUuidWithVisiable(folderUuid));
                            }
                        }
                        mapDataInfo.setPointEntities(points);
                        mapDataInfo.setLines(lines);
                        mapDataInfo.setAreas(areas);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MapDataInfo>() {
                    @Override
                    public void accept(MapDataInfo mInfo) throws Exception {
                        // Draws everything in one call, passing the marker-name preference, and
                        // syncs the toggle button when names are on.
                        mMapFragment.setDatas2(mInfo, false, AppPreferences.isShowMarkerName());
                        if (AppPreferences.isShowMarkerName()) {
                            tvMarkerNameStatus.setSelected(true);
                        }
                    }
                }, new Consumer<Throwable>() {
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
     * 加载团队数据
     */
    private void loadPreviewData() {
        // Team data needs a signed-in user. Otherwise nothing is loaded and the map stays cleared.
        XLog.d(TAG, "loadPreviewData");

        if (!UserManager.getInstance(getContext()).isSignIn()) {
            return;
        }

        final MapDataInfo mapDataInfo = new MapDataInfo();
        Observable.just(mapDataInfo)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<MapDataInfo>() {
                    @Override
                    public void accept(MapDataInfo mapDataInfo) throws Exception {
                        GetDeleteList getDeleteList = new GetDeleteList();
                        getDeleteList.setUser_id(UserManager.getInstance(getContext()).getUserId());
                        getDeleteList.setToken(UserManager.getInstance(getContext()).getUserToken());
                        getDeleteList.setGroup_id(teamId);
                        // Deletions are requested from the team's stored overlay time, or from a
                        // fixed default time when none is stored.
                        if (TextUtils.isEmpty(teamInfo.getOverlayTime())) {
                            getDeleteList.setTime("2022-11-05 00:00:00");
                        } else {
                            getDeleteList.setTime(teamInfo.getOverlayTime());
                        }
                        try {
                        Call<BaseRespBody<List<DeleteDataListInfo>>> call = HttpServiceManager.getInstance().getGpsToolServer().getTeamDeleteDatList(getDeleteList.buildHttpBody());
                        Response<BaseRespBody<List<DeleteDataListInfo>>> response = call.execute();
                        BaseRespBody<List<DeleteDataListInfo>> resposeData = response.body();
                        if (resposeData != null) {
                            // On code 200 the current time is saved as the next baseline before
                            // the deletions are applied. Deletions in the body are applied even
                            // when the code is not 200.
                            if (resposeData.getCode() == 200) {
                                String nowTime = DateUtils.getDateEN();
                                teamInfo.setOverlayTime(nowTime);
                                mTeamDatabase.saveInfo(teamInfo);
                            }
                            if (resposeData.getData() != null && resposeData.getData().size() > 0) {
                                for (DeleteDataListInfo deleteDataListInfo : resposeData.getData()) {
                                    // 查找这个id在本地的key
                                    TeamRelation teamRelation = mTeamDatabase.relationDao().selectByUuidAndTeamid(deleteDataListInfo.getUuid(), String.valueOf(teamId), deleteDataListInfo.getData_type());
                                    if (teamRelation != null) {
                                        // 找到了 执行删除
                                        mTeamDatabase.relationDao().deleteById(teamRelation.getId());
                                        if (deleteDataListInfo.getData_type() == 1) {
                                            // 点
                                            mTeamDatabase.pointDao().deleteByUuidAndTeamid(deleteDataListInfo.getUuid(), String.valueOf(teamId));
                                        } else if (deleteDataListInfo.getData_type() == 2) {
                                            // 线
                                            mTeamDatabase.lineDao().deleteByUuidAndTeamid(deleteDataListInfo.getUuid(), String.valueOf(teamId));
                                        } else if (deleteDataListInfo.getData_type() == 3) {
                                            // 面
                                            mTeamDatabase.areaDao().deleteByUuidAndTeamid(deleteDataListInfo.getUuid(), String.valueOf(teamId));
                                        }
                                    }
                                }
                            }
                        }
                        } catch (Exception e) {
                            // A failed deletion sync is only logged. The next stage still draws
                            // whatever the local team cache holds.
                            XLog.wtf(TAG, e);
                        }
                    }
                })
                .doOnNext(new Consumer<MapDataInfo>() {
                    @Override
                    public void accept(MapDataInfo mapDataInfo) throws Exception {
                        // Reads every cached point, line and area of the current team, not just
                        // recently downloaded ones.
                        List<Point> points = mTeamDatabase.pointDao().selectAllByTeamid(String.valueOf(teamId));
                        List<Line> lines = mTeamDatabase.lineDao().selectAllByTeamid(String.valueOf(teamId));
                        mapDataInfo.setAreas(mTeamDatabase.areaDao().selectAllByTeamid(String.valueOf(teamId)));
                        mapDataInfo.setLines(lines);
                        mapDataInfo.setPoints(points);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MapDataInfo>() {
                    @Override
                    public void accept(MapDataInfo info) throws Exception {
                        // Draws without zooming. showMarkerName runs whether or not any data came
                        // back.
                        mMapFragment.setPreviewDatas(info.getPoints(), info.getLines(), info.getAreas(),
                                IMapActivity.PreviewType.TYPE_TEAM, false);
                        //不管有没有数据都要进行刷新
                        showMarkerName();
                    }
                }, new Consumer<Throwable>() {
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

    protected abstract void onEventClickMap();

    protected abstract void hideTrack();

    @OnClick({R.id.tv_layer, R.id.tv_layer_download, R.id.tv_data, R.id.tv_overlay,
            R.id.tv_marker_name_status, R.id.tv_location_mode, R.id.iv_map_zoom_in, R.id.iv_map_zoom_out})
    public void onClick(View view) {
        // Taps that come too close together are ignored.
        if (UIUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_layer:
                showMapLayerSelectActivity();
                break;
            case R.id.tv_layer_download:
                showOfflineMapDownloadActivity();
                break;
            case R.id.tv_data:
                onShowDataActivity();
                break;
            case R.id.tv_overlay:
                onShowSelectDataActivity();
                break;
            case R.id.tv_marker_name_status:
                // Flips the marker-name state, applies it to the map and saves it, so later loads
                // use the same setting.
                boolean selected = !tvMarkerNameStatus.isSelected();
                mMapFragment.showMarkersName(selected);
                tvMarkerNameStatus.setSelected(selected);
                AppPreferences.saveShowMarkerName(selected);
                break;
            case R.id.tv_location_mode:
                mMapFragment.onActionLocation();
                break;
            case R.id.iv_map_zoom_in:
                mMapFragment.onActionZoomIn();
                break;
            case R.id.iv_map_zoom_out:
                mMapFragment.onActionZoomOut();
                break;
        }
    }

    protected abstract void onShowDataActivity();

    protected abstract void onShowSelectDataActivity();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        XLog.d(TAG, "onActivityResult requestCode = " + requestCode + " resultCode = " + resultCode
                + " data = " + data);
        // Only RESULT_OK results are handled. A cancelled screen leaves the map as it was.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RequestCode.MAP_LAYER_SELECT) {
                // The layer screen returns the new P_MAP_TYPE. When it needs a different
                // implementation the map is rebuilt in place with the old center and zoom.
                // Otherwise the current map just switches type.
                IMapActivity.MapType nowMapType = IMapActivity.MapType.valueOf(data.getStringExtra("P_MAP_TYPE"));
                XLog.d(TAG, "onActivityResult MAP_LAYER_SELECT nowMapType = " + nowMapType.name());
                if (mMapFragment.isChangeFragment(nowMapType)) {
                    initMapView(null, false, true);
                } else {
                    mMapFragment.changeMapType(data);
                }
            } else if (requestCode == RequestCode.SELECT_DATA_TO_SHOW) {
                if (data != null) {
                    // Type 1 switches to team data and starts a download. Any other value, 0
                    // included, switches to local data and cancels the pending update check first.
                    int type = data.getIntExtra("type", 0);
                    if (type == 1) {
                        AppPreferences.saveMapFilterDataType(FILTER_DATA_TEAM);
                        showSelectTeamDataView();
                    } else {
                        AppPreferences.saveMapFilterDataType(FILTER_DATA_LOCAL);
                        mhandle.removeMessages(2);
                        updateOverlayDataView();
                    }
                }
            } else if (requestCode == RequestCode.SIGN_SEARCH) {
                // After a sign search, team data is reloaded only when team mode is active.
                if (isShowTeamData()) {
                    showSelectTeamDataView();
                }
            } else if (requestCode == 10011 || requestCode == 10013) {
                if (null != data) {
                    int id = data.getIntExtra("line_id", 0);
                    int type = data.getIntExtra("line_type", 0);
                    mMapFragment.updatePolyline(id, type);
                }
            } else if (requestCode == 10012 || requestCode == 10014) {
                if (null != data) {
                    int type = data.getIntExtra("line_type", 0);
                    int areaId = data.getIntExtra("area_id", 0);
                    mMapFragment.updatePolygon(areaId, type);
                }
            }
        }
    }

    /**
     * 显示协同Tab
     */
    public void showSelectTeamDataView() {
        teamId = TeamManager.getInstance(getContext()).getCurTeamId();
        teamInfo = TeamManager.getInstance(getContext()).getCurTeam();
        DownloadTeamManager.getInstance(getContext()).clearSuccessKeys();
        keys.clear();
        mTeamDatabase.clearTeamDataCache(String.valueOf(teamId));
        updateOverlayDataView();
        ArrayList<CloudDataEntity> arrayList = LargeServerDataSelectHelper.getInstance(getContext()).getSelectedEntitys();
        HashSet<CloudDataEntity> cloudDataEntities = new HashSet<CloudDataEntity>(arrayList);
        downloadTeamData(cloudDataEntities);
    }

    /**
     * Reloads data on the existing map, or builds a map first, keeping any previous center and
     * zoom, when there is none.
     */
    public void updateOverlayDataView() {
        if (mMapFragment != null) {
            mMapFragment.setAllButtonVisibility(View.GONE);
            onMapLoaded();
        } else {
            initMapView(null, false, true);
        }
    }


    /**
     * Set before each download so the first batch drawn by loadPreviewDataByUuid zooms to its
     * data. Later batches keep the current view.
     */
    private boolean isPreviewZoom = false;

    /*下载团队数据*/
    private void downloadTeamData(Set<CloudDataEntity> selectedDatas) {
        if (selectedDatas == null) {
            XLog.d(TAG, "downloadTeamData null");

        } else {
            XLog.d(TAG, "downloadTeamData Size = " + selectedDatas.size());
        }
        if (mWorkOrderList.size() > 0) {
            if (selectedDatas == null) {
                selectedDatas = new HashSet<>();
            }
            int workOrderTaskShowSize = 0;
            for (WorkOrderItemInfo workOrderItemInfo : mWorkOrderList) {
                // With a target folder id, only the matching work order is added. Without one,
                // work orders whose status is not 1 are deleted from the team cache and skipped.
                if (!TextUtils.isEmpty(mShowWorkOrderFolderId)) {
                    if (!TextUtils.equals(mShowWorkOrderFolderId, workOrderItemInfo.getFolderId())) {
                        continue;
                    }
                } else {
                    if (workOrderItemInfo.getStatus() != 1) {
                        mTeamDatabase.deleteByUuid(workOrderItemInfo.getFolderId(), String.valueOf(teamId));
                        XLog.d(TAG, "downloadTeamData delete unwanted work order  " + workOrderItemInfo);
                        continue;
                    }
                }
                // Each work order is wrapped as a folder response so the downloader treats it like
                // a selected team folder.
                FolderRespBody folderRespBody = new FolderRespBody();
                folderRespBody.setName(workOrderItemInfo.getName());
                folderRespBody.setUuid(workOrderItemInfo.getFolderId());
                folderRespBody.setParentId(workOrderItemInfo.getParentId());
                folderRespBody.setGroup_id(workOrderItemInfo.getGroupId());
                folderRespBody.setGroup_data_id(workOrderItemInfo.getGroupDataId());
                CloudDataEntity cloudDataEntity = new CloudDataEntity(folderRespBody);
                selectedDatas.add(cloudDataEntity);
                workOrderTaskShowSize++;
            }
            XLog.d(TAG, "downloadTeamData workOrderTaskTotalSize = " + mWorkOrderList.size()
                    + " workOrderTaskShowSize = " + workOrderTaskShowSize);
            if (workOrderTaskShowSize > 0) {
                // When the filter is local, the team cache and drawn keys are cleared before work
                // order folders are downloaded, so they are drawn fresh.
                if (isShowLocalData()) {
                    DownloadTeamManager.getInstance(getContext()).clearSuccessKeys();
                    keys.clear();
                    mTeamDatabase.clearTeamDataCache(String.valueOf(teamId));
                    XLog.d(TAG, "downloadTeamData showLocalData clear Team Data");
                }
            }
        }

        if (mInspectionList.size() > 0) {
            if (selectedDatas == null) {
                selectedDatas = new HashSet<>();
            }
            // Each inspection task id is added as a TYPE_INSPECTION entity.
            for (Integer item : mInspectionList) {
                CloudDataEntity cloudDataEntity = new CloudDataEntity(item, CloudDataEntity.TYPE_INSPECTION);
                selectedDatas.add(cloudDataEntity);
            }
        }


        // No selection, work orders or inspections means there is nothing to download, and
        // isPreviewZoom stays unchanged.
        if (selectedDatas == null || selectedDatas.size() == 0) {
            return;
        }
        isPreviewZoom = true;
        DownloadTeamManager.getInstance(getContext()).download(selectedDatas, teamId,
                true, 0, new DownloadTeamManager.OnDownloadListener() {
                    int n;   //数据块计数

                    @Override
                    public void onStart() {
                    }

                    // Counts downloaded blocks for the finish log and hands the newest success
                    // keys to the handler. Message 1 is sent only when none is pending, so fast
                    // progress calls are batched into one drawing pass.
                    @Override
                    public void onProgress() {
                        n++;
                        // 第一次下载完毕  手动发送一次消息 实现统一管理发布
                        List<String> set = DownloadTeamManager.getInstance(getContext()).getSuccessKeys();
                        if (set != null && set.size() > 0) {
                            keyList = set;
                            if (!mhandle.hasMessages(1)) {
                                mhandle.sendEmptyMessage(1);
                            }
                        }
                    }

                    @Override
                    public void onProgressFailed() {

                    }

                    @Override
                    public void onFinish() {
                        LogUtils.e("teamDownload", "--共叠加数据项-->" + n);
                    }

                    @Override
                    public void onError(String error) {
                        LogUtils.e("teamDownload", error);
                    }
                });
    }

    /**
     * Filled by the view model observers and read by downloadTeamData. Both lists keep their
     * entries between downloads until the next refresh or successful inspection result.
     */
    List<WorkOrderItemInfo> mWorkOrderList = new ArrayList<>();
    List<Integer> mInspectionList = new ArrayList<>();

    private String mShowWorkOrderFolderId;
    private int mShowInspectionTaskId;

    /*加载迭代预览数据*/
    private void loadPreviewDataByUuid(List<String> uuids) {
        final MapDataInfo mapDataInfo = new MapDataInfo();
        mapDataInfo.setUuids(uuids);
        Observable.just(mapDataInfo)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<MapDataInfo>() {
                    @Override
                    public void accept(MapDataInfo mapDataInfo) throws Exception {
                        for (String uuid : mapDataInfo.getUuids()) {
                            Point point = mTeamDatabase.pointDao().selectByUuidAndTeamid(uuid,
                                    String.valueOf(teamId));
                            Line line = mTeamDatabase.lineDao().selectByUuidAndTeamid(uuid,
                                    String.valueOf(teamId));
                            Area area = mTeamDatabase.areaDao().selectByUuidAndTeamid(uuid,
                                    String.valueOf(teamId));
                            mapDataInfo.addArea(area);
                            mapDataInfo.addLine(line);
                            mapDataInfo.addPoint(point);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MapDataInfo>() {
                    @Override
                    public void accept(MapDataInfo info) throws Exception {
                        mMapFragment.setPreviewDatas(info.getPoints(), info.getLines(), info.getAreas(),
                                IMapActivity.PreviewType.TYPE_TEAM, isPreviewZoom);

                        // Clearing the flag after the first batch keeps later batches from moving
                        // the camera.
                        if (isPreviewZoom) {
                            isPreviewZoom = false;
                        }
                    }
                }, new Consumer<Throwable>() {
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
     * 加载更新数据
     */
    private void loadInquire() {
        //查询刷新前保存的时间
        String saveTime = AppPreferences.getMapFilterDataRefreshDate();
        if (TextUtils.isEmpty(saveTime)) {
            saveTime = StringTools.sdf_full.format(new Date());
            AppPreferences.saveMapFilterDataRefreshDate(saveTime);
        }

        CheckTeamDataUpdateReq checkTeamDataUpdateReq = new CheckTeamDataUpdateReq();
        checkTeamDataUpdateReq.setUser_id(UserManager.getInstance(getContext()).getUserId());
        checkTeamDataUpdateReq.setToken(UserManager.getInstance(getContext()).getUserToken());
        checkTeamDataUpdateReq.setGroup_id(teamId);
        checkTeamDataUpdateReq.setDatetime(saveTime);
        RequestBody requestBody = checkTeamDataUpdateReq.buildHttpBody();
        HttpServiceManager.getInstance().getGpsToolServer().checkTeamDataUpdate(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<Boolean>>() {
                    @Override
                    public void accept(BaseRespBody<Boolean> booleanBaseRespBody) throws Exception {
                        // On an update, the baseline moves to now. Root folders are those whose
                        // parent uuid is not in the folder table, and their type 4 relations give
                        // the data ids whose cache is refreshed. When it finishes, the map is
                        // cleared and all team data is drawn again.
                        if (200 == booleanBaseRespBody.getCode() && booleanBaseRespBody.getData()) {
                            // 团队数据  有更新
                            String nowTime = StringTools.sdf_full.format(new Date());
                            AppPreferences.saveMapFilterDataRefreshDate(nowTime);
                            List<Folder> folders = mTeamDatabase.folderDao().selectAll();
                            List<Integer> dataIds = new ArrayList<>();
                            for (Folder folder : folders) {
                                int count = mTeamDatabase.folderDao().hasUuid(folder.getParentUuid());
                                if (count == 0) {
                                    // 找不到父级了  就是根的
                                    TeamRelation team = mTeamDatabase.relationDao().selectByUuidAndTeamid(folder.getUuid(), String.valueOf(teamId), 4);
                                    if (team != null) {
                                        dataIds.add(team.getDataid());
                                    }
                                }
                            }
                            if (dataIds.size() > 0) {
                                DownloadTeamManager.getInstance(getContext()).updateCache(
                                        dataIds, teamId, new DownloadTeamManager.OnDownloadListener() {
                                            @Override
                                            public void onStart() {
                                            }

                                            @Override
                                            public void onProgress() {

                                            }

                                            @Override
                                            public void onProgressFailed() {

                                            }

                                            @Override
                                            public void onFinish() {
                                                mMapFragment.clearDatas();
                                                loadPreviewData();
                                            }

                                            @Override
                                            public void onError(String error) {

                                            }
                                        });
                            } else {
                                // 停止循环更新
                                mhandle.removeMessages(2);
                            }

                        }
                        // Posted after every successful response, with or without an update, so
                        // the check repeats one minute later. The error path below does the same.
                        mhandle.sendEmptyMessageDelayed(2, TEAM_REFRESH_TIME);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mhandle.sendEmptyMessageDelayed(2, TEAM_REFRESH_TIME);
                    }
                });
    }

    /**
     * Runs on the main looper so map and view calls are made on the UI thread. It handles message
     * 1 for drawing new download keys, message 2 for the server update check, and message 3 for
     * the target line redraw.
     */
    private Handler mhandle = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (1 == msg.what) {
                List<String> uuidList = new ArrayList<>();
                try {
                    // Only uuids not yet in keys are kept. The try also covers a null keyList,
                    // which just gives an empty batch.
                    for (String uuid : keyList) {
                        // 添加不重复的uuid 已添加的 不管
                        if (keys.add(uuid)) {
                            uuidList.add(uuid);
                        }
                    }
                } catch (Exception e) {

                }

                // New uuids are drawn and checked again one second later. When none are left, the
                // handler switches back to the one-minute update check.
                if (uuidList.size() > 0) {
                    // 依次拿到组建装载数据
                    loadPreviewDataByUuid(uuidList);
                    // 继续检查新下载的数据
                    mhandle.removeMessages(1);
                    mhandle.sendEmptyMessageDelayed(1, 1000);
                } else {
                    // 没有新数据时转入定时检查更新
                    mhandle.removeMessages(2);
                    mhandle.sendEmptyMessageDelayed(2, TEAM_REFRESH_TIME);
                }
            } else if (2 == msg.what) {
                loadInquire();
            } else if (msg.what == 3) {
                // Reposted before the null check, so the three-second loop keeps running while the
                // map is absent, until onStop removes it.
                mhandle.sendEmptyMessageDelayed(3, 3000);
                if (mMapFragment == null) {
                    return;
                }
                mMapFragment.drawTargetLine();
            }
        }
    };

    private void showMapLayerSelectActivity() {
        // Opens the layer picker with the user's VIP level. Its result comes back through
        // onActivityResult as MAP_LAYER_SELECT.
        SwitchMapActivity.start(getLifecycleActivity(), true,
                UserManager.getInstance(getLifecycleActivity()).getVipLevel(), RequestCode.MAP_LAYER_SELECT);
    }

    private void showOfflineMapDownloadActivity() {
        startActivity(new Intent(getContext(), OffLineManagerActivity.class));
    }

    /**
     * True only when the stored filter type is FILTER_DATA_LOCAL. This check does not change the
     * preference.
     */
    public boolean isShowLocalData() {
        boolean isShowLocalData = false;
        int dataType = AppPreferences.getMapFilterDataType();
        if (dataType == FILTER_DATA_LOCAL) {
            isShowLocalData = true;
        }
        return isShowLocalData;
    }

    /**
     * Has side effects: no sign-in or a team id of 0 resets the stored filter to local, and a
     * stored server filter becomes team. It returns true only for a signed-in user with a team and
     * the team filter.
     */
    public boolean isShowTeamData() {
        if (!UserManager.getInstance(getContext()).isSignIn()) {
            AppPreferences.saveMapFilterDataType(FILTER_DATA_LOCAL);
            return false;
        }
        if (TeamManager.getInstance(getContext()).getCurTeamId() == 0) {
            AppPreferences.saveMapFilterDataType(FILTER_DATA_LOCAL);
            return false;
        }
        // 登录后角色展示不一致
        if (AppPreferences.getMapFilterDataType() == FILTER_DATA_SERVER) {
            AppPreferences.saveMapFilterDataType(FILTER_DATA_TEAM);
        }
        return AppPreferences.getMapFilterDataType() == FILTER_DATA_TEAM;
    }

    /**
     * Created on first use and reused afterwards.
     */
    public RxPermissions getRxPermissions() {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        return rxPermissions;
    }

    /**
     * 如果后台位置权限关闭, 提示使用后台位置权限。
     */
    public void showBackgroundLocationHint() {
        // Background location is a separate permission from API 29 on, so older versions show no
        // hint.
        if (Build.VERSION.SDK_INT >= 29) {
            if (!PermissionUtils.checkPermission(getContext(), Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                mDialogHelper.showBackgroundLocationDialog(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getRxPermissions().requestEachCombined(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                                .subscribe(new io.reactivex.rxjava3.functions.Consumer<Permission>() {
                                               @Override
                                               public void accept(Permission permission) throws Throwable {
                                                   // A denied request opens this app's system settings
                                                   // page, where the user can grant the permission by
                                                   // hand.
                                                   if (!permission.granted) {
                                                       // 权限被拒绝，跳转到应用设置页
                                                       Intent intent = new Intent();
                                                       intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                       intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                       Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
                                                       intent.setData(uri);
                                                       startActivity(intent);
                                                   }
                                               }
                                           }
                                        , new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Throwable {
                                            }
                                        });
                    }
                });
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the three-second target line loop each time the fragment resumes. onStop removes
        // it together with messages 1 and 2.
        mhandle.sendEmptyMessage(3);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mhandle != null) {
            mhandle.removeMessages(1);
            mhandle.removeMessages(2);
            mhandle.removeMessages(3);
        }
    }

    public abstract boolean onBackPressed();

    /**
     * 长按地图监听
     */
    protected abstract void onEventMapLongPressed(MyOverlayItem data, int index);

    protected abstract void onEventClickMapMarker(MyOverlayItem data, int index);

    /**
     * Request codes used with activity results. onActivityResult compares against
     * MAP_LAYER_SELECT, SELECT_DATA_TO_SHOW and SIGN_SEARCH, and against the literals 10011 to
     * 10014, so new codes must not reuse any of these values.
     */
    public interface RequestCode {
        int SIGN_ADD = 101;
        int SIGN_EDIT = 102;
        int SIGN_SEARCH = 103;
        int MAP_LAYER_SELECT = 104;
        int SIGN_TEMP_ADD = 105;

        int SELECT_DATA_TO_SHOW = 1101;
        int START_TRACE = 1102;
        int SAVE_AREA = 1103;
        int SELECT_MARKER_ICON = 1104;
        int INSPECTION_ADD_DESC = 1105;
    }


}
